/*
 * Persists cast screen settings and two lists of Ang_Details in the app's default
 * SharedPreferences, through one shared instance handed out by getInstance. Every setter opens a
 * fresh editor and commits, while getters fall back to fixed defaults when a key is absent. Pinned
 * entries and cast history are each kept as a Gson JSON array under a single key, so every add or
 * remove reads the whole list, changes a copy and writes it all back. Lookups and removals match
 * entries by getLineID().
 */
package com.belvozo.igranthgurbanishare.cast;

import android.content.Context;
import android.content.SharedPreferences;
import android.preference.PreferenceManager;
import android.util.Log;

import com.google.gson.Gson;
import com.belvozo.igranthgurbanishare.Model.Ang_Details;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class CastPreference {

    /**
     * Stays null if the constructor was given a null context.
     */
    private SharedPreferences mPreferences;
    /**
     * Reassigned by every write method, each of which takes a new editor before putting its value,
     * so no pending edit carries over between calls.
     */
    private SharedPreferences.Editor editor;
    /**
     * Process-wide single instance, rebuilt by getInstance when absent or when it holds no
     * context.
     */
    private static CastPreference instance;
    private Context context;

    /**
     * Boolean keys read by the get*Enable methods; each getter defaults to true when the key is
     * absent.
     */
    private static final String isSHabad = "cast_line";
    private static final String isTeeka = "cast_teeka";
    private static final String isArth = "cast_arth";
    private static final String isEngTrans = "cast_eng";
    private static final String isEngtransla = "cast_eng1";
    private static final String isHindiTrans = "cast_hindi";
    private static final String isPunTrans = "cast_pun";
    private static final String isInfo = "cast_info";

    /**
     * String keys for font size labels; getters default to "3X Large", except the shabad key ("4X
     * Large") and the message key ("6X Large").
     */
    private static final String shabad_font = "shabad_font_cast";
    private static final String teeka_font = "teeka_font_cast";
    private static final String arth_font = "arth_font_cast";
    private static final String eng_font = "eng_font_cast";
    private static final String english_font = "english_font_cast";
    private static final String hindi_font = "hindi_font_cast";
    private static final String pun_font = "pun_font_cast";
    private static final String info_font = "info_font_cast";
    private static final String msg_font = "msg_font_cast";

    private static final String info_lang = "info_lang_cast";

    /**
     * Scroll and auto-play settings; when unset, getters return speed 1, both switches off, a
     * scroll wait of 5 and an auto-play wait of 2.
     */
    private static final String scroll_speed = "scroll_speed_cast";
    private static final String scroll_enable = "scroll_enable_cast";
    private static final String auto_play_next = "auto_play_cast";
    private static final String scroll_wait_time = "scroll_wait_cast";
    private static final String auto_play_wait = "auto_play_wait_cast";


    /**
     * HISTORY and PINNED each hold a JSON array of Ang_Details; the ads keys hold a flag, an int
     * type and two strings.
     */
    private static final String HISTORY = "cast_history";
    private static final String PINNED = "cast_pinned";
    private static final String SHOW_ADS = "cast_bottom_ads";
    private static final String SHOW_ADS_TYPE = "cast_bottom_ads_type";
    private static final String SHOW_ADS_DATE = "cast_bottom_ads_date";
    private static final String SHOW_ADS_MESSAGE = "cast_bottom_ads_message";
    private static final String NEXT_SHABAD = "cast_shabadview_next";


    /**
     * A null context returns early and leaves both fields null; getInstance then builds a new
     * instance on its next call, because context is still null.
     */
    private CastPreference(Context context) {
        if (context == null)
            return;
        this.mPreferences = PreferenceManager.getDefaultSharedPreferences(context);
        this.context = context;
    }

    /**
     * Reuses the stored instance whenever it has a context, so the context passed to later calls
     * is ignored.
     */
    public static CastPreference getInstance(Context context) {
        if (instance == null || instance.context == null)
            instance = new CastPreference(context);
        return instance;
    }


    /**
     * Deletes only the pinned list; cast history is kept, and getPins returns null afterwards.
     */
    public void clearList() {
        editor = mPreferences.edit();
        editor.remove(PINNED);
        // commit() writes synchronously on the calling thread, as every write method in this class
        // does; its success flag is not checked.
        editor.commit();
    }

    /**
     * True until setAds stores a value; setAds writes its argument unchanged under this same key.
     */
    public boolean isAdEnable() {
        return mPreferences.getBoolean(SHOW_ADS, true);
    }

    public void setAds(boolean isHide) {
        editor = mPreferences.edit();
        editor.putBoolean(SHOW_ADS, isHide);
        editor.commit();
    }


    public int showAdtype() {
        // Defaults to type 1 when no type has been stored.
        return mPreferences.getInt(SHOW_ADS_TYPE, 1);
    }

    public void setAdType(int value) {
        editor = mPreferences.edit();
        editor.putInt(SHOW_ADS_TYPE, value);
        editor.commit();
    }

    public String getSettingDate() {
        // An empty string means no date has been saved yet.
        return mPreferences.getString(SHOW_ADS_DATE, "");
    }

    public void setSettingDate(String value) {
        editor = mPreferences.edit();
        editor.putString(SHOW_ADS_DATE, value);
        editor.commit();
    }
    public String showAdMessage() {
        // Returns an empty string until setAdMessage has stored a message.
        return mPreferences.getString(SHOW_ADS_MESSAGE, "");
    }
    public void setAdMessage(String value) {
        editor = mPreferences.edit();
        editor.putString(SHOW_ADS_MESSAGE, value);
        editor.commit();
    }

    public boolean getPEnable() {
        // Reads the key once for the log and again for the return value; both reads default to
        // true.
        Log.e("Cast Pref","return value is==="+mPreferences.getBoolean(isPunTrans, true));
        return mPreferences.getBoolean(isPunTrans, true);
    }

    public void setPEnable(boolean trans) {
        editor = mPreferences.edit();
        editor.putBoolean(isPunTrans, trans);
        Log.e("Cast Pref","trans value is==="+trans);
        editor.commit();
    }

    public boolean getSEnable() {
        return mPreferences.getBoolean(isSHabad, true);
    }

    public void setSEnable(boolean trans) {
        editor = mPreferences.edit();
        editor.putBoolean(isSHabad, trans);
        editor.commit();
    }

    public boolean getHEnable() {
        return mPreferences.getBoolean(isHindiTrans, true);
    }

    public void setHEnable(boolean trans) {
        editor = mPreferences.edit();
        editor.putBoolean(isHindiTrans, trans);
        editor.commit();
    }

    public boolean getEEnable() {
        return mPreferences.getBoolean(isEngTrans, true);
    }

    public void setEEnable(boolean trans) {
        editor = mPreferences.edit();
        editor.putBoolean(isEngTrans, trans);
        editor.commit();
    }

    public boolean getE1Enable() {
        return mPreferences.getBoolean(isEngtransla, true);
    }

    public void setE1Enable(boolean trans) {
        editor = mPreferences.edit();
        editor.putBoolean(isEngtransla, trans);
        editor.commit();
    }

    public boolean getIEnable() {
        return mPreferences.getBoolean(isInfo, true);
    }

    public void setIEnable(boolean trans) {
        editor = mPreferences.edit();
        editor.putBoolean(isInfo, trans);
        editor.commit();
    }

    public boolean getTEnable() {
        return mPreferences.getBoolean(isTeeka, true);
    }

    public void setTEnable(boolean trans) {
        editor = mPreferences.edit();
        editor.putBoolean(isTeeka, trans);
        editor.commit();
    }

    public boolean getAEnable() {
        return mPreferences.getBoolean(isArth, true);
    }

    public void setAEnable(boolean trans) {
        editor = mPreferences.edit();
        editor.putBoolean(isArth, trans);
        editor.commit();
    }

    public String getPFont() {
        return mPreferences.getString(pun_font, "3X Large");
    }

    public void setPFont(String font) {
        editor = mPreferences.edit();
        editor.putString(pun_font, font);
        editor.commit();
    }

    public String getSFont() {
        return mPreferences.getString(shabad_font, "4X Large");
    }

    public void setSFont(String font) {
        editor = mPreferences.edit();
        editor.putString(shabad_font, font);
        editor.commit();
    }

    public String getHFont() {
        return mPreferences.getString(hindi_font, "3X Large");
    }

    public void setHFont(String font) {
        editor = mPreferences.edit();
        editor.putString(hindi_font, font);
        editor.commit();
    }

    public String getEFont() {
        return mPreferences.getString(eng_font, "3X Large");
    }

    public void setEFont(String font) {
        editor = mPreferences.edit();
        editor.putString(eng_font, font);
        editor.commit();
    }

    public String getE1Font() {
        return mPreferences.getString(english_font, "3X Large");
    }

    public void setE1Font(String font) {
        editor = mPreferences.edit();
        editor.putString(english_font, font);
        editor.commit();
    }

    public String getIFont() {
        return mPreferences.getString(info_font, "3X Large");
    }

    public void setIFont(String font) {
        editor = mPreferences.edit();
        editor.putString(info_font, font);
        editor.commit();
    }

    public String getTFont() {
        return mPreferences.getString(teeka_font, "3X Large");
    }

    public void setTFont(String font) {
        editor = mPreferences.edit();
        editor.putString(teeka_font, font);
        editor.commit();
    }

    public String getAFont() {
        return mPreferences.getString(arth_font, "3X Large");
    }

    public void setAFont(String font) {
        editor = mPreferences.edit();
        editor.putString(arth_font, font);
        editor.commit();
    }

    public String getUFont() {
        return mPreferences.getString(msg_font, "6X Large");
    }

    public void setUFont(String font) {
        editor = mPreferences.edit();
        editor.putString(msg_font, font);
        editor.commit();
    }

    /**
     * Returns a boxed Boolean that is never null, because the primitive read defaults to true.
     */
    public Boolean getInfoLang() {
        return mPreferences.getBoolean(info_lang, true);
    }

    public void setInfoLang(Boolean lang) {
        editor = mPreferences.edit();
        editor.putBoolean(info_lang, lang);
        editor.commit();
    }

    public int getSpeed() {
        // Defaults to speed 1 when nothing is stored.
        return mPreferences.getInt(scroll_speed, 1);
    }

    public void setSpeed(int speed) {
        editor = mPreferences.edit();
        editor.putInt(scroll_speed, speed);
        editor.commit();
    }

    public boolean getAutoScroll() {
        return mPreferences.getBoolean(scroll_enable, false);
    }

    public void setAutoScroll(boolean enable) {
        editor = mPreferences.edit();
        editor.putBoolean(scroll_enable, enable);
        editor.commit();
    }

    public boolean getAutoPlay() {
        return mPreferences.getBoolean(auto_play_next, false);
    }

    public void setAutoPlay(boolean enable) {
        editor = mPreferences.edit();
        editor.putBoolean(auto_play_next, enable);
        editor.commit();
    }

    /**
     * Boxed return; the stored value defaults to 5 when unset.
     */
    public Integer getWait() {
        return mPreferences.getInt(scroll_wait_time, 5);
    }

    public void setWait(int time) {
        editor = mPreferences.edit();
        editor.putInt(scroll_wait_time, time);
        editor.commit();
    }

    public Integer getWaitAuto() {
        // Defaults to 2 when nothing is stored.
        return mPreferences.getInt(auto_play_wait, 2);
    }

    public void setWaitAuto(int time) {
        editor = mPreferences.edit();
        editor.putInt(auto_play_wait, time);
        editor.commit();
    }

    /**
     * Reads the cast_shabadview_next key, which is true when unset.
     */
    public boolean getRepeatShabad() {
        return mPreferences.getBoolean(NEXT_SHABAD, true);
    }

    public void setRepeatShabad(boolean repeat) {
        editor = mPreferences.edit();
        editor.putBoolean(NEXT_SHABAD, repeat);
        editor.commit();
    }


    /**
     * Overwrites the whole pinned list with the Gson JSON of favorites, so callers must pass the
     * complete list and not just the change.
     */
    public void savePins(Context context, List<Ang_Details> favorites) {
        Gson gson = new Gson();
        Log.d("LOGG", "SAVED REmoved");
        String jsonFavorites = gson.toJson(favorites);
        editor = mPreferences.edit();
        editor.putString(PINNED, jsonFavorites);

        editor.commit();
    }

    /**
     * Read-modify-write that starts a new list when none is stored, and appends without checking
     * for an existing entry with the same line id, so the same shabad can be pinned twice.
     */
    public void addToPin(Context context, Ang_Details shabad) {
        List<Ang_Details> array = getPins(context);
        if (array == null)
            array = new ArrayList<>();
        array.add(shabad);
        savePins(context, array);


    }


    /**
     * Returns null, not an empty list, when nothing has been pinned; callers must check before
     * iterating.
     */
    public ArrayList<Ang_Details> getPins(Context context) {
        List<Ang_Details> array;

        if (this.mPreferences.contains(PINNED)) {
            String jsonFavorites = mPreferences.getString(PINNED, null);
            Gson gson = new Gson();
            Ang_Details[] shabadItems = gson.fromJson(jsonFavorites,
                    Ang_Details[].class);
            // Arrays.asList gives a fixed-size view, so it is copied into an ArrayList to allow
            // add and remove; the cast below holds because list is that ArrayList.
            array = Arrays.asList(shabadItems);
            List<Ang_Details> list = new ArrayList<Ang_Details>(array);
            Log.d("history_list", "" + list.size());

            return (ArrayList<Ang_Details>) list;
        } else
            return null;
    }

    /**
     * Acts on the pinned list under the PINNED key and does nothing when no pins are stored.
     */
    public void removeHistory(Context context, Ang_Details shabad) {
        ArrayList<Ang_Details> array = getPins(context);
        if (array != null) {
            // remove(Object) drops the first element equal to shabad under Ang_Details.equals; the
            // loop then drops the first remaining element with the same line id, so when two
            // entries match, both may be removed.
            array.remove(shabad);
            for (int i = 0; i < array.size(); i++) {
                if (array.get(i).getLineID() == shabad.getLineID()) {
                    array.remove(array.get(i));
                    break;
                }
            }

            Log.d("favorite lis", array.toString());
            // The list is written back even when nothing matched.
            savePins(context, array);
        }
    }

    /**
     * Uses the context stored at construction, not a parameter; returns false when no pin list
     * exists or no entry shares the line id.
     */
    public boolean isPinned(Ang_Details mTracks) {
        ArrayList<Ang_Details> trac = getPins(context);
        if (trac != null) {
            for (int i = 0; i < trac.size(); i++) {
                if (trac.get(i).getLineID() == mTracks.getLineID())
                    return true;
            }
            return false;
        } else {
            return false;
        }
    }

    /**
     * Overwrites the whole history list under the HISTORY key.
     */
    public void saveCast(Context context, List<Ang_Details> favorites) {
        Gson gson = new Gson();
        Log.d("LOGG", "SAVED REmoved");
        String jsonFavorites = gson.toJson(favorites);
        editor = mPreferences.edit();
        editor.putString(HISTORY, jsonFavorites);
        Log.e("castPrefrence", "saving to cast");

        editor.commit();
    }

    /**
     * Appends the newest entry at the end, so index 0 always holds the oldest one kept.
     */
    public void addToCast(Context context, Ang_Details shabad) {
        List<Ang_Details> array = getCastHistory();
        if (array == null)
            array = new ArrayList<>();
        array.add(shabad);


        Log.e("castPrefrence", "Adding to cast");

        // With 19 stored, adding one makes 20, so the oldest at index 0 is dropped and 19 are
        // saved. The test is for exactly 20, so a stored list that already holds 20 or more grows
        // by one and is not trimmed.
        if (array.size() == 20) {
            array.remove(0);
        }
        saveCast(context, array);


    }


    /**
     * Same decoding as getPins, but from HISTORY; returns null when no history has been saved.
     */
    public ArrayList<Ang_Details> getCastHistory() {
        List<Ang_Details> array;

        if (mPreferences.contains(HISTORY)) {
            String jsonFavorites = mPreferences.getString(HISTORY, null);
            Gson gson = new Gson();

            Ang_Details[] shabadItems = gson.fromJson(jsonFavorites,
                    Ang_Details[].class);
            array = Arrays.asList(shabadItems);
            List<Ang_Details> list = new ArrayList<>(array);
            Log.d("history_list", "" + list.size());

            return (ArrayList<Ang_Details>) list;
        } else
            return null;
    }

    /**
     * Same two-step removal as removeHistory, applied to the history list and saved back even when
     * nothing matched.
     */
    public void removeCast(Context context, Ang_Details shabad) {
        ArrayList<Ang_Details> array = getCastHistory();
        if (array != null) {
            array.remove(shabad);
            for (int i = 0; i < array.size(); i++) {
                if (array.get(i).getLineID() == shabad.getLineID()) {
                    array.remove(array.get(i));
                    break;
                }
            }
            Log.d("favorite lis", array.toString());
            saveCast(context, array);
        }
    }

    /**
     * True if any history entry shares mTracks' line id; false when the history is empty or
     * absent.
     */
    public boolean isCAst(Ang_Details mTracks) {
        ArrayList<Ang_Details> trac = getCastHistory();
        if (trac != null) {
            for (int i = 0; i < trac.size(); i++) {
                if (trac.get(i).getLineID() == mTracks.getLineID())
                    return true;
            }
            return false;
        } else {
            return false;
        }
    }

}
