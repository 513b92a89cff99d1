package com.belvozo.igranthgurbanishare.Activities;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.os.Handler;
import android.util.Log;
import android.view.Menu;
import android.view.View;
import android.view.animation.Animation;
import android.webkit.WebView;
import android.widget.AdapterView;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.ActionBarDrawerToggle;
import androidx.appcompat.widget.Toolbar;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.fragment.app.FragmentManager;
import androidx.mediarouter.media.MediaRouteSelector;
import androidx.mediarouter.media.MediaRouter;
import androidx.viewpager.widget.ViewPager;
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
import com.belvozo.igranthgurbanishare.Model.Model_Category;
import com.belvozo.igranthgurbanishare.Model.Model_Stations;
import com.belvozo.igranthgurbanishare.Model.MyInterface;
import com.belvozo.igranthgurbanishare.Model.Online_Api;
import com.belvozo.igranthgurbanishare.R;
import com.belvozo.igranthgurbanishare.Services.BassService;
import com.belvozo.igranthgurbanishare.Utility.MyPreference;
import com.belvozo.igranthgurbanishare.Utility.QuotePreference;
import com.belvozo.igranthgurbanishare.Utility.SleepCounter;
import com.belvozo.igranthgurbanishare.downloader.db.AddCatDao;
import com.belvozo.igranthgurbanishare.downloader.db.AddStationDao;
import com.belvozo.igranthgurbanishare.downloader.db.DownloadDao;
import com.belvozo.igranthgurbanishare.downloader.db.OnlineDao;
import com.belvozo.igranthgurbanishare.downloader.db.RunningDao;
import com.belvozo.igranthgurbanishare.downloader.model.Downloader;
import com.belvozo.igranthgurbanishare.util.Common;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;
import java.util.Timer;
import android.Manifest;
import android.content.ActivityNotFoundException;
import android.content.IntentFilter;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Bundle;
import android.view.Window;
import android.view.WindowManager;
import com.google.android.gms.cast.CastMediaControlIntent;
import com.loopj.android.http.JsonHttpResponseHandler;
import com.belvozo.igranthgurbanishare.Fragments.Fragment_About;
import com.belvozo.igranthgurbanishare.downloader.utils.StorageUtils;
import cz.msebera.android.httpclient.Header;
import java.io.File;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;
import android.graphics.Color;
import android.preference.PreferenceManager;
import android.view.ViewGroup;
import androidx.appcompat.widget.SearchView;
import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.common.GoogleApiAvailability;
import com.belvozo.igranthgurbanishare.Notifications.RegistrationIntentService;
import com.belvozo.igranthgurbanishare.Services.RadiophonyService;
import com.belvozo.igranthgurbanishare.Utility.HistoryPreference;
import com.squareup.picasso.MemoryPolicy;
import com.squareup.picasso.Picasso;
import static com.belvozo.igranthgurbanishare.Constants.Constant.ARTIST_NAME;
import static com.belvozo.igranthgurbanishare.Constants.Constant.FROM;
import static com.belvozo.igranthgurbanishare.Constants.Constant.IMAGE_URL;
import static com.belvozo.igranthgurbanishare.Constants.Constant.IS_PLAYING;
import static com.belvozo.igranthgurbanishare.Constants.Constant.IS_RECORDING;
import static com.belvozo.igranthgurbanishare.Constants.Constant.RADIO_STATION_NAME;
import static com.belvozo.igranthgurbanishare.Constants.Constant.STREAMING_URL;
import static com.belvozo.igranthgurbanishare.Constants.Constant.isBaniBookMark;
import static com.belvozo.igranthgurbanishare.Constants.Constant.isBaniDetail;
import static com.belvozo.igranthgurbanishare.Constants.Constant.isBaniFavorite;
import static com.belvozo.igranthgurbanishare.Constants.Constant.isBaniHistory;
import static com.belvozo.igranthgurbanishare.Constants.Constant.isBaniIndex;
import static com.belvozo.igranthgurbanishare.Constants.Constant.isBaniList;
import static com.belvozo.igranthgurbanishare.Constants.Constant.isBaniSearch;
import static com.belvozo.igranthgurbanishare.Constants.Constant.isReadingGranth;
import static com.belvozo.igranthgurbanishare.Constants.Constant.isReadingPath;
import com.vodyasov.amr.AudiostreamMetadataManager;
import com.vodyasov.amr.OnNewMetadataListener;
import com.vodyasov.amr.UserAgent;
import android.content.res.Configuration;
import android.view.Gravity;
import android.view.animation.AnimationUtils;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTransaction;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.MobileAds;
import com.belvozo.igranthgurbanishare.Fragments.Fragment_Hukamnaama_copy;
import com.belvozo.igranthgurbanishare.Fragments.Fragment_Sikhism;
import com.belvozo.igranthgurbanishare.Utility.HistoryPref;
import com.belvozo.igranthgurbanishare.calendar.Activity_Month_Pager;
import java.lang.reflect.Field;
import android.app.PendingIntent;
import android.view.MenuItem;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;
import com.google.android.gms.common.api.Status;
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
import android.app.ActivityManager;
import android.app.NotificationManager;
import android.content.DialogInterface;
import androidx.appcompat.app.AlertDialog;
import com.un4seen.bass.BASS;
import android.text.Html;
import com.belvozo.igranthgurbanishare.Fragments.Fragment_Offline;
import com.belvozo.igranthgurbanishare.Fragments.Fragment_Podcast;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.webkit.WebChromeClient;
import android.webkit.WebViewClient;
import android.widget.Button;
import android.widget.ScrollView;
import com.belvozo.igranthgurbanishare.Model.Notification_Model;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.concurrent.TimeUnit;
import android.annotation.SuppressLint;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.util.Base64;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.widget.BaseAdapter;
import android.widget.CompoundButton;
import android.widget.Switch;
import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.TimerTask;

/*
 * Home screen activity: playback state receivers, cast route handling and the
 * loop that restarts an ended stream.
 */
@SuppressWarnings("deprecation")
@SuppressLint("CutPasteId")
public class HomeActivity_backup extends CastTestActivity implements AdapterView.OnItemClickListener, View.OnClickListener, MyInterface {


    private static final String TAG = "HomeActivity";

    /**
     * Same key that setupMediaRouter reads a CastDevice parcelable from in the launching intent's
     * extras when no remote display is already running.
     */
    protected static final String INTENT_EXTRA_CAST_DEVICE = "CastDevice";

    /**
     * Same string as the action that onResume registers the sleep timer receiver for on the local
     * broadcast manager.
     */
    public static final String COPA_MESSAGE = "www";
    /**
     * Action filtered by RegisterNextReciever; a broadcast with it makes NextPrevious advance to
     * the next station.
     */
    public static String RECIEVER_NEXT_PREVIOUS = "next";
    /**
     * RegisterReciever filters on PlayerBASSActivity's constant of the same name, not on this
     * field, so changing this value alone does not change what PlayPause receives.
     */
    public static String RECIEVER_NOTI_PLAYPAUSE = "hel";
    /**
     * Action filtered by RegisterPreviousReciever; a broadcast with it makes Previous step back
     * one station.
     */
    public static String RECIEVER_PREVIOUS = "previous";
    /**
     * Action filtered by RegisterCloseReciever for the closeApp receiver, which stops the service
     * and kills the process.
     */
    public static String RECIEVEY_CLOSE = "close_app";
    /**
     * Action filtered by RegisterMusicReciever for the closeMusic receiver, which clears playback
     * state and kills the process.
     */
    public static String RECIEVEY_MUSIC = "close_music";
    static String a = "100";
    TextView txtUpdate;
    TextView txtTitleAPp;
    TextView tv;
    /**
     * Static so they can be reached without an instance; init assigns them from the layout and
     * onCreate attaches their click handlers, so touching them before init runs finds null.
     */
    public static ImageView btnNotification, btnPlayer, btnAbout, btnShare, btnRate;
    private Menu menu1;
    // Chromecast
    public static MediaRouter mediaRouter;
    /**
     * Request code handed to the Play services error dialog in checkPlayServices when the problem
     * is one the user can resolve.
     */
    private static final int PLAY_SERVICES_RESOLUTION_REQUEST = 9000;
    /**
     * Built in setupMediaRouter from the app's cast id string, so route discovery only reports
     * Cast devices that accept that receiver.
     */
    private MediaRouteSelector mediaRouteSelector;
    /**
     * Set when a Cast route is selected and cleared on unselect, session error or session end;
     * onResume restarts the cast service when this is non-null but no remote display is running.
     */
    public static CastDevice castDevice;
    DrawerLayout drawerLayout;
    ActionBarDrawerToggle drawerToggle;
    FrameLayout fragment_container;
    private LinearLayout linearSetting, linearMsg, linearWebView, linearAllNotification;
    LinearLayout linearIconsRec;
    LinearLayout linears;
    /**
     * Bar whose background onResume paints with the toolbar colour; player_relative below is the
     * part SetPlayerVisible shows and hides.
     */
    public static RelativeLayout relativePlayer;
    /**
     * Mini player container; SetPlayerVisible toggles it, and taps on it open PlayerBASSActivity
     * only while IS_PLAYING is true.
     */
    public static FrameLayout player_relative;
    private TextView tv_Message, txtOk;
    Toolbar toolbar;
    private FrameLayout frameTop;
    /**
     * Static so fragments and adapters can change tab visibility; the Setup*Pager methods bind it
     * to viewPager with setupWithViewPager each time a new adapter is installed.
     */
    public static TabLayout tabLayout;
    /**
     * tv_tilte carries the stream title that SetMetaData writes and tv_station_name the station
     * name; both are set selected in init so long text can marquee.
     */
    public static TextView tv_tilte, tv_station_name;
    /**
     * Play/pause icon that HandlePlayPause, SetPlayPause and the receivers flip between play_btn
     * and pause_btn to match Constant.IS_PLAYING.
     */
    public static ImageView iv_playpause, imgFav, imgSearch, imgMenu;
    /**
     * Station artwork that Picasso loads from Constant.IMAGE_URL, or the bundled app icon when
     * there is no URL or a recording is playing.
     */
    public static CircularImageView iv_station;
    Model_Stations station;
    /**
     * Filled by CallApi from the station feed and written to the station table by Writedata on
     * Savelinks' background thread.
     */
    List<Model_Stations> list_stations;
    /**
     * Navigation list for SetNext and SetPrevious; it starts empty, so both do nothing until
     * SetStationList hands over a list.
     */
    List<Model_Stations> list_station = new ArrayList<>();
    /**
     * Built by getVersion from the API feed and written by WriteFiles when SaveApis runs.
     */
    List<Online_Api> list_Apis;
    RelativeLayout relative;
    LinearLayout relative1;
    private ProgressBar progressBar;
    /**
     * Single spinner dialog reused for every buffering wait: ShowProgress shows it, and
     * startMusicPlayer, the reconnect runnable and the two minute timeout dismiss it.
     */
    ProgressDialog progress;
    Common common;
    /**
     * Shared HTTP client that CallApi, CallCatApi and callNotification each replace, so
     * UpdateLinks' ten second cancel acts on whichever client the field holds when it fires.
     */
    AsyncHttpClient client;
    HomeAdapter homeAdapter;
    public static AppBarLayout appbarLayout;
    DrawerAdapter drawerAdapter;
    ListView lv_drawer;
    /**
     * PLayLevelReceiver, OfflineRadioReceiver, BufferingRadioReceiver, BufferingPodcastReceiver
     * and ConnectingRadioReceiver are created and registered at the end of onCreate and
     * unregistered in onDestroy.
     */
    PLayLevelReceiver receiverPlay;
    ConnectingRadioReceiver connectingRadioReceiver;
    SleeperTimeBroadcast mSTimeBroadcast;
    /**
     * Both start false and are set from the permission grant results; the delayed check in
     * onRequestPermissionsResult finishes the activity unless both end up true.
     */
    private boolean permissionToRecordAccepted = false;
    private boolean permissionToWriteAccepted = false;
    /**
     * myHandler is created by StartHandler and reposts UpdateSongTime; handler_net is created for
     * each reconnect attempt to hold the two minute give-up timer.
     */
    Handler myHandler, handler_net;
    /**
     * Runs myRunnable through start, stop and restart; it is created along with the activity, so
     * its callbacks run on the main thread.
     */
    Handler myHandler1 = new Handler();
    private Handler handlerBuffer;
    Runnable myRunnable;
    /**
     * Order matters: onRequestPermissionsResult reads grantResults[0] as the audio grant and
     * grantResults[1] as the storage grant.
     */
    private String[] permissions = {"android.permission.RECORD_AUDIO",
            "android.permission.WRITE_EXTERNAL_STORAGE"};
    BufferingPodcastReceiver bufferingPodcastReceiver;
    OfflineRadioReceiver receiverOffline;
    BufferingRadioReceiver bufferingRadioReceiver;
    /**
     * Static flag for a stream that has stopped (offline radio or reconnect timeout);
     * HandlePlayPause then restarts through startMusicPlayer instead of sending activityMessage
     * 25. PlayerBASSActivity.isStoped is kept in step with it.
     */
    public static boolean isStoped = false;
    /**
     * onResume calls recreate() when both onResumeCalled and onCreateCalled are false. Screens
     * launched from here set onCreateCalled true and onResumeCalled false so that returning only
     * consumes the flag. homeVisible is true while the home pager is installed and decides what
     * Back does.
     */
    public static boolean onResumeCalled = false, onCreateCalled = false, homeVisible = false;
    Previous reciever_previous;
    PlayPause reciever_playpause;
    NextPrevious reciever_next;
    closeApp close_rece;
    closeMusic closeMusic;
    /**
     * Both are assigned the same support FragmentManager in init; SetupPager and the podcast and
     * offline pagers use the first, and SetupHomePager uses the second.
     */
    FragmentManager fragmentManager, fragmentManager1;
    /**
     * Static so fragments can reach the pager; it is hidden only by the layout and shown again by
     * the drawer and pager setup paths.
     */
    public static ViewPager viewPager;
    /**
     * Rebuilt by every Setup*Pager call. Its count tells which pager is showing: 7 means the full
     * home pager, and 1 means a single tab. The tab listener and the settings 'isHome' extra rely
     * on this.
     */
    SectionsPagerAdapter pagerAdapter;
    private WebView webView;
    private ImageView imgSetting;
    /**
     * tabSelectedListener saves the home tab index and is attached only while the home pager is
     * installed; tabSelectedListener1 only calls showTitle and is attached on the Radio, Podcast
     * and Offline pagers.
     */
    TabLayout.OnTabSelectedListener tabSelectedListener, tabSelectedListener1;
    private Dialog detail_dialog, list_dialog;
    /**
     * Reused broadcast intents for the two player services; each send overwrites the
     * activityMessage or radiomessage extra before sendBroadcast.
     */
    private Intent intentForService, intentForServiceR;
    private List<Model_Category> list_cat;
    private LinearLayout DialogOptions;
    /**
     * slideOpen animates the notification panel in and slideClose animates it out, as used by the
     * notification button, txtMore and onBackPressed.
     */
    private Animation slideOpen, slideClose;
    /**
     * UPDATE value of the feed entry named Constant.NOTIFICATION_TEXT; SaveCats and
     * showAppUpdateDialog parse it as a float and compare it with the installed versionName.
     */
    private String new_app_ver;
    /**
     * bottomUp and bottomDown slide linearMsg and linearSetting in and out from the bottom edge;
     * they are loaded in init.
     */
    private Animation bottomUp;
    private Animation bottomDown;
    private ListView listNoti;
    /**
     * The DAOs are created in init. catDao and stationDao hold the category and station tables,
     * dao the download records, onlineDao the API link table and rdao the running download table.
     */
    private AddCatDao catDao;
    AddStationDao stationDao;
    DownloadDao dao;
    private OnlineDao onlineDao;
    private RunningDao rdao;
    /**
     * checkFile builds these two records for a file found on disk: downloader goes to the download
     * table and downloader1 to the running table.
     */
    private Downloader downloader;
    private Downloader downloader1;
    int i;
    int long_selection;
    /**
     * The colours are read from Common on each onResume, so a theme change shows up on return;
     * list adapters and dialogs read them again at bind or show time.
     */
    int selected_color;
    int stausColor;
    int text_color;
    int top_color;
    /**
     * UPDATE value of the last entry read by getVrsionRadio's loop; the loop stops at the
     * Radio_Search entry, so the value compared is that entry's.
     */
    String r_version;
    private String next_up_title;
    /**
     * SetMetaData reads live stream titles only when this is above 19; older devices fall back to
     * the station's category name.
     */
    int currentapiVersion = Build.VERSION.SDK_INT;
    int count = 0;
    /**
     * Delay in milliseconds used by start and restart, so the reconnect runnable checks the
     * network roughly once a second.
     */
    private int TIME_TO_WAIT = 1000;
    /**
     * Loaded from R.string.Spash in init; GetMYRadio copies it into Constant.MyRadio after
     * building MyFavRadio.
     */
    String radio = "";
    String PastRadio = "";
    /**
     * Set true by the station and notification success handlers; UpdateLinks cancels outstanding
     * requests and shows an error toast when it is still false after ten seconds.
     */
    boolean isDataReceived = false;
    /**
     * These stop the Hukamnama and Sikhism fragments being added twice; onResume resets them, and
     * so does onBackPressed when the back stack is down to one entry.
     */
    public boolean HukamnaamaOpend = false;
    public boolean SikhismOpened = false;
    /**
     * UPDATE value of whichever entry getVersion read last; the Radio_VERSION comparison reads it
     * right after it is set for that entry.
     */
    private String ver = "";
    /**
     * next_up_title and next_up_info come from the NOTIFICATION_TEXT feed entry and fill the
     * update dialog's title and body.
     */
    private String next_up_info = "";
    /**
     * UPDATE value of the category entry read by getCatVersion.
     */
    String cat_version = "";
    int delay = 5000;

    /**
     * Receiver for the next-track notification action. It marks the change as notification-driven
     * through Constant.IsNoti, then calls SetNext; exceptions from SetNext are printed and
     * swallowed so a bad list state cannot crash the receiver.
     */
    public class NextPrevious extends BroadcastReceiver {

        @Override
        public void onReceive(Context context, Intent intent) {
            Log.e("HomeActivity", "onReceive on homeactivity");
            try {
                Constant.IsNoti = true;
                SetNext();
            } catch (Exception e1) {
                e1.printStackTrace();
            }
        }
    }

    /**
     * Receiver for the close-music action. It marks BassService as not playing, cancels
     * notification 2, unregisters the play/pause receiver and clears QuotePreference, then ends
     * the process. Every cleanup step has to come before killProcess, since nothing after it runs.
     */
    public class closeMusic extends BroadcastReceiver {
        @Override
        public void onReceive(Context context, Intent intent) {
            Log.e("Playeractivity", "onReceive on player");
            try {
                BassService.isMusicPlaying = false;

                clearNotification();

                // Constant.is_registered is cleared together with the unregister, so a later
                // RegisterReciever call would register afresh.
                if (reciever_playpause != null) {
                    unregisterReceiver(reciever_playpause);
                    Constant.is_registered = false;
                }

                QuotePreference.getInstance(HomeActivity_backup.this).clearList();

                android.os.Process.killProcess(android.os.Process.myPid());
                System.exit(0);
            } catch (Exception ex) {
                ex.printStackTrace();
            }
        }
    }

    // Kills the app once the sleep timer has run out
    // Closes the app once the sleep timer has run out.
    private class SleeperTimeBroadcast extends BroadcastReceiver {

        @Override
        public void onReceive(Context context, Intent intent) {
            // This receiver is registered only when myPreference.getCount() is 1, on the local
            // action "www"; an event that arrives before SleepCounter.timer_finished is set only
            // logs.
            if (SleepCounter.timer_finished) {
                clearNotification();
                // finishAffinity closes this task's activities before the process is killed, so no
                // screen of the app is restored.
                finishAffinity();
                android.os.Process.killProcess(android.os.Process.myPid());
                System.exit(0);
            } else {
                Log.d("finish!", "finish!");
            }
        }
    }

    private boolean dataUpdated;
    MyPreference myPreference;
    public static long startTime;
    MyTimerTask myTimerTask;
    Timer timer;
    public static long finalTime;
    AdView mAdView;

    /**
     * Shows "Connecting...." with the spinner in place of the title and play button;
     * PLayLevelReceiver reverses the swap when PLAYING_NOW arrives.
     */
    class ConnectingRadioReceiver extends BroadcastReceiver {

        @Override
        public void onReceive(Context context, Intent intent) {

            if (intent.getAction().equals("CONNECTING_NOW")) {
                tv_tilte.setVisibility(View.GONE);
                tv_Message.setVisibility(View.VISIBLE);
                tv_Message.setText("Connecting....");
                progressBar.setVisibility(View.VISIBLE);
                iv_playpause.setVisibility(View.GONE);
            }

        }
    }

    /**
     * Undoes the Connecting and Buffering states: it hides the spinner and message and shows the
     * title and play/pause icon again once the service reports PLAYING_NOW.
     */
    class PLayLevelReceiver extends BroadcastReceiver {

        @Override
        public void onReceive(Context arg0, Intent intent) {
            String actionName = intent.getAction();
            if (actionName.equals("PLAYING_NOW")) {
                Log.e("HomeActivity", "recieved playing receiver");
                progressBar.setVisibility(View.GONE);
                iv_playpause.setVisibility(View.VISIBLE);
                tv_tilte.setVisibility(View.VISIBLE);
                tv_Message.setVisibility(View.GONE);
            }

        }

    }

    /**
     * Same swap as the radio buffering receiver but without a percentage, for the podcast player's
     * BUFFERING_NOW_PODCAST action.
     */
    class BufferingPodcastReceiver extends BroadcastReceiver {

        @Override
        public void onReceive(Context context, Intent intent) {
            String actionName = intent.getAction();
            if (actionName.equals("BUFFERING_NOW_PODCAST")) {
                tv_tilte.setVisibility(View.GONE);
                tv_Message.setVisibility(View.VISIBLE);
                tv_Message.setText("Buffering...");
                progressBar.setVisibility(View.VISIBLE);
                iv_playpause.setVisibility(View.GONE);
            }
        }
    }

    /**
     * Reads the int extra "buffer" and shows it as a percentage: an extra of 42 shows
     * "Buffering..42%", and a missing key reads as 0 through Bundle.getInt.
     */
    class BufferingRadioReceiver extends BroadcastReceiver {


        @Override
        public void onReceive(Context context, Intent intent) {
            String actionName = intent.getAction();
            if (actionName.equals("BUFFERING_NOW")) {
                Bundle bundle = intent.getExtras();
                int percentage = bundle.getInt("buffer");
                tv_tilte.setVisibility(View.GONE);
                tv_Message.setVisibility(View.VISIBLE);
                tv_Message.setText("Buffering.." + percentage + "%");
                progressBar.setVisibility(View.VISIBLE);
                iv_playpause.setVisibility(View.GONE);
            }
        }
    }

    /**
     * Puts the bar back into a stopped state with the play icon and "This Radio is offline". It
     * sets isStoped on both this class and PlayerBASSActivity, so the next play tap restarts the
     * stream through HandlePlayPause's isStoped branch. The no-internet toast appears only when
     * the network is actually down.
     */
    class OfflineRadioReceiver extends BroadcastReceiver {

        @Override
        public void onReceive(Context context, Intent intent) {

            if (intent.getAction().equals("OFFLINE")) {
                iv_playpause.setVisibility(View.VISIBLE);
                iv_playpause.setImageResource(R.drawable.play_btn);
                tv_tilte.setVisibility(View.GONE);
                tv_Message.setVisibility(View.VISIBLE);
                tv_Message.setText("This Radio is offline");
                Constant.IS_PLAYING = false;
                isStoped = true;
                PlayerBASSActivity.isStoped = true;
                if (!common.isNetworkConnected()) {
                    Toast.makeText(HomeActivity_backup.this, "No internet available", Toast.LENGTH_SHORT).show();
                }
            }

        }
    }

    /**
     * Route callback added in setupMediaRouter with active discovery and removed in onDestroy.
     * Selecting a Cast route remembers its device and starts the remote display; unselecting stops
     * any running display and forgets the device.
     */
    private final MediaRouter.Callback mMediaRouterCallback = new MediaRouter.Callback() {
        /**
         * Called when a non-default route is selected.
         */
        @Override
        public void onRouteSelected(MediaRouter router, MediaRouter.RouteInfo route) {
            castDevice = CastDevice.getFromBundle(route.getExtras());
            Toast.makeText(getApplicationContext(), "Connected to " + route.getName(), Toast.LENGTH_LONG).show();
            // startCastService shows a toast and starts CastRemoteDisplayLocalService with
            // PresentationService for this device.
            startCastService(castDevice);
        }

        /**
         * Called when a route is unselected; stops any running remote display.
         */
        @Override
        public void onRouteUnselected(MediaRouter router, MediaRouter.RouteInfo route) {
            // Stops the service only when an instance exists, since isRemoteDisplaying tests
            // CastRemoteDisplayLocalService.getInstance() for null.
            if (isRemoteDisplaying()) {
                CastRemoteDisplayLocalService.stopService();
            }
            castDevice = null;
        }

    };

    /**
     * Polling loop posted on myHandler about once a second while Constant.IS_PLAYING is true; it
     * ends the loop through StopHandler as soon as playback stops. It watches for the service
     * setting Constant.STATE_ENDED and then either moves to the next item or tries to reconnect a
     * live stream.
     */
    private Runnable UpdateSongTime = new Runnable() {
        @Override
        public void run() {

            if (!Constant.IS_PLAYING) {
                // No repost happens on this path, so the loop stays stopped until StartHandler
                // schedules MyTimerTask again.
                StopHandler();
            } else if (Constant.IS_PLAYING) {
                if (Constant.STATE_ENDED) {
                    // Cleared first so one end event is handled once even though the loop keeps
                    // running every second.
                    Constant.STATE_ENDED = false;
                    Log.e("HomeActivity", "State Ended in HomeActivity");
                    try {

                        // Finite sources (podcast, recording, offline file) simply stop here;
                        // anything else counts as a live stream that dropped and goes to the
                        // reconnect branch.
                        if (Constant.FROM.equalsIgnoreCase("Podcast") || Constant.FROM.equalsIgnoreCase("recording") || Constant.FROM.equalsIgnoreCase("offline")) {
                            iv_playpause.setImageResource(R.drawable.play_btn);
                            iv_playpause.setImageResource(R.drawable.play_btn);
                            Constant.IS_PLAYING = false;
                            Constant.STATE_ENDED = false;
                            // The FROM test repeats the enclosing condition, so in practice only
                            // the replay preference decides whether SetNext moves on to the next
                            // station.
                            if (myPreference.getReplay() == 1&&(Constant.FROM.equalsIgnoreCase("Podcast") || Constant.FROM.equalsIgnoreCase("recording") || Constant.FROM.equalsIgnoreCase("offline")) ) {
                                SetNext();
                            }
                        } else {
                            // Live stream branch: the spinner is shown and myRunnable polls the
                            // network every TIME_TO_WAIT milliseconds until it is back or the two
                            // minute timer gives up.
                            Log.e("HomeActivity", "in Replay");
                            ShowProgress();
                            // Each run either reconnects or reposts itself. With the network up it
                            // dismisses the spinner, stops polling, cancels the give-up timer,
                            // marks playing, starts the player and restarts metadata reading;
                            // otherwise restart() tries again after TIME_TO_WAIT.
                            myRunnable = new Runnable() {
                                @Override
                                public void run() {
                                    if (common.isNetworkConnected()) {
                                        progress.dismiss();
                                        stop();
                                        // handler_net is assigned just after start() below, but
                                        // the runnable's first run comes TIME_TO_WAIT later on the
                                        // same main thread, so the field is set by the time this
                                        // line runs.
                                        handler_net.removeCallbacksAndMessages(null);
                                        Constant.IS_PLAYING = true;
                                        startMusicPlayer();
                                        SetMetaData(Constant.STREAMING_URL);
                                    } else {
                                        restart();
                                    }

                                }
                            };
                            // start() has to come after myRunnable is built above, since it posts
                            // whatever the field holds.
                            start();
                            handler_net = new Handler();
                            // Gives up on the stream after two minutes without a connection
                            handler_net.postDelayed(new Runnable() {
                                @Override
                                public void run() {
                                    // Give-up path after 120000 ms: it stops polling, tells the
                                    // service to stop with activityMessage 24 and marks the stream
                                    // stopped, so a later play tap reconnects through
                                    // HandlePlayPause.
                                    stop();
                                    progress.dismiss();
                                    ShownoInternetMsg();
                                    iv_playpause.setImageResource(R.drawable.play_btn);
                                    Constant.IS_PLAYING = false;
                                    Constant.STATE_ENDED = false;
                                    intentForService.putExtra("activityMessage", 24);
                                    sendBroadcast(intentForService);
                                    isStoped = true;
                                    PlayerBASSActivity.isStoped = true;
                                }
                            }, 120000);

                        }

                    } catch (IOException e1) {
                        e1.printStackTrace();
                    }

                }
                // Reposted every 1000 ms while playing, including right after an end event has
                // been handled.
                myHandler.postDelayed(this, 1000);
            }

        }
    };




