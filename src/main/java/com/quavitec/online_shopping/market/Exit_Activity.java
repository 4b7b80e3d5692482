/*
 * An exit-confirmation screen that shows ads while the user decides whether to leave. Tapping yes
 * shows a Facebook or Google interstitial, chosen by AppConfig.interstitialAdType or alternated
 * through AppConfig.nextInterstitialNetwork, behind a loading dialog; the Google path ends in
 * goToExit, which opens ExitActivity and finishes this one. Tapping no or back just finishes. When
 * online, onCreate fills one native slot and one banner slot, each from a different network; the
 * Google native banner and the Facebook native banner fall back to each other on failure. A row of
 * five stars fills up to the tapped star, and four or five stars also open the store listing.
 */
package com.quavitec.online_shopping.market;

import android.app.Dialog;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.graphics.Color;
import android.net.Uri;
import android.os.Bundle;
import android.os.RemoteException;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import com.facebook.ads.Ad;
import com.facebook.ads.AdError;
import com.facebook.ads.InterstitialAd;
import com.facebook.ads.NativeAd;
import com.facebook.ads.NativeAdLayout;
import com.facebook.ads.NativeAdListener;
import com.facebook.ads.NativeAdViewAttributes;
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

import app.ads.config.AppConfig;
import app.ads.AdMobNativeListener;
import app.ads.ExitAdListener;
import app.ads.InterstitialExitAdListener;
import app.ads.InterstitialExitListener;
import app.ads.NativeExitAdListener;

import d.f.b.b.c.n.m;
import d.f.b.b.f.a.cb;
import d.f.b.b.f.a.f5;
import d.f.b.b.f.a.fl2;
import d.f.b.b.f.a.gk2;
import d.f.b.b.f.a.il2;
import d.f.b.b.f.a.tl2;
import d.f.b.b.f.a.zk2;

public class Exit_Activity extends AppCompatActivity {
  /**
   * Replaced with a new Google interstitial on every showInterstitial call, so only the latest
   * request is kept here.
   */
  public com.google.android.gms.ads.InterstitialAd googleInterstitial;
  public Dialog loadingDialog;
  /**
   * Facebook interstitial, rebuilt on each yes tap that picks Facebook.
   */
  public InterstitialAd interstitialAd;
  public RelativeLayout topLayout;
  /**
   * Log tag used by the Facebook native banner callbacks.
   */
  public static final String TAG = Exit_Activity.class.getSimpleName();
  public NativeAd fbNativeAd;
  public NativeAdLayout fbNativeContainer;
  public LinearLayout adContainerLinear;
  public LinearLayout googleNativeContainer;
  /**
   * Kept so onAdLoaded can check that the callback belongs to the most recent banner request.
   */
  public NativeBannerAd fbNativeBannerAd;
  public ViewGroup fbBannerContainer;
  public LinearLayout googleBannerContainer;
  /**
   * Banner height passed to NativeBannerAdView.render.
   */
  public NativeBannerAdView.Type bannerType = NativeBannerAdView.Type.HEIGHT_120;
  /**
   * The five colors are set in loadFbNativeBanner before the request starts and read later in its
   * onAdLoaded callback to style the rendered banner.
   */
  public int backgroundColor;
  public int buttonColor;
  public int descriptionTextColor;
  public int titleTextColor;
  public int buttonTextColor;

  @Override
  public void onCreate(Bundle bundle) {
    super.onCreate(bundle);
    // AppCompat only accepts window features requested before setContentView, so this call has to
    // come first.
    supportRequestWindowFeature(Window.FEATURE_NO_TITLE);
    setContentView(R.layout.activity_exit_e);
    // Stretches the window to full screen width while its height follows the layout content.
    getWindow().setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT);

