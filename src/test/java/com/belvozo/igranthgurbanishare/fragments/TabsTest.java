package com.belvozo.igranthgurbanishare.fragments;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.DialogInterface;
import android.os.Environment;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.EditText;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.belvozo.igranthgurbanishare.Activities.HomeActivity;
import com.belvozo.igranthgurbanishare.Constants.Constant;
import com.belvozo.igranthgurbanishare.Fragments.Fragment_GuruDetail;
import com.belvozo.igranthgurbanishare.Fragments.Fragment_GuruList;
import com.belvozo.igranthgurbanishare.Fragments.Fragment_Hukamnaama_copy;
import com.belvozo.igranthgurbanishare.Fragments.Fragment_MyStation;
import com.belvozo.igranthgurbanishare.Fragments.Fragment_Recording;
import com.belvozo.igranthgurbanishare.Fragments.Fragment_Sikhism;
import com.belvozo.igranthgurbanishare.Fragments.Fragment_Stations;
import com.belvozo.igranthgurbanishare.Model.Model_Stations;
import com.belvozo.igranthgurbanishare.R;
import com.belvozo.igranthgurbanishare.Utility.MyPreference;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.fakes.RoboMenuItem;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowPausedAsyncTask;

import java.io.File;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.List;
import java.util.concurrent.TimeUnit;

import com.sun.net.httpserver.HttpServer;

import webapi.ApiServer;

/** The fragments HomeActivity opens: Sikhism (35), station lists (7, 13), my stations (10). */
@RunWith(RobolectricTestRunner.class)
public class TabsTest {

    @Before
    public void setUp() {
        ShadowPausedAsyncTask.overrideExecutor(Runnable::run);
    }

    private HomeActivity home() {
        HomeActivity activity = Robolectric.buildActivity(HomeActivity.class).setup().get();
        ShadowLooper.idleMainLooper();
        return activity;
    }

    private Fragment open(HomeActivity activity, Fragment fragment) {
        activity.CreateFragment(fragment);
        return shown(activity);
    }

    private Fragment shown(HomeActivity activity) {
        activity.getSupportFragmentManager().executePendingTransactions();
        ShadowLooper.idleMainLooper();
        return activity.getSupportFragmentManager().findFragmentById(R.id.fragment_container);
    }

    private static RecyclerView laidOut(Fragment fragment) {
        RecyclerView list = fragment.getView().findViewById(R.id.recycler_pager);
        list.measure(0, 0);
        list.layout(0, 0, 1000, 2000);
        return list;
    }

    private static void clickRow(Fragment fragment, int position) {
        laidOut(fragment).findViewHolderForAdapterPosition(position).itemView.performClick();
    }

    /** Sikhism: the topic list leads to the Gurus, and a Guru's row to his page from the assets. */
    @Test
    public void sikhismTopicsLeadToAGurusPage() {
        HomeActivity activity = home();
        Fragment topics = open(activity, new Fragment_Sikhism());
        RecyclerView list = topics.getView().findViewById(R.id.recycler_pager);
        assertEquals(9, list.getAdapter().getItemCount());

        clickRow(topics, 0);
        Fragment gurus = shown(activity);
        assertTrue(gurus instanceof Fragment_GuruList);
        clickRow(gurus, 0);
        Fragment page = shown(activity);
        assertTrue(page instanceof Fragment_GuruDetail);
        WebView web = page.getView().findViewById(R.id.WebView);
        assertEquals("file:///android_asset/Sikhism/English/guru_details/guru_details_guru_nanak_dev_ji.html",
                shadowOf(web).getLastLoadedUrl());
    }

