/*
 * Turns HistoryStore's ids back into songs, keeping their most-recent-first order.
 */
package com.belvozo.igranthgurbanishare.offline_music_player.model.smartplaylist;

import android.content.Context;

import com.belvozo.igranthgurbanishare.offline_music_player.loaders.SongLoader;
import com.belvozo.igranthgurbanishare.offline_music_player.model.Playlist;
import com.belvozo.igranthgurbanishare.offline_music_player.model.Song;
import com.belvozo.igranthgurbanishare.offline_music_player.provider.HistoryStore;

import java.util.ArrayList;

/**
 * The songs played last, most recent first (HistoryStore).
 */
public class HistoryPlaylist extends Playlist {
    public HistoryPlaylist(Context context) {
        super(-6, "History");
    }

    @Override
    public ArrayList<Song> getSongs(Context context) {
        ArrayList<Song> songs = new ArrayList<>();
        for (long id : HistoryStore.getInstance(context).getRecentIds()) {
            // The cast narrows the stored long to the int SongLoader takes; an id with no matching
            // media store song (deleted, blacklisted or not music) gives null and is skipped, so
            // the list can be shorter than the history.
            Song song = SongLoader.getSong(context, (int) id);
            if (song != null) songs.add(song);
        }
        return songs;
    }
}
