/*
 * Persists two JSON-encoded lists in the default SharedPreferences through a lazily built
 * singleton: saved stations under "fav" and Ang_Details entries under "history". It also holds a
 * few scalar settings. Each list is handled as read-modify-write: the add and remove methods load
 * the whole list with the matching get method, change it in memory, then write the whole list back
 * with Gson and commit(). The get methods return null when the key was never written, and the add
 * methods treat that as an empty list. Nothing is cached, so each call rereads and reparses the
 * stored JSON.
 */
package com.belvozo.igranthgurbanishare.Utility;

import android.content.Context;
import android.content.SharedPreferences;
import android.preference.PreferenceManager;
import android.util.Log;

import com.google.gson.Gson;
import com.belvozo.igranthgurbanishare.Model.Ang_Details;
import com.belvozo.igranthgurbanishare.Model.Model_Stations;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class HistoryPref {

    private static final String HISTORY = "history";
    private static final String FAVORITES = "fav";
    private static final String ALBUM_URL = "album_url";
    private int count = 0;
    private static HistoryPref instance;
    private Context context;

    /**
     * ListPref uses the same "count" key in the same default preferences, so both classes share
     * one stored counter. It defaults to 0.
     */
    public int getCount() {
        int count = mPreferences.getInt("count", 0);
        return count;
    }

    public void setCount(int count) {
        editor = mPreferences.edit();
        editor.putInt("count", count);
        editor.commit();
    }

    public final String PRESET_POSITION = "preset_position";
    public final String NO_ADS = "no_ads";
    private SharedPreferences mPreferences;
    private SharedPreferences.Editor editor;

    private HistoryPref(Context context) {
        if (context == null) return;
        mPreferences = PreferenceManager.getDefaultSharedPreferences(context);
        this.context = context;
    }

    public static HistoryPref getInstance(Context context) {
        if (instance == null || instance.context == null) {
            instance = new HistoryPref(context);
        }

        return instance;
    }

    //SAVE STATIONS TO FAVS
    public void saveFavorites(Context context, List<Model_Stations> favorites) {
        // Serializes the whole list and replaces any earlier value. An empty list is stored as
        // "[]" and still counts as present for getFavorites.
        Gson gson = new Gson();
        Log.d("LOGG", "SAVED REmoved");
        String jsonFavorites = gson.toJson(favorites);
        editor = mPreferences.edit();
        editor.putString(FAVORITES, jsonFavorites);
        editor.commit();
    }

    // add station to favs
    public void addFavorite(Context context, Model_Stations favorite) {
        // Duplicates are not checked, so adding an equal station twice stores two entries. A null
        // station is skipped, but the list is still rewritten.
        List<Model_Stations> favorites = getFavorites(context);
        if (favorites == null)
            favorites = new ArrayList<Model_Stations>();
        if (favorite != null) {
            favorites.add(favorite);
        }
        saveFavorites(context, favorites);
    }

    public boolean isFavorite(Model_Stations e) {

        // Matches through Model_Stations.equals against freshly deserialized objects. The lookup
        // uses the context field captured by getInstance, not a parameter.
        ArrayList<Model_Stations> favoriteslist = getFavorites(context);
        if (favoriteslist != null) {
            return favoriteslist.contains(e);
        } else {
            return false;
        }
    }

    //REMOVE LIST FAVORITES
    public void removeFavorite(Context context, Model_Stations station) {
        // When nothing was ever saved there is nothing to write, and the key stays absent.
        // Otherwise the first equal entry is dropped and the list is rewritten, even if nothing
        // matched.
        ArrayList<Model_Stations> favorites = getFavorites(context);
        if (favorites != null) {
            favorites.remove(station);
            Log.d("favorite lis", favorites.toString());
            saveFavorites(context, favorites);
        }
    }


    // Get FAVOTITES AS LIST
    public ArrayList<Model_Stations> getFavorites(Context context) {
        List<Model_Stations> favorites;
        // Arrays.asList returns a fixed-size view, so it is copied into an ArrayList to let add
        // and remove work. That copy is why the cast on return always succeeds.
        if (mPreferences.contains(FAVORITES)) {
            String jsonFavorites = mPreferences.getString(FAVORITES, null);
            Gson gson = new Gson();
            Model_Stations[] favoriteItems = gson.fromJson(jsonFavorites,
                    Model_Stations[].class);
            favorites = Arrays.asList(favoriteItems);
            favorites = new ArrayList<Model_Stations>(favorites);
        } else
            return null;
        return (ArrayList<Model_Stations>) favorites;

    }


    //alL UTILITY STUFF


    public void Set_Last_Album_Url(String url) {
        editor = mPreferences.edit();
        editor.putString(ALBUM_URL, url);
        editor.commit();
    }

    public String Get_Last_Album_Url() {
        // Returns "0" when no URL has been saved.
        return mPreferences.getString(ALBUM_URL, "0");
    }


    /**
     * Removes only the favorites key, using apply() so the write happens asynchronously. History
     * and the other settings are left in place.
     */
    public void clear() {
        editor = mPreferences.edit();

        editor.remove(FAVORITES);
        editor.apply();
    }

    public void SetNoAds(boolean check) {
        editor = mPreferences.edit();
        editor.putBoolean(NO_ADS, check);
        editor.commit();
    }

    public boolean GetNoAds() {
        return mPreferences.getBoolean(NO_ADS, false);
    }

    public void savepreset(int position) {
        editor = mPreferences.edit();
        editor.putInt(PRESET_POSITION, position);
        editor.commit();

    }

    public int GetSavedPreset() {
        // Falls back to position 3 when no preset has been saved.
        return mPreferences.getInt(PRESET_POSITION, 3);
    }


    public void saveHistory(Context context, List<Ang_Details> history) {
        Gson gson = new Gson();
        Log.d("LOGG", "SAVED REmoved");
        String jsonFavorites = gson.toJson(history);
        editor = mPreferences.edit();
        editor.putString(HISTORY, jsonFavorites);
        editor.commit();
    }

    // add entry to history
    public void addHistory(Context context, Ang_Details favorite) {
        // Appends to the end, so the stored history keeps insertion order with the oldest first,
        // and equal entries may repeat.
        List<Ang_Details> favorites = getHistory(context);
        if (favorites == null)
            favorites = new ArrayList<Ang_Details>();
        favorites.add(favorite);

        saveHistory(context, favorites);
    }

    // Get HISTORY AS LIST
    public ArrayList<Ang_Details> getHistory(Context context) {
        List<Ang_Details> favorites;
        if (mPreferences.contains(HISTORY)) {
            String jsonFavorites = mPreferences.getString(HISTORY, null);
            Gson gson = new Gson();
            Ang_Details[] favoriteItems = gson.fromJson(jsonFavorites,
                    Ang_Details[].class);
            favorites = Arrays.asList(favoriteItems);
            favorites = new ArrayList<Ang_Details>(favorites);
        } else
            return null;
        return (ArrayList<Ang_Details>) favorites;

    }

    //REMOVE FROM HISTORY
    public void removeHistory(Context context, Ang_Details station) {
        ArrayList<Ang_Details> favorites = getHistory(context);
        if (favorites != null) {
            // contains only decides which message is logged. remove deletes the first equal entry,
            // and the list is saved either way.
            if (favorites.contains(station)) {
                favorites.remove(station);
                Log.d("favorite list", "favotite is in list deleting");
            } else {
                Log.d("favorite list", "favotite not in list");
            }
            Log.d("favorite lis", favorites.toString());
            saveHistory(context, favorites);
        }
    }

}
