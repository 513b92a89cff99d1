package com.belvozo.igranthgurbanishare.home;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.widget.EditText;

import com.belvozo.igranthgurbanishare.Activities.SleeperActivity;
import com.belvozo.igranthgurbanishare.R;
import com.belvozo.igranthgurbanishare.Services.BassService;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;

import java.util.concurrent.TimeUnit;

/** Job 16: the sleep timer stops the radio player when it runs out, and not before. */
@RunWith(RobolectricTestRunner.class)
public class SleepTimerTest {

    @Before
    public void setUp() throws Exception {
        AppSingletons.reset();
    }

    @After
    public void tearDown() throws Exception {
        AppSingletons.reset();
    }

    @Test
    public void timerStopsTheRadioWhenItEnds() {
        BassService service = Robolectric.buildService(BassService.class).create().startCommand(0, 1).get();
        SleeperActivity sleeper = Robolectric.buildActivity(SleeperActivity.class).setup().get();
        ((EditText) sleeper.findViewById(R.id.editMinutes)).setText("1");
        sleeper.findViewById(R.id.btnStart).performClick();

        ShadowLooper.idleMainLooper(30, TimeUnit.SECONDS);
        assertFalse(shadowOf(service).isStoppedBySelf());
        ShadowLooper.idleMainLooper(31, TimeUnit.SECONDS);
        assertTrue(shadowOf(service).isStoppedBySelf());
    }
}
