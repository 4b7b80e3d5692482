/*
 * Stand-in for the Google Mobile Ads SDK, which no registry serves (README, "Stand-ins"): only the
 * members this app calls, under the shortened names it calls them by (../shared/NAMES.md).
 */
package d.f.b.b.f.a;

import d.f.b.b.a.u.j;

/**
 * Wraps a native ad listener.
 */
public class f5 {
    public final j.a a;

    public f5(j.a listener) {
        this.a = listener;
    }
}
