/*
 * Opens the Sikhism tab of the home screen against a local WebApi server, follows its cards and
 * rows, and checks which asset page the shown WebView loaded. page() also opens that file from the
 * app's assets, so a page the app does not ship fails the test. Other checks cover the Punjabi
 * fallback toast, a missing download link, the Rehat Maryada PDF download compared byte for byte
 * with the stub, and the back key from a Guru's page.
 */
package com.belvozo.igranthgurbanishare.online;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.DialogInterface;
import android.os.Environment;
import android.view.KeyEvent;
import android.view.View;
import android.webkit.WebView;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.belvozo.igranthgurbanishare.Activities.HomeActivity;
import com.belvozo.igranthgurbanishare.Constants.Constant;
import com.belvozo.igranthgurbanishare.Fragments.Fragment_GuruDetail;
import com.belvozo.igranthgurbanishare.Fragments.Fragment_GuruList;
import com.belvozo.igranthgurbanishare.Fragments.Fragment_Sikhism_home;
import com.belvozo.igranthgurbanishare.R;
import com.belvozo.igranthgurbanishare.Utility.MyPreference;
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
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.nio.file.Files;
import java.nio.file.Paths;

/** The Sikhism tab of the home screen: the Gurus, the topics, their pages from assets, language, Rehat Maryada PDF. */
@RunWith(RobolectricTestRunner.class)
public class SikhismTest {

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

    private Fragment shown() {
        // Runs pending transactions, so the fragment that the last click put in the container is
        // the one returned.
        home.getSupportFragmentManager().executePendingTransactions();
        return home.getSupportFragmentManager().findFragmentById(R.id.fragment_container);
    }

    private static View row(RecyclerView list, int position) {
        // Scrolls, measures and lays out so that the row at that position has a view holder.
        // measure(0, 0) passes unspecified specs of size 0, and the layout gives the list 1000 by
        // 1000 pixels.
        list.scrollToPosition(position);
        list.measure(0, 0);
        list.layout(0, 0, 1000, 1000);
        return list.findViewHolderForAdapterPosition(position).itemView;
    }

    /** The page the shown screen loaded, after checking that the app ships it. */
    private String page() throws Exception {
        // The shadow WebView keeps the last URL passed to it.
        String url = shadowOf((WebView) shown().getView().findViewById(R.id.WebView)).getLastLoadedUrl();
        // Opening the asset throws if the app does not ship that file, which fails the test. The
        // stream is closed at once.
        app.getAssets().open(url.replace("file:///android_asset/", "")).close();
        // Keeps only the last path part, for example takhts.html from a longer asset URL.
        return url.substring(url.lastIndexOf('/') + 1);
    }

    private Fragment sikhismTab() {
        ((ViewPager) home.findViewById(R.id.viewpager)).setCurrentItem(5);
        // Lets the pager create the fragment for page 5 before the search below.
        ShadowLooper.idleMainLooper();
        return home.getSupportFragmentManager().getFragments().stream()
                .filter(f -> f instanceof Fragment_Sikhism_home).findFirst().get();
    }

    @Test
    public void gurusTopicsAndRehatMaryadaOpenFromTheSikhismTab() throws Exception {
        Fragment tab = sikhismTab();

        row(tab.getView().findViewById(R.id.recycle_top), 0).findViewById(R.id.card).performClick();
        assertEquals("guru_details_guru_nanak_dev_ji.html", page());
        // The first Guru's page heading is the first name in the list Constant builds.
        assertEquals(Constant.PopulateGuruE().get(0), ((TextView) shown().getView().findViewById(R.id.tvHead)).getText().toString());

        tab.getView().findViewById(R.id.cardP).performClick();
        assertEquals("sikh_rehat_maryada.html", page());
        shown().getView().findViewById(R.id.btnTranslate).performClick();
        // Picks the Medium choice in the dialog the translate button opened, which switches the
        // page to its English file.
        ShadowDialog.getLatestDialog().findViewById(R.id.Medium).performClick();
        assertEquals("sikh_rehat_maryada_english.html", page());

        tab.getView().findViewById(R.id.linear3).performClick();
        // Row 2 of the list that linear3 opens loads the takhts page.
        row(shown().getView().findViewById(R.id.recycler_pager), 2).performClick();
        assertEquals("takhts.html", page());

        tab.getView().findViewById(R.id.linearDownE).performClick();
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        File pdf = new File(Environment.getExternalStorageDirectory(), Constant.REHAT_PATH + "/Rehat_Maryada_English.pdf");
        byte[] served = Files.readAllBytes(Paths.get("stubs/webapi/data/api/REHAT_DOWNLOAD_ENGLISH.pdf"));
        WebApi.waitFor(() -> pdf.length() == served.length);
        assertArrayEquals(served, Files.readAllBytes(pdf.toPath()));
    }

    @Test
    public void aPageOrLinkThatIsMissingIsToldAndTheEnglishPageShown() throws Exception {
        Fragment tab = sikhismTab();
        // The Punjabi preference, set before the Guru row is opened.
        MyPreference.getInstance(app).setPun(true);
        row(tab.getView().findViewById(R.id.recycle_top), 1).findViewById(R.id.card).performClick();
        assertEquals("guru_details_guru_angad_dev_ji.html", page());
        // The English file is loaded, and a toast says the Punjabi page is missing.
        assertTrue(ShadowToast.showedToast("This page is not available in Punjabi language"));

        // Emptying the online links table leaves the Punjabi download with no link.
        new OnlineDao(app).DeleteData();
        tab.getView().findViewById(R.id.linearDownP).performClick();
        assertTrue(ShadowToast.showedToast("No Link in Databse!! Please Update your Api's from Settings"));
    }

    @Test
    public void theBackKeyOnAGurusPageGoesBackToTheGurus() {
        sikhismTab().getView().findViewById(R.id.linear3).performClick();
        // The first click opens the Gurus list and the second opens the first Guru's page, which
        // uses the same list id.
        row(shown().getView().findViewById(R.id.recycler_pager), 0).performClick();
        row(shown().getView().findViewById(R.id.recycler_pager), 0).performClick();
        assertTrue(shown() instanceof Fragment_GuruDetail);
        ShadowLooper.idleMainLooper();
        // Sends a full back key press, down then up, through the activity.
        home.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        home.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_BACK));
        assertTrue(shown() instanceof Fragment_GuruList);
    }
}
