/*
 * Hosts the index home screen: a ViewPager of five granth index fragments with tabs, a navigation
 * drawer, a bottom bar whose panels (current cast, search history, messages, font sizes) slide up
 * one at a time, and several dialogs for messages, page jumps, cast settings and ads. onCreate
 * loads preferences, DAOs and typefaces, binds views in init, then builds the toolbar, drawer and
 * pager before setClicks attaches the listeners. The line being cast lives in the static
 * Constant.castDetails and its mode label in Constant.castMsg; handlers change them and then call
 * presentationService.setAdViewModel to push the change to the cast screen. setCastNext and
 * setCastPrevious step through lines using the cached lists list_pathDetails, list_sharePath and
 * list_castShare with the indexes cast_pos and cast_path, while msg_list and msg_cast mirror the
 * messages stored through MyPreference.
 */
package com.belvozo.igranthgurbanishare.Activities;

import android.app.Dialog;
import android.content.Intent;
import android.graphics.Typeface;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.text.method.ScrollingMovementMethod;
import android.text.TextUtils;
import android.util.Log;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ArrayAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.appcompat.app.ActionBarDrawerToggle;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.fragment.app.FragmentManager;
import androidx.viewpager.widget.ViewPager;

import com.google.android.gms.cast.CastRemoteDisplayLocalService;
import com.google.android.material.tabs.TabLayout;
import com.belvozo.igranthgurbanishare.Adapters.SectionsPagerAdapter;
import com.belvozo.igranthgurbanishare.Constants.Constant;
import com.belvozo.igranthgurbanishare.Model.Ang_Details;
import com.belvozo.igranthgurbanishare.Model.Path_Details;
import com.belvozo.igranthgurbanishare.Model.Path_Lyrics_Most;
import com.belvozo.igranthgurbanishare.Model.Waheguru_Msg;
import com.belvozo.igranthgurbanishare.R;
import com.belvozo.igranthgurbanishare.Utility.FavSettingPref;
import com.belvozo.igranthgurbanishare.Utility.MyPreference;
import com.belvozo.igranthgurbanishare.Utility.MyShabadPreference;
import com.belvozo.igranthgurbanishare.Utility.SggsSettingPref;
import com.belvozo.igranthgurbanishare.cast.CastPreference;
import com.belvozo.igranthgurbanishare.cast.PresentationService;
import com.belvozo.igranthgurbanishare.downloader.db.BhaiGurdaasDao;
import com.belvozo.igranthgurbanishare.downloader.db.BhaiNandDao;
import com.belvozo.igranthgurbanishare.downloader.db.DasamGranthDao;
import com.belvozo.igranthgurbanishare.downloader.db.GranthDao;
import com.belvozo.igranthgurbanishare.downloader.db.PathLyricsDao;
import com.belvozo.igranthgurbanishare.downloader.db.UggardantiDao;
import com.belvozo.igranthgurbanishare.util.Common;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import android.app.AlertDialog;
import android.content.ActivityNotFoundException;
import android.content.DialogInterface;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.widget.Toast;
import com.belvozo.igranthgurbanishare.Utility.BaniHistoryPref;
import com.belvozo.igranthgurbanishare.util.CustomTypefaceSpan;
import java.util.Collections;
import android.content.res.Configuration;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.text.Html;
import android.view.Menu;
import android.view.MenuItem;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import com.belvozo.igranthgurbanishare.Fragments.Fragment_AllGranths;
import com.belvozo.igranthgurbanishare.Fragments.Fragment_Index_AllWriter;
import com.belvozo.igranthgurbanishare.Fragments.Fragment_Index_Raag;
import com.belvozo.igranthgurbanishare.Fragments.Fragment_Index_Source;
import com.belvozo.igranthgurbanishare.Fragments.Fragment_Index_Writer;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageButton;
import java.util.Arrays;
import android.widget.FrameLayout;
import android.widget.Switch;
import android.util.TypedValue;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.text.Spanned;
import com.belvozo.igranthgurbanishare.downloader.db.MostPathLyricsDao;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.view.Gravity;

/**
 * AppCompatActivity supplies setSupportActionBar and getSupportFragmentManager, which SetupToolbar
 * and SetupHomePager need. The adapters at the end are non-static inner classes, so they read and
 * write this activity's fields (click_details, linearClickOptions, castPreference, the size labels
 * and the dialogs) directly instead of getting them passed in.
 */
public class Activity_Index_Home extends AppCompatActivity {

    //***************for show Waheguru dialog
    Dialog wdialog;
    /**
     * Delay in milliseconds (5 s) before myRunnable hides relZoom. start and restart post
     * myRunnable on myHandler with this delay, so each size tap in the Waheguru dialog pushes the
     * hiding back by another 5 s.
     */
    private static final int TIME_TO_WAIT = 5000;

    private TabLayout tabs;
    private ViewPager viewpager;
    SectionsPagerAdapter pagerAdapter;
    private DrawerLayout drawerLayout;
    private Toolbar toolbar;
    ListView lv_drawer;
    /**
     * These views are static, so every instance that runs init overwrites them with its own views;
     * whichever instance ran init last owns them.
     */
    public static TextView tv_title, tv_station_name, txtCurrentShabad, txtPlay;
    public static ImageView iv_station, iv_playpause;
    public static RelativeLayout player_relative;
    ActionBarDrawerToggle drawerToggle;
    /**
     * btnPause, btnSettings, btnPlayer and btnShare sit in the toolbar menu bar (DialogOptions);
     * linearClickOptions is the option strip offering pin, open, cast, edit and delete for
     * click_details; nextCast and prevCast step the cast.
     */
    LinearLayout btnPause, btnSettings, btnPlayer, btnShare, linearMoreOp, linearClickOptions, nextCast, prevCast;
    /**
     * lvMsg belongs to the message-list dialog built in showMessgeList and stays null until that
     * dialog first opens; lvmsg is the list inside the bottom pause panel. The two show the same
     * messages through different adapters.
     */
    private ListView lvSearch, lvPin, lvmsg, lvCastHistory, lvMsg;
    public static LinearLayout linearCast;
    private LinearLayout linaerBottom, linearCastHistory, DialogOptions, linearMenu;
    private LinearLayout linearSearchOp, linearSearch, linearCurrent, linearPauseOp, titlePin, linearMsg;
    private LinearLayout linearPause, titleSearchOp, linearMore, linearSettings, titlePauseOp, linearTZoom, linearCurrentShabad;
    /**
     * hist_list holds the search history shown in the search panel; list_pin holds the pinned
     * lines, loaded from castPreference when the current-shabad panel opens or when txtPin needs
     * them.
     */
    private ArrayList<Ang_Details> hist_list, list_pin;
    private WaheguruMsgAdapter msgAdapter;
    private ArrayAdapter aa1;
    /**
     * msg_list follows the stored order of messages. msg_cast is the list shown in the pause panel
     * and is reversed whenever msgArrange is true, so while reversed an index into msg_cast is not
     * the stored index.
     */
    private List<Waheguru_Msg> msg_list, msg_cast;
    private TextView szoomIn, szoomOut, tzoomIn, tzoomOut, txtHome, txtShabad, txtSatnam, txtekonkar, txtWaheguru;
    TextView txtCurrentView, txtCasting;
    private TextView txtStop, txtSpeed, txtTitleZoom, txtTZoom, txtPin, txtPinTitle, txt_noAds, txtUsefulSize;
    private TextView txtEditMsg, txtDeleteMsg, txtNoMsgs, txtWaitTime, txt_Wait;
    private ImageView imgSearch, imgArrangeMsg, imgEditOp, imgCastArrange, imgArrangeOp, imgDeletePin;
    /**
     * True while the pause-panel message list is shown in reverse of the stored order. Only
     * imgArrangeMsg flips it, and the edit and delete handlers use it to map a displayed position
     * back to a stored one.
     */
    boolean msgArrange;
    /**
     * Line chosen in one of the panels. The pin, open-shabad, cast, edit and delete buttons of
     * linearClickOptions act on this value, not on Constant.castDetails, so a line can be pinned
     * or opened without casting it.
     */
    private Ang_Details click_details;
    private SggsSettingPref sPref;
    private DasamGranthDao dasamGranthDao;
    private UggardantiDao uggardantiDao;
    private GranthDao granthDao;
    PathLyricsDao pathDao;
    private Spinner spinMsg;
    private Common common;
    FragmentManager fragmentManager;
    /**
     * Position of the last tapped row of the pause-panel message list, as displayed, so it counts
     * from the other end while msgArrange is true; -1 until any row has been tapped.
     */
    private int waheguru_msg = -1;
    private Dialog a_wait_dialog;
    private BhaiGurdaasDao gurdaasDao;
    private BhaiNandDao nandDao;
    private CastPreference castPreference;
    /**
     * Cast history shown in the search panel; txtCast inserts each newly cast line at index 0 of
     * this in-memory list so it appears at the top of the history adapter.
     */
    private List<Ang_Details> cast_his_list;
    private TextView txtCancelCast, txtCast;
    private MyShabadPreference shabadPreference;
    MyPreference myPreference;
    FavSettingPref fPref;
    private CastAdapter castAdapter;
    WaheguruMsgAdapter1 msgAdapter1;
    private PinnedAdapter pinnedAdapter;
    /**
     * cast_path indexes list_sharePath (the section of a most-read path that holds the current
     * line); cast_pos indexes list_pathDetails or list_castShare depending on the kind of line.
     * Both are fields, so a value left by one navigation call is still there at the next.
     */
    private int cast_path, cast_pos;
    private RelativeLayout relZoom, relNexPrevCast;
    private TextView txtISize, txtESize, txtTSize, txtPSize, txtASize, txtSSize, txtHSize, txtE1Size;
    /**
     * Current text sizes in sp of the Waheguru dialog: Font_Size for the main text (reset to 65)
     * and Font_Size1 for the date line (reset to 45). The size buttons move both by 1 per tap.
     */
    Float Font_Size;
    Float Font_Size1;
    /**
     * Codes passed to ShowFontDIalog so that each frame below opens the font picker for its own
     * setting. They must stay distinct, or two frames would edit the same setting.
     */
    // Identifiers of the font size settings handled by FontCastAdapter
    private int p = 1, h = 2, s = 0, e = 3, e1 = 4, i = 5, t = 6, a = 7, u = 8;
    /**
     * Stays null unless a media router existed when onCreate ran; every caller checks it before
     * use, so without it the cast controls do nothing.
     */
    PresentationService presentationService;
    private Intent intentForService;
    private Dialog wait_dialog;
    private TextView txtCastTitle;
    /**
     * Mirrors shabadPreference.getOrder() for the search history: true means the sorted history is
     * shown reversed. imgArrangeOp flips it together with the stored preference.
     */
    boolean Order = false;
    /**
     * False means the cast history read from castPreference is reversed when the search panel
     * opens; imgCastArrange flips it and reverses the list currently shown.
     */
    boolean castArrange = false;
    private GestureDetector gestureDetector;
    /**
     * Set only by txtHome and cleared by every other way of choosing a line. While true, txtCast
     * switches the cast screen to its "Useful Links" view instead of casting click_details.
     */
    boolean isWaheguruMsg = false;
    /**
     * list_sharePath holds the sections (start line, end line, source) of the most-read path being
     * cast; list_castShare holds the lines of the current section or shabad; list_pathDetails
     * holds the lines of the gutka path whose id is list_pathId. setCastNext and setCastPrevious
     * reload each list only when its contents no longer match the current line.
     */
    private List<Path_Lyrics_Most> list_sharePath;
    private List<Ang_Details> list_castShare;
    private List<Path_Details> list_pathDetails;
    private String list_pathId;
    /**
     * Slide animations shared by every bottom panel: bottomUp when a panel appears and bottomDown
     * when it leaves.
     */
    private Animation bottomUp, bottomDown;
    /**
     * myRunnable hides relZoom and is scheduled on the static myHandler; myRunnable1 is the clock
     * tick of the Waheguru dialog and runs on ha, which is created each time that dialog opens.
     */
    private Runnable myRunnable;
    Runnable myRunnable1;
    Handler ha;
    /**
     * Static and created when the class is loaded, so every instance of this activity posts and
     * removes its myRunnable on this one handler.
     */
    public static Handler myHandler = new Handler();
    /**
     * Texts of msg_list used as the items of the ad-message spinner. It stays null until
     * showNoAdsDialog builds it, and ShowTextDialog rebuilds it after an add only when it is
     * already non-null.
     */
    private String[] messages;
    /**
     * custom_font is used for shabad text when the default language preference is on, hindi_font
     * when it is off, and font2 for the characters that IfNUmericOccur accepts.
     */
    Typeface custom_font, font2, hindi_font;
    /**
     * Position chosen in the go-to-page spinner (0 to 4); the Go button takes both the page limit
     * and the Granth extra (position + 1) from it.
     */
    int sel_pos = 0;
    /**
     * txt_1 is the countdown label of the ads dialog; printDifference writes to it only after
     * showNoAdsDialog has bound it. txtLang shows the info language in the cast settings dialog.
     */
    private TextView txt_1, txtLang;
    TextView tv_Time;
    TextView textView;
    private TextView txt_nextShabad;
    TabLayout.OnTabSelectedListener tabSelectedListener;
    Animation zoom_in;
    private String TAG = "Activity_Index_Home";
    /**
     * Theme colors reread from Common on every onResume; dialogs built later paint their headers,
     * rows and buttons with these values.
     */
    int top_color, selected_color, bg_color, text_color, stausColor, button_color, textbg_color;
    int currentapiVersion = android.os.Build.VERSION.SDK_INT;
    Dialog msgdialog;
    /**
     * entryDialog is the search menu opened from the Waheguru dialog; font_dialog is the size
     * picker that FontCastAdapter dismisses after a choice, so it must be the dialog that adapter
     * is shown in.
     */
    private Dialog entryDialog, font_dialog;
    private TextView txtOk;

    /**
     * Colors are reread on each resume rather than once in onCreate, so a theme chosen in a
     * settings screen started from here shows as soon as the user comes back. onResume runs after
     * onCreate, so common and the bound views already exist.
     */
    @Override
    protected void onResume() {
        super.onResume();
        // Set on every resume as well as at the end of onCreate, so it is true each time this
        // screen comes to the front.
        Constant.isBaniIndex = true;

        top_color = common.toolBarColor();
        selected_color = common.toolBarSelectedColor();
        stausColor = common.statusBarColor();
        bg_color = common.getBgColor();
        textbg_color = common.getTextBgColor();
        button_color = common.buttonColor();

        linaerBottom.setBackgroundColor(top_color);
        DialogOptions.setBackgroundColor(top_color);
        player_relative.setBackgroundColor(top_color);
        toolbar.setBackgroundColor(top_color);
        tabs.setBackgroundColor(top_color);
        linearMsg.setBackgroundColor(top_color);
    }



    /**
     * Binds every view that the listeners use; it must run after setContentView and before
     * setClicks, which dereferences these fields. Views inside dialogs (relZoom, lvMsg, txt_1, the
     * size labels) are bound only when those dialogs are built.
     */
    private void init() {
        tabs = findViewById(R.id.tabs);
        viewpager = findViewById(R.id.viewpager);
        drawerLayout = findViewById(R.id.drawerlayout);
        lv_drawer = findViewById(R.id.lv_drawer);
        toolbar = findViewById(R.id.toolbar);
        linaerBottom = findViewById(R.id.linaerBottom);
        DialogOptions = findViewById(R.id.DialogOptions);
        btnPause = findViewById(R.id.btnPause);
        btnSettings = findViewById(R.id.btnSettings);
        btnShare = findViewById(R.id.btnShare);
        btnPlayer = findViewById(R.id.btnPlayer);
        linearMsg = findViewById(R.id.linearMsg);

        iv_playpause = findViewById(R.id.iv_playpause);
        iv_station = findViewById(R.id.iv_station);
        player_relative = findViewById(R.id.player_relative);

        tv_station_name = findViewById(R.id.tv_station_name);
        tv_station_name.setSelected(true);

        tv_title = findViewById(R.id.tv_title);
        tv_title.setSelected(true);

        txtOk = findViewById(R.id.txtOk);
        linearCurrent = findViewById(R.id.linearCurrent);
        linearSearch = findViewById(R.id.linearSearch);
        linearPause = findViewById(R.id.linearPause);
        linearMore = findViewById(R.id.linearFont);
        linearSettings = findViewById(R.id.linearSettings);
        linearCurrentShabad = findViewById(R.id.linearCurrentShabad);
        linearCast = findViewById(R.id.linearCast);
        linearSearchOp = findViewById(R.id.linearSearchOp);
        titleSearchOp = findViewById(R.id.titleSearchOp);
        linearPauseOp = findViewById(R.id.linearPauseOp);
        titlePauseOp = findViewById(R.id.titlePauseOp);
        txtCurrentShabad = findViewById(R.id.txtCurrentShabad);
        nextCast = findViewById(R.id.nextCast);
        prevCast = findViewById(R.id.prevCast);
        linearClickOptions = findViewById(R.id.linearClickOptions);
        lvPin = findViewById(R.id.lvPin);
        titlePin = findViewById(R.id.titlePin);
        txtShabad = findViewById(R.id.txtShabad);
        txtCast = findViewById(R.id.txtCast);
        txtPin = findViewById(R.id.txtPin);
        txtCancelCast = findViewById(R.id.txtCancelCast);
        txtPinTitle = findViewById(R.id.txtPinTitle);
        imgDeletePin = findViewById(R.id.imgDeletePin);
        lvSearch = findViewById(R.id.lvSearch);
        lvmsg = findViewById(R.id.lvmsg);
        szoomOut = findViewById(R.id.szoomOut);
        szoomIn = findViewById(R.id.szoomIn);
        tzoomIn = findViewById(R.id.tzoomIn);
        tzoomOut = findViewById(R.id.tzoomOut);
        txtPlay = findViewById(R.id.txtPlay);
        txtStop = findViewById(R.id.txtStop);
        txtSpeed = findViewById(R.id.txtSpeed);
        txtTitleZoom = findViewById(R.id.txtTitleZoom);
        linearMoreOp = findViewById(R.id.linearMoreOp);
        linearTZoom = findViewById(R.id.linearTZoom);
        txtTZoom = findViewById(R.id.txtTZoom);
        relNexPrevCast = findViewById(R.id.relNexPrevCast);
        imgArrangeMsg = findViewById(R.id.imgArrangeMsg);
        imgSearch = findViewById(R.id.imgSearch);
        lvCastHistory = findViewById(R.id.lvCastHistory);
        txtCastTitle = findViewById(R.id.txtCastTitle);
        linearCastHistory = findViewById(R.id.linearCastHistory);
        imgCastArrange = findViewById(R.id.imgCastArrange);
        txtCasting = findViewById(R.id.txtCasting);
        txtCurrentView = findViewById(R.id.txtCurrentView);
        imgArrangeOp = findViewById(R.id.imgArrangeOp);
        imgEditOp = findViewById(R.id.imgEditOp);
        txtSatnam = findViewById(R.id.txtSatnam);
        txtWaheguru = findViewById(R.id.txtWaheguru);
        txtekonkar = findViewById(R.id.txtekonkar);
        txtHome = findViewById(R.id.txtHome);
        txtNoMsgs = findViewById(R.id.txtNoMsgs);
        linearMsg = findViewById(R.id.linearMsg);
        txtDeleteMsg = findViewById(R.id.txtDeleteMsg);
        txtEditMsg = findViewById(R.id.txtEditMsg);
        // Edit and delete apply only to stored messages, so they start hidden; rows of
        // WaheguruMsgAdapter1 show them and every other way of choosing a line hides them again.
        txtEditMsg.setVisibility(View.GONE);
        txtDeleteMsg.setVisibility(View.GONE);
    }



    /**
     * setSupportActionBar must come first or getSupportActionBar returns null; the home button
     * enabled here is where the toggle built in SetupDrawer shows its drawer indicator.
     */
    public void SetupToolbar() {
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setHomeButtonEnabled(true);
        getSupportActionBar().setTitle("All Granth/Index");
    }





    @Override
    protected void onDestroy() {
        super.onDestroy();
        // ha exists only once the Waheguru dialog has opened. Removing all its callbacks stops the
        // self-reposting clock so it no longer updates that dialog's views after the activity is
        // destroyed.
        if (ha != null) {
            ha.removeCallbacksAndMessages(null);
        }

    }


