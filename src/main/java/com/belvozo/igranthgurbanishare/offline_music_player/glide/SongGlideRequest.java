/*
 * Chooses between two Glide models for a song: a media store album art URI, or an AudioFileCover
 * read through the loader registered by MusicGlideModule. Both fall back to the default album art.
 */
package com.belvozo.igranthgurbanishare.offline_music_player.glide;

import android.content.ContentUris;
import android.content.Context;
import android.net.Uri;

import com.belvozo.igranthgurbanishare.R;
import com.belvozo.igranthgurbanishare.offline_music_player.MusicPrefrences;
import com.belvozo.igranthgurbanishare.offline_music_player.glide.audiocover.AudioFileCover;
import com.belvozo.igranthgurbanishare.offline_music_player.model.Song;
import com.bumptech.glide.DrawableRequestBuilder;
import com.bumptech.glide.RequestManager;

/**
 * The cover of a song: the media store's album art, or the picture embedded in the song's file
 * when the song has no album or the "ignore media store artwork" setting is on.
 */
public class SongGlideRequest {
    private static final Uri ALBUM_ART = Uri.parse("content://media/external/audio/albumart");

    public static class Builder {
        private final RequestManager requestManager;
        private final Song song;
        /**
         * Stays false unless checkIgnoreMediaStore runs before build, so without that call the
         * setting is not consulted.
         */
        private boolean ignoreMediaStore;

        private Builder(RequestManager requestManager, Song song) {
            this.requestManager = requestManager;
            this.song = song;
        }

        public static Builder from(RequestManager requestManager, Song song) {
            return new Builder(requestManager, song);
        }

        public Builder checkIgnoreMediaStore(Context context) {
            ignoreMediaStore = MusicPrefrences.getInstance(context).ignoreMediaStoreArtwork();
            return this;
        }

        public DrawableRequestBuilder<?> build() {
            // An album id of 0 or less has no album art row, so the file's own picture is used.
            if (ignoreMediaStore || song.albumId <= 0) {
                return requestManager.load(new AudioFileCover(song.data)).error(R.drawable.default_album_art);
            }
            return requestManager.load(ContentUris.withAppendedId(ALBUM_ART, song.albumId)).error(R.drawable.default_album_art);
        }
    }
}
