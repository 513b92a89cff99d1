/*
 * Exercises HomeActivity and the screens around it through Robolectric: the first start from the
 * splash screen, settings round trips that rebuild home, drawer items by position, the options
 * panel, back handling, and the music and push receivers and services. Each test builds its home
 * screen through home(), which drains the main looper so posted work and fragment setup finish
 * before anything is asserted. settingsFrom and back chain together, so each settings change is
 * checked on a home screen rebuilt from the intent the settings screen starts.
 */
package com.belvozo.igranthgurbanishare.home;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.preference.PreferenceManager;
import android.view.View;
import android.widget.ImageButton;
import android.widget.ListView;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.core.view.GravityCompat;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import com.belvozo.igranthgurbanishare.Activities.BaniSettings;
import com.belvozo.igranthgurbanishare.Activities.HomeActivity;
import com.belvozo.igranthgurbanishare.Activities.MainActivity;
import com.belvozo.igranthgurbanishare.Activities.SplashActivity;
import com.belvozo.igranthgurbanishare.Fragments.Fragment_About;
import com.belvozo.igranthgurbanishare.Fragments.Fragment_newHome;
import com.belvozo.igranthgurbanishare.Notifications.GCMPushReceiverService;
import com.belvozo.igranthgurbanishare.Notifications.RegistrationIntentService;
import com.belvozo.igranthgurbanishare.R;
import com.belvozo.igranthgurbanishare.Utility.MyPreference;
import com.belvozo.igranthgurbanishare.calendar.Activity_Month_Pager;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ServiceController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowPausedAsyncTask;

import java.util.concurrent.TimeUnit;

/** Start and the home settings, drawer and home cards, options panel, back, push messages. */
@RunWith(RobolectricTestRunner.class)
public class HomeScreenTest {

    @After
    public void cleanUp() throws Exception {
        AppSingletons.reset();
    }

    @Before
    public void setUp() throws Exception {
        AppSingletons.reset();
        // Runs every AsyncTask's background work on the calling thread, so results are in place as
        // soon as the call that triggered the task returns.
        ShadowPausedAsyncTask.overrideExecutor(Runnable::run);
    }

    private HomeActivity home() {
        HomeActivity activity = Robolectric.buildActivity(HomeActivity.class).setup().get();
        // Drains runnables posted during setup, such as fragment commits, so the returned activity
        // is fully laid out.
        ShadowLooper.idleMainLooper();
        return activity;
    }

    private Fragment shown(HomeActivity activity) {
        // Commits pending fragment transactions first. Without this, a fragment requested just
        // before would not yet be in fragment_container.
        activity.getSupportFragmentManager().executePendingTransactions();
        return activity.getSupportFragmentManager().findFragmentById(R.id.fragment_container);
    }

    @Test
    public void firstStartSetsUpTheDatabasesThenOpensHomeWithItsTabs() {
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        // Advances the paused main looper by three seconds so the delayed work the splash posts,
        // including its start of HomeActivity, has run.
        ShadowLooper.idleMainLooper(3, TimeUnit.SECONDS);
        Intent next = shadowOf(splash).getNextStartedActivity();
        assertEquals(HomeActivity.class.getName(), next.getComponent().getClassName());
        // The splash leaves MyPreference.getBoolean() false once its first start is done.
        assertFalse(MyPreference.getInstance(splash).getBoolean());

        // the home settings, from the home tab's Setting card: tabs on, the simple home page; Back shows them
        HomeActivity start = home();
        start.findViewById(R.id.relSetting).performClick();
        // The settings screen is built from the intent that the relSetting card put on the
        // started-activity queue.
        BaniSettings settings = Robolectric.buildActivity(BaniSettings.class, shadowOf(start).getNextStartedActivity()).setup().get();
        settings.findViewById(R.id.checkTabs).performClick();
        ((RadioGroup) settings.findViewById(R.id.rgrpHomeStyle)).getChildAt(1).performClick();
        HomeActivity activity = back(settings);
        ViewPager pager = activity.findViewById(R.id.viewpager);
        String[] titles = {"Home", "IGranth", "Radio", "Podcast", "Offline", "Sikhism", "Hukamnama"};
        // With tabs on, the pager has exactly these seven pages, in this order.
        assertEquals(titles.length, pager.getAdapter().getCount());
        for (int i = 0; i < titles.length; i++) {
            assertEquals(titles[i], pager.getAdapter().getPageTitle(i));
        }
        ShadowLooper.idleMainLooper();
        // Fragment_newHome is searched among all fragments rather than by container id, because
        // with tabs on it sits inside the ViewPager.
        Fragment first = activity.getSupportFragmentManager().getFragments().stream()
                .filter(f -> f instanceof Fragment_newHome).findFirst().orElse(null);
        assertNotNull(first);
        ListView cards = first.getView().findViewById(R.id.listHome);
        // The simple home style shows nine cards.
        assertEquals(9, cards.getAdapter().getCount());

        // from the drawer's Settings: tabs off, Radio as the one home page
        settings = settingsFrom(activity);
        settings.findViewById(R.id.checkTabs).performClick();
        ((RadioGroup) settings.findViewById(R.id.rgrpHomeTab)).getChildAt(2).performClick();
        pager = back(settings).findViewById(R.id.viewpager);
        // With tabs off, the pager has a single page, titled after the chosen home tab.
        assertEquals(1, pager.getAdapter().getCount());
        assertEquals("Radio", pager.getAdapter().getPageTitle(0));
    }

