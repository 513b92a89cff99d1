/*
 * Drives the calendar screens under Robolectric: the month pager and its jump panel, the day
 * pager, the event detail pager and event search. Jump tests set wheel positions and press Go,
 * then read either the pager position or the next started intent. A month page's position is the
 * Samvat wheel index times 12 plus the Nanakshahi month wheel index, both counted from 0. Some
 * views fill later than setup, so those tests poll by sleeping and idling the main looper before
 * asserting. Two helpers find the day page in view and search an expandable list's child rows for
 * a text.
 */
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
import com.belvozo.igranthgurbanishare.calendar.Activity_Event_Detail_Pager;
import com.belvozo.igranthgurbanishare.calendar.Activity_Event_Search;
import com.belvozo.igranthgurbanishare.calendar.Activity_Month_Pager;
import com.belvozo.igranthgurbanishare.calendar.DayFragment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;

import java.util.List;

/** The Nanakshahi calendar on the shipped calendar database. */
@RunWith(RobolectricTestRunner.class)
public class CalendarTest {

    /** Jump panel: Phagun 556 by its Nanakshahi year and February 2025 by the Gregorian wheels open one month page. */
    @Test
    public void jumpByEitherCalendarOpensTheSameMonth() {
        // setup() takes the activity through create, start and resume, so its views exist before
        // any click.
        Activity_Month_Pager activity = Robolectric.buildActivity(Activity_Month_Pager.class).setup().get();
        ViewPager pager = activity.findViewById(R.id.pager);
        // Pressing floatToday first leaves the jump panel open, which the wheel settings and Go
        // below rely on.
        activity.findViewById(R.id.floatToday).performClick();
        ((WheelView) activity.findViewById(R.id.wheelDesi)).setCurrentItem(11);
        ((WheelView) activity.findViewById(R.id.wheelSamant)).setCurrentItem(555);
        activity.findViewById(R.id.btnGo).performClick();
        // Wheel index 555 is Samvat 556 and index 11 is Phagun, so the pager lands on 555 × 12 +
        // 11 = 6671.
        assertEquals(555 * 12 + 11, pager.getCurrentItem());

        ((RadioButton) activity.findViewById(R.id.radioG)).setChecked(true);
        ((WheelView) activity.findViewById(R.id.wheelYear)).setCurrentItem(2025 - 1469);
        ((WheelView) activity.findViewById(R.id.wheelMonth)).setCurrentItem(1);
        // With the Gregorian radio checked, the year wheel index is 2025 − 1469 = 556 and month
        // index 1 is February. Landing on the same position 6671 shows that February 2025 maps to
        // Phagun 556.
        activity.findViewById(R.id.btnGo).performClick();
        assertEquals(555 * 12 + 11, pager.getCurrentItem());
    }

    /** A Nanakshahi date (Magh 5, 558) converts to 17 January 2027, and the day view shows that day. */
    @Test
    public void nanakshahiDateOpensItsGregorianDay() {
        Activity_Month_Pager activity = Robolectric.buildActivity(Activity_Month_Pager.class).setup().get();
        activity.findViewById(R.id.floatToday).performClick();
        // Going with a day chosen starts the day pager instead of moving to a month page.
        Intent day = jumpToMaghFifth558(activity);
        assertEquals(Activity_Day_Pager.class.getName(), day.getComponent().getClassName());

        // The captured intent is replayed to build the day pager, and txtDate on the page in view
        // must read 5, the Nanakshahi day.
        Activity_Day_Pager dayPager = Robolectric.buildActivity(Activity_Day_Pager.class, day).setup().get();
        assertEquals("5", ((TextView) currentDayPage(dayPager).getView().findViewById(R.id.txtDate)).getText().toString());
    }

    /** Picks Magh 5, 558 on the open jump panel, checks the Gregorian date it is sent to, and returns that intent. */
    private static Intent jumpToMaghFifth558(android.app.Activity activity) {
        ((WheelView) activity.findViewById(R.id.wheelDesi)).setCurrentItem(10);
        ((WheelView) activity.findViewById(R.id.wheelSamant)).setCurrentItem(557);
        ((CheckBox) activity.findViewById(R.id.checkDate)).setChecked(true);
        ((WheelView) activity.findViewById(R.id.wheelDin)).setCurrentItem(4);
        // Desi index 10 is Magh and Samvat index 557 is 558. Checking checkDate makes Go open a
        // day rather than a month page, with day wheel index 4 giving day 5.
        activity.findViewById(R.id.btnGo).performClick();
        // Robolectric records started activities instead of launching them, so this hands back the
        // intent that Go sent.
        Intent day = shadowOf(activity).getNextStartedActivity();
        // The Gregorian date travels as separate int extras named date, month and year, and a
        // missing one would read as the default 0.
        assertEquals(17, day.getIntExtra("date", 0));
        assertEquals(1, day.getIntExtra("month", 0));
        assertEquals(2027, day.getIntExtra("year", 0));
        return day;
    }

