/*
 * Stand-in for ExoPlayer v1's ExoPlayer (com.google.android.exoplayer, a library version no
 * registry serves any more), with the members the app calls. Factory.newInstance gives a player
 * that hands the playing to android.media.MediaPlayer (MediaPlayerExoPlayer) and reports its states,
 * position, duration and errors back through the v1 listener.
 */
package com.google.android.exoplayer;

public interface ExoPlayer {
    int STATE_IDLE = 10;
    int STATE_PREPARING = 11;
    int STATE_BUFFERING = 12;
    int STATE_READY = 13;
    int STATE_ENDED = 14;
    long UNKNOWN_TIME = -1;

    interface Listener {
        void onPlayerStateChanged(boolean playWhenReady, int playbackState);

        void onPlayWhenReadyCommitted();

        void onPlayerError(ExoPlaybackException error);
    }

    final class Factory {
        private Factory() {
        }

        public static ExoPlayer newInstance(int rendererCount) {
            return new MediaPlayerExoPlayer();
        }
    }

    void addListener(Listener listener);

    void prepare(MediaCodecAudioTrackRenderer... renderers);

    void setPlayWhenReady(boolean playWhenReady);

    boolean getPlayWhenReady();

    void seekTo(long positionMs);

    void stop();

    void release();

    long getDuration();

    long getCurrentPosition();

    long getBufferedPosition();

    void sendMessage(MediaCodecAudioTrackRenderer target, int messageType, Object message);
}
