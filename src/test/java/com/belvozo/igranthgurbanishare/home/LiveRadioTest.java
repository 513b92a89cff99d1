/*
 * Plays live radio through BassService against a local ApiServer on a free port. It then checks
 * the mini player, the Popular tab's play button, play/pause, the player's title and time fields,
 * and the lyrics web view. play() sets Constant's static playback fields, runs the BassService
 * start intent, initializes the station and waits for both a PLAYING_NOW broadcast and a nonzero
 * BassService.chan. Playback runs on other threads, so waitFor polls with short sleeps while
 * draining the main looper. tearDown stops the server that play started.
 */
package com.belvozo.igranthgurbanishare.home;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.webkit.WebView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.belvozo.igranthgurbanishare.Activities.HomeActivity;
import com.belvozo.igranthgurbanishare.Activities.PlayerBASSActivity;
import com.belvozo.igranthgurbanishare.Constants.Constant;
import com.belvozo.igranthgurbanishare.Fragments.Fragment_Popular;
import com.belvozo.igranthgurbanishare.Model.Model_Stations;
import com.belvozo.igranthgurbanishare.R;
import com.belvozo.igranthgurbanishare.Services.BassService;
import com.sun.net.httpserver.HttpServer;

import org.junit.After;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;

import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.util.Collections;
import java.util.function.BooleanSupplier;

import webapi.ApiServer;

/**
 * A live station plays through BassService on BASS, the mini player shows it, Popular's
 * play button opens the player and play/pause pauses it; its lyrics page is shown.
 */
@RunWith(RobolectricTestRunner.class)
public class LiveRadioTest {

    /**
     * Broadcasts sent anywhere in the app are recorded on this application's shadow, which sent()
     * searches.
     */
    private final Application app = RuntimeEnvironment.getApplication();
    private HttpServer server;
    /**
     * Not final, because one test points it at a temporary folder before play() starts the server.
     */
    private Path data = Paths.get("stubs/webapi/data");

    @Rule
    public TemporaryFolder folder = new TemporaryFolder();

    @Before
    public void setUp() throws Exception {
        AppSingletons.reset();
    }

    @After
    public void tearDown() throws Exception {
        AppSingletons.reset();
        if (server != null) server.stop(0);
    }

    private boolean sent(String action) {
        // Matches any broadcast sent so far with the action, not only the latest one.
        return shadowOf(app).getBroadcastIntents().stream().anyMatch(i -> action.equals(i.getAction()));
    }

    private static void waitFor(BooleanSupplier done) throws InterruptedException {
        // Gives up after 1500 rounds of 20 ms, about thirty seconds, without failing, so every
        // caller asserts afterwards.
        for (int i = 0; i < 1500 && !done.getAsBoolean(); i++) {
            Thread.sleep(20);
            ShadowLooper.idleMainLooper();
        }
    }

    /** Starts a station the way a station row does (Fragment_Popular) and waits until it plays. */
    private HomeActivity play(String live, String name, String lyrics) throws Exception {
        // Port 0 lets the system choose a free port. The base URL is built from the port actually
        // bound.
        server = ApiServer.start(0, data);
        String base = "http://localhost:" + server.getAddress().getPort();
        String url = base + "/live/" + live;
        HomeActivity home = Robolectric.buildActivity(HomeActivity.class).setup().get();

        Model_Stations station = new Model_Stations();
        station.setRadio_id("1");
        station.setRadio_name(name);
        station.setStreaming_url(url);
        station.setType("radio");
        station.setCat_name("Kirtan");
        station.setRadio_image("");
        // A null lyrics path gives an empty string, and anything else is appended to the server
        // base.
        station.setLyrics(lyrics == null ? "" : base + lyrics);
        Constant.IS_RECORDING = false;
        Constant.IS_PLAYING = true;
        Constant.STREAMING_URL = url;
        Constant.RADIO_STATION_NAME = station.getRadio_name();
        Constant.FROM = "popular";
        // Makes home start BassService. The loop below skips other started services until it
        // reaches that intent.
        home.isAudioPlayService();
        Intent start = shadowOf(home).getNextStartedService();
        while (!BassService.class.getName().equals(start.getComponent().getClassName())) {
            start = shadowOf(home).getNextStartedService();
        }
        // Robolectric does not run the service by itself, so it is created and started from the
        // captured intent before BassService.initialize gets the station.
        Robolectric.buildService(BassService.class, start).create().startCommand(0, 1);
        BassService.initialize(home, station, 1);
        home.SetStationList(Collections.singletonList(station));
        home.SetPlayPause();
        home.startMusicPlayer();
        // Both conditions are needed: the broadcast shows playback was announced, and a nonzero
        // chan shows a BASS channel is open.
        waitFor(() -> sent("PLAYING_NOW") && BassService.chan != 0);
        return home;
    }

