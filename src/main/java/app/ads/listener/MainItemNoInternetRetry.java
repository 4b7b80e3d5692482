/*
 * Shows the same offline dialog as MainItemNoInternetDialog for one entry of the owner activity's
 * appList, and is posted as a Runnable when a retry finds no connection. When Retry is pressed
 * while still offline, it closes the dialog and posts a new instance of this same class. The
 * dialog therefore reappears after each failed retry until the user presses the dismiss button or
 * connectivity returns, at which point WebViewActivity opens on the entry's url.
 */
package app.ads.listener;

import android.app.Dialog;
import android.content.Intent;
import android.os.Handler;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.quavitec.online_shopping.Activities.MainItemClickHandler;
import com.quavitec.online_shopping.Activities.SplashActivity;
import com.quavitec.online_shopping.Activities.WebViewActivity;
import com.quavitec.online_shopping.R;

public class MainItemNoInternetRetry implements Runnable {

    public final MainItemClickHandler owner;
    /**
     * Index into owner.activity.appList, passed unchanged to every reposted instance. It must
     * still be in range when Retry finally succeeds.
     */
    public final int position;

    public MainItemNoInternetRetry(MainItemClickHandler owner, int position) {
        this.owner = owner;
        this.position = position;
    }

    @Override
    public void run() {
        try {
            // The finishing check runs on every repost, so the retry loop stops as soon as the
            // activity is finishing.
            if(!owner.activity.isFinishing()){

                // Each run builds a fresh Dialog; the one dismissed before the repost is never
                // reused.
                final Dialog dialog = new Dialog(owner.activity);
                dialog.setContentView(R.layout.nointernetdialog);
                dialog.setTitle(R.string.app_name);
                LinearLayout linearLayout = (LinearLayout)dialog.findViewById(R.id.linearlayout);
                TextView text1 = (TextView) dialog.findViewById(R.id.textView1);
                TextView text2 = (TextView) dialog.findViewById(R.id.textView2);

                text1.setTypeface(SplashActivity.regularTypeface);
                text2.setTypeface(SplashActivity.regularTypeface);

                // Only the color resources differ between modes; both text views get the same text
                // color.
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
                        dialog.dismiss();
                    }
                });
                TextView retryBtn = (TextView) dialog.findViewById(R.id.retrybtn);
                retryBtn.setTypeface(SplashActivity.regularTypeface);
                retryBtn.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Connectivity is sampled only when the button is pressed; nothing here
                        // watches for the network to come back.
                        if(owner.activity.connectionHelper.isOnline()){
                            dialog.dismiss();
                            Intent intent = new Intent(owner.activity, WebViewActivity.class);
                            // The entry is looked up by position at click time, so a change to
                            // appList since the first dialog affects which url opens.
                            intent.putExtra("loadurl", owner.activity.appList.get(position).url);
                            owner.activity.startActivity(intent);
                        }else{
                            // Closing the dialog before the repost keeps at most one dialog from
                            // this chain on screen.
                            dialog.dismiss();

                            // still offline: show the dialog again
                            new Handler().postDelayed(new MainItemNoInternetRetry(owner, position), 10);
                        }
                    }
                });
                dialog.show();
            }
        } catch (Exception e) {
            // Only build failures reach this catch; the listeners run later, outside it.
            e.printStackTrace();
        }
    }
}
