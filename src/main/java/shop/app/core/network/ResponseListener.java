/*
 * Volley success callback for a string request. Gson parses the whole body as a JSON array of
 * AdItem into the static AppConfig.adItems, replacing any earlier list. Only then is onAppsLoaded
 * called with the stored request type, so the view reads the new list. Malformed JSON makes Gson
 * throw before the view is told.
 */
package shop.app.core.network;

import com.android.volley.Response;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import app.ads.config.AppConfig;
import app.model.AdItem;

import java.util.ArrayList;

/**
 * Puts the answer's apps into AppConfig.adItems and tells the view.
 */
public class ResponseListener implements Response.Listener<String> {
    public final AppPresenter presenter;
    public final AppView view;
    public final RequestType requestType;

    public ResponseListener(AppPresenter presenter, AppView view, RequestType requestType) {
        this.presenter = presenter;
        this.view = view;
        this.requestType = requestType;
    }

    @Override
    public void onResponse(String response) {
        AppConfig.adItems = new Gson().fromJson(response, new TypeToken<ArrayList<AdItem>>() {
        }.getType());
        view.onAppsLoaded(requestType);
    }
}
