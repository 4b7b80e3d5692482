/*
 * Builds the exit screen's Facebook native ad view once the activity's current native ad has
 * loaded. It inflates the native_ad layout into the activity's Facebook container and stores it in
 * activity.adContainerLinear. It then adds the AdChoices icon and fills the title, body, social
 * context, call to action and sponsored label from the ad. Last, it registers the layout with the
 * ad so clicks on the title and button are tracked. Errors, clicks, impressions and media
 * downloads are ignored.
 */
package app.ads;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.facebook.ads.Ad;
import com.facebook.ads.AdError;
import com.facebook.ads.AdOptionsView;
import com.facebook.ads.NativeAdListener;
import com.quavitec.online_shopping.R;
import com.quavitec.online_shopping.market.Exit_Activity;

import java.util.ArrayList;
import java.util.List;

public class NativeExitAdListener implements NativeAdListener {
    public final Exit_Activity activity;

    public NativeExitAdListener(Exit_Activity activity) {
        this.activity = activity;
    }

    @Override
    public void onAdLoaded(Ad ad) {
        // Only the ad the activity holds now is rendered; callbacks from any other ad return
        // early.
        if (activity.fbNativeAd == null || activity.fbNativeAd != ad) {
            return;
        }
        // Detaches the ad from any views it was bound to before, so it can be registered again on
        // the new layout below.
        activity.fbNativeAd.unregisterView();

        LayoutInflater inflater = LayoutInflater.from(activity);
        activity.adContainerLinear = (LinearLayout) inflater.inflate(R.layout.native_ad, activity.fbNativeContainer, false);
        activity.fbNativeContainer.addView(activity.adContainerLinear);

        // Add the AdChoices icon
        LinearLayout adChoicesContainer = activity.findViewById(R.id.ad_choices_container);
        AdOptionsView adOptionsView = new AdOptionsView(activity, activity.fbNativeAd, activity.fbNativeContainer);
        adChoicesContainer.removeAllViews();
        adChoicesContainer.addView(adOptionsView, 0);

        com.facebook.ads.MediaView nativeAdIcon = activity.adContainerLinear.findViewById(R.id.native_ad_icon);
        TextView nativeAdTitle = activity.adContainerLinear.findViewById(R.id.native_ad_title);
        com.facebook.ads.MediaView nativeAdMedia = activity.adContainerLinear.findViewById(R.id.native_ad_media);
        TextView nativeAdSocialContext = activity.adContainerLinear.findViewById(R.id.native_ad_social_context);
        TextView nativeAdBody = activity.adContainerLinear.findViewById(R.id.native_ad_body);
        TextView sponsoredLabel = activity.adContainerLinear.findViewById(R.id.native_ad_sponsored_label);
        Button nativeAdCallToAction = activity.adContainerLinear.findViewById(R.id.native_ad_call_to_action);

        // Set the Text.
        nativeAdTitle.setText(activity.fbNativeAd.getAdvertiserName());
        nativeAdBody.setText(activity.fbNativeAd.getAdBodyText());
        nativeAdSocialContext.setText(activity.fbNativeAd.getAdSocialContext());
        // INVISIBLE rather than GONE keeps the button's space, so the layout does not shift when
        // there is no call to action.
        nativeAdCallToAction.setVisibility(activity.fbNativeAd.hasCallToAction() ? View.VISIBLE : View.INVISIBLE);
        nativeAdCallToAction.setText(activity.fbNativeAd.getAdCallToAction());
        sponsoredLabel.setText(activity.fbNativeAd.getSponsoredTranslation());

        // Register the Title and CTA button to listen for clicks.
        List<View> clickableViews = new ArrayList<>();
        clickableViews.add(nativeAdTitle);
        clickableViews.add(nativeAdCallToAction);

        // The media and icon views are handed over for the SDK to fill; only the title and button
        // respond to clicks.
        activity.fbNativeAd.registerViewForInteraction(activity.adContainerLinear, nativeAdMedia, nativeAdIcon, clickableViews);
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
