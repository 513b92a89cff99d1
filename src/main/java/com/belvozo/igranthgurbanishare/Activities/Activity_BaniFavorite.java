/*
 * Shows the user's favorite Gurbani lines from FavDao in a RecyclerView, with an "All" view and a
 * "Selected" view, and surrounds that list with bottom panels that drive a Cast presentation. The
 * panels cover the current cast line and its pins, recent search and cast history, saved user
 * messages, and text-size and playback controls. onCreate wires every view and listener, then
 * CallApi fills list_Ang, which StationsListAdapter renders; onResume reloads colors and the list,
 * choosing the view from the header text. Panels share click_details and click_index as the
 * current selection. Casting writes the chosen item into the static Constant.castDetails and
 * Constant.castMsg and calls the PresentationService, while the dialogs write CastPreference and
 * MyPreference values directly.
 */
package com.belvozo.igranthgurbanishare.Activities;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Typeface;
import android.os.Build;
import android.os.Handler;
import android.view.GestureDetector;
import android.view.View;
import android.view.animation.Animation;
import android.widget.ArrayAdapter;
import android.widget.Button;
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
import com.belvozo.igranthgurbanishare.Utility.FavSettingPref;
import com.belvozo.igranthgurbanishare.Utility.MyPreference;
import com.belvozo.igranthgurbanishare.Utility.MyShabadPreference;
import com.belvozo.igranthgurbanishare.Utility.SggsSettingPref;
import com.belvozo.igranthgurbanishare.cast.CastPreference;
import com.belvozo.igranthgurbanishare.cast.PresentationService;
import com.belvozo.igranthgurbanishare.downloader.db.BhaiGurdaasDao;
import com.belvozo.igranthgurbanishare.downloader.db.BhaiNandDao;
import com.belvozo.igranthgurbanishare.downloader.db.DasamGranthDao;
import com.belvozo.igranthgurbanishare.downloader.db.FavDao;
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
import android.os.Bundle;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.method.ScrollingMovementMethod;
import android.util.Log;
import android.view.MotionEvent;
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
import android.content.res.ColorStateList;
import android.content.res.Configuration;
import android.view.MenuItem;
import android.widget.AdapterView;
import android.widget.CheckBox;
import android.widget.EditText;
import android.text.Html;
import android.view.KeyEvent;
import android.widget.ImageButton;
import java.util.Arrays;
import android.view.ViewGroup;
import android.widget.CompoundButton;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.Switch;
import android.content.Context;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.widget.BaseAdapter;
import android.annotation.SuppressLint;
import android.view.Gravity;

public class Activity_BaniFavorite extends AppCompatActivity implements SwipeRefreshLayout.OnRefreshListener {
    /**
     * Runs the clock of the full-screen dialog; created in ShowWaheguruDialog and emptied when
     * that dialog is dismissed and in onDestroy.
     */
    Handler ha;
    StationsListAdapter adapter;
    /**
     * myRunnable hides the zoom panel of the full-screen dialog; myRunnable1 redraws the time and
     * date and reposts itself every minute.
     */
    Runnable myRunnable, myRunnable1;
    /**
     * Static handler that start, stop and restart use to schedule myRunnable TIME_TO_WAIT
     * milliseconds ahead.
     */
    public static Handler myHandler = new Handler();
    /**
     * Spinner index last chosen in the goto dialog (0 to 4); it picks the page limit and the
     * screen that the Go button opens.
     */
    int sel_pos = 0;
    WaheguruMsgAdapter msgAdapter;
    WaheguruMsgAdapter1 msgAdapter1;
    /**
     * msg_list backs the message dialog and the edit path of ShowTextDialog in stored order;
     * msg_cast backs the pause panel list and is reversed when msgArrange is true.
     */
    List<Waheguru_Msg> msg_list, msg_cast;
    Typeface custom_font, font2;
    Typeface hindi_font;
    BhaiGurdaasDao gurdaasDao;
    BhaiNandDao nandDao;
    private GranthDao granthDao;
    DasamGranthDao dasamGranthDao;
    UggardantiDao uggardantiDao;
    PathLyricsDao pathDao;
    private FavDao favDao;
    /**
     * Theme colors read from Common in onResume; the dialogs and adapters opened afterwards paint
     * with these values.
     */
    int top_color, bg_color, text_color, stausColor, textbg_color, float_color;
    /**
     * Text sizes in sp for the big text and the date line of the full-screen dialog; reset to 65
     * and 45 each time that dialog opens.
     */
    Float Font_Size, Font_Size1;
    /**
     * True while the pause panel shows msg_cast reversed; the delete and edit handlers use it to
     * turn a row position back into a stored index.
     */
    boolean msgArrange;
    Dialog msgdialog;
    Dialog wdialog;
    private SggsSettingPref sPref;
    FavSettingPref favSettingPref;
    /**
     * p, h, s, e, e1, i, t, a and u hold the distinct codes 1, 2, 0, 3, 4, 5, 6, 7 and 8;
     * ShowFontDIalog passes one to FontCastAdapter, which compares it to pick the CastPreference
     * size getter and setter.
     */
    private int p = 1;
    private int h = 2;
    private int s = 0;
    private int e = 3;
    private int e1 = 4;
    private int i = 5;
    private int t = 6;
    private int a = 7;
    private int u = 8;
    LinearLayout nextCast, prevCast;
    LinearLayout btnPlayer;
    LinearLayout DialogOptions, btnSearch, btnPause, btnSettings, btnShare, btnGoto;
    AVLoadingIndicatorView avLoadingIndicatorView;
    LinearLayout linaerBottom;

    private RelativeLayout relNexPrevCast;
    Toolbar toolbar;
    private LinearLayout linearTZoom;
    private LinearLayout linearMoreOp;
    private LinearLayout linearFavOptions;
    LinearLayout linearClickOptions;
    private LinearLayout linearMsg;
    private LinearLayout linearSettings;
    private LinearLayout linearPauseOp;
    private LinearLayout linearSearchOp;
    private LinearLayout linearMenu;
    private ImageView imgSearch;
    private TextView tvHead;
    private ImageView imgDeletePin;
    private ImageView imgArrangeOp;
    private TextView tzoomIn, tzoomOut;
    private ImageView imgArrangeMsg;
    private TextView szoomIn, szoomOut;
    private Button btnManage, btnCancel;
    private LinearLayout linearMore;
    private LinearLayout linearPause;
    private LinearLayout linearSearch;
    private TextView txtHSize, txtASize, txtESize, txtE1Size, txtISize, txtTSize, txtPSize, txtSSize, txtUsefulSize;
    private TextView txtLang, txtHome;

    private LinearLayout linearCurrent;
    private TextView txtStop;
    private List<Ang_Details> cast_his_list;
    private List<Path_Lyrics_Most> list_sharePath;
    private List<Ang_Details> list_castShare;
    private View viewAll, viewSelect;
    private LinearLayout titlePin;
    private TextView txtPin;
    private TextView txtAddSelected;
    private List<Path_Details> list_pathDetails;
    private TextView txtCast;
    private ImageView imgEditOp;
    private Spinner spinMsg;
    private TextView txtOk;
    TextView txtCurrentView;
    ImageView imgArrange;
    private TextView txtEditMsg;
    private TextView txtDeleteMsg;
    private Dialog font_dialog, a_wait_dialog;
    private Dialog wait_dialog;
    private TextView txtSelecFav;
    private TextView txtAllFav;
    private TextView txtRemoveFAv;
    private TextView txtSearch;
    private ListView lvSearch;
    private TextView txtWaheguru;
    private TextView txtekonkar;
    private TextView txtSatnam;
    TextView txtCasting;
    private LinearLayout titlePauseOp;
    private LinearLayout linearCurrentShabad;
    private TextView txtShabad;
    private ImageView imgCastArrange, imgDot;
    private TextView txtCastTitle;
    private ListView lvCastHistory;
    private LinearLayout linearCastHistory;
    private TextView txtCancelCast;
    private TextView txtNoMsgs;
    private Ang_Details click_details;

    private Dialog entryDialog;
    private LinearLayout titleSearchOp;
    private TextView txtPinTitle;
    /**
     * Delay in milliseconds (5000, so five seconds) before the zoom panel of the full-screen
     * dialog slides away again.
     */
    private static final int TIME_TO_WAIT = 5000;
    TextView tv_Time;
    private Common common;
    public static RelativeLayout player_relative;
    public static LinearLayout linearCast;
    public static TextView txtPlay;
    public static TextView tv_title;
    public static TextView txtCurrentShabad;
    public static ImageView iv_playpause;
    public static TextView tv_station_name;
    public static ImageView iv_station;
    private CastPreference castPreference;
    private ImageView iv_reload;
    private Intent intentForService;
    private CastAdapter castAdapter;
    /**
     * Zoom panel inside the full-screen dialog; it is assigned only in ShowWaheguruDialog, which
     * is also the only place the double-tap gesture is attached.
     */
    RelativeLayout relZoom;
    RelativeLayout relative;
    FrameLayout frameLayout;
    private FloatingActionButton floatedit;
    private ArrayAdapter aa1;
    /**
     * Row position of the message last tapped in the pause panel; -1 until a row is tapped, and
     * read by the edit and delete options.
     */
    private int waheguru_msg = -1;
    boolean isWaheguruMsg = false; // true for the home message
    private MyPreference myPref;
    /**
     * Set to true in onCreate and by Manage, and to false before leaving for settings.
     */
    private boolean isCreateCalled = false;
    private Animation bottomUp;
    private Animation bottomDown;
    private ListView lvmsg;
    ListView lvMsg;
    private ListView lvPin;
    /**
     * Texts of the ad-message spinner; non-null only after showNoAdsDialog has filled it, which
     * tells ShowTextDialog to rebuild that spinner when a message is added.
     */
    private String[] messages;
    boolean isHome = false;
    /**
     * Whether the search history list is shown reversed; kept in step with
     * shabadPreference.getOrder() and the arrow icon.
     */
    boolean Order = false;
    /**
     * False means the cast history is reversed each time the search panel opens; the arrow in that
     * panel flips it.
     */
    boolean castArrange = false;
    private TextView txtTitleZoom;
    private TextView txtTZoom, txt_noAds;
    private TextView txtSpeed;
    private TextView txtWaitTime;
    private TextView txt_Wait;
    private TextView tv_no_connection;
    private DrawerLayout drawerLayout;
    ListView lvData;
    /**
     * Rows of the current view; the adapter holds the same list, so the removal, enable and
     * reorder handlers change it in place and then only notify the adapter.
     */
    ArrayList<Ang_Details> list_Ang;
    private ArrayList<Ang_Details> hist_list;
    SwipeRefreshLayout swipe_refresh_layout;
    private int cast_path, cast_pos;
    /**
     * Adapter position picked by long press or by the delete icon, or -1 for no pick;
     * onBindViewHolder paints that row in float_color.
     */
    private int click_index = -1;
    Animation zoom_in;
    TextView textView = null;
    /**
     * Counts back presses while the entry dialog is open, so only the first one cancels it.
     */
    int keyDown = 1;
    MyShabadPreference shabadPreference;
    GestureDetector gestureDetector;
    private TextView txt_nextShabad;
    RecyclerView recycler_pager;
    /**
     * Background for list rows and for the bottom bar; the picked row uses float_color instead.
     */
    int selected_color;
    PresentationService presentationService;
    private TextView txt1;
    ListView lv_drawer;
    ActionBarDrawerToggle drawerToggle;
    private PinnedAdapter pinnedAdapter;
    /**
     * Pinned lines loaded from CastPreference; the pin handler adds to it and removes from it
     * alongside the stored copy.
     */
    private ArrayList<Ang_Details> list_pin;
    private LinearLayout linearBottom;
    private String TAG = "Activity_BaniFavorite";
    int currentapiVersion = Build.VERSION.SDK_INT;


