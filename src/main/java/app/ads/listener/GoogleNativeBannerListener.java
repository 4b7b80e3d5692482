/*
 * Each Google native banner that loads is inflated into google_native_banner, filled by
 * Mainpage.populateLegacyAdView and swapped into Mainpage's adsGadContainer.
 */
package app.ads.listener;

import com.google.android.gms.ads.formats.UnifiedNativeAd;
import com.google.android.gms.ads.formats.UnifiedNativeAdView;
import com.quavitec.online_shopping.Activities.Mainpage;
import com.quavitec.online_shopping.R;

/**
 * Shows each loaded Google native banner in Mainpage's adView_gads.
 */
public class GoogleNativeBannerListener implements UnifiedNativeAd.OnUnifiedNativeAdLoadedListener {
    public final Mainpage activity;

    public GoogleNativeBannerListener(Mainpage activity) {
        this.activity = activity;
    }

    @Override
    public void onUnifiedNativeAdLoaded(UnifiedNativeAd nativeAd) {
        UnifiedNativeAdView adView = (UnifiedNativeAdView) activity.getLayoutInflater().inflate(R.layout.google_native_banner, null);
        Mainpage.populateLegacyAdView(activity, nativeAd, adView);
        // Clearing first makes a new banner replace the previous one rather than stack beside it.
        activity.adsGadContainer.removeAllViews();
        activity.adsGadContainer.addView(adView);
    }
}
