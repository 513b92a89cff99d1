/*
 * Each method puts one key into a fresh Bundle and hands a new LibraryFragment with it to
 * HomeActivity.CreateFragmentwithBundle. The fragment learns what to list from which extra is
 * present: a serialized Playlist, an album id or an artist id.
 */
package com.belvozo.igranthgurbanishare.offline_music_player.util;

import android.app.Activity;
import android.os.Bundle;
import android.util.Pair;
import android.view.View;

import com.belvozo.igranthgurbanishare.Activities.HomeActivity;
import com.belvozo.igranthgurbanishare.offline_music_player.fragments.LibraryFragment;
import com.belvozo.igranthgurbanishare.offline_music_player.model.Playlist;

/**
 * Opens the song list of a playlist, an album or an artist in HomeActivity's fragment container.
 * The shared-element pair names the image that leads there.
 */
public class NavigationUtil {

    public static void goToPlaylist(HomeActivity activity, Playlist playlist) {
        Bundle args = new Bundle();
        args.putSerializable(LibraryFragment.EXTRA_PLAYLIST, playlist);
        activity.CreateFragmentwithBundle(new LibraryFragment(), args);
    }

    /**
     * The activity is cast to HomeActivity, so calling this from any other activity throws
     * ClassCastException.
     */
    public static void goToAlbum(Activity activity, int albumId, Pair<View, String> sharedElement) {
        Bundle args = new Bundle();
        args.putInt(LibraryFragment.EXTRA_ALBUM_ID, albumId);
        ((HomeActivity) activity).CreateFragmentwithBundle(new LibraryFragment(), args);
    }

    public static void goToArtist(Activity activity, int artistId, Pair<View, String> sharedElement) {
        Bundle args = new Bundle();
        args.putInt(LibraryFragment.EXTRA_ARTIST_ID, artistId);
        ((HomeActivity) activity).CreateFragmentwithBundle(new LibraryFragment(), args);
    }
}
