/*
 * Opens the hukamnama from the Hukamnama tab against a local WebApi server and checks its header,
 * the font setting, sharing, the full-screen view, the image download, offline behaviour and the
 * date picker. setUp turns the tabs preference on, then builds HomeActivity. openFromTab selects
 * pager page 6, clicks a card on the Fragment_Hukam_home it finds, and returns the fragment that
 * click put in the container. Loading happens off the test thread, so each check waits with
 * WebApi.waitFor before asserting.
 */
package com.belvozo.igranthgurbanishare.online;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.DatePickerDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Typeface;
import android.os.Environment;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.belvozo.igranthgurbanishare.Activities.Activity_Hukamnaama;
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
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.Calendar;

/** The hukamnama from the web API, opened from the Hukamnama tab of the home screen. */
@RunWith(RobolectricTestRunner.class)
public class HukamnamaTest {

    private final Application app = RuntimeEnvironment.getApplication();
    private HttpServer server;
    private HomeActivity home;

    @Before
    public void setUp() throws Exception {
        server = WebApi.start(app);
        // Set before the activity is built, so the activity reads it at creation.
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
        // Lets the pager create the fragment for page 6 before the search below.
        ShadowLooper.idleMainLooper();
        // Pager fragments are not in fragment_container, so the tab is found by type among every
        // fragment the manager holds.
        Fragment tab = home.getSupportFragmentManager().getFragments().stream()
                .filter(f -> f instanceof Fragment_Hukam_home).findFirst().get();
        tab.getView().findViewById(card).performClick();
        home.getSupportFragmentManager().executePendingTransactions();
        // Runs the click's transaction first, then casts whatever the container holds to the
        // hukamnama screen.
        return (Fragment_Hukamnaama_copy) home.getSupportFragmentManager().findFragmentById(R.id.fragment_container);
    }

    private static TextView header(Fragment hukamnama) {
        return hukamnama.getView().findViewById(R.id.txtToday);
    }

    @Test
    public void todaysHukamnamaIsShownSharedAsTextAndItsImageDownloaded() throws Exception {
        Fragment_Hukamnaama_copy hukamnama = openFromTab(R.id.card);
        // The header stays empty until the server's answer has been applied.
        WebApi.waitFor(() -> header(hukamnama).getText().length() > 0);
        assertTrue(header(hukamnama).getText().toString().contains("(Ang- 372)"));
        assertTrue(header(hukamnama).getText().toString().contains("December 16, 2026"));
        RecyclerView shabad = hukamnama.getView().findViewById(R.id.recycler_pager);
        // The shabad list holds a single item.
        assertEquals(1, shabad.getAdapter().getItemCount());

        // Shabad Language (row 7 of the settings drawer), then its first choice: the shabad rows change their face.
        Typeface face = shabadFace(shabad);
        ListView settings = hukamnama.getView().findViewById(R.id.lv_drawer);
        // The row is built by getView and is not attached; clicking its tv_item runs the listener
        // bound to position 7.
        settings.getAdapter().getView(7, null, settings).findViewById(R.id.tv_item).performClick();
        ListView languages = hukamnama.getView().findViewById(R.id.listFont);
        languages.getAdapter().getView(0, null, languages).findViewById(R.id.tv_item).performClick();
        ShadowLooper.idleMainLooper();
        assertNotSame(face, shabadFace(shabad));

        hukamnama.getView().findViewById(R.id.btnShare).performClick();
        hukamnama.getView().findViewById(R.id.txtShare).performClick();
        // The shadow activity records the share intent instead of starting another app.
        Intent share = shadowOf(home).getNextStartedActivity();
        assertEquals(Intent.ACTION_SEND, share.getAction());
        // The shared text starts with the raag, the writer and the Ang from the served data.
        assertTrue(share.getStringExtra(Intent.EXTRA_TEXT).startsWith("Raag Raag Asa - Guru Arjan Dev Ji - Ang 372"));

        hukamnama.getView().findViewById(R.id.btnFull).performClick();
        Intent full = shadowOf(home).getNextStartedActivity();
        assertEquals(Activity_Hukamnaama.class.getName(), full.getComponent().getClassName());
        // Builds the full-screen activity from the recorded intent, as the system would start it.
        ListView lines = Robolectric.buildActivity(Activity_Hukamnaama.class, full).setup().get().findViewById(R.id.lvData);
        WebApi.waitFor(() -> lines.getAdapter() != null);
        // The served hukamnama gives 3 lines in the full-screen list.
        assertEquals(3, lines.getAdapter().getCount());

        hukamnama.getView().findViewById(R.id.txtImg).performClick();
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        Calendar today = Calendar.getInstance();
        // Calendar months start at 0, so month index 2 on day 5 gives the file name 3-5.gif, with
        // no zero padding.
        String name = (today.get(Calendar.MONTH) + 1) + "-" + today.get(Calendar.DAY_OF_MONTH) + ".gif";
        File image = new File(Environment.getExternalStorageDirectory(), "iGranth Gurbani Share/images/hukamnama/" + name);
        // The image file the stub server serves for the date, read from a path relative to the
        // working directory.
        byte[] served = Files.readAllBytes(Paths.get("stubs/webapi/data/hukamnama/2026/12/16.gif"));
        // Waits until the saved file is as long as the served one, then compares the bytes.
        WebApi.waitFor(() -> image.length() == served.length);
        assertArrayEquals(served, Files.readAllBytes(image.toPath()));
    }

