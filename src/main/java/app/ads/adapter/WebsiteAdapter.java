package app.ads.adapter;

import android.content.Context;

import app.model.AppEntry;

import java.util.ArrayList;

/**
 * The browser's site list: the same rows as the home list.
 */
public class WebsiteAdapter extends MainPageAdapter {
    public WebsiteAdapter(Context context, ArrayList<AppEntry> apps) {
        super(context, apps);
    }
}
