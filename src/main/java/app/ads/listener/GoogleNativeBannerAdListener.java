package app.ads.listener;

import com.google.android.gms.ads.AdListener;
import com.quavitec.online_shopping.Activities.Mainpage;

/**
 * Load failures of Mainpage's Google native banner do nothing; other callbacks keep AdListener's
 * default behaviour.
 */
public class GoogleNativeBannerAdListener extends AdListener {
    public final Mainpage activity;

    public GoogleNativeBannerAdListener(Mainpage activity) {
        this.activity = activity;
    }

    @Override
    public void onAdFailedToLoad(int i) {
    }
}
