/*
 * Stand-in for MyID3 (org.cmc.music.myid3, the ID3 tag library, which no registry serves). It hands
 * the work to jaudiotagger: read gives the ID3 tags of an mp3 file, update writes new values (and a
 * picture) over them. The file is taken as mp3 whatever its name, as recordings have no extension.
 */
package org.cmc.music.myid3;

import org.cmc.music.common.ID3WriteException;
import org.cmc.music.metadata.ImageData;
import org.cmc.music.metadata.MusicMetadata;
import org.cmc.music.metadata.MusicMetadataSet;
import org.jaudiotagger.audio.mp3.MP3File;
import org.jaudiotagger.tag.FieldKey;
import org.jaudiotagger.tag.Tag;
import org.jaudiotagger.tag.id3.AbstractID3v2Tag;
import org.jaudiotagger.tag.id3.ID3v24Tag;
import org.jaudiotagger.tag.images.AndroidArtwork;

import java.io.File;
import java.io.IOException;

public class MyID3 {

    /** The tags of the file (all null when it has none); IOException when it is no readable mp3. */
    public MusicMetadataSet read(File file) throws IOException {
        MusicMetadata values = new MusicMetadata(file.getName());
        Tag tag = open(file, true).getTag();
        if (tag != null) {
            values.songTitle = value(tag, FieldKey.TITLE);
            values.artist = value(tag, FieldKey.ARTIST);
            values.album = value(tag, FieldKey.ALBUM);
            values.genre = value(tag, FieldKey.GENRE);
            values.comment = value(tag, FieldKey.COMMENT);
            values.year = value(tag, FieldKey.YEAR);
            String track = value(tag, FieldKey.TRACK);
            values.trackNumber = track == null || !track.matches("\\d+") ? null : Integer.valueOf(track);
        }
        return new MusicMetadataSet(values);
    }

    /** Writes the tags read into set, with the non-null values of update over them, into file. */
    public void update(File file, MusicMetadataSet set, MusicMetadata update) throws IOException, ID3WriteException {
        MP3File mp3 = open(file, false);
        AbstractID3v2Tag tag = mp3.hasID3v2Tag() ? mp3.getID3v2TagAsv24() : new ID3v24Tag();
        try {
            for (MusicMetadata values : new MusicMetadata[]{(MusicMetadata) set.getSimplified(), update}) {
                put(tag, FieldKey.TITLE, values.songTitle);
                put(tag, FieldKey.ARTIST, values.artist);
                put(tag, FieldKey.ALBUM, values.album);
                put(tag, FieldKey.GENRE, values.genre);
                put(tag, FieldKey.COMMENT, values.comment);
                put(tag, FieldKey.YEAR, values.year);
                put(tag, FieldKey.TRACK, values.trackNumber == null ? null : values.trackNumber.toString());
            }
            if (!update.pictures.isEmpty()) {
                tag.deleteArtworkField();
                for (ImageData picture : update.pictures) {
                    AndroidArtwork artwork = new AndroidArtwork();
                    artwork.setBinaryData(picture.imageData);
                    artwork.setMimeType(picture.mimeType);
                    artwork.setDescription(picture.description);
                    artwork.setPictureType(picture.pictureType);
                    tag.addField(artwork);
                }
            }
            mp3.setID3v2Tag(tag);
            mp3.save();
        } catch (Exception e) {
            throw new ID3WriteException("Can't write the tags of " + file, e);
        }
    }

    private static MP3File open(File file, boolean readOnly) throws IOException {
        try {
            return new MP3File(file, MP3File.LOAD_ALL, readOnly);
        } catch (IOException e) {
            throw e;
        } catch (Exception e) {
            throw new IOException("Not a readable mp3 file: " + file, e);
        }
    }

    private static String value(Tag tag, FieldKey key) {
        String value = tag.getFirst(key);
        return value == null || value.isEmpty() ? null : value;
    }

    private static void put(Tag tag, FieldKey key, String value) throws Exception {
        if (value != null) {
            tag.setField(key, value);
        }
    }
}
