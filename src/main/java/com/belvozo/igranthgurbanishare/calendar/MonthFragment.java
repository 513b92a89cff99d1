/*
 * Shows one desi month as a seven-column grid of day cells, with header labels, weekday names and
 * the names of the months on either side. The host passes a month offset and the ongoing month as
 * arguments. onCreateView turns the offset into a desi month number, a Gregorian year and a samant
 * count, then loads that month's days from the day dao and fills the header. It then pads the day
 * list so the first day sits under its weekday. Two background tasks follow: one gathers
 * festivals, lunar days and stored events and flags the matching days before the grid adapter is
 * set, and the other looks up the neighbouring month names. All these steps share the list_days
 * field, so the month numbers must be computed before the days load, and the days must load before
 * either task starts.
 */
package com.belvozo.igranthgurbanishare.calendar;

import android.content.Context;
import android.content.Intent;
import android.content.res.ColorStateList;
import android.graphics.Typeface;
import android.os.AsyncTask;
import android.os.Build;
import android.os.Bundle;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.GridView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.belvozo.igranthgurbanishare.Constants.Constant;
import com.belvozo.igranthgurbanishare.Model.Calendar_Day_Details;
import com.belvozo.igranthgurbanishare.Model.Event_Details;
import com.belvozo.igranthgurbanishare.Model.Lunar_Events_Detail;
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
import java.util.Date;
import java.util.List;

/**
 * Each instance shows the one month fixed by its arguments. Moving between months is left to the
 * host activity, which receives the previous, next and today clicks from setClicks.
 */
public class MonthFragment extends Fragment {
    GridView gridView;
    TextView txtDesiMonth;
    TextView txtEnglishMonth;
    TextView txtSamant;
    TextView txtEngYear;
    TextView txtprevMonth;
    TextView txtnextMonth;
    LinearLayout imgNext;
    LinearLayout imgprev;
    LinearLayout linear2;
    LinearLayout linearTop;
    /**
     * Days of the shown month in grid order. After getdayofWeek runs, the list starts with zero to
     * six placeholder cells marked empty, followed by the real days. getMonthEvents later sets
     * marker flags on these same objects, and GridCellAdapter reads them when drawing.
     */
    List<Calendar_Day_Details> list_days;
    /**
     * Month offset taken from the "colour" argument. get_Month_Year adds one and splits the result
     * into a desi month from 1 to 12 and a count of whole twelve-month cycles.
     */
    private int colour;
    /**
     * custom_font styles the samant number in the header and the desi date in every grid cell.
     */
    private Typeface font2,custom_font;
    /**
     * Read only inside get_Month_Year, where it is compared with 10.
     */
    private int ONGOING_DESI_MONTH;

    /**
     * Desi month number from 1 to 12, set by get_Month_Year. It picks which days are loaded, which
     * neighbour names are fetched, and whether January dates of month 10 move to the next year.
     */
    private int Current_DESI_MONTH;
    /**
     * Gregorian year used with the month's first day. Month 10 can run into January, and wherever
     * a full date is built for those January days, the code uses Current_Year + 1 instead.
     */
    private int Current_Year;

    /**
     * Base year for Current_Year, which is this value plus the cycle count before the month.
     * Months 11 and 12 land one year later than months 1 to 10 of the same cycle.
     */
    private int Sammant_Start_Year=1469;
    /**
     * Samant number shown in the header: the cycle count plus one. The first cycle, month_value 1
     * to 12, is therefore samant 1.
     */
    private int Sammant_Current;
    Common common;
    private TextView txtDay1,txtDay2,txtDay3,txtDay4,txtDay5,txtDay6,txtDay7;

    MyPreference myPreference;
    private Lunar_Dao lunar_dao;
    private EventDao eventDao;
    private Calendar_Day_Dao calendar_day_dao;
    MonthDao monthDao;
    private CalendarPrefrence calPrefrence;
    FloatingActionButton floatToday;
    /**
     * Host activity stored in onAttach. It serves as the Context for daos, resources, fonts and
     * intents because it is set before onCreateView runs.
     */
    FragmentActivity mactivity;
    /**
     * Events collected by getMonthEvents for the month's date span. The list is rebuilt on every
     * call and is used only to set flags on list_days.
     */
    private List<Event_Details> month_events;

