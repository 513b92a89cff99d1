/*
 * Drives the cast flow under Robolectric. A CastDevice stored in HomeActivity's static castDevice
 * leads HomeActivity to start PresentationService, which the test then creates by hand. The cast
 * panel on Activity_Index_Home and the reading screen Activity_Favorite_Detail run in the same
 * process, so the latest dialog after the long press is kept as the presentation and checked again
 * after later panel clicks. A second test pins and unpins a history entry through CastPreference
 * across two separate bookmark screens.
 */
package com.belvozo.igranthgurbanishare.home;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import com.belvozo.igranthgurbanishare.Activities.Activity_Favorite_Detail;
import com.belvozo.igranthgurbanishare.Activities.Activity_Index_Home;
import com.belvozo.igranthgurbanishare.Activities.Activity_bookmark;
import com.belvozo.igranthgurbanishare.Activities.HomeActivity;
import com.belvozo.igranthgurbanishare.Model.Ang_Details;
import com.belvozo.igranthgurbanishare.R;
import com.belvozo.igranthgurbanishare.cast.CastPreference;
import com.belvozo.igranthgurbanishare.cast.PresentationService;
import com.belvozo.igranthgurbanishare.downloader.db.DataGuruGranthHelper;
import com.belvozo.igranthgurbanishare.downloader.db.GranthDao;
import com.google.android.gms.cast.CastDevice;
import com.google.android.gms.cast.CastRemoteDisplayLocalService;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowDisplayManager;

/**
 * A remembered cast device gets the presentation, which draws a line long-pressed on a reading screen; the
 * cast panel lists it in the cast history and casts a message, shown alone.
 */
@RunWith(RobolectricTestRunner.class)
public class CastScreenTest {

    /**
     * Resetting after each test as well as before keeps singletons filled here from reaching the
     * next test class in the same process.
     */
    @After
    public void cleanUp() throws Exception {
        AppSingletons.reset();
    }

    @Before
    public void setUp() throws Exception {
        AppSingletons.reset();
    }

