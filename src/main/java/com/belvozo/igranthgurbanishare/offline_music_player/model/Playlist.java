package com.belvozo.igranthgurbanishare.offline_music_player.model;

import android.content.Context;

import com.belvozo.igranthgurbanishare.offline_music_player.loaders.PlaylistLoader;

import java.io.Serializable;
import java.util.ArrayList;

/**
 * A playlist of the media store (id, name). The smart playlists override getSongs. A playlist
 * that was not found has id -1 and an empty name.
 */
public class Playlist implements Serializable {
    public final int id;
    public final String name;

    public Playlist(int id, String name) {
        this.id = id;
        this.name = name;
    }

    public Playlist() {
        this(-1, "");
    }

    public ArrayList<Song> getSongs(Context context) {
        return PlaylistLoader.getPlaylistSongs(context, id);
    }
}
