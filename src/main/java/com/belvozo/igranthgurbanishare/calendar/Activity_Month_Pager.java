/*
 * Shows the month calendar as an InfiniteViewPager of MonthFragment pages. A page index counts
 * months from 1469: years since then times 12, plus the desi month, minus 1, with desi months 11
 * and 12 and all of January counted in the previous year. Panels sit around the pager. Clicks open
 * them, and back press closes them in a fixed order. They include a jump panel with Gregorian or
 * NankShahi wheels that moves the pager or opens the day pager, a hukamnama panel that loads the
 * month's Tukhari or Barah lines through MonthDao and GranthDao, language and lunar-event
 * settings, and an info dialog built from a stored notification. getCurrentMonth sets the shared
 * list_days and CURRENT_DESI_MONTH, which the wheels and new pages read. Preference changes are
 * saved at once and reach the pages through notifyDataSetChanged.
 */
package com.belvozo.igranthgurbanishare.calendar;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.res.ColorStateList;
import android.content.res.Configuration;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Typeface;
import android.os.Build;
import android.os.Bundle;
import android.text.SpannableStringBuilder;
import android.util.Base64;
import android.util.Log;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.webkit.WebChromeClient;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.CompoundButton;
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
import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.belvozo.igranthgurbanishare.Activities.Activity_Favorite_Detail;
import com.belvozo.igranthgurbanishare.Activities.Activity_Guru_Granth;
import com.belvozo.igranthgurbanishare.Constants.Constant;
import com.belvozo.igranthgurbanishare.Model.Ang_Details;
import com.belvozo.igranthgurbanishare.Model.Calendar_Day_Details;
import com.belvozo.igranthgurbanishare.Model.Event_Details;
import com.belvozo.igranthgurbanishare.Model.Month_Details;
import com.belvozo.igranthgurbanishare.Model.Notification_Model;
import com.belvozo.igranthgurbanishare.R;
import com.belvozo.igranthgurbanishare.Utility.CalendarPrefrence;
import com.belvozo.igranthgurbanishare.Utility.DialogSettingPref;
import com.belvozo.igranthgurbanishare.Utility.MyPreference;
import com.belvozo.igranthgurbanishare.Utility.SggsSettingPref;
import com.belvozo.igranthgurbanishare.Wheel.ArrayWheelAdapter;
import com.belvozo.igranthgurbanishare.Wheel.OnWheelScrollListener;
import com.belvozo.igranthgurbanishare.Wheel.WheelView;
import com.belvozo.igranthgurbanishare.downloader.db.Calendar_Day_Dao;
import com.belvozo.igranthgurbanishare.downloader.db.EventDao;
import com.belvozo.igranthgurbanishare.downloader.db.GranthDao;
import com.belvozo.igranthgurbanishare.downloader.db.MonthDao;
import com.belvozo.igranthgurbanishare.util.Common;
import com.belvozo.igranthgurbanishare.util.CustomTypefaceSpan;
import com.squareup.picasso.Picasso;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Comparator;
import java.util.List;

public class Activity_Month_Pager extends AppCompatActivity {
    /**
     * The pager is held in a static field, so it refers to whichever instance ran onCreate last.
     * The click handlers here read its current item to work out which month is on screen.
     */
    public static InfiniteViewPager viewPager;
    /**
     * Orders lunar events by ascending type id. getLunarEvents applies it only on API 24 and
     * above, where List.sort exists; on older devices the events stay in the order they were
     * gathered.
     */
    public class CustomComparator implements Comparator<Event_Details> {
        @Override
        public int compare(Event_Details o1, Event_Details o2) {
            // The difference is negative, zero or positive as the comparator contract needs. For
            // example, ids 2 and 5 give -3, so the event with id 2 comes first.
            return o1.getTypeId() - o2.getTypeId();
        }
    }
    /**
     * Wraps the 11999-page fragment adapter built in onCreate. Every jump sets this same instance
     * on the pager again before moving it and calls notifyDataSetChanged afterwards, so the
     * visible pages redraw.
     */
    PagerAdapter wrappedAdapter;
    Toolbar toolbar;
    /**
     * Desi month of today, 1 to 12, copied by getCurrentMonth from the first calendar row and 0
     * until that runs. It is handed to each new MonthFragment and to the events day pager, and it
     * decides the year shift in populateNankShahi.
     */
    private int CURRENT_DESI_MONTH=0;
    private LinearLayout btnEvent,btnCalendar;
    ImageView imgSearch;
    private LinearLayout linearJump,linearGeo,linearNankshai;
    private RadioButton radioG,radioN;
    private RadioGroup radioGrp;
    WheelView wheelMonth,wheelYear,wheelDesi,wheelSamant,wheelDay,wheelDin;
    private ImageView imgHide;
    private ImageView imgHide1;
    private Button btnCancel,btnGo;
    FloatingActionButton floatToday;
    TextView txtInfo;
    private TextView txtc,txts;
    private LinearLayout linearDay,linearDin;
    private CheckBox checkDate;
    private LinearLayout linearHukamnama;
    private TextView txtTukhari,txtMajh;
    /**
     * Year zero of the pager. A page index counts months from this year, and the Gregorian year
     * wheel starts here, so wheel index 0 shows 1469 and index 555 shows 2024.
     */
    int Sammant_Start_Year=1469;
    private ImageView imgRefresh;
    private ImageView imgBack;
    private ImageView imgSetting;
    private ImageView imgJump1;
    RelativeLayout relSetting;
    ListView lv_drawer_settings;
    ListView lv_drawer_settings1;
    private LinearLayout relative_settings;
    private LinearLayout linearGoto;
    private TextView txtPage;
    private TextView txtShabad;
    private Button txtJumpCurrent;
    String TAG="Activity_Month_Pager";
    /**
     * Wheel labels, rebuilt each time populateGeo, populateNankShahi or populateDays runs. btnGo
     * reads the selected label back and parses it as an integer, so these arrays stay null until
     * the jump panel first fills them.
     */
    String[]montharr,yeararr,samant_yeararr,desi_montharr,dayarr;
    /**
     * lyricsAdapter feeds the Tukhari list shown in lv_drawer_settings, and lyricsAdapter1 feeds
     * the Barah list in lv_drawer_settings1. Each stays null until its list is first loaded with
     * rows, which is why the translation switches check for null before refreshing.
     */
    LyricsAdapter lyricsAdapter,lyricsAdapter1;
    /**
     * Ang rows of the current month's hukamnama: TU backs the Tukhari view and BA the Barah view.
     * txtPage and txtShabad open the first row of whichever list's view is visible.
     */
    private List<Ang_Details> list_DetailBA,list_DetailTU;
    private LinearLayout DialogOptions;
    private LinearLayout btnSettings,btnInfo;
    private ImageView imgMoreOptions;
    private FrameLayout linearLunarSettings;
    private TextView txtBlack;
    private TextView txtFull;
    private TextView txtSang;
    private TextView txtAjj;
    private DialogSettingPref dpref;
    private SggsSettingPref sggsPref;
    private CalendarPrefrence calendarPrefrence;

    private Typeface custom_font;
    private Typeface hindi_font;
    /**
     * Today's rows from Calendar_Day_Dao, filled by getCurrentMonth. Only the first row is read,
     * for its desi month.
     */
    List<Calendar_Day_Details> list_days;
    private Animation slideClose;
    private Animation slideOpen;
    /**
     * Page to open with, taken from the "GotoPosition" extra. The value 0, which is also what an
     * absent extra gives, means open at today's month.
     */
    int gotoPosition;
    private LinearLayout linearcalNmbrOptions;
    private LinearLayout linearCalLangOptions;
    private ImageView imgHideLang;
    private ImageView imgHideLang1;
    private ImageView imgHideLang2;
    private TextView txtEnglish;
    private TextView txtPunjabiLan;
    RelativeLayout relLanguage;
    RelativeLayout relNumber;
    RelativeLayout relMonth;
    RelativeLayout relLunar;
    private TextView switchLunar;
    RelativeLayout relAlarm;
    RelativeLayout relAlarmTime;
    RelativeLayout relNotification;
    private ScrollView scrollsettings;
    private TextView checkLang;
    private TextView checkNmbr;
    private TextView tv_Title_Setting;
    private TextView txtTitleHukam;
    private TextView txtNanak;
    private TextView txtGeo;
    private LinearLayout linearLang;
    private LinearLayout linearNanakLang;
    private LinearLayout lineargeoLang;
    private TextView txtd,txtm,txty,txtmd,txtdd,txtsd;
    LinearLayout linearTtitle;
    private LinearLayout linearWeb;
    private WebView webView;
    /**
     * Theme colours from Common, read once in onCreate and reused for titles, buttons, list text
     * and dialog headers. A colour change therefore shows only after the activity is created
     * again.
     */
    int bg_color,float_color;
    Common common;

