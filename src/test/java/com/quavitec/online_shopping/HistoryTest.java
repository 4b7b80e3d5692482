/*
 * Robolectric tests of DateWiseHistoryActivity against history written directly through
 * FavouritesStore in setUp: three entries over two dates, with the first and third sharing a date.
 * The tests check that the screen shows one header per date with that date's entries under it in
 * saved order. They also check that delete asks first and clears only on yes, that the home icon
 * goes to MainActivity, and that night mode applies dark colours.
 */
package com.quavitec.online_shopping;

import static com.quavitec.online_shopping.AppHost.started;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.view.View;

import com.quavitec.online_shopping.Activities.MainActivity;
import com.quavitec.online_shopping.HistoryDateWise.DateWiseHistoryActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import java.util.ArrayList;
import java.util.List;

import app.ads.config.AppPrefs;
import app.ads.config.FavouritesStore;
import app.ads.core.history.DateHeaderItem;
import app.ads.core.history.DisplayItem;
import app.ads.core.history.HistoryEntryItem;
import app.data.FavouriteApp;

/**
 * The history by date.
 */
@RunWith(RobolectricTestRunner.class)
public class HistoryTest {
    @Before
    public void setUp() throws Exception {
        AppHost.backend();
        // The two entries sharing a date are not adjacent, so the screen must gather them under
        // one header rather than start a new header at each change of date.
        List<FavouriteApp> history = new ArrayList<>();
        history.add(new FavouriteApp("https://www.amazon.com/", "14/12/2026"));
        history.add(new FavouriteApp("https://www.ebay.com/", "15/12/2026"));
        history.add(new FavouriteApp("https://www.etsy.com/", "14/12/2026"));
        new FavouritesStore().saveFavourites(AppHost.context(), history);
    }

    @Test
    public void eachDateShowsOnceWithItsEntriesUnderIt() throws Exception {
        DateWiseHistoryActivity screen = AppHost.start(DateWiseHistoryActivity.class);
        List<String> rows = new ArrayList<>();
        String date = null;
        // Walks the flattened list, keeping the last header seen; each entry must carry that
        // header's date.
        for (DisplayItem item : screen.displayItems) {
            if (item instanceof DateHeaderItem) {
                date = ((DateHeaderItem) item).date;
                rows.add(date);
            } else {
                assertEquals(date, ((HistoryEntryItem) item).app.date);
                rows.add(((HistoryEntryItem) item).app.url);
            }
        }
        // Two headers plus three entries give five rows.
        assertEquals(5, rows.size());
        int first = rows.indexOf("14/12/2026");
        // The shared date's block must hold its two entries in saved order; the order of the
        // blocks themselves is not fixed, hence the lookups by indexOf.
        assertEquals(List.of("14/12/2026", "https://www.amazon.com/", "https://www.etsy.com/"), rows.subList(first, first + 3));
        assertEquals(rows.indexOf("15/12/2026") + 1, rows.indexOf("https://www.ebay.com/"));
        // The laid-out RecyclerView has one child per display item, headers included.
        assertEquals(5, AppHost.layout(screen.recyclerView).getChildCount());
        assertEquals(View.GONE, screen.noHistoryText.getVisibility());
    }

    @Test
    public void deleteConfirmsThenClearsAndHomeGoesBack() throws Exception {
        DateWiseHistoryActivity screen = AppHost.start(DateWiseHistoryActivity.class);
        screen.deleteHistoryIcon.performClick();
        AppHost.waitFor(() -> ShadowDialog.getLatestDialog() != null);
        Dialog dialog = ShadowDialog.getLatestDialog();
        // Cancel must close the dialog and leave all three entries stored.
        dialog.findViewById(R.id.cancelbutton).performClick();
        assertFalse(dialog.isShowing());
        assertEquals(3, new FavouritesStore().getFavourites(screen).size());
        screen.deleteHistoryIcon.performClick();
        // Waits for a new dialog, since the cancelled one is still the latest.
        AppHost.waitFor(() -> ShadowDialog.getLatestDialog() != dialog);
        ShadowDialog.getLatestDialog().findViewById(R.id.yesbutton).performClick();
        // Yes starts the history screen again, and the new instance is checked for the empty
        // state.
        DateWiseHistoryActivity cleared = AppHost.start(started(screen));
        assertEquals(View.VISIBLE, cleared.noHistoryText.getVisibility());
        assertEquals(View.GONE, cleared.cardView.getVisibility());
        cleared.homeIcon.performClick();
        assertEquals(MainActivity.class.getName(), started(cleared).getComponent().getClassName());
        assertTrue(cleared.isFinishing());
    }

    @Test
    public void nightModeColoursItDark() throws Exception {
        // An AppPrefs instance is made before the static setFlag is used, in the same order the
        // screens use before calling getFlag.
        new AppPrefs(AppHost.context());
        AppPrefs.setFlag("NIGHTMODE", true);
        DateWiseHistoryActivity screen = AppHost.start(DateWiseHistoryActivity.class);
        assertEquals(screen.getResources().getColor(R.color.darkcardbg), screen.cardView.getCardBackgroundColor().getDefaultColor());
        assertEquals(screen.getResources().getColor(R.color.darktext), screen.noHistoryText.getCurrentTextColor());
    }
}
