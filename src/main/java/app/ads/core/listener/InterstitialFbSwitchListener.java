package app.ads.core.listener;

import com.facebook.ads.Ad;
import com.facebook.ads.AdError;
import com.facebook.ads.InterstitialAdListener;
import com.quavitec.online_shopping.Activities.Mainpage;

/**
 * Mainpage's alternating Facebook interstitial: shown once loaded; dismissed, MainActivity opens;
 * failed, the Google interstitial is tried instead.
 */
public class InterstitialFbSwitchListener implements InterstitialAdListener {
    public final Mainpage activity;

    public InterstitialFbSwitchListener(Mainpage activity) {
        this.activity = activity;
    }

    @Override
    public void onError(Ad ad, AdError adError) {
        activity.loadInterstitialAd();
    }

    @Override
    public void onAdLoaded(Ad ad) {
        activity.interstitialAd.show();
    }

    @Override
    public void onAdClicked(Ad ad) {

    }

    @Override
    public void onLoggingImpression(Ad ad) {

    }

    @Override
    public void onInterstitialDisplayed(Ad ad) {

    }

    @Override
    public void onInterstitialDismissed(Ad ad) {
        if (activity.loadingDialog != null)
            activity.loadingDialog.dismiss();
        activity.openMainActivity();
    }
}
