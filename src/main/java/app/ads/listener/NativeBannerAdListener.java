/*
 * Turns Mainpage's loaded Facebook native banner into a rendered view. Mainpage's banner colour
 * fields and bannerType go into NativeAdViewAttributes, NativeBannerAdView.render builds the view,
 * and that view replaces whatever adsFadsContainer held. The other callbacks only log under
 * Mainpage.TAG, so a failed load leaves the container as it was.
 */
package app.ads.listener;

import android.graphics.Color;
import android.util.Log;
import android.view.View;

import com.facebook.ads.Ad;
import com.facebook.ads.AdError;
import com.facebook.ads.NativeAdListener;
import com.facebook.ads.NativeAdViewAttributes;
import com.facebook.ads.NativeBannerAdView;
import com.quavitec.online_shopping.Activities.Mainpage;

/**
 * Renders Mainpage's loaded Facebook native banner, in its banner colours, into adView_fads.
 */
public class NativeBannerAdListener implements NativeAdListener {
    public final Mainpage activity;

    public NativeBannerAdListener(Mainpage activity) {
        this.activity = activity;
    }

    @Override
    public void onAdLoaded(Ad ad) {
        // Ignores a load for any ad other than the current nativeBannerAd.
        if (activity.nativeBannerAd == null || activity.nativeBannerAd != ad) {
            return;
        }
        activity.adsFadsContainer.removeAllViews();
        // The button colour serves for both the border and the fill.
        NativeAdViewAttributes attributes = new NativeAdViewAttributes()
                .setBackgroundColor(activity.bannerBackground)
                .setTitleTextColor(activity.bannerTitleColor)
                .setDescriptionTextColor(activity.bannerDescriptionColor)
                .setButtonBorderColor(activity.bannerButtonColor)
                .setButtonTextColor(activity.bannerButtonText)
                .setButtonColor(activity.bannerButtonColor);
        View adView = NativeBannerAdView.render(activity, activity.nativeBannerAd, activity.bannerType, attributes);
        activity.adsFadsContainer.addView(adView, 0);
        // The container turns transparent once the ad is in, so only the rendered ad's own
        // background shows.
        activity.adsFadsContainer.setBackgroundColor(Color.TRANSPARENT);
    }

    @Override
    public void onError(Ad ad, AdError adError) {
        Log.d(Mainpage.TAG, "onError");
    }

    @Override
    public void onAdClicked(Ad ad) {
        Log.d(Mainpage.TAG, "onAdClicked");
    }

    @Override
    public void onLoggingImpression(Ad ad) {
        Log.d(Mainpage.TAG, "onLoggingImpression");
    }

    @Override
    public void onMediaDownloaded(Ad ad) {
        Log.d(Mainpage.TAG, "onMediaDownloaded");
    }
}
