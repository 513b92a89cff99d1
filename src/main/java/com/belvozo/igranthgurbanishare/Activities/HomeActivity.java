package com.belvozo.igranthgurbanishare.Activities;
import android.Manifest;
import android.annotation.SuppressLint;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.graphics.Typeface;
import android.media.AudioManager;
import android.os.AsyncTask;
import android.os.Build;
import android.os.Handler;
import android.text.Spannable;
import android.util.Log;
import android.view.Menu;
import android.view.View;
import android.view.animation.Animation;
import android.webkit.WebView;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.Chronometer;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.ProgressBar;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.Switch;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.ActionBarDrawerToggle;
import androidx.appcompat.widget.Toolbar;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.fragment.app.FragmentManager;
import androidx.mediarouter.media.MediaRouteSelector;
import androidx.mediarouter.media.MediaRouter;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.afollestad.materialcab.MaterialCab;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.cast.CastDevice;
import com.google.android.gms.cast.CastRemoteDisplayLocalService;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.tabs.TabLayout;
import com.loopj.android.http.AsyncHttpClient;
import com.mikhaellopez.circularimageview.CircularImageView;
import com.belvozo.igranthgurbanishare.Adapters.SectionsPagerAdapter;
import com.belvozo.igranthgurbanishare.CastTestActivity;
import com.belvozo.igranthgurbanishare.Constants.Constant;
import com.belvozo.igranthgurbanishare.Model.Ang_Details;
import com.belvozo.igranthgurbanishare.Model.Model_Category;
import com.belvozo.igranthgurbanishare.Model.Model_Stations;
import com.belvozo.igranthgurbanishare.Model.MyInterface;
import com.belvozo.igranthgurbanishare.Model.Online_Api;
import com.belvozo.igranthgurbanishare.Services.BassService;
import com.belvozo.igranthgurbanishare.Utility.DialogSettingPref;
import com.belvozo.igranthgurbanishare.Utility.MyPreference;
import com.belvozo.igranthgurbanishare.Utility.QuotePreference;
import com.belvozo.igranthgurbanishare.Utility.SggsSettingPref;
import com.belvozo.igranthgurbanishare.Utility.SleepCounter;
import com.belvozo.igranthgurbanishare.Utility.VerticalSeekBar;
import com.belvozo.igranthgurbanishare.downloader.db.AddCatDao;
import com.belvozo.igranthgurbanishare.downloader.db.AddStationDao;
import com.belvozo.igranthgurbanishare.downloader.db.BhaiGurdaasDao;
import com.belvozo.igranthgurbanishare.downloader.db.BhaiNandDao;
import com.belvozo.igranthgurbanishare.downloader.db.DasamGranthDao;
import com.belvozo.igranthgurbanishare.downloader.db.DownloadDao;
import com.belvozo.igranthgurbanishare.downloader.db.GranthDao;
import com.belvozo.igranthgurbanishare.downloader.db.OnlineDao;
import com.belvozo.igranthgurbanishare.downloader.db.RunningDao;
import com.belvozo.igranthgurbanishare.downloader.db.UggardantiDao;
import com.belvozo.igranthgurbanishare.downloader.model.Downloader;
import com.belvozo.igranthgurbanishare.downloader.service.DownloadControl;
import com.belvozo.igranthgurbanishare.downloader.service.ServiceManager;
import com.belvozo.igranthgurbanishare.offline_music_player.adapter.album.PlayingQueueAdapter;
import com.belvozo.igranthgurbanishare.offline_music_player.adapter.album.PlayingQueueAdapter2;
import com.belvozo.igranthgurbanishare.offline_music_player.model.Lyrics;
import com.belvozo.igranthgurbanishare.offline_music_player.model.Song;
import com.belvozo.igranthgurbanishare.util.Common;
import com.sothree.slidinguppanel.SlidingUpPanelLayout;
import java.util.ArrayList;
import java.util.List;
import java.util.Timer;

