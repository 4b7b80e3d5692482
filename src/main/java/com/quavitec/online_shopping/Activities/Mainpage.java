/*
 * Runs the launch screen: on creation it asks for storage permissions and requests native ads
 * chosen by AppConfig.nativeAdType. It also wires the Start, Rate and Privacy buttons and fetches
 * an app list with Volley into a four-column grid. Start shows loadingDialog and loads an
 * interstitial from the network picked by AppConfig.interstitialAdType, alternating when the type
 * is neither "1" nor "2". The Google callbacks in loadInterstitialAd dismiss that dialog and call
 * openMainActivity, leaving this screen. The lifecycle methods dismiss the shared dialog on pause
 * and drop it on destroy, and the static populate methods fill a Google native ad view from a
 * loaded ad.
 */
package com.quavitec.online_shopping.Activities;

import android.Manifest;
import android.app.Dialog;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Color;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.RemoteException;
import android.os.SystemClock;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.webkit.WebView;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import com.facebook.ads.InterstitialAd;
import com.facebook.ads.NativeAd;
import com.facebook.ads.NativeAdLayout;
import com.facebook.ads.NativeBannerAd;
import com.facebook.ads.NativeBannerAdView;
import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdLoader;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.formats.UnifiedNativeAd;
import com.google.android.gms.ads.formats.UnifiedNativeAdView;
import com.google.android.gms.common.internal.Preconditions;
import com.quavitec.online_shopping.R;
import com.quavitec.online_shopping.Utilities.AppController;
import com.quavitec.online_shopping.market.Exit_Activity;

import app.ads.core.adapter.AdItemAdapter;
import app.ads.config.AppConfig;
import app.ads.listener.GoogleNativeBannerListener;
import app.ads.listener.GoogleNativeBannerAdListener;
import app.ads.listener.GoogleNativeAdListener;
import app.ads.listener.GoogleNativeListener;
import app.ads.listener.InterstitialFbListener;
import app.ads.core.listener.InterstitialFbSwitchListener;
import app.ads.listener.FbNativeAdListener;
import app.ads.listener.NativeBannerAdListener;
import app.ads.listener.VolleyErrorListener;
import app.ads.listener.VolleyResponseListener;
import app.model.AdItem;
import com.android.volley.DefaultRetryPolicy;
import com.android.volley.Request;
import com.android.volley.toolbox.StringRequest;
import d.f.b.b.c.n.m;
import d.f.b.b.f.a.cb;
import d.f.b.b.f.a.f5;
import d.f.b.b.f.a.fl2;
import d.f.b.b.f.a.gk2;
import d.f.b.b.f.a.il2;
import d.f.b.b.f.a.tl2;
import d.f.b.b.f.a.zk2;

import java.util.ArrayList;

public class Mainpage extends AppCompatActivity {
    public ImageView startButton;
    public ImageView rateButton;
    public ImageView privacyButton;
    public RecyclerView recyclerView;
    public RecyclerView.LayoutManager layoutManager;
    public ArrayList<AdItem> itemList = new ArrayList<>();
    public AdItemAdapter adapter;
    public InterstitialAd interstitialAd;
    public com.google.android.gms.ads.InterstitialAd googleInterstitial;
    public Dialog loadingDialog;
    /**
     * SystemClock.elapsedRealtime of the last accepted Start tap; 0 until the first one.
     */
    public long lastClickTime = 0L;
    public RelativeLayout topLayout;
    public static final String TAG = Mainpage.class.getSimpleName();
    public NativeAd nativeAd;
    public NativeAdLayout nativeFadContainer;
    public LinearLayout nativeAdContainer;
    public NativeBannerAd nativeBannerAd;
    public NativeBannerAdView.Type bannerType = NativeBannerAdView.Type.HEIGHT_120;
    public ViewGroup adsFadsContainer;
    public LinearLayout adsGadContainer;
    public LinearLayout nativeGadContainer;
    
