/*
 * Robolectric tests of MarketActivity and the adapter and fragment it uses. The activity loads ad
 * items from AppConfig.apiUrl into AppConfig.adItems and its recycler view. Its viewPager shows an
 * item's raw title, rating, text and install button, and a banner's network follows
 * AppConfig.adMode. open starts the activity, waits for the recycler view's adapter and settles
 * 200 ms so that the rows and top view are drawn before assertions. Other tests point apiUrl at
 * missing.json to check the error toast and the empty top view, or bind DownloadAdapter directly
 * to check title casing.
 */
package com.quavitec.online_shopping;

import static com.quavitec.online_shopping.AppHost.started;
import static com.quavitec.online_shopping.AppHost.texts;
import static com.quavitec.online_shopping.AppHost.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.quavitec.online_shopping.market.MarketActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.List;

import app.ads.DownloadAdapter;
import app.ads.TopViewFragment;
import app.ads.config.AppConfig;
import app.model.AdItem;

/**
 * The market.
 */
@RunWith(RobolectricTestRunner.class)
public class MarketTest {
    public String url;

    @Before
    public void setUp() throws Exception {
        // Keeps the base URL so a test can point apiUrl at a missing file.
        url = AppHost.backend();
    }

    public static MarketActivity open() throws Exception {
        final MarketActivity market = AppHost.start(MarketActivity.class);
        waitFor(() -> market.recyclerView.getAdapter() != null);
        AppHost.settle(200);
        return market;
    }

    @Test
    public void theAppsShowAndOpenTheirLinks() throws Exception {
        MarketActivity market = open();
        // Row names are title-cased, while the top view keeps the raw title with its double space.
        // The third row keeps its leading space.
        assertEquals(List.of("Shopping List", "Gift Finder", " Order Tracker"), texts(AppHost.layout(market.recyclerView)));
        assertEquals(3, AppConfig.adItems.size());
        assertEquals(List.of("SHOPPING  list", "4.5", "Keep your shopping list at hand.", "Install"), texts(market.viewPager));
        // Child 2 opens the third app's store page, and the top view's install button opens the
        // first app's.
        market.recyclerView.getChildAt(2).performClick();
        assertEquals("market://details?id=example.tracker", started(market).getDataString());
        market.findViewById(R.id.txt_install).performClick();
        assertEquals("market://details?id=example.list", started(market).getDataString());

        // Offline, install starts nothing and toasts; the back image then finishes the activity.
        AppHost.online(false);
        market.findViewById(R.id.txt_install).performClick();
        assertNull(AppHost.nextStarted(market));
        assertEquals("Check Your Internet Connection And Try Again.", ShadowToast.getTextOfLatestToast());
        market.findViewById(R.id.img_back).performClick();
        assertTrue(market.isFinishing());
    }

    @Test
    public void aBackendErrorIsShownOnTheScreen() throws Exception {
        // A failing apiUrl is reported by toast rather than by closing the screen, and items stays
        // empty.
        AppConfig.apiUrl = url + "missing.json";
        MarketActivity market = AppHost.start(MarketActivity.class);
        waitFor(() -> ShadowToast.getTextOfLatestToast() != null);
        assertTrue(ShadowToast.getTextOfLatestToast().startsWith("Could not load the apps"));
        assertFalse(market.isFinishing());
        assertTrue(market.items.isEmpty());
    }

    @Test
    public void namesAreTitleCasedWordByWord() throws Exception {
        List<AdItem> items = new ArrayList<>();
        // Worked cases: "GOOD  morning" gives "Good Morning", so the run of spaces between words
        // becomes one, while " leading space" keeps its leading space and "one" gives "One".
        for (String title : new String[]{"GOOD  morning", " leading space", "one"}) {
            AdItem item = new AdItem();
            item.title = title;
            items.add(item);
        }
        DownloadAdapter adapter = new DownloadAdapter(AppHost.context(), new ArrayList<>(items));
        List<String> names = new ArrayList<>();
        for (int i = 0; i < 3; i++) {
            // Each position gets a fresh holder created with a FrameLayout parent and view type 0,
            // then is bound on its own.
            DownloadAdapter.DownloadViewHolder holder = adapter.onCreateViewHolder(new FrameLayout(AppHost.context()), 0);
            adapter.onBindViewHolder(holder, i);
            names.add(holder.appNameText.getText().toString());
        }
        assertEquals(List.of("Good Morning", " Leading Space", "One"), names);
    }

    @Test
    public void theBannerFollowsAdModeAndAlternatesByAdNetwork() throws Exception {
        // Mode "1" shows the fb banner and "2" the google one. Mode "0" uses the current adNetwork
        // and then flips it, so it runs twice to cover both directions. After an fb banner the
        // stored value is "Google" with a capital, and after a google banner it is "fb".
        for (String mode : new String[]{"1", "2", "0", "0"}) {
            AppConfig.adMode = mode;
            String network = AppConfig.adNetwork;
            MarketActivity market = open();
            boolean facebook = mode.equals("1") || (mode.equals("0") && network.equals("fb"));
            final ViewGroup banner = facebook ? market.facebookAdContainer : market.googleAdContainer;
            waitFor(() -> banner.getChildCount() > 0);
            assertTrue(texts(banner).contains(facebook ? "fb-banner" : "google-banner"));
            if (mode.equals("0")) {
                assertEquals(facebook ? "Google" : "fb", AppConfig.adNetwork);
            }
        }
    }

    @Test
    public void theTopViewKeepsItsDefaultsWithoutItems() throws Exception {
        AppConfig.apiUrl = url + "missing.json";
        MarketActivity market = AppHost.start(MarketActivity.class);
        // commitNow attaches the fragment synchronously. With no items loaded, its title stays
        // empty and install gets no click listener.
        market.getSupportFragmentManager().beginTransaction().add(android.R.id.content, new TopViewFragment()).commitNow();
        TextView title = market.findViewById(R.id.txt_title);
        assertEquals("", title.getText().toString());
        assertFalse(market.findViewById(R.id.txt_install).hasOnClickListeners());
    }
}
