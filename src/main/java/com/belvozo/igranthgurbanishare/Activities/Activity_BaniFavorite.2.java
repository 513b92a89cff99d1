package com.belvozo.igranthgurbanishare.Activities;

import android.app.AlertDialog;
import android.content.ActivityNotFoundException;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Typeface;
import android.os.Build;
import android.os.Bundle;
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
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.drawerlayout.widget.DrawerLayout;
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
import com.belvozo.igranthgurbanishare.downloader.db.FavDao;
import com.belvozo.igranthgurbanishare.downloader.db.GranthDao;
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
 * Screen that lists favourite lines and hosts the cast control panels: current view, pins,
 * history, messages and zoom. It receives pull-to-refresh through the listener interface.
 */
public class Activity_BaniFavorite extends AppCompatActivity implements SwipeRefreshLayout.OnRefreshListener {
    /**
     * Static fields so they can be reached without this instance. Each onCreate points them at the
     * views of the newest layout.
     */
    public static ImageView iv_playpause;
    public static ImageView iv_station;
    public static LinearLayout linearCast;
    public static RelativeLayout player_relative;
    public static TextView tv_station_name;
    public static TextView tv_title;
    public static TextView txtCurrentShabad;
    public static TextView txtPlay;
    LinearLayout DialogOptions;
    StationsListAdapter adapter;
    AVLoadingIndicatorView avLoadingIndicatorView;
    private Animation bottomDown;
    private Animation bottomUp;
    private Button btnCancel;
    LinearLayout btnGoto;
    private Button btnManage;
    LinearLayout btnPause;
    LinearLayout btnPlayer;
    LinearLayout btnSearch;
    LinearLayout btnSettings;
    LinearLayout btnShare;
    private CastAdapter castAdapter;
    private CastPreference castPreference;
    private List<Ang_Details> cast_his_list;
    private Ang_Details click_details;
    private Common common;
    Typeface custom_font;
    DasamGranthDao dasamGranthDao;
    private DrawerLayout drawerLayout;
    private FavDao favDao;
    FavSettingPref favSettingPref;
    private FloatingActionButton floatedit;
    Typeface font2;
    FrameLayout frameLayout;
    GestureDetector gestureDetector;
    private GranthDao granthDao;
    BhaiGurdaasDao gurdaasDao;
    Typeface hindi_font;
    private ArrayList<Ang_Details> hist_list;
    ImageView imgArrange;
    private ImageView imgArrangeMsg;
    private ImageView imgArrangeOp;
    private ImageView imgCastArrange;
    private ImageView imgDeletePin;
    private ImageView imgDot;
    private ImageView imgEditOp;
    private ImageView imgSearch;
    private Intent intentForService;
    private ImageView iv_reload;
    LinearLayout linaerBottom;
    private LinearLayout linearBottom;
    private LinearLayout linearCastHistory;
    LinearLayout linearClickOptions;
    private LinearLayout linearCurrent;
    private LinearLayout linearCurrentShabad;
    private LinearLayout linearFavOptions;
    private LinearLayout linearMore;
    private LinearLayout linearMoreOp;
    private LinearLayout linearMsg;
    private LinearLayout linearPause;
    private LinearLayout linearPauseOp;
    private LinearLayout linearSearch;
    private LinearLayout linearSearchOp;
    private LinearLayout linearSettings;
    private LinearLayout linearTZoom;
    ArrayList<Ang_Details> list_Ang;
    private ArrayList<Ang_Details> list_pin;
    private ListView lvCastHistory;
    ListView lvData;
    private ListView lvPin;
    private ListView lvSearch;
    ListView lv_drawer;
    private ListView lvmsg;
    WaheguruMsgAdapter1 msgAdapter1;
    boolean msgArrange;
    List<Waheguru_Msg> msg_cast;
    List<Waheguru_Msg> msg_list;
    private MyPreference myPref;
    Runnable myRunnable;
    BhaiNandDao nandDao;
    LinearLayout nextCast;
    private PinnedAdapter pinnedAdapter;
    PresentationService presentationService;
    LinearLayout prevCast;
    RecyclerView recycler_pager;
    private RelativeLayout relNexPrevCast;
    RelativeLayout relZoom;
    RelativeLayout relative;
    private SggsSettingPref sPref;
    MyShabadPreference shabadPreference;
    SwipeRefreshLayout swipe_refresh_layout;
    private TextView szoomIn;
    private TextView szoomOut;
    private LinearLayout titlePauseOp;
    private LinearLayout titlePin;
    private LinearLayout titleSearchOp;
    Toolbar toolbar;
    private TextView tvHead;
    private TextView tv_no_connection;
    private TextView txtAddSelected;
    private TextView txtAllFav;
    private TextView txtCancelCast;
    private TextView txtCast;
    private TextView txtCastTitle;
    TextView txtCasting;
    TextView txtCurrentView;
    private TextView txtDeleteMsg;
    private TextView txtEditMsg;
    private TextView txtHome;
    private TextView txtNoMsgs;
    private TextView txtOk;
    private TextView txtPin;
    private TextView txtPinTitle;
    private TextView txtRemoveFAv;
    private TextView txtSatnam;
    private TextView txtSearch;
    private TextView txtSelecFav;
    private TextView txtShabad;
    private TextView txtSpeed;
    private TextView txtStop;
    private TextView txtTZoom;
    private TextView txtTitleZoom;
    private TextView txtWaheguru;
    private TextView txtekonkar;
    private TextView tzoomIn;
    private TextView tzoomOut;
    UggardantiDao uggardantiDao;
    private View viewAll;
    private View viewSelect;
    private String TAG = "Activity_BaniFavorite";
    /**
     * Set true in onCreate and by Manage, and set false just before this screen is finished for
     * BaniSettings.
     */
    private boolean isCreateCalled = false;
    boolean isHome = false;
    private int s = 0;
    private int e = 3;
    /**
     * True while hist_list is shown reversed from its sorted order. It is set when the search
     * panel opens and flipped by imgArrangeOp.
     */
    boolean Order = false;
    /**
     * Position in msg_cast that the edit and delete actions use; it starts at -1.
     */
    private int waheguru_msg = -1;
    boolean isWaheguruMsg = false; // true for the home message
    /**
     * When false, the cast history is shown reversed from the order CastPreference returns.
     */
    boolean castArrange = false;
    /**
     * Position in list_Ang whose options bar is open; -1 means none. The add and remove handlers
     * check for -1 before touching the list.
     */
    private int click_index = -1;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // All setup sits in one try block. An exception is logged, and the rest of setup is
        // skipped, so the screen can be left with some views unwired.
        try {
            super.onCreate(savedInstanceState);
            // requestWindowFeature must be called before setContentView, otherwise Android throws.
            if (MyPreference.getInstance(Activity_BaniFavorite.this).isStatus()) {
                this.requestWindowFeature(Window.FEATURE_NO_TITLE);
                this.getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                        WindowManager.LayoutParams.FLAG_FULLSCREEN);
            }
            // The theme is applied before setContentView so the inflated views pick up its
            // attributes.
            int theme = new Common(Activity_BaniFavorite.this).getThemeStyle();
            setTheme(theme);
            setContentView(R.layout.fragment_banifav_new);
            isHome = getIntent().getBooleanExtra("isHome", false);

