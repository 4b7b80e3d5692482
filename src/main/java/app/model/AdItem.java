package app.model;

/**
 * One promoted app, as the backend's app lists send it: its name, icon, description and link.
 */
public class AdItem {
    public String title;
    public String imageUrl;
    public String description;
    public String link;
}
