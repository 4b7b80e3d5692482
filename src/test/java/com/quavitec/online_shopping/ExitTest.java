/*
 * Robolectric tests of Exit_Activity, each reaching it as a user would: Mainpage is started, back
 * is pressed, and the activity Mainpage then launches is started in turn. setUp resets AppConfig
 * to the example values and the device to online before every test, so a blanked ad id or changed
 * mode does not carry into the next test. The tests check that Yes ends in ExitActivity under the
 * tried interstitial modes and ad failures, that No and back only finish the screen, how the
 * rating stars behave, and that the native and banner slots fill or fall back across the two
 * networks.
 */
package com.quavitec.online_shopping;

import static com.quavitec.online_shopping.AppHost.started;
import static com.quavitec.online_shopping.AppHost.texts;
import static com.quavitec.online_shopping.AppHost.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.ImageView;

import com.quavitec.online_shopping.Activities.Mainpage;
import com.quavitec.online_shopping.market.ExitActivity;
import com.quavitec.online_shopping.market.Exit_Activity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import app.ads.config.AppConfig;

/**
 * The exit screen.
 */
@RunWith(RobolectricTestRunner.class)
public class ExitTest {
    @Before
    public void setUp() throws Exception {
        AppHost.backend();
    }

    /**
     * Back on Mainpage opens the exit screen.
     */
    public static Exit_Activity open() throws Exception {
        Mainpage mainpage = AppHost.start(Mainpage.class);
        mainpage.onBackPressed();
        // started polls until Mainpage has launched something; assigning the result to
        // Exit_Activity throws ClassCastException if it launched another activity.
        return AppHost.start(started(mainpage));
    }

    public static void assertExits(Exit_Activity exit) throws Exception {
        // started polls the looper until an intent appears, so an exit that follows an
        // asynchronous ad callback is still caught.
        Intent intent = started(exit);
        assertEquals(ExitActivity.class.getName(), intent.getComponent().getClassName());
        assertTrue(exit.isFinishing());
        // ExitActivity must itself end up finishing, because its onCreate calls finishAffinity.
        assertTrue(AppHost.start(intent).isFinishing());
    }

    @Test
    public void yesReachesExitActivityThroughEachInterstitial() throws Exception {
        // Mode 0 runs twice so the alternating network is seen flipping both ways, for example fb
        // to google, then google back to fb.
        for (String mode : new String[]{"1", "2", "0", "0"}) {
            AppConfig.interstitialAdType = mode;
            // Read before the screen opens, to compare with the value after Yes.
            String network = AppConfig.nextInterstitialNetwork;
            Exit_Activity exit = open();
            exit.findViewById(R.id.yes).performClick();
            assertExits(exit);
            if (mode.equals("0")) {
                assertEquals(network.equals("fb") ? "google" : "fb", AppConfig.nextInterstitialNetwork);
            }
        }
    }

    @Test
    public void failedInterstitialsStillExit() throws Exception {
        // InterstitialExitAdListener goes on to the exit; InterstitialExitListener tries Google.
        AppConfig.fbInterstitialId = "";
        for (String mode : new String[]{"1", "0"}) {
            AppConfig.interstitialAdType = mode;
            // Reset on each pass, so both modes start from Facebook.
            AppConfig.nextInterstitialNetwork = "fb";
            Exit_Activity exit = open();
            exit.findViewById(R.id.yes).performClick();
            assertExits(exit);
            // With mode 0, the fallback shows as googleInterstitial being set; with mode 1 it must
            // stay null.
            assertEquals(mode.equals("0"), exit.googleInterstitial != null);
        }
    }

    @Test
    public void noAndBackCloseOnlyTheScreen() throws Exception {
        Exit_Activity exit = open();
        exit.findViewById(R.id.no).performClick();
        assertTrue(exit.isFinishing());
        Exit_Activity back = open();
        back.onBackPressed();
        assertTrue(back.isFinishing());
        // No next intent means neither No nor back started ExitActivity or anything else.
        assertNull(AppHost.nextStarted(back));
    }

    @Test
    public void starsFillUpToTheTappedOneAndTheTopTwoOpenTheStore() throws Exception {
        Exit_Activity exit = open();
        // Tapping star n, 1-based, fills stars 1 to n; stars 4 and 5 (tapped index 3 or 4) also
        // open this package's store page, and lower ratings open nothing.
        int[] stars = {R.id.star_1, R.id.star_2, R.id.star_3, R.id.star_4, R.id.star_5};
        for (int tapped = 0; tapped < 5; tapped++) {
            exit.findViewById(stars[tapped]).performClick();
            for (int star = 0; star < 5; star++) {
                ImageView view = exit.findViewById(stars[star]);
                assertEquals(star <= tapped ? R.drawable.ic_star_selected : R.drawable.ic_star_unselected,
                        shadowOf(view.getDrawable()).getCreatedFromResId());
            }
            Intent store = AppHost.nextStarted(exit);
            assertEquals(tapped >= 3 ? "market://details?id=com.quavitec.online_shopping" : null,
                    store == null ? null : store.getDataString());
        }
        // Offline, even the top star opens nothing and only shows a toast whose text must match
        // the app's string exactly.
        AppHost.online(false);
        exit.findViewById(R.id.star_5).performClick();
        assertNull(AppHost.nextStarted(exit));
        assertEquals("No Internet Conection Available", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void bothNativeSlotsFillUnderEachMode() throws Exception {
        final Exit_Activity full = open();
        // With the default nativeAdType of 1, the full native ad goes to the Facebook slot and the
        // banner to Google; a rendered ad's text includes its unit id, which is how the test tells
        // which unit filled a slot.
        waitFor(() -> full.fbNativeContainer.getChildCount() > 0 && full.googleBannerContainer.getChildCount() > 0);
        assertTrue(texts(full.googleBannerContainer).contains("google-native-banner"));

        // Mode 2 swaps the networks: Google takes the full native slot and Facebook the banner.
        AppConfig.nativeAdType = "2";
        final Exit_Activity other = open();
        waitFor(() -> other.googleNativeContainer.getChildCount() > 0 && other.fbBannerContainer.getChildCount() > 0);
        assertTrue(texts(other.googleNativeContainer).contains("google-native"));
        assertTrue(texts(other.fbBannerContainer).contains("fb-native-banner"));
    }

    @Test
    public void aFailedBannerFallsBackToTheOtherNetwork() throws Exception {
        // A blank Google banner id makes that load fail, so the banner must appear in the Facebook
        // slot and leave the Google one empty.
        AppConfig.googleNativeBannerId = "";
        final Exit_Activity toFacebook = open();
        waitFor(() -> toFacebook.fbBannerContainer.getChildCount() > 0);
        assertEquals(0, toFacebook.googleBannerContainer.getChildCount());

        // backend() restores the ids blanked above before the opposite case is tried.
        AppHost.backend();
        AppConfig.nativeAdType = "2";
        AppConfig.fbNativeBannerId = "";
        final Exit_Activity toGoogle = open();
        waitFor(() -> toGoogle.googleBannerContainer.getChildCount() > 0);
        assertTrue(texts(toGoogle.googleBannerContainer).contains("google-native-banner"));
        assertFalse(toGoogle.fbBannerContainer.getChildCount() > 0);
    }
}
