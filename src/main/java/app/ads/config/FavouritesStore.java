/*
 * Saves and loads a list of FavouriteApp objects as one Gson JSON string under Stories_Favorite in
 * the HistoyLinks preferences file. Each save replaces the whole list. Loading returns null if
 * nothing was ever saved, so callers must tell that apart from an empty list.
 */
package app.ads.config;

import android.content.Context;
import android.content.SharedPreferences;
import android.util.Log;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import app.data.FavouriteApp;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;

public class FavouritesStore {
    public FavouritesStore() {
    }

    public void saveFavourites(Context mContext, List<FavouriteApp> selectedApps) {
        SharedPreferences mPrefs = mContext.getSharedPreferences("HistoyLinks", Context.MODE_PRIVATE);
        SharedPreferences.Editor prefsEditor = mPrefs.edit();
        Gson gson = new Gson();
        String json = gson.toJson(selectedApps);
        prefsEditor.putString("Stories_Favorite", json);
        // Logs the size and the full JSON on each save; a null list makes size() throw.
        Log.d("SharedPreference", "size: " + selectedApps.size() + " " + gson.toJson(selectedApps));
        prefsEditor.apply();
    }

    public ArrayList<FavouriteApp> getFavourites(Context mContext) {
        SharedPreferences mPrefs = mContext.getSharedPreferences("HistoyLinks", Context.MODE_PRIVATE);
        ArrayList<FavouriteApp> favourites;
        if (mPrefs.contains("Stories_Favorite")) {
            String jsonFavorites = mPrefs.getString("Stories_Favorite", null);
            Gson gson = new Gson();
            Type type = new TypeToken<ArrayList<FavouriteApp>>() {
            }.getType();
            favourites = gson.fromJson(jsonFavorites, type);
            return favourites;
        } else {
            Log.d("GetFavourites", mPrefs.toString() + " null");
            return null;
        }
    }
}
