package com.belvozo.igranthgurbanishare.Activities;

import android.app.Dialog;
import android.content.Intent;
import android.graphics.Typeface;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.text.method.ScrollingMovementMethod;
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

/**
 * Index screen for all granths, with tabs in a ViewPager, a navigation drawer, a bottom options
 * bar, player controls and cast controls. Colors are reapplied from Common on every resume.
 */
public class Activity_Index_Home extends AppCompatActivity {

    Dialog wdialog;
    private static final int TIME_TO_WAIT = 5000;

    private TabLayout tabs;
    private ViewPager viewpager;
    SectionsPagerAdapter pagerAdapter;
    private DrawerLayout drawerLayout;
    private Toolbar toolbar;
    ListView lv_drawer;
    /**
     * These views are static so other classes can reach them without an instance. Each onCreate
     * points them at the views of the newest instance.
     */
    public static TextView tv_title, tv_station_name, txtCurrentShabad, txtPlay;
    public static ImageView iv_station, iv_playpause;
    public static RelativeLayout player_relative;
    ActionBarDrawerToggle drawerToggle;
    LinearLayout btnPause, btnSettings, btnPlayer, btnShare, linearMoreOp, linearClickOptions, nextCast, prevCast;
    private ListView lvSearch, lvPin, lvmsg, lvCastHistory, lvMsg;
    public static LinearLayout linearCast;
    private LinearLayout linaerBottom, linearCastHistory, DialogOptions, linearMenu;
    private LinearLayout linearSearchOp, linearSearch, linearCurrent, linearPauseOp, titlePin, linearMsg;
    private LinearLayout linearPause, titleSearchOp, linearMore, linearSettings, titlePauseOp, linearTZoom, linearCurrentShabad;
    private ArrayList<Ang_Details> hist_list, list_pin;
    private WaheguruMsgAdapter msgAdapter;
    private ArrayAdapter aa1;
    private List<Waheguru_Msg> msg_list, msg_cast;
    private TextView szoomIn, szoomOut, tzoomIn, tzoomOut, txtHome, txtShabad, txtSatnam, txtekonkar, txtWaheguru;
    TextView txtCurrentView, txtCasting;
    private TextView txtStop, txtSpeed, txtTitleZoom, txtTZoom, txtPin, txtPinTitle, txt_noAds, txtUsefulSize;
    private TextView txtEditMsg, txtDeleteMsg, txtNoMsgs, txtWaitTime, txt_Wait;
    private ImageView imgSearch, imgArrangeMsg, imgEditOp, imgCastArrange, imgArrangeOp, imgDeletePin;
    boolean msgArrange;
    private Ang_Details click_details;
    private SggsSettingPref sPref;
    private DasamGranthDao dasamGranthDao;
    private UggardantiDao uggardantiDao;
    private GranthDao granthDao;
    PathLyricsDao pathDao;
    private Spinner spinMsg;
    private Common common;
    FragmentManager fragmentManager;
    private int waheguru_msg = -1;
    private Dialog a_wait_dialog;
    private BhaiGurdaasDao gurdaasDao;
    private BhaiNandDao nandDao;
    private CastPreference castPreference;
    private List<Ang_Details> cast_his_list;
    private TextView txtCancelCast, txtCast;
    private MyShabadPreference shabadPreference;
    MyPreference myPreference;
    FavSettingPref fPref;
    private CastAdapter castAdapter;
    WaheguruMsgAdapter1 msgAdapter1;
    private PinnedAdapter pinnedAdapter;
    private int cast_path, cast_pos;
    private RelativeLayout relZoom, relNexPrevCast;
    private TextView txtISize, txtESize, txtTSize, txtPSize, txtASize, txtSSize, txtHSize, txtE1Size;
    Float Font_Size;
    Float Font_Size1;
    private int p = 1, h = 2, s = 0, e = 3, e1 = 4, i = 5, t = 6, a = 7, u = 8;
    PresentationService presentationService;
    private Intent intentForService;
    private Dialog wait_dialog;
    private TextView txtCastTitle;
    boolean Order = false;
    boolean castArrange = false;
    private GestureDetector gestureDetector;
    boolean isWaheguruMsg = false;
    private List<Path_Lyrics_Most> list_sharePath;
    private List<Ang_Details> list_castShare;
    private List<Path_Details> list_pathDetails;
    private Animation bottomUp, bottomDown;
    private Runnable myRunnable;
    Runnable myRunnable1;
    Handler ha;
    /**
     * Created when the class is first initialised, on the Looper of that thread.
     */
    public static Handler myHandler = new Handler();
    private String[] messages;
    Typeface custom_font, font2, hindi_font;
    int sel_pos = 0;
    private TextView txt_1, txtLang;
    TextView tv_Time;
    TextView textView;
    private TextView txt_nextShabad;
    TabLayout.OnTabSelectedListener tabSelectedListener;
    Animation zoom_in;
    private String TAG = "Activity_Index_Home";
    int top_color, selected_color, bg_color, text_color, stausColor, button_color, textbg_color;
    int currentapiVersion = android.os.Build.VERSION.SDK_INT;
    Dialog msgdialog;
    private Dialog entryDialog, font_dialog;
    private TextView txtOk;

