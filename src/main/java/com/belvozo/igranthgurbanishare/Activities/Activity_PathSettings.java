package com.belvozo.igranthgurbanishare.Activities;

import android.app.Dialog;
import android.graphics.Typeface;
import android.os.Build;
import android.os.Handler;
import android.view.GestureDetector;
import android.view.animation.Animation;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.app.ActionBarDrawerToggle;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.recyclerview.widget.ItemTouchHelper;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.belvozo.igranthgurbanishare.Model.Ang_Details;
import com.belvozo.igranthgurbanishare.Model.Path_Details;
import com.belvozo.igranthgurbanishare.Model.Path_List;
import com.belvozo.igranthgurbanishare.Model.Path_Lyrics_Most;
import com.belvozo.igranthgurbanishare.Model.Waheguru_Msg;
import com.belvozo.igranthgurbanishare.Utility.MyPreference;
import com.belvozo.igranthgurbanishare.Utility.MyShabadPreference;
import com.belvozo.igranthgurbanishare.Utility.OnStartDragListener;
import com.belvozo.igranthgurbanishare.Utility.SggsSettingPref;
import com.belvozo.igranthgurbanishare.cast.CastPreference;
import com.belvozo.igranthgurbanishare.cast.PresentationService;
import com.belvozo.igranthgurbanishare.downloader.db.BhaiGurdaasDao;
import com.belvozo.igranthgurbanishare.downloader.db.BhaiNandDao;
import com.belvozo.igranthgurbanishare.downloader.db.DasamGranthDao;
import com.belvozo.igranthgurbanishare.downloader.db.FavDao;
import com.belvozo.igranthgurbanishare.downloader.db.GranthDao;
import com.belvozo.igranthgurbanishare.downloader.db.MyListDao;
import com.belvozo.igranthgurbanishare.downloader.db.PathDao;
import com.belvozo.igranthgurbanishare.downloader.db.PathLyricsDao;
import com.belvozo.igranthgurbanishare.downloader.db.UggardantiDao;
import com.belvozo.igranthgurbanishare.util.Common;
import com.wang.avi.AVLoadingIndicatorView;
import java.util.ArrayList;
import java.util.List;
import android.annotation.SuppressLint;
import android.content.ActivityNotFoundException;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.text.Spanned;
import android.text.method.ScrollingMovementMethod;
import android.util.Log;
import android.view.MotionEvent;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.view.animation.AnimationUtils;
import android.widget.Toast;
import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.LinearLayoutManager;
import com.google.android.gms.cast.CastRemoteDisplayLocalService;
import com.belvozo.igranthgurbanishare.Constants.Constant;
import com.belvozo.igranthgurbanishare.R;
import com.belvozo.igranthgurbanishare.Utility.BaniHistoryPref;
import com.belvozo.igranthgurbanishare.util.CustomTypefaceSpan;
import java.util.Collections;
import com.belvozo.igranthgurbanishare.downloader.db.MostPathLyricsDao;
import android.text.Html;
import android.text.Spannable;
import android.content.res.ColorStateList;
import android.content.res.Configuration;
import android.view.KeyEvent;
import android.view.Menu;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.Spinner;
import com.belvozo.igranthgurbanishare.Utility.EditItemTouchHelperCallback;
import android.view.MenuItem;
import android.widget.ImageButton;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import android.widget.Switch;
import android.content.Context;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.view.Gravity;
import com.belvozo.igranthgurbanishare.Utility.ItemTouchHelperAdapter;
import com.squareup.picasso.Picasso;

/**
 * Implements OnRefreshListener for the swipe layout and OnStartDragListener. Both RecyclerView
 * adapters receive this activity as their drag listener, so a touched drag handle reaches
 * onStartDrag, which passes the row to the ItemTouchHelper held in mItemTouchHelper.
 */
public class Activity_PathSettings extends AppCompatActivity implements SwipeRefreshLayout.OnRefreshListener, OnStartDragListener {

    /**
     * Singleton for the general display settings read here: fullscreen status, whether dialogs use
     * the full theme, the dim amount behind dialogs, the white-range padding and the stored cast
     * messages.
     */
    MyPreference myPreference;
    /**
     * Adapter for path mode, built in CallApi over list_path when MyFav is false; it stays null in
     * favorites mode.
     */
    StationsListAdapter adapter;
    /**
     * Adapter for favorites mode over list_Ang. ShowFAvoriteDialog calls notifyDataSetChanged on
     * it after removing a row, so it has to exist whenever that dialog can be opened, which is
     * from its own rows.
     */
    StationsListAdapterFav listAdapter1;
    LinearLayout btnPlayer, btnSettings, btnPause, btnShare, prevCast, nextCast, linearAdd, linearClickOptions, linearMoreOp;
    private ImageView imgArrangeOp, imgEditOp;
    AVLoadingIndicatorView avLoadingIndicatorView;
    private RelativeLayout relNexPrevCast;
    private TextView txt_nextShabad, txtShabad, txtSpeed, txtUsefulSize, txtASize, txtHome, txtLang, txtWaheguru, txtSatnam, txtekonkar, txtTZoom, txtE1Size, txtSSize, txtPSize, txtESize, txtHSize, txtISize, txtTSize, txtOk, txtTitleZoom, tvHead, txtStop, txtCurrentView, txtCancelCast, txtCastTitle, txtCast;
    ListView lv_drawer, lvMsg;
    private ListView lvPin, lvSearch, lvmsg, lvCastHistory;
    FloatingActionButton float_add, btnFplay;
    /**
     * Supplies the theme, the toolbar, text and background colors, the button shape drawable and
     * the network check that cast actions run before contacting the service.
     */
    Common common;
    /**
     * Holds the saved direction of the reading history list in the search panel; imgArrangeOp
     * flips and stores it, and the panel applies it on every opening.
     */
    MyShabadPreference shabadPreference;
    private DrawerLayout drawerLayout;
    /**
     * Handler for the clock in the Waheguru dialog. ShowWaheguruDialog replaces it on every call,
     * the clock runnable reposts itself on it, and onDestroy clears whatever the latest one still
     * has queued.
     */
    Handler ha;

    /**
     * Options panel shown and hidden by the action_menu item; pressing a drag handle in either
     * list adapter hides it again so it does not cover the row being moved.
     */
    LinearLayout DialogOptions;
    /**
     * Large text of the Waheguru dialog, reassigned on each ShowWaheguruDialog call; the clock
     * runnable and WaheguruMsgAdapter write into whichever view it holds at that time.
     */
    TextView textView = null;
    int text_color;
    ActionBarDrawerToggle drawerToggle;
    Toolbar toolbar;
    /**
     * Paths shown in path mode. onItemMove reorders this list in place while dragging, the enable
     * checkbox updates its rows, and action_save numbers its entries 1..n in that order before
     * storing them.
     */
    List<Path_List> list_path;
    /**
     * Source of the lines of one Sundar Gutka path, used by setCastNext and setCastPrevious when
     * the cast line is a Gutka line.
     */
    PathLyricsDao pathDao;
    /**
     * Store of the path list itself: read in CallApi, updated one row at a time by the enable
     * checkbox and rewritten in full on save.
     */
    private PathDao p_pathDao;
    /**
     * Favorites store: supplies list_Ang, saves the enable flag per line, removes favorites and
     * takes the rewritten arrange ids on save.
     */
    FavDao favDao;
    /**
     * Cached lines of the Sundar Gutka path whose id is in list_pathId. They are reloaded only
     * when the cache is empty or the cast line belongs to another path, so repeated presses on
     * next or previous reuse one query.
     */
    private List<Path_Details> list_pathDetails;
    private String list_pathId;
    private DasamGranthDao dasamGranthDao;
    private UggardantiDao uggardantiDao;
    private BhaiGurdaasDao gurdaasDao;
    private BhaiNandDao nandDao;
    private GranthDao granthDao;
    /**
     * Dialogs kept as fields because the adapters shown inside them dismiss them from their own
     * row click handlers.
     */
    private Dialog a_wait_dialog, wait_dialog, entryDialog, font_dialog;
    /**
     * Date line of the Waheguru dialog, set by ShowWaheguruDialog; ShowTextDialog checks it for
     * null because the editor can open before that dialog was ever shown.
     */
    TextView tv_Time;
    WaheguruMsgAdapter msgAdapter;
    private WaheguruMsgAdapter1 msgAdapter1;
    /**
     * Current direction of hist_list: true once the saved order has been applied by reversing it,
     * flipped by imgArrangeOp together with the stored preference.
     */
    boolean Order = false;
    boolean order = false;
    /**
     * Messages behind lvMsg in the message list dialog; ShowTextDialog adds to it or replaces an
     * entry, and WaheguruMsgAdapter deletes from it by position.
     */
    List<Waheguru_Msg> msg_list;
    FrameLayout frameLayout;
    int top_color;
    LinearLayout linaerBottom;
    /**
     * Set true by txtHome and false by the other message and list taps. While true, txtCast
     * ignores click_details, sets castMsg to Useful Links and calls setAdViewModel(false).
     */
    boolean isWaheguruMsg = false;
    /**
     * Direction of the cast history list: while false, the list read from CastPreference is
     * reversed before display and the up arrow is shown.
     */
    boolean castArrange = false;
    /**
     * True while lvmsg shows msg_cast in reversed order; storedMsgIndex uses it to turn a shown
     * position back into the position in stored messages.
     */
    boolean msgArrange;
    ImageView imgArrange;
    private ImageView imgSearch, imgArrangeMsg, iv_back, imgDeletePin, imgCastArrange;
    /**
     * Messages shown in the bottom panel list lvmsg. It is loaded by its own getMessages() call,
     * separately from msg_list, which the message dialog uses.
     */
    List<Waheguru_Msg> msg_cast;
    private LinearLayout linearSearchOp, linearPauseOp, titleSearchOp, titlePauseOp, linearMsg, linearSearch, linearCurrent, linearPause, linearCurrentShabad, linearCastHistory, linearSettings, linearMenu, titlePin, linearMore;

    MyListDao listDao;
    /**
     * Swipe-to-refresh container; onRefresh only stops its spinner, so a pull does not reload the
     * list.
     */
    SwipeRefreshLayout refreshLayout;
    RecyclerView recyclerView;
    /**
     * Drag helper attached to recyclerView in CallApi; onStartDrag hands it the row whose handle
     * was pressed.
     */
    ItemTouchHelper mItemTouchHelper;
    /**
     * Reading settings: getShabadLangDefault picks the Gurmukhi or the Hindi font,
     * getinfoLangDefault picks the language of favorite info lines, and getShabadFont sizes a
     * message moved into the Waheguru dialog.
     */
    SggsSettingPref sPref;
    ImageView iv_reload;
    private TextView txtWaitTime, txt_Wait, tv_no_connection;
    /**
     * Counter reset to 1 each time the entry dialog opens. The key listener cancels the dialog on
     * the first back press and raises the counter, so later key events are only consumed.
     */
    int keyDown = 1;
    /**
     * Favorite lines shown in favorites mode, reordered in place by drag and read back by
     * action_save to reassign arrange ids.
     */
    List<Ang_Details> list_Ang;
    private TextView txtNoMsgs, txtDeleteMsg, txtEditMsg, txtPinTitle, txtPin, tzoomIn, tzoomOut, szoomIn, szoomOut;
    /**
     * Pinned shabads, read from CastPreference when the current shabad panel opens; txtPin refuses
     * to add a pin once it holds five.
     */
    private ArrayList<Ang_Details> list_pin;
    /**
     * Reading history from BaniHistoryPref, sorted and possibly reversed; the PinnedAdapter over
     * it shows at most its first ten entries.
     */
    private ArrayList<Ang_Details> hist_list;
    int currentapiVersion = Build.VERSION.SDK_INT;
    String TAG = "Activity_PathSettings";
    Typeface hindi_font, custom_font, font2;
    /**
     * Spinner index chosen in the go-to dialog, 0 to 4. btnGoto uses it to pick the page limit
     * and, above 0, to pass sel_pos + 1 as the Granth extra.
     */
    int sel_pos = 0;
    private PinnedAdapter pinnedAdapter;
    /**
     * Cast history. New casts are inserted at index 0, and CastAdapter shows at most twenty
     * entries.
     */
    private List<Ang_Details> cast_his_list;
    private CastAdapter castAdapter;

    /**
     * Text sizes of the Waheguru dialog, reset to 65 and 45; each press of a zoom button moves
     * both by 1.
     */
    Float Font_Size, Font_Size1;
    /**
     * Waheguru dialog and message list dialog. WaheguruMsgAdapter checks msgdialog.isShowing()
     * before moving a message into the Waheguru dialog.
     */
    Dialog wdialog, msgdialog;
    private LinearLayout linearTZoom;
    RelativeLayout relZoom;
    /**
     * myRunnable hides the zoom row and is rebuilt on each double tap; myRunnable1 updates the
     * clock and reposts itself on ha.
     */
    Runnable myRunnable, myRunnable1;
    /**
     * Read from the myFav intent extra; true switches the list source, the heading, the empty
     * message and the save logic to favorites.
     */
    boolean MyFav = false;
    int selected_color;
    /**
     * Cast service, fetched only when HomeActivity.mediaRouter is set; otherwise it stays null,
     * and the cast actions check it before calling it.
     */
    private PresentationService presentationService;
    /**
     * Stores pins, cast history, font size labels, wait times, scroll speed and the repeat and
     * AutoPlay flags; showCastSettings fetches the instance again before reading.
     */
    private CastPreference castPreference;
    /**
     * Lines of the current shabad or most-read range used for cast stepping; emptied and reloaded
     * when the cast line no longer belongs to it.
     */
    private List<Ang_Details> list_castShare;

    /**
     * Static fields, so they always refer to the views of the most recently created instance,
     * because onCreate assigns them on every creation.
     */
    public static ImageView iv_playpause;
    public static ImageView iv_station;

    public static TextView tv_station_name;
    public static TextView tv_title;
    public static TextView txtAdd;
    public static TextView txtCurrentShabad;
    public static TextView txtPlay;

    /**
     * Timer handler for the zoom row: start, stop and restart post or remove myRunnable on it.
     */
    public static Handler myHandler = new Handler();
    public static RelativeLayout player_relative;
    public static LinearLayout linearCast;
    /**
     * Milliseconds the zoom row stays visible after the last double tap or zoom press.
     */
    private static final int TIME_TO_WAIT = 5000;
    /**
     * Set in onCreate and cleared in onResume; a resume that follows no creation finds it false
     * and recreates the activity.
     */
    public static boolean onCreateCalled = false;

