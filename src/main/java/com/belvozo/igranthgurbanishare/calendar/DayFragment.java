package com.belvozo.igranthgurbanishare.calendar;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.res.ColorStateList;
import android.content.res.Configuration;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Typeface;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.os.AsyncTask;
import android.os.Build;
import android.os.Bundle;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.util.Log;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.view.inputmethod.InputMethodManager;
import android.widget.BaseExpandableListAdapter;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ExpandableListView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;
import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.belvozo.igranthgurbanishare.Constants.Constant;
import com.belvozo.igranthgurbanishare.Model.Calendar_Day_Details;
import com.belvozo.igranthgurbanishare.Model.Event_Details;
import com.belvozo.igranthgurbanishare.Model.Lunar_Events_Detail;
import com.belvozo.igranthgurbanishare.Model.Type_Detail;
import com.belvozo.igranthgurbanishare.R;
import com.belvozo.igranthgurbanishare.Utility.CalendarPrefrence;
import com.belvozo.igranthgurbanishare.Utility.MyPreference;
import com.belvozo.igranthgurbanishare.downloader.db.Calendar_Day_Dao;
import com.belvozo.igranthgurbanishare.downloader.db.EventDao;
import com.belvozo.igranthgurbanishare.downloader.db.Lunar_Dao;
import com.belvozo.igranthgurbanishare.downloader.db.MonthDao;
import com.belvozo.igranthgurbanishare.util.Common;
import com.belvozo.igranthgurbanishare.util.CustomTypefaceSpan;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Comparator;
import java.util.Date;
import java.util.HashMap;
import java.util.List;

public class DayFragment extends Fragment {
    private String TAG = "DayFragment";
    private MonthDao monthDao;
    private EventDao eventDao;
    private ExpandableListAdapter expandableListAdapter;
    int total_month_days;
    LinearLayout imgNext, imgprev;
    /**
     * Base date read from the fragment arguments; the page actually shows this date moved by
     * position - first_pos days.
     */
    int currentdate, current_month, current_year;
    private TextView txtprevMonth, txtnextMonth, txtWheather, txtTodayDate, txtEdit, txtDelete, txtView, txtMoreOptions;
    TextView txtDate, txtSamant, txtMonth, txtDay, txtEngDate, txtSunRise, txtSunSet, txtLunar, txtTitleMoon;
    ImageView imgMoon;
    private Typeface custom_font = null;
    private FloatingActionButton floatAdd;
    private LinearLayout linearAddEvent, linearEdit;
    private EditText editName, editTitle;
    private Button btnCancel, btnSubmit;
    FragmentActivity mactivity;
    /**
     * Gregorian year of the shown day, set in onCreateView; user events are matched against it,
     * new events are stamped with it and lunar event ids are looked up with it.
     */
    private int showing_Year;
    /**
     * Rows from the day table for the shown day and month; only element 0 is ever read, and
     * everything after onCreateView assumes the list was found non-empty.
     */
    List<Calendar_Day_Details> list_day_details;
    ExpandableListView expList;
    List<Type_Detail> listHeader;
    /**
     * Maps each header type to its events; getEventDetails rebuilds it on every reload and the
     * adapter receives it by reference.
     */
    HashMap<Type_Detail, List<Event_Details>> listDataChild;
    Calendar_Day_Dao day_dao;
    private List<Event_Details> event_details;
    private Lunar_Dao lunar_dao;
    /**
     * event_dates holds the shown month's lunar-festival rows; its element 0 supplies both the day
     * numbers checked in getEventDetails and the event id used when a movable festival is opened.
     */
    List<Lunar_Events_Detail> poornmashi_date, masseya_date, event_dates;
    private MyPreference myPreference;
    private CalendarPrefrence calPrefrence;
    /**
     * The user event last long-pressed; edit, delete and the Done branch of submit all act on it,
     * so they are only meaningful after a long-press on a type 4 row has set it.
     */
    private Event_Details mytoday_Event;
    private int group_position;
    private LinearLayout linearTop;
    private String day_punjabi = "";
    private Common common;
    int top_color, float_color;
    private TextView txtAddTitle;
    Typeface textFont;
    /**
     * Pager position that maps to the argument date itself: position 366 shows the argument date,
     * 367 the following day and 365 the day before.
     */
    int first_pos = 366;
    Toolbar toolbar;
    int position;
    LinearLayout linearCollapse;
    AppBarLayout appBarLayout;
    CollapsingToolbarLayout collapsing_toolbar;
    /**
     * samant is computed in onCreateView as the shown year minus Samant_Start_Year, with one added
     * from 14 March onward.
     */
    int samant, Samant_Start_Year = 1469;
    private Animation bottomDown, bottomUp;
    private LinearLayout DialogOptions;
    private ImageView imgMoreOptions;
    private LinearLayout txtSetting, txtJump, txtSearch;
    private ImageView imgJump;
    /**
     * Set when the shown desi date is 1; getEventDetails then adds the sangrand event.
     */
    private boolean Sangrand = false;
    /**
     * Scratch builder reused for each styled label in loadnextprevname.onPostExecute.
     */
    SpannableStringBuilder SS;
    /**
     * Set by setMoonToday when the shown day equals a masseya or pooranmashi date; getEventDetails
     * reads them, so setMoonToday has to run before the event load.
     */
    boolean masseyaToday = false, pooranmashiToday = false;

    /**
     * Static, so every DayFragment writes the same pair; once several pages exist they hold the
     * values of whichever ran onCreateView last. _date is the desi date minus one.
     */
    public static int _date;
    public static int _month;
    /**
     * Becomes true once the fragment has been paused, so the next onResume reloads events, for
     * example after returning from the event detail or search screens where a user event may have
     * changed.
     */
    private boolean allowRefresh = false;

    @Override
    public void onResume() {
        super.onResume();
        Log.e(TAG, "On Resume called");
        // The first resume after creation does nothing here because allowRefresh is still false;
        // the first load comes from the loadnextprevname chain started in onCreateView.
        if (allowRefresh) {
            allowRefresh = false;
            new getEventData().execute();
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        // Arms the reload for the next onResume.
        if (!allowRefresh) {
            allowRefresh = true;
        }
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // The host must be a FragmentActivity; it is kept for DAOs, dialogs, intents and the pager
        // casts in setClick.
        mactivity = (FragmentActivity) context;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // The fragment has to be created with an arguments Bundle; missing keys read as 0, and a
        // missing Bundle throws here.
        Bundle bundle = this.getArguments();
        currentdate = bundle.getInt("date");
        current_month = bundle.getInt("month");
        current_year = bundle.getInt("year");
        position = bundle.getInt("position");
        Log.e(TAG, "Position== " + position);
    }

    /**
     * Binds views, builds the DAOs and helpers and applies the theme colours; it must run first in
     * onCreateView because later steps use calPrefrence, day_dao, top_color and the views it
     * assigns.
     */
    private void init(View view) {
        eventDao = new EventDao(mactivity);
        monthDao = new MonthDao(mactivity);
        lunar_dao = new Lunar_Dao(mactivity);
        imgprev = (LinearLayout) view.findViewById(R.id.imgprev);
        imgNext = (LinearLayout) view.findViewById(R.id.imgNext);
        txtprevMonth = (TextView) view.findViewById(R.id.txtprevMonth);
        txtnextMonth = (TextView) view.findViewById(R.id.txtnextMonth);
        txtWheather = (TextView) view.findViewById(R.id.txtWheather);
        txtDate = (TextView) view.findViewById(R.id.txtDate);
        txtMonth = (TextView) view.findViewById(R.id.txtMonth);
        txtSamant = (TextView) view.findViewById(R.id.txtSamant);
        txtDay = (TextView) view.findViewById(R.id.txtDay);
        txtEngDate = (TextView) view.findViewById(R.id.txtEngDate);
        txtSunRise = (TextView) view.findViewById(R.id.txtSunRise);
        txtSunSet = (TextView) view.findViewById(R.id.txtSunSet);
        txtLunar = (TextView) view.findViewById(R.id.txtLunar);
        txtTitleMoon = (TextView) view.findViewById(R.id.txtTitleMoon);

        floatAdd = (FloatingActionButton) view.findViewById(R.id.floatAdd);
        linearAddEvent = (LinearLayout) view.findViewById(R.id.linearAddEvent);
        // Both slide-up panels start hidden; floatAdd opens the add form and a long-press on a row
        // opens linearEdit.
        linearAddEvent.setVisibility(View.GONE);
        btnCancel = (Button) view.findViewById(R.id.btnCancel);
        btnSubmit = (Button) view.findViewById(R.id.btnSubmit);
        txtTodayDate = (TextView) view.findViewById(R.id.txtTodayDate);
        txtEdit = (TextView) view.findViewById(R.id.txtEdit);
        txtView = (TextView) view.findViewById(R.id.txtView);
        txtDelete = (TextView) view.findViewById(R.id.txtDelete);
        linearEdit = (LinearLayout) view.findViewById(R.id.linearEdit);
        txtMoreOptions = (TextView) view.findViewById(R.id.txtMoreOptions);
        linearEdit.setVisibility(View.GONE);
        imgMoon = (ImageView) view.findViewById(R.id.imgMoon);
        imgJump = (ImageView) view.findViewById(R.id.imgJump);
        expList = (ExpandableListView) view.findViewById(R.id.expList);
        editName = (EditText) view.findViewById(R.id.editName);
        editTitle = (EditText) view.findViewById(R.id.editTitle);
        txtAddTitle = (TextView) view.findViewById(R.id.txtAddTitle);
        day_dao = new Calendar_Day_Dao(mactivity);
        common = new Common(mactivity);
        myPreference = MyPreference.getInstance(mactivity);
        calPrefrence = CalendarPrefrence.getInstance(mactivity);
        // Colours come from Common, so the floating button, options panel, header labels and
        // submit button follow the app's theme colours.
        floatAdd.setBackgroundTintList(ColorStateList.valueOf(common.getFloatColor()));

        // Fonts are read from resources on API 26 and later and from the bundled asset files on
        // older releases; custom_font is the face applied to the desi date, the neighbour-day
        // digits and the samant number.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            textFont = getResources().getFont(R.font.mus);
        } else {
            textFont = Typeface.createFromAsset(mactivity.getAssets(), "fonts/mus.otf");
        }

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            custom_font = getResources().getFont(R.font.webakharthick);

        } else {
            custom_font = Typeface.createFromAsset(mactivity.getAssets(), "fonts/WebAkharThick.ttf");
        }
        txtDate.setTypeface(custom_font);

