/*
 * Checks the home banner rules against a local WebApi server that serves files from a temporary
 * folder. Each bannerShown call writes the banner JSON with start and expiry dates relative to
 * today and a show count, builds a fresh HomeActivity, waits for its private isDataReceived flag,
 * and then looks for a showing dialog that holds the banner text. MyPreference is a single shared
 * store, so the show count and the last show time carry from one call to the next within a test.
 * The test winds the stored show time back by a day to act as the next day.
 */
package com.belvozo.igranthgurbanishare.online;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.app.Dialog;
import android.widget.TextView;

import com.belvozo.igranthgurbanishare.Activities.HomeActivity;
import com.belvozo.igranthgurbanishare.Model.Notification_Model;
import com.belvozo.igranthgurbanishare.R;
import com.belvozo.igranthgurbanishare.Utility.MyPreference;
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
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;

import java.io.File;
import java.lang.reflect.Field;
import java.nio.file.Files;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Locale;

/** The home banner from the web API shows only within its dates, at most once a day, up to its count. */
@RunWith(RobolectricTestRunner.class)
public class HomeNotificationTest {

    /**
     * The folder the server serves, which JUnit deletes after each test.
     */
    @Rule
    public TemporaryFolder data = new TemporaryFolder();
    private final Application app = RuntimeEnvironment.getApplication();
    /**
     * The same preference store the activity reads, so values set here change what it decides.
     */
    private final MyPreference preference = MyPreference.getInstance(app);
    private HttpServer server;

    /** The banner served is the one already stored, so no new-banner download runs beside the rules. */
    @Before
    public void setUp() throws Exception {
        server = WebApi.start(app, data.getRoot().toPath());
        Notification_Model stored = new Notification_Model();
        // The stored banner has id 1, the same as the served banner and the saved notification id.
        stored.setId(1);
        preference.saveHomeNotification(stored);
        preference.saveNotificationID(1);
        preference.saveShowHome(true);
        // A last show time of 0 ms lies long before today, so the first launch in a test is not
        // held back by an earlier showing.
        preference.setTodayShowTime(0);
    }

    @After
    public void tearDown() {
        // Stops the server at once, with no delay, so the next test can start its own.
        server.stop(0);
    }

    private static String day(int fromToday) {
        Calendar day = Calendar.getInstance();
        day.add(Calendar.DAY_OF_MONTH, fromToday);
        // Formats today plus the offset in days as day-month-year, for example -1 for yesterday.
        // Locale.US keeps the digits ASCII whatever the default locale is.
        return new SimpleDateFormat("dd-MM-yyyy", Locale.US).format(day.getTime());
    }

    /** Serves the banner with the given dates and count, starts the home screen, and tells whether the banner showed. */
    private boolean bannerShown(int start, int end, int times) throws Exception {
        // Dismisses the dialogs from earlier launches so the isShowing check below matches only
        // this launch's banner.
        ShadowDialog.getShownDialogs().forEach(Dialog::dismiss);
        File banner = new File(data.getRoot(), "api/API_HOME_BANNER.json");
        banner.getParentFile().mkdirs();
        // The dates and how_many_time are the fields under test. The id of 1 matches the stored
        // banner.
        Files.write(banner.toPath(), ("{\"API HOME BANNER\":[{\"title\":\"Banner\",\"show_home\":\"yes\",\"text\":\"Banner\","
                + "\"image\":\"{base}/none.png\",\"start_date\":\"" + day(start) + "\",\"expire_date\":\"" + day(end)
                + "\",\"how_many_time\":" + times + ",\"url\":\"\",\"url_title\":\"\",\"id\":1,"
                + "\"share\":\"no\",\"link_type\":\"internal\",\"type\":\"banner\",\"more_detail\":\"\"}]}").getBytes("UTF-8"));
        HomeActivity home = Robolectric.buildActivity(HomeActivity.class).setup().get();
        // isDataReceived is private, so reflection reads it.
        Field received = HomeActivity.class.getDeclaredField("isDataReceived");
        received.setAccessible(true);
        WebApi.waitFor(() -> {
            try {
                return received.getBoolean(home);
            } catch (IllegalAccessException e) {
                // The lambda cannot throw a checked exception, so an access failure becomes an
                // AssertionError and fails the test.
                throw new AssertionError(e);
            }
        });
        // Lets the dialog the activity posted be shown before the check below.
        ShadowLooper.idleMainLooper();
        return ShadowDialog.getShownDialogs().stream().anyMatch(d -> d.isShowing() && d.findViewById(R.id.txtDesc) != null
                && ((TextView) d.findViewById(R.id.txtDesc)).getText().toString().equals("Banner"));
    }

    @Test
    public void bannerShowsOnlyBetweenItsDates() throws Exception {
        // A window that ended yesterday and one that starts tomorrow both hide the banner. A
        // window around today shows it.
        assertFalse(bannerShown(-3, -1, 0));
        assertFalse(bannerShown(1, 3, 0));
        assertTrue(bannerShown(-1, 1, 0));
        // With a count of 0 it shows again at once, on the same day, so a count of 0 does not
        // apply the once-a-day limit.
        assertTrue(bannerShown(-1, 1, 0));
    }

    @Test
    public void bannerShowsOnceADayUpToItsCount() throws Exception {
        assertTrue(bannerShown(-1, 1, 2));
        // With a count of 2, a second launch on the same day is refused.
        assertFalse(bannerShown(-1, 1, 2));
        // Moves the stored show time back 24 hours, which the next launch treats as a new day.
        preference.setTodayShowTime(preference.getTodayShowTime() - 24 * 3600 * 1000L);
        assertTrue(bannerShown(-1, 1, 2));
        assertEquals(2, preference.getShownTimes());
        preference.setTodayShowTime(preference.getTodayShowTime() - 24 * 3600 * 1000L);
        // The next day is refused because both showings of the count are used up.
        assertFalse(bannerShown(-1, 1, 2));
    }
}
