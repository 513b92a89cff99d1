/*
 * Shows a swipeable pager of single days or, with the myEvent extra, a pager of
 * Monthly_Event_Fragment pages, starting from the date or position in the launching intent. A
 * bottom jump sheet offers Gregorian wheels (month, year, day) or desi wheels (desi month, Sammant
 * year, din). Its Go button turns the choice into intent extras and opens a new Activity_Day_Pager
 * or Activity_Month_Pager, finishing this one except when a specific date is opened from event
 * mode. A side settings panel switches the calendar language and the lunar event list, saves each
 * choice in CalendarPrefrence, and refreshes this pager and Activity_Month_Pager's static
 * viewPager when that is set. The fields current_date, current_month and current_year are shared
 * state: the page factory reads them, and the jump wheels start from them.
 */
package com.belvozo.igranthgurbanishare.calendar;

import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.ExpandableListView;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.Switch;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.viewpager.widget.PagerAdapter;

import com.antonyt.infiniteviewpager.InfiniteViewPager;
import com.belvozo.igranthgurbanishare.Constants.Constant;
import com.belvozo.igranthgurbanishare.Model.Calendar_Day_Details;
import com.belvozo.igranthgurbanishare.Model.Event_Details;
import com.belvozo.igranthgurbanishare.Model.Month_Details;
import com.belvozo.igranthgurbanishare.R;
import com.belvozo.igranthgurbanishare.Utility.CalendarPrefrence;
import com.belvozo.igranthgurbanishare.Utility.MyPreference;
import com.belvozo.igranthgurbanishare.Wheel.ArrayWheelAdapter;
import com.belvozo.igranthgurbanishare.Wheel.OnWheelScrollListener;
import com.belvozo.igranthgurbanishare.Wheel.WheelView;
import com.belvozo.igranthgurbanishare.downloader.db.Calendar_Day_Dao;
import com.belvozo.igranthgurbanishare.downloader.db.EventDao;
import com.belvozo.igranthgurbanishare.downloader.db.MonthDao;
import com.belvozo.igranthgurbanishare.util.Common;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Comparator;
import java.util.List;

public class Activity_Day_Pager extends AppCompatActivity {
    InfiniteViewPager pager;
    /**
     * date, month and year hold the intent extras, and current_date, current_month and
     * current_year start as copies of them; the current_* values are what each new DayFragment
     * receives. ONGOING_DESI_MONTH is passed through to event pages, while Current_DESI_MONTH and
     * Sammant_Current are filled by get_Month_Year in event mode.
     */
    int date, month, year, ONGOING_DESI_MONTH, Current_DESI_MONTH, Sammant_Current, current_date, current_month, current_year;
    /**
     * Base year for both year wheels. Gregorian year index 0 is 1469, and a Sammant label n maps
     * to offset n - 1, so the Gregorian year is 1469 + n - 1, plus one for dates early in the
     * year.
     */
    int Sammant_Start_Year = 1469;
    private Animation bottomUp;
    private Animation bottomDown;
    private Animation slideClose;
    private Animation slideOpen;
    RelativeLayout relLanguage;
    RelativeLayout relNumber;
    RelativeLayout relLunar;
    private LinearLayout linearJump;
    private LinearLayout linearDay;
    private LinearLayout linearDin;
    private LinearLayout linearGeo;
    private LinearLayout linearNankshai;
    private LinearLayout linearLang;
    private LinearLayout linearCalLangOptions;
    private FrameLayout linearLunarSettings;
    private LinearLayout linearcalNmbrOptions;
    private ExpandableListView expList;

    private ScrollView scrollsettings;
    private TextView txtTitle;
    private TextView tv_Title_Setting;
    private ImageView imgHide;
    WheelView wheelMonth, wheelYear, wheelSamant, wheelDay, wheelDesi, wheelDin;
    String[] montharr;
    String[] desi_montharr;
    String[] yeararr;
    String[] samant_yeararr;
    String[] dayarr;
    private Button btnCancel;
    private Button btnGo;
    private CheckBox checkDate;
    private RadioGroup radioGrp;
    private RadioButton radioG;
    private RadioButton radioN;

    /**
     * Page count in day mode. start_pos 366 is the middle of these 731 positions, leaving 365 on
     * either side.
     */
    int total_pos = 731;
    int start_pos = 366;
    /**
     * Month-pager position from the intent; it is used as the start page and decoded by
     * get_Month_Year only in event mode.
     */
    int postion;
    /**
     * Set from the myEvent extra. It switches the pager to Monthly_Event_Fragment pages and
     * changes what the jump sheet's Go button does.
     */
    private boolean myEvent = false;


    private TextView txty, txtm, txtd, txtsd, txtdd, txtmd;

