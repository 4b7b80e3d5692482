package app.ads.listener;

import android.util.Log;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.quavitec.online_shopping.Activities.Mainpage;

/**
 * The app list could not be had: the grid stays empty.
 */
public class VolleyErrorListener implements Response.ErrorListener {
    public final Mainpage activity;

    public VolleyErrorListener(Mainpage activity) {
        this.activity = activity;
    }

    @Override
    public void onErrorResponse(VolleyError error) {
        Log.e(Mainpage.TAG, "" + error);
    }
}
