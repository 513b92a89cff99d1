/*
 * Stand-in for MyID3's IMusicMetadata (org.cmc.music, which no registry serves): the tag values of
 * an mp3 file, null where the file has none.
 */
package org.cmc.music.metadata;

public interface IMusicMetadata {
    String getSongTitle();

    String getArtist();

    String getAlbum();

    String getGenre();

    String getComment();

    Number getYear();

    Number getTrackNumber();
}
