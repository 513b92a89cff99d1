/*
 * Wraps the app's default SharedPreferences as a single shared object that stores scalar settings
 * (reading positions, display toggles, search and share options, theme and tab choices,
 * notification timing) and several lists saved as JSON strings. Each setter opens a fresh editor,
 * puts one key and commits; each getter reads that key and falls back to a fixed default when it
 * was never written. Lists of stations, links, bookmarks, favourite ang numbers, search filters,
 * messages, events and notifications go through Gson: a get method returns a mutable copy, or null
 * when the key is absent, and the add and remove methods read that list, change it and save it
 * whole. Event and notification lists are sorted by id when read on API 24 and above. Callers
 * reach the object through getInstance, which needs a non-null context before any getter or setter
 * is used.
 */
package com.belvozo.igranthgurbanishare.Utility;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Build;
import android.preference.PreferenceManager;
import android.util.Log;

import com.google.gson.Gson;
import com.belvozo.igranthgurbanishare.Constants.Constant;
import com.belvozo.igranthgurbanishare.Model.Ang_Details;
import com.belvozo.igranthgurbanishare.Model.Calendar_Day_Details;
import com.belvozo.igranthgurbanishare.Model.Event_Details;
import com.belvozo.igranthgurbanishare.Model.Model_Stations;
import com.belvozo.igranthgurbanishare.Model.Notification_Model;
import com.belvozo.igranthgurbanishare.Model.Raag_Details;
import com.belvozo.igranthgurbanishare.Model.Source_Details;
import com.belvozo.igranthgurbanishare.Model.Waheguru_Msg;
import com.belvozo.igranthgurbanishare.Model.Writer_Details;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Comparator;
import java.util.List;

/**
 * Holds only the preference handle, the most recent editor and the context it was built with.
 * Every value lives in the preferences store, so a value written through one method is visible to
 * any later read once its commit has returned.
 */
public class MyPreference {
    /**
     * Reassigned from mPreferences.edit() by every write, so it only ever holds the editor of the
     * latest write; within this class only the writing methods use it, and each of them commits
     * before returning.
     */
    private SharedPreferences.Editor editor;
    /**
     * Default shared preferences for the context handed to the constructor; it stays null when
     * that context was null, and every getter and setter dereferences it.
     */
    private SharedPreferences mPreferences;


    /**
     * Cached object returned by getInstance; replaced only when it is absent or when the cached
     * one was built without a context.
     */
    private static MyPreference instance = null;

    /**
     * Preference keys. Saved data is found by these exact, case-sensitive strings, so changing one
     * leaves earlier saved values unreachable. Each key must also keep one value type, because
     * SharedPreferences throws ClassCastException when, for example, getInt reads a key that was
     * stored with putString.
     */
    private static final String SEARCH_SOURCE_TYPE = "source_type";
    private static final String SEARCH_RAAG_TYPE = "raag_type";
    private static final String SEARCH_SOURCE = "source_list";
    private static final String SEARCH_WRITER_TYPE = "writer_type";
    private static final String SEARCH_WRITER = "writer_list";

    private static final String RAAG_SEARCH_WRITER = "raag_writer_list";
    private static final String SEARCH_RAAG = "raag_list";
    private static final String SEARCH_MODE = "search_mode";
    private static final String FAVORITES = "favorite";

    private static final String FAVORITE_BANI = "favorite_bani";
    private static final String RADIO_FAVORITES = "radio_favorite";
    private static final String MY_STATION = "my_station";
    private static final String MY_SHABAD_LIST = "myshabad";
    private static final String TAB_INDEX = "home_tab_index";
    private static final String SEARCH = "search_list";
    private static final String SEARCH_KEYBOARD = "search_keyboard";
    private static final String ALBUM_URL = "album_url";
    private static final String BOOKMARKS_BANI = "bookmark";
    private static final String MY_Links = "my_links";
    private static final String WAHEGURU_MSG = "waheguru_msg";
    private static final String HOME_TAB = "home_tab";
    private static final String HOME_TAB_PREF = "home_tab_pref";
    private static final String HOME_TAB_PREF_style = "home_tab_pref_style";
    private static final String DATE_DETAIL = "date_detail";
    private static final String MYEVENT = "my_event";
    private static final String SHOW_LYRICS_ON_FULLPLYAER = "show_lyrics_on_fullplayer";
    private static final String HOME_NOTIFICATIONS = "home_notifications";
    private static final String NOTIFICATION_ID = "latest_notification_id";
    private static final String NOTIFICATION_HOME_DIALOG = "notification_home";
    private static final String NOTIFICATION_SHOW_HOME = "notification_show_home";
    private static final String NOTIFICATION_SHOWN_TIME = "notification_shown_time";
    private static final String NOTIFICATION_SHOW_TIME_HOURS ="notification_show_time_hours" ;
    private static final String FAVORITE_SHABAD_ARRANGE ="favorite_shabad_arrangement";
    private static final String SUNAR_GUTKA_ARRANGE ="sundar_gutka_arrangement";

    /**
     * Kept for isFavorite and isRadioFavorite, which take no context argument, and checked by
     * getInstance to decide whether the cached object must be rebuilt.
     */
    private Context context;
    private int count = 0;


    /**
     * Backed by the literal key "count1" rather than a named constant; returns 1 until setCount
     * has been called.
     */
    public int getCount() {
        return mPreferences.getInt("count1", 1);
    }

    /**
     * Same write pattern as every scalar setter below: a new editor, one put, then commit(), which
     * writes to storage on the calling thread and returns whether it succeeded; this class does
     * not check that result.
     */
    public void setCount(int count) {
        editor = mPreferences.edit();
        editor.putInt("count1", count);
        editor.commit();
    }

    /**
     * Defaults to 0, unlike the page getters that follow, which default to 1.
     */
    public int getTabIndex() {
        return mPreferences.getInt(TAB_INDEX, 0);
    }

    public void setTabIndex(int tabIndex) {
        editor = mPreferences.edit();
        editor.putInt(TAB_INDEX, tabIndex);
        editor.commit();
    }

    /**
     * Each reading-position getter uses its own short key ("page", "dpage", "gpage", "npage",
     * "upage"), so the positions are independent, and a read before any save gives 1.
     */
    public int getPage() {
        return mPreferences.getInt("page", 1);
    }

    public void setPage(int page) {
        editor = mPreferences.edit();
        editor.putInt("page", page);
        editor.commit();
    }

    public int getDasamPage() {
        return mPreferences.getInt("dpage", 1);
    }

    public void setDasamPage(int page) {
        editor = mPreferences.edit();
        editor.putInt("dpage", page);
        editor.commit();
    }

