/*
 * The show method drives the screen: it records the folder, sets the title, refills the list of
 * visible subfolders and replaces the song list with a new adapter over a media store query. The
 * start folder comes from the arguments set by newInstance. Each row tap calls show again with the
 * parent or a child folder, so the folder field always matches what is on screen.
 */
package com.belvozo.igranthgurbanishare.offline_music_player.fragments;

import android.content.Context;
import android.os.Bundle;
import android.os.Environment;
import android.provider.MediaStore;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ListView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.belvozo.igranthgurbanishare.R;
import com.belvozo.igranthgurbanishare.offline_music_player.adapter.album.SongAdapter;
import com.belvozo.igranthgurbanishare.offline_music_player.loaders.SongLoader;

import java.io.File;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * Browses the device's folders from the storage's top: the shown folder's subfolders (".." goes
 * up) and its songs from the media store; tapping a song plays the folder's songs from it.
 */
public class FoldersFragment extends Fragment {
    private static final String EXTRA_FOLDER = "folder";
    /**
     * Holds the folder on screen; the row handler reads it to resolve ".." and child names.
     */
    private File folder;
    private TextView title;
    private ArrayAdapter<String> foldersAdapter;
    private RecyclerView recyclerView;

    public static FoldersFragment newInstance(Context context) {
        FoldersFragment fragment = new FoldersFragment();
        Bundle args = new Bundle();
        // Stored as a path string in the arguments, so the start folder is still found after
        // recreation.
        args.putString(EXTRA_FOLDER, Environment.getExternalStorageDirectory().getAbsolutePath());
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_folders, container, false);
        title = view.findViewById(R.id.title);
        recyclerView = view.findViewById(R.id.recycler_view);
        recyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        // Starts empty; show fills it.
        foldersAdapter = new ArrayAdapter<>(requireActivity(), android.R.layout.simple_list_item_1, new ArrayList<>());
        ListView folders = view.findViewById(R.id.list_folders);
        folders.setAdapter(foldersAdapter);
        folders.setOnItemClickListener((parent, v, position, id) -> {
            String name = foldersAdapter.getItem(position);
            show("..".equals(name) ? folder.getParentFile() : new File(folder, name));
        });
        // Must come after the views and adapters are set up, since show writes to all of them.
        show(new File(requireArguments().getString(EXTRA_FOLDER)));
        return view;
    }

    private void show(File folder) {
        this.folder = folder;
        title.setText(folder.getAbsolutePath());
        List<String> names = new ArrayList<>();
        // Hidden folders are left out, and a null result from an unreadable folder leaves at most
        // "..".
        File[] dirs = folder.listFiles(f -> f.isDirectory() && !f.isHidden());
        if (dirs != null) {
            for (File dir : dirs) names.add(dir.getName());
        }
        Collections.sort(names, String.CASE_INSENSITIVE_ORDER);
        // Inserted after sorting so ".." stays at the top; the file system's root has no parent
        // and gets no "..".
        if (folder.getParentFile() != null) names.add(0, "..");
        foldersAdapter.clear();
        foldersAdapter.addAll(names);
        String path = folder.getAbsolutePath();
        // The two LIKE patterns keep only files directly inside the folder. For path
        // /sdcard/Music, "/sdcard/Music/a.mp3" matches the first pattern and not the second.
        // "/sdcard/Music/x/b.mp3" also matches the second pattern and is dropped.
        recyclerView.setAdapter(new SongAdapter((AppCompatActivity) requireActivity(),
                SongLoader.getSongs(requireActivity(), MediaStore.Audio.AudioColumns.DATA + " LIKE ? AND "
                        + MediaStore.Audio.AudioColumns.DATA + " NOT LIKE ?", new String[]{path + "/%", path + "/%/%"}),
                R.layout.item_list_player, false, null));
    }
}
