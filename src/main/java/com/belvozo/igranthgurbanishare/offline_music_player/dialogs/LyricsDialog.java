/*
 * Takes a Lyrics object through the fragment arguments and builds a plain alert from it with a
 * single OK button.
 */
package com.belvozo.igranthgurbanishare.offline_music_player.dialogs;

import android.app.Dialog;
import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.DialogFragment;

import com.belvozo.igranthgurbanishare.offline_music_player.model.Lyrics;

/**
 * Shows a song's lyrics under its title.
 */
public class LyricsDialog extends DialogFragment {

    public static LyricsDialog create(Lyrics lyrics) {
        LyricsDialog dialog = new LyricsDialog();
        Bundle args = new Bundle();
        args.putSerializable("lyrics", lyrics);
        dialog.setArguments(args);
        return dialog;
    }

    @NonNull
    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        // The lyrics are read from the arguments on each build, so the text survives recreation.
        // lyrics.song must be non-null or building the dialog throws.
        Lyrics lyrics = (Lyrics) requireArguments().getSerializable("lyrics");
        return new AlertDialog.Builder(requireActivity())
                .setTitle(lyrics.song.title)
                .setMessage(lyrics.getText())
                .setPositiveButton(android.R.string.ok, null)
                .create();
    }
}
