/*
 * Stand-in for MyID3's MusicMetadata (org.cmc.music, which no registry serves): tag values read
 * from a file, or to be written by MyID3.update (null values are left as they are in the file).
 * MyID3 (another package) reaches the fields directly.
 */
package org.cmc.music.metadata;

import java.util.ArrayList;
import java.util.List;

public class MusicMetadata implements IMusicMetadata {
    public final String name;
    public String songTitle, artist, album, genre, comment, year;
    public Number trackNumber;
    public final List<ImageData> pictures = new ArrayList<>();

    public MusicMetadata(String name) {
        this.name = name;
    }

    public void setSongTitle(String songTitle) {
        this.songTitle = songTitle;
    }

    public void setArtist(String artist) {
        this.artist = artist;
    }

    public void setAlbum(String album) {
        this.album = album;
    }

    public void setGenre(String genre) {
        this.genre = genre;
    }

    public void setComment(String comment) {
        this.comment = comment;
    }

    public void setYear(String year) {
        this.year = year;
    }

    public void addPicture(ImageData picture) {
        pictures.add(picture);
    }

    public String getSongTitle() {
        return songTitle;
    }

    public String getArtist() {
        return artist;
    }

    public String getAlbum() {
        return album;
    }

    public String getGenre() {
        return genre;
    }

    public String getComment() {
        return comment;
    }

    public Number getYear() {
        try {
            return year == null ? null : Integer.valueOf(year.trim());
        } catch (NumberFormatException e) {
            return null;
        }
    }

    public Number getTrackNumber() {
        return trackNumber;
    }
}
