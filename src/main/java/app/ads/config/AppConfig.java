package app.ads.config;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

import app.model.AdItem;
import app.model.AppSetting;

import java.util.ArrayList;

/**
 * The app's settings: the backend's addresses, and the ad ids and modes that the backend's config
 * replaces. Each value has a default, so the screens can read it on every path.
 */
public class AppConfig {
    // The backend's addresses: settings, pointed at the backend stand-in on this machine (README).
    public static String configUrl = "http://localhost:8080/config.json";
    public static String appListUrl = "http://localhost:8080/apps.json";
    public static String apiUrl = "http://localhost:8080/market.json";

    // The config's shopping sites, or null when no config came.
    public static AppSetting current;
    // The market's apps, as the last market request answered.
    public static ArrayList<AdItem> adItems = new ArrayList<>();

    public static String fbInterstitialId = "CAROUSEL_APP_INSTALL#YOUR_ID";
    public static String fbNativeId = "CAROUSEL_APP_INSTALL#YOUR_ID";
    public static String fbNativeBannerId = "CAROUSEL_APP_INSTALL#YOUR_ID";
    public static String facebookBannerId = "CAROUSEL_APP_INSTALL#YOUR_ID";
    public static String fbImagePlacementId, fbRewardedPlacementId;
    public static String googleInterstitialId = "ca-app-pub-3940256099942544/10312";
    public static String googleNativeId = "ca-app-pub-3940256099942544/24110";
    public static String googleNativeBannerId = "ca-app-pub-3940256099942544/24110";
    public static String googleAdUnitId = "ca-app-pub-3940256099942544/64561";
    public static String admobRewardedId;
    public static String interstitialClickCount, bannerEnabled, interstitialEnabled, nativeEnabled;

    // "1" Facebook, "2" Google, anything else alternates between the two.
    public static String interstitialAdType = "1";
    public static String adMode = "1";
    // "1" a full native ad from each network, anything else the native-banner pair.
    public static String nativeAdType, secondaryAdType;
    // The network that the next alternating ad is taken from: "fb", or anything else for Google.
    public static String nextInterstitialNetwork = "fb";
    public static String adNetwork = "fb";

    public static boolean isNetworkAvailable(Context context) {
        ConnectivityManager manager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo network = manager.getActiveNetworkInfo();
        return network != null && network.isConnected();
    }

    /**
     * Ads are requested only online.
     */
    public static boolean isAdEnabled(Context context) {
        return isNetworkAvailable(context);
    }
}
