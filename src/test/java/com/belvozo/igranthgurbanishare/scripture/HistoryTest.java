/*
 * Reads a shabad twice and a hukamnama page once through Activity_Favorite_Detail. It then opens
 * Activity_BaniHistory in its plain mode and its hukamnama mode to count the rows each shows and
 * to clear them. The helper shows counts rows that match a shabad id or a page number; passing -1
 * for one of them makes it match on the other alone. The history activity is rebuilt after every
 * step, so each list is reloaded and the test can see whether a clear or a repeated read took
 * effect.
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

import android.os.Bundle;

import com.belvozo.igranthgurbanishare.Activities.Activity_BaniHistory;
import com.belvozo.igranthgurbanishare.Activities.Activity_Favorite_Detail;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

/** A shabad read (twice) shows once in the history, a hukamnama page read (again from its history) once in the hukamnama history; both clear. */
@RunWith(RobolectricTestRunner.class)
public class HistoryTest {
    /**
     * Application from Robolectric, reset before each test and used as the context throughout.
     */
    private Application app;

    @Before
    public void openDatabases() {
        app = RuntimeEnvironment.getApplication();
        // The detail and history screens read from these databases, so they must be open before
        // anything is built.
        new DataGuruGranthHelper(app).open();
        new DataIndex_newGranthHelper(app).open();
    }

    @Test
    public void showsTheShabadsAndHukamnamasRead() {
        // First line of page 601, so the shabad being read comes from the test data.
        Ang_Details line = new GranthDao(app).GetdataByPage("601").get(0);
        Bundle bundle = new Bundle();
        // Favorite false makes this an ordinary read, which the plain history is expected to
        // record.
        bundle.putBoolean("Favorite", false);
        bundle.putInt("ShabadId", line.getShabad_Id());
        bundle.putInt("Granth", 1);
        Robolectric.buildActivity(Activity_Favorite_Detail.class, new Intent(app, Activity_Favorite_Detail.class).putExtras(bundle)).setup();
        // The same shabad is built a second time; the count below still expects a single history
        // row.
        Robolectric.buildActivity(Activity_Favorite_Detail.class, new Intent(app, Activity_Favorite_Detail.class).putExtras(bundle)).setup();
        Bundle hukam = new Bundle();
        // The hukamnama read is keyed by a pageNo extra together with the Hukamnama flag.
        hukam.putInt("pageNo", 302);
        hukam.putBoolean("Hukamnama", true);
        Robolectric.buildActivity(Activity_Favorite_Detail.class, new Intent(app, Activity_Favorite_Detail.class).putExtras(hukam)).setup();

        Activity_BaniHistory history = Robolectric.buildActivity(Activity_BaniHistory.class, new Intent(app, Activity_BaniHistory.class)).setup().get();
        // With page -1, only rows carrying this shabad id are counted, and two reads must still
        // give one row.
        assertEquals(1, shows(history, line.getShabad_Id(), -1));

        history.findViewById(R.id.btnClear).performClick();
        // Rebuilding after Clear reloads the list, which proves the clear was stored and not just
        // applied to the old view.
        history = Robolectric.buildActivity(Activity_BaniHistory.class, new Intent(app, Activity_BaniHistory.class)).setup().get();
        assertEquals(0, ((ListView) history.findViewById(R.id.lvData)).getAdapter().getCount());

        // The Hukamnama extra switches the history screen to its hukamnama list; this intent is
        // reused for each rebuild below.
        Intent hukamHistory = new Intent(app, Activity_BaniHistory.class).putExtra("Hukamnama", true);
        history = Robolectric.buildActivity(Activity_BaniHistory.class, hukamHistory).setup().get();
        assertEquals(1, shows(history, -1, 302));
        ((ListView) history.findViewById(R.id.lvData)).performItemClick(null, 0, 0);
        // Tapping row 0 records a start of the detail screen; building that intent performs the
        // repeat read from history.
        Robolectric.buildActivity(Activity_Favorite_Detail.class, shadowOf(history).getNextStartedActivity()).setup();
        history = Robolectric.buildActivity(Activity_BaniHistory.class, hukamHistory).setup().get();
        // Reading page 302 again from its history still leaves exactly one row for it.
        assertEquals(1, shows(history, -1, 302));
        history.findViewById(R.id.btnClear).performClick();
        history = Robolectric.buildActivity(Activity_BaniHistory.class, hukamHistory).setup().get();
        assertEquals(0, ((ListView) history.findViewById(R.id.lvData)).getAdapter().getCount());
    }

    /**
     * Counts rows whose shabad id or page number matches; a -1 argument disables that half,
     * provided no row carries -1 itself.
     */
    private static int shows(Activity_BaniHistory history, int shabadId, int page) {
        ListView lv = history.findViewById(R.id.lvData);
        int rows = 0;
        for (int i = 0; i < lv.getAdapter().getCount(); i++) {
            Ang_Details a = (Ang_Details) lv.getAdapter().getItem(i);
            if (a.getShabad_Id() == shabadId || a.getPage_no() == page)
                rows++;
        }
        return rows;
    }
}
