package com.belvozo.igranthgurbanishare.offline_music_player.model;

import java.util.ArrayList;

/**
 * The songs of one album; its id, title and artist are those of its first song.
 */
public class Album {
    public final ArrayList<Song> songs;

    public Album(ArrayList<Song> songs) {
        this.songs = songs;
    }

    public int getId() {
        return safeGetFirstSong().albumId;
    }

    public String getTitle() {
        return safeGetFirstSong().albumName;
    }

    public String getArtistName() {
        return safeGetFirstSong().artistName;
    }

    public Song safeGetFirstSong() {
        return songs.isEmpty() ? Song.EMPTY_SONG : songs.get(0);
    }
}
