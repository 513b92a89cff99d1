/*
 * Robolectric test that opens both scripture databases and then starts Activity_Favorite_Detail
 * twice, each time with different extras. The first start passes the shabad and line ids of the
 * first line GranthDao reads for page "2". Every row of the lvData list must then carry that
 * shabad id. The second start passes only a page number with the hukamnama flag, and its first row
 * must belong to the shabad that GranthDao.getHukamnamaId names for that page.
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

import com.belvozo.igranthgurbanishare.Activities.Activity_Favorite_Detail;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/** The lines of a shabad and of a hukamnama page, with the extras Fragment_Home and Fragment_Igranth put. */
@RunWith(RobolectricTestRunner.class)
public class ShabadDetailTest {
    private Application app;

    @Before
    public void openDatabases() {
        // Both helpers are opened before the test runs any GranthDao query or starts the activity.
        app = RuntimeEnvironment.getApplication();
        new DataGuruGranthHelper(app).open();
        new DataIndex_newGranthHelper(app).open();
    }

    @Test
    public void showsTheShabadOfALineAndOfAHukamnamaPage() {
        // get(0) throws if page "2" yields no lines, so an empty result fails the test before any
        // activity starts.
        Ang_Details line = new GranthDao(app).GetdataByPage("2").get(0);
        Bundle bundle = new Bundle();
        bundle.putBoolean("Favorite", false);
        bundle.putInt("ShabadId", line.getShabad_Id());
        bundle.putInt("LineID", line.getLineID());
        bundle.putInt("Granth", 1);
        Activity_Favorite_Detail a = Robolectric.buildActivity(Activity_Favorite_Detail.class,
                new Intent(app, Activity_Favorite_Detail.class).putExtras(bundle)).setup().get();
        ListView lv = a.findViewById(R.id.lvData);
        assertTrue(lv.getAdapter().getCount() > 0);
        // Every row is checked, not only the first, so a list that mixed in a line of another
        // shabad would fail here.
        for (int i = 0; i < lv.getAdapter().getCount(); i++)
            assertEquals(line.getShabad_Id(), ((Ang_Details) lv.getAdapter().getItem(i)).getShabad_Id());

        Bundle hukam = new Bundle();
        hukam.putInt("pageNo", 2);
        hukam.putBoolean("Hukamnama", true);
        a = Robolectric.buildActivity(Activity_Favorite_Detail.class,
                new Intent(app, Activity_Favorite_Detail.class).putExtras(hukam)).setup().get();
        lv = a.findViewById(R.id.lvData);
        // getHukamnamaId returns the id as text, so the row's int shabad id is turned into a
        // String by concatenation before the two are compared.
        assertEquals(new GranthDao(app).getHukamnamaId("2"), "" + ((Ang_Details) lv.getAdapter().getItem(0)).getShabad_Id());
    }
}
