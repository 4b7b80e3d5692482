/*
 * Each Google native ad that loads is inflated into google_native, filled by
 * Mainpage.populateAdView and swapped into Mainpage's nativeAdContainer.
 */
package app.ads.listener;

import com.google.android.gms.ads.formats.UnifiedNativeAd;
import com.google.android.gms.ads.formats.UnifiedNativeAdView;
import com.quavitec.online_shopping.Activities.Mainpage;
import com.quavitec.online_shopping.R;

/**
 * Shows each loaded Google native ad in Mainpage's native_gad_container.
 */
public class GoogleNativeListener implements UnifiedNativeAd.OnUnifiedNativeAdLoadedListener {
    public final Mainpage activity;

    public GoogleNativeListener(Mainpage activity) {
        this.activity = activity;
    }

    @Override
    public void onUnifiedNativeAdLoaded(UnifiedNativeAd nativeAd) {
        // Inflated with no parent, so the view is attached only by the addView below, after the
        // old content is cleared so that ads do not stack.
        UnifiedNativeAdView adView = (UnifiedNativeAdView) activity.getLayoutInflater().inflate(R.layout.google_native, null);
        Mainpage.populateAdView(activity, nativeAd, adView);
        activity.nativeAdContainer.removeAllViews();
        activity.nativeAdContainer.addView(adView);
    }
}