/**
 * Home screen. It hosts the tab pager and the sliding player panel, follows cast route changes,
 * and reacts to the broadcast receivers declared below. Many views are public static so that other
 * classes can reach them without a reference to this activity.
 */
public class HomeActivity extends CastTestActivity implements AdapterView.OnItemClickListener, View.OnClickListener, MyInterface {
    public static final String COPA_MESSAGE = "www";
    private static final String TAG = "HomeActivity";
    private static final int PLAY_SERVICES_RESOLUTION_REQUEST = 9000;
    protected static final String INTENT_EXTRA_CAST_DEVICE = "CastDevice";

    public static TabLayout tabLayout;
    public static ViewPager viewPager;
    public static RelativeLayout relativePlayer;
    public static Chronometer chronometer;
    public static ImageView iv_playpause;
    public static CircularImageView iv_station;
    public static TextView tv_station_name, tv_tilte;
    public static ImageView imgMenu, btnPlayer, imgSearch, imgFav, btnShare, btnNotification, btnRate, btnAbout;
    public static FrameLayout player_relative;
    public static SlidingUpPanelLayout slidingPanel;
    public static CastDevice castDevice;
    public static AppBarLayout appbarLayout;
    public static TextView txtName;
    public static TextView txtPodcastType;
    public static TextView txtDownlodedDate;
    public static TextView txtDescailmer;
    public static TextView txtReport;
    public static TextView btnReDownload, btnNoReDownload;
    public static long startTime;
    public static long finalTime;
    public static MediaRouter mediaRouter;
    public static boolean onCreateCalled;
    public static boolean homeVisible;
    public static boolean onResumeCalled;
    public static boolean isStoped;
    static String a = "100";
    int stausColor;
    /**
     * Read once when the activity object is created. The platform version cannot change while the
     * process runs.
     */
    int currentapiVersion = Build.VERSION.SDK_INT;
    private boolean permissionToRecordAccepted = false;
    private boolean permissionToWriteAccepted = false;
    /**
     * Runtime permissions for recording audio and writing external storage. The two booleans above
     * record whether each was granted.
     */
    private String[] permissions = {Manifest.permission.RECORD_AUDIO, Manifest.permission.WRITE_EXTERNAL_STORAGE};
    TextView linears;
    private VerticalSeekBar volume_seek_bar;
    private ImageView iv_mute, iv_fav;
    AdView adView1;
    String cat_Name = "";
    ImageView imgRefresh;
    Handler handler_net;
    ImageView imgwBack;
    WebView webLyrics;
    TextView title;
    Common common;
    private ProgressBar progressBar, progressplayer;
    Toolbar toolbar;
    LinearLayout linearUpPart;
    ImageView iv_backward, iv_forward;
    ImageView imgJump;
    TextView txtInfo;
    LinearLayout linear_lyrics_settings;
    private ImageView btn_lyrics;
    ArrayList<Song> list_song;
    Handler myHandler;
    Runnable myRunnable;
    private MaterialCab cab;
    private TextView titleMyRadios;
    private ImageView btnClose;
    private RadioGroup rgrpMode;
    private RadioButton radioAppcolor, radioNight;
    private LinearLayout relativeVolume, linearSetting;
    TextView txtNameTop;
    List<Model_Stations> list_stations;
    ProgressDialog progress;
    RelativeLayout relative;
    private FrameLayout framePlayer;
    private RecyclerView listRadios;
    private RelativeLayout relativeMyRadios;
    LinearLayout relative1;
    TextView txtTitleAPp;
    FragmentManager fragmentManager, fragmentManager1;
    FrameLayout fragment_container;
    LinearLayout linearBig;
    private LinearLayout linearDrag;
    LinearLayout linearIconsRec;
    private RelativeLayout relative_1;
    Runnable myRunnable_vol;
    Model_Stations station;
    AddStationDao stationDao;
    public static TextView txtmetadata;
    ListView lv_drawer, lv_drawer_settings;
    private RelativeLayout relative_web;
    private LinearLayout linearWeb;
    TextView txtUpdate;
    String r_version;
    ImageView iv_vol;
    String PastRadio = "";
    boolean isDataReceived = false;
    String radio = "";
    Animation anim;
    AsyncHttpClient client;
    TextView txtmeta;
    private boolean dataUpdated;
    private TextView tv_Message;
    TextView tv_Message_player;
    TextView tv_station_name_player;
    ImageView iv_playpauseplayer;
    ImageView iv_station_img;
    SectionsPagerAdapter pagerAdapter;
    private AddCatDao catDao;
    private List<Model_Stations> my_stations;
    private UggardantiDao ugarDao;
    private AsyncTask updateLyricsAsyncTask;
    private AsyncTask updateIsFavoriteTask;
    private LinearLayout linear2hide;
    private TextView btnPlay;
    private DialogSettingPref dpref;
    private RelativeLayout relative_seek;
    SeekBar seek_playback;
    public static TextView tv_timer_value;
    private Switch checkshow;
    private Switch checkNight;
    private RelativeLayout relative_timer;
    private LinearLayout dialogOptions;
    private LinearLayout DialogOptions;
    private Animation bottomUp;
    private Animation bottomDown;
    private Animation slideOpen;
    private Animation slideClose;
    private int preLast;
    private DasamGranthDao dasamDao;
    int keyDown;
    public boolean HukamnaamaOpend = false;
    public boolean SikhismOpened = false;
    private String ver = "";
    private Lyrics lyrics;
    LyricsAdapter lyricsAdapter;
    private String next_up_title;
    private String info, new_app_ver;
    private String StreamingUrl;
    private List<Model_Category> list_cat;
    DrawerAdapter drawerAdapter;
    DrawerLayout drawerLayout;
    ActionBarDrawerToggle drawerToggle;
    SggsSettingPref sggsPref;
    private Spannable info_p;
    HomeAdapter homeAdapter;
    private ImageView imgAdd;
    private MyReceiver myReceiver;
    private TextView tv_yes_download, tv_no_download, txtTitleF, txtMsgF, txtMsgReportF;
    Timer timer;
    private MyTimerTask myTimerTask;
    private long timeElapsed;
    private Long time_e;
    ConnectingRadioReceiver connectingRadioReceiver;
    BufferingRadioReceiver bufferingRadioReceiver;
    BufferingPodcastReceiver bufferingPodcastReceiver;
    SleeperTimeBroadcast mSTimeBroadcast;
    private String next_up_info = "";


