/*
 * Glide asks the factory for a loader, then asks the loader for a fetcher for each request; each
 * fetcher reads one file's picture.
 */
package com.belvozo.igranthgurbanishare.offline_music_player.glide.audiocover;

import android.content.Context;

import com.bumptech.glide.load.data.DataFetcher;
import com.bumptech.glide.load.model.GenericLoaderFactory;
import com.bumptech.glide.load.model.ModelLoader;
import com.bumptech.glide.load.model.ModelLoaderFactory;
import com.bumptech.glide.load.model.stream.StreamModelLoader;

import java.io.InputStream;

/**
 * Glide's loader of AudioFileCover models (registered by MusicGlideModule).
 */
public class AudioFileCoverLoader implements StreamModelLoader<AudioFileCover> {

    @Override
    public DataFetcher<InputStream> getResourceFetcher(AudioFileCover model, int width, int height) {
        // Width and height are not used; the full embedded picture is read and Glide sizes it
        // afterwards.
        return new AudioFileCoverFetcher(model);
    }

    public static class Factory implements ModelLoaderFactory<AudioFileCover, InputStream> {
        @Override
        public ModelLoader<AudioFileCover, InputStream> build(Context context, GenericLoaderFactory factories) {
            // Makes a new loader each time; the loader holds no state, so teardown has nothing to
            // free.
            return new AudioFileCoverLoader();
        }

        @Override
        public void teardown() {
        }
    }
}