    @Override
    public void onCreate(Bundle savedInstanceState) {

        // Everything after super.onCreate sits inside one try, so a failure in any step is logged
        // and the remaining setup, such as receiver registration, is skipped.
        super.onCreate(savedInstanceState);
        try {
            homeVisible = true;
            Log.e("HomeActivity", "calling On Create Mehtod");
            // requestWindowFeature and the fullscreen flag must come before setContentView, which
            // Android requires for window features.
            if (MyPreference.getInstance(this).isStatus()) {
                requestWindowFeature(Window.FEATURE_NO_TITLE);
                getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
            }
            // The theme has to be set before setContentView so the layout inflates with the style
            // chosen in Common.
            setTheme(new Common(this).getThemeStyle());
            setContentView(R.layout.activity_home);
            // Broadcast intents used to command BassService ("send_to_service_data") and
            // RadiophonyService ("send_to_radio_service_data"); each send overwrites its extra.
            intentForService = new Intent("send_to_service_data");
            intentForServiceR = new Intent("send_to_radio_service_data");
            common = new Common(this);
            QuotePreference.getInstance(this).clearList();
            Constant.ThemeChanged = false;
            // init assigns the views, DAOs, animations and myPreference that every later step
            // uses, so it must stay ahead of the toolbar, drawer and pager setup.
            init();
            initializeToolbar();
            SetupDrawer();
            // Set here so the first onResume after this create does not call recreate(); onResume
            // clears it again.
            onCreateCalled = true;
            Homewatcher();
            LoadAd();
            SetPlayerVisible(true);
            // SetNext and SetPrevious do nothing unless this static flag is true.
            Constant.is_destroy = true;
            // GetMYRadio reads the radio string that init loaded, so it must run after init.
            GetMYRadio();
            if (common.isNetworkConnected()) {
                // Online: banners are fetched with both click flags false, so the detail dialog
                // may appear and new images get cached. Offline: the cached home banner is shown
                // only when some notifications are stored.
                callNotification(new ArrayList<>(), false, false);
            } else {
                List model_list = myPreference.getNotifications();
                if (model_list != null && model_list.size() > 0) {
                    showNotificationDetailDialog(false, myPreference.getHomeNotification(), null);
                }
            }

            //Saving Urls locally
            try {
                // Prefix later joined with each station's image name in SetNext and SetPrevious;
                // if the table has no Radio_Image row the exception is swallowed and the old
                // prefix stays.
                Constant.IMAGE_URL_API = onlineDao.Getdata(Constant.Radio_Image).get(0).getUrl();
            } catch (Exception e) {
            }
            // Resets the saved home tab, so each new activity opens the home pager on its first
            // tab even though tab changes are saved.
            myPreference.setTabIndex(0);

            // Attached by the Radio, Podcast and Offline pagers in place of the home listener; it
            // only brings the title back when a tab is chosen.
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

            // Home pager listener that saves the selected tab for SetupHomePager to restore. The
            // count check saves only while the adapter has the home shape: 7 tabs when tabs are
            // shown, 1 when they are not.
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


            // The preference decides between the seven-tab home pager and a single home tab picked
            // by getHomeTab; tab strip visibility follows the same choice.
            if (myPreference.showTabs()) {
                Log.e("HomeActivity","Setting Home Pager");
                tabLayout.setVisibility(View.VISIBLE);
                SetupHomePager(true);
            } else {
                tabLayout.setVisibility(View.GONE);
                SetupHomePager(false);
            }

            if (common.isNetworkConnected()) {
                // Starts the version check chain; updateOnline itself runs only on first run or
                // when the update link flag is 1.
                updateOnline();
            }

            // One-shot cleanup: DeleteFiles removes partial downloads and the flag is cleared so
            // it does not repeat on the next start.
            if (MyPreference.getInstance(this).getBoolean()) {
                DeleteFiles();
                MyPreference.getInstance(this).setBoolean(false);
            }
            // Request audio recording and storage permissions
            i = 0;
            // Runtime permissions exist from API 23; the answer arrives in
            // onRequestPermissionsResult with request code 200.
            if (Build.VERSION.SDK_INT >= 23) {
                requestPermissions(permissions, 200);
            }
            // RegisterFCM starts token registration only when Play services are available and no
            // token has been recorded as sent.
            RegisterFCM();

            // Opens the full player only while something is playing; otherwise it slides up
            // linearMsg and hides it again after five seconds.
            btnPlayer.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    DialogOptions.setVisibility(View.GONE);
                    if (Constant.IS_PLAYING) {
                        startActivity(new Intent(HomeActivity_backup.this, PlayerBASSActivity.class));
                    } else {
                        linearMsg.startAnimation(bottomUp);
                        linearMsg.setVisibility(View.VISIBLE);
                        new Handler().postDelayed(new Runnable() {
                            @Override
                            public void run() {
                                // The visibility check keeps a message the user already dismissed
                                // with txtOk from being animated out a second time.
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
                    // Share builds the text from the app name and a store link for this package.
                    String shareBody = Share();
                    Intent sendIntent = new Intent(Intent.ACTION_SEND);
                    sendIntent.setType("text/plain");
                    sendIntent.putExtra(Intent.EXTRA_TEXT, shareBody);
                    try {
                        // With no app able to handle ACTION_SEND, ActivityNotFoundException is
                        // caught and the tap does nothing.
                        startActivity(sendIntent);
                    } catch (android.content.ActivityNotFoundException ex) {
                    }
                }
            });
            btnRate.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The store address is built from this package name, so it always points at
                    // the installed app's own listing.
                    final String appPackageName = getPackageName(); // getPackageName() from Context or Activity object
                    Uri uri = Uri.parse("https://play.google.com/store/apps/details?id=" + appPackageName);
                    Intent goToMarket = new Intent(Intent.ACTION_VIEW, uri);
                    // NO_HISTORY keeps the store page out of the back stack; the fallback below
                    // starts an ACTION_VIEW for the same address without these flags.
                    goToMarket.addFlags(Intent.FLAG_ACTIVITY_NO_HISTORY |
                            Intent.FLAG_ACTIVITY_CLEAR_WHEN_TASK_RESET |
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
                public void onClick(View v) {
                    // The options menu is hidden before the About fragment replaces the container
                    // through CreateFragment.
                    DialogOptions.setVisibility(View.GONE);
                    Fragment_About fragobj = new Fragment_About();
                    CreateFragment(fragobj);

                }
            });

            btnNotification.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    DialogOptions.setVisibility(View.GONE);
                    // sortNotificationList drops expired entries and keeps the latest ten before
                    // the panel reads the stored list.
                    sortNotificationList();
                    linearAllNotification.setVisibility(View.VISIBLE);
                    linearAllNotification.startAnimation(slideOpen);
                    List notification_models = myPreference.getNotifications();
                    if (notification_models != null && notification_models.size() > 0) {
                        listNoti.setAdapter(new NotificationAdapter(HomeActivity_backup.this, notification_models));
                    } else {
                        // With nothing cached, the list is fetched with isListClciked true; the
                        // success handler then opens the panel itself instead of showing the
                        // detail dialog.
                        if (common.isNetworkConnected()) {
                            callNotification(new ArrayList<>(), false, true);
                        }
                    }
                }
            });
            // The router callback and the five UI receivers are set up last; onDestroy removes the
            // callback and unregisters these receivers.
            setupMediaRouter();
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
        } catch (Exception e) {
            Log.e("HomeActivity", e.toString());
        }

    }
    /**
     * Builds the Cast route selector and recovers a device to reuse. A running remote display
     * gives its selected route's device; otherwise the launching intent may carry one under
     * "CastDevice". Any failure is only shown as a toast.
     */
    private void setupMediaRouter() {
        try {
            mediaRouter = MediaRouter.getInstance(getApplicationContext());
            mediaRouteSelector = new MediaRouteSelector.Builder()
                    .addControlCategory(
                            CastMediaControlIntent.categoryForCast(getString(R.string.cast_id)))
                    .build();

            if (isRemoteDisplaying()) {
                castDevice = CastDevice.getFromBundle(mediaRouter.getSelectedRoute().getExtras());
            }else {

                Bundle extras = getIntent().getExtras();
                if (extras != null) {
                    castDevice = extras.getParcelable("CastDevice");
                }
            }
            // CALLBACK_FLAG_REQUEST_DISCOVERY keeps the router actively scanning for matching
            // routes while the callback is registered.
            mediaRouter.addCallback(mediaRouteSelector, mMediaRouterCallback,
                    MediaRouter.CALLBACK_FLAG_REQUEST_DISCOVERY);
        } catch (Exception e) {
            Toast.makeText(this, e.toString(), Toast.LENGTH_SHORT).show();
        }
    }

    private void UpdateLinks() {
        // If no data arrives within 10 seconds, cancel the request and ask the user to try again later
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {

                if (!isDataReceived) {
                    client.cancelRequests(HomeActivity_backup.this, true);
                    Toast.makeText(HomeActivity_backup.this, "Sorry!!Couldnot get the data.Please try again later!!", Toast.LENGTH_SHORT).show();
                }
            }
        }, 10000);
        // CallApi starts right away; the ten second check above runs on its own and only reads
        // isDataReceived.
        CallApi();
    }
    /**
     * Downloads the station feed and replaces the stored station table. It needs at least one
     * stored Radio_Search row, since its URL is read with get(0). On success Savelinks writes the
     * list and then starts CallCatApi, so station and category updates always run in that order.
     */
    public void CallApi() {

        client = new AsyncHttpClient();
        List<Online_Api> lis_api = new ArrayList<>();
        lis_api = onlineDao.Getdata(Constant.Radio_Search);
        client.get(this,lis_api.get(0).getUrl(), new JsonHttpResponseHandler() {
            @Override
            public void onSuccess(int statusCode, Header[] headers, JSONObject response) {
                super.onSuccess(statusCode, headers, response);
                isDataReceived = true;
                list_stations = new ArrayList<>();
                list_stations.clear();


                try {
                    // Stations are read from the "Sahib Radio App" array. If that key is absent,
                    // nothing is saved.
                    JSONArray arr_radios = response.getJSONArray("Sahib Radio App");
                    for (int i = 0; i < arr_radios.length(); i++) {
                        try {
                            JSONObject obj_radios = arr_radios.getJSONObject(i);
                            String radio_idd = obj_radios.getString("id");
                            String radio_namee = obj_radios.getString("radio_name");
                            String catid = obj_radios.getString("category_id");
                            String radio_imageurl = obj_radios.getString("radio_image");
                            String radio_urll = obj_radios.getString("radio_url");
                            String radio_freq = obj_radios.getString("radio_rec");
                            String cat_namee = obj_radios.getString("category_name");
                            String cat_typee = obj_radios.getString("category_type");
                            String radio_favv = obj_radios.getString("radio_fav");
                            String radio_lyrics = obj_radios.getString("lyrics_url");
                            // Set values
                            Model_Stations obj = new Model_Stations();
                            obj.setRadio_id(radio_idd);
                            obj.setCat_id(catid);
                            obj.setRadio_name(radio_namee);
                            obj.setStreaming_url(radio_urll);
                            obj.setRadio_image(radio_imageurl);
                            obj.setRadio_rec(radio_freq);
                            obj.setCat_name(cat_namee);
                            obj.setRadio_Fav(radio_favv);
                            obj.setType(cat_typee);
                            obj.setLyrics(radio_lyrics);
                            // checkFile runs before getStatusByUrl so a file already on disk is
                            // recorded with status 2 and the station picks up that status.
                            checkFile(radio_namee, radio_urll);
                            obj.setStatus(dao.getStatusByUrl(radio_urll));

                            list_stations.add(obj);
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                    return;
                }
                if (list_stations != null) {
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.HONEYCOMB) {
                        // executeOnExecutor with THREAD_POOL_EXECUTOR runs the write in parallel
                        // instead of queuing it behind other AsyncTasks on the serial executor.
                        new Savelinks().executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR);
                    } else {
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

    /**
     * Category counterpart of CallApi: it fetches the feed from the stored Radio_AllCats URL, maps
     * category_name, cid, category_image and category_type into Model_Category, and hands the list
     * to SaveCats, which writes it and ends the update chain.
     */
    public void CallCatApi() {

        client = new AsyncHttpClient();
        List<Online_Api> lis_api = new ArrayList<>();
        lis_api = onlineDao.Getdata(Constant.Radio_AllCats);
        Log.e("HomeActivity", lis_api.get(0).getUrl() + "  caturl");
        client.get(this, lis_api.get(0).getUrl(), new JsonHttpResponseHandler() {
            @Override
            public void onSuccess(int statusCode, Header[] headers, JSONObject response) {
                super.onSuccess(statusCode, headers, response);
                list_cat = new ArrayList<>();
                list_cat.clear();


                try {
                    // Items with a missing key are skipped one by one; if the array itself is
                    // missing the method returns and SaveCats is not started.
                    JSONArray arr_radios = response.getJSONArray("Sahib Radio App");
                    for (int i = 0; i < arr_radios.length(); i++) {
                        try {
                            JSONObject obj_radios = arr_radios.getJSONObject(i);
                            String catname = obj_radios.getString("category_name");
                            String catid = obj_radios.getString("cid");
                            String cat_image = obj_radios.getString("category_image");
                            String cat_type = obj_radios.getString("category_type");

                            // Set values
                            Model_Category obj = new Model_Category();
                            obj.setCat_name(catname);
                            obj.setCat_id(catid);
                            obj.setCat_image_url(cat_image);
                            obj.setCat_type(cat_type);
                            list_cat.add(obj);
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                    return;
                }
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
     * Replaces the whole category table: existing rows are deleted before the fetched list is
     * added. It runs on SaveCats' background thread, and errors are only logged.
     */
    private void WriteCats() {
        if (list_cat != null) {

            try {
                catDao.DeleteData();
                catDao.add_data(list_cat);
            } catch (Exception e) {
                Log.e("error", e.toString());
            }
        }
    }

    /**
     * Same delete-then-add replacement for the station table, run on Savelinks' background thread.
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


    // Removes unfinished ".download" files from the download folder
    void DeleteFiles() {
        Log.e("Splashhhhhh", "Deleting files");
        final File dir = new File(StorageUtils.FILE_ROOT);
        Log.d("directory", dir.getName());
        // listFiles returns null when the folder does not exist or cannot be read, which is the
        // "list is null" path.
        File[] list = dir.listFiles();
        if (list != null) {
            for (File file : list) {
                if (file.isFile()) {
                    // The test is a substring match, so a name such as "a.download.mp3" is removed
                    // as well as one ending in ".download".
                    if (file.getName().contains(".download"))
                        file.delete();
                    else
                        Log.e("popular", "no file of such name");
                }
            }
        } else
            Log.e("popular", "list is null");
    }

    /**
     * Guarded by the static Constant.is_registered, so calling this on every onResume never
     * registers a second PlayPause receiver while one is active.
     */
    public void RegisterReciever() {
        if (!Constant.is_registered) {
            reciever_playpause = new PlayPause();
            registerReceiver(reciever_playpause, new IntentFilter(PlayerBASSActivity.RECIEVER_NOTI_PLAYPAUSE));
            Constant.is_registered = true;
        }
    }

    /**
     * Same static-flag guard for the next-track receiver; onDestroy clears the flag after
     * unregistering so the next instance registers again.
     */
    public void RegisterNextReciever() {
        if (!Constant.is_nextRegisterd) {
            reciever_next = new NextPrevious();
            registerReceiver(reciever_next, new IntentFilter(RECIEVER_NEXT_PREVIOUS));
            Constant.is_nextRegisterd = true;
        }
    }


    /**
     * Receiver for the previous-track action; like NextPrevious it sets Constant.IsNoti first and
     * swallows exceptions from SetPrevious.
     */
    public class Previous extends BroadcastReceiver {
        @Override
        public void onReceive(Context context, Intent intent) {
            Log.e("HomeActivity", "onReceive on homeactivity");
            try {
                Constant.IsNoti = true;
                SetPrevious();
            } catch (Exception ex) {
                ex.printStackTrace();
            }
        }
    }

    /**
     * Guarded by Constant.is_previousRegisterd so repeated resumes register at most one Previous
     * receiver.
     */
    public void RegisterPreviousReciever() {
        if (!Constant.is_previousRegisterd) {
            reciever_previous = new Previous();
            registerReceiver(
                    reciever_previous,
                    new IntentFilter(RECIEVER_PREVIOUS));
            Constant.is_previousRegisterd = true;
        }
    }

    /**
     * Guarded by Constant.is_closeRegisterd; onDestroy unregisters it and clears the flag.
     */
    public void RegisterCloseReciever() {
        if (!Constant.is_closeRegisterd) {
            close_rece = new closeApp();
            registerReceiver(
                    close_rece,
                    new IntentFilter(RECIEVEY_CLOSE));
            Constant.is_closeRegisterd = true;
        }
    }

    /**
     * Guarded by Constant.is_musicRegisterd; the field closeMusic shares its name with the
     * receiver class it holds.
     */
    public void RegisterMusicReciever() {
        if (!Constant.is_musicRegisterd) {
            closeMusic = new closeMusic();
            registerReceiver(
                    closeMusic,
                    new IntentFilter(RECIEVEY_MUSIC));
            Constant.is_musicRegisterd = true;
        }
    }

    // Starts FCM registration if the token hasn't been sent to the server yet
    public void RegisterFCM() {
        // The "sentTokenToServer" default preference is false until it is recorded as true, so a
        // device that has not sent its token starts RegistrationIntentService on each create.
        if (checkPlayServices()
                && !PreferenceManager.getDefaultSharedPreferences(
                HomeActivity_backup.this).getBoolean("sentTokenToServer", false)) {
            if (checkPlayServices()) {
                Intent intent = new Intent(this, RegistrationIntentService.class);
                startService(intent);
            }
        }
    }

    // Checks that Google Play services are available on this device
    private boolean checkPlayServices() {
        GoogleApiAvailability googleApiAvailability = GoogleApiAvailability.getInstance();
        int resultCode = googleApiAvailability.isGooglePlayServicesAvailable(this);
        // Returns false on every failure. A fixable error shows the Play services dialog with
        // PLAY_SERVICES_RESOLUTION_REQUEST, and an unsupported device closes this activity.
        if (resultCode != ConnectionResult.SUCCESS) {
            if (googleApiAvailability.isUserResolvableError(resultCode)) {
                googleApiAvailability.getErrorDialog(this, resultCode,
                        PLAY_SERVICES_RESOLUTION_REQUEST).show();
            } else {
                Log.i("HomeActivity", "This device is not supported.");
                finish();
            }
            return false;
        }
        return true;
    }

    private void changeSearchViewTextColor(ViewGroup viewGroup) {
        SearchView.SearchAutoComplete autoComplete =
                (SearchView.SearchAutoComplete) viewGroup.findViewById(R.id.search_src_text);
        autoComplete.setHintTextColor(getResources().getColor(android.R.color.white));
        autoComplete.setTextSize(16f);
        autoComplete.setTextColor(Color.WHITE);
    }

    /**
     * Adds the station to the stored play history through HistoryPreference, with this activity as
     * the context.
     */
    public void AddtoHistory(Model_Stations station) {
        HistoryPreference.getInstance(HomeActivity_backup.this).addToHistory(HomeActivity_backup.this, station);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode,
                                           String[] permissions,
                                           int[] grantResults) {
        // Only request code 200, from onCreate, and code 0 are handled; any other code leaves the
        // flags as they were before the delayed check.
        super.onRequestPermissionsResult(requestCode,
                permissions,
                grantResults);
        switch (requestCode) {
            case 200:
                // Grants are read after 500 ms. The array is indexed in the order of the
                // permissions field, so a result such as {0, -1} sets the audio flag true and the
                // storage flag false.
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        // Checking Permission
                        if (grantResults != null &&
                                grantResults.length > 0) {
                            permissionToRecordAccepted = grantResults[0] == 0;
                            permissionToWriteAccepted = grantResults[1] == 0;
                        }
                    }
                }, 500);
                break;
            case 0:
                permissionToRecordAccepted = false;
                permissionToWriteAccepted = false;
                break;
        }
        // Runs at 700 ms, after the 500 ms read above, and finishes the activity if either
        // permission is missing; for {0, -1} the storage flag alone causes finish.
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                // HomeActivity_backup.super.finish() calls the superclass finish directly,
                // bypassing any finish override in this class.
                if (!permissionToRecordAccepted)
                    HomeActivity_backup.super.finish();
                if (!permissionToWriteAccepted)
                    HomeActivity_backup.super.finish();
            }
        }, 700);
    }

    /**
     * Toggles playback from the mini player or a notification. It needs a network, and it does
     * nothing while a reading screen flag is set. Podcast, recording and offline sources are
     * paused or played through RadiophonyService calls plus a radiomessage broadcast. Live streams
     * are driven through activityMessage broadcasts to BassService, or restarted with
     * startMusicPlayer when isStoped.
     */
    public void HandlePlayPause() {
        if (!common.isNetworkConnected()) {
            Toast.makeText(HomeActivity_backup.this,
                    "Internet not available",
                    Toast.LENGTH_SHORT).show();
            return;
        }
        // When a reading screen has its flag set, this method leaves playback alone.
        if (Constant.isReadingPath ||
                Constant.isReadingGranth ||
                Constant.isBaniFavorite ||
                Constant.isBaniSearch ||
                Constant.isBaniHistory ||
                Constant.isBaniBookMark ||
                Constant.isBaniDetail ||
                Constant.isBaniList ||
                Constant.isBaniIndex) {
            return;
        }
        Log.e("HomeActivity", "Value of IS Playing is==" + Constant.IS_PLAYING);
        // These three FROM values go through RadiophonyService; every other value is treated as a
        // BassService stream.
        if (Constant.FROM.equalsIgnoreCase("Podcast") ||
                Constant.FROM.equalsIgnoreCase("recording") ||
                Constant.FROM.equalsIgnoreCase("offline")) {
            if (Constant.IS_PLAYING) {
                iv_playpause.setImageResource(R.drawable.play_btn);
                Constant.IS_PLAYING = false;
                // getInstance() is used directly here, so the service instance must already exist
                // when pausing.
                RadiophonyService.getInstance().pause();
                intentForServiceR.putExtra("radiomessage", 0);
                HomeActivity_backup.this.sendBroadcast(intentForServiceR);
            } else {
                iv_playpause.setImageResource(R.drawable.pause_btn);
                // Metadata reading is skipped for recordings, matching SetPlayPause, because there
                // is no stream title to read.
                if (!Constant.IS_RECORDING)
                    SetMetaData(Constant.STREAMING_URL);
                Constant.IS_PLAYING = true;
                SetPlayerVisible(true);

                // startService comes before PlayStation so the service is running when it is told
                // to play.
                startService(
                        new Intent(
                                HomeActivity_backup.this,
                                RadiophonyService.class));
                RadiophonyService.getInstance().PlayStation();
                intentForServiceR.putExtra("radiomessage", 0);
                HomeActivity_backup.this.sendBroadcast(intentForServiceR);
            }
        } else {
            // Live stream branch: playing means stop; not playing means either restart a stopped
            // stream or resume.
            if (Constant.IS_PLAYING) {
                if (Constant.STATE_ENDED) {
                    Constant.IS_PLAYING = false;
                    Constant.STATE_ENDED = false;
                    try {
                        if (Constant.FROM.equalsIgnoreCase("Podcast") ||
                                Constant.FROM.equalsIgnoreCase("recording") ||
                                Constant.FROM.equalsIgnoreCase("offline")) {
                            iv_playpause.setImageResource(R.drawable.play_btn);
                            iv_playpause.setImageResource(R.drawable.play_btn);
                            if (myPreference.getReplay() == 1 &&
                                    (Constant.FROM.equalsIgnoreCase("Podcast") ||
                                            Constant.FROM.equalsIgnoreCase("recording") ||
                                            Constant.FROM.equalsIgnoreCase("offline"))) {
                                SetNext();
                            }
                        }
                    } catch (IOException e) {
                        e.printStackTrace();
                    }
                } else {
                    // A normal pause sends activityMessage 24 to BassService; the icon and flag
                    // are updated after the if/else for both paths.
                    intentForService.putExtra("activityMessage", 24);
                    HomeActivity_backup.this.sendBroadcast(intentForService);
                }
                iv_playpause.setImageResource(R.drawable.play_btn);
                Constant.IS_PLAYING = false;
            } else {
                // isStoped is set by the offline receiver and the reconnect timeout; in that case
                // the stream is started anew with activityMessage 21 through startMusicPlayer, and
                // the bar is forced visible.
                if (isStoped) {
                    if (common.isNetworkConnected()) {
                        startMusicPlayer();
                        iv_playpause.setImageResource(R.drawable.pause_btn);
                        player_relative.setVisibility(View.VISIBLE);
                        Constant.IS_PLAYING = true;
                        if (!Constant.IS_RECORDING)
                            SetMetaData(Constant.STREAMING_URL);
                        // Both stop flags are cleared together so this activity and the player
                        // screen agree that the stream is live again.
                        isStoped = false;
                        PlayerBASSActivity.isStoped = false;
                    } else {
                        ShownoInternetMsg();
                    }
                } else {
                    // Without a stop, play resumes with activityMessage 25 and the title is
                    // refreshed from the stream.
                    intentForService.putExtra("activityMessage", 25);
                    HomeActivity_backup.this.sendBroadcast(intentForService);
                    iv_playpause.setImageResource(R.drawable.pause_btn);
                    if (!Constant.IS_RECORDING)
                        SetMetaData(Constant.STREAMING_URL);
                    Constant.IS_PLAYING = true;
                    SetPlayerVisible(true);
                }
            }
        }
    }




    /**
     * Mirrors the current play state onto this bar and onto every reading screen whose static
     * Constant flag is set. Those screens' views are static fields on their classes, so they must
     * exist while their flag is true. When playing it sets the pause icon, station name, artwork
     * and source-specific title, then restarts metadata for live streams. When not playing only
     * this bar's icon changes.
     */
    public void SetPlayPause() {

        if (IS_PLAYING) {
            SetPlayerVisible(true);
            Log.e("HomeActivity", "Constamt From== " + FROM);

            // The reading screen flags are independent, so more than one screen can be updated in
            // one call.
            if (isReadingPath) {
                MainPathActivity.iv_playpause.setImageResource(R.drawable.pause_btn);
                MainPathActivity.tv_station_name.setText(RADIO_STATION_NAME);
            }
            if (isReadingGranth) {

                Activity_Guru_Granth.iv_playpause.setImageResource(R.drawable.pause_btn);
                Activity_Guru_Granth.tv_station_name.setText(RADIO_STATION_NAME);
            }

            if (isBaniFavorite) {

                Activity_BaniFavorite.iv_playpause.setImageResource(R.drawable.pause_btn);
                Activity_BaniFavorite.tv_station_name.setText(RADIO_STATION_NAME);
            }

            if (isBaniSearch) {

                Activity_Search.iv_playpause.setImageResource(R.drawable.pause_btn);
                Activity_Search.tv_station_name.setText(RADIO_STATION_NAME);
            }

            if (isBaniHistory) {

                Activity_BaniHistory.iv_playpause.setImageResource(R.drawable.pause_btn);
                Activity_BaniHistory.tv_station_name.setText(RADIO_STATION_NAME);
            }

            if (isBaniBookMark) {

                Activity_bookmark.iv_playpause.setImageResource(R.drawable.pause_btn);
                Activity_bookmark.tv_station_name.setText(RADIO_STATION_NAME);
            }

            if (isBaniDetail) {

                Activity_Favorite_Detail.iv_playpause.setImageResource(R.drawable.pause_btn);
                Activity_Favorite_Detail.tv_station_name.setText(RADIO_STATION_NAME);
            }

            if (isBaniList) {

                Activity_PathList.iv_playpause.setImageResource(R.drawable.pause_btn);
                Activity_PathList.tv_station_name.setText(RADIO_STATION_NAME);
            }

            if (isBaniIndex) {

                Activity_Index_Home.iv_playpause.setImageResource(R.drawable.pause_btn);
                Activity_Index_Home.tv_station_name.setText(RADIO_STATION_NAME);
            }

            iv_playpause.setImageResource(R.drawable.pause_btn);
            tv_station_name.setText(RADIO_STATION_NAME);

            // Recordings always show the bundled icon without caching and an empty title, on this
            // bar and on every flagged screen.
            if (IS_RECORDING) {
                Picasso.with(HomeActivity_backup.this)
                        .load(R.drawable.app_icon_sahib)
                        .memoryPolicy(MemoryPolicy.NO_CACHE)
                        .into(iv_station);
                Log.e("HomeActivity", "Is recording True");
                Log.e("HomeActivity", "Image PAth is=== " + IMAGE_URL);
                if (isReadingPath) {
                    MainPathActivity.tv_tilte.setText("");

                    Picasso.with(HomeActivity_backup.this)
                            .load(R.drawable.app_icon_sahib)
                            .memoryPolicy(MemoryPolicy.NO_CACHE)
                            .into(MainPathActivity.iv_station);
                }
                if (isReadingGranth) {
                    Activity_Guru_Granth.tv_tilte.setText("");
                    Picasso.with(HomeActivity_backup.this)
                            .load(R.drawable.app_icon_sahib)
                            .memoryPolicy(MemoryPolicy.NO_CACHE)
                            .into(Activity_Guru_Granth.iv_station);
                }
                if (isBaniFavorite) {
                    Activity_BaniFavorite.tv_title.setText("");
                    Picasso.with(HomeActivity_backup.this)
                            .load(R.drawable.app_icon_sahib)
                            .memoryPolicy(MemoryPolicy.NO_CACHE)
                            .into(Activity_BaniFavorite.iv_station);
                }
                if (isBaniSearch) {
                    Activity_Search.tv_title.setText("");
                    Picasso.with(HomeActivity_backup.this)
                            .load(R.drawable.app_icon_sahib)
                            .memoryPolicy(MemoryPolicy.NO_CACHE)
                            .into(Activity_Search.iv_station);
                }
                if (isBaniHistory) {
                    Activity_BaniHistory.tv_title.setText("");
                    Picasso.with(HomeActivity_backup.this)
                            .load(R.drawable.app_icon_sahib)
                            .memoryPolicy(MemoryPolicy.NO_CACHE)
                            .into(Activity_BaniHistory.iv_station);
                }

                if (isBaniBookMark) {
                    Activity_bookmark.tv_title.setText("");
                    Picasso.with(HomeActivity_backup.this)
                            .load(R.drawable.app_icon_sahib)
                            .memoryPolicy(MemoryPolicy.NO_CACHE)
                            .into(Activity_bookmark.iv_station);
                }
                if (isBaniDetail) {
                    Activity_Favorite_Detail.tv_title.setText("");
                    Picasso.with(HomeActivity_backup.this)
                            .load(R.drawable.app_icon_sahib)
                            .memoryPolicy(MemoryPolicy.NO_CACHE)
                            .into(Activity_Favorite_Detail.iv_station);
                }

                if (isBaniList) {
                    Activity_PathList.tv_title.setText("");
                    Picasso.with(HomeActivity_backup.this)
                            .load(R.drawable.app_icon_sahib)
                            .memoryPolicy(MemoryPolicy.NO_CACHE)
                            .into(Activity_PathList.iv_station);
                }
                if (isBaniIndex) {
                    Activity_Index_Home.tv_title.setText("");
                    Picasso.with(HomeActivity_backup.this)
                            .load(R.drawable.app_icon_sahib)
                            .memoryPolicy(MemoryPolicy.NO_CACHE)
                            .into(Activity_Index_Home.iv_station);
                }

                tv_tilte.setText("");
                Picasso.with(HomeActivity_backup.this)
                        .load(R.drawable.app_icon_sahib)
                        .memoryPolicy(MemoryPolicy.NO_CACHE)
                        .into(iv_station);

            } else {

                // An empty IMAGE_URL or the default icon path counts as having no artwork, so the
                // bundled icon is loaded and titles are cleared.
                if (IMAGE_URL.equals("") || IMAGE_URL.equals("image/app_icon_sahib.png")) {

                    Log.e("HomeActivity", "on comparing");
                    Log.e("HomeActivity", "Image PAth is=== " + IMAGE_URL);
                    if (isReadingPath) {
                        Picasso.with(HomeActivity_backup.this).load(R.drawable.app_icon_sahib).memoryPolicy(MemoryPolicy.NO_CACHE).into(MainPathActivity.iv_station);
                        MainPathActivity.tv_tilte.setText("");
                    }
                    if (isReadingGranth) {
                        Picasso.with(HomeActivity_backup.this).load(R.drawable.app_icon_sahib).memoryPolicy(MemoryPolicy.NO_CACHE).into(Activity_Guru_Granth.iv_station);
                        Activity_Guru_Granth.tv_tilte.setText("");
                    }
                    if (isBaniFavorite) {
                        Picasso.with(HomeActivity_backup.this).load(R.drawable.app_icon_sahib).memoryPolicy(MemoryPolicy.NO_CACHE).into(Activity_BaniFavorite.iv_station);
                        Activity_BaniFavorite.tv_title.setText("");
                    }
                    if (isBaniSearch) {
                        Picasso.with(HomeActivity_backup.this).load(R.drawable.app_icon_sahib).memoryPolicy(MemoryPolicy.NO_CACHE).into(Activity_Search.iv_station);
                        Activity_Search.tv_title.setText("");
                    }
                    if (isBaniHistory) {
                        Picasso.with(HomeActivity_backup.this).load(R.drawable.app_icon_sahib).memoryPolicy(MemoryPolicy.NO_CACHE).into(Activity_BaniHistory.iv_station);
                        Activity_BaniHistory.tv_title.setText("");
                    }

                    if (isBaniBookMark) {
                        Picasso.with(HomeActivity_backup.this).load(R.drawable.app_icon_sahib).memoryPolicy(MemoryPolicy.NO_CACHE).into(Activity_bookmark.iv_station);
                        Activity_bookmark.tv_title.setText("");
                    }
                    if (isBaniDetail) {
                        Picasso.with(HomeActivity_backup.this).load(R.drawable.app_icon_sahib).memoryPolicy(MemoryPolicy.NO_CACHE).into(Activity_Favorite_Detail.iv_station);
                        Activity_Favorite_Detail.tv_title.setText("");
                    }

                    if (isBaniList) {
                        Picasso.with(HomeActivity_backup.this).load(R.drawable.app_icon_sahib).memoryPolicy(MemoryPolicy.NO_CACHE).into(Activity_PathList.iv_station);
                        Activity_PathList.tv_title.setText("");
                    }
                    if (isBaniIndex) {
                        Picasso.with(HomeActivity_backup.this).load(R.drawable.app_icon_sahib).memoryPolicy(MemoryPolicy.NO_CACHE).into(Activity_Index_Home.iv_station);
                        Activity_Index_Home.tv_title.setText("");
                    }

                    Picasso.with(HomeActivity_backup.this).load(R.drawable.app_icon_sahib).memoryPolicy(MemoryPolicy.NO_CACHE).into(iv_station);
                    tv_tilte.setText("");

                } else {
                    // This branch is an else-if chain, so remote artwork is loaded only into the
                    // first flagged screen in this order.
                    if (isReadingPath) {
                        if (IMAGE_URL.trim().length() == 0) {
                            Picasso.with(HomeActivity_backup.this).load(R.drawable.app_icon_sahib).memoryPolicy(MemoryPolicy.NO_CACHE).into(MainPathActivity.iv_station);
                        } else {
                            Picasso.with(HomeActivity_backup.this).load(IMAGE_URL).into(MainPathActivity.iv_station);
                        }
                    } else if (isReadingGranth) {
                        if (IMAGE_URL.trim().length() == 0) {
                            Picasso.with(HomeActivity_backup.this).load(R.drawable.app_icon_sahib).memoryPolicy(MemoryPolicy.NO_CACHE).into(Activity_Guru_Granth.iv_station);
                        } else {
                            Picasso.with(HomeActivity_backup.this).load(IMAGE_URL).into(Activity_Guru_Granth.iv_station);
                        }
                    } else if (isBaniFavorite) {
                        if (IMAGE_URL.trim().length() == 0) {
                            Picasso.with(HomeActivity_backup.this).load(R.drawable.app_icon_sahib).memoryPolicy(MemoryPolicy.NO_CACHE).into(Activity_BaniFavorite.iv_station);
                        } else {
                            Picasso.with(HomeActivity_backup.this).load(IMAGE_URL).into(Activity_BaniFavorite.iv_station);
                        }
                    } else if (isBaniSearch) {
                        if (IMAGE_URL.trim().length() == 0) {
                            Picasso.with(HomeActivity_backup.this).load(R.drawable.app_icon_sahib).memoryPolicy(MemoryPolicy.NO_CACHE).into(Activity_Search.iv_station);
                        } else {
                            Picasso.with(HomeActivity_backup.this).load(IMAGE_URL).into(Activity_Search.iv_station);
                        }
                    } else if (isBaniHistory) {
                        if (IMAGE_URL.trim().length() == 0) {
                            Picasso.with(HomeActivity_backup.this).load(R.drawable.app_icon_sahib).memoryPolicy(MemoryPolicy.NO_CACHE).into(Activity_BaniHistory.iv_station);
                        } else {
                            Picasso.with(HomeActivity_backup.this).load(IMAGE_URL).into(Activity_BaniHistory.iv_station);
                        }
                    } else if (isBaniBookMark) {
                        if (IMAGE_URL.trim().length() == 0) {
                            Picasso.with(HomeActivity_backup.this).load(R.drawable.app_icon_sahib).memoryPolicy(MemoryPolicy.NO_CACHE).into(Activity_bookmark.iv_station);
                        } else {
                            Picasso.with(HomeActivity_backup.this).load(IMAGE_URL).into(Activity_bookmark.iv_station);
                        }
                    } else if (isBaniDetail) {
                        if (IMAGE_URL.trim().length() == 0) {
                            Picasso.with(HomeActivity_backup.this).load(R.drawable.app_icon_sahib).memoryPolicy(MemoryPolicy.NO_CACHE).into(Activity_Favorite_Detail.iv_station);
                        } else {
                            Picasso.with(HomeActivity_backup.this).load(IMAGE_URL).into(Activity_Favorite_Detail.iv_station);
                        }
                    } else if (isBaniList) {
                        if (IMAGE_URL.trim().length() == 0) {
                            Picasso.with(HomeActivity_backup.this).load(R.drawable.app_icon_sahib).memoryPolicy(MemoryPolicy.NO_CACHE).into(Activity_PathList.iv_station);
                        } else {
                            Picasso.with(HomeActivity_backup.this).load(IMAGE_URL).into(Activity_PathList.iv_station);
                        }
                    } else if (isBaniIndex) {
                        if (IMAGE_URL.trim().length() == 0) {
                            Picasso.with(HomeActivity_backup.this).load(R.drawable.app_icon_sahib).memoryPolicy(MemoryPolicy.NO_CACHE).into(Activity_Index_Home.iv_station);
                        } else {
                            Picasso.with(HomeActivity_backup.this).load(IMAGE_URL).into(Activity_Index_Home.iv_station);
                        }
                    }
                }
            }

            // Loaded last for this bar. Picasso cancels an earlier request on the same ImageView,
            // so this load replaces the ones above.
            if (IMAGE_URL.trim().length() == 0) {
                Picasso.with(HomeActivity_backup.this).load(R.drawable.app_icon_sahib).memoryPolicy(MemoryPolicy.NO_CACHE).into(iv_station);
            } else {
                Picasso.with(HomeActivity_backup.this).load(IMAGE_URL).into(iv_station);
            }

            // Recordings, downloads and the user's own station get fixed titles ("Recording",
            // "Download", "My Station"); recordings and downloads also override the artwork with
            // app_icon.
            if (FROM.equalsIgnoreCase("recording")) {
                if (isReadingPath) {
                    MainPathActivity.tv_tilte.setText("Recording");
                }
                if (isReadingGranth) {
                    Activity_Guru_Granth.tv_tilte.setText("Recording");
                }
                if (isBaniFavorite) {
                    Activity_BaniFavorite.tv_title.setText("Recording");
                }
                if (isBaniSearch) {
                    Activity_Search.tv_title.setText("Recording");
                }
                if (isBaniHistory) {
                    Activity_BaniHistory.tv_title.setText("Recording");
                }
                if (isBaniBookMark) {
                    Activity_bookmark.tv_title.setText("Recording");
                }
                if (isBaniDetail) {
                    Activity_Favorite_Detail.tv_title.setText("Recording");
                }
                if (isBaniList) {
                    Activity_PathList.tv_title.setText("Recording");
                }
                if (isBaniIndex) {
                    Activity_Index_Home.tv_title.setText("Recording");
                }
                Picasso.with(HomeActivity_backup.this).load(R.drawable.app_icon).memoryPolicy(MemoryPolicy.NO_CACHE).into(iv_station);
                tv_tilte.setText("Recording");
            } else if (FROM.equalsIgnoreCase("offline")) {
                if (isReadingPath) {
                    MainPathActivity.tv_tilte.setText("Download");
                }
                if (isReadingGranth) {
                    Activity_Guru_Granth.tv_tilte.setText("Download");
                }
                if (isBaniFavorite) {
                    Activity_BaniFavorite.tv_title.setText("Download");
                }
                if (isBaniSearch) {
                    Activity_Search.tv_title.setText("Download");
                }
                if (isBaniHistory) {
                    Activity_BaniHistory.tv_title.setText("Download");
                }
                if (isBaniBookMark) {
                    Activity_bookmark.tv_title.setText("Download");
                }
                if (isBaniDetail) {
                    Activity_Favorite_Detail.tv_title.setText("Download");
                }
                if (isBaniList) {
                    Activity_PathList.tv_title.setText("Download");
                }
                if (isBaniIndex) {
                    Activity_Index_Home.tv_title.setText("Download");
                }
                tv_tilte.setText("Download");
                Picasso.with(HomeActivity_backup.this).load(R.drawable.app_icon).memoryPolicy(MemoryPolicy.NO_CACHE).into(iv_station);
            } else if (FROM.equalsIgnoreCase("mystation") || ARTIST_NAME.equalsIgnoreCase("My Station")) {
                if (isReadingPath) {
                    MainPathActivity.tv_tilte.setText("My Station");
                }
                if (isReadingGranth) {
                    Activity_Guru_Granth.tv_tilte.setText("My Station");
                }
                if (isBaniFavorite) {
                    Activity_BaniFavorite.tv_title.setText("My Station");
                }
                if (isBaniSearch) {
                    Activity_Search.tv_title.setText("My Station");
                }
                if (isBaniHistory) {
                    Activity_BaniHistory.tv_title.setText("My Station");
                }
                if (isBaniBookMark) {
                    Activity_bookmark.tv_title.setText("My Station");
                }
                if (isBaniDetail) {
                    Activity_Favorite_Detail.tv_title.setText("My Station");
                }
                if (isBaniList) {
                    Activity_PathList.tv_title.setText("My Station");
                }
                if (isBaniIndex) {
                    Activity_Index_Home.tv_title.setText("My Station");
                }
                tv_tilte.setText("My Station");
            }

            if (!IS_RECORDING) {
                // Restarts metadata reading for the current stream so the title refreshes from the
                // new source.
                SetMetaData(STREAMING_URL);
            }
        } else {
            // Only the icon changes when stopped; titles and artwork stay as they were.
            iv_playpause.setImageResource(R.drawable.play_btn);
        }

    }

    /**
     * Showing the bar during a recording also forces the app icon as artwork, since a recording
     * has no station image.
     */
    public void SetPlayerVisible(boolean value) {
        if (value) {
            player_relative.setVisibility(View.VISIBLE);
            if (IS_RECORDING) {
                Log.e("HomeActivity", "setting image");
                Picasso.with(HomeActivity_backup.this).load(R.drawable.app_icon).memoryPolicy(MemoryPolicy.NO_CACHE).into(iv_station);
            }
        } else {
            player_relative.setVisibility(View.GONE);

        }
    }

    /**
     * Reports whether the mini player container is currently on screen.
     */
    public boolean isPlayerVisible() {
        return player_relative.getVisibility() == View.VISIBLE;
    }


    /**
     * Resets every visible title, then reads stream titles in one of two ways. Above API 19 an
     * AudiostreamMetadataManager listener parses each new title into ARTIST_NAME and ALBUM_NAME.
     * Otherwise the playing station's category name is shown. A final fallback fills an empty
     * title from the station's category.
     */
    public void SetMetaData(final String url) {

        Log.e("HomeActivity", "set meta data in home activity");

        if (Constant.isReadingPath) {
            MainPathActivity.tv_tilte.setText("");
        }
        if (Constant.isReadingGranth) {
            Activity_Guru_Granth.tv_tilte.setText("");
        }
        if (Constant.isBaniFavorite) {

            Activity_BaniFavorite.tv_title.setText("");
        }
        if (Constant.isBaniSearch) {

            Activity_Search.tv_title.setText("");
        }
        if (Constant.isBaniHistory) {

            Activity_BaniHistory.tv_title.setText("");
        }
        if (Constant.isBaniBookMark) {
            Activity_bookmark.tv_title.setText("");
        }
        if (Constant.isBaniDetail) {
            Activity_Favorite_Detail.tv_title.setText("");
        }
        if (Constant.isBaniList) {

            Activity_PathList.tv_title.setText("");
        }
        if (Constant.isBaniIndex) {
            Activity_Index_Home.tv_title.setText("");
        }

        tv_tilte.setText("");

        // The metadata reader is used only above API 19; older devices take the else branch, which
        // shows the station and category names straight away.
        if (currentapiVersion > 19) {

            Uri streamUri = Uri.parse(url);


            OnNewMetadataListener onNewMetadataListener = new OnNewMetadataListener() {
                @Override
                public void onNewStreamTitle(String url, String metadata) {

                    Log.e("title2", metadata);

                    // A value of exactly "StreamUrl=" carries no title, so the category name of
                    // the station held by RadiophonyService or BassService is shown, chosen by
                    // FROM.
                    if (metadata.equalsIgnoreCase("StreamUrl=")) {

                        if (Constant.FROM.equalsIgnoreCase("Podcast") || Constant.FROM.equalsIgnoreCase("recording") || Constant.FROM.equalsIgnoreCase("offline")) {
                            if (RadiophonyService.getInstance().getPlayingRadioStation() != null) {

                                tv_tilte.setText(RadiophonyService.getInstance().getPlayingRadioStation().getCat_name());

                                if (Constant.isReadingPath) {
                                    MainPathActivity.tv_tilte.setText(RadiophonyService.getInstance().getPlayingRadioStation().getCat_name());
                                }
                                if (Constant.isReadingGranth) {
                                    Activity_Guru_Granth.tv_tilte.setText(RadiophonyService.getInstance().getPlayingRadioStation().getCat_name());
                                }
                                if (Constant.isBaniFavorite) {

                                    Activity_BaniFavorite.tv_title.setText(RadiophonyService.getInstance().getPlayingRadioStation().getCat_name());
                                }
                                if (Constant.isBaniSearch) {

                                    Activity_Search.tv_title.setText(RadiophonyService.getInstance().getPlayingRadioStation().getCat_name());
                                }
                                if (Constant.isBaniHistory) {

                                    Activity_BaniHistory.tv_title.setText(RadiophonyService.getInstance().getPlayingRadioStation().getCat_name());
                                }
                                if (Constant.isBaniBookMark) {
                                    Activity_bookmark.tv_title.setText(RadiophonyService.getInstance().getPlayingRadioStation().getCat_name());
                                }
                                if (Constant.isBaniDetail) {
                                    Activity_Favorite_Detail.tv_title.setText(RadiophonyService.getInstance().getPlayingRadioStation().getCat_name());
                                }
                                if (Constant.isBaniList) {

                                    Activity_PathList.tv_title.setText(RadiophonyService.getInstance().getPlayingRadioStation().getCat_name());
                                }
                                if (Constant.isBaniIndex) {
                                    Activity_Index_Home.tv_title.setText(RadiophonyService.getInstance().getPlayingRadioStation().getCat_name());
                                }
                            }

                        } else {
                            if (BassService.getInstance().getStation() != null) {
                                if (Constant.isReadingPath) {
                                    MainPathActivity.tv_tilte.setText(BassService.getInstance().getStation().getCat_name());
                                }
                                if (Constant.isReadingGranth) {
                                    Activity_Guru_Granth.tv_tilte.setText(BassService.getInstance().getStation().getCat_name());
                                }
                                if (Constant.isBaniFavorite) {

                                    Activity_BaniFavorite.tv_title.setText(BassService.getInstance().getStation().getCat_name());
                                }
                                if (Constant.isBaniSearch) {

                                    Activity_Search.tv_title.setText(BassService.getInstance().getStation().getCat_name());
                                }
                                if (Constant.isBaniHistory) {

                                    Activity_BaniHistory.tv_title.setText(BassService.getInstance().getStation().getCat_name());
                                }
                                if (Constant.isBaniBookMark) {
                                    Activity_bookmark.tv_title.setText(BassService.getInstance().getStation().getCat_name());
                                }
                                if (Constant.isBaniDetail) {
                                    Activity_Favorite_Detail.tv_title.setText(BassService.getInstance().getStation().getCat_name());
                                }
                                if (Constant.isBaniList) {

                                    Activity_PathList.tv_title.setText(BassService.getInstance().getStation().getCat_name());
                                }
                                if (Constant.isBaniIndex) {
                                    Activity_Index_Home.tv_title.setText(BassService.getInstance().getStation().getCat_name());
                                }

                                tv_tilte.setText(BassService.getInstance().getStation().getCat_name());
                            }
                        }
                    }


                    if (metadata.contains("http")) {

                        String newUrl = metadata.replaceAll("https?://\\S+\\s?", "");

                        newUrl = metadata.replaceAll("https?://\\S+\\s?", "");

                        Log.e("title", newUrl);

                        if (newUrl.contains("StreamUrl=")) {
                            newUrl = newUrl.replace("StreamUrl=", "");

                            Log.e("title1", newUrl);

                        }


                        metadata=newUrl;
                    }
                    else {
                        // Without an address only the label is removed; "StreamUrl=" alone becomes
                        // an empty string and is handled by the empty-metadata branch below.
                        if(metadata.contains("StreamUrl=")){
                            metadata=metadata.replace("StreamUrl=","");
                        }
                    }


                    // Titles arriving after playback stopped are ignored, so a late callback
                    // cannot overwrite a stopped bar.
                    if (Constant.IS_PLAYING) {

                        if (Constant.isReadingPath) {
                            MainPathActivity.tv_station_name.setText(Constant.RADIO_STATION_NAME);
                        }
                        if (Constant.isReadingGranth) {
                            Activity_Guru_Granth.tv_station_name.setText(Constant.RADIO_STATION_NAME);
                        }
                        if (Constant.isBaniFavorite) {

                            Activity_BaniFavorite.tv_station_name.setText(Constant.RADIO_STATION_NAME);
                        }
                        if (Constant.isBaniSearch) {

                            Activity_Search.tv_station_name.setText(Constant.RADIO_STATION_NAME);
                        }
                        if (Constant.isBaniHistory) {

                            Activity_BaniHistory.tv_station_name.setText(Constant.RADIO_STATION_NAME);
                        }
                        if (Constant.isBaniBookMark) {
                            Activity_bookmark.tv_station_name.setText(Constant.RADIO_STATION_NAME);
                        }
                        if (Constant.isBaniDetail) {
                            Activity_Favorite_Detail.tv_station_name.setText(Constant.RADIO_STATION_NAME);
                        }
                        if (Constant.isBaniList) {

                            Activity_PathList.tv_station_name.setText(Constant.RADIO_STATION_NAME);
                        }
                        if (Constant.isBaniIndex) {
                            Activity_Index_Home.tv_station_name.setText(Constant.RADIO_STATION_NAME);
                        }
                        tv_station_name.setText(Constant.RADIO_STATION_NAME);


                        // Splits at the first '-': commas are removed from the artist, and the
                        // album is cut at "&artist". For example "A,B-Title&artist=x" gives artist
                        // "AB" and album "Title".
                        if (metadata.contains("-")) {

                            String artistName = metadata.substring(0, metadata.indexOf('-'));

                            if (artistName.contains(",")) {
                                artistName = artistName.replace(",", "");
                            }

                            String albumName = metadata.substring(metadata.indexOf('-') + 1, metadata.length());

                            if (albumName.contains("&artist")) {

                                String temp = albumName.substring(albumName.indexOf("&artist"), albumName.length());

                                albumName = albumName.replace(temp, "");

                            }

                            Constant.ARTIST_NAME = artistName;
                            Constant.ALBUM_NAME = albumName;


                            // BassService is started for live and offline sources but not for
                            // Podcast or recording.
                            if (!(Constant.FROM.equalsIgnoreCase("Podcast") || Constant.FROM.equalsIgnoreCase("recording"))) {
                                startService(new Intent(HomeActivity_backup.this, BassService.class));
                            }
                            Log.e("HomeActivity", "staeting bass service in home activity");

                            if (Constant.isReadingPath) {
                                MainPathActivity.tv_tilte.setText(artistName + " - " + albumName);
                            }
                            if (Constant.isReadingGranth) {
                                Activity_Guru_Granth.tv_tilte.setText(artistName + " - " + albumName);
                            }
                            if (Constant.isBaniFavorite) {
                                Activity_BaniFavorite.tv_title.setText(artistName + " - " + albumName);
                            }
                            if (Constant.isBaniSearch) {

                                Activity_Search.tv_title.setText(artistName + " - " + albumName);
                            }
                            if (Constant.isBaniHistory) {

                                Activity_BaniHistory.tv_title.setText(artistName + " - " + albumName);
                            }
                            if (Constant.isBaniBookMark) {
                                Activity_bookmark.tv_title.setText(artistName + " - " + albumName);
                            }
                            if (Constant.isBaniDetail) {
                                Activity_Favorite_Detail.tv_title.setText(artistName + " - " + albumName);
                            }
                            if (Constant.isBaniList) {

                                Activity_PathList.tv_title.setText(artistName + " - " + albumName);
                            }
                            if (Constant.isBaniIndex) {
                                Activity_Index_Home.tv_title.setText(artistName + " - " + albumName);

                            }
                            tv_tilte.setText(artistName + " - " + albumName);


                        } else if (metadata.equalsIgnoreCase("")) {
                            if (RadiophonyService.getInstance().getPlayingRadioStation() != null) {

                                if (Constant.FROM.equalsIgnoreCase("Podcast") || Constant.FROM.equalsIgnoreCase("recording") || Constant.FROM.equalsIgnoreCase("offline")) {
                                    if (Constant.isReadingPath) {
                                        MainPathActivity.tv_tilte.setText(RadiophonyService.getInstance().getPlayingRadioStation().getCat_name());
                                    }
                                    if (Constant.isReadingGranth) {
                                        Activity_Guru_Granth.tv_tilte.setText(RadiophonyService.getInstance().getPlayingRadioStation().getCat_name());
                                    }
                                    if (Constant.isBaniFavorite) {
                                        Activity_BaniFavorite.tv_title.setText(RadiophonyService.getInstance().getPlayingRadioStation().getCat_name());
                                    }
                                    if (Constant.isBaniSearch) {

                                        Activity_Search.tv_title.setText(RadiophonyService.getInstance().getPlayingRadioStation().getCat_name());
                                    }
                                    if (Constant.isBaniHistory) {

                                        Activity_BaniHistory.tv_title.setText(RadiophonyService.getInstance().getPlayingRadioStation().getCat_name());
                                    }
                                    if (Constant.isBaniBookMark) {
                                        Activity_bookmark.tv_title.setText(RadiophonyService.getInstance().getPlayingRadioStation().getCat_name());
                                    }
                                    if (Constant.isBaniDetail) {
                                        Activity_Favorite_Detail.tv_title.setText(RadiophonyService.getInstance().getPlayingRadioStation().getCat_name());
                                    }
                                    if (Constant.isBaniList) {
                                        Activity_PathList.tv_title.setText(RadiophonyService.getInstance().getPlayingRadioStation().getCat_name());
                                    }
                                    if (Constant.isBaniIndex) {

                                        Activity_Index_Home.tv_title.setText(RadiophonyService.getInstance().getPlayingRadioStation().getCat_name());
                                    }

                                    tv_tilte.setText(RadiophonyService.getInstance().getPlayingRadioStation().getCat_name());
                                    Constant.ARTIST_NAME = RadiophonyService.getInstance().getPlayingRadioStation().getCat_name();
                                } else {
                                    if (Constant.isReadingPath) {
                                        MainPathActivity.tv_tilte.setText(BassService.getInstance().getStation().getCat_name());
                                    }
                                    if (Constant.isReadingGranth) {
                                        Activity_Guru_Granth.tv_tilte.setText(BassService.getInstance().getStation().getCat_name());
                                    }
                                    if (Constant.isBaniFavorite) {
                                        Activity_BaniFavorite.tv_title.setText(BassService.getInstance().getStation().getCat_name());
                                    }
                                    if (Constant.isBaniSearch) {

                                        Activity_Search.tv_title.setText(BassService.getInstance().getStation().getCat_name());
                                    }
                                    if (Constant.isBaniHistory) {

                                        Activity_BaniHistory.tv_title.setText(BassService.getInstance().getStation().getCat_name());
                                    }
                                    if (Constant.isBaniBookMark) {
                                        Activity_bookmark.tv_title.setText(BassService.getInstance().getStation().getCat_name());
                                    }
                                    if (Constant.isBaniDetail) {
                                        Activity_Favorite_Detail.tv_title.setText(BassService.getInstance().getStation().getCat_name());
                                    }
                                    if (Constant.isBaniList) {

                                        Activity_PathList.tv_title.setText(BassService.getInstance().getStation().getCat_name());
                                    }
                                    if (Constant.isBaniIndex) {
                                        Activity_Index_Home.tv_title.setText(BassService.getInstance().getStation().getCat_name());
                                    }

                                    tv_tilte.setText(BassService.getInstance().getStation().getCat_name());
                                    Constant.ARTIST_NAME = BassService.getInstance().getStation().getCat_name();
                                }
                                Constant.ALBUM_NAME = "";
                            }
                        } else {
                            if (Constant.isReadingPath) {
                                MainPathActivity.tv_tilte.setText(metadata);
                            }
                            if (Constant.isReadingGranth) {
                                Activity_Guru_Granth.tv_tilte.setText(metadata);
                            }
                            if (Constant.isBaniFavorite) {
                                Activity_BaniFavorite.tv_title.setText(metadata);
                            }
                            if (Constant.isBaniSearch) {

                                Activity_Search.tv_title.setText(metadata);
                            }
                            if (Constant.isBaniHistory) {

                                Activity_BaniHistory.tv_title.setText(metadata);
                            }
                            if (Constant.isBaniBookMark) {
                                Activity_bookmark.tv_title.setText(metadata);
                            }
                            if (Constant.isBaniDetail) {
                                Activity_Favorite_Detail.tv_title.setText(metadata);
                            }
                            if (Constant.isBaniList) {

                                Activity_PathList.tv_title.setText(metadata);
                            }
                            if (Constant.isBaniIndex) {


                                Activity_Index_Home.tv_title.setText(metadata);
                            }
                            tv_tilte.setText(metadata);
                            Constant.ARTIST_NAME = metadata;
                            Constant.ALBUM_NAME = "";
                            if (!(Constant.FROM.equalsIgnoreCase("Podcast") || Constant.FROM.equalsIgnoreCase("recording"))) {
                                startService(new Intent(HomeActivity_backup.this, BassService.class));
                            }
                        }
                    }
                }

                @Override
                public void onNewHeaders(String url, List<String> headers, List<String> titles,
                                         List<String> downloadSpeeds, List<String> uploadSpeeds, List<String> bitRates) {

                }
            };





            // The listener, stream URI and the Windows Media Player user agent are set on the
            // instance from getInstance() before start() begins reading.
            AudiostreamMetadataManager audiostreamMetadataManager = AudiostreamMetadataManager.getInstance()
                    .setUri(streamUri)
                    .setOnNewMetadataListener(onNewMetadataListener)
                    .setUserAgent(UserAgent.WINDOWS_MEDIA_PLAYER);

            audiostreamMetadataManager.start();
        } else {
            if (Constant.isReadingPath) {
                MainPathActivity.tv_station_name.setText(Constant.RADIO_STATION_NAME);
            }
            if (Constant.isReadingGranth) {
                Activity_Guru_Granth.tv_station_name.setText(Constant.RADIO_STATION_NAME);
            }
            if (Constant.isBaniFavorite) {

                Activity_BaniFavorite.tv_station_name.setText(Constant.RADIO_STATION_NAME);
            }
            if (Constant.isBaniSearch) {

                Activity_Search.tv_station_name.setText(Constant.RADIO_STATION_NAME);
            }
            if (Constant.isBaniBookMark) {
                Activity_bookmark.tv_station_name.setText(Constant.RADIO_STATION_NAME);
            }
            if (Constant.isBaniHistory) {

                Activity_BaniHistory.tv_station_name.setText(Constant.RADIO_STATION_NAME);
            }
            if (Constant.isBaniDetail) {
                Activity_Favorite_Detail.tv_station_name.setText(Constant.RADIO_STATION_NAME);
            }
            if (Constant.isBaniList) {

                Activity_PathList.tv_station_name.setText(Constant.RADIO_STATION_NAME);
            }
            if (Constant.isBaniIndex) {
                Activity_Index_Home.tv_station_name.setText(Constant.RADIO_STATION_NAME);
            }
            // Old-device path: the station name is shown directly, since no stream titles are
            // read.
            tv_station_name.setText(Constant.RADIO_STATION_NAME);


            // Title source is chosen by FROM: the RadiophonyService station for Podcast, recording
            // and offline, otherwise the BassService station; nothing changes when that station is
            // null.
            if (Constant.FROM.equalsIgnoreCase("Podcast") || Constant.FROM.equalsIgnoreCase("recording") || Constant.FROM.equalsIgnoreCase("offline")) {
                if (RadiophonyService.getInstance().getPlayingRadioStation() != null) {
                    if (Constant.isReadingPath) {
                        MainPathActivity.tv_tilte.setText(RadiophonyService.getInstance().getPlayingRadioStation().getCat_name());
                    }
                    if (Constant.isReadingGranth) {
                        Activity_Guru_Granth.tv_tilte.setText(RadiophonyService.getInstance().getPlayingRadioStation().getCat_name());
                    }
                    if (Constant.isBaniFavorite) {
                        Activity_BaniFavorite.tv_title.setText(RadiophonyService.getInstance().getPlayingRadioStation().getCat_name());
                    }
                    if (Constant.isBaniSearch) {

                        Activity_Search.tv_title.setText(RadiophonyService.getInstance().getPlayingRadioStation().getCat_name());
                    }

                    if (Constant.isBaniHistory) {

                        Activity_BaniHistory.tv_title.setText(RadiophonyService.getInstance().getPlayingRadioStation().getCat_name());
                    }
                    if (Constant.isBaniBookMark) {
                        Activity_bookmark.tv_title.setText(RadiophonyService.getInstance().getPlayingRadioStation().getCat_name());
                    }
                    if (Constant.isBaniDetail) {
                        Activity_Favorite_Detail.tv_title.setText(RadiophonyService.getInstance().getPlayingRadioStation().getCat_name());
                    }
                    if (Constant.isBaniList) {
                        Activity_PathList.tv_title.setText(RadiophonyService.getInstance().getPlayingRadioStation().getCat_name());
                    }
                    if (Constant.isBaniIndex) {
                        Activity_Index_Home.tv_title.setText(RadiophonyService.getInstance().getPlayingRadioStation().getCat_name());
                    }

                    tv_tilte.setText(RadiophonyService.getInstance().getPlayingRadioStation().getCat_name());
                }
            } else {
                if (BassService.getInstance().getStation() != null) {
                    if (Constant.isReadingPath) {
                        MainPathActivity.tv_tilte.setText(BassService.getInstance().getStation().getCat_name());
                    }
                    if (Constant.isReadingGranth) {
                        Activity_Guru_Granth.tv_tilte.setText(BassService.getInstance().getStation().getCat_name());
                    }
                    if (Constant.isBaniFavorite) {
                        Activity_BaniFavorite.tv_title.setText(BassService.getInstance().getStation().getCat_name());
                    }
                    if (Constant.isBaniSearch) {

                        Activity_Search.tv_title.setText(BassService.getInstance().getStation().getCat_name());
                    }

                    if (Constant.isBaniHistory) {

                        Activity_BaniHistory.tv_title.setText(BassService.getInstance().getStation().getCat_name());
                    }
                    if (Constant.isBaniBookMark) {
                        Activity_bookmark.tv_title.setText(BassService.getInstance().getStation().getCat_name());
                    }
                    if (Constant.isBaniDetail) {
                        Activity_Favorite_Detail.tv_title.setText(BassService.getInstance().getStation().getCat_name());
                    }
                    if (Constant.isBaniList) {
                        Activity_PathList.tv_title.setText(BassService.getInstance().getStation().getCat_name());
                    }
                    if (Constant.isBaniIndex) {
                        Activity_Index_Home.tv_title.setText(BassService.getInstance().getStation().getCat_name());
                    }
                    tv_tilte.setText(BassService.getInstance().getStation().getCat_name());
                }
            }
        }
        // In the API 19+ path the title was cleared at the top and is written only from the
        // listener, so here it is empty and is filled from the playing station's category name
        // until a stream title arrives.
        if (tv_tilte.getText().toString().equalsIgnoreCase("")) {
            Log.e("khaali", "khaali");

            if (Constant.FROM.equalsIgnoreCase("Podcast") || Constant.FROM.equalsIgnoreCase("recording") || Constant.FROM.equalsIgnoreCase("offline")) {
                if (RadiophonyService.getInstance().getPlayingRadioStation() != null) {

                    tv_tilte.setText(RadiophonyService.getInstance().getPlayingRadioStation().getCat_name());

                    if (Constant.isReadingPath) {
                        MainPathActivity.tv_tilte.setText(RadiophonyService.getInstance().getPlayingRadioStation().getCat_name());
                    }
                    if (Constant.isReadingGranth) {
                        Activity_Guru_Granth.tv_tilte.setText(RadiophonyService.getInstance().getPlayingRadioStation().getCat_name());
                    }
                    if (Constant.isBaniFavorite) {

                        Activity_BaniFavorite.tv_title.setText(RadiophonyService.getInstance().getPlayingRadioStation().getCat_name());
                    }
                    if (Constant.isBaniSearch) {

                        Activity_Search.tv_title.setText(RadiophonyService.getInstance().getPlayingRadioStation().getCat_name());
                    }
                    if (Constant.isBaniHistory) {

                        Activity_BaniHistory.tv_title.setText(RadiophonyService.getInstance().getPlayingRadioStation().getCat_name());
                    }
                    if (Constant.isBaniBookMark) {
                        Activity_bookmark.tv_title.setText(RadiophonyService.getInstance().getPlayingRadioStation().getCat_name());
                    }
                    if (Constant.isBaniDetail) {
                        Activity_Favorite_Detail.tv_title.setText(RadiophonyService.getInstance().getPlayingRadioStation().getCat_name());
                    }
                    if (Constant.isBaniList) {

                        Activity_PathList.tv_title.setText(RadiophonyService.getInstance().getPlayingRadioStation().getCat_name());
                    }
                    if (Constant.isBaniIndex) {
                        Activity_Index_Home.tv_title.setText(RadiophonyService.getInstance().getPlayingRadioStation().getCat_name());
                    }
                    // The fallback also stores the category name as ARTIST_NAME, and ALBUM_NAME is
                    // cleared after the branch.
                    Constant.ARTIST_NAME = RadiophonyService.getInstance().getPlayingRadioStation().getCat_name();
                }
            } else {
                if (BassService.getInstance().getStation() != null) {

                    if (Constant.isReadingPath) {
                        MainPathActivity.tv_tilte.setText(BassService.getInstance().getStation().getCat_name());
                    }
                    if (Constant.isReadingGranth) {
                        Activity_Guru_Granth.tv_tilte.setText(BassService.getInstance().getStation().getCat_name());
                    }
                    if (Constant.isBaniFavorite) {

                        Activity_BaniFavorite.tv_title.setText(BassService.getInstance().getStation().getCat_name());
                    }
                    if (Constant.isBaniSearch) {

                        Activity_Search.tv_title.setText(BassService.getInstance().getStation().getCat_name());
                    }
                    if (Constant.isBaniHistory) {

                        Activity_BaniHistory.tv_title.setText(BassService.getInstance().getStation().getCat_name());
                    }
                    if (Constant.isBaniBookMark) {
                        Activity_bookmark.tv_title.setText(BassService.getInstance().getStation().getCat_name());
                    }
                    if (Constant.isBaniDetail) {
                        Activity_Favorite_Detail.tv_title.setText(BassService.getInstance().getStation().getCat_name());
                    }
                    if (Constant.isBaniList) {

                        Activity_PathList.tv_title.setText(BassService.getInstance().getStation().getCat_name());
                    }

                    tv_tilte.setText(BassService.getInstance().getStation().getCat_name());
                    Constant.ARTIST_NAME = BassService.getInstance().getStation().getCat_name();
                }
            }
            Constant.ALBUM_NAME = "";
        }
    }



    public void LoadAd() {
        // Initialises Mobile Ads with the banner unit id string, then loads a banner only when
        // HistoryPref reports that ads have not been removed.
        MobileAds.initialize(getApplicationContext(),
                getResources().getString(R.string.banner_ad_unit_id));

        AdRequest adRequest = new AdRequest.Builder().build();

        if (HistoryPref.getInstance(this).GetNoAds()) {
            // With ads removed the AdView is hidden and no request is made.
            mAdView.setVisibility(View.GONE);
        } else {
            mAdView.loadAd(adRequest);
        }


    }

    public void init() {
        // Finds every view and creates the DAOs and animations the rest of the class expects, and
        // must run after setContentView. It ends by hiding the fragment container and wiring the
        // notification settings panel, which both need views found here.
        progressBar = (ProgressBar) findViewById(R.id.progressBar);
        mAdView = (AdView) findViewById(R.id.adView);
        myPreference = MyPreference.getInstance(this);
        toolbar = (Toolbar) findViewById(R.id.toolbar);
        txtTitleAPp = (TextView) findViewById(R.id.txtTitleAPp);
        linearIconsRec = (LinearLayout) findViewById(R.id.linearIconsRec);
        drawerLayout = (DrawerLayout) findViewById(R.id.drawerlayout);
        viewPager = (ViewPager) findViewById(R.id.viewpager);
        appbarLayout = (AppBarLayout) findViewById(R.id.appbarLayout);
        viewPager.setVisibility(View.VISIBLE);
        tabLayout = findViewById(R.id.tabs);
        tabLayout.setVisibility(View.VISIBLE);

        // Seeds Constant.MyFavRadio from a string resource; GetMYRadio in onCreate then rewrites
        // it into a file name.
        Constant.MyFavRadio = getResources().getString(R.string.MYRADIOSPEED);
        // Both fields hold the same support FragmentManager.
        fragmentManager = getSupportFragmentManager();
        fragmentManager1 = getSupportFragmentManager();
        lv_drawer = (ListView) findViewById(R.id.lv_drawer);
        linearMsg = (LinearLayout) findViewById(R.id.linearMsg);
        DialogOptions = (LinearLayout) findViewById(R.id.DialogOptions);
        txtOk = (TextView) findViewById(R.id.txtOk);
        txtUpdate = (TextView) findViewById(R.id.txtUpdate);
        relative = (RelativeLayout) findViewById(R.id.relative);
        tv_Message = (TextView) findViewById(R.id.tv_Message);
        imgSetting = (ImageView) findViewById(R.id.imgSetting);
        linearSetting = (LinearLayout) findViewById(R.id.linearSetting);
        // The DAOs are created once per activity and shared by the download, station, category and
        // API update paths.
        dao = new DownloadDao(HomeActivity_backup.this);
        rdao = new RunningDao(HomeActivity_backup.this);
        stationDao = new AddStationDao(HomeActivity_backup.this);
        catDao = new AddCatDao(HomeActivity_backup.this);
        onlineDao = new OnlineDao(HomeActivity_backup.this);
        // Closes the slide-up message shown by btnPlayer; the delayed hide in onCreate checks
        // visibility so it skips a message closed here.
        txtOk.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                linearMsg.startAnimation(bottomDown);
                linearMsg.setVisibility(View.GONE);
            }
        });

        bottomUp = AnimationUtils.loadAnimation(HomeActivity_backup.this,
                R.anim.bottom_up);

        bottomDown = AnimationUtils.loadAnimation(HomeActivity_backup.this,
                R.anim.bottom_down);

        slideClose = android.view.animation.AnimationUtils.loadAnimation(HomeActivity_backup.this,
                R.anim.slideright);

        slideOpen = android.view.animation.AnimationUtils.loadAnimation(HomeActivity_backup.this,
                R.anim.slideleft);


        radio = getResources().getString(R.string.Spash);
        tv_station_name = (TextView) findViewById(R.id.tv_station_name);
        tv_station_name.setSelected(true);
        fragment_container = (FrameLayout) findViewById(R.id.fragment_container);
        iv_playpause = (ImageView) findViewById(R.id.iv_playpause);
        tv_tilte = (TextView) findViewById(R.id.tv_title);
        tv_tilte.setSelected(true);
        iv_station = (CircularImageView) findViewById(R.id.iv_station);
        imgMenu = (ImageView) findViewById(R.id.imgMenu);
        imgSearch = (ImageView) findViewById(R.id.imgSearch);
        imgFav = (ImageView) findViewById(R.id.imgFav);
        btnPlayer = (ImageView) findViewById(R.id.btnPlayer);
        btnShare = (ImageView) findViewById(R.id.btnShare);
        btnRate = (ImageView) findViewById(R.id.btnRate);
        btnAbout = (ImageView) findViewById(R.id.btnAbout);
        btnNotification = (ImageView) findViewById(R.id.btnNotification);
        listNoti = (ListView) findViewById(R.id.listNoti);
        linearAllNotification = (LinearLayout) findViewById(R.id.linearAllNotification);
        linearWebView = (LinearLayout) findViewById(R.id.linearWebView);
        webView = (WebView) findViewById(R.id.webView);
        frameTop = (FrameLayout) findViewById(R.id.frameTop);

        // Toggles the options menu panel; the same toggle is reachable from the action_menu_home
        // menu item.
        imgMenu.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (DialogOptions.getVisibility() == View.GONE) {
                    DialogOptions.setVisibility(View.VISIBLE);
                } else {
                    DialogOptions.setVisibility(View.GONE);
                }
            }
        });
        imgFav.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // true makes the option dialog open Favourites pages instead of search pages.
                showOptionDialog(true);
            }
        });
        imgSearch.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
            }
        });
        player_relative = (FrameLayout) findViewById(R.id.player_relative);
        relativePlayer = (RelativeLayout) findViewById(R.id.relativePlayer);

        // Created once and reused by ShowProgress for every buffering wait.
        progress = new ProgressDialog(HomeActivity_backup.this);
        // Hides the fragment container; SetFrameVisible(false) also pops the top back stack entry.
        SetFrameVisible(false);
        initNotiSettings();
    }


    public void SetupToolbar() {
        // Installs the toolbar as the action bar with the built-in title off; failures are logged
        // only.
        try {
            setSupportActionBar(toolbar);
            getSupportActionBar().setDisplayShowTitleEnabled(false);
        } catch (Exception ex) {
            Log.e("HomeActivity", ex.toString());
        }
    }

    /**
     * Hides the app title and drawer indicator and expands the app bar; showTitle brings back the
     * title and indicator.
     */
    public void hideTitle() {
        getSupportActionBar().setDisplayShowTitleEnabled(false);

        txtTitleAPp.setVisibility(View.GONE);
        drawerToggle.setDrawerIndicatorEnabled(false);
        appbarLayout.setExpanded(true);
    }

    public void showTitle() {
        getSupportActionBar().setDisplayShowTitleEnabled(false);
        txtTitleAPp.setVisibility(View.VISIBLE);
        drawerToggle.setDrawerIndicatorEnabled(true);
    }

    /**
     * Reads Toolbar's private mTitleTextView through reflection; returns null when that field does
     * not exist or cannot be accessed.
     */
    private TextView getActionBarTextView() {
        TextView titleTextView = null;

        try {
            Field f = toolbar.getClass().getDeclaredField("mTitleTextView");
            f.setAccessible(true);
            titleTextView = (TextView) f.get(toolbar);
        } catch (NoSuchFieldException e) {
        } catch (IllegalAccessException e) {
        }
        return titleTextView;
    }

    public void SetupDrawer() {
        // The toggle must exist before AddListener registers it with the drawer.
        drawerToggle = setupDrawerToggle();
        AddListener();
        drawerAdapter = new DrawerAdapter(HomeActivity_backup.this);
        lv_drawer.setAdapter(drawerAdapter);
        drawerAdapter.notifyDataSetChanged();

        // Both views share the activity's onClick: the icon toggles playback and the bar opens the
        // player.
        iv_playpause.setOnClickListener(this);
        player_relative.setOnClickListener(this);
    }

    private ActionBarDrawerToggle setupDrawerToggle() {
        // The toggle ties the drawer to the toolbar's navigation icon; syncState in onPostCreate
        // draws its initial state.
        return new ActionBarDrawerToggle(this, drawerLayout, toolbar, R.string.drawer_open, R.string.drawer_close);
    }

    @Override
    public void onBackPressed() {
        try {
            // Back closes the innermost overlay first, in this order: settings panel, in-app web
            // view, notification list; only then does it work on the fragment stack.
            if (linearSetting.getVisibility() == View.VISIBLE) {
                linearSetting.setVisibility(View.GONE);
                linearSetting.startAnimation(bottomDown);
            } else if (linearWebView.getVisibility() == View.VISIBLE) {
                linearWebView.setVisibility(View.GONE);
            } else if (linearAllNotification.getVisibility() == View.VISIBLE) {
                linearAllNotification.setVisibility(View.GONE);
                linearAllNotification.startAnimation(slideClose);
            } else {
                unlockDrawer();
                Log.e("HomeActivity", "Count of Back Stack is==" + getSupportFragmentManager().getBackStackEntryCount());
                showTitle();
                // One entry means a single fragment over the pager: the container is hidden, which
                // also pops that entry, and the pager and app bar come back.
                if (getSupportFragmentManager().getBackStackEntryCount() == 1) {
                    HukamnaamaOpend = false;
                    SikhismOpened = false;
                    SetFrameVisible(false);
                    viewPager.setVisibility(View.VISIBLE);
                    appbarLayout.setVisibility(View.VISIBLE);
                    appbarLayout.setExpanded(true);
                } else if (getSupportFragmentManager().getBackStackEntryCount() == 2
                        || getSupportFragmentManager().getBackStackEntryCount() == 3) {

                    // With two or three entries one is popped and the app bar stays hidden,
                    // because the remaining entry is still a full-screen fragment.
                    getSupportFragmentManager().popBackStack();
                    appbarLayout.setVisibility(View.GONE);
                } else {
                    // With no fragments left, Back on the home pager goes to tab 0 first and asks
                    // about exiting only from tab 0. On any other pager the home pager is rebuilt.
                    if (homeVisible) {
                        if (viewPager.getCurrentItem() == 0) {
                            ShowDialoge();
                        } else {
                            viewPager.setCurrentItem(0, true);
                        }
                    } else {
                        SetupHomePager(myPreference.showTabs());
                        appbarLayout.setExpanded(true);
                    }
                }
            }
        } catch (Exception e) {
            Toast.makeText(HomeActivity_backup.this, "Error is=== " + e.toString(), Toast.LENGTH_SHORT).show();
        }


    }

    /**
     * Exit confirmation. Yes stops the music flag, cancels the notification, unregisters
     * play/pause and kills the process. No only dismisses. The heading option, shown only while
     * playing, goes to the launcher and leaves playback running.
     */
    public void ShowDialoge() {
        final Dialog dialog = new Dialog(HomeActivity_backup.this);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setCanceledOnTouchOutside(false);
        dialog.setContentView(R.layout.dialog);
        final RelativeLayout relative = (RelativeLayout) dialog.findViewById(R.id.relative);
        final TextView tv_yes = (TextView) dialog.findViewById(R.id.tv_yes);
        TextView tv_no = (TextView) dialog.findViewById(R.id.tv_no);
        final TextView tv_heading = (TextView) dialog.findViewById(R.id.tv_heading);
        final ImageView imgBack=(ImageView)dialog.findViewById(R.id.imgBack);

        // top_color is set in onResume, so the dialog header matches the current theme.
        imgBack.setBackgroundColor(top_color);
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
                // Sends the user to the home screen without finishing, so the streaming service
                // keeps playing.
                Intent startMain = new Intent(Intent.ACTION_MAIN);
                startMain.addCategory(Intent.CATEGORY_HOME);
                startActivity(startMain);
            }
        });
        tv_yes.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                BassService.isMusicPlaying = false;
                dialog.dismiss();

                clearNotification();

                // Cleanup before killProcess, since code after the kill does not run.
                if (reciever_playpause != null) {
                    unregisterReceiver(reciever_playpause);
                    Constant.is_registered = false;
                }
                QuotePreference.getInstance(HomeActivity_backup.this).clearList();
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
        // The drawer toggle must be told about configuration changes so its icon matches the new
        // layout.
        drawerToggle.onConfigurationChanged(newConfig);
    }

    @Override
    protected void onPostCreate(Bundle savedInstanceState) {
        super.onPostCreate(savedInstanceState);
        if (drawerToggle != null) {
            // syncState draws the toggle's indicator for the drawer's current open or closed state
            // once the activity's state has been restored.
            drawerToggle.syncState();
        }
    }

    private void AddListener() {
        try {
            // The toggle listens to drawer slides so its icon animates, and item taps come to
            // onItemClick.
            drawerLayout.addDrawerListener(drawerToggle);
            lv_drawer.setOnItemClickListener(this);
        } catch (Exception e) {
            Log.e("HomeActivity", e.toString());
        }
    }

    /**
     * Handles drawer taps by position, matching DrawerAdapter's rows: 0 Home, 2 Radio, 3 Podcast,
     * 4 Offline, 5 Sikhism, 6 calendar, 7 Hukamnama, 8 Settings, 9 About, 10 Ads Remove. Every
     * case swallows its own exceptions.
     */
    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {

        switch (position) {
            case 0:
                try {
                    showTitle();
                    DialogOptions.setVisibility(View.GONE);
                    drawerLayout.closeDrawer(Gravity.LEFT);
                    viewPager.setVisibility(View.VISIBLE);
                    // Home rebuilds the pager according to the tabs preference and sets
                    // homeVisible so Back behaves as on the home screen.
                    if (myPreference.showTabs()) {
                        SetupHomePager(true);
                        tabLayout.setVisibility(View.VISIBLE);

                    } else {
                        tabLayout.setVisibility(View.GONE);
                        SetupHomePager(false);
                    }

                    homeVisible = true;
                    // invalidateOptionsMenu has the toolbar menu rebuilt for the home state.
                    invalidateOptionsMenu();
                } catch (Exception ex) {
                }

                break;
            case 2:
                try {
                    // Radio and Podcast need the network because their fragments load station
                    // lists online; Offline does not check.
                    if (common.isNetworkConnected()) {
                        showTitle();
                        DialogOptions.setVisibility(View.GONE);
                        drawerLayout.closeDrawer(Gravity.LEFT);
                        // Constant.CURRENT_TYPE records which section is open for the fragments
                        // that read it.
                        Constant.CURRENT_TYPE="Radio";
                        tabLayout.setVisibility(View.VISIBLE);
                        viewPager.setVisibility(View.VISIBLE);
                        tabLayout.setVisibility(View.VISIBLE);
                        SetupPager(0);
                    } else {
                        Toast.makeText(HomeActivity_backup.this, "No internet connection", Toast.LENGTH_SHORT).show();
                    }
                } catch (Exception ex) {
                }
                break;
            case 3:
                try {
                    if (common.isNetworkConnected()) {
                        DialogOptions.setVisibility(View.GONE);
                        showTitle();
                        drawerLayout.closeDrawer(Gravity.LEFT);
                        tabLayout.setVisibility(View.VISIBLE);
                        Constant.CURRENT_TYPE="Podcast";
                        viewPager.setVisibility(View.VISIBLE);
                        tabLayout.setVisibility(View.VISIBLE);

                        SetupPodacstPager(0);
                    } else {
                        Toast.makeText(HomeActivity_backup.this, "No internet connection", Toast.LENGTH_SHORT).show();

                    }
                } catch (Exception ex) {
                }
                break;
            case 4:
                try {
                    DialogOptions.setVisibility(View.GONE);
                    drawerLayout.closeDrawer(Gravity.LEFT);
                    tabLayout.setVisibility(View.VISIBLE);
                    Constant.CURRENT_TYPE="Offline";
                    viewPager.setVisibility(View.VISIBLE);
                    tabLayout.setVisibility(View.VISIBLE);
                 showTitle();
                    SetupOfflinePager(0);


                } catch (Exception ex) {
                }
                break;
            case 5:
                try {
                    showTitle();
                    DialogOptions.setVisibility(View.GONE);
                    drawerLayout.closeDrawer(Gravity.LEFT);
                    Fragment_Sikhism fragment__sikhism = new Fragment_Sikhism();
                    final String fragmentTag = fragment__sikhism.getClass().getName();
                    // popBackStackImmediate with the class name as tag returns true when a Sikhism
                    // fragment is already stacked, and brings it to the top instead of adding
                    // another.
                    boolean fragmentPopped = getSupportFragmentManager().popBackStackImmediate(fragmentTag, 0);

                    Log.e("HomeActivity", "Sikhism Fragmet is Created or not" + fragmentPopped);
                    if (!fragmentPopped) { //fragment not in back stack, create it.
                        // The toolbar buttons are disabled while the Sikhism fragment covers the
                        // screen.
                        imgFav.setEnabled(false);
                        imgSearch.setEnabled(false);
                        imgMenu.setEnabled(false);
                        FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
                        SetFrameVisible(true);
                        transaction.setCustomAnimations(R.anim.enter_transition, R.anim.enter_transition);
                        transaction.add(R.id.fragment_container, fragment__sikhism).addToBackStack(fragment__sikhism.getClass().getName());
                        transaction.commit();
                    }
                } catch (Exception ex) {

                }
                break;
            case 6:
                try {
                    DialogOptions.setVisibility(View.GONE);
                    startActivity(new Intent(HomeActivity_backup.this, Activity_Month_Pager.class));
                } catch (Exception ex) {

                }


                break;
            case 7:
                try {
                    DialogOptions.setVisibility(View.GONE);
                    drawerLayout.closeDrawer(Gravity.LEFT);

                    // A second Hukamnama tap while it is open goes to the calendar screen instead;
                    // the flag is cleared in onResume and when Back returns to the pager.
                    if (!HukamnaamaOpend) {
                        if (new Common(HomeActivity_backup.this).isNetworkConnected()) {
                            HukamnaamaOpend = true;
                            FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
                            SetFrameVisible(true);
                            transaction.setCustomAnimations(R.anim.enter_transition, R.anim.enter_transition);
                            transaction.add(R.id.fragment_container, new Fragment_Hukamnaama_copy()).addToBackStack("fragment");
                            transaction.commit();
                        } else {
                            Toast.makeText(HomeActivity_backup.this, "No Internet Connection Available", Toast.LENGTH_SHORT).show();
                        }
                    } else {
                        // Hukamnaama already open: the calendar is shown instead
                        DialogOptions.setVisibility(View.GONE);
                        startActivity(new Intent(HomeActivity_backup.this, Activity_Month_Pager.class));
                    }
                } catch (Exception ex) {

                }
                break;
            case 8:
                try {
                    DialogOptions.setVisibility(View.GONE);
                    drawerLayout.closeDrawer(Gravity.LEFT);
                    // These flags make the next onResume skip recreate when returning from
                    // settings.
                    onCreateCalled = true;
                    onResumeCalled = false;
                    Intent intent_bani = new Intent(HomeActivity_backup.this, BaniSettings.class);

                    // Settings is told whether the home pager is showing from the adapter's count:
                    // 7 with tabs and 1 without.
                    if (myPreference.showTabs()) {
                        if (pagerAdapter.getCount() == 7) {
                            intent_bani.putExtra("isHome", true);

                        } else {
                            intent_bani.putExtra("isHome", false);
                        }
                    } else {
                        if (pagerAdapter.getCount() == 1) {
                            intent_bani.putExtra("isHome", true);

                        } else {
                            intent_bani.putExtra("isHome", false);
                        }
                    }

                    startActivity(intent_bani);
                    break;
                } catch (Exception ex) {
                    try {
                        Intent BaniSettings = new Intent(HomeActivity_backup.this, BaniSettings.class);
                            BaniSettings.putExtra("isHome", true);
                        startActivity(BaniSettings);
                    } catch (Exception e) {
                        break;
                    }

                }
                // after the fallback launch, continues into the About screen
            case 9:
                try {
                    showTitle();
                    DialogOptions.setVisibility(View.GONE);
                    drawerLayout.closeDrawer(Gravity.LEFT);
                    Fragment_About about = new Fragment_About();
                    CreateFragment(about);
                } catch (Exception ex) {

                }
                break;
            case 10:
                try {
                    DialogOptions.setVisibility(View.GONE);
                    drawerLayout.closeDrawer(Gravity.LEFT);
                    // Ads Remove opens MainActivity and finishes this one, so returning starts a
                    // new home activity.
                    startActivity(new Intent(HomeActivity_backup.this, MainActivity.class));
                    finish();
                } catch (Exception ex) {

                }
                break;

            case 11:
                try {
                    DialogOptions.setVisibility(View.GONE);
                 drawerLayout.closeDrawer(Gravity.LEFT);
                    // Same flag pair as settings, so returning from search does not trigger
                    // recreate.
                    onResumeCalled = false;
                    onCreateCalled = true;
                    Intent intent2 = new Intent(HomeActivity_backup.this, Activity_Search.class);
                    startActivity(intent2);
                } catch (Exception ex) {

                }
                break;

            default:
                break;
        }

    }

    /**
     * Uses replace rather than add, so the container holds a single fragment, and names the entry
     * "fragment" for the back stack. The app bar is hidden because the fragment covers the screen.
     */
    public void CreateFragment(Fragment fragment) {
        appbarLayout.setVisibility(View.GONE);
        FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
        SetFrameVisible(true);
        transaction.setCustomAnimations(R.anim.enter_transition, R.anim.enter_transition);
        transaction.replace(R.id.fragment_container, fragment).addToBackStack("fragment");
        transaction.commit();
    }



    /**
     * Notification play/pause receiver. While the player screen is open it unregisters itself and
     * clears the flag so that screen takes the action. The next RegisterReciever call in onResume
     * registers it again. Otherwise it toggles playback here.
     */
    public class PlayPause extends BroadcastReceiver {
        @Override
        public void onReceive(Context context, Intent intent) {
            if (Constant.IS_PLAYERACTIVITY) {
                if (Constant.is_registered) {
                    unregisterReceiver(reciever_playpause);
                    Constant.is_registered = false;
                }
            } else {
                HandlePlayPause();
            }
        }
    }

    /**
     * Hiding the container also pops the top back stack entry, which is why init and onBackPressed
     * use it to leave a fragment.
     */
    public void SetFrameVisible(boolean visible) {
        if (visible) {
            fragment_container.setVisibility(View.VISIBLE);
        } else {
            fragment_container.setVisibility(View.GONE);
            getSupportFragmentManager().popBackStack();
        }
    }

    @Override
    protected void onStart() {
        super.onStart();
    }

    @Override
    protected void onResume() {
        // On each resume: reading screen flags are reset because this screen is in front.
        // Receivers are re-registered, theme colours repainted, the recreate check run, the cast
        // session restored, download states reset and BassService started when the app is in the
        // foreground.
        super.onResume();
        appbarLayout.setVisibility(View.VISIBLE);
        Log.e("HomeActivity", "on Resume Called");
        Constant.STOP = false;
        Constant.isReadingPath = false;
        Constant.isReadingGranth = false;
        Constant.isBaniFavorite = false;
        Constant.isBaniSearch = false;
        Constant.isBaniHistory = false;
        Constant.isBaniBookMark = false;
        Constant.isBaniDetail = false;
        Constant.isBaniList = false;
        Constant.isBaniIndex = false;
        HukamnaamaOpend = false;
        SikhismOpened = false;
        // The previous sleeper receiver is unregistered before a new one is made, so at most one
        // is registered with the local broadcast manager.
        if (mSTimeBroadcast != null) {
            LocalBroadcastManager.getInstance(getApplicationContext()).unregisterReceiver(mSTimeBroadcast);
        }
        mSTimeBroadcast = new SleeperTimeBroadcast();
        // SetPlayPause runs after the reading screen flags are cleared, so only this bar is
        // updated.
        SetPlayPause();

        // The position loop is restarted only for playing podcast and recording sources when no
        // loop is active.
        if (!Constant.IS_HANDLER_ACTIVE && Constant.IS_PLAYING && (Constant.FROM.equalsIgnoreCase("podcast")
                || Constant.FROM.equalsIgnoreCase("recording"))) {
            StartHandler();
            Log.d("HomeActivity", "Handler Started in OnResume");
        }


        // The sleep timer receiver is registered only when the preference count is 1; otherwise
        // the fresh instance stays unregistered.
        if (myPreference.getCount() == 1) {
            LocalBroadcastManager.getInstance(getApplicationContext()).registerReceiver(mSTimeBroadcast, new IntentFilter("www"));
        }

        // Each register call is guarded by its own static flag, so repeated resumes do not stack
        // receivers.
        RegisterNextReciever();
        RegisterPreviousReciever();
        RegisterReciever();
        RegisterCloseReciever();
        RegisterMusicReciever();

        // Colours are reread on each resume so a theme change made in settings shows up here
        // without a restart.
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


        // Adapters are notified so their rows repaint with the new colours, which they read at
        // bind time.
        if (drawerAdapter != null)
            drawerAdapter.notifyDataSetChanged();

        if (homeAdapter != null)
            homeAdapter.notifyDataSetChanged();


        // After onCreate the first resume only clears onCreateCalled. A resume with both flags
        // false calls recreate(). The screens opened from here set the flag pair before leaving,
        // so returning to this activity does not recreate it.
        if (!onResumeCalled) {
            if (!onCreateCalled) {
                Log.e("HomeActivity", "calling Reacreate()");
                recreate();
            } else
                onCreateCalled = false;
        }

        onResumeCalled = true;

        // When a Cast device is remembered but its remote display has ended, the cast service is
        // started again for the same device.
        if (!isRemoteDisplaying()) {
            if (castDevice != null) {
                startCastService(castDevice);
            }
        }

        // SetUrl sets every download record's status to 0.
        SetUrl();

        if (isAppOnForeground(this)) {
            // BassService is started only when the app is in the foreground and the service is not
            // already running.
            isAudioPlayService();
            Log.e("HomeActivity", "APP is in Foreground");
        } else {
            Log.e("HomeActivity", "APP is in Background");
        }


    }


    /**
     * True while a CastRemoteDisplayLocalService instance exists.
     */
    private boolean isRemoteDisplaying() {
        return CastRemoteDisplayLocalService.getInstance() != null ? true : false;
    }


    /**
     * Starts the Cast remote display with PresentationService, using a notification that reopens
     * this activity. When the session starts, the presentation's ad view model is switched off and
     * Transparent_activity is opened. A session error or end clears castDevice and resets the
     * route through initError.
     */
    private void startCastService(final CastDevice castDevice) {

        Toast.makeText(this, "Starting cast service", Toast.LENGTH_SHORT).show();


        Intent notificationIntent = new Intent(this, HomeActivity_backup.class);
        // CLEAR_TOP with SINGLE_TOP brings an existing instance forward through onNewIntent
        // instead of stacking a new one.
        notificationIntent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP);

        Class<PresentationService> presentationService = PresentationService.class;
        // FLAG_IMMUTABLE keeps the notification's pending intent from being changed by the
        // receiver, which newer Android versions require to be stated.
        PendingIntent notificationPendingIntent = PendingIntent.getActivity(this, 0, notificationIntent, PendingIntent.FLAG_IMMUTABLE);

        CastRemoteDisplayLocalService.NotificationSettings settings =
                new CastRemoteDisplayLocalService.NotificationSettings.Builder()
                        .setNotificationPendingIntent(notificationPendingIntent).build();

        CastRemoteDisplayLocalService.startService(
                this,
                presentationService,
                getString(R.string.cast_id),
                castDevice,
                settings,
                new CastRemoteDisplayLocalService.Callbacks() {
                    @Override
                    public void onServiceCreated(CastRemoteDisplayLocalService service) {
                    }

                    @Override
                    public void onRemoteDisplaySessionStarted(CastRemoteDisplayLocalService service) {
                        try {
                            PresentationService castPresentationService = (PresentationService) CastRemoteDisplayLocalService.getInstance();
                            castPresentationService.setAdViewModel(false);
                            startActivity(new Intent(HomeActivity_backup.this, Transparent_activity.class));

                        } catch (Exception ex) {
                            Toast.makeText(HomeActivity_backup.this, ex.toString(), Toast.LENGTH_SHORT).show();
                        }
                    }

                    @Override
                    public void onRemoteDisplaySessionError(Status errorReason) {
                        initError();
                        HomeActivity_backup.castDevice = null;
                    }

                    @Override
                    public void onRemoteDisplaySessionEnded(CastRemoteDisplayLocalService service) {
                        HomeActivity_backup.castDevice = null;
                        initError();
                    }
                });
    }

    /**
     * Reports a Cast failure: it switches the router back to the default route, hides the cast
     * bars on the Guru Granth and favourite detail screens if they exist, and clears
     * Constant.castDetails.
     */
    private void initError() {
        Toast toast = Toast.makeText(getApplicationContext(), "Connection Error!!!!!", Toast.LENGTH_SHORT);
        if (mediaRouter != null)
            mediaRouter.selectRoute(mediaRouter.getDefaultRoute());

        if (Activity_Guru_Granth.linearCast != null)
            Activity_Guru_Granth.linearCast.setVisibility(View.GONE);
        if (Activity_Favorite_Detail.linearCast != null)
            Activity_Favorite_Detail.linearCast.setVisibility(View.GONE);

        Constant.castDetails = null;

        toast.show();
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // The search item opens the option dialog for search pages; the menu item toggles the same
        // options panel as imgMenu.
        switch (item.getItemId()) {

            case R.id.action_search_home:
                showOptionDialog(false);
                break;
            case R.id.action_menu_home:
                if (DialogOptions.getVisibility() == View.GONE) {
                    DialogOptions.setVisibility(View.VISIBLE);
                } else {
                    DialogOptions.setVisibility(View.GONE);
                }


                break;
        }


        return super.onOptionsItemSelected(item);
    }

    @Override
    public void onClick(View v) {
        // The play icon toggles playback; a tap on the bar opens the full player only while
        // playing and otherwise shows a toast.
        if (v.getId() == R.id.iv_playpause) {
            HandlePlayPause();
        }
        if (v.getId() == R.id.player_relative) {
            Log.e("HomeActivity", "Value of is playing== " + Constant.IS_PLAYING);
            if (Constant.IS_PLAYING)
                startActivity(new Intent(HomeActivity_backup.this, PlayerBASSActivity.class));
            else
                Toast.makeText(HomeActivity_backup.this, "Nothing to Play!!", Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * Replaces the pager content with the radio section. Every fragment in the manager is removed
     * first, then a new adapter gets either all eight radio tabs (type 0) or a single tab for
     * types 1 to 7 and -1. A single-tab adapter is opened with setCurrentItem(type), which
     * ViewPager clamps to its last item: type 6 gives one page and opens at index 0.
     */
    public void SetupPager(int type) {
        List<Fragment> fragmentList = fragmentManager.getFragments();

        if (fragmentList != null) {
            FragmentTransaction transaction = fragmentManager.beginTransaction();

            // Removing every fragment, including the old home pages, keeps pages from the previous
            // adapter from lingering in the shared manager.
            for (Fragment fragment : fragmentList)
                if (fragment != null)
                    transaction.remove(fragment);

            transaction.commit();
        }

        pagerAdapter = new SectionsPagerAdapter(getApplicationContext(), fragmentManager);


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
        } else if (type == 4)
            pagerAdapter.AddFragment(new Fragment_Recent(), "Recent Added");
        else if (type == 5)
            pagerAdapter.AddFragment(new Fragment_Recording(), "Recordings");
        else if (type == 6)
            pagerAdapter.AddFragment(new Search_Fragment(), "All Radio");
        else if (type == 7)
            pagerAdapter.AddFragment(new Fragment_MyStation(), "My Station");
        else if (type == -1)
            pagerAdapter.AddFragment(new Fragment_Popular(), "Popular Stations");

        viewPager.setAdapter(pagerAdapter);

        tabLayout.setSelectedTabIndicatorColor(getResources().getColor(R.color.md_white_1000));
        tabLayout.setTabTextColors(Color.parseColor("#b0b5ba"),
                Color.parseColor("#FFFFFF"));


        // The home tab saver is detached and the title listener attached instead, so radio tab
        // changes do not overwrite the saved home tab.
        if (tabSelectedListener != null)
            tabLayout.removeOnTabSelectedListener(tabSelectedListener);

        if (tabSelectedListener != null)
            tabLayout.addOnTabSelectedListener(tabSelectedListener1);

        // homeVisible false makes Back rebuild the home pager instead of showing the exit dialog.
        homeVisible = false;

        tabLayout.setupWithViewPager(viewPager);

        if (type < 0)
            viewPager.setCurrentItem(0);
        else
            viewPager.setCurrentItem(type);
    }

    /**
     * Installs the home pager: seven fixed tabs when showfullTabs is set, otherwise one tab chosen
     * by getHomeTab, with the Home page style picked by getHomeTabStyle. It restores the saved
     * tab, attaches the home tab saver and sets homeVisible.
     */
    public void SetupHomePager(boolean showfullTabs) {
        Log.e("HomeActivity", "in Setting Home Pager");

        if (pagerAdapter == null)
            Log.e("HomeActivity", "Pager Adapetr is nnull");
        else
            Log.e("HomeActivity", "Pager Adapter is not null");


        // A new adapter each time; the pages are created fresh here, unlike SetupPager this method
        // does not remove old fragments first.
        pagerAdapter = new SectionsPagerAdapter(getApplicationContext(), fragmentManager1);

        if (showfullTabs) {

            tabLayout.setVisibility(View.VISIBLE);
            if (myPreference.getHomeTabStyle() == Constant.Home_TAB_SIMPLE)
                pagerAdapter.AddFragment(new Fragment_newHome(), "Home");
            else
                pagerAdapter.AddFragment(new Fragment_Home(), "Home");

            pagerAdapter.AddFragment(new Fragment_Igranth(), "IGranth");
            pagerAdapter.AddFragment(new Fragment_Radio(), "Radio");
            pagerAdapter.AddFragment(new Fragment_Podcast_Home(), "Podcast");
            pagerAdapter.AddFragment(new Fragment_Offline_Home(), "Offline");
            pagerAdapter.AddFragment(new Fragment_Sikhism_home(), "Sikhism");
            pagerAdapter.AddFragment(new Fragment_Hukam_home(), "Hukamnama");

        } else {

            tabLayout.setVisibility(View.GONE);

            // Setting Home Tab
            if (myPreference.getHomeTab() == Constant.Home_TAB) {
                // getHomeTabStyle picks the simple Fragment_newHome or the full Fragment_Home for
                // the Home page, both here and in the seven-tab set.
                if (myPreference.getHomeTabStyle() == Constant.Home_TAB_SIMPLE)
                    pagerAdapter.AddFragment(new Fragment_newHome(), "Home");
                else
                    pagerAdapter.AddFragment(new Fragment_Home(), "Home");
            }

            // Setting Radio Tab
            else if (myPreference.getHomeTab() == Constant.Radio_TAB) {
                pagerAdapter.AddFragment(new Fragment_Radio(), "Radio");
            }

            // Setting Podcast Tab
            else if (myPreference.getHomeTab() == Constant.Podcast_TAB) {
                pagerAdapter.AddFragment(new Fragment_Podcast_Home(), "Podcast");
            }

            // Setting Offline Tab
            else if (myPreference.getHomeTab() == Constant.Offline_TAB) {
                pagerAdapter.AddFragment(new Fragment_Offline_Home(), "Offline");
            }
            // Setting Igranth Tab
            else if (myPreference.getHomeTab() == Constant.Igranth_TAB) {
                pagerAdapter.AddFragment(new Fragment_Igranth(), "IGranth");
            }
            // Setting Sikhi Tab
            else if (myPreference.getHomeTab() == Constant.Sikhi_TAB) {
                pagerAdapter.AddFragment(new Fragment_Sikhism_home(), "Sikhism");
            }

            // Setting Hukam Tab
            else if (myPreference.getHomeTab() == Constant.Hukam_TAB) {
                pagerAdapter.AddFragment(new Fragment_Hukam_home(), "Hukamnama");
            }
        }


        viewPager.setAdapter(pagerAdapter);

        tabLayout.setSelectedTabIndicatorColor(getResources().getColor(R.color.md_white_1000));
        tabLayout.setTabTextColors(Color.parseColor("#b0b5ba"),
                getResources().getColor(R.color.md_white_1000));

        // The saved index is applied before setupWithViewPager, which takes its selected tab from
        // the pager's current item.
        if (myPreference.showTabs())
            viewPager.setCurrentItem(myPreference.getTabIndex());

        homeVisible = true;

        Log.e("HomeActivity", "current item ==" + viewPager.getCurrentItem());

        tabLayout.setupWithViewPager(viewPager);

        // Opposite swap to SetupPager: the title listener comes off and the tab saver goes on.
        if (tabSelectedListener1 != null)
            tabLayout.removeOnTabSelectedListener(tabSelectedListener1);

        if (tabSelectedListener != null)
            tabLayout.addOnTabSelectedListener(tabSelectedListener);

        pagerAdapter.notifyDataSetChanged();
        viewPager.destroyDrawingCache();

    }

    /**
     * Gives only the page at position an options menu, then asks the activity to rebuild the
     * toolbar menu.
     */
    private void invalidateFragmentMenus(int position) {
        for (int i = 0; i < pagerAdapter.getCount(); i++) {
            pagerAdapter.getItem(i).setHasOptionsMenu(i == position);
        }

        invalidateOptionsMenu();
    }


    public void Homewatcher() {

        // HomeWatcher sets Constant.HOME_PRESSED on both a short and a long press of the home key;
        // startWatch begins listening.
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
        Log.e("HomeActivity", "On Pause Called");
    }

    @Override
    protected void onNewIntent(Intent intent) {
        // A "from" extra of "notifi" shuts the app down the same way as the exit dialog. Any other
        // "from" value makes sure the play/pause receiver is registered and refreshes the bar if
        // playing. Intents without "from" are ignored.
        super.onNewIntent(intent);

        Log.e("HomeActivity", "on new intwnt");

        if (intent.hasExtra("from")) {
            Log.e("HomeActivity", "Contains from");

            if (intent.getStringExtra("from").equalsIgnoreCase("notifi")) {
                Log.e("HomeActivity", "Showing Dialog");

                BassService.isMusicPlaying = false;
                clearNotification();
                if (reciever_playpause != null) {
                    unregisterReceiver(reciever_playpause);
                    Constant.is_registered = false;
                }

                QuotePreference.getInstance(HomeActivity_backup.this).clearList();

                // The task is moved to the back before the process is killed, so the app does not
                // flash on screen.
                moveTaskToBack(true);
                android.os.Process.killProcess(android.os.Process.myPid());
                System.exit(0);

            } else {
                // Both branches refresh the bar; the second first registers the receiver when the
                // static flag says it is missing.
                if (Constant.is_registered) {
                    if (Constant.IS_PLAYING) {
                        SetPlayPause();
                        SetPlayerVisible(true);
                    }
                } else {
                    RegisterReciever();
                    if (Constant.IS_PLAYING) {
                        SetPlayPause();
                        SetPlayerVisible(true);
                    }
                }
            }

        }
    }

    @Override
    protected void onStop() {
        super.onStop();
        Log.d("onstop", "onstop()");
    }



    @Override
    protected void onDestroy() {
        // Each flagged receiver is unregistered inside its own IllegalArgumentException guard and
        // its flag cleared, so the next instance's onResume registers fresh ones. After that the
        // notification is cancelled, the sleep receiver and router callback removed and the five
        // UI receivers unregistered.
        super.onDestroy();
        if(Constant.is_closeRegisterd) {
            try {
                unregisterReceiver(close_rece);
                Constant.is_closeRegisterd = false;
            } catch (java.lang.IllegalArgumentException e) {
                Log.d("Exception","illegal argument");
            }

        }

        if(Constant.is_musicRegisterd) {
            try {
                unregisterReceiver(closeMusic);
                Constant.is_musicRegisterd = false;
            } catch (java.lang.IllegalArgumentException e) {
                Log.d("Exception","illegal argument");
            }

        }
        if(Constant.is_registered) {
            try {
                unregisterReceiver(reciever_playpause);
                Constant.is_registered=false;
            } catch (java.lang.IllegalArgumentException e) {
                Log.d("Exception","illegal argument");
            }

        }
        if(Constant.is_nextRegisterd) {
            try {
                unregisterReceiver(reciever_next);
                Constant.is_nextRegisterd=false;
            } catch (java.lang.IllegalArgumentException e) {
                Log.d("Exception","illegal argument");
            }
        }

        if(Constant.is_previousRegisterd) {
            try {
                unregisterReceiver(reciever_previous);
                Constant.is_previousRegisterd=false;
            } catch (java.lang.IllegalArgumentException e) {
                Log.d("Exception","illegal argument");
            }
        }

        NotificationManager notificationManager = (NotificationManager) getSystemService(NOTIFICATION_SERVICE);
        // Cancels notification id 2, the same id clearNotification cancels.
        notificationManager.cancel(2);
        if (mSTimeBroadcast != null) {
            LocalBroadcastManager.getInstance(getApplicationContext()).unregisterReceiver(mSTimeBroadcast);
        }

    // A local copy of the static router; if it is null the callback removal is skipped.
    MediaRouter mediaRouter = HomeActivity_backup.mediaRouter;
        if (mediaRouter != null) {
            mediaRouter.removeCallback(mMediaRouterCallback);
        }
        // These five are registered unconditionally at the end of onCreate, so they are
        // unregistered here without flags.
        unregisterReceiver(receiverPlay);
        unregisterReceiver(receiverOffline);
        unregisterReceiver(bufferingRadioReceiver);
        unregisterReceiver(connectingRadioReceiver);
        unregisterReceiver(bufferingPodcastReceiver);
    }
    /**
     * Cancels notification id 2; used by every exit path before the process ends.
     */
    public void clearNotification()
    {
        NotificationManager notificationManager = (NotificationManager) getSystemService(NOTIFICATION_SERVICE);
        notificationManager.cancel(2);
    }

    /**
     * Wall-clock time in milliseconds.
     */
    public long GetCurrentTime()
    {
        return System.currentTimeMillis();
    }


    //for Next
    public void SetNext() throws IOException {
        // Moves to the next station in list_station. It runs only while Constant.is_destroy is
        // true, the list is not empty and no recording is in progress. It stops the current
        // source, starts the new one on the service that matches FROM, updates the shared
        // Constants and this bar, recomputes IS_RECORDING from the station type and calls
        // SetPlayPause.
        if (Constant.is_destroy) {

            if (!list_station.isEmpty()) {
                if (Constant.IS_RECORDING_ALIVE == true) {
                    Toast.makeText(HomeActivity_backup.this, "Recording is in Progress", Toast.LENGTH_LONG).show();
                } else {
                    Log.e("Homeactivity", "1");
                    int pos = Constant.CURRENT_POSITION;
                    // The spinner is shown before the old source stops so the wait is covered;
                    // startMusicPlayer dismisses it on the BassService path.
                    ShowProgress();
                    pos++;

                    // wrap around to the first station
                    if (pos > list_station.size() - 1) {
                        pos = 0;
                        Constant.CURRENT_POSITION = pos;
                    }
                    Log.e("Homeactivity", "2");
                    if ((Constant.FROM.equalsIgnoreCase("Podcast") || Constant.FROM.equalsIgnoreCase("recording") || Constant.FROM.equalsIgnoreCase("offline"))) {
                        // RadiophonyService is stopped only if its player exists; live streams are
                        // stopped with activityMessage 24 and IS_PLAYING cleared.
                        if (RadiophonyService.exoPlayer != null) {
                            RadiophonyService.exoPlayer.stop();
                            stopService(new Intent(HomeActivity_backup.this, RadiophonyService.class));
                        }
                    } else {
                        if (Constant.IS_PLAYING) {
                            this.intentForService.putExtra("activityMessage", 24);
                            sendBroadcast(this.intentForService);
                            Constant.IS_PLAYING = false;
                        }
                    }
                    Log.e("Homeactivity", "Type is=== " + list_station.get(pos).getType());
                    Log.e("Homeactivity", "2");
                    // STREAMING_URL is set before the services are initialised, which play
                    // whatever station they are given, and before SetMetaData reads it at the end.
                    Constant.STREAMING_URL = list_station.get(pos).getStreaming_url();
                    if ((Constant.FROM.equalsIgnoreCase("Podcast") || Constant.FROM.equalsIgnoreCase("recording") || Constant.FROM.equalsIgnoreCase("offline"))) {
                        startService(new Intent(HomeActivity_backup.this, RadiophonyService.class));
                        // The service is started before initialize so the instance exists for the
                        // new station.
                        RadiophonyService.initialize(HomeActivity_backup.this, list_station.get(pos), 1);
                    } else {
                        BassService.initialize(HomeActivity_backup.this, list_station.get(pos), 1);
                        startMusicPlayer();
                    }
                    Log.e("Homeactivity", "3");
                    Constant.CURRENT_POSITION = pos;
                    // Artwork address is the API image prefix stored in onCreate plus the
                    // station's image name.
                    Constant.IMAGE_URL = Constant.IMAGE_URL_API + list_station.get(pos).getRadio_image();
                    Constant.RADIO_STATION_NAME = list_station.get(pos).getRadio_name();
                    tv_station_name.setText(Constant.RADIO_STATION_NAME);
                    iv_playpause.setImageResource(R.drawable.pause_btn);
                    iv_playpause.setImageResource(R.drawable.pause_btn);
                    Picasso.with(HomeActivity_backup.this).load(Constant.IMAGE_URL).into(iv_station);

                    // IS_RECORDING still holds the previous station's value here; it is recomputed
                    // from the new station's type further down.
                    if (!Constant.IS_RECORDING) {
                        tv_tilte.setText("");
                        Constant.ARTIST_NAME = "";
                        Constant.ALBUM_NAME = "";

                        Fragment_Popular fragment_popular = new Fragment_Popular();
                        // Runs Fragment_Popular's addFavorite task on the new station, through a
                        // throwaway fragment instance.
                        fragment_popular.new addFavorite(list_station.get(pos), HomeActivity_backup.this).execute();
                    } else {
                        //Radio Recording
                        tv_station_name.setText(Constant.RADIO_STATION_NAME);
                        Picasso.with(HomeActivity_backup.this).load(Constant.IMAGE_URL).into(iv_station);
                        if (Constant.isReadingPath) {
                            Picasso.with(HomeActivity_backup.this).load(Constant.IMAGE_URL).into(MainPathActivity.iv_station);
                            MainPathActivity.tv_station_name.setText(Constant.RADIO_STATION_NAME);
                        }
                        if (Constant.isReadingGranth) {
                            Picasso.with(HomeActivity_backup.this).load(Constant.IMAGE_URL).into(Activity_Guru_Granth.iv_station);
                            Activity_Guru_Granth.tv_station_name.setText(Constant.RADIO_STATION_NAME);
                        }

                        if (Constant.isBaniFavorite) {
                            Picasso.with(HomeActivity_backup.this).load(Constant.IMAGE_URL).into(Activity_BaniFavorite.iv_station);
                            Activity_BaniFavorite.tv_station_name.setText(Constant.RADIO_STATION_NAME);
                        }

                        if (Constant.isBaniSearch) {
                            Picasso.with(HomeActivity_backup.this).load(Constant.IMAGE_URL).into(Activity_Search.iv_station);
                            Activity_Search.tv_station_name.setText(Constant.RADIO_STATION_NAME);
                        }

                        if (Constant.isBaniHistory) {
                            Picasso.with(HomeActivity_backup.this).load(Constant.IMAGE_URL).into(Activity_BaniHistory.iv_station);
                            Activity_BaniHistory.tv_station_name.setText(Constant.RADIO_STATION_NAME);
                        }


                        if (Constant.isBaniBookMark) {
                            Picasso.with(HomeActivity_backup.this).load(Constant.IMAGE_URL).into(Activity_bookmark.iv_station);
                            Activity_bookmark.tv_station_name.setText(Constant.RADIO_STATION_NAME);
                        }


                        if (Constant.isBaniDetail) {
                            Picasso.with(HomeActivity_backup.this).load(Constant.IMAGE_URL).into(Activity_Favorite_Detail.iv_station);
                            Activity_Favorite_Detail.tv_station_name.setText(Constant.RADIO_STATION_NAME);
                        }

                        if (Constant.isBaniList) {
                            Picasso.with(HomeActivity_backup.this).load(Constant.IMAGE_URL).into(Activity_PathList.iv_station);
                            Activity_PathList.tv_station_name.setText(Constant.RADIO_STATION_NAME);
                        }

                        if (Constant.isBaniIndex) {
                            Picasso.with(HomeActivity_backup.this).load(Constant.IMAGE_URL).into(Activity_Index_Home.iv_station);
                            Activity_Index_Home.tv_station_name.setText(Constant.RADIO_STATION_NAME);
                        }
                        tv_tilte.setText("");
                        if (Constant.isReadingPath) {
                            MainPathActivity.tv_tilte.setText("");
                        }

                        if (Constant.isReadingGranth) {
                            Activity_Guru_Granth.tv_tilte.setText("");
                        }

                        if (Constant.isBaniFavorite) {
                            Activity_BaniFavorite.tv_title.setText("");
                        }

                        if (Constant.isBaniSearch) {
                            Activity_Search.tv_title.setText("");
                        }

                        if (Constant.isBaniHistory) {
                            Activity_BaniHistory.tv_title.setText("");
                        }

                        if (Constant.isBaniBookMark) {
                            Activity_bookmark.tv_title.setText("");
                        }

                        if (Constant.isBaniDetail) {
                            Activity_Favorite_Detail.tv_title.setText("");
                        }

                        if (Constant.isBaniList) {
                            Activity_PathList.tv_title.setText("");
                        }

                        if (Constant.isBaniIndex) {
                            Activity_Index_Home.tv_title.setText("");
                        }
                    }
                    long time_millis = System.currentTimeMillis();
                    // The start time is stored on the station object in the list.
                    list_station.get(pos).setCurrent_time(time_millis);
                    Constant.IS_PLAYING = true;
                    // Podcast, radio and popular types clear IS_RECORDING; offline and recording
                    // types set it; a station flagged as My Station clears it at the end whatever
                    // its type.
                    if (list_station.get(pos).getType().equalsIgnoreCase("podcast")) {
                        Fragment_Popular fragment_popular = new Fragment_Popular();
                        Model_Stations station = list_station.get(pos);
                        fragment_popular.new addFavorite(station, HomeActivity_backup.this).execute();
                        Constant.IS_RECORDING = false;
                    } else if (list_station.get(pos).getType().equalsIgnoreCase("radio") ||
                            list_station.get(pos).getType().equalsIgnoreCase("popular")) {
                        Fragment_Popular fragment_popular = new Fragment_Popular();
                        Model_Stations station = list_station.get(pos);
                        fragment_popular.new addFavorite(station, HomeActivity_backup.this).execute();
                        Constant.IS_RECORDING = false;
                    }
                    if (list_station.get(pos).getType().equalsIgnoreCase("offline")) {
                        tv_tilte.setText("Download");
                        if (Constant.isReadingPath) {
                            MainPathActivity.tv_tilte.setText("Download");
                        }

                        if (Constant.isReadingGranth) {
                            Activity_Guru_Granth.tv_tilte.setText("Download");
                        }

                        if (Constant.isBaniFavorite) {
                            Activity_BaniFavorite.tv_title.setText("Download");
                        }

                        if (Constant.isBaniSearch) {
                            Activity_Search.tv_title.setText("Download");
                        }

                        if (Constant.isBaniHistory) {
                            Activity_BaniHistory.tv_title.setText("Download");
                        }

                        if (Constant.isBaniBookMark) {
                            Activity_bookmark.tv_title.setText("Download");
                        }

                        if (Constant.isBaniDetail) {
                            Activity_Favorite_Detail.tv_title.setText("Download");
                        }

                        if (Constant.isBaniList) {
                            Activity_PathList.tv_title.setText("Download");
                        }

                        if (Constant.isBaniIndex) {
                            Activity_Index_Home.tv_title.setText("Download");
                        }
                        Constant.IS_RECORDING = true;
                    }
                    if (list_station.get(pos).getType().equalsIgnoreCase("recording")) {
                        tv_tilte.setText("Recording");
                        if (Constant.isReadingPath) {
                            MainPathActivity.tv_tilte.setText("Recording");
                        }

                        if (Constant.isReadingGranth) {
                            Activity_Guru_Granth.tv_tilte.setText("Recording");
                        }

                        if (Constant.isBaniFavorite) {
                            Activity_BaniFavorite.tv_title.setText("Recording");
                        }

                        if (Constant.isBaniSearch) {
                            Activity_Search.tv_title.setText("Recording");
                        }

                        if (Constant.isBaniHistory) {
                            Activity_BaniHistory.tv_title.setText("Recording");
                        }

                        if (Constant.isBaniBookMark) {
                            Activity_bookmark.tv_title.setText("Recording");
                        }

                        if (Constant.isBaniDetail) {
                            Activity_Favorite_Detail.tv_title.setText("Recording");
                        }

                        if (Constant.isBaniList) {
                            Activity_PathList.tv_title.setText("Recording");
                        }

                        if (Constant.isBaniIndex) {
                            Activity_Index_Home.tv_title.setText("Recording");
                        }
                        Constant.IS_RECORDING = true;
                    }
                    if (list_station.get(pos).GetMyStation() == true) {
                        Constant.IS_RECORDING = false;
                    }
                    // SetPlayPause redraws the bar and any flagged reading screen with the new
                    // station.
                    SetPlayPause();
                }
                // Runs even when the recording toast path was taken, restarting metadata for
                // whatever STREAMING_URL holds whenever IS_RECORDING is false.
                if (Constant.IS_RECORDING == false) {
                    SetMetaData(Constant.STREAMING_URL);
                }
            }
        }
    }

    public void SetPrevious() throws IOException {
        // Mirror of SetNext for the previous station, with the same guards; unlike SetNext it
        // neither recomputes IS_RECORDING nor restarts metadata at the end.
        if (Constant.is_destroy==true) {
            if(list_station.isEmpty()){
                Log.e("","List is empty");
        }
            else {
                if (Constant.IS_RECORDING_ALIVE == true) {
                    Toast.makeText(HomeActivity_backup.this, "Recording is in Progress", Toast.LENGTH_LONG).show();
                } else {
                    int pos = Constant.CURRENT_POSITION;
                    ShowProgress();
                    pos--;
                    // wrap around to the last station
                    if (pos < 0) {
                        pos = list_station.size() - 1;
                        Constant.CURRENT_POSITION = pos;
                    }
                    if ((Constant.FROM.equalsIgnoreCase("Podcast") || Constant.FROM.equalsIgnoreCase("recording") || Constant.FROM.equalsIgnoreCase("offline"))) {
                        if (RadiophonyService.exoPlayer != null) {
                            RadiophonyService.exoPlayer.stop();
                            stopService(new Intent(HomeActivity_backup.this, RadiophonyService.class));
                        }
                    } else {
                        if (Constant.IS_PLAYING) {
                            this.intentForService.putExtra("activityMessage", 24);
                            sendBroadcast(this.intentForService);
                            Constant.IS_PLAYING = false;
                        }
                    }
                    Constant.STREAMING_URL = list_station.get(pos).getStreaming_url();
                    if ((Constant.FROM.equalsIgnoreCase("Podcast") || Constant.FROM.equalsIgnoreCase("recording") || Constant.FROM.equalsIgnoreCase("offline"))) {
                        startService(new Intent(HomeActivity_backup.this, RadiophonyService.class));
                        RadiophonyService.initialize(HomeActivity_backup.this, list_station.get(pos), 1);
                    } else {
                        BassService.initialize(HomeActivity_backup.this, list_station.get(pos), 1);
                        startMusicPlayer();
                    }
                    Constant.CURRENT_POSITION = pos;
                    Constant.IMAGE_URL = Constant.IMAGE_URL_API + list_station.get(pos).getRadio_image();
                    Constant.RADIO_STATION_NAME = list_station.get(pos).getRadio_name();
                    tv_station_name.setText(Constant.RADIO_STATION_NAME);
                    tv_station_name.setText(Constant.RADIO_STATION_NAME);
                    iv_playpause.setImageResource(R.drawable.pause_btn);
                    // The bar is shown directly here, where SetNext relies on SetPlayPause to show
                    // it.
                    player_relative.setVisibility(View.VISIBLE);
                    Picasso.with(HomeActivity_backup.this).load(Constant.IMAGE_URL).into(iv_station);

                    if (!Constant.IS_RECORDING) {
                        tv_tilte.setText("");
                        Constant.ARTIST_NAME = "";
                        Constant.ALBUM_NAME = "";
                        Fragment_Popular fragment_popular = new Fragment_Popular();
                        fragment_popular.new addFavorite(list_station.get(pos), HomeActivity_backup.this).execute();
                    } else {
                        //Radio Recording
                        tv_station_name.setText(Constant.RADIO_STATION_NAME);
                        Picasso.with(HomeActivity_backup.this).load(Constant.IMAGE_URL).into(iv_station);
                        tv_tilte.setText("");
                    }
                    long time_millis = System.currentTimeMillis();
                    list_station.get(pos).setCurrent_time(time_millis);
                    Constant.IS_PLAYING = true;
                    if (list_station.get(pos).getType().equalsIgnoreCase("podcast")) {
                        Fragment_Popular fragment_popular = new Fragment_Popular();
                        Model_Stations station = list_station.get(pos);
                        fragment_popular.new addFavorite(station, HomeActivity_backup.this).execute();
                    } else if (list_station.get(pos).getType().equalsIgnoreCase("radio") ||
                            list_station.get(pos).getType().equalsIgnoreCase("popular")) {
                        Fragment_Popular fragment_popular = new Fragment_Popular();
                        Model_Stations station = list_station.get(pos);
                        fragment_popular.new addFavorite(station, HomeActivity_backup.this).execute();
                    }
                    SetPlayPause();
                }
            }
        }
    }

    // Sets the station list used for next/previous navigation
    public void SetStationList(List<Model_Stations> list)
    {
        // A null list is ignored; otherwise the given list is kept by reference and used as is by
        // SetNext and SetPrevious.
        if(list!=null)
        this.list_station=list;
    }

    /**
     * Configures the shared spinner each time and shows it only while Constant.STATE_READY is
     * false and the last playing station is not the same object as BassService's current station.
     */
    public void ShowProgress()
    {
        progress.setMessage("Buffering...");
        progress.setProgressStyle(ProgressDialog.STYLE_SPINNER);
        progress.setIndeterminate(true);
        progress.setCancelable(false);
        if(Constant.STATE_READY==false) {
            if (Constant.LAST_PLAYING_STATION != BassService.getInstance().getStation())
                progress.show();
        }
    }

    public void ShowError()
    {
        // Simple error alert for a failed playback; OK only dismisses it.
        new AlertDialog.Builder(this)
                .setTitle("Error")			    // Set Dialog Title
                .setMessage("Error Playing Playback")	// Set Dialog Message
                .setPositiveButton(android.R.string.ok, new DialogInterface.OnClickListener() {

                    @Override
                    public void onClick(DialogInterface dialog, int which)
                    {
                        dialog.dismiss();			// Close Dialog

                    }
                })
                .show();							// Show AlertDialog
    }
    /**
     * Schedules MyTimerTask once, one second later, on a new Timer; that task reads the position
     * and posts UpdateSongTime, which then reposts itself on myHandler. Skipped while
     * Constant.IS_HANDLER_ACTIVE is true.
     */
    public void StartHandler ()
    {
        if(Constant.IS_HANDLER_ACTIVE == false)
        {
            Log.d("HomeActivity", "Handler Started");
            myHandler = new Handler();
            timer = new Timer();
            myTimerTask = new MyTimerTask();
            timer.schedule(myTimerTask, 1000);
        }
    }

    /**
     * Removes pending UpdateSongTime posts only when the handler exists and the active flag is
     * set, and clears that flag.
     */
    public void StopHandler()
    {
        if(myHandler!=null && UpdateSongTime!=null) {
            if (Constant.IS_HANDLER_ACTIVE) {
                myHandler.removeCallbacks(UpdateSongTime);
                Constant.IS_HANDLER_ACTIVE = false;
                Log.d("HomeActivity", "Handler Stopped");
            }
        }
    }

    /**
     * Starts BassService only when isMyServiceRunning finds no running instance.
     */
    public void isAudioPlayService() {
        if (!isMyServiceRunning()) {
            Log.e("", "  MusicPlayer Service Start ...");
            Intent intent = new Intent(this, BassService.class);
            startService(intent);
        }

    }

    private boolean isMyServiceRunning() {
        ActivityManager manager = (ActivityManager) this.getSystemService(ACTIVITY_SERVICE);
        // Compares every running service's class name with BassService; the first match returns
        // true.
        for (ActivityManager.RunningServiceInfo service : manager.getRunningServices(Integer.MAX_VALUE)) {
            if (BassService.class.getName().equals(service.service.getClassName())) {
                Log.e("PlayerActivity", "  MusicPlayer Service Is running...");
                return true;
            }
        }
        Log.e("PlayerActivity", "  MusicPlayer Service Is not running...");
        return false;

    }

    /**
     * Checks the BASS channel held by BassService: an active status of 1 sends activityMessage 23,
     * any other status starts the stream with startMusicPlayer.
     */
    public void onBassServiceConnected() {
        Log.e("PlayerActivity", "Enter in the first condition");

        if (1 == BASS.BASS_ChannelIsActive(BassService.chan)) {
            Log.e("PlayerActivity", "Enter in the first condition  MusicService.isMediaPlayerRunning()==1");

            this.intentForService.putExtra("activityMessage", 23);
            sendBroadcast(this.intentForService);
        } else {
            Log.e("PlayerActivity", "Enter in the first condition  MusicService.isMediaPlayerRunning()!=1");
            startMusicPlayer();
        }
    }

    /**
     * Starts the stream by sending activityMessage 21 to BassService, and dismisses the buffering
     * spinner first so it does not stay up over a playing stream.
     */
    public void startMusicPlayer() {

        Log.e("Homeactivity", "4");
        this.progress.dismiss();
        this.intentForService.putExtra("activityMessage", 21);
        sendBroadcast(this.intentForService);
        Log.e("PlayerActivity", "Play Stream");
    }


    /**
     * First part of the string bulidPremission returns.
     */
    static String percentMax = "100";

    /**
     * Writes list_Apis to the API link table in the background, then checks the station feed
     * version with the newly stored Radio_Search update value, so the chain goes on to stations
     * and categories.
     */
    private class SaveApis extends AsyncTask<Void,Void,Void>
    {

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
            List<Online_Api>list = onlineDao.Getdata(Constant.Radio_Search);
            if (list != null && list.size() > 0) {
                getVrsionRadio(list.get(0).getUpdate());
            }
        }
    }

    /**
     * Podcast counterpart of SetupPager: it removes all fragments, then installs six podcast tabs
     * (i is 0) or a single tab (1 to 5, -1) with the title listener. Any exception is swallowed. A
     * single tab opened with i of 5 is clamped by ViewPager to index 0.
     */
    public void SetupPodacstPager(int i) {
        try
        {
            List<Fragment> fragments = fragmentManager.getFragments();
            if (fragments != null) {
                FragmentTransaction fragmentTransaction = fragmentManager.beginTransaction();

                for (Fragment fragment : fragments) {
                    if (fragment != null)
                        fragmentTransaction.remove(fragment);
                }
                fragmentTransaction.commit();
            }
            homeVisible=false;
            pagerAdapter = new SectionsPagerAdapter(getApplicationContext(), fragmentManager);

            //Adding Fragments
            if (i == 0) {
                pagerAdapter.AddFragment(new Fragment_Podcast(), "Podcast");
                pagerAdapter.AddFragment(new Fragment_Favourites(), "Favourites");
                pagerAdapter.AddFragment(new Fragment_History(), "History");
                pagerAdapter.AddFragment(new Fragment_Recent(), "Recent Added");
                pagerAdapter.AddFragment(new Fragment_Offline(), "Download");
                pagerAdapter.AddFragment(new Search_Fragment(), "All Podcast");
            } else if (i == 1) {
                pagerAdapter.AddFragment(new Fragment_Favourites(), "Favourites");
            } else if (i == 2) {
                pagerAdapter.AddFragment(new Fragment_History(), "History");
            } else if (i == 3) {
                pagerAdapter.AddFragment(new Fragment_Recent(), "Recent Added");
            } else if (i == 4) {
                pagerAdapter.AddFragment(new Fragment_Offline(), "Download");
            } else if (i == 5) {
                pagerAdapter.AddFragment(new Search_Fragment(), "All Podcast");
            } else if (i == -1) {
                pagerAdapter.AddFragment(new Fragment_Podcast(), "Podcast");
            }

            if (tabSelectedListener != null) {
                tabLayout.removeOnTabSelectedListener(tabSelectedListener);
            }
            if (tabSelectedListener1!=null)
            {
                tabLayout.addOnTabSelectedListener(tabSelectedListener1);
            }

            viewPager.setAdapter(pagerAdapter);
            tabLayout.setSelectedTabIndicatorColor(getResources().getColor(R.color.md_white_1000));
            tabLayout.setTabTextColors(Color.parseColor("#b0b5ba"), Color.parseColor("#FFFFFF"));
            tabLayout.setupWithViewPager(viewPager);
            if (i < 0) {
                viewPager.setCurrentItem(0);
            } else {
                viewPager.setCurrentItem(i);
            }
        }
        catch (Exception e)
        {

        }
    }

    /**
     * Offline counterpart: recordings, downloads and favourites as three tabs for i of 0, or a
     * single tab for 1, 2 or -1. It has no exception guard, unlike the podcast pager.
     */
    public void SetupOfflinePager(int i) {
        List<Fragment> fragments = fragmentManager.getFragments();
        if (fragments != null) {
            FragmentTransaction fragmentTransaction = fragmentManager.beginTransaction();

            for (Fragment fragment : fragments) {
                if (fragment != null)
                    fragmentTransaction.remove(fragment);
            }
            fragmentTransaction.commit();
        }
        homeVisible=false;
        pagerAdapter = new SectionsPagerAdapter(getApplicationContext(),fragmentManager);

        //Adding Fragments
        if (i == 0) {
            pagerAdapter.AddFragment(new Fragment_Recording(), "Recording");
            pagerAdapter.AddFragment(new Fragment_Offline(), "Download");
            pagerAdapter.AddFragment(new Fragment_Favourites(), "Favourites");
        } else if (i == 1) {
            pagerAdapter.AddFragment(new Fragment_Offline(), "Download");
        } else if (i == 2) {
            pagerAdapter.AddFragment(new Fragment_Favourites(), "Favourites");
        } else if (i == -1)
        {
            pagerAdapter.AddFragment(new Fragment_Recording(), "Recording");
        }


        viewPager.setAdapter(pagerAdapter);
        tabLayout.setSelectedTabIndicatorColor(getResources().getColor(R.color.md_white_1000));
        tabLayout.setTabTextColors(Color.parseColor("#b0b5ba"),Color.parseColor("#FFFFFF"));
        if (tabSelectedListener!=null)
        {
            tabLayout.removeOnTabSelectedListener(tabSelectedListener);
        }
        if (tabSelectedListener1!=null)
        {
            tabLayout.addOnTabSelectedListener(tabSelectedListener1);
        }
        tabLayout.setupWithViewPager(viewPager);
        if (i < 0) {
            viewPager.setCurrentItem(0);
        } else {
            viewPager.setCurrentItem(i);
        }
    }

    private void GetMYRadio() {
        // Order matters: MyFavRadio is built from the old MyRadio before MyRadio is replaced. With
        // MyRadio "A" and MyFavRadio "B", MyFavRadio becomes "AB.mp3" and MyRadio becomes the
        // radio field.
        Constant.MyFavRadio = Constant.MyRadio + Constant.MyFavRadio+ ".mp3";
        Constant.MyRadio = radio;
    }

    /**
     * Three-choice dialog shared by favourites (fav true) and search (fav false). Option 1 opens
     * the radio pager at favourites (type 2) or all radio (type 6). Option 2 opens the podcast
     * pager at favourites (1) or all podcasts (5). Option 3 opens the Bani favourites or search
     * activity and finishes this one.
     */
    private void showOptionDialog(final boolean fav) {
        final Dialog dialog = new Dialog(HomeActivity_backup.this);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setCanceledOnTouchOutside(true);
        dialog.setContentView(R.layout.home_dialog);
        TextView txtHeader = dialog.findViewById(R.id.txtHeader);
        if (fav) {
            txtHeader.setText("Favorites");
        } else {
            txtHeader.setText("Search");
        }
        txtHeader.setBackgroundColor(top_color);
        final TextView txtOp1 = dialog.findViewById(R.id.txtOp1);
        final TextView txtOp2 = dialog.findViewById(R.id.txtOp2);
        final TextView txtOp3 = dialog.findViewById(R.id.txtOp3);
        txtOp1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
                if (fav) {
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
            public void onClick(View v) {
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
            public void onClick(View v) {
                dialog.dismiss();
                if (fav) {
                    startActivity(new Intent(HomeActivity_backup.this,Activity_BaniFavorite.class).putExtra("isHome",true));
                    finish();
                } else {
                    // onResumeCalled is cleared before leaving for search, while onCreateCalled is
                    // left as it is.
                    onResumeCalled = false;
                    startActivity(new Intent(HomeActivity_backup.this,Activity_Search.class));
                    finish();
                }
            }
        });
        dialog.show();
    }

    private String Share() {
        // Share text joins a description, the app name from resources wrapped in bold tags and
        // passed through Html.fromHtml, and a store link for this package.
        String sharedBody = "This app includes \n Live Radios,Gurbani Podcasts, Nitnem Banis,Shri Guru Granth Sahib ji with translation in Preffred language and many more features.\n\nThis is Shared via:\n" + Html.fromHtml("<b>" + getResources().getString(R.string.app_name) + "</b") + "\n" + "https://play.google.com/store/apps/details?id=" + getApplicationContext().getPackageName();

        return sharedBody;
    }

    /**
     * Records a station file already on disk at FILE_ROOT/name.mp3 as downloaded. A known URL just
     * gets status 2; an unknown one is saved as a new Downloader with status 2, plus a URL and
     * name record in the running table. Nothing happens when the file is absent.
     */
    private void checkFile(String fName, String url) {
        File file = new File(StorageUtils.FILE_ROOT + "/" + fName + ".mp3");
        if (file.exists()) {
            if (dao.exist(url)) {
                dao.updateStatusByUrl(url, 2);
            } else {
                downloader = new Downloader();
                downloader.setName(fName);
                downloader.setUrl(url);
                downloader.setSavedPath(file.getAbsolutePath());
                downloader.setStatus(2);
                dao.save(downloader);
                downloader1 = new Downloader();
                downloader1.setUrl(url);
                downloader1.setName(fName);
                rdao.save(downloader1);
            }
        }
    }

    /**
     * Joins percentMax and Constant.per with "@", so per "x" gives "100@x".
     */
    public static String bulidPremission() {
        return percentMax + "@" + Constant.per;
    }

    private void updateOnline() {
        // Runs on first run (firstRun 0) or when the update link preference is 1, and only if a
        // Radio_VERSION URL is stored.
        if (myPreference.firstRun() == 0 || myPreference.getUpdateLink() == 1) {
            List<Online_Api> list = onlineDao.Getdata(Constant.Radio_VERSION);
            if (list != null && list.size() > 0) {
                getVersion(list.get(0).getUrl(), list.get(0).getUpdate());
            }
        }
    }

    /**
     * Reads the API link feed: every entry becomes an Online_Api in list_Apis. The
     * NOTIFICATION_TEXT entry supplies the app version text, and the Radio_VERSION entry decides
     * what to refresh. On first run the whole list is saved through SaveApis after the loop.
     * Otherwise the station version check runs next, whether or not the remote number is higher.
     */
    private void getVersion(String url, final String update) {
        AsyncHttpClient c = new AsyncHttpClient();
        list_Apis = new ArrayList<>();

        Log.e("HomeActivity",url);

        c.get(url, new JsonHttpResponseHandler() {
            @Override
            public void onSuccess(int statusCode, Header[] headers, JSONObject response) {
                super.onSuccess(statusCode, headers, response);
                try {
                    Log.e("HomeActivity", "onSuccess called");
                    boolean saveApis = false;
                    JSONArray res = response.getJSONArray("iGranth Gurbani Share");

                    for (int x = 0; x < res.length(); x++) {
                        JSONObject r = res.getJSONObject(x);
                        String name = r.getString("API NAME");
                        String link = r.getString("API LINK");
                        ver = r.getString("UPDATE");
                        String name_text = r.getString("Name Text");
                        String next_up_text_webapp = r.getString("What's New Text");
                        Online_Api online_api = new Online_Api();
                        online_api.setUpdate(ver);
                        online_api.setUrl(link);
                        online_api.setName(name);

                        list_Apis.add(online_api);

                        if (name.equalsIgnoreCase(Constant.NOTIFICATION_TEXT)) {
                            new_app_ver = ver;
                            next_up_title = name_text;
                            next_up_info = next_up_text_webapp;
                        }

                        // Versions are parsed as floats with 0.0 for text that does not parse:
                        // remote "2.5" against stored "2.4" counts as newer and shows txtUpdate.
                        // Both outcomes go on to getVrsionRadio.
                        if (name.equalsIgnoreCase(Constant.Radio_VERSION)) {
                            Float link_version = 0.0f;
                            try {
                                link_version = Float.parseFloat(ver);
                            } catch (NumberFormatException ignored) {

                            }

                            Float database_version = 0.0f;
                            try {
                                database_version = Float.parseFloat(update);
                            } catch (Exception ignored) {

                            }
                            Log.e("HomeActivity", "Api version online== " + link_version);
                            Log.e("HomeActivity", "Databse version online== " + database_version);
                            int l = myPreference.firstRun();
                            if (l == 0) {
                                txtUpdate.setVisibility(View.VISIBLE);
                                if (list_Apis != null) {
                                    // The save starts once the whole feed has been read.
                                    saveApis = true;
                                }
                            } else {
                                if (link_version > database_version) {
                                    txtUpdate.setVisibility(View.VISIBLE);
                                    if (list_Apis != null) {
                                        // Needs a stored Radio_Search row; the check itself
                                        // compares against that row's stored update value.
                                        List<Online_Api> list = onlineDao.Getdata(Constant.Radio_Search);
                                        getVrsionRadio(list.get(0).getUpdate());
                                    }
                                } else {
                                    List<Online_Api> list = onlineDao.Getdata(Constant.Radio_Search);
                                    getVrsionRadio(list.get(0).getUpdate());
                                }
                            }
                        }

                    }
                    if (saveApis) {
                        // The API table write runs on the thread pool; SaveApis then continues
                        // with getVrsionRadio.
                        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.HONEYCOMB) {
                            new SaveApis().executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR);
                        } else {
                            new SaveApis().execute();
                        }
                    }
                } catch (JSONException e) {
                    String msg = e.toString();
                    Log.e("HomeActivityhomeee", msg);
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
     * Fetches the same version feed and looks only at the Radio_Search entry. On first run, or
     * when its number is higher than the stored one, it refreshes stations through UpdateLinks,
     * which goes on to categories. Otherwise it moves straight to getCatVersion. The loop stops at
     * that entry.
     */
    private void getVrsionRadio(final String version) {
        List<Online_Api> list = onlineDao.Getdata(Constant.Radio_VERSION);
        AsyncHttpClient client = new AsyncHttpClient();

        client.get(list.get(0).getUrl(), new JsonHttpResponseHandler() {
            @Override
            public void onSuccess(int statusCode, Header[] headers, JSONObject response) {
                super.onSuccess(statusCode, headers, response);
                try {
                    JSONArray res = response.getJSONArray("iGranth Gurbani Share");

                    for (int x = 0; x < res.length(); x++) {
                        JSONObject r = res.getJSONObject(x);
                        String name = r.getString("API NAME");
                        String link = r.getString("API LINK");
                        r_version = r.getString("UPDATE");
                        String name_text = r.getString("Name Text");
                        String next_up_text_webapp = r.getString("What's New Text");


                        if (name.equalsIgnoreCase(Constant.Radio_Search)) {

                            Log.e("HomeActivity","Database version is=== "+version);
                            Log.e("HomeActivity","Online version is=== "+r_version);

                            Float link_version = 0.0f;
                            try {
                                link_version = Float.parseFloat(r_version);
                            } catch (NumberFormatException ignored) {

                            }

                            Float database_version = 0.0f;
                            try {
                                database_version = Float.parseFloat(version);
                            } catch (NumberFormatException ignored) {

                            }
                            try {
                                int l = myPreference.firstRun();
                                // First run refreshes stations whatever the numbers are;
                                // afterwards a remote "3" against a stored "2" triggers
                                // UpdateLinks, and equal or lower values skip to the category
                                // check.
                                if (l == 0) {
                                    UpdateLinks();
                                } else {
                                    if (link_version > database_version) {
                                        txtUpdate.setVisibility(View.VISIBLE);
                                        UpdateLinks();
                                    } else {
                                        List<Online_Api> list = onlineDao.Getdata(Constant.Radio_AllCats);
                                        getCatVersion(list.get(0).getUpdate());
                                    }
                                }
                            } catch (Exception e) {
                                Log.e("HomeActivity", e.toString());

                            }


                            break;
                        }
                    }
                } catch (JSONException e) {
                    String msg = e.toString();
                    Log.e("HomeActivityhomeee", msg);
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
     * Last check in the chain, for the Radio_AllCats entry. A higher remote number shows txtUpdate
     * and refetches categories. Otherwise txtUpdate is hidden, and the "All Api's are Updated"
     * toast appears only when it was already hidden, so the toast is skipped if an earlier step
     * had shown it.
     */
    private void getCatVersion(final String update) {
        List<Online_Api> list = onlineDao.Getdata(Constant.Radio_VERSION);
        AsyncHttpClient client = new AsyncHttpClient();

        client.get(list.get(0).getUrl(), new JsonHttpResponseHandler() {
            @Override
            public void onSuccess(int statusCode, Header[] headers, JSONObject response) {
                super.onSuccess(statusCode, headers, response);
                try {
                    JSONArray res = response.getJSONArray("iGranth Gurbani Share");

                    for (int x = 0; x < res.length(); x++) {
                        JSONObject r = res.getJSONObject(x);
                        String name = r.getString("API NAME");
                        String link = r.getString("API LINK");
                        cat_version = r.getString("UPDATE");
                        String name_text = r.getString("Name Text");
                        String next_up_text_webapp = r.getString("What's New Text");

                        if (name.equalsIgnoreCase(Constant.Radio_AllCats)) {

                            Log.e("HomeActivity","Database version is=== "+update);
                            Log.e("HomeActivity","Online version is=== "+cat_version);

                            Float link_version = 0.0f;
                            try {
                                link_version = Float.parseFloat(cat_version);
                            } catch (NumberFormatException ignored) {

                            }

                            Float database_version = 0.0f;
                            try {
                                database_version = Float.parseFloat(update);
                            } catch (NumberFormatException ignored) {

                            }
                            if (link_version > database_version) {
                                txtUpdate.setVisibility(View.VISIBLE);
                                CallCatApi();
                            } else {
                                if (txtUpdate.getVisibility() == View.GONE)
                                    Toast.makeText(HomeActivity_backup.this, "All Api's are Updated", Toast.LENGTH_SHORT).show();
                                txtUpdate.setVisibility(View.GONE);
                            }
                            break;
                        }
                    }
                } catch (JSONException e) {
                    String msg = e.toString();
                    Log.e("HomeActivityhomeee", msg);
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
     * Replaces the API link table with list_Apis: old rows are deleted and the new list added;
     * errors are only logged.
     */
    private void WriteFiles() {
        if (list_Apis != null) {
            try {
                onlineDao.DeleteData();
                onlineDao.add_data(list_Apis);
            } catch (Exception e) {
                Log.e("Homee4444444", e.toString());
            }
        }
    }



    /**
     * Shows installed versus latest app version. Both are parsed as floats, so "1.10" reads as
     * 1.1. With "3.2" available and "3.1" installed the update button appears and opens the
     * NOTIFICATION_TEXT address. Parse errors propagate to the caller, and SaveCats catches
     * NumberFormatException and NullPointerException.
     */
    private void showAppUpdateDialog() {
        final Dialog dialog = new Dialog(HomeActivity_backup.this, common.getThemeStyle());

        // The fullscreen flag follows the same status preference as onCreate.
        if (myPreference.isStatus()) {
            dialog.getWindow().setFlags(
                    WindowManager.LayoutParams.FLAG_FULLSCREEN,
                    WindowManager.LayoutParams.FLAG_FULLSCREEN);
        }
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setCanceledOnTouchOutside(false);

        dialog.setContentView(R.layout.update_ver);

        TextView txtTitle = (TextView) dialog.findViewById(R.id.txtTitle);
        TextView txtInfo = (TextView) dialog.findViewById(R.id.txtInfo);
        TextView txtTitleVer = (TextView) dialog.findViewById(R.id.txtTitleVer);
        TextView txtUpdate = (TextView) dialog.findViewById(R.id.txtUpdate);
        Button btnUpdate = (Button) dialog.findViewById(R.id.btnUpdate);

        txtTitle.setBackgroundColor(top_color);
        btnUpdate.setBackgroundColor(top_color);
        txtTitleVer.setTextColor(top_color);
        txtTitle.setText(next_up_title);
        txtInfo.setText(next_up_info);
        String o_vrr = "";
        try {
            PackageInfo packageInfo = getPackageManager().getPackageInfo(getApplicationContext().getPackageName(), 0);
            o_vrr = packageInfo.versionName;
        } catch (PackageManager.NameNotFoundException e) {
            Log.e("HomeActivity", e.toString());
        }
        final Float n_ver = Float.parseFloat(new_app_ver);
        final Float o_ver = Float.parseFloat(o_vrr);
        txtTitleVer.setText("App Version: " + o_vrr);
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
            public void onClick(View arg0) {

                String url;
                if (n_ver > o_ver) {
                    // The update address comes from the stored NOTIFICATION_TEXT row, read at tap
                    // time, so a network check comes first.
                    if (common.isNetworkConnected()) {
                        List<Online_Api> list = onlineDao.Getdata(Constant.NOTIFICATION_TEXT);
                        url = list.get(0).getUrl();
                        Uri uri = Uri.parse(url);
                        Intent intent = new Intent(Intent.ACTION_VIEW, uri);
                        intent.addFlags(Intent.FLAG_ACTIVITY_NO_HISTORY | Intent.FLAG_ACTIVITY_NEW_DOCUMENT
                                | Intent.FLAG_ACTIVITY_MULTIPLE_TASK);
                        try {
                            startActivity(intent);
                        } catch (ActivityNotFoundException e) {
                            startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(url)));
                        }
                    } else {
                        Toast.makeText(HomeActivity_backup.this, "No Internet Connection!", Toast.LENGTH_SHORT).show();
                    }
                }
            }
        });

        dialog.show();
        // Dim amount comes from the blur preference; KEEP_SCREEN_ON stops the screen turning off
        // while the dialog is up.
        dialog.getWindow().setDimAmount(myPreference.getBlurRange());
        dialog.getWindow().addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
        dialog.getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        WindowManager.LayoutParams lp = new WindowManager.LayoutParams();
        lp.copyFrom(dialog.getWindow().getAttributes());
        lp.width = WindowManager.LayoutParams.MATCH_PARENT;
        lp.height = WindowManager.LayoutParams.WRAP_CONTENT;
        dialog.getWindow().setAttributes(lp);

    }

    /**
     * Posts myRunnable once after TIME_TO_WAIT; restart removes any pending run first, so only one
     * poll is ever queued.
     */
    public void start() {
        myHandler1.postDelayed(myRunnable, TIME_TO_WAIT);
    }

    public void stop() {
        myHandler1.removeCallbacks(myRunnable);
    }

    public void restart() {
        myHandler1.removeCallbacks(myRunnable);
        myHandler1.postDelayed(myRunnable, TIME_TO_WAIT);
    }


    /**
     * Plain alert used when reconnect attempts give up or a restart finds no network.
     */
    public void ShownoInternetMsg() {
        new AlertDialog.Builder(this)
                .setTitle("Error")
                .setMessage("No internet Connection!!")
                .setPositiveButton(android.R.string.ok, new DialogInterface.OnClickListener() {

                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();
                    }

                }).show();


    }

    /**
     * Sets every stored download URL's status to 0; runs on each onResume.
     */
    void SetUrl() {
        List<String> list = dao.getUrl();
        if (list != null && list.size() > 0) {
            for (int i = 0; i < list.size(); i++) {
                String g_url = list.get(i);

                dao.updateStatusByUrl(g_url, 0);

            }

        }

    }

    /**
     * True when a process named like this package is reported at foreground importance; a null
     * process list counts as background.
     */
    public static boolean isAppOnForeground(Context context) {
        ActivityManager activityManager = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
        List<ActivityManager.RunningAppProcessInfo> appProcesses =
                activityManager.getRunningAppProcesses();
        if (appProcesses == null) {
            return false;
        }
        final String packageName = context.getPackageName();
        for (ActivityManager.RunningAppProcessInfo appProcess : appProcesses) {
            if (appProcess.importance ==
                    ActivityManager.RunningAppProcessInfo.IMPORTANCE_FOREGROUND &&
                    appProcess.processName.equals(packageName)) {
                return true;
            }
        }
        return false;
    }


    /**
     * Dialog listing notifications with an OK button; it shows only for a non-empty list, and the
     * window is sized to fill the screen.
     */
    private void showNotificationListDialog(List<Notification_Model> model_list) {
        list_dialog = new Dialog(HomeActivity_backup.this);
        list_dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);

        list_dialog.setCanceledOnTouchOutside(false);
        list_dialog.setContentView(R.layout.notifi_layout);

        ListView listNotification = (ListView) list_dialog.findViewById(R.id.listNoti);
        TextView txtOk = (TextView) list_dialog.findViewById(R.id.txtOk);


        if (model_list != null && model_list.size() > 0) {
            NotificationAdapter adapter = new NotificationAdapter(HomeActivity_backup.this, model_list);
            listNotification.setAdapter(adapter);

            list_dialog.show();
        } else {
            Log.e("HomeActivity", "Cannot show list dialog.. Notification List is null");
        }

        txtOk.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                list_dialog.cancel();
            }
        });

        WindowManager.LayoutParams lp = new WindowManager.LayoutParams();
        lp.copyFrom(list_dialog.getWindow().getAttributes());
        lp.width = WindowManager.LayoutParams.MATCH_PARENT;
        lp.height = WindowManager.LayoutParams.MATCH_PARENT;
        list_dialog.getWindow().setAttributes(lp);

    }

    /**
     * Fetches home banners from the stored HOME_BANNER address with a 15 second timeout, returning
     * early if the stored address is empty. Each banner becomes a Notification_Model in modelList,
     * which is cleared first, so the caller's list is reused. A panel request (isListClciked) just
     * shows the list. Otherwise new banners are cached with images and the home banner dialog may
     * be shown.
     */
    private void callNotification(final List<Notification_Model> modelList, final boolean isClicked, final boolean isListClciked) {

        dataUpdated = false;
        client = new AsyncHttpClient();
        client.setTimeout(15000);
        List<Online_Api> api_list = new ArrayList<>();
        api_list = onlineDao.Getdata(Constant.HOME_BANNER);
        String url = "";
        if (api_list != null && api_list.size() > 0) {
            url = api_list.get(0).getUrl();
            if (url.equalsIgnoreCase("") || url.length() <= 0) {
                return;
            }
        }
        Log.e("HomeActivity", "Notiifcation Url== " + url);
        client.get(HomeActivity_backup.this, url, new JsonHttpResponseHandler() {
            @Override
            public void onSuccess(int statusCode, Header[] headers, JSONObject jsonObject) {
                super.onSuccess(statusCode, headers, jsonObject);
                isDataReceived = true;
                Notification_Model noti_model = new Notification_Model();
                modelList.clear();
                JSONArray array = null;
                try {
                    array = jsonObject.getJSONArray("API HOME BANNER");
                    for (int i = 0; i < array.length(); i++) {
                        JSONObject object = array.getJSONObject(i);
                        String title = object.getString("title");
                        String showHome = object.getString("show_home");
                        String text = object.getString("text");
                        String image = object.getString("image");
                        String start_date = object.getString("start_date");
                        String expire_date = object.getString("expire_date");
                        int show_times = object.getInt("how_many_time");
                        String url = object.getString("url");
                        String urlTItle = object.getString("url_title");
                        int id = object.getInt("id");
                        String share = object.getString("share");
                        String linkType = object.getString("link_type");
                        String type = object.getString("type");
                        String notificationType = object.getString("more_detail");

                        Notification_Model model = new Notification_Model();
                        model.setTitle(title);
                        model.setDesc(text);
                        model.setImage(image);
                        model.setStart_Date(start_date);
                        model.setEndDate(expire_date);
                        model.setShow_Times(show_times);
                        model.setId(id);
                        model.setUrl(url);
                        model.setUrlTitle(urlTItle);
                        model.setShare(share);
                        model.setLinkType(linkType);
                        model.setNotiType(type);
                        model.setMoreDetail(notificationType);
                        modelList.add(model);

                        Log.e("HomeActivity", "ID value online is== " + id + " Databse Id value is===" + myPreference.getNotificationID());

        //for notification only
                        if (!isListClciked) {
                            // A show_home banner whose id is newer than the cached home banner, or
                            // any such banner when none is cached, has its image downloaded and
                            // becomes the home banner; the last such entry is kept for the dialog.
                            if (showHome.equalsIgnoreCase("yes")) {
                                if (myPreference.getHomeNotification() == null) {
                                    new downloadImageHome(model).execute();
                                } else if (myPreference.getHomeNotification().getId() < id) {
                                    new downloadImageHome(model).execute();
                                }
                                noti_model = model;
                            }
                            // The highest id seen is saved as entries are read: with 5 saved and
                            // ids 4, 6, 7 in the feed, 6 and then 7 are saved and dataUpdated
                            // becomes true.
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
                if (isListClciked) {
                    linearAllNotification.setVisibility(View.VISIBLE);
                    linearAllNotification.startAnimation(slideOpen);
                    listNoti.setAdapter(new NotificationAdapter(HomeActivity_backup.this, modelList));
                } else {
                    // The detail dialog appears only on automatic loads and when the show-on-home
                    // switch is on.
                    if (!isClicked && myPreference.getShowHome()) {
                        showNotificationDetailDialog(false, noti_model, modelList);
                    }
                    // After any new id every banner goes through downloadImage, which skips those
                    // already stored.
                    if (dataUpdated) {
                        for (int i = 0; i < modelList.size(); i++) {
                            if (Build.VERSION.SDK_INT >= 11) {
                                new downloadImage(modelList.get(i)).executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR);
                            } else {
                                new downloadImage(modelList.get(i)).execute();
                            }
                        }
                    }

                }

            }

            @Override
            public void onFailure(int statusCode, Header[] headers, Throwable throwable, JSONObject errorResponse) {
                super.onFailure(statusCode, headers, throwable, errorResponse);
            }
        });
    }


    /**
     * show notification detail dialog. show notoification description and title. 2 buttons ok and more.
     * if ok click dismiss dialog. if more click show all notification list.
     */
    private void showNotificationDetailDialog(boolean isList, final Notification_Model noti_model, List<Notification_Model> modelList) {
        detail_dialog = new Dialog(HomeActivity_backup.this);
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
        ScrollView scroll = (ScrollView) detail_dialog.findViewById(R.id.scroll);

        linearTop.setBackgroundColor(top_color);

        // Share button setting
        imgShare.setVisibility(View.GONE);


        try {

            // The list path adds the more_detail text to the description and prefers the cached
            // Base64 image over a fresh Picasso load.
            if (isList) {
                if (noti_model != null) {
                    txtTitle.setText(noti_model.getTitle());
                    txtDesc.setText(noti_model.getDesc() + "\n" + noti_model.getMoreDetail());
                    if (noti_model.getBitmap() == null) {
                        Picasso.with(HomeActivity_backup.this).load(noti_model.getImage()).into(imgNoti);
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

            } else {
                if (noti_model != null) {
                    try {
                        // A banner missing either date returns here, before the button handlers
                        // are attached.
                        if (noti_model.getEnd_Date() != null && noti_model.getEnd_Date().length() > 0 && noti_model.getStart_Date() != null && noti_model.getStart_Date().length() > 0) {
                            String dt = noti_model.getEnd_Date();  // End date
                            SimpleDateFormat sdf = new SimpleDateFormat("dd-MM-yyyy");
                            Date afterDate = sdf.parse(dt);
                            Date dates = sdf.parse(noti_model.getStart_Date());

                            Date date = Calendar.getInstance().getTime();

                            SimpleDateFormat df = new SimpleDateFormat("dd-MM-yyyy");
                            String formattedDate = df.format(date);
                            // Today is formatted and parsed again so its time of day is dropped,
                            // matching the date-only start and end values.
                            Date befor = sdf.parse(formattedDate);

                            if (noti_model.getUrlTitle() != null && noti_model.getUrlTitle().length() > 0 && !noti_model.getUrlTitle().equalsIgnoreCase("")) {
                                btnUrl.setText(noti_model.getUrlTitle());
                            } else {
                                btnUrl.setVisibility(View.GONE);
                            }
                            txtTitle.setText(noti_model.getTitle());
                            txtDesc.setText(noti_model.getDesc());
                            if (noti_model.getBitmap() == null) {
                                Picasso.with(HomeActivity_backup.this).load(noti_model.getImage()).into(imgNoti);
                            } else {
                                imgNoti.setImageBitmap(decodeBase64(noti_model.getBitmap()));
                            }


                            // A show count of 0 means no limit within the date window; on the
                            // start day or the end day itself the dialog does not appear.
                            if (noti_model.getShow_TIme() == 0) {
                                if (befor.after(dates) && befor.before(afterDate)) {
                                    detail_dialog.show();
                                }
                            } else {

                                // A limited banner also needs fewer showings than its count; each
                                // showing adds one and stores the time, and the 23-hour spacing
                                // rule applies to later showings.
                                if (befor.after(dates) && befor.before(afterDate) && myPreference.getShownTimes() < noti_model.getShow_TIme()) {

                                    long savedTime = myPreference.getTodayShowTime();
                                    if (savedTime != 0) {
                                        Log.e("HomeActivity", "Saved Time is== " + savedTime);
                                        Date saved_date = new Date(savedTime);
                                        Date nowDate = new Date();
                                        long diffrence = nowDate.getTime() - saved_date.getTime();
                                        if (TimeUnit.MILLISECONDS.toHours(diffrence) >= 23) {//show NotificationDialog if time was saved and Diffrence of saved and current is geator than or equal to 23 hours.
                                            Log.e("HomeActivity", "Valid Date.. Showing Dialog.. Time DIffrence is greator than 23 hours");
                                            detail_dialog.show();
                                            myPreference.saveShownTime(myPreference.getShownTimes() + 1);
                                            myPreference.setTodayShowTime(nowDate.getTime());
                                        }
                                    } else {    //Dialog is showed first time ever then save Current time.Shown times count incremented.
                                        try {
                                            detail_dialog.show();
                                            myPreference.saveShownTime(myPreference.getShownTimes() + 1);
                                            Date savedDate = new Date();
                                            myPreference.setTodayShowTime(savedDate.getTime());
                                        } catch (Exception e) {
                                            Log.e("HomeActivity", e.toString());
                                        }
                                    }
                                } else {
                                    Log.e("HomeActivity", "Invalid Date");
                                }
                            }
                        } else {
                            return;
                        }
                    } catch (ParseException e) {
                        Log.e("HomeActivity", e.toString());
                    }
                }
            }
            btnUrl.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {

                    // Internal links load in the app's web view panel with JavaScript and DOM
                    // storage on; external links go to ACTION_VIEW. Any other link type leaves the
                    // dialog open.
                    if (noti_model.getLinkType().equalsIgnoreCase("internal")) {
                        linearAllNotification.setVisibility(View.GONE);
                        linearWebView.setVisibility(View.VISIBLE);
                        webView.getSettings().setJavaScriptEnabled(true);
                        webView.getSettings().setBuiltInZoomControls(true);
                        webView.getSettings().setDisplayZoomControls(false);
                        webView.getSettings().setDomStorageEnabled(true);

                        webView.setBackgroundColor(Color.TRANSPARENT);
                        webView.getSettings().setLoadWithOverviewMode(true);              //set mobile mode view
                        webView.getSettings().setUseWideViewPort(true);                   //set mobile mode view
                        webView.setWebChromeClient(new WebChromeClient() {
                            public void onProgressChanged(WebView view, int progress) {
                                super.onProgressChanged(view, progress);
                                if (progress == 100) {
                                    webView.setVisibility(View.VISIBLE);
                                }

                            }
                        });
                        webView.setWebViewClient(new WebViewClient());
                        webView.loadUrl(noti_model.getUrl());

                        detail_dialog.cancel();
                    } else if (noti_model.getLinkType().equalsIgnoreCase("external")) {
                        Intent mIntent = new Intent(Intent.ACTION_VIEW);
                        mIntent.setData(Uri.parse(noti_model.getUrl()));
                        startActivity(mIntent);
                        detail_dialog.cancel();
                    }

                }
            });
            txtOk.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    detail_dialog.cancel();
                }
            });
            // More shows the stored list after trimming, or the freshly fetched list when nothing
            // is stored, and closes this dialog.
            txtMore.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    sortNotificationList();
                    List<Notification_Model> list = myPreference.getNotifications();
                    if (list != null && list.size() > 0) {
                        listNoti.setAdapter(new NotificationAdapter(HomeActivity_backup.this, list));
                        linearAllNotification.setVisibility(View.VISIBLE);
                        linearAllNotification.startAnimation(slideOpen);
                    } else {
                        if (modelList != null && modelList.size() > 0) {
                            listNoti.setAdapter(new NotificationAdapter(HomeActivity_backup.this, modelList));
                            linearAllNotification.setVisibility(View.VISIBLE);
                            linearAllNotification.startAnimation(slideOpen);
                        }
                    }
                    detail_dialog.cancel();
                }
            });

            // An open list dialog is cancelled so only one notification dialog is on screen.
            if (list_dialog != null) {
                list_dialog.cancel();
            }
            // Banner-type notifications fill the screen; others keep the width, give the image a
            // 180 dp height and wrap the content's height.
            if (noti_model.getNotiType() != null && noti_model.getNotiType().equalsIgnoreCase("banner")) {
                WindowManager.LayoutParams lp = new WindowManager.LayoutParams();
                lp.copyFrom(detail_dialog.getWindow().getAttributes());
                lp.width = WindowManager.LayoutParams.MATCH_PARENT;
                lp.height = WindowManager.LayoutParams.MATCH_PARENT;
                detail_dialog.getWindow().setAttributes(lp);

            } else {
                final float scale = getResources().getDisplayMetrics().density;
                // dp to pixels with rounding: at density 2.0, 180 * 2.0 + 0.5 = 360.5, truncated
                // to 360.
                int pixels200 = (int) (180 * scale + 0.5f);
                LinearLayout.LayoutParams imgParams = new LinearLayout.LayoutParams(
                        LinearLayout.LayoutParams.WRAP_CONTENT, pixels200);//height is pixel of 180 dpi
                imgParams.gravity = Gravity.CENTER_HORIZONTAL | Gravity.CENTER_VERTICAL;
                imgNoti.setLayoutParams(imgParams);

                // On large screens the link button is fixed at 30 pixels high and the text scroll
                // area gets weight 0.7.
                int screenSize = getResources().getConfiguration().screenLayout & Configuration.SCREENLAYOUT_SIZE_MASK;
                if (screenSize == Configuration.SCREENLAYOUT_SIZE_LARGE) {
                    LinearLayout.LayoutParams imgLinearParams = new LinearLayout.LayoutParams(
                            LinearLayout.LayoutParams.WRAP_CONTENT, 30);//height in pixel
                    imgLinearParams.gravity = Gravity.CENTER_HORIZONTAL | Gravity.CENTER_VERTICAL;
                    btnUrl.setLayoutParams(imgLinearParams);

                    LinearLayout.LayoutParams scrollParam = new LinearLayout.LayoutParams(
                            LinearLayout.LayoutParams.MATCH_PARENT, 0);

                    scrollParam.weight = (float) 0.7;
                    scroll.setLayoutParams(scrollParam);
                }

                WindowManager.LayoutParams lp = new WindowManager.LayoutParams();
                lp.copyFrom(detail_dialog.getWindow().getAttributes());
                lp.width = WindowManager.LayoutParams.MATCH_PARENT;
                lp.height = WindowManager.LayoutParams.WRAP_CONTENT;
                detail_dialog.getWindow().setAttributes(lp);
            }
        } catch (Exception e) {
            Log.e("HomeActivity", e.toString());
        }
    }



    /**
     * Blocking download, so it must run off the main thread, as the two image AsyncTasks do from
     * doInBackground; the stream and connection are closed in finally blocks. Returns null when
     * the data does not decode as an image.
     */
    public Bitmap getBitmapFromURL(String src) throws IOException {
        URL url = new URL(src);
        HttpURLConnection connection = (HttpURLConnection) url.openConnection();
        try {
            connection.setDoInput(true);
            connection.connect();
            InputStream input = connection.getInputStream();
            try {
                Bitmap myBitmap = BitmapFactory.decodeStream(input);

                return myBitmap;
            } finally {
                input.close();
            }
        } finally {
            connection.disconnect();
        }
    }


    public String encodeTobase64(String url) throws IOException {
        Bitmap image = getBitmapFromURL(url);
        if (image != null) {
            ByteArrayOutputStream baos = new ByteArrayOutputStream();
            // The image is re-encoded as JPEG at quality 100 and Base64 with DEFAULT flags, which
            // wraps lines; a null bitmap returns null.
            image.compress(Bitmap.CompressFormat.JPEG, 100, baos);
            byte[] imageBytes = baos.toByteArray();
            String encodedImage = Base64.encodeToString(imageBytes, Base64.DEFAULT);
            Log.d("Image Log:", encodedImage);
            return encodedImage;
        }
        return null;
    }

    public static Bitmap decodeBase64(String input) {
        // Flag 0 is Base64.DEFAULT, matching encodeTobase64; decodeByteArray returns null if the
        // bytes are not an image.
        byte[] decodedBytes = Base64.decode(input, 0);
        return BitmapFactory.decodeByteArray(decodedBytes, 0, decodedBytes.length);
    }

    // Drops expired notifications and keeps only the latest ten
    private void sortNotificationList() {
        List<Notification_Model> notifications = myPreference.getNotifications();
        if (notifications != null && notifications.size() > 0) {
            // The expiry check compares the end date with today's date at midnight, so an entry
            // ending today is kept and one that ended yesterday is removed.
            for (int i = 0; i < notifications.size(); i++) {
                String end_Date = notifications.get(i).getEnd_Date();
                if (end_Date != null && !end_Date.equalsIgnoreCase("")) {
                    SimpleDateFormat format = new SimpleDateFormat("dd-MM-yyyy");
                    try {
                        Date endDate = format.parse(end_Date);
                        Date now = Calendar.getInstance().getTime();
                        SimpleDateFormat todayFormat = new SimpleDateFormat("dd-MM-yyyy");
                        if (endDate.before(todayFormat.parse(todayFormat.format(now)))) {
                            Log.e("HomeActivity", "Notiifcationn Date Expires");
                            myPreference.removeNotification(notifications.get(i));
                        }
                    } catch (ParseException e) {
                        e.printStackTrace();
                    }
                }
            }
            // The list is read again after the removals. The ten kept are its last ten positions,
            // so with 14 entries subList(4, 14) keeps indices 4 to 13 and drops the first four.
            notifications = myPreference.getNotifications();
            if (notifications.size() > 10) {
                List<Notification_Model> latest = notifications.subList(Math.max(notifications.size() - 10, 0), notifications.size());
                myPreference.saveNotifications(latest);
            }
        }
    }

    /**
     * Wires the notification settings panel: the switch mirrors and saves the show-on-home
     * preference, the gear icon toggles the panel, and touching the list closes the panel.
     */
    private void initNotiSettings() {
        Switch showHomeSwitch = (Switch) findViewById(R.id.showHome);
        if (myPreference.getShowHome()) {
            showHomeSwitch.setChecked(true);
        } else {
            showHomeSwitch.setChecked(false);
        }

        listNoti.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                if (linearSetting.getVisibility() == View.VISIBLE) {
                    linearSetting.setVisibility(View.GONE);
                    linearSetting.startAnimation(bottomDown);
                }
                // Returns false so the list still gets the touch and scrolls.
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

        showHomeSwitch.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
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
     * Nine-row menu whose titles, descriptions and icons are parallel lists indexed by position. A
     * row tap opens the matching section: 0 search, 1 Radio, 2 Podcast, 3 Offline, 4 Sikhism, 5
     * Hukamnama, 6 settings, 7 About, 8 Ads Remove.
     */
    public class HomeAdapter extends BaseAdapter {

        List<String> list, Desc_list;
        LayoutInflater inflater;
        int[] images = {R.drawable.book, R.drawable.table_radio, R.drawable.podcast, R.drawable.offline, R.drawable.khanda_white,
                R.drawable.khanda_white, R.drawable.settings, R.drawable.about, R.drawable.dnd};
        Context context;


        public HomeAdapter(Context context) {
            this.inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            this.context = context;
            Populate_List();
        }


        public void Populate_List() {
            list = new ArrayList<>();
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


            Populate_Desc_List();
        }

        public void Populate_Desc_List() {

            Desc_list = new ArrayList<>();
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

        /**
         * Each position is its own view type, so a recycled row is only reused for the same
         * position.
         */
        @Override
        public int getViewTypeCount() {
            return getCount();
        }

        @Override
        public View getView(final int position, View view, ViewGroup parent) {

            ViewHolder viewHolder;

            if (view == null) {
                view = inflater.inflate(R.layout.home_row, parent, false);
                viewHolder = new ViewHolder();
                viewHolder.tv_item = (TextView) view.findViewById(R.id.tv_radio_name);
                viewHolder.tv_Desc = (TextView) view.findViewById(R.id.tv_category_name);
                viewHolder.iv_item = (ImageView) view.findViewById(R.id.iv_radio);
                viewHolder.relativeList = (RelativeLayout) view.findViewById(R.id.relative_list);
                view.setTag(viewHolder);
            } else {
                viewHolder = (ViewHolder) view.getTag();
            }

            viewHolder.relativeList.setBackgroundColor(stausColor);

            viewHolder.tv_item.setText(list.get(position));
            viewHolder.tv_Desc.setText(Desc_list.get(position));

            // images must have an entry for every row, since it is indexed by the same position as
            // list.
            viewHolder.iv_item.setImageDrawable(getResources().getDrawable(images[position]));

            viewHolder.relativeList.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (position == 1) {
                        if (common.isNetworkConnected()) {

                            Constant.CURRENT_TYPE = "Radio";
                            tabLayout.setVisibility(View.VISIBLE);
                            viewPager.setVisibility(View.VISIBLE);
                            tabLayout.setVisibility(View.VISIBLE);
                            SetupPager(0);
                        } else {
                            Toast.makeText(HomeActivity_backup.this, "No internet connection", Toast.LENGTH_SHORT).show();
                        }
                    } else if (position == 2) {
                        if (common.isNetworkConnected()) {
                            tabLayout.setVisibility(View.VISIBLE);
                            Constant.CURRENT_TYPE = "Podcast";
                            viewPager.setVisibility(View.VISIBLE);
                            tabLayout.setVisibility(View.VISIBLE);
                            SetupPodacstPager(0);
                        } else {
                            Toast.makeText(HomeActivity_backup.this, "No internet connection", Toast.LENGTH_SHORT).show();
                        }
                    } else if (position == 3) {
                        tabLayout.setVisibility(View.VISIBLE);
                        Constant.CURRENT_TYPE = "Offline";
                        viewPager.setVisibility(View.VISIBLE);
                        tabLayout.setVisibility(View.VISIBLE);
                        SetupOfflinePager(0);
                    } else if (position == 6) {
                        onCreateCalled = true;
                        onResumeCalled = false;
                        Intent intet = new Intent(HomeActivity_backup.this, BaniSettings.class);

                        // Unlike the drawer, this checks only for the seven-tab count when
                        // deciding isHome.
                        if (pagerAdapter.getCount() == 7) {
                            intet.putExtra("isHome", true);
                        } else {
                            intet.putExtra("isHome", false);
                        }
                        startActivity(intet);

                    } else if (position == 7) {
                        CreateFragment(new Fragment_About());
                    } else if (position == 8) {
                        startActivity(new Intent(HomeActivity_backup.this, MainActivity.class));
                        finish();
                    } else if (position == 0) {
                        onResumeCalled = false;
                        onCreateCalled = true;
                        startActivity(new Intent(HomeActivity_backup.this, Activity_Search.class));

                    } else if (position == 4) {
                        drawerLayout.closeDrawer(Gravity.LEFT);
                        // The opened flags keep the Sikhism and Hukamnama fragments from being
                        // added twice; the drawer is locked while they cover the screen.
                        if (!SikhismOpened) {
                            imgFav.setEnabled(false);
                            imgSearch.setEnabled(false);
                            imgMenu.setEnabled(false);
                            SikhismOpened = true;
                            FragmentManager fragmentManager = getSupportFragmentManager();
                            FragmentTransaction ft = fragmentManager.beginTransaction();
                            SetFrameVisible(true);
                            lockDrawer();
                            ft.setCustomAnimations(R.anim.enter_transition, R.anim.enter_transition);
                            ft.add(R.id.fragment_container, new Fragment_Sikhism()).addToBackStack("fragment");

                            ft.commit();
                        }
                    } else if (position == 5) {

                        drawerLayout.closeDrawer(Gravity.LEFT);
                        if (!HukamnaamaOpend) {
                            if (new Common(HomeActivity_backup.this).isNetworkConnected()) {
                                HukamnaamaOpend = true;
                                FragmentManager fragmentManager = getSupportFragmentManager();
                                FragmentTransaction ft = fragmentManager.beginTransaction();
                                lockDrawer();
                                SetFrameVisible(true);
                                ft.setCustomAnimations(R.anim.enter_transition, R.anim.enter_transition);
                                ft.add(R.id.fragment_container, new Fragment_Hukamnaama_copy()).addToBackStack("fragment");
                                ft.commit();
                            } else {
                                Toast.makeText(HomeActivity_backup.this, "No Internet Connection Available", Toast.LENGTH_SHORT).show();

                            }
                        }
                    }
                }
            });

            viewHolder.relativeList.setOnTouchListener(new View.OnTouchListener() {
                @Override
                public boolean onTouch(View v, MotionEvent event) {
                    switch (event.getAction()) {
                        case MotionEvent.ACTION_DOWN:
                            // Touching a row closes the options panel and returns false so the
                            // click still goes through.
                            DialogOptions.setVisibility(View.GONE);
                            return false;
                    }
                    return false;
                }
            });


            return view;
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        public class ViewHolder {
            TextView tv_item, tv_Desc;
            ImageView iv_item;
            RelativeLayout relativeList;

        }

        @Override
        public int getItemViewType(int position) {
            return position;
        }
    }

    // Downloads the notification image and stores it as the home notification
    private class downloadImageHome extends AsyncTask<Void, Void, Void> {

        String image_value = "";
        Notification_Model noti_model;

        downloadImageHome(Notification_Model noti_model) {
            this.noti_model = noti_model;
        }

        @Override
        protected Void doInBackground(Void... voids) {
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
                // An empty image result still saves the banner, without a bitmap. Resetting
                // today's show time to 0 lets a new home banner count as never shown.
                if (image_value != "" && image_value != null && image_value.length() > 0) {
                    noti_model.setBitmap(image_value);
                    myPreference.saveHomeNotification(noti_model);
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

    // Downloads the notification image only for notifications not stored yet
    private class downloadImage extends AsyncTask<Void, Void, Void> {

        String image_value = "";
        Notification_Model noti_model;

        downloadImage(Notification_Model noti_model) {
            this.noti_model = noti_model;
        }

        @Override
        protected Void doInBackground(Void... voids) {
            // For a notification already stored image_value stays empty, so onPostExecute takes
            // the null-bitmap branch and still passes the model to addNotification.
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
     * Rows show the title and "Date: " with the start date; a tap opens the detail dialog in list
     * mode, which always shows it.
     */
    public class NotificationAdapter extends BaseAdapter {

        LayoutInflater inflater = (LayoutInflater) getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        List<Notification_Model> list;

        public NotificationAdapter(Context context, List<Notification_Model> list) {
            this.list = list;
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
        public View getView(final int position, View view, ViewGroup parent) {

            ViewHolder viewHolder;

            if (view == null) {
                view = inflater.inflate(R.layout.noti_row, parent, false);
                viewHolder = new ViewHolder();
                viewHolder.tv_item = (TextView) view.findViewById(R.id.txtTitle);
                viewHolder.txtDate = (TextView) view.findViewById(R.id.txtDate);
                viewHolder.iv_img = (ImageView) view.findViewById(R.id.imgNot);
                viewHolder.rel = (RelativeLayout) view.findViewById(R.id.rel);
                view.setTag(viewHolder);
            } else {
                viewHolder = (ViewHolder) view.getTag();
            }

            viewHolder.tv_item.setText(list.get(position).getTitle());
            viewHolder.txtDate.setText("Date: " + list.get(position).getStart_Date());

            viewHolder.rel.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    showNotificationDetailDialog(true, list.get(position), null);
                }
            });

            return view;
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        public class ViewHolder {
            ImageView iv_img;
            RelativeLayout rel;
            TextView tv_item;
            TextView txtDate;
        }
    }



    /**
     * Eleven drawer rows in the order onItemClick's positions expect. Row colours are read from
     * top_color at bind time, so onResume's notifyDataSetChanged repaints them after a theme
     * change.
     */
    public class DrawerAdapter extends BaseAdapter {

        List<String> list;
        Context context;
        int[] images = {R.drawable.home, R.drawable.book, R.drawable.table_radio, R.drawable.podcast, R.drawable.offline
                , R.drawable.khanda_white, R.drawable.calendar, R.drawable.khanda_white, R.drawable.settings, R.drawable.about
                , R.drawable.dnd};
        LayoutInflater inflater;

        public DrawerAdapter(Context context) {
            inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);

            this.context = context;
            Populate_List();
        }

        public void Populate_List() {
            list = new ArrayList<>();
            list.clear();
            list.add("Home");
            list.add("iGranth - Guru Granth Sahib");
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
        public int getViewTypeCount() {
            // One view type per position, as in HomeAdapter, so recycled rows only come back for
            // the same position.
            return getCount();
        }

        @Override
        public int getItemViewType(int position) {

            return position;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {

            ViewHolder viewHolder;
            if (convertView == null) {
                convertView = inflater.inflate(R.layout.drawer_list_item, parent, false);

                viewHolder = new ViewHolder();

                viewHolder.tv_item = (TextView) convertView.findViewById(R.id.tv_item);
                viewHolder.relative_list = (RelativeLayout) convertView.findViewById(R.id.relative_list);
                viewHolder.iv_item = (ImageView) convertView.findViewById(R.id.iv_item);

                convertView.setTag(viewHolder);
            } else {
                viewHolder = (ViewHolder) convertView.getTag();
            }


            viewHolder.relative_list.setBackgroundColor(top_color);
            viewHolder.tv_item.setText(list.get(position));

            viewHolder.iv_item.setImageDrawable(getResources().getDrawable(images[position]));

            return convertView;
        }

        public class ViewHolder {

            TextView tv_item;
            ImageView iv_item;
            RelativeLayout relative_list;
        }
    }

    /**
     * Receiver for the close-app action. It runs the same cleanup as the exit dialog, sends
     * activityMessage 30 to BassService, then finishes and removes the task before killing the
     * process.
     */
    public class closeApp extends BroadcastReceiver {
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
                QuotePreference.getInstance(HomeActivity_backup.this).clearList();

                intentForService.putExtra("activityMessage", 30);
                HomeActivity_backup.this.sendBroadcast(intentForService);
                finish();
                finishAndRemoveTask();
                android.os.Process.killProcess(android.os.Process.myPid());
                System.exit(0);

            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    class MyTimerTask extends TimerTask {

        @Override
        public void run() {

            runOnUiThread(new Runnable() {

                @Override
                public void run() {

                    if (!(Constant.FROM.equalsIgnoreCase("Podcast")) && !(Constant.FROM.equalsIgnoreCase("recording")) && !(Constant.FROM.equalsIgnoreCase("offline"))) {

                        // BASS sizes are in bytes, converted to seconds and truncated to whole
                        // seconds before times 1000: 12.7 seconds becomes 12000 ms.
                        long final_time = BASS.BASS_ChannelGetLength(BassService.chan, BASS.BASS_POS_BYTE);

                        finalTime = (long) BASS.BASS_ChannelBytes2Seconds(BassService.chan, final_time);
                        finalTime = finalTime * 1000;

                        long start_time = BASS.BASS_ChannelGetPosition(BassService.chan, BASS.BASS_POS_BYTE);

                        startTime = (long) BASS.BASS_ChannelBytes2Seconds(BassService.chan, start_time);
                        startTime = startTime * 1000;


                    } else {

                        // Podcast, recording and offline sources read the ExoPlayer held by
                        // RadiophonyService, which must exist at this point.
                        finalTime = RadiophonyService.exoPlayer.getDuration();
                        startTime = RadiophonyService.exoPlayer.getCurrentPosition();

                    }

                    // A duration of -1 means no known total length, so Constant.SET_TOTAL_TIME is
                    // cleared.
                    if (finalTime == -1) {
                        Constant.SET_TOTAL_TIME = false;
                    } else
                        Constant.SET_TOTAL_TIME = true;

                    myHandler.postDelayed(UpdateSongTime, 100);
                }
            });
        }
    }
    /**
     * Writes the station list in the background, then starts the category fetch on the main
     * thread, which keeps stations saved before categories.
     */
    private class Savelinks extends AsyncTask<Void, Void, Void> {


        @Override
        protected void onPreExecute() {
            super.onPreExecute();

        }

        @Override
        protected Void doInBackground(Void... voids) {

            Writedata();

            return null;
        }

        @Override
        protected void onPostExecute(Void aVoid) {

            //APis call now
            CallCatApi();


            super.onPostExecute(aVoid);

        }
    }

    /**
     * Final step of the link refresh. It writes the categories, marks links saved and first run
     * done, so later checks compare versions instead of refreshing unconditionally. It may offer
     * an app update, then saves the API table through SaveApis, which runs the version checks
     * again against the new values.
     */
    private class SaveCats extends AsyncTask<Void, Void, Void> {

        @Override
        protected void onPreExecute() {
            super.onPreExecute();
        }

        @Override
        protected Void doInBackground(Void... voids) {

            WriteCats();

            return null;
        }

        @Override
        protected void onPostExecute(Void aVoid) {


            Toast.makeText(HomeActivity_backup.this, "Links saved", Toast.LENGTH_SHORT).show();
            txtUpdate.setVisibility(View.GONE);
            myPreference.setLink(1);
            // firstRun 1 switches getVersion and getVrsionRadio from the unconditional first-run
            // refresh to version comparison.
            myPreference.setSaved(1);//Links saved
            myPreference.setFirstRun(1);


            String version = "";
            try {
                version = getPackageManager().getPackageInfo(getApplicationContext().getPackageName(), 0).versionName;
            } catch (PackageManager.NameNotFoundException e) {
                Log.e("HomeActivity", e.toString());
            }


            // Versions are compared as decimal numbers, so "1.10" reads as 1.1. A version that is
            // missing or does not parse skips the check, and SaveApis is still started.
            try {
                Float latest_version = Float.parseFloat(new_app_ver);
                Float cur_version = Float.parseFloat(version);
                if (latest_version > cur_version) {

                    Log.e("HomeActivity", "new app version available");

                    // The update dialog opens only while the banner detail dialog is on screen.
                    if (detail_dialog != null && detail_dialog.isShowing()) {
                        showAppUpdateDialog();
                    }


                } else {
                    Log.e("HomeActivity", "app is updated");

                }
            } catch (NumberFormatException | NullPointerException e) {
                Log.e("HomeActivity", e.toString());
            }


            // SaveApis runs after every category save; when the stored values now match the feed
            // the chain ends at getCatVersion's "All Api's are Updated" toast.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.HONEYCOMB)
                new SaveApis().executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR);
            else
                new SaveApis().execute();
            super.onPostExecute(aVoid);

        }
    }

}
