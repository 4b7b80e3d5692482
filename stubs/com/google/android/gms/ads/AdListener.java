/*
 * Stand-in for the Google Mobile Ads SDK, which no registry serves (README, "Stand-ins"): only the
 * members this app calls.
 */
package com.google.android.gms.ads;

/**
 * An ad listener. A failed load reaches onAdFailedToLoad with its error, which passes its code on.
 */
public abstract class AdListener {
    public void onAdFailedToLoad(LoadAdError error) {
        onAdFailedToLoad(error.getCode());
    }

    public void onAdFailedToLoad(int errorCode) {
    }

    public void onAdLoaded() {
    }

    public void onAdClosed() {
    }

    public void onAdOpened() {
    }
}
