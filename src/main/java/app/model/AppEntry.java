/*
 * Plain holder for one shopping site. It is built either by the full constructor or, through the
 * empty one, by Gson from the config's sites, whose JSON keys match these field names.
 */
package app.model;

/**
 * One shopping site as SocialMediaTable stores it. url is the applink column.
 */
public class AppEntry {
    public int id;
    public String appId;
    public String appName;
    public String url;
    public String appImage;
    public int counter;
    public int mostUsedCounter;
    public long date;

    public AppEntry() {
    }

    public AppEntry(int id, String appId, String appName, String url, String appImage,
                    int counter, int mostUsedCounter, long date) {
        this.id = id;
        this.appId = appId;
        this.appName = appName;
        this.url = url;
        this.appImage = appImage;
        this.counter = counter;
        this.mostUsedCounter = mostUsedCounter;
        this.date = date;
    }
}
