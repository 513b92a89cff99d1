/*
 * Stand-in for ExoPlayer v1's MediaCodecSelector (com.google.android.exoplayer, which no registry
 * serves any more): MediaPlayer picks its own decoder, so DEFAULT is the only selector.
 */
package com.google.android.exoplayer;

public final class MediaCodecSelector {
    public static final MediaCodecSelector DEFAULT = new MediaCodecSelector();

    private MediaCodecSelector() {
    }
}
