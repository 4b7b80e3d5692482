/*
 * Stand-in for the Facebook Audience Network SDK, which no registry serves (README, "Stand-ins"):
 * only the members this app calls.
 */
package com.facebook.ads;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

/**
 * An ad of one placement. loadAd() answers on the main looper, so a listener set right after it
 * still hears it: a plain ad whose headline is the placement id, or an error when there is no id.
 */
public abstract class Ad {
    public final Context context;
    public final String placementId;
    public AdListener listener;
    public boolean loaded;

    public Ad(Context context, String placementId) {
        this.context = context;
        this.placementId = placementId;
    }

    public LoadAdConfig buildLoadAdConfig() {
        return new LoadAdConfig();
    }

    public void loadAd() {
        new Handler(Looper.getMainLooper()).post(() -> {
            if (listener == null) {
                return;
            }
            if (placementId == null || placementId.isEmpty()) {
                listener.onError(this, new AdError("No placement id"));
            } else {
                loaded = true;
                listener.onAdLoaded(this);
            }
        });
    }

    public boolean isAdLoaded() {
        return loaded;
    }

    public class LoadAdConfig {
        public LoadAdConfig withAdListener(AdListener adListener) {
            listener = adListener;
            return this;
        }
    }
}
