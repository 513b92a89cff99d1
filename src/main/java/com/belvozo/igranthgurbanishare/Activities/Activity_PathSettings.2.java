package com.belvozo.igranthgurbanishare.Activities;
import android.annotation.SuppressLint;
import android.content.ActivityNotFoundException;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Typeface;
import android.os.Build;
import android.os.Bundle;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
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
import androidx.appcompat.app.AlertDialog;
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
import com.belvozo.igranthgurbanishare.Utility.OnStartDragListener;
import com.belvozo.igranthgurbanishare.Utility.SggsSettingPref;
import com.belvozo.igranthgurbanishare.cast.CastPreference;
import com.belvozo.igranthgurbanishare.cast.PresentationService;
import com.belvozo.igranthgurbanishare.downloader.db.BhaiGurdaasDao;
import com.belvozo.igranthgurbanishare.downloader.db.BhaiNandDao;
import com.belvozo.igranthgurbanishare.downloader.db.DasamGranthDao;
import com.belvozo.igranthgurbanishare.downloader.db.FavDao;
import com.belvozo.igranthgurbanishare.downloader.db.GranthDao;
import com.belvozo.igranthgurbanishare.downloader.db.PathDao;
import com.belvozo.igranthgurbanishare.downloader.db.PathLyricsDao;
import com.belvozo.igranthgurbanishare.downloader.db.UggardantiDao;
import com.belvozo.igranthgurbanishare.util.Common;
import com.belvozo.igranthgurbanishare.util.CustomTypefaceSpan;
import com.wang.avi.AVLoadingIndicatorView;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * Reading screen with cast controls, pinned shabads, history and cast messages.
 */
public class Activity_PathSettings extends AppCompatActivity  implements SwipeRefreshLayout.OnRefreshListener ,OnStartDragListener {

    boolean MyFav = false;
    List<Waheguru_Msg> msg_list,msg_cast;

    String TAG=Activity_PathSettings.class.getSimpleName();
    RecyclerView recyclerView;
    ListView lv_drawer;
    Toolbar toolbar;
    private DrawerLayout drawerLayout;
    AVLoadingIndicatorView avLoadingIndicatorView;
    RelativeLayout relative;
    ImageView iv_reload;
    private ImageView iv_back;
    LinearLayout btnSettings,btnShare,btnPause;
    private LinearLayout linearCurrent,linearSearch, linearMsg;
    public static ImageView iv_playpause ,iv_station;
    FloatingActionButton btnFplay,float_add;
    private TextView tvHead;
    public static TextView txtAdd, tv_station_name, tv_title, txtCurrentShabad, txtPlay;
    LinearLayout linearAdd,DialogOptions,linaerBottom;
    LinearLayout btnPlayer;
    SwipeRefreshLayout refreshLayout;
    public static LinearLayout linearCast;
    private CastPreference castPreference;
    public static RelativeLayout player_relative;
    private DasamGranthDao dasamGranthDao;
    private GranthDao granthDao;
    private BhaiGurdaasDao gurdaasDao;
    private BhaiNandDao nandDao;
    private UggardantiDao uggardantiDao;
    private PresentationService presentationService;
    FrameLayout frameLayout;
    private Ang_Details click_details;
    private CastAdapter castAdapter;
    private List<Ang_Details> cast_his_list;
    Common common;
    PathLyricsDao pathDao;
    FavDao favDao;
    private LinearLayout linearPause,linearSettings,linearCurrentShabad,linearTZoom;
    private TextView txtShabad,txtCast,txtPin,txtCancelCast,txtPinTitle,txtSatnam,txtekonkar,txtWaheguru,txtHome,txtNoMsgs,txtEditMsg,txtDeleteMsg,txtTitleZoom,txtTZoom;
    private TextView txtStop,txtSpeed;
    private LinearLayout titlePin,titleSearchOp,titlePauseOp;
    LinearLayout nextCast,prevCast;
    private RelativeLayout relNexPrevCast;
    LinearLayout linearClickOptions;
    private LinearLayout linearSearchOp,linearPauseOp;
    LinearLayout linearMoreOp;
    private ListView lvPin,lvSearch,lvmsg;
    private LinearLayout linearCastHistory;
    private ListView lvCastHistory;
    private TextView txtCastTitle,txtCurrentView;
    private ArrayList<Ang_Details> list_pin;
    private ImageView imgDeletePin,imgArrangeOp,imgSearch;
    private PathDao p_pathDao;
    MyPreference myPreference;
    MyShabadPreference shabadPreference;
    SggsSettingPref sPref;
    Typeface custom_font,hindi_font,font2;
    private Animation bottomUp, bottomDown;
    private int s = 0;
    private int e = 3;
    private int i = 5;
    Runnable myRunnable;
    GestureDetector gestureDetector;
    private PinnedAdapter pinnedAdapter;
    private ImageView imgArrangeMsg,imgCastArrange;
    private WaheguruMsgAdapter1 msgAdapter1;
    private LinearLayout linearMore;
    private TextView tzoomOut,tzoomIn,szoomOut,szoomIn;
    boolean msgArrange;
    private ArrayList<Ang_Details> hist_list;
    /**
     * Starts at -1. It is used as a list position by the edit and delete message handlers.
     */
    private int waheguru_msg=-1;

