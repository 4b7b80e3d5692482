package shop.app.core.network;

import android.content.Context;

import com.android.volley.RequestQueue;

/**
 * The market's one request queue, made on first use.
 */
public class VolleySingleton {
    public static VolleySingleton instance;
    public static Context context;
    public RequestQueue requestQueue;

    public VolleySingleton(Context context) {
        VolleySingleton.context = context;
    }
}
