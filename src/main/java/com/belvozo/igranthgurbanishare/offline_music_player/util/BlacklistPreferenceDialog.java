/*
 * Builds the blacklist dialog from MusicPrefrences. The paths are read once when the dialog is
 * created and shown as items, and every action writes back through the same prefs object.
 */
package com.belvozo.igranthgurbanishare.offline_music_player.util;

import android.app.Dialog;
import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.DialogFragment;

import com.belvozo.igranthgurbanishare.offline_music_player.MusicPrefrences;
import com.belvozo.igranthgurbanishare.offline_music_player.dialogs.ScanMediaFolderChooserDialog;

import java.util.ArrayList;

/**
 * The blacklisted folders: tapping one removes it, "Add" picks another, "Clear" removes all.
 */
public class BlacklistPreferenceDialog extends DialogFragment {

    public static BlacklistPreferenceDialog newInstance() {
        return new BlacklistPreferenceDialog();
    }

    @NonNull
    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        final MusicPrefrences prefs = MusicPrefrences.getInstance(requireActivity());
        // The list is captured at creation, so which in the item callback indexes the same order
        // the items were shown in.
        final ArrayList<String> paths = prefs.getBlacklistedPaths();
        // Tapping an item or a button closes the dialog, so the new list shows only when the
        // dialog is opened again; Add opens the chooser on the parent's fragment manager because
        // this dialog is going away.
        return new AlertDialog.Builder(requireActivity())
                .setTitle("Blacklisted folders")
                .setItems(paths.toArray(new String[0]), (dialog, which) -> prefs.removeBlacklistedPath(paths.get(which)))
                .setPositiveButton("Add", (dialog, which) ->
                        ScanMediaFolderChooserDialog.createForBlacklist().show(getParentFragmentManager(), "BLACKLIST_FOLDER_CHOOSER"))
                .setNeutralButton("Clear", (dialog, which) -> prefs.clearBlacklist())
                .setNegativeButton(android.R.string.cancel, null)
                .create();
    }
}
