package com.belvozo.igranthgurbanishare.Activities;
import android.Manifest;
import android.app.ProgressDialog;
import android.content.ActivityNotFoundException;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.Typeface;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.util.Log;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.view.animation.Animation;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;
import android.widget.Toast;
import androidx.mediarouter.media.MediaRouteSelector;
import androidx.mediarouter.media.MediaRouter;
import com.google.android.gms.cast.CastDevice;
import com.google.android.gms.cast.CastMediaControlIntent;
import com.google.android.material.tabs.TabLayout;
import com.google.firebase.FirebaseApp;
import com.google.firebase.crashlytics.FirebaseCrashlytics;
import com.loopj.android.http.AsyncHttpClient;
import com.belvozo.igranthgurbanishare.Adapters.SectionsPagerAdapter;
import com.belvozo.igranthgurbanishare.CastTestActivity;
import com.belvozo.igranthgurbanishare.Constants.Constant;
import com.belvozo.igranthgurbanishare.Fragments.Fragment_About;
import com.belvozo.igranthgurbanishare.Model.MyInterface;
import com.belvozo.igranthgurbanishare.Model.Online_Api;
import com.belvozo.igranthgurbanishare.R;
import com.belvozo.igranthgurbanishare.Services.BassService;
import com.belvozo.igranthgurbanishare.Services.RadiophonyService;
import com.belvozo.igranthgurbanishare.Utility.MyPreference;
import com.belvozo.igranthgurbanishare.Utility.QuotePreference;
import com.belvozo.igranthgurbanishare.Utility.SggsSettingPref;
import com.belvozo.igranthgurbanishare.Utility.SleepCounter;
import com.belvozo.igranthgurbanishare.downloader.db.OnlineDao;
import com.belvozo.igranthgurbanishare.offline_music_player.helper.StopWatch;
import com.belvozo.igranthgurbanishare.offline_music_player.model.Song;
import com.belvozo.igranthgurbanishare.util.Common;
import com.un4seen.bass.BASS;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

/**
 * Main screen: builds the tabs, player bar, notification panel and Cast routing, and registers the
 * playback broadcast receivers. Much of its UI state is held in static fields that other classes
 * read.
 */
public class HomeActivity extends CastTestActivity implements
        AdapterView.OnItemClickListener, View.OnClickListener,
        MyInterface {

    public static TabLayout tabLayout;
    public static ImageView btnPlayer, btnShare, btnRate, btnNotification, btnAbout;
    private ListView listNoti;


    public static MediaRouter mediaRouter;
    private MediaRouteSelector mediaRouteSelector;

    public static com.google.android.gms.cast.CastDevice castDevice;


    public static ImageView iv_playpause;


    private RelativeLayout relative_timer;
    public static TextView tv_timer_value;

    public static boolean isStoped = false;

    /**
     * Playback position in milliseconds. It is static, so it keeps the last value between ticks
     * and across instances.
     */
    public static long startTime;

    Handler myHandler;
    public static boolean onCreateCalled = false;

    private LinearLayout DialogOptions;
    private ImageView iv_fav;
    private ImageView iv_mute;
    private ImageView btn_lyrics;
    private LinearLayout linearAllNotification;
    private LinearLayout linearMsg;
    private Animation slideOpen, bottomUp, bottomDown;
    public static boolean homeVisible = false;

    /**
     * These are requested at runtime with request code 200, and only on API 23 and above.
     */
    private String[] permissions = {
            Manifest.permission.RECORD_AUDIO, Manifest.permission.WRITE_EXTERNAL_STORAGE
    };

    ConnectingRadioReceiver connectingRadioReceiver;
    BufferingPodcastReceiver bufferingPodcastReceiver;
    BufferingRadioReceiver bufferingRadioReceiver;
    OfflineRadioReceiver receiverOffline;
    PLayLevelReceiver receiverPlay;

    AsyncHttpClient client;
    Common common;
    MyPreference myPreference;
    SggsSettingPref sggsPref;
    SectionsPagerAdapter pagerAdapter;
    ProgressDialog progress;
    SeekBar seek_playback;
    private TextView tv_start_time;

    Handler handler_net;
    Runnable myRunnable;
    Runnable myRunnable_vol;

    private Intent intentForService;
    private Intent intentForServiceR;

    TabLayout.OnTabSelectedListener tabSelectedListener;
    TabLayout.OnTabSelectedListener tabSelectedListener1;

    boolean isDataReceived = false;

    int i;
    private LinearLayout linearPodInfo;

    private LinearLayout relativeVolume;
    private ImageView btnTranslate;
    private Typeface custom_font;

    private OnlineDao onlineDao;

    SongPlayCountHelper songPlayCountHelper;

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

    private MyReceiver myReceiver;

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

    class ConnectingRadioReceiver extends BroadcastReceiver {

        @Override
        public void onReceive(Context context, Intent intent) {
            // The filter registered for this receiver only delivers CONNECTING_NOW.
            if (intent.getAction().equals("CONNECTING_NOW")) {
                GetFrom();
                tv_Message_player.setVisibility(View.VISIBLE);
                tv_Message_player.setText("Connecting....");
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

    class BufferingPodcastReceiver extends BroadcastReceiver {


        @Override
        public void onReceive(Context context, Intent intent) {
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

}
