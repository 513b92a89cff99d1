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

/*
 * Home screen activity: playback state receivers, cast route handling and the
 * loop that restarts an ended stream.
 */
public class HomeActivity_backup extends CastTestActivity implements AdapterView.OnItemClickListener, View.OnClickListener, MyInterface {


    private static final String TAG = "HomeActivity";

    protected static final String INTENT_EXTRA_CAST_DEVICE = "CastDevice";

    public static final String COPA_MESSAGE = "www";
    public static String RECIEVER_NEXT_PREVIOUS = "next";
    public static String RECIEVER_NOTI_PLAYPAUSE = "hel";
    public static String RECIEVER_PREVIOUS = "previous";
    public static String RECIEVEY_CLOSE = "close_app";
    public static String RECIEVEY_MUSIC = "close_music";
    static String a = "100";
    TextView txtUpdate;
    TextView txtTitleAPp;
    TextView tv;
    /**
     * These views are static so the receivers and other screens can update them directly.
     */
    public static ImageView btnNotification, btnPlayer, btnAbout, btnShare, btnRate;
    private Menu menu1;
    public static MediaRouter mediaRouter;
    private static final int PLAY_SERVICES_RESOLUTION_REQUEST = 9000;
    private MediaRouteSelector mediaRouteSelector;
    public static CastDevice castDevice;
    DrawerLayout drawerLayout;
    ActionBarDrawerToggle drawerToggle;
    FrameLayout fragment_container;
    private LinearLayout linearSetting, linearMsg, linearWebView, linearAllNotification;
    LinearLayout linearIconsRec;
    LinearLayout linears;
    public static RelativeLayout relativePlayer;
    public static FrameLayout player_relative;
    private TextView tv_Message, txtOk;
    Toolbar toolbar;
    private FrameLayout frameTop;
    public static TabLayout tabLayout;
    public static TextView tv_tilte, tv_station_name;
    public static ImageView iv_playpause, imgFav, imgSearch, imgMenu;
    public static CircularImageView iv_station;
    Model_Stations station;
    List<Model_Stations> list_stations;
    List<Model_Stations> list_station = new ArrayList<>();
    List<Online_Api> list_Apis;
    RelativeLayout relative;
    LinearLayout relative1;
    private ProgressBar progressBar;
    ProgressDialog progress;
    Common common;
    AsyncHttpClient client;
    HomeAdapter homeAdapter;
    public static AppBarLayout appbarLayout;
    DrawerAdapter drawerAdapter;
    ListView lv_drawer;
    PLayLevelReceiver receiverPlay;
    ConnectingRadioReceiver connectingRadioReceiver;
    SleeperTimeBroadcast mSTimeBroadcast;
    private boolean permissionToRecordAccepted = false;
    private boolean permissionToWriteAccepted = false;
    Handler myHandler, handler_net;
    Handler myHandler1 = new Handler();
    private Handler handlerBuffer;
    Runnable myRunnable;
    private String[] permissions = {"android.permission.RECORD_AUDIO",
            "android.permission.WRITE_EXTERNAL_STORAGE"};
    BufferingPodcastReceiver bufferingPodcastReceiver;
    OfflineRadioReceiver receiverOffline;
    BufferingRadioReceiver bufferingRadioReceiver;
    public static boolean isStoped = false;
    public static boolean onCreateCalled;
    public static boolean onResumeCalled;
    Previous reciever_previous;
    PlayPause reciever_playpause;
    NextPrevious reciever_next;
    closeApp close_rece;
    closeMusic closeMusic;
    FragmentManager fragmentManager, fragmentManager1;
    public static ViewPager viewPager;
    SectionsPagerAdapter pagerAdapter;
    private WebView webView;
    private ImageView imgSetting;
    TabLayout.OnTabSelectedListener tabSelectedListener, tabSelectedListener1;
    private Dialog detail_dialog, list_dialog;
    private Intent intentForService, intentForServiceR;
    private List<Model_Category> list_cat;
    private LinearLayout DialogOptions;
    private Animation slideOpen, slideClose;
    private String new_app_ver;
    private Animation bottomUp;
    private Animation bottomDown;
    public static boolean homeVisible = false;
    private ListView listNoti;
    private AddCatDao catDao;
    AddStationDao stationDao;
    DownloadDao dao;
    private OnlineDao onlineDao;
    private RunningDao rdao;
    private Downloader downloader;
    private Downloader downloader1;
    int i;
    int long_selection;
    int selected_color;
    int stausColor;
    int text_color;
    int top_color;
    String r_version;
    private String next_up_title;
    int currentapiVersion = Build.VERSION.SDK_INT;
    int count = 0;
    private int TIME_TO_WAIT = 1000;
    String radio = "";
    String PastRadio = "";
    boolean isDataReceived = false;
    public boolean HukamnaamaOpend = false;
    public boolean SikhismOpened = false;
    private String ver = "";
    private String next_up_info = "";
    String cat_version = "";
    int delay = 5000;

