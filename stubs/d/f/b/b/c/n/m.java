/*
 * Stand-in for the Google Mobile Ads SDK, which no registry serves (README, "Stand-ins"): the
 * internal classes that the app's ad loading calls, under the names it calls them by, with only
 * the members it calls.
 */
package d.f.b.b.c.n;

import android.util.Log;

/**
 * The SDK's logging.
 */
public class m {
    public static void q3(String message, Throwable error) {
        Log.w("Ads", message, error);
    }

    public static void k3(String message, Throwable error) {
        Log.e("Ads", message, error);
    }
}