    private LinearLayout linearReDownloadConfirmF;
    private TextView txtTitleReportF;
    private TextView tv_yes_downloadF;
    private TextView tv_no_downloadF;
    private EditText et_station_name, et_station_url;
    String cat_version = "";

    int delay = 5000;
    private AudioManager audioManager = null;
    private SlidingUpPanelLayout.PanelState panelState = null;
    int GranthId = 1;
    String Lyrics_2 = "";
    private GranthDao granthDao;
    private BhaiGurdaasDao gurdasDao;
    private BhaiNandDao nandDao;
    private String No_info = "file:///android_asset/no_info.html";
    private int showing_shabad_id = 0;
    private OnlineDao onlineDao;
    List<Online_Api> list_Apis;
    private RunningDao rdao;
    List<Ang_Details> list_Detail;
    int selected_color;
    int count = 0;
    int i;
    List<Model_Stations> list_station = new ArrayList<>();
    private StationsListAdapter station_adapter;
    private Menu menu1;
    RecyclerView player_recycler_view;
    PlayingQueueAdapter playingQueueAdapter;
    PlayingQueueAdapter2 playingQueueAdapter2;
    int long_selection;
    /**
     * These handlers are created on the thread that builds the activity, so the main thread, and
     * posted runnables run there.
     */
    Handler myHandler1 = new Handler();
    Handler myHandler2 = new Handler();
    private int TIME_TO_WAIT = 1000;
    private int TIME_TO_WAIT_1 = 4000;
    private int TIME_TO_WAIT_NEXT_PREV = 4000;
    private int mystation_index = -1;
    private boolean edit = false;
    private MediaRouteSelector mediaRouteSelector;
    private SeekBar.OnSeekBarChangeListener onSeekBarChangeListener;
    Runnable nextprevRunnable;
    /**
     * Broadcast action names. Any sender must use exactly these strings, or the matching receiver
     * never fires.
     */
    public static String RECIEVER_NEXT_PREVIOUS = "next";
    public static String RECIEVER_NOTI_PLAYPAUSE = "hello2";
    public static String RECIEVER_PREVIOUS = "previous";
    public static String RECIEVEY_CLOSE = "close_app";
    public static String RECIEVEY_MUSIC = "close_music";
    PLayLevelReceiver receiverPlay;
    OfflineRadioReceiver receiverOffline;
    NextPrevious reciever_next;
    Previous reciever_previous;
    PlayPause reciever_playpause;

