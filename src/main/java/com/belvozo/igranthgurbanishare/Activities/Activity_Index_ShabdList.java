package com.belvozo.igranthgurbanishare.Activities;

import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.Intent;
import android.graphics.Typeface;
import android.os.Build;
import android.os.Handler;
import android.view.GestureDetector;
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
import com.belvozo.igranthgurbanishare.Model.My_Shabad_List;
import com.belvozo.igranthgurbanishare.Model.Path_Details;
import com.belvozo.igranthgurbanishare.Model.Path_List;
import com.belvozo.igranthgurbanishare.Model.Path_Lyrics_Most;
import com.belvozo.igranthgurbanishare.Model.Shabad_List;
import com.belvozo.igranthgurbanishare.Model.Waheguru_Msg;
import com.belvozo.igranthgurbanishare.Utility.FavSettingPref;
import com.belvozo.igranthgurbanishare.Utility.ListPreference;
import com.belvozo.igranthgurbanishare.Utility.MyPreference;
import com.belvozo.igranthgurbanishare.Utility.MyShabadPreference;
import com.belvozo.igranthgurbanishare.Utility.SggsSettingPref;
import com.belvozo.igranthgurbanishare.cast.CastPreference;
import com.belvozo.igranthgurbanishare.cast.PresentationService;
import com.belvozo.igranthgurbanishare.downloader.db.BhaiGurdaasDao;
import com.belvozo.igranthgurbanishare.downloader.db.BhaiNandDao;
import com.belvozo.igranthgurbanishare.downloader.db.DasamGranthDao;
import com.belvozo.igranthgurbanishare.downloader.db.GranthDao;
import com.belvozo.igranthgurbanishare.downloader.db.MyListDao;
import com.belvozo.igranthgurbanishare.downloader.db.MyShabdListDao;
import com.belvozo.igranthgurbanishare.downloader.db.PathLyricsDao;
import com.belvozo.igranthgurbanishare.downloader.db.UggardantiDao;
import com.belvozo.igranthgurbanishare.util.Common;
import com.wang.avi.AVLoadingIndicatorView;
import java.util.ArrayList;
import java.util.List;
import android.content.ActivityNotFoundException;
import android.content.DialogInterface;
import android.os.Bundle;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.method.ScrollingMovementMethod;
import android.text.TextUtils;
import android.util.Log;
import android.view.MotionEvent;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.view.animation.AnimationUtils;
import android.widget.Toast;
import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.DividerItemDecoration;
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
import android.content.res.ColorStateList;
import android.view.Menu;
import android.view.MenuItem;
import android.content.res.Configuration;
import android.util.TypedValue;
import com.belvozo.igranthgurbanishare.Model.Raag_Details;
import com.belvozo.igranthgurbanishare.Model.Writer_Details;
import com.belvozo.igranthgurbanishare.downloader.db.RagDao;
import com.belvozo.igranthgurbanishare.downloader.db.RagWriterDao;
import com.belvozo.igranthgurbanishare.downloader.db.WriterDao;
import android.text.Html;
import android.view.KeyEvent;
import android.widget.AdapterView;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.EditText;
import com.squareup.picasso.MemoryPolicy;
import com.squareup.picasso.Picasso;
import android.net.Uri;
import android.widget.ImageButton;
import com.belvozo.igranthgurbanishare.Services.BassService;
import com.belvozo.igranthgurbanishare.Services.RadiophonyService;
import com.vodyasov.amr.AudiostreamMetadataManager;
import com.vodyasov.amr.OnNewMetadataListener;
import com.vodyasov.amr.UserAgent;
import java.util.Arrays;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.Switch;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.os.AsyncTask;
import android.view.Gravity;

public class Activity_Index_ShabdList extends AppCompatActivity implements SwipeRefreshLayout.OnRefreshListener {

    /**
     * The large text view of the Waheguru dialog, bound anew each time ShowWaheguruDialog runs.
     * The clock runnable, the reset button and WaheguruMsgAdapter all write into whichever
     * instance the most recent dialog created.
     */
    TextView textView = null;

    Typeface font2;

    AVLoadingIndicatorView avLoadingIndicatorView;

    /**
     * keyDown counts back presses in the entry dialog: ShowEntryDialog resets it to 1 and the key
     * listener cancels only while it is still 1, so a second back event cannot cancel the dialog
     * again. bg_color is re-read from Common in every onResume.
     */
    int bg_color, keyDown = 1;

    /**
     * Read once when the activity object is built; SetMetaData uses it to choose between live
     * stream metadata (values above 19) and the plain station category name.
     */
    int currentapiVersion = Build.VERSION.SDK_INT;

    GestureDetector gestureDetector;

    /**
     * Created afresh on every ShowWaheguruDialog call to run the once-a-minute clock. onDestroy
     * and the dialog's dismiss listener remove myRunnable1 from it, and it stays null until that
     * dialog has opened once.
     */
    Handler ha;

    /**
     * These player and cast views are static, so they hold the views of whichever instance ran
     * onCreate last; each onCreate binds them again with findViewById.
     */
    public static TextView tv_title;

    public static TextView txtAdd, txtPlay;

    public static LinearLayout linearCast;

    public static RelativeLayout player_relative;

    public static ImageView iv_station;
    public static TextView tv_station_name;
    public static ImageView iv_playpause;
    public static TextView txtCurrentShabad;

    /**
     * tv_Time shows the date under the clock in the Waheguru dialog. ShowTextDialog and
     * WaheguruMsgAdapter hide it when a message replaces the clock, and the null check in
     * ShowTextDialog is needed because it exists only after that dialog has opened.
     */
    TextView tv_Time,   txtCancel;

    /**
     * Index into list_sharePath of the range holding the current most-read line. setCastNext and
     * setCastPrevious find it with a range search and move it by one when the display crosses a
     * range boundary.
     */
    private int cast_path;
    /**
     * The line the shared options panel acts on (pin, cast, open shabad, edit, delete). List rows,
     * the current-shabad text and the fixed message buttons each set it before showing
     * linearClickOptions, and those option handlers read it without a null check.
     */
    private Ang_Details click_details;

    /**
     * Delay in milliseconds before myRunnable hides a zoom strip. start and restart post with this
     * delay, so 5000 means the strip closes five seconds after the last zoom tap.
     */
    private static final int TIME_TO_WAIT = 5000;

    RecyclerView recyclerView;

    /**
     * Built only in loadData.onPostExecute when the load returned rows, and it shares list_Detail
     * by reference. The zoom buttons, the order button and FontAdapter call notifyDataSetChanged
     * on it, so they depend on a load having finished with data.
     */
    StationsListAdapter1 adapter;

    FloatingActionButton float_add,btnFplay;

    FrameLayout frameLayout;

    ListView lv_drawer,lv_drawer_setting;

    ListView lvMsg;

    private ImageView iv_back,imgSearch;

    private ImageView imgEditOp;

    //Log Tag
    String TAG = "Activity_PAthList";

    /**
     * Parallel label lists read by BaniAdapter with the same index; its row count comes from
     * Eng_list, so Pun_list needs at least as many entries.
     */
    List<String> Eng_list;
    List<String> Pun_list;
    List<Shabad_List> list_shabad;
    /**
     * msg_list keeps the stored message order used by the message dialog and by positions handed
     * to myPreference. msg_cast feeds the cast pause panel and is reversed in place while
     * msgArrange is true, so its indexes must be mapped back before they reach the preference.
     */
    List<Waheguru_Msg> msg_list;
    List<Waheguru_Msg> msg_cast;

    SggsSettingPref sPref;

    MyPreference myPreference;
    FavSettingPref sggsPref;
    MyShabadPreference shabadPreference;

    WaheguruMsgAdapter msgAdapter;

    ListPreference listPreference;

    int favbg_color, button_color;

    Animation zoom_in;

    /**
     * Singleton holding pins, cast history, cast fonts, ad mode and play settings;
     * showCastSettings fetches it again before reading any value.
     */
    private CastPreference castPreference;

    /**
     * Static flag set to true in every onCreate; nothing in this class sets it back to false.
     */
    public static boolean onCreateCalled = false;

    private TextView txtCurrentView;

    /**
     * Mode flags read from the launching extras in getBundelData. They are tested in the order
     * source, raag, writer, so only the first true flag picks the DAO query and the layout of the
     * header.
     */
    private boolean sourceList = false, ragList = false, writer_List = false;

    private LinearLayout linearSettings, linearCurrentShabad;

    LinearLayout linearAdd, linaerBottom;

    /**
     * castArrange is true when cast history is shown in stored order and false when reversed;
     * listOrder mirrors the direction of list_Detail; isWaheguruMsg sends txtCast down the
     * useful-links branch; msgArrange records that msg_cast is currently reversed.
     */
    boolean castArrange = false, listOrder = true, isWaheguruMsg = false, msgArrange = false;
    SwipeRefreshLayout refreshLayout;

    Common common;

    ActionBarDrawerToggle drawerToggle;

    /**
     * Only showDialogForDelete reads it, removing the deleted list's entry by position, so it has
     * to be filled before that dialog is confirmed.
     */
    List<My_Shabad_List> shabadList;

    /**
     * An intent that carries only an action string; nothing here adds extras to it.
     */
    private Intent intentForService;

    /**
     * Rebuilt whenever the pin list or the search history list is shown, so it points at whichever
     * of the two was built last; pin, unpin and clear call notifyDataSetChanged on it.
     */
    private PinnedAdapter pinnedAdapter;

    /**
     * Position of the current cast line inside the cached list (list_pathDetails or
     * list_castShare). It keeps its value between calls, so a search that finds no matching line
     * leaves the previous position in place.
     */
    private int cast_pos = 0;

    private FontAdapter fontAdapter;

    /**
     * Font_Size1 sizes the date line of the Waheguru dialog; it starts at 45 each time the dialog
     * opens and moves by 1 per zoom tap, alongside Font_Size for the large text.
     */
    Float Font_Size1;

    ImageView iv_reload;
    /**
     * The list id and name come from the "listId" and "listname" extras; l_name shows in the
     * header until setHeaderValues overwrites it after a load that returned rows.
     */
    String s_id = "";

    Dialog msgdialog;

    int trans_color,transbg_color;

    /**
     * Adapters for the pause-panel message list and the cast history list; each is replaced by a
     * new instance whenever its list is reordered or reloaded, rather than being notified.
     */
    private WaheguruMsgAdapter1 msgAdapter1;

    private CastAdapter castAdapter;

    BaniAdapter baniAdapter;

    /**
     * s_line and e_line bound the line range of the raag-writer query and are passed on unchanged
     * to the detail screen when a row is tapped.
     */
    private int e_line;

    /**
     * Rows of the main list, filled by getDataforIndex on the loader's background thread and
     * reversed in place by the order controls.
     */
    List<Ang_Details> list_Detail;
    /**
     * custom_font draws Gurmukhi text and hindi_font the Hindi script option;
     * sPref.getShabadLangDefault() and getinfoLangDefault() decide which one each view receives.
     */
    Typeface custom_font, hindi_font;

    private int s_line;

    private Spinner spinMsg;

    /**
     * Shared by start, stop and restart to schedule and cancel myRunnable; as a static field one
     * handler serves every instance of the activity.
     */
    public static Handler myHandler = new Handler();

    /**
     * Theme colors refreshed from Common in every onResume; dialogs opened afterwards paint their
     * headers and buttons with the current values.
     */
    int text_color, textbg_color, top_color, selected_color;
    /**
     * Font_Size sizes the large word, clock or message in the Waheguru dialog; it is reset to 65
     * on open, by btnTime and by the reset button, and taken from sPref.getmyListFontS() when a
     * message is chosen.
     */
    Float Font_Size;
    /**
     * Sizes of the list text and its translation; the list zoom buttons move both by 1, and
     * FontAdapter sets each from the saved list font preference.
     */
    public float FontSize = 0.0F;
    public float Trans_Font_Size = 0.0F;

    /**
     * Slide animations shared by every panel: bottomUp is started when a panel appears and
     * bottomDown when it is hidden.
     */
    private Animation bottomUp, bottomDown;

    String l_name = "";

    private LinearLayout btnFont, btnOrder;

    /**
     * The font choice dialog currently open; FontCastAdapter dismisses it after a size is picked,
     * so it must be the dialog that adapter's list belongs to.
     */
    private Dialog font_dialog;

    ListView listFont;

    private TextView txtESize, txtSSize, txtPSize, txtISize, txtE1Size, txtASize, txtHSize, txtTSize, txtUsefulSize;

    private ImageView imgOrder, imgCastArrange,imgDeletePin;

    RelativeLayout relZoom;

    private RelativeLayout relNexPrevCast, relSetting, linearZoom;

    LinearLayout btnPlayer,btnShare, btnSettings;

    LinearLayout DialogOptions;

    /**
     * Tracks whether hist_list is currently reversed, so imgArrangeOp can flip the arrow icon and
     * the saved order together.
     */
    boolean Order = false;

    LinearLayout btnPause, nextCast, prevCast;

    private ImageView imgArrangeOp, imgArrangeMsg;

    /**
     * One DAO per source. Throughout this class the granth or source ids 1 to 5 map to granthDao,
     * dasamGranthDao, gurdaasDao, nandDao and uggardantiDao in that order; any other id loads
     * nothing.
     */
    private BhaiGurdaasDao gurdaasDao;
    private BhaiNandDao nandDao;
    private UggardantiDao uggardantiDao;
    private MyShabdListDao shabdDao;
    private DasamGranthDao dasamGranthDao;
    private GranthDao granthDao;
    private MyListDao listDao;
    PathLyricsDao pathDao;

    private int GranthId;
    private int indexRagId;
    /**
     * sourceId picks the DAO, writerId and indexRagId pick the writer and raag rows, and all three
     * are handed on with a tapped row.
     */
    private int sourceId;
    private int writerId;
    private String raagNameE, raagNameP;
    /**
     * pageLimit and the raag names come straight from the extras and appear only in the header
     * text.
     */
    private String pageLimit;
    /**
     * Labels of the ad message spinner, built in showNoAdsDialog. ShowTextDialog rebuilds them
     * only when they already exist, because spinMsg is bound only after that dialog has opened.
     */
    private String[] messages;

    /**
     * Dialogs that their list adapters dismiss after a choice: a_wait_dialog by waitAdapter and
     * wait_dialog by FontCastAdapter in wait mode.
     */
    private Dialog a_wait_dialog, wait_dialog, entryDialog;
    Dialog wdialog;
    ProgressDialog progressDialog;

    private ArrayAdapter aa1;

    private Button btnMoreSetting;

    private DrawerLayout drawerLayout;
    Toolbar toolbar;

    /**
     * The running cast display service, fetched in onCreate only when HomeActivity.mediaRouter
     * exists; each call made on it here is guarded by a null check.
     */
    private PresentationService presentationService;

    /**
     * cast_his_list holds cast history, newest first once a line has been cast from here;
     * hist_list holds the search history listed in the search panel.
     */
    private List<Ang_Details> cast_his_list;
    private ArrayList<Ang_Details> hist_list;
    /**
     * Lines of the shabad or most-read range currently being cast. setCastNext and setCastPrevious
     * reuse it while the shabad id or range still matches and load it again otherwise.
     */
    private List<Ang_Details> list_castShare;
    /**
     * In-memory copy of the pins stored in castPreference; the pin handler refuses a sixth entry.
     */
    private ArrayList<Ang_Details> list_pin;
    List<Path_List> list_path;
    /**
     * Lines of the gutka path loaded last, with list_pathId naming that path so a change of path
     * forces a reload.
     */
    private List<Path_Details> list_pathDetails;
    private String list_pathId;
    /**
     * Ranges of a most-read path: each entry carries a source id plus start and end line ids
     * stored as strings, which are parsed every time they are compared.
     */
    private List<Path_Lyrics_Most> list_sharePath;
    /**
     * Shabad ids returned for the current source, raag or writer. getDataforIndex turns them into
     * rows, and setHeaderValues parses the last one to choose between raag and baani labels.
     */
    private List<String> shabad_source_list;

    private ListView lvCastHistory, lvPin, lvSearch, lvmsg;

    private LinearLayout framePanel, lineain, lineaout, linearCastHistory, linearCurrent, linearMenu,
            linearMore, linearMsg, linearPause, linearPauseOp, linearSearch, linearSearchOp,
            linearTZoom, linears, titlePauseOp, titlePin, titleSearchOp;

    LinearLayout linearClickOptions, linearMoreOp;

    RelativeLayout relative;

    /**
     * myRunnable hides a zoom strip and is replaced each time a strip is shown; myRunnable1 is the
     * Waheguru dialog clock, which reposts itself on ha.
     */
    Runnable myRunnable, myRunnable1;

    /**
     * Index chosen in the go-to dialog's granth spinner, 0 to 4; it keeps its previous value until
     * the spinner reports a selection.
     */
    int sel_pos = 0;
    int stausColor;

    private TextView moreSettings, szoomIn, szoomOut, tvHead, tv_no_connection, txt1, txtCancelCast,
            txtCast, txtCastTitle, txtDeleteMsg, txtEditMsg, txtHome, txtLang, txtNoMsgs, txtOk,
            txtPin, txtPinTitle, txtSatnam, txtShabad, txtSide, txtSpeed, txtStop, txtTZoom,
            txtTitleZoom, txtWaheguru, txtWaitTime, txt_Wait, txt_nextShabad, txt_noAds,
            txtekonkar, tzoomIn, tzoomOut;

    TextView txtPanel;

