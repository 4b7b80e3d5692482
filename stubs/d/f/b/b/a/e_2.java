/*
 * Stand-in for the Google Mobile Ads SDK, which no registry serves (README, "Stand-ins"): only the
 * members this app calls, under the shortened names it calls them by (../shared/NAMES.md).
 */
package d.f.b.b.a;

/**
 * An ad request; e_2.a is its builder.
 */
public class e_2 {
    public static class a {
        public e_2 a() {
            return new e_2();
        }
    }
}
