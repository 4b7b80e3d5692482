/*
 * Stand-in for the Facebook Audience Network SDK, which no registry serves (README, "Stand-ins"):
 * only the members this app calls.
 */
package com.facebook.ads;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

/**
 * An ad of one placement. loadAd(config) answers the config's listener on the main looper: a plain
 * ad whose headline is the placement id, or an error when there is no id. A config that is built
 * but not handed to loadAd sets no listener.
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

    public void loadAd(LoadAdConfig config) {
        listener = config.adListener;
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
        public AdListener adListener;

        public LoadAdConfig withAdListener(AdListener adListener) {
            this.adListener = adListener;
            return this;
        }

        public LoadAdConfig build() {
            return this;
        }
    }
}
