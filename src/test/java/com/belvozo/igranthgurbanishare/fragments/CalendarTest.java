package com.belvozo.igranthgurbanishare.fragments;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ExpandableListView;
import android.widget.RadioButton;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import com.belvozo.igranthgurbanishare.Model.Event_Details;
import com.belvozo.igranthgurbanishare.R;
import com.belvozo.igranthgurbanishare.Utility.MyPreference;
import com.belvozo.igranthgurbanishare.Wheel.WheelView;
import com.belvozo.igranthgurbanishare.calendar.Activity_Day_Pager;
import com.belvozo.igranthgurbanishare.calendar.Activity_Event_Search;
import com.belvozo.igranthgurbanishare.calendar.Activity_Month_Pager;
import com.belvozo.igranthgurbanishare.calendar.DayFragment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;

import java.util.List;

/** The Nanakshahi calendar (job 36) on the shipped calendar database. */
@RunWith(RobolectricTestRunner.class)
public class CalendarTest {

    /** Jump panel: Phagun 556 by its Nanakshahi year and February 2025 by the Gregorian wheels open one month page. */
    @Test
    public void jumpByEitherCalendarOpensTheSameMonth() {
        Activity_Month_Pager activity = Robolectric.buildActivity(Activity_Month_Pager.class).setup().get();
        ViewPager pager = activity.findViewById(R.id.pager);
        activity.findViewById(R.id.floatToday).performClick();
        ((WheelView) activity.findViewById(R.id.wheelDesi)).setCurrentItem(11);
        ((WheelView) activity.findViewById(R.id.wheelSamant)).setCurrentItem(555);
        activity.findViewById(R.id.btnGo).performClick();
        assertEquals(555 * 12 + 11, pager.getCurrentItem());

        ((RadioButton) activity.findViewById(R.id.radioG)).setChecked(true);
        ((WheelView) activity.findViewById(R.id.wheelYear)).setCurrentItem(2025 - 1469);
        ((WheelView) activity.findViewById(R.id.wheelMonth)).setCurrentItem(1);
        activity.findViewById(R.id.btnGo).performClick();
        assertEquals(555 * 12 + 11, pager.getCurrentItem());
    }

    /** A Nanakshahi date (Poh 3, 558) converts to 16 December 2026, and the day view shows that day. */
    @Test
    public void nanakshahiDateOpensItsGregorianDay() {
        Activity_Month_Pager activity = Robolectric.buildActivity(Activity_Month_Pager.class).setup().get();
        activity.findViewById(R.id.floatToday).performClick();
        ((WheelView) activity.findViewById(R.id.wheelDesi)).setCurrentItem(9);
        ((WheelView) activity.findViewById(R.id.wheelSamant)).setCurrentItem(557);
        ((CheckBox) activity.findViewById(R.id.checkDate)).setChecked(true);
        ((WheelView) activity.findViewById(R.id.wheelDin)).setCurrentItem(2);
        activity.findViewById(R.id.btnGo).performClick();

        Intent day = shadowOf(activity).getNextStartedActivity();
        assertEquals(Activity_Day_Pager.class.getName(), day.getComponent().getClassName());
        assertEquals(16, day.getIntExtra("date", 0));
        assertEquals(12, day.getIntExtra("month", 0));
        assertEquals(2026, day.getIntExtra("year", 0));

        Activity_Day_Pager dayPager = Robolectric.buildActivity(Activity_Day_Pager.class, day).setup().get();
        assertEquals("3", ((TextView) currentDayPage(dayPager).getView().findViewById(R.id.txtDate)).getText().toString());
    }

    /** Personal event: added on a day page, it is stored and listed among that day's events. */
    @Test
    public void personalEventIsSavedAndListedOnItsDay() throws Exception {
        Intent intent = new Intent().putExtra("date", 16).putExtra("month", 12).putExtra("year", 2026);
        Activity_Day_Pager activity = Robolectric.buildActivity(Activity_Day_Pager.class, intent).setup().get();
        View page = currentDayPage(activity).getView();
        page.findViewById(R.id.floatAdd).performClick();
        ((EditText) page.findViewById(R.id.editName)).setText("Akhand Path");
        ((EditText) page.findViewById(R.id.editTitle)).setText("At home");
        page.findViewById(R.id.btnSubmit).performClick();

        List<Event_Details> events = MyPreference.getInstance(activity).getEvents();
        assertEquals(1, events.size());
        assertEquals("At home", events.get(0).getTitleP());
        assertEquals(12, events.get(0).getMonth());
        assertEquals(16, events.get(0).getDate());
        ExpandableListView list = page.findViewById(R.id.expList);
        for (int i = 0; i < 50 && !listed(list, "Akhand Path"); i++) {
            Thread.sleep(100);
            ShadowLooper.idleMainLooper();
        }
        assertTrue(listed(list, "Akhand Path"));
    }

    private static boolean listed(ExpandableListView list, String name) {
        android.widget.ExpandableListAdapter adapter = list.getExpandableListAdapter();
        for (int g = 0; adapter != null && g < adapter.getGroupCount(); g++) {
            for (int c = 0; c < adapter.getChildrenCount(g); c++) {
                View row = adapter.getChildView(g, c, false, null, list);
                String texts = ((TextView) row.findViewById(R.id.txtDesc)).getText() + " " + ((TextView) row.findViewById(R.id.txtTitle)).getText();
                if (texts.contains(name)) return true;
            }
        }
        return false;
    }

    private static Fragment currentDayPage(Activity_Day_Pager activity) {
        ViewPager pager = activity.findViewById(R.id.pager);
        for (Fragment fragment : activity.getSupportFragmentManager().getFragments()) {
            if (fragment instanceof DayFragment && fragment.getArguments().getInt("position") == pager.getCurrentItem()) {
                return fragment;
            }
        }
        throw new AssertionError("no day page at " + pager.getCurrentItem());
    }

    /** Event search: an English word finds the fixed event whose title holds it. */
    @Test
    public void searchFindsEventByTitle() throws Exception {
        Activity_Event_Search activity = Robolectric.buildActivity(Activity_Event_Search.class).setup().get();
        ((EditText) activity.findViewById(R.id.editSearch)).setText("Gurpurab");
        ExpandableListView list = activity.findViewById(R.id.expList);
        for (int i = 0; i < 50 && list.getExpandableListAdapter() == null; i++) {
            Thread.sleep(100);
            ShadowLooper.idleMainLooper();
        }
        assertTrue(listed(list, "Gurpurab"));
    }
}
