/*
 * Reads a podcast episode from a local ApiServer through OkHttpDataSource and compares the bytes
 * with the same file read from disk. Each source uses FORCE_NETWORK, so responses come from the
 * server rather than a cache. readAll drains a source in 4096-byte chunks until
 * RESULT_END_OF_INPUT and then closes it. A fresh server on a free port is started before each
 * test and stopped after it.
 */
package com.belvozo.igranthgurbanishare.home;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.fail;

import android.net.Uri;

import com.belvozo.igranthgurbanishare.Utility.OkHttpDataSource;
import com.google.android.exoplayer.C;
import com.google.android.exoplayer.upstream.DataSpec;
import com.sun.net.httpserver.HttpServer;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.Arrays;

import okhttp3.CacheControl;
import okhttp3.OkHttpClient;
import webapi.ApiServer;

/** The podcast player's web source: whole episodes, byte ranges from a position (seek, resume), and refusals. */
@RunWith(RobolectricTestRunner.class)
public class OkHttpDataSourceTest {

    private static final String EPISODE = "files/episodes/kirtan-episode-1.mp3";
    private HttpServer server;
    private String base;
    private byte[] episode;

    @Before
    public void setUp() throws Exception {
        server = ApiServer.start(0, Paths.get("stubs/webapi/data"));
        base = "http://localhost:" + server.getAddress().getPort() + "/";
        episode = Files.readAllBytes(Paths.get("stubs/webapi/data", EPISODE));
    }

    @After
    public void tearDown() {
        server.stop(0);
    }

    private static OkHttpDataSource source() {
        // Each read gets a new source, so every open is paired with exactly one close in readAll.
        return new OkHttpDataSource(new OkHttpClient(), "iGranth", null, null, CacheControl.FORCE_NETWORK);
    }

    private static byte[] readAll(OkHttpDataSource source) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buffer = new byte[4096];
        for (int n; (n = source.read(buffer, 0, buffer.length)) != C.RESULT_END_OF_INPUT; ) {
            out.write(buffer, 0, n);
        }
        source.close();
        return out.toByteArray();
    }

    @Test
    public void wholeEpisodeIsReadToItsEnd() throws Exception {
        OkHttpDataSource source = source();
        // With position 0 and unbounded length, open returns the whole file size.
        assertEquals(episode.length, source.open(new DataSpec(Uri.parse(base + EPISODE), 0, C.LENGTH_UNBOUNDED)));
        assertEquals(base + EPISODE, source.getUri());
        assertArrayEquals(episode, readAll(source));
    }

    @Test
    public void aPositionAndLengthReadJustThoseBytes() throws Exception {
        OkHttpDataSource source = source();
        // Position 1000 with length 100 returns exactly 100 bytes, those at offsets 1000 to 1099.
        assertEquals(100, source.open(new DataSpec(Uri.parse(base + EPISODE), 1000, 100)));
        assertArrayEquals(Arrays.copyOfRange(episode, 1000, 1100), readAll(source));

        source = source();
        // An unbounded length from position 1000 gives the file size minus 1000. A 5000-byte file
        // would give 4000.
        assertEquals(episode.length - 1000, source.open(new DataSpec(Uri.parse(base + EPISODE), 1000, C.LENGTH_UNBOUNDED)));
        assertArrayEquals(Arrays.copyOfRange(episode, 1000, episode.length), readAll(source));
    }

    @Test
    public void missingEpisodeFailsTheOpen() throws Exception {
        try {
            source().open(new DataSpec(Uri.parse(base + "files/episodes/none.mp3"), 0, C.LENGTH_UNBOUNDED));
            // fail throws an AssertionError, which the IOException catch does not swallow, so an
            // open that succeeds fails the test.
            fail();
        } catch (IOException expected) {
        }
    }
}
