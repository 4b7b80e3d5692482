/*
 * Robolectric tests of the start path and of Mainpage. SplashActivity loads the config into
 * AppConfig and then starts Mainpage. When the config cannot be loaded or the device is offline,
 * it still goes on, with default ad values. Mainpage follows AppConfig's static fields, which
 * tests set before starting it: nativeAdType chooses native or native-banner containers,
 * interstitialAdType chooses the network shown before MainActivity, and the list URL feeds its app
 * grid. setUp keeps the URL that AppHost.backend returns, so tests can point a config URL at
 * missing.json to reach error paths.
 */
package com.quavitec.online_shopping;

import static com.quavitec.online_shopping.AppHost.backend;
import static com.quavitec.online_shopping.AppHost.started;
import static com.quavitec.online_shopping.AppHost.texts;
import static com.quavitec.online_shopping.AppHost.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.http.SslCertificate;
import android.net.http.SslError;
import android.os.Looper;
import android.webkit.SslErrorHandler;

import androidx.appcompat.app.AlertDialog;

import com.quavitec.online_shopping.Activities.MainActivity;
import com.quavitec.online_shopping.Activities.Mainpage;
import com.quavitec.online_shopping.Activities.PrivacyWebViewActivity;
import com.quavitec.online_shopping.Activities.SplashActivity;
import com.quavitec.online_shopping.market.Exit_Activity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;

import app.ads.config.AppConfig;

/**
 * The start through SplashActivity, and Mainpage's ads, Start, Rate, Privacy, Back, permission
 * and "more apps" grid.
 */
@RunWith(RobolectricTestRunner.class)
public class MainpageTest {
    /**
     * Base URL from AppHost.backend; appending missing.json builds the failing URLs that the
     * error-path tests use.
     */
    public String url;

    @Before
    public void setUp() throws Exception {
        url = backend();
    }

    public static String next(Activity activity) throws InterruptedException {
        return started(activity).getComponent().getClassName();
    }

    @Test
    public void startFetchesTheConfigAndOpensMainpage() throws Exception {
        // AppHost.launch must give the SplashActivity, which then starts Mainpage with the four
        // sites loaded into AppConfig.current.
        Activity splash = AppHost.launch();
        assertTrue(splash instanceof SplashActivity);
        assertEquals(Mainpage.class.getName(), next(splash));
        assertEquals(4, AppConfig.current.sites.size());
        assertEquals("Amazon", AppConfig.current.sites.get(0).appName);
        assertEquals("https://www.amazon.com/", AppConfig.current.sites.get(0).url);
        assertNotNull(SplashActivity.regularTypeface);
        assertNotNull(SplashActivity.boldTypeface);
    }

