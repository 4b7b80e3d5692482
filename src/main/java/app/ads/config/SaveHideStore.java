/*
 * Keeps a list of hidden names as one Gson JSON string under Stories_SaveHide in the SaveHideLinks
 * preferences file. Saving replaces the whole list, and loading returns null if nothing was saved
 * yet. SocialMediaDbHelper reads it for each row to drop hidden entries.
 */
package app.ads.config;

import android.content.Context;
import android.content.SharedPreferences;
import android.util.Log;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;

public class SaveHideStore {
    public SaveHideStore() {
    }

    public void saveHiddenLinks(Context mContext, List<String> selectedApps) {
        SharedPreferences mPrefs = mContext.getSharedPreferences("SaveHideLinks", Context.MODE_PRIVATE);
        SharedPreferences.Editor prefsEditor = mPrefs.edit();
        Gson gson = new Gson();
        String json = gson.toJson(selectedApps);
        prefsEditor.putString("Stories_SaveHide", json);
        // Logs size and JSON; a null list makes size() throw.
        Log.d("SharedPreference", "size: " + selectedApps.size() + " " + gson.toJson(selectedApps));
        prefsEditor.apply();
    }

    public ArrayList<String> getHiddenLinks(Context mContext) {
        SharedPreferences mPrefs = mContext.getSharedPreferences("SaveHideLinks", Context.MODE_PRIVATE);
        ArrayList<String> hiddenLinks;
        if (mPrefs.contains("Stories_SaveHide")) {
            String jsonHidden = mPrefs.getString("Stories_SaveHide", null);
            Gson gson = new Gson();
            Type type = new TypeToken<ArrayList<String>>() {
            }.getType();
            // SocialMediaDbHelper.isHidden matches these entries against app names ignoring case,
            // so the stored case does not matter there.
            hiddenLinks = gson.fromJson(jsonHidden, type);
            return hiddenLinks;
        } else {
            Log.d("GetFavourites", mPrefs.toString() + " null");
            return null;
        }
    }
}
