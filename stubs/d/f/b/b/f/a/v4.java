/*
 * Stand-in for the Google Mobile Ads SDK, which no registry serves (README, "Stand-ins"): only the
 * members this app calls, under the shortened names it calls them by (../shared/NAMES.md).
 */
package d.f.b.b.f.a;

import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;

import com.google.android.gms.ads.formats.UnifiedNativeAd;

/**
 * A loaded plain native ad: its headline is its unit id; c is its icon.
 */
public class v4 extends UnifiedNativeAd {
    public final String headline;
    public final Icon c = new Icon(new ColorDrawable(Color.rgb(66, 133, 244)));

    public v4(String headline) {
        this.headline = headline;
    }

    @Override
    public String a() {
        return "Ad";
    }

    @Override
    public String b() {
        return "Open";
    }

    @Override
    public String c() {
        return headline;
    }

    @Override
    public Drawable d() {
        return new ColorDrawable(Color.LTGRAY);
    }

    @Override
    public String e() {
        return null;
    }

    @Override
    public String f() {
        return null;
    }

    public static class Icon {
        public final Drawable b;

        public Icon(Drawable b) {
            this.b = b;
        }
    }
}