    // Font type indices passed to ShowFontDIalog
    // Identifiers of the text whose font size FontCastAdapter edits
    // Identifiers of the font-size entries (Punjabi, Hindi, ..., English, Teeka, Useful)
    private int p = 1;
    private int h = 2;
    private int s = 0;
    private int e = 3;
    private int e1 = 4;
    /**
     * Named i, so inside a loop that declares int i the loop variable hides this field.
     * ShowFontDIalog tests its argument against the literal 5, which is the value of this field.
     */
    private int i = 5;
    private int t = 6;
    private int a = 7;
    private int u = 8;
    /**
     * Index in list_sharePath of the range that holds the current most-read line.
     */
    private int cast_path;
    /**
     * Position of the current cast line in list_pathDetails or list_castShare, depending on the
     * cast mode.
     */
    private int cast_pos;
    /**
     * Zoom animation of the Waheguru dialog text, replayed for messages saved with blink on.
     */
    Animation zoom_in;
    RelativeLayout relative;
    /**
     * Slide animations shared by the bottom panels: bottomUp on show, bottomDown on hide.
     */
    private Animation bottomDown;
    private Animation bottomUp;
    /**
     * Item that the option panel buttons act on: Pin, Cast and Open Shabad all read it, so a row
     * tap has to set it before the panel is shown.
     */
    private Ang_Details click_details;
    int bg_color, textbg_color, stausColor;
    /**
     * Position in lvmsg, as shown, of the message last tapped; txtDeleteMsg and txtEditMsg read
     * it. It starts at -1.
     */
    private int waheguru_msg = -1;
    /**
     * Ranges of the current most-read path, each with a source, a start and an end line id; the
     * path id of the first row tells which path is cached.
     */
    private List<Path_Lyrics_Most> list_sharePath;
    /**
     * Detects double taps on the Waheguru dialog text, which bring up the zoom row.
     */
    GestureDetector gestureDetector;

/**
 * Reading screen with cast controls, pinned shabads, history and cast messages.
 */

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The fullscreen request and the theme have to come before setContentView;
        // requestWindowFeature is not accepted once content has been set.
        if(MyPreference.getInstance(this).isStatus()){
            requestWindowFeature(Window.FEATURE_NO_TITLE);
            getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,WindowManager.LayoutParams.FLAG_FULLSCREEN);
        }

        // setTheme before setContentView, so the inflated layout uses the chosen theme.
        setTheme(new Common(this).getThemeStyle());
        setContentView(R.layout.fragment_readbani);
        // Marks this creation so the onResume that follows it does not call recreate().
        onCreateCalled = true;
        common=new Common(this);
        // One DAO per source. Elsewhere a source or granth number selects them: 1 granthDao, 2
        // dasamGranthDao, 3 gurdaasDao, 4 nandDao, 5 uggardantiDao.
        granthDao=new GranthDao(this);
        dasamGranthDao=new DasamGranthDao(this);
        gurdaasDao=new BhaiGurdaasDao(this);
        nandDao=new BhaiNandDao(this);
        uggardantiDao=new UggardantiDao(this);
        castPreference=CastPreference.getInstance(this);
        pathDao=new PathLyricsDao(this);
        favDao=new FavDao(this);
        // From API 26 the fonts load from res/font, and older versions load the same files from
        // assets. hindi_font and custom_font are the two script fonts, and font2 is applied to
        // characters that MainPathActivity.IfNUmericOccur accepts.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            hindi_font = this.getResources().getFont(R.font.gurbanihindi);
        }else {
            hindi_font =Typeface.createFromAsset(getAssets(), "fonts/GurbaniHindi.ttf");
        }
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O){
            custom_font = this.getResources().getFont(R.font.webakharthick);
        }else {
            custom_font =Typeface.createFromAsset(getAssets(),"fonts/WebAkharThick.ttf");
        }
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O){
            font2 = this.getResources().getFont(R.font.anmol_);
        }else {
            font2 =Typeface.createFromAsset(getAssets(),"fonts/ANMOL_.TTF");
        }
        myPreference=MyPreference.getInstance(this);
        shabadPreference=MyShabadPreference.getInstance(this);
        sPref= SggsSettingPref.getInstance(this);
        p_pathDao=new PathDao(this);

        // Slide animations loaded once and reused by every bottom panel.
        bottomUp = AnimationUtils.loadAnimation(this,
                R.anim.bottom_up);
        bottomDown = AnimationUtils.loadAnimation(this,
                R.anim.bottom_down);
        // Chooses favorites mode; it defaults to path mode when the extra is absent.
        MyFav=getIntent().getBooleanExtra("myFav",false);

        recyclerView=(RecyclerView) findViewById(R.id.recycler_pager);
        lv_drawer=(ListView)findViewById(R.id.lv_drawer);
        toolbar = (Toolbar)findViewById( R.id.toolbar );
        drawerLayout = (DrawerLayout)findViewById( R.id.drawerlayout );
        avLoadingIndicatorView=(AVLoadingIndicatorView)findViewById(R.id.avi);
        relative=(RelativeLayout)findViewById(R.id.relative);
        iv_reload=(ImageView)findViewById(R.id.iv_reload);
        iv_back=(ImageView)findViewById(R.id.iv_back);
        // The layout's back arrow is hidden; the toolbar home button set up in SetupToolbar is
        // used instead.
        iv_back.setVisibility(View.GONE);
        frameLayout=(FrameLayout)findViewById(R.id.frame1);
        btnFplay=(FloatingActionButton)findViewById(R.id.float_play);
        linearMsg = (LinearLayout) findViewById(R.id.linearMsg);
        tvHead = (TextView) findViewById(R.id.tvHead);
        tv_no_connection = (TextView) findViewById(R.id.tv_no_connection);
        txtAdd =  (TextView) findViewById(R.id.txtAdd);
        linearAdd = (LinearLayout) findViewById(R.id.linearAdd);
        linaerBottom = (LinearLayout) findViewById(R.id.linaerBottom);
        float_add = (FloatingActionButton) findViewById(R.id.float_add);
        DialogOptions=(LinearLayout)findViewById(R.id.DialogOptions);
        // Hidden until the action_menu item opens it.
        DialogOptions.setVisibility(View.GONE);
        btnSettings=(LinearLayout)findViewById(R.id.btnSettings);
        btnShare=(LinearLayout)findViewById(R.id.btnShare);
        btnPause=(LinearLayout)findViewById(R.id.btnPause);
        btnPlayer = (LinearLayout) findViewById(R.id.btnPlayer);
        iv_playpause = (ImageView) findViewById(R.id.iv_playpause);
        iv_station=(ImageView)findViewById(R.id.iv_station);
        player_relative=(RelativeLayout)findViewById(R.id.player_relative);
        tv_station_name = (TextView) findViewById(R.id.tv_station_name);
        tv_station_name.setSelected(true);
        tv_title = (TextView) findViewById(R.id.tv_title);
        tv_title.setSelected(true);
        linearCurrent=(LinearLayout)findViewById(R.id.linearCurrent);
        linearSearch=(LinearLayout)findViewById(R.id.linearSearch);
        linearPause=(LinearLayout)findViewById(R.id.linearPause);
        linearMore=(LinearLayout)findViewById(R.id.linearFont);
        linearSettings=(LinearLayout)findViewById(R.id.linearSettings);
        linearCurrentShabad=(LinearLayout)findViewById(R.id.linearCurrentShabad);
        linearCast=(LinearLayout)findViewById(R.id.linearCast);
        txtCurrentShabad=(TextView) findViewById(R.id.txtCurrentShabad);
        nextCast=(LinearLayout)findViewById(R.id.nextCast);
        prevCast=(LinearLayout)findViewById(R.id.prevCast);
        linearClickOptions=(LinearLayout)findViewById(R.id.linearClickOptions);
        lvPin=(ListView)findViewById(R.id.lvPin);
        titlePin=(LinearLayout)findViewById(R.id.titlePin);
        txtShabad=(TextView)findViewById(R.id.txtShabad);
        txtCast=(TextView)findViewById(R.id.txtCast);
        txtPin=(TextView)findViewById(R.id.txtPin);
        txtCancelCast=(TextView)findViewById(R.id.txtCancelCast);
        txtPinTitle=(TextView)findViewById(R.id.txtPinTitle);
        imgDeletePin=(ImageView)findViewById(R.id.imgDeletePin);
        lvSearch=(ListView)findViewById(R.id.lvSearch);
        lvmsg=(ListView)findViewById(R.id.lvmsg);
        linearSearchOp=(LinearLayout)findViewById(R.id.linearSearchOp);
        titleSearchOp=(LinearLayout)findViewById(R.id.titleSearchOp);
        linearPauseOp=(LinearLayout)findViewById(R.id.linearPauseOp);
        titlePauseOp=(LinearLayout)findViewById(R.id.titlePauseOp);
        imgArrangeOp=(ImageView)findViewById(R.id.imgArrangeOp);

        txtSatnam=(TextView)findViewById(R.id.txtSatnam);
        txtWaheguru=(TextView)findViewById(R.id.txtWaheguru);
        txtekonkar=(TextView)findViewById(R.id.txtekonkar);
        txtHome=(TextView)findViewById(R.id.txtHome);
        txtNoMsgs=(TextView)findViewById(R.id.txtNoMsgs);
        imgEditOp=(ImageView)findViewById(R.id.imgEditOp);
        txtEditMsg=(TextView)findViewById(R.id.txtEditMsg);
        txtDeleteMsg=(TextView)findViewById(R.id.txtDeleteMsg);
        // Edit and Delete apply to saved messages; they stay hidden until a row of lvmsg is
        // tapped.
        txtEditMsg.setVisibility(View.GONE);
        txtDeleteMsg.setVisibility(View.GONE);

        szoomOut=(TextView)findViewById(R.id.szoomOut);
        szoomIn=(TextView)findViewById(R.id.szoomIn);
        tzoomIn=(TextView)findViewById(R.id.tzoomIn);
        tzoomOut=(TextView)findViewById(R.id.tzoomOut);
        txtPlay=(TextView)findViewById(R.id.txtPlay);
        txtStop=(TextView)findViewById(R.id.txtStop);
        txtSpeed=(TextView)findViewById(R.id.txtSpeed);

        txtTitleZoom=(TextView)findViewById(R.id.txtTitleZoom);
        linearMoreOp=(LinearLayout)findViewById(R.id.linearMoreOp);
        linearTZoom=(LinearLayout)findViewById(R.id.linearTZoom);
        txtTZoom=(TextView)findViewById(R.id.txtTZoom);
        relNexPrevCast=(RelativeLayout)findViewById(R.id.relNexPrevCast);
        imgArrangeMsg=(ImageView)findViewById(R.id.imgArrangeMsg);
        imgSearch=(ImageView)findViewById(R.id.imgSearch);

        lvCastHistory=(ListView)findViewById(R.id.lvCastHistory);
        txtCastTitle=(TextView)findViewById(R.id.txtCastTitle);
        txtCurrentView=(TextView)findViewById(R.id.txtCurrentView);
        linearCastHistory=(LinearLayout)findViewById(R.id.linearCastHistory);
        imgCastArrange=(ImageView)findViewById(R.id.imgCastArrange);

        refreshLayout=(SwipeRefreshLayout)findViewById(R.id.swipe_refresh_layout);
        // Pull-to-refresh colors and listener; see onRefresh.
        refreshLayout.setColorSchemeResources(R.color.md_deep_orange_600, R.color.md_green_600, R.color.md_red_600);
        refreshLayout.setOnRefreshListener(this);
        // Retry button of the error layout: hides the layout, reloads the list and shows the
        // loading indicator.
        iv_reload.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                relative.setVisibility(View.GONE);
                CallApi();
                avLoadingIndicatorView.setVisibility(View.VISIBLE);
            }
        });

        LinearLayoutManager llm = new LinearLayoutManager(this);
        recyclerView.setLayoutManager(llm);
        // Opens the full-screen Waheguru dialog.
        btnPause.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ShowWaheguruDialog();
            }
        });
        // Opens settings on top of this screen. The onResume that runs on return finds
        // onCreateCalled false and recreates the activity.
        btnSettings.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                   startActivity(new Intent(Activity_PathSettings.this,BaniSettings.class));
            }
        });

        // Shares the fixed text built by Share(); when no app can receive it,
        // ActivityNotFoundException is caught and nothing happens.
        btnShare.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String sharetext=Share();
                Intent sendIntent = new Intent();
                sendIntent.setAction(Intent.ACTION_SEND);
                sendIntent.setType("text/plain");
                sendIntent.putExtra(Intent.EXTRA_TEXT, sharetext);
                try {
                    startActivity(sendIntent);
                }catch (ActivityNotFoundException e){
                }
            }
        });

        // Only the text view of the Waheguru dialog feeds this detector, so relZoom, which that
        // dialog assigns, is set by the time a double tap arrives.
        gestureDetector = new GestureDetector(Activity_PathSettings.this, new GestureDetector.SimpleOnGestureListener() {
            @Override
            public boolean onDoubleTap(MotionEvent e) {
                Log.e("", "Open new activty here");
                relZoom.setVisibility(View.VISIBLE);
                relZoom.startAnimation(bottomUp);


                // A fresh hide runnable is built on each double tap; start() posts it on myHandler
                // to run after TIME_TO_WAIT.
                myRunnable= new Runnable() {
                    @Override
                    public void run() {
                        if(relZoom.getVisibility()==View.VISIBLE){
                            relZoom.startAnimation(bottomDown);
                            relZoom.setVisibility(View.GONE);

                        }

                    }
                } ;
                start();
                // Returning true consumes the double tap.
                return true;
            }
        });
        // The cast service is looked up only when a media router exists; the instance returned is
        // cast to PresentationService.
        if(HomeActivity.mediaRouter!=null) {
            presentationService = (PresentationService) CastRemoteDisplayLocalService.getInstance();
        }

        // Next and previous move the cast by one line; see setCastNext and setCastPrevious.
        nextCast.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                setCastNext();
            }
        });
        prevCast.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                setCastPrevious();
            }
        });

        // Toggles the current shabad panel after closing the other bottom panels, so one panel at
        // most is open at a time.
        linearCurrent.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                linearClickOptions.setVisibility(View.GONE);
                linearSearchOp.setVisibility(View.GONE);
                linearPauseOp.setVisibility(View.GONE);
                linearMoreOp.setVisibility(View.GONE);
                if (linearCurrentShabad.getVisibility() == View.VISIBLE) {
                    linearCurrentShabad.startAnimation(bottomDown);
                    linearCurrentShabad.setVisibility(View.GONE);
                }else{
                    // Label of what is being cast, taken from Constant.castMsg as set by the cast
                    // actions.
                    txtCurrentView.setText("Current View- "+Constant.castMsg);
                    if(Constant.castDetails!=null) {
                        txtPinTitle.setText("Pinned Shabad");
                        imgDeletePin.setVisibility(View.VISIBLE);
                        linearCurrentShabad.startAnimation(bottomUp);
                        linearCurrentShabad.setVisibility(View.VISIBLE);
                        // Sundar Gutka lines are styled one character at a time: characters that
                        // IfNUmericOccur accepts get font2 and the others custom_font, each span
                        // one character wide, so a line of 30 characters gets 30 spans.
                        if(Constant.castDetails.getGutkaMsg()){
                            String s1 = Constant.castDetails.getGurmukhi();
                            int end = s1.length();
                            SpannableStringBuilder ssb = new SpannableStringBuilder(s1);
                            for (int i = 0; i < end; i++) {
                                if (MainPathActivity.IfNUmericOccur(s1.charAt(i))) {
                                    ssb.setSpan(new CustomTypefaceSpan("", font2), i, i + 1, Spanned.SPAN_EXCLUSIVE_INCLUSIVE);
                                }else {
                                    ssb.setSpan(new CustomTypefaceSpan("", custom_font), i, i + 1, Spanned.SPAN_EXCLUSIVE_INCLUSIVE);
                                }

                            }
                            txtCurrentShabad.setText(ssb);

                        }else {
                            txtCurrentShabad.setText(Constant.castDetails.getGurmukhi());
                        }
                        // list view for pinned shabads
                        list_pin=castPreference.getPins(Activity_PathSettings.this);
                        // Pins are re-read each time the panel opens; an empty or missing list
                        // hides both the list and its title.
                        if(list_pin!=null && list_pin.size()>0){
                            lvPin.setVisibility(View.VISIBLE);
                            titlePin.setVisibility(View.VISIBLE);
                            pinnedAdapter=new PinnedAdapter(list_pin,false);
                            lvPin.setAdapter(pinnedAdapter);
                            pinnedAdapter.notifyDataSetChanged();
                        }else{
                            lvPin.setVisibility(View.GONE);
                            titlePin.setVisibility(View.GONE);
                        }
                        // A message is a single item with nothing to step to, so next and previous
                        // are hidden and the default typeface is used.
                        if (Constant.castDetails.getWaheMsg()) {
                            nextCast.setVisibility(View.INVISIBLE);
                            prevCast.setVisibility(View.INVISIBLE);
                            txtCurrentShabad.setTypeface(null, Typeface.NORMAL);

                        } else {
                            nextCast.setVisibility(View.VISIBLE);
                            prevCast.setVisibility(View.VISIBLE);
                            // Shabad lines use the Gurmukhi font or the Hindi font, following the
                            // reading language setting.
                            if (sPref.getShabadLangDefault()) {
                                txtCurrentShabad.setTypeface(custom_font);
                            } else {
                                txtCurrentShabad.setTypeface(hindi_font);
                            }
                        }
                    }else{
                        // Nothing is being cast yet, so the panel stays closed and a hint explains
                        // how to start.
                        AlertDialog.Builder builder = new AlertDialog.Builder(Activity_PathSettings.this);
                        builder.setMessage("Please long press on any shabad line for cast on screen");
                        builder.setPositiveButton("OK",
                                new DialogInterface.OnClickListener() {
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
        // Opens the option panel for the cast line only when it is a plain shabad line; most-read,
        // message and Gutka lines close the panel instead.
        txtCurrentShabad.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Log.e(TAG,"Onclick in listview");
                if(!Constant.castDetails.getMostRead() && !Constant.castDetails.getWaheMsg() && !Constant.castDetails.getGutkaMsg()) {
                        if(linearClickOptions.getVisibility()==View.VISIBLE){
                            linearClickOptions.setVisibility(View.GONE);
                            linearClickOptions.startAnimation(bottomDown);
                        }else {
                            linearClickOptions.setVisibility(View.VISIBLE);
                            // click_details becomes the cast line, so Pin and Open Shabad act on
                            // it.
                            click_details = Constant.castDetails;
                            linearClickOptions.startAnimation(bottomUp);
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
                }else{
                    linearClickOptions.setVisibility(View.GONE);
                }

            }
        });
        txtCancelCast.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Cancel closes the option panel without acting.
                linearClickOptions.setAnimation(bottomDown);
                linearClickOptions.setVisibility(View.GONE);
            }
        });

        // Toggles the pin of click_details and keeps the shown pin list in step with
        // CastPreference.
        txtPin.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                linearClickOptions.setVisibility(View.GONE);
                Log.e(TAG,"click_details== "+click_details.getLineID());
                if(castPreference.isPinned(click_details)){
                    // Removal goes through castPreference.removeHistory. The local list drops the
                    // item with List.remove(Object), which matches by equals, and then gets a
                    // fresh adapter.
                    castPreference.removeHistory(Activity_PathSettings.this,click_details);
                    if(list_pin!=null){
                        list_pin.remove(click_details);
                        pinnedAdapter=new PinnedAdapter(list_pin,false);
                        lvPin.setAdapter(pinnedAdapter);
                    }
                    // With the last pin gone, the pin list and its title are hidden.
                    if(list_pin==null || list_pin.size()==0){
                        lvPin.setVisibility(View.GONE);
                        titlePin.setVisibility(View.GONE);
                    }

                }else{
                    // Pins are capped at five: with five already held, a sixth is refused with a
                    // toast and nothing is stored.
                    if(list_pin !=null && list_pin.size()>=5){
                        Toast.makeText(Activity_PathSettings.this, "You can pin only five shabads", Toast.LENGTH_SHORT).show();
                    }else {
                        castPreference.addToPin(Activity_PathSettings.this,click_details);
                        // list_pin is null when the current shabad panel has not been opened since
                        // creation.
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
        // Casts click_details, or the Useful Links view when isWaheguruMsg is set. Without
        // network, media router or service, the tap only closes the panel.
        txtCast.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                linearClickOptions.setVisibility(View.GONE);
                if (!common.isNetworkConnected()) {
                    return;
                }
                if (HomeActivity.mediaRouter != null) {
                    if (presentationService != null) {
                        // Useful Links is cast with setAdViewModel(false); every other cast call
                        // here passes true.
                        if (isWaheguruMsg) {
                            presentationService.setAdViewModel(false);
                            Constant.castMsg = "Useful Links";
                        } else {
                            Log.e(TAG, "click details== Cast " + click_details.getGurmukhi());
                            if (click_details.getWaheMsg()) {
                                // Messages can be cast only with AutoPlay off. With it on, a
                                // warning offers to turn it off, and the return below ends this
                                // handler while the warning is open.
                                if(castPreference.getAutoPlay()) {
                                    AlertDialog.Builder builder = new AlertDialog.Builder(Activity_PathSettings.this);
                                    builder.setTitle("Warning...");
                                    builder.setMessage("You need to Disable AutoPlay for this feature.");
                                    builder.setPositiveButton("Disable",
                                            new DialogInterface.OnClickListener() {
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
                                                    if(cast_his_list==null){
                                                        cast_his_list=new ArrayList<>();
                                                    }
                                                    cast_his_list.add(0,Constant.castDetails);
                                                    castAdapter=new CastAdapter(cast_his_list);
                                                    lvCastHistory.setAdapter(castAdapter);
                                                }
                                            });
                                    builder.setNegativeButton("Cancel",
                                            new DialogInterface.OnClickListener() {
                                                @Override
                                                public void onClick(DialogInterface dialog, int which) {
                                                    dialog.cancel();
                                                }
                                            });
                                    builder.show();
                                    return;
                                }else {
                                    // AutoPlay is already off: the message is cast at once in the
                                    // default typeface, and the shabad zoom row is hidden.
                                    Constant.castMsg = "Message";
                                    Constant.castDetails = click_details;
                                    presentationService.setAdViewModel(true);
                                    txtCurrentShabad.setTypeface(null, Typeface.NORMAL);
                                    txtTZoom.setVisibility(View.GONE);
                                    linearTZoom.setVisibility(View.GONE);
                                    txtCurrentShabad.setText(Constant.castDetails.getGurmukhi());
                                }
                            }else{

                                // Shabad or most-read line: castMsg names the mode, for example
                                // Page(Mode-Shabad Repeat) for an ordinary line with repeat on,
                                // and the shabad zoom row is shown.
                                Constant.castDetails = click_details;

                                if(Constant.castDetails.isMostRead){
                                    Constant.castMsg = "Sundar Gutka";
                                }else{
                                    if(castPreference.getRepeatShabad()){
                                        Constant.castMsg = "Page(Mode-Shabad Repeat)";
                                    }else{
                                        Constant.castMsg = "Page(Mode-Granth Repeat)";
                                    }
                                }
                                presentationService.setAdViewModel(true);
                                txtTZoom.setVisibility(View.VISIBLE);
                                linearTZoom.setVisibility(View.VISIBLE);
                                txtCurrentShabad.setText(Constant.castDetails.getGurmukhi());
                                txtCurrentShabad.setTypeface(custom_font);
                            }
                            // This runs after every non-home cast branch except the AutoPlay
                            // warning branch, whose Disable button adds the item itself. It adds
                            // whatever Constant.castDetails holds at this moment.
                            if(cast_his_list==null){
                                cast_his_list=new ArrayList<>();
                            }
                            cast_his_list.add(0,Constant.castDetails);
                            castAdapter=new CastAdapter(cast_his_list);
                            lvCastHistory.setAdapter(castAdapter);
                        }
                    }
                }
            }
        });
        // Opens the shabad of click_details in Activity_Favorite_Detail by shabad id, line id and
        // granth id, with Favorite set to false.
        txtShabad.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                linearClickOptions.setVisibility(View.GONE);
                Bundle b=new Bundle();
                b.putBoolean("Favorite",false);
                b.putInt("ShabadId",click_details.getShabad_Id());
                b.putInt("LineID",click_details.getLineID());
                b.putInt("Granth",click_details.getGranthId());
                startActivity(new Intent(Activity_PathSettings.this,Activity_Favorite_Detail.class).putExtras(b));
            }
        });
        // Removing all pins asks for confirmation first, and only when at least one pin exists.
        imgDeletePin.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if(list_pin!=null  && list_pin.size()>0) {
                    final AlertDialog.Builder builder = new AlertDialog.Builder(Activity_PathSettings.this);
                    builder.setTitle("Confirm...");
                    builder.setMessage("You want to remove all pinned shabads ");
                    builder.setPositiveButton("Yes",
                            new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialog, int which) {
                                    dialog.cancel();
                                    // The stored pins are cleared first, then the in-memory list,
                                    // and the pin list and its title are hidden.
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
        // Initial zoom title: messages and Gutka lines get Message with the shabad zoom row
        // hidden, and other cast lines get Shabad Line.
        if(Constant.castDetails!=null) {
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
        linearSettings.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Opens the cast settings dialog.
                showCastSettings();
            }
        });

        // The cast bar shows only when a media router exists and a remote display service instance
        // is running.
        if(HomeActivity.mediaRouter!=null) {
            if (CastRemoteDisplayLocalService.getInstance() != null) {
                linearCast.setVisibility(View.VISIBLE);
            }else{
                linearCast.setVisibility(View.GONE);
            }
        }else{
            linearCast.setVisibility(View.GONE);
        }


        // Lets a long cast line scroll inside the text view.
        txtCurrentShabad.setMovementMethod(new ScrollingMovementMethod());
        // An empty listener makes the panel clickable, so taps on its background are consumed
        // instead of reaching the views behind it.
        linearSearchOp.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
            }
        });



        // Consumes taps on the background of the current shabad panel in the same way.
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
        // Opens the search screen on top of this one.
        imgSearch.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(new Intent(Activity_PathSettings.this,Activity_Search.class));
            }
        });

        // Toggles the panel holding the reading history and the cast history after closing the
        // other panels; both lists are reloaded from preferences each time it opens.
        linearSearch.setOnClickListener(new View.OnClickListener() {
            @SuppressLint("WrongConstant")
            @Override
            public void onClick(View v) {
                linearClickOptions.setVisibility(View.GONE);
                linearCurrentShabad.setVisibility(View.GONE);
                linearMoreOp.setVisibility(View.GONE);
                linearPauseOp.setVisibility(View.GONE);
                if (linearSearchOp.getVisibility() == View.VISIBLE) {
                    linearSearchOp.startAnimation(bottomDown);
                    linearSearchOp.setVisibility(View.GONE);
                }else{
                    linearSearchOp.startAnimation(bottomUp);
                    linearSearchOp.setVisibility(View.VISIBLE);

                    hist_list=new ArrayList<>();
                    hist_list=BaniHistoryPref.getInstance(Activity_PathSettings.this).getHistory(Activity_PathSettings.this);
                    if(hist_list!=null && hist_list.size()>0){
                        // History is sorted by Activity_Favorite_Detail.SortList, then reversed
                        // when the saved order flag is set, with Order and the arrow set to match.
                        hist_list= Activity_Favorite_Detail.SortList(hist_list);
                        if(shabadPreference.getOrder()){
                            Collections.reverse(hist_list);
                            Order=true;
                            imgArrangeOp.setImageResource(R.drawable.arrow_upside);
                        }else{
                            Order=false;
                            imgArrangeOp.setImageResource(R.drawable.arrow_downside);
                        }
                        pinnedAdapter=new PinnedAdapter(hist_list,true);
                        lvSearch.setAdapter(pinnedAdapter);
                        pinnedAdapter.notifyDataSetChanged();
                        lvSearch.setVisibility(View.VISIBLE);
                        titleSearchOp.setVisibility(View.VISIBLE);
                    }else{
                        lvSearch.setVisibility(View.GONE);
                        titleSearchOp.setVisibility(View.GONE);
                    }

                    // Cast history is re-read from CastPreference, replacing the in-memory list,
                    // and reversed while castArrange is false, so the shown direction matches the
                    // arrow.
                    cast_his_list = castPreference.getCastHistory();
                    if(cast_his_list!=null && cast_his_list.size()>0) {
                        if(!castArrange){
                            Collections.reverse(cast_his_list);
                            imgCastArrange.setImageResource(R.drawable.arrow_upside);
                        }else{
                            imgCastArrange.setImageResource(R.drawable.arrow_downside);
                        }
                        Log.e(TAG,"list Size is not == 0");
                        linearCastHistory.setVisibility(View.VISIBLE);
                        lvCastHistory.setVisibility(View.VISIBLE);
                        castAdapter = new CastAdapter(cast_his_list);
                        lvCastHistory.setAdapter(castAdapter);
                        castAdapter.notifyDataSetChanged();
                    }else{
                        Log.e(TAG,"list Size == 0");

                        linearCastHistory.setVisibility(View.GONE);
                        lvCastHistory.setVisibility(View.GONE);
                    }



                }
            }
        });
        // Flips the cast history direction: the flag and arrow change, the list is reversed in
        // place and rebound.
        imgCastArrange.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if(!castArrange){
                    imgCastArrange.setImageResource(R.drawable.arrow_downside);
                    castArrange=true;
                }else{
                    imgCastArrange.setImageResource(R.drawable.arrow_upside);
                    castArrange=false;
                }
                Collections.reverse(cast_his_list);
                castAdapter = new CastAdapter(cast_his_list);
                lvCastHistory.setAdapter(castAdapter);
                castAdapter.notifyDataSetChanged();
            }
        });


        // Arrow for the saved history order, shown before the panel is first opened.
        if(shabadPreference.getOrder()) {
            imgArrangeOp.setImageResource(R.drawable.arrow_upside);
        }else{
            imgArrangeOp.setImageResource(R.drawable.arrow_downside);
        }
        // Flips and saves the history order, then reverses hist_list in place; the next opening
        // re-reads the history and applies the saved order, so list and arrow stay in step.
        imgArrangeOp.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if(Order){
                    imgArrangeOp.setImageResource(R.drawable.arrow_downside);
                    Order=false;
                    shabadPreference.setOrder(false);
                }else{
                    imgArrangeOp.setImageResource(R.drawable.arrow_upside);
                    Order=true;
                    shabadPreference.setOrder(true);
                }
                Collections.reverse(hist_list);
                pinnedAdapter=new PinnedAdapter(hist_list,true);
                lvSearch.setAdapter(pinnedAdapter);
                pinnedAdapter.notifyDataSetChanged();
            }
        });

        // Toggles the message panel after closing the other panels; messages are re-read from
        // preferences each time it opens.
        linearPause.setOnClickListener(new View.OnClickListener() {
            @SuppressLint("WrongConstant")
            @Override
            public void onClick(View v) {
                linearClickOptions.setVisibility(View.GONE);
                linearCurrentShabad.setVisibility(View.GONE);
                linearSearchOp.setVisibility(View.GONE);
                linearMoreOp.setVisibility(View.GONE);
                if (linearPauseOp.getVisibility() == View.VISIBLE) {
                    linearPauseOp.setAnimation(bottomDown);
                    linearPauseOp.setVisibility(View.GONE);
                }else{
                    linearPauseOp.setAnimation(bottomUp);
                    linearPauseOp.setVisibility(View.VISIBLE);
                    msg_cast=new ArrayList<>();
                    msg_list=myPreference.getMessages();
                    msg_cast=myPreference.getMessages();
                    if(msg_cast!=null && msg_cast.size()>0){
                        lvmsg.setVisibility(View.VISIBLE);
                        titlePauseOp.setVisibility(View.VISIBLE);
                        // When the list was last shown reversed, the fresh copy is reversed too,
                        // so the arrow and storedMsgIndex still describe what is shown.
                        if(msgArrange){
                            Collections.reverse(msg_cast);
                            imgArrangeMsg.setImageResource(R.drawable.arrow_downside);
                        }
                        List<Waheguru_Msg> msg_cast1;
                        msg_cast1= msg_cast;
                        msgAdapter1=new WaheguruMsgAdapter1(Activity_PathSettings.this,msg_cast1);
                        lvmsg.setAdapter(msgAdapter1);
                        msgAdapter1.notifyDataSetChanged();
                        txtNoMsgs.setVisibility(View.GONE);
                    }else{
                        lvmsg.setVisibility(View.GONE);
                        txtNoMsgs.setVisibility(View.VISIBLE);
                    }
                }
            }
        });
        // msgArrange starts false, so the arrow first points up.
        if(!msgArrange) {
            imgArrangeMsg.setImageResource(R.drawable.arrow_upside);
        }else{
            imgArrangeMsg.setImageResource(R.drawable.arrow_downside);
        }
        // Reverses the shown messages and flips msgArrange with its arrow; it does nothing when no
        // messages are shown.
        imgArrangeMsg.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if(msg_cast !=null && msg_cast.size()>0){
                    Collections.reverse(msg_cast);
                    List<Waheguru_Msg> msg_cast1;
                    msg_cast1= msg_cast;
                    msgAdapter1=new WaheguruMsgAdapter1(Activity_PathSettings.this,msg_cast1);
                    lvmsg.setAdapter(msgAdapter1);
                    if(msgArrange){
                        msgArrange=false;
                        imgArrangeMsg.setImageResource(R.drawable.arrow_upside);
                    }else{
                        msgArrange=true;
                        imgArrangeMsg.setImageResource(R.drawable.arrow_downside);
                    }
                }
            }
        });
        // Tapping the no-messages text opens the editor for a new message; pos -1 means add.
        txtNoMsgs.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ShowTextDialog("",-1);
            }
        });
        // Edit button: closes the panel and opens the editor for a new message.
        imgEditOp.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                linearPauseOp.setVisibility(View.GONE);
                ShowTextDialog("",-1);
            }
        });
        // Preset message: builds a message item from a string resource and shows the option panel
        // with Cast as the only action.
        txtWaheguru.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                isWaheguruMsg=false;
                Ang_Details cast=new Ang_Details();
                cast.setWaheMSg(true);
                cast.SetGurmukhi(getString(R.string.waheguru));
                click_details=cast;
                linearClickOptions.setVisibility(View.VISIBLE);
                txtPin.setVisibility(View.GONE);
                txtShabad.setVisibility(View.GONE);
                txtCast.setVisibility(View.VISIBLE);
                txtDeleteMsg.setVisibility(View.GONE);
                txtEditMsg.setVisibility(View.GONE);
            }
        });

        // Same preset flow with another string resource.
        txtSatnam.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                isWaheguruMsg=false;
                Ang_Details cast=new Ang_Details();
                cast.setWaheMSg(true);
                cast.SetGurmukhi(getString(R.string.satnam_wahe));
                click_details=cast;
                linearClickOptions.setVisibility(View.VISIBLE);
                txtPin.setVisibility(View.GONE);
                txtShabad.setVisibility(View.GONE);
                txtCast.setVisibility(View.VISIBLE);
                txtDeleteMsg.setVisibility(View.GONE);
                txtEditMsg.setVisibility(View.GONE);
            }
        });

        // Same preset flow with another string resource.
        txtekonkar.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                isWaheguruMsg=false;
                Ang_Details cast=new Ang_Details();
                cast.setWaheMSg(true);
                cast.SetGurmukhi(getString(R.string.ek_onkar));
                click_details=cast;
                linearClickOptions.setVisibility(View.VISIBLE);
                txtPin.setVisibility(View.GONE);
                txtCast.setVisibility(View.VISIBLE);
                txtShabad.setVisibility(View.GONE);
                txtDeleteMsg.setVisibility(View.GONE);
                txtEditMsg.setVisibility(View.GONE);
            }
        });

        // Useful Links entry: shows Cast only and sets isWaheguruMsg, which routes txtCast to its
        // Useful Links branch.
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
                Ang_Details cast=new Ang_Details();
                cast.setWaheMSg(true);
                cast.SetGurmukhi("iGranth Gurbani Share");
                isWaheguruMsg=true;
            }
        });


        // Deletes the tapped message after confirmation; waheguru_msg holds its shown position.
        txtDeleteMsg.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
               linearClickOptions.setVisibility(View.GONE);
               msgAdapter1.notifyDataSetChanged();
               AlertDialog.Builder builder = new AlertDialog.Builder(Activity_PathSettings.this);
                builder.setTitle("Confirm Delete...");
                builder.setMessage("You want to delete this ");
                builder.setPositiveButton("Yes",
                        new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                dialog.cancel();
                                // waheguru_msg is an int, so this calls List.remove(int) and
                                // removes by position, not by value. The stored list keeps the
                                // unreversed order, so its position is mapped from waheguru_msg.
                                int stored=storedMsgIndex(waheguru_msg);
                                msg_cast.remove(waheguru_msg);
                                myPreference.removeMessage(stored);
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
        // Opens the editor on the tapped message. It passes the stored position, which
        // ShowTextDialog also uses as the index into msg_list.
        txtEditMsg.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                linearClickOptions.setVisibility(View.GONE);
                ShowTextDialog(msg_cast.get(waheguru_msg).getMsg(),storedMsgIndex(waheguru_msg));
            }
        });

        // Toggles the more-options panel (zoom, scroll, speed) after closing the others, and
        // titles the zoom row by the cast type.
        linearMore.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                linearClickOptions.setVisibility(View.GONE);
                linearPauseOp.setVisibility(View.GONE);
                linearSearchOp.setVisibility(View.GONE);
                linearCurrentShabad.setVisibility(View.GONE);
                if(linearMoreOp.getVisibility()==View.VISIBLE){
                    linearMoreOp.setAnimation(bottomDown);
                    linearMoreOp.setVisibility(View.GONE);
                }else{
                    linearMoreOp.setAnimation(bottomUp);
                    linearMoreOp.setVisibility(View.VISIBLE);
                }
                if(Constant.castDetails!=null){
                    if(Constant.castDetails.getWaheMsg()){
                        txtTitleZoom.setText("Message");
                    }else {
                        txtTitleZoom.setText("Shabad Line");
                    }
                }

            }
        });
        // Zoom in on the cast text. Messages and Gutka lines use the third flag, shabad lines the
        // first, and the last flag is true for larger and false for smaller.
        szoomIn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (presentationService != null) {
                    if(Constant.castDetails!=null) {
                        if (Constant.castDetails.isWaheMsg || Constant.castDetails.getGutkaMsg()) {
                            presentationService.setFontsettings(false, false, true, true);
                        } else {
                            presentationService.setFontsettings(true,false,false,true);
                        }
                    }
                }
            }
        });
        // Zoom out: the same flag pattern as szoomIn with the last flag false.
        szoomOut.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (presentationService != null) {
                    if(Constant.castDetails!=null) {
                        if (Constant.castDetails.isWaheMsg || Constant.castDetails.getGutkaMsg()) {
                            presentationService.setFontsettings(false, false, true, false);
                        } else {
                            presentationService.setFontsettings(true,false,false,false);
                        }
                    }
                }
            }
        });
        // Zoom for the second flag, larger here and smaller in tzoomOut, regardless of cast type.
        tzoomIn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (presentationService != null) {
                    presentationService.setFontsettings(false,true,false,true);
                }
            }
        });
        tzoomOut.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (presentationService != null) {
                    presentationService.setFontsettings(false,true,false,false);
                }
            }
        });

        txtPlay.setCompoundDrawablesWithIntrinsicBounds(0, R.drawable.play_more, 0, 0);
        txtPlay.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Calls Scroll() on the service when it exists; txtStop calls STop().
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
                // Example: speed 3 becomes 4, and speed 6 wraps to 1. The label is read back from
                // preferences after saving.
                int speed = castPreference.getSpeed();
                // cycle the scroll speed through 1..6
                if (speed >= 6) {
                    speed = 1;
                    castPreference.setSpeed(1);
                } else {
                    speed = speed + 1;
                    castPreference.setSpeed(speed);
                }
                txtSpeed.setText(castPreference.getSpeed() + "");
            }
        });

        relNexPrevCast.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

            }
        });
        // The list loads first, then the toolbar, then the drawer; drawerToggle has to exist
        // before onPostCreate, which runs after onCreate returns and calls syncState on it.
        CallApi();
        SetupToolbar();
        SetupDrawer();




    }





    /**
     * Advances Constant.castDetails to the next line in its own mode and shows it. It reads
     * Constant.castDetails at once, so a cast line must be set before it runs.
     */
    private void setCastNext()   // SetCast for Next Button
    {


        // Gutka mode: blocked while AutoPlay is on; otherwise steps through the cached path lines
        // and wraps from the last line to the first.
        if (Constant.castDetails.getGutkaMsg()) {
            if (castPreference.getAutoPlay()) {
                Toast.makeText(Activity_PathSettings.this, "This Feature is not available in Sundar Gutka When Auto Play is Enable", Toast.LENGTH_SHORT).show();
            } else {
                String sourcePath = Constant.castDetails.getPath_Id();

                // The path lines are loaded when the cached list is empty or holds another path.
                // After that, the list is reused for the same path.
                if (list_pathDetails == null || list_pathDetails.size() <= 0 || !TextUtils.equals(sourcePath, list_pathId)) {
                    list_pathDetails = pathDao.Getdata(sourcePath);
                    list_pathId = sourcePath;
                }
                if (list_pathDetails != null && list_pathDetails.size() > 0) {
                    // Locates the current line among the path rows by comparing line ids.
                    int line = Constant.castDetails.getLineID();
                    for (int i = 0; i < list_pathDetails.size(); i++) {
                        if (list_pathDetails.get(i).getID() == line) {
                            cast_pos = i;
                            break;
                        }
                    }

                    if (cast_pos != -1) {
                        // Wraps around: with 10 lines, position 9 goes to 0 and position 3 goes to
                        // 4.
                        if (cast_pos == list_pathDetails.size() - 1) {
                            cast_pos = 0;

                        } else {
                            cast_pos = cast_pos + 1;
                        }
                        // A new cast item is built from the path row and marked as a Gutka line
                        // that is neither most-read nor a message.
                        Ang_Details details = new Ang_Details();
                        details.setGutkaMsg(true);
                        details.SetGurmukhi(list_pathDetails.get(cast_pos).getpathLyrics());
                        details.SetLIneID(list_pathDetails.get(cast_pos).getID());
                        details.setMostREad(false);
                        details.setWaheMSg(false);
                        Constant.castDetails = details;
                    }

                    // Warns when the new line is the last of the path; the next press returns to
                    // the first.
                    if (Constant.castDetails.getLineID() == list_pathDetails.get(list_pathDetails.size() - 1).getID()) {
                        Toast.makeText(Activity_PathSettings.this, "Last Line", Toast.LENGTH_SHORT).show();
                    }

                    // The service is told to show the new line only with network and a media
                    // router.
                    if (common.isNetworkConnected() && HomeActivity.mediaRouter != null) {
                        if (presentationService != null) {
                            presentationService.setAdViewModel(true);
                        }
                    }

                    // Same per-character font spans as in the current shabad panel.
                    String nitnemLIne = Constant.castDetails.getGurmukhi();


                    int n = nitnemLIne.length();
                    SpannableStringBuilder VeryLowText = new SpannableStringBuilder(nitnemLIne);
                    for (int j = 0; j < n; j++) {
                        if (MainPathActivity.IfNUmericOccur(nitnemLIne.charAt(j)))
                            VeryLowText.setSpan(new CustomTypefaceSpan("", font2), j, j + 1,
                                    Spanned.SPAN_EXCLUSIVE_INCLUSIVE);

                        else
                            VeryLowText.setSpan(new CustomTypefaceSpan("", custom_font), j, j + 1,
                                    Spanned.SPAN_EXCLUSIVE_INCLUSIVE);
                    }

                    txtCurrentShabad.setText(VeryLowText);

                    // The base typeface of the view follows the reading language setting.
                    if (sPref.getShabadLangDefault())
                        txtCurrentShabad.setTypeface(custom_font);
                    else
                        txtCurrentShabad.setTypeface(hindi_font);
                }
            }

        } else if (Constant.castDetails.getMostRead())  // Cast Details from List Most Read
        {
            // Most-read mode: the path is a sequence of line ranges, each read from a source DAO;
            // stepping moves within a range and then into the next one.
            String sourcePath = Constant.castDetails.getPath_Id();
            Log.e(TAG, "PathId== " + sourcePath);
            // Cached ranges of another path are cleared; the path id of the first row names the
            // cached path and is compared ignoring case.
            if (list_sharePath != null && list_sharePath.size() > 0) {
                if (sourcePath.equalsIgnoreCase(list_sharePath.get(0).getPathID())) {
                } else list_sharePath.clear();

            }
            // MostPathLyricsDao returns the ranges of this path; they stay cached until another
            // path is cast.
            if (list_sharePath == null || list_sharePath.size() <= 0) {
                MostPathLyricsDao pdao = new MostPathLyricsDao(this);
                list_sharePath = pdao.Getdata(sourcePath);
                Log.e(TAG, "Length of list=== " + list_sharePath.size());
            }

            int line = Constant.castDetails.getLineID();
            Log.e(TAG, "Line ID shared=== " + line);

            for (int i = 0; i <= list_sharePath.size() - 1; i++) {
                int start = Integer.parseInt(list_sharePath.get(i).getStart());
                int end = Integer.parseInt(list_sharePath.get(i).getEnd());
                if (line >= start && line <= end) {
                    cast_path = i;
                    break;
                }
            }
            Log.e(TAG, "Path Index Shared=== " + cast_path);


            // If the line lies outside the chosen range or is missing from the cached lines, those
            // lines belong to another range or mode, so they are cleared to force a reload.
            if (list_castShare != null && (line < Integer.parseInt(list_sharePath.get(cast_path).getStart()) || line > Integer.parseInt(list_sharePath.get(cast_path).getEnd()) || !hasLine(list_castShare, line))) {
                list_castShare.clear();
            }
            // source selects the DAO: 1 granthDao, 2 dasamGranthDao, 3 gurdaasDao, 4 nandDao, 5
            // uggardantiDao.
            int source = list_sharePath.get(cast_path).getSource();
            String start = list_sharePath.get(cast_path).getStart();
            String end = list_sharePath.get(cast_path).getEnd();


            // The lines of the chosen range are fetched by their start and end line ids, passed as
            // strings.
            if (list_castShare == null || list_castShare.size() <= 0) {
                Log.e(TAG, "Getting List AGain");
                if (source == 1)
                    list_castShare = granthDao.GetMostREad(start, end);
                else if (source == 2)
                    list_castShare = dasamGranthDao.GetMostREad(start, end);
                else if (source == 3)
                    list_castShare = gurdaasDao.GetMostREad(start, end);
                else if (source == 4)
                    list_castShare = nandDao.GetMostREad(start, end);
                else if (source == 5)
                    list_castShare = uggardantiDao.GetMostREad(start, end);
            }

            // Looks up the line by equals first and falls back to a scan by line id.
            cast_pos = list_castShare.indexOf(Constant.castDetails);

            if (cast_pos == -1) {
                for (int k = 0; k < list_castShare.size(); k++) {
                    if (list_castShare.get(k).getLineID() == line) {
                        cast_pos = k;
                        break;
                    }

                }
            }

            Log.e(TAG, "Cast Postition== " + cast_pos);
            Ang_Details details = null;
            // At the last line of a range: in the last range nitnem is complete and details stays
            // null, so nothing changes; otherwise the next range is loaded and its first line
            // taken.
            if (line == list_castShare.get(list_castShare.size() - 1).getLineID()) {
                if (cast_path == list_sharePath.size() - 1) // last path of the list
                {
                    Toast.makeText(Activity_PathSettings.this, "Nitnem is Complete", Toast.LENGTH_SHORT).show();

                } else {
                    cast_pos = 0;
                    cast_path = cast_path + 1;
                    int source1 = list_sharePath.get(cast_path).getSource();
                    String start1 = list_sharePath.get(cast_path).getStart();
                    String end1 = list_sharePath.get(cast_path).getEnd();
                    Log.e(TAG, "Now the cast Path is " + cast_path);
                    if (source1 == 1)
                        list_castShare = granthDao.GetMostREad(start1, end1);
                    else if (source1 == 2)
                        list_castShare = dasamGranthDao.GetMostREad(start1, end1);
                    else if (source1 == 3)
                        list_castShare = gurdaasDao.GetMostREad(start1, end1);
                    else if (source1 == 4)
                        list_castShare = nandDao.GetMostREad(start1, end1);
                    else if (source1 == 5)
                        list_castShare = uggardantiDao.GetMostREad(start1, end1);
                    details = list_castShare.get(cast_pos);
                }
            } else {
                // Inside a range, move on by one line.
                cast_pos = cast_pos + 1;
                details = list_castShare.get(cast_pos);
            }


            if (details != null) {
                // The next line is marked most-read and given the path id of the ranges, so the
                // following call finds the same path.
                Constant.castDetails = details;
                Constant.castDetails.setMostREad(true);
                Constant.castDetails.setPath_Id(list_sharePath.get(0).getPathID());
                if (Constant.castDetails.getLineID() == list_castShare.get(list_castShare.size() - 1).getLineID()) {
                    Toast.makeText(Activity_PathSettings.this, "Last Line", Toast.LENGTH_SHORT).show();
                }

                if (common.isNetworkConnected() && HomeActivity.mediaRouter != null) {
                    if (presentationService != null) {
                        presentationService.setAdViewModel(true);
                    }
                }

                txtCurrentShabad.setText(Constant.castDetails.getGurmukhi());
                if (sPref.getShabadLangDefault())
                    txtCurrentShabad.setTypeface(custom_font);
                else
                    txtCurrentShabad.setTypeface(hindi_font);
            }
        } else   // Cast Details from Shabad ID
        {
            // Shabad mode: the cached lines are kept while their first row has the same shabad id;
            // otherwise they are cleared and reloaded from the DAO chosen by granth id 1 to 5.
            int granth_id = Constant.castDetails.getGranthId();
            int shabad_id = Constant.castDetails.getShabad_Id();
            if (list_castShare != null && list_castShare.size() > 0) {
                if (shabad_id == list_castShare.get(0).getShabad_Id()) {
                    Log.e(TAG, "Same SHabad Id");
                } else {
                    Log.e(TAG, "Diffrent SHabad Id== " + shabad_id);
                    list_castShare.clear();
                }
            }

            if (list_castShare == null || list_castShare.size() <= 0) {
                Log.e(TAG, "Getting cast Share Shabad Data");
                if (granth_id == 1)
                    list_castShare = granthDao.GetdataByShabad("" + shabad_id);
                else if (granth_id == 2)
                    list_castShare = dasamGranthDao.GetdataByShabad("" + shabad_id);
                else if (granth_id == 3)
                    list_castShare = gurdaasDao.GetdataByShabad("" + shabad_id);
                else if (granth_id == 4)
                    list_castShare = nandDao.GetdataByShabad("" + shabad_id);
                else if (granth_id == 5)
                    list_castShare = uggardantiDao.GetdataByShabad("" + shabad_id);
            }
            int line_id = Constant.castDetails.getLineID();
            cast_pos = list_castShare.indexOf(Constant.castDetails);


            if (cast_pos == -1) {
                for (int z = 0; z <= list_castShare.size() - 1; z++) {
                    if (list_castShare.get(z).getLineID() == line_id) {
                        cast_pos = z;
                        break;
                    }
                }
            }

            Log.e(TAG, "Cast Pos== " + cast_pos);
            Ang_Details details = null;
            // At the last line: with repeat on, go back to the first line; otherwise load shabad
            // id + 1 from the same granth, e.g. 120 goes to 121, and take its first line. An empty
            // result leaves details null and the method returns.
            if (line_id == list_castShare.get(list_castShare.size() - 1).getLineID()) // Last LIne of Shabad
            {
                Log.e(TAG, "Last line of Shabad");
                if (castPreference.getRepeatShabad())   // repeat the shabad again
                {
                    Log.e(TAG, "Repeat Same Shabad");
                    cast_pos = 0;
                    details = list_castShare.get(cast_pos);
                } else // go next shabad
                {
                    Log.e(TAG, "Does not Repeat Same Shabad");
                    cast_pos = 0;
                    // The next shabad is taken from the granth of the cached lines.
                    int shabad_ID = list_castShare.get(0).getShabad_Id() + 1;
                    int granth_Id = list_castShare.get(0).getGranthId();
                    if (granth_Id == 1)
                        list_castShare = granthDao.GetdataByShabad("" + shabad_ID);

                    else if (granth_Id == 2)
                        list_castShare = dasamGranthDao.GetdataByShabad("" + shabad_ID);
                    else if (granth_Id == 3)
                        list_castShare = gurdaasDao.GetdataByShabad("" + shabad_ID);
                    else if (granth_Id == 4)
                        list_castShare = nandDao.GetdataByShabad("" + shabad_ID);
                    else if (granth_Id == 5)
                        list_castShare = uggardantiDao.GetdataByShabad("" + shabad_ID);

                    if (list_castShare != null && list_castShare.size() > 0) {
                        details = list_castShare.get(0);
                    }

                }

            } else // if not last line of shabad then increment line pos
            {
                // Not the last line: move on by one line.
                cast_pos = cast_pos + 1;
                details = list_castShare.get(cast_pos);
            }

            if (details == null)
                return;
            // Warns when the newly shown line ends the shabad.
            if (details.getLineID() == list_castShare.get(list_castShare.size() - 1).getLineID())
                Toast.makeText(Activity_PathSettings.this, "Last line of Shabad", Toast.LENGTH_SHORT).show();

            Constant.castDetails = details;
            if (common.isNetworkConnected() && HomeActivity.mediaRouter != null) {
                if (presentationService != null) {
                    presentationService.setAdViewModel(true);
                }
            }

            txtCurrentShabad.setText(Constant.castDetails.getGurmukhi());
            if (sPref.getShabadLangDefault())
                txtCurrentShabad.setTypeface(custom_font);
            else
                txtCurrentShabad.setTypeface(hindi_font);
        }

    }



    /*
     * Moves the cast display back to the previous line of the current
     * Sundar Gutka path, most-read path or shabad.
     */
    private void setCastPrevious() {
        // Line chosen for display; it stays null when there is no earlier line to move to.
        Ang_Details castDetail = null;
        if (Constant.castDetails.getGutkaMsg()) {
            // Gutka stepping is blocked while AutoPlay is on, as in setCastNext.
            if(castPreference.getAutoPlay()){
                Toast.makeText(Activity_PathSettings.this,"This Feature is not available in Sundar Gutka When Auto Play is Enable",Toast.LENGTH_SHORT).show();
                return;
            }
            int len;
            String pathId=Constant.castDetails.getPath_Id();
            // Path lines are loaded from the database when nothing, or another path, is cached.
            if(list_pathDetails==null|| list_pathDetails.size()<=0 || !TextUtils.equals(pathId, list_pathId)){
                list_pathDetails=pathDao.Getdata(pathId);
                list_pathId=pathId;
            }
            // Locates the current line by id and steps back, wrapping from the first line to the
            // last.
            if(list_pathDetails!=null&&list_pathDetails.size()>0) {
                len=Constant.castDetails.getLineID();
                for(int i=0;i<list_pathDetails.size();i++){
                    if(list_pathDetails.get(i).getID()==len){
                        cast_pos=i;
                        break;
                    }
                }
                if(cast_pos!=-1) {
                    // Example: with 10 lines, position 0 goes to 9 and position 4 goes to 3.
                    if (cast_pos == 0) {
                        cast_pos = list_pathDetails.size() - 1;
                    } else {
                        cast_pos--;
                    }
                    castDetail = new Ang_Details();
                    castDetail.setGutkaMsg(true);
                    castDetail.SetGurmukhi(list_pathDetails.get(cast_pos).getpathLyrics());
                    castDetail.SetLIneID(list_pathDetails.get(cast_pos).getID());
                    castDetail.setMostREad(false);
                    castDetail.setWaheMSg(false);
                    Constant.castDetails = castDetail;
                }

                // Warns when the new line is the first of the path.
                if ((Constant.castDetails.getLineID() == list_pathDetails.get
                        (0).getID())) {
                    Toast.makeText(Activity_PathSettings.this, "First Line", Toast.LENGTH_SHORT).show();
                }

                if (common.isNetworkConnected()) {
                    if (HomeActivity.mediaRouter != null) {
                        if (presentationService != null) {
                            presentationService.setAdViewModel(true);
                        }
                    }
                }
                String gurbani=Constant.castDetails.getGurmukhi();
                int length=gurbani.length();
                SpannableStringBuilder sb = new SpannableStringBuilder(gurbani);

                // Digits get font2, all other characters the Gurmukhi font
                for (int j = 0; j <length; j++) {
                    if (MainPathActivity.IfNUmericOccur(gurbani.charAt(j))) {
                        sb.setSpan(new CustomTypefaceSpan("", font2), j,
                                j+1, Spannable.SPAN_EXCLUSIVE_INCLUSIVE);

                    } else {
                        sb.setSpan(new CustomTypefaceSpan("", custom_font), j,
                                j+1, Spannable.SPAN_EXCLUSIVE_INCLUSIVE);

                    }
                }
                txtCurrentShabad.setText(sb);
                if (sPref.getShabadLangDefault()) {
                    txtCurrentShabad.setTypeface(custom_font);
                } else {
                    txtCurrentShabad.setTypeface(hindi_font);
                }
            }
        }else if(Constant.castDetails.getMostRead()){
            String pathId=Constant.castDetails.getPath_Id();
            Log.e(TAG,"PathId== "+pathId);
            // Clears the cached ranges when the cast line belongs to another path, matched on the
            // first row's path id ignoring case.
            if(list_sharePath!=null&&list_sharePath.size()>0){
                if(!pathId.equalsIgnoreCase(list_sharePath.get(0).getPathID())){
                    list_sharePath.clear();
                }
            }
            if(list_sharePath==null||list_sharePath.size()<=0){
                MostPathLyricsDao pathDao=new MostPathLyricsDao(Activity_PathSettings.this);
                list_sharePath=pathDao.Getdata(pathId);
                Log.e(TAG,"Length of list=== "+list_sharePath.size());
            }
            int len=Constant.castDetails.getLineID();
            Log.e(TAG,"Line ID shared=== "+len);
            // Finds the range containing the line, bounds inclusive, as in setCastNext.
            for(int j=0;j<=list_sharePath.size()-1;j++){
                int min=Integer.parseInt(list_sharePath.get(j).getStart());
                int max=Integer.parseInt(list_sharePath.get(j).getEnd());
                if((len>=min)&&(len<=max)){
                    cast_path=j;
                    break;
                }
            }

            Log.e(TAG,"Path Index Shared=== "+cast_path);
            int min=Integer.parseInt(list_sharePath.get(cast_path).getStart());
            int max=Integer.parseInt(list_sharePath.get(cast_path).getEnd());

            // If the line lies outside the chosen segment or is missing from the cached lines,
            // they are cleared so they are fetched again below.
            if(list_castShare!=null&&(len<min||len>max||!hasLine(list_castShare,len))){
                list_castShare.clear();
            }
            int source=list_sharePath.get(cast_path).getSource();
            String start=list_sharePath.get(cast_path).getStart();
            String end=list_sharePath.get(cast_path).getEnd();
            if(list_castShare==null|| list_castShare.size()<=0){
                Log.e(TAG,"Getting List AGain");
                if(source==1){
                    list_castShare=granthDao.GetMostREad(start,end);
                }else if(source==2){
                    list_castShare=dasamGranthDao.GetMostREad(start,end);
                }else if(source==3){
                    list_castShare=gurdaasDao.GetMostREad(start,end);
                }else if(source==4){
                    list_castShare=nandDao.GetMostREad(start,end);
                }else if(source==5){
                    list_castShare=uggardantiDao.GetMostREad(start,end);
                }
            }

            cast_pos=list_castShare.indexOf(Constant.castDetails);
            if(cast_pos==-1){
                for(int i=0;i<list_castShare.size();i++){
                    if (list_castShare.get(i).getLineID() == len) {
                        cast_pos = i;
                        break;
                    }
                }
            }
            Log.e(TAG,"Cast Postition== "+cast_pos);
            // At the first line of a range: in the first range a toast is shown and the method
            // returns; otherwise the previous range is loaded and its last line taken.
            if (len== list_castShare
                    .get(0).getLineID()) {
                if(cast_path==0){
                    Toast.makeText(Activity_PathSettings.this,"First Line of Nitnem",Toast.LENGTH_SHORT).show();
                    return;
                }
                cast_path=cast_path-1;
                source=list_sharePath.get(cast_path).getSource();
                start=list_sharePath.get(cast_path).getStart();
                end=list_sharePath.get(cast_path).getEnd();
                Log.e(TAG,"Now the cast Path is "+cast_path);
                if(source==1){
                    list_castShare=granthDao.GetMostREad(start,end);
                }else if(source==2){
                    list_castShare=dasamGranthDao.GetMostREad(start,end);
                }else if(source==3){
                    list_castShare=gurdaasDao.GetMostREad(start,end);
                }else if(source==4){
                    list_castShare=nandDao.GetMostREad(start,end);
                }else if(source==5){
                    list_castShare=uggardantiDao.GetMostREad(start,end);
                }
                cast_pos=list_castShare.size()-1;
                castDetail=list_castShare.get(cast_pos);
            }else{
                // Inside a range, move back by one line.
                cast_pos--;
                castDetail=list_castShare.get(cast_pos);
            }

            if(castDetail!=null) {
                Constant.castDetails = castDetail;
                Constant.castDetails.setMostREad(true);
                // The path id of the ranges is copied onto the line, so the next step finds the
                // same path.
                Constant.castDetails.setPath_Id(list_sharePath.get(0).getPathID());
                if ((Constant.castDetails.getLineID() == list_castShare.get
                        (0).getLineID())) {
                    Toast.makeText(Activity_PathSettings.this, "First Line", Toast.LENGTH_SHORT).show();
                }

                if (common.isNetworkConnected()) {
                    if (HomeActivity.mediaRouter != null) {
                        if (presentationService != null) {
                            presentationService.setAdViewModel(true);
                        }
                    }
                }

                txtCurrentShabad
                        .setText(Constant.castDetails.getGurmukhi());
                if (sPref.getShabadLangDefault()) {
                    txtCurrentShabad.setTypeface(custom_font);
                } else {
                    txtCurrentShabad.setTypeface(hindi_font);
                }
            }
        }else{
            // Shabad mode, reusing the cached lines while the shabad id matches, otherwise
            // reloading by granth id.
            int granth_id = Constant.castDetails.getGranthId();
            int len = Constant.castDetails.getShabad_Id();
            if(list_castShare!=null&&list_castShare.size()>0){
                if(len==list_castShare.get(0).getShabad_Id()){
                    Log.e(TAG,"Same SHabad Id");
                }else{
                    Log.e(TAG,"Diffrent SHabad Id== "+len);
                    list_castShare.clear();
                }
            }
            if (list_castShare == null || list_castShare.size() <= 0) {
                Log.e(TAG, "Getting List again " + len);
                if (granth_id == 1) {
                    list_castShare = granthDao.GetdataByShabad
                            (len + "");
                } else if (granth_id == 2) {
                    list_castShare = dasamGranthDao.GetdataByShabad
                            (len + "");
                } else if (granth_id == 3) {
                    list_castShare = gurdaasDao.GetdataByShabad
                            (len + "");
                }else if (granth_id == 4) {
                    list_castShare = nandDao.GetdataByShabad
                            (len + "");
                }else if (granth_id == 5) {
                    list_castShare = uggardantiDao.GetdataByShabad
                            (len + "");
                }
            }
            Log.e(TAG,"Shabad id== "+len);
            Log.e(TAG,"List length==== "+ list_castShare.size());
            int id = Constant.castDetails.getLineID();
            Log.e(TAG,"Line id== "+id);
            cast_pos=list_castShare.indexOf(Constant.castDetails);
            if(cast_pos<0) {
                for (int i = 0; i <= list_castShare.size() - 1; i++) {
                    Log.e(TAG, "Line id== " + list_castShare.get(i).getLineID());
                    if (list_castShare.get(i).getLineID() == id) {
                        cast_pos = i;
                        Log.e(TAG, "List Position====== " + cast_pos);
                        break;
                    }
                }
            }
            // At the first line: with repeat on, jump to the last line of the same shabad;
            // otherwise load shabad id - 1 from the same granth, e.g. 121 goes to 120, and take
            // its last line.
            if (id== list_castShare
                    .get(0).getLineID()) {
                Log.e(TAG,"First line of Shabad");
                if(castPreference.getRepeatShabad()){
                    Log.e(TAG,"Repeat Same Shabad");
                    cast_pos=list_castShare.size()-1;
                    castDetail=list_castShare.get(cast_pos);
                }else {
                    Log.e(TAG,"Does not Repeat Same Shabad");
                    cast_pos = list_castShare.size() - 1;
                    len=list_castShare.get(0).getShabad_Id()-1;
                    granth_id=list_castShare.get(0).getGranthId();
                    if (granth_id == 1) {
                        list_castShare = granthDao.GetdataByShabad
                                (len + "");
                    } else if (granth_id == 2) {
                        list_castShare = dasamGranthDao.GetdataByShabad
                                (len + "");
                    } else if (granth_id == 3) {
                        list_castShare = gurdaasDao.GetdataByShabad
                                (len + "");
                    }else if (granth_id == 4) {
                        list_castShare = nandDao.GetdataByShabad
                                (len + "");
                    }else if (granth_id == 5) {
                        list_castShare = uggardantiDao.GetdataByShabad
                                (len + "");
                    }
                    if(list_castShare!=null&&list_castShare.size()>0) {
                        castDetail = list_castShare.get(list_castShare.size() - 1);
                    }
                }
            } else {
                // Not the first line: move back by one line.
                cast_pos = cast_pos - 1;
                castDetail = list_castShare.get(cast_pos);
            }
            // Nothing earlier was found, so the cast line stays as it was.
            if (castDetail == null) {
                return;
            }
            if (castDetail.getLineID() == list_castShare.get
                    (0).getLineID()) {
                Toast.makeText(Activity_PathSettings.this, "First line of Shabad", Toast.LENGTH_SHORT).show();
            }
            Constant.castDetails = castDetail;
            if (common.isNetworkConnected()) {
                if (HomeActivity.mediaRouter != null) {
                    if (presentationService != null) {
                        presentationService.setAdViewModel(true);
                    }
                }
            }
            txtCurrentShabad
                    .setText(Constant.castDetails.getGurmukhi());
            if (sPref.getShabadLangDefault()) {
                txtCurrentShabad.setTypeface(custom_font);
            } else {
                txtCurrentShabad.setTypeface(hindi_font);
            }
        }
    }
    /**
     * Builds the share text from fixed feature lines, the app name and a store address made from
     * the package name. The Html.fromHtml result is joined with +, which appends its toString()
     * text.
     */
    private String Share() {
        String sharedMsg;
        sharedMsg = ""
                + "This app includes"
                + " \n"
                + " Live Radios,"
                + "Gurbani Podcasts, "
                + "Nitnem Banis,"
                + "Shri Guru Granth Sahib ji with " +
                "translation in Preffred " +
                "language and many more features."
                + "\n\n"
                + "This Shabad is Shared via:\n"
                + Html.fromHtml("<b>"
                + getResources().getString(
                R.string.app_name) + "</b")
                + "\n"
                + "https://play.google.com/store/apps/details?id="
                + getApplicationContext().getPackageName();
        return sharedMsg;
    }


    /**
     * Navigation dialog. b decides whether the close button appears; each option opens another
     * screen and finishes this one, except Continue, which only dismisses.
     */
    private void ShowEntryDialog(boolean b) {
        // Resets the back-key counter for this showing.
        keyDown = 1;
        Log.e("", "Showing Entry Dialog");
        entryDialog = new Dialog(this);
        entryDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        entryDialog.setCanceledOnTouchOutside(false);
        // Not cancelable by outside touch or default back handling; the key listener below cancels
        // it instead.
        entryDialog.setCancelable(false);
        entryDialog.setContentView(R.layout.entrydialog);
        LinearLayout linearSearch, linearFav, linearBookmark, linearSggs, linearCont, linearHukamnama, linearBani, linearShabadList, linearOther;

        TextView txtGurmukhi = (TextView) entryDialog.findViewById(R.id.txtGurmukhi);
        TextView txtPage = (TextView) entryDialog.findViewById(R.id.txtPage);
        CheckBox checkBox = (CheckBox) entryDialog.findViewById(R.id.checkDont);
        ImageView btnClose = (ImageView) entryDialog.findViewById(R.id.btnClose);

        if (!b) {
            btnClose.setVisibility(View.GONE);
        }

        linearSearch = (LinearLayout) entryDialog.findViewById(R.id.linearSearch);
        linearFav = (LinearLayout) entryDialog.findViewById(R.id.linearFav);
        linearBookmark = (LinearLayout) entryDialog.findViewById(R.id.linearBookmark);


        linearSggs = (LinearLayout) entryDialog.findViewById(R.id.linearSggs);
        linearCont = (LinearLayout) entryDialog.findViewById(R.id.linearCont);
        linearHukamnama = (LinearLayout) entryDialog.findViewById(R.id.linearHukamnama);
        linearOther = (LinearLayout) entryDialog.findViewById(R.id.linearOther);
        linearBani = (LinearLayout) entryDialog.findViewById(R.id.linearBani);
        linearShabadList = (LinearLayout) entryDialog.findViewById(R.id.linearShabadList);


        // Option backgrounds use the theme button shape from Common.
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
        // top_color is set in onResume, so it is filled by the time this dialog opens.
        linearTop.setBackgroundColor(top_color);


        // Title follows the list mode.
        txtGurmukhi.setText("Sundar Gutka");
        if (MyFav) {
            txtGurmukhi.setText("Favorites");
        }

        // The page text opens the go-to dialog on top of this one.
        txtPage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ShowGotoDialog();
            }
        });

        linearSggs.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {

                startActivity(new Intent(Activity_PathSettings.this, Activity_Guru_Granth.class));
                entryDialog.dismiss();
                finish();

            }

        });


        linearFav.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                entryDialog.dismiss();
                startActivity(new Intent(Activity_PathSettings.this, Activity_BaniFavorite.class));
                finish();

            }

        });


        linearBookmark.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                entryDialog.dismiss();
                startActivity(new Intent(Activity_PathSettings.this, Activity_bookmark.class));
                finish();

            }

        });


        linearSearch.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                entryDialog.dismiss();
                startActivity(new Intent(Activity_PathSettings.this, Activity_Search.class));
                finish();

            }

        });
        linearShabadList.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                entryDialog.dismiss();
                startActivity(new Intent(Activity_PathSettings.this, Activity_PathList.class).putExtra("myList", true));
                finish();

            }

        });


        linearOther.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                entryDialog.dismiss();
                startActivity(new Intent(Activity_PathSettings.this, Activity_Index_Home.class));
                finish();

            }

        });


        linearHukamnama.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                entryDialog.dismiss();
                startActivity(new Intent(Activity_PathSettings.this, Activity_BaniHistory.class).putExtra("Hukamnama", true));
                finish();

            }

        });

        linearBani.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                entryDialog.dismiss();
                startActivity(new Intent(Activity_PathSettings.this, Activity_PathList.class));
                finish();

            }

        });
        // Continue dismisses the dialog and stays on this screen.
        linearCont.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                entryDialog.dismiss();
            }

        });


        // Checked means do not show again, so SetShowEntry receives the opposite of the box.
        checkBox.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {

            @Override
            public void onCheckedChanged(CompoundButton buttonView,
                                         boolean isChecked) {
                if (isChecked) {
                    MyPreference.getInstance(Activity_PathSettings.this).SetShowEntry(false);
                } else {
                    MyPreference.getInstance(Activity_PathSettings.this).SetShowEntry(true);
                }
            }
        });

        // Returning true consumes every key; only the first back press after opening cancels the
        // dialog.
        entryDialog.setOnKeyListener(new Dialog.OnKeyListener() {
            @Override
            public boolean onKey(DialogInterface dialog, int keyCode, KeyEvent event) {
                if (keyCode == KeyEvent.KEYCODE_BACK && keyDown == 1) {
                    keyDown++;
                    Log.e(TAG, "clicking on back");
                    entryDialog.cancel();


                }
                return true;
            }
        });
        // The dim amount comes from preferences; after show() the current window attributes are
        // copied and widened to full width.
        entryDialog.show();
        entryDialog.getWindow().setDimAmount(MyPreference.getInstance(this).getBlurRange());
        entryDialog.getWindow().addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
        WindowManager.LayoutParams lp = new WindowManager.LayoutParams();
        lp.copyFrom(entryDialog.getWindow().getAttributes());
        lp.width = WindowManager.LayoutParams.MATCH_PARENT;
        lp.height = WindowManager.LayoutParams.WRAP_CONTENT;
        entryDialog.getWindow().setAttributes(lp);


    }

    /**
     * Go-to dialog: a spinner picks one of five granths, the field takes a page number, and Go
     * opens that page in the matching screen after a range check.
     */
    private void ShowGotoDialog() {
        Dialog dialog = new Dialog(this);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setCanceledOnTouchOutside(false);
        dialog.setContentView(R.layout.goto_dialog);

        final EditText editGoto = (EditText) dialog.findViewById(R.id.editGoto);
        Button btnGoto = (Button) dialog.findViewById(R.id.btnGoto);
        TextView txtPage = (TextView) dialog.findViewById(R.id.txtPage);

        Button btnGo = (Button) dialog.findViewById(R.id.btnGo);
        final CheckBox checkHukamnama = (CheckBox) dialog.findViewById(R.id.checkHukamnama);
        // The Hukamnama box starts unchecked; its row is shown only for the first granth.
        checkHukamnama.setChecked(false);
        View view = dialog.findViewById(R.id.view);
        view.setVisibility(View.GONE);

        LinearLayout linearPage = (LinearLayout) dialog.findViewById(R.id.linearPage);
        linearPage.setVisibility(View.GONE);
        btnGoto.setBackgroundColor(top_color);
        final TextView txtRange = (TextView) dialog.findViewById(R.id.txtRange);

        LinearLayout linearHukanaama = (LinearLayout) dialog.findViewById(R.id.linearHukanaama);
        Spinner spinGranth = (Spinner) dialog.findViewById(R.id.spinGranth);
        String[] granths = Constant.granths;
        // The spinner lists Constant.granths; positions 0 to 4 map to the branches below.
        ArrayAdapter<CharSequence> spinnerArrayAdapter = new ArrayAdapter(this, android.R.layout.simple_spinner_item, granths);
        spinnerArrayAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        spinGranth.setAdapter(spinnerArrayAdapter);
        spinGranth.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {

            @Override
            public void onItemSelected(AdapterView<?> parent, View view,
                                       int position, long id) {
                // Each position shows its range text from Constant and records sel_pos; only
                // position 0 offers Hukamnama.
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
        // Per-granth checks: empty input or a page above the limit shows a toast and keeps the
        // dialog open. The limits are 1429, 2820, 42, 1 and 5 for positions 0 to 4.
        btnGoto.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String pageNo = editGoto.getText().toString();
                if (sel_pos == 0) {
                    if (editGoto.getText().length() <= 0) {
                        Toast.makeText(Activity_PathSettings.this, "Please enter Page no", Toast.LENGTH_SHORT).show();
                    } else if (Integer.valueOf(pageNo) > 1429) {
                        Toast.makeText(Activity_PathSettings.this, "Please enter Page no within 1429", Toast.LENGTH_SHORT).show();

                    } else {
                        dialog.dismiss();
                        // With Hukamnama checked, Activity_Favorite_Detail opens at the adjusted
                        // page; otherwise Activity_Guru_Granth opens at the page entered.
                        if (checkHukamnama.isChecked()) {
                            int page = Integer.valueOf(pageNo);
                            // Hukamnama pages start on an even page number
                            if (page % 2 == 0) {
                                Log.e("TAG", "Page is even");

                            } else {
                                Log.e("TAG", "Page is odd");
                                // Example: 7 becomes 8, while 8 is kept.
                                page = page + 1;


                            }

                            Bundle bundle = new Bundle();
                            bundle.putInt("pageNo", page);
                            bundle.putBoolean("Hukamnama", true);
                            startActivity(new Intent(Activity_PathSettings.this, Activity_Favorite_Detail.class).putExtras(bundle));
                        } else {
                            startActivity(new Intent(Activity_PathSettings.this, Activity_Guru_Granth.class).putExtra("PageNo", Integer.valueOf(pageNo)));
                        }
                    }


                } else if (sel_pos == 1) {
                    if (editGoto.getText().length() <= 0) {
                        Toast.makeText(Activity_PathSettings.this, "Please enter Page no", Toast.LENGTH_SHORT).show();
                    } else if (Integer.valueOf(pageNo) > 2820) {
                        Toast.makeText(Activity_PathSettings.this, "Please enter Page no within 2820", Toast.LENGTH_SHORT).show();

                    } else {
                        // Granths other than the first pass their number, sel_pos + 1, as the
                        // Granth extra.
                        Bundle bundle = new Bundle();
                        bundle.putInt("Granth", 2);
                        bundle.putInt("PageNo", Integer.valueOf(pageNo));
                        startActivity(new Intent(Activity_PathSettings.this, Activity_Guru_Granth.class).putExtras(bundle));
                    }
                } else if (sel_pos == 2) {
                    if (editGoto.getText().length() <= 0) {
                        Toast.makeText(Activity_PathSettings.this, "Please enter Page no", Toast.LENGTH_SHORT).show();
                    } else if (Integer.valueOf(pageNo) > 42) {
                        Toast.makeText(Activity_PathSettings.this, "Please enter Page no within 42", Toast.LENGTH_SHORT).show();

                    } else {
                        Bundle bundle = new Bundle();
                        bundle.putInt("Granth", 3);
                        bundle.putInt("PageNo", Integer.valueOf(pageNo));
                        startActivity(new Intent(Activity_PathSettings.this, Activity_Guru_Granth.class).putExtras(bundle));
                    }
                } else if (sel_pos == 3) {
                    if (editGoto.getText().length() <= 0) {
                        Toast.makeText(Activity_PathSettings.this, "Please enter Page no", Toast.LENGTH_SHORT).show();
                    } else if (Integer.valueOf(pageNo) > 1) {
                        Toast.makeText(Activity_PathSettings.this, "Please enter Page no within 1", Toast.LENGTH_SHORT).show();

                    } else {
                        Bundle bundle = new Bundle();
                        bundle.putInt("Granth", 4);
                        bundle.putInt("PageNo", Integer.valueOf(pageNo));
                        startActivity(new Intent(Activity_PathSettings.this, Activity_Guru_Granth.class).putExtras(bundle));
                    }
                } else if (sel_pos == 4) {
                    if (editGoto.getText().length() <= 0) {
                        Toast.makeText(Activity_PathSettings.this, "Please enter Page no", Toast.LENGTH_SHORT).show();
                    } else if (Integer.valueOf(pageNo) > 5) {
                        Toast.makeText(Activity_PathSettings.this, "Please enter Page no within 5", Toast.LENGTH_SHORT).show();

                    } else {
                        Bundle bundle = new Bundle();
                        bundle.putInt("Granth", 5);
                        bundle.putInt("PageNo", Integer.valueOf(pageNo));
                        startActivity(new Intent(Activity_PathSettings.this, Activity_Guru_Granth.class).putExtras(bundle));
                    }
                }
            }
        });
        dialog.show();
        dialog.getWindow().setDimAmount(MyPreference.getInstance(this).getBlurRange());
        dialog.getWindow().addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
        WindowManager.LayoutParams lp = new WindowManager.LayoutParams();
        lp.copyFrom(dialog.getWindow().getAttributes());
        lp.width = WindowManager.LayoutParams.MATCH_PARENT;
        lp.height = WindowManager.LayoutParams.WRAP_CONTENT;
        dialog.getWindow().setAttributes(lp);
    }

    /**
     * Reloads the theme colors and applies them to the toolbar, bottom bar, player bar and add
     * button; Constant.isBaniList is true while this screen is in front.
     */
    @Override
    public void onResume() {
        super.onResume();
        Constant.isBaniList = true;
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
        txtAdd.setTextColor(top_color);

        float_add.setBackgroundTintList(ColorStateList.valueOf(top_color));


        // Recreates when this resume did not follow onCreate, for example on return from settings;
        // a resume right after onCreate only clears the flag.
        if (!onCreateCalled) {
            recreate();
            onCreateCalled = false;
        } else {
            onCreateCalled = false;
        }

    }

    @Override
    protected void onPause() {
        super.onPause();
        // Cleared while another screen is in front.
        Constant.isBaniList = false;

    }

    @Override
    protected void onDestroy() {
        // Clears pending posts on the latest clock handler before the activity goes away.
        if (ha != null) {
            ha.removeCallbacksAndMessages(null);
        }
        super.onDestroy();
    }

    /**
     * Loads the list for the mode. Favorites come from favDao, or an empty result shows No
     * Favorite found with the reload button hidden. Paths come from PathDao and are shown when not
     * empty.
     */
    private void CallApi() {
        if (MyFav) {
            list_Ang = favDao.Getdata();
            if (list_Ang != null && list_Ang.size() > 0) {
                relative.setVisibility(View.GONE);
                refreshLayout.setRefreshing(false);
                avLoadingIndicatorView.setVisibility(View.GONE);

                // The adapter gets this activity as its drag listener, and a new ItemTouchHelper
                // built on EditItemTouchHelperCallback over the adapter is attached to
                // recyclerView.
                listAdapter1 = new StationsListAdapterFav(this);
                ItemTouchHelper.Callback callback =
                        new EditItemTouchHelperCallback(listAdapter1);
                mItemTouchHelper = new ItemTouchHelper(callback);
                mItemTouchHelper.attachToRecyclerView(recyclerView);
                recyclerView.setAdapter(listAdapter1);
                listAdapter1.notifyDataSetChanged();

            } else {
                relative.setVisibility(View.VISIBLE);
                iv_reload.setVisibility(View.GONE);
                tv_no_connection.setText("No Favorite found");
                avLoadingIndicatorView.setVisibility(View.GONE);
            }


        } else {
            list_path = p_pathDao.Getdata();
            if (list_path != null && list_path.size() > 0) {
                refreshLayout.setRefreshing(false);
                relative.setVisibility(View.GONE);
                avLoadingIndicatorView.setVisibility(View.GONE);
                adapter = new StationsListAdapter(this);

                ItemTouchHelper.Callback callback =
                        new EditItemTouchHelperCallback(adapter);
                mItemTouchHelper = new ItemTouchHelper(callback);
                mItemTouchHelper.attachToRecyclerView(recyclerView);
                recyclerView.setAdapter(adapter);
                adapter.notifyDataSetChanged();
            }
        }
    }


    /**
     * Only stops the refresh spinner; the list is not reloaded.
     */
    @Override
    public void onRefresh() {
        refreshLayout.setRefreshing(false);

    }

    /**
     * Called by the adapters when a drag handle is pressed; it does nothing before CallApi has
     * created the helper.
     */
    @Override
    public void onStartDrag(RecyclerView.ViewHolder viewHolder) {
        if (mItemTouchHelper != null) {
            mItemTouchHelper.startDrag(viewHolder);
        }
    }

    /**
     * Disabled locks the drawer closed and hides the toggle icon; enabled unlocks it and shows the
     * icon.
     */
    public void setDrawerEnabled(boolean enabled) {
        int lockMode = enabled ?
                DrawerLayout.LOCK_MODE_UNLOCKED :
                DrawerLayout.LOCK_MODE_LOCKED_CLOSED;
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
     * Creates drawerToggle, registers it as the drawer listener and fills the drawer list;
     * onPostCreate and onConfigurationChanged call drawerToggle, so this has to run first.
     */
    public void SetupDrawer() {
        drawerToggle = setupDrawerToggle();
        AddListener();
        DrawerAdapter drawerAdapter = new DrawerAdapter(this);
        lv_drawer.setAdapter(drawerAdapter);
        drawerAdapter.notifyDataSetChanged();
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
        // Sync the toggle state after restoring instance state
        drawerToggle.syncState();

    }

    /**
     * Installs the toolbar. The heading goes into tvHead, so the action bar title is emptied, and
     * the home button is enabled for the drawer toggle.
     */
    public void SetupToolbar() {
        setSupportActionBar(toolbar);
        if (MyFav) {
            tvHead.setText("Manage Favorites");

        } else {
            tvHead.setText("Manage Sundar Gutka");

        }
        getSupportActionBar().setTitle("");

        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setHomeButtonEnabled(true);
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Clears the menu before inflating, so items are not added twice.
        menu.clear();
        getMenuInflater().inflate(R.menu.pathsettings, menu);
        return super.onCreateOptionsMenu(menu);
    }







    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int itemId = item.getItemId();

        switch (itemId) {

                // Shows or hides the options panel.
                case R.id.action_menu:
                if (DialogOptions.getVisibility() == View.GONE){
                    DialogOptions.setVisibility(View.VISIBLE);
                }else {
                    DialogOptions.setVisibility(View.GONE);
                }



                break;

            case R.id.action_save:
                // Favorites: the stored rows are read in stored order and their arrange ids
                // collected; the j-th shown line then takes the j-th id. Example: stored A=1, B=2,
                // C=3, shown C, A, B gives C=1, A=2, B=3.
                if (MyFav){
                    ArrayList<Ang_Details> alist = favDao.Getdata();
                    List<Integer> arr = new ArrayList<>();
                    for (int i = 0; i < alist.size(); i++) {
                        arr.add(alist.get(i).getArrangeID());

                    }
                    // Give the stored arrange ids to the favorites in their new display order
                    for (int j = 0; j < list_Ang.size(); j++) {
                        for (int i = 0; i < alist.size(); i++) {
                            if (alist.get(i).getLineID() == list_Ang.get(j).getLineID()) {
                                Log.e(TAG, "Arrange Ids before is= " + alist.get(i).getArrangeID());
                                alist.get(i).SetArrangeID(arr.get(j));
                                Log.e(TAG, "Arrange Ids is= " + alist.get(i).getArrangeID());
                                break;
                            } else {
                                Log.e(TAG, "Ids doesnot match");
                            }
                        }
                    }

                    favDao.replace_data(alist);
                }else {
                    // Paths: arrange ids become 1..n in shown order, so the third shown path gets
                    // 3, and the list is written back.
                    int i = 0;

                    for (Path_List temp : list_path ) {
                        i++;
                        temp.setArrangeiD(i);
                    }
                    p_pathDao.add_data(list_path);
                }
                Toast.makeText(this, "Settings Saved", Toast.LENGTH_SHORT).show();
                // Saving also closes the screen.
                finish();
               break;

        }
        return super.onOptionsItemSelected(item);

    }

    /**
     * Confirms removal of one favorite; LineId and position belong to the row at tap time.
     */
    private void ShowFAvoriteDialog(final int LineId, final int position) {

        final Dialog dialog = new Dialog(this);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setCanceledOnTouchOutside(false);
        dialog.setContentView(R.layout.share_dialog);
        TextView txtDetail = dialog.findViewById(R.id.fonttext);
        TextView txtCancel = dialog.findViewById(R.id.fontDetail);
        View txtshare = dialog.findViewById(R.id.fontShare);
        txtshare.setVisibility(View.GONE);
        View view1 = dialog.findViewById(R.id.view1);
        View view2 = dialog.findViewById(R.id.view2);
        txtCancel.setVisibility(View.GONE);
        view1.setVisibility(View.GONE);
        view2.setVisibility(View.GONE);
        // The only visible option; share and details are hidden.
        txtDetail.setText("Remove this Shabad from Favorites");

        txtDetail.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dialog.cancel();

                try {
                    // The favorite flag is cleared in the DAO for the line's granth id 1 to 5,
                    // where granths 1 and 2 also take the page number. The line then leaves favDao
                    // and list_Ang and the adapter is notified; exceptions are only logged.
                    int ID = list_Ang.get(position).getGranthId();
                    if (ID == 1) {
                        granthDao.setLineFav(0, "" + LineId,
                                list_Ang.get(position).getPage_no());
                    } else if (ID == 2) {
                        dasamGranthDao.setLineFav(0, "" + LineId, list_Ang.get(position).getPage_no());
                    } else if (ID == 3) {
                        gurdaasDao.setLineFav(0, "" + LineId);
                    } else if (ID == 4) {
                        nandDao.setLineFav(0, "" + LineId);
                    } else if (ID == 5) {
                        uggardantiDao.setLineFav(0, "" + LineId);
                    }

                    favDao.RemoveFav(LineId);
                    Toast.makeText(Activity_PathSettings.this, "Shabad removed from Favorites", Toast.LENGTH_SHORT).show();
                    list_Ang.remove(position);
                    listAdapter1.notifyDataSetChanged();
                } catch (Exception e) {
                    Log.e("favorite fragment", e.toString());
                }
            }
        });
        dialog.show();
    }


    /**
     * Full-screen dialog showing a large word, a chosen message or a clock. Its theme follows
     * getDialogFull, and the fullscreen flag follows the status setting.
     */
    private void ShowWaheguruDialog() {
        if (myPreference.isStatus()) {
            if (myPreference.getDialogFull()) {
                wdialog = new Dialog(Activity_PathSettings.this, common.getThemeStyle());
            } else {
                wdialog = new Dialog(Activity_PathSettings.this);
            }
            wdialog.getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                    WindowManager.LayoutParams.FLAG_FULLSCREEN);
        } else {
            if (myPreference.getDialogFull()) {
                wdialog = new Dialog(Activity_PathSettings.this, common.getThemeStyle());
            } else {
                wdialog = new Dialog(Activity_PathSettings.this);
            }
        }

        wdialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        wdialog.setCanceledOnTouchOutside(false);
        wdialog.setContentView(R.layout.waheguru_dialog);
        textView = (TextView) wdialog.findViewById(R.id.tv_Gurmukhi);
        TextView txtWaheguru = (TextView) wdialog.findViewById(R.id.txtWaheguru);
        ImageView imgMenu = (ImageView) wdialog.findViewById(R.id.imageView2);
        TextView txtSatnam = (TextView) wdialog.findViewById(R.id.txtSatnam);
        tv_Time = (TextView) wdialog.findViewById(R.id.tv_Time);
        TextView txtTime = (TextView) wdialog.findViewById(R.id.txtTime);
        final LinearLayout btnTime = (LinearLayout) wdialog.findViewById(R.id.btnTime);
        final LinearLayout btnSatnam = (LinearLayout) wdialog.findViewById(R.id.btnSatnam);
        linearMenu = (LinearLayout) wdialog.findViewById(R.id.linearMenu);
        final LinearLayout linearTop = (LinearLayout) wdialog.findViewById(R.id.linearTop);
        ImageView ImgMsg = (ImageView) wdialog.findViewById(R.id.ImgMsg);
        ImageView imghomeMenu = (ImageView) wdialog.findViewById(R.id.imghomeMenu);
        ImageView iv_Manu=(ImageView)wdialog.findViewById(R.id.iv_Manu);
        relZoom = (RelativeLayout) wdialog.findViewById(R.id.relZoom);
        LinearLayout lineaout = (LinearLayout)wdialog.findViewById( R.id.lineaout );
        LinearLayout lineain = (LinearLayout)wdialog.findViewById( R.id.lineain );
        LinearLayout relative_list = (LinearLayout)wdialog.findViewById( R.id.relative_list);
        LinearLayout linearText = (LinearLayout)wdialog.findViewById( R.id.linearText);
        // Clock and message buttons start hidden; the menu icon toggles them.
        btnTime.setVisibility(View.INVISIBLE);
        btnSatnam.setVisibility(View.GONE);
        imghomeMenu.setVisibility(View.INVISIBLE);
        ImgMsg.setVisibility(View.INVISIBLE);
        // White range adds 20 px of padding around the content.
        if (myPreference.getWhiteRange())
        {
            relative_list.setPadding(20,20,20,20);
        }
        else {
            relative_list.setPadding(0,0,0,0);

        }

        // Starting sizes 65 and 45, in sp, the unit setTextSize(float) uses.
        Font_Size = 65F;
        Font_Size1 = 45F;
        textView.setTextSize(Font_Size);
        tv_Time.setTextSize(Font_Size1);
        linearTop.setBackgroundColor(top_color);
        relative_list.setBackgroundColor(bg_color);
        linearText.setBackgroundColor(bg_color);
        textView.setTextColor(textbg_color);
        tv_Time.setTextColor(textbg_color);
        // The zoom buttons move both sizes by 1 and restart the timer that hides the zoom row.
        lineaout.setOnClickListener(new View.OnClickListener()
        {
            @Override
            public void onClick(View view) {
                Font_Size++;
                Font_Size1++;
                textView.setTextSize(Font_Size);
                tv_Time.setTextSize(Font_Size1);
                restart();
            }
        });
        lineain.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Font_Size--;
                Font_Size1--;
                textView.setTextSize(Font_Size);
                tv_Time.setTextSize(Font_Size1);
                restart();
            }
        });
       // Touches go to the gesture detector, whose double tap shows the zoom row.
       textView.setOnTouchListener(new View.OnTouchListener() {
           @Override
           public boolean onTouch(View view, MotionEvent motionEvent) {
               return gestureDetector.onTouchEvent(motionEvent);
           }
       });


        iv_Manu.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (btnTime.getVisibility()== View.INVISIBLE)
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

        // A long press brings back the top bar.
        textView.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {


                linearTop.setVisibility(View.VISIBLE);
                return true;
            }
        });
        // A new handler per dialog; clockHandler keeps this dialog's handler, so dismissing the
        // dialog clears the handler it created even after ha has been replaced.
        ha = new Handler();
        final Handler clockHandler = ha;
        wdialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
            @Override
            public void onDismiss(DialogInterface dialog) {
                clockHandler.removeCallbacksAndMessages(null);
            }
        });
        zoom_in = AnimationUtils.loadAnimation(this, R.anim.zoom_in);
        textView.startAnimation(zoom_in);
        tv_Time.setVisibility(View.GONE);
        // Shows the current time and date, refreshed every minute
        myRunnable1 = new Runnable() {
            @Override
            public void run() {
                Calendar c = Calendar.getInstance();
                // Two patterns: hour and minute with AM or PM for the large text, day-month-year
                // for the line below.
                SimpleDateFormat df = new SimpleDateFormat("hh:mm a");
                SimpleDateFormat dfs = new SimpleDateFormat("dd-MM-yyyy");
                String currentDate = df.format(c.getTime());
                String currentDates = dfs.format(c.getTime());
                textView.setText(currentDate);
                tv_Time.setText(currentDates);
                ha.postDelayed(this, 1000 * 60);
            }
        };
        // Clock button: resets both sizes, shows the date line and starts the clock after 300 ms.
        btnTime.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Font_Size = 65F;
                Font_Size1 = 45F;
                linearMenu.setVisibility(View.GONE);
                tv_Time.setVisibility(View.VISIBLE);
                textView.setTextSize(Font_Size);
                tv_Time.setTextSize(Font_Size1);
                ha.postDelayed(myRunnable1, 300);
            }
        });
        // Menu icon returns to the word: clears ha to stop the clock, restores the fixed text,
        // size 65 and the zoom animation.
        imgMenu.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Font_Size = 65F;
                tv_Time.setVisibility(View.GONE);
                linearMenu.setVisibility(View.GONE);
                ha.removeCallbacksAndMessages(null);
                textView.setText("ਵਾਹਿਗੁਰੂ");
                textView.setAnimation(zoom_in);
                textView.setTextSize(Font_Size);

            }
        });


        // After show(), the dim amount is applied, the screen is kept on and the window is sized
        // to fill the screen in both directions.
        wdialog.show();
        wdialog.getWindow().setDimAmount(myPreference.getBlurRange());
        wdialog.getWindow().addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
        wdialog.getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        WindowManager.LayoutParams layoutParams = new WindowManager.LayoutParams();
        layoutParams.copyFrom(wdialog.getWindow().getAttributes());

        layoutParams.width = WindowManager.LayoutParams.MATCH_PARENT;

        layoutParams.height = WindowManager.LayoutParams.MATCH_PARENT;

        wdialog.getWindow().setAttributes(layoutParams);

    }

    /**
     * Message list dialog: lists saved messages in lvMsg; a tap moves one into the Waheguru dialog
     * and plus opens the editor.
     */
    private void showMessgeList() {

        if (myPreference.isStatus()) {
            if (myPreference.getDialogFull()) {
                msgdialog = new Dialog(Activity_PathSettings.this, common.getThemeStyle());
            } else {
                msgdialog = new Dialog(Activity_PathSettings.this);
            }
            msgdialog.getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                    WindowManager.LayoutParams.FLAG_FULLSCREEN);
        } else {
            if (myPreference.getDialogFull()) {
                msgdialog = new Dialog(Activity_PathSettings.this, common.getThemeStyle());
            } else {
                msgdialog = new Dialog(Activity_PathSettings.this);
            }
        }

        msgdialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        msgdialog.setCanceledOnTouchOutside(false);
        msgdialog.setContentView(R.layout.waheguru_list);
        lvMsg = (ListView) msgdialog.findViewById(R.id.lvMsg);
        RelativeLayout linearTop = (RelativeLayout) msgdialog.findViewById(R.id.linearTop);
        ImageButton plus = (ImageButton) msgdialog.findViewById(R.id.imgAdd);
        TextView txtNoMsg = (TextView) msgdialog.findViewById(R.id.txtNoMsg);
        linearTop.setBackgroundColor(top_color);

        // Messages are re-read each time; when there are none, msg_list becomes an empty list so
        // the editor can add to it.
        msg_list = Activity_PathSettings.this.myPreference.getMessages();
        if (msg_list != null && msg_list.size() > 0) {
            txtNoMsg.setVisibility(View.GONE);
            lvMsg.setVisibility(View.VISIBLE);
            msgAdapter = new WaheguruMsgAdapter(Activity_PathSettings.this, msg_list);
            lvMsg.setAdapter(msgAdapter);
            msgAdapter.notifyDataSetChanged();
        } else {
            lvMsg.setVisibility(View.GONE);
            txtNoMsg.setVisibility(View.VISIBLE);
            msg_list = new ArrayList<>();
        }

        plus.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ShowTextDialog("", -1);
            }
        });


        msgdialog.show();
        msgdialog.getWindow().setDimAmount(myPreference.getBlurRange());
        msgdialog.getWindow().addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
        msgdialog.getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        WindowManager.LayoutParams layoutParams = new WindowManager.LayoutParams();
        layoutParams.copyFrom(msgdialog.getWindow().getAttributes());

        layoutParams.width = WindowManager.LayoutParams.MATCH_PARENT;

        layoutParams.height = WindowManager.LayoutParams.MATCH_PARENT;

        msgdialog.getWindow().setAttributes(layoutParams);

    }



    /**
     * Message editor. m1 is the starting text and pos the index in msg_list and in stored
     * messages, or -1 to add. The field and blink box are read-only until Edit is pressed.
     */
    private void ShowTextDialog(String m1, int pos) {
        final Dialog d;
        if (myPreference.isStatus()) {
            if (myPreference.getDialogFull()) {
                d = new Dialog(this, common.getThemeStyle());
            } else {
                d = new Dialog(this);
            }
            d.getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
        } else {
            if (myPreference.getDialogFull()) {
                d = new Dialog(this, common.getThemeStyle());
            } else {
                d = new Dialog(this);
            }
        }
        d.requestWindowFeature(Window.FEATURE_NO_TITLE);
        d.setCanceledOnTouchOutside(false);
        d.setContentView(R.layout.edittext);
        TextView txtMSg = (TextView) d.findViewById(R.id.txtMsg);
        Button btns = (Button) d.findViewById(R.id.btnSend);
        final Button btne = (Button) d.findViewById(R.id.btnCancel);
        final EditText txt = (EditText) d.findViewById(R.id.editMsg);
        LinearLayout linearLayout = (LinearLayout) d.findViewById(R.id.linearHead);
        final CheckBox checkBox = (CheckBox) d.findViewById(R.id.checkBlink);
        linearLayout.setBackgroundColor(top_color);
        txt.setBackgroundColor(stausColor);
        btne.setBackgroundColor(selected_color);
        btns.setBackgroundColor(selected_color);
        txtMSg.setVisibility(View.GONE);
        txt.setFocusable(false);
        txt.setFocusableInTouchMode(false);
        txt.setEnabled(false);
        btne.setText("Edit");
        if (m1.equalsIgnoreCase("")) {
            txt.setHint("Click on edit to write your message!!");
        } else {
            txt.setText(m1);
        }
        // For an existing message the blink box shows its saved state.
        if (pos != -1) {
            if (msg_list.get(pos).getBlink()) {
                checkBox.setChecked(true);
            } else {
                checkBox.setChecked(false);
            }
        }
        checkBox.setEnabled(false);
        // Edit turns into Cancel and unlocks the field and box; pressing Cancel closes the dialog
        // without saving.
        btne.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (btne.getText().toString().equalsIgnoreCase("Edit")) {
                    btne.setText("Cancel");
                    txt.setVisibility(View.VISIBLE);
                    txt.setEnabled(true);
                    txt.setFocusable(true);
                    txt.setFocusableInTouchMode(true);
                    // Resets the field to m1 before the user types.
                    txt.setText(m1);
                    checkBox.setEnabled(true);
                } else {
                    d.dismiss();
                }
            }
        });
        btns.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                try {
                    // Send also works without pressing Edit. The displayed text is then saved; the
                    // placeholder is only a hint. Empty text only shows a toast and keeps the
                    // dialog open.
                    if (txt.getText().length() > 0) {
                        d.dismiss();
                        if (tv_Time != null) {
                            tv_Time.setVisibility(View.GONE);
                        }
                        if (linearMenu != null) {
                            linearMenu.setVisibility(View.GONE);
                        }
                        Waheguru_Msg msg = new Waheguru_Msg();
                        msg.setMsg(txt.getText().toString());
                        if (checkBox.isChecked()) {
                            msg.setBlink(true);
                        } else {
                            msg.setBlink(false);
                        }
                        // New message: appended to msg_list, to msg_cast and to stored messages,
                        // with either list first loaded from preferences, or created empty, if it
                        // is null.
                        if (pos == -1) {
                            if (msg_list == null) {
                                msg_list = myPreference.getMessages();
                            }
                            if (msg_list == null) {
                                msg_list = new ArrayList<>();
                            }
                            msg_list.add(msg);
                            if (msg_cast==null) {
                                msg_cast = myPreference.getMessages();
                                Log.e(TAG, "msg cast list is null 1");
                            }
                            if (msg_cast==null) {
                                msg_cast = new ArrayList<>();
                                Log.e(TAG, "msg cast list is null 2");
                            }
                            msg_cast.add(msg);
                            Log.e(TAG, "msg cast size is == " + msg_cast.size());
                            myPreference.addMessage(msg);
                        } else {
                            // Existing message: replaced at pos in msg_list, and in storage by
                            // removing and then altering the entry at pos.
                            msg_list.remove(pos);
                            msg_list.add(pos, msg);
                            myPreference.removeMessage(pos);
                            myPreference.alterMessage(pos, msg);
                        }
                        // With a single message the list view is shown and given an adapter on
                        // msg_list, created when missing or bound to another list.
                        if (msg_list.size() == 1) {
                            if (lvMsg != null) {
                                lvMsg.setVisibility(View.VISIBLE);
                            }
                            if (msgAdapter == null || msgAdapter.list != msg_list) {
                                msgAdapter = new WaheguruMsgAdapter(Activity_PathSettings.this, msg_list);
                            }
                            if (lvMsg != null) {
                                lvMsg.setAdapter(msgAdapter);
                            }
                        } else {

                            if (lvMsg != null) {
                                lvMsg.setAdapter(msgAdapter);
                            }
                        }
                        // The bottom panel list is rebuilt from msg_cast and shown.
                        if (msg_cast!=null){
                            Log.e(TAG, "msg cast list not null setting adapter");
                            lvmsg.setVisibility(View.VISIBLE);
                            txtNoMsgs.setVisibility(View.GONE);
                            msgAdapter1 = new WaheguruMsgAdapter1(Activity_PathSettings.this, msg_cast);
                            lvmsg.setAdapter(msgAdapter1);
                            msgAdapter1.notifyDataSetChanged();
                        }
                    } else {
                        Toast.makeText(Activity_PathSettings.this, "Write something", Toast.LENGTH_SHORT).show();
                    }
                } catch (Exception e) {
                    // Any exception here is only logged.
                    Log.e(TAG, e.toString());
                }
            }
        });
        d.show();
        d.getWindow().setDimAmount(myPreference.getBlurRange());
        d.getWindow().addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
        d.getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        WindowManager.LayoutParams lp = new WindowManager.LayoutParams();
        lp.copyFrom(d.getWindow().getAttributes());
        lp.width = WindowManager.LayoutParams.MATCH_PARENT;
        lp.height = WindowManager.LayoutParams.MATCH_PARENT;
        d.getWindow().setAttributes(lp);
    }


    /**
     * Schedules myRunnable to hide the zoom row TIME_TO_WAIT ms from now.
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
     * Pushes the hide back. Example: a zoom press 3 s after the double tap moves the hide from 5 s
     * to 8 s after that tap.
     */
    public void restart() {
        myHandler.removeCallbacks(myRunnable);
        myHandler.postDelayed(myRunnable, TIME_TO_WAIT);
    }

    /**
     * Maps a shown lvmsg position to the stored position. Example: with 4 messages shown reversed,
     * shown 0 maps to 3 and shown 2 to 1; unreversed, positions are equal.
     */
    private int storedMsgIndex(int pos) {
        return msgArrange ? msg_cast.size() - 1 - pos : pos;
    }

    /**
     * Linear scan by line id; returns false for an empty list.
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
     * Cast settings dialog: size labels, info language, wait times, repeat mode and switches. Each
     * switch saves its flag as soon as it changes, and each size row opens a list for its text.
     */
    private void showCastSettings() {
        castPreference = CastPreference.getInstance(this);
        final Dialog d;
        if (myPreference.isStatus()) {
            if (myPreference.getDialogFull()) {
                d = new Dialog(this, common.getThemeStyle());
            } else {
                d = new Dialog(this);
            }
            d.getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
        } else {
            if (myPreference.getDialogFull()) {
                d = new Dialog(this, common.getThemeStyle());
            } else {
                d = new Dialog(this);
            }
        }
        d.requestWindowFeature(Window.FEATURE_NO_TITLE);
        d.setCanceledOnTouchOutside(false);
        d.setContentView(R.layout.cast_settings);
        txtISize = (TextView) d.findViewById(R.id.txtISize);
        txtHSize = (TextView) d.findViewById(R.id.txtHSize);
        txtE1Size = (TextView) d.findViewById(R.id.txtE1Size);
        txtESize = (TextView) d.findViewById(R.id.txtESize);
        txtPSize = (TextView) d.findViewById(R.id.txtPSize);
        txtSSize = (TextView) d.findViewById(R.id.txtSSize);
        txtLang = (TextView) d.findViewById(R.id.txtLang);
        txtTSize = (TextView) d.findViewById(R.id.txtTSize);
        txtASize = (TextView) d.findViewById(R.id.txtASize);
        txt_Wait = (TextView) d.findViewById(R.id.txt_Wait);
        txtUsefulSize = (TextView) d.findViewById(R.id.txtUsefulSize);
        txt_nextShabad = (TextView) d.findViewById(R.id.txt_nextShabad);
        txtWaitTime = (TextView) d.findViewById(R.id.txtWaitTime);
        TextView head = (TextView) d.findViewById(R.id.txtHead);
        FrameLayout frms = (FrameLayout) d.findViewById(R.id.frame_Shabad);
        FrameLayout frp = (FrameLayout) d.findViewById(R.id.frame_Pun);
        FrameLayout frge = (FrameLayout) d.findViewById(R.id.frame_Eng);
        FrameLayout fre1 = (FrameLayout) d.findViewById(R.id.frame_English);
        FrameLayout frh = (FrameLayout) d.findViewById(R.id.frame_Hindi);
        FrameLayout frI = (FrameLayout) d.findViewById(R.id.frame_Detail);
        FrameLayout frLang = (FrameLayout) d.findViewById(R.id.frame_Info_Lang);
        FrameLayout frtd = (FrameLayout) d.findViewById(R.id.frame_Arth);
        FrameLayout frt = (FrameLayout) d.findViewById(R.id.frame_Teeka);
        FrameLayout frU = (FrameLayout) d.findViewById(R.id.frame_Useful);
        FrameLayout frScroll = (FrameLayout) d.findViewById(R.id.frame_scroll_wait);
        FrameLayout frNextShabad = (FrameLayout) d.findViewById(R.id.frame_nextShabad);
        FrameLayout frAutoPlay = (FrameLayout) d.findViewById(R.id.frame_auto_play);
        Switch sBase = (Switch) d.findViewById(R.id.switch_shabad);
        Switch spun = (Switch) d.findViewById(R.id.switch_pun);
        Switch sInfo = (Switch) d.findViewById(R.id.switch_Detail);
        Switch sHindi = (Switch) d.findViewById(R.id.switch_Hindi);
        Switch sEnglish = (Switch) d.findViewById(R.id.switch_English);
        Switch sEnglishT = (Switch) d.findViewById(R.id.switch_Eng);
        Switch sNew = (Switch) d.findViewById(R.id.switch_teeka);
        Switch sAThd = (Switch) d.findViewById(R.id.switch_arth);
        Switch sAutoScroll = (Switch) d.findViewById(R.id.switch_auto);
        Switch sAutoPlay = (Switch) d.findViewById(R.id.switch_auto_play);
        Button btnApply = (Button) d.findViewById(R.id.btnApply);
        Button btnCancel = (Button) d.findViewById(R.id.btnCancel);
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
        // Labels and switches are filled from stored values before any listener is attached, so
        // filling them writes nothing back.
        if (castPreference.getRepeatShabad()) {
            txt_nextShabad.setText("Shabad Repeated");
        } else {
            txt_nextShabad.setText("Full Granth Repeated");
        }
        if (castPreference.getAutoScroll()) {
            sAutoScroll.setChecked(true);
        } else {
            sAutoScroll.setChecked(false);
        }
        if (castPreference.getAutoPlay()) {
            sAutoPlay.setChecked(true);
        } else {
            sAutoPlay.setChecked(false);
        }
        if (castPreference.getInfoLang()) {
            txtLang.setText("Punjabi");
        } else {
            txtLang.setText("English");
        }
        frAutoPlay.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ShowAUtoWaitDialog();
            }
        });
        frScroll.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ShowWaitDialog();
            }
        });
        // Each size row opens the size list for its identifier, one of the fields p to u.
        fre1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                ShowFontDIalog(e1);
            }
        });
        frh.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ShowFontDIalog(h);
            }
        });
        frI.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ShowFontDIalog(i);
            }
        });
        frp.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                ShowFontDIalog(p);
            }
        });

        frms.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                ShowFontDIalog(s);
            }
        });
        frge.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                ShowFontDIalog(e);
            }
        });
        frtd.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                ShowFontDIalog(a);
            }
        });
        frt.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                ShowFontDIalog(t);
            }
        });
        frU.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                ShowFontDIalog(u);
            }
        });
        // Opens the repeat mode chooser.
        frNextShabad.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showRepeatoption();
            }
        });
        if (castPreference.getSEnable()) {
            sBase.setChecked(true);
        } else {
            sBase.setChecked(false);
        }
        if (castPreference.getPEnable()) {
            spun.setChecked(true);
        } else {
            spun.setChecked(false);
        }
        if (castPreference.getHEnable()) {
            sHindi.setChecked(true);
        } else {
            sHindi.setChecked(false);
        }
        if (castPreference.getEEnable()) {
            sEnglishT.setChecked(true);
        } else {
            sEnglishT.setChecked(false);
        }
        if (castPreference.getE1Enable()) {
            sEnglish.setChecked(true);
        } else {
            sEnglish.setChecked(false);
        }
        if (castPreference.getIEnable()) {
            sInfo.setChecked(true);
        } else {
            sInfo.setChecked(false);
        }
        if (castPreference.getTEnable()) {
            sNew.setChecked(true);
        } else {
            sNew.setChecked(false);
        }
        if (castPreference.getAEnable()) {
            sAThd.setChecked(true);
        } else {
            sAThd.setChecked(false);
        }


        sBase.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                castPreference.setSEnable(isChecked);
            }
        });
        spun.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                castPreference.setPEnable(isChecked);
            }
        });
        sInfo.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                castPreference.setIEnable(isChecked);
            }
        });
        sHindi.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                castPreference.setHEnable(isChecked);
            }
        });
        sEnglish.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                castPreference.setE1Enable(isChecked);
            }
        });
        sEnglishT.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                castPreference.setEEnable(isChecked);
            }
        });
        sAThd.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                castPreference.setAEnable(isChecked);
            }
        });
        sNew.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                castPreference.setTEnable(isChecked);
            }
        });
        sAutoScroll.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                castPreference.setAutoScroll(isChecked);
            }
        });
        // AutoPlay cannot be changed while a message is cast; a toast is shown and nothing is
        // stored.
        sAutoPlay.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if (Constant.castDetails!=null&&Constant.castDetails.getWaheMsg()){
                    Toast.makeText(Activity_PathSettings.this, "You cannot enable this setting for Messages and Useful Links", Toast.LENGTH_SHORT).show();
                } else {
                    castPreference.setAutoPlay(isChecked);
                }
            }
        });
        // Apply: settings are already saved, so this only calls setAdViewModel(true) when a router
        // and service exist.
        btnApply.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (HomeActivity.mediaRouter != null && presentationService != null) {
                     presentationService.setAdViewModel(true);
                }
            }
        });
        // Cancel closes the dialog; switches already changed stay saved.
        btnCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                d.dismiss();
            }
        });
        head.setBackgroundColor(top_color);
        btnApply.setBackgroundColor(top_color);
        d.show();
        d.getWindow().setDimAmount(myPreference.getBlurRange());
        d.getWindow().addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
        d.getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        WindowManager.LayoutParams lp = new WindowManager.LayoutParams();
        lp.copyFrom(d.getWindow().getAttributes());
        lp.width = WindowManager.LayoutParams.MATCH_PARENT;
        lp.height = WindowManager.LayoutParams.WRAP_CONTENT;
        d.getWindow().setAttributes(lp);
    }


    /**
     * Reuses the font dialog layout with two of its four radio buttons to choose between repeating
     * one shabad and going through the whole granth; a choice is saved, updates the settings label
     * and closes the dialog.
     */
    private void showRepeatoption() {
        final Dialog dialog = new Dialog(this);
        if(myPreference.isStatus()){
            dialog.getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                    WindowManager.LayoutParams.FLAG_FULLSCREEN);
        }
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setCanceledOnTouchOutside(false);
        dialog.setContentView(R.layout.font_dialog);
        TextView title  =  (TextView)dialog.findViewById(R.id.fonttext);
        RadioButton small = (RadioButton)dialog.findViewById(R.id.small);
        RadioButton Medium = (RadioButton)dialog.findViewById(R.id.Medium);
        RadioButton large = (RadioButton)dialog.findViewById(R.id.large);
        RadioButton xlarge = (RadioButton)dialog.findViewById(R.id.xlarge);
        title.setText("Please choose your mode for Auto Next line and in Current Next click");
        large.setVisibility(View.GONE);
        xlarge.setVisibility(View.GONE);
        small.setText("Full Granth Repeated (Akhand Path Mode)");
        Medium.setText("Shabad Repeated (Only One Shabad On Repeat)");
        title.setTextSize(TypedValue.COMPLEX_UNIT_SP,18);
        small.setTextSize(TypedValue.COMPLEX_UNIT_SP,14);
        Medium.setTextSize(TypedValue.COMPLEX_UNIT_SP,14);
        TextView txtCancel = (TextView)  dialog.findViewById(R.id.txtCancel);
        // The current mode is checked before the listener is attached, so nothing is saved here.
        if(castPreference.getRepeatShabad()){
            Medium.setChecked(true);
            small.setChecked(false);
        }else{
            small.setChecked(true);
            Medium.setChecked(false);
        }
        RadioGroup rgp = (RadioGroup)  dialog.findViewById(R.id.myRadioGroup);
        rgp.setOnCheckedChangeListener(
                new RadioGroup.OnCheckedChangeListener() {
                    @Override
                    public void onCheckedChanged(RadioGroup group, int checkedId) {
                        if(checkedId==R.id.small){
                            small.setChecked(true);
                            dialog.dismiss();

                            castPreference.setRepeatShabad(false);
                            txt_nextShabad.setText("Full Granth Repeated ");
                        }else if(checkedId==R.id.Medium){
                            Medium.setChecked(true);
                            dialog.dismiss();

                            castPreference.setRepeatShabad(true);
                            txt_nextShabad.setText("Shabad Repeated");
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
        dialog.getWindow().setDimAmount(myPreference.getBlurRange());
        dialog.getWindow().addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
        dialog.getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        WindowManager.LayoutParams lp = new WindowManager.LayoutParams();
        lp.copyFrom(dialog.getWindow().getAttributes());
        //This makes the dialog take up the full width
        lp.width = ViewGroup.LayoutParams.MATCH_PARENT;
        lp.height = ViewGroup.LayoutParams.WRAP_CONTENT;
        dialog.getWindow().setAttributes(lp);

    }
    /**
     * Size list for the text identified by shabad. For identifier 5 it also shows the info
     * language choice, which is saved on change.
     */
    private void ShowFontDIalog( final int shabad) {
        font_dialog = new Dialog(this);
        if(myPreference.isStatus()){
            font_dialog.getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                    WindowManager.LayoutParams.FLAG_FULLSCREEN);
        }
        font_dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        font_dialog.setCanceledOnTouchOutside(false);
        font_dialog.setContentView(R.layout.font_adapter);
        ListView listFont  =  (ListView)font_dialog.findViewById(R.id.listFont);
        TextView txtTitle  =  (TextView) font_dialog.findViewById(R.id.txtTitle);

        final TextView txtLang  =  (TextView) font_dialog.findViewById(R.id.txtLang);
        final RadioGroup radioInfo  =  (RadioGroup) font_dialog.findViewById(R.id.radioInfo);
        final RadioButton radioP  =  (RadioButton)font_dialog.findViewById(R.id.radioP);
        final RadioButton radioE  =  (RadioButton)font_dialog.findViewById(R.id.radioE);
        final TextView txtfontsize  =  (TextView) font_dialog.findViewById(R.id.txtfontsize);

        txtLang.setVisibility(View.GONE);
        radioInfo.setVisibility(View.GONE);
        txtfontsize.setVisibility(View.GONE);
        if(shabad == 5){
            txtLang.setVisibility(View.VISIBLE);
            radioInfo.setVisibility(View.VISIBLE);
            txtfontsize.setVisibility(View.VISIBLE);
        }
        if(castPreference.getInfoLang()){
            radioP.setChecked(true);
            radioE.setChecked(false);
        }else{
            radioE.setChecked(true);
            radioP.setChecked(false);
        }

        radioInfo.setOnCheckedChangeListener(
                new RadioGroup.OnCheckedChangeListener() {
                    @Override
                    public void onCheckedChanged(RadioGroup group, int checkedId) {
                        if (checkedId == R.id.radioE) {
                            castPreference.setInfoLang(false);
                        } else {
                            castPreference.setInfoLang(true);
                        }
                    }
                });
        txtTitle.setText("Font Options");
        // FontCastAdapter in size mode saves the choice for this identifier and closes
        // font_dialog.
        FontCastAdapter mAdapter = new FontCastAdapter(Activity_PathSettings.this,shabad,false);
        listFont.setAdapter(mAdapter);
        mAdapter.notifyDataSetChanged();
        font_dialog.show();
        font_dialog.getWindow().setDimAmount(myPreference.getBlurRange());
        font_dialog.getWindow().addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
        font_dialog.getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        WindowManager.LayoutParams lp = new WindowManager.LayoutParams();
        lp.copyFrom(font_dialog.getWindow().getAttributes());
        //This makes the dialog take up the full width
        lp.width = ViewGroup.LayoutParams.MATCH_PARENT;
        lp.height = ViewGroup.LayoutParams.MATCH_PARENT;
        font_dialog.getWindow().setAttributes(lp);
    }
    /**
     * Lists 1 to 8 seconds of auto scroll wait through FontCastAdapter in wait mode; the
     * identifier argument is not read in that mode.
     */
    private void ShowWaitDialog() {
        wait_dialog = new Dialog(this);
        if(myPreference.isStatus()){
            wait_dialog.getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                    WindowManager.LayoutParams.FLAG_FULLSCREEN);
        }
        wait_dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        wait_dialog.setCanceledOnTouchOutside(false);
        wait_dialog.setContentView(R.layout.font_adapter);
        ListView listFont  =  (ListView) wait_dialog.findViewById(R.id.listFont);
        TextView txtTitle  =  (TextView) wait_dialog.findViewById(R.id.txtTitle);

        txtTitle.setText("Number of Seconds");
        FontCastAdapter mAdapter = new FontCastAdapter(Activity_PathSettings.this, i,true);
        listFont.setAdapter(mAdapter);
        mAdapter.notifyDataSetChanged();
        wait_dialog.show();
        wait_dialog.getWindow().setDimAmount(myPreference.getBlurRange());
        wait_dialog.getWindow().addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
        wait_dialog.getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        WindowManager.LayoutParams lp = new WindowManager.LayoutParams();
        lp.copyFrom(wait_dialog.getWindow().getAttributes());
        //This makes the dialog take up the full width
        lp.width = ViewGroup.LayoutParams.MATCH_PARENT;
        lp.height = ViewGroup.LayoutParams.MATCH_PARENT;
        wait_dialog.getWindow().setAttributes(lp);
    }
    /**
     * Lists the auto play wait times of waitAdapter, which closes a_wait_dialog when one is
     * chosen.
     */
    private void ShowAUtoWaitDialog() {
        a_wait_dialog = new Dialog(this);
        if(myPreference.isStatus()){
            a_wait_dialog.getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                    WindowManager.LayoutParams.FLAG_FULLSCREEN);
        }
        a_wait_dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        a_wait_dialog.setCanceledOnTouchOutside(false);
        a_wait_dialog.setContentView(R.layout.font_adapter);
        ListView listFont  =  (ListView) a_wait_dialog.findViewById(R.id.listFont);
        TextView txtTitle  =  (TextView) a_wait_dialog.findViewById(R.id.txtTitle);

        txtTitle.setText("Number of Seconds");
        waitAdapter mAdapter = new waitAdapter();
        listFont.setAdapter(mAdapter);
        mAdapter.notifyDataSetChanged();
        a_wait_dialog.show();
        a_wait_dialog.getWindow().setDimAmount(myPreference.getBlurRange());
        a_wait_dialog.getWindow().addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
        a_wait_dialog.getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        WindowManager.LayoutParams lp = new WindowManager.LayoutParams();
        lp.copyFrom(a_wait_dialog.getWindow().getAttributes());
        //This makes the dialog take up the full width
        lp.width = ViewGroup.LayoutParams.MATCH_PARENT;
        lp.height = ViewGroup.LayoutParams.MATCH_PARENT;
        a_wait_dialog.getWindow().setAttributes(lp);
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();

    }

    /**
     * Choices for the auto play wait: 0, then 2 to 15, then 20, stored as the plain number.
     */
    public class waitAdapter extends BaseAdapter {
        ArrayList<Integer> list;
        LayoutInflater inflater;

        public waitAdapter() {
            inflater = (LayoutInflater) getSystemService(Context.LAYOUT_INFLATER_SERVICE);

            waitList();

        }
        void waitList(){
            list = new ArrayList<>();
            // Entry 0 is labelled Number of Words in Shabad instead of a second count.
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
        public int getCount() {return  list.size();}

        @Override
        public Object getItem(int position) {return list.get(position);        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        public class ViewHolder {
            TextView tv_item;
            CheckBox check;
        }


        @Override
        public View getView(final int position, View convertView, ViewGroup parent) {

            Log.e(TAG,"GetView");
            final waitAdapter.ViewHolder holder;
            if (convertView == null) {
                convertView = inflater.inflate(R.layout.font_row_cast, parent, false);
                holder = new waitAdapter.ViewHolder();
                holder.tv_item = (TextView) convertView.findViewById(R.id.tv_item);
                holder.check = (CheckBox) convertView.findViewById(R.id.check);
                convertView.setTag(holder);
            } else {
                holder = (waitAdapter.ViewHolder) convertView.getTag();
            }
            if(position==0){
                holder.tv_item.setText("Number of Words in Shabad");
            }else {
                holder.tv_item.setText(list.get(position) + " Seconds");
            }
            // The check is hidden first, so a recycled row does not keep another entry's check,
            // and shown again for the stored value.
            holder.check.setVisibility(View.GONE);

            if (castPreference.getWaitAuto() == (list.get(position))) {
                holder.check.setVisibility(View.VISIBLE);
                holder.check.setChecked(true);
            }
            holder.tv_item.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Saves the number, closes the dialog and updates the label in the settings
                    // dialog.
                    castPreference.setWaitAuto(list.get(position));
                    holder.check.setChecked(true);
                    a_wait_dialog.dismiss();

                    txtWaitTime.setText("Auto Play Next Waiting Time: "+String.valueOf(list.get(position)));
                }
            });

            return convertView;
        }
    }

    /**
     * Lists either size labels for one text (wait_second false) or 1 to 8 seconds (true). The
     * stored value gets a check, and tapping a row saves it, updates its label in the settings
     * dialog and closes the dialog.
     */
    public class FontCastAdapter extends BaseAdapter  {
        List<String> list;
        Context context;
        LayoutInflater inflater;
        int shabad;
        boolean wait_time;

        public FontCastAdapter(Context context, int shabad, boolean wait_second) {

            this.inflater = (LayoutInflater) context
                    .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            this.context = context;
            this.shabad = shabad;
            this.wait_time = wait_second;
            if (!wait_time) {
                PopulateList();
            } else {
                waitList();
            }
            Log.e(TAG,"setting adapter");
        }

        void waitList(){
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
         * Fourteen labels, plus five larger ones for identifiers s and u, 19 in all; sizes are
         * stored as these label strings.
         */
        void PopulateList(){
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
            if(shabad == s || shabad == u) {
                list.add("12X Large");
                list.add("15X Large");
                list.add("20X Large");
                list.add("25X Large");
                list.add("30X Large");
            }
        }
        @Override
        public int getCount() {
            Log.e(TAG,"Count==="+list.size());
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
        public class ViewHolder {
            TextView tv_item;
            CheckBox check;
        }

        @Override
        public View getView(final int position, View convertView, ViewGroup parent) {

            Log.e(TAG,"GetView");
            final ViewHolder holder;
            if (convertView == null) {
                convertView = inflater.inflate(R.layout.font_row_cast, parent, false);
                holder = new ViewHolder();
                holder.tv_item = (TextView) convertView.findViewById(R.id.tv_item);
                holder.check = (CheckBox) convertView.findViewById(R.id.check);
                convertView.setTag(holder);
            } else {
                holder = (ViewHolder) convertView.getTag();
            }
            holder.tv_item.setText(list.get(position));
            holder.check.setVisibility(View.GONE);
            // Size mode checks the row whose label equals the stored string for this identifier,
            // for example Medium.
            if(!wait_time) {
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
                }else if (shabad == s) {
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
                }else if (shabad == a) {
                    if (list.get(position).equals(castPreference.getAFont())) {
                        holder.check.setVisibility(View.VISIBLE);
                        holder.check.setChecked(true);
                    }
                }else if (shabad == u) {
                    if (list.get(position).equals(castPreference.getUFont())) {
                        holder.check.setVisibility(View.VISIBLE);
                        holder.check.setChecked(true);
                    }
                }
            }else{
                // Wait mode stores position + 1: position 0 is 1 second and position 7 is 8
                // seconds.
                if(castPreference.getWait()==(position+1)){
                    holder.check.setVisibility(View.VISIBLE);
                    holder.check.setChecked(true);
                }

            }

            holder.tv_item.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if(!wait_time) {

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

                    } else if (shabad == i ) {
                        holder.check.setChecked(true);
                        castPreference.setIFont(list.get(position));

                            txtISize.setText(list.get(position));
                    } else if (shabad == t ) {
                        holder.check.setChecked(true);
                        castPreference.setTFont(list.get(position));

                            txtTSize.setText(list.get(position));
                    } else if (shabad == a ) {
                        holder.check.setChecked(true);
                        castPreference.setAFont(list.get(position));

                            txtASize.setText(list.get(position));
                    } else if (shabad == u ) {
                        holder.check.setChecked(true);
                        castPreference.setUFont(list.get(position));

                            txtUsefulSize.setText(list.get(position));
                    }
                    }else{
                        wait_dialog.dismiss();
                        holder.check.setChecked(true);
                        // Example: tapping 3 seconds, at position 2, saves 3.
                        castPreference.setWait(position+1);
                        txt_Wait.setText("Auto Scroll Start Waiting: "+castPreference.getWait());

                    }
                }
            });

            return convertView;
        }

        /**
         * One view type per position, so ListView hands a recycled view back only to the position
         * it was built for.
         */
        @Override
        public int getViewTypeCount() {
            return getCount();
        }

        @Override
        public int getItemViewType(int position) {
            return position;
        }

    }


    /**
     * Rows of the bottom message panel: each shows the first words of a message, and a tap opens
     * the option panel with Cast, Edit and Delete.
     */
    public class WaheguruMsgAdapter1 extends BaseAdapter {
        LayoutInflater inflater;
        Context context;
        List<Waheguru_Msg> list;

        public WaheguruMsgAdapter1(Context context, List<Waheguru_Msg> list) {

            inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            this.context = context;
            this.list = list;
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
        public long getItemId(int position) {
            return position;
        }

        /**
         * Same one-type-per-position scheme, so a row view is reused only at its own position.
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
        public View getView(final int position, View convertView, ViewGroup parent) {

            ViewHolder holder;
            if (convertView == null) {
                convertView = inflater.inflate(R.layout.sggs_row, parent, false);
                holder = new ViewHolder();
                holder.tv_heading = (TextView) convertView.findViewById(R.id.tv_heading);
                convertView.findViewById(R.id.tv_desc).setVisibility(View.GONE);
                holder.relative_list = (LinearLayout) convertView.findViewById(R.id.relative_list);
                convertView.setTag(holder);
            } else {
                holder = (ViewHolder) convertView.getTag();
            }

            holder.relative_list.setBackgroundColor(getResources().getColor(R.color.md_grey_300));

            // Split on single spaces, each word followed by a space. Example: three words give all
            // three, and eight words stop after the sixth.
            String[] msg_heading = list.get(position).getMsg().split(" ");
            String msg_head = "";

            // Heading shows at most the first six words of the message
            for (int j = 0; j < msg_heading.length; j++) {
                msg_head = msg_head + msg_heading[j] + " ";
                if (msg_heading.length < 5) {
                    if (j == msg_heading.length - 1) {
                        break;
                    }
                } else {
                    if (j >= 5) {
                        break;
                    }
                }
            }

            holder.tv_heading.setText(msg_head);
            holder.relative_list.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Log.e(TAG, "Onclick in listview");

                    if (linearClickOptions.getVisibility() == View.VISIBLE) {
                        linearClickOptions.setVisibility(View.GONE);
                        linearClickOptions.startAnimation(bottomDown);
                    } else {
                        // Records the shown position in waheguru_msg for Edit and Delete and
                        // builds a message item, with its blink flag, for Cast.
                        linearClickOptions.setVisibility(View.VISIBLE);
                        txtCast.setVisibility(View.VISIBLE);
                        isWaheguruMsg = false;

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
            LinearLayout relative_list;
            TextView tv_heading;
        }
    }

    /**
     * Shared by the pin list (histry false, no limit) and the history list (histry true, at most
     * ten rows).
     */
    public class PinnedAdapter extends BaseAdapter {

        LayoutInflater inflater = (LayoutInflater) Activity_PathSettings.this.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        List<Ang_Details> pin_list;
        boolean histry;

        PinnedAdapter(List<Ang_Details> pin_list, boolean histry) {
            this.pin_list = pin_list;
            this.histry = histry;
        }

        @Override
        public int getCount() {

            if(histry){
                if(pin_list.size()>10){
                    return 10;
                } else
                    return pin_list.size();
            } else {
                return pin_list.size();
            }

        }

        @Override
        public Object getItem(int position) {
            return pin_list.get(position);
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        @Override
        public View getView(final int position, View convertView, ViewGroup parent) {

            ViewHolder holder;
            if (convertView == null) {
                convertView = inflater.inflate(R.layout.pin_row, parent, false);
                holder = new ViewHolder();
                holder.tv_Ang = (TextView) convertView.findViewById(R.id.tv_Gurmukhi);
                convertView.setTag(holder);
            } else {
                holder = (ViewHolder) convertView.getTag();
            }

            if(sPref.getShabadLangDefault())
                holder.tv_Ang.setTypeface(custom_font);
            else
                holder.tv_Ang.setTypeface(hindi_font);

            holder.tv_Ang.setTextColor(getResources().getColor(R.color.md_grey_800));
            holder.tv_Ang.setText(pin_list.get(position).getGurmukhi());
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

                        // click_details is the list's own object, so clearing its message and
                        // most-read flags changes that entry.
                        click_details = pin_list.get(position);
                        click_details.setWaheMSg(false);
                        click_details.setMostREad(false);

                        Log.e(TAG, "Click details== " + click_details.getLineID());
                        linearClickOptions.startAnimation(bottomUp);
                        isWaheguruMsg = false;
                        if (castPreference.isPinned(click_details))
                            txtPin.setText("UnPin this shabad");
                        else
                            txtPin.setText("Pin this shabad");
                        txtPin.setVisibility(View.VISIBLE);
                        txtCast.setVisibility(View.VISIBLE);
                        txtShabad.setVisibility(View.VISIBLE);

                        txtDeleteMsg.setVisibility(View.GONE);
                        txtEditMsg.setVisibility(View.GONE);

                        // While a most-read path is being cast, Cast and Open Shabad are hidden,
                        // leaving Pin.
                        if(Constant.castDetails != null && Constant.castDetails.getMostRead()){
                            txtCast.setVisibility(View.GONE);
                            txtShabad.setVisibility(View.GONE);
                        }

                    }
                }
            });

            return convertView;
        }

        public class ViewHolder {
            LinearLayout relative_list;
            TextView tv_Ang;
        }
    }

    /**
     * Cast history rows, at most twenty; messages use the default typeface and Gutka lines get the
     * per-character spans.
     */
    public class CastAdapter extends BaseAdapter {
        LayoutInflater inflater;
        List<Ang_Details> his_list;

        CastAdapter(List<Ang_Details> his_list) {
            inflater = (LayoutInflater) Activity_PathSettings.this.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            this.his_list = his_list;
        }

        @Override
        public int getCount() {

            if(his_list.size() >= 20){
                return 20;
            } else
                return his_list.size();

        }

        @Override
        public Object getItem(int position) {
            return his_list.get(position);
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        @Override
        public View getView(final int position, View convertView, ViewGroup parent) {

            ViewHolder holder;
            if (convertView == null) {
                Log.e(TAG,"get View");
                convertView = inflater.inflate(R.layout.pin_row, parent, false);
                holder = new ViewHolder();
                holder.tv_Ang = (TextView) convertView.findViewById(R.id.tv_Gurmukhi);
                convertView.setTag(holder);
            } else {
                holder = (ViewHolder) convertView.getTag();
            }

            if (his_list.get(position).getWaheMsg()) {
                holder.tv_Ang.setTypeface(null, Typeface.NORMAL);
            } else {
                if (sPref.getShabadLangDefault())
                    holder.tv_Ang.setTypeface(custom_font);
                else
                    holder.tv_Ang.setTypeface(hindi_font);
            }

            if(his_list.get(position).getGutkaMsg()){
                String shabad = his_list.get(position).getGurmukhi();
                int leng = shabad.length();
                SpannableStringBuilder sb = new SpannableStringBuilder(shabad);
                // Digits get font2, all other characters the Gurmukhi font
                for(int i = 0; i < leng; i++){

                    if (MainPathActivity.IfNUmericOccur(shabad.charAt(i)))
                        sb.setSpan(new CustomTypefaceSpan("", font2), i, i + 1, Spannable.SPAN_EXCLUSIVE_INCLUSIVE);
                    else
                        sb.setSpan(new CustomTypefaceSpan("", custom_font), i, i + 1, Spannable.SPAN_EXCLUSIVE_INCLUSIVE);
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
                    // Gutka entries close the option panel; other entries show it with Cast only.
                    if(click_details.getGutkaMsg())
                        linearClickOptions.setVisibility(View.GONE);
                    else
                        linearClickOptions.setVisibility(View.VISIBLE);
                }
            });

            return convertView;
        }

        public class ViewHolder {
            LinearLayout relative_list;
            TextView tv_Ang;
        }
    }

    /**
     * Rows of the message dialog: a tap moves the message into the Waheguru dialog, a long press
     * or rename edits it, and delete removes it.
     */
    public class WaheguruMsgAdapter extends BaseAdapter {
        LayoutInflater inflater;
        Context context;
        List<Waheguru_Msg> list;

        public WaheguruMsgAdapter(Context context, List<Waheguru_Msg> list) {

            inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            this.context = context;
            this.list = list;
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
        public long getItemId(int position) {
            return position;
        }

        /**
         * One view type per position here as well.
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
        public View getView(final int position, View convertView, final ViewGroup parent) {

            ViewHolder holder;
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
        String msg = list.get(position).getMsg();

        String[] msg_heading = msg.split(" ");

        String msg_head = "";

        // Heading shows at most the first six words of the message
        for (int j = 0; j < msg_heading.length; j++) {

            msg_head = msg_head + msg_heading[j] + " ";
            if (msg_heading.length < 5) {
                if (j == msg_heading.length - 1) {
                    break;
                }
            } else {
                if (j >= 5) {
                    break;
                }
            }
        }


        holder.tv_item.setText(msg_head);
        holder.layout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // Acts only while the message dialog is open: it closes, the clock stops, and the
                // message fills the Waheguru text at the reading font size, zooming when blink is
                // set.
                if(msgdialog != null && msgdialog.isShowing())
                {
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
                public void onClick(View v) {
                    AlertDialog.Builder builder = new AlertDialog.Builder(Activity_PathSettings.this);
                    builder.setTitle("Confirm Delete...");
                    builder.setMessage("You want to delete this ");

                    builder.setPositiveButton("Yes", new DialogInterface.OnClickListener() {

                        public void onClick(DialogInterface dialog, int which) {


                            dialog.cancel();
                            // Removes the entry at this position from msg_list and from stored
                            // messages, then refreshes msgAdapter.
                            msg_list.remove(position);

                            myPreference.removeMessage(position);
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

        return convertView;
    }


    public class ViewHolder {
        TextView tv_item;
        RelativeLayout layout;
        ImageView imgRename, imgDelete;
    }


  }







    /**
     * Drag-sortable path rows with an enable checkbox; the drag listener is this activity, reached
     * through onStartDrag.
     */
    public class StationsListAdapter extends RecyclerView.Adapter<StationsListAdapter.StationViewHolder> implements ItemTouchHelperAdapter {

        private final OnStartDragListener mDragStartListener;

        StationsListAdapter(OnStartDragListener dragListener) {
            mDragStartListener = dragListener;
        }

        @Override
        public StationViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            View view = LayoutInflater.from(parent.getContext())
                    .inflate(R.layout.path_sett_row, parent, false);
            return new StationViewHolder(view);
        }

        @Override
        public void onBindViewHolder(final StationViewHolder holder, int position) {
            holder.tv_radio_name.setText(list_path.get(position).getNamePunjabi());
            holder.tv_category_name.setText(list_path.get(position).getNameEnglish());
            // Picasso loads the drag handle drawable into the row icon.
            Picasso.with(Activity_PathSettings.this).load(R.drawable.v_drag).into(holder.iv_radio);
            holder.enabled = list_path.get(position).getEnabled();
            if (holder.enabled == 1)
                holder.checkEnable.setChecked(true);
            else
                holder.checkEnable.setChecked(false);

            holder.relative_list.setBackgroundColor(selected_color);
            // Pressing the handle hides the options panel and starts a drag; returning false lets
            // the touch reach other handlers.
            holder.iv_radio.setOnTouchListener(new View.OnTouchListener() {
                @Override
                public boolean onTouch(View v, MotionEvent event) {
                    switch (event.getAction()) {
                        case MotionEvent.ACTION_DOWN:
                            Log.e(TAG, "Action Down-----");
                            DialogOptions.setVisibility(View.GONE);
                            mDragStartListener.onStartDrag(holder);
                            break;
                        case MotionEvent.ACTION_UP:
                            Log.e(TAG, "Action Up-----");
                            break;
                    }
                    return false;
                }
            });
        }


        @Override
        public void onItemDismiss(int position) {

        }

        @Override
        public int getItemCount() {
            return list_path.size();
        }

        @Override
        public void onAttachedToRecyclerView(RecyclerView recyclerView) {
            super.onAttachedToRecyclerView(recyclerView);
        }

        /**
         * Moves one row by adjacent swaps. Example: from 1 to 4 swaps 1-2, 2-3 and 3-4, so the row
         * ends at 4 and rows 2 to 4 move up one. Out-of-range positions are ignored, and the order
         * is stored only by action_save.
         */
        @Override
        public void onItemMove(int fromPosition, int toPosition) {
            if (fromPosition < list_path.size() && toPosition < list_path.size()) {
                if (fromPosition < toPosition) {
                    for (int i = fromPosition; i < toPosition; i++) {
                        Collections.swap(list_path, i, i + 1);
                    }
                } else {
                    for (int i = fromPosition; i > toPosition; i--) {
                        Collections.swap(list_path, i, i - 1);
                    }
                }
                notifyItemMoved(fromPosition, toPosition);
            }

        }

        public class StationViewHolder extends RecyclerView.ViewHolder {
            TextView tv_category_name;
            TextView tv_radio_name;
            ImageView iv_radio;
            RelativeLayout relative_list;
            CheckBox checkEnable;
            int enabled;

            public StationViewHolder(View itemView) {
                super(itemView);
                tv_category_name = (TextView) itemView.findViewById(R.id.tv_category_name);
                tv_radio_name = (TextView) itemView.findViewById(R.id.tv_radio_name);
                iv_radio = (ImageView) itemView.findViewById(R.id.iv_radio);
                relative_list = (RelativeLayout) itemView.findViewById(R.id.relative_list);
                checkEnable = (CheckBox) itemView.findViewById(R.id.checkEnable);
                tv_radio_name.setTypeface(custom_font);
                checkEnable.setVisibility(View.VISIBLE);
                // The enable flag is written to PathDao and to the row at once, using the holder's
                // current adapter position.
                checkEnable.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
                    @Override
                    public void onCheckedChanged(CompoundButton compoundButton, boolean b) {
                        if (b) {
                            p_pathDao.updateEnable(list_path.get(getAdapterPosition()).getPathID(), 1);
                            list_path.get(getAdapterPosition()).setEnabled(1);
                            enabled = 1;
                        } else {
                            p_pathDao.updateEnable(list_path.get(getAdapterPosition()).getPathID(), 0);
                            list_path.get(getAdapterPosition()).setEnabled(0);
                            enabled = 0;
                        }
                    }
                });
            }
        }
    }

    /**
     * Favorite rows: text, page, source info, drag handle, enable box and delete button.
     */
    public class StationsListAdapterFav extends RecyclerView.Adapter<StationsListAdapterFav.ViewHolder1> implements ItemTouchHelperAdapter {

        LayoutInflater inflater = (LayoutInflater) getSystemService(LAYOUT_INFLATER_SERVICE);
        private final OnStartDragListener mDragStartListener;

        StationsListAdapterFav(OnStartDragListener dragListener) {
            mDragStartListener = dragListener;
        }

        @Override
        public ViewHolder1 onCreateViewHolder(ViewGroup parent, int viewType) {
            View view = LayoutInflater.from(parent.getContext())
                    .inflate(R.layout.fav_row, parent, false);
            return new ViewHolder1(view);
        }

        @Override
        public void onBindViewHolder(final ViewHolder1 holder, final int position) {
            holder.tv_radio_name.setTypeface(custom_font);
            holder.tv_radio_name.setText(list_Ang.get(position).getGurmukhi());
            holder.txtRaag.setText("Ang:- " + list_Ang.get(position).getPage_no());
            holder.imgMove.setVisibility(View.VISIBLE);
            Picasso.with(Activity_PathSettings.this).load(R.drawable.v_drag).into(holder.imgMove);
            holder.checkEnable.setVisibility(View.VISIBLE);
            holder.Enabled = list_Ang.get(position).getEnable();
            if (holder.Enabled == 1)
                holder.checkEnable.setChecked(true);
            else
                holder.checkEnable.setChecked(false);

            holder.imgMove.setOnTouchListener(new View.OnTouchListener() {
                @Override
                public boolean onTouch(View v, MotionEvent event) {
                    switch (event.getAction()) {
                        case MotionEvent.ACTION_DOWN:
                            mDragStartListener.onStartDrag(holder);
                            DialogOptions.setVisibility(View.GONE);
                            break;
                    }
                    return false;
                }
            });
            // Granth id 1 to 5 picks an English title and a second title used with the script
            // fonts; other ids leave both empty.
            int granthId = list_Ang.get(position).getGranthId();
            String Title = "";
            String GTitle = "";
            if (granthId == 1) {
                Title = "Guru Granth Sahib Ji";
                GTitle = "sRI gurU gRMQ swihb jI";

            } else if (granthId == 2) {
                Title = "Sri Dasam Granth Sahib Ji";
                GTitle = "SRI dsm gRMQ swihb";

            } else if (granthId == 3) {
                Title = "Bhai Gurdas Ji Vaaran";
                GTitle = "BweI gurdws jI vwrwN";

            } else if (granthId == 4) {
                Title = "Bhai Nand Lal Ji Varaan";
                GTitle = "BweI nMd lwl jI vwrwN";

            } else if (granthId == 5) {
                Title = "Uggardanti";
                GTitle = "augRdMqI";

            }

            // Info language 1 uses custom_font and 2 uses hindi_font, both with the Punjabi writer
            // and raag; other values use the English writer, raag and title.
            if (sPref.getinfoLangDefault() == 1) {
                holder.txtAuthor.setTypeface(custom_font);
                holder.Info = list_Ang.get(position).getWriterPun() + " , " + list_Ang.get(position).getRaag() + "\n" + getResources().getString(R.string.Ang1) + ": " + list_Ang.get(position).getPage_no() + " , " + GTitle;
                holder.txtAuthor.setText(holder.Info);
            } else if (sPref.getinfoLangDefault() == 2) {
                holder.txtAuthor.setTypeface(hindi_font);
                holder.Info = list_Ang.get(position).getWriterPun() + " , " + list_Ang.get(position).getRaag() + "\n" + getResources().getString(R.string.AngH) + ": " + list_Ang.get(position).getPage_no() + " , " + GTitle;
                holder.txtAuthor.setText(holder.Info);
            } else {
                holder.Info = list_Ang.get(position).getWriter() + " , " + list_Ang.get(position).getRaagEng() + "\nAng: " + list_Ang.get(position).getPage_no() + " , " + Title;
                holder.txtAuthor.setText(holder.Info);
            }
        }


        @Override
        public void onItemDismiss(int position) {

        }

        @Override
        public int getItemCount() {
            return list_Ang.size();
        }

        @Override
        public void onAttachedToRecyclerView(RecyclerView recyclerView) {
            super.onAttachedToRecyclerView(recyclerView);
        }

        /**
         * Same adjacent-swap move as for paths, applied to list_Ang.
         */
        @Override
        public void onItemMove(int fromPosition, int toPosition) {
            if (fromPosition < list_Ang.size() && toPosition < list_Ang.size()) {
                if (fromPosition < toPosition) {
                    for (int i = fromPosition; i < toPosition; i++) {
                        Collections.swap(list_Ang, i, i + 1);
                    }
                } else {
                    for (int i = fromPosition; i > toPosition; i--) {
                        Collections.swap(list_Ang, i, i - 1);
                    }
                }
                notifyItemMoved(fromPosition, toPosition);
            }

        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        public class ViewHolder1 extends RecyclerView.ViewHolder {
            TextView tv_radio_name;
            RelativeLayout relative_list;
            TextView txtAuthor;
            TextView txtRaag;
            ImageView imgDelete;
            ImageView imgMove;
            CheckBox checkEnable;
            String Info;
            int Enabled;

            public ViewHolder1(View itemView) {
                super(itemView);
                tv_radio_name = (TextView) itemView.findViewById(R.id.tv_radio_name);
                relative_list = (RelativeLayout) itemView.findViewById(R.id.relative_list);
                txtAuthor = (TextView) itemView.findViewById(R.id.txtAuthor);
                txtRaag = (TextView) itemView.findViewById(R.id.txtRaag);
                imgDelete = (ImageView) itemView.findViewById(R.id.imgDelete);
                imgMove = (ImageView) itemView.findViewById(R.id.imgMove);
                checkEnable = (CheckBox) itemView.findViewById(R.id.checkEnable);
                relative_list.setBackgroundColor(selected_color);
                // The position is read at tap time, so it matches the row after drags.
                imgDelete.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        int position = getAdapterPosition();
                        int LineID = list_Ang.get(position).getLineID();
                        ShowFAvoriteDialog(LineID, position);
                    }
                });
                // The enable flag is saved to favDao by line id and to the row.
                checkEnable.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
                    @Override
                    public void onCheckedChanged(CompoundButton compoundButton, boolean b) {
                        if (b) {
                            favDao.updateEnable("" + list_Ang.get(getAdapterPosition()).getLineID(), 1);
                            list_Ang.get(getAdapterPosition()).setEnable(1);
                            Enabled = 1;
                        } else {
                            favDao.updateEnable("" + list_Ang.get(getAdapterPosition()).getLineID(), 0);
                            list_Ang.get(getAdapterPosition()).setEnable(0);
                            Enabled = 0;
                        }
                    }
                });
            }
        }
    }

    /**
     * Drawer rows from the Constant lists; a tap opens the matching screen and finishes this one,
     * except the settings row.
     */
    public class DrawerAdapter extends BaseAdapter {
        List<String> list;
        List<String> list_desc;
        LayoutInflater inflater;
        Context context;

        public DrawerAdapter(Context c) {
            inflater = (LayoutInflater) c.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            context = c;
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
        public Object getItem(int i) {
            return list.get(i);
        }

        @Override
        public int getItemViewType(int position) {
            return position;
        }

        /**
         * One view type per position, as in the other list adapters here.
         */
        @Override
        public int getViewTypeCount() {
            return getCount();
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        @Override
        public View getView(final int position, View convertView, ViewGroup parent) {
            View view;
            ViewHolder holder;
            // Texts are set only when a row is inflated; with one view type per position, a reused
            // view returns to its own position and already holds the right text.
            if (convertView == null) {

                view = inflater.inflate(R.layout.sggs_row, parent, false);
                holder = new ViewHolder();

                holder.tv_item = (TextView) view.findViewById(R.id.tv_heading);
                holder.tv_desc = (TextView) view.findViewById(R.id.tv_desc);

                holder.relative_list = (LinearLayout) view.findViewById(R.id.relative_list);
                view.setTag(holder);

                holder.tv_desc.setText(list_desc.get(position));
                holder.tv_item.setText(list.get(position));
            } else {
                view = convertView;
                holder = (ViewHolder) convertView.getTag();
            }

            holder.relative_list.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {

                    // Positions: 0 search, 1 favorites, 2 bookmarks, 3 path list, 4 own list, 5
                    // Hukamnama history, 6 granth, 7 index home, 8 settings.
                    if (position == 1) {
                        drawerLayout.closeDrawer(Gravity.LEFT);
                        Intent i = new Intent(Activity_PathSettings.this, Activity_BaniFavorite.class);
                        startActivity(i);
                        finish();

                    } else if (position == 2) {
                        drawerLayout.closeDrawer(Gravity.LEFT);
                        Intent i = new Intent(Activity_PathSettings.this, Activity_bookmark.class);
                        startActivity(i);
                        finish();
                    } else if (position == 0) {
                        drawerLayout.closeDrawer(Gravity.LEFT);
                        final Intent i = new Intent(Activity_PathSettings.this, Activity_Search.class);
                        startActivity(i);
                        finish();
                    } else if (position == 6) {
                        drawerLayout.closeDrawer(Gravity.LEFT);
                        startActivity(new Intent(Activity_PathSettings.this, Activity_Guru_Granth.class));
                        finish();
                    } else if (position == 5) {
                        drawerLayout.closeDrawer(Gravity.LEFT);
                        startActivity(new Intent(Activity_PathSettings.this, Activity_BaniHistory.class).putExtra("Hukamnama", true));
                        finish();
                    }else if (position == 4) {
                        drawerLayout.closeDrawer(Gravity.LEFT);
                        startActivity(new Intent(Activity_PathSettings.this, Activity_PathList.class).putExtra("myList", true));
                        finish();
                    } else if (position == 7) {
                        drawerLayout.closeDrawer(Gravity.LEFT);
                        startActivity(new Intent(Activity_PathSettings.this, Activity_Index_Home.class));
                        finish();
                    } else if (position == 8) {
                        // settings open on top, so this activity stays
                        drawerLayout.closeDrawer(Gravity.LEFT);
                        startActivity(new Intent(Activity_PathSettings.this, BaniSettings.class));
                    } else if (position == 3) {
                        drawerLayout.closeDrawer(Gravity.LEFT);
                        startActivity(new Intent(Activity_PathSettings.this, Activity_PathList.class));
                        finish();
                    }
                }
            });

            return view;
        }

        public class ViewHolder {
            TextView tv_item;
            TextView tv_desc;
            LinearLayout relative_list;
        }
    }
}
