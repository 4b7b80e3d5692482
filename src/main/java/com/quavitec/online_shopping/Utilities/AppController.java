/*
 * Keeps one Volley RequestQueue for the app, reachable through the static instance set in
 * onCreate. getInstance gives null until the Application's onCreate has run. getRequestQueue
 * builds the queue lazily on the application context, so the queue holds no activity.
 */
package com.quavitec.online_shopping.Utilities;

import android.app.Application;

import com.android.volley.RequestQueue;
import com.android.volley.toolbox.Volley;

/**
 * The Application: it keeps the app's Volley request queue, made on first use.
 */
public class AppController extends Application {
    public static final String TAG = AppController.class.getSimpleName();
    public static AppController instance;
    public RequestQueue requestQueue;

    @Override
    public void onCreate() {
        super.onCreate();
        instance = this;
    }

    public static synchronized AppController getInstance() {
        return instance;
    }

    public RequestQueue getRequestQueue() {
        if (requestQueue == null) {
            requestQueue = Volley.newRequestQueue(getApplicationContext());
        }
        return requestQueue;
    }
}