    /**
     * Order matters here: the theme is set before setContentView, colours and the preference
     * object before initSettings, the adapter before the pager's start item, and in event mode
     * get_Month_Year runs before the jump sheet can read its results.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // MyPreference's status flag decides whether the window goes fullscreen.
        if (MyPreference.getInstance(Activity_Day_Pager.this).isStatus()) {
            getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                    WindowManager.LayoutParams.FLAG_FULLSCREEN);
        }
        // The theme is applied before setContentView so that the inflated views pick it up.
        setTheme(new Common(this).getThemeStyle());

        setContentView(R.layout.calendar_day_detail);
        slideClose = AnimationUtils.loadAnimation(this, R.anim.slideright);
        slideOpen = AnimationUtils.loadAnimation(Activity_Day_Pager.this, R.anim.slideleft);
        // common, bg_color and calendarPrefrence must be set before the colour setters below and
        // before initSettings, which reads them.
        common = new Common(this);
        bg_color = common.toolBarColor();
        float_color = common.getFloatColor();
        calendarPrefrence = CalendarPrefrence.getInstance(this);


        toolbar = findViewById(R.id.toolbar);
        txtTitle = findViewById(R.id.txtTitle);
        pager = (InfiniteViewPager) findViewById(R.id.pager);
        linearJump = findViewById(R.id.linearJump);
        linearGeo = (LinearLayout) findViewById(R.id.linearGeo);
        linearNankshai = findViewById(R.id.linearNankshai);
        radioG = findViewById(R.id.radioG);
        radioN = findViewById(R.id.radioN);
        radioGrp = findViewById(R.id.radioGrp);
        wheelMonth = findViewById(R.id.wheelMonth);
        wheelYear = findViewById(R.id.wheelYear);
        wheelDesi = findViewById(R.id.wheelDesi);
        wheelSamant = findViewById(R.id.wheelSamant);
        wheelDay = findViewById(R.id.wheelDay);
        wheelDin = findViewById(R.id.wheelDin);
        checkDate = (CheckBox) findViewById(R.id.checkDate);
        imgHide = findViewById(R.id.imgHide);
        btnCancel = findViewById(R.id.btnCancel);
        btnGo = findViewById(R.id.btnGo);
        linearDay = findViewById(R.id.linearDay);
        linearDin = findViewById(R.id.linearDin);
        expList = findViewById(R.id.expList);
        linearCalLangOptions = findViewById(R.id.linearCalLangOptions);
        linearcalNmbrOptions = findViewById(R.id.linearcalNmbrOptions);
        linearLunarSettings = findViewById(R.id.linearLunarSettings);
        txty = findViewById(R.id.txty);
        txtm = findViewById(R.id.txtm);
        txtd = findViewById(R.id.txtd);
        txtmd = findViewById(R.id.txtmd);
        txtdd = findViewById(R.id.txtdd);
        txtsd = findViewById(R.id.txtsd);

        txty.setTextColor(bg_color);
        txtm.setTextColor(bg_color);
        txtd.setTextColor(bg_color);
        txtsd.setTextColor(bg_color);
        txtdd.setTextColor(bg_color);
        txtmd.setTextColor(bg_color);
        btnGo.setBackgroundColor(bg_color);

        Intent intent = getIntent();
        // Missing extras default to 0. In day mode date, month and year are copied into the
        // current_* fields and handed to every DayFragment.
        date = intent.getIntExtra("date", 0);
        year = intent.getIntExtra("year", 0);
        month = intent.getIntExtra("month", 0);
        postion = intent.getIntExtra("position", 0);
        myEvent = intent.getBooleanExtra("myEvent", false);
        ONGOING_DESI_MONTH = intent.getIntExtra("ONGOING_DESI_MONTH", 0);


        Log.e(TAG, "Year is=== " + year);
        current_date = date;
        current_month = month;
        current_year = year;
        // The month wheels wrap around, so December scrolls on to January; the year wheels do not.
        wheelMonth.setCyclic(true);
        wheelDesi.setCyclic(true);

        bottomUp = AnimationUtils.loadAnimation(Activity_Day_Pager.this, R.anim.bottom_up);
        bottomDown = AnimationUtils.loadAnimation(Activity_Day_Pager.this, R.anim.bottom_down);
        // In event mode each page is a Monthly_Event_Fragment that gets its position under the
        // "colour" key. Otherwise each page is a DayFragment that gets the anchor date plus its
        // own position.
        adapter = new FragmentPagerAdapter(getSupportFragmentManager()) {
            @Override
            public int getCount() {
                try {
                    if (myEvent) {
                        // Event mode counts 11999 month pages; get_Month_Year reads a position as
                        // yearIndex * 12 + monthIndex.
                        return 11999;
                    } else {
                        return total_pos;
                    }
                } catch (Exception e) {
                    return 0;
                }
            }

            @Override
            public Fragment getItem(int p) {
                try {
                    if (myEvent) {
                        Fragment fragment = new Monthly_Event_Fragment();
                        Bundle b = new Bundle();
                        b.putInt("colour", p);
                        b.putInt("ONGOING_DESI_MONTH", ONGOING_DESI_MONTH);
                        fragment.setArguments(b);
                        return fragment;
                    } else {
                        Fragment fragment = new DayFragment();
                        Bundle b = new Bundle();
                        // current_* are read each time a page is built, not captured when the
                        // adapter is created.
                        b.putInt("date", current_date);
                        b.putInt("month", current_month);
                        b.putInt("year", current_year);
                        b.putInt("position", p);
                        fragment.setArguments(b);
                        return fragment;
                    }
                } catch (Exception e) {
                    return null;
                }
            }
        };

        setclicks();
        initSettings();

        // The pager holds the adapter wrapped in InfinitePagerAdapter. The start page is the
        // intent position in event mode and start_pos otherwise.
        wrappedAdapter = new InfinitePagerAdapter(adapter);
        pager.setAdapter(wrappedAdapter);
        if (myEvent) {
            pager.setCurrentItem(postion, false);
        } else {
            pager.setCurrentItem(start_pos, false);
        }
        wrappedAdapter.notifyDataSetChanged();
        // get_Month_Year fills Current_DESI_MONTH, Current_Year and Sammant_Current, which
        // populateNankShahi and populateGeo read when the jump sheet opens in event mode.
        if (myEvent) {
            get_Month_Year();
        }

    }

    /**
     * Wires the jump sheet: cancel and hide close it, the radio group swaps calendars, Go
     * navigates, and each wheel rebuilds the day list when it stops scrolling.
     */
    private void setclicks() {
        btnCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Visibility becomes GONE before the slide-down plays; showJump tests for GONE to
                // decide whether to open or close.
                linearJump.setVisibility(View.GONE);
                linearJump.startAnimation(bottomDown);
            }
        });
        imgHide.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                linearJump.setVisibility(View.GONE);
                linearJump.startAnimation(bottomDown);
            }
        });
        radioGrp.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup radioGroup, int i) {
                // Choosing the desi calendar fills the desi month and Sammant year wheels.
                // populateDays then rebuilds the din list for the selected month and resets it to
                // the first day.
                if (i == R.id.radioN) {
                    populateNankShahi();
                    linearGeo.setVisibility(View.GONE);
                    linearNankshai.setVisibility(View.VISIBLE);
                    populateDays();
                    // In event mode the day row follows the checkbox. populateDays has just shown
                    // a row, so it is hidden again when no specific date is wanted.
                    if (myEvent) {
                        if (checkDate.isChecked()) {
                            linearDin.setVisibility(View.VISIBLE);
                            populateDays();
                        } else {
                            linearDin.setVisibility(View.GONE);

                        }
                    }
                } else if (i == R.id.radioG) {
                    populateGeo();
                    linearGeo.setVisibility(View.VISIBLE);
                    linearNankshai.setVisibility(View.GONE);
                    populateDays();
                    if (myEvent) {
                        if (checkDate.isChecked()) {
                            linearDay.setVisibility(View.VISIBLE);
                            populateDays();
                        } else {
                            linearDay.setVisibility(View.GONE);

                        }
                    }

                }
            }
        });
        btnGo.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Up to six outcomes, chosen by myEvent, checkDate and the radio buttons. Any
                // exception thrown before startActivity ends the tap without navigating.
                try {
                    if (myEvent) {
                        if (checkDate.isChecked()) {
                            if (radioG.isChecked()) {
                                // Gregorian date from event mode: the year comes from the wheel
                                // label, and the month and day come from 1-based wheel indexes. A
                                // new day pager opens on top and this activity stays.
                                int check_year = Integer.valueOf(yeararr[wheelYear.getCurrentItem()]);
                                int putmonth = wheelMonth.getCurrentItem() + 1;
                                int putdate = wheelDay.getCurrentItem() + 1;
                                Log.e(TAG, "Year is== " + check_year + "Month is== " + putmonth + "Date is== " + putdate);
                                Intent in = new Intent(Activity_Day_Pager.this, Activity_Day_Pager.class);
                                in.putExtra("date", putdate);
                                in.putExtra("month", putmonth);
                                in.putExtra("year", check_year);
                                startActivity(in);
                            } else {
                                // Sammant label minus one gives the year offset from 1469.
                                // MonthDao maps the desi month and din to a Gregorian month and
                                // date, and nothing opens when it returns null.
                                int year_nmbr = Integer.valueOf(samant_yeararr[wheelSamant.getCurrentItem()]);
                                year_nmbr = year_nmbr - 1;
                                Log.e(TAG, "Nmbr os year== " + year_nmbr);
                                int desi_month = wheelDesi.getCurrentItem() + 1;
                                int desi_date = wheelDin.getCurrentItem() + 1;
                                Month_Details month_details = new MonthDao(Activity_Day_Pager.this).getDesiData(desi_month, desi_date);
                                if (month_details != null) {
                                    int eng_Month = month_details.getEngMonth();
                                    int eng_date = month_details.getSDate();
                                    // A date before March 14 (Magh, Phagun) falls in the next Gregorian year.
                                    year_nmbr = Sammant_Start_Year + year_nmbr + (eng_Month < 3 || (eng_Month == 3 && eng_date < 14) ? 1 : 0);
                                    Intent in = new Intent(Activity_Day_Pager.this, Activity_Day_Pager.class);
                                    in.putExtra("date", eng_date);
                                    in.putExtra("month", eng_Month);
                                    in.putExtra("year", year_nmbr);
                                    startActivity(in);
                                }
                            }
                        } else {
                            if (radioG.isChecked()) {
                                int check_year = Integer.valueOf(yeararr[wheelYear.getCurrentItem()]);
                                // The month-pager position is yearIndex * 12 + desiMonthIndex, the
                                // inverse of get_Month_Year. For example, year 2020 gives (2020 -
                                // 1469) * 12 = 6612, plus the 0-based index of the desi month that
                                // MonthDao returns for the 1-based calendar month. January and
                                // February count from the year before, as in the month pager.
                                int eng_month = wheelMonth.getCurrentItem() + 1;
                                int putyear = (check_year - Sammant_Start_Year - (eng_month < 3 ? 1 : 0)) * 12;
                                int desi_month = new MonthDao(Activity_Day_Pager.this).getDesiMonth(eng_month);
                                Log.e(TAG, "Eng month and desi month== " + eng_month + "=== " + desi_month);
                                putyear = putyear + desi_month - 1;
                                Intent intent = new Intent(Activity_Day_Pager.this, Activity_Month_Pager.class);
                                intent.putExtra("GotoPosition", putyear);
                                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                                intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                                startActivity(intent);
                                finish();
                            } else if (radioN.isChecked()) {
                                // Month-pager position for a desi choice is (label - 1) * 12 +
                                // desi wheel index. Label 552 with the first desi month gives 551
                                // * 12 = 6612.
                                int year_nmbr = Integer.valueOf(samant_yeararr[wheelSamant.getCurrentItem()]);
                                year_nmbr = year_nmbr - 1;
                                Log.e(TAG, "Nmbr os year== " + year_nmbr);
                                int putyear = year_nmbr * 12;
                                // The desi wheel index is used 0-based here, unlike the + 1 used
                                // when a specific date is looked up.
                                int desi_month = wheelDesi.getCurrentItem();
                                putyear = putyear + desi_month;
                                Log.e(TAG, "Noof months== " + putyear);
                                Intent intent = new Intent(Activity_Day_Pager.this, Activity_Month_Pager.class);
                                intent.putExtra("GotoPosition", putyear);
                                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                                intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                                startActivity(intent);
                                finish();
                            }
                        }
                    } else {
                        if (radioG.isChecked()) {
                            int check_year = Integer.valueOf(yeararr[wheelYear.getCurrentItem()]);
                            int putmonth = wheelMonth.getCurrentItem() + 1;
                            // Day mode reads the day from its dayarr label rather than the wheel
                            // index, then replaces this activity with one for that date.
                            current_date = Integer.valueOf(dayarr[wheelDay.getCurrentItem()]);
                            current_year = check_year;
                            current_month = putmonth;
                            Log.e(TAG, "Current date== " + current_date + "current_year=== " + current_year + "current month== " + current_month);
                            Intent in = new Intent(Activity_Day_Pager.this, Activity_Day_Pager.class);
                            in.putExtra("date", current_date);
                            in.putExtra("month", current_month);
                            in.putExtra("year", current_year);
                            // No transition is played, so the jump reads as a change of page
                            // within the same screen.
                            in.addFlags(Intent.FLAG_ACTIVITY_NO_ANIMATION);
                            startActivity(in);
                            finish();
                        } else if (radioN.isChecked()) {
                            // Sammant label n becomes offset n - 1. Calendar_Day_Dao supplies the
                            // Gregorian month and date of the first match for the desi month and
                            // din.
                            int year_nmbr = Integer.valueOf(samant_yeararr[wheelSamant.getCurrentItem()]);
                            year_nmbr = year_nmbr - 1;
                            int desi_month = wheelDesi.getCurrentItem() + 1;
                            int desi_date = wheelDin.getCurrentItem() + 1;


                            List<Calendar_Day_Details> details = new Calendar_Day_Dao(Activity_Day_Pager.this).getENgData(desi_month, desi_date);
                            // With no match, current_month and current_date keep their old values
                            // and only the year is recomputed.
                            if (details != null && details.size() > 0) {
                                current_month = details.get(0).getEng_Month();
                                current_date = details.get(0).getEng_Date();
                            }
                            // Dates in January, February or before 14 March belong to the next
                            // Gregorian year. Label 552 mapped to 10 January gives 1469 + 552 =
                            // 2021, while 20 April gives 1469 + 551 = 2020.
                            if (current_month == 1 || current_month == 2 || (current_month == 3 && current_date < 14)) {
                                year_nmbr = year_nmbr + 1;
                                current_year = Sammant_Start_Year + year_nmbr;
                            } else {
                                current_year = Sammant_Start_Year + year_nmbr;
                            }

                            Intent in = new Intent(Activity_Day_Pager.this, Activity_Day_Pager.class);
                            in.putExtra("date", current_date);
                            in.putExtra("month", current_month);
                            in.putExtra("year", current_year);
                            in.addFlags(Intent.FLAG_ACTIVITY_NO_ANIMATION);
                            startActivity(in);
                            finish();
                        }
                    }
                } catch (Exception e) {
                }
            }
        });
        // Unchecking uses INVISIBLE, so both day rows keep their space, whereas the radio listener
        // and showJump use GONE. Checking rebuilds and shows the row for the selected calendar.
        checkDate.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton compoundButton, boolean b) {
                if (b) {
                    populateDays();

                } else {
                    linearDay.setVisibility(View.INVISIBLE);
                    linearDin.setVisibility(View.INVISIBLE);
                }
            }
        });
        // Each wheel rebuilds the day list when scrolling stops. The day count then follows the
        // chosen month and, for February or the twelfth desi month, the chosen year.
        wheelSamant.addScrollingListener(new OnWheelScrollListener() {
            @Override
            public void onScrollingStarted(WheelView wheel) {

            }

            @Override
            public void onScrollingFinished(WheelView wheel) {
                populateDays();
            }
        });
        wheelDesi.addScrollingListener(new OnWheelScrollListener() {
            @Override
            public void onScrollingStarted(WheelView wheel) {

            }

            @Override
            public void onScrollingFinished(WheelView wheel) {
                populateDays();
            }
        });
        wheelMonth.addScrollingListener(new OnWheelScrollListener() {
            @Override
            public void onScrollingStarted(WheelView wheel) {

            }

            @Override
            public void onScrollingFinished(WheelView wheel) {
                populateDays();
            }
        });
        wheelYear.addScrollingListener(new OnWheelScrollListener() {
            @Override
            public void onScrollingStarted(WheelView wheel) {

            }

            @Override
            public void onScrollingFinished(WheelView wheel) {
                populateDays();
            }
        });

    }

    /**
     * Steps one page back with the animated setCurrentItem, unlike the unanimated start jump in
     * onCreate; setNext steps forward the same way.
     */
    public void setPrev() {
        try {
            int current_item = pager.getCurrentItem();
            pager.setCurrentItem(current_item - 1);
            wrappedAdapter.notifyDataSetChanged();
        } catch (Exception e) {
        }
    }

    public void setNext() {
        try {
            int current_item = pager.getCurrentItem();
            pager.setCurrentItem(current_item + 1);
            wrappedAdapter.notifyDataSetChanged();
        } catch (Exception e) {
        }
    }

    public void HideToolBar() {
        try {
            toolbar.setVisibility(View.GONE);
        } catch (Exception e) {
        }
    }

    public void showToolBar() {
        try {
            toolbar.setVisibility(View.VISIBLE);
        } catch (Exception e) {
        }
    }

    /**
     * Toggles the jump sheet. On opening it always starts on the desi calendar with the date
     * checkbox cleared; the checkbox is shown only in event mode, and the din row only outside it.
     */
    public void showJump() {
        try {
            if (linearJump.getVisibility() == View.GONE) {
                linearJump.startAnimation(bottomUp);
                linearJump.setVisibility(View.VISIBLE);
                // If this changes the checked button, the radio listener repopulates first;
                // populateNankShahi below then sets the wheels again from the current date or the
                // event position.
                radioN.setChecked(true);
                populateNankShahi();
                // Clearing the checkbox fires its listener only if it was checked; the two
                // visibility lines after it settle the day rows either way.
                checkDate.setChecked(false);
                if (myEvent) {
                    checkDate.setVisibility(View.VISIBLE);
                }
                linearDin.setVisibility(myEvent ? View.GONE : View.VISIBLE);
                linearDay.setVisibility(View.GONE);
            } else {
                linearJump.setVisibility(View.GONE);
                linearJump.startAnimation(bottomDown);
            }
        } catch (Exception e) {
        }
    }

    /**
     * Fills the desi month names and the Sammant year labels "1" to "1000", then places the wheels
     * on the current date or the event page.
     */
    private void populateNankShahi() {
        try {
            Log.e(TAG, "Populating wheelsss");
            desi_montharr = Constant.desi_month_pun;
            samant_yeararr = new String[1000];
            for (int i = 0; i < samant_yeararr.length; i++) {
                int k = i;
                samant_yeararr[i] = String.valueOf(k + 1);
            }

            wheelDesi.setViewAdapter(new ArrayWheelAdapter<>(this, desi_montharr));
            wheelSamant.setViewAdapter(new ArrayWheelAdapter<>(this, samant_yeararr));
            // These rows are shown and hidden here, and callers such as showJump and the radio
            // listener adjust them afterwards.
            linearDin.setVisibility(View.VISIBLE);
            linearDay.setVisibility(View.GONE);
            // Wheel index for the current date: 14 May 2020 gives 2020 - 1469 = 551, shown as
            // label 552. 10 February 2021 subtracts one more and also gives 551, because early
            // dates belong to the previous Sammant year.
            int yearwnt = current_year - Sammant_Start_Year - (current_month < 3 || (current_month == 3 && current_date < 14) ? 1 : 0);
            wheelSamant.setCurrentItem(yearwnt);
            if (!myEvent) {
                // Day mode starts the desi wheels from DayFragment's static _month and _date,
                // treated as 1-based.
                wheelDesi.setCurrentItem(DayFragment._month - 1);
                wheelDin.setCurrentItem(DayFragment._date - 1);
            } else {
                // Event mode uses the values filled in by get_Month_Year. Sammant_Current is the
                // year label, shown at index label - 1.
                wheelDesi.setCurrentItem(Current_DESI_MONTH - 1);
                wheelSamant.setCurrentItem(Sammant_Current - 1);
            }


        } catch (Exception e) {
        }
    }


    /**
     * Fills the Gregorian month names and the year labels 1469 to 2469 (1001 entries), so a year's
     * wheel index is year - 1469.
     */
    private void populateGeo() {
        try {
            Log.e(TAG, "Populating wheelsss");
            montharr = Constant.eng_month_pun;

            yeararr = new String[1001];
            for (int i = 0; i < yeararr.length; i++) {
                int k = i;
                yeararr[i] = String.valueOf(k + Sammant_Start_Year);
            }

            wheelMonth.setViewAdapter(new ArrayWheelAdapter<>(this, montharr));
            wheelYear.setViewAdapter(new ArrayWheelAdapter<>(this, yeararr));
            if (myEvent) {
                // Event mode finds Current_Year by searching the labels, and indexOf returns -1
                // for a year outside 1469 to 2469. MonthDao maps the desi month to a 1-based
                // Gregorian month.
                String eng_year = String.valueOf(Current_Year);
                Log.e(TAG, "Current Year is=== " + eng_year);
                wheelYear.setCurrentItem(Arrays.asList(yeararr).indexOf(eng_year));
                int month_eng = new MonthDao(Activity_Day_Pager.this).getEngMonth(Current_DESI_MONTH);
                wheelMonth.setCurrentItem(month_eng - 1);
            } else {
                wheelMonth.setCurrentItem(current_month - 1);
                // 2020 gives index 551, the position of label "2020".
                int yearwnt = current_year - Sammant_Start_Year;
                Log.e(TAG, "Index of year==" + yearwnt);
                Log.e(TAG, "Index of month== " + wheelMonth.getCurrentItem());
                wheelYear.setCurrentItem(yearwnt);
            }


        } catch (Exception e) {
        }
    }

    /**
     * Rebuilds the day labels for the selected calendar and shows only that calendar's row. The
     * Gregorian day wheel returns to current_date, while the din wheel always returns to its first
     * entry.
     */
    private void populateDays() {
        try {
            if (radioG.isChecked()) {
                linearDay.setVisibility(View.VISIBLE);
                linearDin.setVisibility(View.GONE);
                int month = wheelMonth.getCurrentItem();
                Log.e(TAG, "Current month= " + month);
                // Zero-based indexes 0, 2, 4, 6, 7, 9 and 11 are January, March, May, July,
                // August, October and December, the 31-day months.
                if (month == 0 || month == 2 || month == 4 || month == 6 || month == 7 || month == 9 || month == 11) {
                    dayarr = new String[31];
                    for (int i = 0; i < dayarr.length; i++) {
                        int k = i;
                        dayarr[i] = String.valueOf(k + 1);
                    }
                } else if (month == 1) {
                    // February gets 29 days in a Gregorian leap year of the selected year, and
                    // 28 otherwise.
                    int year = Integer.valueOf(yeararr[wheelYear.getCurrentItem()]);
                    // 2024 and 2000 pass; 1900 fails because it is divisible by 100 but not by
                    // 400.
                    if (year % 4 == 0 && (year % 100 != 0 || year % 400 == 0)) {
                        dayarr = new String[29];
                        for (int i = 0; i < dayarr.length; i++) {
                            int k = i;
                            dayarr[i] = String.valueOf(k + 1);
                        }
                    } else {
                        dayarr = new String[28];
                        for (int i = 0; i < dayarr.length; i++) {
                            int k = i;
                            dayarr[i] = String.valueOf(k + 1);
                        }
                    }
                } else {
                    dayarr = new String[30];
                    for (int i = 0; i < dayarr.length; i++) {
                        int k = i;
                        dayarr[i] = String.valueOf(k + 1);
                    }
                }
                wheelDay.setViewAdapter(new ArrayWheelAdapter<>(this, dayarr));
                // current_date - 1 brings back the launched or last chosen day in the rebuilt
                // list.
                wheelDay.setCurrentItem(current_date - 1);
            } else {
                linearDay.setVisibility(View.GONE);
                linearDin.setVisibility(View.VISIBLE);
                int month = wheelDesi.getCurrentItem();
                // The first five desi months have 31 days, the twelfth has 30 or 31, and the rest
                // have 30.
                if (month == 0 || month == 1 || month == 2 || month == 3 || month == 4) {
                    dayarr = new String[31];
                    for (int i = 0; i < dayarr.length; i++) {
                        int k = i;
                        dayarr[i] = String.valueOf(k + 1);
                    }

                } else if (month == 11) {
                    // The twelfth month's length comes from 1469 + label. Label 551 gives 2020,
                    // which is divisible by 4, so 31 days; label 552 gives 2021 and 30 days.
                    int year = Integer.valueOf(samant_yeararr[wheelSamant.getCurrentItem()]);
                    year = Sammant_Start_Year + year;
                    boolean isLeap = year % 4 == 0;
                    if (isLeap) {
                        dayarr = new String[31];
                        for (int i = 0; i < dayarr.length; i++) {
                            int k = i;
                            dayarr[i] = String.valueOf(k + 1);
                        }
                    } else {
                        dayarr = new String[30];
                        for (int i = 0; i < dayarr.length; i++) {
                            int k = i;
                            dayarr[i] = String.valueOf(k + 1);
                        }
                    }
                } else {
                    dayarr = new String[30];
                    for (int i = 0; i < dayarr.length; i++) {
                        int k = i;
                        dayarr[i] = String.valueOf(k + 1);
                    }

                }
                wheelDin.setViewAdapter(new ArrayWheelAdapter<>(this, dayarr));
                wheelDin.setCurrentItem(0);
            }
        } catch (Exception e) {
        }
    }

    private String TAG = "Activity_Day_Pager";
    private ImageView imgHideLang;
    private TextView txtSang;
    private TextView checkLang;
    private TextView txtAjj, txtPunjabiLan, txtEnglish;
    private TextView txtFull, txtBlack;
    private Common common;
    /**
     * bg_color tints the captions, the Go button, the settings title and the lunar panel.
     */
    int bg_color, float_color;
    private TextView switchLunar;
    private CalendarPrefrence calendarPrefrence;
    /**
     * adapter builds the pages; wrappedAdapter is what the pager holds and what onCreate, setPrev
     * and setNext refresh.
     */
    PagerAdapter adapter;
    PagerAdapter wrappedAdapter;
    Toolbar toolbar;

    /**
     * Wires the settings panel: the labels show the stored language and lunar state, the language
     * rows save a choice and refresh both pagers, and the lunar row opens the lunar event list.
     */
    private void initSettings() {
        imgHideLang = (ImageView) findViewById(R.id.imgHideLang);
        txtEnglish = (TextView) findViewById(R.id.txtEnglish);
        txtPunjabiLan = (TextView) findViewById(R.id.txtPunjabiLan);
        relLanguage = (RelativeLayout) findViewById(R.id.relLanguage);
        relNumber = (RelativeLayout) findViewById(R.id.relNumber);
        relLunar = findViewById(R.id.relLunar);
        linearCalLangOptions = findViewById(R.id.linearCalLangOptions);
        scrollsettings = findViewById(R.id.scrollsettings);
        checkLang = (TextView) findViewById(R.id.checkLang);
        tv_Title_Setting = findViewById(R.id.tv_Title_Setting);
        tv_Title_Setting.setTextColor(bg_color);
        linearLang = (LinearLayout) findViewById(R.id.linearLang);
        switchLunar = findViewById(R.id.switchLunar);
        if (calendarPrefrence.getLanguageP()) {
            checkLang.setText("Punjabi");
        } else {
            checkLang.setText("English");
        }
        relLanguage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                linearCalLangOptions.setVisibility(View.VISIBLE);
                linearCalLangOptions.startAnimation(bottomUp);
            }
        });
        relNumber.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                linearcalNmbrOptions.setVisibility(View.VISIBLE);
                linearcalNmbrOptions.startAnimation(bottomUp);
            }
        });
        if (calendarPrefrence.ifLunarShown()) {
            switchLunar.setText("Selected");
        } else {
            switchLunar.setText("Disable");
        }
        imgHideLang.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                linearCalLangOptions.setVisibility(View.GONE);
                linearCalLangOptions.startAnimation(bottomDown);
            }
        });


        txtEnglish.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                calendarPrefrence.setLanguageP(false);

                linearCalLangOptions.setVisibility(View.GONE);
                linearCalLangOptions.startAnimation(bottomDown);

                pager.getAdapter().notifyDataSetChanged();
                checkLang.setText("English");
                // The month pager is reached through a static field, so it is refreshed only while
                // that reference and its adapter are non-null.
                if (Activity_Month_Pager.viewPager != null && Activity_Month_Pager.viewPager.getAdapter() != null) {
                    Activity_Month_Pager.viewPager.getAdapter().notifyDataSetChanged();
                }
            }
        });
        txtPunjabiLan.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                calendarPrefrence.setLanguageP(true);
                checkLang.setText("Punjabi");
                linearCalLangOptions.setVisibility(View.GONE);
                linearCalLangOptions.startAnimation(bottomDown);

                pager.getAdapter().notifyDataSetChanged();

                if (Activity_Month_Pager.viewPager != null && Activity_Month_Pager.viewPager.getAdapter() != null) {
                    Activity_Month_Pager.viewPager.getAdapter().notifyDataSetChanged();
                }
            }
        });
        relLunar.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                getLunarEvents();
            }
        });
    }


    /**
     * Slides the settings panel in; onBackPressed slides it out again.
     */
    public void showSettings() {
        scrollsettings.setVisibility(View.VISIBLE);
        scrollsettings.startAnimation(slideOpen);
    }

    @Override
    public void onBackPressed() {
        // There are two independent chains here. The first closes the lunar panel or the language
        // panel. The second closes the options sheet or the settings, and finishes the activity
        // only when neither of those is open. A press that closes the lunar panel does nothing
        // else.
        if (linearLunarSettings.getVisibility() == View.VISIBLE) {
            linearLunarSettings.setVisibility(View.GONE);
            linearLunarSettings.startAnimation(slideClose);
            return;
        } else if (linearLang.getVisibility() == View.VISIBLE) {
            linearLang.setVisibility(View.GONE);
            linearLang.startAnimation(bottomDown);
        }
        if (linearCalLangOptions.getVisibility() == View.VISIBLE) {
            linearCalLangOptions.setVisibility(View.GONE);
            linearCalLangOptions.startAnimation(bottomDown);
        } else if (scrollsettings.getVisibility() == View.VISIBLE) {
            scrollsettings.setVisibility(View.GONE);
            scrollsettings.startAnimation(slideClose);
        } else {
            super.onBackPressed();
        }
    }

    /**
     * Collects the lunar events for the twelve Constant ids, applies each event's saved
     * visibility, and opens the lunar panel listing them.
     */
    private void getLunarEvents() {
        List<Event_Details> details_dao = new ArrayList<>();
        EventDao eventDao = new EventDao(Activity_Day_Pager.this);
        details_dao.addAll(eventDao.getLunarEventsList(Constant.pooranmashi));
        details_dao.addAll(eventDao.getLunarEventsList(Constant.masseya));
        details_dao.addAll(eventDao.getLunarEventsList(Constant.diwali));
        details_dao.addAll(eventDao.getLunarEventsList(Constant.nanak));
        details_dao.addAll(eventDao.getLunarEventsList(Constant.kabir));
        details_dao.addAll(eventDao.getLunarEventsList(Constant.ravidas));
        details_dao.addAll(eventDao.getLunarEventsList(Constant.mahavir));
        details_dao.addAll(eventDao.getLunarEventsList(Constant.budha));
        details_dao.addAll(eventDao.getLunarEventsList(Constant.valmiki));
        details_dao.addAll(eventDao.getLunarEventsList(Constant.holastart));
        details_dao.addAll(eventDao.getLunarEventsList(Constant.navdev));
        details_dao.addAll(eventDao.getLunarEventsList(Constant.gobind));
        // List.sort needs API 24 (N); on older devices the list stays in query order, grouped by
        // id.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            details_dao.sort(new CustomComparator());
        }
        // Each event's shown flag is copied from its own CalendarPrefrence setting; an event whose
        // id matches none of the twelve keeps the flag it came with.
        for (int i = 0; i < details_dao.size(); i++) {
            if (details_dao.get(i).getLunarEventid().equalsIgnoreCase(Constant.pooranmashi)) {

                if (calendarPrefrence.ifPooranmashiShown()) {
                    details_dao.get(i).setShown(true);
                } else {
                    details_dao.get(i).setShown(false);
                }
            } else if (details_dao.get(i).getLunarEventid().equalsIgnoreCase(Constant.masseya)) {

                if (calendarPrefrence.ifMasseyaShown()) {
                    details_dao.get(i).setShown(true);
                } else {
                    details_dao.get(i).setShown(false);
                }
            } else if (details_dao.get(i).getLunarEventid().equalsIgnoreCase(Constant.diwali)) {

                if (calendarPrefrence.ifDiwaliShown()) {
                    details_dao.get(i).setShown(true);
                } else {
                    details_dao.get(i).setShown(false);
                }
            } else if (details_dao.get(i).getLunarEventid().equalsIgnoreCase(Constant.nanak)) {
                if (calendarPrefrence.ifNanakShown()) {
                    details_dao.get(i).setShown(true);
                } else {
                    details_dao.get(i).setShown(false);
                }
            } else if (details_dao.get(i).getLunarEventid().equalsIgnoreCase(Constant.kabir)) {
                if (calendarPrefrence.ifKabirShown()) {
                    details_dao.get(i).setShown(true);
                } else {
                    details_dao.get(i).setShown(false);
                }
            } else if (details_dao.get(i).getLunarEventid().equalsIgnoreCase(Constant.ravidas)) {
                if (calendarPrefrence.ifRAvidasShown()) {
                    details_dao.get(i).setShown(true);
                } else {
                    details_dao.get(i).setShown(false);
                }
            } else if (details_dao.get(i).getLunarEventid().equalsIgnoreCase(Constant.mahavir)) {

                if (calendarPrefrence.ifMAahvirShown()) {
                    details_dao.get(i).setShown(true);
                } else {
                    details_dao.get(i).setShown(false);
                }
            } else if (details_dao.get(i).getLunarEventid().equalsIgnoreCase(Constant.budha)) {
                if (calendarPrefrence.ifBudhaShown()) {
                    details_dao.get(i).setShown(true);
                } else {
                    details_dao.get(i).setShown(false);
                }
            } else if (details_dao.get(i).getLunarEventid().equalsIgnoreCase(Constant.valmiki)) {

                if (calendarPrefrence.ifValmikiShown()) {
                    details_dao.get(i).setShown(true);
                } else {
                    details_dao.get(i).setShown(false);
                }
            } else if (details_dao.get(i).getLunarEventid().equalsIgnoreCase(Constant.holastart)) {

                if (calendarPrefrence.ifHOlaShown()) {
                    details_dao.get(i).setShown(true);
                } else {
                    details_dao.get(i).setShown(false);
                }
            } else if (details_dao.get(i).getLunarEventid().equalsIgnoreCase(Constant.navdev)) {

                if (calendarPrefrence.ifNavdevShown()) {
                    details_dao.get(i).setShown(true);
                } else {
                    details_dao.get(i).setShown(false);
                }
            } else if (details_dao.get(i).getLunarEventid().equalsIgnoreCase(Constant.gobind)) {
                if (calendarPrefrence.ifGobindShown()) {
                    details_dao.get(i).setShown(true);
                } else {
                    details_dao.get(i).setShown(false);
                }
            }
        }

        TextView txtOk = findViewById(R.id.txtOk);
        TextView txtTitleLunar = findViewById(R.id.txtTitleLunar);
        txtTitleLunar.setBackgroundColor(bg_color);
        ListView listData = findViewById(R.id.listData);
        Switch lunarSwitch = findViewById(R.id.switch_Lunar);
        // The adapter holds this same list, so its checkboxes change these Event_Details objects
        // directly.
        WriterAdapter writterAdapter = new WriterAdapter(details_dao);
        txtTitle.setBackgroundColor(bg_color);
        txtOk.setTextColor(bg_color);
        txtOk.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                linearLunarSettings.setVisibility(View.GONE);
                linearLunarSettings.startAnimation(slideClose);
            }
        });
        listData.setAdapter(writterAdapter);
        linearLunarSettings.setVisibility(View.VISIBLE);
        linearLunarSettings.startAnimation(slideOpen);

        // The list is visible only while the global lunar setting is on; when it is off the switch
        // is left as it is.
        if (calendarPrefrence.ifLunarShown()) {
            lunarSwitch.setChecked(true);
            listData.setVisibility(View.VISIBLE);
        } else {
            listData.setVisibility(View.GONE);
        }
        // The global switch saves the setting, shows or hides the list, refreshes both pagers and
        // updates the label in the settings panel.
        lunarSwitch.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton compoundButton, boolean b) {
                calendarPrefrence.setLunarShown(b);
                if (b) {
                    listData.setVisibility(View.VISIBLE);
                } else {
                    listData.setVisibility(View.GONE);

                }
                if (Activity_Month_Pager.viewPager != null && Activity_Month_Pager.viewPager.getAdapter() != null) {
                    Activity_Month_Pager.viewPager.getAdapter().notifyDataSetChanged();
                }
                if (pager.getAdapter() != null) {
                    pager.getAdapter().notifyDataSetChanged();
                }

                if (calendarPrefrence.ifLunarShown()) {
                    switchLunar.setText("Selected");
                } else {
                    switchLunar.setText("Disable");
                }
            }
        });
    }

    /**
     * Orders events by ascending type id.
     */
    public class CustomComparator implements Comparator<Event_Details> {
        @Override
        public int compare(Event_Details details, Event_Details t1) {
            return details.getTypeId() - t1.getTypeId();
        }
    }


    /**
     * List adapter for the lunar panel. Each row shows the Punjabi and English names with their
     * titles, plus a checkbox bound to one event's saved setting.
     */
    public class WriterAdapter extends BaseAdapter {
        LayoutInflater inflter = (LayoutInflater) getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        List<Event_Details> list;

        public WriterAdapter(List<Event_Details> list) {
            this.list = list;

        }

        @Override
        public int getCount() {
            return list.size();
        }

        @Override
        public Object getItem(int i) {
            return list.get(i);
        }

        @Override
        public long getItemId(int i) {
            return i;
        }

        /**
         * With one view type per row, a recycled view that ListView passes back was built for the
         * same position, so the cached holder and the row's listener refer to the same event.
         */
        @Override
        public int getViewTypeCount() {
            return getCount();
        }

        @Override
        public int getItemViewType(int position) {
            return position;
        }

        @Override
        public View getView(final int position, View view, ViewGroup viewGroup) {
            final ViewHolder viewHolder;
            if (view == null) {
                view = inflter.inflate(R.layout.mode_row, viewGroup, false);
                viewHolder = new ViewHolder();
                viewHolder.tv_item = (TextView) view.findViewById(R.id.tv_item);
                viewHolder.tv_name = (TextView) view.findViewById(R.id.tv_name);
                viewHolder.check = (CheckBox) view.findViewById(R.id.check);
                viewHolder.relative_list = (LinearLayout) view.findViewById(R.id.relative_list);
                view.setTag(viewHolder);
            } else {
                viewHolder = (ViewHolder) view.getTag();
            }
            viewHolder.check.setEnabled(true);
            // Each label is built as name(title): Punjabi in tv_name and English in tv_item.
            viewHolder.tv_name.setText(list.get(position).getPunjabiName() + "(" + list.get(position).getTitleP() + ")");
            viewHolder.tv_item.setText(list.get(position).getENgName() + "(" + list.get(position).getTitleE() + ")");
            if (list.get(position).isShown()) {
                viewHolder.check.setChecked(true);
            } else {
                viewHolder.check.setChecked(false);
            }

            // A new listener is set on each bind so that it captures the current position. A
            // toggle writes both the event's flag and its CalendarPrefrence entry, then refreshes
            // both pagers.
            viewHolder.check.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
                @Override
                public void onCheckedChanged(CompoundButton compoundButton, boolean b) {
                    if (list.get(position).getLunarEventid().equalsIgnoreCase(Constant.pooranmashi)) {
                        list.get(position).setShown(b);
                        calendarPrefrence.setPooranmashiShown(b);
                    } else if (list.get(position).getLunarEventid().equalsIgnoreCase(Constant.masseya)) {
                        list.get(position).setShown(b);
                        calendarPrefrence.setMasseyaShown(b);
                    } else if (list.get(position).getLunarEventid().equalsIgnoreCase(Constant.diwali)) {
                        list.get(position).setShown(b);
                        calendarPrefrence.setDiwaliShown(b);
                    } else if (list.get(position).getLunarEventid().equalsIgnoreCase(Constant.nanak)) {
                        list.get(position).setShown(b);
                        calendarPrefrence.setNanakShown(b);
                    } else if (list.get(position).getLunarEventid().equalsIgnoreCase(Constant.kabir)) {
                        list.get(position).setShown(b);
                        calendarPrefrence.setKAbirShown(b);
                    } else if (list.get(position).getLunarEventid().equalsIgnoreCase(Constant.ravidas)) {
                        list.get(position).setShown(b);
                        calendarPrefrence.setRavidasShown(b);
                    } else if (list.get(position).getLunarEventid().equalsIgnoreCase(Constant.mahavir)) {
                        list.get(position).setShown(b);
                        calendarPrefrence.setMahavirShown(b);
                    } else if (list.get(position).getLunarEventid().equalsIgnoreCase(Constant.budha)) {
                        list.get(position).setShown(b);
                        calendarPrefrence.setBudhaShown(b);
                    } else if (list.get(position).getLunarEventid().equalsIgnoreCase(Constant.valmiki)) {
                        list.get(position).setShown(b);
                        calendarPrefrence.setValmikiShown(b);
                    } else if (list.get(position).getLunarEventid().equalsIgnoreCase(Constant.holastart)) {
                        list.get(position).setShown(b);
                        calendarPrefrence.setHolaShown(b);
                    } else if (list.get(position).getLunarEventid().equalsIgnoreCase(Constant.navdev)) {
                        list.get(position).setShown(b);
                        calendarPrefrence.setNavdevShown(b);
                    } else if (list.get(position).getLunarEventid().equalsIgnoreCase(Constant.gobind)) {
                        list.get(position).setShown(b);
                        calendarPrefrence.setGobindShown(b);
                    }

                    if (Activity_Month_Pager.viewPager != null && Activity_Month_Pager.viewPager.getAdapter() != null) {
                        Activity_Month_Pager.viewPager.getAdapter().notifyDataSetChanged();
                    }
                    if (pager.getAdapter() != null) {
                        pager.getAdapter().notifyDataSetChanged();
                    }

                }
            });
            return view;
        }


        /**
         * Caches a row's views in its tag so that a reused row skips findViewById.
         */
        public class ViewHolder {
            TextView tv_name;
            TextView tv_item;
            CheckBox check;
            LinearLayout relative_list;

        }

    }

    /**
     * Gregorian year of the event-mode page; get_Month_Year sets it, and populateGeo uses it to
     * place the Gregorian year wheel.
     */
    int Current_Year;

    // Derives the desi month, the calendar year and the Nanakshahi year from the pager position
    void get_Month_Year() {
        // Position p maps to month (p % 12) + 1 of Sammant index p / 12. Position 6617 gives
        // new_pos 6618, month 6, index 551, Current_Year 2020 and Sammant_Current 552.
        int new_pos = postion + 1;
        int current_year = 0;
        // new_pos - k is a multiple of 12 for exactly one k from 1 to 12. This chain covers k = 1
        // to 10, and months 11 and 12 are handled below.
        if ((new_pos - 1) % 12 == 0) {
            Current_DESI_MONTH = 1;
            current_year = (new_pos - 1) / 12;
        } else if ((new_pos - 2) % 12 == 0) {
            Current_DESI_MONTH = 2;
            current_year = (new_pos - 2) / 12;
        } else if ((new_pos - 3) % 12 == 0) {
            Current_DESI_MONTH = 3;
            current_year = (new_pos - 3) / 12;
        } else if ((new_pos - 4) % 12 == 0) {
            Current_DESI_MONTH = 4;
            current_year = (new_pos - 4) / 12;
        } else if ((new_pos - 5) % 12 == 0) {
            Current_DESI_MONTH = 5;
            current_year = (new_pos - 5) / 12;
        } else if ((new_pos - 6) % 12 == 0) {
            Current_DESI_MONTH = 6;
            current_year = (new_pos - 6) / 12;
        } else if ((new_pos - 7) % 12 == 0) {
            Current_DESI_MONTH = 7;
            current_year = (new_pos - 7) / 12;
        } else if ((new_pos - 8) % 12 == 0) {
            Current_DESI_MONTH = 8;
            current_year = (new_pos - 8) / 12;
        } else if ((new_pos - 9) % 12 == 0) {
            Current_DESI_MONTH = 9;
            current_year = (new_pos - 9) / 12;
        } else if ((new_pos - 10) % 12 == 0) {
            Current_DESI_MONTH = 10;
            current_year = (new_pos - 10) / 12;
        }
        // These values hold for months 1 to 10; the branches below overwrite them for months 11
        // and 12.
        Current_Year = Sammant_Start_Year + current_year;
        Sammant_Current = current_year + 1;
        // Months 11 and 12 fall in the following Gregorian year. Position 11 (new_pos 12) gives
        // month 12, Current_Year 1470 and Sammant_Current 1; position 10 gives month 11 with the
        // same years.
        if (new_pos % 12 == 0) {
            Current_DESI_MONTH = 12;
            Current_Year = Sammant_Start_Year + (new_pos / 12);
            Sammant_Current = new_pos / 12;
        } else if ((new_pos - 11) % 12 == 0) {
            Current_DESI_MONTH = 11;
            Current_Year = Sammant_Start_Year + ((new_pos - 11) / 12) + 1;
            Sammant_Current = ((new_pos - 11) / 12) + 1;
        }
    }
}
