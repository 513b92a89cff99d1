package com.belvozo.igranthgurbanishare.fragments;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.DialogInterface;
import android.os.Environment;
import android.view.View;

import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.belvozo.igranthgurbanishare.Activities.HomeActivity;
import com.belvozo.igranthgurbanishare.Constants.Constant;
import com.belvozo.igranthgurbanishare.Fragments.Fragment_Recording;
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
import java.util.List;
import java.util.concurrent.TimeUnit;

/** Fragments HomeActivity opens: favourites from a station row (13), recordings listed and deleted (12). */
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
}
