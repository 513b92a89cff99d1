/*
 * Turns an Apache HttpUriRequest into an HttpURLConnection call and wraps the reply as a
 * BasicHttpResponse, so code written against the Apache client types can run on the platform's
 * connection class. Each execute opens and records one connection, and its body stream stays open
 * for the caller to read. close() disconnects every recorded connection and empties the list, so
 * it belongs after the last response body has been read.
 */
package com.belvozo.igranthgurbanishare.downloader.http;

import org.apache.http.Header;
import org.apache.http.HttpResponse;
import org.apache.http.HttpVersion;
import org.apache.http.client.methods.HttpUriRequest;
import org.apache.http.entity.InputStreamEntity;
import org.apache.http.message.BasicHttpResponse;

import java.io.ByteArrayInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.util.ArrayList;
import java.util.List;

/**
 * The HTTP client of DownloadTask: sends a request's url and headers (Range on a resume) over
 * HttpURLConnection, following redirects, and hands back the status and the body as an
 * HttpResponse. close() ends the connections it opened.
 */
public final class AndroidHttpClient {

    private final String userAgent;
    /**
     * Connections opened by execute since the last close(); they stay open because each response's
     * entity reads from its connection's stream.
     */
    private final List<HttpURLConnection> connections = new ArrayList<>();

    private AndroidHttpClient(String userAgent) {
        this.userAgent = userAgent;
    }

    public static AndroidHttpClient newInstance(String userAgent) {
        return new AndroidHttpClient(userAgent);
    }

    public HttpResponse execute(HttpUriRequest request) throws IOException {
        HttpURLConnection connection = (HttpURLConnection) request.getURI().toURL().openConnection();
        connections.add(connection);
        connection.setRequestMethod(request.getMethod());
        // Set before the request's own headers, and setRequestProperty replaces an earlier value,
        // so a User-Agent header on the request wins.
        connection.setRequestProperty("User-Agent", userAgent);
        for (Header header : request.getAllHeaders()) {
            connection.setRequestProperty(header.getName(), header.getValue());
        }
        // getResponseCode sends the request, so every header must already be set by this point.
        int code = connection.getResponseCode();
        BasicHttpResponse response = new BasicHttpResponse(HttpVersion.HTTP_1_1, code, connection.getResponseMessage());
        // Statuses of 400 and up carry their body on the error stream, which can be null; an empty
        // stream replaces a null one so the entity always has something to read.
        InputStream body = code < 400 ? connection.getInputStream() : connection.getErrorStream();
        response.setEntity(new InputStreamEntity(body != null ? body : new ByteArrayInputStream(new byte[0]),
                connection.getContentLengthLong()));
        return response;
    }

    public void close() {
        for (HttpURLConnection connection : connections) {
            connection.disconnect();
        }
        connections.clear();
    }
}
