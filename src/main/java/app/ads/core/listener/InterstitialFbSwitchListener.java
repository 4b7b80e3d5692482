package app.ads.core.listener;

import com.facebook.ads.Ad;
import com.facebook.ads.AdError;
import com.quavitec.online_shopping.Activities.Mainpage;

import app.ads.listener.InterstitialFbListener;

/**
 * Mainpage's alternating Facebook interstitial: as InterstitialFbListener, except that a failed
 * load tries the Google interstitial instead.
 */
public class InterstitialFbSwitchListener extends InterstitialFbListener {
    public InterstitialFbSwitchListener(Mainpage activity) {
        super(activity);
    }

    @Override
    public void onError(Ad ad, AdError adError) {
        activity.loadInterstitialAd();
    }
}
