/*
 * Stand-in for ExoPlayer v1's UriDataSource (com.google.android.exoplayer.upstream, which no
 * registry serves any more): a data source that tells the URI it has open.
 */
package com.google.android.exoplayer.upstream;

public interface UriDataSource extends DataSource {
    String getUri();
}
