package com.belvozo.igranthgurbanishare.offline_music_player.util;

import android.content.Context;
import android.util.AttributeSet;

import androidx.preference.DialogPreference;

/**
 * A settings entry whose dialog the settings screen shows: Opens LibraryPreferenceDialog (the order of the library's songs).
 */
public class LibraryPreference extends DialogPreference {
    public LibraryPreference(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