    public int getBhaiGPage() {
        return mPreferences.getInt("gpage", 1);
    }

    public void setBhaiGPage(int page) {
        editor = mPreferences.edit();
        editor.putInt("gpage", page);
        editor.commit();
    }

    public int getBhaiNPage() {
        return mPreferences.getInt("npage", 1);
    }

    public void setBhaiNPage(int page) {
        editor = mPreferences.edit();
        editor.putInt("npage", page);
        editor.commit();
    }

    public int getUgardntiPage() {
        return mPreferences.getInt("upage", 1);
    }

    public void setUgardntiPage(int page) {
        editor = mPreferences.edit();
        editor.putInt("upage", page);
        editor.commit();
    }

    /**
     * Returns an int despite its name; 1 when "saved" has never been written.
     */
    public int isSaved() {
        return mPreferences.getInt("saved", 1);
    }

    public void setSaved(int value) {
        editor = mPreferences.edit();
        editor.putInt("saved", value);
        editor.commit();
    }

    /**
     * Falls back to Constant.SmallFont, so a fresh install uses that font until setFont stores
     * another value.
     */
    public String getFont() {
        return mPreferences.getString("font", Constant.SmallFont);
    }

    public void setFont(String value) {
        editor = mPreferences.edit();
        editor.putString("font", value);
        editor.commit();
    }

    /**
     * Returns the empty string, never null, when no message has been saved.
     */
    public String getMessage() {
        return mPreferences.getString("message", "");
    }

    public void setMessage(String value) {
        editor = mPreferences.edit();
        editor.putString("message", value);
        editor.commit();
    }

    /**
     * Both translation flags default to false, so they stay off until their setters store true.
     */
    public boolean isPunTrans() {
        return mPreferences.getBoolean("ptrans", false);
    }

    public void setPunTrans(boolean pTrans) {
        editor = mPreferences.edit();
        editor.putBoolean("ptrans", pTrans);
        editor.commit();
    }

    public boolean isEngTrans() {
        return mPreferences.getBoolean("etrans", false);
    }

    public void setEngTrans(boolean pTrans) {
        editor = mPreferences.edit();
        editor.putBoolean("etrans", pTrans);
        editor.commit();
    }


    /**
     * The display toggles from here through isAutoScroll all default to true, so a fresh install
     * starts with each of them on.
     */
    public boolean isBold() {
        return mPreferences.getBoolean("bold", true);
    }

    public void setBold(boolean value) {
        editor = mPreferences.edit();
        editor.putBoolean("bold", value);
        editor.commit();
    }

    public boolean isDisplayEnable() {
        return mPreferences.getBoolean("display", true);
    }

    public void setDisplay(boolean value) {
        editor = mPreferences.edit();
        editor.putBoolean("display", value);
        editor.commit();
    }


    public boolean isGurmukhiKey() {
        return mPreferences.getBoolean("gurmukhi", true);
    }

    public void setGurmukhiKey(boolean value) {
        editor = mPreferences.edit();
        editor.putBoolean("gurmukhi", value);
        editor.commit();
    }

    /**
     * Stored under "gurmukhi_uni", a separate key from "gurmukhi", so the two keyboard flags
     * change independently.
     */
    public boolean isUniGurmukhiKey() {
        return mPreferences.getBoolean("gurmukhi_uni", true);
    }

    public void setUniGurmukhiKey(boolean value) {
        editor = mPreferences.edit();
        editor.putBoolean("gurmukhi_uni", value);
        editor.commit();
    }

    public boolean isLongEnable() {
        return mPreferences.getBoolean("longclick", true);
    }

    public void setLong(boolean value) {
        editor = mPreferences.edit();
        editor.putBoolean("longclick", value);
        editor.commit();
    }


    public boolean isAutoScroll() {
        return mPreferences.getBoolean("autoscroll", true);
    }

    public void setAutoScroll(boolean value) {
        editor = mPreferences.edit();
        editor.putBoolean("autoscroll", value);
        editor.commit();
    }


    /**
     * "mode" (default false) and "nightmode" (default true, read by isNightMode) are two
     * independent keys; setting one never changes what the other returns.
     */
    public boolean isNight() {
        return mPreferences.getBoolean("mode", false);
    }

    public void setNight(boolean night) {
        editor = mPreferences.edit();
        editor.putBoolean("mode", night);
        editor.commit();
    }

    public boolean isNightMode() {
        return mPreferences.getBoolean("nightmode", true);
    }

    public void setNightMode(boolean night) {
        editor = mPreferences.edit();
        editor.putBoolean("nightmode", night);
        editor.commit();
    }

    /**
     * Backed by the key "visible" and false until setStatus writes it.
     */
    public boolean isStatus() {
        return mPreferences.getBoolean("visible", false);

    }

    public void setStatus(boolean status) {
        editor = mPreferences.edit();
        editor.putBoolean("visible", status);
        editor.commit();

    }

    /**
     * Reads the same "showDialog" key that SetShowEntry writes; false when never set.
     */
    public boolean DontShowEntry() {
        return mPreferences.getBoolean("showDialog", false);
    }


    public void SetShowEntry(boolean showPopUp) {
        editor = mPreferences.edit();
        editor.putBoolean("showDialog", showPopUp);
        editor.commit();
    }

    /**
     * The two share flags use separate keys and both default to true, so text and quote sharing
     * start out enabled.
     */
    public boolean ShareAsText() {
        return mPreferences.getBoolean("shareoption", true);
    }


    public void SetShareAs(boolean t) {
        editor = mPreferences.edit();
        editor.putBoolean("shareoption", t);
        editor.commit();
    }

    public boolean ShareAsQuote() {
        return mPreferences.getBoolean("shareoptionquote", true);
    }


    public void SetShareAsQuote(boolean t) {
        editor = mPreferences.edit();
        editor.putBoolean("shareoptionquote", t);
        editor.commit();
    }

    /**
     * Defaults to 1 when "index" has never been written.
     */
    public int getIndex() {
        return mPreferences.getInt("index", 1);
    }

    public void setIndex(int count) {
        editor = mPreferences.edit();
        editor.putInt("index", count);
        editor.commit();
    }

    /**
     * Stored with putFloat, so it must be read with getFloat; 0.8f until setBlurRange saves a
     * value.
     */
    public float getBlurRange() {
        return mPreferences.getFloat("range", 0.8f);
    }

    public void setBlurRange(float count) {
        editor = mPreferences.edit();
        editor.putFloat("range", count);
        editor.commit();
    }

