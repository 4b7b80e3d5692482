/*
 * Home screen that lists the stored shopping sites in a three-column grid. onCreate wires the
 * night mode switch, the order spinner and the history and market buttons. Online, it stores
 * AppConfig.current's sites in the database before showApps queries it; offline, it shows
 * MainNoInternetDialog and no list. The NIGHTMODE and ORDERBYONHOME preferences are shared state:
 * MainPageAdapter reads the first on each bind, and showApps reads the second.
 */
package com.quavitec.online_shopping.Activities;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.CompoundButton;
import android.widget.Spinner;
import android.widget.Switch;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.quavitec.online_shopping.HistoryDateWise.DateWiseHistoryActivity;
import com.quavitec.online_shopping.R;
import com.quavitec.online_shopping.Utilities.ConnectionHelper;
import com.quavitec.online_shopping.market.MarketActivity;

import app.ads.adapter.MainPageAdapter;
import app.ads.config.AppConfig;
import app.ads.config.AppPrefs;
import app.ads.config.RecyclerClickListener;
import app.ads.config.SocialMediaDbHelper;
import app.ads.listener.MainNoInternetDialog;
import app.model.AppEntry;
import app.model.AppSetting;

import java.util.ArrayList;
import java.util.Arrays;

/**
 * Home screen: the shopping sites of the config in the saved order, with the night mode, the order
 * choice and the ways to the history and the market. Offline it shows MainNoInternetDialog.
 */
public class MainActivity extends AppCompatActivity {
    /**
     * Replaced, not refilled, by each showApps call.
     */
    public ArrayList<AppEntry> appList = new ArrayList<>();
    /**
     * Copy of the NIGHTMODE flag, refreshed by applyNightMode.
     */
    public boolean nightMode;
    public ConnectionHelper connectionHelper;
    public SocialMediaDbHelper dbHelper;
    public AppPrefs preferences;
    /**
     * Null until the first showApps call, which is why applyNightMode checks it.
     */
    public MainPageAdapter pageAdapter;
    public RecyclerView recyclerView;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);
        preferences = new AppPrefs(this);
        connectionHelper = new ConnectionHelper(this);
        dbHelper = new SocialMediaDbHelper(this);

        recyclerView = findViewById(R.id.recyclerview);
        recyclerView.setLayoutManager(new GridLayoutManager(this, 3));
        // Taps go through RecyclerClickListener to MainItemClickHandler, which receives this
        // activity.
        recyclerView.addOnItemTouchListener(new RecyclerClickListener(this, recyclerView, new MainItemClickHandler(this)));

        Switch nightSwitch = findViewById(R.id.nightswitch);
        // Set before the listener is attached, so restoring the saved state neither writes the
        // preference nor triggers a second recolour.
        nightSwitch.setChecked(AppPrefs.getFlag("NIGHTMODE"));
        // On first run pageAdapter is still null, so only the backgrounds and the toolbar texts
        // are coloured here.
        applyNightMode();
        nightSwitch.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton button, boolean checked) {
                // Saved first because applyNightMode reads the flag back from AppPrefs rather than
                // taking checked.
                AppPrefs.setFlag("NIGHTMODE", checked);
                applyNightMode();
            }
        });
        // A new home order reloads the list from the database in that order.
        bindOrderChoice((Spinner) findViewById(R.id.orderspinner), "ORDERBYONHOME", new Runnable() {
            @Override
            public void run() {
                showApps();
            }
        });
        findViewById(R.id.historybtn).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(new Intent(MainActivity.this, DateWiseHistoryActivity.class));
            }
        });
        findViewById(R.id.marketbtn).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(new Intent(MainActivity.this, MarketActivity.class));
            }
        });

        if (connectionHelper.isOnline()) {
            // Runs before showApps so the config's sites are in the database when it is queried;
            // with no config, applyConfig stores nothing and the list shows what is already
            // stored.
            applyConfig(AppConfig.current);
            showApps();
        } else {
            new MainNoInternetDialog(this).run();
        }
    }

    /**
     * Stores the config's sites; a site already stored keeps its row. Without a config, nothing.
     */
    public void applyConfig(AppSetting setting) {
        if (setting == null || setting.sites == null) {
            return;
        }
        for (AppEntry site : setting.sites) {
            dbHelper.addApp(site);
        }
    }

    /**
     * Lists the visible sites in the saved home order.
     */
    public void showApps() {
        // getApps is cast to ArrayList, so it must return one at runtime; each call builds a new
        // adapter over the result.
        appList = (ArrayList<AppEntry>) dbHelper.getApps(AppPrefs.getPriority("ORDERBYONHOME"));
        pageAdapter = new MainPageAdapter(this, appList);
        recyclerView.setAdapter(pageAdapter);
    }

    public void applyNightMode() {
        nightMode = AppPrefs.getFlag("NIGHTMODE");
        findViewById(R.id.linearlayout).setBackgroundColor(getResources().getColor(nightMode ? R.color.darkbg : R.color.lightbg));
        findViewById(R.id.toolbar).setBackgroundColor(getResources().getColor(nightMode ? R.color.darktoolbar : R.color.lighttoolbar));
        // One toolbar text colour serves the switch and both buttons.
        int textColor = getResources().getColor(nightMode ? R.color.darktoolbartoolbartext : R.color.lighttoolbartoolbartext);
        ((TextView) findViewById(R.id.nightswitch)).setTextColor(textColor);
        ((TextView) findViewById(R.id.historybtn)).setTextColor(textColor);
        ((TextView) findViewById(R.id.marketbtn)).setTextColor(textColor);
        if (pageAdapter != null) {
            // MainPageAdapter reads NIGHTMODE on each bind, so rebinding recolours the site names
            // too.
            pageAdapter.notifyDataSetChanged();
        }
    }

    /**
     * Shows the order saved under key in spinner; choosing another saves it and runs onChange.
     */
    public static void bindOrderChoice(Spinner spinner, final String key, final Runnable onChange) {
        // Selects the saved order's index within R.array.orderby; for example, index 2 when the
        // saved value is that array's third entry.
        spinner.setSelection(Arrays.asList(spinner.getResources().getStringArray(R.array.orderby)).indexOf(AppPrefs.getPriority(key)));
        spinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                String orderBy = (String) parent.getItemAtPosition(position);
                // The spinner also reports the saved choice when it is first laid out.
                if (!orderBy.equals(AppPrefs.getPriority(key))) {
                    // Saved before onChange runs, so showApps queries with the new order.
                    AppPrefs.putString(key, orderBy);
                    onChange.run();
                }
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {
            }
        });
    }
}
