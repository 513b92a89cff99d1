/*
 * Keeps the shown folder in a field that taps on list rows move up or down; each move refills the
 * same adapter from entries and retitles the dialog. The positive button acts on whatever folder
 * the field holds when it is pressed. It either adds that path to the blacklist in the
 * preferences, or walks the tree below it with collectAudioFiles and hands the paths to the media
 * scanner.
 */
package com.belvozo.igranthgurbanishare.offline_music_player.dialogs;

import android.app.Dialog;
import android.content.Context;
import android.media.MediaScannerConnection;
import android.os.Bundle;
import android.os.Environment;
import android.widget.ArrayAdapter;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.DialogFragment;

import com.belvozo.igranthgurbanishare.offline_music_player.MusicPrefrences;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * Browses the folders of the device's storage. "Scan" adds the audio files below the shown
 * folder to the media store; in blacklist mode "Add" blacklists the shown folder instead.
 */
public class ScanMediaFolderChooserDialog extends DialogFragment {
    /**
     * Compared with the text after a file name's last dot, lower-cased.
     */
    private static final List<String> AUDIO_EXTENSIONS = Arrays.asList("mp3", "m4a", "aac", "wav", "ogg", "flac", "amr", "opus", "wma", "3gp");
    /**
     * Starts at the top of external storage and is shared by the row handler and the positive
     * button.
     */
    private File folder = Environment.getExternalStorageDirectory();

    public static ScanMediaFolderChooserDialog create() {
        return new ScanMediaFolderChooserDialog();
    }

    public static ScanMediaFolderChooserDialog createForBlacklist() {
        ScanMediaFolderChooserDialog dialog = new ScanMediaFolderChooserDialog();
        Bundle args = new Bundle();
        args.putBoolean("blacklist", true);
        dialog.setArguments(args);
        return dialog;
    }

    @NonNull
    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        final Context context = requireActivity();
        // Dialogs from create carry no arguments, so blacklist is false for them.
        final boolean blacklist = getArguments() != null && getArguments().getBoolean("blacklist");
        final ArrayAdapter<String> adapter = new ArrayAdapter<>(context, android.R.layout.simple_list_item_1, entries());
        final AlertDialog dialog = new AlertDialog.Builder(context)
                .setTitle(folder.getAbsolutePath())
                .setAdapter(adapter, null)
                .setPositiveButton(blacklist ? "Add" : "Scan", (d, which) -> {
                    if (blacklist) {
                        MusicPrefrences.getInstance(context).addBlacklistedPath(folder.getAbsolutePath());
                    } else {
                        scan(context, folder);
                    }
                })
                .setNegativeButton(android.R.string.cancel, null)
                .create();
        // a tap opens the folder instead of closing the dialog
        dialog.getListView().setOnItemClickListener((parent, view, position, id) -> {
            String name = adapter.getItem(position);
            // ".." is listed only when a parent exists, so getParentFile is not null here.
            folder = "..".equals(name) ? folder.getParentFile() : new File(folder, name);
            adapter.clear();
            adapter.addAll(entries());
            // The title is reset by hand because the builder's title was fixed to the starting
            // folder.
            dialog.setTitle(folder.getAbsolutePath());
        });
        return dialog;
    }

    /**
     * ".." (unless at the top) and the names of the shown folder's subfolders, sorted.
     */
    private List<String> entries() {
        List<String> entries = new ArrayList<>();
        if (folder.getParentFile() != null) entries.add("..");
        // listFiles returns null for an unreadable folder, and then only ".." is shown.
        File[] dirs = folder.listFiles(File::isDirectory);
        if (dirs != null) {
            List<String> names = new ArrayList<>();
            for (File dir : dirs) names.add(dir.getName());
            // The sort is case-insensitive, so "b" and "A" list as "A", "b". ".." was added before
            // the names and stays first.
            java.util.Collections.sort(names, String.CASE_INSENSITIVE_ORDER);
            entries.addAll(names);
        }
        return entries;
    }

    private static void scan(Context context, File folder) {
        List<String> paths = new ArrayList<>();
        collectAudioFiles(folder, paths);
        // The toast counts the files found, even when there are none, and the scan runs only when
        // there is at least one.
        Toast.makeText(context, "Scanning " + paths.size() + " files", Toast.LENGTH_SHORT).show();
        if (!paths.isEmpty()) {
            // The application context keeps the scan connection from holding this dialog's
            // activity. The null MIME types and null callback let the scanner infer the types and
            // report nothing back.
            MediaScannerConnection.scanFile(context.getApplicationContext(), paths.toArray(new String[0]), null, null);
        }
    }

    private static void collectAudioFiles(File folder, List<String> paths) {
        File[] files = folder.listFiles();
        // An unreadable folder is skipped rather than ending the walk.
        if (files == null) return;
        for (File file : files) {
            if (file.isDirectory()) {
                collectAudioFiles(file, paths);
            } else {
                String name = file.getName();
                int dot = name.lastIndexOf('.');
                // dot > 0 skips names with no dot and names that start with one: "Song.MP3"
                // matches as "mp3", while ".mp3" and "README" do not.
                if (dot > 0 && AUDIO_EXTENSIONS.contains(name.substring(dot + 1).toLowerCase())) {
                    paths.add(file.getAbsolutePath());
                }
            }
        }
    }
}