    @Override
    protected void onResume() {
        super.onResume();
        // Set on every resume, not only on creation, so the flag holds whenever this screen
        // returns to the front.
        Constant.isBaniIndex = true;

        // Colors are read again on every resume, not once in onCreate, so a theme change made on
        // another screen shows when the user comes back. The views painted here come from init,
        // which onCreate runs first.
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
        // A TextView must be selected for a marquee ellipsis to scroll. Without this, long station
        // names stay truncated.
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
        // Edit and delete stay hidden until a message is chosen for them.
        txtEditMsg.setVisibility(View.GONE);
        txtDeleteMsg.setVisibility(View.GONE);
    }



    public void SetupToolbar() {
        setSupportActionBar(toolbar);
        // getSupportActionBar returns the toolbar only after setSupportActionBar above. Called
        // earlier, it has no toolbar to configure.
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setHomeButtonEnabled(true);
        getSupportActionBar().setTitle("All Granth/Index");
    }





    @Override
    protected void onDestroy() {
        super.onDestroy();

    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // if status is hide
        if (MyPreference.getInstance(this).isStatus()) {
            // Window features must be requested before setContentView, so this block and setTheme
            // have to stay above it. Moved lower, the request throws or the theme is ignored.
            requestWindowFeature(Window.FEATURE_NO_TITLE);
            getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                    WindowManager.LayoutParams.FLAG_FULLSCREEN);
        }
        setTheme(new Common(this).getThemeStyle());
        setContentView(R.layout.activity_index);
        // Keeps the display awake while this window is visible, for reading and casting without
        // touching the screen.
        this.getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        myPreference = MyPreference.getInstance(this);
        sPref = SggsSettingPref.getInstance(this);
        // Assigned here, before onResume can run, because onResume reads every color from it.
        common = new Common(this);

        fPref = FavSettingPref.getInstance(this);
        castPreference = CastPreference.getInstance(this);
        shabadPreference = MyShabadPreference.getInstance(this);

        pathDao = new PathLyricsDao(this);
        granthDao = new GranthDao(this);
        dasamGranthDao = new DasamGranthDao(this);
        gurdaasDao = new BhaiGurdaasDao(this);
        nandDao = new BhaiNandDao(this);
        uggardantiDao = new UggardantiDao(this);
        bottomUp = AnimationUtils.loadAnimation(this, R.anim.bottom_up);
        bottomDown = AnimationUtils.loadAnimation(this, R.anim.bottom_down);

        // Resources.getFont needs API 26. Older devices load the same typeface from the bundled
        // asset file.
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

