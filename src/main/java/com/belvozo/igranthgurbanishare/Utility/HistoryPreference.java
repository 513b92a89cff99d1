/*
 * Stores a history of Model_Stations as one JSON array under "historiessss" in the default
 * SharedPreferences through a lazily built singleton, plus the shared "storage" string.
 * addToHistory and removeHistory read the list with getHistory, change it, and rewrite it in full
 * via saveHistory. getHistory returns null until the first save, and addToHistory treats that as
 * an empty list.
 */
package com.belvozo.igranthgurbanishare.Utility;

import android.content.Context;
import android.content.SharedPreferences;
import android.preference.PreferenceManager;
import android.util.Log;

import com.google.gson.Gson;
import com.belvozo.igranthgurbanishare.Model.Model_Stations;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class HistoryPreference {

    private static final String HISTORY = "historiessss";
    private static final String STORAGE_PREF = "storage";
    private static final String ALBUM_URL = "album_url";
    private int count = 0;
    private static HistoryPreference instance;
    private Context context;

    private SharedPreferences mPreference;
    private SharedPreferences.Editor editor;

    private HistoryPreference(Context context) {
        if (context == null) return;
        mPreference = PreferenceManager.getDefaultSharedPreferences(context);
        this.context = context;
    }

    public static HistoryPreference getInstance(Context context) {
        if (instance == null || instance.context == null) {
            instance = new HistoryPreference(context);
        }

        return instance;
    }

    //SAVE STATIONS TO HISTORY
    public void saveHistory(Context context, List<Model_Stations> favorites) {
        // Overwrites the stored array with the given list in one commit. An empty list is saved as
        // "[]", not removed.
        Gson gson = new Gson();
        Log.d("LOGG", "SAVED REmoved");
        String jsonFavorites = gson.toJson(favorites);
        editor = mPreference.edit();
        editor.putString(HISTORY, jsonFavorites);
        editor.commit();
    }

    // add station to history
    public void addToHistory(Context context, Model_Stations favorite) {
        List<Model_Stations> favorites = getHistory(context);
        if (favorites == null)
            favorites = new ArrayList<Model_Stations>();

        // No duplicate check, so adding an equal station again appends another entry at the end.
        favorites.add(favorite);

        saveHistory(context, favorites);
    }

    public boolean isFavorite(Model_Stations e) {

        // Checks the history list, not a favorites list, matching entries through
        // Model_Stations.equals.
        ArrayList<Model_Stations> favoriteslist = getHistory(context);
        if (favoriteslist != null) {
            return favoriteslist.contains(e);
        } else {
            return false;
        }
    }

    //REMOVE STATION FROM HISTORY
    public void removeHistory(Context context, Model_Stations station) {
        ArrayList<Model_Stations> favorites = getHistory(context);
        if (favorites != null) {
            // List.remove drops only the first equal entry, and the list is rewritten whether or
            // not one matched.
            favorites.remove(station);
            Log.d("favorite lis", favorites.toString());
            saveHistory(context, favorites);
        }
    }


    // Get HISTORY AS LIST
    public ArrayList<Model_Stations> getHistory(Context context) {
        List<Model_Stations> favorites;
        if (mPreference.contains(HISTORY)) {
            String jsonFavorites = mPreference.getString(HISTORY, null);
            Gson gson = new Gson();
            Model_Stations[] favoriteItems = gson.fromJson(jsonFavorites, 
                    Model_Stations[].class);
            favorites = Arrays.asList(favoriteItems);
            // The copy is needed because Arrays.asList is fixed-size, so add or remove on it would
            // throw UnsupportedOperationException.
            favorites = new ArrayList<Model_Stations>(favorites);
            Log.d("history_list", favorites.size() + "");
        } else
            return null;
        return (ArrayList<Model_Stations>) favorites;

    }
    /**
     * Uses the same "storage" key and default preferences as FavSettingPref, so a value saved
     * through either class is read by both.
     */
    public void SaveStoragePref(String storage) {
        editor = mPreference.edit();
        editor.putString(STORAGE_PREF, storage);
        editor.commit();
    }

    public String GetSavedStoragePref() {
        // Falls back to "internal" when no storage choice has been saved.
        return mPreference.getString(STORAGE_PREF, "internal");
    }
}
