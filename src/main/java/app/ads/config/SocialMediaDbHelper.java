/*
 * Stores saved sites in one SQLite table, SocialMediaTable, in the SocialMediaDB database, and
 * reads them back in three orders. addApp inserts a row and ignores an id that is already taken;
 * countVisit raises a row's counter and stamps its date. Each list reader turns every row into an
 * AppEntry and drops any whose name is in SaveHideStore's hidden list. getApps picks a reader from
 * an order name such as the one AppPrefs saves.
 */
package app.ads.config;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;
import android.util.Log;

import app.model.AppEntry;

import java.util.ArrayList;
import java.util.List;

public class SocialMediaDbHelper extends SQLiteOpenHelper {
    /**
     * The store of hidden names, which isHidden reads afresh on each call.
     */
    public SaveHideStore saveHide = new SaveHideStore();
    public Context context;

    public SocialMediaDbHelper(Context context) {
        super(context, "SocialMediaDB", null, 1);
        this.context = context;
    }

    @Override
    public void onCreate(SQLiteDatabase db) {

        // id is the INTEGER PRIMARY KEY, so a second row with the same id conflicts; date holds
        // the epoch milliseconds written by countVisit.
        db.execSQL("CREATE TABLE SocialMediaTable(id INTEGER PRIMARY KEY,appid TEXT,appname TEXT,applink TEXT,appimage TEXT,counter INTEGER,mostusedcounter INTEGER,date LONG)");

    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {

        // An upgrade drops every stored row and recreates the same empty table; it runs only once
        // the version passed to the super constructor is raised above 1.
        db.execSQL("DROP TABLE IF EXISTS SocialMediaTable");

        String CREATE_TABLE = "CREATE TABLE SocialMediaTable(id INTEGER PRIMARY KEY,appid TEXT,appname TEXT,applink TEXT,appimage TEXT,counter INTEGER,mostusedcounter INTEGER,date LONG)";
        db.execSQL(CREATE_TABLE);
    }

    public AppEntry getAppByName(String appname) {

        SQLiteDatabase db = this.getReadableDatabase();

        // Matches appname exactly, with SQLite's default case-sensitive comparison, and uses only
        // the first matching row.
        Cursor cursor = db.query("SocialMediaTable", new String[]{"id", "appid", "appname", "applink", "appimage", "counter", "mostusedcounter", "date"}, "appname" + "=?",
                new String[]{appname}, null, null, null, null);

        if (cursor != null)
            cursor.moveToFirst();

        // Columns are read in the query's order; with no matching row, getString on the empty
        // cursor throws, and finally still closes the cursor.
        try {
            AppEntry contact = new AppEntry(Integer.parseInt(cursor.getString(0)),
                    cursor.getString(1), cursor.getString(2),
                    cursor.getString(3), cursor.getString(4),
                    Integer.parseInt(cursor.getString(5)), Integer.parseInt(cursor.getString(6)),
                    Long.parseLong(cursor.getString(7)));
            // return contact
            return contact;
        } finally {
            cursor.close();
        }
    }

    public List<AppEntry> getAllApps() {
        List<AppEntry> apps = new ArrayList<>();
        // There is no ORDER BY, so rows come in whatever order SQLite returns them.
        String selectQuery = "SELECT  * FROM SocialMediaTable";

        SQLiteDatabase db = this.getWritableDatabase();
        Cursor cursor = db.rawQuery(selectQuery, null);

        if (cursor.moveToFirst()) {
            do {
                AppEntry contact = new AppEntry();
                contact.id = Integer.parseInt(cursor.getString(0));
                contact.appId = cursor.getString(1);
                contact.appName = cursor.getString(2);
                contact.url = cursor.getString(3);
                contact.appImage = cursor.getString(4);
                contact.counter = Integer.parseInt(cursor.getString(5));
                contact.mostUsedCounter = Integer.parseInt(cursor.getString(6));
                contact.date = Long.parseLong(cursor.getString(7));

                // isHidden reloads the hidden list from preferences for every row.
                if (!isHidden(cursor.getString(2)))
                    apps.add(contact);

            } while (cursor.moveToNext());
        }
        cursor.close();
        return apps;
    }

    public List<AppEntry> getAppsSortedByName() {
        List<AppEntry> apps = new ArrayList<>();
        // LIMIT 0 , 500 means offset 0 and at most 500 rows.
        String selectQuery = "SELECT  * FROM SocialMediaTable ORDER BY appname ASC" +
                " LIMIT " + " 0 , " + 500;

        SQLiteDatabase db = this.getWritableDatabase();
        Cursor cursor = db.rawQuery(selectQuery, null);

        if (cursor.moveToFirst()) {
            do {
                AppEntry contact = new AppEntry();
                contact.id = Integer.parseInt(cursor.getString(0));
                contact.appId = cursor.getString(1);
                contact.appName = cursor.getString(2);
                contact.url = cursor.getString(3);
                contact.appImage = cursor.getString(4);
                contact.counter = Integer.parseInt(cursor.getString(5));
                contact.mostUsedCounter = Integer.parseInt(cursor.getString(6));
                contact.date = Long.parseLong(cursor.getString(7));

                // Filtering after the query means hidden rows still take places in the 500-row
                // limit, so fewer than 500 visible rows may return even when more exist.
                if (!isHidden(cursor.getString(2)))
                    apps.add(contact);

            } while (cursor.moveToNext());
        }
        cursor.close();
        return apps;
    }

    public List<AppEntry> getMostUsedApps() {
        List<AppEntry> apps = new ArrayList<>();

        // Sorts by counter, which countVisit raises, so the most visited sites come first;
        // mostusedcounter plays no part in the order.
        String selectQuery = "SELECT  * FROM SocialMediaTable ORDER BY counter DESC" +
                " LIMIT " + " 0 , " + 500;

        SQLiteDatabase db = this.getWritableDatabase();
        Cursor cursor = db.rawQuery(selectQuery, null);

        if (cursor.moveToFirst()) {
            do {
                AppEntry contact = new AppEntry();
                contact.id = Integer.parseInt(cursor.getString(0));
                contact.appId = cursor.getString(1);
                contact.appName = cursor.getString(2);
                contact.url = cursor.getString(3);
                contact.appImage = cursor.getString(4);
                contact.counter = Integer.parseInt(cursor.getString(5));
                contact.mostUsedCounter = Integer.parseInt(cursor.getString(6));
                contact.date = Long.parseLong(cursor.getString(7));

                if (!isHidden(cursor.getString(2)))
                    apps.add(contact);

            } while (cursor.moveToNext());
        }
        cursor.close();

        return apps;
    }

    /**
     * Compares against every hidden name ignoring case: with the hidden list ["Maps"], "maps"
     * gives true and "Map" false. A list that was never saved hides nothing.
     */
    public boolean isHidden(String appName) {

        List<String> hiddenLinks = saveHide.getHiddenLinks(context);

        boolean check = false;

        if (hiddenLinks != null) {
            for (String value : hiddenLinks) {
                if (appName.equalsIgnoreCase(value)) {
                    Log.d("Check", "" + value);
                    check = true;
                    break;
                }
            }
        }
        return check;

    }

    /**
     * Stores a site; when a row with its id is stored already, that row stays as it is.
     */
    public void addApp(AppEntry app) {
        ContentValues values = new ContentValues();
        values.put("id", app.id);
        values.put("appid", app.appId);
        values.put("appname", app.appName);
        values.put("applink", app.url);
        values.put("appimage", app.appImage);
        values.put("counter", app.counter);
        values.put("mostusedcounter", app.mostUsedCounter);
        values.put("date", app.date);
        // The counter and date of an existing row stay too, so adding again never resets visits;
        // the insert result is discarded, so a skipped insert is silent.
        this.getWritableDatabase().insertWithOnConflict("SocialMediaTable", null, values, SQLiteDatabase.CONFLICT_IGNORE);
    }

    /**
     * Counts one more visit of the site and stamps it with the time of this one.
     */
    public void countVisit(AppEntry app) {
        // The increment is done in SQL, so it builds on the stored value rather than app.counter;
        // an id with no row changes nothing.
        this.getWritableDatabase().execSQL("UPDATE SocialMediaTable SET counter = counter + 1, date = ? WHERE id = ?",
                new Object[]{System.currentTimeMillis(), app.id});
    }

    /**
     * The visible rows in an order as AppPrefs saves it: "Name", "Browsing History", else "Priority".
     */
    public List<AppEntry> getApps(String orderBy) {
        // Matching ignores case, so "name" also works; any other value, not only "Priority", gives
        // the unsorted list, and a null orderBy throws.
        if (orderBy.equalsIgnoreCase("Name")) {
            return getAppsSortedByName();
        }
        if (orderBy.equalsIgnoreCase("Browsing History")) {
            return getMostUsedApps();
        }
        return getAllApps();
    }

}