    /**
     * Returns a boolean despite the range naming; true by default.
     */
    public boolean getWhiteRange() {
        return mPreferences.getBoolean("whiterange", true);
    }

    public void setWhiteRange(boolean count) {
        editor = mPreferences.edit();
        editor.putBoolean("whiterange", count);
        editor.commit();
    }

    public int getMyCount() {
        return mPreferences.getInt("mycount", 1);
    }

    public void setMyCount(int myCount) {
        editor = mPreferences.edit();
        editor.putInt("mycount", myCount);
        editor.commit();
    }

    /**
     * Defaults to 1 under the key "recording".
     */
    public int getRecor() {
        return mPreferences.getInt("recording", 1);
    }

    public void setRecor(int count) {
        editor = mPreferences.edit();
        editor.putInt("recording", count);
        editor.commit();
    }

    /**
     * "link" defaults to 1, while the separate "linkup" value read by getUpdateLink defaults to 0.
     */
    public int getLink() {
        return mPreferences.getInt("link", 1);
    }

    public void setLink(int link) {
        editor = mPreferences.edit();
        editor.putInt("link", link);
        editor.commit();
    }

    public int getUpdateLink() {
        return mPreferences.getInt("linkup", 0);
    }

    public void setUpdateLink(int update_link) {
        editor = mPreferences.edit();
        editor.putInt("linkup", update_link);
        editor.commit();
    }


    /**
     * Int key "firstRun"; getBoolean below uses the boolean key "firstrun", and since keys are
     * case-sensitive the two are separate entries with separate defaults (0 here, true there).
     */
    public int firstRun() {
        return mPreferences.getInt("firstRun", 0);
    }

    public void setFirstRun(int value) {
        editor = mPreferences.edit();
        editor.putInt("firstRun", value);
        editor.commit();
    }

    public void setReplay(int pos) {
        editor = mPreferences.edit();
        editor.putInt("replay", pos);
        editor.commit();
    }

    /**
     * Defaults to 1 when setReplay has never run.
     */
    public int getReplay() {
        return mPreferences.getInt("replay", 1);
    }


    /**
     * Boolean key "firstrun", true until setBoolean(false) is called.
     */
    public boolean getBoolean() {
        return mPreferences.getBoolean("firstrun", true);
    }

    public void setBoolean(boolean value) {
        editor = mPreferences.edit();
        editor.putBoolean("firstrun", value);
        editor.commit();
    }


    /**
     * Kept private so objects are only made through getInstance. A null context returns early and
     * leaves both mPreferences and context null; getInstance then rebuilds on its next call, and
     * getters and setters require an object built with a non-null context.
     */
    private MyPreference(Context context) {
        if (context == null) {
            return;
        }
        // The default preferences file is shared across the whole app, so which context is passed
        // does not change which store is read.
        mPreferences = PreferenceManager.getDefaultSharedPreferences(context);
        this.context = context;
    }

    /**
     * Lazily creates the shared object. Example: a first call with null yields an object without
     * preferences; a later call with a real context replaces it because instance.context is null;
     * from then on, calls with other contexts return that same object and their contexts are not
     * used.
     */
    public static MyPreference getInstance(Context ctx) {
        if (instance == null || instance.context == null) {
            instance = new MyPreference(ctx);
        }
        return instance;
    }

    /**
     * Serialises the whole list with Gson and overwrites the FAVORITES string; an empty list is
     * stored as "[]", which reads back as an empty list rather than null.
     */
    public void saveFavorites(Context context, List<Model_Stations> favorites) {
        Gson gson = new Gson();
        Log.d("LOGG", "SAVED REmoved");
        String jsonFavorites = gson.toJson(favorites);
        editor = mPreferences.edit();
        editor.putString(FAVORITES, jsonFavorites);
        editor.commit();
    }

    /**
     * Read-modify-write: loads the stored list (null when never saved, hence the new list),
     * appends without checking for an equal station and saves the whole list, so adding the same
     * station twice stores it twice.
     */
    public void addFavorite(Context context, Model_Stations favorite) {

        List<Model_Stations> favorites = getFavorites(context);
        if (favorites == null)
            favorites = new ArrayList<Model_Stations>();
        favorites.add(favorite);

        saveFavorites(context, favorites);
    }

    /**
     * Same append-and-save sequence as addFavorite, but under MY_STATION, so stations and
     * favourites are separate lists of the same model type.
     */
    public void addStation(Context context, Model_Stations favorite) {

        List<Model_Stations> favorites = getStation(context);
        if (favorites == null)
            favorites = new ArrayList<Model_Stations>();
        favorites.add(favorite);

        saveStation(context, favorites);
    }

    /**
     * Replaces the whole MY_STATION value; whatever list is passed becomes the complete stored
     * set.
     */
    public void saveStation(Context context, List<Model_Stations> favorites) {
        Gson gson = new Gson();
        Log.d("LOGG", "SAVED REmoved");
        String jsonFavorites = gson.toJson(favorites);
        editor = mPreferences.edit();
        editor.putString(MY_STATION, jsonFavorites);
        editor.commit();
    }

    /**
     * Saves nothing when no station list has been stored yet; otherwise it rewrites MY_STATION
     * even when no entry matched.
     */
    public void removeStation(Context context, Model_Stations favorite) {

        ArrayList<Model_Stations> favorites = getStation(context);
        if (favorites != null) {
            // remove(Object) drops the first entry equal by Model_Stations.equals and does
            // nothing if none matches, e.g. when another screen has deleted it already.
            favorites.remove(favorite);
            saveStation(context, favorites);

        }


    }

    /**
     * Decodes the JSON array and copies it into an ArrayList, because Arrays.asList returns a
     * fixed-size view on which the add and remove calls used by the methods above would throw
     * UnsupportedOperationException. Returns null, not an empty list, when MY_STATION has never
     * been written.
     */
    public ArrayList<Model_Stations> getStation(Context context) {

        ArrayList<Model_Stations> arrayList = null;
        if (mPreferences.contains(MY_STATION)) {
            String jsonFavorites = mPreferences.getString(MY_STATION, null);
            Gson gson = new Gson();
            Model_Stations[] favoriteItems = gson.fromJson(jsonFavorites,
                    Model_Stations[].class);
            List<Model_Stations> favorites = Arrays.asList(favoriteItems);
            arrayList = new ArrayList<Model_Stations>(favorites);

            return arrayList;


        }

        return null;
    }

    /**
     * Uses the stored context field and Model_Stations.equals for membership; false when no
     * favourites were ever saved.
     */
    public boolean isFavorite(Model_Stations product) {
        List<Model_Stations> favorites = getFavorites(context);
        return favorites != null && favorites.contains(product);
    }

