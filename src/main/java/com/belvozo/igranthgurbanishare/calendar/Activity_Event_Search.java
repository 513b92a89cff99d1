/*
 * Lets the user search calendar events as they type and shows the matches grouped by event type in
 * an expandable list. Each text change starts a background search task. The task picks the English
 * or Punjabi DAO query depending on whether the text is only ASCII letters and spaces, then calls
 * populateHeader. populateHeader builds the type headers, fills in this year's dates for movable
 * lunar events, drops events the user's preferences hide, and maps each header to its events. On
 * the UI thread, the task binds those shared fields to a new adapter only if it is the latest task
 * started. The adapter colours each row by whether its event is movable and opens the detail
 * screen through a static field when the row is tapped.
 */
package com.belvozo.igranthgurbanishare.calendar;

import android.content.Context;
import android.content.Intent;
import android.graphics.Typeface;
import android.os.AsyncTask;
import android.os.Build;
import android.os.Bundle;
import android.text.Editable;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextWatcher;
import android.text.style.ForegroundColorSpan;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.BaseExpandableListAdapter;
import android.widget.EditText;
import android.widget.ExpandableListView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.belvozo.igranthgurbanishare.Constants.Constant;
import com.belvozo.igranthgurbanishare.Model.Event_Details;
import com.belvozo.igranthgurbanishare.Model.Lunar_Events_Detail;
import com.belvozo.igranthgurbanishare.Model.Month_Details;
import com.belvozo.igranthgurbanishare.Model.Type_Detail;
import com.belvozo.igranthgurbanishare.R;
import com.belvozo.igranthgurbanishare.Utility.CalendarPrefrence;
import com.belvozo.igranthgurbanishare.Utility.MyPreference;
import com.belvozo.igranthgurbanishare.downloader.db.Calendar_Day_Dao;
import com.belvozo.igranthgurbanishare.downloader.db.EventDao;
import com.belvozo.igranthgurbanishare.downloader.db.Lunar_Dao;
import com.belvozo.igranthgurbanishare.downloader.db.MonthDao;
import com.belvozo.igranthgurbanishare.util.Common;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Comparator;
import java.util.Date;
import java.util.HashMap;
import java.util.List;

public class Activity_Event_Search extends AppCompatActivity {
    private EditText etSearch;
    private ImageView btnClose;
    private ExpandableListView expList;
    private LinearLayout btnClear, btnBack;

    private Lunar_Dao lunar_dao;
    private Calendar_Day_Dao calendar_day_dao;
    /**
     * Font used for the desi date digits in each row; loaded once in init.
     */
    private Typeface custom_font;
    private String TAG = "Activity_Event_Search";
    /**
     * Toolbar colour from Common, reused for the two buttons, every header background and the
     * accents of fixed-date rows.
     */
    int top_color;
    private EventDao eventDao;

    private Common common;
    /**
     * Raw search result, replaced by every search task and pruned in place by populateHeader as
     * hidden events are removed; onPostExecute uses its size to decide whether to show anything.
     */
    private List<Event_Details> s_list;
    /**
     * Maps each header to its events; a header only gets an entry once at least one of its events
     * survives the filtering.
     */
    private HashMap<Type_Detail, List<Event_Details>> listDataChild;
    /**
     * Distinct type headers of the current result, sorted by type id on API 24 and above.
     */
    private List<Type_Detail> listHeader;
    /**
     * Adapter last bound to expList; a new one is built by each latest search that finds grouped
     * results.
     */
    private ExpandableListAdapter expandableListAdapter;
    CalendarPrefrence calendarPrefrence;
    private MonthDao monthDao;
    /**
     * Set from the system clock at the start of every search and used as the year of the shown
     * events, except month-1 events of desi month 10, which get one year more.
     */
    int Current_Year = 0;
    /**
     * Scratch copy of the trimmed search text, used only by the back button.
     */
    String edit = "";
    /**
     * Counts the search tasks started; each task keeps its own number so onPostExecute can tell
     * whether a newer search has begun since.
     */
    private int searchCount = 0;

