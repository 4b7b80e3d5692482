/*
 * Lists stored history entries grouped under date headers in a RecyclerView and lets the user
 * clear the history. onCreate reads the list from FavouritesStore and flattens it into
 * DateHeaderItem and HistoryEntryItem objects for HistoryAdapter. It then themes the screen from
 * the NIGHTMODE flag. The delete icon opens a confirmation dialog whose yes button clears a
 * SharedPreferences file and restarts this activity, so the list is rebuilt. Back and the home
 * icon both lead to MainActivity.
 */
package com.quavitec.online_shopping.HistoryDateWise;

import android.annotation.TargetApi;
import android.app.Dialog;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.quavitec.online_shopping.Activities.MainActivity;
import com.quavitec.online_shopping.Activities.SplashActivity;
import com.quavitec.online_shopping.R;

import app.ads.config.AppPrefs;
import app.ads.config.FavouritesStore;
import app.ads.core.history.DateHeaderItem;
import app.ads.core.history.DisplayItem;
import app.ads.core.history.HistoryAdapter;
import app.ads.core.history.HistoryEntryItem;
import app.data.FavouriteApp;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public class DateWiseHistoryActivity extends AppCompatActivity {
    public FavouritesStore historyStore;
    public TextView noHistoryText, toolbarTitle;
    public ImageView homeIcon, deleteHistoryIcon;
    /**
     * Replaced in onCreate by the store's result; that result may be null, which selects the
     * empty-history layout.
     */
    public List<FavouriteApp> historyItems = new ArrayList<>();
    /**
     * Flat list handed to the adapter: each date header is followed directly by the entries for
     * that date.
     */
    public List<DisplayItem> displayItems = new ArrayList<>();
    public RecyclerView recyclerView;
    public HistoryAdapter historyAdapter;
    public RelativeLayout toolbar;
    /**
     * Boxed NIGHTMODE flag; the clear-history dialog reads it again to pick its colors, so it must
     * be set before that dialog can open.
     */
    public Boolean nightMode;
    public CardView cardView;
    public AppPrefs prefs;
    public LinearLayout historyContainer;

    @Override
    public void onBackPressed() {
        // super.onBackPressed() finishes this activity; MainActivity is then started, so Back from
        // here lands on MainActivity.
        super.onBackPressed();
        final Intent intent = new Intent(DateWiseHistoryActivity.this, MainActivity.class);
        startActivity(intent);
        finish();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_date_wise_history);

        historyStore = new FavouritesStore();

        recyclerView = (RecyclerView) findViewById(R.id.recyclerview);
        toolbarTitle = (TextView) findViewById(R.id.toolbartitle);
        toolbar = (RelativeLayout) findViewById(R.id.rel1);
        noHistoryText = (TextView) findViewById(R.id.nobrowsinghistorytv);
        historyContainer = (LinearLayout) findViewById(R.id.linearlayout);
        // Hidden at first; the branch after loading the history decides its final visibility.
        noHistoryText.setVisibility(View.GONE);
        deleteHistoryIcon = (ImageView) findViewById(R.id.deletehistoryiv);
        cardView = (CardView) findViewById(R.id.cardview);

        //Set Custom Fonts
        toolbarTitle.setTypeface(SplashActivity.regularTypeface);
        noHistoryText.setTypeface(SplashActivity.regularTypeface);

        //Home Icon Click And Onbackpressed
        homeIcon = (ImageView) findViewById(R.id.homeiconiv);
        // The home icon reuses the Back handling, so both paths end on MainActivity.
        homeIcon.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });

        historyItems = historyStore.getFavourites(DateWiseHistoryActivity.this);
        // Only null selects the no-history layout; an empty list still shows the card, with an
        // empty RecyclerView and the text hidden.
        if (historyItems != null) {
            cardView.setVisibility(View.VISIBLE);
            recyclerView.setHasFixedSize(true);

            // Group the history entries by their date
            Map<String, List<FavouriteApp>> groupedApps = new LinkedHashMap<>();
            // LinkedHashMap keeps dates in the order they first appear and gathers entries with
            // the same date even when they are not adjacent. For example, entries dated A, B, A
            // give group A with the first and third entries, then group B with the second. A null
            // date is a valid key and forms its own group.
            for (FavouriteApp app : historyItems) {
                String date = app.date;
                if (groupedApps.containsKey(date)) {
                    groupedApps.get(date).add(app);
                    continue;
                }
                List<FavouriteApp> apps = new ArrayList<>();
                apps.add(app);
                groupedApps.put(date, apps);
            }

            // One DateHeaderItem per date, followed by one HistoryEntryItem per app in that group,
            // so the adapter receives headers and entries in display order.
            for (String date : groupedApps.keySet()) {
                DateHeaderItem header = new DateHeaderItem();
                header.date = date;
                displayItems.add(header);
                for (FavouriteApp app : groupedApps.get(date)) {
                    HistoryEntryItem entry = new HistoryEntryItem();
                    entry.app = app;
                    displayItems.add(entry);
                }
            }
            // Built only after displayItems is complete; the activity is passed as the adapter's
            // context.
            historyAdapter = new HistoryAdapter(DateWiseHistoryActivity.this, displayItems);

            LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this, RecyclerView.VERTICAL, false);
            linearLayoutManager.setOrientation(RecyclerView.VERTICAL);
            recyclerView.setLayoutManager(linearLayoutManager);
            recyclerView.setAdapter(historyAdapter);

            noHistoryText.setVisibility(View.GONE);
        } else {
            noHistoryText.setVisibility(View.VISIBLE);
            cardView.setVisibility(View.GONE);
        }

        // Theming runs after the list is built and changes only colors and the delete icon image,
        // so it applies the same way whether or not history was found.
        prefs = new AppPrefs(this);
        nightMode =  AppPrefs.getFlag("NIGHTMODE");
        if (nightMode) {
            applyStatusBarColor("#000000");
            toolbarTitle.setTextColor(getResources().getColor(R.color.darktoolbartoolbartext));
            noHistoryText.setTextColor(getResources().getColor(R.color.darktext));
            cardView.setCardBackgroundColor(getResources().getColor(R.color.darkcardbg));
            historyContainer.setBackgroundColor(getResources().getColor(R.color.darkbg));
            toolbar.setBackgroundColor(getResources().getColor(R.color.darktoolbar));
            noHistoryText.setBackgroundColor(getResources().getColor(R.color.darktoolbar));
            deleteHistoryIcon.setImageDrawable(getResources().getDrawable(R.drawable.darkcloseicon));
        } else {
            applyStatusBarColor("#1680d6");
            toolbarTitle.setTextColor(getResources().getColor(R.color.lighttoolbartoolbartext));
            noHistoryText.setTextColor(getResources().getColor(R.color.lighttext));
            cardView.setCardBackgroundColor(getResources().getColor(R.color.lightcardbg));
            historyContainer.setBackgroundColor(getResources().getColor(R.color.lightbg));
            toolbar.setBackgroundColor(getResources().getColor(R.color.lighttoolbar));
            noHistoryText.setBackgroundColor(getResources().getColor(R.color.lighttoolbar));
            deleteHistoryIcon.setImageDrawable(getResources().getDrawable(R.drawable.ic_delete));
        }

        deleteHistoryIcon.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The dialog is built in a Runnable posted 10 ms later rather than inside the
                // click, and isFinishing is checked when it runs so no dialog opens on a closing
                // activity.
                new android.os.Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        if (!isFinishing()) {
                            final Dialog dialog = new Dialog(DateWiseHistoryActivity.this);
                            dialog.setContentView(R.layout.clearhistorydialog);
                            dialog.setTitle(R.string.app_name);
                            LinearLayout linearLayout = (LinearLayout) dialog.findViewById(R.id.linearlayout);
                            final TextView textView = (TextView) dialog.findViewById(R.id.textView1);
                            final TextView textView2 = (TextView) dialog.findViewById(R.id.textView2);
                            textView.setTypeface(SplashActivity.regularTypeface);
                            textView2.setTypeface(SplashActivity.regularTypeface);
                            // Colors follow the nightMode value read in onCreate, matching the
                            // screen behind the dialog.
                            if (nightMode) {
                                linearLayout.setBackgroundColor(getResources().getColor(R.color.darkbg));
                                textView2.setTextColor(getResources().getColor(R.color.darktext));
                                textView.setTextColor(getResources().getColor(R.color.darktext));
                            } else {
                                linearLayout.setBackgroundColor(getResources().getColor(R.color.lightbg));
                                textView2.setTextColor(getResources().getColor(R.color.lighttext));
                                textView.setTextColor(getResources().getColor(R.color.lighttext));
                            }
                            final TextView cancelButton = (TextView) dialog.findViewById(R.id.cancelbutton);
                            cancelButton.setTypeface(SplashActivity.regularTypeface);
                            cancelButton.setOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View view) {
                                    dialog.dismiss();
                                }
                            });
                            final TextView yesButton = (TextView) dialog.findViewById(R.id.yesbutton);
                            yesButton.setTypeface(SplashActivity.regularTypeface);
                            yesButton.setOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View view) {
                                    // Removes every key in the "HistoyLinks" preferences file;
                                    // commit() writes synchronously, so the change is stored
                                    // before the activity is relaunched.
                                    SharedPreferences.Editor editor = getSharedPreferences("HistoyLinks", MODE_PRIVATE).edit();
                                    editor.clear();
                                    editor.commit();
                                    // Starting a new instance and finishing this one rebuilds the
                                    // list from the store instead of editing displayItems in
                                    // place.
                                    Intent intent = new Intent(DateWiseHistoryActivity.this, DateWiseHistoryActivity.class);
                                    startActivity(intent);
                                    finish();
                                }
                            });
                            dialog.show();
                        }
                    }
                }, 10);
            }
        });

    }

    /**
     * On API 21 and later, FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS is cleared only for a black color
     * over a black navigation bar and added otherwise, then the status bar color is set. The
     * string must be parseable by Color.parseColor; onCreate passes only the two fixed values
     * "#000000" and "#1680d6".
     */
    @TargetApi(Build.VERSION_CODES.LOLLIPOP)
    public void applyStatusBarColor(String color) {

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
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
