/*
 * Stand-in for the Google Mobile Ads SDK, which no registry serves (README, "Stand-ins"): the
 * internal classes that the app's ad loading calls, under the names it calls them by, with only
 * the members it calls.
 */
package d.f.b.b.f.a;

import com.google.android.gms.ads.formats.UnifiedNativeAd;

/**
 * Wraps a native ad listener.
 */
public class f5 {
    public final UnifiedNativeAd.OnUnifiedNativeAdLoadedListener a;

    public f5(UnifiedNativeAd.OnUnifiedNativeAdLoadedListener listener) {
        this.a = listener;
    }
}