    /** The face of the first shabad row as the list's adapter binds it. */
    private static Typeface shabadFace(RecyclerView shabad) {
        RecyclerView.Adapter adapter = shabad.getAdapter();
        // Creates and binds a new holder for position 0 rather than reading one on screen, so the
        // face reflects the adapter's current setting even if the list was never laid out.
        RecyclerView.ViewHolder row = adapter.createViewHolder(shabad, adapter.getItemViewType(0));
        adapter.bindViewHolder(row, 0);
        return ((TextView) row.itemView.findViewById(R.id.tv_Gurmukhi)).getTypeface();
    }

    @Test
    public void offlineTheScreenSaysSoAndLineModeStillOpens() throws Exception {
        // Stopping the server before the screen opens makes its request fail.
        server.stop(0);
        Fragment_Hukamnaama_copy hukamnama = openFromTab(R.id.card);
        WebApi.waitFor(() -> ShadowToast.showedToast("Hukamnaama cannot be loaded"));
        assertTrue(ShadowToast.showedToast("Hukamnaama cannot be loaded"));

        // Shabad Line Mode (row 8 of the settings drawer), then Line By Line, with nothing loaded
        ListView settings = hukamnama.getView().findViewById(R.id.lv_drawer);
        settings.getAdapter().getView(8, null, settings).findViewById(R.id.tv_item).performClick();
        ListView modes = hukamnama.getView().findViewById(R.id.listFont);
        modes.getAdapter().getView(1, null, modes).findViewById(R.id.tv_item).performClick();
        RecyclerView shabad = hukamnama.getView().findViewById(R.id.recycler_pager);
        // Laying out makes the adapter bind in line mode with no data. The test fails if that
        // throws.
        shabad.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(800, View.MeasureSpec.EXACTLY));
        shabad.layout(0, 0, 480, 800);
        // Nothing was loaded, so the list is still empty.
        assertEquals(0, shabad.getAdapter().getItemCount());
    }

    @Test
    public void aPickedDateLoadsThatDaysHukamnama() throws Exception {
        Fragment_Hukamnaama_copy hukamnama = openFromTab(R.id.card);
        WebApi.waitFor(() -> header(hukamnama).getText().length() > 0);
        View calendar = hukamnama.getView().findViewById(R.id.imgCal);
        // The calendar icon is shown once the hukamnama has loaded.
        assertEquals(View.VISIBLE, calendar.getVisibility());
        calendar.performClick();
        DatePickerDialog picker = (DatePickerDialog) ShadowDialog.getLatestDialog();
        // Months are zero-based here too, so 11 is the twelfth month.
        picker.updateDate(2026, 11, 14);
        picker.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // Waits until the header shows the picked day, which means the new request finished.
        WebApi.waitFor(() -> header(hukamnama).getText().toString().contains("December 14, 2026"));
        assertTrue(header(hukamnama).getText().toString().contains("December 14, 2026"));
    }

    @Test
    public void datesAfterTodayOrBefore2012AreRefused() throws Exception {
        // The cardP card opens the screen with its date picker already shown, so the latest dialog
        // is that picker.
        Fragment_Hukamnaama_copy hukamnama = openFromTab(R.id.cardP);
        DatePickerDialog picker = (DatePickerDialog) ShadowDialog.getLatestDialog();
        WebApi.waitFor(() -> header(hukamnama).getText().length() > 0);
        // The header text for today, kept to check below that refused dates leave it as it was.
        String today = header(hukamnama).getText().toString();

        Calendar tomorrow = Calendar.getInstance();
        tomorrow.add(Calendar.DAY_OF_MONTH, 1);
        // Tomorrow is after today and must be refused.
        picker.updateDate(tomorrow.get(Calendar.YEAR), tomorrow.get(Calendar.MONTH), tomorrow.get(Calendar.DAY_OF_MONTH));
        picker.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        ShadowLooper.idleMainLooper();
        assertTrue(ShadowToast.showedToast("Hukamnaama is not available for this date"));

        // The last day of the year before 2012 must be refused by the lower limit.
        picker.updateDate(2011, 11, 31);
        picker.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        ShadowLooper.idleMainLooper();
        assertTrue(ShadowToast.showedToast("Hukamnaama is only available upto year 2012"));
        // Neither refused date loaded anything, so the header still shows today.
        assertEquals(today, header(hukamnama).getText().toString());
    }
}
