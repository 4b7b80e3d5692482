/*
 * Receives callbacks from the Facebook Audience Network native ad SDK for WebViewActivity's banner
 * ad. It logs media, click and impression events under the activity's TAG, and asks the activity
 * to render the banner once a load completes.
 */
package app.ads.listener;

import android.util.Log;

import com.facebook.ads.Ad;
import com.facebook.ads.AdError;
import com.facebook.ads.NativeAdListener;
import com.quavitec.online_shopping.Activities.WebViewActivity;

public class WebViewAdListener implements NativeAdListener {

    public final WebViewActivity activity;

    public WebViewAdListener(WebViewActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onMediaDownloaded(Ad ad) {
        Log.d(activity.TAG, "onMediaDownloaded");
    }

    @Override
    public void onError(Ad ad, AdError adError) {

    }

    @Override
    public void onAdLoaded(Ad ad) {
        // only render the ad that is currently held by the activity
        if (activity.facebookBannerAd == null || activity.facebookBannerAd != ad) {
            return;
        }
        activity.renderFacebookBannerAd();

    }

    @Override
    public void onAdClicked(Ad ad) {
        Log.d(activity.TAG, "onAdClicked");

    }

    @Override
    public void onLoggingImpression(Ad ad) {
        Log.d(activity.TAG, "onLoggingImpression");

    }
}