        gestureDetector = new GestureDetector(this, new GestureDetector.SimpleOnGestureListener() {
            @Override
            public boolean onDoubleTap(MotionEvent e) {
                Log.e("","Open new activty here");
                relZoom.setVisibility(View.VISIBLE);
                relZoom.startAnimation(bottomUp);
                myRunnable = new Runnable() {
                    @Override
                    public void run() {
                        // The visibility check stops the hide animation replaying on a panel that
                        // is already gone, such as when it was closed before the runnable ran.
                        if (relZoom.getVisibility() == View.VISIBLE) {
                            relZoom.startAnimation(bottomDown);
                            relZoom.setVisibility(View.GONE);
                        }

                    }
                };
                start();
                // Returning true consumes the double tap so it is not handled again elsewhere.
                return true;
            }
        });
        // Every broadcast to the presentation service uses this action string, so it must match
        // the service's receiver.
        intentForService = new Intent("send_to_service_data");

        // Cast Devices
        if (HomeActivity.mediaRouter != null) {
            // getInstance can return null when no remote display is running. presentationService
            // then stays null.
            presentationService = (PresentationService) CastRemoteDisplayLocalService.getInstance();
        }

        if (Constant.castDetails != null) {
            // Message casts have no shabad line, so the second zoom row is hidden and the label
            // names the message instead.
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

        // Runs only when ads are off or the ad type is not the app type. Any ParseException,
        // including a stored setting date that doesn't match this pattern, is logged and
        // printDifference is skipped.
        if (!castPreference.isAdEnable() || castPreference.showAdtype() != Constant.CAST_ADTYPE_APP) {
            try {
                SimpleDateFormat simpleDateFormat = new SimpleDateFormat("dd/M/yyyy hh:mm:ss");
                Calendar calendar = Calendar.getInstance();
                String strDate = simpleDateFormat.format(new Date());
                // Formatting now and parsing it back drops the milliseconds, so the current date
                // has the same precision as the stored one before the two are compared.
                calendar.setTime(simpleDateFormat.parse(strDate));
                Date currentDate = calendar.getTime();
                String date1 = castPreference.getSettingDate();
                Date entdedDate = simpleDateFormat.parse(date1);
                printDifference(currentDate, entdedDate);

            } catch (ParseException e) {
                Log.e(TAG, e.toString());
            }
        }
        // The cast bar shows only when a media router exists and the remote display service is
        // running. Otherwise it stays hidden.
        if (HomeActivity.mediaRouter != null) {
            if (CastRemoteDisplayLocalService.getInstance() != null) {
                linearCast.setVisibility(View.VISIBLE);
            } else {
                linearCast.setVisibility(View.GONE);
            }

        } else {
            linearCast.setVisibility(View.GONE);
        }
        // Lets a long current-shabad line scroll inside its fixed-height view.
        txtCurrentShabad.setMovementMethod(new ScrollingMovementMethod());
        // The arrow shows the stored shabad order: up when getOrder is true, down when false.
        if (shabadPreference.getOrder()) {
            imgArrangeOp.setImageResource(R.drawable.arrow_upside);
        } else {
            imgArrangeOp.setImageResource(R.drawable.arrow_downside);
        }
        // msgArrange is false on every new instance, so the message arrow always starts pointing
        // up.
        if (!msgArrange) {
            imgArrangeMsg.setImageResource(R.drawable.arrow_upside);
        } else {
            imgArrangeMsg.setImageResource(R.drawable.arrow_downside);
        }
        txtPlay.setCompoundDrawablesWithIntrinsicBounds(0, R.drawable.play_more, 0, 0);
        // Concatenating with an empty string selects the String overload. An int passed straight
        // to setText would be looked up as a resource id.
        txtSpeed.setText("" + castPreference.getSpeed());
        Constant.isBaniIndex = true;
        // The toolbar is installed as the action bar before the drawer and pager are set up.
        SetupToolbar();
        SetupDrawer();
        SetupHomePager();
      setClicks();
    }

}
