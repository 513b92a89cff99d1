/*
 * Drives Activity_Search through three kinds of search: by first letters, by a word typed on the
 * in-app keyboard in word-match mode, and by word start in another source. Each test takes a real
 * line from a DAO, so the expected result exists in the data, and then scans the lvData adapter
 * for it. In the last test, a tapped result must open in Granth 2, the granth it was found in.
 * AppSingletons.reset is called before the helpers open for each test.
 */
package com.belvozo.igranthgurbanishare.scripture;

import android.app.Application;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.Spinner;
import android.widget.TextView;

import org.robolectric.RuntimeEnvironment;

import com.belvozo.igranthgurbanishare.Model.Ang_Details;
import com.belvozo.igranthgurbanishare.R;
import com.belvozo.igranthgurbanishare.downloader.db.DataGuruGranthHelper;
import com.belvozo.igranthgurbanishare.downloader.db.DataIndex_newGranthHelper;
import com.belvozo.igranthgurbanishare.downloader.db.DasamGranthDao;
import com.belvozo.igranthgurbanishare.downloader.db.GranthDao;
import com.belvozo.igranthgurbanishare.home.AppSingletons;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import android.widget.CheckBox;
import android.widget.EditText;

import com.belvozo.igranthgurbanishare.Activities.Activity_Search;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import com.belvozo.igranthgurbanishare.Constants.Constant;

/** Search Gurbani by the first letters of a line, and by a word typed on the app's keyboard, as Fragment_Home starts the search screen. */
@RunWith(RobolectricTestRunner.class)
public class SearchTest {
    private Application app;

    @Before
    public void openDatabases() throws Exception {
        // Reset runs before the databases open, so each test starts with the app's singletons
        // cleared.
        AppSingletons.reset();
        app = RuntimeEnvironment.getApplication();
        new DataGuruGranthHelper(app).open();
        new DataIndex_newGranthHelper(app).open();
    }

    @Test
    public void findsALineByItsFirstLetters() {
        // First line of page 301; its first letters become the query.
        Ang_Details line = new GranthDao(app).GetdataByPage("301").get(0);
        Activity_Search a = Robolectric.buildActivity(Activity_Search.class, new Intent(app, Activity_Search.class)).setup().get();
        ((CheckBox) a.findViewById(R.id.checkEng)).setChecked(true);
        ((EditText) a.findViewById(R.id.editSearch)).setText(line.getFirstLetter());
        a.findViewById(R.id.btnSearch).performClick();
        ListView lv = a.findViewById(R.id.lvData);
        boolean found = false;
        // The line only needs to appear somewhere in the results, not in first place.
        for (int i = 0; i < lv.getAdapter().getCount(); i++)
            found |= ((Ang_Details) lv.getAdapter().getItem(i)).getLineID() == line.getLineID();
        assertTrue(found);
    }

    @Test
    public void findsAGurmukhiWordTypedOnTheAppsKeyboard() {
        Activity_Search a = Robolectric.buildActivity(Activity_Search.class, new Intent(app, Activity_Search.class)).setup().get();
        View keyboard = a.findViewById(R.id.linearKeyboard);
        // The app keyboard starts hidden until a mode that uses it is chosen.
        assertEquals(View.GONE, keyboard.getVisibility());
        ((Spinner) a.findViewById(R.id.spinMode)).setSelection(Constant.Shabad_Word_Match - 1);
        // Idling lets the selection callback run, which is what shows the keyboard.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(View.VISIBLE, keyboard.getVisibility());
        // Given the expected dieAw, Delete removes the second e, and the pair of Shift keys
        // brackets the capital A.
        for (String key : new String[]{"d", "i", "e", "e", "Delete", "Shift", "A", "Shift", "w"})
            key(a.findViewById(R.id.linearKeyboard), key).performClick();
        assertEquals("dieAw", ((EditText) a.findViewById(R.id.editSearch)).getText().toString());
        a.findViewById(R.id.btnSearch).performClick();
        ListView lv = a.findViewById(R.id.lvData);
        assertTrue(lv.getAdapter().getCount() > 0);
        for (int i = 0; i < lv.getAdapter().getCount(); i++)
            assertTrue(((Ang_Details) lv.getAdapter().getItem(i)).getGurmukhi().contains("dieAw"));

        ((CheckBox) a.findViewById(R.id.checkKeyboard)).performClick();
        // Clicking the keyboard box hides the keyboard again.
        assertEquals(View.GONE, keyboard.getVisibility());
    }

    /**
     * Depth-first search for the first TextView whose text equals label exactly; it returns null
     * if no view in the tree matches.
     */
    private static View key(View view, String label) {
        if (view instanceof TextView && label.contentEquals(((TextView) view).getText()))
            return view;
        if (view instanceof ViewGroup)
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                View found = key(((ViewGroup) view).getChildAt(i), label);
                if (found != null)
                    return found;
            }
        return null;
    }

    @Test
    public void aResultShowsItsTranslationAndOpensInTheGranthItWasFoundIn() {
        // A line from DasamGranthDao, looked up by its shabad id given as a string.
        Ang_Details line = new DasamGranthDao(app).GetdataByShabad("9358").get(0);
        Activity_Search a = Robolectric.buildActivity(Activity_Search.class, new Intent(app, Activity_Search.class)).setup().get();
        Spinner source = a.findViewById(R.id.spinSource);
        // Source 1 is selected for the search, so its results must include that line.
        source.setSelection(1);
        ((Spinner) a.findViewById(R.id.spinMode)).setSelection(Constant.Shabad_Word_Start - 1);
        ((CheckBox) a.findViewById(R.id.checkEng)).setChecked(true);
        ((EditText) a.findViewById(R.id.editSearch)).setText(line.getEngTransliteration().split(" ")[0]);
        a.findViewById(R.id.btnSearch).performClick();
        ListView lv = a.findViewById(R.id.lvData);
        int row = 0;
        // Scans the results for the row with that line id; this assumes the line is among them.
        while (((Ang_Details) lv.getAdapter().getItem(row)).getLineID() != line.getLineID())
            row++;
        // The result row must carry the same English translation the DAO returns.
        assertEquals(line.getEngTran(), ((Ang_Details) lv.getAdapter().getItem(row)).getEngTran());

        source.setSelection(0);
        lv.performItemClick(null, row, row);
        // The source is set back to 0 before the tap, yet the started intent still carries Granth
        // 2, so the result opens in the granth it came from.
        assertEquals(2, shadowOf(a).getNextStartedActivity().getIntExtra("Granth", 0));
    }
}
