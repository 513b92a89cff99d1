/*
 * Keeps a favourites playlist and other playlists in the Android media store through the content
 * resolver, and also formats artist counts and durations, builds a send intent for a song's file
 * and reads its lyrics. Favourites are an ordinary playlist looked up by the FAVORITES_PLAYLIST
 * name via PlaylistLoader. toggleFavorite checks membership with isFavorite, then either deletes
 * the song's member rows or gets or creates the playlist and appends the song. Playlist ids below
 * zero mean no playlist, and addToPlaylist returns without writing for them or for a song already
 * present.
 */
package com.belvozo.igranthgurbanishare.offline_music_player.util;

import android.content.ContentValues;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.net.Uri;
import android.provider.MediaStore;

import androidx.core.content.FileProvider;

import com.belvozo.igranthgurbanishare.offline_music_player.loaders.PlaylistLoader;
import com.belvozo.igranthgurbanishare.offline_music_player.model.Artist;
import com.belvozo.igranthgurbanishare.offline_music_player.model.Playlist;
import com.belvozo.igranthgurbanishare.offline_music_player.model.Song;

import org.jaudiotagger.audio.AudioFileIO;
import org.jaudiotagger.tag.FieldKey;
import org.jaudiotagger.tag.Tag;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.Locale;

/**
 * Helpers of the offline player: favourites and playlists in the media store, sharing a song's
 * file, durations and lyrics.
 */
public class MusicUtil {
    /**
     * Name under which the favourites playlist is both looked up and created, so isFavorite and
     * toggleFavorite agree on one playlist.
     */
    public static final String FAVORITES_PLAYLIST = "Favorites";

    public static String getArtistInfoString(Context context, Artist artist) {
        int albumCount = artist.getAlbumCount();
        int songCount = artist.getSongCount();
        // The singular is used only for exactly one, so 0 albums and 3 songs reads "0 albums • 3
        // songs".
        return albumCount + (albumCount == 1 ? " album" : " albums") + " • " + songCount + (songCount == 1 ? " song" : " songs");
    }

    /**
     * "m:ss", or "h:mm:ss" from one hour on; e.g. 245000 ms gives "4:05".
     */
    public static String getReadableDurationString(long songDurationMillis) {
        // Integer division drops the partial second; e.g. 3725000 ms is 3725 s, giving 1 hour,
        // then 125 s left for 2 minutes, then 5 seconds, so "1:02:05".
        long seconds = songDurationMillis / 1000;
        long hours = seconds / 3600;
        long minutes = (seconds % 3600) / 60;
        seconds %= 60;
        if (hours > 0) {
            return String.format(Locale.getDefault(), "%d:%02d:%02d", hours, minutes, seconds);
        }
        return String.format(Locale.getDefault(), "%d:%02d", minutes, seconds);
    }

