/*
 * Success path of the config request. The response is parsed once into a JsonObject, and eleven ad
 * settings are copied into AppConfig's statics through value. Gson then maps the same object onto
 * AppSetting, whose sites field takes the config's sites array. Mainpage opens only after all of
 * this, so it reads the new values.
 */
package app.ads.listener;

import com.android.volley.Response;
import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.quavitec.online_shopping.Activities.SplashActivity;

import app.ads.config.AppConfig;
import app.model.AppSetting;

/**
 * Takes the backend's config: its ad ids and modes into AppConfig (a value it leaves out keeps its
 * default) and its shopping sites into AppConfig.current, then opens Mainpage.
 */
public class ConfigSuccessListener implements Response.Listener<String> {
    public final SplashActivity activity;

    public ConfigSuccessListener(SplashActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onResponse(String response) {
        // The whole response must be a JSON object; getAsJsonObject throws for an array or a
        // primitive.
        JsonObject config = JsonParser.parseString(response).getAsJsonObject();
        AppConfig.interstitialAdType = value(config, "interstitialAdType", AppConfig.interstitialAdType);
        AppConfig.nativeAdType = value(config, "nativeAdType", AppConfig.nativeAdType);
        AppConfig.adMode = value(config, "adMode", AppConfig.adMode);
        AppConfig.fbInterstitialId = value(config, "fbInterstitialId", AppConfig.fbInterstitialId);
        AppConfig.fbNativeId = value(config, "fbNativeId", AppConfig.fbNativeId);
        AppConfig.fbNativeBannerId = value(config, "fbNativeBannerId", AppConfig.fbNativeBannerId);
        AppConfig.facebookBannerId = value(config, "facebookBannerId", AppConfig.facebookBannerId);
        AppConfig.googleInterstitialId = value(config, "googleInterstitialId", AppConfig.googleInterstitialId);
        AppConfig.googleNativeId = value(config, "googleNativeId", AppConfig.googleNativeId);
        AppConfig.googleNativeBannerId = value(config, "googleNativeBannerId", AppConfig.googleNativeBannerId);
        AppConfig.googleAdUnitId = value(config, "googleAdUnitId", AppConfig.googleAdUnitId);
        // Gson ignores keys that AppSetting lacks, and a config with no sites leaves sites null.
        AppConfig.current = new Gson().fromJson(config, AppSetting.class);
        SplashActivity.openMainPage(activity);
    }

    public static String value(JsonObject config, String key, String fallback) {
        // Example: a config without adMode returns the fallback, so AppConfig.adMode stays "1";
        // nativeAdType has no default and stays null when the key is absent.
        return config.has(key) ? config.get(key).getAsString() : fallback;
    }
}
