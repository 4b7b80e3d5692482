/*
 * Handles a loaded Google unified native ad: inflates the google_native layout, has Exit_Activity
 * fill it from the ad, and shows it in the activity's Google native container.
 */
package app.ads;

import com.google.android.gms.ads.formats.UnifiedNativeAd;
import com.google.android.gms.ads.formats.UnifiedNativeAdView;
import com.quavitec.online_shopping.R;
import com.quavitec.online_shopping.market.Exit_Activity;

public class AdMobNativeListener implements UnifiedNativeAd.OnUnifiedNativeAdLoadedListener {
    public final Exit_Activity activity;

    public AdMobNativeListener(Exit_Activity activity) {
        this.activity = activity;
    }

    @Override
    public void onUnifiedNativeAdLoaded(UnifiedNativeAd nativeAd) {
        UnifiedNativeAdView adView = (UnifiedNativeAdView) activity.getLayoutInflater().inflate(R.layout.google_native, null);
        Exit_Activity.populateGoogleNativeAd(activity, nativeAd, adView);
        // Clearing first leaves only the newest ad view when another ad loads.
        activity.googleNativeContainer.removeAllViews();
        activity.googleNativeContainer.addView(adView);
    }
}
