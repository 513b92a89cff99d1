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
import com.google.gson.Gson;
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
import android.content.ActivityNotFoundException;
import android.content.IntentFilter;
import android.net.Uri;
import android.os.Bundle;
import android.view.Window;
import android.view.WindowManager;
import com.google.android.gms.cast.CastMediaControlIntent;
import com.google.firebase.FirebaseApp;
import com.google.firebase.crashlytics.FirebaseCrashlytics;
import com.belvozo.igranthgurbanishare.Fragments.Fragment_About;
import com.belvozo.igranthgurbanishare.R;
import com.belvozo.igranthgurbanishare.Services.RadiophonyService;
import com.belvozo.igranthgurbanishare.offline_music_player.helper.StopWatch;
import com.un4seen.bass.BASS;
import java.io.IOException;
import java.util.concurrent.TimeUnit;
import android.content.pm.PackageManager;
import android.graphics.Color;
import android.os.Process;
import android.preference.PreferenceManager;
import android.view.Gravity;
import android.view.ViewGroup;
import androidx.appcompat.widget.SearchView;
import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.common.GoogleApiAvailability;
import com.loopj.android.http.JsonHttpResponseHandler;
import com.belvozo.igranthgurbanishare.Notifications.RegistrationIntentService;
import com.belvozo.igranthgurbanishare.Utility.HistoryPreference;
import com.belvozo.igranthgurbanishare.downloader.utils.StorageUtils;
import cz.msebera.android.httpclient.Header;
import java.io.File;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;
import android.view.animation.AnimationUtils;
import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.MobileAds;
import com.belvozo.igranthgurbanishare.Utility.HistoryPref;
import com.vodyasov.amr.AudiostreamMetadataManager;
import com.vodyasov.amr.OnNewMetadataListener;
import com.vodyasov.amr.UserAgent;
import android.content.res.Configuration;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTransaction;
import com.belvozo.igranthgurbanishare.Fragments.Fragment_Hukamnaama_copy;
import com.belvozo.igranthgurbanishare.Fragments.Fragment_Sikhism;
import com.belvozo.igranthgurbanishare.calendar.Activity_Month_Pager;
import com.belvozo.igranthgurbanishare.offline_music_player.fragments.LibraryFragment;
import java.lang.reflect.Field;
import android.app.PendingIntent;
import android.view.MenuItem;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;
import com.belvozo.igranthgurbanishare.Fragments.Fragment_Category;
import com.belvozo.igranthgurbanishare.Fragments.Fragment_Favourites;
import com.belvozo.igranthgurbanishare.Fragments.Fragment_History;
import com.belvozo.igranthgurbanishare.Fragments.Fragment_Home;
import com.belvozo.igranthgurbanishare.Fragments.Fragment_Hukam_home;
import com.belvozo.igranthgurbanishare.Fragments.Fragment_Igranth;
import com.belvozo.igranthgurbanishare.Fragments.Fragment_MyStation;
import com.belvozo.igranthgurbanishare.Fragments.Fragment_Offline_Home;
import com.belvozo.igranthgurbanishare.Fragments.Fragment_Podcast_Home;
import com.belvozo.igranthgurbanishare.Fragments.Fragment_Popular;
import com.belvozo.igranthgurbanishare.Fragments.Fragment_Radio;
import com.belvozo.igranthgurbanishare.Fragments.Fragment_Recent;
import com.belvozo.igranthgurbanishare.Fragments.Fragment_Recording;
import com.belvozo.igranthgurbanishare.Fragments.Fragment_Sikhism_home;
import com.belvozo.igranthgurbanishare.Fragments.Fragment_newHome;
import com.belvozo.igranthgurbanishare.Fragments.Search_Fragment;
import com.belvozo.igranthgurbanishare.Utility.HomeWatcher;
import com.belvozo.igranthgurbanishare.Utility.OnHomePressedListener;
import com.belvozo.igranthgurbanishare.cast.PresentationService;
import android.app.NotificationManager;
import com.belvozo.igranthgurbanishare.Fragments.Fragment_Poscast_Stations;
import com.belvozo.igranthgurbanishare.offline_music_player.loaders.SongLoader;
import android.app.ActivityManager;
import android.content.DialogInterface;
import androidx.appcompat.app.AlertDialog;
import com.bumptech.glide.Glide;
import com.belvozo.igranthgurbanishare.Fragments.Fragment_Offline;
import com.belvozo.igranthgurbanishare.Fragments.Fragment_Offline_List;
import com.belvozo.igranthgurbanishare.Fragments.Fragment_Podcast;
import com.belvozo.igranthgurbanishare.offline_music_player.glide.audiocover.AudioFileCover;
import com.belvozo.igranthgurbanishare.offline_music_player.provider.SongPlayCountStore;
import android.content.pm.PackageInfo;
import android.text.Html;
import com.belvozo.igranthgurbanishare.Model.Notification_Model;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.util.Base64;
import android.view.MotionEvent;
import android.webkit.WebChromeClient;
import android.webkit.WebViewClient;
import android.widget.CompoundButton;
import android.widget.ScrollView;
import com.squareup.picasso.Picasso;
import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import android.view.KeyEvent;
import android.content.pm.ActivityInfo;
import android.os.Environment;
import android.os.SystemClock;
import android.text.SpannableStringBuilder;
import android.widget.AbsListView;
import com.belvozo.igranthgurbanishare.offline_music_player.dialogs.AddToPlaylistDialog;
import com.belvozo.igranthgurbanishare.offline_music_player.util.MusicUtil;
import com.belvozo.igranthgurbanishare.util.CustomTypefaceSpan;
import android.content.res.Resources;
import android.util.DisplayMetrics;
import java.io.UnsupportedEncodingException;
import java.sql.Time;
import org.cmc.music.common.ID3WriteException;
import org.cmc.music.metadata.ImageData;
import org.cmc.music.metadata.MusicMetadata;
import org.cmc.music.metadata.MusicMetadataSet;
import org.cmc.music.myid3.MyID3;
import androidx.recyclerview.widget.LinearLayoutManager;
import com.belvozo.igranthgurbanishare.Utility.ListPreference;
import android.graphics.PorterDuff;
import android.media.MediaMetadataRetriever;
import com.h6ah4i.android.widget.advrecyclerview.animator.RefactoredDefaultItemAnimator;
import com.h6ah4i.android.widget.advrecyclerview.draggable.RecyclerViewDragDropManager;
import com.belvozo.igranthgurbanishare.offline_music_player.activities.SongTagEditorActivity;
import com.belvozo.igranthgurbanishare.offline_music_player.base.MediaEntryViewHolder;
import com.belvozo.igranthgurbanishare.offline_music_player.dialogs.LyricsDialog;
import com.belvozo.igranthgurbanishare.offline_music_player.helper.SongMenuHelper;
import org.cmc.music.metadata.IMusicMetadata;
import org.jaudiotagger.audio.AudioFileIO;
import org.jaudiotagger.audio.AudioHeader;
import org.jaudiotagger.audio.exceptions.CannotReadException;
import org.jaudiotagger.audio.exceptions.InvalidAudioFrameException;
import org.jaudiotagger.audio.exceptions.ReadOnlyFileException;
import org.jaudiotagger.tag.TagException;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.widget.BaseAdapter;
import java.util.TimerTask;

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
    /**
     * These views are static, so other classes reach them directly. They always refer to the views
     * of the most recently created instance.
     */
    public static ViewPager viewPager;
    public static RelativeLayout relativePlayer;
    public static Chronometer chronometer;
    public static ImageView iv_playpause;
    public static CircularImageView iv_station;
    /**
     * Static, so it is shared by every instance of this activity. ShareStation reads the station
     * name from it.
     */
    public static TextView tv_station_name, tv_tilte;
    /**
     * Static, so these views are shared by every instance and outlive the activity that set them.
     */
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
    /**
     * Playback position in milliseconds. It is static, so it keeps the last value between ticks
     * and across instances.
     */
    public static long startTime;
    public static long finalTime;
    public static MediaRouter mediaRouter;
    /**
     * Static flags that other screens may read. The Settings and Search cases set onCreateCalled
     * and clear onResumeCalled.
     */
    public static boolean onCreateCalled = false;
    public static boolean homeVisible = false;
    /**
     * The constant onResumeCalled.
     */
    public static boolean onResumeCalled = false;
    public static boolean isStoped = false;
    static String a = "100";
    int stausColor;
    /**
     * Captured once when the activity is created and compared against 19 in SetMetaData.
     */
    /**
     * Read once when the activity object is created. The platform version cannot change while the
     * process runs.
     */
    int currentapiVersion = Build.VERSION.SDK_INT;
    private boolean permissionToRecordAccepted = false;
    private boolean permissionToWriteAccepted = false;
    /**
     * These are requested at runtime with request code 200, and only on API 23 and above.
     */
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
    /**
     * The Common.
     */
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
    //HomePageSetting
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
    /**
     * The Txt update.
     */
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
    /**
     * The Hukamnaama opend.
     */
    public boolean HukamnaamaOpend = false;
    /**
     * The Sikhism opened.
     */
    public boolean SikhismOpened = false;
    private String ver = "";
    private Lyrics lyrics;
    LyricsAdapter lyricsAdapter;
    private String next_up_title;
    /**
     * The String new app ver.
     */
    private String info, new_app_ver;
    private String StreamingUrl;
    private List<Model_Category> list_cat;
    DrawerAdapter drawerAdapter;
    /**
     * The Drawer layout.
     */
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
    /**
     * Granth code passed to Activity_Guru_Granth. SetupLyrics sets it from the shabad id range.
     */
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
    /**
     * Delays in milliseconds for postDelayed.
     */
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
    /**
     * The constant reciever_playpause.
     */
    PlayPause reciever_playpause;

    /**
     * These views are static, so they belong to the class, not to a single activity instance.
     */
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
    /**
     * Set only by CreateOfflineFragment and CreateFragmentwithBundle, so it can refer to a
     * fragment that is no longer shown.
     */
    MainActivityFragmentCallbacks currentFragment;
    /**
     * The Relative list.
     */
    private RelativeLayout relative_list;
    private RelativeLayout relative_Playlist;
    private RelativeLayout relative_download, relative_downloadF;
    private RelativeLayout relative_lyrics_settings;
    private RelativeLayout relative_recording;
    private RelativeLayout frameBottom, frameCircle;
    private FrameLayout frameTop;

    private ListView listNoti;
    /**
     * The Detail dialog.
     */
    private Dialog detail_dialog;
    private Dialog list_dialog;
    private TextView tv_start_time, tv_total_time;
    private DownloadControl control;
    private ServiceManager mServiceManager;
    private Downloader downloader, downloader1;
    DownloadDao dao;
    private RadioButton btnEng, btnPunjabi;
    private RadioGroup rgrpLang;
    //region // Variable Declaration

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
    /**
     * The Intent for service.
     */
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
    /**
     * Implemented by fragments that want to handle back presses before the activity does.
     */
    public interface MainActivityFragmentCallbacks
    {
        /**
         * Passes a back press from {@link HomeActivity} to the currently visible fragment.
         */
        boolean handleBackPress();
    }

    /**
     * Handles RECIEVEY_CLOSE. It does the same cleanup as closeMusic, but also tells the service
     * to close and removes the task before killing the process.
     */
    /**
     * The type Close.
     */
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
    /**
     * Handles RECIEVEY_MUSIC: stops playback state, clears the notification and the quote list,
     * then ends the whole process.
     */
    public class closeMusic extends BroadcastReceiver {

        @Override
        public void onReceive(Context context, Intent intent) {
            Log.e("Playeractivity","onReceive on player");
            try {
                BassService.isMusicPlaying = false;
                clearNotification();
                if(reciever_playpause !=null){
                    unregisterReceiver(reciever_playpause);
                    // Reset so that RegisterReciever registers a fresh PlayPause receiver the next
                    // time it is called.
                    Constant.is_registered=false;
                }
                QuotePreference.getInstance(HomeActivity.this).clearList();
                // Nothing after this line runs normally, so every cleanup step has to come before
                // it.
                Process.killProcess(Process.myPid());
                System.exit(0);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * The type Sleeper time broadcast.
     */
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

    /**
     * Switches both the mini bar and the full player to a spinner with "Connecting....". GetFrom()
     * is called before any views change.
     */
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
                Bundle extras = intent.getExtras();
                // Bundle.getInt returns 0 for a missing key, so a broadcast without "buffer" shows
                // "Buffering..0%".
                int buffer = extras.getInt("buffer");

                tv_Message_player.setVisibility(View.VISIBLE);
                tv_Message_player.setText("Buffering.." + buffer + "%");

                iv_playpauseplayer.setVisibility(View.INVISIBLE);
                progressplayer.setVisibility(View.VISIBLE);
                progressBar.setVisibility(View.VISIBLE);
                tv_Message.setVisibility(View.VISIBLE);

                iv_playpause.setVisibility(View.GONE);
                tv_tilte.setVisibility(View.GONE);

                tv_Message.setText("Buffering.." + buffer + "%");


            }
        }
    }

    /**
     * Podcast buffering has no percentage. Unlike the radio case, this leaves tv_Message's
     * visibility unchanged and only sets its text.
     */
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


/**
 * Main screen: builds the tabs, player bar, notification panel and Cast routing, and registers the
 * playback broadcast receivers. Much of its UI state is held in static fields that other classes
 * read.
 */

    @Override
    public void onCreate(final Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Any exception in this block is only logged. The steps after the one that failed are
        // skipped and the activity stays open.
        try {
            FirebaseApp.initializeApp(getApplicationContext());
            FirebaseCrashlytics.getInstance().setCrashlyticsCollectionEnabled(true);

            homeVisible = true;
            Log.e("HomeActivity", "calling On Create Mehtod");
            // requestWindowFeature must run before setContentView, or Android throws. The
            // fullscreen flags are applied in the same step.
            if (MyPreference.getInstance(this).isStatus()) {
                requestWindowFeature(Window.FEATURE_NO_TITLE);
                getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                        WindowManager.LayoutParams.FLAG_FULLSCREEN);
            }

            Common common = new Common(this);
            int themeStyle = common.getThemeStyle();
            // The theme must be set before setContentView so that the inflated views pick it up.
            setTheme(themeStyle);
            setContentView(R.layout.activity_home);

            afterCreate();

            btnTranslate.setVisibility(View.VISIBLE);
            btn_lyrics.setVisibility(View.VISIBLE);

            iv_fav.setVisibility(View.VISIBLE);

            // The launching intent is handled 2000 ms after creation, on the main thread.
            new Handler().postDelayed(new Runnable() {
                @Override
                public void run() {
                    interceptExternalIntentAndPlaySongFromUri(getIntent());
                }
            }, 2000);
        } catch (Exception e) {
            Log.e("HomeActivity", e.toString());
        }
    }

    /**
     * The order matters: views are bound (init, sliding panel, toolbar) before any listener below
     * touches them.
     */
    private void afterCreate() {
        intentForService = new Intent("send_to_service_data");
        intentForServiceR = new Intent("send_to_radio_service_data");
        common = new Common(this);

        myPreference = MyPreference.getInstance(this);
        StorageUtils.setRoot(this);

        // The quote list is cleared on every creation of this activity.
        QuotePreference.getInstance(this).clearList();

        Constant.ThemeChanged = false;

        init();
        initSlidingPanel();
        setClicksSlidingPanel();
        initializeToolbar();

        SetupDrawer();

        onCreateCalled = true;

        LoadAd();
        SetPlayerVisible(false);

        songPlayCountHelper = new SongPlayCountHelper();

        // Resources.getFont needs API 26, so older devices load the same font from assets.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            custom_font = getResources().getFont(R.font.webakharthick);
        } else {
            custom_font = Typeface.createFromAsset(this.getAssets(), "fonts/WebAkharThick.ttf");
        }

        Constant.is_destroy = true;
        GetMYRadio();

        // When online, notifications are fetched. When offline, the stored home notification is
        // shown only if the saved list is non-empty.
        if (common.isNetworkConnected()) {
            callNotification(new ArrayList<>(), false, false);
        } else {
            List noti_list = myPreference.getNotifications();
            if (noti_list != null && noti_list.size() > 0) {
                showNotificationDetailDialog(false, myPreference.getHomeNotification(), null);
            }
        }
        // An empty list makes get(0) throw. That, like any other failure here, is swallowed, and
        // Constant.IMAGE_URL_API keeps its previous value.
        try {
            List<Online_Api> api_list = onlineDao.Getdata(Constant.Radio_Image);
            String link = api_list.get(0).getUrl();
            Constant.IMAGE_URL_API = link;
        } catch (Exception e) {

        }
        // The saved tab is reset to 0 on every creation, before the pager is built.
        myPreference.setTabIndex(0);

        tabSelectedListener1 = new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                showTitle();
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {

            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {

            }
        };

        // A position is saved only when the adapter has the expected page count: 7 with tabs
        // shown, 1 without. While the pager holds any other count, the saved index stays
        // unchanged.
        tabSelectedListener = new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                Log.e("HomeActivity", "On tab selected");
                if (myPreference.showTabs()) {

                    if (pagerAdapter.getCount() == 7) {
                        int position = tab.getPosition();
                        myPreference.setTabIndex(position);
                        Log.e("HomeActivity", "Saving Tab== " + position);
                    }
                } else {
                    if (pagerAdapter.getCount() == 1) {
                        int position = tab.getPosition();
                        myPreference.setTabIndex(position);
                        Log.e("HomeActivity", "Saving Tab== " + position);
                    }
                }
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {
                Log.e("HomeActivity", "On tab selected");
            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {
            }
        };
        if (myPreference.showTabs()) {
            Log.e("HomeActivity", "Setting Home Pager");
            tabLayout.setVisibility(View.VISIBLE);
            SetupHomePager(true);
        } else {
            tabLayout.setVisibility(View.GONE);
            SetupHomePager(false);
        }
        if (common.isNetworkConnected()) {
            updateOnline();
        }
        // This is a one-shot flag. Files are deleted once, then the flag is cleared so the next
        // launch skips it.
        if (MyPreference.getInstance(this).getBoolean()) {
            DeleteFiles();
            MyPreference.getInstance(this).setBoolean(false);
        }

        i = 0;
        if (Build.VERSION.SDK_INT >= 23)
            requestPermissions(permissions, 200);

        RegisterFCM();

        iv_mute.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The runnable that hides the volume panel is rebuilt on every click, before
                // start1() runs.
                myRunnable_vol = new Runnable() {
                    @Override
                    public void run() {
                        relativeVolume.setVisibility(View.GONE);
                    }
                };
                start1();
                relativeVolume.setVisibility(View.VISIBLE);
            }
        });
        btnPlayer.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                DialogOptions.setVisibility(View.GONE);
                if (Constant.IS_PLAYING) {
                    Intent intent = new Intent(HomeActivity.this, PlayerBASSActivity.class);
                    startActivity(intent);
                } else {
                    // The "not playing" message hides itself after 5000 ms. The visibility check
                    // keeps it from animating out if it was already hidden.
                    linearMsg.startAnimation(bottomUp);
                    linearMsg.setVisibility(View.VISIBLE);

                    new Handler().postDelayed(new Runnable() {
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

        btnShare.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String shareMessage = Share();
                Intent sendIntent = new Intent();
                sendIntent.setAction(Intent.ACTION_SEND);
                sendIntent.setType("text/plain");
                sendIntent.putExtra(Intent.EXTRA_TEXT, shareMessage);
                linearPodInfo.setVisibility(View.GONE);
                // If no app can receive the share, the click does nothing.
                try {
                    startActivity(sendIntent);
                } catch (android.content.ActivityNotFoundException ex) {
                }
            }
        });

        btnRate.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                final String appPackageName = getPackageName();
                Uri uri = Uri.parse("https://play.google.com/store/apps/details?id=" + appPackageName);
                Intent goToMarket = new Intent(Intent.ACTION_VIEW, uri);
                goToMarket.addFlags(Intent.FLAG_ACTIVITY_NO_HISTORY |
                        Intent.FLAG_ACTIVITY_NEW_DOCUMENT |
                        Intent.FLAG_ACTIVITY_MULTIPLE_TASK);
                try {
                    startActivity(goToMarket);
                } catch (ActivityNotFoundException e) {
                    startActivity(new Intent(Intent.ACTION_VIEW,
                            Uri.parse("https://play.google.com/store/apps/details?id=" + appPackageName)));
                }

            }
        });
        btnAbout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                DialogOptions.setVisibility(View.GONE);
                CreateFragment(new Fragment_About());
            }
        });
        btnNotification.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                DialogOptions.setVisibility(View.GONE);
                sortNotificationList();

                linearAllNotification.setVisibility(View.VISIBLE);
                linearAllNotification.startAnimation(slideOpen);
                List noti_list = myPreference.getNotifications();
                // Cached notifications are shown if there are any. Only an empty or null cache
                // with a network connection triggers a fetch.
                if (noti_list != null && noti_list.size() > 0) {
                    listNoti.setAdapter(new HomeActivity.NotificationAdapter(HomeActivity.this, noti_list));
                } else {
                    if (common.isNetworkConnected())
                        callNotification(new ArrayList<>(), false, true);
                }
            }
        });
        setupMediaRouter();

        // Each filter action must match the string the playback services broadcast, or the player
        // bar never updates.
        receiverPlay = new PLayLevelReceiver();
        registerReceiver(receiverPlay, new IntentFilter("PLAYING_NOW"));

        receiverOffline = new OfflineRadioReceiver();
        registerReceiver(receiverOffline, new IntentFilter("OFFLINE"));

        bufferingRadioReceiver = new BufferingRadioReceiver();
        registerReceiver(bufferingRadioReceiver, new IntentFilter("BUFFERING_NOW"));

        bufferingPodcastReceiver = new BufferingPodcastReceiver();
        registerReceiver(bufferingPodcastReceiver, new IntentFilter("BUFFERING_NOW_PODCAST"));

        connectingRadioReceiver = new ConnectingRadioReceiver();
        registerReceiver(connectingRadioReceiver, new IntentFilter("CONNECTING_NOW"));

        myReceiver = new MyReceiver();

        IntentFilter myFilter = new IntentFilter();
        myFilter.addAction("com.example.downloader.receiver");
        registerReceiver(myReceiver, myFilter);

        sggsPref = SggsSettingPref.getInstance(this);
    }

    /**
     * If a remote route is already selected, the CastDevice comes from that route's extras.
     * Otherwise it comes from the "CastDevice" extra of the launching intent, if one was passed.
     * CALLBACK_FLAG_REQUEST_DISCOVERY asks the router to scan actively. Failures are shown as a
     * toast of the exception text.
     */
    private void setupMediaRouter() {
        try {
            mediaRouter = MediaRouter.getInstance(getApplicationContext());

            mediaRouteSelector = new MediaRouteSelector.Builder()
                    .addControlCategory(CastMediaControlIntent.categoryForCast(getString(R.string.cast_id)))
                    .build();

            if (isRemoteDisplaying()) {
                // Get the Cast Device from the selected route.
                Bundle routeInfo = mediaRouter.getSelectedRoute().getExtras();
                castDevice = CastDevice.getFromBundle(routeInfo);

            } else {
                final Bundle extras = getIntent().getExtras();
                if (extras != null) {
                    castDevice = extras.getParcelable("CastDevice");
                }
            }
            mediaRouter.addCallback(mediaRouteSelector, mMediaRouterCallback,
                    MediaRouter.CALLBACK_FLAG_REQUEST_DISCOVERY);
        } catch (Exception e) {
            Toast.makeText(this, e.toString(), Toast.LENGTH_SHORT).show();
        }
    }


    /**
     * Ticks every 1000 ms while something is playing. Once IS_PLAYING is false it calls
     * StopHandler() and does not repost itself.
     */
    private Runnable UpdateSongTime = new Runnable() {
        public void run() {

            if (Constant.IS_SLEEP_ACTIVE) {
                tv_timer_value.setText(SleepCounter.timerValue);
                relative_timer.setVisibility(View.VISIBLE);
            } else {
                tv_timer_value.setText("00:00");
                relative_timer.setVisibility(View.INVISIBLE);
            }
            if (!Constant.IS_PLAYING) {
                StopHandler();
            } else if (Constant.IS_PLAYING) {
                // Sources other than these four are read from the BASS channel. The byte position
                // is converted to seconds, truncated to whole seconds and then turned into ms,
                // e.g. 75.8 s gives 75000. If this branch is not taken and exoPlayer is null,
                // startTime keeps its last value.
                if (!Constant.FROM.equalsIgnoreCase("Podcast") && !Constant.FROM.equalsIgnoreCase("recording")
                        && !Constant.FROM.equalsIgnoreCase("offline") && !Constant.FROM.equalsIgnoreCase("offline_player")) {
                    long position = BASS.BASS_ChannelGetPosition(BassService.chan, BASS.BASS_POS_BYTE);
                    double sec = BASS.BASS_ChannelBytes2Seconds(BassService.chan, position);
                    startTime = (long) sec;
                    startTime *= 1000;
                } else if (RadiophonyService.exoPlayer != null) {
                    startTime = RadiophonyService.exoPlayer.getCurrentPosition();
                }

                // Example: 3725000 ms gives hours 1, minutes 62 - 60 = 2, seconds 3725 - 3720 = 5,
                // shown as "01:02:05". Hours are not capped, so 100 or more hours prints three
                // digits.
                Long hours = TimeUnit.MILLISECONDS.toHours(startTime);
                Long minutes = TimeUnit.MILLISECONDS.toMinutes(startTime) -
                        TimeUnit.HOURS.toMinutes(TimeUnit.MILLISECONDS.toHours(startTime));
                Long seconds = TimeUnit.MILLISECONDS.toSeconds(startTime) -
                        TimeUnit.MINUTES.toSeconds(TimeUnit.MILLISECONDS.toMinutes(startTime));

                String st_hours = hours < 10 ? "0" + hours : "" + hours;
                String st_minutes = minutes < 10 ? "0" + minutes : "" + minutes;
                String st_seconds = seconds < 10 ? "0" + seconds : "" + seconds;

                tv_start_time.setText(st_hours + ":" + st_minutes + ":" + st_seconds);
                // Progress is set in milliseconds, so the seek bar's max must be in milliseconds
                // too.
                seek_playback.setProgress((int) startTime);

                if (Constant.FROM.equalsIgnoreCase("Podcast") || Constant.FROM.equalsIgnoreCase("recording")
                        || Constant.FROM.equalsIgnoreCase("offline") || Constant.FROM.equalsIgnoreCase("offline_player")) {
                    if (RadiophonyService.exoPlayer != null)
                        seek_playback.setSecondaryProgress((int) RadiophonyService.exoPlayer.getBufferedPosition());
                    else
                        Log.e("HomeActivity", "Exoplayer is null");
                }
                // The ended flag is cleared first, so each end of playback is handled only once.
                if (Constant.STATE_ENDED) {
                    Constant.STATE_ENDED = false;
                    Log.e("HomeActivity", "State Ended in HomeActivity");

                    try {
                        // For file-like sources, playback is marked stopped and advances only when
                        // the replay preference is 1.
                        if (Constant.FROM.equalsIgnoreCase("Podcast") || Constant.FROM.equalsIgnoreCase("recording")
                                || Constant.FROM.equalsIgnoreCase("offline") || Constant.FROM.equalsIgnoreCase("offline_player")) {
                            iv_playpause.setImageResource(R.drawable.play_btn);
                            iv_playpause.setImageResource(R.drawable.play_btn);
                            Constant.IS_PLAYING = false;
                            Constant.STATE_ENDED = false;
                            if (myPreference.getReplay() == 1)
                                SetNext();

                        } else {
                            // For live streams, a reconnect is attempted through myRunnable via
                            // start().
                            Log.e("HomeActivity", "in Replay");
                            ShowProgress();
                            myRunnable = new Runnable() {
                                @Override
                                public void run() {
                                    if (common.isNetworkConnected()) {
                                        progress.dismiss();
                                        stop();
                                        Constant.IS_PLAYING = true;

                                        startMusicPlayer();
                                        SetMetaData(Constant.STREAMING_URL);

                                    } else {
                                        restart();
                                    }
                                }
                            };
                            start();

                            handler_net = new Handler();
                            // If there is still no network 120000 ms (2 minutes) later, playback
                            // is stopped and activityMessage 24 is broadcast to the service.
                            handler_net.postDelayed(new Runnable() {
                                @Override
                                public void run() {
                                    if (!common.isNetworkConnected()) {
                                        stop();
                                        progress.dismiss();
                                        iv_playpause.setImageResource(R.drawable.play_btn);
                                        Constant.IS_PLAYING = false;
                                        Constant.STATE_ENDED = false;
                                        intentForService.putExtra("activityMessage", 24);
                                        sendBroadcast(intentForService);
                                        isStoped = true;
                                    }
                                }
                            }, 120000);

                        }
                    } catch (IOException e) {
                        e.printStackTrace();
                    }
                }
                // Reposting happens only on the playing path, which keeps the once-per-second
                // cycle going.
                myHandler.postDelayed(this, 1000);
            }
        }
    };


    /**
     * Counts a play only after more than half the song has actually been heard. Paused time is not
     * counted. Example: duration 200000 needs elapsed time above 100000 in the same unit.
     */
    /**
     * Decides whether a song has been heard long enough to count as played.
     */
    private static class SongPlayCountHelper {

        public static final String TAG = SongPlayCountHelper.class.getSimpleName();
        private StopWatch stopWatch;
        private Song song;

        public Song getSong() {
            return song;
        }

        public SongPlayCountHelper() {
            this.stopWatch = new StopWatch();
            this.song = Song.EMPTY_SONG;
        }

        /**
         * True once the elapsed time is strictly more than half the duration, e.g. duration 240000
         * needs elapsed above 120000. This assumes the song duration and the StopWatch use the
         * same unit.
         */
        boolean shouldBumpPlayCount() {
            return song.duration * 0.5 < stopWatch.getElapsedTime();
        }

        /**
         * A song change resets the stopwatch, so time from the previous song never counts toward
         * the new one.
         */
        void notifySongChanged(Song song) {
            synchronized (this) {
                stopWatch.reset();
                this.song = song;
            }
        }

        /**
         * Start and pause share the helper's lock with notifySongChanged, so a reset cannot
         * interleave with them.
         */
        void notifyPlayStateChanged(boolean isPlaying) {
            synchronized (this) {
                if (isPlaying) {
                    stopWatch.start();
                } else {
                    stopWatch.pause();
                }
            }
        }
    }

    /**
     * Gives the API call 10000 ms. If isDataReceived is still false by then, requests tied to this
     * activity are cancelled (interrupting any in progress) and a toast is shown.
     */
    private void UpdateLinks() {
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                if (!isDataReceived) {
                    client.cancelRequests(HomeActivity.this, true);
                    Toast.makeText(HomeActivity.this, "Sorry!!Couldnot get the data.Please try again later!!", Toast.LENGTH_SHORT).show();
                }
            }
        }, 10000);
        // The timeout is scheduled before the call starts, so even a call that fails instantly is
        // covered.
        CallApi();

    }


/**
 * Home screen that fetches the station and category lists, keeps the play/pause state of the mini
 * player and the expanded player in step, and listens for play/pause, skip and close broadcasts.
 * The view fields are static, so every instance writes to the same views.
 */
    /**
     * Errors from HandlePlayPause are logged and dropped so the broadcast never crashes the app.
     */
    /**
     * The type Play pause.
     */
    public class PlayPause extends BroadcastReceiver {
        @Override
        public void onReceive(Context context, Intent intent) {
            Log.e("HomeActivity", "Handling Play Pause in On Receive");
            try {
                // Any exception is logged and swallowed, so a failed toggle never reaches the
                // broadcast dispatcher.
                HandlePlayPause();
            } catch (Exception e) {
                Log.e("HomeActivity", e.toString());
            }
        }
    }

    /**
     * The type Next previous.
     */
    public class NextPrevious extends BroadcastReceiver {

        @Override
        public void onReceive(Context context, Intent intent) {
            Log.e("HomeActivity","onReceive on homeactivity");
            try {
                // Set before SetNext runs so that it sees the skip as coming from a broadcast.
                Constant.IsNoti=true;
                SetNext();
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * The type Previous.
     */
    public class Previous extends BroadcastReceiver {

        @Override
        public void onReceive(Context context, Intent intent) {
            Log.e("HomeActivity","onReceive on homeactivity");
            try {
                // Set before SetPrevious for the same reason as in NextPrevious.
                Constant.IsNoti=true;
                SetPrevious();
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }


    /**
     * The type Savelinks.
     */
    /**
     * Saves list_stations off the UI thread. onPostExecute runs on the UI thread, so the
     * categories are requested only after the stations have been written.
     */
    private class Savelinks extends AsyncTask<Void, Void, Void> {

        @Override
        protected void onPreExecute() {
            super.onPreExecute();
        }

        @Override
        protected Void doInBackground(Void... params) {
            Writedata();
            return null;
        }

        @Override
        protected void onPostExecute(Void result) {
          // Continues the chain: stations are saved first, then categories are fetched and saved
          // through SaveCats.
          CallCatApi();
            super.onPostExecute(result);
        }
    }

        /**
         * Fetches the station list from the first URL stored under Constant.Radio_Search. Getdata
         * must return at least one row, or get(0) throws before any request is made.
         */
        public void CallApi() {
            client = new AsyncHttpClient();
            List<Online_Api> list =new ArrayList<>();
             list= onlineDao.Getdata(Constant.Radio_Search);
            client.get(HomeActivity.this, list.get(0).getUrl(), new JsonHttpResponseHandler() {
                @Override
                public void onSuccess(int statusCode, Header[] headers, JSONObject response) {
                    super.onSuccess(statusCode, headers, response);
                    Model_Stations myModel;
                    isDataReceived = true;
                    list_stations = new ArrayList<>();
                    // A new list is built on every response, so the stations from an earlier
                    // response are dropped, not merged.
                    list_stations.clear();

                    try {
                        // If the response has no "Sahib Radio App" array, nothing is saved.
                        JSONArray jsonArray = response.getJSONArray("Sahib Radio App");
                        for (int i = 0; i < jsonArray.length(); i++) {
                            try {
                                JSONObject obj = jsonArray.getJSONObject(i);
                                String id = obj.getString("id");
                                String name = obj.getString("radio_name");
                                String cat_id = obj.getString("category_id");
                                String radio_image = obj.getString("radio_image");
                                String streaming_url = obj.getString("radio_url");
                                String radio_rec = obj.getString("radio_rec");
                                String cat_name = obj.getString("category_name");
                                String type = obj.getString("category_type");
                                String radio_fav = obj.getString("radio_fav");
                                String lyrics= obj.getString("lyrics_url");
                                myModel = new Model_Stations();
                                myModel.setRadio_id(id);
                                myModel.setCat_id(cat_id);
                                myModel.setRadio_name(name);
                                myModel.setStreaming_url(streaming_url);
                                myModel.setRadio_image(radio_image);
                                myModel.setRadio_rec(radio_rec);
                                myModel.setCat_name(cat_name);
                                myModel.setRadio_Fav(radio_fav);
                                myModel.setType(type);
                                myModel.setLyrics(lyrics);
                                // checkFile runs before the status lookup, and the status comes
                                // from the download table keyed by streaming_url.
                                checkFile(name,streaming_url);
                                myModel.setStatus(dao.getStatusByUrl(streaming_url));
                                list_stations.add(myModel);

                            } catch (JSONException e) {
                                // A malformed entry is skipped and the loop goes on, so one bad
                                // station does not drop the rest.
                                e.printStackTrace();
                            }
                        }
                    } catch (JSONException e) {
                        e.printStackTrace();
                        return;
                    }

                    // list_stations was just assigned, so this check always passes. An empty list
                    // still reaches Writedata, which then clears the stored stations.
                    if (list_stations != null) {
                        // THREAD_POOL_EXECUTOR lets this task run alongside other AsyncTasks
                        // instead of queueing behind them.
                        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.HONEYCOMB) {
                            // executes in parallel
                            new Savelinks().executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR);
                        } else {
                            // executes in sequence
                            new Savelinks().execute();
                        }

                    }
                }

                @Override
                public void onFailure(int statusCode, Header[] headers, Throwable throwable, JSONObject errorResponse) {
                    super.onFailure(statusCode, headers, throwable, errorResponse);
                }
            });
        }

    @Override
    public void lockDrawer() {
        drawerLayout.setDrawerLockMode(DrawerLayout.LOCK_MODE_LOCKED_CLOSED);
    }

    @Override
    public void unlockDrawer() {
        drawerLayout.setDrawerLockMode(DrawerLayout.LOCK_MODE_UNLOCKED);
    }

    public void openDrawer(){
        drawerLayout.openDrawer(Gravity.LEFT);
    }

    /**
     * Fetches categories from the first URL stored under Constant.Radio_AllCats. As with CallApi,
     * Getdata must return at least one row.
     */
    public void CallCatApi() {
        client = new AsyncHttpClient();
        List<Online_Api> list =new ArrayList<>();
        list= onlineDao.Getdata(Constant.Radio_AllCats);
        Log.e("HomeActivity",list.get(0).getUrl()+"  caturl");
        client.get(HomeActivity.this, list.get(0).getUrl(), new JsonHttpResponseHandler() {
            @Override
            public void onSuccess(int statusCode, Header[] headers, JSONObject response) {
                super.onSuccess(statusCode, headers, response);
                Model_Category myModel;
                list_cat = new ArrayList<>();
                list_cat.clear();

                try {
                    JSONArray jsonArray = response.getJSONArray("Sahib Radio App");
                    for (int i = 0; i < jsonArray.length(); i++) {
                        try {
                            JSONObject obj = jsonArray.getJSONObject(i);
                            String cat_name = obj.getString("category_name");
                            // In this response the category id is read from "cid", not
                            // "category_id" as in the station response.
                            String id = obj.getString("cid");
                            String cat_image_url = obj.getString("category_image");
                            String cat_type =obj.getString("category_type");
                            myModel = new Model_Category();
                            myModel.setCat_name(cat_name);
                            myModel.setCat_id(id);
                            myModel.setCat_image_url(cat_image_url);
                            myModel.setCat_type(cat_type);
                            list_cat.add(myModel);

                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                    return;
                }

                // Always true here, so SaveCats runs even when no category was parsed.
                if (list_cat != null) {

                    new SaveCats().execute();
                }
            }

            @Override
            public void onFailure(int statusCode, Header[] headers, Throwable throwable, JSONObject errorResponse) {

                super.onFailure(statusCode, headers, throwable, errorResponse);
            }
        });
    }

    /**
     * Replaces the stored categories with list_cat. An exception from either step is only logged.
     */
    private void WriteCats() {
        if (list_cat != null) {
            try {
                // Old rows are removed before the new list is added, so the table holds only the
                // last response, never a merge.
                catDao.DeleteData();
                catDao.add_data(list_cat);

            } catch (Exception e) {
                Log.e("error", e.toString());
            }
        }
    }

    /**
     * Replaces the stored stations with list_stations. It runs on the Savelinks background thread,
     * and an exception is only logged.
     */
    private void Writedata() {
        if (list_stations != null) {
            try {
                stationDao.DeleteData();
                stationDao.add_data(list_stations);

            } catch (Exception e) {
                Log.e("error", e.toString());
            }
        }
    }

    /**
     * Deletes the plain files in StorageUtils.FILE_ROOT whose names contain ".download".
     * Subfolders are not entered.
     */
    void DeleteFiles() {
        Log.e("Splashhhhhh", "Deleting files");
        File folder = new File(StorageUtils.FILE_ROOT);
        Log.d("directory", folder.getName());
        final File[] files = folder.listFiles();

        // listFiles returns null when the folder does not exist or is not a directory.
        if (files != null) {
            for (File file : files) {
                if (file.isFile()) {
                    // This is a substring match, so ".download" anywhere in the name counts, not
                    // only at the end.
                    if (file.getName().contains(".download")) {
                        file.delete();

                    } else {
                        Log.e("popular", "no file of such name");

                    }
                }
            }
        } else {
            Log.e("popular", "list is null");

        }
    }

    /**
     * The static flags in Constant stop a second registration while an earlier receiver is still
     * registered, even from another instance of this activity.
     */
    public void RegisterReciever(){
        if(!Constant.is_registered){
            reciever_playpause = new PlayPause();
            IntentFilter filter2 =new IntentFilter(RECIEVER_NOTI_PLAYPAUSE);
            registerReceiver(reciever_playpause,filter2);
            // The receiver is kept in Constant as well as in the field.
            Constant.playPause=reciever_playpause;


            Constant.is_registered=true;

        }
    }

    /**
     * Registers NextPrevious for RECIEVER_NEXT_PREVIOUS at most once, tracked by
     * Constant.is_nextRegisterd.
     */
    public void RegisterNextReciever(){
        if(!Constant.is_nextRegisterd){
            reciever_next = new NextPrevious();
            IntentFilter filter3 =new IntentFilter(RECIEVER_NEXT_PREVIOUS);
            registerReceiver(reciever_next,filter3);
            Constant.is_nextRegisterd=true;
            Constant.nextpre =reciever_next;
        }
    }

    /**
     * Registers Previous for RECIEVER_PREVIOUS at most once, tracked by
     * Constant.is_previousRegisterd.
     */
    public void RegisterPreviousReciever(){
        if(!Constant.is_previousRegisterd){
            reciever_previous = new Previous();
            IntentFilter filter2 =new IntentFilter(RECIEVER_PREVIOUS);
            registerReceiver(reciever_previous,filter2);
            Constant.is_previousRegisterd=true;
            Constant.previous =reciever_previous;
        }
    }

    public void RegisterCloseReciever(){
        if(!Constant.is_closeRegisterd){
            close_rece = new closeApp();
            IntentFilter filter2 =new IntentFilter(RECIEVEY_CLOSE);
            registerReceiver(close_rece,filter2);
            Constant.is_closeRegisterd=true;

        }
    }

    public void RegisterMusicReciever(){
        if(!Constant.is_musicRegisterd){
            closeMusic = new closeMusic();
            IntentFilter filter2 =new IntentFilter(RECIEVEY_MUSIC);
            registerReceiver(closeMusic,filter2);
            Constant.is_musicRegisterd=true;
        }
    }


    /**
     * Starts RegistrationIntentService only when Play Services is usable and "sentTokenToServer"
     * is still false in the default shared preferences.
     */
    public void RegisterFCM(){

            //Check for Google Play Services.
            if (checkPlayServices()) {
                //Check if the token has already been sent to the server or not.
                if (!PreferenceManager.getDefaultSharedPreferences(this).getBoolean("sentTokenToServer", false)) {
                    //Run if there is Google Play Services installed.
                    if (checkPlayServices()) {
                        //Start the service that registers this application for push messages.
                        Intent intent = new Intent(this, RegistrationIntentService.class);

                        startService(intent);
                    }
                }

            }
    }



    /**
     * Returns true only when Play Services reports SUCCESS. When the error can be fixed by the
     * user, a dialog is shown; otherwise the activity is finished. Both cases return false.
     */
    private boolean checkPlayServices() {
        GoogleApiAvailability apiAvailability = GoogleApiAvailability.getInstance();
        int resultCode = apiAvailability.isGooglePlayServicesAvailable(this);
        if (resultCode != ConnectionResult.SUCCESS) {
            if (apiAvailability.isUserResolvableError(resultCode)) {
                apiAvailability.getErrorDialog(this, resultCode, PLAY_SERVICES_RESOLUTION_REQUEST).show();
            } else {
                Log.i("HomeActivity", "This device is not supported.");
                finish();
            }
            return false;
        }
        return true;
    }

    /**
     * viewGroup must contain a view with id search_src_text, or the cast or the calls that follow
     * will fail.
     */
    private void changeSearchViewTextColor(ViewGroup viewGroup) {
        SearchView.SearchAutoComplete searchAutoComplete =
                (SearchView.SearchAutoComplete) viewGroup.findViewById(R.id.search_src_text);
        searchAutoComplete.setHintTextColor(getResources().getColor(android.R.color.white));
        searchAutoComplete.setTextSize(16);
        searchAutoComplete.setTextColor(Color.WHITE);
    }

    public void AddtoHistory(Model_Stations item) {
        HistoryPreference.getInstance(HomeActivity.this).addToHistory(HomeActivity.this,item);
    }

    /**
     * The activity closes 700 ms after any permission result unless both the record and write
     * flags are true.
     */
    @Override
    public void onRequestPermissionsResult(final int requestCode, String[] permissions, final int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);

        switch (requestCode) {
            // Request code 0 clears both flags, so the check that follows always finishes the
            // activity.
            case 0:
                permissionToRecordAccepted = false;
                permissionToWriteAccepted = false;
                break;
            // For code 200 the results are read in request order: index 0 is record, index 1 is
            // write.
            case 200:
                final int[] finalGrantResults = grantResults;
                // The flags are updated after 500 ms, before the 700 ms check below, so the check
                // sees the new values.
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        //       Check if Allow has been clicked.
                        if (finalGrantResults != null && finalGrantResults.length > 0) {
                            //   First result: record permission.
                            permissionToRecordAccepted = (finalGrantResults[0] == PackageManager.PERMISSION_GRANTED);

                            //   Second result: write permission.
                            permissionToWriteAccepted = (finalGrantResults[1] == PackageManager.PERMISSION_GRANTED);

                        }
                    }
                }, 500);
                break;
        }


        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                // super.finish is called through HomeActivity.super, so the CastTestActivity
                // finish is the one used.
                if (!permissionToRecordAccepted) HomeActivity.super.finish();
                if (!permissionToWriteAccepted) HomeActivity.super.finish();
            }
        }, 700);
        // Finish Activity for closing App in case Permissions aren't Granted.
    }

    /**
     * Toggles playback. Nothing changes while a recording is alive. Podcast, recording and offline
     * sources are driven directly through RadiophonyService; other streams go through broadcasts
     * to the service.
     */
    public void HandlePlayPause() {


        if (Constant.IS_RECORDING_ALIVE) {
            Toast.makeText(this, "Recording in process", Toast.LENGTH_SHORT).show();
        } else {
            Log.e("HomeActivity","Value of IS Playing is=="+Constant.IS_PLAYING);
            if (Constant.FROM.equalsIgnoreCase("Podcast") ||Constant.FROM.equalsIgnoreCase("recording") || Constant.FROM.equalsIgnoreCase("offline") ||Constant.FROM.equalsIgnoreCase("offline_player")) {
                if (Constant.IS_PLAYING) {
                    StopAnimation(iv_station_img);
                    iv_playpause.setImageResource(R.drawable.play_btn);
                    iv_playpauseplayer.setImageResource(R.drawable.play_btn);
                    Constant.IS_PLAYING = false;
                    if (null != RadiophonyService.exoPlayer) {
                        RadiophonyService.getInstance().pause();
                        // Saves the buffered position as an int so the seek bar's secondary
                        // progress can be restored on resume.
                        Constant.BUFFER_SIZE = (int) RadiophonyService.exoPlayer.getBufferedPosition();
                    }
                    intentForServiceR.putExtra("radiomessage", 0);
                    sendBroadcast(intentForServiceR);

                    if (Constant.FROM.equalsIgnoreCase("offline_player")) {
                        songPlayCountHelper.notifyPlayStateChanged(false);
                    }
                } else {
                    // Restores the buffered amount saved at the last pause.
                    seek_playback.setSecondaryProgress(Constant.BUFFER_SIZE);
                    StartAnimation(iv_station_img);
                    iv_playpause.setImageResource(R.drawable.pause_btn);
                    iv_playpauseplayer.setImageResource(R.drawable.pause_btn);
                    if (Constant.IS_RECORDING) {

                    } else {
                        SetMetaData(Constant.STREAMING_URL);
                    }


                    Constant.IS_PLAYING = true;
                    RadiophonyService.getInstance().PlayStation();
                    intentForServiceR.putExtra("radiomessage", 0);
                    sendBroadcast(intentForServiceR);

                    // Only offline_player playback reports play state to songPlayCountHelper, on
                    // pause and on resume alike.
                    if (Constant.FROM.equalsIgnoreCase("offline_player")) {
                        songPlayCountHelper.notifyPlayStateChanged(true);
                    }
                }
            } else {
                if (Constant.IS_PLAYING) {
                    StopAnimation(iv_station_img);
                    // When the stream has already ended, only the flags are reset. Message 24 is
                    // not sent.
                    if (Constant.STATE_ENDED) {
                        Constant.IS_PLAYING = false;
                        Constant.STATE_ENDED = false;
                    } else {
                        // Message 24 asks the service to pause the stream.
                        intentForService.putExtra("activityMessage", 24);
                        sendBroadcast(intentForService);
                    }
                    iv_playpause.setImageResource(R.drawable.play_btn);
                    iv_playpauseplayer.setImageResource(R.drawable.play_btn);
                    Constant.IS_PLAYING = false;

                } else {
                    if (common.isNetworkConnected()) {
                        // isStoped means the player was stopped, not paused, so a new player is
                        // started. Otherwise message 25 resumes the existing one.
                        if (isStoped) {
                            if (common.isNetworkConnected()) {
                                startMusicPlayer();
                                iv_playpause.setImageResource(R.drawable.pause_btn);
                                iv_playpauseplayer.setImageResource(R.drawable.pause_btn);
                                player_relative.setVisibility(View.VISIBLE);
                                Constant.IS_PLAYING = true;
                                // FROM reaching this branch is never offline, recording or
                                // offline_player, so this condition always holds here.
                                if (!Constant.FROM.equalsIgnoreCase("offline_player") || Constant.FROM.equalsIgnoreCase("offline") ||Constant.FROM.equalsIgnoreCase("recording")) {
                                    SetMetaData(Constant.STREAMING_URL);
                                }
                                isStoped = false;
                                // Both static flags are cleared so that this activity and
                                // PlayerBASSActivity agree that playback is running.
                                PlayerBASSActivity.isStoped=false;
                            } else {
                                ShownoInternetMsg();
                            }
                        } else {
                            intentForService.putExtra("activityMessage", 25);
                            sendBroadcast(intentForService);
                            iv_playpause.setImageResource(R.drawable.pause_btn);
                            iv_playpauseplayer.setImageResource(R.drawable.pause_btn);
                            if (!Constant.FROM.equalsIgnoreCase("offline_player") || Constant.FROM.equalsIgnoreCase("offline") ||Constant.FROM.equalsIgnoreCase("recording")) {
                                SetMetaData(Constant.STREAMING_URL);
                            }
                            Constant.IS_PLAYING = true;
                        }
                        StartAnimation(iv_station_img);
                    } else {
                        Toast.makeText(this, "Internet not available", Toast.LENGTH_SHORT).show();
                    }
                }

            }
        }
    }
    /**
     * Redraws both players from the Constant playback state. Labels come from ARTIST_NAME for
     * local sources, are fixed to "My Station" for my-station playback, and come from SetMetaData
     * for other streams.
     */
    public void SetPlayPause(){
        {
            // Any exception, for example from a null Constant.FROM or ARTIST_NAME, ends the update
            // silently and leaves the views partly set.
            try {
                Log.e("HomeActivity","Set PlayPause");
                if (Constant.IS_PLAYING) {
                    StartAnimation(iv_station_img);

                    if (panelState == null || panelState == SlidingUpPanelLayout.PanelState.COLLAPSED) {
                        // There may be unnecessary calls to show/hide playerRelative view.
                        // Only perform these actions if the state of bottom sheet has changed.
                        SetPlayerVisible(true);
                    }
                    Log.e("HomeActivity","Constamt From== "+Constant.FROM);
                    iv_playpause.setImageResource(R.drawable.pause_btn);
                    iv_playpauseplayer.setImageResource(R.drawable.pause_btn);
                    tv_station_name.setText(Constant.RADIO_STATION_NAME);
                    tv_station_name_player.setText(Constant.RADIO_STATION_NAME);
                    txtNameTop.setText(Constant.RADIO_STATION_NAME);
                    txtName.setText(Constant.RADIO_STATION_NAME);
                    txtOfflineFile.setText(Constant.RADIO_STATION_NAME);
                    // My-station playback is detected either by FROM or by the artist name, and it
                    // shows the stream URL in txtPodcastType.
                    if(Constant.FROM.equalsIgnoreCase("mystation") ||Constant.ARTIST_NAME.equalsIgnoreCase("My Station")){
                        tv_tilte.setText("My Station");
                        tv_artist.setText("My Station");
                        txtPodcastType.setText(Constant.STREAMING_URL);

                    }
                    else if(Constant.FROM.equalsIgnoreCase("offline_player") || Constant.FROM.equalsIgnoreCase("recording")||Constant.FROM.equalsIgnoreCase("offline") ){
                        tv_tilte.setText(Constant.ARTIST_NAME);
                        tv_artist.setText(Constant.ARTIST_NAME);
                        txtmetadata.setText(Constant.ARTIST_NAME);
                        txtmeta.setText(Constant.ARTIST_NAME);
                    }
                    else {
                        SetMetaData(Constant.STREAMING_URL);
                    }
                    setImage();
                } else {
                    StopAnimation(iv_station_img);
                    iv_playpause.setImageResource(R.drawable.play_btn);
                    iv_playpauseplayer.setImageResource(R.drawable.play_btn);
                }

            }
            catch (Exception x){

            }
        }
    }

    /**
     * Reloads the station image for the current Constant.STREAMING_URL.
     */
    public void refreshImage(){
        Log.e("HomeActivity","Streaming Url is== "+Constant.STREAMING_URL);
        setImage();

    }


    /**
     * The mini player shows as a 70dp collapsed panel when visible, and the panel height drops to
     * 0 when hidden. Hiding does not touch fullPlayerLayout.
     */
    public void SetPlayerVisible(boolean visible) {
        Log.e("HomeActivity", "set Player Visible");
        if (visible) {
            Log.e("HomeActivity", "Player is visible");
            player_relative.setVisibility(View.VISIBLE);
            fullPlayerLayout.setVisibility(View.VISIBLE);
            slidingPanel.setPanelHeight(dpToPx(70));

        } else {
            player_relative.setVisibility(View.GONE);
            slidingPanel.setPanelHeight(0);
        }

    }

    /**
     * Visibility is read only from player_relative, the same view SetPlayerVisible toggles.
     */
    public boolean isPlayerVisible() {
        return player_relative.getVisibility() == View.VISIBLE;
    }

    /**
     * Clears the title and artist first, then either listens for stream titles on the given URL or
     * shows the stored names, depending on the API level.
     */
    public void SetMetaData(String url) {
        Log.e("HomeActivity", "set meta data in home activity");
        tv_tilte.setText("");
        tv_artist.setText("");
        // The metadata listener is only used above API 19. On 19 and below, the views are filled
        // straight from the stored station name and category or ARTIST_NAME, with no stream
        // parsing.
        if (currentapiVersion > 19) {
            Log.e("HomeActivity", "Version is upper of kitkat");
            Uri uri = Uri.parse(url);
            OnNewMetadataListener listener = new OnNewMetadataListener() {
                @Override
                public void onNewStreamTitle(String s, String s1) {
                    Log.e("title2", s1);
                    String title1 = s1;
                    // A title that is exactly the bare marker means the stream sent no song text.
                    // The category name of the playing station is shown instead. It comes from
                    // RadiophonyService for podcast, recording and offline sources, and from
                    // BassService for everything else.
                    if (title1.equalsIgnoreCase("StreamUrl=")) {
                        Log.e("HomeActivity", "Condition111");
                        if (Constant.FROM.equalsIgnoreCase("Podcast") || Constant.FROM.equalsIgnoreCase("recording") ||
                                Constant.FROM.equalsIgnoreCase("offline") || Constant.FROM.equalsIgnoreCase("offline_player")) {
                            if (RadiophonyService.getInstance().getPlayingRadioStation() != null) {
                                cat_Name = RadiophonyService.getInstance().getPlayingRadioStation().getCat_name();
                                tv_tilte.setText(RadiophonyService.getInstance().getPlayingRadioStation().getCat_name());
                                tv_artist.setText(RadiophonyService.getInstance().getPlayingRadioStation().getCat_name());
                                txtmeta.setText(RadiophonyService.getInstance().getPlayingRadioStation().getCat_name());
                            }
                        } else {
                            if (BassService.getInstance().getStation() != null) {
                                tv_tilte.setText(BassService.getInstance().getStation().getCat_name());
                                tv_artist.setText(BassService.getInstance().getStation().getCat_name());
                                txtmeta.setText(BassService.getInstance().getStation().getCat_name());
                                cat_Name = BassService.getInstance().getStation().getCat_name();
                            }
                        }
                    }

                    // strip embedded links and the StreamUrl= marker from the stream title
                    if (title1.contains("http")) {
                        title1 = title1.replaceAll("https?://\\S+\\s?", "");

                        Log.e("title", title1);
                        if (title1.contains("StreamUrl=")) {
                            title1 = title1.replace("StreamUrl=", "");
                            Log.e("title1", title1);
                        }
                    } else {
                        if (title1.contains("StreamUrl=")) {
                            title1 = title1.replace("StreamUrl=", "");
                        }
                    }
                    // Station names and parsed titles are only pushed to the views while
                    // IS_PLAYING is set. Otherwise a new title is parsed but not shown.
                    if (Constant.IS_PLAYING) {
                        tv_station_name.setText(Constant.RADIO_STATION_NAME);
                        tv_station_name_player.setText(Constant.RADIO_STATION_NAME);
                        txtName.setText(Constant.RADIO_STATION_NAME);
                        txtNameTop.setText(Constant.RADIO_STATION_NAME);

                        if (title1.contains("-")) {
                            Log.e("HomeActivity", "Condition2");
                            // Splits on the first '-' only, and the spaces around it are kept.
                            // Example: "A,B - Song&artist=X" gives artistName "AB " and albumName
                            // " Song" after the commas and the "&artist" tail are dropped. Later
                            // hyphens stay in the album part.
                            String artistName = title1.substring(0, title1.indexOf('-'));
                            if (artistName.contains(",")) {
                                artistName = artistName.replace(",", "");
                            }

                            String albumName = title1.substring(title1.indexOf('-') + 1, title1.length());
                            if (albumName.contains("&artist")) {
                                // Everything from "&artist" to the end is cut off the album part,
                                // so " Song&artist=X" becomes " Song".
                                String sub = albumName.substring(albumName.indexOf("&artist"), albumName.length());
                                albumName = albumName.replace(sub, "");
                            }
                            // ARTIST_NAME and ALBUM_NAME are written before BassService is
                            // started, so the shared constants already hold this title when the
                            // start is requested.
                            Constant.ARTIST_NAME = artistName;
                            Constant.ALBUM_NAME = albumName;
                            // Podcast and recording playback never start BassService from here.
                            // Offline sources still do.
                            if (!Constant.FROM.equalsIgnoreCase("Podcast") && !Constant.FROM.equalsIgnoreCase("recording")) {
                                startService(new Intent(HomeActivity.this, BassService.class));
                            }

                            Log.e("HomeActivity", "staeting bass service in home activity");
                            tv_tilte.setText(artistName + " - " + albumName);
                            tv_artist.setText(artistName + " - " + albumName);
                            txtmetadata.setText(artistName + "-" + albumName);
                            txtmeta.setText(artistName + "-" + albumName);
                        } else {
                            // After the marker is stripped, a bare "StreamUrl=" title ends up
                            // empty here. It falls back to the category name, and ALBUM_NAME is
                            // cleared.
                            if (title1.equalsIgnoreCase("")) {
                                Log.e("HomeActivity", "Condition3");
                                if (RadiophonyService.getInstance().getPlayingRadioStation() != null) {
                                    if (Constant.FROM.equalsIgnoreCase("Podcast")) {
                                        tv_tilte.setText(RadiophonyService.getInstance().getPlayingRadioStation().getCat_name());
                                        txtmeta.setText(RadiophonyService.getInstance().getPlayingRadioStation().getCat_name());
                                        tv_artist.setText(RadiophonyService.getInstance().getPlayingRadioStation().getCat_name());
                                        Constant.ARTIST_NAME = RadiophonyService.getInstance().getPlayingRadioStation().getCat_name();
                                    } else {
                                        tv_tilte.setText(BassService.getInstance().getStation().getCat_name());
                                        Constant.ARTIST_NAME = BassService.getInstance().getStation().getCat_name();
                                        tv_artist.setText(Constant.ARTIST_NAME);
                                        txtmeta.setText(Constant.ARTIST_NAME);
                                    }
                                    Constant.ALBUM_NAME = "";
                                }
                            } else {
                                Log.e("HomeActivity", "Conditiion4");
                                tv_tilte.setText(title1);
                                txtmeta.setText(title1);
                                tv_artist.setText(title1);
                                Constant.ARTIST_NAME = title1;
                                Constant.ALBUM_NAME = "";
                                if (!Constant.FROM.equalsIgnoreCase("Podcast") && !Constant.FROM.equalsIgnoreCase("recording")) {
                                    Log.e("HomeActivity", "Artist is=== " + Constant.ARTIST_NAME);
                                    startService(new Intent(HomeActivity.this, BassService.class));
                                }
                            }
                        }
                    }
                }

                @Override
                public void onNewHeaders(String s, List<String> list, List<String> list1, List<String> list2, List<String> list3, List<String> list4) {

                }
            };
            // The manager is a shared singleton. Each call sets the URI and listener on the same
            // instance before starting it.
            AudiostreamMetadataManager.getInstance().setUri(uri)
                    .setOnNewMetadataListener(listener)
                    .setUserAgent(UserAgent.WINDOWS_MEDIA_PLAYER)
                    .start();

        } else {
            tv_station_name.setText(Constant.RADIO_STATION_NAME);
            tv_station_name_player.setText(Constant.RADIO_STATION_NAME);
            txtName.setText(Constant.RADIO_STATION_NAME);
            txtNameTop.setText(Constant.RADIO_STATION_NAME);
            if (Constant.FROM.equalsIgnoreCase("Podcast")) {
                if (RadiophonyService.getInstance().getPlayingRadioStation() != null) {
                    tv_tilte.setText(RadiophonyService.getInstance().getPlayingRadioStation().getCat_name());
                    txtmeta.setText(RadiophonyService.getInstance().getPlayingRadioStation().getCat_name());
                    tv_artist.setText(RadiophonyService.getInstance().getPlayingRadioStation().getCat_name());
                }
            } else {
                if (Constant.FROM.equalsIgnoreCase("offline_player") || Constant.FROM.equalsIgnoreCase("recording") ||
                        Constant.FROM.equalsIgnoreCase("offline")) {
                    tv_tilte.setText(Constant.ARTIST_NAME);
                    txtmeta.setText(Constant.ARTIST_NAME);
                    tv_artist.setText(Constant.ARTIST_NAME);
                } else {
                    if (BassService.getInstance().getStation() != null) {
                        tv_tilte.setText(BassService.getInstance().getStation().getCat_name());
                        txtmeta.setText(BassService.getInstance().getStation().getCat_name());
                        tv_artist.setText(BassService.getInstance().getStation().getCat_name());
                        txtmetadata.setText(BassService.getInstance().getStation().getCat_name());
                    }
                }

            }
        }

        // The title was cleared on entry. If nothing has filled it by this point, it is filled
        // from the current source, and ALBUM_NAME is always cleared.
        if (tv_tilte.getText().toString().equalsIgnoreCase("")) {
            Log.e("khaali", "khaali");
            if (Constant.FROM.equalsIgnoreCase("Podcast")) {
                if (RadiophonyService.getInstance().getPlayingRadioStation() != null) {
                    tv_tilte.setText(RadiophonyService.getInstance().getPlayingRadioStation().getCat_name());
                    txtmeta.setText(RadiophonyService.getInstance().getPlayingRadioStation().getCat_name());
                    Constant.ARTIST_NAME = RadiophonyService.getInstance().getPlayingRadioStation().getCat_name();
                    tv_artist.setText(Constant.ARTIST_NAME);
                    txtmetadata.setText(Constant.ARTIST_NAME);
                    // A streaming URL without "http" counts as a downloaded podcast. Any URL
                    // containing "http" is labelled online.
                    if (!Constant.STREAMING_URL.contains("http")) {
                        txtPodcastType.setText("Podcast-Downloded");
                    } else {
                        txtPodcastType.setText("Podcast-Online");
                    }
                    btnRightInfo.setText("Lyrics Setting");
                }
            } else {
                if (Constant.FROM.equalsIgnoreCase("offline_player") || Constant.FROM.equalsIgnoreCase("recording") ||
                        Constant.FROM.equalsIgnoreCase("offline")) {
                    tv_tilte.setText(Constant.ARTIST_NAME);
                    tv_artist.setText(Constant.ARTIST_NAME);
                    txtmeta.setText(Constant.ARTIST_NAME);
                } else {
                    if (BassService.getInstance().getStation() != null) {
                        tv_tilte.setText(BassService.getInstance().getStation().getCat_name());
                        tv_artist.setText(BassService.getInstance().getStation().getCat_name());
                        Constant.ARTIST_NAME = BassService.getInstance().getStation().getCat_name();
                        txtmetadata.setText(Constant.ARTIST_NAME);
                        txtmeta.setText(Constant.ARTIST_NAME);
                    }
                }
            }

            Constant.ALBUM_NAME = "";
        }
    }

    /**
     * With the no-ads preference set, both banners are hidden and no request is made. Otherwise
     * both load the same request, and only adView1 gets a listener, attached after its load call.
     */
    public void LoadAd() {
        //load banner ad
        MobileAds.initialize(getApplicationContext(), getResources().getString(R.string.banner_ad_unit_id));
        AdRequest adRequest = new AdRequest.Builder().build();
        if (HistoryPref.getInstance(this).GetNoAds()) {
            mAdView.setVisibility(View.GONE);
            adView1.setVisibility(View.GONE);
        } else {
            mAdView.loadAd(adRequest);
            adView1.loadAd(adRequest);
            adView1.setAdListener(new AdListener() {

                @Override
                public void onAdLoaded() {
                    super.onAdLoaded();
                    Log.e("HomeActivity", "Ad Loaded");
                }

                @Override
                public void onAdFailedToLoad(int i) {
                    super.onAdFailedToLoad(i);

                    Log.e("HomeActivity", "Ad Failed to Loaded");
                }

            });
        }
    }

    /**
     * adView1 is always hidden here. The panel height is set to 70dp only on the path where the
     * top banner is shown and loaded.
     */
    public void LoadAd1() {
        MobileAds.initialize(getApplicationContext(), getResources().getString(R.string.banner_ad_unit_id));
        adView1.setVisibility(View.GONE);
        AdRequest adRequest = new AdRequest.Builder().build();
        if (HistoryPref.getInstance(this).GetNoAds()) {
            mAdView.setVisibility(View.GONE);
        } else {
            mAdView.setVisibility(View.VISIBLE);
            slidingPanel.setPanelHeight(dpToPx(70));
            mAdView.loadAd(adRequest);
        }
    }


    /**
     * Binds the views, DAOs and animations and wires the click handlers. It must run after the
     * layout is set, because every findViewById here depends on it. Many of these views are stored
     * in static fields, so the last HomeActivity to call this owns them.
     */
    public void init() {
        linearRequestLyrics = (LinearLayout) findViewById(R.id.linearRequestLyrics);
        linear_lyrics_settings = (LinearLayout) findViewById(R.id.linear_lyrics_settings);

        btnRequestLyrics = (Button) findViewById(R.id.btnRequestLyrics);
        title = (TextView) findViewById(R.id.title);
        iv_mute = (ImageView) findViewById(R.id.iv_mute);
        text = (TextView) findViewById(R.id.text);
        relative_Playlist = (RelativeLayout) findViewById(R.id.relative_Playlist);
        player_recycler_view = (RecyclerView) findViewById(R.id.player_recycler_view);
        linearBig = (LinearLayout) findViewById(R.id.linearBig);
        progressBar = (ProgressBar) findViewById(R.id.progressBar);
        mAdView = (AdView) findViewById(R.id.adView);
        adView1 = (AdView) findViewById(R.id.adView1);
        toolbar = (Toolbar) findViewById(R.id.toolbar);
        txtTitleAPp = (TextView) findViewById(R.id.txtTitleAPp);
        linearIconsRec = (LinearLayout) findViewById(R.id.linearIconsRec);
        drawerLayout = (DrawerLayout) findViewById(R.id.drawerlayout);
        viewPager = (ViewPager) findViewById(R.id.viewpager);
        appbarLayout = (AppBarLayout) findViewById(R.id.appbarLayout);
        viewPager.setVisibility(View.VISIBLE);

        tabLayout = (TabLayout) findViewById(R.id.tabs);
        tabLayout.setVisibility(View.VISIBLE);

        Constant.MyFavRadio = getResources().getString(R.string.MYRADIOSPEED);
        // Both fields refer to the same support FragmentManager.
        fragmentManager = getSupportFragmentManager();
        fragmentManager1 = getSupportFragmentManager();
        lv_drawer = (ListView) findViewById(R.id.lv_drawer);
        linearMsg = (LinearLayout) findViewById(R.id.linearMsg);
        DialogOptions = (LinearLayout) findViewById(R.id.DialogOptions);
        txtOk = (TextView) findViewById(R.id.txtOk);
        txtUpdate = (TextView) findViewById(R.id.txtUpdate);
        relative = (RelativeLayout) findViewById(R.id.relative);
        tv_Message = (TextView) findViewById(R.id.tv_Message);
        fullPlayerLayout = (LinearLayout) findViewById(R.id.fullPlayerLayout);

        imgSetting = (ImageView) findViewById(R.id.imgSetting);
        linearSetting = (LinearLayout) findViewById(R.id.linearSetting);
        dao = new DownloadDao(this);
        rdao = new RunningDao(this);
        stationDao = new AddStationDao(this);
        catDao = new AddCatDao(this);
        onlineDao = new OnlineDao(this);

        // This handler reads bottomDown, which is only assigned further down. That works because
        // the handler only runs on a click, after init has finished.
        txtOk.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The view is set to GONE right after its exit animation starts.
                linearMsg.startAnimation(bottomDown);
                linearMsg.setVisibility(View.GONE);
            }
        });
        bottomUp = AnimationUtils.loadAnimation(this, R.anim.bottom_up);
        bottomDown = AnimationUtils.loadAnimation(this, R.anim.bottom_down);
        slideClose = AnimationUtils.loadAnimation(this, R.anim.slideright);
        slideOpen = AnimationUtils.loadAnimation(this, R.anim.slideleft);


        radio = getResources().getString(R.string.Spash);

        tv_station_name = (TextView) findViewById(R.id.tv_station_name);
        tv_station_name.setSelected(true);
        fragment_container = (FrameLayout) findViewById(R.id.fragment_container);

        iv_playpause = (ImageView) findViewById(R.id.iv_playpause);

        tv_tilte = (TextView) findViewById(R.id.tv_title);
        tv_tilte.setSelected(true);

        iv_station = (CircularImageView) this.findViewById(R.id.iv_station);
        imgMenu = (ImageView) this.findViewById(R.id.imgMenu);
        imgSearch = (ImageView) this.findViewById(R.id.imgSearch);
        imgFav = (ImageView) this.findViewById(R.id.imgFav);
        btnPlayer = (ImageView) this.findViewById(R.id.btnPlayer);

        btnShare = (ImageView) this.findViewById(R.id.btnShare);
        btnRate = (ImageView) this.findViewById(R.id.btnRate);
        btnAbout = (ImageView) this.findViewById(R.id.btnAbout);
        btnNotification = (ImageView) this.findViewById(R.id.btnNotification);
        listNoti = (ListView) findViewById(R.id.listNoti);
        linearAllNotification = (LinearLayout) findViewById(R.id.linearAllNotification);
        linearWebView = (LinearLayout) findViewById(R.id.linearWebView);
        webView = (WebView) findViewById(R.id.webView);
        frameTop = (FrameLayout) findViewById(R.id.frameTop);
        imgMenu.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                // Toggles the options panel between GONE and VISIBLE. Any other state, such as
                // INVISIBLE, is treated as visible and hides the panel.
                if (DialogOptions.getVisibility() == View.GONE) {
                    DialogOptions.setVisibility(View.VISIBLE);
                } else {
                    DialogOptions.setVisibility(View.GONE);
                }

            }
        });

        imgFav.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                showOptionDialog(true);
            }
        });
        imgSearch.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
            }
        });
        // player_relative is bound here, so SetPlayerVisible and isPlayerVisible need init to have
        // run.
        player_relative = (FrameLayout) findViewById(R.id.player_relative);
        relativePlayer = (RelativeLayout) findViewById(R.id.relativePlayer);
        progress = new ProgressDialog(this);
        // Called last, after every view it might use has been bound.
        SetFrameVisible(false);
        initNotiSettings();
    }

    /**
     * A failure here is only logged. After such a failure, hideTitle and showTitle would find no
     * action bar.
     */
    public void SetupToolbar() {
        try {
            setSupportActionBar(toolbar);
            getSupportActionBar().setDisplayShowTitleEnabled(false);
        } catch (Exception ex) {
            Log.e("HomeActivity", ex.toString());
        }

    }

    /**
     * Needs a support action bar and drawerToggle to be set before it is called, or it throws a
     * NullPointerException. Hides the app title and drawer indicator, and expands the app bar.
     */
    public void hideTitle() {
        getSupportActionBar().setDisplayShowTitleEnabled(false);
        txtTitleAPp.setVisibility(View.GONE);
        drawerToggle.setDrawerIndicatorEnabled(false);
        appbarLayout.setExpanded(true);
    }

    /**
     * Needs the same setup as hideTitle. The built-in action bar title stays off; txtTitleAPp is
     * shown in its place.
     */
    public void showTitle() {
        getSupportActionBar().setDisplayShowTitleEnabled(false);
        txtTitleAPp.setVisibility(View.VISIBLE);
        drawerToggle.setDrawerIndicatorEnabled(true);
    }



    /*  Get the Toolbar's title view through reflection */
    private TextView getActionBarTextView() {
        // Stays null if the reflective lookup fails, so callers must handle a null title view.
        TextView titleTextView = null;

        try {
            // Reads the Toolbar's private "mTitleTextView" field by name; if that field is absent,
            // the exception is swallowed and null is returned.
            Field f = toolbar.getClass().getDeclaredField("mTitleTextView");
            f.setAccessible(true);
            titleTextView = (TextView) f.get(toolbar);
        } catch (NoSuchFieldException e) {
        } catch (IllegalAccessException e) {
        }
        return titleTextView;
    }

    /**
     * Builds a new toggle and adapter on every call; onBackPressed calls this each time it returns
     * to the base screen.
     */
    public void SetupDrawer() {
        drawerToggle = setupDrawerToggle();
        AddListener();
        drawerAdapter = new DrawerAdapter(this);
        lv_drawer.setAdapter(drawerAdapter);
        drawerAdapter.notifyDataSetChanged();
    }

    private ActionBarDrawerToggle setupDrawerToggle() {
        return new ActionBarDrawerToggle(this, drawerLayout, toolbar, R.string.drawer_open, R.string.drawer_close);
    }

    @Override
    protected void onStart() {
        super.onStart();
    }

    @Override
    public void onBackPressed() {
        try {
            // The class handles back itself only when handleBackPress() returns false. Each press
            // then closes just the first visible layer found, in the order checked below.
            if (!handleBackPress()) {
                Log.e("HomeActivity", "On Back pressed");
                if (relative_Playlist.getVisibility() == View.VISIBLE) {
                    relative_Playlist.setVisibility(View.GONE);
                } else if (linearBig.getVisibility() == View.VISIBLE) {
                    linearBig.setVisibility(View.GONE);
                } else if (linearMyStationOptions.getVisibility() == View.VISIBLE) {
                    linearMyStationOptions.setVisibility(View.GONE);
                } else if (relativeMyRadios.getVisibility() == View.VISIBLE) {
                    relativeMyRadios.setVisibility(View.GONE);

                    relativeMyRadios.clearAnimation();
                    relativeMyRadios.setAnimation(slideClose);
                    relativeMyRadios.getAnimation().start();

                    linearRequestMyStation1.setVisibility(View.GONE);
                    linearAdd.setVisibility(View.GONE);
                } else if (relative_web.getVisibility() == View.VISIBLE || relative_lyrics_settings.getVisibility() == View.VISIBLE) {
                    relative_web.setVisibility(View.GONE);
                    relative_lyrics_settings.setVisibility(View.GONE);
                    rgrpLang.setVisibility(View.GONE);
                } else if (slidingPanel.getPanelState() == SlidingUpPanelLayout.PanelState.EXPANDED) {
                    Log.e("HomeActivity", "Panel is expanded");
                    slidingPanel.setPanelState(SlidingUpPanelLayout.PanelState.COLLAPSED);
                    linearPodInfo.setVisibility(View.GONE);
                    linearBig.setVisibility(View.GONE);
                    linearTop.setVisibility(View.GONE);
                    linearDisclaer.setVisibility(View.GONE);
                    dialogOptions.setVisibility(View.GONE);
                    linearReDownloadConfirm.setVisibility(View.GONE);
                    relative_web.setVisibility(View.GONE);
                    linearDownlodedMsg.setVisibility(View.GONE);
                    relative_download.setVisibility(View.GONE);
                } else if (linearSetting.getVisibility() == View.VISIBLE) {
                    linearSetting.setVisibility(View.GONE);
                    linearSetting.startAnimation(bottomDown);
                } else if (linearWebView.getVisibility() == View.VISIBLE) {
                    linearWebView.setVisibility(View.GONE);
                } else if (linearAllNotification.getVisibility() == View.VISIBLE) {
                    linearAllNotification.setVisibility(View.GONE);
                    linearAllNotification.startAnimation(slideClose);
                } else {
                    // With no overlay open, the toolbar, drawer and title are rebuilt before the
                    // back stack count decides where to go.
                    unlockDrawer();
                    Log.e("HomeActivity", "Count of Back Stack is==" + getSupportFragmentManager().getBackStackEntryCount());
                    initializeToolbar();
                    SetupDrawer();
                    showTitle();

                    // With one entry left, SetFrameVisible(false) below pops it and hides the
                    // container, returning to the pager. It also resets the Hukamnama and Sikhism
                    // flags so they can be opened again.
                    if (getSupportFragmentManager().getBackStackEntryCount() == 1) {

                        // A saved tab index above 0 only selects that tab, and only when tabs are
                        // shown; with index 0 the home pager is rebuilt.
                        if (myPreference.getTabIndex() > 0) {
                            if (myPreference.showTabs()) {
                                viewPager.setCurrentItem(myPreference.getTabIndex());
                            }
                        } else {
                            SetupHomePager(myPreference.showTabs());
                        }
                        HukamnaamaOpend = false;
                        SikhismOpened = false;
                        SetFrameVisible(false);
                        viewPager.setVisibility(View.VISIBLE);
                        appbarLayout.setVisibility(View.VISIBLE);
                        appbarLayout.setExpanded(true);

                    } else if (getSupportFragmentManager().getBackStackEntryCount() == 2 || getSupportFragmentManager().getBackStackEntryCount() == 3) {
                        getSupportFragmentManager().popBackStack();/** remove fragment from stack **/

                        appbarLayout.setVisibility(View.GONE);

                    } else if (homeVisible) {
                        if (viewPager.getCurrentItem() == 0) {
                            ShowDialoge();
                        } else {
                            viewPager.setCurrentItem(0, true);
                        }
                    } else {
                        /* Home is not visible only other tab are visible */
                        SetupHomePager(myPreference.showTabs());
                        appbarLayout.setExpanded(true);
                    }
                }
            }
        } catch (Exception e) {

            // Any failure in the chain above ends as a short toast with the exception text instead
            // of propagating.
            Toast.makeText(this, "Error is=== " + e.toString(), Toast.LENGTH_SHORT).show();

        }

    }

    /**
     * Exit confirmation. "Yes" ends the whole process, "No" only closes the dialog, and the
     * heading option appears only while something is playing.
     */
    public void ShowDialoge() {
        final Dialog dialog = new Dialog(this);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setCanceledOnTouchOutside(false);
        dialog.setContentView(R.layout.dialog);

        RelativeLayout relative = dialog.findViewById(R.id.relative);
        TextView tv_yes = (TextView) dialog.findViewById(R.id.tv_yes);
        TextView tv_no = (TextView) dialog.findViewById(R.id.tv_no);
        TextView tv_heading = dialog.findViewById(R.id.tv_heading);
        ImageView imgBack = dialog.findViewById(R.id.imgBack);
        imgBack.setBackgroundColor(top_color);
        // The heading option is shown only while Constant.IS_PLAYING is set, because it leaves
        // playback running.
        if (Constant.IS_PLAYING) {
            tv_heading.setVisibility(View.VISIBLE);
        } else {
            tv_heading.setVisibility(View.GONE);
        }
        dialog.show();
        tv_heading.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();

                // Sends the user to the launcher without ending the process, so playback can
                // continue.
                Intent startMain = new Intent(Intent.ACTION_MAIN);
                startMain.addCategory(Intent.CATEGORY_HOME);
                startActivity(startMain);

            }
        });

        tv_yes.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // State is cleared before the process is killed, because nothing runs after
                // killProcess.
                BassService.isMusicPlaying = false;
                dialog.dismiss();
                clearNotification();
                // The receiver is unregistered only when it exists, and the shared is_registered
                // flag is reset to match.
                if (reciever_playpause != null) {
                    unregisterReceiver(reciever_playpause);
                    Constant.is_registered = false;
                }

                QuotePreference.getInstance(HomeActivity.this).clearList();
                android.os.Process.killProcess(android.os.Process.myPid());
                System.exit(0);
            }
        });
        tv_no.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });

    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        // drawerToggle stays null until SetupDrawer() has run, so both lifecycle hooks check it
        // first.
        if (drawerToggle != null) {
            drawerToggle.onConfigurationChanged(newConfig);
        }
        Log.e("HomeActivity", "On Configuration changed");
    }

    @Override
    protected void onPostCreate(Bundle savedInstanceState) {
        super.onPostCreate(savedInstanceState);
        if (drawerToggle != null) {
            // Syncs the toggle indicator with the drawer's current open or closed state.
            drawerToggle.syncState();
        }
        Log.e("HomeActivity", "On PostCreate changed");
    }


    private void AddListener() {
        try {
            drawerLayout.addDrawerListener(drawerToggle);  /* Add Listener on Drawer*/
            lv_drawer.setOnItemClickListener(this);/* Add Item Click Listener */
        } catch (Exception e) {
            Log.e("HomeActivity", e.toString());
        }
    }

    /**
     * Positions follow the row order of DrawerAdapter, so reordering its rows means updating these
     * cases. Every case swallows its own exceptions.
     */
    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {

        switch (position) {

            case 0: /* Home */

                try {
                    // Together with SetFrameVisible(false) on the next line, this requests two
                    // pops from the back stack.
                    getSupportFragmentManager().popBackStack();/** remove fragment from stack **/
                    SetFrameVisible(false);
                    appbarLayout.setVisibility(View.VISIBLE);
                    showTitle();
                    DialogOptions.setVisibility(View.GONE);
                    drawerLayout.closeDrawer(Gravity.LEFT);
                    viewPager.setVisibility(View.VISIBLE);
                    if (myPreference.showTabs()) {
                        SetupHomePager(true);
                        tabLayout.setVisibility(View.VISIBLE);
                    } else {
                        tabLayout.setVisibility(View.GONE);
                        SetupHomePager(false);
                    }
                    homeVisible = true;

                    invalidateOptionsMenu();

                } catch (Exception e) {

                }

                break;

            case 1: /* Search */
                try {
                    showTitle();
                    DialogOptions.setVisibility(View.GONE);
                    drawerLayout.closeDrawer(Gravity.LEFT);
                    startActivity(new Intent(this, Activity_Search.class));
                } catch (Exception e) {
                }
                break;


            case 2: /* All Radios */
                try {
                    if (common.isNetworkConnected()) {
                        initializeToolbar();
                        SetupDrawer();
                        getSupportFragmentManager().popBackStack();/** remove fragment from stack **/
                        SetFrameVisible(false);

                        showTitle();
                        appbarLayout.setVisibility(View.VISIBLE);
                        DialogOptions.setVisibility(View.GONE);
                        drawerLayout.closeDrawer(Gravity.LEFT);
                        // Constant.CURRENT_TYPE is shared state that the pager setup that follows
                        // may read, so it is set first.
                        Constant.CURRENT_TYPE = "Radio";
                        tabLayout.setVisibility(View.VISIBLE);
                        viewPager.setVisibility(View.VISIBLE);
                        SetupPager(0);
                        // refreshImage() is deferred by 100 ms so it runs after the pager setup
                        // call above.
                        new Handler().postDelayed(new Runnable() {
                            @Override
                            public void run() {
                                refreshImage();
                            }
                        }, 100);

                    } else {
                        Toast.makeText(this, "No internet connection", Toast.LENGTH_SHORT).show();
                    }


                } catch (Exception e) {
                }


                break;

            case 3: /* All Podcast */
                try {
                    if (common.isNetworkConnected()) {
                        initializeToolbar();
                        SetupDrawer();
                        getSupportFragmentManager().popBackStack();/** remove fragment from stack **/
                        SetFrameVisible(false);
                        appbarLayout.setVisibility(View.VISIBLE);

                        DialogOptions.setVisibility(View.GONE);
                        showTitle();
                        drawerLayout.closeDrawer(Gravity.LEFT);
                        tabLayout.setVisibility(View.VISIBLE);
                        Constant.CURRENT_TYPE = "Podcast";
                        viewPager.setVisibility(View.VISIBLE);
                        SetupPodacstPager(0);
                        new Handler().postDelayed(new Runnable() {
                            @Override
                            public void run() {
                                refreshImage();
                            }
                        }, 100);

                    } else {
                        Toast.makeText(this, "No internet connection", Toast.LENGTH_SHORT).show();
                    }


                } catch (Exception e) {
                }

                break;

            case 4: /* Offline Music*/

                try {
                    DialogOptions.setVisibility(View.GONE);
                    drawerLayout.closeDrawer(Gravity.LEFT);
                    tabLayout.setVisibility(View.GONE);
                    Constant.CURRENT_TYPE = "offline";
                    // LibraryFragment must implement MainActivityFragmentCallbacks, or the cast in
                    // CreateOfflineFragment throws and this case does nothing.
                    CreateOfflineFragment(new LibraryFragment());

                } catch (Exception e) {

                }
                break;


            case 5: /* Sikhism*/

                try {
                    showTitle();
                    DialogOptions.setVisibility(View.GONE);
                    drawerLayout.closeDrawer(Gravity.LEFT);
                    Fragment_Sikhism objSikhism = new Fragment_Sikhism();
                    String tag = objSikhism.getClass().getName();
                    // Flag 0 pops down to an existing Sikhism entry and keeps that entry. It
                    // returns false when no entry with this tag exists, and only then is a new one
                    // added.
                    boolean fragmentPopped = getSupportFragmentManager().popBackStackImmediate(tag, 0);

                    Log.e("HomeActivity", "Sikhism Fragmet is Created or not" + fragmentPopped);

                    if (!fragmentPopped) {
                        // Toolbar icons are disabled while Sikhism is shown. It is added on top
                        // with add(), not replace(), so the fragment below stays.
                        imgFav.setEnabled(false);
                        imgSearch.setEnabled(false);
                        imgMenu.setEnabled(false);
                        FragmentTransaction FT = getSupportFragmentManager().beginTransaction();
                        SetFrameVisible(true);
                        FT.setCustomAnimations(R.anim.enter_transition, R.anim.enter_transition);

                        FT.add(R.id.fragment_container, objSikhism).addToBackStack(objSikhism.getClass().getName());
                        FT.commit();
                    }
                } catch (Exception e) {

                }

                break;

            case 6: /* Calendar*/

                try {
                    DialogOptions.setVisibility(View.GONE);
                    startActivity(new Intent(HomeActivity.this, Activity_Month_Pager.class));
                } catch (Exception e) {

                }

                break;
            case 7:  /* Hukamnama*/


                try {
                    DialogOptions.setVisibility(View.GONE);
                    drawerLayout.closeDrawer(Gravity.LEFT);
                    // HukamnaamaOpend blocks a second copy. It is reset only on the back path that
                    // leaves a single back stack entry, so until then this item opens the
                    // calendar.
                    if (!HukamnaamaOpend) {
                        Common common = new Common(this);
                        if (common.isNetworkConnected()) {
                            HukamnaamaOpend = true;
                            FragmentTransaction FT = getSupportFragmentManager().beginTransaction();
                            SetFrameVisible(true);
                            FT.setCustomAnimations(R.anim.enter_transition, R.anim.enter_transition);

                            FT.add(R.id.fragment_container, new Fragment_Hukamnaama_copy()).addToBackStack("fragment");
                            FT.commit();
                        } else {
                            Toast.makeText(this, "No Internet Connection Available", Toast.LENGTH_SHORT).show();
                        }

                    } else {
                        /* Hukamnama already open: open the calendar instead */
                        DialogOptions.setVisibility(View.GONE);
                        startActivity(new Intent(HomeActivity.this, Activity_Month_Pager.class));
                    }
                } catch (Exception e) {

                }


                break;


            case 8: /* Settings*/
                try {
                    DialogOptions.setVisibility(View.GONE);
                    drawerLayout.closeDrawer(Gravity.LEFT);
                    // onCreateCalled and onResumeCalled are static flags set just before leaving
                    // for Settings or Search.
                    onCreateCalled = true;
                    onResumeCalled = false;
                    Intent intentSettings = new Intent(HomeActivity.this, BaniSettings.class);
                    if (myPreference.showTabs()) {

                        // isHome is true when the pager holds only the home page set: 7 pages with
                        // tabs, 1 page without. Any other count sends false.
                        if (pagerAdapter.getCount() == 7) {
                            intentSettings.putExtra("isHome", true);
                        } else {
                            intentSettings.putExtra("isHome", false);
                        }

                    } else {
                        if (pagerAdapter.getCount() == 1) {
                            intentSettings.putExtra("isHome", true);
                        } else {
                            intentSettings.putExtra("isHome", false);
                        }

                    }
                    startActivity(intentSettings);

                } catch (Exception e) {
                    // If building the settings intent fails, settings still opens with isHome
                    // true, and the About fragment is also opened behind it.
                    try {
                        Intent intentSettings = new Intent(HomeActivity.this, BaniSettings.class);
                        intentSettings.putExtra("isHome", true);
                        startActivity(intentSettings);

                        /* Fallback path then opens the About screen */
                        showTitle();
                        DialogOptions.setVisibility(View.GONE);
                        drawerLayout.closeDrawer(Gravity.LEFT);
                        CreateFragment(new Fragment_About());

                    } catch (Exception e1) {

                    }
                }
                break;


            case 9: /* About*/

                try {
                    showTitle();
                    DialogOptions.setVisibility(View.GONE);
                    drawerLayout.closeDrawer(Gravity.LEFT);
                    CreateFragment(new Fragment_About());
                } catch (Exception e) {

                }

                break;

            case 10: /* Back to MainActivity*/

                try {
                    DialogOptions.setVisibility(View.GONE);
                    drawerLayout.closeDrawer(Gravity.LEFT);

                    // finish() keeps this activity from staying beneath the MainActivity just
                    // started.
                    startActivity(new Intent(this, MainActivity.class));
                    finish();

                } catch (Exception e) {

                }


                break;
            case 11: /* Search*/

                try {


                    DialogOptions.setVisibility(View.GONE);
                    drawerLayout.closeDrawer(Gravity.LEFT);
                    onResumeCalled = false;
                    onCreateCalled = true;
                    Intent intent = new Intent(this, Activity_Search.class);
                    startActivity(intent);


                } catch (Exception e) {

                }

                break;
        }
    }


    /**
     * Replaces the container contents under the "fragment" back stack name. currentFragment is
     * left unchanged, so it may still point at a fragment shown earlier.
     */
    public void CreateFragment(Fragment fragment) {
        appbarLayout.setVisibility(View.GONE);
        FragmentTransaction FT = getSupportFragmentManager().beginTransaction();
        SetFrameVisible(true);
        FT.setCustomAnimations(R.anim.enter_transition, R.anim.enter_transition);
        FT.replace(R.id.fragment_container, fragment).addToBackStack("fragment");
        FT.commit();
    }


    public void CreateOfflineFragment(Fragment fragment) {
        // Casts before any transaction. A fragment without MainActivityFragmentCallbacks throws
        // ClassCastException here, and the screen stays unchanged.
        currentFragment = (MainActivityFragmentCallbacks) fragment;
        appbarLayout.setVisibility(View.GONE);
        FragmentTransaction FT = getSupportFragmentManager().beginTransaction();
        SetFrameVisible(true);
        FT.setCustomAnimations(R.anim.enter_transition, R.anim.enter_transition);
        FT.replace(R.id.fragment_container, fragment).addToBackStack("fragment");
        FT.commit();
    }


    /**
     * Like CreateOfflineFragment but with no custom animations. The arguments are attached before
     * commit.
     */
    public void CreateFragmentwithBundle(Fragment fragment, Bundle bundle) {
        currentFragment = (MainActivityFragmentCallbacks) fragment;
        appbarLayout.setVisibility(View.GONE);
        FragmentTransaction FT = getSupportFragmentManager().beginTransaction();
        SetFrameVisible(true);
        // Arguments are set before the transaction is committed.
        fragment.setArguments(bundle);
        FT.replace(R.id.fragment_container, fragment).addToBackStack("fragment");
        FT.commit();
    }


    /**
     * Hiding the container also pops the back stack once. Callers that already popped therefore
     * remove two entries.
     */
    public void SetFrameVisible(boolean enable) {
        if (enable) {
            fragment_container.setVisibility(View.VISIBLE);
        } else {
            fragment_container.setVisibility(View.GONE);
            // This pop is asynchronous, so the entry is still on the stack when the method
            // returns.
            getSupportFragmentManager().popBackStack();
        }
    }




    @Override
    protected void onResume() {
        super.onResume();

        if (appbarLayout != null) {
            appbarLayout.setVisibility(View.VISIBLE);
        }
        Log.e("HomeActivity", "on Resume Called");

        // Coming back to the home screen clears every reading or bani mode flag, so other screens
        // start in their default state.
        Constant.STOP = false;
        Constant.isReadingPath=false;
        Constant.isReadingGranth=false;
        Constant.isBaniFavorite=false;
        Constant.isBaniSearch=false;
        Constant.isBaniHistory=false;
        Constant.isBaniBookMark=false;
        Constant.isBaniDetail=false;
        Constant.isBaniList=false;
        Constant.isBaniIndex=false;

        HukamnaamaOpend=false;
        SikhismOpened=false;
        // A new receiver instance is made on every resume. It is registered on the local action
        // "www" only when the stored count is exactly 1.
        if (mSTimeBroadcast != null) {
            LocalBroadcastManager.getInstance(getApplicationContext()).unregisterReceiver(mSTimeBroadcast);
        }
        mSTimeBroadcast = new SleeperTimeBroadcast();
        if (!Constant.IS_HANDLER_ACTIVE) {
            if (Constant.IS_PLAYING) {
                if (Constant.FROM.equalsIgnoreCase("podcast") || Constant.FROM.equalsIgnoreCase("recording")) {
                    StartHandler();
                    Log.d("HomeActivity","Handler Started in OnResume");
                }
            }
        }
        // myPreference may still be null when this runs, so the receiver is skipped rather than
        // dereferencing it.
        if (myPreference != null && myPreference.getCount() == 1) {
            LocalBroadcastManager.getInstance(getApplicationContext()).registerReceiver(mSTimeBroadcast, new IntentFilter("www"));
        }

        // All five player receivers are registered again on every resume.
        RegisterNextReciever();
        RegisterPreviousReciever();
        RegisterReciever();
        RegisterCloseReciever();
        RegisterMusicReciever();

        // The theme colours are read and applied only when common exists. The views coloured below
        // must already be set by then.
        if (common != null) {
            text_color = common.getTextColor();
            top_color = common.toolBarColor();
            selected_color = common.toolBarSelectedColor();
            stausColor = common.statusBarColor();
            long_selection = common.longSelectionColor();

            DialogOptions.setBackgroundColor(selected_color);
            toolbar.setBackgroundColor(top_color);
            relativePlayer.setBackgroundColor(top_color);
            viewPager.setBackgroundColor(top_color);
            lv_drawer.setBackgroundColor(stausColor);
            tabLayout.setBackgroundColor(top_color);

            relative.setBackgroundColor(selected_color);
            frameTop.setBackgroundColor(top_color);
        }
        if(drawerAdapter!=null){
            drawerAdapter.notifyDataSetChanged();
        }
        if(homeAdapter!=null){
            homeAdapter.notifyDataSetChanged();
        }
        // The two flags are static, so they outlive this activity instance. A resume with both
        // false triggers recreate(). A resume right after onCreate only clears onCreateCalled.
        // Because onResumeCalled is then set true, later resumes skip this block entirely.
        if (!onResumeCalled) {
            if (!onCreateCalled) {
                Log.e("HomeActivity", "calling Reacreate()");
                recreate();
            } else {
                onCreateCalled = false;
            }
        }

        onResumeCalled = true;

        // The cast service starts only when no CastRemoteDisplayLocalService instance is running
        // and a device is remembered. The session callbacks null castDevice on error or end, so a
        // later resume does not start it again.
        if (!isRemoteDisplaying()) {
            if (castDevice != null) {
                startCastService(castDevice);
            }
        }

        SetUrl();

        // The audio service check and the ServiceManager lookup both run only while the app
        // reports itself in the foreground.
        if (isAppOnForeground(this)) {
            isAudioPlayService();
            Log.e("HomeActivity", "APP is in Foreground");
        } else {

            Log.e("HomeActivity", "APP is in Background");

        }

        if(isAppOnForeground(this))
        {
            mServiceManager = ServiceManager.getInstance(this);
        }
        else {
            Log.e("HomeActivity", "APP is in Background");

        }

        SetPlayPause();

        // setImage runs 100 ms after resume rather than inline.
        new Handler().postDelayed(
                new Runnable() {
                    public void run() {
                        setImage();
                    }
                },
                100);


    }


    /**
     * A non-null instance means a remote display service is currently running.
     */
    private boolean isRemoteDisplaying() {
        return CastRemoteDisplayLocalService.getInstance() != null;
    }

    private void startCastService(CastDevice castDevice) {
        Toast.makeText(this, "Starting cast service", Toast.LENGTH_SHORT).show();
        // Tapping the cast notification reopens this activity. CLEAR_TOP with SINGLE_TOP brings an
        // existing instance forward instead of stacking a new one.
        Intent intent = new Intent(this, HomeActivity.class);
        intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP);
        Class<PresentationService> cs = PresentationService.class;
        PendingIntent pendingIntent = PendingIntent.getActivity(this, 0, intent, PendingIntent.FLAG_IMMUTABLE);
        CastRemoteDisplayLocalService.NotificationSettings settings =
                new CastRemoteDisplayLocalService.NotificationSettings.Builder()
                        .setNotificationPendingIntent(pendingIntent).build();

        CastRemoteDisplayLocalService.startService(this,
                cs, getString(R.string.cast_id), castDevice,
                settings,
                new CastRemoteDisplayLocalService.Callbacks() {
                    @Override
                    public void onServiceCreated(CastRemoteDisplayLocalService cast) {
                        Log.e("HomeActivity", "Service Created");


                    }

                    @Override
                    public void onRemoteDisplaySessionStarted(CastRemoteDisplayLocalService service) {
                        try {
                            Log.e("HomeActivity", "Session STarted");
                            // The cast holds because the service was started with
                            // PresentationService.class. Any failure is only shown as a toast.
                            PresentationService presentationService = (PresentationService) CastRemoteDisplayLocalService.getInstance();
                            presentationService.setAdViewModel(false);
                        } catch (Exception e) {
                            Toast.makeText(HomeActivity.this, "Error is== " + e.toString(), Toast.LENGTH_SHORT).show();
                        }
                    }

                    @Override
                    public void onRemoteDisplaySessionError(com.google.android.gms.common.api.Status status) {

                        initError(status.toString());

                        HomeActivity.castDevice = null;
                    }

                    @Override
                    public void onRemoteDisplaySessionEnded(CastRemoteDisplayLocalService castRemoteDisplayLocalService) {

                        HomeActivity.castDevice = null;
                    }
                });

    }

    /**
     * Resets the cast state. It selects the default media route, hides the cast bars in the two
     * reader screens, and drops Constant.castDetails. The toast uses the application context.
     */
    private void initError(String error) {

        Toast mToast = Toast.makeText(getApplicationContext(), error, Toast.LENGTH_SHORT);
        if (mediaRouter != null) {
            mediaRouter.selectRoute(mediaRouter.getDefaultRoute());
        }

        if (Activity_Guru_Granth.linearCast != null) {
            Activity_Guru_Granth.linearCast.setVisibility(View.GONE);
        }
        if (Activity_Favorite_Detail.linearCast != null) {
            Activity_Favorite_Detail.linearCast.setVisibility(View.GONE);
        }
        Constant.castDetails = null;

        mToast.show();
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        Log.e("HomeActivity", "on seleected in home");
            switch (item.getItemId()) {
                case R.id.action_search_home:
                        showOptionDialog(false);
                    break;
                case R.id.action_menu_home:
                    // The options panel toggles between GONE and VISIBLE on each tap of the menu
                    // item.
                    if (DialogOptions.getVisibility() == View.GONE) {
                        DialogOptions.setVisibility(View.VISIBLE);
                    }
                    else {
                        DialogOptions.setVisibility(View.GONE);
                    }
                    break;

            }

        // The result always comes from the superclass, even for items handled here.
        return super.onOptionsItemSelected(item);
    }

    @Override
    public void onClick(View view) {
        // The player screen opens only while something is playing. Otherwise a toast is shown
        // instead.
        if (view.getId() == R.id.player_relative) {
            Log.e("HomeActivity","Value of is playing== "+Constant.IS_PLAYING);
            if (Constant.IS_PLAYING) {
                Intent intent = new Intent(HomeActivity.this, PlayerBASSActivity.class);
                startActivity(intent);
            } else {
                Toast.makeText(HomeActivity.this, "Nothing to Play!!", Toast.LENGTH_SHORT).show();
            }
        }
    }

    /**
     * Rebuilds the pager from scratch. Every fragment currently held by fragmentManager is removed
     * before the new adapter is filled. Type 0 gives all eight pages. Types 1 to 7 and -1 give a
     * single page. Only types 1 to 3 hide the tab bar. Types 4 to 7 leave it as it was. Any other
     * type leaves the adapter empty.
     */
    public void SetupPager(int type) {
        List<Fragment> fl = fragmentManager.getFragments();

        // Null entries in the list are skipped. The transaction is committed even when nothing was
        // removed.
        if (fl != null) {
            FragmentTransaction ft = fragmentManager.beginTransaction();
            for (Fragment f : fl) {

                if (f != null) {
                    ft.remove(f);
                }

            }
            ft.commit();
        }
        pagerAdapter = new SectionsPagerAdapter(
                getApplicationContext(), fragmentManager);
        if (type == 0) {
            pagerAdapter.AddFragment(new Fragment_Popular(), "Popular Stations");
            pagerAdapter.AddFragment(new Fragment_Category(), "Categories");
            pagerAdapter.AddFragment(new Fragment_Favourites(), "Favourites");
            pagerAdapter.AddFragment(new Fragment_History(), "History");
            pagerAdapter.AddFragment(new Fragment_Recent(), "Recent Added");
            pagerAdapter.AddFragment(new Fragment_Recording(), "Recordings");
            pagerAdapter.AddFragment(new Search_Fragment(), "All Radio");
            pagerAdapter.AddFragment(new Fragment_MyStation(), "My Station");

        } else if (type == 2) {
            tabLayout.setVisibility(View.GONE);
            pagerAdapter.AddFragment(new Fragment_Favourites(), "Favourites");
        } else if (type == 1) {
            tabLayout.setVisibility(View.GONE);
            pagerAdapter.AddFragment(new Fragment_Category(), "Categories");
        } else if (type == 3) {
            tabLayout.setVisibility(View.GONE);
            pagerAdapter.AddFragment(new Fragment_History(), "History");
        } else if (type == 4) {
            pagerAdapter.AddFragment(new Fragment_Recent(), "Recent Added");
        } else if (type == 5) {
            pagerAdapter.AddFragment(new Fragment_Recording(), "Recordings");
        } else if (type == 6) {
            pagerAdapter.AddFragment(new Search_Fragment(), "All Radio");
        } else if (type == 7) {
            pagerAdapter.AddFragment(new Fragment_MyStation(), "My Station");
        } else if(type==-1){
            pagerAdapter.AddFragment(new Fragment_Popular(), "Popular Stations");
        }
        viewPager.setAdapter(pagerAdapter);

        tabLayout.setSelectedTabIndicatorColor(getResources().getColor(R.color.md_white_1000));
        tabLayout.setTabTextColors(Color.parseColor("#b0b5ba"), Color.parseColor("#FFFFFF"));

        if (tabSelectedListener != null) {
            tabLayout.removeOnTabSelectedListener(tabSelectedListener);
        }
        if (tabSelectedListener != null) {
            tabLayout.addOnTabSelectedListener(tabSelectedListener1);
        }
        // homeVisible is false while this category pager is shown. SetupHomePager sets it true.
        homeVisible = false;
        tabLayout.setupWithViewPager(viewPager);

        // ViewPager clamps the index to the last page. For example, type 3 builds one page, so
        // setCurrentItem(3) lands on page 0. Type 0 selects the first of the eight pages.
        if (type < 0) {
            viewPager.setCurrentItem(0);
        } else {
            viewPager.setCurrentItem(type);
        }


    }

    /**
     * Builds the home pager on fragmentManager1 and does not remove old fragments first. When
     * changed is true there are seven pages in a fixed order: Home, IGranth, Radio, Podcast,
     * Offline, Sikhism, Hukamnama. getTabIndex() is an index into that order. When changed is
     * false there is one page chosen by getHomeTab(). A value matching no constant leaves the
     * adapter empty.
     */
    public void SetupHomePager(boolean changed) {
        Log.e("HomeActivity","in Setting Home Pager");
        if(pagerAdapter==null){
            Log.e("HomeActivity","Pager Adapetr is nnull");
        }
        else {
            Log.e("HomeActivity","Pager Adapter is not null");
        }
        pagerAdapter = new SectionsPagerAdapter(getApplicationContext(), fragmentManager1);
        if (changed) {
            tabLayout.setVisibility(View.VISIBLE);

            // The home page style decides which of the two home fragments fills page 0.
            if (myPreference.getHomeTabStyle() == Constant.Home_TAB_SIMPLE) {
                pagerAdapter.AddFragment(new Fragment_newHome(), "Home");
            } else {
                pagerAdapter.AddFragment(new Fragment_Home(), "Home");
            }


            pagerAdapter.AddFragment(new Fragment_Igranth(), "IGranth");

            pagerAdapter.AddFragment(new Fragment_Radio(), "Radio");
            pagerAdapter.AddFragment(new Fragment_Podcast_Home(), "Podcast");
            pagerAdapter.AddFragment(new Fragment_Offline_Home(), "Offline");

            pagerAdapter.AddFragment(new Fragment_Sikhism_home(), "Sikhism");
            pagerAdapter.AddFragment(new Fragment_Hukam_home(), "Hukamnama");
        } else {
            tabLayout.setVisibility(View.GONE);
            if (myPreference.getHomeTab() == Constant.Home_TAB) {
                if (myPreference.getHomeTabStyle() == Constant.Home_TAB_SIMPLE) {
                    pagerAdapter.AddFragment(new Fragment_newHome(), "Home");
                } else {
                    pagerAdapter.AddFragment(new Fragment_Home(), "Home");
                }

            } else if (myPreference.getHomeTab() == Constant.Radio_TAB) {
                pagerAdapter.AddFragment(new Fragment_Radio(), "Radio");
            } else if (myPreference.getHomeTab() == Constant.Podcast_TAB) {
                pagerAdapter.AddFragment(new Fragment_Podcast_Home(), "Podcast");
            } else if (myPreference.getHomeTab() == Constant.Offline_TAB) {
                pagerAdapter.AddFragment(new Fragment_Offline_Home(), "Offline");
            } else if (myPreference.getHomeTab() == Constant.Igranth_TAB) {
                pagerAdapter.AddFragment(new Fragment_Igranth(), "IGranth");
            }
            else if (myPreference.getHomeTab() == Constant.Sikhi_TAB) {
                pagerAdapter.AddFragment(new Fragment_Sikhism_home(), "Sikhism");
            }else if (myPreference.getHomeTab() == Constant.Hukam_TAB) {
                pagerAdapter.AddFragment(new Fragment_Hukam_home(), "Hukamnama");
            }
        }
        viewPager.setAdapter(pagerAdapter);

        tabLayout.setSelectedTabIndicatorColor(getResources().getColor(R.color.md_white_1000));
        tabLayout.setTabTextColors(Color.parseColor("#b0b5ba"), getResources().getColor(R.color.md_white_1000));


        // The stored tab index is applied only when tabs are enabled. The pager clamps an index
        // past the last page.
        if (myPreference.showTabs()) {
            int x = myPreference.getTabIndex();
            viewPager.setCurrentItem(x);

        }

        homeVisible = true;

        Log.e("HomeActivity","current item =="+viewPager.getCurrentItem());
        // setupWithViewPager runs before the listener swap. The home listener is added on top of
        // the pager's own wiring, and the category listener is removed.
        tabLayout.setupWithViewPager(viewPager);
        if (tabSelectedListener1 != null) {
            tabLayout.removeOnTabSelectedListener(tabSelectedListener1);
        }
        if (tabSelectedListener != null) {
            tabLayout.addOnTabSelectedListener(tabSelectedListener);
        }
        pagerAdapter.notifyDataSetChanged();
        viewPager.destroyDrawingCache();
    }

    /**
     * Only the page at oldScreen keeps an options menu. invalidateOptionsMenu then rebuilds the
     * toolbar menu from that one fragment.
     */
    private void invalidateFragmentMenus(int oldScreen) {
        for (int i = 0; i < pagerAdapter.getCount(); i++) {

            Fragment f = pagerAdapter.getItem(i);
            f.setHasOptionsMenu(i == oldScreen);

        }
        invalidateOptionsMenu();
    }

    /**
     * Both a short and a long Home press set the same global flag. Nothing in this class resets
     * it.
     */
    public void Homewatcher() {
        HomeWatcher mHomeWatcher = new HomeWatcher(this);
        mHomeWatcher.setOnHomePressedListener(new OnHomePressedListener() {
            @Override
            public void onHomePressed() {
                Constant.HOME_PRESSED = true;
            }

            @Override
            public void onHomeLongPressed() {
                Constant.HOME_PRESSED = true;
            }
        });
        mHomeWatcher.startWatch();
    }

    @Override
    protected void onPause() {
        super.onPause();
        Log.e("HomeActivity","On Pause Called");

    }


    /**
     * On PLAYING_NOW the buffering views give way to the play controls; visibility 0 is VISIBLE, 4
     * INVISIBLE and 8 GONE.
     */
    /**
     * Playback started. This hides every spinner and message and shows the play/pause buttons and
     * the title.
     */
    class PLayLevelReceiver extends BroadcastReceiver {
        @Override
        public void onReceive(Context context, Intent intent) {
            if (intent.getAction().equals("PLAYING_NOW")) {
                Log.e("HomeActivity", "recieved playing receiver");
                tv_Message_player.setVisibility(View.GONE);
                iv_playpauseplayer.setVisibility(View.VISIBLE);
                progressplayer.setVisibility(View.INVISIBLE);
                progressBar.setVisibility(View.GONE);
                iv_playpause.setVisibility(View.VISIBLE);
                tv_tilte.setVisibility(View.VISIBLE);

                tv_Message.setVisibility(View.GONE);

                // The player is forced visible only when the panel state is unknown (null) or
                // collapsed. Any other panel state the user has reached is kept.
                if (panelState == null || panelState == SlidingUpPanelLayout.PanelState.COLLAPSED) {
                    SetPlayerVisible(true);
                }
                // Runs after the views are switched, so the track data fills views that are
                // already visible.
                SetMusicData();
            }
        }
    }

    /**
     * Cancels only the notification posted with id 2.
     */
    public void clearNotification() {
        ((NotificationManager) getSystemService(NOTIFICATION_SERVICE)).cancel(2);
    }

    public long GetCurrentTime() {
        return System.currentTimeMillis();
    }

    /**
     * Does nothing unless Constant.is_destroy is set, and refuses to skip while a recording is
     * alive. Every exception is swallowed at the end, so a failure midway leaves Constant and the
     * views partly updated.
     */
    public void SetNext() throws IOException {
        try {
            // Clears the buffered mark left by the previous track and reattaches the seek listener
            // before the switch.
            this.seek_playback.setSecondaryProgress(0);
            this.seek_playback.setOnSeekBarChangeListener(this.onSeekBarChangeListener);
            if (Constant.is_destroy) {
                if (Constant.IS_RECORDING_ALIVE) {
                    Toast.makeText(this, "Recording is in Progress", Toast.LENGTH_LONG).show();
                } else {
                    int currentPosition = Constant.CURRENT_POSITION;
                    ShowProgress();
                    int nextPosition = currentPosition + 1;
                    if (Constant.FROM.equalsIgnoreCase("offline_player")) {
                        // Wrap around to the first song after the last one
                        if (nextPosition > this.list_song.size() - 1) {
                            nextPosition = 0;
                        }
                        Constant.CURRENT_POSITION = nextPosition;
                        Log.e("HomeActivity", "OFfline player");
                        // With a live player the old song is stopped and playSOng called directly;
                        // otherwise the service is started after initialize.
                        if (RadiophonyService.exoPlayer != null) {
                            RadiophonyService.exoPlayer.stop();
                            Model_Stations modelFromSong = getModelFromSong(this.list_song.get(nextPosition));
                            Constant.ARTIST_NAME = modelFromSong.getCat_name();
                            Constant.STREAMING_URL = modelFromSong.getStreaming_url();
                            Constant.RADIO_STATION_NAME = modelFromSong.getRadio_name();
                            Log.e("HomeActivity", "Station Cat name== " + modelFromSong.getCat_name());
                            tv_tilte.setText(modelFromSong.getCat_name());
                            tv_artist.setText(modelFromSong.getCat_name());
                            txtmeta.setText(modelFromSong.getCat_name());
                            Constant.IS_RECORDING = false;
                            linear2hide.setVisibility(View.GONE);
                            RadiophonyService.initialize(this, modelFromSong, 1);
                            RadiophonyService.getInstance().playSOng();
                            Constant.IS_PLAYING = true;
                            // The playlist is rebuilt only while it is on screen.
                            if (relative_Playlist.getVisibility() == View.VISIBLE) {
                                openSongsPlaylist();
                            }
                        } else {
                            Model_Stations modelFromSong = getModelFromSong(this.list_song.get(nextPosition));
                            Constant.ARTIST_NAME = modelFromSong.getCat_name();
                            Constant.STREAMING_URL = modelFromSong.getStreaming_url();
                            Constant.RADIO_STATION_NAME = modelFromSong.getRadio_name();
                            Log.e("HomeActivity", "Station Cat name== " + modelFromSong.getCat_name());
                            tv_tilte.setText(modelFromSong.getCat_name());
                            tv_artist.setText(modelFromSong.getCat_name());
                            txtmeta.setText(modelFromSong.getCat_name());
                            Constant.IS_RECORDING = false;
                            linear2hide.setVisibility(View.GONE);
                            RadiophonyService.initialize(this, modelFromSong, 1);
                            startService(new Intent(this, RadiophonyService.class));
                            Constant.IS_PLAYING = true;
                            if (relative_Playlist.getVisibility() == View.VISIBLE) {
                                openSongsPlaylist();
                            }
                        }
                        updateLyrics(this.list_song.get(nextPosition));
                        setImage();
                    } else {
                        // Wraps to the first station after the last one. For 5 stations at
                        // position 4, next is 5, which exceeds 4 and becomes 0. An empty list
                        // makes the first get() below throw, which the catch ends silently.
                        if (nextPosition > this.list_station.size() - 1) {
                            Constant.CURRENT_POSITION = 0;
                            nextPosition = 0;
                        }
                        Constant.CURRENT_POSITION = nextPosition;
                        // Streams other than Podcast, recording and offline run through
                        // BassService. The stop broadcast goes out only while something plays, and
                        // IS_PLAYING is set back to true after the switch.
                        if (!Constant.FROM.equalsIgnoreCase("Podcast") && !Constant.FROM.equalsIgnoreCase("recording") && !Constant.FROM.equalsIgnoreCase("offline")) {
                            if (Constant.IS_PLAYING) {
                                this.intentForService.putExtra("activityMessage", 24);
                                sendBroadcast(this.intentForService);
                                Constant.IS_PLAYING = false;
                            }
                        } else if (RadiophonyService.exoPlayer != null) {
                            RadiophonyService.exoPlayer.stop();
                        }
                        Log.e("Homeactivity", "Type is=== " + this.list_station.get(nextPosition).getType());
                        Log.e("Homeactivity", "2");
                        Model_Stations played = this.list_station.get(nextPosition);
                        if (!Constant.FROM.equalsIgnoreCase("Podcast") && !Constant.FROM.equalsIgnoreCase("recording") && !Constant.FROM.equalsIgnoreCase("offline")) {
                            BassService.initialize(this, this.list_station.get(nextPosition), 1);
                            startMusicPlayer();
                        } else {
                            // Status 2 stations play a copy whose streaming URL is resolved by name,
                            // so the listed station keeps its URL; STREAMING_URL is read from that
                            // copy further down.
                            if (this.list_station.get(nextPosition).getStatus() == 2) {
                                played = new Gson().fromJson(new Gson().toJson(played), Model_Stations.class);
                                played.setStreaming_url(new Fragment_Poscast_Stations().loadStation(this.list_station.get(nextPosition).getRadio_name()));
                            } else {
                                linear2hide.setVisibility(View.GONE);
                            }
                            RadiophonyService.initialize(this, played, 1);
                            // An existing player is reused through playSOng; with none yet,
                            // starting the service takes its place.
                            if (RadiophonyService.exoPlayer != null) {
                                RadiophonyService.getInstance().playSOng();
                            } else {
                                startService(new Intent(this, RadiophonyService.class));
                            }
                            Log.e("HomeActivity", "Download Status=== " + this.list_station.get(nextPosition).getStatus());
                            setBackground(this.list_station.get(nextPosition));
                        }
                        Constant.STREAMING_URL = played.getStreaming_url();
                        Log.e("Homeactivity", "3");
                        Constant.RADIO_STATION_NAME = this.list_station.get(nextPosition).getRadio_name();
                        if (!Constant.IS_RECORDING) {
                            tv_tilte.setText("");
                            txtmeta.setText("");
                            tv_artist.setText("");
                            Constant.ARTIST_NAME = "";
                            Constant.ALBUM_NAME = "";
                            new Fragment_Popular().new addFavorite(this.list_station.get(nextPosition), this).execute(new Void[0]);
                        } else {
                            tv_station_name.setText(Constant.RADIO_STATION_NAME);
                            tv_station_name_player.setText(Constant.RADIO_STATION_NAME);
                            tv_tilte.setText("");
                            txtmeta.setText("");
                        }
                        this.list_station.get(nextPosition).setCurrent_time(GetCurrentTime());
                        Constant.IS_PLAYING = true;
                        if (this.list_station.get(nextPosition).getType().equalsIgnoreCase("podcast")) {
                            new Fragment_Popular().new addFavorite(this.list_station.get(nextPosition), this).execute(new Void[0]);
                            Constant.IS_RECORDING = false;
                            // Remote station types build the image URL from the API base plus the
                            // station image name. Local files use their own path as IMAGE_URL
                            // below.
                            Constant.IMAGE_URL = Constant.IMAGE_URL_API + this.list_station.get(nextPosition).getRadio_image();
                        } else if (this.list_station.get(nextPosition).getType().equalsIgnoreCase("radio") || this.list_station.get(nextPosition).getType().equalsIgnoreCase("popular")) {
                            new Fragment_Popular().new addFavorite(this.list_station.get(nextPosition), this).execute(new Void[0]);
                            Constant.IS_RECORDING = false;
                            Constant.IMAGE_URL = Constant.IMAGE_URL_API + this.list_station.get(nextPosition).getRadio_image();
                        }
                        if (this.list_station.get(nextPosition).getType().equalsIgnoreCase("offline") || this.list_station.get(nextPosition).getType().equalsIgnoreCase("recording")) {
                            Constant.STREAMING_URL = this.list_station.get(nextPosition).getStreaming_url();
                            Constant.RADIO_STATION_NAME = this.list_station.get(nextPosition).getRadio_name();
                            Constant.IMAGE_URL = Constant.STREAMING_URL;
                            // Missing tags and a missing artist both fall back to "<unknown>".
                            if (this.common.getTags(Constant.STREAMING_URL) != null) {
                                String artist = this.common.getTags(Constant.STREAMING_URL).getArtist();
                                if (artist == null) {
                                    Constant.ARTIST_NAME = "<unknown>";
                                } else {
                                    Constant.ARTIST_NAME = artist;
                                }
                            } else {
                                Constant.ARTIST_NAME = "<unknown>";
                            }
                            // Lyrics change only when the file maps to a MediaStore song.
                            Song song = SongLoader.getSong(this, (int) Common.getSongIdFromMediaStore(Constant.STREAMING_URL, this));
                            if (!(song == null)) {
                                updateLyrics(song);
                            }
                        }
                        setImage();
                    }
                    // Both branches leave the new name in Constant.RADIO_STATION_NAME, so every
                    // name label reads it here.
                    tv_station_name.setText(Constant.RADIO_STATION_NAME);
                    this.tv_station_name_player.setText(Constant.RADIO_STATION_NAME);
                    txtName.setText(Constant.RADIO_STATION_NAME);
                    this.txtNameTop.setText(Constant.RADIO_STATION_NAME);
                    iv_playpause.setImageResource(R.drawable.pause_btn);
                    SetPlayPause();
                }
                // Runs even when the skip was refused because a recording is alive, and is skipped
                // only while IS_RECORDING is set.
                if (!Constant.IS_RECORDING) {
                    SetMetaData(Constant.STREAMING_URL);
                }
            }
        } catch (Exception ignored) {
        }
    }

    /**
     * Routes on the "from" extra. With no extra, an external VIEW intent is tried. "notifi" shuts
     * the app down, "player" expands the panel, and anything else makes sure the play/pause
     * receiver is registered.
     */
    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        Log.e("HomeActivity", "on new intwnt");
        if (!intent.hasExtra("from")) {
            interceptExternalIntentAndPlaySongFromUri(intent);
        } else if (intent.getStringExtra("from").equalsIgnoreCase("notifi")) {
            Log.e("HomeActivity", "Contains from");
            Log.e("HomeActivity", "Showing Dialog");
            BassService.isMusicPlaying = false;
            clearNotification();
            // The receiver is unregistered and its flag cleared before the process is killed.
            PlayPause playPause = this.reciever_playpause;
            if (playPause != null) {
                unregisterReceiver(playPause);
                Constant.is_registered = false;
            }
            QuotePreference.getInstance(this).clearList();
            moveTaskToBack(true);
            // Nothing after killProcess is expected to run; System.exit follows it for the same
            // end.
            android.os.Process.killProcess(android.os.Process.myPid());
            System.exit(0);
        } else if (intent.getStringExtra("from").equalsIgnoreCase("player")) {
            Log.e("HomeActivity", "Contains from");
            // These sources play through RadiophonyService and all others through BassService, so
            // the current station comes from the matching service.
            if (Constant.FROM.equalsIgnoreCase("Podcast") || Constant.FROM.equalsIgnoreCase("recording") || Constant.FROM.equalsIgnoreCase("offline") || Constant.FROM.equalsIgnoreCase("offline_player")) {
                this.station = RadiophonyService.getInstance().getPlayingRadioStation();
            } else {
                this.station = BassService.getInstance().getStation();
            }
            slidingPanel.setPanelState(SlidingUpPanelLayout.PanelState.EXPANDED);
        } else if (Constant.is_registered) {
            Log.e("HomeActivity", "Contains from");
            if (Constant.IS_PLAYING) {
                SetPlayPause();
                SetPlayerVisible(true);
            }
        } else {
            Log.e("HomeActivity", "Contains from");
            RegisterReciever();
            if (Constant.IS_PLAYING) {
                SetPlayPause();
                SetPlayerVisible(true);
            }
        }
    }

    private boolean interceptExternalIntentAndPlaySongFromUri(Intent intent) {
        String path;
        Uri data = intent.getData();
        if (!(data == null || intent.getAction() == null || !intent.getAction().equals("android.intent.action.VIEW"))) {
            if ("file".equals(data.getScheme())) {
                path = data.getPath();
            } else {
                path = data.toString();
            }
            Log.e("HomeActivity", "I m in right direction.. Path is==" + path);
            String substring = path.substring(path.lastIndexOf("/") + 1);
            Log.e("HomeActivity", "I m in right direction.. ID is==" + substring);
            try {
                Song song = SongLoader.getSong(this, Integer.valueOf(substring).intValue());
                // An unknown id plays nothing, yet the method still returns true.
                if (song != null) {
                    Log.e("HomeActivity", "I m in right direction.. ID is==" + song.songPath);
                    Constant.CURRENT_POSITION = 0;
                    if (Constant.IS_RECORDING_ALIVE) {
                        Toast.makeText(this, "Recording in progress!!", Toast.LENGTH_SHORT).show();
                        slidingPanel.setPanelState(SlidingUpPanelLayout.PanelState.EXPANDED);
                    } else {
                        PlayAnotherSong(song);
                    }
                }
            } catch (Exception e) {
                // Not a media store id: play the uri directly as an offline station
                if (Constant.IS_RECORDING_ALIVE) {
                    Toast.makeText(this, "Recording in progress!!", Toast.LENGTH_SHORT).show();
                    slidingPanel.setPanelState(SlidingUpPanelLayout.PanelState.EXPANDED);
                } else {
                    if (Constant.IS_PLAYING) {
                        this.intentForService.putExtra("activityMessage", 24);
                        sendBroadcast(this.intentForService);
                    }
                    if (RadiophonyService.exoPlayer != null) {
                        RadiophonyService.exoPlayer.stop();
                        stopService(new Intent(this, RadiophonyService.class));
                    }
                    Model_Stations offlineStation = new Model_Stations();
                    // The path serves as both the station name and its stream URL.
                    offlineStation.setRadio_name(path);
                    offlineStation.setStreaming_url(path);
                    offlineStation.setCat_name("");
                    offlineStation.setType("offline");
                    Constant.IS_PLAYING = true;
                    Constant.STREAMING_URL = offlineStation.getStreaming_url();
                    Constant.IMAGE_URL = "";
                    Log.e("Offline", "Radio Image is=== " + Constant.IMAGE_URL);
                    Constant.RADIO_STATION_NAME = offlineStation.getRadio_name();
                    Constant.IS_RECORDING = false;
                    Constant.FROM = "offline";
                    Constant.ARTIST_NAME = "<unknown>";
                    // A one-item list makes SetNext wrap back to the same file: with size 1,
                    // position 0 + 1 = 1 exceeds 0 and resets to 0.
                    List<Model_Stations> arrayList = new ArrayList<>();
                    arrayList.add(offlineStation);
                    SetStationList(arrayList);
                    RadiophonyService.initialize(this, offlineStation, 1);
                    startService(new Intent(this, RadiophonyService.class));
                    SetPlayPause();
                    StartHandler();
                    Constant.IS_HANDLER_ACTIVE = true;
                    // Translate, lyrics and favourite controls are hidden for a file opened from
                    // outside.
                    this.btnTranslate.setVisibility(View.INVISIBLE);
                    this.btn_lyrics.setVisibility(View.INVISIBLE);
                    this.iv_fav.setVisibility(View.INVISIBLE);
                }
            }
            // Replaces the stored intent, so a later getIntent() no longer carries this VIEW data.
            setIntent(new Intent());
            return true;
        }
        return false;
    }

    @Override
    protected void onStop() {
        super.onStop();
        Log.d("onstop", "onstop()");
    }

    /**
     * The flag-guarded receivers are tracked in static Constant fields that can outlive this
     * instance. unregisterReceiver throws IllegalArgumentException for a receiver not registered
     * here, so each call is caught, and the flag is cleared only on success.
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
        ServiceManager serviceManager = this.mServiceManager;
        if (serviceManager != null) {
            serviceManager.disConnectService();
        }
        if (Constant.is_closeRegisterd) {
            try {
                unregisterReceiver(this.close_rece);
                Constant.is_closeRegisterd = false;
            } catch (IllegalArgumentException e) {
                Log.d("Exception", "illegal argument");
            }
        }
        if (Constant.is_musicRegisterd) {
            try {
                unregisterReceiver(this.closeMusic);
                Constant.is_musicRegisterd = false;
            } catch (IllegalArgumentException e) {
                Log.d("Exception", "illegal argument");
            }
        }
        if (Constant.is_registered) {
            try {
                unregisterReceiver(this.reciever_playpause);
                Constant.is_registered = false;
            } catch (IllegalArgumentException e) {
                Log.d("Exception", "illegal argument");
            }
        }
        if (Constant.is_nextRegisterd) {
            try {
                unregisterReceiver(this.reciever_next);
                Constant.is_nextRegisterd = false;
            } catch (IllegalArgumentException e) {
                Log.d("Exception", "illegal argument");
            }
        }
        if (Constant.is_previousRegisterd) {
            try {
                unregisterReceiver(this.reciever_previous);
                Constant.is_previousRegisterd = false;
            } catch (IllegalArgumentException e) {
                Log.d("Exception", "illegal argument");
            }
        }
        // Removes the route callback from the shared static router so it does not keep calling
        // into this destroyed activity.
        MediaRouter router = mediaRouter;
        if (router != null) {
            router.removeCallback(this.mMediaRouterCallback);
        }
        // These receivers are tracked by instance fields instead. Nulling each one after
        // unregistering keeps a second pass from unregistering it again.
        PLayLevelReceiver playLevelReceiver = this.receiverPlay;
        if (playLevelReceiver != null) {
            unregisterReceiver(playLevelReceiver);
            this.receiverPlay = null;
        }
        OfflineRadioReceiver offlineRadioReceiver = this.receiverOffline;
        if (offlineRadioReceiver != null) {
            unregisterReceiver(offlineRadioReceiver);
            this.receiverOffline = null;
        }
        BufferingRadioReceiver radioBufferingReceiver = this.bufferingRadioReceiver;
        if (radioBufferingReceiver != null) {
            unregisterReceiver(radioBufferingReceiver);
            this.bufferingRadioReceiver = null;
        }
        ConnectingRadioReceiver radioConnectingReceiver = this.connectingRadioReceiver;
        if (radioConnectingReceiver != null) {
            unregisterReceiver(radioConnectingReceiver);
            this.connectingRadioReceiver = null;
        }
        BufferingPodcastReceiver podcastBufferingReceiver = this.bufferingPodcastReceiver;
        if (podcastBufferingReceiver != null) {
            unregisterReceiver(podcastBufferingReceiver);
            this.bufferingPodcastReceiver = null;
        }
        MyReceiver metaReceiver = this.myReceiver;
        if (metaReceiver != null) {
            unregisterReceiver(metaReceiver);
            this.myReceiver = null;
        }
        if (mSTimeBroadcast != null) {
            LocalBroadcastManager.getInstance(getApplicationContext()).unregisterReceiver(mSTimeBroadcast);
        }
    }

/**
 * Home screen that owns the player controls and the tabbed pager. Previous-track handling,
 * playlist updates, the progress dialog and the BASS service messages are kept here. Most playback
 * state is read from and written to the static fields of Constant.
 */


    /**
     * Steps back one item, wrapping from the first entry to the last. It only acts when
     * Constant.is_destroy is set. Any exception inside is caught and ignored, so a failure leaves
     * the UI partly updated.
     */
    public void SetPrevious() throws IOException {
        try{
            // Clears the secondary progress left by the previous item and re-attaches the seek
            // listener before switching.
            seek_playback.setSecondaryProgress(0);
            seek_playback.setOnSeekBarChangeListener(onSeekBarChangeListener);
            if(Constant.is_destroy){
                if(Constant.IS_RECORDING_ALIVE){
                    Toast.makeText(HomeActivity.this, "Recording is in Progress", Toast.LENGTH_LONG).show();

                }else{
                    Model_Stations mm;
                    ShowProgress();


                    // Wraps around at the start. With CURRENT_POSITION 0 and 5 items, fromPos
                    // becomes -1 and is then set to 4.
                    int fromPos = Constant.CURRENT_POSITION - 1;


                    Log.e("HomeActivity", "Position is== " + fromPos);
                    if (Constant.FROM.equalsIgnoreCase("offline_player")) {

                        if (fromPos < 0) {
                            fromPos = list_song.size() - 1;
                        }
                        Constant.CURRENT_POSITION = fromPos;
                        Log.e("HomeActivity", "OFfline player");
                        // If an ExoPlayer already exists, it is stopped and playSOng is called on
                        // the existing instance. Otherwise the service is started instead.
                        if (RadiophonyService.exoPlayer != null) {
                            RadiophonyService.exoPlayer.stop();

                            mm = getModelFromSong(list_song.get(fromPos));
                            Constant.ARTIST_NAME = mm.getCat_name();
                            Constant.STREAMING_URL = mm.getStreaming_url();
                            Constant.RADIO_STATION_NAME = mm.getRadio_name();
                            Log.e("HomeActivity", "Station Cat name== " + mm.getCat_name());

                            tv_tilte.setText(mm.getCat_name());
                            tv_artist.setText(mm.getCat_name());
                            txtmeta.setText(mm.getCat_name());
                            Constant.IS_RECORDING = false;


                            Glide.with(HomeActivity.this).load(new AudioFileCover(Constant.STREAMING_URL))
                                    .error(R.drawable.default_album_art).into(iv_station);
                            Glide.with(HomeActivity.this).load(new AudioFileCover(Constant.STREAMING_URL))
                                    .error(R.drawable.default_album_art).into(iv_station_img);
                            linear2hide.setVisibility(View.GONE);

                            RadiophonyService.initialize(this, mm, 1);
                            RadiophonyService.getInstance().playSOng();

                            Constant.IS_PLAYING = true;

                            // Reopens the playlist only when it is showing, so it reflects the new
                            // position.
                            if (relative_Playlist.getVisibility() == View.VISIBLE) {
                                openSongsPlaylist();
                            }


                        } else {
                            mm = getModelFromSong(list_song.get(fromPos));
                            Constant.ARTIST_NAME = mm.getCat_name();
                            Constant.STREAMING_URL = mm.getStreaming_url();
                            Constant.RADIO_STATION_NAME = mm.getRadio_name();
                            Log.e("HomeActivity", "Station Cat name== " + mm.getCat_name());

                            tv_tilte.setText(mm.getCat_name());
                            tv_artist.setText(mm.getCat_name());
                            txtmeta.setText(mm.getCat_name());
                            Constant.IS_RECORDING = false;


                            Glide.with(HomeActivity.this).load(new AudioFileCover(Constant.STREAMING_URL))
                                    .error(R.drawable.default_album_art).into(iv_station);
                            Glide.with(HomeActivity.this).load(new AudioFileCover(Constant.STREAMING_URL))
                                    .error(R.drawable.default_album_art).into(iv_station_img);
                            linear2hide.setVisibility(View.GONE);

                            RadiophonyService.initialize(this, mm, 1);
                            startService(new Intent(HomeActivity.this, RadiophonyService.class));

                            Constant.IS_PLAYING = true;

                            if (relative_Playlist.getVisibility() == View.VISIBLE) {
                                openSongsPlaylist();
                            }

                        }
                        updateLyrics(list_song.get(fromPos));
                        setImage();

                    } else {


                        // The same wrap as the offline branch, but against list_station.
                        if (fromPos < 0) {
                            fromPos = list_station.size() - 1;
                        }
                        Constant.CURRENT_POSITION = fromPos;
                        // Podcast, recording and offline items play through RadiophonyService.
                        // Every other source plays through BassService.
                        if (Constant.FROM.equalsIgnoreCase("Podcast") || Constant.FROM.equalsIgnoreCase("recording") || Constant.FROM.equalsIgnoreCase("offline")) {
                            if (RadiophonyService.exoPlayer != null) {
                                RadiophonyService.exoPlayer.stop();
                            }

                        } else {
                            // Sends code 24 to the BASS service receiver before switching.
                            // IS_PLAYING is cleared so the state matches until the new item
                            // starts.
                            if (Constant.IS_PLAYING) {
                                intentForService.putExtra("activityMessage", 24);
                                sendBroadcast(intentForService);
                                Constant.IS_PLAYING = false;
                            }
                        }


                        Log.e("Homeactivity", "Type is=== " + list_station.get(fromPos).getType());

                        Log.e("Homeactivity", "2");
                        Model_Stations played = list_station.get(fromPos);
                        if (Constant.FROM.equalsIgnoreCase("Podcast") || Constant.FROM.equalsIgnoreCase("recording") || Constant.FROM.equalsIgnoreCase("offline")) {
                            // For status 2, a copy of the station gets the streaming URL resolved
                            // through loadStation, so the listed one keeps its URL. The fragment
                            // instance is used only for this call and is never attached.
                            if (list_station.get(fromPos).getStatus() == 2) {
                                Fragment_Poscast_Stations fps = new Fragment_Poscast_Stations();
                                played = new Gson().fromJson(new Gson().toJson(played), Model_Stations.class);
                                played.setStreaming_url(fps.loadStation(list_station.get(fromPos).getRadio_name()));
                            } else {
                                linear2hide.setVisibility(View.GONE);
                            }
                            RadiophonyService.initialize(this, played, 1);
                            if (RadiophonyService.exoPlayer != null) {
                                RadiophonyService.getInstance().playSOng();
                            } else {
                                startService(new Intent(HomeActivity.this, RadiophonyService.class));
                            }
                            Log.e("HomeActivity", "Download Status=== " + list_station.get(fromPos).getStatus());
                            setBackground(list_station.get(fromPos));
                        } else {
                            // The BASS path initializes the service and then broadcasts the play
                            // message through startMusicPlayer.
                            BassService.initialize(this, list_station.get(fromPos), 1);

                            startMusicPlayer();
                        }


                        Constant.STREAMING_URL = played.getStreaming_url();

                        Log.e("Homeactivity", "3");


                        Constant.RADIO_STATION_NAME = list_station.get(fromPos).getRadio_name();

                        // When not recording, the title, artist and album fields are cleared
                        // before the new item's metadata arrives.
                        if (!Constant.IS_RECORDING) {
                            tv_tilte.setText("");
                            txtmeta.setText("");
                            tv_artist.setText("");

                            Constant.ARTIST_NAME = "";
                            Constant.ALBUM_NAME = "";
                            Fragment_Popular fp = new Fragment_Popular();
                            fp.new addFavorite(list_station.get(fromPos),this).execute();
                        } else {
                            tv_station_name.setText(Constant.RADIO_STATION_NAME);
                            tv_station_name_player.setText(Constant.RADIO_STATION_NAME);
                            tv_tilte.setText("");
                            txtmeta.setText("");
                        }

                        // Stamps the station with the time it was selected.
                        long t2 = System.currentTimeMillis();
                        list_station.get(fromPos).setCurrent_time(t2);

                        Constant.IS_PLAYING = true;
                        // Remote types build IMAGE_URL by prefixing IMAGE_URL_API to the station
                        // image name.
                        if (list_station.get(fromPos).getType().equalsIgnoreCase("podcast")) {
                            Model_Stations model_stations = list_station.get(fromPos);
                            Fragment_Popular fragment_popular = new Fragment_Popular();
                            fragment_popular.new addFavorite(model_stations,this).execute();
                            Constant.IS_RECORDING = false;
                            Constant.IMAGE_URL = Constant.IMAGE_URL_API + list_station.get(fromPos).getRadio_image();

                        } else if (list_station.get(fromPos).getType().equalsIgnoreCase("radio") || list_station.get(fromPos).getType().equalsIgnoreCase("popular")) {
                            Model_Stations model_stations = list_station.get(fromPos);
                            Fragment_Popular fragment_popular = new Fragment_Popular();
                            fragment_popular.new addFavorite(model_stations,this).execute();

                            Constant.IS_RECORDING = false;
                            Constant.IMAGE_URL = Constant.IMAGE_URL_API + list_station.get(fromPos).getRadio_image();


                        }
                        // Local files use the file path itself as IMAGE_URL. The artist falls back
                        // to "<unknown>" when the file has no tags or no artist tag.
                        if (list_station.get(fromPos).getType().equalsIgnoreCase("offline") || list_station.get(fromPos).getType().equalsIgnoreCase("recording")) {

                            Constant.STREAMING_URL = list_station.get(fromPos).getStreaming_url();
                            Constant.RADIO_STATION_NAME = list_station.get(fromPos).getRadio_name();
                            Constant.IMAGE_URL = Constant.STREAMING_URL;


                            if (common.getTags(Constant.STREAMING_URL) != null) {
                                String artistName = common.getTags(Constant.STREAMING_URL).getArtist();
                                if (artistName == null) {
                                    Constant.ARTIST_NAME = "<unknown>";
                                }else{
                                    Constant.ARTIST_NAME = artistName;
                                }
                            }else{
                                Constant.ARTIST_NAME = "<unknown>";
                            }
                            // Looks up the Song by its MediaStore id to refresh the lyrics. A null
                            // result leaves the lyrics unchanged.
                            Song song =  SongLoader.getSong(HomeActivity.this, (int)  common.getSongIdFromMediaStore (Constant.STREAMING_URL,HomeActivity.this)) ;
                            if (song != null){
                                updateLyrics(song);
                            }
                        }

                        setImage();
                    }



                    tv_station_name.setText(Constant.RADIO_STATION_NAME);
                    tv_station_name_player.setText(Constant.RADIO_STATION_NAME);
                    txtName.setText(Constant.RADIO_STATION_NAME);
                    txtNameTop.setText(Constant.RADIO_STATION_NAME);

                    iv_playpause.setImageResource(R.drawable.pause_btn);
                    SetPlayPause();
                }
                // Runs after both branches, including the recording-in-progress one. It is skipped
                // while IS_RECORDING is set.
                if (!Constant.IS_RECORDING) {
                    SetMetaData(Constant.STREAMING_URL);
                }


            }



        }catch (Exception e){

        }
    }

    /**
     * A null list is ignored. Otherwise the caller's list object itself becomes list_station, so
     * later changes by the caller show up here.
     */
    public void SetStationList(List<Model_Stations> stationList) {

        if (stationList != null) {
            try {
                list_station = stationList;

                relative_Playlist.setVisibility(View.GONE);

                // For offline and recording sources, the lyrics are refreshed from the song at the
                // current STREAMING_URL.
                if (Constant.FROM.equalsIgnoreCase("offline") || Constant.FROM.equalsIgnoreCase("recording")) {

                    Song song =  SongLoader.getSong(HomeActivity.this, (int)  common.getSongIdFromMediaStore (Constant.STREAMING_URL,HomeActivity.this)) ;
                    if (song != null) {
                        updateLyrics(song);
                    }
                }

                SetupList();

                // Only "popular" gets the radio title. Every other source is labelled as a podcast
                // list.
                if (Constant.FROM.equalsIgnoreCase("popular")) {
                    titleMyRadios.setText("Radio List");
                } else {
                    titleMyRadios.setText("Podcast List");

                }

            } catch (Exception e) {

            }
        }
    }


    /**
     * CURRENT_POSITION must be a valid index into songList. If it is not, the exception is
     * swallowed and neither the play count nor the lyrics are updated.
     */
    public void SetSongList(ArrayList<Song> songList) {
        try {
            relative_Playlist.setVisibility(View.GONE);
            if (songList != null) {
                if (list_song == null) {
                    list_song = new ArrayList<>();
                }

                list_song = songList;


                Log.e("HomeActivity","Song List size is== "+list_song.size());
                songPlayCountHelper.notifySongChanged(list_song.get(Constant.CURRENT_POSITION));
                // The play count is bumped only when the helper reports that the changed song
                // qualifies.
                if (songPlayCountHelper.shouldBumpPlayCount()) {
                    SongPlayCountStore.getInstance(HomeActivity.this).bumpPlayCount(songPlayCountHelper.getSong().id);
                }

                updateLyrics(list_song.get(Constant.CURRENT_POSITION));


            }
        } catch (Exception ee) {

        }
    }

    public void ShowProgress(){
        progress.setMessage("Buffering...");
        progress.setProgressStyle(ProgressDialog.STYLE_SPINNER);
        progress.setIndeterminate(true);
        progress.setCancelable(false);
        // The spinner appears only while the player is not ready and the BASS service holds a
        // station other than the last one played. The stations are compared by reference, not by
        // content.
        if(!Constant.STATE_READY){
            if(Constant.LAST_PLAYING_STATION!= BassService.getInstance().getStation()) {
                progress.show();
            }
        }
    }
    public void ShowError(){
        new AlertDialog.Builder(HomeActivity.this)
                .setTitle("Error")
                .setMessage("Error Playing Playback")
                .setPositiveButton(android.R.string.ok, new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();
                    }
                })
                .show();
    }

    /**
     * Schedules a single run of MyTimerTask after 1000 ms. It does nothing while IS_HANDLER_ACTIVE
     * is set.
     */
    public void StartHandler() {

        if(!Constant.IS_HANDLER_ACTIVE) {
            Log.d("HomeActivity","Handler Started");

            myHandler = new Handler();
            timer = new Timer();
            myTimerTask = new MyTimerTask();
            timer.schedule(myTimerTask, 1000);
        }

    }

    /**
     * Removes the callbacks only when the flag says the handler is active, then clears the flag.
     */
    public void StopHandler() {
        if(myHandler!=null && UpdateSongTime!=null) {
            if(Constant.IS_HANDLER_ACTIVE) {
                myHandler.removeCallbacks(UpdateSongTime);
                Constant.IS_HANDLER_ACTIVE=false;
                Log.d("HomeActivity","Handler Stopped");

            }
        }

    }

    public void isAudioPlayService(){
        if (!isMyServiceRunning()) {
            Log.e("", "  MusicPlayer Service Start ...");

            startService(new Intent(HomeActivity.this, BassService.class));

        }
    }

    /**
     * Matches a running service by its full class name string.
     */
    private boolean isMyServiceRunning() {
        ActivityManager manager = (ActivityManager) getSystemService(Context.ACTIVITY_SERVICE);
        for (ActivityManager.RunningServiceInfo service : manager.getRunningServices(Integer.MAX_VALUE)) {
            if (BassService.class.getName().equals(service.service.getClassName())) {
                Log.e("PlayerActivity","  MusicPlayer Service Is running...");
                return true;
            }
        }

        Log.e("PlayerActivity","  MusicPlayer Service Is not running...");
        return false;
    }

    public void onBassServiceConnected() {
        Log.e("PlayerActivity", "Enter in the first condition");

        // BASS_ChannelIsActive returns 1 (BASS_ACTIVE_PLAYING) while the channel plays. In that
        // case only code 23 is broadcast; otherwise playback is started.
        if((1==BASS.BASS_ChannelIsActive(BassService.chan))){


            Log.e("PlayerActivity", "Enter in the first condition  MusicService.isMediaPlayerRunning()==1");

            intentForService.putExtra("activityMessage", 23);
            sendBroadcast(intentForService);


        } else {
            Log.e("PlayerActivity", "Enter in the first condition  MusicService.isMediaPlayerRunning()!=1");

            startMusicPlayer();
        }



    }

    /**
     * Cancels the RadiophonyService notification, dismisses the buffering dialog, then broadcasts
     * code 21 to the BASS service receiver.
     */
    public void startMusicPlayer(){
        Log.e("Homeactivity", "4");

        if (RadiophonyService.getInstance() != null) {
            RadiophonyService.getInstance().cancelNoti();
        }
        progress.dismiss();

        intentForService.putExtra("activityMessage", 21);
        sendBroadcast(intentForService);

        Log.e("PlayerActivity", "Play Stream");

    }

    /**
     * Rebuilds the podcast tabs. Code 0 gives all six tabs, 1 to 5 give a single tab, -1 gives
     * only Podcast, and any other value gives no tabs. Exceptions are swallowed.
     */
    public void SetupPodacstPager(int current) {
        try {
            // All existing fragments are removed first, so the new adapter does not pick up
            // fragments from the old layout.
            List<Fragment> fragmentList = fragmentManager.getFragments();
            if (fragmentList != null) {
                FragmentTransaction transaction = fragmentManager.beginTransaction();
                for (Fragment f : fragmentList) {
                    if (f != null) {
                        transaction.remove(f);
                    }
                }
                transaction.commit();
            }
            HomeActivity.homeVisible = false;
            pagerAdapter = new SectionsPagerAdapter(getApplicationContext(), fragmentManager);
            if (current == 0) {

                pagerAdapter.AddFragment(new Fragment_Podcast(), "Podcast");
                pagerAdapter.AddFragment(new Fragment_Favourites(), "Favourites");
                pagerAdapter.AddFragment(new Fragment_History(), "History");
                pagerAdapter.AddFragment(new Fragment_Recent(), "Recent Added");
                pagerAdapter.AddFragment(new Fragment_Offline(), "Download");
                pagerAdapter.AddFragment(new Search_Fragment(), "All Podcast");




            } else if (current == 1) {
                pagerAdapter.AddFragment(new Fragment_Favourites(), "Favourites");

            } else if (current == 2) {

                pagerAdapter.AddFragment(new Fragment_History(), "History");
            } else if (current == 3) {

                pagerAdapter.AddFragment(new Fragment_Recent(), "Recent Added");
            } else if (current == 4) {
                pagerAdapter.AddFragment(new Fragment_Offline(), "Download");
            } else if (current == 5) {
                pagerAdapter.AddFragment(new Search_Fragment(), "All Podcast");
            } else if (current == -1) {
                pagerAdapter.AddFragment(new Fragment_Podcast(), "Podcast");
            }

            // Swaps the tab listener: the first listener is removed and the second is added.
            if(tabSelectedListener!=null){
                tabLayout.removeOnTabSelectedListener(tabSelectedListener);
            }
            if(tabSelectedListener1!=null) {
                tabLayout.addOnTabSelectedListener(tabSelectedListener1);
            }

            viewPager.setAdapter(pagerAdapter);
            tabLayout.setSelectedTabIndicatorColor(getResources().getColor(R.color.md_white_1000));
            tabLayout.setTabTextColors(Color.parseColor("#b0b5ba"), Color.parseColor("#FFFFFF"));
            // Must follow setAdapter, because the tabs are built from the adapter's page titles.
            tabLayout.setupWithViewPager(viewPager);
            // ViewPager clamps an out-of-range index to the last page, so the single-tab layouts
            // end on page 0.
            if (current < 0) {
                viewPager.setCurrentItem(0);
            } else {
                viewPager.setCurrentItem(current);
            }


        }catch(Exception ee){}

    }

    /**
     * Offline variant of the tab rebuild, without a try block. Code 0 gives Lists, Recording,
     * Download and Favourites. Codes 1, 2 and -1 give the single tabs Download, Favourites and
     * Recording.
     */
    public void SetupOfflinePager(int current) {
        List<Fragment> fragmentList = fragmentManager.getFragments();
        if (fragmentList != null) {
            FragmentTransaction transaction = fragmentManager.beginTransaction();
            for (Fragment f : fragmentList) {
                if (f != null) {
                    transaction.remove(f);
                }
            }
            transaction.commit();
        }
        HomeActivity.homeVisible = false;
        pagerAdapter = new SectionsPagerAdapter(getApplicationContext(), fragmentManager);
        if (current == 0) {

            pagerAdapter.AddFragment(new Fragment_Offline_List(), "Lists");
            pagerAdapter.AddFragment(new Fragment_Recording(), "Recording");
            pagerAdapter.AddFragment(new Fragment_Offline(), "Download");
            pagerAdapter.AddFragment(new Fragment_Favourites(), "Favourites");




        } else if (current == 1) {

            pagerAdapter.AddFragment(new Fragment_Offline(), "Download");
        } else if (current == 2) {

            pagerAdapter.AddFragment(new Fragment_Favourites(), "Favourites");
        } else if (current == -1) {
            pagerAdapter.AddFragment(new Fragment_Recording(), "Recording");
        }

        viewPager.setAdapter(pagerAdapter);
        tabLayout.setSelectedTabIndicatorColor(getResources().getColor(R.color.md_white_1000));
        tabLayout.setTabTextColors(Color.parseColor("#b0b5ba"), Color.parseColor("#FFFFFF"));
        if(tabSelectedListener!=null){
            tabLayout.removeOnTabSelectedListener(tabSelectedListener);
        }
        if(tabSelectedListener1!=null) {
            tabLayout.addOnTabSelectedListener(tabSelectedListener1);
        }

        tabLayout.setupWithViewPager(viewPager);

        if (current < 0) {
            viewPager.setCurrentItem(0);
        } else {
            viewPager.setCurrentItem(current);
        }

    }

    private void GetMYRadio() {

        // This must run before MyRadio is replaced, because it reads the old value. With MyRadio
        // "a" and MyFavRadio "b", MyFavRadio becomes "ab.mp3" and MyRadio then becomes radio.
        Constant.MyFavRadio = Constant.MyRadio + Constant.MyFavRadio + ".mp3";
        Constant.MyRadio = radio;

    }



    /**
     * Runs WriteFiles off the main thread, then reads the saved Radio_Search rows and hands the
     * first row's update value to getVrsionRadio.
     */
    /**
     * Replaces the stored API list off the UI thread. onPostExecute runs on the UI thread after
     * the write, so the Radio_Search read sees the new rows. The chain continues only when such a
     * row exists.
     */
    /**
     * Writes files off the UI thread, then checks the radio version from the cached search API.
     */
    private class SaveApis extends AsyncTask<Void, Void, Void> {
        @Override
        protected void onPreExecute() {
            super.onPreExecute();
        }

        @Override
        protected Void doInBackground(Void... params) {
            WriteFiles();
            return null;
        }

        @Override
        protected void onPostExecute(Void aVoid) {
            super.onPostExecute(aVoid);
            // Runs on the UI thread after WriteFiles has finished, so the cache is read only once
            // the write is complete.
            List<Online_Api> list = onlineDao.Getdata(Constant.Radio_Search);
            // A null or empty result skips the version check. Otherwise only the first entry's
            // update value is used.
            if (list != null && list.size() > 0) {
                getVrsionRadio(list.get(0).getUpdate());
            }
        }
    }

    /**
     * One dialog serves both favorites (fav true) and search. The pager index depends on both:
     * radio uses 2 or 6, podcast uses 1 or 5.
     */
    private void showOptionDialog(final boolean fav) {
        final Dialog dialog = new Dialog(this);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setCanceledOnTouchOutside(true);
        dialog.setContentView(R.layout.home_dialog);

        TextView txtHeader = (TextView) dialog.findViewById(R.id.txtHeader);
        if (fav) {
            txtHeader.setText("Favorites");
        } else {
            txtHeader.setText("Search");
        }
        txtHeader.setBackgroundColor(top_color);
        TextView txtOp1, txtOp2, txtOp3;
        txtOp1 = (TextView) dialog.findViewById(R.id.txtOp1);
        txtOp2 = (TextView) dialog.findViewById(R.id.txtOp2);
        txtOp3 = (TextView) dialog.findViewById(R.id.txtOp3);
        txtOp1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dialog.dismiss();
                if (fav) {
                    // CURRENT_TYPE is set before the pager is built.
                    Constant.CURRENT_TYPE = "Radio";
                    tabLayout.setVisibility(View.VISIBLE);
                    viewPager.setVisibility(View.VISIBLE);
                    SetupPager(2);
                } else {
                    Constant.CURRENT_TYPE = "Radio";
                    tabLayout.setVisibility(View.VISIBLE);
                    viewPager.setVisibility(View.VISIBLE);
                    SetupPager(6);
                }
            }
        });
        txtOp2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dialog.dismiss();
                if (fav) {
                    tabLayout.setVisibility(View.VISIBLE);
                    Constant.CURRENT_TYPE = "Podcast";
                    viewPager.setVisibility(View.VISIBLE);
                    SetupPodacstPager(1);
                } else {
                    tabLayout.setVisibility(View.VISIBLE);
                    Constant.CURRENT_TYPE = "Podcast";
                    viewPager.setVisibility(View.VISIBLE);
                    SetupPodacstPager(5);
                }

            }
        });
        txtOp3.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dialog.dismiss();
                if (fav) {
                    startActivity(new Intent(HomeActivity.this, Activity_BaniFavorite.class)
                            .putExtra("isHome", true));
                    finish();
                } else {
                    // Cleared before leaving so the next resume sees a fresh state.
                    onResumeCalled = false;
                    startActivity(new Intent(HomeActivity.this, Activity_Search.class));
                    finish();
                }
            }
        });
        dialog.show();
    }

    private String Share() {
        String s = "";
        // Concatenating the Spanned from Html.fromHtml keeps only its text, so no bold styling
        // reaches the shared string.
        s = "This app includes \n" + " Live Radios,Gurbani Podcasts, Nitnem Banis,Shri Guru Granth Sahib ji with translation in Preffred language" +
                " and many more features.\n\nThis is Shared via:" + "\n" + Html.fromHtml("<b>" + getResources().getString(R.string.app_name) + "</b") + "\n" + "https://play.google.com/store/apps/details?id=" + getApplicationContext().getPackageName();
        return s;
    }

    /**
     * Registers a file already on disk as downloaded (status 2). A known URL only has its status
     * changed. A new one is saved to both dao and rdao. When FILE_ROOT/name.mp3 is missing,
     * nothing happens.
     */
    private void checkFile(String name, String url) {
        File f = new File(StorageUtils.FILE_ROOT + "/" + name + ".mp3");
        if (f.exists()) {
            if (dao.exist(url)) {
                dao.updateStatusByUrl(url, 2);
            } else {
                downloader = new Downloader();
                downloader.setName(name);
                downloader.setUrl(url);
                downloader.setSavedPath(f.getAbsolutePath());
                downloader.setStatus(2);
                dao.save(downloader);

                downloader1 = new Downloader();
                downloader1.setUrl(url);
                downloader1.setName(name);
                rdao.save(downloader1);
            }
        }
    }

    public static String bulidPremission() {
        return a + "@" + Constant.per;
    }

    /**
     * The update check runs only on first run or when the update-link preference equals 1.
     */
    private void updateOnline() {
        if (myPreference.firstRun() == 0 || myPreference.getUpdateLink() == 1) {
            List<Online_Api> list = onlineDao.Getdata(Constant.Radio_VERSION);
            if (list != null && list.size() > 0) {
                getVersion(list.get(0).getUrl(), list.get(0).getUpdate());

            }
        }
    }

    /**
     * First link of the update chain. It fetches the API list and compares the online UPDATE of
     * the Radio_VERSION entry with the stored s_ver. Then it continues to getVrsionRadio, either
     * directly or through SaveApis on first run.
     */
    private void getVersion(String url, final String s_ver) {
        AsyncHttpClient client = new AsyncHttpClient();
        // The list is rebuilt on each call, so SaveApis writes only entries parsed from this
        // response.
        list_Apis = new ArrayList<Online_Api>();

        Log.e("HomeActivity", url);
        client.get(url, new JsonHttpResponseHandler() {

            @Override
            public void onSuccess(int statusCode, Header[] headers, JSONObject response) {
                super.onSuccess(statusCode, headers, response);

                try {

                    Log.e("HomeActivity", "onSuccess called");
                    JSONArray jsonArray = response.getJSONArray("iGranth Gurbani Share");
                    for (int i = 0; i < jsonArray.length(); i++) {
                        JSONObject jobj = jsonArray.getJSONObject(i);
                        String name = jobj.getString("API NAME");
                        String url = jobj.getString("API LINK");
                        // The ver field is overwritten for every entry, so after the loop it holds
                        // the last entry's UPDATE.
                        ver = jobj.getString("UPDATE");
                        String next_info = jobj.getString("Name Text");
                        String next_title = jobj.getString("What's New Text");

                        Online_Api api = new Online_Api();
                        api.setUpdate(ver);
                        api.setUrl(url);
                        api.setName(name);
                        list_Apis.add(api);
                        // The dialog title comes from "Name Text" and the body from "What's New
                        // Text". new_app_ver keeps this entry's UPDATE for the app version check.
                        if (name.equalsIgnoreCase(Constant.NOTIFICATION_TEXT)) {
                            new_app_ver = ver;
                            next_up_title = next_info;
                            next_up_info = next_title;
                        }

                        if (name.equalsIgnoreCase(Constant.Radio_VERSION)) {
                            Float f_versionOnline, f_versionDatabse;
                            // A version string that won't parse counts as 0. So a bad online value
                            // never looks newer, and a bad stored value loses to any positive
                            // online one. For example, online "1.2" against stored "abc" gives 1.2
                            // > 0, which shows the indicator.
                            try {
                                // Versions are compared as decimal numbers, not as dotted parts.
                                // "1.10" parses to 1.1, which is lower than "1.9".
                                f_versionOnline = Float.parseFloat(ver);
                            } catch (NumberFormatException e) {
                                f_versionOnline = 0f;
                            }
                            try {
                                f_versionDatabse = Float.parseFloat(s_ver);
                            } catch (Exception e) {
                                f_versionDatabse = 0f;
                            }
                            Log.e("HomeActivity", "Api version online== " + Float.toString(f_versionOnline));
                            Log.e("HomeActivity", "Databse version online== " + Float.toString(f_versionDatabse));


                            // On first run, the indicator is always shown and the whole list is
                            // saved, whatever the versions say.
                            if (myPreference.firstRun() == 0) {
                                txtUpdate.setVisibility(View.VISIBLE);
                                if (list_Apis != null) {
                                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.HONEYCOMB) {
                                        // The thread pool executor lets this task run alongside
                                        // other AsyncTasks instead of waiting in the serial
                                        // default queue. Posted, so it starts once this loop has read every entry.
                                        txtUpdate.post(() -> new SaveApis().executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR));
                                    } else {
                                        new SaveApis().execute();
                                    }
                                }

                            } else {
                                // Both branches go on to the Radio_Search check with the stored
                                // Radio_Search version. They differ only in whether the update
                                // indicator is shown. The .get(0) call needs a stored Radio_Search
                                // row to exist.
                                if (f_versionOnline > f_versionDatabse) {
                                    txtUpdate.setVisibility(View.VISIBLE);
                                    if (list_Apis != null) {
                                        getVrsionRadio(onlineDao.Getdata(Constant.Radio_Search).get(0).getUpdate());
                                    }
                                }else{
                                    getVrsionRadio(onlineDao.Getdata(Constant.Radio_Search).get(0).getUpdate());
                                }
                            }

                        }

                    }

                } catch (JSONException e) {
                    Log.e("HomeActivityhomeee", e.toString());
                }


            }

            @Override
            public void onFailure(int statusCode, Header[] headers, String responseString, Throwable throwable) {
                super.onFailure(statusCode, headers, responseString, throwable);
                Log.e("HomeActivity", "On Failue1");

            }

            @Override
            public void onFailure(int statusCode, Header[] headers, Throwable throwable, JSONArray errorResponse) {

                super.onFailure(statusCode, headers, throwable, errorResponse);
                Log.e("HomeActivity", "On Failue2");

            }
        });
    }

    /**
     * Second link of the chain. It fetches the same Radio_VERSION URL and acts on the Radio_Search
     * entry only. On first run it always updates links. Otherwise it updates when the online
     * version is higher, and moves on to the category check when it is not.
     */
    private void getVrsionRadio(final String radio_version) {
        AsyncHttpClient client = new AsyncHttpClient();
        List<Online_Api> list = onlineDao.Getdata(Constant.Radio_VERSION);

        // Needs a stored Radio_VERSION row; list.get(0) is taken without a size check.
        client.get(list.get(0).getUrl(), new JsonHttpResponseHandler() {

            @Override
            public void onSuccess(int statusCode, Header[] headers, JSONObject response) {
                super.onSuccess(statusCode, headers, response);

                try {
                    JSONArray jsonArray = response.getJSONArray("iGranth Gurbani Share");
                    for (int i = 0; i < jsonArray.length(); i++) {
                        JSONObject jobj = jsonArray.getJSONObject(i);
                        String name = jobj.getString("API NAME");
                        String url = jobj.getString("API LINK");
                        r_version = jobj.getString("UPDATE");
                        String next_info = jobj.getString("Name Text");
                        String next_title = jobj.getString("What's New Text");

                        if (name.equalsIgnoreCase(Constant.Radio_Search)) {
                            Log.e("HomeActivity", "Database version is=== " + radio_version);
                            Log.e("HomeActivity", "Online version is=== " + r_version);

                            Float f_versionOnline, f_versionDatabse;
                            try {
                                f_versionOnline = Float.parseFloat(r_version);
                            } catch (NumberFormatException e) {
                                f_versionOnline = 0f;
                            }
                            try {
                                f_versionDatabse = Float.parseFloat(radio_version);
                            } catch (NumberFormatException e) {
                                f_versionDatabse = 0f;
                            }

                            // Exceptions from UpdateLinks or from the category row lookup are
                            // logged here, so they end the chain without reaching the outer JSON
                            // catch.
                            try {
                                if (myPreference.firstRun() == 0) {
                                    UpdateLinks();
                                } else {
                                    if (f_versionOnline > f_versionDatabse) {
                                        txtUpdate.setVisibility(View.VISIBLE);
                                        UpdateLinks();
                                    } else {
                                        getCatVersion(onlineDao.Getdata(Constant.Radio_AllCats).get(0).getUpdate());
                                    }
                                }
                            } catch (Exception e) {
                                Log.e("HomeActivity", e.toString());
                            }
                            // Only the first Radio_Search entry is used. r_version keeps that
                            // entry's value.
                            break;
                        }
                    }

                } catch (JSONException e) {
                    Log.e("HomeActivityhomeee", e.toString());
                }
            }

            @Override
            public void onFailure(int statusCode, Header[] headers, String responseString, Throwable throwable) {
                super.onFailure(statusCode, headers, responseString, throwable);
                Log.e("HomeActivity", "On Failue1");

            }

            @Override
            public void onFailure(int statusCode, Header[] headers, Throwable throwable, JSONArray errorResponse) {

                super.onFailure(statusCode, headers, throwable, errorResponse);
                Log.e("HomeActivity", "On Failue2");

            }
        });
    }

    /**
     * Last link of the chain. When the online category version is higher, it shows the indicator
     * and calls CallCatApi. Otherwise it hides the indicator.
     */
    private void getCatVersion(final String s_ver) {
        AsyncHttpClient client = new AsyncHttpClient();
        List<Online_Api> list = onlineDao.Getdata(Constant.Radio_VERSION);

        client.get(list.get(0).getUrl(), new JsonHttpResponseHandler() {
            @Override
            public void onSuccess(int statusCode, Header[] headers, JSONObject response) {
                super.onSuccess(statusCode, headers, response);

                try {
                    JSONArray jsonArray = response.getJSONArray("iGranth Gurbani Share");
                    for (int i = 0; i < jsonArray.length(); i++) {
                        JSONObject jobj = jsonArray.getJSONObject(i);
                        String name = jobj.getString("API NAME");
                        String url = jobj.getString("API LINK");
                        cat_version = jobj.getString("UPDATE");
                        String next_info = jobj.getString("Name Text");
                        String next_title = jobj.getString("What's New Text");

                        if (name.equalsIgnoreCase(Constant.Radio_AllCats)) {
                            Log.e("HomeActivity", "Database version is=== " + s_ver);
                            Log.e("HomeActivity", "Online version is=== " + cat_version);

                            Float f_versionOnline, f_versionDatabse;
                            f_versionOnline = Float.parseFloat(cat_version);
                            f_versionDatabse = Float.parseFloat(s_ver);
                            if (f_versionOnline > f_versionDatabse) {
                                txtUpdate.setVisibility(View.VISIBLE);
                                CallCatApi();
                            } else {
                                // The toast appears only when no earlier step made the indicator
                                // visible. After that the indicator is hidden in either case.
                                if (txtUpdate.getVisibility() == View.GONE) {
                                    Toast.makeText(HomeActivity.this, "All Api's are Updated", Toast.LENGTH_SHORT).show();
                                }
                                txtUpdate.setVisibility(View.GONE);
                            }
                            break;
                        }
                    }

                } catch (JSONException e) {
                    Log.e("HomeActivityhomeee", e.toString());
                }
            }

            @Override
            public void onFailure(int statusCode, Header[] headers, String responseString, Throwable throwable) {
                super.onFailure(statusCode, headers, responseString, throwable);
                Log.e("HomeActivity", "On Failue1");

            }

            @Override
            public void onFailure(int statusCode, Header[] headers, Throwable throwable, JSONArray errorResponse) {

                super.onFailure(statusCode, headers, throwable, errorResponse);
                Log.e("HomeActivity", "On Failue2");

            }
        });
    }

    private void WriteFiles() {
        if (list_Apis != null) {
            try {
                // Delete and add form one step. An exception after the delete leaves the table
                // empty until the next successful save.
                onlineDao.DeleteData();
                onlineDao.add_data(list_Apis);

            } catch (Exception e) {
                Log.e("Homee4444444", e.toString());
            }
        }
    }

    /**
     * requestWindowFeature must come before setContentView, or Android throws. The dim amount,
     * screen flags and size are applied after show().
     */
    private void showAppUpdateDialog() {

        final Dialog dialog = new Dialog(this, common.getThemeStyle());
        if (myPreference.isStatus()) {

            dialog.getWindow().
                    setFlags(WindowManager.LayoutParams.
                                    FLAG_FULLSCREEN
                            , WindowManager.LayoutParams.
                                    FLAG_FULLSCREEN);
        }
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setCanceledOnTouchOutside(false);
        dialog.setContentView(R.layout.update_ver);
        TextView txtTitleVer = (TextView) dialog.findViewById(R.id.txtTitle);
        TextView txtInfo = (TextView) dialog.findViewById(R.id.txtInfo);
        TextView txtVersion = (TextView) dialog.findViewById(R.id.txtTitleVer);
        TextView txtUpdate = (TextView) dialog.findViewById(R.id.txtUpdate);
        Button btnUpdate = (Button) dialog.findViewById(R.id.btnUpdate);
        txtTitleVer.setBackgroundColor(top_color);
        btnUpdate.setBackgroundColor(top_color);
        txtVersion.setTextColor(top_color);
        txtTitleVer.setText(next_up_title);
        txtInfo.setText(next_up_info);
        String app_ver = "";
        try {
            PackageInfo pInfo = getPackageManager().getPackageInfo(getApplicationContext().getPackageName(), 0);
            app_ver = pInfo.versionName;
        } catch (PackageManager.NameNotFoundException e) {
            Log.e("HomeActivity", e.toString());
        }
        // App versions are also compared as floats. A versionName of "2.10" counts as lower than
        // "2.9".
        final Float n_ver = Float.parseFloat(new_app_ver);
        final Float o_ver = Float.parseFloat(app_ver);
        txtVersion.setText("App Version: " + app_ver);
        if (n_ver > o_ver) {
            txtUpdate.setText("(Update Available Version: " + new_app_ver + ")");
            txtUpdate.setTextColor(getResources().getColor(R.color.md_red_300));
            btnUpdate.setVisibility(View.VISIBLE);
            btnUpdate.setBackgroundColor(top_color);
        } else {
            txtUpdate.setText("(Your App is Updated)");
            btnUpdate.setVisibility(View.GONE);
            btnUpdate.setBackgroundColor(getResources().getColor(R.color.md_grey_300));
        }
        btnUpdate.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The button acts only when the online version is higher. The store URL comes from
                // the stored NOTIFICATION_TEXT row.
                if (n_ver > o_ver) {
                    if (common.isNetworkConnected()) {
                        String url = onlineDao.Getdata(Constant.NOTIFICATION_TEXT).get(0).getUrl();
                        Uri uri = Uri.parse(url);

                        Intent goToMarket = new Intent(Intent.ACTION_VIEW, uri);
                        goToMarket.addFlags(Intent.FLAG_ACTIVITY_NO_HISTORY |
                                Intent.FLAG_ACTIVITY_MULTIPLE_TASK | Intent.FLAG_ACTIVITY_NEW_DOCUMENT);
                        try {
                            startActivity(goToMarket);
                        } catch (ActivityNotFoundException e) {
                            startActivity(new Intent(Intent.ACTION_VIEW,
                                    Uri.parse(url)));
                        }
                    } else {
                        Toast.makeText(HomeActivity.this, "No Internet Connection!", Toast.LENGTH_SHORT).show();
                    }
                }
            }
        });
        dialog.show();
        dialog.getWindow().
                setDimAmount(myPreference.getBlurRange());
        dialog.getWindow().addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
        dialog.getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        WindowManager.LayoutParams params = new WindowManager.LayoutParams();
        params.copyFrom(dialog.getWindow().getAttributes());
        params.width = WindowManager.LayoutParams.MATCH_PARENT;
        params.height = WindowManager.LayoutParams.WRAP_CONTENT;
        dialog.getWindow().setAttributes(params);
    }

    /**
     * Calling start twice without stop queues myRunnable twice. Use restart to reset the delay
     * instead.
     */
    public void start() {
        myHandler1.postDelayed(myRunnable, TIME_TO_WAIT);

    }

    public void stop() {
        myHandler1.removeCallbacks(myRunnable);

    }

    public void start1() {
        myHandler1.postDelayed(myRunnable_vol, TIME_TO_WAIT_1);

    }

    /**
     * Removing before posting makes repeated calls push the deadline back instead of queuing
     * several runs. removeCallbacks on the shared myHandler1 cancels only myRunnable_vol.
     */
    public void restart1() {
        myHandler1.removeCallbacks(myRunnable_vol);
        myHandler1.postDelayed(myRunnable_vol, TIME_TO_WAIT_1);

    }

    public void restart() {
        myHandler1.removeCallbacks(myRunnable);
        myHandler1.postDelayed(myRunnable, TIME_TO_WAIT);

    }

    public void start_button() {
        myHandler2.postDelayed(nextprevRunnable, TIME_TO_WAIT_NEXT_PREV);

    }
    public void stop_button() {
        myHandler2.removeCallbacks(nextprevRunnable);

    }
    public void restart_button(){
        myHandler2.removeCallbacks(nextprevRunnable);
        myHandler2.postDelayed(nextprevRunnable, TIME_TO_WAIT_NEXT_PREV);

    }

    public void ShownoInternetMsg() {
        new AlertDialog.Builder(this)
                .setTitle("Error")
                .setMessage("No internet Connection!!")
                .setPositiveButton(android.R.string.ok, new DialogInterface.OnClickListener() {
                    public void onClick(final DialogInterface dialog, final int which) {
                        dialog.dismiss();
                    }
                }).show();
    }

    /**
     * Resets the status of every stored URL to 0. Any exception is dropped, so a failure part way
     * leaves earlier URLs reset and later ones unchanged.
     */
    void SetUrl() {
        try {
            List<String> url = dao.getUrl();
            if (url != null && url.size() > 0) {
                for (int i = 0; i < url.size(); i++) {
                    dao.updateStatusByUrl(url.get(i), 0);

                }
            }
        } catch (Exception e) {

        }

    }

    /**
     * True only when a process whose name equals the package name exactly is at
     * IMPORTANCE_FOREGROUND. Processes with a ":suffix" name don't match, and a null process list
     * gives false.
     */
    public static boolean isAppOnForeground(Context context) {
        ActivityManager activityManager = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
        List<ActivityManager.RunningAppProcessInfo> appProcesses = activityManager.getRunningAppProcesses();
        if (appProcesses == null) {
            return false;
        }
        final String packageName = context.getPackageName();
        for (ActivityManager.RunningAppProcessInfo appProcess : appProcesses) {
            if (appProcess.importance == ActivityManager.RunningAppProcessInfo.IMPORTANCE_FOREGROUND && appProcess.processName.equals(packageName)) {
                return true;
            }
        }
        return false;
    }

    /**
     * The dialog is shown only for a non-empty list. The size attributes are still set when it is
     * not shown. The dialog is kept in list_dialog so the OK listener cancels this instance.
     */
    private void showNotificationListDialog(List<Notification_Model> notiList) {
        list_dialog = new Dialog(HomeActivity.this);
        list_dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        list_dialog.setCanceledOnTouchOutside(false);
        list_dialog.setContentView(R.layout.notifi_layout);
        ListView listNoti = (ListView) list_dialog.findViewById(R.id.listNoti);
        TextView txtOk = (TextView) list_dialog.findViewById(R.id.txtOk);
        if (notiList != null && notiList.size() > 0) {
            listNoti.setAdapter(new NotificationAdapter(HomeActivity.this, notiList));
            list_dialog.show();
        } else {
            Log.e("HomeActivity", "Cannot show list dialog.. Notification List is null");
        }

        txtOk.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                list_dialog.cancel();
            }
        });
        WindowManager.LayoutParams params = new WindowManager.LayoutParams();
        params.copyFrom(list_dialog.getWindow().getAttributes());
        params.width = WindowManager.LayoutParams.MATCH_PARENT;
        params.height = WindowManager.LayoutParams.MATCH_PARENT;
        list_dialog.getWindow().setAttributes(params);

    }

/**
 * Home screen that fetches notifications from the home banner API, shows the current banner in a
 * dialog and lists all notifications in a slide-in panel with a settings panel.
 */
    //endregion


    private void callNotification(final List<Notification_Model> modelList, final boolean show_dialog, final boolean show_more) {

        // This is reset on each call. It becomes true only when some item's id exceeds the stored
        // notification id.
        dataUpdated = false;
        client = new AsyncHttpClient();
        // The timeout is in milliseconds, so 15000 is 15 seconds.
        client.setTimeout(15000);

        List<Online_Api> homeAPiUrl = new ArrayList<>();
        String home_banner_Url = "";

        homeAPiUrl = onlineDao.Getdata(Constant.HOME_BANNER);

        // A stored entry with an empty URL stops here before any request is made.
        if (homeAPiUrl != null && homeAPiUrl.size() > 0) {

            home_banner_Url = homeAPiUrl.get(0).getUrl();
            if (home_banner_Url.equalsIgnoreCase("") || home_banner_Url.length() <= 0) {
                return;
            }
        }

        Log.e("HomeActivity", "Notiifcation Url== " + home_banner_Url);
        client.get(HomeActivity.this, home_banner_Url, new JsonHttpResponseHandler() {
            @Override
            public void onSuccess(int statusCode, Header[] headers, JSONObject response) {
                super.onSuccess(statusCode, headers, response);

                isDataReceived = true;

                Notification_Model homeBanner = new Notification_Model();
                // The caller's list is emptied and refilled in place, so it holds only this
                // response's items.
                modelList.clear();

                try {
                    // Any missing key throws and ends the loop. Items parsed before that stay in
                    // the list and the display steps below still run.
                    final JSONArray homeArray = response.getJSONArray("API HOME BANNER");
                    for (int i = 0; i < homeArray.length(); i++) {

                        JSONObject jsonObject = homeArray.getJSONObject(i);
                        String title = jsonObject.getString("title");

                        String showhome = jsonObject.getString("show_home");

                        String illahi_jyot = jsonObject.getString("text");
                        String image_url = jsonObject.getString("image");

                        String start_date = jsonObject.getString("start_date");
                        String endDate = jsonObject.getString("expire_date");
                        int counter = jsonObject.getInt("how_many_time");
                        String url = jsonObject.getString("url");
                        String url_title = jsonObject.getString("url_title");
                        final int id = jsonObject.getInt("id");
                        String share_status = jsonObject.getString("share");
                        String link_type = jsonObject.getString("link_type");
                        String noti_type = jsonObject.getString("type");
                        String more_Detail = jsonObject.getString("more_detail");

                        Notification_Model homeNoti = new Notification_Model();
                        homeNoti.setTitle(title);
                        homeNoti.setDesc(illahi_jyot);
                        homeNoti.setImage(image_url);
                        homeNoti.setStart_Date(start_date);
                        homeNoti.setEndDate(endDate);
                        homeNoti.setShow_Times(counter);
                        homeNoti.setId(id);
                        homeNoti.setUrl(url);
                        homeNoti.setUrlTitle(url_title);
                        homeNoti.setShare(share_status);
                        homeNoti.setLinkType(link_type);
                        homeNoti.setNotiType(noti_type);
                        homeNoti.setMoreDetail(more_Detail);

                        modelList.add(homeNoti);

                        Log.e("HomeActivity", "ID value online is== " + id + " Databse Id value is===" + myPreference.getNotificationID());

                        // In show_more mode the list is only filled. No images are downloaded and
                        // the stored id is not changed.
                        if (!show_more) {
                            if (showhome.equalsIgnoreCase("yes")) {
                                // The home image is downloaded only when nothing is saved yet or
                                // the incoming id is higher than the saved one.
                                if (myPreference.getHomeNotification() == null) {
                                    new downloadImageHome(homeNoti).execute();
                                } else if (myPreference.getHomeNotification().getId() < id) {
                                    new downloadImageHome(homeNoti).execute();
                                }
                                // homeBanner ends up as the last item marked show_home "yes". If
                                // there is none, it stays an empty model.
                                homeBanner = homeNoti;
                            }


                            // The stored id rises to the largest id seen so far in response order,
                            // so a later, smaller id cannot lower it. With stored 5 and ids 7 then
                            // 6, 7 is saved and dataUpdated stays true.
                            if (id > myPreference.getNotificationID()) {
                                myPreference.saveNotificationID(id);
                                dataUpdated = true;

                                Log.e("HomeActivity", "notification Api data is  updated");
                            } else {
                                Log.e("HomeActivity", "notification Api data is not updated");
                            }

                        }
                    }
                } catch (JSONException e) {
                    Log.e("Home 111111111", e.toString());
                }

                if (show_more) {
                    linearAllNotification.setVisibility(View.VISIBLE);
                    linearAllNotification.startAnimation(slideOpen);
                    listNoti.setAdapter(new NotificationAdapter(HomeActivity.this, modelList));
                } else {

                    // The automatic dialog appears only when the caller did not ask for one and
                    // the user's show-home setting is on.
                    if (!show_dialog) {
                        if (myPreference.getShowHome()) {
                            // false selects the dated, counted display path of the dialog.
                            showNotificationDetailDialog(false, homeBanner, modelList);
                        }
                    }


                    // Once any id is new, images are downloaded for every item in the list, not
                    // only for the new ones.
                    if (dataUpdated) {
                        for (int k = 0; k < modelList.size(); k++) {

                            // On SDK 11 and later the downloads run in parallel on the pool. Plain
                            // execute() there runs tasks one after another.
                            if (Build.VERSION.SDK_INT >= 11) {
                                new downloadImage(modelList.get(k)).executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR);
                            } else {
                                new downloadImage(modelList.get(k)).execute();
                            }


                        }
                    }
                }


            }

            // Failures are ignored. isDataReceived keeps its previous value and nothing is shown.
            @Override
            public void onFailure(int statusCode, Header[] headers, Throwable throwable, JSONObject errorResponse) {
                super.onFailure(statusCode, headers, throwable, errorResponse);


            }
        });
    }

    /**
     * With show_dialog false, the dialog is gated by start and end dates and by the show count.
     * With true, it is shown at once with the more detail text appended.
     */
    private void showNotificationDetailDialog(boolean show_dialog, final Notification_Model noti_model, final List<Notification_Model> modelList) {

        detail_dialog = new Dialog(HomeActivity.this);
        detail_dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        detail_dialog.setCanceledOnTouchOutside(false);
        detail_dialog.setContentView(R.layout.noti_dialog);

        TextView txtTitle = (TextView) detail_dialog.findViewById(R.id.txtTitle);
        TextView txtDesc = (TextView) detail_dialog.findViewById(R.id.txtDesc);
        TextView txtOk = (TextView) detail_dialog.findViewById(R.id.txtOk);
        TextView txtMore = (TextView) detail_dialog.findViewById(R.id.txtMore);
        ImageView imgNoti = (ImageView) detail_dialog.findViewById(R.id.imgNoti);
        ImageView imgShare = (ImageView) detail_dialog.findViewById(R.id.imgShare);
        LinearLayout linearTop = (LinearLayout) detail_dialog.findViewById(R.id.linearTop);
        Button btnUrl = (Button) detail_dialog.findViewById(R.id.btnUrl);
        final ScrollView scrollView = (ScrollView) detail_dialog.findViewById(R.id.scroll);


        linearTop.setBackgroundColor(top_color);

        imgShare.setVisibility(View.GONE);

        try {

            if (!show_dialog) {
                if (noti_model != null) {
                    try {

                        // Without both dates the method returns before any button listener is
                        // attached, so the dialog is neither shown nor wired.
                        if (noti_model.getEnd_Date() == null || noti_model.getEnd_Date().length() <= 0
                                || noti_model.getStart_Date() == null || noti_model.getStart_Date().length() <= 0) {
                            return;
                        }

                        String date_string = noti_model.getEnd_Date();
                        //Instantiating the SimpleDateFormat class
                        SimpleDateFormat formatter = new SimpleDateFormat("dd-MM-yyyy");
                        //Parsing the given String to Date object
                        Date date = formatter.parse(date_string);
                        Date dateStart = formatter.parse(noti_model.getStart_Date());

                        Date d1 = Calendar.getInstance().getTime();


                        SimpleDateFormat currentFormat = new SimpleDateFormat("dd-MM-yyyy");

                        String current_date = currentFormat.format(d1);

                        // Formatting today and parsing it back drops the time of day, so
                        // currentDate is today's midnight and the checks below compare whole days
                        // only.
                        Date currentDate = currentFormat.parse(current_date);


                        if (noti_model.getUrlTitle() != null && noti_model.getUrlTitle().length() > 0 && !noti_model.getUrlTitle().equalsIgnoreCase("")) {
                            btnUrl.setText(noti_model.getUrlTitle());
                        } else {
                            btnUrl.setVisibility(View.GONE);
                        }

                        txtTitle.setText(noti_model.getTitle());
                        txtDesc.setText(noti_model.getDesc());

                        if (noti_model.getBitmap() == null) {
                            Picasso.with(HomeActivity.this).load(noti_model.getImage()).into(imgNoti);
                        } else {
                            imgNoti.setImageBitmap(decodeBase64(noti_model.getBitmap()));
                        }


                        // A show count of 0 means no limit: the dialog shows on every call within
                        // the date range and the shown counter is left unchanged.
                        if (noti_model.getShow_TIme() == 0) {
                            // after() and before() are strict, so the dialog never shows on the
                            // start or the end day itself. A banner running from day 1 to day 3
                            // shows only on day 2.
                            if (currentDate.after(dateStart) && currentDate.before(date)) {
                                detail_dialog.show();
                            }
                        } else if (currentDate.after(dateStart) && currentDate.before(date)
                                && myPreference.getShownTimes() < noti_model.getShow_TIme()) {

                            long timeValue = myPreference.getTodayShowTime();

                            // A stored time of 0 means the dialog has never been shown. It is
                            // shown at once and the counter and time are saved.
                            if (timeValue != 0) {
                                Log.e("HomeActivity", "Saved Time is== " + timeValue);
                                Date saved_Cuurent_date = new Date(timeValue);
                                Date current_time_date = new Date();

                                long diff = current_time_date.getTime() - saved_Cuurent_date.getTime();

                                long hours = TimeUnit.MILLISECONDS.toHours(diff);
                                // Show at most once per day
                                if (hours >= 23) {
                                    Log.e("HomeActivity", "Valid Date.. Showing Dialog.. Time DIffrence is greator than 23 hours");
                                    detail_dialog.show();
                                    myPreference.saveShownTime(myPreference.getShownTimes() + 1);
                                    myPreference.setTodayShowTime(current_time_date.getTime());
                                }

                            } else {
                                try {
                                    detail_dialog.show();
                                    myPreference.saveShownTime(myPreference.getShownTimes() + 1);
                                    Date current_Date = new Date();
                                    myPreference.setTodayShowTime(current_Date.getTime());
                                } catch (Exception e) {
                                    Log.e("HomeActivity", e.toString());
                                }
                            }
                        } else {
                            Log.e("HomeActivity", "Invalid Date");
                        }
                    } catch (ParseException e) {
                        Log.e("HomeActivity", e.toString());
                    }
                }

            } else {
                if (noti_model != null) {
                    txtTitle.setText(noti_model.getTitle());

                    // The short description and the more detail text are joined by a newline.
                    txtDesc.setText(noti_model.getDesc() + "\n" + noti_model.getMoreDetail());

                    if (noti_model.getBitmap() == null) {
                        Picasso.with(HomeActivity.this).load(noti_model.getImage()).into(imgNoti);
                    } else {
                        imgNoti.setImageBitmap(decodeBase64(noti_model.getBitmap()));
                    }

                }
                if (noti_model.getUrlTitle() != null && noti_model.getUrlTitle().length() > 0 && !noti_model.getUrlTitle().equalsIgnoreCase("")) {
                    btnUrl.setText(noti_model.getUrlTitle());
                } else {
                    btnUrl.setVisibility(View.GONE);
                }
                detail_dialog.show();
            }

            btnUrl.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // "internal" links open in the in-app WebView and hide the list, and
                    // "external" links open the browser. Any other type does nothing and leaves
                    // the dialog open.
                    if (noti_model.getLinkType().equalsIgnoreCase("internal")) {

                        linearAllNotification.setVisibility(View.GONE);
                        linearWebView.setVisibility(View.VISIBLE);

                        webView.getSettings().setJavaScriptEnabled(true);

                        webView.getSettings().setBuiltInZoomControls(true);
                        webView.getSettings().setDisplayZoomControls(false);
                        webView.getSettings().setDomStorageEnabled(true);

                        webView.setBackgroundColor(Color.TRANSPARENT);
                        webView.getSettings().setLoadWithOverviewMode(true);
                        webView.getSettings().setUseWideViewPort(true);


                        webView.setWebChromeClient(new WebChromeClient() {
                            @Override
                            public void onProgressChanged(WebView view, int progress) {
                                super.onProgressChanged(view, progress);

                                // The WebView is made visible only when loading reaches 100
                                // percent.
                                if (progress == 100) {
                                    webView.setVisibility(View.VISIBLE);
                                }
                            }
                        });

                        // A plain WebViewClient keeps followed links inside the WebView instead of
                        // handing them to the browser.
                        webView.setWebViewClient(new WebViewClient());
                        webView.loadUrl(noti_model.getUrl());
                        detail_dialog.cancel();

                    } else if (noti_model.getLinkType().equalsIgnoreCase("external")) {

                        Intent browserIntent = new Intent(Intent.ACTION_VIEW, Uri.parse(noti_model.getUrl()));
                        startActivity(browserIntent);
                        detail_dialog.cancel();
                    }
                }
            });

            txtOk.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    detail_dialog.cancel();
                }
            });


            txtMore.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Expired entries are pruned first. The stored list is shown if it has items,
                    // otherwise the list from the last fetch.
                    sortNotificationList();
                    List<Notification_Model> notificationList = myPreference.getNotifications();
                    if (notificationList != null && notificationList.size() > 0) {
                        listNoti.setAdapter(new NotificationAdapter(HomeActivity.this, notificationList));
                        linearAllNotification.setVisibility(View.VISIBLE);
                        linearAllNotification.startAnimation(slideOpen);
                    } else {
                        if (modelList != null && modelList.size() > 0) {
                            listNoti.setAdapter(new NotificationAdapter(HomeActivity.this, modelList));
                            linearAllNotification.setVisibility(View.VISIBLE);
                            linearAllNotification.startAnimation(slideOpen);
                        }
                    }
                    detail_dialog.cancel();
                }
            });


            // Any open list dialog is closed so the detail dialog stands alone.
            if (list_dialog != null) {
                list_dialog.cancel();
            }


            // "banner" notifications fill the whole window. Other types get a fixed image height
            // and a full-width, content-high window.
            if (noti_model.getNotiType() != null && noti_model.getNotiType().equalsIgnoreCase("banner")) {
                WindowManager.LayoutParams layoutParams = new WindowManager.LayoutParams();
                layoutParams.copyFrom(detail_dialog.getWindow().getAttributes());

                layoutParams.width = WindowManager.LayoutParams.FILL_PARENT;
                layoutParams.height = WindowManager.LayoutParams.FILL_PARENT;
                detail_dialog.getWindow().setAttributes(layoutParams);
            } else {
                // This converts 180 dp to pixels, rounded to nearest. At density 2.0: 180 * 2 +
                // 0.5 = 360.5, which becomes 360 px.
                int height = (int) (180 * getResources().getDisplayMetrics().density + 0.5f);
                LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, height);
                layoutParams.gravity = Gravity.CENTER;
                imgNoti.setLayoutParams(layoutParams);

                //FOr Tablets
                if ((getResources().getConfiguration().screenLayout & Configuration.SCREENLAYOUT_SIZE_MASK) == Configuration.SCREENLAYOUT_SIZE_LARGE) {

                    LinearLayout.LayoutParams layoutParams_smll = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, 30);
                    layoutParams_smll.gravity = Gravity.CENTER;
                    btnUrl.setLayoutParams(layoutParams_smll);

                    LinearLayout.LayoutParams layoutParamsScroll = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.FILL_PARENT, 0);
                    layoutParamsScroll.weight = (float) 0.7;
                    scrollView.setLayoutParams(layoutParamsScroll);
                }


                WindowManager.LayoutParams layoutParams_small = new WindowManager.LayoutParams();

                layoutParams_small.copyFrom(detail_dialog.getWindow().getAttributes());

                layoutParams_small.width = WindowManager.LayoutParams.FILL_PARENT;
                layoutParams_small.height = WindowManager.LayoutParams.WRAP_CONTENT;
                detail_dialog.getWindow().setAttributes(layoutParams_small);
            }
        } catch (Exception e) {
            Log.e("HomeActivity", e.toString());
        }

    }


    /**
     * This is a blocking network read and must run off the main thread. It returns null when the
     * stream is not a decodable image.
     */
    public Bitmap getBitmapFromURL(String src) throws IOException {

        URL url = new URL(src);
        HttpURLConnection connection = (HttpURLConnection) url.openConnection();
        connection.setDoInput(true);
        connection.connect();
        InputStream input = connection.getInputStream();
        Bitmap myBitmap = BitmapFactory.decodeStream(input);
        input.close();
        connection.disconnect();
        return myBitmap;

    }

    /**
     * Downloads the image and re-encodes it as JPEG at quality 100. Base64.DEFAULT inserts line
     * breaks, and the result is null when the image cannot be decoded.
     */
    public String encodeTobase64(String image) throws IOException {
        Bitmap immagex = getBitmapFromURL(image);
        if (immagex != null) {
            ByteArrayOutputStream baos = new ByteArrayOutputStream();
            immagex.compress(Bitmap.CompressFormat.JPEG, 100, baos);
            byte[] b = baos.toByteArray();
            String imageEncoded = Base64.encodeToString(b, Base64.DEFAULT);

            Log.d("Image Log:", imageEncoded);
            return imageEncoded;
        } else {
            return null;
        }
    }

    /**
     * Flag 0 is Base64.DEFAULT. Returns null when the bytes are not an image, and throws
     * IllegalArgumentException on malformed Base64.
     */
    public static Bitmap decodeBase64(String input) {
        byte[] decodedByte = Base64.decode(input, 0);
        return BitmapFactory
                .decodeByteArray(decodedByte, 0, decodedByte.length);
    }

    /**
     * Removes stored notifications whose end date is before today and then keeps at most the last
     * 10 stored entries.
     */
    private void sortNotificationList() {

        List<Notification_Model> notificationModelList = myPreference.getNotifications();

        if (notificationModelList != null && notificationModelList.size() > 0) {

            for (int i = 0; i < notificationModelList.size(); i++) {

                String date_string = notificationModelList.get(i).getEnd_Date();

                // Entries without an end date never expire here.
                if (date_string != null && !date_string.equalsIgnoreCase("")) {

                    //Instantiating the SimpleDateFormat class
                    SimpleDateFormat formatter = new SimpleDateFormat("dd-MM-yyyy");
                    //Parsing the given String to Date object
                    Date date = null;
                    try {
                        date = formatter.parse(date_string);


                        Date d1 = Calendar.getInstance().getTime();


                        SimpleDateFormat currentFormat = new SimpleDateFormat("dd-MM-yyyy");

                        String current_date = currentFormat.format(d1);

                        Date currentDate = currentFormat.parse(current_date);

                        //Comparing Date,If Already expired the delete this Noitifcation
                        if (date.before(currentDate)) {
                            Log.e("HomeActivity", "Notiifcationn Date Expires");
                            // The removal goes to the preference store, while the loop keeps
                            // walking the list read at the start.
                            myPreference.removeNotification(notificationModelList.get(i));

                        }
                    } catch (ParseException e) {
                        e.printStackTrace();
                    }

                }
            }
            // Keep only the last 10 notifications
            notificationModelList = myPreference.getNotifications();
            if (notificationModelList.size() > 10) {

                // Keeps the tail of the list in its stored order. With 14 entries, subList(4, 14)
                // keeps the last 10.
                List<Notification_Model> trimedList = notificationModelList.subList(Math.max(notificationModelList.size() - 10, 0), notificationModelList.size());
                myPreference.saveNotifications(trimedList);
            }

        }
    }

    /**
     * Binds the show-home switch to the stored setting and saves each change at once. Also wires
     * the settings panel toggle.
     */
    private void initNotiSettings() {
        final Switch aSwitch = (Switch) findViewById(R.id.showHome);

        if (myPreference.getShowHome()) {
            aSwitch.setChecked(true);
        } else {
            aSwitch.setChecked(false);
        }

        // Touching the list hides an open settings panel. Returning false lets the list still
        // scroll and take clicks.
        listNoti.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View view, MotionEvent motionEvent) {
                if (linearSetting.getVisibility() == View.VISIBLE) {
                    linearSetting.setVisibility(View.GONE);
                    linearSetting.startAnimation(bottomDown);
                }
                return false;
            }
        });

        imgSetting.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (linearSetting.getVisibility() == View.VISIBLE) {
                    linearSetting.setVisibility(View.GONE);
                    linearSetting.startAnimation(bottomDown);
                } else {
                    linearSetting.setVisibility(View.VISIBLE);
                    linearSetting.startAnimation(bottomUp);
                }
            }
        });

        aSwitch.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if (isChecked) {

                    myPreference.saveShowHome(true);
                } else {
                    myPreference.saveShowHome(false);
                }
            }
        });

    }


/**
 * Activity holding the player's sliding panel and its overlays. The public static views are
 * reassigned each time initSlidingPanel runs, so they point at the views of the activity that ran
 * it last.
 */


    /**
     * Binds every view of the player panel, applies the theme colours, then sets up the translate
     * and fragment options. It must run after the content view is set, or findViewById returns
     * null and the later calls on these fields throw. The common field must also be non-null
     * before the colour calls further down.
     */
    private void initSlidingPanel(){
        slidingPanel = (SlidingUpPanelLayout)findViewById(R.id.slidingPanel);

        linearUpPart = (LinearLayout)findViewById(R.id.linearUpPart);

        tv_station_name_player = (TextView)findViewById(R.id.tv_station_name_player);
        // Marquee scrolling only runs on a selected TextView. Without this, a long station name
        // stays cut off when the layout asks for marquee ellipsizing.
        tv_station_name_player.setSelected(true);
        iv_vol = (ImageView)findViewById(R.id.iv_vol);
        volume_seek_bar = (VerticalSeekBar)findViewById(R.id.volume_seek_bar);
        seek_playback = (SeekBar)findViewById(R.id.seek_playback);
        tv_Message_player = (TextView)findViewById(R.id.tv_Message_player);

        iv_playpauseplayer = (ImageView)findViewById(R.id.iv_playpauseplayer);
        iv_backward = (ImageView)findViewById(R.id.iv_backward);
        iv_forward = (ImageView)findViewById(R.id.iv_forward);
        tv_artist= (TextView)findViewById(R.id.tv_artist);
        tv_artist.setSelected(true);
        tv_album= (TextView)findViewById(R.id.tv_album);

        iv_station_img = (ImageView)findViewById(R.id.iv_station_img);

        progressplayer = (ProgressBar)findViewById(R.id.progressplayer);
        chronometer = (Chronometer)findViewById(R.id.chronometer);

        relative_seek = (RelativeLayout)findViewById(R.id.relative_seek);

        relative_recording = (RelativeLayout)findViewById(R.id.relative_recording);
        // INVISIBLE keeps the recording row's space in the layout, unlike the GONE views below.
        relative_recording.setVisibility(View.INVISIBLE);

        iv_rec = (ImageView)findViewById(R.id.iv_rec);

        tv_rec_title  = (TextView)findViewById(R.id.tv_rec_title);


        tv_prgs  = (TextView)findViewById(R.id.tv_prgs);
        tv_prgs.setVisibility(View.GONE);

        relative_1 = (RelativeLayout)findViewById(R.id.relative_1);
        relativeVolume = (LinearLayout)findViewById(R.id.relativeVolume);

        frameBottom = (RelativeLayout)findViewById(R.id.frameBottom);

        audioManager = (AudioManager)getSystemService(AUDIO_SERVICE);
        // The bar's range follows the music stream's own scale, not a fixed 0..100. For example, a
        // stream maximum of 15 with volume 7 puts the thumb at about half. The max is set first
        // because progress is clamped to the current max.
        volume_seek_bar.setMax(audioManager
                .getStreamMaxVolume(AudioManager.STREAM_MUSIC));
        volume_seek_bar.setProgress(audioManager
                .getStreamVolume(AudioManager.STREAM_MUSIC));

        btnClose= (ImageView)findViewById(R.id.btnClose);


        // Only the player_relative area drags the panel open or closed, so touches on the seek
        // bars inside it still reach those bars.
        slidingPanel.setDragView(R.id.player_relative);

        linearDrag = (LinearLayout)findViewById(R.id.linearDrag);

        iv_alarm = (ImageView)findViewById(R.id.iv_alarm);

        linearMergeIcons  = (RelativeLayout)findViewById(R.id.linearMergeIcons);

        // The field and id names differ here: tv_start_time is bound to tv_starttime_progress.
        tv_start_time=(TextView)findViewById(R.id.tv_starttime_progress);
        tv_total_time=(TextView)findViewById(R.id.tv_total_time);

        framePlayer = (FrameLayout)findViewById(R.id.framePlayer);
        // relative_timer is bound to the relative_sleeper id.
        relative_timer = (RelativeLayout)findViewById(R.id.relative_sleeper);


        linearRec = (LinearLayout)findViewById(R.id.linearRec);
        linearRec.setVisibility(View.GONE);
        recChro = (Chronometer)findViewById(R.id.recChro);

        tv_timer_value = (TextView)findViewById(R.id.tv_timer);
        iv_fav = (ImageView)findViewById(R.id.iv_fav);

        relSaveRec = (RelativeLayout) findViewById(R.id.relSaveRec);

        dialogOptions = (LinearLayout)findViewById(R.id.dialogOptions);
        txtDescailmer = (TextView)findViewById(R.id.txtDescailmer);
        txtReport = (TextView)findViewById(R.id.txtReport);

        linearDisclaer = (LinearLayout)findViewById(R.id.linearDisclaer);

        linearTop = (LinearLayout)findViewById(R.id.linearTop);

        relative_download = (RelativeLayout)findViewById(R.id.relative_download);
        btn_lyrics = (ImageView)findViewById(R.id.btn_lyrics);


        linearPodInfo = (LinearLayout)findViewById(R.id.linearPodInfo);
        btnClosePod = (Button)findViewById(R.id.btnClosePod);
        btnConfirmReDownload = (Button)findViewById(R.id.btnConfirmReDownload);
        btnReDownload = (TextView) findViewById(R.id.btnReDownload);
        btnNoReDownload = (TextView) findViewById(R.id.btnNoReDownload);
        btnPlayOnline = (Button)findViewById(R.id.btnPlayOnline);
        btnDisclaimer = (Button)findViewById(R.id.btnDisclaimer);
        btnReport = (Button)findViewById(R.id.btnReport);
        btnMoreShare = (Button)findViewById(R.id.btnMoreShare);
        btnRightInfo = (Button)findViewById(R.id.btnRightInfo);

        lineartitlepod = (LinearLayout)findViewById(R.id.lineartitlepod);
        linearAvi = (LinearLayout)findViewById(R.id.linearAvi);

        txtPodcastType = (TextView)findViewById(R.id.txtPodcastType) ;
        txtName = (TextView)findViewById(R.id.txtName) ;
        txtmetadata = (TextView)findViewById(R.id.txtmetadata) ;
        txtDownlodedDate = (TextView)findViewById(R.id.txtDownlodedDate);


        frameCircle = (RelativeLayout)findViewById(R.id.frameCircle);

        linear2hide = (LinearLayout)findViewById(R.id.linear2hide);
        linearReDownloadConfirm = (LinearLayout)findViewById(R.id.linearReDownloadConfirm);


        // Both toolbar colours are read again on every call, so all these views pick up the
        // current theme each time this method runs.
        linearMergeIcons.setBackgroundColor(common.toolBarColor());
        linearDrag.setBackgroundColor(common.toolBarColor());
        framePlayer.setBackgroundColor(common.toolBarColor());
        dialogOptions.setBackgroundColor(common.toolBarSelectedColor());


        txtInfo = (TextView)findViewById(R.id.txtInfo);
        imgRefresh = (ImageView)findViewById(R.id.imgRefresh);
        imgwBack = (ImageView)findViewById(R.id.imgwBack);
        imgJump = (ImageView)findViewById(R.id.imgJump);



        lv_drawer_settings = (ListView)findViewById(R.id.lv_drawer_settings);

        dpref = DialogSettingPref.getInstance(this);
        webLyrics = (WebView)findViewById(R.id.webLyrics);

        linears = (TextView)findViewById(R.id.linears);
        relative_list = (RelativeLayout)findViewById(R.id.relative_list);
        checkshow = (Switch)findViewById(R.id.checkshow);

        relative_web = (RelativeLayout)findViewById(R.id.relative_web);
        imgBackWeb = (ImageView)findViewById(R.id.imgBackWeb);
        btnTranslate = (ImageView)findViewById(R.id.btnTranslate);
        txtNameTop = (TextView)findViewById(R.id.txtNameTop);
        txtmeta = (TextView)findViewById(R.id.txtmeta);

        relative_lyrics_settings = (RelativeLayout)findViewById(R.id.relative_lyrics_settings);
        linearHideSettings = (LinearLayout)findViewById(R.id.linearHideSettings);
        relInfoLang = (RelativeLayout)findViewById(R.id.relInfoLang);
        rgrpLang = (RadioGroup)findViewById(R.id.rgrpLang);
        btnEng = (RadioButton)findViewById(R.id.btnEng);
        btnPunjabi= (RadioButton)findViewById(R.id.btnPunjabi);
        txtInfoLang= (TextView)findViewById(R.id.txtInfoLang);



        linearDownlodedMsg = (LinearLayout)findViewById(R.id.linearDownlodedMsg);
        btnPlay = (TextView)findViewById(R.id.btnPlay);
        btnOk = (TextView)findViewById(R.id.btnOk);
        txtTitle = (TextView) findViewById(R.id.txtTitle);
        txtCross = (TextView) findViewById(R.id.txtCross);


        linearWeb = (LinearLayout)findViewById(R.id.linearWeb);

        checkNight = (Switch)findViewById(R.id.checkNight);
        rgrpMode = (RadioGroup)findViewById(R.id.rgrpMode);
        radioNight = (RadioButton) findViewById(R.id.radioNight);
        radioAppcolor = (RadioButton) findViewById(R.id.radioAppcolor);

        btnPrevious = (LinearLayout)findViewById(R.id.btnPrevious);
        btnNext = (LinearLayout)findViewById(R.id.btnNext);


        linearInfo = (LinearLayout)findViewById(R.id.linearInfo);

        tv_no_download = (TextView) findViewById(R.id.tv_no_download);
        tv_yes_download = (TextView) findViewById(R.id.tv_yes_download);

        listRadios = (RecyclerView) findViewById(R.id.listRadios);

        linearMyStation1  = (LinearLayout)findViewById(R.id.linearMyStation1);

        relativeMyRadios  = (RelativeLayout) findViewById(R.id.relativeMyRadios);
        linearMyStationOptions = (LinearLayout)findViewById(R.id.linearMyStationOptions);
        txtEditMyStation = (TextView)findViewById(R.id.txtEditMyStation);
        txtDeleteMyStation = (TextView)findViewById(R.id.txtDeleteMyStation);
        txtRequestMyStation = (TextView)findViewById(R.id.txtRequestMyStation);
        txtCloseMyStation = (TextView)findViewById(R.id.txtCloseMyStation);


        tvTitleRequest = (TextView)findViewById(R.id.tvTitleRequest);
        linearRequestMyStation = (LinearLayout)findViewById(R.id.linearRequestMyStation);
        btnCancelRequest = (Button)findViewById(R.id.btnCancelRequest);
        btnSendRequest = (Button)findViewById(R.id.btnSendRequest);

        tvTitleRequest1 = (TextView)findViewById(R.id.tvTitleRequest1);
        linearRequestMyStation1 = (LinearLayout)findViewById(R.id.linearRequestMyStation1);
        btnCancelRequest1 = (Button)findViewById(R.id.btnCancelRequest1);
        btnSendRequest1= (Button)findViewById(R.id.btnSendRequest1);


        // These fields are bound to the ids ending in 1, not to the plain names.
        linearAdd = (LinearLayout)findViewById(R.id.linearAdd1);
        txtHead= (TextView) findViewById(R.id.txtHead1);
        et_station_name = (EditText)findViewById(R.id.et_station_name1);
        et_station_url = (EditText)findViewById(R.id.et_station_url1);
        btnAdd = (Button)findViewById(R.id.btnAdd1);
        imgAdd = (ImageView)findViewById(R.id.imgAdd);

        titleMyRadios = (TextView)findViewById(R.id.titleMyRadios);
        imgBackMystation = (ImageView)findViewById(R.id.imgBackMystation);


        txtRadioName= (TextView)findViewById(R.id.txtRadioName);
        txtUrl= (TextView)findViewById(R.id.txtUrl);
        txtRadioName1= (TextView)findViewById(R.id.txtRadioName1);
        txtUrl1= (TextView)findViewById(R.id.txtUrl1);
        txtRadioName2= (TextView)findViewById(R.id.txtRadioName2);
        txtUrl2= (TextView)findViewById(R.id.txtUrl2);
        txtOfflineFile = (TextView)findViewById(R.id.txtOfflineFile);



        // properties
        txtNameTop.setSelected(true);
        txtmeta.setSelected(true);
        btnClosePod.setBackgroundColor(common.toolBarSelectedColor());
        btnConfirmReDownload.setBackgroundColor(common.toolBarSelectedColor());


        btnPlayOnline.setBackgroundColor(common.toolBarSelectedColor());
        btnDisclaimer.setBackgroundColor(common.toolBarSelectedColor());
        btnReport.setBackgroundColor(common.toolBarSelectedColor());
        btnRightInfo.setBackgroundColor(common.toolBarSelectedColor());
        btnMoreShare.setBackgroundColor(common.toolBarSelectedColor());

        lineartitlepod.setBackgroundColor(common.toolBarSelectedColor());
        linearWeb.setBackgroundColor(common.toolBarSelectedColor());

        txtPodcastType.setTextColor(common.toolBarSelectedColor());
        txtName.setTextColor(common.toolBarSelectedColor());
        txtmetadata.setTextColor(common.toolBarSelectedColor());


        // The previous and next buttons use the float colour, while the other buttons and headers
        // here use the selected toolbar colour.
        btnPrevious.setBackgroundColor(common.getFloatColor());
        btnNext.setBackgroundColor(common.getFloatColor());

        btnPlay.setBackgroundColor(common.toolBarSelectedColor());
        btnOk.setBackgroundColor(common.toolBarSelectedColor());
        btnReDownload.setBackgroundColor(common.toolBarSelectedColor());
        btnNoReDownload.setBackgroundColor(common.toolBarSelectedColor());

        txtDownlodedDate.setTextColor(common.toolBarSelectedColor());


        tv_no_download.setBackgroundColor(common.toolBarSelectedColor());
        tv_yes_download.setBackgroundColor(common.toolBarSelectedColor());

        linearMyStation1.setBackgroundColor(common.toolBarSelectedColor());

        tvTitleRequest.setBackgroundColor(common.toolBarSelectedColor());
        btnCancelRequest.setBackgroundColor(common.toolBarSelectedColor());
        btnSendRequest.setBackgroundColor(common.toolBarSelectedColor());

        tvTitleRequest1.setBackgroundColor(common.toolBarSelectedColor());
        btnCancelRequest1.setBackgroundColor(common.toolBarSelectedColor());
        btnSendRequest1.setBackgroundColor(common.toolBarSelectedColor());


        btnAdd.setBackgroundColor(common.toolBarSelectedColor());

        txtHead.setBackgroundColor(common.toolBarSelectedColor());


        txtRequestMyStation.setBackgroundColor(common.toolBarSelectedColor());
        txtEditMyStation.setBackgroundColor(common.toolBarSelectedColor());
        txtDeleteMyStation.setBackgroundColor(common.toolBarSelectedColor());
        txtCloseMyStation.setBackgroundColor(common.toolBarSelectedColor());

        // Runs last, after every view above is bound and coloured, so both setups can rely on
        // these fields.
        setTranslateSettings();
        initFragmentOptions();



    }



    /**
     * Registers listeners that close overlays of the fragment options.
     */
    private void setClickFragmentptons(){

        btnNoF.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Dismisses the re-download confirmation without acting on it.
                linearReDownloadConfirm.setVisibility(View.GONE);
            }
        });

        // Tapping the upper part closes the lyrics settings and the volume bar
        linearUpPart.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The slide-close animation only plays when the settings panel was actually
                // showing, so a tap while it is hidden does nothing extra.
                if (relative_lyrics_settings.getVisibility() == View.VISIBLE) {
                    relative_lyrics_settings.setVisibility(View.GONE);
                    // Any animation still attached is cleared first, so the close animation starts
                    // from its beginning.
                    relative_lyrics_settings.clearAnimation();
                    relative_lyrics_settings.setAnimation(slideClose);
                    relative_lyrics_settings.getAnimation().start();
                    // The language choices are hidden together with the settings panel so they
                    // don't stay on screen by themselves.
                    rgrpLang.setVisibility(View.GONE);
                }
                // The volume bar is hidden on every tap, whether or not the lyrics settings were
                // open.
                relativeVolume.setVisibility(View.GONE);
            }
        });

    }





    /**
     * Looks up the download, disclaimer and report dialog views, tints them with the toolbar
     * color, then wires their clicks. common must already be set, since every tint reads it.
     */
    private void initFragmentOptions() {
		linearDownlodedMsgF = (LinearLayout) findViewById(R.id.linearDownlodedMsgF);
		linearReDownloadConfirmF = (LinearLayout) findViewById(R.id.linearReDownloadConfirmF);
		btnYesF = (TextView) findViewById(R.id.btnYesF);
		btnNoF = (TextView) findViewById(R.id.btnNoF);
		txtCrossF=(TextView)findViewById(R.id.txtCrossF);
		tv_yes_downloadF=(TextView)findViewById(R.id.tv_yes_downloadF);
		tv_no_downloadF=(TextView)findViewById(R.id.tv_no_downloadF);
		relative_downloadF=(RelativeLayout)findViewById(R.id.relative_downloadF);
		
		//========For Disclamer=============
		linearDisclaerF=(LinearLayout)findViewById(R.id.linearDisclamerF);
		tvTitleDF=(TextView)findViewById(R.id.tvTitleDisF);
		//========For Report=============
		linearTopF=(LinearLayout)findViewById(R.id.linearReportF);
		txtTitleReportF=(TextView)findViewById(R.id.txtTitleReport1F);
		txtMsgReportF=(TextView)findViewById(R.id.txtMsgReport1F);
		btnCancelF=(Button)findViewById(R.id.btnCancelReportF);
		btnSendF=(Button)findViewById(R.id.btnSendReportF);
		txtMsgF=(TextView)findViewById(R.id.txtMsgDisF);
		btnSendDF=(Button)findViewById(R.id.btnSendDisF);
		txtTitleF=(TextView)findViewById(R.id.txtTitleF);
		btnPlayF=(TextView)findViewById(R.id.btnPlayF);
		btnOkF=(TextView)findViewById(R.id.btnOkF);
		btnShareFileF=(TextView)findViewById(R.id.btnShareFileF);
		btnShareFile=(TextView)findViewById(R.id.btnShareFile);
		
		//=========Ui Changes==========
		tv_no_downloadF.setBackgroundColor(common.toolBarSelectedColor());
		tv_yes_downloadF.setBackgroundColor(common.toolBarSelectedColor());
		btnSendDF.setBackgroundColor(common.toolBarSelectedColor());
		tvTitleDF.setBackgroundColor(common.toolBarSelectedColor());
		
		btnSendF.setBackgroundColor(common.toolBarSelectedColor());
		btnCancelF.setBackgroundColor(common.toolBarSelectedColor());
		txtTitleReportF.setBackgroundColor(common.toolBarSelectedColor());
		btnYesF.setBackgroundColor(common.toolBarSelectedColor());
		btnNoF.setBackgroundColor(common.toolBarSelectedColor());
		// Only this message takes the color as its text color; the other views take it as
		// background.
		txtMsgF.setTextColor(common.toolBarSelectedColor());
		btnPlayF.setBackgroundColor(common.toolBarSelectedColor());
		btnOkF.setBackgroundColor(common.toolBarSelectedColor());
		btnShareFileF.setBackgroundColor(common.toolBarSelectedColor());
		btnShareFile.setBackgroundColor(common.toolBarSelectedColor());
		//=========Ui Changes==========
		
		setClickFragmentptons();
		
	}

    /**
     * Volume keys drive the on-screen seek bar only while the sliding panel is expanded; otherwise
     * they, like every other key, go to the default handling.
     */
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // panelState starts as null, so keys fall through to the default until a state has been
        // recorded.
        if (panelState == SlidingUpPanelLayout.PanelState.EXPANDED) {

            if (keyCode == KeyEvent.KEYCODE_VOLUME_UP) {
                relativeVolume.setVisibility(View.VISIBLE);
                int volumnProgress = volume_seek_bar.getProgress();
                volume_seek_bar.setProgress(volumnProgress + 1);
                volume_seek_bar.updateThumb();
                // The hide runnable is built once and shared by both keys. The first press calls
                // start1, and later presses call restart1 with the same runnable.
                if (myRunnable_vol == null) {

                    // Hides the volume overlay again
                    myRunnable_vol = new Runnable() {
                        @Override
                        public void run() {
                            relativeVolume.setVisibility(View.GONE);
                        }
                    };


                    start1();

                } else {
                    restart1();
                }
                // Returning true consumes the key, so the default volume handling does not also
                // run.
                return true;

            }
            // Mirrors the volume-up branch with a step of minus one.
            if (keyCode == KeyEvent.KEYCODE_VOLUME_DOWN) {
                relativeVolume.setVisibility(View.VISIBLE);
                int volumnProgress = volume_seek_bar.getProgress();
                volume_seek_bar.setProgress(volumnProgress - 1);
                volume_seek_bar.updateThumb();
                if (myRunnable_vol == null) {

                    myRunnable_vol = new Runnable() {
                        @Override
                        public void run() {
                            relativeVolume.setVisibility(View.GONE);
                        }
                    };


                    start1();

                } else {
                    restart1();
                }
                return true;
            }
        }

        return super.onKeyDown(keyCode, event);
    }


    /**
     * Wires every control of the sliding player panel. An exception inside the try skips the
     * remaining registrations in that block; it is only printed.
     */
    private void setClicksSlidingPanel() {
        try {

            btnRequestLyrics.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {

                    relative_lyrics_settings.setVisibility(View.GONE);
                    common.sendGmail(HomeActivity.this, "Request Lyrics for:  " + Constant.RADIO_STATION_NAME, "Radio Id== " + station.getRadio_id());
                }
            });

            imgBackMystation.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {

                    relativeMyRadios.setVisibility(View.GONE);
                    relativeMyRadios.clearAnimation();
                    relativeMyRadios.setAnimation(slideClose);
                    relativeMyRadios.getAnimation().start();

                    linearRequestMyStation1.setVisibility(View.GONE);
                    linearMyStationOptions.setVisibility(View.GONE);
                    linearAdd.setVisibility(View.GONE);

                }
            });

            imgAdd.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {

                    edit = false;

                    linearAdd.setVisibility(View.VISIBLE);
                    et_station_url.setText("");
                    et_station_name.setText("");

                }
            });

            btnAdd.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {

                    // Both the name and the url must be non-empty before anything is saved.
                    if (!et_station_name.getText().toString().equals("") && et_station_name.length() > 0) {

                        if (!et_station_url.getText().equals("") && et_station_url.length() > 0) {

                            if (!edit) {

                                if (ifStationExists(et_station_name.getText().toString())) {

                                    Toast.makeText(HomeActivity.this, "Station with this name already exists", Toast.LENGTH_SHORT).show();

                                    return;
                                }

                            } else {

                                // When editing, the duplicate check is skipped if the name is
                                // unchanged (ignoring case). Without this, saving an edit would
                                // collide with the station itself.
                                if (!et_station_name.getText().toString().equalsIgnoreCase(my_stations.get(mystation_index).getRadio_name())) {

                                    if (ifStationExists(et_station_name.getText().toString())) {

                                        Toast.makeText(HomeActivity.this, "Station with this name already exists", Toast.LENGTH_SHORT).show();

                                        return;
                                    }

                                }

                            }

                            linearAdd.setVisibility(View.GONE);

                            Model_Stations s = new Model_Stations();
                            s.setRadio_name(et_station_name.getText().toString());
                            s.setStreaming_url(et_station_url.getText().toString());
                            // The name doubles as the radio id, which is why a second station with
                            // an existing name is rejected above.
                            s.setRadio_id(et_station_name.getText().toString());
                            s.setRadio_rec("true");
                            s.setType("mystation");
                            s.setCatType("mystation");
                            s.setCat_name("My Station");

                            s.SetStation(true);

                            // An edited station keeps its original time; only a new station gets
                            // the current time.
                            if (edit) {

                                s.setCurrent_time(my_stations.get(mystation_index).getCurrent_time());

                            } else {
                                s.setCurrent_time(GetCurrentTime());
                            }

                            // The old entry is removed from preferences before the replacement is
                            // added, so a rename is not stored twice.
                            if (edit) {

                                myPreference.removeStation(HomeActivity.this, my_stations.get(mystation_index));
                            }

                            myPreference.addStation(HomeActivity.this, s);

                            if (edit) {

                                Toast.makeText(HomeActivity.this, "Radio renamed", Toast.LENGTH_SHORT).show();

                                // The replacement goes in at the same index, so the edited row
                                // keeps its place in the list.
                                my_stations.remove(mystation_index);
                                my_stations.add(mystation_index, s);

                                station_adapter.notifyDataSetChanged();

                                edit = false;
                            } else {

                                Toast.makeText(HomeActivity.this, "Radio saved", Toast.LENGTH_SHORT).show();

                                // my_stations can be null before the first station is added. It is
                                // created on demand, and the list view is then rebuilt.
                                if (my_stations == null) {
                                    my_stations = new ArrayList<>();
                                }

                                my_stations.add(s);

                                setupMyRadios();

                            }


                        } else {
                            Toast.makeText(HomeActivity.this, "Please enter valid radio url", Toast.LENGTH_SHORT).show();
                        }
                    } else {
                        Toast.makeText(HomeActivity.this, "Please enter valid radio name", Toast.LENGTH_SHORT).show();
                    }


                }
            });

            txtEditMyStation.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {

                    // Edit, Request and Add-in-edit-mode all read my_stations at mystation_index,
                    // so a row must already be selected.
                    edit = true;

                    linearMyStationOptions.setVisibility(View.GONE);
                    linearAdd.setVisibility(View.VISIBLE);

                    et_station_name.setText(my_stations.get(mystation_index).getRadio_name());
                    et_station_url.setText(my_stations.get(mystation_index).getStreaming_url());

                    linearRequestMyStation1.setVisibility(View.GONE);
                }
            });

            txtDeleteMyStation.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {

                    // -1 means no station is selected.
                    if (mystation_index == -1) {
                        return;
                    }

                    linearMyStationOptions.setVisibility(View.GONE);
                    linearMyStationOptions.clearAnimation();
                    linearMyStationOptions.setAnimation(bottomDown);
                    linearMyStationOptions.getAnimation().start();

                    showDialogForDelete(mystation_index);

                }
            });

            txtRequestMyStation.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {

                    opeRequestDialog(my_stations.get(mystation_index));

                    linearMyStationOptions.setVisibility(View.GONE);
                    linearAdd.setVisibility(View.GONE);

                }
            });

            txtCloseMyStation.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {

                    linearMyStationOptions.setVisibility(View.GONE);

                    linearMyStationOptions.clearAnimation();
                    linearMyStationOptions.setAnimation(bottomDown);
                    linearMyStationOptions.getAnimation().start();
                }
            });

            // The running-download record is saved before the task is queued. Any exception is
            // only logged, and the prompt stays open if the failure happens before it is hidden.
            tv_yes_download.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {

                    try {
                        iv_rec.setImageResource(R.drawable.pause);
                        tv_prgs.setVisibility(View.VISIBLE);
                        Toast.makeText(HomeActivity.this, "Downloading", Toast.LENGTH_SHORT).show();
                        Downloader de = new Downloader();
                        de.setUrl(Constant.STREAMING_URL);
                        de.setName(Constant.RADIO_STATION_NAME);
                        rdao.save(de);

                        Constant.CAT_NAME = station.getCat_name();
                        Constant.DOWN_IMAGE_NAME = Constant.IMAGE_URL;

                        Log.e("playeractivity", "name is=== " + rdao.getNameByUrl(Constant.STREAMING_URL));

                        mServiceManager.addTask(station.getStreaming_url());

                        relative_download.setVisibility(View.GONE);

                    } catch (Exception e) {
                        Log.e("HomeActivity", e.toString());
                    }


                }
            });

            tv_no_download.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {

                    relative_download.setVisibility(View.GONE);
                }
            });

            btnShareFile.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {

                    linearDownlodedMsg.setVisibility(View.GONE);
                    common.shareMp3File(station);
                }
            });
            btnMoreShare.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {

                    ShareStation();
                }
            });

            btnPrevious.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {

                    btnPrevious.setVisibility(View.GONE);
                    btnNext.setVisibility(View.GONE);

                    // The id moves before the lookup and keeps its new value even when no range
                    // matches. A later Next or Previous steps on from there. For example, Previous
                    // from 5541 gives 5540, which is read from GranthDao.
                    showing_shabad_id = (showing_shabad_id - 1);

                    if (list_Detail!=null) {
                        list_Detail.clear();
                    } else {
                        list_Detail=new ArrayList<>();
                    }

                    String Shabad_name = "";
                    String Shabad_name_Pun = "";


                    // The id ranges map to sources: 1..5540 is GranthDao (GranthId 1), 5541..7164
                    // is BhaiGurdaasDao (3), 7321..7402 is BhaiNandDao (4), 11616..12809 is
                    // DasamGranthDao (2), and 12810..12812 is UggardantiDao (5). The ranges do not
                    // overlap, so branch order does not matter. An id in a gap (0, 7165..7320,
                    // 7403..11615, above 12812) matches nothing. list_Detail then stays the
                    // cleared list and the screen is left as it was.
                    if (showing_shabad_id < 5541 && showing_shabad_id > 0) {



                        granthDao=new GranthDao(HomeActivity.this);
                        list_Detail=granthDao.GetdataByShabad(""+showing_shabad_id);
                        GranthId=1;

                        Shabad_name=getString(R.string.guru_granth);
                        Shabad_name_Pun="Sri Guru Granth Sahib Ji";


                    } else if (showing_shabad_id <= 7164 && showing_shabad_id > 5540) {

                        gurdasDao=new BhaiGurdaasDao(HomeActivity.this);

                        list_Detail=gurdasDao.GetdataByShabad(""+showing_shabad_id);
                        GranthId=3;

                        Shabad_name="\u0a2d\u0a3e\u0a08 \u0a17\u0a41\u0a30\u0a26\u0a3e\u0a38 \u0a1c\u0a40 \u0a35\u0a3e\u0a30\u0a3e\u0a02";
                        Shabad_name_Pun="Bhai Gurdas Ji Vaaran";

                    } else if (showing_shabad_id <= 7402 && showing_shabad_id > 7320) {

                        nandDao=new BhaiNandDao(HomeActivity.this);

                        list_Detail=nandDao.GetdataByShabad(""+showing_shabad_id);
                        GranthId=4;

                        Shabad_name="\u0a2d\u0a3e\u0a08 \u0a28\u0a70\u0a26 \u0a32\u0a3e\u0a32 \u0a1c\u0a40 \u0a35\u0a3e\u0a30\u0a3e\u0a02";
                        Shabad_name_Pun="Bhai Nand Lal Ji Varran";

                    } else if (showing_shabad_id <= 12809 && showing_shabad_id > 11615) {

                        GranthId=2;

                        dasamDao=new DasamGranthDao(HomeActivity.this);

                        list_Detail=dasamDao.GetdataByShabad(""+showing_shabad_id);
                        Shabad_name=" \u0a36\u0a4d\u0a30\u0a40 \u0a26\u0a38\u0a2e \u0a17\u0a4d\u0a30\u0a70\u0a25 \u0a38\u0a3e\u0a39\u0a3f\u0a2c \u0a1c\u0a40  ";
                        Shabad_name_Pun="Sri Dasam Granth Sahib";

                    } else if (showing_shabad_id <= 12812 && showing_shabad_id > 12809) {

                        GranthId=5;

                        ugarDao =new UggardantiDao(HomeActivity.this);

                        list_Detail=ugarDao.GetdataByShabad(""+showing_shabad_id);

                        Shabad_name="";
                        Shabad_name_Pun="Uggardanti";

                    }


                    if (list_Detail!=null && list_Detail.size()>0) {

                        txtInfo.setVisibility(View.VISIBLE);
                        txtInfo.setSelected(true);


                        int PageNo=list_Detail.get(0).getPage_no();

                        String Baani="";
                        String Baani_Pun="";

                        // The Baani label is added only for pages 1..13 and 1355..1428. For any
                        // other page Baani and Baani_Pun stay empty.
                        if (PageNo<14
                                || (PageNo>1354 && PageNo<1429)) {
                            Baani=getString(R.string.Baani);
                            Baani_Pun="Baani- ";
                        }

                        String writer="";
                        String writerPun="";

                        // The first line whose writer has more than two characters supplies both
                        // the English and Punjabi writer. Shorter values count as no writer. If no
                        // line qualifies, both stay empty.
                        for (int i=0;i<list_Detail.size();i++) {
                            if (list_Detail.get(i).getWriter().length()>2) {

                                writer=list_Detail.get(i).getWriter();
                                writerPun=list_Detail.get(i).getWriterPun();
                                break;

                            }
                        }

                        // Worked example: Ang 5 with writer W and English raag R gives "Sri Guru
                        // Granth Sahib Ji (Ang-5) W Baani- R". Baani- appears only for the page
                        // ranges checked above.
                        info=Shabad_name_Pun+" (Ang-"+list_Detail.get(0).getPage_no()
                                +") "+writer+" "+Baani_Pun+list_Detail.get(0).getRaagEng();

                        String info_p=Shabad_name+"("+getString(R.string.Ang)+list_Detail.get(0).getPage_no()
                                +") "+writerPun+" "+Baani+list_Detail.get(0).getRaag();

                        Spannable spanRText = new SpannableStringBuilder(info_p);

                        // indexOf never returns -1 here, because ") " is always appended after the
                        // Ang number. The span covers the text from the first ")" to the end, so
                        // the custom font is applied to the writer, Baani label and raag.
                        // SPAN_EXCLUSIVE_INCLUSIVE lets text appended at the end pick up the same
                        // font.
                        int index=info_p.indexOf(")");

                        spanRText.setSpan(new CustomTypefaceSpan("", custom_font), index, info_p.length(), Spannable.SPAN_EXCLUSIVE_INCLUSIVE);

                        // The local String info_p shadows the Spannable field of the same name, so
                        // the field has to be qualified here. The language radio group later reads
                        // this field and info to swap the text without a lookup.
                        HomeActivity.this.info_p=spanRText;


                        if (dpref.showInfoPun()) {
                            txtInfo.setText(HomeActivity.this.info_p);
                        } else {
                            txtInfo.setText(info);
                        }

                        // set lyrics to list

                        if (list_Detail!=null && list_Detail.size()>0) {

                            List<Ang_Details>  ListDetails=list_Detail;
                            lyricsAdapter = new LyricsAdapter(HomeActivity.this, ListDetails);
                            lv_drawer_settings.setAdapter(lyricsAdapter);
                        }


                    }


                }
            });

            btnNext.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {

                    btnPrevious.setVisibility(View.GONE);
                    btnNext.setVisibility(View.GONE);

                    // Same lookup as Previous, one id forward. For example, Next from 5540 gives
                    // 5541, which is the first id read from BhaiGurdaasDao. Any change to the id
                    // ranges or info format has to be made in both handlers.
                    showing_shabad_id = (showing_shabad_id + 1);

                    if (list_Detail!=null) {
                        list_Detail.clear();
                    } else {
                        list_Detail=new ArrayList<>();
                    }

                    String Shabad_name = "";
                    String Shabad_name_Pun = "";


                    if (showing_shabad_id < 5541 && showing_shabad_id > 0) {

                        granthDao=new GranthDao(HomeActivity.this);
                        list_Detail=granthDao.GetdataByShabad(""+showing_shabad_id);

                        GranthId=1;

                        Shabad_name=getString(R.string.guru_granth);
                        Shabad_name_Pun="Sri Guru Granth Sahib Ji";


                    } else if (showing_shabad_id <= 7164 && showing_shabad_id > 5540) {

                        gurdasDao=new BhaiGurdaasDao(HomeActivity.this);

                        list_Detail=gurdasDao.GetdataByShabad(""+showing_shabad_id);

                        GranthId=3;

                        Shabad_name="\u0a2d\u0a3e\u0a08 \u0a17\u0a41\u0a30\u0a26\u0a3e\u0a38 \u0a1c\u0a40 \u0a35\u0a3e\u0a30\u0a3e\u0a02";
                        Shabad_name_Pun="Bhai Gurdas Ji Vaaran";

                    } else if (showing_shabad_id <= 7402 && showing_shabad_id > 7320) {

                        nandDao=new BhaiNandDao(HomeActivity.this);

                        list_Detail=nandDao.GetdataByShabad(""+showing_shabad_id);
                        GranthId=4;

                        Shabad_name="\u0a2d\u0a3e\u0a08 \u0a28\u0a70\u0a26 \u0a32\u0a3e\u0a32 \u0a1c\u0a40 \u0a35\u0a3e\u0a30\u0a3e\u0a02";
                        Shabad_name_Pun="Bhai Nand Lal Ji Varran";

                    } else if (showing_shabad_id <= 12809 && showing_shabad_id > 11615) {

                        GranthId=2;

                        dasamDao=new DasamGranthDao(HomeActivity.this);
                        list_Detail=dasamDao.GetdataByShabad(""+showing_shabad_id);

                        Shabad_name=" \u0a36\u0a4d\u0a30\u0a40 \u0a26\u0a38\u0a2e \u0a17\u0a4d\u0a30\u0a70\u0a25 \u0a38\u0a3e\u0a39\u0a3f\u0a2c \u0a1c\u0a40  ";
                        Shabad_name_Pun="Sri Dasam Granth Sahib";

                    } else if (showing_shabad_id <= 12812 && showing_shabad_id > 12809) {

                        GranthId=5;

                        ugarDao =new UggardantiDao(HomeActivity.this);
                        list_Detail=ugarDao.GetdataByShabad(""+showing_shabad_id);

                        Shabad_name="";
                        Shabad_name_Pun="Uggardanti";

                    }

                    if (list_Detail!=null && list_Detail.size()>0) {

                        txtInfo.setVisibility(View.VISIBLE);
                        txtInfo.setSelected(true);


                        int PageNo=list_Detail.get(0).getPage_no();

                        String Baani="";
                        String Baani_Pun="";

                        if (PageNo<14
                                || (PageNo>1354 && PageNo<1429)) {
                            Baani=getString(R.string.Baani);
                            Baani_Pun="Baani- ";
                        }

                        String writer="";
                        String writerPun="";

                        for (int i=0;i<list_Detail.size();i++) {
                            if (list_Detail.get(i).getWriter().length()>2) {

                                writer=list_Detail.get(i).getWriter();
                                writerPun=list_Detail.get(i).getWriterPun();
                                break;

                            }
                        }

                        info=Shabad_name_Pun+" (Ang-"+list_Detail.get(0).getPage_no()
                                +") "+writer+" "+Baani_Pun+list_Detail.get(0).getRaagEng();

                        String info_p=Shabad_name+"("+getString(R.string.Ang)+list_Detail.get(0).getPage_no()
                                +") "+writerPun+" "+Baani+list_Detail.get(0).getRaag();

                        Spannable spanRText = new SpannableStringBuilder(info_p);

                        int index=info_p.indexOf(")");

                        spanRText.setSpan(new CustomTypefaceSpan("", custom_font), index, info_p.length(), Spannable.SPAN_EXCLUSIVE_INCLUSIVE);

                        HomeActivity.this.info_p=spanRText;


                        if (dpref.showInfoPun()) {
                            txtInfo.setText(HomeActivity.this.info_p);
                        } else {
                            txtInfo.setText(info);
                        }

                        // set lyrics to list

                        if (list_Detail!=null && list_Detail.size()>0) {

                            List<Ang_Details>  ListDetails=list_Detail;
                            lyricsAdapter = new LyricsAdapter(HomeActivity.this, ListDetails);
                            lv_drawer_settings.setAdapter(lyricsAdapter);
                        }


                    }



                }
            });

            lv_drawer_settings.setOnScrollListener(new AbsListView.OnScrollListener() {
                @Override
                public void onScrollStateChanged(AbsListView view, int scrollState) {

                    // SCROLL_AXIS_VERTICAL is 2, and canScrollList treats any positive value as
                    // "downward". So this asks whether the list can still scroll down. Together
                    // with scrollState 0 (SCROLL_STATE_IDLE), it fires once the list has come to
                    // rest at its bottom. A list too short to scroll also passes as soon as it
                    // goes idle.
                    if (view.canScrollList(View.SCROLL_AXIS_VERTICAL) == false && scrollState == 0) //if last item
                    {
                        Log.e("Last", "Last");

                        btnPrevious.setVisibility(View.VISIBLE);
                        btnNext.setVisibility(View.VISIBLE);


                        // A fresh runnable is assigned each time the bottom is reached, before
                        // start_button() runs. It only hides the Previous and Next buttons.
                        nextprevRunnable=new Runnable() {
                            @Override
                            public void run() {
                                btnPrevious.setVisibility(View.GONE);
                                btnNext.setVisibility(View.GONE);

                            }
                        };

                        start_button();

                    } else {
                        btnPrevious.setVisibility(View.GONE);
                        btnNext.setVisibility(View.GONE);
                    }

                }

                @Override
                public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {

                    // preLast changes only when the last visible item reaches the total and
                    // differs from the previous value.
                    int lastItem = firstVisibleItem + visibleItemCount;
                    if (lastItem == totalItemCount && preLast != lastItem) {
                        preLast = lastItem;
                    }
                }
            });

            txtCross.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {

                    linearDownlodedMsg.setVisibility(View.GONE);
                }
            });

            // Persists the language choice and swaps the text using the stored info or info_p,
            // then hides the selector.
            rgrpLang.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
                @Override
                public void onCheckedChanged(RadioGroup group, int checkedId) {

                    if (checkedId==R.id.btnPunjabi) {
                        Log.e("HomeActivity", "Punjabi Clicked");

                        dpref.SetinfoPun(true);
                        txtInfo.setText(info_p);

                        rgrpLang.setVisibility(View.GONE);

                        txtInfoLang.setText("Punjabi");

                    } else if (checkedId==R.id.btnEng) {
                        Log.e("HomeActivity", "English Clicked");

                        dpref.SetinfoPun(false);
                        txtInfo.setText(info);

                        rgrpLang.setVisibility(View.GONE);

                        txtInfoLang.setText("English");
                    }
                }
            });

            imgRefresh.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The current url is reloaded while the loading view replaces the web view.
                    webLyrics.loadUrl(webLyrics.getUrl());

                    linearAvi.setVisibility(View.VISIBLE);
                    webLyrics.setVisibility(View.GONE);
                }
            });

            imgwBack.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {

                    // Back navigation stops at the Lyrics_2 page (compared ignoring case).
                    if (!webLyrics.getUrl().equalsIgnoreCase(Lyrics_2)) {
                        webLyrics.goBack();
                    }

                }
            });

            btnTranslate.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {

                    if (station==null) {
                        Toast.makeText(HomeActivity.this, "Still Loading... ", Toast.LENGTH_SHORT).show();

                        return;
                    }

                    Log.e("HomeActivity", "Constant cat nem=== "+Constant.ARTIST_NAME);

                    // Constant.FROM picks the list that opens: recordings for "offline" or
                    // "recording", songs for "offline_player", and the radio panel for any other
                    // value.
                    if (Constant.FROM.equalsIgnoreCase("offline")
                            || Constant.FROM.equalsIgnoreCase("recording")) {

                        relative_Playlist.setVisibility(View.VISIBLE);
                        openRecPlaylist();

                    } else if (Constant.FROM.equalsIgnoreCase("offline_player")) {

                        relative_Playlist.setVisibility(View.VISIBLE);

                        openSongsPlaylist();

                    } else {

                        if (txtmetadata.getText().toString().equalsIgnoreCase("My Station")
                                || (station.getType() != null
                                && station.getType().equalsIgnoreCase("mystation"))) {

                            relativeMyRadios.setVisibility(View.VISIBLE);

                            relativeMyRadios.clearAnimation();
                            relativeMyRadios.setAnimation(slideOpen);
                            relativeMyRadios.getAnimation().start();

                        } else {

                            relativeMyRadios.setVisibility(View.VISIBLE);

                            relativeMyRadios.clearAnimation();
                            relativeMyRadios.setAnimation(slideOpen);
                            relativeMyRadios.getAnimation().start();
                        }



                    }

                }
            });

            imgBackWeb.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {

                    relative_web.setVisibility(View.GONE);
                }
            });

            relInfoLang.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {

                    if (rgrpLang.getVisibility()==View.GONE) {
                        rgrpLang.setVisibility(View.VISIBLE);
                    } else {
                        rgrpLang.setVisibility(View.GONE);
                    }

                }
            });

            // The choice is saved before the panels change. Turning it on rebuilds the lyrics
            // view.
            checkshow.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
                @Override
                public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {

                    myPreference.saveLyricsShow(isChecked);

                    if (isChecked) {

                        linearHideSettings.setVisibility(View.VISIBLE);
                        SetupLyrics();
                    } else {

                        relative_list.setVisibility(View.GONE);

                        linearHideSettings.setVisibility(View.GONE);
                        linearRequestLyrics.setVisibility(View.GONE);
                    }



                }
            });

            btnConfirmReDownload.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {

                    linearReDownloadConfirm.setVisibility(View.VISIBLE);
                    linearPodInfo.setVisibility(View.GONE);
                }
            });

            btnOk.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {

                    linearReDownloadConfirm.setVisibility(View.VISIBLE);
                    linearDownlodedMsg.setVisibility(View.GONE);
                }
            });

            btnReDownload.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {

                    linearReDownloadConfirm.setVisibility(View.GONE);

                    Toast.makeText(HomeActivity.this, "Downloading", Toast.LENGTH_LONG).show();

                    Constant.CAT_NAME = station.getCat_name();
                    Constant.DOWN_IMAGE_NAME = Constant.IMAGE_URL_API+station.getRadio_image();

                    Log.e("HomeActivity", "Cat name== " + Constant.CAT_NAME);
                    Log.e("HomeActivity", "Image Url== " + Constant.IMAGE_URL);

                    Downloader de = new Downloader();

                    Log.e("HomeActivity", "Onlinr url is== " + station.getOnline_play_url());

                    de.setUrl(station.getOnline_play_url());
                    de.setName(station.getRadio_name());
                    rdao.save(de);
                    Log.e("playeractivity", "name is=== " + rdao.getNameByUrl(station.getOnline_play_url()));
                    // Status 1 matches the "downloading" code that the record button reads to
                    // offer pause.
                    station.setStatus(1);
                    mServiceManager.addTask(station.getOnline_play_url());

                    iv_rec.setImageResource(R.drawable.pause);
                }
            });

            btnNoReDownload.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {

                    linearReDownloadConfirm.setVisibility(View.GONE);
                }
            });

            btnPlay.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {

                    linearDownlodedMsg.setVisibility(View.GONE);

                    // A running stream is first told to stop with message 24. The exoPlayer and
                    // service are then stopped before the podcast is set up, so only one source
                    // plays.
                    if (Constant.IS_PLAYING) {
                        intentForService.putExtra("activityMessage", 24);
                        sendBroadcast(intentForService);
                    }

                    if (RadiophonyService.exoPlayer != null) {
                        RadiophonyService.exoPlayer.stop();
                        Intent service = new Intent(HomeActivity.this, RadiophonyService.class);
                        stopService(service);
                    }

                    Constant.FROM = "podcast";

                    Constant.IS_PLAYING = true;
                    Constant.IS_RECORDING = false;

                    // The station's streaming url is replaced with its online play url before
                    // initialize, so the service plays the podcast url. Constant.STREAMING_URL is
                    // kept in step with it.
                    station.setStreaming_url(station.getOnline_play_url());
                    Constant.STREAMING_URL = station.getOnline_play_url();

                    // The service is initialized with the station before it is started.
                    RadiophonyService.initialize(HomeActivity.this, station, 1);

                    Intent service = new Intent(HomeActivity.this, RadiophonyService.class);
                    startService(service);

                    Log.e("Stations", "Url is=== " + Constant.STREAMING_URL);

                    Constant.IMAGE_URL = Constant.IMAGE_URL_API+station.getRadio_image();
                    Constant.RADIO_STATION_NAME = station.getRadio_name();

                    SetPlayPause();
                    SetPlayerVisible(true);

                    StartHandler();

                    Constant.IS_HANDLER_ACTIVE = true;
                }
            });
            btnPlayOnline.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    linearPodInfo.setVisibility(View.GONE);

                    if (Constant.IS_PLAYING) {
                        intentForService.putExtra("activityMessage", 24);
                        sendBroadcast(intentForService);
                    }

                    if (RadiophonyService.exoPlayer != null) {
                        RadiophonyService.exoPlayer.stop();
                        Intent service = new Intent(HomeActivity.this, RadiophonyService.class);
                        stopService(service);
                    }

                    Constant.FROM = "podcast";

                    Constant.IS_PLAYING = true;
                    Constant.IS_RECORDING = false;

                    station.setStreaming_url(station.getOnline_play_url());
                    Constant.STREAMING_URL = station.getOnline_play_url();

                    RadiophonyService.initialize(HomeActivity.this, station, 1);

                    Intent service = new Intent(HomeActivity.this, RadiophonyService.class);
                    startService(service);

                    Log.e("Stations", "Url is=== " + Constant.STREAMING_URL);

                    Constant.IMAGE_URL = Constant.IMAGE_URL_API+station.getRadio_image();
                    Constant.RADIO_STATION_NAME = station.getRadio_name();

                    SetPlayPause();
                    SetPlayerVisible(true);

                    StartHandler();

                    Constant.IS_HANDLER_ACTIVE = true;

                }
            });

            btnReport.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {

                    // Stations labelled "My Station" have no report target, so this opens the
                    // request dialog instead.
                    if (txtmetadata.getText().toString().equalsIgnoreCase("My Station")) {
                        linearPodInfo.setVisibility(View.GONE);
                        opeRequestDialog(station);

                        return;
                    }

                    linearTop.setVisibility(View.VISIBLE);
                    linearDisclaer.setVisibility(View.GONE);
                    ShowReortDialog(true);
                    dialogOptions.setVisibility(View.GONE);
                    linearPodInfo.setVisibility(View.GONE);

                }
            });
            btnRightInfo.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {

                    linearPodInfo.setVisibility(View.GONE);

                    // Lyrics routing: text containing "http" opens the web panel, and any other
                    // non-empty text opens the lyrics settings. With no lyrics, a podcast still
                    // shows settings (plus the request button if lyrics display is on); any other
                    // source loads the no_info asset page.
                    if (station.getLyrics()!=null && station.getLyrics().length()>0) {

                        if (station.getLyrics().contains("http")) {

                            relative_web.setVisibility(View.VISIBLE);


                        } else {

                            relative_lyrics_settings.setVisibility(View.VISIBLE);
                            relative_lyrics_settings.clearAnimation();
                            relative_lyrics_settings.setAnimation(slideOpen);
                            relative_lyrics_settings.getAnimation().start();

                            linear_lyrics_settings.setVisibility(View.VISIBLE);
                            linearRequestLyrics.setVisibility(View.GONE);
                            linearHideSettings.setVisibility(View.VISIBLE);

                            relative_web.setVisibility(View.GONE);
                        }


                    } else if ((station.getLyrics()==null || !station.getLyrics().contains("http"))
                            && (station.getLyrics()==null || station.getLyrics().length()<=0)) {
                        Log.e("HomeActivity", "No Lyrics for this station But showing Settings");

                        // Request Lyrics is shown only when the lyrics-show preference is on.
                        if (Constant.FROM.equalsIgnoreCase("podcast")) {

                            relative_lyrics_settings.setVisibility(View.VISIBLE);
                            relative_lyrics_settings.clearAnimation();
                            relative_lyrics_settings.setAnimation(slideOpen);
                            relative_lyrics_settings.getAnimation().start();

                            relative_web.setVisibility(View.GONE);

                            linearRequestLyrics.setVisibility(View.GONE);
                            linearHideSettings.setVisibility(View.GONE);

                            if (myPreference.getLyricsShow()) {
                                linearRequestLyrics.setVisibility(View.VISIBLE);
                                linearHideSettings.setVisibility(View.GONE);
                            }

                        } else {

                            Log.e("HomeActivity", "No Lyrics for this station");

                            relative_web.setVisibility(View.VISIBLE);

                            webLyrics.loadUrl(No_info);
                            webLyrics.setVisibility(View.VISIBLE);
                        }




                    } else {
                        Log.e("HomeActivity", "No Lyrics for this station");

                        relative_web.setVisibility(View.VISIBLE);

                    }



                }
            });
            btnDisclaimer.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {

                    linearDisclaer.setVisibility(View.VISIBLE);
                    linearPodInfo.setVisibility(View.GONE);
                    dialogOptions.setVisibility(View.GONE);
                    linearTop.setVisibility(View.GONE);
                    ShowDisclaimer();
                }
            });
            btnClosePod.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {

                    linearPodInfo.setVisibility(View.GONE);
                }
            });

            frameBottom.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    linearPodInfo.setVisibility(View.GONE);
                    linearDownlodedMsg.setVisibility(View.GONE);
                    linearBig.setVisibility(View.GONE);

                    // The settings sheet is animated closed only if it was open. The other
                    // overlays are simply hidden.
                    if (relative_lyrics_settings.getVisibility()==View.VISIBLE){
                        relative_lyrics_settings.setVisibility(View.GONE);

                        relative_lyrics_settings.clearAnimation();
                        relative_lyrics_settings.setAnimation(slideClose);
                        relative_lyrics_settings.getAnimation().start();

                        rgrpLang.setVisibility(View.GONE);
                    }

                    relativeVolume.setVisibility(View.GONE);
                }
            });

            frameCircle.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    linearPodInfo.setVisibility(View.GONE);
                    linearDownlodedMsg.setVisibility(View.GONE);
                    linearBig.setVisibility(View.GONE);

                    if (relative_lyrics_settings.getVisibility()==View.VISIBLE){
                        relative_lyrics_settings.setVisibility(View.GONE);

                        relative_lyrics_settings.clearAnimation();
                        relative_lyrics_settings.setAnimation(slideClose);
                        relative_lyrics_settings.getAnimation().start();

                        rgrpLang.setVisibility(View.GONE);
                    }

                    relativeVolume.setVisibility(View.GONE);
                }
            });

            btn_lyrics.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {

                    // Offline sources show the metadata dialog; streams show the podcast info
                    // sheet.
                    if (Constant.FROM.equalsIgnoreCase("offline_player") || Constant.FROM.equalsIgnoreCase("offline")
                            || Constant.FROM.equalsIgnoreCase("recording")) {
                        linearBig.setVisibility(View.VISIBLE);

                        showMetadataDialog();
                    } else {
                        linearPodInfo.setVisibility(View.VISIBLE);
                    }


                }
            });
            onSeekBarChangeListener = new SeekBar.OnSeekBarChangeListener() {
                @Override
                public void onProgressChanged(SeekBar seekBar, int i, boolean b) {

                    // Only user drags (b true) seek, so progress set from code does not loop back
                    // into a seek. The exoPlayer is used when it exists; otherwise the seek goes
                    // to BassService.
                    if (RadiophonyService.exoPlayer != null && b) {
                        Log.e("HomeActivity", "in Podcast");
                        RadiophonyService.exoPlayer.seekTo(i);
                    } else if (b) {
                        BassService.SeekTo(i);
                    }

                }

                @Override
                public void onStartTrackingTouch(SeekBar seekBar) {
                    Log.e("HomeActivity", "On Stop Tracking");
                }

                @Override
                public void onStopTrackingTouch(SeekBar seekBar) {
                    Log.e("HomeActivity", "On STart Tracking");
                }
            };

            txtReport.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {

                    linearTop.setVisibility(View.VISIBLE);
                    linearDisclaer.setVisibility(View.GONE);
                    ShowReortDialog(true);
                    dialogOptions.setVisibility(View.GONE);
                }
            });

            txtDescailmer.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {

                    linearDisclaer.setVisibility(View.VISIBLE);
                    linearTop.setVisibility(View.GONE);
                    ShowDisclaimer();
                    dialogOptions.setVisibility(View.GONE);
                }
            });
            iv_fav.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {

                    if (Constant.FROM.equalsIgnoreCase("offline_player")) {

                        // The offline player takes the song from list_song at CURRENT_POSITION.
                        // Offline files and recordings look the song up in the MediaStore by url
                        // instead, and nothing is toggled if none is found.
                        MusicUtil.toggleFavorite(HomeActivity.this, list_song.get(Constant.CURRENT_POSITION));
                        updateIsFavorite(list_song.get(Constant.CURRENT_POSITION));

                    } else if (Constant.FROM.equalsIgnoreCase("offline") || Constant.FROM.equalsIgnoreCase("recording")) {
                        long mItemId = Common.getSongIdFromMediaStore(Constant.STREAMING_URL, HomeActivity.this);

                        Song song = SongLoader.getSong(HomeActivity.this, (int) mItemId);

                        if (song != null) {
                            MusicUtil.toggleFavorite(HomeActivity.this, song);
                            updateIsFavorite(song);
                        }

                    } else {
                        MarkFavourite();
                    }


                }
            });

            iv_playpause.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    HandlePlayPause();
                }
            });


            linearRec.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {

                }
            });

            btnShare.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {

                }
            });

            seek_playback.setOnSeekBarChangeListener(onSeekBarChangeListener);

            volume_seek_bar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
                @Override
                public void onStopTrackingTouch(SeekBar seekBar) {
                    Log.e("HomeActivity", "On STop Tracking");
                }

                @Override
                public void onStartTrackingTouch(SeekBar seekBar) {
                    Log.e("HomeActivity", "On STart Tracking");
                }

                @Override
                public void onProgressChanged(SeekBar seekBar, int progress,
                                              boolean fromUser) {
                    // Progress is used directly as the STREAM_MUSIC volume index, so the bar's
                    // range has to match the stream's index range. Flag 0 shows no system volume
                    // UI.
                    audioManager.setStreamVolume(AudioManager.STREAM_MUSIC, progress, 0);
                    volume_seek_bar.setProgress(progress);
                    Log.d("volume value", progress + "");
                    restart1();
                }
            });
        } catch (Exception e) {
            e.printStackTrace();
        }


        // This and the listeners after it are registered outside the try. They are still wired
        // even if a registration inside the try threw.
        btnClose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                slidingPanel.setPanelState(SlidingUpPanelLayout.PanelState.COLLAPSED);

                linearDisclaer.setVisibility(View.GONE);
                linearTop.setVisibility(View.GONE);
                linearReDownloadConfirm.setVisibility(View.GONE);
                linearPodInfo.setVisibility(View.GONE);
                linearDownlodedMsg.setVisibility(View.GONE);
                linearBig.setVisibility(View.GONE);
            }
        });


        linearDrag.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                linearDisclaer.setVisibility(View.GONE);
            }
        });

        // The empty listener makes the sheet clickable, so taps on it are consumed and do not fall
        // through to the views behind it.
        relative_lyrics_settings.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

            }
        });

        // Any touch on the lyrics list closes an open settings sheet. Returning false lets the
        // list still scroll and handle clicks.
        lv_drawer_settings.setOnTouchListener(new View.OnTouchListener() {

            @Override
            public boolean onTouch(View v, MotionEvent event) {

                if (relative_lyrics_settings.getVisibility() == View.VISIBLE) {
                    relative_lyrics_settings.setVisibility(View.GONE);

                    relative_lyrics_settings.clearAnimation();
                    relative_lyrics_settings.setAnimation(slideClose);
                    relative_lyrics_settings.getAnimation().start();

                    rgrpLang.setVisibility(View.GONE);
                }
                return false;
            } });
        iv_playpauseplayer.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                HandlePlayPause();
            }
        });
        slidingPanel.addPanelSlideListener(new SlidingUpPanelLayout.PanelSlideListener() {
            @Override
            public void onPanelSlide(View panel, float slideOffset) {
                Log.e("HomeActivity", "On Panel slide called");

                linearMergeIcons.setVisibility(View.VISIBLE);
                player_relative.setVisibility(View.VISIBLE);

                // The player and the merged icons cross-fade by slide offset band. For example, an
                // offset of 0.4 gives the player 0.7 and the icons 0.3. Exact band edges (0.3,
                // 0.5, 0.7, 0.9) and offsets above 0.9 and below 1 match no branch, so the last
                // alphas stay.
                if(slideOffset>0. && slideOffset<0.3){
                    player_relative.setAlpha(.9f);
                    linearMergeIcons.setAlpha(.1f);
                }
                else if(slideOffset>0.3 && slideOffset<0.5){
                    player_relative.setAlpha((float) 0.7);
                    linearMergeIcons.setAlpha((float) 0.3);
                }
                else if(slideOffset>0.5 && slideOffset<0.7){
                    player_relative.setAlpha((float) 0.5);
                    linearMergeIcons.setAlpha((float) 0.6);
                }
                else if(slideOffset>0.7 && slideOffset<0.9){
                    player_relative.setAlpha((float) 0.1);
                    linearMergeIcons.setAlpha((float) 0.9);
                }

                else if(slideOffset==0){
                    player_relative.setAlpha(1);
                    linearMergeIcons.setAlpha(0);
                }
                else if(slideOffset==1.0){
                    linearMergeIcons.setAlpha(1);
                    player_relative.setAlpha(0);
                }

            }

            @Override
            public void onPanelStateChanged(View panel, SlidingUpPanelLayout.PanelState previousState, SlidingUpPanelLayout.PanelState newState) {
                // Collapsing closes the web and lyrics overlays and unlocks orientation. Expanding
                // locks portrait. Other states leave panelState unchanged.
                if (newState == SlidingUpPanelLayout.PanelState.COLLAPSED) {

                    player_relative.setVisibility(View.VISIBLE);

                    linearMergeIcons.setVisibility(View.GONE);

                    relative_web.setVisibility(View.GONE);
                    relative_lyrics_settings.setVisibility(View.GONE);

                    rgrpLang.setVisibility(View.GONE);
                    panelState = SlidingUpPanelLayout.PanelState.COLLAPSED;

                    setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_UNSPECIFIED);
                } else if (newState == SlidingUpPanelLayout.PanelState.EXPANDED) {
                    panelState = SlidingUpPanelLayout.PanelState.EXPANDED;

                    setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
                }
            }
        });

        iv_backward.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                // A failure to move to the previous item is only logged.
                try {
                    SetPrevious();
                } catch (IOException e) {
                    Log.e("HomeActivity", e.toString());
                }


            }
        });
        iv_forward.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                try {
                    SetNext();
                } catch (IOException e) {
                    Log.e("HomeActivity", e.toString());
                }

            }
        });

        // The empty listener makes the full player consume taps, so they do not reach the views
        // underneath.
        fullPlayerLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

            }
        });

        iv_rec.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                try {

                    linearPodInfo.setVisibility(View.GONE);
                    linearBig.setVisibility(View.GONE);
                    linearDownlodedMsg.setVisibility(View.GONE);


                    if (Constant.FROM.equalsIgnoreCase("offline_player")) {
                        AddToPlaylistDialog.create(list_song.get(Constant.CURRENT_POSITION))
                                .show(getSupportFragmentManager(), "ADD_PLAYLIST");
                    } else if (Constant.FROM == "podcast") {

                        station = RadiophonyService.getInstance().getPlayingRadioStation();

                        if (station == null)
                            return;

                        // An empty radio_rec disables downloading for the station. Stations added
                        // by the user always carry "true".
                        if (station.getRadio_rec().equalsIgnoreCase("")) {

                            Toast.makeText(HomeActivity.this, "Downloading feature is not available for this station due to Copyright", Toast.LENGTH_SHORT).show();

                        } else {

                            // Download status codes as this handler treats them: 5 complete, 2
                            // already downloaded, 1 downloading (pause it and mark 3), 3 paused
                            // (resume it and mark 1), 0 not started (show the download prompt).
                            // Any other value does nothing.
                            int status = dao.getStatusByUrl(station.getOnline_play_url());

                            Log.e("Status is", status + "");

                            if (status == 5) {

                                Toast.makeText(HomeActivity.this, "Complete", Toast.LENGTH_SHORT).show();

                            } else if (status == 2) {

                                iv_rec.setImageResource(R.drawable.downloded);

                                linearDownlodedMsg.setVisibility(View.VISIBLE);

                                txtTitle.setText(" File has already Downloded \nDownloading " + station.getDownloded_date());

                            } else if (status == 1) {
                                Log.e("taggg", "list is not null");
                                iv_rec.setImageResource(R.drawable.download);
                                mServiceManager.pauseTask(station.getStreaming_url());
                                station.setStatus(3);
                                tv_prgs.setVisibility(View.GONE);

                                Toast.makeText(HomeActivity.this, "Download Pause", Toast.LENGTH_SHORT).show();

                            } else if (status == 3) {
                                tv_prgs.setVisibility(View.VISIBLE);
                                mServiceManager.continueTask(station.getStreaming_url());
                                iv_rec.setImageResource(R.drawable.pause);
                                station.setStatus(1);
                                Toast.makeText(HomeActivity.this, "Download Resume", Toast.LENGTH_SHORT).show();
                                Log.e("taggg", "Paused");

                            } else if (status == 0) {
                                relative_download.setVisibility(View.VISIBLE);

                            }


                        }

                    } else {

                        station = BassService.getInstance().getStation();
                        if (station == null)
                            return;

                        if (station.getRadio_rec().equalsIgnoreCase("")) {

                            Toast.makeText(HomeActivity.this, "Recording feature is not available for this station due to Copyright", Toast.LENGTH_SHORT).show();

                        } else {
                            Log.e("HomeActivity", "REcording alive value== " + Constant.IS_RECORDING_ALIVE);
                            // The record button toggles. If a recording is running it is stopped
                            // via message 22 with recStatus false; otherwise a new one is started
                            // with recStatus true.
                            if (Constant.IS_RECORDING_ALIVE) {
                                iv_rec.setImageResource(R.drawable.rec_play);

                                intentForService.putExtra("activityMessage", 22);
                                intentForService.putExtra("recStatus", false);
                                sendBroadcast(intentForService);
                                relative_recording.setVisibility(View.INVISIBLE);

                                try {

                                    HomeActivity.chronometer.getText().toString();
                                    // Elapsed time is measured from the chronometer base set with
                                    // elapsedRealtime when recording started. Both values must
                                    // come from the same clock. For example, a base of 10000 and a
                                    // now of 11500 give 1500 ms.
                                    timeElapsed = SystemClock.elapsedRealtime() - HomeActivity.chronometer.getBase();

                                    Log.e("taggggg", "timeElapsed is ====" + timeElapsed);

                                } catch (Exception e) {
                                    e.printStackTrace();
                                }

                                // The recording flag is cleared whether or not the clip is kept. A
                                // clip under 2000 ms only gets a toast; a longer one opens the
                                // save sheet.
                                Constant.IS_RECORDING_ALIVE = false;

                                if (timeElapsed < 2000) {
                                    Toast.makeText(HomeActivity.this, "Recording is too short", Toast.LENGTH_SHORT).show();

                                } else {

                                    relSaveRec.setVisibility(View.VISIBLE);
                                    relSaveRec.startAnimation(bottomUp);
                                    ShowDialog(timeElapsed);
                                }

                                iv_backward.setClickable(true);

                                iv_forward.setClickable(true);

                                hideRecTime();


                            } else {

                                visibleRecTime();

                                tv_prgs.setVisibility(View.GONE);

                                // Both chronometers are reset to now, so the elapsed time computed
                                // on stop counts from this tap.
                                chronometer.setBase(SystemClock.elapsedRealtime());
                                recChro.setBase(SystemClock.elapsedRealtime());
                                chronometer.setVisibility(View.VISIBLE);
                                tv_rec_title.setVisibility(View.VISIBLE);


                                // The recording starts only while something is playing. Otherwise
                                // the timers are reset and shown, but IS_RECORDING_ALIVE stays
                                // false, so the next tap takes this branch again.
                                if (Constant.IS_PLAYING) {

                                    Constant.IS_RECORDING_ALIVE = true;

                                    relative_recording.setVisibility(View.VISIBLE);

                                    iv_rec.setImageResource(R.drawable.stop);

                                    File dir = new File(StorageUtils.getRoot(HomeActivity.this) + "/" + Constant.RECORDING_PATH);

                                    boolean success = true;

                                    if (!dir.exists()) {
                                        success = dir.mkdirs();
                                    }

                                    // FILE_PATH and DOWNLOAD_PATH are set, and the start broadcast
                                    // sent, only when the directory exists or mkdirs succeeded.
                                    // Each recording is named Recording_<millis>, so two starts in
                                    // different milliseconds never share a name.
                                    if (success) {
                                        Constant.FILE_PATH = dir.getAbsolutePath() + "/";
                                        Constant.DOWNLOAD_PATH = dir.getAbsolutePath() + "/" + "Recording_" + System.currentTimeMillis();

                                        try {
                                            intentForService.putExtra("activityMessage", 22);
                                            intentForService.putExtra("recStatus", true);
                                            sendBroadcast(intentForService);
                                        } catch (Exception e) {
                                            e.printStackTrace();
                                        }
                                    }
                                }
                            }
                        }
                    }

                } catch (Exception e) {
                    Log.e("HomeActivity", e.toString());
                }

            }
        });

        iv_alarm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                linearPodInfo.setVisibility(View.GONE);
                linearBig.setVisibility(View.GONE);
                linearDownlodedMsg.setVisibility(View.GONE);

                // The open overlays are closed before the sleep timer screen opens.
                Intent i = new Intent(HomeActivity.this, SleeperActivity.class);
                startActivity(i);


            }
        });
    }



    public void StartAnimation(ImageView imageView) {
        anim = AnimationUtils.loadAnimation(this,
                R.anim.rotate_arround_center_point);

        // One full turn takes 6 seconds and repeats until cleared. fillAfter keeps the last
        // rotation in place.
        anim.setDuration(6 * 1000);
        anim.setRepeatCount(Animation.INFINITE);
        anim.setFillAfter(true);

        imageView.startAnimation(anim);
    }

    public void StopAnimation(ImageView imageView) {
        try {
            // The animation is cleared only if StartAnimation has run at least once.
            if (anim != null)
                imageView.clearAnimation();

        } catch (Exception e) {
            Log.e("HomeActivity", e.toString());
        }
    }

    public int dpToPx(int dp) {
        DisplayMetrics displayMetrics = HomeActivity.this.getResources()
                .getDisplayMetrics();
        // Converts using horizontal physical dpi over the 160 baseline. With xdpi 320, 10 dp gives
        // 20 px.
        int px = Math.round(dp
                * (displayMetrics.xdpi / DisplayMetrics.DENSITY_DEFAULT));
        return px;
    }

    public void GetFrom() {
        try {

            // FROM is compared without regard to case. A value that matches no branch leaves the
            // layout as inflated, and a null FROM ends in the catch.
            String FROM = Constant.FROM;
            Log.e("frommm", "from in get from==" + FROM);
            if (FROM.equalsIgnoreCase("podcast")) {
                StreamingUrl = getIntent().getStringExtra("StreamingUrl");
                iv_rec.setImageResource(R.drawable.download);

                relative_recording.setVisibility(View.VISIBLE);
                relative_seek.setVisibility(View.VISIBLE);
                chronometer.setVisibility(View.GONE);
                tv_rec_title.setVisibility(View.GONE);

                dao = new DownloadDao(this);
                control = new DownloadControl(this);
            } else if (FROM.equalsIgnoreCase("recording") || FROM.equalsIgnoreCase("offline")) {
                Constant.IS_RECORDING = true;
                Log.e("qqqqqq", "111111");
                iv_rec.setVisibility(View.GONE);
                relative_seek.setVisibility(View.VISIBLE);
                chronometer.setVisibility(View.GONE);
                tv_rec_title.setVisibility(View.GONE);
            }else if(FROM.equalsIgnoreCase("offline_player")){
                relative_seek.setVisibility(View.VISIBLE);
                chronometer.setVisibility(View.GONE);
                tv_rec_title.setVisibility(View.GONE);
                iv_rec.setVisibility(View.VISIBLE);
                iv_rec.setImageResource(R.drawable.ic_playlist_add_white_24dp);
                relative_list.setVisibility(View.GONE);
            }
            else if (FROM.equalsIgnoreCase("recent") || FROM.equalsIgnoreCase("fav") ||
                    FROM.equalsIgnoreCase("cat") || FROM.equalsIgnoreCase("popular") || FROM.equalsIgnoreCase("fav") || FROM.equalsIgnoreCase("radio")) {
                txtPodcastType.setText("Radio-Online");

                // A user-added station shows its stream URL in place of the type label, and the
                // button offers "Request" rather than "Report".
                if (Constant.ARTIST_NAME.equalsIgnoreCase("My Station")) {

                    Log.e("HomeActivity", "Contsnat artist namee=== " + Constant.ARTIST_NAME);
                    txtPodcastType.setText(Constant.STREAMING_URL);
                    btnReport.setText("Request");
                } else {
                    btnReport.setText("Report");
                }
                btnRightInfo.setText("More Info");

                linear2hide.setVisibility(View.GONE);
                if (Constant.IS_RECORDING_ALIVE) {
                    // time_e is unboxed here. It has to hold a non-null elapsedRealtime base while
                    // a recording is alive; otherwise the catch below swallows the failure and the
                    // remaining views keep their old state.
                    chronometer.setBase(time_e);
                    chronometer.setVisibility(View.VISIBLE);
                    tv_rec_title.setVisibility(View.VISIBLE);
                    iv_rec.setImageResource(R.drawable.stop);
                    Constant.IS_RECORDING_ALIVE = true;
                    relative_recording.setVisibility(View.VISIBLE);
                } else {
                    iv_rec.setVisibility(View.VISIBLE);
                    iv_rec.setImageResource(R.drawable.rec_play);
                }
                relative_1.setVisibility(View.VISIBLE);
                // Live radio has no seek bar. Only podcast, recording and offline modes show it.
                relative_seek.setVisibility(View.GONE);

            }
        } catch (Exception e) {
            Log.e("PlayerActivity", e.toString());
        }
    }

    void setBackground(Model_Stations station) {
        // Needs dao and rdao already built. GetFrom creates dao only in the "podcast" branch, so
        // this is called only when FROM is "Podcast".
        int downloadStatus = dao.getStatusByUrl(station.getOnline_play_url());
        Log.e("taggg Status", "" + downloadStatus);

        // download status codes as stored by DownloadDao
        if (downloadStatus != 5) {
            if (downloadStatus == 2) {
                String name = rdao.getNameByUrl(station.getOnline_play_url());
                File file = new File(StorageUtils.FILE_ROOT + "/" + name + ".mp3");
                if (file.exists()) {
                    iv_rec.setImageResource(R.drawable.downloded);
                } else {
                    iv_rec.setImageResource(R.drawable.download);
                    // Status 2 means downloaded, but the file is gone. The stored status drops
                    // back to 0 so that later lookups agree with the download icon.
                    dao.updateStatusByUrl(station.getOnline_play_url(), 0);
                }
            } else if (downloadStatus == 1) {
                iv_rec.setImageResource(R.drawable.pause);
            } else if (downloadStatus == 3) {
                iv_rec.setImageResource(R.drawable.download);
            } else if (downloadStatus == 0) {
                iv_rec.setImageResource(R.drawable.download);
            }
        }

        if (station.getStatus() == 2) {
            // A missing date is filled from the file metadata through a throwaway fragment. The
            // result is written back into the shared station object.
            if (station.getDownloded_date().equals("") || station.getDownloded_date().length() <= 0) {
                Fragment_Poscast_Stations fragment_poscast_stations = new Fragment_Poscast_Stations();
                station.setDownloded_date(fragment_poscast_stations.getmetadata(station));
            }
            txtDownlodedDate.setText("Downloading " + station.getDownloded_date());
            linear2hide.setVisibility(View.VISIBLE);
        } else {
            linear2hide.setVisibility(View.GONE);
        }
        station.getLyrics();
        if (myPreference.getLyricsShow()) {
            checkshow.setChecked(true);
            linearHideSettings.setVisibility(View.VISIBLE);
        } else {
            checkshow.setChecked(false);
            linearHideSettings.setVisibility(View.GONE);
            linearRequestLyrics.setVisibility(View.GONE);
        }

    }

    public void ShowMessage() {
        new AlertDialog.Builder(this)
                .setMessage(getString(R.string.check_download))
                .setPositiveButton(android.R.string.ok,
                        new DialogInterface.OnClickListener() {
                            public void onClick(DialogInterface dialog, int id) {
                                dialog.dismiss();

                            }
                        }).show();
    }

    public void ShowDialog(long totalSize) {

        final EditText et_filename = (EditText) findViewById(R.id.et_filename);
        final TextView tv_yes = (TextView) findViewById(R.id.tv_yes);
        final TextView tv_no = (TextView) findViewById(R.id.tv_no);
        final TextView tv_title = (TextView) findViewById(R.id.tvTitleR);
        final TextView et_songname = (TextView) findViewById(R.id.et_songname);

        tv_yes.setBackgroundColor(common.toolBarSelectedColor());
        tv_no.setBackgroundColor(common.toolBarSelectedColor());
        tv_title.setBackgroundColor(common.toolBarSelectedColor());
        Calendar c = Calendar.getInstance();
        Time time = new Time(System.currentTimeMillis());
        SimpleDateFormat mdformat = new SimpleDateFormat("yyyy-MM-dd");
        int t = time.getHours();
        int mint = time.getMinutes();
        int st = time.getSeconds();

        // String versions of the time parts, padded below and then captured in the Yes handler.
        String h = String.valueOf(t);
        String m = String.valueOf(mint);
        String s = String.valueOf(st);
        // Hour, minute and second are zero-padded to two digits. For example, 9:05:03 becomes
        // "090503", giving a name such as " yyyy-MM-dd-090503 Recording_2.mp3".
        if (t < 10) {
            h = "0" + t;
        }
        if (mint < 10) {
            m = "0" + mint;
        }
        if (st < 10) {
            s = "0" + st;
        }

        String timee = " " + mdformat.format(c.getTime()) + "-" + h + m + s;
        // When getRecor() is 1, the station name is prefixed to the file name and the song field
        // is prefilled.
        if (MyPreference.getInstance(this).getRecor() == 1) {
            et_filename.setText(tv_station_name.getText().toString() + timee + " Recording_" + count + ".mp3");

            // When the artist text equals the category name, no track info is available, so the
            // song field is left empty.
            if (Constant.ARTIST_NAME.equalsIgnoreCase(BassService.getInstance().getStation().getCat_name())) {
                et_songname.setText("");
            } else {
                et_songname.setText(Constant.ARTIST_NAME + "-" + Constant.ALBUM_NAME);
            }
        } else {
            et_filename.setText(timee + " Recording_" + count + ".mp3");
        }


        final String finalH = h;
        final String finalM = m;
        final String finalS = s;
        tv_yes.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View arg0) {
                relSaveRec.setVisibility(View.GONE);
                relSaveRec.startAnimation(bottomDown);
                // The date and time passed on are the ones taken when the dialog opened, not when
                // Yes is tapped.
                RenameFile(et_filename.getText()
                                .toString(), tv_station_name.getText().toString(),
                        "" + mdformat.format(c.getTime()), finalH + ":" + finalM + ":" + finalS, et_songname.getText().toString());
            }
        });
        tv_no.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                // Declining deletes the temporary recording at DOWNLOAD_PATH + ".mp3" and resets
                // both chronometers to zero.
                String file_name = Constant.DOWNLOAD_PATH + ".mp3";
                File f = new File(file_name);
                if (f.exists()) {

                    f.delete();
                }
                chronometer.setBase(SystemClock.elapsedRealtime());
                chronometer.stop();
                recChro.setBase(SystemClock.elapsedRealtime());
                recChro.stop();

                Toast.makeText(HomeActivity.this, "File not Saved..", Toast.LENGTH_SHORT).show();

                relSaveRec.setVisibility(View.GONE);
                relSaveRec.startAnimation(bottomDown);
            }
        });

    }


    boolean RenameFile(String fname, String radioname, String date, String time, String artistName) {
        Log.e("Player", "renaming fileee");
        File oldfile = new File(Constant.DOWNLOAD_PATH + ".mp3");
        // The new name is FILE_PATH + "*" + fname. WriteTags gets exactly this path, so the tags
        // land on the renamed file, not the temporary one.
        File newfile = new File(Constant.FILE_PATH + "*" + fname);

        Log.d("oldfile", oldfile.getAbsolutePath());
        Log.d("newfile", newfile.getAbsolutePath());
        try {
            if (oldfile.exists()) {
                if (oldfile.renameTo(newfile)) {
                    Toast.makeText(HomeActivity.this,
                            "File Saved..", Toast.LENGTH_SHORT)
                            .show();
                    // The counter moves only after a successful rename. It is saved to
                    // HistoryPref, so the next default name gets a new "Recording_n" suffix.
                    count = count + 1;
                    HistoryPref.getInstance(this).setCount(count);
                    chronometer.setBase(SystemClock.elapsedRealtime());
                    chronometer.stop();
                    WriteTags(Constant.FILE_PATH + "*" + fname, fname, radioname, date, time, artistName);
                } else {
                    System.out
                            .println("Sorry! the file can't be renamed");
                    chronometer.setBase(SystemClock.elapsedRealtime());
                    chronometer.stop();
                }
                return true;
            }
        } catch (Exception e) {
            Log.e("", e.toString());
        }
        return true;

    }

    public void WriteTags(String path, String name, String Radioname, String date, String time, String artistName) {

        final MyID3 id3 = new MyID3();
        File oMp3 = new File(path);

        MusicMetadataSet src_set = null;
        try {
            // The existing tag set must be read first. update() below needs it as its source, so a
            // failed read means no tags are written.
            src_set = id3.read(oMp3);
        } catch (IOException e) {
            e.printStackTrace();
        }                                                 // read metadata
        if (src_set == null) {
            Log.i("NULL", "NULL");
            // no metadata could be read
            Log.e("Fragment_Recording", "No metadata");
        } else {

            // A new metadata object; fields below replace the title, album, artist, year, genre,
            // comment and picture.
            MusicMetadata meta = new MusicMetadata("igranth1");

            meta.setSongTitle(artistName);
            meta.setAlbum(Radioname + " (" + getResources().getString(R.string.app_name) + ")");
            meta.setArtist(getResources().getString(R.string.app_name));

            Calendar c = Calendar.getInstance();
            // The year is the current calendar year at tagging time, not the recording date.
            meta.setYear(c.get(Calendar.YEAR) + "");

            // cat_Name comes from the last SetMusicData call with a non-null station. Before that
            // it is the empty string.
            meta.setGenre(cat_Name + " (" + getResources().getString(R.string.app_name) + ")");

            String recordInfo = getResources().getString(R.string.app_name) + "(Android App),\n" +
                    "Recording Detail:\n" + "Radio " + "Name:" + Radioname + ",\n" + "Category Name: " + cat_Name + "," + "\n" + tv_artist.getText().toString() + "\n" +
                    "Recording Date: " + date + ",\n" + "Recording Time: " + time + "\n" +
                    "Recording @iGranth Gurbani Share (Android App) \n" +
                    "(Read,  Listen and share) \n" +
                    "Listen Gurbani Radio and Recording ,\n" +
                    "Listen Shabad Kirtan and Download  ,\n" +
                    "Read Guru Granth Sahib Ji With Translation and much more ." +
                    "\n by using this app : iGranth Gurbani Share" +
                    "\n\n" + "Download Play Store Link : https://play.google.com/store/apps/details?id=com.example.igranthgurbanishare";

            Log.e("HomeActivity", "Comment== " + recordInfo);
            meta.setComment(recordInfo);

            Resources resources = this.getResources();
            final int appIcon = R.drawable.app_icon;
            // The app icon is stored as an embedded JPEG picture at quality 100.
            Bitmap bm = BitmapFactory.decodeResource(resources, appIcon);
            if (bm != null) {
                Log.e("HomeActivity", "Icon is not null");
            }
            ByteArrayOutputStream stream = new ByteArrayOutputStream();
            bm.compress(Bitmap.CompressFormat.JPEG, 100, stream);
            byte[] byteArray = stream.toByteArray();

            if (byteArray != null) {
                Log.e("HomeActivity", "byteArray is not null");
                try {
                    ImageData id = new ImageData(byteArray, "", "", 1);
                    Log.e("HomeActivity", "ImageData is not null");
                    meta.addPicture(id);

                } catch (Exception e) {
                    e.printStackTrace();
                }

            } else {
                Log.e("HomeActivity", "File is null");
            }
            try {

                MyID3 myid3 = new MyID3();

                myid3.update(oMp3, src_set, meta);
            } catch (UnsupportedEncodingException e) {
                e.printStackTrace();
            } catch (ID3WriteException e) {
                e.printStackTrace();
            } catch (IOException e) {
                e.printStackTrace();
            }

        }
    }

    public void SetMusicData() {

        Log.e("HomeActivity", "Setting Music data");
        iv_rec.setEnabled(true);

        // progress must already exist; it is dismissed before anything else, so iv_rec is usable
        // again right away.
        progress.dismiss();

        // Podcast, recording and offline sources take the station from RadiophonyService; every
        // other FROM uses BassService. setFav and MarkFavourite pick the station the same way.
        if (Constant.FROM.equalsIgnoreCase("Podcast")
                || Constant.FROM.equalsIgnoreCase("recording")
                || Constant.FROM.equalsIgnoreCase("offline")
                || Constant.FROM.equalsIgnoreCase("offline_player")) {
            station = RadiophonyService.getInstance()
                    .getPlayingRadioStation();
            if (Constant.FROM.equalsIgnoreCase("Podcast")) {
                setBackground(station);
            }
        } else {
            station = BassService.getInstance().getStation();
        }
        if (station == null) {
            Log.e("Playeractivity", "station is null");
        } else {

            Log.e("Playeractivity", "station is not null");

            Log.e("HomeActivity", "CAt NAme == " + station.getCat_name());

            cat_Name = station.getCat_name();

            // "My Station" entries are user-added streams and go through setupMyRadios instead of
            // lyrics. The offline player gets neither.
            if (cat_Name.equalsIgnoreCase("My Station")) {

                setupMyRadios();

            } else if (!Constant.FROM.equalsIgnoreCase("offline_player")) {
                SetupLyrics();
            }


            tv_station_name.setText(Constant.RADIO_STATION_NAME);
            txtName.setText(Constant.RADIO_STATION_NAME);
            txtNameTop.setText(Constant.RADIO_STATION_NAME);

            myHandler = new Handler();
            timer = new Timer();
            myTimerTask = new MyTimerTask();
            // The task runs once, 2000 ms after this call, not repeatedly.
            timer.schedule(myTimerTask, 2000);

            if (Constant.IS_PLAYING) {
                iv_playpause.setImageResource(R.drawable.pause_btn);
                setImage();
                StartAnimation(iv_station_img);
                tv_artist.setSelected(true);
                // Stream metadata is fetched only when not playing back a recording, because
                // Constant.IS_RECORDING is set for recordings.
                if (!Constant.IS_RECORDING) {

                    SetMetaData(Constant.STREAMING_URL);
                }
            } else {
                iv_playpause.setImageResource(R.drawable.play_btn);
                StopAnimation(iv_station_img);
            }
        }


        // For the offline player, CURRENT_POSITION has to be a valid index into list_song, or
        // get() throws outside any catch.
        if(Constant.FROM.equalsIgnoreCase("offline_player")) {
            updateIsFavorite(list_song.get(Constant.CURRENT_POSITION));
        }else {
            setFav();
        }
    }

    private void visibleRecTime(){
        linearRec.setVisibility(View.VISIBLE);
        progressBar.setVisibility(View.GONE);
        iv_playpause.setVisibility(View.GONE);
    }

    private void hideRecTime(){
        linearRec.setVisibility(View.GONE);
        progressBar.setVisibility(View.GONE);
        iv_playpause.setVisibility(View.VISIBLE);
    }

    private void setFav() {
        try {
            Model_Stations station;
            if (Constant.FROM.equalsIgnoreCase("Podcast") || Constant.FROM.equalsIgnoreCase("recording") || Constant.FROM.equalsIgnoreCase("offline") || Constant.FROM.equalsIgnoreCase("offline_player")) {
                station = RadiophonyService.getInstance().getPlayingRadioStation();
            } else {
                station = BassService.getInstance().getStation();
            }
            if (station != null) {
                // The heart icon only mirrors the stored favourite; nothing is changed here.
                if (MyPreference.getInstance(HomeActivity.this).isFavorite(station)) {
                    iv_fav.setImageResource(R.drawable.ic_fav_fill);
                } else {
                    iv_fav.setImageResource(R.drawable.ic_fav);

                }
            }
        } catch (Exception e) {
            Log.e("HomeActivity", e.toString());
        }
    }


    public void MarkFavourite() {

        try {
            Model_Stations station;
            if (Constant.FROM.equalsIgnoreCase("Podcast") || Constant.FROM.equalsIgnoreCase("recording") || Constant.FROM.equalsIgnoreCase("offline") || Constant.FROM.equalsIgnoreCase("offline_player")) {
                station = RadiophonyService.getInstance().getPlayingRadioStation();
            } else {
                station = BassService.getInstance().getStation();
            }
            if (station != null) {
                // Tapping toggles the stored favourite, and the icon and toast follow the new
                // state.
                if (!MyPreference.getInstance(HomeActivity.this).isFavorite(station)) {
                    MyPreference.getInstance(HomeActivity.this).addFavorite(HomeActivity.this, station);
                    iv_fav.setImageResource(R.drawable.ic_fav_fill);
                    Toast.makeText(HomeActivity.this, "Favorite added", Toast.LENGTH_SHORT).show();
                } else {
                    MyPreference.getInstance(HomeActivity.this).removeFavorite(HomeActivity.this, station);
                    iv_fav.setImageResource(R.drawable.ic_fav);
                    Toast.makeText(HomeActivity.this, "Favorite removed", Toast.LENGTH_SHORT).show();
                }
            }
        } catch (Exception e) {
            Log.e("HomeActivity", e.toString());
        }
    }


    public void SharefromPlayer() {
        try {
            String station_name = HomeActivity.tv_station_name.getText().toString();

            String pname = getPackageName();
            String category_name = "";
            // Unlike setFav, "offline_player" is not in this list, so that mode reads the
            // BassService station here.
            if (Constant.FROM.equalsIgnoreCase("Podcast") || Constant.FROM.equalsIgnoreCase("recording") || Constant.FROM.equalsIgnoreCase("offline")) {
                if ((tv_artist.getText().toString()).equalsIgnoreCase(RadiophonyService.getInstance().getPlayingRadioStation().getCat_name())) {
                    category_name = RadiophonyService.getInstance().getPlayingRadioStation().getCat_name();
                } else {
                    category_name = tv_artist.getText().toString() + "-" + tv_artist.getText().toString();
                }
            } else {
                if ((tv_artist.getText().toString()).equalsIgnoreCase(BassService.getInstance().getStation().getCat_name())) {
                    category_name = BassService.getInstance().getStation().getCat_name();
                } else {
                    category_name = tv_artist.getText().toString() + "-" + tv_artist.getText().toString();
                }
            }
            String sharecontent = "https://play.google.com/store/apps/details?id=" + pname;

            String ShortDesc = " I am Listening to " + category_name + " on " + station_name;
            String ShortDesc2 = ".You too can listen by using this app: " + sharecontent;

            Intent sendIntent = new Intent();
            sendIntent.setAction(Intent.ACTION_SEND);
            sendIntent.putExtra(Intent.EXTRA_TEXT, ShortDesc + ShortDesc2);
            sendIntent.setType("text/plain");
            // Any failure, such as a null station, is dropped silently and nothing is shared.
            startActivity(Intent.createChooser(sendIntent, "Share via"));
        } catch (Exception e) {
        }
    }


/**
 * Home screen that shows lyrics for the playing station and hosts the report, disclaimer and
 * translation settings panels.
 */

    /**
     * Fills the report panel already in the activity layout; no separate dialog is created.
     * linearTop is the panel that Cancel and a successful Send hide.
     */
    private void ShowReortDialog(final boolean show)
    {

        final EditText txtEmail = (EditText) findViewById(R.id.txtEmail);
        final TextView tvTitle = (TextView) findViewById(R.id.tvTitle);
        final TextView txtTitleReport = (TextView) findViewById(R.id.txtTitleReport);
        final EditText txtMsg = (EditText) findViewById(R.id.txtMsgReport);
        final Button btnSend = (Button) findViewById(R.id.btnSend);
        final Button btnCancel = (Button) findViewById(R.id.btnCancel);


        txtTitleReport.setBackgroundColor(common.toolBarSelectedColor());
        btnCancel.setBackgroundColor(common.toolBarSelectedColor());
        btnSend.setBackgroundColor(common.toolBarSelectedColor());

        // With show false, the email and message fields are hidden and Send does nothing; only
        // Cancel closes the panel.
        if (show == false)
        {
            tvTitle.setText("Request add this Radio in App?");
            txtEmail.setVisibility(View.GONE);
            txtMsg.setVisibility(View.GONE);
        }


        btnSend.setBackgroundColor(common.toolBarSelectedColor());
        btnCancel.setBackgroundColor(common.toolBarSelectedColor());
        btnCancel.setOnClickListener(new View.OnClickListener()
        {
            @Override
            public void onClick(View view)
            {
                linearTop.setVisibility(View.GONE);
            }
        });
        btnSend.setOnClickListener(new View.OnClickListener()
        {
            @Override
            public void onClick(View view)
            {
                if (show == true)
                {
                    // Only an exactly empty message is rejected. A message of just spaces is sent.
                    if (txtMsg.getText().toString().equals(""))
                    {
                        Toast.makeText(HomeActivity.this, "Please enter valid message", Toast.LENGTH_SHORT).show();
                    } else
                    {
                        linearTop.setVisibility(View.GONE);

                        // The subject carries the current station name from Constant.
                        common.sendGmail(HomeActivity.this, ("Report " + Constant.RADIO_STATION_NAME), txtMsg.getText().toString());

                    }
                }


            }
        });
    }

    /**
     * Goes through a chooser with plain-text type. If no activity can take the intent, a toast is
     * shown instead of crashing.
     */
    private void Sendmail(String subject, String body)
    {
        Intent i = new Intent(Intent.ACTION_SEND);
        i.setType("text/plain");
        i.putExtra(Intent.EXTRA_EMAIL, new String[]{"feedback@mail.example"});
        i.putExtra(Intent.EXTRA_SUBJECT, subject);
        i.putExtra(Intent.EXTRA_TEXT, body);
        try
        {
            startActivity(Intent.createChooser(i, "Send mail..."));
            Log.i("Finished", "");
        } catch (ActivityNotFoundException ex)
        {
            Toast.makeText(HomeActivity.this, "There is no email client installed.", Toast.LENGTH_SHORT).show();
        }
    }


    /**
     * Any exception while finding or styling the disclaimer views is only logged, and the
     * disclaimer is left as it was.
     */
    private void ShowDisclaimer()
    {
        try
        {

            final TextView tvTitleD = (TextView) findViewById(R.id.tvTitleD);
            final TextView txtMsg = (TextView) findViewById(R.id.txtMsg);
            final Button btnSendD = (Button) findViewById(R.id.btnSendD);

            tvTitleD.setBackgroundColor(common.toolBarSelectedColor());
            txtMsg.setTextColor(common.toolBarSelectedColor());
            btnSendD.setBackgroundColor(common.toolBarSelectedColor());

            btnSendD.setOnClickListener(new View.OnClickListener()
            {
                @Override
                public void onClick(View get_view)
                {

                    linearDisclaer.setVisibility(View.GONE);
                }
            });

        } catch (Exception ee)
        {
            Log.e("tagggg", ee.toString());
        }


    }

    /**
     * Shows one message both for a failed download and for a file that is already present.
     */
    public void ShowErrorDown()
    {
        new AlertDialog.Builder(this)
                .setTitle("Error")
                .setMessage("Error in Downloading!! or file already downloaded")
                .setPositiveButton(android.R.string.ok, new DialogInterface.OnClickListener()
                {

                    public void onClick(DialogInterface arg0, int arg1)
                    {
                        arg0.dismiss();
                    }
                })
                .show();
    }



    /**
     * Chooses between a web page, a shabad list or the request-lyrics panel, based on the
     * station's lyrics value.
     */
    public void SetupLyrics()
    {
        if (station != null)
        {
            Lyrics_2 = station.getLyrics();

        }

        Log.e("HomeActivity", "Lyrics of this station== " + Lyrics_2);


        webLyrics.setVisibility(View.GONE);
        lv_drawer_settings.setVisibility(View.GONE);


        txtInfo.setVisibility(View.GONE);
        relative_web.setVisibility(View.GONE);

        // Null or empty lyrics show the request-lyrics panel instead. When station is null,
        // Lyrics_2 keeps the value from the previous call.
        if ((Lyrics_2 != null) && (Lyrics_2.length() > 0) && (!Lyrics_2.equalsIgnoreCase("")))
        {




            // Any value containing "http" anywhere is loaded as a web page. Everything else is
            // treated as a shabad id.
            if (Lyrics_2.contains("http"))
            {
                relative_list.setVisibility(View.GONE);
                // The loading panel stays visible until onPageFinished swaps it for the WebView.
                linearAvi.setVisibility(View.VISIBLE);
                Log.e("HomeActivity", "Lyrics contain Http");
                webLyrics.getSettings().setJavaScriptEnabled(true);
                webLyrics.getSettings().setBuiltInZoomControls(true);
                webLyrics.getSettings().setDisplayZoomControls(false);
                webLyrics.getSettings().setDomStorageEnabled(true);
                // A transparent background lets the layout behind the page show through.
                webLyrics.setBackgroundColor(0x00000000);
                webLyrics.getSettings().setLoadWithOverviewMode(true);
                webLyrics.getSettings().setUseWideViewPort(true);
                webLyrics.setWebViewClient(new WebViewClient()
                {

                    @Override
                    public boolean shouldOverrideUrlLoading(WebView view, String url)
                    {
                        Log.e("HomeActivity", "Processing webview url click...");
                        view.loadUrl(url);
                        return true;
                    }

                    @Override
                    public void onPageFinished(WebView view, String url)
                    {
                        Log.e("HomeActivity", "Finished loading URL: " + url);
                        keyDown = 1;
                        webLyrics.setVisibility(View.VISIBLE);
                        linearAvi.setVisibility(View.GONE);
                    }

                    @Override
                    public void onReceivedError(WebView view, int errorCode, String description, String failingUrl)
                    {
                        Log.e("HomeActivity", "Error: " + description);

                        Toast.makeText(HomeActivity.this, "Oh no! " + description, Toast.LENGTH_SHORT).show();
                    }
                });

                // PDF links are shown through the Google Docs viewer
                if (Lyrics_2.contains("pdf"))
                    webLyrics.loadUrl("https://docs.google.com/viewer?url=" + Lyrics_2);
                else
                    webLyrics.loadUrl(Lyrics_2);
            } else
            {
                // With lyrics display turned off, this returns after every lyrics view was hidden
                // above, so nothing is shown.
                if (!myPreference.getLyricsShow())
                {
                    return;
                }
                relative_web.setVisibility(View.GONE);
                relative_list.setVisibility(View.VISIBLE);


                lv_drawer_settings.setVisibility(View.VISIBLE);


                // Replaced before the lookup, so a range that matches nothing leaves an empty list
                // rather than the previous shabad.
                list_Detail = new ArrayList<>();
                String BaniName = "", BaniName_p = "";
                // Lyrics without "http" must be a decimal shabad id, or parseInt throws. This
                // reads station again, so station must be non-null here even though Lyrics_2 alone
                // was checked.
                int shabad_title = Integer.parseInt(station.getLyrics());
                showing_shabad_id = shabad_title;
                // The shabad id range tells which granth the lyrics belong to
                if ((shabad_title < 5541) && (shabad_title > 0))
                {
                    granthDao = new GranthDao(this);
                    list_Detail = granthDao.GetdataByShabad(shabad_title + "");
                    GranthId = 1;
                    BaniName_p = getString(R.string.guru_granth);
                    BaniName = "Sri Guru Granth Sahib Ji";

                } else if ((shabad_title <= 7164) && (shabad_title > 5540))
                {
                    gurdasDao = new BhaiGurdaasDao(this);
                    list_Detail = gurdasDao.GetdataByShabad(shabad_title + "");
                    GranthId = 3;
                    BaniName = "Bhai Gurdas Ji Vaaran";
                    BaniName_p = "ਭਾਈ ਗੁਰਦਾਸ ਜੀ ਵਾਰਾਂ";
                } else if ((shabad_title <= 7402) && (shabad_title > 7320))
                {
                    nandDao = new BhaiNandDao(this);
                    list_Detail = nandDao.GetdataByShabad(shabad_title + "");
                    GranthId = 4;
                    BaniName = "Bhai Nand Lal Ji Varran";
                    BaniName_p = "ਭਾਈ ਨੰਦ ਲਾਲ ਜੀ ਵਾਰਾਂ";
                } else if ((shabad_title <= 12809) && (shabad_title > 11615))
                {
                    GranthId = 2;
                    dasamDao = new DasamGranthDao(this);
                    list_Detail = dasamDao.GetdataByShabad(shabad_title + "");
                    BaniName = "Sri Dasam Granth Sahib";
                    BaniName_p = " ਸ਼੍ਰੀ ਦਸਮ ਗ੍ਰੰਥ ਸਾਹਿਬ ਜੀ  ";
                } else if ((shabad_title <= 12812) && (shabad_title > 12809))
                {
                    GranthId = 5;
                    ugarDao = new UggardantiDao(this);
                    list_Detail = ugarDao.GetdataByShabad(shabad_title + "");
                    BaniName = "Uggardanti";
                    BaniName_p = "";
                }

                // An empty or null result leaves the info text and list hidden.
                if (list_Detail != null && list_Detail.size() > 0)
                {
                    txtInfo.setVisibility(View.VISIBLE);

                    txtInfo.setSelected(true);
                    // Page of the first row. It is captured as final for the jump dialog below.
                    final int lPage=list_Detail.get(0).getPage_no();

                    String ang = "";
                    String ang_p = "";
                    // Pages 14–1354 and 1429 and above get no prefix. Pages below 14 and 1355–1428
                    // get the "Baani" prefix before the raag, e.g. page 1360 gives "Baani-
                    // <raag>".
                    if (lPage >= 14 && (lPage <= 1354 || lPage >= 1429))
                    {
                        ang = "";
                        ang_p = "";
                    } else
                    {
                        ang_p = getString(R.string.Baani);
                        ang = "Baani- ";
                    }
                    String WriterEnglish = "";
                    String Writer = "";
                    for (int i = 0; i < list_Detail.size(); i++)
                    {
                        // Takes the first row whose writer has more than 2 characters. Shorter
                        // values are skipped, and the English and Punjabi writer always come from
                        // the same row.
                        if (list_Detail.get(i).getWriter().length() > 2)
                        {
                            WriterEnglish = list_Detail.get(i).getWriter();
                            Writer = list_Detail.get(i).getWriterPun();
                            break;
                        }
                    }


                    // Example: "Sri Guru Granth Sahib Ji (Ang-5) <writer> <raag>". The writer part
                    // is empty when no row has a writer longer than 2 characters.
                    info = BaniName + " (Ang-" + list_Detail.get(0).getPage_no() + ") " + WriterEnglish + " " + ang + list_Detail.get(0).getRaagEng();
                    String info_pl = BaniName_p + "(" + getString(R.string.Ang) + list_Detail.get(0).getPage_no() + ") " + Writer + " " + ang_p + list_Detail.get(0).getRaag();
                    SpannableStringBuilder str_samp = new SpannableStringBuilder(info_pl);
                    // info_pl always contains ")" from the Ang part, so endpoint is never -1. The
                    // custom font covers the text from that first ")" to the end.
                    // EXCLUSIVE_INCLUSIVE means text appended at the end also gets the font.
                    int endpoint = info_pl.indexOf(")");


                    str_samp.setSpan(new CustomTypefaceSpan("", custom_font), endpoint,
                            info_pl.length(), Spannable.SPAN_EXCLUSIVE_INCLUSIVE);

                    info_p = str_samp;
                    if (dpref.showInfoPun())
                        txtInfo.setText(info_p);
                    else
                        txtInfo.setText(info);

                    // In night mode both colour settings give a toolbar-coloured background with
                    // white text. Day mode uses grey with black text.
                    if (dpref.isNight())
                    {
                        if (dpref.isAppColorMode())
                        {
                            linearInfo.setBackgroundColor(common.toolBarSelectedColor());
                            txtInfo.setTextColor(getResources().getColor(R.color.md_white_1000));
                        } else
                        {
                            linearInfo.setBackgroundColor(common.toolBarSelectedColor());
                            txtInfo.setTextColor(getResources().getColor(R.color.md_white_1000));
                        }

                    } else
                    {
                        linearInfo.setBackgroundColor(getResources().getColor(R.color.md_grey_400));
                        txtInfo.setTextColor(getResources().getColor(R.color.md_black_1000));
                    }


                    if (list_Detail != null && list_Detail.size() > 0)
                    {
                        lyricsAdapter = new LyricsAdapter(this, list_Detail);
                        lv_drawer_settings.setAdapter(lyricsAdapter);
                    }
                    // The listener is replaced on every setup. lPage is fixed when the listener is
                    // built, but GranthId is read from the field when Yes is pressed.
                    imgJump.setOnClickListener(new View.OnClickListener()
                    {

                        @Override
                        public void onClick(View get_v)
                        {

                            new AlertDialog.Builder(HomeActivity.this)
                                    .setTitle("You want to go this Shabad Page")
                                    .setPositiveButton(android.R.string.yes, new DialogInterface.OnClickListener()
                                    {

                                        // Opens the granth page of the shown shabad
                                        public void onClick(DialogInterface arg0, int arg1)
                                        {
                                            arg0.dismiss();


                                            Bundle bundle = new Bundle();
                                            bundle.putInt("Granth", GranthId);
                                            bundle.putInt("PageNo", lPage);

                                            Intent j = new Intent(HomeActivity.this, Activity_Guru_Granth.class);
                                            j.putExtras(bundle);
                                            startActivity(j);

                                        }

                                    })
                                    .setNegativeButton(android.R.string.no, new DialogInterface.OnClickListener()
                                    {

                                        public void onClick(DialogInterface arg0, int arg1)
                                        {
                                            arg0.dismiss();
                                        }
                                    })
                                    .show();
                        }
                    });

                }
            }
        } else
        {
            Log.e("HomeActivity", "Here lyrics null");
            linearHideSettings.setVisibility(View.GONE);
            linearRequestLyrics.setVisibility(View.VISIBLE);
            relative_list.setVisibility(View.GONE);
        }
    }






    /**
     * Syncs the settings panel with the stored preferences, then attaches listeners that save each
     * change and refresh the lyrics list.
     */
    private void setTranslateSettings()
    {
        Switch checkPunjabi = (Switch) findViewById(R.id.checkPunjabi);

        Switch checkTransEng = (Switch) findViewById(R.id.checkTransEng);
        Switch checkTransEng1 = (Switch) findViewById(R.id.checkTransEng1);
        Switch checkTransHindi = (Switch) findViewById(R.id.checkTransHindi);


        TextView txtTitleSetting = (TextView) findViewById(R.id.txtTitleSetting);
        txtTitleSetting.setBackgroundColor(common.toolBarSelectedColor());


        // info and info_p are built in SetupLyrics. Before it has produced them, this shows
        // whatever they currently hold.
        if (dpref.showInfoPun())
        {
            btnPunjabi.setChecked(true);
            btnEng.setChecked(false);
            txtInfo.setText(info_p);
            txtInfoLang.setText("Punjabi");
        } else
        {
            btnPunjabi.setChecked(false);
            btnEng.setChecked(true);
            txtInfo.setText(info);
            txtInfoLang.setText("English");
        }


        if (dpref.isNight())
        {
            rgrpMode.setVisibility(View.VISIBLE);
            checkNight.setChecked(true);
        } else
        {
            rgrpMode.setVisibility(View.GONE);
            checkNight.setChecked(false);
        }

        if (dpref.isAppColorMode())
        {

            radioNight.setChecked(false);
            radioAppcolor.setChecked(true);
        } else
        {
            radioNight.setChecked(true);
            radioAppcolor.setChecked(false);
        }
        // Switch states are set before the listeners are attached below, so the first call does
        // not write the preferences back. These lines only ever turn a switch on.
        if (dpref.GetTransPunL() == true)
            checkPunjabi.setChecked(true);
        if (dpref.GetTransEngL() == true)
            checkTransEng.setChecked(true);
        if (dpref.GetTransEng1L() == true)
            checkTransEng1.setChecked(true);
        if (dpref.GetTransHindiL() == true)
            checkTransHindi.setChecked(true);


        checkNight.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener()
        {
            @Override
            public void onCheckedChanged(CompoundButton compoundButton, boolean b)
            {
                dpref.SetNightMode(b);

                if (b)
                {
                    rgrpMode.setVisibility(View.VISIBLE);
                } else
                {
                    rgrpMode.setVisibility(View.GONE);
                }
                // Setting a new adapter re-creates every row so the new mode takes effect. The
                // translation switches below only refresh the existing adapter.
                if (list_Detail != null && list_Detail.size() > 0)
                {
                    List<Ang_Details> listAng = list_Detail;
                    lyricsAdapter = new LyricsAdapter(HomeActivity.this, listAng);
                    lv_drawer_settings.setAdapter(lyricsAdapter);
                }
            }
        });


        rgrpMode.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener()
        {
            @Override
            public void onCheckedChanged(RadioGroup radioGroup, int i)
            {
                // i is the checked radio id. Any other id leaves the stored mode unchanged but
                // still rebuilds the list.
                if (i == R.id.radioNight)
                {
                    dpref.SetAppColorMode(false);
                } else if (i == R.id.radioAppcolor)
                {
                    dpref.SetAppColorMode(true);

                }
                if (list_Detail != null && list_Detail.size() > 0)
                {
                    List<Ang_Details> listAng = list_Detail;
                    lyricsAdapter = new LyricsAdapter(HomeActivity.this, listAng);
                    lv_drawer_settings.setAdapter(lyricsAdapter);
                }

            }
        });
        checkPunjabi.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener()
        {
            @Override
            public void onCheckedChanged(CompoundButton compoundButton, boolean b)
            {
                dpref.SaveTransPunL(b);
                if (lyricsAdapter != null)
                {
                    lyricsAdapter.notifyDataSetChanged();
                }
            }
        });
        checkTransEng.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener()
        {
            @Override
            public void onCheckedChanged(CompoundButton compoundButton, boolean b)
            {
                dpref.SaveTransEngL(b);
                if (lyricsAdapter != null)
                {
                    lyricsAdapter.notifyDataSetChanged();
                }
            }
        });

        checkTransEng1.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener()
        {
            @Override
            public void onCheckedChanged(CompoundButton compoundButton, boolean b)
            {
                dpref.SaveTransEng1L(b);
                if (lyricsAdapter != null)
                {
                    lyricsAdapter.notifyDataSetChanged();
                }
            }
        });

        checkTransHindi.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener()
        {
            @Override
            public void onCheckedChanged(CompoundButton compoundButton, boolean b)
            {
                dpref.SaveTransHindiL(b);
                if (lyricsAdapter != null)
                {
                    lyricsAdapter.notifyDataSetChanged();
                }
            }
        });

    }

    /**
     * Any exception, such as a service instance or its station being null, is swallowed and
     * nothing is shared.
     */
    public void ShareStation()
    {
        try
        {
            String stationName = tv_station_name.getText().toString();
            String artistName;
            String BASE_PLAY_URL = "https://play.google.com/store/apps/details?id=";
            final String appPackageName = getPackageName();
            // Podcast, recording and offline sources read the station from RadiophonyService.
            // Every other source reads it from BassService.
            if (Constant.FROM.equalsIgnoreCase("Podcast") || Constant.FROM.equalsIgnoreCase("recording") || Constant.FROM.equalsIgnoreCase("offline") || Constant.FROM.equalsIgnoreCase("offline_player"))
            {
                if (tv_artist.getText().toString().equalsIgnoreCase(RadiophonyService.getInstance().getPlayingRadioStation().getCat_name()))
                {

                    artistName = RadiophonyService.getInstance().getPlayingRadioStation().getCat_name();
                } else
                {

                    // When the artist text differs from the category name, the artist text is used
                    // twice, e.g. "Kirtan" gives "Kirtan-Kirtan".
                    artistName = tv_artist.getText().toString() + "-" + tv_artist.getText().toString();
                }
            } else
            {
                if (tv_artist.getText().toString().equalsIgnoreCase(BassService.getInstance().getStation().getCat_name()))
                {

                    artistName = BassService.getInstance().getStation().getCat_name();
                } else
                {

                    artistName = tv_artist.getText().toString() + "-" + tv_artist.getText().toString();
                }
            }
            String link = BASE_PLAY_URL + appPackageName;
            String message = " I am Listening to " + artistName + " on " + stationName;
            String message2 = ".You too can listen by using this app: " + link;


            Intent intent = new Intent();
            intent.setAction(Intent.ACTION_SEND);
            intent.setType("text/plain");

            intent.putExtra(Intent.EXTRA_TEXT, message + message2);
            startActivity(Intent.createChooser(intent, "Share via"));
        } catch (Exception e)
        {
        }


    }


    /**
     * The hide calls run first, then the disclaimer panel is shown. Its button is rebound on every
     * call and only hides the panel again.
     */
    public void show_disclaimer()
    {
        hideReport();
        hideDownloded();
        hideDownlod();
        hideConfirm();
        linearDisclaerF.setVisibility(View.VISIBLE);

        btnSendDF.setOnClickListener(new View.OnClickListener()
        {
            @Override
            public void onClick(View get_view)
            {
                linearDisclaerF.setVisibility(View.GONE);
            }
        });


    }

/**
 * Home screen. It switches between the general and personal station lists and shows overlay panels
 * for reporting, downloading, replaying and requesting stations.
 */

    /**
     * Hides all five overlay panels at once.
     */
    public void hideFragmetViews()
    {
        linearDisclaerF.setVisibility(View.GONE);
        linearTopF.setVisibility(View.GONE);
        linearDownlodedMsgF.setVisibility(View.GONE);
        linearReDownloadConfirmF.setVisibility(View.GONE);
        relative_downloadF.setVisibility(View.GONE);
    }

    public void hideReport()
    {
        linearTopF.setVisibility(View.GONE);
    }

    public void hideDisclaimer()
    {
        linearDisclaerF.setVisibility(View.GONE);
    }

    public void hideDownlod()
    {
        relative_downloadF.setVisibility(View.GONE);
    }

    public void hideDownloded()
    {
        linearDownlodedMsgF.setVisibility(View.GONE);
    }

    public void hideConfirm()
    {
        linearReDownloadConfirmF.setVisibility(View.GONE);
    }

    /**
     * Hides the other overlays first so that only the report panel is visible. The click handlers
     * are replaced on each call, so Send reports the latest radio_name.
     */
    public void showReport(final String radio_name)
    {
        hideDisclaimer();
        hideDownloded();
        hideConfirm();
        hideDownlod();
        linearTopF.setVisibility(View.VISIBLE);
        txtMsgReportF.setText("");

        btnCancelF.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                linearTopF.setVisibility(View.GONE);
            }
        });

        btnSendF.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v)
            {
                // Only a completely empty field is rejected. Any other text, including spaces, is
                // sent.
                if (txtMsgReportF.getText().toString().equals(""))
                {
                    Toast.makeText(HomeActivity.this, "Please enter valid " +
                            "message", Toast.LENGTH_SHORT).show();
                }
                else
                {
                    linearTopF.setVisibility(View.GONE);
                    common.sendGmail(HomeActivity.this,
                            "Report: " + radio_name,
                            txtMsgReportF.getText().toString());
                }
            }
        });
    }

    /**
     * Shows only the download prompt. Yes saves a record and queues a task for the station's
     * streaming URL; No just closes the prompt.
     */
    public void downloadStation(final Model_Stations station)
    {
        hideDisclaimer();
        hideReport();
        hideConfirm();
        hideDownloded();
        relative_downloadF.setVisibility(View.VISIBLE);

        tv_no_downloadF.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v)
            {
                relative_downloadF.setVisibility(View.GONE);

            }
        });

        tv_yes_downloadF.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v)
            {

                relative_downloadF.setVisibility(View.GONE);
                Toast.makeText(HomeActivity.this,"Downloading",Toast.LENGTH_LONG).show();

                // These shared statics are overwritten by every download request, so only the last
                // request's values are kept.
                Constant.CAT_NAME = station.getCat_name();
                Constant.DOWN_IMAGE_NAME = Constant.IMAGE_URL_API + station.getRadio_image();

                Log.e("HomeActivity", "Cat name== " + Constant.CAT_NAME);
                Log.e("HomeActivity", "Image Url== " + Constant.IMAGE_URL);

                final Downloader downloader = new Downloader();
                downloader.setUrl(station.getStreaming_url());
                downloader.setName(station.getRadio_name());

                // The record is saved under the streaming URL before the task is queued, which
                // lets getNameByUrl find it by that same URL.
                rdao.save(downloader);
                Log.e("playeractivity","name is=== "+rdao.getNameByUrl(station.getStreaming_url()));
                // Status 1 is set only on the in-memory station object.
                station.setStatus(1);
                mServiceManager.addTask(station.getStreaming_url());
            }
        });
    }

    /**
     * Every call rebinds all panel buttons, so each handler acts on the list and position from the
     * latest call.
     */
    public void showdownlodedfileview(final List<Model_Stations> list_station, final int position)
    {

        hideDisclaimer();
        hideDownlod();
        hideReport();
        hideConfirm();

        linearDownlodedMsgF.setVisibility(View.VISIBLE);
        // Assumes position is a valid index into list_station; otherwise get throws.
        txtTitleF.setText(" File has already Downloded \n"  + "Downloading " +
                list_station.get(position).getDownloded_date());
        txtCrossF.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                linearDownlodedMsgF.setVisibility(View.GONE);
            }
        });
        btnPlayF.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v)
            {

                linearDownlodedMsgF.setVisibility(View.GONE);

                // The saved play queue is cleared and replaced by this whole list.
                // CURRENT_POSITION indexes into that saved list.
                ListPreference.getInstance(HomeActivity.this).clear();


                // Any current playback is stopped first: a broadcast with message 24 goes out if
                // something is playing, and the player and service are stopped if a player exists.
                // Only then is the new item started.
                if (Constant.IS_PLAYING) {
                    intentForService.putExtra("activityMessage", 24);
                    sendBroadcast(intentForService);
                }
                if (RadiophonyService.exoPlayer != null) {
                    RadiophonyService.exoPlayer.stop();
                    stopService(new Intent(HomeActivity.this, RadiophonyService.class));
                }
                final Model_Stations model = list_station.get(position);
                ListPreference.getInstance(HomeActivity.this).SaveList(HomeActivity.this, list_station);

                Constant.FROM = "podcast";
                Constant.IS_PLAYING = true;
                Constant.IS_RECORDING = false;
                Constant.CURRENT_POSITION = position;

                // The item's streaming URL is overwritten with its online play URL before it is
                // copied into Constant.STREAMING_URL and passed to the service, so this order must
                // stay.
                list_station.get(position).setStreaming_url(list_station.get(position).getOnline_play_url());
                Constant.STREAMING_URL = list_station.get(position).getStreaming_url();

                RadiophonyService.initialize(HomeActivity.this, list_station.get(position), 1);
                startService(new Intent(HomeActivity.this, RadiophonyService.class));
                Log.e("Stations", "Url is=== " + Constant.STREAMING_URL);
                Constant.IMAGE_URL = Constant.IMAGE_URL_API + list_station.get(position).getRadio_image();
                Constant.RADIO_STATION_NAME = list_station.get(position).getRadio_name();

                SetStationList(list_station);

                SetPlayPause();
                SetPlayerVisible(true);
                StartHandler();
                Constant.IS_HANDLER_ACTIVE=true;

                // The current time is set before the record is handed to addFavorite, so the task
                // receives it with the time filled in.
                model.setCurrent_time(GetCurrentTime());

                Fragment_Popular fragment_popular = new Fragment_Popular();
                // addFavorite is a non-static inner class, so a Fragment_Popular instance is
                // created only to act as its enclosing instance.
                Fragment_Popular.addFavorite asnyc=fragment_popular.new addFavorite(model,HomeActivity.this);
                asnyc.execute();

            }
        });


        btnShareFileF.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v)
            {
                linearDownlodedMsgF.setVisibility(View.GONE);
                common.shareMp3File(list_station.get(position));
            }
        });

        btnOkF.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v)
            {
                // OK does not download. It opens the re-download confirmation, and only Yes starts
                // the download.
                linearReDownloadConfirmF.setVisibility(View.VISIBLE);
                linearDownlodedMsgF.setVisibility(View.GONE);
            }
        });

        btnYesF.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v)
            {
                linearReDownloadConfirmF.setVisibility(View.GONE);

                Toast.makeText(HomeActivity.this, "Downloading", Toast.LENGTH_LONG).show();

                Constant.CAT_NAME = list_station.get(position).getCat_name();
                Constant.DOWN_IMAGE_NAME = Constant.IMAGE_URL_API + list_station.get(position).getRadio_image();

                Log.e("HomeActivity", "Cat name== " + Constant.CAT_NAME);
                Log.e("HomeActivity", "Image Url== " + Constant.IMAGE_URL);

                final Downloader downloader = new Downloader();
                // A re-download uses the online play URL, both as the saved key and as the task
                // URL.
                downloader.setUrl(list_station.get(position).getOnline_play_url());
                downloader.setName(list_station.get(position).getRadio_name());

                rdao.save(downloader);
                final Model_Stations module = list_station.get(position);
                Log.e("playeractivity","name is=== "+rdao.getNameByUrl(list_station.get(position).getOnline_play_url()));
                module.setStatus(1);
                mServiceManager.addTask(module.getOnline_play_url());
            }
        });

        btnNoF.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                linearReDownloadConfirmF.setVisibility(View.GONE);
            }
        });


    }

    private void setupMyRadios()
    {
        imgAdd.setVisibility(View.VISIBLE);
        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        listRadios.setLayoutManager(layoutManager);
        my_stations = myPreference.getStation(this);
        List<Model_Stations> list = new ArrayList<>();


        // Sort, copy into list, clear, then let ReverseList refill my_stations from list.
        // ReverseList appends to my_stations, so skipping the clear would leave every station
        // listed twice. Example: sorted [A, B, C] ends up as [C, B, A].
        my_stations = Fragment_MyStation.SortList(my_stations);
        list.addAll(my_stations);
        my_stations.clear();
        my_stations = ReverseList(list);

        // The flag is true for the user's own stations and false in SetupList.
        station_adapter = new StationsListAdapter(my_stations, true);
        listRadios.setAdapter(station_adapter);
        titleMyRadios.setText("My Radio");

        // Returning false lets the touch continue to the RecyclerView, so scrolling and item
        // clicks still work. Any touch also closes the option, request and add panels.
        listRadios.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                linearMyStationOptions.setVisibility(View.GONE);
                linearRequestMyStation1.setVisibility(View.GONE);
                linearAdd.setVisibility(View.GONE);
                return false;
            }
        });
    }

    private void SetupList()
    {

            LinearLayoutManager layoutManager = new LinearLayoutManager(this);
            listRadios.setLayoutManager(layoutManager);
            station_adapter = new StationsListAdapter(list_station, false);
            Log.e("HomeActivity","Size of list== "+list_station.size());
            listRadios.setAdapter(station_adapter);

            // The add button is hidden for the general list; setupMyRadios makes it visible again.
            imgAdd.setVisibility(View.GONE);
    }

    // Appends the given list to my_stations in reverse order
    public  List<Model_Stations> ReverseList(List<Model_Stations> list)
    {
        for (int i = list.size() - 1; i >= 0; i--)
            my_stations.add(list.get(i));
        return  my_stations;
    }

    private void showDialogForDelete(final int pos)
    {

        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setTitle("Confirm Delete...");
        builder.setMessage("Are you sure, do you want delete this station?");

        builder.setPositiveButton("YES", new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int which) {
                // The station must be removed from preferences before it is removed from the list,
                // because get(pos) reads the entry that remove(pos) is about to drop.
                myPreference.removeStation(HomeActivity.this, my_stations.get(pos));
                my_stations.remove(pos);

                station_adapter.notifyDataSetChanged();
            }
        });

        builder.setNegativeButton("NO", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                dialog.cancel();

            }
        });

        AlertDialog alert = builder.create();
        alert.show();
    }


    /**
     * Fills the request panel with the station's name and URL. Send emails them with a "Request: "
     * subject; Cancel only closes the panel.
     */
    public void RequestStationinAPp(final Model_Stations station)
    {
        txtRadioName2.setText(station.getRadio_name());
        txtUrl2.setText(station.getStreaming_url());
        linearRequestMyStation.setVisibility(View.VISIBLE);
        Log.e("HomeActivity","This is visible");
        btnSendRequest.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                linearRequestMyStation.setVisibility(View.GONE);
                common.sendGmail(HomeActivity.this,
                        "Request: " + station.getRadio_name(),
                        station.getStreaming_url());
            }
        });

        btnCancelRequest.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                linearRequestMyStation.setVisibility(View.GONE);
            }
        });


    }

    public  void hideRequestView()
    {
        linearRequestMyStation.setVisibility(View.GONE);
    }

    private boolean ifStationExists(String name)
    {
        // Returns false when my_stations is null or empty. Names match without regard to case, and
        // each stored name must be non-null.
        if(my_stations !=null && my_stations.size() > 0)
        {
            for(int i=0;i< my_stations.size();i++)
            {
                if(my_stations.get(i).getRadio_name().equalsIgnoreCase(name))
                    return true;
            }
        }
        return false;
    }



    /**
     * Uses the second request panel and its own buttons, which are separate from those in
     * RequestStationinAPp.
     */
    private void opeRequestDialog(final Model_Stations station)
    {
        txtRadioName1.setText(station.getRadio_name());
        txtUrl1.setText(station.getStreaming_url());
        linearRequestMyStation1.setVisibility(View.VISIBLE);

        btnSendRequest1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                linearRequestMyStation1.setVisibility(View.GONE);
                common.sendGmail(HomeActivity.this,
                        "Request: " + station.getRadio_name(),
                        station.getStreaming_url());
            }
        });

        btnCancelRequest1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                linearRequestMyStation1.setVisibility(View.GONE);
            }
        });

    }


    /**
     * Returns false when no fragment is registered, so the back press is not consumed.
     */
    public boolean handleBackPress()
    {
        return currentFragment != null && currentFragment.handleBackPress();
    }


    @Override
    public void onServiceConnected()
    {
        // The superclass runs first. After that, the launch intent is handled once the service is
        // bound.
        super.onServiceConnected();
        Log.e("HomeActivity","On service connected called");
        handlePlaybackIntent(getIntent());
    }

    @Override
    public void onPlayingMetaChanged()
    {
        super.onPlayingMetaChanged();
    }

    private void handlePlaybackIntent(Intent intent)
    {
        if (intent == null) { return; }

        intent.getData();
        intent.getType();
    }



/**
 * Hosts the sliding player panel, the playing queue for offline songs and recordings, and the
 * metadata panel.
 */
    /**
     * Fills the metadata panel inside linearBig for the file at Constant.STREAMING_URL. Path,
     * name, header fields and art are filled only when the file exists. The ID3 read, size and
     * date lines run either way.
     */
    private void showMetadataDialog() {
        TextView txtName = (TextView) findViewById(R.id.txtNameFile);
        TextView txtArtist = (TextView) findViewById(R.id.txtArtist);
        TextView txtAlbum = (TextView) findViewById(R.id.txtAlbum);
        TextView txtGenre = (TextView) findViewById(R.id.txtGenre);
        TextView txtComment = (TextView) findViewById(R.id.txtComment);
        TextView txtDuration = (TextView) findViewById(R.id.txtDuration);
        TextView txtSize = (TextView) findViewById(R.id.txtSize);
        TextView txtPath = (TextView) findViewById(R.id.txtPath);
        TextView lastModified = (TextView) findViewById(R.id.lastModified);

        LinearLayout linearTModified = (LinearLayout) findViewById(R.id.linearModified);
        LinearLayout linearTPath = (LinearLayout) findViewById(R.id.linearPath);
        LinearLayout linearTSize = (LinearLayout) findViewById(R.id.linearSize);
        LinearLayout linearTDuration = (LinearLayout) findViewById(R.id.linearDuration);
        LinearLayout linearTComment = (LinearLayout) findViewById(R.id.linearComment);
        LinearLayout linearTGenre = (LinearLayout) findViewById(R.id.linearGenre);
        LinearLayout linearTAlbum = (LinearLayout) findViewById(R.id.linearAlbum);
        LinearLayout linearTArtist = (LinearLayout) findViewById(R.id.linearArtist);
        LinearLayout linearTName = (LinearLayout) findViewById(R.id.linearName);

        TextView txtBitrate = (TextView) findViewById(R.id.txtBitrate);
        TextView txtSample = (TextView) findViewById(R.id.txtSample);
        TextView txtFormat = (TextView) findViewById(R.id.txtFormat);
        imgFAvMeta = (ImageView) findViewById(R.id.imgFAv);

        ImageView imgPlaylistMeta = (ImageView) findViewById(R.id.imgPlaylist);
        Button imgShareMeta = (Button) findViewById(R.id.imgShareFile);
        Button btnTagEditorMeta = (Button) findViewById(R.id.btnTagEditor);
        ImageView imgSmallMeta = (ImageView) findViewById(R.id.imgMeta);
        ImageView imgBigMeta = (ImageView) findViewById(R.id.imgBigMeta);
        Button btnCloseMeta = (Button) findViewById(R.id.btnCloseMetada);
        btnLyricsMeta=(Button)findViewById(R.id.btnLyricsMeta);
        // The lyrics button shows only if lyrics is non-null at the moment this runs. Setting
        // lyrics later does not reveal it until this method runs again.
        btnLyricsMeta.setVisibility(View.INVISIBLE);
        if(lyrics!=null){
            btnLyricsMeta.setVisibility(View.VISIBLE);
        }


        linearBig.setBackgroundColor(common.statusBarColor());

        long duration = 0;
        File f = new File(Constant.STREAMING_URL);
        if (f.exists()) {
            txtPath.setText(f.getAbsolutePath() + "");
            txtName.setText(f.getName() + "");
            try {
                AudioHeader audioHeader = AudioFileIO.read(f).getAudioHeader();
                // jaudiotagger reports the track length in whole seconds, so it is scaled to
                // milliseconds. A 245 s track gives 245000.
                duration = audioHeader.getTrackLength() * 1000;

                txtDuration.setText(MusicUtil.getReadableDurationString(duration));
                txtBitrate.setText(audioHeader.getBitRate() + " kb/s");
                txtSample.setText(audioHeader.getSampleRate() + " Hz");
                txtFormat.setText(audioHeader.getFormat());
                // Both image views load the same embedded cover, and the default album art is used
                // when none can be loaded.
                Glide.with(HomeActivity.this)
                        .load(new AudioFileCover(f.getAbsolutePath()))
                        .error(R.drawable.default_album_art)
                        .into(imgSmallMeta);
                Glide.with(HomeActivity.this)
                        .load(new AudioFileCover(f.getAbsolutePath()))
                        .error(R.drawable.default_album_art)
                        .into(imgBigMeta);
            }
            catch (CannotReadException | IOException | TagException | ReadOnlyFileException
                    | InvalidAudioFrameException e) {
                // After a read failure the duration, bitrate, sample rate, format and art views
                // keep whatever they showed before.
                Log.e("HomeActivity","error while reading the song file", e);
            }

        }




        // src_set stays null on IOException. In that case artist, album, comment and genre keep
        // their earlier text.
        MusicMetadataSet src_set = null;
        try {
            src_set = new MyID3().read(f);
        } catch (IOException e) {
            e.printStackTrace();
        }
        if (src_set != null) {
            IMusicMetadata metadata = src_set.getSimplified();
            // retrieving the required ID3 tag values
            String artist_name = metadata.getArtist();
            String album_name = metadata.getAlbum();
            String comment_name = metadata.getComment();
            String genre_name = metadata.getGenre();
            String title_name = metadata.getSongTitle();
            Log.e("HomeActivity","Artist name== "+artist_name);
            Log.e("HomeActivity","album name== "+album_name);
            Log.e("HomeActivity","comment name== "+comment_name);
            if (genre_name != null) {
                Log.e("HomeActivity","Genre name== "+genre_name);
            }
            if (title_name != null) {
                Log.e("HomeActivity","title name== "+title_name);
            }

            if (artist_name != null) {
                txtArtist.setText(artist_name);
            }
            else{
                txtArtist.setText("Unknown");
            }
            if (album_name != null) {
                txtAlbum.setText(album_name);
            }
            else{
                txtAlbum.setText("Unknown");
            }
            if (comment_name != null) {
                txtComment.setText(comment_name);
            }
            else{
                txtComment.setText("Unknown");
            }

            // The genre shown comes from MediaMetadataRetriever. The ID3 genre above is only
            // logged.
            MediaMetadataRetriever mmr = new MediaMetadataRetriever();
            mmr.setDataSource(Constant.STREAMING_URL);
            String MetaData = mmr.extractMetadata(MediaMetadataRetriever.METADATA_KEY_GENRE);
            if (MetaData != null) {
                txtGenre.setText(MetaData);
            }
            else{
                txtGenre.setText("Unknown");
            }
            try {
                mmr.release();
            } catch (Exception e) {
                e.printStackTrace();
            }

        }


        // Integer division gives whole KiB. A missing file has length 0 and lastModified 0, so
        // size shows "0.00" and the date shows the epoch in local time.
        int file_size = Integer.parseInt(String.valueOf(f.length() / 1024));
        txtSize.setText(String.format("%.2f", file_size / 1024f));
        Date lastModDate = new Date(f.lastModified());
        // This uses the default locale and time zone. "hh" with "aaa" gives a 12-hour clock with
        // an AM/PM marker.
        SimpleDateFormat f1 = new SimpleDateFormat("dd MMM yyyy hh:mm aaa");
        String d1 = f1.format(lastModDate);
        lastModified.setText(d1 + "");

        // The listeners read list_song at Constant.CURRENT_POSITION when clicked, not when set up.
        // The list and the position must be valid at click time.
        imgPlaylistMeta.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // open a dialog that lists all the playlists
                AddToPlaylistDialog.create(list_song.get(Constant.CURRENT_POSITION)).show(getSupportFragmentManager(), "ADD_PLAYLIST");
            }
        });

        imgFAvMeta.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                try {
                    MusicUtil.toggleFavorite(HomeActivity.this, list_song.get(Constant.CURRENT_POSITION));
                    updateIsFavorite(list_song.get(Constant.CURRENT_POSITION));
                } catch (Exception e) {
                }
            }
        });

        // Closing only hides the metadata panel. The listeners and loaded images stay in place.
        btnCloseMeta.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                linearBig.setVisibility(View.GONE);
            }
        });

        imgShareMeta.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Parsing a plain file path gives a Uri with no scheme.
                Uri uri = Uri.parse((new File(Constant.STREAMING_URL)).getAbsolutePath());
                common.shareAudio(uri);
            }
        });


        btnLyricsMeta.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                LyricsDialog.create(lyrics).show(getSupportFragmentManager(), "LYRICS");
            }
        });

        btnTagEditorMeta.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // From the offline player the id comes straight from the queued song. Otherwise it
                // is looked up in MediaStore by path and narrowed from long to int before it is
                // passed on.
                if(Constant.FROM.equalsIgnoreCase("offline_player")){
                    Intent i=new Intent(HomeActivity.this, SongTagEditorActivity.class);
                    Log.e("HomeActivity","Song Id=== "+list_song.get(Constant.CURRENT_POSITION).id);
                    i.putExtra("extra_id",list_song.get(Constant.CURRENT_POSITION).id);
                    startActivity(i);
                }
                else{

                    Intent i = new Intent(HomeActivity.this, SongTagEditorActivity.class);
                    long songId = Common.getSongIdFromMediaStore(Constant.STREAMING_URL,HomeActivity.this);
                    Log.e("HomeActivity","Song Id=== "+songId);
                    i.putExtra("extra_id", (int) songId);
                    startActivity(i);
                }
            }
        });

    }

    /**
     * Cancelling the pending task with false does not interrupt a doInBackground that is already
     * running. It does stop that task's onPostExecute, so only the latest request sets the icon.
     */
    private void updateIsFavorite(Song song) {
        if (updateIsFavoriteTask != null) {
            updateIsFavoriteTask.cancel(false);
        }
        updateIsFavoriteTask = new AsyncTask<Song, Void, Boolean>() {
            @Override
            protected Boolean doInBackground(Song... params) {
                // The favorite lookup runs off the main thread. Only onPostExecute touches views.
                return MusicUtil.isFavorite(HomeActivity.this, params[0]);
            }

            @Override
            protected void onPostExecute(Boolean isFavorite) {
                Log.e("HomeActivity","onPost Exexecute");
                int fabImageRes;
                if (isFavorite) {
                    fabImageRes = R.drawable.ic_fav_fill;
                } else {
                    fabImageRes = R.drawable.ic_fav;
                }
                iv_fav.setImageResource(fabImageRes);
            }
        }.execute(song);
    }

    /**
     * The song path serves as streaming URL, recording path and id. The type here is "offline",
     * while PlayAnotherSong uses "offline_player".
     */
    private Model_Stations getModelFromSong(Song song) {
        Model_Stations mModelStation = new Model_Stations();
        mModelStation.setRadio_name(song.title);
        mModelStation.setStreaming_url(song.songPath);
        mModelStation.setRec_File_Path(song.songPath);
        mModelStation.setType("offline");
        mModelStation.setCat_name(song.artistName);
        mModelStation.setRadio_id(song.songPath);
        return mModelStation;
    }

    /**
     * Each call builds a new layout manager, drag-drop manager and adapter. CURRENT_POSITION must
     * be a valid index into list_station, because the title and text are read from that entry.
     */
    private void openRecPlaylist()
    {
        final RefactoredDefaultItemAnimator animator = new RefactoredDefaultItemAnimator();
        final LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        player_recycler_view.setLayoutManager(layoutManager);
        Log.e("HomeActivity","Current Postition is== "+Constant.CURRENT_POSITION);
        title.setText(list_station.get(Constant.CURRENT_POSITION).getRadio_name());
        text.setText(list_station.get(Constant.CURRENT_POSITION).getCat_name());
        RecyclerViewDragDropManager mRecyclerViewDragDropManager = new RecyclerViewDragDropManager();
        playingQueueAdapter2 =
                new PlayingQueueAdapter2(this,
                        list_station, Constant.CURRENT_POSITION);
        // The view gets the manager's wrapped adapter, not the raw one, so drag-and-drop moves
        // reach the queue adapter. attachRecyclerView comes after setAdapter.
        RecyclerView.Adapter wrappedAdapter = mRecyclerViewDragDropManager.createWrappedAdapter(playingQueueAdapter2);
        player_recycler_view.setAdapter(wrappedAdapter);
        player_recycler_view.setItemAnimator(animator);
        mRecyclerViewDragDropManager.attachRecyclerView(player_recycler_view);
        // set color of the current playing song
        MediaEntryViewHolder currentSongHolder = new MediaEntryViewHolder(findViewById(R.id.current_song));
        currentSongHolder.separator.setVisibility(View.VISIBLE);
        currentSongHolder.shortSeparator.setVisibility(View.GONE);
        currentSongHolder.image.setScaleType(ImageView.ScaleType.CENTER);
        currentSongHolder.image.setColorFilter(R.color.md_grey_200, PorterDuff.Mode.SRC_IN);
        currentSongHolder.image.setImageResource(R.drawable.ic_volume);
        // The playing song sits in the separate current_song header, so the list scrolls to the
        // entry after it. With CURRENT_POSITION 3, row 4 is shown at the top.
        layoutManager.scrollToPositionWithOffset(Constant.CURRENT_POSITION + 1, 0);
        currentSongHolder.menu.setVisibility(View.GONE);
    }

    /**
     * This is the same setup for the offline song queue. CURRENT_POSITION must be a valid index
     * into list_song.
     */
    private void openSongsPlaylist() {
        final RefactoredDefaultItemAnimator animator = new RefactoredDefaultItemAnimator();
        final LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        player_recycler_view.setLayoutManager(layoutManager);

        Log.e("HomeActivity","Current Postition is== "+Constant.CURRENT_POSITION);
        title.setText(list_song.get(Constant.CURRENT_POSITION).title);
        text.setText(list_song.get(Constant.CURRENT_POSITION).artistName);

        RecyclerViewDragDropManager mRecyclerViewDragDropManager = new RecyclerViewDragDropManager();
        playingQueueAdapter =
                new PlayingQueueAdapter(this,
                        list_song, Constant.CURRENT_POSITION, R.layout.item_list_player, false,null);
        RecyclerView.Adapter wrappedAdapter = mRecyclerViewDragDropManager.createWrappedAdapter(playingQueueAdapter);
        player_recycler_view.setAdapter(wrappedAdapter);
        player_recycler_view.setItemAnimator(animator);
        mRecyclerViewDragDropManager.attachRecyclerView(player_recycler_view);
        // set color of the current playing song
        MediaEntryViewHolder currentSongHolder = new MediaEntryViewHolder(findViewById(R.id.current_song));
        currentSongHolder.separator.setVisibility(View.VISIBLE);
        currentSongHolder.shortSeparator.setVisibility(View.GONE);
        currentSongHolder.image.setScaleType(ImageView.ScaleType.CENTER);
        currentSongHolder.image.setColorFilter(R.color.md_grey_200, PorterDuff.Mode.SRC_IN);
        currentSongHolder.image.setImageResource(R.drawable.ic_volume);
        layoutManager.scrollToPositionWithOffset(Constant.CURRENT_POSITION + 1, 0);
        currentSongHolder.menu.setOnClickListener(new SongMenuHelper.OnClickSongMenu(HomeActivity.this) {
            @Override
            public Song getSong() {
                return list_song.get(Constant.CURRENT_POSITION);
            }

            @Override
            public int getMenuRes() {
                // A queue of one song gets its own menu resource.
                if (list_song.size() == 1) {
                    return R.menu.menu_item_playing_queue_song_ifsizeone;
                } else {
                    return R.menu.menu_item_playing_queue_song;
                }
            }

            @Override
            public boolean onMenuItemClick(MenuItem item) {
                switch (item.getItemId()) {
                    case R.id.action_share:
                        startActivity(Intent.createChooser(MusicUtil.createShareSongFileIntent(list_song.get(Constant.CURRENT_POSITION), HomeActivity.this), null));
                        return true;
                    case R.id.action_remove_from_playing_queue:
                        removefromQueue(Constant.CURRENT_POSITION);
                        return true;
                }
                return super.onMenuItemClick(item);
            }
        });
    }
    /**
     * Moves the song at position so it plays right after the current one. For [A,B,C,D] with
     * current 1 and position 3, D is removed and reinserted at 2, giving [A,B,D,C]. The removal
     * happens before the insert, so indexes after position shift down first.
     */
    public void playNext(Song song, int position) {
        if (song != null) {


            // When the current song is last there is no slot after it, so the song goes to the
            // front and the queue wraps. A null song skips the reordering but still rebuilds the
            // queue view.
            if (Constant.CURRENT_POSITION == list_song.size() - 1) {
                list_song.remove(position);
                list_song.add(0, song);
            } else {
                list_song.remove(position);
                list_song.add(Constant.CURRENT_POSITION + 1, song);
            }



        }

        openSongsPlaylist();

    }

    /**
     * Index -1 is ignored. Removing the only song stops playback, hides the playlist and collapses
     * the panel. Removing the playing song starts another one. Removing any other song updates
     * the list, and the current position follows the playing song.
     */
    public void removefromQueue(int index)
    {
        if(index != -1) {
            if (list_song.size() == 1) {
                list_song.remove(index);
                if (Constant.IS_PLAYING) {
                    intentForService.putExtra("activityMessage", 24);
                    sendBroadcast(intentForService);
                }
                if (RadiophonyService.exoPlayer != null) {
                    RadiophonyService.exoPlayer.stop();
                    stopService(new Intent(HomeActivity.this, RadiophonyService.class));
                }
                relative_Playlist.setVisibility(View.GONE);
                slidingPanel.setPanelState(SlidingUpPanelLayout.PanelState.COLLAPSED);
                Constant.IS_PLAYING = false;
                SetPlayPause();

            } else if (index == Constant.CURRENT_POSITION) {
                Log.e("HomeActivity","Index is equal to Current position");
                if (index == list_song.size() - 1) {
                    // This reset has to happen before the removal so the get() that follows stays
                    // in range. For [A,B,C] with position 2 removed, the list becomes [A,B] and A
                    // at 0 is played.
                    Constant.CURRENT_POSITION = 0;
                }
                Log.e("HomeActivity","Index id not -1");
                // When the removed song was not last, CURRENT_POSITION is left as is and now
                // points at the following song. For [A,B,C] with 1 removed, the list becomes [A,C]
                // and C is played.
                list_song.remove(index);
                ArrayList<Song> queue = list_song;
                PlayAnotherSong(list_song.get(Constant.CURRENT_POSITION));
                // PlayAnotherSong leaves a one-song list, so the rest of the queue is handed back.
                SetSongList(queue);
                playingQueueAdapter.notifyDataSetChanged();
            } else {
                list_song.remove(index);
                if (index < Constant.CURRENT_POSITION) Constant.CURRENT_POSITION--;
                playingQueueAdapter.notifyDataSetChanged();
            }
        }
    }

    /**
     * This mirrors removefromQueue for the recording queue, using list_station, PlayAnotherRecord
     * and playingQueueAdapter2.
     */
    public void removefromQueueREc(int index)
    {
        if(index != -1) {
            if (list_station.size() == 1) {
                list_station.remove(index);
                if (Constant.IS_PLAYING) {
                    intentForService.putExtra("activityMessage", 24);
                    sendBroadcast(intentForService);
                }
                if (RadiophonyService.exoPlayer != null) {
                    RadiophonyService.exoPlayer.stop();
                    stopService(new Intent(HomeActivity.this, RadiophonyService.class));
                }
                relative_Playlist.setVisibility(View.GONE);
                slidingPanel.setPanelState(SlidingUpPanelLayout.PanelState.COLLAPSED);
                Constant.IS_PLAYING = false;
                SetPlayPause();

            } else if (index == Constant.CURRENT_POSITION) {
                Log.e("HomeActivity","Index is equal to Current position");
                if (index == list_station.size() - 1) {
                    Constant.CURRENT_POSITION = 0;
                }
                Log.e("HomeActivity","Index id not -1");
                list_station.remove(index);
                List<Model_Stations> queue = list_station;
                PlayAnotherRecord(list_station.get(Constant.CURRENT_POSITION));
                SetStationList(queue);
                playingQueueAdapter2.notifyDataSetChanged();
            } else {
                list_station.remove(index);
                if (index < Constant.CURRENT_POSITION) Constant.CURRENT_POSITION--;
                playingQueueAdapter2.notifyDataSetChanged();
            }
        }
    }
    /**
     * MyInterface callback. It hides the playlist and collapses the sliding panel without touching
     * playback.
     */
    @Override
    public void CollaspePlayer() {
        relative_Playlist.setVisibility(View.GONE);
        slidingPanel.setPanelState(SlidingUpPanelLayout.PanelState.COLLAPSED);

    }

    /**
     * Stops whatever is playing, then restarts the service with a model built from this song.
     */
    private void PlayAnotherSong(Song song)
    {
        if (Constant.IS_PLAYING) {
            intentForService.putExtra("activityMessage", 24);
            sendBroadcast(intentForService);
        }
        if (RadiophonyService.exoPlayer != null) {
            RadiophonyService.exoPlayer.stop();
            stopService(new Intent(HomeActivity.this, RadiophonyService.class));
        }

        Model_Stations temporary_modal = new Model_Stations();
        temporary_modal.setRadio_name(song.title);
        temporary_modal.setStreaming_url(song.songPath);
        temporary_modal.setRec_File_Path(song.songPath);
        temporary_modal.setCat_name(song.artistName);
        temporary_modal.setRadio_id(song.songPath);
        // This type matches the "offline_player" value that the tag editor button checks in
        // Constant.FROM.
        temporary_modal.setType("offline_player");

        // These globals are set before the service is initialized. The metadata panel and tag
        // editor read STREAMING_URL and FROM, so they follow the new song.
        Constant.IS_PLAYING=true;
        Constant.STREAMING_URL=temporary_modal.getStreaming_url();
        Constant.IMAGE_URL=song.data;
        Log.e("Offline","Radio Image is=== "+Constant.IMAGE_URL);
        Constant.RADIO_STATION_NAME=temporary_modal.getRadio_name();
        Constant.IS_RECORDING=false;
        Constant.FROM="offline_player";

        Constant.ARTIST_NAME=song.artistName;

        // The song list handed on holds only this one song.
        ArrayList<Song> songList = new ArrayList<>();
        songList.add(song);

        SetSongList(songList);
        RadiophonyService.initialize(HomeActivity.this,temporary_modal, 1);
        startService(new Intent(HomeActivity.this, RadiophonyService.class));
        SetPlayPause();
        StartHandler();
        // The flag is set only after the handler has been started.
        Constant.IS_HANDLER_ACTIVE=true;

    }

    /**
     * Switches playback to a single local file. Whatever is already playing is stopped first: a
     * playing stream gets message 24 through the service broadcast, and any RadiophonyService
     * player is stopped along with its service before the new one is initialised.
     */
    private void PlayAnotherRecord(Model_Stations model_stations) {
        try {
            if (Constant.IS_PLAYING) {
                intentForService.putExtra("activityMessage", 24);
                sendBroadcast(intentForService);
            }
            if (RadiophonyService.exoPlayer != null) {
                RadiophonyService.exoPlayer.stop();
                stopService(new Intent(HomeActivity.this, RadiophonyService.class));
            }

            Model_Stations station = new Model_Stations();
            station.setRadio_name(model_stations.getRadio_name());
            station.setStreaming_url(model_stations.getStreaming_url());
            // The category field carries the artist read from the file's own tags, and later
            // becomes ARTIST_NAME.
            station.setCat_name(common.getTags(model_stations.getStreaming_url()).getArtist());
            if (Constant.FROM.equalsIgnoreCase("offline")) {
                station.setType("offline");
            } else {
                station.setType("recording");
            }

            Constant.IS_PLAYING = true;
            Constant.STREAMING_URL = station.getStreaming_url();
            // For local playback the image URL is the file path itself. setImage reads the cover
            // from the file for "offline" and "recording" sources rather than fetching this as a
            // web URL.
            Constant.IMAGE_URL = model_stations.getStreaming_url();
            Log.e("Offline", "Radio Image is=== " + Constant.IMAGE_URL);
            Constant.RADIO_STATION_NAME = station.getRadio_name();
            Constant.IS_RECORDING = false;
            // FROM stays "offline" when it already was; any other source is relabelled
            // "recording".
            if (Constant.FROM.equalsIgnoreCase("offline")) {
                Constant.FROM = "offline";
            } else {
                Constant.FROM = "recording";
            }
            Constant.ARTIST_NAME = station.getCat_name();

            // The queue is replaced by this one record, so next and previous have nothing else to
            // move to.
            List<Model_Stations> list = new ArrayList<>();
            list.add(station);
            SetStationList(list);
            RadiophonyService.initialize(HomeActivity.this, station, 1);
            startService(new Intent(HomeActivity.this, RadiophonyService.class));
            SetPlayPause();
            StartHandler();
            // Set only after StartHandler returns, so the flag is never true before the handler is
            // running.
            Constant.IS_HANDLER_ACTIVE = true;
        } catch (Exception e) {

        }
    }


    /**
     * Moves a queue entry and keeps CURRENT_POSITION on the same song. Example with current = 3:
     * moving 5 to 1 shifts the current song to 4, and moving 1 to 5 shifts it to 2. Moving the
     * current song itself makes its new index current. Returns false for an out-of-range index,
     * for from == to, or on an exception.
     */
    public boolean moveSong(int from, int to) {
        try {
            if ((from >= 0) && (to >= 0) && (from < list_song.size()) && (to < list_song.size())) {
                if (from == to) {
                    return false;
                }
                int current = Constant.CURRENT_POSITION;
                // Removal happens before insertion, so "to" is an index in the list after removal;
                // the position arithmetic below relies on that.
                Song item = list_song.remove(from);

                list_song.add(to, item);

                if (from > current && to <= current) {
                    Constant.CURRENT_POSITION = current + 1;
                } else if (from < current && to >= current) {
                    Constant.CURRENT_POSITION = current - 1;
                } else if (from == current) {
                    Constant.CURRENT_POSITION = to;
                }
                playingQueueAdapter.notifyDataSetChanged();
                return true;
            }
        } catch (Exception e) {
            Log.e("HomeActivity", e.toString());
            return false;
        }
        return false;
    }

    /**
     * Same reordering rule as moveSong, applied to the station list and its adapter. Both methods
     * adjust the same shared CURRENT_POSITION.
     */
    public boolean moveItem(int from, int to) {
        try {
            if ((from >= 0) && (to >= 0) && (from < list_station.size()) && (to < list_station.size())) {
                if (from == to) {
                    return false;
                }
                int current = Constant.CURRENT_POSITION;
                Model_Stations item = list_station.remove(from);

                list_station.add(to, item);

                if (from > current && to <= current) {
                    Constant.CURRENT_POSITION = current + 1;
                } else if (from < current && to >= current) {
                    Constant.CURRENT_POSITION = current - 1;
                } else if (from == current) {
                    Constant.CURRENT_POSITION = to;
                }
                playingQueueAdapter2.notifyDataSetChanged();
                return true;
            }
        } catch (Exception e) {
            Log.e("HomeActivity", e.toString());
            return false;
        }
        return false;
    }


    // Music Player Functions
    @Override
    public void onMediaStoreChanged() {
        super.onMediaStoreChanged();
        Log.e("HomeActivity", "Media Store changed in Home");
    }

    /**
     * Local sources ("offline_player", "recording", "offline") take the embedded cover of the file
     * at STREAMING_URL and fall back to the default art. Other sources load IMAGE_URL remotely,
     * and a null or empty URL shows the default art.
     */
    private void setImage() {
        Log.e("HomeActivity", "Setting Image Method");
        if (Constant.FROM.equalsIgnoreCase("offline_player") || Constant.FROM.equalsIgnoreCase("recording") || Constant.FROM.equalsIgnoreCase("offline")) {
            Log.e("HomeActivity", "Setting Image " + Constant.IMAGE_URL);
            Glide.with(HomeActivity.this).load(new AudioFileCover(Constant.STREAMING_URL)).error(R.drawable.default_album_art).into(iv_station);
            Glide.with(HomeActivity.this).load(new AudioFileCover(Constant.STREAMING_URL)).error(R.drawable.default_album_art).into(iv_station_img);
        } else {
            if (Constant.IMAGE_URL == null || Constant.IMAGE_URL.equalsIgnoreCase("") || Constant.IMAGE_URL.length() <= 0) {
                iv_station.setImageResource(R.drawable.default_album_art);
                iv_station_img.setImageResource(R.drawable.default_album_art);
            } else {
                Log.e("HomeActivity", "Setting Image in Picasso" + Constant.IMAGE_URL);
                Picasso.with(HomeActivity.this).load(Constant.IMAGE_URL).into(iv_station);
                Picasso.with(HomeActivity.this).load(Constant.IMAGE_URL).into(iv_station_img);
            }
        }
        // Animations
        if (Constant.IS_PLAYING) {
            StartAnimation(iv_station_img);
        }
    }

    /**
     * Only one lyrics load is kept at a time. cancel(false) does not interrupt a running
     * background read, but it stops that task's result from being delivered, so an older song's
     * lyrics cannot overwrite a newer one's.
     */
    private void updateLyrics(final Song song) {
        if (updateLyricsAsyncTask != null) updateLyricsAsyncTask.cancel(false);
        updateLyricsAsyncTask = new AsyncTask<Void, Void, Lyrics>() {
            @Override
            protected void onPreExecute() {
                super.onPreExecute();
                // Cleared up front so the previous song's lyrics are not shown while the new ones
                // load.
                lyrics = null;
            }

            @Override
            protected Lyrics doInBackground(Void... params) {
                String data = MusicUtil.getLyrics(song);
                // No lyrics text, whether null or empty, gives null lyrics and skips parsing.
                if (TextUtils.isEmpty(data)) {
                    return null;
                }
                return Lyrics.parse(song, data);
            }

            @Override
            protected void onPostExecute(Lyrics l) {
                lyrics = l;
            }

            @Override
            protected void onCancelled(Lyrics s) {
                // A cancelled load also ends with lyrics set to null.
                onPostExecute(null);
            }
        }.execute();
    }


    // Station List Adapter
    public class StationsListAdapter extends RecyclerView.Adapter<StationsListAdapter.StationViewHolder> {

        /**
         * In my-stations mode, the option button is shown and rows use the default art instead of
         * a remote image.
         */
        List<Model_Stations> list;
        List<Model_Stations> temp;
        boolean _mystation;

        StationsListAdapter(List<Model_Stations> list, boolean mystation) {
            this.list = list;
            temp = new ArrayList<>();
            // temp is a separate list holding the same entries as they were at construction; later
            // changes to list do not alter it.
            this.temp.addAll(this.list);
            _mystation = mystation;
        }

        @Override
        public StationViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.my_station_riw, parent, false);
            return new StationViewHolder(view);
        }

        @Override
        public void onBindViewHolder(StationViewHolder holder, int position) {
            holder.name = list.get(position).getRadio_name();
            holder.tv_radio_name.setText(holder.name);
            if (_mystation) {
                holder.iv_radio.setImageResource(R.drawable.default_album_art);
            } else {
                // The remote image address is IMAGE_URL_API followed by the station's image name.
                Picasso.with(HomeActivity.this).load(Constant.IMAGE_URL_API + list.get(position).getRadio_image()).into(holder.iv_radio);
            }

        }

        @Override
        public int getItemCount() {
            return list.size();
        }

        @Override
        public void onAttachedToRecyclerView(RecyclerView recyclerView) {
            super.onAttachedToRecyclerView(recyclerView);
        }

        public class StationViewHolder extends RecyclerView.ViewHolder {

            TextView tv_radio_name;
            RelativeLayout relativelist;
            String name;
            ImageView iv_radio, imgOpt;

            public StationViewHolder(View itemView) {
                super(itemView);

                tv_radio_name = (TextView) itemView.findViewById(R.id.tv_radio_name);
                imgOpt = (ImageView) itemView.findViewById(R.id.imgOpt);
                relativelist = (RelativeLayout) itemView.findViewById(R.id.relative_list);
                iv_radio = (ImageView) itemView.findViewById(R.id.iv_radio);

                if (_mystation) {
                    imgOpt.setVisibility(View.VISIBLE);
                } else {
                    imgOpt.setVisibility(View.GONE);
                }

                imgOpt.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // The adapter position indexes my_stations, so in my-stations mode this
                        // adapter's list must be in the same order as my_stations.
                        mystation_index = getAdapterPosition();

                        linearMyStationOptions.setVisibility(View.VISIBLE);
                        linearMyStationOptions.clearAnimation();
                        linearMyStationOptions.setAnimation(bottomUp);
                        linearMyStationOptions.getAnimation().start();
                        linearRequestMyStation1.setVisibility(View.GONE);
                        linearAdd.setVisibility(View.GONE);

                        txtRadioName.setText(my_stations.get(mystation_index).getRadio_name());
                        txtUrl.setText(my_stations.get(mystation_index).getStreaming_url());
                    }
                });

                itemView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        relativeMyRadios.setVisibility(View.GONE);
                        relativeMyRadios.clearAnimation();
                        relativeMyRadios.setAnimation(slideClose);
                        relativeMyRadios.getAnimation().start();

                        Log.e("HomeActivity", "Radio Type is== " + list.get(getAdapterPosition()).getType());
                        // While a recording is running, tapping a station does not switch
                        // playback; it only expands the player panel.
                        if (Constant.IS_RECORDING_ALIVE) {
                            Toast.makeText(HomeActivity.this, "Recording in progress!!", Toast.LENGTH_SHORT).show();
                            slidingPanel.setPanelState(SlidingUpPanelLayout.PanelState.EXPANDED);
                        } else {
                            // The saved queue is cleared and then replaced with this adapter's
                            // whole list, so next and previous move within the list that was
                            // tapped.
                            ListPreference.getInstance(HomeActivity.this).clear();
                            int pos = getAdapterPosition();
                            if (Constant.IS_PLAYING) {
                                intentForService.putExtra("activityMessage", 24);
                                sendBroadcast(intentForService);
                            }
                            if (RadiophonyService.exoPlayer != null) {
                                RadiophonyService.exoPlayer.stop();
                                stopService(new Intent(HomeActivity.this, RadiophonyService.class));
                            }
                            ListPreference.getInstance(HomeActivity.this).SaveList(HomeActivity.this, list);
                            Model_Stations station = list.get(pos);

                            // Playback route depends on type. "radio" and unknown types go through
                            // BassService, while "podcast" goes through RadiophonyService.
                            if (list.get(getAdapterPosition()).getType().equalsIgnoreCase("radio")) {
                                Constant.IS_RECORDING = false;
                                Constant.IS_PLAYING = true;
                                Constant.STREAMING_URL = list.get(pos).getStreaming_url();
                                Constant.CURRENT_POSITION = pos;
                                Constant.IMAGE_URL = Constant.IMAGE_URL_API + list.get(pos).getRadio_image();
                                Constant.RADIO_STATION_NAME = list.get(pos).getRadio_name();

                                isAudioPlayService();

                                BassService.initialize(HomeActivity.this, list.get(pos), 1);

                                Constant.FROM = "popular";
                                SetStationList(list);
                                SetPlayPause();
                                startMusicPlayer();

                            } else if (list.get(getAdapterPosition()).getType().equalsIgnoreCase("podcast")) {

                                // Status 2 plays the downloaded copy: the path comes from the
                                // podcast fragment's loadStation by station name and replaces the
                                // streaming URL of a copy of the entry, so the listed one keeps it.
                                if (list.get(getAdapterPosition()).getStatus() == 2) {
                                    String path = new Fragment_Poscast_Stations().loadStation(station.getRadio_name());
                                    Constant.STREAMING_URL = path;
                                    Log.e("HomeActivity", "Streaming url for offline play== " + Constant.STREAMING_URL);
                                    station = new Gson().fromJson(new Gson().toJson(station), Model_Stations.class);
                                    station.setStreaming_url(path);
                                } else {
                                    Constant.STREAMING_URL = list.get(pos).getStreaming_url();
                                }

                                ListPreference.getInstance(HomeActivity.this).SaveList(HomeActivity.this, list);
                                Constant.FROM = "podcast";
                                Constant.IS_PLAYING = true;
                                Constant.IS_RECORDING = false;
                                Constant.CURRENT_POSITION = pos;

                                // An existing player is reinitialised and restarted in place;
                                // otherwise the service is started fresh.
                                if (RadiophonyService.exoPlayer != null) {
                                    RadiophonyService.exoPlayer.stop();
                                    RadiophonyService.initialize(HomeActivity.this, station, 1);
                                    RadiophonyService.getInstance().playSOng();
                                } else {
                                    RadiophonyService.initialize(HomeActivity.this, station, 1);
                                    startService(new Intent(HomeActivity.this, RadiophonyService.class));
                                }

                                Constant.IMAGE_URL = Constant.IMAGE_URL_API + list.get(pos).getRadio_image();
                                Constant.RADIO_STATION_NAME = list.get(pos).getRadio_name();
                                SetStationList(list);
                                SetPlayPause();
                                SetPlayerVisible(true);
                                StartHandler();
                                Constant.IS_HANDLER_ACTIVE = true;

                            } else {
                                // Any other type is treated as a user-added station: it has no
                                // image, "My Station" is its artist, and it is labelled "popular"
                                // like radio.
                                Constant.IS_RECORDING = false;
                                Constant.IS_PLAYING = true;
                                Constant.STREAMING_URL = list.get(pos).getStreaming_url();
                                Constant.IMAGE_URL = "";
                                Constant.RADIO_STATION_NAME = list.get(pos).getRadio_name();
                                Constant.CURRENT_POSITION = pos;
                                Constant.FROM = "popular";
                                Constant.ARTIST_NAME = "My Station";
                                isAudioPlayService();
                                BassService.initialize(HomeActivity.this, list.get(pos), 1);

                                SetStationList(list);
                                SetPlayPause();
                                SetPlayerVisible(true);
                                StartHandler();
                                Constant.IS_HANDLER_ACTIVE = true;

                                // Stores the player's current time on the tapped entry after
                                // playback has been started.
                                station.setCurrent_time(GetCurrentTime());
                                Constant.IS_HANDLER_ACTIVE = true;
                                startMusicPlayer();
                            }
                        }
                    }
                });
            }
        }
    }

/**
 * Screen that hosts the player status receivers, the lyrics and notification list adapters, and
 * the background tasks for notification images and cached APIs. The receivers share the static
 * play controls with other screens, so their visibility states must stay consistent.
 */

    /**
     * Handles download broadcasts. The "type" extra selects the state: 0 progress, 1 complete, 5
     * waiting, 6 error. Any other value, including the -1 default when the extra is absent, does
     * nothing.
     */
    public class MyReceiver extends BroadcastReceiver {
        @Override
        public void onReceive(Context context, Intent intent) {
            if (intent != null && (intent.getAction().equals("com.example.downloader.receiver"))) {
                int type = intent.getIntExtra("type", -1);
                switch (type) {
                    // download in progress
                    case 0:
                        String url_process = intent.getStringExtra("url");
                        Log.e("Receiver for URL", url_process + "....Process");
                        // The constant is on the left, so a null "url" extra simply fails to match
                        // and leaves the icon alone.
                        if (Constant.STREAMING_URL.equals(url_process)) {
                            iv_rec.setImageResource(R.drawable.pause);
                            iv_rec.setClickable(true);
                            String progress = intent.getStringExtra("process_progress");
                            tv_prgs.setVisibility(View.VISIBLE);
                            tv_prgs.setText(progress + "%");
                        }
                        break;
                    // download completed
                    case 1:
                        String url_complete = intent.getStringExtra("url");
                        Log.e("Receiver for URL", url_complete + "....Complete");
                        if (Constant.STREAMING_URL.equals(url_complete)) {
                            iv_rec.setClickable(true);
                            iv_rec.setImageResource(R.drawable.downloded);
                            intent.getStringExtra("process_progress");
                            tv_prgs.setVisibility(View.GONE);
                            // The counter is hidden but left reading 100%, so it does not show a
                            // stale percentage if it is made visible again.
                            tv_prgs.setText("100" + "%");
                        }
                        break;
                    // download waiting
                    case 5:
                        String url_wait = intent.getStringExtra("url");
                        Log.e("Receiver for URL", url_wait + "......Wait");
                        if (url_wait.equalsIgnoreCase(Constant.STREAMING_URL)) {
                            iv_rec.setClickable(true);
                            tv_prgs.setVisibility(View.VISIBLE);
                            tv_prgs.setText("Wait");
                        }
                        break;
                    // download error
                    case 6:
                        // This case does not compare the URL, so an error for any download resets
                        // the icon and calls ShowErrorDown.
                        iv_rec.setImageResource(R.drawable.download);
                        intent.getStringExtra("url");

                        String error = intent.getStringExtra("error_info");
                        ShowErrorDown();
                        // The toast is shown only when the error text is neither null nor empty.
                        // ShowErrorDown has already run either way.
                        if (!TextUtils.isEmpty(error)) {
                            System.out.println(error);
                            Toast.makeText(getApplicationContext(), error, Toast.LENGTH_SHORT)
                                    .show();
                        }
                        break;

                    default:
                        break;
                }
            } else {
                Log.e("Reciver", "Receiver is null");
            }
        }
    }

    /**
     * Puts the controls back into a stopped state after playback fails. It shows the play button
     * and an offline message in both the mini bar and the full player.
     */
    class OfflineRadioReceiver extends BroadcastReceiver {
        @Override
        public void onReceive(Context context, Intent intent) {
            if (intent.getAction().equals("OFFLINE")) {
                iv_playpause.setVisibility(View.VISIBLE);
                iv_playpause.setImageResource(R.drawable.play_btn);
                iv_playpauseplayer.setImageResource(R.drawable.play_btn);

                iv_playpauseplayer.setVisibility(View.VISIBLE);
                progressplayer.setVisibility(View.INVISIBLE);
                tv_tilte.setVisibility(View.GONE);
                tv_Message.setVisibility(View.VISIBLE);
                tv_Message_player.setVisibility(View.VISIBLE);
                // The generic message is set first and then replaced when the source is the
                // offline player. Keep that order, or the wrong text wins.
                tv_Message.setText("This Radio is offline");
                tv_Message_player.setText("This Radio is offline");
                if (Constant.FROM.equalsIgnoreCase("offline_player")) {
                    tv_Message.setText("This file can not be played");
                    tv_Message_player.setText("This file can not be played");
                }
                Constant.IS_PLAYING = false;
                // Both this screen's flag and the player screen's flag are set, so both screens
                // treat playback as stopped.
                isStoped = true;
                PlayerBASSActivity.isStoped = true;
                // The network toast appears only when there is no connection. A radio that is
                // offline while connected gets just the on-screen message.
                if (!common.isNetworkConnected()) {
                    Toast.makeText(HomeActivity.this, "No internet available", Toast.LENGTH_SHORT).show();
                }
            }
        }
    }

    /**
     * List of saved notifications. Tapping a row opens its detail dialog.
     */
    public class NotificationAdapter extends BaseAdapter {
        List<Notification_Model> list;
        LayoutInflater inflater;

        public NotificationAdapter(Context context,
                                   List<Notification_Model> list) {
            this.list = list;
            inflater = (LayoutInflater) getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        }

        @Override
        public int getCount() {
            return this.list.size();
        }

        @Override
        public Object getItem(int arg0) {
            return this.list.get(arg0);
        }

        @Override
        public long getItemId(int arg0) {
            return arg0;
        }

        @Override
        public View getView(final int position, View view, ViewGroup arg2) {
            ViewHolder holder = null;
            // Standard holder pattern. Child views are looked up once per inflated row and reused
            // through the tag afterwards.
            if (view == null) {
                view = inflater.inflate(R.layout.noti_row, arg2, false);
                holder = new ViewHolder();
                holder.tv_item = (TextView) view.findViewById(R.id.txtTitle);
                holder.txtDate = (TextView) view.findViewById(R.id.txtDate);
                holder.iv_img = (ImageView) view.findViewById(R.id.imgNot);
                holder.rel = (RelativeLayout) view.findViewById(R.id.rel);
                view.setTag(holder);
            } else {
                holder = (ViewHolder) view.getTag();
            }
            holder.tv_item.setText(list.get(position).getTitle());
            holder.txtDate.setText("Date: " + list.get(position).getStart_Date());

            // The listener is rebound on every bind, so a recycled row opens the notification at
            // its current position, not the one it was built for.
            holder.rel.setOnClickListener(new View.OnClickListener() {

                @Override
                public void onClick(View arg0) {
                    showNotificationDetailDialog(true, list.get(position), null);
                }
            });

            return view;
        }

        public class ViewHolder {
            TextView tv_item, txtDate;
            ImageView iv_img;
            RelativeLayout rel;
        }
    }

    /**
     * Shows the lines of an ang. Each row holds the Gurmukhi text plus optional transliteration
     * and translation lines, controlled by the display preferences.
     */
    public class LyricsAdapter extends BaseAdapter {
        List<Ang_Details> list_Ang = new ArrayList<Ang_Details>();
        LayoutInflater inflater;
        Context context;

        public LyricsAdapter(Context context, List<Ang_Details> list) {
            this.inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            this.context = context;
            this.list_Ang = list;
        }

        @Override
        public int getCount() {
            return this.list_Ang.size();
        }

        @Override
        public Object getItem(int arg0) {
            return this.list_Ang.get(arg0);
        }

        @Override
        public long getItemId(int arg0) {
            return arg0;
        }

        // one view type per row, so rows are never recycled into each other
        @Override
        public int getViewTypeCount() {
            return getCount();
        }

        @Override
        public int getItemViewType(int position) {
            return position;
        }

        @Override
        public View getView(final int position, View view, ViewGroup arg2) {
            ViewHolder holder = null;
            if (view == null) {

                view = inflater.inflate(R.layout.ang_row, arg2, false);
                holder = new ViewHolder();
                holder.tv_Ang = (TextView) view.findViewById(R.id.tv_Gurmukhi);
                holder.tv_eng = (TextView) view.findViewById(R.id.tv_Eng);
                holder.tv_pun = (TextView) view.findViewById(R.id.tv_Pun);
                holder.tv_Eng_main = (TextView) view.findViewById(R.id.tv_English);
                holder.tv_Hindi = (TextView) view.findViewById(R.id.tv_Hindi);


                holder.relative_list = (LinearLayout) view.findViewById(R.id.relative_list);
                // Fonts load only when a row is inflated and go into activity fields that all rows
                // share. API 26+ reads them from font resources; older versions read them from
                // assets.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                    custom_font = getResources().getFont(R.font.webakharthick);
                    custom_font = getResources().getFont(R.font.webakharthick);
                } else {

                    custom_font = Typeface.createFromAsset(getAssets(), "fonts/WebAkharThick.ttf");
                }
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                    hindi_font = getResources().getFont(R.font.gurbanihindi);
                } else {
                    hindi_font = Typeface.createFromAsset(getAssets(), "fonts/GurbaniHindi.ttf");
                }
                view.setTag(holder);

            } else {
                holder = (ViewHolder) view.getTag();
            }
            // Colours are reapplied on every bind. Each bind also restyles the activity's info bar
            // (linearInfo, txtInfo), not just the row.
            if (dpref.isNight()) {
                Log.e("HomeActivity", "Night is Enable");

                // In night mode with app colours, the row takes the status bar colour and every
                // line except the Gurmukhi one is white.
                if (dpref.isAppColorMode()) {
                    holder.relative_list.setBackgroundColor(common.statusBarColor());
                    holder.tv_Ang.setTextColor(common.getNightTextLyricsColor());
                    holder.tv_pun.setTextColor(getResources().getColor(R.color.md_white_1000));
                    holder.tv_Eng_main.setTextColor(getResources().getColor(R.color.md_white_1000));
                    holder.tv_Hindi.setTextColor(getResources().getColor(R.color.md_white_1000));
                    holder.tv_eng.setTextColor(getResources().getColor(R.color.md_white_1000));

                    linearInfo.setBackgroundColor(common.toolBarSelectedColor());
                    txtInfo.setTextColor(getResources().getColor(R.color.md_white_1000));
                } else {
                    Log.e("HomeActivity", "App color not  Enable");
                    holder.relative_list.setBackgroundColor(getResources().getColor(R.color.md_black_1000));
                    holder.tv_Ang.setTextColor(common.getNightTextLyricsColor());
                    holder.tv_pun.setTextColor(common.getNightTextLyricsColor());
                    holder.tv_Eng_main.setTextColor(common.getNightTextLyricsColor());
                    holder.tv_Hindi.setTextColor(common.getNightTextLyricsColor());
                    holder.tv_eng.setTextColor(common.getNightTextLyricsColor());

                    linearInfo.setBackgroundColor(getResources().getColor(R.color.md_black_1000));
                    txtInfo.setTextColor(getResources().getColor(R.color.md_white_1000));
                }
            } else {
                holder.tv_Ang.setTextColor(common.getTextColor());

                holder.tv_pun.setTextColor(getResources().getColor(R.color.md_black_1000));
                holder.tv_Eng_main.setTextColor(getResources().getColor(R.color.md_black_1000));
                holder.tv_Hindi.setTextColor(getResources().getColor(R.color.md_black_1000));
                holder.tv_eng.setTextColor(getResources().getColor(R.color.md_black_1000));
                linearInfo.setBackgroundColor(getResources().getColor(R.color.md_grey_400));
                txtInfo.setTextColor(getResources().getColor(R.color.md_black_1000));
            }
            // The Gurmukhi line uses the Gurmukhi font when the default shabad language is set,
            // and the Hindi font otherwise.
            if (sggsPref.getShabadLangDefault()) {
                holder.tv_Ang.setTypeface(custom_font);
            } else {
                holder.tv_Ang.setTypeface(hindi_font);
            }
            holder.tv_Hindi.setTypeface(hindi_font);
            holder.tv_pun.setTypeface(custom_font);
            // All optional lines are hidden first and then shown one by one from the preferences.
            // A line whose preference is off therefore never keeps an earlier visibility.
            holder.tv_Hindi.setVisibility(View.GONE);
            holder.tv_pun.setVisibility(View.GONE);
            holder.tv_eng.setVisibility(View.GONE);
            holder.tv_Eng_main.setVisibility(View.GONE);

            if (dpref.GetTransHindiL()) {
                holder.tv_Hindi.setVisibility(View.VISIBLE);

            }

            if (dpref.GetTransEng1L()) {
                holder.tv_eng.setVisibility(View.VISIBLE);

            }
            if (dpref.GetTransEngL()) {
                holder.tv_Eng_main.setVisibility(View.VISIBLE);
            }
            if (dpref.GetTransPunL()) {
                holder.tv_pun.setVisibility(View.VISIBLE);

            }
            holder.tv_Ang.setText(list_Ang.get(position).getGurmukhi());

            holder.tv_pun.setText(list_Ang.get(position).getPunTrans());
            holder.tv_eng.setText(list_Ang.get(position).getEngTran());
            holder.tv_Eng_main.setText(list_Ang.get(position).getEngTransliteration());
            holder.tv_Hindi.setText(list_Ang.get(position).getPunTrans());

            // Tapping a row does two things: it shows the next/previous buttons and closes the
            // lyrics settings panel if it is open.
            holder.relative_list.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (btnNext.getVisibility() == View.GONE) {
                        btnNext.setVisibility(View.VISIBLE);
                        btnPrevious.setVisibility(View.VISIBLE);
                        // nextprevRunnable is replaced before start_button() is called, so it
                        // always holds the action that hides both buttons again.
                        nextprevRunnable = new Runnable() {
                            @Override
                            public void run() {
                                btnNext.setVisibility(View.GONE);
                                btnPrevious.setVisibility(View.GONE);
                            }
                        };
                        start_button();
                    }
                    if (relative_lyrics_settings.getVisibility() == View.VISIBLE) {
                        relative_lyrics_settings.setVisibility(View.GONE);
                        // The old animation is cleared before slideClose is attached and started,
                        // so the panel does not keep playing an earlier one.
                        relative_lyrics_settings.clearAnimation();
                        relative_lyrics_settings.setAnimation(slideClose);
                        relative_lyrics_settings.getAnimation().start();
                        rgrpLang.setVisibility(View.GONE);

                    }

                }
            });

            return view;
        }

        public class ViewHolder {

            TextView tv_Ang, tv_pun, tv_Eng_main, tv_eng, tv_Hindi;
            LinearLayout relative_list;

        }
    }

    /**
     * Stores a notification with its image encoded as a string.
     */
    private class downloadImage extends AsyncTask<Void, Void, Void> {
        String image_value = "";
        Notification_Model noti_model;

        downloadImage(Notification_Model noti_model) {
            this.noti_model = noti_model;
        }

        @Override
        protected Void doInBackground(Void... params) {
            // The image is encoded only when the notification is not stored yet. Otherwise
            // image_value stays empty.
            if (myPreference.containNotification(noti_model)) {
                Log.e("HomeActivity", "Contains Notifications.. Therefore doesnot saving Image");
            } else {
                Log.e("HomeActivity", "Does not Contains Notifications.. Therefore saving Image");
                try {
                    image_value = encodeTobase64(noti_model.getImage());
                } catch (IOException e) {
                    Log.e("Home2222222222", e.toString());
                }
            }
            return null;
        }

        @Override
        protected void onPostExecute(Void aVoid) {
            super.onPostExecute(aVoid);
            try {
                if (image_value != "" && image_value != null && image_value.length() > 0) {
                    noti_model.setBitmap(image_value);
                    myPreference.addNotification(noti_model);
                } else {
                    noti_model.setBitmap(null);
                    myPreference.addNotification(noti_model);
                }
            } catch (Exception e) {
            }
        }
    }

    /**
     * Like downloadImage, but it always encodes the image and saves the result as the home
     * notification.
     */
    private class downloadImageHome extends AsyncTask<Void, Void, Void> {
        String image_value = "";
        Notification_Model noti_model;

        downloadImageHome(Notification_Model noti_model) {
            this.noti_model = noti_model;
        }

        @Override
        protected Void doInBackground(Void... params) {
            try {
                image_value = encodeTobase64(noti_model.getImage());
            } catch (IOException e) {
                Log.e("Homeee3333333333333", e.toString());
            }
            return null;
        }

        @Override
        protected void onPostExecute(Void aVoid) {
            super.onPostExecute(aVoid);
            try {
                if (image_value != "" && image_value != null && image_value.length() > 0) {
                    noti_model.setBitmap(image_value);
                    myPreference.saveHomeNotification(noti_model);
                    // The stored show time is reset to 0 in both branches, whether or not the
                    // image was encoded.
                    myPreference.setTodayShowTime(0L);
                } else {
                    noti_model.setBitmap(null);
                    myPreference.saveHomeNotification(noti_model);
                    myPreference.setTodayShowTime(0L);
                }
            } catch (Exception e) {
            }
        }
    }




    /**
     * The type Drawer adapter.
     */
    public class DrawerAdapter extends BaseAdapter {

        /**
         * Indexed by list position in getView, so this array must stay in the same order as
         * Populate_List and have at least as many entries (11 each), or getView throws
         * ArrayIndexOutOfBoundsException.
         */
        int[] images = {R.drawable.home, R.drawable.book, R.drawable.table_radio, R.drawable.podcast, R.drawable.offline, R.drawable.khanda_white, R.drawable.calendar, R.drawable.khanda_white, R.drawable.settings, R.drawable.about, R.drawable.dnd};
        LayoutInflater inflater;
        List<String> list;

        /**
         * The Context.
         */
        Context context;

        /**
         * Instantiates a new Drawer adapter.
         *
         * @param context the context
         */
        public DrawerAdapter(Context context) {
            this.inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            this.context = context;
            Populate_List();    /* Calling function for populate the list */

        }

        /**
         * Function to populate the list view
         */
        public void Populate_List() {
            list = new ArrayList<String>();

            list.clear();
            list.add("Home");
            list.add("iGranth - Search");
            list.add("Radio");
            list.add("Podcast");
            list.add("Offline");
            list.add("Sikhisim");
            list.add("Mool Nanakshahi Calender");
            list.add("Hukamnama");
            list.add("Settings");
            list.add("About");
            list.add("Ads Remove");

        }

        @Override
        public int getCount() {
            return list.size();
        }

        @Override
        public Object getItem(int position) {
            return list.get(position);
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        @Override
        public int getItemViewType(int position) {
            // Each row gets its own view type, so a recycled convertView only ever comes from the
            // same position. This stays valid because position is always below getViewTypeCount().
            return position;
        }


        @Override
        public int getViewTypeCount() {
            return getCount();
        }


        /**
         * The type View holder.
         */
        public class ViewHolder {
            /**
             * The Iv item.
             */
            ImageView iv_item;
            /**
             * The Tv item.
             */
            TextView tv_item;

            /**
             * The Relative list.
             */
            RelativeLayout relative_list;
        }

        @Override
        public View getView(final int position, View convertView, ViewGroup parent) {
            ViewHolder holder;
            if (convertView == null) {
                convertView = inflater.inflate(R.layout.drawer_list_item, parent, false);
                holder = new ViewHolder();
                holder.tv_item = (TextView) convertView.findViewById(R.id.tv_item);
                holder.relative_list = (RelativeLayout) convertView.findViewById(R.id.relative_list);
                holder.iv_item = (ImageView) convertView.findViewById(R.id.iv_item);
                convertView.setTag(holder);
            } else {
                holder = (ViewHolder) convertView.getTag();
            }
            holder.relative_list.setBackgroundColor(top_color);
            holder.tv_item.setText(list.get(position));
            holder.iv_item.setImageDrawable(getResources().getDrawable(images[position]));

            return convertView;
        }
    }

    /**
     * The type Home adapter.
     */
    public class HomeAdapter extends BaseAdapter {

        /**
         * Indexed by position in getView and must match the order of list and Desc_list (9 entries
         * each). The click handler below also dispatches on these same positions, so all three
         * must be reordered together.
         */
        int[] images = {R.drawable.book, R.drawable.table_radio, R.drawable.podcast, R.drawable.offline, R.drawable.khanda_white, R.drawable.khanda_white, R.drawable.settings, R.drawable.about, R.drawable.dnd};
        LayoutInflater inflater;
        List<String> list, Desc_list;

        /**
         * The Context.
         */
        Context context;

        /**
         * Instantiates a new Home adapter.
         *
         * @param context the context
         */
        public HomeAdapter(Context context) {
            this.inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            this.context = context;
            Populate_List();    /* Calling function for populate the list */

        }

        /**
         * Function to populate the list view
         */
        public void Populate_List() {
            list = new ArrayList<String>();

            list.clear();
            list.add("iGranth - Guru Granth Sahib");
            list.add("Radio");
            list.add("Podcast");
            list.add("Offline");
            list.add("Sikhisim");
            list.add("Hukamnama");
            list.add("Settings");
            list.add("About");
            list.add("Ads Remove");
            // Desc_list is rebuilt whenever list is, which keeps the two the same length for
            // getView.
            Populate_Desc_List();

        }

        /**
         * Populate desc list.
         */
        public void Populate_Desc_List() {
            Desc_list = new ArrayList<String>();

            Desc_list.clear();
            Desc_list.add("Complete Saroop Shri Guru Granth Sahib Ji and Some Other Bani's With Translate.");
            Desc_list.add("All Punjabi Radio." + System.getProperty("line.separator") + "Play and Record all your Favorite Station");
            Desc_list.add("Gurbani, Shabad, Nitnem, Gazal, Quwali, Song, Etc \nListen and Download");
            Desc_list.add("Recording and Download \nListen Radio Recording and Download without Internet");
            Desc_list.add("Basic Information about Sikhism");
            Desc_list.add("Hukamnama Darbar Sahib Amritsar");
            Desc_list.add("Settings");
            Desc_list.add("About");
            Desc_list.add("Ads Remove");
        }

        @Override
        public int getCount() {
            return list.size();
        }

        @Override
        public Object getItem(int position) {
            return list.get(position);
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        @Override
        public int getItemViewType(int position) {
            return position;
        }


        @Override
        public int getViewTypeCount() {
            return getCount();
        }


        /**
         * The type View holder.
         */
        public class ViewHolder {
            /**
             * The Iv item.
             */
            ImageView iv_item;
            /**
             * The Tv item.
             */
            TextView tv_item, tv_Desc;

            /**
             * The Relative list.
             */
            RelativeLayout relativeList;
        }

        @Override
        public View getView(final int position, View convertView, ViewGroup parent) {
            ViewHolder holder;
            if (convertView == null) {
                convertView = inflater.inflate(R.layout.home_row, parent, false);
                holder = new ViewHolder();
                holder.tv_item = (TextView) convertView.findViewById(R.id.tv_radio_name);
                holder.tv_Desc = (TextView) convertView.findViewById(R.id.tv_category_name);
                holder.iv_item = (ImageView) convertView.findViewById(R.id.iv_radio);
                holder.relativeList = (RelativeLayout) convertView.findViewById(R.id.relative_list);
                convertView.setTag(holder);
            } else {
                holder = (ViewHolder) convertView.getTag();
            }
            holder.relativeList.setBackgroundColor(stausColor);
            holder.tv_item.setText(list.get(position));
            holder.tv_Desc.setText(Desc_list.get(position));
            holder.iv_item.setImageDrawable(getResources().getDrawable(images[position]));


            // The positions map to the entries of Populate_List: 0 search, 1 radio, 2 podcast, 3
            // offline, 4 Sikhism, 5 Hukamnama, 6 settings, 7 about, 8 ads remove. Inserting an
            // entry shifts every branch below.
            holder.relativeList.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {

                    if (position == 1) {
                        if (common.isNetworkConnected()) {
                            // CURRENT_TYPE is set before SetupPager so the pager is built for the
                            // radio type.
                            Constant.CURRENT_TYPE = "Radio";
                            tabLayout.setVisibility(View.VISIBLE);
                            viewPager.setVisibility(View.VISIBLE);
                            tabLayout.setVisibility(View.VISIBLE);
                            SetupPager(0);



                        } else {
                            Toast.makeText(HomeActivity.this, "No internet connection", Toast.LENGTH_SHORT).show();

                        }
                    } else if (position == 2) {
                        if (common.isNetworkConnected()) {
                            tabLayout.setVisibility(View.VISIBLE);
                            Constant.CURRENT_TYPE = "Podcast";
                            viewPager.setVisibility(View.VISIBLE);
                            tabLayout.setVisibility(View.VISIBLE);
                            SetupPodacstPager(0);
                        } else {
                            Toast.makeText(HomeActivity.this, "No internet connection", Toast.LENGTH_SHORT).show();

                        }

                    } else if (position == 3) {
                        // Offline needs no network check, unlike radio and podcast.
                        Constant.CURRENT_TYPE = "offline";
                        DialogOptions.setVisibility(View.GONE);
                        drawerLayout.closeDrawer(Gravity.LEFT);
                        tabLayout.setVisibility(View.GONE);
                        CreateOfflineFragment(new LibraryFragment());
                    } else if (position == 6) {
                        // These flags are static, so the values set here are shared by every
                        // HomeActivity instance.
                        onCreateCalled = true;
                        onResumeCalled = false;
                        Intent intent = new Intent(HomeActivity.this, BaniSettings.class);
                        // isHome is true only when the current pager holds exactly 7 pages.
                        if (pagerAdapter.getCount() == 7) {
                            intent.putExtra("isHome", true);
                        } else {
                            intent.putExtra("isHome", false);
                        }
                        startActivity(intent);


                    } else if (position == 7) {
                        CreateFragment(new Fragment_About());
                    } else if (position == 8) {
                        // This branch finishes HomeActivity after starting MainActivity, so this
                        // screen does not stay on the back stack.
                        startActivity(new Intent(HomeActivity.this, MainActivity.class));
                        finish();
                    } else if (position == 0) {
                            onResumeCalled = false;
                            onCreateCalled = true;
                            Intent intent = new Intent(HomeActivity.this, Activity_Search.class);
                            startActivity(intent);
                    } else if (position == 4) {
                        drawerLayout.closeDrawer(Gravity.LEFT);//collapsing drawer menu
                        // The flag stops repeated taps from stacking a second Fragment_Sikhism
                        // while it is true.
                        if (!SikhismOpened) {
                            //This will set not clickable to bottom icons
                            imgFav.setEnabled(false);
                            imgSearch.setEnabled(false);
                            imgMenu.setEnabled(false);
                            SikhismOpened = true;
                            // Bottom icons are disabled, the drawer is locked and the frame is
                            // shown before the fragment is added. The back-stack entry lets Back
                            // pop it.
                            FragmentTransaction trans = getSupportFragmentManager().beginTransaction();
                            SetFrameVisible(true);
                            lockDrawer();
                            trans.setCustomAnimations(R.anim.enter_transition, R.anim.enter_transition);
                            trans.add(R.id.fragment_container, new Fragment_Sikhism()).addToBackStack("fragment");
                            trans.commit();
                        }
                    } else if (position == 5) {
                        drawerLayout.closeDrawer(Gravity.LEFT);//collapsing drawer menu
                        // HukamnaamaOpend is set only after the network check passes, so a tap
                        // while offline can be retried.
                        if (!HukamnaamaOpend) {
                            // This local Common shadows the activity's common field.
                            Common common = new Common(HomeActivity.this);
                            if (common.isNetworkConnected()) {
                                HukamnaamaOpend = true;
                                FragmentTransaction trans = getSupportFragmentManager().beginTransaction();
                                lockDrawer();
                                SetFrameVisible(true);

                                trans.setCustomAnimations(R.anim.enter_transition, R.anim.enter_transition);
                                trans.add(R.id.fragment_container, new Fragment_Hukamnaama_copy()).addToBackStack("fragment");
                                trans.commit();
                            } else {
                                Toast.makeText(HomeActivity.this, "No Internet Connection Available", Toast.LENGTH_SHORT).show();
                            }
                        }
                    }
                }
            });

            holder.relativeList.setOnTouchListener(new View.OnTouchListener() {
                @Override
                public boolean onTouch(View v, MotionEvent event) {

                    // Every case returns false, so the touch is not consumed and the click
                    // listener above still fires. ACTION_DOWN only hides DialogOptions first.
                    switch (event.getAction()) {
                        case MotionEvent.ACTION_DOWN:
                            DialogOptions.setVisibility(View.GONE);
                            return false;
                        case MotionEvent.ACTION_UP:
                            return false;
                        default:
                            return false;
                    }
                }
            });

            return convertView;
        }
    }


    /**
     * The type Save cats.
     */
    private class SaveCats extends AsyncTask<Void, Void, Void> {
        @Override
        protected void onPreExecute() {
            super.onPreExecute();

        }

        @Override
        protected Void doInBackground(Void... voids) {
            WriteCats();      //saves the data
            return null;
        }

        @Override
        protected void onPostExecute(Void aVoid) {
            Toast.makeText(HomeActivity.this, "Links saved", Toast.LENGTH_SHORT).show();
            txtUpdate.setVisibility(View.GONE);
            // The link, saved and first-run preferences are written only after WriteCats has
            // completed.
            myPreference.setLink(1);
            myPreference.setSaved(1);
            myPreference.setFirstRun(1);
            String app_ver = "";
            try {
                app_ver = HomeActivity.this.getPackageManager().getPackageInfo(getApplicationContext().getPackageName(), 0).versionName;
                /* Getting app version from manifest */
            } catch (PackageManager.NameNotFoundException e) {
                Log.e("HomeActivity", e.toString());
            }
            // Versions are compared as decimal numbers, so "1.10" parses to 1.1 and counts as
            // lower than "1.9". A version that is missing or does not parse skips the check.
            try {
                if (Float.parseFloat(new_app_ver) > Float.parseFloat(app_ver)) {
                    Log.e("HomeActivity", "new app version available");
                    // The update dialog is shown only when detail_dialog already exists and is
                    // showing.
                    if (detail_dialog != null && detail_dialog.isShowing()) {
                        showAppUpdateDialog();

                    }

                } else {
                    Log.e("HomeActivity", "app is updated");
                }
            } catch (NumberFormatException | NullPointerException e) {
                Log.e("HomeActivity", e.toString());
            }
            // From Honeycomb on, executeOnExecutor with THREAD_POOL_EXECUTOR lets SaveApis run in
            // parallel with other AsyncTasks instead of queuing behind them on the serial default
            // executor.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.HONEYCOMB)
                new SaveApis().executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR);
            else
                new SaveApis().execute();

            super.onPostExecute(aVoid);
        }
    }


    /**
     * The type My timer task.
     */
    class MyTimerTask extends TimerTask {

        @Override
        public void run() {
            // TimerTask.run executes on the timer thread. The view updates are posted to the UI
            // thread.
            runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    // Podcasts, recordings and offline files play through ExoPlayer, everything else through BASS
                    if (Constant.FROM.equalsIgnoreCase("Podcast") || Constant.FROM.equalsIgnoreCase("recording") || Constant.FROM.equalsIgnoreCase("offline") || Constant.FROM.equalsIgnoreCase("offline_player")) {
                        finalTime = RadiophonyService.exoPlayer.getDuration();
                        startTime = RadiophonyService.exoPlayer.getCurrentPosition();
                    } else {
                        // BASS reports length and position in bytes, and Bytes2Seconds converts
                        // them. The cast to long drops the fraction before scaling, so 125.7 s
                        // becomes 125000 ms and the values move in whole seconds.
                        long downloadDuration = BASS.BASS_ChannelGetLength(BassService.chan, 0);
                        finalTime = (long) BASS.BASS_ChannelBytes2Seconds(BassService.chan, downloadDuration);
                        finalTime = downloadDuration == -1 ? -1 : finalTime * 1000;
                        long timePlayed = BASS.BASS_ChannelGetPosition(BassService.chan, 0);
                        startTime = (long) BASS.BASS_ChannelBytes2Seconds(BassService.chan, timePlayed);
                        startTime *= 1000;
                    }
                    // -1 marks an unknown length. The total-time label is then left unchanged and
                    // SET_TOTAL_TIME is false.
                    if (finalTime == -1) {
                        Constant.SET_TOTAL_TIME = false;
                    } else {
                        Constant.SET_TOTAL_TIME = true;
                        // Minutes and seconds are remainders after the larger unit. For example,
                        // 3,725,000 ms gives 1 h, 2 min and 5 s, shown as "01:02:05". Hours are
                        // not capped and can exceed two digits.
                        Long hours = TimeUnit.MILLISECONDS.toHours(finalTime);
                        Long minutes = TimeUnit.MILLISECONDS.toMinutes(finalTime) - TimeUnit.HOURS.toMinutes(TimeUnit.MILLISECONDS.toHours(finalTime));
                        Long seconds = TimeUnit.MILLISECONDS.toSeconds(finalTime) - TimeUnit.MINUTES.toSeconds(TimeUnit.MILLISECONDS.toMinutes(finalTime));
                        String final_hrs, final_min, final_sec;
                        if (hours < 10)
                            final_hrs = "0" + hours;
                        else
                            final_hrs = "" + hours;

                        if (minutes < 10)
                            final_min = "0" + minutes;
                        else
                            final_min = "" + minutes;

                        if (seconds < 10)
                            final_sec = "0" + seconds;
                        else
                            final_sec = "" + seconds;
                        Log.e("timemilli", final_hrs + final_min + final_sec);
                        tv_total_time.setText(final_hrs + ":" + final_min + ":" + final_sec);
                        Constant.SET_TOTAL_TIME = true;
                    }
                    // Same HH:MM:SS formatting, applied to the current position.
                    Long hours = TimeUnit.MILLISECONDS.toHours(startTime);
                    Long minutes = TimeUnit.MILLISECONDS.toMinutes(startTime) - TimeUnit.HOURS.toMinutes(TimeUnit.MILLISECONDS.toHours(startTime));
                    Long seconds = TimeUnit.MILLISECONDS.toSeconds(startTime) - TimeUnit.MINUTES.toSeconds(TimeUnit.MILLISECONDS.toMinutes(startTime));
                    String final_hrs, final_min, final_sec;
                    if (hours < 10)
                        final_hrs = "0" + hours;
                    else
                        final_hrs = "" + hours;

                    if (minutes < 10)
                        final_min = "0" + minutes;
                    else
                        final_min = "" + minutes;

                    if (seconds < 10)
                        final_sec = "0" + seconds;
                    else
                        final_sec = "" + seconds;
                    tv_start_time.setText(final_hrs + ":" + final_min + ":" + final_sec);
                    // The int casts hold for values up to Integer.MAX_VALUE ms, about 24.8 days.
                    seek_playback.setProgress((int) startTime);
                    seek_playback.setMax((int) finalTime);

                    // Each tick also queues UpdateSongTime on myHandler 100 ms later.
                    myHandler.postDelayed(UpdateSongTime, 100);
                }
            });

        }
    }

}
