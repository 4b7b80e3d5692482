/*
 * Stand-in for the Google Mobile Ads SDK, which no registry serves (README, "Stand-ins"): only the
 * members this app calls, under the shortened names it calls them by (../shared/NAMES.md).
 */
package com.google.android.gms.ads;

import d.f.b.b.a.c_2;
import d.f.b.b.a.m;

/**
 * An ad listener under its public name: a failed load reaches onAdFailedToLoad with its code.
 */
public class AdListener extends c_2 {
    public void onAdFailedToLoad(int errorCode) {
    }

    @Override
    public void d(m error) {
        onAdFailedToLoad(error.a);
    }
}
