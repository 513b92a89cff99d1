/*
 * Plays a podcast episode end to end under Robolectric. ApiServer serves the episode file over
 * local HTTP, and the test sets the Constant fields an episode row sets, hands the episode to
 * RadiophonyService and starts it by hand. It then polls until the player is set to play and a
 * notification is posted. It checks the PLAYING_NOW broadcast and the single notification's title
 * and four actions. Finally it checks that HomeActivity.HandlePlayPause clears Constant.IS_PLAYING
 * and stops play-when-ready. AppSingletons.reset runs before and after the test, because the test
 * writes static fields of Constant and RadiophonyService.
 */
package com.belvozo.igranthgurbanishare.home;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;

import com.belvozo.igranthgurbanishare.Activities.HomeActivity;
import com.belvozo.igranthgurbanishare.Constants.Constant;
import com.belvozo.igranthgurbanishare.Model.Model_Stations;
import com.belvozo.igranthgurbanishare.Services.RadiophonyService;
import com.sun.net.httpserver.HttpServer;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowMediaPlayer;

import java.nio.file.Paths;
import java.util.List;
import java.util.function.BooleanSupplier;

import webapi.ApiServer;

/** A podcast episode plays through RadiophonyService, with its notification, and pauses from the home screen. */
@RunWith(RobolectricTestRunner.class)
public class PodcastTest {

    /**
     * The Robolectric application, whose shadows give the posted notifications and the broadcasts
     * sent during the test.
     */
    private final Application app = RuntimeEnvironment.getApplication();
    private HttpServer server;

    @Before
    public void setUp() throws Exception {
        AppSingletons.reset();
        // the device's media player: any episode is a minute long and prepares at once
        ShadowMediaPlayer.setMediaInfoProvider(source -> new ShadowMediaPlayer.MediaInfo(60_000, 0));
    }

    @After
    public void tearDown() throws Exception {
        AppSingletons.reset();
        // The server is only assigned inside the test, so it is still null if the test fails
        // before ApiServer.start; stop(0) closes it without waiting for open exchanges.
        if (server != null) server.stop(0);
    }

    /**
     * Polls at most 1500 times with a 20 ms sleep, so about 30 seconds, idling the main looper
     * each round so work posted to the main thread runs; on timeout it returns quietly and the
     * assertions that follow report the failure.
     */
    private static void waitFor(BooleanSupplier done) throws InterruptedException {
        for (int i = 0; i < 1500 && !done.getAsBoolean(); i++) {
            Thread.sleep(20);
            ShadowLooper.idleMainLooper();
        }
    }

    @Test
    public void episodePlaysWithItsNotificationAndPauses() throws Exception {
        // Port 0 lets the system pick a free port, which is read back from the server's address to
        // build the episode URL.
        server = ApiServer.start(0, Paths.get("stubs/webapi/data"));
        String url = "http://localhost:" + server.getAddress().getPort() + "/files/episodes/kirtan-episode-1.mp3";
        HomeActivity home = Robolectric.buildActivity(HomeActivity.class).setup().get();

        Model_Stations episode = new Model_Stations();
        episode.setRadio_id("e1");
        episode.setRadio_name("Kirtan Episode 1");
        episode.setStreaming_url(url);
        episode.setType("Podcast");
        episode.setCat_name("Kirtan");
        episode.setRadio_image("");
        // what an episode row does (Fragment_Popular, Fragment_Poscast_Stations)
        Constant.IS_RECORDING = false;
        Constant.IS_PLAYING = true;
        Constant.STREAMING_URL = url;
        Constant.IMAGE_URL = "";
        Constant.RADIO_STATION_NAME = episode.getRadio_name();
        Constant.FROM = "podcast";
        // The episode and its position are handed to RadiophonyService before the service is
        // started, in the same order an episode row uses.
        RadiophonyService.initialize(home, episode, 1);
        home.startService(new Intent(home, RadiophonyService.class));
        // Robolectric only records startService intents, so this loop drains them and, for each
        // one aimed at RadiophonyService, builds the service and runs onCreate and onStartCommand
        // (flags 0, start id 1); other recorded intents are dropped.
        for (Intent started = shadowOf(home).getNextStartedService(); started != null; started = shadowOf(home).getNextStartedService()) {
            if (RadiophonyService.class.getName().equals(started.getComponent().getClassName())) {
                Robolectric.buildService(RadiophonyService.class, started).create().startCommand(0, 1);
            }
        }

        NotificationManager manager = (NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE);
        // Play-when-ready and the notification are checked together, because the assertions below
        // need both.
        waitFor(() -> RadiophonyService.exoPlayer != null && RadiophonyService.exoPlayer.getPlayWhenReady()
                && !shadowOf(manager).getAllNotifications().isEmpty());
        assertTrue(shadowOf(app).getBroadcastIntents().stream().anyMatch(i -> "PLAYING_NOW".equals(i.getAction())));
        assertTrue(RadiophonyService.exoPlayer.getPlayWhenReady());
        List<Notification> posted = shadowOf(manager).getAllNotifications();
        // Exactly one notification is expected, titled with the name that was put in
        // Constant.RADIO_STATION_NAME and on the episode.
        assertEquals(1, posted.size());
        assertEquals("Kirtan Episode 1", posted.get(0).extras.getString(Notification.EXTRA_TITLE));
        assertEquals(4, posted.get(0).actions.length);

        // The episode is playing at this point, so the toggle pauses it; idling the looper lets
        // posted work finish before the state is read.
        home.HandlePlayPause();
        ShadowLooper.idleMainLooper();
        assertFalse(Constant.IS_PLAYING);
        assertFalse(RadiophonyService.exoPlayer.getPlayWhenReady());
    }
}
