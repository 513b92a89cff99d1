package com.belvozo.igranthgurbanishare.online;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.DatePickerDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Environment;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.belvozo.igranthgurbanishare.Activities.HomeActivity;
import com.belvozo.igranthgurbanishare.Fragments.Fragment_Hukam_home;
import com.belvozo.igranthgurbanishare.Fragments.Fragment_Hukamnaama_copy;
import com.belvozo.igranthgurbanishare.R;
import com.belvozo.igranthgurbanishare.Utility.MyPreference;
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

import java.io.File;
import java.nio.file.Files;
import java.nio.file.Paths;

/** Job 34: the hukamnama from the web API, opened from the Hukamnama tab of the home screen. */
@RunWith(RobolectricTestRunner.class)
public class HukamnamaTest {

    private final Application app = RuntimeEnvironment.getApplication();
    private HttpServer server;
    private HomeActivity home;

    @Before
    public void setUp() throws Exception {
        server = WebApi.start(app);
        MyPreference.getInstance(app).setTabs(true);
        home = Robolectric.buildActivity(HomeActivity.class).setup().get();
    }

    @After
    public void tearDown() {
        server.stop(0);
    }

    /** Clicks a card of the Hukamnama tab, as the user does, and returns the hukamnama screen it opens. */
    private Fragment_Hukamnaama_copy openFromTab(int card) {
        ((ViewPager) home.findViewById(R.id.viewpager)).setCurrentItem(6);
        ShadowLooper.idleMainLooper();
        Fragment tab = home.getSupportFragmentManager().getFragments().stream()
                .filter(f -> f instanceof Fragment_Hukam_home).findFirst().get();
        tab.getView().findViewById(card).performClick();
        home.getSupportFragmentManager().executePendingTransactions();
        return (Fragment_Hukamnaama_copy) home.getSupportFragmentManager().findFragmentById(R.id.fragment_container);
    }

    private static TextView header(Fragment hukamnama) {
        return hukamnama.getView().findViewById(R.id.txtToday);
    }

    @Test
    public void todaysHukamnamaIsShownSharedAsTextAndItsImageDownloaded() throws Exception {
        Fragment_Hukamnaama_copy hukamnama = openFromTab(R.id.card);
        WebApi.waitFor(() -> header(hukamnama).getText().length() > 0);
        assertTrue(header(hukamnama).getText().toString().contains("(Ang- 372)"));
        assertTrue(header(hukamnama).getText().toString().contains("December 16, 2026"));
        RecyclerView shabad = hukamnama.getView().findViewById(R.id.recycler_pager);
        assertEquals(1, shabad.getAdapter().getItemCount());

        hukamnama.getView().findViewById(R.id.btnShare).performClick();
        hukamnama.getView().findViewById(R.id.txtShare).performClick();
        Intent share = shadowOf(home).getNextStartedActivity();
        assertEquals(Intent.ACTION_SEND, share.getAction());
        assertTrue(share.getStringExtra(Intent.EXTRA_TEXT).startsWith("Raag Raag Asa - Guru Arjan Dev Ji - Ang 372"));

        hukamnama.getView().findViewById(R.id.txtImg).performClick();
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        File image = new File(Environment.getExternalStorageDirectory(), "iGranth Gurbani Share/images/hukamnama/12-16.gif");
        byte[] served = Files.readAllBytes(Paths.get("stubs/webapi/data/hukamnama/2026/12/16.gif"));
        WebApi.waitFor(() -> image.length() == served.length);
        assertArrayEquals(served, Files.readAllBytes(image.toPath()));
    }

    @Test
    public void aPickedDateLoadsThatDaysHukamnama() throws Exception {
        Fragment_Hukamnaama_copy hukamnama = openFromTab(R.id.cardP);
        DatePickerDialog picker = (DatePickerDialog) ShadowDialog.getLatestDialog();
        WebApi.waitFor(() -> header(hukamnama).getText().length() > 0);
        picker.updateDate(2026, 11, 14);
        picker.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        WebApi.waitFor(() -> header(hukamnama).getText().toString().contains("December 14, 2026"));
        assertTrue(header(hukamnama).getText().toString().contains("December 14, 2026"));
    }
}
