/*
 * Runs HomeActivity against the local HTTP server that ApiServer starts over the data under
 * stubs/webapi/data. Before each test it rewrites the host of six stored API links in OnlineDao so
 * they point at that server's port. One test waits for the station and category tables to fill (9
 * and 5 rows from that data). The other waits for the notification dialog and for the notification
 * list opened from the home screen.
 */
package com.belvozo.igranthgurbanishare.home;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.app.Dialog;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import com.belvozo.igranthgurbanishare.Activities.HomeActivity;
import com.belvozo.igranthgurbanishare.Model.Online_Api;
import com.belvozo.igranthgurbanishare.R;
import com.belvozo.igranthgurbanishare.downloader.db.AddCatDao;
import com.belvozo.igranthgurbanishare.downloader.db.AddStationDao;
import com.belvozo.igranthgurbanishare.downloader.db.OnlineDao;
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

import java.nio.file.Paths;
import java.util.ArrayList;
import java.util.List;
import java.util.function.BooleanSupplier;

import webapi.ApiServer;

/** The home screen refreshes stations and categories from the web API, and shows its notifications. */
@RunWith(RobolectricTestRunner.class)
public class WebApiTest {

    private final Application app = RuntimeEnvironment.getApplication();
    private HttpServer server;

    /** The API links in the database point at this machine's stand-in server. */
    @Before
    public void pointTheLinksAtTheServer() throws Exception {
        AppSingletons.reset();
        // Port 0 picks a free port, and the links below are rebuilt from it.
        server = ApiServer.start(0, Paths.get("stubs/webapi/data"));
        String base = "http://localhost:" + server.getAddress().getPort();
        OnlineDao links = new OnlineDao(app);
        List<Online_Api> moved = new ArrayList<>();
        // Only links under these six names are collected and written back.
        for (String name : new String[]{"API_VERSION", "RADIO_SEARCH_API_URL", "RADIO_CATEGORY", "RADIO_IMAGE_URL_PATH", "API_HOME_BANNER", "NOTIFICATION"}) {
            for (Online_Api link : links.Getdata(name)) {
                link.setUrl(link.getUrl().replaceFirst("^http://[^/]+", base));
                moved.add(link);
            }
        }
        // All the rewritten links are read and collected before DeleteData runs, then stored again
        // in one add_data call.
        links.DeleteData();
        links.add_data(moved);
    }

    @After
    public void tearDown() throws Exception {
        AppSingletons.reset();
        server.stop(0);
    }

    /**
     * Polls up to 1500 times with 20 ms sleeps, about 30 seconds, idling the main looper so posted
     * work runs; it returns quietly on timeout.
     */
    private static void waitFor(BooleanSupplier done) throws InterruptedException {
        for (int i = 0; i < 1500 && !done.getAsBoolean(); i++) {
            Thread.sleep(20);
            ShadowLooper.idleMainLooper();
        }
    }

    @Test
    public void startRefreshesStationsAndCategories() throws Exception {
        Robolectric.buildActivity(HomeActivity.class).setup();
        AddStationDao stations = new AddStationDao(app);
        AddCatDao categories = new AddCatDao(app);
        // The loop stops once both counts match the served data; the assertions repeat the counts
        // so a timeout fails with the actual values.
        waitFor(() -> stations.getProfilesCount() == 9 && categories.getProfilesCount() == 5);
        assertEquals(9, stations.getProfilesCount());
        assertEquals(5, categories.getProfilesCount());
    }

    @Test
    public void homeNotificationIsShownAndListed() throws Exception {
        HomeActivity home = Robolectric.buildActivity(HomeActivity.class).setup().get();
        // The wait requires a dialog holding txtDesc, so an earlier dialog without that view is
        // not taken for the banner.
        waitFor(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().findViewById(R.id.txtDesc) != null);
        Dialog banner = ShadowDialog.getLatestDialog();
        assertNotNull(banner);
        assertEquals("Listen to the sample stations and read today's hukamnama.",
                ((TextView) banner.findViewById(R.id.txtDesc)).getText().toString());

        // The button shows the notification panel, and its list fills later, hence the wait on the
        // adapter.
        home.findViewById(R.id.btnNotification).performClick();
        ListView list = home.findViewById(R.id.listNoti);
        waitFor(() -> list.getAdapter() != null && list.getAdapter().getCount() > 0);
        assertEquals(View.VISIBLE, home.findViewById(R.id.linearAllNotification).getVisibility());
        assertTrue(list.getAdapter().getCount() >= 1);
    }
}
