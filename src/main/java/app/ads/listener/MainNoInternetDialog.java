/*
 * Shows an offline dialog over MainActivity and, once a retry finds a connection, reloads the home
 * list. A successful retry reapplies AppConfig.current, reads all app entries from dbHelper, and
 * stops early if there are none. Otherwise it picks the list order from the "ORDERBYONHOME"
 * preference, stores the reloaded list in activity.appList, and installs a new MainPageAdapter on
 * the activity's recyclerView. A retry that finds no connection closes the dialog and posts a
 * MainNoInternetRetry for the same activity after 10 ms. The dismiss button only closes the
 * dialog.
 */
package app.ads.listener;

import android.app.Dialog;
import android.os.Handler;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.quavitec.online_shopping.Activities.MainActivity;
import com.quavitec.online_shopping.Activities.SplashActivity;
import com.quavitec.online_shopping.R;

import app.ads.config.AppConfig;
import app.ads.adapter.MainPageAdapter;
import app.model.AppEntry;

import java.util.ArrayList;

public class MainNoInternetDialog implements Runnable {

    /**
     * The dialog reads and writes this activity's fields directly: nightMode, connectionHelper,
     * dbHelper, preferences, appList, pageAdapter and recyclerView.
     */
    public final MainActivity activity;

    public MainNoInternetDialog(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        try {
            // Skipping a finishing activity keeps the dialog from attaching to a window that is
            // being torn down.
            if(!activity.isFinishing()){

                final Dialog dialog = new Dialog(activity);
                dialog.setContentView(R.layout.nointernetdialog);
                dialog.setTitle(R.string.app_name);
                LinearLayout linearLayout = (LinearLayout)dialog.findViewById(R.id.linearlayout);
                TextView text1 = (TextView) dialog.findViewById(R.id.textView1);
                TextView text2 = (TextView) dialog.findViewById(R.id.textView2);

                text1.setTypeface(SplashActivity.regularTypeface);
                text2.setTypeface(SplashActivity.regularTypeface);

                // The dark and light branches differ only in which color resources they read.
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
                        dialog.dismiss();
                    }
                });
                TextView retryBtn = (TextView) dialog.findViewById(R.id.retrybtn);
                retryBtn.setTypeface(SplashActivity.regularTypeface);
                retryBtn.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if(activity.connectionHelper.isOnline()){
                            dialog.dismiss();
                            // The config is reapplied before the empty check, so it takes effect
                            // even when no entries are found.
                            activity.applyConfig(AppConfig.current);
                            ArrayList<AppEntry> list = (ArrayList<AppEntry>) activity.dbHelper.getAllApps();

                            // With no stored entries, this return leaves the click handler and
                            // keeps the current appList and adapter unchanged.
                            if (list.isEmpty()){
                                return;
                            }
                            try {
                                // The preference is matched case-insensitively against three
                                // labels. For example, "name" selects getAppsSortedByName. A value
                                // that matches none of the labels leaves appList as it was, but
                                // the adapter below is still rebuilt from it.
                                String orderBy = activity.preferences.getPriority("ORDERBYONHOME");
                                if(orderBy.equalsIgnoreCase("Priority")){
                                    // Priority order reloads through getAllApps, the same query
                                    // used for the emptiness check above.
                                    activity.appList = (ArrayList<AppEntry>) activity.dbHelper.getAllApps();
                                }
                                if(orderBy.equalsIgnoreCase("Name")){
                                    activity.appList = (ArrayList<AppEntry>) activity.dbHelper.getAppsSortedByName();
                                }
                                if(orderBy.equalsIgnoreCase("Browsing History")){
                                    // "Browsing History" loads the list from getMostUsedApps.
                                    activity.appList = (ArrayList<AppEntry>) activity.dbHelper.getMostUsedApps();
                                }
                                // A new adapter is built on each successful retry and replaces the
                                // old one on the recyclerView, so the list shows the reloaded
                                // appList.
                                activity.pageAdapter = new MainPageAdapter(activity, activity.appList);
                                activity.recyclerView.setAdapter(activity.pageAdapter);
                            }catch (Exception e){
                                // A failure during the reload is logged. Whatever appList and
                                // adapter were in place before the failing step remain.
                                e.printStackTrace();
                            }
                        }else{
                            // Still offline: the dialog is closed first, then the follow-up is
                            // posted 10 ms later on this thread's looper, outside the click
                            // handler.
                            dialog.dismiss();

                            // still offline: show the dialog again
                            new Handler().postDelayed(new MainNoInternetRetry(activity), 10);
                        }
                    }
                });
                dialog.show();
            }
        } catch (Exception e) {
            // Only exceptions raised while building and showing the dialog land here.
            e.printStackTrace();
        }
    }
}
