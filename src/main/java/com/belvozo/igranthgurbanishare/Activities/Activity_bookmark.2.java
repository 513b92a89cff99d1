package com.belvozo.igranthgurbanishare.Activities;

import android.app.AlertDialog;
import android.content.ActivityNotFoundException;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.res.ColorStateList;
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
import com.belvozo.igranthgurbanishare.util.CustomTypefaceSpan;
import com.wang.avi.AVLoadingIndicatorView;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Collections;
import java.util.Date;
import java.util.List;

// Bookmark screen: view lookup, click wiring for the cast, pin, search, message and zoom
// controls, and the initial state.
public class Activity_bookmark extends AppCompatActivity implements
        SwipeRefreshLayout.OnRefreshListener {
    /**
     * Mirrors shabadPreference.getOrder(); true pairs with the up arrow.
     */
    boolean s_Order;

    private String TAG = "Activity_Bookmark";
    private boolean onCreateCalled = false;
    private RecyclerView recycler_pager;
    private StationsListAdapter adapter;
    private DrawerLayout drawerLayout;
    private SwipeRefreshLayout swipe_refresh_layout;
    TextView txtSide;
    Toolbar toolbar;
    /**
     * Static fields hold the views of the most recently created instance.
     */
    public static ImageView iv_playpause, iv_station;
    public static RelativeLayout player_relative;
    public static TextView tv_station_name, tv_title, txtCurrentShabad, txtPlay;
    private TextView tv_no_connection,tvHead;
    RelativeLayout relative;
    ImageView iv_reload;
    FrameLayout frameLayout;
    GestureDetector gestureDetector;
    FloatingActionButton btnFplay;
    private Common common;
    private LinearLayout linearMsg;
    LinearLayout btnGoto, btnShare, btnSettings, btnSearch, btnPause, btnPlayer;
    LinearLayout linaerBottom, DialogOptions;
    private Animation bottomUp;
    private Animation bottomDown;
    /**
     * True only after the Home entry is tapped; selects the non-content path in txtCast.
     */
    boolean isWaheguruMsg = false;
    private int i = 5;
    AVLoadingIndicatorView avLoadingIndicatorView;

    private int s = 0, e = 3;

    RelativeLayout relZoom;
    private TextView szoomOut, szoomIn,tzoomIn,tzoomOut;

    private TextView txtOk;
    private ImageView imgDot;
    ImageView imgArrange;
    SggsSettingPref sPref;
    Typeface custom_font, hindi_font, font2;
    CastPreference castPreference;
    MyPreference myPref;
    MyShabadPreference shabadPreference;
    BhaiGurdaasDao gurdasDao;
    BhaiNandDao nandDao;
    DasamGranthDao dasamGranthDao;
    GranthDao granthDao;
    PathLyricsDao pathDao;
    UggardantiDao ugarDao;
    BookmarkDao bookmarkDao;
    List<Ang_Details> list_Ang;

    /**
     * list_pin stays null until pins are loaded or the first pin is added.
     */
    private ArrayList<Ang_Details> list_pin, hist_list;
    ListView lvData;
    ListView lv_drawer;
    private ListView lvPin, lvSearch, lvmsg,lvCastHistory;
    private LinearLayout titlePin,linearCastHistory;
    private TextView txtShabad, txtCast, txtPin,txtCancelCast, txtPinTitle;
    private ImageView imgDeletePin;
    LinearLayout linearClickOptions;
    private LinearLayout linearSearchOp,titleSearchOp,linearPauseOp,titlePauseOp,linearTZoom;
    LinearLayout linearMoreOp;
    private ImageView imgArrangeOp,imgArrangeMsg,imgCastArrange,imgSearch;
    private TextView txtSatnam;
    private TextView txtWaheguru,txtekonkar,txtHome,txtNoMsgs,
            txtEditMsg,txtDeleteMsg,txtCurrentView,txtTitleZoom,txtSearch,txtCastTitle;
    private LinearLayout linearSearch,linearPause,linearMore,linearSettings,linearCurrent,
            linearCurrentShabad;
    public static LinearLayout linearCast;
    LinearLayout nextCast,prevCast;
    private RelativeLayout relNexPrevCast;
    private ImageView  imgEditOp;
    private List<Ang_Details> cast_his_list;
    /**
     * false means the cast history is shown reversed from storage.
     */
    boolean castArrange = false;

    private TextView txtStop,txtSpeed,txtTZoom;
    Runnable myRunnable;

    private Intent intentForService;
    private PresentationService presentationService;
    private PinnedAdapter pinnedAdapter;
    private CastAdapter castAdapter;
    /**
     * The entry the options menu acts on.
     */
    private Ang_Details click_details;
    WaheguruMsgAdapter1 msgAdapter1;
    /**
     * true means msg_cast is reversed from the stored order.
     */
    boolean msgArrange;
    List<Waheguru_Msg> msg_cast;
    List<Waheguru_Msg> msg_list;
    /**
     * Index into msg_cast; -1 means none.
     */
    private int waheguru_msg = -1;
    /**
     * Toggle for imgArrangeOp, separate from s_Order.
     */
    boolean Order = false;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        MyPreference pref = MyPreference.getInstance(this);
        // requestWindowFeature must come before setContentView, or Android throws. Fullscreen
        // applies only when the preference status is set.
        if (pref.isStatus()) {
            requestWindowFeature(Window.FEATURE_NO_TITLE);
            getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                    WindowManager.LayoutParams.FLAG_FULLSCREEN);
        }
        // The theme is set before setContentView so the layout inflates with it.
        int theme = new Common(this).getThemeStyle();
        setTheme(theme);
        setContentView(R.layout.fragment_banifav);
        onCreateCalled = true;
        granthDao = new GranthDao(this);
        pathDao = new PathLyricsDao(this);
        sPref = SggsSettingPref.getInstance(this);

        getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        // getResources().getFont needs API 26. Older devices load the same font from assets, so
        // the font resource and the asset file must stay in step. The same applies to the fonts
        // below and at 241.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            hindi_font = getResources().getFont(R.font.gurbanihindi);
        } else {
            hindi_font = Typeface.createFromAsset(getAssets(), "fonts/GurbaniHindi.ttf");
        }

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            custom_font = getResources().getFont(R.font.webakharthick);
        } else {
            custom_font = Typeface.createFromAsset(getAssets(), "fonts/WebAkharThick.ttf");
        }

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            font2 = getResources().getFont(R.font.anmol_);
        } else {
            font2 = Typeface.createFromAsset(getAssets(), "fonts/ANMOL_.TTF");
        }
        bottomUp = AnimationUtils.loadAnimation(this, R.anim.bottom_up);
        bottomDown = AnimationUtils.loadAnimation(this, R.anim.bottom_down);
        dasamGranthDao = new DasamGranthDao(this);
        bookmarkDao =  new BookmarkDao(this);
        gurdasDao = new BhaiGurdaasDao(this);
        castPreference = CastPreference.getInstance(this);
        ugarDao = new UggardantiDao(this);
        nandDao = new BhaiNandDao(this);



        common = new Common(this);
        myPref = MyPreference.getInstance(this);

        imgDot = findViewById(R.id.imgDot);
        imgArrange = findViewById(R.id.imgArrange);
        lvData = findViewById(R.id.lvData);
        txtSide = findViewById(R.id.txtSide);
        shabadPreference = MyShabadPreference.getInstance(this);

        txtSide.setText("Bookmark");

        lv_drawer = (ListView) findViewById(R.id.lv_drawer);
        toolbar = (Toolbar) findViewById(R.id.toolbar);
        drawerLayout = (DrawerLayout) findViewById(R.id.drawerlayout);
        swipe_refresh_layout = (SwipeRefreshLayout) findViewById(R.id.swipe_refresh_layout);
        // Pull-to-refresh calls this activity's onRefresh. The spinner cycles through the three
        // colours.
        swipe_refresh_layout.setOnRefreshListener(this);
        swipe_refresh_layout.setColorSchemeResources(R.color.md_deep_orange_600,
                R.color.md_green_600,
                R.color.md_red_600);

        recycler_pager = (RecyclerView) findViewById(R.id.recycler_pager);

        tv_no_connection = (TextView) findViewById(R.id.tv_no_connection);
        avLoadingIndicatorView = (AVLoadingIndicatorView) findViewById(R.id.avi);
        relative = (RelativeLayout) findViewById(R.id.relative);
        iv_reload = (ImageView) findViewById(R.id.iv_reload);
        frameLayout = (FrameLayout) findViewById(R.id.frame1);
        btnFplay = (FloatingActionButton) findViewById(R.id.float_play);
        btnFplay.setBackgroundTintList(ColorStateList.valueOf(getResources().getColor(R.color.buffered_color)));
        linearMsg = findViewById(R.id.linearMsg);
        tvHead = findViewById(R.id.tvHead);

        Typeface typeface;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            typeface = getResources().getFont(R.font.chant);
        } else {
            typeface = Typeface.createFromAsset(getAssets(), "fonts/chant.ttf");
        }
        tvHead.setTypeface(typeface);
        tvHead.setText("Bookmark");
        DialogOptions = findViewById(R.id.DialogOptions);
        linaerBottom = findViewById(R.id.linaerBottom);
        btnGoto = findViewById(R.id.btnGoto);
        btnSearch = findViewById(R.id.btnSearch);
        btnSearch.setVisibility(View.VISIBLE);
        btnSettings = findViewById(R.id.btnSettings);
        btnShare = findViewById(R.id.btnShare);
        btnPause = findViewById(R.id.btnPause);
        btnPlayer = findViewById(R.id.btnPlayer);
        txtSearch = findViewById(R.id.txtSearch);
        txtSearch.setVisibility(View.VISIBLE);

        iv_playpause = (ImageView) findViewById(R.id.iv_playpause);
        iv_station = (ImageView) findViewById(R.id.iv_station);
        player_relative = (RelativeLayout) findViewById(R.id.player_relative);
        tv_station_name = (TextView) findViewById(R.id.tv_station_name);
        // Selecting the views lets a marquee ellipsis on them scroll.
        tv_station_name.setSelected(true);
        tv_title = (TextView) findViewById(R.id.tv_title);
        tv_title.setSelected(true);
        intentForService = new Intent("send_to_service_data");

        linearSearch = findViewById(R.id.linearSearch);
        linearPause  = findViewById(R.id.linearPause);
        linearMore = findViewById(R.id.linearFont);
        linearSettings  = findViewById(R.id.linearSettings);
        linearCurrent =  findViewById(R.id.linearCurrent);
        linearCurrentShabad = findViewById(R.id.linearCurrentShabad);
        linearCast = findViewById(R.id.linearCast);
        txtCurrentShabad = findViewById(R.id.txtCurrentShabad);

        nextCast =  findViewById(R.id.nextCast);
        prevCast =  findViewById(R.id.prevCast);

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
        linearSearchOp =  findViewById(R.id.linearSearchOp);
        titleSearchOp =  findViewById(R.id.titleSearchOp);
        linearPauseOp =  findViewById(R.id.linearPauseOp);
        titlePauseOp =  findViewById(R.id.titlePauseOp);
        imgArrangeOp =  findViewById(R.id.imgArrangeOp);

        txtSatnam =  findViewById(R.id.txtSatnam);
        txtWaheguru =  findViewById(R.id.txtWaheguru);
        txtekonkar =  findViewById(R.id.txtekonkar);
        txtHome =  findViewById(R.id.txtHome);
        txtNoMsgs =  findViewById(R.id.txtNoMsgs);

        imgEditOp =  findViewById(R.id.imgEditOp);
        txtEditMsg =  findViewById(R.id.txtEditMsg);
        txtDeleteMsg =  findViewById(R.id.txtDeleteMsg);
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
        linearMoreOp  = findViewById(R.id.linearMoreOp);

        linearTZoom = findViewById(R.id.linearTZoom);
        txtTZoom = findViewById(R.id.txtTZoom);

        relNexPrevCast = findViewById(R.id.relNexPrevCast);

        imgArrangeMsg  = findViewById(R.id.imgArrangeMsg);
        imgSearch = findViewById(R.id.imgSearch);

        lvCastHistory  = findViewById(R.id.lvCastHistory);
        txtCastTitle = findViewById(R.id.txtCastTitle);
        txtCurrentView = findViewById(R.id.txtCurrentView);
        linearCastHistory = findViewById(R.id.linearCastHistory);

        imgCastArrange  = findViewById(R.id.imgCastArrange);

        btnGoto.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                ShowGotoDialog();
            }
        });
        btnShare.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                String toShare = Share();
                // Shares the text from Share() as plain text. If no app can take it, the tap does
                // nothing.
                Intent intent = new Intent(Intent.ACTION_SEND);
                intent.setType("text/plain");
                intent.putExtra(Intent.EXTRA_TEXT, toShare);
                try {
                    startActivity(intent);
                } catch (ActivityNotFoundException ex) {
                }
            }
        });
        btnSettings.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                startActivity(new Intent(Activity_bookmark.this, BaniSettings.class));
            }
        });
        btnSearch.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                startActivity(new Intent(Activity_bookmark.this, Activity_Search.class));
            }
        });

        btnPause.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                ShowWaheguruDialog();
            }
        });
        imgDot.setVisibility(View.VISIBLE);
        imgDot.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The three-dot button toggles the options panel open and closed.
                if (DialogOptions.getVisibility() == View.GONE) {
                    DialogOptions.setVisibility(View.VISIBLE);
                } else {
                    DialogOptions.setVisibility(View.GONE);
                }
            }
        });
        iv_station.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The station image opens the player only while something is playing; otherwise
                // the tap is ignored.
                if (Constant.IS_PLAYING) {
                    Intent intent = new Intent(Activity_bookmark.this, PlayerBASSActivity.class);
                    startActivity(intent);
                }
            }
        });

        txtOk = findViewById(R.id.txtOk);
        iv_reload.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Reload hides the error block, fetches again and shows the spinner meanwhile.
                relative.setVisibility(View.GONE);
                GetData();
                avLoadingIndicatorView.setVisibility(View.VISIBLE);
            }
        });

        btnFplay = (FloatingActionButton) findViewById(R.id.float_play);
        btnFplay.setBackgroundTintList(ColorStateList.valueOf(getResources().getColor(R.color.buffered_color)));
        linearMsg = findViewById(R.id.linearMsg);

        txtOk = findViewById(R.id.txtOk);
        txtOk.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                linearMsg.startAnimation(bottomDown);
                linearMsg.setVisibility(View.GONE);
            }
        });
        btnPlayer.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // When nothing is playing, a message slides up instead of opening the player.
                if (Constant.IS_PLAYING) {
                    Intent intent = new Intent(Activity_bookmark.this, HomeActivity.class);
                    intent.putExtra("from", "player");
                    startActivity(intent);
                } else {
                    linearMsg.startAnimation(bottomUp);
                    linearMsg.setVisibility(View.VISIBLE);
                    // Hide the "not playing" message again after five seconds
                    new Handler().postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            // Skips the hide animation if OK already closed the message during the
                            // five seconds.
                            if (linearMsg.getVisibility() == View.VISIBLE) {
                                linearMsg.startAnimation(bottomDown);
                                linearMsg.setVisibility(View.GONE);
                            }
                        }
                    }, 5000);
                }
            }
        });
        imgArrange.setVisibility(View.VISIBLE);

        // s_Order mirrors the stored order, and true shows the up arrow. The search panel rewrites
        // this same field when it opens, so both lists share it.
        s_Order = shabadPreference.getOrder();
        if( s_Order == true)
            imgArrange.setImageResource(R.drawable.arrow_upside);
        else
            imgArrange.setImageResource(R.drawable.arrow_downside);

        imgArrange.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // Reversal is in place, so the list must already be in the order s_Order
                // describes. The new order is saved before the flag flips, so the next start shows
                // the same arrow. Empty or missing lists are left alone.
                if(list_Ang!=null && list_Ang.size()>0) {
                    if (s_Order == true) {
                        imgArrange.setImageResource(R.drawable.arrow_downside);
                        shabadPreference.setOrder(false);
                        Collections.reverse(list_Ang);
                        adapter.notifyDataSetChanged();
                        s_Order = false;
                    } else {
                        imgArrange.setImageResource(R.drawable.arrow_upside);
                        shabadPreference.setOrder(true);
                        Collections.reverse(list_Ang);
                        adapter.notifyDataSetChanged();
                        s_Order = true;
                    }
                }

            }
        });

        // Global flag, set to true on every creation of this screen.
        Constant.isBaniBookMark = true;
        gestureDetector = new GestureDetector(this, new GestureDetector.SimpleOnGestureListener() {
            @Override
            public boolean onDoubleTap(MotionEvent e) {
                Log.e("", "Open new activty here");


                relZoom.setVisibility(View.VISIBLE);
                relZoom.startAnimation(bottomUp);

                myRunnable = new Runnable() {

                    @Override
                    public void run() {
                        // The zoom bar is hidden only if it is still showing when the runnable
                        // fires.
                        if(relZoom.getVisibility()==View.VISIBLE){
                            relZoom.startAnimation(bottomDown);
                            relZoom.setVisibility(View.GONE);
                        }
                    }
                };

                start();
                return true;
            }
        });



        // CastRemoteDisplayLocalService.getInstance() returns null when no remote display is
        // running. That is why every cast control checks presentationService first.
        if (HomeActivity.mediaRouter != null) {
            presentationService = (PresentationService) CastRemoteDisplayLocalService.getInstance();
        }
        nextCast.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
            }
        });
        prevCast.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {


            }
        });

        linearCurrent.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Opening any bottom panel first hides the others, so at most one is visible. The
                // search, pause and more handlers follow the same pattern.
                linearClickOptions.setVisibility(View.GONE);
                linearSearchOp.setVisibility(View.GONE);
                linearPauseOp.setVisibility(View.GONE);
                linearMoreOp.setVisibility(View.GONE);
                if(linearCurrentShabad.getVisibility() == View.VISIBLE) {
                    linearCurrentShabad.startAnimation(bottomDown);
                    linearCurrentShabad.setVisibility(View.GONE);
                } else {
                    // Constant.castMsg holds the mode label set when casting started.
                    txtCurrentView.setText("Current View- "+ Constant.castMsg);
                    if (Constant.castDetails!=null) {
                        txtPinTitle.setText("Pinned Shabad");
                        imgDeletePin.setVisibility(View.VISIBLE);
                        linearCurrentShabad.startAnimation(bottomUp);
                        linearCurrentShabad.setVisibility(View.VISIBLE);
                        if (Constant.castDetails.getGutkaMsg()){
                            String gurmukhi = Constant.castDetails.getGurmukhi();
                            int length = gurmukhi.length();

                            SpannableStringBuilder sb = new SpannableStringBuilder(gurmukhi);

                            // Digits get their own font, the rest the Gurmukhi font
                            for (int x = 0; x < length; x++) {
                                if (MainPathActivity.IfNUmericOccur(gurmukhi.charAt(x))){
                                    // Each span covers one character, [x, x+1). A 4-character line
                                    // gets 4 spans, and a 0-length line gets none.
                                    sb.setSpan(new CustomTypefaceSpan("", font2), x, x + 1,
                                            Spannable.SPAN_EXCLUSIVE_INCLUSIVE);
                                }
                                else{
                                    sb.setSpan(new CustomTypefaceSpan("", custom_font), x, x + 1,
                                            Spannable.SPAN_EXCLUSIVE_INCLUSIVE);
                                }
                            }

                            txtCurrentShabad.setText(sb);
                        }else{
                            txtCurrentShabad.setText(Constant.castDetails.getGurmukhi());
                        }
                        // Pins are reloaded from storage every time this panel opens, so they
                        // match what is stored.
                        list_pin = castPreference.getPins(Activity_bookmark.this);
                        if (list_pin != null && list_pin.size() > 0) {
                            lvPin.setVisibility(View.VISIBLE);
                            titlePin.setVisibility(View.VISIBLE);
                            pinnedAdapter = new Activity_bookmark.PinnedAdapter(list_pin,false);
                            lvPin.setAdapter(pinnedAdapter);
                            pinnedAdapter.notifyDataSetChanged();
                        } else {
                            lvPin.setVisibility(View.GONE);
                            titlePin.setVisibility(View.GONE);
                        }
                        // Messages have no next or previous line. INVISIBLE hides the arrows but
                        // keeps their space, so the layout does not shift.
                        if (Constant.castDetails.getWaheMsg()){
                            nextCast.setVisibility(View.INVISIBLE);
                            prevCast.setVisibility(View.INVISIBLE);
                            txtCurrentShabad.setTypeface(null, Typeface.NORMAL);
                        }
                        else{
                            nextCast.setVisibility(View.VISIBLE);
                            prevCast.setVisibility(View.VISIBLE);
                            // Shabad lines use the Gurmukhi font or the Hindi font, depending on
                            // the default-language setting.
                            if(sPref.getShabadLangDefault()) {
                                txtCurrentShabad.setTypeface(custom_font);
                            }
                            else
                                txtCurrentShabad.setTypeface(hindi_font);
                        }
                    }else{
                        // Nothing has been cast yet, so the user is told how to start a cast.
                        AlertDialog.Builder builder = new AlertDialog.Builder(Activity_bookmark.this);
                        builder.setMessage("Please long press on any shabad line for cast on screen");
                        builder.setPositiveButton("OK",
                                new DialogInterface.OnClickListener() {
                                    public void onClick(DialogInterface dialog, int id) {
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

                // Most-read, message and gutka entries get no options menu. Only ordinary shabad
                // lines can be pinned or opened from here.
                if(Constant.castDetails.getMostRead() ||  Constant.castDetails.getWaheMsg() ||  Constant.castDetails.getGutkaMsg() ) {
                    linearClickOptions.setVisibility(View.GONE);
                }else {
                    if (linearClickOptions.getVisibility() == View.VISIBLE) {
                        linearClickOptions.setVisibility(View.GONE);
                        linearClickOptions.startAnimation(bottomDown);
                    } else {
                        linearClickOptions.setVisibility(View.VISIBLE);
                        // The entry is captured when the menu opens. Pin and Open then act on it
                        // even if Constant.castDetails changes later.
                        click_details = Constant.castDetails;
                        linearClickOptions.startAnimation(bottomUp);
                        // The menu label follows the stored pin state of this entry.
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
                if (castPreference.isPinned(click_details)) {
                    // Unpinning removes the entry from the stored pins and from the shown list.
                    castPreference.removeHistory(Activity_bookmark.this,click_details);
                    list_pin.remove(click_details);
                    pinnedAdapter.notifyDataSetChanged();
                    // The pin section is hidden once the last pin is removed.
                    if(list_pin==null || list_pin.size()==0){
                        lvPin.setVisibility(View.GONE);
                        titlePin.setVisibility(View.GONE);
                    }
                } else {
                    // At most five pins. A sixth is refused with a toast, and nothing is stored.
                    if (list_pin != null && list_pin.size() >= 5) {
                        Toast.makeText(Activity_bookmark.this, "You can pin only five shabads", Toast.LENGTH_SHORT).show();
                    } else {
                        castPreference.addToPin(Activity_bookmark.this,click_details);
                        // list_pin is null until the current-view panel has loaded pins, so the
                        // first pin may need a new list.
                        if(list_pin==null){
                            list_pin = new ArrayList<>();
                        }
                        list_pin.add(click_details);
                        // A new adapter is built because list_pin may be a new list.
                        pinnedAdapter = new Activity_bookmark.PinnedAdapter(list_pin,false);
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
                // Casting needs a network, a media router and a presentation service. Without
                // them, the tap only closes the menu.
                if(common.isNetworkConnected() && HomeActivity.mediaRouter!=null && presentationService!=null ) {

                    // isWaheguruMsg is set only by the Home entry. This branch switches the
                    // presentation with setAdViewModel(false) and never reads click_details, which
                    // the Home entry does not set.
                    if(isWaheguruMsg) {
                        presentationService.setAdViewModel(false);
                        Constant.castMsg = "Useful Links";
                    }
                    else {
                        Log.e(TAG, "click details== Cast " + click_details.getGurmukhi());
                        // Message casts need AutoPlay off. If it is on, the user must confirm
                        // turning it off, and Cancel casts nothing.
                        if(click_details.getWaheMsg()){
                            if(castPreference.getAutoPlay()){
                                AlertDialog.Builder builder = new AlertDialog.Builder(Activity_bookmark.this);
                                builder.setTitle("Warning...");
                                builder.setMessage("You need to Disable AutoPlay for this feature."  );
                                builder.setPositiveButton("Disable",
                                        new DialogInterface.OnClickListener() {
                                            public void onClick(DialogInterface dialog, int id) {
                                                Constant.castMsg ="Message";
                                                castPreference.setAutoPlay(false);
                                                Constant.castDetails = click_details;
                                                presentationService.setAdViewModel(true);
                                                dialog.cancel();
                                                txtCurrentShabad.setTypeface(null, Typeface.NORMAL);
                                                txtTZoom.setVisibility(View.GONE);
                                                linearTZoom.setVisibility(View.GONE);
                                                txtCurrentShabad.setText( Constant.castDetails.getGurmukhi());
                                            }
                                        });
                                builder.setNegativeButton("Cancel",
                                        new DialogInterface.OnClickListener() {
                                            public void onClick(DialogInterface dialog, int id) {
                                                dialog.cancel();
                                            }
                                        });
                                builder.show();
                            }else{
                                Constant.castMsg ="Message";
                                Constant.castDetails = click_details;
                                presentationService.setAdViewModel(true);
                                txtCurrentShabad.setTypeface(null, Typeface.NORMAL);
                                txtTZoom.setVisibility(View.GONE);
                                linearTZoom.setVisibility(View.GONE);
                                txtCurrentShabad.setText( Constant.castDetails.getGurmukhi());
                            }

                        }else{
                            // The mode label shown in the current-view panel depends on the kind
                            // of entry and on the repeat setting.
                            Constant.castDetails = click_details;

                            if(Constant.castDetails.isMostRead){
                                Constant.castMsg ="Sundar Gutka";
                            }else {
                                if (castPreference.getRepeatShabad()) {
                                    Constant.castMsg ="Page(Mode-Shabad Repeat)";
                                } else {
                                    Constant.castMsg = "Page(Mode-Granth Repeat)";
                                }
                            }
                            presentationService.setAdViewModel(true);
                            txtTZoom.setVisibility(View.VISIBLE);
                            linearTZoom.setVisibility(View.VISIBLE);
                            txtCurrentShabad.setText( Constant.castDetails.getGurmukhi());
                            txtCurrentShabad.setTypeface(custom_font);
                        }

                        // The new cast goes to the front of the in-memory history only. Opening
                        // the search panel replaces cast_his_list with
                        // castPreference.getCastHistory(), so this entry survives only as long as
                        // that list.
                        if(cast_his_list==null){
                            cast_his_list =new ArrayList<>();
                        }
                        cast_his_list.add(0,Constant.castDetails);

                        castAdapter = new CastAdapter(cast_his_list);
                        lvCastHistory.setAdapter(castAdapter);

                    }
                }

            }
        });

        txtShabad.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                linearClickOptions.setVisibility(View.GONE);
                Bundle bundle = new Bundle();
                // The detail screen gets the entry's shabad, line and granth ids, with Favorite
                // false.
                bundle.putBoolean("Favorite", false);
                bundle.putInt("ShabadId", click_details.getShabad_Id());
                bundle.putInt("LineID", click_details.getLineID());
                bundle.putInt("Granth", click_details.getGranthId());
                Intent intent = new Intent(Activity_bookmark.this, Activity_Favorite_Detail.class);
                intent.putExtras(bundle);
                startActivity(intent);
            }
        });

        imgDeletePin.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The clear-all confirmation appears only when there is at least one pin.
                if (list_pin != null && list_pin.size() > 0) {
                    AlertDialog.Builder builder = new AlertDialog.Builder(Activity_bookmark.this);
                    builder.setTitle("Confirm...");
                    builder.setMessage("You want to remove all pinned shabads ");
                    builder.setPositiveButton("Yes",
                            new DialogInterface.OnClickListener() {
                                public void onClick(final DialogInterface dialog, int id) {
                                    dialog.cancel();
                                    // Clears the stored pins as well as the shown list.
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


        // Initial zoom panel state. Messages and gutka entries have no title zoom, and the label
        // says "Message".
        if(Constant.castDetails!=null) {
            if (Constant.castDetails.getGutkaMsg() ||  Constant.castDetails.getWaheMsg() ) {
                txtTZoom.setVisibility(View.GONE);
                linearTZoom.setVisibility(View.GONE);
                txtTitleZoom.setText("Message");
            }else{
                txtTZoom.setVisibility(View.VISIBLE);
                linearTZoom.setVisibility(View.VISIBLE);
                txtTitleZoom.setText("Shabad Line");
            }
        }
        linearSettings.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showCastSettings();
            }
        });

        // Runs only when ads are off or the ad type is not Constant.CAST_ADTYPE_APP. The current
        // time is formatted and parsed back through the same pattern as the stored setting date,
        // so both dates reach printDifference at whole-second precision. A ParseException from
        // either date is only logged, and printDifference is then skipped.
        if (!castPreference.isAdEnable() || castPreference.showAdtype() != Constant.CAST_ADTYPE_APP) {
            try {
                SimpleDateFormat simpleDateFormat = new SimpleDateFormat("dd/M/yyyy hh:mm:ss");
                Calendar calendar = Calendar.getInstance();
                Date date = new Date();
                String currenttime = simpleDateFormat.format(date);
                Date date2 = simpleDateFormat.parse(currenttime);
                calendar.setTime(date2);

                printDifference(calendar.getTime(), simpleDateFormat.parse(castPreference.getSettingDate()));
            } catch (ParseException exc) {
                Log.e(TAG, exc.toString());
            }
        }

        // The cast bar shows only when a media router exists and a remote display service is
        // running.
        if(HomeActivity.mediaRouter!=null ) {
            if (CastRemoteDisplayLocalService.getInstance() != null) {
                linearCast.setVisibility(View.VISIBLE);
            }else{
                linearCast.setVisibility(View.GONE);
            }
        }else{
            linearCast.setVisibility(View.GONE);
        }

        // Lets text longer than the view scroll inside txtCurrentShabad.
        txtCurrentShabad.setMovementMethod(new ScrollingMovementMethod());

        // These listeners are empty, but having one makes each panel clickable. Taps on the panel
        // are consumed here instead of reaching the views underneath.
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
                startActivity(new Intent(Activity_bookmark.this, Activity_Search.class));
            }
        });

        linearSearch.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Hides the other panels before toggling the search panel.
                linearClickOptions.setVisibility(View.GONE);
                linearCurrentShabad.setVisibility(View.GONE);
                linearMoreOp.setVisibility(View.GONE);
                linearPauseOp.setVisibility(View.GONE);
                if(linearSearchOp.getVisibility() == View.VISIBLE) {
                    linearSearchOp.startAnimation(bottomDown);
                    linearSearchOp.setVisibility(View.GONE);

                } else {
                    linearSearchOp.startAnimation(bottomUp);
                    linearSearchOp.setVisibility(View.VISIBLE);
                    hist_list = new ArrayList<>();
                    hist_list = BaniHistoryPref.getInstance(Activity_bookmark.this).getHistory(Activity_bookmark.this);
                    if (hist_list != null && hist_list.size() > 0) {
                        // History is sorted first, then reversed when the stored order asks for
                        // it. Reversing before sorting would undo the order choice.
                        hist_list = SortList(hist_list);
                        if(shabadPreference.getOrder()){
                            Collections.reverse( hist_list );
                            s_Order = true;
                            imgArrangeOp.setImageResource(R.drawable.arrow_upside);
                        }else {
                            s_Order = false;
                            imgArrangeOp.setImageResource(R.drawable.arrow_downside);
                        }
                        pinnedAdapter = new Activity_bookmark.PinnedAdapter(hist_list,true);
                        lvSearch.setAdapter(pinnedAdapter);
                        pinnedAdapter.notifyDataSetChanged();
                        lvSearch.setVisibility(View.VISIBLE);
                        titleSearchOp.setVisibility(View.VISIBLE);
                    } else {
                        lvSearch.setVisibility(View.GONE);
                        titleSearchOp.setVisibility(View.GONE);
                    }

                    // The cast history is reloaded from storage each time the panel opens. Any
                    // earlier reversal is replaced by a fresh list.
                    cast_his_list= castPreference.getCastHistory();
                    if (cast_his_list != null && cast_his_list.size() > 0) {
                        // castArrange true keeps the stored cast-history order. false reverses it
                        // and shows the up arrow.
                        if(castArrange){
                            imgCastArrange.setImageResource(R.drawable.arrow_downside);
                        }else{
                            Collections.reverse(cast_his_list);
                            imgCastArrange.setImageResource(R.drawable.arrow_upside);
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

                // Flips castArrange, then reverses the current list in place, so list order and
                // arrow stay paired.
                if( castArrange == false) {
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

        if(shabadPreference.getOrder()){
            imgArrangeOp.setImageResource(R.drawable.arrow_upside);
        }else {
            imgArrangeOp.setImageResource(R.drawable.arrow_downside);
        }

        imgArrangeOp.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // Order is this button's own toggle. Each tap writes the new value to
                // shabadPreference and reverses hist_list in place.
                if(Order) {
                    imgArrangeOp.setImageResource(R.drawable.arrow_downside);
                    Order = false;
                    shabadPreference.setOrder(false);
                } else {
                    imgArrangeOp.setImageResource(R.drawable.arrow_upside);
                    Order = true;
                    shabadPreference.setOrder(true);
                }
                Collections.reverse(hist_list);
                pinnedAdapter = new Activity_bookmark.PinnedAdapter(hist_list,true);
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

                if( linearPauseOp.getVisibility() == View.VISIBLE) {
                    linearPauseOp.setAnimation(bottomDown);
                    linearPauseOp.setVisibility(View.GONE);

                } else {
                    linearPauseOp.setAnimation(bottomUp);
                    linearPauseOp.setVisibility(View.VISIBLE);

                    // Messages are read from storage each time the pause panel opens.
                    msg_cast = new ArrayList<>();
                    msg_list = myPref.getMessages();

                    msg_cast = myPref.getMessages();
                    if (msg_cast != null && msg_cast.size() > 0) {
                        lvmsg.setVisibility(View.VISIBLE);
                        titlePauseOp.setVisibility(View.VISIBLE);

                        // msgArrange true means msg_cast is shown reversed from the order
                        // myPref.getMessages() returns. The list is reloaded on every open, so the
                        // reversal is applied again each time.
                        if( msgArrange == true ) {
                            Collections.reverse(msg_cast);
                            imgArrangeMsg.setImageResource(R.drawable.arrow_downside);
                        }
                        msgAdapter1 = new WaheguruMsgAdapter1(Activity_bookmark.this,msg_cast);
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

        // Initial arrow for the message list. msgArrange is false on a new screen, so the up arrow
        // shows.
        if( msgArrange == false) {
            imgArrangeMsg.setImageResource(R.drawable.arrow_upside);
        } else {
            imgArrangeMsg.setImageResource(R.drawable.arrow_downside);
        }
        imgArrangeMsg.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // Each tap reverses the list in place, rebuilds the adapter and flips msgArrange,
                // keeping the flag matched to the list order. With no messages the tap does
                // nothing.
                if(msg_cast != null && msg_cast.size() >0) {
                    Collections.reverse(msg_cast);
                    msgAdapter1 = new WaheguruMsgAdapter1(Activity_bookmark.this,msg_cast);
                    lvmsg.setAdapter(msgAdapter1);

                    if( msgArrange == true) {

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
                // Empty text and index -1 are what this screen passes when no existing message is
                // being edited.
                ShowTextDialog( "", -1);
            }
        });
        imgEditOp.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                linearPauseOp.setVisibility(View.GONE);
                ShowTextDialog( "", -1);
            }
        });

        txtWaheguru.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Preset messages are built as message entries, and the menu offers only Cast.
                // isWaheguruMsg is reset so Cast uses click_details.
                isWaheguruMsg = false;
                Ang_Details details= new Ang_Details();
                details.setWaheMSg(true);
                details.SetGurmukhi( getString(R.string.waheguru) );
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
                Ang_Details details= new Ang_Details();
                details.setWaheMSg(true);
                details.SetGurmukhi( getString(R.string.satnam_wahe) );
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
                Ang_Details details= new Ang_Details();
                details.setWaheMSg(true);
                details.SetGurmukhi( getString(R.string.ek_onkar) );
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


                Ang_Details details= new Ang_Details();
                details.setWaheMSg(true);

                details.SetGurmukhi("iGranth Gurbani Share");
                // Makes the next Cast switch the presentation out of content view instead of
                // casting click_details.
                isWaheguruMsg = true;
            }
        });

        txtDeleteMsg.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                linearClickOptions.setVisibility(View.GONE);
                // Delete asks for confirmation; only Yes changes anything.
                msgAdapter1.notifyDataSetChanged();
                AlertDialog.Builder builder = new AlertDialog.Builder(Activity_bookmark.this);
                builder.setTitle("Confirm Delete...");
                builder.setMessage("You want to delete this ");
                builder.setPositiveButton("Yes",
                        new DialogInterface.OnClickListener() {
                            public void onClick(final DialogInterface dialog, int id) {
                                dialog.cancel();

                                // waheguru_msg must be a valid index into msg_cast here. It starts
                                // at -1. The same index is removed from the on-screen list and
                                // from the stored messages.
                                msg_cast.remove(waheguru_msg);
                                myPref.removeMessage(waheguru_msg);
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

        txtEditMsg.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                linearClickOptions.setVisibility(View.GONE);
                // Needs the same valid waheguru_msg as delete. The message's current text and
                // index go to the dialog, unlike the new-message calls, which pass "" and -1.
                ShowTextDialog( msg_cast.get(waheguru_msg).getMsg(), waheguru_msg);
            }
        });

        linearMore.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                linearClickOptions.setVisibility(View.GONE);
                linearPauseOp.setVisibility(View.GONE);
                linearSearchOp.setVisibility(View.GONE);
                linearCurrentShabad.setVisibility(View.GONE);

                if( linearMoreOp.getVisibility() == View.VISIBLE) {
                    linearMoreOp.setAnimation(bottomDown);
                    linearMoreOp.setVisibility(View.GONE);

                } else {
                    linearMoreOp.setAnimation(bottomUp);
                    linearMoreOp.setVisibility(View.VISIBLE);
                }
                // Here only message entries switch the label to "Message".
                if(Constant.castDetails!=null) {
                    if (Constant.castDetails.getWaheMsg() ){
                        txtTitleZoom.setText("Message");
                    }else{
                        txtTitleZoom.setText("Shabad Line");
                    }
                }
            }
        });

        // In every setFontsettings call here, exactly one of the first three arguments is true,
        // chosen by the button and by what is being cast. The fourth is true on the zoom-in
        // buttons and false on zoom-out. Messages and gutka entries use the third flag and shabad
        // lines the first; both need a cast session and something being cast.
        szoomIn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if(presentationService!=null && Constant.castDetails!=null){
                    if(Constant.castDetails.isWaheMsg || Constant.castDetails.getGutkaMsg() ) {
                        presentationService.setFontsettings(false, false, true, true);
                    }else {
                        presentationService.setFontsettings(true, false, false, true);
                    }
                }
            }
        });
        szoomOut.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if(presentationService!=null && Constant.castDetails!=null){
                    if(Constant.castDetails.isWaheMsg || Constant.castDetails.getGutkaMsg()) {
                        presentationService.setFontsettings(false, false, true, false);
                    }else{
                        presentationService.setFontsettings(true, false, false, false);
                    }
                }
            }
        });

        // The t-zoom buttons always send the second flag, whatever is being cast, so they check
        // only presentationService.
        tzoomIn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if(presentationService!=null){
                    presentationService.setFontsettings(false,true,false,true);
                }
            }
        });
        tzoomOut.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if(presentationService!=null){
                    presentationService.setFontsettings(false,true,false,false);
                }
            }
        });

        // The icon goes in the top slot (left, top, right, bottom order); 0 leaves a slot empty.
        txtPlay.setCompoundDrawablesWithIntrinsicBounds(0, R.drawable.play_more, 0, 0);
        txtPlay.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Scroll and stop commands go only to a running presentation.
                if(presentationService!=null){
                    presentationService.Scroll();
                }
            }
        });

        txtStop.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if(presentationService!=null){
                    presentationService.STop();
                }
            }
        });

        // Uses "" + int so setText receives a string. setText(int) would treat the number as a
        // string resource id.
        txtSpeed.setText(""+castPreference.getSpeed());
        // Scroll speed cycles from 1 to 6
        txtSpeed.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The speed cycles 1..6. For example, 3 becomes 4, and 6, or any stored value
                // above 6, becomes 1.
                int speed = castPreference.getSpeed();
                if(speed >=6){
                    castPreference.setSpeed(1);
                }else{
                    castPreference.setSpeed(speed+1);
                }
                txtSpeed.setText(""+castPreference.getSpeed());
            }
        });

        // Empty for the same reason: taps on the next/previous bar stop at the bar.
        relNexPrevCast.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

            }
        });

        // The layout manager is attached before GetData fills the list. A RecyclerView lays out
        // nothing without one.
        LinearLayoutManager llm = new LinearLayoutManager(this);
        recycler_pager.setLayoutManager(llm);

        SetupToolbar();
        SetupDrawer();
        GetData();


    }
}
