/*
 * Glide calls registerComponents during setup, and from then on any request that loads an
 * AudioFileCover is served by AudioFileCoverLoader as an InputStream.
 */
package com.belvozo.igranthgurbanishare.offline_music_player.glide;

import android.content.Context;

import com.belvozo.igranthgurbanishare.offline_music_player.glide.audiocover.AudioFileCover;
import com.belvozo.igranthgurbanishare.offline_music_player.glide.audiocover.AudioFileCoverLoader;
import com.bumptech.glide.Glide;
import com.bumptech.glide.GlideBuilder;
import com.bumptech.glide.module.GlideModule;

import java.io.InputStream;

/**
 * Lets Glide load AudioFileCover models; declared in the manifest as a GlideModule.
 */
public class MusicGlideModule implements GlideModule {
    /**
     * Changes nothing, so Glide's default options stay in place.
     */
    @Override
    public void applyOptions(Context context, GlideBuilder builder) {
    }

    @Override
    public void registerComponents(Context context, Glide glide) {
        glide.register(AudioFileCover.class, InputStream.class, new AudioFileCoverLoader.Factory());
    }
}
