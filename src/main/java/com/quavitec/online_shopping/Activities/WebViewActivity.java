/*
 * Shows a web page inside the app, with a horizontal strip of the stored sites and a native banner
 * ad. onCreate picks colours from the NIGHTMODE flag and sends every link the page follows back
 * through openUrl. When online, it also records the start URL in the static openedTabs list, loads
 * it, fills the strip and starts the ad load. openUrl is the only place here that loads the
 * WebView, so each URL loaded through it also adds a dated entry to the history kept by
 * FavouritesStore. renderFacebookBannerAd draws the loaded ad into the adView_fads container.
 */
package com.quavitec.online_shopping.Activities;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.facebook.ads.NativeAdViewAttributes;
import com.facebook.ads.NativeBannerAd;
import com.facebook.ads.NativeBannerAdView;
import com.quavitec.online_shopping.R;
import com.quavitec.online_shopping.Utilities.ConnectionHelper;


import app.ads.adapter.WebsiteAdapter;
import app.ads.config.AppConfig;
import app.ads.config.AppPrefs;
import app.ads.config.FavouritesStore;
import app.ads.config.RecyclerClickListener;
import app.ads.config.SocialMediaDbHelper;
import app.ads.listener.WebViewAdListener;
import app.ads.listener.WebViewNoInternetDialog;
import app.data.FavouriteApp;
import app.model.AppEntry;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;

/**
 * The browser: the page of the "loadurl" extra, the count of opened tabs, the sites in the saved
 * dropdown order and a Facebook native banner. Every page it opens goes into the history.
 */
public class WebViewActivity extends AppCompatActivity {
    public static final String TAG = WebViewActivity.class.getSimpleName();
    /**
     * Static, so it outlives this activity: each WebViewActivity created while online adds its
     * start URL, and the count shown is the total for the whole process.
     */
    public static ArrayList<String> openedTabs = new ArrayList<>();
    /**
     * Static reference to the counter view, rebound by every onCreate to the newest screen's view.
     */
    public static TextView openedTabsTextView;
    /**
     * Replaced by showSites on each reload rather than changed in place.
     */
    public ArrayList<AppEntry> historyItems = new ArrayList<>();
    public RecyclerView recyclerView;
    public WebsiteAdapter listAdapter;
    public boolean nightMode;
    public ConnectionHelper connectionHelper;
    public SocialMediaDbHelper dbHelper;
    public AppPrefs preferences;
    public WebView webView;
    public NativeBannerAd facebookBannerAd;

    @SuppressLint("SetJavaScriptEnabled")
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_web_view);
        preferences = new AppPrefs(this);
        nightMode = AppPrefs.getFlag("NIGHTMODE");
        connectionHelper = new ConnectionHelper(this);
        dbHelper = new SocialMediaDbHelper(this);

        openedTabsTextView = findViewById(R.id.tabcount);
        openedTabsTextView.setTypeface(SplashActivity.regularTypeface);
        openedTabsTextView.setTextColor(getResources().getColor(nightMode ? R.color.darktoolbartoolbartext : R.color.lighttoolbartoolbartext));
        findViewById(R.id.toolbar).setBackgroundColor(getResources().getColor(nightMode ? R.color.darktoolbar : R.color.lighttoolbar));
        findViewById(R.id.linearlayout).setBackgroundColor(getResources().getColor(nightMode ? R.color.darkbg : R.color.lightbg));

        webView = findViewById(R.id.webview);
        webView.getSettings().setJavaScriptEnabled(true);
        // Returning true stops the WebView from loading the link itself; openUrl loads it instead,
        // so followed links also reach the history.
        webView.setWebViewClient(new WebViewClient() {
            @SuppressWarnings("deprecation")
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                openUrl(url);
                return true;
            }
        });

        recyclerView = findViewById(R.id.recyclerview);
        recyclerView.setLayoutManager(new LinearLayoutManager(this, RecyclerView.HORIZONTAL, false));
        // Taps on the strip go to HistoryItemListener, which is handed this activity.
        recyclerView.addOnItemTouchListener(new RecyclerClickListener(this, recyclerView, new HistoryItemListener(this)));
        // The Runnable given here only calls showSites, so whenever bindOrderChoice runs it, the
        // strip is queried again in the saved order.
        MainActivity.bindOrderChoice((Spinner) findViewById(R.id.orderspinner), "ORDERBYINDROPDOWN", new Runnable() {
            @Override
            public void run() {
                showSites();
            }
        });

        // Offline, nothing is loaded, counted or listed and no ad is requested;
        // WebViewNoInternetDialog takes over.
        if (connectionHelper.isOnline()) {
            String url = getIntent().getStringExtra("loadurl");
            openedTabs.add(url);
            // Concatenating with an empty string passes text; setText with a bare int would be
            // read as a string resource id.
            openedTabsTextView.setText("" + openedTabs.size());
            openUrl(url);
            showSites();
            facebookBannerAd = new NativeBannerAd(this, AppConfig.fbNativeBannerId);
            facebookBannerAd.loadAd(facebookBannerAd.buildLoadAdConfig().withAdListener(new WebViewAdListener(this)).build());
        } else {
            new WebViewNoInternetDialog(this).run();
        }
    }

    /**
     * Lists the visible sites in the saved dropdown order.
     */
    public void showSites() {
        // The ORDERBYINDROPDOWN priority picks the sort, and the cast needs getApps to return an
        // ArrayList at runtime or it throws ClassCastException.
        historyItems = (ArrayList<AppEntry>) dbHelper.getApps(AppPrefs.getPriority("ORDERBYINDROPDOWN"));
        // A new adapter is built on each call instead of updating the old one, so the strip always
        // shows the latest query.
        listAdapter = new WebsiteAdapter(this, historyItems);
        recyclerView.setAdapter(listAdapter);
    }

    /**
     * Loads url and adds it to the history under today's date.
     */
    public void openUrl(String url) {
        // The history write below runs right after the load starts, whether or not the page later
        // loads.
        webView.loadUrl(url);
        FavouritesStore store = new FavouritesStore();
        // Read, append, write back: the whole history is stored again for each page, starting from
        // an empty list when nothing is saved yet.
        ArrayList<FavouriteApp> history = store.getFavourites(this);
        if (history == null) {
            history = new ArrayList<>();
        }
        // Dates are stored as dd/MM/yyyy text with no time, so every page opened on one day shares
        // one date string, and the dated history groups entries by that string.
        history.add(new FavouriteApp(url, new SimpleDateFormat("dd/MM/yyyy").format(new Date())));
        store.saveFavourites(this, history);
    }

    public void renderFacebookBannerAd() {
        ViewGroup container = findViewById(R.id.adView_fads);
        // Cleared first, so a second render replaces the old ad view instead of stacking beneath
        // it.
        container.removeAllViews();
        NativeAdViewAttributes attributes = new NativeAdViewAttributes()
                .setBackgroundColor(getResources().getColor(nightMode ? R.color.darkcardbg : R.color.lightcardbg))
                .setTitleTextColor(getResources().getColor(nightMode ? R.color.darktext : R.color.lighttext));
        // HEIGHT_120 picks the SDK's 120-high native banner template, coloured by the night-mode
        // attributes above.
        container.addView(NativeBannerAdView.render(this, facebookBannerAd, NativeBannerAdView.Type.HEIGHT_120, attributes));
    }
}
