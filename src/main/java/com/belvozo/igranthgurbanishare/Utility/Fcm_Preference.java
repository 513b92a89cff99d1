/*
 * Lazily built singleton over the default SharedPreferences that stores one int under the key
 * "count1", read with a default of 1 and written with commit().
 */
package com.belvozo.igranthgurbanishare.Utility;

import android.content.Context;
import android.content.SharedPreferences;
import android.preference.PreferenceManager;

public class Fcm_Preference {

    public String FCM = "fcm";
    private static Fcm_Preference instance;
    private Context context;
    private SharedPreferences mPreferences;
    private SharedPreferences.Editor editor;


    public int getCount() {
        int count = mPreferences.getInt("count1", 1);
        return count;
    }

    public void setCount(int count) {
        editor = mPreferences.edit();
        editor.putInt("count1", count);
        editor.commit();
    }


    private int count = 0;


    private Fcm_Preference(Context context) {
        if (context == null) return;
        mPreferences = PreferenceManager.getDefaultSharedPreferences(context);
        this.context = context;
    }

    public static Fcm_Preference getInstance(Context context) {
        // Rebuilds the instance when none exists or the existing one was made with a null context,
        // whose preferences field is then unset.
        if (instance == null || instance.context == null) {
            instance = new Fcm_Preference(context);
        }

        return instance;
    }

}
