/*
 * Stand-in for the Google Mobile Ads SDK, which no registry serves (README, "Stand-ins"): only the
 * members this app calls.
 */
package com.google.android.gms.ads;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.os.Handler;
import android.os.Looper;

import com.google.android.gms.ads.formats.NativeAd;
import com.google.android.gms.ads.formats.UnifiedNativeAd;

import d.f.b.b.f.a.tl2;

/**
 * Native ad loader. loadAd answers on the main looper: a plain ad whose headline is the unit id, or
 * a failure when there is no id.
 */
public class AdLoader {
    public final tl2 loader;

    public AdLoader(Context context, tl2 loader) {
        this.loader = loader;
    }

    public void loadAd(AdRequest request) {
        new Handler(Looper.getMainLooper()).post(() -> {
            if (loader.unitId == null || loader.unitId.isEmpty()) {
                if (loader.adListener != null) {
                    loader.adListener.a.onAdFailedToLoad(new LoadAdError(1, "No ad unit id"));
                }
            } else if (loader.nativeListener != null) {
                loader.nativeListener.a.onUnifiedNativeAdLoaded(new PlainNativeAd(loader.unitId));
            }
        });
    }

    /**
     * A loaded plain native ad: its headline is its unit id, its icon a plain colour.
     */
    public static class PlainNativeAd extends UnifiedNativeAd {
        public final String headline;

        public PlainNativeAd(String headline) {
            this.headline = headline;
        }

        @Override
        public String getBody() {
            return "Ad";
        }

        @Override
        public String getCallToAction() {
            return "Open";
        }

        @Override
        public String getHeadline() {
            return headline;
        }

        @Override
        public Drawable getMediaContent() {
            return new ColorDrawable(Color.LTGRAY);
        }

        @Override
        public String getPrice() {
            return null;
        }

        @Override
        public String getStore() {
            return null;
        }

        @Override
        public NativeAd.Image getIcon() {
            return new NativeAd.Image() {
                @Override
                public Drawable getDrawable() {
                    return new ColorDrawable(Color.rgb(66, 133, 244));
                }
            };
        }
    }
}
