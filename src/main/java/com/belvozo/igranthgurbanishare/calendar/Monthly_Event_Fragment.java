/*
 * Shows one desi month of a calendar pager: a header with the month, year and sammant, an
 * expandable list of that month's events grouped by type, and a panel listing hukamnama lines.
 * onCreateView derives the month, year and sammant from the pager position, fills the header, then
 * starts loadnextprevname, whose onPostExecute starts the events task. That task's getEventDetails
 * merges user, lunar, sangrand and fixed-date events, groups them by type and feeds
 * ExpandableListAdapter; resuming after a pause runs it again. showTukahri and showBarah load line
 * lists through setUpHukamnama, and whichever list view is visible decides what the shabad and
 * page buttons open.
 */
package com.belvozo.igranthgurbanishare.calendar;

import android.content.Context;
import android.content.Intent;
import android.content.res.Configuration;
import android.graphics.Typeface;
import android.os.AsyncTask;
import android.os.Build;
import android.os.Bundle;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.util.Log;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.BaseAdapter;
import android.widget.BaseExpandableListAdapter;
import android.widget.CompoundButton;
import android.widget.ExpandableListView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.Switch;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;
import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.belvozo.igranthgurbanishare.Activities.Activity_Favorite_Detail;
import com.belvozo.igranthgurbanishare.Activities.Activity_Guru_Granth;
import com.belvozo.igranthgurbanishare.Constants.Constant;
import com.belvozo.igranthgurbanishare.Model.Ang_Details;
import com.belvozo.igranthgurbanishare.Model.Calendar_Day_Details;
import com.belvozo.igranthgurbanishare.Model.Event_Details;
import com.belvozo.igranthgurbanishare.Model.Lunar_Events_Detail;
import com.belvozo.igranthgurbanishare.Model.Month_Details;
import com.belvozo.igranthgurbanishare.Model.Type_Detail;
import com.belvozo.igranthgurbanishare.R;
import com.belvozo.igranthgurbanishare.Utility.CalendarPrefrence;
import com.belvozo.igranthgurbanishare.Utility.DialogSettingPref;
import com.belvozo.igranthgurbanishare.Utility.MyPreference;
import com.belvozo.igranthgurbanishare.Utility.SggsSettingPref;
import com.belvozo.igranthgurbanishare.downloader.db.Calendar_Day_Dao;
import com.belvozo.igranthgurbanishare.downloader.db.EventDao;
import com.belvozo.igranthgurbanishare.downloader.db.GranthDao;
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

/**
 * Expects the arguments "colour" and "ONGOING_DESI_MONTH" and a host that is a FragmentActivity.
 * The next, previous, settings and jump actions further cast the host to Activity_Day_Pager, so
 * those buttons only work inside that activity.
 */
public class Monthly_Event_Fragment extends Fragment {
    /**
     * Desi month shown by this page, 1 to 12, set by get_Month_Year before any query uses it; it
     * is 0 until then.
     */
    private int Current_DESI_MONTH;
    /**
     * Year paired with the month. Every date parse and lunar query uses it, and the grouping loop
     * gives events in English month 1 of desi month 10 this value plus one.
     */
    private int Current_Year;
    String TAG = "Monthly_Event_Fragment";
    ExpandableListView expList;
    private MyPreference myPreference;
    /**
     * Static copies of month, sammant and year written in onCreateView. Every instance shares
     * them, so they hold the values of whichever page's view was created last, not necessarily the
     * page on screen.
     */
    public static int _month;
    public static int _samant;
    public static int _year;
    /**
     * Sammant number derived alongside the year in get_Month_Year; shown in the header and copied
     * into an event when its row is clicked.
     */
    private int Sammant_Current;
    /**
     * Base that get_Month_Year adds to the count of whole 12-page cycles to get Current_Year.
     */
    private int Sammant_Start_Year = 1469;
    private LinearLayout LinearSunRise;
    private ImageView imgRefresh;
    /**
     * Pager position read from the arguments; get_Month_Year treats colour + 1 as a one-based
     * page, so position 0 is desi month 1.
     */
    private int colour;
    /**
     * Host activity captured in onAttach. onCreate, the DAOs and every listener use it, and
     * onAttach runs before onCreate, so it is set before any of them need it.
     */
    private FragmentActivity mactivity;
    private LinearLayout DialogOptions;
    Toolbar toolbar;
    AppBarLayout appBarLayout;
    private FloatingActionButton floatAdd;
    private LinearLayout txtJump;
    private LinearLayout txtSetting;
    private LinearLayout txtSearch;
    ImageView imgMoon;
    private ImageView imgSetting;
    private Typeface hindi_font, custom_font;
    private View view2, view1;
    CollapsingToolbarLayout collapsing_toolbar;
    LinearLayout linearCollapse;
    private ExpandableListAdapter expandableListAdapter;
    private Common common;
    private ImageView imgHide1;
    LinearLayout imgNext, imgprev;
    private EventDao eventDao;
    /**
     * Two separate Calendar_Day_Dao instances: day_dao loads month_detail in onCreateView, while
     * calendar_day_dao serves the day-range, sangrand and desi-date lookups in getEventDetails.
     */
    private Calendar_Day_Dao day_dao;
    Calendar_Day_Dao calendar_day_dao;
    private ImageView imgSearch, imgJump, imgMoreOptions, imgBack, imgJump1;
    TextView txtDay, txtDate, txtMonth, txtEngDate, txtSamant;
    private TextView txtMajh;
    private LinearLayout linearHukamnama, linearReadHukamnama, linearSunSet, linearGoto, linearTop, linearTtitle;
    TextView txtSunRise, txtSunSet, txtLunar, txtTitleMoon;
    private TextView txtprevMonth, txtnextMonth;
    private TextView txtTukhari, txtWheather, txtPage, txtShabad;
    TextView txtInfo, txtHukamTitle;
    ListView lv_drawer_settings;
    /**
     * Adapters for the Tukhari and Barah line lists. They stay null until setUpHukamnama finds
     * lines, which is why the translation switches check them before notifying.
     */
    LyricsAdapter lyricsAdapter, lyricsAdapter1;
    RelativeLayout relSetting;
    Animation slideClose, slideOpen, bottomUp, bottomDown;
    private DialogSettingPref dpref;
    private SggsSettingPref sggsPref;
    private Lunar_Dao lunar_dao;
    CalendarPrefrence calPrefrence;
    /**
     * Lines for the two hukamnama sources. Index 0 of the list whose list view is visible supplies
     * the shabad, line and page numbers that the go-to buttons open.
     */
    private List<Ang_Details> list_DetailBA, list_DetailTU;
    /**
     * Day rows of the current desi month from day_dao. Element 0 supplies the month names, season
     * and desi month number, so every reader of get(0) assumes the list is non-empty.
     */
    List<Calendar_Day_Details> month_detail;
    private LinearLayout relative_settings;
    /**
     * Colours read once in onCreate from Common. top_color tints the header texts, the group
     * headers and the Ang rows.
     */
    int top_color;
    int float_color;
    private MonthDao monthDao;
    /**
     * All events collected for the month by getEventDetails; a new list is made on every run of
     * the events task.
     */
    List<Event_Details> month_events;
    /**
     * One Type_Detail per distinct event type, sorted by id on API 24 and up. It is null before
     * the first build, which the events task's onPostExecute checks.
     */
    List<Type_Detail> listHeader;
    /**
     * Set by onPause and cleared by onResume, so the event list reloads only when the page comes
     * back after a pause, not on its first resume.
     */
    private boolean allowRefresh = false;
    /**
     * Desi month number passed in the arguments. Values above 10 select the alternative year and
     * sammant formulas in get_Month_Year.
     */
    private int ONGOING_DESI_MONTH = 0;
    ListView lv_drawer_settings1;
    /**
     * Header sammant text, with the custom font spanned over the part after the colon.
     */
    SpannableStringBuilder SS;
    /**
     * Events per header, built in getEventDetails. Each group's list is the same object, put into
     * the map again after every addition.
     */
    HashMap<Type_Detail, List<Event_Details>> listDataChild;

    /**
     * Empty public constructor: the framework recreates fragments through it, so all input arrives
     * through getArguments rather than constructor parameters.
     */
    public Monthly_Event_Fragment() {

    }

