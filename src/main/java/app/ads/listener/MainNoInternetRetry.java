package app.ads.listener;

import com.quavitec.online_shopping.Activities.MainActivity;

/**
 * Repeat offline dialog over MainActivity: it behaves as MainNoInternetDialog, so while offline its
 * Retry posts a new one, until the device is online or No is tapped.
 */
public class MainNoInternetRetry extends MainNoInternetDialog {
    public MainNoInternetRetry(MainActivity activity) {
        super(activity);
    }
}
