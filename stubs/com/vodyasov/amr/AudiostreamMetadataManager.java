/*
 * Stand-in for com.vodyasov.amr.AudiostreamMetadataManager (the audio stream metadata retriever
 * library, which no registry serves). start() fetches the stream at the URI with "Icy-MetaData: 1",
 * hands its icy-* headers to the listener, then keeps reading: after every icy-metaint bytes of
 * audio comes a metadata block, and each new StreamTitle in it goes to the listener, on the main
 * thread. A new start() ends the previous reading.
 */
package com.vodyasov.amr;

import android.net.Uri;
import android.os.Handler;
import android.os.Looper;

import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.Collections;
import java.util.List;
import java.util.Map;

public class AudiostreamMetadataManager {
    private static AudiostreamMetadataManager instance;
    private final Handler mainThread = new Handler(Looper.getMainLooper());
    private Uri uri;
    private OnNewMetadataListener listener;
    private UserAgent userAgent = UserAgent.WINDOWS_MEDIA_PLAYER;
    private HttpURLConnection current;

    public static synchronized AudiostreamMetadataManager getInstance() {
        if (instance == null) {
            instance = new AudiostreamMetadataManager();
        }
        return instance;
    }

    public AudiostreamMetadataManager setUri(Uri uri) {
        this.uri = uri;
        return this;
    }

    public AudiostreamMetadataManager setOnNewMetadataListener(OnNewMetadataListener listener) {
        this.listener = listener;
        return this;
    }

    public AudiostreamMetadataManager setUserAgent(UserAgent userAgent) {
        this.userAgent = userAgent;
        return this;
    }

    public synchronized void start() {
        if (current != null) {
            current.disconnect();
            current = null;
        }
        final String url = uri.toString();
        final OnNewMetadataListener target = listener;
        if (!url.startsWith("http")) {
            return;
        }
        try {
            current = (HttpURLConnection) new URL(url).openConnection();
        } catch (IOException e) {
            return;
        }
        final HttpURLConnection connection = current;
        connection.setRequestProperty("Icy-MetaData", "1");
        connection.setRequestProperty("User-Agent", userAgent.value);
        new Thread(new Runnable() {
            @Override
            public void run() {
                read(connection, url, target);
            }
        }, "stream metadata").start();
    }

    private void read(HttpURLConnection connection, final String url, final OnNewMetadataListener target) {
        try (InputStream in = connection.getInputStream()) {
            final Map<String, List<String>> headers = connection.getHeaderFields();
            mainThread.post(new Runnable() {
                @Override
                public void run() {
                    target.onNewHeaders(url, header(headers, "icy-br"), header(headers, "icy-description"),
                            header(headers, "icy-genre"), header(headers, "icy-name"), header(headers, "icy-url"));
                }
            });
            String metaint = connection.getHeaderField("icy-metaint");
            if (metaint == null) {
                return;
            }
            int interval = Integer.parseInt(metaint.trim());
            String lastTitle = null;
            byte[] block = new byte[255 * 16];
            while (true) {
                for (long left = interval; left > 0; ) {
                    long skipped = in.skip(left);
                    if (skipped <= 0 && in.read() < 0) return;
                    left -= Math.max(skipped, 1);
                }
                int length = in.read() * 16;
                if (length < 0) return;
                for (int done = 0; done < length; ) {
                    int n = in.read(block, done, length - done);
                    if (n < 0) return;
                    done += n;
                }
                String text = new String(block, 0, length, StandardCharsets.UTF_8);
                int start = text.indexOf("StreamTitle='");
                if (start < 0) continue;
                int end = text.indexOf("';", start + 13);
                final String title = text.substring(start + 13, end < 0 ? text.trim().length() : end);
                if (!title.equals(lastTitle)) {
                    lastTitle = title;
                    mainThread.post(new Runnable() {
                        @Override
                        public void run() {
                            target.onNewStreamTitle(url, title);
                        }
                    });
                }
            }
        } catch (IOException e) {
            // disconnected, or a new start()
        }
    }

    private static List<String> header(Map<String, List<String>> headers, String name) {
        for (Map.Entry<String, List<String>> e : headers.entrySet()) {
            if (name.equalsIgnoreCase(e.getKey())) return e.getValue();
        }
        return Collections.emptyList();
    }
}
