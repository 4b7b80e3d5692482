/*
 * Shows an offline dialog for one entry of the owner activity's appList and is meant to be posted
 * to a Handler as a Runnable. The dialog takes its colors from the activity's nightMode flag and
 * its font from the shared SplashActivity typeface. Its dismiss button only closes it. Its retry
 * button checks connectivity when pressed: online, it opens WebViewActivity on the entry's url;
 * still offline, it closes the dialog and posts a MainItemNoInternetRetry for the same owner and
 * position, which shows the same dialog again.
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

public class MainItemNoInternetDialog implements Runnable {

    public final MainItemClickHandler owner;
    /**
     * Index into owner.activity.appList. It is read only when Retry is pressed while online, so it
     * must still name an entry of that list at that moment.
     */
    public final int position;

    public MainItemNoInternetDialog(MainItemClickHandler owner, int position) {
        this.owner = owner;
        this.position = position;
    }

    @Override
    public void run() {
        try {
            // Nothing is shown once the activity is finishing, so no dialog is attached to a
            // window that is going away.
            if(!owner.activity.isFinishing()){

                // Declared final so both anonymous click listeners capture and dismiss this same
                // instance.
                final Dialog dialog = new Dialog(owner.activity);
                dialog.setContentView(R.layout.nointernetdialog);
                dialog.setTitle(R.string.app_name);
                // Views are looked up on the dialog, and only after setContentView has inflated
                // the layout into it.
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
                        dialog.dismiss();
                    }
                });
                TextView retryBtn = (TextView) dialog.findViewById(R.id.retrybtn);
                retryBtn.setTypeface(SplashActivity.regularTypeface);
                retryBtn.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if(owner.activity.connectionHelper.isOnline()){
                            dialog.dismiss();
                            Intent intent = new Intent(owner.activity, WebViewActivity.class);
                            // The url is read from appList when Retry is clicked, not when the
                            // dialog was built, and is passed under the "loadurl" extra.
                            intent.putExtra("loadurl", owner.activity.appList.get(position).url);
                            owner.activity.startActivity(intent);
                        }else{
                            // The follow-up dialog is posted 10 ms later on a Handler bound to the
                            // current thread's looper, so it is built after this click handler has
                            // returned.
                            dialog.dismiss();

                            // still offline: show the dialog again
                            new Handler().postDelayed(new MainItemNoInternetRetry(owner, position), 10);
                        }
                    }
                });
                dialog.show();
            }
        } catch (Exception e) {
            // A failure while building the dialog is only logged, and then no dialog appears.
            // Exceptions thrown later inside the click listeners happen outside this try.
            e.printStackTrace();
        }
    }
}