    /**
     * The order here matters: window features and the fullscreen flag must be requested before
     * setContentView, the theme must be set before the layout is inflated, and init must bind the
     * views before the gesture detector, the cast checks and setClicks use them.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // if status is hide
        if (MyPreference.getInstance(this).isStatus()) {
            // requestWindowFeature fails once content has been set, so the hidden-status-bar case
            // is handled before setContentView.
            requestWindowFeature(Window.FEATURE_NO_TITLE);
            getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                    WindowManager.LayoutParams.FLAG_FULLSCREEN);
        }
        setTheme(new Common(this).getThemeStyle());
        setContentView(R.layout.activity_index);
        this.getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        myPreference = MyPreference.getInstance(this);
        sPref = SggsSettingPref.getInstance(this);
        // One Common instance is kept for colors, theme style and network checks; the temporary
        // one at the setTheme call only supplies the theme before this field exists.
        common = new Common(this);

        fPref = FavSettingPref.getInstance(this);
        castPreference = CastPreference.getInstance(this);
        shabadPreference = MyShabadPreference.getInstance(this);

        // One DAO per data source; the source or granth id (1 to 5) stored with a line picks among
        // granthDao, dasamGranthDao, gurdaasDao, nandDao and uggardantiDao in the cast navigation
        // methods.
        pathDao = new PathLyricsDao(this);
        granthDao = new GranthDao(this);
        dasamGranthDao = new DasamGranthDao(this);
        gurdaasDao = new BhaiGurdaasDao(this);
        nandDao = new BhaiNandDao(this);
        uggardantiDao = new UggardantiDao(this);
        bottomUp = AnimationUtils.loadAnimation(this, R.anim.bottom_up);
        bottomDown = AnimationUtils.loadAnimation(this, R.anim.bottom_down);

        // From API 26 the typefaces are read from res/font; older versions load the same faces
        // from the assets folder. The three blocks do the same for custom_font, hindi_font and
        // font2.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            custom_font = this.getResources().getFont(R.font.webakharthick);
        } else {
            custom_font = Typeface.createFromAsset(getAssets(), "fonts/WebAkharThick.ttf");
        }
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            hindi_font = this.getResources().getFont(R.font.gurbanihindi);
        } else {
            hindi_font = Typeface.createFromAsset(getAssets(), "fonts/GurbaniHindi.ttf");
        }
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            font2 = this.getResources().getFont(R.font.anmol_);
        } else {
            font2 = Typeface.createFromAsset(getAssets(), "fonts/ANMOL_.TTF");
        }
        init();

        // Only the touch listener on the Waheguru dialog's main text feeds this detector, so
        // relZoom (bound in ShowWaheguruDialog) exists whenever onDoubleTap runs. A double tap
        // slides the size controls up and schedules their hiding 5 s later.
        gestureDetector = new GestureDetector(this, new GestureDetector.SimpleOnGestureListener() {
            @Override
            public boolean onDoubleTap(MotionEvent e) {
                Log.e("","Open new activty here");
                relZoom.setVisibility(View.VISIBLE);
                relZoom.startAnimation(bottomUp);
                // A new Runnable is made on every double tap; stop and restart remove only the one
                // currently stored in myRunnable.
                myRunnable = new Runnable() {
                    @Override
                    public void run() {
                        if (relZoom.getVisibility() == View.VISIBLE) {
                            relZoom.startAnimation(bottomDown);
                            relZoom.setVisibility(View.GONE);
                        }

                    }
                };
                start();
                return true;
            }
        });
        intentForService = new Intent("send_to_service_data");

        // Cast Devices
        if (HomeActivity.mediaRouter != null) {
            // getInstance returns the running cast service or null; a null result leaves
            // presentationService null and turns the cast controls into no-ops.
            presentationService = (PresentationService) CastRemoteDisplayLocalService.getInstance();
        }

        // Constant.castDetails is static, so a line cast earlier from another screen is still
        // current here. Message and gutka casts have no separate title line, so the title-size row
        // is hidden and the line-size row is labelled "Message".
        if (Constant.castDetails != null) {
            if (Constant.castDetails.getGutkaMsg() || Constant.castDetails.getWaheMsg()) {
                txtTZoom.setVisibility(View.GONE);
                linearTZoom.setVisibility(View.GONE);
                txtTitleZoom.setText("Message");
            } else {
                txtTZoom.setVisibility(View.VISIBLE);
                linearTZoom.setVisibility(View.VISIBLE);
                txtTitleZoom.setText("Shabad Line");
            }
        }

        // Text ads and no ads expire at the date saved in castPreference. The current time is
        // formatted and parsed back so it has the same one-second precision as the saved date,
        // then printDifference restores app ads if less than a minute remains. An empty saved date
        // makes parse throw, which is caught and logged.
        if (!castPreference.isAdEnable() || castPreference.showAdtype() != Constant.CAST_ADTYPE_APP) {
            try {
                SimpleDateFormat simpleDateFormat = new SimpleDateFormat("dd/M/yyyy hh:mm:ss");
                Calendar calendar = Calendar.getInstance();
                String strDate = simpleDateFormat.format(new Date());
                calendar.setTime(simpleDateFormat.parse(strDate));
                Date currentDate = calendar.getTime();
                String date1 = castPreference.getSettingDate();
                Date entdedDate = simpleDateFormat.parse(date1);
                printDifference(currentDate, entdedDate);

            } catch (ParseException e) {
                Log.e(TAG, e.toString());
            }
        }
        // The cast bar shows only when both a media router and a running cast service instance
        // exist.
        if (HomeActivity.mediaRouter != null) {
            if (CastRemoteDisplayLocalService.getInstance() != null) {
                linearCast.setVisibility(View.VISIBLE);
            } else {
                linearCast.setVisibility(View.GONE);
            }

        } else {
            linearCast.setVisibility(View.GONE);
        }
        txtCurrentShabad.setMovementMethod(new ScrollingMovementMethod());
        // The history arrow starts in the stored order state; msgArrange is always false in a new
        // instance, so the message arrow always starts pointing up.
        if (shabadPreference.getOrder()) {
            imgArrangeOp.setImageResource(R.drawable.arrow_upside);
        } else {
            imgArrangeOp.setImageResource(R.drawable.arrow_downside);
        }
        if (!msgArrange) {
            imgArrangeMsg.setImageResource(R.drawable.arrow_upside);
        } else {
            imgArrangeMsg.setImageResource(R.drawable.arrow_downside);
        }
        txtPlay.setCompoundDrawablesWithIntrinsicBounds(0, R.drawable.play_more, 0, 0);
        // Speed is shown as a bare number; tapping txtSpeed cycles it from 1 to 6.
        txtSpeed.setText("" + castPreference.getSpeed());
        Constant.isBaniIndex = true;
        // The toolbar is set up first because the drawer toggle built in SetupDrawer is tied to
        // it; drawerToggle must exist before onPostCreate calls syncState.
        SetupToolbar();
        SetupDrawer();
        SetupHomePager();
      setClicks();
    }



    // Wires up the click listeners of the home screen's buttons, lists and cast controls.
    private void setClicks() {
        // Closes the notice panel that btnPlayer shows when nothing is playing, before its 5 s
        // timer would.
        txtOk.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                linearMsg.startAnimation(bottomDown);
                linearMsg.setVisibility(View.GONE);
            }
        });
        // Closes the toolbar menu bar, then opens the full-screen Waheguru dialog.
        btnPause.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                DialogOptions.setVisibility(View.GONE);
                ShowWaheguruDialog();
            }
        });

        btnSettings.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(new Intent(Activity_Index_Home.this, BaniSettings.class));
            }
        });

        btnShare.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The share text is plain text built by Share; if no installed app handles
                // ACTION_SEND the exception is caught and the tap does nothing.
                String shareBody = Share();
                Intent sharingIntent = new Intent(Intent.ACTION_SEND);
                sharingIntent.setType("text/plain");
                sharingIntent.putExtra(Intent.EXTRA_TEXT, shareBody);
                try {
                    startActivity(sharingIntent);
                } catch (ActivityNotFoundException e) {

                }
            }
        });

        btnPause.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                DialogOptions.setVisibility(View.GONE);
                ShowWaheguruDialog();
            }
        });

        // With audio playing, opens HomeActivity with the extra "from" set to "player"; otherwise
        // slides up the notice panel and hides it again after 5 s.
        btnPlayer.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Log.e(TAG,"Value of Constan Platying===="+Constant.IS_PLAYING);
                DialogOptions.setVisibility(View.GONE);

                if(Constant.IS_PLAYING){
                    Intent i=new Intent(Activity_Index_Home.this,HomeActivity.class);
                    i.putExtra("from","player");
                    startActivity(i);
                }
                else {
                    linearMsg.startAnimation(bottomUp);
                    linearMsg.setVisibility(View.VISIBLE);

                    final Handler handler = new Handler();
                    handler.postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            // The visibility check keeps the timer from running the exit animation
                            // on a panel that txtOk already closed.
                            if (linearMsg.getVisibility() == View.VISIBLE) {
                                linearMsg.startAnimation(bottomDown);
                                linearMsg.setVisibility(View.GONE);
                            }
                        }
                    }, 5000);
                }
            }
        });

        iv_station.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The station image opens the player only while something is playing; otherwise
                // the tap does nothing.
                if (Constant.IS_PLAYING) {
                    Intent i = new Intent(Activity_Index_Home.this, PlayerBASSActivity.class);
                    startActivity(i);
                }
            }
        });

        // Toggles the current-shabad panel. The option strip and the other three panels are closed
        // first, so at most one bottom panel is visible at a time.
        linearCurrent.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                linearClickOptions.setVisibility(View.GONE);
                linearSearchOp.setVisibility(View.GONE);
                linearPauseOp.setVisibility(View.GONE);
                linearMoreOp.setVisibility(View.GONE);
                if (linearCurrentShabad.getVisibility() == View.VISIBLE) {
                    linearCurrentShabad.startAnimation(bottomDown);
                    linearCurrentShabad.setVisibility(View.GONE);
                } else {
                    // Constant.castMsg is the mode label set when a line was cast, such as
                    // "Message" or one of the shabad repeat modes.
                    txtCurrentView.setText("Current View- " + Constant.castMsg);
                    if (Constant.castDetails != null) {
                        txtPinTitle.setText("Pinned Shabad");
                        imgDeletePin.setVisibility(View.VISIBLE);
                        linearCurrentShabad.startAnimation(bottomUp);
                        linearCurrentShabad.setVisibility(View.VISIBLE);
                        // Gutka lines get one span per character: a character accepted by
                        // IfNUmericOccur uses font2 and every other character custom_font, so a
                        // 10-character line gets 10 spans.
                        if (Constant.castDetails.getGutkaMsg()) {
                            String text=Constant.castDetails.getGurmukhi();
                            int length = text.length();
                            SpannableStringBuilder builder = new SpannableStringBuilder(text);
                            for (int i=0;i<length;i++){
                                if(IfNUmericOccur(text.charAt(i))){
                                    builder.setSpan(new CustomTypefaceSpan("", font2),i,i+1,Spannable.SPAN_EXCLUSIVE_INCLUSIVE);
                                }
                                else {
                                    builder.setSpan(new CustomTypefaceSpan("", custom_font),i,i+1,Spannable.SPAN_EXCLUSIVE_INCLUSIVE);
                                }
                            }
                            txtCurrentShabad.setText(builder);
                        } else {
                            txtCurrentShabad.setText(Constant.castDetails.getGurmukhi());
                        }

                        // Pins are reread from castPreference on each opening, so the panel shows
                        // what txtPin last stored.
                        list_pin = castPreference.getPins(Activity_Index_Home.this);

                        if (list_pin != null && list_pin.size() > 0) {
                            lvPin.setVisibility(View.VISIBLE);
                            titlePin.setVisibility(View.VISIBLE);
                            pinnedAdapter = new PinnedAdapter(list_pin, false);
                            lvPin.setAdapter(pinnedAdapter);
                            pinnedAdapter.notifyDataSetChanged();
                        } else {
                            lvPin.setVisibility(View.GONE);
                            titlePin.setVisibility(View.GONE);
                        }

                        // Next and previous handle only gutka, most-read and granth lines, so they
                        // are hidden for messages, which are also shown in the default typeface
                        // rather than a Gurmukhi one.
                        if (Constant.castDetails.isWaheMsg) {
                            nextCast.setVisibility(View.INVISIBLE);
                            prevCast.setVisibility(View.INVISIBLE);
                            txtCurrentShabad.setTypeface(null, Typeface.NORMAL);

                        } else {
                            nextCast.setVisibility(View.VISIBLE);
                            prevCast.setVisibility(View.VISIBLE);

                            if (fPref.getShabadLangDefault()) {
                                txtCurrentShabad.setTypeface(custom_font);
                            } else {
                                txtCurrentShabad.setTypeface(hindi_font);
                            }
                        }
                    } else {
                        // With nothing cast yet the panel stays closed; the dialog only explains
                        // how to start casting.
                        AlertDialog.Builder builder = new AlertDialog.Builder(Activity_Index_Home.this);
                        builder.setMessage("Please long press on any shabad line for cast on screen");
                        builder.setPositiveButton("OK", new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialogInterface, int i) {
                                dialogInterface.cancel();
                            }
                        });

                        builder.show();
                    }
                }
            }
        });
        txtCurrentShabad.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Log.e(TAG, "Onclick in listview");
                // The panel holding txtCurrentShabad opens only when Constant.castDetails is set.
                // Pin and open-shabad apply to granth lines, so for most-read, message and gutka
                // casts the option strip is simply hidden.
                if (Constant.castDetails.getMostRead() || Constant.castDetails.getWaheMsg() || Constant.castDetails.getGutkaMsg()) {
                    linearClickOptions.setVisibility(View.GONE);
                    return;
                }
                if (linearClickOptions.getVisibility() == View.VISIBLE) {
                    linearClickOptions.setVisibility(View.GONE);
                    linearClickOptions.startAnimation(bottomDown);
                } else {
                    linearClickOptions.setVisibility(View.VISIBLE);
                    // The current cast is copied into click_details so the pin and open-shabad
                    // buttons act on it.
                    click_details = Constant.castDetails;
                    linearClickOptions.startAnimation(bottomUp);
                    // The label follows the stored pin state of this line.
                    if (castPreference.isPinned(click_details)) {
                        txtPin.setText("UnPin this shabad");
                    } else {
                        txtPin.setText("Pin this shabad");
                    }
                    txtShabad.setVisibility(View.VISIBLE);
                    txtPin.setVisibility(View.VISIBLE);
                    // Casting the line that is already on screen makes no sense, so only pin and
                    // open are offered.
                    txtCast.setVisibility(View.GONE);
                    txtEditMsg.setVisibility(View.GONE);
                    txtDeleteMsg.setVisibility(View.GONE);
                }

            }
        });
        txtCancelCast.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // setAnimation attaches the animation rather than starting it at once as
                // startAnimation does.
                linearClickOptions.setAnimation(bottomDown);
                linearClickOptions.setVisibility(View.GONE);
            }
        });

        // Toggles the pin state of click_details. The change is written to castPreference first
        // and then mirrored in list_pin and the pinned list view.
        txtPin.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                linearClickOptions.setVisibility(View.GONE);
                Log.e(TAG, "click_details== " + click_details.getLineID());
                // The search panel can be used before the current panel has loaded the pins.
                if (list_pin == null) {
                    list_pin = castPreference.getPins(Activity_Index_Home.this);
                }
                // Unpinning removes the line both from storage and from list_pin;
                // List.remove(Object) finds it through Ang_Details.equals.
                if (castPreference.isPinned(click_details)) {
                    castPreference.removeHistory(Activity_Index_Home.this, click_details);
                    list_pin.remove(click_details);
                    pinnedAdapter.notifyDataSetChanged();

                    // The pinned section is hidden once its last entry has been removed.
                    if (list_pin == null || list_pin.size() == 0) {
                        lvPin.setVisibility(View.GONE);
                        titlePin.setVisibility(View.GONE);
                    }
                } else {
                    // At most five pins. The check counts the in-memory list_pin, loaded from
                    // storage when the current-shabad panel opened or at the top of this handler.
                    // With 5 pins this shows the toast; with 4 the sixth tap adds the fifth.
                    if (list_pin != null && list_pin.size() >= 5) {
                        Toast.makeText(Activity_Index_Home.this, "You can pin only five shabads", Toast.LENGTH_SHORT).show();
                    } else {
                        // Storage is updated before the in-memory list, and a fresh adapter is set
                        // so lvPin shows the new entry even if it had no adapter before.
                        castPreference.addToPin(Activity_Index_Home.this, click_details);
                        if (list_pin == null) {
                            list_pin = new ArrayList<>();
                        }
                        list_pin.add(click_details);
                        pinnedAdapter = new PinnedAdapter(list_pin, false);
                        lvPin.setAdapter(pinnedAdapter);
                        pinnedAdapter.notifyDataSetChanged();
                        lvPin.setVisibility(View.VISIBLE);
                        titlePin.setVisibility(View.VISIBLE);
                    }
                }

            }
        });
        // Casts click_details to the connected screen. Without a network, a media router or a cast
        // service the tap only closes the option strip.
        txtCast.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                linearClickOptions.setVisibility(View.GONE);
                if (common.isNetworkConnected() && HomeActivity.mediaRouter != null) {

                   if(presentationService!=null) {
                       // The home entry is cast as the "Useful Links" view, which passes false to
                       // setAdViewModel; every other path passes true.
                       if (isWaheguruMsg) {
                           presentationService.setAdViewModel(false);
                           Constant.castMsg = "Useful Links";

                       } else {
                           Log.e(TAG, "click details== Cast " + click_details.getGurmukhi());
                           // Messages cannot be cast while auto play is on. The dialog lets the
                           // user turn auto play off, and its Disable button then performs the
                           // cast and the history update itself.
                           if (click_details.getWaheMsg()) {
                               if (castPreference.getAutoPlay()) {
                                   AlertDialog.Builder builder = new AlertDialog.Builder(Activity_Index_Home.this);
                                   builder.setTitle("Warning...");
                                   builder.setMessage("You need to Disable AutoPlay for this feature.");
                                   builder.setPositiveButton("Disable", new DialogInterface.OnClickListener() {
                                       @Override
                                       public void onClick(DialogInterface dialogInterface, int i) {
                                           Constant.castMsg = "Message";
                                           castPreference.setAutoPlay(false);
                                           Constant.castDetails = click_details;
                                           presentationService.setAdViewModel(true);
                                           dialogInterface.cancel();
                                           txtCurrentShabad.setTypeface(null, Typeface.NORMAL);
                                           txtTZoom.setVisibility(View.GONE);
                                           linearTZoom.setVisibility(View.GONE);
                                           txtCurrentShabad.setText(Constant.castDetails.getGurmukhi());
                                           // cast_his_list is null until the search panel has
                                           // loaded it or an earlier cast created it.
                                           if (cast_his_list == null) {
                                               cast_his_list = new ArrayList<>();
                                           }
                                           cast_his_list.add(0, Constant.castDetails);
                                           castAdapter = new CastAdapter(cast_his_list);
                                           lvCastHistory.setAdapter(castAdapter);
                                           txtCurrentView.setText("Current View- " + Constant.castMsg);
                                       }
                                   });
                                   builder.setNegativeButton("Cancel", new DialogInterface.OnClickListener() {
                                       @Override
                                       public void onClick(DialogInterface dialogInterface, int i) {
                                           dialogInterface.cancel();
                                       }
                                   });
                                   builder.show();
                                   // Returning here keeps the shared history update below from
                                   // running before the user answers the dialog.
                                   return;
                               } else {
                                   // With auto play already off the message becomes the current
                                   // cast directly; the title-size row is hidden because a message
                                   // has no title line.
                                   Constant.castDetails = click_details;
                                   Constant.castMsg = "Message";
                                   presentationService.setAdViewModel(true);
                                   txtCurrentShabad.setTypeface(null, Typeface.NORMAL);
                                   txtTZoom.setVisibility(View.GONE);
                                   linearTZoom.setVisibility(View.GONE);
                                   txtCurrentShabad.setText(Constant.castDetails.getGurmukhi());
                               }
                           } else {
                               // The mode label records whether the line came from a most-read
                               // path or, for granth lines, which repeat mode setCastNext will
                               // follow at the end of a shabad.
                               Constant.castDetails = click_details;
                               if (Constant.castDetails.isMostRead) {
                                   Constant.castMsg = "Sundar Gutka";
                               } else {
                                   if (castPreference.getRepeatShabad()) {
                                       Constant.castMsg = "Shabad(Mode-Shabad Repeat)";
                                   } else {
                                       Constant.castMsg = "Shabad(Mode-Granth Repeat)";
                                   }
                               }
                               presentationService.setAdViewModel(true);
                               txtTZoom.setVisibility(View.VISIBLE);
                               linearTZoom.setVisibility(View.VISIBLE);
                               txtCurrentShabad.setText(Constant.castDetails.getGurmukhi());
                               txtCurrentShabad.setTypeface(custom_font);
                           }
                           if (cast_his_list == null) {
                               cast_his_list = new ArrayList<>();
                           }
                           // Runs after every non-"Useful Links" branch except the AutoPlay
                           // dialog branch, whose Disable button records the entry itself. The
                           // newest entry goes to index 0 of the in-memory list.
                           cast_his_list.add(0, Constant.castDetails);
                           castAdapter = new CastAdapter(cast_his_list);
                           lvCastHistory.setAdapter(castAdapter);
                       }
                       // Runs for both the "Useful Links" path and the casting paths, but not for
                       // the AutoPlay dialog path, which returned earlier and sets the label from
                       // its Disable button.
                       txtCurrentView.setText("Current View- " + Constant.castMsg);
                   }
                }

            }
        });
        // Opens the full shabad of click_details; the extras carry its shabad, line and granth
        // ids, with Favorite set to false.
        txtShabad.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                linearClickOptions.setVisibility(View.GONE);
                Bundle bundle = new Bundle();
                bundle.putBoolean("Favorite", false);
                bundle.putInt("ShabadId", click_details.getShabad_Id());
                bundle.putInt("LineID", click_details.getLineID());
                bundle.putInt("Granth", click_details.getGranthId());
                startActivity(new Intent(Activity_Index_Home.this, Activity_Favorite_Detail.class).putExtras(bundle));
            }
        });

        // Clears every pin after confirmation; nothing is asked when there are no pins.
        imgDeletePin.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (list_pin != null && list_pin.size() > 0) {
                    AlertDialog.Builder builder = new AlertDialog.Builder(Activity_Index_Home.this);
                    builder.setTitle("Confirm...");
                    builder.setMessage("You want to remove all pinned shabads ");
                    builder.setPositiveButton("Yes", new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialogInterface, int i) {
                            dialogInterface.cancel();
                            // Storage is cleared first, then the list shown, so the panel and the
                            // stored pins agree.
                            castPreference.clearList();
                            list_pin.clear();
                            pinnedAdapter.notifyDataSetChanged();
                            lvPin.setVisibility(View.GONE);
                            titlePin.setVisibility(View.GONE);
                        }
                    });
                    builder.setNegativeButton("No", new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialogInterface, int i) {
                            dialogInterface.cancel();
                        }
                    });
                    builder.show();
                }
            }
        });
        // An empty listener makes the panel clickable, so taps on its background are consumed
        // instead of reaching the views beneath it. The next three empty listeners work the same
        // way.
        linearSearchOp.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

            }
        });
        linearCurrentShabad.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

            }
        });

        linearMoreOp.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

            }
        });

        linearPauseOp.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

            }
        });
        // Also only consumes the tap.
        imgSearch.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
            }
        });
        // Opens the cast settings dialog, which writes each change to castPreference as soon as it
        // is made.
        linearSettings.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                showCastSettings();
            }
        });

        // Both buttons sit in the current-shabad panel, which opens only when Constant.castDetails
        // is set; setCastNext and setCastPrevious read the current line from there.
        nextCast.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                setCastNext();
            }
        });
        
        prevCast.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                setCastPrevious();
            }
        });

        // Toggles the search panel. Opening it reloads both the search history and the cast
        // history from storage every time.
        linearSearch.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                linearClickOptions.setVisibility(View.GONE);
                linearCurrentShabad.setVisibility(View.GONE);
                linearMoreOp.setVisibility(View.GONE);
                linearPauseOp.setVisibility(View.GONE);
                if (linearSearchOp.getVisibility() == View.VISIBLE) {
                    linearSearchOp.startAnimation(bottomDown);
                    linearSearchOp.setVisibility(View.GONE);
                } else {
                    linearSearchOp.startAnimation(bottomUp);
                    linearSearchOp.setVisibility(View.VISIBLE);
                    hist_list = new ArrayList<>();
                    // History comes from BaniHistoryPref, is sorted by Activity_Search.SortList
                    // and reversed when the stored order preference is on; PinnedAdapter in
                    // history mode then shows at most 10 entries.
                    hist_list = BaniHistoryPref.getInstance(Activity_Index_Home.this).getHistory(Activity_Index_Home.this);
                    if (hist_list != null && hist_list.size() > 0) {
                        hist_list = Activity_Search.SortList(hist_list);
                        if (shabadPreference.getOrder()) {
                            Collections.reverse(hist_list);
                            Order = true;
                            imgArrangeOp.setImageResource(R.drawable.arrow_upside);
                        } else {
                            Order = false;
                            imgArrangeOp.setImageResource(R.drawable.arrow_downside);
                        }
                        pinnedAdapter = new PinnedAdapter(hist_list, true);
                        lvSearch.setAdapter(pinnedAdapter);
                        pinnedAdapter.notifyDataSetChanged();
                        lvSearch.setVisibility(View.VISIBLE);
                        titleSearchOp.setVisibility(View.VISIBLE);
                    } else {
                        lvSearch.setVisibility(View.GONE);
                        titleSearchOp.setVisibility(View.GONE);
                    }

                    // The cast history is reversed unless castArrange is set: stored entries A, B,
                    // C show as C, B, A by default.
                    cast_his_list = castPreference.getCastHistory();
                    if (cast_his_list != null && cast_his_list.size() > 0) {
                        if(!castArrange){
                            Collections.reverse(cast_his_list);
                            imgCastArrange.setImageResource(R.drawable.arrow_upside);
                        }
                        else {
                            imgCastArrange.setImageResource(R.drawable.arrow_downside);
                        }
                        Log.e(TAG, "list Size is not == 0");
                        linearCastHistory.setVisibility(View.VISIBLE);
                        lvCastHistory.setVisibility(View.VISIBLE);
                        castAdapter = new CastAdapter(cast_his_list);
                        lvCastHistory.setAdapter(castAdapter);
                        castAdapter.notifyDataSetChanged();
                    } else {
                        Log.e(TAG, "list Size == 0");
                        linearCastHistory.setVisibility(View.GONE);
                        lvCastHistory.setVisibility(View.GONE);
                    }
                }

            }
        });
        // Flips the arrow and castArrange, then reverses the shown list in place; the next opening
        // of the search panel rereads storage and applies castArrange again.
        imgCastArrange.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if(!castArrange){
                    imgCastArrange.setImageResource(R.drawable.arrow_downside);
                    castArrange=true;
                }
                else {
                    imgCastArrange.setImageResource(R.drawable.arrow_upside);
                    castArrange=false;
                }
                Collections.reverse(cast_his_list);
                castAdapter = new CastAdapter(cast_his_list);
                lvCastHistory.setAdapter(castAdapter);
                castAdapter.notifyDataSetChanged();
            }
        });
        // Flips the history order, stores it in shabadPreference so the next opening uses it, and
        // reverses hist_list in place.
        imgArrangeOp.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (Order) {
                    imgArrangeOp.setImageResource(R.drawable.arrow_downside);
                    Order = false;
                    shabadPreference.setOrder(false);
                } else {
                    imgArrangeOp.setImageResource(R.drawable.arrow_upside);
                    Order = true;
                    shabadPreference.setOrder(true);
                }
                Collections.reverse(hist_list);
                pinnedAdapter = new PinnedAdapter(hist_list, true);
                lvSearch.setAdapter(pinnedAdapter);
                pinnedAdapter.notifyDataSetChanged();
            }
        });

        // Toggles the message panel. msg_list and msg_cast are both read from storage on opening;
        // msg_cast feeds the panel and is reversed when msgArrange is set, so the chosen order
        // survives closing and reopening.
        linearPause.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                linearClickOptions.setVisibility(View.GONE);
                linearCurrentShabad.setVisibility(View.GONE);
                linearSearchOp.setVisibility(View.GONE);
                linearMoreOp.setVisibility(View.GONE);
                if (linearPauseOp.getVisibility()==View.VISIBLE) {
                    linearPauseOp.setAnimation(bottomDown);
                    linearPauseOp.setVisibility(View.GONE);
                } else {
                    linearPauseOp.setAnimation(bottomUp);
                    linearPauseOp.setVisibility(View.VISIBLE);
                    msg_cast = new ArrayList<>();
                    msg_list = myPreference.getMessages();
                       msg_cast = myPreference.getMessages();
                    if (msg_cast != null && msg_cast.size() > 0) {
                        Log.e(TAG,"list is not null");
                        lvmsg.setVisibility(View.VISIBLE);
                        titlePauseOp.setVisibility(View.VISIBLE);
                        if(msgArrange){
                            Collections.reverse(msg_cast);
                            imgArrangeMsg.setImageResource(R.drawable.arrow_downside);
                        }
                        msgAdapter1 = new WaheguruMsgAdapter1(Activity_Index_Home.this, msg_cast);
                        lvmsg.setAdapter(msgAdapter1);
                        msgAdapter1.notifyDataSetChanged();
                        txtNoMsgs.setVisibility(View.GONE);
                    } else {
                        lvmsg.setVisibility(View.GONE);
                        txtNoMsgs.setVisibility(View.VISIBLE);
                    }
                }

            }
        });

        // Reverses msg_cast and flips msgArrange together, so msgArrange keeps telling whether the
        // shown order is the reverse of the stored one. With no messages neither changes.
        imgArrangeMsg.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (msg_cast != null && msg_cast.size() > 0) {
                    Collections.reverse(msg_cast);
                    msgAdapter1 = new WaheguruMsgAdapter1(Activity_Index_Home.this, msg_cast);
                    lvmsg.setAdapter(msgAdapter1);
                    if(msgArrange){
                        msgArrange=false;
                        imgArrangeMsg.setImageResource(R.drawable.arrow_upside);
                    }else {
                        msgArrange=true;
                        imgArrangeMsg.setImageResource(R.drawable.arrow_downside);
                    }
                }
            }
        });

        // Tapping the empty-list text opens the editor for a new message (empty text, position
        // -1).
        txtNoMsgs.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ShowTextDialog("",-1);
            }
        });

        imgEditOp.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                linearPauseOp.setVisibility(View.GONE);
                ShowTextDialog("",-1);
            }
        });
        // Builds a message line from a fixed string resource; only Cast is offered, since pin and
        // open apply to granth lines and edit and delete to stored messages. txtSatnam and
        // txtekonkar below do the same with their own strings.
        txtWaheguru.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                isWaheguruMsg = false;
                Ang_Details dummy = new Ang_Details();
                dummy.setWaheMSg(true);
                dummy.SetGurmukhi(getString(R.string.waheguru));
                click_details = dummy;
                linearClickOptions.setVisibility(View.VISIBLE);
                txtPin.setVisibility(View.GONE);
                txtShabad.setVisibility(View.GONE);
                txtCast.setVisibility(View.VISIBLE);
                txtDeleteMsg.setVisibility(View.GONE);
                txtEditMsg.setVisibility(View.GONE);
            }
        });

        txtSatnam.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                isWaheguruMsg = false;
                Ang_Details dummy = new Ang_Details();
                dummy.setWaheMSg(true);
                dummy.SetGurmukhi(getString(R.string.satnam_wahe));
                click_details = dummy;
                linearClickOptions.setVisibility(View.VISIBLE);
                txtPin.setVisibility(View.GONE);
                txtShabad.setVisibility(View.GONE);
                txtCast.setVisibility(View.VISIBLE);
                txtDeleteMsg.setVisibility(View.GONE);
                txtEditMsg.setVisibility(View.GONE);
            }
        });

        txtekonkar.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                isWaheguruMsg = false;
                Ang_Details dummy = new Ang_Details();
                dummy.setWaheMSg(true);
                dummy.SetGurmukhi(getString(R.string.ek_onkar));
                click_details = dummy;
                linearClickOptions.setVisibility(View.VISIBLE);
                txtPin.setVisibility(View.GONE);
                txtCast.setVisibility(View.VISIBLE);
                txtShabad.setVisibility(View.GONE);
                txtDeleteMsg.setVisibility(View.GONE);
                txtEditMsg.setVisibility(View.GONE);
            }
        });

        // Offers only Cast and sets isWaheguruMsg, so txtCast shows the "Useful Links" view;
        // click_details is left as it was.
        txtHome.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                linearClickOptions.setVisibility(View.VISIBLE);
                txtPin.setVisibility(View.GONE);
                txtShabad.setVisibility(View.GONE);
                txtCast.setVisibility(View.VISIBLE);
                txtEditMsg.setVisibility(View.GONE);
                txtDeleteMsg.setVisibility(View.GONE);
                txtEditMsg.setVisibility(View.GONE);
                txtDeleteMsg.setVisibility(View.GONE);
                Ang_Details ang_details = new Ang_Details();
                ang_details.setWaheMSg(true);
                ang_details.SetGurmukhi("iGranth Gurbani Share");
                isWaheguruMsg = true;
            }
        });
        // Deletes the message last tapped in the pause panel after confirmation.
        txtDeleteMsg.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                linearClickOptions.setVisibility(View.GONE);
                msgAdapter1.notifyDataSetChanged();
                AlertDialog.Builder builder = new AlertDialog.Builder(Activity_Index_Home.this);
                builder.setTitle("Confirm Delete...");
                builder.setMessage("You want to delete this ");
                builder.setPositiveButton("Yes", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialogInterface, int i) {
                        dialogInterface.cancel();
                        // Because waheguru_msg is an int, this calls List.remove(int) and removes
                        // by position, not by value. The matching stored index, counted from the
                        // end while the list is reversed, goes to myPreference.removeMessage. It
                        // still holds -1 until a message has been selected.
                        int stored_pos = msgArrange ? msg_cast.size() - 1 - waheguru_msg : waheguru_msg;
                        msg_cast.remove(waheguru_msg);
                        myPreference.removeMessage(stored_pos);
                        msgAdapter1.notifyDataSetChanged();
                    }
                });
                builder.setNegativeButton("No", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialogInterface, int i) {
                        dialogInterface.cancel();
                    }
                });
                builder.show();
            }
        });

        txtEditMsg.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                linearClickOptions.setVisibility(View.GONE);
                // Editing passes the selected message's text and its stored index. The add paths call
                // ShowTextDialog with an empty string and -1 instead. msg_cast must already be
                // loaded by opening the pause panel.
                ShowTextDialog(msg_cast.get(waheguru_msg).getMsg(), msgArrange ? msg_cast.size() - 1 - waheguru_msg : waheguru_msg);
            }
        });
        
        // Toggles the font panel (linearMore is bound to R.id.linearFont) and labels its size row
        // after the kind of the current cast.
        linearMore.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                linearClickOptions.setVisibility(View.GONE);
                linearPauseOp.setVisibility(View.GONE);
                linearSearchOp.setVisibility(View.GONE);
                linearCurrentShabad.setVisibility(View.GONE);
                if (linearMoreOp.getVisibility() == View.VISIBLE) {
                    linearMoreOp.setAnimation(bottomDown);
                    linearMoreOp.setVisibility(View.GONE);
                } else {
                    linearMoreOp.setAnimation(bottomUp);
                    linearMoreOp.setVisibility(View.VISIBLE);
                }
                if (Constant.castDetails != null) {
                    if (Constant.castDetails.isWaheMsg) {
                        txtTitleZoom.setText("Message");
                    } else {
                        txtTitleZoom.setText("Shabad Line");
                    }
                }
            }
        });

        // szoomIn and szoomOut pass the same flags except the last one, true for szoomIn and false
        // for szoomOut; messages and gutka lines set the third flag and other lines the first.
        // Both need a current cast.
        szoomIn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (presentationService != null && Constant.castDetails != null) {
                    if (Constant.castDetails.isWaheMsg || Constant.castDetails.getGutkaMsg()) {
                        presentationService.setFontsettings(false, false, true, true);
                    } else {
                        presentationService.setFontsettings(true, false, false, true);
                    }
                }
            }
        });
        szoomOut.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (presentationService != null && Constant.castDetails != null) {
                    if (Constant.castDetails.isWaheMsg || Constant.castDetails.getGutkaMsg()) {
                        presentationService.setFontsettings(false, false, true, false);
                    } else {
                        presentationService.setFontsettings(true, false, false, false);
                    }
                }
            }
        });

        // The title-size buttons set only the second flag, again true last for tzoomIn and false
        // for tzoomOut, and work without a current cast.
        tzoomIn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (presentationService != null) {
                    presentationService.setFontsettings(false, true, false, true);
                }
            }
        });
        tzoomOut.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (presentationService != null) {
                    presentationService.setFontsettings(false, true, false, false);
                }
            }
        });
        // Play and stop go straight to the cast service; without it the taps do nothing.
        txtPlay.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (presentationService != null)
                    presentationService.Scroll();
            }
        });
        txtStop.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (presentationService != null)
                    presentationService.STop();

            }
        });
        // Cycles the stored speed 1, 2, ... 6 and back to 1: 3 becomes 4 and 6 becomes 1, and any
        // stored value of 6 or more also becomes 1.
        txtSpeed.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                int speed = castPreference.getSpeed();
                if (speed >= 6) {
                    castPreference.setSpeed(1);
                } else {
                    castPreference.setSpeed(speed + 1);
                }
                txtSpeed.setText("" + castPreference.getSpeed());
            }
        });
        // Consumes taps on the next/previous row so they do not reach the views beneath.
        relNexPrevCast.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

            }
        });
    }


    /**
     * Builds a new adapter on each call with five fragments in a fixed order, each titled by its
     * second AddFragment argument. setupWithViewPager runs after the adapter is set, so the tabs
     * are created from these titles.
     */
    public  void SetupHomePager(){
        Log.e(TAG, "in Setting Home Pager");
        if(pagerAdapter == null){
            Log.e(TAG, "Pager Adapetr is nnull");
        }else{
            Log.e(TAG, "Pager Adapter is not null");
        }
        fragmentManager = getSupportFragmentManager();
        pagerAdapter = new SectionsPagerAdapter(getApplicationContext(), fragmentManager);
        pagerAdapter.AddFragment(new Fragment_AllGranths(), "Granth");
        pagerAdapter.AddFragment(new Fragment_Index_Source(), "Granth/Raag & Bani");
        pagerAdapter.AddFragment(new Fragment_Index_AllWriter(), "Granth/Writer");
        pagerAdapter.AddFragment(new Fragment_Index_Writer(), "Writer/Raag & Bani");
        pagerAdapter.AddFragment(new Fragment_Index_Raag(), "Raag & Bani/Writer");
        viewpager.setAdapter(pagerAdapter);

        tabs.setSelectedTabIndicatorColor(getResources().getColor(R.color.md_white_1000));
        // Unselected tab text is grey and the selected tab and its indicator white.
        tabs.setTabTextColors(Color.parseColor("#b0b5ba"), getResources().getColor(R.color.md_white_1000));
        viewpager.setCurrentItem(0);
        Log.e(TAG,"current item =="+viewpager.getCurrentItem());
        tabs.setupWithViewPager(viewpager);
        pagerAdapter.notifyDataSetChanged();
        viewpager.destroyDrawingCache();
    }