    @Test
    public void startOnServerErrorOrOfflineOpensMainpageOnDefaults() throws Exception {
        // With the config URL on a missing file, the splash still opens Mainpage,
        // AppConfig.current stays null, and interstitialAdType keeps "1".
        AppConfig.configUrl = url + "missing.json";
        assertEquals(Mainpage.class.getName(), next(AppHost.launch()));
        assertNull(AppConfig.current);
        assertEquals("1", AppConfig.interstitialAdType);

        // Offline, the splash toasts and delays. Nothing has started at 1900 ms, and Mainpage has
        // started by 2000 ms, so the delay lies in (1900, 2000] ms.
        AppHost.online(false);
        Activity splash = AppHost.launch();
        assertEquals("No Internet Conection Available", ShadowToast.getTextOfLatestToast());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1900));
        assertNull(shadowOf(splash).getNextStartedActivity());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        assertEquals(Mainpage.class.getName(), shadowOf(splash).getNextStartedActivity().getComponent().getClassName());
        // The offline ad values are set under the names that the screens read.
        assertEquals("CAROUSEL_APP_INSTALL#YOUR_ID", AppConfig.fbInterstitialId);
        assertEquals("ca-app-pub-3940256099942544/10312", AppConfig.googleInterstitialId);
        assertEquals("ca-app-pub-3940256099942544/64561", AppConfig.googleAdUnitId);
        assertEquals("fb", AppConfig.adNetwork);
    }

    @Test
    public void nativeAdsFollowTheNativeMode() throws Exception {
        // In the default native mode both native containers fill and both banner containers stay
        // empty; waitFor is needed because the ad views are added later than start.
        final Mainpage full = AppHost.start(Mainpage.class);
        waitFor(() -> full.nativeFadContainer.getChildCount() > 0 && full.nativeAdContainer.getChildCount() > 0);
        assertTrue(texts(full.nativeFadContainer).contains("fb-native"));
        assertTrue(texts(full.nativeAdContainer).contains("google-native"));
        assertEquals(0, full.adsGadContainer.getChildCount() + full.adsFadsContainer.getChildCount());

        // The value is set before the second start, so only the new page uses the native-banner
        // containers and leaves the full native ones empty.
        AppConfig.nativeAdType = "2";
        final Mainpage banners = AppHost.start(Mainpage.class);
        waitFor(() -> banners.adsGadContainer.getChildCount() > 0 && banners.adsFadsContainer.getChildCount() > 0);
        assertTrue(texts(banners.adsGadContainer).contains("google-native-banner"));
        assertTrue(texts(banners.adsFadsContainer).contains("fb-native-banner"));
        assertEquals(0, banners.nativeFadContainer.getChildCount() + banners.nativeAdContainer.getChildCount());
    }

    /**
     * Idles the main looper 3 s before tapping Start, because earlier taps are ignored; the page
     * is returned so callers can read what it started.
     */
    public static Mainpage tapStart() throws Exception {
        Mainpage mainpage = AppHost.start(Mainpage.class);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));
        mainpage.startButton.performClick();
        return mainpage;
    }

    @Test
    public void startReachesMainActivityThroughEachInterstitial() throws Exception {
        // Modes "1" and "2" each use one network. Mode "0" alternates, so it runs twice, and each
        // run must flip nextInterstitialNetwork between "fb" and "google". Every mode finishes
        // Mainpage once MainActivity is started.
        for (String mode : new String[]{"1", "2", "0", "0"}) {
            AppConfig.interstitialAdType = mode;
            String network = AppConfig.nextInterstitialNetwork;
            Mainpage mainpage = tapStart();
            assertEquals(MainActivity.class.getName(), next(mainpage));
            assertTrue(mainpage.isFinishing());
            if (mode.equals("0")) {
                assertEquals(network.equals("fb") ? "google" : "fb", AppConfig.nextInterstitialNetwork);
            }
        }
    }

    @Test
    public void failedInterstitialsStillReachMainActivity() throws Exception {
        AppConfig.fbInterstitialId = "";
        AppConfig.interstitialAdType = "0";
        // The Facebook one fails and the Google one is shown instead.
        Mainpage mainpage = tapStart();
        assertEquals(MainActivity.class.getName(), next(mainpage));
        // A non-null googleInterstitial shows the fallback to the second network was made.
        assertNotNull(mainpage.googleInterstitial);

        // The fb id stays empty, so mode "1" has only the failing network and must still reach
        // MainActivity.
        AppConfig.interstitialAdType = "1";
        assertEquals(MainActivity.class.getName(), next(tapStart()));

        // Emptying the google id makes mode "2" fail in the other direction, and it still
        // navigates.
        AppConfig.googleInterstitialId = "";
        AppConfig.interstitialAdType = "2";
        assertEquals(MainActivity.class.getName(), next(tapStart()));
    }

    @Test
    public void tapsWithinThreeSecondsAreIgnored() throws Exception {
        // tapStart taps at 3.0 s. The tap 2.9 s later is inside the three-second window, so idling
        // yields the first start and then nothing. After 100 ms more, the gap reaches 3.0 s and
        // the third tap starts again.
        AppConfig.interstitialAdType = "2";
        Mainpage mainpage = tapStart();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(2900));
        mainpage.startButton.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertNotNull(AppHost.nextStarted(mainpage));
        assertNull(AppHost.nextStarted(mainpage));
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        mainpage.startButton.performClick();
        assertNotNull(started(mainpage));
    }

    @Test
    public void rateOpensTheStoreOnlineAndToastsOffline() throws Exception {
        Mainpage mainpage = AppHost.start(Mainpage.class);
        mainpage.rateButton.performClick();
        assertEquals("market://details?id=com.quavitec.online_shopping", started(mainpage).getDataString());
        AppHost.online(false);
        mainpage.rateButton.performClick();
        assertNull(AppHost.nextStarted(mainpage));
        assertEquals("No Internet Conection Available", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void privacyOpensItsPageAndBackGoesHome() throws Exception {
        Mainpage mainpage = AppHost.start(Mainpage.class);
        mainpage.privacyButton.performClick();
        Intent intent = started(mainpage);
        assertEquals(PrivacyWebViewActivity.class.getName(), intent.getComponent().getClassName());
        // The started intent is launched as a real activity, so its web view, toolbar and progress
        // dialog can be checked.
        PrivacyWebViewActivity privacy = AppHost.start(intent);
        assertEquals("http://policy.example/privacy", shadowOf(privacy.webView).getLastLoadedUrl());
        assertEquals("Privacy Policy", privacy.toolbarTitle.getText().toString());
        assertTrue(privacy.progressDialog.isShowing());
        // A page whose certificate fails is not loaded, whichever button the dialog gets.
        final boolean[] proceeded = {false};
        // The anonymous handler records a proceed call in a one-element array, which it can write
        // because only the array reference is final.
        SslErrorHandler handler = new SslErrorHandler() {
            @Override
            public void proceed() {
                proceeded[0] = true;
            }
        };
        // SSL_EXPIRED with a null certificate goes straight to the client's error callback, which
        // opens an androidx AlertDialog whose positive button the test then clicks.
        shadowOf(privacy.webView).getWebViewClient().onReceivedSslError(privacy.webView, handler,
                new SslError(SslError.SSL_EXPIRED, (SslCertificate) null, "https://policy.example/privacy"));
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // Idling runs any click handling that was posted before proceeded is read.
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(proceeded[0]);
        // Back from the privacy page starts MainActivity rather than returning to Mainpage.
        privacy.onBackPressed();
        assertEquals(MainActivity.class.getName(), next(privacy));
    }

    @Test
    public void backOpensTheExitScreenAndPermissionDenialToasts() throws Exception {
        Mainpage mainpage = AppHost.start(Mainpage.class);
        // Mainpage requests a permission on start with request code 1. Back then starts
        // Exit_Activity while Mainpage stays unfinished.
        assertEquals(1, shadowOf(mainpage).getLastRequestedPermission().requestCode);
        mainpage.onBackPressed();
        assertEquals(Exit_Activity.class.getName(), next(mainpage));
        assertTrue(!mainpage.isFinishing());
        // Feeding a denial for code 1 into the callback shows the Permission Denied toast.
        mainpage.onRequestPermissionsResult(1, new String[]{Manifest.permission.READ_EXTERNAL_STORAGE},
                new int[]{PackageManager.PERMISSION_DENIED});
        assertEquals("Permission Denied", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void gridShowsTheBackendsAppsAndATapOpensOne() throws Exception {
        final Mainpage mainpage = AppHost.start(Mainpage.class);
        // The adapter is null until the app list loads, so the test waits for it; the backend list
        // has three apps.
        waitFor(() -> mainpage.adapter != null);
        assertEquals(3, mainpage.adapter.getItemCount());
        assertTrue(texts(AppHost.layout(mainpage.recyclerView)).contains("Price Compare"));
        mainpage.recyclerView.getChildAt(1).performClick();
        assertEquals("market://details?id=example.compare", started(mainpage).getDataString());

        // With a failing list URL, half a second of settling leaves the adapter null and itemList
        // empty.
        AppConfig.appListUrl = url + "missing.json";
        Mainpage empty = AppHost.start(Mainpage.class);
        AppHost.settle(500);
        assertNull(empty.adapter);
        assertTrue(empty.itemList.isEmpty());
    }
}
