/*
 * Reads the media store's playlists when the dialog is built and lists them below a leading "New
 * playlist..." entry. Either choice ends in add, which finds or creates the playlist by name, adds
 * the song and reports the result in a toast.
 */
package com.belvozo.igranthgurbanishare.offline_music_player.dialogs;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.widget.EditText;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.DialogFragment;

import com.belvozo.igranthgurbanishare.offline_music_player.loaders.PlaylistLoader;
import com.belvozo.igranthgurbanishare.offline_music_player.model.Playlist;
import com.belvozo.igranthgurbanishare.offline_music_player.model.Song;
import com.belvozo.igranthgurbanishare.offline_music_player.util.MusicUtil;

import java.util.ArrayList;

/**
 * Adds a song to one of the media store's playlists, or to a new playlist named here.
 */
public class AddToPlaylistDialog extends DialogFragment {

    /**
     * The song travels in the fragment arguments, so it is still there when the dialog is rebuilt
     * after the activity is recreated.
     */
    public static AddToPlaylistDialog create(Song song) {
        AddToPlaylistDialog dialog = new AddToPlaylistDialog();
        Bundle args = new Bundle();
        args.putSerializable("song", song);
        dialog.setArguments(args);
        return dialog;
    }

    @NonNull
    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        final Context context = requireActivity();
        final Song song = (Song) requireArguments().getSerializable("song");
        final ArrayList<Playlist> playlists = PlaylistLoader.getAllPlaylists(context);
        // Holds one slot more than there are playlists, because slot 0 holds the new-playlist
        // entry.
        String[] names = new String[playlists.size() + 1];
        names[0] = "New playlist...";
        for (int i = 0; i < playlists.size(); i++) {
            names[i + 1] = playlists.get(i).name;
        }
        return new AlertDialog.Builder(context)
                .setTitle("Add to playlist")
                .setItems(names, (dialog, which) -> {
                    if (which == 0) {
                        // The name field is read only when Create is pressed and is then trimmed,
                        // so "  Rock " becomes "Rock".
                        final EditText name = new EditText(context);
                        new AlertDialog.Builder(context)
                                .setTitle("New playlist")
                                .setView(name)
                                .setPositiveButton("Create", (d, w) -> add(context, song, name.getText().toString().trim()))
                                .setNegativeButton(android.R.string.cancel, null)
                                .show();
                    } else {
                        // Item indexes are shifted by one against the list: with two playlists,
                        // tapping which = 2 picks playlists.get(1).
                        add(context, song, playlists.get(which - 1).name);
                    }
                })
                .create();
    }

    private static void add(Context context, Song song, String playlistName) {
        // An empty name, including one that was all spaces before trimming, does nothing and shows
        // no toast.
        if (playlistName.isEmpty()) return;
        int playlistId = MusicUtil.getOrCreatePlaylist(context, playlistName);
        MusicUtil.addToPlaylist(context, song, playlistId);
        // A negative id from getOrCreatePlaylist switches the toast to the failure message.
        Toast.makeText(context, playlistId < 0 ? "Could not add to " + playlistName : "Added to " + playlistName, Toast.LENGTH_SHORT).show();
    }
}
