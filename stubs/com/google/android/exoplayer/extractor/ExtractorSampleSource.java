/*
 * Stand-in for ExoPlayer v1's ExtractorSampleSource (com.google.android.exoplayer.extractor, which
 * no registry serves any more): the media at a URI, read through a data source. The player hands
 * its bytes to MediaPlayer, which extracts and decodes them.
 */
package com.google.android.exoplayer.extractor;

import android.net.Uri;

import com.google.android.exoplayer.upstream.Allocator;
import com.google.android.exoplayer.upstream.DataSource;

public final class ExtractorSampleSource {
    public final Uri uri;
    public final DataSource dataSource;

    public ExtractorSampleSource(Uri uri, DataSource dataSource, Allocator allocator, int requestedBufferSize) {
        this.uri = uri;
        this.dataSource = dataSource;
    }
}
