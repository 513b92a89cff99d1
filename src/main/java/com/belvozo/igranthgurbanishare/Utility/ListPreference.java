/*
 * Saves a list of Model_Stations in the app's default SharedPreferences as one Gson JSON array,
 * and keeps a separate integer count there too. Callers get the shared instance from getInstance.
 * Each read rebuilds a fresh list, and each save replaces the whole stored array.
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

public class ListPreference {

    private static ListPreference instance;
    private Context context;
    private SharedPreferences mPreferences;
    private SharedPreferences.Editor editor;
    private static final String MYLIST = "mylist";
    private static final String MYPLAYING_SONG = "playing_song";

    /**
     * A new instance is built when none exists, or when the cached one was created with a null
     * context and so never got its preferences.
     */
    public static ListPreference getInstance(Context context) {
        if (instance == null || instance.context==null) {
            instance = new ListPreference(context);
        }
        return instance;
    }

    private ListPreference(Context context) {
        if (context==null)
            return;
        mPreferences = PreferenceManager.getDefaultSharedPreferences(context);
        this.context = context;
    }


    public int getCount()
    {
        // Defaults to 5 when no count has been stored.
        return mPreferences.getInt("mylistcount",5);
    }

    public void setCount(int listCount)
    {
        editor = mPreferences.edit();
        editor.putInt("mylistcount",listCount);
        editor.commit();
    }

    public void SaveList(Context context, List<Model_Stations> favorites) {
        Gson gson = new Gson();
        Log.d("LOGG","SAVED REmoved");
        String json = gson.toJson(favorites);
        editor = mPreferences.edit();
        editor.putString(MYLIST, json);
        // commit writes synchronously, so a getList call right after this sees the new array.
        editor.commit();
    }


    public ArrayList<Model_Stations> getList(Context context) {
        List<Model_Stations> favorites;

        // Returns null, not an empty list, when nothing has been saved under the list key yet.
        if(mPreferences.contains(MYLIST)) {
            String jsonFavorites = mPreferences.getString(MYLIST, null);
            Gson gson = new Gson();
            Model_Stations[] favoriteItems = gson.fromJson(jsonFavorites,
                    Model_Stations[].class);

            // Arrays.asList gives a fixed-size view, so it is copied into an ArrayList that
            // callers can add to or remove from.
            favorites = Arrays.asList(favoriteItems);
            favorites = new ArrayList<Model_Stations>(favorites);
        } else
            return null;

        return (ArrayList<Model_Stations>) favorites;
    }


    public void clear()
    {
        editor = mPreferences.edit();
        editor.remove(MYLIST);
        // apply writes in the background; only the list key is removed, and the count stays.
        editor.apply();
    }


}