    private BaniSettings settingsFrom(HomeActivity activity) {
        // Position 8 is the drawer's Settings item. Parent and view are null, so this works only
        // while the handler goes by position alone.
        activity.onItemClick(null, null, 8, 8);
        return Robolectric.buildActivity(BaniSettings.class, shadowOf(activity).getNextStartedActivity()).setup().get();
    }

    /** Back from the settings starts a new home screen in place of the one there (HomeActivity is a single task). */
    private HomeActivity back(BaniSettings settings) {
        settings.onBackPressed();
        Intent next = shadowOf(settings).getNextStartedActivity();
        assertEquals(HomeActivity.class.getName(), next.getComponent().getClassName());
        // Masking out only CLEAR_TASK lets the intent carry other flags while still requiring that
        // the old task is cleared.
        assertEquals(Intent.FLAG_ACTIVITY_CLEAR_TASK, next.getFlags() & Intent.FLAG_ACTIVITY_CLEAR_TASK);
        HomeActivity activity = Robolectric.buildActivity(HomeActivity.class, next).setup().get();
        ShadowLooper.idleMainLooper();
        return activity;
    }

    @Test
    public void drawerItemsOpenTheirScreens() {
        HomeActivity activity = home();
        // after Radio, the drawer button still opens the drawer
        activity.onItemClick(null, null, 2, 2);
        Toolbar toolbar = activity.findViewById(R.id.toolbar);
        for (int i = 0; i < toolbar.getChildCount(); i++) {
            if (toolbar.getChildAt(i) instanceof ImageButton) toolbar.getChildAt(i).performClick();
        }
        DrawerLayout drawer = activity.findViewById(R.id.drawerlayout);
        View window = activity.getWindow().getDecorView();
        // The drawer advances only as frames are drawn. Ten rounds of 100 ms idling, each followed
        // by a full draw of the decor view into a bitmap, give it about one second of simulated
        // time.
        for (int i = 0; i < 10; i++) { // the drawer slides in as it is drawn
            ShadowLooper.idleMainLooper(100, TimeUnit.MILLISECONDS);
            window.draw(new Canvas(Bitmap.createBitmap(window.getWidth(), window.getHeight(), Bitmap.Config.ARGB_8888)));
        }
        assertTrue(drawer.isDrawerOpen(GravityCompat.START));

        activity.onItemClick(null, null, 9, 9);
        // Position 9 shows Fragment_About in the container, position 6 starts the calendar pager,
        // and position 10 starts MainActivity and finishes home.
        assertTrue(shown(activity) instanceof Fragment_About);

        activity.onItemClick(null, null, 6, 6);
        assertEquals(Activity_Month_Pager.class.getName(),
                shadowOf(activity).getNextStartedActivity().getComponent().getClassName());

        activity.onItemClick(null, null, 10, 10);
        assertEquals(MainActivity.class.getName(),
                shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
        assertTrue(activity.isFinishing());
    }

    @Test
    public void optionsPanelSharesRatesAndShowsAbout() {
        HomeActivity activity = home();
        activity.findViewById(R.id.btnShare).performClick();
        Intent share = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_SEND, share.getAction());
        // Share sends ACTION_SEND with some non-empty text.
        assertTrue(share.getStringExtra(Intent.EXTRA_TEXT).length() > 0);

        activity.findViewById(R.id.btnRate).performClick();
        Intent rate = shadowOf(activity).getNextStartedActivity();
        // Rate opens the store details page built from the activity's own package name.
        assertEquals("https://play.google.com/store/apps/details?id=" + activity.getPackageName(),
                rate.getDataString());

        activity.findViewById(R.id.btnAbout).performClick();
        assertTrue(shown(activity) instanceof Fragment_About);

        // the player button with nothing playing: the message, closed by its OK
        activity.findViewById(R.id.btnPlayer).performClick();
        View message = activity.findViewById(R.id.linearMsg);
        // The message is a view inside the activity, not a dialog, so its visibility is checked
        // rather than ShadowDialog.
        assertEquals(View.VISIBLE, message.getVisibility());
        message.findViewById(R.id.txtOk).performClick();
        assertEquals(View.GONE, message.getVisibility());
    }

