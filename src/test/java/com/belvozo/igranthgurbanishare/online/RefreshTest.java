/*
 * Checks that the station and category tables in the app database are filled again from a local
 * WebApi server. refilledBy empties both tables, runs a click, and waits for the counts the
 * server's data gives. keptAfter runs a reload against failing answers and checks that the dialogs
 * it opened have closed and that the station count is unchanged. The refresh is started both from
 * Settings and from the reload button of a station screen.
 */
package com.belvozo.igranthgurbanishare.online;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.app.Dialog;
import android.content.DialogInterface;

import androidx.appcompat.app.AlertDialog;

import com.belvozo.igranthgurbanishare.Activities.HomeActivity;
import com.belvozo.igranthgurbanishare.Activities.Settings;
import com.belvozo.igranthgurbanishare.Constants.Constant;
import com.belvozo.igranthgurbanishare.Fragments.Fragment_Stations;
import com.belvozo.igranthgurbanishare.R;
import com.belvozo.igranthgurbanishare.Utility.MyPreference;
import com.belvozo.igranthgurbanishare.downloader.db.AddCatDao;
import com.belvozo.igranthgurbanishare.downloader.db.AddStationDao;
import com.sun.net.httpserver.HttpServer;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;

import java.nio.file.Files;
import java.nio.file.Path;
import java.util.List;
import java.util.concurrent.TimeUnit;
import java.util.function.BooleanSupplier;

/** The station list and categories are downloaded again into the database from Settings and from a station screen. */
@RunWith(RobolectricTestRunner.class)
public class RefreshTest {

    private final Application app = RuntimeEnvironment.getApplication();
    /**
     * DAOs over the app's tables; getProfilesCount gives the number of rows.
     */
    private final AddStationDao stations = new AddStationDao(app);
    private final AddCatDao categories = new AddCatDao(app);
    private HttpServer server;

    @Before
    public void setUp() throws Exception {
        server = WebApi.start(app);
    }

    @After
    public void tearDown() {
        server.stop(0);
    }

    /** Empties both tables, and waits until the refresh has filled them with what the web API serves (9 stations, 5 categories). */
    private void refilledBy(Runnable refresh) throws InterruptedException {
        // Emptying first means the counts below can only come from this refresh.
        stations.DeleteData();
        categories.DeleteData();
        refresh.run();
        // Idles the main looper for 20 ms so click work posted there runs before the wait.
        ShadowLooper.idleMainLooper(20, TimeUnit.MILLISECONDS);
        WebApi.waitFor(() -> stations.getProfilesCount() == 9 && categories.getProfilesCount() == 5);
        // Repeated after the wait, so the test fails here if the wait ended without the counts
        // being reached.
        assertEquals(9, stations.getProfilesCount());
        assertEquals(5, categories.getProfilesCount());
    }

    @Test
    public void settingsRefreshesTheStationList() throws Exception {
        // Set to 0 first, so the check below proves the refresh set the saved flag to 1.
        MyPreference.getInstance(app).setSaved(0);
        Settings settings = Robolectric.buildActivity(Settings.class).setup().get();
        refilledBy(() -> settings.findViewById(R.id.frame_link).performClick());
        WebApi.waitFor(() -> MyPreference.getInstance(app).isSaved() == 1);
        assertEquals(1, MyPreference.getInstance(app).isSaved());
    }

    @Test
    public void stationScreenReloadsTheStationList() throws Exception {
        HomeActivity home = Robolectric.buildActivity(HomeActivity.class).setup().get();
        // Building the home screen fills the tables itself, so this wait lets that fill finish
        // before the test empties them.
        WebApi.waitFor(() -> stations.getProfilesCount() == 9 && categories.getProfilesCount() == 5);
        // The category id the station screen reads from the static field.
        Constant.CAT_ID = "1";
        home.CreateFragment(new Fragment_Stations());
        home.getSupportFragmentManager().executePendingTransactions();
        refilledBy(() -> home.findViewById(R.id.iv_reload).performClick());
    }

    /** A station answer that fails, or that lacks its array, keeps the stored stations and closes the wait dialog. */
    @Test
    public void aBadStationAnswerKeepsTheStationsInSettingsAndOnAStationScreen() throws Exception {
        Path data = Files.createTempDirectory("api");
        server.stop(0);
        // The new server serves the empty temporary folder, so the station request gets no file.
        server = WebApi.start(app, data); // no files: every request fails
        HomeActivity home = Robolectric.buildActivity(HomeActivity.class).setup().get();
        Constant.CAT_ID = "1";
        home.CreateFragment(new Fragment_Stations());
        home.getSupportFragmentManager().executePendingTransactions();
        Settings settings = Robolectric.buildActivity(Settings.class).setup().get();
        for (String answer : new String[] {null, "{}"}) { // none (not found), then one without the array
            if (answer != null) {
                Files.createDirectories(data.resolve("api"));
                // The second round serves a station answer that is an empty JSON object.
                Files.write(data.resolve("api/RADIO_SEARCH_API_URL.json"), answer.getBytes());
            }
            keptAfter(() -> {
                settings.findViewById(R.id.frame_link).performClick();
                ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
            });
            keptAfter(() -> home.findViewById(R.id.iv_reload).performClick());
        }
    }

    private void keptAfter(Runnable reload) throws InterruptedException {
        // The station count before the reload, and the number of dialogs shown so far, which marks
        // where this reload's dialogs begin.
        int stored = stations.getProfilesCount();
        int first = ShadowDialog.getShownDialogs().size();
        reload.run();
        BooleanSupplier closed = () -> {
            List<Dialog> shown = ShadowDialog.getShownDialogs();
            // Checks only the dialogs shown after the reload started. If it showed none, this is
            // true at once.
            return shown.subList(first, shown.size()).stream().noneMatch(Dialog::isShowing);
        };
        ShadowLooper.idleMainLooper(20, TimeUnit.MILLISECONDS);
        WebApi.waitFor(closed);
        assertTrue(closed.getAsBoolean());
        // A failed reload must leave the stored stations as they were.
        assertEquals(stored, stations.getProfilesCount());
    }
}
