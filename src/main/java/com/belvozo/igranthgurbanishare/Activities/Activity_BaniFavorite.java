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

/**
 * Implementing OnRefreshListener obliges the class to supply onRefresh(). A SwipeRefreshLayout
 * calls that method once this activity is registered as its listener.
 */
public class Activity_BaniFavorite extends AppCompatActivity implements SwipeRefreshLayout.OnRefreshListener {
    Handler ha;
    StationsListAdapter adapter;
    Runnable myRunnable, myRunnable1;
    /**
     * Being static, this one Handler is shared by every instance of the activity and lives as long
     * as the class. The no-argument constructor binds it to the Looper of the thread that
     * initializes the class, so that thread must already have a Looper when the class is first
     * loaded.
     */
    public static Handler myHandler = new Handler();
    int sel_pos = 0;
    WaheguruMsgAdapter msgAdapter;
    WaheguruMsgAdapter1 msgAdapter1;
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
     * These int fields start at 0 until assigned. Android reads a color int of 0 as fully
     * transparent, so any of these applied before it is set draws nothing visible.
     */
    int top_color, bg_color, text_color, stausColor, textbg_color, float_color;
    /**
     * These are boxed Float, not float, so they start as null instead of 0. Reading either one as
     * a number before it is assigned throws a NullPointerException on unboxing.
     */
    Float Font_Size, Font_Size1;
    boolean msgArrange;
    Dialog msgdialog;
    Dialog wdialog;
    private SggsSettingPref sPref;
    FavSettingPref favSettingPref;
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
    private static final int TIME_TO_WAIT = 5000;
    TextView tv_Time;
    private Common common;
    /**
     * These static view fields are shared across instances, so they always point at the views of
     * whichever instance assigned them last. They stay reachable after that activity is destroyed,
     * until something overwrites them.
     */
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
    RelativeLayout relZoom;
    RelativeLayout relative;
    FrameLayout frameLayout;
    private FloatingActionButton floatedit;
    private ArrayAdapter aa1;
    private int waheguru_msg = -1;
    boolean isWaheguruMsg = false;
    private MyPreference myPref;
    private boolean isCreateCalled = false;
    private Animation bottomUp;
    private Animation bottomDown;
    private ListView lvmsg;
    ListView lvMsg;
    private ListView lvPin;
    private String[] messages;
    boolean isHome = false;
    boolean Order = false;
    boolean castArrange = false;
    private TextView txtTitleZoom;
    private TextView txtTZoom, txt_noAds;
    private TextView txtSpeed;
    private TextView txtWaitTime;
    private TextView txt_Wait;
    private TextView tv_no_connection;
    private DrawerLayout drawerLayout;
    ListView lvData;
    ArrayList<Ang_Details> list_Ang;
    private ArrayList<Ang_Details> hist_list;
    SwipeRefreshLayout swipe_refresh_layout;
    private int cast_path, cast_pos;
    private int click_index = -1;
    Animation zoom_in;
    TextView textView = null;
    int keyDown = 1;
    MyShabadPreference shabadPreference;
    GestureDetector gestureDetector;
    private TextView txt_nextShabad;
    RecyclerView recycler_pager;
    int selected_color;
    PresentationService presentationService;
    private TextView txt1;
    ListView lv_drawer;
    ActionBarDrawerToggle drawerToggle;
    private PinnedAdapter pinnedAdapter;
    private ArrayList<Ang_Details> list_pin;
    private LinearLayout linearBottom;
    private String TAG = "Activity_BaniFavorite";
    /**
     * SDK_INT is the API level of the device the app is running on, and it does not change while
     * the process runs. Reading it once when the instance is constructed therefore gives the same
     * value as reading it later.
     */
    int currentapiVersion = Build.VERSION.SDK_INT;
}
