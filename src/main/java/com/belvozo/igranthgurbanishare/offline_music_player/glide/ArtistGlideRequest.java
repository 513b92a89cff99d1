/*
 * A builder that, when built, points Glide at the file path of the first song of the artist's
 * first album. The loader registered by MusicGlideModule then reads the picture inside that file.
 */
package com.belvozo.igranthgurbanishare.offline_music_player.glide;

import com.belvozo.igranthgurbanishare.R;
import com.belvozo.igranthgurbanishare.offline_music_player.glide.audiocover.AudioFileCover;
import com.belvozo.igranthgurbanishare.offline_music_player.model.Artist;
import com.bumptech.glide.DrawableRequestBuilder;
import com.bumptech.glide.RequestManager;

/**
 * An artist's picture: the cover embedded in the file of the artist's first song.
 */
public class ArtistGlideRequest {

    public static class Builder {
        private final RequestManager requestManager;
        private final Artist artist;

        private Builder(RequestManager requestManager, Artist artist) {
            this.requestManager = requestManager;
            this.artist = artist;
        }

        public static Builder from(RequestManager requestManager, Artist artist) {
            return new Builder(requestManager, artist);
        }

        public DrawableRequestBuilder<?> build() {
            // When that file has no embedded picture the fetch fails and the default album art is
            // shown.
            return requestManager.load(new AudioFileCover(artist.safeGetFirstAlbum().safeGetFirstSong().data))
                    .error(R.drawable.default_album_art);
        }
    }
}
