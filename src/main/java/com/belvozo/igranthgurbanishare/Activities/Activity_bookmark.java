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

/**
 * Implementing OnRefreshListener makes this activity the callback the swipe layout invokes through
 * onRefresh when the user pulls to refresh.
 */
public class Activity_bookmark extends AppCompatActivity implements SwipeRefreshLayout.OnRefreshListener {

    /**
     * These views are static, so one copy is shared by every instance of this activity and can be
     * reached without an instance; each instance that assigns them replaces the previous
     * references.
     */
    public static ImageView iv_station, iv_playpause;
    public static TextView txtPlay, tv_station_name;
    public static RelativeLayout player_relative;
    public static TextView txtCurrentShabad, tv_title;
    public static LinearLayout linearCast;


    private StationsListAdapter adapter;
    private ArrayAdapter aa1;

    private PresentationService presentationService;
    private Intent intentForService;
    private Dialog wait_dialog;
    Typeface hindi_font, custom_font, font2;
    private Dialog font_dialog;
    private Dialog a_wait_dialog;
    ListView lv_drawer, lvData;
    private int cast_pos, cast_path;
    TextView textView = null;
    private DrawerLayout drawerLayout;
    Animation zoom_in;
    private static final int TIME_TO_WAIT = 5000;
    private Common common;

    ImageView imgArrange;
    SggsSettingPref sPref;
    int text_color, bg_color, top_color, stausColor, selected_color, textbg_color;

    Float Font_Size, Font_Size1;

    private TextView txt_nextShabad;
    private TextView txtSatnam, txtUsefulSize;
    TextView txtSide;
    /**
     * The no-argument Handler binds to the Looper of whichever thread first initializes this
     * class, and it throws if that thread has no Looper. Being static, it outlives any single
     * activity instance.
     */
    public static Handler myHandler = new Handler();
    private TextView txtLang, txt_Wait, txtWaitTime, txtTitleZoom, txtNoMsgs;

    FloatingActionButton btnFplay;
    Runnable myRunnable1;
    MyShabadPreference shabadPreference;


    private Dialog entryDialog;
    RelativeLayout relative;
    int keyDown = 1;

    MyPreference myPref;
    PathLyricsDao pathDao;
    private String TAG = "Activity_Bookmark";
    ActionBarDrawerToggle drawerToggle;
    private ArrayList<Ang_Details> hist_list, list_pin;
    private List<Ang_Details> cast_his_list, list_castShare;
    private List<Path_Lyrics_Most> list_sharePath;
    private List<Path_Details> list_pathDetails;
    /**
     * This is read once when the instance is created; SDK_INT cannot change while the process
     * runs, so the copy stays accurate.
     */
    int currentapiVersion = Build.VERSION.SDK_INT;
    LinearLayout nextCast, btnSettings, btnSearch, prevCast, linaerBottom, linearMoreOp;
    RelativeLayout relZoom;
    private LinearLayout linearMsg, linearMenu, linearCurrentShabad, linearMore, linearSearch, titlePin, linearCastHistory, linearSettings, linearPause;
    ImageView iv_reload;
    private ImageView imgDot, imgSearch, imgCastArrange;
    private ImageView imgDeletePin;
    private RelativeLayout relNexPrevCast;

    LinearLayout DialogOptions;

    private ListView lvCastHistory;
    private TextView txtPinTitle, txtCast;
    TextView tv_Time;
    private TextView szoomIn, szoomOut, tzoomIn, tzoomOut, txtASize, txtISize, txtESize, txtPSize, txtCurrentView, txtSSize, txtTSize, txtE1Size, txtHSize, txtTZoom;
    LinearLayout linearClickOptions;
    private boolean onCreateCalled = false;

    // Font type indices
    private int p = 1, h = 2, s = 0, e = 3, e1 = 4, i = 5, t = 6, a = 7, u = 8;
    /**
     * The font type indices above, 0 to 8, must stay distinct so that each one picks out a single
     * font type.
     */
    private LinearLayout linearTZoom, linearPauseOp, linearSearchOp, titleSearchOp;


    private String[] messages;
    GestureDetector gestureDetector;
    /**
     * This has no initializer, so it starts false as a field default, like msgArrange below.
     */
    boolean s_Order;
    /**
     * This starts at -1, which can never be a valid list index, so it cannot be mistaken for a
     * real position before one is assigned.
     */
    private int waheguru_msg = -1;
    BookmarkDao bookmarkDao;
    private TextView txtOk, txtShabad;
    Dialog msgdialog;
    Dialog wdialog;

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
    Runnable myRunnable;
    List<Ang_Details> list_Ang;

    WaheguruMsgAdapter msgAdapter;
    WaheguruMsgAdapter1 msgAdapter1;
    private CastAdapter castAdapter;
    private PinnedAdapter pinnedAdapter;
    CastPreference castPreference;
    private Ang_Details click_details;
    private Animation bottomDown, bottomUp;
    FrameLayout frameLayout;
    private LinearLayout linearCurrent;
    private RecyclerView recycler_pager;
    private SwipeRefreshLayout swipe_refresh_layout;
    Toolbar toolbar;
    /**
     * This starts at position 0, the first entry.
     */
    int sel_pos = 0;
    AVLoadingIndicatorView avLoadingIndicatorView;
    boolean Order = false;
    /**
     * Only castArrange is set explicitly here; msgArrange also starts false through the field
     * default.
     */
    boolean isWaheguruMsg = false, msgArrange, castArrange = false;
    Handler ha;
    List<Waheguru_Msg> msg_list, msg_cast;

}
