/*
 * Stores the calendar settings as booleans in the default SharedPreferences, through one shared
 * instance. Every getter defaults to true, so a key that was never written means Punjabi or shown.
 * Every setter uses commit, which writes to disk before it returns, so a value read right after a
 * set is the new one. The key strings are the stored format: renaming one resets that setting to
 * its default.
 */
package com.belvozo.igranthgurbanishare.Utility;

import android.content.Context;
import android.content.SharedPreferences;
import android.preference.PreferenceManager;

/**
 * Calendar settings: the language of the calendar screens (Punjabi or English) and, for each
 * lunar event kind (pooranmashi, masia and the moveable gurpurabs and festivals), whether the
 * calendar shows it. Everything is shown until switched off.
 */
public class CalendarPrefrence {

    /**
     * The only key kept in a constant; the event keys are literal strings repeated in each getter
     * and setter pair.
     */
    private static final String LANGUAGE_PUNJABI = "calendar_punjabi";

    /**
     * Built from the application context, so holding it keeps no activity alive.
     */
    private static CalendarPrefrence instance;
    private SharedPreferences mPreference;

    private CalendarPrefrence(Context context) {
        mPreference = PreferenceManager.getDefaultSharedPreferences(context);
    }

    public static CalendarPrefrence getInstance(Context context) {
        if (instance == null) {
            instance = new CalendarPrefrence(context.getApplicationContext());
        }
        return instance;
    }

    public boolean getLanguageP() {
        // The default true means the calendar is in Punjabi until English is chosen.
        return mPreference.getBoolean(LANGUAGE_PUNJABI, true);
    }

    public void setLanguageP(boolean punjabi) {
        mPreference.edit().putBoolean(LANGUAGE_PUNJABI, punjabi).commit();
    }

    public boolean ifLunarShown() {
        // A flag of its own; the getters here don't combine it with the per-event flags.
        return mPreference.getBoolean("lunar_shown", true);
    }

    public void setLunarShown(boolean shown) {
        mPreference.edit().putBoolean("lunar_shown", shown).commit();
    }

    public boolean ifPooranmashiShown() {
        return mPreference.getBoolean("pooranmashi_shown", true);
    }

    public void setPooranmashiShown(boolean shown) {
        mPreference.edit().putBoolean("pooranmashi_shown", shown).commit();
    }

    public boolean ifMasseyaShown() {
        return mPreference.getBoolean("masseya_shown", true);
    }

    public void setMasseyaShown(boolean shown) {
        mPreference.edit().putBoolean("masseya_shown", shown).commit();
    }

    public boolean ifDiwaliShown() {
        return mPreference.getBoolean("diwali_shown", true);
    }

    public void setDiwaliShown(boolean shown) {
        mPreference.edit().putBoolean("diwali_shown", shown).commit();
    }

    public boolean ifNanakShown() {
        return mPreference.getBoolean("nanak_shown", true);
    }

    public void setNanakShown(boolean shown) {
        mPreference.edit().putBoolean("nanak_shown", shown).commit();
    }

    public boolean ifKabirShown() {
        return mPreference.getBoolean("kabir_shown", true);
    }

    public void setKAbirShown(boolean shown) {
        // Writes the same "kabir_shown" key that ifKabirShown reads, despite the method's
        // capitalisation.
        mPreference.edit().putBoolean("kabir_shown", shown).commit();
    }

    public boolean ifRAvidasShown() {
        return mPreference.getBoolean("ravidas_shown", true);
    }

    public void setRavidasShown(boolean shown) {
        mPreference.edit().putBoolean("ravidas_shown", shown).commit();
    }

    public boolean ifMAahvirShown() {
        // Reads "mahavir_shown", the key that setMahavirShown writes.
        return mPreference.getBoolean("mahavir_shown", true);
    }

    public void setMahavirShown(boolean shown) {
        mPreference.edit().putBoolean("mahavir_shown", shown).commit();
    }

    public boolean ifBudhaShown() {
        return mPreference.getBoolean("budha_shown", true);
    }

    public void setBudhaShown(boolean shown) {
        mPreference.edit().putBoolean("budha_shown", shown).commit();
    }

    public boolean ifValmikiShown() {
        return mPreference.getBoolean("valmiki_shown", true);
    }

    public void setValmikiShown(boolean shown) {
        mPreference.edit().putBoolean("valmiki_shown", shown).commit();
    }

    public boolean ifHOlaShown() {
        return mPreference.getBoolean("hola_shown", true);
    }

    public void setHolaShown(boolean shown) {
        mPreference.edit().putBoolean("hola_shown", shown).commit();
    }

    public boolean ifNavdevShown() {
        return mPreference.getBoolean("navdev_shown", true);
    }

    public void setNavdevShown(boolean shown) {
        mPreference.edit().putBoolean("navdev_shown", shown).commit();
    }

    public boolean ifGobindShown() {
        return mPreference.getBoolean("gobind_shown", true);
    }

    public void setGobindShown(boolean shown) {
        // Like every setter here, commit blocks until the value is stored.
        mPreference.edit().putBoolean("gobind_shown", shown).commit();
    }
}
