/*
 * Keeps one list of Ang_Details as a JSON array under "list" in the default SharedPreferences,
 * through a lazily built singleton. saveList replaces the list whole with commit(). getList parses
 * it into a new mutable ArrayList, or returns null when the key is absent. clear removes it
 * asynchronously with apply().
 */
package com.belvozo.igranthgurbanishare.Utility;

import android.content.Context;
import android.content.SharedPreferences;
import android.preference.PreferenceManager;
import android.util.Log;

import com.google.gson.Gson;
import com.belvozo.igranthgurbanishare.Model.Ang_Details;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class ListPref {

    private static final String LIST = "list";
    private int count = 0;
    private static ListPref instance;
    private Context context;

    /**
     * Shares the "count" key and its default of 0 with HistoryPref, so either class sees the
     * other's writes.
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

    /**
     * After clear, getList returns null again rather than an empty list.
     */
    public void clear() {
        editor = mPreferences.edit();
        editor.remove(LIST);
        editor.apply();
    }

    private SharedPreferences mPreferences;
    private SharedPreferences.Editor editor;

    private ListPref(Context context) {
        if (context == null) return;
        mPreferences = PreferenceManager.getDefaultSharedPreferences(context);
        this.context = context;
    }

    public static ListPref getInstance(Context context) {
        // Rebuilds the instance when none exists or the existing one was made with a null context.
        if (instance == null || instance.context == null) {
            instance = new ListPref(context);
        }

        return instance;
    }

    //SAVE LIST
    public void saveList(Context context, List<Ang_Details> favorites) {
        Gson gson = new Gson();
        Log.d("LOGG", "SAVED");
        String jsonList = gson.toJson(favorites);
        editor = mPreferences.edit();
        editor.putString(LIST, jsonList);
        editor.commit();
    }


    // Get SAVED LIST
    public ArrayList<Ang_Details> getList(Context context) {
        List<Ang_Details> favorites;
        // Key presence decides the result: a saved empty list yields an empty ArrayList, while an
        // absent key yields null.
        if (mPreferences.contains(LIST)) {
            String jsonFavorites = mPreferences.getString(LIST, null);
            Gson gson = new Gson();
            Ang_Details[] listItems = gson.fromJson(jsonFavorites,
                    Ang_Details[].class);
            favorites = Arrays.asList(listItems);
            // The copy turns the fixed-size Arrays.asList view into a list callers can add to or
            // remove from.
            favorites = new ArrayList<Ang_Details>(favorites);
        } else
            return null;
        return (ArrayList<Ang_Details>) favorites;

    }

}
