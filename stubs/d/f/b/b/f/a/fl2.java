/*
 * Stand-in for the Google Mobile Ads SDK, which no registry serves (README, "Stand-ins"): the
 * internal classes that the app's ad loading calls, under the names it calls them by, with only
 * the members it calls.
 */
package d.f.b.b.f.a;

import android.content.Context;

/**
 * Makes the loader builder for one ad unit.
 */
public class fl2 {
    public final String unitId;

    public fl2(zk2 client, Context context, String unitId, cb adapterCreator) {
        this.unitId = unitId;
    }

    public tl2 b(Context context, boolean flag) {
        return new tl2(unitId);
    }
}
