package com.belvozo.igranthgurbanishare.Activities;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Typeface;
import android.os.Build;
import android.os.Handler;
import android.view.GestureDetector;
import android.view.animation.Animation;
import android.widget.ArrayAdapter;
import android.widget.FrameLayout;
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
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.belvozo.igranthgurbanishare.Model.Ang_Details;
import com.belvozo.igranthgurbanishare.Model.Path_Details;
import com.belvozo.igranthgurbanishare.Model.Path_Lyrics_Most;
import com.belvozo.igranthgurbanishare.Model.Waheguru_Msg;
import com.belvozo.igranthgurbanishare.Utility.MyPreference;
import com.belvozo.igranthgurbanishare.Utility.MyShabadPreference;
import com.belvozo.igranthgurbanishare.Utility.SggsSettingPref;
import com.belvozo.igranthgurbanishare.cast.CastPreference;
import com.belvozo.igranthgurbanishare.cast.PresentationService;
import com.belvozo.igranthgurbanishare.downloader.db.BhaiGurdaasDao;
import com.belvozo.igranthgurbanishare.downloader.db.BhaiNandDao;
import com.belvozo.igranthgurbanishare.downloader.db.BookmarkDao;
import com.belvozo.igranthgurbanishare.downloader.db.DasamGranthDao;
import com.belvozo.igranthgurbanishare.downloader.db.GranthDao;
import com.belvozo.igranthgurbanishare.downloader.db.PathLyricsDao;
import com.belvozo.igranthgurbanishare.downloader.db.UggardantiDao;
import com.belvozo.igranthgurbanishare.util.Common;
import com.wang.avi.AVLoadingIndicatorView;
import java.util.ArrayList;
import java.util.List;
import android.app.AlertDialog;
import android.content.ActivityNotFoundException;
import android.content.DialogInterface;
import android.content.res.ColorStateList;
import android.os.Bundle;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.text.method.ScrollingMovementMethod;
import android.util.Log;
import android.view.MotionEvent;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.view.animation.AnimationUtils;
import android.widget.Toast;
import androidx.recyclerview.widget.LinearLayoutManager;
import com.google.android.gms.cast.CastRemoteDisplayLocalService;
import com.belvozo.igranthgurbanishare.Constants.Constant;
import com.belvozo.igranthgurbanishare.R;
import com.belvozo.igranthgurbanishare.Utility.BaniHistoryPref;
import com.belvozo.igranthgurbanishare.util.CustomTypefaceSpan;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Collections;
import java.util.Date;
import com.belvozo.igranthgurbanishare.downloader.db.MostPathLyricsDao;
import android.content.res.Configuration;
import android.text.Spanned;
import android.view.MenuItem;
import android.text.Html;
import android.view.KeyEvent;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.ImageButton;
import java.util.Arrays;
import android.util.TypedValue;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.Switch;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

public class Activity_bookmark extends AppCompatActivity implements SwipeRefreshLayout.OnRefreshListener {

    /**
     * Static fields, so each one points at the view from whichever instance of this screen ran
     * onCreate last; because they are public, code outside the activity can reach them without
     * holding a reference to it.
     */
    public static ImageView iv_station, iv_playpause;
    public static TextView txtPlay, tv_station_name;
    public static RelativeLayout player_relative;
    /**
     * txtCurrentShabad shows the line now being cast; the current-shabad panel, the cast button
     * and both line-stepping methods write to it. tv_title is marked selected in onCreate so a
     * long title can scroll as a marquee.
     */
    public static TextView txtCurrentShabad, tv_title;
    /**
     * Shown in onCreate only when both HomeActivity.mediaRouter and the remote display service
     * instance exist; otherwise it is set to GONE.
     */
    public static LinearLayout linearCast;


    /**
     * Bookmark list adapter, created by GetData only when at least one bookmark is found. The
     * order toggle reverses list_Ang in place and notifies through this adapter, and the remove
     * button in each row also notifies through it.
     */
    private StationsListAdapter adapter;
    /**
     * Spinner adapter over the messages array, rebuilt in showNoAdsDialog and again in
     * ShowTextDialog after a message is added, so the ad-message spinner lists the new text.
     */
    private ArrayAdapter aa1;

    /**
     * Obtained in onCreate from the remote display service only when HomeActivity.mediaRouter is
     * non-null, and it may still be null there; every cast, zoom, scroll and apply action checks
     * it before use.
     */
    private PresentationService presentationService;
    private Intent intentForService;
    /**
     * Kept in a field so the rows of FontCastAdapter in wait mode can dismiss the dialog after a
     * choice is tapped.
     */
    private Dialog wait_dialog;
    Typeface hindi_font, custom_font, font2;
    /**
     * Kept in a field so the rows of FontCastAdapter in font mode can dismiss the dialog once a
     * size is chosen.
     */
    private Dialog font_dialog;
    /**
     * Kept in a field so waitAdapter rows can dismiss the auto-play wait dialog after a value is
     * tapped.
     */
    private Dialog a_wait_dialog;
    ListView lv_drawer, lvData;
    /**
     * Each stepping method finds this index afresh by searching for the current line ID, so its
     * value between calls only matters when that search finds nothing.
     */
    private int cast_pos = 0;//current position in list_castShare
    /**
     * Set by the segment search in the most-read branch of both stepping methods; when no segment
     * contains the line, the value left by the previous call is used.
     */
    private int cast_path = 0;// current path if share by Most Read Or my path
    /**
     * Large text view of the Waheguru dialog, reassigned each time that dialog opens;
     * WaheguruMsgAdapter writes a tapped message into it and the back button puts the fixed text
     * back.
     */
    TextView textView = null;
    private DrawerLayout drawerLayout;
    /**
     * Loaded when the Waheguru dialog opens; played on the big text at start, after back, and for
     * messages whose blink flag is set.
     */
    Animation zoom_in;
    /**
     * Delay in milliseconds before the zoom bar shown by a double tap hides again; start and
     * restart both post myRunnable with this delay.
     */
    private static final int TIME_TO_WAIT = 5000;
    /**
     * Supplies the theme, the colour values read in onResume, the button shape drawable and the
     * network check used before casting.
     */
    private Common common;

    ImageView imgArrange;
    /**
     * getShabadLangDefault picks the custom font (true) or the Hindi font (false) for cast lines
     * and list rows; getinfoLangDefault picks the label language of bookmark rows.
     */
    SggsSettingPref sPref;
    /**
     * Read from Common in every onResume and then used by the dialogs, which are only opened by
     * user taps and so after the colours have been loaded.
     */
    int text_color, bg_color, top_color, stausColor, selected_color, textbg_color;

    /**
     * Text sizes of the Waheguru dialog's big text and date line. They start at 65 and 45, each
     * zoom tap moves both by one, and the time and back buttons reset them.
     */
    Float Font_Size, Font_Size1;

    private TextView txt_nextShabad;
    private TextView txtSatnam, txtUsefulSize;
    TextView txtSide;
    /**
     * Static handler on which myRunnable is posted to hide the zoom bar; start, stop and restart
     * all act on it.
     */
    public static Handler myHandler = new Handler();
    private TextView txtLang, txt_Wait, txtWaitTime, txtTitleZoom, txtNoMsgs;

    FloatingActionButton btnFplay;
    /**
     * Clock runnable created in ShowWaheguruDialog. It writes the current time and date and posts
     * itself again on ha, and it is removed when the dialog is dismissed.
     */
    Runnable myRunnable1;
    /**
     * Persists the ascending or descending choice shared by the bookmark list and the search
     * history list.
     */
    MyShabadPreference shabadPreference;


    private Dialog entryDialog;
    RelativeLayout relative;
    /**
     * Reset to 1 each time the entry dialog opens; the first back press raises it to 2, so only
     * that press cancels the dialog.
     */
    int keyDown = 1;

    /**
     * Gives full-screen status, dialog style, dim amount, the white-border choice and the stored
     * custom messages.
     */
    MyPreference myPref;
    /**
     * Supplies the lines of a path for gutka stepping in setCastNext and setCastPrevious.
     */
    PathLyricsDao pathDao;
    private String TAG = "Activity_Bookmark";
    ActionBarDrawerToggle drawerToggle;
    /**
     * hist_list holds the search history from BaniHistoryPref and list_pin the pinned shabads from
     * castPreference; both are shown through PinnedAdapter, with history capped at ten rows.
     */
    private ArrayList<Ang_Details> hist_list, list_pin;
    // list_castShare: Ang details of Selected Shabd
    private List<Ang_Details> cast_his_list, list_castShare;
    private List<Path_Lyrics_Most> list_sharePath;//List Of Most Read or my path
    private List<Path_Details> list_pathDetails; // List of my Path
    /**
     * ID of the path whose lines are cached in list_pathDetails; a different ID in the current
     * cast line forces a reload from pathDao.
     */
    private String list_pathId;
    int currentapiVersion = Build.VERSION.SDK_INT;
    /**
     * nextCast and prevCast are shown for shabad lines and made INVISIBLE, which keeps their
     * layout space, when the current cast is a message.
     */
    LinearLayout nextCast, btnSettings, btnSearch, prevCast, linaerBottom, linearMoreOp;
    RelativeLayout relZoom;
    /**
     * Bottom panels of the cast bar. Each opener hides the other panels first, so at most one of
     * the search, messages, more and current-shabad panels is open at a time.
     */
    private LinearLayout linearMsg, linearMenu, linearCurrentShabad, linearMore, linearSearch, titlePin, linearCastHistory, linearSettings, linearPause;
    ImageView iv_reload;
    private ImageView imgDot, imgSearch, imgCastArrange;
    private ImageView imgDeletePin;
    private RelativeLayout relNexPrevCast;

    /**
     * Options panel toggled by imgDot and the menu item; touching or tapping a bookmark row hides
     * it.
     */
    LinearLayout DialogOptions;

    /**
     * Shows the cast history through CastAdapter, at most twenty rows.
     */
    private ListView lvCastHistory;
    private TextView txtPinTitle, txtCast;
    TextView tv_Time;
    /**
     * Labels in the cast settings dialog, assigned only when showCastSettings runs;
     * FontCastAdapter writes the chosen size into the matching label.
     */
    private TextView szoomIn, szoomOut, tzoomIn, tzoomOut, txtASize, txtISize, txtESize, txtPSize, txtCurrentView, txtSSize, txtTSize, txtE1Size, txtHSize, txtTZoom;
    LinearLayout linearClickOptions;
    /**
     * Set in onCreate and cleared by the first onResume after it. A later onResume that finds it
     * false calls recreate, so colour and theme changes made on other screens are applied again.
     */
    private boolean onCreateCalled = false;

    /**
     * Distinct codes that the adapter's shabad value is matched against. Each must stay unique, or
     * two size settings would fall into the same branch.
     */
    // Font type indices
    private int p = 1, h = 2, s = 0, e = 3, e1 = 4, i = 5, t = 6, a = 7, u = 8;
    /**
     * Translation zoom row, hidden when the cast is a message or gutka line because those have
     * only one zoomable text.
     */
    private LinearLayout linearTZoom, linearPauseOp, linearSearchOp, titleSearchOp;


    /**
     * Plain texts of msg_list for the ad-message spinner. It stays null until showNoAdsDialog
     * builds it, and ShowTextDialog rebuilds the spinner only when it is non-null.
     */
    private String[] messages;
    GestureDetector gestureDetector;
    /**
     * True when the bookmark list is shown in reverse of the order bookmarkDao returns. It is
     * loaded from shabadPreference and kept in step with it by the order arrow.
     */
    boolean s_Order;
    /**
     * Position in msg_cast of the message row last tapped in the cast messages panel. It starts at
     * -1 and is read by the edit and delete actions.
     */
    private int waheguru_msg = -1;
    BookmarkDao bookmarkDao;
    private TextView txtOk, txtShabad;
    /**
     * Kept in a field so WaheguruMsgAdapter rows can check whether the message list is showing
     * before acting on a tap.
     */
    Dialog msgdialog;
    Dialog wdialog;

    /**
     * These DAOs are chosen by granth or source id: 1 GranthDao, 2 DasamGranthDao, 3
     * BhaiGurdaasDao, 4 BhaiNandDao, 5 UggardantiDao. The stepping methods and bookmark removal
     * use this same mapping.
     */
    GranthDao granthDao;
    BhaiNandDao nandDao;
    DasamGranthDao dasamGranthDao;
    BhaiGurdaasDao gurdasDao;
    UggardantiDao ugarDao;


    private TextView txtEditMsg, txtDeleteMsg, txtSpeed;
    private TextView tvHead;
    private ListView lvSearch, lvmsg, lvPin;
    ListView lvMsg;
    private Spinner spinMsg;
    private ImageView imgArrangeOp, imgEditOp, imgArrangeMsg;
    private TextView txtSearch;
    private LinearLayout titlePauseOp;
    LinearLayout btnPause, btnShare, btnGoto, btnPlayer;
    private TextView txtWaheguru, txtCancelCast, txtStop;
    private TextView txt1, txtCastTitle, txtHome, txtPin, txt_noAds, txtekonkar, tv_no_connection;
    /**
     * Runnable that hides the zoom bar with the slide-down animation if it is still visible; it is
     * created on the first double tap.
     */
    Runnable myRunnable;
    /**
     * Bookmarks from bookmarkDao. StationsListAdapter holds this same list object, so reversing it
     * in place and notifying shows the new order without a new adapter.
     */
    List<Ang_Details> list_Ang;