    @Test
    public void castDeviceShowsTheSelectedLine() {
        // Adds a second display to the shadow DisplayManager. Its id goes into the route bundle so
        // the CastDevice built from it points at that display.
        int display = ShadowDisplayManager.addDisplay("w640dp-h360dp");
        Bundle route = new Bundle();
        // The display id and friendly name go in under the Cast extra keys, from which
        // CastDevice.getFromBundle builds the device.
        route.putInt("com.google.android.gms.cast.EXTRA_DISPLAY_ID", display);
        route.putString("com.google.android.gms.cast.EXTRA_FRIENDLY_NAME", "TV");
        // Set before HomeActivity is built, because the started-service search below depends on
        // the device being present during setup.
        HomeActivity.castDevice = CastDevice.getFromBundle(route);

        HomeActivity home = Robolectric.buildActivity(HomeActivity.class).setup().get();
        // Home can start several services, so the loop drains the started-service queue until it
        // finds the PresentationService intent or runs out. Running out gives null and fails the
        // assertNotNull.
        Intent started = shadowOf(home).getNextStartedService();
        while (started != null && !PresentationService.class.getName().equals(started.getComponent().getClassName())) {
            started = shadowOf(home).getNextStartedService();
        }
        assertNotNull(started);
        // Robolectric does not run started services itself, so the service is created from the
        // captured intent. getInstance returning the same object shows that it registered as the
        // Cast local display service.
        PresentationService service = Robolectric.buildService(PresentationService.class, started).create().get();
        assertSame(service, CastRemoteDisplayLocalService.getInstance());

        // the cast panel opened while nothing has been cast yet
        Activity_Index_Home index = Robolectric.buildActivity(Activity_Index_Home.class).setup().get();
        // linearSearch opens the cast panel. With nothing cast yet, the history section stays
        // GONE.
        index.findViewById(R.id.linearSearch).performClick();
        assertEquals(View.GONE, index.findViewById(R.id.linearCastHistory).getVisibility());

        // a line long-pressed on a reading screen is drawn on the second display, with its info line
        Ang_Details first = new GranthDao(home).GetdataByPage("14").get(0);
        Bundle shabad = new Bundle();
        shabad.putInt("ShabadId", first.getShabad_Id());
        shabad.putInt("Granth", 1);
        Activity_Favorite_Detail detail = Robolectric.buildActivity(Activity_Favorite_Detail.class,
                new Intent(home, Activity_Favorite_Detail.class).putExtras(shabad)).setup().get();
        // linearCast is visible only because a cast device is set on HomeActivity.
        assertEquals(View.VISIBLE, detail.findViewById(R.id.linearCast).getVisibility());
        ListView lines = detail.findViewById(R.id.lvData);
        Ang_Details line = (Ang_Details) lines.getAdapter().getItem(1);
        // Calls the listener directly with position and id 1, matching the adapter item read
        // above. The view argument is null.
        lines.getOnItemLongClickListener().onItemLongClick(lines, null, 1, 1);
        // The presentation's Gurmukhi text, its shown txtDetail info line and the detail screen's
        // txtCurrentShabad must all equal the long-pressed row.
        Dialog presentation = ShadowDialog.getLatestDialog();
        assertEquals(line.getGurmukhi(), ((TextView) presentation.findViewById(R.id.tv_Gurmukhi)).getText().toString());
        assertTrue(presentation.findViewById(R.id.txtDetail).isShown());
        assertEquals(line.getGurmukhi(), ((TextView) detail.findViewById(R.id.txtCurrentShabad)).getText().toString());

        // the panel opened again lists it in the cast history
        index.findViewById(R.id.linearSearch).performClick();
        // The first click closes the panel opened earlier and this one opens it again, now with
        // exactly one history entry.
        index.findViewById(R.id.linearSearch).performClick();
        assertEquals(View.VISIBLE, index.findViewById(R.id.linearCastHistory).getVisibility());
        assertEquals(1, ((ListView) index.findViewById(R.id.lvCastHistory)).getAdapter().getCount());

        // a message cast from the panel shows alone
        index.findViewById(R.id.linearPause).performClick();
        index.findViewById(R.id.txtWaheguru).performClick();
        // The message is checked on the presentation dialog kept from the long press, so it must
        // reach that same dialog rather than a new one.
        index.findViewById(R.id.txtCast).performClick();
        assertEquals(index.getString(R.string.waheguru), ((TextView) presentation.findViewById(R.id.txtWaheMsg)).getText().toString());
        // A hidden txtDetail means the message is shown without the verse's info line.
        assertFalse(presentation.findViewById(R.id.txtDetail).isShown());
        // Stopping the service and clearing the static device keeps later tests from starting a
        // presentation.
        CastRemoteDisplayLocalService.stopService();
        HomeActivity.castDevice = null;
    }

    @Test
    public void aShabadPinnedOnAnEarlierVisitIsUnpinnedFromTheHistory() {
        Application app = RuntimeEnvironment.getApplication();
        // Opens the Granth database before GranthDao reads it, since no activity has run yet in
        // this test.
        new DataGuruGranthHelper(app).open();
        Bundle shabad = new Bundle();
        shabad.putInt("ShabadId", new GranthDao(app).GetdataByPage("14").get(0).getShabad_Id());
        shabad.putInt("Granth", 1);
        // One visit to the detail screen puts the Shabad into the history list that
        // Activity_bookmark shows at row 0.
        Robolectric.buildActivity(Activity_Favorite_Detail.class, new Intent(app, Activity_Favorite_Detail.class).putExtras(shabad)).setup();

        // pinned on the first visit, unpinned on the second, whose pin list was never loaded
        for (int visit = 0; visit < 2; visit++) {
            Activity_bookmark screen = Robolectric.buildActivity(Activity_bookmark.class).setup().get();
            screen.findViewById(R.id.linearSearch).performClick();
            ListView history = screen.findViewById(R.id.lvSearch);
            // Builds row 0 straight from the adapter and clicks its Gurmukhi text to select the
            // Shabad before txtPin toggles its pin.
            history.getAdapter().getView(0, null, history).findViewById(R.id.tv_Gurmukhi).performClick();
            screen.findViewById(R.id.txtPin).performClick();
            // The stored pin count goes from 1 on the first visit to 0 on the second, even though
            // the second screen never loaded the earlier pin list.
            assertEquals(visit == 0 ? 1 : 0, CastPreference.getInstance(app).getPins(app).size());
        }
    }
}
