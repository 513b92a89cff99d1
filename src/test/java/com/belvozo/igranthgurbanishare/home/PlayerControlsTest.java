/*
 * Checks that hardware media keys and the radio notification's buttons are wired to the broadcast
 * actions HomeActivity registers for. MediaButtonIntentReceiver.handleIntent is called directly
 * with built key intents, and its latest broadcast is compared with the expected HomeActivity
 * action. BassService is built and started by hand so that it posts its notification, whose action
 * PendingIntents are then unpacked.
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
import android.view.KeyEvent;

import com.belvozo.igranthgurbanishare.Activities.HomeActivity;
import com.belvozo.igranthgurbanishare.Constants.Constant;
import com.belvozo.igranthgurbanishare.Services.BassService;
import com.belvozo.igranthgurbanishare.Services.MediaButtonIntentReceiver;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;

import java.util.List;

/** The player notification's buttons and the media buttons reach the home screen's player. */
@RunWith(RobolectricTestRunner.class)
public class PlayerControlsTest {

    private final Application app = RuntimeEnvironment.getApplication();

    @After
    public void cleanUp() throws Exception {
        AppSingletons.reset();
    }

    @Before
    public void setUp() throws Exception {
        AppSingletons.reset();
    }

    private static Intent press(int keyCode) {
        // Builds a key-down media button intent. handleIntent returns true only when it has acted
        // on the key.
        return new Intent(Intent.ACTION_MEDIA_BUTTON)
                .putExtra(Intent.EXTRA_KEY_EVENT, new KeyEvent(KeyEvent.ACTION_DOWN, keyCode));
    }

    @Test
    public void mediaButtonsAreSentOnAsThePlayerActionsHomeListensFor() {
        // Home is built first so its receivers are registered, which the getReceiversForIntent
        // check below requires.
        Robolectric.buildActivity(HomeActivity.class).setup();
        // The arrays pair up by index. Play/pause maps to RECIEVER_NOTI_PLAYPAUSE, next to
        // RECIEVER_NEXT_PREVIOUS and previous to RECIEVER_PREVIOUS.
        int[] keys = {KeyEvent.KEYCODE_MEDIA_PLAY_PAUSE, KeyEvent.KEYCODE_MEDIA_NEXT, KeyEvent.KEYCODE_MEDIA_PREVIOUS};
        String[] actions = {HomeActivity.RECIEVER_NOTI_PLAYPAUSE, HomeActivity.RECIEVER_NEXT_PREVIOUS, HomeActivity.RECIEVER_PREVIOUS};
        for (int i = 0; i < keys.length; i++) {
            assertTrue(MediaButtonIntentReceiver.handleIntent(app, press(keys[i])));
            List<Intent> sent = shadowOf(app).getBroadcastIntents();
            // Only the newest broadcast is compared, because earlier keys' broadcasts stay in the
            // list.
            assertEquals(actions[i], sent.get(sent.size() - 1).getAction());
            assertFalse(shadowOf(app).getReceiversForIntent(new Intent(actions[i])).isEmpty());
        }
        // a key the players don't use, or a release, is left to others
        assertFalse(MediaButtonIntentReceiver.handleIntent(app, press(KeyEvent.KEYCODE_VOLUME_UP)));
        assertFalse(MediaButtonIntentReceiver.handleIntent(app, new Intent(Intent.ACTION_MEDIA_BUTTON)
                .putExtra(Intent.EXTRA_KEY_EVENT, new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_MEDIA_NEXT))));
    }

    @Test
    public void radioNotificationOffersPreviousPlayNextAndClose() throws InterruptedException {
        BassService service = Robolectric.buildService(BassService.class).create().get();
        // These static fields are set before initNotification; the notification title is taken
        // from RADIO_STATION_NAME.
        Constant.IS_PLAYING = true;
        Constant.FROM = "popular";
        Constant.RADIO_STATION_NAME = "Gurbani Radio";
        Constant.IMAGE_URL = "";
        service.initNotification();
        service.onStartCommand(new Intent(app, BassService.class), 0, 1);
        NotificationManager manager = (NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE);
        List<Notification> posted = shadowOf(manager).getAllNotifications();
        // The notification may be posted off the calling thread, so this polls up to 1000 times at
        // 20 ms, about twenty seconds.
        for (int i = 0; i < 1000 && posted.isEmpty(); i++) {
            Thread.sleep(20);
            ShadowLooper.idleMainLooper();
            posted = shadowOf(manager).getAllNotifications();
        }
        assertEquals(1, posted.size());
        Notification notification = posted.get(0);
        assertEquals("Gurbani Radio", notification.extras.getString(Notification.EXTRA_TITLE));
        // The notification's buttons must come in this order: previous, play/pause, next, close.
        String[] actions = {HomeActivity.RECIEVER_PREVIOUS, HomeActivity.RECIEVER_NOTI_PLAYPAUSE,
                HomeActivity.RECIEVER_NEXT_PREVIOUS, HomeActivity.RECIEVEY_CLOSE};
        assertEquals(actions.length, notification.actions.length);
        for (int i = 0; i < actions.length; i++) {
            // The shadow of each action's PendingIntent gives back the intent it wraps, whose
            // action is compared.
            assertEquals(actions[i], shadowOf(notification.actions[i].actionIntent).getSavedIntent().getAction());
        }
    }
}