    /**
     * Removes the first entry equal to favorite, logs the remaining list and saves it; nothing is
     * written when the list was never stored.
     */
    public void removeFavorite(Context context, Model_Stations favorite) {

        ArrayList<Model_Stations> favorites = getFavorites(context);
        if (favorites != null) {
            favorites.remove(favorite);
            Log.d("favorite lis", favorites.toString());
            saveFavorites(context, favorites);

        }


    }

    /**
     * Same decode-and-copy as getStation, for the FAVORITES key; the result stays null when that
     * key is absent.
     */
    public ArrayList<Model_Stations> getFavorites(Context context) {
        ArrayList<Model_Stations> arrayList = null;
        if (mPreferences.contains(FAVORITES)) {
            String jsonFavorites = mPreferences.getString(FAVORITES, null);
            Gson gson = new Gson();
            Model_Stations[] favoriteItems = gson.fromJson(jsonFavorites,
                    Model_Stations[].class);

            List<Model_Stations> favorites = Arrays.asList(favoriteItems);
            arrayList = new ArrayList<Model_Stations>(favorites);

            return arrayList;


        }

        return arrayList;
    }


    public void Set_Last_Album_Url(String url) {
        editor = mPreferences.edit();
        editor.putString(ALBUM_URL, url);
        editor.commit();
    }

    /**
     * Defaults to the string "0" rather than null, so callers compare against "0" to detect that
     * no album URL was saved.
     */
    public String Get_Last_Album_Url() {
        return mPreferences.getString(ALBUM_URL, "0");
    }

    /**
     * Appends to the MY_Links list without a duplicate check and saves the whole list.
     */
    public void addLink(Context context, Model_Stations favorite) {

        List<Model_Stations> favorites = getLinks(context);
        if (favorites == null)
            favorites = new ArrayList<Model_Stations>();
        favorites.add(favorite);
        saveLinks(context, favorites);
    }

    public void saveLinks(Context context, List<Model_Stations> favorites) {
        Gson gson = new Gson();
        Log.d("LOGG", "SAVED REmoved");
        String jsonFavorites = gson.toJson(favorites);
        editor = mPreferences.edit();
        editor.putString(MY_Links, jsonFavorites);
        editor.commit();
    }

    /**
     * Returns a mutable copy of the saved links, or null when MY_Links has never been written.
     */
    public ArrayList<Model_Stations> getLinks(Context context) {
        ArrayList<Model_Stations> arrayList = null;
        if (mPreferences.contains(MY_Links)) {
            String jsonFavorites = mPreferences.getString(MY_Links, null);
            Gson gson = new Gson();
            Model_Stations[] favoriteItems = gson.fromJson(jsonFavorites,
                    Model_Stations[].class);

            List<Model_Stations> favorites = Arrays.asList(favoriteItems);
            arrayList = new ArrayList<Model_Stations>(favorites);

            return arrayList;


        }

        return arrayList;
    }

    /**
     * Radio favourites live under RADIO_FAVORITES, apart from FAVORITES, so a station can be in
     * one list and not the other.
     */
    public void saveRadioFavorites(Context context, List<Model_Stations> favorites) {
        Gson gson = new Gson();
        Log.d("LOGG", "SAVED REmoved");
        String jsonFavorites = gson.toJson(favorites);
        editor = mPreferences.edit();
        editor.putString(RADIO_FAVORITES, jsonFavorites);
        editor.commit();
    }

    public ArrayList<Model_Stations> getRadioFavorites(Context context) {
        ArrayList<Model_Stations> arrayList = null;
        if (mPreferences.contains(RADIO_FAVORITES)) {
            String jsonFavorites = mPreferences.getString(RADIO_FAVORITES, null);
            Gson gson = new Gson();
            Model_Stations[] favoriteItems = gson.fromJson(jsonFavorites,
                    Model_Stations[].class);

            List<Model_Stations> favorites = Arrays.asList(favoriteItems);
            arrayList = new ArrayList<Model_Stations>(favorites);

            return arrayList;


        }

        return arrayList;
    }

    /**
     * True only when a radio favourite list exists and holds an entry equal to product by
     * Model_Stations.equals.
     */
    public boolean isRadioFavorite(Model_Stations product) {
        List<Model_Stations> favorites = getRadioFavorites(context);
        return favorites != null && favorites.contains(product);
    }

    /**
     * Drops the first equal entry, logs the rest and saves; does nothing when no radio favourites
     * were stored.
     */
    public void removeRAdioFavorite(Context context, Model_Stations favorite) {

        ArrayList<Model_Stations> favorites = getRadioFavorites(context);
        if (favorites != null) {
            favorites.remove(favorite);
            Log.d("favorite lis", favorites.toString());
            saveRadioFavorites(context, favorites);

        }


    }

    /**
     * Read, append, save; an equal station already present is added again.
     */
    public void addRAdioFavorite(Context context, Model_Stations favorite) {

        List<Model_Stations> favorites = getRadioFavorites(context);
        if (favorites == null)
            favorites = new ArrayList<Model_Stations>();
        favorites.add(favorite);

        saveRadioFavorites(context, favorites);
    }

    /**
     * Bookmarks are plain strings stored as one JSON array under BOOKMARKS_BANI.
     */
    public void saveBookmark(Context context, List<String> favorites) {
        Gson gson = new Gson();
        Log.d("LOGG", "SAVED REmoved");
        String jsonFavorites = gson.toJson(favorites);
        editor = mPreferences.edit();
        editor.putString(BOOKMARKS_BANI, jsonFavorites);
        editor.commit();
    }

    /**
     * Appends the string to the saved bookmarks without checking whether it is already there.
     */
    public void addBookmark(Context context, String favorite) {
        List<String> favorites = getBookmarks(context);
        if (favorites == null)
            favorites = new ArrayList<String>();
        favorites.add(favorite);
        saveBookmark(context, favorites);
    }

    /**
     * Returns null when no bookmark has ever been saved, and an empty list after an empty list was
     * saved.
     */
    public ArrayList<String> getBookmarks(Context context) {
        ArrayList<String> arrayList = null;
        if (mPreferences.contains(BOOKMARKS_BANI)) {
            String jsonFavorites = mPreferences.getString(BOOKMARKS_BANI, null);
            Gson gson = new Gson();
            String[] favoriteItems = gson.fromJson(jsonFavorites,
                    String[].class);

            List<String> favorites = Arrays.asList(favoriteItems);
            arrayList = new ArrayList<String>(favorites);

            return arrayList;


        }

        return null;
    }

    //    ANG FAVORITE