    /**
     * msgAdapter lists messages in the Waheguru message dialog and msgAdapter1 lists them in the
     * cast messages panel; each is bound to its own list.
     */
    WaheguruMsgAdapter msgAdapter;
    WaheguruMsgAdapter1 msgAdapter1;
    /**
     * Rebuilt with a new instance whenever cast_his_list changes, rather than only notified.
     */
    private CastAdapter castAdapter;
    private PinnedAdapter pinnedAdapter;
    /**
     * Holds cast settings, pins, cast history, ad choice, scroll speed and wait times; every
     * switch and adapter in the settings dialogs writes into it at once.
     */
    CastPreference castPreference;
    /**
     * Item the click-options panel acts on, whether to pin, open or cast it. Shabad rows, pinned
     * rows, history rows, message rows and the fixed message buttons all set it.
     */
    private Ang_Details click_details;
    private Animation bottomDown, bottomUp;
    FrameLayout frameLayout;
    private LinearLayout linearCurrent;
    /**
     * Vertical list of bookmarks; its layout manager is set just before GetData attaches the
     * adapter.
     */
    private RecyclerView recycler_pager;
    private SwipeRefreshLayout swipe_refresh_layout;
    Toolbar toolbar;
    /**
     * Position chosen in the granth spinner of the goto dialog, 0 to 4; the Go button uses it to
     * pick the page limit and the target granth.
     */
    int sel_pos = 0;
    AVLoadingIndicatorView avLoadingIndicatorView;
    boolean Order = false;
    /**
     * isWaheguruMsg is true only after the home button, and makes txtCast send the useful-links
     * view instead of a line. msgArrange is true while msg_cast is shown reversed. castArrange is
     * true while cast history is shown without the reversal applied on opening.
     */
    boolean isWaheguruMsg = false, msgArrange, castArrange = false;
    /**
     * Handler for the Waheguru dialog clock, replaced each time that dialog opens; its callbacks
     * are removed on dismiss, on back and in onDestroy.
     */
    Handler ha;
    /**
     * msg_list feeds the Waheguru message dialog and the ad spinner, and msg_cast feeds the cast
     * messages panel. Each is filled by its own getMessages call and kept up to date separately.
     */
    List<Waheguru_Msg> msg_list, msg_cast;


// Bookmark screen: view lookup, click wiring for the cast, pin, search, message and zoom
// controls, and the initial state.

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Everything below depends on the saved preferences and resources, so nothing reads views
        // until setContentView has run.
        super.onCreate(savedInstanceState);
        MyPreference pref = MyPreference.getInstance(this);
        // Window features have to be requested before any content view is set, so the full-screen
        // request comes first.
        if (pref.isStatus()) {
            requestWindowFeature(Window.FEATURE_NO_TITLE);
            getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                    WindowManager.LayoutParams.FLAG_FULLSCREEN);
        }
        // The theme is applied before setContentView so the layout inflates with the chosen
        // theme's attributes.
        int theme = new Common(this).getThemeStyle();
        setTheme(theme);
        setContentView(R.layout.fragment_banifav);
        onCreateCalled = true;
        granthDao = new GranthDao(this);
        pathDao = new PathLyricsDao(this);
        sPref = SggsSettingPref.getInstance(this);

        // Keeps the display awake while this screen is in front, as the cast controls may be used
        // for a long time.
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        // On API 26 and above the fonts come from resources; older versions load the same faces
        // from assets.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            hindi_font = getResources().getFont(R.font.gurbanihindi);
        } else {
            hindi_font = Typeface.createFromAsset(getAssets(), "fonts/GurbaniHindi.ttf");
        }

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            custom_font = getResources().getFont(R.font.webakharthick);
        } else {
            custom_font = Typeface.createFromAsset(getAssets(), "fonts/WebAkharThick.ttf");
        }

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            // font2 is applied to digits in gutka text and custom_font to every other character.
            font2 = getResources().getFont(R.font.anmol_);
        } else {
            font2 = Typeface.createFromAsset(getAssets(), "fonts/ANMOL_.TTF");
        }
        // Slide-in and slide-out animations shared by all the bottom panels and message boxes.
        bottomUp = AnimationUtils.loadAnimation(this, R.anim.bottom_up);
        bottomDown = AnimationUtils.loadAnimation(this, R.anim.bottom_down);
        dasamGranthDao = new DasamGranthDao(this);
        bookmarkDao =  new BookmarkDao(this);
        gurdasDao = new BhaiGurdaasDao(this);
        castPreference = CastPreference.getInstance(this);
        ugarDao = new UggardantiDao(this);
        nandDao = new BhaiNandDao(this);



        common = new Common(this);
        myPref = MyPreference.getInstance(this);

        imgDot = findViewById(R.id.imgDot);
        imgArrange = findViewById(R.id.imgArrange);
        lvData = findViewById(R.id.lvData);
        txtSide = findViewById(R.id.txtSide);
        shabadPreference = MyShabadPreference.getInstance(this);

        txtSide.setText("Bookmark");

        lv_drawer = (ListView) findViewById(R.id.lv_drawer);
        toolbar = (Toolbar) findViewById(R.id.toolbar);
        drawerLayout = (DrawerLayout) findViewById(R.id.drawerlayout);
        swipe_refresh_layout = (SwipeRefreshLayout) findViewById(R.id.swipe_refresh_layout);
        // This activity is the refresh listener; onRefresh reloads the bookmarks through GetData.
        swipe_refresh_layout.setOnRefreshListener(this);
        swipe_refresh_layout.setColorSchemeResources(R.color.md_deep_orange_600,
                R.color.md_green_600,
                R.color.md_red_600);

        recycler_pager = (RecyclerView) findViewById(R.id.recycler_pager);

        tv_no_connection = (TextView) findViewById(R.id.tv_no_connection);
        avLoadingIndicatorView = (AVLoadingIndicatorView) findViewById(R.id.avi);
        relative = (RelativeLayout) findViewById(R.id.relative);
        iv_reload = (ImageView) findViewById(R.id.iv_reload);
        frameLayout = (FrameLayout) findViewById(R.id.frame1);
        btnFplay = (FloatingActionButton) findViewById(R.id.float_play);
        // Float play button tinted with the buffered colour.
        btnFplay.setBackgroundTintList(ColorStateList.valueOf(getResources().getColor(R.color.buffered_color)));
        linearMsg = findViewById(R.id.linearMsg);
        tvHead = findViewById(R.id.tvHead);

        // The heading uses its own decorative font, with the same API split as the other fonts.
        Typeface typeface;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            typeface = getResources().getFont(R.font.chant);
        } else {
            typeface = Typeface.createFromAsset(getAssets(), "fonts/chant.ttf");
        }
        tvHead.setTypeface(typeface);
        tvHead.setText("Bookmark");
        DialogOptions = findViewById(R.id.DialogOptions);
        linaerBottom = findViewById(R.id.linaerBottom);
        btnGoto = findViewById(R.id.btnGoto);
        btnSearch = findViewById(R.id.btnSearch);
        // The search button and its label are made visible here, on top of whatever the shared
        // layout sets.
        btnSearch.setVisibility(View.VISIBLE);
        btnSettings = findViewById(R.id.btnSettings);
        btnShare = findViewById(R.id.btnShare);
        btnPause = findViewById(R.id.btnPause);
        btnPlayer = findViewById(R.id.btnPlayer);
        txtSearch = findViewById(R.id.txtSearch);
        txtSearch.setVisibility(View.VISIBLE);

        iv_playpause = (ImageView) findViewById(R.id.iv_playpause);
        iv_station = (ImageView) findViewById(R.id.iv_station);
        player_relative = (RelativeLayout) findViewById(R.id.player_relative);
        tv_station_name = (TextView) findViewById(R.id.tv_station_name);
        tv_station_name.setSelected(true);
        tv_title = (TextView) findViewById(R.id.tv_title);
        tv_title.setSelected(true);
        intentForService = new Intent("send_to_service_data");

        linearSearch = findViewById(R.id.linearSearch);
        linearPause  = findViewById(R.id.linearPause);
        linearMore = findViewById(R.id.linearFont);
        linearSettings  = findViewById(R.id.linearSettings);
        linearCurrent =  findViewById(R.id.linearCurrent);
        linearCurrentShabad = findViewById(R.id.linearCurrentShabad);
        linearCast = findViewById(R.id.linearCast);
        txtCurrentShabad = findViewById(R.id.txtCurrentShabad);

        nextCast =  findViewById(R.id.nextCast);
        prevCast =  findViewById(R.id.prevCast);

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
        linearSearchOp =  findViewById(R.id.linearSearchOp);
        titleSearchOp =  findViewById(R.id.titleSearchOp);
        linearPauseOp =  findViewById(R.id.linearPauseOp);
        titlePauseOp =  findViewById(R.id.titlePauseOp);
        imgArrangeOp =  findViewById(R.id.imgArrangeOp);

        txtSatnam =  findViewById(R.id.txtSatnam);
        txtWaheguru =  findViewById(R.id.txtWaheguru);
        txtekonkar =  findViewById(R.id.txtekonkar);
        txtHome =  findViewById(R.id.txtHome);
        txtNoMsgs =  findViewById(R.id.txtNoMsgs);

        imgEditOp =  findViewById(R.id.imgEditOp);
        txtEditMsg =  findViewById(R.id.txtEditMsg);
        txtDeleteMsg =  findViewById(R.id.txtDeleteMsg);
        txtEditMsg.setVisibility(View.GONE);
        txtDeleteMsg.setVisibility(View.GONE);

        szoomOut = findViewById(R.id.szoomOut);
        szoomIn = findViewById(R.id.szoomIn);
        tzoomIn = findViewById(R.id.tzoomIn);
        tzoomOut = findViewById(R.id.tzoomOut);
        txtPlay = findViewById(R.id.txtPlay);
        txtStop = findViewById(R.id.txtStop);
        txtSpeed = findViewById(R.id.txtSpeed);
        txtTitleZoom = findViewById(R.id.txtTitleZoom);
        linearMoreOp  = findViewById(R.id.linearMoreOp);

        linearTZoom = findViewById(R.id.linearTZoom);
        txtTZoom = findViewById(R.id.txtTZoom);

        relNexPrevCast = findViewById(R.id.relNexPrevCast);

        imgArrangeMsg  = findViewById(R.id.imgArrangeMsg);
        imgSearch = findViewById(R.id.imgSearch);

        lvCastHistory  = findViewById(R.id.lvCastHistory);
        txtCastTitle = findViewById(R.id.txtCastTitle);
        txtCurrentView = findViewById(R.id.txtCurrentView);
        linearCastHistory = findViewById(R.id.linearCastHistory);

        imgCastArrange  = findViewById(R.id.imgCastArrange);

        // Opens the page-number dialog for jumping to a page of a chosen granth.
        btnGoto.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                ShowGotoDialog();
            }
        });
        // Sends the promotional text from Share as plain text; if no app can take the intent, the
        // exception is caught and nothing happens.
        btnShare.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                String toShare = Share();
                Intent intent = new Intent(Intent.ACTION_SEND);
                intent.setType("text/plain");
                intent.putExtra(Intent.EXTRA_TEXT, toShare);
                try {
                    startActivity(intent);
                } catch (ActivityNotFoundException ex) {
                }
            }
        });
        btnSettings.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                startActivity(new Intent(Activity_bookmark.this, BaniSettings.class));
            }
        });
        // Search screen opens without closing this one.
        btnSearch.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                startActivity(new Intent(Activity_bookmark.this, Activity_Search.class));
            }
        });

        // Opens the full-screen Waheguru dialog with its clock and custom messages.
        btnPause.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                ShowWaheguruDialog();
            }
        });
        imgDot.setVisibility(View.VISIBLE);
        // Shows the options panel when it is GONE and hides it otherwise.
        imgDot.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (DialogOptions.getVisibility() == View.GONE) {
                    DialogOptions.setVisibility(View.VISIBLE);
                } else {
                    DialogOptions.setVisibility(View.GONE);
                }
            }
        });
        // Opens the player only while Constant.IS_PLAYING is true; otherwise the tap does nothing.
        iv_station.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (Constant.IS_PLAYING) {
                    Intent intent = new Intent(Activity_bookmark.this, PlayerBASSActivity.class);
                    startActivity(intent);
                }
            }
        });

        txtOk = findViewById(R.id.txtOk);
        // Hides the error box, reloads bookmarks and shows the loading indicator.
        iv_reload.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                relative.setVisibility(View.GONE);
                GetData();
                avLoadingIndicatorView.setVisibility(View.VISIBLE);
            }
        });

        btnFplay = (FloatingActionButton) findViewById(R.id.float_play);
        btnFplay.setBackgroundTintList(ColorStateList.valueOf(getResources().getColor(R.color.buffered_color)));
        linearMsg = findViewById(R.id.linearMsg);

        txtOk = findViewById(R.id.txtOk);
        // Closes the "not playing" message box at once instead of waiting for its timer.
        txtOk.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                linearMsg.startAnimation(bottomDown);
                linearMsg.setVisibility(View.GONE);
            }
        });
        // While playing, goes to HomeActivity with extra from=player; otherwise shows the message
        // box and hides it after five seconds.
        btnPlayer.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (Constant.IS_PLAYING) {
                    Intent intent = new Intent(Activity_bookmark.this, HomeActivity.class);
                    intent.putExtra("from", "player");
                    startActivity(intent);
                } else {
                    linearMsg.startAnimation(bottomUp);
                    linearMsg.setVisibility(View.VISIBLE);
                    // Hide the "not playing" message again after five seconds
                    new Handler().postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            // Checks visibility first so the slide-down does not play on a box
                            // already closed by the OK button.
                            if (linearMsg.getVisibility() == View.VISIBLE) {
                                linearMsg.startAnimation(bottomDown);
                                linearMsg.setVisibility(View.GONE);
                            }
                        }
                    }, 5000);
                }
            }
        });
        imgArrange.setVisibility(View.VISIBLE);

        // The arrow icon is set from the stored order so it matches how GetData will order the
        // list.
        s_Order = shabadPreference.getOrder();
        if( s_Order == true)
            imgArrange.setImageResource(R.drawable.arrow_upside);
        else
            imgArrange.setImageResource(R.drawable.arrow_downside);

        // Only acts when bookmarks are loaded. Each tap reverses list_Ang in place, stores the new
        // order and flips the arrow; for example, with s_Order true a tap stores false, shows the
        // down arrow and reverses the list.
        imgArrange.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                if(list_Ang!=null && list_Ang.size()>0) {
                    if (s_Order == true) {
                        imgArrange.setImageResource(R.drawable.arrow_downside);
                        shabadPreference.setOrder(false);
                        Collections.reverse(list_Ang);
                        adapter.notifyDataSetChanged();
                        s_Order = false;
                    } else {
                        imgArrange.setImageResource(R.drawable.arrow_upside);
                        shabadPreference.setOrder(true);
                        Collections.reverse(list_Ang);
                        adapter.notifyDataSetChanged();
                        s_Order = true;
                    }
                }

            }
        });

        // Marks this screen as the active bookmark screen; onPause and onBackPressed clear the
        // flag.
        Constant.isBaniBookMark = true;
        // Used only by the big text of the Waheguru dialog. A double tap shows the zoom bar,
        // creates the hide runnable and posts it five seconds ahead with start.
        gestureDetector = new GestureDetector(this, new GestureDetector.SimpleOnGestureListener() {
            @Override
            public boolean onDoubleTap(MotionEvent e) {
                Log.e("", "Open new activty here");


                // relZoom is assigned in ShowWaheguruDialog, and this gesture is only delivered
                // from that dialog's text, so it is already set here.
                relZoom.setVisibility(View.VISIBLE);
                relZoom.startAnimation(bottomUp);

                myRunnable = new Runnable() {

                    @Override
                    public void run() {
                        if(relZoom.getVisibility()==View.VISIBLE){
                            relZoom.startAnimation(bottomDown);
                            relZoom.setVisibility(View.GONE);
                        }
                    }
                };

                start();
                return true;
            }
        });



        // Casting is possible only when the media router exists; the cast service may still be
        // absent, leaving presentationService null.
        if (HomeActivity.mediaRouter != null) {
            presentationService = (PresentationService) CastRemoteDisplayLocalService.getInstance();
        }
        nextCast.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
            }
        });
        prevCast.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {


            }
        });

        // Toggles the current-shabad panel after closing the other panels. Opening it without a
        // current cast line shows a hint dialog instead.
        linearCurrent.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                linearClickOptions.setVisibility(View.GONE);
                linearSearchOp.setVisibility(View.GONE);
                linearPauseOp.setVisibility(View.GONE);
                linearMoreOp.setVisibility(View.GONE);
                if(linearCurrentShabad.getVisibility() == View.VISIBLE) {
                    linearCurrentShabad.startAnimation(bottomDown);
                    linearCurrentShabad.setVisibility(View.GONE);
                } else {
                    // The header shows the mode text stored in Constant.castMsg when the last cast
                    // was sent.
                    txtCurrentView.setText("Current View- "+ Constant.castMsg);
                    if (Constant.castDetails!=null) {
                        txtPinTitle.setText("Pinned Shabad");
                        imgDeletePin.setVisibility(View.VISIBLE);
                        linearCurrentShabad.startAnimation(bottomUp);
                        linearCurrentShabad.setVisibility(View.VISIBLE);
                        // Gutka text gets a span per character, so digits and letters can use
                        // different fonts in one TextView.
                        if (Constant.castDetails.getGutkaMsg()){
                            String gurmukhi = Constant.castDetails.getGurmukhi();
                            int length = gurmukhi.length();

                            SpannableStringBuilder sb = new SpannableStringBuilder(gurmukhi);

                            // Digits get their own font, the rest the Gurmukhi font
                            for (int x = 0; x < length; x++) {
                                if (MainPathActivity.IfNUmericOccur(gurmukhi.charAt(x))){
                                    sb.setSpan(new CustomTypefaceSpan("", font2), x, x + 1,
                                            Spannable.SPAN_EXCLUSIVE_INCLUSIVE);
                                }
                                else{
                                    sb.setSpan(new CustomTypefaceSpan("", custom_font), x, x + 1,
                                            Spannable.SPAN_EXCLUSIVE_INCLUSIVE);
                                }
                            }

                            txtCurrentShabad.setText(sb);
                        }else{
                            txtCurrentShabad.setText(Constant.castDetails.getGurmukhi());
                        }
                        // Pins are reloaded from castPreference each time, so pins changed on
                        // other screens show here; the false flag means the list is not capped.
                        list_pin = castPreference.getPins(Activity_bookmark.this);
                        if (list_pin != null && list_pin.size() > 0) {
                            lvPin.setVisibility(View.VISIBLE);
                            titlePin.setVisibility(View.VISIBLE);
                            pinnedAdapter = new Activity_bookmark.PinnedAdapter(list_pin,false);
                            lvPin.setAdapter(pinnedAdapter);
                            pinnedAdapter.notifyDataSetChanged();
                        } else {
                            lvPin.setVisibility(View.GONE);
                            titlePin.setVisibility(View.GONE);
                        }
                        // Messages have no next or previous line, so the step buttons are hidden
                        // and the text uses the default typeface.
                        if (Constant.castDetails.getWaheMsg()){
                            nextCast.setVisibility(View.INVISIBLE);
                            prevCast.setVisibility(View.INVISIBLE);
                            txtCurrentShabad.setTypeface(null, Typeface.NORMAL);
                        }
                        else{
                            nextCast.setVisibility(View.VISIBLE);
                            prevCast.setVisibility(View.VISIBLE);
                            // Shabad lines follow the language setting: the custom font when true,
                            // the Hindi font when false.
                            if(sPref.getShabadLangDefault()) {
                                txtCurrentShabad.setTypeface(custom_font);
                            }
                            else
                                txtCurrentShabad.setTypeface(hindi_font);
                        }
                    }else{
                        // Shown when nothing is being cast yet; a long press on a line elsewhere
                        // is what starts a cast.
                        AlertDialog.Builder builder = new AlertDialog.Builder(Activity_bookmark.this);
                        builder.setMessage("Please long press on any shabad line for cast on screen");
                        builder.setPositiveButton("OK",
                                new DialogInterface.OnClickListener() {
                                    public void onClick(DialogInterface dialog, int id) {
                                        dialog.cancel();
                                    }
                                });
                        builder.show();
                    }
                }
            }
        });

        // The options panel only opens for plain shabad lines; most-read, message and gutka lines
        // just close it. Opening it makes the current cast line the clicked item and offers pin
        // and open, not cast.
        txtCurrentShabad.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Log.e(TAG, "Onclick in listview");

                if(Constant.castDetails.getMostRead() ||  Constant.castDetails.getWaheMsg() ||  Constant.castDetails.getGutkaMsg() ) {
                    linearClickOptions.setVisibility(View.GONE);
                }else {
                    if (linearClickOptions.getVisibility() == View.VISIBLE) {
                        linearClickOptions.setVisibility(View.GONE);
                        linearClickOptions.startAnimation(bottomDown);
                    } else {
                        linearClickOptions.setVisibility(View.VISIBLE);
                        click_details = Constant.castDetails;
                        linearClickOptions.startAnimation(bottomUp);
                        // The pin label is chosen from the stored pins so the same button pins or
                        // unpins.
                        if (castPreference.isPinned(click_details)) {
                            txtPin.setText("UnPin this shabad");
                        } else {
                            txtPin.setText("Pin this shabad");
                        }
                        txtShabad.setVisibility(View.VISIBLE);
                        txtPin.setVisibility(View.VISIBLE);
                        txtCast.setVisibility(View.GONE);
                        txtEditMsg.setVisibility(View.GONE);
                        txtDeleteMsg.setVisibility(View.GONE);
                    }
                }
            }
        });

        // Closes the options panel without acting on click_details.
        txtCancelCast.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                linearClickOptions.setAnimation(bottomDown);
                linearClickOptions.setVisibility(View.GONE);
            }
        });
        // Toggles the pin of click_details. Removing updates both storage and list_pin and hides
        // the pin list once it is empty; adding is refused when five pins are already shown.
        txtPin.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                linearClickOptions.setVisibility(View.GONE);
                Log.e(TAG, "click_details== " + click_details.getLineID());
                if (castPreference.isPinned(click_details)) {
                    castPreference.removeHistory(Activity_bookmark.this,click_details);
                    if (list_pin != null) {
                        list_pin.remove(click_details);
                        pinnedAdapter.notifyDataSetChanged();
                    }
                    if(list_pin==null || list_pin.size()==0){
                        lvPin.setVisibility(View.GONE);
                        titlePin.setVisibility(View.GONE);
                    }
                } else {
                    // For example, with five pins shown a sixth pin is refused with a toast and
                    // nothing is stored.
                    if (list_pin != null && list_pin.size() >= 5) {
                        Toast.makeText(Activity_bookmark.this, "You can pin only five shabads", Toast.LENGTH_SHORT).show();
                    } else {
                        castPreference.addToPin(Activity_bookmark.this,click_details);
                        if(list_pin==null){
                            list_pin = new ArrayList<>();
                        }
                        list_pin.add(click_details);
                        // A new adapter is made because pinnedAdapter may be bound to the search
                        // history list at this point.
                        pinnedAdapter = new Activity_bookmark.PinnedAdapter(list_pin,false);
                        lvPin.setAdapter(pinnedAdapter);
                        pinnedAdapter.notifyDataSetChanged();
                        lvPin.setVisibility(View.VISIBLE);
                        titlePin.setVisibility(View.VISIBLE);
                    }
                }
            }
        });

        // Casting needs a network, the media router and the display service; when any is missing
        // the tap only closes the options panel.
        txtCast.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                linearClickOptions.setVisibility(View.GONE);
                if(common.isNetworkConnected() && HomeActivity.mediaRouter!=null && presentationService!=null ) {

                    // Useful-links mode ignores click_details and only changes the display mode
                    // and header text.
                    if(isWaheguruMsg) {
                        presentationService.setAdViewModel(false);
                        Constant.castMsg = "Useful Links";
                    }
                    else {
                        Log.e(TAG, "click details== Cast " + click_details.getGurmukhi());
                        // A message cannot be cast while auto play is on. The dialog can turn auto
                        // play off and then casts; returning keeps the history step below from
                        // running before the user answers.
                        if(click_details.getWaheMsg()){
                            if(castPreference.getAutoPlay()){
                                AlertDialog.Builder builder = new AlertDialog.Builder(Activity_bookmark.this);
                                builder.setTitle("Warning...");
                                builder.setMessage("You need to Disable AutoPlay for this feature."  );
                                builder.setPositiveButton("Disable",
                                        new DialogInterface.OnClickListener() {
                                            public void onClick(DialogInterface dialog, int id) {
                                                Constant.castMsg ="Message";
                                                castPreference.setAutoPlay(false);
                                                Constant.castDetails = click_details;
                                                presentationService.setAdViewModel(true);
                                                dialog.cancel();
                                                txtCurrentShabad.setTypeface(null, Typeface.NORMAL);
                                                txtTZoom.setVisibility(View.GONE);
                                                linearTZoom.setVisibility(View.GONE);
                                                txtCurrentShabad.setText( Constant.castDetails.getGurmukhi());
                                                if(cast_his_list==null){
                                                    cast_his_list =new ArrayList<>();
                                                }
                                                // Newest cast goes to the front of the history list,
                                                // same as the path below.
                                                cast_his_list.add(0,Constant.castDetails);
                                                castAdapter = new CastAdapter(cast_his_list);
                                                lvCastHistory.setAdapter(castAdapter);
                                            }
                                        });
                                builder.setNegativeButton("Cancel",
                                        new DialogInterface.OnClickListener() {
                                            public void onClick(DialogInterface dialog, int id) {
                                                dialog.cancel();
                                            }
                                        });
                                builder.show();
                                return;
                            }else{
                                // With auto play off the message is cast at once and the
                                // translation zoom row is hidden, since a message has no
                                // translation.
                                Constant.castMsg ="Message";
                                Constant.castDetails = click_details;
                                presentationService.setAdViewModel(true);
                                txtCurrentShabad.setTypeface(null, Typeface.NORMAL);
                                txtTZoom.setVisibility(View.GONE);
                                linearTZoom.setVisibility(View.GONE);
                                txtCurrentShabad.setText( Constant.castDetails.getGurmukhi());
                            }

                        }else{
                            Constant.castDetails = click_details;

                            // The header text records the mode: Sundar Gutka for most-read lines,
                            // otherwise the shabad-repeat or granth-repeat setting at cast time.
                            if(Constant.castDetails.isMostRead){
                                Constant.castMsg ="Sundar Gutka";
                            }else {
                                if (castPreference.getRepeatShabad()) {
                                    Constant.castMsg ="Page(Mode-Shabad Repeat)";
                                } else {
                                    Constant.castMsg = "Page(Mode-Granth Repeat)";
                                }
                            }
                            presentationService.setAdViewModel(true);
                            txtTZoom.setVisibility(View.VISIBLE);
                            linearTZoom.setVisibility(View.VISIBLE);
                            txtCurrentShabad.setText( Constant.castDetails.getGurmukhi());
                            txtCurrentShabad.setTypeface(custom_font);
                        }

                        // Index 0 keeps the newest cast first in the stored order of this
                        // in-memory list.
                        if(cast_his_list==null){
                            cast_his_list =new ArrayList<>();
                        }
                        cast_his_list.add(0,Constant.castDetails);

                        castAdapter = new CastAdapter(cast_his_list);
                        lvCastHistory.setAdapter(castAdapter);

                    }
                }

            }
        });

        // Opens the detail screen at the clicked line with its shabad id, line id and granth;
        // Favorite is passed as false.
        txtShabad.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                linearClickOptions.setVisibility(View.GONE);
                Bundle bundle = new Bundle();
                bundle.putBoolean("Favorite", false);
                bundle.putInt("ShabadId", click_details.getShabad_Id());
                bundle.putInt("LineID", click_details.getLineID());
                bundle.putInt("Granth", click_details.getGranthId());
                Intent intent = new Intent(Activity_bookmark.this, Activity_Favorite_Detail.class);
                intent.putExtras(bundle);
                startActivity(intent);
            }
        });

        // Clears every pin after confirmation, in storage and in the shown list, then hides the
        // pin section. With no pins the tap does nothing.
        imgDeletePin.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (list_pin != null && list_pin.size() > 0) {
                    AlertDialog.Builder builder = new AlertDialog.Builder(Activity_bookmark.this);
                    builder.setTitle("Confirm...");
                    builder.setMessage("You want to remove all pinned shabads ");
                    builder.setPositiveButton("Yes",
                            new DialogInterface.OnClickListener() {
                                public void onClick(final DialogInterface dialog, int id) {
                                    dialog.cancel();
                                    castPreference.clearList();
                                    list_pin.clear();
                                    pinnedAdapter.notifyDataSetChanged();
                                    lvPin.setVisibility(View.GONE);
                                    titlePin.setVisibility(View.GONE);
                                }
                            });

                    builder.setNegativeButton("No",
                            new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialog, int which) {
                                    dialog.cancel();
                                }
                            });
                    builder.show();
                }
            }
        });


        // Sets the zoom panel title and the translation zoom row for whatever is already being
        // cast when the screen opens.
        if(Constant.castDetails!=null) {
            if (Constant.castDetails.getGutkaMsg() ||  Constant.castDetails.getWaheMsg() ) {
                txtTZoom.setVisibility(View.GONE);
                linearTZoom.setVisibility(View.GONE);
                txtTitleZoom.setText("Message");
            }else{
                txtTZoom.setVisibility(View.VISIBLE);
                linearTZoom.setVisibility(View.VISIBLE);
                txtTitleZoom.setText("Shabad Line");
            }
        }
        linearSettings.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showCastSettings();
            }
        });

        // Text ads and no-ads are timed choices. The current time is formatted and parsed again
        // with the stored date's pattern so both values are compared at the same precision; if the
        // stored date is empty or unparsable, the ParseException is logged and nothing is reset.
        if (!castPreference.isAdEnable() || castPreference.showAdtype() != Constant.CAST_ADTYPE_APP) {
            try {
                SimpleDateFormat simpleDateFormat = new SimpleDateFormat("dd/M/yyyy hh:mm:ss");
                Calendar calendar = Calendar.getInstance();
                Date date = new Date();
                String currenttime = simpleDateFormat.format(date);
                Date date2 = simpleDateFormat.parse(currenttime);
                calendar.setTime(date2);

                printDifference(calendar.getTime(), simpleDateFormat.parse(castPreference.getSettingDate()));
            } catch (ParseException exc) {
                Log.e(TAG, exc.toString());
            }
        }

        // The cast bar appears only when both the router and a running display service exist.
        if(HomeActivity.mediaRouter!=null ) {
            if (CastRemoteDisplayLocalService.getInstance() != null) {
                linearCast.setVisibility(View.VISIBLE);
            }else{
                linearCast.setVisibility(View.GONE);
            }
        }else{
            linearCast.setVisibility(View.GONE);
        }

        // Long lines in the current-shabad box can be scrolled inside the view.
        txtCurrentShabad.setMovementMethod(new ScrollingMovementMethod());

        // An empty listener still makes the panel clickable, so taps on its background are
        // consumed instead of reaching the views behind it.
        linearSearchOp.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

            }
        });

        linearCurrentShabad.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

            }
        });

        linearMoreOp.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

            }
        });
        linearPauseOp.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

            }
        });

        // Search icon opens the search screen, the same as btnSearch.
        imgSearch.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(new Intent(Activity_bookmark.this, Activity_Search.class));
            }
        });

        // Toggles the search panel after closing the others. Opening it loads search history,
        // removes duplicate lines, applies the stored order and shows at most ten rows, then loads
        // the cast history.
        linearSearch.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                linearClickOptions.setVisibility(View.GONE);
                linearCurrentShabad.setVisibility(View.GONE);
                linearMoreOp.setVisibility(View.GONE);
                linearPauseOp.setVisibility(View.GONE);
                if(linearSearchOp.getVisibility() == View.VISIBLE) {
                    linearSearchOp.startAnimation(bottomDown);
                    linearSearchOp.setVisibility(View.GONE);

                } else {
                    linearSearchOp.startAnimation(bottomUp);
                    linearSearchOp.setVisibility(View.VISIBLE);
                    hist_list = new ArrayList<>();
                    hist_list = BaniHistoryPref.getInstance(Activity_bookmark.this).getHistory(Activity_bookmark.this);
                    if (hist_list != null && hist_list.size() > 0) {
                        // SortList removes repeated line IDs before ordering, so each line appears
                        // once.
                        hist_list = SortList(hist_list);
                        if(shabadPreference.getOrder()){
                            Collections.reverse( hist_list );
                            s_Order = true;
                            imgArrangeOp.setImageResource(R.drawable.arrow_upside);
                        }else {
                            s_Order = false;
                            imgArrangeOp.setImageResource(R.drawable.arrow_downside);
                        }
                        pinnedAdapter = new Activity_bookmark.PinnedAdapter(hist_list,true);
                        lvSearch.setAdapter(pinnedAdapter);
                        pinnedAdapter.notifyDataSetChanged();
                        lvSearch.setVisibility(View.VISIBLE);
                        titleSearchOp.setVisibility(View.VISIBLE);
                    } else {
                        lvSearch.setVisibility(View.GONE);
                        titleSearchOp.setVisibility(View.GONE);
                    }

                    // Cast history is reversed on opening unless castArrange is set, and the arrow
                    // icon reflects which order is shown.
                    cast_his_list= castPreference.getCastHistory();
                    if (cast_his_list != null && cast_his_list.size() > 0) {
                        if(castArrange){
                            imgCastArrange.setImageResource(R.drawable.arrow_downside);
                        }else{
                            Collections.reverse(cast_his_list);
                            imgCastArrange.setImageResource(R.drawable.arrow_upside);
                        }

                        Log.e(TAG,"list Size is not == 0");
                        linearCastHistory.setVisibility(View.VISIBLE);
                        lvCastHistory.setVisibility(View.VISIBLE);
                        castAdapter = new CastAdapter(cast_his_list);
                        lvCastHistory.setAdapter(castAdapter);
                        castAdapter.notifyDataSetChanged();

                    } else {
                        Log.e(TAG,"list Size == 0");
                        linearCastHistory.setVisibility(View.GONE);
                        lvCastHistory.setVisibility(View.GONE);
                    }
                }
            }
        });

        // Flips castArrange and its arrow, reverses the history list in place and rebinds it with
        // a new adapter.
        imgCastArrange.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                if( castArrange == false) {
                    imgCastArrange.setImageResource(R.drawable.arrow_downside);
                    castArrange = true;
                } else {
                    imgCastArrange.setImageResource(R.drawable.arrow_upside);
                    castArrange = false;
                }
                Collections.reverse(cast_his_list);
                castAdapter = new CastAdapter(cast_his_list);
                lvCastHistory.setAdapter(castAdapter);
                castAdapter.notifyDataSetChanged();

            }
        });

        // Search history arrow starts from the stored order.
        if(shabadPreference.getOrder()){
            imgArrangeOp.setImageResource(R.drawable.arrow_upside);
        }else {
            imgArrangeOp.setImageResource(R.drawable.arrow_downside);
        }

        imgArrangeOp.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // Each tap flips the stored order in shabadPreference and reverses hist_list in
                // place.
                if(shabadPreference.getOrder()) {
                    imgArrangeOp.setImageResource(R.drawable.arrow_downside);
                    Order = false;
                    shabadPreference.setOrder(false);
                } else {
                    imgArrangeOp.setImageResource(R.drawable.arrow_upside);
                    Order = true;
                    shabadPreference.setOrder(true);
                }
                // Reversal is done on the list already bound, and a new adapter is made so the
                // capped ten rows are taken from the new front of the list.
                Collections.reverse(hist_list);
                pinnedAdapter = new Activity_bookmark.PinnedAdapter(hist_list,true);
                lvSearch.setAdapter(pinnedAdapter);
                pinnedAdapter.notifyDataSetChanged();
            }
        });

        // Toggles the messages panel after closing the others. Opening reloads the stored messages
        // and reverses them when msgArrange is set, so the display matches the arrow kept from
        // earlier toggles.
        linearPause.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                linearClickOptions.setVisibility(View.GONE);
                linearCurrentShabad.setVisibility(View.GONE);
                linearSearchOp.setVisibility(View.GONE);
                linearMoreOp.setVisibility(View.GONE);

                if( linearPauseOp.getVisibility() == View.VISIBLE) {
                    linearPauseOp.setAnimation(bottomDown);
                    linearPauseOp.setVisibility(View.GONE);

                } else {
                    linearPauseOp.setAnimation(bottomUp);
                    linearPauseOp.setVisibility(View.VISIBLE);

                    msg_cast = new ArrayList<>();
                    msg_list = myPref.getMessages();

                    msg_cast = myPref.getMessages();
                    if (msg_cast != null && msg_cast.size() > 0) {
                        lvmsg.setVisibility(View.VISIBLE);
                        titlePauseOp.setVisibility(View.VISIBLE);

                        if( msgArrange == true ) {
                            Collections.reverse(msg_cast);
                            imgArrangeMsg.setImageResource(R.drawable.arrow_downside);
                        }
                        msgAdapter1 = new WaheguruMsgAdapter1(Activity_bookmark.this,msg_cast);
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

        // Message arrow starts from msgArrange, which is false on a fresh screen.
        if( msgArrange == false) {
            imgArrangeMsg.setImageResource(R.drawable.arrow_upside);
        } else {
            imgArrangeMsg.setImageResource(R.drawable.arrow_downside);
        }
        // Reverses msg_cast in place and flips msgArrange; storedMsgIndex uses that flag to map a
        // shown row back to its stored position.
        imgArrangeMsg.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                if(msg_cast != null && msg_cast.size() >0) {
                    Collections.reverse(msg_cast);
                    msgAdapter1 = new WaheguruMsgAdapter1(Activity_bookmark.this,msg_cast);
                    lvmsg.setAdapter(msgAdapter1);

                    if( msgArrange == true) {

                        msgArrange = false;
                        imgArrangeMsg.setImageResource(R.drawable.arrow_upside);
                    } else {
                        msgArrange = true;
                        imgArrangeMsg.setImageResource(R.drawable.arrow_downside);
                    }
                }

            }
        });
        // The empty-list label opens the message editor for a new message; -1 means add rather
        // than replace.
        txtNoMsgs.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ShowTextDialog( "", -1);
            }
        });
        // Closes the messages panel and opens the editor for a new message.
        imgEditOp.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                linearPauseOp.setVisibility(View.GONE);
                ShowTextDialog( "", -1);
            }
        });

        // Builds a message detail with the fixed resource text, then offers only the cast action
        // for it.
        txtWaheguru.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Clearing isWaheguruMsg makes txtCast take the message branch and cast
                // click_details.
                isWaheguruMsg = false;
                Ang_Details details= new Ang_Details();
                details.setWaheMSg(true);
                details.SetGurmukhi( getString(R.string.waheguru) );
                click_details = details;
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
            public void onClick(View v) {
                isWaheguruMsg = false;
                Ang_Details details= new Ang_Details();
                details.setWaheMSg(true);
                details.SetGurmukhi( getString(R.string.satnam_wahe) );
                click_details = details;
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
            public void onClick(View v) {
                isWaheguruMsg = false;
                Ang_Details details= new Ang_Details();
                details.setWaheMSg(true);
                details.SetGurmukhi( getString(R.string.ek_onkar) );
                click_details = details;
                linearClickOptions.setVisibility(View.VISIBLE);
                txtPin.setVisibility(View.GONE);
                txtCast.setVisibility(View.VISIBLE);
                txtShabad.setVisibility(View.GONE);
                txtDeleteMsg.setVisibility(View.GONE);
                txtEditMsg.setVisibility(View.GONE);

            }
        });

        // Offers only the cast action. Setting isWaheguruMsg makes txtCast send the useful-links
        // view instead of a line.
        txtHome.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                linearClickOptions.setVisibility(View.VISIBLE);
                txtPin.setVisibility(View.GONE);
                txtShabad.setVisibility(View.GONE);
                txtCast.setVisibility(View.VISIBLE);
                txtEditMsg.setVisibility(View.GONE);
                txtDeleteMsg.setVisibility(View.GONE);

                txtEditMsg.setVisibility(View.GONE);
                txtDeleteMsg.setVisibility(View.GONE);


                Ang_Details details= new Ang_Details();
                details.setWaheMSg(true);

                details.SetGurmukhi("iGranth Gurbani Share");
                isWaheguruMsg = true;
            }
        });

        // Deletes the tapped cast-panel message after confirmation, from both the shown list and
        // storage.
        txtDeleteMsg.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                linearClickOptions.setVisibility(View.GONE);
                msgAdapter1.notifyDataSetChanged();
                AlertDialog.Builder builder = new AlertDialog.Builder(Activity_bookmark.this);
                builder.setTitle("Confirm Delete...");
                builder.setMessage("You want to delete this ");
                builder.setPositiveButton("Yes",
                        new DialogInterface.OnClickListener() {
                            public void onClick(final DialogInterface dialog, int id) {
                                dialog.cancel();

                                // waheguru_msg must be a valid index into msg_cast here. It starts
                                // at -1. It is removed from the on-screen list, and the matching
                                // stored position is removed from the stored messages.
                                int stored = storedMsgIndex(waheguru_msg);
                                // storedMsgIndex reads msg_cast.size(), so it is computed before
                                // the removal. For example, with four messages shown reversed and
                                // row 1 tapped, stored index is 4-1-1=2; after removal the size
                                // would be 3 and the index would wrongly be 1.
                                msg_cast.remove(waheguru_msg);
                                myPref.removeMessage(stored);
                                msgAdapter1.notifyDataSetChanged();

                            }
                        });

                builder.setNegativeButton("No",
                        new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                dialog.cancel();

                            }
                        });
                builder.show();
            }
        });

        // Opens the editor on the tapped message; the stored index is passed so ShowTextDialog
        // replaces the same entry in stored order.
        txtEditMsg.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                linearClickOptions.setVisibility(View.GONE);
                ShowTextDialog( msg_cast.get(waheguru_msg).getMsg(), storedMsgIndex(waheguru_msg));
            }
        });

        // Toggles the zoom and scroll panel after closing the others, and retitles it for the
        // current cast.
        linearMore.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                linearClickOptions.setVisibility(View.GONE);
                linearPauseOp.setVisibility(View.GONE);
                linearSearchOp.setVisibility(View.GONE);
                linearCurrentShabad.setVisibility(View.GONE);

                if( linearMoreOp.getVisibility() == View.VISIBLE) {
                    linearMoreOp.setAnimation(bottomDown);
                    linearMoreOp.setVisibility(View.GONE);

                } else {
                    linearMoreOp.setAnimation(bottomUp);
                    linearMoreOp.setVisibility(View.VISIBLE);
                }
                if(Constant.castDetails!=null) {
                    if (Constant.castDetails.getWaheMsg() ){
                        txtTitleZoom.setText("Message");
                    }else{
                        txtTitleZoom.setText("Shabad Line");
                    }
                }
            }
        });

        // Enlarges the main cast text. Messages and gutka lines use the third flag and shabad
        // lines the first; the last argument is true on the in buttons and false on the out
        // buttons.
        szoomIn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if(presentationService!=null && Constant.castDetails!=null){
                    if(Constant.castDetails.isWaheMsg || Constant.castDetails.getGutkaMsg() ) {
                        presentationService.setFontsettings(false, false, true, true);
                    }else {
                        presentationService.setFontsettings(true, false, false, true);
                    }
                }
            }
        });
        szoomOut.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if(presentationService!=null && Constant.castDetails!=null){
                    if(Constant.castDetails.isWaheMsg || Constant.castDetails.getGutkaMsg()) {
                        presentationService.setFontsettings(false, false, true, false);
                    }else{
                        presentationService.setFontsettings(true, false, false, false);
                    }
                }
            }
        });

        // Translation zoom uses the second flag and does not depend on the cast type.
        tzoomIn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if(presentationService!=null){
                    presentationService.setFontsettings(false,true,false,true);
                }
            }
        });
        tzoomOut.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if(presentationService!=null){
                    presentationService.setFontsettings(false,true,false,false);
                }
            }
        });

        // The play label gets its icon above the text.
        txtPlay.setCompoundDrawablesWithIntrinsicBounds(0, R.drawable.play_more, 0, 0);
        txtPlay.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if(presentationService!=null){
                    presentationService.Scroll();
                }
            }
        });

        txtStop.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if(presentationService!=null){
                    presentationService.STop();
                }
            }
        });

        // Shows the stored scroll speed.
        txtSpeed.setText(""+castPreference.getSpeed());
        // Scroll speed cycles from 1 to 6
        txtSpeed.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // For example, speed 3 becomes 4, and speed 6 or more becomes 1.
                int speed = castPreference.getSpeed();
                if(speed >=6){
                    castPreference.setSpeed(1);
                }else{
                    castPreference.setSpeed(speed+1);
                }
                txtSpeed.setText(""+castPreference.getSpeed());
            }
        });

        relNexPrevCast.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

            }
        });

        // A layout manager has to be set before the adapter created in GetData can lay out rows.
        LinearLayoutManager llm = new LinearLayoutManager(this);
        recycler_pager.setLayoutManager(llm);

        // The toolbar is set first because the drawer toggle built in SetupDrawer is attached to
        // it; bookmarks load last, once all views are wired.
        SetupToolbar();
        SetupDrawer();
        GetData();


    }


    // Moves the cast to the next line, handling the gutka, most-read and shabad cases.
    private void setCastNext() {

        // Gutka stepping is refused while auto play is on.
        if (Constant.castDetails.getGutkaMsg()) {
            if(castPreference.getAutoPlay()) {
                Toast.makeText(this, "This Feature is not available in Sundar Gutka When Auto Play is Enable", Toast.LENGTH_SHORT).show();
                return;
            }
            String path_id = Constant.castDetails.getPath_Id();
            // The path lines are loaded when nothing, or another path, is cached.
            if(list_pathDetails == null || list_pathDetails.size() <= 0 || !TextUtils.equals(path_id, list_pathId)) {
                list_pathDetails = pathDao.Getdata(path_id);
                list_pathId = path_id;
            }

            // Line IDs in the path are matched one by one; if none matches, cast_pos keeps the
            // value from the previous call.
            if (list_pathDetails != null && list_pathDetails.size() > 0) {
                int lineId = Constant.castDetails.getLineID();
                for (int i = 0; i < list_pathDetails.size(); i++) {
                    if (list_pathDetails.get(i).getID() == lineId) {
                        cast_pos = i;
                        break;
                    }
                }
                if(cast_pos != -1) {

                    // Stepping wraps: in a ten-line path, index 9 moves to index 0.
                    if (cast_pos == list_pathDetails.size() - 1)
                        cast_pos = 0;
                    else
                        cast_pos = cast_pos + 1;

                    // A fresh detail is built for the next path line, marked as gutka and neither
                    // most-read nor message, and it becomes the shared current cast.
                    Ang_Details castPath = new Ang_Details();
                    castPath.setGutkaMsg(true);
                    castPath.SetGurmukhi(list_pathDetails.get(cast_pos).getpathLyrics());
                    castPath.SetLIneID(list_pathDetails.get(cast_pos).getID());
                    castPath.setMostREad(false);
                    castPath.setWaheMSg(false);

                    Constant.castDetails = castPath;

                }
                // The toast appears when the new line is the path's last line, so the next step
                // will wrap.
                if(Constant.castDetails.getLineID() == list_pathDetails.get(list_pathDetails.size()-1).getID()){
                    Toast.makeText(this, "Last Line", Toast.LENGTH_SHORT).show();
                }

               // The cast display is refreshed only when networked and the router exists.
               if(common.isNetworkConnected() && HomeActivity.mediaRouter != null) {
                   if (presentationService != null)
                       presentationService.setAdViewModel(true);
               }

                // Same per-character font split as in the current-shabad panel, so digits keep
                // their own font.
                String currentLyrics = Constant.castDetails.getGurmukhi();
                int length = currentLyrics.length();
                SpannableStringBuilder SS = new SpannableStringBuilder(currentLyrics);
                for (int i = 0; i < length; i++) {
                    if (MainPathActivity.IfNUmericOccur(currentLyrics.charAt(i))) {
                        SS.setSpan(new CustomTypefaceSpan("", font2), i, i + 1, Spannable.SPAN_EXCLUSIVE_INCLUSIVE);
                    } else {
                        SS.setSpan(new CustomTypefaceSpan("", custom_font), i, i + 1, Spannable.SPAN_EXCLUSIVE_INCLUSIVE);
                    }

                }
                txtCurrentShabad.setText(SS);

                if (sPref.getShabadLangDefault()) {
                    txtCurrentShabad.setTypeface(custom_font);
                } else {
                    txtCurrentShabad.setTypeface(hindi_font);
                }

            }
        }

        else if(Constant.castDetails.getMostRead()){
            // list_sharePath holds the segments of a most-read path, each with start and end line
            // IDs and a source granth; a different path ID empties it so the new path loads.
            String path_id = Constant.castDetails.getPath_Id();
            Log.e(TAG, "PathId== " + path_id);
            if (list_sharePath != null && list_sharePath.size() > 0) {
                if (!path_id.equalsIgnoreCase(list_sharePath.get(0).getPathID())){
                    list_sharePath.clear();
                }
            }
            if(list_sharePath == null || list_sharePath.size() <= 0) {
                MostPathLyricsDao mdao = new MostPathLyricsDao(this);
                list_sharePath = mdao.Getdata(path_id);
                Log.e(TAG, "Length of list=== " + list_sharePath.size());
            }
            int lineId = Constant.castDetails.getLineID();
            Log.e(TAG, "Line ID shared=== " + lineId);
            for (int i = 0; i <= list_sharePath.size() - 1; i++) {
                int start = Integer.parseInt(list_sharePath.get(i).getStart());
                int end = Integer.parseInt(list_sharePath.get(i).getEnd());
                if (lineId >= start && lineId <= end) {
                    cast_path = i;
                    break;
                }
            }
            Log.e(TAG, "Path Index Shared=== " + cast_path);
            // If no segment contains the line, cast_path keeps its earlier value. The cached lines
            // then belong to another segment, or, when they miss the line, to another mode, so
            // they are cleared and fetched again below.
            if (lineId >= Integer.parseInt(list_sharePath.get(cast_path).getStart()) && lineId <= Integer.parseInt(list_sharePath.get(cast_path).getEnd()) && (list_castShare == null || hasLine(list_castShare, lineId))) {

            } else {
                list_castShare.clear();
            }
            // Segment lines come from the DAO named by the segment's source id.
            int source = list_sharePath.get(cast_path).getSource();
            String start = list_sharePath.get(cast_path).getStart();
            String end = list_sharePath.get(cast_path).getEnd();
            if (list_castShare == null || list_castShare.size() <= 0) {
                Log.e(TAG, "Getting List AGain");
                if (source == 1)
                    list_castShare = granthDao.GetMostREad(start, end);
                else if (source == 2)
                    list_castShare = dasamGranthDao.GetMostREad(start, end);
                else if (source == 3)
                    list_castShare = gurdasDao.GetMostREad(start, end);
                else if (source == 4)
                    list_castShare = nandDao.GetMostREad(start, end);
                else if (source == 5)
                    list_castShare = ugarDao.GetMostREad(start, end);
            }
            // Matches by equals first and then by line ID, since the current detail may be a
            // different object with the same line.
            cast_pos = list_castShare.indexOf(Constant.castDetails);
            if(cast_pos == -1) {
                for (int i = 0; i < list_castShare.size(); i++) {
                    if (list_castShare.get(i).getLineID() == lineId) {
                        cast_pos = i;
                        break;
                    }
                }
            }
            Log.e(TAG, "Cast Postition== " + cast_pos);
            Ang_Details obj_next = null;
            // At the segment's last line, the last segment shows a completion toast and leaves
            // obj_next null, so nothing changes; otherwise stepping moves to the first line of the
            // next segment.
            if (lineId == list_castShare.get(list_castShare.size() - 1).getLineID()) {
                //Last lyric of Path
                if (cast_path == list_sharePath.size() - 1) {
                    Toast.makeText(this, "Nitnem is Complete", Toast.LENGTH_SHORT).show();
                } else {
                    cast_pos = 0;
                    cast_path = cast_path + 1;

                    source = list_sharePath.get(cast_path).getSource();
                    start = list_sharePath.get(cast_path).getStart();
                    end = list_sharePath.get(cast_path).getEnd();
                    Log.e(TAG, "Now the cast Path is " + cast_path);
                    if (source == 1)
                        list_castShare = granthDao.GetMostREad(start, end);
                    else if (source == 2)
                        list_castShare = dasamGranthDao.GetMostREad(start, end);
                    else if (source == 3)
                        list_castShare = gurdasDao.GetMostREad(start, end);
                    else if (source == 4)
                        list_castShare = nandDao.GetMostREad(start, end);
                    else if (source == 5)
                        list_castShare = ugarDao.GetMostREad(start, end);
                    obj_next = list_castShare.get(cast_pos);
                }

            } else {
                //Shabad me Last line nahi hai
                cast_pos = cast_pos + 1;
                obj_next = list_castShare.get(cast_pos);
            }
            // The new line is marked most-read and given the path ID of the first segment, so the
            // next call finds the same cached path.
            if (obj_next != null) {
                Constant.castDetails = obj_next;
                Constant.castDetails.setMostREad(true);
                Constant.castDetails.setPath_Id(list_sharePath.get(0).getPathID());

                if(Constant.castDetails.getLineID() == list_castShare.get(list_castShare.size()-1).getLineID()){
                    Toast.makeText(this, "Last Line", Toast.LENGTH_SHORT).show();
                }

                 if(common.isNetworkConnected() && HomeActivity.mediaRouter != null) {
                     if (presentationService != null)
                         presentationService.setAdViewModel(true);
                 }
                txtCurrentShabad.setText(Constant.castDetails.getGurmukhi());
                if (sPref.getShabadLangDefault()) {
                    txtCurrentShabad.setTypeface(custom_font);
                } else {
                    txtCurrentShabad.setTypeface(hindi_font);
                }
            }
        }

        else{
            // Shabad mode caches all lines of one shabad; a different shabad ID empties the cache
            // so it reloads by granth.
            int granth = Constant.castDetails.getGranthId();
            int  Shabad_Id = Constant.castDetails.getShabad_Id();
            if (list_castShare != null && list_castShare.size() > 0) {
                int id = list_castShare.get(0).getShabad_Id();
                if (Shabad_Id == id) {
                    Log.e(TAG, "Same SHabad Id");
                } else {
                    Log.e(TAG, "Diffrent SHabad Id== " + Shabad_Id);
                    list_castShare.clear();
                }
            }
            if(list_castShare == null || list_castShare.size() <= 0) {
                Log.e(TAG,"Getting cast Share Shabad Data");
                if (granth == 1)
                    list_castShare = granthDao.GetdataByShabad("" + Shabad_Id);
                else if (granth == 2)
                    list_castShare = dasamGranthDao.GetdataByShabad("" + Shabad_Id);
                else if (granth == 3)
                    list_castShare = gurdasDao.GetdataByShabad("" + Shabad_Id);
                else if (granth == 4)
                    list_castShare = nandDao.GetdataByShabad("" + Shabad_Id);
                else if (granth == 5)
                    list_castShare = ugarDao.GetdataByShabad("" + Shabad_Id);
            }
            int lineId = Constant.castDetails.getLineID();
            cast_pos = list_castShare.indexOf(Constant.castDetails);
            if(cast_pos == -1) {
                for (int i = 0; i <= list_castShare.size() - 1; i++) {
                    if (list_castShare.get(i).getLineID() == lineId) {
                        cast_pos = i;
                        break;
                    }
                }
            }
            Log.e(TAG, "Cast Pos== " + cast_pos);
            Ang_Details obj_next = null;
            // At the shabad's last line, repeat mode goes back to line one; otherwise the next
            // shabad ID in the same granth loads, for example shabad 42 moves to 43. If that
            // shabad has no lines, nothing changes.
            if (lineId == list_castShare.get(list_castShare.size() - 1).getLineID()) {
                Log.e(TAG,"Last line of Shabad");
                if(castPreference.getRepeatShabad()) {
                    Log.e(TAG, "Repeat Same Shabad");
                    cast_pos = 0;
                    obj_next = list_castShare.get(cast_pos);
                }
                else{
                    Log.e(TAG,"Does not Repeat Same Shabad");
                    cast_pos = 0;
                    int shabadId=list_castShare.get(0).getShabad_Id();
                    shabadId++;
                    int granthId = list_castShare.get(0).getGranthId();
                    if (granthId == 1)
                        list_castShare = granthDao.GetdataByShabad("" + shabadId);
                    else if (granthId == 2)
                        list_castShare = dasamGranthDao.GetdataByShabad("" + shabadId);
                    else if (granthId == 3)
                        list_castShare = gurdasDao.GetdataByShabad("" + shabadId);
                    else if (granthId == 4)
                        list_castShare = nandDao.GetdataByShabad("" + shabadId);
                    else if (granthId == 5)
                        list_castShare = ugarDao.GetdataByShabad("" + shabadId);
                    if(list_castShare != null && list_castShare.size() > 0)
                        obj_next = list_castShare.get(0);

               }
            } else {
                cast_pos = cast_pos + 1;
                obj_next = list_castShare.get(cast_pos);
            }
            // Without a next line, neither the display nor the shared current cast is changed.
            if (obj_next == null)
                return;
            // The toast warns that the new line is the last in its shabad.
            if(obj_next.getLineID() == list_castShare.get(list_castShare.size()-1).getLineID()){
                Toast.makeText(this, "Last line of Shabad", Toast.LENGTH_SHORT).show();
            }
            Constant.castDetails = obj_next;

            if(common.isNetworkConnected() && HomeActivity.mediaRouter != null) {
                if (presentationService != null)
                    presentationService.setAdViewModel(true);
            }
            txtCurrentShabad.setText(Constant.castDetails.getGurmukhi());
            if (sPref.getShabadLangDefault())
                txtCurrentShabad.setTypeface(custom_font);
            else
                txtCurrentShabad.setTypeface(hindi_font);
        }
    }


    /**
     * Steps the cast back one line, mirroring setCastNext for the gutka, most-read and shabad
     * cases.
     */
    private void setCastPrevious()
    {
        if (Constant.castDetails.getGutkaMsg())
        {
            // Same auto-play block as stepping forward.
            if(castPreference.getAutoPlay()){
                Toast.makeText(this, "This Feature is not available in Sundar Gutka When Auto Play is Enable", Toast.LENGTH_SHORT).show();
                return;
            }
            String path_id = Constant.castDetails.getPath_Id();
            // The path lines are loaded when the cached list is empty or holds another path.
            if(list_pathDetails==null||list_pathDetails.size()<=0 || !TextUtils.equals(path_id, list_pathId)){
                list_pathDetails=pathDao.Getdata(path_id);
                list_pathId=path_id;
            }
            // The current line is found by ID; if absent, cast_pos keeps its previous value.
            if(list_pathDetails!=null&&list_pathDetails.size()>0){
                int id=Constant.castDetails.getLineID();
                for(int pos=0;pos<list_pathDetails.size();pos++){
                    if(list_pathDetails.get(pos).getID()==id){
                        cast_pos=pos;
                        break;
                    }
                }
                if(cast_pos!=-1){
                    // Wraps from the first line to the last, for example index 0 in a ten-line
                    // path becomes 9.
                    if(cast_pos==0){
                        cast_pos=list_pathDetails.size()-1;
                    }
                    else{
                        cast_pos=cast_pos-1;
                    }
                    Ang_Details ang=new Ang_Details();
                    ang.setGutkaMsg(true);
                    ang.SetGurmukhi(list_pathDetails.get(cast_pos).getpathLyrics());
                    ang.SetLIneID(list_pathDetails.get(cast_pos).getID());
                    ang.setMostREad(false);
                    ang.setWaheMSg(false);
                    Constant.castDetails=ang;
                }
                // The toast appears when the new line is the first of the path.
                if(Constant.castDetails.getLineID()==list_pathDetails.get(0).getID()){
                    Toast.makeText(this, "First Line", Toast.LENGTH_SHORT).show();
                }

                if(common.isNetworkConnected()&&HomeActivity.mediaRouter!=null&&presentationService!=null)
                {
                    presentationService.setAdViewModel(true);
                }

                String str = Constant.castDetails.getGurmukhi();
                int aa = str.length();
                Spannable spanRange = new SpannableStringBuilder(str);
                // digits get font2, all other characters the Gurmukhi font
                for (int i = 0; i < aa; i++) {
                    if (MainPathActivity.IfNUmericOccur(str.charAt(i))) {
                        spanRange.setSpan(new CustomTypefaceSpan("", font2), i, i + 1,
                                Spanned.SPAN_EXCLUSIVE_INCLUSIVE);
                    } else {
                        spanRange.setSpan(new CustomTypefaceSpan("", custom_font), i, i + 1,
                                Spanned.SPAN_EXCLUSIVE_INCLUSIVE);
                    }

                }
                txtCurrentShabad.setText(spanRange);
                if(sPref.getShabadLangDefault()){
                    txtCurrentShabad.setTypeface(custom_font);
                }
                else{
                    txtCurrentShabad.setTypeface(hindi_font);
                }
            }

        }
        else if (Constant.castDetails.getMostRead()) // share by most Read
        {
            String path_id = Constant.castDetails.getPath_Id();
            Log.e(TAG, "PathId== " + path_id);
            // A different path ID clears the segment cache so the right path loads.
            if((list_sharePath!=null&&list_sharePath.size()>0))
            {
                if(!path_id.equalsIgnoreCase(list_sharePath.get(0).getPathID()))
                {
                    list_sharePath.clear();
                }
            }

            if(list_sharePath==null||list_sharePath.size()<=0){
                list_sharePath = new MostPathLyricsDao(this).Getdata(path_id);// share by most Read
                Log.e(TAG, "Length of list=== " + list_sharePath.size());
            }


            int LineID = Constant.castDetails.getLineID();
            Log.e(TAG, "Line ID shared=== " + LineID);

            //Finding Position of current Share Detail in Locally Stored List
            for (int i = 0; i <= list_sharePath.size() - 1; i++) {
                int start = Integer.parseInt(list_sharePath.get(i).getStart());
                int end = Integer.parseInt(list_sharePath.get(i).getEnd());

                if (LineID >= start && LineID <= end) {
                    cast_path = i;
                    break;
                }

            }
            Log.e(TAG, "Path Index Shared=== " + cast_path);

            //check if share Detail is in same shabad in which list stored or list is stored of same path dont update
            if (list_castShare != null && ((LineID < Integer.parseInt(list_sharePath.get(cast_path).getStart()))
                    || (LineID > Integer.parseInt(list_sharePath.get(cast_path).getEnd()))
                    || !hasLine(list_castShare, LineID)))
            {
                list_castShare.clear();
            }
            // Segment lines reload from the DAO chosen by source id when the cache is empty.
            int source = list_sharePath.get(cast_path).getSource();
            String start = list_sharePath.get(cast_path).getStart();
            String end = list_sharePath.get(cast_path).getEnd();
            if ((list_castShare == null || list_castShare.size() <= 0)) {
                Log.e(TAG, "Getting List AGain");
                if (source == 1) {

                    list_castShare = granthDao.GetMostREad(start,end);
                } else if (source == 2) {
                    list_castShare = dasamGranthDao.GetMostREad(start,end);

                } else if (source == 3) {
                    list_castShare = gurdasDao.GetMostREad(start,end);
                } else if (source == 4) {
                    list_castShare = nandDao.GetMostREad(start,end);
                } else if (source == 5) {
                    list_castShare = ugarDao.GetMostREad(start,end);
                }
            }

            // Equals first, then a line-ID scan, as in setCastNext.
            cast_pos = list_castShare.indexOf(Constant.castDetails);

            if (cast_pos == -1) {
                for (int j = 0; j < list_castShare.size(); j++) {
                    if (list_castShare.get(j).getLineID() == LineID) {
                        cast_pos = j;
                        break;
                    }
                }
            }
            Log.e(TAG, "Cast Postition== " + cast_pos);
            Ang_Details detail = null;
            // At the first line of a segment, the first segment only shows a toast; otherwise the
            // previous segment loads and its last line becomes current.
            if (LineID == list_castShare.get(0).getLineID()) {

                if (cast_path == 0) {
                    Toast.makeText(this, "First Line of Nitnem", Toast.LENGTH_SHORT).show();

                } else {
                    cast_path = cast_path - 1;

                    int source1 = list_sharePath.get(cast_path).getSource();
                    String start1 = list_sharePath.get(cast_path).getStart();
                    String end1 = list_sharePath.get(cast_path).getEnd();
                    Log.e(TAG, "Now the cast Path is " + cast_path);
                    if (source1 == 1) {
                        list_castShare = granthDao.GetMostREad(start1,end1);
                    } else if (source1 == 2) {
                        list_castShare = dasamGranthDao.GetMostREad(start1,end1);
                    } else if (source1 == 3) {
                        list_castShare = gurdasDao.GetMostREad(start1,end1);
                    } else if (source1 == 4) {
                        list_castShare = nandDao.GetMostREad(start1,end1);
                    } else if (source1 == 5) {
                        list_castShare = ugarDao.GetMostREad(start1,end1);
                    }
                    cast_pos = list_castShare.size() - 1;
                    detail = list_castShare.get(cast_pos);
                }

            }
            else {
                cast_pos = cast_pos - 1;
                detail = list_castShare.get(cast_pos);
            }
            // The new line is marked most-read and given the first segment's path ID so later
            // calls match the cached path.
            if (detail != null) {
                Constant.castDetails = detail;
                Constant.castDetails.setMostREad(true);
                Constant.castDetails.setPath_Id(list_sharePath.get(0).getPathID());
                if (Constant.castDetails.getLineID() == list_castShare.get(0).getLineID()) {
                    Toast.makeText(this, "First Line", Toast.LENGTH_SHORT).show();
                }
                if(common.isNetworkConnected()&&HomeActivity.mediaRouter!=null&&presentationService!=null)
                {
                    presentationService.setAdViewModel(true);
                }
                txtCurrentShabad.setText(Constant.castDetails.getGurmukhi());
                if(sPref.getShabadLangDefault()){
                    txtCurrentShabad.setTypeface(custom_font);
                }
                else{
                    txtCurrentShabad.setTypeface(hindi_font);
                }

            }

        }
        else //share by shabad
        {
            // Shabad mode: the cached shabad is reused only when the shabad ID matches.
            int granthId = Constant.castDetails.getGranthId();
            int shabadId = Constant.castDetails.getShabad_Id();

            if ((list_castShare != null && list_castShare.size() > 0)) {
                if (shabadId == list_castShare.get(0).getShabad_Id()) {
                    Log.e(TAG, "Same SHabad Id");
                } else {
                    Log.e(TAG, "Diffrent SHabad Id== " + shabadId);
                    list_castShare.clear();
                }

            }
            if ((list_castShare == null || list_castShare.size() <= 0)) {
                Log.e(TAG, "Getting List again " + shabadId);
                if (granthId == 1) {

                    list_castShare = granthDao.GetdataByShabad(shabadId + "");
                } else if (granthId == 2) {
                    list_castShare = dasamGranthDao.GetdataByShabad(shabadId + "");
                } else if (granthId == 3) {
                    list_castShare = gurdasDao.GetdataByShabad(shabadId + "");
                } else if (granthId == 4) {
                    list_castShare = nandDao.GetdataByShabad(shabadId + "");
                } else if (granthId == 5) {
                    list_castShare = ugarDao.GetdataByShabad(shabadId + "");
                }
            }
            int lineID;

            Log.e(TAG, "Shabad id== " + shabadId);
            Log.e(TAG, "List length==== " + list_castShare.size());
            lineID = Constant.castDetails.getLineID();
            Log.e(TAG, "Line id== " + lineID);
            // Equals first, then a line-ID scan with logging of each compared ID.
            cast_pos = list_castShare.indexOf(Constant.castDetails);

            if (cast_pos < 0) {

                for (int i = 0; i <= list_castShare.size() - 1; i++) {

                    Log.e(TAG, "Line id== " +
                            list_castShare.get(i).getLineID());
                    if (list_castShare.get(i).getLineID() == lineID) {
                        cast_pos = i;
                        Log.e(TAG, "List Position====== " + cast_pos);
                        break;
                    }
                }
            }
            Ang_Details details = null;
            // At the first line, repeat mode jumps to the last line of the same shabad; otherwise
            // the previous shabad ID loads and its last line becomes current, for example shabad
            // 43 steps back into 42.
            if (lineID == list_castShare.get(0).getLineID()) {
                Log.e(TAG, "First line of Shabad");
                if (castPreference.getRepeatShabad()) {
                    Log.e(TAG, "Repeat Same Shabad");
                    cast_pos = list_castShare.size() - 1;
                    details = list_castShare.get(cast_pos);
                } else {

                    Log.e(TAG, "Does not Repeat Same Shabad");
                    cast_pos = list_castShare.size() - 1;
                    int shabadid = list_castShare.get(0).getShabad_Id() - 1;

                    int granId = list_castShare.get(0).getGranthId();
                    if (granId == 1) {

                        list_castShare = granthDao.GetdataByShabad(shabadid + "");
                    } else if (granId == 2) {
                        list_castShare = dasamGranthDao.GetdataByShabad(shabadid + "");
                    } else if (granId == 3) {
                        list_castShare = gurdasDao.GetdataByShabad(shabadid + "");
                    } else if (granId == 4) {
                        list_castShare = nandDao.GetdataByShabad(shabadid + "");
                    } else if (granId == 5) {
                        list_castShare = ugarDao.GetdataByShabad(shabadid + "");
                    }
                    if (list_castShare != null && list_castShare.size() > 0) {
                        details = list_castShare.get(list_castShare.size() - 1);
                    }


                }

            } else {
                cast_pos = cast_pos - 1;
                details = list_castShare.get(cast_pos);

            }
            // Without a previous line, the display and shared current cast stay as they were.
            if (details == null)
                return;
            if (details.getLineID() == list_castShare.get(0).getLineID()) {
                Toast.makeText(this, "First line of Shabad", Toast.LENGTH_SHORT).show();

            }

            Constant.castDetails = details;

            if (common.isNetworkConnected() && HomeActivity.mediaRouter != null && presentationService != null) {
                presentationService.setAdViewModel(true);
            }
            txtCurrentShabad.setText(Constant.castDetails.getGurmukhi());
            if(sPref.getShabadLangDefault()){
                txtCurrentShabad.setTypeface(custom_font);
            }
            else{
                txtCurrentShabad.setTypeface(hindi_font);
            }

        }
    }




    /**
     * Loads bookmarks, applies the stored order, then shows either the empty message or the list;
     * exceptions are logged and the screen is left as it was.
     */
    private void GetData() {

        try {
            list_Ang = bookmarkDao.Getdata();

            // Reversing here keeps the shown order consistent with the arrow set from the same
            // stored value.
            if (s_Order)
                Collections.reverse(list_Ang);
            if (list_Ang == null || list_Ang.size() <= 0) {
                // The empty state hides the reload icon, since a reload would find the same empty
                // table.
                relative.setVisibility(View.VISIBLE);
                iv_reload.setVisibility(View.GONE);

                tv_no_connection.setText("No Bookmark found");
                avLoadingIndicatorView.setVisibility(View.GONE);
                swipe_refresh_layout.setRefreshing(false);
            } else {
                relative.setVisibility(View.GONE);
                avLoadingIndicatorView.setVisibility(View.GONE);

                // A new adapter is bound on every load, backed by the list just read.
                adapter = new StationsListAdapter(this, list_Ang);
                recycler_pager.setAdapter(adapter);

                adapter.notifyDataSetChanged();

                swipe_refresh_layout.setRefreshing(false);
            }
        } catch (Exception e) {
            Log.e("Fragrnt baani favorite", e.toString());
        }
    }

    @Override
    public void onRefresh() {
        // The spinner is turned on before loading. GetData turns it off whether or not bookmarks
        // are found.
        swipe_refresh_layout.setRefreshing(true);
        GetData();


    }

    /**
     * Builds the share dialog with its detail and share rows and their dividers hidden, leaving
     * only the header.
     */
    private void ShowFAvoriteDialog(int ang) {

        final Dialog dialog = new Dialog(Activity_bookmark.this);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setCanceledOnTouchOutside(false);
        dialog.setContentView(R.layout.share_dialog);
        TextView txtHeader = (TextView) dialog.findViewById(R.id.fonttext);
        TextView one = (TextView) dialog.findViewById(R.id.fontDetail);
        TextView two = (TextView) dialog.findViewById(R.id.fontShare);
        one.setVisibility(View.GONE);
        two.setVisibility(View.GONE);
        dialog.findViewById(R.id.view1).setVisibility(View.GONE);
        dialog.findViewById(R.id.view2).setVisibility(View.GONE);

        txtHeader.setText("Share");

        dialog.show();

    }

    /**
     * The menu action toggles the options panel the same way imgDot does.
     */
    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == R.id.action_menu) {
            if (DialogOptions.getVisibility() == View.GONE)
            {
                DialogOptions.setVisibility(View.VISIBLE);
            }
            else
            {
                DialogOptions.setVisibility(View.GONE);
            }

        }

        return super.onOptionsItemSelected(item);
    }

    /**
     * Reapplies the current colours on each resume, then rebuilds the screen if onCreate did not
     * just run. For example, coming back from settings finds the flag false and calls recreate,
     * and the new onCreate sets it true again.
     */
    @Override
    protected void onResume() {
        super.onResume();
        Constant.isBaniBookMark = true;
        text_color = common.getTextColor();
        top_color = common.toolBarColor();
        selected_color = common.toolBarSelectedColor();
        stausColor = common.statusBarColor();

        bg_color = common.getBgColor();
        textbg_color = common.getTextBgColor();

        DialogOptions.setBackgroundColor(top_color);
        toolbar.setBackgroundColor(top_color);

        linaerBottom.setBackgroundColor(top_color);
        player_relative.setBackgroundColor(top_color);
        nextCast.setBackgroundColor((common).buttonColor());
        prevCast.setBackgroundColor((common).buttonColor());
        if (!onCreateCalled) {

            recreate();
        } else
            onCreateCalled = false;


    }



    /**
     * Clears the active-screen flag while this screen is not in front.
     */
    @Override
    protected void onPause() {
        super.onPause();

        Constant.isBaniBookMark = false;
    }

    /**
     * Locks the drawer closed and hides the toggle icon when disabled; unlocks and shows it when
     * enabled.
     */
    public void setDrawerEnabled(boolean enabled) {
        int lockMode = enabled ? DrawerLayout.LOCK_MODE_UNLOCKED : DrawerLayout.LOCK_MODE_LOCKED_CLOSED;

        drawerLayout.setDrawerLockMode(lockMode);
        drawerToggle.setDrawerIndicatorEnabled(enabled);
    }

    private ActionBarDrawerToggle setupDrawerToggle() {
        return new ActionBarDrawerToggle(this, drawerLayout, toolbar, R.string.drawer_open, R.string.drawer_close);
    }

    private void AddListener() {
        drawerLayout.addDrawerListener(drawerToggle);
    }

    /**
     * The toggle is created and registered before setDrawerEnabled uses it; onConfigurationChanged
     * and onPostCreate also rely on it being set here.
     */
    public void SetupDrawer() {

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
        // Pass any configuration change to the drawer toggle
        drawerToggle.onConfigurationChanged(newConfig);
    }


    @Override
    protected void onPostCreate(Bundle savedInstanceState) {
        super.onPostCreate(savedInstanceState);
        // Sync the toggle state after onRestoreInstanceState has occurred.
        drawerToggle.syncState();
    }


    /**
     * The title is cleared so only the custom heading view shows, and the home button opens the
     * drawer.
     */
    public void SetupToolbar() {
        setSupportActionBar(toolbar);
        getSupportActionBar().setTitle("");
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setHomeButtonEnabled(true);
    }



    /**
     * Jumps to a page of a chosen granth. The spinner sets the range text and sel_pos; Go checks
     * the page against that granth's limit before opening it.
     */
    private void ShowGotoDialog() {
        final Dialog dialog = new Dialog(this);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setCanceledOnTouchOutside(false);
        dialog.setContentView(R.layout.goto_dialog);
        final EditText editText = (EditText) dialog.findViewById(R.id.editGoto);
        Button btnGoto = (Button) dialog.findViewById(R.id.btnGoto);
        final TextView txtPage = (TextView) dialog.findViewById(R.id.txtPage);
        Button btnGo = (Button) dialog.findViewById(R.id.btnGo);
        final CheckBox checkHukamnama = (CheckBox) dialog.findViewById(R.id.checkHukamnama);
        checkHukamnama.setChecked(false);
        View view = (View) dialog.findViewById(R.id.view);
        view.setVisibility(View.GONE);
        LinearLayout linearPage = (LinearLayout) dialog.findViewById(R.id.linearPage);
        linearPage.setVisibility(View.GONE);
        final TextView textView3 = (TextView) dialog.findViewById(R.id.txtRange);
        final LinearLayout linearHukanaama = (LinearLayout) dialog.findViewById(R.id.linearHukanaama);
        Spinner spinGranth = (Spinner) dialog.findViewById(R.id.spinGranth);
        ArrayAdapter<String> textArrayAdapter = new ArrayAdapter<>(Activity_bookmark.this, android.R.layout.simple_spinner_item, Constant.granths);
        textArrayAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        spinGranth.setAdapter(textArrayAdapter);
        spinGranth.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                // The hukamnama option is offered only for the first granth.
                if (position == 0) {
                    textView3.setText(Constant.Range1);
                    linearHukanaama.setVisibility(View.VISIBLE);
                    sel_pos = position;
                } else if (position == 1) {
                    textView3.setText(Constant.Range2);
                    linearHukanaama.setVisibility(View.GONE);
                    sel_pos = position;
                } else if (position == 2) {
                    textView3.setText(Constant.Range3);
                    linearHukanaama.setVisibility(View.GONE);
                    sel_pos = position;
                } else if (position == 3) {
                    textView3.setText(Constant.Range4);
                    linearHukanaama.setVisibility(View.GONE);
                    sel_pos = position;
                } else if (position == 4) {
                    textView3.setText(Constant.Range5);
                    linearHukanaama.setVisibility(View.GONE);
                    sel_pos = position;
                }
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {

            }
        });
        btnGoto.setBackgroundColor(top_color);
        btnGoto.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                int pageNo = 0;
                String strPage = editText.getText().toString();
                // Position 0 allows pages up to 1430, 1 up to 2820, 2 up to 42, 3 up to 1 and 4 up
                // to 5; positions 1 to 4 pass Granth 2 to 5.
                if (sel_pos == 0) {
                    if (editText.getText().length() > 0) {
                        pageNo = Integer.valueOf(strPage);
                        if (pageNo > 1430) {
                            Toast.makeText(Activity_bookmark.this, "Please enter Page no within 1430", Toast.LENGTH_SHORT).show();
                        } else {
                            // The dialog closes only on a valid page in this branch; the other
                            // granth branches open the page and leave the dialog open.
                            dialog.dismiss();
                            if (checkHukamnama.isChecked()) {
                                // Hukamnama pages are opened on an even page number
                                int p = Integer.valueOf(strPage);
                                // For example, page 7 becomes 8 and page 8 stays 8.
                                if (p % 2 == 0)
                                    Log.e("TAG", "Page is even");
                                else {
                                    p++;
                                    Log.e("TAG", "Page is odd");
                                }
                                Bundle bundle = new Bundle();
                                bundle.putInt("pageNo", p);
                                bundle.putBoolean("Hukamnama", true);
                                Intent intent = new Intent(Activity_bookmark.this, Activity_Favorite_Detail.class);
                                intent.putExtras(bundle);
                                startActivity(intent);
                            } else {
                                Intent i = new Intent(Activity_bookmark.this, Activity_Guru_Granth.class);
                                i.putExtra("PageNo", Integer.valueOf(strPage));
                                startActivity(i);
                            }
                        }
                    } else {
                        Toast.makeText(Activity_bookmark.this, "Please enter Page no", Toast.LENGTH_SHORT).show();
                    }
                } else if (sel_pos == 1) {
                    if (editText.getText().length() > 0) {
                        pageNo = Integer.valueOf(strPage);
                        if (pageNo > 2820) {
                            Toast.makeText(Activity_bookmark.this, "Please enter Page no within 2820", Toast.LENGTH_SHORT).show();
                        } else {
                            Bundle bundle = new Bundle();
                            bundle.putInt("Granth", 2);
                            bundle.putInt("PageNo", Integer.valueOf(strPage));
                            Intent j = new Intent(Activity_bookmark.this, Activity_Guru_Granth.class).putExtras(bundle);
                            startActivity(j);
                        }
                    } else {
                        Toast.makeText(Activity_bookmark.this, "Please enter Page no", Toast.LENGTH_SHORT).show();
                    }

                } else if (sel_pos == 2) {
                    if (editText.getText().length() > 0) {
                        pageNo = Integer.valueOf(strPage);
                        if (pageNo > 42) {
                            Toast.makeText(Activity_bookmark.this, "Please enter Page no within 42", Toast.LENGTH_SHORT).show();
                        } else {
                            Bundle bundle = new Bundle();
                            bundle.putInt("Granth", 3);
                            bundle.putInt("PageNo", Integer.valueOf(strPage));
                            Intent j = new Intent(Activity_bookmark.this, Activity_Guru_Granth.class).putExtras(bundle);
                            startActivity(j);
                        }
                    } else {
                        Toast.makeText(Activity_bookmark.this, "Please enter Page no", Toast.LENGTH_SHORT).show();
                    }

                } else if (sel_pos == 3) {
                    if (editText.getText().length() > 0) {
                        pageNo = Integer.valueOf(strPage);
                        if (pageNo > 1) {
                            Toast.makeText(Activity_bookmark.this, "Please enter Page no within 1", Toast.LENGTH_SHORT).show();
                        } else {
                            Bundle bundle = new Bundle();
                            bundle.putInt("Granth", 4);
                            bundle.putInt("PageNo", Integer.valueOf(strPage));
                            Intent j = new Intent(Activity_bookmark.this, Activity_Guru_Granth.class).putExtras(bundle);
                            startActivity(j);
                        }
                    } else {
                        Toast.makeText(Activity_bookmark.this, "Please enter Page no", Toast.LENGTH_SHORT).show();
                    }

                } else if (sel_pos == 4) {
                    if (editText.getText().length() > 0) {
                        pageNo = Integer.valueOf(strPage);
                        if (pageNo > 5) {
                            Toast.makeText(Activity_bookmark.this, "Please enter Page no within 5", Toast.LENGTH_SHORT).show();
                        } else {
                            Bundle bundle = new Bundle();
                            bundle.putInt("Granth", 5);
                            bundle.putInt("PageNo", Integer.valueOf(strPage));
                            Intent j = new Intent(Activity_bookmark.this, Activity_Guru_Granth.class).putExtras(bundle);
                            startActivity(j);
                        }
                    } else {
                        Toast.makeText(Activity_bookmark.this, "Please enter Page no", Toast.LENGTH_SHORT).show();
                    }
                }
            }
        });

        dialog.show();
        // Dim strength comes from preferences, and the width is set to full after show.
        dialog.getWindow().setDimAmount(myPref.getBlurRange());
        dialog.getWindow().addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
        WindowManager.LayoutParams layoutParams = new WindowManager.LayoutParams();
        layoutParams.copyFrom(dialog.getWindow().getAttributes());
        layoutParams.width = WindowManager.LayoutParams.MATCH_PARENT;
        layoutParams.height = WindowManager.LayoutParams.WRAP_CONTENT;
        dialog.getWindow().setAttributes(layoutParams);
    }

    /**
     * Navigation dialog listing the app's main screens. showCancel false hides the close button,
     * and the back key closes it only once.
     */
    private void ShowEntryDialog(boolean showCancel) {
        keyDown=1;
        Log.e("", "Showing Entry Dialog");

        entryDialog = new Dialog(this);
        entryDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        entryDialog.setCanceledOnTouchOutside(false);
        entryDialog.setCancelable(false);

        entryDialog.setContentView(R.layout.entrydialog);

        TextView txtGurmukhi = (TextView) entryDialog.findViewById(R.id.txtGurmukhi);
        TextView txtPage = (TextView) entryDialog.findViewById(R.id.txtPage);
        CheckBox checkDont = (CheckBox) entryDialog.findViewById(R.id.checkDont);
        ImageView btnClose = (ImageView) entryDialog.findViewById(R.id.btnClose);
        if (!showCancel)
            btnClose.setVisibility(View.GONE);

        LinearLayout linearSearch = (LinearLayout) entryDialog.findViewById(R.id.linearSearch);
        LinearLayout linearFav = (LinearLayout) entryDialog.findViewById(R.id.linearFav);
        LinearLayout linearBookmark = (LinearLayout) entryDialog.findViewById(R.id.linearBookmark);
        LinearLayout linearSggs = (LinearLayout) entryDialog.findViewById(R.id.linearSggs);
        LinearLayout linearCont = (LinearLayout) entryDialog.findViewById(R.id.linearCont);
        LinearLayout linearHukamnama = (LinearLayout) entryDialog.findViewById(R.id.linearHukamnama);
        LinearLayout linearOther = (LinearLayout) entryDialog.findViewById(R.id.linearOther);
        LinearLayout linearBani = (LinearLayout) entryDialog.findViewById(R.id.linearBani);
        LinearLayout linearShabadList = (LinearLayout) entryDialog.findViewById(R.id.linearShabadList);

        // Every option gets the theme's button shape.
        linearSearch.setBackground(getResources().getDrawable(common.getButtonShape()));
        linearFav.setBackground(getResources().getDrawable(common.getButtonShape()));
        linearBookmark.setBackground(getResources().getDrawable(common.getButtonShape()));
        linearSggs.setBackground(getResources().getDrawable(common.getButtonShape()));
        linearBani.setBackground(getResources().getDrawable(common.getButtonShape()));
        linearCont.setBackground(getResources().getDrawable(common.getButtonShape()));
        linearHukamnama.setBackground(getResources().getDrawable(common.getButtonShape()));
        linearOther.setBackground(getResources().getDrawable(common.getButtonShape()));
        linearShabadList.setBackground(getResources().getDrawable(common.getButtonShape()));

        LinearLayout linearTop = (LinearLayout) entryDialog.findViewById(R.id.linearTop);

        linearTop.setBackgroundColor(top_color);

        txtGurmukhi.setText("History");
        txtPage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ShowGotoDialog();
            }
        });

        linearSggs.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent i = new Intent(Activity_bookmark.this, Activity_Guru_Granth.class);
                startActivity(i);
                entryDialog.dismiss();
            }
        });

        linearFav.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                entryDialog.dismiss();
                Intent i = new Intent(Activity_bookmark.this, Activity_BaniFavorite.class);
                startActivity(i);


            }
        });

        // Bookmark is this screen, so the option only closes the dialog.
        linearBookmark.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                entryDialog.dismiss();

            }
        });

        linearSearch.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                entryDialog.dismiss();
                Intent i = new Intent(Activity_bookmark.this, Activity_Search.class);
                startActivity(i);

            }
        });

        linearShabadList.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                entryDialog.dismiss();
                Intent i = new Intent(Activity_bookmark.this, Activity_PathList.class).putExtra("myList",true);
                startActivity(i);

            }
        });

        linearOther.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                entryDialog.dismiss();
                Intent i = new Intent(Activity_bookmark.this, Activity_Index_Home.class);
                startActivity(i);

            }
        });

        linearHukamnama.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                entryDialog.dismiss();
                Intent i = new Intent(Activity_bookmark.this, Activity_BaniHistory.class).putExtra("Hukamnama",true);
                startActivity(i);

            }
        });

        linearBani.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                entryDialog.dismiss();
                Intent i = new Intent(Activity_bookmark.this, Activity_PathList.class);
                startActivity(i);

            }
        });

        linearCont.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                entryDialog.dismiss();
            }
        });

        // Ticking the box turns the entry dialog off in preferences; unticking turns it back on.
        checkDont.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton compoundButton, boolean b) {
                if (b)
                    myPref.SetShowEntry(false);
                else
                    myPref.SetShowEntry(true);
            }
        });

        // Returns true for every key, so the dialog consumes all key events; only the first back
        // press cancels it.
        entryDialog.setOnKeyListener(new Dialog.OnKeyListener() {
            @Override
            public boolean onKey(DialogInterface arg0, int keyCode, KeyEvent event) {
                // only the first back press cancels the dialog
                if (keyCode == KeyEvent.KEYCODE_BACK) {
                    if(keyDown==1) {
                        keyDown++;
                        Log.e(TAG, "clicking on back");
                        entryDialog.cancel();
                    }
                }
                return true;
            }
        });

        entryDialog.show();
        entryDialog.getWindow().setDimAmount(myPref.getBlurRange());
        entryDialog.getWindow().addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
        WindowManager.LayoutParams layoutParams = new WindowManager.LayoutParams();
        layoutParams.copyFrom(entryDialog.getWindow().getAttributes());
        layoutParams.width = WindowManager.LayoutParams.MATCH_PARENT;
        layoutParams.height = WindowManager.LayoutParams.WRAP_CONTENT;
        entryDialog.getWindow().setAttributes(layoutParams);
    }

    /**
     * Builds the share text. The app name is wrapped in bold markup, but string concatenation
     * turns the result into plain text; the store address is built from the package name.
     */
    private String Share() {
        return "This app includes \n Live Radios,Gurbani Podcasts, Nitnem Banis,Shri Guru Granth Sahib ji with translation in Preffred language and many more features.\n\nThis Shabad is Shared via:\n" +
                Html.fromHtml("<b>" + getResources().getString(R.string.app_name) + "</b") +
                "\nhttps://play.google.com/store/apps/details?id=" + getApplicationContext().getPackageName();
    }




    /**
     * Full-screen display of a large text with a clock, message list and zoom. Window flags depend
     * on the status and dialog-style preferences.
     */
    private void ShowWaheguruDialog()
    {
        if (myPref.isStatus()) {
            if (myPref.getDialogFull()) {
                wdialog = new Dialog(this, common.getThemeStyle());
            }
            else
            {
                wdialog = new Dialog(this);
            }
            wdialog.getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
        }
        else
        {
            if (myPref.getDialogFull())
            {
                wdialog = new Dialog(this, common.getThemeStyle());
            }
            else
            {
                wdialog = new Dialog(this);
            }
        }
        wdialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        wdialog.setCanceledOnTouchOutside(false);
        wdialog.setContentView(R.layout.waheguru_dialog);
        textView = (TextView) wdialog.findViewById(R.id.tv_Gurmukhi);
        final TextView textTranslate = (TextView)wdialog.findViewById(R.id.txtWaheguru);
        ImageView back = (ImageView)wdialog.findViewById(R.id.imageView2);
        final TextView textTranslate1 = (TextView)wdialog.findViewById(R.id.txtSatnam);
        tv_Time = (TextView)wdialog.findViewById(R.id.tv_Time);
        final TextView textPlay = (TextView)wdialog.findViewById(R.id.txtTime);
        LinearLayout btnTime = (LinearLayout)wdialog.findViewById(R.id.btnTime);
        LinearLayout btnSatnam = (LinearLayout)wdialog.findViewById(R.id.btnSatnam);
        linearMenu = (LinearLayout) wdialog.findViewById(R.id.linearMenu);
        LinearLayout linearTop = (LinearLayout)wdialog.findViewById(R.id.linearTop);
        ImageView ImgMsg = (ImageView)wdialog.findViewById(R.id.ImgMsg);
        final ImageView imghomeMenu = (ImageView)wdialog.findViewById(R.id.imghomeMenu);
        ImageView imgManu =(ImageView)wdialog.findViewById(R.id.iv_Manu);
        relZoom =(RelativeLayout)wdialog.findViewById(R.id.relZoom);
        LinearLayout  lineaout = (LinearLayout)wdialog.findViewById(R.id.lineaout);
        LinearLayout lineain = (LinearLayout)wdialog.findViewById(R.id.lineain);
        LinearLayout  linear = (LinearLayout)wdialog.findViewById(R.id.relative_list);
        final LinearLayout  linearText = (LinearLayout)wdialog.findViewById(R.id.linearText);
        FrameLayout frameWahe = (FrameLayout)wdialog.findViewById(R.id.frameWahe);

        // Menu buttons start hidden; the menu icon shows or hides them together.
        btnTime.setVisibility(View.INVISIBLE);
        btnSatnam.setVisibility(View.GONE);
        imghomeMenu.setVisibility(View.INVISIBLE);
        ImgMsg.setVisibility(View.INVISIBLE);
        // The white-border preference adds 20 pixels of padding on every side of the text area.
        if (myPref.getWhiteRange()) {
            linear.setPadding(20,20,20,20);
        }
        else
        {
            linear.setPadding(0,0,0,0);
        }
        Font_Size = 65f;
        Font_Size1 = 45f;
        textView.setTextSize(Font_Size);
        tv_Time.setTextSize(Font_Size1);
        linearTop.setBackgroundColor(top_color);
        frameWahe.setBackgroundColor(bg_color);
        linearText.setBackgroundColor(bg_color);
        textView.setTextColor(textbg_color);
        tv_Time.setTextColor(textbg_color);
        // Enlarges both texts by one, for example 65 and 45 become 66 and 46, and restart
        // postpones hiding the zoom bar by another five seconds.
        lineaout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Font_Size = Font_Size + 1f;
                Font_Size1 = Font_Size1 + 1f;
                textView.setTextSize(Font_Size);
                tv_Time.setTextSize(Font_Size1);
                restart();
            }
        });
        // Shrinks both texts by one and postpones hiding the zoom bar.
        lineain.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Font_Size = Font_Size - 1f;
                Font_Size1 = Font_Size1 - 1f;
                textView.setTextSize(Font_Size);
                tv_Time.setTextSize(Font_Size1);
                restart();
            }
        });
        // Touches go to the shared gesture detector, which opens the zoom bar on a double tap.
        textView.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View view, MotionEvent motionEvent) {


                return gestureDetector.onTouchEvent(motionEvent);
            }
        });
        imgManu.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (btnTime.getVisibility() == View.INVISIBLE)
                {
                    btnTime.setVisibility(View.VISIBLE);
                    btnSatnam.setVisibility(View.GONE);
                    imghomeMenu.setVisibility(View.VISIBLE);
                    ImgMsg.setVisibility(View.VISIBLE);

                }
                else
                {
                    btnTime.setVisibility(View.INVISIBLE);
                    btnSatnam.setVisibility(View.GONE);
                    imghomeMenu.setVisibility(View.INVISIBLE);
                    ImgMsg.setVisibility(View.INVISIBLE);
                }

            }
        });
        ImgMsg.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
               showMessgeList();
            }
        });
        imghomeMenu.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
               ShowEntryDialog(false);
            }
        });
        // A long press shows the top bar again.
        textView.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {
                linearTop.setVisibility(View.VISIBLE);
                return true;
            }

        });
       // A new handler is made for each dialog; dismissing removes the clock so it stops updating.
       ha = new Handler();
        wdialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
            @Override
            public void onDismiss(DialogInterface dialog) {
                ha.removeCallbacks(myRunnable1);
            }
        });

        zoom_in = AnimationUtils.loadAnimation(this, R.anim.zoom_in);
        textView.startAnimation(zoom_in);
        // The date line stays hidden until the time button is used.
        tv_Time.setVisibility(View.GONE);

        // Writes the time in 12-hour form with AM/PM on the big text and the date below, then
        // posts itself again so the clock keeps running until removed.
        myRunnable1 = new Runnable() {
            @Override
            public void run() {
                Calendar cal = Calendar.getInstance();
                SimpleDateFormat sdf= new SimpleDateFormat("hh:mm a");
                SimpleDateFormat sdf1= new SimpleDateFormat("dd-MM-yyyy");
                String currentTime = sdf.format(cal.getTime());
                String currentDate = sdf1.format(cal.getTime());
                textView.setText(currentTime);
                tv_Time.setText(currentDate);
                // Call again after 60 second
                ha.postDelayed(this, 60000);
            }
        };
        // Resets sizes to 65 and 45, shows the date line and starts the clock after 300 ms.
        btnTime.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Font_Size = 65f;
                Font_Size1 = 45f;
                linearMenu.setVisibility(View.GONE);
                tv_Time.setVisibility(View.VISIBLE);

                textView.setTextSize(Font_Size);
                tv_Time.setTextSize(Font_Size1);
                ha.postDelayed(myRunnable1, 300);
            }
        });
        // Removes every pending callback on ha, which stops the clock, then restores the fixed
        // text at size 65 with the zoom animation.
        back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Font_Size = 65f;
                tv_Time.setVisibility(View.GONE);
                linearMenu.setVisibility(View.GONE);
                ha.removeCallbacksAndMessages(null);
                textView.setText("\u0a35\u0a3e\u0a39\u0a3f\u0a17\u0a41\u0a30\u0a42");
                textView.setAnimation(zoom_in);
                textView.setTextSize(Font_Size);



            }
        });

        // Dimming, keep-screen-on and full-window size are applied after show.
        wdialog.show();
        wdialog.getWindow().setDimAmount(myPref.getBlurRange());
        wdialog.getWindow().addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
        wdialog.getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        WindowManager.LayoutParams WML = new WindowManager.LayoutParams();
        WML.copyFrom(wdialog.getWindow().getAttributes());
        WML.width = WindowManager.LayoutParams.MATCH_PARENT;
        WML.height = WindowManager.LayoutParams.MATCH_PARENT;
        wdialog.getWindow().setAttributes(WML);

    }
    /**
     * Lists stored messages with rename, delete and tap-to-show. When none exist it makes an empty
     * list so a later add has a list to append to.
     */
    private void showMessgeList()
    {
        if (myPref.isStatus()) {
            if (myPref.getDialogFull()) {
                msgdialog = new Dialog(this, common.getThemeStyle());
            }
            else
            {
                msgdialog = new Dialog(this);
            }
            msgdialog.getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
        }
        else
        {
            if (myPref.getDialogFull())
            {
                msgdialog = new Dialog(this, common.getThemeStyle());
            }
            else
            {
                msgdialog = new Dialog(this);
            }
        }
        msgdialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        msgdialog.setCanceledOnTouchOutside(false);
        msgdialog.setContentView(R.layout.waheguru_list);
        lvMsg = (ListView)msgdialog.findViewById(R.id.lvMsg);
        RelativeLayout linearTop = (RelativeLayout) msgdialog.findViewById(R.id.linearTop);
        ImageButton imgAdd = (ImageButton)msgdialog.findViewById(R.id.imgAdd);
        TextView txtNo = (TextView)msgdialog.findViewById(R.id.txtNoMsg);
        linearTop.setBackgroundColor(top_color);

        msg_list = myPref.getMessages();

        if (msg_list!= null && msg_list.size() > 0)
        {
            txtNo.setVisibility(View.GONE);
            lvMsg.setVisibility(View.VISIBLE);
            msgAdapter = new WaheguruMsgAdapter(this,msg_list);
            lvMsg.setAdapter(msgAdapter);
            msgAdapter.notifyDataSetChanged();
        }
        else
        {
            lvMsg.setVisibility(View.GONE);
            txtNo.setVisibility(View.VISIBLE);
            msg_list = new ArrayList<>();
        }
        // Plus button opens the editor for a new message.
        imgAdd.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ShowTextDialog("",-1);
            }
        });

        msgdialog.show();
        msgdialog.getWindow().setDimAmount(myPref.getBlurRange());
        msgdialog.getWindow().addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
        msgdialog.getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        WindowManager.LayoutParams WML = new WindowManager.LayoutParams();
        WML.copyFrom(msgdialog.getWindow().getAttributes());
        WML.width = WindowManager.LayoutParams.MATCH_PARENT;
        WML.height    = WindowManager.LayoutParams.MATCH_PARENT;
        msgdialog.getWindow().setAttributes(WML);

    }

    /**
     * Posts the zoom-bar hide five seconds ahead; restart removes any pending post first, so only
     * one is waiting.
     */
    public void start() {
        myHandler.postDelayed(myRunnable, TIME_TO_WAIT);
    }
    public void stop() {
        myHandler.removeCallbacks(myRunnable);
    }
    public void restart() {
        myHandler.removeCallbacks(myRunnable);
        myHandler.postDelayed(myRunnable, TIME_TO_WAIT);
    }

    /**
     * Maps a shown row in msg_cast to its stored position: while reversed, row pos is stored at
     * size-1-pos. For example, with five messages, row 0 maps to 4; when not reversed the row
     * number is used as is.
     */
    private int storedMsgIndex(int pos) {
        return msgArrange ? msg_cast.size() - 1 - pos : pos;
    }

    /**
     * Checks whether any line in the list has the given ID; an empty list gives false.
     */
    private boolean hasLine(List<Ang_Details> lines, int lineId) {
        for (Ang_Details d : lines) {
            if (d.getLineID() == lineId) {
                return true;
            }
        }
        return false;
    }

    /**
     * Message editor. position -1 adds a new message; any other value replaces the message at that
     * stored position, whose blink flag is read from msg_list.
     */
    private void ShowTextDialog(final String message, final int position)
    {
        Dialog dialog;
        if (myPref.isStatus()) {
            if (myPref.getDialogFull()) {
                dialog = new Dialog(this, common.getThemeStyle());
            }
            else
            {
                dialog = new Dialog(this);
            }
            dialog.getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
        }
        else
        {
            if (myPref.getDialogFull())
            {
                dialog = new Dialog(this, common.getThemeStyle());
            }
            else
            {
                dialog = new Dialog(this);
            }
        }
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setCanceledOnTouchOutside(false);
        dialog.setContentView(R.layout.edittext);
        final TextView txtMsg = (TextView)dialog.findViewById(R.id.txtMsg);
        Button btnSend = (Button)dialog.findViewById(R.id.btnSend);
        final Button btnEdit = (Button)dialog.findViewById(R.id.btnCancel);
        final EditText editMsg = (EditText)dialog.findViewById(R.id.editMsg);
        LinearLayout linearHead = (LinearLayout)dialog.findViewById(R.id.linearHead);
        final CheckBox checkBlink = (CheckBox)dialog.findViewById(R.id.checkBlink);

        linearHead.setBackgroundColor(top_color);
        editMsg.setBackgroundColor(stausColor);
        btnEdit.setBackgroundColor(selected_color);
        btnSend.setBackgroundColor(selected_color);
        txtMsg.setVisibility(View.GONE);
        // The field and the blink box stay disabled until Edit is pressed, so the dialog first
        // shows the message read-only.
        editMsg.setFocusable(false);
        editMsg.setFocusableInTouchMode(false);
        editMsg.setEnabled(false);
        btnEdit.setText("Edit");
        if (message.equalsIgnoreCase(""))
        {
            editMsg.setHint("Click on edit to write your message!!");
        }
        else
        {
            editMsg.setText(message);
        }
        if (position != -1)
        {
            if (msg_list.get(position).getBlink())
            {
                checkBlink.setChecked(true);
            }
            else
            {
                checkBlink.setChecked(false);
            }
        }
        checkBlink.setEnabled(false);
        btnEdit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The same button is Edit first and Cancel after it; in Cancel state it closes the
                // dialog.
                if (btnEdit.getText().toString().equalsIgnoreCase("Edit"))
                {
                    btnEdit.setText("Cancel");
                    editMsg.setVisibility(View.VISIBLE);
                    editMsg.setEnabled(true);
                    editMsg.setFocusable(true);
                    editMsg.setFocusableInTouchMode(true);
                    // Switching to edit mode puts back the real message, or empty text for a new
                    // one.
                    editMsg.setText(message);
                    checkBlink.setEnabled(true);
                }
                else
                {
                    dialog.dismiss();
                }
            }
        });
        btnSend.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                try {
                    // Empty text is refused with a toast and the dialog stays open.
                    if (editMsg.getText().length() >0)
                    {
                        dialog.dismiss();
                        if(tv_Time!=null)
                        tv_Time.setVisibility(View.GONE);
                        if (linearMenu!=null)
                        linearMenu.setVisibility(View.GONE);


                        Waheguru_Msg msg = new Waheguru_Msg();
                        msg.setMsg(editMsg.getText().toString());
                        // The blink choice goes into the message; WaheguruMsgAdapter later uses it
                        // to start the zoom animation.
                        if (checkBlink.isChecked()) {
                            msg.setBlink(true);
                        }
                        else
                        {
                            msg.setBlink(false);
                        }
                        if (position == -1) {
                            // Each list falls back to the stored messages and then to an empty
                            // list. They are loaded before addMessage runs, so the new message is
                            // appended once, not also read back from storage.
                            if (msg_list==null) {

                                msg_list = myPref.getMessages();

                            }

                            if (msg_list==null) {
                                msg_list = new ArrayList<>();
                            }
                            msg_list.add(msg);

                            if (msg_cast==null)  {
                                msg_cast = myPref.getMessages();
                                Log.e(TAG,"msg cast list is null 1");
                            }
                            if (msg_cast==null)  {
                                msg_cast = new ArrayList<>();
                                Log.e(TAG,"msg cast list is null 2");
                            }
                            msg_cast.add(msg);
                            Log.e(TAG,"msg cast size is == "+msg_cast.size());
                            myPref.addMessage(msg);

                            // messages is non-null only after the ads dialog ran, so its spinner
                            // is refreshed to include the new text and keep the stored selection.
                            if (messages!=null) {
                                Log.e(TAG,"messages Array is not null");
                                messages = new String[msg_list.size()];
                                for (int i = 0; i < msg_list.size(); i++) {
                                    messages[i] = msg_list.get(i).getMsg();
                                }
                                aa1 = new ArrayAdapter<>(Activity_bookmark.this, android.R.layout.simple_spinner_item, messages);
                                aa1
                                        .setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
                                spinMsg.setAdapter(aa1);

                                int index = Arrays.asList(messages).indexOf(castPreference.showAdMessage());
                                if (index != -1) {
                                    spinMsg.setSelection(index);
                                }
                            }


                        }
                        else
                        {
                            // In-memory and stored copies are both replaced at the same position.
                            msg_list.remove(position);
                            msg_list.add(position,msg);
                            myPref.removeMessage(position);
                            myPref.alterMessage(position,msg);
                        }
                        // When the first message is added, the list view is shown and an adapter
                        // bound to msg_list is made if none is bound to it yet.
                        if (msg_list.size()==1) {
                            if (lvMsg!=null)
                                lvMsg.setVisibility(View.VISIBLE);
                            if (msgAdapter == null || msgAdapter.list != msg_list)
                                msgAdapter = new WaheguruMsgAdapter(Activity_bookmark.this, msg_list);
                            if (lvMsg!=null)
                                lvMsg.setAdapter(msgAdapter);
                        }
                        else {
                            if (lvMsg!=null)
                                lvMsg.setAdapter(msgAdapter);
                        }

                        // Sending Msg to cast
                        if (msg_cast!=null) {
                            // The cast messages panel is rebound to msg_cast so the new message
                            // appears there too.
                            Log.e(TAG,"msg cast list not null setting adapter");
                            lvmsg.setVisibility(View.VISIBLE);
                            txtNoMsgs.setVisibility(View.GONE);
                            msgAdapter1 = new WaheguruMsgAdapter1(Activity_bookmark.this, msg_cast);
                            lvmsg.setAdapter(msgAdapter1);
                            msgAdapter1.notifyDataSetChanged();
                        }
                    }
                    else
                    {
                        Toast.makeText(Activity_bookmark.this, "Write something", Toast.LENGTH_SHORT).show();
                    }
                }
                catch (Exception e)
                {
                    Log.e(TAG,e.toString());
                }
            }
        });


        dialog.show();
        dialog.getWindow().setDimAmount(myPref.getBlurRange());
        dialog.getWindow().addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
        dialog.getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        WindowManager.LayoutParams WML = new WindowManager.LayoutParams();
        WML.copyFrom(dialog.getWindow().getAttributes());
        WML.width = WindowManager.LayoutParams.MATCH_PARENT;
        WML.height    = WindowManager.LayoutParams.MATCH_PARENT;
        dialog.getWindow().setAttributes(WML);

    }


    /**
     * Removes the clock callbacks so no update runs after the activity is gone.
     */
    @Override
    protected void onDestroy()
    {
        if (ha != null)
            ha.removeCallbacksAndMessages(null);

        super.onDestroy();
    }
    public ArrayList<Ang_Details> SortList(ArrayList<Ang_Details> list )
    {


        for (int i = 0; i < list.size(); i++)
        {
            for (int j = 0; j< list.size(); j++) {
                if (i != j) {
                    if ( i < list.size() && j < list.size())
                    {
                        if (list.get(i).getLineID() == list.get(j).getLineID()) {

                            if (list.get(i).get_Time() <= list.get(j).get_Time()) {
                                list.remove(i);
                            } else {
                                list.remove(j);
                            }
                        }
                    }

                }
            }
        }

        return list;
    }


    /**
     * Cast settings dialog. Each switch writes its preference as soon as it changes; the size
     * rows, wait rows, repeat mode and ads rows open sub-dialogs that update the labels assigned
     * here. Apply only asks the display to refresh.
     */
    private void showCastSettings() {
        castPreference = CastPreference.getInstance(this);

        final Dialog dialog1;
        if (myPref.isStatus()) {
            if(myPref.getDialogFull()) {
                dialog1 = new Dialog(Activity_bookmark.this, common.getThemeStyle());
            } else {
                dialog1 = new Dialog(Activity_bookmark.this);
            }
            dialog1.getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
        } else {
            if(myPref.getDialogFull()) {
                dialog1 = new Dialog(Activity_bookmark.this, common.getThemeStyle());
            } else {
                dialog1 = new Dialog(Activity_bookmark.this);
            }
        }
        dialog1.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog1.setCanceledOnTouchOutside(false);
        dialog1.setContentView(R.layout.cast_settings);

        txtISize = (TextView) dialog1.findViewById(R.id.txtISize);
        txtHSize = (TextView) dialog1.findViewById(R.id.txtHSize);
        txtE1Size = (TextView) dialog1.findViewById(R.id.txtE1Size);
        txtESize = (TextView) dialog1.findViewById(R.id.txtESize);
        txtPSize = (TextView) dialog1.findViewById(R.id.txtPSize);
        txtSSize = (TextView) dialog1.findViewById(R.id.txtSSize);
        txtLang = (TextView) dialog1.findViewById(R.id.txtLang);
        txtTSize = (TextView) dialog1.findViewById(R.id.txtTSize);
        txtASize = (TextView) dialog1.findViewById(R.id.txtASize);
        txt_Wait = (TextView) dialog1.findViewById(R.id.txt_Wait);
        txtUsefulSize=(TextView) dialog1.findViewById(R.id.txtUsefulSize);
        txt_nextShabad = (TextView) dialog1.findViewById(R.id.txt_nextShabad);
        txtWaitTime = (TextView) dialog1.findViewById(R.id.txtWaitTime);
        txt_noAds = (TextView) dialog1.findViewById(R.id.txt_noAds);

        TextView txtHead = (TextView) dialog1.findViewById(R.id.txtHead);

        FrameLayout frame_Shabad = (FrameLayout) dialog1.findViewById(R.id.frame_Shabad);
        FrameLayout frame_Pun = (FrameLayout) dialog1.findViewById(R.id.frame_Pun);
        FrameLayout frame_Eng = (FrameLayout) dialog1.findViewById(R.id.frame_Eng);
        FrameLayout frame_English = (FrameLayout) dialog1.findViewById(R.id.frame_English);
        FrameLayout frame_Hindi = (FrameLayout) dialog1.findViewById(R.id.frame_Hindi);
        FrameLayout frame_Detail = (FrameLayout) dialog1.findViewById(R.id.frame_Detail);
        FrameLayout frame_Info_Lang = (FrameLayout) dialog1.findViewById(R.id.frame_Info_Lang);
        FrameLayout frame_Arth = (FrameLayout) dialog1.findViewById(R.id.frame_Arth);
        FrameLayout frame_Teeka = (FrameLayout) dialog1.findViewById(R.id.frame_Teeka);
        FrameLayout frame_Useful=(FrameLayout)dialog1.findViewById(R.id.frame_Useful);
        FrameLayout frame_scroll_wait = (FrameLayout) dialog1.findViewById(R.id.frame_scroll_wait);
        FrameLayout frame_nextShabad = (FrameLayout) dialog1.findViewById(R.id.frame_nextShabad);
        FrameLayout frame_scroll_play= (FrameLayout) dialog1.findViewById(R.id.frame_auto_play);
        FrameLayout frame_noAds= (FrameLayout) dialog1.findViewById(R.id.frame_noAds);

        Switch switch_shabad = (Switch) dialog1.findViewById(R.id.switch_shabad);
        Switch switch_Pun = (Switch) dialog1.findViewById(R.id.switch_pun);
        Switch switch_Detail = (Switch) dialog1.findViewById(R.id.switch_Detail);
        Switch switch_Hindi = (Switch) dialog1.findViewById(R.id.switch_Hindi);
        Switch switch_English = (Switch) dialog1.findViewById(R.id.switch_English);
        Switch switch_Eng = (Switch) dialog1.findViewById(R.id.switch_Eng);
        Switch switch_teeka = (Switch) dialog1.findViewById(R.id.switch_teeka);
        Switch switch_arth = (Switch) dialog1.findViewById(R.id.switch_arth);
        Switch switch_auto = (Switch) dialog1.findViewById(R.id.switch_auto);
        Switch switch_auto_play= (Switch) dialog1.findViewById(R.id.switch_auto_play);

        Button btn_apply = (Button) dialog1.findViewById(R.id.btnApply);
        Button btnCancel = (Button) dialog1.findViewById(R.id.btnCancel);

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
        txt_Wait.setText("Auto Scroll Start Waiting: " + castPreference.getWait());
        txtWaitTime.setText("Auto Play Next Waiting Time: " + castPreference.getWaitAuto());
        txtUsefulSize.setText(castPreference.getUFont());
        // Ad label: App Ads or Text Ads by ad type when ads are on, otherwise No Ads.
        if(castPreference.isAdEnable()){
            if(castPreference.showAdtype()==Constant.CAST_ADTYPE_APP.intValue()){
                txt_noAds.setText("App Ads");
            }else{
                txt_noAds.setText("Text Ads");
            }
        }else{
            txt_noAds.setText("No Ads");
        }

        // Repeat label follows the stored repeat mode.
        if(castPreference.getRepeatShabad()){
            txt_nextShabad.setText("Shabad Repeated");
        }else{
            txt_nextShabad.setText("Full Granth Repeated");
        }

        if (castPreference.getAutoScroll())
            switch_auto.setChecked(true);
        else
            switch_auto.setChecked(false);
        if (castPreference.getAutoPlay())
            switch_auto_play.setChecked(true);
        else
            switch_auto_play.setChecked(false);
        // Info language label shows Punjabi when the stored flag is true, English otherwise.
        if(castPreference.getInfoLang()){
            txtLang.setText("Punjabi");
        }else{
            txtLang.setText("English");
        }


        frame_scroll_play.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ShowAUtoWaitDialog();
            }
        });
        frame_scroll_wait.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ShowWaitDialog();
            }
        });
        // Each size row passes its own code to ShowFontDIalog; FontCastAdapter matches the code to
        // pick the preference it shows and writes.
        frame_English.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ShowFontDIalog(e1);
            }
        });
        frame_Hindi.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ShowFontDIalog(h);
            }
        });
        frame_Detail.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ShowFontDIalog(i);
            }
        });
        frame_Shabad.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ShowFontDIalog(s);
            }
        });
        frame_Pun.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ShowFontDIalog(p);
            }
        });
        frame_Eng.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ShowFontDIalog(e);
            }
        });
        frame_Arth.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                ShowFontDIalog(a);
            }
        });
        frame_Teeka.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ShowFontDIalog(t);
            }
        });
        frame_Useful.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                ShowFontDIalog(u);
            }
        });
        frame_nextShabad.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                showRepeatoption();
            }
        });

        frame_noAds.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                showNoAdsDialog();
            }
        });

        // Switch states are set before their listeners are attached, so filling them in does not
        // write preferences.
        if(castPreference.getSEnable()){
            switch_shabad.setChecked(true);
        }else{
            switch_shabad.setChecked(false);
        }

        if(castPreference.getPEnable()){
            switch_Pun.setChecked(true);
        }else{
            switch_Pun.setChecked(false);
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

        switch_shabad.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton compoundButton, boolean b) {
                castPreference.setSEnable(b);
            }
        });

        switch_Pun.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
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
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                castPreference.setAEnable(isChecked);
            }
        });

        switch_teeka.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                castPreference.setTEnable(isChecked);
            }
        });

        switch_auto.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                castPreference.setAutoScroll(isChecked);
            }
        });

        // Auto play cannot be changed while a message is being cast; a toast shows and the
        // preference is left alone.
        switch_auto_play.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if(Constant.castDetails!=null && Constant.castDetails.getWaheMsg()){
                    Toast.makeText(Activity_bookmark.this, "You cannot enable this setting for Messages and Useful Links", Toast.LENGTH_SHORT).show();
                }else{
                    castPreference.setAutoPlay(isChecked);
                }

            }
        });

        // Settings are already saved; apply only makes the display reload them.
        btn_apply.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (HomeActivity.mediaRouter != null && presentationService != null) {
                    presentationService.setAdViewModel(true);
                }
            }
        });
        btnCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog1.dismiss();
            }
        });
        // Header and apply button follow the toolbar colour.
        txtHead.setBackgroundColor(top_color);
        btn_apply.setBackgroundColor(top_color);
        dialog1.show();
        dialog1.getWindow().setDimAmount(myPref.getBlurRange());
        dialog1.getWindow().addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
        dialog1.getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        WindowManager.LayoutParams lp1 = new WindowManager.LayoutParams();
        lp1.copyFrom(dialog1.getWindow().getAttributes());
        lp1.width = WindowManager.LayoutParams.MATCH_PARENT;
        lp1.height = WindowManager.LayoutParams.WRAP_CONTENT;
        dialog1.getWindow().setAttributes(lp1);

    }

    /**
     * Repeat-mode picker built from the font dialog layout with only two radio buttons shown.
     * Choosing one saves it, updates the settings label and closes the dialog.
     */
    private void showRepeatoption() {
        final Dialog dialog = new Dialog(this);

        if (myPref.isStatus()) {
            dialog.getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
        }

        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setCanceledOnTouchOutside(false);
        dialog.setContentView(R.layout.font_dialog);
        TextView txtTitle = (TextView) dialog.findViewById(R.id.fonttext);
        final RadioButton small = (RadioButton) dialog.findViewById(R.id.small);
        final RadioButton Medium = (RadioButton) dialog.findViewById(R.id.Medium);
        final RadioButton large = (RadioButton) dialog.findViewById(R.id.large);
        final RadioButton xlarge = (RadioButton) dialog.findViewById(R.id.xlarge);

        // The two larger radio buttons are hidden and the two others relabelled for full-granth
        // and single-shabad repeat.
        txtTitle.setText("Please choose your mode for Auto Next line and in Current Next click");
        large.setVisibility(View.GONE);
        xlarge.setVisibility(View.GONE);
        small.setText("Full Granth Repeated (Akhand Path Mode)");
        Medium.setText("Shabad Repeated (Only One Shabad On Repeat)");
        txtTitle.setTextSize(TypedValue.COMPLEX_UNIT_SP, 18);
        small.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);
        Medium.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);

        TextView btnCommit=(TextView) dialog.findViewById(R.id.txtCancel);
        // Checks the button that matches the stored mode.
        if (castPreference.getRepeatShabad()) {
            Medium.setChecked(true);
            small.setChecked(false);
        } else {
            small.setChecked(true);
            Medium.setChecked(false);
        }
        RadioGroup myRadioGroup = (RadioGroup) dialog.findViewById(R.id.myRadioGroup);
        myRadioGroup.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                if (checkedId == R.id.small) {
                    small.setChecked(true);
                    dialog.dismiss();
                    castPreference.setRepeatShabad(false);
                    txt_nextShabad.setText("Full Granth Repeated ");
                } else if (checkedId == R.id.Medium) {
                    Medium.setChecked(true);
                    dialog.dismiss();
                    castPreference.setRepeatShabad(true);
                    txt_nextShabad.setText("Shabad Repeated");
                }
            }
        });

        btnCommit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                dialog.dismiss();

            }
        });

        dialog.show();

        dialog.getWindow().setDimAmount(myPref.getBlurRange());
        dialog.getWindow().addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
        dialog.getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        WindowManager.LayoutParams lp1 = new WindowManager.LayoutParams();
        lp1.copyFrom(dialog.getWindow().getAttributes());
        lp1.width = WindowManager.LayoutParams.MATCH_PARENT;
        lp1.height = WindowManager.LayoutParams.WRAP_CONTENT;
        dialog.getWindow().setAttributes(lp1);
    }


    /**
     * Size picker for one text type. The code chooses which stored size gets a check mark and
     * which preference a tap writes. Code 5, the value of field i, also shows the info-language
     * choice.
     */
    private void ShowFontDIalog(final int defaultItem) {
        font_dialog = new Dialog(this);

        if (myPref.isStatus()) {
            font_dialog.getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
        }

        font_dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        font_dialog.setCanceledOnTouchOutside(false);
        font_dialog.setContentView(R.layout.font_adapter);
        ListView lv = (ListView) font_dialog.findViewById(R.id.listFont);
        final TextView txtTitle = (TextView) font_dialog.findViewById(R.id.txtTitle);
        TextView txtLang = (TextView) font_dialog.findViewById(R.id.txtLang);
        RadioGroup rs = (RadioGroup) font_dialog.findViewById(R.id.radioInfo);
        RadioButton punjabi = (RadioButton) font_dialog.findViewById(R.id.radioP);
        RadioButton english = (RadioButton) font_dialog.findViewById(R.id.radioE);
        TextView txtFont=(TextView)font_dialog.findViewById(R.id.txtfontsize);
        txtLang.setVisibility(View.GONE);
        rs.setVisibility(View.GONE);
        txtFont.setVisibility(View.GONE);
        // the info-language choice is shown only for the detail (info) font
        if (defaultItem == 5) {
            txtLang.setVisibility(View.VISIBLE);
            rs.setVisibility(View.VISIBLE);
            txtFont.setVisibility(View.VISIBLE);
        }
        // Radio state follows the stored info language even when the group is hidden.
        if (castPreference.getInfoLang()) {
            punjabi.setChecked(true);
            english.setChecked(false);
        } else {
            english.setChecked(true);
            punjabi.setChecked(false);
        }
        // Choosing English stores false and any other choice stores true.
        rs.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup radioGroup, int checkedId) {

                if (checkedId == R.id.radioE) {
                    castPreference.setInfoLang(false);
                } else {
                    castPreference.setInfoLang(true);
                }
            }
        });
        txtTitle.setText("Font Options");
        FontCastAdapter notesAdapter = new FontCastAdapter(this, defaultItem, false);
        lv.setAdapter(notesAdapter);
        notesAdapter.notifyDataSetChanged();
        font_dialog.show();
        font_dialog.getWindow().setDimAmount(myPref.getBlurRange());
        font_dialog.getWindow().addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
        font_dialog.getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        WindowManager.LayoutParams lp1 = new WindowManager.LayoutParams();
        lp1.copyFrom(font_dialog.getWindow().getAttributes());
        lp1.width = WindowManager.LayoutParams.MATCH_PARENT;
        lp1.height = WindowManager.LayoutParams.MATCH_PARENT;
        font_dialog.getWindow().setAttributes(lp1);

    }

    /**
     * Auto-scroll start wait picker. The adapter runs in wait mode with eight rows, and tapping
     * row n stores n+1 seconds.
     */
    private void ShowWaitDialog() {
        wait_dialog = new Dialog(this);
        if (myPref.isStatus()) {

            wait_dialog.getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);

        }

        wait_dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        wait_dialog.setCanceledOnTouchOutside(false);
        wait_dialog.setContentView(R.layout.font_adapter);
        ListView lv = (ListView) wait_dialog.findViewById(R.id.listFont);
        TextView txtTitle = (TextView) wait_dialog.findViewById(R.id.txtTitle);
        txtTitle.setText("Number of Seconds");

        FontCastAdapter notesAdapter = new FontCastAdapter(this, i, true);
        lv.setAdapter(notesAdapter);

        notesAdapter.notifyDataSetChanged();


        wait_dialog.show();
        wait_dialog.getWindow().setDimAmount(myPref.getBlurRange());
        wait_dialog.getWindow().addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
        wait_dialog.getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        WindowManager.LayoutParams lp1 = new WindowManager.LayoutParams();
        lp1.copyFrom(wait_dialog.getWindow().getAttributes());
        lp1.width = WindowManager.LayoutParams.MATCH_PARENT;
        lp1.height = WindowManager.LayoutParams.MATCH_PARENT;
        wait_dialog.getWindow().setAttributes(lp1);

    }


    /**
     * Auto-play wait picker; waitAdapter supplies the values and writes the choice.
     */
    private void ShowAUtoWaitDialog() {
        a_wait_dialog = new Dialog(Activity_bookmark.this);
        if (myPref.isStatus()) {
            a_wait_dialog.getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
        }
        a_wait_dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        a_wait_dialog.setCanceledOnTouchOutside(false);
        a_wait_dialog.setContentView(R.layout.font_adapter);

        ListView list = (ListView) a_wait_dialog.findViewById(R.id.listFont);
        TextView txtTitle = (TextView) a_wait_dialog.findViewById(R.id.txtTitle);
        txtTitle.setText("Number of Seconds");
        waitAdapter waitAdapter = new waitAdapter();
        list.setAdapter(waitAdapter);
        waitAdapter.notifyDataSetChanged();

        a_wait_dialog.show();
        a_wait_dialog.getWindow().setDimAmount(myPref.getBlurRange());
        a_wait_dialog.getWindow().addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
        a_wait_dialog
                .getWindow()
                .addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        WindowManager.LayoutParams lp = new WindowManager.LayoutParams();
        lp.copyFrom(a_wait_dialog.getWindow().getAttributes());
        lp.width = WindowManager.LayoutParams.MATCH_PARENT;
        lp.height = WindowManager.LayoutParams.MATCH_PARENT;
        a_wait_dialog.getWindow().setAttributes(lp);
    }

    /**
     * Ads picker. Spinner row 0 is app ads, 1 text ads and 2 no ads. Text ads and no ads store an
     * end date seven days ahead, after which printDifference restores app ads.
     */
    private void showNoAdsDialog() {
        final Dialog cast_dialog;

        if (myPref.isStatus()) {
            if (myPref.getDialogFull()) {
                cast_dialog = new Dialog(Activity_bookmark.this, common.getThemeStyle());
            } else {
                cast_dialog = new Dialog(Activity_bookmark.this);
            }
            cast_dialog.getWindow().setFlags(1024, 1024);
        } else {
            if (myPref.getDialogFull()) {
                cast_dialog = new Dialog(Activity_bookmark.this, common.getThemeStyle());
            } else {
                cast_dialog = new Dialog(Activity_bookmark.this);
            }
        }
        cast_dialog.requestWindowFeature(1);
        cast_dialog.setCanceledOnTouchOutside(false);
        cast_dialog.setContentView(R.layout.cast_noads);

        Button btnAdd = (Button) cast_dialog.findViewById(R.id.btnAddMore);
        Spinner spinAds = (Spinner) cast_dialog.findViewById(R.id.spinAds);
        spinMsg = (Spinner) cast_dialog.findViewById(R.id.spinMsg);
        final LinearLayout lineartext = (LinearLayout) cast_dialog
                .findViewById(R.id.lineartext);
        lineartext.setVisibility(View.GONE);
        final TextView txtNoteNoads = (TextView) cast_dialog
                .findViewById(R.id.txtNoteNoads);
        final TextView txtNoteThanks = (TextView) cast_dialog
                .findViewById(R.id.txtNoteThanks);
        txtNoteNoads.setVisibility(View.GONE);
        txtNoteThanks.setVisibility(View.GONE);
        TextView txtCancel = (TextView) cast_dialog.findViewById(R.id.txtCancel);
        txt1 = (TextView) cast_dialog.findViewById(R.id.txt1);
        // printDifference replaces this text with the time left when a period is running.
        txt1.setText("Your settings will be reset after ");

        String[] array = Constant.AdsOptions;
        ArrayAdapter<String> adapter = new ArrayAdapter<String>(this,
                android.R.layout.simple_spinner_item, array);
        adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        spinAds.setAdapter(adapter);


        // Messages are loaded if none are in memory, and the spinner is built from their texts and
        // set to the stored ad message, or to the first one when it is not found.
        if (msg_list == null
                || msg_list.size() <= 0) {
            msg_list = myPref.getMessages();
        }

        if (msg_list != null && msg_list.size() > 0) {
            messages = new String[msg_list.size()];
            for (int i = 0; i < msg_list.size(); i++) {
                messages[i] = msg_list.get(i).getMsg();
            }

            aa1 = new ArrayAdapter<String>(
                    this,
                    android.R.layout.simple_spinner_item, messages);
            aa1
                    .setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
            spinMsg.setAdapter(aa1);

            int index = Arrays.asList(messages)
                    .indexOf(castPreference.showAdMessage());
            if (index == -1) {
                spinMsg.setSelection(0);
            } else {
                spinMsg.setSelection(index);
            }
        }

        // With a period running, the time left is shown when the dialog opens; an unparsable date
        // is printed and ignored.
        if (castPreference.getSettingDate().length() > 0) {
            try {
                SimpleDateFormat dateFormat = new SimpleDateFormat("dd/M/yyyy hh:mm:ss");
                Calendar calendar = Calendar.getInstance();

                Date date2 = new Date();
                calendar.setTime(dateFormat.parse(dateFormat.format(date2)));
                date2 = calendar.getTime();

                printDifference(date2, dateFormat.parse(castPreference.getSettingDate()));
            } catch (ParseException e) {
                e.printStackTrace();
            }
        }


        btnAdd.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ShowTextDialog("", -1);
            }
        });

        txtCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {


                cast_dialog.cancel();
            }
        });


        // The ads spinner is set to the stored choice, and the matching note or text-message row
        // is shown.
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
        // Rows 1 and 2 only act when the choice differs from the stored one, so reselecting the
        // current choice does not restart the seven days. Row 0 always stores app ads and clears
        // the end date.
        spinAds.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> adapterView, View view, int i, long l) {
                if (i == 0) {

                    castPreference.setAds(true);
                    txt_noAds.setText("App Ads");
                    castPreference.setAdType(Constant.CAST_ADTYPE_APP);
                    txtNoteNoads.setVisibility(View.GONE);
                    txtNoteThanks.setVisibility(View.VISIBLE);
                    lineartext.setVisibility(View.GONE);
                    castPreference.setSettingDate("");
                    txt1.setVisibility(View.GONE);
                } else if (i == 1) {
                    if (!castPreference.isAdEnable()
                            || castPreference.showAdtype() != Constant.CAST_ADTYPE_TEXT.intValue()) {

                        Log.e(TAG, "Setting changed");
                        castPreference.setAds(true);
                        txt_noAds.setText("Text Ads");
                        castPreference.setAdType(Constant.CAST_ADTYPE_TEXT);
                        txtNoteNoads.setVisibility(View.GONE);
                        txtNoteThanks.setVisibility(View.GONE);
                        lineartext.setVisibility(View.VISIBLE);

                        SimpleDateFormat dateFormat = new SimpleDateFormat("dd/M/yyyy hh:mm:ss");
                        try {
                            Calendar calendar = Calendar.getInstance();
                            String string = dateFormat.format(new Date());

                            // The chosen setting is kept for seven days
                            calendar.setTime(dateFormat.parse(string));
                            // For example, a choice made on the 10th at 9:00 ends on the 17th at
                            // 9:00.
                            calendar.add(Calendar.DATE, 7);
                            Date resultDate = calendar.getTime();

                            castPreference.setSettingDate(dateFormat.format(resultDate));
                            calendar.setTime(dateFormat.parse(string));
                            Date date2 = calendar.getTime();
                            printDifference(date2, dateFormat.parse(castPreference.getSettingDate()));
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                } else if (i == 2) {
                    if (castPreference.isAdEnable()) {
                        Log.e(TAG, "Setting changed");
                        castPreference.setAds(false);
                        txt_noAds.setText("No Ads");
                        txtNoteNoads.setVisibility(View.VISIBLE);
                        txtNoteThanks.setVisibility(View.GONE);
                        lineartext.setVisibility(View.GONE);

                        SimpleDateFormat dateFormat = new SimpleDateFormat("dd/M/yyyy hh:mm:ss");
                        try {
                            Calendar calendar = Calendar.getInstance();
                            String string = dateFormat.format(new Date());

                            calendar.setTime(dateFormat.parse(string));
                            calendar.add(Calendar.DATE, 7);
                            Date resultDate = calendar.getTime();
                            Log.e(TAG, "Date saved== HEre");

                            castPreference.setSettingDate(dateFormat.format(resultDate));
                            calendar.setTime(dateFormat.parse(string));
                            Date date2 = calendar.getTime();
                            printDifference(date2, dateFormat.parse(castPreference.getSettingDate()));
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                }
            }

            @Override
            public void onNothingSelected(AdapterView<?> adapterView) {

            }
        });

        // The chosen message text becomes the stored ad message.
        spinMsg.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> adapterView, View view, int i, long l) {

                castPreference.setAdMessage(messages[i]);
            }

            @Override
            public void onNothingSelected(AdapterView<?> adapterView) {

            }
        });

        // Same dim, keep-screen-on and width handling as the other dialogs.
        cast_dialog.show();
        cast_dialog.getWindow().setDimAmount(myPref.getBlurRange());
        cast_dialog.getWindow().addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
        cast_dialog.getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        WindowManager.LayoutParams lp = new WindowManager.LayoutParams();
        lp.copyFrom(cast_dialog.getWindow().getAttributes());
        lp.width = WindowManager.LayoutParams.MATCH_PARENT;
        lp.height = WindowManager.LayoutParams.WRAP_CONTENT;
        cast_dialog.getWindow().setAttributes(lp);
    }

    /**
     * Splits endDate minus startDate into days, hours, minutes and seconds. When days, hours and
     * minutes are all zero or less, the period has ended and app ads are restored; otherwise the
     * time left is shown. For example, 7 days 3 hours 20 minutes ahead shows "7 Days 3 Hours 20
     * Minutes".
     */
    public void printDifference(Date startDate, Date endDate) {
        long different = endDate.getTime() - startDate.getTime();

        System.out.println("startDate : " + startDate);
        System.out.println("endDate : " + endDate);
        System.out.println("different : " + different);

        long secondsInMilli = 1000;
        long minutesInMilli = secondsInMilli * 60;
        long hoursInMilli = minutesInMilli * 60;
        long daysInMilli = hoursInMilli * 24;

        // Each step takes the whole units and keeps the remainder for the next unit.
        long elapsedDays = different / daysInMilli;
        different = different % daysInMilli;

        long elapsedHours = different / hoursInMilli;
        different = different % hoursInMilli;

        long elapsedMinutes = different / minutesInMilli;
        different = different % minutesInMilli;

        long elapsedSeconds = different / secondsInMilli;

        // Once the period has run out, the default app ads come back
        if (elapsedDays <= 0 && elapsedHours <= 0 && elapsedMinutes <= 0) {
            castPreference.setAds(true);
            castPreference.setAdType(Constant.CAST_ADTYPE_APP);
            castPreference.setSettingDate("");

        }
        // txt1 exists only after the ads dialog has been built, so this update is skipped before
        // that.
        if (txt1 != null) {
            if (elapsedDays <= 0 && elapsedHours <= 0 && elapsedMinutes <= 0) {
                txt1.setVisibility(View.GONE);
            } else {
                txt1.setVisibility(View.VISIBLE);
                txt1.setText("Your Settings will be reset after " + elapsedDays + " Days " + elapsedHours + " Hours " + elapsedMinutes + " Minutes");
            }
        }

        System.out.printf(
                "%d days, %d hours, %d minutes, %d seconds%n",
                elapsedDays, elapsedHours, elapsedMinutes, elapsedSeconds);
    }

    /**
     * Back always goes to the search screen and closes this one.
     */
    @Override
    public void onBackPressed() {
        Constant.isBaniBookMark = false;
        Intent intent = new Intent(Activity_bookmark.this,
                Activity_Search.class);
        startActivity(intent);
        finish();
    }

    /**
     * Picker adapter with two modes: text sizes for the code in shabad, or wait seconds when
     * wait_time is true. The chosen row writes the matching preference and the label in the
     * settings dialog.
     */
    public class FontCastAdapter extends BaseAdapter {
        Context context;
        LayoutInflater inflater;
        List<String> list;
        int shabad;
        boolean wait_time;

        public FontCastAdapter(Context context, int shabad, boolean wait_time) {
            inflater = (LayoutInflater) context
                    .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            this.context = context;
            this.shabad = shabad;
            this.wait_time = wait_time;
            if (!this.wait_time) {
                PopulateList();
            } else {
                waitList();
            }

            Log.e(TAG, "setting adapter");
        }

        /**
         * Eight rows, and row n means n+1 seconds.
         */
        void waitList() {
            list = new ArrayList<String>();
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
         * Fourteen size names; the codes held in s and u get five larger sizes, 19 rows in all.
         */
        void PopulateList() {
            list = new ArrayList<String>();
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
        public long getItemId(int position) {
            return position;
        }

        public class ViewHolder {
            TextView tv_item;
            CheckBox check;
        }

        /**
         * Each row is its own view type, so ListView never hands one row's recycled view to
         * another row.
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
        public View getView(final int position, View view, ViewGroup parent) {
            Log.e(TAG, "GetView");
            final ViewHolder holder;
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
            // The check mark starts hidden and is shown only on the row whose text equals the
            // stored size.
            holder.check.setVisibility(View.GONE);

            if (!wait_time) {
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
                // For example, a stored wait of 3 checks row 2, "3 seconds".
                if (castPreference.getWait() == (position + 1)) {
                    holder.check.setVisibility(View.VISIBLE);
                    holder.check.setChecked(true);
                }
            }

            holder.tv_item.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Font mode closes font_dialog and wait mode closes wait_dialog, so the right
                    // dialog is dismissed.
                    if (!wait_time) {
                        font_dialog.dismiss();
                        if (shabad == p) {
                            holder.check.setChecked(true);
                            castPreference.setPFont(list.get(position));
                            txtPSize.setText(list.get(position));
                        } else if (shabad == h) {
                            holder.check.setChecked(true);
                            castPreference.setHFont(list.get(position));
                            txtHSize.setText(list.get(position));
                        } else if (shabad == e) {
                            holder.check.setChecked(true);
                            castPreference.setEFont(list.get(position));
                            txtESize.setText(list.get(position));
                        } else if (shabad == e1) {
                            holder.check.setChecked(true);
                            castPreference.setE1Font(list.get(position));
                            txtE1Size.setText(list.get(position));
                        } else if (shabad == s) {
                            holder.check.setChecked(true);
                            castPreference.setSFont(list.get(position));
                            txtSSize.setText(list.get(position));
                        } else if (shabad == i) {
                            holder.check.setChecked(true);
                            castPreference.setIFont(list.get(position));
                            txtISize.setText(list.get(position));
                        } else if (shabad == t) {
                            holder.check.setChecked(true);
                            castPreference.setTFont(list.get(position));
                            txtTSize.setText(list.get(position));
                        } else if (shabad == a) {
                            holder.check.setChecked(true);
                            castPreference.setAFont(list.get(position));
                            txtASize.setText(list.get(position));
                        } else if (shabad == u) {
                            holder.check.setChecked(true);
                            castPreference.setUFont(list.get(position));
                            txtUsefulSize.setText(list.get(position));
                        }
                    } else {
                        wait_dialog.dismiss();
                        holder.check.setChecked(true);
                        castPreference.setWait(position + 1);
                        txt_Wait.setText("Auto Scroll Start Waiting: "
                                + castPreference.getWait());
                    }
                }
            });
            return view;
        }
    }




    /**
     * Cast history rows showing at most twenty entries from the front of the list; tapping a row
     * offers only the cast action.
     */
    public class CastAdapter extends BaseAdapter {
        LayoutInflater inflater;
        List<Ang_Details> his_list;

        public class ViewHolder {
            LinearLayout relative_list;
            TextView tv_Ang;
        }

        CastAdapter(
                List<Ang_Details> pin_list) {
            this.inflater = (LayoutInflater) Activity_bookmark.this.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            this.his_list = pin_list;
        }
        /**
         * For example, 25 history entries show as 20 rows and 8 entries as 8.
         */
        public int getCount() {
         if(his_list.size()>=20)return 20;
            else return his_list.size();
        }

        public Object getItem(int i) {
            return this.his_list.get(i);
        }

        public long getItemId(int i) {
            return (long) i;
        }

        public View getView(final int position, View convertView, ViewGroup parent) {

            final ViewHolder holder;
            if (convertView == null) {
                Log.e(TAG, "get View");
                convertView = this.inflater.inflate(R.layout.pin_row, parent, false);
                holder = new ViewHolder();

                holder.tv_Ang = (TextView) convertView.findViewById(R.id.tv_Gurmukhi);
                convertView.setTag(holder);

            } else {
                holder = (ViewHolder) convertView.getTag();
            }
// Messages use the default typeface; shabad lines follow the language setting.
if(his_list.get(position).getWaheMsg())
    holder.tv_Ang.setTypeface(null, Typeface.NORMAL);

else  if(sPref.getShabadLangDefault())
            holder.tv_Ang.setTypeface(custom_font);
        else
            holder.tv_Ang.setTypeface(hindi_font);

            //for numbers translite
            if(this.his_list.get(position).getGutkaMsg()){
                String s= this.his_list.get(position).getGurmukhi();
                int len=s.length();
                SpannableStringBuilder spanString = new SpannableStringBuilder(s);
                for(int i=0;i<len;i++){
                    if(MainPathActivity.IfNUmericOccur(s.charAt(i)))
                        spanString.setSpan(new CustomTypefaceSpan("", font2), i, i+1,  Spanned.SPAN_EXCLUSIVE_INCLUSIVE);
                    else  spanString.setSpan(new CustomTypefaceSpan("",  custom_font), i, i+1,  Spanned.SPAN_EXCLUSIVE_INCLUSIVE);

                }
                holder.tv_Ang.setText(spanString);
            }
            else
                holder.tv_Ang.setText(this.his_list.get(position).getGurmukhi());

            holder.tv_Ang.setOnClickListener(new View.OnClickListener() {

                public void onClick(View v) {
                        txtPin.setVisibility(View.GONE);
                        txtShabad.setVisibility(View.GONE);
                        txtDeleteMsg.setVisibility(View.GONE);
                        txtEditMsg.setVisibility(View.GONE);
                        txtCast.setVisibility(View.VISIBLE);
                        // The tapped history entry becomes click_details, and gutka entries close
                        // the options panel instead of opening it.
                        click_details = his_list.get(position);
                        isWaheguruMsg = false;
                if(click_details.getGutkaMsg()) linearClickOptions.setVisibility(View.GONE);
               else linearClickOptions.setVisibility(View.VISIBLE);
                }
            });

            return convertView;
        }
    }

    /**
     * Rows for pinned shabads or search history. With histry set, at most ten rows are shown; pins
     * are shown in full.
     */
    public class PinnedAdapter extends BaseAdapter {
        LayoutInflater inflater;
        List<Ang_Details> pin_list; boolean histry;

        public class ViewHolder {
            LinearLayout relative_list;
            TextView tv_Ang;
        }

        PinnedAdapter(
                List<Ang_Details> pin_list ,boolean histr) {
            this.inflater = (LayoutInflater) Activity_bookmark.this.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            this.pin_list = pin_list; this.histry=histr;
        }
        public int getCount() {
          if(histry){
              if(pin_list.size()>10) return 10;
              else return pin_list.size();
          }
            else  return pin_list.size();
        }

        public Object getItem(int i) {
            return this.pin_list.get(i);
        }

        public long getItemId(int i) {
            return (long) i;
        }

        public View getView(final int position, View convertView, ViewGroup parent) {

            final ViewHolder holder;
            if (convertView == null) {
                convertView = this.inflater.inflate(R.layout.pin_row, parent, false);
                holder = new ViewHolder();

                holder.tv_Ang = (TextView) convertView.findViewById(R.id.tv_Gurmukhi);
                convertView.setTag(holder);

            } else {
                holder = (ViewHolder) convertView.getTag();
            }

            if(sPref.getShabadLangDefault())
                holder.tv_Ang.setTypeface(custom_font);
            else holder.tv_Ang.setTypeface(hindi_font);
            holder.tv_Ang.setTextColor(getResources().getColor(R.color.md_grey_800));
            holder.tv_Ang.setText(this.pin_list.get(position).getGurmukhi());

            holder.tv_Ang.setOnClickListener(new View.OnClickListener() {

                public void onClick(View v) {

                        Log.e(TAG,"Onclick in listview");

                        // A second tap on any row closes the options panel instead of switching
                        // items.
                        if(linearClickOptions.getVisibility()==View.VISIBLE){
                            linearClickOptions.setVisibility(View.GONE);
                            linearClickOptions.startAnimation(bottomDown);

                        }
                        else {
                            linearClickOptions.setVisibility(View.VISIBLE);
                            txtCast.setVisibility(View.VISIBLE);
                            click_details = pin_list.get(position);
                            // Clears the message and most-read flags on the listed object itself,
                            // so the cast button treats it as a plain shabad line.
                            click_details.setWaheMSg(false);
                            click_details.setMostREad(false);
                            Log.e(TAG,"Click details== "+click_details.getLineID() );
                            linearClickOptions.startAnimation(bottomUp);
                            isWaheguruMsg=false;
                           if( castPreference.isPinned(click_details))
                                txtPin.setText("UnPin this shabad");
                               else
                            txtPin.setText("Pin this shabad");
                            txtPin.setVisibility(View.VISIBLE);  txtCast.setVisibility(View.VISIBLE);  txtShabad.setVisibility(View.VISIBLE);
                            txtDeleteMsg.setVisibility(View.GONE);txtEditMsg.setVisibility(View.GONE);

                            // While a most-read line is being cast, cast and open are hidden for
                            // pinned rows.
                            if(Constant.castDetails!=null && Constant.castDetails.getMostRead()){
                                txtCast.setVisibility(View.GONE);  txtShabad.setVisibility(View.GONE);
                            }

                        }


                }
            });
            return convertView;
        }
    }

//waheguru Message
public class WaheguruMsgAdapter  extends BaseAdapter{
      /** The inflater. */
      LayoutInflater inflater;
      /**
       * Context passed in at construction and kept with the adapter.
       */
      Context context;
      /** The message list. */
      List<Waheguru_Msg> list;


      /**
       * Row views for one message: its preview text, its background layout and its rename and
       * delete icons.
       */
      public class ViewHolder {

          ImageView imgDelete,imgRename;
          RelativeLayout layout;
          TextView tv_item;

      }

      /**
       * Instantiates a new message adapter.
       *
       * @param context the context
       * @param list    the messages
       */
      public WaheguruMsgAdapter(Context context, List<Waheguru_Msg> list) {
          // The inflater comes from the context passed in.
          inflater = (LayoutInflater) context
                  .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
          this.context = context;
          this.list = list;
      }


      /* (non-Javadoc)
       * @see android.widget.Adapter#getCount()
       */
      @Override
      public int getCount() {
          return list.size();
      }

      /* (non-Javadoc)
       * @see android.widget.Adapter#getItem(int)
       */
      @Override
      public Object getItem(int position) {
          return list.get(position);
      }

      /* (non-Javadoc)
       * @see android.widget.Adapter#getItemId(int)
       */
      @Override
      public long getItemId(int position) {
          return position;
      }

      @Override
      public int getViewTypeCount() {
          // One view type per row, so each row keeps its own recycled view.
          return getCount();
      }

      @Override
      public int getItemViewType(int position) {
          return position;
      }

      /* (non-Javadoc)
       * @see android.widget.Adapter#getView(int, android.view.View, android.view.ViewGroup)
       */
      @Override
      public View getView(final  int position, View convertView, ViewGroup parent) {


          ViewHolder holder ;
          if (convertView == null) {
              convertView = this.inflater.inflate(R.layout.waheguru_row, parent, false);
              holder = new ViewHolder();

              holder.tv_item= (TextView) convertView.findViewById(R.id.tv_item);
              holder.layout= (RelativeLayout) convertView.findViewById(R.id.relative_list);
              holder.imgRename= (ImageView) convertView.findViewById(R.id.imgRename);
              holder.imgDelete= (ImageView) convertView.findViewById(R.id.imgDelete);
              convertView.setTag(holder);

          } else {
              holder = (ViewHolder) convertView.getTag();
          }

          // Rows take the toolbar colour.
          holder.layout.setBackgroundColor(top_color);
          // Preview keeps the first words: all of them when there are fewer than five, otherwise
          // up to six. For example, "a b c d e f g h" shows "a b c d e f ".
          String[] st= list.get(position).getMsg().split(" ");
          String s="";
          for(int i=0;i<st.length;i++){
              s+=st[i]+" ";
              if(st.length<5){
                  if(i==st.length-1) break;
              }else if(i>=5 ) break;
          }
          holder.tv_item.setText(s);

          // A tap shows the full message in the Waheguru dialog at the stored shabad font size,
          // stops the clock and closes the list, but only while the list dialog is open.
          holder.layout.setOnClickListener(new View.OnClickListener() {

              @Override
              public void onClick(View v) {
                  if (msgdialog != null && msgdialog.isShowing()) {
                      tv_Time.setVisibility(View.GONE);
                      msgdialog.dismiss();
                      ha.removeCallbacks(myRunnable1);

                      textView.setText(list.get(position).getMsg());
                      Font_Size = sPref.getShabadFont();
                      textView.setTextSize(Font_Size);
                      // Blinking messages get the zoom animation; others have any running
                      // animation cleared.
                      if(list.get(position).getBlink()) textView.startAnimation(zoom_in);
                      else textView.clearAnimation();
                  }
              }
          });

          //For Deleting Message
          holder.imgDelete.setOnClickListener(new View.OnClickListener() {

              @Override
              public void onClick(View v) {

                AlertDialog.Builder builder
                          = new AlertDialog
                          .Builder(Activity_bookmark.this);


                  builder.setTitle("Confirm Delete...");
                  builder.setMessage(
                          "You want to delete this ");


                  // Set Positive button
                  builder.setPositiveButton(
                          "Yes",
                          new DialogInterface.OnClickListener() {

                              @Override
                              public void onClick(
                                      DialogInterface dialog,
                                      int which) {

                                  dialog.cancel();

                                  // position indexes msg_list, the list this adapter shows, and
                                  // storage is kept in the same order.
                                  msg_list.remove(position);
                                  myPref.removeMessage(position);
                                  msgAdapter.notifyDataSetChanged();


                              }
                          });

                  builder.setNegativeButton(
                          "No",
                          new DialogInterface.OnClickListener() {
                              public void onClick(DialogInterface dialog,
                                                  int which) {

                                  // If user click no
                                  // then return
                                  dialog.cancel();
                              }
                          });

                  // Create the Alert dialog
                  AlertDialog alertDialog = builder.create();

                  // Show the Alert Dialog box
                  alertDialog.show();




              }  });

          // Long press and the rename icon both open the editor on this message at its stored
          // position.
          holder.layout.setOnLongClickListener(new View.OnLongClickListener() {
              @Override
              public boolean onLongClick(View v) {

                  ShowTextDialog( list.get(position).getMsg(), position);
                  return true;
              }
          });

          holder.imgRename.setOnClickListener(new View.OnClickListener() {
              @Override
              public void onClick(View v) {


                  ShowTextDialog( list.get(position).getMsg(), position);
              }
          });

          return convertView;
      }
  }
//For Time uUpdate after selecting extra time while Waehguru's Message
    public class waitAdapter extends BaseAdapter {
        /**
         * Inflater for the row layout, fetched from the activity.
         */
        LayoutInflater inflater;
        /**
         * Wait values for auto play in seconds.
         */
        ArrayList<Integer> list;


        public class ViewHolder {


              TextView tv_item; CheckBox check;

        }

        /**
         * The list is filled once, when the adapter is built.
         */
        public waitAdapter( ){
            this.inflater = (LayoutInflater) getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            waitList();
        }
        /**
         * Sixteen values. The first entry is 0, and its row shows a word-count label instead of "0
         * Seconds".
         */
        void waitList(){
            list=new ArrayList<>();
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

        public int getCount() {
            return list.size();
        }

        public Object getItem(int i) {
            return this.list.get(i);
        }

        public long getItemId(int i) {
            return (long) i;
        }

        public View getView( final int position, View convertView, ViewGroup parent) {

            Log.e(TAG,"GetView");
            final ViewHolder holder;
            if (convertView == null) {
                convertView = this.inflater.inflate(R.layout.font_row_cast, parent, false);
                holder = new ViewHolder();


                holder.tv_item = (TextView) convertView.findViewById(R.id.tv_item);
                holder.check = (CheckBox) convertView.findViewById(R.id.check);
                convertView.setTag(holder);

            } else {
                holder = (ViewHolder) convertView.getTag();
            }

            // Row 0 gets the word-count label and every other row its number of seconds.
            if(position==0){
                holder.tv_item.setText("Number of Words in Shabad");
            }
            else
            holder.tv_item.setText(String.valueOf(this.list.get(position)) + " Seconds");

            holder.check.setVisibility(View.GONE);

            // The check mark goes on the row whose value equals the stored auto-play wait.
            if (castPreference.getWaitAuto()==this.list.get(position)) {
                holder.check.setVisibility(View.VISIBLE);
                holder.check.setChecked(true);
            }
            holder.tv_item.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Stores the tapped value, closes the dialog and shows the raw number in the
                    // settings label.
                    castPreference.setWaitAuto(list.get(position));
                    holder.check.setChecked(true);
                    a_wait_dialog.dismiss();


                    txtWaitTime.setText("Auto Play Next Waiting Time: "+String.valueOf(list.get(position)));
                }
            });
            return convertView;
        }
    }
//Blinking Message
public class WaheguruMsgAdapter1  extends BaseAdapter{
    /** The inflater. */
    LayoutInflater inflater;
    /**
     * Context passed in at construction and kept with the adapter.
     */
    Context context;
    /** The message list. */
    List<Waheguru_Msg> list;

    /**
     * Row views for one message: its preview heading and its background layout.
     */
    public class ViewHolder {


        TextView tv_heading;
        LinearLayout relative_list;

    }

    /**
     * Instantiates a new message adapter.
     *
     * @param context the context
     * @param list    the messages
     */
    public WaheguruMsgAdapter1(Context context, List<Waheguru_Msg> list) {
        // The inflater comes from the context passed in.
        inflater = (LayoutInflater) context
                .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        this.context = context;
        this.list = list;
    }


    /* (non-Javadoc)
     * @see android.widget.Adapter#getCount()
     */
    @Override
    public int getCount() {
        return list.size();
    }

    /* (non-Javadoc)
     * @see android.widget.Adapter#getItem(int)
     */
    @Override
    public Object getItem(int position) {
        return list.get(position);
    }

    /* (non-Javadoc)
     * @see android.widget.Adapter#getItemId(int)
     */
    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public int getViewTypeCount() {
        // One view type per row, as in the other adapters here.
        return getCount();
    }

    @Override
    public int getItemViewType(int position) {
        return position;
    }

    /* (non-Javadoc)
     * @see android.widget.Adapter#getView(int, android.view.View, android.view.ViewGroup)
     */
    @Override
    public View getView(final  int position, View convertView, ViewGroup parent) {


        ViewHolder holder ;
        if (convertView == null) {
            convertView = this.inflater.inflate(R.layout.sggs_row, parent, false);
            holder = new ViewHolder();

            holder.tv_heading= (TextView) convertView.findViewById(R.id.tv_heading);
            // The description line of the shared row layout is hidden, leaving only the heading.
            convertView.findViewById(R.id.tv_desc).setVisibility(View.GONE);
            holder.relative_list= (LinearLayout) convertView.findViewById(R.id.relative_list);
            convertView.setTag(holder);

        } else {
            holder = (ViewHolder) convertView.getTag();
        }

             // Rows use a fixed light grey.
             holder.relative_list.setBackgroundColor(getResources().getColor(R.color.md_grey_300));

              // Same word-limited preview as WaheguruMsgAdapter.
              String[] st= list.get(position).getMsg().split(" ");
              String s="";
              for(int i=0;i<st.length;i++){
                  s+=st[i]+" ";
                  if(st.length<5){
                      if(i==st.length-1) break;
                  }else if(i>=5 ) break;
              }
              holder.tv_heading.setText(s);


            holder.relative_list.setOnClickListener(new View.OnClickListener() {

                              @Override
                              public void onClick(View v) {
                                  Log.e(TAG,"Onclick in listview");

                                  // A tap while the options panel is open just closes it.
                                  if(linearClickOptions.getVisibility()==View.VISIBLE){
                                      linearClickOptions.setVisibility(View.GONE);
                                      linearClickOptions.startAnimation(bottomDown);

                                  }
                                  else {
                                      linearClickOptions.setVisibility(View.VISIBLE);
                                      txtCast.setVisibility(View.VISIBLE);
                                      isWaheguruMsg=false;
                                      // Builds a message detail with the row's text and blink flag
                                      // and records the row in waheguru_msg, which the edit and
                                      // delete actions use.
                                      Ang_Details click_details= new Ang_Details();
                                      click_details.setWaheMSg(true);
                                      click_details.SetGurmukhi( list.get(position).getMsg());
                                      click_details.setBlink(list.get(position).getBlink());
                                      waheguru_msg=position;
                                      // The local variable shares the field's name, so the field
                                      // is assigned through the outer instance.
                                      Activity_bookmark.this.click_details = click_details;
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
}

// Screen listing bookmarked pages. Holds the drawer menu adapter and the bookmark list adapter
// with its row holder, which handle navigation to other screens and opening or removing bookmarks.

    public class DrawerAdapter extends BaseAdapter {
        /**
         * Row views for one drawer entry: its heading, description and tap area.
         */
        public class ViewHolder {
            LinearLayout layout;
            TextView tv_desc, tv_item;
        }

        /**
         * Context passed in at construction and kept with the adapter.
         */
        Context context;
        LayoutInflater inflater;
        /**
         * Drawer entry titles.
         */
        List<String> list;

        /**
         * One description per title, read by the same position.
         */
        List<String> list_desc;

        /**
         * Both lists are filled when the adapter is built.
         */
        public DrawerAdapter(Context context) {
            this.inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            this.context = context;
            this.PopulateList();
        }

        /**
         * Titles and descriptions come from Constant and are read by the same position.
         */
        void PopulateList() {
            this.list = Constant.PopulateList();
            this.list_desc = Constant.populateDescList();
        }

        public int getCount() {
            return this.list.size();
        }

        public Object getItem(int i) {
            return this.list.get(i);
        }

        public long getItemId(int i) {
            return i;
        }

        public int getItemViewType(int i) {
            return i;
        }

        /**
         * One view type per row, so recycled views are not shared between positions.
         */
        public int getViewTypeCount() {
            return getCount();
        }

        public View getView(final int position, View view, ViewGroup viewGroup) {
            ViewHolder viewHolder;
            if (view == null) {
                view = this.inflater.inflate(R.layout.sggs_row, viewGroup, false);
                viewHolder = new ViewHolder();
                viewHolder.tv_item = (TextView) view.findViewById(R.id.tv_heading);
                viewHolder.tv_desc = (TextView) view.findViewById(R.id.tv_desc);
                viewHolder.layout = (LinearLayout) view.findViewById(R.id.relative_list);
                view.setTag(viewHolder);
            } else {
                viewHolder = (ViewHolder) view.getTag();
            }
            viewHolder.tv_desc.setText(this.list_desc.get(position));
            viewHolder.tv_item.setText(this.list.get(position));
            // Position 2 is this screen and only closes the drawer. The other positions open
            // search, favourites, bani list, my list, hukamnama history, the granth reader, the
            // index and settings.
            viewHolder.layout.setOnClickListener(new View.OnClickListener() {
                public void onClick(View view) {
                    int i = position;
                    if (i == 0) {
                        Activity_bookmark.this.drawerLayout.closeDrawer(3);
                        Activity_bookmark.this.startActivity(new Intent(Activity_bookmark.this, Activity_Search.class));
                    } else if (i == 1) {
                        Activity_bookmark.this.drawerLayout.closeDrawer(3);
                        Activity_bookmark.this.startActivity(new Intent(Activity_bookmark.this, Activity_BaniFavorite.class));
                    } else if (i == 2) {
                        Activity_bookmark.this.drawerLayout.closeDrawer(3);
                    } else if (i == 3) {
                        Activity_bookmark.this.drawerLayout.closeDrawer(3);
                        Activity_bookmark.this.startActivity(new Intent(Activity_bookmark.this, Activity_PathList.class));
                    } else if (i == 6) {
                        Activity_bookmark.this.drawerLayout.closeDrawer(3);
                        Activity_bookmark.this.startActivity(new Intent(Activity_bookmark.this, Activity_Guru_Granth.class));
                    } else if (i == 5) {
                        Activity_bookmark.this.drawerLayout.closeDrawer(3);
                        Activity_bookmark.this.startActivity(new Intent(Activity_bookmark.this, Activity_BaniHistory.class).putExtra("Hukamnama", true));
                    } else if (i == 4) {
                        Activity_bookmark.this.drawerLayout.closeDrawer(3);
                        Activity_bookmark.this.startActivity(new Intent(Activity_bookmark.this, Activity_PathList.class).putExtra("myList", true));
                    } else if (i == 7) {
                        Activity_bookmark.this.drawerLayout.closeDrawer(3);
                        Activity_bookmark.this.startActivity(new Intent(Activity_bookmark.this, Activity_Index_Home.class));
                    } else if (i == 8) {
                        Activity_bookmark.this.drawerLayout.closeDrawer(3);
                        Activity_bookmark.this.startActivity(new Intent(Activity_bookmark.this, BaniSettings.class));
                    }
                }
            });
            return view;
        }
    }

    /**
     * Bookmark rows. Tapping opens the reader at the saved page and granth; the bookmark icon
     * removes the bookmark from the granth table and from the bookmark table, then removes the
     * row.
     */
    public class StationsListAdapter extends RecyclerView.Adapter<StationsListAdapter.ViewHolder> {
        /**
         * Holds one bookmark row's views and wires its open and remove actions.
         */
        public class ViewHolder extends RecyclerView.ViewHolder {
            /**
             * Info text last written by onBindViewHolder.
             */
            String Info;
            TextView tv_radio_name, txtAng, txtAuthor;
            ImageView imgBookmark;
            TextView txtLine,txtang;
            RelativeLayout relative_list;

            public ViewHolder(View view) {
                super(view);
                this.txtang = (TextView) view.findViewById(R.id.tv_radio_name);
                this.relative_list = (RelativeLayout) view.findViewById(R.id.relative_list);
                this.txtAng = (TextView) view.findViewById(R.id.tv_Ang_name);
                this.txtAuthor = (TextView) view.findViewById(R.id.txtAuthor);
                this.imgBookmark = (ImageView) view.findViewById(R.id.imgBookmark);
                this.txtLine = (TextView) view.findViewById(R.id.txtLine);
                // getAdapterPosition is read when the tap happens, so the right bookmark opens
                // even after rows were removed or reversed.
                this.relative_list.setOnClickListener(new View.OnClickListener() {
                    public void onClick(View view) {
                        Activity_bookmark.this.DialogOptions.setVisibility(View.GONE);
                        Intent intent = new Intent(Activity_bookmark.this, Activity_Guru_Granth.class);
                        intent.putExtra("PageNo", StationsListAdapter.this.list_book.get(ViewHolder.this.getAdapterPosition()).getPage_no());
                        intent.putExtra("Granth", StationsListAdapter.this.list_book.get(ViewHolder.this.getAdapterPosition()).getGranthId());
                        Activity_bookmark.this.startActivity(intent);
                    }
                });
                // Returns false in every case so the tap still reaches the click listener; for
                // action 0 it also hides the options panel.
                this.relative_list.setOnTouchListener(new View.OnTouchListener() {
                    public boolean onTouch(View view, MotionEvent motionEvent) {
                        if (motionEvent.getAction() != 0) {
                            return false;
                        }
                        Activity_bookmark.this.DialogOptions.setVisibility(View.GONE);
                        return false;
                    }
                });
                // The page flag is cleared in the granth's own table first, then the bookmark
                // entry is removed, and only after both is the row dropped from the list, since
                // the earlier steps read it by position.
                this.imgBookmark.setOnClickListener(new View.OnClickListener() {
                    public void onClick(View view) {
                        Activity_bookmark.this.DialogOptions.setVisibility(View.GONE);
                        ViewHolder.this.imgBookmark.setImageResource(R.drawable.bookmark);
                        int granthId = StationsListAdapter.this.list_book.get(ViewHolder.this.getAdapterPosition()).getGranthId();
                        if (granthId == 1) {
                            granthDao.setPageBookMark(0, StationsListAdapter.this.list_book.get(ViewHolder.this.getAdapterPosition()).getPage_no() + "");
                        } else if (granthId == 2) {
                            dasamGranthDao.setPageBookMark(0, StationsListAdapter.this.list_book.get(ViewHolder.this.getAdapterPosition()).getPage_no() + "");
                        } else if (granthId == 3) {
                            gurdasDao.setPageBookMark(0, StationsListAdapter.this.list_book.get(ViewHolder.this.getAdapterPosition()).getPage_no() + "");
                        } else if (granthId == 4) {
                            nandDao.setPageBookMark(0, StationsListAdapter.this.list_book.get(ViewHolder.this.getAdapterPosition()).getPage_no() + "");
                        } else if (granthId == 5) {
                            ugarDao.setPageBookMark(0, StationsListAdapter.this.list_book.get(ViewHolder.this.getAdapterPosition()).getPage_no() + "");
                        }
                        bookmarkDao.RemoveFav(StationsListAdapter.this.list_book.get(ViewHolder.this.getAdapterPosition()).getPage_no(), granthId);
                        Toast.makeText(Activity_bookmark.this, "Removed from Bookmarks", Toast.LENGTH_SHORT).show();
                        list_book.remove(getAdapterPosition());
                        // adapter is this same adapter instance, set by GetData, so the whole list
                        // redraws without the removed row.
                        adapter.notifyDataSetChanged();
                    }
                });
            }
        }

        Context context;
        LayoutInflater inflater;
        List<Ang_Details> list_book;

        /**
         * Uses the list passed in directly, so in-place changes to list_Ang show up here.
         */
        StationsListAdapter(Context context, List<Ang_Details> list) {
            this.context = context;
            this.list_book = list;
            this.inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        }

        public ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
            return new ViewHolder(LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.bookmark_row, viewGroup, false));
        }

        public void onAttachedToRecyclerView(RecyclerView recyclerView) {
            super.onAttachedToRecyclerView(recyclerView);
        }

        /**
         * Binds one bookmark. str holds an English granth label and str2 a label for the custom
         * font; a granth id outside 1 to 5 leaves both empty.
         */
        public void onBindViewHolder(ViewHolder viewHolder, int i) {
            String str, str2;
            viewHolder.txtLine.setText(this.list_book.get(i).getGurmukhi());
            viewHolder.imgBookmark.setImageResource(R.drawable.bookmark_fill);
            viewHolder.txtLine.setTypeface(custom_font);
            viewHolder.relative_list.setBackgroundColor(selected_color);
            int granthId = list_book.get(i).getGranthId();
            if (granthId == 1) {
                str = "Guru Granth Sahib Ji";
                str2 = "sRI gurU gRMQ swihb jI";
            } else if (granthId == 2) {
                str = "Sri Dasam Granth Sahib Ji";
                str2 = "SRI dsm gRMQ swihb";
            } else if (granthId == 3) {
                str = "Bhai Gurdas Ji Vaaran";
                str2 = "BweI gurdws jI vwrwN";
            } else if (granthId == 4) {
                str = "Bhai Nand Lal Ji Varaan";
                str2 = "BweI nMd lwl jI vwrwN";
            } else if (granthId != 5) {
                str = "";
                str2 = "";
            } else {
                str = "Uggardanti";
                str2 = "augRdMqI";
            }
            // Info language 1 uses the custom font with the Punjabi writer field, 2 the Hindi font
            // with the same fields, and any other value English fields and labels in the default
            // font.
            if (sPref.getinfoLangDefault() == 1) {
                viewHolder.txtang.setTypeface(custom_font);
                viewHolder.txtang.setText(getResources().getString(R.string.Ang) + " " + this.list_book.get(i).getPage_no());
                viewHolder.txtAuthor.setTypeface(custom_font);
                viewHolder.Info = list_book.get(i).getWriterPun() + " , " + list_book.get(i).getRaag() + "\n" + str2;
                viewHolder.txtAuthor.setText(viewHolder.Info);
            } else if (sPref.getinfoLangDefault() == 2) {
                viewHolder.txtang.setTypeface(hindi_font);
                viewHolder.txtang.setText(getResources().getString(R.string.AngH) + ":- " + this.list_book.get(i).getPage_no());
                viewHolder.txtAuthor.setTypeface(hindi_font);
                viewHolder.Info = list_book.get(i).getWriterPun() + " , " + list_book.get(i).getRaag() + "\n" + str2;
                viewHolder.txtAuthor.setText(viewHolder.Info);
            } else {
                viewHolder.txtang.setText("Ang:- " + this.list_book.get(i).getPage_no());
                viewHolder.Info = list_book.get(i).getWriter() + " , " + list_book.get(i).getRaagEng() + "\n" + str;
                viewHolder.txtAuthor.setText(viewHolder.Info);
            }
        }

        /**
         * Row count is the current size of the shared list.
         */
        public int getItemCount() {
            return this.list_book.size();
        }

        public long getItemId(int i) {
            return (long) i;
        }
    }
}
