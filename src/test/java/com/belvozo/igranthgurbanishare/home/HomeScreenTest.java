package com.belvozo.igranthgurbanishare.home;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.preference.PreferenceManager;
import android.widget.ListView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import com.belvozo.igranthgurbanishare.Activities.HomeActivity;
import com.belvozo.igranthgurbanishare.Activities.MainActivity;
import com.belvozo.igranthgurbanishare.Activities.SplashActivity;
import com.belvozo.igranthgurbanishare.Constants.Constant;
import com.belvozo.igranthgurbanishare.Fragments.Fragment_About;
import com.belvozo.igranthgurbanishare.Fragments.Fragment_newHome;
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

/** Jobs 1, 2, 3, 6 and 37: start, drawer and home cards, options panel, back, push registration. */
@RunWith(RobolectricTestRunner.class)
public class HomeScreenTest {

    @After
    public void cleanUp() throws Exception {
        AppSingletons.reset();
    }

    @Before
    public void setUp() throws Exception {
        AppSingletons.reset();
        ShadowPausedAsyncTask.overrideExecutor(Runnable::run);
    }

    private HomeActivity home() {
        HomeActivity activity = Robolectric.buildActivity(HomeActivity.class).setup().get();
        ShadowLooper.idleMainLooper();
        return activity;
    }

    private Fragment shown(HomeActivity activity) {
        activity.getSupportFragmentManager().executePendingTransactions();
        return activity.getSupportFragmentManager().findFragmentById(R.id.fragment_container);
    }

    @Test
    public void firstStartSetsUpTheDatabasesThenOpensHomeWithItsTabs() {
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        ShadowLooper.idleMainLooper(3, TimeUnit.SECONDS);
        Intent next = shadowOf(splash).getNextStartedActivity();
        assertEquals(HomeActivity.class.getName(), next.getComponent().getClassName());
        assertFalse(MyPreference.getInstance(splash).getBoolean());

        MyPreference.getInstance(splash).setTabs(true);
        MyPreference.getInstance(splash).setHomeTAbStyle(Constant.Home_TAB_SIMPLE);
        HomeActivity activity = home();
        ViewPager pager = activity.findViewById(R.id.viewpager);
        String[] titles = {"Home", "IGranth", "Radio", "Podcast", "Offline", "Sikhism", "Hukamnama"};
        assertEquals(titles.length, pager.getAdapter().getCount());
        for (int i = 0; i < titles.length; i++) {
            assertEquals(titles[i], pager.getAdapter().getPageTitle(i));
        }
        ShadowLooper.idleMainLooper();
        Fragment first = activity.getSupportFragmentManager().getFragments().stream()
                .filter(f -> f instanceof Fragment_newHome).findFirst().orElse(null);
        assertNotNull(first);
        ListView cards = first.getView().findViewById(R.id.listHome);
        assertEquals(9, cards.getAdapter().getCount());
    }

    @Test
    public void drawerItemsOpenTheirScreens() {
        HomeActivity activity = home();
        activity.onItemClick(null, null, 9, 9);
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
        assertTrue(share.getStringExtra(Intent.EXTRA_TEXT).length() > 0);

        activity.findViewById(R.id.btnRate).performClick();
        Intent rate = shadowOf(activity).getNextStartedActivity();
        assertEquals("https://play.google.com/store/apps/details?id=" + activity.getPackageName(),
                rate.getDataString());

        activity.findViewById(R.id.btnAbout).performClick();
        assertTrue(shown(activity) instanceof Fragment_About);
    }

    @Test
    public void backOnTheHomePageAsksBeforeLeaving() {
        HomeActivity activity = home();
        activity.onBackPressed();
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertNotNull(dialog);
        assertTrue(dialog.isShowing());
        TextView no = dialog.findViewById(R.id.tv_no);
        no.performClick();
        assertFalse(dialog.isShowing());
        assertFalse(activity.isFinishing());
    }

    @Test
    public void startRegistersForPushMessages() throws InterruptedException {
        HomeActivity activity = home();
        Intent started = shadowOf(activity).getNextStartedService();
        while (started != null && !RegistrationIntentService.class.getName().equals(started.getComponent().getClassName())) {
            started = shadowOf(activity).getNextStartedService();
        }
        assertNotNull(started);
        ServiceController<RegistrationIntentService> service = Robolectric.buildService(RegistrationIntentService.class, started);
        service.create().startCommand(0, 1);
        // the service works on its own thread
        boolean sent = false;
        for (int i = 0; i < 500 && !sent; i++) {
            Thread.sleep(20);
            sent = PreferenceManager.getDefaultSharedPreferences(RuntimeEnvironment.getApplication())
                    .getBoolean("sentTokenToServer", false);
        }
        assertTrue(sent);
    }
}