        // Slide animations shared by the add form and the edit panel.
        bottomUp = AnimationUtils.loadAnimation(mactivity,
                R.anim.bottom_up);
        bottomDown = AnimationUtils.loadAnimation(mactivity,
                R.anim.bottom_down);
        DialogOptions = (LinearLayout) view.findViewById(R.id.DialogOptions);
        txtSetting = (LinearLayout) view.findViewById(R.id.btnSettings);
        txtJump = (LinearLayout) view.findViewById(R.id.btnJump);
        txtSearch = (LinearLayout) view.findViewById(R.id.btnSearch);
        imgMoreOptions = (ImageView) view.findViewById(R.id.imgMoreOptions);
        DialogOptions.setBackgroundColor(common.getFloatColor());

        // Kept in fields because the adapter rows and the landscape app bar reuse these colours
        // later.
        top_color = common.toolBarColor();
        float_color = common.getFloatColor();
        txtDay.setTextColor(top_color);
        txtEngDate.setTextColor(top_color);
        txtTitleMoon.setTextColor(top_color);
        txtAddTitle.setBackgroundColor(top_color);
        btnSubmit.setBackgroundColor(float_color);

    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        View view = inflater.inflate(R.layout.day_detail, container, false);
        init(view);

        // With lunar display off, the moon image, phase label and its title are hidden but keep
        // their space because INVISIBLE is used.
        if (calPrefrence.ifLunarShown()) {

        } else {
            imgMoon.setVisibility(View.INVISIBLE);
            txtLunar.setVisibility(View.INVISIBLE);
            txtTitleMoon.setVisibility(View.INVISIBLE);
        }

        // getData applies the pager offset; a null result means the base date text failed to
        // parse, and then nothing below loads for this page.
        Date data1 = getData();
        if (data1 != null) {
            Calendar mycal = Calendar.getInstance();
            mycal.setTime(data1);
            // getActualMaximum gives the real length of the month, e.g. 29 for February 2024.
            total_month_days = (mycal.getActualMaximum(Calendar.DAY_OF_MONTH));
            // Calendar.MONTH is 0-based, hence the + 1: a 5 March date queries day 5, month 3. The
            // query carries no year, so the same row serves that day and month in every year.
            list_day_details = day_dao.GetdataByEng(mycal.get(Calendar.DAY_OF_MONTH), mycal.get(Calendar.MONTH) + 1);
            // An empty result leaves the page without header texts, neighbour labels and events,
            // because the loader chain is only started inside this block.
            if (list_day_details != null && list_day_details.size() > 0) {
                // Samant advances on 14 March: 10 March 2024 gives 2024 - 1469 = 555, while 14
                // March 2024 gives 556.
                if (list_day_details.get(0).getEng_Month() == 1 || (list_day_details.get(0).getEng_Month() == 2) || (list_day_details.get(0).getEng_Month() == 3 && list_day_details.get(0).getEng_Date() < 14)) {
                    samant = mycal.get(Calendar.YEAR) - Samant_Start_Year;
                } else {
                    samant = (mycal.get(Calendar.YEAR) - Samant_Start_Year) + 1;
                }
                // The desi date is rendered with custom_font, applied to txtDate in init.
                txtDate.setText(list_day_details.get(0).getDesi_Date() + "");

                // Desi date 1 marks the sangrand day.
                if (list_day_details.get(0).getDesi_Date() == 1) {
                    Sangrand = true;
                }

                _date = list_day_details.get(0).getDesi_Date() - 1;
                _month = list_day_details.get(0).getDesi_Month();

                // Punjabi mode uses localized labels and AM/PM words and strips the English PM
                // marker from the formatted sunset; English mode shows the formatted sunset as
                // returned. Sunrise gets a fixed AM suffix in both modes.
                if (calPrefrence.getLanguageP()) {
                    txtSunRise.setText(getString(R.string.sun_rise_p) + ": " + list_day_details.get(0).getSunrise() + " " + getString(R.string.am_p));
                    txtSunSet.setText(getString(R.string.sun_set_p) + ": " + getSunsetTime(list_day_details.get(0).getSunset()).replace("PM", "") + " " + getString(R.string.pm_p));
                } else {
                    txtSunRise.setText(getString(R.string.sun_rise_e) + ": " + list_day_details.get(0).getSunrise() + " AM");
                    txtSunSet.setText(getString(R.string.sun_set_e) + ": " + getSunsetTime(list_day_details.get(0).getSunset()));
                }

                // showing_Year must be set before loadnextprevname starts, because its chain ends
                // in getEventDetails, which matches user events against it.
                showing_Year = mycal.get(Calendar.YEAR);
                // DAY_OF_WEEK runs from 1 (Sunday) to 7 and serves as the id for the weekday name
                // lookup; the year is passed as text and parsed back before the moon step.
                new loadnextprevname(mycal.get(Calendar.DAY_OF_WEEK), mycal.get(Calendar.YEAR) + "").execute();
            }

        }