    // Font dialog selectors for each text kind shown on the cast screen
    private int p = 1;
    /**
     * The nine selector values 0 to 8 are distinct, so FontCastAdapter's comparison chains match
     * exactly one branch; ShowFontDIalog shows the info language choice only for the value 5,
     * which is i.
     */
    private int h = 2;
    private int s = 0;
    private int e = 3;
    private int e1 = 4;
    private int i = 5;
    private int t = 6;
    private int a = 7;
    private int u = 8;
    /**
     * Position in msg_cast of the message last tapped in the pause panel; txtEditMsg and
     * txtDeleteMsg read it, and it stays -1 until a row is tapped.
     */
    private int waheguru_msg = -1;




    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);


        // Window features must be requested before setContentView, since the framework throws when
        // a feature is requested after content is set, so the full-screen choice is made before
        // the layout loads.
        if (MyPreference.getInstance(this).isStatus()) {
            requestWindowFeature(Window.FEATURE_NO_TITLE); //will hide the title
            getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                    WindowManager.LayoutParams.FLAG_FULLSCREEN); // hide status bar
        }

        // The theme is applied before setContentView so the layout inflates with the user's chosen
        // style.
        setTheme(new Common(this).getThemeStyle());
        setContentView(R.layout.fragment_mylist);

        onCreateCalled = true;

        // Every DAO and preference object is created here, before any listener can fire and before
        // loadData starts, because handlers, adapters and the background task use them without
        // null checks.
        common = new Common(this);
        granthDao = new GranthDao(this);
        dasamGranthDao = new DasamGranthDao(this);
        nandDao = new BhaiNandDao(this);
        gurdaasDao = new BhaiGurdaasDao(this);
        uggardantiDao = new UggardantiDao(this);
        myPreference = MyPreference.getInstance(this);
        shabadPreference = MyShabadPreference.getInstance(this);
        castPreference = CastPreference.getInstance(this);
        sPref = SggsSettingPref.getInstance(this);
        shabdDao = new MyShabdListDao(this);
        sggsPref = FavSettingPref.getInstance(this);
        pathDao = new PathLyricsDao(this);
        listDao = new MyListDao(this);

        // The keep-screen-on flag applies to this window only while the display preference is
        // enabled; it is never cleared here.
        if (myPreference.isDisplayEnable()) {
            getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        }

        bottomUp = AnimationUtils.loadAnimation(this,
                R.anim.bottom_up);

        bottomDown = AnimationUtils.loadAnimation(this,
                R.anim.bottom_down);


        // Resources.getFont needs API 26; older versions load the same font files from assets.
        // Each typeface is loaded once here and shared by every adapter, span and dialog below.
        if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.O) {
            hindi_font = getResources().getFont(R.font.gurbanihindi);
        } else{
            hindi_font = Typeface.createFromAsset(getAssets(), "fonts/GurbaniHindi.ttf");
        }

        if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.O) {
            custom_font = getResources().getFont(R.font.webakharthick);
        } else{
            custom_font = Typeface.createFromAsset(getAssets(), "fonts/WebAkharThick.ttf");
        }

        if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.O) {
            font2 = getResources().getFont(R.font.anmol_);
        } else{
            font2 = Typeface.createFromAsset(getAssets(), "fonts/ANMOL_.TTF");
        }

        recyclerView = (RecyclerView) findViewById(R.id.recycler_pager);
        lv_drawer = (ListView) findViewById(R.id.lv_drawer);
        toolbar = (Toolbar) findViewById(R.id.toolbar);
        drawerLayout = (DrawerLayout) findViewById(R.id.drawerlayout);
        avLoadingIndicatorView = (AVLoadingIndicatorView) findViewById(R.id.avi);
        // These views start hidden; buttons and panels elsewhere reveal them on demand.
        avLoadingIndicatorView.setVisibility(View.GONE);
        relative = (RelativeLayout) findViewById(R.id.relative);
        iv_reload = (ImageView)findViewById(R.id.iv_reload);
        iv_back = (ImageView)findViewById(R.id.iv_back);
        frameLayout =(FrameLayout)findViewById(R.id.frame1);
        btnFplay =(FloatingActionButton)findViewById(R.id.float_play);
        linearMsg = (LinearLayout) findViewById(R.id.linearMsg);
        tvHead = findViewById(R.id.tvHead);
        txtAdd = findViewById(R.id.txtAdd);
        linearAdd = findViewById(R.id.linearAdd);
        linaerBottom = findViewById(R.id.linaerBottom);
        float_add = findViewById(R.id.float_add);


        txtOk = (TextView)findViewById(R.id.txtOk);
        tv_no_connection = (TextView) findViewById(R.id.tv_no_connection);
        DialogOptions = (LinearLayout)findViewById(R.id.DialogOptions);
        DialogOptions.setVisibility(View.GONE);
        btnSettings = (LinearLayout) findViewById(R.id.btnSettings);
        btnShare = (LinearLayout) findViewById(R.id.btnShare);
        btnPause = (LinearLayout) findViewById(R.id.btnPause);
        btnPlayer = (LinearLayout) findViewById(R.id.btnPlayer);
        iv_playpause = (ImageView) findViewById(R.id.iv_playpause);
        iv_station = (ImageView) findViewById(R.id.iv_station);
        player_relative = (RelativeLayout) findViewById(R.id.player_relative);
        tv_station_name = (TextView) findViewById(R.id.tv_station_name);
        tv_station_name.setSelected(true);
        tv_title = (TextView) findViewById(R.id.tv_title);
        tv_title.setSelected(true);
        relSetting = (RelativeLayout) findViewById(R.id.relSetting);
        relSetting.setVisibility(View.GONE);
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
        linears = findViewById(R.id.linears);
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
        framePanel = findViewById(R.id.framePanel);

        listFont = findViewById(R.id.listFont);

        lv_drawer_setting=findViewById(R.id.lv_drawer_settings);
        btnFont = findViewById(R.id.btnFont);
        btnOrder =findViewById(R.id.btnOrder);

        linearZoom=findViewById(R.id.linearZoom);

        imgOrder =findViewById(R.id.imgOrder);

        lineaout = (LinearLayout) findViewById(R.id.lineaout);
        lineain = (LinearLayout) findViewById(R.id.lineain);
        szoomOut = (TextView) findViewById(R.id.szoomOut);
        szoomIn = (TextView) findViewById(R.id.szoomIn);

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
        txtCurrentView = findViewById(R.id.txtCurrentView);
        linearCastHistory = findViewById(R.id.linearCastHistory);

        imgCastArrange = findViewById(R.id.imgCastArrange);


        moreSettings = findViewById(R.id.moreSettings);

        txtSide = findViewById(R.id.txtSide);
        txtSide.setText("Shabad List");



        btnMoreSetting = findViewById(R.id.btnMoreSetting);

        // Only the action string is set; no extras are added to this intent here.
        intentForService = new Intent("send_to_service_data");


        // The add strip stays hidden on this screen, while the list id and name are read for the
        // header.
        linearAdd.setVisibility(View.GONE);
        s_id = getIntent().getStringExtra("listId");
        l_name = getIntent().getStringExtra("listname");

        // The list name is a placeholder header; setHeaderValues replaces it once loadData returns
        // rows.
        tvHead.setText(l_name);


        txtPanel=findViewById(R.id.txtPanel);
        txtCancel=findViewById(R.id.txtCancel);

        // The font button is hidden, yet its listener is kept: a tap would slide linearZoom up and
        // schedule myRunnable to slide it down again after TIME_TO_WAIT.
        btnFont.setVisibility(View.GONE);
        btnFont.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                linearZoom.setVisibility(View.VISIBLE);
                linearZoom.startAnimation(bottomUp);
                // myRunnable is replaced on each tap, so stop and restart always act on the strip
                // shown most recently.
                myRunnable = new Runnable() {
                    @Override
                    public void run() {
                        if (linearZoom.getVisibility() == View.VISIBLE) {
                            linearZoom.startAnimation(bottomDown);
                            linearZoom.setVisibility(View.GONE);
                        }
                    }
                };
                start();
            }
        });


        btnOrder.setVisibility(View.VISIBLE);
        // Each tap flips listOrder and reverses list_Detail in place; the adapter holds the same
        // list object, so notifying it is enough to redraw. For rows A, B, C the list becomes C,
        // B, A, and the icon shows arrow_upside when listOrder was true before the flip.
        btnOrder.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if(listOrder) {
                    imgOrder.setImageResource(R.drawable.arrow_upside);

                }
                else {
                    imgOrder.setImageResource(R.drawable.arrow_downside);

                }
                listOrder =!listOrder;
                if (list_Detail != null) Collections.reverse(list_Detail);
                if (adapter !=null) {
                    adapter.notifyDataSetChanged();
                }
            }
        });

        // Zoom-out and zoom-in move both list sizes by one step and call restart so the strip
        // stays visible for another TIME_TO_WAIT after each tap; adapter is built in
        // onPostExecute, so these taps come after a load with rows.
        lineaout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                FontSize+= 1;
                Trans_Font_Size+= 1;
                adapter.notifyDataSetChanged();
                restart();
            }
        });

        lineain.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                FontSize-= 1;
                Trans_Font_Size-= 1;
                adapter.notifyDataSetChanged();
                restart();
            }
        });

        btnSettings.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View view) {
                startActivity(new Intent(Activity_Index_ShabdList.this, BaniSettings.class));
            }
        });

        btnShare.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View view) {
                // Share() builds a fixed promotional text; when no app can handle ACTION_SEND,
                // ActivityNotFoundException is caught and the tap does nothing.
                String sAux = Share();
                Intent i = new Intent(Intent.ACTION_SEND);
                i.setType("text/plain");
                i.putExtra(Intent.EXTRA_TEXT, sAux);
                try {
                    startActivity(i);
                } catch (ActivityNotFoundException e) {
                }
            }
        });

        btnPause.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View view) {
                // Opens the full-screen Waheguru clock and message dialog.
                ShowWaheguruDialog();
            }
        });

        iv_back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });


        txtOk.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Dismisses the "not playing" message strip shown by btnPlayer.
                linearMsg.startAnimation(bottomDown);
                linearMsg.setVisibility(View.GONE);
            }
        });

        btnPlayer.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // While something plays the player button opens HomeActivity with "from" set to
                // "player"; otherwise it shows linearMsg and hides it after 5000 ms if it is still
                // visible then.
                if (Constant.IS_PLAYING) {
                    Intent intent = new Intent(Activity_Index_ShabdList.this, HomeActivity.class);
                    intent.putExtra("from", "player");
                    startActivity(intent);
                } else {
                    linearMsg.startAnimation(bottomUp);
                    linearMsg.setVisibility(View.VISIBLE);
                    Handler handler = new Handler();
                    handler.postDelayed(new Runnable() {
                        @Override
                        public void run() {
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
                // The station image opens the player screen only while Constant.IS_PLAYING is
                // true; otherwise the tap is ignored.
                if (Constant.IS_PLAYING) {
                    startActivity(new Intent(Activity_Index_ShabdList.this, PlayerBASSActivity.class));
                }
            }
        });

        // The detector is attached to the Waheguru dialog's text in ShowWaheguruDialog; a double
        // tap there shows that dialog's zoom strip (relZoom) and schedules its hide after
        // TIME_TO_WAIT.
        gestureDetector = new GestureDetector(this,
                new GestureDetector.SimpleOnGestureListener() {
                    @Override
                    public boolean onDoubleTap(MotionEvent e) {
                        Log.e("", "Open new activty here");

                        relZoom.setVisibility(View.VISIBLE);
                        relZoom.startAnimation(bottomUp);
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


        refreshLayout = (SwipeRefreshLayout) findViewById(R.id.swipe_refresh_layout);
        refreshLayout.setColorSchemeResources(R.color.md_deep_orange_600, R.color.md_green_600, R.color.md_red_600);
        // Pull-to-refresh calls onRefresh, which reruns loadData and rebuilds the list from the
        // intent extras.
        refreshLayout.setOnRefreshListener(this);



        // A vertical LinearLayoutManager with a divider matching its orientation draws one row per
        // line.
        LinearLayoutManager manager = new LinearLayoutManager(this);

        recyclerView.setLayoutManager(manager);
        DividerItemDecoration dividerItemDecoration = new DividerItemDecoration(recyclerView.getContext(),
                manager.getOrientation());
        recyclerView.addItemDecoration(dividerItemDecoration);



        // isBaniList is set true here and in onResume, and cleared in onPause, so it reflects
        // whether this screen is in front.
        Constant.isBaniList = true;

        // Any touch on the list hides the overflow options; returning false leaves the event for
        // scrolling and row clicks.
        recyclerView.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                DialogOptions.setVisibility(View.GONE);
                return false;
            }
        });



        // The cast service is only looked up when a media router exists; getInstance yields the
        // running service or null, and every later call checks presentationService first.
        if (HomeActivity.mediaRouter != null) {
            presentationService = (PresentationService) CastRemoteDisplayLocalService.getInstance();
        }

        /*
        Button  Code
         */

        linearCurrent.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Opening the current-shabad panel first closes the options, search, pause and
                // more panels, so one bottom panel is open at a time; a second tap slides it away.
                linearClickOptions.setVisibility(View.GONE);
                linearSearchOp.setVisibility(View.GONE);
                linearPauseOp.setVisibility(View.GONE);
                linearMoreOp.setVisibility(View.GONE);
                if (linearCurrentShabad.getVisibility() == View.VISIBLE) {
                    linearCurrentShabad.startAnimation(bottomDown);
                    linearCurrentShabad.setVisibility(View.GONE);
                } else {
                    // The header names the cast mode last set in Constant.castMsg, for example
                    // "Page(Mode-Shabad Repeat)".
                    txtCurrentView.setText("Current View- "+Constant.castMsg);
                    if (Constant.castDetails != null) {

                        txtPinTitle.setText("Pinned Shabad");
                        imgDeletePin.setVisibility(View.VISIBLE);

                        linearCurrentShabad.startAnimation(bottomUp);
                        linearCurrentShabad.setVisibility(View.VISIBLE);

                        // Gutka lines get a typeface span per character, digits in the numeral
                        // font and everything else in Gurmukhi; other lines are set as plain text
                        // and styled by setTypeface below.
                        if (Constant.castDetails.getGutkaMsg()) {
                            String data = Constant.castDetails.getGurmukhi();

                            int size = data.length();
                            SpannableStringBuilder biggerText = new SpannableStringBuilder(data);
                            // digits get the numeric font, all other characters the Gurmukhi font
                            for (int i = 0; i < size; i++) {

                                if (MainPathActivity.IfNUmericOccur(data.charAt(i))) {
                                    biggerText.setSpan(new CustomTypefaceSpan("", font2), i, i + 1,
                                            Spannable.SPAN_EXCLUSIVE_INCLUSIVE);
                                } else {
                                    biggerText.setSpan(new CustomTypefaceSpan("", custom_font), i,
                                            i + 1,
                                            Spannable.SPAN_EXCLUSIVE_INCLUSIVE);
                                }

                            }

                            txtCurrentShabad.setText(biggerText);

                        } else {
                            txtCurrentShabad.setText(Constant.castDetails.getGurmukhi());
                        }

                        // Pins are reloaded from castPreference every time this panel opens, which
                        // keeps list_pin in step with what the pin handler stores; with none
                        // stored the pin list and its title are hidden.
                        list_pin = castPreference.getPins(Activity_Index_ShabdList.this);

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

                        // A message cast has no neighbouring lines, so the next and previous
                        // arrows are hidden and the text uses the default typeface; any other line
                        // shows the arrows and the Gurmukhi or Hindi font chosen in sPref.
                        if (Constant.castDetails.getWaheMsg()) {
                            nextCast.setVisibility(View.INVISIBLE);
                            prevCast.setVisibility(View.INVISIBLE);
                            txtCurrentShabad.setTypeface(null, Typeface.NORMAL);
                        } else {
                            nextCast.setVisibility(View.VISIBLE);
                            prevCast.setVisibility(View.VISIBLE);

                            if (sPref.getShabadLangDefault()) {
                                txtCurrentShabad.setTypeface(custom_font);
                            } else {
                                txtCurrentShabad.setTypeface(hindi_font);
                            }
                        }


                    } else {
                        // With nothing cast yet, the panel stays closed and a dialog tells the
                        // user to long press a line first.
                        AlertDialog.Builder builder = new AlertDialog.Builder(Activity_Index_ShabdList.this);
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
                // Most-read, message and gutka lines offer no pin or open options, so tapping them
                // only hides the panel; a shabad line toggles the options and becomes
                // click_details.
                if (Constant.castDetails.getMostRead() || Constant.castDetails.getWaheMsg() || Constant.castDetails.getGutkaMsg()) {
                    linearClickOptions.setVisibility(View.GONE);
                } else {
                    if (linearClickOptions.getVisibility() == View.VISIBLE) {
                        linearClickOptions.setVisibility(View.GONE);

                        linearClickOptions.startAnimation(bottomDown);

                    } else {
                        linearClickOptions.setVisibility(View.VISIBLE);
                        click_details = Constant.castDetails;
                        linearClickOptions.startAnimation(bottomUp);

                        // The pin label reflects the stored state of the line, so the same button
                        // pins or unpins.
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
                // The search panel can be used before the current panel has loaded the pins.
                if (list_pin == null) {
                    list_pin = castPreference.getPins(Activity_Index_ShabdList.this);
                }
                // Unpinning removes the line from storage and from list_pin; List.remove(Object)
                // finds the entry through Ang_Details.equals, and the list and title hide once it
                // is empty.
                if (castPreference.isPinned(click_details)) {
                    castPreference.removeHistory(Activity_Index_ShabdList.this, click_details);
                    list_pin.remove(click_details);
                    pinnedAdapter.notifyDataSetChanged();

                    if (list_pin == null || list_pin.size() == 0) {
                        lvPin.setVisibility(View.GONE);
                        titlePin.setVisibility(View.GONE);
                    }

                } else {

                    // The five-pin limit is checked against the in-memory list_pin, which is
                    // reloaded from castPreference each time the current-shabad panel opens, or
                    // loaded at the top of this handler. A null list counts as zero pins.
                    if (list_pin != null && list_pin.size() >= 5) {
                        Toast.makeText(Activity_Index_ShabdList.this, "You can pin only five shabads", Toast.LENGTH_SHORT).show();
                    } else {
                        // A new pin is stored, appended to list_pin and shown through a freshly
                        // built PinnedAdapter, so the pin list appears even when it was hidden
                        // before.
                        castPreference.addToPin(Activity_Index_ShabdList.this, click_details);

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
                // Casting needs a network connection, a media router and a running presentation
                // service; when any is missing the options panel closes and nothing else happens.
                if (common.isNetworkConnected()) {
                    if (HomeActivity.mediaRouter != null && presentationService != null) {

                        // The home button sets isWaheguruMsg, so this branch switches the display
                        // to its useful-links view without reading click_details.
                        if (isWaheguruMsg) {
                            presentationService.setAdViewModel(false);
                            Constant.castMsg="Useful Links";
                        } else {

                            Log.e(TAG, "click details== Cast " + click_details.getGurmukhi());

                            // Messages cannot be cast while auto play is on: the dialog offers to
                            // turn it off, and its Disable button casts the message and adds it to
                            // history itself, which is why this path returns early.
                            if (click_details.getWaheMsg()) {
                                if (castPreference.getAutoPlay()) {
                                    AlertDialog.Builder builder = new AlertDialog.Builder(Activity_Index_ShabdList.this);
                                    builder.setTitle("Warning...");
                                    builder.setMessage("You need to Disable AutoPlay for this feature.");
                                    builder.setPositiveButton("Disable", new DialogInterface.OnClickListener() {
                                        @Override
                                        public void onClick(DialogInterface dialog, int which) {
                                            Constant.castMsg="Message";
                                            castPreference.setAutoPlay(false);
                                            Constant.castDetails = click_details;
                                            presentationService.setAdViewModel(true);
                                            dialog.cancel();
                                            txtCurrentShabad.setTypeface(null, Typeface.NORMAL);
                                            txtTZoom.setVisibility(View.GONE);
                                            linearTZoom.setVisibility(View.GONE);

                                            txtCurrentShabad.setText(Constant.castDetails.getGurmukhi());
                                            if (cast_his_list == null) {
                                                cast_his_list = new ArrayList<>();
                                            }
                                            cast_his_list.add(0, Constant.castDetails);
                                            castAdapter = new CastAdapter(cast_his_list);
                                            lvCastHistory.setAdapter(castAdapter);
                                        }
                                    });

                                    builder.setNegativeButton("Cancel", new DialogInterface.OnClickListener() {
                                        @Override
                                        public void onClick(DialogInterface dialog, int which) {
                                            dialog.cancel();
                                        }
                                    });
                                    builder.show();
                                    return;
                                } else {
                                    // With auto play already off the message is cast straight away
                                    // and the line zoom controls are hidden, since a message has
                                    // no translation lines.
                                    Constant.castMsg="Message";
                                    Constant.castDetails = click_details;
                                    presentationService.setAdViewModel(true);

                                    txtCurrentShabad.setTypeface(null, Typeface.NORMAL);
                                    txtTZoom.setVisibility(View.GONE);
                                    linearTZoom.setVisibility(View.GONE);

                                    txtCurrentShabad.setText(Constant.castDetails.getGurmukhi());

                                }
                            } else {
                                // A shabad or most-read line becomes the cast line; the mode label
                                // is "Sundar Gutka" for most-read lines, otherwise the shabad or
                                // granth repeat mode from castPreference.
                                Constant.castDetails = click_details;
                                if (Constant.castDetails.isMostRead) {
                                    Constant.castMsg="Sundar Gutka";
                                }else if(castPreference.getRepeatShabad()){
                                    Constant.castMsg="Page(Mode-Shabad Repeat)";
                                }else {
                                    Constant.castMsg = "Page(Mode-Granth Repeat)";
                                }
                                presentationService.setAdViewModel(true);
                                txtTZoom.setVisibility(View.VISIBLE);
                                linearTZoom.setVisibility(View.VISIBLE);

                                txtCurrentShabad.setText(Constant.castDetails.getGurmukhi());
                                txtCurrentShabad.setTypeface(custom_font);

                            }

                            // Each cast is inserted at index 0, so history runs newest first;
                            // CastAdapter shows at most 20 of the entries.
                            if (cast_his_list == null) {
                                cast_his_list = new ArrayList<>();
                            }
                            cast_his_list.add(0, Constant.castDetails);

                            castAdapter = new CastAdapter(cast_his_list);
                            lvCastHistory.setAdapter(castAdapter);


                        }
                    }
                }
            }
        });

        txtShabad.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                linearClickOptions.setVisibility(View.GONE);
                // Opens the selected line in the detail screen, passing its shabad id, line id and
                // granth id, with "Favorite" false.
                Bundle extras = new Bundle();
                extras.putBoolean("Favorite", false);
                extras.putInt("ShabadId", click_details.getShabad_Id());
                extras.putInt("LineID", click_details.getLineID());
                extras.putInt("Granth", click_details.getGranthId());

                startActivity(new Intent(Activity_Index_ShabdList.this, Activity_Favorite_Detail.class).putExtras(extras));
            }
        });

        imgDeletePin.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // Clearing asks for confirmation only when pins exist; confirming empties both
                // storage and list_pin and hides the pin section.
                if (list_pin != null && list_pin.size() > 0) {
                    AlertDialog.Builder builder = new AlertDialog.Builder(Activity_Index_ShabdList.this);
                    builder.setTitle("Confirm...");
                    builder.setMessage("You want to remove all pinned shabads ");
                    builder.setPositiveButton("Yes", new DialogInterface.OnClickListener() {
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
                    builder.setNegativeButton("No", new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            dialog.cancel();
                        }
                    });
                    builder.show();
                }
            }
        });

        // When this screen opens with something already cast, the zoom section is set up for it:
        // messages and gutka lines show only the message zoom.
        if (Constant.castDetails != null) {
            if(Constant.castDetails.getGutkaMsg() || Constant.castDetails.getWaheMsg()) {
                txtTZoom.setVisibility(View.GONE);
                linearTZoom.setVisibility(View.GONE);
                txtTitleZoom.setText("Message");
            } else {
                txtTZoom.setVisibility(View.VISIBLE);
                linearTZoom.setVisibility(View.VISIBLE);
                txtTitleZoom.setText("Shabad Line");
            }
        }

        nextCast.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The arrows step through the current path or shabad; see setCastNext and
                // setCastPrevious.
                setCastNext();
            }
        });

        prevCast.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                setCastPrevious();
            }
        });

        linearSettings.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showCastSettings();
            }
        });

        // With ads off or set to text ads, a timed setting may have run out. The current time is
        // formatted and parsed back in "dd/M/yyyy hh:mm:ss", which drops milliseconds, then
        // compared with the stored date by printDifference, which restores app ads once no whole
        // minute remains; a stored date that fails to parse is only logged.
        if (!castPreference.isAdEnable() || !(castPreference.showAdtype() == Constant.CAST_ADTYPE_APP)) {
            try {
                SimpleDateFormat sdf = new SimpleDateFormat("dd/M/yyyy hh:mm:ss");
                Date currentDate = new Date();
                Calendar tcal = Calendar.getInstance();
                tcal.setTime(sdf.parse(sdf.format(currentDate)));

                currentDate = tcal.getTime();
                Date differDate = sdf.parse(castPreference.getSettingDate());
                printDifference(currentDate, differDate);
            } catch (ParseException e) {
                Log.e(TAG, e.toString());
            }

        }

        // The cast strip shows only when a media router exists and the cast display service is
        // running.
        if (HomeActivity.mediaRouter != null) {
            if (CastRemoteDisplayLocalService.getInstance() != null) {
                linearCast.setVisibility(View.VISIBLE);
            } else {
                linearCast.setVisibility(View.GONE);
            }
        }else{
            linearCast.setVisibility(View.GONE);
        }

        // A scrolling movement method lets long lines scroll inside the current-shabad text view
        // instead of being cut off.
        txtCurrentShabad.setMovementMethod(new ScrollingMovementMethod());
        // the panels consume their own clicks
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
                // Opens the search screen.
                startActivity(new Intent(Activity_Index_ShabdList.this, Activity_Search.class));
            }
        });

        linearSearch.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Opening the search panel closes the other panels, then loads search history from
                // BaniHistoryPref, sorts it with SortList and reverses it when the saved order
                // says so; PinnedAdapter in history mode lists at most ten entries.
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
                    hist_list = BaniHistoryPref.getInstance(Activity_Index_ShabdList.this).getHistory(Activity_Index_ShabdList.this);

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

                        pinnedAdapter = new PinnedAdapter(hist_list, true);
                        lvSearch.setAdapter(pinnedAdapter);
                        pinnedAdapter.notifyDataSetChanged();

                        lvSearch.setVisibility(View.VISIBLE);
                        titleSearchOp.setVisibility(View.VISIBLE);
                    } else {
                        lvSearch.setVisibility(View.GONE);
                        titleSearchOp.setVisibility(View.GONE);
                    }

                    // Cast history is read fresh from castPreference; when castArrange is false it
                    // is reversed, so stored A, B, C shows as C, B, A with the up arrow.
                    cast_his_list = castPreference.getCastHistory();
                    if (cast_his_list != null && cast_his_list.size() > 0) {
                        if(!castArrange) {
                            Collections.reverse(cast_his_list);
                            imgCastArrange.setImageResource(R.drawable.arrow_upside);
                        } else {
                            imgCastArrange.setImageResource(R.drawable.arrow_downside);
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

        imgCastArrange.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // Toggling reverses cast_his_list in place and rebuilds the adapter; it works on
                // the list the search panel loaded, so the panel has to have opened first.
                if(!castArrange) {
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

        // The initial arrow matches the saved history order so the first toggle flips the right
        // way.
        if (shabadPreference.getOrder()) {
            imgArrangeOp.setImageResource(R.drawable.arrow_upside);
        } else {
            imgArrangeOp.setImageResource(R.drawable.arrow_downside);
        }

        imgArrangeOp.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Each toggle persists the new direction in shabadPreference and reverses
                // hist_list in place, so the next opening of the panel shows the same order.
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
                // Opening the pause panel closes the other panels; both message lists are reloaded
                // from myPreference, so msg_cast starts in stored order on every opening.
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

                    msg_cast = new ArrayList<>();
                    msg_list = myPreference.getMessages();

                    msg_cast = myPreference.getMessages();

                    if (msg_cast != null && msg_cast.size() > 0) {
                        lvmsg.setVisibility(View.VISIBLE);
                        titlePauseOp.setVisibility(View.VISIBLE);

                        // If the user last chose reversed order, the fresh list is reversed again
                        // so the panel keeps that direction.
                        if (msgArrange) {
                            Collections.reverse(msg_cast);
                            imgArrangeMsg.setImageResource(R.drawable.arrow_downside);
                        }

                        msgAdapter1 = new WaheguruMsgAdapter1(Activity_Index_ShabdList.this, msg_cast);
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

        if(!msgArrange) {
            imgArrangeMsg.setImageResource(R.drawable.arrow_upside);
        } else {
            imgArrangeMsg.setImageResource(R.drawable.arrow_downside);
        }

        imgArrangeMsg.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Reversing does nothing on an empty or missing list; otherwise msg_cast is
                // reversed in place, a new adapter is bound, and msgArrange and the arrow flip
                // together.
                if (msg_cast != null && msg_cast.size() > 0) {
                    Collections.reverse(msg_cast);
                    msgAdapter1 = new WaheguruMsgAdapter1(Activity_Index_ShabdList.this, msg_cast);
                    lvmsg.setAdapter(msgAdapter1);
                    if(msgArrange) {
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
                // Opens the editor for a new message; position -1 tells ShowTextDialog to append.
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
                // Each fixed greeting becomes a message-type Ang_Details holding a string
                // resource; only the Cast option stays visible, since such lines cannot be pinned,
                // opened, edited or deleted.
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
                // Home shows only the Cast option and sets isWaheguruMsg, which makes txtCast
                // switch to the useful-links view instead of casting click_details.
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

        txtDeleteMsg.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The options panel closes before the confirmation dialog appears.
                linearClickOptions.setVisibility(View.GONE);
                msgAdapter1.notifyDataSetChanged();

                AlertDialog.Builder builder = new AlertDialog.Builder(Activity_Index_ShabdList.this);
                builder.setTitle("Confirm Delete...");
                builder.setMessage("You want to delete this ");
                builder.setPositiveButton("Yes", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.cancel();
                        // waheguru_msg is an int, so this is List.remove(int): it removes by
                        // position, not by content. The preference gets the matching index in
                        // stored order, taken before the removal.
                        int storedIndex = msgArrange ? msg_cast.size() - 1 - waheguru_msg : waheguru_msg;
                        msg_cast.remove(waheguru_msg);

                        // Example: with four messages shown reversed and the second row tapped,
                        // waheguru_msg is 1 and storedIndex is 4 - 1 - 1 = 2, which is the stored
                        // position of that same message.
                        myPreference.removeMessage(storedIndex);
                        msgAdapter1.notifyDataSetChanged();

                    }
                });
                builder.setNegativeButton("No", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.cancel();
                    }
                });
                builder.show();
            }
        });

        txtEditMsg.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Example: five messages shown reversed and the first row tapped give waheguru_msg
                // 0, so the dialog edits stored position 5 - 1 - 0 = 4.
                linearClickOptions.setVisibility(View.GONE);
                // The message text is read from msg_cast at position waheguru_msg and handed over
                // together with its index in stored order, so the dialog can edit that entry.
                ShowTextDialog(msg_cast.get(waheguru_msg).getMsg(), msgArrange ? msg_cast.size() - 1 - waheguru_msg : waheguru_msg);


            }
        });

        linearMore.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The more panel toggles like the others; its zoom title reads "Message" for a
                // cast message and "Shabad Line" otherwise.
                linearClickOptions.setVisibility(View.GONE);
                linearPauseOp.setVisibility(View.GONE);
                linearSearchOp.setVisibility(View.GONE);
                linearCurrentShabad.setVisibility(View.GONE);

                if(linearMoreOp.getVisibility()==View.VISIBLE) {
                    linearMoreOp.setAnimation(bottomDown);
                    linearMoreOp.setVisibility(View.GONE);
                } else {
                    linearMoreOp.setAnimation(bottomUp);
                    linearMoreOp.setVisibility(View.VISIBLE);
                }

                if (Constant.castDetails != null){
                    if(Constant.castDetails.getWaheMsg()) {
                        txtTitleZoom.setText("Message");
                    } else {
                        txtTitleZoom.setText("Shabad Line");
                    }
                }

            }
        });


        szoomIn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Message and gutka casts size their message text, other lines their shabad line;
                // the last argument is true here and false in the zoom-out handler below.
                if (presentationService != null && Constant.castDetails != null) {
                    if ( Constant.castDetails.isWaheMsg || Constant.castDetails.getGutkaMsg()) {
                        presentationService.setFontsettings(false, false, true, true);
                    } else {
                        presentationService.setFontsettings(true, false, false, true);
                    }
                }
            }
        });

        szoomOut.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (presentationService != null && Constant.castDetails != null) {
                    if ( Constant.castDetails.isWaheMsg || Constant.castDetails.getGutkaMsg()) {
                        presentationService.setFontsettings(false, false, true, false);
                    } else {
                        presentationService.setFontsettings(true, false, false, false);
                    }
                }
            }
        });

        // These buttons size the translation text on the cast display, growing or shrinking it by
        // the same last-argument convention.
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

        // The play icon is drawn above the label of the play button.
        txtPlay.setCompoundDrawablesWithIntrinsicBounds(0, R.drawable.play_more, 0, 0);

        txtPlay.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Play starts scrolling on the cast display and stop halts it; both need a running
                // service.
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

        txtSpeed.setText("" + castPreference.getSpeed());
        // cycles the scroll speed from 1 to 6
        txtSpeed.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Example: stored speed 3 becomes 4, and 6 wraps to 1; the label is read back from
                // the preference so it shows what was stored.
                int speed = castPreference.getSpeed();

                if (speed >= 6) {
                    castPreference.setSpeed(1);
                } else {
                    castPreference.setSpeed((speed + 1));
                }

                txtSpeed.setText("" + castPreference.getSpeed());

            }
        });

        // An empty listener so taps between the arrows are consumed by this bar.
        relNexPrevCast.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

            }
        });



        // The load runs in the background while the toolbar and drawer are set up; SetupDrawer
        // must run here, because onPostCreate and onConfigurationChanged call drawerToggle.
        new loadData().execute();

        SetupToolbar();


        SetupDrawer();


    }



    private boolean isSectionCached(int start, int end) {
        return list_castShare != null && list_castShare.size() > 0
                && list_castShare.get(0).getLineID() == start
                && list_castShare.get(list_castShare.size() - 1).getLineID() == end;
    }

    // Moves the cast display to the next line of the current gutka path, most-read path or shabad.
    private void setCastNext() {

        // Gutka lines come from a path, and stepping is refused while auto play is on, leaving the
        // cast line unchanged.
        if (Constant.castDetails.getGutkaMsg()) {

            if (castPreference.getAutoPlay()) {
                Toast.makeText(this, "This Feature is not available in Sundar Gutka When Auto Play is Enable", Toast.LENGTH_SHORT).show();
            } else {
                String pathId = Constant.castDetails.getPath_Id();

                // Gutka lines are fetched while the cached list is empty or holds another path, so
                // later calls for the same path reuse it.
                if (list_pathDetails == null || list_pathDetails.size() <= 0 || !TextUtils.equals(pathId, list_pathId)) {

                    list_pathDetails = pathDao.Getdata(pathId);
                    list_pathId = pathId;
                }
                if (list_pathDetails != null && list_pathDetails.size() > 0) {
                    // The current line is found by id in the path; when it is missing, cast_pos
                    // keeps its previous value.
                    int line = Constant.castDetails.getLineID();

                    for (int i = 0; i < list_pathDetails.size(); i++) {

                        if (list_pathDetails.get(i).getID() == line) {
                            cast_pos = i;
                            break;


                        }


                    }
                    if (cast_pos != -1) {

                        // The step wraps: in a ten-line path, index 9 moves to 0 and index 3 moves
                        // to 4. A fresh Ang_Details flagged as gutka carries the new line's text
                        // and id.
                        if (cast_pos == list_pathDetails.size() - 1) {
                            cast_pos = 0;

                        } else {
                            cast_pos = cast_pos + 1;

                        }


                        Ang_Details details = new Ang_Details();
                        details.setGutkaMsg(true);
                        details.SetGurmukhi(list_pathDetails.get(cast_pos).getpathLyrics());
                        details.SetLIneID(list_pathDetails.get(cast_pos).getID());
                        details.setMostREad(false);
                        details.setWaheMSg(false);


                        Constant.castDetails = details;


                    }


                    // A toast marks arrival on the path's last line; the next step then wraps to
                    // the first.
                    int line_id = Constant.castDetails.getLineID();
                    if (line_id == list_pathDetails.get(list_pathDetails.size() - 1).getID()) {
                        Toast.makeText(this, "Last Line", Toast.LENGTH_SHORT).show();

                    }

                    // The cast display refreshes only with a network connection, a media router
                    // and a service.
                    if (common.isNetworkConnected()) {


                        if (HomeActivity.mediaRouter != null) {

                            if (presentationService != null) {

                                presentationService.setAdViewModel(true);

                            }
                        }
                    }

                    // Each character gets its own typeface span, so digits render in the numeral
                    // font inside Gurmukhi text.
                    String gurmText;
                    gurmText = Constant.castDetails.getGurmukhi();
                    String gurbaniFname = gurmText;

                    int ltrCnt = gurbaniFname.length();
                    SpannableStringBuilder SS1 = new SpannableStringBuilder(gurbaniFname);

                    // Digits get the numeral font, everything else the Gurmukhi font
                    for (int j = 0; j < ltrCnt; j++) {
                        if (MainPathActivity.IfNUmericOccur(gurbaniFname.charAt(j))) {
                            SS1.setSpan(new CustomTypefaceSpan("", font2), j, j + 1, Spannable.SPAN_EXCLUSIVE_INCLUSIVE);
                        } else {
                            SS1.setSpan(new CustomTypefaceSpan("", custom_font), j, j + 1, Spannable.SPAN_EXCLUSIVE_INCLUSIVE);
                        }



                    }
                    txtCurrentShabad.setText(SS1);
                    if (sPref.getShabadLangDefault()) {


                        txtCurrentShabad.setTypeface(custom_font);
                    }else {
                        txtCurrentShabad.setTypeface(hindi_font);

                    }
                }
            }

        } else if (Constant.castDetails.getMostRead()) {

            // Most-read lines walk through the ranges of a path. The cached ranges are dropped
            // when they belong to another path, compared without case, and then loaded for the
            // current one.
            String pathId = Constant.castDetails.getPath_Id();
            Log.e(TAG, "PathId== "+pathId );
            if (list_sharePath!=null&&list_sharePath.size()>0){
                if(!pathId.equalsIgnoreCase(list_sharePath.get(0).getPathID())){
                    list_sharePath.clear();
                }
            }
            if (list_sharePath == null || list_sharePath.size() <= 0) {

                MostPathLyricsDao lyricsDao = new MostPathLyricsDao(this);
                list_sharePath = lyricsDao.Getdata(pathId);
                Log.e(TAG, "Length of list=== "+list_sharePath.size());
            }

            int currentLine = Constant.castDetails.getLineID();
            Log.e(TAG, "Line ID shared=== "+currentLine);
            for (int j = 0; j <= list_sharePath.size() - 1; j++) {

                int markStart = Integer.parseInt(list_sharePath.get(j).getStart());
                int markEnd = Integer.parseInt(list_sharePath.get(j).getEnd());
                if (currentLine >= markStart && currentLine <= markEnd) {
                    cast_path = j;
                    break;

                }
            }

            Log.e(TAG, "Path Index Shared=== "+cast_path);
            // When the current line lies outside the chosen segment, or the cached lines are not
            // that segment's, they are dropped so they are fetched again below.
            if (list_castShare != null && (currentLine < Integer.parseInt(list_sharePath.get(cast_path).getStart()) || currentLine > Integer.parseInt(list_sharePath.get(cast_path).getEnd())
                    || !isSectionCached(Integer.parseInt(list_sharePath.get(cast_path).getStart()), Integer.parseInt(list_sharePath.get(cast_path).getEnd())))) {
                list_castShare.clear();

            }
            // The range's source id picks which DAO loads its lines.
            int source = list_sharePath.get(cast_path).getSource();
            String startLine = list_sharePath.get(cast_path).getStart();
            String endLine = list_sharePath.get(cast_path).getEnd();

            if (list_castShare == null || list_castShare.size() <= 0) {
                Log.e(TAG, "Getting List AGain");

                if (source == 1) {


                    list_castShare = granthDao.GetMostREad(startLine, endLine);
                } else if (source == 2) {

                    list_castShare = dasamGranthDao.GetMostREad(startLine, endLine);
                } else if (source == 3) {

                    list_castShare = gurdaasDao.GetMostREad(startLine, endLine);
                } else if (source == 4) {

                    list_castShare = nandDao.GetMostREad(startLine, endLine);
                } else if (source == 5) {

                    list_castShare = uggardantiDao.GetMostREad(startLine, endLine);
                }


            }
            // indexOf matches through Ang_Details.equals; when that fails, the position is found
            // by comparing line ids.
            cast_pos = list_castShare.indexOf(Constant.castDetails);
            if (cast_pos == -1) {
                for (int i = 0; i < list_castShare.size(); i++) {

                    if (list_castShare.get(i).getLineID() == currentLine) {
                        cast_pos = i;
                        break;
                    }
                }
            }

            Log.e(TAG, "Cast Postition== "+ cast_pos);
            Ang_Details details = null;
            // At the last line of a range: on the final range a toast says the nitnem is done and
            // details stays null, so nothing changes; otherwise the next range is loaded and its
            // first line is taken.
            if (currentLine == list_castShare.get(list_castShare.size() - 1).getLineID()) {

                if (cast_path == list_sharePath.size() - 1) {
                    Toast.makeText(this, "Nitnem is Complete", Toast.LENGTH_SHORT).show();

                } else {
                    cast_pos = 0;
                    cast_path = cast_path + 1;
                    int sourcePath = list_sharePath.get(cast_path).getSource();
                    String startIndex = list_sharePath.get(cast_path).getStart();
                    String endIndex = list_sharePath.get(cast_path).getEnd();
                    Log.e(TAG, "Now the cast Path is "+  cast_path);
                    if (sourcePath == 1) {
                        list_castShare = granthDao.GetMostREad(startIndex, endIndex);
                    } else if (sourcePath == 2) {
                        list_castShare = dasamGranthDao.GetMostREad(startIndex, endIndex);
                    } else if (sourcePath == 3) {
                        list_castShare = gurdaasDao.GetMostREad(startIndex, endIndex);
                    } else if (sourcePath == 4) {
                        list_castShare = nandDao.GetMostREad(startIndex, endIndex);
                    } else if (sourcePath == 5) {
                        list_castShare = uggardantiDao.GetMostREad(startIndex, endIndex);
                    }
                    details = list_castShare.get(cast_pos);
                }

            } else {

                // Inside a range the next line is simply the following entry.
                cast_pos = cast_pos + 1;
                details = list_castShare.get(cast_pos);
            }
            if (details != null) {
                Constant.castDetails = details;
                Constant.castDetails.setMostREad(true);
                // The path id is copied from the loaded ranges so the next call compares against
                // the same path.
                Constant.castDetails.setPath_Id(list_sharePath.get(0).getPathID());
                int line_id = Constant.castDetails.getLineID();



                if (line_id == list_castShare.get(list_castShare.size() - 1).getLineID()) {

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
                if (sPref.getShabadLangDefault()) {
                    txtCurrentShabad.setTypeface(custom_font);

                } else {
                    txtCurrentShabad.setTypeface(hindi_font);


                }
            }






        } else {

            // Shabad lines are cached per shabad id; a different id clears the cache so the granth
            // id loads the new shabad.
            int granthId = Constant.castDetails.getGranthId();
            int shabadId = Constant.castDetails.getShabad_Id();
            if (list_castShare != null && list_castShare.size() > 0) {

                if (shabadId == list_castShare.get(0).getShabad_Id()) {

                    Log.e(TAG, "Same SHabad Id");
                } else {
                    Log.e(TAG, "Diffrent SHabad Id== " + shabadId);
                    list_castShare.clear();
                }
            }
            if (list_castShare == null || list_castShare.size() <= 0) {
                Log.e(TAG, "Getting cast Share Shabad Data");

                if (granthId == 1) {

                    String ShabadID = "" + shabadId;
                    list_castShare = granthDao.GetdataByShabad(ShabadID);
                } else if (granthId == 2) {
                    String ShabadID = "" + shabadId;
                    list_castShare = dasamGranthDao.GetdataByShabad(ShabadID);

                } else if (granthId == 3) {
                    String ShabadID = "" + shabadId;
                    list_castShare = gurdaasDao.GetdataByShabad(ShabadID);
                } else if (granthId == 4) {
                    String ShabadID = "" + shabadId;
                    list_castShare = nandDao.GetdataByShabad(ShabadID);
                } else if (granthId == 5) {
                    String ShabadID = "" + shabadId;
                    list_castShare = uggardantiDao.GetdataByShabad(ShabadID);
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

            Log.e(TAG, "Cast Pos== "+cast_pos);
            Ang_Details details = null;
            // On the last line, repeat mode returns to the shabad's first line; otherwise the next
            // shabad id of the same granth is loaded. Example: leaving shabad 2045 moves to the
            // first line of 2046.
            if (lineId == list_castShare.get(list_castShare.size() - 1).getLineID()) {

                Log.e(TAG, "Last line of Shabad");
                if (castPreference.getRepeatShabad()) {

                    Log.e(TAG, "Repeat Same Shabad");
                    cast_pos = 0;
                    details = list_castShare.get(cast_pos);

                } else {
                    Log.e(TAG, "Does not Repeat Same Shabad");
                    cast_pos = 0;
                    int nextId = list_castShare.get(0).getShabad_Id() + 1;
                    int grnth = list_castShare.get(0).getGranthId();
                    if (grnth == 1) {
                        String ShabadID = "" + nextId;
                        list_castShare = granthDao.GetdataByShabad(ShabadID);

                    } else if (grnth == 2) {
                        String ShabadID = "" + nextId;
                        list_castShare = dasamGranthDao.GetdataByShabad(ShabadID);

                    } else if (grnth == 3) {
                        String ShabadID = "" + nextId;
                        list_castShare = gurdaasDao.GetdataByShabad(ShabadID);

                    } else if (grnth == 4) {
                        String ShabadID = "" + nextId;
                        list_castShare = nandDao.GetdataByShabad(ShabadID);
                    } else if (grnth == 5) {
                        String ShabadID = "" + nextId;
                        list_castShare = uggardantiDao.GetdataByShabad(ShabadID);
                    }
                    if (list_castShare != null && list_castShare.size() > 0) {

                        details = list_castShare.get(0);
                    }

                }


            } else {

                cast_pos = cast_pos + 1;
                details = list_castShare.get(cast_pos);

            }

            // When the next shabad returned no lines, details is null and the display is left
            // unchanged.
            if (details == null) return;
            lineId = details.getLineID();
            if (lineId == list_castShare.get(list_castShare.size() - 1).getLineID()) {

                Toast.makeText(this, "Last line of Shabad", Toast.LENGTH_SHORT).show();


            }
            Constant.castDetails = details;
            if (common.isNetworkConnected()) {


                if (HomeActivity.mediaRouter != null) {

                    if (presentationService != null) {

                        presentationService.setAdViewModel(true);

                    }
                }
            }
            txtCurrentShabad.setText(Constant.castDetails.getGurmukhi());
            if (sPref.getShabadLangDefault()) {
                txtCurrentShabad.setTypeface(custom_font);

            } else {
                txtCurrentShabad.setTypeface(hindi_font);
            }
        }

    }





    /**
     * Colors are re-read on every resume, so changes made in the settings screens show as soon as
     * this screen returns.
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
        textbg_color = common.getTextBgColor();
        transbg_color = common.getTransColor();
        favbg_color = common.getFavBgColor();
        button_color = common.buttonColor();


        DialogOptions.setBackgroundColor(top_color);
        toolbar.setBackgroundColor(top_color);
        linaerBottom.setBackgroundColor(top_color);
        player_relative.setBackgroundColor(top_color);
        txtAdd.setTextColor(top_color);
        float_add.setBackgroundTintList(ColorStateList.valueOf(top_color));
        nextCast.setBackgroundColor(common.buttonColor());
        prevCast.setBackgroundColor(common.buttonColor());


        recyclerView.setBackgroundColor(bg_color);
        btnMoreSetting.setBackgroundColor(selected_color);
        linears.setBackgroundColor(selected_color);
        linearMsg.setBackgroundColor(top_color);

    }

    @Override
    protected void onPause() {
        // isBaniList is cleared whenever the screen leaves the foreground.
        super.onPause();
        Constant.isBaniList = false;
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // The menu is cleared and reinflated, then its add, edit and arrange items are hidden,
        // leaving the overflow menu item.
        menu.clear();
        getMenuInflater().inflate(R.menu.dot_three, menu);

        MenuItem myActionAdd = menu.findItem(R.id.action_add);
        MenuItem myActionEdit = menu.findItem(R.id.action_edit);
        myActionAdd.setVisible(false);
        myActionEdit.setVisible(false);
        menu.findItem(R.id.action_arrange).setVisible(false);

        return super.onCreateOptionsMenu(menu);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {

        int id = item.getItemId();


        switch (id) {

            // Arrange reverses list_Detail in place and flips the saved order flag, swapping the
            // icon to show the new direction.
            case R.id.action_arrange: {

                Collections.reverse(list_Detail);
                if (adapter != null) {
                    adapter.notifyDataSetChanged();
                }

                if (shabadPreference.getOrderList()) {
                    item.setIcon(R.drawable.arrow_upside);
                    shabadPreference.setOrderList(false);
                } else {
                    shabadPreference.setOrderList(true);
                    item.setIcon(R.drawable.arrow_downside);
                }

                break;
            }

            // The overflow item toggles the options strip; touching the list also hides it.
            case R.id.action_menu: {
                if (DialogOptions.getVisibility() == View.GONE) {
                    DialogOptions.setVisibility(View.VISIBLE);
                } else {
                    DialogOptions.setVisibility(View.GONE);
                }
                break;
            }




        }

        return super.onOptionsItemSelected(item);

    }



    /**
     * Steps the cast display back one line, mirroring setCastNext across the same three kinds of
     * line and the same caches, and wrapping or moving to the previous range or shabad at the
     * start.
     */
    private void setCastPrevious() {
        if (Constant.castDetails.getGutkaMsg()) {
            if (castPreference.getAutoPlay()) {
                Toast.makeText(this, "This Feature is not available in Sundar Gutka When " +
                        "Auto Play is Enable", Toast.LENGTH_SHORT).show();
                return;
            } else {
                String pathId = Constant.castDetails.getPath_Id();
                // The path lines are loaded when the cache is null, empty or holds another path.
                if ((list_pathDetails == null) || (this.list_pathDetails.size() <= 0) || !TextUtils.equals(pathId, list_pathId)) {
                    this.list_pathDetails = this.pathDao.Getdata(pathId);
                    list_pathId = pathId;
                }

                if ((list_pathDetails != null) && (list_pathDetails.size() > 0)) {
                    int id = Constant.castDetails.getLineID();
                    for (int int_cnt = 0; int_cnt < list_pathDetails.size(); int_cnt++) {
                        int LineNo = list_pathDetails.get(int_cnt).getID();
                        if (LineNo == id) {
                            cast_pos = int_cnt;
                            break;
                        }
                    }

                    // Example: in a ten-line path, index 0 wraps to 9 and index 4 moves to 3; the
                    // new line becomes a fresh gutka Ang_Details.
                    if (cast_pos != -1) {
                        if (cast_pos == 0) {
                            cast_pos = (list_pathDetails.size() - 1);
                        } else {
                            cast_pos = (cast_pos - 1);
                        }

                        Ang_Details details = new Ang_Details();
                        details.setGutkaMsg(true);
                        details.SetGurmukhi(list_pathDetails.get(cast_pos).getpathLyrics());
                        details.SetLIneID(list_pathDetails.get(cast_pos).getID());
                        details.setMostREad(false);
                        details.setWaheMSg(false);

                        Constant.castDetails = details;
                    }

                    // Reaching the path's first line shows a toast; the next step back wraps to
                    // the end.
                    if (Constant.castDetails.getLineID() == list_pathDetails.get(0).getID()) {
                        Toast.makeText(this, "First Line", Toast.LENGTH_SHORT).show();
                    }


                    if (common.isNetworkConnected()) {
                        if (HomeActivity.mediaRouter != null) {
                            if (presentationService != null) {
                                presentationService.setAdViewModel(true);
                            }
                        }

                    }
                    // Digits get the numeral typeface and every other character the Gurmukhi one,
                    // as in setCastNext.
                    String strGurmukhi = Constant.castDetails.getGurmukhi();
                    int strLength = strGurmukhi.length();
                    SpannableStringBuilder str = new SpannableStringBuilder(strGurmukhi);
                    // Digits get their own typeface, all other characters the Gurmukhi one
                    for (int int_cnt = 0; int_cnt < strLength; int_cnt++) {
                        if (MainPathActivity.IfNUmericOccur(strGurmukhi.charAt(int_cnt))) {
                            str.setSpan(new CustomTypefaceSpan("", font2), int_cnt, (int_cnt + 1), Spannable.SPAN_EXCLUSIVE_INCLUSIVE);
                        } else {
                            str.setSpan(new CustomTypefaceSpan("", custom_font), int_cnt, (int_cnt + 1), Spannable.SPAN_EXCLUSIVE_INCLUSIVE);
                        }
                    }
                    txtCurrentShabad.setText(str);

                    if (sPref.getShabadLangDefault()) {
                        txtCurrentShabad.setTypeface(custom_font);
                    } else {
                        txtCurrentShabad.setTypeface(hindi_font);
                    }
                }
            }
            return;
        } else if (Constant.castDetails.getMostRead()) {
            // Most-read stepping uses the same path check, range search and cache test as
            // setCastNext.
            String pathId = Constant.castDetails.getPath_Id();
            Log.e(TAG, "PathId== " + pathId);
            if (list_sharePath != null && list_sharePath.size() > 0) {
                if (!pathId.equalsIgnoreCase(list_sharePath.get(0).getPathID())) {
                    list_sharePath.clear();
                }
            }
            if ((this.list_sharePath == null) || (this.list_sharePath.size() <= 0)) {
                this.list_sharePath = new MostPathLyricsDao(this).Getdata(pathId);
                Log.e(TAG, "Length of list=== " + list_sharePath.size());
            }

            int id = Constant.castDetails.getLineID();
            Log.e(TAG, "Line ID shared=== " + id);
            for (int int_cnt1 = 0; int_cnt1 <= (this.list_sharePath.size() - 1); int_cnt1++) {
                int start = Integer.parseInt(this.list_sharePath.get(int_cnt1).getStart());
                int end = Integer.parseInt(this.list_sharePath.get(int_cnt1).getEnd());

                if ((id >= start) && (id <= end)) {
                    cast_path = int_cnt1;
                    break;
                }
            }

            Log.e(TAG, "Path Index Shared=== " + cast_path);

            // When the line lies outside the chosen range, or the cached lines are not that
            // range's, they are cleared so the range is loaded fresh.
            if (list_castShare != null && (id < Integer.parseInt(list_sharePath.get(cast_path).getStart()) ||
                    id > Integer.parseInt(list_sharePath.get(cast_path).getEnd()) ||
                    !isSectionCached(Integer.parseInt(list_sharePath.get(cast_path).getStart()), Integer.parseInt(list_sharePath.get(cast_path).getEnd()))))
                list_castShare.clear();

            int sourceId = this.list_sharePath.get(cast_path).getSource();
            String shabadStart = this.list_sharePath.get(cast_path).getStart();
            String shabadEnd = this.list_sharePath.get(cast_path).getEnd();

            if ((list_castShare == null) || (list_castShare.size() <= 0)) {
                Log.e(TAG, "Getting List AGain");
                if (sourceId == 1) {
                    list_castShare = this.granthDao.GetMostREad(shabadStart, shabadEnd);
                } else if (sourceId == 2) {
                    list_castShare = this.dasamGranthDao.GetMostREad(shabadStart, shabadEnd);
                } else if (sourceId == 3) {
                    list_castShare = this.gurdaasDao.GetMostREad(shabadStart, shabadEnd);
                } else if (sourceId == 4) {
                    list_castShare = this.nandDao.GetMostREad(shabadStart, shabadEnd);
                } else if (sourceId == 5) {
                    list_castShare = this.uggardantiDao.GetMostREad(shabadStart, shabadEnd);
                }
            }
            cast_pos = this.list_castShare.indexOf(Constant.castDetails);
            if (cast_pos == -1) {
                for (int int_cnt1 = 0; int_cnt1 < this.list_castShare.size(); int_cnt1++) {
                    int Id1 = this.list_castShare.get(int_cnt1).getLineID();
                    if (Id1 == id) {
                        cast_pos = int_cnt1;
                        break;
                    }
                }
            }
            Log.e(TAG, "Cast Postition== " + cast_pos);
            Ang_Details details = null;
            // At the first line of a range: on the first range a toast ends the walk and details
            // stays null; otherwise the previous range is loaded and its last line is taken.
            if (id == this.list_castShare.get(0).getLineID()) {
                if (cast_path == 0) {
                    Toast.makeText(this, "First Line of Nitnem", Toast.LENGTH_SHORT).show();
                } else {
                    cast_path = (cast_path - 1);
                    sourceId = this.list_sharePath.get(cast_path).getSource();
                    shabadStart = this.list_sharePath.get(cast_path).getStart();
                    shabadEnd = this.list_sharePath.get(cast_path).getEnd();
                    Log.e(TAG, "Now the cast Path is " + cast_path);
                    if (sourceId == 1) {
                        this.list_castShare = this.granthDao.GetMostREad(shabadStart, shabadEnd);
                    } else if (sourceId == 2) {
                        this.list_castShare = this.dasamGranthDao.GetMostREad(shabadStart, shabadEnd);
                    } else if (sourceId == 3) {
                        this.list_castShare = this.gurdaasDao.GetMostREad(shabadStart, shabadEnd);
                    } else if (sourceId == 4) {
                        this.list_castShare = this.nandDao.GetMostREad(shabadStart, shabadEnd);
                    } else if (sourceId == 5) {
                        this.list_castShare = this.uggardantiDao.GetMostREad(shabadStart, shabadEnd);
                    }
                    cast_pos = (this.list_castShare.size() - 1);
                    details = this.list_castShare.get(this.cast_pos);
                }
            } else {
                // Inside a range the previous entry is the new line.
                cast_pos = (cast_pos - 1);
                details = this.list_castShare.get(this.cast_pos);
            }

            if (details != null) {
                Constant.castDetails = details;
                Constant.castDetails.setMostREad(true);
                Constant.castDetails.setPath_Id(this.list_sharePath.get(0).getPathID());

                if (Constant.castDetails.getLineID() == this.list_castShare.get(0).getLineID()) {
                    Toast.makeText(this, "First Line", Toast.LENGTH_SHORT).show();
                }
                if (common.isNetworkConnected()) {

                    if (HomeActivity.mediaRouter != null) {
                        if (presentationService != null) {
                            presentationService.setAdViewModel(true);
                        }
                    }
                }
                txtCurrentShabad.setText(Constant.castDetails.getGurmukhi());
                if (sPref.getShabadLangDefault()) {
                    txtCurrentShabad.setTypeface(custom_font);
                } else {
                    txtCurrentShabad.setTypeface(hindi_font);
                }
            }
            return;
        }
        // Shabad lines are reused while the shabad id matches and reloaded from the granth's DAO
        // otherwise.
        int SourceId = Constant.castDetails.getGranthId();

        int ShabadId = Constant.castDetails.getShabad_Id();
        if ((this.list_castShare != null) && (this.list_castShare.size() > 0)) {
            if (ShabadId == this.list_castShare.get(0).getShabad_Id()) {
                Log.e(TAG, "Same SHabad Id");
            } else {
                Log.e(TAG, "Diffrent SHabad Id== " + ShabadId);
                this.list_castShare.clear();
            }
        }

        if ((this.list_castShare == null) || (this.list_castShare.size() <= 0)) {
            Log.e(TAG, "Getting List again " + ShabadId);
            if (SourceId == 1) {
                this.list_castShare = this.granthDao.GetdataByShabad("" + ShabadId);
            } else if (SourceId == 2) {
                this.list_castShare = this.dasamGranthDao.GetdataByShabad("" + ShabadId);
            } else if (SourceId == 3) {
                this.list_castShare = this.gurdaasDao.GetdataByShabad("" + ShabadId);
            } else if (SourceId == 4) {
                this.list_castShare = this.nandDao.GetdataByShabad("" + ShabadId);
            } else if (SourceId == 5) {
                this.list_castShare = this.uggardantiDao.GetdataByShabad("" + ShabadId);
            }
        }

        Log.e(TAG, "Shabad id== " + ShabadId);
        Log.e(TAG, "List length==== " + this.list_castShare.size());

        int id = Constant.castDetails.getLineID();
        Log.e(TAG, "Line id== " + id);

        // indexOf matches through equals; failing that, the line is found by comparing line ids.
        cast_pos = this.list_castShare.indexOf(Constant.castDetails);
        if (cast_pos < 0) {
            for (int int_cnt = 0; int_cnt <= (this.list_castShare.size() - 1); int_cnt++) {
                Log.e(TAG, "Line id== " + this.list_castShare.get(int_cnt).getLineID());
                if (this.list_castShare.get(int_cnt).getLineID() == id) {
                    cast_pos = int_cnt;
                    Log.e(TAG, "List Position====== " + cast_pos);
                    break;
                }
            }
        }

        Ang_Details Details = null;

        // On the first line, repeat mode jumps to the same shabad's last line; otherwise the
        // previous shabad id is loaded and its last line taken. Example: from the first line of
        // shabad 2046 the display goes to the last line of 2045.
        if (id == this.list_castShare.get(0).getLineID()) {
            Log.e(TAG, "First line of Shabad");
            if (castPreference.getRepeatShabad()) {
                Log.e(TAG, "Repeat Same Shabad");
                cast_pos = (this.list_castShare.size() - 1);
                Details = this.list_castShare.get(this.cast_pos);
            } else {
                Log.e(TAG, "Does not Repeat Same Shabad");
                this.cast_pos = (this.list_castShare.size() - 1);
                int str = this.list_castShare.get(0).getShabad_Id() - 1;
                int str1 = this.list_castShare.get(0).getGranthId();

                if (str1 == 1) {
                    this.list_castShare = this.granthDao.GetdataByShabad("" + str);
                } else if (str1 == 2) {
                    this.list_castShare = this.dasamGranthDao.GetdataByShabad("" + str);
                } else if (str1 == 3) {
                    this.list_castShare = this.gurdaasDao.GetdataByShabad("" + str);
                } else if (str1 == 4) {
                    this.list_castShare = this.nandDao.GetdataByShabad("" + str);
                } else if (str1 == 5) {
                    this.list_castShare = this.uggardantiDao.GetdataByShabad("" + str);
                }
                if (this.list_castShare != null && (this.list_castShare.size() > 0)) {
                    Details = this.list_castShare.get(this.list_castShare.size() - 1);
                }
            }
        } else {
            this.cast_pos = (this.cast_pos - 1);
            Details = this.list_castShare.get(this.cast_pos);
        }
        // No lines for the previous shabad leaves details null, and the method stops.
        if (Details == null) return;
        if (Details.getLineID() == this.list_castShare.get(0).getLineID()) {
            Toast.makeText(this, "First line of Shabad", Toast.LENGTH_SHORT).show();
        }

        Constant.castDetails = Details;

        if (common.isNetworkConnected()) {
            if (HomeActivity.mediaRouter != null) {
                if (presentationService != null) {
                    presentationService.setAdViewModel(true);
                }
            }

        }

        txtCurrentShabad.setText(Constant.castDetails.getGurmukhi());

        if (sPref.getShabadLangDefault()) {
            txtCurrentShabad.setTypeface(custom_font);
        } else {
            txtCurrentShabad.setTypeface(hindi_font);
        }
    }

    /**
     * A new progress dialog is made on each load; touching outside does not dismiss it.
     */
    private void showProgressDialog() {
        progressDialog = new ProgressDialog(this);
        progressDialog.setTitle("Loading Data");
        progressDialog.setCanceledOnTouchOutside(false);
        progressDialog.show();
    }

    /**
     * The dialog is cancelled only while the activity still exists and the dialog is showing; any
     * exception during cancel is ignored.
     */
    private void cancleProgress() {
        try {
            if (!isDestroyed())
                if (progressDialog != null && progressDialog.isShowing()) {
                    progressDialog.cancel();
                }
        } catch (Exception e) {
        }
    }




    /**
     * The header combines the source title, the raag or writer name and the page limit;
     * sPref.getinfoLangDefault() picks the Gurmukhi font (1), the Hindi font (2) or plain English
     * text (any other value).
     */
    private void setHeaderValues() {
        tvHead.setTextSize(TypedValue.COMPLEX_UNIT_SP, 13);  //setting the header font size
        String heading = "", heading1 = "";
        if (sourceId == 1) {
            heading = "Guru Granth Sahib Ji";
            heading1 = "sRI gurU gRMQ swihb jI";
        } else if (sourceId == 2) {
            heading = "Sri Dasam Granth Sahib Ji";
            heading1 = "SRI dsm gRMQ swihb";
        } else if (sourceId == 3) {
            heading = "Bhai Gurdas Ji Vaaran";
            heading1 = "BweI gurdws jI vwrwN";
        } else if (sourceId == 4) {
            heading = "Bhai Nand Lal Ji Varaan";
            heading1 = "BweI nMd lwl jI vwrwN";
        } else if (sourceId == 5) {
            heading = "Uggardanti";
            heading1 = "augRdMqI";
        }
        // Source mode shows the source title over the raag name and page limit. Each branch parses
        // the last shabad id as k: 100 passes the test and gets the raag label, 5000 fails and
        // gets the baani label, and 150000 passes again.
        if (sourceList) {
            if (sPref.getinfoLangDefault() == 1) {
                SpannableStringBuilder str1 = new SpannableStringBuilder(heading1);
                str1.setSpan(new CustomTypefaceSpan("", custom_font), 0, heading1.length(), Spannable.SPAN_EXCLUSIVE_INCLUSIVE);

                SpannableStringBuilder str11 = new SpannableStringBuilder(raagNameP);
                str11.setSpan(new CustomTypefaceSpan("", custom_font), 0, raagNameP.length(), Spannable.SPAN_EXCLUSIVE_INCLUSIVE);
                int k = Integer.valueOf(this.shabad_source_list.get(this.shabad_source_list.size() - 1));
                if (k >= 53 && (k <= 4904 || k > 142000)) {
                    SpannableStringBuilder str3 = str1.append("\n" + getResources().getString(R.string.Raag)).append(str11);
                    str3 = str3.append(", " + getResources().getString(R.string.Ang) + " " + pageLimit);
                    tvHead.setText(str3);
                } else {
                    SpannableStringBuilder str3 = str1.append("\n" + getResources().getString(R.string.Baani)).append(str11);
                    str3 = str3.append(", " + getResources().getString(R.string.Ang) + " " + pageLimit);
                    tvHead.setText(str3);
                }

            } else if (sPref.getinfoLangDefault() == 2) {
                SpannableStringBuilder str1 = new SpannableStringBuilder(heading1);
                str1.setSpan(new CustomTypefaceSpan("", hindi_font), 0, heading1.length(), Spannable.SPAN_EXCLUSIVE_INCLUSIVE);

                SpannableStringBuilder str11 = new SpannableStringBuilder(raagNameP);
                str11.setSpan(new CustomTypefaceSpan("", hindi_font), 0, raagNameP.length(), Spannable.SPAN_EXCLUSIVE_INCLUSIVE);
                int k = Integer.valueOf(this.shabad_source_list.get(this.shabad_source_list.size() - 1));
                if (k >= 53 && (k <= 4904 || k > 142000)) {
                    SpannableStringBuilder str3 = str1.append("\n" + getResources().getString(R.string.RaagH)).append(str11);
                    str3 = str3.append(", " + getResources().getString(R.string.AngH1) + " " + pageLimit);
                    tvHead.setText(str3);
                } else {
                    SpannableStringBuilder str3 = str1.append("\n" + getResources().getString(R.string.BaaniH)).append(str11);
                    str3 = str3.append(", " + getResources().getString(R.string.AngH1) + " " + pageLimit);
                    tvHead.setText(str3);
                }

            } else {
                int k = Integer.valueOf(this.shabad_source_list.get(this.shabad_source_list.size() - 1));
                tvHead.setTypeface(null, Typeface.NORMAL);
                if (k >= 53 && (k <= 4904 || k > 142000))
                    tvHead.setText(heading + "\n" + getResources().getString(R.string.RaagE) + raagNameE + " ," + getResources().getString(R.string.AngE) + pageLimit);
                else
                    tvHead.setText(heading + "\n" + getResources().getString(R.string.BaaniE) + raagNameE + " ," + getResources().getString(R.string.AngE) + pageLimit);
            }

        } else if (writer_List) {

            // Writer mode reads the writer's row by id and uses its first entry, so the lookup
            // must return at least one row; both English branches produce the same text.
            List<Writer_Details> list2 = new WriterDao(this).getDataById(writerId);
            if (sPref.getinfoLangDefault() == 1) {


                SpannableStringBuilder str1 = new SpannableStringBuilder(heading1);
                str1.setSpan(new CustomTypefaceSpan("", custom_font), 0, heading1.length(), Spannable.SPAN_EXCLUSIVE_INCLUSIVE);

                SpannableStringBuilder str11 = new SpannableStringBuilder(list2.get(0).writer_akhar);
                str11.setSpan(new CustomTypefaceSpan("", custom_font), 0, list2.get(0).writer_akhar.length(), Spannable.SPAN_EXCLUSIVE_INCLUSIVE);
                SpannableStringBuilder str3 = str1.append("\n" + str11);
                tvHead.setText(str3);

            } else if (sPref.getinfoLangDefault() == 2) {


                SpannableStringBuilder str1 = new SpannableStringBuilder(heading1);
                str1.setSpan(new CustomTypefaceSpan("", hindi_font), 0, heading1.length(), Spannable.SPAN_EXCLUSIVE_INCLUSIVE);

                SpannableStringBuilder str11 = new SpannableStringBuilder(list2.get(0).writer_akhar);
                str11.setSpan(new CustomTypefaceSpan("", hindi_font), 0, list2.get(0).writer_akhar.length(), Spannable.SPAN_EXCLUSIVE_INCLUSIVE);
                SpannableStringBuilder str3 = str1.append("\n" + str11);
                tvHead.setText(str3);

            } else {
                int k = Integer.valueOf(this.shabad_source_list.get(this.shabad_source_list.size() - 1));
                tvHead.setTypeface(null, Typeface.NORMAL);
                if (k >= 53 && (k <= 4904 || k > 142000))
                    tvHead.setText(heading + "\n" + list2.get(0).writer_english);
                else
                    tvHead.setText(heading + "\n" + list2.get(0).writer_english);
            }
        } else if (ragList) {
            // Raag mode leads with the writer, then the raag and page limit, then the source
            // title, using the first raag and writer rows found.
            List<Writer_Details> list2 = new WriterDao(this).getDataById(writerId);
            List<Raag_Details> list1 = new RagDao(this).getDataByRag(indexRagId);

            if (sPref.getinfoLangDefault() == 1) {
                SpannableStringBuilder str1 = new SpannableStringBuilder(heading1);
                str1.setSpan(new CustomTypefaceSpan("", custom_font), 0, heading1.length(), Spannable.SPAN_EXCLUSIVE_INCLUSIVE);

                SpannableStringBuilder str11 = new SpannableStringBuilder(list1.get(0).getRaag_Akhar());
                str11.setSpan(new CustomTypefaceSpan("", custom_font), 0, list1.get(0).getRaag_Akhar().length(), Spannable.SPAN_EXCLUSIVE_INCLUSIVE);

                SpannableStringBuilder str2 = new SpannableStringBuilder(list2.get(0).getwriter_Akhar());
                str2.setSpan(new CustomTypefaceSpan("", custom_font), 0, list2.get(0).getwriter_Akhar().length(), Spannable.SPAN_EXCLUSIVE_INCLUSIVE);

                int k = Integer.valueOf(this.shabad_source_list.get(this.shabad_source_list.size() - 1));
                if (k >= 53 && (k <= 4904 || k > 142000)) {
                    SpannableStringBuilder str3 = str2.append(" ," + getResources().getString(R.string.Raag)).append(str11).append("\n" + getResources().getString(R.string.Ang) + " " + pageLimit + " ,").append(str1);
                    tvHead.setText(str3);
                } else {
                    SpannableStringBuilder str3 = str2.append(" ," + getResources().getString(R.string.Baani)).append(str11).append("\n" + getResources().getString(R.string.Ang) + " " + pageLimit + " ,").append(str1);
                    tvHead.setText(str3);
                }

            } else if (sPref.getinfoLangDefault() == 2) {
                SpannableStringBuilder str1 = new SpannableStringBuilder(heading1);
                str1.setSpan(new CustomTypefaceSpan("", hindi_font), 0, heading1.length(), Spannable.SPAN_EXCLUSIVE_INCLUSIVE);

                SpannableStringBuilder str11 = new SpannableStringBuilder(list1.get(0).getRaag_Akhar());
                str11.setSpan(new CustomTypefaceSpan("", hindi_font), 0, list1.get(0).getRaag_Akhar().length(), Spannable.SPAN_EXCLUSIVE_INCLUSIVE);

                SpannableStringBuilder str2 = new SpannableStringBuilder(list2.get(0).getwriter_Akhar());
                str2.setSpan(new CustomTypefaceSpan("", hindi_font), 0, list2.get(0).getwriter_Akhar().length(), Spannable.SPAN_EXCLUSIVE_INCLUSIVE);

                int k = Integer.valueOf(this.shabad_source_list.get(this.shabad_source_list.size() - 1));
                if (k >= 53 && (k <= 4904 || k > 142000)) {
                    SpannableStringBuilder str3 = str2.append(" ," + getResources().getString(R.string.RaagH)).append(str11).append("\n" + getResources().getString(R.string.AngH1) + " " + pageLimit + " ,").append(str1);
                    tvHead.setText(str3);
                } else {
                    SpannableStringBuilder str3 = str2.append(" ," + getResources().getString(R.string.BaaniH)).append(str11).append("\n" + getResources().getString(R.string.AngH1) + " " + pageLimit + " ,").append(str1);
                    tvHead.setText(str3);
                }

            } else {
                int k = Integer.valueOf(this.shabad_source_list.get(this.shabad_source_list.size() - 1));
                tvHead.setTypeface(null, Typeface.NORMAL);
                if (k >= 53 && (k <= 4904 || k > 142000))
                    tvHead.setText(list2.get(0).writer_english + " ," + getResources().getString(R.string.RaagE) + list1.get(0).getRaag_English() + " \n" + getResources().getString(R.string.AngE) + pageLimit + " ," + heading);
                else
                    tvHead.setText(list2.get(0).writer_english + " ," + getResources().getString(R.string.BaaniE) + list1.get(0).getRaag_English() + " \n" + getResources().getString(R.string.AngE) + pageLimit + " ," + heading);
            }
        }


    }

    /**
     * Runs on the loader's background thread: it reads every mode field from the extras, then asks
     * the source's DAO for shabad ids by raag, by line range or by writer.
     */
    private void getBundelData() {
        Intent it = getIntent();
        Bundle b = it.getExtras();
        new RagWriterDao(this);

        sourceList = b.getBoolean("Source");
        sourceId = b.getInt("sourceId");

        indexRagId = b.getInt("ragId");
        ragList = b.getBoolean("Raag");
        writerId = b.getInt("WriterId");
        s_line = b.getInt("sLine");
        e_line = b.getInt("eLine");
        writer_List = b.getBoolean("Writer");
        pageLimit = b.getString("PageLimit");
        raagNameE = b.getString("RaagNameE");
        raagNameP = b.getString("RaagNameP");


        Log.e(TAG, "SourceList is" + sourceList);
        Log.e(TAG, "RAagList is" + ragList);
        if (sourceList) {

            if (sourceId == 1)
                shabad_source_list = granthDao.getShabadsBy_Raag(indexRagId + "");
            else if (sourceId == 2)
                shabad_source_list = dasamGranthDao.getShabadsBy_Raag(indexRagId + "");
            else if (sourceId == 3)
                shabad_source_list = gurdaasDao.getShabadsBy_Raag(indexRagId + "");
            else if (sourceId == 4)
                shabad_source_list = nandDao.getShabadsBy_Raag(indexRagId + "");
            else if (sourceId == 5)
                shabad_source_list = uggardantiDao.getShabadsBy_Raag(indexRagId + "");

            // Only a non-empty id list goes on to load the rows; otherwise list_Detail keeps its
            // previous value.
            if (this.shabad_source_list != null && shabad_source_list.size() > 0) {
                Log.e(TAG, "Size of ShabadList=== " + shabad_source_list.size());
                getDataforIndex();


            }

        } else if (ragList) {
            if (sourceId == 1)
                shabad_source_list = granthDao.getShabadsBy_RaagWriter(s_line + "", e_line + "");
            else if (sourceId == 2)
                shabad_source_list = dasamGranthDao.getShabadsBy_RaagWriter(s_line + "", e_line + "");
            else if (sourceId == 3)
                shabad_source_list = gurdaasDao.getShabadsBy_RaagWriter(s_line + "", e_line + "");
            else if (sourceId == 4)
                shabad_source_list = nandDao.getShabadsBy_RaagWriter(s_line + "", e_line + "");
            else if (sourceId == 5)
                shabad_source_list = uggardantiDao.getShabadsBy_RaagWriter(s_line + "", e_line + "");

            if (shabad_source_list != null && shabad_source_list.size() > 0) {
                Log.e(TAG, "Size of ShabadList=== " + shabad_source_list.size());
                getDataforIndex();

            } else {
                Log.e(TAG, "List Is null");
            }
        } else if (writer_List) {

            if (sourceId == 1)
                shabad_source_list = granthDao.getShabadsByWriter(writerId + "");
            else if (sourceId == 2)
                shabad_source_list = dasamGranthDao.getShabadsByWriter(writerId + "");
            else if (sourceId == 3)
                shabad_source_list = gurdaasDao.getShabadsByWriter(writerId + "");
            else if (sourceId == 4)
                shabad_source_list = nandDao.getShabadsByWriter(writerId + "");
            else if (sourceId == 5)
                shabad_source_list = uggardantiDao.getShabadsByWriter(writerId + "");


            if (shabad_source_list != null && shabad_source_list.size() > 0) {
                Log.e(TAG, "Size of ShabadList=== " + shabad_source_list.size());
                getDataforIndex();

            } else {
                Log.e(TAG, "List Is null");
            }
        }

    }

    /**
     * list_Detail is reset to an empty list first, so a sourceId outside 1 to 5 leaves an empty
     * list rather than the old rows.
     */
    private void getDataforIndex() {
        list_Detail = new ArrayList<>();
        if (shabad_source_list != null && shabad_source_list.size() > 0) {
            if (sourceId == 1)
                list_Detail = granthDao.GetAkharByShabadList(shabad_source_list);
            else if (sourceId == 2)
                list_Detail = dasamGranthDao.GetAkharByShabadList(shabad_source_list);
            else if (sourceId == 3)
                list_Detail = gurdaasDao.GetAkharByShabadList(shabad_source_list);
            else if (sourceId == 4)
                list_Detail = nandDao.GetAkharByShabadList(shabad_source_list);
            else if (sourceId == 5)
                list_Detail = uggardantiDao.GetAkharByShabadList(shabad_source_list);

        }

    }

    /**
     * Pull-to-refresh reruns the whole load, which rereads the extras and rebuilds the adapter.
     */
    @Override
    public void onRefresh() {

        refreshLayout.setRefreshing(true);
        new loadData().execute();
    }


    /**
     * Both branches pop the fragment back stack; the flag only decides whether the frame hides
     * (true) or shows (false).
     */
    public void SetFrameVisible(boolean Visible) {
        if (Visible) {
            frameLayout.setVisibility(View.GONE);
            getSupportFragmentManager().popBackStack();
        } else {
            frameLayout.setVisibility(View.VISIBLE);
            getSupportFragmentManager().popBackStack();
        }
    }


    /**
     * Locking closes the drawer and hides the toggle's drawer indicator together.
     */
    public void setDrawerEnabled(boolean enabled) {
        int lockMode = enabled ? DrawerLayout.LOCK_MODE_UNLOCKED : DrawerLayout.LOCK_MODE_LOCKED_CLOSED;
        drawerLayout.setDrawerLockMode(lockMode);
        drawerToggle.setDrawerIndicatorEnabled(enabled);
    }

    private ActionBarDrawerToggle setupDrawerToggle() {
        // NOTE: Make sure you pass in a valid toolbar reference.  ActionBarDrawToggle() does not require it
        return new ActionBarDrawerToggle(this, drawerLayout, toolbar, R.string.drawer_open, R.string.drawer_close);
    }

    /**
     * Registering the toggle as drawer listener keeps its icon in step with drawer slides.
     */
    private void AddListener() {

        drawerLayout.addDrawerListener(drawerToggle);
    }

    /**
     * Builds the toggle, fills the drawer list from Constant's labels and locks the drawer
     * attached to relSetting closed.
     */
    public void SetupDrawer() {

        drawerToggle = setupDrawerToggle();

        AddListener();

        DrawerAdapter dAdapter = new DrawerAdapter(this);
        lv_drawer.setAdapter(dAdapter);
        dAdapter.notifyDataSetChanged();


        drawerLayout.setDrawerLockMode(DrawerLayout.LOCK_MODE_LOCKED_CLOSED, relSetting);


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
     * The toolbar becomes the action bar with an empty title and the home button shown.
     */
    public void SetupToolbar() {
        setSupportActionBar(toolbar);
        getSupportActionBar().setTitle("");
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setHomeButtonEnabled(true);
    }


    /**
     * The entry menu cannot be cancelled by an outside touch or the default back handling; only
     * the key listener, the continue button and the navigation buttons close it.
     */
    private void ShowEntryDialog(boolean ShowCross) {
        keyDown = 1;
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
        if (!ShowCross)
            btnClose.setVisibility(View.GONE);
        LinearLayout linearSearch = (LinearLayout) entryDialog.findViewById(R.id.linearSearch);
        LinearLayout linearFav = (LinearLayout) entryDialog.findViewById(R.id.linearFav);
        LinearLayout linearBk = (LinearLayout) entryDialog.findViewById(R.id.linearBookmark);
        LinearLayout linearSggs = (LinearLayout) entryDialog.findViewById(R.id.linearSggs);
        LinearLayout linearCont = (LinearLayout) entryDialog.findViewById(R.id.linearCont);
        LinearLayout linearHukama = (LinearLayout) entryDialog.findViewById(R.id.linearHukamnama);
        LinearLayout linearOther = (LinearLayout) entryDialog.findViewById(R.id.linearOther);
        LinearLayout linearBani = (LinearLayout) entryDialog.findViewById(R.id.linearBani);
        LinearLayout linearShabadList = (LinearLayout) entryDialog.findViewById(R.id.linearShabadList);
        linearSearch.setBackground(getResources().getDrawable(common.getButtonShape()));
        linearFav.setBackground(getResources().getDrawable(common.getButtonShape()));
        linearBk.setBackground(getResources().getDrawable(common.getButtonShape()));
        linearSggs.setBackground(getResources().getDrawable(common.getButtonShape()));
        linearBani.setBackground(getResources().getDrawable(common.getButtonShape()));
        linearCont.setBackground(getResources().getDrawable(common.getButtonShape()));
        linearHukama.setBackground(getResources().getDrawable(common.getButtonShape()));
        linearOther.setBackground(getResources().getDrawable(common.getButtonShape()));
        linearShabadList.setBackground(getResources().getDrawable(common.getButtonShape()));
        LinearLayout linearTop = (LinearLayout) entryDialog.findViewById(R.id.linearTop);
        linearTop.setBackgroundColor(top_color);

        // The heading names this screen; each button opens another screen, and most dismiss the
        // dialog first.
        txtGurmukhi.setText("My Shabad List");
        txtPage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ShowGotoDialog();
            }
        });
        linearSggs.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent i1 = new Intent(Activity_Index_ShabdList.this, Activity_Guru_Granth.class);
                startActivity(i1);
                entryDialog.dismiss();
            }
        });
        linearFav.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                entryDialog.dismiss();
                Intent i = new Intent(Activity_Index_ShabdList.this, Activity_BaniFavorite.class);
                startActivity(i);
            }
        });
        linearBk.setOnClickListener(new View.OnClickListener() {
            @Override

            public void onClick(View v) {
                entryDialog.dismiss();
                Intent i1 = new Intent(Activity_Index_ShabdList.this, Activity_bookmark.class);
                startActivity(i1);

            }
        });
        linearSearch.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                entryDialog.dismiss();
                Intent i1 = new Intent(Activity_Index_ShabdList.this, Activity_Search.class);
                startActivity(i1);
            }
        });
        linearShabadList.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                entryDialog.dismiss();
                Intent i1 = new Intent(Activity_Index_ShabdList.this, Activity_PathList.class);
                i1.putExtra("myList", true);
                startActivity(i1);
            }
        });
        linearOther.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                Intent i1 = new Intent(Activity_Index_ShabdList.this, Activity_Index_Home.class);
                startActivity(i1);
            }
        });
        linearHukama.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                entryDialog.dismiss();
                Intent i = new Intent(Activity_Index_ShabdList.this, Activity_BaniHistory.class);
                i.putExtra("Hukamnama", true);
                startActivity(i);
            }
        });

        entryDialog.setOnKeyListener(new Dialog.OnKeyListener() {
            @Override
            public boolean onKey(DialogInterface arg0, int keyCode,
                                 KeyEvent event) {
                // Only the first back press cancels the dialog; every key is consumed
                if (keyCode == KeyEvent.KEYCODE_BACK) {
                    if (keyDown == 1) {
                        keyDown++;
                        Log.e(TAG, "clicking on back");
                        entryDialog.cancel();
                    }
                }
                return true;
            }
        });
        linearBani.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                entryDialog.dismiss();
                Intent i = new Intent(Activity_Index_ShabdList.this, Activity_PathList.class);
                startActivity(i);
            }
        });
        linearCont.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                entryDialog.dismiss();
            }
        });
        // Checking the box turns the entry dialog off for later; unchecking turns it back on.
        checkDont.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {

            @Override
            public void onCheckedChanged(CompoundButton buttonView,
                                         boolean isChecked) {
                if (isChecked) {
                    MyPreference.getInstance(Activity_Index_ShabdList.this).SetShowEntry(false);
                } else {
                    MyPreference.getInstance(Activity_Index_ShabdList.this).SetShowEntry(true);
                }
            }
        });

        // Window attributes are set after show(): the dim comes from the blur preference and the
        // width fills the screen.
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
     * The go-to dialog asks for a page in one of the granths; the hukamnama option is only offered
     * for the first granth.
     */
    private void ShowGotoDialog() {
        Button btnGoto, btnGo;
        EditText edtGoto;
        Dialog myDialog = new Dialog(this);
        myDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        myDialog.setCanceledOnTouchOutside(false);
        myDialog.setContentView(R.layout.goto_dialog);
        edtGoto = (EditText) myDialog.findViewById(R.id.editGoto);
        btnGoto = (Button) myDialog.findViewById(R.id.btnGoto);
        TextView txtPage = (TextView) myDialog.findViewById(R.id.txtPage);
        btnGo = (Button) myDialog.findViewById(R.id.btnGo);
        CheckBox checkHukamnama = (CheckBox) myDialog.findViewById(R.id.checkHukamnama);
        checkHukamnama.setChecked(false);
        View View = (View) myDialog.findViewById(R.id.view);
        View.setVisibility(View.GONE);
        LinearLayout linearPage = (LinearLayout) myDialog.findViewById(R.id.linearPage);
        linearPage.setVisibility(View.GONE);

        final TextView txtRange = (TextView) myDialog.findViewById(R.id.txtRange);

        final LinearLayout linearHukanaama = (LinearLayout) myDialog.findViewById(R.id.linearHukanaama);
        final Spinner spinGranth = (Spinner) myDialog.findViewById(R.id.spinGranth);
        String[] arraySpinner1 = Constant.granths;
        ArrayAdapter ad = new ArrayAdapter<String>(this, android.R.layout.simple_spinner_item, arraySpinner1);
        ad.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        spinGranth.setAdapter(ad);
        btnGoto.setBackgroundColor(top_color);
        // Each spinner position shows its range text and records sel_pos; only position 0 shows
        // the hukamnama row.
        spinGranth.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {

            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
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


        btnGoto.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {


                // The text must be a decimal int, which every branch then parses with
                // Integer.valueOf. Only an upper bound is checked for each choice.
                String str = edtGoto.getText().toString();
                try {
                    Integer.parseInt(str);
                } catch (NumberFormatException e) {
                    Toast.makeText(Activity_Index_ShabdList.this, "Please enter Page no", Toast.LENGTH_SHORT).show();
                    return;
                }
                // The page is checked against the bound for the selected granth: 1430, 2820, 42, 1
                // and 5 for positions 0 to 4.
                if (sel_pos == 0) {
                    if (edtGoto.getText().length() <= 0) {
                        Toast.makeText(Activity_Index_ShabdList.this, "Please enter Page no", Toast.LENGTH_SHORT).show();
                    } else {
                        if (Integer.valueOf(str) > 1430) {
                            Toast.makeText(Activity_Index_ShabdList.this, "Please enter Page no within 1430", Toast.LENGTH_SHORT).show();

                        } else {
                            myDialog.dismiss();


                            // Example: page 245 becomes 246, while page 300 stays 300, before the
                            // hukamnama detail screen opens.
                            if (checkHukamnama.isChecked()) {
                                // Hukamnama opens on an even page
                                int pos = Integer.valueOf(str);
                                if (pos % 2 == 0) {
                                    Log.e("TAG", "Page is even");
                                } else {
                                    Log.e("TAG", "Page is odd");
                                    pos = pos + 1;
                                }

                                Bundle b = new Bundle();
                                b.putInt("pageNo", pos);
                                b.putBoolean("Hukamnama", true);
                                Intent i1 = new Intent(Activity_Index_ShabdList.this, Activity_Favorite_Detail.class);
                                i1.putExtras(b);
                                startActivity(i1);
                            } else {
                                Intent i1 = new Intent(Activity_Index_ShabdList.this, Activity_Guru_Granth.class);
                                i1.putExtra("PageNo", Integer.valueOf(str));
                                startActivity(i1);
                            }

                        }
                    }

                } else if (sel_pos == 1) {
                    if (edtGoto.getText().length() <= 0) {
                        Toast.makeText(Activity_Index_ShabdList.this, "Please enter Page no", Toast.LENGTH_SHORT).show();
                    } else {
                        if (Integer.valueOf(str) > 2820) {
                            Toast.makeText(Activity_Index_ShabdList.this, "Please enter Page no within 2820", Toast.LENGTH_SHORT).show();

                        } else {
                            // Granths other than the first open the reader with their granth id (2
                            // to 5) and the page.
                            Bundle b = new Bundle();
                            b.putInt("Granth", 2);
                            b.putInt("PageNo", Integer.valueOf(str));
                            startActivity(new Intent(Activity_Index_ShabdList.this, Activity_Guru_Granth.class).putExtras(b));
                        }

                    }
                } else if (sel_pos == 2) {
                    if (edtGoto.getText().length() <= 0) {
                        Toast.makeText(Activity_Index_ShabdList.this, "Please enter Page no", Toast.LENGTH_SHORT).show();
                    } else {
                        if (Integer.valueOf(str) > 42) {
                            Toast.makeText(Activity_Index_ShabdList.this, "Please enter Page no within 42", Toast.LENGTH_SHORT).show();

                        } else {
                            Bundle b = new Bundle();
                            b.putInt("Granth", 3);
                            b.putInt("PageNo", Integer.valueOf(str));
                            startActivity(new Intent(Activity_Index_ShabdList.this, Activity_Guru_Granth.class).putExtras(b));
                        }
                    }
                } else if (sel_pos == 3) {
                    if (edtGoto.getText().length() <= 0) {
                        Toast.makeText(Activity_Index_ShabdList.this, "Please enter Page no", Toast.LENGTH_SHORT).show();
                    } else {
                        if (Integer.valueOf(str) > 1) {
                            Toast.makeText(Activity_Index_ShabdList.this, "Please enter Page no within 1", Toast.LENGTH_SHORT).show();

                        } else {
                            Bundle b = new Bundle();
                            b.putInt("Granth", 4);
                            b.putInt("PageNo", Integer.valueOf(str));
                            startActivity(new Intent(Activity_Index_ShabdList.this, Activity_Guru_Granth.class).putExtras(b));
                        }
                    }
                } else if (sel_pos == 4) {
                    if (edtGoto.getText().length() <= 0) {
                        Toast.makeText(Activity_Index_ShabdList.this, "Please enter Page no", Toast.LENGTH_SHORT).show();
                    } else {
                        if (Integer.valueOf(str) > 5) {
                            Toast.makeText(Activity_Index_ShabdList.this, "Please enter Page no within 5", Toast.LENGTH_SHORT).show();

                        } else {
                            Bundle b = new Bundle();
                            b.putInt("Granth", 5);
                            b.putInt("PageNo", Integer.valueOf(str));
                            startActivity(new Intent(Activity_Index_ShabdList.this, Activity_Guru_Granth.class).putExtras(b));
                        }
                    }
                }
            }
        });

        myDialog.show();
        myDialog.getWindow().setDimAmount(MyPreference.getInstance(this).getBlurRange());
        myDialog.getWindow().addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
        WindowManager.LayoutParams lp = new WindowManager.LayoutParams();
        lp.copyFrom(myDialog.getWindow().getAttributes());
        lp.width = WindowManager.LayoutParams.MATCH_PARENT;
        lp.height = WindowManager.LayoutParams.WRAP_CONTENT;
        myDialog.getWindow().setAttributes(lp);
    }

    /**
     * The share text is fixed apart from the app name and this package's store link; nothing about
     * the current shabad is included.
     */
    private String Share() {
        return "This app includes \n Live Radios,Gurbani Podcasts, Nitnem Banis,Shri Guru Granth Sahib ji with translation in Preffred language and many more features.\n" + "\n" +
                "This Shabad is Shared via:" + "\n" + Html.fromHtml("<b>" + getResources().getString(R.string.app_name) + "</b") + "\n"
                + "https://play.google.com/store/apps/details?id=" + getApplicationContext().getPackageName();


    }

    /**
     * Updates the mini player from the static playback fields; SetPlayerVisible does nothing in
     * this class, so only the icon, names and title change.
     */
    public void SetPlayPause() {
        if (!Constant.IS_PLAYING) {
            iv_playpause.setImageResource(R.drawable.play_btn);
            SetPlayerVisible(false);
        } else {
            SetPlayerVisible(true);
            iv_playpause.setImageResource(R.drawable.pause_btn);
            tv_station_name.setText(Constant.RADIO_STATION_NAME);
            // Recordings and missing station images show the bundled icon, loaded with NO_CACHE;
            // other stations load their image URL through Picasso.
            if (Constant.IS_RECORDING) {
                tv_title.setText("");
                Picasso.with(this).load(R.drawable.app_icon_sahib).memoryPolicy(MemoryPolicy.NO_CACHE).into(iv_station);
            } else {

                if (Constant.IMAGE_URL.equals("") || (Constant.IMAGE_URL.equals("image/app_icon_sahib.png"))) {
                    Picasso.with(this).load(R.drawable.app_icon_sahib).memoryPolicy(MemoryPolicy.NO_CACHE).into(iv_station);
                    tv_title.setText("");
                } else {
                    Picasso.with(this).load(Constant.IMAGE_URL).into(iv_station);
                }
            }

            // The source of the playback decides the title text, and metadata is fetched only when
            // not recording.
            if (Constant.FROM.equalsIgnoreCase("recording")) {
                tv_title.setText("Recording");

            } else if (Constant.FROM.equalsIgnoreCase("offline")) {
                tv_title.setText("Download");
            } else if (Constant.FROM.equalsIgnoreCase("mystation") || Constant.ARTIST_NAME.equalsIgnoreCase("My Station")) {

                tv_title.setText("My Station");
            }

            if (!Constant.IS_RECORDING)
                SetMetaData(Constant.STREAMING_URL);
        }
    }





    /**
     * Clears the title, then on API above 19 listens for stream metadata through
     * AudiostreamMetadataManager; older versions just show the station's category name.
     */
    public void SetMetaData(String url) {
        tv_title.setText("");
        if (currentapiVersion > 19) {
            Uri source_Url3 = Uri.parse(url);
            OnNewMetadataListener onNewMetadataListener3 = new OnNewMetadataListener() {
                @Override
                public void onNewStreamTitle(String uri, String streamTitle) {

                    Log.e("title2", streamTitle);

                    if (streamTitle.equalsIgnoreCase("StreamUrl=")) {
                    }

                    // Each metadata event first shows the category name of the service behind the
                    // current source, then replaces it with parsed metadata when something is
                    // playing.
                    if (Constant.FROM.equalsIgnoreCase("Podcast") || Constant.FROM.equalsIgnoreCase("recording") || Constant.FROM.equalsIgnoreCase("offline")) {
                        tv_title.setText(RadiophonyService.getInstance().getPlayingRadioStation().getCat_name());
                    } else {
                        tv_title.setText(BassService.getInstance().getStation().getCat_name());
                    }

                    // URL parts and the "StreamUrl=" prefix are stripped before parsing.
                    if (streamTitle.contains("http")) {
                        streamTitle.replaceAll("http?://\\S+\\s?", "");
                        streamTitle = streamTitle.replaceAll("https?://\\S+\\s?", "");
                        Log.e("title", streamTitle);
                        if (streamTitle.contains("StreamUrl=")) {
                            streamTitle = streamTitle.replace("StreamUrl=", "");
                            Log.e("title1", streamTitle);
                        }
                    } else if (streamTitle.contains("StreamUrl=")) {
                        streamTitle = streamTitle.replace("StreamUrl=", "");
                    }


                    if (Constant.IS_PLAYING) {
                        tv_station_name.setText(Constant.RADIO_STATION_NAME);
                        // Metadata of the form "artist - album" is split into its two parts
                        if (streamTitle.contains("-")) {
                            String arg1 = streamTitle.substring(0, streamTitle.indexOf('-'));
                            if (arg1.contains(",")) {
                                arg1 = arg1.replace(",", "");
                            }
                            String arg2 = streamTitle.substring(streamTitle.indexOf('-') + 1, streamTitle.length());
                            if (arg2.contains("&artist")) {
                                arg2 = arg2.replace(arg2.substring(arg2.indexOf("&artist"), arg2.length()), "");
                            }
                            Constant.ARTIST_NAME = arg1;
                            Constant.ALBUM_NAME = arg2;
                            tv_title.setText(arg1 + " - " + arg2);
                        } else if (streamTitle.equalsIgnoreCase("")) {
                            if (Constant.FROM.equalsIgnoreCase("Podcast") || Constant.FROM.equalsIgnoreCase("recording") || Constant.FROM.equalsIgnoreCase("offline")) {
                                tv_title.setText(RadiophonyService.getInstance().getPlayingRadioStation().getCat_name());
                                Constant.ARTIST_NAME = RadiophonyService.getInstance().getPlayingRadioStation().getCat_name();
                            } else {
                                tv_title.setText(BassService.getInstance().getStation().getCat_name());
                                Constant.ARTIST_NAME = BassService.getInstance().getStation().getCat_name();
                            }
                            Constant.ALBUM_NAME = "";
                        } else {
                            tv_title.setText(streamTitle);
                            Constant.ARTIST_NAME = streamTitle;
                            Constant.ALBUM_NAME = "";
                        }
                    }
                }

                @Override
                public void onNewHeaders(String uri, List<String> header_icy_br, List<String> header_icy_description, List<String> header_icy_genre, List<String> header_icy_name, List<String> header_icy_url) {
                }
            };
            AudiostreamMetadataManager audiostreamMetadataManager = AudiostreamMetadataManager.getInstance();
            audiostreamMetadataManager.setUri(source_Url3)
                    .setOnNewMetadataListener(onNewMetadataListener3)
                    .setUserAgent(UserAgent.WINDOWS_MEDIA_PLAYER)
                    .start();
        } else {


            tv_station_name.setText(Constant.RADIO_STATION_NAME);

            if (Constant.FROM.equalsIgnoreCase("Podcast") || Constant.FROM.equalsIgnoreCase("recording") || Constant.FROM.equalsIgnoreCase("offline")) {
                tv_title.setText(RadiophonyService.getInstance().getPlayingRadioStation().getCat_name());
            } else {
                tv_title.setText(BassService.getInstance().getStation().getCat_name());
            }

        }
        // After setup, an empty title is replaced by the category name, so the title line never
        // stays blank.
        if (tv_title.getText().toString().equalsIgnoreCase("")) {
            Log.e("khaali", "khaali");
            if (Constant.FROM.equalsIgnoreCase("Podcast") || Constant.FROM.equalsIgnoreCase("recording") || Constant.FROM.equalsIgnoreCase("offline")) {
                tv_title.setText(RadiophonyService.getInstance().getPlayingRadioStation().getCat_name());
                Constant.ARTIST_NAME = RadiophonyService.getInstance().getPlayingRadioStation().getCat_name();
            } else {
                tv_title.setText(BassService.getInstance().getStation().getCat_name());
                Constant.ARTIST_NAME = BassService.getInstance().getStation().getCat_name();
            }
            Constant.ALBUM_NAME = "";
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // The clock runnable is removed so it does not keep reposting after the activity is gone.
        if (ha != null) ha.removeCallbacks(myRunnable1);
    }


    /**
     * Confirming deletes the list from both the list table and its shabad rows, then removes its
     * entry at pos from shabadList.
     */
    private void showDialogForDelete(String ListId, int pos) {
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setTitle("Confirm Delete...");
        builder.setMessage("Do You want to delete whole List?");

        builder.setPositiveButton("YES", new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int which) {


                listDao.DeleteALL(ListId);
                shabdDao.DeleteList(ListId);


                shabadList.remove(pos);
                dialog.dismiss();

            }
        });

        builder.setNegativeButton("NO", new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int which) {

                dialog.cancel();


            }
        });
        AlertDialog alert = builder.create();
        alert.show();
    }


    private void ShowWaheguruDialog() {


        // The dialog uses the full theme when getDialogFull() is set and the default one
        // otherwise; full-screen status adds FLAG_FULLSCREEN on top.
        if (myPreference.isStatus()) {
            if (myPreference.getDialogFull()) {
                wdialog = new Dialog(Activity_Index_ShabdList.this, common.getThemeStyle());
            } else {
                wdialog = new Dialog(Activity_Index_ShabdList.this);

            }
            wdialog.getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
        } else {
            if (myPreference.getDialogFull()) {
                wdialog = new Dialog(Activity_Index_ShabdList.this, common.getThemeStyle());
            } else {
                wdialog = new Dialog(Activity_Index_ShabdList.this);

            }
        }
        wdialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        wdialog.setCanceledOnTouchOutside(false);
        wdialog.setContentView(R.layout.waheguru_dialog);

        textView = (TextView) wdialog.findViewById(R.id.tv_Gurmukhi);
        TextView txtWaheguru1 = (TextView) wdialog.findViewById(R.id.txtWaheguru);
        ImageView imgReset = (ImageView) wdialog.findViewById(R.id.imageView2);
        TextView txtSatnam1 = (TextView) wdialog.findViewById(R.id.txtSatnam);
        tv_Time = (TextView) wdialog.findViewById(R.id.tv_Time);
        TextView txtTime1 = (TextView) wdialog.findViewById(R.id.txtTime);
        LinearLayout btnTime = (LinearLayout) wdialog.findViewById(R.id.btnTime);
        LinearLayout btnSatnam = (LinearLayout) wdialog.findViewById(R.id.btnSatnam);
        linearMenu = (LinearLayout) wdialog.findViewById(R.id.linearMenu);
        LinearLayout linearTop = (LinearLayout) wdialog.findViewById(R.id.linearTop);
        ImageView ImgMsg = (ImageView) wdialog.findViewById(R.id.ImgMsg);
        ImageView imghomeMenu = (ImageView) wdialog.findViewById(R.id.imghomeMenu);
        ImageView imgMenu = (ImageView) wdialog.findViewById(R.id.iv_Manu);
        relZoom = (RelativeLayout) wdialog.findViewById(R.id.relZoom);
        LinearLayout lineaout = (LinearLayout) wdialog.findViewById(R.id.lineaout);
        LinearLayout lineain = (LinearLayout) wdialog.findViewById(R.id.lineain);
        LinearLayout RelativeTheme = (LinearLayout) wdialog.findViewById(R.id.relative_list);
        LinearLayout linear = (LinearLayout) wdialog.findViewById(R.id.linearText);
        FrameLayout relative = (FrameLayout) wdialog.findViewById(R.id.frameWahe);


        // The menu buttons start hidden, and the menu icon toggles them.
        btnTime.setVisibility(View.INVISIBLE);
        btnSatnam.setVisibility(View.GONE);
        imghomeMenu.setVisibility(View.INVISIBLE);
        ImgMsg.setVisibility(View.INVISIBLE);

        // Text starts at 65 sp and the date at 45 sp; setTextSize with a float uses scaled pixels.
        Font_Size = 65.0f;
        Font_Size1 = 45.0f;

        textView.setTextSize(Font_Size);
        tv_Time.setTextSize(Font_Size1);

        linearTop.setBackgroundColor(top_color);
        relative.setBackgroundColor(bg_color);
        linear.setBackgroundColor(bg_color);
        textView.setTextColor(textbg_color);
        tv_Time.setTextColor(textbg_color);


        // The white-range option adds 20 px of padding around the dialog content.
        if (myPreference.getWhiteRange()) {
            RelativeTheme.setPadding(20, 20, 20, 20);
        } else {
            RelativeTheme.setPadding(0, 0, 0, 0);
        }


        // Zooming changes both sizes by one and calls restart, so relZoom stays open another
        // TIME_TO_WAIT after each tap.
        lineaout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Font_Size = Font_Size + 1;
                Font_Size1 = Font_Size1 + 1;
                textView.setTextSize(Font_Size);
                tv_Time.setTextSize(Font_Size1);
                restart();
            }
        });
        lineain.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Font_Size = Font_Size - 1;
                Font_Size1 = Font_Size1 - 1;
                textView.setTextSize(Font_Size);
                tv_Time.setTextSize(Font_Size1);

                restart();
            }
        });


        // Touches on the large text go to gestureDetector, whose double tap opens relZoom.
        textView.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent ev) {
                return gestureDetector.onTouchEvent(ev);
            }
        });
        imgMenu.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v4) {

                if (btnTime.getVisibility() == View.INVISIBLE) {
                    btnTime.setVisibility(View.VISIBLE);
                    btnSatnam.setVisibility(View.GONE);
                    imghomeMenu.setVisibility(View.VISIBLE);
                    ImgMsg.setVisibility(View.VISIBLE);
                } else {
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
                // The message icon opens the list of saved messages.
                showMessgeList();


            }
        });

        imghomeMenu.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The home icon opens the entry menu without its close button.
                ShowEntryDialog(false);
            }
        });


        // Long press brings back the dialog's top bar.
        textView.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {
                linearTop.setVisibility(View.VISIBLE);
                return true;
            }
        });


        // A new Handler is made on each call. The clock runnable keeps reposting itself until the
        // imgReset handler removes it with every other message queued on ha, or the dialog closes.
        ha = new Handler();
        wdialog.setOnDismissListener(dialog -> ha.removeCallbacks(myRunnable1));
        // The zoom animation plays once on open, and the date view stays hidden until the clock is
        // chosen.
        zoom_in = AnimationUtils.loadAnimation(Activity_Index_ShabdList.this, R.anim.zoom_in);
        textView.startAnimation(zoom_in);
        tv_Time.setVisibility(View.GONE);

        // Shows the current time and date, refreshed every minute
        myRunnable1 = new Runnable() {
            @Override
            public void run() {

                // Example: at half past two in the afternoon the large text reads "02:30 PM" and
                // the date line day, month and year in dd-MM-yyyy.
                Calendar c = Calendar.getInstance();
                SimpleDateFormat df = new SimpleDateFormat("hh:mm a");

                SimpleDateFormat df2 = new SimpleDateFormat("dd-MM-yyyy");
                String formattedDate = df.format(c.getTime());
                String formattedDate1 = df2.format(c.getTime());
                textView.setText(formattedDate);

                tv_Time.setText(formattedDate1);

                // The runnable reposts itself every 60000 ms, so the clock updates once a minute
                // until it is removed.
                ha.postDelayed(this, 60000);

            }
        };
        btnTime.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v1) {

                // The clock resets both sizes, removes any pending tick and starts the first tick
                // after 300 ms.
                Font_Size = 65.0f;
                Font_Size1 = 45.0f;
                linearMenu.setVisibility(View.GONE);
                tv_Time.setVisibility(View.VISIBLE);
                textView.setTextSize(Font_Size);
                tv_Time.setTextSize(Font_Size1);
                ha.removeCallbacks(myRunnable1);
                ha.postDelayed(myRunnable1, 300);
            }
        });

        imgReset.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v2) {
                // Reset removes every callback and message on ha, hides the date and restores the
                // dialog's opening text with its zoom animation.
                Font_Size = 65.0f;
                tv_Time.setVisibility(View.GONE);
                linearMenu.setVisibility(View.GONE);
                ha.removeCallbacksAndMessages(null);
                textView.setText("ਵਾਹਿਗੁਰੂ");
                textView.setAnimation(zoom_in);
                textView.setTextSize(Font_Size);

            }
        });


        // Attributes are applied after show(): dim, keep-screen-on and a full-screen window.
        wdialog.show();

        wdialog.getWindow().setDimAmount(myPreference.getBlurRange());
        wdialog.getWindow().addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);


        wdialog.getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        WindowManager.LayoutParams lp = new WindowManager.LayoutParams();
        lp.copyFrom(wdialog.getWindow().getAttributes());
        lp.width = WindowManager.LayoutParams.MATCH_PARENT;
        lp.height = WindowManager.LayoutParams.MATCH_PARENT;
        wdialog.getWindow().setAttributes(lp);
    }


    /**
     * Lists saved messages; an empty store gets an empty list so later additions have a target.
     */
    private void showMessgeList() {
        if (myPreference.isStatus()) {
            if (myPreference.getDialogFull()) {
                msgdialog = new Dialog(Activity_Index_ShabdList.this, common.getThemeStyle());
            } else {
                msgdialog = new Dialog(Activity_Index_ShabdList.this);

            }
            msgdialog.getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
        } else {
            if (myPreference.getDialogFull()) {
                msgdialog = new Dialog(Activity_Index_ShabdList.this, common.getThemeStyle());
            } else {
                msgdialog = new Dialog(Activity_Index_ShabdList.this);

            }
        }

        msgdialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        msgdialog.setCanceledOnTouchOutside(false);
        msgdialog.setContentView(R.layout.waheguru_list);
        lvMsg = (ListView) msgdialog.findViewById(R.id.lvMsg);
        RelativeLayout linearTop = (RelativeLayout) msgdialog.findViewById(R.id.linearTop);
        ImageButton imgAdd = (ImageButton) msgdialog.findViewById(R.id.imgAdd);
        TextView txtNoMsg = (TextView) msgdialog.findViewById(R.id.txtNoMsg);

        linearTop.setBackgroundColor(top_color);


        msg_list = myPreference.getMessages();
        if (msg_list != null && msg_list.size() > 0) {
            txtNoMsg.setVisibility(View.GONE);
            lvMsg.setVisibility(View.VISIBLE);
            msgAdapter = new WaheguruMsgAdapter(Activity_Index_ShabdList.this, msg_list);
            lvMsg.setAdapter(msgAdapter);
            msgAdapter.notifyDataSetChanged();
        } else {
            lvMsg.setVisibility(View.GONE);
            txtNoMsg.setVisibility(View.VISIBLE);
            msg_list = new ArrayList<>();

        }


        // The add button opens the editor for a new message.
        imgAdd.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View view) {
                ShowTextDialog("", -1);


            }
        });

        msgdialog.show();

        msgdialog.getWindow().setDimAmount(myPreference.getBlurRange());
        msgdialog.getWindow().addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);


        msgdialog.getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        WindowManager.LayoutParams lp = new WindowManager.LayoutParams();
        lp.copyFrom(msgdialog.getWindow().getAttributes());
        lp.width = WindowManager.LayoutParams.MATCH_PARENT;
        lp.height = WindowManager.LayoutParams.MATCH_PARENT;
        msgdialog.getWindow().setAttributes(lp);
    }



	/**
	 * position -1 adds a new message; any other value indexes msg_list in stored order, so
	 * msg_list must be loaded before an edit.
	 */
	private void ShowTextDialog(final String message, final int position) {
		Dialog dialog1;
		if (myPreference.isStatus()){
			if (myPreference.getDialogFull())
				dialog1 =new Dialog(Activity_Index_ShabdList.this, common.getThemeStyle());
			else
				dialog1 =new Dialog(Activity_Index_ShabdList.this);
			dialog1.getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
					WindowManager.LayoutParams.FLAG_FULLSCREEN);

		}else {
			if (myPreference.getDialogFull())
				dialog1 = new Dialog(Activity_Index_ShabdList.this, common.getThemeStyle());
			else
				dialog1 = new Dialog(Activity_Index_ShabdList.this);
		}

		final Dialog dialog = dialog1;

		dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
		dialog.setCanceledOnTouchOutside(false);
		dialog.setContentView(R.layout.edittext);
		final TextView txtMsg = (TextView)dialog.findViewById(R.id.txtMsg);
		final Button btnSend  =  (Button)dialog.findViewById(R.id.btnSend);
		final Button btnCancel  =  (Button)dialog.findViewById(R.id.btnCancel);
		final EditText editMsg = (EditText) dialog.findViewById(R.id.editMsg);
		LinearLayout linearHead = (LinearLayout) dialog.findViewById(R.id.linearHead);
		final CheckBox checkBlink  = (CheckBox) dialog.findViewById(R.id.checkBlink);

		linearHead.setBackgroundColor(top_color);
		editMsg.setBackgroundColor(stausColor);
		btnCancel.setBackgroundColor(selected_color);
		btnSend.setBackgroundColor(selected_color);
		txtMsg.setVisibility(View.GONE);
		// The text field starts read-only, and the Edit button makes it editable.
		editMsg.setFocusable(false);
		editMsg.setFocusableInTouchMode(false);
		editMsg.setEnabled(false);
		btnCancel.setText("Edit");

		// An empty message shows a placeholder hint, which Send never saves.
		if (message.equalsIgnoreCase("")) {
			editMsg.setHint("Click on edit to write your message!!");
		} else {
			editMsg.setText(message);
		}

		// For edits the blink box mirrors the stored flag; it is disabled until Edit is tapped.
		if (position!=-1){
			if (msg_list.get(position).getBlink())
				checkBlink.setChecked(true);
			else
				checkBlink.setChecked(false);
		}

		checkBlink.setEnabled(false);

		// The same button first switches the dialog into edit mode, then cancels it
		btnCancel.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View view) {
				if (btnCancel.getText().toString().equalsIgnoreCase("Edit")) {
					btnCancel.setText("Cancel");
					editMsg.setVisibility(View.VISIBLE);
					editMsg.setEnabled(true);
					editMsg.setFocusable(true);
					editMsg.setFocusableInTouchMode(true);
					editMsg.setText(message);
					checkBlink.setEnabled(true);
				} else {
					dialog.dismiss();
				}
			}
		});

		btnSend.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				try {
					// Empty text only shows a toast and keeps the dialog open.
					if (editMsg.getText().length() > 0) {
						dialog.dismiss();
						if (tv_Time != null)
							tv_Time.setVisibility(View.GONE);
						if (linearMenu != null)
							linearMenu.setVisibility(View.GONE);
						Waheguru_Msg msg = new Waheguru_Msg();
						msg.setMsg(editMsg.getText().toString());
						if (checkBlink.isChecked())
							msg.setBlink(true);
						else
							msg.setBlink(false);

						// position -1 means a new message, otherwise the one at position is replaced
						if (position == -1) {

							// A new message is appended to msg_list, msg_cast and storage; each
							// list is loaded from storage first when missing.
							if (msg_list == null) {
								msg_list = myPreference.getMessages();
							}
							if (msg_list == null) {
								msg_list = new ArrayList<Waheguru_Msg>();
							}
							msg_list.add(msg);

							if (msg_cast==null){
								msg_cast = myPreference.getMessages();
								Log.e(TAG, "msg cast list is null 1");
							}
							if (msg_cast==null){
								msg_cast = new ArrayList<Waheguru_Msg>();
								Log.e(TAG, "msg cast list is null 2");

							}
							msg_cast.add(msg);
							Log.e(TAG, "msg cast size is == " + msg_cast.size());

							myPreference.addMessage(msg);
							// The ad message spinner is rebuilt only if it was built before, and
							// then reselects the saved ad message when it is still in the list.
							if (messages!=null) {
								Log.e(TAG, "messages Array is not null");
								messages = new String[msg_list.size()];
								for (int i = 0; i < msg_list.size(); i++) {
									messages[i] = msg_list.get(i).getMsg();
								}
								aa1 = new ArrayAdapter<String>(Activity_Index_ShabdList.this, android.R.layout.simple_spinner_item, messages);
								aa1.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
								spinMsg.setAdapter(aa1);
								int indexOf = Arrays.asList(messages).indexOf(castPreference.showAdMessage());
								if (indexOf != -1) {
									spinMsg.setSelection(indexOf);
								}
							}
						} else {
							// Example: editing stored position 1 with five messages shown reversed
							// updates msg_cast at 5 - 1 - 1 = 3.
							msg_list.remove(position);
							msg_list.add(position, msg);
							myPreference.removeMessage(position);
							myPreference.alterMessage(position, msg);
							if (msg_cast != null && position < msg_cast.size())
								msg_cast.set(msgArrange ? msg_cast.size() - 1 - position : position, msg);
						}
						// With a single message the list view is shown and given an adapter over
						// msg_list; otherwise the existing adapter is rebound.
						if (msg_list.size() == 1) {
							if (lvMsg != null) {
								lvMsg.setVisibility(View.VISIBLE);
							}
							if (msgAdapter==null || msgAdapter.list != msg_list){
								msgAdapter = new WaheguruMsgAdapter(Activity_Index_ShabdList.this, msg_list);
							}
							if (lvMsg!=null)
								lvMsg.setAdapter(msgAdapter);

						} else {
							if (lvMsg!=null)
								lvMsg.setAdapter(msgAdapter);
						}
						// The pause panel is refreshed whenever msg_cast exists, and its
						// empty-state text is hidden.
						if (msg_cast != null) {
							Log.e(TAG,"msg cast list not null setting adapter");
							lvmsg.setVisibility(View.VISIBLE);
							txtNoMsgs.setVisibility(View.GONE);
							msgAdapter1 = new WaheguruMsgAdapter1(Activity_Index_ShabdList.this, msg_cast);
							lvmsg.setAdapter(msgAdapter1);
							msgAdapter1.notifyDataSetChanged();
						}
					} else {
						Toast.makeText(Activity_Index_ShabdList.this, "Write something", Toast.LENGTH_SHORT).show();
					}
				}catch (Exception e){
					// Any exception while saving is logged, and the dialog may stay open.
					Log.e(TAG,e.toString());
				}
			}
		});
		dialog.show();
		dialog.getWindow().setDimAmount(myPreference.getBlurRange());

		dialog.getWindow().addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
		dialog.getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
		WindowManager.LayoutParams lp = new WindowManager.LayoutParams();
		lp.copyFrom(dialog.getWindow().getAttributes());

		lp.width  = WindowManager.LayoutParams.MATCH_PARENT;
		lp.height = WindowManager.LayoutParams.MATCH_PARENT;
		dialog.getWindow().setAttributes(lp);
	}
	    
	    /**
	     * Example: a zoom tap at 0 s schedules the hide for 5 s; restart on another tap at 3 s
	     * cancels it and schedules 8 s instead.
	     */
	    public void start() {
	        myHandler.postDelayed(myRunnable, TIME_TO_WAIT);
	    }
	    
	    /**
	     * Cancels the pending hide without rescheduling it.
	     */
	    public void stop() {
	        myHandler.removeCallbacks(myRunnable);
	    }

	public void restart() {
		myHandler.removeCallbacks(myRunnable);
		myHandler.postDelayed(myRunnable, TIME_TO_WAIT);
	}


    private void showCastSettings() {
        Dialog dialog;
        this.castPreference = CastPreference.getInstance(this);
        // Both branches pick the theme the same way: full theme when getDialogFull() is true,
        // default otherwise. isStatus() only adds FLAG_FULLSCREEN on top of that.
        if (this.myPreference.isStatus()) {
            if (this.myPreference.getDialogFull()) {
                dialog = new Dialog(this, this.common.getThemeStyle());
            } else {
                dialog = new Dialog(this);
            }
            dialog.getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
        } else if (this.myPreference.getDialogFull()) {
            dialog = new Dialog(this, this.common.getThemeStyle());
        } else {
            dialog = new Dialog(this);
        }
        // FEATURE_NO_TITLE has to be requested before setContentView. Requesting a window
        // feature after content is set throws an AndroidRuntimeException.
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setCanceledOnTouchOutside(false);
        dialog.setContentView(R.layout.cast_settings);
        this.txtISize = (TextView) dialog.findViewById(R.id.txtISize);
        this.txtHSize = (TextView) dialog.findViewById(R.id.txtHSize);
        this.txtE1Size = (TextView) dialog.findViewById(R.id.txtE1Size);
        this.txtESize = (TextView) dialog.findViewById(R.id.txtESize);
        this.txtPSize = (TextView) dialog.findViewById(R.id.txtPSize);
        this.txtSSize = (TextView) dialog.findViewById(R.id.txtSSize);
        this.txtLang = (TextView) dialog.findViewById(R.id.txtLang);
        this.txtTSize = (TextView) dialog.findViewById(R.id.txtTSize);
        this.txtASize = (TextView) dialog.findViewById(R.id.txtASize);
        this.txt_Wait = (TextView) dialog.findViewById(R.id.txt_Wait);
        this.txtUsefulSize = (TextView) dialog.findViewById(R.id.txtUsefulSize);
        this.txt_nextShabad = (TextView) dialog.findViewById(R.id.txt_nextShabad);
        this.txtWaitTime = (TextView) dialog.findViewById(R.id.txtWaitTime);
        this.txt_noAds = (TextView) dialog.findViewById(R.id.txt_noAds);
        TextView txtHead = (TextView) dialog.findViewById(R.id.txtHead);
        FrameLayout fragment_Shabad = (FrameLayout) dialog.findViewById(R.id.frame_Shabad);
        FrameLayout frame_pun = (FrameLayout) dialog.findViewById(R.id.frame_Pun);
        FrameLayout frame_Eng = (FrameLayout) dialog.findViewById(R.id.frame_Eng);
        FrameLayout frame_English = (FrameLayout) dialog.findViewById(R.id.frame_English);
        FrameLayout frame_Hindi = (FrameLayout) dialog.findViewById(R.id.frame_Hindi);
        FrameLayout frame_Detail = (FrameLayout) dialog.findViewById(R.id.frame_Detail);
        FrameLayout frame_Info_Lang = (FrameLayout) dialog.findViewById(R.id.frame_Info_Lang);
        FrameLayout frame_Arth = (FrameLayout) dialog.findViewById(R.id.frame_Arth);
        FrameLayout frame_Teeka = (FrameLayout) dialog.findViewById(R.id.frame_Teeka);
        FrameLayout frame_Useful = (FrameLayout) dialog.findViewById(R.id.frame_Useful);
        final FrameLayout frame_Wait = (FrameLayout) dialog.findViewById(R.id.frame_scroll_wait);
        FrameLayout frame_nextShabad = (FrameLayout) dialog.findViewById(R.id.frame_nextShabad);
        FrameLayout frame_auto_play = (FrameLayout) dialog.findViewById(R.id.frame_auto_play);
        FrameLayout frame_noAds = (FrameLayout) dialog.findViewById(R.id.frame_noAds);
        Switch switch_shabad = (Switch) dialog.findViewById(R.id.switch_shabad);
        Switch switch_pun = (Switch) dialog.findViewById(R.id.switch_pun);
        Switch switch_detail = (Switch) dialog.findViewById(R.id.switch_Detail);
        Switch switch_hindi = (Switch) dialog.findViewById(R.id.switch_Hindi);
        Switch switch_english = (Switch) dialog.findViewById(R.id.switch_English);
        Switch switch_eng = (Switch) dialog.findViewById(R.id.switch_Eng);
        Switch switch_teeka = (Switch) dialog.findViewById(R.id.switch_teeka);
        Switch switch_arth = (Switch) dialog.findViewById(R.id.switch_arth);
        Switch switch_auto = (Switch) dialog.findViewById(R.id.switch_auto);
        Switch switch_auto_play = (Switch) dialog.findViewById(R.id.switch_auto_play);
        Button apply = (Button) dialog.findViewById(R.id.btnApply);
        Button cancel = (Button) dialog.findViewById(R.id.btnCancel);
        // Each label shows the font size name stored for its text kind, and the switches below
        // show which kinds are enabled.
        this.txtE1Size.setText(this.castPreference.getE1Font());
        this.txtHSize.setText(this.castPreference.getHFont());
        this.txtISize.setText(this.castPreference.getIFont());
        this.txtESize.setText(this.castPreference.getEFont());
        this.txtPSize.setText(this.castPreference.getPFont());
        this.txtSSize.setText(this.castPreference.getSFont());
        this.txtSSize.setText(this.castPreference.getSFont());
        this.txtSSize.setText(this.castPreference.getSFont());
        this.txtTSize.setText(this.castPreference.getTFont());
        this.txtASize.setText(this.castPreference.getAFont());
        this.txt_Wait.setText("Auto Scroll Start Waiting: " + this.castPreference.getWait());
        this.txtWaitTime.setText("Auto Play Next Waiting Time: " + this.castPreference.getWaitAuto());
        this.txtUsefulSize.setText(this.castPreference.getUFont());
        // The ad label reflects ad state: app ads, text ads or none.
        if (this.castPreference.isAdEnable()) {
            if (this.castPreference.showAdtype() == Constant.CAST_ADTYPE_APP.intValue()) {
                this.txt_noAds.setText("App Ads");
            } else {
                this.txt_noAds.setText("Text Ads");
            }
        } else {
            this.txt_noAds.setText("No Ads");
        }
        if (this.castPreference.getRepeatShabad()) {
            this.txt_nextShabad.setText("Shabad Repeated");
        } else {
            this.txt_nextShabad.setText("Full Granth Repeated");
        }
        if (this.castPreference.getAutoScroll()) {
            switch_auto.setChecked(true);
        } else {
            switch_auto.setChecked(false);
        }
        if (this.castPreference.getAutoPlay()) {
            switch_auto_play.setChecked(true);
        } else {
            switch_auto_play.setChecked(false);
        }
        if (this.castPreference.getInfoLang()) {
            this.txtLang.setText("Punjabi");
        } else {
            this.txtLang.setText("English");
        }
        // Each frame opens the chooser for its setting, passing the selector of that text kind to
        // ShowFontDIalog.
        frame_auto_play.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Activity_Index_ShabdList.this.ShowAUtoWaitDialog();
            }
        });
        frame_Wait.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Activity_Index_ShabdList.this.ShowWaitDialog();
            }
        });
        frame_English.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ShowFontDIalog(e1);
            }
        });
        frame_Hindi.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Activity_Index_ShabdList.this.ShowFontDIalog(Activity_Index_ShabdList.this.h);
            }
        });
        frame_Detail.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Activity_Index_ShabdList.this.ShowFontDIalog(Activity_Index_ShabdList.this.i);
            }
        });
        fragment_Shabad.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ShowFontDIalog(s);
            }
        });
        frame_pun.setOnClickListener(new View.OnClickListener() {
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
            public void onClick(View v) {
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
            public void onClick(View v) {
                ShowFontDIalog(u);
            }
        });
        frame_nextShabad.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Activity_Index_ShabdList.this.showRepeatoption();
            }
        });
        frame_noAds.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Activity_Index_ShabdList.this.showNoAdsDialog();
            }
        });
        if (this.castPreference.getSEnable()) {
            switch_shabad.setChecked(true);
        } else {
            switch_shabad.setChecked(false);
        }
        if (this.castPreference.getPEnable()) {
            switch_pun.setChecked(true);
        } else {
            switch_pun.setChecked(false);
        }
        if (this.castPreference.getHEnable()) {
            switch_hindi.setChecked(true);
        } else {
            switch_hindi.setChecked(false);
        }
        if (this.castPreference.getEEnable()) {
            switch_eng.setChecked(true);
        } else {
            switch_eng.setChecked(false);
        }
        if (this.castPreference.getE1Enable()) {
            switch_english.setChecked(true);
        } else {
            switch_english.setChecked(false);
        }
        if (this.castPreference.getIEnable()) {
            switch_detail.setChecked(true);
        } else {
            switch_detail.setChecked(false);
        }
        if (this.castPreference.getTEnable()) {
            switch_teeka.setChecked(true);
        } else {
            switch_teeka.setChecked(false);
        }
        if (this.castPreference.getAEnable()) {
            switch_arth.setChecked(true);
        } else {
            switch_arth.setChecked(false);
        }
        // Switches save their setting as soon as they change; Apply only refreshes the display.
        switch_shabad.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                Activity_Index_ShabdList.this.castPreference.setSEnable(isChecked);
            }
        });
        switch_pun.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                Activity_Index_ShabdList.this.castPreference.setPEnable(isChecked);
            }
        });
        switch_detail.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                Activity_Index_ShabdList.this.castPreference.setIEnable(isChecked);
            }
        });
        switch_hindi.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                Activity_Index_ShabdList.this.castPreference.setHEnable(isChecked);
            }
        });
        switch_english.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                Activity_Index_ShabdList.this.castPreference.setE1Enable(isChecked);
            }
        });
        switch_eng.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                Activity_Index_ShabdList.this.castPreference.setEEnable(isChecked);
            }
        });
        switch_arth.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                Activity_Index_ShabdList.this.castPreference.setAEnable(isChecked);
            }
        });
        switch_teeka.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                Activity_Index_ShabdList.this.castPreference.setTEnable(isChecked);
            }
        });
        switch_auto.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                Activity_Index_ShabdList.this.castPreference.setAutoScroll(isChecked);
            }
        });
        switch_auto_play.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                // Auto play is only stored when there are no cast details or getWaheMsg() is
                // false. Otherwise the preference keeps its old value and a short toast explains
                // why.
                if (Constant.castDetails == null || !Constant.castDetails.getWaheMsg()) {
                    Activity_Index_ShabdList.this.castPreference.setAutoPlay(isChecked);
                } else {
                    Toast.makeText(Activity_Index_ShabdList.this, "You cannot enable this setting for Messages and Useful Links", Toast.LENGTH_SHORT).show();
                }
            }
        });
        // Apply asks the cast display to redraw with the saved settings when a router and service
        // exist.
        apply.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (HomeActivity.mediaRouter != null && Activity_Index_ShabdList.this.presentationService != null) {
                    Activity_Index_ShabdList.this.presentationService.setAdViewModel(true);
                }
            }
        });
        final Dialog dialog2 = dialog;
        cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog2.dismiss();
            }
        });
        txtHead.setBackgroundColor(this.top_color);
        apply.setBackgroundColor(this.top_color);
        dialog.show();
        // The window attributes are adjusted only after show(). The dim amount comes from
        // getBlurRange() and takes effect through FLAG_DIM_BEHIND on the next line.
        dialog.getWindow().setDimAmount(this.myPreference.getBlurRange());
        dialog.getWindow().addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
        // FLAG_KEEP_SCREEN_ON stops the display from sleeping while the dialog is open.
        dialog.getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        // Copying the current attributes first means only width and height change.
        WindowManager.LayoutParams lp = new WindowManager.LayoutParams();
        lp.copyFrom(dialog.getWindow().getAttributes());
        lp.width = WindowManager.LayoutParams.MATCH_PARENT;
        lp.height = WindowManager.LayoutParams.WRAP_CONTENT;
        dialog.getWindow().setAttributes(lp);
    }

    /**
     * Reuses the font dialog layout with its first two radio buttons as the two repeat modes.
     */
    private void showRepeatoption() {
        final Dialog dialog2 = new Dialog(this);
        if (this.myPreference.isStatus()) {
            dialog2.getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
        }
        dialog2.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog2.setCanceledOnTouchOutside(false);
        dialog2.setContentView(R.layout.font_dialog);
        TextView mTxtMsgForT = (TextView) dialog2.findViewById(R.id.fonttext);
        final RadioButton mRadioFullGranth = (RadioButton) dialog2.findViewById(R.id.small);
        final RadioButton mRadioShabad = (RadioButton) dialog2.findViewById(R.id.Medium);
        RadioButton mRadioLarge = (RadioButton) dialog2.findViewById(R.id.large);
        RadioButton mRadioXLarge = (RadioButton) dialog2.findViewById(R.id.xlarge);
        mTxtMsgForT.setText("Please choose your mode for Auto Next line and in Current Next click");
        // The unused large and extra-large options take no space in the group.
        mRadioLarge.setVisibility(View.GONE);
        mRadioXLarge.setVisibility(View.GONE);
        mRadioFullGranth.setText("Full Granth Repeated (Akhand Path Mode)");
        mRadioShabad.setText("Shabad Repeated (Only One Shabad On Repeat)");
        // These sizes follow the user's system font scale.
        mTxtMsgForT.setTextSize(TypedValue.COMPLEX_UNIT_SP, 18.0f);
        mRadioFullGranth.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14.0f);
        mRadioShabad.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14.0f);
        TextView txtCancel2 = (TextView) dialog2.findViewById(R.id.txtCancel);
        if (this.castPreference.getRepeatShabad()) {
            mRadioShabad.setChecked(true);
            mRadioFullGranth.setChecked(false);
        } else {
            mRadioFullGranth.setChecked(true);
            mRadioShabad.setChecked(false);
        }
        ((RadioGroup) dialog2.findViewById(R.id.myRadioGroup)).setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                if (checkedId == R.id.small) {
                    mRadioFullGranth.setChecked(true);
                    dialog2.dismiss();
                    Activity_Index_ShabdList.this.castPreference.setRepeatShabad(false);
                    Activity_Index_ShabdList.this.txt_nextShabad.setText("Full Granth Repeated ");
                } else if (checkedId == R.id.Medium) {
                    mRadioShabad.setChecked(true);
                    dialog2.dismiss();
                    Activity_Index_ShabdList.this.castPreference.setRepeatShabad(true);
                    Activity_Index_ShabdList.this.txt_nextShabad.setText("Shabad Repeated");
                }
            }
        });
        txtCancel2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog2.dismiss();
            }
        });
        dialog2.show();
        dialog2.getWindow().setDimAmount(this.myPreference.getBlurRange());
        dialog2.getWindow().addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
        dialog2.getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        WindowManager.LayoutParams lp = new WindowManager.LayoutParams();
        lp.copyFrom(dialog2.getWindow().getAttributes());
        lp.width = WindowManager.LayoutParams.MATCH_PARENT;
        lp.height = WindowManager.LayoutParams.WRAP_CONTENT;
        dialog2.getWindow().setAttributes(lp);
    }


    /**
     * fontType is one of the selector fields; FontCastAdapter lists sizes for it and marks the
     * stored one.
     */
    private void ShowFontDIalog(int fontType) {
        font_dialog = new Dialog(this);
        if (myPreference.isStatus()) {
            font_dialog.getWindow().setFlags(
                    WindowManager.LayoutParams.FLAG_FULLSCREEN,
                    WindowManager.LayoutParams.FLAG_FULLSCREEN
            );
        }
        font_dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        font_dialog.setCanceledOnTouchOutside(false);
        font_dialog.setContentView(R.layout.font_adapter);
        ListView listFont = (ListView) font_dialog.findViewById(R.id.listFont);
        TextView title = (TextView) font_dialog.findViewById(R.id.txtTitle);
        TextView txtLang = (TextView) font_dialog.findViewById(R.id.txtLang);
        RadioGroup radioInfo = (RadioGroup) font_dialog.findViewById(R.id.radioInfo);
        RadioButton radioP = (RadioButton) font_dialog.findViewById(R.id.radioP);
        RadioButton radioE = (RadioButton) font_dialog.findViewById(R.id.radioE);
        TextView txtfontSize = (TextView) font_dialog.findViewById(R.id.txtfontsize);
        txtLang.setVisibility(View.GONE);
        radioInfo.setVisibility(View.GONE);
        txtfontSize.setVisibility(View.GONE);
        // Value 5 also shows the info language choice, which the radio group saves at once.
        if (fontType == 5) {
            txtLang.setVisibility(View.VISIBLE);
            radioInfo.setVisibility(View.VISIBLE);
            txtfontSize.setVisibility(View.VISIBLE);
        }
        if (castPreference.getInfoLang()) {
            radioP.setChecked(true);
            radioE.setChecked(false);
        } else {
            radioE.setChecked(true);
            radioP.setChecked(false);
        }
        radioInfo.setOnCheckedChangeListener((group, checkedId) -> {
            if (checkedId == R.id.radioE) castPreference.setInfoLang(false);
            else castPreference.setInfoLang(true);
        });
        title.setText("Font Options");
        FontCastAdapter adapter = new FontCastAdapter(this, fontType, false);
        listFont.setAdapter(adapter);
        adapter.notifyDataSetChanged();
        font_dialog.show();
        font_dialog.getWindow().setDimAmount(myPreference.getBlurRange());
        font_dialog.getWindow().addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
        font_dialog.getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        WindowManager.LayoutParams lp = new WindowManager.LayoutParams();
        lp.copyFrom(font_dialog.getWindow().getAttributes());
        lp.width = WindowManager.LayoutParams.MATCH_PARENT;
        lp.height = WindowManager.LayoutParams.MATCH_PARENT;
        font_dialog.getWindow().setAttributes(lp);
    }

    /**
     * The same adapter in wait mode lists one to eight seconds; the selector passed does not
     * change that list.
     */
    private void ShowWaitDialog() {
        wait_dialog = new Dialog(this);
        if (myPreference.isStatus()) {
            wait_dialog.getWindow().setFlags(
                    WindowManager.LayoutParams.FLAG_FULLSCREEN,
                    WindowManager.LayoutParams.FLAG_FULLSCREEN
            );
        }
        wait_dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        wait_dialog.setCanceledOnTouchOutside(false);
        wait_dialog.setContentView(R.layout.font_adapter);
        ListView listwait = (ListView) wait_dialog.findViewById(R.id.listFont);
        TextView title = (TextView) wait_dialog.findViewById(R.id.txtTitle);
        title.setText("Number of Seconds");
        FontCastAdapter adapter = new FontCastAdapter(this, i, true);
        listwait.setAdapter(adapter);
        adapter.notifyDataSetChanged();
        wait_dialog.show();
        wait_dialog.getWindow().setDimAmount(myPreference.getBlurRange());
        wait_dialog.getWindow().addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
        wait_dialog.getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        WindowManager.LayoutParams lp = new WindowManager.LayoutParams();
        lp.copyFrom(wait_dialog.getWindow().getAttributes());
        lp.width = WindowManager.LayoutParams.MATCH_PARENT;
        lp.height = WindowManager.LayoutParams.MATCH_PARENT;
        wait_dialog.getWindow().setAttributes(lp);
    }

    /**
     * waitAdapter lists the auto-play waiting times.
     */
    private void ShowAUtoWaitDialog() {
        a_wait_dialog = new Dialog(this);
        if (myPreference.isStatus()) {
            a_wait_dialog.getWindow().setFlags(
                    WindowManager.LayoutParams.FLAG_FULLSCREEN,
                    WindowManager.LayoutParams.FLAG_FULLSCREEN
            );
        }
        a_wait_dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        a_wait_dialog.setCanceledOnTouchOutside(false);
        a_wait_dialog.setContentView(R.layout.font_adapter);
        ListView listwait = (ListView) a_wait_dialog.findViewById(R.id.listFont);
        TextView title = (TextView) a_wait_dialog.findViewById(R.id.txtTitle);
        title.setText("Number of Seconds");
        waitAdapter adapter = new waitAdapter();
        listwait.setAdapter(adapter);
        adapter.notifyDataSetChanged();
        a_wait_dialog.show();
        a_wait_dialog.getWindow().setDimAmount(myPreference.getBlurRange());
        a_wait_dialog.getWindow().addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
        a_wait_dialog.getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        WindowManager.LayoutParams lp = new WindowManager.LayoutParams();
        lp.copyFrom(a_wait_dialog.getWindow().getAttributes());
        lp.width = WindowManager.LayoutParams.MATCH_PARENT;
        lp.height = WindowManager.LayoutParams.MATCH_PARENT;
        a_wait_dialog.getWindow().setAttributes(lp);
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
    }

    /**
     * One option opens the shabad list manager for this list id and name.
     */
    private void ShowManageDialog(String LineId, String name) {
        Dialog dialog = new Dialog(this);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setCanceledOnTouchOutside(false);
        dialog.setContentView(R.layout.share_dialog);
        TextView share_text = (TextView) dialog.findViewById(R.id.fonttext);
        TextView share_detail = (TextView) dialog.findViewById(R.id.fontDetail);
        View view2 = dialog.findViewById(R.id.view2);
        view2.setVisibility(View.GONE);
        View line = dialog.findViewById(R.id.fontShare);
        line.setVisibility(View.GONE);
        View view1 = dialog.findViewById(R.id.view1);
        share_detail.setVisibility(View.GONE);
        view1.setVisibility(View.GONE);
        share_text.setText("Manage this Shabad List");
        share_text.setOnClickListener(v -> {
            dialog.cancel();
            Bundle b = new Bundle();
            b.putBoolean("myList", true);
            b.putString("ListId", LineId);
            b.putString("ListName", name);
            Intent intent = new Intent(Activity_Index_ShabdList.this, Activity_BaniHistory.class);
            intent.putExtras(b);
            startActivity(intent);
        });
        dialog.show();
    }

    /**
     * Chooses app ads, text ads or no ads for the cast display, plus the message shown as a text
     * ad.
     */
    private void showNoAdsDialog() {
        final Dialog cast_dialog;
        if (myPreference.isStatus()) {
            if (myPreference.getDialogFull()) cast_dialog =
                    new Dialog(this, common.getThemeStyle());
            else cast_dialog =
                    new Dialog(this);
            cast_dialog.getWindow().setFlags(
                    WindowManager.LayoutParams.FLAG_FULLSCREEN,
                    WindowManager.LayoutParams.FLAG_FULLSCREEN
            );
        } else {
            if (myPreference.getDialogFull()) cast_dialog =
                    new Dialog(this, common.getThemeStyle());
            else cast_dialog =
                    new Dialog(this);
        }
        cast_dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        cast_dialog.setCanceledOnTouchOutside(false);
        cast_dialog.setContentView(R.layout.cast_noads);
        Button btnPurch = (Button) cast_dialog.findViewById(R.id.btnAddMore);
        Spinner spinAds = (Spinner) cast_dialog.findViewById(R.id.spinAds);
        spinMsg = (Spinner) cast_dialog.findViewById(R.id.spinMsg);
        LinearLayout lineartext = (LinearLayout) cast_dialog.findViewById(R.id.lineartext);
        lineartext.setVisibility(View.GONE);
        TextView txtNoteNoads = (TextView) cast_dialog.findViewById(R.id.txtNoteNoads);
        TextView txtNoteThanks = (TextView) cast_dialog.findViewById(R.id.txtNoteThanks);
        txtNoteNoads.setVisibility(View.GONE);
        txtNoteThanks.setVisibility(View.GONE);
        TextView txtCancel = (TextView) cast_dialog.findViewById(R.id.txtCancel);
        txt1 = (TextView) cast_dialog.findViewById(R.id.txt1);
        txt1.setText("Your settings will be reset after ");

        String[] ads_option = Constant.AdsOptions;
        ArrayAdapter adapter = new ArrayAdapter<>(
                this, android.R.layout.simple_spinner_item, ads_option
        );
        adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        spinAds.setAdapter(adapter);
        // The message spinner is built from saved messages and preselects the stored ad message,
        // falling back to the first entry.
        if (msg_list == null || msg_list.size() <= 0) {
            msg_list = myPreference.getMessages();
        }
        if (msg_list != null && msg_list.size() > 0) {
            messages = new String[msg_list.size()];
            for (int i = 0; i < msg_list.size(); i++) {
                messages[i] = msg_list.get(i).getMsg();
            }
            aa1 = new ArrayAdapter<>(
                    this,
                    android.R.layout.simple_spinner_item, messages
            );
            aa1.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
            spinMsg.setAdapter(aa1);
            int msg_index = Arrays.asList(messages).indexOf(castPreference.showAdMessage());
            if (msg_index == -1) spinMsg.setSelection(0);
            else spinMsg.setSelection(msg_index);
        }

        // Calculate Message Difference
        if (castPreference.getSettingDate().length() > 0) {
            try {
                SimpleDateFormat sdf = new SimpleDateFormat("dd/M/yyyy hh:mm:ss");
                Calendar calendar = Calendar.getInstance();
                String currentDate = sdf.format(new Date());
                calendar.setTime(sdf.parse(currentDate));
                printDifference(calendar.getTime(), sdf.parse(castPreference.getSettingDate()));
            } catch (ParseException e) {
                e.printStackTrace();
            }
        }

        btnPurch.setOnClickListener(v -> ShowTextDialog("", -1));
        txtCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                cast_dialog.cancel();
            }
        });

        // The spinner starts on the stored mode: 0 for app ads, 1 for text ads, 2 for no ads.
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
                // App ads clear the reset date; text and no ads store a date seven days ahead, and
                // only when the mode actually changes. Example: chosen on day 1 at 10:00, the date
                // saved is day 8 at 10:00 and the countdown reads 7 Days 0 Hours 0 Minutes.
                if (i == 0) {
                    castPreference.setAds(true);
                    txt_noAds.setText("App Ads");
                    castPreference.setAdType(Constant.CAST_ADTYPE_APP);
                    txtNoteNoads.setVisibility(View.GONE);
                    txtNoteThanks.setVisibility(View.VISIBLE);
                    lineartext.setVisibility(View.GONE);

                    // Update Settings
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
                        SimpleDateFormat sdf = new SimpleDateFormat("dd/M/yyyy hh:mm:ss");
                        try {
                            Calendar c = Calendar.getInstance();
                            String currentDate = sdf.format(new Date());
                            c.setTime(sdf.parse(currentDate));
                            c.add(Calendar.DATE, 7);
                            Date resultDate = c.getTime();
                            castPreference.setSettingDate(sdf.format(resultDate));
                            c.setTime(sdf.parse(currentDate));
                            Date start = c.getTime();
                            printDifference(start, sdf.parse(castPreference.getSettingDate()));
                        } catch (Exception ex) {
                            ex.printStackTrace();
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
                        SimpleDateFormat sdf = new SimpleDateFormat("dd/M/yyyy hh:mm:ss");
                        try {
                            Calendar c = Calendar.getInstance();
                            String currentDate = sdf.format(new Date());
                            c.setTime(sdf.parse(currentDate));
                            c.add(Calendar.DATE, 7);
                            Date resultDate = c.getTime();
                            Log.e(TAG, "Date saved== HEre");
                            castPreference.setSettingDate(sdf.format(resultDate));
                            c.setTime(sdf.parse(currentDate));
                            Date start = c.getTime();
                            printDifference(start, sdf.parse(castPreference.getSettingDate()));
                        } catch (Exception ex) {
                            ex.printStackTrace();
                        }
                    }
                }
            }

            @Override
            public void onNothingSelected(AdapterView<?> adapterView) {}
        });
        spinMsg.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> adapterView, View view, int i, long l) {
                // The chosen message becomes the ad text; messages always has an entry here, since
                // the spinner is bound only when messages exist.
                castPreference.setAdMessage(messages[i]);
            }

            @Override
            public void onNothingSelected(AdapterView<?> adapterView) {}
        });
        cast_dialog.show();
        cast_dialog.getWindow().setDimAmount(myPreference.getBlurRange());
        cast_dialog.getWindow().addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
        cast_dialog.getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        WindowManager.LayoutParams lp = new WindowManager.LayoutParams();
        lp.copyFrom(cast_dialog.getWindow().getAttributes());
        lp.width = WindowManager.LayoutParams.MATCH_PARENT;
        lp.height = WindowManager.LayoutParams.WRAP_CONTENT;
        cast_dialog.getWindow().setAttributes(lp);
    }

    /**
     * Example: a difference of 90,061,000 ms gives 1 day, then 3,661,000 ms gives 1 hour, 61,000
     * ms gives 1 minute, and 1 second remains.
     */
    public void printDifference(Date startDate, Date endDate) {

        // milliseconds
        long different = endDate.getTime() - startDate.getTime();
        System.out.println("startDate : " + startDate);
        System.out.println("endDate : " + endDate);
        System.out.println("different : " + different);
        long secondsInMilli = 1000;
        long minutesInMilli = secondsInMilli * 60;
        long hoursInMilli = minutesInMilli * 60;
        long daysInMilli = hoursInMilli * 24;
        long elapsedDays = different / daysInMilli;
        long diff1 = different % daysInMilli;
        long elapsedHours = diff1 / hoursInMilli;
        long diff2 = diff1 % hoursInMilli;
        long elapsedMinutes = diff2 / minutesInMilli;
        long diff3 = diff2 % minutesInMilli;
        long elapsedSeconds = diff3 / secondsInMilli;
        // Once the period has run out, fall back to app ads
        if (elapsedDays <= 0 && elapsedHours <= 0 && elapsedMinutes <= 0) {
            castPreference.setAds(true);
            castPreference.setAdType(Constant.CAST_ADTYPE_APP);
            castPreference.setSettingDate("");
        }
        // txt1 exists only after showNoAdsDialog; before that only the preference changes.
        if (txt1 != null) {
            if (elapsedDays > 0 || elapsedHours > 0 || elapsedMinutes > 0) {
                txt1.setVisibility(View.VISIBLE);
                txt1.setText(
                        "Your Settings will be reset after " +
                                elapsedDays + " Days " + elapsedHours + " Hours "
                                + elapsedMinutes + " Minutes"
                );
            } else {
                txt1.setVisibility(View.GONE);
            }
        }
        System.out.printf(
                "%d days, %d hours, %d minutes, %d seconds%n",
                elapsedDays,
                elapsedHours, elapsedMinutes, elapsedSeconds
        );
    }

    /**
     * Empty here, so SetPlayPause changes only the icon, names and title.
     */
    public void SetPlayerVisible(boolean visible) {}

     /**
      * Binds list_Detail to rows showing the line text and a source and raag line; a tap opens the
      * detail screen with the current mode.
      */
     public class StationsListAdapter1 extends RecyclerView.Adapter<StationsListAdapter1.StationViewHolder> {
        List<Ang_Details> list;
        List<Ang_Details> temp;

        /**
         * list is shared by reference, so reversing list_Detail and notifying reorders the rows;
         * temp snapshots the order at construction.
         */
        StationsListAdapter1(List<Ang_Details> list) {
            this.list = list;
            this.temp = new ArrayList<>();
            this.temp.addAll(list);
        }

        @Override
        public int getItemCount() {
            return list.size();
        }

        @Override
        public StationViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
            View itemView = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.fav_row, viewGroup, false);
            return new StationViewHolder(itemView);
        }

        @Override
        public void onBindViewHolder(StationViewHolder stationViewHolder, int i) {
            String engsource = "", engraag = "";
            // Granth ids 1 to 5 choose the English and Gurmukhi source names; any other id leaves
            // both empty.
            if (list.get(i).getGranthId() == 1) {
                engsource = "Guru Granth Sahib Ji";
                engraag = "sRI gurU gRMQ swihb jI";
            } else if (list.get(i).getGranthId() == 2) {
                engsource = "Sri Dasam Granth Sahib Ji";
                engraag = "SRI dsm gRMQ swihb";
            } else if (list.get(i).getGranthId() == 3) {
                engsource = "Bhai Gurdas Ji Vaaran";
                engraag = "BweI gurdws jI vwrwN";
            } else if (list.get(i).getGranthId() == 4) {
                engsource = "Bhai Nand Lal Ji Varaan";
                engraag = "BweI nMd lwl jI vwrwN";
            } else if (list.get(i).getGranthId() == 5) {
                engsource = "Uggardanti";
                engraag = "augRdMqI";
            } else {
                engraag = "";
            }
            // The info line uses the Gurmukhi font (1), the Hindi font (2) or English text and
            // names for other values.
            if (sPref.getinfoLangDefault() == 1) {
                stationViewHolder.txtAuthor.setTypeface(custom_font);
                stationViewHolder.Info = list.get(i).getWriterPun() + " , " + list.get(i).getRaag() + "\n" + getResources().getString(R.string.Ang1) + ": " + list.get(i).getPage_no() + " , " + engraag;
                stationViewHolder.txtAuthor.setText(stationViewHolder.Info);
            } else if (sPref.getinfoLangDefault() == 2) {
                stationViewHolder.txtAuthor.setTypeface(hindi_font);
                stationViewHolder.Info = list.get(i).getWriterPun() + " , " + list.get(i).getRaag() + "\n" + getResources().getString(R.string.AngH) + ": " + list.get(i).getPage_no() + " , " + engraag;
                stationViewHolder.txtAuthor.setText(stationViewHolder.Info);
            } else {
                stationViewHolder.Info = list.get(i).getWriter() + " , " + list.get(i).getRaagEng() + "\nAng: " + list.get(i).getPage_no() + " , " + engsource;
                stationViewHolder.txtAuthor.setText(stationViewHolder.Info);
            }

            stationViewHolder.tv_radio_name.setText(list.get(i).getGurmukhi());
        }

        @Override
        public void onAttachedToRecyclerView(RecyclerView recyclerView) {
            super.onAttachedToRecyclerView(recyclerView);
        }

        public class StationViewHolder extends RecyclerView.ViewHolder {
            String Info;
            TextView tv_radio_name;
            RelativeLayout relative_list;
            TextView txtAuthor;
            TextView txtRaag;
            ImageView imgDelete;

            public StationViewHolder(View itemView) {
                super(itemView);
                tv_radio_name = (TextView) itemView.findViewById(R.id.tv_radio_name);
                relative_list = (RelativeLayout) itemView.findViewById(R.id.relative_list);
                txtAuthor = (TextView) itemView.findViewById(R.id.txtAuthor);
                txtRaag = (TextView) itemView.findViewById(R.id.txtRaag);
                imgDelete = (ImageView) itemView.findViewById(R.id.imgDelete);
                imgDelete.setVisibility(View.GONE);
                tv_radio_name.setTypeface(custom_font);
                relative_list.setBackgroundColor(selected_color);
                itemView.setOnClickListener(new View.OnClickListener() {
                                                @Override
                                                public void onClick(View v) {
                                                    // The index sent is the row's current adapter
                                                    // position, counted in list_Detail's current order,
                                                    // together with the mode fields the detail screen
                                                    // needs to rebuild the same list.
                                                    int pos = getAdapterPosition();
                                                    Intent i = new Intent(Activity_Index_ShabdList.this, Activity_Favorite_Detail.class);
                                                    Bundle bundle = new Bundle();
                                                    bundle.putBoolean("Source", sourceList);
                                                    bundle.putBoolean("Raag", ragList);
                                                    bundle.putBoolean("Writer", writer_List);
                                                    bundle.putInt("index", pos);
                                                    bundle.putInt("sourceId", sourceId);
                                                    bundle.putInt("ragId", indexRagId);
                                                    bundle.putInt("WriterId", writerId);
                                                    bundle.putInt("sLine", s_line);
                                                    bundle.putInt("eLine", e_line);
                                                    i.putExtras(bundle);
                                                    startActivity(i);
                                                }
                                            }
                );

            }


        }


    }
        /**
         * Lists ten size names, each position tied to one Constant font value; shabad chooses
         * whether the list text or the translation size is edited.
         */
        public class FontAdapter extends BaseAdapter {
            LayoutInflater inflater;
            List<String> list;
            Context context;
        boolean shabad;
            public FontAdapter(Context context, boolean shabad) {
                inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
                this.context = context;
            this.shabad = shabad;
                PopulateList();
            }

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
                list.add("Super Large");

            }

            @Override
            public int getCount() {
                return list.size();
            }

            @Override
            public Object getItem(int arg0) {
                return list.get(arg0);
            }

            /**
             * Each position has its own view type, so recycled rows are only reused at the same
             * position.
             */
            @Override
            public int getViewTypeCount() {
                return getCount();
            }

            @Override
            public long getItemId(int arg0) {
                return arg0;
            }

            @Override
            public int getItemViewType(int arg0) {
                return arg0;
            }

            @Override
            public View getView(final int position, View convertView, ViewGroup parent) {
                final ViewHolder holder;

                if (convertView == null) {

                    convertView = inflater.inflate(R.layout.font_row, parent, false);
                    holder = new ViewHolder();
                    holder.tv_item = (TextView) convertView.findViewById(R.id.tv_item);
                    holder.check = (CheckBox) convertView.findViewById(R.id.check);
                    convertView.setTag(holder);
                } else {
                    holder = (ViewHolder) convertView.getTag();
                }

                holder.tv_item.setText(list.get(position));

                holder.check.setVisibility(View.GONE);
            // The check mark shows on the row whose font constant matches the stored list font.
            if (shabad) {

                if (position == 0 && sPref.getmyListFontS() == Constant.EsmallFont) {
                        holder.check.setVisibility(View.VISIBLE);
                        holder.check.setChecked(true);
                    } else if (position == 1 && sPref.getmyListFontS() == Constant.smallFont) {
                        holder.check.setVisibility(View.VISIBLE);
                        holder.check.setChecked(true);
                    } else if (position == 2 && sPref.getmyListFontS() == Constant.MedFont) {
                        holder.check.setVisibility(View.VISIBLE);
                        holder.check.setChecked(true);

                    } else if (position == 3 && sPref.getmyListFontS() == Constant.LargeFont) {
                        holder.check.setVisibility(View.VISIBLE);
                        holder.check.setChecked(true);

                    } else if (position == 4 && sPref.getmyListFontS() == Constant.XLargeFont) {
                        holder.check.setVisibility(View.VISIBLE);
                        holder.check.setChecked(true);

                    } else if (position == 5 && sPref.getmyListFontS() == Constant.TXLargeFont) {
                        holder.check.setVisibility(View.VISIBLE);
                        holder.check.setChecked(true);

                    } else if (position == 6 && sPref.getmyListFontS() == Constant.THXLargeFont) {
                        holder.check.setVisibility(View.VISIBLE);
                        holder.check.setChecked(true);

                    } else if (position == 7 && sPref.getmyListFontS() == Constant.FXLargeFont) {
                        holder.check.setVisibility(View.VISIBLE);
                        holder.check.setChecked(true);

                    } else if (position == 8 && sPref.getmyListFontS() == Constant.FIXLargeFont) {
                        holder.check.setVisibility(View.VISIBLE);
                        holder.check.setChecked(true);

                    } else if (position == 9 && sPref.getmyListFontS() == Constant.SXLargeFont) {
                        holder.check.setVisibility(View.VISIBLE);
                        holder.check.setChecked(true);

                    }
                } else {
                    if (position == 0 && sPref.getmyListFontT() == Constant.EsmallFont) {
                        holder.check.setVisibility(View.VISIBLE);
                        holder.check.setChecked(true);
                    } else if (position == 1 && sPref.getmyListFontT() == Constant.smallFont) {
                        holder.check.setVisibility(View.VISIBLE);
                        holder.check.setChecked(true);
                } else if (position == 2 && sPref.getmyListFontT() == Constant.MedFont) {
                        holder.check.setVisibility(View.VISIBLE);
                        holder.check.setChecked(true);
                    } else if (position == 3 && sPref.getmyListFontT() == Constant.LargeFont) {
                        holder.check.setVisibility(View.VISIBLE);
                        holder.check.setChecked(true);
                } else if (position == 4 && sPref.getmyListFontT() == Constant.XLargeFont) {
                        holder.check.setVisibility(View.VISIBLE);
                        holder.check.setChecked(true);
                    } else if (position == 5 && sPref.getmyListFontT() == Constant.TXLargeFont) {
                        holder.check.setVisibility(View.VISIBLE);
                        holder.check.setChecked(true);
                    } else if (position == 6 && sPref.getmyListFontT() == Constant.THXLargeFont) {
                        holder.check.setVisibility(View.VISIBLE);
                        holder.check.setChecked(true);
                    } else if (position == 7 && sPref.getmyListFontT() == Constant.FXLargeFont) {
                        holder.check.setVisibility(View.VISIBLE);
                        holder.check.setChecked(true);
                    } else if (position == 8 && sPref.getmyListFontT() == Constant.FIXLargeFont) {
                        holder.check.setVisibility(View.VISIBLE);
                        holder.check.setChecked(true);
                    } else if (position == 9 && sPref.getmyListFontT() == Constant.SXLargeFont) {
                        holder.check.setVisibility(View.VISIBLE);
                        holder.check.setChecked(true);
                    }
                }
                holder.tv_item.setOnClickListener(new View.OnClickListener() {
                                                      @Override
                                                      public void onClick(View v) {

                                                      // A tap saves the size for that position, applies it
                                                      // to the list through the outer adapter and slides
                                                      // framePanel away.
                                                      if (shabad) {
                                                          holder.check.setChecked(true);
                                                          if (position == 0) {
                                                                sPref.setmyListFontS(Constant.EsmallFont);
                                                            } else if (position == 1) {
                                                                sPref.setmyListFontS(Constant.smallFont);
                                                            } else if (position == 2) {
                                                                sPref.setmyListFontS(Constant.MedFont);
                                                            } else if (position == 3) {
                                                                sPref.setmyListFontS(Constant.LargeFont);
                                                            } else if (position == 4) {
                                                                sPref.setmyListFontS(Constant.XLargeFont);
                                                            } else if (position == 5) {
                                                                sPref.setmyListFontS(Constant.TXLargeFont);
                                                            } else if (position == 6) {
                                                                sPref.setmyListFontS(Constant.THXLargeFont);
                                                            } else if (position == 7) {
                                                                sPref.setmyListFontS(Constant.FXLargeFont);
                                                            } else if (position == 8) {
                                                                sPref.setmyListFontS(Constant.FIXLargeFont);
                                                            } else if (position == 9) {
                                                                sPref.setmyListFontS(Constant.SXLargeFont);
                                                      }
                                                        FontSize = sPref.getmyListFontS();
                                                        adapter.notifyDataSetChanged();
                                                        framePanel.startAnimation(bottomDown);
                                                        framePanel.setVisibility(View.GONE);
                                                    } else {
                                                          holder.check.setChecked(true);
                                                          if (position == 0) {
                                                              sPref.setmyListFontT(Constant.EsmallFont);
                                                          } else if (position == 1) {
                                                              sPref.setmyListFontT(Constant.smallFont);
                                                          } else if (position == 2) {
                                                              sPref.setmyListFontT(Constant.MedFont);
                                                          } else if (position == 3) {
                                                              sPref.setmyListFontT(Constant.LargeFont);
                                                          } else if (position == 4) {
                                                              sPref.setmyListFontT(Constant.XLargeFont);
                                                          } else if (position == 5) {
                                                              sPref.setmyListFontT(Constant.TXLargeFont);
                                                          } else if (position == 6) {
                                                              sPref.setmyListFontT(Constant.THXLargeFont);
                                                          } else if (position == 7) {
                                                              sPref.setmyListFontT(Constant.FXLargeFont);
                                                          } else if (position == 8) {
                                                              sPref.setmyListFontT(Constant.FIXLargeFont);
                                                          } else if (position == 9) {
                                                              sPref.setmyListFontT(Constant.SXLargeFont);
                                                          }
                                                          Trans_Font_Size = sPref.getmyListFontT();
                                                          adapter.notifyDataSetChanged();
                                                          framePanel.startAnimation(bottomDown);
                                                          framePanel.setVisibility(View.GONE);

                                                    }
                                                }
                                            }
                );
                return convertView;
        }

            public class ViewHolder {
                TextView tv_item;
                CheckBox check;

            }

        }


        /**
         * Lists auto-play waits in seconds; position 0 stores 0 and is labelled as a word-count
         * based wait.
         */
        public class waitAdapter extends BaseAdapter {
            LayoutInflater inflater;
            ArrayList<Integer> list;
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
            public Object getItem(int arg0) {
                return list.get(arg0);
            }

            @Override
            public long getItemId(int arg0) {
                return arg0;
            }

            @Override
            public View getView(final int position, View convertView, ViewGroup parent) {
                Log.e(TAG, "GetView");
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
                if (position == 0) {
                    holder.tv_item.setText("Number of Words in Shabad");
                } else {
                    holder.tv_item.setText(String.valueOf(list.get(position)) + " Seconds");
                }
                holder.check.setVisibility(View.GONE);
                // The check mark shows on the row whose value equals the stored wait.
                if (castPreference.getWaitAuto() == list.get(position)) {
                    holder.check.setVisibility(View.VISIBLE);
                    holder.check.setChecked(true);
                }
                holder.tv_item.setOnClickListener(new View.OnClickListener() {
                                                      @Override
                                                      public void onClick(View v) {
                                                          // A tap saves the wait, closes a_wait_dialog and
                                                          // updates the label in the cast settings dialog.
                                                          castPreference.setWaitAuto(list.get(position));
                                                          holder.check.setChecked(true);
                                                          a_wait_dialog.dismiss();
                                                          txtWaitTime.setText("Auto Play Next Waiting Time: "+String.valueOf(list.get(position)));
                                                      }
                                                  }
                );


                return convertView;
            }

            public class ViewHolder {
                TextView tv_item;
                CheckBox check;


            }

        }




    /**
     * One adapter serves both font size and scroll wait lists; wait_time picks the list and the
     * meaning of a tap.
     */
    public class FontCastAdapter extends BaseAdapter {

        LayoutInflater inflater;
        List<String> list;
        Context context;
        int shabad;
        boolean wait_time = false;


        public FontCastAdapter(Context context,int shabad,boolean isWait_time) {
            inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            this.context = context;
            this.shabad = shabad;
            this.wait_time = isWait_time;
            if(!wait_time) {
                PopulateList();
            }else{
                waitList();
            }
            Log.e(TAG, "setting adapter");
        }


        /**
         * Example: position 2 is "3 seconds", and a tap stores position + 1 = 3.
         */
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
         * Fourteen size names, plus five larger ones for the shabad and useful text kinds, 19 rows
         * in all.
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
        public Object getItem(int position) {
            return  list.get(position);
        }

        @Override
        public long getItemId(int position) {
            return position;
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
            Log.e(TAG,"GetView");
            final ViewHolder holder;
             if(convertView == null) {
                 convertView = inflater.inflate(R.layout.font_row_cast, parent, false);
                 holder = new ViewHolder();
                 holder.tv_item = (TextView) convertView
                         .findViewById(R.id.tv_item);
                 holder.check = (CheckBox) convertView.findViewById(R.id.check);

                 convertView.setTag(holder);
             }else{
                 holder = (ViewHolder) convertView.getTag();
             }

            holder.tv_item.setText(list.get(position));
             holder.check.setVisibility(View.GONE);
             // Size rows are checked when their name equals the stored name for this selector;
             // wait rows when position + 1 equals the stored wait.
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
             }else{
                 if(castPreference.getWait() == position+1){
                     holder.check.setVisibility(View.VISIBLE);
                     holder.check.setChecked(true);
                 }
             }

             holder.tv_item.setOnClickListener(new View.OnClickListener() {
                 @Override
                 public void onClick(View v) {

                     // A size tap closes font_dialog, stores the name and updates the matching
                     // label in the settings dialog; a wait tap closes wait_dialog and stores
                     // position + 1.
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
                     }else{
                         wait_dialog.dismiss();
                         holder.check.setChecked(true);
                         castPreference.setWait(position+1);
                         txt_Wait.setText("Auto Scroll Start Waiting: "+castPreference.getWait());
                     }
                 }
             });

            return convertView;
        }



        public class ViewHolder {
            TextView tv_item;
            CheckBox check;
        }
    }


    /**
     * Lists msg_cast in the pause panel; tapping a row makes it the message to cast, edit or
     * delete.
     */
    public class WaheguruMsgAdapter1 extends BaseAdapter {
        List<Waheguru_Msg>list;
        LayoutInflater inflater;
        Context context;

        public WaheguruMsgAdapter1(Context c,List<Waheguru_Msg>msglist) {
            inflater = (LayoutInflater) c.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            context = c;
            this.list = msglist;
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
            final  ViewHolder holder;
            if(convertView == null) {

                convertView = inflater.inflate(R.layout.sggs_row, parent, false);
                holder = new ViewHolder();
                holder.tv_heading = (TextView) convertView.findViewById(R.id.tv_heading);
                TextView tv_path = (TextView) convertView.findViewById(R.id.tv_desc);
                tv_path.setVisibility(View.GONE);
                holder.relative_list = (LinearLayout) convertView.findViewById(R.id.relative_list);


                convertView.setTag(holder);
            }
            else
                holder = (ViewHolder) convertView.getTag();

            holder.relative_list.setBackgroundColor(getResources().getColor(R.color.md_grey_300));

            // Heading shows only the first few words of the message
            String Msg = list.get(position).getMsg();
            String[]arry=Msg.split(" ");

            String New_msg = "";
            for(int i=0;i<arry.length;i++){
                New_msg+=arry[i]+" ";
                if(arry.length < 5){
                    if(i == arry.length-1)
                        break;
                }
                else{
                    if(i>=5)
                        break;
                }

            }
            holder.tv_heading.setText(New_msg);

            holder.relative_list.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Log.e(TAG,"Onclick in listview");
                    if(linearClickOptions.getVisibility() == View.VISIBLE){
                        linearClickOptions.setVisibility(View.GONE);
                        linearClickOptions.startAnimation(bottomDown);
                    }
                    else{
                        linearClickOptions.setVisibility(View.VISIBLE);
                        txtCast.setVisibility(View.VISIBLE);
                        // The tapped message becomes a message-type Ang_Details with its blink
                        // flag, and its row position goes to waheguru_msg for edit and delete.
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

        public class ViewHolder
        {
            TextView tv_heading;
            LinearLayout relative_list;
        }
        }

    /**
     * Lists cast history with the newest entries first after a cast; tapping one selects it for
     * casting again.
     */
    public class CastAdapter extends BaseAdapter{

        LayoutInflater inflater = (LayoutInflater) getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        List<Ang_Details> his_list;

        CastAdapter(List<Ang_Details> list_copy_gstr) {

            his_list=list_copy_gstr;
        }

        // Shows at most 20 entries
        @Override
        public int getCount() {
            // Example: 25 history entries show the first 20; 7 entries show all 7.
            if(his_list.size()>=20)
                return 20;
            else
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
        public View getView(final int position, View convertView, final ViewGroup parent)
        {
            final ViewHolder holder;
            if(convertView == null)
            {
                Log.e(TAG,"get View");
                convertView = inflater.inflate(R.layout.pin_row, parent, false);
                holder = new ViewHolder();
                holder.tv_Ang = (TextView) convertView.findViewById(R.id.tv_Gurmukhi);


                convertView.setTag(holder);
            }
            else
                holder = (ViewHolder) convertView.getTag();

            // Messages use the default typeface; other lines use the Gurmukhi or Hindi font.
            if(his_list.get(position).getWaheMsg())
                holder.tv_Ang.setTypeface(null, Typeface.NORMAL);
            else if(sPref.getShabadLangDefault()) {
                holder.tv_Ang.setTypeface(custom_font);

            }else {
                holder.tv_Ang.setTypeface(hindi_font);

            }
            if(his_list.get(position).getGutkaMsg()){

                // Digits use font2, all other characters use custom_font
                String charater_colored=new String(his_list.get(position).getGurmukhi());
                int sizeArray = charater_colored.length();
                int i=0;
                SpannableStringBuilder combinedText = new SpannableStringBuilder(charater_colored);
                while(i<sizeArray){
                    if(MainPathActivity.IfNUmericOccur(charater_colored.charAt(i))){
                        combinedText.setSpan(new CustomTypefaceSpan("", font2), i, i + 1,
                                Spannable.SPAN_EXCLUSIVE_INCLUSIVE);
                    }
                    else {

                            combinedText.setSpan(new CustomTypefaceSpan("", custom_font), i, i + 1,
                                    Spannable.SPAN_EXCLUSIVE_INCLUSIVE);

                    }
                    i++;
                }

                holder.tv_Ang.setText(combinedText);

            }else{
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
                    // The tapped entry becomes click_details with only Cast offered; gutka lines
                    // close the options panel instead.
                    click_details = his_list.get(position);
                    isWaheguruMsg = false;
                    if(click_details.getGutkaMsg())
                        linearClickOptions.setVisibility(View.GONE);
                    else
                        linearClickOptions.setVisibility(View.VISIBLE);
                }
            });


            return convertView;
        }


        public class ViewHolder
        {
            TextView tv_Ang;
            LinearLayout relative_list;
        }

    }



    /**
     * Loads the rows off the main thread and binds them on it.
     */
    private class loadData extends AsyncTask<Void, Void, Void>
    {

        @Override
        protected void onPreExecute()
        {
            super.onPreExecute();
            showProgressDialog();

        }

        @Override
        protected Void doInBackground(Void... params)
        {
            // listOrder starts true again on each load, since the rows arrive in DAO order.
            listOrder = true;
            getBundelData();
            return null;
        }

        @Override
        protected void onPostExecute(Void aVoid)
        {

            // The dialog and refresh indicator stop before the result is checked.
            cancleProgress();
            refreshLayout.setRefreshing(false);
            // Views are updated only when the loaded list has entries. On null or empty, only the
            // progress dialog is dismissed and the refresh indicator stopped, and the relative view
            // stays as it was.
            if (list_Detail != null && list_Detail.size() > 0) {
                setHeaderValues();
                Log.e(TAG, "List is not null");
                refreshLayout.setRefreshing(false);
                relative.setVisibility(View.GONE);
                adapter = new StationsListAdapter1(list_Detail);
                recyclerView.setAdapter(adapter);
                adapter.notifyDataSetChanged();
            }

            super.onPostExecute(aVoid);
        }
    }



    /**
     * Lists pins, or search history when histry is true, sharing the caller's list.
     */
    public class PinnedAdapter extends BaseAdapter
    {
        List<Ang_Details> pin_list;
        LayoutInflater inflater = (LayoutInflater) getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        boolean histry;

        PinnedAdapter(List<Ang_Details> pin_list, boolean histry)
        {
            this.pin_list = pin_list;
            this.histry = histry;
        }

        @Override
        public int getCount()
        {
            // History mode shows at most ten entries; pins show all of them.
            if (histry) {
                if (pin_list.size() > 10)
                    return 10;
                else
                    return pin_list.size();
            }
            return pin_list.size();
        }

        @Override
        public Object getItem(int position)
        {
            return pin_list.get(position);
        }

        @Override
        public long getItemId(int position)
        {
            return position;
        }

        @Override
        public View getView(final int position, View convertView, ViewGroup parent)
        {
            View rowView = convertView;
            final ViewHolder holder;
            if (rowView == null) {
                rowView = inflater.inflate(R.layout.pin_row, parent, false);
                holder = new ViewHolder();
                holder.tv_Ang = (TextView) rowView.findViewById(R.id.tv_Gurmukhi);
                rowView.setTag(holder);
            } else
                holder = (ViewHolder) rowView.getTag();

            if (sPref.getShabadLangDefault())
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
                        // The tapped line becomes click_details with its message and most-read
                        // flags cleared on that shared object.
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

                        // While a most-read line is cast, Cast and Open are hidden, leaving only
                        // Pin.
                        if (Constant.castDetails != null && Constant.castDetails.getMostRead()) {
                            txtCast.setVisibility(View.GONE);
                            txtShabad.setVisibility(View.GONE);
                        }
                    }
                }
            });

            return rowView;
        }

        public class ViewHolder
        {
            TextView tv_Ang;
            LinearLayout relative_list;
        }
    }

    /**
     * Lists Eng_list and Pun_list side by side; rows 0 to 3 open the reader for granths 2 to 5.
     */
    public class BaniAdapter extends RecyclerView.Adapter<BaniAdapter.StationViewHolder>
    {
        BaniAdapter()
        {
        }

        @Override
        public BaniAdapter.StationViewHolder onCreateViewHolder(ViewGroup viewGroup, int i)
        {
            View itemView = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.list_row, viewGroup, false);
            return new BaniAdapter.StationViewHolder(itemView);
        }

        @Override
        public void onBindViewHolder(BaniAdapter.StationViewHolder stationViewHolder, int i)
        {
            stationViewHolder.tv_category_name.setText(Eng_list.get(i));
            stationViewHolder.tv_radio_name.setText(Pun_list.get(i));
            stationViewHolder.relative_list.setBackgroundColor(selected_color);
        }

        @Override
        public int getItemCount()
        {
            return Eng_list.size();
        }

        @Override
        public void onAttachedToRecyclerView(RecyclerView recyclerView)
        {
            super.onAttachedToRecyclerView(recyclerView);
        }

        public class StationViewHolder extends RecyclerView.ViewHolder
        {
            TextView tv_category_name, tv_radio_name;
            ImageView iv_radio;
            RelativeLayout relative_list;


            public StationViewHolder(View itemView)
            {
                super(itemView);
                tv_category_name = (TextView) itemView.findViewById(R.id.tv_category_name);
                relative_list = (RelativeLayout) itemView.findViewById(R.id.relative_list);
                tv_radio_name = (TextView) itemView.findViewById(R.id.tv_radio_name);
                iv_radio = (ImageView) itemView.findViewById(R.id.iv_radio);
                iv_radio.setVisibility(View.GONE);

                itemView.setOnClickListener(new View.OnClickListener()
                {
                    @Override
                    public void onClick(View view)
                    {

                        int i = getAdapterPosition();
                        if (i == 0) {
                            Bundle bundle = new Bundle();
                            bundle.putInt("Granth", 2);
                            startActivity(new Intent(Activity_Index_ShabdList.this, Activity_Guru_Granth.class)
                                    .putExtras(bundle));
                        } else if (i == 1) {
                            Bundle bundle = new Bundle();
                            bundle.putInt("Granth", 3);
                            startActivity(new Intent(Activity_Index_ShabdList.this, Activity_Guru_Granth.class)
                                    .putExtras(bundle));
                        } else if (i == 2) {
                            Bundle bundle = new Bundle();
                            bundle.putInt("Granth", 4);
                            startActivity(new Intent(Activity_Index_ShabdList.this, Activity_Guru_Granth.class)
                                    .putExtras(bundle));
                        } else if (i == 3) {
                            Bundle bundle = new Bundle();
                            bundle.putInt("Granth", 5);
                            startActivity(new Intent(Activity_Index_ShabdList.this, Activity_Guru_Granth.class)
                                    .putExtras(bundle));
                        }
                    }
                });
            }
        }
    }

    /**
     * Lists the drawer entries from Constant; each position opens one screen and closes the
     * drawer.
     */
    public class DrawerAdapter extends BaseAdapter
    {
        Context context;
        List<String> list;
        List<String> list_desc;
        LayoutInflater inflater;

        public DrawerAdapter(Context context)
        {
            inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            this.context = context;
            PopulateList();
        }

        void PopulateList()
        {
            list = Constant.PopulateList();
            list_desc = Constant.populateDescList();
        }

        @Override
        public int getCount()
        {
            return list.size();
        }

        @Override
        public Object getItem(int i)
        {
            return list.get(i);
        }

        @Override
        public long getItemId(int i)
        {
            return i;
        }

        @Override
        public int getViewTypeCount()
        {
            return getCount();
        }

        @Override
        public int getItemViewType(int position)
        {
            return position;
        }

        @Override
        public View getView(final int position, View convertView, ViewGroup parent)
        {
            View row = convertView;
            ViewHolder holder;
            if (row == null) {
                row = inflater.inflate(R.layout.sggs_row, parent, false);
                holder = new ViewHolder();
                holder.tv_item = (TextView) row.findViewById(R.id.tv_heading);
                holder.tv_desc = (TextView) row.findViewById(R.id.tv_desc);
                holder.relative_list = (LinearLayout) row.findViewById(R.id.relative_list);
                row.setTag(holder);
                // Texts are set only when a row is inflated; each position has its own view type,
                // so a recycled row returns to the same position and its texts stay right.
                holder.tv_desc.setText(list_desc.get(position));
                holder.tv_item.setText(list.get(position));
            } else
                holder = (ViewHolder) row.getTag();

            holder.relative_list.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {

                    // Positions 0 to 8 open search, favourites, bookmarks, paths, my lists,
                    // hukamnama, the reader, the index home and settings.
                    if (position == 1) {
                        drawerLayout.closeDrawer(Gravity.LEFT);
                        startActivity(new Intent(Activity_Index_ShabdList.this, Activity_BaniFavorite.class));
                    } else if (position == 2) {
                        drawerLayout.closeDrawer(Gravity.LEFT);
                        startActivity(new Intent(Activity_Index_ShabdList.this, Activity_bookmark.class));
                    } else if (position == 0) {
                        drawerLayout.closeDrawer(Gravity.LEFT);
                        startActivity(new Intent(Activity_Index_ShabdList.this, Activity_Search.class));
                    } else if (position == 3) {
                        drawerLayout.closeDrawer(Gravity.LEFT);
                        startActivity(new Intent(Activity_Index_ShabdList.this, Activity_PathList.class));
                    } else if (position == 6) {
                        drawerLayout.closeDrawer(Gravity.LEFT);
                        startActivity(new Intent(Activity_Index_ShabdList.this, Activity_Guru_Granth.class));
                    } else if (position == 5) {
                        drawerLayout.closeDrawer(Gravity.LEFT);
                        startActivity(new Intent(Activity_Index_ShabdList.this, Activity_BaniHistory.class).putExtra("Hukamnama", true));
                    } else if (position == 4) {
                        drawerLayout.closeDrawer(Gravity.LEFT);
                        startActivity(new Intent(Activity_Index_ShabdList.this, Activity_PathList.class).putExtra("myList", true));
                    } else if (position == 7) {
                        drawerLayout.closeDrawer(Gravity.LEFT);
                        startActivity(new Intent(Activity_Index_ShabdList.this, Activity_Index_Home.class));
                    } else if (position == 8) {
                        drawerLayout.closeDrawer(Gravity.LEFT);
                        startActivity(new Intent(Activity_Index_ShabdList.this, BaniSettings.class));
                    }
                }
            });

            return row;
        }

        public class ViewHolder
        {
            TextView tv_item, tv_desc;
            LinearLayout relative_list;
        }
    }


    /**
     * Lists saved messages in the message dialog; tapping one shows it in the Waheguru dialog, and
     * long press or rename edits it.
     */
    public class WaheguruMsgAdapter extends BaseAdapter
    {
        Context context;
        List<Waheguru_Msg> list;
        LayoutInflater inflater;

        public WaheguruMsgAdapter(Context context, List<Waheguru_Msg> list)
        {
            inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            this.context = context;
            this.list = list;
        }

        @Override
        public int getCount()
        {
            return list.size();
        }

        @Override
        public Object getItem(int i)
        {
            return list.get(i);
        }

        @Override
        public long getItemId(int i)
        {
            return i;
        }

        @Override
        public int getViewTypeCount()
        {
            return getCount();
        }

        @Override
        public int getItemViewType(int position)
        {
            return position;
        }

        @Override
        public View getView(final int position, View convertView, ViewGroup parent)
        {
            View row = convertView;
            ViewHolder holder;
            if (row == null) {
                row = inflater.inflate(R.layout.waheguru_row, parent, false);
                holder = new ViewHolder();
                holder.tv_item = (TextView) row.findViewById(R.id.tv_item);
                holder.layout = (RelativeLayout) row.findViewById(R.id.relative_list);
                holder.imgRename = (ImageView) row.findViewById(R.id.imgRename);
                holder.imgDelete = (ImageView) row.findViewById(R.id.imgDelete);
                row.setTag(holder);
            } else
                holder = (ViewHolder) row.getTag();

            holder.layout.setBackgroundColor(top_color);

            // Show only the first few words of the message as a preview
            String array[] = list.get(position).getMsg().split(" ");
            String msg = "";
            for (int i = 0; i < array.length; i++) {
                msg = msg + array[i] + " ";
                if (array.length < 5) {
                    if (i == array.length - 1)
                        break;
                } else if (i >= 5)
                    break;
            }
            holder.tv_item.setText(msg);

            holder.layout.setOnClickListener(new View.OnClickListener()
            {
                @Override
                public void onClick(View view)
                {
                    // Only while the message list is showing: it closes, the clock stops and the
                    // message fills the large text at the saved list font size, blinking when its
                    // flag is set.
                    if (msgdialog != null)
                        if (msgdialog.isShowing()) {
                            tv_Time.setVisibility(View.GONE);
                            msgdialog.dismiss();
                            ha.removeCallbacks(myRunnable1);
                            textView.setText(list.get(position).getMsg());
                            Font_Size = sPref.getmyListFontS();
                            textView.setTextSize(Font_Size);
                            if (list.get(position).getBlink())
                                textView.startAnimation(zoom_in);
                            else
                                textView.clearAnimation();
                        }
                }
            });

            holder.imgDelete.setOnClickListener(new View.OnClickListener()
            {
                @Override
                public void onClick(View v)
                {

                    AlertDialog.Builder builder = new AlertDialog.Builder(Activity_Index_ShabdList.this);
                    builder.setTitle("Confirm Delete...");
                    builder.setMessage("You want to delete this ");

                    builder.setPositiveButton("Yes", new DialogInterface.OnClickListener()
                    {
                        public void onClick(DialogInterface dialog, int which)
                        {
                            dialog.cancel();

                            // Deletion removes the same position from msg_list and storage, which
                            // share the stored order.
                            msg_list.remove(position);
                            myPreference.removeMessage(position);
                            msgAdapter.notifyDataSetChanged();
                        }
                    });

                    builder.setNegativeButton("No", new DialogInterface.OnClickListener()
                    {
                        public void onClick(DialogInterface dialog, int id)
                        {
                            dialog.cancel();
                        }
                    });

                    builder.show();
                }
            });

            holder.layout.setOnLongClickListener(new View.OnLongClickListener() {
                @Override
                public boolean onLongClick(View view) {
                    // Long press and rename open the editor with this position in stored order.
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

            return row;
        }

        public class ViewHolder
        {
            TextView tv_item;
            RelativeLayout layout;
            ImageView imgDelete,imgRename;
        }
    }
}