    public class NextPrevious extends BroadcastReceiver {

        @Override
        public void onReceive(Context context, Intent intent) {
            Log.e("HomeActivity", "onReceive on homeactivity");
            // Constant.IsNoti is set before SetNext() runs, so that call already sees it set. Any
            // exception is logged and dropped, so the receiver never throws.
            try {
                Constant.IsNoti = true;
                SetNext();
            } catch (Exception e1) {
                e1.printStackTrace();
            }
        }
    }

    public class closeMusic extends BroadcastReceiver {

        @Override
        public void onReceive(Context context, Intent intent) {
            Log.e("Playeractivity", "onReceive on player");
            try {
                // Playback is marked stopped and the notification cleared before the process is
                // killed, since nothing runs after killProcess.
                BassService.isMusicPlaying = false;
                clearNotification();
                // The play/pause receiver is unregistered only if it was created.
                // Constant.is_registered is reset to match.
                if (reciever_playpause != null) {
                    unregisterReceiver(reciever_playpause);
                    Constant.is_registered = false;
                }
                QuotePreference.getInstance(HomeActivity_backup.this).clearList();
                android.os.Process.killProcess(android.os.Process.myPid());
                System.exit(0);
            } catch (Exception e1) {
                e1.printStackTrace();
            }
        }
    }

    // Closes the app once the sleep timer has run out.
    private class SleeperTimeBroadcast extends BroadcastReceiver {

