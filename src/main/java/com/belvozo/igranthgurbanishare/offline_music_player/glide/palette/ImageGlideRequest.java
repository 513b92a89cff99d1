/*
 * The chain runs Builder, then PaletteBuilder, then build. It loads an AudioFileCover for the path
 * and decodes it to a Bitmap, and BitmapPaletteTranscoder wraps that bitmap together with its
 * palette.
 */
package com.belvozo.igranthgurbanishare.offline_music_player.glide.palette;

import android.content.Context;
import android.graphics.Bitmap;

import androidx.palette.graphics.Palette;

import com.belvozo.igranthgurbanishare.offline_music_player.glide.audiocover.AudioFileCover;
import com.bumptech.glide.BitmapRequestBuilder;
import com.bumptech.glide.RequestManager;
import com.bumptech.glide.load.engine.Resource;
import com.bumptech.glide.load.resource.transcode.ResourceTranscoder;
import com.bumptech.glide.util.Util;

/**
 * The picture embedded in an audio file, as a bitmap with its palette (for the notifications).
 */
public class ImageGlideRequest {

    public static class Builder {
        private final RequestManager requestManager;
        private final String filePath;

        private Builder(RequestManager requestManager, String filePath) {
            this.requestManager = requestManager;
            this.filePath = filePath;
        }

        public static Builder from(RequestManager requestManager, String filePath) {
            return new Builder(requestManager, filePath);
        }

        /**
         * A file path has no media store album, so the picture always comes from the file.
         */
        public Builder checkIgnoreMediaStore(Context context) {
            return this;
        }

        /**
         * Carries this builder forward, so the file path is fixed before build.
         */
        public PaletteBuilder generatePalette(Context context) {
            return new PaletteBuilder(this);
        }
    }

    public static class PaletteBuilder {
        private final Builder builder;

        private PaletteBuilder(Builder builder) {
            this.builder = builder;
        }

        public BitmapRequestBuilder<AudioFileCover, BitmapPaletteWrapper> build() {
            // asBitmap makes the decoded result a Bitmap, which transcode then turns into a
            // BitmapPaletteWrapper.
            return builder.requestManager.load(new AudioFileCover(builder.filePath)).asBitmap()
                    .transcode(new BitmapPaletteTranscoder(), BitmapPaletteWrapper.class);
        }
    }

    private static class BitmapPaletteTranscoder implements ResourceTranscoder<Bitmap, BitmapPaletteWrapper> {
        @Override
        public Resource<BitmapPaletteWrapper> transcode(Resource<Bitmap> toTranscode) {
            Bitmap bitmap = toTranscode.get();
            // The palette is generated here, on Glide's worker thread rather than the caller's
            // thread.
            BitmapPaletteWrapper wrapper = new BitmapPaletteWrapper(bitmap, Palette.from(bitmap).generate());
            return new Resource<BitmapPaletteWrapper>() {
                @Override
                public BitmapPaletteWrapper get() {
                    return wrapper;
                }

                @Override
                public int getSize() {
                    // Reports the bitmap's byte size, so Glide's memory cache counts the wrapper
                    // by its pixels.
                    return Util.getBitmapByteSize(bitmap);
                }

                @Override
                public void recycle() {
                    // Recycles the original bitmap resource, so Glide's bitmap pool can reuse the
                    // bitmap.
                    toTranscode.recycle();
                }
            };
        }

        @Override
        public String getId() {
            // Part of Glide's cache key; a fixed string fits because the transcoder has no
            // settings.
            return "BitmapPaletteTranscoder";
        }
    }
}
