/*
 * Drives Activity_Guru_Granth through Robolectric against the databases opened before each test.
 * It starts on the page given by the intent extras, moves with btnNext, and jumps with editPage
 * plus btnGo. After each step it reads the page number of the first Ang_Details row in the lvData
 * adapter. Other checks cover 1430 as the highest page reachable by next or go, a launch without
 * extras, and the range toast for input that cannot parse as an int.
 */
package com.belvozo.igranthgurbanishare.scripture;

import android.app.Application;
import android.content.Intent;
import android.widget.ListView;

import org.robolectric.RuntimeEnvironment;

import com.belvozo.igranthgurbanishare.Model.Ang_Details;
import com.belvozo.igranthgurbanishare.R;
import com.belvozo.igranthgurbanishare.downloader.db.DataGuruGranthHelper;
import com.belvozo.igranthgurbanishare.downloader.db.DataIndex_newGranthHelper;
import com.belvozo.igranthgurbanishare.downloader.db.GranthDao;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import com.belvozo.igranthgurbanishare.Activities.Activity_Guru_Granth;
import com.belvozo.igranthgurbanishare.Utility.MyPreference;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/** A granth read by page, next page and go to a page, as Fragment_AllGranths starts it. */
@RunWith(RobolectricTestRunner.class)
public class GranthPageTest {
    /**
     * Fresh Robolectric Application for each test, used as the context for intents and database
     * helpers.
     */
    private Application app;

    @Before
    public void openDatabases() {
        app = RuntimeEnvironment.getApplication();
        // Both helpers are opened before any activity or DAO reads the data, so every test relies
        // on this running first.
        new DataGuruGranthHelper(app).open();
        new DataIndex_newGranthHelper(app).open();
    }

    @Test
    public void readsPageThenNextAndGoTo() {
        // Granth 1 at page 1 are the extras the activity reads to decide what it shows.
        Intent intent = new Intent(app, Activity_Guru_Granth.class).putExtra("Granth", 1).putExtra("PageNo", 1);
        // setup() runs create, start and resume, so the list is already filled when the assertions
        // run.
        Activity_Guru_Granth a = Robolectric.buildActivity(Activity_Guru_Granth.class, intent).setup().get();
        ListView lv = a.findViewById(R.id.lvData);
        assertTrue(lv.getAdapter().getCount() > 0);
        // The first row's page number is how the test tells which page the list is showing.
        assertEquals(1, ((Ang_Details) lv.getAdapter().getItem(0)).getPage_no());

        a.findViewById(R.id.btnNext).performClick();
        assertEquals(2, ((Ang_Details) lv.getAdapter().getItem(0)).getPage_no());
        // Next also stores the new page in MyPreference, so the saved page moves from 1 to 2 along
        // with the list.
        assertEquals(2, MyPreference.getInstance(a).getPage());

        ((android.widget.EditText) a.findViewById(R.id.editPage)).setText("1430");
        // Typing 1430 and pressing Go is expected to jump straight there, not step through the
        // pages in between.
        a.findViewById(R.id.btnGo).performClick();
        assertEquals(1430, ((Ang_Details) lv.getAdapter().getItem(0)).getPage_no());
    }

    @Test
    public void keepsWithinTheGranthsPages() {
        // Starts on 1430, the limit named in the toast below.
        Intent intent = new Intent(app, Activity_Guru_Granth.class).putExtra("Granth", 1).putExtra("PageNo", 1430);
        Activity_Guru_Granth a = Robolectric.buildActivity(Activity_Guru_Granth.class, intent).setup().get();
        ListView lv = a.findViewById(R.id.lvData);
        // Next on the last page has no assertion of its own; the check after Go shows the page is
        // still 1430.
        a.findViewById(R.id.btnNext).performClick();
        ((android.widget.EditText) a.findViewById(R.id.editPage)).setText("1431");
        a.findViewById(R.id.btnGo).performClick();
        // 1431 is one past the limit, so the list stays on 1430 and the range toast appears
        // instead.
        assertEquals(1430, ((Ang_Details) lv.getAdapter().getItem(0)).getPage_no());
        assertEquals("Please enter Page no within 1430", org.robolectric.shadows.ShadowToast.getTextOfLatestToast());

        // No extras at all: the screen is expected to open on 1430, the page the previous screen
        // ended on.
        Activity_Guru_Granth last = Robolectric.buildActivity(Activity_Guru_Granth.class, new Intent(app, Activity_Guru_Granth.class)).setup().get();
        assertEquals(1430, ((Ang_Details) ((ListView) last.findViewById(R.id.lvData)).getAdapter().getItem(0)).getPage_no());
    }

    @Test
    public void refusesAPageNumberTooLongForAnInt() {
        // Only PageNo is given here, with no Granth extra.
        Activity_Guru_Granth a = Robolectric.buildActivity(Activity_Guru_Granth.class,
                new Intent(app, Activity_Guru_Granth.class).putExtra("PageNo", 1)).setup().get();
        ((android.widget.EditText) a.findViewById(R.id.editPage)).setText("12345678901");
        a.findViewById(R.id.btnGo).performClick();
        // Eleven digits exceed the int maximum of 2147483647; the same range toast is expected
        // rather than a parsing failure.
        assertEquals("Please enter Page no within 1430", org.robolectric.shadows.ShadowToast.getTextOfLatestToast());
    }
}