    /**
     * Theme colours read from Common in init. float_color tints the today button and today's cell;
     * bg_color fills the header bars and every other cell.
     */
    int bg_color,float_color,top_color;
    String TAG="MonthFragment";

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // The cast requires the host to be a FragmentActivity; any other Context throws
        // ClassCastException here.
        mactivity= (FragmentActivity) context;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Arguments are required. "colour" is the month offset used by get_Month_Year, and
        // "DESI_MONTH" is the ongoing desi month. A missing key reads as 0.
        Bundle bundle=this.getArguments();
        colour=bundle.getInt("colour");
        ONGOING_DESI_MONTH=bundle.getInt("DESI_MONTH");

    }

    /**
     * Must run before any month loading. It creates the daos and preference holders, finds every
     * view, applies the colours and loads custom_font, which getbyMonth and the grid adapter both
     * use.
     */
    private void init(View v) {
        monthDao=new MonthDao(mactivity);
        common=new Common(mactivity);
        float_color=common.getFloatColor();
        bg_color=common.toolBarColor();
        top_color=common.toolBarSelectedColor();
        myPreference=MyPreference.getInstance(mactivity);
        eventDao=new EventDao(mactivity);
        lunar_dao=new Lunar_Dao(mactivity);
        calendar_day_dao=new Calendar_Day_Dao(mactivity);
        calPrefrence=CalendarPrefrence.getInstance(mactivity);
        txtDesiMonth=(TextView)v.findViewById(R.id.txtDesiMonth);
        gridView=(GridView)v.findViewById(R.id.gridMonth);
        txtEnglishMonth=(TextView)v.findViewById(R.id.txtEngMonth);
        txtprevMonth=(TextView)v.findViewById(R.id.txtprevMonth);
        txtnextMonth=(TextView)v.findViewById(R.id.txtnextMonth);
        txtSamant=(TextView)v.findViewById(R.id.txtSamant);
        txtEngYear=(TextView)v.findViewById(R.id.txtEngYear);
        imgNext=(LinearLayout)v.findViewById(R.id.imgNext);
        imgprev=(LinearLayout)v.findViewById(R.id.imgprev);
        linear2=(LinearLayout)v.findViewById(R.id.linear2);
        linearTop=(LinearLayout)v.findViewById(R.id.linearTop);
         txtDay1=(TextView)v.findViewById(R.id.txtDay1);
        txtDay2=(TextView)v.findViewById(R.id.txtDay2);
        txtDay3=(TextView)v.findViewById(R.id.txtDay3);
        txtDay4=(TextView)v.findViewById(R.id.txtDay4);
        txtDay5=(TextView)v.findViewById(R.id.txtDay5);
        txtDay6=(TextView)v.findViewById(R.id.txtDay6);
        txtDay7=(TextView)v.findViewById(R.id.txtDay7);
        // The weekday labels follow the same language preference as the rest of the screen: the _p
        // strings when getLanguageP is true, the plain ones otherwise. getdayofWeek adds no
        // padding for a Sunday start, so the txtDay1 column is where a Sunday first day lands.
        if(calPrefrence.getLanguageP())
        {
            txtDay7.setText(mactivity.getString(R.string.day7_p));
            txtDay6.setText(mactivity.getString(R.string.day6_p));
            txtDay5.setText(mactivity.getString(R.string.day5_p));
            txtDay4.setText(mactivity.getString(R.string.day4_p));
            txtDay3.setText(mactivity.getString(R.string.day3_p));
            txtDay2.setText(mactivity.getString(R.string.day2_p));
            txtDay1.setText(mactivity.getString(R.string.day1_p));
        }
        else{
            txtDay7.setText(mactivity.getString(R.string.day7));
            txtDay6.setText(mactivity.getString(R.string.day6));
            txtDay5.setText(mactivity.getString(R.string.day5));
            txtDay4.setText(mactivity.getString(R.string.day4));
            txtDay3.setText(mactivity.getString(R.string.day3));
            txtDay2.setText(mactivity.getString(R.string.day2));
            txtDay1.setText(mactivity.getString(R.string.day1));
        }

        floatToday=(FloatingActionButton)v.findViewById(R.id.floatToday);
        floatToday.setBackgroundTintList(ColorStateList.valueOf(float_color));
        linear2.setBackgroundColor(bg_color);
        linearTop.setBackgroundColor(bg_color);
        txtEnglishMonth.setTextColor(bg_color);
        txtEngYear.setTextColor(bg_color);
        // Resources.getFont exists only from API 26 (O), so older devices load the same typefaces
        // from asset files instead.
        if(Build.VERSION.SDK_INT>=Build.VERSION_CODES.O)
        {
            font2=getResources().getFont(R.font.anmol_);
        }
        else
        {
            font2=Typeface.createFromAsset(mactivity.getAssets(),"fonts/ANMOL_.TTF");
        }
        if(Build.VERSION.SDK_INT>=Build.VERSION_CODES.O)
        {
            custom_font=this.getResources().getFont(R.font.webakharthick);
        }
        else
        {
            custom_font=Typeface.createFromAsset(mactivity.getAssets(),"fonts/WebAkharThick.ttf");
        }

    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        Log.e(TAG,"On create View Called");
        View view = inflater.inflate(R.layout.calendar_new, container, false);
        // init must finish before setClicks and the month loading, because both use the views and
        // objects it creates.
        init(view);
        setClicks();

        // Any exception during month setup is swallowed and the inflated view is still returned,
        // showing whatever headers were already filled.
        try {


            // Order matters here. get_Month_Year sets Current_DESI_MONTH, Current_Year and
            // Sammant_Current, which getbyMonth reads for its query and header text.
            get_Month_Year();
            getbyMonth(Current_DESI_MONTH);
            // When the month has no days, neither task starts, so the grid gets no adapter and the
            // neighbour labels keep their layout text.
            if(list_days!=null && list_days.size()>0)
            {
                // getEvents must start after list_days is loaded and padded, because it flags
                // those objects and then hands the same list to the grid adapter.
                new getEvents().execute();
                new loadnextprevname(Current_DESI_MONTH).execute();
            }
        } catch (Exception e) {

        }

        return view;
    }



    /**
     * All three clicks are forwarded to the host. The casts assume Activity_Month_Pager and throw
     * ClassCastException at click time for any other host.
     */
    private void setClicks() {
        imgprev.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                ((Activity_Month_Pager)mactivity).setPrev();
            }
        });
        imgNext.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                ((Activity_Month_Pager)mactivity).setNext();
            }
        });
        floatToday.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                ((Activity_Month_Pager)mactivity).gotoToday();
            }
        });
    }

    @Override
    public void onSaveInstanceState(@NonNull Bundle outState) {
        super.onSaveInstanceState(outState);
        outState.putBoolean("dummy", true);
    }

    /**
     * Loads the days of one desi month into list_days; the parameter is a month number, not the
     * colour field. It fills the year, month name, month range and samant headers in the chosen
     * language, then pads the list. It returns list_days, or null when the query gives no days or
     * an exception is logged.
     */
    private List<Calendar_Day_Details> getbyMonth(int colour)
    {
        try {
            // list_days is replaced by the query result even when that result is null or empty,
            // which is why onCreateView tests list_days afterwards.
            Calendar_Day_Dao day_dao=new Calendar_Day_Dao(getActivity());
            list_days=day_dao.GetdatabyDesiMonth(colour);
            if(list_days!=null && list_days.size()>0)
            {
                // Header text is read from index 0 and the last index before getdayofWeek runs, so
                // both are real days. After padding, index 0 would be a placeholder that carries
                // only a month name and number.
                if(calPrefrence.getLanguageP())
                {
                    txtEngYear.setText(mactivity.getString(R.string.year_p)+" : "+Current_Year);
                    txtDesiMonth.setText(list_days.get(0).getDesi_Month_Akhar());
                    // The range joins the first and last day's month names with a hyphen inside
                    // parentheses, showing both Gregorian months that the desi month spans.
                    txtEnglishMonth.setText("("+list_days.get(0).getMonth_Akhar()+"-"+list_days.get(list_days.size()-1).getMonth_Akhar()+")");
                    String demo_string=mactivity.getString(R.string.samant_p)+" : "+Sammant_Current;
                    SpannableStringBuilder builder=new SpannableStringBuilder(demo_string);
                    // The span starts just after the colon and runs to the end, so only the number
                    // gets custom_font. For a label such as "Samant : 551", the colon is at index
                    // 7, so the span covers " 551".
                    int position= demo_string.indexOf(":")+1;
                    builder.setSpan(new CustomTypefaceSpan("", custom_font),position,demo_string.length(),Spannable.SPAN_EXCLUSIVE_INCLUSIVE);
                    txtSamant.setText(builder);

                }
                else{

                    txtEngYear.setText(mactivity.getString(R.string.year_e)+" : "+Current_Year);
                    txtDesiMonth.setText(list_days.get(0).getDesi_Month_English());
                    txtEnglishMonth.setText("("+list_days.get(0).getEngMonthName()+"-"+list_days.get(list_days.size()-1).getEngMonthName()+")");
                    String demo_string=mactivity.getString(R.string.samant_e)+" : "+Sammant_Current;
                    SpannableStringBuilder builder=new SpannableStringBuilder(demo_string);
                    int position=demo_string.indexOf(":")+1;
                    builder.setSpan(new CustomTypefaceSpan("", custom_font),position,demo_string.length(),Spannable.SPAN_EXCLUSIVE_INCLUSIVE);
                    txtSamant.setText(builder);

                }
                // Padding comes last, after every header read from index 0.
                getdayofWeek();

                return list_days;
            }

        } catch (Exception e) {
           Log.e(TAG,e.toString());
        }
        return null;
    }

    // Pads the start of the list with empty cells so the first day falls under its weekday column.
    private void getdayofWeek() {
        try {
            Log.e(TAG,"Calling get day of week.. ");
            String day="";
            if(list_days!=null && list_days.size()>0)
            {
                // In years not divisible by 4, a stored 29 February is removed from month 12
                // before the first day is read. Month 12 is recognised by the first day's
                // Desi_Month, and no other month is checked.
                if((Current_Year%4)!=0 && list_days.get(0).getDesi_Month()==12)
                {
                    for(int j=0;j<list_days.size();j++)
                    {
                        if(list_days.get(j).getEng_Date()==29 && list_days.get(j).getEng_Month()==2)
                        {
                            Log.e(TAG,"Feb month and not leap year removing 29");
                            list_days.remove(j);
                        }
                    }
                }
                // The first real day is written as day-month-year with Current_Year, for example
                // 5-3-1470. For parsing, the dd-MM-yyyy pattern also accepts single-digit day and
                // month fields.
                day=list_days.get(0).getEng_Date()+"-"+list_days.get(0).getEng_Month()+"-"+ Current_Year;
                Log.e(TAG,"First Day of desi month== "+day);
                SimpleDateFormat format=new SimpleDateFormat("dd-MM-yyyy");
                try {
                    Date date=format.parse(day);
                    Calendar calendar=Calendar.getInstance();
                    calendar.setTime(date);
                    // DAY_OF_WEEK runs from SUNDAY (1) to SATURDAY (7), and each case inserts
                    // value minus one placeholders at the front. A Wednesday start (4) gets three,
                    // so the first real day moves to index 3, the fourth column.
                    int key=calendar.get(Calendar.DAY_OF_WEEK);
                    switch (key)
                    {
                        // A Sunday start needs no padding.
                        case Calendar.SUNDAY:
                            break;
                        case Calendar.MONDAY:
                            // Each placeholder has isEmpty set to true and copies the first day's
                            // Month_Akhar and Desi_Month. Within one case, the same object is
                            // inserted at every padded index.
                            Calendar_Day_Details details=new Calendar_Day_Details();
                            details.setIfEmpty(true);
                            details.setMonth_Akhar(list_days.get(0).getMonth_Akhar());
                            details.setDesi_Month(list_days.get(0).getDesi_Month());
                            list_days.add(0,details);
                            break;
                        case Calendar.TUESDAY:

                            Calendar_Day_Details details1=new Calendar_Day_Details();
                            details1.setIfEmpty(true);
                            details1.setMonth_Akhar(list_days.get(0).getMonth_Akhar());
                            details1.setDesi_Month(list_days.get(0).getDesi_Month());
                            list_days.add(0,details1);
                            list_days.add(1,details1);
                            break;
                        case Calendar.WEDNESDAY:

                            Calendar_Day_Details details2=new Calendar_Day_Details();
                            details2.setIfEmpty(true);
                            details2.setMonth_Akhar(list_days.get(0).getMonth_Akhar());
                            details2.setDesi_Month(list_days.get(0).getDesi_Month());
                            list_days.add(0,details2);
                            list_days.add(1,details2);
                            list_days.add(2,details2);

                            break;
                        case Calendar.THURSDAY:

                            Calendar_Day_Details details3=new Calendar_Day_Details();
                            details3.setIfEmpty(true);
                            details3.setMonth_Akhar(list_days.get(0).getMonth_Akhar());
                            details3.setDesi_Month(list_days.get(0).getDesi_Month());
                            list_days.add(0,details3);
                            list_days.add(1,details3);
                            list_days.add(2,details3);
                            list_days.add(3,details3);
                            break;
                        case Calendar.FRIDAY:

                            Calendar_Day_Details details4=new Calendar_Day_Details();
                            details4.setIfEmpty(true);
                            details4.setMonth_Akhar(list_days.get(0).getMonth_Akhar());
                            details4.setDesi_Month(list_days.get(0).getDesi_Month());
                            list_days.add(0,details4);
                            list_days.add(1,details4);
                            list_days.add(2,details4);
                            list_days.add(3,details4);
                            list_days.add(4,details4);
                            break;
                        case Calendar.SATURDAY:

                            Calendar_Day_Details details5=new Calendar_Day_Details();
                            details5.setIfEmpty(true);
                            details5.setMonth_Akhar(list_days.get(0).getMonth_Akhar());
                            details5.setDesi_Month(list_days.get(0).getDesi_Month());
                            list_days.add(0,details5);
                            list_days.add(1,details5);
                            list_days.add(2,details5);
                            list_days.add(3,details5);
                            list_days.add(4,details5);
                            list_days.add(5,details5);
                    }
                } catch (ParseException e) {
                    // If the date fails to parse, the list stays unpadded and the month starts in
                    // the first column.
                    e.printStackTrace();
                }
            }
            else{
                Log.e(TAG,"list is null");
            }
        } catch (Exception e) {
            Log.e(TAG,e.toString());

        }

    }

    /**
     * Splits month_value = colour + 1 into a desi month m and a cycle count by finding the m from
     * 12 down to 1 for which month_value - m is divisible by 12. For example, colour 12 gives
     * month_value 13, which matches m = 1 with count 1, so month 1, Current_Year 1470 and
     * Sammant_Current 2.
     */
    private void get_Month_Year()
    {
        try {
            // Java's % keeps the sign of the dividend, so when month_value is smaller than m the
            // remainder is negative and non-zero and the test fails. For month_value 3, (3 - 11) %
            // 12 is -8, and only m = 3 matches.
            int month_value = colour + 1;
            int twelvemonthcounter, elevenmonthcounter, tenmonthcounter, ninemonthcounter, eightmonthcounter, sevenmonthcounter,
                    fivemonthcounter, sixmonthcounter, fourmonthcounter, threemonthcounter, twomonthcounter, onemonthcounter;

            Log.e(TAG, "Position os month== " + month_value);
            if (month_value % 12 == 0) {
                twelvemonthcounter = month_value / 12;
                Current_DESI_MONTH = 12;
                Log.e(TAG, "Divisible by == 12");
                // Month 12 keeps the counter whatever the ongoing month, so it follows month 11
                // (month_value 12 gives Current_Year 1470, Sammant_Current 1).
                if(ONGOING_DESI_MONTH>10)
                {
                    Current_Year = Sammant_Start_Year + twelvemonthcounter;
                    Sammant_Current=twelvemonthcounter;
                }
                else{
                    Current_Year = Sammant_Start_Year + twelvemonthcounter;
                    Sammant_Current=twelvemonthcounter;
                }

            } else if ((month_value - 11) % 12 == 0) {

                // Month 11 adds one to both the year and the samant. Colour 10 gives month_value
                // 11 and count 0, so Current_Year is 1470 and Sammant_Current is 1, the same year
                // as the month 12 that follows it.
                elevenmonthcounter = (month_value - 11) / 12;
                Current_DESI_MONTH = 11;
                Log.e(TAG, "Divisible by == 11");
                if(ONGOING_DESI_MONTH>10)
                {
                    Current_Year = Sammant_Start_Year + elevenmonthcounter + 1;
                    Sammant_Current=elevenmonthcounter+1;
                }
                else{
                    Current_Year = Sammant_Start_Year + elevenmonthcounter + 1;
                    Sammant_Current = elevenmonthcounter + 1;
                }


            } else if ((month_value - 10) % 12 == 0) {

                // Months 1 to 10 share one rule: the year is the base plus the count, and the
                // samant is the count plus one. Colour 9 gives month 10 with count 0, so
                // Current_Year is 1469 and Sammant_Current is 1.
                tenmonthcounter = (month_value - 10) / 12;
                Current_DESI_MONTH = 10;
                Log.e(TAG, "Divisible by == 10+past years== " + tenmonthcounter);
                if(ONGOING_DESI_MONTH>10)
                {
                    Current_Year = Sammant_Start_Year + tenmonthcounter;
                    Sammant_Current=tenmonthcounter+1;
                }
                else{
                    Current_Year = Sammant_Start_Year + tenmonthcounter;
                    Sammant_Current = tenmonthcounter + 1;
                }



            } else if ((month_value - 9) % 12 == 0) {

                ninemonthcounter = (month_value - 9) / 12;
                Current_DESI_MONTH = 9;
                Log.e(TAG, "Divisible by == 9");
                if(ONGOING_DESI_MONTH>10)
                {
                    Current_Year = Sammant_Start_Year + ninemonthcounter;
                    Sammant_Current=ninemonthcounter+1;
                }
                else{
                    Current_Year = Sammant_Start_Year + ninemonthcounter;
                    Sammant_Current = ninemonthcounter + 1;
                }
            }
            else if ((month_value - 8) % 12 == 0) {

                eightmonthcounter = (month_value - 8) / 12;
                Current_DESI_MONTH = 8;
                Log.e(TAG, "Divisible by == 8");
                if(ONGOING_DESI_MONTH>10)
                {
                    Current_Year = Sammant_Start_Year + eightmonthcounter;
                    Sammant_Current=eightmonthcounter+1;
                }
                else{
                    Current_Year = Sammant_Start_Year + eightmonthcounter;
                    Sammant_Current = eightmonthcounter + 1;
                }
            } else if ((month_value - 7) % 12 == 0) {

                sevenmonthcounter = (month_value - 7) / 12;
                Current_DESI_MONTH = 7;
                Log.e(TAG, "Divisible by == 7");
                if(ONGOING_DESI_MONTH>10)
                {
                    Current_Year = Sammant_Start_Year + sevenmonthcounter;
                    Sammant_Current=sevenmonthcounter+1;
                }
                else{
                    Current_Year = Sammant_Start_Year + sevenmonthcounter;
                    Sammant_Current = sevenmonthcounter + 1;
                }

            }
            else if ((month_value - 6) % 12 == 0) {

                sixmonthcounter = (month_value - 6) / 12;
                Current_DESI_MONTH = 6;
                Log.e(TAG, "Divisible by == 6");
                if(ONGOING_DESI_MONTH>10)
                {
                    Current_Year = Sammant_Start_Year + sixmonthcounter;
                    Sammant_Current=sixmonthcounter+1;
                }
                else{
                    Current_Year = Sammant_Start_Year + sixmonthcounter;
                    Sammant_Current = sixmonthcounter + 1;
                }

            } else if ((month_value - 5) % 12 == 0) {

                fivemonthcounter = (month_value - 5) / 12;
                Current_DESI_MONTH = 5;
                Log.e(TAG, "Divisible by == 5");
                if(ONGOING_DESI_MONTH>10)
                {
                    Current_Year = Sammant_Start_Year + fivemonthcounter;
                    Sammant_Current=fivemonthcounter+1;
                }
                else{
                    Current_Year = Sammant_Start_Year + fivemonthcounter;
                    Sammant_Current = fivemonthcounter + 1;
                }

            } else if ((month_value - 4) % 12 == 0) {

                fourmonthcounter = (month_value - 4) / 12;
                Current_DESI_MONTH = 4;
                Log.e(TAG, "Divisible by == 4");
                if(ONGOING_DESI_MONTH>10)
                {
                    Current_Year = Sammant_Start_Year + fourmonthcounter;
                    Sammant_Current=fourmonthcounter+1;
                }
                else{
                    Current_Year = Sammant_Start_Year + fourmonthcounter;
                    Sammant_Current = fourmonthcounter + 1;
                }
            } else if ((month_value - 3) % 12 == 0) {

                threemonthcounter = (month_value - 3) / 12;
                Current_DESI_MONTH = 3;
                Log.e(TAG, "Divisible by == 3");
                if(ONGOING_DESI_MONTH>10)
                {
                    Current_Year = Sammant_Start_Year + threemonthcounter;
                    Sammant_Current=threemonthcounter+1;
                }
                else{
                    Current_Year = Sammant_Start_Year + threemonthcounter;
                    Sammant_Current = threemonthcounter + 1;
                }
            } else if ((month_value - 2) % 12 == 0) {

                twomonthcounter = (month_value - 2) / 12;
                Current_DESI_MONTH = 2;
                Log.e(TAG, "Divisible by == 2");
                if(ONGOING_DESI_MONTH>10)
                {
                    Current_Year = Sammant_Start_Year + twomonthcounter;
                    Sammant_Current=twomonthcounter+1;
                }
                else{
                    Current_Year = Sammant_Start_Year + twomonthcounter;
                    Sammant_Current = twomonthcounter + 1;
                }
            } else if ((month_value - 1) % 12 == 0) {

                onemonthcounter = (month_value - 1) / 12;
                Current_DESI_MONTH = 1;
                Log.e(TAG, "Divisible by == 1");
                if(ONGOING_DESI_MONTH>10)
                {
                    Current_Year = Sammant_Start_Year + onemonthcounter;
                    Sammant_Current=onemonthcounter+1;
                }
                else{
                    Current_Year = Sammant_Start_Year + onemonthcounter;
                    Sammant_Current = onemonthcounter + 1;
                }
            }
            Log.e(TAG, "Current year=== " + Current_Year);
            Log.e(TAG, "Current Sammant=== " + Sammant_Current);

        } catch (Exception e) {
        }
    }

    /**
     * Compares a full date with the device clock's current date. english_month is 1-based, which
     * is why the 0-based Calendar.MONTH gets + 1. Any exception returns false.
     */
    private boolean isToday(int current_year,int english_month,int english_date)
    {
        try {
            Calendar calendar=Calendar.getInstance();
            int year=calendar.get(Calendar.YEAR);
            int month=calendar.get(Calendar.MONTH)+1;
            int date=calendar.get(Calendar.DAY_OF_MONTH);
            if(current_year==year&&english_month==month&&english_date==date)
            {
                return true;
            }
        } catch (Exception e) {
            return false;
        }
        return false;
    }

    @Override
    public void onCreateOptionsMenu(@NonNull Menu menu, @NonNull MenuInflater inflater) {
        // Clearing first leaves only calendar_menu's items, whatever the menu held before.
        menu.clear();
        inflater.inflate(R.menu.calendar_menu,menu);
        Log.e(TAG,"on create option menu");
        super.onCreateOptionsMenu(menu, inflater);
    }


    /**
     * RecyclerView adapter over a day list that uses the same calendar_day cell layout as the
     * grid. It sets only the desi date and the English date with its month letters.
     */
    public class StationsListAdapter extends RecyclerView.Adapter<StationsListAdapter.ViewHolder> {


        Context context;
        List<Calendar_Day_Details> list;
        LayoutInflater inflater;

        StationsListAdapter(Context context, List<Calendar_Day_Details> list) {
            this.context = context;

            this.inflater = (LayoutInflater) context
                    .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            this.list = list;
        }


        @Override
        public StationsListAdapter.ViewHolder onCreateViewHolder(ViewGroup parent, int position) {
            View v = LayoutInflater.from(parent.getContext())
                    .inflate(R.layout.calendar_day, parent, false);


            ViewHolder vh = new ViewHolder(v);
            return vh;
        }

        @Override
        public void onBindViewHolder(StationsListAdapter.ViewHolder holder, final int position) {
            try {
                final Calendar_Day_Details details = list.get(position);
                // Placeholder cells are skipped and keep whatever their views already show. Any
                // exception during binding is swallowed.
                if(!details.isEmpty()) {
                    holder.txtDay.setText(details.getDesi_Date()+"");
                    holder.txtEnglish.setText(details.getEng_Date() + "\n" + details.getMonth_Akhar());
                }

            } catch (Exception e) {
            }


        }

        @Override
        public int getItemCount() {
            return list.size();
        }

        public class ViewHolder extends RecyclerView.ViewHolder {
            TextView txtDay;
            TextView txtEnglish;
            LinearLayout linearDay;

            public ViewHolder(View itemView) {
                super(itemView);
                txtDay = (TextView) itemView.findViewById(R.id.txtDay);
                txtEnglish = (TextView) itemView.findViewById(R.id.txtEnglish);
                linearDay = (LinearLayout) itemView.findViewById(R.id.linearDay);
            }
        }


    }

    /**
     * Runs on the getEvents background thread once list_days is ready. The span comes from the day
     * dao's first and last day of the month, not from the padded list. Within that span it
     * collects festival dates from the lunar table, pooranmashi and masseya dates, and stored
     * events. It then sets Sangrand, full-moon, black-moon and event flags on list_days.
     */
    private void getMonthEvents() {
        try {

            month_events=new ArrayList<>();
            // These two days bound every query below. If either lookup returns null, the log line
            // throws and the catch ends the method before any flag is set.
            Calendar_Day_Details last_month_day = calendar_day_dao.getLastIdByMonth(Current_DESI_MONTH);
            Calendar_Day_Details first_month_day = calendar_day_dao.getfirstIdByMonth(Current_DESI_MONTH);
            Log.e(TAG,"Last Date of month== "+last_month_day.getEng_Date()+" First Date of month== "+first_month_day.getEng_Date());
            List<Lunar_Events_Detail> lunar_events_details;
            // The lunar query gets true only for month 10 whose last day falls in January, where
            // the span's month numbers wrap from a later month to 1. Every other month passes
            // false.
            if(Current_DESI_MONTH==10)
            {
                if(last_month_day.getEng_Month()==1)
                {
                    lunar_events_details=lunar_dao.getEventsByMonth(first_month_day.getEng_Month(),last_month_day.getEng_Month(),Current_Year,true);
                }
                else{
                    lunar_events_details=lunar_dao.getEventsByMonth(first_month_day.getEng_Month(),last_month_day.getEng_Month(),Current_Year,false);
                }
            }
            else{
                lunar_events_details=lunar_dao.getEventsByMonth(first_month_day.getEng_Month(),last_month_day.getEng_Month(),Current_Year,false);
            }

            // With lunar display off, festivals, pooranmashi and masseya are all skipped, and only
            // stored events from eventDao are added.
            if(calPrefrence.ifLunarShown())
            {
                List<Lunar_Events_Detail> pooranmashi_list,masseya_list;
                if(lunar_events_details!=null && lunar_events_details.size()>0)
                {
                    // Each lunar record is checked against every festival whose preference is on.
                    // A field value of 0 means that record has no date for that festival.
                    for(int j=0;j<lunar_events_details.size();j++)
                    {
                        if(calPrefrence.ifDiwaliShown())
                        {
                            boolean ifhave=false;
                            if(lunar_events_details.get(j).getDiwali() !=0)
                            {
                                // A date counts if it is on or after the first day within the
                                // first day's month, or on or before the last day within the last
                                // day's month. For a span from 14/3 to 13/4, date 20 with FMonth 3
                                // and date 10 with FMonth 4 are kept, but date 10 with FMonth 3 is
                                // not.
                                if((lunar_events_details.get(j).getDiwali() >=first_month_day.getEng_Date() && lunar_events_details.get(j).getFMonth() ==first_month_day.getEng_Month())||(lunar_events_details.get(j).getDiwali() <=last_month_day.getEng_Date() && lunar_events_details.get(j).getFMonth() ==last_month_day.getEng_Month()))
                                {
                                    ifhave=true;
                                }

                            }


                            if(ifhave)
                            {
                                // The event text comes from eventDao by the festival's id in the
                                // chosen language, and its first entry takes this record's date
                                // and month. If the result is empty, get(0) throws and the outer
                                // catch ends the whole method.
                                List<Event_Details> diwali_details=eventDao.getDateforId(Constant.diwali,calPrefrence.getLanguageP());
                                diwali_details.get(0).setDate(lunar_events_details.get(j).getDiwali());
                                diwali_details.get(0).setMonth(lunar_events_details.get(j).getFMonth());
                                month_events.addAll(diwali_details);
                                Log.e(TAG,"ists diwali day");

                            }
                        }
                        // Every festival below repeats the same zero test, span test and lookup,
                        // using its own lunar field and Constant id.
                        if(calPrefrence.ifNanakShown())
                        {
                            boolean ifhave=false;
                            if(lunar_events_details.get(j).getNankPurav() !=0)
                            {
                                if((lunar_events_details.get(j).getNankPurav() >=first_month_day.getEng_Date() && lunar_events_details.get(j).getFMonth() ==first_month_day.getEng_Month())||(lunar_events_details.get(j).getNankPurav() <=last_month_day.getEng_Date() && lunar_events_details.get(j).getFMonth() ==last_month_day.getEng_Month()))
                                {
                                    ifhave=true;
                                }

                            }


                            if(ifhave)
                            {
                                List<Event_Details> nanak_details=eventDao.getDateforId(Constant.nanak,calPrefrence.getLanguageP());
                                nanak_details.get(0).setDate(lunar_events_details.get(j).getNankPurav());
                                nanak_details.get(0).setMonth(lunar_events_details.get(j).getFMonth());
                                month_events.addAll(nanak_details);
                                Log.e(TAG,"ists nanak jayanti day");

                            }
                        }
                        if(calPrefrence.ifKabirShown())
                        {
                            boolean ifhave=false;
                            if(lunar_events_details.get(j).getKabir() !=0)
                            {
                                if((lunar_events_details.get(j).getKabir() >=first_month_day.getEng_Date() && lunar_events_details.get(j).getFMonth() ==first_month_day.getEng_Month())||(lunar_events_details.get(j).getKabir() <=last_month_day.getEng_Date() && lunar_events_details.get(j).getFMonth() ==last_month_day.getEng_Month()))
                                {
                                    ifhave=true;
                                }

                            }


                            if(ifhave)
                            {
                                List<Event_Details> kabir_details=eventDao.getDateforId(Constant.kabir,calPrefrence.getLanguageP());
                                kabir_details.get(0).setDate(lunar_events_details.get(j).getKabir());
                                kabir_details.get(0).setMonth(lunar_events_details.get(j).getFMonth());
                                month_events.addAll(kabir_details);
                                Log.e(TAG,"ists kabir jayanti day");

                            }
                        }
                        if(calPrefrence.ifRAvidasShown())
                        {
                            boolean ifhave=false;
                            if(lunar_events_details.get(j).getRavidas() !=0)
                            {
                                if((lunar_events_details.get(j).getRavidas() >=first_month_day.getEng_Date() && lunar_events_details.get(j).getFMonth() ==first_month_day.getEng_Month())||(lunar_events_details.get(j).getRavidas() <=last_month_day.getEng_Date() && lunar_events_details.get(j).getFMonth() ==last_month_day.getEng_Month()))
                                {
                                    ifhave=true;
                                }

                            }


                            if(ifhave)
                            {
                                List<Event_Details> ravidas_details=eventDao.getDateforId(Constant.ravidas,calPrefrence.getLanguageP());
                                ravidas_details.get(0).setDate(lunar_events_details.get(j).getRavidas());
                                ravidas_details.get(0).setMonth(lunar_events_details.get(j).getFMonth());
                                month_events.addAll(ravidas_details);
                                Log.e(TAG,"ists ravidas jayanti day");

                            }
                        }
                        if(calPrefrence.ifMAahvirShown())
                        {
                            boolean ifhave=false;

                            if(lunar_events_details.get(j).getMahavir() !=0)
                            {
                                if((lunar_events_details.get(j).getMahavir() >=first_month_day.getEng_Date() && lunar_events_details.get(j).getFMonth() ==first_month_day.getEng_Month())||(lunar_events_details.get(j).getMahavir() <=last_month_day.getEng_Date() && lunar_events_details.get(j).getFMonth() ==last_month_day.getEng_Month()))
                                {
                                    ifhave=true;
                                }

                            }


                            if(ifhave)
                            {
                                List<Event_Details> mahavir_details=eventDao.getDateforId(Constant.mahavir,calPrefrence.getLanguageP());
                                mahavir_details.get(0).setDate(lunar_events_details.get(j).getMahavir());
                                mahavir_details.get(0).setMonth(lunar_events_details.get(j).getFMonth());
                                month_events.addAll(mahavir_details);
                                Log.e(TAG,"ists mahavir jayanti day");

                            }
                        }
                        if(calPrefrence.ifBudhaShown())
                        {
                            boolean ifhave=false;
                            if(lunar_events_details.get(j).getBudha() !=0)
                            {
                                if((lunar_events_details.get(j).getBudha() >=first_month_day.getEng_Date() && lunar_events_details.get(j).getFMonth() ==first_month_day.getEng_Month())||(lunar_events_details.get(j).getBudha() <=last_month_day.getEng_Date() && lunar_events_details.get(j).getFMonth() ==last_month_day.getEng_Month()))
                                {
                                    ifhave=true;
                                }

                            }


                            if(ifhave)
                            {
                                List<Event_Details> budha_details=eventDao.getDateforId(Constant.budha,calPrefrence.getLanguageP());
                                budha_details.get(0).setDate(lunar_events_details.get(j).getBudha());
                                budha_details.get(0).setMonth(lunar_events_details.get(j).getFMonth());
                                month_events.addAll(budha_details);
                                Log.e(TAG,"ists budha jayanti day");

                            }
                        }
                        if(calPrefrence.ifValmikiShown())
                        {
                            boolean ifhave=false;
                            if(lunar_events_details.get(j).getValmiki() !=0)
                            {
                                if((lunar_events_details.get(j).getValmiki() >=first_month_day.getEng_Date() && lunar_events_details.get(j).getFMonth() ==first_month_day.getEng_Month())||(lunar_events_details.get(j).getValmiki() <=last_month_day.getEng_Date() && lunar_events_details.get(j).getFMonth() ==last_month_day.getEng_Month()))
                                {
                                    ifhave=true;
                                }

                            }
                            if(ifhave)
                            {
                                List<Event_Details> valmiki_details=eventDao.getDateforId(Constant.valmiki,calPrefrence.getLanguageP());
                                valmiki_details.get(0).setDate(lunar_events_details.get(j).getValmiki());
                                valmiki_details.get(0).setMonth(lunar_events_details.get(j).getFMonth());
                                month_events.addAll(valmiki_details);
                                Log.e(TAG,"ists valmiki jayanti day");

                            }
                        }
                        if(calPrefrence.ifHOlaShown())
                        {
                            boolean ifhave=false;

                            if(lunar_events_details.get(j).getHolastart() !=0)
                            {
                                if((lunar_events_details.get(j).getHolastart() >=first_month_day.getEng_Date() && lunar_events_details.get(j).getFMonth() ==first_month_day.getEng_Month())||(lunar_events_details.get(j).getHolastart() <=last_month_day.getEng_Date() && lunar_events_details.get(j).getFMonth() ==last_month_day.getEng_Month()))
                                {
                                    ifhave=true;
                                }

                            }


                            if(ifhave)
                            {
                                List<Event_Details> holastart_details=eventDao.getDateforId(Constant.holastart,calPrefrence.getLanguageP());
                                holastart_details.get(0).setDate(lunar_events_details.get(j).getHolastart());
                                holastart_details.get(0).setMonth(lunar_events_details.get(j).getFMonth());
                                month_events.addAll(holastart_details);
                                Log.e(TAG,"ists holastart  day");

                            }
                        }
                        if(calPrefrence.ifNavdevShown())
                        {
                            boolean ifhave=false;
                            if(lunar_events_details.get(j).getNavdev() !=0)
                            {
                                if((lunar_events_details.get(j).getNavdev() >=first_month_day.getEng_Date() && lunar_events_details.get(j).getFMonth() ==first_month_day.getEng_Month())||(lunar_events_details.get(j).getNavdev() <=last_month_day.getEng_Date() && lunar_events_details.get(j).getFMonth() ==last_month_day.getEng_Month()))
                                {
                                    ifhave=true;
                                }

                            }
                            if(ifhave)
                            {
                                List<Event_Details> namdev_details=eventDao.getDateforId(Constant.navdev,calPrefrence.getLanguageP());
                                namdev_details.get(0).setDate(lunar_events_details.get(j).getNavdev());
                                namdev_details.get(0).setMonth(lunar_events_details.get(j).getFMonth());
                                month_events.addAll(namdev_details);
                                Log.e(TAG,"ists namdev jayanti day");

                            }
                        }
                        if(calPrefrence.ifGobindShown())
                        {
                            boolean ifhave=false;
                            if(lunar_events_details.get(j).getGobind() !=0)
                            {
                                if((lunar_events_details.get(j).getGobind() >=first_month_day.getEng_Date() && lunar_events_details.get(j).getFMonth() ==first_month_day.getEng_Month())||(lunar_events_details.get(j).getGobind() <=last_month_day.getEng_Date() && lunar_events_details.get(j).getFMonth() ==last_month_day.getEng_Month()))
                                {
                                    ifhave=true;
                                }

                            }
                            if(ifhave)
                            {
                                List<Event_Details> gobind_details=eventDao.getDateforId(Constant.gobind,calPrefrence.getLanguageP());
                                gobind_details.get(0).setDate(lunar_events_details.get(j).getGobind());
                                gobind_details.get(0).setMonth(lunar_events_details.get(j).getFMonth());
                                month_events.addAll(gobind_details);
                                Log.e(TAG,"ists gobind jayanti day");
                            }
                        }
                    }
                }

                // Pooranmashi and masseya queries pass the last day's date and month first, then
                // the first day's, with the same month-10 January flag as the festival query. Each
                // list is fetched only when its own preference is on and is null otherwise.
                if(Current_DESI_MONTH==10)
                {

                    if(last_month_day.getEng_Month()==1)
                    {
                        pooranmashi_list=calPrefrence.ifPooranmashiShown()?

                                lunar_dao.getPooranmashi(last_month_day.getEng_Date(),last_month_day.getEng_Month(),first_month_day.getEng_Date(),first_month_day.getEng_Month(),Current_Year,true)
                                :null;
                        masseya_list=calPrefrence.ifMasseyaShown()?
                                lunar_dao.getMasseya(last_month_day.getEng_Date(),last_month_day.getEng_Month(),first_month_day.getEng_Date(),first_month_day.getEng_Month(),Current_Year,true)
                                :null;
                    }
                    else{
                        pooranmashi_list=calPrefrence.ifPooranmashiShown()?
                                lunar_dao.getPooranmashi(last_month_day.getEng_Date(),last_month_day.getEng_Month(),first_month_day.getEng_Date(),first_month_day.getEng_Month(),Current_Year,false)
                                :null;
                        masseya_list=calPrefrence.ifMasseyaShown()?
                                lunar_dao.getMasseya(last_month_day.getEng_Date(),last_month_day.getEng_Month(),first_month_day.getEng_Date(),first_month_day.getEng_Month(),Current_Year,false)
                                :null;
                    }
                }
                else{

                    pooranmashi_list=calPrefrence.ifPooranmashiShown()?
                            lunar_dao.getPooranmashi(last_month_day.getEng_Date(),last_month_day.getEng_Month(),first_month_day.getEng_Date(),first_month_day.getEng_Month(),Current_Year,false)
                            :null;
                    masseya_list=calPrefrence.ifMasseyaShown()?
                            lunar_dao.getMasseya(last_month_day.getEng_Date(),last_month_day.getEng_Month(),first_month_day.getEng_Date(),first_month_day.getEng_Month(),Current_Year,false)
                            :null;
                }

                // Each pooranmashi or masseya entry becomes a bare Event_Details holding a date, a
                // month and a lunar id. That id later chooses the full-moon or black-moon flag
                // instead of the event flag.
                if(pooranmashi_list!=null && pooranmashi_list.size()>0)
                {
                    for(int k=0;k<pooranmashi_list.size();k++)
                    {
                        Event_Details event_details=new Event_Details();
                        event_details.setDate(pooranmashi_list.get(k).getPooranmashiDate());
                        event_details.setMonth(pooranmashi_list.get(k).getPooneyaMonth());
                        event_details.setLunarEventId(Constant.pooranmashi);
                        month_events.add(event_details);
                    }
                }
                if(masseya_list!=null && masseya_list.size()>0)
                {
                    for(int l=0;l<masseya_list.size();l++)
                    {
                        Event_Details event_details=new Event_Details();
                        event_details.setDate(masseya_list.get(l).getMaseyaDate());
                        event_details.setMonth(masseya_list.get(l).getMaseyaMonth());
                        event_details.setLunarEventId(Constant.masseya);
                        month_events.add(event_details);
                    }
                }

            }
            // Stored events are added whatever the lunar preference, queried by the first and last
            // day's months and dates in the chosen language.
            month_events.addAll(eventDao.getDataforMonth(first_month_day.getEng_Month(),last_month_day.getEng_Month(),first_month_day.getEng_Date(),last_month_day.getEng_Date(),calPrefrence.getLanguageP()));
            Log.e(TAG,"Size of month events== "+month_events.size());
            // Sangrand marks the day with desi date 1, whether or not the month has events.
            for(int p=0;p<list_days.size();p++)
            {
                if(list_days.get(p).getDesi_Date()==1)
                {
                    list_days.get(p).setSangrand(true);
                }
            }
            // Each event flags only the first day in list_days with the same English date and
            // month, then stops looking. The year is not compared, which is enough because one
            // month's span never repeats a date and month pair.
            for(int j=0;j<month_events.size();j++)
            {
                for(int p=0;p<list_days.size();p++)
                {
                    if(list_days.get(p).getEng_Date()==month_events.get(j).getDate() && list_days.get(p).getEng_Month()==month_events.get(j).getMonth())
                    {
                        // The pooranmashi id sets FullMoon and the masseya id sets BlackMoon. Any
                        // other id, including null, sets Event.
                        if(month_events.get(j).getLunarEventid() !=null && month_events.get(j).getLunarEventid().equalsIgnoreCase(Constant.pooranmashi))
                        {
                            list_days.get(p).setFullMoon(true);
                        }
                        else if(month_events.get(j).getLunarEventid() !=null && month_events.get(j).getLunarEventid().equalsIgnoreCase(Constant.masseya)){
                            list_days.get(p).setBlackMoon(true);
                        }
                        else{
                            list_days.get(p).setEvent(true);
                        }

                        break;
                    }
                }
            }


        } catch (Exception e) {
            // On failure the method logs and returns, keeping any flags set so far. getEvents
            // still installs the grid afterwards.
            Log.e(TAG,e.toString());
            return;
        }
    }

    /**
     * Grid adapter over the padded list_days. At draw time it reads fragment fields: custom_font,
     * the colours, the language preference, Current_DESI_MONTH and Current_Year. All of these must
     * be set before the adapter is attached.
     */
    public class GridCellAdapter extends BaseAdapter {
        private final Context _context;
        List<Calendar_Day_Details> data;
        private TextView gridcell;


        public GridCellAdapter(Context context,List<Calendar_Day_Details>data) {
            this._context = context;
            this.data=data;

        }


        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            View row = convertView;
            // Rows are reused through convertView, which is why every marker view is hidden below
            // before this cell's flags turn some of them back on.
            if (row == null) {
                LayoutInflater inflater = (LayoutInflater) _context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
                row = inflater.inflate(R.layout.calendar_day, parent, false);
            }
            TextView txtDay = (TextView) row.findViewById(R.id.txtDay);
            TextView txtEnglish = (TextView) row.findViewById(R.id.txtEnglish);
            TextView txtMonthDesi = (TextView) row.findViewById(R.id.txtMonthDesi);
            LinearLayout linearDay = (LinearLayout) row.findViewById(R.id.linearDay);
            View viewEvent = (View) row.findViewById(R.id.viewEvent);
            View viewSangrand = (View) row.findViewById(R.id.viewSangrand);
            View viewPooranmashi = (View) row.findViewById(R.id.viewPooranmashi);
            View viewMasseya = (View) row.findViewById(R.id.viewMasseya);

            viewEvent.setVisibility(View.GONE);
            viewMasseya.setVisibility(View.GONE);
            viewPooranmashi.setVisibility(View.GONE);
            viewSangrand.setVisibility(View.GONE);
            final Calendar_Day_Details day_details=data.get(position);
            // Real days get text, custom_font and a background of float_color when the cell is
            // today, bg_color otherwise. Placeholders only get bg_color.
            if(!day_details.isEmpty())
            {
                txtDay.setText("" + day_details.getDesi_Date());
                txtDay.setTypeface(custom_font);
                if(calPrefrence.getLanguageP())
                {
                    txtEnglish.setText(day_details.getEng_Date() + "\n" + day_details.getMonth_Akhar());
                    txtMonthDesi.setText(day_details.getDesi_Month_Akhar());
                }
                else{
                    txtEnglish.setText(day_details.getEng_Date() + "\n" + day_details.getEngMonthName());
                    txtMonthDesi.setText(day_details.getDesi_Month_English());
                }
                // A month-10 day in January belongs to the next Gregorian year, so the check uses
                // Current_Year + 1. With Current_Year 1470, the day 5/1 is checked as 5 January
                // 1471.
                if (isToday((Current_DESI_MONTH==10 && day_details.getEng_Month()==1) ? Current_Year+1 : Current_Year, day_details.getEng_Month(), day_details.getEng_Date())) {

                    linearDay.setBackgroundColor(float_color);
                } else {

                    linearDay.setBackgroundColor(bg_color);
                }

            }
            else{
                linearDay.setBackgroundColor(bg_color);
            }

            // Markers are shown from the flags for every cell, real or placeholder.
            if(day_details.getEvent())
            {
                viewEvent.setVisibility(View.VISIBLE);
            }
            if(day_details.getSangrand())
            {
                viewSangrand.setVisibility(View.VISIBLE);
            }
            if(day_details.getFullMoon())
            {
                viewPooranmashi.setVisibility(View.VISIBLE);
            }
            if(day_details.getBlackMoon())
            {
                viewMasseya.setVisibility(View.VISIBLE);
            }

            // Only real days get a click listener. It opens Activity_Day_Pager with the day's
            // English date, month and year, again using Current_Year + 1 for January days of month
            // 10.
            if(!day_details.isEmpty()){
                linearDay.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                            if(Current_DESI_MONTH==10)
                            {
                                if(day_details.getEng_Month()==1)
                                {
                                    Intent i=new Intent(mactivity,Activity_Day_Pager.class);
                                    i.putExtra("date",day_details.getEng_Date());
                                    i.putExtra("month",day_details.getEng_Month());
                                    i.putExtra("year",Current_Year+1);
                                    startActivity(i);
                                }
                                else{
                                    Intent i=new Intent(mactivity,Activity_Day_Pager.class);
                                    i.putExtra("date",day_details.getEng_Date());
                                    i.putExtra("month",day_details.getEng_Month());
                                    i.putExtra("year",Current_Year);
                                    startActivity(i);
                                }
                            }
                            else {
                                Intent i=new Intent(mactivity,Activity_Day_Pager.class);
                                i.putExtra("date",day_details.getEng_Date());
                                i.putExtra("month",day_details.getEng_Month());
                                i.putExtra("year",Current_Year);
                                startActivity(i);
                            }

                    }
                });
            }

            return row;
        }


        @Override
        public Calendar_Day_Details getItem(int position) {
            return data.get(position);
        }

        @Override
        public int getCount() {
            return data.size();
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

    }

    /**
     * Returns true when the character equals any of the ten characters in the literal, checked
     * from index 0 to 9, and false otherwise. The method is static and uses no fragment state.
     */
    public static boolean IfNUmericOccur(char gurmukhi_index)
    {
        if("\u00f1\u00f2\u00f3\u00f4\u00f5\u00f6\u00f7\u00f8\u00f9\u00fa".charAt(0)==gurmukhi_index)
        {
            return true;
        }
        else
        if("\u00f1\u00f2\u00f3\u00f4\u00f5\u00f6\u00f7\u00f8\u00f9\u00fa".charAt(1)==gurmukhi_index)
        {
            return true;
        }
        else
        if("\u00f1\u00f2\u00f3\u00f4\u00f5\u00f6\u00f7\u00f8\u00f9\u00fa".charAt(2)==gurmukhi_index)
        {
            return true;
        }
        else
        if("\u00f1\u00f2\u00f3\u00f4\u00f5\u00f6\u00f7\u00f8\u00f9\u00fa".charAt(3)==gurmukhi_index)
        {
            return true;
        }
        else
        if("\u00f1\u00f2\u00f3\u00f4\u00f5\u00f6\u00f7\u00f8\u00f9\u00fa".charAt(4)==gurmukhi_index)
        {
            return true;
        }
        else
        if("\u00f1\u00f2\u00f3\u00f4\u00f5\u00f6\u00f7\u00f8\u00f9\u00fa".charAt(5)==gurmukhi_index)
        {
            return true;
        }
        else
        if("\u00f1\u00f2\u00f3\u00f4\u00f5\u00f6\u00f7\u00f8\u00f9\u00fa".charAt(6)==gurmukhi_index)
        {
            return true;
        }
        else
        if("\u00f1\u00f2\u00f3\u00f4\u00f5\u00f6\u00f7\u00f8\u00f9\u00fa".charAt(7)==gurmukhi_index)
        {
            return true;
        }
        else
        if("\u00f1\u00f2\u00f3\u00f4\u00f5\u00f6\u00f7\u00f8\u00f9\u00fa".charAt(8)==gurmukhi_index)
        {
            return true;
        }
        else
        if("\u00f1\u00f2\u00f3\u00f4\u00f5\u00f6\u00f7\u00f8\u00f9\u00fa".charAt(9)==gurmukhi_index)
        {
            return true;
        }


        return false;
    }

    /**
     * Runs getMonthEvents off the main thread. onPostExecute then runs on the main thread and
     * builds GridCellAdapter from the flagged list_days, so the grid first appears with its
     * markers already set.
     */
    private class getEvents extends AsyncTask<Void,Void,Void>
    {

        @Override
        protected Void doInBackground(Void... voids) {
            // Exceptions are swallowed so that onPostExecute still runs and the grid is still
            // installed.
            try {
                getMonthEvents();
            } catch (Exception e) {
            }
            return null;
        }

        @Override
        protected void onPostExecute(Void aVoid) {
            super.onPostExecute(aVoid);
            // The adapter gets list_days itself, not a copy, and is set only when the list has
            // days.
            if(list_days!=null && list_days.size()>0)
            {
                GridCellAdapter adapter=new GridCellAdapter(getActivity(),list_days);
                gridView.setAdapter(adapter);
            }
        }
    }
    /**
     * Looks up the neighbouring desi month names on a background thread and writes them into the
     * previous and next labels. Month numbers wrap: 1 has previous 12 and next 2, 12 has previous
     * 11 and next 1, and 5 gives 4 and 6.
     */
    class loadnextprevname extends AsyncTask<Void,Void,Void>
    {
        int _month;
        String prevMonth,nextMonth="";
        loadnextprevname(int i)
        {
            this._month=i;
        }

        @Override
        protected Void doInBackground(Void... voids) {

            // Both lookups pass the language preference, so the names match the rest of the
            // screen.
            if(_month==1)
            {
                prevMonth=monthDao.getPunjabiName(12,calPrefrence.getLanguageP());
                nextMonth=monthDao.getPunjabiName(_month+1,calPrefrence.getLanguageP());
            }
            else if(_month==12)
            {
                prevMonth=monthDao.getPunjabiName(_month-1,calPrefrence.getLanguageP());
                nextMonth=monthDao.getPunjabiName(1,calPrefrence.getLanguageP());
            }
            else{
                prevMonth=monthDao.getPunjabiName(_month-1,calPrefrence.getLanguageP());
                nextMonth=monthDao.getPunjabiName(_month+1,calPrefrence.getLanguageP());
            }
            Log.e(TAG,"Prev month is== "+prevMonth);
            return null;
        }

        @Override
        protected void onPostExecute(Void aVoid) {
            super.onPostExecute(aVoid);
            // Concatenating with "" turns both names into strings, so a null name appears as the
            // text null.
            txtnextMonth.setText(""+nextMonth);
            txtprevMonth.setText(""+prevMonth);

        }
    }
}