    public static Chronometer recChro;
    TextView text;
    TextView tv;
    TextView tv_prgs;
    TextView tv_rec_title;
    int top_color, text_color;
    TextView tv_album, tv_artist;
    MyPreference myPreference;
    private ImageView iv_rec;
    private ImageView iv_alarm;
    private LinearLayout linearAvi, linearInfo, linearAllNotification;
    private RelativeLayout relSaveRec, relInfoLang;
    private RelativeLayout linearMergeIcons;
    private LinearLayout btnPrevious, btnNext, fullPlayerLayout;
    closeMusic closeMusic;
    closeApp close_rece;
    SongPlayCountHelper songPlayCountHelper;
    MainActivityFragmentCallbacks currentFragment;
    private RelativeLayout relative_list;
    private RelativeLayout relative_Playlist;
    private RelativeLayout relative_download, relative_downloadF;
    private RelativeLayout relative_lyrics_settings;
    private RelativeLayout relative_recording;
    private RelativeLayout frameBottom, frameCircle;
    private FrameLayout frameTop;

    private ListView listNoti;
    private Dialog detail_dialog;
    private Dialog list_dialog;
    private TextView tv_start_time, tv_total_time;
    private DownloadControl control;
    private ServiceManager mServiceManager;
    private Downloader downloader, downloader1;
    DownloadDao dao;
    private RadioButton btnEng, btnPunjabi;
    private RadioGroup rgrpLang;
    private LinearLayout linearTop, linearDownlodedMsg, linearDisclaer, linearTopF, linearDownlodedMsgF, linearDisclaerF;
    private Button btnDisclaimer, btnReport;
    private TextView btnOk, btnOkF;
    private LinearLayout linearRequestMyStation, linearMyStation1, linearRequestMyStation1, linearMyStationOptions, linearMsg;
    private Button btnCancelRequest, btnCancelRequest1, btnClosePod;
    private Button btnSendRequest, btnSendF, btnSendRequest1, btnAdd, btnSendDF, btnCancelF;
    private TextView txtOk, btnPlayF, btnNoF, btnYesF;
    private TextView txtRequestMyStation, btnShareFile, btnShareFileF;
    private TextView txtRadioName, txtEditMyStation, txtDeleteMyStation, txtCloseMyStation;
    private TextView txtUrl, txtRadioName1, txtUrl1, txtOfflineFile, txtUrl2, txtRadioName2;
    private TextView txtCross, txtCrossF, txtHead, txtInfoLang, txtTitle;
    private LinearLayout linearHideSettings, linearReDownloadConfirm, linearWebView, linearRec;
    private ImageView btnTranslate;
    private Button btnConfirmReDownload;
    private Switch switchLyrics;
    private LinearLayout linearPodInfo, lineartitlepod, linearAdd;
    LinearLayout linearRequestLyrics;
    private ImageView imgFAvMeta, imgSetting, imgBackWeb, imgBackMystation;
    private Button btnLyricsMeta, btnRightInfo, btnRequestLyrics, btnMoreShare;
    AdView mAdView;
    private Button btnPlayOnline;
    private TextView tvTitleDF;
    private TextView tvTitleRequest, tvTitleRequest1;
    private Handler handlerBuffer;
    private Intent intentForService, intentForServiceR;
    private Typeface custom_font, hindi_font;
    private WebView webView;
    TabLayout.OnTabSelectedListener tabSelectedListener, tabSelectedListener1;

