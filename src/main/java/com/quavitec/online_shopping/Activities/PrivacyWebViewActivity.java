package com.quavitec.online_shopping.Activities;

import android.annotation.SuppressLint;
import android.annotation.TargetApi;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Color;
import android.net.Uri;
import android.net.http.SslError;
import android.os.Build;
import android.os.Bundle;
import android.view.Window;
import android.view.WindowManager;
import android.webkit.SslErrorHandler;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;

import com.quavitec.online_shopping.R;

import app.ads.config.AppPrefs;
import app.ads.config.LoadingDialog;

import java.text.SimpleDateFormat;
import java.util.Date;

public class PrivacyWebViewActivity extends AppCompatActivity {

    /**
     * Created in onCreate only when the activity is not finishing, so it can be null; every use in
     * loadPage and the WebViewClient checks for null first.
     */
    public LoadingDialog progressDialog;
    public String loadUrl;
    public WebView webView;
    public RelativeLayout toolbar;
    public TextView toolbarTitle;
    public AppPrefs prefs;
    /**
     * Boxed value of the NIGHTMODE preference, unboxed by the if that picks the theme.
     */
    public Boolean nightMode;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // All setup sits in one try block, so an exception at any step is only printed and the
        // remaining steps, including the page load, are skipped.
        try {
            super.onCreate(savedInstanceState);
            setContentView(R.layout.activity_web_view_privacy);
            toolbar = findViewById(R.id.toolbar);
            toolbarTitle = findViewById(R.id.toolbartitle);
            webView = findViewById(R.id.webview);
            prefs = new AppPrefs(this);
            // Set font to title
            toolbarTitle.setTypeface(SplashActivity.regularTypeface);
            Intent intent = getIntent();
            loadUrl = intent.getStringExtra("loadurl");
            String title = intent.getStringExtra("toolbartitle");
            toolbarTitle.setText(title);

            // The flag picks a black status bar with dark toolbar colors, or #1680d6 with light
            // ones; each branch has its own try, so a theming failure still lets the dialog and
            // page load run.
            nightMode = AppPrefs.getFlag("NIGHTMODE");
            if (nightMode) {
                try {
                    applyStatusBarColor("#000000");
                    toolbarTitle.setTextColor(getResources().getColor(R.color.darktoolbartoolbartext));
                    toolbar.setBackgroundColor(getResources().getColor(R.color.darktoolbar));
                } catch (Exception e) {
                    e.printStackTrace();
                }
            } else {
                try {
                    applyStatusBarColor("#1680d6");
                    toolbarTitle.setTextColor(getResources().getColor(R.color.lighttoolbartoolbartext));
                    toolbar.setBackgroundColor(getResources().getColor(R.color.lighttoolbar));
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
            // The dialog is created before loadPage so that the show() call at the start of
            // loadPage has a dialog to show.
            if (!isFinishing()) {
                progressDialog = new LoadingDialog(this);
            }
            loadPage(loadUrl);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onBackPressed() {
        // super.onBackPressed() is not called, so Back never returns to the screen that opened
        // this one; it always starts MainActivity and finishes this activity.
        try {
            Intent intent = new Intent(PrivacyWebViewActivity.this, MainActivity.class);
            startActivity(intent);
            finish();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Shows the loading dialog, enables JavaScript and script-opened windows, installs the client,
     * then loads the URL; the client is set before loadUrl so the first page already goes through
     * it.
     */
    @SuppressLint("SetJavaScriptEnabled")
    public final void loadPage(String loadurl) {
        try {
            SimpleDateFormat df = new SimpleDateFormat("dd/MM/yyyy HH:mm:ss");
            Date someDate = new Date();
            String date = df.format(someDate);
            System.out.println(date);
            if (progressDialog != null) {
                progressDialog.show();
            }
            webView.getSettings().setJavaScriptEnabled(true);
            WebSettings settings = webView.getSettings();
            settings.setJavaScriptCanOpenWindowsAutomatically(true);
            webView.setWebViewClient(new WebViewClient() {
                // The message comes from the primary SslError code, and any other code keeps the
                // generic text; it always ends with " The page is not loaded." Both buttons call
                // handler.cancel(), so the page is not shown after a certificate error. When the
                // activity is finishing, no dialog is built and the handler gets no answer.
                @Override
                public void onReceivedSslError(WebView view, final SslErrorHandler handler, SslError error) {
                    if (!isFinishing()) {
                        AlertDialog.Builder builder = new AlertDialog.Builder(PrivacyWebViewActivity.this);
                        String message = "SSL Certificate error.";
                        switch (error.getPrimaryError()) {
                            case SslError.SSL_UNTRUSTED:
                                message = "The certificate authority is not trusted.";
                                break;
                            case SslError.SSL_EXPIRED:
                                message = "The certificate has expired.";
                                break;
                            case SslError.SSL_IDMISMATCH:
                                message = "The certificate Hostname mismatch.";
                                break;
                            case SslError.SSL_NOTYETVALID:
                                message = "The certificate is not yet valid.";
                                break;
                        }
                        message += " The page is not loaded.";
                        builder.setTitle("SSL Certificate Error");
                        builder.setMessage(message);
                        builder.setPositiveButton("OK", new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                handler.cancel();
                            }
                        });
                        builder.setNegativeButton("cancel", new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                handler.cancel();
                            }
                        });
                        if (!isFinishing()) {
                            builder.create().show();
                        }
                    }
                }

                // Pairs with each show(): once a page finishes, the dialog is dismissed, and a
                // null or already hidden dialog is left alone.
                @Override
                public void onPageFinished(WebView view, String url) {
                    if (progressDialog != null && progressDialog.isShowing()) {
                        progressDialog.dismiss();
                    }
                }

                @SuppressWarnings("deprecation")
                @Override
                public boolean shouldOverrideUrlLoading(WebView view, String url) {
                    try {
                        if (url != null && url.startsWith("whatsapp://")) {
                            view.getContext().startActivity(
                                    new Intent(Intent.ACTION_VIEW, Uri.parse(url)));
                            return true;
                        } else {
                            if (progressDialog != null) {
                                progressDialog.show();
                            }
                            view.loadUrl(url);
                            return true;
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    return true;
                }
            });

            webView.loadUrl(loadurl);
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    /**
     * On API 21 and later, sets the status bar to the parsed color.
     * FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS is cleared only when the color is black and the navigation
     * bar is already black, and added otherwise. For example, "#000000" parses to Color.BLACK and
     * takes the clear branch only over a black navigation bar.
     */
    @TargetApi(Build.VERSION_CODES.LOLLIPOP)
    public void applyStatusBarColor(String color) {

        if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.LOLLIPOP) {
            Window window = getWindow();
            int colorparse = Color.parseColor(color);
            if (  (colorparse == Color.BLACK) && (window.getNavigationBarColor() == Color.BLACK)  ) {
                window.clearFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
            } else {
                window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
            }

            window.setStatusBarColor(colorparse);
        }
    }

}
