/*
 * Stand-in for ExoPlayer v1's DefaultUriDataSource (com.google.android.exoplayer.upstream, which no
 * registry serves any more): http(s) URIs go to the given data source (the app's OkHttp one), all
 * others are read as local files (a path, or a file: URI).
 */
package com.google.android.exoplayer.upstream;

import android.content.Context;

import com.google.android.exoplayer.C;

import java.io.IOException;
import java.io.RandomAccessFile;

public final class DefaultUriDataSource implements UriDataSource {
    private final UriDataSource httpDataSource;
    private UriDataSource openHttp;
    private RandomAccessFile file;
    private String fileUri;
    private long fileLeft;

    /**
     * The context and listener are ignored, so no transfer is reported for file reads, unlike
     * ExoPlayer's DefaultUriDataSource, which hands the listener to the sources it opens.
     */
    public DefaultUriDataSource(Context context, TransferListener listener, UriDataSource httpDataSource) {
        this.httpDataSource = httpDataSource;
    }

    @Override
    public long open(DataSpec dataSpec) throws IOException {
        String scheme = dataSpec.uri.getScheme();
        if ("http".equals(scheme) || "https".equals(scheme)) {
            openHttp = httpDataSource;
            return openHttp.open(dataSpec);
        }
        // Any scheme other than http or https, content: and asset: included, is opened here as a
        // file path, whereas ExoPlayer reads those through its content and asset sources.
        file = new RandomAccessFile(dataSpec.uri.getPath(), "r");
        file.seek(dataSpec.position);
        fileUri = dataSpec.uri.toString();
        fileLeft = dataSpec.length == C.LENGTH_UNBOUNDED ? file.length() - dataSpec.position : dataSpec.length;
        return fileLeft;
    }

    @Override
    public int read(byte[] buffer, int offset, int readLength) throws IOException {
        if (openHttp != null) {
            return openHttp.read(buffer, offset, readLength);
        }
        int n = fileLeft == 0 ? -1 : file.read(buffer, offset, (int) Math.min(readLength, fileLeft));
        if (n < 0) {
            return C.RESULT_END_OF_INPUT;
        }
        fileLeft -= n;
        return n;
    }

    @Override
    public void close() throws IOException {
        if (openHttp != null) {
            openHttp.close();
            openHttp = null;
        }
        if (file != null) {
            file.close();
            file = null;
        }
    }

    @Override
    public String getUri() {
        return openHttp != null ? openHttp.getUri() : fileUri;
    }
}
