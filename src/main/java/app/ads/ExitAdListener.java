/*
 * An ad listener bound to Exit_Activity whose one override, onAdFailedToLoad, does nothing, so
 * load failures pass silently.
 */
package app.ads;

import com.google.android.gms.ads.AdListener;
import com.quavitec.online_shopping.market.Exit_Activity;

public class ExitAdListener extends AdListener {
    public final Exit_Activity activity;

    public ExitAdListener(Exit_Activity activity) {
        this.activity = activity;
    }

    @Override
    public void onAdFailedToLoad(int i) {
    }
}
