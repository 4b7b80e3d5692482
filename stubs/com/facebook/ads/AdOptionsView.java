/*
 * Stand-in for the Facebook Audience Network SDK, which no registry serves (README, "Stand-ins"):
 * only the members this app calls.
 */
package com.facebook.ads;

import android.content.Context;
import android.widget.TextView;

/**
 * The AdChoices mark, as plain text.
 */
public class AdOptionsView extends TextView {
    public AdOptionsView(Context context, NativeAd ad, NativeAdLayout layout) {
        super(context);
        setText("AdChoices");
    }
}