    public void saveAngFavorite(Context context, List<Integer> favorites) {
        // Favourite ang numbers are stored as a JSON integer array under FAVORITE_BANI; for
        // example the list 12, 40 is written as "[12,40]".
        Gson gson = new Gson();
        Log.d("LOGG", "SAVED REmoved");
        String jsonFavorites = gson.toJson(favorites);
        editor = mPreferences.edit();
        editor.putString(FAVORITE_BANI, jsonFavorites);
        editor.commit();
    }

    /**
     * The int is boxed into the list; duplicates are kept, so adding 12 twice stores it twice.
     */
    public void addAngFavorite(Context context, int favorite) {
        List<Integer> favorites = getAngFavorite(context);
        if (favorites == null)
            favorites = new ArrayList<Integer>();
        favorites.add(favorite);
        saveAngFavorite(context, favorites);
    }

    /**
     * Decodes into Integer[] and copies to a mutable list; null when FAVORITE_BANI was never
     * written.
     */
    public ArrayList<Integer> getAngFavorite(Context context) {
        ArrayList<Integer> arrayList = null;
        if (mPreferences.contains(FAVORITE_BANI)) {
            String jsonFavorites = mPreferences.getString(FAVORITE_BANI, null);
            Gson gson = new Gson();
            Integer[] favoriteItems = gson.fromJson(jsonFavorites,
                    Integer[].class);

            List<Integer> favorites = Arrays.asList(favoriteItems);
            arrayList = new ArrayList<Integer>(favorites);

            return arrayList;


        }

        return null;
    }

    //        SEARCH

    public void saveSearch(Context context, List<Ang_Details> favorites) {
        // Overwrites SEARCH with the given list of Ang_Details.
        Gson gson = new Gson();
        Log.d("LOGG", "SAVED REmoved");
        String jsonFavorites = gson.toJson(favorites);
        editor = mPreferences.edit();
        editor.putString(SEARCH, jsonFavorites);
        editor.commit();
    }

    /**
     * Clears whatever was loaded before adding, so the stored list holds only the latest entry:
     * after addSearch(a) then addSearch(b), getSearch(context) returns just b.
     */
    public void addSearch(Context context, Ang_Details favorite) {
        List<Ang_Details> favorites = getSearch(context);
        if (favorites == null)
            favorites = new ArrayList<Ang_Details>();
        favorites.clear();
        favorites.add(favorite);
        saveSearch(context, favorites);
    }

    /**
     * List overload under the SEARCH key; the int getSearch() below reads the different key
     * "searchbani".
     */
    public ArrayList<Ang_Details> getSearch(Context context) {
        ArrayList<Ang_Details> arrayList = null;
        if (mPreferences.contains(SEARCH)) {
            String jsonFavorites = mPreferences.getString(SEARCH, null);
            Gson gson = new Gson();
            Ang_Details[] favoriteItems = gson.fromJson(jsonFavorites,
                    Ang_Details[].class);

            List<Ang_Details> favorites = Arrays.asList(favoriteItems);
            arrayList = new ArrayList<Ang_Details>(favorites);

            return arrayList;


        }

        return arrayList;
    }

    //    DIALOG

    public boolean getDialogFull() {
        // Defaults to true until setDialogFull writes a value.
        return mPreferences.getBoolean("dialogFull", true);
    }

    public void setDialogFull(boolean value) {
        editor = mPreferences.edit();
        editor.putBoolean("dialogFull", value);
        editor.commit();
    }

    /**
     * Reads the "autoscale" key that setDialogAutoScale writes; false by default.
     */
    public boolean getAutoScael() {
        return mPreferences.getBoolean("autoscale", false);
    }

    public void setDialogAutoScale(boolean value) {
        editor = mPreferences.edit();
        editor.putBoolean("autoscale", value);
        editor.commit();
    }

    /**
     * Falls back to Constant.MyRadio and Constant.MyBAANI joined into one string when "MYBANI" is
     * absent.
     */
    public String GetMyBani() {
        return mPreferences.getString("MYBANI", Constant.MyRadio + Constant.MyBAANI);
    }

    /**
     * Reads "allradio", which setAllRadio writes; false by default.
     */
    public boolean showALL() {
        return mPreferences.getBoolean("allradio", false);
    }

    public void setAllRadio(boolean value) {
        editor = mPreferences.edit();
        editor.putBoolean("allradio", value);
        editor.commit();
    }



    /**
     * Reads "sikhipun", written by setPun; false by default.
     */
    public boolean showPun() {
        return mPreferences.getBoolean("sikhipun", false);
    }

    public void setPun(boolean value) {
        editor = mPreferences.edit();
        editor.putBoolean("sikhipun", value);
        editor.commit();
    }

    /**
     * Defaults to 0 under the key "apptheme".
     */
    public int getTheme() {
        return mPreferences.getInt("apptheme", 0);
    }

    public void setTheme(int value) {
        editor = mPreferences.edit();
        editor.putInt("apptheme", value);
        editor.commit();
    }

    /**
     * Int setting under "searchbani", default 1; separate from the SEARCH list read by
     * getSearch(Context).
     */
    public int getSearch() {
        return mPreferences.getInt("searchbani", 1);
    }

    public void setSearch(int value) {
        editor = mPreferences.edit();
        editor.putInt("searchbani", value);
        editor.commit();
    }

    /**
     * Loads the saved messages, starts a new list when none exist, appends and saves the whole
     * list.
     */
    public void addMessage(Waheguru_Msg favorite) {
        List<Waheguru_Msg> favorites = getMessages();
        if (favorites == null)
            favorites = new ArrayList<Waheguru_Msg>();
        favorites.add(favorite);
        saveMessage(favorites);
    }

    /**
     * Returns null when WAHEGURU_MSG has never been written, otherwise a mutable copy in stored
     * order.
     */
    public ArrayList<Waheguru_Msg> getMessages() {

        ArrayList<Waheguru_Msg> arrayList = null;
        if (mPreferences.contains(WAHEGURU_MSG)) {
            String jsonFavorites = mPreferences.getString(WAHEGURU_MSG, null);
            Gson gson = new Gson();
            Waheguru_Msg[] favoriteItems = gson.fromJson(jsonFavorites,
                    Waheguru_Msg[].class);

            List<Waheguru_Msg> favorites = Arrays.asList(favoriteItems);
            arrayList = new ArrayList<Waheguru_Msg>(favorites);

            return arrayList;


        }

        return null;
    }

    public void saveMessage(List<Waheguru_Msg> favorites) {
        Gson gson = new Gson();
        Log.d("LOGG", "SAVED REmoved");
        String jsonFavorites = gson.toJson(favorites);
        editor = mPreferences.edit();
        editor.putString(WAHEGURU_MSG, jsonFavorites);
        editor.commit();
    }

