package com.quavitec.online_shopping.Utilities;

import android.content.Context;

import app.ads.config.AppConfig;

/**
 * Tells the screens whether the device is online.
 */
public class ConnectionHelper {
    public final Context context;

    public ConnectionHelper(Context context) {
        this.context = context;
    }

    public boolean isOnline() {
        return AppConfig.isNetworkAvailable(context);
    }
}
