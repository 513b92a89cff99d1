package com.belvozo.igranthgurbanishare.offline_music_player.util;

import android.content.Context;
import android.util.AttributeSet;

import androidx.preference.DialogPreference;

/**
 * A settings entry whose dialog the settings screen shows: Opens ScanMediaFolderChooserDialog (adds a folder's audio files to the media store).
 */
public class ScanPreference extends DialogPreference {
    public ScanPreference(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
