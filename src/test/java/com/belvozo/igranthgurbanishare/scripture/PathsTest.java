/*
 * Opens Activity_PathList and checks that it lists one row per path that PathDao reports as
 * enabled. It then taps the first path whose getMost is not 1 and follows the recorded intent into
 * MainPathActivity. There it checks that the path's lines are shown.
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

import com.belvozo.igranthgurbanishare.Activities.Activity_PathList;
import com.belvozo.igranthgurbanishare.Activities.MainPathActivity;
import com.belvozo.igranthgurbanishare.downloader.db.PathDao;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The Sundar Gutka list and reading a path, as Fragment_Igranth's cardSundar starts it. */
@RunWith(RobolectricTestRunner.class)
public class PathsTest {
    /**
     * Application from Robolectric, reset before each test and used as the context for intents and
     * DAOs.
     */
    private Application app;

    @Before
    public void openDatabases() {
        app = RuntimeEnvironment.getApplication();
        new DataGuruGranthHelper(app).open();
        // The path list and PathDao both read from the opened databases.
        new DataIndex_newGranthHelper(app).open();
    }

    @Test
    public void listsThePathsAndReadsOne() {
        Activity_PathList list = Robolectric.buildActivity(Activity_PathList.class, new Intent(app, Activity_PathList.class)).setup().get();
        ListView lv = list.findViewById(R.id.lvData);
        // The row count must equal the number of enabled paths returned by a fresh PathDao.
        assertEquals(new PathDao(app).GetEnableddata().size(), lv.getAdapter().getCount());
        int gutka = 0;
        // Skips paths whose getMost is 1 and stops at the first one without it; the loop relies on
        // at least one such path existing.
        while (new PathDao(app).GetEnableddata().get(gutka).getMost() == 1)
            gutka++;
        // The same position is passed as both position and id.
        lv.performItemClick(null, gutka, gutka);
        Intent next = shadowOf(list).getNextStartedActivity();
        assertEquals(MainPathActivity.class.getName(), next.getComponent().getClassName());
        // The shadow only records the start, so the path screen is built from that intent here.
        MainPathActivity path = Robolectric.buildActivity(MainPathActivity.class, next).setup().get();
        // The path screen fills its own lvData with the path's lines.
        assertTrue(((ListView) path.findViewById(R.id.lvData)).getAdapter().getCount() > 0);
    }
}
