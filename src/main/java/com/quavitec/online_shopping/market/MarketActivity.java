/*
 * Shows a market screen with a one-page pager on top and a list of app items below, plus one
 * native banner ad from either Facebook or Google. onCreate first picks the ad source from
 * AppConfig, then queues a Volley GET to AppConfig.apiUrl whose listeners get this activity as
 * their AppView. The list is filled from AppConfig.adItems in onAppsLoaded, and a failure message
 * is shown in onAppsFailed. The two ad loaders fall back on each other when a load fails, and both
 * write into the activity's shared container, ad and colour fields.
 */
package com.quavitec.online_shopping.market;

import android.content.Context;
import android.graphics.Color;
import android.os.Bundle;
import android.os.RemoteException;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import androidx.appcompat.app.AppCompatActivity;

import com.facebook.ads.Ad;
import com.facebook.ads.AdError;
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

import com.android.volley.Request;
import com.android.volley.toolbox.StringRequest;
import com.android.volley.toolbox.Volley;
import d.f.b.b.c.n.m;
import d.f.b.b.f.a.cb;
import d.f.b.b.f.a.f5;
import d.f.b.b.f.a.fl2;
import d.f.b.b.f.a.gk2;
import d.f.b.b.f.a.il2;
import d.f.b.b.f.a.tl2;
import d.f.b.b.f.a.zk2;
import app.ads.DownloadAdapter;
import app.ads.NativeBannerListener;
import app.ads.TopViewFragment;
import app.ads.config.AppConfig;
import app.model.AdItem;
import shop.app.core.network.AppPresenter;
import shop.app.core.network.AppView;
import shop.app.core.network.ErrorListener;
import shop.app.core.network.RequestType;
import shop.app.core.network.ResponseListener;
import shop.app.core.network.VolleySingleton;

import java.util.ArrayList;

public class MarketActivity extends AppCompatActivity implements AppView {
    /**
     * Filled from AppConfig.adItems in onAppsLoaded and handed to DownloadAdapter as the list's
     * data.
     */
    public ArrayList<AdItem> items = new ArrayList<>();
    public RecyclerView recyclerView;
    public static final String TAG = MarketActivity.class.getSimpleName();
    public AppPresenter presenter;
    public AutoScrollViewPager viewPager;

    public ViewGroup facebookAdContainer;
    public LinearLayout googleAdContainer;
    public NativeBannerAd nativeBannerAd;
    /**
     * Banner colours as ARGB ints. They are set before each Facebook load and read later by
     * renderFacebookAd, so they must be assigned before render runs.
     */
    public int backgroundColor, titleTextColor, buttonTextColor, descriptionTextColor, buttonColor;

