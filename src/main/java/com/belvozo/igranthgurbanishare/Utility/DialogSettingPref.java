/*
 * Keeps the lyrics-panel choices as booleans in the app's default shared preferences, one key per
 * choice, behind a single instance. Each Get or is method reads its key with a fixed default, so a
 * fresh install shows Punjabi and the English translation, hides transliteration and Hindi, starts
 * in day mode with black-and-white night colours, and shows a Punjabi info line. Each Save or Set
 * method writes that key straight back.
 */
package com.belvozo.igranthgurbanishare.Utility;

import android.content.Context;
import android.content.SharedPreferences;
import android.preference.PreferenceManager;

/**
 * Settings of the player's lyrics panel: which lines show (Punjabi, English transliteration,
 * English translation, Hindi; the same "l" keys and defaults as FavSettingPref), night mode and
 * its colours (app colours or black), and the language of the info line.
 */
public class DialogSettingPref {

    private static final String PUNJABI_TRANS_L = "ptransl";
    private static final String ENGLISH_TRANS_L = "etranlitaionl";
    private static final String ENGLISH_TRANS1_L = "etransl";
    private static final String Hindi_TRANS1_L = "htransl";
    private static final String NIGHT_MODE = "lyrics_night";
    private static final String APP_COLOR_MODE = "lyrics_app_color";
    private static final String INFO_PUNJABI = "lyrics_info_punjabi";

    /**
     * Created on the first call to getInstance and reused after that, so every caller reads and
     * writes the same preference file.
     */
    private static DialogSettingPref instance;
    private SharedPreferences mPreference;

    private DialogSettingPref(Context context) {
        mPreference = PreferenceManager.getDefaultSharedPreferences(context);
    }

    public static DialogSettingPref getInstance(Context context) {
        if (instance == null) {
            // The application context is stored rather than the caller's, so the instance does not
            // hold on to an Activity.
            instance = new DialogSettingPref(context.getApplicationContext());
        }
        return instance;
    }

    public boolean GetTransPunL() {
        return mPreference.getBoolean(PUNJABI_TRANS_L, true);
    }

    public void SaveTransPunL(boolean status) {
        // commit writes to disk before it returns, so a read made right after, on any thread,
        // already sees the change; the boolean it returns is not checked.
        mPreference.edit().putBoolean(PUNJABI_TRANS_L, status).commit();
    }

    public boolean GetTransEngL() {
        return mPreference.getBoolean(ENGLISH_TRANS_L, false);
    }

    public void SaveTransEngL(boolean status) {
        mPreference.edit().putBoolean(ENGLISH_TRANS_L, status).commit();
    }

    public boolean GetTransEng1L() {
        return mPreference.getBoolean(ENGLISH_TRANS1_L, true);
    }

    public void SaveTransEng1L(boolean status) {
        mPreference.edit().putBoolean(ENGLISH_TRANS1_L, status).commit();
    }

    public boolean GetTransHindiL() {
        return mPreference.getBoolean(Hindi_TRANS1_L, false);
    }

    public void SaveTransHindiL(boolean status) {
        mPreference.edit().putBoolean(Hindi_TRANS1_L, status).commit();
    }

    public boolean isNight() {
        return mPreference.getBoolean(NIGHT_MODE, false);
    }

    public void SetNightMode(boolean status) {
        mPreference.edit().putBoolean(NIGHT_MODE, status).commit();
    }

    /**
     * In night mode, true takes the app's theme colours and false plain black and white.
     */
    public boolean isAppColorMode() {
        return mPreference.getBoolean(APP_COLOR_MODE, false);
    }

    public void SetAppColorMode(boolean status) {
        mPreference.edit().putBoolean(APP_COLOR_MODE, status).commit();
    }

    public boolean showInfoPun() {
        return mPreference.getBoolean(INFO_PUNJABI, true);
    }

    public void SetinfoPun(boolean status) {
        mPreference.edit().putBoolean(INFO_PUNJABI, status).commit();
    }
}