        // Landscape layouts carry a collapsing app bar, portrait ones a plain coloured linearTop
        // bar.
        if (getResources().getConfiguration().orientation == Configuration.ORIENTATION_LANDSCAPE) {
            appBarLayout = (AppBarLayout) view.findViewById(R.id.appbar);
            appBarLayout.setBackgroundColor(top_color);
            toolbar = (Toolbar) view.findViewById(R.id.toolbar);
            linearCollapse = (LinearLayout) view.findViewById(R.id.linearCollapse);
            collapsing_toolbar = (CollapsingToolbarLayout) view.findViewById(R.id.collapsing_toolbar);
            collapsing_toolbar = (CollapsingToolbarLayout) view.findViewById(R.id.collapsing_toolbar);

            // Clears the toolbar title so only the custom header content shows.
            toolbar.setTitle("");
            // Moves linearCollapse's 60dp margin from top to bottom as the bar collapses, and back
            // when it expands again.
            appBarLayout.addOnOffsetChangedListener(new AppBarLayout.OnOffsetChangedListener() {
                boolean isShow = false;
                int scrollRange = -1;

                @Override
                public void onOffsetChanged(AppBarLayout appBarLayout, int verticalOffset) {
                    //Initialize the size of the scroll
                    if (scrollRange == -1) {
                        // The scroll range is read on the first offset event and cached; later
                        // changes to the bar's height do not update it.
                        scrollRange = appBarLayout.getTotalScrollRange();
                    }
                    //Check if the view is collapsed
                    if (scrollRange + verticalOffset == 0) {
                        isShow = true;

                        int decimel = 60;
                        // dp to px: 60dp at density 3.0 is 180 px; the int cast truncates, so 60 x
                        // 1.33 = 79.8 becomes 79.
                        int pixel = (int) (decimel * getResources().getDisplayMetrics().density);

                        CollapsingToolbarLayout.LayoutParams params = new CollapsingToolbarLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
                        params.setMargins(0, 0, 0, pixel);  // bottom margin while collapsed
                        linearCollapse.setLayoutParams(params);
                        Log.e(TAG, "here show true");
                    } else if (isShow) {
                        isShow = false;
                        Log.e(TAG, "here show false");
                        int decimel = 60;
                        int pixel = (int) (decimel * getResources().getDisplayMetrics().density);

                        CollapsingToolbarLayout.LayoutParams params = new CollapsingToolbarLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
                        params.setMargins(0, pixel, 0, 0);  // top margin while expanded
                        linearCollapse.setLayoutParams(params);
                    }
                }
            });
        } else {
            // Portrait layouts tint the top bar with the toolbar colour.
            linearTop = (LinearLayout) view.findViewById(R.id.linearTop);
            linearTop.setBackgroundColor(top_color);
        }
        setClick();
        return view;
    }


    /**
     * Wires every listener once per view creation; several depend on state set elsewhere:
     * mytoday_Event from a long-press, the Submit or Done label set by floatAdd and txtEdit, and
     * Constant.View_Event read by the detail pager.
     */
    private void setClick() {

        txtView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Opens the detail pager for whatever Constant.View_Event the last long-press
                // stored.
                linearEdit.setVisibility(View.GONE);
                startActivity(new Intent(mactivity, Activity_Event_Detail_Pager.class));
            }
        });

        txtEdit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Fills the form from the stored copy whose id matches mytoday_Event and relabels
                // the button Done, which btnSubmit treats as edit mode; with no match the fields
                // keep whatever text they held.
                linearEdit.setVisibility(View.GONE);
                linearAddEvent.setVisibility(View.VISIBLE);
                if (mytoday_Event != null) {
                    List<Event_Details> list_my_events = myPreference.getEvents();
                    for (int i = 0; i < list_my_events.size(); i++) {
                        if (list_my_events.get(i).getId() == mytoday_Event.getId()) {
                            editName.setText(list_my_events.get(i).getPunjabiName());
                            editTitle.setText(list_my_events.get(i).getTitleP());
                        }
                    }
                }
                btnSubmit.setText("Done");
            }
        });

        txtDelete.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Deletion only happens on Ok; it removes by the long-pressed event and its id,
                // then rebuilds the list so the row disappears.
                AlertDialog.Builder builder1 = new AlertDialog.Builder(mactivity);
                builder1.setMessage("Delete this Event");

                builder1.setNegativeButton(
                        "Cancel",
                        new DialogInterface.OnClickListener() {
                            public void onClick(DialogInterface dialog, int id) {
                                dialog.cancel();
                            }
                        });

                builder1.setPositiveButton(
                        "Ok",
                        new DialogInterface.OnClickListener() {
                            public void onClick(DialogInterface dialog, int id) {
                                Log.e(TAG, "Id of deletes event== " + mytoday_Event.getId());
                                myPreference.removeEvent(mytoday_Event, mytoday_Event.getId());
                                Toast.makeText(mactivity, "Event Deleted", Toast.LENGTH_SHORT).show();
                                linearEdit.setVisibility(View.GONE);
                                // The add button was hidden by the long-press, so it is shown
                                // again here.
                                floatAdd.show();
                                new getEventData().execute();
                            }
                        });

                builder1.show();

            }
        });

        txtMoreOptions.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Closes the long-press panel and brings the add button back.
                floatAdd.show();
                linearEdit.setVisibility(View.GONE);
                linearEdit.startAnimation(bottomDown);
            }
        });

        floatAdd.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Opens the form in add mode; the Submit label is what btnSubmit checks, and the
                // fields are cleared so text from an earlier edit does not carry over.
                linearAddEvent.startAnimation(bottomUp);
                linearAddEvent.setVisibility(View.VISIBLE);
                floatAdd.hide();
                btnSubmit.setText("Submit");
                editTitle.setText("");
                editName.setText("");
            }
        });

        btnCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Dismissing the form discards the typed text only on the next open, which clears
                // it.
                linearAddEvent.startAnimation(bottomDown);
                linearAddEvent.setVisibility(View.GONE);
                floatAdd.show();
            }
        });

        btnSubmit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                try {
                    if (editName.getText().toString().length() > 0) {
                        if (editTitle.getText().toString().length() > 0) {

                            // Edit mode builds a fresh event from the shown day, keeps the old id,
                            // and replaces the stored one by removing then adding it; this needs
                            // mytoday_Event from a long-press.
                            if (btnSubmit.getText().toString().equalsIgnoreCase("Done")) {
                                Event_Details event_details = new Event_Details();
                                event_details.setTypeP("My Events");
                                event_details.setTitleP(editTitle.getText().toString());
                                event_details.setPunjabiName(editName.getText().toString());
                                event_details.setMonth(list_day_details.get(0).getEng_Month());
                                event_details.setDate(list_day_details.get(0).getEng_Date());
                                event_details.setDesiMonthAkhar(list_day_details.get(0).getDesi_Month_Akhar());
                                event_details.setEngMonthAkhar(list_day_details.get(0).getMonth_Akhar());
                                event_details.setDateDesi(list_day_details.get(0).getDesi_Date());
                                event_details.setdesiMonthNo(list_day_details.get(0).getDesi_Month());
                                event_details.setYear(showing_Year);
                                // Type id 4 is what the rows use to show My Event and to allow
                                // edit and delete; moveable false and start year -1 are fixed for
                                // every user event.
                                event_details.setMoveable(false);
                                event_details.setTypeId(4);
                                event_details.setId(mytoday_Event.getId());
                                event_details.setStartYear(-1);
                                myPreference.removeEvent(mytoday_Event, mytoday_Event.getId());
                                myPreference.addEvent(event_details);

                                Toast.makeText(mactivity, "Event Edited", Toast.LENGTH_SHORT).show();
                                linearAddEvent.setAnimation(bottomDown);
                                linearAddEvent.setVisibility(View.GONE);
                                floatAdd.show();
                                editName.setText("");
                                editTitle.setText("");
                                Log.e(TAG, "Id of event is== " + event_details.getId());
                                new getEventData().execute();
                            } else {
                                Event_Details event_details = new Event_Details();
                                event_details.setTypeP("My Events");
                                event_details.setTitleP(editTitle.getText().toString());
                                event_details.setPunjabiName(editName.getText().toString());
                                event_details.setMonth(list_day_details.get(0).getEng_Month());
                                event_details.setDate(list_day_details.get(0).getEng_Date());
                                event_details.setDesiMonthAkhar(list_day_details.get(0).getDesi_Month_Akhar());
                                event_details.setEngMonthAkhar(list_day_details.get(0).getMonth_Akhar());
                                event_details.setDateDesi(list_day_details.get(0).getDesi_Date());
                                event_details.setdesiMonthNo(list_day_details.get(0).getDesi_Month());
                                event_details.setYear(showing_Year);
                                event_details.setMoveable(false);
                                event_details.setTypeId(4);
                                event_details.setStartYear(-1);
                                event_details.setId(myPreference.getMyEventID());
                                myPreference.addEvent(event_details);
                                // The event is also appended to the in-memory list, although the
                                // getEventData call below rebuilds that list from storage.
                                DayFragment.this.event_details.add(event_details);
                                Log.e(TAG, "Id of event is== " + event_details.getId());
                                myPreference.saveMyEventId(event_details.getId() + 1);
                                Toast.makeText(mactivity, "Event Added", Toast.LENGTH_SHORT).show();
                                new getEventData().execute();
                                linearAddEvent.setAnimation(bottomDown);
                                linearAddEvent.setVisibility(View.GONE);
                                floatAdd.show();
                                editTitle.setText("");
                                editName.setText("");
                            }

                        } else {
                            Toast.makeText(mactivity, "Event Title is empty", Toast.LENGTH_SHORT).show();
                        }

                    } else {
                        Toast.makeText(mactivity, "Event Name is empty", Toast.LENGTH_SHORT).show();
                    }

                    // The keyboard is hidden after every press, valid or not; if nothing has
                    // focus, getCurrentFocus returns null and the resulting exception is caught
                    // and only logged.
                    InputMethodManager inputManager = (InputMethodManager)
                            mactivity.getSystemService(Context.INPUT_METHOD_SERVICE);
                    inputManager.hideSoftInputFromWindow(getActivity().getCurrentFocus().getWindowToken(),
                            InputMethodManager.HIDE_NOT_ALWAYS);
                } catch (Exception e) {
                    Log.e(TAG, e.toString());
                }


            }
        });

        // Consuming group clicks keeps groups from collapsing; getGroupView expands each group as
        // it is drawn.
        expList.setOnGroupClickListener(new ExpandableListView.OnGroupClickListener() {

            @Override
            public boolean onGroupClick(ExpandableListView parent, View v,
                                        int groupPosition, long id) {
                return true; // This way the expander cannot be collapsed
            }
        });

        // Day navigation and the options-menu actions are delegated to the host, which must be
        // Activity_Day_Pager or the cast throws.
        imgprev.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                ((Activity_Day_Pager) mactivity).setPrev();
            }
        });

        imgNext.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                ((Activity_Day_Pager) mactivity).setNext();
            }
        });

        imgMoreOptions.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Toggles the options menu; picking any entry below also hides it.
                if (DialogOptions.getVisibility() == View.VISIBLE) {
                    DialogOptions.setVisibility(View.GONE);
                } else {
                    DialogOptions.setVisibility(View.VISIBLE);
                }
            }
        });

        txtSearch.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                DialogOptions.setVisibility(View.GONE);
                startActivity(new Intent(mactivity, Activity_Event_Search.class));

            }
        });

        txtSetting.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                DialogOptions.setVisibility(View.GONE);
                ((Activity_Day_Pager) mactivity).showSettings();
            }
        });

        txtJump.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                DialogOptions.setVisibility(View.GONE);
                ((Activity_Day_Pager) mactivity).showJump();
            }
        });

    }

    /**
     * Maps the pager position to a day offset from the argument date.
     */
    private Date getData() {
        return getDate(position - first_pos);
    }

    /**
     * Builds 'M/d/yyyy' text from the argument ints, parses it with the lenient default formatter
     * and shifts DAY_OF_YEAR; lenient Calendar carries overflow into the next or previous year, so
     * 31 Dec 2024 (day 366) plus 1 gives 367, which resolves to 1 Jan 2025. Returns null only when
     * parsing fails.
     */
    private Date getDate(int dayDelta) {
        SimpleDateFormat df = new SimpleDateFormat("MM/dd/yyyy");
        try {
            String sDate = current_month + "/" + currentdate + "/" + current_year;
            Date _date = df.parse(sDate);
            Calendar cal = Calendar.getInstance();
            cal.setTime(_date);
            cal.set(Calendar.DAY_OF_YEAR, cal.get(Calendar.DAY_OF_YEAR)
                    + dayDelta);
            return cal.getTime();
        } catch (ParseException e) {
            e.printStackTrace();
            return null;
        }
    }

    /**
     * Parses a 12-hour 'hh:mm' string that carries no marker and formats it back with the locale's
     * AM/PM marker appended; unparseable input yields an empty string, so the label then shows
     * only its prefix.
     */
    private String getSunsetTime(String _time) {
        SimpleDateFormat displayFormat = new SimpleDateFormat("hh:mm");
        SimpleDateFormat parseFormat = new SimpleDateFormat("hh:mm aa");

        try {
            String parsed_time = parseFormat.format(displayFormat.parse(_time));
            Log.e("Time", parsed_time);
            return parsed_time;
        } catch (ParseException e) {
            return "";
        }
    }

    /**
     * Sets the moon image and lunar label from the month's pooranmashi and masseya dates for the
     * given year. An exact match uses image id 1 for pooranmashi or 18 for masseya and sets the
     * matching today flag; other days get an id counted from one of the two reference dates.
     * Requires list_day_details to hold the shown day.
     */
    private void setMoonToday(int year) {
        poornmashi_date = lunar_dao.getDate(list_day_details.get(0).getEng_Month(), year);
        masseya_date = lunar_dao.getMaseyaDate(list_day_details.get(0).getEng_Month(), year);
        int day = list_day_details.get(0).getEng_Date();
        // The label starts hidden and is shown only on a matching day; its text is set only when
        // that kind is enabled in preferences.
        txtLunar.setVisibility(View.INVISIBLE);
        for (int i = 0; i < poornmashi_date.size(); i++) {
            if (day == poornmashi_date.get(i).getPooranmashiDate()) {
                imgMoon.setBackground(getMoonImage(1));
                txtLunar.setVisibility(View.VISIBLE);
                if (calPrefrence.ifPooranmashiShown()) {
                    if (calPrefrence.getLanguageP()) {
                        txtLunar.setText(getString(R.string.puranmashi_p));
                    } else {
                        txtLunar.setText(getString(R.string.puranmashi_e));
                    }
                }
                pooranmashiToday = true;
            }

        }

        // Checked after pooranmashi, so if a day matched both, the masseya image would be the one
        // left.
        for (int i = 0; i < masseya_date.size(); i++) {
            if (day == masseya_date.get(i).getMaseyaDate()) {
                imgMoon.setBackground(getMoonImage(18));
                txtLunar.setVisibility(View.VISIBLE);
                if (calPrefrence.ifMasseyaShown()) {
                    if (calPrefrence.getLanguageP()) {
                        txtLunar.setText(getString(R.string.maseya_p));
                    } else {
                        txtLunar.setText(getString(R.string.maseya_e));
                    }
                }

                masseyaToday = true;
            }

        }

        // On other days the image id is derived from the month's first reference dates; if either
        // list is empty, no image is set.
        if (!masseyaToday && !pooranmashiToday) {

            if (masseya_date != null && poornmashi_date != null && masseya_date.size() > 0 && poornmashi_date.size() > 0) {

                int masseya_day = masseya_date.get(0).getMaseyaDate();
                int poornmashi_day = poornmashi_date.get(0).getPooranmashiDate();
                // With exactly two masseya dates, the second replaces the first once it lies
                // before today, e.g. dates 1 and 30 with day 31 give 30. The second pooranmashi
                // date is only considered when masseya does not have exactly two dates.
                if (masseya_date.size() == 2) {
                    if (masseya_date.get(1).getMaseyaDate() < day) {
                        masseya_day = masseya_date.get(1).getMaseyaDate();
                    }
                } else {
                    if (poornmashi_date.size() == 2) {
                        if (poornmashi_date.get(1).getPooranmashiDate() < day) {
                            poornmashi_day = poornmashi_date.get(1).getPooranmashiDate();
                        }
                    }
                }

                // masseya earlier in the month: days up to 15 count from masseya (18 plus or minus
                // the distance), later days from pooranmashi. Example with masseya 8 and
                // pooranmashi 23: day 12 gives 22, day 5 gives 15, day 27 gives 1 + 4 = 5, day 20
                // gives total_lunar 32 - 3 + 1 = 30.
                if (masseya_day < poornmashi_day) {
                    int dif = poornmashi_day - masseya_day;
                    int total_lunar = 17 + dif;

                    if (day <= 15) {
                        if (day == masseya_day || day == poornmashi_day) {

                        } else if (day > masseya_day) {
                            int lunar_dif = day - masseya_day;
                            int final_dif = 18 + lunar_dif;
                            imgMoon.setBackground(getMoonImage(final_dif));
                        } else if (day < masseya_day) {
                            int lunar_dif = masseya_day - day;
                            int final_dif = 18 - lunar_dif;
                            imgMoon.setBackground(getMoonImage(final_dif));
                        }
                    } else {
                        if (day == masseya_day || day == poornmashi_day) {

                        } else if (day > poornmashi_day) {
                            int lunar_dif = day - poornmashi_day;
                            int final_dif = 1 + lunar_dif;
                            imgMoon.setBackground(getMoonImage(final_dif));
                        } else if (day < poornmashi_day) {
                            int lunar_dif = poornmashi_day - day;
                            int final_dif = (total_lunar - lunar_dif) + 1;
                            imgMoon.setBackground(getMoonImage(final_dif));
                        }
                    }

                } else if (masseya_day > poornmashi_day) {
                    int dif = masseya_day - poornmashi_day;
                    int total_lunar = 17 + dif;

                    if (day > 15) {
                        if (day == masseya_day || day == poornmashi_day) {

                        } else if (day > masseya_day) {
                            int lunar_dif = day - masseya_day;
                            int final_dif = 18 + lunar_dif;
                            imgMoon.setBackground(getMoonImage(final_dif));
                        } else if (day < masseya_day) {
                            int lunar_dif = masseya_day - day;
                            int final_dif = 18 - lunar_dif;
                            imgMoon.setBackground(getMoonImage(final_dif));
                        }
                    } else {
                        if (day == masseya_day || day == poornmashi_day) {

                        } else if (day > poornmashi_day) {
                            int lunar_dif = day - poornmashi_day;
                            int final_dif = 1 + lunar_dif;
                            imgMoon.setBackground(getMoonImage(final_dif));
                        } else if (day < poornmashi_day) {
                            int lunar_dif = poornmashi_day - day;
                            int final_dif = (total_lunar - lunar_dif) + 1;
                            imgMoon.setBackground(getMoonImage(final_dif));
                        }
                    }

                }
            }
        }

    }

    /**
     * Loads image bytes from the event database for id offset by 228 and wraps them as a drawable;
     * a lookup or decode exception returns null, and setBackground(null) then clears the moon
     * image.
     */
    private Drawable getMoonImage(int id) {
        byte[] image = null;
        try {
            image = eventDao.getMoonImage(228 + id);
        } catch (Exception e) {
            Log.e(TAG, e.toString());
            return null;
        }
        Drawable drawable = null;
        try {
            Bitmap bitmap = BitmapFactory.decodeByteArray(image, 0, image.length);
            drawable = new BitmapDrawable(getResources(), bitmap);
        } catch (Exception e) {
            return null;
        }

        return drawable;
    }

    /**
     * Runs on the getEventData background thread and rebuilds event_details, listHeader and
     * listDataChild from scratch. Events are appended in a fixed order: lunar-date festivals, the
     * user's events for this day, sangrand, masseya and pooranmashi, then fixed daily events, and
     * grouping keeps that order within each type. Any exception is logged and leaves whatever was
     * built so far.
     */
    private void getEventDetails() {
        try {
            int day = list_day_details.get(0).getEng_Date();
            // Only element 0 of the month's lunar rows is consulted; a festival column of 0 means
            // that festival does not fall in this month.
            event_dates = lunar_dao.getEvents(list_day_details.get(0).getEng_Month(), showing_Year);
            event_details = new ArrayList<>();

            // Each festival needs the lunar switch and its own preference, and its stored day must
            // equal today's Gregorian date.
            if (calPrefrence.ifLunarShown()) {
                if (event_dates != null && event_dates.size() > 0) {
                    if (calPrefrence.ifDiwaliShown()) {
                        if (event_dates.get(0).getDiwali() != 0) {
                            if (event_dates.get(0).getDiwali() == day) {
                                event_details.addAll(eventDao.getDateforId(Constant.diwali, calPrefrence.getLanguageP()));
                                Log.e(TAG, "ists diwali day");
                            }
                        }
                    }
                    if (calPrefrence.ifNanakShown()) {
                        if (event_dates.get(0).getNankPurav() != 0) {
                            if (event_dates.get(0).getNankPurav() == day) {
                                event_details.addAll(eventDao.getDateforId(Constant.nanak, calPrefrence.getLanguageP()));
                                Log.e(TAG, "ists nanak jayanti day");
                            }
                        }
                    }

                    if (calPrefrence.ifKabirShown()) {
                        if (event_dates.get(0).getKabir() != 0) {
                            if (event_dates.get(0).getKabir() == day) {
                                event_details.addAll(eventDao.getDateforId(Constant.kabir, calPrefrence.getLanguageP()));
                                Log.e(TAG, "ists kabir jayanti day");
                            }
                        }
                    }

                    if (calPrefrence.ifRAvidasShown()) {
                        if (event_dates.get(0).getRavidas() != 0) {
                            if (event_dates.get(0).getRavidas() == day) {
                                event_details.addAll(eventDao.getDateforId(Constant.ravidas, calPrefrence.getLanguageP()));
                                Log.e(TAG, "ists ravidas jayanti day");
                            }
                        }
                    }

                    if (calPrefrence.ifMAahvirShown()) {
                        if (event_dates.get(0).getMahavir() != 0) {
                            if (event_dates.get(0).getMahavir() == day) {
                                event_details.addAll(eventDao.getDateforId(Constant.mahavir, calPrefrence.getLanguageP()));
                                Log.e(TAG, "ists mahavir jayanti day");
                            }
                        }
                    }

                    if (calPrefrence.ifBudhaShown()) {
                        if (event_dates.get(0).getBudha() != 0) {
                            if (event_dates.get(0).getBudha() == day) {
                                event_details.addAll(eventDao.getDateforId(Constant.budha, calPrefrence.getLanguageP()));
                                Log.e(TAG, "ists budha jayanti day");
                            }
                        }
                    }

                    if (calPrefrence.ifValmikiShown()) {
                        if (event_dates.get(0).getValmiki() != 0) {
                            if (event_dates.get(0).getValmiki() == day) {
                                event_details.addAll(eventDao.getDateforId(Constant.valmiki, calPrefrence.getLanguageP()));
                                Log.e(TAG, "ists valmiki jayanti day");
                            }
                        }
                    }

                    if (calPrefrence.ifHOlaShown()) {
                        if (event_dates.get(0).getHolastart() != 0) {
                            if (event_dates.get(0).getHolastart() == day) {
                                event_details.addAll(eventDao.getDateforId(Constant.holastart, calPrefrence.getLanguageP()));
                                Log.e(TAG, "ists holastart  day");
                            }
                        }
                    }

                    if (calPrefrence.ifNavdevShown()) {
                        if (event_dates.get(0).getNavdev() != 0) {
                            if (event_dates.get(0).getNavdev() == day) {
                                event_details.addAll(eventDao.getDateforId(Constant.navdev, calPrefrence.getLanguageP()));
                                Log.e(TAG, "ists namdev jayanti day");
                            }
                        }
                    }

                    if (calPrefrence.ifGobindShown()) {
                        if (event_dates.get(0).getGobind() != 0) {
                            if (event_dates.get(0).getGobind() == day) {
                                event_details.addAll(eventDao.getDateforId(Constant.gobind, calPrefrence.getLanguageP()));
                                Log.e(TAG, "ists gobind jayanti day");
                            }
                        }
                    }

                } else {
                    Log.e(TAG, "No fix date event");
                }
            }


            // User events match on year, month and day; each match takes category, type title and
            // image from the My_EVent template and gets its index in the stored list as event id.
            List<Event_Details> list_my_events = myPreference.getEvents();
            if (list_my_events != null && list_my_events.size() > 0) {
                for (int i = 0; i < list_my_events.size(); i++) {
                    if (list_my_events.get(i).getYear() == showing_Year && list_my_events.get(i).getMonth() == list_day_details.get(0).getEng_Month() && list_my_events.get(i).getDate() == day) {
                        Event_Details my_event = list_my_events.get(i);
                        List<Event_Details> list_event_daily = eventDao.getDateforId(Constant.My_EVent, calPrefrence.getLanguageP());
                        my_event.setLunarEventId(Constant.My_EVent);
                        my_event.setEventId(i);
                        my_event.setTypeP(list_event_daily.get(0).getTypeP());
                        my_event.setCatTitle(list_event_daily.get(0).getCatTitle());
                        my_event.setCat(list_event_daily.get(0).getCat());
                        my_event.setImage(list_event_daily.get(0).getImage());
                        event_details.add(my_event);
                    }
                }
            }


            // The sangrand name is combined with the desi month from txtMonth, before it in
            // Punjabi and after it in English, so txtMonth must already be filled by
            // loadnextprevname.
            if (Sangrand) {
                Log.e(TAG, "First day of month");
                List<Event_Details> list_sangrand = eventDao.getDateforId(Constant.sangrand, calPrefrence.getLanguageP());
                if (list_sangrand != null && list_sangrand.size() > 0) {
                    if (calPrefrence.getLanguageP()) {
                        list_sangrand.get(0).setPunjabiName(txtMonth.getText().toString() + " " + list_sangrand.get(0).getPunjabiName());
                        Log.e(TAG, "Punjabi Name is== " + txtMonth.getText().toString() + " " + list_sangrand.get(0).getPunjabiName());
                    } else {
                        list_sangrand.get(0).setPunjabiName(list_sangrand.get(0).getPunjabiName() + " " + txtMonth.getText().toString());
                    }
                    event_details.addAll(list_sangrand);
                }
            }

            // Same month-name composition as sangrand; the flags come from setMoonToday, which
            // loadnextprevname runs just before starting this load.
            if (calPrefrence.ifLunarShown()) {
                if (masseyaToday) {
                    if (calPrefrence.ifMasseyaShown()) {
                        Log.e(TAG, "Today is masseya");
                        List<Event_Details> list_masseya = eventDao.getDateforId(Constant.masseya, calPrefrence.getLanguageP());

                        if (list_masseya != null && list_masseya.size() > 0) {
                            if (calPrefrence.getLanguageP()) {
                                list_masseya.get(0).setPunjabiName(txtMonth.getText().toString() + " " + list_masseya.get(0).getPunjabiName());
                            } else {
                                list_masseya.get(0).setPunjabiName(list_masseya.get(0).getPunjabiName() + " " + txtMonth.getText().toString());
                            }
                            event_details.addAll(list_masseya);
                        }
                    }
                }

                if (pooranmashiToday) {
                    if (calPrefrence.ifPooranmashiShown()) {
                        Log.e(TAG, "Today is pooranmashi");
                        List<Event_Details> list_poornimashi = eventDao.getDateforId(Constant.pooranmashi, calPrefrence.getLanguageP());
                        if (list_poornimashi != null && list_poornimashi.size() > 0) {
                            if (calPrefrence.getLanguageP()) {
                                list_poornimashi.get(0).setPunjabiName(txtMonth.getText().toString() + " " + list_poornimashi.get(0).getPunjabiName());
                            } else {
                                list_poornimashi.get(0).setPunjabiName(list_poornimashi.get(0).getPunjabiName() + " " + txtMonth.getText().toString());
                            }
                            event_details.addAll(list_poornimashi);
                        }
                    }
                }
            }

            // Fixed daily events come last, looked up by Gregorian month and date.
            List<Event_Details> list_events_daily = eventDao.getDate(list_day_details.get(0).getEng_Month(), list_day_details.get(0).getEng_Date(), calPrefrence.getLanguageP());

            event_details.addAll(list_events_daily);

            populateHeader();
            listDataChild = new HashMap<>();
            // Headers are derived from the events themselves, so every header gets at least one
            // child here; each child goes under the header with its type id.
            for (int i = 0; i < listHeader.size(); i++) {
                List<Event_Details> children = new ArrayList<Event_Details>();
                for (int j = 0; j < event_details.size(); j++) {
                    if (listHeader.get(i).getId() == event_details.get(j).getTypeId()) {
                        children.add(event_details.get(j));
                        listDataChild.put(listHeader.get(i), children);
                    }
                }
            }

            expList.setNestedScrollingEnabled(true);

        } catch (Exception e) {
            Log.e(TAG, e.toString());
        }

    }

    /*
     * Preparing the list data
     */
    void populateHeader() {
        // One header per distinct type; duplicates are detected with List.contains, so merging
        // relies on Type_Detail's equality. Sorting by type id runs only on API 24 and later,
        // older devices keep first-appearance order.
        listHeader = new ArrayList<Type_Detail>();
        for (int i = 0; i < event_details.size(); i++) {
            Type_Detail type_detail = new Type_Detail();
            type_detail.setId(event_details.get(i).getTypeId());
            type_detail.setTitle(event_details.get(i).getTypeP());
            if (!listHeader.contains(type_detail)) {
                listHeader.add(type_detail);
            }
        }

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            listHeader.sort(new CustomComparator());
        }

        Log.e(TAG, "Size of header list is== " + listHeader.size());

    }

    /**
     * Orders headers by ascending type id, e.g. ids 4 and 1 compare as 3, so type 1 comes first.
     */
    public class CustomComparator implements Comparator<Type_Detail> {
        @Override
        public int compare(Type_Detail o1, Type_Detail o2) {
            return o1.getId() - (o2.getId());
        }
    }

    /**
     * Adapter over the header list and child map passed in; lookups are wrapped so a missing group
     * or map entry reports 0 children or null instead of throwing. Rows take their date texts from
     * the fragment's shown day, so every row shows the same date.
     */
    public class ExpandableListAdapter extends BaseExpandableListAdapter {
        Context context;
        private Context _context;
        private List<Type_Detail> _listDataHeader; // header types
        // child events per header type
        private HashMap<Type_Detail, List<Event_Details>> _listDataChild;

        ExpandableListAdapter(Context context, List<Type_Detail> listDataHeader,
                              HashMap<Type_Detail, List<Event_Details>> listChildData) {
            this._context = context;
            this._listDataHeader = listDataHeader;
            this._listDataChild = listChildData;
        }

        @Override
        public int getGroupCount() {
            try {
                return this._listDataHeader.size();
            } catch (Exception e) {
                return 0;
            }
        }

        @Override
        public int getChildrenCount(int groupPosition) {
            try {
                // A header with no map entry makes get return null; the caught exception turns
                // that into 0 children.
                return this._listDataChild.get(this._listDataHeader.get(groupPosition)).size();
            } catch (Exception e) {
                return 0;
            }
        }

        @Override
        public Object getGroup(int groupPosition) {
            try {
                return this._listDataHeader.get(groupPosition);
            } catch (Exception e) {
                return null;
            }
        }

        @Override
        public Object getChild(int groupPosition, int childPosition) {
            try {
                return this._listDataChild.get(this._listDataHeader.get(groupPosition)).get(childPosition);
            } catch (Exception e) {
                return null;
            }

        }

        /**
         * Ids are positions and not stable, so rows are rebound by position after each adapter
         * swap.
         */
        @Override
        public long getGroupId(int groupPosition) {
            return groupPosition;
        }

        @Override
        public long getChildId(int groupPosition, int childPosition) {
            return childPosition;
        }

        @Override
        public boolean hasStableIds() {
            return false;
        }

        @Override
        public View getGroupView(final int groupPosition, boolean isExpanded, View convertView, ViewGroup parent) {
            // Each group expands itself when drawn, which together with the consuming group click
            // keeps every type open.
            Type_Detail headerTitle = (Type_Detail) getGroup(groupPosition);

            if (convertView == null) {
                LayoutInflater infalInflater = (LayoutInflater) this._context
                        .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
                // Inflated without a parent, so the header layout's root layout params are not
                // applied.
                convertView = infalInflater.inflate(R.layout.header, null);
            }
            ((ExpandableListView) parent).expandGroup(groupPosition);

            TextView lblListHeader = (TextView) convertView
                    .findViewById(R.id.txtType);
            lblListHeader.setText(headerTitle.getTitle());
            lblListHeader.setBackgroundColor(top_color);

            return convertView;
        }

        /**
         * Recycled rows are repainted in both colour branches, so a row reused for a different
         * kind of event does not keep old colours.
         */
        @Override
        public View getChildView(final int groupPosition, final int childPosition, boolean isLastChild, View convertView, ViewGroup parent) {
            final Event_Details childText = (Event_Details) getChild(groupPosition, childPosition);
            if (convertView == null) {
                LayoutInflater infalInflater = (LayoutInflater) this._context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
                convertView = infalInflater.inflate(R.layout.event_row, null);
            }

            TextView txtDesiDate = (TextView) convertView.findViewById(R.id.txtDate);
            TextView txtEng = (TextView) convertView.findViewById(R.id.txtEng);
            TextView txtMonthAkhar = (TextView) convertView.findViewById(R.id.txtMonth);
            TextView txtTitle = (TextView) convertView.findViewById(R.id.txtTitle);
            TextView txtDesc = (TextView) convertView.findViewById(R.id.txtDesc);
            TextView txtMove = (TextView) convertView.findViewById(R.id.txtMove);
            TextView txtDateMove = (TextView) convertView.findViewById(R.id.txtDateMove);
            LinearLayout linearChild = (LinearLayout) convertView.findViewById(R.id.linearChild);
            LinearLayout linearColored = (LinearLayout) convertView.findViewById(R.id.linear1);

            View divider1 = (View) convertView.findViewById(R.id.divider1);
            View divider2 = (View) convertView.findViewById(R.id.dividerMain);
            View divider = (View) convertView.findViewById(R.id.divider);

            txtDesiDate.setTypeface(custom_font);
            // Date, weekday and month on each row come from the page's day, not from the event.
            txtDesiDate.setText(list_day_details.get(0).getDesi_Date() + "");
            txtEng.setText(day_punjabi);
            txtTitle.setText(childText.getTitleP());
            txtDesc.setText(childText.getPunjabiName());

            if (calPrefrence.getLanguageP()) {
                txtMonthAkhar.setText(list_day_details.get(0).getDesi_Month_Akhar());
                txtDateMove.setText(list_day_details.get(0).getEng_Date() + " " + list_day_details.get(0).getMonth_Akhar() + ", " + showing_Year);
            } else {
                txtMonthAkhar.setText(list_day_details.get(0).getDesi_Month_English());
                txtDateMove.setText(list_day_details.get(0).getEng_Date() + " " + list_day_details.get(0).getEngMonthName() + ", " + showing_Year);
            }
            // Movable events are drawn red; fixed ones use the toolbar colour and are labelled My
            // Event for type 4 and Fix Date otherwise.
            if (childText.getMoveable()) {
                linearColored.setBackgroundColor(getResources().getColor(R.color.md_red_800));
                txtMove.setBackgroundColor(getResources().getColor(R.color.md_red_800));
                txtTitle.setTextColor(getResources().getColor(R.color.md_red_800));
                txtDateMove.setTextColor(getResources().getColor(R.color.md_red_800));
                txtEng.setTextColor(getResources().getColor(R.color.md_red_800));
                divider1.setBackgroundColor(getResources().getColor(R.color.md_red_800));
                divider2.setBackgroundColor(getResources().getColor(R.color.md_red_800));
                divider.setBackgroundColor(getResources().getColor(R.color.md_red_800));
                txtMove.setText("Moveable");
            } else {
                if (childText.getTypeId() == 4) {
                    txtMove.setText("My Event");
                } else {
                    txtMove.setText("Fix Date");
                }
                linearColored.setBackgroundColor(common.toolBarColor());
                txtTitle.setTextColor(common.toolBarColor());
                txtMove.setBackgroundColor(common.toolBarColor());
                txtDateMove.setTextColor(common.toolBarColor());
                txtEng.setTextColor(common.toolBarColor());
                divider1.setBackgroundColor(common.toolBarColor());
                divider2.setBackgroundColor(common.toolBarColor());
                divider.setBackgroundColor(common.toolBarColor());
            }

            // A click copies the page date, samant and displayed title into the event, resolves
            // its detail id, and publishes it through the static Constant.View_Event before
            // opening the detail pager.
            linearChild.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if (calPrefrence.getLanguageP()) {
                        childText.setDesiMonthAkhar(list_day_details.get(0).getDesi_Month_Akhar());
                        childText.setEngMonthAkhar(list_day_details.get(0).getMonth_Akhar());
                    } else {
                        childText.setDesiMonthAkhar(list_day_details.get(0).getDesi_Month_English());
                        childText.setEngMonthAkhar(list_day_details.get(0).getEngMonthName());
                    }
                    childText.setDay_p(day_punjabi);
                    childText.setDate(list_day_details.get(0).getEng_Date());
                    childText.setDateDesi(list_day_details.get(0).getDesi_Date());
                    childText.setYear(showing_Year);
                    childText.setSammant(samant);
                    childText.setTitleP(txtTitle.getText().toString());
                    childText.setdesiMonthNo(list_day_details.get(0).getDesi_Month());

                    Log.e(TAG, "Punjabi NAme is== " + childText.getPunjabiName());
                    // Movable events need an id for the detail screen: pooranmashi and masseya
                    // look it up by year, month and day with the flag choosing which, other
                    // movable festivals take it from event_dates element 0.
                    if (childText.getMoveable()) {
                        Log.e(TAG, "ENg Month value is== " + list_day_details.get(0).getEng_Month());
                        if (childText.getLunarEventid().equalsIgnoreCase(Constant.pooranmashi)) {
                            int eventId = lunar_dao.getid(showing_Year, list_day_details.get(0).getEng_Month(), list_day_details.get(0).getEng_Date(), true);
                            childText.setEventId(eventId);
                        } else if (childText.getLunarEventid().equalsIgnoreCase(Constant.masseya)) {
                            int eventId = lunar_dao.getid(showing_Year, list_day_details.get(0).getEng_Month(), list_day_details.get(0).getEng_Date(), false);
                            childText.setEventId(eventId);
                        } else {
                            childText.setEventId(event_dates.get(0).getEventId());
                        }
                        Log.e(TAG, "Event Id of event is== " + childText.getEventId());
                    }

                    Log.e(TAG, "My eveny Id is== " + childText.getId());
                    Constant.View_Event = childText;
                    startActivity(new Intent(mactivity, Activity_Event_Detail_Pager.class));
                }
            });

            // Long-press opens the bottom panel; edit and delete are offered only for type 4 user
            // events, which also become mytoday_Event. The event gets the same enrichment as a
            // click so the panel's view button can open it, and returning true keeps the click
            // from firing too.
            linearChild.setOnLongClickListener(new View.OnLongClickListener() {
                @Override
                public boolean onLongClick(View view) {
                    if (childText.getTypeId() == 4) {
                        linearEdit.startAnimation(bottomUp);
                        linearEdit.setVisibility(View.VISIBLE);
                        txtEdit.setVisibility(View.VISIBLE);
                        txtDelete.setVisibility(View.VISIBLE);
                        mytoday_Event = childText;
                        group_position = groupPosition;
                        Log.e(TAG, "Event Id of event is== " + childText.getId());
                    } else {
                        linearEdit.startAnimation(bottomUp);
                        linearEdit.setVisibility(View.VISIBLE);
                        txtEdit.setVisibility(View.GONE);
                        txtDelete.setVisibility(View.GONE);
                    }
                    floatAdd.hide();
                    childText.setDesiMonthAkhar(list_day_details.get(0).getDesi_Month_Akhar());
                    childText.setDay_p(day_punjabi);
                    childText.setEngMonthAkhar(list_day_details.get(0).getMonth_Akhar());
                    childText.setDate(list_day_details.get(0).getEng_Date());
                    childText.setDateDesi(list_day_details.get(0).getDesi_Date());
                    childText.setYear(showing_Year);
                    childText.setSammant(samant);
                    childText.setTitleP(txtTitle.getText().toString());
                    childText.setdesiMonthNo(list_day_details.get(0).getDesi_Month());
                    if (childText.getMoveable()) {
                        if (childText.getLunarEventid().equalsIgnoreCase(Constant.pooranmashi)) {
                            int eventId = lunar_dao.getid(showing_Year, list_day_details.get(0).getEng_Month(), list_day_details.get(0).getEng_Date(), true);
                            childText.setEventId(eventId);
                        } else if (childText.getLunarEventid().equalsIgnoreCase(Constant.masseya)) {
                            int eventId = lunar_dao.getid(showing_Year, list_day_details.get(0).getEng_Month(), list_day_details.get(0).getEng_Date(), false);
                            childText.setEventId(eventId);
                        } else {
                            childText.setEventId(event_dates.get(0).getEventId());
                        }
                        Log.e(TAG, "Event Id of event is== " + childText.getEventId());
                    }
                    Constant.View_Event = childText;
                    return true;
                }
            });

            return convertView;
        }

        /**
         * Rows handle their own clicks through linearChild, so child selection is off.
         */
        @Override
        public boolean isChildSelectable(int groupPosition, int childPosition) {
            return false;
        }
    }

    /**
     * Builds the event lists off the main thread, then sets the adapter on the main thread; with
     * no headers or children the adapter is cleared so the previous load's rows do not remain.
     */
    private class getEventData extends AsyncTask<Void, Void, Void> {
        @Override
        protected Void doInBackground(Void... voids) {
            getEventDetails();
            return null;
        }

        @Override
        protected void onPostExecute(Void aVoid) {
            super.onPostExecute(aVoid);
            try {
                if (listHeader != null && listHeader.size() > 0 && listDataChild != null && listDataChild.size() > 0) {
                    expandableListAdapter = new ExpandableListAdapter(mactivity, listHeader, listDataChild);
                    expList.setAdapter(expandableListAdapter);
                } else {
                    // The full type name is needed because the inner adapter class shares the name
                    // ExpandableListAdapter, and the cast picks the matching setAdapter overload.
                    expList.setAdapter((android.widget.ExpandableListAdapter) null);
                }
            } catch (Exception e) {
                Log.e(TAG, e.toString());
            }

        }
    }

    /**
     * Background step that loads the previous and next day rows and the weekday name, then on the
     * main thread fills the header labels, sets the moon state and starts getEventData; it is
     * given DAY_OF_WEEK and the year as text.
     */
    class loadnextprevname extends AsyncTask<Void, Void, Void> {
        Calendar_Day_Details nextMonth, prevMonth;
        int _id;
        String _year;
        String day_p = "";

        loadnextprevname(int id, String year) {
            this._id = id;
            this._year = year;
        }

        @Override
        protected Void doInBackground(Void... voids) {
            // Day ids wrap around: the previous day of id 1 is the table's last id, and the next
            // day of id 366 is its first id.
            if (list_day_details.get(0).getID() == 1) {
                int getID = day_dao.getLastId();
                prevMonth = day_dao.getDAyById(getID);
            } else {
                prevMonth = day_dao.getDAyById(list_day_details.get(0).getID() - 1);
            }
            if (list_day_details.get(0).getID() == 366) {
                int getID = day_dao.getfirstId();
                nextMonth = day_dao.getDAyById(getID);
            } else {
                nextMonth = day_dao.getDAyById(list_day_details.get(0).getID() + 1);
            }

            day_p = monthDao.getDAyPunjabi(_id, calPrefrence.getLanguageP());
            return null;
        }

        @Override
        protected void onPostExecute(Void aVoid) {
            super.onPostExecute(aVoid);
            // isAdded guards against the fragment having been detached while the background work
            // ran, since getString and the view updates need an attached fragment.
            if (isAdded()) {
                if (calPrefrence.getLanguageP()) {

                    String date_month = (nextMonth.getDesi_Date() + " " + nextMonth.getDesi_Month_Akhar());
                    SS = new SpannableStringBuilder(date_month);
                    // Only the leading digits get custom_font: two characters for dates from 10
                    // up, e.g. "12 ..." spans 0 to 2, and one character for dates like "9 ...".
                    if (nextMonth.getDesi_Date() > 9) {
                        SS.setSpan(new CustomTypefaceSpan("", custom_font), 0, 2, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                    } else {
                        SS.setSpan(new CustomTypefaceSpan("", custom_font), 0, 1, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                    }

                    txtnextMonth.setText(SS);
                    date_month = (prevMonth.getDesi_Date() + " " + prevMonth.getDesi_Month_Akhar());
                    SS = new SpannableStringBuilder(date_month);
                    if (prevMonth.getDesi_Date() > 9) {
                        SS.setSpan(new CustomTypefaceSpan("", custom_font), 0, 2, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                    } else {
                        SS.setSpan(new CustomTypefaceSpan("", custom_font), 0, 1, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                    }

                    txtprevMonth.setText(SS);
                    txtMonth.setText(list_day_details.get(0).getDesi_Month_Akhar());
                    txtDay.setText(day_p);
                    txtEngDate.setText(list_day_details.get(0).getEng_Date() + " " + list_day_details.get(0).getMonth_Akhar() + ", " + getString(R.string.year_p) + ": " + _year);
                    txtWheather.setText(getString(R.string.rutt_p) + ": " + list_day_details.get(0).getSeason());
                    // Shown as weekday, then day/month/year without padding, e.g. 5/3/2024.
                    txtTodayDate.setText(day_p + ", " + list_day_details.get(0).getEng_Date() + "/" + list_day_details.get(0).getEng_Month() + "/" + _year);
                    txtTitleMoon.setText(mactivity.getString(R.string.moon_p));
                    String text = mactivity.getString(R.string.samant_p) + ": " + samant;

                    SS = new SpannableStringBuilder(text);
                    // custom_font covers everything after the colon, which is the samant number.
                    SS.setSpan(new CustomTypefaceSpan("", custom_font), text.indexOf(":") + 1, text.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                    txtSamant.setText(SS);
                } else {
                    // English mode sets fixed text sizes: 13sp samant, 18sp weekday and 20sp
                    // month; Punjabi mode keeps the layout sizes.
                    txtSamant.setTextSize(TypedValue.COMPLEX_UNIT_SP, 13);
                    txtDay.setTextSize(TypedValue.COMPLEX_UNIT_SP, 18);
                    String date_month = (nextMonth.getDesi_Date() + " " + nextMonth.getDesi_Month_English());
                    SS = new SpannableStringBuilder(date_month);
                    if (nextMonth.getDesi_Date() > 9) {
                        SS.setSpan(new CustomTypefaceSpan("", custom_font), 0, 2, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                    } else {
                        SS.setSpan(new CustomTypefaceSpan("", custom_font), 0, 1, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                    }

                    txtnextMonth.setText(SS);
                    date_month = (prevMonth.getDesi_Date() + " " + prevMonth.getDesi_Month_English());
                    SS = new SpannableStringBuilder(date_month);
                    if (prevMonth.getDesi_Date() > 9) {
                        SS.setSpan(new CustomTypefaceSpan("", custom_font), 0, 2, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                    } else {
                        SS.setSpan(new CustomTypefaceSpan("", custom_font), 0, 1, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                    }

                    txtprevMonth.setText(SS);


                    txtMonth.setText(list_day_details.get(0).getDesi_Month_English());
                    txtDay.setText(day_p);
                    txtEngDate.setText(list_day_details.get(0).getEng_Date() + " " + list_day_details.get(0).getEngMonthName() + ", " + getString(R.string.year_e) + ": " + _year);
                    txtWheather.setText(getString(R.string.rutt_e) + ": " + list_day_details.get(0).getSeasonEng());
                    txtTodayDate.setText(day_p + ", " + list_day_details.get(0).getEng_Date() + "/" + list_day_details.get(0).getEng_Month() + "/" + _year);
                    txtTitleMoon.setText(mactivity.getString(R.string.moon_e));
                    txtMonth.setTextSize(TypedValue.COMPLEX_UNIT_SP, 20);
                    String text = mactivity.getString(R.string.samant_e) + ": " + samant;
                    SpannableStringBuilder builder = new SpannableStringBuilder(text);
                    builder.setSpan(new CustomTypefaceSpan("", custom_font), text.indexOf(":") + 1, text.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                    txtSamant.setText(builder);
                }

                // Moon state is computed only for years after 1900; earlier years hide the moon
                // title and label. It must come before getEventData because it sets the masseya
                // and pooranmashi flags that load reads.
                if (Integer.valueOf(_year) > 1900) {
                    setMoonToday(Integer.parseInt(_year));
                } else {
                    txtTitleMoon.setVisibility(View.GONE);
                    txtLunar.setVisibility(View.GONE);
                }

                // day_punjabi is set before the event load so the child rows can show the weekday.
                day_punjabi = day_p;
                new getEventData().execute();
            }
        }
    }

}