    @Test
    public void backOnTheHomePageAsksBeforeLeaving() {
        HomeActivity activity = home();
        activity.onBackPressed();
        // Back on the home page shows a confirmation dialog. Its tv_no closes the dialog and
        // leaves the activity running.
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertNotNull(dialog);
        assertTrue(dialog.isShowing());
        TextView no = dialog.findViewById(R.id.tv_no);
        no.performClick();
        assertFalse(dialog.isShowing());
        assertFalse(activity.isFinishing());
    }

    @Test
    public void startListensForCloseMusic() {
        HomeActivity activity = home();
        // Checked on the application's shadow, where Robolectric records the receivers registered
        // through any context.
        assertTrue(shadowOf(activity.getApplication()).hasReceiverForIntent(new Intent(HomeActivity.RECIEVEY_MUSIC)));
    }

    @Test
    public void startRegistersForPushMessages() throws InterruptedException {
        HomeActivity activity = home();
        // Skips the other services home starts until it reaches the registration service's intent,
        // or null if none was started.
        Intent started = shadowOf(activity).getNextStartedService();
        while (started != null && !RegistrationIntentService.class.getName().equals(started.getComponent().getClassName())) {
            started = shadowOf(activity).getNextStartedService();
        }
        assertNotNull(started);
        ServiceController<RegistrationIntentService> service = Robolectric.buildService(RegistrationIntentService.class, started);
        // Calls onStartCommand with flags 0 and start id 1, which hands the intent to the service.
        service.create().startCommand(0, 1);
        // the service works on its own thread
        boolean sent = false;
        // Polls up to 500 times at 20 ms, about ten seconds, for the sentTokenToServer flag that
        // the service's thread writes to the default shared preferences.
        for (int i = 0; i < 500 && !sent; i++) {
            Thread.sleep(20);
            sent = PreferenceManager.getDefaultSharedPreferences(RuntimeEnvironment.getApplication())
                    .getBoolean("sentTokenToServer", false);
        }
        assertTrue(sent);

        // a push message posts a notification with its text
        Intent push = new Intent().putExtra("from", "1234").putExtra("message", "Gurpurab greetings");
        // The push service is built directly from an intent carrying the sender in "from" and the
        // text in "message".
        Robolectric.buildService(GCMPushReceiverService.class, push).create().startCommand(0, 2);
        NotificationManager manager = (NotificationManager) activity.getSystemService(Context.NOTIFICATION_SERVICE);
        assertEquals("Gurpurab greetings", shadowOf(manager).getAllNotifications().get(0).extras.getString(Notification.EXTRA_TEXT));
        // The first posted notification must carry the message as its text and name a channel that
        // exists on the manager.
        String channel = shadowOf(manager).getAllNotifications().get(0).getChannelId();
        assertTrue(channel != null && manager.getNotificationChannel(channel) != null); // else the system drops it
    }
}
