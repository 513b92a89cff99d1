/*
 * Stand-in for ExoPlayer v1's DataSource (com.google.android.exoplayer.upstream, which no registry
 * serves any more): open returns the length (C.LENGTH_UNBOUNDED if unknown), read returns the count
 * read or C.RESULT_END_OF_INPUT.
 */
package com.google.android.exoplayer.upstream;

import java.io.IOException;

public interface DataSource {
    long open(DataSpec dataSpec) throws IOException;

    void close() throws IOException;

    int read(byte[] buffer, int offset, int readLength) throws IOException;
}
