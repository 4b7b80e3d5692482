/*
 * Volley calls onErrorResponse when a request fails; the view gets a message made of a fixed
 * prefix plus the error's toString, and the request is not retried.
 */
package shop.app.core.network;

import com.android.volley.Response;
import com.android.volley.VolleyError;

/**
 * Tells the view that the request failed.
 */
public class ErrorListener implements Response.ErrorListener {
    public final AppPresenter presenter;
    public final AppView view;

    public ErrorListener(AppPresenter presenter, AppView view) {
        this.presenter = presenter;
        this.view = view;
    }

    @Override
    public void onErrorResponse(VolleyError error) {
        view.onAppsFailed("Could not load the apps: " + error);
    }
}