    /**
     * False locks the drawer closed and hides the toolbar indicator; true unlocks both.
     * SetupDrawer always passes true.
     */
    public void setDrawerEnabled(boolean enabled) {
        int lockMode = enabled ? DrawerLayout.LOCK_MODE_UNLOCKED : DrawerLayout.LOCK_MODE_LOCKED_CLOSED;
        drawerLayout.setDrawerLockMode(lockMode);
        drawerToggle.setDrawerIndicatorEnabled(enabled);
    }

    private ActionBarDrawerToggle setupDrawerToggle() {
        return new ActionBarDrawerToggle(this, drawerLayout,toolbar, R.string.drawer_open, R.string.drawer_close);
    }

    private void AddListener() {
        drawerLayout.addDrawerListener(drawerToggle);
    }

    /**
     * drawerToggle is built here, during onCreate, because onPostCreate and onConfigurationChanged
     * call it without a null check; registering it as a drawer listener lets the indicator follow
     * the drawer's slide.
     */
    public void SetupDrawer(){
        drawerToggle = setupDrawerToggle();
        AddListener();
        DrawerAdapter adapter = new DrawerAdapter(this);
        lv_drawer.setAdapter(adapter);
        adapter.notifyDataSetChanged();
        setDrawerEnabled(true);
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        // Lets the toggle update its indicator after a configuration change such as rotation.
        drawerToggle.onConfigurationChanged(newConfig);
        Log.e(TAG, "On configuration changed called");
    }

    @Override
    protected void onPostCreate(Bundle savedInstanceState) {
        super.onPostCreate(savedInstanceState);
        // syncState matches the indicator with the drawer's open or closed state after state has
        // been restored.
        drawerToggle.syncState();
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // The shared menu resource also holds add, edit and arrange items, which are hidden here;
        // only action_menu is handled in onOptionsItemSelected.
        menu.clear();
        getMenuInflater().inflate(R.menu.dot_three, menu);
        MenuItem action1 = menu.findItem(R.id.action_add);
        MenuItem action2 = menu.findItem(R.id.action_edit);

        action1.setVisible(false);
        action2.setVisible(false);
        menu.findItem(R.id.action_arrange).setVisible(false);
        return super.onCreateOptionsMenu(menu);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();
        if (id == R.id.action_menu) {
            // Toggles the menu bar holding the pause, settings, player and share buttons.
            if (DialogOptions.getVisibility() == View.GONE) {
                DialogOptions.setVisibility(View.VISIBLE);
            } else {
                DialogOptions.setVisibility(View.GONE);
            }
        }
        return super.onOptionsItemSelected(item);
    }

    private String Share() {
        // The app name goes through Html.fromHtml, but string concatenation keeps only its plain
        // text, so no bold survives; the text ends with a store address built from the package
        // name.
        return "This app includes \n Live Radios,Gurbani Podcasts, Nitnem Banis,Shri Guru Granth Sahib ji with translation in Preffred language and many more features.\n\n"
                + "This Shabad is Shared via:\n"
                + Html.fromHtml("<b>" + getResources().getString(R.string.app_name) + "</b")
                + "\nhttps://play.google.com/store/apps/details?id=" + getApplicationContext().getPackageName();
    }

    /**
     * Opens a full-screen dialog with a fixed word that can switch to a clock, a stored message or
     * the search menu. The window setup follows the pattern of the other dialogs: the theme style
     * when getDialogFull is on, plus the fullscreen flag when the status bar is hidden.
     */
    private void ShowWaheguruDialog() {
        if (myPreference.isStatus()) {
            if (myPreference.getDialogFull()) {
                wdialog = new Dialog(this, common.getThemeStyle());
            } else {
                wdialog = new Dialog(this);
            }
            wdialog.getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                    WindowManager.LayoutParams.FLAG_FULLSCREEN);
        } else {
            if (myPreference.getDialogFull()) {
                wdialog = new Dialog(this, common.getThemeStyle());
            } else {
                wdialog = new Dialog(this);
            }
        }
        // This sets the background of the activity's own window, not the dialog's.
        Drawable background = getResources().getDrawable(R.drawable.nine);
            getWindow().setBackgroundDrawable(background);

        wdialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        wdialog.setCanceledOnTouchOutside(false);
        // Closing the dialog removes every callback on ha, stopping the clock. ha is assigned
        // further down, before show, so it is set by the time this listener can run.
        wdialog.setOnDismissListener(dialogInterface -> ha.removeCallbacksAndMessages(null));
        wdialog.setContentView(R.layout.waheguru_dialog);
        textView = (TextView) wdialog.findViewById(R.id.tv_Gurmukhi);
        final TextView txtWaheguru = (TextView) wdialog.findViewById(R.id.txtWaheguru);
        final ImageView imgWaheguru = (ImageView) wdialog.findViewById(R.id.imageView2);
        final TextView txtSatnam = (TextView) wdialog.findViewById(R.id.txtSatnam);
        tv_Time = (TextView) wdialog.findViewById(R.id.tv_Time);
        final TextView txtTime = (TextView) wdialog.findViewById(R.id.txtTime);

        final LinearLayout btnTime = (LinearLayout) wdialog.findViewById(R.id.btnTime);
        LinearLayout btnSatnam = (LinearLayout) wdialog.findViewById(R.id.btnSatnam);
       // linearMenu is kept in a field so ShowTextDialog can hide it after a message is sent.
       linearMenu = (LinearLayout) wdialog.findViewById(R.id.linearMenu);
        LinearLayout linearTop = (LinearLayout) wdialog.findViewById(R.id.linearTop);
        ImageView ImgMsg = (ImageView) wdialog.findViewById(R.id.ImgMsg);
        ImageView homeMenu = (ImageView) wdialog.findViewById(R.id.imghomeMenu);
        ImageView ivManu = (ImageView) wdialog.findViewById(R.id.iv_Manu);
        // relZoom is kept in a field because the double-tap handler built in onCreate and
        // myRunnable show and hide it.
        relZoom = (RelativeLayout) wdialog.findViewById(R.id.relZoom);
        LinearLayout linearout = (LinearLayout) wdialog.findViewById(R.id.lineaout);
        LinearLayout linearin = (LinearLayout) wdialog.findViewById(R.id.lineain);
        LinearLayout relativeList = (LinearLayout) wdialog.findViewById(R.id.relative_list);
        LinearLayout linearText = (LinearLayout) wdialog.findViewById(R.id.linearText);

        // The menu items start hidden; ivManu toggles btnTime, homeMenu and ImgMsg together, while
        // btnSatnam stays gone in both states.
        btnTime.setVisibility(View.INVISIBLE);
        btnSatnam.setVisibility(View.GONE);
        homeMenu.setVisibility(View.INVISIBLE);
        ImgMsg.setVisibility(View.INVISIBLE);
        // Default sizes in sp: 65 for the main text and 45 for the date line; btnTime restores the
        // same values.
        Font_Size = 65f;
        Font_Size1 = 45f;
        textView.setTextSize(Font_Size);
        tv_Time.setTextSize(Font_Size1);


        linearTop.setBackgroundColor(top_color);
        relativeList.setBackgroundColor(bg_color);
        linearText.setBackgroundColor((bg_color));
        textView.setTextColor(textbg_color);
        tv_Time.setTextColor(textbg_color);


