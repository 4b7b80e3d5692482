/*
 * Robolectric tests of the home list activity. setUp calls AppHost.backend and then parses
 * stubs/backend/www/config.json into AppConfig.current, so the four expected sites and their
 * priority order come from that file. Each test starts MainActivity through AppHost and drives it
 * with taps, long presses, spinner choices and switch clicks. It then checks the activity's
 * appList, its adapter, its dbHelper database, and the intents or dialogs that result. The names,
 * choose and background helpers turn lists, spinner picks and dialog colours into values that
 * assertions can compare, and AppHost.online switches connectivity to reach the offline dialogs.
 */
package com.quavitec.online_shopping;

import static com.quavitec.online_shopping.AppHost.started;
import static com.quavitec.online_shopping.AppHost.tap;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.widget.LinearLayout;
import android.widget.Spinner;
import android.widget.Switch;

import com.quavitec.online_shopping.Activities.MainActivity;
import com.quavitec.online_shopping.Activities.WebViewActivity;
import com.quavitec.online_shopping.HistoryDateWise.DateWiseHistoryActivity;
import com.quavitec.online_shopping.market.MarketActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import java.util.ArrayList;
import java.util.List;

import app.ads.config.AppConfig;
import app.ads.listener.MainNoInternetRetry;
import app.model.AppEntry;
import app.model.AppSetting;

/**
 * The home list, opening and hiding a site, and the settings.
 */
