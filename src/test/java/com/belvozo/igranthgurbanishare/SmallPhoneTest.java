package com.belvozo.igranthgurbanishare;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Rect;
import android.view.MotionEvent;
import android.view.View;

import com.belvozo.igranthgurbanishare.Activities.SplashActivity;
import com.belvozo.igranthgurbanishare.home.AppSingletons;
import com.belvozo.igranthgurbanishare.online.WebApi;
import com.sun.net.httpserver.HttpServer;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowPausedAsyncTask;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

/**
 * A phone of 360 by 740 dp, drawn as a device draws: from the start (its notice, closed by OK), each way in from
 * the home screen is touched, and each screen it opens shows its controls and texts with room, on the screen and
 * reached by a touch.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h740dp")
public class SmallPhoneTest {

    /** The ways in, each a row of touches from the home screen: its cards, its toolbar, its drawer and Back. */
    private static final String[][] WAYS = {{}, {"OK"}, {"Favorites"}, {"Daily Hukamnama"}, {"Index"}, {"My List"}, {"Offline"},
            {"Podcast"}, {"Radio"}, {"History"}, {"Sri Guru Granth Sahib"}, {"Sikhism"}, {"Sundar Gutka"},
            {"Nanakshahi Calendar"}, {"Search"}, {"Options"}, {"Open menu"}, {"BACK"}};

    private HttpServer server;

    @Before
    public void setUp() throws Exception {
        AppSingletons.reset();
        ShadowPausedAsyncTask.overrideExecutor(Runnable::run);
        server = WebApi.start(RuntimeEnvironment.getApplication()); // the home's notice comes from the web API
    }

    @After
    public void cleanUp() throws Exception {
        AppSingletons.reset();
        server.stop(0);
    }

    @Test
    public void eachWayInFromTheStartFitsTheScreenAndIsReachedByTouch() throws Exception {
        List<String> faults = new ArrayList<>();
        for (String[] way : WAYS) {
            Activity activity = follow(Robolectric.buildActivity(SplashActivity.class).setup().get());
            if (way.length > 0 && !way[0].equals("OK") && AppDriver.dialog(activity) != null) activity = touch(activity, "OK"); // the home's notice
            for (String name : way) activity = touch(activity, name);
            for (String fault : AppDriver.faults(AppDriver.front(activity))) {
                faults.add(String.join(" > ", way) + " (" + activity.getClass().getSimpleName() + "): " + fault);
            }
            activity.finish();
        }
        assertEquals(String.join("\n", faults), 0, faults.size());
    }

    /** A touch in the middle of the view of that name on the screen (the Back key for BACK); it must reach it. */
    private static Activity touch(Activity activity, String name) throws Exception {
        if (name.equals("BACK")) {
            activity.onBackPressed();
            return follow(activity);
        }
        View root = AppDriver.front(activity);
        View view = AppDriver.find(root, name, activity, true);
        assertNotNull(name + " is not on the screen of " + activity.getClass().getSimpleName(), view);
        Rect at = new Rect();
        assertTrue(name + " is not on the screen", view.getGlobalVisibleRect(at) && !at.isEmpty());
        View reached = AppDriver.reached(root, at.exactCenterX(), at.exactCenterY());
        assertTrue("a touch in the middle of " + name + " reaches " + reached, AppDriver.within(reached, view) || AppDriver.within(view, reached));
        for (int action : new int[] {MotionEvent.ACTION_DOWN, MotionEvent.ACTION_UP}) {
            root.dispatchTouchEvent(MotionEvent.obtain(0, 0, action, at.exactCenterX(), at.exactCenterY(), 0));
        }
        return follow(activity);
    }

    /** Runs the clock and moves to each activity the current one starts. */
    private static Activity follow(Activity activity) {
        for (int i = 0; i < 5; i++) {
            ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
            Intent next = shadowOf(activity).getNextStartedActivity();
            if (next != null && next.getComponent() != null) {
                activity = Robolectric.buildActivity(classOf(next), next).setup().get();
                i = 0;
            }
        }
        return activity;
    }

    private static Class<? extends Activity> classOf(Intent intent) {
        try {
            return Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class);
        } catch (ClassNotFoundException e) {
            throw new AssertionError(e);
        }
    }
}