    /* Called when the media router selects or unselects a cast route. */
    private final MediaRouter.Callback mMediaRouterCallback = new MediaRouter.Callback() {

        @Override
        public void onRouteSelected(MediaRouter router, MediaRouter.RouteInfo info) {

            // The cast device is kept in a static field so other screens can read the current
            // target. It is set back to null when the route is unselected.
            castDevice = CastDevice.getFromBundle(info.getExtras());

            // The application context keeps the toast from holding a reference to this activity.
            Toast.makeText(HomeActivity.this.getApplicationContext(), "Connected to " + info.getName(), Toast.LENGTH_LONG).show();

            startCastService(castDevice);
        }

        @Override
        public void onRouteUnselected(MediaRouter router, MediaRouter.RouteInfo info) {

            // Remote display is stopped only when it is actually running. The device reference is
            // cleared either way.
            if (isRemoteDisplaying()) {
                // Stop remote display
                CastRemoteDisplayLocalService.stopService();
            }

            castDevice = null;
        }
    };

    /**
     * The contract has a single boolean method, which a fragment implements to take part in
     * back-button handling.
     */
    public interface MainActivityFragmentCallbacks {
        boolean handleBackPress();
    }

    /**
     * Silences lint's API-level check for the newer Activity calls used in this receiver.
     */
    @SuppressLint("NewApi")
    public class closeApp extends BroadcastReceiver {
        @Override
        public void onReceive(Context context, Intent intent) {

            Log.e("Playeractivity", "onReceive on player");

            // Shutdown order matters. Stop the playing flag, drop the notification and the
            // play/pause receiver, and notify the service before the process is killed. Nothing
            // after killProcess runs, so any cleanup must happen above it.
            try {
                BassService.isMusicPlaying = false;
                clearNotification();
                // The receiver is unregistered only when a reference exists.
                // Constant.is_registered is reset together with it so that a later registration
                // check does not assume it is still active.
                if (reciever_playpause != null) {
                    unregisterReceiver(reciever_playpause);
                    Constant.is_registered = false;
                }

                QuotePreference quotePreference = QuotePreference.getInstance(HomeActivity.this);
                quotePreference.clearList();

                // The service reads "activityMessage" from this intent, and this value is the one
                // sent on a full app close. intentForService must already be assigned here. If it
                // is null, the exception is caught, and finish and the process kill are skipped,
                // so the app stays alive.
                intentForService.putExtra("activityMessage", 30);
                HomeActivity.this.sendBroadcast(intentForService);

                HomeActivity.this.finish();

                // finishAndRemoveTask also takes the task off the recents screen, which finish()
                // alone does not.
                finishAndRemoveTask();

                // Killing the process right after finish() means onDestroy and other lifecycle
                // callbacks of this activity may never run. Do not move required cleanup into
                // them.
                android.os.Process.killProcess(android.os.Process.myPid());

                System.exit(0);
            } catch (Exception e) {
                e.printStackTrace();
            }

        }
    }

