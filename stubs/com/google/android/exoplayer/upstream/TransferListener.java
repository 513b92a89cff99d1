/*
 * Stand-in for ExoPlayer v1's TransferListener (com.google.android.exoplayer.upstream, which no
 * registry serves any more); the app passes none (null), so it needs no members.
 */
package com.google.android.exoplayer.upstream;

public interface TransferListener {
}
