/*
 * Stand-in for the Google Mobile Ads SDK, which no registry serves (README, "Stand-ins"): only the
 * members this app calls, under the shortened names it calls them by (../shared/NAMES.md).
 */
package d.f.b.b.f.a;

/**
 * Holds the ad client, j.b.
 */
public class il2 {
    public static final il2 j = new il2();
    public final zk2 b = new zk2();
}