    /**
     * Inserts rather than replaces: List.add(position, model) shifts later entries one place, e.g.
     * [m0, m1] with position 1 becomes [m0, model, m1]. It needs a message list to be stored
     * already and 0 <= position <= size, otherwise the add throws IndexOutOfBoundsException.
     */
    public void alterMessage(int position, Waheguru_Msg model) {
        Gson gson = new Gson();
        Log.d("LOGG", "SAVED REmoved");
        List<Waheguru_Msg> favorites = getMessages();
        favorites.add(position,model);
        String jsonFavorites = gson.toJson(favorites);
        editor = mPreferences.edit();
        editor.putString(WAHEGURU_MSG, jsonFavorites);
        editor.commit();
    }

    /**
     * Removes by position, not by equality; e.g. [a, b, c] with index 1 saves [a, c]. Requires a
     * stored list and an index below its size.
     */
    public void removeMessage(int index) {
        ArrayList<Waheguru_Msg> favorites = getMessages();
        favorites.remove(index);
        saveMessage(favorites);


    }

    /**
     * Defaults to false under HOME_TAB.
     */
    public boolean showTabs() {
        return mPreferences.getBoolean(HOME_TAB, false);
    }

    public void setTabs(boolean value) {
        editor = mPreferences.edit();
        editor.putBoolean(HOME_TAB, value);
        editor.commit();
    }

    /**
     * Falls back to Constant.Home_TAB until setHomeTAb writes a value.
     */
    public int getHomeTab() {
        return mPreferences.getInt(HOME_TAB_PREF, Constant.Home_TAB);
    }

    public void setHomeTAb(int value) {
        editor = mPreferences.edit();
        editor.putInt(HOME_TAB_PREF, value);
        editor.commit();
    }
    /**
     * Falls back to Constant.Home_TAB_CARD until setHomeTAbStyle writes a value.
     */
    public int getHomeTabStyle() {
        return mPreferences.getInt(HOME_TAB_PREF_style, Constant.Home_TAB_CARD);
    }

    public void setHomeTAbStyle(int value) {
        editor = mPreferences.edit();
        editor.putInt(HOME_TAB_PREF_style, value);
        editor.commit();
    }

    /**
     * Overwrites the SEARCH_SOURCE list with the given selection.
     */
    public void saveSearchSource(List<Source_Details> favorites) {
        Gson gson = new Gson();
        Log.d("LOGG", "SAVED REmoved");
        String jsonFavorites = gson.toJson(favorites);
        editor = mPreferences.edit();
        editor.putString(SEARCH_SOURCE, jsonFavorites);
        editor.commit();
    }

    /**
     * Returns null when no source list was ever saved.
     */
    public ArrayList<Source_Details> getSource() {
        ArrayList<Source_Details> arrayList = null;
        if (mPreferences.contains(SEARCH_SOURCE)) {
            String jsonFavorites = mPreferences.getString(SEARCH_SOURCE, null);
            Gson gson = new Gson();
            Source_Details[] favoriteItems = gson.fromJson(jsonFavorites,
                    Source_Details[].class);

            List<Source_Details> favorites = Arrays.asList(favoriteItems);
            arrayList = new ArrayList<Source_Details>(favorites);

            return arrayList;


        }

        return null;
    }

    /**
     * The source, raag and writer type flags all default to true.
     */
    public boolean getSourceType() {
        return mPreferences.getBoolean(SEARCH_SOURCE_TYPE, true);
    }

    public void setSourceType(boolean value) {
        editor = mPreferences.edit();
        editor.putBoolean(SEARCH_SOURCE_TYPE, value);
        editor.commit();
    }

    public boolean getRaagType() {
        return mPreferences.getBoolean(SEARCH_RAAG_TYPE, true);
    }

    public void setRaagType(boolean value) {
        editor = mPreferences.edit();
        editor.putBoolean(SEARCH_RAAG_TYPE, value);
        editor.commit();
    }

    /**
     * Overwrites the SEARCH_RAAG list in full.
     */
    public void saveSearchRaag(List<Raag_Details> favorites) {
        Gson gson = new Gson();
        Log.d("LOGG", "SAVED REmoved");
        String jsonFavorites = gson.toJson(favorites);
        editor = mPreferences.edit();
        editor.putString(SEARCH_RAAG, jsonFavorites);
        editor.commit();
    }

    /**
     * Mutable copy of the saved raag list, or null when SEARCH_RAAG is absent.
     */
    public ArrayList<Raag_Details> getRaag() {
        ArrayList<Raag_Details> arrayList = null;
        if (mPreferences.contains(SEARCH_RAAG)) {
            String jsonFavorites = mPreferences.getString(SEARCH_RAAG, null);
            Gson gson = new Gson();
            Raag_Details[] favoriteItems = gson.fromJson(jsonFavorites,
                    Raag_Details[].class);

            List<Raag_Details> favorites = Arrays.asList(favoriteItems);
            arrayList = new ArrayList<Raag_Details>(favorites);

            return arrayList;


        }

        return null;
    }

    public boolean getWriterType() {
        return mPreferences.getBoolean(SEARCH_WRITER_TYPE, true);
    }

    public void setWriterType(boolean value) {
        editor = mPreferences.edit();
        editor.putBoolean(SEARCH_WRITER_TYPE, value);
        editor.commit();
    }

    /**
     * Overwrites the SEARCH_WRITER list in full.
     */
    public void saveSearchWriter(List<Writer_Details> favorites) {
        Gson gson = new Gson();
        Log.d("LOGG", "SAVED REmoved");
        String jsonFavorites = gson.toJson(favorites);
        editor = mPreferences.edit();
        editor.putString(SEARCH_WRITER, jsonFavorites);
        editor.commit();
    }

    /**
     * Mutable copy of the saved writer list, or null when SEARCH_WRITER is absent.
     */
    public ArrayList<Writer_Details> getWriter() {
        ArrayList<Writer_Details> arrayList = null;
        if (mPreferences.contains(SEARCH_WRITER)) {
            String jsonFavorites = mPreferences.getString(SEARCH_WRITER, null);
            Gson gson = new Gson();
            Writer_Details[] favoriteItems = gson.fromJson(jsonFavorites,
                    Writer_Details[].class);

            List<Writer_Details> favorites = Arrays.asList(favoriteItems);
            arrayList = new ArrayList<Writer_Details>(favorites);

            return arrayList;


        }

        return null;
    }