        // With the white range option the list gets 20 pixels of padding on every side, otherwise
        // none.
        if (myPreference.getWhiteRange()) {
            relativeList.setPadding(20, 20, 20, 20);
        } else {
            relativeList.setPadding(0, 0, 0, 0);
        }
        // Each tap enlarges both texts by 1 sp (65 to 66, 45 to 46) and restarts the 5 s timer, so
        // the size controls stay visible while in use.
        linearout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Font_Size = Font_Size + 1;
                Font_Size1 = Font_Size1 + 1;
                textView.setTextSize(Font_Size);
                tv_Time.setTextSize(Font_Size1);
                restart();
            }
        });
        // Each tap shrinks both texts by 1 sp and also restarts the hide timer.
        linearin.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Font_Size = Font_Size - 1;
                Font_Size1 = Font_Size1 - 1;
                textView.setTextSize(Font_Size);
                tv_Time.setTextSize(Font_Size1);
                restart();
            }
        });
        // Touches on the main text go to gestureDetector, which calls the onDoubleTap handler set
        // up in onCreate.
        textView.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                return gestureDetector.onTouchEvent(event);
            }
        });

        ivManu.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (btnTime.getVisibility() == View.INVISIBLE) {
                    btnTime.setVisibility(View.VISIBLE);
                    btnSatnam.setVisibility(View.GONE);
                    homeMenu.setVisibility(View.VISIBLE);
                    ImgMsg.setVisibility(View.VISIBLE);
                } else {
                    btnTime.setVisibility(View.INVISIBLE);
                    btnSatnam.setVisibility(View.GONE);
                    homeMenu.setVisibility(View.INVISIBLE);
                    ImgMsg.setVisibility(View.INVISIBLE);
                }
            }
        });

        // Opens the stored-message list; picking a row there replaces this dialog's text.
        ImgMsg.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showMessgeList();
            }
        });

        homeMenu.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Opens the search menu without its close button (cancel false).
                ShowEntryDialog(false);
            }
        });


        // A long press on the text brings the top bar back into view.
        textView.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {
                linearTop.setVisibility(View.VISIBLE);
                return true;
            }
        });

        // A new handler is made on each opening; both the dismiss listener and onDestroy clear it.
        ha = new Handler();
        zoom_in = AnimationUtils.loadAnimation(this, R.anim.zoom_in);
        textView.startAnimation(zoom_in);
        tv_Time.setVisibility(View.GONE);
        // Each tick writes the time as 12-hour "hh:mm a" (for example 03:07 PM) into the main text
        // and the date as "dd-MM-yyyy" into tv_Time, then posts itself again 60 s later; ticks
        // stay 60 s apart from the first one rather than falling on minute boundaries.
        myRunnable1 = new Runnable() {
            @Override
            public void run() {
                Calendar calendar = Calendar.getInstance();
                SimpleDateFormat dateForm = new SimpleDateFormat("hh:mm a");
                SimpleDateFormat date = new SimpleDateFormat("dd-MM-yyyy");
                String time = dateForm.format(calendar.getTime());
                String dat = date.format(calendar.getTime());
                textView.setText(time);
                tv_Time.setText(dat);
                ha.postDelayed(this, 60000); //60000 millis = 1 minutes

            }
        };
        btnTime.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                Font_Size = 65f;
                Font_Size1 = 45f;
                linearMenu.setVisibility(View.GONE);
                tv_Time.setVisibility(View.VISIBLE);
                textView.setTextSize(Font_Size);
                tv_Time.setTextSize(Font_Size1);
                // The first clock tick comes after 300 ms. A tap replaces any running chain, and
                // the chain stops at the image click or when the dialog closes.
                ha.removeCallbacks(myRunnable1);
                ha.postDelayed(myRunnable1, 300);
            }

        });
        // Switches from the clock back to the fixed word: every pending tick on ha is removed, the
        // date line hidden and the main text reset to 65 sp with the zoom animation attached.
        imgWaheguru.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                Font_Size = 65f;
                tv_Time.setVisibility(View.GONE);
                linearMenu.setVisibility(View.GONE);
                ha.removeCallbacksAndMessages(null);
                textView.setText("ਵਾਹਿਗੁਰੂ");
                textView.setAnimation(zoom_in);
                textView.setTextSize(Font_Size);
            }
        });
        wdialog.show();
        wdialog.getWindow().addFlags(
                WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        // The layout params are copied from the shown window and widened to fill the screen; they
        // are applied after show so they change the window that show created.
        WindowManager.LayoutParams lp = new WindowManager.LayoutParams();
        lp.copyFrom(wdialog.getWindow().getAttributes());
        lp.width = WindowManager.LayoutParams.MATCH_PARENT;
        lp.height = WindowManager.LayoutParams.MATCH_PARENT;
        wdialog.getWindow().setAttributes(lp);
    }

    /**
     * Builds the search menu. Each button closes the menu and starts another screen, except
     * linearHistory, which also closes the Waheguru dialog, and linearSearch, which only closes
     * the menu. With cancel false the close button is hidden, but imgBack still closes the menu.
     */
    private void ShowEntryDialog(boolean cancel) {
        Log.e(TAG, "Showing Entry Dialog");
        if (myPreference.isStatus()) {
            if (myPreference.getDialogFull()) {
                entryDialog = new Dialog(this, common.getThemeStyle());
            } else {
                entryDialog = new Dialog(this);
            }
            entryDialog.getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                    WindowManager.LayoutParams.FLAG_FULLSCREEN);
        } else {
            if (myPreference.getDialogFull()) {
                entryDialog = new Dialog(this, common.getThemeStyle());
            } else {
                entryDialog = new Dialog(this);
            }
        }
        entryDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        entryDialog.setCanceledOnTouchOutside(false);
        entryDialog.setCancelable(true);
        entryDialog.setContentView(R.layout.search_menu_dialog);
        final TextView txtGurmukhi = (TextView) entryDialog.findViewById(R.id.txtGurmukhi);
        TextView txtPage = (TextView) entryDialog.findViewById(R.id.txtPage);
        CheckBox checkDont = (CheckBox) entryDialog.findViewById(R.id.checkDont);
        ImageView btnClose = (ImageView) entryDialog.findViewById(R.id.btnClose);
        LinearLayout linearCheck = (LinearLayout) entryDialog.findViewById(R.id.linearCheck);
        // The "don't show again" row is hidden, so checkDont's listener below cannot fire from
        // this dialog.
        linearCheck.setVisibility(View.GONE);
        LinearLayout linearSearch = (LinearLayout) entryDialog.findViewById(R.id.linearSearch);
        LinearLayout linearFav = (LinearLayout) entryDialog.findViewById(R.id.linearFav);
        LinearLayout linearBookmark = (LinearLayout) entryDialog.findViewById(R.id.linearBookmark);
        LinearLayout linearSggs = (LinearLayout) entryDialog.findViewById(R.id.linearSggs);
        LinearLayout linearCont = (LinearLayout) entryDialog.findViewById(R.id.linearCont);
        LinearLayout linearHukamnama = (LinearLayout) entryDialog.findViewById(R.id.linearHukamnama);
        LinearLayout linearOther = (LinearLayout) entryDialog.findViewById(R.id.linearOther);
        LinearLayout linearBani = (LinearLayout) entryDialog.findViewById(R.id.linearBani);
        LinearLayout linearShabadList = (LinearLayout) entryDialog.findViewById(R.id.linearShabadList);
        LinearLayout linearHistory = (LinearLayout) entryDialog.findViewById(R.id.linearHistory);
        ImageView imgBack = (ImageView) entryDialog.findViewById(R.id.imgBack);
        // Every menu button gets the shape drawable chosen by the current theme.
        linearCont.setBackground(getResources().getDrawable(common.getButtonShape()));
        linearBookmark.setBackground(getResources().getDrawable(common.getButtonShape()));
        linearFav.setBackground(getResources().getDrawable(common.getButtonShape()));
        linearSggs.setBackground(getResources().getDrawable(common.getButtonShape()));
        linearHukamnama.setBackground(getResources().getDrawable(common.getButtonShape()));
        linearBani.setBackground(getResources().getDrawable(common.getButtonShape()));
        linearSearch.setBackground(getResources().getDrawable(common.getButtonShape()));
        linearOther.setBackground(getResources().getDrawable(common.getButtonShape()));
        linearHistory.setBackground(getResources().getDrawable(common.getButtonShape()));
        linearShabadList.setBackground(getResources().getDrawable(common.getButtonShape()));

        LinearLayout linearTop = (LinearLayout)entryDialog.findViewById(R.id.linearTop);
        linearTop.setBackgroundColor(common.toolBarColor());
        if(!cancel){
            btnClose.setVisibility(View.GONE);
        }
        imgBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                entryDialog.cancel();
            }
        });
        btnClose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                entryDialog.cancel();
            }
        });
        txtGurmukhi.setText("Search");
        // The page label opens the go-to-page dialog on top of this menu.
        txtPage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ShowGotoDialog();
            }
        });

        linearFav.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                entryDialog.cancel();
                startActivity(new Intent(Activity_Index_Home.this, Activity_BaniHistory.class));
            }
        });

        linearHukamnama.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                entryDialog.cancel();
                startActivity(new Intent(Activity_Index_Home.this, Activity_Guru_Granth.class));
            }
        });
        linearBookmark.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                entryDialog.cancel();
                startActivity(new Intent(Activity_Index_Home.this, Activity_BaniFavorite.class));
            }
        });
        linearSggs.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                entryDialog.cancel();
                startActivity(new Intent(Activity_Index_Home.this, Activity_bookmark.class));
            }
        });
        linearCont.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(new Intent(Activity_Index_Home.this, Activity_Search.class));
                entryDialog.cancel();
            }
        });

        linearShabadList.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                entryDialog.cancel();
                startActivity(new Intent(Activity_Index_Home.this, Activity_PathList.class).putExtra("myList", true));
            }
        });

        // Closes both this menu and the Waheguru dialog, returning to the index screen.
        linearHistory.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                entryDialog.cancel();
                if (wdialog != null) {
                    wdialog.cancel();
                }
            }
        });

        linearOther.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                entryDialog.cancel();
                startActivity(new Intent(Activity_Index_Home.this, Activity_BaniHistory.class).putExtra("Hukamnama", true));
            }
        });
        linearBani.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                entryDialog.cancel();
                startActivity(new Intent(Activity_Index_Home.this, Activity_PathList.class));
            }
        });
        linearSearch.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                entryDialog.cancel();
            }
        });

        checkDont.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                // Checked means the entry menu is no longer shown automatically; unchecked turns
                // that back on.
                if (isChecked) {
                    myPreference.SetShowEntry(false);
                } else {
                    myPreference.SetShowEntry(true);
                }
            }
        });
        entryDialog.show();

        // Dims what is behind by the user's blur setting; the other dialogs below use the same
        // call.
        entryDialog.getWindow().setDimAmount(myPreference.getBlurRange());
        entryDialog.getWindow().addFlags(
                WindowManager.LayoutParams.FLAG_DIM_BEHIND);

        WindowManager.LayoutParams lp = new WindowManager.LayoutParams();
        lp.copyFrom(entryDialog.getWindow().getAttributes());
        lp.width = WindowManager.LayoutParams.MATCH_PARENT;
        lp.height = WindowManager.LayoutParams.WRAP_CONTENT;
        entryDialog.getWindow().setAttributes(lp);
    }








    /**
     * Jumps to a page of one of five granths. The spinner sets sel_pos and the range hint; Go
     * validates the page against that granth's limit and opens Activity_Guru_Granth, or
     * Activity_Favorite_Detail for a hukamnama.
     */
    private void ShowGotoDialog() {
        final Dialog dialog = new Dialog(this);

        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setCanceledOnTouchOutside(false);
        dialog.setContentView(R.layout.goto_dialog);

        final EditText editGoto = dialog.findViewById(R.id.editGoto);
        Button btnGoto = dialog.findViewById(R.id.btnGoto);

        TextView txtPage = dialog.findViewById(R.id.txtPage);

        Button button = dialog.findViewById(R.id.btnGo);
        final CheckBox checkBox = dialog.findViewById(R.id.checkHukamnama);

        checkBox.setChecked(false);

        final TextView txtRange = dialog.findViewById(R.id.txtRange);
        final LinearLayout linearHukanaama = dialog.findViewById(R.id.linearHukanaama);
        Spinner spinGranth = dialog.findViewById(R.id.spinGranth);
        String[] games = Constant.granths;

        // Items come from Constant.granths; the listener below handles positions 0 to 4 only.
        ArrayAdapter aa = new ArrayAdapter(this, android.R.layout.simple_spinner_item, games);

        aa.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);

        spinGranth.setAdapter(aa);

        spinGranth.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {

            @Override
            public void onItemSelected(AdapterView<?> parent, View view,
                                       int position, long id) {

                // Only the first granth offers the hukamnama checkbox, and its state is read only
                // when sel_pos is 0.
                if (position == 0) {
                    txtRange.setText(Constant.Range1);
                    linearHukanaama.setVisibility(View.VISIBLE);
                    sel_pos = position;
                } else if (position == 1) {
                    txtRange.setText(Constant.Range2);
                    linearHukanaama.setVisibility(View.GONE);
                    sel_pos = position;
                } else if (position == 2) {
                    txtRange.setText(Constant.Range3);
                    linearHukanaama.setVisibility(View.GONE);
                    sel_pos = position;
                } else if (position == 3) {
                    txtRange.setText(Constant.Range4);
                    linearHukanaama.setVisibility(View.GONE);
                    sel_pos = position;
                } else if (position == 4) {
                    txtRange.setText(Constant.Range5);
                    linearHukanaama.setVisibility(View.GONE);
                    sel_pos = position;
                }
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {
            }
        });

        btnGoto.setBackgroundColor(top_color);

        // The page section and its divider are not part of this dialog.
        View view = dialog.findViewById(R.id.view);
        view.setVisibility(View.GONE);
        View l= dialog.findViewById(R.id.linearPage);
        l.setVisibility(View.GONE);

        btnGoto.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                String goto_page=editGoto.getText().toString();
                // Empty input, non-numeric input and numbers too large for an int all fail this
                // parse and get the same toast; values that pass then go through the page limit
                // below.
                try {
                    Integer.parseInt(goto_page);
                } catch (NumberFormatException e) {
                    Toast.makeText(Activity_Index_Home.this, "Please enter Page no", Toast.LENGTH_SHORT).show();
                    return;
                }

                // Page limits by position are 1430, 2820, 42, 1 and 5. For positions 1 to 4 the
                // Granth extra is position + 1 and the page goes in "PageNo"; only position 0
                // dismisses the dialog before leaving.
                if (sel_pos == 0) {
                    if (editGoto.getText().length() > 0) {
                        if (Integer.valueOf(goto_page) > 1430) {
                            Toast.makeText(Activity_Index_Home.this, "Please enter Page no within 1430", Toast.LENGTH_SHORT).show();
                        } else {
                            dialog.dismiss();

                            // Hukamnama pages are even, so an odd page is rounded up: 7 becomes 8,
                            // while 8 stays 8.
                            if (checkBox.isChecked()) {
                                int pageNo = Integer.valueOf(goto_page);

                                if (pageNo % 2 == 0) {
                                    Log.e("TAG", "Page is even");
                                } else {
                                    Log.e("TAG", "Page is odd");
                                    pageNo++;
                                }
                                Bundle b1 = new Bundle();
                                b1.putInt("pageNo", pageNo);
                                b1.putBoolean("Hukamnama", true);

                                Intent adMessage = new Intent(Activity_Index_Home.this, Activity_Favorite_Detail.class);
                                adMessage.putExtras(b1);
                                startActivity(adMessage);
                            } else {
                                // Without the checkbox the first granth opens at the page with no
                                // Granth extra.
                                Intent adMessage = new Intent(Activity_Index_Home.this, Activity_Guru_Granth.class);
                                adMessage.putExtra("PageNo", Integer.valueOf(goto_page));
                                startActivity(adMessage);
                            }
                        }
                    } else {
                        Toast.makeText(Activity_Index_Home.this, "Please enter Page no", Toast.LENGTH_SHORT).show();
                    }
                } else if (sel_pos == 1) {
                    if (editGoto.getText().length() > 0) {
                        if (Integer.valueOf(goto_page) > 2820) {
                            Toast.makeText(Activity_Index_Home.this, "Please enter Page no within 2820", Toast.LENGTH_SHORT).show();
                        } else {
                            Bundle bundle = new Bundle();
                            // Add items
                            bundle.putInt("Granth", 2);
                            bundle.putInt("PageNo", Integer.valueOf(goto_page));

                            Intent adMessage = new Intent(Activity_Index_Home.this, Activity_Guru_Granth.class);
                            adMessage.putExtras(bundle);
                            startActivity(adMessage);
                        }
                    } else {
                        Toast.makeText(Activity_Index_Home.this, "Please enter Page no", Toast.LENGTH_SHORT).show();
                    }
                } else if (sel_pos == 2) {
                    if (editGoto.getText().length() > 0) {
                        if (Integer.valueOf(goto_page) > 42) {
                            Toast.makeText(Activity_Index_Home.this, "Please enter Page no within 42", Toast.LENGTH_SHORT).show();
                        } else {
                            Bundle bundle = new Bundle();
                            // Add items
                            bundle.putInt("Granth", 3);
                            bundle.putInt("PageNo", Integer.valueOf(goto_page));

                            Intent adMessage = new Intent(Activity_Index_Home.this, Activity_Guru_Granth.class);
                            adMessage.putExtras(bundle);
                            startActivity(adMessage);
                        }
                    } else {
                        Toast.makeText(Activity_Index_Home.this, "Please enter Page no", Toast.LENGTH_SHORT).show();
                    }
                } else if (sel_pos == 3) {
                    if (editGoto.getText().length() > 0) {
                        if (Integer.valueOf(goto_page) > 1) {
                            Toast.makeText(Activity_Index_Home.this, "Please enter Page no within 1", Toast.LENGTH_SHORT).show();
                        } else {
                            Bundle bundle = new Bundle();
                            // Add items
                            bundle.putInt("Granth", 4);
                            bundle.putInt("PageNo", Integer.valueOf(goto_page));

                            Intent adMessage = new Intent(Activity_Index_Home.this, Activity_Guru_Granth.class);
                            adMessage.putExtras(bundle);
                            startActivity(adMessage);
                        }
                    } else {
                        Toast.makeText(Activity_Index_Home.this, "Please enter Page no", Toast.LENGTH_SHORT).show();
                    }
                } else if (sel_pos == 4) {
                    if (editGoto.getText().length() > 0) {
                        if (Integer.valueOf(goto_page) > 5) {
                            Toast.makeText(Activity_Index_Home.this, "Please enter Page no within 5", Toast.LENGTH_SHORT).show();
                        } else {
                            Bundle bundle = new Bundle();
                            // Add items
                            bundle.putInt("Granth", 5);
                            bundle.putInt("PageNo", Integer.valueOf(goto_page));

                            Intent adMessage = new Intent(Activity_Index_Home.this, Activity_Guru_Granth.class);
                            adMessage.putExtras(bundle);
                            startActivity(adMessage);
                        }
                    } else {
                        Toast.makeText(Activity_Index_Home.this, "Please enter Page no", Toast.LENGTH_SHORT).show();
                    }
                }
            }
        });


        dialog.show();
        dialog.getWindow().setDimAmount(myPreference.getBlurRange());
        dialog.getWindow().addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
        WindowManager.LayoutParams lp1 = new WindowManager.LayoutParams();
        lp1.copyFrom(dialog.getWindow().getAttributes());
        lp1.width = WindowManager.LayoutParams.MATCH_PARENT;
        lp1.height = WindowManager.LayoutParams.WRAP_CONTENT;
        dialog.getWindow().setAttributes(lp1);
    }

    /**
     * Lists stored messages in a full-screen dialog. Tapping a row shows it in the Waheguru
     * dialog; imgAdd opens the editor for a new message.
     */
    private void showMessgeList() {

        if(myPreference.isStatus()){
            if (myPreference.getDialogFull()) {
                msgdialog = new Dialog(this,common.getThemeStyle());
            } else {
                msgdialog = new Dialog(this);
            }
            msgdialog.getWindow().setFlags( WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
        }else {
            if (myPreference.getDialogFull()){
                msgdialog = new Dialog(this,common.getThemeStyle());
            }else {
                msgdialog = new Dialog(this);
            }
        }

        msgdialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        msgdialog.setCanceledOnTouchOutside(false);
        msgdialog.setContentView(R.layout.waheguru_list);

        lvMsg = msgdialog.findViewById(R.id.lvMsg);


        RelativeLayout linearTop = msgdialog.findViewById(R.id.linearTop);
        ImageButton imgAdd = msgdialog.findViewById(R.id.imgAdd);
        TextView txt_no_msg=msgdialog.findViewById(R.id.txtNoMsg);

        linearTop.setBackgroundColor(top_color);

        // msg_list is reread from storage on every opening, replacing the list any other panel
        // loaded earlier.
        msg_list = myPreference.getMessages();
        if(msg_list!=null&&msg_list.size()>0){

            txt_no_msg.setVisibility(View.GONE);
            lvMsg.setVisibility(View.VISIBLE);

            msgAdapter=new WaheguruMsgAdapter(this,msg_list);
            lvMsg.setAdapter(msgAdapter);

            msgAdapter.notifyDataSetChanged();

        }else{
            lvMsg.setVisibility(View.GONE);
            txt_no_msg.setVisibility(View.VISIBLE);

            // An empty list is kept even with no stored messages, so a message added from this
            // dialog has a list to go into.
            msg_list=new ArrayList<>();
        }


        imgAdd.setOnClickListener(view -> ShowTextDialog("",-1));

        msgdialog.show();
        msgdialog.getWindow().setDimAmount(myPreference.getBlurRange());
        msgdialog.getWindow().addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
        msgdialog.getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);

        WindowManager.LayoutParams lp1 = new WindowManager.LayoutParams();
        lp1.copyFrom(msgdialog.getWindow().getAttributes());
        lp1.width = WindowManager.LayoutParams.MATCH_PARENT;
        lp1.height = WindowManager.LayoutParams.MATCH_PARENT;
        msgdialog.getWindow().setAttributes(lp1);
    }

    /**
     * Editor for one message. Empty msgString with pos -1 adds a message; otherwise msgString is
     * the current text and pos its index in stored order, used both in msg_list and in the
     * MyPreference calls. Send writes the message to storage and to every list already loaded.
     */
    private void ShowTextDialog(String msgString,int pos) {

        Dialog dialog1;

        if(myPreference.isStatus()){
            if (myPreference.getDialogFull()) {
                dialog1 = new Dialog(this,common.getThemeStyle());
            } else {
                dialog1 = new Dialog(this);
            }
            dialog1.getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
        }else {
            if (myPreference.getDialogFull()){
                dialog1 = new Dialog(this,common.getThemeStyle());
            }else {
                dialog1 = new Dialog(this);
            }

        }

        // Copied into a final local so the button listeners can dismiss it.
        final Dialog dialog = dialog1;

        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setCanceledOnTouchOutside(false);
        dialog.setContentView(R.layout.edittext);

        final TextView txtMsg = dialog.findViewById(R.id.txtMsg);
        final Button btnSend = dialog.findViewById(R.id.btnSend);
        final Button btnEdit = dialog.findViewById(R.id.btnCancel);
        final EditText editMsg = dialog.findViewById(R.id.editMsg);
        LinearLayout linearHead = dialog.findViewById(R.id.linearHead);
        final CheckBox chkBlink= dialog.findViewById(R.id.checkBlink);


        linearHead.setBackgroundColor(top_color);
        editMsg.setBackgroundColor(stausColor);
        btnEdit.setBackgroundColor(selected_color);
        btnSend.setBackgroundColor(selected_color);

        if(txtMsg!=null)
            txtMsg.setVisibility(View.GONE);

        // The field starts read-only and shows either the hint or the current text; Edit unlocks
        // it together with the blink checkbox.
        editMsg.setFocusable(false);
        editMsg.setFocusableInTouchMode(false);
        editMsg.setEnabled(false);

        btnEdit.setText("Edit");

        if(msgString.equalsIgnoreCase(""))
            editMsg.setHint("Click on edit to write your message!!");
        else
            editMsg.setText(msgString);


        // The blink state is read from msg_list at pos, so msg_list must be loaded and in stored
        // order whenever an edit is opened.
        if(pos!=-1){
            if(msg_list.get(pos).getBlink()){
                chkBlink.setChecked(true);
            }else {
                chkBlink.setChecked(false);
            }
        }

        chkBlink.setEnabled(false);

        // One button serves as Edit and then Cancel: the first tap unlocks the field and reloads
        // msgString, the second closes the dialog without saving.
        btnEdit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if(btnEdit.getText().toString().equalsIgnoreCase("Edit")){
                    btnEdit.setText("Cancel");
                    editMsg.setVisibility(View.VISIBLE);
                    editMsg.setEnabled(true);
                    editMsg.setFocusable(true);
                    editMsg.setFocusableInTouchMode(true);
                    editMsg.setText(msgString);
                    chkBlink.setEnabled(true);

                }else {
                    dialog.dismiss();

                }
            }
        });

        // Saves the message if any text was entered; with empty text a toast is shown and the
        // dialog stays open.
        btnSend.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                try{
                    if(editMsg.getText().length()>0){
                        dialog.dismiss();

                        // A sent message also hides the Waheguru dialog's date line and menu if
                        // that dialog has been built.
                        if(tv_Time!=null)
                            tv_Time.setVisibility(View.GONE);

                        if(linearMenu!=null)
                            linearMenu.setVisibility(View.GONE);

                        Waheguru_Msg msg=new Waheguru_Msg();
                        msg.setMsg(editMsg.getText().toString());
                        if(chkBlink.isChecked())
                            msg.setBlink(true);
                        else
                            msg.setBlink(false);

                        // Adding appends the message to msg_list, to msg_cast and to storage. A
                        // null list is first read from storage, then created empty if storage has
                        // none.
                        if(pos==-1){
                            if(msg_list==null)
                                msg_list= myPreference.getMessages();

                            if(msg_list==null)
                                msg_list=new ArrayList<>();

                            msg_list.add(msg);

                            if(msg_cast==null){
                                msg_cast= myPreference.getMessages();
                                Log.e(TAG,"msg cast list is null 1");
                            }

                            if(msg_cast==null){
                                msg_cast=new ArrayList<>();
                                Log.e(TAG,"msg cast list is null 2");
                            }

                            msg_cast.add(msg);

                            myPreference.addMessage(msg);

                            // When the ads dialog has built its spinner, the items are rebuilt
                            // from msg_list and the stored ad message is selected again if its
                            // text is still present.
                            if(messages!=null){
                                Log.e(TAG,"messages Array is not null");

                                messages=new String[msg_list.size()];

                                for(int m=0;m<msg_list.size();m++){
                                    messages[m]=msg_list.get(m).getMsg();
                                }

                                aa1 = new ArrayAdapter(Activity_Index_Home.this,
                                        android.R.layout.simple_spinner_item, messages);

                                aa1.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);

                                spinMsg.setAdapter(aa1);

                                if(Arrays.asList(messages).indexOf(castPreference.showAdMessage()) != -1)
                                    spinMsg.setSelection(Arrays.asList(messages).indexOf(castPreference.showAdMessage()));
                            }

                        }else{
                            // Editing replaces the message at pos both in msg_list, which keeps
                            // stored order, and in storage (removeMessage then alterMessage at the
                            // same index).
                            msg_list.remove(pos);
                            msg_list.add(pos,msg);

                            myPreference.removeMessage(pos);
                            myPreference.alterMessage(pos,msg);

                            // msg_cast may be shown reversed, so the stored index is mirrored:
                            // with 4 messages and msgArrange on, stored index 1 is displayed index
                            // 4 - 1 - 1 = 2.
                            if(msg_cast!=null && pos<msg_cast.size()){
                                msg_cast.set(msgArrange ? msg_cast.size()-1-pos : pos, msg);
                                if(msgAdapter1!=null)
                                    msgAdapter1.notifyDataSetChanged();
                            }
                        }

                        // When the first message appears the dialog list is made visible; a new
                        // adapter is made only when none exists or the current one is bound to
                        // another list object.
                        if(msg_list.size()==1){

                            if(lvMsg!=null)
                                lvMsg.setVisibility(View.VISIBLE);

                            if(msgAdapter==null || msgAdapter.list!=msg_list)
                                msgAdapter=new WaheguruMsgAdapter(Activity_Index_Home.this, msg_list);

                            lvMsg.setAdapter(msgAdapter);
                        }else {
                            lvMsg.setAdapter(msgAdapter);
                        }

                    }else{
                        Toast.makeText(Activity_Index_Home.this,"Write something",Toast.LENGTH_SHORT).show();
                    }
                }catch (Exception ex){
                    Log.e(TAG,ex.toString());
                }
            }
        });

        dialog.show();
        dialog.getWindow().setDimAmount(myPreference.getBlurRange());
        dialog.getWindow().addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
        dialog.getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);

        WindowManager.LayoutParams lp1 = new WindowManager.LayoutParams();
        lp1.copyFrom(dialog.getWindow().getAttributes());
        lp1.width = WindowManager.LayoutParams.MATCH_PARENT;
        lp1.height = WindowManager.LayoutParams.MATCH_PARENT;
        dialog.getWindow().setAttributes(lp1);
    }

    public void start() {
        // Schedules the hiding of relZoom TIME_TO_WAIT (5 s) from now.
        myHandler.postDelayed(myRunnable, TIME_TO_WAIT);
    }

    public void stop() {
        // Cancels a pending hide of relZoom.
        myHandler.removeCallbacks(myRunnable);
    }

    public void restart() {
        // Replaces any pending hide with a new one, so the controls disappear 5 s after the last
        // call.
        myHandler.removeCallbacks(myRunnable);
        myHandler.postDelayed(myRunnable, TIME_TO_WAIT);
    }

    /**
     * Returns true when key equals one of the ten characters of the literal, checked at positions
     * 0 to 9 in turn. The text-display code uses it to give those characters font2 and all others
     * custom_font.
     */
    public static boolean IfNUmericOccur( char key ){
        if( "\u00f1\u00f2\u00f3\u00f4\u00f5\u00f6\u00f7\u00f8\u00f9\u00fa".charAt(0)==key  )
            return true;
        if( "\u00f1\u00f2\u00f3\u00f4\u00f5\u00f6\u00f7\u00f8\u00f9\u00fa".charAt(1)==key  )
            return true;
        if( "\u00f1\u00f2\u00f3\u00f4\u00f5\u00f6\u00f7\u00f8\u00f9\u00fa".charAt(2)==key  )
            return true;
        if( "\u00f1\u00f2\u00f3\u00f4\u00f5\u00f6\u00f7\u00f8\u00f9\u00fa".charAt(3)==key  )
            return true;
        if( "\u00f1\u00f2\u00f3\u00f4\u00f5\u00f6\u00f7\u00f8\u00f9\u00fa".charAt(4)==key  )
            return true;
        if( "\u00f1\u00f2\u00f3\u00f4\u00f5\u00f6\u00f7\u00f8\u00f9\u00fa".charAt(5)==key  )
            return true;
        if( "\u00f1\u00f2\u00f3\u00f4\u00f5\u00f6\u00f7\u00f8\u00f9\u00fa".charAt(6)==key  )
            return true;
        if( "\u00f1\u00f2\u00f3\u00f4\u00f5\u00f6\u00f7\u00f8\u00f9\u00fa".charAt(7)==key  )
            return true;
        if( "\u00f1\u00f2\u00f3\u00f4\u00f5\u00f6\u00f7\u00f8\u00f9\u00fa".charAt(8)==key  )
            return true;
        if( "\u00f1\u00f2\u00f3\u00f4\u00f5\u00f6\u00f7\u00f8\u00f9\u00fa".charAt(9)==key  )
            return true;
        else
            return false;
    }

    public void printDifference(Date startDate, Date endDate) {

        //milliseconds
        long different = endDate.getTime() - startDate.getTime();
        System.out.println("startDate : " + startDate);
        System.out.println("endDate : " + endDate);
        System.out.println("different : " + different);

        long secondsInMilli = 1000;
        long minutesInMilli = secondsInMilli * 60;
        long hoursInMilli = minutesInMilli * 60;
        long daysInMilli = hoursInMilli * 24;

        long elapsedDays = different / daysInMilli;
        different = different % daysInMilli;

        long elapsedHours = different / hoursInMilli;
        different = different % hoursInMilli;

        long elapsedMinutes = different / minutesInMilli;
        different = different % minutesInMilli;

        long elapsedSeconds = different / secondsInMilli;

        // Reset happens when days, hours and minutes are all 0 or less, that is when the end date
        // has passed or less than a minute remains (30000 ms gives 0, 0, 0). Ads go back to app
        // ads and the saved date is cleared, so later checks find no date.
        if(elapsedDays<=0&&elapsedHours<=0&&elapsedMinutes<=0){
            castPreference.setAds(true);
            castPreference.setAdType(Constant.CAST_ADTYPE_APP);
            castPreference.setSettingDate("");
        }

        // txt_1 exists only after showNoAdsDialog ran; it then shows the countdown, or is hidden
        // after a reset.
        if(txt_1!=null){
            if(elapsedDays<=0&&elapsedHours<=0&&elapsedMinutes<=0){

                txt_1.setVisibility(View.GONE);
            }else {
                txt_1.setVisibility(View.VISIBLE);
                txt_1.setText("Your Settings will be reset after "+elapsedDays+" Days "+elapsedHours+ " Hours "+ elapsedMinutes+ " Minutes");
            }
        }


        System.out.printf(
                "%d days, %d hours, %d minutes, %d seconds%n",
                elapsedDays, elapsedHours, elapsedMinutes, elapsedSeconds);
    }



    /**
     * Cast settings dialog. Each row shows a value from castPreference and each switch or picker
     * writes its change at once; Apply only asks the cast service to reload, and only Cancel
     * closes the dialog.
     */
    private void showCastSettings(){
        castPreference=CastPreference.getInstance(Activity_Index_Home.this);
        final Dialog dialog;
        if(myPreference.isStatus()){
            if(myPreference.getDialogFull()){
                dialog=new Dialog(Activity_Index_Home.this,common.getThemeStyle());
            }
            else{
                dialog=new Dialog(Activity_Index_Home.this);
            }

            dialog.getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                    WindowManager.LayoutParams.FLAG_FULLSCREEN);
        }
        else{
            if(myPreference.getDialogFull()){
                dialog=new Dialog(Activity_Index_Home.this,common.getThemeStyle());
            }
            else{
                dialog=new Dialog(Activity_Index_Home.this);
            }
        }

        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setCanceledOnTouchOutside(false);
        dialog.setContentView(R.layout.cast_settings);

        // These labels are fields because FontCastAdapter, waitAdapter, showRepeatoption and the
        // ads dialog update them after a choice.
        txtISize=(TextView) dialog.findViewById(R.id.txtISize);
        txtHSize=(TextView) dialog.findViewById(R.id.txtHSize);
        txtE1Size=(TextView) dialog.findViewById(R.id.txtE1Size);
        txtESize=(TextView) dialog.findViewById(R.id.txtESize);

        txtPSize=(TextView) dialog.findViewById(R.id.txtPSize);
        txtSSize=(TextView) dialog.findViewById(R.id.txtSSize);
        txtLang=(TextView) dialog.findViewById(R.id.txtLang);

        txtTSize=(TextView) dialog.findViewById(R.id.txtTSize);
        txtASize=(TextView) dialog.findViewById(R.id.txtASize);
        txt_Wait=(TextView) dialog.findViewById(R.id.txt_Wait);
        txtUsefulSize=(TextView) dialog.findViewById(R.id.txtUsefulSize);
        txt_nextShabad=(TextView) dialog.findViewById(R.id.txt_nextShabad);
        txtWaitTime=(TextView) dialog.findViewById(R.id.txtWaitTime);
        txt_noAds=(TextView) dialog.findViewById(R.id.txt_noAds);

        TextView txtHead=(TextView) dialog.findViewById(R.id.txtHead);

        FrameLayout frameShabad=(FrameLayout) dialog.findViewById(R.id.frame_Shabad);
        FrameLayout framePun=(FrameLayout) dialog.findViewById(R.id.frame_Pun);
        FrameLayout frameEng=(FrameLayout) dialog.findViewById(R.id.frame_Eng);
        FrameLayout frameEnglish=(FrameLayout) dialog.findViewById(R.id.frame_English);

        FrameLayout frameHindi=(FrameLayout) dialog.findViewById(R.id.frame_Hindi);
        FrameLayout frameDetail=(FrameLayout) dialog.findViewById(R.id.frame_Detail);
        FrameLayout frameInfoLang=(FrameLayout) dialog.findViewById(R.id.frame_Info_Lang);

        FrameLayout frameArth=(FrameLayout) dialog.findViewById(R.id.frame_Arth);
        FrameLayout frameTeeka=(FrameLayout) dialog.findViewById(R.id.frame_Teeka);
        FrameLayout frameUseful=(FrameLayout) dialog.findViewById(R.id.frame_Useful);
        FrameLayout frameScrollWait=(FrameLayout) dialog.findViewById(R.id.frame_scroll_wait);
        FrameLayout frameNextShabad=(FrameLayout) dialog.findViewById(R.id.frame_nextShabad);
        FrameLayout frameAutoPlay=(FrameLayout) dialog.findViewById(R.id.frame_auto_play);
        FrameLayout frameNoAds=(FrameLayout) dialog.findViewById(R.id.frame_noAds);

        Switch switch_shabad=(Switch) dialog.findViewById(R.id.switch_shabad);
        Switch switch_pun=(Switch) dialog.findViewById(R.id.switch_pun);
        Switch switch_Detail=(Switch) dialog.findViewById(R.id.switch_Detail);

        Switch switch_Hindi=(Switch) dialog.findViewById(R.id.switch_Hindi);
        Switch switch_English=(Switch) dialog.findViewById(R.id.switch_English);

        Switch switch_Eng=(Switch) dialog.findViewById(R.id.switch_Eng);

        Switch switch_teeka=(Switch) dialog.findViewById(R.id.switch_teeka);
        Switch switch_arth=(Switch) dialog.findViewById(R.id.switch_arth);
        Switch switch_auto=(Switch) dialog.findViewById(R.id.switch_auto);
        Switch switch_auto_play=(Switch) dialog.findViewById(R.id.switch_auto_play);

        Button btnApply=(Button) dialog.findViewById(R.id.btnApply);

        Button btnCancel=(Button) dialog.findViewById(R.id.btnCancel);

        // Font sizes are stored as their labels (for example "Medium"), so they are shown as they
        // are and FontCastAdapter matches rows by equal text.
        txtE1Size.setText(castPreference.getE1Font());
        txtHSize.setText(castPreference.getHFont());
        txtISize.setText(castPreference.getIFont());
        txtESize.setText(castPreference.getEFont());
        txtPSize.setText(castPreference.getPFont());
        txtSSize.setText(castPreference.getSFont());
        txtSSize.setText(castPreference.getSFont());
        txtSSize.setText(castPreference.getSFont());
        txtTSize.setText(castPreference.getTFont());
        txtASize.setText(castPreference.getAFont());
        txt_Wait.setText("Auto Scroll Start Waiting: "+castPreference.getWait());
        txtUsefulSize.setText(castPreference.getUFont());
        txtWaitTime.setText("Auto Play Next Waiting Time: "+castPreference.getWaitAuto());

        // Three ad states: app ads, text ads (ads on with another type) and no ads.
        if(castPreference.isAdEnable()){
            if(castPreference.showAdtype()==Constant.CAST_ADTYPE_APP){
                txt_noAds.setText("App Ads");
            }else{
                txt_noAds.setText("Text Ads");
            }
        }
        else{
            txt_noAds.setText("No Ads");
        }

        if(castPreference.getAutoScroll()){
            switch_auto.setChecked(true);
        }else{
            switch_auto.setChecked(false);
        }

        if(castPreference.getAutoPlay()){
            switch_auto_play.setChecked(true);
        }
        else{
            switch_auto_play.setChecked(false);
        }


        if(castPreference.getInfoLang()){
            txtLang.setText("Punjabi");
        }
        else{
            txtLang.setText("English");
        }

        frameAutoPlay.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ShowAUtoWaitDialog();
            }
        });

        frameScrollWait.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ShowWaitDialog();
            }
        });

        // Each frame opens the size picker with its own code, so FontCastAdapter knows which
        // preference and which label to update.
        frameEnglish.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                ShowFontDIalog(e1);
            }
        });

        frameHindi.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                ShowFontDIalog(h);
            }
        });

        frameDetail.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                ShowFontDIalog(i);
            }
        });

        frameShabad.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                ShowFontDIalog(s);
            }
        });

        framePun.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                ShowFontDIalog(p);
            }
        });

        frameEng.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                ShowFontDIalog(e);
            }
        });

        frameArth.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                ShowFontDIalog(a);
            }
        });

        frameTeeka.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                ShowFontDIalog(t);
            }
        });

        frameUseful.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                ShowFontDIalog(u);
            }
        });

        // Opens the repeat mode choice that decides what setCastNext and setCastPrevious do at the
        // edge of a shabad.
        frameNextShabad.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                showRepeatoption();
            }
        });

        frameNoAds.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                showNoAdsDialog();
            }
        });

        // The switches are set from stored values before their listeners are attached, so these
        // setChecked calls do not write anything back.
        if(castPreference.getSEnable()){
            switch_shabad.setChecked(true);
        }else{
            switch_shabad.setChecked(false);
        }

        if(castPreference.getPEnable()){
            switch_pun.setChecked(true);
        }else{
            switch_pun.setChecked(false);
        }
        if(castPreference.getHEnable()){
            switch_Hindi.setChecked(true);
        }else{
            switch_Hindi.setChecked(false);
        }

        if(castPreference.getEEnable()){
            switch_Eng.setChecked(true);
        }else{
            switch_Eng.setChecked(false);
        }

        if(castPreference.getE1Enable()){
            switch_English.setChecked(true);
        }else{
            switch_English.setChecked(false);
        }

        if(castPreference.getIEnable()){
            switch_Detail.setChecked(true);
        }else{
            switch_Detail.setChecked(false);
        }

        if(castPreference.getTEnable()){
            switch_teeka.setChecked(true);
        }else{
            switch_teeka.setChecked(false);
        }

        if(castPreference.getAEnable()){
            switch_arth.setChecked(true);
        }else{
            switch_arth.setChecked(false);
        }

        if(castPreference.getRepeatShabad()){
            txt_nextShabad.setText("Shabad Repeated");
        }else{
            txt_nextShabad.setText("Full Granth Repeated");
        }

        switch_shabad.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton compoundButton, boolean b) {
                castPreference.setSEnable(b);
            }
        });

        switch_pun.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton compoundButton, boolean b) {
                castPreference.setPEnable(b);
            }
        });

        switch_Detail.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton compoundButton, boolean b) {
                castPreference.setIEnable(b);
            }
        });

        switch_Hindi.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton compoundButton, boolean b) {
                castPreference.setHEnable(b);
            }
        });

        switch_English.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton compoundButton, boolean b) {
                castPreference.setE1Enable(b);
            }
        });

        switch_Eng.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton compoundButton, boolean b) {
                castPreference.setEEnable(b);
            }
        });

        switch_arth.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton compoundButton, boolean b) {
                castPreference.setAEnable(b);
            }
        });

        switch_teeka.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton compoundButton, boolean b) {
                castPreference.setTEnable(b);
            }
        });

        switch_auto.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton compoundButton, boolean b) {
                castPreference.setAutoScroll(b);
            }
        });

        switch_auto_play.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton compoundButton, boolean b) {
                // Auto play cannot be turned on while a message is being cast; the preference
                // stays unchanged and a toast explains why.
                if(Constant.castDetails!=null && Constant.castDetails.getWaheMsg()){
                    Toast.makeText(Activity_Index_Home.this, "You cannot enable this setting for Messages and Useful Links",
                            Toast.LENGTH_SHORT).show();
                }
                else{
                    castPreference.setAutoPlay(b);
                }

            }
        });

        btnApply.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Apply leaves the dialog open; it pushes the stored settings to the cast screen
                // when a router and service are present.
                if(HomeActivity.mediaRouter!=null){
                    if(presentationService!=null){
                        presentationService.setAdViewModel(true);
                    }
                }
            }
        });

        btnCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dialog.dismiss();
            }
        });

        txtHead.setBackgroundColor(top_color);
        btnApply.setBackgroundColor(top_color);

        dialog.show();
        dialog.getWindow().setDimAmount(myPreference.getBlurRange());
        dialog.getWindow().addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
        dialog.getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        WindowManager.LayoutParams layoutParams=new WindowManager.LayoutParams();
        layoutParams.copyFrom(dialog.getWindow().getAttributes());
        layoutParams.width=WindowManager.LayoutParams.MATCH_PARENT;
        layoutParams.height=WindowManager.LayoutParams.WRAP_CONTENT;
        dialog.getWindow().setAttributes(layoutParams);
    }

    /**
     * Picker for the auto play wait time; waitAdapter stores the choice, updates txtWaitTime and
     * dismisses a_wait_dialog, which is why this dialog is kept in a field.
     */
    private void ShowAUtoWaitDialog(){
        a_wait_dialog=new Dialog(Activity_Index_Home.this);
        if(myPreference.isStatus()){
            a_wait_dialog.getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                    WindowManager.LayoutParams.FLAG_FULLSCREEN);
        }
        a_wait_dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        a_wait_dialog.setCanceledOnTouchOutside(false);
        a_wait_dialog.setContentView(R.layout.font_adapter);

        ListView listFont=(ListView) a_wait_dialog.findViewById(R.id.listFont);
        TextView txtTitle=(TextView) a_wait_dialog.findViewById(R.id.txtTitle);
        txtTitle.setText("Number of Seconds");
        waitAdapter adapter=new waitAdapter();
        listFont.setAdapter(adapter);
        adapter.notifyDataSetChanged();
        a_wait_dialog.show();
        a_wait_dialog.getWindow().setDimAmount(myPreference.getBlurRange());
        a_wait_dialog.getWindow().addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
        a_wait_dialog.getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        WindowManager.LayoutParams layoutParams=new WindowManager.LayoutParams();
        layoutParams.copyFrom(a_wait_dialog.getWindow().getAttributes());
        layoutParams.width=WindowManager.LayoutParams.MATCH_PARENT;
        layoutParams.height=WindowManager.LayoutParams.MATCH_PARENT;
        a_wait_dialog.getWindow().setAttributes(layoutParams);
    }




    /**
     * Ads choice dialog. spinAds offers app ads, text ads and no ads at positions 0 to 2; text ads
     * and no ads last 7 days, after which printDifference restores app ads. spinMsg picks which
     * stored message the text ads show.
     */
    private void showNoAdsDialog() {
        Dialog dialog;
        if (myPreference.isStatus()) {
            if (myPreference.getDialogFull())
                dialog = new Dialog(this, common.getThemeStyle());
            else
                dialog = new Dialog(this);
            dialog.getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
        } else if (myPreference.getDialogFull())
            dialog = new Dialog(this, common.getThemeStyle());
        else
            dialog = new Dialog(this);


        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setCanceledOnTouchOutside(false);
        dialog.setContentView(R.layout.cast_noads);
        Button btnAdd = (Button) dialog.findViewById(R.id.btnAddMore);
        Spinner spinAds = (Spinner) dialog.findViewById(R.id.spinAds);
        // spinMsg is a field so ShowTextDialog can refresh its items after a message is added.
        spinMsg = (Spinner) dialog.findViewById(R.id.spinMsg);
        LinearLayout lineartext = (LinearLayout) dialog.findViewById(R.id.lineartext);

        lineartext.setVisibility(View.GONE);
        final TextView txtNoteNoads = (TextView) dialog.findViewById(R.id.txtNoteNoads);
        final TextView txtNoteThanks = (TextView) dialog.findViewById(R.id.txtNoteThanks);
        txtNoteNoads.setVisibility(View.GONE);
        txtNoteThanks.setVisibility(View.GONE);
        TextView txtCancel = (TextView) dialog.findViewById(R.id.txtCancel);


        // Bound here so printDifference can write the countdown into it.
        txt_1 = (TextView) dialog.findViewById(R.id.txt1);
        txt_1.setText("Your settings will be reset after ");

        String[] data = Constant.AdsOptions;
        ArrayAdapter adapter =
                new ArrayAdapter(this, android.R.layout.simple_spinner_item, data);
        adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        spinAds.setAdapter(adapter);
        // msg_list is read from storage only if not loaded yet; the spinner selects the stored ad
        // message by its text, or the first item if that text is absent.
        if (msg_list == null || msg_list.size() <= 0) {
            msg_list = myPreference.getMessages();
        }
        if (msg_list != null && msg_list.size() > 0) {
            messages = new String[msg_list.size()];
            for (int i = 0; i < msg_list.size(); i++) {
                messages[i] = msg_list.get(i).getMsg();
            }
            aa1 =
                    new ArrayAdapter(this, android.R.layout.simple_spinner_item, messages);
            aa1.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
            spinMsg.setAdapter(aa1);

            int selectionPosition = Arrays.asList(messages).indexOf(castPreference.showAdMessage());
            if (selectionPosition == -1)
                spinMsg.setSelection(0);
            else
                spinMsg.setSelection(selectionPosition);
        }
        // With a saved end date the remaining time shows at once; if the date has passed,
        // printDifference resets the ads here as well.
        if (castPreference.getSettingDate().length() > 0) {
            try {
                SimpleDateFormat sdf = new SimpleDateFormat("dd/M/yyyy hh:mm:ss");
                // Calendar object get current date
                Calendar c1 = Calendar.getInstance();
                String currentDate = sdf.format(new Date());
                // Set time of calendar with given date
                c1.setTime(sdf.parse(currentDate));
                Date returnDate = sdf.parse(castPreference.getSettingDate());
                printDifference(c1.getTime(), returnDate);
            } catch (ParseException e) {
                e.printStackTrace();
            }
        }
        btnAdd.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                ShowTextDialog("", -1);
            }
        });
        final Dialog cast_dialog = dialog;
        txtCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                cast_dialog.cancel();
            }
        });

        // The initial selection follows the stored state. The spinner also reports its selection
        // to the listener below once laid out, and the guards in the text and no-ads branches keep
        // that report from restarting the 7-day period.
        if (castPreference.isAdEnable()) {

            if (castPreference.showAdtype() == Constant.CAST_ADTYPE_APP.intValue()) {
                spinAds.setSelection(0);
                txtNoteThanks.setVisibility(View.VISIBLE);
            } else {
                spinAds.setSelection(1);
                lineartext.setVisibility(View.VISIBLE);
            }
        } else {
            spinAds.setSelection(2);
            txtNoteNoads.setVisibility(View.VISIBLE);
        }
        spinAds.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> adapterView, View view, int i, long l) {
                // App ads have no end date, so the saved date is cleared and the countdown hidden.
                if (i == 0) {
                    castPreference.setAds(true);
                    txt_noAds.setText("App Ads");
                    castPreference.setAdType(Constant.CAST_ADTYPE_APP);
                    txtNoteNoads.setVisibility(View.GONE);
                    txtNoteThanks.setVisibility(View.VISIBLE);
                    lineartext.setVisibility(View.GONE);
                    castPreference.setSettingDate("");
                    txt_1.setVisibility(View.GONE);
                } else if (i == 1) {
                    // Text ads set an end date 7 days ahead only when switching from another
                    // state; choosing them again keeps the running period. Chosen on day 1, the
                    // saved date is day 8 at the same time, and printDifference shows 7 days, 0
                    // hours, 0 minutes.
                    if (!castPreference.isAdEnable() || castPreference.showAdtype() != Constant.CAST_ADTYPE_TEXT.intValue()) {
                        Log.e(TAG, "Setting changed");
                        castPreference.setAds(true);
                        txt_noAds.setText("Text Ads");
                        castPreference.setAdType(Constant.CAST_ADTYPE_TEXT);
                        txtNoteNoads.setVisibility(View.GONE);
                        txtNoteThanks.setVisibility(View.GONE);
                        lineartext.setVisibility(View.VISIBLE);


                        SimpleDateFormat sdf = new SimpleDateFormat("dd/M/yyyy hh:mm:ss");
                        try {
                            Calendar c1 = Calendar.getInstance();
                            String currentDate = sdf.format(new Date());
                            c1.setTime(sdf.parse(currentDate));
                            // Calendar.add with DATE rolls across month and year ends, so 28/2
                            // becomes 7/3 in a non-leap year.
                            c1.add(Calendar.DATE, 7);
                            Date returnDate = c1.getTime();
                            castPreference.setSettingDate(sdf.format(returnDate));
                            c1.setTime(sdf.parse(currentDate));
                            Date date = c1.getTime();
                            printDifference(date, sdf.parse(castPreference.getSettingDate()));
                        } catch (Exception es) {
                            es.printStackTrace();
                        }

                    }
                } else if (i == 2) {
                    // No ads start the same 7-day period, but only when ads were on before.
                    if (castPreference.isAdEnable()) {
                        Log.e(TAG, "Setting changed");
                        castPreference.setAds(false);
                        txt_noAds.setText("No Ads");
                        txtNoteNoads.setVisibility(View.VISIBLE);
                        txtNoteThanks.setVisibility(View.GONE);
                        lineartext.setVisibility(View.GONE);

                        SimpleDateFormat sdf = new SimpleDateFormat("dd/M/yyyy hh:mm:ss");
                        try {
                            Calendar c1 = Calendar.getInstance();
                            String currentDate = sdf.format(new Date());
                            c1.setTime(sdf.parse(currentDate));
                            c1.add(Calendar.DATE, 7);
                            Date returnDate = c1.getTime();
                            Log.e(TAG, "Date saved== HEre");
                            castPreference.setSettingDate(sdf.format(returnDate));
                            c1.setTime(sdf.parse(currentDate));
                            Date date = c1.getTime();
                            printDifference(date, sdf.parse(castPreference.getSettingDate()));
                        } catch (Exception es) {
                            es.printStackTrace();
                        }

                    }
                }
            }

            @Override
            public void onNothingSelected(AdapterView<?> adapterView) {

            }
        });

        spinMsg.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> adapterView, View view, int i, long l) {
                // Stores the chosen message text; messages holds the same items as the spinner, in
                // the same order.
                castPreference.setAdMessage(messages[i]);
            }

            @Override
            public void onNothingSelected(AdapterView<?> adapterView) {

            }
        });

        dialog.show();
        dialog.getWindow().setDimAmount(myPreference.getBlurRange());
        dialog.getWindow().addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
        dialog.getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        WindowManager.LayoutParams wmlp = new WindowManager.LayoutParams();
        wmlp.copyFrom(dialog.getWindow().getAttributes());
        wmlp.width = WindowManager.LayoutParams.MATCH_PARENT;
        wmlp.height = WindowManager.LayoutParams.WRAP_CONTENT;
        dialog.getWindow().setAttributes(wmlp);
    }

    /**
     * Size picker for one cast text type. fontIndex is one of the codes p, h, s, e, e1, i, t, a
     * and u, and FontCastAdapter uses it to pick the preference to read and write.
     */
    private void ShowFontDIalog(int fontIndex) {
        font_dialog = new Dialog(this);
        if (myPreference.isStatus()) {

            font_dialog.getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                    WindowManager.LayoutParams.FLAG_FULLSCREEN);
        }
        font_dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        font_dialog.setCanceledOnTouchOutside(false);
        font_dialog.setContentView(R.layout.font_adapter);
        ListView listFont = (ListView) font_dialog.findViewById(R.id.listFont);
        TextView txtTitle = (TextView) font_dialog.findViewById(R.id.txtTitle);
        TextView txtLang = (TextView) font_dialog.findViewById(R.id.txtLang);
        TextView txtfontsize = (TextView) font_dialog.findViewById(R.id.txtfontsize);
        RadioGroup radioInfo = (RadioGroup) font_dialog.findViewById(R.id.radioInfo);
        final RadioButton radioP = (RadioButton) font_dialog.findViewById(R.id.radioP);
        final RadioButton radioE = (RadioButton) font_dialog.findViewById(R.id.radioE);
        txtLang.setVisibility(View.GONE);
        radioInfo.setVisibility(View.GONE);
        txtfontsize.setVisibility(View.GONE);
        // Code 5 is i, the detail text; only its picker also shows the info language choice.
        if (fontIndex == 5) {
            txtLang.setVisibility(View.VISIBLE);
            txtfontsize.setVisibility(View.VISIBLE);
            radioInfo.setVisibility(View.VISIBLE);
        }
        if (castPreference.getInfoLang()) {
            radioP.setChecked(true);
            radioE.setChecked(false);
        } else {
            radioE.setChecked(true);
            radioP.setChecked(false);
        }
        // The radio choice is written at once: radioE stores false and any other button true;
        // showCastSettings shows the same flag as "English" or "Punjabi".
        radioInfo.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup radioGroup, int i) {
                if (i == R.id.radioE) {
                    castPreference.setInfoLang(false);
                } else {
                    castPreference.setInfoLang(true);
                }
            }
        });

        txtTitle.setText("Font Options");
        // This local castAdapter is a separate adapter from the cast history field of the same
        // name.
        FontCastAdapter castAdapter = new FontCastAdapter(this, fontIndex, false);
        listFont.setAdapter(castAdapter);
        castAdapter.notifyDataSetChanged();

        font_dialog.show();
        font_dialog.getWindow().setDimAmount(myPreference.getBlurRange());
        font_dialog.getWindow().addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
        font_dialog.getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        WindowManager.LayoutParams wmlp = new WindowManager.LayoutParams();
        wmlp.copyFrom(font_dialog.getWindow().getAttributes());
        wmlp.width = WindowManager.LayoutParams.MATCH_PARENT;
        wmlp.height = WindowManager.LayoutParams.MATCH_PARENT;
        font_dialog.getWindow().setAttributes(wmlp);

    }

    /**
     * Picker for the auto scroll start wait; in wait mode FontCastAdapter ignores the code
     * argument and stores position + 1 seconds.
     */
    private void ShowWaitDialog() {
        wait_dialog = new Dialog(this);
        if (myPreference.isStatus()) {
            wait_dialog.getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                    WindowManager.LayoutParams.FLAG_FULLSCREEN);
        }
        wait_dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        wait_dialog.setCanceledOnTouchOutside(false);
        wait_dialog.setContentView(R.layout.font_adapter);
        ListView listFont = (ListView) wait_dialog.findViewById(R.id.listFont);
        TextView txtTitle = (TextView) wait_dialog.findViewById(R.id.txtTitle);
        txtTitle.setText("Number of Seconds");
        FontCastAdapter castAdapter = new FontCastAdapter(this, i, true);
        listFont.setAdapter(castAdapter);
        castAdapter.notifyDataSetChanged();

        wait_dialog.show();
        wait_dialog.getWindow().setDimAmount(myPreference.getBlurRange());
        wait_dialog.getWindow().addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
        wait_dialog.getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        WindowManager.LayoutParams wmlp = new WindowManager.LayoutParams();
        wmlp.copyFrom(wait_dialog.getWindow().getAttributes());
        wmlp.width = WindowManager.LayoutParams.MATCH_PARENT;
        wmlp.height = WindowManager.LayoutParams.MATCH_PARENT;
        wait_dialog.getWindow().setAttributes(wmlp);
    }

    /**
     * Reuses the font dialog layout with only two radio buttons: small for full granth repeat and
     * medium for shabad repeat. Picking one stores it, updates the settings label and closes the
     * dialog.
     */
    private void showRepeatoption() {
        final Dialog dialog = new Dialog(this);
        if (myPreference.isStatus()) {
            dialog.getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                    WindowManager.LayoutParams.FLAG_FULLSCREEN);
        }
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setCanceledOnTouchOutside(false);
        dialog.setContentView(R.layout.font_dialog);

        TextView fonttext = (TextView) dialog.findViewById(R.id.fonttext);
        final RadioButton small = (RadioButton) dialog.findViewById(R.id.small);
        final RadioButton medium = (RadioButton) dialog.findViewById(R.id.Medium);
        RadioButton Large = (RadioButton) dialog.findViewById(R.id.large);
        RadioButton xLarge = (RadioButton) dialog.findViewById(R.id.xlarge);
        fonttext.setText("Please choose your mode for Auto Next line and in " +
                "Current Next click");
        Large.setVisibility(View.GONE);
        xLarge.setVisibility(View.GONE);
        small.setText("Full Granth Repeated (Akhand Path Mode)");
        medium.setText("Shabad Repeated (Only One Shabad On Repeat)");

        fonttext.setTextSize(TypedValue.COMPLEX_UNIT_SP, 18);
        small.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);
        medium.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);

        TextView txtCancel = (TextView) dialog.findViewById(R.id.txtCancel);

        if (castPreference.getRepeatShabad()) {
            medium.setChecked(true);
            small.setChecked(false);
        } else {
            small.setChecked(true);
            medium.setChecked(false);
        }
        RadioGroup myRadioGroup = (RadioGroup) dialog.findViewById(R.id.myRadioGroup);

        myRadioGroup.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup radioGroup, int i) {
                if (i == R.id.small) {
                    small.setChecked(true);
                    dialog.dismiss();
                    castPreference.setRepeatShabad(false);
                    txt_nextShabad.setText("Full Granth Repeated ");
                } else if (i == R.id.Medium) {
                    medium.setChecked(true);
                    dialog.dismiss();
                    castPreference.setRepeatShabad(true);
                    txt_nextShabad.setText("Shabad Repeated");
                }
            }
        });
        txtCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dialog.dismiss();

            }
        });
        dialog.show();
        dialog.getWindow().setDimAmount(myPreference.getBlurRange());
        dialog.getWindow().addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
        dialog.getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        WindowManager.LayoutParams wmlp = new WindowManager.LayoutParams();
        wmlp.copyFrom(dialog.getWindow().getAttributes());
        wmlp.width = WindowManager.LayoutParams.MATCH_PARENT;
        wmlp.height = WindowManager.LayoutParams.WRAP_CONTENT;
        dialog.getWindow().setAttributes(wmlp);
    }



    private boolean isSectionCached(int start, int end) {
        return list_castShare != null && list_castShare.size() > 0
                && list_castShare.get(0).getLineID() == start
                && list_castShare.get(list_castShare.size() - 1).getLineID() == end;
    }

    // Advances the cast to the next line for the Gutka, most-read or shabad case
    private void setCastNext() {
        // Gutka lines: the path's lines come from pathDao, and the next line after the last one
        // wraps to the first.
        if (Constant.castDetails.getGutkaMsg()) {
            if (castPreference.getAutoPlay()) {
                Toast.makeText(this, "This Feature is not available in Sundar Gutka When Auto Play is Enable", Toast.LENGTH_SHORT).show();
                return;
            }
            String pathId = Constant.castDetails.getPath_Id();
            // The path's lines are loaded when the cache is empty or holds another path; later
            // calls for the same path reuse them.
            if (list_pathDetails == null || list_pathDetails.size() <= 0 || !TextUtils.equals(pathId, list_pathId)) {
                list_pathDetails = pathDao.Getdata(pathId);
                list_pathId = pathId;
            }
            if (list_pathDetails != null && list_pathDetails.size() > 0) {
                // cast_pos keeps its previous value when the line ID is not found in the path,
                // since the search assigns it only on a match.
                int lineID = Constant.castDetails.getLineID();
                for (int i = 0; i < list_pathDetails.size(); i++) {
                    if (list_pathDetails.get(i).getID() == lineID) {
                        cast_pos = i;
                        break;
                    }
                }
                if (cast_pos != -1) {
                    // Wraps around: in a 40-line path, position 39 goes to 0.
                    if (cast_pos == list_pathDetails.size() - 1) {
                        cast_pos = 0;
                    } else {
                        cast_pos = cast_pos + 1;
                    }
                    // The new current line carries only its text and ID and is marked as a gutka
                    // line.
                    Ang_Details book = new Ang_Details();
                    book.setGutkaMsg(true);
                    book.SetGurmukhi(list_pathDetails.get(cast_pos).getpathLyrics());
                    book.SetLIneID(list_pathDetails.get(cast_pos).getID());
                    book.setMostREad(false);
                    book.setWaheMSg(false);
                    Constant.castDetails = book;
                }
                // Warns when the new line is the path's last, so the next tap wraps to the first.
                if (Constant.castDetails.getLineID() == (list_pathDetails.get(list_pathDetails.size() - 1).getID())) {
                    Toast.makeText(this, "Last Line", Toast.LENGTH_SHORT).show();
                }
                // The cast screen is told to reload only with a network, a router and a service;
                // the panel text below changes in any case.
                if (common.isNetworkConnected()) {
                    if (HomeActivity.mediaRouter != null) {
                        if (presentationService != null) {
                            presentationService.setAdViewModel(true);
                        }
                    }
                }
                // Same per-character typeface spans as the current-shabad panel.
                String GurmukhiSpan = Constant.castDetails.getGurmukhi();
                final int GurmukhiLength = GurmukhiSpan.length();
                final SpannableStringBuilder spanshb = new SpannableStringBuilder(GurmukhiSpan);
                for (int i = 0; i < GurmukhiLength; i++) {
                    if (IfNUmericOccur(GurmukhiSpan.charAt(i))) {
                        spanshb.setSpan(new CustomTypefaceSpan("", font2), i, i + 1, Spanned.SPAN_EXCLUSIVE_INCLUSIVE);
                    } else {
                        spanshb.setSpan(new CustomTypefaceSpan("", custom_font), i, i + 1, Spanned.SPAN_EXCLUSIVE_INCLUSIVE);
                    }
                }
                txtCurrentShabad.setText(spanshb);
                if (fPref.getShabadLangDefault()) {
                    txtCurrentShabad.setTypeface(custom_font);
                } else {
                    txtCurrentShabad.setTypeface(hindi_font);
                }
            }
        } else if (Constant.castDetails.getMostRead()) {
            // Most-read paths are split into sections, each a range of line IDs from one source;
            // the sections are reloaded only when the cached ones belong to another path id.
            if (castPreference.getAutoPlay()) {
                Toast.makeText(this, "This Feature is not available in Sundar Gutka When Auto Play is Enable", Toast.LENGTH_SHORT).show();
                return;
            }
            Ang_Details SearchShabD = null;
            String pathId = Constant.castDetails.getPath_Id();
            Log.e(TAG, "PathId== " + pathId);
            if (list_sharePath != null && list_sharePath.size() > 0) {
                if (!pathId.equalsIgnoreCase(list_sharePath.get(0).getPathID())) {
                    list_sharePath.clear();
                }
            }

            if (list_sharePath == null || list_sharePath.size() <= 0) {
                MostPathLyricsDao pathDao = new MostPathLyricsDao(this);
                list_sharePath = pathDao.Getdata(pathId);
                Log.e(TAG, "Length of list=== " + list_sharePath.size());
            }
            int lineId = Constant.castDetails.getLineID();
            Log.e(TAG, "Line ID shared=== " + lineId);
            for (int i = 0; i <= list_sharePath.size() - 1; i++) {
                String start = list_sharePath.get(i).getStart();
                String end = list_sharePath.get(i).getEnd();
                int start_line = Integer.parseInt(start);
                int end_line = Integer.parseInt(end);
                if (lineId >= start_line && lineId <= end_line) {
                    cast_path = i;
                    break;
                }
            }

            Log.e(TAG, "Path Index Shared=== " + cast_path);
            // If the line is outside the chosen section, or the cached lines are not that
            // section's, they are dropped so they are fetched for that section below.
            if (list_castShare != null && (lineId < Integer.parseInt(list_sharePath.get(cast_path).getStart()) || lineId > Integer.parseInt(list_sharePath.get(cast_path).getEnd())
                    || !isSectionCached(Integer.parseInt(list_sharePath.get(cast_path).getStart()), Integer.parseInt(list_sharePath.get(cast_path).getEnd())))) {
                list_castShare.clear();
            }

            // The source number (1 to 5) picks the DAO whose GetMostREad loads the section's
            // lines.
            int source = list_sharePath.get(cast_path).getSource();
            String start = list_sharePath.get(cast_path).getStart();
            String end = list_sharePath.get(cast_path).getEnd();
            if (list_castShare == null || (list_castShare.size() <= 0)) {
                Log.e(TAG, "Getting List AGain");
                if (source == 1) {
                    list_castShare = granthDao.GetMostREad(start, end);
                } else if (source == 2) {
                    list_castShare = dasamGranthDao.GetMostREad(start, end);
                } else if (source == 3) {
                    list_castShare = gurdaasDao.GetMostREad(start, end);
                } else if (source == 4) {
                    list_castShare = nandDao.GetMostREad(start, end);
                } else if (source == 5) {
                    list_castShare = uggardantiDao.GetMostREad(start, end);
                }
            }

            // The line is looked up with equals first, then by line ID.
            cast_pos = list_castShare.indexOf(Constant.castDetails);
            if (cast_pos == -1) {
                for (int i = 0; i < list_castShare.size(); i++) {
                    if (list_castShare.get(i).getLineID() == lineId) {
                        cast_pos = i;
                        break;
                    }
                }
            }
            Log.e(TAG, "Cast Postition== " + cast_pos);
            // At a section's last line the cast moves to the first line of the next section,
            // loaded from that section's source; at the last section only a toast is shown and the
            // line stays.
            if (lineId == list_castShare.get(list_castShare.size() - 1).getLineID()) {
                if (cast_path == list_sharePath.size() - 1) {
                    Toast.makeText(this, "Nitnem is Complete", Toast.LENGTH_SHORT).show();
                } else {
                    cast_pos = 0;
                    cast_path = cast_path + 1;
                    int curr_source = list_sharePath.get(cast_path).getSource();
                    String curr_start = list_sharePath.get(cast_path).getStart();
                    String curr_end = list_sharePath.get(cast_path).getEnd();
                    Log.e(TAG, "Now the cast Path is " + cast_path);
                    if (curr_source == 1) {
                        list_castShare = granthDao.GetMostREad(curr_start, curr_end);
                    } else if (curr_source == 2) {
                        list_castShare = dasamGranthDao.GetMostREad(curr_start, curr_end);
                    } else if (curr_source == 3) {
                        list_castShare = gurdaasDao.GetMostREad(curr_start, curr_end);
                    } else if (curr_source == 4) {
                        list_castShare = nandDao.GetMostREad(curr_start, curr_end);
                    } else if (curr_source == 5) {
                        list_castShare = uggardantiDao.GetMostREad(curr_start, curr_end);
                    }
                    SearchShabD = list_castShare.get(cast_pos);

                }

            } else {
                // Otherwise the cast moves to the next line of the same section.
                cast_pos = cast_pos + 1;
                SearchShabD = list_castShare.get(cast_pos);
            }
            if (SearchShabD != null) {
                Constant.castDetails = SearchShabD;
                // The new line is marked most-read and given the first section's path id, so the
                // next call finds the same path.
                Constant.castDetails.setMostREad(true);
                Constant.castDetails.setPath_Id(list_sharePath.get(0).getPathID());
                if (Constant.castDetails.getLineID() == list_castShare.get(list_castShare.size() - 1).getLineID()) {
                    Toast.makeText(this, "Last Line", Toast.LENGTH_SHORT).show();
                }
                if (common.isNetworkConnected()) {
                    if (HomeActivity.mediaRouter != null) {
                        if (presentationService != null) {
                            presentationService.setAdViewModel(true);
                        }
                    }
                }
                txtCurrentShabad.setText(Constant.castDetails.getGurmukhi());
                if (fPref.getShabadLangDefault()) {
                    txtCurrentShabad.setTypeface(custom_font);
                } else {
                    txtCurrentShabad.setTypeface(hindi_font);
                }
            }
        } else {
            // Granth lines: list_castShare holds the lines of the current shabad and is reloaded
            // when the shabad id differs from the cached one; the granth id (1 to 5) picks the
            // DAO.
            Ang_Details SearchShabD = null;
            int granth_id = Constant.castDetails.getGranthId();
            int shabadId = Constant.castDetails.getShabad_Id();
            if (list_castShare != null && list_castShare.size() > 0) {
                int previous_shabadId = list_castShare.get(0).getShabad_Id();
                if (shabadId == previous_shabadId) {
                    Log.e(TAG, "Same SHabad Id");
                } else {
                    Log.e(TAG, "Diffrent SHabad Id== " + shabadId);
                    list_castShare.clear();
                }
            }
            if (list_castShare == null || list_castShare.size() <= 0) {
                Log.e(TAG, "Getting cast Share Shabad Data");
                if (granth_id == 1) {
                    list_castShare = granthDao.GetdataByShabad("" + shabadId);
                } else if (granth_id == 2) {
                    list_castShare = dasamGranthDao.GetdataByShabad("" + shabadId);
                } else if (granth_id == 3) {
                    list_castShare = gurdaasDao.GetdataByShabad("" + shabadId);
                } else if (granth_id == 4) {
                    list_castShare = nandDao.GetdataByShabad("" + shabadId);
                } else if (granth_id == 5) {
                    list_castShare = uggardantiDao.GetdataByShabad("" + shabadId);
                }

            }
            int lineId = Constant.castDetails.getLineID();
            cast_pos = list_castShare.indexOf(Constant.castDetails);
            if (cast_pos == -1) {
                for (int i = 0; i <= list_castShare.size() - 1; i++) {
                    if (list_castShare.get(i).getLineID() == lineId) {
                        cast_pos = i;
                        break;
                    }
                }
            }

            Log.e(TAG, "Cast Pos== " + cast_pos);
            // At a shabad's last line, shabad repeat returns to its first line; otherwise the next
            // shabad (id + 1, for example 512 to 513) is loaded from the same granth and its first
            // line taken. If that shabad has no lines, the current line stays.
            if (lineId == list_castShare.get(list_castShare.size() - 1).getLineID()) {
                Log.e(TAG, "Last line of Shabad");
                if (castPreference.getRepeatShabad()) {
                    Log.e(TAG, "Repeat Same Shabad");
                    cast_pos = 0;
                    SearchShabD = list_castShare.get(cast_pos);
                } else {
                    Log.e(TAG, "Does not Repeat Same Shabad");
                    cast_pos = 0;
                    int currShabadId = list_castShare.get(0).getShabad_Id();
                    int curragth_Id = list_castShare.get(0).getGranthId();
                    currShabadId = currShabadId + 1;
                    if (curragth_Id == 1) {
                        list_castShare = granthDao.GetdataByShabad("" + currShabadId);
                    } else if (curragth_Id == 2) {
                        list_castShare = dasamGranthDao.GetdataByShabad("" + currShabadId);
                    } else if (curragth_Id == 3) {
                        list_castShare = gurdaasDao.GetdataByShabad("" + currShabadId);
                    } else if (curragth_Id == 4) {
                        list_castShare = nandDao.GetdataByShabad("" + currShabadId);
                    } else if (curragth_Id == 5) {
                        list_castShare = uggardantiDao.GetdataByShabad("" + currShabadId);
                    }
                    if (list_castShare != null && list_castShare.size() > 0)
                        SearchShabD = list_castShare.get(0);
                }
            } else {
                cast_pos = cast_pos + 1;
                SearchShabD = list_castShare.get(cast_pos);
            }
            // Warns when the new line is its shabad's last, so the next tap starts the repeat or
            // the next shabad.
            if (SearchShabD != null && SearchShabD.getLineID() == list_castShare.get(list_castShare.size() - 1).getLineID()) {
                Toast.makeText(this, "Last line of Shabad", Toast.LENGTH_SHORT).show();
            }
            if (SearchShabD != null) {
                Constant.castDetails = SearchShabD;
            }
            if (common.isNetworkConnected()) {
                if (HomeActivity.mediaRouter != null) {
                    if (presentationService != null) {
                        presentationService.setAdViewModel(true);
                    }
                }
            }
            // The panel text is set even when the cast did not move.
            txtCurrentShabad.setText(Constant.castDetails.getGurmukhi());
            if (fPref.getShabadLangDefault()) {
                txtCurrentShabad.setTypeface(custom_font);
            } else {
                txtCurrentShabad.setTypeface(hindi_font);
            }
        }
    }



    /**
     * Moves the cast back one line, mirroring setCastNext for gutka, most-read and granth lines
     * with the first line taking the place of the last.
     */
    private void setCastPrevious(){
        if(Constant.castDetails.getGutkaMsg()){
            // With auto play on, stepping back through a gutka path is refused.
            if(castPreference.getAutoPlay()){
                Toast.makeText(Activity_Index_Home.this, "This Feature is not available in Sundar Gutka When Auto Play is Enable", Toast.LENGTH_SHORT).show();
            } else {
                String path_id = Constant.castDetails.getPath_Id();

                // Path lines are loaded when the list is empty or holds another path, and reused
                // for the same path.
                if(list_pathDetails == null || list_pathDetails.size() <= 0 || !TextUtils.equals(path_id, list_pathId)){
                    list_pathDetails = pathDao.Getdata(path_id);
                    list_pathId = path_id;
                }



                if(list_pathDetails != null && list_pathDetails.size() > 0){
                    int line_id = Constant.castDetails.getLineID();
                    for(int i = 0; i < list_pathDetails.size(); i++){
                        if(list_pathDetails.get(i).getID() == line_id){
                            cast_pos = i;
                            break;
                        }
                    }

                    int length = 0;
                    if(cast_pos != -1){
                        // step back one line, wrapping to the last line from the first
                        if(cast_pos != 0) {
                            cast_pos = cast_pos - 1;
                        } else {
                            cast_pos = list_pathDetails.size() - 1;
                        }

                        Ang_Details ang_details = new Ang_Details();
                        ang_details.setGutkaMsg(true);
                        ang_details.SetGurmukhi(list_pathDetails.get(cast_pos).getpathLyrics());
                        ang_details.SetLIneID(list_pathDetails.get(cast_pos).getID());
                        ang_details.setMostREad(false);
                        ang_details.setWaheMSg(false);

                        Constant.castDetails = ang_details;
                    }

                    // Warns when the new line is the path's first, so the next tap wraps to the
                    // last.
                    if(Constant.castDetails.getLineID() == list_pathDetails.get(0).getID()){
                        Toast.makeText(Activity_Index_Home.this, "First Line", Toast.LENGTH_SHORT).show();
                    }

                    if (common.isNetworkConnected()){
                        if(HomeActivity.mediaRouter != null) {
                            if (presentationService != null) {
                                presentationService.setAdViewModel(true);
                            }
                        }
                    }

                    String newLine = Constant.castDetails.getGurmukhi();
                    length = newLine.length();

                    SpannableStringBuilder builder;
                    builder = new SpannableStringBuilder(newLine);

                    // digits get a separate typeface from the Gurmukhi text
                    for(int i = 0; i < length; i++) {
                        if(IfNUmericOccur(newLine.charAt(i))){
                            builder.setSpan(new CustomTypefaceSpan("", font2), i, i+1, Spannable.SPAN_EXCLUSIVE_INCLUSIVE);
                        } else {
                            builder.setSpan(new CustomTypefaceSpan("", custom_font), i, i+1, Spannable.SPAN_EXCLUSIVE_INCLUSIVE);
                        }
                    }

                    // set font
                    txtCurrentShabad.setText(builder);
                    if(fPref.getShabadLangDefault()){
                        txtCurrentShabad.setTypeface(custom_font);
                    } else {
                        txtCurrentShabad.setTypeface(hindi_font);
                    }
                }
            }
        } else {
            if(Constant.castDetails.getMostRead()){
                if(castPreference.getAutoPlay()){
                    Toast.makeText(Activity_Index_Home.this, "This Feature is not available in Sundar Gutka When Auto Play is Enable", Toast.LENGTH_SHORT).show();
                } else {
                    try {
                        String PathId = Constant.castDetails.getPath_Id();
                        // A missing path id only shows a toast; any exception in the steps below
                        // is caught and logged.
                        if(PathId == null || PathId.equalsIgnoreCase("")){
                            Toast.makeText(this, "Path Id is null", Toast.LENGTH_SHORT).show();
                        }
                        Log.e(TAG, "PathId== "+ PathId);


                        if(list_sharePath != null && list_sharePath.size() > 0){
                            if(!PathId.equalsIgnoreCase(list_sharePath.get(0).getPathID())){
                                list_sharePath.clear();
                            }
                        }

                        if(list_sharePath == null || list_sharePath.size() <= 0){
                            MostPathLyricsDao path_details = new MostPathLyricsDao(this);
                            list_sharePath = path_details.Getdata(PathId);
                            Log.e(TAG, "Length of list=== "+ list_sharePath.size());
                        }

                        // Same section lookup and reload as in setCastNext.
                        if(list_sharePath != null && list_sharePath.size() > 0){

                            // line currently being cast
                            int castLineId = Constant.castDetails.getLineID();
                            Log.e(TAG, "Line ID shared=== "+ castLineId);

                            // find the path section whose line range contains the current line
                            for(int i = 0; i <= list_sharePath.size() - 1; i++){
                                int start = Integer.parseInt(list_sharePath.get(i).getStart());
                                int end = Integer.parseInt(list_sharePath.get(i).getEnd());
                                if(castLineId >= start && castLineId <= end){
                                    cast_path = i;
                                    break;
                                }
                            }
                            Log.e(TAG, "Path Index Shared=== "+ cast_path);

                            // If no section range matched, cast_path still holds its value from an
                            // earlier call. In that case, or when the list does not hold that
                            // section's lines, it is cleared so it is reloaded for that section.
                            if(list_castShare != null && (castLineId < Integer.parseInt(list_sharePath.get(cast_path).getStart()) ||
                                    castLineId > Integer.parseInt(list_sharePath.get(cast_path).getEnd()) ||
                                    !isSectionCached(Integer.parseInt(list_sharePath.get(cast_path).getStart()), Integer.parseInt(list_sharePath.get(cast_path).getEnd())))){
                                list_castShare.clear();
                            }

                            int sourceNo = list_sharePath.get(cast_path).getSource();
                            String start1 = list_sharePath.get(cast_path).getStart();
                            String end1 =  list_sharePath.get(cast_path).getEnd();

                            if(list_castShare == null || list_castShare.size() <= 0){
                                Log.e(TAG, "Getting List AGain");
                                if(sourceNo == 1) {
                                    list_castShare = granthDao.GetMostREad(start1, end1);
                                } else if(sourceNo == 2){
                                    list_castShare = dasamGranthDao.GetMostREad(start1, end1);
                                } else if(sourceNo == 3){
                                    list_castShare = gurdaasDao.GetMostREad(start1, end1);
                                } else if(sourceNo == 4){
                                    list_castShare = nandDao.GetMostREad(start1, end1);
                                } else if(sourceNo == 5){
                                    list_castShare = uggardantiDao.GetMostREad(start1, end1);
                                }
                            }

                            int castpos = -1;

                            castpos = list_castShare.indexOf(Constant.castDetails);

                            if(castpos == -1){
                                for(int i = 0; i < list_castShare.size(); i++){
                                    if(list_castShare.get(i).getLineID() == castLineId){
                                        castpos = i;
                                        break;
                                    }
                                }
                            }

                            cast_pos = castpos;

                            Log.e(TAG, "Cast Postition== "+ cast_pos);

                            Ang_Details ang_return = null;

                            // At a section's first line the cast moves to the last line loaded for
                            // the previous section; at the first section only a toast is shown.
                            if(castLineId == list_castShare.get(0).getLineID()) {
                                // first line of this section: move to the last line of the previous section
                                if(cast_path == 0){
                                    Toast.makeText(this, "First Line of Nitnem", Toast.LENGTH_SHORT).show();
                                } else {
                                    cast_path = cast_path - 1;
                                    int nxtSourceNo = list_sharePath.get(cast_path).getSource();
                                    String nxtstart =  list_sharePath.get(cast_path).getStart();
                                    String nxtend =   list_sharePath.get(cast_path).getEnd();

                                    Log.e(TAG, "Now the cast Path is "+ cast_path);

                                    if(nxtSourceNo == 1) {
                                        list_castShare = granthDao.GetMostREad(nxtstart, nxtend);
                                    } else if(nxtSourceNo == 2){
                                        list_castShare = dasamGranthDao.GetMostREad(nxtstart, nxtend);
                                    } else if(nxtSourceNo == 3){
                                        list_castShare = gurdaasDao.GetMostREad(nxtstart, nxtend);
                                    } else if(nxtSourceNo == 4){
                                        list_castShare = nandDao.GetMostREad(nxtstart, nxtend);
                                    } else if(nxtSourceNo == 5){
                                        list_castShare = uggardantiDao.GetMostREad(nxtstart, nxtend);
                                    }

                                    cast_pos = list_castShare.size() - 1;
                                    ang_return = list_castShare.get(cast_pos);
                                }
                            } else {
                                cast_pos = cast_pos - 1;

                                ang_return = list_castShare.get(cast_pos);
                            }

                            if(ang_return != null){

                                Constant.castDetails = ang_return;
                                Constant.castDetails.setMostREad(true);
                                // Marked most-read and given the first section's path id, as in
                                // setCastNext.
                                Constant.castDetails.setPath_Id(list_sharePath.get(0).getPathID());

                                if(Constant.castDetails.getLineID() == list_castShare.get(0).getLineID()){
                                    Toast.makeText(Activity_Index_Home.this, "First Line", Toast.LENGTH_SHORT).show();
                                }

                                if (common.isNetworkConnected()){
                                    if(HomeActivity.mediaRouter != null) {
                                        if (presentationService != null) {
                                            presentationService.setAdViewModel(true);
                                        }
                                    }
                                }

                                txtCurrentShabad.setText(Constant.castDetails.getGurmukhi());

                                if(fPref.getShabadLangDefault()) {
                                    txtCurrentShabad.setTypeface(custom_font);
                                } else {
                                    txtCurrentShabad.setTypeface(hindi_font);
                                }
                            }

                        } else {
                            Toast.makeText(this, "Path List is null", Toast.LENGTH_SHORT).show();
                        }
                    } catch (Exception ex) {
                        Log.e(TAG, ex.toString());
                    }
                }
            } else {
                // Granth lines use the same per-shabad cache as in setCastNext.
                int source_id = Constant.castDetails.getGranthId();
                int shabad_id = Constant.castDetails.getShabad_Id();

                if(list_castShare != null && list_castShare.size() > 0){
                    if(shabad_id == list_castShare.get(0).getShabad_Id()){
                        Log.e(TAG, "Same SHabad Id");
                    } else {
                        Log.e(TAG, "Diffrent SHabad Id== "+ shabad_id);
                        list_castShare.clear();
                    }
                }


                if(list_castShare == null || list_castShare.size() <= 0){

                    Log.e(TAG, "Getting List again " + shabad_id);
                    // load the lines of the current shabad from its granth

                    if (source_id == 1) {
                        list_castShare = granthDao.GetdataByShabad("" + shabad_id);
                    } else if (source_id == 2) {
                        list_castShare = dasamGranthDao.GetdataByShabad("" + shabad_id);
                    } else if (source_id == 3) {
                        list_castShare = gurdaasDao.GetdataByShabad("" + shabad_id);
                    } else if (source_id == 4) {
                        list_castShare = nandDao.GetdataByShabad("" + shabad_id);
                    } else if (source_id == 5) {
                        list_castShare = uggardantiDao.GetdataByShabad("" + shabad_id);
                    }
                }

                Log.e(TAG, "Shabad id== " + shabad_id);
                Log.e(TAG, "List length==== "+ list_castShare.size());

                int line_id = Constant.castDetails.getLineID();
                Log.e(TAG, "Line id== "+ line_id);
                cast_pos = list_castShare.indexOf(Constant.castDetails);

                if (cast_pos < 0) {
                    for (int i = 0; i <= list_castShare.size() - 1; i++) {
                        Log.e(TAG, "Line id== "+ list_castShare.get(i).getLineID());
                        if (list_castShare.get(i).getLineID() == line_id) {
                            cast_pos = i;
                            Log.e(TAG, "List Position====== "+ cast_pos);
                            break;
                        }
                    }
                }

                Ang_Details ang_return = null;

                // At a shabad's first line, shabad repeat jumps to its last line; otherwise the
                // previous shabad (id - 1, for example 513 to 512) is loaded from the same granth
                // and its last line taken.
                if(line_id == list_castShare.get(0).getLineID()) {
                    Log.e(TAG, "First line of Shabad");

                    if(castPreference.getRepeatShabad()){
                        Log.e(TAG, "Repeat Same Shabad");

                        cast_pos = list_castShare.size() - 1;
                        ang_return = list_castShare.get(cast_pos);

                    } else {
                        Log.e(TAG, "Does not Repeat Same Shabad");

                        // move to the last line of the previous shabad
                        cast_pos = list_castShare.size() - 1;
                        shabad_id = list_castShare.get(0).getShabad_Id() - 1;

                        source_id =  list_castShare.get(0).getGranthId();

                        if (source_id == 1) {
                            list_castShare = granthDao.GetdataByShabad("" + shabad_id);
                        } else if (source_id == 2) {
                            list_castShare = dasamGranthDao.GetdataByShabad("" + shabad_id);
                        } else if (source_id == 3) {
                            list_castShare = gurdaasDao.GetdataByShabad("" + shabad_id);
                        } else if (source_id == 4) {
                            list_castShare = nandDao.GetdataByShabad("" + shabad_id);
                        } else if (source_id == 5) {
                            list_castShare = uggardantiDao.GetdataByShabad("" + shabad_id);
                        }

                        if(list_castShare != null && list_castShare.size() > 0){
                            ang_return = list_castShare.get(list_castShare.size() - 1);
                        }
                    }
                } else {
                    cast_pos = cast_pos - 1;
                    ang_return = list_castShare.get(cast_pos);
                }

                // Warns when the new line is its shabad's first.
                if(ang_return != null && ang_return.getLineID() == list_castShare.get(0).getLineID()){
                    Toast.makeText(this, "First line of Shabad", Toast.LENGTH_SHORT).show();
                }

                if(ang_return != null){
                    Constant.castDetails = ang_return;
                    if (common.isNetworkConnected()){
                        if(HomeActivity.mediaRouter != null) {
                            if (presentationService != null) {
                                presentationService.setAdViewModel(true);
                            }
                        }
                    }

                    txtCurrentShabad.setText(Constant.castDetails.getGurmukhi());
                    if(fPref.getShabadLangDefault()){
                        txtCurrentShabad.setTypeface(custom_font);
                    } else {
                        txtCurrentShabad.setTypeface(hindi_font);
                    }
                }
            }
        }
    }




    /**
     * Rows of the cast history in the search panel. Tapping a row makes it click_details and
     * offers only Cast; gutka rows hide the option strip instead.
     */
    public class CastAdapter extends BaseAdapter {
        List<Ang_Details> his_list;
        LayoutInflater inflater;

        CastAdapter(List<Ang_Details> his_list) {
            this.his_list = his_list;
            inflater = (LayoutInflater) getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        }

        @Override
        public int getCount() {
            // At most 20 rows: a 35-entry history shows the first 20 entries in the list's current
            // order.
            if (his_list.size() >= 20) {

                return 20;
            } else {
                return his_list.size();
            }
        }

        @Override
        public Object getItem(int position) {
            return his_list.get(position);
        }

        public long getItemId(int position) {
            return position;
        }

        public View getView(final int position, View view, ViewGroup parent) {
            ViewHolder holder = null;
            if (view == null) {
                Log.e(TAG, "get View");
                view = inflater.inflate(R.layout.pin_row, parent, false);
                holder = new ViewHolder();
                holder.tv_Ang = (TextView) view.findViewById(R.id.tv_Gurmukhi);

                view.setTag(holder);
            } else {
                holder = (ViewHolder) view.getTag();
            }
            // Messages use the default typeface, gutka lines per-character spans, and granth lines
            // the typeface chosen by the language preference.
            if(his_list.get(position).isWaheMsg){
                holder.tv_Ang.setTypeface(null, Typeface.NORMAL);
                holder.tv_Ang.setText(his_list.get(position).getGurmukhi());
            } else {
                if(his_list.get(position).getGutkaMsg()){
                    String text = his_list.get(position).getGurmukhi();
                    int textLength = text.length();
                    SpannableStringBuilder sBuilder = new SpannableStringBuilder(text);
                    // Digits use font2, all other characters use custom_font
                    for (int i = 0; i < textLength; i++) {

                        if (IfNUmericOccur(text.charAt(i))) {
                            sBuilder.setSpan(new CustomTypefaceSpan("", font2), i, i + 1,
                                    Spannable.SPAN_EXCLUSIVE_INCLUSIVE);
                        } else {
                            sBuilder.setSpan(new CustomTypefaceSpan("", custom_font), i, i + 1, Spannable.SPAN_EXCLUSIVE_INCLUSIVE);
                        }
                    }
                    holder.tv_Ang.setText(sBuilder);
                }
                else {
                    if (fPref.getShabadLangDefault()) {
                        holder.tv_Ang.setTypeface(custom_font);
                    } else {
                        holder.tv_Ang.setTypeface(hindi_font);
                    }
                    holder.tv_Ang.setText(his_list.get(position).getGurmukhi());
                }
            }
            holder.tv_Ang.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    txtPin.setVisibility(View.GONE);
                    txtShabad.setVisibility(View.GONE);
                    txtDeleteMsg.setVisibility(View.GONE);
                    txtEditMsg.setVisibility(View.GONE);
                    txtCast.setVisibility(View.VISIBLE);

                    click_details = his_list.get(position);
                    // Choosing a history row leaves the "Useful Links" mode.
                    isWaheguruMsg = false;
                    if (click_details.getGutkaMsg()) {
                        linearClickOptions.setVisibility(View.GONE);

                    } else {
                        linearClickOptions.setVisibility(View.VISIBLE);

                    }

                }
            });


            return view;
        }

        public class ViewHolder {
            TextView tv_Ang;
            LinearLayout relative_list;

        }
    }


    /**
     * List of pinned lines (histry false) or of search history (histry true). Tapping a row
     * toggles the option strip with pin, cast and open for that line.
     */
    public class PinnedAdapter extends BaseAdapter {
        List<Ang_Details> pin_list;
        LayoutInflater inflater;
        boolean histry;

        PinnedAdapter(List<Ang_Details> pin_list, boolean histry) {
            this.pin_list = pin_list;
            inflater = (LayoutInflater) getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            this.histry = histry;
        }

        @Override
        public int getCount() {

            // History mode shows at most 10 rows, so 14 entries give 10 rows; pins are all shown.
            if (histry) {
                if (pin_list.size() > 10) {
                    return 10;
                } else {
                    return pin_list.size();
                }
            } else {
                return pin_list.size();
            }
        }

        @Override
        public Object getItem(int position) {
            return pin_list.get(position);
        }

        public long getItemId(int position) {
            return position;
        }

        public View getView(final int position, View view, ViewGroup parent) {
            ViewHolder holder = null;
            if (view == null) {

                view = inflater.inflate(R.layout.pin_row, parent, false);
                holder = new ViewHolder();
                holder.tv_Ang = (TextView) view.findViewById(R.id.tv_Gurmukhi);

                view.setTag(holder);
            } else {
                holder = (ViewHolder) view.getTag();
            }
            if (fPref.getShabadLangDefault()) {
                holder.tv_Ang.setTypeface(custom_font);
            } else {

                holder.tv_Ang.setTypeface(hindi_font);
            }

            holder.tv_Ang.setTextColor(getResources().getColor(R.color.md_grey_800));
            holder.tv_Ang.setText(pin_list.get(position).getGurmukhi());
            // Every shown item is marked not most-read, so a pinned or history line is treated as
            // a granth line when cast or navigated.
            pin_list.get(position).setMostREad(false);
            holder.tv_Ang.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    Log.e(TAG, "Onclick in listview");

                    if (linearClickOptions.getVisibility() == View.VISIBLE) {
                        linearClickOptions.setVisibility(View.GONE);
                        linearClickOptions.startAnimation(bottomDown);
                    } else {
                        linearClickOptions.setVisibility(View.VISIBLE);
                        txtCast.setVisibility(View.VISIBLE);
                        click_details = pin_list.get(position);
                        // The chosen line is also reset to a granth line, so txtCast takes its
                        // plain shabad branch.
                        click_details.setWaheMSg(false);
                        click_details.setMostREad(false);
                        Log.e(TAG, "Click details== " + click_details.getLineID());
                        linearClickOptions.startAnimation(bottomUp);

                        isWaheguruMsg = false;
                        if (castPreference.isPinned(click_details)) {
                            txtPin.setText("UnPin this shabad");
                        } else {
                            txtPin.setText("Pin this shabad");

                        }
                        txtPin.setVisibility(View.VISIBLE);
                        txtCast.setVisibility(View.VISIBLE);
                        txtShabad.setVisibility(View.VISIBLE);
                        // While a most-read line is being cast, cast and open are hidden for these
                        // rows.
                        if (Constant.castDetails != null && Constant.castDetails.getMostRead()) {
                            txtCast.setVisibility(View.GONE);
                            txtShabad.setVisibility(View.GONE);
                        }
                        txtDeleteMsg.setVisibility(View.GONE);
                        txtEditMsg.setVisibility(View.GONE);

                    }
                }
            });


            return view;
        }

        public class ViewHolder {
            TextView tv_Ang;
            LinearLayout relative_list;

        }
    }


    /**
     * Choices for the auto play wait in seconds; the first item has value 0 and is labelled as a
     * number-of-words setting rather than a time.
     */
    public class waitAdapter extends BaseAdapter {

        ArrayList<Integer> list;
        LayoutInflater inflater;


        public waitAdapter() {

            inflater = (LayoutInflater) getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            waitList();
        }

        void waitList() {
            list = new ArrayList<>();
            list.add(0);
            list.add(2);
            list.add(3);
            list.add(4);
            list.add(5);
            list.add(6);
            list.add(7);
            list.add(8);
            list.add(9);
            list.add(10);
            list.add(11);
            list.add(12);
            list.add(13);
            list.add(14);
            list.add(15);
            list.add(20);


        }


        @Override
        public int getCount() {
            return list.size();
        }


        @Override
        public Object getItem(int position) {
            return list.get(position);
        }


        public long getItemId(int position) {
            return position;
        }

        public View getView(final int position, View view, ViewGroup parent) {
            ViewHolder holder = null;
            Log.e(TAG, "GetView");
            if (view == null) {

                view = inflater.inflate(R.layout.font_row_cast, parent, false);
                holder = new ViewHolder();
                holder.tv_item = (TextView) view.findViewById(R.id.tv_item);
                holder.check = (CheckBox) view.findViewById(R.id.check);
                view.setTag(holder);
            } else {
                holder = (ViewHolder) view.getTag();
            }
            if (position == 0) {

                holder.tv_item.setText("Number of Words in Shabad");
            } else {
                holder.tv_item.setText(String.valueOf(list.get(position)) + " Seconds");
            }
            holder.check.setVisibility(View.GONE);

            // The stored wait is compared with each value, and only the matching row shows a
            // check.
            if (castPreference.getWaitAuto() == list.get(position)) {

                holder.check.setVisibility(View.VISIBLE);
                holder.check.setChecked(true);
            }
            final ViewHolder finalHolder = holder;
            holder.tv_item.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {

                    // Stores the value, closes a_wait_dialog and shows the new value in the
                    // settings dialog.
                    castPreference.setWaitAuto(list.get(position));
                    finalHolder.check.setChecked(true);
                    a_wait_dialog.dismiss();
                    txtWaitTime.setText("Auto Play Next Waiting Time: " + String.valueOf(list.get(position)));


                }
            });


            return view;
        }

        public class ViewHolder {
            TextView tv_item;
            CheckBox check;
        }
    }


    /**
     * Picker rows for a text size (wait_time false) or the auto scroll wait (wait_time true).
     * shabad holds the code from ShowFontDIalog and decides which preference and label a tap
     * updates.
     */
    public class FontCastAdapter extends BaseAdapter {
        List<String> list;
        LayoutInflater inflater;
        Context context;
        int shabad;
        boolean wait_time;

        public FontCastAdapter(Context context, int shabad, boolean wait_time) {
            inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            this.context = context;
            this.shabad = shabad;
            this.wait_time = wait_time;
            if (!wait_time) {
                PopulateList();
            } else {
                waitList();
            }
            Log.e(TAG, "setting adapter");
        }

        /**
         * Eight wait choices; position 0 stands for 1 second and position 7 for 8 seconds.
         */
        void waitList() {
            list = new ArrayList<>();
            list.add("1 second");
            list.add("2 seconds");
            list.add("3 seconds");
            list.add("4 seconds");
            list.add("5 seconds");
            list.add("6 seconds");
            list.add("7 seconds");
            list.add("8 seconds");


        }

        /**
         * Fourteen size labels for every setting; the codes s and u (frameShabad and frameUseful)
         * get five more, from "12X Large" to "30X Large", 19 in all.
         */
        void PopulateList() {
            list = new ArrayList<>();
            list.add("Extra Small");
            list.add("Small");
            list.add("Medium");
            list.add("Large");
            list.add("X Large");
            list.add("2X Large");
            list.add("3X Large");
            list.add("4X Large");
            list.add("5X Large");
            list.add("6X Large");
            list.add("7X Large");
            list.add("8X Large");
            list.add("9X Large");
            list.add("10X Large");

            if (shabad == s || shabad == u) {

                list.add("12X Large");
                list.add("15X Large");
                list.add("20X Large");
                list.add("25X Large");
                list.add("30X Large");
            }

        }


        @Override
        public int getCount() {
            Log.e(TAG, "Count===" + list.size());
            return list.size();
        }


        @Override
        public Object getItem(int position) {
            return list.get(position);
        }

        @Override
        public int getViewTypeCount() {
            return getCount();
        }

        @Override
        public int getItemViewType(int position) {
            return position;
        }

        public long getItemId(int position) {
            return position;
        }

        public View getView(final int position, View view, ViewGroup parent) {
            ViewHolder holder = null;
            Log.e(TAG, "GetView");
            if (view == null) {

                view = inflater.inflate(R.layout.font_row_cast, parent, false);
                holder = new ViewHolder();
                holder.tv_item = (TextView) view.findViewById(R.id.tv_item);
                holder.check = (CheckBox) view.findViewById(R.id.check);
                view.setTag(holder);
            } else {
                holder = (ViewHolder) view.getTag();
            }
            holder.tv_item.setText(list.get(position));
            holder.check.setVisibility(View.GONE);
            if (!wait_time) {

                // In size mode a row is checked when its label equals the stored label of this
                // setting.
                if (shabad == p) {

                    if (list.get(position).equals(castPreference.getPFont())) {

                        holder.check.setVisibility(View.VISIBLE);
                        holder.check.setChecked(true);
                    }
                } else if (shabad == h) {

                    if (list.get(position).equals(castPreference.getHFont())) {

                        holder.check.setVisibility(View.VISIBLE);
                        holder.check.setChecked(true);
                    }
                } else if (shabad == e) {
                    if (list.get(position).equals(castPreference.getEFont())) {

                        holder.check.setVisibility(View.VISIBLE);
                        holder.check.setChecked(true);
                    }
                } else if (shabad == e1) {

                    if (list.get(position).equals(castPreference.getE1Font())) {

                        holder.check.setVisibility(View.VISIBLE);
                        holder.check.setChecked(true);
                    }
                } else if (shabad == s) {

                    if (list.get(position).equals(castPreference.getSFont())) {

                        holder.check.setVisibility(View.VISIBLE);
                        holder.check.setChecked(true);
                    }
                } else if (shabad == i) {

                    if (list.get(position).equals(castPreference.getIFont())) {

                        holder.check.setVisibility(View.VISIBLE);
                        holder.check.setChecked(true);
                    }
                } else if (shabad == t) {

                    if (list.get(position).equals(castPreference.getTFont())) {

                        holder.check.setVisibility(View.VISIBLE);
                        holder.check.setChecked(true);
                    }
                } else if (shabad == a) {

                    if (list.get(position).equals(castPreference.getAFont())) {

                        holder.check.setVisibility(View.VISIBLE);
                        holder.check.setChecked(true);
                    }
                } else if (shabad == u) {

                    if (list.get(position).equals(castPreference.getUFont())) {

                        holder.check.setVisibility(View.VISIBLE);
                        holder.check.setChecked(true);
                    }
                }
            } else {

                // In wait mode the stored seconds match position + 1: a stored 3 checks "3
                // seconds" at position 2.
                if (castPreference.getWait() == position + 1) {

                    holder.check.setVisibility(View.VISIBLE);
                    holder.check.setChecked(true);
                }
            }
            final ViewHolder finalHolder = holder;
            holder.tv_item.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {

                    if (!wait_time) {

                        // A size pick closes font_dialog, stores the label in the matching
                        // preference and copies it into the settings dialog's label.
                        font_dialog.dismiss();
                        if (shabad == p) {

                            finalHolder.check.setChecked(true);
                            castPreference.setPFont(list.get(position));
                            txtPSize.setText(list.get(position));
                        } else if (shabad == h) {
                            finalHolder.check.setChecked(true);
                            castPreference.setHFont(list.get(position));
                            txtHSize.setText(list.get(position));
                        } else if (shabad == e) {

                            finalHolder.check.setChecked(true);
                            castPreference.setEFont(list.get(position));
                            txtESize.setText(list.get(position));
                        } else if (shabad == e1) {
                            finalHolder.check.setChecked(true);
                            castPreference.setE1Font(list.get(position));
                            txtE1Size.setText(list.get(position));
                        } else if (shabad == s) {

                            finalHolder.check.setChecked(true);

                            castPreference.setSFont(list.get(position));
                            txtSSize.setText(list.get(position));
                        } else if (shabad == i) {

                            finalHolder.check.setChecked(true);
                            castPreference.setIFont(list.get(position));
                            txtISize.setText(list.get(position));
                        } else if (shabad == t) {
                            finalHolder.check.setChecked(true);
                            castPreference.setTFont(list.get(position));
                            txtTSize.setText(list.get(position));
                        } else if (shabad == a) {
                            finalHolder.check.setChecked(true);
                            castPreference.setAFont(list.get(position));
                            txtASize.setText(list.get(position));
                        } else if (shabad == u) {

                            finalHolder.check.setChecked(true);
                            castPreference.setUFont(list.get(position));
                            txtUsefulSize.setText(list.get(position));
                        }
                    } else {

                        // A wait pick stores position + 1 seconds and updates the settings label
                        // the same way.
                        wait_dialog.dismiss();
                        finalHolder.check.setChecked(true);
                        castPreference.setWait(position + 1);
                        txt_Wait.setText("Auto Scroll Start Waiting: " + (position + 1));
                    }


                }
            });


            return view;
        }

        public class ViewHolder {
            TextView tv_item;
            CheckBox check;
        }
    }


    /**
     * Rows of the pause-panel message list, bound to msg_cast. Tapping a row offers cast, edit and
     * delete for that message and records its displayed position in waheguru_msg.
     */
    public class WaheguruMsgAdapter1 extends BaseAdapter {

        List<Waheguru_Msg> list;
        Context context;
        LayoutInflater inflater;

        public WaheguruMsgAdapter1(Context context, List<Waheguru_Msg> list) {
            inflater = (LayoutInflater) context
                    .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            this.context = context;
            this.list = list;
        }

        @Override
        public int getCount() {
            return list.size();
        }

        @Override
        public Object getItem(int arg0) {
            return list.get(arg0);
        }

        @Override
        public long getItemId(int arg0) {
            return arg0;
        }

        @Override
        public int getViewTypeCount() {
            return getCount();
        }

        @Override
        public int getItemViewType(int position) {
            return position;
        }

        @Override
        public View getView(final int position, View convertView, ViewGroup parent) {
            ViewHolder holder = null;
            if (convertView == null) {

                convertView = inflater.inflate(R.layout.sggs_row, parent, false);
                holder = new ViewHolder();
                holder.tv_heading = (TextView) convertView.findViewById(R.id.tv_heading);
                TextView tv_des = (TextView) convertView.findViewById(R.id.tv_desc);
                tv_des.setVisibility(View.GONE);
                holder.relative_list = (LinearLayout) convertView.findViewById(R.id.relative_list);
                convertView.setTag(holder);

                Log.e(TAG, "in Adapter");
            } else {

                holder = (ViewHolder) convertView.getTag();
            }

            holder.relative_list.setBackgroundColor(getResources().getColor(R.color.md_grey_300));

            // Show only the first few words of the message as a preview
            String[] strlist = list.get(position).getMsg().split(" ");
            String strShabedSubText = "";
            // With 5 or more words the loop stops after index 5, keeping six words: "a b c d e f
            // g" gives "a b c d e f ". With fewer words all are kept, each followed by a space.
            for (int i = 0; i < strlist.length; i++) {
                strShabedSubText = strShabedSubText + strlist[i] + " ";
                if (strlist.length >= 5) {
                    if (i >= 5) {
                        break;
                    }
                } else {
                    if (i == strlist.length - 1) {
                        break;
                    }
                }
            }
            holder.tv_heading.setText(strShabedSubText);


            holder.relative_list.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    Log.e(TAG, "Onclick in listview");
                    if (linearClickOptions.getVisibility() == View.VISIBLE) {
                        linearClickOptions.setVisibility(View.GONE);
                        linearClickOptions.startAnimation(bottomDown);

                    } else {
                        linearClickOptions.setVisibility(View.VISIBLE);
                        txtCast.setVisibility(View.VISIBLE);
                        isWaheguruMsg = false;
                        // The message becomes a message line carrying its blink flag, so txtCast
                        // casts it as a message.
                        Ang_Details details = new Ang_Details();
                        details.setWaheMSg(true);
                        details.SetGurmukhi(list.get(position).getMsg());
                        details.setBlink(list.get(position).getBlink());

                        waheguru_msg = position;
                        click_details = details;
                        linearClickOptions.startAnimation(bottomUp);
                        txtPin.setVisibility(View.GONE);
                        txtShabad.setVisibility(View.GONE);
                        txtCast.setVisibility(View.VISIBLE);
                        txtDeleteMsg.setVisibility(View.VISIBLE);
                        txtEditMsg.setVisibility(View.VISIBLE);
                    }
                }
            });

            return convertView;
        }

        public class ViewHolder {
            TextView tv_heading;
            LinearLayout relative_list;
        }
    }

    /**
     * Rows of the message-list dialog, bound to msg_list in stored order, so a row's position
     * equals its storage index for delete and edit.
     */
    public class WaheguruMsgAdapter extends BaseAdapter {

        List<Waheguru_Msg> list;
        Context context;
        LayoutInflater inflater;

        public WaheguruMsgAdapter(Context context, List<Waheguru_Msg> list) {
            inflater = (LayoutInflater) context
                    .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            this.context = context;
            this.list = list;
        }

        @Override
        public int getCount() {
            return list.size();
        }

        @Override
        public Object getItem(int arg0) {
            return list.get(arg0);
        }

        @Override
        public long getItemId(int arg0) {
            return arg0;
        }

        @Override
        public int getViewTypeCount() {
            return getCount();
        }

        @Override
        public int getItemViewType(int position) {
            return position;
        }

        @Override
        public View getView(final int position, View convertView, ViewGroup parent) {
            ViewHolder holder = null;
            if (convertView == null) {

                convertView = inflater.inflate(R.layout.waheguru_row, parent, false);
                holder = new ViewHolder();
                holder.tv_item = (TextView) convertView.findViewById(R.id.tv_item);
                holder.layout = (RelativeLayout) convertView.findViewById(R.id.relative_list);
                holder.imgRename = (ImageView) convertView.findViewById(R.id.imgRename);
                holder.imgDelete = (ImageView) convertView.findViewById(R.id.imgDelete);

                convertView.setTag(holder);
            } else {

                holder = (ViewHolder) convertView.getTag();
            }
            holder.layout.setBackgroundColor(top_color);

            // Show only the first few words of the message as a preview
            String[] strlist = list.get(position).getMsg().split(" ");
            String strShabedSubText = "";
            for (int i = 0; i < strlist.length; i++) {
                strShabedSubText = strShabedSubText + strlist[i] + " ";
                if (strlist.length >= 5) {
                    if (i >= 5) {
                        break;
                    }
                } else {
                    if (i == strlist.length - 1) {
                        break;
                    }
                }
            }
            holder.tv_item.setText(strShabedSubText);


            holder.layout.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // A tap while the list dialog is open shows the message in the Waheguru
                    // dialog: the list closes, the clock stops, the size comes from the shabad
                    // font preference, and blinking messages run the zoom animation.
                    if (msgdialog != null && msgdialog.isShowing()) {
                        tv_Time.setVisibility(View.GONE);
                        msgdialog.dismiss();
                        ha.removeCallbacks(myRunnable1);
                        textView.setText(list.get(position).getMsg());
                        Font_Size = sPref.getShabadFont();
                        textView.setTextSize(Font_Size);
                        if (list.get(position).getBlink()) {
                            textView.startAnimation(zoom_in);
                        } else {
                            textView.clearAnimation();
                        }
                    }
                }
            });

            holder.imgDelete.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    AlertDialog.Builder alertDialogBuilder = new AlertDialog.Builder(Activity_Index_Home.this);
                    // set title
                    alertDialogBuilder.setTitle("Confirm Delete...");

                    // set dialog message
                    alertDialogBuilder
                            .setMessage("You want to delete this ")
                            .setPositiveButton("Yes", new DialogInterface.OnClickListener() {
                                public void onClick(DialogInterface dialog, int id) {
                                    dialog.cancel();
                                    // Removes the message at this row's position from msg_list and
                                    // from storage; the positions agree because msg_list is in
                                    // stored order.
                                    msg_list.remove(position);
                                    myPreference.removeMessage(position);
                                    msgAdapter.notifyDataSetChanged();
                                }
                            });

                    alertDialogBuilder.setNegativeButton("No", new DialogInterface.OnClickListener() {
                        public void onClick(DialogInterface dialog, int id) {
                            dialog.cancel();
                        }
                    });
                    // create alert dialog
                    AlertDialog alertDialog = alertDialogBuilder.create();

                    // show it
                    alertDialog.show();
                }
            });

            // Long press and the rename icon both open the editor with the message's text and
            // stored position.
            holder.layout.setOnLongClickListener(new View.OnLongClickListener() {
                @Override
                public boolean onLongClick(View view) {
                    ShowTextDialog(list.get(position).getMsg(),position);
                    return true;
                }
            });

            holder.imgRename.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    ShowTextDialog(list.get(position).getMsg(),position);
                }
            });

            return convertView;
        }

        public class ViewHolder {
            ImageView imgRename, imgDelete;
            TextView tv_item;
            RelativeLayout layout;
        }
    }

    /**
     * Drawer rows with titles and descriptions from Constant's two lists; each description is read
     * at the title's position, so the description list must be at least as long.
     */
    public class DrawerAdapter extends BaseAdapter {

        List<String> list;
        List<String> list_desc;
        Context context;
        LayoutInflater inflater;

        public DrawerAdapter(Context context) {
            inflater = (LayoutInflater) context
                    .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            this.context = context;
            PopulateList();
        }

        void PopulateList() {
            list = Constant.PopulateList();
            list_desc = Constant.populateDescList();
        }

        @Override
        public int getCount() {
            return list.size();
        }

        @Override
        public Object getItem(int arg0) {
            return list.get(arg0);
        }

        @Override
        public long getItemId(int arg0) {
            return arg0;
        }

        @Override
        public int getViewTypeCount() {
            return getCount();
        }

        @Override
        public int getItemViewType(int position) {
            return position;
        }

        @Override
        public View getView(final int position, View convertView, ViewGroup parent) {
            ViewHolder holder = null;
            if (convertView == null) {

                convertView = inflater.inflate(R.layout.sggs_row, parent, false);
                holder = new ViewHolder();
                holder.tv_item = (TextView) convertView.findViewById(R.id.tv_heading);
                holder.tv_desc = (TextView) convertView.findViewById(R.id.tv_desc);
                holder.layout = (LinearLayout) convertView.findViewById(R.id.relative_list);
                convertView.setTag(holder);
            } else {

                holder = (ViewHolder) convertView.getTag();
            }
            holder.tv_desc.setText(list_desc.get(position));
            holder.tv_item.setText(list.get(position));

            holder.layout.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // Each position closes the drawer and opens its screen: 0 Activity_Search, 1
                    // Activity_BaniFavorite, 2 Activity_bookmark, 3 Activity_PathList, 4
                    // Activity_PathList with "myList", 5 Activity_BaniHistory with "Hukamnama", 6
                    // Activity_Guru_Granth, 8 BaniSettings; position 7 only closes the drawer.
                    if (position == 1) {
                        drawerLayout.closeDrawer(Gravity.LEFT);
                        startActivity(new Intent(Activity_Index_Home.this, Activity_BaniFavorite.class));

                    } else if (position == 2) {
                        drawerLayout.closeDrawer(Gravity.LEFT);
                        startActivity(new Intent(Activity_Index_Home.this, Activity_bookmark.class));

                    } else if (position == 0) {
                        drawerLayout.closeDrawer(Gravity.LEFT);
                        startActivity(new Intent(Activity_Index_Home.this, Activity_Search.class));
                    } else if (position == 3) {
                        drawerLayout.closeDrawer(Gravity.LEFT);
                        startActivity(new Intent(Activity_Index_Home.this, Activity_PathList.class));
                    } else if (position == 6) {
                        drawerLayout.closeDrawer(Gravity.LEFT);
                        startActivity(new Intent(Activity_Index_Home.this, Activity_Guru_Granth.class));
                    } else if (position == 5) {
                        drawerLayout.closeDrawer(Gravity.LEFT);
                        startActivity(new Intent(Activity_Index_Home.this, Activity_BaniHistory.class).putExtra("Hukamnama", true));
                    } else if (position == 4) {
                        drawerLayout.closeDrawer(Gravity.LEFT);
                        startActivity(new Intent(Activity_Index_Home.this, Activity_PathList.class).putExtra("myList", true));
                    } else if (position == 7) {
                        drawerLayout.closeDrawer(Gravity.LEFT);
                    } else if (position == 8) {
                        drawerLayout.closeDrawer(Gravity.LEFT);
                        startActivity(new Intent(Activity_Index_Home.this, BaniSettings.class));
                    }
                }
            });
            return convertView;
        }


        public class ViewHolder {
            TextView tv_item;
            TextView tv_desc;
            LinearLayout layout;
        }


    }

}
