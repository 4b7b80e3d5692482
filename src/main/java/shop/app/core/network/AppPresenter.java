package shop.app.core.network;

import android.content.Context;

/**
 * Holds the context that the market's requests are made with.
 */
public class AppPresenter {
    public Context context;

    public AppPresenter(Context context) {
        this.context = context;
    }
}
