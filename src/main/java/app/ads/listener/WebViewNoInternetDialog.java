/*
 * Shows an offline dialog over WebViewActivity and reloads the activity's site list once a retry
 * finds a connection. A successful retry creates a new SocialMediaDbHelper for the activity and
 * reads all entries, stopping early if there are none. Otherwise it orders historyItems by the
 * "ORDERBYINDROPDOWN" preference and installs a new WebsiteAdapter on the recyclerView. A retry
 * that finds no connection closes the dialog and posts a new instance of this same class after 10
 * ms, so the dialog keeps reappearing until the user dismisses it or connectivity returns.
 */
package app.ads.listener;

import android.app.Dialog;
import android.os.Handler;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.quavitec.online_shopping.Activities.SplashActivity;
import com.quavitec.online_shopping.Activities.WebViewActivity;
import com.quavitec.online_shopping.R;

import app.ads.config.SocialMediaDbHelper;
import app.ads.adapter.WebsiteAdapter;
import app.model.AppEntry;

import java.util.ArrayList;

public class WebViewNoInternetDialog implements Runnable {

    /**
     * The activity whose fields are read and replaced: nightMode, connectionHelper, dbHelper,
     * preferences, historyItems, listAdapter and recyclerView.
     */
    public final WebViewActivity activity;

    public WebViewNoInternetDialog(WebViewActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        try {
            // On a finishing activity the run shows nothing, which also ends the repost chain.
            if(!activity.isFinishing()){

                final Dialog dialog = new Dialog(activity);
                dialog.setContentView(R.layout.nointernetdialog);
                dialog.setTitle(R.string.app_name);
                LinearLayout linearLayout = (LinearLayout)dialog.findViewById(R.id.linearlayout);
                TextView text1 = (TextView) dialog.findViewById(R.id.textView1);
                TextView text2 = (TextView) dialog.findViewById(R.id.textView2);

                text1.setTypeface(SplashActivity.regularTypeface);
                text2.setTypeface(SplashActivity.regularTypeface);

                // The dark and light branches read different color resources; both text views
                // always share one text color.
                if (activity.nightMode) {
                    linearLayout.setBackgroundColor(activity.getResources().getColor(R.color.darkbg));
                    text2.setTextColor(activity.getResources().getColor(R.color.darktext));
                    text1.setTextColor(activity.getResources().getColor(R.color.darktext));
                }else {
                    linearLayout.setBackgroundColor(activity.getResources().getColor(R.color.lightbg));
                    text2.setTextColor(activity.getResources().getColor(R.color.lighttext));
                    text1.setTextColor(activity.getResources().getColor(R.color.lighttext));
                }

                TextView noBtn = (TextView) dialog.findViewById(R.id.noneedbtn);
                noBtn.setTypeface(SplashActivity.regularTypeface);
                // if button is clicked, close the custom dialog
                noBtn.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Dismisses only while the dialog is showing, so repeated taps do nothing.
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
                        if(activity.connectionHelper.isOnline()){
                            dialog.dismiss();
                            try {
                                // The activity's dbHelper is replaced before the empty check, so
                                // the new helper stays in place even when no entries are found.
                                activity.dbHelper = new SocialMediaDbHelper(activity);

                                String orderBy = activity.preferences.getPriority("ORDERBYINDROPDOWN");
                                ArrayList<AppEntry> list = (ArrayList<AppEntry>) activity.dbHelper.getAllApps();

                                // With no stored entries, this return leaves historyItems and the
                                // current adapter untouched.
                                if (list.isEmpty()){
                                    return;
                                }
                                // The preference is matched case-insensitively against three
                                // labels. For example, "browsing history" loads from
                                // getMostUsedApps. An unmatched value keeps the old historyItems,
                                // which are then rebound below.
                                if(orderBy.equalsIgnoreCase("Priority")){
                                    activity.historyItems = (ArrayList<AppEntry>) activity.dbHelper.getAllApps();
                                }
                                if(orderBy.equalsIgnoreCase("Name")){
                                    activity.historyItems = (ArrayList<AppEntry>) activity.dbHelper.getAppsSortedByName();
                                }
                                if(orderBy.equalsIgnoreCase("Browsing History")){
                                    activity.historyItems = (ArrayList<AppEntry>) activity.dbHelper.getMostUsedApps();
                                }


                                // A new adapter replaces the previous one on each successful
                                // retry, so the list shows the reloaded historyItems.
                                activity.listAdapter = new WebsiteAdapter(activity, activity.historyItems);
                                activity.recyclerView.setAdapter(activity.listAdapter);

                            }catch (Exception e){
                                // A reload failure is only logged; the fields assigned before the
                                // failing step keep their new values.
                                e.printStackTrace();
                            }
                        }else{
                            // When still offline, the dialog is closed, then this class reposts
                            // itself after 10 ms on the current thread's looper.
                            if(dialog != null && dialog.isShowing()){
                                dialog.dismiss();
                            }

                            // still offline: show the dialog again
                            new Handler().postDelayed(new WebViewNoInternetDialog(activity), 10);
                        }
                    }
                });
                dialog.show();
            }
        } catch (Exception e) {
            // Only failures while building and showing the dialog are caught here; the listeners
            // run later, outside this try.
            e.printStackTrace();
        }
    }
}
