/*
 * Success path of the app list request. The JSON array is read into AdItems and appended to
 * Mainpage's itemList, and a new AdItemAdapter over that list is set on the grid.
 */
package app.ads.listener;

import com.android.volley.Response;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.quavitec.online_shopping.Activities.Mainpage;

import app.ads.core.adapter.AdItemAdapter;
import app.model.AdItem;

import java.util.ArrayList;

/**
 * Fills Mainpage's "more apps" grid from the backend's app list.
 */
public class VolleyResponseListener implements Response.Listener<String> {
    public final Mainpage activity;

    public VolleyResponseListener(Mainpage activity) {
        this.activity = activity;
    }

    @Override
    public void onResponse(String response) {
        // The TypeToken carries the element type, which a generic ArrayList loses at runtime.
        ArrayList<AdItem> items = new Gson().fromJson(response, new TypeToken<ArrayList<AdItem>>() {
        }.getType());
        activity.itemList.addAll(items);
        activity.adapter = new AdItemAdapter(activity, activity.itemList);
        activity.recyclerView.setAdapter(activity.adapter);
    }
}