    /**
     * Builds the whole screen. It applies fullscreen and the theme before setContentView, loads
     * fonts, opens the DAOs and preference singletons, finds every view, attaches listeners, sets
     * up the toolbar and drawer, and then loads All Favorites. The body sits in one try block, so
     * an exception stops the remaining setup and is only logged.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        try {
            super.onCreate(savedInstanceState);
            // requestWindowFeature must run before setContentView, so the fullscreen choice is
            // made first.
            if (MyPreference.getInstance(Activity_BaniFavorite.this).isStatus()) {
                this.requestWindowFeature(Window.FEATURE_NO_TITLE);
                this.getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                        WindowManager.LayoutParams.FLAG_FULLSCREEN);
            }
            // The theme has to be set before the layout is inflated so that the views pick up its
            // colors.
            int theme = new Common(Activity_BaniFavorite.this).getThemeStyle();
            setTheme(theme);
            setContentView(R.layout.fragment_banifav_new);
            // Decides where the back key leads from the All view: HomeActivity when true, the
            // search screen otherwise.
            isHome = getIntent().getBooleanExtra("isHome", false);

            // From API 26 the fonts are loaded as resources; older versions read the same font
            // files from assets.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                hindi_font = getResources().getFont(R.font.gurbanihindi);
            } else
                hindi_font = Typeface.createFromAsset(Activity_BaniFavorite.this.getAssets(),
                        "fonts/GurbaniHindi.ttf");
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                custom_font = getResources().getFont(R.font.webakharthick);
            } else
                custom_font = Typeface.createFromAsset(Activity_BaniFavorite.this.getAssets(),
                        "fonts/WebAkharThick.ttf");
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                font2 = getResources().getFont(R.font.anmol_);
            } else
                font2 = Typeface.createFromAsset(Activity_BaniFavorite.this.getAssets(),
                        "fonts/ANMOL_.TTF");
            // One DAO per granth id: 1 granthDao, 2 dasamGranthDao, 3 gurdaasDao, 4 nandDao and 5
            // uggardantiDao, matched by the removal handlers to clear a line's favorite flag.
            granthDao = new GranthDao(this);
            dasamGranthDao = new DasamGranthDao(this);
            uggardantiDao = new UggardantiDao(this);
            gurdaasDao = new BhaiGurdaasDao(this);
            nandDao = new BhaiNandDao(this);
            sPref = SggsSettingPref.getInstance(this);
            favSettingPref = FavSettingPref.getInstance(this);
            castPreference = CastPreference.getInstance(this);
            shabadPreference = MyShabadPreference.getInstance(this);
            // favDao holds the favorite rows and their enable flag, which separates the All view
            // from the Selected view.
            favDao = new FavDao(this);
            common = new Common(Activity_BaniFavorite.this);
            isCreateCalled = true;

            myPref = MyPreference.getInstance(this);
            bottomUp = AnimationUtils.loadAnimation(this, R.anim.bottom_up);
            bottomDown = AnimationUtils.loadAnimation(this, R.anim.bottom_down);
            intentForService = new Intent("send_to_service_data");

            lvData = findViewById(R.id.lvData);
            lv_drawer = findViewById(R.id.lv_drawer);
            toolbar = findViewById(R.id.toolbar);
            drawerLayout = findViewById(R.id.drawerlayout);
            swipe_refresh_layout = findViewById(R.id.swipe_refresh_layout);
            // A pull-to-refresh gesture calls onRefresh, which reloads the view shown in the
            // header.
            swipe_refresh_layout.setOnRefreshListener(this);
            swipe_refresh_layout.setColorSchemeResources(R.color.md_deep_orange_600,
                    R.color.md_green_600, R.color.md_red_600);
            recycler_pager = findViewById(R.id.recycler_pager);
            tv_no_connection = findViewById(R.id.tv_no_connection);
            avLoadingIndicatorView = findViewById(R.id.avi);
            relative = findViewById(R.id.relative);
            iv_reload = findViewById(R.id.iv_reload);
            frameLayout = findViewById(R.id.frame1);
            linearMsg = findViewById(R.id.linearMsg);
            txtOk = findViewById(R.id.txtOk);
            tvHead = findViewById(R.id.tvHead);
            linearBottom = findViewById(R.id.linearBottom);
            floatedit = findViewById(R.id.floatedit);
            txtAllFav = findViewById(R.id.txtAllFav);
            txtSelecFav = findViewById(R.id.txtSelecFav);
            btnManage = findViewById(R.id.btnManage);

            // The bottom bar and the add button start visible; CallApi hides them again when the
            // All view finds nothing.
            linearBottom.setVisibility(View.VISIBLE);
            floatedit.show();
            Typeface typeface = null;
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                typeface = getResources().getFont(R.font.chant);
            } else {
                typeface = Typeface.createFromAsset(Activity_BaniFavorite.this.getAssets(),
                        "fonts/chant.ttf");
            }
            tvHead.setTypeface(typeface);
            imgDot = findViewById(R.id.imgDot);
            DialogOptions = findViewById(R.id.DialogOptions);

            linaerBottom = findViewById(R.id.linaerBottom);
            btnGoto = findViewById(R.id.btnGoto);
            btnPlayer = findViewById(R.id.btnPlayer);
            btnSearch = findViewById(R.id.btnSearch);
            imgArrange = findViewById(R.id.imgArrange);
            linearFavOptions = findViewById(R.id.linearFavOptions);
            txtRemoveFAv = findViewById(R.id.txtRemoveFAv);
            txtAddSelected = findViewById(R.id.txtAddSelected);
            btnCancel = findViewById(R.id.btnCancel);
            viewAll = findViewById(R.id.viewAll);
            viewSelect = findViewById(R.id.viewSelect);
            btnSearch.setVisibility(View.VISIBLE);
            btnSettings = findViewById(R.id.btnSettings);
            btnShare = findViewById(R.id.btnShare);
            btnPause = findViewById(R.id.btnPause);
            txtSearch = findViewById(R.id.txtSearch);
            txtSearch.setVisibility(View.VISIBLE);
            // player
            iv_playpause = findViewById(R.id.iv_playpause);
            iv_station = findViewById(R.id.iv_station);
            player_relative = findViewById(R.id.player_relative);
            tv_station_name = findViewById(R.id.tv_station_name);
            tv_station_name.setSelected(true);
            tv_title = findViewById(R.id.tv_title);
            tv_title.setSelected(true);
            imgDot.setVisibility(View.VISIBLE);

            imgArrange.setVisibility(View.VISIBLE);
            // Down arrow means increasing order; CallApi and the row numbering read the same
            // preference.
            if (myPref.isFavIncreasingorder()) {
                imgArrange.setImageResource(R.drawable.arrow_downside);
            } else {
                imgArrange.setImageResource(R.drawable.arrow_upside);
            }

            linearCurrent = findViewById(R.id.linearCurrent);
            linearSearch = findViewById(R.id.linearSearch);
            linearPause = findViewById(R.id.linearPause);
            linearMore = findViewById(R.id.linearFont);
            linearSettings = findViewById(R.id.linearSettings);
            linearCurrentShabad = findViewById(R.id.linearCurrentShabad);
            linearCast = findViewById(R.id.linearCast);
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
            linearSearchOp = findViewById(R.id.linearSearchOp);
            titleSearchOp = findViewById(R.id.titleSearchOp);
            linearPauseOp = findViewById(R.id.linearPauseOp);
            titlePauseOp = findViewById(R.id.titlePauseOp);
            imgArrangeOp = findViewById(R.id.imgArrangeOp);
            txtSatnam = findViewById(R.id.txtSatnam);
            txtWaheguru = findViewById(R.id.txtWaheguru);
            txtekonkar = findViewById(R.id.txtekonkar);
            txtHome = findViewById(R.id.txtHome);
            txtNoMsgs = findViewById(R.id.txtNoMsgs);
            imgEditOp = findViewById(R.id.imgEditOp);
            txtEditMsg = findViewById(R.id.txtEditMsg);
            txtDeleteMsg = findViewById(R.id.txtDeleteMsg);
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

            // The cast service is looked up only when HomeActivity has a media router; otherwise
            // presentationService stays null and every cast control below does nothing.
            if (HomeActivity.mediaRouter != null) {
                presentationService = (PresentationService) CastRemoteDisplayLocalService.getInstance();
            }
            btnCancel.setOnClickListener(new View.OnClickListener() {

                @Override
                public void onClick(View v) {
                    // Cancel closes the favorite options, drops the pick and rebinds so the
                    // highlight goes away.
                    floatedit.show();
                    linearFavOptions.setVisibility(View.GONE);
                    click_index = -1;
                    adapter.notifyDataSetChanged();
                }
            });
            txtAddSelected.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    floatedit.show();
                    linearFavOptions.setVisibility(View.GONE);
                    // Nothing happens without a picked row.
                    if (click_index != -1) {
                        // Flips the enable flag in favDao and in memory. A row that was enabled is
                        // set to 0 and also dropped from list_Ang; a row that was not is set to 1
                        // and stays.
                        if (list_Ang.get(click_index).getEnable() == 1) {
                            favDao.updateEnable(list_Ang.get(click_index).getLineID() + "", 0);
                            list_Ang.get(click_index).setEnable(0);
                            list_Ang.remove(click_index);
                            Toast.makeText(Activity_BaniFavorite.this, "Removed from selected", Toast.LENGTH_SHORT).show();
                        } else {
                            favDao.updateEnable(list_Ang.get(click_index).getLineID() + "", 1);
                            list_Ang.get(click_index).setEnable(1);
                            Toast.makeText(Activity_BaniFavorite.this, "Added to selected Favorites", Toast.LENGTH_SHORT).show();
                        }
                        click_index = -1;
                        adapter.notifyDataSetChanged();

                    }
                }
            });
            txtRemoveFAv.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Deletes the picked favorite: clears its flag in the DAO for its granth,
                    // removes it from favDao, then drops it from the list.
                    floatedit.show();
                    linearFavOptions.setVisibility(View.GONE);
                    if (click_index != -1) {
                        int _lineid = list_Ang.get(click_index).getLineID();
                        int gurbani = list_Ang.get(click_index).getGranthId();
                        // Granths 1 and 2 also need the page number; 3 to 5 need only the line id.
                        // Any other id skips this step but is still removed from favDao.
                        if (gurbani == 1) {
                            granthDao.setLineFav(0, _lineid + "",
                                    list_Ang.get(click_index).getPage_no());
                        } else if (gurbani == 2) {
                            dasamGranthDao.setLineFav(0, _lineid + "",
                                    list_Ang.get(click_index).getPage_no());
                        } else if (gurbani == 3) {
                            gurdaasDao.setLineFav(0, _lineid + "");
                        } else if (gurbani == 4) {
                            nandDao.setLineFav(0, _lineid + "");
                        } else if (gurbani == 5) {
                            uggardantiDao.setLineFav(0, _lineid + "");
                        }
                        favDao.RemoveFav(_lineid);
                        Toast.makeText(Activity_BaniFavorite.this, "Shabad removed from Favorites",
                                Toast.LENGTH_SHORT).show();
                        list_Ang.remove(click_index);
                        click_index = -1;
                        adapter.notifyDataSetChanged();
                    }
                }
            });
            imgArrange.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Flips the stored order and reverses the loaded list in place instead of
                    // reloading; the row numbers follow because the adapter reads the same
                    // preference.
                    if (myPref.isFavIncreasingorder()) {
                        myPref.setFavOrder(false);
                        imgArrange.setImageResource(R.drawable.arrow_upside);
                    } else {
                        myPref.setFavOrder(true);
                        imgArrange.setImageResource(R.drawable.arrow_downside);
                    }

                    Collections.reverse(list_Ang);
                    if (adapter != null)
                        adapter.notifyDataSetChanged();
                }
            });
            btnGoto.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    ShowGotoDialog();
                }
            });

            btnShare.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // ActivityNotFoundException is swallowed, so the tap does nothing when no app
                    // handles ACTION_SEND.
                    String share_text = Share();
                    Intent share = new Intent(Intent.ACTION_SEND);
                    share.setType("text/plain");
                    share.putExtra(Intent.EXTRA_TEXT, share_text);
                    try {
                        startActivity(share);
                    } catch (ActivityNotFoundException e) {
                    }
                }
            });
            btnSettings.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // This screen finishes before settings open, so it is created again with the
                    // new settings the next time it is shown.
                    isCreateCalled = false;
                    startActivity(new Intent(Activity_BaniFavorite.this, BaniSettings.class));
                    finish();
                }
            });
            btnSearch.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    startActivity(new Intent(Activity_BaniFavorite.this, Activity_Search.class));
                }
            });
            btnPause.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Opens the full-screen dialog with the big text, clock and messages.
                    ShowWaheguruDialog();
                }
            });

            imgDot.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {

                    // The dot icon and the toolbar menu item toggle the same options panel.
                    if (DialogOptions.getVisibility() == View.GONE) {
                        DialogOptions.setVisibility(View.VISIBLE);
                    } else {
                        DialogOptions.setVisibility(View.GONE);
                    }
                }
            });
            txtOk.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The slide-down animation starts before the panel is set to GONE.
                    linearMsg.startAnimation(bottomDown);
                    linearMsg.setVisibility(View.GONE);
                }
            });
            // player
            btnPlayer.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The player bar opens HomeActivity with "from"="player" only while
                    // Constant.IS_PLAYING is true.
                    if (Constant.IS_PLAYING) {
                        Intent i = new Intent(Activity_BaniFavorite.this, HomeActivity.class);
                        i.putExtra("from", "player");
                        startActivity(i);
                    }

                }
            });
            // True while this screen is in front; onPause clears it and onResume sets it again.
            Constant.isBaniFavorite = true;
            iv_station.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (Constant.IS_PLAYING) {
                        startActivity(new Intent(Activity_BaniFavorite.this, PlayerBASSActivity.class));
                    }
                }
            });
            iv_reload.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Hides the empty message, reloads the All view and shows the loading
                    // indicator.
                    relative.setVisibility(View.GONE);
                    CallApi(true);
                    avLoadingIndicatorView.setVisibility(View.VISIBLE);
                }
            });

            // Attached to the big text in ShowWaheguruDialog. A double tap slides the zoom panel
            // up and schedules its hide after TIME_TO_WAIT; each size press calls restart, which
            // pushes the hide back another five seconds.
            gestureDetector = new GestureDetector(this, new GestureDetector.SimpleOnGestureListener() {
                @Override
                public boolean onDoubleTap(MotionEvent e) {
                    Log.e("", "Open new activty here");
                    relZoom.setVisibility(View.VISIBLE);
                    relZoom.startAnimation(bottomUp);
                    // A new runnable is made on each double tap; it hides the panel only if it is
                    // still visible.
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
            LinearLayoutManager manager = new LinearLayoutManager(this);
            recycler_pager.setLayoutManager(manager);
            // Messages and gutka lines have no translation size row, so that row is hidden and the
            // title reads "Message".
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

            linearCurrent.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Opening the current-cast panel first closes the other three panels, so only
                    // one shows at a time.
                    linearClickOptions.setVisibility(View.GONE);
                    linearSearchOp.setVisibility(View.GONE);
                    linearPauseOp.setVisibility(View.GONE);
                    linearMoreOp.setVisibility(View.GONE);
                    if (linearCurrentShabad.getVisibility() == View.VISIBLE) {
                        linearCurrentShabad.startAnimation(bottomDown);
                        linearCurrentShabad.setVisibility(View.GONE);
                    } else {
                        txtCurrentView.setText("Current View- " + Constant.castMsg);
                        // With nothing cast yet, a dialog asks for a long press instead of opening
                        // the panel.
                        if (Constant.castDetails != null) {
                            txtPinTitle.setText("Pinned Shabad");
                            imgDeletePin.setVisibility(View.VISIBLE);
                            linearCurrentShabad.startAnimation(bottomUp);
                            linearCurrentShabad.setVisibility(View.VISIBLE);
                            linearFavOptions.setVisibility(View.GONE);
                            // Clears the favorite pick so no row stays highlighted under the
                            // panel.
                            click_index = -1;
                            adapter.notifyDataSetChanged();
                            // Gutka lines are styled per character: characters for which
                            // MainPathActivity.IfNUmericOccur returns true get font2 and the rest
                            // get custom_font.
                            if (Constant.castDetails.getGutkaMsg()) {
                                String s = Constant.castDetails.getGurmukhi();
                                int len = s.length();
                                Spannable span = new SpannableStringBuilder(s);
                                for (int i = 0; i < len; i++) {
                                    if (MainPathActivity.IfNUmericOccur(s.charAt(i))) {
                                        span.setSpan(new CustomTypefaceSpan("", font2), i, i + 1,
                                                Spannable.SPAN_EXCLUSIVE_INCLUSIVE);
                                    } else
                                        span.setSpan(new CustomTypefaceSpan("", custom_font), i, i + 1,
                                                Spannable.SPAN_EXCLUSIVE_INCLUSIVE);
                                }
                                txtCurrentShabad.setText(span);
                            } else {
                                txtCurrentShabad.setText(Constant.castDetails.getGurmukhi());
                            }
                            // Pins are read again from CastPreference each time the panel opens;
                            // the list and its title are hidden when there are none.
                            list_pin = castPreference.getPins(Activity_BaniFavorite.this);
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
                            // Messages have no next or previous line, so the arrows are made
                            // INVISIBLE, which keeps their space in the layout.
                            if (Constant.castDetails.isWaheMsg) {//if top waheguru message
                                nextCast.setVisibility(View.INVISIBLE);
                                prevCast.setVisibility(View.INVISIBLE);
                                txtCurrentShabad.setTypeface(null, Typeface.NORMAL);
                            } else {
                                nextCast.setVisibility(View.VISIBLE);
                                prevCast.setVisibility(View.VISIBLE);
                                if (favSettingPref.getShabadLangDefault())
                                    txtCurrentShabad.setTypeface(custom_font);
                                else
                                    txtCurrentShabad.setTypeface(hindi_font);
                            }

                        } else {
                            AlertDialog.Builder builder = new AlertDialog.Builder(Activity_BaniFavorite.this);
                            builder.setMessage("Please long press on any shabad line for cast on screen");
                            builder.setPositiveButton("OK", new DialogInterface.OnClickListener() {

                                @Override
                                public void onClick(DialogInterface dialog, int which) {
                                    dialog.cancel();
                                }
                            });
                            builder.show();
                        }
                    }
                }
            });
            txtCurrentShabad.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Log.e(TAG, "Onclick in listview");
                    // Options are offered only for granth lines; for most-read lines, messages and
                    // gutka lines the panel just closes.
                    if (Constant.castDetails.getMostRead() || Constant.castDetails.getWaheMsg()
                            || Constant.castDetails.getGutkaMsg()) {
                        linearClickOptions.setVisibility(View.GONE);
                    } else {
                        if (linearClickOptions.getVisibility() == View.VISIBLE) {
                            linearClickOptions.setVisibility(View.GONE);
                            linearClickOptions.startAnimation(bottomDown);
                        } else {
                            linearClickOptions.setVisibility(View.VISIBLE);
                            // The current cast becomes the pick, so Pin and Shabad act on it.
                            click_details = Constant.castDetails;
                            linearClickOptions.startAnimation(bottomUp);
                            // The label follows the stored pin state of the picked line.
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
            txtCancelCast.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    linearClickOptions.setAnimation(bottomDown);
                    linearClickOptions.setVisibility(View.GONE);
                }
            });
            txtPin.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    linearClickOptions.setVisibility(View.GONE);
                    Log.e(TAG, "click_details== " + click_details.getLineID());
                    // Toggles the pin in CastPreference and in list_pin, then sets a fresh adapter
                    // so the list redraws.
                    if (castPreference.isPinned(click_details)) {
                        // Unpinning calls removeHistory on CastPreference.
                        castPreference.removeHistory(Activity_BaniFavorite.this, click_details);
                        if (list_pin != null) {
                            list_pin.remove(click_details);
                            pinnedAdapter = new PinnedAdapter(list_pin, false);
                            lvPin.setAdapter(pinnedAdapter);
                        }
                        if (list_pin == null || list_pin.size() == 0) {
                            lvPin.setVisibility(View.GONE);
                            titlePin.setVisibility(View.GONE);
                        }

                    } else {
                        // No more than five pins: with five already in list_pin the add is refused
                        // with a toast, and with four a fifth is allowed.
                        if (list_pin != null && list_pin.size() >= 5) {
                            Toast.makeText(Activity_BaniFavorite.this, "You can pin only five shabads",
                                    Toast.LENGTH_SHORT).show();
                        } else {
                            castPreference.addToPin(Activity_BaniFavorite.this, click_details);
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
            txtCast.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    linearClickOptions.setVisibility(View.GONE);
                    // Casting needs a network connection, a media router and the presentation
                    // service; without any of them the tap only closes the options.
                    if (!common.isNetworkConnected()) {
                        return;
                    }
                    if (HomeActivity.mediaRouter == null || presentationService == null) {
                        return;
                    }
                    // The home message takes its own path: it sets castMsg and the ad view, and
                    // leaves castDetails and the cast history unchanged.
                    if (isWaheguruMsg) {
                        presentationService.setAdViewModel(false);//for home message
                        Constant.castMsg = "Useful Links";
                    } else {

                        Log.e(TAG, "click details== Cast " + click_details.getGurmukhi());
                        // A message can be cast only with AutoPlay off. When AutoPlay is on, a
                        // dialog offers to switch it off and then casts from its positive button.
                        if (click_details.getWaheMsg()) {
                            if (castPreference.getAutoPlay()) {
                                AlertDialog.Builder alertDialog = new AlertDialog.Builder(Activity_BaniFavorite.this);
                                alertDialog.setTitle("Warning...");
                                alertDialog.setMessage("You need to Disable AutoPlay for this feature.");
                                alertDialog.setPositiveButton("Disable", new DialogInterface.OnClickListener() {

                                    @Override
                                    public void onClick(DialogInterface dialog, int which) {
                                        Constant.castMsg = "Message";
                                        castPreference.setAutoPlay(false);
                                        Constant.castDetails = click_details;
                                        presentationService.setAdViewModel(true);
                                        dialog.cancel();
                                        txtCurrentShabad.setTypeface(null, Typeface.NORMAL);
                                        txtTZoom.setVisibility(View.GONE);
                                        linearTZoom.setVisibility(View.GONE);
                                        txtCurrentShabad.setText(Constant.castDetails.getGurmukhi());
                                        // The positive button adds to the history itself, because
                                        // the return below skips the shared history code.
                                        if (cast_his_list == null)
                                            cast_his_list = new ArrayList<>();
                                        cast_his_list.add(0, Constant.castDetails);
                                        castAdapter = new CastAdapter(cast_his_list);
                                        lvCastHistory.setAdapter(castAdapter);
                                        txtCurrentView.setText("Current View- " + Constant.castMsg);
                                    }
                                });
                                alertDialog.setNegativeButton("Cancel", new DialogInterface.OnClickListener() {

                                    @Override
                                    public void onClick(DialogInterface dialog, int which) {
                                        dialog.cancel();
                                    }
                                });
                                alertDialog.show();
                                // Returns so the history code below does not run before the user
                                // answers.
                                return;

                            } else {
                                Constant.castDetails = click_details;
                                Constant.castMsg = "Message";
                                presentationService.setAdViewModel(true);
                                txtCurrentShabad.setTypeface(null, Typeface.NORMAL);
                                txtTZoom.setVisibility(View.GONE);
                                linearTZoom.setVisibility(View.GONE);
                                txtCurrentShabad.setText(Constant.castDetails.getGurmukhi());
                            }
                        } else {
                            // A granth line gets its view label from its most-read flag first,
                            // then from the repeat mode.
                            Constant.castDetails = click_details;
                            if (Constant.castDetails.isMostRead) {
                                Constant.castMsg = "Sundar Gutka";
                            } else if (castPreference.getRepeatShabad()) {
                                Constant.castMsg = "Shabad(Mode-Shabad Repeat)";
                            } else {
                                Constant.castMsg = "Shabad(Mode-Granth Repeat)";
                            }
                            presentationService.setAdViewModel(true);
                            txtTZoom.setVisibility(View.VISIBLE);
                            linearTZoom.setVisibility(View.VISIBLE);
                            txtCurrentShabad.setText(Constant.castDetails.getGurmukhi());
                            txtCurrentShabad.setTypeface(custom_font);
                        }
                        //to show current cast in History section
                        if (cast_his_list == null)
                            cast_his_list = new ArrayList<>();
                        // The newest cast goes to index 0; CastAdapter shows at most the first 20
                        // entries.
                        cast_his_list.add(0, Constant.castDetails);
                        castAdapter = new CastAdapter(cast_his_list);
                        lvCastHistory.setAdapter(castAdapter);
                    }
                    txtCurrentView.setText("Current View- " + Constant.castMsg);
                }
            });
            txtShabad.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Opens the detail screen for the picked line with "Favorite" false, its
                    // shabad id, line id and granth id.
                    linearClickOptions.setVisibility(View.GONE);
                    Bundle args1 = new Bundle();
                    args1.putBoolean("Favorite", false);
                    args1.putInt("ShabadId", click_details.getShabad_Id());
                    args1.putInt("LineID", click_details.getLineID());
                    args1.putInt("Granth", click_details.getGranthId());
                    Intent intent = new Intent(Activity_BaniFavorite.this, Activity_Favorite_Detail.class);
                    intent.putExtras(args1);
                    startActivity(intent);
                }
            });
            imgDeletePin.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Clearing all pins asks first and does nothing when there are none.
                    if (list_pin != null && list_pin.size() > 0) {
                        AlertDialog.Builder alertDialog = new AlertDialog.Builder(Activity_BaniFavorite.this);
                        alertDialog.setTitle("Confirm...");
                        alertDialog.setMessage("You want to remove all pinned shabads ");
                        alertDialog.setPositiveButton("Yes", new DialogInterface.OnClickListener() {

                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                dialog.cancel();
                                castPreference.clearList();
                                list_pin.clear();
                                pinnedAdapter.notifyDataSetChanged();
                                lvPin.setVisibility(View.GONE);
                                titlePin.setVisibility(View.GONE);
                            }
                        });
                        alertDialog.setNegativeButton("No", new DialogInterface.OnClickListener() {

                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                dialog.cancel();
                            }
                        });

                        alertDialog.show();

                    }
                }
            });
            linearSettings.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {

                    showCastSettings();
                }
            });

            // Lets long lines scroll inside the fixed-height text view.
            txtCurrentShabad.setMovementMethod(new ScrollingMovementMethod());
            // Nothing is checked while app ads are on. Otherwise the stored end date of the ad
            // choice is compared with now, and printDifference switches back to app ads once the
            // time is up.
            if (castPreference.isAdEnable() && castPreference.showAdtype() == Constant.CAST_ADTYPE_APP) {

            } else {
                try {
                    // Formatting and parsing now through the same pattern cuts it to whole
                    // seconds, the same precision as the stored date; an empty stored date fails
                    // to parse and is only logged.
                    SimpleDateFormat _24HourSDF = new SimpleDateFormat("dd/M/yyyy hh:mm:ss");
                    Date now = _24HourSDF.parse(_24HourSDF.format(new Date()));
                    Calendar cal1 = Calendar.getInstance();
                    cal1.setTime(now);

                    Date inTime = _24HourSDF.parse(castPreference.getSettingDate());
                    printDifference(cal1.getTime(), inTime);
                } catch (ParseException ex) {
                    Log.e(TAG, ex.toString());
                }
            }

            // The cast panel shows only when the media router exists and the cast service is
            // running.
            if (HomeActivity.mediaRouter != null) {
                if (CastRemoteDisplayLocalService.getInstance() != null) {
                    linearCast.setVisibility(View.VISIBLE);
                } else {
                    linearCast.setVisibility(View.GONE);
                }
            } else {
                linearCast.setVisibility(View.GONE);
            }
            // These empty listeners make the panels clickable, so taps on them are consumed and do
            // not reach the list behind.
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
            imgSearch.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    startActivity(new Intent(Activity_BaniFavorite.this, Activity_Search.class));
                }
            });

            linearSearch.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Opening the history panel closes the other panels, then loads the search
                    // history and the cast history.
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
                        linearFavOptions.setVisibility(View.GONE);
                        click_index = -1;
                        adapter.notifyDataSetChanged();
                        hist_list = new ArrayList<>();
                        // Search history is sorted by Activity_Favorite_Detail.SortList, then
                        // reversed when the stored order asks for it.
                        hist_list = BaniHistoryPref.getInstance(Activity_BaniFavorite.this).getHistory(Activity_BaniFavorite.this);
                        if (hist_list != null && hist_list.size() > 0) {
                            hist_list = Activity_Favorite_Detail.SortList(hist_list);
                            if (shabadPreference.getOrder()) {
                                Collections.reverse(hist_list);
                                Order = true;
                                imgArrangeOp.setImageResource(R.drawable.arrow_upside);
                            } else {
                                Order = false;
                                imgArrangeOp.setImageResource(R.drawable.arrow_downside);
                            }
                            // In history mode the adapter shows at most ten entries.
                            pinnedAdapter = new PinnedAdapter(hist_list, true);
                            lvSearch.setAdapter(pinnedAdapter);
                            pinnedAdapter.notifyDataSetChanged();
                            lvSearch.setVisibility(View.VISIBLE);
                            titleSearchOp.setVisibility(View.VISIBLE);
                        } else {
                            lvSearch.setVisibility(View.GONE);
                            titleSearchOp.setVisibility(View.GONE);
                        }
                        // With castArrange false, each freshly loaded cast history is reversed and
                        // shown with the up arrow.
                        cast_his_list = castPreference.getCastHistory();
                        if (cast_his_list != null && cast_his_list.size() > 0) {
                            if (!castArrange) {
                                Collections.reverse(cast_his_list);
                                imgCastArrange.setImageResource(R.drawable.arrow_upside);
                            } else {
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
            imgCastArrange.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Flips the flag and the arrow, then reverses the loaded cast history in
                    // place.
                    if (!castArrange) {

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
            // Sets the first arrow from the stored order; the search panel sets Order when it
            // opens.
            if (shabadPreference.getOrder()) {

                imgArrangeOp.setImageResource(R.drawable.arrow_upside);
            } else {
                imgArrangeOp.setImageResource(R.drawable.arrow_downside);
            }
            imgArrangeOp.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Flips Order and the stored order together, then reverses the list that is
                    // already loaded.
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

            linearPause.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Opening the pause panel closes the others and reloads the saved messages.
                    linearClickOptions.setVisibility(View.GONE);
                    linearCurrentShabad.setVisibility(View.GONE);
                    linearSearchOp.setVisibility(View.GONE);
                    linearMoreOp.setVisibility(View.GONE);
                    if (linearPauseOp.getVisibility() == View.VISIBLE) {
                        linearPauseOp.setAnimation(bottomDown);
                        linearPauseOp.setVisibility(View.GONE);

                    } else {
                        linearPauseOp.setAnimation(bottomUp);
                        linearPauseOp.setVisibility(View.VISIBLE);
                        linearFavOptions.setVisibility(View.GONE);
                        click_index = -1;
                        adapter.notifyDataSetChanged();
                        msg_cast = new ArrayList<>();
                        msg_list = myPref.getMessages();
                        msg_cast = myPref.getMessages();
                        if (msg_cast != null && msg_cast.size() > 0) {
                            lvmsg.setVisibility(View.VISIBLE);
                            titlePauseOp.setVisibility(View.VISIBLE);
                            // When msgArrange is true the freshly loaded list is reversed so that
                            // it matches the arrow.
                            if (msgArrange) {
                                Collections.reverse(msg_cast);
                                imgArrangeMsg.setImageResource(R.drawable.arrow_downside);
                            }
                            msgAdapter1 = new WaheguruMsgAdapter1(Activity_BaniFavorite.this, msg_cast);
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

            if (!msgArrange) {
                imgArrangeMsg.setImageResource(R.drawable.arrow_upside);
            } else {
                imgArrangeMsg.setImageResource(R.drawable.arrow_downside);
            }
            imgArrangeMsg.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {

                    // Reverses only when there are messages; the flag and the arrow flip together
                    // so that delete and edit can still map positions back.
                    if (msg_cast != null && msg_cast.size() > 0) {
                        Collections.reverse(msg_cast);
                        msgAdapter1 = new WaheguruMsgAdapter1(Activity_BaniFavorite.this, msg_cast);
                        lvmsg.setAdapter(msgAdapter1);
                        if (msgArrange) {
                            msgArrange = false;
                            imgArrangeMsg.setImageResource(R.drawable.arrow_upside);
                        } else {
                            msgArrange = true;
                            imgArrangeMsg.setImageResource(R.drawable.arrow_downside);
                        }
                    }
                }
            });
            txtNoMsgs.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Tapping the empty-list text opens a blank message editor; -1 means a new
                    // message.
                    ShowTextDialog("", -1);
                }
            });

            imgEditOp.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    linearPauseOp.setVisibility(View.GONE);
                    ShowTextDialog("", -1);
                }
            });
            txtWaheguru.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Builds a message item from a string resource, picks it, and opens the
                    // options with only Cast shown.
                    isWaheguruMsg = false;
                    Ang_Details details = new Ang_Details();
                    details.setWaheMSg(true);
                    details.SetGurmukhi(getString(R.string.waheguru));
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
                    Ang_Details details = new Ang_Details();
                    details.setWaheMSg(true);
                    details.SetGurmukhi(getString(R.string.satnam_wahe));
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
                    Ang_Details details = new Ang_Details();
                    details.setWaheMSg(true);
                    details.SetGurmukhi(getString(R.string.ek_onkar));
                    click_details = details;
                    linearClickOptions.setVisibility(View.VISIBLE);
                    txtPin.setVisibility(View.GONE);
                    txtCast.setVisibility(View.VISIBLE);
                    txtShabad.setVisibility(View.GONE);
                    txtDeleteMsg.setVisibility(View.GONE);
                    txtEditMsg.setVisibility(View.GONE);
                }
            });
            txtHome.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Only Cast is offered; isWaheguruMsg set to true sends the next Cast tap down
                    // the home-message path.
                    linearClickOptions.setVisibility(View.VISIBLE);
                    txtPin.setVisibility(View.GONE);
                    txtShabad.setVisibility(View.GONE);
                    txtCast.setVisibility(View.VISIBLE);
                    txtEditMsg.setVisibility(View.GONE);
                    txtDeleteMsg.setVisibility(View.GONE);
                    txtEditMsg.setVisibility(View.GONE);
                    txtDeleteMsg.setVisibility(View.GONE);
                    Ang_Details details = new Ang_Details();
                    details.setWaheMSg(true);
                    details.SetGurmukhi("iGranth Gurbani Share");
                    isWaheguruMsg = true;
                }
            });
            // Asks for confirmation first. On Yes the message picked at waheguru_msg is removed
            // from both msg_cast and MyPreference.
            txtDeleteMsg.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    linearClickOptions.setVisibility(View.GONE);
                    msgAdapter1.notifyDataSetChanged();
                    AlertDialog.Builder alertDialog = new AlertDialog.Builder(Activity_BaniFavorite.this);
                    alertDialog.setTitle("Confirm Delete...");
                    alertDialog.setMessage("You want to delete this ");
                    alertDialog.setPositiveButton("Yes", new DialogInterface.OnClickListener() {

                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            dialog.cancel();
                            // Example: with four messages shown reversed and row 0 tapped,
                            // store_pos is 4 - 1 - 0 = 3. It is worked out before remove shrinks
                            // msg_cast.
                            int store_pos = msgArrange ? msg_cast.size() - 1 - waheguru_msg : waheguru_msg;
                            msg_cast.remove(waheguru_msg);
                            myPref.removeMessage(store_pos);
                            msgAdapter1.notifyDataSetChanged();
                        }
                    });
                    alertDialog.setNegativeButton("No", new DialogInterface.OnClickListener() {

                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            dialog.cancel();
                        }
                    });

                    alertDialog.show();
                }
            });
            txtEditMsg.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    linearClickOptions.setVisibility(View.GONE);
                    // Same position mapping as delete; the editor receives the stored index so
                    // that it edits the right saved message.
                    int store_pos = msgArrange ? msg_cast.size() - 1 - waheguru_msg : waheguru_msg;
                    ShowTextDialog(msg_cast.get(waheguru_msg).getMsg(), store_pos);
                }
            });
            linearMore.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Opening the size panel closes the others; the title then follows the type of
                    // the current cast.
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
                        linearFavOptions.setVisibility(View.GONE);
                        click_index = -1;
                        adapter.notifyDataSetChanged();
                    }
                    if (Constant.castDetails != null) {
                        if (Constant.castDetails.isWaheMsg) {
                            txtTitleZoom.setText("Message");
                        } else txtTitleZoom.setText("Shabad Line");
                    }


                }
            });
            szoomIn.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Messages and gutka lines use the third flag of setFontsettings and other
                    // lines the first; true as the last flag here and false in szoomOut.
                    if (presentationService != null) {
                        if (Constant.castDetails != null) {
                            if (Constant.castDetails.isWaheMsg || Constant.castDetails.getGutkaMsg())
                                presentationService.setFontsettings(false, false, true, true);
                            else
                                presentationService.setFontsettings(true, false, false, true);
                        }
                    }
                }
            });
            szoomOut.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (presentationService != null) {
                        if (Constant.castDetails != null) {
                            if (Constant.castDetails.isWaheMsg || Constant.castDetails.getGutkaMsg())
                                presentationService.setFontsettings(false, false, true, false);
                            else
                                presentationService.setFontsettings(true, false, false, false);
                        }
                    }
                }
            });
            // The translation size always uses the second flag of setFontsettings, with the last
            // flag true to enlarge and false to shrink.
            tzoomIn.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (presentationService != null) {
                        presentationService.setFontsettings(false, true, false, true);
                    }
                }
            });
            tzoomOut.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (presentationService != null) {

                        presentationService.setFontsettings(false, true, false, false);
                    }
                }
            });
            txtPlay.setCompoundDrawablesWithIntrinsicBounds(0, R.drawable.play_more, 0, 0);
            txtPlay.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Play calls Scroll and Stop calls STop on the service; both do nothing
                    // without it.
                    if (presentationService != null) {
                        presentationService.Scroll();
                    }
                }
            });
            txtStop.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (presentationService != null) {

                        presentationService.STop();
                    }
                }
            });
            txtSpeed.setText(castPreference.getSpeed() + "");
            txtSpeed.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Speed cycles from 1 to 6: 3 becomes 4, and 6 or more goes back to 1.
                    int speed = castPreference.getSpeed();
                    if (speed >= 6) {
                        castPreference.setSpeed(1);
                    } else {
                        castPreference.setSpeed(speed + 1);
                    }
                    txtSpeed.setText(castPreference.getSpeed() + "");
                }
            });
            relNexPrevCast.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                }
            });
            floatedit.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Sets the detail screen's static onCreateCalled before opening path settings
                    // with "myFav".
                    Activity_Favorite_Detail.onCreateCalled = true;
                    startActivity(new Intent(Activity_BaniFavorite.this,
                            Activity_PathSettings.class).putExtra("myFav", true));
                }
            });
            txtAllFav.setOnClickListener(new View.OnClickListener() {

                @Override
                public void onClick(View v) {

                    // The tabs load the matching view; CallApi also sets the header and the
                    // underline.
                    CallApi(true);
                    tvHead.setText("All Favorites");
                }
            });
            txtSelecFav.setOnClickListener(new View.OnClickListener() {

                @Override
                public void onClick(View v) {

                    CallApi(false);
                    tvHead.setText("Selected Favorites");
                }
            });
            btnManage.setOnClickListener(new View.OnClickListener() {

                @Override
                public void onClick(View v) {
                    isCreateCalled = true;
                    startActivity(new Intent(Activity_BaniFavorite.this,
                            Activity_PathSettings.class).putExtra("myFav", true));
                }
            });

            // The toolbar is set before the drawer because the drawer toggle is built on it; then
            // the All view is loaded.
            SetupToolbar();
            SetupDrawer();
            CallApi(true);
            tvHead.setText("All Favorites");
        } catch (Exception ex) {
            Log.e("Fragment baani favorite", ex.toString());
        }

    }


    /**
     * Reads favorites from favDao into a new list_Ang, all rows when Status is true and only
     * enabled rows when false, and sets a new adapter. The underline and header follow Status. An
     * empty or null result shows the message view instead of the list, and exceptions are only
     * logged.
     */
    private void CallApi(boolean Status) {
        try {
            if (Status) {
                viewAll.setVisibility(View.VISIBLE);
                viewSelect.setVisibility(View.INVISIBLE);
                tvHead.setText("All Favorites");
            } else {
                viewAll.setVisibility(View.INVISIBLE);
                viewSelect.setVisibility(View.VISIBLE);
                tvHead.setText("Selected Favorites");
            }
            list_Ang = new ArrayList<>();
            if (Status) {
                list_Ang = favDao.Getdata();
            } else {
                list_Ang = favDao.GetEnableddata();
            }
            // All view empty: hide the bottom bar and the add button. Selected view empty: show
            // Manage so rows can be enabled.
            if (list_Ang == null || list_Ang.size() <= 0) {
                relative.setVisibility(View.VISIBLE);
                iv_reload.setVisibility(View.GONE);
                swipe_refresh_layout.setRefreshing(false);
                if (Status) {
                    tv_no_connection.setText("No Favorite found");
                    linearBottom.setVisibility(View.GONE);
                    floatedit.hide();
                } else {
                    tv_no_connection.setText("No Selected Favorites");
                    btnManage.setVisibility(View.VISIBLE);
                }
                avLoadingIndicatorView.setVisibility(View.GONE);
            } else {

                // The DAO order is kept for increasing order and reversed otherwise.
                if (!myPref.isFavIncreasingorder()) {
                    Collections.reverse(list_Ang);
                }
                relative.setVisibility(View.GONE);
                linearBottom.setVisibility(View.VISIBLE);
                floatedit.show();
                swipe_refresh_layout.setRefreshing(false);
                avLoadingIndicatorView.setVisibility(View.GONE);
                // The adapter shares list_Ang, so the handlers that change that list only need to
                // notify it.
                adapter = new StationsListAdapter(Activity_BaniFavorite.this, list_Ang);
                recycler_pager.setAdapter(adapter);
                adapter.notifyDataSetChanged();
            }
        } catch (Exception ex) {
            Log.e("Fragment baani favorite", ex.toString());
        }
    }

