/*
 * Stand-in for ExoPlayer v1's AudioCapabilities (com.google.android.exoplayer.audio, which no
 * registry serves any more): the app only passes it on to the renderer; MediaPlayer routes the audio.
 */
package com.google.android.exoplayer.audio;

import android.content.Context;

public final class AudioCapabilities {
    private AudioCapabilities() {
    }

    public static AudioCapabilities getCapabilities(Context context) {
        return new AudioCapabilities();
    }
}