    // This listener runs only after onCreate returns, by then loadingDialog has been assigned
    // further down.
    findViewById(R.id.yes).setOnClickListener(new View.OnClickListener() {
      @Override
      public void onClick(View v) {
        // interstitialAdType "1" always uses Facebook and "2" always uses Google. Any other value
        // alternates between the two on each tap.
        if (AppConfig.interstitialAdType.equals("1")) {
          if (loadingDialog != null) {
            loadingDialog.show();
          }
          interstitialAd = new InterstitialAd(Exit_Activity.this, AppConfig.fbInterstitialId);
          // Facebook is used while nextInterstitialNetwork stays untouched, so a later switch to
          // alternating mode resumes from whatever value it already holds.
          interstitialAd.loadAd(interstitialAd.buildLoadAdConfig().withAdListener(new InterstitialExitAdListener(Exit_Activity.this, "exit")).build());
          Log.e("onError: ", "1111111");
        } else if (AppConfig.interstitialAdType.equals("2")) {
          if (loadingDialog != null) {
            loadingDialog.show();
          }
          showInterstitial("exit");
        } else {
          Log.e("onError: ", "2222222");
          if (AppConfig.nextInterstitialNetwork.equals("fb")) {
            if (loadingDialog != null) {
              loadingDialog.show();
            }
            // The flag is flipped before the load starts, so the next tap, in this or any other
            // screen reading AppConfig, goes to Google regardless of whether this ad loads.
            AppConfig.nextInterstitialNetwork = "google";
            interstitialAd = new InterstitialAd(Exit_Activity.this, AppConfig.fbInterstitialId);
            // This branch hands the activity to InterstitialExitListener, a different listener
            // class from the one used in the type "1" branch.
            interstitialAd.loadAd(interstitialAd.buildLoadAdConfig().withAdListener(new InterstitialExitListener(Exit_Activity.this, "exit")).build());
          } else {
            if (loadingDialog != null) {
              loadingDialog.show();
            }
            // Flipped back so the following tap uses Facebook again.
            AppConfig.nextInterstitialNetwork = "fb";
            showInterstitial("exit");
          }
        }
      }
    });
    findViewById(R.id.no).setOnClickListener(new View.OnClickListener() {
      @Override
      public void onClick(View v) {
        // Leaves without any ad and without opening ExitActivity.
        finish();
      }
    });
    // setCancelable(false) keeps back presses and outside touches from closing the dialog while an
    // ad loads. In this class it is dismissed only in the Google interstitial callbacks and in
    // onDestroy.
    loadingDialog = new Dialog(this);
    loadingDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
    loadingDialog.setCancelable(false);
    loadingDialog.setContentView(R.layout.ad_load_dialog);
    topLayout = findViewById(R.id.layout_top);
    fbNativeContainer = findViewById(R.id.native_fad_container);
    googleNativeContainer = findViewById(R.id.native_gad_container);
    fbBannerContainer = findViewById(R.id.adView_fads);
    googleBannerContainer = findViewById(R.id.adView_gads);
    // With no network no native ad is requested at all, and the four containers keep whatever the
    // layout gives them.
    if (AppConfig.isNetworkAvailable(this)) {
      // Type "1" pairs a Facebook native ad with a Google native banner; any other value pairs a
      // Google native ad with a Facebook native banner.
      if (AppConfig.nativeAdType.equals("1")) {
        fbNativeAd = new NativeAd(this, AppConfig.fbNativeId);
        fbNativeAd.loadAd(fbNativeAd.buildLoadAdConfig().withAdListener(new NativeExitAdListener(this)).build());
        // loadGoogleNativeAd requests AppConfig.googleNativeBannerId, not googleNativeId, so it
        // fills the banner slot.
        loadGoogleNativeAd();
      } else {
        // Builds the Google AdLoader step by step for googleNativeId, the same sequence as
        // loadGoogleNativeAd but with AdMobNativeListener for the loaded ad and ExitAdListener for
        // load events.
        String adUnitId = AppConfig.googleNativeId;
        Preconditions.checkNotNull(this, "context cannot be null");
        zk2 client = il2.j.b;
        cb adapterCreator = new cb();
        AdLoader adLoader = null;
        tl2 adLoaderBuilder = new fl2(client, this, adUnitId, adapterCreator).b(this, false);
        AdMobNativeListener nativeAdListener = new AdMobNativeListener(this);
        // Each builder step catches RemoteException and only logs it through m, so a failed
        // listener registration still lets the loader be built.
        try {
          adLoaderBuilder.t1(new f5(nativeAdListener));
        } catch (RemoteException e) {
          m.q3("Failed to add google native ad listener", e);
        }
        ExitAdListener adListener = new ExitAdListener(this);
        try {
          adLoaderBuilder.Y1(new gk2(adListener));
        } catch (RemoteException e) {
          m.q3("Failed to set AdListener.", e);
        }
        try {
          adLoader = new AdLoader(this, adLoaderBuilder.D3());
        } catch (RemoteException e) {
          m.k3("Failed to build AdLoader.", e);
        }
        // adLoader stays null when D3 throws, and then no request is sent.
        if (adLoader != null) {
          adLoader.loadAd(new AdRequest.Builder().build());
        }
        loadFbNativeBanner();
      }
    }

