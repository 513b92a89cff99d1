package com.belvozo.igranthgurbanishare.offline_music_player.model;

import java.util.ArrayList;

/**
 * The albums of one artist; its id and name are those of its first album's first song.
 */
public class Artist {
    public final ArrayList<Album> albums;

    public Artist(ArrayList<Album> albums) {
        this.albums = albums;
    }

    public int getId() {
        return safeGetFirstAlbum().safeGetFirstSong().artistId;
    }

    public String getName() {
        return safeGetFirstAlbum().getArtistName();
    }

    public int getAlbumCount() {
        return albums.size();
    }

    public int getSongCount() {
        int count = 0;
        for (Album album : albums) {
            count += album.songs.size();
        }
        return count;
    }

    public Album safeGetFirstAlbum() {
        return albums.isEmpty() ? new Album(new ArrayList<>()) : albums.get(0);
    }
}