        @Override
        public void onReceive(Context context, Intent intent) {
            // Broadcasts that arrive before SleepCounter.timer_finished is set only log.
            // finishAffinity() closes this task's activities before the process is killed.
            if (SleepCounter.timer_finished) {
                clearNotification();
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

    class ConnectingRadioReceiver extends BroadcastReceiver {

        @Override
        public void onReceive(Context context, Intent intent) {

            // The action must be non-null, since equals is called on it and a null action throws.
            // The same holds for the receivers below.
            if (intent.getAction().equals("CONNECTING_NOW")) {
                // Connecting, buffering and podcast buffering all share one layout: title and
                // play/pause hidden, message and spinner shown. PLayLevelReceiver switches back.
                tv_tilte.setVisibility(View.GONE);
                tv_Message.setVisibility(View.VISIBLE);
                tv_Message.setText("Connecting....");
                progressBar.setVisibility(View.VISIBLE);
                iv_playpause.setVisibility(View.GONE);
            }

        }
    }

    class PLayLevelReceiver extends BroadcastReceiver {

        @Override
        public void onReceive(Context context, Intent intent) {

            // Playback started: the spinner and message go and the title and play/pause come back.
            if (intent.getAction().equals("PLAYING_NOW")) {
                Log.e(TAG, "recieved playing receiver");
                progressBar.setVisibility(View.GONE);
                iv_playpause.setVisibility(View.VISIBLE);
                tv_tilte.setVisibility(View.VISIBLE);
                tv_Message.setVisibility(View.GONE);
            }

        }
    }

    class BufferingPodcastReceiver extends BroadcastReceiver {

        @Override
        public void onReceive(Context context, Intent intent) {

            if (intent.getAction().equals("BUFFERING_NOW_PODCAST")) {
                tv_tilte.setVisibility(View.GONE);
                tv_Message.setVisibility(View.VISIBLE);
                tv_Message.setText("Buffering...");
                progressBar.setVisibility(View.VISIBLE);
                iv_playpause.setVisibility(View.GONE);
            }

        }
    }

    class BufferingRadioReceiver extends BroadcastReceiver {

        @Override
        public void onReceive(Context context, Intent intent) {

            if (intent.getAction().equals("BUFFERING_NOW")) {

                // The intent needs extras, because getExtras() is dereferenced directly. A missing
                // "buffer" key reads as 0. For example, a buffer of 45 shows "Buffering..45%".
                int buffring = intent.getExtras().getInt("buffer");
                tv_tilte.setVisibility(View.GONE);
                tv_Message.setVisibility(View.VISIBLE);
                tv_Message.setText("Buffering.." + buffring + "%");
                progressBar.setVisibility(View.VISIBLE);
                iv_playpause.setVisibility(View.GONE);

            }

        }
    }

    class OfflineRadioReceiver extends BroadcastReceiver {

        @Override
        public void onReceive(Context context, Intent intent) {

            if (intent.getAction().equals("OFFLINE")) {
                // The play icon is shown so the user can retry. The stopped state is set in both
                // this activity and PlayerBASSActivity.
                iv_playpause.setVisibility(View.VISIBLE);
                iv_playpause.setImageResource(R.drawable.play_btn);
                tv_tilte.setVisibility(View.GONE);
                tv_Message.setVisibility(View.VISIBLE);
                tv_Message.setText("This Radio is offline");
                Constant.IS_PLAYING = false;
                isStoped = true;
                PlayerBASSActivity.isStoped = true;
                // The offline message is always shown. The toast is added only when there is no
                // network at all.
                if (!common.isNetworkConnected()) {
                    Toast.makeText(HomeActivity_backup.this, "No internet available", Toast.LENGTH_SHORT).show();
                }
            }

        }
    }

    private final MediaRouter.Callback mMediaRouterCallback = new MediaRouter.Callback() {
        /**
         * Called when a non-default route is selected.
         */
        @Override
        public void onRouteSelected(MediaRouter router, MediaRouter.RouteInfo route) {
            // The selected device is kept in the static castDevice, so other code can reach it,
            // and the cast service is started for it.
            castDevice = CastDevice.getFromBundle(route.getExtras());
            Toast.makeText(getApplicationContext(), "Connected to " + route.getName(), Toast.LENGTH_LONG).show();
            startCastService(castDevice);
        }

        /**
         * Called when a route is unselected; stops any running remote display.
         */
        @Override
        public void onRouteUnselected(MediaRouter router, MediaRouter.RouteInfo route) {
            // The remote display is stopped only if one is running. castDevice is cleared either
            // way so no stale device is used.
            if (isRemoteDisplaying()) {
                CastRemoteDisplayLocalService.stopService();
            }
            castDevice = null;
        }

    };

    private Runnable UpdateSongTime = new Runnable() {
        @Override
        public void run() {

            // Polls once a second while Constant.IS_PLAYING holds. Once playback stops, the next
            // tick calls StopHandler() and does not post itself again, so the loop ends by itself.
            if (!Constant.IS_PLAYING) {
                StopHandler();
            } else if (Constant.IS_PLAYING) {
                if (Constant.STATE_ENDED) {
                    // The flag is cleared before the end is handled, so the next one-second tick
                    // does not handle the same end a second time.
                    Constant.STATE_ENDED = false;
                    Log.e("HomeActivity", "State Ended in HomeActivity");
                    try {

                        // Podcast, recording and offline items just stop at their end. Any other
                        // source is a live stream and goes to the reconnect path below. The
                        // compare ignores case.
                        if (Constant.FROM.equalsIgnoreCase("Podcast") || Constant.FROM.equalsIgnoreCase("recording") || Constant.FROM.equalsIgnoreCase("offline")) {
                            iv_playpause.setImageResource(R.drawable.play_btn);
                            iv_playpause.setImageResource(R.drawable.play_btn);
                            Constant.IS_PLAYING = false;
                            Constant.STATE_ENDED = false;
                            // Only a replay setting of exactly 1 moves on to the next item. The
                            // source check repeats the enclosing one, so it is always true here.
                            if (myPreference.getReplay() == 1&&(Constant.FROM.equalsIgnoreCase("Podcast") || Constant.FROM.equalsIgnoreCase("recording") || Constant.FROM.equalsIgnoreCase("offline")) ) {
                                SetNext();
                            }
                        } else {
                            Log.e("HomeActivity", "in Replay");
                            ShowProgress();
                            // One reconnect attempt. With a connection it stops, restarts the
                            // player on Constant.STREAMING_URL and sets its metadata. Without one
                            // it calls restart().
                            myRunnable = new Runnable() {
                                @Override
                                public void run() {
                                    if (common.isNetworkConnected()) {
                                        progress.dismiss();
                                        stop();
                                        // IS_PLAYING is set before the player starts so the
                                        // polling loop keeps running and can see the next end of
                                        // stream.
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
                            // Gives up on the stream after two minutes without a connection
                            handler_net.postDelayed(new Runnable() {
                                @Override
                                public void run() {
                                    stop();
                                    progress.dismiss();
                                    ShownoInternetMsg();
                                    iv_playpause.setImageResource(R.drawable.play_btn);
                                    // Clearing IS_PLAYING ends the polling loop on its next tick.
                                    // The stopped state is written both here and in
                                    // PlayerBASSActivity so the two screens agree.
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
                // Reposts itself 1000 ms later. An ended stream is therefore noticed at most about
                // one second late.
                myHandler.postDelayed(this, 1000);
            }

        }
    };


}
