/*
 * Stand-in for the Google Mobile Ads SDK, which no registry serves (README, "Stand-ins"): only the
 * members this app calls, under the shortened names it calls them by (../shared/NAMES.md).
 */
package d.f.b.b.a;

/**
 * Ad listener: d failed, g loaded, b closed, h opened.
 */
public abstract class c_2 {
    public void d(m error) {
    }

    public void g() {
    }

    public void b() {
    }

    public void h() {
    }
}
