/*
 * Turns taps on MainActivity's list into actions, reading the list, database helper and connection
 * helper straight from the activity it holds. Both callbacks look up the entry at the given
 * position in activity.appList, so positions must match that list's current order. A long press
 * appends the entry's appName to the saved hidden list and calls showApps, so the list is rebuilt
 * without that entry.
 */
package com.quavitec.online_shopping.Activities;

import android.content.Intent;
import android.view.View;

import app.ads.config.RecyclerClickListener;
import app.ads.listener.MainItemNoInternetDialog;
import app.model.AppEntry;

import java.util.ArrayList;

/**
 * Taps on the home list: online, the site is counted and opens in WebViewActivity; offline,
 * MainItemNoInternetDialog shows. A long press hides the site.
 */
public class MainItemClickHandler implements RecyclerClickListener.ItemClickListener {
    public final MainActivity activity;

    public MainItemClickHandler(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onItemClick(View v, int position) {
        if (activity.connectionHelper.isOnline()) {
            AppEntry app = activity.appList.get(position);
            // The visit is counted before WebViewActivity starts, and that activity checks the
            // connection again on its own.
            activity.dbHelper.countVisit(app);
            Intent intent = new Intent(activity, WebViewActivity.class);
            intent.putExtra("loadurl", app.url);
            activity.startActivity(intent);
        } else {
            new MainItemNoInternetDialog(this, position).run();
        }
    }

    @Override
    public void onItemLongClick(View v, int position) {
        ArrayList<String> hidden = activity.dbHelper.saveHide.getHiddenLinks(activity);
        if (hidden == null) {
            hidden = new ArrayList<>();
        }
        hidden.add(activity.appList.get(position).appName);
        activity.dbHelper.saveHide.saveHiddenLinks(activity, hidden);
        activity.showApps();
    }
}