    /**
     * Same teardown as closeApp, except the service gets no close message and the activity is not
     * finished first. The process is killed directly.
     */
    public class closeMusic extends BroadcastReceiver {
        @Override
        public void onReceive(Context context, Intent intent) {
            Log.e("Playeractivity", "onReceive on player");

            try {
                BassService.isMusicPlaying = false;
                clearNotification();
                if (reciever_playpause != null) {
                    unregisterReceiver(reciever_playpause);
                    Constant.is_registered = false;
                }

                QuotePreference quotePreference = QuotePreference.getInstance(HomeActivity.this);
                quotePreference.clearList();

                android.os.Process.killProcess(android.os.Process.myPid());

                System.exit(0);
            } catch (Exception e) {
                e.printStackTrace();
            }

        }
    }

    @SuppressLint("NewApi")
    private class SleeperTimeBroadcast extends BroadcastReceiver {
        @Override
        public void onReceive(Context context, Intent intent) {
            // A broadcast that arrives before SleepCounter reports the timer as finished is only
            // logged. The app exits only once the flag is true.
            if (SleepCounter.timer_finished) {

                HomeActivity.this.clearNotification();

                // finishAffinity closes this activity and every activity below it in the same task
                // before the process is killed.
                finishAffinity();

                android.os.Process.killProcess(android.os.Process.myPid());
                System.exit(0);
            } else {
                Log.d("finish!", "finish!");
            }
        }
    }

    class ConnectingRadioReceiver extends BroadcastReceiver {
        @Override
        public void onReceive(Context context, Intent intent) {

            // Only the "CONNECTING_NOW" action updates the UI. The full player and the mini player
            // are both switched to a connecting state so whichever one is visible matches.
            if (intent.getAction().equals("CONNECTING_NOW")) {

                GetFrom();
                tv_Message_player.setVisibility(View.VISIBLE);
                tv_Message_player.setText("Connecting....");
                // In the full player the play/pause icon is made INVISIBLE so it keeps its layout
                // space while the spinner shows. In the mini player it is set to GONE together
                // with the title, so the message takes their place.
                iv_playpauseplayer.setVisibility(View.INVISIBLE);
                progressplayer.setVisibility(View.VISIBLE);

                progressBar.setVisibility(View.VISIBLE);
                tv_Message.setVisibility(View.VISIBLE);
                iv_playpause.setVisibility(View.GONE);
                tv_tilte.setVisibility(View.GONE);
                tv_Message.setText("Connecting....");
            }
        }
    }

    class BufferingRadioReceiver extends BroadcastReceiver {
        @Override
        public void onReceive(Context context, Intent intent) {

            if (intent.getAction().equals("BUFFERING_NOW")) {
                // "buffer" is an int percentage sent with the broadcast. For example, 45 shows
                // "Buffering..45%" in both the full player and the mini player.
                int i = intent.getExtras().getInt("buffer");
                tv_Message_player.setVisibility(View.VISIBLE);
                tv_Message_player.setText("Buffering.." + i + "%");
                iv_playpauseplayer.setVisibility(View.INVISIBLE);
                progressplayer.setVisibility(View.VISIBLE);
                progressBar.setVisibility(View.VISIBLE);
                tv_Message.setVisibility(View.VISIBLE);
                iv_playpause.setVisibility(View.GONE);
                tv_tilte.setVisibility(View.GONE);
                tv_Message.setText("Buffering.." + i + "%");
            }
        }
    }

    class BufferingPodcastReceiver extends BroadcastReceiver {
        @Override
        public void onReceive(Context context, Intent intent) {

            // Podcast buffering carries no percentage, so fixed text is shown instead of a figure.
            if (intent.getAction().equals("BUFFERING_NOW_PODCAST")) {

                tv_tilte.setVisibility(View.GONE);
                tv_Message_player.setVisibility(View.VISIBLE);
                tv_Message_player.setText("Buffering...");

                progressBar.setVisibility(View.VISIBLE);
                iv_playpause.setVisibility(View.GONE);
                iv_playpauseplayer.setVisibility(View.INVISIBLE);
                progressplayer.setVisibility(View.VISIBLE);
                tv_Message.setText("Buffering..");

            }
        }
    }

}
