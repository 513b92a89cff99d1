package com.belvozo.igranthgurbanishare.offline_music_player.loaders;

import android.content.Context;
import android.database.Cursor;
import android.media.MediaMetadataRetriever;
import android.provider.MediaStore;

import com.belvozo.igranthgurbanishare.offline_music_player.MusicPrefrences;
import com.belvozo.igranthgurbanishare.offline_music_player.model.Song;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Comparator;
import java.util.List;

/**
 * Songs from the device's media store, and songs made from the audio files of a folder.
 */
public class SongLoader {
    private static final String[] COLUMNS = {
            MediaStore.Audio.AudioColumns._ID,
            MediaStore.Audio.AudioColumns.TITLE,
            MediaStore.Audio.AudioColumns.DURATION,
            MediaStore.Audio.AudioColumns.DATA,
            MediaStore.Audio.AudioColumns.ALBUM_ID,
            MediaStore.Audio.AudioColumns.ALBUM,
            MediaStore.Audio.AudioColumns.ARTIST_ID,
            MediaStore.Audio.AudioColumns.ARTIST};
    private static final String BASE_SELECTION = MediaStore.Audio.AudioColumns.IS_MUSIC + "=1 AND "
            + MediaStore.Audio.AudioColumns.TITLE + " != ''";

    /**
     * All music of the media store outside the blacklisted folders, in the sort order of the
     * library setting.
     */
    public static ArrayList<Song> getAllSongs(Context context) {
        return getSongs(context, null, null);
    }

    /**
     * The song with this media store id, or null when there is none.
     */
    public static Song getSong(Context context, int id) {
        ArrayList<Song> songs = getSongs(context, MediaStore.Audio.AudioColumns._ID + "=?", new String[]{String.valueOf(id)});
        return songs.isEmpty() ? null : songs.get(0);
    }

    public static ArrayList<Song> getSongs(Context context, String selection, String[] values) {
        return getSongs(context, selection, values, MusicPrefrences.getInstance(context).getSongSortOrder());
    }

    public static ArrayList<Song> getSongs(Context context, String selection, String[] values, String sortOrder) {
        StringBuilder where = new StringBuilder(BASE_SELECTION);
        List<String> args = new ArrayList<>();
        if (selection != null) {
            where.append(" AND ").append(selection);
            args.addAll(Arrays.asList(values));
        }
        for (String path : MusicPrefrences.getInstance(context).getBlacklistedPaths()) {
            where.append(" AND ").append(MediaStore.Audio.AudioColumns.DATA).append(" NOT LIKE ?");
            args.add(path + "%");
        }
        ArrayList<Song> songs = new ArrayList<>();
        try (Cursor cursor = context.getContentResolver().query(MediaStore.Audio.Media.EXTERNAL_CONTENT_URI, COLUMNS,
                where.toString(), args.toArray(new String[0]), sortOrder)) {
            while (cursor != null && cursor.moveToNext()) {
                songs.add(new Song(cursor.getInt(0), cursor.getString(1), cursor.getLong(2), cursor.getString(3),
                        cursor.getInt(4), cursor.getString(5), cursor.getInt(6), cursor.getString(7)));
            }
        } catch (SecurityException e) {
            // no permission to read the media store: the list stays empty
        }
        return songs;
    }

    /**
     * The files of a folder as songs, newest first. A file the media store knows keeps its media
     * store song; any other gets its title and artist from its own tags, or its file name.
     */
    public static ArrayList<Song> getSongsOfFolder(Context context, File folder) {
        ArrayList<Song> songs = new ArrayList<>();
        File[] files = folder.listFiles(File::isFile);
        if (files == null) return songs;
        Arrays.sort(files, Comparator.comparingLong(File::lastModified).reversed());
        for (File file : files) {
            songs.add(getSongOfFile(context, file));
        }
        return songs;
    }

    public static Song getSongOfFile(Context context, File file) {
        String path = file.getAbsolutePath();
        ArrayList<Song> known = getSongs(context, MediaStore.Audio.AudioColumns.DATA + "=?", new String[]{path});
        if (!known.isEmpty()) return known.get(0);
        String title = file.getName();
        String artist = "<unknown>";
        String album = "";
        long duration = 0;
        MediaMetadataRetriever retriever = new MediaMetadataRetriever();
        try {
            retriever.setDataSource(path);
            String tagTitle = retriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_TITLE);
            String tagArtist = retriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_ARTIST);
            String tagAlbum = retriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_ALBUM);
            String tagDuration = retriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_DURATION);
            if (tagTitle != null && !tagTitle.isEmpty()) title = tagTitle;
            if (tagArtist != null && !tagArtist.isEmpty()) artist = tagArtist;
            if (tagAlbum != null) album = tagAlbum;
            if (tagDuration != null) duration = Long.parseLong(tagDuration);
        } catch (RuntimeException e) {
            // not a readable audio file: it keeps its file name
        } finally {
            try {
                retriever.release();
            } catch (Exception ignored) {
            }
        }
        return new Song(-1, title, duration, path, -1, album, -1, artist);
    }
}
