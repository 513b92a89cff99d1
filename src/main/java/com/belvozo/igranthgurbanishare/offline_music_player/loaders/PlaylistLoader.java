package com.belvozo.igranthgurbanishare.offline_music_player.loaders;

import android.content.Context;
import android.database.Cursor;
import android.provider.MediaStore;

import com.belvozo.igranthgurbanishare.offline_music_player.model.Playlist;
import com.belvozo.igranthgurbanishare.offline_music_player.model.Song;

import java.util.ArrayList;

/**
 * The playlists of the device's media store and their songs.
 */
public class PlaylistLoader {

    /**
     * The playlist of that name, or an empty Playlist (id -1, name "") when there is none.
     */
    public static Playlist getPlaylist(Context context, String name) {
        ArrayList<Playlist> playlists = getPlaylists(context, MediaStore.Audio.PlaylistsColumns.NAME + "=?", new String[]{name});
        return playlists.isEmpty() ? new Playlist() : playlists.get(0);
    }

    public static ArrayList<Playlist> getAllPlaylists(Context context) {
        return getPlaylists(context, null, null);
    }

    private static ArrayList<Playlist> getPlaylists(Context context, String selection, String[] values) {
        ArrayList<Playlist> playlists = new ArrayList<>();
        try (Cursor cursor = context.getContentResolver().query(MediaStore.Audio.Playlists.EXTERNAL_CONTENT_URI,
                new String[]{MediaStore.Audio.Playlists._ID, MediaStore.Audio.PlaylistsColumns.NAME},
                selection, values, MediaStore.Audio.PlaylistsColumns.NAME)) {
            while (cursor != null && cursor.moveToNext()) {
                playlists.add(new Playlist(cursor.getInt(0), cursor.getString(1)));
            }
        } catch (SecurityException e) {
            // no permission to read the media store
        }
        return playlists;
    }

    /**
     * The songs of a media store playlist in their play order.
     */
    public static ArrayList<Song> getPlaylistSongs(Context context, int playlistId) {
        ArrayList<Song> songs = new ArrayList<>();
        if (playlistId < 0) return songs;
        try (Cursor cursor = context.getContentResolver().query(
                MediaStore.Audio.Playlists.Members.getContentUri("external", playlistId),
                new String[]{MediaStore.Audio.Playlists.Members.AUDIO_ID}, null, null,
                MediaStore.Audio.Playlists.Members.PLAY_ORDER)) {
            while (cursor != null && cursor.moveToNext()) {
                Song song = SongLoader.getSong(context, cursor.getInt(0));
                if (song != null) songs.add(song);
            }
        } catch (SecurityException e) {
            // no permission to read the media store
        }
        return songs;
    }
}
