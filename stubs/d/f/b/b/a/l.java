/*
 * Stand-in for the Google Mobile Ads SDK, which no registry serves (README, "Stand-ins"): only the
 * members this app calls, under the shortened names it calls them by (../shared/NAMES.md).
 */
package d.f.b.b.a;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

/**
 * Interstitial: c sets the unit id, a loads (answered on the main looper), b sets the listener, e
 * shows it, which reports it opened and then closed at once.
 */
public class l {
    public final Context context;
    public String unitId;
    public c_2 listener;
    public boolean loaded;

    public l(Context context) {
        this.context = context;
    }

    public void c(String unitId) {
        this.unitId = unitId;
    }

    public void b(c_2 listener) {
        this.listener = listener;
    }

    public void a(e_2 request) {
        new Handler(Looper.getMainLooper()).post(() -> {
            if (listener == null) {
                return;
            }
            if (unitId == null || unitId.isEmpty()) {
                listener.d(new m(1, "No ad unit id"));
            } else {
                loaded = true;
                listener.g();
            }
        });
    }

    public void e() {
        if (loaded) {
            listener.h();
            listener.b();
        }
    }
}
