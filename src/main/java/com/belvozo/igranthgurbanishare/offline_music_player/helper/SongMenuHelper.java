/*
 * Turns a tap on a row's menu button into a popup menu and routes the chosen item. OnClickSongMenu
 * inflates the resource from getMenuRes, registers itself as the item listener, and passes the
 * item id and the subclass's song to handleMenuClick. handleMenuClick acts only on share, by
 * opening a chooser for the song file's share intent. OnClickMenu, for station rows, only shows
 * the popup; because it leaves out onMenuItemClick, each concrete subclass must handle the items
 * itself.
 */
package com.belvozo.igranthgurbanishare.offline_music_player.helper;

import android.content.Context;
import android.content.Intent;
import android.view.MenuItem;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.PopupMenu;

import com.belvozo.igranthgurbanishare.Model.Model_Stations;
import com.belvozo.igranthgurbanishare.R;
import com.belvozo.igranthgurbanishare.offline_music_player.model.Song;
import com.belvozo.igranthgurbanishare.offline_music_player.util.MusicUtil;

/**
 * The menu button of a song row: it pops up the row's menu and handles what the row leaves to it.
 */
public class SongMenuHelper {

    /**
     * Share is handled here; any other item is the row's own.
     */
    private static boolean handleMenuClick(AppCompatActivity activity, Song song, int menuItemId) {
        if (menuItemId == R.id.action_share) {
            activity.startActivity(Intent.createChooser(MusicUtil.createShareSongFileIntent(song, activity), null));
            return true;
        }
        // False tells PopupMenu the item was not consumed, so a subclass overriding
        // onMenuItemClick can call super and handle the id itself when it gets false.
        return false;
    }

    public abstract static class OnClickSongMenu implements View.OnClickListener, PopupMenu.OnMenuItemClickListener {
        private final AppCompatActivity activity;

        public OnClickSongMenu(AppCompatActivity activity) {
            this.activity = activity;
        }

        /**
         * Default menu for song rows; subclasses override this to show another menu.
         */
        public int getMenuRes() {
            return R.menu.menu_item_playing_queue_song_ifsizeone;
        }

        @Override
        public void onClick(View v) {
            // A fresh popup is built on each click, anchored to the tapped view; the listener is
            // set before show so choices reach onMenuItemClick.
            PopupMenu popupMenu = new PopupMenu(activity, v);
            popupMenu.inflate(getMenuRes());
            popupMenu.setOnMenuItemClickListener(this);
            popupMenu.show();
        }

        @Override
        public boolean onMenuItemClick(MenuItem item) {
            // getSong is asked when an item is chosen, not when the listener is built, so the
            // subclass returns the row's current song.
            return handleMenuClick(activity, getSong(), item.getItemId());
        }

        public abstract Song getSong();
    }

    /**
     * The same for a row of a station list (recordings, downloads).
     */
    public abstract static class OnClickMenu implements View.OnClickListener, PopupMenu.OnMenuItemClickListener {
        private final Context context;

        public OnClickMenu(Context context) {
            this.context = context;
        }

        @Override
        public void onClick(View v) {
            PopupMenu popupMenu = new PopupMenu(context, v);
            popupMenu.inflate(getMenuRes());
            popupMenu.setOnMenuItemClickListener(this);
            popupMenu.show();
        }

        public abstract int getMenuRes();

        /**
         * Returns the row's station model, not a Song.
         */
        public abstract Model_Stations getSong();
    }
}