    // Star n shows stars 1 to n as selected and the rest as unselected. Stars 1 to 3 change only
    // the icons; 4 and 5 also call openPlayStore.
    final ImageView star1 = findViewById(R.id.star_1);
    final ImageView star2 = findViewById(R.id.star_2);
    final ImageView star3 = findViewById(R.id.star_3);
    final ImageView star4 = findViewById(R.id.star_4);
    final ImageView star5 = findViewById(R.id.star_5);

    star1.setOnClickListener(new View.OnClickListener() {
      @Override
      public void onClick(View v) {
        star1.setImageDrawable(getResources().getDrawable(R.drawable.ic_star_selected));
        star2.setImageDrawable(getResources().getDrawable(R.drawable.ic_star_unselected));
        star3.setImageDrawable(getResources().getDrawable(R.drawable.ic_star_unselected));
        star4.setImageDrawable(getResources().getDrawable(R.drawable.ic_star_unselected));
        star5.setImageDrawable(getResources().getDrawable(R.drawable.ic_star_unselected));
      }
    });
    star2.setOnClickListener(new View.OnClickListener() {
      @Override
      public void onClick(View v) {
        star1.setImageDrawable(getResources().getDrawable(R.drawable.ic_star_selected));
        star2.setImageDrawable(getResources().getDrawable(R.drawable.ic_star_selected));
        star3.setImageDrawable(getResources().getDrawable(R.drawable.ic_star_unselected));
        star4.setImageDrawable(getResources().getDrawable(R.drawable.ic_star_unselected));
        star5.setImageDrawable(getResources().getDrawable(R.drawable.ic_star_unselected));
      }
    });
    star3.setOnClickListener(new View.OnClickListener() {
      @Override
      public void onClick(View v) {
        star1.setImageDrawable(getResources().getDrawable(R.drawable.ic_star_selected));
        star2.setImageDrawable(getResources().getDrawable(R.drawable.ic_star_selected));
        star3.setImageDrawable(getResources().getDrawable(R.drawable.ic_star_selected));
        star4.setImageDrawable(getResources().getDrawable(R.drawable.ic_star_unselected));
        star5.setImageDrawable(getResources().getDrawable(R.drawable.ic_star_unselected));
      }
    });
    star4.setOnClickListener(new View.OnClickListener() {
      @Override
      public void onClick(View v) {
        star1.setImageDrawable(getResources().getDrawable(R.drawable.ic_star_selected));
        star2.setImageDrawable(getResources().getDrawable(R.drawable.ic_star_selected));
        star3.setImageDrawable(getResources().getDrawable(R.drawable.ic_star_selected));
        star4.setImageDrawable(getResources().getDrawable(R.drawable.ic_star_selected));
        star5.setImageDrawable(getResources().getDrawable(R.drawable.ic_star_unselected));
        openPlayStore(Exit_Activity.this);
      }
    });
    star5.setOnClickListener(new View.OnClickListener() {
      @Override
      public void onClick(View v) {
        star1.setImageDrawable(getResources().getDrawable(R.drawable.ic_star_selected));
        star2.setImageDrawable(getResources().getDrawable(R.drawable.ic_star_selected));
        star3.setImageDrawable(getResources().getDrawable(R.drawable.ic_star_selected));
        star4.setImageDrawable(getResources().getDrawable(R.drawable.ic_star_selected));
        star5.setImageDrawable(getResources().getDrawable(R.drawable.ic_star_selected));
        openPlayStore(Exit_Activity.this);
      }
    });
  }

  /**
   * Opens this app's store listing, keyed by getPackageName(). When offline it shows a short toast
   * instead.
   */
  public static void openPlayStore(Exit_Activity activity) {
    if (AppConfig.isNetworkAvailable(activity)) {
      // The market: scheme is handled by an installed store app; the catch below falls back to the
      // web listing when no app accepts it.
      Uri uri = Uri.parse("market://details?id=" + activity.getPackageName());
      Intent goToMarket = new Intent(Intent.ACTION_VIEW, uri);
      // NO_HISTORY keeps the store screen out of the back stack once the user leaves it, and
      // NEW_DOCUMENT with MULTIPLE_TASK open it as a separate task in recents.
      goToMarket.addFlags(
          Intent.FLAG_ACTIVITY_NO_HISTORY | Intent.FLAG_ACTIVITY_NEW_DOCUMENT | Intent.FLAG_ACTIVITY_MULTIPLE_TASK);
      try {
        activity.startActivity(goToMarket);
      } catch (ActivityNotFoundException e) {
        activity.startActivity(new Intent(Intent.ACTION_VIEW,
            Uri.parse("http://play.google.com/store/apps/details?id=" + activity.getPackageName())));
      }
    } else {
      Toast.makeText(activity.getApplicationContext(), "No Internet Conection Available", Toast.LENGTH_SHORT).show();
    }
  }

  /**
   * Requests a Google native ad for the banner slot and, when it arrives, inflates
   * google_native_banner, fills it and swaps it into googleBannerContainer. A load failure
   * switches to the Facebook native banner.
   */
  public final void loadGoogleNativeAd() {
    String adUnitId = AppConfig.googleNativeBannerId;
    Preconditions.checkNotNull(this, "context cannot be null");
    zk2 client = il2.j.b;
    cb adapterCreator = new cb();
    AdLoader adLoader = null;
    tl2 adLoaderBuilder = new fl2(client, this, adUnitId, adapterCreator).b(this, false);
    UnifiedNativeAd.OnUnifiedNativeAdLoadedListener nativeAdListener = new UnifiedNativeAd.OnUnifiedNativeAdLoadedListener() {
      @Override
      public void onUnifiedNativeAdLoaded(UnifiedNativeAd nativeAd) {
        // Inflated with no parent and added to the container afterwards.
        UnifiedNativeAdView adView = (UnifiedNativeAdView) getLayoutInflater().inflate(R.layout.google_native_banner, null);
        populateGoogleBannerAd(Exit_Activity.this, nativeAd, adView);
        // Clearing first means a later successful load replaces the earlier banner instead of
        // stacking a second one.
        googleBannerContainer.removeAllViews();
        googleBannerContainer.addView(adView);
      }
    };
    try {
      adLoaderBuilder.t1(new f5(nativeAdListener));
    } catch (RemoteException e) {
      m.q3("Failed to add google native ad listener", e);
    }
    AdListener adListener = new AdListener() {
      @Override
      public void onAdFailedToLoad(LoadAdError error) {
        // Together with onError in loadFbNativeBanner, repeated failures alternate between the two
        // networks, each attempt sending a fresh request.
        retryNativeBannerLoad(Exit_Activity.this);
      }
    };
    try {
      adLoaderBuilder.Y1(new gk2(adListener));
    } catch (RemoteException e) {
      m.q3("Failed to set AdListener.", e);
    }
    try {
      adLoader = new AdLoader(this, adLoaderBuilder.D3());
    } catch (RemoteException e) {
      m.k3("Failed to build AdLoader.", e);
    }
    if (adLoader != null) {
      adLoader.loadAd(new AdRequest.Builder().build());
    }
  }

  /**
   * Binds the four asset views of google_native_banner by id, fills them from the ad, then
   * registers the view with setNativeAd.
   */
  public static void populateGoogleBannerAd(Exit_Activity activity, UnifiedNativeAd nativeAd, UnifiedNativeAdView adView) {
    adView.setHeadlineView(adView.findViewById(R.id.tvHeader));
    adView.setBodyView(adView.findViewById(R.id.tvDescription));
    adView.setCallToActionView(adView.findViewById(R.id.btnAction));
    adView.setIconView(adView.findViewById(R.id.ivLogo));
    // Any exception in the four setters, for example a null icon making getIcon().getDrawable()
    // throw, is printed; the setters after it are skipped, but setNativeAd below still runs.
    try {
      ((TextView) adView.getHeadlineView()).setText(nativeAd.getHeadline());
      ((TextView) adView.getBodyView()).setText(nativeAd.getBody());
      ((Button) adView.getCallToActionView()).setText(nativeAd.getCallToAction());
      ((ImageView) adView.getIconView()).setImageDrawable(nativeAd.getIcon().getDrawable());
    } catch (Exception e) {
      e.printStackTrace();
    }
    adView.setNativeAd(nativeAd);
  }

  /**
   * Sets the banner colors, then requests a Facebook native banner for fbBannerContainer. An error
   * falls back to the Google native banner through loadGoogleNativeAd.
   */
  public final void loadFbNativeBanner() {
    backgroundColor = Color.WHITE;
    titleTextColor = Color.rgb(78, 86, 101);
    buttonTextColor = Color.WHITE;
    descriptionTextColor = Color.rgb(144, 148, 156);
    buttonColor = Color.rgb(64, 128, 255);
    // The ad object is built with the application context, while rendering below uses the
    // activity.
    fbNativeBannerAd = new NativeBannerAd(getApplicationContext(), AppConfig.fbNativeBannerId);
    fbNativeBannerAd.loadAd(fbNativeBannerAd.buildLoadAdConfig().withAdListener(new NativeAdListener() {
      @Override
      public void onMediaDownloaded(Ad ad) {
        Log.d(TAG, "onMediaDownloaded");
      }

      @Override
      public void onError(Ad ad, AdError adError) {
        Log.d(TAG, "onError");
        loadGoogleNativeAd();
      }

      @Override
      public void onAdLoaded(Ad ad) {
        // Ignore callbacks for an ad other than the current, fully loaded one
        if (fbNativeBannerAd == null || fbNativeBannerAd != ad || !fbNativeBannerAd.isAdLoaded()) {
          return;
        }

        // Cleared before adding so a reload replaces the earlier banner.
        fbBannerContainer.removeAllViews();

        NativeAdViewAttributes attributes =
            new NativeAdViewAttributes()
                .setBackgroundColor(backgroundColor)
                .setTitleTextColor(titleTextColor)
                .setDescriptionTextColor(descriptionTextColor)
                .setButtonBorderColor(buttonColor)
                .setButtonTextColor(buttonTextColor)
                .setButtonColor(buttonColor);
        View adView = NativeBannerAdView.render(Exit_Activity.this, fbNativeBannerAd, bannerType, attributes);
        // Index 0 puts the banner ahead of any child the container still has.
        fbBannerContainer.addView(adView, 0);
        // The rendered view carries its own background color, so the container itself is made
        // transparent.
        fbBannerContainer.setBackgroundColor(Color.TRANSPARENT);
      }

      @Override
      public void onAdClicked(Ad ad) {
        Log.d(TAG, "onAdClicked");
      }

      @Override
      public void onLoggingImpression(Ad ad) {
        Log.d(TAG, "onLoggingImpression");
      }
    }).build());
  }

  /**
   * Static entry point used by the Google banner failure callback to switch to the Facebook
   * banner.
   */
  public static void retryNativeBannerLoad(Exit_Activity activity) {
    activity.loadFbNativeBanner();
  }

  /**
   * Binds seven asset views by id and fills them. Headline, body, call to action and media content
   * are set without null checks, while icon, price and store are checked first.
   */
  public static void populateGoogleNativeAd(Exit_Activity activity, UnifiedNativeAd nativeAd, UnifiedNativeAdView adView) {
    adView.setMediaView(adView.findViewById(R.id.ad_media));
    adView.setHeadlineView(adView.findViewById(R.id.ad_headline));
    adView.setBodyView(adView.findViewById(R.id.ad_body));
    adView.setCallToActionView(adView.findViewById(R.id.ad_call_to_action));
    adView.setIconView(adView.findViewById(R.id.ad_app_icon));
    adView.setPriceView(adView.findViewById(R.id.ad_price));
    adView.setStoreView(adView.findViewById(R.id.ad_store));
    ((TextView) adView.getHeadlineView()).setText(nativeAd.getHeadline());
    ((TextView) adView.getBodyView()).setText(nativeAd.getBody());
    ((Button) adView.getCallToActionView()).setText(nativeAd.getCallToAction());
    adView.getMediaView().setMediaContent(nativeAd.getMediaContent());
    // A missing icon is set to GONE so it takes no space. Missing price and store views below are
    // set to INVISIBLE and keep their space, so the layout does not shift.
    if (nativeAd.getIcon() == null) {
      adView.getIconView().setVisibility(View.GONE);
    } else {
      ((ImageView) adView.getIconView()).setImageDrawable(nativeAd.getIcon().getDrawable());
      adView.getIconView().setVisibility(View.VISIBLE);
    }
    if (nativeAd.getPrice() == null) {
      adView.getPriceView().setVisibility(View.INVISIBLE);
    } else {
      adView.getPriceView().setVisibility(View.VISIBLE);
      ((TextView) adView.getPriceView()).setText(nativeAd.getPrice());
    }
    if (nativeAd.getStore() == null) {
      adView.getStoreView().setVisibility(View.INVISIBLE);
    } else {
      adView.getStoreView().setVisibility(View.VISIBLE);
      ((TextView) adView.getStoreView()).setText(nativeAd.getStore());
    }
    adView.setNativeAd(nativeAd);
  }

  /**
   * Finishing after starting ExitActivity means back from ExitActivity does not return to this
   * screen.
   */
  public void goToExit() {
    startActivity(new Intent(Exit_Activity.this, ExitActivity.class));
    finish();
  }

  @Override
  public void onBackPressed() {
    // Back closes the screen directly, skipping the interstitial and ExitActivity, just like the
    // no button.
    finish();
  }

  @Override
  public void onDestroy() {
    super.onDestroy();
    // Dismissing a Dialog still showing when its Activity is destroyed avoids a leaked-window
    // error.
    if (loadingDialog != null && loadingDialog.isShowing()) {
      loadingDialog.dismiss();
    }
  }

  /**
   * The Google interstitial path. Both onAdFailedToLoad and onAdClosed dismiss the loading dialog
   * and call goToExit, so the user reaches ExitActivity whether or not an ad is shown.
   */
  public void showInterstitial(final String fromClass) {
    // A new interstitial object is built on each call, so every yes tap on the Google path makes a
    // fresh load request.
    googleInterstitial = new com.google.android.gms.ads.InterstitialAd(this);
    googleInterstitial.setAdUnitId(AppConfig.googleInterstitialId);
    googleInterstitial.loadAd(new AdRequest.Builder().build());
    googleInterstitial.setAdListener(new AdListener() {
      @Override
      public void onAdFailedToLoad(LoadAdError error) {
        Log.e("onError: ", "fffffggg");
        if (loadingDialog != null) {
          loadingDialog.dismiss();
        }
        // Failure leads straight to the exit screen without showing an ad.
        goToExit();
      }

      @Override
      public void onAdLoaded() {
        // onAdLoaded is the only callback that shows the loaded interstitial.
        googleInterstitial.show();
      }

      @Override
      public void onAdClosed() {
        if (loadingDialog != null) {
          loadingDialog.dismiss();
        }
        // After the user closes a shown ad, the flow continues to the exit screen exactly as on a
        // load failure.
        goToExit();
      }

      @Override
      public void onAdOpened() {
      }

    });
  }
}