    @Test
    public void liveStationPlaysAndPauses() throws Exception {
        HomeActivity home = play("kirtan", "Sample Kirtan Radio", null);
        assertTrue(sent("PLAYING_NOW"));
        assertNotEquals(0, BassService.chan);
        assertEquals("Sample Kirtan Radio", ((TextView) home.findViewById(R.id.tv_station_name)).getText().toString());

        home.onItemClick(null, null, 2, 2); // the radio pager: Popular's play button opens the player
        home.getSupportFragmentManager().executePendingTransactions();
        Fragment popular = home.getSupportFragmentManager().getFragments().stream()
                .filter(f -> f instanceof Fragment_Popular && f.getView() != null).findFirst().get();
        popular.getView().findViewById(R.id.float_play).performClick();
        assertEquals(PlayerBASSActivity.class.getName(), shadowOf(home).getNextStartedActivity().getComponent().getClassName());

        // Toggles playback off. After the looper drains, Constant.IS_PLAYING must be false.
        home.HandlePlayPause();
        ShadowLooper.idleMainLooper();
        assertFalse(Constant.IS_PLAYING);
    }

    @Test
    public void playerShowsATaggedTitleWithoutItsTagAndNoLengthForALiveStation() throws Exception {
        // Serves from a temporary folder so this test's descriptor stays out of the shared data
        // directory.
        data = folder.getRoot().toPath();
        Files.createDirectory(data.resolve("live"));
        Files.copy(Paths.get("stubs/webapi/data/live/tone-a.mp3"), data.resolve("live/tone-a.mp3"));
        // The descriptor names the audio file and a stream title that carries an "&artist=" tag
        // after the song title.
        Files.writeString(data.resolve("live/tagged.txt"), "audio: tone-a.mp3\nicy-br: 32\nicy-metaint: 8192\ntitle-seconds: 60\n"
                + "title: Ragi Jatha - Asa Di Vaar&artist=Bhai Sahib (Live)\n");
        HomeActivity home = play("tagged", "Tagged Radio", null);
        home.onItemClick(null, null, 2, 2);
        home.getSupportFragmentManager().executePendingTransactions();
        home.getSupportFragmentManager().getFragments().stream().filter(f -> f instanceof Fragment_Popular && f.getView() != null)
                .findFirst().get().getView().findViewById(R.id.float_play).performClick();
        PlayerBASSActivity player = Robolectric.buildActivity(PlayerBASSActivity.class, shadowOf(home).getNextStartedActivity()).setup().get();
        TextView title = player.findViewById(R.id.tv_artist);
        TextView elapsed = player.findViewById(R.id.tv_starttime_progress);
        // Waits until the title has been parsed from the stream and the elapsed time has started
        // showing.
        waitFor(() -> title.getText().toString().startsWith("Ragi") && elapsed.getText().length() > 0);
        // From "Ragi Jatha - Asa Di Vaar&artist=Bhai Sahib (Live)", the player drops everything
        // from "&artist=" onward and shows the dash with two spaces on each side.
        assertEquals("Ragi Jatha  -  Asa Di Vaar", title.getText().toString());
        // A live stream has no total length, so the total-time field stays empty.
        assertEquals("", ((TextView) player.findViewById(R.id.tv_total_time)).getText().toString());
    }

    @Test
    public void stationInfoShowsItsLyricsPage() throws Exception {
        HomeActivity home = play("katha", "Sample Katha Radio", "/files/lyrics/katha.html");
        WebView lyrics = home.findViewById(R.id.webLyrics);
        // The lyrics WebView must have loaded the server base plus the station's lyrics path.
        assertEquals("http://localhost:" + server.getAddress().getPort() + "/files/lyrics/katha.html",
                shadowOf(lyrics).getLastLoadedUrl());
    }
}
