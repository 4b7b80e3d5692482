/*
 * Listens for the market screen's Facebook native banner. Once the ad the activity currently holds
 * has loaded, it asks MarketActivity to render it. Clicks, impressions and media downloads are
 * only logged under MarketActivity's tag, and errors are ignored.
 */
package app.ads;

import android.util.Log;

import com.facebook.ads.Ad;
import com.facebook.ads.AdError;
import com.facebook.ads.NativeAdListener;
import com.quavitec.online_shopping.market.MarketActivity;

public class NativeBannerListener implements NativeAdListener {
    public final MarketActivity activity;

    public NativeBannerListener(MarketActivity marketActivity) {
        this.activity = marketActivity;
    }

    @Override
    public void onAdLoaded(Ad ad) {
        // Callbacks from any ad other than the activity's current banner are dropped.
        if (activity.nativeBannerAd == null || activity.nativeBannerAd != ad) {
            return;
        }
        MarketActivity.renderFacebookAd(activity);
    }

    @Override
    public void onError(Ad ad, AdError adError) {

    }

    @Override
    public void onAdClicked(Ad ad) {
        Log.d(MarketActivity.TAG, "onAdClicked");
    }

    @Override
    public void onLoggingImpression(Ad ad) {
        Log.d(MarketActivity.TAG, "onLoggingImpression");
    }

    @Override
    public void onMediaDownloaded(Ad ad) {
        Log.d(MarketActivity.TAG, "onMediaDownloaded");

    }
}
