/*
 * Stand-in for the Google Mobile Ads SDK, which no registry serves (README, "Stand-ins"): only the
 * members this app calls, under the shortened names it calls them by (../shared/NAMES.md).
 */
package d.f.b.b.a;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import d.f.b.b.f.a.tl2;
import d.f.b.b.f.a.v4;

/**
 * Native ad loader. a(request) answers on the main looper: a plain ad whose headline is the unit
 * id, or a failure when there is no id.
 */
public class d_2 {
    public final tl2 loader;

    public d_2(Context context, tl2 loader) {
        this.loader = loader;
    }

    public void a(e_2 request) {
        new Handler(Looper.getMainLooper()).post(() -> {
            if (loader.unitId == null || loader.unitId.isEmpty()) {
                if (loader.adListener != null) {
                    loader.adListener.a.d(new m(1, "No ad unit id"));
                }
            } else if (loader.nativeListener != null) {
                loader.nativeListener.a.a(new v4(loader.unitId));
            }
        });
    }
}