    /**
     * Mirrors the stored history order: true means the history list has been reversed.
     */
    boolean Order=false;
    /**
     * True only after the home card is picked; it switches the Cast handler to the "Useful Links"
     * branch.
     */
    boolean isWaheguruMsg=false;
    /**
     * False means cast history is reversed when loaded, true means it keeps the stored order.
     */
    boolean castArrange=false;

    /**
     * Binds the views, sets the initial visibility and font state, and wires every panel and cast
     * control before loading data.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // requestWindowFeature must run before setContentView, or Android throws. That is why the
        // fullscreen check comes first.
        if(MyPreference.getInstance(this).isStatus()){
            requestWindowFeature(Window.FEATURE_NO_TITLE);
            getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,WindowManager.LayoutParams.FLAG_FULLSCREEN);
        }

        // The theme is set before setContentView so the layout inflates with it.
        setTheme(new Common(this).getThemeStyle());
        setContentView(R.layout.fragment_readbani);
        onCreateCalled = true;
        common=new Common(this);
        granthDao=new GranthDao(this);
        dasamGranthDao=new DasamGranthDao(this);
        gurdaasDao=new BhaiGurdaasDao(this);
        nandDao=new BhaiNandDao(this);
        uggardantiDao=new UggardantiDao(this);
        castPreference=CastPreference.getInstance(this);
        pathDao=new PathLyricsDao(this);
        favDao=new FavDao(this);
        // Resources.getFont exists only from API 26 (O). Older devices load the same font files
        // from assets.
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
        myPreference=MyPreference.getInstance(this);
        shabadPreference=MyShabadPreference.getInstance(this);
        sPref= SggsSettingPref.getInstance(this);
        p_pathDao=new PathDao(this);

        bottomUp = AnimationUtils.loadAnimation(this,
                R.anim.bottom_up);
        bottomDown = AnimationUtils.loadAnimation(this,
                R.anim.bottom_down);
        // Defaults to false when the intent has no "myFav" extra.
        MyFav=getIntent().getBooleanExtra("myFav",false);

        recyclerView=(RecyclerView) findViewById(R.id.recycler_pager);
        lv_drawer=(ListView)findViewById(R.id.lv_drawer);
        toolbar = (Toolbar)findViewById( R.id.toolbar );
        drawerLayout = (DrawerLayout)findViewById( R.id.drawerlayout );
        avLoadingIndicatorView=(AVLoadingIndicatorView)findViewById(R.id.avi);
        relative=(RelativeLayout)findViewById(R.id.relative);
        iv_reload=(ImageView)findViewById(R.id.iv_reload);
        iv_back=(ImageView)findViewById(R.id.iv_back);
        iv_back.setVisibility(View.GONE);
        frameLayout=(FrameLayout)findViewById(R.id.frame1);
        btnFplay=(FloatingActionButton)findViewById(R.id.float_play);
        linearMsg = (LinearLayout) findViewById(R.id.linearMsg);
        tvHead = (TextView) findViewById(R.id.tvHead);
        txtAdd =  (TextView) findViewById(R.id.txtAdd);
        linearAdd = (LinearLayout) findViewById(R.id.linearAdd);
        linaerBottom = (LinearLayout) findViewById(R.id.linaerBottom);
        float_add = (FloatingActionButton) findViewById(R.id.float_add);
        DialogOptions=(LinearLayout)findViewById(R.id.DialogOptions);
        DialogOptions.setVisibility(View.GONE);
        btnSettings=(LinearLayout)findViewById(R.id.btnSettings);
        btnShare=(LinearLayout)findViewById(R.id.btnShare);
        btnPause=(LinearLayout)findViewById(R.id.btnPause);
        btnPlayer = (LinearLayout) findViewById(R.id.btnPlayer);
        iv_playpause = (ImageView) findViewById(R.id.iv_playpause);
        iv_station=(ImageView)findViewById(R.id.iv_station);
        player_relative=(RelativeLayout)findViewById(R.id.player_relative);
        tv_station_name = (TextView) findViewById(R.id.tv_station_name);
        // setSelected(true) starts marquee scrolling; a marquee TextView scrolls only while it is
        // selected.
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
        refreshLayout.setColorSchemeResources(R.color.md_deep_orange_600, R.color.md_green_600, R.color.md_red_600);
        refreshLayout.setOnRefreshListener(this);
        // Reload hides the error view and shows the loading indicator while CallApi runs again.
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
        btnPause.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ShowWaheguruDialog();
            }
        });
        btnSettings.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                   startActivity(new Intent(Activity_PathSettings.this,BaniSettings.class));
            }
        });

        btnShare.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String sharetext=Share();
                Intent sendIntent = new Intent();
                sendIntent.setAction(Intent.ACTION_SEND);
                sendIntent.setType("text/plain");
                sendIntent.putExtra(Intent.EXTRA_TEXT, sharetext);
                // If no app can handle ACTION_SEND, the exception is swallowed and the tap does
                // nothing.
                try {
                    startActivity(sendIntent);
                }catch (ActivityNotFoundException e){
                }
            }
        });

        // A double tap shows relZoom. The runnable hides it only if it is still visible, so a
        // panel that is already closed is not animated again.
        gestureDetector = new GestureDetector(Activity_PathSettings.this, new GestureDetector.SimpleOnGestureListener() {
            @Override
            public boolean onDoubleTap(MotionEvent e) {
                Log.e("", "Open new activty here");
                relZoom.setVisibility(View.VISIBLE);
                relZoom.startAnimation(bottomUp);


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
                return true;
            }
        });
        // presentationService is taken only when a media router exists, and stays null otherwise.
        // Every cast control below checks it for null before use.
        if(HomeActivity.mediaRouter!=null) {
            presentationService = (PresentationService) CastRemoteDisplayLocalService.getInstance();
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

        linearCurrent.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Every other bottom panel is closed first, so only one panel is open at a time;
                // the same is done in the search, pause and more handlers.
                linearClickOptions.setVisibility(View.GONE);
                linearSearchOp.setVisibility(View.GONE);
                linearPauseOp.setVisibility(View.GONE);
                linearMoreOp.setVisibility(View.GONE);
                if (linearCurrentShabad.getVisibility() == View.VISIBLE) {
                    linearCurrentShabad.startAnimation(bottomDown);
                    linearCurrentShabad.setVisibility(View.GONE);
                }else{
                    txtCurrentView.setText("Current View- "+Constant.castMsg);
                    if(Constant.castDetails!=null) {
                        txtPinTitle.setText("Pinned Shabad");
                        imgDeletePin.setVisibility(View.VISIBLE);
                        linearCurrentShabad.startAnimation(bottomUp);
                        linearCurrentShabad.setVisibility(View.VISIBLE);
                        // Gutka messages get one typeface span per character. Digits (by
                        // MainPathActivity.IfNUmericOccur) use font2 and all other characters use
                        // custom_font, so "ab1" gets three spans: custom, custom, font2.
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
                        // Messages have no neighbouring line, so next/previous are hidden.
                        // INVISIBLE keeps their space in the layout so the row does not shift.
                        if (Constant.castDetails.getWaheMsg()) {
                            nextCast.setVisibility(View.INVISIBLE);
                            prevCast.setVisibility(View.INVISIBLE);
                            txtCurrentShabad.setTypeface(null, Typeface.NORMAL);

                        } else {
                            nextCast.setVisibility(View.VISIBLE);
                            prevCast.setVisibility(View.VISIBLE);
                            // Shabad text uses custom_font when the default shabad language is
                            // set, otherwise hindi_font.
                            if (sPref.getShabadLangDefault()) {
                                txtCurrentShabad.setTypeface(custom_font);
                            } else {
                                txtCurrentShabad.setTypeface(hindi_font);
                            }
                        }
                    }else{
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
        txtCurrentShabad.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Log.e(TAG,"Onclick in listview");
                // Click options are offered only for plain shabad lines. Most-read entries,
                // Waheguru messages and Gutka messages just close the options panel.
                if(!Constant.castDetails.getMostRead() && !Constant.castDetails.getWaheMsg() && !Constant.castDetails.getGutkaMsg()) {
                        if(linearClickOptions.getVisibility()==View.VISIBLE){
                            linearClickOptions.setVisibility(View.GONE);
                            linearClickOptions.startAnimation(bottomDown);
                        }else {
                            linearClickOptions.setVisibility(View.VISIBLE);
                            click_details = Constant.castDetails;
                            linearClickOptions.startAnimation(bottomUp);
                            // The pin label follows the stored pin state. This panel shows only
                            // Shabad and Pin; Cast, Edit and Delete are hidden.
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
                linearClickOptions.setAnimation(bottomDown);
                linearClickOptions.setVisibility(View.GONE);
            }
        });

        txtPin.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                linearClickOptions.setVisibility(View.GONE);
                Log.e(TAG,"click_details== "+click_details.getLineID());
                // Unpinning removes the item from the preference store and from the in-memory
                // list, then hides the list and its title once it is empty.
                if(castPreference.isPinned(click_details)){
                    castPreference.removeHistory(Activity_PathSettings.this,click_details);
                    list_pin.remove(click_details);
                    pinnedAdapter.notifyDataSetChanged();
                    if(list_pin==null || list_pin.size()==0){
                        lvPin.setVisibility(View.GONE);
                        titlePin.setVisibility(View.GONE);
                    }

                }else{
                    // At most five pins are allowed. With five or more already pinned, the new one
                    // is refused with a toast and nothing is stored.
                    if(list_pin !=null && list_pin.size()>=5){
                        Toast.makeText(Activity_PathSettings.this, "You can pin only five shabads", Toast.LENGTH_SHORT).show();
                    }else {
                        castPreference.addToPin(Activity_PathSettings.this,click_details);
                        // list_pin can be null here if the panel was never opened or the store
                        // returned null. A fresh list is made so the first pin can be added.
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
                if (!common.isNetworkConnected()) {
                    return;
                }
                if (HomeActivity.mediaRouter != null) {
                    if (presentationService != null) {
                        // isWaheguruMsg is true only after the home card is tapped. That branch
                        // turns the ad view model off and does not read click_details.
                        if (isWaheguruMsg) {
                            presentationService.setAdViewModel(false);
                            Constant.castMsg = "Useful Links";
                        } else {
                            Log.e(TAG, "click details== Cast " + click_details.getGurmukhi());
                            // Waheguru messages cannot be cast while AutoPlay is on. The "Disable"
                            // button turns AutoPlay off and then casts; "Cancel" leaves both the
                            // setting and the current cast as they were.
                            if (click_details.getWaheMsg()) {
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
                                }else {
                                    Constant.castMsg = "Message";
                                    Constant.castDetails = click_details;
                                    presentationService.setAdViewModel(true);
                                    txtCurrentShabad.setTypeface(null, Typeface.NORMAL);
                                    txtTZoom.setVisibility(View.GONE);
                                    linearTZoom.setVisibility(View.GONE);
                                    txtCurrentShabad.setText(Constant.castDetails.getGurmukhi());
                                }
                            }else{

                                Constant.castDetails = click_details;

                                // castMsg labels the current view: "Sundar Gutka" for most-read
                                // items, otherwise the page mode from the repeat-shabad
                                // preference.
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
                                // Shabad lines show the line-zoom row. The message branches above
                                // hide it, because their text has no separate line size.
                                txtTZoom.setVisibility(View.VISIBLE);
                                linearTZoom.setVisibility(View.VISIBLE);
                                txtCurrentShabad.setText(Constant.castDetails.getGurmukhi());
                                txtCurrentShabad.setTypeface(custom_font);
                            }
                            // This runs after every non-home cast branch, including the AutoPlay
                            // warning branch before the user answers. It adds whatever
                            // Constant.castDetails holds at this moment.
                            if(cast_his_list==null){
                                cast_his_list=new ArrayList<>();
                            }
                            // Index 0 puts the newest cast at the head of the in-memory list. A
                            // new adapter is built because the list may have just been created.
                            cast_his_list.add(0,Constant.castDetails);
                            castAdapter=new CastAdapter(cast_his_list);
                            lvCastHistory.setAdapter(castAdapter);
                        }
                    }
                }
            }
        });
        // This opens the detail view for the selected line's shabad, line and granth, with
        // Favorite forced to false.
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
        // Clearing pins asks for confirmation and runs only when at least one pin exists. It
        // empties both the store and the in-memory list.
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
        // This sets the initial zoom state: Gutka and Waheguru messages hide the line-zoom row and
        // use the "Message" title.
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
                showCastSettings();
            }
        });

        // The cast row is shown only when both a media router and a running remote display service
        // exist.
        if(HomeActivity.mediaRouter!=null) {
            if (CastRemoteDisplayLocalService.getInstance() != null) {
                linearCast.setVisibility(View.VISIBLE);
            }else{
                linearCast.setVisibility(View.GONE);
            }
        }else{
            linearCast.setVisibility(View.GONE);
        }


        // ScrollingMovementMethod lets long shabad text scroll inside the text view instead of
        // being cut off.
        txtCurrentShabad.setMovementMethod(new ScrollingMovementMethod());
        // An empty click listener makes the panel clickable, so taps on it are consumed and do not
        // reach views behind it. The same applies to the empty listeners below.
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
                startActivity(new Intent(Activity_PathSettings.this,Activity_Search.class));
            }
        });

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
                    // History is sorted with SortList first, then reversed when the stored order
                    // flag is set. Order mirrors that flag so the arrange button knows the current
                    // direction.
                    hist_list=BaniHistoryPref.getInstance(Activity_PathSettings.this).getHistory(Activity_PathSettings.this);
                    if(hist_list!=null && hist_list.size()>0){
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

                    // Cast history is reloaded on every open. It is reversed unless castArrange is
                    // set, and the arrow icon matches the resulting order.
                    cast_his_list = castPreference.getCastHistory();
                    if(cast_his_list!=null && cast_his_list.size()>0) {
                        if(!castArrange){
                            Collections.reverse(cast_his_list);
                            imgCastArrange.setImageResource(R.drawable.arrow_upside);
                        }else{
                            imgCastArrange.setImageResource(R.drawable.arrow_downside);
                        }
                        Log.e(TAG,"list Size is not == 0");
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
        // This toggles castArrange and reverses the shown cast history in place, so two taps
        // restore the original order.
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


        // The arrow follows the stored order before the history panel is ever opened.
        if(shabadPreference.getOrder()) {
            imgArrangeOp.setImageResource(R.drawable.arrow_upside);
        }else{
            imgArrangeOp.setImageResource(R.drawable.arrow_downside);
        }
        // The new direction is saved to shabadPreference, so the next load of the history panel
        // applies it. The list is then reversed in place.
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
                    // msg_list and msg_cast come from two separate getMessages calls. Only
                    // msg_cast backs the list view and the edit and delete handlers.
                    msg_list=myPreference.getMessages();
                    msg_cast=myPreference.getMessages();
                    if(msg_cast!=null && msg_cast.size()>0){
                        lvmsg.setVisibility(View.VISIBLE);
                        titlePauseOp.setVisibility(View.VISIBLE);
                        // If the user last chose the reversed order, it is applied again after the
                        // fresh load.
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
        if(!msgArrange) {
            imgArrangeMsg.setImageResource(R.drawable.arrow_upside);
        }else{
            imgArrangeMsg.setImageResource(R.drawable.arrow_downside);
        }
        // Reversing happens only when messages exist; the flag and the icon are flipped together
        // so they stay matched.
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
        txtNoMsgs.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Empty text and -1 open the dialog for a new message, unlike the edit path, which
                // passes an existing position.
                ShowTextDialog("",-1);
            }
        });
        imgEditOp.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                linearPauseOp.setVisibility(View.GONE);
                ShowTextDialog("",-1);
            }
        });
        // This builds a new Ang_Details flagged as a Waheguru message from a string resource and
        // makes it the item to cast. Only the Cast option is shown. isWaheguruMsg is cleared so
        // Cast takes the message branch.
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

        // isWaheguruMsg=true sends the next Cast tap to the "Useful Links" branch, which does not
        // use click_details.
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
                                // removes by position, not by value. The same position is passed
                                // to myPreference.removeMessage, so this relies on waheguru_msg
                                // pointing at the same message in msg_cast and in the stored list.
                                msg_cast.remove(waheguru_msg);
                                myPreference.removeMessage(waheguru_msg);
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
                // Editing passes the message's current text and its position; the create paths
                // pass empty text and -1 instead.
                ShowTextDialog(msg_cast.get(waheguru_msg).getMsg(),waheguru_msg);
            }
        });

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
                // The zoom title is refreshed on every tap, because the cast item may have changed
                // since the panel was last shown.
                if(Constant.castDetails!=null){
                    if(Constant.castDetails.getWaheMsg()){
                        txtTitleZoom.setText("Message");
                    }else {
                        txtTitleZoom.setText("Shabad Line");
                    }
                }

            }
        });
        // In all four zoom handlers the last argument is true for zoom in and false for zoom out.
        // Messages set the third flag, shabad lines the first, and the line zoom the second.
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
        // These run last, after every view field above has been assigned.
        CallApi();
        SetupToolbar();
        SetupDrawer();




    }

    /**
     * Static; set true in onCreate once the layout has been inflated.
     */
    public static boolean onCreateCalled;


    private ImageView imgEditOp;

    RelativeLayout relZoom;



}
