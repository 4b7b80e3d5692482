/*
 * Tap handler for the browser's list of historyItems. Online, the tapped url is added to
 * WebViewActivity's shared openedTabs, the tab counter text is set to the new size and the page
 * opens. Offline, a WebViewItemNoInternetDialog is given this listener and the position. Long
 * presses do nothing.
 */
package com.quavitec.online_shopping.Activities;

import android.view.View;

import app.ads.config.RecyclerClickListener;
import app.ads.listener.WebViewItemNoInternetDialog;

/**
 * Taps on the browser's site list: online, the site opens in a new tab; offline,
 * WebViewItemNoInternetDialog shows.
 */
public class HistoryItemListener implements RecyclerClickListener.ItemClickListener {
    public final WebViewActivity activity;

    public HistoryItemListener(WebViewActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onItemClick(View v, int position) {
        if (activity.connectionHelper.isOnline()) {
            String url = activity.historyItems.get(position).url;
            WebViewActivity.openedTabs.add(url);
            WebViewActivity.openedTabsTextView.setText("" + WebViewActivity.openedTabs.size());
            activity.openUrl(url);
        } else {
            new WebViewItemNoInternetDialog(this, position).run();
        }
    }

    @Override
    public void onItemLongClick(View v, int position) {
    }
}
