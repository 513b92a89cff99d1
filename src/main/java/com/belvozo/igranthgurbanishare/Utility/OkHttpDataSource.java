/*
 * Implements ExoPlayer's UriDataSource with OkHttp. open builds a request with an optional user
 * agent, cache control and byte range, runs it synchronously, checks the status and content type,
 * and works out how many bytes remain. read then counts those bytes down, and close releases the
 * response. These calls share the response, stream and remaining count, so open must come before
 * read.
 */
package com.belvozo.igranthgurbanishare.Utility;

import com.google.android.exoplayer.C;
import com.google.android.exoplayer.upstream.DataSpec;
import com.google.android.exoplayer.upstream.TransferListener;
import com.google.android.exoplayer.upstream.UriDataSource;

import java.io.IOException;
import java.io.InputStream;
import java.util.function.Predicate;

import okhttp3.CacheControl;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

/**
 * ExoPlayer's web source over OkHttp: reads the stream at a DataSpec's address from its position
 * on. A content type that the predicate refuses, or an HTTP error, fails the open.
 */
public class OkHttpDataSource implements UriDataSource {

    private final OkHttpClient client;
    private final String userAgent;
    private final Predicate<String> contentTypePredicate;
    private final TransferListener listener;
    private final CacheControl cacheControl;

    /**
     * The spec of the last open, kept so that getUri can report it.
     */
    private DataSpec dataSpec;
    private Response response;
    private InputStream stream;
    /**
     * Holds C.LENGTH_UNBOUNDED when neither the spec nor the server gives a length.
     */
    private long bytesRemaining;

    public OkHttpDataSource(OkHttpClient client, String userAgent, Predicate<String> contentTypePredicate,
                            TransferListener listener, CacheControl cacheControl) {
        this.client = client;
        this.userAgent = userAgent;
        this.contentTypePredicate = contentTypePredicate;
        this.listener = listener;
        this.cacheControl = cacheControl;
    }

    @Override
    public long open(DataSpec dataSpec) throws IOException {
        this.dataSpec = dataSpec;
        Request.Builder builder = new Request.Builder().url(dataSpec.uri.toString());
        if (userAgent != null) {
            builder.header("User-Agent", userAgent);
        }
        if (cacheControl != null) {
            builder.cacheControl(cacheControl);
        }
        // A Range header is sent only when reading from a later position or for a fixed length.
        // For position 100 and length 50 it is "bytes=100-149"; for position 100 alone it is
        // "bytes=100-".
        if (dataSpec.position != 0 || dataSpec.length != C.LENGTH_UNBOUNDED) {
            String range = "bytes=" + dataSpec.position + "-";
            if (dataSpec.length != C.LENGTH_UNBOUNDED) {
                range += dataSpec.position + dataSpec.length - 1;
            }
            builder.header("Range", range);
        }
        response = client.newCall(builder.build()).execute();
        if (!response.isSuccessful()) {
            int code = response.code();
            close();
            throw new IOException("HTTP " + code + " for " + dataSpec.uri);
        }
        String contentType = response.header("Content-Type");
        if (contentTypePredicate != null && !contentTypePredicate.test(contentType)) {
            close();
            throw new IOException("Content type " + contentType + " refused for " + dataSpec.uri);
        }
        stream = response.body().byteStream();
        // A 200 reply means the server ignored the Range header and sent from byte 0, so the bytes
        // before the position are read and dropped; skip may return fewer bytes than asked, hence
        // the loop.
        if (response.code() == 200 && dataSpec.position != 0) {
            // the server sent the whole stream: skip to the position
            long skipped = 0;
            while (skipped < dataSpec.position) {
                long n = stream.skip(dataSpec.position - skipped);
                if (n <= 0) throw new IOException("Stream ended before position " + dataSpec.position);
                skipped += n;
            }
        }
        long contentLength = response.body().contentLength();
        // A spec length is used as given. Otherwise a 200 body is the whole file, so position 300
        // of 1000 bytes leaves 700; a 206 body already starts at the position, so its full length
        // counts.
        bytesRemaining = dataSpec.length != C.LENGTH_UNBOUNDED ? dataSpec.length
                : contentLength != -1 ? contentLength - (response.code() == 200 ? dataSpec.position : 0) : C.LENGTH_UNBOUNDED;
        if (listener != null) {
            listener.onTransferStart();
        }
        return bytesRemaining;
    }

    @Override
    public int read(byte[] buffer, int offset, int readLength) throws IOException {
        if (bytesRemaining == 0) {
            return C.RESULT_END_OF_INPUT;
        }
        // Never asks for more than remains, so a bounded read stops at the spec's length even if
        // the server sends more.
        int toRead = bytesRemaining == C.LENGTH_UNBOUNDED ? readLength : (int) Math.min(readLength, bytesRemaining);
        int read = stream.read(buffer, offset, toRead);
        if (read == -1) {
            return C.RESULT_END_OF_INPUT;
        }
        if (bytesRemaining != C.LENGTH_UNBOUNDED) {
            bytesRemaining -= read;
        }
        if (listener != null) {
            listener.onBytesTransferred(read);
        }
        return read;
    }

    @Override
    public String getUri() {
        return dataSpec == null ? null : dataSpec.uri.toString();
    }

    @Override
    public void close() throws IOException {
        if (response != null) {
            // Clearing response makes a second close do nothing, so onTransferEnd fires at most
            // once per response.
            response.close();
            response = null;
            stream = null;
            if (listener != null) {
                listener.onTransferEnd();
            }
        }
    }
}
