package app.ads.config;

import android.app.Dialog;
import android.content.Context;
import android.view.Window;

import com.quavitec.online_shopping.R;

/**
 * The progress dialog shown while a page loads.
 */
public class LoadingDialog extends Dialog {
    public LoadingDialog(Context context) {
        super(context);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.ad_load_dialog);
    }
}
