package app.data;

/**
 * One history entry: a page that was opened and the day it was opened on.
 */
public class FavouriteApp {
    public String url;
    public String date;

    public FavouriteApp(String url, String date) {
        this.url = url;
        this.date = date;
    }
}
