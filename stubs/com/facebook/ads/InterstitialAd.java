/*
 * Stand-in for the Facebook Audience Network SDK, which no registry serves (README, "Stand-ins"):
 * only the members this app calls.
 */
package com.facebook.ads;

import android.content.Context;

/**
 * show() reports the ad displayed, then dismissed at once.
 */
public class InterstitialAd extends Ad {
    public InterstitialAd(Context context, String placementId) {
        super(context, placementId);
    }

    public void show() {
        InterstitialAdListener interstitialListener = (InterstitialAdListener) listener;
        interstitialListener.onInterstitialDisplayed(this);
        interstitialListener.onInterstitialDismissed(this);
    }
}
