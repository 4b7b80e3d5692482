/*
 * Stand-in for the Google Mobile Ads SDK, which no registry serves (README, "Stand-ins"): the
 * internal classes that the app's ad loading calls, under the names it calls them by, with only
 * the members it calls.
 */
package d.f.b.b.f.a;

import android.os.RemoteException;

/**
 * Loader builder: t1 sets the native ad listener, Y1 the ad listener, D3 builds.
 */
public class tl2 {
    public final String unitId;
    public f5 nativeListener;
    public gk2 adListener;

    public tl2(String unitId) {
        this.unitId = unitId;
    }

    public void t1(f5 listener) throws RemoteException {
        nativeListener = listener;
    }

    public void Y1(gk2 listener) throws RemoteException {
        adListener = listener;
    }

    public tl2 D3() throws RemoteException {
        return this;
    }
}
