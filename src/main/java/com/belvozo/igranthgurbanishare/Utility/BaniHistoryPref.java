package com.belvozo.igranthgurbanishare.Utility;

import android.content.Context;
import android.content.SharedPreferences;
import android.preference.PreferenceManager;

import com.belvozo.igranthgurbanishare.Model.Ang_Details;
import com.google.gson.Gson;

import java.util.ArrayList;
import java.util.Arrays;

/**
 * The history of shabads opened from the readers and search, as one JSON array in the default
 * SharedPreferences, in the order they were added (the screens sort it).
 */
public class BaniHistoryPref {

    private static final String HISTORY = "bani_history";

    private static BaniHistoryPref instance;
    private SharedPreferences mPreferences;

    private BaniHistoryPref(Context context) {
        mPreferences = PreferenceManager.getDefaultSharedPreferences(context);
    }

    public static BaniHistoryPref getInstance(Context context) {
        if (instance == null) {
            instance = new BaniHistoryPref(context.getApplicationContext());
        }
        return instance;
    }

    public void addHistory(Context context, Ang_Details details) {
        ArrayList<Ang_Details> history = getHistory(context);
        if (history == null) {
            history = new ArrayList<>();
        }
        history.add(details);
        mPreferences.edit().putString(HISTORY, new Gson().toJson(history)).commit();
    }

    public void clear() {
        mPreferences.edit().remove(HISTORY).commit();
    }

    /**
     * Returns null while nothing has been added.
     */
    public ArrayList<Ang_Details> getHistory(Context context) {
        if (!mPreferences.contains(HISTORY)) {
            return null;
        }
        Ang_Details[] items = new Gson().fromJson(mPreferences.getString(HISTORY, null), Ang_Details[].class);
        return new ArrayList<>(Arrays.asList(items));
    }
}
