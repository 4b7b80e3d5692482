/*
 * Fills a native_ad layout from Mainpage's Facebook NativeAd once it loads. The advertiser name,
 * body, social context, sponsored label and call to action go into its text views, and an
 * AdOptionsView goes into the choices slot. The ad is then registered on the view so that clicks
 * reach the network. Errors, clicks, impressions and media downloads are ignored.
 */
package app.ads.listener;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.facebook.ads.Ad;
import com.facebook.ads.AdError;
import com.facebook.ads.AdOptionsView;
import com.facebook.ads.MediaView;
import com.facebook.ads.NativeAdListener;
import com.quavitec.online_shopping.Activities.Mainpage;
import com.quavitec.online_shopping.R;

import java.util.ArrayList;
import java.util.List;

/**
 * Builds Mainpage's Facebook native ad view inside nativeFadContainer once its nativeAd has loaded.
 */
public class FbNativeAdListener implements NativeAdListener {
    public final Mainpage activity;

    public FbNativeAdListener(Mainpage activity) {
        this.activity = activity;
    }

    @Override
    public void onAdLoaded(Ad ad) {
        // Callbacks for an ad that is no longer activity.nativeAd, such as one replaced by a later
        // request, are dropped.
        if (activity.nativeAd == null || activity.nativeAd != ad) {
            return;
        }
        // Detaches the ad from any views it was registered on before, so it can be registered on
        // the new view below.
        activity.nativeAd.unregisterView();
        // Inflated against the container so it gets its layout params, but added by hand on the
        // next line.
        LinearLayout adView = (LinearLayout) LayoutInflater.from(activity).inflate(R.layout.native_ad, activity.nativeFadContainer, false);
        activity.nativeFadContainer.addView(adView);

        LinearLayout adChoicesContainer = adView.findViewById(R.id.ad_choices_container);
        adChoicesContainer.removeAllViews();
        adChoicesContainer.addView(new AdOptionsView(activity, activity.nativeAd, activity.nativeFadContainer), 0);

        TextView title = adView.findViewById(R.id.native_ad_title);
        Button callToAction = adView.findViewById(R.id.native_ad_call_to_action);
        title.setText(activity.nativeAd.getAdvertiserName());
        ((TextView) adView.findViewById(R.id.native_ad_body)).setText(activity.nativeAd.getAdBodyText());
        ((TextView) adView.findViewById(R.id.native_ad_social_context)).setText(activity.nativeAd.getAdSocialContext());
        ((TextView) adView.findViewById(R.id.native_ad_sponsored_label)).setText(activity.nativeAd.getSponsoredTranslation());
        // INVISIBLE, unlike GONE, keeps the button's space, so the layout does not shift.
        callToAction.setVisibility(activity.nativeAd.hasCallToAction() ? View.VISIBLE : View.INVISIBLE);
        callToAction.setText(activity.nativeAd.getAdCallToAction());

        // Only the title and the call-to-action button take clicks; the media and icon views are
        // passed for display.
        List<View> clickableViews = new ArrayList<>();
        clickableViews.add(title);
        clickableViews.add(callToAction);
        activity.nativeAd.registerViewForInteraction(adView, (MediaView) adView.findViewById(R.id.native_ad_media),
                (MediaView) adView.findViewById(R.id.native_ad_icon), clickableViews);
    }

    @Override
    public void onError(Ad ad, AdError adError) {

    }

    @Override
    public void onAdClicked(Ad ad) {

    }

    @Override
    public void onLoggingImpression(Ad ad) {

    }

    @Override
    public void onMediaDownloaded(Ad ad) {

    }
}
