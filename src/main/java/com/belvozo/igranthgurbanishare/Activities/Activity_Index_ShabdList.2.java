package com.belvozo.igranthgurbanishare.Activities;
import android.content.ActivityNotFoundException;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Typeface;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.method.ScrollingMovementMethod;
import android.util.Log;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;
import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.google.android.gms.cast.CastRemoteDisplayLocalService;
import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.belvozo.igranthgurbanishare.Constants.Constant;
import com.belvozo.igranthgurbanishare.Model.Ang_Details;
import com.belvozo.igranthgurbanishare.Model.Waheguru_Msg;
import com.belvozo.igranthgurbanishare.R;
import com.belvozo.igranthgurbanishare.Utility.BaniHistoryPref;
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
import com.belvozo.igranthgurbanishare.downloader.db.MyListDao;
import com.belvozo.igranthgurbanishare.downloader.db.MyShabdListDao;
import com.belvozo.igranthgurbanishare.downloader.db.PathLyricsDao;
import com.belvozo.igranthgurbanishare.downloader.db.UggardantiDao;
import com.belvozo.igranthgurbanishare.util.Common;
import com.belvozo.igranthgurbanishare.util.CustomTypefaceSpan;
import com.wang.avi.AVLoadingIndicatorView;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Collections;
import java.util.Date;
import java.util.List;

/**
 * Shows the shabads of one saved list, taken from the listId and listname extras. Bottom panels
 * drive a cast presentation: current line, pins, history, messages, zoom and scroll speed. Swipe
 * refresh is handled through OnRefreshListener.
 */
