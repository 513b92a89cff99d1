/*
 * Builds the view, then starts loader 0 with the fragment's own arguments. AsyncSongLoader picks
 * the song source from those arguments off the main thread, and onLoadFinished swaps in a fresh
 * adapter and shows or hides the empty text. The three EXTRA keys are the only inputs. They are
 * checked in the order playlist, album, artist, with all songs as the fallback.
 */
package com.belvozo.igranthgurbanishare.offline_music_player.fragments;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.provider.MediaStore;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;
import androidx.loader.app.LoaderManager;
import androidx.loader.content.Loader;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.belvozo.igranthgurbanishare.Activities.HomeActivity;
import com.belvozo.igranthgurbanishare.R;
import com.belvozo.igranthgurbanishare.offline_music_player.activities.SettingsActivity;
import com.belvozo.igranthgurbanishare.offline_music_player.adapter.album.AbsOffsetSongAdapter;
import com.belvozo.igranthgurbanishare.offline_music_player.loaders.SongLoader;
import com.belvozo.igranthgurbanishare.offline_music_player.misc.WrappedAsyncTaskLoader;
import com.belvozo.igranthgurbanishare.offline_music_player.model.Playlist;
import com.belvozo.igranthgurbanishare.offline_music_player.model.Song;

import java.util.ArrayList;

/**
 * The offline library: the device's songs, or the songs of the playlist, album or artist given in
 * the arguments. Tapping a song plays the list from it.
 */
public class LibraryFragment extends Fragment implements HomeActivity.MainActivityFragmentCallbacks, LoaderManager.LoaderCallbacks<ArrayList<Song>> {
    /**
     * Holds a Serializable Playlist; the album and artist keys hold ints.
     */
    public static final String EXTRA_PLAYLIST = "playlist";
    public static final String EXTRA_ALBUM_ID = "album_id";
    public static final String EXTRA_ARTIST_ID = "artist_id";
    private RecyclerView recyclerView;
    private TextView empty;

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_library, container, false);
        // The title shows only a playlist's name; album and artist lists keep "Library".
        Playlist playlist = getArguments() == null ? null : (Playlist) getArguments().getSerializable(EXTRA_PLAYLIST);
        ((TextView) view.findViewById(R.id.title)).setText(playlist != null ? playlist.name : "Library");
        view.findViewById(R.id.settings).setOnClickListener(v -> startActivity(new Intent(getActivity(), SettingsActivity.class)));
        empty = view.findViewById(R.id.empty);
        recyclerView = view.findViewById(R.id.recycler_view);
        recyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        // initLoader reuses an existing loader with id 0 and its old arguments, so arguments
        // changed later do not start a new load. The LoaderManager also carries the result over a
        // configuration change.
        LoaderManager.getInstance(this).initLoader(0, getArguments(), this);
        return view;
    }

    @Override
    public boolean handleBackPress() {
        // Always returns false, so this fragment takes no action of its own on back.
        return false;
    }

    @NonNull
    @Override
    public Loader<ArrayList<Song>> onCreateLoader(int id, Bundle args) {
        return new AsyncSongLoader(requireActivity(), args);
    }

    @Override
    public void onLoadFinished(@NonNull Loader<ArrayList<Song>> loader, ArrayList<Song> songs) {
        // An empty result shows the empty text over an empty list; any other result hides it.
        empty.setVisibility(songs.isEmpty() ? View.VISIBLE : View.GONE);
        // A new adapter is made each time, so each finished load replaces the whole list.
        recyclerView.setAdapter(new AbsOffsetSongAdapter((AppCompatActivity) requireActivity(), songs, R.layout.item_list_player, false, null) {
        });
    }

    @Override
    public void onLoaderReset(@NonNull Loader<ArrayList<Song>> loader) {
    }

    /**
     * Static, so the loader holds no reference to the fragment, only the arguments it was given.
     */
    private static class AsyncSongLoader extends WrappedAsyncTaskLoader<ArrayList<Song>> {
        private final Bundle args;

        AsyncSongLoader(Context context, Bundle args) {
            super(context);
            this.args = args;
        }

        @Override
        public ArrayList<Song> loadInBackground() {
            // When several keys are present, the first match wins: a playlist beats an album id,
            // which beats an artist id.
            if (args != null && args.containsKey(EXTRA_PLAYLIST)) {
                return ((Playlist) args.getSerializable(EXTRA_PLAYLIST)).getSongs(getContext());
            } else if (args != null && args.containsKey(EXTRA_ALBUM_ID)) {
                // The int id becomes a selection argument: album id 12 queries "album_id=?" with
                // {"12"}.
                return SongLoader.getSongs(getContext(), MediaStore.Audio.AudioColumns.ALBUM_ID + "=?", new String[]{String.valueOf(args.getInt(EXTRA_ALBUM_ID))});
            } else if (args != null && args.containsKey(EXTRA_ARTIST_ID)) {
                return SongLoader.getSongs(getContext(), MediaStore.Audio.AudioColumns.ARTIST_ID + "=?", new String[]{String.valueOf(args.getInt(EXTRA_ARTIST_ID))});
            }
            // Null arguments, or arguments with none of the keys, load the whole library.
            return SongLoader.getAllSongs(getContext());
        }
    }
}
