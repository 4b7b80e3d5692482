package com.quavitec.online_shopping;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowNetworkInfo;

import java.io.File;
import java.util.ArrayList;
import java.util.List;
import java.util.function.BooleanSupplier;

import app.ads.config.AppConfig;
import backend.BackendServer;

/**
 * Shared by the tests and the start: the backend stand-in on localhost, and the app's screens
 * taken up as Android would take them up.
 */
public class AppHost {
    public static BackendServer backend;

    /**
     * Starts the backend stand-in with its example data (once), points AppConfig at it and sets
     * its other values as the example config does, the device online.
     */
    public static String backend() throws Exception {
        if (backend == null) {
            backend = new BackendServer(new File("stubs/backend/www"));
        }
        online(true);
        AppConfig.current = null;
        AppConfig.interstitialAdType = AppConfig.nativeAdType = AppConfig.adMode = "1";
        AppConfig.nextInterstitialNetwork = AppConfig.adNetwork = "fb";
        AppConfig.fbInterstitialId = "fb-interstitial";
        AppConfig.fbNativeId = "fb-native";
        AppConfig.fbNativeBannerId = "fb-native-banner";
        AppConfig.facebookBannerId = "fb-banner";
        AppConfig.googleInterstitialId = "google-interstitial";
        AppConfig.googleNativeId = "google-native";
        AppConfig.googleNativeBannerId = "google-native-banner";
        AppConfig.googleAdUnitId = "google-banner";
        AppConfig.configUrl = backend.url + "config.json";
        AppConfig.appListUrl = backend.url + "apps.json";
        AppConfig.apiUrl = backend.url + "market.json";
        return backend.url;
    }

    public static Context context() {
        return RuntimeEnvironment.getApplication();
    }

    public static void online(boolean online) {
        ConnectivityManager manager = (ConnectivityManager) context().getSystemService(Context.CONNECTIVITY_SERVICE);
        shadowOf(manager).setActiveNetworkInfo(online ? ShadowNetworkInfo.newInstance(NetworkInfo.DetailedState.CONNECTED,
                ConnectivityManager.TYPE_WIFI, 0, true, NetworkInfo.State.CONNECTED) : null);
    }

    /**
     * Runs the main looper, its clock 10 ms a step, until condition holds, for at most ten seconds.
     */
    public static void waitFor(BooleanSupplier condition) throws InterruptedException {
        long end = System.currentTimeMillis() + 10000;
        while (true) {
            shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(10));
            if (condition.getAsBoolean()) {
                return;
            }
            assertTrue("timed out", System.currentTimeMillis() < end);
            Thread.sleep(20);
        }
    }

    /**
     * Runs the main looper, its clock too, for millis of wall time, so that requests under way can
     * answer and the screen is laid out.
     */
    public static void settle(long millis) throws InterruptedException {
        long end = System.currentTimeMillis() + millis;
        while (System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(20));
            Thread.sleep(20);
        }
    }

    /**
     * Creates, starts and resumes the activity that intent names, as Android would.
     */
    @SuppressWarnings("unchecked")
    public static <T extends Activity> T start(Intent intent) throws Exception {
        Class<T> type = (Class<T>) Class.forName(intent.getComponent().getClassName());
        return Robolectric.buildActivity(type, intent).setup().get();
    }

    public static <T extends Activity> T start(Class<T> type) throws Exception {
        return start(new Intent(context(), type));
    }

    /**
     * The launcher activity of the manifest, started.
     */
    public static Activity launch() throws Exception {
        return start(context().getPackageManager().getLaunchIntentForPackage(context().getPackageName()));
    }

    /**
     * The next intent that activity started, leaving out permission requests; null when none.
     */
    public static Intent nextStarted(Activity activity) {
        Intent next = shadowOf(activity).getNextStartedActivity();
        while (next != null && next.getComponent() == null && next.getAction().endsWith("REQUEST_PERMISSIONS")) {
            next = shadowOf(activity).getNextStartedActivity();
        }
        return next;
    }

    /**
     * The next intent that activity started, once it has.
     */
    public static Intent started(Activity activity) throws InterruptedException {
        final Intent[] next = new Intent[1];
        waitFor(() -> (next[0] = nextStarted(activity)) != null);
        return next[0];
    }

    /**
     * Taps, or long-presses, the row at position of list.
     */
    public static void tap(RecyclerView list, int position, boolean longPress) throws InterruptedException {
        View row = layout(list).getLayoutManager().findViewByPosition(position);
        float x = row.getLeft() + row.getWidth() / 2f, y = row.getTop() + row.getHeight() / 2f;
        long down = SystemClock.uptimeMillis();
        list.dispatchTouchEvent(MotionEvent.obtain(down, down, MotionEvent.ACTION_DOWN, x, y, 0));
        if (longPress) {
            shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofSeconds(1));
        }
        list.dispatchTouchEvent(MotionEvent.obtain(down, SystemClock.uptimeMillis(), MotionEvent.ACTION_UP, x, y, 0));
        shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * Lays list out on a whole screen of its own, so that its rows are there.
     */
    public static RecyclerView layout(RecyclerView list) {
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 1920);
        return list;
    }

    /**
     * The texts of the shown text views under view, in layout order.
     */
    public static List<String> texts(View view) {
        List<String> texts = new ArrayList<>();
        if (view.getVisibility() != View.VISIBLE) {
            return texts;
        }
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            texts.add(((TextView) view).getText().toString());
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                texts.addAll(texts(((ViewGroup) view).getChildAt(i)));
            }
        }
        return texts;
    }
}
