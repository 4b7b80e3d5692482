/*
 * Failure path of the config request: it logs the error and still opens Mainpage. AppConfig keeps
 * its defaults and current is left as it was, so MainActivity.applyConfig stores nothing while it
 * is null.
 */
package app.ads.listener;

import android.util.Log;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.quavitec.online_shopping.Activities.SplashActivity;

/**
 * The config could not be had: Mainpage opens on AppConfig's defaults.
 */
public class ConfigErrorListener implements Response.ErrorListener {
    public final SplashActivity activity;

    public ConfigErrorListener(SplashActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onErrorResponse(VolleyError error) {
        Log.e("Config", "" + error);
        SplashActivity.openMainPage(activity);
    }
}