    /**
     * Reloads whichever view the header names; the header text is the only record of the current
     * view.
     */
    @Override
    public void onRefresh() {
        swipe_refresh_layout.setRefreshing(true);
        if (tvHead.getText().toString().equalsIgnoreCase("All Favorites"))
            CallApi(true);
        else CallApi(false);
    }

    /**
     * Colors are read again because they can change in settings, then the current view is reloaded
     * so edits made on other screens show up.
     */
    @Override
    public void onResume() {
        super.onResume();
        Log.e("Bani Favorite", "on Resume aclled");
        Log.e("Bani Favorite", "on Create value is== "+isCreateCalled);
        Constant.IsFav = true;
        Constant.isBaniFavorite = true;
        text_color = common.getTextColor();
        top_color = common.toolBarColor();
        selected_color = common.toolBarSelectedColor();
        stausColor = common.statusBarColor();
        bg_color = common.getBgColor();
        textbg_color=common.getTextBgColor();
        float_color = common.getFloatColor();
        DialogOptions.setBackgroundColor(top_color);
        toolbar.setBackgroundColor(top_color);
        linaerBottom.setBackgroundColor(top_color);
        player_relative.setBackgroundColor(top_color);
        linearBottom.setBackgroundColor(selected_color);
        // The add button is tinted through its background tint list with float_color.
        floatedit.setBackgroundTintList(
                ColorStateList.valueOf(float_color));
        if (tvHead.getText().toString().equalsIgnoreCase("All Favorites")) {
            CallApi(true);
        } else {
            CallApi(false);
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
        Constant.isBaniFavorite = false;
    }

    /**
     * Confirms one removal through the share dialog layout with its other entries hidden. It
     * follows the same steps as txtRemoveFAv: clear the flag in the DAO for the row's granth,
     * remove from favDao, drop the row.
     */
    private void ShowFAvoriteDialog(final int LineId, final int position) {
        final Dialog dialog = new Dialog(Activity_BaniFavorite.this);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setCanceledOnTouchOutside(false);

        dialog.setContentView(R.layout.share_dialog);
        TextView fonttext = (TextView) dialog.findViewById(R.id.fonttext);
        TextView fontDetail = (TextView) dialog.findViewById(R.id.fontDetail);
        View view=dialog.findViewById(R.id.view2);
        fontDetail.setVisibility(View.GONE);
        dialog.findViewById(R.id.fontShare).setVisibility(View.GONE);
        View view1=dialog.findViewById(R.id.view1);
        view.setVisibility(View.GONE);
        view1.setVisibility(View.GONE);
        fonttext.setText("Remove this Shabad from Favorites");

        fonttext.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {

                dialog.cancel();
                try {
                    // The granth id comes from the row at position, while the line id comes from
                    // the caller.
                    int granthId = list_Ang.get(position).getGranthId();

                    if (granthId == 1) {
                        granthDao.setLineFav(0, LineId + "", list_Ang.get(position).getPage_no());
                    } else if (granthId == 2) {
                        dasamGranthDao.setLineFav(0, LineId + "", list_Ang.get(position).getPage_no());
                    } else if(granthId==3){
                        gurdaasDao.setLineFav(0, LineId + "");
                    }else if(granthId==4){
                        nandDao.setLineFav(0, LineId + "");
                    }else if(granthId==5){
                        uggardantiDao.setLineFav(0, LineId + "");
                    }
                    favDao.RemoveFav(LineId);
                    Toast.makeText(Activity_BaniFavorite.this, "Shabad removed from Favorites", Toast.LENGTH_SHORT).show();
                    list_Ang.remove(position);
                    adapter.notifyDataSetChanged();
                } catch (Exception ex) {
                    Log.e("favorite fragment", ex.toString());
                }
            }
        });