    /**
     * The month's events view (Poh 558): its jump panel starts on Samvat 558, Magh 5, 558 opens 17 January 2027,
     * and January, February and March 2027 open the month pages of Magh 558, Phagun 558 and Chet 559.
     */
    @Test
    public void eventsViewJumpsFromItsOwnSamvat() {
        Activity_Month_Pager months = Robolectric.buildActivity(Activity_Month_Pager.class).setup().get();
        ((ViewPager) months.findViewById(R.id.pager)).setCurrentItem(557 * 12 + 9);
        // Position 557 × 12 + 9 is Poh 558. Clicking txts on that month page starts the events
        // view, a day pager, whose intent is replayed next.
        months.findViewById(R.id.txts).performClick();
        Activity_Day_Pager events = Robolectric.buildActivity(Activity_Day_Pager.class, shadowOf(months).getNextStartedActivity()).setup().get();
        ViewPager pager = events.findViewById(R.id.pager);
        // The page whose colour argument equals the pager's current item is taken as the one in
        // view, and only its btnJump is pressed.
        for (Fragment page : events.getSupportFragmentManager().getFragments()) {
            if (page.getArguments().getInt("colour") == pager.getCurrentItem()) page.getView().findViewById(R.id.btnJump).performClick();
        }
        // The panel must open on Samvat index 557, the year of the month the events view came
        // from.
        assertEquals(557, ((WheelView) events.findViewById(R.id.wheelSamant)).getCurrentItem());
        jumpToMaghFifth558(events);

        ((CheckBox) events.findViewById(R.id.checkDate)).setChecked(false);
        ((RadioButton) events.findViewById(R.id.radioG)).setChecked(true);
        ((WheelView) events.findViewById(R.id.wheelYear)).setCurrentItem(2027 - 1469);
        // With checkDate unchecked, Go opens month pages. For Gregorian 2027 (index 558), January
        // to March map to 557 × 12 + 10 = 6694 (Magh 558), 6695 (Phagun 558) and 558 × 12 = 6696
        // (Chet 559).
        int[] pages = {557 * 12 + 10, 557 * 12 + 11, 558 * 12};
        for (int month = 0; month < 3; month++) {
            ((WheelView) events.findViewById(R.id.wheelMonth)).setCurrentItem(month);
            events.findViewById(R.id.btnGo).performClick();
            Intent monthPage = shadowOf(events).getNextStartedActivity();
            assertEquals(Activity_Month_Pager.class.getName(), monthPage.getComponent().getClassName());
            // The target page arrives in the GotoPosition extra, which would read as the default 0
            // if absent.
            assertEquals(pages[month], monthPage.getIntExtra("GotoPosition", 0));
        }
    }

    /** Personal event: added on a day page, it is stored and listed among that day's events. */
    @Test
    public void personalEventIsSavedAndListedOnItsDay() throws Exception {
        // The date, month and year extras make 16 December 2026 the day pager's opening day.
        Intent intent = new Intent().putExtra("date", 16).putExtra("month", 12).putExtra("year", 2026);
        Activity_Day_Pager activity = Robolectric.buildActivity(Activity_Day_Pager.class, intent).setup().get();
        View page = currentDayPage(activity).getView();
        // floatAdd opens the add form on the page in view, and the name and title are typed in
        // before Submit.
        page.findViewById(R.id.floatAdd).performClick();
        ((EditText) page.findViewById(R.id.editName)).setText("Akhand Path");
        ((EditText) page.findViewById(R.id.editTitle)).setText("At home");
        page.findViewById(R.id.btnSubmit).performClick();

        // The event is read straight from MyPreference, so storage is checked apart from the list.
        // Month 12 and date 16 come from the page's day, not from the form.
        List<Event_Details> events = MyPreference.getInstance(activity).getEvents();
        assertEquals(1, events.size());
        assertEquals("At home", events.get(0).getTitleP());
        assertEquals(12, events.get(0).getMonth());
        assertEquals(16, events.get(0).getDate());
        ExpandableListView list = page.findViewById(R.id.expList);
        // The list may fill only after Submit, so it is polled up to 50 times at 100 ms, idling
        // the main looper each round, until a row holds the name.
        for (int i = 0; i < 50 && !listed(list, "Akhand Path"); i++) {
            Thread.sleep(100);
            ShadowLooper.idleMainLooper();
        }
        assertTrue(listed(list, "Akhand Path"));
    }

    /**
     * Builds each child row through the adapter with no view to reuse and searches the joined
     * txtDesc and txtTitle text. It returns false while no adapter is set, so callers can keep
     * polling.
     */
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

