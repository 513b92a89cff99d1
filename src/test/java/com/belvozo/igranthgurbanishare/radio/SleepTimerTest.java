/*
 * Tests that the sleep timer stops playback at its end, and how it counts down when set from the
 * player. AppSingletons is reset before and after each test, so state shared across the app does
 * not leak from one test into the next. The first test starts BassService directly and sets a
 * one-minute timer from SleeperActivity. The second test plays a station through the stub API and
 * watches the player's timer row while the timer runs and after it is cancelled.
 */
package com.belvozo.igranthgurbanishare.radio;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.belvozo.igranthgurbanishare.Activities.HomeActivity;
import com.belvozo.igranthgurbanishare.Activities.SleeperActivity;
import com.belvozo.igranthgurbanishare.R;
import com.belvozo.igranthgurbanishare.Services.BassService;
import com.belvozo.igranthgurbanishare.home.AppSingletons;
import com.sun.net.httpserver.HttpServer;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;

import java.nio.file.Paths;
import java.util.concurrent.TimeUnit;

import webapi.ApiServer;

/**
 * The sleep timer stops the radio player when it runs out, and not before; set from the player, it counts
 * down there until it is cancelled. (With the home screen open and push on, its end exits the app, so that run
 * is cancelled.)
 */
@RunWith(RobolectricTestRunner.class)
public class SleepTimerTest {

    private HttpServer server;

    @Before
    public void setUp() throws Exception {
        AppSingletons.reset();
    }

    @After
    public void tearDown() throws Exception {
        AppSingletons.reset();
        // Only the second test starts a server, so the field can be null here.
        if (server != null) server.stop(0);
    }

    @Test
    public void timerStopsTheRadioWhenItEnds() {
        // The service is created and started with flags 0 and start id 1, so that stopSelf can be
        // observed through its shadow.
        BassService service = Robolectric.buildService(BassService.class).create().startCommand(0, 1).get();
        SleeperActivity sleeper = Robolectric.buildActivity(SleeperActivity.class).setup().get();
        ((EditText) sleeper.findViewById(R.id.editMinutes)).setText("1");
        sleeper.findViewById(R.id.btnStart).performClick();

        // One minute is 60 s: after 30 s the service must still be running, and after another 31 s
        // (61 s in total) it must have stopped itself.
        ShadowLooper.idleMainLooper(30, TimeUnit.SECONDS);
        assertFalse(shadowOf(service).isStoppedBySelf());
        ShadowLooper.idleMainLooper(31, TimeUnit.SECONDS);
        assertTrue(shadowOf(service).isStoppedBySelf());
    }

    @Test
    public void timerSetFromThePlayerCountsDownThereUntilCancelled() throws Exception {
        server = ApiServer.start(0, Paths.get("stubs/webapi/data"));
        HomeActivity home = Radio.home("http://localhost:" + server.getAddress().getPort());
        home.onItemClick(null, null, 2, 2);
        Radio.play(home, 0);
        View timerRow = home.findViewById(R.id.relative_sleeper);
        Radio.waitFor(() -> { // the player's clock runs (and hides the timer row) once the station plays
            // Each poll advances the looper by 100 ms, so the player's posted clock updates run
            // while the test waits.
            ShadowLooper.idleMainLooper(100, TimeUnit.MILLISECONDS);
            return timerRow.getVisibility() == View.INVISIBLE;
        });
        home.findViewById(R.id.iv_alarm).performClick();
        // The SleeperActivity is built from the intent that the alarm tap started, so it is tied
        // to the player.
        SleeperActivity sleeper = Robolectric.buildActivity(SleeperActivity.class, shadowOf(home).getNextStartedActivity()).setup().get();
        ((EditText) sleeper.findViewById(R.id.editMinutes)).setText("1");
        sleeper.findViewById(R.id.btnStart).performClick();

        ShadowLooper.idleMainLooper(30, TimeUnit.SECONDS);
        assertEquals(View.VISIBLE, timerRow.getVisibility());
        // 30 s into a 60 s timer, the remaining time shown must fall between 00:00:20 and
        // 00:00:39.
        assertTrue(((TextView) home.findViewById(R.id.tv_timer)).getText().toString().matches("00:00:[23]\\d"));
        sleeper.findViewById(R.id.btnCancel).performClick();
        // Two seconds of looper time after cancelling let the player hide its timer row again.
        ShadowLooper.idleMainLooper(2, TimeUnit.SECONDS);
        assertEquals(View.INVISIBLE, timerRow.getVisibility());
    }
}