        dialog.show();
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // The toolbar menu item toggles the same options panel as the dot icon.
        if (item.getItemId() == R.id.action_menu) {
            if (DialogOptions.getVisibility() == View.GONE) {
                DialogOptions.setVisibility(View.VISIBLE);
            } else DialogOptions.setVisibility(View.GONE);
        }
        return super.onOptionsItemSelected(item);
    }


    /**
     * Locked-closed mode also hides the drawer icon; drawerToggle must exist first, which
     * SetupDrawer ensures.
     */
    public void setDrawerEnabled(boolean enabled) {
        int lockMode = enabled ? DrawerLayout.LOCK_MODE_UNLOCKED :
                DrawerLayout.LOCK_MODE_LOCKED_CLOSED;
        drawerLayout.setDrawerLockMode(lockMode);
        drawerToggle.setDrawerIndicatorEnabled(enabled);
    }

    /**
     * The toggle links the drawer to the toolbar; the strings are the open and close descriptions.
     */
    private ActionBarDrawerToggle setupDrawerToggle() {
        return new ActionBarDrawerToggle(this,drawerLayout,toolbar,R.string.drawer_open,  R.string.drawer_close);
    }

    private void AddListener()
    {
        drawerLayout.addDrawerListener(drawerToggle);
    }

    /**
     * Makes the toggle, registers it on the drawer, fills the list from DrawerAdapter and unlocks
     * the drawer.
     */
    public void SetupDrawer()
    {
        drawerToggle = setupDrawerToggle();
        AddListener();
        DrawerAdapter adapter = new DrawerAdapter(Activity_BaniFavorite.this);
        lv_drawer.setAdapter(adapter);
        adapter.notifyDataSetChanged();
        setDrawerEnabled(true);
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        // Passes the new configuration on so the toggle icon stays in step.
        drawerToggle.onConfigurationChanged(newConfig);
    }

    @Override
    protected void onPostCreate(Bundle savedInstanceState) {
        super.onPostCreate(savedInstanceState);
        // Sync the toggle state after onRestoreInstanceState has occurred.
        if(drawerToggle!=null) {
            // drawerToggle can be null when onCreate stopped before SetupDrawer.
            drawerToggle.syncState();
        }
    }
    /**
     * The action-bar title is left empty because tvHead carries the header; the home button opens
     * the drawer.
     */
    public void SetupToolbar()
    {
        setSupportActionBar(toolbar);
        getSupportActionBar().setTitle("");
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setHomeButtonEnabled(true);
    }
    /**
     * Lets the user jump to a page of one of the sources in Constant.granths. The Go button checks
     * the entry against a per-index upper limit: 1430, 2820, 42, 1 and 5. Index 0 can also open
     * the Hukamnama view.
     */
    private void ShowGotoDialog(){
        final Dialog dialog = new Dialog(Activity_BaniFavorite.this);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setCanceledOnTouchOutside(false);

        dialog.setContentView(R.layout.goto_dialog);
        final EditText editGoto= (EditText) dialog.findViewById(R.id.editGoto);
        final Button btnGoto=(Button)dialog.findViewById(R.id.btnGoto);
        final TextView txtPage=(TextView) dialog.findViewById(R.id.txtPage);
        final Button btnGo=(Button)dialog.findViewById(R.id.btnGo);
        final CheckBox checkBoxHukamnama=(CheckBox)dialog.findViewById(R.id.checkHukamnama);

        dialog.findViewById(R.id.view).setVisibility(View.GONE);
        dialog.findViewById(R.id.linearPage).setVisibility(View.GONE);

        checkBoxHukamnama.setChecked(false);

        final TextView txtRange=(TextView) dialog.findViewById(R.id.txtRange);
        final LinearLayout linearHukanaama=(LinearLayout)dialog.findViewById(R.id.linearHukanaama);
        final Spinner spinner=(Spinner) dialog.findViewById(R.id.spinGranth);

        //Creating the ArrayAdapter instance having the granth list
        ArrayAdapter<String> aa = new ArrayAdapter<>(this,android.R.layout.simple_spinner_item, Constant.granths);
        aa.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        //Setting the ArrayAdapter data on the Spinner
        spinner.setAdapter(aa);
        spinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> arg0, View arg1, int position, long id) {
                // The Hukamnama checkbox shows only for index 0; every branch stores the index in
                // sel_pos for the Go button.
                if(position==0){
                    txtRange.setText(Constant.Range1);
                    linearHukanaama.setVisibility(View.VISIBLE);
                    sel_pos=position;
                }else if(position==1){
                    txtRange.setText(Constant.Range2);
                    linearHukanaama.setVisibility(View.GONE);
                    sel_pos=position;
                }else if(position==2){
                    txtRange.setText(Constant.Range3);
                    linearHukanaama.setVisibility(View.GONE);
                    sel_pos=position;
                }else if(position==3){
                    txtRange.setText(Constant.Range4);
                    linearHukanaama.setVisibility(View.GONE);
                    sel_pos=position;
                }else if(position==4){
                    txtRange.setText(Constant.Range5);
                    linearHukanaama.setVisibility(View.GONE);
                    sel_pos=position;
                }
            }
            @Override
            public void onNothingSelected(AdapterView<?> arg0) {
            }
        });
        btnGoto.setBackgroundColor(top_color);
        btnGoto.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The dialog closes before checking, so the error toasts show over the list.
                dialog.dismiss();
                String goto_ang = editGoto.getText().toString();
                // Index 0 opens Activity_Guru_Granth without a "Granth" extra; indexes 1 to 4 pass
                // Granth 2 to 5 in a bundle.
                if (sel_pos==0) {
                    if(editGoto.getText().length()<=0) {
                        Toast.makeText(Activity_BaniFavorite.this, "Please enter Page no", Toast.LENGTH_SHORT).show();
                    }else if(Integer.valueOf(goto_ang)>1430)
                    {
                        Toast.makeText(Activity_BaniFavorite.this, "Please enter Page no within 1430", Toast.LENGTH_SHORT).show();
                    }else{
                        dialog.dismiss();
                        //going to hukamnama
                        if(checkBoxHukamnama.isChecked()){
                            int page=Integer.valueOf(goto_ang);
                            // The Hukamnama view needs an even page: 23 becomes 24, while 24 stays
                            // 24.
                            if(page%2==0){
                                Log.e("TAG","Page is even");
                            }else{
                                page=page+1;
                                Log.e("TAG","Page is odd");
                            }
                            Bundle bundle = new Bundle();
                            bundle.putInt("pageNo", page);
                            bundle.putBoolean("Hukamnama", true);
                            Intent intent = new Intent(Activity_BaniFavorite.this, Activity_Favorite_Detail.class);
                            intent.putExtras(bundle);
                            startActivity(intent);
                        }else {
                            //open the Guru Granth page
                            Intent intent = new Intent(Activity_BaniFavorite.this, Activity_Guru_Granth.class);
                            intent.putExtra("PageNo", Integer.valueOf(goto_ang));
                            startActivity(intent);
                        }

                    }
                }else if(sel_pos==1){
                    if(editGoto.getText().length()<=0) {
                        Toast.makeText(Activity_BaniFavorite.this, "Please enter Page no", Toast.LENGTH_SHORT).show();
                    }else if(Integer.valueOf(goto_ang)>2820)
                    {
                        Toast.makeText(Activity_BaniFavorite.this, "Please enter Page no within 2820", Toast.LENGTH_SHORT).show();
                    }else{
                        Bundle bundle = new Bundle();

                        bundle.putInt("Granth", 2);
                        bundle.putInt("PageNo", Integer.valueOf(goto_ang));
                        startActivity(new Intent(Activity_BaniFavorite.this, Activity_Guru_Granth.class).putExtras(bundle));
                    }
                }else if(sel_pos==2){
                    if(editGoto.getText().length()<=0) {
                        Toast.makeText(Activity_BaniFavorite.this, "Please enter Page no", Toast.LENGTH_SHORT).show();
                    }else if(Integer.valueOf(goto_ang)>42)
                    {
                        Toast.makeText(Activity_BaniFavorite.this, "Please enter Page no within 42", Toast.LENGTH_SHORT).show();
                    }else{
                        Bundle bundle = new Bundle();

                        bundle.putInt("Granth", 3);
                        bundle.putInt("PageNo", Integer.valueOf(goto_ang));
                        startActivity(new Intent(Activity_BaniFavorite.this, Activity_Guru_Granth.class).putExtras(bundle));
                    }
                }else if(sel_pos==3){
                    if(editGoto.getText().length()<=0) {
                        Toast.makeText(Activity_BaniFavorite.this, "Please enter Page no", Toast.LENGTH_SHORT).show();
                    }else if(Integer.valueOf(goto_ang)>1)
                    {
                        Toast.makeText(Activity_BaniFavorite.this, "Please enter Page no within 1", Toast.LENGTH_SHORT).show();
                    }else{
                        Bundle bundle = new Bundle();

                        bundle.putInt("Granth", 4);
                        bundle.putInt("PageNo", Integer.valueOf(goto_ang));
                        startActivity(new Intent(Activity_BaniFavorite.this, Activity_Guru_Granth.class).putExtras(bundle));
                    }
                }else if(sel_pos==4){
                    if(editGoto.getText().length()<=0) {
                        Toast.makeText(Activity_BaniFavorite.this, "Please enter Page no", Toast.LENGTH_SHORT).show();
                    }else if(Integer.valueOf(goto_ang)>5)
                    {
                        Toast.makeText(Activity_BaniFavorite.this, "Please enter Page no within 5", Toast.LENGTH_SHORT).show();
                    }else{
                        Bundle bundle = new Bundle();

                        bundle.putInt("Granth", 5);
                        bundle.putInt("PageNo", Integer.valueOf(goto_ang));
                        startActivity(new Intent(Activity_BaniFavorite.this, Activity_Guru_Granth.class).putExtras(bundle));
                    }
                }
            }
        });
        dialog.show();
        // Dim strength comes from the user's preference; the dialog spans the full width and wraps
        // its height.
        dialog.getWindow().setDimAmount(myPref.getBlurRange());
        dialog.getWindow().addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
        WindowManager.LayoutParams layoutParams = new WindowManager.LayoutParams();
        layoutParams.copyFrom(dialog.getWindow().getAttributes());
        layoutParams.width = WindowManager.LayoutParams.MATCH_PARENT;
        layoutParams.height = WindowManager.LayoutParams.WRAP_CONTENT;
        dialog.getWindow().setAttributes(layoutParams);
    }

    
    /**
     * Full-screen menu that cannot be closed by a tap outside or by cancel; it opens other screens
     * and dismisses itself. is_false hides the close icon, and the back key is handled through
     * keyDown.
     */
    private void ShowEntryDialog(boolean is_full) {
        Log.e("", "Showing Entry Dialog");
        entryDialog = new Dialog(this, common.getThemeStyle());
        entryDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        entryDialog.setCanceledOnTouchOutside(false);
        entryDialog.setCancelable(false);
        entryDialog.setContentView(R.layout.entrydialog);
        TextView txtGurmukhi = (TextView) entryDialog.findViewById(R.id.txtGurmukhi);
        TextView txtPage = (TextView) entryDialog.findViewById(R.id.txtPage);
        CheckBox checkDont = (CheckBox) entryDialog.findViewById(R.id.checkDont);
        ImageView btnClose = (ImageView) entryDialog.findViewById(R.id.btnClose);
        if (!is_full)
            btnClose.setVisibility(View.GONE);

        LinearLayout linearSearch = (LinearLayout) entryDialog.findViewById(R.id.linearSearch);
        LinearLayout linearFav = (LinearLayout) entryDialog.findViewById(R.id.linearFav);
        LinearLayout linearBookmark = (LinearLayout) entryDialog.findViewById(R.id.linearBookmark);
        LinearLayout linearSggs = (LinearLayout) entryDialog.findViewById(R.id.linearSggs);
        LinearLayout linearCont = (LinearLayout) entryDialog.findViewById(R.id.linearCont);
        LinearLayout linearHukamnama = (LinearLayout) entryDialog.findViewById(R.id.linearHukamnama);
        LinearLayout linearOther = (LinearLayout) entryDialog.findViewById(R.id.linearOther);
        LinearLayout linearBani =(LinearLayout)entryDialog.findViewById(R.id.linearBani) ;
        LinearLayout linearShabadList =(LinearLayout)entryDialog.findViewById(R.id.linearShabadList) ;

        linearSearch.setBackground(getResources().getDrawable(common.getButtonShape()));
        linearFav.setBackground(getResources().getDrawable(common.getButtonShape()));
        linearBookmark.setBackground(getResources().getDrawable(common.getButtonShape()));
        linearSggs.setBackground(getResources().getDrawable(common.getButtonShape()));
        linearBani.setBackground(getResources().getDrawable(common.getButtonShape()));
        linearCont.setBackground(getResources().getDrawable(common.getButtonShape()));
        linearHukamnama.setBackground(getResources().getDrawable(common.getButtonShape()));
        linearOther.setBackground(getResources().getDrawable(common.getButtonShape()));
        linearShabadList.setBackground(getResources().getDrawable(common.getButtonShape()));
LinearLayout linearTop=(LinearLayout)entryDialog.findViewById(R.id.linearTop);
linearTop.setBackgroundColor(top_color);
        txtGurmukhi.setText("Favorites");
        txtPage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
            
                ShowGotoDialog();
            }
        });

        linearSggs.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                startActivity(new Intent(Activity_BaniFavorite.this, Activity_Guru_Granth.class));
                entryDialog.dismiss();
            }
        });

        linearFav.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                entryDialog.dismiss();

            }
        });

        linearBookmark.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                entryDialog.dismiss();
                startActivity(new Intent(Activity_BaniFavorite.this, Activity_bookmark.class));
            }
        });
        linearSearch.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                entryDialog.dismiss();
                startActivity(new Intent(Activity_BaniFavorite.this, Activity_Search.class));
            }
        });
        linearShabadList.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                entryDialog.dismiss();
                startActivity(new Intent(Activity_BaniFavorite.this, Activity_PathList.class).putExtra("myList",true));
            }
        });
        linearOther.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                entryDialog.dismiss();
                startActivity(new Intent(Activity_BaniFavorite.this, Activity_Index_Home.class));
            }
        });
        linearHukamnama.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                entryDialog.dismiss();
                startActivity(new Intent(Activity_BaniFavorite.this, Activity_BaniHistory.class).putExtra("Hukamnama",true));
            }
        });
        linearBani.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                entryDialog.dismiss();
                startActivity(new Intent(Activity_BaniFavorite.this, Activity_PathList.class));
            }
        });


        linearCont.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {


                entryDialog.dismiss();
            }
        });


        // keyDown is reset each time, so the first back press cancels and later presses are only
        // consumed; onKey returns true for every key.
        keyDown = 1;
        entryDialog.setOnKeyListener(new Dialog.OnKeyListener() {
            @Override
            public boolean onKey(DialogInterface arg0, int keyCode, KeyEvent event) {
                if (keyCode == KeyEvent.KEYCODE_BACK) {
                    if (keyDown == 1) {
                        keyDown += 1;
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
        WindowManager.LayoutParams lp = new WindowManager.LayoutParams();
        lp.copyFrom(entryDialog.getWindow().getAttributes());

        lp.width = WindowManager.LayoutParams.MATCH_PARENT;
        lp.height = WindowManager.LayoutParams.WRAP_CONTENT;
        entryDialog.getWindow().setAttributes(lp);
    }
    /**
     * Builds fixed share text with the app name and a store listing address made from the package
     * name.
     */
    private String Share() {
        String shareBody = "This app includes \n Live Radios,Gurbani Podcasts, Nitnem Banis,Shri Guru Granth Sahib ji with translation in Preffred language and many more features.\n\n"
                + "This Shabad is Shared via:\n"
                + Html.fromHtml("<b>" + getResources().getString(R.string.app_name) + "</b")
                + "\n" + "https://play.google.com/store/apps/details?id=" + getApplicationContext().getPackageName();
        return shareBody;

    }


    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Drops any pending clock posts so none run after the screen is gone.
        if (ha != null)
            ha.removeCallbacksAndMessages(null);
        try {
            if (Constant.is_registered) {

                Constant.is_registered = false;
            }
        } catch (IllegalArgumentException e) {
            Log.d("Exception", "illegal argument");
        }
    }

    /**
     * Opens a full-screen dialog with big text, a clock, size controls and the message list.
     * Fullscreen flags follow the status preference and the theme follows getDialogFull; the
     * window keeps the screen on and fills the display.
     */
    private void ShowWaheguruDialog() {

        if (myPref.isStatus()) {
            if(myPref.getDialogFull()) {
                wdialog = new Dialog(this, common.getThemeStyle());
            }else {
                wdialog = new Dialog(this);
            }

            wdialog.getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                    WindowManager.LayoutParams.FLAG_FULLSCREEN);

        } else{
            if(myPref.getDialogFull()) {
                wdialog = new Dialog(this, common.getThemeStyle());
            }else {
                wdialog = new Dialog(this);
            }
        }

        wdialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        wdialog.setCanceledOnTouchOutside(false);
        wdialog.setContentView(R.layout.waheguru_dialog);
        textView = (TextView) wdialog.findViewById(R.id.tv_Gurmukhi);
        TextView txtWaheguru = (TextView) wdialog.findViewById(R.id.txtWaheguru);
        ImageView back = (ImageView) wdialog.findViewById(R.id.imageView2);
        TextView txtSatnam = (TextView) wdialog.findViewById(R.id.txtSatnam);
        tv_Time = (TextView) wdialog.findViewById(R.id.tv_Time);
        TextView txtTime = (TextView) wdialog.findViewById(R.id.txtTime);
        LinearLayout btnTime= (LinearLayout) wdialog.findViewById(R.id.btnTime);
        LinearLayout btns= (LinearLayout) wdialog.findViewById(R.id.btnSatnam);
        linearMenu= (LinearLayout) wdialog.findViewById(R.id.linearMenu);
        LinearLayout ll= (LinearLayout) wdialog.findViewById(R.id.linearTop) ;
        ImageView ImgMsg= (ImageView) wdialog.findViewById(R.id.ImgMsg);
        ImageView imghomeMenu= (ImageView) wdialog.findViewById(R.id.imghomeMenu);
        ImageView iv_Manu= (ImageView)wdialog.findViewById(R.id.iv_Manu) ;
        relZoom= (RelativeLayout) wdialog.findViewById(R.id.relZoom) ;
        LinearLayout lineaout= (LinearLayout) wdialog.findViewById(R.id.lineaout) ;
        LinearLayout lineain= (LinearLayout) wdialog.findViewById(R.id.lineain) ;
        LinearLayout relative_listLl= (LinearLayout) wdialog.findViewById(R.id.relative_list) ;
        LinearLayout llText= (LinearLayout) wdialog.findViewById(R.id.linearText) ;
        FrameLayout frameWahe = (FrameLayout) wdialog.findViewById(R.id.frameWahe) ;
        btnTime.setVisibility(View.INVISIBLE);
        btns.setVisibility(View.GONE);
        imghomeMenu.setVisibility(View.INVISIBLE);
        ImgMsg.setVisibility(View.INVISIBLE);
        if(myPref.getWhiteRange()){
            relative_listLl.setPadding(20,20,20,20);
        }else {
            relative_listLl.setPadding(0,0,0,0);
        }
        // Starting sizes in sp: 65 for the big text and 45 for the date line.
        Font_Size = 65f;
        Font_Size1 = 45f;
        textView.setTextSize(Font_Size);
        tv_Time.setTextSize(Font_Size1);
        ll.setBackgroundColor(top_color);
        textView.setTextColor(top_color);
        tv_Time.setTextColor(top_color);
        frameWahe.setBackgroundColor(bg_color);
        llText.setBackgroundColor(bg_color);
        textView.setTextColor(textbg_color);
        tv_Time.setTextColor(textbg_color);
        lineaout.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                // Each press changes both sizes by 1 sp and pushes back the zoom panel hide.
                Font_Size = Font_Size + 1;
                Font_Size1=Font_Size1+1;
                textView.setTextSize(Font_Size);
                tv_Time.setTextSize(Font_Size1);
                restart();

            }
        });
        lineain.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                Font_Size = Font_Size - 1;
                Font_Size1=Font_Size1-1;
                textView.setTextSize(Font_Size);
                tv_Time.setTextSize(Font_Size1);
                restart();

            }
        });


        textView.setOnTouchListener(new View.OnTouchListener() {

            @Override
            public boolean onTouch(View view, MotionEvent event) {
                // Touches go to the shared gestureDetector, which handles the double tap.
                return gestureDetector.onTouchEvent(event);
            }
        });
        iv_Manu.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                // The menu icon toggles the time and home buttons and the message icon together.
                if (btnTime.getVisibility() == View.INVISIBLE) {
                    btnTime.setVisibility(View.VISIBLE);
                    btns.setVisibility(View.GONE);
                    imghomeMenu.setVisibility(View.VISIBLE);
                    ImgMsg.setVisibility(View.VISIBLE);
                } else {
                    btnTime.setVisibility(View.INVISIBLE);
                    btns.setVisibility(View.GONE);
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
        textView.setOnLongClickListener(new View.OnLongClickListener() {

            @Override
            public boolean onLongClick(View v) {
                // A long press shows the top bar.
                ll.setVisibility(View.VISIBLE);
                return true;
            }
        });
        // Each dialog gets its own handler; dismiss and onDestroy clear it.
        ha = new Handler();
        zoom_in = AnimationUtils.loadAnimation(this, R.anim.zoom_in);
        textView.startAnimation(zoom_in);
        tv_Time.setVisibility(View.GONE);
        // Shows the current time and date, refreshed every minute
        myRunnable1 = new Runnable() {
            @Override
            public void run() {
                Calendar c = Calendar.getInstance();
                SimpleDateFormat df = new SimpleDateFormat("hh:mm a");
                String formattedTime = df.format(c.getTime());
                SimpleDateFormat dfdate = new SimpleDateFormat("dd-MM-yyyy");
                String formatteddate = dfdate.format(c.getTime());
                textView.setText(formattedTime);
                tv_Time.setText(formatteddate);
                // Reposts itself 60 seconds later, so the clock keeps going until its callbacks
                // are removed.
                ha.postDelayed(this, 60 * 1000);
            }
        };
        btnTime.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                Font_Size = 65f;
                Font_Size1=45f;
                linearMenu.setVisibility(View.GONE);
                tv_Time.setVisibility(View.VISIBLE);
                tv_Time.setTextSize(Font_Size1);
                textView.setTextSize(Font_Size);
                // Removing the pending run first keeps a second press from starting a second loop;
                // the first update comes after 300 ms.
                ha.removeCallbacks(myRunnable1);
                ha.postDelayed(myRunnable1, 300);
            }
        });
        back.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                Font_Size = 65f;
                tv_Time.setVisibility(View.GONE);
                linearMenu.setVisibility(View.GONE);
                // Back stops the clock and puts the default text and size back.
                ha.removeCallbacksAndMessages(null);
                textView.setText("ਵਾਹਿਗੁਰੂ");
                textView.setAnimation(zoom_in);
                textView.setTextSize(Font_Size);

            }
        });
        wdialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
            @Override
            public void onDismiss(DialogInterface dialog) {
                // Stopping the clock on dismiss keeps it from writing to the views of a closed
                // dialog.
                ha.removeCallbacksAndMessages(null);
            }
        });
        wdialog.show();
        wdialog.getWindow().setDimAmount(myPref.getBlurRange());
        wdialog.getWindow().addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
        wdialog.getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        WindowManager.LayoutParams lp = new WindowManager.LayoutParams();
        lp.copyFrom(wdialog.getWindow().getAttributes());

        lp.width = WindowManager.LayoutParams.MATCH_PARENT;
        lp.height = WindowManager.LayoutParams.MATCH_PARENT;
        wdialog.getWindow().setAttributes(lp);

    }

    /**
     * Opens a full-screen list of saved messages with an add button; tapping a row in the
     * full-screen dialog shows that message as the big text.
     */
    private void showMessgeList() {


        if (myPref.isStatus()) {
            if(myPref.getDialogFull()) {
                msgdialog = new Dialog(this, common.getThemeStyle());
            }else {
                msgdialog = new Dialog(this);
            }
            msgdialog.getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                    WindowManager.LayoutParams.FLAG_FULLSCREEN);
        } else {
            if(myPref.getDialogFull()) {
                msgdialog = new Dialog(this, common.getThemeStyle());
            }else {
                msgdialog = new Dialog(this);
            }

        }

        msgdialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        msgdialog.setCanceledOnTouchOutside(false);
        msgdialog.setContentView(R.layout.waheguru_list);
        lvMsg = (ListView) msgdialog.findViewById(R.id.lvMsg);
        RelativeLayout ll= (RelativeLayout) msgdialog.findViewById(R.id.linearTop) ;
        ImageButton imgAdd = (ImageButton) msgdialog.findViewById(R.id.imgAdd);
        TextView txtNoMsg = (TextView) msgdialog.findViewById(R.id.txtNoMsg);
        ll.setBackgroundColor(top_color);

        // With no saved messages a fresh empty list is used, so a later add has a list to append
        // to.
        msg_list =myPref.getMessages();
        if (msg_list != null && msg_list.size() > 0) {
            txtNoMsg.setVisibility(View.GONE);
            lvMsg.setVisibility(View.VISIBLE);

            msgAdapter = new WaheguruMsgAdapter(Activity_BaniFavorite.this, msg_list);
            lvMsg.setAdapter(msgAdapter);
            msgAdapter.notifyDataSetChanged();

        } else {
            lvMsg.setVisibility(View.GONE);
            txtNoMsg.setVisibility(View.VISIBLE);
            msg_list=new ArrayList<>();

        }


        imgAdd.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                ShowTextDialog("", -1);
            }
        });
        msgdialog.show();
        msgdialog.getWindow().setDimAmount(myPref.getBlurRange());
        msgdialog.getWindow().addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
        msgdialog.getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        WindowManager.LayoutParams lp = new WindowManager.LayoutParams();
        lp.copyFrom(msgdialog.getWindow().getAttributes());
        lp.width = WindowManager.LayoutParams.MATCH_PARENT;
        lp.height = WindowManager.LayoutParams.MATCH_PARENT;
        msgdialog.getWindow().setAttributes(lp);
    }

    /**
     * Schedules the zoom panel hide TIME_TO_WAIT from now.
     */
    public void start() {
        myHandler.postDelayed(myRunnable, TIME_TO_WAIT);
    }

    /**
     * Cancels a pending hide.
     */
    public void stop() {
        myHandler.removeCallbacks(myRunnable);
    }

    /**
     * Cancels and reschedules, so the panel stays five seconds after the last press.
     */
    public void restart() {
        myHandler.removeCallbacks(myRunnable);
        myHandler.postDelayed(myRunnable, TIME_TO_WAIT);
    }


    /*****************************************************
     *
     * To show dialog containing user message
     *
     */
    private void ShowTextDialog(String Scroll_Text, int ItemPos) {
        // Fullscreen flags follow the status preference and the theme follows getDialogFull, as in
        // the other dialogs.
        Dialog dialog;
        if(myPref.isStatus()){
            if(myPref.getDialogFull()){
                dialog = new Dialog(this, common.getThemeStyle());
            }else{
                dialog = new Dialog(this);
            }
           dialog.getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
        }
        else{
            if(myPref.getDialogFull()){
                dialog = new Dialog(this,  common.getThemeStyle());
            }else{
                dialog = new Dialog(this);
            }
        }
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setCanceledOnTouchOutside(false);

        dialog.setContentView(R.layout.edittext);
        final TextView txtMsg =  dialog.findViewById(R.id.txtMsg);
        final Button btnSend =  dialog.findViewById(R.id.btnSend);
        final Button btnCancel =  dialog.findViewById(R.id.btnCancel);
        final EditText editText =  dialog.findViewById(R.id.editMsg);
        LinearLayout layoutHeader=dialog.findViewById(R.id.linearHead);
        CheckBox checkBlink=dialog.findViewById(R.id.checkBlink);

        layoutHeader.setBackgroundColor(top_color);
        editText.setBackgroundColor(stausColor);
        btnCancel.setBackgroundColor(selected_color);
        btnSend.setBackgroundColor(selected_color);

        // The editor opens read-only; its left button reads Edit until pressed.
        txtMsg.setVisibility(View.GONE);
        editText.setFocusable(false);
        editText.setFocusableInTouchMode(false);
        editText.setEnabled(false);
        btnCancel.setText("Edit");

        // An empty message shows a hint. Pressing Edit puts Scroll_Text back, and the hint stays
        // until text is written.
        if(Scroll_Text.equalsIgnoreCase("")){
            // An empty text gets a hint; otherwise the text is shown, still read-only.
            editText.setHint("Click on edit to write your message!!");
        }else{
            editText.setText(Scroll_Text);
        }

        // ItemPos indexes msg_list in stored order, so the blink box starts from that saved
        // message.
        if(ItemPos!=-1) {
            if (msg_list.get(ItemPos).getBlink())
                checkBlink.setChecked(true);
            else
                checkBlink.setChecked(false);
        }
        checkBlink.setEnabled(false);
        //Edit / Cancel button
        btnCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The first press turns the editor on and relabels itself Cancel; a second press
                // closes the dialog.
                if(btnCancel.getText().toString().equalsIgnoreCase("Edit")) {
                    btnCancel.setText("Cancel");
                    editText.setVisibility(View.VISIBLE);
                    editText.setEnabled(true);
                    editText.setFocusable(true);
                    editText.setFocusableInTouchMode(true);
                    editText.setText(Scroll_Text);

                    checkBlink.setEnabled(true);
                }
                else {
                    dialog.dismiss();
                }
            }
        });

        //Send Button
        btnSend.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                try {
                    // An empty text is refused with a toast and the dialog stays open.
                    if (editText.getText().length() > 0) {
                        dialog.dismiss();

                        // Hides the date line and menu of the full-screen dialog when that dialog
                        // has been built.
                        if(tv_Time!=null)
                            tv_Time.setVisibility(View.GONE);
                        if(linearMenu!=null)
                            linearMenu.setVisibility(View.GONE);

                        Waheguru_Msg msg = new Waheguru_Msg();
                        msg.setMsg(editText.getText().toString());
                        if (checkBlink.isChecked())
                            msg.setBlink(true);
                        else
                            msg.setBlink(false);

                        // New message: loads either list from preferences when it is null, then
                        // appends to msg_list, msg_cast and the stored list.
                        if(ItemPos==-1)
                        {
                            if(msg_list==null)
                                msg_list=myPref.getMessages();
                            if(msg_list==null)
                                msg_list=new ArrayList<Waheguru_Msg>();
                            msg_list.add(msg);
                            if(msg_cast==null){
                                msg_cast=myPref.getMessages();
                                Log.e(TAG, "msg cast list is null 1");
                            }
                            if(msg_cast==null){
                                msg_cast=new ArrayList<Waheguru_Msg>();
                                Log.e(TAG, "msg cast list is null 2");
                            }
                            msg_cast.add(msg);
                            myPref.addMessage(msg);
                            // When the no-ads dialog has filled the message spinner, it is rebuilt
                            // and the saved ad message is selected again.
                            if(messages!=null){
                                Log.e(TAG, "messages Array is not null");
                                messages=new String[msg_list.size()];
                                for (int i=0;i<msg_list.size();i++)
                                    messages[i]=msg_list.get(i).getMsg();
                                aa1 = new ArrayAdapter <>(Activity_BaniFavorite.this, android.R.layout.simple_spinner_item, messages);
                                aa1.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
                                spinMsg.setAdapter(aa1);
                                int i=Arrays.asList(messages).indexOf(castPreference.showAdMessage());
                                if (i!=-1)
                                    spinMsg.setSelection(i);
                            }
                        }
                        else {
                            // Edit: replaces the entry at ItemPos in msg_list and, through remove
                            // and alter, in the stored list.
                            msg_list.remove(ItemPos);
                            msg_list.add(ItemPos,msg);
                            myPref.removeMessage(ItemPos);
                            myPref.alterMessage(ItemPos,msg);
                        }
                        // With exactly one message the list had been hidden or had no adapter, so
                        // it is shown and an adapter is made unless the current one already wraps
                        // msg_list.
                        if (msg_list.size() == 1) {
                            if(lvMsg!=null)
                                lvMsg.setVisibility(View.VISIBLE);
                            if (msgAdapter == null || msgAdapter.list != msg_list)
                                msgAdapter = new WaheguruMsgAdapter(Activity_BaniFavorite.this, msg_list);
                            if(lvMsg!=null)
                                lvMsg.setAdapter(msgAdapter);
                        } else if(lvMsg!=null) {
                            lvMsg.setAdapter(msgAdapter);
                        }
                        // The pause panel list is rebuilt from msg_cast so new and changed
                        // messages appear there too.
                        if (msg_cast!=null) {
                            Log.e(TAG, "msg cast list not null setting adapter");
                            lvmsg.setVisibility(View.VISIBLE);
                            txtNoMsgs.setVisibility(View.GONE);
                            msgAdapter1 = new WaheguruMsgAdapter1(Activity_BaniFavorite.this, msg_cast);
                            lvmsg.setAdapter(msgAdapter1);
                            msgAdapter1.notifyDataSetChanged();
                        }

                    } else {
                        Toast.makeText(Activity_BaniFavorite.this, "Write something", Toast.LENGTH_SHORT).show();
                    }
                }catch (Exception ex){
                    Log.e(TAG, ex.toString());
                }
            }
        });

        dialog.show();
        dialog.getWindow().setDimAmount(myPref.getBlurRange());
        dialog.getWindow().addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
        dialog.getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        final WindowManager.LayoutParams lp = new WindowManager.LayoutParams();
        lp.copyFrom(dialog.getWindow().getAttributes());
        lp.width = WindowManager.LayoutParams.MATCH_PARENT;
        lp.height = WindowManager.LayoutParams.MATCH_PARENT;
        dialog.getWindow().setAttributes(lp);
    }

    /**
     * From the All view, back leaves for HomeActivity or the search screen, depending on isHome.
     * From the Selected view it switches to All instead.
     */
    @Override
    public void onBackPressed() {
        if(tvHead.getText().toString().equalsIgnoreCase("All Favorites")) {
            if(isHome) {
                startActivity(new Intent(Activity_BaniFavorite.this, HomeActivity.class));
                finish();
            }
            else {
                startActivity(new Intent(Activity_BaniFavorite.this, Activity_Search.class));
                finish();
            }
            Constant.isBaniFavorite=false;
        }
        else{
            CallApi(true);
        }
    }




    /**
     * Cast settings dialog. Labels and switches start from CastPreference; each switch writes its
     * value as soon as it changes, and the row frames open sub-dialogs that write their own
     * values.
     */
    private void showCastSettings(){
        castPreference=CastPreference.getInstance(this);
        Dialog dialog;
        if (!myPref.isStatus()) {

            if (myPref.getDialogFull()) {
                dialog = new Dialog(this, common.getThemeStyle());
            } else {
                dialog = new Dialog(this);
            }
        } else {

            if (myPref.getDialogFull()) {
                dialog = new Dialog(this, common.getThemeStyle());
            } else {
                dialog = new Dialog(this);
            }

            dialog.getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);


        }
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);

        dialog.setCanceledOnTouchOutside(false);
        dialog.setContentView(R.layout.cast_settings);

        txtISize = (TextView) dialog.findViewById(R.id.txtISize);
        txtHSize=(TextView)dialog.findViewById(R.id.txtHSize);
        txtE1Size=(TextView)dialog.findViewById(R.id.txtE1Size);
        txtESize=(TextView)dialog.findViewById(R.id.txtESize);
        txtPSize=(TextView)dialog.findViewById(R.id.txtPSize);
        txtSSize=(TextView)dialog.findViewById(R.id.txtSSize);
        txtLang=(TextView)dialog.findViewById(R.id.txtLang);
        txtTSize=(TextView)dialog.findViewById(R.id.txtTSize);
        txtASize=(TextView)dialog.findViewById(R.id.txtASize);
        txt_Wait=(TextView)dialog.findViewById(R.id.txt_Wait);
        txtUsefulSize=(TextView)dialog.findViewById(R.id.txtUsefulSize);
        txt_nextShabad=(TextView)dialog.findViewById(R.id.txt_nextShabad);
        txtWaitTime=(TextView)dialog.findViewById(R.id.txtWaitTime);
        txt_noAds=(TextView)dialog.findViewById(R.id.txt_noAds);

        final TextView txtHead=(TextView)dialog.findViewById(R.id.txtHead);

        FrameLayout frame_Gurmukhi=(FrameLayout)dialog.findViewById(R.id.frame_Shabad);
        FrameLayout frame_Pun=(FrameLayout)dialog.findViewById(R.id.frame_Pun);
        FrameLayout frame_Eng=(FrameLayout)dialog.findViewById(R.id.frame_Eng);
        FrameLayout frame_English=(FrameLayout)dialog.findViewById(R.id.frame_English);
        FrameLayout frame_Hindi=(FrameLayout)dialog.findViewById(R.id.frame_Hindi);
        FrameLayout frame_Info=(FrameLayout)dialog.findViewById(R.id.frame_Detail);
        FrameLayout frame_Lang=(FrameLayout)dialog.findViewById(R.id.frame_Info_Lang);
        FrameLayout frame_Arth=(FrameLayout)dialog.findViewById(R.id.frame_Arth);
        FrameLayout frame_Teeka=(FrameLayout)dialog.findViewById(R.id.frame_Teeka);
        FrameLayout frame_Useful=(FrameLayout)dialog.findViewById(R.id.frame_Useful);
        FrameLayout frame_scroll_wait=(FrameLayout)dialog.findViewById(R.id.frame_scroll_wait);
        FrameLayout frame_nextShabad=(FrameLayout)dialog.findViewById(R.id.frame_nextShabad);
        FrameLayout frame_autoplay=(FrameLayout)dialog.findViewById(R.id.frame_auto_play);
        FrameLayout frame_noAds=(FrameLayout)dialog.findViewById(R.id.frame_noAds);

        final Switch switch_shabad=(Switch)dialog.findViewById(R.id.switch_shabad);
        final Switch switch_pun=(Switch)dialog.findViewById(R.id.switch_pun);
        final Switch switch_info=(Switch)dialog.findViewById(R.id.switch_Detail);
        final Switch switch_Hindi=(Switch)dialog.findViewById(R.id.switch_Hindi);
        final Switch switch_English=(Switch)dialog.findViewById(R.id.switch_English);
        final Switch switch_Eng=(Switch)dialog.findViewById(R.id.switch_Eng);
        final Switch switch_Teeka=(Switch)dialog.findViewById(R.id.switch_teeka);
        final Switch switch_Arth=(Switch)dialog.findViewById(R.id.switch_arth);

        final Switch switch_autoScroll=(Switch)dialog.findViewById(R.id.switch_auto);
        final Switch switch_autoPlay=(Switch)dialog.findViewById(R.id.switch_auto_play);

        Button btnApply=(Button)dialog.findViewById(R.id.btnApply);
        Button btnCancel=(Button)dialog.findViewById(R.id.btnCancel);

        // Size labels show the stored text of each size setting.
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

        // The ad label reads App Ads, Text Ads or No Ads from the stored choice.
        if (castPreference.isAdEnable()){
            if (castPreference.showAdtype()==Constant.CAST_ADTYPE_APP){
                txt_noAds.setText("App Ads");
            }else{
                txt_noAds.setText("Text Ads");
            }
        }else{
            txt_noAds.setText("No Ads");
        }

        if (castPreference.getAutoScroll()){
            switch_autoScroll.setChecked(true);
        }else{
            switch_autoScroll.setChecked(false);
        }

        if (castPreference.getAutoPlay()){
            switch_autoPlay.setChecked(true);
        }else{
            switch_autoPlay.setChecked(false);
        }
        // true means Punjabi for the info language.
        if (castPreference.getInfoLang()){
            txtLang.setText("Punjabi");
        }else{
            txtLang.setText("English");
        }

        //*****************************Auto Play Listener

        frame_autoplay.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Opens the AutoPlay wait list, backed by waitAdapter.
                ShowAUtoWaitDialog();
            }
        });

        //**************************Wait Time for scrolling
        frame_scroll_wait.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Opens the scroll wait list, backed by FontCastAdapter in wait mode.
                ShowWaitDialog();
            }
        });

        //**************************English FRame Listener

        frame_English.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // Each frame passes its size code, so FontCastAdapter reads and writes the
                // matching size setting.
                ShowFontDIalog(e1);

            }
        });

        //**************************Hindi Frame Listener
        frame_Hindi.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                ShowFontDIalog(h);

            }
        });

        //****************************Information File Font
        frame_Info.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ShowFontDIalog(i);

            }
        });

        //************************Info Language

        frame_Lang.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
            }
        });

        //******************************Shabad Font SIze Frame

        frame_Gurmukhi.setOnClickListener(new View.OnClickListener() {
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

        //*************Meaning Listener

        frame_Arth.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ShowFontDIalog(a);
            }
        });

        //**************************Teeka Listener

        frame_Teeka.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                ShowFontDIalog(t);

            }
        });

        //************************************Useful Links Lisetenr
        frame_Useful.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                ShowFontDIalog(u);

            }
        });

        //**********************************Next SHabad REpeat Option
        frame_nextShabad.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                showRepeatoption();
            }
        });

        //************************************NO Ads SHowing Property

        frame_noAds.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showNoAdsDialog();
            }
        });

        if (castPreference.getSEnable()){
            switch_shabad.setChecked(true);

        }else{
            switch_shabad.setChecked(false);

        }

        if (castPreference.getPEnable()){
            switch_pun.setChecked(true);

        }else{
            switch_pun.setChecked(false);

        }

        if (castPreference.getHEnable()){
            switch_Hindi.setChecked(true);

        }else{
            switch_Hindi.setChecked(false);

        }
        if (castPreference.getEEnable()){
            switch_Eng.setChecked(true);

        }else{
            switch_Eng.setChecked(false);

        }
        if (castPreference.getE1Enable()){
            switch_English.setChecked(true);

        }else{
            switch_English.setChecked(false);
        }

        if (castPreference.getIEnable()){
            switch_info.setChecked(true);

        }else{
            switch_info.setChecked(false);

        }
        if (castPreference.getTEnable()){
            switch_Teeka.setChecked(true);

        }else{
            switch_Teeka.setChecked(false);

        }
        if (castPreference.getAEnable()){
            switch_Arth.setChecked(true);

        }else{
            switch_Arth.setChecked(false);

        }

        // true means Shabad repeat, false means full Granth repeat.
        if (castPreference.getRepeatShabad()){
            txt_nextShabad.setText("Shabad Repeated");
        }else{
            txt_nextShabad.setText("Full Granth Repeated");
        }

        switch_shabad.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                castPreference.setSEnable(isChecked);
            }
        });

        switch_pun.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                castPreference.setPEnable(isChecked);
            }
        });

        switch_info.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                castPreference.setIEnable(isChecked);
            }
        });

        switch_Hindi.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                castPreference.setHEnable(isChecked);
            }
        });

        switch_English.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                castPreference.setE1Enable(isChecked);
            }
        });

        switch_Eng.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                castPreference.setEEnable(isChecked);
            }
        });

        switch_Arth.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                castPreference.setAEnable(isChecked);
            }
        });

        switch_Teeka.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                castPreference.setTEnable(isChecked);
            }
        });

        switch_autoScroll.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                castPreference.setAutoScroll(isChecked);
            }
        });

        switch_autoPlay.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {

                // While a message is being cast, AutoPlay cannot be changed; the toast explains
                // this and nothing is saved.
                if (Constant.castDetails!=null) {
                    if (Constant.castDetails.getWaheMsg()) {

                        Toast.makeText(Activity_BaniFavorite.this,"You cannot enable this setting for Messages and Useful Links",Toast.LENGTH_SHORT).show();
                    }else{
                        castPreference.setAutoPlay(isChecked);
                    }
                }else{

                    castPreference.setAutoPlay(isChecked);
                }


            }
        });

        btnApply.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Apply only calls setAdViewModel(true) on a connected service; the switches have
                // already saved their values.
                if (HomeActivity.mediaRouter!=null){

                    if (presentationService!=null){
                        presentationService.setAdViewModel(true);
                    }

                }
            }
        });


        btnCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });

        // Header and Apply take the toolbar color.
        txtHead.setBackgroundColor(top_color);
        btnApply.setBackgroundColor(top_color);

        dialog.show();

        dialog.getWindow().setDimAmount(myPref.getBlurRange());
        dialog.getWindow().addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
        dialog.getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);

        WindowManager.LayoutParams mLayoutParams = new WindowManager.LayoutParams();
        mLayoutParams.copyFrom(dialog.getWindow().getAttributes());
        mLayoutParams.width = ViewGroup.LayoutParams.MATCH_PARENT;
        mLayoutParams.height = ViewGroup.LayoutParams.WRAP_CONTENT;
        dialog.getWindow().setAttributes(mLayoutParams);

    }

    /**
     * Lists the size choices for one fontType code through FontCastAdapter. Code 5 also shows the
     * info language radios, which save the language as soon as they change.
     */
    private void ShowFontDIalog(int fontType){

        font_dialog = new Dialog(Activity_BaniFavorite.this);

        if (myPref.isStatus()){
            font_dialog.getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                    WindowManager.LayoutParams.FLAG_FULLSCREEN);}

        font_dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        font_dialog.setCanceledOnTouchOutside(false);
        font_dialog.setContentView(R.layout.font_adapter);
        ListView listFont=(ListView)font_dialog.findViewById(R.id.listFont);
        TextView txtTitle=(TextView)font_dialog.findViewById(R.id.txtTitle);


        //*********************INFO FILE
        TextView txtLangText=(TextView)font_dialog.findViewById(R.id.txtLang);

        //**************USED ID DETAIL FILE
        RadioGroup radioInfo=(RadioGroup)font_dialog.findViewById(R.id.radioInfo);
        RadioButton radioP=(RadioButton)font_dialog.findViewById(R.id.radioP);
        RadioButton radioE=(RadioButton)font_dialog.findViewById(R.id.radioE);
        TextView txtFontSize=(TextView)font_dialog.findViewById(R.id.txtfontsize);

        txtLangText.setVisibility(View.GONE);
        radioInfo.setVisibility(View.GONE);
        txtFontSize.setVisibility(View.GONE);

        // the info font type also offers the info language choice
        if (fontType==5){
            txtLangText.setVisibility(View.VISIBLE);
            radioInfo.setVisibility(View.VISIBLE);
            txtFontSize.setVisibility(View.VISIBLE);

        }

        // The radios start from the stored info language: true checks Punjabi.
        if (castPreference.getInfoLang()){
            radioP.setChecked(true);
            radioE.setChecked(false);
        }else{
            radioE.setChecked(true);
            radioP.setChecked(false);

        }

        radioInfo.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {

                // radioE saves English (false); any other id saves Punjabi (true).
                if (checkedId==R.id.radioE){
                    castPreference.setInfoLang(false);
                }else{
                    castPreference.setInfoLang(true);
                }

            }
        });

        txtTitle.setText("Font Options");

        FontCastAdapter myAdapter=new FontCastAdapter(Activity_BaniFavorite.this,fontType,false);
        listFont.setAdapter(myAdapter);
        myAdapter.notifyDataSetChanged();
        font_dialog.show();

        font_dialog.getWindow().setDimAmount(myPref.getBlurRange());
        font_dialog.getWindow().addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
        font_dialog.getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);

        WindowManager.LayoutParams mLayoutParams = new WindowManager.LayoutParams();
        mLayoutParams.copyFrom(font_dialog.getWindow().getAttributes());
        mLayoutParams.width = ViewGroup.LayoutParams.MATCH_PARENT;
        mLayoutParams.height = ViewGroup.LayoutParams.MATCH_PARENT;
        font_dialog.getWindow().setAttributes(mLayoutParams);

    }

    //**************************Shwoing the Delay Wait Dialogue
    private void ShowWaitDialog(){

        // Lists 1 to 8 seconds for the scroll wait; FontCastAdapter in wait mode ignores the code
        // passed as i.
        wait_dialog = new Dialog(Activity_BaniFavorite.this);

        if (myPref.isStatus()){
            wait_dialog.getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                    WindowManager.LayoutParams.FLAG_FULLSCREEN);}

        wait_dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        wait_dialog.setCanceledOnTouchOutside(false);
        wait_dialog.setContentView(R.layout.font_adapter);
        ListView listFont=(ListView)wait_dialog.findViewById(R.id.listFont);
        TextView txtTitle=(TextView)wait_dialog.findViewById(R.id.txtTitle);

        txtTitle.setText("Number of Seconds");

        FontCastAdapter myAdapter=new FontCastAdapter(Activity_BaniFavorite.this,i,true);
        listFont.setAdapter(myAdapter);
        myAdapter.notifyDataSetChanged();

        wait_dialog.show();

        wait_dialog.getWindow().setDimAmount(myPref.getBlurRange());
        wait_dialog.getWindow().addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
        wait_dialog.getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);

        WindowManager.LayoutParams mLayoutParams = new WindowManager.LayoutParams();
        mLayoutParams.copyFrom(wait_dialog.getWindow().getAttributes());
        mLayoutParams.width = ViewGroup.LayoutParams.MATCH_PARENT;
        mLayoutParams.height = ViewGroup.LayoutParams.MATCH_PARENT;
        wait_dialog.getWindow().setAttributes(mLayoutParams);

    }


    /**
     * Offers Punjabi or English for the info language through the font_dialog layout, with the two
     * extra radios hidden; a choice saves, relabels txtLang and closes.
     */
    private void showLangDialog(){

        final Dialog dialog = new Dialog(Activity_BaniFavorite.this);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setCanceledOnTouchOutside(false);
        dialog.setContentView(R.layout.font_dialog);

        TextView txt=(TextView)dialog.findViewById(R.id.fonttext);

        final RadioButton radioSmall=(RadioButton)dialog.findViewById(R.id.small);
        final RadioButton radioNormal=(RadioButton)dialog.findViewById(R.id.Medium);
        final RadioButton radioLarge=(RadioButton)dialog.findViewById(R.id.large);
        final RadioButton extraLarge=(RadioButton)dialog.findViewById(R.id.xlarge);

        txt.setText("Info Language");
        radioLarge.setVisibility(View.GONE);
        extraLarge.setVisibility(View.GONE);

        radioSmall.setText("Punjabi");
        radioNormal.setText("English");

        TextView txtCancel=(TextView)dialog.findViewById(R.id.txtCancel);

        if (castPreference.getInfoLang()){
            radioSmall.setChecked(true);
            radioNormal.setChecked(false);
        }else{
            radioSmall.setChecked(false);
            radioNormal.setChecked(true);

        }

        RadioGroup radioGroup=(RadioGroup)dialog.findViewById(R.id.myRadioGroup);
        radioGroup.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {

                if (checkedId == R.id.small) {
                    radioSmall.setChecked(true);
                    dialog.dismiss();
                    castPreference.setInfoLang(true);
                    txtLang.setText("Punjabi");

                } else if (checkedId == R.id.Medium) {
                    radioNormal.setChecked(true);
                    dialog.dismiss();
                    castPreference.setInfoLang(false);
                    txtLang.setText("English");
                }

            }
        });

        txtCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });

        dialog.show();

    }


    /**
     * Picks what Next does: the first radio saves full Granth repeat (false) and the second Shabad
     * repeat (true); either closes the dialog and relabels the settings row.
     */
    private void showRepeatoption() {
        final Dialog dialog = new Dialog(Activity_BaniFavorite.this);
        if (myPref.isStatus())
            dialog.getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                    WindowManager.LayoutParams.FLAG_FULLSCREEN);

        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setCanceledOnTouchOutside(false);

        dialog.setContentView(R.layout.font_dialog);

        TextView fonttext =  dialog.findViewById(R.id.fonttext);
        final RadioButton button1 = (RadioButton) dialog.findViewById(R.id.small);
        final RadioButton button2 = (RadioButton) dialog.findViewById(R.id.Medium);
        final RadioButton button4 = (RadioButton) dialog.findViewById(R.id.large);
        final RadioButton button5 = (RadioButton) dialog.findViewById(R.id.xlarge);
        fonttext.setText("Please choose your mode for Auto Next line and in Current Next click");
        button4.setVisibility(View.GONE);
        button5.setVisibility(View.GONE);
        button1.setText("Full Granth Repeated (Akhand Path Mode)");
        button2.setText("Shabad Repeated (Only One Shabad On Repeat)");

        fonttext.setTextSize(TypedValue.COMPLEX_UNIT_SP, 18);
        button1.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);
        button2.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);

        TextView cancel = dialog.findViewById(R.id.txtCancel);

        // The radios start from the stored repeat mode.
        if (castPreference.getRepeatShabad()) {
            button2.setChecked(true);
            button1.setChecked(false);
        } else {
            button1.setChecked(true);
            button2.setChecked(false);
        }

        RadioGroup radioGroup = (RadioGroup) dialog.findViewById(R.id.myRadioGroup);
        radioGroup.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            public void onCheckedChanged(RadioGroup group, int checkedId) {

                if (checkedId == R.id.small) {
                    button1.setChecked(true);
                    dialog.dismiss();
                    castPreference.setRepeatShabad(false);
                    txt_nextShabad.setText("Full Granth Repeated ");
                }
                if (checkedId == R.id.Medium) {
                    button2.setChecked(true);
                    dialog.dismiss();
                    castPreference.setRepeatShabad(true);
                    txt_nextShabad.setText("Shabad Repeated");
                }



            }
        });

        cancel.setOnClickListener(new View.OnClickListener(){

            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });
        dialog.show();
        dialog.getWindow().setDimAmount(myPref.getBlurRange());
        dialog.getWindow().addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
        dialog.getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        WindowManager.LayoutParams lp = new WindowManager.LayoutParams();
        lp.copyFrom(dialog.getWindow().getAttributes());
        lp.width = WindowManager.LayoutParams.MATCH_PARENT;
        lp.height = WindowManager.LayoutParams.WRAP_CONTENT;
        dialog.getWindow().setAttributes(lp);
    }

    /**
     * Shows waitAdapter's choices for the AutoPlay wait; picking one saves it and closes the
     * dialog.
     */
    private void ShowAUtoWaitDialog() {
        a_wait_dialog = new Dialog(this);
        if (myPref.isStatus()) {
            a_wait_dialog.getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                    WindowManager.LayoutParams.FLAG_FULLSCREEN);
        }
        a_wait_dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        a_wait_dialog.setCanceledOnTouchOutside(false);

        a_wait_dialog.setContentView(R.layout.font_adapter);
        ListView listView = (ListView) a_wait_dialog.findViewById(R.id.listFont);
        TextView txtTitle = a_wait_dialog.findViewById(R.id.txtTitle);
        txtTitle.setText("Number of Seconds");

        waitAdapter Font_Adp = new waitAdapter();
        listView.setAdapter(Font_Adp);
        Font_Adp.notifyDataSetChanged();

        a_wait_dialog.show();
        a_wait_dialog.getWindow().setDimAmount(myPref.getBlurRange());
        a_wait_dialog.getWindow().addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
        a_wait_dialog.getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        WindowManager.LayoutParams lp = new WindowManager.LayoutParams();
        lp.copyFrom(a_wait_dialog.getWindow().getAttributes());
        lp.width = WindowManager.LayoutParams.MATCH_PARENT;
        lp.height = WindowManager.LayoutParams.MATCH_PARENT;
        a_wait_dialog.getWindow().setAttributes(lp);
    }

    /**
     * Rows for the AutoPlay wait in seconds; a tap saves the value, closes a_wait_dialog and
     * updates the settings label.
     */
    public class waitAdapter extends BaseAdapter {

        LayoutInflater inflater;
        ArrayList<Integer> list;

        public waitAdapter() {
            inflater = (LayoutInflater) getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            waitList();
        }

        /**
         * Sixteen values: 0, then 2 to 15, then 20. Value 0 is the first row.
         */
        void waitList(){
            list = new ArrayList<Integer>();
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
        public Object getItem(int i) {
            return list.get(i);
        }

        @Override
        public long getItemId(int i) {
            return i;
        }

        public class ViewHolder {
            TextView tv_item;
            CheckBox check;
        }

        @Override
        public View getView(int position, View view, ViewGroup viewGroup) {
            Log.e(TAG, "GetView");
            ViewHolder holder = null;

            if (view == null) {
                view = inflater.inflate(R.layout.font_row_cast, viewGroup, false);

                holder = new ViewHolder();
                holder.tv_item = (TextView) view.findViewById(R.id.tv_item);
                holder.check = (CheckBox) view.findViewById(R.id.check);
                view.setTag(holder);

            } else {
                holder = (ViewHolder) view.getTag();
            }

            // The first entry means the wait time follows the number of words in the shabad
            if (position == 0)
                holder.tv_item.setText("Number of Words in Shabad");
            else
                holder.tv_item.setText(String.valueOf(list.get(position)) + " Seconds");

            holder.check.setVisibility(View.GONE);
            // The row whose value equals the stored wait gets a tick.
            if (castPreference.getWaitAuto() == list.get(position)) {
                holder.check.setVisibility(View.VISIBLE);
                holder.check.setChecked(true);
            }

            ViewHolder finalHolder = holder;
            holder.tv_item.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // The label shows the raw value, so the first row writes 0.
                    castPreference.setWaitAuto(list.get(position));
                    finalHolder.check.setChecked(true);
                    a_wait_dialog.dismiss();
                    txtWaitTime.setText("Auto Play Next Waiting Time: "+String.valueOf(list.get(position)));
                }
            });

            return view;
        }
    }

    /**
     * Ad choice dialog: app ads, text ads or no ads, plus the message shown as the text ad. Text
     * ads and no ads last seven days, after which printDifference switches back to app ads. txt1
     * shows the time left.
     */
    private void showNoAdsDialog() {
        final Dialog cast_dialog;
        if (myPref.isStatus()) {
            if (myPref.getDialogFull()) {
                cast_dialog = new Dialog(this, common.getThemeStyle());
            } else {
                cast_dialog = new Dialog(this);
            }
            cast_dialog.getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                    WindowManager.LayoutParams.FLAG_FULLSCREEN);
        } else if (myPref.getDialogFull()) {
            cast_dialog = new Dialog(this, common.getThemeStyle());
        } else {
            cast_dialog = new Dialog(this);
        }

        cast_dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        cast_dialog.setCanceledOnTouchOutside(false);
        cast_dialog.setContentView(R.layout.cast_noads);

        final Button btnAddMore = cast_dialog.findViewById(R.id.btnAddMore);
        final Spinner spinAds = cast_dialog.findViewById(R.id.spinAds);
        spinMsg = cast_dialog.findViewById(R.id.spinMsg);
        final LinearLayout lineartext = cast_dialog.findViewById(R.id.lineartext);
        lineartext.setVisibility(View.GONE);
        final TextView txtNoteNoads = cast_dialog.findViewById(R.id.txtNoteNoads);
        final TextView txtNoteThanks = cast_dialog.findViewById(R.id.txtNoteThanks);
        txtNoteNoads.setVisibility(View.GONE);
        txtNoteThanks.setVisibility(View.GONE);

        TextView txtCancel = cast_dialog.findViewById(R.id.txtCancel);
        txt1 = cast_dialog.findViewById(R.id.txt1);
        txt1.setText("Your settings will be reset after ");
        String[] settings = Constant.AdsOptions;

        ArrayAdapter adapter = new ArrayAdapter(this, android.R.layout.simple_spinner_item, settings);

        adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        spinAds.setAdapter(adapter);

        // The message list is loaded from preferences when it is empty.
        if(msg_list == null || msg_list.size() <=0){
            msg_list = myPref.getMessages();
        }
        if(msg_list != null && msg_list.size()>0){
            messages = new String[msg_list.size()];
            for (int i=0;i<msg_list.size();i++){
                messages[i] = msg_list.get(i).getMsg();
            }
            aa1 = new ArrayAdapter(this, android.R.layout.simple_spinner_item, messages);
            aa1.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
            spinMsg.setAdapter(aa1);
            // Selects the saved ad message; when it is not in the list, the first message is
            // selected.
            int s_pos = Arrays.asList(messages).indexOf(castPreference.showAdMessage());
            if(s_pos == -1 )
                spinMsg.setSelection(0);
            else
                spinMsg.setSelection(s_pos);
        }
        // The countdown is shown only when an end date is stored.
        if (castPreference.getSettingDate().length() > 0) {
            try {
                SimpleDateFormat formatter = new SimpleDateFormat("dd/M/yyyy hh:mm:ss");
                Calendar mydate2 = Calendar.getInstance();
                mydate2.setTime(formatter.parse(formatter.format(new Date())));
                printDifference(mydate2.getTime(), formatter.parse(castPreference.getSettingDate()));
            } catch (ParseException e) {
                e.printStackTrace();
            }
        }

        btnAddMore.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                ShowTextDialog("",-1);
            }
        });

        txtCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                cast_dialog.cancel();
            }
        });

        // The first selection comes from the stored choice: 0 app ads, 1 text ads, 2 no ads.
        if (castPreference.isAdEnable()) {
            if (castPreference.showAdtype() == Constant.CAST_ADTYPE_APP) {
                spinAds.setSelection(0);
                txtNoteThanks.setVisibility(View.VISIBLE);
            } else  {
                spinAds.setSelection(1);
                lineartext.setVisibility(View.VISIBLE);
            }
        } else {
            spinAds.setSelection(2);
            txtNoteNoads.setVisibility(View.VISIBLE);
        }

        spinAds.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parentView, View selectedItemView, int position, long id) {
                // App ads have no end date, so the stored date is cleared and the countdown
                // hidden.
                if (position == 0) {
                    castPreference.setAds(true);
                    txt_noAds.setText("App Ads");
                    castPreference.setAdType(Constant.CAST_ADTYPE_APP);
                    txtNoteNoads.setVisibility(View.GONE);
                    txtNoteThanks.setVisibility(View.VISIBLE);
                    lineartext.setVisibility(View.GONE);
                    castPreference.setSettingDate("");
                    txt1.setVisibility(View.GONE);
                } else if (position == 1) {
                    // The guard keeps the selection callback that fires for the starting value
                    // from restarting the seven-day period.
                    if (!(castPreference.isAdEnable() && castPreference.showAdtype() == Constant.CAST_ADTYPE_TEXT)) {
                        Log.e(TAG, "Setting changed");
                        castPreference.setAds(true);
                        txt_noAds.setText("Text Ads");
                        castPreference.setAdType(Constant.CAST_ADTYPE_TEXT);
                        txtNoteNoads.setVisibility(View.GONE);
                        txtNoteThanks.setVisibility(View.GONE);
                        lineartext.setVisibility(View.VISIBLE);

                        SimpleDateFormat formatter = new SimpleDateFormat("dd/M/yyyy hh:mm:ss");
                        try {
                            Calendar c = Calendar.getInstance();
                            String strDate = formatter.format(new Date());
                            c.setTime(formatter.parse(strDate));
                            // The end date is seven days after now; comparing it with now then
                            // shows 7 Days 0 Hours 0 Minutes.
                            c.add(Calendar.DATE, 7);  // number of days to add
                            Date resultdate = c.getTime();

                            castPreference.setSettingDate(formatter.format(resultdate));
                            c.setTime(formatter.parse(strDate));
                            resultdate = c.getTime();

                            printDifference(resultdate, formatter.parse(castPreference.getSettingDate()));
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }

                } else if (position == 2) {
                    // Only a switch from ads to no ads starts a new seven-day period.
                    if (castPreference.isAdEnable()) {
                        Log.e(TAG, "Setting changed");
                        castPreference.setAds(false);
                        txt_noAds.setText("No Ads");
                        txtNoteNoads.setVisibility(View.VISIBLE);
                        txtNoteThanks.setVisibility(View.GONE);
                        lineartext.setVisibility(View.GONE);

                        SimpleDateFormat formatter = new SimpleDateFormat("dd/M/yyyy hh:mm:ss");
                        try {
                            Calendar c = Calendar.getInstance();
                            String strDate = formatter.format(new Date());
                            c.setTime(formatter.parse(strDate));
                            c.add(Calendar.DATE, 7);  // number of days to add
                            Date resultdate = c.getTime();

                            Log.e(TAG, "Date saved==" + " HEre");
                            castPreference.setSettingDate(formatter.format(resultdate));
                            c.setTime(formatter.parse(strDate));
                            resultdate = c.getTime();

                            printDifference(resultdate, formatter.parse(castPreference.getSettingDate()));
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                }
            }

            @Override
            public void onNothingSelected(AdapterView<?> parentView) {
            }

        });

        spinMsg.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parentView, View selectedItemView, int position, long id) {
                // messages is filled whenever this spinner has items, so position indexes it
                // directly.
                castPreference.setAdMessage(messages[position]);
            }
            @Override
            public void onNothingSelected(AdapterView<?> parentView) {
            }

        });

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

    // Shows the time left until the ad setting resets; resets it to app ads once the time is up.
    public void printDifference(Date startDate, Date endDate) {

        //milliseconds
        long different = endDate.getTime() - startDate.getTime();

        // Breaks the time left into whole days, hours, minutes and seconds, then switches back to
        // app ads when less than a minute is left.
        System.out.println("startDate : " + startDate);
        System.out.println("endDate : " + endDate);
        System.out.println("different : " + different);

        long secondsInMilli = 1000;
        long minutesInMilli = secondsInMilli * 60;
        long hoursInMilli = minutesInMilli * 60;
        long daysInMilli = hoursInMilli * 24;

        // Example: 90,061,000 ms gives 1 day, 1 hour, 1 minute and 1 second, each remainder
        // feeding the next unit.
        long elapsedDays = different / daysInMilli;
        different = different % daysInMilli;

        long elapsedHours = different / hoursInMilli;
        different = different % hoursInMilli;

        long elapsedMinutes = different / minutesInMilli;
        different = different % minutesInMilli;

        long elapsedSeconds = different / secondsInMilli;

        // Less than one whole minute left, or a time already passed, counts as expired: 59 seconds
        // gives 0 days, 0 hours and 0 minutes, so app ads are restored and the date cleared.
        if (elapsedDays <= 0 && elapsedHours <= 0 && elapsedMinutes <= 0) {
            castPreference.setAds(true);
            castPreference.setAdType(Constant.CAST_ADTYPE_APP);
            castPreference.setSettingDate("");
        }

        // txt1 exists only after the no-ads dialog has been opened.
        if (txt1 != null) {
            if (elapsedDays <= 0 && elapsedHours <= 0 && elapsedMinutes <= 0) {
                txt1.setVisibility(View.GONE);
            } else {
                txt1.setVisibility(View.VISIBLE);
                txt1.setText("Your Settings will be reset after " + elapsedDays + " Days " + elapsedHours + " Hours " + elapsedMinutes + " Minutes");
            }
        }
        System.out.printf("%d days, %d hours, %d minutes, %d seconds%n",
                elapsedDays, elapsedHours, elapsedMinutes, elapsedSeconds);

    }


    /**
     * Two modes: size labels for one fontType code, or 1 to 8 seconds for the scroll wait when
     * wait_time is true. A tap saves the choice, updates the settings label and closes font_dialog
     * or wait_dialog.
     */
    public class FontCastAdapter extends BaseAdapter {
        List<String> list;
        LayoutInflater inflater;
        Context context;
        int shabad;
        boolean wait_time;

        public FontCastAdapter(Context context, int shabad, boolean wait_time) {
            this.inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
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

        @Override
        public int getCount() {
            Log.e(TAG, "Count===" + list.size());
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

        @Override
        public int getViewTypeCount() {
            // Every row has its own view type, so convertView is never reused across positions.
            return getCount();
        }

        @Override
        public int getItemViewType(int i) {
            return i;
        }

        @Override
        public View getView(int position, View view, ViewGroup parent) {
            final ViewHolder holder;
            Log.e(TAG, "GetView");
            if (view == null) {
                view = this.inflater.inflate(R.layout.font_row_cast, parent, false);
                holder = new ViewHolder();
                holder.tv_item = view.findViewById(R.id.tv_item);
                holder.check = view.findViewById(R.id.check);
                view.setTag(holder);
            } else {
                holder = (ViewHolder) view.getTag();
            }
            holder.tv_item.setText(list.get(position));
            holder.check.setVisibility(View.GONE);
            if (!wait_time) {
                // In size mode the row whose text equals the stored size for this code gets a
                // tick.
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
                    if ((list.get(position).equals(castPreference.getEFont()))) {
                        holder.check.setVisibility(View.VISIBLE);
                        holder.check.setChecked(true);
                    }
                } else if (shabad == e1) {
                    if ((list.get(position).equals(castPreference.getE1Font()))) {
                        holder.check.setVisibility(View.VISIBLE);
                        holder.check.setChecked(true);
                    }
                } else if (shabad == s) {
                    if ((list.get(position).equals(castPreference.getSFont()))) {
                        holder.check.setVisibility(View.VISIBLE);
                        holder.check.setChecked(true);
                    }
                } else if (shabad == i) {
                    if ((list.get(position).equals(castPreference.getIFont()))) {
                        holder.check.setVisibility(View.VISIBLE);
                        holder.check.setChecked(true);
                    }
                } else if (shabad == t) {
                    if ((list.get(position).equals(castPreference.getTFont()))) {
                        holder.check.setVisibility(View.VISIBLE);
                        holder.check.setChecked(true);
                    }
                } else if (shabad == a) {
                    if ((list.get(position).equals(castPreference.getAFont()))) {
                        holder.check.setVisibility(View.VISIBLE);
                        holder.check.setChecked(true);
                    }
                } else if (shabad == u) {
                    if ((list.get(position).equals(castPreference.getUFont()))) {
                        holder.check.setVisibility(View.VISIBLE);
                        holder.check.setChecked(true);
                    }
                }
            } else {
                // In wait mode the stored seconds equal position + 1: the "3 seconds" row at
                // position 2 stands for 3.
                if (castPreference.getWait() == (position + 1)) {
                    holder.check.setVisibility(View.VISIBLE);
                    holder.check.setChecked(true);
                }
            }

            holder.tv_item.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (!wait_time) {
                        // Size mode closes font_dialog and wait mode closes wait_dialog, so each
                        // mode must be opened through its matching dialog.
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
                        castPreference.setWait((position + 1));
                        txt_Wait.setText("Auto Scroll Start Waiting: " + castPreference.getWait());
                    }
                }
            });
            return view;
        }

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
         * Fourteen labels for every code; codes s and u get five more, for 19.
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
            // Only the shabad and useful-link sizes go above 10X Large.
            if (shabad == s || shabad == u) {
                list.add("12X Large");
                list.add("15X Large");
                list.add("20X Large");
                list.add("25X Large");
                list.add("30X Large");
            }
        }

        public class ViewHolder {
            CheckBox check;
            TextView tv_item;
        }
    }

    /**
     * Recent casts, newest first, capped at 20 rows; a tap picks the entry for casting again.
     */
    public class CastAdapter extends BaseAdapter {
        List<Ang_Details> his_list;
        LayoutInflater inflater = (LayoutInflater) getSystemService(Context.LAYOUT_INFLATER_SERVICE);

        CastAdapter(List<Ang_Details> list) {
            his_list = list;
        }

        @Override
        public int getCount() {
            if (his_list.size() >= 20) {
                return 20;
            } else {
                return his_list.size();
            }
        }

        @Override
        public Object getItem(int i) {
            return his_list.get(i);
        }

        @Override
        public long getItemId(int i) {
            return i;
        }

        @Override
        public View getView(final int position, View view, ViewGroup parent) {
            final ViewHolder holder;
            if (view == null) {
                Log.e(TAG, "get View");
                view = inflater.inflate(R.layout.pin_row, parent, false);
                holder = new ViewHolder();
                holder.tv_Ang = view.findViewById(R.id.tv_Gurmukhi);
                view.setTag(holder);
            } else {
                holder = (ViewHolder) view.getTag();
            }
            // Messages use the default font; other lines use the Gurmukhi or Hindi font from the
            // SGGS setting.
            if (his_list.get(position).getWaheMsg()) {
                holder.tv_Ang.setTypeface(null, Typeface.NORMAL);
            } else {
                if (sPref.getShabadLangDefault()) {
                    holder.tv_Ang.setTypeface(custom_font);
                } else {
                    holder.tv_Ang.setTypeface(hindi_font);
                }
            }
            if (his_list.get(position).getGutkaMsg()) {
                final String actualajit = his_list.get(position).getGurmukhi();
                int size = actualajit.length();
                SpannableStringBuilder sb = new SpannableStringBuilder(actualajit);
                // Digits get font2, all other characters the Gurmukhi font
                for (int j = 0; j < size; j++) {
                    if (MainPathActivity.IfNUmericOccur(actualajit.charAt(j))) {
                        sb.setSpan(new CustomTypefaceSpan("", font2), j, j + 1, Spannable.SPAN_EXCLUSIVE_INCLUSIVE);
                    } else {
                        sb.setSpan(new CustomTypefaceSpan("", custom_font), j, j + 1, Spannable.SPAN_EXCLUSIVE_INCLUSIVE);
                    }
                }
                holder.tv_Ang.setText(sb);
            } else {
                holder.tv_Ang.setText(his_list.get(position).getGurmukhi());
            }
            holder.tv_Ang.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    txtPin.setVisibility(View.GONE);
                    txtShabad.setVisibility(View.GONE);
                    txtDeleteMsg.setVisibility(View.GONE);
                    txtEditMsg.setVisibility(View.GONE);
                    txtCast.setVisibility(View.VISIBLE);
                    click_details = his_list.get(position);
                    isWaheguruMsg = false;
                    // Gutka entries keep the options closed; other entries open them with only
                    // Cast shown.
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
     * Pause panel rows of saved messages; a tap opens the options with Cast, Edit and Delete and
     * records the row position in waheguru_msg.
     */
    public class WaheguruMsgAdapter1 extends BaseAdapter {
        List<Waheguru_Msg> list;
        LayoutInflater inflater;
        Context context;

        public WaheguruMsgAdapter1(Context context, List<Waheguru_Msg> list) {
            this.inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            this.context = context;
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

        @Override
        public int getViewTypeCount() {
            // One view type per row, so rows are not recycled across positions.
            return getCount();
        }

        @Override
        public int getItemViewType(int i) {
            return i;
        }

        @Override
        public View getView(final int position, View view, ViewGroup parent) {
            final ViewHolder holder;
            if (view == null) {
                view = this.inflater.inflate(R.layout.sggs_row, parent, false);
                holder = new ViewHolder();
                holder.tv_heading = view.findViewById(R.id.tv_heading);
                TextView tv_desc = view.findViewById(R.id.tv_desc);
                tv_desc.setVisibility(View.GONE);
                holder.relative_list = view.findViewById(R.id.relative_list);
                view.setTag(holder);
            } else {
                holder = (ViewHolder) view.getTag();
            }
            holder.relative_list.setBackgroundColor(getResources().getColor(R.color.md_grey_300));
            String[] array = list.get(position).getMsg().split(" ");
            String str = "";
            // Heading shows only the first few words of the message
            for (int i = 0; i < array.length; i++) {
                // A message of fewer than five words is shown whole; a longer one shows its first
                // six words, since the loop stops after i reaches 5.
                str += array[i] + " ";
                if (array.length < 5) {
                    if (i == (array.length - 1)) {
                        break;
                    }
                } else {
                    if (i >= 5) {
                        break;
                    }
                }
            }
            holder.tv_heading.setText(str);
            holder.relative_list.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Log.e(TAG, "Onclick in listview");
                    if (linearClickOptions.getVisibility() == View.VISIBLE) {
                        linearClickOptions.setVisibility(View.GONE);
                        linearClickOptions.startAnimation(bottomDown);
                    } else {
                        linearClickOptions.setVisibility(View.VISIBLE);
                        txtCast.setVisibility(View.VISIBLE);
                        isWaheguruMsg = false;
                        // A message item is built from the text and blink flag so that Cast can
                        // treat it like a line.
                        Ang_Details pinned_old = new Ang_Details();
                        pinned_old.setWaheMSg(true);
                        pinned_old.SetGurmukhi(WaheguruMsgAdapter1.this.list.get(position).getMsg());
                        pinned_old.setBlink(WaheguruMsgAdapter1.this.list.get(position).getBlink());
                        waheguru_msg = position;
                        click_details = pinned_old;
                        linearClickOptions.startAnimation(bottomUp);
                        txtPin.setVisibility(View.GONE);
                        txtShabad.setVisibility(View.GONE);
                        txtCast.setVisibility(View.VISIBLE);
                        txtDeleteMsg.setVisibility(View.VISIBLE);
                        txtEditMsg.setVisibility(View.VISIBLE);
                    }
                }
            });
            return view;
        }

        public class ViewHolder {
            TextView tv_heading;
            LinearLayout relative_list;
        }
    }

    /**
     * Lists pinned lines, or search history when histry is true, capped at ten rows; a tap picks
     * the line and opens its options.
     */
    public class PinnedAdapter extends BaseAdapter {

        List<Ang_Details> pin_list;
        boolean histry;
        LayoutInflater inflater = (LayoutInflater) getSystemService(Context.LAYOUT_INFLATER_SERVICE);

        PinnedAdapter(List<Ang_Details> list, boolean histry) {
            pin_list = list;
            this.histry = histry;
        }

        @Override
        public int getCount() {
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
        public Object getItem(int i) {
            return pin_list.get(i);
        }

        @Override
        public long getItemId(int i) {
            return i;
        }

        @Override
        public View getView(final int position, View view, ViewGroup parent) {
            final ViewHolder holder;
            if (view == null) {
                view = inflater.inflate(R.layout.pin_row, parent, false);
                holder = new ViewHolder();
                holder.tv_Ang = view.findViewById(R.id.tv_Gurmukhi);
                view.setTag(holder);
            } else {
                holder = (ViewHolder) view.getTag();
            }
            if (favSettingPref.getShabadLangDefault()) {
                holder.tv_Ang.setTypeface(custom_font);
            } else {
                holder.tv_Ang.setTypeface(hindi_font);
            }
            holder.tv_Ang.setTextColor(getResources().getColor(R.color.md_grey_800));
            holder.tv_Ang.setText(pin_list.get(position).getGurmukhi());
            // The most-read flag of each shown line is cleared when it is bound.
            pin_list.get(position).setMostREad(false);
            holder.tv_Ang.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Log.e(TAG, "Onclick in listview");
                    if (linearClickOptions.getVisibility() == View.VISIBLE) {
                        linearClickOptions.setVisibility(View.GONE);
                        linearClickOptions.startAnimation(bottomDown);
                    } else {
                        linearClickOptions.setVisibility(View.VISIBLE);
                        txtCast.setVisibility(View.VISIBLE);
                        click_details = pin_list.get(position);
                        click_details.setWaheMSg(false);
                        click_details.setMostREad(false);
                        Log.e(TAG, "Click details== " + click_details.getLineID());
                        linearClickOptions.startAnimation(bottomUp);
                        isWaheguruMsg = false;
                        // The pin label follows the stored pin state of the tapped line.
                        if (castPreference.isPinned(click_details)) {
                            txtPin.setText("UnPin this shabad");
                        } else {
                            txtPin.setText("Pin this shabad");
                        }
                        txtPin.setVisibility(View.VISIBLE);
                        txtCast.setVisibility(View.VISIBLE);
                        txtShabad.setVisibility(View.VISIBLE);
                        // While a most-read line is cast, Cast and Shabad stay hidden.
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
     * Rows of the message dialog in stored order; a tap shows the message full size, the icons
     * delete or edit it, and a long press edits too.
     */
    public class WaheguruMsgAdapter extends BaseAdapter {

        LayoutInflater inflater;
        Context context;
        List<Waheguru_Msg> list;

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
        public Object getItem(int i) {

            return list.get(i);
        }

        @Override
        public long getItemId(int i) {

            return i;
        }

        @Override
        public int getItemViewType(int i) {

            return i;
        }

        @Override
        public int getViewTypeCount() {

            return getCount();
        }

        @Override
        public View getView(final int position, View view, ViewGroup viewGroup) {
            ViewHolder holder;
            if (null == view) {

                view = inflater.inflate(R.layout.waheguru_row, viewGroup, false);
                holder = new ViewHolder();
                holder.tv_item = (TextView) view.findViewById(R.id.tv_item);
                holder.layout = (RelativeLayout) view.findViewById(R.id.relative_list);
                holder.imgRename = view.findViewById(R.id.imgRename);
                holder.imgDelete = view.findViewById(R.id.imgDelete);
                view.setTag(holder);
            } else {

                holder = (ViewHolder) view.getTag();
            }
            holder.layout.setBackgroundColor(top_color);
            // Preview rule as in the panel list: whole text under five words, otherwise the first
            // six words.
            String[] s = list.get(position).getMsg().split(" ");
            int i = 0;
            String gu = "";
            // Show only the first few words of the message as a preview
            for (String g : s) {
                gu = gu + g + " ";
                if (s.length < 5) {
                    if (i == s.length - 1) {
                        break;
                    }
                } else {
                    if (i >= 5) {
                        break;
                    }
                }
                i++;

            }

            holder.tv_item.setText(gu);
            holder.layout.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Acts only while the message dialog is open: it closes the dialog, stops the
                    // clock and shows the message at the SGGS shabad size.
                    if (msgdialog != null) {
                        if (msgdialog.isShowing()) {
                            tv_Time.setVisibility(View.GONE);
                            msgdialog.dismiss();
                            ha.removeCallbacks(myRunnable1);
                            textView.setText(list.get(position).getMsg());
                            Font_Size = sPref.getShabadFont();
                            textView.setTextSize(Font_Size);
                            // Blinking messages run the zoom animation; others have it cleared.
                            if (list.get(position).getBlink()) {
                                textView.startAnimation(zoom_in);
                            } else {
                                textView.clearAnimation();
                            }
                        }
                    }
                }
            });
            holder.imgDelete.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    AlertDialog.Builder builder = new AlertDialog.Builder(Activity_BaniFavorite.this);
                    builder.setTitle("Confirm Delete...");
                    builder.setMessage("You want to delete this ");

                    builder.setPositiveButton("Yes", new DialogInterface.OnClickListener() {
                        public void onClick(DialogInterface dialog, int which) {
                            dialog.cancel();
                            // This list is never reversed, so the row position is also the stored
                            // index.
                            msg_list.remove(position);
                            myPref.removeMessage(position);
                            msgAdapter.notifyDataSetChanged();
                        }
                    });

                    builder.setNegativeButton("No", new DialogInterface.OnClickListener() {
                        public void onClick(DialogInterface dialog, int which) {
                            dialog.cancel();
                        }
                    });
                    builder.show();
                }
            });
            holder.layout.setOnLongClickListener(new View.OnLongClickListener() {
                @Override
                public boolean onLongClick(View v) {
                    // Position is passed as the stored index so that the editor replaces this
                    // message.
                    ShowTextDialog(list.get(position).getMsg(), position);
                    return true;
                }
            });
            holder.imgRename.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    ShowTextDialog(list.get(position).getMsg(), position);
                }
            });

            return view;
        }

        public class ViewHolder {
            TextView tv_item;
            RelativeLayout layout;
            ImageView imgRename, imgDelete;

        }
    }

    /**
     * Drawer entries whose text and description come from Constant; a tap closes the drawer and
     * opens the screen for that index.
     */
    public class DrawerAdapter extends BaseAdapter {

        List<String> list, list_desc;
        LayoutInflater inflater;

        Context context;

        public DrawerAdapter(Context context) {
            super();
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
        public Object getItem(int position) {
            return list.get(position);
        }

        @Override
        public int getViewTypeCount() {
            return getCount();
        }

        @Override
        public View getView(final int position, View view, ViewGroup parent) {
            ViewHolder holder;

            if (view == null) {
                view = inflater.inflate(R.layout.sggs_row, parent, false);

                holder = new ViewHolder();
                holder.tv_item = (TextView) view.findViewById(R.id.tv_heading);
                holder.tv_desc = (TextView) view.findViewById(R.id.tv_desc);
                holder.layout = (LinearLayout) view.findViewById(R.id.relative_list);
                view.setTag(holder);

            } else {
                holder = (ViewHolder) view.getTag();
            }
            holder.tv_desc.setText(list_desc.get(position));
            holder.tv_item.setText(list.get(position));
            holder.layout.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Index 1 only closes the drawer, since it stands for this screen; index 8
                    // opens settings and finishes this one.
                    if (position == 0) {
                        drawerLayout.closeDrawer(Gravity.LEFT);
                        startActivity(new Intent(Activity_BaniFavorite.this, Activity_Search.class));
                    } else if (position == 1) {
                        drawerLayout.closeDrawer(Gravity.LEFT);
                    } else if (position == 2) {
                        drawerLayout.closeDrawer(Gravity.LEFT);
                        startActivity(new Intent(Activity_BaniFavorite.this, Activity_bookmark.class));
                    } else if (position == 3) {
                        drawerLayout.closeDrawer(Gravity.LEFT);
                        startActivity(new Intent(Activity_BaniFavorite.this, Activity_PathList.class));
                    } else if (position == 4) {
                        drawerLayout.closeDrawer(Gravity.LEFT);
                        startActivity(new Intent(Activity_BaniFavorite.this, Activity_PathList.class).putExtra("myList", true));
                    } else if (position == 5) {
                        drawerLayout.closeDrawer(Gravity.LEFT);
                        startActivity(new Intent(Activity_BaniFavorite.this, Activity_BaniHistory.class).putExtra("Hukamnama", true));
                    } else if (position == 6) {
                        drawerLayout.closeDrawer(Gravity.LEFT);
                        startActivity(new Intent(Activity_BaniFavorite.this, Activity_Guru_Granth.class));
                    } else if (position == 7) {
                        drawerLayout.closeDrawer(Gravity.LEFT);
                        startActivity(new Intent(Activity_BaniFavorite.this, Activity_Index_Home.class));
                    } else if (position == 8) {
                        drawerLayout.closeDrawer(Gravity.LEFT);
                        startActivity(new Intent(Activity_BaniFavorite.this, BaniSettings.class));
                        finish();
                    }

                }
            });
            return view;
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        @Override
        public int getItemViewType(int position) {
            return position;
        }

        public class ViewHolder {
            TextView tv_item, tv_desc;
            LinearLayout layout;

        }

    }

    /**
     * Renders favorite rows with text, Ang, number and info, and highlights the picked row. A tap
     * opens the detail screen, a long press or the delete icon picks the row, and a touch on the
     * info text clears the pick.
     */
    public class StationsListAdapter extends RecyclerView.Adapter<StationsListAdapter.ViewHolder> {

        Context context;
        List<Ang_Details> list, temp;
        LayoutInflater inflater;

        StationsListAdapter(Context context, List<Ang_Details> list) {
            this.context = context;
            this.inflater = (LayoutInflater) context
                    .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            this.list = list;
            // temp holds a copy of the list taken when the adapter is made.
            temp = new ArrayList<Ang_Details>();
            temp.addAll(list);


        }

        @Override
        public final ViewHolder onCreateViewHolder(final ViewGroup parent, final int position) {
            View view = LayoutInflater.from(
                    parent.getContext()).inflate(R.layout.fav_row_new, parent, false);

            ViewHolder childViewHolder = new ViewHolder(view);

            return childViewHolder;
        }

        @SuppressLint("ResourceAsColor")
        @Override
        public void onBindViewHolder(final ViewHolder holder, final int position) {
            String granth_name = "", author_name = "";

            holder.tv_radio_name.setTypeface(custom_font);
            holder.tv_radio_name.setText(list.get(position).getGurmukhi());
            holder.txtRaag.setText("Ang:- " + list.get(position).getPage_no());

            // Increasing order numbers rows from 1; otherwise they count down, so with 10 rows
            // position 0 shows 10.
            if (myPref.isFavIncreasingorder()) {
                holder.txtNumber.setText((position + 1) + "");
            } else {
                try {
                    holder.txtNumber.setText((list_Ang.size() - position) + "");
                } catch (Exception ignored) {
                }
            }
            // granth_name is the English title used in the English info line; author_name is the
            // text drawn with the Gurmukhi or Hindi font in the other info lines.
            if (list.get(position).getGranthId() == 1) {
                granth_name = "Guru Granth Sahib Ji";
                author_name = "sRI gurU gRMQ swihb jI";
            } else if (list.get(position).getGranthId() == 2) {
                granth_name = "Sri Dasam Granth Sahib Ji";
                author_name = "SRI dsm gRMQ swihb";
            } else if (list.get(position).getGranthId() == 3) {
                granth_name = "Bhai Gurdas Ji Vaaran";
                author_name = "BweI gurdws jI vwrwN";
            } else if (list.get(position).getGranthId() == 4) {
                granth_name = "Bhai Nand Lal Ji Varaan";
                author_name = "BweI nMd lwl jI vwrwN";
            } else if (list.get(position).getGranthId() == 5) {
                granth_name = "Uggardanti";
                author_name = "augRdMqI";
            }
            // Info language 1 uses custom_font and 2 uses hindi_font, both with the Punjabi
            // fields; any other value uses the English writer and raag fields.
            if (sPref.getinfoLangDefault() == 1) {
                holder.txtAuthor.setTypeface(custom_font);
                holder.Info = list.get(position).getWriterPun() + " , " + list.get(position).getRaag() + "\n" + getResources().getString(R.string.Ang1) + ": " + list.get(position).getPage_no() + " , " + author_name;
                holder.txtAuthor.setText(holder.Info);
            }else if (sPref.getinfoLangDefault() == 2) {
                holder.txtAuthor.setTypeface(hindi_font);
                holder.Info = list.get(position).getWriterPun() + " , " + list.get(position).getRaag() + "\n" + getResources().getString(R.string.AngH) + ": " + list.get(position).getPage_no() + " , " + author_name;
                holder.txtAuthor.setText(holder.Info);
            } else {
                holder.Info = list.get(position).getWriter() + " , " + list.get(position).getRaagEng() + "\nAng: " + list.get(position).getPage_no() + " , " + granth_name;
                holder.txtAuthor.setText(holder.Info);
            }
            // Only the row at click_index gets float_color; the rest use selected_color.
            if (click_index != -1) {
                if (click_index == position) {
                    holder.relative_list.setBackgroundColor(float_color);
                } else {
                    holder.relative_list.setBackgroundColor(selected_color);
                }
            } else {
                holder.relative_list.setBackgroundColor(selected_color);
            }


        }

        @Override
        public int getItemCount() {
            return list.size();
        }

        @Override
        public void onAttachedToRecyclerView(RecyclerView recyclerView) {
            super.onAttachedToRecyclerView(recyclerView);
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        public class ViewHolder extends RecyclerView.ViewHolder {

            TextView tv_radio_name, txtAuthor, txtRaag, txtNumber;
            LinearLayout relative_list;
            ImageView imgDelete;
            String Info;

            public ViewHolder(View itemView) {
                super(itemView);
                this.tv_radio_name = (TextView) itemView.findViewById(R.id.tv_radio_name);
                this.relative_list = (LinearLayout) itemView.findViewById(R.id.relative_list);
                this.txtAuthor = (TextView) itemView.findViewById(R.id.txtAuthor);
                this.txtRaag = (TextView) itemView.findViewById(R.id.txtRaag);
                this.imgDelete = itemView.findViewById(R.id.imgDelete);
                this.txtNumber = itemView.findViewById(R.id.txtNumber);

                this.relative_list.setOnLongClickListener(new View.OnLongClickListener() {
                    @Override
                    public boolean onLongClick(View v) {
                        // The position is read when the event fires, so it stays right after
                        // removals and reversals.
                        int position = getAdapterPosition(); // gets item position
                        click_index = position;
                        linearFavOptions.setVisibility(View.VISIBLE);
                        floatedit.hide();
                        // The button label follows the row's enable flag.
                        if (list.get(position).getEnable() == 1) {
                            txtAddSelected.setText("Remove from Selected");
                        } else {
                            txtAddSelected.setText("Add to Selected");
                        }
                        notifyDataSetChanged();
                        linearSearchOp.setVisibility(View.GONE);
                        linearPauseOp.setVisibility(View.GONE);
                        linearMoreOp.setVisibility(View.GONE);
                        linearCurrentShabad.setVisibility(View.GONE);
                        return false;
                    }
                });
                this.relative_list.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        int position = getAdapterPosition(); // gets item position

                        Bundle bundle = new Bundle();
                        bundle.putBoolean("Favorite", true);
                        // The detail screen receives "Favorite" true and the line id.
                        bundle.putInt("lineId", list.get(position).getLineID());

                        startActivity(new Intent(Activity_BaniFavorite.this, Activity_Favorite_Detail.class).putExtras(bundle));


                    }
                });

                txtAuthor.setOnTouchListener(new View.OnTouchListener() {

                    @Override
                    public boolean onTouch(View v, MotionEvent event) {
                        // Any touch down on the info text closes the options panels and clears the
                        // pick, then returns false so the row still handles the touch.
                        switch (event.getAction()) {
                            case MotionEvent.ACTION_DOWN:
                                DialogOptions.setVisibility(View.GONE);
                                if (linearFavOptions.getVisibility() == View.VISIBLE) {
                                    linearFavOptions.setVisibility(View.GONE);
                                    floatedit.show();
                                }
                                click_index = -1;
                                notifyDataSetChanged();
                                return false;
                            default:
                                break;
                        }


                        return false;

                    }
                });


                imgDelete.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // The delete icon picks the row the same way a long press does and opens
                        // the favorite options.
                        int position = getAdapterPosition(); // gets item position
                        click_index = position;
                        linearFavOptions.setVisibility(View.VISIBLE);
                        linearSearchOp.setVisibility(View.GONE);
                        linearPauseOp.setVisibility(View.GONE);
                        linearMoreOp.setVisibility(View.GONE);
                        linearCurrentShabad.setVisibility(View.GONE);
                        floatedit.hide();
                        if (list.get(position).getEnable() == 1) {
                            txtAddSelected.setText("Remove from Selected");
                        } else {
                            txtAddSelected.setText("Add to Selected");
                        }

                        notifyDataSetChanged();
                    }
                });
            }

        }
    }

}
