/*
 * Stand-in for ExoPlayer v1's DataSpec (com.google.android.exoplayer.upstream, which no registry
 * serves any more): which bytes of a URI a data source is to open.
 */
package com.google.android.exoplayer.upstream;

import android.net.Uri;

public final class DataSpec {
    public final Uri uri;
    public final long position;
    /** The number of bytes, or C.LENGTH_UNBOUNDED for all up to the end. */
    public final long length;

    public DataSpec(Uri uri, long position, long length) {
        this.uri = uri;
        this.position = position;
        this.length = length;
    }
}
