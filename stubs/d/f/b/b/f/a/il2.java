/*
 * Stand-in for the Google Mobile Ads SDK, which no registry serves (README, "Stand-ins"): the
 * internal classes that the app's ad loading calls, under the names it calls them by, with only
 * the members it calls.
 */
package d.f.b.b.f.a;

/**
 * Holds the ad client, j.b.
 */
public class il2 {
    public static final il2 j = new il2();
    public final zk2 b = new zk2();
}
