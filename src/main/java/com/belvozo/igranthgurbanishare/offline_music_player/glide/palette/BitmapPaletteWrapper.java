/*
 * An immutable pair handed out by the transcoder in ImageGlideRequest: a decoded bitmap and the
 * palette generated from that same bitmap.
 */
package com.belvozo.igranthgurbanishare.offline_music_player.glide.palette;

import android.graphics.Bitmap;

import androidx.palette.graphics.Palette;

/**
 * A loaded picture with the colours picked from it.
 */
public class BitmapPaletteWrapper {
    private final Bitmap bitmap;
    private final Palette palette;

    public BitmapPaletteWrapper(Bitmap bitmap, Palette palette) {
        this.bitmap = bitmap;
        this.palette = palette;
    }

    public Bitmap getBitmap() {
        return bitmap;
    }

    public Palette getPalette() {
        return palette;
    }
}