    /**
     * Height variant passed to NativeBannerAdView.render in renderFacebookAd.
     */
    public NativeBannerAdView.Type bannerType = NativeBannerAdView.Type.HEIGHT_120;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_market);
        presenter = new AppPresenter(this);
        viewPager = findViewById(R.id.viewpager);
        recyclerView = findViewById(R.id.recycler_view);
        facebookAdContainer = findViewById(R.id.adView_fads);
        googleAdContainer = findViewById(R.id.adView_gads);

        // adMode "1" forces Facebook and "2" forces Google. Any other mode alternates by flipping
        // AppConfig.adNetwork: starting from "fb", this launch loads Facebook and sets "Google",
        // so the next onCreate takes the else branch and loads Google.
        if(AppConfig.isAdEnabled(this)) {
            if (AppConfig.adMode.equals("1")) {
                loadFacebookAd();
            }
            else if(AppConfig.adMode.equals("2")) {
                loadGoogleAd();
            }
            else if (AppConfig.adNetwork.equals("fb")) {
                // The flip happens before loading so the next onCreate takes the other branch. The
                // colours are set here because renderFacebookAd reads them, and this path uses
                // NativeBannerListener instead of the listener built in loadFacebookAd.
                AppConfig.adNetwork = "Google";
                backgroundColor = Color.WHITE;
                titleTextColor = 0xFF4E5665;
                buttonTextColor = Color.WHITE;
                descriptionTextColor = 0xFF90949C;
                buttonColor = 0xFF4080FF;
                nativeBannerAd = new NativeBannerAd(getApplicationContext(), AppConfig.facebookBannerId);
                nativeBannerAd.loadAd(nativeBannerAd.buildLoadAdConfig().withAdListener(new NativeBannerListener(this)).build());
            }
            else {
                AppConfig.adNetwork = "fb";
                loadGoogleAd();
            }
        }
        findViewById(R.id.img_back).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });
        // Reset before the request. onAppsLoaded later copies this list, so it has to be filled
        // again by the time that callback runs.
        AppConfig.adItems = new ArrayList<>();
        AppPresenter appPresenter = presenter;
        String url = AppConfig.apiUrl;
        RequestType requestType = RequestType.GET_APP;
        // Without a context no request is queued and this path fires no AppView callback, so the
        // pager and list stay unset.
        if (appPresenter.context != null) {
            // The activity goes in as the target of both listeners, and requestType tags the
            // response as GET_APP.
            StringRequest request = new StringRequest(Request.Method.GET, url, new ResponseListener(appPresenter, this, requestType),
                    new ErrorListener(appPresenter, this));
            Context context = appPresenter.context;
            // Lazily create the shared request queue holder
            VolleySingleton singleton;
            // Locking on the class keeps two threads from each creating an instance. The queue
            // check below runs outside the lock.
            synchronized (VolleySingleton.class) {
                if (VolleySingleton.instance == null) {
                    VolleySingleton.instance = new VolleySingleton(context);
                }
                singleton = VolleySingleton.instance;
            }
            if (singleton.requestQueue == null) {
                // The queue is built from the application context read off the static
                // VolleySingleton.context, so it is tied to the application rather than to this
                // activity.
                singleton.requestQueue = Volley.newRequestQueue(VolleySingleton.context.getApplicationContext());
            }
            singleton.requestQueue.add(request);
        } else {
            // Logged under the presenter's tag, not this activity's.
            Log.d(AppPresenter.class.getSimpleName(), "Something went wrong!");
        }
    }

    /**
     * Builds a Google native ad loader step by step. On success it inflates google_native_banner
     * into googleAdContainer, and on failure it hands off to the Facebook loader.
     */
    public final void loadGoogleAd() {
        String adUnitId = AppConfig.googleAdUnitId;
        Preconditions.checkNotNull(this, "context cannot be null");
        zk2 clientFactory = il2.j.b;
        cb adapterCreator = new cb();
        // Each builder call below declares RemoteException, so each is wrapped on its own and a
        // failure is handed to m with a message instead of ending the method.
        tl2 loaderBuilder = new fl2(clientFactory, this, adUnitId, adapterCreator).b(this, false);
        UnifiedNativeAd.OnUnifiedNativeAdLoadedListener nativeAdListener = new UnifiedNativeAd.OnUnifiedNativeAdLoadedListener() {
            @Override
            public void onUnifiedNativeAdLoaded(UnifiedNativeAd ad) {
                UnifiedNativeAdView adView = (UnifiedNativeAdView) getLayoutInflater()
                        .inflate(R.layout.google_native_banner, null);
                bindGoogleAdView(MarketActivity.this, ad, adView);
                // Clearing first leaves only the newest ad in the container.
                googleAdContainer.removeAllViews();
                googleAdContainer.addView(adView);
            }
        };
        try {
            loaderBuilder.t1(new f5(nativeAdListener));
        } catch (RemoteException e) {
            m.q3("Failed to add google native ad listener", e);
        }

        AdListener adListener = new AdListener() {
            @Override
            public void onAdFailedToLoad(LoadAdError adError) {
                // A Google failure starts a Facebook load, and that load's onError starts a Google
                // load again, so as long as both fail the two networks keep alternating.
                reloadFacebookAd(MarketActivity.this);
            }
        };
        
        try {
            loaderBuilder.Y1(new gk2(adListener));
        } catch (RemoteException e) {
            m.q3("Failed to set AdListener.", e);
        }

        // adLoader stays null if building fails; then no request is sent and neither listener
        // fires.
        AdLoader adLoader = null;
        try {
            adLoader = new AdLoader(this, loaderBuilder.D3());
        } catch (RemoteException e) {
            m.k3("Failed to build AdLoader.", e);
        }
        if (adLoader != null) {
            adLoader.loadAd(new AdRequest.Builder().build());
        }


    }

    /**
     * Registers the four views of google_native_banner with the ad view, then copies the headline,
     * body, call to action and icon into them.
     */
    public static void bindGoogleAdView(MarketActivity context, UnifiedNativeAd nativeAd, UnifiedNativeAdView adView) {
        adView.setHeadlineView(adView.findViewById(R.id.tvHeader));
        adView.setBodyView(adView.findViewById(R.id.tvDescription));
        adView.setCallToActionView(adView.findViewById(R.id.btnAction));
        adView.setIconView(adView.findViewById(R.id.ivLogo));

        // All four assignments share one try, so if one throws, for example on a null icon, the
        // later fields stay unset, but setNativeAd still runs.
        try {
            ((TextView) adView.getHeadlineView()).setText(nativeAd.getHeadline());
            ((TextView) adView.getBodyView()).setText(nativeAd.getBody());
            ((Button) adView.getCallToActionView()).setText(nativeAd.getCallToAction());
            ((ImageView) adView.getIconView()).setImageDrawable(nativeAd.getIcon().getDrawable());
        } catch (Exception e) {
            e.printStackTrace();
        }
        // Binds the ad to the view so that interactions with the registered child views are
        // attributed to this ad.
        adView.setNativeAd(nativeAd);
    }

    /**
     * Each call replaces nativeBannerAd with a new instance, resetting the colours before the
     * load.
     */
    public final void loadFacebookAd() {
        backgroundColor = Color.WHITE;
        titleTextColor = 0xFF4E5665;
        buttonTextColor = Color.WHITE;
        descriptionTextColor = 0xFF90949C;
        buttonColor = 0xFF4080FF;
        nativeBannerAd = new NativeBannerAd(getApplicationContext(), AppConfig.facebookBannerId);
        NativeAdListener nativeAdListener = new NativeAdListener() {
            @Override
            public void onMediaDownloaded(Ad ad) {
                Log.d(TAG, "onMediaDownloaded");
            }

            @Override
            public void onError(Ad ad, AdError error) {
                Log.d(TAG, "onError");
                // A Facebook failure falls back to the Google loader.
                loadGoogleAd();
            }

            @Override
            public void onAdLoaded(Ad ad) {
                // Ignores callbacks from an older ad object that a later call to loadFacebookAd
                // has replaced.
                if (nativeBannerAd == null || nativeBannerAd != ad) {
                    return;
                }
                renderFacebookAd(MarketActivity.this);
            }

            @Override
            public void onAdClicked(Ad ad) {
                Log.d(TAG, "onAdClicked");
            }

            @Override
            public void onLoggingImpression(Ad ad) {
                Log.d(TAG, "onLoggingImpression");
            }
        };
        nativeBannerAd.loadAd(nativeBannerAd.buildLoadAdConfig().withAdListener(nativeAdListener).build());
    }

    public static void renderFacebookAd(MarketActivity context) {
        // Does nothing until the current ad has finished loading.
        if (context.nativeBannerAd == null || !context.nativeBannerAd.isAdLoaded()) {
            return;
        }
        context.facebookAdContainer.removeAllViews();
        // Create native UI using the ad metadata.
        final NativeAdViewAttributes attributes = new NativeAdViewAttributes()
                .setBackgroundColor(context.backgroundColor)
                .setTitleTextColor(context.titleTextColor)
                .setDescriptionTextColor(context.descriptionTextColor)
                .setButtonBorderColor(context.buttonColor)
                .setButtonTextColor(context.buttonTextColor)
                .setButtonColor(context.buttonColor);
        // render builds the banner view for bannerType, using the colour fields set before the
        // load.
        View adView = NativeBannerAdView.render(context, context.nativeBannerAd, context.bannerType, attributes);
        // After removeAllViews the ad is the container's only child. The container's own
        // background is then made transparent.
        context.facebookAdContainer.addView(adView, 0);
        context.facebookAdContainer.setBackgroundColor(Color.TRANSPARENT);
    }

    /**
     * Static entry used from the Google failure listener; it just calls loadFacebookAd on the
     * given activity.
     */
    public static void reloadFacebookAd(MarketActivity activity){
        activity.loadFacebookAd();
    }

    /**
     * The first app shows on top in the pager, all of them in the list below.
     */
    @Override
    public void onAppsLoaded(RequestType requestType) {
        // Appends without clearing, so the adapter sees everything already in items plus this
        // response.
        items.addAll(AppConfig.adItems);
        // The pager always has exactly one page, a new TopViewFragment, whatever the item count.
        viewPager.setAdapter(new FragmentPagerAdapter(getSupportFragmentManager(), FragmentPagerAdapter.BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT) {
            @Override
            public Fragment getItem(int position) {
                return new TopViewFragment();
            }

            @Override
            public int getCount() {
                return 1;
            }
        });
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        recyclerView.setAdapter(new DownloadAdapter(this, items));
    }

    @Override
    public void onAppsFailed(String message) {
        // Shows the failure text as a long toast; the pager and list keep whatever they had.
        Toast.makeText(this, message, Toast.LENGTH_LONG).show();
    }
}
