package app.ads.core.adapter;

import android.content.Context;

import app.ads.DownloadAdapter;
import app.model.AdItem;

import java.util.ArrayList;

/**
 * Mainpage's "more apps" grid: each app's icon and name, and a tap opens its link, as in the market's
 * list.
 */
public class AdItemAdapter extends DownloadAdapter {
    public AdItemAdapter(Context context, ArrayList<AdItem> items) {
        super(context, items);
    }
}
