/*
 * Wraps one private SharedPreferences file, appname_prefs, with static getters and setters for
 * strings, booleans and a Gson-serialised AppSetting. Every method reads the static appContext,
 * which only the constructor sets, so an AppPrefs must be constructed before any call or a
 * NullPointerException follows. putString and setFlag use apply, which returns before the write
 * reaches disk.
 */
package app.ads.config;

import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;

import com.google.gson.Gson;

import app.model.AppSetting;

public class AppPrefs {
    public static Context appContext;

    public AppPrefs(Context c) {
        this.appContext = c;
    }

    public static void putString(String key, String value) {
        SharedPreferences prefs = appContext.getSharedPreferences(
                "appname_prefs", Activity.MODE_PRIVATE);
        SharedPreferences.Editor editor = prefs.edit();
        editor.putString(key, value);
        editor.apply();
    }

    public static String getPriority(String key) {
        SharedPreferences prefs = appContext.getSharedPreferences(
                "appname_prefs", Activity.MODE_PRIVATE);
        // An unset key reads as the text "Priority", which SocialMediaDbHelper.getApps treats as
        // its default order.
        return prefs.getString(key, "Priority");
    }

    public static void setFlag(String key, boolean flag) {
        SharedPreferences prefs = appContext.getSharedPreferences("appname_prefs", Activity.MODE_PRIVATE);
        SharedPreferences.Editor editor = prefs.edit();
        editor.putBoolean(key, flag);
        editor.apply();
    }

    public static boolean getEnabledFlag(String key) {
        SharedPreferences prefs = appContext.getSharedPreferences(
                "appname_prefs", Activity.MODE_PRIVATE);
        // Unlike getFlag, an unset key reads as true here.
        return prefs.getBoolean(key, true);
    }

    public static boolean getFlag(String key) {
        SharedPreferences prefs = appContext.getSharedPreferences(
                "appname_prefs", Activity.MODE_PRIVATE);
        return prefs.getBoolean(key, false);
    }

    public static void putObject(String key, AppSetting value) {
        SharedPreferences prefs = appContext.getSharedPreferences("appname_prefs", Activity.MODE_PRIVATE);
        SharedPreferences.Editor editor = prefs.edit();
        Gson gson = new Gson();
        String json = gson.toJson(value);


        editor.putString(key, json);
        editor.apply();
        editor.commit();
    }

    public static AppSetting getObject(String key) {
        SharedPreferences prefs = appContext.getSharedPreferences(
                "appname_prefs", Activity.MODE_PRIVATE);
        Gson gson = new Gson();
        String json = prefs.getString(key, null);
        // A missing key gives a null string, and Gson returns null for it, so callers get null
        // until something is saved.
        return gson.fromJson(json, AppSetting.class);
    }
}
