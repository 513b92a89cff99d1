/*
 * Shows the sort order names as single-choice items with the stored order checked. A tap saves the
 * chosen order and closes the dialog.
 */
package com.belvozo.igranthgurbanishare.offline_music_player.dialogs;

import android.app.Dialog;
import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.DialogFragment;

import com.belvozo.igranthgurbanishare.offline_music_player.MusicPrefrences;

import java.util.Arrays;

/**
 * Chooses the order of the library's songs.
 */
public class LibraryPreferenceDialog extends DialogFragment {

    public static LibraryPreferenceDialog newInstance() {
        return new LibraryPreferenceDialog();
    }

    @NonNull
    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        final MusicPrefrences prefs = MusicPrefrences.getInstance(requireActivity());
        // indexOf gives -1 when the stored order is not in SORT_ORDERS, and then no item starts
        // checked.
        int checked = Arrays.asList(MusicPrefrences.SORT_ORDERS).indexOf(prefs.getSongSortOrder());
        return new AlertDialog.Builder(requireActivity())
                .setTitle("Song order")
                .setSingleChoiceItems(MusicPrefrences.SORT_ORDER_NAMES, checked, (dialog, which) -> {
                    // Relies on SORT_ORDER_NAMES and SORT_ORDERS sharing index order: the tapped
                    // name's index picks the stored value.
                    prefs.setSongSortOrder(MusicPrefrences.SORT_ORDERS[which]);
                    dialog.dismiss();
                })
                .setNegativeButton(android.R.string.cancel, null)
                .create();
    }
}
