/*
 * Stand-in for ExoPlayer v1's Allocator (com.google.android.exoplayer.upstream, which no registry
 * serves any more): the memory that buffered media takes.
 */
package com.google.android.exoplayer.upstream;

public interface Allocator {
    int getTotalBytesAllocated();
}