    /** Stations of a category: the category's rows are listed, and the heart marks and unmarks a favourite. */
    @Test
    public void categoryStationsAreListedAndFavouritedFromTheirRow() {
        HomeActivity activity = home();
        Constant.CAT_ID = "8";
        Fragment stations = open(activity, new Fragment_Stations());
        RecyclerView list = laidOut(stations);
        assertEquals(2, list.getAdapter().getItemCount());
        View heart = list.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.iv_fav);
        heart.performClick();
        List<Model_Stations> favourites = MyPreference.getInstance(activity).getFavorites(activity);
        assertEquals(1, favourites.size());
        assertEquals("Hukamnama Katha 14 December 2026", favourites.get(0).getRadio_name());
        heart.performClick();
        assertTrue(MyPreference.getInstance(activity).getFavorites(activity).isEmpty());
    }

    /** My stations: a named stream is added to the stored list and shown. */
    @Test
    public void myStationIsAddedAndListed() {
        HomeActivity activity = home();
        Fragment mine = open(activity, new Fragment_MyStation());
        View page = mine.getView();
        ((EditText) page.findViewById(R.id.et_station_name)).setText("Home Stream");
        ((EditText) page.findViewById(R.id.et_station_url)).setText("http://localhost:8765/live/kirtan");
        page.findViewById(R.id.btnAdd).performClick();
        ShadowLooper.idleMainLooper();

        List<Model_Stations> stored = MyPreference.getInstance(activity).getStation(activity);
        assertEquals(1, stored.size());
        assertEquals("http://localhost:8765/live/kirtan", stored.get(0).getStreaming_url());
        RecyclerView list = page.findViewById(R.id.recycler_pager);
        assertEquals(1, list.getAdapter().getItemCount());
    }

    /** Hukamnama: today's is fetched from the web API (the stand-in on this machine) and its lines are shown. */
    @Test
    public void todaysHukamnamaIsFetchedAndShown() throws Exception {
        HomeActivity activity = home();
        HttpServer server = ApiServer.start(8765, Paths.get("stubs/webapi/data"));
        try {
            Fragment hukamnama = open(activity, new Fragment_Hukamnaama_copy());
            RecyclerView lines = hukamnama.getView().findViewById(R.id.recycler_pager);
            for (int i = 0; i < 100 && (lines.getAdapter() == null || lines.getAdapter().getItemCount() == 0); i++) {
                Thread.sleep(50);
                ShadowLooper.idleMainLooper();
            }
            lines.measure(0, 0);
            lines.layout(0, 0, 1000, 2000);
            String shown = texts(lines.findViewHolderForAdapterPosition(0).itemView);
            assertTrue(shown, shown.contains("nmUnw pMgqI 1") || shown.contains("ਨਮੂਨਾ ਪੰਗਤੀ ੧"));
        } finally {
            server.stop(0);
        }
    }

    /** Recordings: the files of the recording folder are listed, and one is deleted from the menu after a confirmation. */
    @Test
    public void recordingIsListedAndDeleted() throws Exception {
        File folder = new File(Environment.getExternalStorageDirectory(), Constant.RECORDING_PATH);
        folder.mkdirs();
        File first = new File(folder, "*Morning Kirtan.mp3");
        File second = new File(folder, "*Evening Katha.mp3");
        Files.write(first.toPath(), new byte[64]);
        Files.write(second.toPath(), new byte[64]);
        HomeActivity activity = home();
        Fragment recordings = open(activity, new Fragment_Recording());
        ShadowLooper.idleMainLooper(2, TimeUnit.SECONDS);
        RecyclerView list = laidOut(recordings);
        assertEquals(2, list.getAdapter().getItemCount());

        list.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.imgOpt).performClick();
        recordings.onOptionsItemSelected(new RoboMenuItem(R.id.action_delete_r));
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        ShadowLooper.idleMainLooper();
        assertEquals(1, list.getAdapter().getItemCount());
        assertEquals(1, folder.listFiles().length);
    }

    private static String texts(View view) {
        if (view instanceof TextView) return ((TextView) view).getText() + "\n";
        StringBuilder all = new StringBuilder();
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            all.append(texts(((ViewGroup) view).getChildAt(i)));
        }
        return all.toString();
    }
}
