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

import android.widget.CheckBox;
import android.widget.EditText;

import com.belvozo.igranthgurbanishare.Activities.Activity_Search;

import static org.junit.Assert.assertTrue;

/** Job 25: search Gurbani by the first letters of a line, as Fragment_Home starts the search screen. */
@RunWith(RobolectricTestRunner.class)
public class SearchTest {
    private Application app;

    @Before
    public void openDatabases() {
        app = RuntimeEnvironment.getApplication();
        new DataGuruGranthHelper(app).open();
        new DataIndex_newGranthHelper(app).open();
    }

    @Test
    public void findsALineByItsFirstLetters() {
        Ang_Details line = new GranthDao(app).GetdataByPage("301").get(0);
        Activity_Search a = Robolectric.buildActivity(Activity_Search.class, new Intent(app, Activity_Search.class)).setup().get();
        ((CheckBox) a.findViewById(R.id.checkEng)).setChecked(true);
        ((EditText) a.findViewById(R.id.editSearch)).setText(line.getFirstLetter());
        a.findViewById(R.id.btnSearch).performClick();
        ListView lv = a.findViewById(R.id.lvData);
        boolean found = false;
        for (int i = 0; i < lv.getAdapter().getCount(); i++)
            found |= ((Ang_Details) lv.getAdapter().getItem(i)).getLineID() == line.getLineID();
        assertTrue(found);
    }
}
