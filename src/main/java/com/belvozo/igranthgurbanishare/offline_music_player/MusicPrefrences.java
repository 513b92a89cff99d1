/*
 * Wraps the app's default SharedPreferences in one process-wide instance built from the
 * application context. Each getter falls back to a default when the setting has never been saved.
 * The blacklist is held as a string set: reads return a sorted copy, and each add or remove copies
 * that list into a new set and writes it back with apply(), so the change reaches storage
 * asynchronously.
 */
package com.belvozo.igranthgurbanishare.offline_music_player;

import android.content.Context;
import android.content.SharedPreferences;
import android.provider.MediaStore;

import androidx.preference.PreferenceManager;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashSet;
import java.util.Set;

/**
 * The offline player's settings (the default shared preferences that its settings screen edits):
 * the song sort order, the media store artwork switch and the blacklisted folders.
 */
public class MusicPrefrences {
    public static final String SONG_SORT_ORDER = "song_sort_order";
    public static final String IGNORE_MEDIA_STORE_ARTWORK = "ignore_media_store_artwork";
    private static final String BLACKLIST = "blacklist";
    /** Sort orders of the library setting, with their names. */
    public static final String[] SORT_ORDERS = {
            MediaStore.Audio.Media.DEFAULT_SORT_ORDER,
            MediaStore.Audio.Media.DEFAULT_SORT_ORDER + " DESC",
            MediaStore.Audio.Media.DATE_ADDED + " DESC",
            MediaStore.Audio.Artists.DEFAULT_SORT_ORDER};
    /**
     * Parallel to SORT_ORDERS by index: "Date added" at index 2 names the DATE_ADDED DESC order at
     * index 2 there.
     */
    public static final String[] SORT_ORDER_NAMES = {"Title A-Z", "Title Z-A", "Date added", "Artist"};
    private static MusicPrefrences instance;
    private final SharedPreferences preferences;

    private MusicPrefrences(Context context) {
        preferences = PreferenceManager.getDefaultSharedPreferences(context);
    }

    public static synchronized MusicPrefrences getInstance(Context context) {
        if (instance == null) {
            instance = new MusicPrefrences(context.getApplicationContext());
        }
        return instance;
    }

    public void unregisterOnSharedPreferenceChangedListener(SharedPreferences.OnSharedPreferenceChangeListener listener) {
        preferences.unregisterOnSharedPreferenceChangeListener(listener);
    }

    public String getSongSortOrder() {
        // With nothing saved, the first entry is returned, which is the media store's default song
        // order.
        return preferences.getString(SONG_SORT_ORDER, SORT_ORDERS[0]);
    }

    public void setSongSortOrder(String sortOrder) {
        preferences.edit().putString(SONG_SORT_ORDER, sortOrder).apply();
    }

    public boolean ignoreMediaStoreArtwork() {
        return preferences.getBoolean(IGNORE_MEDIA_STORE_ARTWORK, false);
    }

    public ArrayList<String> getBlacklistedPaths() {
        // Copied into a new list because the set that getStringSet returns must not be modified;
        // sorting the copy makes the paths come back in alphabetical order.
        ArrayList<String> paths = new ArrayList<>(preferences.getStringSet(BLACKLIST, new HashSet<>()));
        java.util.Collections.sort(paths);
        return paths;
    }

    public void addBlacklistedPath(String path) {
        // A fresh set is written instead of the stored one, since SharedPreferences may not notice
        // changes to a set it handed out; adding a path that is already present leaves the set
        // unchanged.
        Set<String> paths = new HashSet<>(getBlacklistedPaths());
        paths.add(path);
        preferences.edit().putStringSet(BLACKLIST, paths).apply();
    }

    public void removeBlacklistedPath(String path) {
        Set<String> paths = new HashSet<>(getBlacklistedPaths());
        paths.remove(path);
        preferences.edit().putStringSet(BLACKLIST, paths).apply();
    }

    /**
     * Removes the key outright, after which getBlacklistedPaths returns an empty list.
     */
    public void clearBlacklist() {
        preferences.edit().remove(BLACKLIST).apply();
    }
}
