/*
 * Shows calendar event details in an endlessly swiping pager, one DetailFragment per page.
 * onCreate reads the event held in the static Constant.View_Event and picks one of five modes from
 * its moveable flag and lunar event id: masseya/pooranmashi, other moveable events with database
 * ids, sangrand months, the user's own events, or years counted from 1469. The same mode tests
 * decide the page count, the "position" argument each fragment receives and the starting page.
 * InfinitePagerAdapter wraps the real adapter, reporting a fixed page count and mapping each page
 * back by modulo the real count.
 */
package com.belvozo.igranthgurbanishare.calendar;

import android.os.Bundle;
import android.util.Log;
import android.view.WindowManager;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentStatePagerAdapter;
import androidx.viewpager.widget.PagerAdapter;

import com.antonyt.infiniteviewpager.InfiniteViewPager;
import com.belvozo.igranthgurbanishare.Constants.Constant;
import com.belvozo.igranthgurbanishare.Model.Event_Details;
import com.belvozo.igranthgurbanishare.R;
import com.belvozo.igranthgurbanishare.Utility.MyPreference;
import com.belvozo.igranthgurbanishare.downloader.db.Lunar_Dao;
import com.belvozo.igranthgurbanishare.util.Common;

import java.util.List;

public class Activity_Event_Detail_Pager extends AppCompatActivity {