    public static Intent createShareSongFileIntent(Song song, Context context) {
        File file = new File(song.data);
        Uri uri;
        try {
            // A content URI from the app's FileProvider under the package name plus ".provider"
            // authority; getUriForFile throws IllegalArgumentException for a file outside the
            // provider's configured paths, and then a plain file URI is used instead.
            uri = FileProvider.getUriForFile(context, context.getPackageName() + ".provider", file);
        } catch (IllegalArgumentException e) {
            uri = Uri.fromFile(file);
        }
        // The read-grant flag lets the receiving app open the stream URI; the MIME type is the
        // generic audio one, not the file's own.
        return new Intent()
                .setAction(Intent.ACTION_SEND)
                .putExtra(Intent.EXTRA_STREAM, uri)
                .addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION)
                .setType("audio/*");
    }

    /**
     * The song's lyrics tag, else the text of an .lrc file of the same name beside it; null when
     * there is neither.
     */
    public static String getLyrics(Song song) {
        File file = new File(song.data);
        try {
            // jaudiotagger parses the file's tag; any failure, such as an unsupported format or an
            // unreadable file, falls through to the .lrc lookup.
            Tag tag = AudioFileIO.read(file).getTag();
            if (tag != null) {
                String lyrics = tag.getFirst(FieldKey.LYRICS);
                // A blank or whitespace-only lyrics field counts as none, so the .lrc file is
                // still tried.
                if (lyrics != null && !lyrics.trim().isEmpty()) return lyrics;
            }
        } catch (Exception e) {
            // no readable tag: look for an lrc file
        }
        String name = file.getName();
        int dot = name.lastIndexOf('.');
        // Strips the last extension only when the dot is not the first character, so "song.mp3"
        // looks for "song.lrc" while ".mp3" looks for ".mp3.lrc".
        File lrc = new File(file.getParentFile(), (dot > 0 ? name.substring(0, dot) : name) + ".lrc");
        try {
            // The whole file is returned as UTF-8 text, any timestamps included.
            if (lrc.isFile()) return new String(Files.readAllBytes(lrc.toPath()), StandardCharsets.UTF_8);
        } catch (Exception e) {
            // unreadable lrc file
        }
        return null;
    }

    public static boolean isFavorite(Context context, Song song) {
        Playlist favorites = PlaylistLoader.getPlaylist(context, FAVORITES_PLAYLIST);
        // Short-circuits on a negative id, so no members query runs against a missing playlist.
        return favorites.id >= 0 && playlistContains(context, favorites.id, song.id);
    }

    public static void toggleFavorite(Context context, Song song) {
        if (isFavorite(context, song)) {
            // Deletes every member row carrying this song's id, not just one.
            removeFromPlaylist(context, PlaylistLoader.getPlaylist(context, FAVORITES_PLAYLIST).id, song.id);
        } else {
            // Creates the playlist on first use; if creation fails the id is -1 and addToPlaylist
            // writes nothing.
            addToPlaylist(context, song, getOrCreatePlaylist(context, FAVORITES_PLAYLIST));
        }
    }

    /**
     * The id of the media store playlist of that name, made when there is none; -1 on failure.
     */
    public static int getOrCreatePlaylist(Context context, String name) {
        Playlist playlist = PlaylistLoader.getPlaylist(context, name);
        if (playlist.id >= 0) return playlist.id;
        ContentValues values = new ContentValues();
        values.put(MediaStore.Audio.PlaylistsColumns.NAME, name);
        try {
            Uri uri = context.getContentResolver().insert(MediaStore.Audio.Playlists.EXTERNAL_CONTENT_URI, values);
            // The new row's id is the last path segment of the returned URI; a null URI, a segment
            // that is not an integer (NumberFormatException is a RuntimeException) or an insert
            // error all yield -1.
            return uri == null ? -1 : Integer.parseInt(uri.getLastPathSegment());
        } catch (RuntimeException e) {
            return -1;
        }
    }

    public static void addToPlaylist(Context context, Song song, int playlistId) {
        // Guards both a failed creation and a duplicate member.
        if (playlistId < 0 || playlistContains(context, playlistId, song.id)) return;
        Uri uri = MediaStore.Audio.Playlists.Members.getContentUri("external", playlistId);
        int count = 0;
        try (Cursor cursor = context.getContentResolver().query(uri, new String[]{MediaStore.Audio.Playlists.Members.AUDIO_ID}, null, null, null)) {
            if (cursor != null) count = cursor.getCount();
        }
        ContentValues values = new ContentValues();
        // The new member goes last: with 4 existing rows it gets play order 5; the count comes
        // from a separate query made before the insert.
        values.put(MediaStore.Audio.Playlists.Members.PLAY_ORDER, count + 1);
        values.put(MediaStore.Audio.Playlists.Members.AUDIO_ID, song.id);
        context.getContentResolver().insert(uri, values);
    }

    private static void removeFromPlaylist(Context context, int playlistId, int songId) {
        context.getContentResolver().delete(MediaStore.Audio.Playlists.Members.getContentUri("external", playlistId),
                MediaStore.Audio.Playlists.Members.AUDIO_ID + "=?", new String[]{String.valueOf(songId)});
    }

    private static boolean playlistContains(Context context, int playlistId, int songId) {
        try (Cursor cursor = context.getContentResolver().query(MediaStore.Audio.Playlists.Members.getContentUri("external", playlistId),
                new String[]{MediaStore.Audio.Playlists.Members.AUDIO_ID},
                MediaStore.Audio.Playlists.Members.AUDIO_ID + "=?", new String[]{String.valueOf(songId)}, null)) {
            // A null cursor from the resolver is treated as not contained.
            return cursor != null && cursor.getCount() > 0;
        }
    }
}