    /**
     * Assigned only in the native-banner branch of onCreate; in the other branch they keep Java's
     * default 0.
     */
    public int bannerBackground, bannerTitleColor, bannerDescriptionColor,
    bannerButtonText, bannerButtonColor;
    

    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        setContentView(R.layout.main_page);

        // Asks for both storage permissions together, with request code 1, unless both are already
        // granted; onRequestPermissionsResult receives the answer.
        if (!(ContextCompat.checkSelfPermission(getApplicationContext(), Manifest.permission.READ_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED
                && ContextCompat.checkSelfPermission(getApplicationContext(), Manifest.permission.WRITE_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED)) {
            ActivityCompat.requestPermissions(this, new String[]{Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE}, 1);
        }

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            WebView.setWebContentsDebuggingEnabled(true);
        }

        // When unset, both ad types default to "1", which steers the native request below into its
        // first branch.
        if (AppConfig.nativeAdType == null) {
            AppConfig.nativeAdType = "1";
            AppConfig.secondaryAdType = "1";
        }

        loadingDialog = new Dialog(this);
        loadingDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        loadingDialog.setCancelable(false);
        loadingDialog.setContentView(R.layout.ad_load_dialog);

        topLayout = findViewById(R.id.layout_top);
        nativeFadContainer = findViewById(R.id.native_fad_container);
        nativeAdContainer = findViewById(R.id.native_gad_container);
        adsFadsContainer = findViewById(R.id.adView_fads);
        adsGadContainer = findViewById(R.id.adView_gads);
        // Without a network no native ad is requested, but the buttons and the app list below are
        // still set up.
        if (AppConfig.isNetworkAvailable(this)) {

            // Type "1" requests a Facebook native ad plus a Google native ad from
            // AppConfig.googleNativeId; any other value requests the Google native-banner unit
            // plus a Facebook native banner.
            if (AppConfig.nativeAdType.equals("1")) {

                nativeAd = new NativeAd(this, AppConfig.fbNativeId);
                nativeAd.loadAd(nativeAd.buildLoadAdConfig().withAdListener(new FbNativeAdListener(this)).build());
                // Creating an Ad Loader Builder
                String adUnitId = AppConfig.googleNativeId;
                Preconditions.checkNotNull(this, "context cannot be null");
                zk2 clientApi = il2.j.b;
                cb adapterCreator = new cb();
                // Each builder step sits in its own try block: a RemoteException is logged and the
                // next step still runs. Only a failure building the loader leaves adLoader null,
                // and then no request is sent.
                tl2 loaderBuilder = new fl2(clientApi, this, adUnitId, adapterCreator).b(this, false);
                GoogleNativeListener nativeListener = new GoogleNativeListener(this);
                try {
                    loaderBuilder.t1(new f5(nativeListener));
                } catch (RemoteException e) {
                    m.q3("Failed to add google native ad listener", e);
                }
                GoogleNativeAdListener adListener = new GoogleNativeAdListener(this);
                try {
                    loaderBuilder.Y1(new gk2(adListener));
                } catch (RemoteException e) {
                    m.q3("Failed to set AdListener.", e);
                }
                AdLoader adLoader;
                try {
                    adLoader = new AdLoader(this, loaderBuilder.D3());
                } catch (RemoteException e) {
                    m.k3("Failed to build AdLoader.", e);
                    adLoader = null;
                }
                if (adLoader != null) {
                    adLoader.loadAd(new AdRequest.Builder().build());
                }

            } else {
                //Creating an Ad Loader Builder
                String adUnitId = AppConfig.googleNativeBannerId;
                // Same loader sequence as the first branch, but with the native-banner unit id and
                // the banner listener classes.
                Preconditions.checkNotNull(this, "context cannot be null");
                zk2 clientApi = il2.j.b;
                cb adapterCreator = new cb();
                tl2 loaderBuilder = new fl2(clientApi, this, adUnitId, adapterCreator).b(this, false);
                GoogleNativeBannerListener nativeListener = new GoogleNativeBannerListener(this);
                try {
                    loaderBuilder.t1(new f5(nativeListener));
                } catch (RemoteException e) {
                    m.q3("Failed to add google native ad listener", e);
                }
                GoogleNativeBannerAdListener adListener = new GoogleNativeBannerAdListener(this);
                try {
                    loaderBuilder.Y1(new gk2(adListener));
                } catch (RemoteException e) {
                    m.q3("Failed to set AdListener.", e);
                }
                AdLoader adLoader;
                try {
                    adLoader = new AdLoader(this, loaderBuilder.D3());
                } catch (RemoteException e) {
                    m.k3("Failed to build AdLoader.", e);
                    adLoader = null;
                }
                if (adLoader != null) {
                    adLoader.loadAd(new AdRequest.Builder().build());
                }


                bannerBackground = Color.WHITE;
                bannerTitleColor = 0xFF4E5665;
                bannerDescriptionColor = Color.WHITE;
                bannerButtonText = 0xFF90949C;
                bannerButtonColor = 0xFF4080FF;

                // Built with the application context, unlike the native ad in the first branch,
                // which takes the activity.
                nativeBannerAd = new NativeBannerAd(getApplicationContext(), AppConfig.fbNativeBannerId);
                nativeBannerAd.loadAd(nativeBannerAd.buildLoadAdConfig().withAdListener(new NativeBannerAdListener(this)).build());

            }
        }

        startButton = findViewById(R.id.start);
        rateButton = findViewById(R.id.rate);
        privacyButton = findViewById(R.id.privacy);

        recyclerView = findViewById(R.id.recyclerviewinterads);

        startButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // Ignores taps within 3000 ms of the last accepted one, so a quick double tap
                // cannot start two interstitial loads; the timestamp moves only when a tap passes.
                if (SystemClock.elapsedRealtime() - lastClickTime < 3000) {
                    return;
                }
                lastClickTime = SystemClock.elapsedRealtime();
                // Type "1" always uses Facebook, "2" always Google, and any other value alternates
                // through AppConfig.nextInterstitialNetwork.
                if (AppConfig.interstitialAdType.equals("1")) {
                    if (loadingDialog != null) {
                        loadingDialog.show();
                    }
                    interstitialAd = new InterstitialAd(Mainpage.this, AppConfig.fbInterstitialId);
                    interstitialAd.loadAd(interstitialAd.buildLoadAdConfig().withAdListener(new InterstitialFbListener(Mainpage.this)).build());
                    Log.e("onError: ", "1111111");
                } else if (AppConfig.interstitialAdType.equals("2")) {
                    if (loadingDialog != null) {
                        loadingDialog.show();
                    }
                    loadInterstitialAd();
                } else {
                    Log.e("onError: ", "2222222");
                    // Example: starting at "fb", the first tap loads Facebook and stores "google",
                    // and the next loads Google and stores "fb"; any value other than "fb" counts
                    // as Google.
                    if (AppConfig.nextInterstitialNetwork.equals("fb")) {
                        if (loadingDialog != null) {
                            loadingDialog.show();
                        }
                        AppConfig.nextInterstitialNetwork = "google";
                        interstitialAd = new InterstitialAd(Mainpage.this, AppConfig.fbInterstitialId);
                        // Same load as type "1", except that InterstitialFbSwitchListener receives
                        // the callbacks instead of InterstitialFbListener.
                        interstitialAd.loadAd(interstitialAd.buildLoadAdConfig().withAdListener(new InterstitialFbSwitchListener(Mainpage.this)).build());
                    } else {
                        if (loadingDialog != null) {
                            loadingDialog.show();
                        }
                        AppConfig.nextInterstitialNetwork = "fb";
                        loadInterstitialAd();
                    }

                }
            }
        });

        rateButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (AppConfig.isNetworkAvailable(Mainpage.this)) {
                    // Tries the store's market scheme first; if no activity handles it, the
                    // ActivityNotFoundException branch opens the web store page for the same
                    // package.
                    Uri uri = Uri.parse("market://details?id=" + Mainpage.this.getPackageName());
                    Intent goToMarket = new Intent(Intent.ACTION_VIEW, uri);
                    // NO_HISTORY drops the store page from the back stack once the user leaves it,
                    // while MULTIPLE_TASK with NEW_DOCUMENT opens it as a separate task.
                    goToMarket.addFlags(Intent.FLAG_ACTIVITY_NO_HISTORY | Intent.FLAG_ACTIVITY_MULTIPLE_TASK | Intent.FLAG_ACTIVITY_NEW_DOCUMENT);
                    try {
                        startActivity(goToMarket);
                    } catch (ActivityNotFoundException e) {
                        startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("http://play.google.com/store/apps/details?id=" + Mainpage.this.getPackageName())));
                    }
                } else {
                    Toast.makeText(Mainpage.this.getApplicationContext(), "No Internet Conection Available", Toast.LENGTH_SHORT).show();
                }
            }
        });

        privacyButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // PrivacyWebViewActivity receives the page address and the toolbar title under the
                // extra keys "loadurl" and "toolbartitle".
                Intent i = new Intent(Mainpage.this, PrivacyWebViewActivity.class);
                i.putExtra("loadurl", "http://policy.example/privacy");
                i.putExtra("toolbartitle", "Privacy Policy");
                startActivity(i);
            }
        });

        layoutManager = new GridLayoutManager(this, 4);
        recyclerView.setLayoutManager(layoutManager);
        String url = AppConfig.appListUrl;
        try {
            Request<String> req = new StringRequest(Request.Method.GET, url,
                    new VolleyResponseListener(this), new VolleyErrorListener(this));

            // Under Volley's DefaultRetryPolicy the first attempt times out after 5000 ms, and the
            // single retry gets 5000 + 5000 × 1.0 = 10000 ms.
            req.setRetryPolicy(new DefaultRetryPolicy(5000, 1, 1.0f));
            AppController controller = AppController.getInstance();
            // Tagging with AppController.TAG lets the shared queue cancel this request by tag.
            req.setTag(AppController.TAG);
            controller.getRequestQueue().add(req);

        } catch (Exception e) {
            // Any exception while building or queuing the request is only printed, and nothing
            // retries it.
            e.printStackTrace();
        }
    }

    /**
     * Needs a layout with tvHeader, tvDescription, btnAction and ivLogo. The try block means a
     * failing asset, such as a null icon, only prints a stack trace: fields already set keep their
     * text, and setNativeAd still runs.
     */
    public static void populateLegacyAdView(Mainpage mainpage, UnifiedNativeAd unifiedAd, UnifiedNativeAdView adView) {

        adView.setHeadlineView(adView.findViewById(R.id.tvHeader));
        adView.setBodyView(adView.findViewById(R.id.tvDescription));
        adView.setCallToActionView(adView.findViewById(R.id.btnAction));
        adView.setIconView(adView.findViewById(R.id.ivLogo));
        try {
            ((TextView) adView.getHeadlineView()).setText(unifiedAd.getHeadline());
            ((TextView) adView.getBodyView()).setText(unifiedAd.getBody());
            ((Button) adView.getCallToActionView()).setText(unifiedAd.getCallToAction());
            ((ImageView) adView.getIconView()).setImageDrawable(unifiedAd.getIcon().getDrawable());

        } catch (Exception e) {
            e.printStackTrace();
        }
        adView.setNativeAd(unifiedAd);

    }

    /**
     * Requires every listed view id in the layout, since nothing here is guarded and a missing
     * view throws out of the call. A null icon hides the icon with GONE, while a null price or
     * store uses INVISIBLE, so those keep their space.
     */
    public static void populateAdView(Mainpage mainpage, UnifiedNativeAd unifiedAd, UnifiedNativeAdView adView) {
        adView.setMediaView(adView.findViewById(R.id.ad_media));
        adView.setHeadlineView(adView.findViewById(R.id.ad_headline));
        adView.setBodyView(adView.findViewById(R.id.ad_body));
        adView.setCallToActionView(adView.findViewById(R.id.ad_call_to_action));
        adView.setIconView(adView.findViewById(R.id.ad_app_icon));
        adView.setPriceView(adView.findViewById(R.id.ad_price));
        adView.setStoreView(adView.findViewById(R.id.ad_store));
        ((TextView) adView.getHeadlineView()).setText(unifiedAd.getHeadline());
        ((TextView) adView.getBodyView()).setText(unifiedAd.getBody());
        ((Button) adView.getCallToActionView()).setText(unifiedAd.getCallToAction());
        adView.getMediaView().setMediaContent(unifiedAd.getMediaContent());
        if (unifiedAd.getIcon() == null) {
            adView.getIconView().setVisibility(View.GONE);
        } else {
            ((ImageView) adView.getIconView()).setImageDrawable(unifiedAd.getIcon().getDrawable());
            adView.getIconView().setVisibility(View.VISIBLE);
        }
        if (unifiedAd.getPrice() == null) {
            adView.getPriceView().setVisibility(View.INVISIBLE);
        } else {
            adView.getPriceView().setVisibility(View.VISIBLE);
            ((TextView) adView.getPriceView()).setText(unifiedAd.getPrice());
        }
        if (unifiedAd.getStore() == null) {
            adView.getStoreView().setVisibility(View.INVISIBLE);
        } else {
            adView.getStoreView().setVisibility(View.VISIBLE);
            ((TextView) adView.getStoreView()).setText(unifiedAd.getStore());
        }
        // Called only after every asset is bound, so the ad is attached to views that are already
        // filled.
        adView.setNativeAd(unifiedAd);
    }

    public void openMainActivity() {
        Intent mainScreen = new Intent(getApplicationContext(), MainActivity.class);
        startActivity(mainScreen);
        // finish() removes this screen, so Back from MainActivity does not return here.
        finish();
    }

    @Override
    public void onBackPressed() {
        // super.onBackPressed is not called, so Back never finishes this activity; it opens
        // Exit_Activity on top instead.
        Intent exitScreen = new Intent(this, Exit_Activity.class);
        startActivity(exitScreen);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Dismisses a dialog that is still showing before the window goes away. Clearing the
        // reference then makes later ad callbacks, which check for null, skip it.
        if (loadingDialog != null && loadingDialog.isShowing()) {
            loadingDialog.dismiss();
        }
        loadingDialog = null;
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    public void onPause() {
        super.onPause();
        // Only dismisses the dialog; the object is kept so that a later Start tap can show it
        // again.
        if (loadingDialog != null && loadingDialog.isShowing()) {
            loadingDialog.dismiss();
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {

        // Request code 1 matches onCreate. Only the first result, READ_EXTERNAL_STORAGE in that
        // request's order, decides which message appears.
        if (requestCode == 1 && grantResults.length > 0) {
            if (grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                Log.e("permission:", "granted");
            } else {
                Toast.makeText(this, "Permission Denied", Toast.LENGTH_LONG).show();
                Log.e("permission:", "denied");
            }
        }
    }


    /**
     * Loads the Google interstitial. onAdLoaded shows it, while onAdFailedToLoad and onAdClosed both
     * dismiss the dialog and open MainActivity, so either of those two leaves this screen.
     */
    public void loadInterstitialAd() {

        // Each call replaces googleInterstitial with a fresh object.
        googleInterstitial = new com.google.android.gms.ads.InterstitialAd(Mainpage.this);
        googleInterstitial.setAdUnitId(AppConfig.googleInterstitialId);
        googleInterstitial.loadAd(new AdRequest.Builder().build());
        googleInterstitial.setAdListener(new AdListener() {
            @Override
            public void onAdOpened() {
            }

            @Override
            public void onAdLoaded() {
                // The loading dialog is still showing at this point; only onAdClosed or
                // onAdFailedToLoad dismisses it.
                googleInterstitial.show();
            }

            @Override
            public void onAdFailedToLoad(LoadAdError error) {
                Log.e("onError: ", "fffffggg");
                if (loadingDialog != null) {
                    loadingDialog.dismiss();
                }
                openMainActivity();
            }

            @Override
            public void onAdClosed() {
                if (loadingDialog != null) {
                    loadingDialog.dismiss();
                }
                openMainActivity();
            }
        });
    }


}
