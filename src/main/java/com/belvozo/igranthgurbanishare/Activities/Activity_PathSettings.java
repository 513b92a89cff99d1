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

/**
 * As a SwipeRefreshLayout.OnRefreshListener, this gets the pull-to-refresh callback. As an
 * OnStartDragListener, it receives drag starts from the list.
 */
public class Activity_PathSettings extends AppCompatActivity implements SwipeRefreshLayout.OnRefreshListener, OnStartDragListener {

    MyPreference myPreference;
    StationsListAdapter adapter;
    StationsListAdapterFav listAdapter1;
    LinearLayout btnPlayer, btnSettings, btnPause, btnShare, prevCast, nextCast, linearAdd, linearClickOptions, linearMoreOp;
    private ImageView imgArrangeOp, imgEditOp;
    AVLoadingIndicatorView avLoadingIndicatorView;
    private RelativeLayout relNexPrevCast;
    private TextView txt_nextShabad, txtShabad, txtSpeed, txtUsefulSize, txtASize, txtHome, txtLang, txtWaheguru, txtSatnam, txtekonkar, txtTZoom, txtE1Size, txtSSize, txtPSize, txtESize, txtHSize, txtISize, txtTSize, txtOk, txtTitleZoom, tvHead, txtStop, txtCurrentView, txtCancelCast, txtCastTitle, txtCast;
    ListView lv_drawer, lvMsg;
    private ListView lvPin, lvSearch, lvmsg, lvCastHistory;
    FloatingActionButton float_add, btnFplay;
    Common common;
    MyShabadPreference shabadPreference;
    private DrawerLayout drawerLayout;
    Handler ha;

    LinearLayout DialogOptions;
    TextView textView = null;
    int text_color;
    ActionBarDrawerToggle drawerToggle;
    Toolbar toolbar;
    List<Path_List> list_path;
    PathLyricsDao pathDao;
    private PathDao p_pathDao;
    FavDao favDao;
    private List<Path_Details> list_pathDetails;
    private DasamGranthDao dasamGranthDao;
    private UggardantiDao uggardantiDao;
    private BhaiGurdaasDao gurdaasDao;
    private BhaiNandDao nandDao;
    private GranthDao granthDao;
    private Dialog a_wait_dialog, wait_dialog, entryDialog, font_dialog;
    TextView tv_Time;
    WaheguruMsgAdapter msgAdapter;
    private WaheguruMsgAdapter1 msgAdapter1;
    /**
     * Order and order are two separate flags that differ only in case. Editing one never changes
     * the other.
     */
    boolean Order = false;
    boolean order = false;
    List<Waheguru_Msg> msg_list;
    FrameLayout frameLayout;
    int top_color;
    LinearLayout linaerBottom;
    boolean isWaheguruMsg = false;
    boolean castArrange = false;
    /**
     * Unlike the flags above it, this relies on the field default of false.
     */
    boolean msgArrange;
    ImageView imgArrange;
    private ImageView imgSearch, imgArrangeMsg, iv_back, imgDeletePin, imgCastArrange;
    List<Waheguru_Msg> msg_cast;
    private LinearLayout linearSearchOp, linearPauseOp, titleSearchOp, titlePauseOp, linearMsg, linearSearch, linearCurrent, linearPause, linearCurrentShabad, linearCastHistory, linearSettings, linearMenu, titlePin, linearMore;

    MyListDao listDao;
    SwipeRefreshLayout refreshLayout;
    RecyclerView recyclerView;
    ItemTouchHelper mItemTouchHelper;
    SggsSettingPref sPref;
    ImageView iv_reload;
    private TextView txtWaitTime, txt_Wait, tv_no_connection;
    int keyDown = 1;
    List<Ang_Details> list_Ang;
    private TextView txtNoMsgs, txtDeleteMsg, txtEditMsg, txtPinTitle, txtPin, tzoomIn, tzoomOut, szoomIn, szoomOut;
    private ArrayList<Ang_Details> list_pin;
    private ArrayList<Ang_Details> hist_list;
    /**
     * Read once per instance. SDK_INT is fixed for a device, so this always equals
     * Build.VERSION.SDK_INT.
     */
    int currentapiVersion = Build.VERSION.SDK_INT;
    String TAG = "Activity_PathSettings";
    Typeface hindi_font, custom_font, font2;
    int sel_pos = 0;
    private PinnedAdapter pinnedAdapter;
    private List<Ang_Details> cast_his_list;
    private CastAdapter castAdapter;

    /**
     * These are boxed Floats, so they start as null. Unboxing them before assignment throws a
     * NullPointerException.
     */
    Float Font_Size, Font_Size1;
    Dialog wdialog, msgdialog;
    private LinearLayout linearTZoom;
    RelativeLayout relZoom;
    Runnable myRunnable, myRunnable1;
    boolean MyFav = false;
    int selected_color;
    private PresentationService presentationService;
    private CastPreference castPreference;
    private List<Ang_Details> list_castShare;

    /**
     * Static fields are shared by all instances and outlive any one activity. They hold whatever
     * was last assigned, whichever instance assigned it.
     */
    public static ImageView iv_playpause;
    public static ImageView iv_station;

    public static TextView tv_station_name;
    public static TextView tv_title;
    public static TextView txtAdd;
    public static TextView txtCurrentShabad;
    public static TextView txtPlay;

    /**
     * Created when the class loads and shared by every instance, so it posts to the looper of the
     * thread that first loaded the class. The no-argument constructor throws if that thread has no
     * looper.
     */
    public static Handler myHandler = new Handler();
    public static RelativeLayout player_relative;
    public static LinearLayout linearCast;
    private static final int TIME_TO_WAIT = 5000;
    /**
     * Static and false until set, so one value is seen by every instance, not tracked per
     * activity.
     */
    public static boolean onCreateCalled;

    // Identifiers of the font-size entries (Punjabi, Hindi, ..., English, Teeka, Useful)
    private int p = 1;
    private int h = 2;
    /**
     * s takes 0, so 0 is a valid identifier here and cannot double as "none". The nine values 0 to
     * 8 must stay distinct.
     */
    private int s = 0;
    private int e = 3;
    private int e1 = 4;
    private int i = 5;
    private int t = 6;
    private int a = 7;
    private int u = 8;
    private int cast_path;
    private int cast_pos;
    Animation zoom_in;
    RelativeLayout relative;
    private Animation bottomDown;
    private Animation bottomUp;
    private Ang_Details click_details;
    int bg_color, textbg_color, stausColor;
    /**
     * Starts at -1, which is outside every list index, so the initial value cannot be read as a
     * real position.
     */
    private int waheguru_msg = -1;
    private List<Path_Lyrics_Most> list_sharePath;
    GestureDetector gestureDetector;
}
