package com.belvozo.igranthgurbanishare.offline_music_player.model;

import java.io.Serializable;

/**
 * One audio file of the device: its media store id (0 or -1 when the file is not in the media
 * store), tags and path. data and songPath both hold the file's path.
 */
public class Song implements Serializable {
    public static final Song EMPTY_SONG = new Song(-1, "", 0, "", -1, "", -1, "");

    public final int id;
    public final String title;
    public final long duration;
    public final String data;
    public final int albumId;
    public final String albumName;
    public final int artistId;
    public final String artistName;
    public final String songPath;

    public Song(int id, String title, long duration, String data, int albumId, String albumName, int artistId, String artistName) {
        this.id = id;
        this.title = title;
        this.duration = duration;
        this.data = data;
        this.albumId = albumId;
        this.albumName = albumName;
        this.artistId = artistId;
        this.artistName = artistName;
        this.songPath = data;
    }
}
