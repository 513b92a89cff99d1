/*
 * Checks how stream addresses are resolved. GetStreamingUrl.getStreamingUrl is run on .m3u
 * playlists written to a temporary folder and passed as file: URIs, and UrlParser.getUrl is run on
 * local recording paths and web addresses.
 */
package com.belvozo.igranthgurbanishare.home;

import static org.junit.Assert.assertEquals;

import android.net.Uri;

import com.belvozo.igranthgurbanishare.Utility.GetStreamingUrl;
import com.belvozo.igranthgurbanishare.Utility.UrlParser;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;

/** The address rules RadiophonyService plays by: .m3u playlists and local recordings. */
@RunWith(RobolectricTestRunner.class)
public class StreamUrlParsingTest {

    @Rule
    public TemporaryFolder folder = new TemporaryFolder();

    /**
     * TemporaryFolder.newFile fails if the name already exists, so each test calls this at most
     * once; the returned file: URI is what getStreamingUrl is given.
     */
    private String playlist(String body) throws Exception {
        File f = folder.newFile("station.m3u");
        Files.write(f.toPath(), body.getBytes(StandardCharsets.UTF_8));
        return f.toURI().toString();
    }

    private String stream(String url) {
        return new GetStreamingUrl(RuntimeEnvironment.getApplication()).getStreamingUrl(url);
    }

    @Test
    public void playlistGivesItsFirstStreamEntry() throws Exception {
        // Lines starting with "#" are skipped and the first entry is trimmed of its leading
        // spaces, so the live address wins and the backup is ignored.
        String url = playlist("#EXTM3U\n#EXTINF:-1,Gurbani Radio\n  http://radio.example/live.mp3\nhttp://radio.example/backup.mp3\n");
        assertEquals("http://radio.example/live.mp3", stream(url));
    }

    @Test
    public void playlistWithoutEntriesOrUnreadableGivesItsOwnAddress() throws Exception {
        // When a playlist yields no entry, whether it is empty after its header or missing
        // altogether, the address given in comes back unchanged.
        String url = playlist("#EXTM3U\n");
        assertEquals(url, stream(url));
        String missing = new File(folder.getRoot(), "gone.m3u").toURI().toString();
        assertEquals(missing, stream(missing));
    }

    @Test
    public void localRecordingBecomesAFileUriOfTheSamePath() {
        // The path holds spaces, "*" and "#", and a bare "#" would start a fragment; Uri.getPath
        // gives back the exact path only if they were encoded.
        String path = "/sdcard/iGranth Gurbani Share/Radio Recording/Recording_1*Asa #1.mp3";
        String url = UrlParser.getUrl(path);
        assertEquals("file", Uri.parse(url).getScheme());
        assertEquals(path, Uri.parse(url).getPath());
    }

    @Test
    public void webAddressGetsItsSpacesEncoded() {
        // Surrounding spaces are trimmed and the inner space becomes %20, while an existing file:
        // URI passes through as is.
        assertEquals("http://radio.example/a%20b.mp3", UrlParser.getUrl(" http://radio.example/a b.mp3 "));
        assertEquals("file:///x/y.mp3", UrlParser.getUrl("file:///x/y.mp3"));
    }
}