    /**
     * Defaults to true under SEARCH_KEYBOARD.
     */
    public boolean getKeyboard() {
        return mPreferences.getBoolean(SEARCH_KEYBOARD, true);
    }

    public void setKeyboard(boolean value) {
        editor = mPreferences.edit();
        editor.putBoolean(SEARCH_KEYBOARD, value);
        editor.commit();
    }

    /**
     * Defaults to 1 under SEARCH_MODE.
     */
    public int getSearchMode() {
        return mPreferences.getInt(SEARCH_MODE, 1);
    }

    public void setSearchMode(int value) {
        editor = mPreferences.edit();
        editor.putInt(SEARCH_MODE, value);
        editor.commit();
    }


//    APP VERSION
    public int getAppVersion() {
        // Defaults to 1 under "appver" until setappVersion stores a value.
        return mPreferences.getInt("appver", 1);
    }

    public void setappVersion(int value) {
        editor = mPreferences.edit();
        editor.putInt("appver", value);
        editor.commit();
    }


    /**
     * Stores a single object, not a list, so each call replaces the previously saved date.
     */
    public void saveDate(Calendar_Day_Details dateDetails) {
        Gson gson = new Gson();
        Log.e("MyPrefrences", "SAVED Date");
        String jsonDate = gson.toJson(dateDetails);
        editor = mPreferences.edit();
        editor.putString(DATE_DETAIL, jsonDate);
        editor.commit();
    }

    /**
     * Returns null and logs when DATE_DETAIL was never saved; otherwise the decoded object.
     */
    public Calendar_Day_Details getDAte() {
        Calendar_Day_Details dateDetails = null;
        if (mPreferences.contains(DATE_DETAIL)) {
            Log.e("Prefrences", "getting Date");
            String jsonFavorites = mPreferences.getString(DATE_DETAIL, null);
            Gson gson = new Gson();
            dateDetails = gson.fromJson(jsonFavorites, Calendar_Day_Details.class);


            return dateDetails;

        } else
            Log.e("Prefrences", "doesnot containg Date");
        return null;
    }

    /**
     * Overwrites MYEVENT with the given list, then logs.
     */
    public void saveEvent(List<Event_Details> favorites) {
        Gson gson = new Gson();
        String jsonFavorites = gson.toJson(favorites);
        editor = mPreferences.edit();
        editor.putString(MYEVENT, jsonFavorites);
        editor.commit();
        Log.e("MyPrefrences","Saving Event");

    }

    /**
     * Appends at the end of the loaded list, but on API 24 and above getEvents returns them sorted
     * by id, so the new event's position in later reads depends on its id.
     */
    public void addEvent(Event_Details favorite) {

        List<Event_Details> favorites = getEvents();
        if (favorites == null)
            favorites = new ArrayList<Event_Details>();
        favorites.add(favorite);
        saveEvent(favorites);


    }

    /**
     * Returns null when MYEVENT is absent.
     */
    public ArrayList<Event_Details> getEvents() {
        ArrayList<Event_Details> arrayList = null;
        if (mPreferences.contains(MYEVENT)) {
            String jsonFavorites = mPreferences.getString(MYEVENT, null);
            Gson gson = new Gson();
            Event_Details[] favoriteItems = gson.fromJson(jsonFavorites,
                    Event_Details[].class);

            List<Event_Details> favorites = Arrays.asList(favoriteItems);
            arrayList = new ArrayList<Event_Details>(favorites);


            // List.sort exists only from API 24 (N); on older devices the list keeps its stored
            // order.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                arrayList.sort(new CustomComparator());

            }

            return arrayList;


        }

