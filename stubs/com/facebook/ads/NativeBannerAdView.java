/*
 * Stand-in for the Facebook Audience Network SDK, which no registry serves (README, "Stand-ins"):
 * only the members this app calls.
 */
package com.facebook.ads;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

/**
 * Renders a banner as a plain text view: the headline in the title colour on the background colour.
 */
public class NativeBannerAdView {
    public enum Type {
        HEIGHT_120
    }

    public static View render(Context context, NativeBannerAd ad, Type type, NativeAdViewAttributes attributes) {
        TextView view = new TextView(context);
        view.setText(ad.placementId);
        view.setTextColor(attributes.titleTextColor);
        view.setBackgroundColor(attributes.backgroundColor);
        view.setMinHeight((int) (120 * context.getResources().getDisplayMetrics().density));
        return view;
    }
}
