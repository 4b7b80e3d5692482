/*
 * Runs the exit flow around a Facebook interstitial. Once it loads, the activity's interstitial is
 * shown. Either a load error or the user dismissing the ad closes any loading dialog and then
 * calls goToExit, so the user leaves whether or not an ad appeared.
 */
package app.ads;

import com.facebook.ads.Ad;
import com.facebook.ads.AdError;
import com.facebook.ads.InterstitialAdListener;
import com.quavitec.online_shopping.market.Exit_Activity;

public class InterstitialExitAdListener implements InterstitialAdListener {
    public final Exit_Activity activity;
    public final String adPlacement;

    public InterstitialExitAdListener(Exit_Activity activity, String placement) {
        this.activity = activity;
        this.adPlacement = placement;
    }

    @Override
    public void onError(Ad ad, AdError adError) {
        if (activity.loadingDialog != null)
            activity.loadingDialog.dismiss();
        activity.goToExit();
    }

    @Override
    public void onAdLoaded(Ad ad) {
        // Shows activity.interstitialAd rather than the ad passed in, so that field must hold the
        // ad this listener was attached to.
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
        activity.goToExit();
    }
}