public class Activity_Index_ShabdList extends AppCompatActivity
        implements SwipeRefreshLayout.OnRefreshListener {

    /**
     * These views are static so code outside this activity can reach them. Each onCreate rebinds
     * them to the newest instance's views.
     */
    public static ImageView iv_playpause;
    public static ImageView iv_station;
    public static LinearLayout linearCast;
    public static boolean onCreateCalled;
    public static RelativeLayout player_relative;
    public static TextView tv_station_name;
    public static TextView tv_title;
    public static TextView txtAdd;
    public static TextView txtCurrentShabad;
    public static TextView txtPlay;
    LinearLayout DialogOptions;
    StationsListAdapter1 adapter;
    AVLoadingIndicatorView avLoadingIndicatorView;
    private Animation bottomDown;
    private Animation bottomUp;
    private LinearLayout btnFont;
    FloatingActionButton btnFplay;
    private Button btnMoreSetting;
    private LinearLayout btnOrder;
    LinearLayout btnPause;
    LinearLayout btnPlayer;
    LinearLayout btnSettings;
    LinearLayout btnShare;
    private CastAdapter castAdapter;
    private CastPreference castPreference;
    private List<Ang_Details> cast_his_list;
    private Ang_Details click_details;
    Common common;
    Typeface custom_font;
    private DasamGranthDao dasamGranthDao;
    private DrawerLayout drawerLayout;
    FloatingActionButton float_add;
    Typeface font2;
    FrameLayout frameLayout;
    private LinearLayout framePanel;
    GestureDetector gestureDetector;
    private GranthDao granthDao;
    private BhaiGurdaasDao gurdaasDao;
    Typeface hindi_font;
    private ArrayList<Ang_Details> hist_list;
    private ImageView imgArrangeMsg;
    private ImageView imgArrangeOp;
    private ImageView imgCastArrange;
    private ImageView imgDeletePin;
    private ImageView imgEditOp;
    private ImageView imgOrder;
    private ImageView imgSearch;
    private Intent intentForService;
    private ImageView iv_back;
    ImageView iv_reload;
    LinearLayout linaerBottom;
    private LinearLayout lineain;
    private LinearLayout lineaout;
    LinearLayout linearAdd;
    private LinearLayout linearCastHistory;
    LinearLayout linearClickOptions;
    private LinearLayout linearCurrent;
    private LinearLayout linearCurrentShabad;
    private LinearLayout linearMore;
    LinearLayout linearMoreOp;
    private LinearLayout linearMsg;
    private LinearLayout linearPause;
    private LinearLayout linearPauseOp;
    private LinearLayout linearSearch;
    private LinearLayout linearSearchOp;
    private LinearLayout linearSettings;
    private LinearLayout linearTZoom;
    private RelativeLayout linearZoom;
    private LinearLayout linears;
    private MyListDao listDao;
    ListView listFont;
    List<Ang_Details> list_Detail;
    private ArrayList<Ang_Details> list_pin;
    private ListView lvCastHistory;
    private ListView lvPin;
    private ListView lvSearch;
    ListView lv_drawer;
    ListView lv_drawer_setting;
    private ListView lvmsg;
    private TextView moreSettings;
    private WaheguruMsgAdapter1 msgAdapter1;
    boolean msgArrange;
    List<Waheguru_Msg> msg_cast;
    List<Waheguru_Msg> msg_list;
    MyPreference myPreference;
    Runnable myRunnable;
    private BhaiNandDao nandDao;
    LinearLayout nextCast;
    PathLyricsDao pathDao;
    private PinnedAdapter pinnedAdapter;
    private PresentationService presentationService;
    LinearLayout prevCast;
    RecyclerView recyclerView;
    SwipeRefreshLayout refreshLayout;
    private RelativeLayout relNexPrevCast;
    private RelativeLayout relSetting;
    RelativeLayout relZoom;
    RelativeLayout relative;
    SggsSettingPref sPref;
    FavSettingPref sggsPref;
    MyShabadPreference shabadPreference;
    private MyShabdListDao shabdDao;
    private TextView szoomIn;
    private TextView szoomOut;
    private LinearLayout titlePauseOp;
    private LinearLayout titlePin;
    private LinearLayout titleSearchOp;
    Toolbar toolbar;
    private TextView tvHead;
    private TextView tv_no_connection;
    TextView txtCancel;
    private TextView txtCancelCast;
    private TextView txtCast;
    private TextView txtCastTitle;
    private TextView txtCurrentView;
    private TextView txtDeleteMsg;
    private TextView txtEditMsg;
    private TextView txtHome;
    private TextView txtNoMsgs;
    private TextView txtOk;
    TextView txtPanel;
    private TextView txtPin;
    private TextView txtPinTitle;
    private TextView txtSatnam;
    private TextView txtShabad;
    private TextView txtSide;
    private TextView txtSpeed;
    private TextView txtStop;
    private TextView txtTZoom;
    private TextView txtTitleZoom;
    private TextView txtWaheguru;
    private TextView txtekonkar;
    private TextView tzoomIn;
    private TextView tzoomOut;
    private UggardantiDao uggardantiDao;

    //Log Tag
    String TAG = "Activity_PAthList";

    private int s = 0;
    private int e = 3;
    private int i = 5;


    /**
     * Binds every view and listener, applies window flags from preferences, then starts loading
     * the list and sets up the toolbar and drawer.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);


        // requestWindowFeature only works before any content is added, so this check and its flags
        // must stay ahead of setContentView. Moving them later makes the platform throw instead of
        // hiding the title.
        if (MyPreference.getInstance(this).isStatus()) {
            requestWindowFeature(Window.FEATURE_NO_TITLE); //will hide the title
            getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                    WindowManager.LayoutParams.FLAG_FULLSCREEN); // hide status bar
        }

        // The theme has to be applied before setContentView so the layout inflates with the user's
        // chosen style. Setting it afterwards leaves views already inflated in the old theme.
        setTheme(new Common(this).getThemeStyle());
        setContentView(R.layout.fragment_mylist);

        // This is set on every creation of the activity.
        onCreateCalled = true;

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

        // The screen is kept on only while the display preference is enabled.
        if (myPreference.isDisplayEnable()) {
            getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        }

        bottomUp = AnimationUtils.loadAnimation(this,
                R.anim.bottom_up);

        bottomDown = AnimationUtils.loadAnimation(this,
                R.anim.bottom_down);


        // Loading a font from resources needs API 26, so older devices read the same face from
        // assets.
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
        // Selected state is what lets a marquee ellipsize run, if the layout sets one.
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
        // Edit and delete stay hidden until a saved message is chosen.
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

        intentForService = new Intent("send_to_service_data");


        linearAdd.setVisibility(View.GONE);
        // Missing extras come back as null. setText(null) shows an empty title.
        s_id = getIntent().getStringExtra("listId");
        l_name = getIntent().getStringExtra("listname");

        tvHead.setText(l_name);


        txtPanel=findViewById(R.id.txtPanel);
        txtCancel=findViewById(R.id.txtCancel);

        btnFont.setVisibility(View.GONE);
        btnFont.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                linearZoom.setVisibility(View.VISIBLE);
                linearZoom.startAnimation(bottomUp);
                myRunnable = new Runnable() {
                    @Override
                    public void run() {
                        // The runnable hides the panel only if it is still visible, so a panel the
                        // user already closed is not animated down a second time.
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
        btnOrder.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The icon shows the order before the toggle. When listOrder is true the up arrow
                // is set and the flag then becomes false.
                if(listOrder) {
                    imgOrder.setImageResource(R.drawable.arrow_upside);

                }
                else {
                    imgOrder.setImageResource(R.drawable.arrow_downside);

                }
                listOrder =!listOrder;
                // The list is reversed in place, so the adapter keeps the same list object and a
                // notify is enough to redraw it.
                Collections.reverse(list_Detail);
                if (adapter !=null) {
                    adapter.notifyDataSetChanged();
                }
            }
        });

        lineaout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Font and translation sizes move together, one step per tap.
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
                // If no installed app accepts ACTION_SEND with text/plain, the exception is
                // swallowed and the tap does nothing.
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
                linearMsg.startAnimation(bottomDown);
                linearMsg.setVisibility(View.GONE);
            }
        });

        btnPlayer.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // While something is playing, the player button opens HomeActivity with
                // from=player. Otherwise it only shows the notice panel.
                if (Constant.IS_PLAYING) {
                    Intent intent = new Intent(Activity_Index_ShabdList.this, HomeActivity.class);
                    intent.putExtra("from", "player");
                    startActivity(intent);
                } else {
                    linearMsg.startAnimation(bottomUp);
                    linearMsg.setVisibility(View.VISIBLE);
                    // Each tap posts its own five-second timer. The visibility check stops the
                    // panel from being animated again if txtOk already closed it.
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
                if (Constant.IS_PLAYING) {
                    // The station image opens the player screen only while Constant.IS_PLAYING is
                    // set. At other times the tap does nothing.
                    startActivity(new Intent(Activity_Index_ShabdList.this, PlayerBASSActivity.class));
                }
            }
        });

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
                        // Returning true consumes the double tap so it is not also treated as
                        // single taps.
                        return true;
                    }

                });


        refreshLayout = (SwipeRefreshLayout) findViewById(R.id.swipe_refresh_layout);
        // The refresh spinner cycles through these three colors.
        refreshLayout.setColorSchemeResources(R.color.md_deep_orange_600, R.color.md_green_600, R.color.md_red_600);
        refreshLayout.setOnRefreshListener(this);



        LinearLayoutManager manager = new LinearLayoutManager(this);

        recyclerView.setLayoutManager(manager);
        DividerItemDecoration dividerItemDecoration = new DividerItemDecoration(recyclerView.getContext(),
                manager.getOrientation());
        recyclerView.addItemDecoration(dividerItemDecoration);



        // This global flag is raised once this screen is created.
        Constant.isBaniList = true;

        recyclerView.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                DialogOptions.setVisibility(View.GONE);
                // Returning false leaves the touch for the RecyclerView, so scrolling still works
                // while the options bar is dismissed.
                return false;
            }
        });



        // The remote display service is fetched only when HomeActivity already has a media router.
        // getInstance returns null when no remote display is running, and every later use of
        // presentationService checks for null.
        if (HomeActivity.mediaRouter != null) {
            presentationService = (PresentationService) CastRemoteDisplayLocalService.getInstance();
        }

        /*
        Button  Code
         */

        linearCurrent.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Only one bottom panel is shown at a time, so the others are closed before this
                // one toggles.
                linearClickOptions.setVisibility(View.GONE);
                linearSearchOp.setVisibility(View.GONE);
                linearPauseOp.setVisibility(View.GONE);
                linearMoreOp.setVisibility(View.GONE);
                if (linearCurrentShabad.getVisibility() == View.VISIBLE) {
                    linearCurrentShabad.startAnimation(bottomDown);
                    linearCurrentShabad.setVisibility(View.GONE);
                } else {
                    // The "Current View- " label is refreshed from Constant.castMsg before the
                    // null check, even when nothing is being cast.
                    txtCurrentView.setText("Current View- "+Constant.castMsg);
                    if (Constant.castDetails != null) {

                        txtPinTitle.setText("Pinned Shabad");
                        imgDeletePin.setVisibility(View.VISIBLE);

                        linearCurrentShabad.startAnimation(bottomUp);
                        linearCurrentShabad.setVisibility(View.VISIBLE);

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

                        // Pins are reread from preferences each time the panel opens. A null or
                        // empty result hides both the list and its title.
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

                        // Messages have no neighbouring lines, so next and previous are hidden.
                        // INVISIBLE keeps their space so the text does not shift.
                        // setTypeface(null, NORMAL) drops the Gurmukhi face so message text
                        // renders in the default font.
                        if (Constant.castDetails.getWaheMsg()) {
                            nextCast.setVisibility(View.INVISIBLE);
                            prevCast.setVisibility(View.INVISIBLE);
                            txtCurrentShabad.setTypeface(null, Typeface.NORMAL);
                        } else {
                            nextCast.setVisibility(View.VISIBLE);
                            prevCast.setVisibility(View.VISIBLE);

                            // Shabad lines follow the language preference: true selects the
                            // Gurmukhi face, false the Hindi face.
                            if (sPref.getShabadLangDefault()) {
                                txtCurrentShabad.setTypeface(custom_font);
                            } else {
                                txtCurrentShabad.setTypeface(hindi_font);
                            }
                        }


                    } else {
                        // No line is being cast yet, so the user is told how to start one instead
                        // of being shown the panel.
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
                // Most-read, message and gutka casts get no options panel. Only a plain shabad
                // line can be pinned or opened from here.
                if (Constant.castDetails.getMostRead() || Constant.castDetails.getWaheMsg() || Constant.castDetails.getGutkaMsg()) {
                    linearClickOptions.setVisibility(View.GONE);
                } else {
                    if (linearClickOptions.getVisibility() == View.VISIBLE) {
                        linearClickOptions.setVisibility(View.GONE);

                        linearClickOptions.startAnimation(bottomDown);

                    } else {
                        linearClickOptions.setVisibility(View.VISIBLE);
                        // The current cast is captured here. Pin and Open act on the line that was
                        // showing when the panel opened, even if Constant.castDetails changes
                        // before the user picks an option.
                        click_details = Constant.castDetails;
                        linearClickOptions.startAnimation(bottomUp);

                        // The label reflects the saved pin state of this line, so the same button
                        // both pins and unpins.
                        if (castPreference.isPinned(click_details)) {
                            txtPin.setText("UnPin this shabad");
                        } else {
                            txtPin.setText("Pin this shabad");
                        }
                        txtShabad.setVisibility(View.VISIBLE);
                        txtPin.setVisibility(View.VISIBLE);

                        // The line is already on screen, so cast, edit and delete are not offered
                        // here.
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
                if (castPreference.isPinned(click_details)) {
                    castPreference.removeHistory(Activity_Index_ShabdList.this, click_details);
                    // List.remove(Object) drops the first element equal to click_details, so the
                    // on-screen list loses the entry only when Ang_Details equality matches the
                    // stored pin.
                    list_pin.remove(click_details);
                    pinnedAdapter.notifyDataSetChanged();

                    // Removing the last pin hides the list and its title, matching what the panel
                    // shows on open when there are no pins.
                    if (list_pin == null || list_pin.size() == 0) {
                        lvPin.setVisibility(View.GONE);
                        titlePin.setVisibility(View.GONE);
                    }

                } else {

                    // The five-pin limit is checked against the in-memory list_pin, which is
                    // reloaded from castPreference each time the current-shabad panel opens. A
                    // null list counts as zero pins.
                    if (list_pin != null && list_pin.size() >= 5) {
                        Toast.makeText(Activity_Index_ShabdList.this, "You can pin only five shabads", Toast.LENGTH_SHORT).show();
                    } else {
                        castPreference.addToPin(Activity_Index_ShabdList.this, click_details);

                        // list_pin is created on the first pin, because the panel may have loaded
                        // none.
                        if (list_pin == null) {
                            list_pin = new ArrayList<>();
                        }

                        list_pin.add(click_details);
                        // pinnedAdapter is also reassigned to the search-history list when the
                        // search panel opens. Binding a fresh adapter to list_pin keeps the pinned
                        // ListView showing pins rather than history.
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
                // service. If any is missing, the tap only closes the options bar.
                if (common.isNetworkConnected()) {
                    if (HomeActivity.mediaRouter != null && presentationService != null) {

                        // isWaheguruMsg is true only after txtHome was tapped. That path casts the
                        // links screen via setAdViewModel(false) and skips click_details and the
                        // cast history below.
                        if (isWaheguruMsg) {
                            presentationService.setAdViewModel(false);
                            Constant.castMsg="Useful Links";
                        } else {

                            Log.e(TAG, "click details== Cast " + click_details.getGurmukhi());

                            // Message casts need AutoPlay off. When AutoPlay is on, nothing is
                            // cast until the user picks Disable. Cancel leaves the current cast
                            // unchanged.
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

                                        }
                                    });

                                    builder.setNegativeButton("Cancel", new DialogInterface.OnClickListener() {
                                        @Override
                                        public void onClick(DialogInterface dialog, int which) {
                                            dialog.cancel();
                                        }
                                    });
                                    builder.show();

                                } else {
                                    // Messages have no translation, so the translation zoom
                                    // controls are hidden while one is cast.
                                    Constant.castMsg="Message";
                                    Constant.castDetails = click_details;
                                    presentationService.setAdViewModel(true);

                                    txtCurrentShabad.setTypeface(null, Typeface.NORMAL);
                                    txtTZoom.setVisibility(View.GONE);
                                    linearTZoom.setVisibility(View.GONE);

                                    txtCurrentShabad.setText(Constant.castDetails.getGurmukhi());

                                }
                            } else {
                                Constant.castDetails = click_details;
                                // isMostRead is tested first, so a most-read line is always
                                // labelled "Sundar Gutka" whatever the repeat setting. Only other
                                // lines fall through to the Shabad/Granth repeat labels.
                                if (Constant.castDetails.isMostRead) {
                                    Constant.castMsg="Sundar Gutka";
                                }else if(castPreference.getRepeatShabad()){
                                    Constant.castMsg="Page(Mode-Shabad Repeat)";
                                }else {
                                    Constant.castMsg = "Page(Mode-Granth Repeat)";
                                }
                                presentationService.setAdViewModel(true);
                                // Shabad lines have a translation, so its zoom controls are shown
                                // again.
                                txtTZoom.setVisibility(View.VISIBLE);
                                linearTZoom.setVisibility(View.VISIBLE);

                                txtCurrentShabad.setText(Constant.castDetails.getGurmukhi());
                                txtCurrentShabad.setTypeface(custom_font);

                            }

                            if (cast_his_list == null) {
                                cast_his_list = new ArrayList<>();
                            }
                            // Each cast is inserted at index 0, so the newest cast heads the list.
                            // Duplicates are kept; casting the same line twice gives two entries.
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
                // Favorite=false and the three ids tell the detail screen which line of which
                // granth to open.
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

                // Clearing is offered only when pins exist. It wipes the stored pins first and
                // then the in-memory list.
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

        if (Constant.castDetails != null) {
            // Gutka and message casts have no translation zoom, so the title reads "Message". Only
            // a shabad line gets the translation controls.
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

        // The date comparison runs only when ads are off or the ad type is something other than
        // CAST_ADTYPE_APP.
        if (!castPreference.isAdEnable() || !(castPreference.showAdtype() == Constant.CAST_ADTYPE_APP)) {
            try {
                // Formatting the current time and parsing it back drops milliseconds, so both
                // dates handed to printDifference have the same whole-second precision as the
                // stored setting date.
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

        // The cast controls appear only when both a media router exists and a remote display
        // service is running. In every other case they stay hidden.
        if (HomeActivity.mediaRouter != null) {
            if (CastRemoteDisplayLocalService.getInstance() != null) {
                linearCast.setVisibility(View.VISIBLE);
            } else {
                linearCast.setVisibility(View.GONE);
            }
        }else{
            linearCast.setVisibility(View.GONE);
        }

        // Long cast text scrolls inside the TextView rather than growing the panel.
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
                startActivity(new Intent(Activity_Index_ShabdList.this, Activity_Search.class));
            }
        });

        linearSearch.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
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

                        // History is sorted first and only then reversed when the saved order asks
                        // for it. The Order field is brought in line with the preference here.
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

                    cast_his_list = castPreference.getCastHistory();
                    if (cast_his_list != null && cast_his_list.size() > 0) {
                        // The stored cast history is reversed when castArrange is false. The arrow
                        // icon is set to match whichever order is shown.
                        if(!castArrange) {
                            Collections.reverse(cast_his_list);
                            imgCastArrange.setImageResource(R.drawable.arrow_upside);
                        } else {
                            imgCastArrange.setImageResource(R.drawable.arrow_downside);
                        }

                        Log.e(TAG,"list Size is not == 0");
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

                if(!castArrange) {
                    imgCastArrange.setImageResource(R.drawable.arrow_downside);
                    castArrange = true;
                } else {
                    imgCastArrange.setImageResource(R.drawable.arrow_upside);
                    castArrange = false;
                }
                // The list is reversed in place and a new adapter is bound, so the order flips on
                // every tap and the flag and icon move with it.
                Collections.reverse(cast_his_list);
                castAdapter = new CastAdapter(cast_his_list);
                lvCastHistory.setAdapter(castAdapter);
                castAdapter.notifyDataSetChanged();

            }
        });

        // The arrow is set from the saved order before the search panel has ever been opened.
        if (shabadPreference.getOrder()) {
            imgArrangeOp.setImageResource(R.drawable.arrow_upside);
        } else {
            imgArrangeOp.setImageResource(R.drawable.arrow_downside);
        }

        imgArrangeOp.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Order is persisted, so the next time the search panel opens it applies the same
                // reversal to the freshly sorted history.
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

                        // A freshly loaded message list is in stored order. It is reversed only
                        // when msgArrange is set, so the display matches the arrow set at startup.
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

        // The arrow starts from msgArrange, before any messages are loaded.
        if(!msgArrange) {
            imgArrangeMsg.setImageResource(R.drawable.arrow_upside);
        } else {
            imgArrangeMsg.setImageResource(R.drawable.arrow_downside);
        }

        imgArrangeMsg.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Arranging needs loaded messages. Before the pause panel has been opened, or when
                // it has none, the tap does nothing and the flag stays as it is.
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
                // -1 is passed where there is no existing message position, unlike the edit path,
                // which passes waheguru_msg with its current text.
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
                // Clearing isWaheguruMsg routes the next cast to click_details instead of the
                // links screen a prior txtHome tap selected.
                isWaheguruMsg = false;
                // Fixed messages are built as Ang_Details flagged with setWaheMSg, so the cast
                // path treats them as messages: AutoPlay check, normal font, no translation zoom.
                Ang_Details details = new Ang_Details();
                details.setWaheMSg(true);
                details.SetGurmukhi(getString(R.string.waheguru));

                click_details = details;

                linearClickOptions.setVisibility(View.VISIBLE);
                // Fixed messages can only be cast, so pin, open, edit and delete are hidden.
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

                // Setting this flag is what makes the next cast show the links screen. The
                // Ang_Details built above is not stored in click_details.
                isWaheguruMsg = true;
            }
        });

        // Edit and delete act on the message position held in waheguru_msg.
        txtDeleteMsg.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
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
                        // position, not by content. The list and the preference are both given the
                        // same index from before the removal.
                        msg_cast.remove(waheguru_msg);

                        myPreference.removeMessage(waheguru_msg);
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
                linearClickOptions.setVisibility(View.GONE);
                // The message text is read from msg_cast at position waheguru_msg and handed over
                // together with that position, so the dialog can edit that entry.
                ShowTextDialog(msg_cast.get(waheguru_msg).getMsg(), waheguru_msg);


            }
        });

        linearMore.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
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

                // The zoom title follows the cast type each time the panel is toggled.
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
                if (presentationService != null && Constant.castDetails != null) {
                    if ( Constant.castDetails.isWaheMsg || Constant.castDetails.getGutkaMsg()) {
                        // The flags follow the call sites. Line zoom sets the first flag,
                        // translation zoom the second and message zoom the third. The last flag is
                        // true on szoomIn and false on szoomOut.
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

        tzoomIn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (presentationService != null) {
                    // The second flag marks a translation zoom. This applies whatever the current
                    // cast is, and only needs a running presentation service.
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

        // The play icon sits above the label text.
        txtPlay.setCompoundDrawablesWithIntrinsicBounds(0, R.drawable.play_more, 0, 0);

        txtPlay.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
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

        // The label starts from the stored speed, before the first tap.
        txtSpeed.setText("" + castPreference.getSpeed());
        // cycles the scroll speed from 1 to 6
        txtSpeed.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                int speed = castPreference.getSpeed();

                // Values of 6 or more wrap to 1, so 6 becomes 1 and 3 becomes 4. The label is then
                // reread from the preference so it shows what was actually stored.
                if (speed >= 6) {
                    castPreference.setSpeed(1);
                } else {
                    castPreference.setSpeed((speed + 1));
                }

                txtSpeed.setText("" + castPreference.getSpeed());

            }
        });

        // The empty listener makes the strip consume taps so they do not reach the list beneath
        // it.
        relNexPrevCast.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

            }
        });



        // The load starts only after every view and listener above is bound.
        new loadData().execute();

        SetupToolbar();


        SetupDrawer();


    }

}