    /**
     * The context is cast to FragmentActivity, so attaching this fragment to any other kind of
     * context throws ClassCastException here.
     */
    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        mactivity = (FragmentActivity) context;
    }


    /**
     * Reloads events only after a pause. The first load is chained from loadnextprevname instead,
     * so skipping the first resume keeps the events task from running twice at startup.
     */
    @Override
    public void onResume() {
        super.onResume();
        if (allowRefresh) {
            allowRefresh = false;
            events evn = new events();
            evn.execute();
        }
    }

    @Override
    public void onPause() {
        super.onPause();

        // Arms the reload for the next onResume, for example when an activity started from this
        // page, such as the search or event detail screen, returns.
        if (!allowRefresh)
            allowRefresh = true;
    }

    /**
     * getArguments must be non-null here; a fragment created without arguments throws at the first
     * getInt. The DAOs built below must exist before onCreateView queries month_detail.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Bundle bundle = getArguments();
        // getInt returns 0 for a missing key, so a missing colour gives page 1, desi month 1, and
        // a missing ONGOING_DESI_MONTH selects the formulas for values up to 10.
        colour = bundle.getInt("colour");
        ONGOING_DESI_MONTH = bundle.getInt("ONGOING_DESI_MONTH");
        day_dao = new Calendar_Day_Dao(mactivity);
        monthDao = new MonthDao(mactivity);
        // MyPreference supplies the user's saved events and CalendarPrefrence the language and
        // festival-visibility flags that getEventDetails reads on every build.
        myPreference = MyPreference.getInstance(mactivity);
        common = new Common(mactivity);
        lunar_dao = new Lunar_Dao(mactivity);
        eventDao = new EventDao(mactivity);
        calendar_day_dao = new Calendar_Day_Dao(mactivity);
        calPrefrence = CalendarPrefrence.getInstance(mactivity);
        // The colours are read once, so they keep the values they had when the fragment was
        // created, even if Common would later return others.
        top_color = common.toolBarColor();
        float_color = common.getFloatColor();
    }

    /**
     * Binds views and fonts and hides the parts of the day_detail layout that this month page does
     * not show. Must run before setclicks and before any header text is set, since both use the
     * fields bound here.
     */
    private void init(View v) {
        // Slide animations for the bottom panels (bottomUp, bottomDown) and the side reading panel
        // (slideOpen, slideClose), loaded once and reused on every open and close.
        bottomUp = AnimationUtils.loadAnimation(mactivity, R.anim.bottom_up);
        bottomDown = AnimationUtils.loadAnimation(mactivity, R.anim.bottom_down);
        dpref = DialogSettingPref.getInstance(mactivity);
        sggsPref = SggsSettingPref.getInstance(mactivity);
        slideClose = AnimationUtils.loadAnimation(mactivity, R.anim.slideright);
        slideOpen = AnimationUtils.loadAnimation(mactivity, R.anim.slideleft);
        // Fonts come from font resources on API 26 and up, where Resources.getFont exists, and
        // from the asset files on older versions.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            custom_font = getResources().getFont(R.font.webakharthick);
        } else {
            custom_font = Typeface.createFromAsset(mactivity.getAssets(), "fonts/WebAkharThick.ttf");
        }
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            hindi_font = getResources().getFont(R.font.gurbanihindi);
        } else {
            hindi_font = Typeface.createFromAsset(mactivity.getAssets(), "fonts/GurbaniHindi.ttf");
        }
        imgprev = v.findViewById(R.id.imgprev);
        imgNext = v.findViewById(R.id.imgNext);
        txtprevMonth = v.findViewById(R.id.txtprevMonth);
        txtnextMonth = v.findViewById(R.id.txtnextMonth);
        txtWheather = v.findViewById(R.id.txtWheather);
        txtDate = v.findViewById(R.id.txtDate);
        txtMonth = v.findViewById(R.id.txtMonth);
        txtSamant = v.findViewById(R.id.txtSamant);
        txtDay = v.findViewById(R.id.txtDay);
        txtEngDate = v.findViewById(R.id.txtEngDate);
        txtSunRise = v.findViewById(R.id.txtSunRise);
        txtSunSet = v.findViewById(R.id.txtSunSet);
        txtLunar = v.findViewById(R.id.txtLunar);
        txtTitleMoon = v.findViewById(R.id.txtTitleMoon);
        floatAdd = v.findViewById(R.id.floatAdd);
        expList = v.findViewById(R.id.expList);
        imgJump = v.findViewById(R.id.imgJump);
        imgSearch = v.findViewById(R.id.imgSearch);
        linearSunSet = v.findViewById(R.id.linearSunSet);
        linearHukamnama = v.findViewById(R.id.linearHukamnama);
        linearReadHukamnama = v.findViewById(R.id.linearReadHukamnama);
        // The sunset row and the jump and search icons are hidden; the hukamnama entry row is
        // shown in their place.
        linearSunSet.setVisibility(View.GONE);
        linearHukamnama.setVisibility(View.VISIBLE);
        imgJump.setVisibility(View.GONE);
        imgSearch.setVisibility(View.GONE);
        txtTukhari = v.findViewById(R.id.txtTukhari);
        txtMajh = v.findViewById(R.id.txtMajh);
        imgRefresh = v.findViewById(R.id.imgRefresh);
        imgBack = v.findViewById(R.id.imgBack);
        imgSetting = v.findViewById(R.id.imgSetting);
        imgJump1 = v.findViewById(R.id.imgJump1);
        imgHide1 = v.findViewById(R.id.imgHide1);
        floatAdd.hide();
        txtInfo = v.findViewById(R.id.txtInfo);
        txtShabad = v.findViewById(R.id.txtShabad);
        txtPage = v.findViewById(R.id.txtPage);
        relative_settings = v.findViewById(R.id.relative_settings);
        linearGoto = v.findViewById(R.id.linearGoto);
        lv_drawer_settings = v.findViewById(R.id.lv_drawer_settings);
        lv_drawer_settings1 = v.findViewById(R.id.lv_drawer_settings1);
        relSetting = v.findViewById(R.id.relSetting);
        DialogOptions = v.findViewById(R.id.DialogOptions);
        txtSetting = v.findViewById(R.id.btnSettings);
        txtJump = v.findViewById(R.id.btnJump);
        txtSearch = v.findViewById(R.id.btnSearch);
        imgMoreOptions = v.findViewById(R.id.imgMoreOptions);
        txtHukamTitle = v.findViewById(R.id.txtHukamTitle);
        DialogOptions.setBackgroundColor(common.getFloatColor());
        txtDay.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 16);
        linearTtitle = v.findViewById(R.id.linearTtitle);
        // txtDate holds the month name on this page, so it is stretched with weight 1 to fill its
        // row and centred at 50dip; landscape later shrinks it to 45dip.
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT, 1.0f);
        txtDate.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 50);
        txtDate.setLayoutParams(params);
        txtDate.setGravity(Gravity.CENTER);
        txtMonth.setVisibility(View.GONE);
        view1 = v.findViewById(R.id.view1);
        view1.setVisibility(View.GONE);
        // Header texts and the title strip take the toolbar colour read in onCreate.
        txtDay.setTextColor(top_color);
        txtEngDate.setTextColor(top_color);
        txtTitleMoon.setTextColor(top_color);
        txtHukamTitle.setTextColor(top_color);
        linearTtitle.setBackgroundColor(top_color);

    }

    /**
     * Wires every button. It relies on init having bound the views, and the settings, jump, next
     * and previous actions delegate to the host cast as Activity_Day_Pager.
     */
    private void setclicks() {
        imgMoreOptions.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The more-options button toggles the options dialog; each option below hides it
                // again before acting, so it is closed when the user returns.
                if (DialogOptions.getVisibility() == View.GONE) {
                    DialogOptions.setVisibility(View.VISIBLE);
                } else {
                    DialogOptions.setVisibility(View.GONE);
                }
            }
        });
        txtSearch.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                DialogOptions.setVisibility(View.GONE);
                startActivity(new Intent(mactivity, Activity_Event_Search.class));
            }
        });
        // Settings and jump are handled by the host activity, not by this fragment.
        txtSetting.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                DialogOptions.setVisibility(View.GONE);
                ((Activity_Day_Pager) mactivity).showSettings();
            }
        });
        txtJump.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                DialogOptions.setVisibility(View.GONE);
                ((Activity_Day_Pager) mactivity).showJump();
            }
        });
        imgHide1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Hides the hukamnama chooser with the downward slide, the reverse of how the
                // linearHukamnama handler opens it.
                linearReadHukamnama.setVisibility(View.GONE);
                linearReadHukamnama.startAnimation(bottomDown);
            }
        });
        // Majh opens the second hukamnama source through showBarah, Tukhari the first through
        // showTukahri.
        txtMajh.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                showBarah();
            }
        });
        txtTukhari.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                showTukahri();
            }
        });
        imgBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Closes the reading panel; the back key does the same when no overlay it checks
                // earlier is open.
                relSetting.startAnimation(slideClose);
                relSetting.setVisibility(View.GONE);
            }
        });
        imgSetting.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Opens the translation settings panel prepared by showTranslateDialog.
                relative_settings.setVisibility(View.VISIBLE);
                relative_settings.startAnimation(bottomUp);
            }
        });
        imgJump1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Opens the go-to panel whose shabad and page buttons are wired below.
                linearGoto.setVisibility(View.VISIBLE);
                linearGoto.startAnimation(bottomUp);
            }
        });
        imgRefresh.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
            }
        });
        // The visible list view tells which source the user opened: lv_drawer_settings means
        // Tukhari lines in list_DetailTU, otherwise Barah lines in list_DetailBA. The first line's
        // shabad and line ids open Activity_Favorite_Detail with Favorite false and Granth 1. The
        // chosen list must already be loaded and non-empty, because get(0) is read without a
        // check.
        txtShabad.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (lv_drawer_settings.getVisibility() == View.VISIBLE) {
                    int shabadId = list_DetailTU.get(0).getShabad_Id();
                    int lineId = list_DetailTU.get(0).getLineID();

                    Bundle bundle = new Bundle();
                    bundle.putBoolean("Favorite", false);
                    bundle.putInt("ShabadId", shabadId);
                    bundle.putInt("LineID", lineId);
                    bundle.putInt("Granth", 1);
                    startActivity(new Intent(mactivity, Activity_Favorite_Detail.class).putExtras(bundle));

                } else {
                    int shabadId = list_DetailBA.get(0).getShabad_Id();
                    int lineId = list_DetailBA.get(0).getLineID();

                    Bundle bundle = new Bundle();
                    bundle.putBoolean("Favorite", false);
                    bundle.putInt("ShabadId", shabadId);
                    bundle.putInt("LineID", lineId);
                    bundle.putInt("Granth", 1);
                    startActivity(new Intent(mactivity, Activity_Favorite_Detail.class).putExtras(bundle));
                }
                // The go-to panel closes after either choice.
                linearGoto.setVisibility(View.GONE);
            }
        });
        // Same choice of list as the shabad button, but opens Activity_Guru_Granth at the first
        // line's page number, again with Granth 1.
        txtPage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (lv_drawer_settings.getVisibility() == View.VISIBLE) {
                    int pageNo = list_DetailTU.get(0).getPage_no();

                    Bundle bundle = new Bundle();
                    bundle.putInt("Granth", 1);
                    bundle.putInt("PageNo", pageNo);
                    Intent jappjiIntent = new Intent(mactivity, Activity_Guru_Granth.class);
                    jappjiIntent.putExtras(bundle);
                    startActivity(jappjiIntent);
                } else {
                    int pageNo = list_DetailBA.get(0).getPage_no();

                    Bundle bundle = new Bundle();
                    bundle.putInt("Granth", 1);
                    bundle.putInt("PageNo", pageNo);
                    Intent jappjiIntent = new Intent(mactivity, Activity_Guru_Granth.class);
                    jappjiIntent.putExtras(bundle);
                    startActivity(jappjiIntent);
                }
                linearGoto.setVisibility(View.GONE);
            }
        });
        linearHukamnama.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Shows the chooser between the two hukamnama sources.
                linearReadHukamnama.setVisibility(View.VISIBLE);
                linearReadHukamnama.startAnimation(bottomUp);
            }
        });
        imgSearch.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(new Intent(mactivity, Activity_Event_Search.class));
                // Opens the event search with slide transitions, the same screen as the options
                // entry.
                mactivity.overridePendingTransition(R.anim.slideleft, R.anim.slideright);
            }
        });
        // Month paging belongs to the host: these buttons only ask Activity_Day_Pager to move to
        // the next or previous page.
        imgNext.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ((Activity_Day_Pager) mactivity).setNext();
            }
        });
        imgprev.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ((Activity_Day_Pager) mactivity).setPrev();
            }
        });
    }

    /**
     * Builds the page in a fixed order: bind views, wire clicks, derive month, year and sammant,
     * then load that month's day rows. Any exception is logged and null is returned, leaving the
     * fragment without a view.
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        try {
            View v = inflater.inflate(R.layout.day_detail, container, false);
            init(v);
            setclicks();
            get_Month_Year();
            // Must follow get_Month_Year, because Current_DESI_MONTH is 0 until that method runs.
            month_detail = day_dao.GetdatabyDesiMonth(Current_DESI_MONTH);
            // The static fields are refreshed with this page's values every time its view is
            // created.
            _month = Current_DESI_MONTH;
            _samant = Sammant_Current;
            _year = Current_Year;
            // The header and the whole event load start only when the month has day rows. With
            // none, the page stays without events until a pause and resume run the events task.
            if (month_detail != null && month_detail.size() > 0) {
                // getLanguageP selects Punjabi: month akhar, Punjabi season and Punjabi labels.
                // Otherwise English names are shown, and txtDay and txtSamant get slightly
                // adjusted sizes.
                if (calPrefrence.getLanguageP()) {
                    txtDate.setText(month_detail.get(0).getDesi_Month_Akhar());
                    txtDay.setText(getString(R.string.year_p) + ": " + Current_Year);
                    txtWheather.setText(getString(R.string.rutt_p) + ": " + month_detail.get(0).getSeason());
                    txtHukamTitle.setText(getString(R.string.hukamnama_p));
                    String sammant1 = mactivity.getString(R.string.samant_p) + ": " + Sammant_Current;
                    SS = new SpannableStringBuilder(sammant1);
                    // The custom font covers everything after the first colon. For text L + ": " +
                    // n with a label of L characters and no colon in it, the span runs from index
                    // L+1 to the end, covering the space and the sammant digits;
                    // EXCLUSIVE_INCLUSIVE would extend it over text appended at the end.
                    SS.setSpan(new CustomTypefaceSpan("", custom_font), sammant1.indexOf(":") + 1, sammant1.length(), Spannable.SPAN_EXCLUSIVE_INCLUSIVE);
                    txtSamant.setText(SS);

                } else {
                    txtSamant.setTextSize(TypedValue.COMPLEX_UNIT_SP, 13);
                    txtDay.setTextSize(TypedValue.COMPLEX_UNIT_SP, 18);
                    txtDate.setText(month_detail.get(0).getDesi_Month_English());
                    txtDay.setText(getString(R.string.year_e) + ": " + Current_Year);
                    txtWheather.setText(getString(R.string.rutt_e) + ": " + month_detail.get(0).getSeasonEng());
                    txtHukamTitle.setText(getString(R.string.hukamnama_e));
                    String sammant1 = mactivity.getString(R.string.samant_e) + ": " + Sammant_Current;
                    SS = new SpannableStringBuilder(sammant1);
                    SS.setSpan(new CustomTypefaceSpan("", custom_font), sammant1.indexOf(":") + 1, sammant1.length(), Spannable.SPAN_EXCLUSIVE_INCLUSIVE);
                    txtSamant.setText(SS);
                }
                // The moon title is hidden but keeps its space, since INVISIBLE still takes part
                // in layout.
                txtTitleMoon.setVisibility(View.INVISIBLE);

                // Neighbour names load first and that task's onPostExecute starts the events task,
                // so the event list is built only after the neighbour names are set.
                new loadnextprevname(Current_DESI_MONTH).execute();
            }

            if (getResources().getConfiguration().orientation == Configuration.ORIENTATION_LANDSCAPE) {
                txtDate.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 45);
                // The collapsing app bar views are looked up only in landscape; in portrait
                // appBarLayout, toolbar, linearCollapse and collapsing_toolbar stay null.
                appBarLayout = v.findViewById(R.id.appbar);
                appBarLayout.setBackgroundColor(top_color);
                toolbar = v.findViewById(R.id.toolbar);
                linearCollapse = v.findViewById(R.id.linearCollapse);
                collapsing_toolbar = v.findViewById(R.id.collapsing_toolbar);
                collapsing_toolbar = v.findViewById(R.id.collapsing_toolbar);
                toolbar.setTitle("");
                appBarLayout.addOnOffsetChangedListener(new AppBarLayout.OnOffsetChangedListener() {
                    boolean isShow = false;
                    int scrollRange = -1;

                    @Override
                    public void onOffsetChanged(AppBarLayout appBarLayout, int verticalOffset) {
                        // scrollRange is read at the first offset callback and cached from then
                        // on.
                        if (scrollRange == -1) {
                            scrollRange = appBarLayout.getTotalScrollRange();
                        }
                        // verticalOffset runs from 0 when expanded to minus scrollRange when fully
                        // collapsed, so the sum is 0 only at full collapse; for example range 300
                        // with offset -300. linearCollapse then gets a 60dp bottom margin, which
                        // is 120 pixels at density 2.
                        if ((scrollRange + verticalOffset) == 0) {
                            isShow = true;
                            int margin = (int) (60 * getResources().getDisplayMetrics().density);
                            CollapsingToolbarLayout.LayoutParams params = new CollapsingToolbarLayout.LayoutParams
                                    (ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
                            params.setMargins(0, 0, 0, margin);
                            linearCollapse.setLayoutParams(params);
                            Log.e(TAG, "here show true");


                        } else if (isShow) {
                            // Leaving the collapsed state moves the 60dp margin to the top. isShow
                            // makes this run once per transition rather than on every scroll step.
                            isShow = false;
                            Log.e(TAG, "here show false");
                            int margin = (int) (60 * getResources().getDisplayMetrics().density);
                            CollapsingToolbarLayout.LayoutParams params = new CollapsingToolbarLayout.LayoutParams
                                    (ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
                            params.setMargins(0, margin, 0, 0);
                            linearCollapse.setLayoutParams(params);
                        }
                    }
                });
            } else
            {
                // Portrait hides the sunrise row and its divider and colours the top strip;
                // LinearSunRise, view2 and linearTop are bound only in this branch.
                LinearSunRise = v.findViewById(R.id.LinearSunRise);
                LinearSunRise.setVisibility(View.GONE);
                view2 = v.findViewById(R.id.view2);
                view2.setVisibility(View.GONE);
                linearTop = v.findViewById(R.id.linearTop);
                linearTop.setBackgroundColor(top_color);
            }
            // The root view takes focus so that its key listener receives the back key.
            v.setFocusableInTouchMode(true);
            v.requestFocus();
            v.setOnKeyListener(new View.OnKeyListener() {
                @Override
                public boolean onKey(View v, int keyCode, KeyEvent event) {
                    try {
                        // Back closes one overlay per press, checking DialogOptions, then
                        // relative_settings, linearGoto and relSetting in that order. The last
                        // three consume the key by returning true; closing DialogOptions falls
                        // through to return false, so the key still reaches the activity. With
                        // nothing open, back passes through unchanged.
                        if (event.getAction() == KeyEvent.ACTION_DOWN) {
                            if (keyCode == KeyEvent.KEYCODE_BACK) {
                                Log.e(TAG, "Back kkey pressed");
                                if (DialogOptions.getVisibility() == View.VISIBLE) {
                                    DialogOptions.setVisibility(View.GONE);
                                } else {
                                    if (relative_settings.getVisibility() == View.VISIBLE) {
                                        relative_settings.startAnimation(bottomDown);
                                        relative_settings.setVisibility(View.GONE);
                                        return true;
                                    }
                                    if (linearGoto.getVisibility() == View.VISIBLE) {
                                        linearGoto.startAnimation(bottomDown);
                                        linearGoto.setVisibility(View.GONE);
                                        return true;
                                    }
                                    if (relSetting.getVisibility() == View.VISIBLE) {
                                        relSetting.startAnimation(slideClose);
                                        relSetting.setVisibility(View.GONE);
                                        return true;
                                    }

                                }

                            }

                        }
                    } catch (Exception e) {
                        // An exception in the key handler is logged and the key is left
                        // unconsumed.
                        Log.e("Popular", e.toString());
                    }
                    return false;
                }
            });
            // The translation switches are set up last, on the same inflated view.
            showTranslateDialog(v);
            return v;

        } catch (Exception e) {
            // The returned null means the fragment shows no view after a failure during setup.
            Log.e(TAG + "11111111111111111", e.toString());
            return null;
        }
    }

    // Maps the pager position to the desi month, the year and the sammant
    private void get_Month_Year() {
        // The chain finds which residue the page has modulo 12: month k when (page - k) % 12 == 0,
        // with residue 0 meaning month 12, and number counts completed 12-page cycles. With
        // ONGOING_DESI_MONTH up to 10, colour 0 gives page 1, month 1, number 0, year 1469,
        // sammant 1; colour 12 gives page 13, month 1, year 1470, sammant 2. Above 10, colour 0
        // gives year 1468 and sammant 0. Any exception is swallowed, leaving the fields at their
        // prior values.
        try {
            int current_page = colour + 1;
            Log.e(TAG, "Position os month== " + current_page);
            // Month 12 uses the same formulas in both branches: page 12 gives number 1, year 1469
            // and sammant 0; page 24 gives year 1470 and sammant 1.
            if ((current_page % 12) == 0) {
                int number = (current_page) / 12;
                Current_DESI_MONTH = 12;

                Log.e(TAG, "Divisible by == 12");
                if (ONGOING_DESI_MONTH > 10) {
                    Current_Year = (Sammant_Start_Year + number) - 1;
                    Sammant_Current = number - 1;
                } else {
                    Current_Year = (Sammant_Start_Year + number) - 1;
                    Sammant_Current = number - 1;
                }

            } else if (((current_page - 11) % 12) == 0) {
                // Month 11 is one year above months 1 to 10 with the same number, while its
                // sammant matches theirs: page 11 gives year 1470 and sammant 1 when
                // ONGOING_DESI_MONTH is up to 10, or year 1469 and sammant 0 above 10.
                int number = (current_page - 11) / 12;
                Current_DESI_MONTH = 11;
                Log.e(TAG, "Divisible by == 11");
                if (ONGOING_DESI_MONTH > 10) {
                    Current_Year = Sammant_Start_Year + number;
                    Sammant_Current = number;
                } else {
                    Current_Year = (Sammant_Start_Year + number) + 1;
                    Sammant_Current = number + 1;
                }
            } else if (((current_page - 10) % 12) == 0) {
                // Months 10 down to 1 share one pattern: ONGOING_DESI_MONTH above 10 gives year
                // 1469 + number - 1 and sammant equal to number, otherwise both are one higher.
                // Page 22 is month 10 with number 1: year 1469 and sammant 1, or year 1470 and
                // sammant 2.
                int number = (current_page - 10) / 12;
                Current_DESI_MONTH = 10;
                Log.e(TAG, "Divisible by == 10+past years== " + number);
                if (ONGOING_DESI_MONTH > 10) {
                    Current_Year = (Sammant_Start_Year + number) - 1;
                    Sammant_Current = number;
                } else {
                    Current_Year = Sammant_Start_Year + number;
                    Sammant_Current = number + 1;
                }
            } else if (((current_page - 9) % 12) == 0) {
                int number = (current_page - 9) / 12;
                Current_DESI_MONTH = 9;
                Log.e(TAG, "Divisible by == 9");
                if (ONGOING_DESI_MONTH > 10) {
                    Current_Year = (Sammant_Start_Year + number) - 1;
                    Sammant_Current = number;
                } else {
                    Current_Year = (Sammant_Start_Year + number);
                    Sammant_Current = number + 1;
                }
            } else if (((current_page - 8) % 12) == 0) {
                int number = (current_page - 8) / 12;
                Current_DESI_MONTH = 8;
                Log.e(TAG, "Divisible by == 8");
                if (ONGOING_DESI_MONTH > 10) {
                    Current_Year = (Sammant_Start_Year + number) - 1;
                    Sammant_Current = number;
                } else {
                    Current_Year = (Sammant_Start_Year + number);
                    Sammant_Current = number + 1;
                }
            } else if (((current_page - 7) % 12) == 0) {
                int number = (current_page - 7) / 12;
                Current_DESI_MONTH = 7;
                Log.e(TAG, "Divisible by == 7");
                if (ONGOING_DESI_MONTH > 10) {
                    Current_Year = (Sammant_Start_Year + number) - 1;
                    Sammant_Current = number;
                } else {
                    Current_Year = (Sammant_Start_Year + number);
                    Sammant_Current = number + 1;
                }
            } else if (((current_page - 6) % 12) == 0) {
                int number = (current_page - 6) / 12;
                Current_DESI_MONTH = 6;
                Log.e(TAG, "Divisible by == 6");
                if (ONGOING_DESI_MONTH > 10) {
                    Current_Year = (Sammant_Start_Year + number) - 1;
                    Sammant_Current = number;
                } else {
                    Current_Year = (Sammant_Start_Year + number);
                    Sammant_Current = number + 1;
                }
            } else if (((current_page - 5) % 12) == 0) {
                int number = (current_page - 5) / 12;
                Current_DESI_MONTH = 5;
                Log.e(TAG, "Divisible by == 5");
                if (ONGOING_DESI_MONTH > 10) {
                    Current_Year = (Sammant_Start_Year + number) - 1;
                    Sammant_Current = number;
                } else {
                    Current_Year = (Sammant_Start_Year + number);
                    Sammant_Current = number + 1;
                }
            } else if (((current_page - 4) % 12) == 0) {
                int number = (current_page - 4) / 12;
                Current_DESI_MONTH = 4;
                Log.e(TAG, "Divisible by == 4");
                if (ONGOING_DESI_MONTH > 10) {
                    Current_Year = (Sammant_Start_Year + number) - 1;
                    Sammant_Current = number;
                } else {
                    Current_Year = (Sammant_Start_Year + number);
                    Sammant_Current = number + 1;
                }
            } else if (((current_page - 3) % 12) == 0) {
                int number = (current_page - 3) / 12;
                Current_DESI_MONTH = 3;
                Log.e(TAG, "Divisible by == 3");
                if (ONGOING_DESI_MONTH > 10) {
                    Current_Year = (Sammant_Start_Year + number) - 1;
                    Sammant_Current = number;
                } else {
                    Current_Year = (Sammant_Start_Year + number);
                    Sammant_Current = number + 1;
                }
            } else if (((current_page - 2) % 12) == 0) {
                int number = (current_page - 2) / 12;

                Current_DESI_MONTH = 2;
                Log.e(TAG, "Divisible by == 2");
                if (ONGOING_DESI_MONTH > 10) {
                    Current_Year = (Sammant_Start_Year + number) - 1;
                    Sammant_Current = number;
                } else {
                    Current_Year = (Sammant_Start_Year + number);
                    Sammant_Current = number + 1;
                }
            } else if (((current_page - 1) % 12) == 0) {
                int number = (current_page - 1) / 12;
                Current_DESI_MONTH = 1;
                Log.e(TAG, "Divisible by == 1");
                if (ONGOING_DESI_MONTH > 10) {
                    Current_Year = (Sammant_Start_Year + number) - 1;
                    Sammant_Current = number;
                } else {
                    Current_Year = (Sammant_Start_Year + number);
                    Sammant_Current = number + 1;
                }
            }
            Log.e(TAG, "Current year=== " + Current_Year);
            Log.e(TAG, "Current Sammant=== " + Sammant_Current);

        } catch (Exception e) {

        }
    }

    /**
     * Builds the group headers from month_events: one Type_Detail per event, kept only when
     * List.contains finds no equal entry, so de-duplication rests on Type_Detail's equals. Headers
     * are sorted by id with CustomComparator on API 24 and up, where List.sort exists; older
     * versions keep first-seen order.
     */
    void populateHeader() {
        listHeader = new ArrayList<>();
        for (int i = 0; i < month_events.size(); i++) {
            Type_Detail detail = new Type_Detail();
            detail.setId(month_events.get(i).getTypeId());
            detail.setTitle(month_events.get(i).getTypeP());

            if (!listHeader.contains(detail))
                listHeader.add(detail);
        }
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            listHeader.sort(new CustomComparator());
        }
        Log.e(TAG, "Size of header list is== " + listHeader.size());
    }

    /**
     * Runs on the events task's background thread and makes a new month_events, then rebuilds
     * listHeader and listDataChild from it. Any exception stops the build where it happens and is
     * only logged, so later sources are skipped; if it stops before populateHeader, listHeader and
     * listDataChild keep the previous run's values, or null on the first run. Reads
     * month_detail.get(0), so it needs the month's day rows.
     */
    private void getEventDetails() {
        try {
            month_events = new ArrayList();
            // User-saved events come from MyPreference. One is kept when its desi month number
            // equals Current_DESI_MONTH or its stored month akhar matches month_detail's, ignoring
            // case.
            List<Event_Details> ListmyPrefrence = myPreference.getEvents();

            // A null or empty saved list skips user events entirely.
            if (ListmyPrefrence != null && ListmyPrefrence.size() > 0) {
                for (int i = 0; i < ListmyPrefrence.size(); i++) {
                    if (ListmyPrefrence.get(i).getDesi_month_no() == Current_DESI_MONTH || (ListmyPrefrence.get(i).getDesiMonthAKhar().equalsIgnoreCase(month_detail.get(0).getDesi_Month_Akhar()))) {

                        // The kept event takes its type, category and image from the My_EVent
                        // template row in EventDao, and its event id becomes its index in the
                        // saved list, so the third saved event gets id 2. The template list must
                        // be non-empty.
                        Event_Details event_details = ListmyPrefrence.get(i);
                        event_details.setLunarEventId(Constant.My_EVent);
                        // The template is fetched per kept event with the current language flag,
                        // so type titles follow the language chosen now.
                        List<Event_Details> event_details1 = eventDao.getDateforId(Constant.My_EVent, calPrefrence.getLanguageP());
                        event_details.setLunarEventId(Constant.My_EVent);
                        event_details.setEventId(i);
                        event_details.setTypeP(event_details1.get(0).getTypeP());
                        event_details.setCatTitle(event_details1.get(0).getCatTitle());
                        event_details.setCat(event_details1.get(0).getCat());
                        event_details.setImage(event_details1.get(0).getImage());

                        month_events.add(event_details);
                        Log.e(TAG, "Equal desi month");

                    } else {
                        Log.e(TAG, "Not Equal desi month");
                    }
                }
            }


            // eng is the month's last day row and eng1 its first; their English month and date
            // bound every range test and query below.
            Calendar_Day_Details eng = calendar_day_dao.getLastIdByMonth(Current_DESI_MONTH);
            Calendar_Day_Details eng1 = calendar_day_dao.getfirstIdByMonth(Current_DESI_MONTH);
            List<Lunar_Events_Detail> events_list = null;
            // Desi month 10 ending in English month 1 is the only case where the lunar query
            // receives true, as that month runs across an English year end; every other month
            // passes false.
            if (Current_DESI_MONTH == 10) {
                if (eng.getEng_Month() == 1) {
                    events_list = lunar_dao.getEventsByMonth(eng1.getEng_Month(), eng.getEng_Month(), Current_Year, true);
                } else {
                    events_list = lunar_dao.getEventsByMonth(eng1.getEng_Month(), eng.getEng_Month(), Current_Year, false);
                }
            } else {
                events_list = lunar_dao.getEventsByMonth(eng1.getEng_Month(), eng.getEng_Month(), Current_Year, false);
            }
            // Festival flags are checked against every lunar row. Each enabled festival whose day
            // value is non-zero is added when that day falls inside the month's span.
            if (calPrefrence.ifLunarShown() && (events_list != null && events_list.size() > 0)) {
                for (int i = 0; i < events_list.size(); i++) {

                    if (calPrefrence.ifDiwaliShown()) {

                        // A day d in English month m is inside the span when m is the first day's
                        // month and d is at least its date, or m is the last day's month and d is
                        // at most its date. For a span from date 14 of month 3 to date 13 of month
                        // 4: d 20 in month 3 passes, d 10 in month 3 fails, d 10 in month 4
                        // passes.
                        if ((events_list.get(i).getDiwali() != 0) && ((events_list.get(i).getDiwali() >= eng1.getEng_Date() && events_list.get(i).getFMonth() == eng1.getEng_Month()) || (events_list.get(i).getDiwali() <= (eng.getEng_Date()) && events_list.get(i).getFMonth() == eng.getEng_Month()))) {
                            // getDateforId returns the festival's template rows in the current
                            // language. Only element 0 receives this occurrence's date, month,
                            // month names and the lunar row's event id, and the list must be
                            // non-empty.
                            List<Event_Details> event_details1 = eventDao.getDateforId(Constant.diwali, calPrefrence.getLanguageP());
                            event_details1.get(0).setDate(events_list.get(i).getDiwali());
                            event_details1.get(0).setMonth(events_list.get(i).getFMonth());
                            event_details1.get(0).setEngMonthAkhar(events_list.get(i).getPunjabiMonth());
                            event_details1.get(0).setEngMonthName(events_list.get(i).getEnglishMonth());
                            event_details1.get(0).setEventId(events_list.get(i).getEventId());
                            // addAll adds every row of the template list; rows past element 0 keep
                            // their template values.
                            month_events.addAll(event_details1);
                            Log.e(TAG, "ists diwali day");

                        }

                    }
                    if (calPrefrence.ifNanakShown()) {
                        if ((events_list.get(i).getNankPurav() != 0) && ((events_list.get(i).getNankPurav() >= eng1.getEng_Date() && events_list.get(i).getFMonth() == eng1.getEng_Month()) || (events_list.get(i).getNankPurav() <= (eng.getEng_Date()) && events_list.get(i).getFMonth() == eng.getEng_Month()))) {
                            List<Event_Details> event_details1 = eventDao.getDateforId(Constant.nanak, calPrefrence.getLanguageP());
                            event_details1.get(0).setDate(events_list.get(i).getNankPurav());
                            event_details1.get(0).setMonth(events_list.get(i).getFMonth());
                            event_details1.get(0).setEngMonthAkhar(events_list.get(i).getPunjabiMonth());
                            event_details1.get(0).setEngMonthName(events_list.get(i).getEnglishMonth());
                            event_details1.get(0).setEventId(events_list.get(i).getEventId());

                            month_events.addAll(event_details1);
                            Log.e(TAG, "ists nanak jayanti day");
                        }

                    }
                    if (calPrefrence.ifKabirShown()) {
                        if ((events_list.get(i).getKabir() != 0) && ((events_list.get(i).getKabir() >= eng1.getEng_Date() && events_list.get(i).getFMonth() == eng1.getEng_Month()) || (events_list.get(i).getKabir() <= (eng.getEng_Date()) && events_list.get(i).getFMonth() == eng.getEng_Month()))) {
                            List<Event_Details> event_details1 = eventDao.getDateforId(Constant.kabir, calPrefrence.getLanguageP());
                            event_details1.get(0).setDate(events_list.get(i).getKabir());
                            event_details1.get(0).setMonth(events_list.get(i).getFMonth());
                            event_details1.get(0).setEngMonthAkhar(events_list.get(i).getPunjabiMonth());
                            event_details1.get(0).setEngMonthName(events_list.get(i).getEnglishMonth());
                            event_details1.get(0).setEventId(events_list.get(i).getEventId());
                            month_events.addAll(event_details1);
                            Log.e(TAG, "ists kabir jayanti day");
                        }
                    }
                    if (calPrefrence.ifRAvidasShown()) {
                        if ((events_list.get(i).getRavidas() != 0) && ((events_list.get(i).getRavidas() >= eng1.getEng_Date() && events_list.get(i).getFMonth() == eng1.getEng_Month()) || (events_list.get(i).getRavidas() <= (eng.getEng_Date()) && events_list.get(i).getFMonth() == eng.getEng_Month()))) {
                            List<Event_Details> event_details1 = eventDao.getDateforId(Constant.ravidas, calPrefrence.getLanguageP());
                            event_details1.get(0).setDate(events_list.get(i).getRavidas());
                            event_details1.get(0).setMonth(events_list.get(i).getFMonth());
                            event_details1.get(0).setEngMonthAkhar(events_list.get(i).getPunjabiMonth());
                            event_details1.get(0).setEngMonthName(events_list.get(i).getEnglishMonth());
                            event_details1.get(0).setEventId(events_list.get(i).getEventId());
                            month_events.addAll(event_details1);
                            Log.e(TAG, "ists ravidas jayanti day");
                        }
                    }
                    if (calPrefrence.ifMAahvirShown()) {
                        if ((events_list.get(i).getMahavir() != 0) && ((events_list.get(i).getMahavir() >= eng1.getEng_Date() && events_list.get(i).getFMonth() == eng1.getEng_Month()) || (events_list.get(i).getMahavir() <= (eng.getEng_Date()) && events_list.get(i).getFMonth() == eng.getEng_Month()))) {
                            List<Event_Details> event_details1 = eventDao.getDateforId(Constant.mahavir, calPrefrence.getLanguageP());
                            event_details1.get(0).setDate(events_list.get(i).getMahavir());
                            event_details1.get(0).setMonth(events_list.get(i).getFMonth());
                            event_details1.get(0).setEngMonthAkhar(events_list.get(i).getPunjabiMonth());
                            event_details1.get(0).setEngMonthName(events_list.get(i).getEnglishMonth());
                            event_details1.get(0).setEventId(events_list.get(i).getEventId());
                            month_events.addAll(event_details1);
                            Log.e(TAG, "ists mahavir jayanti day");
                        }

                    }
                    if (calPrefrence.ifBudhaShown()) {
                        if ((events_list.get(i).getBudha() != 0) && ((events_list.get(i).getBudha() >= eng1.getEng_Date() && events_list.get(i).getFMonth() == eng1.getEng_Month()) || (events_list.get(i).getBudha() <= (eng.getEng_Date()) && events_list.get(i).getFMonth() == eng.getEng_Month()))) {
                            List<Event_Details> event_details1 = eventDao.getDateforId(Constant.budha, calPrefrence.getLanguageP());
                            event_details1.get(0).setDate(events_list.get(i).getBudha());
                            event_details1.get(0).setMonth(events_list.get(i).getFMonth());
                            event_details1.get(0).setEngMonthAkhar(events_list.get(i).getPunjabiMonth());
                            event_details1.get(0).setEngMonthName(events_list.get(i).getEnglishMonth());
                            event_details1.get(0).setEventId(events_list.get(i).getEventId());
                            month_events.addAll(event_details1);
                            Log.e(TAG, "ists budha jayanti day");
                        }

                    }
                    if (calPrefrence.ifValmikiShown()) {

                        if ((events_list.get(i).getValmiki() != 0) && ((events_list.get(i).getValmiki() >= eng1.getEng_Date() && events_list.get(i).getFMonth() == eng1.getEng_Month()) || (events_list.get(i).getValmiki() <= (eng.getEng_Date()) && events_list.get(i).getFMonth() == eng.getEng_Month()))) {
                            List<Event_Details> event_details1 = eventDao.getDateforId(Constant.valmiki, calPrefrence.getLanguageP());
                            event_details1.get(0).setDate(events_list.get(i).getValmiki());
                            event_details1.get(0).setMonth(events_list.get(i).getFMonth());
                            event_details1.get(0).setEngMonthAkhar(events_list.get(i).getPunjabiMonth());
                            event_details1.get(0).setEngMonthName(events_list.get(i).getEnglishMonth());
                            event_details1.get(0).setEventId(events_list.get(i).getEventId());
                            month_events.addAll(event_details1);
                            Log.e(TAG, "ists valmiki jayanti day");
                        }

                    }
                    // Hola is tested on its start-day value; navdev and gobind below follow the
                    // same span rule as the others.
                    if (calPrefrence.ifHOlaShown()) {
                        if ((events_list.get(i).getHolastart() != 0) && ((events_list.get(i).getHolastart() >= eng1.getEng_Date() && events_list.get(i).getFMonth() == eng1.getEng_Month()) || (events_list.get(i).getHolastart() <= (eng.getEng_Date()) && events_list.get(i).getFMonth() == eng.getEng_Month()))) {
                            List<Event_Details> event_details1 = eventDao.getDateforId(Constant.holastart, calPrefrence.getLanguageP());
                            event_details1.get(0).setDate(events_list.get(i).getHolastart());
                            event_details1.get(0).setMonth(events_list.get(i).getFMonth());
                            event_details1.get(0).setEngMonthAkhar(events_list.get(i).getPunjabiMonth());
                            event_details1.get(0).setEngMonthName(events_list.get(i).getEnglishMonth());
                            event_details1.get(0).setEventId(events_list.get(i).getEventId());
                            month_events.addAll(event_details1);
                            Log.e(TAG, "ists holastart  day");
                        }

                    }

                    if (calPrefrence.ifNavdevShown()) {
                        if ((events_list.get(i).getNavdev() != 0) && ((events_list.get(i).getNavdev() >= eng1.getEng_Date() && events_list.get(i).getFMonth() == eng1.getEng_Month()) || (events_list.get(i).getNavdev() <= (eng.getEng_Date()) && events_list.get(i).getFMonth() == eng.getEng_Month()))) {
                            List<Event_Details> event_details1 = eventDao.getDateforId(Constant.navdev, calPrefrence.getLanguageP());
                            event_details1.get(0).setDate(events_list.get(i).getNavdev());
                            event_details1.get(0).setMonth(events_list.get(i).getFMonth());
                            event_details1.get(0).setEngMonthAkhar(events_list.get(i).getPunjabiMonth());
                            event_details1.get(0).setEngMonthName(events_list.get(i).getEnglishMonth());
                            event_details1.get(0).setEventId(events_list.get(i).getEventId());

                            month_events.addAll(event_details1);
                            Log.e(TAG, "ists namdev jayanti day");
                        }


                    }

                    if (calPrefrence.ifGobindShown()) {
                        if ((events_list.get(i).getGobind() != 0) && ((events_list.get(i).getGobind() >= eng1.getEng_Date() && events_list.get(i).getFMonth() == eng1.getEng_Month()) || (events_list.get(i).getGobind() <= (eng.getEng_Date()) && events_list.get(i).getFMonth() == eng.getEng_Month()))) {
                            List<Event_Details> event_details1 = eventDao.getDateforId(Constant.gobind, calPrefrence.getLanguageP());
                            event_details1.get(0).setDate(events_list.get(i).getGobind());
                            event_details1.get(0).setMonth(events_list.get(i).getFMonth());
                            event_details1.get(0).setEngMonthAkhar(events_list.get(i).getPunjabiMonth());
                            event_details1.get(0).setEngMonthName(events_list.get(i).getEnglishMonth());
                            event_details1.get(0).setEventId(events_list.get(i).getEventId());

                            month_events.addAll(event_details1);
                            Log.e(TAG, "ists gobind jayanti day");
                        }

                    }
                }
            }
            // The sangrand template's name is combined with the month name: the month akhar goes
            // before it in Punjabi, and the English month text from txtDate goes after it
            // otherwise.
            List<Event_Details> event_details = eventDao.getDateforId(Constant.sangrand, calPrefrence.getLanguageP());
            // getEngDate returns a day row for this desi month. When found, the sangrand event
            // takes its English date and month and desi day 1, and because DateDesi is then
            // non-zero the grouping loop does not look it up again.
            Calendar_Day_Details daydetail = calendar_day_dao.getEngDate(Current_DESI_MONTH);
            // A missing or empty sangrand template skips this step without affecting the lunar and
            // fixed-date steps.
            if (event_details != null && event_details.size() > 0) {
                if (calPrefrence.getLanguageP()) {
                    event_details.get(0).setPunjabiName(month_detail.get(0).getDesi_Month_Akhar() + " " + event_details.get(0).getPunjabiName());
                } else {
                    event_details.get(0).setPunjabiName(event_details.get(0).getPunjabiName() + " " + txtDate.getText().toString());
                }
                if (daydetail != null) {
                    event_details.get(0).setEngMonthAkhar(daydetail.getMonth_Akhar());
                    event_details.get(0).setEngMonthName(daydetail.getEngMonthName());
                    event_details.get(0).setMonth(daydetail.getEng_Month());
                    event_details.get(0).setDate(daydetail.getEng_Date());
                    event_details.get(0).setDateDesi(1);
                }
                month_events.addAll(event_details);
            }
            List<Lunar_Events_Detail> pooranmashi = null;
            List<Lunar_Events_Detail> maseya = null;
            // Pooranmashi and masseya are queried only when lunar events are shown, each under its
            // own flag and with the same month-10 year-crossing flag as the festival query; a list
            // whose flag is off stays null. Both queries take the last day's date and month first,
            // then the first day's.
            if (calPrefrence.ifLunarShown()) {
                if (Current_DESI_MONTH == 10) {
                    if (eng.getEng_Month() == 1) {
                        if (calPrefrence.ifPooranmashiShown()) {
                            pooranmashi = lunar_dao.getPooranmashi(eng.getEng_Date(), eng.getEng_Month(), eng1.getEng_Date(), eng1.getEng_Month(), Current_Year, true);
                        }
                        if (calPrefrence.ifMasseyaShown()) {
                            maseya = lunar_dao.getMasseya(eng.getEng_Date(), eng.getEng_Month(), eng1.getEng_Date(), eng1.getEng_Month(), Current_Year, true);
                        }
                    } else {
                        if (calPrefrence.ifPooranmashiShown()) {
                            pooranmashi = lunar_dao.getPooranmashi(eng.getEng_Date(), eng.getEng_Month(), eng1.getEng_Date(), eng1.getEng_Month(), Current_Year, false);
                        }

                        if (calPrefrence.ifMasseyaShown()) {
                            maseya = lunar_dao.getMasseya(eng.getEng_Date(), eng.getEng_Month(), eng1.getEng_Date(), eng1.getEng_Month(), Current_Year, false);
                        }
                    }
                } else {
                    if (calPrefrence.ifPooranmashiShown()) {
                        pooranmashi = lunar_dao.getPooranmashi(eng.getEng_Date(), eng.getEng_Month(), eng1.getEng_Date(), eng1.getEng_Month(), Current_Year, false);
                    }
                    if (calPrefrence.ifMasseyaShown()) {
                        maseya = lunar_dao.getMasseya(eng.getEng_Date(), eng.getEng_Month(), eng1.getEng_Date(), eng1.getEng_Month(), Current_Year, false);
                    }
                }
                // When both lists are non-empty, the first row of each decides which kind is added
                // first. On API 24 and up each group is later sorted by date with List.sort, which
                // is stable, so this insertion order only matters for events on the same date or
                // on older versions.
                if (pooranmashi != null && pooranmashi.size() > 0) {
                    if (maseya != null && maseya.size() > 0) {
                        SimpleDateFormat dateFormat = new SimpleDateFormat("MM/dd/yyyy");

                        Date d1 = null;
                        Date d2 = null;

                        try {
                            // Dates are built as month/date/year from the first row of each list.
                            // A parse failure leaves that Date null, and the after call then
                            // throws, which the outer catch turns into an early end of the build.
                            d1 = dateFormat.parse(pooranmashi.get(0).getPooneyaMonth() + "/" + pooranmashi.get(0).getPooranmashiDate() + "/" + pooranmashi.get(0).getPyear());
                        } catch (ParseException e) {
                            e.printStackTrace();
                        }

                        try {
                            d2 = dateFormat.parse(maseya.get(0).getMaseyaMonth() + "/" + maseya.get(0).getMaseyaDate() + "/" + maseya.get(0).getMyear());
                        } catch (ParseException e) {
                            e.printStackTrace();
                        }

                        // The earlier of the two lunar days is listed first
                        if (d1.after(d2)) {

                            Log.e(TAG, "MAsseya List Size is== " + maseya.size());

                            // Each masseya row fetches the template again and fills its element 0
                            // with that row's date, month and month names; the name gains the
                            // month name as the sangrand name does.
                            for (int i = 0; i < maseya.size(); i++) {
                                event_details = eventDao.getDateforId(Constant.masseya, calPrefrence.getLanguageP());
                                if (event_details != null && event_details.size() > 0) {

                                    Event_Details detail = event_details.get(0);
                                    detail.setDate(maseya.get(i).getMaseyaDate());
                                    detail.setMonth(maseya.get(i).getMaseyaMonth());
                                    detail.setEngMonthAkhar(maseya.get(i).getPunjabiMonth());
                                    detail.setEngMonthName(maseya.get(i).getEnglishMonth());

                                    if (calPrefrence.getLanguageP()) {
                                        detail.setPunjabiName(month_detail.get(0).getDesi_Month_Akhar() + " " + event_details.get(0).getPunjabiName());
                                    } else {
                                        detail.setPunjabiName(event_details.get(0).getPunjabiName() + " " + txtDate.getText().toString());
                                    }

                                    // The year comes from the first masseya row for every one
                                    // added; the grouping loop later replaces it.
                                    detail.setYear(maseya.get(0).getMyear());
                                    month_events.add(detail);

                                }

                            }
                            // Pooranmashi rows follow the masseya rows in this branch and are
                            // filled the same way.
                            for (int i = 0; i < pooranmashi.size(); i++) {
                                event_details = eventDao.getDateforId(Constant.pooranmashi, calPrefrence.getLanguageP());
                                if (event_details != null && event_details.size() > 0) {

                                    Event_Details detail = event_details.get(0);
                                    detail.setDate(pooranmashi.get(i).getPooranmashiDate());
                                    detail.setMonth(pooranmashi.get(i).getPooneyaMonth());
                                    detail.setEngMonthAkhar(pooranmashi.get(i).getPunjabiMonth());
                                    detail.setEngMonthName(pooranmashi.get(i).getEnglishMonth());

                                    if (calPrefrence.getLanguageP()) {
                                        detail.setPunjabiName(month_detail.get(0).getDesi_Month_Akhar() + " " + event_details.get(0).getPunjabiName());
                                    } else {
                                        detail.setPunjabiName(event_details.get(0).getPunjabiName() + " " + txtDate.getText().toString());
                                    }

                                    detail.setYear(pooranmashi.get(0).getPyear());
                                    month_events.add(detail);

                                }
                            }
                        } else {

                            if (pooranmashi != null || maseya != null) {
                                for (int i = 0; i < pooranmashi.size(); i++) {
                                    event_details = eventDao.getDateforId(Constant.pooranmashi, calPrefrence.getLanguageP());
                                    if (event_details != null && event_details.size() > 0) {

                                        Event_Details detail = event_details.get(0);
                                        detail.setDate(pooranmashi.get(i).getPooranmashiDate());
                                        detail.setMonth(pooranmashi.get(i).getPooneyaMonth());
                                        detail.setEngMonthAkhar(pooranmashi.get(i).getPunjabiMonth());
                                        detail.setEngMonthName(pooranmashi.get(i).getEnglishMonth());

                                        if (calPrefrence.getLanguageP()) {
                                            detail.setPunjabiName(month_detail.get(0).getDesi_Month_Akhar() + " " + event_details.get(0).getPunjabiName());
                                        } else {
                                            detail.setPunjabiName(event_details.get(0).getPunjabiName() + " " + txtDate.getText().toString());
                                        }

                                        detail.setYear(pooranmashi.get(0).getPyear());
                                        month_events.add(detail);

                                    }

                                }

                                Log.e(TAG, "MAsseya List Size is== " + maseya.size());

                                for (int i = 0; i < maseya.size(); i++) {
                                    event_details = eventDao.getDateforId(Constant.masseya, calPrefrence.getLanguageP());
                                    if (event_details != null && event_details.size() > 0) {

                                        Event_Details detail = event_details.get(0);
                                        detail.setDate(maseya.get(i).getMaseyaDate());
                                        detail.setMonth(maseya.get(i).getMaseyaMonth());
                                        detail.setEngMonthAkhar(maseya.get(i).getPunjabiMonth());
                                        detail.setEngMonthName(maseya.get(i).getEnglishMonth());

                                        if (calPrefrence.getLanguageP()) {
                                            detail.setPunjabiName(month_detail.get(0).getDesi_Month_Akhar() + " " + event_details.get(0).getPunjabiName());
                                        } else {
                                            detail.setPunjabiName(event_details.get(0).getPunjabiName() + " " + txtDate.getText().toString());
                                        }

                                        detail.setYear(maseya.get(0).getMyear());
                                        month_events.add(detail);


                                    }

                                }
                            }

                        }

                    } else {

                        // With only pooranmashi rows no year is set here; the grouping loop sets
                        // every event's year later.
                        for (int i = 0; i < pooranmashi.size(); i++) {
                            event_details = eventDao.getDateforId(Constant.pooranmashi, calPrefrence.getLanguageP());
                            if (event_details != null && event_details.size() > 0) {

                                Event_Details detail = event_details.get(0);
                                detail.setDate(pooranmashi.get(i).getPooranmashiDate());
                                detail.setMonth(pooranmashi.get(i).getPooneyaMonth());
                                detail.setEngMonthAkhar(pooranmashi.get(i).getPunjabiMonth());
                                detail.setEngMonthName(pooranmashi.get(i).getEnglishMonth());

                                if (calPrefrence.getLanguageP()) {
                                    detail.setPunjabiName(month_detail.get(0).getDesi_Month_Akhar() + " " + event_details.get(0).getPunjabiName());
                                } else {
                                    detail.setPunjabiName(event_details.get(0).getPunjabiName() + " " + txtDate.getText().toString());
                                }

                                month_events.add(detail);

                            }

                        }
                    }

                } else if (maseya != null && maseya.size() > 0) {
                    // Only masseya rows: filled as above, again without a year.
                    Log.e(TAG, "MAsseya List Size is== " + maseya.size());
                    for (int i = 0; i < maseya.size(); i++) {
                        event_details = eventDao.getDateforId(Constant.masseya, calPrefrence.getLanguageP());
                        if (event_details != null && event_details.size() > 0) {

                            Event_Details detail = event_details.get(0);
                            detail.setDate(maseya.get(i).getMaseyaDate());
                            detail.setMonth(maseya.get(i).getMaseyaMonth());
                            detail.setEngMonthAkhar(maseya.get(i).getPunjabiMonth());
                            detail.setEngMonthName(maseya.get(i).getEnglishMonth());

                            if (calPrefrence.getLanguageP()) {
                                detail.setPunjabiName(month_detail.get(0).getDesi_Month_Akhar() + " " + event_details.get(0).getPunjabiName());
                            } else {
                                detail.setPunjabiName(event_details.get(0).getPunjabiName() + " " + txtDate.getText().toString());
                            }
                            month_events.add(detail);


                        }

                    }
                }
            }
            // Fixed-date events between the first and last day's English month and date are added
            // last; the day values are cast to int for the query.
            List<Event_Details> dataByMonth = eventDao.getDataforMonth(eng1.getEng_Month(), eng.getEng_Month(), (int) eng1.getEng_Date(), (int) eng.getEng_Date(), calPrefrence.getLanguageP());
            month_events.addAll(dataByMonth);

            // Headers are built only after every source is in month_events, because the grouping
            // below matches events to headers by type id.
            populateHeader();

            // listDataChild is replaced rather than cleared, so an adapter built from the previous
            // map keeps its data until the new adapter is set.
            listDataChild = new HashMap<>();
            // Grouping is nested: every event is scanned for each header, so the work grows with
            // headers times events.
            for (int j = 0; j < listHeader.size(); j++) {
                List<Event_Details> list = new ArrayList<>();
                for (int i = 0; i < month_events.size(); i++) {
                    // Every header id comes from some event, so each header receives at least one
                    // event and has a list in the map.
                    if (listHeader.get(j).getId() == month_events.get(i).getTypeId()) {
                        // This replaces any year set earlier. With Current_Year Y, an event in
                        // English month 1 of desi month 10 gets Y + 1, because that month runs
                        // into the next English year; all other events get Y.
                        if ((month_detail.get(0).getDesi_Month() == 10) && month_events.get(i).getMonth() == 1) {
                            Log.e(TAG, "Increasing Year by 1");
                            month_events.get(i).setYear(Current_Year + 1);
                        } else {
                            month_events.get(i).setYear(Current_Year);
                        }


                        // DateDesi 0 means no desi day yet, so it is looked up from the English
                        // month and date; sangrand arrives with 1 and is not looked up.
                        if (month_events.get(i).getDateDesi() == 0) {
                            int date1 = calendar_day_dao.getDesiDate(month_events.get(i).getMonth(), month_events.get(i).getDate());
                            month_events.get(i).setDateDesi(date1);
                        }
                        list.add(month_events.get(i));

                        // The same list object is put again after each addition and re-sorted each
                        // time on API 24 and up, so the map always holds the group in date order.
                        listDataChild.put(listHeader.get(j), list);
                        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                            list.sort(new StringDateComparator());
                        }
                    }
                }

            }
            // Nested scrolling lets the list pass scroll events to a nested-scrolling parent such
            // as the landscape app bar layout.
            expList.setNestedScrollingEnabled(true);


        } catch (Exception e) {
            // The distinct tag suffix sets this failure apart from the one logged in onCreateView.
            Log.e(TAG + "22222222222", e.toString());

        }

    }

    /**
     * Prepares the translation settings panel inside this page's layout: rows not used here are
     * hidden, the switches show the stored DialogSettingPref flags, and each change is saved and
     * redrawn. Any exception during setup is swallowed.
     */
    private void showTranslateDialog(View v) {
        try {
            RelativeLayout relLang = v.findViewById(R.id.relLang);
            RelativeLayout relView = v.findViewById(R.id.relView);
            RelativeLayout relFullView = v.findViewById(R.id.relFullView);
            RelativeLayout relAuto = v.findViewById(R.id.relAuto);
            // Language, view, full-view and auto rows and the bottom bar are hidden, leaving the
            // translation switches in use here.
            relLang.setVisibility(View.GONE);
            relView.setVisibility(View.GONE);
            relFullView.setVisibility(View.GONE);
            relAuto.setVisibility(View.GONE);

            TextView tv_Gurmukhi = v.findViewById(R.id.tv_Gurmukhi);
            Switch checkPunjabi = v.findViewById(R.id.checkPunjabi);
            Switch checkTransEng = v.findViewById(R.id.checkTransEng);
            Switch checkTransEng1 = v.findViewById(R.id.checkTransEng1);
            Switch checkTransHindi = v.findViewById(R.id.checkTransHindi);
            Switch checkAuto = v.findViewById(R.id.checkAuto);
            Switch checkFullView = v.findViewById(R.id.checkFullView);
            Switch checkLine = v.findViewById(R.id.SwitchLine);
            Switch txtBy = v.findViewById(R.id.txtBy);
            RelativeLayout relBottom = v.findViewById(R.id.relBottom);
            relBottom.setVisibility(View.GONE);
            tv_Gurmukhi.setTextColor(common.getTextColor());
            tv_Gurmukhi.setText("Translate Settings");
            // Checked states are restored before any listener is attached, so restoring them does
            // not write the preferences back.
            if (dpref.GetTransPunL()) {
                checkPunjabi.setChecked(true);
            }

            if (dpref.GetTransEngL()) {
                checkTransEng.setChecked(true);
            }

            if (dpref.GetTransEng1L()) {
                checkTransEng1.setChecked(true);
            }

            if (dpref.GetTransHindiL()) {
                checkTransHindi.setChecked(true);
            }


            // Each switch saves its flag and notifies both lyrics adapters. Their getView reads
            // the flags on every bind, so visible rows update at once; an adapter still null is
            // skipped.
            checkPunjabi.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
                @Override
                public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {

                    dpref.SaveTransPunL(isChecked);
                    if (lyricsAdapter != null) {
                        lyricsAdapter.notifyDataSetChanged();
                    }

                    if (lyricsAdapter1 != null) {
                        lyricsAdapter1.notifyDataSetChanged();
                    }
                }
            });

            checkTransEng.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
                @Override
                public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                    dpref.SaveTransEngL(isChecked);
                    if (lyricsAdapter != null) {
                        lyricsAdapter.notifyDataSetChanged();
                    }
                    if (lyricsAdapter1 != null) {
                        lyricsAdapter1.notifyDataSetChanged();
                    }
                }
            });
            checkTransEng1.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
                @Override
                public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                    dpref.SaveTransEng1L(isChecked);
                    if (lyricsAdapter != null) {
                        lyricsAdapter.notifyDataSetChanged();
                    }
                    if (lyricsAdapter1 != null) {
                        lyricsAdapter1.notifyDataSetChanged();
                    }
                }
            });
            checkTransHindi.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
                @Override
                public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                    dpref.SaveTransHindiL(isChecked);
                    if (lyricsAdapter != null) {
                        lyricsAdapter.notifyDataSetChanged();
                    }

                    if (lyricsAdapter1 != null) {
                        lyricsAdapter1.notifyDataSetChanged();
                    }
                }
            });

        } catch (Exception e) {

        }
    }

    /**
     * Orders headers by ascending type id, so the groups appear in id order.
     */
    public class CustomComparator implements Comparator<Type_Detail> {
        @Override
        public int compare(Type_Detail o1, Type_Detail o2) {
            // Subtraction gives the sign of the id difference: ids 2 and 5 return -3, which puts 2
            // first.
            return o1.getId() - o2.getId();
        }
    }


    /**
     * Builds the event list off the main thread and installs the adapter on it. It is started from
     * loadnextprevname on first load and from onResume after a pause, and each run rebuilds all
     * event fields.
     */
    class events extends AsyncTask<Void, Void, Void> {

        @Override
        protected Void doInBackground(Void... voids) {
            getEventDetails();
            return null;
        }

        @Override
        protected void onPostExecute(Void aVoid) {
            super.onPostExecute(aVoid);
            // No headers or no groups clears the list. The cast to the inner ExpandableListAdapter
            // type makes the null select the setAdapter overload for expandable adapters, as a
            // bare null would be ambiguous with the ListAdapter overload.
            if(listHeader == null||listHeader.size() <= 0 || listDataChild.size() <= 0) {
                expList.setAdapter((ExpandableListAdapter) null);
            }else {

                    // A new adapter is created for each run around the freshly built header list
                    // and map.
                    expandableListAdapter = new ExpandableListAdapter(mactivity, listHeader, listDataChild);
                    expList.setAdapter(expandableListAdapter);

            }
        }
    }

    /**
     * Two-level adapter: groups are event types from listHeader, children are that type's
     * date-sorted events. Every group view expands itself when bound, so the list shows fully
     * open.
     */
    public class ExpandableListAdapter extends BaseExpandableListAdapter {
        private Context _context;
        private List<Type_Detail> _listDataHeader; // header titles
        // child events per header
        private HashMap<Type_Detail, List<Event_Details>> _listDataChild;

        Context context;

        /**
         * Stores references to the given list and map, so it reads exactly the structures
         * getEventDetails built for this run.
         */
        ExpandableListAdapter(Context activity, List<Type_Detail> listDataHeader,
                              HashMap<Type_Detail, List<Event_Details>> listDataChild) {
            this._context = activity;
            this._listDataHeader = listDataHeader;
            this._listDataChild = listDataChild;
        }

        /**
         * Finds the group's list by its Type_Detail key; the keys are the same header objects, so
         * the lookup hits the list put for that header.
         */
        @Override
        public Object getChild(int groupPosition, int childPosititon) {
            return this._listDataChild.get(this._listDataHeader.get(groupPosition))
                    .get(childPosititon);
        }

        /**
         * Ids are plain positions and hasStableIds is false, so the list does not rely on ids
         * surviving data changes.
         */
        @Override
        public long getChildId(int groupPosition, int childPosition) {
            return childPosition;
        }

        @Override
        public boolean hasStableIds() {
            return false;
        }

        /**
         * Children report as not selectable; clicks are taken by each row's own linearChild
         * listener instead.
         */
        @Override
        public boolean isChildSelectable(int groupPosition, int childPosition) {
            return false;
        }

        /**
         * Rows are recycled, so every colour and label is set on each bind rather than only when a
         * view is first inflated.
         */
        @Override
        public View getChildView(int groupPosition, final int childPosition,
                                 boolean isLastChild, View convertView, ViewGroup parent) {
            final Event_Details childText = (Event_Details) getChild(groupPosition, childPosition);

            if (convertView == null) {
                LayoutInflater infalInflater = (LayoutInflater) this._context
                        .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
                // Inflated without a parent, so the root's layout_ attributes from event_row are
                // not applied.
                convertView = infalInflater.inflate(R.layout.event_row, null);
            }

            TextView txtDesiDate = convertView.findViewById(R.id.txtDate);
            TextView txtEng = convertView.findViewById(R.id.txtEng);
            TextView txtRowMonth = convertView.findViewById(R.id.txtMonth);
            final TextView txtTitle = convertView.findViewById(R.id.txtTitle);
            TextView txtDesc = convertView.findViewById(R.id.txtDesc);
            TextView txtMove = convertView.findViewById(R.id.txtMove);
            TextView txtDateMove = convertView.findViewById(R.id.txtDateMove);
            LinearLayout linearChild = convertView.findViewById(R.id.linearChild);
            LinearLayout linear1 = convertView.findViewById(R.id.linear1);
            View divider1 = convertView.findViewById(R.id.divider1);
            View dividerMain = convertView.findViewById(R.id.dividerMain);
            View divider = convertView.findViewById(R.id.divider);
            // The desi day number is shown in the custom font.
            txtDesiDate.setTypeface(custom_font);
            // Every row shows the page's month text from txtDate, not a per-event month.
            txtRowMonth.setText(txtDate.getText().toString());
            txtTitle.setText(childText.getTitleP());
            txtDesc.setText(childText.getPunjabiName());
            // The date line reads date, month, year: Punjabi mode uses the month akhar, English
            // mode the English month name, and a zero year falls back to Current_Year; for example
            // date 14, year Y gives "14 name, Y".
            if (calPrefrence.getLanguageP()) {
                if (childText.getYear() == 0) {
                    txtDateMove.setText(childText.getDate() + " " + childText.getEngMonthAKhar() + ", " + Current_Year);
                } else {
                    txtDateMove.setText(childText.getDate() + " " + childText.getEngMonthAKhar() + ", " + childText.getYear());
                }

            } else {

                if (childText.getYear() == 0) {
                    txtDateMove.setText(childText.getDate() + " " + childText.getEngMonthName() + ", " + Current_Year);
                } else {
                    txtDateMove.setText(childText.getDate() + " " + childText.getEngMonthName() + ", " + childText.getYear());
                }
            }


            SimpleDateFormat sdf = null;
            Date dt = null;
            Calendar c = null;
            // The weekday comes from the month and day parsed with the event's year, or
            // Current_Year when that is 0.
            // Calendar.DAY_OF_WEEK runs from 1 for Sunday to 7 for Saturday, and monthDao maps it
            // to the display name. Failures are ignored and leave these texts unchanged.
            try {
                sdf = new SimpleDateFormat("MM/dd/yyyy");
                dt = sdf.parse(childText.getMonth() + "/" + childText.getDate() + "/" + (childText.getYear() == 0 ? Current_Year : childText.getYear()));
                c = Calendar.getInstance();
                c.setTime(dt);
                int day = c.get(Calendar.DAY_OF_WEEK);
                String dayp = monthDao.getDAyPunjabi(day, CalendarPrefrence.getInstance(mactivity).getLanguageP());
                txtEng.setText(dayp);
                childText.setDay_p(dayp);
                txtDesiDate.setText("" + childText.getDateDesi());
            } catch (Exception m) {
            }
            // Moveable events are drawn in red and labelled "Moveable"; the other branch sets the
            // same views to the toolbar colour, so a recycled row never keeps the previous row's
            // colours.
            if (childText.getMoveable()) {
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
                // Non-moveable events read "My Event" for type id 4 and "Fix Date" for every other
                // type.
                if (childText.getTypeId() == 4) {
                    txtMove.setText("My Event");
                } else {
                    txtMove.setText("Fix Date");
                }
                linear1.setBackgroundColor(common.toolBarColor());
                txtTitle.setTextColor(common.toolBarColor());
                txtMove.setBackgroundColor(common.toolBarColor());
                txtDateMove.setTextColor(common.toolBarColor());
                txtEng.setTextColor(common.toolBarColor());
                divider1.setBackgroundColor(common.toolBarColor());
                dividerMain.setBackgroundColor(common.toolBarColor());
                divider.setBackgroundColor(common.toolBarColor());
            }

            // Before the detail pager opens, the clicked event is completed in place: desi month
            // text, month name for the current language, sammant, title, year fallback and desi
            // month number. It is the same object held in month_events, so these changes stay on
            // the listed event.
            linearChild.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {

                    childText.setDesiMonthAkhar(txtDate.getText().toString());
                    if (calPrefrence.getLanguageP()) {
                        childText.setEngMonthAkhar(childText.getEngMonthAKhar());
                    } else {
                        childText.setEngMonthAkhar(childText.getEngMonthName());
                    }
                    childText.setSammant(Sammant_Current);
                    childText.setTitleP(txtTitle.getText().toString());
                    if (childText.getYear() == 0) {
                        childText.setYear(Current_Year);
                    }
                    childText.setdesiMonthNo(month_detail.get(0).getDesi_Month());
                    // Moveable pooranmashi and masseya events get their id re-read from Lunar_Dao
                    // by year, month and date, with the last argument true for pooranmashi and
                    // false for masseya; other moveable events keep the id set in getEventDetails.
                    if (childText.getMoveable()) {
                        if (childText.getLunarEventid().equalsIgnoreCase(Constant.pooranmashi)) {
                            int id = lunar_dao.getid(childText.getYear(), childText.getMonth(), childText.getDate(), true);
                            childText.setEventId(id);
                        } else if (childText.getLunarEventid().equalsIgnoreCase(Constant.masseya)) {
                            int id = lunar_dao.getid(childText.getYear(), childText.getMonth(), childText.getDate(), false);
                            childText.setEventId(id);
                        }
                        Log.e(TAG, "Event Id of event is== " + childText.getEventId());
                    }
                    // The event travels through the static Constant.View_Event rather than intent
                    // extras, so it must be assigned before startActivity.
                    Constant.View_Event = childText;
                    startActivity(new Intent(mactivity, Activity_Event_Detail_Pager.class));
                }
            });
            return convertView;
        }

        /**
         * Each valid group has a list in the map, since headers are made only from events, so this
         * get does not return null.
         */
        @Override
        public int getChildrenCount(int groupPosition) {
            return this._listDataChild.get(this._listDataHeader.get(groupPosition))
                    .size();
        }

        @Override
        public Object getGroup(int groupPosition) {
            return this._listDataHeader.get(groupPosition);
        }

        @Override
        public int getGroupCount() {
            return this._listDataHeader.size();
        }

        @Override
        public long getGroupId(int groupPosition) {
            return groupPosition;
        }

        /**
         * Calls expandGroup for its own position on every bind, so each group opens when first
         * drawn and opens again whenever it is redrawn.
         */
        @Override
        public View getGroupView(int groupPosition, boolean isExpanded,
                                 View convertView, ViewGroup parent) {
            final Type_Detail headerTitle = (Type_Detail) getGroup(groupPosition);
            // Header views are recycled too; the title and background colour are reset on each
            // bind.
            if (convertView == null) {
                LayoutInflater infalInflater = (LayoutInflater) this._context
                        .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
                convertView = infalInflater.inflate(R.layout.header, null);
            }
            ((ExpandableListView) parent).expandGroup(groupPosition);
            TextView lblListHeader = convertView
                    .findViewById(R.id.txtType);
            lblListHeader.setText(headerTitle.getTitle());
            lblListHeader.setBackgroundColor(top_color);
            return convertView;
        }

    }

    /**
     * Compares events by a date built from month, day and year, with a zero year replaced by
     * Current_Year. SimpleDateFormat parses unpadded numbers, so "3/5/Y" reads as month 3, day 5.
     * A parse failure prints the trace and returns 0, treating the two events as equal.
     */
    class StringDateComparator implements Comparator<Event_Details> {
        /**
         * One format instance per comparator; getEventDetails makes a new comparator for each sort
         * call.
         */
        SimpleDateFormat f = new SimpleDateFormat("MM/dd/yyyy");

        @Override
        public int compare(Event_Details lhs, Event_Details rhs) {

            try {
                String date1 = null;
                String date2 = null;
                if (lhs.getYear() == 0) {
                    date1 = lhs.getMonth() + "/" + lhs.getDate() + "/" + Current_Year;
                } else {
                    date1 = lhs.getMonth() + "/" + lhs.getDate() + "/" + lhs.getYear();
                }
                if (rhs.getYear() == 0) {
                    date2 = rhs.getMonth() + "/" + rhs.getDate() + "/" + Current_Year;
                } else {
                    date2 = rhs.getMonth() + "/" + rhs.getDate() + "/" + rhs.getYear();
                }

                // Comparing parsed Date values keeps order across a year change: an event in month
                // 1 of year Y + 1 sorts after one in month 12 of year Y.
                return f.parse(date1).compareTo(f.parse(date2));
            } catch (ParseException e) {
                e.printStackTrace();
            }
            return 0;

        }
    }

    /**
     * Loads the names of the neighbouring desi months off the main thread, shows them on the
     * paging buttons and in the English month range, then starts the events task.
     */
    class loadnextprevname extends AsyncTask<Void, Void, Void> {
        /**
         * Neighbour names filled in doInBackground and shown in onPostExecute; prevMonth has no
         * initial value, but every branch assigns it.
         */
        String nextMonth = "";

        String prevMonth, next_english_month = "";

        /**
         * Holds the month passed in; inside this task it hides the fragment's static field of the
         * same name.
         */
        int _month;

        loadnextprevname(int month) {
            _month = month;

        }

        @Override
        protected void onPreExecute() {
            super.onPreExecute();
        }

        /**
         * DAO queries run on the background thread; only onPostExecute touches views.
         */
        @Override
        protected Void doInBackground(Void... voids) {
            // Months wrap around: month 1 has previous 12 and next 2, month 12 has previous 11 and
            // next 1, and any other month k has k - 1 and k + 1. Only the next month's English
            // name is fetched.
            if (_month == 1) {
                prevMonth = monthDao.getPunjabiName(12, calPrefrence.getLanguageP());
                nextMonth = monthDao.getPunjabiName(_month + 1, calPrefrence.getLanguageP());
                next_english_month = (monthDao.getPunjabiNameEngMonth(_month + 1, calPrefrence.getLanguageP()));
            } else if (_month == 12) {
                prevMonth = monthDao.getPunjabiName(_month - 1, calPrefrence.getLanguageP());
                nextMonth = monthDao.getPunjabiName(1, calPrefrence.getLanguageP());
                next_english_month = (monthDao.getPunjabiNameEngMonth(1, calPrefrence.getLanguageP()));
            } else {
                prevMonth = monthDao.getPunjabiName(_month - 1, calPrefrence.getLanguageP());
                nextMonth = monthDao.getPunjabiName(_month + 1, calPrefrence.getLanguageP());
                next_english_month = (monthDao.getPunjabiNameEngMonth(_month + 1, calPrefrence.getLanguageP()));
            }
            return null;
        }

        @Override
        protected void onPostExecute(Void aVoid) {
            super.onPostExecute(aVoid);
            // The range line pairs this month's name (akhar in Punjabi, English name otherwise)
            // with the next month's English name. Exceptions here are ignored, so the events task
            // below still starts.
            try {
                txtnextMonth.setText("" + nextMonth);
                txtprevMonth.setText("" + prevMonth);
                if (calPrefrence.getLanguageP()) {
                    txtEngDate.setText(month_detail.get(0).getMonth_Akhar() + " - " + next_english_month);
                } else {
                    txtEngDate.setText(month_detail.get(0).getEngMonthName() + " - " + next_english_month);
                }

            } catch (Exception m) {
            }
            // Starting the events task here makes the event build wait until the neighbour names
            // are shown.
            events evn = new events();
            evn.execute();
        }
    }


    /**
     * Loads hukamnama lines for the current desi month: MonthDao gives start and end values for
     * both sources, and GranthDao's GetMostREad returns the lines between them, passed as strings.
     * true fills list_DetailTU into lv_drawer_settings; false fills list_DetailBA into
     * lv_drawer_settings1. It runs on the calling thread, which is the UI thread when called from
     * the click handlers.
     */
    public void setUpHukamnama(boolean chk) {
        GranthDao granthDao = new GranthDao(mactivity);
        // A local MonthDao hides the field of the same name inside this method.
        MonthDao monthDao = new MonthDao(mactivity);

        // details must be found for the current month, since its start and end fields are read
        // without a null check.
        Month_Details details = monthDao.getHukamByDesiMonth(Current_DESI_MONTH);
        if (chk) {
            list_DetailTU = granthDao.GetMostREad(details.getTstart() + "", details.getTend() + "");
            // With no lines, no adapter is made and the list view keeps whatever adapter it had
            // before.
            if (list_DetailTU != null && list_DetailTU.size() > 0) {
                lyricsAdapter = new LyricsAdapter(mactivity, list_DetailTU);


                lv_drawer_settings.setAdapter(lyricsAdapter);
            }

        } else {
            list_DetailBA = granthDao.GetMostREad(details.getBstart() + "", details.getBend() + "");
            if (list_DetailBA != null && list_DetailBA.size() > 0) {
                lyricsAdapter1 = new LyricsAdapter(mactivity, list_DetailBA);

                lv_drawer_settings1.setAdapter(lyricsAdapter1);
            }

        }

    }

    public void filter(String text) {

    }

    /**
     * List adapter for hukamnama lines: each row shows the main text and whichever translations
     * the DialogSettingPref flags enable.
     */
    public class LyricsAdapter extends BaseAdapter {

        Context context;

        /**
         * Always replaced by the constructor argument, so the initial empty list is never the one
         * displayed.
         */
        List<Ang_Details> list_Ang = new ArrayList<>();

        LayoutInflater inflater;

        public LyricsAdapter(Context context, List<Ang_Details> list_Ang) {
            inflater = (LayoutInflater) context
                    .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            this.context = context;
            this.list_Ang = list_Ang;

        }

        /**
         * Caches a row's views, so findViewById runs once per inflated row.
         */
        public class ViewHolder {
            TextView tv_Ang, tv_eng, tv_pun, tv_Eng_main, tv_Hindi;
            LinearLayout relative_list;

        }

        @Override
        public int getCount() {
            return list_Ang.size();
        }

        @Override
        public Object getItem(int i) {
            return list_Ang.get(i);
        }

        @Override
        public long getItemId(int i) {
            return i;
        }

        /**
         * Each position is its own view type, so a row view is reused only for the same position.
         * ListView needs a count of at least 1 here, which holds because setUpHukamnama builds
         * adapters only for non-empty lists.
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
        public View getView(int i, View view, ViewGroup viewGroup) {
            final ViewHolder holder;
            // New views get a ViewHolder stored as their tag; recycled views fetch it back instead
            // of searching for their children again.
            if (view == null) {
                view = inflater.inflate(R.layout.ang_row, viewGroup, false);
                holder = new ViewHolder();
                holder.tv_Ang = view.findViewById(R.id.tv_Gurmukhi);
                holder.tv_eng = view.findViewById(R.id.tv_Eng);
                holder.tv_pun = view.findViewById(R.id.tv_Pun);
                holder.tv_Eng_main = view.findViewById(R.id.tv_English);
                holder.tv_Hindi = view.findViewById(R.id.tv_Hindi);
                holder.relative_list = view.findViewById(R.id.relative_list);
                view.setTag(holder);
            } else {
                holder = (ViewHolder) view.getTag();
            }
            // The main line uses the custom font when the Shabad language default is set, and the
            // Hindi font otherwise.
            if (sggsPref.getShabadLangDefault()) {
                holder.tv_Ang.setTypeface(custom_font);
            } else {

                holder.tv_Ang.setTypeface(hindi_font);
            }
            // Main text and transliteration take the toolbar colour; the two translation rows
            // below are set to black.
            holder.tv_Ang.setTextColor(top_color);
            holder.tv_Eng_main.setTextColor(top_color);
            holder.tv_Hindi.setTypeface(hindi_font);

            holder.tv_pun.setTypeface(custom_font);
            // All translation rows are hidden first and then shown per flag, so a recycled view or
            // a redraw after a switch change never keeps a stale visibility.
            holder.tv_Hindi.setVisibility(View.GONE);
            holder.tv_pun.setVisibility(View.GONE);
            holder.tv_eng.setVisibility(View.GONE);
            holder.tv_Eng_main.setVisibility(View.GONE);
            if (dpref.GetTransHindiL()) {
                holder.tv_Hindi.setVisibility(View.VISIBLE);
            }

            if (dpref.GetTransEng1L()) {
                holder.tv_eng.setVisibility(View.VISIBLE);
            }
            if (dpref.GetTransEngL()) {

                holder.tv_Eng_main.setVisibility(View.VISIBLE);
            }
            if (dpref.GetTransPunL()) {
                holder.tv_pun.setVisibility(View.VISIBLE);
            }
            holder.tv_eng.setTextColor(getResources().getColor(R.color.md_black_1000));
            holder.tv_pun.setTextColor(getResources().getColor(R.color.md_black_1000));

            holder.tv_Ang.setText(list_Ang.get(i).getGurmukhi());
            holder.tv_pun.setText(list_Ang.get(i).getPunTrans());
            holder.tv_eng.setText(list_Ang.get(i).getEngTran());
            holder.tv_Eng_main.setText(list_Ang.get(i).getEngTransliteration());
            // tv_Hindi is filled with getPunTrans, the same text as tv_pun, and shown in
            // hindi_font.
            holder.tv_Hindi.setText(list_Ang.get(i).getPunTrans());
            // Touching a row closes the go-to and settings panels if either is open; returning
            // true means the row consumes the touch.
            holder.relative_list.setOnTouchListener(new View.OnTouchListener() {
                @Override
                public boolean onTouch(View v, MotionEvent event) {

                    if (linearGoto.getVisibility() == View.VISIBLE) {
                        linearGoto.startAnimation(bottomDown);
                        linearGoto.setVisibility(View.GONE);
                    }
                    if (relative_settings.getVisibility() == View.VISIBLE) {
                        relative_settings.startAnimation(bottomDown);
                        relative_settings.setVisibility(View.GONE);
                    }
                    return true;
                }
            });
            return view;
        }
    }

    /**
     * Opens the Tukhari reading panel: loads its lines, slides relSetting in and makes
     * lv_drawer_settings the visible list, which is what the shabad and page buttons test. It then
     * writes an info line for the first line's page, writer and raag.
     */
    public void showTukahri() {
        setUpHukamnama(true);
        linearReadHukamnama.setVisibility(View.GONE);
        relSetting.setVisibility(View.VISIBLE);
        relSetting.startAnimation(slideOpen);
        lv_drawer_settings.setVisibility(View.VISIBLE);
        lv_drawer_settings1.setVisibility(View.GONE);
        // Without lines the panel still opens; only the info line is left as it was.
        if (list_DetailTU != null && list_DetailTU.size() > 0) {
            Log.e(TAG, "List Size is more than 0");
            int begin = list_DetailTU.get(0).getPage_no();
            String _writer = "";
            String _info = "";
            String baani = "";
            // The "Baani- " prefix is left out for pages 14 to 1354 and from 1429 up, and added
            // otherwise: pages 10 and 1400 get it, pages 500 and 1430 do not.
            if (begin >= 14 && (begin <= 1354 || begin >= 1429)) {
                baani = "";
            } else {
                baani = "Baani- ";
            }
            // The writer comes from the first line whose writer field is longer than 2 characters,
            // in its Punjabi form; with no such line it stays empty.
            for (int i = 0; i < list_DetailTU.size(); i++) {
                if (list_DetailTU.get(i).getWriter().length() > 2) {
                    _writer = list_DetailTU.get(i).getWriterPun();
                    break;
                }
            }

            String _raag = list_DetailTU.get(0).getRaag();
            // The info text reads guru_granth, then the Ang label and page in parentheses, then
            // the writer, then the prefix and raag in parentheses.
            _info = getString(R.string.guru_granth) + " (" + getString(R.string.Ang1) + "-" + list_DetailTU.get(0).getPage_no() + ") " + _writer + " (" + baani + _raag + ")";
            Log.e(TAG, "Writer Name=== " + _writer);
            SpannableStringBuilder ss1 = new SpannableStringBuilder(_info);
            // The spans use indexOf, so the custom font lands on the first occurrence of the
            // writer and raag texts; an empty writer gives an empty span at index 0.
            ss1.setSpan(new CustomTypefaceSpan("", custom_font), _info.indexOf(_writer), _info.indexOf(_writer) + _writer.length(), Spannable.SPAN_EXCLUSIVE_INCLUSIVE);
            ss1.setSpan(new CustomTypefaceSpan("", custom_font), _info.indexOf(_raag), _info.indexOf(_raag) + _raag.length(), Spannable.SPAN_EXCLUSIVE_INCLUSIVE);
            txtInfo.setText(ss1);
            // Selection is what lets a marquee-ellipsized TextView scroll; posting runs it on a
            // later pass of the UI message loop, after the new text is set.
            txtInfo.post(new Runnable() {
                @Override
                public void run() {
                    txtInfo.setSelected(true);
                }
            });
        } else {
            Log.e(TAG, "List Size is 0");
        }
    }

    /**
     * Same as showTukahri for the Barah source: loads list_DetailBA and makes lv_drawer_settings1
     * the visible list, so the shabad and page buttons then use Barah lines.
     */
    public void showBarah() {
        setUpHukamnama(false);
        linearReadHukamnama.setVisibility(View.GONE);
        relSetting.setVisibility(View.VISIBLE);

        relSetting.setVisibility(View.GONE);
        relSetting.setVisibility(View.VISIBLE);
        relSetting.startAnimation(slideOpen);
        lv_drawer_settings.setVisibility(View.GONE);
        lv_drawer_settings1.setVisibility(View.VISIBLE);
        if (list_DetailBA != null && list_DetailBA.size() > 0) {
            Log.e(TAG, "List Size is more than 0");
            int begin = list_DetailBA.get(0).getPage_no();
            String _writer = "";
            String _info = "";
            String baani = "";
            // Same page rule for the "Baani- " prefix as in showTukahri.
            if (begin >= 14 && (begin <= 1354 || begin >= 1429)) {
                baani = "";
            } else {
                baani = "Baani- ";
            }
            for (int i = 0; i < list_DetailBA.size(); i++) {
                if (list_DetailBA.get(i).getWriter().length() > 2) {
                    _writer = list_DetailBA.get(i).getWriterPun();
                    break;
                }
            }

            String _raag = list_DetailBA.get(0).getRaag();
            _info = getString(R.string.guru_granth) + " (" + getString(R.string.Ang1) + "-" + list_DetailBA.get(0).getPage_no() + ") " + _writer + " (" + baani + _raag + ")";
            Log.e(TAG, "Writer Name=== " + _writer);
            // The writer and raag spans follow the same first-occurrence rule as in showTukahri.
            SpannableStringBuilder ss1 = new SpannableStringBuilder(_info);
            ss1.setSpan(new CustomTypefaceSpan("", custom_font), _info.indexOf(_writer), _info.indexOf(_writer) + _writer.length(), Spannable.SPAN_EXCLUSIVE_INCLUSIVE);
            ss1.setSpan(new CustomTypefaceSpan("", custom_font), _info.indexOf(_raag), _info.indexOf(_raag) + _raag.length(), Spannable.SPAN_EXCLUSIVE_INCLUSIVE);
            txtInfo.setText(ss1);
            txtInfo.post(new Runnable() {
                @Override
                public void run() {
                    txtInfo.setSelected(true);
                }
            });
        } else {
            Log.e(TAG, "List Size is 0");
        }
    }
}
