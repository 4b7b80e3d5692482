/*
 * Drives WebViewActivity under Robolectric by way of the home screen: each test reuses
 * MainActivityTest's setup, starts MainActivity, taps a site in its list to open the browser, then
 * checks the loaded URL, the static tab counter, the stored history, the order dropdown and the
 * offline retry dialogs. openedTabs is static, so setUp clears it so that earlier tests don't add
 * to the counts asserted here. The static helpers need no instance and do their own waiting on
 * asynchronous work.
 */
package com.quavitec.online_shopping;

import static com.quavitec.online_shopping.AppHost.started;
import static com.quavitec.online_shopping.AppHost.tap;
import static com.quavitec.online_shopping.MainActivityTest.names;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.view.ViewGroup;
import android.widget.Spinner;

import com.quavitec.online_shopping.Activities.MainActivity;
import com.quavitec.online_shopping.Activities.WebViewActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;

import app.ads.config.FavouritesStore;
import app.data.FavouriteApp;

/**
 * The browser.
 */
@RunWith(RobolectricTestRunner.class)
public class WebViewActivityTest {
    /**
     * The home activity started in setUp; open() taps its list to reach the browser.
     */
    public MainActivity home;

    @Before
    public void setUp() throws Exception {
        // Runs the home screen's test setup before MainActivity is started below.
        new MainActivityTest().setUp();
        WebViewActivity.openedTabs.clear();
        home = AppHost.start(MainActivity.class);
    }

    /**
     * Opens the home list's site at position, as a tap there does.
     */
    public WebViewActivity open(int position) throws Exception {
        tap(home.recyclerView, position, false);
        // started(home) yields what the tap made home start, and AppHost.start launches the
        // browser from it.
        return AppHost.start(started(home));
    }

    @Test
    public void thePageLoadsAndEachOpenedPageCountsAsATabAndGoesIntoTheHistory() throws Exception {
        WebViewActivity browser = open(0);
        assertEquals("https://www.amazon.com/", shadowOf(browser.webView).getLastLoadedUrl());
        assertEquals("1", WebViewActivity.openedTabsTextView.getText().toString());
        // Three pages are opened in all: position 0 (Amazon), then 1 (eBay), then 3 (Etsy), so the
        // counter reads 3 and eBay is history entry 1.
        tap(browser.recyclerView, 1, false);
        tap(browser.recyclerView, 3, false);
        assertEquals("https://www.etsy.com/", shadowOf(browser.webView).getLastLoadedUrl());
        assertEquals("3", WebViewActivity.openedTabsTextView.getText().toString());
        List<FavouriteApp> history = new FavouritesStore().getFavourites(browser);
        assertEquals(3, history.size());
        assertEquals("https://www.ebay.com/", history.get(1).url);
        assertEquals(new SimpleDateFormat("dd/MM/yyyy").format(new Date()), history.get(1).date);
        // The stub banner renders its placement id as its text, so this finds the banner by that
        // id.
        assertTrue(bannerTexts(browser).contains("fb-native-banner"));
    }

    public static List<String> bannerTexts(WebViewActivity browser) throws InterruptedException {
        // Stub ads answer through a post to the main looper, so the ad container stays empty until
        // that post has run.
        AppHost.waitFor(() -> ((ViewGroup) browser.findViewById(R.id.adView_fads)).getChildCount() > 0);
        return AppHost.texts(browser.findViewById(R.id.adView_fads));
    }

    @Test
    public void theDropdownFollowsItsOwnOrder() throws Exception {
        // Walmart, at position 2, gets two visits, so the visit-based order puts it first.
        home.dbHelper.countVisit(home.appList.get(2));
        home.dbHelper.countVisit(home.appList.get(2));
        WebViewActivity browser = open(0);
        assertEquals(List.of("Amazon", "eBay", "Walmart", "Etsy"), names(browser.historyItems));
        Spinner spinner = browser.findViewById(R.id.orderspinner);
        // Calls the listener directly with no view; position and id 2 select the visit-based
        // order.
        spinner.getOnItemSelectedListener().onItemSelected(spinner, null, 2, 2);
        assertEquals("Walmart", browser.historyItems.get(0).appName);
        assertEquals("Walmart", browser.listAdapter.apps.get(0).appName);
        spinner.getOnItemSelectedListener().onItemSelected(spinner, null, 1, 1);
        // Position 1 gives plain String order, where capitals sort before the lower-case e of
        // eBay: Amazon, Etsy, Walmart, eBay.
        assertEquals(List.of("Amazon", "Etsy", "Walmart", "eBay"), names(browser.historyItems));
        // The home list keeps its own order.
        assertEquals("Priority", home.preferences.getPriority("ORDERBYONHOME"));
    }

    @Test
    public void offlineEachDialogRepeatsAndActsOnceOnline() throws Exception {
        WebViewActivity browser = open(0);
        AppHost.online(false);
        // A tap while offline opens a dialog instead of loading; the page loads only after an
        // online retry, taking the count to 2.
        tap(browser.recyclerView, 2, false);
        retryOffline();
        AppHost.online(true);
        retryOnline();
        assertEquals("https://www.walmart.com/", shadowOf(browser.webView).getLastLoadedUrl());
        assertEquals("2", WebViewActivity.openedTabsTextView.getText().toString());
        AppHost.online(false);
        // Going back online alone does nothing until retry is pressed; only then does the count
        // reach 3.
        tap(browser.recyclerView, 1, false);
        AppHost.online(true);
        retryOnline();
        assertEquals("3", WebViewActivity.openedTabsTextView.getText().toString());

        AppHost.online(false);
        Intent intent = new Intent(home, WebViewActivity.class).putExtra("loadurl", "https://www.ebay.com/");
        WebViewActivity offline = AppHost.start(intent);
        // A browser started offline with a loadurl extra shows no history until an online retry,
        // which fills its adapter with 4 items.
        assertTrue(offline.historyItems.isEmpty());
        retryOffline();
        AppHost.online(true);
        retryOnline();
        assertEquals(4, offline.listAdapter.getItemCount());
    }

    /**
     * Retry on the offline dialog once online: it acts and closes.
     */
    public static void retryOnline() {
        Dialog dialog = ShadowDialog.getLatestDialog();
        dialog.findViewById(R.id.retrybtn).performClick();
        assertFalse(dialog.isShowing());
    }

    /**
     * Retry on the offline dialog shown while offline: it closes and another shows.
     */
    public static void retryOffline() throws InterruptedException {
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        dialog.findViewById(R.id.retrybtn).performClick();
        // The next dialog appears asynchronously; comparing by identity tells the new one from the
        // old.
        AppHost.waitFor(() -> ShadowDialog.getLatestDialog() != dialog);
        assertTrue(!dialog.isShowing() && ShadowDialog.getLatestDialog().isShowing());
    }
}
