package app.model;

import java.util.ArrayList;

/**
 * The shopping sites of the config the backend sends; MainActivity.applyConfig stores them.
 */
public class AppSetting {
    public ArrayList<AppEntry> sites;
}
