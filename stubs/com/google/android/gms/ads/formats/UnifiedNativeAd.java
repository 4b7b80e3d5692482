/*
 * Stand-in for the Google Mobile Ads SDK, which no registry serves (README, "Stand-ins"): only the
 * members this app calls, under the shortened names it calls them by (../shared/NAMES.md).
 */
package com.google.android.gms.ads.formats;

import d.f.b.b.a.u.j;

public abstract class UnifiedNativeAd extends j {
    public interface OnUnifiedNativeAdLoadedListener extends j.a {
        void onUnifiedNativeAdLoaded(UnifiedNativeAd ad);

        @Override
        default void a(j ad) {
            onUnifiedNativeAdLoaded((UnifiedNativeAd) ad);
        }
    }
}
