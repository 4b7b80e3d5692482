package app.ads.listener;

import com.google.android.gms.ads.AdListener;
import com.quavitec.online_shopping.Activities.Mainpage;

/**
 * Load failures of Mainpage's Google native banner do nothing; other callbacks keep AdListener's
 * default behaviour.
 */
public class GoogleAdListener2 extends AdListener {
    public final Mainpage activity;

    public GoogleAdListener2(Mainpage activity) {
        this.activity = activity;
    }

    @Override
    public void onAdFailedToLoad(int i) {
    }
}