            // Resources.getFont needs API 26. Older releases load the same face from assets.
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
            // One DAO per granth source, picked by granth id 1 to 5 when a favourite is removed.
            granthDao = new GranthDao(this);
            dasamGranthDao = new DasamGranthDao(this);
            uggardantiDao = new UggardantiDao(this);
            gurdaasDao = new BhaiGurdaasDao(this);
            nandDao = new BhaiNandDao(this);
            sPref = SggsSettingPref.getInstance(this);
            favSettingPref = FavSettingPref.getInstance(this);
            castPreference = CastPreference.getInstance(this);
            shabadPreference = MyShabadPreference.getInstance(this);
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
            // setSelected(true) is what lets a marquee TextView scroll.
            tv_station_name.setSelected(true);
            tv_title = findViewById(R.id.tv_title);
            tv_title.setSelected(true);
            imgDot.setVisibility(View.VISIBLE);

            imgArrange.setVisibility(View.VISIBLE);
            // The icon follows the stored order: arrow_downside when increasing, arrow_upside
            // otherwise. The toggle uses the same pairs.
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

            // presentationService is only fetched when a media router exists. Every cast action
            // checks it for null.
            if (HomeActivity.mediaRouter != null) {
                presentationService = (PresentationService) CastRemoteDisplayLocalService.getInstance();
            }
            // Cancel hides the options bar and clears click_index. The adapter is then redrawn so
            // no row still looks selected.
            btnCancel.setOnClickListener(new View.OnClickListener() {

                @Override
                public void onClick(View v) {
                    floatedit.show();
                    linearFavOptions.setVisibility(View.GONE);
                    click_index = -1;
                    adapter.notifyDataSetChanged();
                }
            });
            // Toggles the row's selected flag in FavDao and in the model object. A row that was
            // selected is also dropped from list_Ang, so it leaves the view at once. A row that
            // becomes selected stays where it is.
            txtAddSelected.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    floatedit.show();
                    linearFavOptions.setVisibility(View.GONE);
                    if (click_index != -1) {
                        // Every read of list_Ang.get(click_index) in this branch comes before the
                        // remove, so the DB update and the flag change both apply to the tapped
                        // row.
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
            // Removing a favourite clears the line's flag in its source table, then deletes its
            // FavDao row, then drops it from the list. The granth id picks the source table: 1 and
            // 2 also need the page number, 3 to 5 need only the line id. Any other id skips the
            // source table, but the FavDao row is still deleted.
            txtRemoveFAv.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    floatedit.show();
                    linearFavOptions.setVisibility(View.GONE);
                    if (click_index != -1) {
                        // The line id and granth id are read before list_Ang.remove further down,
                        // because after the removal click_index points at the next row or past the
                        // end.
                        int _lineid = list_Ang.get(click_index).getLineID();
                        int gurbani = list_Ang.get(click_index).getGranthId();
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
            // Flips the stored favourite order and reverses the loaded list in place instead of
            // reloading it. This keeps the icon right only if list_Ang was loaded in the
            // previously stored order.
            imgArrange.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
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
                    String share_text = Share();
                    Intent share = new Intent(Intent.ACTION_SEND);
                    share.setType("text/plain");
                    share.putExtra(Intent.EXTRA_TEXT, share_text);
                    // If no app handles ACTION_SEND, the share tap does nothing.
                    try {
                        startActivity(share);
                    } catch (ActivityNotFoundException e) {
                    }
                }
            });
            btnSettings.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // This screen is finished rather than kept under BaniSettings.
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
                    ShowWaheguruDialog();
                }
            });

            imgDot.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {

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
                    linearMsg.startAnimation(bottomDown);
                    linearMsg.setVisibility(View.GONE);
                }
            });
            // player
            btnPlayer.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The player screens open only while something is playing.
                    if (Constant.IS_PLAYING) {
                        Intent i = new Intent(Activity_BaniFavorite.this, HomeActivity.class);
                        i.putExtra("from", "player");
                        startActivity(i);
                    }

                }
            });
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
                    // Reload hides the error layout, requests all favourites and shows the
                    // spinner.
                    relative.setVisibility(View.GONE);
                    CallApi(true);
                    avLoadingIndicatorView.setVisibility(View.VISIBLE);
                }
            });

            gestureDetector = new GestureDetector(this, new GestureDetector.SimpleOnGestureListener() {
                @Override
                public boolean onDoubleTap(MotionEvent e) {
                    Log.e("", "Open new activty here");
                    relZoom.setVisibility(View.VISIBLE);
                    relZoom.startAnimation(bottomUp);
                    // The visibility check stops the hide animation from replaying on a panel the
                    // user already closed.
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
            // If a cast is already running when the screen opens, the zoom panel matches it.
            // Message casts hide the line zoom and are titled Message, and shabad lines show it.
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

            // Opening any bottom panel first hides the other panels, so at most one is visible at
            // a time. linearSearch, linearPause and linearMore follow the same pattern. Opening a
            // panel also closes the favourite options bar and clears click_index.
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
                    } else {
                        txtCurrentView.setText("Current View- " + Constant.castMsg);
                        // With nothing being cast the panel stays closed and the user is told to
                        // long-press a line instead.
                        if (Constant.castDetails != null) {
                            txtPinTitle.setText("Pinned Shabad");
                            imgDeletePin.setVisibility(View.VISIBLE);
                            linearCurrentShabad.startAnimation(bottomUp);
                            linearCurrentShabad.setVisibility(View.VISIBLE);
                            linearFavOptions.setVisibility(View.GONE);
                            click_index = -1;
                            adapter.notifyDataSetChanged();
                            // Gutka text gets one font span per character: characters that
                            // MainPathActivity.IfNUmericOccur accepts get font2, all others get
                            // custom_font. For "ab1" that gives three spans, [0,1) and [1,2) in
                            // custom_font and [2,3) in font2.
                            if (Constant.castDetails.getGutkaMsg()) {
                                String s = Constant.castDetails.getGurmukhi();
                                int len = s.length();
                                Spannable span = new SpannableStringBuilder(s);
                                for (int i = 0; i < len; i++) {
                                    if (MainPathActivity.IfNUmericOccur(s.charAt(i))) {
                                        // SPAN_EXCLUSIVE_INCLUSIVE means text inserted right after
                                        // a character takes that character's font.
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
                            // Pins are read back from CastPreference on every open, so list_pin
                            // always starts from the stored set.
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
                            // A waheguru message has no next or previous line and uses the default
                            // typeface. Shabad lines use custom_font or hindi_font according to
                            // the shabad language setting.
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
            // Opens the pin/open options only for ordinary shabad lines. Most-read, waheguru and
            // gutka casts keep the bar closed. Constant.castDetails is dereferenced without a
            // check; this text is filled in only when the current-cast panel opens with a cast
            // set.
            txtCurrentShabad.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Log.e(TAG, "Onclick in listview");
                    if (Constant.castDetails.getMostRead() || Constant.castDetails.getWaheMsg()
                            || Constant.castDetails.getGutkaMsg()) {
                        linearClickOptions.setVisibility(View.GONE);
                    } else {
                        if (linearClickOptions.getVisibility() == View.VISIBLE) {
                            linearClickOptions.setVisibility(View.GONE);
                            linearClickOptions.startAnimation(bottomDown);
                        } else {
                            linearClickOptions.setVisibility(View.VISIBLE);
                            // click_details is taken from the current cast, so Pin and Open Shabad
                            // then act on the line being shown.
                            click_details = Constant.castDetails;
                            linearClickOptions.startAnimation(bottomUp);
                            if (castPreference.isPinned(click_details)) {
                                txtPin.setText("UnPin this shabad");
                            } else {
                                txtPin.setText("Pin this shabad");
                            }
                            // In this mode Open and Pin are shown and Cast is hidden, because the
                            // line is already the one being cast.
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
            // Toggles the pin for click_details. Unpinning removes it from both the stored pins
            // and list_pin, and hides the pin section when nothing is left.
            txtPin.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    linearClickOptions.setVisibility(View.GONE);
                    Log.e(TAG, "click_details== " + click_details.getLineID());
                    if (castPreference.isPinned(click_details)) {
                        castPreference.removeHistory(Activity_BaniFavorite.this, click_details);
                        list_pin.remove(click_details);
                        pinnedAdapter.notifyDataSetChanged();
                        if (list_pin == null || list_pin.size() == 0) {
                            lvPin.setVisibility(View.GONE);
                            titlePin.setVisibility(View.GONE);
                        }

                    } else {
                        // At most five pins: a sixth is refused with a toast, and nothing is
                        // stored.
                        if (list_pin != null && list_pin.size() >= 5) {
                            Toast.makeText(Activity_BaniFavorite.this, "You can pin only five shabads",
                                    Toast.LENGTH_SHORT).show();
                        } else {
                            castPreference.addToPin(Activity_BaniFavorite.this, click_details);
                            // list_pin can still be null if the pin panel never loaded anything.
                            // The adapter is rebuilt here because the list may be a new object.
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
            // Casting needs a network connection, a media router and a presentation service. If
            // any is missing the tap only closes the options bar. After that there are three
            // paths: the home message, a fixed waheguru-type message, or a shabad line.
            txtCast.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    linearClickOptions.setVisibility(View.GONE);
                    if (!common.isNetworkConnected()) {
                        return;
                    }
                    if (HomeActivity.mediaRouter == null || presentationService == null) {
                        return;
                    }
                    // The home message sets the ad view model to false and adds nothing to the
                    // cast history. Every other cast sets it to true.
                    if (isWaheguruMsg) {
                        presentationService.setAdViewModel(false);//for home message
                        Constant.castMsg = "Useful Links";
                    } else {

                        Log.e(TAG, "click details== Cast " + click_details.getGurmukhi());
                        if (click_details.getWaheMsg()) {
                            // A waheguru-type message may only be cast with autoplay off. With
                            // autoplay on, the cast happens only if the user picks Disable in the
                            // dialog, and Cancel leaves the current cast as it was.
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
                                    }
                                });
                                alertDialog.setNegativeButton("Cancel", new DialogInterface.OnClickListener() {

                                    @Override
                                    public void onClick(DialogInterface dialog, int which) {
                                        dialog.cancel();
                                    }
                                });
                                alertDialog.show();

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
                            Constant.castDetails = click_details;
                            // The mode label shown as the current view depends on the line: Sundar
                            // Gutka for most-read lines, otherwise the repeat setting decides
                            // between shabad repeat and granth repeat.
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
                        // Whatever Constant.castDetails holds at this point goes to index 0, so
                        // the in-memory history lists the newest entry first. The adapter is
                        // rebuilt rather than notified because cast_his_list may have just been
                        // created.
                        cast_his_list.add(0, Constant.castDetails);
                        castAdapter = new CastAdapter(cast_his_list);
                        lvCastHistory.setAdapter(castAdapter);
                    }
                    txtCurrentView.setText("Current View- " + Constant.castMsg);
                }
            });
            // Opens the detail screen for click_details with Favorite set to false, keyed by
            // shabad id, line id and granth id.
            txtShabad.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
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
            // Pins are cleared only after confirmation, both in CastPreference and in the list on
            // screen.
            imgDeletePin.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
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

            // Lets long cast text scroll inside the TextView.
            txtCurrentShabad.setMovementMethod(new ScrollingMovementMethod());
            // The date comparison runs only when app-type cast ads are not both enabled and
            // selected. In that case the first branch does nothing.
            if (castPreference.isAdEnable() && castPreference.showAdtype() == Constant.CAST_ADTYPE_APP) {

            } else {
                // Formatting now and parsing it back drops everything finer than the pattern, so
                // now has whole seconds like the stored date. For example 05.730 s becomes 05.000
                // s. A stored date that fails to parse is only logged, and printDifference is
                // skipped.
                try {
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

            // The cast button appears only when a media router exists and the remote display
            // service is running.
            if (HomeActivity.mediaRouter != null) {
                if (CastRemoteDisplayLocalService.getInstance() != null) {
                    linearCast.setVisibility(View.VISIBLE);
                } else {
                    linearCast.setVisibility(View.GONE);
                }
            } else {
                linearCast.setVisibility(View.GONE);
            }
            // Listeners that do nothing still make the panel clickable, so taps on it do not reach
            // the views behind it.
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
                        hist_list = BaniHistoryPref.getInstance(Activity_BaniFavorite.this).getHistory(Activity_BaniFavorite.this);
                        if (hist_list != null && hist_list.size() > 0) {
                            // History is first sorted by Activity_Favorite_Detail.SortList and
                            // then reversed when the stored order is set. Order records which of
                            // the two is on screen.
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
                        // Cast history is reloaded from CastPreference and shown reversed unless
                        // castArrange is set. castArrange lives only in this instance, so a new
                        // screen starts reversed again.
                        cast_his_list = castPreference.getCastHistory();
                        if (cast_his_list != null && cast_his_list.size() > 0) {
                            if (!castArrange) {
                                Collections.reverse(cast_his_list);
                                imgCastArrange.setImageResource(R.drawable.arrow_upside);
                            } else {
                                imgCastArrange.setImageResource(R.drawable.arrow_downside);
                            }
                            Log.e(TAG, "list Size is not == 0");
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
            // Flips the direction flag and icon, then reverses the loaded list in place, so the
            // icon and the order stay in step.
            imgCastArrange.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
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
            if (shabadPreference.getOrder()) {

                imgArrangeOp.setImageResource(R.drawable.arrow_upside);
            } else {
                imgArrangeOp.setImageResource(R.drawable.arrow_downside);
            }
            // The new direction is saved to MyShabadPreference first, then the list on screen is
            // reversed to match.
            imgArrangeOp.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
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
                        linearFavOptions.setVisibility(View.GONE);
                        click_index = -1;
                        adapter.notifyDataSetChanged();
                        // The messages are shown reversed when msgArrange is set. msg_list and
                        // msg_cast are each assigned from their own getMessages call.
                        msg_cast = new ArrayList<>();
                        msg_list = myPref.getMessages();
                        msg_cast = myPref.getMessages();
                        if (msg_cast != null && msg_cast.size() > 0) {
                            lvmsg.setVisibility(View.VISIBLE);
                            titlePauseOp.setVisibility(View.VISIBLE);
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

                    // The list and the msgArrange flag change only when there are messages, so the
                    // icon never changes on an empty list.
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
                    // A new message is started with empty text and -1. The edit action instead
                    // passes the message text and its index.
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
            // Each fixed message builds a fresh Ang_Details flagged as a waheguru message. The
            // options bar then offers only Cast.
            txtWaheguru.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // isWaheguruMsg is cleared so that Cast takes the message path rather than the
                    // home-message path.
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
                    // Setting this flag makes the next Cast tap take the home-message path.
                    isWaheguruMsg = true;
                }
            });
            // Asks for confirmation first. On Yes the entry at waheguru_msg is removed from both
            // msg_cast and MyPreference.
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
                            msg_cast.remove(waheguru_msg);
                            myPref.removeMessage(waheguru_msg);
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
            // In all four zoom buttons the last setFontsettings argument is true for zoom in and
            // false for zoom out. The first three pick the target: the third for message and gutka
            // casts, the first for shabad lines, and the second for tzoomIn and tzoomOut.
            szoomIn.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (presentationService != null) {
                        if (Constant.castDetails != null) {
                            // Without a presentation service or a current cast, the zoom buttons
                            // do nothing.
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
            // Speed steps through 1 to 6 and then wraps: 5 goes to 6, and 6 goes to 1. Any stored
            // value of 6 or more also goes to 1.
            txtSpeed.setText(castPreference.getSpeed() + "");
            txtSpeed.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    int speed = castPreference.getSpeed();
                    if (speed >= 6) {
                        castPreference.setSpeed(1);
                    } else {
                        castPreference.setSpeed(speed + 1);
                    }
                    txtSpeed.setText(castPreference.getSpeed() + "");
                }
            });
            // Consumes taps so they do not fall through to the views behind.
            relNexPrevCast.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                }
            });
            floatedit.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // This static flag on Activity_Favorite_Detail is set before the path settings
                    // open.
                    Activity_Favorite_Detail.onCreateCalled = true;
                    startActivity(new Intent(Activity_BaniFavorite.this,
                            Activity_PathSettings.class).putExtra("myFav", true));
                }
            });
            // The header follows the flag passed to CallApi: true goes with All Favorites, false
            // with Selected Favorites.
            txtAllFav.setOnClickListener(new View.OnClickListener() {

                @Override
                public void onClick(View v) {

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
                    // Unlike Settings, Manage keeps this screen open underneath and sets
                    // isCreateCalled true.
                    isCreateCalled = true;
                    startActivity(new Intent(Activity_BaniFavorite.this,
                            Activity_PathSettings.class).putExtra("myFav", true));
                }
            });

            // Toolbar and drawer are set up after all listeners, and then the first load always
            // asks for all favourites.
            SetupToolbar();
            SetupDrawer();
            CallApi(true);
            tvHead.setText("All Favorites");
        } catch (Exception ex) {
            Log.e("Fragment baani favorite", ex.toString());
        }

    }
}