    /**
     * The pager can hold fragments for neighbouring pages as well, so the DayFragment whose
     * position argument matches the current item is chosen. If none matches, the test fails.
     */
    private static Fragment currentDayPage(Activity_Day_Pager activity) {
        ViewPager pager = activity.findViewById(R.id.pager);
        for (Fragment fragment : activity.getSupportFragmentManager().getFragments()) {
            if (fragment instanceof DayFragment && fragment.getArguments().getInt("position") == pager.getCurrentItem()) {
                return fragment;
            }
        }
        throw new AssertionError("no day page at " + pager.getCurrentItem());
    }

    /** A day in a month with no full-moon or new-moon record (20 December 2027) opens its page without a crash. */
    @Test
    public void dayOfAMonthWithoutMoonRecordsOpens() throws Exception {
        // txtTodayDate starts empty and is filled later, so it is polled until it has text. It
        // must then end with the date written as 20/12/2027.
        Intent intent = new Intent().putExtra("date", 20).putExtra("month", 12).putExtra("year", 2027);
        Activity_Day_Pager activity = Robolectric.buildActivity(Activity_Day_Pager.class, intent).setup().get();
        TextView today = currentDayPage(activity).getView().findViewById(R.id.txtTodayDate);
        for (int i = 0; i < 50 && today.getText().length() == 0; i++) {
            Thread.sleep(100);
            ShadowLooper.idleMainLooper();
        }
        assertTrue(today.getText().toString().endsWith("20/12/2027"));
    }

    /** The day view's jump panel starts on the day shown: Go on 17 January 2027 (Magh 558) opens that same day. */
    @Test
    public void dayJumpStartsOnTheDayShown() {
        Intent intent = new Intent().putExtra("date", 17).putExtra("month", 1).putExtra("year", 2027);
        Activity_Day_Pager activity = Robolectric.buildActivity(Activity_Day_Pager.class, intent).setup().get();
        // btnJump must show the panel with linearDin visible. Go is then pressed without touching
        // a wheel, so the date extras read back exactly what the panel was preset to.
        currentDayPage(activity).getView().findViewById(R.id.btnJump).performClick();
        assertEquals(View.VISIBLE, activity.findViewById(R.id.linearDin).getVisibility());
        activity.findViewById(R.id.btnGo).performClick();
        Intent day = shadowOf(activity).getNextStartedActivity();
        assertEquals(17, day.getIntExtra("date", 0));
        assertEquals(1, day.getIntExtra("month", 0));
        assertEquals(2027, day.getIntExtra("year", 0));
    }

    /** A moveable event listed on its day (18 June 2027) opens its detail on that date. */
    @Test
    public void moveableEventOpensItsDetail() throws Exception {
        Intent intent = new Intent().putExtra("date", 18).putExtra("month", 6).putExtra("year", 2027);
        Activity_Day_Pager days = Robolectric.buildActivity(Activity_Day_Pager.class, intent).setup().get();
        ExpandableListView list = currentDayPage(days).getView().findViewById(R.id.expList);
        // The adapter is awaited for up to about five seconds before child 0 of group 0, the first
        // event listed, is taken.
        for (int i = 0; i < 50 && list.getExpandableListAdapter() == null; i++) {
            Thread.sleep(100);
            ShadowLooper.idleMainLooper();
        }
        // The child row is built through the adapter and its linearChild clicked, and the intent
        // this starts is replayed to build the detail pager.
        list.getExpandableListAdapter().getChildView(0, 0, false, null, list).findViewById(R.id.linearChild).performClick();
        Activity_Event_Detail_Pager detail = Robolectric.buildActivity(Activity_Event_Detail_Pager.class, shadowOf(days).getNextStartedActivity()).setup().get();
        boolean shown = false;
        // Every detail page is checked, since more than one may be created, and one page whose
        // txtDate matches 18, then any text, then 2027 is enough.
        for (Fragment page : detail.getSupportFragmentManager().getFragments()) {
            shown |= ((TextView) page.getView().findViewById(R.id.txtDate)).getText().toString().matches("18 .*2027");
        }
        assertTrue(shown);
    }

    /** Event search: English words ("Day Four") find the fixed event whose title holds them. */
    @Test
    public void searchFindsEventByTitle() throws Exception {
        // Only text is typed into editSearch, with no button pressed, and the list is polled until
        // an adapter appears.
        Activity_Event_Search activity = Robolectric.buildActivity(Activity_Event_Search.class).setup().get();
        ((EditText) activity.findViewById(R.id.editSearch)).setText("Day Four");
        ExpandableListView list = activity.findViewById(R.id.expList);
        for (int i = 0; i < 50 && list.getExpandableListAdapter() == null; i++) {
            Thread.sleep(100);
            ShadowLooper.idleMainLooper();
        }
        assertTrue(listed(list, "Day Four"));
    }
}
