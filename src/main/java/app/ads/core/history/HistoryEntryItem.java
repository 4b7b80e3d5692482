/*
 * History row that carries the FavouriteApp whose url is shown.
 */
package app.ads.core.history;

import app.data.FavouriteApp;

public class HistoryEntryItem implements DisplayItem {
    public FavouriteApp app;
}