@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {
    @Before
    public void setUp() throws Exception {
        AppHost.backend();
        // Gson reads the file relative to the test's working directory, so AppConfig.current is
        // non-null before any activity starts and can be passed back to applyConfig later.
        AppConfig.current = new com.google.gson.Gson().fromJson(
                new String(java.nio.file.Files.readAllBytes(java.nio.file.Paths.get("stubs/backend/www/config.json"))), AppSetting.class);
    }

    /**
     * Keeps list order, so order assertions compare plain string lists; an empty input gives an
     * empty list.
     */
    public static List<String> names(List<AppEntry> apps) {
        List<String> names = new ArrayList<>();
        for (AppEntry app : apps) {
            names.add(app.appName);
        }
        return names;
    }

    /**
     * Calls the spinner's listener directly with the index of each item equal to order, so the new
     * ordering runs at once without a layout pass. The listener gets a null view, a match fires
     * once per matching item, and a missing label does nothing.
     */
    public static void choose(MainActivity home, String order) {
        Spinner spinner = home.findViewById(R.id.orderspinner);
        for (int i = 0; i < spinner.getCount(); i++) {
            if (spinner.getItemAtPosition(i).equals(order)) {
                spinner.getOnItemSelectedListener().onItemSelected(spinner, null, i, i);
            }
        }
    }

    /**
     * Casts the dialog's linearlayout background to ColorDrawable, so this throws
     * ClassCastException if a dialog is styled with any other drawable.
     */
    public static int background(Dialog dialog) {
        return ((ColorDrawable) ((LinearLayout) dialog.findViewById(R.id.linearlayout)).getBackground()).getColor();
    }

    @Test
    public void theConfigsSitesShowInEachOrder() throws Exception {
        MainActivity home = AppHost.start(MainActivity.class);
        assertEquals(List.of("Amazon", "eBay", "Walmart", "Etsy"), names(home.appList));
        assertEquals(4, home.recyclerView.getAdapter().getItemCount());
        // Opened twice and once: first and second by browsing history.
        for (int position : new int[]{3, 2, 3}) {
            // The false flag is an ordinary tap, unlike the true used to hide a site. Each loadurl
            // must equal the url of the entry at that index in the priority order at tap time.
            tap(home.recyclerView, position, false);
            Intent intent = started(home);
            assertEquals(WebViewActivity.class.getName(), intent.getComponent().getClassName());
            assertEquals(home.appList.get(position).url, intent.getStringExtra("loadurl"));
        }
        // The third tap counted this site a second time and stamped its date within the last 60000
        // ms; that date drives the Browsing History order.
        AppEntry etsy = home.dbHelper.getAppByName("Etsy");
        assertEquals(2, etsy.counter);
        assertTrue(System.currentTimeMillis() - etsy.date < 60000);
        choose(home, "Browsing History");
        // Only the first two places are checked, because the two other sites were never opened and
        // have no history order to test.
        assertEquals(List.of("Etsy", "Walmart"), names(home.appList).subList(0, 2));
        // Name order is a plain string comparison, so the name starting with a lowercase letter
        // sorts after every capitalised one.
        choose(home, "Name");
        assertEquals(List.of("Amazon", "Etsy", "Walmart", "eBay"), names(home.appList));
        // The chosen label is persisted under ORDERBYONHOME in the appname_prefs preferences.
        assertEquals("Name", AppHost.context().getSharedPreferences("appname_prefs", 0).getString("ORDERBYONHOME", null));
        // Priority restores exactly the config order seen at start.
        choose(home, "Priority");
        assertEquals(List.of("Amazon", "eBay", "Walmart", "Etsy"), names(home.appList));
    }

    @Test
    public void aLongPressHidesASiteFromEveryList() throws Exception {
        MainActivity home = AppHost.start(MainActivity.class);
        // A long press on index 1 removes that entry from appList and the adapter. Hidden state is
        // kept in dbHelper, so the name-sorted and most-used queries drop it too.
        tap(home.recyclerView, 1, true);
        assertEquals(List.of("Amazon", "Walmart", "Etsy"), names(home.appList));
        assertEquals(3, home.recyclerView.getAdapter().getItemCount());
        assertFalse(names(home.dbHelper.getAppsSortedByName()).contains("eBay"));
        assertFalse(names(home.dbHelper.getMostUsedApps()).contains("eBay"));
        // The entry is stored in mixed case but found by its upper-case form, so isHidden matches
        // here without regard to case.
        assertTrue(home.dbHelper.isHidden("EBAY"));
    }

    @Test
    public void applyConfigStoresOnlyNewSites() throws Exception {
        MainActivity home = AppHost.start(MainActivity.class);
        // One visit is counted first, then the same config and then null are applied. Four apps
        // and a counter still at 1 show that applying neither duplicates known sites nor resets
        // their counters, and that null is accepted.
        home.dbHelper.countVisit(home.appList.get(0));
        home.applyConfig(AppConfig.current);
        home.applyConfig(null);
        assertEquals(4, home.dbHelper.getAllApps().size());
        assertEquals(1, home.dbHelper.getAppByName("Amazon").counter);
    }

    @Test
    public void nightModeTurnsTheScreenAndItsDialogsDark() throws Exception {
        MainActivity home = AppHost.start(MainActivity.class);
        Switch night = home.findViewById(R.id.nightswitch);
        // Clicking toggles night mode, and the screen root must take R.color.darkbg.
        night.performClick();
        int dark = home.getResources().getColor(R.color.darkbg);
        assertEquals(dark, ((ColorDrawable) home.findViewById(R.id.linearlayout).getBackground()).getColor());
        // Going offline makes a tap show a dialog instead of opening the site, which gives this
        // test a dialog whose colour it can check.
        AppHost.online(false);
        tap(home.recyclerView, 0, false);
        assertEquals(dark, background(ShadowDialog.getLatestDialog()));
        // A second click turns night mode off, and the root returns to R.color.lightbg.
        night.performClick();
        assertEquals(home.getResources().getColor(R.color.lightbg), ((ColorDrawable) home.findViewById(R.id.linearlayout).getBackground()).getColor());
    }

    @Test
    public void offlineTheDialogRepeatsUntilRetryFindsTheDeviceOnline() throws Exception {
        // Offline from the start, the activity shows the no-internet dialog and leaves appList
        // empty.
        AppHost.online(false);
        MainActivity home = AppHost.start(MainActivity.class);
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(home.appList.isEmpty());
        // Retry while still offline replaces the dialog with a new one. waitFor polls until a
        // different dialog is the latest, because the new one may not exist right after the click.
        dialog.findViewById(R.id.retrybtn).performClick();
        AppHost.waitFor(() -> ShadowDialog.getLatestDialog() != dialog);
        Dialog again = ShadowDialog.getLatestDialog();
        assertFalse(dialog.isShowing());
        assertTrue(again.isShowing());
        AppHost.online(true);
        // Once online, retry closes the dialog and fills pageAdapter with the four sites.
        again.findViewById(R.id.retrybtn).performClick();
        assertFalse(again.isShowing());
        assertEquals(4, home.pageAdapter.getItemCount());

        AppHost.online(false);
        // Running MainNoInternetRetry directly while offline shows the dialog again, and noneedbtn
        // closes it.
        new MainNoInternetRetry(home).run();
        ShadowDialog.getLatestDialog().findViewById(R.id.noneedbtn).performClick();
        assertFalse(ShadowDialog.getLatestDialog().isShowing());
    }

    @Test
    public void anOfflineTapShowsTheItemDialogWhoseRetryOpensTheSite() throws Exception {
        MainActivity home = AppHost.start(MainActivity.class);
        AppHost.online(false);
        // Tapping index 2 offline shows the item's dialog. Its retry shows another dialog while
        // still offline, and once online it starts the web view with that entry's url.
        tap(home.recyclerView, 2, false);
        Dialog dialog = ShadowDialog.getLatestDialog();
        dialog.findViewById(R.id.retrybtn).performClick();
        AppHost.waitFor(() -> ShadowDialog.getLatestDialog() != dialog);
        assertTrue(ShadowDialog.getLatestDialog().isShowing());
        AppHost.online(true);
        ShadowDialog.getLatestDialog().findViewById(R.id.retrybtn).performClick();
        assertEquals("https://www.walmart.com/", started(home).getStringExtra("loadurl"));
    }

    @Test
    public void historyAndMarketOpenFromHome() throws Exception {
        MainActivity home = AppHost.start(MainActivity.class);
        // Both buttons start their activities directly from the home screen, checked by the
        // component class of each started intent.
        home.findViewById(R.id.historybtn).performClick();
        assertEquals(DateWiseHistoryActivity.class.getName(), started(home).getComponent().getClassName());
        home.findViewById(R.id.marketbtn).performClick();
        assertEquals(MarketActivity.class.getName(), started(home).getComponent().getClassName());
    }
}
