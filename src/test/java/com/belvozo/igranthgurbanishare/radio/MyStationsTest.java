/*
 * Drives the My Station tab of HomeActivity: a station is typed in and added, renamed, reported
 * through a send intent and deleted, with MyPreference's stored list checked after each step. A
 * second test plays a typed station from a local API server so the player's My Radio list shows
 * it, deletes it there and then again from the tab. A third checks that leaving a rename by back
 * makes the next save add. AddRemoveStationActivity is checked for its mail intent and for keeping
 * the station it was asked for.
 */
package com.belvozo.igranthgurbanishare.radio;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.DialogInterface;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.RecyclerView;

import com.belvozo.igranthgurbanishare.Activities.AddRemoveStationActivity;
import com.belvozo.igranthgurbanishare.Activities.HomeActivity;
import com.belvozo.igranthgurbanishare.Fragments.Fragment_MyStation;
import com.belvozo.igranthgurbanishare.R;
import com.belvozo.igranthgurbanishare.Utility.MyPreference;
import com.sun.net.httpserver.HttpServer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.fakes.RoboMenuItem;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;

import java.nio.file.Paths;
import java.util.Arrays;

import webapi.ApiServer;

/** My Station adds, renames, requests and deletes a user's stream; AddRemoveStationActivity mails and keeps one. */
@RunWith(RobolectricTestRunner.class)
public class MyStationsTest {

    /**
     * Fills both fields and presses Add; in rename mode the same button saves the rename, which is
     * why the later count stays at one.
     */
    private static void type(Fragment_MyStation mine, String name, String url) {
        ((EditText) mine.getView().findViewById(R.id.et_station_name)).setText(name);
        ((EditText) mine.getView().findViewById(R.id.et_station_url)).setText(url);
        mine.getView().findViewById(R.id.btnAdd).performClick();
    }

    @Test
    public void userStationIsAddedRenamedRequestedAndDeleted() throws Exception {
        HomeActivity home = Radio.home();
        // Page 7 is the My Station tab.
        home.SetupPager(7);
        Fragment_MyStation mine = Radio.fragment(home, Fragment_MyStation.class);
        type(mine, "My Kirtan", "http://radio.example/kirtan");
        MyPreference stored = MyPreference.getInstance(home);
        assertEquals("My Kirtan", stored.getStation(home).get(0).getRadio_name());

        RecyclerView list = Radio.list(mine);
        list.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.imgOpt).performClick();
        // Menu choices are fed straight to the fragment as RoboMenuItems, without a real menu.
        mine.onOptionsItemSelected(new RoboMenuItem(R.id.action_rename));
        type(mine, "My Simran", "http://radio.example/simran");
        // The rename replaced the entry rather than adding a second one.
        assertEquals(1, stored.getStation(home).size());
        assertEquals("My Simran", stored.getStation(home).get(0).getRadio_name());

        mine.onOptionsItemSelected(new RoboMenuItem(R.id.action_req));
        home.findViewById(R.id.btnSendRequest).performClick();
        // The request leaves through an ACTION_SEND activity start, read from the shadow's queue
        // of started activities.
        assertEquals(Intent.ACTION_SEND, shadowOf(home).getNextStartedActivity().getAction());

        Radio.list(mine).findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.iv_delete).performClick();
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // Runs what the confirm button posted before the stored list is read.
        ShadowLooper.idleMainLooper();
        assertTrue(stored.getStation(home).isEmpty());

        AddRemoveStationActivity request = Robolectric.buildActivity(AddRemoveStationActivity.class).setup().get();
        ((EditText) request.findViewById(R.id.et_station_name)).setText("Asked Radio");
        ((EditText) request.findViewById(R.id.et_station_url)).setText("http://radio.example/asked");
        ((EditText) request.findViewById(R.id.et_station_category)).setText("Kirtan");
        request.findViewById(R.id.tv_send).performClick();
        // The started activity wraps the mail intent in EXTRA_INTENT, as a chooser does.
        Intent mail = shadowOf(request).getNextStartedActivity().getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals("mailto:requests@stations.example", mail.getDataString());
        // MyPreference, read through the new activity, holds the asked station, so sending also
        // stores it.
        assertEquals("Asked Radio", stored.getStation(request).get(0).getRadio_name());
    }

    /** A station deleted from the player's My Radio list, then deleted from the My Station tab that still shows it. */
    @Test
    public void stationDeletedInThePlayerIsDeletedAgainFromMyStation() throws Exception {
        // A live server on a free port, so the typed station's stream can be opened.
        HttpServer server = ApiServer.start(0, Paths.get("stubs/webapi/data"));
        try {
            String base = "http://localhost:" + server.getAddress().getPort();
            HomeActivity home = Radio.home(base);
            // The radio service is built before the tap so that the play reaches it.
            Radio.service(home);
            home.SetupPager(7);
            Fragment_MyStation mine = Radio.fragment(home, Fragment_MyStation.class);
            type(mine, "My Kirtan", base + "/live/kirtan");
            // Tapping the row plays it in the player.
            Radio.list(mine).findViewHolderForAdapterPosition(0).itemView.performClick();
            RecyclerView radios = home.findViewById(R.id.listRadios);
            TextView title = home.findViewById(R.id.titleMyRadios);
            // Polls until the player's list title reads My Radio, at which point that list is in
            // place.
            Radio.waitFor(() -> "My Radio".contentEquals(title.getText()));
            // listRadios belongs to the activity, not to a fragment, so it is laid out here by
            // hand so that its rows have view holders.
            radios.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY),
                    View.MeasureSpec.makeMeasureSpec(2000, View.MeasureSpec.EXACTLY));
            radios.layout(0, 0, 480, 2000);
            radios.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.imgOpt).performClick();
            home.findViewById(R.id.txtDeleteMyStation).performClick();
            ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();

            // The tab still shows the row, so its delete is pressed again; afterwards both the
            // storage and the adapter are empty.
            Radio.list(mine).findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.iv_delete).performClick();
            ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
            ShadowLooper.idleMainLooper();
            assertTrue(MyPreference.getInstance(home).getStation(home).isEmpty());
            assertEquals(0, Radio.list(mine).getAdapter().getItemCount());
            // the service's opens end, and its streams are freed, before the next test's service opens its own
            Radio.waitFor(() -> Thread.getAllStackTraces().keySet().stream().noneMatch(t -> Arrays.toString(t.getStackTrace()).contains("OpenURL")));
            // The service is destroyed here, since Radio.home only drops the reference to it.
            Radio.service(home).onDestroy();
        } finally {
            // A delay of 0 stops the server without waiting for open exchanges.
            server.stop(0);
        }
    }

    @Test
    public void renameLeftByBackThenAddAddsANewStation() throws Exception {
        HomeActivity home = Radio.home();
        home.SetupPager(7);
        Fragment_MyStation mine = Radio.fragment(home, Fragment_MyStation.class);
        type(mine, "My Kirtan", "http://radio.example/kirtan");
        Radio.list(mine).findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.imgOpt).performClick();
        mine.onOptionsItemSelected(new RoboMenuItem(R.id.action_rename));
        // Back leaves rename mode, so the following Add stores a new entry, making two in all.
        mine.onOptionsItemSelected(new RoboMenuItem(R.id.action_back));
        mine.onOptionsItemSelected(new RoboMenuItem(R.id.action_add));
        type(mine, "My Simran", "http://radio.example/simran");
        assertEquals(2, MyPreference.getInstance(home).getStation(home).size());
    }
}
