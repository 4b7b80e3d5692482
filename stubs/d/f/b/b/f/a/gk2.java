/*
 * Stand-in for the Google Mobile Ads SDK, which no registry serves (README, "Stand-ins"): only the
 * members this app calls, under the shortened names it calls them by (../shared/NAMES.md).
 */
package d.f.b.b.f.a;

import d.f.b.b.a.c_2;

/**
 * Wraps an ad listener.
 */
public class gk2 {
    public final c_2 a;

    public gk2(c_2 listener) {
        this.a = listener;
    }
}
