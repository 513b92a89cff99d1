/*
 * Stand-in for ExoPlayer v1's TransferListener (com.google.android.exoplayer.upstream, which no
 * registry serves any more): told by a data source when a transfer starts, moves bytes and ends.
 */
package com.google.android.exoplayer.upstream;

public interface TransferListener {
    void onTransferStart();

    void onBytesTransferred(int bytes);

    void onTransferEnd();
}
