/*
 * Stand-in for ExoPlayer v1's DefaultAllocator (com.google.android.exoplayer.upstream, which no
 * registry serves any more). MediaPlayer keeps its own buffers, so none is allocated here.
 */
package com.google.android.exoplayer.upstream;

public final class DefaultAllocator implements Allocator {
    public DefaultAllocator(int individualAllocationSize) {
    }

    @Override
    public int getTotalBytesAllocated() {
        return 0;
    }
}
