/*
 * Splash screen that loads the two app typefaces into static fields read by other activities. When
 * online, it fetches the remote ad configuration with Volley and starts no navigation itself.
 * Instead, the request's listeners receive this activity. When offline, it fills AppConfig with
 * fixed values and opens Mainpage after two seconds.
 */
package com.quavitec.online_shopping.Activities;

import android.content.Intent;
import android.graphics.Typeface;
import android.os.Bundle;
import android.os.Handler;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import com.android.volley.Request;
import com.android.volley.toolbox.StringRequest;
import com.android.volley.toolbox.Volley;
import com.facebook.ads.InterstitialAd;
import com.google.android.gms.ads.AdView;
import com.quavitec.online_shopping.R;

import app.ads.listener.ConfigSuccessListener;
import app.ads.listener.ConfigErrorListener;
import app.ads.config.AppConfig;

public class SplashActivity extends AppCompatActivity {
    /**
     * Static, so other activities can set fonts without reloading assets; both stay null until
     * this onCreate has run in the process.
     */
    public static Typeface regularTypeface;
    public static Typeface boldTypeface;
    public InterstitialAd interstitialAd;
    public AdView adView;


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_splash);

        //Set Custom Fonts
        regularTypeface = Typeface.createFromAsset(getAssets(), "ralewayfont.ttf");
        boldTypeface = Typeface.createFromAsset(getAssets(), "ralewaybold.ttf");
        // The GET request to AppConfig.configUrl reports to ConfigSuccessListener or
        // ConfigErrorListener, each given this activity; a new request queue is created on every
        // launch.
        if (AppConfig.isNetworkAvailable(this)) {
            StringRequest request = new StringRequest
                    (Request.Method.GET, AppConfig.configUrl, new ConfigSuccessListener(this), new ConfigErrorListener(this));

            Volley.newRequestQueue(this).add(request);


        }else {

            Toast.makeText(getApplicationContext(), "No Internet Conection Available", Toast.LENGTH_SHORT).show();


            // Fixed values used when no configuration can be fetched; every field is a String,
            // including the click count and the enable flags "1" and "0".
            AppConfig.fbImagePlacementId="CAROUSEL_IMG_APP_INSTALL#YOUR_";
            AppConfig.facebookBannerId="CAROUSEL_APP_INSTALL#YOUR_ID";
            AppConfig.fbInterstitialId="CAROUSEL_APP_INSTALL#YOUR_ID";
            AppConfig.fbNativeId="CAROUSEL_APP_INSTALL#YOUR_ID";
            AppConfig.fbNativeBannerId="CAROUSEL_APP_INSTALL#YOUR_ID";
            AppConfig.fbRewardedPlacementId="PLAYABLE#YOUR_PLACEMENT";
            AppConfig.googleAdUnitId="ca-app-pub-3940256099942544/64561";
            AppConfig.googleInterstitialId="ca-app-pub-3940256099942544/10312";
            AppConfig.admobRewardedId="ca-app-pub-3940256099942544/52217";
            AppConfig.googleNativeId="ca-app-pub-3940256099942544/24110";
            AppConfig.interstitialClickCount="1000";
            AppConfig.bannerEnabled="1";
            AppConfig.interstitialEnabled="1";
            AppConfig.nativeEnabled="0";
            AppConfig.adNetwork="fb";
            AppConfig.nextInterstitialNetwork="fb";
            // The no-argument Handler uses the main thread's looper, so the switch to Mainpage
            // runs on the UI thread 2000 ms after this point.
            new Handler().postDelayed(new Runnable() {
                @Override
                public void run() {
                    Intent myIntent = new Intent(getApplicationContext(),  Mainpage.class);
                    startActivity(myIntent);
                    finish();
                }
            }, 2000);

        }

    }

    /**
     * Static helper taking the activity as an argument, so code holding a SplashActivity reference
     * can open Mainpage and close the splash.
     */
    public static void openMainPage(SplashActivity activity) {
        activity.startActivity(new Intent(activity, Mainpage.class));
        activity.finish();
    }
}
