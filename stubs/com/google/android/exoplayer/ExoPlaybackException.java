/*
 * Stand-in for ExoPlayer v1's ExoPlaybackException (com.google.android.exoplayer, which no registry
 * serves any more): what went wrong while playing, given to ExoPlayer.Listener.onPlayerError.
 */
package com.google.android.exoplayer;

public final class ExoPlaybackException extends Exception {
    public ExoPlaybackException(String message) {
        super(message);
    }

    public ExoPlaybackException(Throwable cause) {
        super(cause);
    }
}
