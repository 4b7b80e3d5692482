package com.quavitec.online_shopping.market;

import android.app.Activity;
import android.os.Bundle;

/**
 * The end of Exit_Activity's Yes: it closes the app, every screen of it.
 */
public class ExitActivity extends Activity {
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        finishAffinity();
    }
}
