/*
 * Shows an offline dialog for one entry of WebViewActivity's historyItems, reached through a
 * HistoryItemListener, and is posted as a Runnable. It is styled from nightMode and the shared
 * typeface like the other offline dialogs. When Retry is pressed online, the entry's url is added
 * to the static openedTabs list, the tab counter text is updated, and the url is opened in the
 * activity. When Retry finds no connection, it posts a WebViewItemNoInternetRetry for the same
 * owner and position.
 */
package app.ads.listener;

import android.app.Dialog;
import android.os.Handler;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.quavitec.online_shopping.Activities.SplashActivity;
import com.quavitec.online_shopping.Activities.WebViewActivity;
import com.quavitec.online_shopping.Activities.HistoryItemListener;
import com.quavitec.online_shopping.R;

public class WebViewItemNoInternetDialog implements Runnable {

    public final HistoryItemListener owner;
    /**
     * Index into owner.activity.historyItems, read twice when Retry succeeds; it must still be in
     * range then.
     */
    public final int position;

    public WebViewItemNoInternetDialog(HistoryItemListener owner, int position) {
        this.owner = owner;
        this.position = position;
    }

    @Override
    public void run() {
        // This run has no try/catch, so an exception while building the dialog propagates to
        // whoever runs the Runnable.
        if(!owner.activity.isFinishing()){

            final Dialog dialog = new Dialog(owner.activity);
            dialog.setContentView(R.layout.nointernetdialog);
            dialog.setTitle(R.string.app_name);
            LinearLayout linearLayout = (LinearLayout)dialog.findViewById(R.id.linearlayout);
            TextView text1 = (TextView) dialog.findViewById(R.id.textView1);
            TextView text2 = (TextView) dialog.findViewById(R.id.textView2);

            text1.setTypeface(SplashActivity.regularTypeface);
            text2.setTypeface(SplashActivity.regularTypeface);

            if (owner.activity.nightMode) {
                linearLayout.setBackgroundColor(owner.activity.getResources().getColor(R.color.darkbg));
                text2.setTextColor(owner.activity.getResources().getColor(R.color.darktext));
                text1.setTextColor(owner.activity.getResources().getColor(R.color.darktext));
            }else {
                linearLayout.setBackgroundColor(owner.activity.getResources().getColor(R.color.lightbg));
                text2.setTextColor(owner.activity.getResources().getColor(R.color.lighttext));
                text1.setTextColor(owner.activity.getResources().getColor(R.color.lighttext));
            }

            TextView noBtn = (TextView) dialog.findViewById(R.id.noneedbtn);
            noBtn.setTypeface(SplashActivity.regularTypeface);
            // if button is clicked, close the custom dialog
            noBtn.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Dismisses only while the dialog is showing, so a second tap after it has
                    // closed does nothing.
                    if(dialog != null && dialog.isShowing()){
                        dialog.dismiss();
                    }
                }
            });
            TextView retryBtn = (TextView) dialog.findViewById(R.id.retrybtn);
            retryBtn.setTypeface(SplashActivity.regularTypeface);
            retryBtn.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if(owner.activity.connectionHelper.isOnline()){
                        dialog.dismiss();
                        // openedTabs and openedTabsTextView are static on WebViewActivity, so this
                        // updates state shared by every instance of it.
                        WebViewActivity.openedTabs.add(owner.activity.historyItems.get(position).url);
                        // Concatenating with "" passes a String to setText. Passing the int itself
                        // would select the overload that treats the number as a resource id. For
                        // example, with two tabs already open, the list grows to three and the
                        // text becomes "3".
                        WebViewActivity.openedTabsTextView.setText("" + WebViewActivity.openedTabs.size());
                        // The tab is recorded before the url is opened.
                        owner.activity.openUrl(owner.activity.historyItems.get(position).url);
                    }else{
                        // Closes the dialog only if it is still showing, then reposts after 10 ms
                        // so the retry dialog is built outside this click handler.
                        if(dialog != null && dialog.isShowing()){
                            dialog.dismiss();
                        }

                        // still offline: show the dialog again
                        new Handler().postDelayed(new WebViewItemNoInternetRetry(owner, position), 10);
                    }
                }
            });
            dialog.show();
        }
    }
}