    @Override
    protected void onResume() {
        super.onResume();
        Log.e(TAG,"On Resumed Called");
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Full-screen is requested before the layout is set, and only when MyPreference reports
        // its status as on.
        if (MyPreference.getInstance(this).isStatus()) {
            getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
        }
       // setTheme runs before setContentView so the inflated views take the chosen theme; views
       // inflated earlier would keep the old one.
       setTheme(new Common(this).getThemeStyle());
        setContentView(R.layout.main_test);
        // common is kept for the colour lookups below; the Common built just above is used only to
        // read the theme style.
        common = new Common(Activity_Month_Pager.this);
        dpref = DialogSettingPref.getInstance(this);
        sggsPref = SggsSettingPref.getInstance(this);
        calendarPrefrence = CalendarPrefrence.getInstance(this);
        myPreference = MyPreference.getInstance(this);
        toolbar = (Toolbar) findViewById(R.id.toolbar);

        btnEvent = (LinearLayout) findViewById(R.id.btnEvent);
        btnCalendar = (LinearLayout) findViewById(R.id.btnHukamnama);
        imgSearch = (ImageView) findViewById(R.id.imgSearch);
        linearJump = (LinearLayout) findViewById(R.id.linearJump);
        linearGeo = (LinearLayout) findViewById(R.id.linearGeo);
        linearNankshai = (LinearLayout) findViewById(R.id.linearNankshai);
        radioG = (RadioButton) findViewById(R.id.radioG);
        radioN = (RadioButton) findViewById(R.id.radioN);
        radioGrp = (RadioGroup) findViewById(R.id.radioGrp);
        wheelMonth = (WheelView) findViewById(R.id.wheelMonth);
        wheelYear = (WheelView) findViewById(R.id.wheelYear);
        wheelDesi = (WheelView) findViewById(R.id.wheelDesi);
        wheelSamant = (WheelView) findViewById(R.id.wheelSamant);
        wheelDay = (WheelView) findViewById(R.id.wheelDay);
        wheelDin = (WheelView) findViewById(R.id.wheelDin);
        imgHide = (ImageView) findViewById(R.id.imgHide);
        imgHide1 = (ImageView) findViewById(R.id.imgHide1);
        btnCancel = (Button) findViewById(R.id.btnCancel);
        btnGo = (Button) findViewById(R.id.btnGo);
        floatToday = (FloatingActionButton) findViewById(R.id.floatToday);
        txtc = (TextView) findViewById(R.id.txtc);
        txts = (TextView) findViewById(R.id.txts);
        linearDay = (LinearLayout) findViewById(R.id.linearDay);
        linearDin = (LinearLayout) findViewById(R.id.linearDin);
        checkDate = (CheckBox) findViewById(R.id.checkDate);
        linearHukamnama = (LinearLayout) findViewById(R.id.linearHukamnama);
        txtTukhari = (TextView) findViewById(R.id.txtTukhari);
        txtMajh = (TextView) findViewById(R.id.txtMajh);
        imgRefresh = (ImageView) findViewById(R.id.imgRefresh);
        imgBack = (ImageView) findViewById(R.id.imgBack);
        imgSetting = (ImageView) findViewById(R.id.imgSetting);
        imgJump1 = (ImageView) findViewById(R.id.imgJump1);
        relSetting = (RelativeLayout) findViewById(R.id.relSetting);
        lv_drawer_settings1 = (ListView) findViewById(R.id.lv_drawer_settings1);
        lv_drawer_settings = (ListView) findViewById(R.id.lv_drawer_settings);
        relative_settings = (LinearLayout) findViewById(R.id.relative_settings);
        linearGoto = (LinearLayout) findViewById(R.id.linearGoto);
        txtPage = (TextView) findViewById(R.id.txtPage);
        txtShabad = (TextView) findViewById(R.id.txtShabad);
        txtJumpCurrent = (Button) findViewById(R.id.txtJumpCurrent);
        txtInfo=(TextView)findViewById(R.id.txtInfo);
        DialogOptions=(LinearLayout)findViewById(R.id.DialogOptions);
        btnSettings=(LinearLayout)findViewById(R.id.btnSettings);
        btnInfo=(LinearLayout)findViewById(R.id.btnInfo);
        imgMoreOptions=(ImageView)findViewById(R.id.imgMoreOptions);
        linearLunarSettings=(FrameLayout)findViewById(R.id.linearLunarSettings);
        txtBlack=(TextView) findViewById(R.id.txtBlack);
        txtFull=(TextView) findViewById(R.id.txtFull);
        txtSang=(TextView) findViewById(R.id.txtSang);
        txtAjj=(TextView) findViewById(R.id.txtAjj);
        linearTtitle=(LinearLayout)findViewById(R.id.linearTtitle);


        txtd=(TextView) findViewById(R.id.txtd);
        txtm=(TextView) findViewById(R.id.txtm);
        txty=(TextView) findViewById(R.id.txty);
        txtmd=(TextView) findViewById(R.id.txtmd);
        txtdd=(TextView) findViewById(R.id.txtdd);
        txtsd=(TextView) findViewById(R.id.txtsd);
        linearWeb=(LinearLayout) findViewById(R.id.linearWeb);
        webView=(WebView) findViewById(R.id.webView);

        // bg_color tints the title bar, the date labels and the buttons. float_color marks the
        // today button, the jump-to-current button and the options box.
        bg_color = common.toolBarColor();
        float_color = common.getFloatColor();
        linearTtitle.setBackgroundColor(bg_color);
        txtd.setTextColor(bg_color);
        txtm.setTextColor(bg_color);
        txty.setTextColor(bg_color);
        txtsd.setTextColor(bg_color);
        txtdd.setTextColor(bg_color);
        txtmd.setTextColor(bg_color);
        // On API 26 and above the fonts come from resources; older devices load the same faces
        // from assets. custom_font serves the default shabad language and the writer and raag
        // spans in the header, and hindi_font serves the other language choice in LyricsAdapter.
        if(Build.VERSION.SDK_INT>=26)
            this.custom_font = this.getResources().getFont(R.font.webakharthick);
        else
            this.custom_font = Typeface.createFromAsset(getAssets(), "fonts/WebAkharThick.ttf");
        if(Build.VERSION.SDK_INT>=26)
            this.hindi_font = this.getResources().getFont(R.font.gurbanihindi);
        else
            this.hindi_font = Typeface.createFromAsset(getAssets(), "fonts/GurbaniHindi.ttf");
        // slideOpen and slideClose animate the side panels: settings, the hukamnama list and lunar
        // settings. bottomUp and bottomDown, loaded further down, animate the panels that rise
        // from the bottom.
        slideClose = AnimationUtils.loadAnimation(this, R.anim.slideright);
        slideOpen = AnimationUtils.loadAnimation(this, R.anim.slideleft);
        this.gotoPosition = getIntent().getIntExtra("GotoPosition", 0);
        btnGo.setBackgroundColor(bg_color);
        toolbar.setBackgroundColor(bg_color);
        floatToday.setBackgroundTintList(ColorStateList.valueOf(common.getFloatColor()));
        txtJumpCurrent.setBackgroundColor(float_color);
        btnEvent.setBackgroundColor(bg_color);
        btnCalendar.setBackgroundColor(bg_color);
        DialogOptions.setBackgroundColor(float_color);
        DialogOptions.setBackgroundColor(float_color);
        // The month wheels wrap around, so scrolling past the twelfth month returns to the first;
        // the year wheels do not wrap.
        wheelMonth.setCyclic(true);
        wheelDesi.setCyclic(true);

        // Each bottom button carries two labels: the Punjabi string, then an English word on a
        // second line.
        txts.setText(getResources().getString(R.string.samangam_p)+"\nEvents");
        txtc.setText(getResources().getString(R.string.hukamnama_p)+"\nHukamnama");
        txts.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Opens the day pager in event mode. It passes today's desi month and the current
                // page index so the day pager can start at the month now on screen.
                Intent intent=new Intent(Activity_Month_Pager.this, Activity_Day_Pager.class);
                Bundle bundle=new Bundle();
                bundle.putBoolean("myEvent",true);
                bundle.putInt("ONGOING_DESI_MONTH",CURRENT_DESI_MONTH);
                bundle.putInt("position",viewPager.getCurrentItem());
                intent.putExtras(bundle);
                startActivity(intent);
            }
        });
        // bottomUp and bottomDown must be loaded before setClicks and initSettings attach handlers
        // that play them.
        bottomUp = AnimationUtils.loadAnimation(this,
                R.anim.bottom_up);
        bottomDown=AnimationUtils.loadAnimation(this,R.anim.bottom_down);
        // The inner adapter makes a fresh MonthFragment for each page. The fragment gets its page
        // index under "colour", along with CURRENT_DESI_MONTH as it stands when the page is
        // created. If building the fragment throws, getItem returns null.
        FragmentPagerAdapter adapter = new FragmentPagerAdapter(getSupportFragmentManager()) {
            // Returns the fragment to display for that page
            @Override
            public Fragment getItem(int position) {
                try {
                    Fragment date = new MonthFragment();
                    Bundle args = new Bundle();
                    args.putInt("colour", position);
                    args.putInt("DESI_MONTH", CURRENT_DESI_MONTH);
                    date.setArguments(args);
                    return date;
                }
                catch (Exception e)
                {
                    return null;
                }
            }

            // Returns the number of pages
            @Override
            public int getCount() {
                // Page indexes used elsewhere in this class, such as about 6660 for the months of
                // 2024, fall well inside this count.
                return 11999;
            }
        };
         // InfinitePagerAdapter wraps the inner adapter for the InfiniteViewPager. The rest of the
         // class reads and sets positions only through viewPager.
         wrappedAdapter = new InfinitePagerAdapter(adapter);

        // Get ViewPager from layout
         viewPager = (InfiniteViewPager) findViewById(R.id.pager);

        // Set the PagerAdapter onto the view pager
        viewPager.setAdapter(wrappedAdapter);
        // With no requested page the pager opens at getCurrentMonth, which also fills list_days
        // and CURRENT_DESI_MONTH. With a requested page, those two stay unset until something else
        // calls getCurrentMonth. In both cases the move is not animated.
        if (gotoPosition == 0) {
                viewPager.setCurrentItem(getCurrentMonth(), false);
         } else {
                viewPager.setCurrentItem(gotoPosition, false);
         }
        // Refreshes the pages once the first position is set, so they draw for the month selected
        // above.
        wrappedAdapter.notifyDataSetChanged();
        linearJump.setVisibility(View.GONE);
        // The order matters. setInfo needs the legend views found above. initSettings looks up
        // scrollsettings, txtTitleHukam and the language views that the setClicks handlers use, so
        // it must run before the user can tap anything.
        setInfo();
        setClicks();
        initSettings();
        showTranslateDialog();
    }
    /**
     * Labels the four legend entries in Punjabi or English, following the calendar language
     * preference, then reapplies their visibility and widths. The language buttons call this again
     * after each change.
     */
    private void setInfo() {
        if (calendarPrefrence.getLanguageP()) {
            txtBlack.setText(getString(R.string.maseya_p));
            txtFull.setText(getString(R.string.puranmashi_p));
            txtSang.setText(getString(R.string.sangrand_p));
            txtAjj.setText(getString(R.string.samangam_p));
        }
        else
        {
            txtBlack.setText(getString(R.string.maseya_e));
            txtFull.setText(getString(R.string.puranmashi_e));
            txtSang.setText(getString(R.string.sangrand_e));
            txtAjj.setText(getString(R.string.samangam_E));
        }
        hidepooranMasseya();
    }
    /**
     * Shows or hides txtBlack and txtFull according to the masseya and pooranmashi preferences,
     * then shares the legend row among the entries that remain. The WriterAdapter checkboxes call
     * this too, so the row updates as soon as one of those two events is toggled.
     */
    private void hidepooranMasseya() {
        if (!calendarPrefrence.ifMasseyaShown())
        {
            txtBlack.setVisibility(View.GONE);
        }
        else
        txtBlack.setVisibility(View.VISIBLE);
        if (!calendarPrefrence.ifPooranmashiShown())
        {
            txtFull.setVisibility(View.GONE);
        }
        else
        txtFull.setVisibility(View.VISIBLE);

        // The weights split the row evenly among the visible entries. With both hidden, two remain
        // at 50 each; with one hidden, three remain at 33 each; with none hidden, all four get 25.
        // Hidden entries are GONE and take no space.
        if (!calendarPrefrence.ifMasseyaShown() && !calendarPrefrence.ifPooranmashiShown())
        {
            // Only the two remaining views get new params here; the hidden ones keep their old
            // params, which have no effect while they are GONE.
            LinearLayout.LayoutParams layoutParams=new LinearLayout.LayoutParams(
                    LinearLayout.LayoutParams.MATCH_PARENT,
                    LinearLayout.LayoutParams.MATCH_PARENT,
                    50);
            txtSang.setLayoutParams(layoutParams);
            txtAjj.setLayoutParams(layoutParams);
        }
        else
        if ((calendarPrefrence.ifPooranmashiShown() && !calendarPrefrence.ifMasseyaShown())||
                (!calendarPrefrence.ifPooranmashiShown() && calendarPrefrence.ifMasseyaShown()))
        {
            LinearLayout.LayoutParams layoutParams=new LinearLayout.LayoutParams(
                    LinearLayout.LayoutParams.MATCH_PARENT,
                    LinearLayout.LayoutParams.MATCH_PARENT,
                    33);
            txtSang.setLayoutParams(layoutParams);
            txtAjj.setLayoutParams(layoutParams);
            txtBlack.setLayoutParams(layoutParams);
            txtFull.setLayoutParams(layoutParams);
        }
        else
        {
            LinearLayout.LayoutParams layoutParams=new LinearLayout.LayoutParams(
                    LinearLayout.LayoutParams.MATCH_PARENT,
                    LinearLayout.LayoutParams.MATCH_PARENT,
                    25);
            txtSang.setLayoutParams(layoutParams);
            txtAjj.setLayoutParams(layoutParams);
            txtBlack.setLayoutParams(layoutParams);
            txtFull.setLayoutParams(layoutParams);
        }
    }
    /**
     * Wires every click and scroll handler of the main screen. A panel is shown by setting it
     * VISIBLE and playing an animation, and hidden the opposite way. floatToday is hidden while a
     * panel covers the page and shown again when that panel closes.
     */
    private void setClicks() {
        btnSettings.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Settings and info both close the options box and hide the today button first.
                // Settings then slides in scrollsettings, which back press closes.
                DialogOptions.setVisibility(View.GONE);
                floatToday.hide();
                scrollsettings.setVisibility(View.VISIBLE);
                scrollsettings.startAnimation(slideOpen);

            }
        });
        btnInfo.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                DialogOptions.setVisibility(View.GONE);
                floatToday.hide();
               showInfoDialog();

            }
        });

        imgMoreOptions.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Toggles the small options box between visible and gone; back press also closes
                // it when nothing above it in the back order is open.
                if (DialogOptions.getVisibility() == View.VISIBLE)
                {
                    DialogOptions.setVisibility(View.GONE);
                }
                else
                DialogOptions.setVisibility(View.VISIBLE);
            }
        });
        txtJumpCurrent.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // gotoToday closes the jump panel as well; the today button then comes back.
                gotoToday();
                floatToday.show();
            }
        });
        floatToday.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Opening the jump panel always starts on NankShahi with the date box unticked. If
                // radioN was not already checked, checking it fires the group listener, which
                // fills the wheels as well. Unticking checkDate fires its listener, which makes
                // the day panels INVISIBLE; the next lines then make them GONE.
                if (linearJump.getVisibility() == View.GONE) {
                    linearJump.startAnimation(bottomUp);
                    linearJump.setVisibility(View.VISIBLE);
                    radioN.setChecked(true);
                    populateNankShahi();
                    floatToday.hide();
                    checkDate.setChecked(false);
                    linearDay.setVisibility(View.GONE);
                    linearDin.setVisibility(View.GONE);
                } else {
                    linearJump.setVisibility(View.GONE);
                    linearJump.startAnimation(bottomDown);
                    floatToday.show();
                }
            }
        });
        imgHide.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // imgHide and btnCancel both close the jump panel without moving the pager and
                // bring the today button back.
                linearJump.setVisibility(View.GONE);
                linearJump.startAnimation(bottomDown);
                floatToday.show();
            }
        });
        // Closes the hukamnama chooser without loading any list.
        imgHide1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                linearHukamnama.setVisibility(View.GONE);
                linearHukamnama.startAnimation(bottomDown);
                floatToday.show();
            }
        });
        // Each chooser button loads that hukamnama for the month on screen and slides in the side
        // list panel.
        txtMajh.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showBarah();
            }
        });
        txtTukhari.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showTukahri();
            }
        });
        // imgBack closes the hukamnama list panel and restores the today button.
        imgBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                relSetting.startAnimation(slideClose);
                relSetting.setVisibility(View.GONE);
                floatToday.show();
            }
        });
        // imgSetting and imgJump1 raise relative_settings and linearGoto from the bottom. Touching
        // a row in either lyric list, or pressing back, closes them again.
        imgSetting.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                relative_settings.setVisibility(View.VISIBLE);
                relative_settings.startAnimation(bottomUp);
            }
        });
        imgJump1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                linearGoto.setVisibility(View.VISIBLE);
                linearGoto.startAnimation(bottomUp);
            }
        });
        imgRefresh.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

            }
        });
        txtShabad.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // The visible list decides which hukamnama is meant: lv_drawer_settings holds the
                // Tukhari rows and lv_drawer_settings1 the Barah rows. The first row's shabad and
                // line ids open the detail screen with "Favorite" false and "Granth" 1. If the
                // list is null or empty nothing opens, but the goto panel still closes.
                if (lv_drawer_settings.getVisibility() == View.VISIBLE) {
                    if (list_DetailTU != null) {
                        if (list_DetailTU.size() > 0) {

                            int shabadID = list_DetailTU.get(0).getShabad_Id();
                            int lineID = list_DetailTU.get(0).getLineID();
                            Bundle b = new Bundle();
                            b.putBoolean("Favorite", false);
                            b.putInt("ShabadId", shabadID);
                            b.putInt("LineID", lineID);
                            b.putInt("Granth", 1);
                            startActivity(new Intent(Activity_Month_Pager.this, Activity_Favorite_Detail.class).putExtras(b));
                        }
                    }
                } else {
                    if (list_DetailBA != null) {
                        if (list_DetailBA.size() > 0) {
                            int shabadID = list_DetailBA.get(0).getShabad_Id();
                            int lineID = list_DetailBA.get(0).getLineID();
                            Bundle b = new Bundle();
                            b.putBoolean("Favorite", false);
                            b.putInt("ShabadId", shabadID);
                            b.putInt("LineID", lineID);
                            b.putInt("Granth", 1);
                            startActivity(new Intent(Activity_Month_Pager.this, Activity_Favorite_Detail.class).putExtras(b));
                        }
                    }
                }
                linearGoto.setVisibility(View.GONE);
            }
        });
        txtPage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Chooses the list the same way as txtShabad, but opens the Granth reader at the
                // first row's page number instead.
                if (lv_drawer_settings.getVisibility() == View.VISIBLE) {
                    if (list_DetailTU != null && list_DetailTU.size() > 0) {
                    int pagrNo = list_DetailTU.get(0).getPage_no();
                    Bundle b = new Bundle();
                    b.putInt("Granth", 1);
                    b.putInt("PageNo", pagrNo);
                    Intent i = new Intent(Activity_Month_Pager.this, Activity_Guru_Granth.class);
                    i.putExtras(b);
                    startActivity(i);
                    }


                } else if (list_DetailBA != null && list_DetailBA.size() > 0) {
                    int pagrNo = list_DetailBA.get(0).getPage_no();
                    Bundle b = new Bundle();
                    b.putInt("Granth", 1);
                    b.putInt("PageNo", pagrNo);
                    Intent i = new Intent(Activity_Month_Pager.this, Activity_Guru_Granth.class);
                    i.putExtras(b);
                    startActivity(i);
                }
                linearGoto.setVisibility(View.GONE);
            }
        });
        // The search icon opens the event search screen; it passes no extras.
        imgSearch.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(new Intent(Activity_Month_Pager.this, Activity_Event_Search.class));
            }
        });
        btnCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                linearJump.setVisibility(View.GONE);
                linearJump.startAnimation(bottomDown);
                floatToday.show();

            }
        });
        // Switching the calendar system swaps the wheel panels and refills the chosen one. If the
        // date box is ticked, the matching day panel is shown and its day wheel is rebuilt for the
        // month now selected.
        radioGrp.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                if (checkedId == R.id.radioN) {
                    populateNankShahi();
                    linearGeo.setVisibility(View.GONE);
                    linearNankshai.setVisibility(View.VISIBLE);
                    // The day panel is shown here, and populateDays shows it again and hides the
                    // other system's panel.
                    if (checkDate.isChecked()) {
                        linearDin.setVisibility(View.VISIBLE);
                        populateDays();
                    } else
                        linearDin.setVisibility(View.GONE);
                } else if (checkedId == R.id.radioG) {
                    populateGeo();
                    linearGeo.setVisibility(View.VISIBLE);
                    linearNankshai.setVisibility(View.GONE);
                    if (checkDate.isChecked()) {
                        linearDay.setVisibility(View.VISIBLE);
                        populateDays();
                    } else
                        linearDay.setVisibility(View.GONE);

                }
            }
        });
        // btnGo covers four cases. With a date it opens the day pager at that day; without one it
        // moves this pager to the month. Any exception is swallowed and nothing happens, for
        // example when the wheel arrays are still null or a database lookup fails.
        btnGo.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                try {
                    if (checkDate.isChecked()) {
                        // Gregorian with a date: the wheel indexes are 0-based, so month index 4
                        // and day index 9 send month 5 and date 10, with the year label passed
                        // unchanged.
                        if (radioG.isChecked()) {
                            int year = Integer.valueOf(yeararr[wheelYear.getCurrentItem()]);
                            int month = wheelMonth.getCurrentItem() + 1;
                            int day = wheelDay.getCurrentItem() + 1;
                            Log.e(TAG, "Year is== " + year + "Month is== " + month + "Date is== " + day);
                            Intent i = new Intent(Activity_Month_Pager.this, Activity_Day_Pager.class);
                            i.putExtra("date", day);
                            i.putExtra("month", month);
                            i.putExtra("year", year);
                            startActivity(i);
                        } else {
                            int year = Integer.valueOf(samant_yeararr[wheelSamant.getCurrentItem()]);
                            Log.e(TAG, "Nmbr os year== " + year);
                            // The desi wheels are 0-based too, so index 0 queries desi month 1 and
                            // day 1.
                            int desi_month = wheelDesi.getCurrentItem() + 1;
                            int desi_day = wheelDin.getCurrentItem() + 1;
                            MonthDao dao = new MonthDao(Activity_Month_Pager.this);
                            Month_Details details = dao.getDesiData(desi_month, desi_day);
                            if (details != null) {
                                int d = details.getEngMonth();
                                int y = details.getSDate();
                                Intent intent = new Intent(Activity_Month_Pager.this, Activity_Day_Pager.class);
                                intent.putExtra("date", y);
                                intent.putExtra("month", d);
                                // Year labels run "1" to "1000", so label - 1 + 1469 is the
                                // Gregorian year. For example, 556 gives 2024. The desi month and
                                // day are converted to an English month and day through
                                // getDesiData; with no matching row nothing opens. A date before
                                // March 14 (Magh, Phagun) falls in the next Gregorian year.
                                intent.putExtra("year", year - 1 + 1469 + (d < 3 || (d == 3 && y < 14) ? 1 : 0));
                                startActivity(intent);
                            }
                        }
                    } else {
                        // Gregorian without a date: months count from 1469, and January and
                        // February fall in the previous year's block. For May 2024 the base is
                        // (2024 - 1469) * 12 = 6660; for February 2025 it is (2025 - 1469 - 1) *
                        // 12, also 6660. getDesiMonth then gives the desi month for the English
                        // month, and the page is base + desiMonth - 1.
                        if (radioG.isChecked()) {
                            int year = Integer.valueOf(yeararr[wheelYear.getCurrentItem()]);
                            Log.e(TAG, "Nmbr os year== " + year);
                            int month = wheelMonth.getCurrentItem() + 1;
                            int noofmonths = 0;
                            if (month == 1 || month == 2) {
                                noofmonths = (year - Sammant_Start_Year - 1) * 12;

                            } else {
                                noofmonths = (year - Sammant_Start_Year) * 12;
                            }
                            MonthDao dao = new MonthDao(Activity_Month_Pager.this);
                            int desiMonth = dao.getDesiMonth(month);
                            Log.e(TAG, "Eng month and desi month== " + month + "=== " + desiMonth);
                            noofmonths = noofmonths + desiMonth - 1;
                            Log.e(TAG, "No of months=== " + noofmonths);

                            // Moves with the default smooth scroll, unlike the unanimated first
                            // positioning in onCreate.
                            viewPager.setAdapter(wrappedAdapter);
                            viewPager.setCurrentItem(noofmonths);
                            wrappedAdapter.notifyDataSetChanged();
                        } else if (radioN.isChecked()) {
                            // NankShahi without a date: the label is a year count starting at 1,
                            // so label 1 with desi index 0 lands on page 0.
                            int year = Integer.valueOf(samant_yeararr[wheelSamant.getCurrentItem()]);
                            int newYear = 0;
                            Log.e(TAG, "Nmbr os year== " + year);
                            int desi_month = wheelDesi.getCurrentItem();
                            // Every desi month, Magh and Phagun too, is counted from year - 1, as in
                            // getCurrentMonth and the day pager's jump.
                            newYear = year - 1;
                            // For example, label 556 with desi index 4 gives 4 + 555 * 12 = 6664,
                            // the same page that getCurrentMonth yields for desi month 5 of 2024.
                            int month = desi_month + newYear * 12;
                            Log.e(TAG, "Noof months== " + month);
                            viewPager.setAdapter(wrappedAdapter);
                            viewPager.setCurrentItem(month);
                            wrappedAdapter.notifyDataSetChanged();
                        }
                    }
                } catch (Exception e) {

                }
            }
        });
        // Ticking fills the day wheel for the current system. Unticking hides both day panels but,
        // being INVISIBLE, they keep their space.
        checkDate.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if (isChecked)
                    populateDays();
                else {
                    linearDay.setVisibility(View.INVISIBLE);
                    linearDin.setVisibility(View.INVISIBLE);
                }
            }
        });
        // After any month or year wheel settles, the day list is rebuilt if a date is being
        // picked. Its length depends on both wheels: February in leap years, and the twelfth desi
        // month.
        wheelSamant.addScrollingListener(new OnWheelScrollListener() {
            @Override
            public void onScrollingStarted(WheelView wheel) {

            }

            @Override
            public void onScrollingFinished(WheelView wheel) {
                if (checkDate.isChecked()) {
                    populateDays();
                }
            }

        });
        wheelDesi.addScrollingListener(new OnWheelScrollListener() {
            @Override
            public void onScrollingStarted(WheelView wheel) {

            }

            @Override
            public void onScrollingFinished(WheelView wheel) {
                if (checkDate.isChecked()) {
                    populateDays();
                }
            }

        });

        wheelMonth.addScrollingListener(new OnWheelScrollListener() {
            @Override
            public void onScrollingStarted(WheelView wheel) {

            }

            @Override
            public void onScrollingFinished(WheelView wheel) {
                if (checkDate.isChecked()) {
                    populateDays();
                }
            }

        });
        wheelYear.addScrollingListener(new OnWheelScrollListener() {
            @Override
            public void onScrollingStarted(WheelView wheel) {

            }

            @Override
            public void onScrollingFinished(WheelView wheel) {
                if (checkDate.isChecked()) {
                    populateDays();
                }
            }

        });
        // Opens the hukamnama chooser and labels it in the calendar language. txtTitleHukam is
        // found in initSettings, so this handler relies on that having run.
        btnCalendar.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                linearHukamnama.setVisibility(View.VISIBLE);
                linearHukamnama.startAnimation(bottomUp);
                floatToday.hide();
                if (calendarPrefrence.getLanguageP())
                {
                    txtTitleHukam.setText("ਹੁਕਮਨਾਮਾ ");
                    txtTukhari.setText(getString(R.string.hukamnama_tukhari));
                    txtMajh.setText(getString(R.string.hukamnama_bara));
                }
                else {
                    txtTitleHukam.setText("Read Hukamnama");
                    txtTukhari.setText(getString(R.string.hukamnama_tukhari_e));
                    txtMajh.setText(getString(R.string.hukamnama_bara_e));
                }
            }
        });

    }

    /**
     * Fills the Gregorian wheels with month names from Constant.eng_month_pun and 1000 year
     * labels, then selects today's month and year. Errors are swallowed, leaving the wheels as
     * they were.
     */
    private void populateGeo() {
        try {
            Log.e(TAG, "Populating wheelsss");
            montharr = Constant.eng_month_pun;
            // Labels run from 1469 to 2468, so a wheel index equals the year minus 1469; for
            // example, 2024 sits at 555.
            yeararr = new String[1000];
            for (int i = 0; i < yeararr.length; i++) {
                int year = Sammant_Start_Year + Integer.valueOf(i);
                yeararr[i] = Integer.toString(year);
            }
            ArrayWheelAdapter<String> adapterMonth = new ArrayWheelAdapter<String>(this, montharr);
            ArrayWheelAdapter<String> adapterDay = new ArrayWheelAdapter<String>(this, yeararr);
            wheelMonth.setViewAdapter(adapterMonth);
            wheelYear.setViewAdapter(adapterDay);
            Calendar calendar = Calendar.getInstance();
            // Calendar.MONTH is 0-based, with January as 0, so it matches the wheel index
            // directly.
            wheelMonth.setCurrentItem(calendar.get(Calendar.MONTH));
            int i = calendar.get(Calendar.YEAR) - Sammant_Start_Year;
            Log.e(TAG, "Index of year==" + i);
            Log.e(TAG, "Index of month== " + wheelMonth.getCurrentItem());
            wheelYear.setCurrentItem(i);
        } catch (Exception e) {

        }
    }

    /**
     * Fills the NankShahi wheels with desi month names from Constant.desi_month_pun and year
     * labels, then selects today's desi month and year.
     */
    private void populateNankShahi() {
        try {
            Log.e(TAG, "Populating wheelsss");
            desi_montharr = Constant.desi_month_pun;
            // Labels run from "1" to "1000", always one more than their index.
            samant_yeararr = new String[1000];
            for (int i = 0; i < samant_yeararr.length; i++) {
                int year = Integer.valueOf(i);
                samant_yeararr[i] = Integer.toString(year + 1);
            }
            ArrayWheelAdapter<String> adapterMonth = new ArrayWheelAdapter<String>(this, desi_montharr);
            ArrayWheelAdapter<String> adapterDay = new ArrayWheelAdapter<String>(this, samant_yeararr);
            wheelDesi.setViewAdapter(adapterMonth);
            wheelSamant.setViewAdapter(adapterDay);
            // Today's desi month comes from list_days. If that list is not loaded yet,
            // getCurrentMonth is called only to fill it, and its page result is dropped. If
            // list_days is still null or empty, get(0) throws and the catch skips the year
            // selection.
            if (list_days != null && list_days.size() > 0) {
                wheelDesi.setCurrentItem(list_days.get(0).getDesi_Month() - 1);
            } else {
                getCurrentMonth();
                wheelDesi.setCurrentItem(list_days.get(0).getDesi_Month() - 1);
            }
            int currentYear = 0;
            // For example, 2024 gives index 555, which shows "556". When CURRENT_DESI_MONTH is 11
            // or 12, or the day is in January, the index is one less, matching the shift in
            // getCurrentMonth.
            currentYear = Calendar.getInstance().get(Calendar.YEAR) - Sammant_Start_Year;
            if (CURRENT_DESI_MONTH == 11 || CURRENT_DESI_MONTH == 12 || Calendar.getInstance().get(Calendar.MONTH) == Calendar.JANUARY)
                currentYear = Calendar.getInstance().get(Calendar.YEAR) - Sammant_Start_Year - 1;
            wheelSamant.setCurrentItem(currentYear);
        } catch (Exception e) {
        }
    }

    /**
     * Rebuilds the day wheel for the selected month and calendar system, and shows only that
     * system's day panel.
     */
    private void populateDays() {
        try {
            if (radioG.isChecked()) {
                linearDay.setVisibility(View.VISIBLE);
                linearDin.setVisibility(View.GONE);
                int month = wheelMonth.getCurrentItem();
                Log.e(TAG, "Current month= " + month);
                // Gregorian month indexes 0, 2, 4, 6, 7, 9 and 11 (January, March, May, July,
                // August, October and December) get 31 days. Index 1 is February, and every other
                // index gets 30.
                if (month == 0 || month == 2 || month == 4 || month == 6 || month == 7 || month == 9 || month == 11)
                {
                    dayarr=new String[31];
                    for (int i=0;i<dayarr.length;i++)
                        dayarr[i]=String.valueOf(i+1);
                }
                else if (month==1)
                {
                    // The year comes from the wheel label, not its index. For example, 2100
                    // divides by 100 but not by 400, so it gets 28 days.
                    int year=Integer.valueOf(yeararr[wheelYear.getCurrentItem()]);
                    // February gets 29 days in a Gregorian leap year and 28 days otherwise.
                    if(year%4==0 && (year%100!=0 || year%400==0))
                    {
                        dayarr=new String[29];
                        for (int i=0;i<dayarr.length;i++)
                            dayarr[i]=String.valueOf(i+1);
                    }
                    else
                    {
                        dayarr=new String[28];
                        for (int i=0;i<dayarr.length;i++)
                            dayarr[i]=String.valueOf(i+1);

                    }
                }
                else
                {
                    dayarr=new String[30];
                    for (int i=0;i<dayarr.length;i++)
                        dayarr[i]=String.valueOf(i+1);
                }
                ArrayWheelAdapter<String> adapterdays = new ArrayWheelAdapter<String>(this, dayarr);
                wheelDay.setViewAdapter(adapterdays);
                // Today's day is preselected only when the wheels show the current month and year;
                // otherwise the day wheel's selection is left as it was.
                if (wheelYear.getCurrentItem() + Sammant_Start_Year == Calendar.getInstance().get(Calendar.YEAR) && wheelMonth.getCurrentItem() == Calendar.getInstance().get(Calendar.MONTH))
                {
                    wheelDay.setCurrentItem(Calendar.getInstance().get(Calendar.DAY_OF_MONTH) - 1);
                }
            } else {
                linearDay.setVisibility(View.GONE);
                linearDin.setVisibility(View.VISIBLE);
                int month = wheelDesi.getCurrentItem();
                // Desi month indexes 0 to 4 get 31 days, index 11 gets 31 or 30 by the year test
                // below, and indexes 5 to 10 get 30.
                if (month == 0 || month == 1 || month == 2 || month == 3 || month == 4) {
                    dayarr = new String[31];
                    for (int i = 0; i < dayarr.length; i++)
                        dayarr[i] = String.valueOf(i + 1);

                }
                else if(month==11) {
                    // The label is shifted by 1469 and tested only for divisibility by 4. Label
                    // 555 gives 2024 and 31 days; label 556 gives 2025 and 30.
                    int year = Integer.valueOf(samant_yeararr[wheelSamant.getCurrentItem()]) + Sammant_Start_Year;
                    if (year % 4 == 0) {
                        dayarr = new String[31];
                        for (int i = 0; i < dayarr.length; i++)
                            dayarr[i] = String.valueOf(i + 1);

                    } else {
                        dayarr = new String[30];
                        for (int i = 0; i < dayarr.length; i++)
                            dayarr[i] = String.valueOf(i + 1);

                    }
                }
                else {
                    dayarr = new String[30];
                    for (int i = 0; i < dayarr.length; i++)
                        dayarr[i] = String.valueOf(i + 1);

                }
                    ArrayWheelAdapter<String> dayadsapter = new ArrayWheelAdapter<String>(this, dayarr);
                    wheelDin.setViewAdapter(dayadsapter);
                    // Unlike the Gregorian day wheel, the desi day wheel always restarts at its
                    // first day.
                    wheelDin.setCurrentItem(0);
                }
        }catch (Exception e){

        }
    }

    /**
     * Returns the pager index of today's month: years since 1469 times 12, plus the desi month,
     * minus 1, with the year shift described inside. It also stores list_days and
     * CURRENT_DESI_MONTH. On any failure, such as an empty day list, it logs and returns 0, and
     * CURRENT_DESI_MONTH keeps its old value.
     */
    private int getCurrentMonth() {
        int nmbr = 0;
        try {
            Calendar calendar = Calendar.getInstance();
            int year = calendar.get(Calendar.YEAR);
            // Calendar.MONTH is 0-based, so adding 1 gives the 1-to-12 month that the day table is
            // queried with.
            int month = calendar.get(Calendar.MONTH) + 1;
            int day = calendar.get(Calendar.DAY_OF_MONTH);
            Calendar_Day_Dao calendar_day_dao = new Calendar_Day_Dao(Activity_Month_Pager.this);
            list_days = calendar_day_dao.Getdata(day, month);
            int no_of_months = 0;
            // Desi months above 10, and the January days of month 10, count against the previous
            // year, so the year term drops by one.
            // For example, in 2024 with desi month 5 the term is (2024 - 1469) * 12 = 6660, but
            // with desi month 11 it is 554 * 12 = 6648.
            no_of_months = year - Sammant_Start_Year;
            // Only the first row is used. An empty list throws here, and the catch then returns
            // page 0.
            int ONGOING_DESI_MONTH = list_days.get(0).getDesi_Month();
            if (ONGOING_DESI_MONTH > 10 || month == 1)
                no_of_months = no_of_months - 1;
            nmbr = (no_of_months * 12);
            Log.e(TAG, "No of years and no of months== " + no_of_months + "---" + nmbr);
            nmbr = nmbr+ ONGOING_DESI_MONTH;
            Log.e(TAG, "Noof months== " + nmbr);
            CURRENT_DESI_MONTH = list_days.get(0).getDesi_Month();
            // Continuing the example for desi month 5 of 2024: 6660 + 5 - 1 = 6664. The -1 puts
            // desi month 1 on the first page of its year's block.
            nmbr = nmbr - 1;
        } catch (Exception e)
        {
            Log.e("",e.toString());
            return 0;
        }
        return nmbr;
    }

    /**
     * Steps one page back with a smooth scroll and refreshes the pages; any exception is
     * swallowed. It and setNext act on the static viewPager.
     */
    public void setPrev() {
        try {
            int pos = viewPager.getCurrentItem();
            pos = pos - 1;
            viewPager.setCurrentItem(pos);
            wrappedAdapter.notifyDataSetChanged();
        } catch (Exception e) {

        }
    }

    /**
     * Forward counterpart of setPrev: the current item plus one, with a smooth scroll.
     */
    public void setNext() {
        try {
            int pos = viewPager.getCurrentItem();
            pos = pos + 1;
            viewPager.setCurrentItem(pos);
            wrappedAdapter.notifyDataSetChanged();
        } catch (Exception e) {

        }
    }

    /**
     * Closes the jump panel and moves the pager to today's month, refreshing list_days and
     * CURRENT_DESI_MONTH on the way.
     */
    public void gotoToday() {
        try {
            linearJump.setVisibility(View.GONE);
            linearJump.startAnimation(bottomDown);
            int i = getCurrentMonth();
            Log.e(TAG, "Value of i== " + i);
            viewPager.setAdapter(wrappedAdapter);
            viewPager.setCurrentItem(i);
            wrappedAdapter.notifyDataSetChanged();

        } catch (Exception e) {

        }
    }

    private Animation bottomUp;
    private Animation bottomDown;

    /**
     * Loads one hukamnama for the month on screen. The desi month comes from the pager index, and
     * MonthDao gives that month's line ranges. GranthDao then fetches the lines in the Tukhari
     * range (getTstart to getTend) or the Barah range (getBstart to getBend). The list field takes
     * the query result, but the ListView adapter changes only when rows come back.
     */
    public void setUpHukamnama(boolean Tukhari) {
        try {
            int month = 0;
            // Adding one gives a 1-based month count, so pos 1 is desi month 1 of 1469.
            int pos = viewPager.getCurrentItem() + 1;
            Log.e(TAG, "Position os month== " + pos);
            // Only the remainder of pos divided by 12 decides the month: remainders 1 to 11 give
            // months 1 to 11, and 0 gives 12. For index 6664, pos is 6665, which leaves 5, so the
            // month is desi month 5.
            if ((pos - 1) % 12 == 0) {
                month = (pos - 1) / 12;
                Log.e(TAG, "Divisible by == 1");
                month = 1;
            } else if ((pos - 2) % 12 == 0) {
                month = (pos - 2) / 12;
                Log.e(TAG, "Divisible by == 2");
                month = 2;
            } else if ((pos - 3) % 12 == 0) {
                month = (pos - 3) / 12;
                Log.e(TAG, "Divisible by == 3");
                month = 3;
            } else if ((pos - 4) % 12 == 0) {
                month = (pos - 4) / 12;
                Log.e(TAG, "Divisible by == 4");
                month = 4;
            } else if ((pos - 5) % 12 == 0) {
                month = (pos - 5) / 12;
                Log.e(TAG, "Divisible by == 5");
                month = 5;
            } else if ((pos - 6) % 12 == 0) {
                month = (pos - 6) / 12;
                Log.e(TAG, "Divisible by == 6");
                month = 6;
            } else if ((pos - 7) % 12 == 0) {
                month = (pos - 7) / 12;
                Log.e(TAG, "Divisible by == 7");
                month = 7;
            } else if ((pos - 8) % 12 == 0) {
                month = (pos - 8) / 12;
                Log.e(TAG, "Divisible by == 8");
                month = 8;
            } else if ((pos - 9) % 12 == 0) {
                month = (pos - 9) / 12;
                Log.e(TAG, "Divisible by == 9");
                month = 9;
            } else if ((pos - 10) % 12 == 0) {
                month = (pos - 10) / 12;
                Log.e(TAG, "Divisible by == 10");
                month = 10;
            }
            // This check runs after the chain above, so months 12 and 11 are set here when nothing
            // matched earlier.
            if (pos % 12 == 0) {
                month = (pos) / 12;
                Log.e(TAG, "Divisible by == 12");
                month = 12;
            } else if ((pos - 11) % 12 == 0) {
                month = (pos - 11) / 12;
                Log.e(TAG, "Divisible by == 11");
                month = 11;
            }
            GranthDao dao = new GranthDao(this);
            MonthDao monthDao = new MonthDao(this);
            // If MonthDao has no row for the month, details is null; the catch then logs the error
            // and both lists keep their previous contents.
            Month_Details details = monthDao.getHukamByDesiMonth(month);
            // The flag picks both the line range and which list field and ListView receive the
            // rows.
            if (Tukhari) {
                list_DetailTU = dao.GetMostREad(details.getTstart() + "", details.getTend() + "");

                if (list_DetailTU != null) {
                    if (list_DetailTU.size() > 0) {
                        lyricsAdapter = new LyricsAdapter(this, list_DetailTU);
                        lv_drawer_settings.setAdapter(lyricsAdapter);
                    }
                }
            } else {

                list_DetailBA = dao.GetMostREad(details.getBstart() + "", details.getBend() + "");
                if (list_DetailBA != null) {
                    if (list_DetailBA.size() > 0) {
                        lyricsAdapter1 = new LyricsAdapter(this, list_DetailBA);
                        lv_drawer_settings1.setAdapter(lyricsAdapter1);
                    }
                }
            }
        } catch (Exception e) {
            Log.e(TAG, e.toString());
        }
    }

    /**
     * Loads the Tukhari lines, swaps the chooser for the side list panel with lv_drawer_settings
     * visible, and builds the header in txtInfo. Everything after setUpHukamnama uses
     * list_DetailTU as that call left it.
     */
    public void showTukahri() {
        try {
            setUpHukamnama(true);
            linearHukamnama.setVisibility(View.GONE);
            relSetting.setVisibility(View.VISIBLE);
            relSetting.startAnimation(slideOpen);
            lv_drawer_settings.setVisibility(View.VISIBLE);
            lv_drawer_settings1.setVisibility(View.GONE);
            // The header is rebuilt only when rows exist; otherwise txtInfo keeps its previous
            // text.
            if (list_DetailTU != null && list_DetailTU.size() > 0) {
                    Log.e(TAG, "List Size is more than 0");
                    int pageNo = list_DetailTU.get(0).getPage_no();
                    String st;
                    // The "Baani- " prefix is added only when the first page is below 14 or from
                    // 1355 to 1428. For example, page 1360 gets the prefix and page 1100 does not.
                    if ((pageNo >= 14 && pageNo <= 1354) || pageNo >= 1429) {
                        st = "";
                    } else {
                        st = "Baani- ";
                    }
                    // The writer shown is the getWriterPun of the first row whose getWriter is
                    // longer than two characters. If no row qualifies, the writer stays empty.
                    String writer_name="";
                    for (int i=0;i<list_DetailTU.size();i++)
                    {
                        String name=list_DetailTU.get(i).getWriter();
                        if (name.length()>2)
                        {
                            writer_name=list_DetailTU.get(i).getWriterPun();
                            break;
                        }
                    }
                    // The header reads: the granth title, then "(Ang-page)", then the writer, then
                    // the prefix and raag in parentheses.
                    String text = getString(R.string.guru_granth) + " (" + getString(R.string.Ang1) + "-" + list_DetailTU.get(0).getPage_no() + ") "+writer_name+" (" + st + list_DetailTU.get(0).getRaag() + ")";
                    Log.e(TAG, "Writer Name=== "+writer_name);
                    SpannableStringBuilder spannableStringBuilder = new SpannableStringBuilder(text);
                    // The spans set custom_font on the first occurrence of the writer and of the
                    // raag in the text. With an empty writer, indexOf gives 0 and that span covers
                    // nothing. Any exception here, such as from a null raag or writer, is
                    // swallowed by the catch.
                    spannableStringBuilder.setSpan(new CustomTypefaceSpan("", custom_font), text.indexOf(writer_name), text.indexOf(writer_name) + writer_name.length(), 34);
                    spannableStringBuilder.setSpan(new CustomTypefaceSpan("", custom_font), text.indexOf(list_DetailTU.get(0).getRaag()), text.indexOf(list_DetailTU.get(0).getRaag()) + list_DetailTU.get(0).getRaag().length(), 34);

                    txtInfo.setText(spannableStringBuilder);
                    // Selection is set from a runnable posted to the view, so it runs on a later
                    // pass of the UI thread, after setText has returned.
                    txtInfo.post(new Runnable() {
                        @Override
                        public void run() {
                            txtInfo.setSelected(true);
                        }
                    });
            } else
                Log.e(TAG, "List Size is 0");
        }
        catch (Exception e)
        {

        }
    }

    /**
     * Barah counterpart of showTukahri: it shows lv_drawer_settings1 and reads list_DetailBA, with
     * the same prefix, writer and span rules for the header.
     */
    public void showBarah() {
       try {
           setUpHukamnama(false);
           linearHukamnama.setVisibility(View.GONE);
           relSetting.setVisibility(View.VISIBLE);
           relSetting.setVisibility(View.GONE);
           relSetting.setVisibility(View.VISIBLE);
           relSetting.startAnimation(slideOpen);
           lv_drawer_settings.setVisibility(View.GONE);
           lv_drawer_settings1.setVisibility(View.VISIBLE);

           if (list_DetailBA != null && list_DetailBA.size() > 0) {
                   Log.e(TAG, "List Size is more than 0");
                   int pageNo = list_DetailBA.get(0).getPage_no();
                   String st;
                   if ((pageNo >= 14 && pageNo <= 1354) || pageNo >= 1429) {
                       st = "";
                   } else {
                       st = "Baani- ";

                   }
                   String writer_name="";
                   for (int i=0;i<list_DetailBA.size();i++)
                   {
                       String name=list_DetailBA.get(i).getWriter();
                       if (name.length()>2)
                       {
                           writer_name=list_DetailBA.get(i).getWriterPun();
                           break;
                       }
                   }
                   String text = getString(R.string.guru_granth) + " (" + getString(R.string.Ang1) + "-" + list_DetailBA.get(0).getPage_no() + ") "+writer_name+" (" + st +list_DetailBA.get(0).getRaag()+ ")";
                   Log.e(TAG, "Writer Name=== "+writer_name);
                   SpannableStringBuilder spannableStringBuilder = new SpannableStringBuilder(text);
                   spannableStringBuilder.setSpan(new CustomTypefaceSpan("", custom_font), text.indexOf(writer_name), text.indexOf(writer_name) + writer_name.length(), 34);
                   spannableStringBuilder.setSpan(new CustomTypefaceSpan("", custom_font), text.indexOf(list_DetailBA.get(0).getRaag()), text.indexOf(list_DetailBA.get(0).getRaag()) + list_DetailBA.get(0).getRaag().length(), 34);
                    txtInfo.setText(spannableStringBuilder);
                    txtInfo.post(new Runnable() {
                       @Override
                       public void run() {
                           txtInfo.setSelected(true);
                       }
                   });
           } else
               Log.e(TAG, "List Size is 0");
       }catch (Exception e)
       {

       }
    }

    /**
     * Lists ang rows with their translations. Which translations show is read from
     * DialogSettingPref on every getView, so notifyDataSetChanged after a switch change redraws
     * the rows with the new choice.
     */
    public class LyricsAdapter extends BaseAdapter {
        LayoutInflater inflater;
        List<Ang_Details> list_Ang = new ArrayList<>();
        Context context;

        /**
         * Each position is its own view type, so a recycled row is reused only for the same
         * position. The adapter is built only for non-empty lists, so the count is at least 1.
         */
        @Override
        public int getViewTypeCount() {
            return getCount();
        }

        @Override
        public int getItemViewType(int position) {
            return position;
        }

        /**
         * Keeps a reference to the passed list; the empty ArrayList from the field initializer is
         * replaced.
         */
        public LyricsAdapter(Context context, List<Ang_Details> allAng_details) {
            inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            this.context = context;
            list_Ang = allAng_details;
        }

        @Override
        public int getCount() {
            return list_Ang.size();
        }

        @Override
        public Object getItem(int position) {
            return list_Ang.get(position);
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        @Override
        public View getView(final int position, View convertView, ViewGroup parent) {
            ViewHolder holder;
            // Views are looked up once per new row and cached in a ViewHolder through the tag.
            if (convertView == null) {

                convertView = inflater.inflate(R.layout.ang_row, parent, false);
                holder = new ViewHolder();
                holder.tv_Ang = (TextView) convertView.findViewById(R.id.tv_Gurmukhi);
                holder.tv_eng = (TextView) convertView.findViewById(R.id.tv_Eng);
                holder.tv_pun = (TextView) convertView.findViewById(R.id.tv_Pun);
                holder.tv_Eng_main = (TextView) convertView.findViewById(R.id.tv_English);
                holder.tv_Hindi = (TextView) convertView.findViewById(R.id.tv_Hindi);
                holder.relative_list = (LinearLayout) convertView.findViewById(R.id.relative_list);
                convertView.setTag(holder);
            } else
                holder = (ViewHolder) convertView.getTag();

            // Shabad text uses custom_font when the default shabad language preference is set, and
            // hindi_font otherwise.
            if (sggsPref.getShabadLangDefault()) {
                holder.tv_Ang.setTypeface(custom_font);
            } else {
                holder.tv_Ang.setTypeface(hindi_font);
            }
            holder.tv_Hindi.setTypeface(hindi_font);
            holder.tv_pun.setTypeface(custom_font);
            // Every translation view starts hidden, and each is shown only if its preference is
            // on, so a reused row takes the current settings.
            holder.tv_Hindi.setVisibility(View.GONE);
            holder.tv_pun.setVisibility(View.GONE);

            holder.tv_eng.setVisibility(View.GONE);
            holder.tv_Eng_main.setVisibility(View.GONE);
            holder.tv_Ang.setTextColor(bg_color);
            holder.tv_Eng_main.setTextColor(bg_color);
            if (dpref.GetTransHindiL())
                holder.tv_Hindi.setVisibility(View.VISIBLE);
            if (dpref.GetTransEng1L())
                holder.tv_eng.setVisibility(View.VISIBLE);
            if (dpref.GetTransEngL())
                holder.tv_Eng_main.setVisibility(View.VISIBLE);
            if (dpref.GetTransPunL())
                holder.tv_pun.setVisibility(View.VISIBLE);

            // The two translation lines are always black, while the shabad and transliteration
            // lines use the theme's bg_color.
            holder.tv_eng.setTextColor(getResources().getColor(R.color.md_black_1000));
            holder.tv_pun.setTextColor(getResources().getColor(R.color.md_black_1000));
            holder.tv_Ang.setText(list_Ang.get(position).getGurmukhi());
            holder.tv_pun.setText(list_Ang.get(position).getPunTrans());
            holder.tv_eng.setText(list_Ang.get(position).getEngTran());
            holder.tv_Eng_main.setText(list_Ang.get(position).getEngTransliteration());
            holder.tv_Hindi.setText(list_Ang.get(position).getPunTrans());

            // Touching a row closes the open goto and settings panels
            holder.relative_list.setOnTouchListener(new View.OnTouchListener() {
                @Override
                public boolean onTouch(View view, MotionEvent event) {
                    if (linearGoto.getVisibility() == View.VISIBLE) {
                        linearGoto.startAnimation(bottomDown);
                        linearGoto.setVisibility(View.GONE);
                    }
                    if (relative_settings.getVisibility() == View.VISIBLE) {
                        relative_settings.startAnimation(bottomDown);
                        relative_settings.setVisibility(View.GONE);
                    }

                    // Returning true consumes the touch, so the row gets no click or selection
                    // from it.
                    return true;
                }
            });

            return convertView;
        }

        public class ViewHolder {
            LinearLayout relative_list;
            TextView tv_Ang;
            TextView tv_Eng_main;
            TextView tv_Hindi;
            TextView tv_eng;
            TextView tv_pun;
        }
    }
    /**
     * Sets up the translation switches shared by both hukamnama lists. It hides the rows that do
     * not apply here, ticks each switch from its saved value, then attaches the listeners. Ticking
     * before attaching keeps the initial sync from writing back. An exception anywhere leaves the
     * rest unwired.
     */
    private void showTranslateDialog() {
       try {
           final RelativeLayout relLang = (RelativeLayout) findViewById(R.id.relLang);
           final RelativeLayout relView = (RelativeLayout) findViewById(R.id.relView);
           final RelativeLayout relFullView = (RelativeLayout) findViewById(R.id.relFullView);
           final RelativeLayout relAuto = (RelativeLayout) findViewById(R.id.relAuto);
           relLang.setVisibility(View.GONE);
           relView.setVisibility(View.GONE);
           relFullView.setVisibility(View.GONE);
           relAuto.setVisibility(View.GONE);
           final TextView tv_Title = (TextView) findViewById(R.id.tv_Gurmukhi);
           final Switch checkPunjabi = (Switch) findViewById(R.id.checkPunjabi);
           final Switch checkTransEng = (Switch) findViewById(R.id.checkTransEng);
           final Switch checkTransEng1 = (Switch) findViewById(R.id.checkTransEng1);
           final Switch checkTransHindi = (Switch) findViewById(R.id.checkTransHindi);
           final Switch checkAuto = (Switch) findViewById(R.id.checkAuto);
           final Switch checkFullView = (Switch) findViewById(R.id.checkFullView);
           final Switch SwitchLine = (Switch) findViewById(R.id.SwitchLine);
           final Switch checkBy = (Switch) findViewById(R.id.txtBy);
           RelativeLayout relBottom = (RelativeLayout) findViewById(R.id.relBottom);
           relBottom.setVisibility(View.GONE);
           tv_Title.setText("Translate Settings");

           // Only true values are applied, so a false preference leaves the switch as the layout
           // set it.
           if (dpref.GetTransPunL())
               checkPunjabi.setChecked(true);
           if (dpref.GetTransEngL())
               checkTransEng.setChecked(true);
           if (dpref.GetTransEng1L())
               checkTransEng1.setChecked(true);
           if (dpref.GetTransHindiL())
               checkTransHindi.setChecked(true);
           // Each change saves its preference and redraws whichever lyric adapters exist, so open
           // lists reflect it at once.
           checkPunjabi.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
               @Override
               public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                   dpref.SaveTransPunL(isChecked);
                   if (lyricsAdapter != null)
                       lyricsAdapter.notifyDataSetChanged();
                   if (lyricsAdapter1 != null)
                       lyricsAdapter1.notifyDataSetChanged();
               }
           });
           checkTransEng.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
               @Override
               public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                   dpref.SaveTransEngL(isChecked);
                   if (lyricsAdapter != null)
                       lyricsAdapter.notifyDataSetChanged();
                   if (lyricsAdapter1 != null)
                       lyricsAdapter1.notifyDataSetChanged();
               }
           });
           checkTransEng1.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
               @Override
               public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                   dpref.SaveTransEng1L(isChecked);
                   if (lyricsAdapter != null)
                       lyricsAdapter.notifyDataSetChanged();
                   if (lyricsAdapter1 != null)
                       lyricsAdapter1.notifyDataSetChanged();
               }
           });
           checkTransHindi.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
               @Override
               public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                   dpref.SaveTransHindiL(isChecked);
                   if (lyricsAdapter != null)
                       lyricsAdapter.notifyDataSetChanged();
                   if (lyricsAdapter1 != null)
                       lyricsAdapter1.notifyDataSetChanged();
               }
           });
       }
       catch (Exception e)
       {

       }
    }
    private MyPreference myPreference;

    /**
     * Finds the settings views, shows the saved language and lunar state, and wires the language,
     * number and lunar rows. Several fields found here, such as scrollsettings and txtTitleHukam,
     * are also used by the setClicks handlers.
     */
    private void initSettings() {
        imgHideLang = (ImageView) findViewById(R.id.imgHideLang);
        imgHideLang1 = (ImageView) findViewById(R.id.imgHideLang1);
        imgHideLang2 = (ImageView) findViewById(R.id.imgHideLang2);
        txtEnglish = (TextView) findViewById(R.id.txtEnglish);
        txtPunjabiLan = (TextView) findViewById(R.id.txtPunjabiLan);
        relLanguage = (RelativeLayout) findViewById(R.id.relLanguage);
        relNumber = (RelativeLayout) findViewById(R.id.relNumber);
        relMonth = (RelativeLayout) findViewById(R.id.relMonth);
        relLunar = (RelativeLayout) findViewById(R.id.relLunar);
        relAlarm = (RelativeLayout) findViewById(R.id.relAlarm);
        relAlarmTime = (RelativeLayout) findViewById(R.id.relAlarmTime);
        relNotification = (RelativeLayout) findViewById(R.id.relNotification);
        switchLunar = (TextView) findViewById(R.id.switchLunar);
        linearCalLangOptions = (LinearLayout) findViewById(R.id.linearCalLangOptions);
        linearcalNmbrOptions = (LinearLayout) findViewById(R.id.linearcalNmbrOptions);
        scrollsettings = (ScrollView) findViewById(R.id.scrollsettings);
        checkLang = (TextView) findViewById(R.id.checkLang);
        checkNmbr = (TextView) findViewById(R.id.checkNmbr);
        tv_Title_Setting = (TextView) findViewById(R.id.tv_Title_Setting);
        txtTitleHukam = (TextView) findViewById(R.id.txtTitleHukam);
        txtNanak = (TextView) findViewById(R.id.txtNanak);
        txtGeo = (TextView) findViewById(R.id.txtGeo);
        linearLang=(LinearLayout)findViewById(R.id.linearLang);
        tv_Title_Setting.setTextColor(bg_color);
        // The settings labels show the saved state at startup; the language buttons and the lunar
        // switch update them later.
        if (calendarPrefrence.getLanguageP())
            checkLang.setText("Punjabi");
        else
            checkLang.setText("English");
        if (calendarPrefrence.ifLunarShown())
            switchLunar.setText("Selected");
        else
            switchLunar.setText("Disable");
        relLanguage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                linearCalLangOptions.setVisibility(View.VISIBLE);
                linearCalLangOptions.startAnimation(bottomUp);

            }
        });
        // relNumber raises linearcalNmbrOptions, and imgHideLang1 lowers it.
        relNumber.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                linearcalNmbrOptions.setVisibility(View.VISIBLE);
                linearcalNmbrOptions.startAnimation(bottomUp);

            }
        });
        imgHideLang.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                linearCalLangOptions.setVisibility(View.GONE);
                linearCalLangOptions.startAnimation(bottomDown);
            }
        });
        imgHideLang1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                linearcalNmbrOptions.setVisibility(View.GONE);
                linearcalNmbrOptions.startAnimation(bottomDown);
            }
        });
        // Choosing a language saves it, closes the chooser, refreshes the month pages through the
        // pager's adapter and relabels the legend.
        txtEnglish.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                calendarPrefrence.setLanguageP(false);
                linearCalLangOptions.setVisibility(View.GONE);
                linearCalLangOptions.startAnimation(bottomDown);
                viewPager.getAdapter().notifyDataSetChanged();
                checkLang.setText("English");
                setInfo();
            }
        });
        txtPunjabiLan.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                calendarPrefrence.setLanguageP(true);
                checkLang.setText("Punjabi");
                linearCalLangOptions.setVisibility(View.GONE);
                linearCalLangOptions.startAnimation(bottomDown);
                setInfo();
                viewPager.getAdapter().notifyDataSetChanged();
            }
        });
        // The lunar row rebuilds the lunar settings list from the database each time it is tapped.
        relLunar.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                getLunarEvents();
            }
        });

    }
    /**
     * Each back press closes one panel, in a fixed order: web view, lunar settings, linearLang,
     * language chooser, settings, options box, relative_settings, goto panel, hukamnama list. The
     * activity closes only when none of these is visible.
     */
    @Override
    public void onBackPressed() {
        if (linearWeb.getVisibility() == View.VISIBLE) {
            linearWeb.setVisibility(View.GONE);
            floatToday.show();
        }
       else if (linearLunarSettings.getVisibility() == View.VISIBLE) {
       linearLunarSettings.setVisibility(View.GONE);
        linearLunarSettings.startAnimation(slideClose);
        }
       else if (linearLang.getVisibility() == View.VISIBLE) {
            linearLang.setVisibility(View.GONE);
            linearLang.startAnimation(bottomDown);

        }
        else if (linearCalLangOptions.getVisibility() == View.VISIBLE) {
            linearCalLangOptions.setVisibility(View.GONE);
            linearCalLangOptions.startAnimation(bottomDown);

        } else if (scrollsettings.getVisibility() == View.VISIBLE) {
            scrollsettings.setVisibility(View.GONE);
            scrollsettings.startAnimation(slideClose);
            floatToday.show();
        } else if (DialogOptions.getVisibility() == View.VISIBLE) {
            DialogOptions.setVisibility(View.GONE);

        } else if (relative_settings.getVisibility() == View.VISIBLE) {
            relative_settings.setVisibility(View.GONE);
            relative_settings.startAnimation(bottomDown);

        } else if (linearGoto.getVisibility() == View.VISIBLE) {
            linearGoto.setVisibility(View.GONE);
            linearGoto.startAnimation(bottomDown);
        } else if (relSetting.getVisibility() == View.VISIBLE) {
            relSetting.setVisibility(View.GONE);
            relSetting.startAnimation(slideClose);
            floatToday.show();
        } else
            super.onBackPressed();
    }

    /**
     * Builds the lunar event settings list. It gathers the events of twelve Constant ids from
     * EventDao, sorts them by type, and marks each shown or hidden from its CalendarPrefrence
     * flag. It then shows the list in linearLunarSettings under a master switch.
     */
    private void getLunarEvents() {
        List<Event_Details> events1 = new ArrayList<>();
        EventDao dao = new EventDao(this);
        events1.addAll(dao.getLunarEventsList(Constant.pooranmashi));
        events1.addAll(dao.getLunarEventsList(Constant.masseya));
        events1.addAll(dao.getLunarEventsList(Constant.diwali));
        events1.addAll(dao.getLunarEventsList(Constant.nanak));
        events1.addAll(dao.getLunarEventsList(Constant.kabir));
        events1.addAll(dao.getLunarEventsList(Constant.ravidas));
        events1.addAll(dao.getLunarEventsList(Constant.mahavir));
        events1.addAll(dao.getLunarEventsList(Constant.budha));
        events1.addAll(dao.getLunarEventsList(Constant.valmiki));
        events1.addAll(dao.getLunarEventsList(Constant.holastart));
        events1.addAll(dao.getLunarEventsList(Constant.navdev));
        events1.addAll(dao.getLunarEventsList(Constant.gobind));
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N)
            events1.sort(new CustomComparator());
        // Each event's shown flag mirrors the preference for its id, compared ignoring case. An id
        // matching none of the twelve keeps its flag unchanged.
        for (int a1 = 0; a1 < events1.size(); a1++) {
            if (events1.get(a1).getLunarEventid().equalsIgnoreCase(Constant.pooranmashi)){
                if (calendarPrefrence.ifPooranmashiShown()) {
                    events1.get(a1).setShown(true);
                } else {
                    events1.get(a1).setShown(false);
                }
            } else if (events1.get(a1).getLunarEventid().equalsIgnoreCase(Constant.masseya)){
                if (calendarPrefrence.ifMasseyaShown()) {
                    events1.get(a1).setShown(true);
                } else {
                    events1.get(a1).setShown(false);
                }
            } else if (events1.get(a1).getLunarEventid().equalsIgnoreCase(Constant.diwali)){
                if (calendarPrefrence.ifDiwaliShown()) {
                    events1.get(a1).setShown(true);
                } else {
                    events1.get(a1).setShown(false);
                }
            } else if (events1.get(a1).getLunarEventid().equalsIgnoreCase(Constant.nanak)){
                if (calendarPrefrence.ifNanakShown()) {
                    events1.get(a1).setShown(true);
                } else {
                    events1.get(a1).setShown(false);
                }
            } else if (events1.get(a1).getLunarEventid().equalsIgnoreCase(Constant.kabir)) {
                if (calendarPrefrence.ifKabirShown()) {
                    events1.get(a1).setShown(true);
                } else {
                    events1.get(a1).setShown(false);
                }
            } else if (events1.get(a1).getLunarEventid().equalsIgnoreCase(Constant.ravidas)) {
                if (calendarPrefrence.ifRAvidasShown()) {
                    events1.get(a1).setShown(true);
                } else {
                    events1.get(a1).setShown(false);
                }
            }  else if (events1.get(a1).getLunarEventid().equalsIgnoreCase(Constant.mahavir)) {
                if (calendarPrefrence.ifMAahvirShown()) {
                    events1.get(a1).setShown(true);
                } else {
                    events1.get(a1).setShown(false);
                }
            } else if (events1.get(a1).getLunarEventid().equalsIgnoreCase(Constant.budha)) {
                if (calendarPrefrence.ifBudhaShown()) {
                    events1.get(a1).setShown(true);
                } else {
                    events1.get(a1).setShown(false);
                }
            } else if (events1.get(a1).getLunarEventid().equalsIgnoreCase(Constant.valmiki)) {
                if (calendarPrefrence.ifValmikiShown()) {
                    events1.get(a1).setShown(true);
                } else {
                    events1.get(a1).setShown(false);
                }
            } else if (events1.get(a1).getLunarEventid().equalsIgnoreCase(Constant.holastart)) {
                if (calendarPrefrence.ifHOlaShown()) {
                    events1.get(a1).setShown(true);
                } else {
                    events1.get(a1).setShown(false);
                }
            }  else if (events1.get(a1).getLunarEventid().equalsIgnoreCase(Constant.navdev)) {
                if (calendarPrefrence.ifNavdevShown()) {
                    events1.get(a1).setShown(true);
                } else {
                    events1.get(a1).setShown(false);
                }
            } else if (events1.get(a1).getLunarEventid().equalsIgnoreCase(Constant.gobind)) {
                if (calendarPrefrence.ifGobindShown()) {
                    events1.get(a1).setShown(true);
                } else {
                    events1.get(a1).setShown(false);
                }
            }

        }
        // These views belong to the activity layout and are looked up again on each call; the OK
        // listener is replaced each time.
        TextView txtTitle = (TextView) findViewById(R.id.txtTitle);
        final TextView txtOk = (TextView) findViewById(R.id.txtOk);
        final ListView listData=(ListView)findViewById(R.id.listData);
        Switch switchLunar1 = (Switch) findViewById(R.id.switch_Lunar);
        txtTitle.setBackgroundColor(bg_color);
        txtOk.setTextColor(bg_color);
        txtOk.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                linearLunarSettings.setVisibility(View.GONE);
                linearLunarSettings.startAnimation(slideClose);

            }
        });
        WriterAdapter adapter = new WriterAdapter(events1);
        listData.setAdapter(adapter);
        linearLunarSettings.setVisibility(View.VISIBLE);
        linearLunarSettings.startAnimation(slideOpen);
        // The list is visible only while lunar events are enabled; the master switch is ticked to
        // match.
        if (calendarPrefrence.ifLunarShown()) {
            switchLunar1.setChecked(true);
            listData.setVisibility(View.VISIBLE);
        }
        else
            listData.setVisibility(View.GONE);
        // Toggling saves the flag, shows or hides the list, refreshes the month pages and sets the
        // "Selected" or "Disable" label in the settings screen.
        switchLunar1.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                calendarPrefrence.setLunarShown(isChecked);
                if (isChecked)
                    listData.setVisibility(View.VISIBLE);
                else
                    listData.setVisibility(View.GONE);
                // The adapter null check guards the refresh before any pages exist.
                if (viewPager.getAdapter()!=null)
                    viewPager.getAdapter().notifyDataSetChanged();


                if (calendarPrefrence.ifLunarShown())
                    switchLunar.setText("Selected");
                else
                    switchLunar.setText("Disable");

            }
        });

    }

    /**
     * Shows one checkbox row per lunar event. Ticking saves that event's preference, updates the
     * flag in the list so a redraw keeps the tick, and refreshes the month pages.
     */
    public class WriterAdapter extends BaseAdapter {
        LayoutInflater inflater;
        List<Event_Details> list;

        public WriterAdapter(List<Event_Details> list) {
            inflater = (LayoutInflater) getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            this.list = list;
        }

        @Override
        public int getCount() {
            return list.size();
        }

        /**
         * One view type per position, so a convertView is reused only for its own position and
         * always belongs to the same event.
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
        public Object getItem(int position) {
            return list.get(position);
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        @Override
        public View getView(final int position, View convertView, ViewGroup parent) {
            WriterAdapter.ViewHolder holder;
            if (convertView == null) {
                convertView = inflater.inflate(R.layout.mode_row, parent, false);
                holder = new WriterAdapter.ViewHolder();
                holder.tv_item = (TextView) convertView.findViewById(R.id.tv_item);
                holder.tv_name=(TextView)convertView.findViewById(R.id.tv_name);
                holder.check = (CheckBox) convertView.findViewById(R.id.check);
                holder.relative_list = (LinearLayout) convertView.findViewById(R.id.relative_list);
                convertView.setTag(holder);
            } else
                holder = (WriterAdapter.ViewHolder) convertView.getTag();
            // The tick is set from isShown on each bind, so it matches the flag that
            // getLunarEvents loaded or that an earlier tick updated.
            holder.check.setEnabled(true);
            holder.tv_name.setText(list.get(position).getPunjabiName()+"("+list.get(position).getTitleP()+")");
            holder.tv_item.setText(list.get(position).getENgName()+"("+list.get(position).getTitleE()+")");
            if (list.get(position).isShown())
                holder.check.setChecked(true);
            else
                holder.check.setChecked(false);
            holder.check.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
                @Override
                public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                    // Pooranmashi and masseya also redraw the legend, because hidepooranMasseya
                    // shows those two entries on the main screen.
                    if (list.get(position).getLunarEventid().equalsIgnoreCase(Constant.pooranmashi)){
                        calendarPrefrence.setPooranmashiShown(isChecked);
                        list.get(position).setShown(isChecked);
                        hidepooranMasseya();
                    } else if (list.get(position).getLunarEventid().equalsIgnoreCase(Constant.masseya)){
                        calendarPrefrence.setMasseyaShown(isChecked);
                        list.get(position).setShown(isChecked);
                        hidepooranMasseya();
                    } else if (list.get(position).getLunarEventid().equalsIgnoreCase(Constant.diwali)){
                        calendarPrefrence.setDiwaliShown(isChecked);
                        list.get(position).setShown(isChecked);
                    } else if (list.get(position).getLunarEventid().equalsIgnoreCase(Constant.nanak)){
                        calendarPrefrence.setNanakShown(isChecked);
                        list.get(position).setShown(isChecked);
                    } else if (list.get(position).getLunarEventid().equalsIgnoreCase(Constant.kabir))
                    {
                        calendarPrefrence.setKAbirShown(isChecked);
                        list.get(position).setShown(isChecked);
                    } else if (list.get(position).getLunarEventid().equalsIgnoreCase(Constant.ravidas))
                    {
                        calendarPrefrence.setRavidasShown(isChecked);
                        list.get(position).setShown(isChecked);
                    } else if (list.get(position).getLunarEventid().equalsIgnoreCase(Constant.mahavir))
                    {
                        calendarPrefrence.setMahavirShown(isChecked);
                        list.get(position).setShown(isChecked);
                    } else if (list.get(position).getLunarEventid().equalsIgnoreCase(Constant.budha))
                    {
                        calendarPrefrence.setBudhaShown(isChecked);
                        list.get(position).setShown(isChecked);
                    } else if (list.get(position).getLunarEventid().equalsIgnoreCase(Constant.valmiki))
                    {
                        calendarPrefrence.setValmikiShown(isChecked);
                        list.get(position).setShown(isChecked);

                    } else if (list.get(position).getLunarEventid().equalsIgnoreCase(Constant.holastart))
                    {
                        calendarPrefrence.setHolaShown(isChecked);
                        list.get(position).setShown(isChecked);
                    } else if (list.get(position).getLunarEventid().equalsIgnoreCase(Constant.navdev))
                    {
                        calendarPrefrence.setNavdevShown(isChecked);
                        list.get(position).setShown(isChecked);
                    } else if (list.get(position).getLunarEventid().equalsIgnoreCase(Constant.gobind))
                    {
                        calendarPrefrence.setGobindShown(isChecked);
                        list.get(position).setShown(isChecked);
                    }
                    // A refresh after every tick lets the month pages redraw with the new event
                    // choice.
                    if (viewPager.getAdapter()!=null)
                        viewPager.getAdapter().notifyDataSetChanged();
                }
            });
            return convertView;
        }

        public class ViewHolder {
            CheckBox check;
            LinearLayout relative_list;
            TextView tv_item;
            TextView tv_name;

        }
    }


    /**
     * Shows the stored notification whose id is 0 in a dialog. If there is no such notification,
     * no dialog is shown.
     */
    private void showInfoDialog() {
        final Dialog dialog = new Dialog(this);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setCanceledOnTouchOutside(false);
        dialog.setContentView(R.layout.info_cal_dialog);
        TextView txtTitle = (TextView) dialog.findViewById(R.id.txtTitle);
        TextView txtDesc = (TextView) dialog.findViewById(R.id.txtDesc);
        TextView txtOk = (TextView) dialog.findViewById(R.id.txtOk);
        TextView txtMore = (TextView) dialog.findViewById(R.id.txtMore);
        ImageView imgNoti = (ImageView) dialog.findViewById(R.id.imgNoti);
        ImageView imgShare = (ImageView) dialog.findViewById(R.id.imgShare);
        LinearLayout linearTop = (LinearLayout) dialog.findViewById(R.id.linearTop);
        final ScrollView scroll = (ScrollView) dialog.findViewById(R.id.scroll);
        final Button btnUrl = (Button) dialog.findViewById(R.id.btnUrl);
        linearTop.setBackgroundColor(bg_color);
        imgShare.setVisibility(View.GONE);
        // A null or empty list from MyPreference leaves model null.
        List<Notification_Model> notification_models = myPreference.getNotifications();
        Notification_Model model = null;
        {
            if (notification_models != null) {
                if (notification_models.size() > 0) {
                    // The loop does not stop at a match, so if several notifications have id 0,
                    // the last one wins.
                    for (int i = 0; i < notification_models.size(); i++) {
                        if (notification_models.get(i).getId() == 0) {
                            model = notification_models.get(i);
                        }
                    }
                }
            }
            if (model != null) {
                // The link button shows only when the title is non-null and non-empty.
                if (model.getUrlTitle() != null && model.getUrlTitle().length() > 0 && !model.getUrlTitle().equalsIgnoreCase("")) {
                    btnUrl.setText(model.getUrlTitle());
                } else
                    btnUrl.setVisibility(View.GONE);
                txtTitle.setText(model.getTitle());
                txtDesc.setText(model.getDesc() + "\n" + model.getMoreDetail());
                // With no stored bitmap text, Picasso loads the image from the model's image path;
                // otherwise the stored Base64 text is decoded.
                if (model.getBitmap() == null) {
                    Picasso.with(this)
                            .load(model.getImage())
                            .into(imgNoti);

                } else {
                    Bitmap bitmap = decodeBase64(model.getBitmap());
                    imgNoti.setImageBitmap(bitmap);
                }
                // The anonymous listener needs an effectively final reference, and model is
                // reassigned above, so a final copy is taken.
                final Notification_Model finalModel1 = model;
                btnUrl.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // The link opens in this screen's own web view. JavaScript and DOM storage
                        // are on, pinch zoom works without on-screen controls, and the page is
                        // fitted to its width. Back press hides the web view again.
                        linearWeb.setVisibility(View.VISIBLE);
                        webView.getSettings().setJavaScriptEnabled(true);
// if you want to enable zoom feature
                        webView.getSettings().setBuiltInZoomControls(true);
                        webView.getSettings().setDisplayZoomControls(false);
                        webView.getSettings().setDomStorageEnabled(true);
                        // Colour 0 is fully transparent, so whatever lies behind shows until the
                        // page draws.
                        webView.setBackgroundColor(0);
                        webView.getSettings().setLoadWithOverviewMode(true);
                        webView.getSettings().setUseWideViewPort(true);

                        webView.setWebChromeClient(new WebChromeClient() {
                            @Override
                            public void onProgressChanged(WebView view, int progress) {
                                super.onProgressChanged(view, progress);
                                if (progress == 100) {
                                    webView.setVisibility(View.VISIBLE);
                                }
                            }
                        });
                        webView.setWebViewClient(new WebViewClient());
                        // A plain WebViewClient is set just before this, so followed links load in
                        // the same view. The dialog closes as the page starts loading.
                        webView.loadUrl(finalModel1.getUrl());
                        dialog.cancel();
                    }
                });

                txtOk.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        dialog.cancel();
                        floatToday.show();
                    }
                });

                dialog.show();
                // The key listener returns true for every key, so the dialog consumes all keys.
                // Back dismisses it and restores the today button.
                dialog.setOnKeyListener(new DialogInterface.OnKeyListener() {
                    @Override
                    public boolean onKey(DialogInterface dialog1, int keyCode, KeyEvent event) {
                        if (keyCode == KeyEvent.KEYCODE_BACK) {
                            dialog.dismiss();
                            floatToday.show();
                        }
                        return true;


                    }
                });
                // Banner notifications fill the screen. Other notifications span the width at
                // content height, with the image at a fixed height.
                if (model.getNotiType() != null && model.getNotiType().equalsIgnoreCase("banner")) {
                    WindowManager.LayoutParams lp = new WindowManager.LayoutParams();
                    lp.copyFrom(dialog.getWindow().getAttributes());
                    lp.width = WindowManager.LayoutParams.MATCH_PARENT;
                    lp.height = WindowManager.LayoutParams.MATCH_PARENT;
                    dialog.getWindow().setAttributes(lp);
                } else {
                    // Converts 180 dp to pixels, rounding by adding 0.5 before the cast. For
                    // example, density 2.0 gives 360.5, which becomes 360 px.
                    int dp = (int) (180 * getResources().getDisplayMetrics().density + 0.5f);
                    LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, dp);
                    layoutParams.gravity = Gravity.CENTER;
                    imgNoti.setLayoutParams(layoutParams);
                    int size = getResources().getConfiguration().screenLayout & Configuration.SCREENLAYOUT_SIZE_MASK;
                    if (size == Configuration.SCREENLAYOUT_SIZE_LARGE) {
                        // On large screens the link button is 30 px tall, and the scroll area has
                        // zero height with weight 0.7, so it takes its share of the space by
                        // weight.
                        LinearLayout.LayoutParams layoutParams1 = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, 30);
                        layoutParams1.gravity = Gravity.CENTER;
                        btnUrl.setLayoutParams(layoutParams1);
                        LinearLayout.LayoutParams layoutParams2 = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, 0);
                        layoutParams2.weight = (float) 0.7;
                        scroll.setLayoutParams(layoutParams2);

                    }
                    WindowManager.LayoutParams lp = new WindowManager.LayoutParams();
                    lp.copyFrom(dialog.getWindow().getAttributes());
                    lp.width = WindowManager.LayoutParams.MATCH_PARENT;
                    lp.height = WindowManager.LayoutParams.WRAP_CONTENT;
                    dialog.getWindow().setAttributes(lp);


                }
            }

        }
    }

    /**
     * Decodes Base64 text with the default flags and turns the bytes into a bitmap. Base64.decode
     * throws on malformed input, and BitmapFactory returns null if the bytes are not an image.
     */
    public static Bitmap decodeBase64(String input) {
        byte[] decodedBytes = Base64.decode(input, 0);
        return BitmapFactory.decodeByteArray(decodedBytes, 0, decodedBytes.length);
    }
}
