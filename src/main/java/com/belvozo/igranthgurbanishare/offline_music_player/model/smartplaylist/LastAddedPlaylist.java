package com.belvozo.igranthgurbanishare.offline_music_player.model.smartplaylist;

import android.content.Context;
import android.provider.MediaStore;

import com.belvozo.igranthgurbanishare.offline_music_player.loaders.SongLoader;
import com.belvozo.igranthgurbanishare.offline_music_player.model.Playlist;
import com.belvozo.igranthgurbanishare.offline_music_player.model.Song;

import java.util.ArrayList;

/**
 * The media store's songs added in the last four weeks, newest first.
 */
public class LastAddedPlaylist extends Playlist {
    /**
     * 28 days in seconds (2,419,200), because DATE_ADDED counts seconds.
     */
    private static final long CUTOFF_SECONDS = 28L * 24 * 60 * 60;

    public LastAddedPlaylist(Context context) {
        super(-5, "Last added");
    }

    @Override
    public ArrayList<Song> getSongs(Context context) {
        // For example, currentTimeMillis 5,000,000,000 gives 5,000,000 − 2,419,200 = 2,580,800;
        // only songs added after that pass.
        long cutoff = System.currentTimeMillis() / 1000 - CUTOFF_SECONDS;
        // This explicit sort order replaces the library's sort setting here; the music and
        // blacklist filters still apply.
        return SongLoader.getSongs(context, MediaStore.Audio.AudioColumns.DATE_ADDED + ">?",
                new String[]{String.valueOf(cutoff)}, MediaStore.Audio.AudioColumns.DATE_ADDED + " DESC");
    }
}
