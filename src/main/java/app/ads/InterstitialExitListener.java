/*
 * Runs the exit flow around a Facebook interstitial. On load it shows the activity's interstitial;
 * on dismissal it closes any loading dialog and calls goToExit. On error it does not exit but
 * hands the placement given at construction back to showInterstitial. Displays, clicks and
 * impressions only write debug logs.
 */
package app.ads;

import android.util.Log;

import com.facebook.ads.Ad;
import com.facebook.ads.AdError;
import com.facebook.ads.InterstitialAdListener;
import com.quavitec.online_shopping.market.Exit_Activity;

public class InterstitialExitListener implements InterstitialAdListener {

    public final Exit_Activity activity;
    public final String adPlacement;


    public InterstitialExitListener(Exit_Activity activity, String placement) {

        this.activity = activity;
        this.adPlacement = placement;

    }

    @Override
    public void onInterstitialDisplayed(Ad ad) {
        Log.e("onError: ","ooo");
    }

    @Override
    public void onInterstitialDismissed(Ad ad) {
        if (activity.loadingDialog != null)
            activity.loadingDialog.dismiss();
        activity.goToExit();
    }

    @Override
    public void onError(Ad ad, AdError adError) {
        Log.e("onError: ","fffff");
        // Hands the stored placement back to the activity instead of going to exit.
        activity.showInterstitial(adPlacement);
    }

    @Override
    public void onAdLoaded(Ad ad) {
       activity.interstitialAd.show();
    }

    @Override
    public void onAdClicked(Ad ad) {
        Log.e("onError: ","ggg");
    }

    @Override
    public void onLoggingImpression(Ad ad) {
        Log.e("onError: ","hhh");
    }

}
