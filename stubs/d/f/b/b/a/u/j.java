/*
 * Stand-in for the Google Mobile Ads SDK, which no registry serves (README, "Stand-ins"): only the
 * members this app calls, under the shortened names it calls them by (../shared/NAMES.md).
 */
package d.f.b.b.a.u;

import android.graphics.drawable.Drawable;

/**
 * A native ad: a body, b call to action, c headline, d media content, e price, f store.
 */
public abstract class j {
    public abstract String a();

    public abstract String b();

    public abstract String c();

    public abstract Drawable d();

    public abstract String e();

    public abstract String f();

    public interface a {
        void a(j ad);
    }
}