    InfiniteViewPager pager;
    PagerAdapter wrappedAdapter;
    /**
     * In year mode, page 0 stands for this year, and a page's year is its index plus this value.
     */
    private int start_year = 1469;
    private String TAG = "Activity_Event_Detail_Pager";
    private List<Integer> idlist;
    private MyPreference myPreference;
    private List<Event_Details> mylist;
    private Lunar_Dao eventDao;
    private boolean Search, Search_E;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The fullscreen flag and theme are applied before setContentView so the inflated layout
        // uses them.
        if (MyPreference.getInstance(this).isStatus()) {
            getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                    WindowManager.LayoutParams.FLAG_FULLSCREEN);
        }
        Common util = new Common(this);
        setTheme(util.getThemeStyle());
        setContentView(R.layout.event_pager);
        pager = (InfiniteViewPager) findViewById(R.id.pager);
        myPreference = MyPreference.getInstance(this);
        eventDao = new Lunar_Dao(this);
        Search = getIntent().getBooleanExtra("Search", false);
        Search_E = getIntent().getBooleanExtra("Search_e", false);
        Log.e(TAG, "Search Value is== " + Search);
        if (Constant.View_Event.getMoveable()) {
            if (Constant.View_Event.getLunarEventid().equalsIgnoreCase(Constant.masseya) || Constant.View_Event.getLunarEventid().equalsIgnoreCase(Constant.pooranmashi))
                ;
            else {
                // Other moveable events page over the ids the database lists for this lunar event
                // id, one page per id.
                idlist = getEventIdList();
            }
        } else if (Constant.View_Event.getLunarEventid().equalsIgnoreCase(Constant.My_EVent)) {
            mylist = myPreference.getEvents();
        }
        FragmentStatePagerAdapter adapter = new FragmentStatePagerAdapter(
                getSupportFragmentManager()) {
            @Override
            public int getCount() {
                // Any exception, such as idlist being null because the database gave no ids, is
                // swallowed and yields 0 pages. Sangrand gets 1000 * 12 - 1 = 11999 month pages.
                try {
                    if (Constant.View_Event.getMoveable())
                        if (Constant.View_Event.getLunarEventid().equalsIgnoreCase(Constant.masseya) || Constant.View_Event.getLunarEventid().equalsIgnoreCase(Constant.pooranmashi))
                            return 7052;
                        else
                            return idlist.size();
                    else if (Constant.View_Event.getLunarEventid().equalsIgnoreCase(Constant.sangrand))
                        return 1000 * 12 - 1;
                    else if (Constant.View_Event.getLunarEventid().equalsIgnoreCase(Constant.My_EVent)) {
                        Log.e(TAG, "My Events");
                        return mylist.size();
                    } else
                        return 999;
                } catch (Exception e) {

                }
                return 0;
            }

            @Override
            public Fragment getItem(int position) {
                try {
                    DetailFragment detailScreenFragment = new DetailFragment();
                    Bundle bundle = new Bundle();
                    if (Constant.View_Event.getMoveable()) {
                        if (Constant.View_Event.getLunarEventid().equalsIgnoreCase(Constant.masseya) || Constant.View_Event.getLunarEventid().equalsIgnoreCase(Constant.pooranmashi))
                            bundle.putInt("position", position);
                        else
                            bundle.putInt("position", idlist.get(position));
                    } else {
                        if (Constant.View_Event.getLunarEventid().equalsIgnoreCase(Constant.sangrand) || Constant.View_Event.getLunarEventid().equalsIgnoreCase(Constant.My_EVent))
                            bundle.putInt("position", position);
                        else
                            bundle.putInt("position", position + start_year);
                    }
                    // Both search flags read from the launching Intent are forwarded unchanged to
                    // every page.
                    bundle.putBoolean("Search", Search);
                    bundle.putBoolean("Search_e", Search_E);
                    detailScreenFragment.setArguments(bundle);
                    return detailScreenFragment;

                } catch (Exception e) {

                }
                return null;
            }
        };

        wrappedAdapter = new InfinitePagerAdapter(adapter);
        pager.setAdapter(wrappedAdapter);
        // Sets the opening page. Masseya/pooranmashi use the event id as the page, other moveable
        // events use the id's index in idlist, sangrand uses the month index, own events use the
        // matching list index, and other events use the year minus start_year (2024 gives 555).
        if (Constant.View_Event.getMoveable()) {
            if (Constant.View_Event.getLunarEventid().equalsIgnoreCase(Constant.masseya) || Constant.View_Event.getLunarEventid().equalsIgnoreCase(Constant.pooranmashi))
                pager.setCurrentItem(Constant.View_Event.getEventId());
            else
                pager.setCurrentItem(idlist.indexOf(Constant.View_Event.getEventId()));
        } else {
            if (Constant.View_Event.getLunarEventid().equalsIgnoreCase(Constant.sangrand))
                pager.setCurrentItem(getCurrentMonth());
            else if (Constant.View_Event.getLunarEventid().equalsIgnoreCase(Constant.My_EVent))
                pager.setCurrentItem(getCurrent());
            else
                pager.setCurrentItem(Constant.View_Event.getYear() - start_year);

        }
    }

    public void setPrev() {
        try {
            int current = pager.getCurrentItem();
            pager.setCurrentItem(current - 1);
            // The wrapper's getItemPosition always returns POSITION_NONE, so this rebuilds every
            // page; any exception is swallowed.
            wrappedAdapter.notifyDataSetChanged();
        } catch (Exception e) {

        }
    }

    public void setNext() {
        try {
            int current = pager.getCurrentItem();
            pager.setCurrentItem(current + 1);
            wrappedAdapter.notifyDataSetChanged();
        } catch (Exception e) {

        }
    }

    /**
     * Counts months zero-based from the first month of 1469. Year 2024 with desi month 3 gives 555
     * * 12 = 6660, plus 3 is 6663, minus 1 is 6662; any failure returns 0.
     */
    private int getCurrentMonth() {
        try {
            int years = Constant.View_Event.getYear() - start_year;
            int months = (years) * 12;
            Log.e(TAG, "No of years and no of months== " + years + "---" + months);
            months += Constant.View_Event.getDesi_month_no();
            Log.e(TAG, "Noof months== " + months);
            return months - 1;
        } catch (Exception e) {

        }
        return 0;
    }

    /**
     * Returns the number of saved own events, or 0 when reading them fails.
     */
    private int getMyEvents() {
        try {
            List<Event_Details> list = myPreference.getEvents();
            Log.e(TAG, "My Events List Size== " + list.size());
            return list.size();
        } catch (Exception e) {

        }
        return 0;
    }

    /**
     * Reads a fresh list so cur_event_index refers to the stored order. Removal and the total
     * argument are handled by MyPreference.removeEvent, then all pages are rebuilt; failures are
     * only logged.
     */
    public void deleteEvent(int cur_event_index, int total) {
        try {
            List<Event_Details> list = myPreference.getEvents();
            Log.e(TAG, "My Events List Size== " + list.size());
            myPreference.removeEvent(list.get(cur_event_index), total);
            wrappedAdapter.notifyDataSetChanged();
        } catch (Exception e) {
            Log.e(TAG, e.toString());
        }
    }

    /**
     * Scans the list linearly by id; the last matching index wins, and 0 is returned when no event
     * matches or reading fails.
     */
    private int getCurrent() {
        try {
            List<Event_Details> list = myPreference.getEvents();
            int current = 0;
            for (int i = 0; i < list.size(); i++) {
                if (list.get(i).getId() == (Constant.View_Event.getId()))
                    current = i;
            }

            Log.e(TAG, "Current Index is== " + current);
            return current;
        } catch (Exception e) {
        }
        return 0;
    }

    /**
     * Returns null for an empty list or a failing query, never an empty list.
     */
    private List<Integer> getEventIdList() {
        try {
            List<Integer> list = eventDao.getIdList(Constant.View_Event.getLunarEventid());
            if (list != null && list.size() > 0)
                return list;
        } catch (Exception e) {

        }
        return null;
    }
}
