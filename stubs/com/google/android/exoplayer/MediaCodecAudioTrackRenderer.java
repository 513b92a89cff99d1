/*
 * Stand-in for ExoPlayer v1's MediaCodecAudioTrackRenderer (com.google.android.exoplayer, which no
 * registry serves any more): the audio of a sample source, on an audio stream type, at a volume
 * (ExoPlayer.sendMessage with MSG_SET_VOLUME and a Float). MediaPlayer does the decoding.
 */
package com.google.android.exoplayer;

import android.os.Handler;

import com.google.android.exoplayer.audio.AudioCapabilities;
import com.google.android.exoplayer.extractor.ExtractorSampleSource;

public class MediaCodecAudioTrackRenderer {
    public static final int MSG_SET_VOLUME = 1;

    final ExtractorSampleSource source;
    final int streamType;

    public MediaCodecAudioTrackRenderer(ExtractorSampleSource source, MediaCodecSelector mediaCodecSelector,
                                        Object drmSessionManager, boolean playClearSamplesWithoutKeys,
                                        Handler eventHandler, Object eventListener,
                                        AudioCapabilities audioCapabilities, int streamType) {
        this.source = source;
        this.streamType = streamType;
    }
}
