package com.belvozo.igranthgurbanishare.offline_music_player.util;

import android.content.Context;
import android.util.AttributeSet;

import androidx.preference.DialogPreference;

/**
 * A settings entry whose dialog the settings screen shows: Opens BlacklistPreferenceDialog (folders the library leaves out).
 */
public class BlacklistPreference extends DialogPreference {
    public BlacklistPreference(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