        return null;
    }

    /**
     * Matching is two-stage: by equals first, and only when no stored event is equal, by comparing
     * getId() with id.
     */
    public void removeEvent(Event_Details model, int  id) {

        ArrayList<Event_Details> favorites = getEvents();
        if (favorites != null) {

            // contains and indexOf both use Event_Details.equals, so the first equal event is the
            // one removed.
            if (favorites.contains(model)) {
                Log.e("Mypref","Contains item in the list");
                favorites.remove(favorites.indexOf(model));
            }
else
            {
                Log.e("Mypref","Does not Contain item in the list");


                // Index scan comparing each stored event's getId() with id and removing an event
                // that matches.
                for (int i = 0; i < favorites.size(); i++)
                {
                    if(favorites.get(i).getId() == id) {
                        Log.e("Mypref","Id is equal.. Contain item in the list");

                        favorites.remove(i);
                    }
                }
            }
            // Saves even when nothing matched; on API 24 and above this also writes back the
            // id-sorted order produced by getEvents.
            saveEvent(favorites);

        }



    }

    /**
     * Inner class, so each instance holds a reference to its MyPreference. Orders events by
     * ascending id: compare(7, 3) returns 4, so 3 sorts before 7.
     */
    public class CustomComparator implements Comparator<Event_Details> {
        @Override
        public int compare(Event_Details o1, Event_Details o2) {
            return o1.getId() - o2.getId();
        }



    }

    /**
     * Defaults to 1, while getNotificationID defaults to 0.
     */
    public int getMyEventID() {
        return mPreferences.getInt("my_event_id", 1);
    }

    public void saveMyEventId(int value) {
        editor = mPreferences.edit();
        editor.putInt("my_event_id", value);
        editor.commit();
    }

    //HOME NOTIFICATIONS

    public void saveNotifications(List<Notification_Model> favorites) {
        // Calls favorites.size() before serialising, so the list passed in must not be null.
        Gson gson = new Gson();
        Log.d("MyPRefrences", "SAVING NOTIFICATION LIST Size=== " + favorites.size());
        String jsonFavorites = gson.toJson(favorites);
        editor = mPreferences.edit();
        editor.putString(HOME_NOTIFICATIONS, jsonFavorites);
        editor.commit();
    }

    /**
     * Returns null when HOME_NOTIFICATIONS is absent; on API 24 and above the copy is sorted with
     * MessageComparator.
     */
    public ArrayList<Notification_Model> getNotifications() {
        ArrayList<Notification_Model> arrayList = null;
        if (mPreferences.contains(HOME_NOTIFICATIONS)) {
            String jsonFavorites = mPreferences.getString(HOME_NOTIFICATIONS, null);
            Gson gson = new Gson();
            Notification_Model[] favoriteItems = gson.fromJson(jsonFavorites,
                    Notification_Model[].class);

            List<Notification_Model> favorites = Arrays.asList(favoriteItems);
            arrayList = new ArrayList<Notification_Model>(favorites);

            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                arrayList.sort(new MessageComparator());


            }

            return arrayList;


        }

        return null;
    }

    /**
     * Adds only when containNotification finds no equal entry and no entry with the same id.
     */
    public void addNotification(Notification_Model favorite) {

        List<Notification_Model> favorites = getNotifications();
        if (favorites == null)
            favorites = new ArrayList<Notification_Model>();
        // containNotification reloads and decodes the stored list itself rather than using
        // favorites.
        if (! containNotification(favorite)) {
            favorites.add(favorite);
        }
        // Saved whether or not the item was added, so on API 24 and above the stored order becomes
        // the descending id order from getNotifications.
        saveNotifications(favorites);


    }

    /**
     * True when a stored notification equals model, or when none does but one has the same
     * getId(); false when nothing is stored.
     */
    public boolean containNotification(Notification_Model model) {

        ArrayList<Notification_Model> favorites = getNotifications();
        if (favorites != null) {

            if (favorites.contains(model)) {
                Log.e("Mypref","Contains item in the list");
                int index= favorites.indexOf(model);
                if(index!=-1)
                {
                    return true;
                }


            }
            else
            {
                Log.e("Mypref","Does not Contain item in the list");


                // Only reached when no stored entry is equal to model; returns at the first id
                // match.
                for (int i = 0; i < favorites.size(); i++)
                {
                    if(favorites.get(i).getId() == model.getId()) {
                        Log.e("Mypref","Id is equal.. Contain item in the list");
                        return true;
                    }
                }
            }


        }
        return false;

    }

    /**
     * Finds the entry to drop by equals first and by id second, then saves the list.
     */
    public void removeNotification(Notification_Model model) {

        ArrayList<Notification_Model> favorites = getNotifications();
        if (favorites != null) {
           // -1 when no stored entry equals model, which sends the search to the id loop.
           int index= favorites.indexOf(model);

            if(index==-1)
            {
                // The loop has no break, so the last matching position wins: ids [9, 5, 5] and an
                // unequal model with id 5 give index 2.
                for (int i = 0; i < favorites.size(); i++)
                {
                    if(favorites.get(i).getId() == model.getId()) {
                        Log.e("Mypref","Id is equal.. Contain item in the list");
                        index=i;
                    }
                }
            }
            // Still -1 when no stored item has model's id either; then nothing is removed.
            if (index != -1)
                favorites.remove(index);


            saveNotifications(favorites);


        }


    }

    /**
     * Descending by id: compare(3, 7) returns 4, so 3 sorts after 7, and [3, 9, 7] becomes [9, 7,
     * 3].
     */
    public class MessageComparator implements Comparator<Notification_Model> {
        @Override
        public int compare(Notification_Model o1, Notification_Model o2) {
            return o2.getId() - o1.getId();
        }


    }

    /**
     * Defaults to 0 under NOTIFICATION_ID.
     */
    public int getNotificationID() {
        return mPreferences.getInt(NOTIFICATION_ID, 0);
    }

    public void saveNotificationID(int value) {
        editor = mPreferences.edit();
        editor.putInt(NOTIFICATION_ID, value);
        editor.commit();
    }

    /**
     * Stores a single notification, separate from the HOME_NOTIFICATIONS list; returns null when
     * none was saved.
     */
    public Notification_Model getHomeNotification()
    {
        if (mPreferences.contains(NOTIFICATION_HOME_DIALOG)) {
            String jsonFavorites = mPreferences.getString(NOTIFICATION_HOME_DIALOG, null);
            Gson gson = new Gson();
            Notification_Model favoriteItems = gson.fromJson(jsonFavorites,
                    Notification_Model.class);

            return favoriteItems;

        }
        return null;
    }
    public void saveHomeNotification(Notification_Model notification)
    {
        Gson gson = new Gson();
        String jsonFavorites = gson.toJson(notification);
        Log.e("My Prefrences","Saving Home Dialg Notification");

        editor = mPreferences.edit();
        editor.putString(NOTIFICATION_HOME_DIALOG, jsonFavorites);
        editor.commit();
        // Resets the shown count so a newly stored home notification starts from 0; this is a
        // second, separate commit after the notification itself.
        saveShownTime(0);
    }
    /**
     * Count kept under NOTIFICATION_SHOWN_TIME, 0 by default and after each saveHomeNotification.
     */
    public int getShownTimes() {
        return mPreferences.getInt(NOTIFICATION_SHOWN_TIME, 0);
    }

    public void saveShownTime(int value) {
        editor = mPreferences.edit();
        editor.putInt(NOTIFICATION_SHOWN_TIME, value);
        editor.commit();
    }

    /**
     * Defaults to true under NOTIFICATION_SHOW_HOME.
     */
    public boolean getShowHome() {
        return mPreferences.getBoolean(NOTIFICATION_SHOW_HOME, true);
    }

    public void saveShowHome(boolean value) {
        editor = mPreferences.edit();
        editor.putBoolean(NOTIFICATION_SHOW_HOME, value);
        editor.commit();
    }
    /**
     * Stored with putLong, so it must be read with getLong; 0 when never set.
     */
    public long getTodayShowTime()
    {
        return mPreferences.getLong(NOTIFICATION_SHOW_TIME_HOURS, 0);

    }

    public void setTodayShowTime( long time) {
        editor = mPreferences.edit();
        editor.putLong(NOTIFICATION_SHOW_TIME_HOURS, time);
        editor.commit();
    }


    /**
     * Defaults to true, so lyrics show on the full player until disabled.
     */
    public boolean getLyricsShow() {
        return mPreferences.getBoolean(SHOW_LYRICS_ON_FULLPLYAER, true);
    }

    public void saveLyricsShow(boolean value) {
        editor = mPreferences.edit();
        editor.putBoolean(SHOW_LYRICS_ON_FULLPLYAER, value);
        editor.commit();
    }
    /**
     * Defaults to false, the opposite of the Sundar Gutka order flag below, which defaults to
     * true.
     */
    public boolean isFavIncreasingorder()
    {
        return mPreferences.getBoolean(FAVORITE_SHABAD_ARRANGE,false);

    }
    public void setFavOrder(boolean value) {
        editor = mPreferences.edit();
        editor.putBoolean(FAVORITE_SHABAD_ARRANGE, value);
        editor.commit();
    }
    /**
     * Defaults to true under SUNAR_GUTKA_ARRANGE.
     */
    public boolean isSundarGutkaorderIncr()
    {
        return mPreferences.getBoolean(SUNAR_GUTKA_ARRANGE,true);

    }
    public void setSundarGutkaOrder(boolean value) {
        editor = mPreferences.edit();
        editor.putBoolean(SUNAR_GUTKA_ARRANGE, value);
        editor.commit();
    }
}