    /**
     * Creates the DAOs and helpers and looks up the views. It must run after setContentView,
     * because findViewById needs the inflated layout, and before setClicks, which attaches
     * listeners to these views.
     */
    private void init() {
        eventDao = new EventDao(this);
        common = new Common(this);
        monthDao = new MonthDao(this);
        lunar_dao = new Lunar_Dao(this);
        calendar_day_dao = new Calendar_Day_Dao(this);
        calendarPrefrence = CalendarPrefrence.getInstance(this);
        top_color = common.toolBarColor();

        etSearch = (EditText) findViewById(R.id.editSearch);
        btnClose = (ImageView) findViewById(R.id.btnClose);
        expList = (ExpandableListView) findViewById(R.id.expList);
        // The close button starts hidden because the field starts empty; onTextChanged shows it
        // once text is inserted.
        btnClose.setVisibility(View.GONE);
        btnClear = (LinearLayout) findViewById(R.id.btnClear);
        btnBack = (LinearLayout) findViewById(R.id.btnBack);
        btnBack.setBackgroundColor(top_color);
        btnClear.setBackgroundColor(top_color);
        // Resource fonts can be read with getFont only from API 26; older devices load the same
        // face from the assets folder instead.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            custom_font = this.getResources().getFont(R.font.webakharthick);
        } else {
            custom_font = Typeface.createFromAsset(getAssets(), "fonts/WebAkharThick.ttf");
        }
    }

    /**
     * Wires the search field and the three buttons. Every button works by changing the field's
     * text, so each path ends in afterTextChanged, which either starts a search or clears the
     * list.
     */
    private void setClicks() {

        etSearch.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
                // The fourth argument is the number of characters this change inserted, so any
                // pure deletion hides the close button even when text is left, and any insertion
                // shows it.
                if(i2==0){
                    btnClose.setVisibility(View.GONE);
                }else if(btnClose.getVisibility()==View.GONE){
                    btnClose.setVisibility(View.VISIBLE);
                }
            }

            @Override
            public void afterTextChanged(Editable editable) {

                // An empty field clears the list at once without searching. Otherwise a new task
                // starts for every single edit, and tasks still running from earlier edits are
                // ignored when they finish.
                if (editable.length() == 0) {
                    // The cast selects ExpandableListView's setAdapter overload for expandable
                    // adapters; a bare null would match both that one and the ListAdapter
                    // overload.
                    expList.setAdapter((BaseExpandableListAdapter) null);
                } else {
                    search s = new search(editable.toString());
                    s.execute();
                }

            }


        });
        btnBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Drops one character from the end of the trimmed text, so "diwali " becomes
                // "diwal". setText then fires afterTextChanged, which runs a new search. On empty
                // text nothing happens.
                edit = etSearch.getText().toString().trim();
                if (edit.length() != 0) {
                    edit = edit.substring(0, edit.length() - 1);
                    etSearch.setText(edit);
                }
            }
        });
        btnClose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Emptying the text triggers afterTextChanged with length 0, which removes the
                // adapter.
                etSearch.setText("");
            }
        });
        btnClear.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Works like the close button: emptying the field clears the list.
                etSearch.setText("");
            }
        });

    }

    /**
     * Repeats the search for the current text whenever the screen returns to the foreground.
     * Because populateHeader reads the show/hide preferences and the clock on every run, the rerun
     * picks up their current values.
     */
    @Override
    protected void onResume() {
        super.onResume();

        if (etSearch.getText().toString() != null && etSearch.getText().toString().length() > 0) {
            search s = new search(etSearch.getText().toString());
            s.execute();
        }
    }

    /**
     * Fullscreen and the theme are applied before setContentView so the inflated layout uses them.
     * init and setClicks follow in that order because the listeners use the views that init looks
     * up.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (MyPreference.getInstance(this).isStatus()) {
            getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                    WindowManager.LayoutParams.FLAG_FULLSCREEN);
        }
        setTheme(new Common(this).getThemeStyle());
        setContentView(R.layout.event_search);
        init();
        setClicks();
    }

    /**
     * Runs on the search task's background thread. It turns s_list into distinct headers, then,
     * for each header, walks s_list, completes every matching event and adds it to that header's
     * list, removing hidden events from s_list as it goes. It does nothing when s_list is null or
     * empty.
     */
    void populateHeader() {
        try {
            if (s_list != null && s_list.size() > 0) {
                Log.e(TAG, "Search List Size is===  " + s_list.size());
                // A new list on every run, so an adapter already bound keeps the list it was built
                // with.
                listHeader = new ArrayList<Type_Detail>();

                // One Type_Detail is built per event from its type id and Punjabi type title.
                // contains relies on Type_Detail's equals, so events of the same type share one
                // header only as far as that method treats the objects as equal.
                for (int i = 0; i < s_list.size(); i++) {
                    Type_Detail list_header = new Type_Detail();
                    list_header.setId(s_list.get(i).getTypeId());
                    list_header.setTitle(s_list.get(i).getTypeP());
                    if (!listHeader.contains(list_header)) {
                        listHeader.add(list_header);
                    }
                }
                // List.sort exists only from API 24; below that, the headers stay in the order
                // their first event appears in s_list.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                    Comparator<Type_Detail> myListComparator = new CustomComparator();
                    ((ArrayList<Type_Detail>) listHeader).sort(myListComparator);
                }
                Log.e(TAG, "Size of header list is== " + listHeader.size());
                listDataChild = new HashMap<Type_Detail, List<Event_Details>>();
                // Headers form the outer loop and events the inner one, so the work is headers
                // times events; an event joins a header when their type ids are equal.
                for (int i = 0; i < listHeader.size(); i++) {
                    List<Event_Details> events_on_id = new ArrayList<Event_Details>();
                    for (int j = 0; j < s_list.size(); j++) {
                        if (listHeader.get(i).getId() == s_list.get(j).getTypeId()) {
                            //Check for Moveable Events
                            if (!s_list.get(j).getLunarEventid().equalsIgnoreCase("")) {
                                String lunarEventid = s_list.get(j).getLunarEventid();
                                Log.e(TAG, "Event value is== " + lunarEventid);
                                if (lunarEventid.equalsIgnoreCase(Constant.diwali)) {
                                    Log.e(TAG, "ists diwali day");
                                    // Diwali's row is fetched for Current_Year. Each later
                                    // single-row branch repeats this pattern with its own key, its
                                    // own date getter and its own visibility preference.
                                    Lunar_Events_Detail lunar_events_detail = lunar_dao.getLunarData(Current_Year, Constant.diwali);
                                    Event_Details event_details = s_list.get(j);
                                    event_details.setDate(lunar_events_detail.getDiwali());
                                    event_details.setYear(Current_Year);
                                    event_details.setMonth(lunar_events_detail.getFMonth());
                                    event_details.setEngMonthAkhar(lunar_events_detail.getPunjabiMonth());
                                    event_details.setDesiMonthAkhar(lunar_events_detail.getDesiPunjabiMonth());
                                    event_details.setMoveable(true);
                                    event_details.setEventId(lunar_events_detail.getEventId());
                                    // If the user has hidden this event, it is taken out of s_list
                                    // and the scan goes on with the next event, so it never reaches
                                    // events_on_id.
                                    if (!calendarPrefrence.ifDiwaliShown()) {
                                        s_list.remove(j);
                                        // Decrementing j before continue makes the loop's j++ land
                                        // on the same index, which now holds the next event. For
                                        // example, removing index 2 from five events shifts the
                                        // old index 3 down to 2; j drops to 1, then returns to 2.
                                        j--;
                                        continue;
                                    }
                                } else if (lunarEventid.equalsIgnoreCase(Constant.gobind)) {
                                    Log.e(TAG, "ists gobind day");
                                    // Gobind takes its date from getGobind; apart from that, the
                                    // steps are the same as Diwali's.
                                    Lunar_Events_Detail lunar_events_detail = lunar_dao.getLunarData(Current_Year, Constant.gobind);
                                    Event_Details event_details = s_list.get(j);
                                    event_details.setDate(lunar_events_detail.getGobind());
                                    event_details.setMonth(lunar_events_detail.getFMonth());
                                    event_details.setYear(Current_Year);
                                    event_details.setEngMonthAkhar(lunar_events_detail.getPunjabiMonth());
                                    event_details.setDesiMonthAkhar(lunar_events_detail.getDesiPunjabiMonth());
                                    event_details.setMoveable(true);
                                    event_details.setEventId(lunar_events_detail.getEventId());
                                    if (!calendarPrefrence.ifGobindShown()) {
                                        s_list.remove(j);
                                        j--;
                                        continue;
                                    }
                                } else if (lunarEventid.equalsIgnoreCase(Constant.nanak)) {
                                    Log.e(TAG, "ists nanak day");
                                    // The Nanak date comes from getNankPurav; the remaining steps
                                    // and the removal match Diwali's.
                                    Lunar_Events_Detail lunar_events_detail = lunar_dao.getLunarData(Current_Year, Constant.nanak);
                                    Event_Details event_details = s_list.get(j);
                                    event_details.setDate(lunar_events_detail.getNankPurav());
                                    event_details.setMonth(lunar_events_detail.getFMonth());
                                    event_details.setYear(Current_Year);
                                    event_details.setEngMonthAkhar(lunar_events_detail.getPunjabiMonth());
                                    event_details.setDesiMonthAkhar(lunar_events_detail.getDesiPunjabiMonth());
                                    event_details.setMoveable(true);
                                    event_details.setEventId(lunar_events_detail.getEventId());
                                    if (!calendarPrefrence.ifNanakShown()) {
                                        s_list.remove(j);
                                        j--;
                                        continue;
                                    }
                                } else if (lunarEventid.equalsIgnoreCase(Constant.kabir)) {
                                    Log.e(TAG, "ists kabir day");
                                    Lunar_Events_Detail lunar_events_detail = lunar_dao.getLunarData(Current_Year, Constant.kabir);
                                    Event_Details event_details = s_list.get(j);
                                    event_details.setDate(lunar_events_detail.getKabir());
                                    event_details.setMonth(lunar_events_detail.getFMonth());
                                    event_details.setYear(Current_Year);
                                    event_details.setEngMonthAkhar(lunar_events_detail.getPunjabiMonth());
                                    event_details.setDesiMonthAkhar(lunar_events_detail.getDesiPunjabiMonth());
                                    event_details.setMoveable(true);
                                    event_details.setEventId(lunar_events_detail.getEventId());
                                    if (!calendarPrefrence.ifKabirShown()) {
                                        s_list.remove(j);
                                        j--;
                                        continue;
                                    }
                                } else if (lunarEventid.equalsIgnoreCase(Constant.ravidas)) {
                                    // The Ravidas, Mahavir, Budha, Valmiki, Hola and Navdev
                                    // branches differ from Diwali only in the key, the date getter
                                    // and the preference that hides them.
                                    Lunar_Events_Detail lunar_events_detail = lunar_dao.getLunarData(Current_Year, Constant.ravidas);
                                    Event_Details event_details = s_list.get(j);
                                    event_details.setDate(lunar_events_detail.getRavidas());
                                    event_details.setMonth(lunar_events_detail.getFMonth());
                                    event_details.setYear(Current_Year);
                                    event_details.setEngMonthAkhar(lunar_events_detail.getPunjabiMonth());
                                    event_details.setDesiMonthAkhar(lunar_events_detail.getDesiPunjabiMonth());
                                    event_details.setMoveable(true);
                                    event_details.setEventId(lunar_events_detail.getEventId());
                                    if (!calendarPrefrence.ifRAvidasShown()) {
                                        s_list.remove(j);
                                        j--;
                                        continue;
                                    }
                                } else if (lunarEventid.equalsIgnoreCase(Constant.mahavir)) {
                                    Lunar_Events_Detail lunar_events_detail = lunar_dao.getLunarData(Current_Year, Constant.mahavir);
                                    Event_Details event_details = s_list.get(j);
                                    event_details.setDate(lunar_events_detail.getMahavir());
                                    event_details.setMonth(lunar_events_detail.getFMonth());
                                    event_details.setYear(Current_Year);
                                    event_details.setEngMonthAkhar(lunar_events_detail.getPunjabiMonth());
                                    event_details.setDesiMonthAkhar(lunar_events_detail.getDesiPunjabiMonth());
                                    event_details.setMoveable(true);
                                    event_details.setEventId(lunar_events_detail.getEventId());
                                    if (!calendarPrefrence.ifMAahvirShown()) {
                                        s_list.remove(j);
                                        j--;
                                        continue;
                                    }
                                } else if (lunarEventid.equalsIgnoreCase(Constant.budha)) {
                                    Lunar_Events_Detail lunar_events_detail = lunar_dao.getLunarData(Current_Year, Constant.budha);
                                    Event_Details event_details = s_list.get(j);
                                    event_details.setDate(lunar_events_detail.getBudha());
                                    event_details.setMonth(lunar_events_detail.getFMonth());
                                    event_details.setYear(Current_Year);
                                    event_details.setEngMonthAkhar(lunar_events_detail.getPunjabiMonth());
                                    event_details.setDesiMonthAkhar(lunar_events_detail.getDesiPunjabiMonth());
                                    event_details.setMoveable(true);
                                    event_details.setEventId(lunar_events_detail.getEventId());
                                    if (!calendarPrefrence.ifBudhaShown()) {
                                        s_list.remove(j);
                                        j--;
                                        continue;
                                    }
                                } else if (lunarEventid.equalsIgnoreCase(Constant.valmiki)) {
                                    Lunar_Events_Detail lunar_events_detail = lunar_dao.getLunarData(Current_Year, Constant.valmiki);
                                    Event_Details event_details = s_list.get(j);
                                    event_details.setDate(lunar_events_detail.getValmiki());
                                    event_details.setMonth(lunar_events_detail.getFMonth());
                                    event_details.setYear(Current_Year);
                                    event_details.setEngMonthAkhar(lunar_events_detail.getPunjabiMonth());
                                    event_details.setDesiMonthAkhar(lunar_events_detail.getDesiPunjabiMonth());
                                    event_details.setMoveable(true);
                                    event_details.setEventId(lunar_events_detail.getEventId());
                                    if (!calendarPrefrence.ifValmikiShown()) {
                                        s_list.remove(j);
                                        j--;
                                        continue;
                                    }
                                } else if (lunarEventid.equalsIgnoreCase(Constant.holastart)) {
                                    Lunar_Events_Detail lunar_events_detail = lunar_dao.getLunarData(Current_Year, Constant.holastart);
                                    Event_Details event_details = s_list.get(j);
                                    event_details.setDate(lunar_events_detail.getHolastart());
                                    event_details.setMonth(lunar_events_detail.getFMonth());
                                    event_details.setYear(Current_Year);
                                    event_details.setEngMonthAkhar(lunar_events_detail.getPunjabiMonth());
                                    event_details.setDesiMonthAkhar(lunar_events_detail.getDesiPunjabiMonth());
                                    event_details.setMoveable(true);
                                    event_details.setEventId(lunar_events_detail.getEventId());
                                    if (!calendarPrefrence.ifHOlaShown()) {
                                        s_list.remove(j);
                                        j--;
                                        continue;
                                    }
                                } else if (lunarEventid.equalsIgnoreCase(Constant.navdev)) {
                                    Lunar_Events_Detail lunar_events_detail = lunar_dao.getLunarData(Current_Year, Constant.navdev);
                                    Event_Details event_details = s_list.get(j);
                                    event_details.setDate(lunar_events_detail.getNavdev());
                                    event_details.setMonth(lunar_events_detail.getFMonth());
                                    event_details.setYear(Current_Year);
                                    event_details.setEngMonthAkhar(lunar_events_detail.getPunjabiMonth());
                                    event_details.setDesiMonthAkhar(lunar_events_detail.getDesiPunjabiMonth());
                                    event_details.setMoveable(true);
                                    event_details.setEventId(lunar_events_detail.getEventId());
                                    if (!calendarPrefrence.ifNavdevShown()) {
                                        s_list.remove(j);
                                        j--;
                                        continue;
                                    }
                                } else if (lunarEventid.equalsIgnoreCase(Constant.pooranmashi)) {
                                    // Full-moon rows are fetched only for the current month of
                                    // Current_Year, with the month made 1-based. The same event
                                    // object is updated for each row, so it keeps the last row's
                                    // date, and its name gets only that row's month.
                                    List<Lunar_Events_Detail> lunar_events_detail = lunar_dao.getPooranmashiByMonth(Calendar.getInstance().get(Calendar.MONTH) + 1, Current_Year);
                                    Event_Details event_details = s_list.get(j);
                                    // The name is read once before the loop, so each pass rebuilds
                                    // it from the stored name rather than adding another month to
                                    // an already extended one.
                                    String name = event_details.getPunjabiName();
                                    // If no rows come back, the loop does nothing and the event
                                    // keeps its stored date, name and movable flag.
                                    for (int k = 0; k < lunar_events_detail.size(); k++) {
                                        event_details.setDate(lunar_events_detail.get(k).getPooranmashiDate());
                                        event_details.setMonth(lunar_events_detail.get(k).getPooneyaMonth());
                                        event_details.setEngMonthAkhar(lunar_events_detail.get(k).getPunjabiMonth());
                                        event_details.setMoveable(true);
                                        event_details.setYear(Current_Year);
                                        // For an English query, the English desi month name goes
                                        // after the name: stored name N and month M give "N M".
                                        // For a Punjabi query, the Punjabi month name goes first,
                                        // giving "M N".
                                        if (isAlpha(etSearch.getText().toString())) {
                                            event_details.setDesiMonthAkhar(lunar_events_detail.get(k).getDesiEnglishMonth());
                                        } else {
                                            event_details.setDesiMonthAkhar(lunar_events_detail.get(k).getDesiPunjabiMonth());
                                        }

                                        if (isAlpha(etSearch.getText().toString())) {
                                            event_details.setPunjabiName(name + " " + event_details.getDesiMonthAKhar());
                                        } else {
                                            event_details.setPunjabiName(event_details.getDesiMonthAKhar() + " " + name);
                                        }
                                    }
                                    // The visibility check follows the loop, so a hidden event is
                                    // still updated before it is removed.
                                    if (!calendarPrefrence.ifPooranmashiShown()) {
                                        s_list.remove(j);
                                        j--;
                                        continue;
                                    }
                                } else if (lunarEventid.equalsIgnoreCase(Constant.masseya)) {
                                    // Same steps as the full-moon branch, reading the Masseya date
                                    // and month for the current month of Current_Year.
                                    List<Lunar_Events_Detail> lunar_events_detail = lunar_dao.getMasseyaByMonth(Calendar.getInstance().get(Calendar.MONTH) + 1, Current_Year);
                                    Event_Details event_details = s_list.get(j);
                                    String name = event_details.getPunjabiName();
                                    for (int k = 0; k < lunar_events_detail.size(); k++) {
                                        event_details.setDate(lunar_events_detail.get(k).getMaseyaDate());
                                        event_details.setMonth(lunar_events_detail.get(k).getMaseyaMonth());
                                        event_details.setEngMonthAkhar(lunar_events_detail.get(k).getPunjabiMonth());
                                        if (isAlpha(etSearch.getText().toString())) {
                                            event_details.setDesiMonthAkhar(lunar_events_detail.get(k).getDesiEnglishMonth());
                                        } else {
                                            event_details.setDesiMonthAkhar(lunar_events_detail.get(k).getDesiPunjabiMonth());
                                        }
                                        event_details.setMoveable(true);
                                        event_details.setYear(Current_Year);
                                        if (isAlpha(etSearch.getText().toString())) {
                                            event_details.setPunjabiName(name + " " + event_details.getDesiMonthAKhar());
                                        } else {
                                            event_details.setPunjabiName(event_details.getDesiMonthAKhar() + " " + name);
                                        }
                                    }
                                    if (!calendarPrefrence.ifMasseyaShown()) {
                                        s_list.remove(j);
                                        j--;
                                        continue;
                                    }
                                } else if (lunarEventid.equalsIgnoreCase(Constant.sangrand)) {
                                    Event_Details event_details = s_list.get(j);
                                    // Sangrand data is looked up by today's month and day of
                                    // month, not by the event's stored date. If nothing is found,
                                    // the event keeps its stored fields.
                                    Month_Details month_details = monthDao.getSangrandData(Calendar.getInstance().get(Calendar.MONTH) + 1, Calendar.getInstance().get(Calendar.DATE));
                                    if (month_details != null) {
                                        // A desi date of 1 is set here, so the getDesiDate lookup
                                        // further down, which runs only when the desi date is 0,
                                        // is skipped for this event.
                                        event_details.setDateDesi(1);
                                        event_details.setMonth(Calendar.getInstance().get(Calendar.MONTH) + 1);
                                        event_details.setDate(month_details.getSDate());
                                        if (isAlpha(etSearch.getText().toString())) {
                                            event_details.setDesiMonthAkhar(month_details.getNameDesiE());
                                        } else {
                                            event_details.setDesiMonthAkhar(month_details.getNameP());
                                        }
                                        event_details.setEngMonthAkhar(month_details.getNameE());
                                        event_details.setdesiMonthNo(month_details.getDesiMonth());
                                        event_details.setMonth(month_details.getEngMonth());
                                        if (isAlpha(etSearch.getText().toString())) {
                                            event_details.setPunjabiName(event_details.getPunjabiName() + " " + event_details.getDesiMonthAKhar());
                                        } else {
                                            event_details.setPunjabiName(event_details.getDesiMonthAKhar() + " " + event_details.getPunjabiName());
                                        }
                                    }
                                }
                            }
                            // When lunar events are hidden as a group, every event whose movable
                            // flag is set is removed here, with the same j-- step. The flag may
                            // have been set by a branch above or may already be on the object.
                            if (!calendarPrefrence.ifLunarShown()) {
                                if (s_list.get(j).getMoveable()) {
                                    s_list.remove(j);
                                    j--;
                                    continue;
                                }
                            }
                            // For desi month 10, an English month of 1 is placed in the following
                            // year. With Current_Year Y, a month-1 event shows Y + 1 and a
                            // month-12 event shows Y. Every other event gets Y, replacing any year
                            // set by the branches above.
                            if (s_list.get(j).getDesi_month_no() == 10) {
                                if (s_list.get(j).getMonth() == 1) {
                                    Log.e(TAG, "Increasing Year by 1");
                                    s_list.get(j).setYear(Current_Year + 1);
                                } else {
                                    s_list.get(j).setYear(Current_Year);
                                }
                            } else {
                                s_list.get(j).setYear(Current_Year);
                            }

                            // Only a desi date of 0 is filled in, looked up from calendar_day_dao
                            // by the event's English month and date.
                            if (s_list.get(j).getDateDesi() == 0) {
                                int desi = calendar_day_dao.getDesiDate(s_list.get(j).getMonth(), s_list.get(j).getDate());
                                s_list.get(j).setDateDesi(desi);
                            }
                            // Putting the same list under the header again for each added event
                            // leaves the map unchanged after the first time. A header whose events
                            // were all removed never gets a key.
                            events_on_id.add(s_list.get(j));
                            listDataChild.put(listHeader.get(i), events_on_id);
                        }
                    }
                }
                expList.setNestedScrollingEnabled(true);
            }
        } catch (Exception e) {
            Log.e(TAG, e.toString());
        }
    }

    /**
     * Reads headers and their event lists from the list and map it is given. Each search builds
     * new ones, so an adapter keeps the data it was built with, although the event objects
     * themselves are shared with s_list.
     */
    public class ExpandableListAdapter extends BaseExpandableListAdapter {

        private Context _context, context;
        private List<Type_Detail> _listDataHeader;
        private HashMap<Type_Detail, List<Event_Details>> _listDataChild;


        ExpandableListAdapter(Context context,
                              List<Type_Detail> listDataHeader,
                              HashMap<Type_Detail, List<Event_Details>> listChildData) {
            this._context = context;
            this._listDataHeader = listDataHeader;
            this._listDataChild = listChildData;
        }

        @Override
        public int getGroupCount() {
            return this._listDataHeader.size();
        }

        @Override
        public int getChildrenCount(int i) {
            // A header with no entry in the map makes get return null and size throw; the catch
            // turns that case, or a bad index, into 0 children.
            try {
                return _listDataChild.get(_listDataHeader.get(i)).size();
            } catch (Exception e) {
                return 0;
            }
        }

        @Override
        public Object getGroup(int i) {
            // An out-of-range position returns null instead of throwing.
            try {
                return _listDataHeader.get(i);
            } catch (Exception e) {
                return null;
            }
        }

        @Override
        public Object getChild(int i, int i1) {
            try {
                return _listDataChild.get(_listDataHeader.get(i)).get(i1);
            } catch (Exception e) {
                return null;
            }
        }

        /**
         * Ids are just positions; with hasStableIds false, the list does not rely on them across
         * data changes.
         */
        @Override
        public long getGroupId(int i) {
            return i;
        }

        @Override
        public long getChildId(int i, int i1) {
            return i1;
        }

        @Override
        public boolean hasStableIds() {
            return false;
        }

        @Override
        public View getGroupView(int i, boolean b, View convertView, ViewGroup parent) {
            Type_Detail headerTitle = (Type_Detail) getGroup(i);


            // A recycled convertView is reused; only when none is passed is a new one inflated,
            // without a parent, from the header layout. The group is then expanded on every bind,
            // so results always appear opened.
            if (convertView == null) {
                LayoutInflater infalInflater = (LayoutInflater) this._context
                        .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
                convertView = infalInflater.inflate(R.layout.header, null);

            }
            ((ExpandableListView) parent).expandGroup(i);
            TextView lblListHeader = (TextView) convertView
                    .findViewById(R.id.txtType);
            // The header text is the Punjabi type title set in populateHeader, shown on the
            // toolbar colour.
            lblListHeader.setText(headerTitle.getTitle());
            lblListHeader.setBackgroundColor(top_color);

            return convertView;
        }

        /**
         * Binds one event row: month name, highlighted description and title, date line, weekday,
         * desi date, and colours chosen by whether the event is movable. Every view is looked up
         * again on each call.
         */
        @Override
        public View getChildView(int i, int i1, boolean b, View convertView, ViewGroup parent) {
            // Final so that the click listener below can use this row's event.
            final Event_Details childText = (Event_Details) getChild(i, i1);
            TextView txtEng, txtDate, txtDesc, txtTitle, txtMonth, txtMove, txtDateMove;
            LinearLayout linearChild, linear1;
            View dividerMain, divider, divider1;

            if (convertView == null) {
                LayoutInflater infalInflater = (LayoutInflater) this._context
                        .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
                convertView = infalInflater.inflate(R.layout.event_row, null);
            }

            txtDate = (TextView) convertView.findViewById(R.id.txtDate);
            txtEng = (TextView) convertView.findViewById(R.id.txtEng);
            txtMonth = (TextView) convertView.findViewById(R.id.txtMonth);
            txtTitle = (TextView) convertView.findViewById(R.id.txtTitle);
            txtDesc = (TextView) convertView.findViewById(R.id.txtDesc);
            txtMove = (TextView) convertView.findViewById(R.id.txtMove);
            txtDateMove = (TextView) convertView.findViewById(R.id.txtDateMove);
            linearChild = (LinearLayout) convertView.findViewById(R.id.linearChild);
            linear1 = (LinearLayout) convertView.findViewById(R.id.linear1);
            divider1 = (View) convertView.findViewById(R.id.divider1);
            dividerMain = (View) convertView.findViewById(R.id.dividerMain);
            divider = (View) convertView.findViewById(R.id.divider);

            txtMonth.setText(childText.getDesiMonthAKhar());

            txtDate.setTypeface(custom_font);

            // Highlight the searched text in the description
            try {
                // Both strings are lowercased to find the match, and the span covers the query's
                // length from the first match. For the name "Guru Nanak Purab" and the query
                // "nanak", the index is 5 and the span runs from 5 to 10.
                if (childText.getPunjabiName().toLowerCase().contains(etSearch.getText().toString().toLowerCase())) {
                    SpannableString ss = new SpannableString(childText.getPunjabiName());
                    ForegroundColorSpan fcsRed = new ForegroundColorSpan(getResources().getColor(R.color.md_amber_800));
                    ss.setSpan(fcsRed, childText.getPunjabiName().toLowerCase().indexOf(etSearch.getText().toString().toLowerCase()), childText.getPunjabiName().toLowerCase().indexOf(etSearch.getText().toString().toLowerCase()) + etSearch.getText().toString().length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);

                    txtDesc.setText(ss);
                } else {
                    txtDesc.setText(childText.getPunjabiName());
                }
            } catch (Exception e) {
                // A failure while building the span, or a null name, falls back to showing the
                // plain name.
                Log.e(TAG, e.toString());
                txtDesc.setText(childText.getPunjabiName());
            }
            try {
                // Matching ignores case, as for the name above, and the title is displayed as
                // stored.
                if (childText.getTitleP().toLowerCase().contains(etSearch.getText().toString().toLowerCase())) {
                    SpannableString ss = new SpannableString(childText.getTitleP());
                    ForegroundColorSpan fcsRed = new ForegroundColorSpan(getResources().getColor(R.color.md_amber_800));
                    ss.setSpan(fcsRed, childText.getTitleP().toLowerCase().indexOf(etSearch.getText().toString().toLowerCase()), childText.getTitleP().toLowerCase().indexOf(etSearch.getText().toString().toLowerCase()) + etSearch.getText().toString().length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);

                    txtTitle.setText(ss);
                } else {
                    txtTitle.setText(childText.getTitleP());
                }
            } catch (Exception e) {
                txtTitle.setText(childText.getTitleP());
            }
            //Date Move
            if (childText.getYear() == 0) {
                // The date line is built from the date, the English month text and the year; date
                // 5 and year Y give "5 <month>, Y".
                txtDateMove.setText(childText.getDate() + " " + childText.getEngMonthAKhar() + ", " + childText.getYear());
            } else {
                txtDateMove.setText(childText.getDate() + " " + childText.getEngMonthAKhar() + ", " + childText.getYear());
            }
            try {
                // The weekday is found by parsing month/date/year as text, such as 3/14/Y.
                // DAY_OF_WEEK gives 1 for Sunday through 7 for Saturday, and monthDao turns it
                // into a day name. If parsing or a lookup fails, the weekday and desi date are not
                // set in this call.
                Date date1 = new SimpleDateFormat("MM/dd/yyyy").parse(childText.getMonth() + "/" + childText.getDate() + "/" + childText.getYear());
                Calendar cal = Calendar.getInstance();
                cal.setTime(date1);
                int dayOfWeek = cal.get(Calendar.DAY_OF_WEEK);
                // An English query shows the English day name; otherwise the Punjabi name is
                // shown, in the language from preferences. The name is also stored on the event,
                // which the click handler passes to the detail screen.
                if (isAlpha(etSearch.getText().toString())) {
                    String eng = monthDao.getDAyEnglish(dayOfWeek);

                    txtEng.setText(eng);
                    childText.setDay_p(eng);
                } else {
                    String punj = monthDao.getDAyPunjabi(dayOfWeek, calendarPrefrence.getLanguageP());
                    txtEng.setText(punj);
                    childText.setDay_p(punj);
                }
                //Set Desi Date
                txtDate.setText(childText.getDateDesi() + "");
            } catch (Exception e) {
            }

            //This Event is Moveable set background as red
            if (childText.getMoveable()) {
                // Movable events get red accents throughout the row; the fixed-date branch below
                // uses top_color instead.
                linear1.setBackgroundColor(getResources().getColor(R.color.md_red_800));
                txtMove.setBackgroundColor(getResources().getColor(R.color.md_red_800));
                txtTitle.setTextColor(getResources().getColor(R.color.md_red_800));
                txtDateMove.setTextColor(getResources().getColor(R.color.md_red_800));
                txtEng.setTextColor(getResources().getColor(R.color.md_red_800));
                divider1.setBackgroundColor(getResources().getColor(R.color.md_red_800));
                dividerMain.setBackgroundColor(getResources().getColor(R.color.md_red_800));
                divider.setBackgroundColor(getResources().getColor(R.color.md_red_800));

                txtMove.setText("Moveable");
            } else {
                //This Event is Fix Date so set Background according user perference color
                if (childText.getTypeId() == 4) {
                    // Type id 4 is labelled "My Event"; every other fixed event is labelled "Fix
                    // Date".
                    txtMove.setText("My Event");
                } else {
                    txtMove.setText("Fix Date");
                }
                linear1.setBackgroundColor(top_color);
                txtTitle.setTextColor(top_color);
                txtMove.setBackgroundColor(top_color);
                txtDateMove.setTextColor(top_color);
                txtEng.setTextColor(top_color);
                divider1.setBackgroundColor(top_color);
                dividerMain.setBackgroundColor(top_color);
                divider.setBackgroundColor(top_color);
            }

            // Taps are handled by the row's inner layout rather than by the list, because
            // isChildSelectable returns false.
            linearChild.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // The year is set to Current_Year before the event id lookup below, which uses
                    // it.
                    childText.setYear(Current_Year);
                    //For Moveable Events set EventId
                    if (childText.getMoveable()) {
                        if (childText.getLunarEventid().equalsIgnoreCase(Constant.pooranmashi)) {
                            // Full-moon and Masseya events get their event id from lunar_dao by
                            // year, month and date. The boolean chooses between the two: true for
                            // full moon, false for Masseya.
                            int id = lunar_dao.getid(childText.getYear(), childText.getMonth(), childText.getDate(), true);
                            childText.setEventId(id);
                        } else if (childText.getLunarEventid().equalsIgnoreCase(Constant.masseya)) {
                            int id = lunar_dao.getid(childText.getYear(), childText.getMonth(), childText.getDate(), false);
                            childText.setEventId(id);
                        }
                        Log.e(TAG, "Lunar Event ID== " + childText.getLunarEventid());
                    }
                    // The event is handed over through the static Constant.View_Event field, not
                    // the intent. The extras record that the screen was opened from search and
                    // whether the query was English.
                    Constant.View_Event = childText;
                    Bundle extras = new Bundle();
                    extras.putBoolean("Search", true);
                    extras.putBoolean("Search_e", isAlpha(etSearch.getText().toString()));
                    startActivity(new Intent(Activity_Event_Search.this, Activity_Event_Detail_Pager.class).putExtras(extras));
                }
            });
            return convertView;
        }

        /**
         * Returning false leaves taps to the listener set on linearChild.
         */
        @Override
        public boolean isChildSelectable(int i, int i1) {
            return false;
        }

    }

    /**
     * A new task starts for every text change and on resume. All tasks write to the same fields,
     * so only the most recently started task builds the adapter from them.
     */
    private class search extends AsyncTask<Void, Void, Void> {
        String stringToSearch;
        /**
         * This task's number, taken from searchCount when the task is created on the UI thread.
         */
        private final int searchNo;

        search(String stringToSearch) {
            this.stringToSearch = stringToSearch;
            this.searchNo = ++searchCount;
            Log.e(TAG, "Search string is== " + stringToSearch);
        }

        /**
         * Reads the year, runs the English or Punjabi DAO search and builds the grouped data, all
         * off the UI thread. Results go into the activity's fields rather than the return value.
         */
        @Override
        protected Void doInBackground(Void... voids) {
            Current_Year = Calendar.getInstance().get(Calendar.YEAR);
            if (isAlpha(stringToSearch)) {
                s_list = eventDao.searchEvent(stringToSearch);
            } else {
                s_list = eventDao.searchEventPun(stringToSearch);
            }
            populateHeader();
            return null;
        }

        @Override
        protected void onPostExecute(Void aVoid) {
            super.onPostExecute(aVoid);
            // Older tasks return here. With searchCount at 3, tasks 1 and 2 skip the adapter and
            // only task 3 builds it.
            if (searchNo != searchCount) {
                return;
            }
            try {
                Log.e(TAG, "Size of s list== " + s_list.size());
                if (s_list != null && s_list.size() > 0) {

                    // An adapter is set only when there is at least one header and at least one
                    // header with events; otherwise the list is emptied, just as when the search
                    // found nothing.
                    if (listHeader != null && listHeader.size() > 0 && listDataChild.size() > 0) {
                        expandableListAdapter = new ExpandableListAdapter(Activity_Event_Search.this, listHeader, listDataChild);
                        expList.setAdapter(expandableListAdapter);
                    } else {
                        expList.setAdapter((BaseExpandableListAdapter) null);
                    }
                } else {
                    expList.setAdapter((BaseExpandableListAdapter) null);
                }
            } catch (Exception e) {
                // Any exception here is logged, and the list keeps whatever adapter it had.
                Log.e(TAG, e.toString());
            }
        }

        @Override
        protected void onPreExecute() {
            super.onPreExecute();
        }
    }

    /**
     * Returns true only for ASCII letters and spaces. "diwali" and "guru nanak" are true, but
     * "1699" (digits) is false, and so is searched as Punjabi.
     */
    public boolean isAlpha(String name) {
        // The match covers the whole string, so an empty string is false, and mixed text such as
        // "guru 1" is false too.
        return name.matches("[a-zA-Z ]+");
    }

    /**
     * Used by populateHeader to sort the headers before they are grouped.
     */
    public class CustomComparator implements Comparator<Type_Detail> {
        @Override
        public int compare(Type_Detail o1, Type_Detail o2) {
            // Orders headers by ascending type id. For ids 2 and 5 this returns -3, so type 2
            // comes first.
            return o1.getId() - o2.getId();
        }
    }
}
