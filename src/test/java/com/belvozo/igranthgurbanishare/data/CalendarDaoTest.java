/*
 * Checks calendar lookups against the shipped calendar database under Robolectric. Each test
 * builds its DAOs from the test application's context and asserts fixed row counts and values, so
 * the expected numbers hold only for that data.
 */
package com.belvozo.igranthgurbanishare.data;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

import android.content.Context;

import com.belvozo.igranthgurbanishare.Model.Calendar_Day_Details;
import com.belvozo.igranthgurbanishare.Model.Event_Details;
import com.belvozo.igranthgurbanishare.Model.Lunar_Events_Detail;
import com.belvozo.igranthgurbanishare.downloader.db.Calendar_Day_Dao;
import com.belvozo.igranthgurbanishare.downloader.db.EventDao;
import com.belvozo.igranthgurbanishare.downloader.db.Lunar_Dao;
import com.belvozo.igranthgurbanishare.downloader.db.MonthDao;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.List;

/** The calendar database (DatabaseManager_Calendar, DataCalendarHelper). */
@RunWith(RobolectricTestRunner.class)
public class CalendarDaoTest {
    /**
     * Each test instance gets its own application context, and every DAO below opens its database
     * through it.
     */
    private final Context context = RuntimeEnvironment.getApplication();

    @Test
    public void aDayHasItsNanakshahiDateAndMonth() {
        // GetdataByEng is called with 14 and 3. The first row is expected to be Nanakshahi date 1
        // of month 1, whose English month name is Chet.
        List<Calendar_Day_Details> day = new Calendar_Day_Dao(context).GetdataByEng(14, 3);
        assertEquals(1, (int) day.get(0).getDesi_Date());
        assertEquals(1, day.get(0).getDesi_Month());
        assertEquals("Chet", day.get(0).getDesi_Month_English());
        // getSangrandData is called with 3 and 20 as given, and its Gregorian date is expected to
        // be 14, the same day looked up above.
        assertEquals(14, new MonthDao(context).getSangrandData(3, 20).getSDate());
    }

    @Test
    public void aDateListsItsEventsAndTheMoonHasItsPictures() {
        EventDao events = new EventDao(context);
        List<Event_Details> day = events.getDate(12, 16, false);
        assertEquals(2, day.size());
        // The first event of that date must carry an image, and getMoonImage must return one for
        // the index given.
        assertNotNull(day.get(0).getImage());
        assertNotNull(events.getMoonImage(228 + 15));
        // For 11 and the year 2026, exactly one lunar event row is expected.
        List<Lunar_Events_Detail> lunar = new Lunar_Dao(context).getEvents(11, 2026);
        assertEquals(1, lunar.size());
    }
}
