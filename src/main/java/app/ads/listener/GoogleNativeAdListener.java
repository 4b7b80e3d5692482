package app.ads.listener;

import com.quavitec.online_shopping.Activities.Mainpage;

/**
 * Load failures of Mainpage's Google native ad do nothing, as those of its native banner.
 */
public class GoogleNativeAdListener extends GoogleNativeBannerAdListener {
    public GoogleNativeAdListener(Mainpage activity) {
        super(activity);
    }
}
