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

/**
 * Implementing OnRefreshListener obliges the class to provide onRefresh(), which
 * SwipeRefreshLayout calls when the user pulls to refresh.
 */
public class Activity_Index_ShabdList extends AppCompatActivity implements SwipeRefreshLayout.OnRefreshListener {

    TextView textView = null;

    Typeface font2;

    AVLoadingIndicatorView avLoadingIndicatorView;

    /**
     * Only keyDown has an initialiser. bg_color takes the int default of 0.
     */
    int bg_color, keyDown = 1;

    /**
     * Read once per instance. SDK_INT is fixed for the device, so the value never changes while
     * the app runs.
     */
    int currentapiVersion = Build.VERSION.SDK_INT;

    GestureDetector gestureDetector;

    Handler ha;

    /**
     * These static views are shared by every instance and reachable from other classes without an
     * instance. When a later instance assigns them, the earlier instance's references are
     * replaced.
     */
    public static TextView tv_title;

    public static TextView txtAdd, txtPlay;

    public static LinearLayout linearCast;

    public static RelativeLayout player_relative;

    public static ImageView iv_station;
    public static TextView tv_station_name;
    public static ImageView iv_playpause;
    public static TextView txtCurrentShabad;

    TextView tv_Time,   txtCancel;

    private int cast_path;
    private Ang_Details click_details;

    private static final int TIME_TO_WAIT = 5000;

    RecyclerView recyclerView;

    StationsListAdapter1 adapter;

    FloatingActionButton float_add,btnFplay;

    FrameLayout frameLayout;

    ListView lv_drawer,lv_drawer_setting;

    ListView lvMsg;

    private ImageView iv_back,imgSearch;

    private ImageView imgEditOp;

    String TAG = "Activity_PAthList";

    /**
     * These lists start null, and any read before assignment throws NullPointerException.
     */
    List<String> Eng_list;
    List<String> Pun_list;
    List<Shabad_List> list_shabad;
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

    private CastPreference castPreference;

    /**
     * Static, so the value survives this activity being destroyed and recreated in the same
     * process. It returns to false only when assigned or when the process starts again.
     */
    public static boolean onCreateCalled = false;

    private TextView txtCurrentView;

    private boolean sourceList = false, ragList = false, writer_List = false;

    private LinearLayout linearSettings, linearCurrentShabad;

    LinearLayout linearAdd, linaerBottom;

    boolean castArrange = false, listOrder = true, isWaheguruMsg = false, msgArrange = false;
    SwipeRefreshLayout refreshLayout;

    Common common;

    ActionBarDrawerToggle drawerToggle;

    List<My_Shabad_List> shabadList;

    private Intent intentForService;

    private PinnedAdapter pinnedAdapter;

    private int cast_pos = 0;

    private FontAdapter fontAdapter;

    /**
     * Also a boxed Float that stays null until assigned, with the same unboxing rule as Font_Size.
     */
    Float Font_Size1;

    ImageView iv_reload;
    String s_id = "";

    Dialog msgdialog;

    int trans_color,transbg_color;

    private WaheguruMsgAdapter1 msgAdapter1;

    private CastAdapter castAdapter;

    BaniAdapter baniAdapter;

    private int e_line;

    List<Ang_Details> list_Detail;
    Typeface custom_font, hindi_font;

    private int s_line;

    private Spinner spinMsg;

    /**
     * Created once when the class is initialised and shared by every instance. The no-argument
     * Handler binds to the Looper of the thread running that initialiser, and its constructor
     * throws if that thread has no Looper.
     */
    public static Handler myHandler = new Handler();

    int text_color, textbg_color, top_color, selected_color;
    /**
     * Boxed Float, so it starts null rather than 0. Unboxing it before assignment, in arithmetic
     * or as a float argument, throws NullPointerException. FontSize below is a primitive and
     * starts at 0.0F instead.
     */
    Float Font_Size;
    public float FontSize = 0.0F;
    public float Trans_Font_Size = 0.0F;

    private Animation bottomUp, bottomDown;

    String l_name = "";

    private LinearLayout btnFont, btnOrder;

    private Dialog font_dialog;

    ListView listFont;

    private TextView txtESize, txtSSize, txtPSize, txtISize, txtE1Size, txtASize, txtHSize, txtTSize, txtUsefulSize;

    private ImageView imgOrder, imgCastArrange,imgDeletePin;

    RelativeLayout relZoom;

    private RelativeLayout relNexPrevCast, relSetting, linearZoom;

    LinearLayout btnPlayer,btnShare, btnSettings;

    LinearLayout DialogOptions;

    boolean Order = false;

    LinearLayout btnPause, nextCast, prevCast;

    private ImageView imgArrangeOp, imgArrangeMsg;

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
    private int sourceId;
    private int writerId;
    private String raagNameE, raagNameP;
    private String pageLimit;
    private String[] messages;

    private Dialog a_wait_dialog, wait_dialog, entryDialog;
    Dialog wdialog;
    ProgressDialog progressDialog;

    private ArrayAdapter aa1;

    private Button btnMoreSetting;

    private DrawerLayout drawerLayout;
    Toolbar toolbar;

    private PresentationService presentationService;

    private List<Ang_Details> cast_his_list;
    private ArrayList<Ang_Details> hist_list;
    private List<Ang_Details> list_castShare;
    private ArrayList<Ang_Details> list_pin;
    List<Path_List> list_path;
    private List<Path_Details> list_pathDetails;
    private List<Path_Lyrics_Most> list_sharePath;
    private List<String> shabad_source_list;

    private ListView lvCastHistory, lvPin, lvSearch, lvmsg;

    private LinearLayout framePanel, lineain, lineaout, linearCastHistory, linearCurrent, linearMenu,
            linearMore, linearMsg, linearPause, linearPauseOp, linearSearch, linearSearchOp,
            linearTZoom, linears, titlePauseOp, titlePin, titleSearchOp;

    LinearLayout linearClickOptions, linearMoreOp;

    RelativeLayout relative;

    Runnable myRunnable, myRunnable1;

    int sel_pos = 0;
    int stausColor;

    private TextView moreSettings, szoomIn, szoomOut, tvHead, tv_no_connection, txt1, txtCancelCast,
            txtCast, txtCastTitle, txtDeleteMsg, txtEditMsg, txtHome, txtLang, txtNoMsgs, txtOk,
            txtPin, txtPinTitle, txtSatnam, txtShabad, txtSide, txtSpeed, txtStop, txtTZoom,
            txtTitleZoom, txtWaheguru, txtWaitTime, txt_Wait, txt_nextShabad, txt_noAds,
            txtekonkar, tzoomIn, tzoomOut;

    TextView txtPanel;

    private int p = 1;
    private int h = 2;
    private int s = 0;
    private int e = 3;
    private int e1 = 4;
    private int i = 5;
    private int t = 6;
    private int a = 7;
    private int u = 8;
    /**
     * At -1 this lies outside the 0 to 8 range held by the fields above, so it never compares
     * equal to any of them.
     */
    private int waheguru_msg = -1;

}
