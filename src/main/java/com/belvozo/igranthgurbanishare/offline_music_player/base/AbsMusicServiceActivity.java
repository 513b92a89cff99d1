/*
 * Ties a subclass screen's lifetime to three event sources. onCreate binds to the service and
 * registers a broadcast receiver and a media store observer, and onDestroy releases all three.
 * Each source calls an empty public method, so a subclass reacts by overriding that method and
 * needs no listener wiring of its own.
 */
package com.belvozo.igranthgurbanishare.offline_music_player.base;

import android.content.BroadcastReceiver;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.ServiceConnection;
import android.database.ContentObserver;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.IBinder;
import android.provider.MediaStore;

import androidx.appcompat.app.AppCompatActivity;

import com.belvozo.igranthgurbanishare.Services.BassService;

/**
 * Base of the screens that follow the players: it binds to the running BassService
 * (onServiceConnected), hears the players' "PLAYING_NOW" (onPlayingMetaChanged) and changes to the
 * device's audio files (onMediaStoreChanged). Subclasses override what they need.
 */
public abstract class AbsMusicServiceActivity extends AppCompatActivity {

    /**
     * Forwards only the connection event; the IBinder is neither kept nor passed on.
     */
    private final ServiceConnection serviceConnection = new ServiceConnection() {
        @Override
        public void onServiceConnected(ComponentName name, IBinder service) {
            AbsMusicServiceActivity.this.onServiceConnected();
        }

        @Override
        public void onServiceDisconnected(ComponentName name) {
        }
    };

    private final BroadcastReceiver playingReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            onPlayingMetaChanged();
        }
    };

    private ContentObserver mediaStoreObserver;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Flag 0 omits BIND_AUTO_CREATE, so this bind does not start BassService. The connection
        // fires only while the service is already running.
        bindService(new Intent(this, BassService.class), serviceConnection, 0);
        // From Android 13 (TIRAMISU) the exported flag can be given. RECEIVER_NOT_EXPORTED keeps
        // other apps' PLAYING_NOW broadcasts from reaching this receiver.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            registerReceiver(playingReceiver, new IntentFilter("PLAYING_NOW"), Context.RECEIVER_NOT_EXPORTED);
        } else {
            registerReceiver(playingReceiver, new IntentFilter("PLAYING_NOW"));
        }
        // A Handler made here uses the main looper, so onMediaStoreChanged runs on the UI thread.
        mediaStoreObserver = new ContentObserver(new Handler()) {
            @Override
            public void onChange(boolean selfChange) {
                onMediaStoreChanged();
            }
        };
        // Passing true also watches descendant URIs, so a change to any single track's row fires
        // the observer.
        getContentResolver().registerContentObserver(MediaStore.Audio.Media.EXTERNAL_CONTENT_URI, true, mediaStoreObserver);
    }

    @Override
    protected void onDestroy() {
        // Each registration from onCreate is released here; skipping one would leak the
        // connection, receiver or observer past the activity.
        super.onDestroy();
        unbindService(serviceConnection);
        unregisterReceiver(playingReceiver);
        getContentResolver().unregisterContentObserver(mediaStoreObserver);
    }

    public void onServiceConnected() {
    }

    public void onPlayingMetaChanged() {
    }

    public void onMediaStoreChanged() {
    }

    /**
     * Closes the full player of a screen that has one.
     */
    public void CollaspePlayer() {
    }
}
