/*
 * Drives the full-screen player for the item held in Constant's shared playback state, switching
 * between two back ends: BASS streams controlled through BassService by broadcasting
 * "send_to_service_data" intents carrying an activityMessage code, and podcast, recording and
 * offline items played by RadiophonyService.exoPlayer. Constant.FROM picks the back end, and many
 * methods branch on it before touching either service. Static views here and in HomeActivity are
 * updated together so the mini player stays in step with this screen. SetMusicData schedules a
 * one-shot Timer whose task starts a 100 ms Handler loop, UpdateSongTime, that refreshes the
 * times, the seek bar and the sleep timer and handles the end of playback. Receivers registered in
 * init, onResume and the Register methods feed in service, download and notification events;
 * onPause and onDestroy unregister them.
 */
package com.belvozo.igranthgurbanishare.Activities;

import android.app.ActivityManager;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.ActivityNotFoundException;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.graphics.Typeface;
import android.media.AudioManager;
import android.media.MediaMetadataRetriever;
import android.media.MediaRecorder;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.os.SystemClock;
import android.text.Html;
import android.text.TextUtils;
import android.util.Log;
import android.util.Patterns;
import android.view.ContextMenu;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.Chronometer;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.Switch;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.SearchView;
import androidx.appcompat.widget.Toolbar;
import androidx.core.content.ContextCompat;
import androidx.core.content.FileProvider;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.MobileAds;
import com.mikhaellopez.circularimageview.CircularImageView;
import com.belvozo.igranthgurbanishare.Constants.Constant;
import com.belvozo.igranthgurbanishare.Fragments.Fragment_About;
import com.belvozo.igranthgurbanishare.Fragments.Fragment_Popular;
import com.belvozo.igranthgurbanishare.Model.Ang_Details;
import com.belvozo.igranthgurbanishare.Model.Model_Stations;
import com.belvozo.igranthgurbanishare.R;
import com.belvozo.igranthgurbanishare.Services.BassService;
import com.belvozo.igranthgurbanishare.Services.RadiophonyService;
import com.belvozo.igranthgurbanishare.Utility.DialogSettingPref;
import com.belvozo.igranthgurbanishare.Utility.HistoryPref;
import com.belvozo.igranthgurbanishare.Utility.HomeWatcher;
import com.belvozo.igranthgurbanishare.Utility.ListPreference;
import com.belvozo.igranthgurbanishare.Utility.MyPreference;
import com.belvozo.igranthgurbanishare.Utility.OnHomePressedListener;
import com.belvozo.igranthgurbanishare.Utility.SggsSettingPref;
import com.belvozo.igranthgurbanishare.Utility.SleepCounter;
import com.belvozo.igranthgurbanishare.downloader.db.BhaiGurdaasDao;
import com.belvozo.igranthgurbanishare.downloader.db.BhaiNandDao;
import com.belvozo.igranthgurbanishare.downloader.db.DasamGranthDao;
import com.belvozo.igranthgurbanishare.downloader.db.DownloadDao;
import com.belvozo.igranthgurbanishare.downloader.db.GranthDao;
import com.belvozo.igranthgurbanishare.downloader.db.RunningDao;
import com.belvozo.igranthgurbanishare.downloader.db.UggardantiDao;
import com.belvozo.igranthgurbanishare.downloader.model.Downloader;
import com.belvozo.igranthgurbanishare.downloader.service.DownloadControl;
import com.belvozo.igranthgurbanishare.downloader.service.ServiceManager;
import com.belvozo.igranthgurbanishare.downloader.utils.StorageUtils;
import com.belvozo.igranthgurbanishare.util.Common;
import com.squareup.picasso.MemoryPolicy;
import com.squareup.picasso.Picasso;
import com.un4seen.bass.BASS;
import com.vodyasov.amr.AudiostreamMetadataManager;
import com.vodyasov.amr.OnNewMetadataListener;
import com.vodyasov.amr.UserAgent;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.IOException;
import java.io.RandomAccessFile;
import java.io.UnsupportedEncodingException;
import java.sql.Time;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.Timer;
import java.util.TimerTask;
import java.util.concurrent.TimeUnit;

import org.cmc.music.common.ID3WriteException;
import org.cmc.music.metadata.IMusicMetadata;
import org.cmc.music.metadata.ImageData;
import org.cmc.music.metadata.MusicMetadata;
import org.cmc.music.metadata.MusicMetadataSet;
import org.cmc.music.myid3.MyID3;

import static android.content.res.Configuration.ORIENTATION_LANDSCAPE;

public class PlayerBASSActivity extends AppCompatActivity implements View.OnClickListener, SeekBar.OnSeekBarChangeListener {

    /**
     * Static so other code can reach it as PlayerBASSActivity.progress, as onBackPressed does;
     * init creates it, ShowProgress shows it, and SetMusicData, startMusicPlayer and
     * RefreshDataBroadCast dismiss it.
     */
    public static ProgressDialog progress;
    /**
     * Closed by the static Cancel() and by copyd once its result is reported.
     */
    static ProgressDialog progress2;
    String StreamingUrl;
    Timer timer;
    MyTimerTask myTimerTask;
    /**
     * Total and elapsed time labels in hh:mm:ss, written by MyTimerTask and on every tick of
     * UpdateSongTime.
     */
    public static TextView tv_final_time, tv_start_time;
    /**
     * Static so MyTimerTask can address it as PlayerBASSActivity.seekBar; its max and progress are
     * both milliseconds, taken from finalTime and startTime, and a user drag is sent back to the
     * player as a position in milliseconds by onProgressChanged.
     */
    public static SeekBar seekBar;
    public static boolean is_recording, isStoped;
    /**
     * isStoped marks a BASS stream that must be started afresh rather than resumed;
     * OfflineRadioReceiver and the network give-up task set it, and HandlePlayPause clears it once
     * the stream restarts.
     */
    public static ImageView iv_playpause, iv_forward, iv_backward, iv_rec;
    ImageView iv_background, iv_alarm;
    CircularImageView iv_station;
    TextView tv_station_name, tv_artist, tv_album, tv_prgs;
    /**
     * Times a recording: its base is set to SystemClock.elapsedRealtime() when recording starts,
     * saved under KEY_ELAPSED_TIME in onSaveInstanceState and put back through time_e in GetFrom,
     * so a recreated activity keeps counting from the original start.
     */
    public static Chronometer chronometer;
    WebView webLyrics;
    Toolbar toolbar;
    Common common;
    private String TAG = "PlayerBassActivity";
    private Dialog dialog;
    private Dialog dialogmetadata;
    RelativeLayout relative_seek;
    public static MediaRecorder recorder;
    /**
     * Reused for every command; putExtra only replaces the keys it sets, so an extra such as
     * recStatus stays on the intent for later sends that do not set it. intentForService carries
     * an activityMessage code, intentForServiceR a radiomessage code.
     */
    private Intent intentForService, intentForServiceR;
    private Menu menu;
    /**
     * Theme colours reloaded from Common on every onResume, so a theme change made on another
     * screen shows when this one returns; the dialogs built later read these fields.
     */
    int Top_color;
    int selected_color;
    int light_color;
    int land_color;
    /**
     * Created and registered in onResume and unregistered in onPause, so download progress only
     * reaches this screen while it is in the foreground.
     */
    MyReceiver myReceiver;
    LinearLayout linearTop, linearAvi, linearUpPart;
    FrameLayout frameCircle;
    FrameLayout frameLand;
    /**
     * The sequence SetNext and SetPrevious walk, indexed by Constant.CURRENT_POSITION;
     * GetStationList reloads it from ListPreference in onCreate, in onResume and before an
     * automatic advance at the end of a track.
     */
    List<Model_Stations> list_stations;

    /**
     * Track length and current position in milliseconds, written by MyTimerTask and
     * UpdateSongTime; finalTime is -1 while the BASS channel reports no length, which keeps the
     * total-time label unset.
     */
    public static long finalTime, startTime;
    HomeWatcher mHomeWatcher;
    public static String MESSAGE_TIMER = "player";
    private GranthDao granthDao;
    DownloadDao dao;
    private UggardantiDao ugarDao;
    private BhaiGurdaasDao gurdasDao;
    private BhaiNandDao nandDao;

    private DasamGranthDao dasamDao;
    RunningDao rdao;
    TextView linears;

    /**
     * The item this screen shows, re-read from the active service in SetMusicData and onNewIntent
     * and from list_stations after a skip; lyrics, favourites, downloads and recordings all act on
     * it.
     */
    Model_Stations station;
    DialogSettingPref dpref;
    private Typeface custom_font;
    private Typeface hindi_font;
    MyPreference myPreference;
    DownloadControl control;
    Animation anim;
    /**
     * Which text collection SetupLyrics matched, from 1 to 5 by shabad id range; it is passed as
     * "Granth" when jumping to Activity_Guru_Granth.
     */
    int GranthId = 1;
    Downloader downloader;
    LinearLayout linearLayout;
    ImageView imgJump, imgRefresh, imgBack, imgSetting, imgwBack;
    RelativeLayout relative, relative_recording;
    TextView txtInfo;

    private TextView txtBuffer, tv_Message, tv_Message_Podcast;
    private TextView txtTitle;
    /**
     * Actions for the receivers that init registers; a broadcast with one of these actions toggles
     * playback, skips forward or skips back exactly as the matching button would.
     */
    public static String RECIEVER_NOTI_PLAYPAUSE = "hello2", RECIEVER_NEXT_PREVIOUS = "next", RECIEVER_PREVIOUS = "previous";
    RelativeLayout relative_timer;
    public static TextView tv_timer_value;
    SleeperTimeBroadcast mSTimeBroadcast;
    FrameLayout fragment_container;

    /**
     * Built only when a BASS stream ends: myRunnable polls for a network connection and restarts
     * playback, while runnable gives up after the timeout and shows the no-internet message.
     */
    Runnable runnable, myRunnable;
    /**
     * handler_net carries the two-minute give-up task and myHandler1 the one-second network poll,
     * so each can be cancelled without touching the other.
     */
    Handler handler_net = new Handler();
    Handler myHandler1 = new Handler();
    boolean downloadstatus = true;
    public TextView tv_rec_title;

    public static ProgressDialog progressDialog;
    private ProgressBar iv_progress;
    /**
     * Runs the UpdateSongTime loop; it stays null until SetMusicData finds a station, which is why
     * onDestroy checks it before cancelling the Timer.
     */
    Handler myHandler;
    /**
     * Delay in milliseconds between network checks made through start() and restart().
     */
    private int TIME_TO_WAIT = 1000;

    int currentapiVersion = Build.VERSION.SDK_INT;
    SggsSettingPref sggsPref;
    ListView lv_drawer_settings;
    LyricsAdapter lyricsAdapter;

    private AudioManager mAudioManager;
    private SeekBar volumeSeekbar = null;
    private AudioManager audioManager = null;

    /**
     * keyDown is set to 1 when lyrics are opened or a lyrics page finishes loading; count is the
     * number appended to suggested recording names, read from HistoryPref in init and saved back
     * after each kept recording.
     */
    int keyDown, count;

    String Lyrics;
    /**
     * Local asset page shown by SetupLyrics when the station carries no lyrics text.
     */
    private String No_info = "file:///android_asset/no_info.html";

    /**
     * Set by UpdateSeekTime once finalTime is known, that is, no longer -1.
     */
    public static boolean TOTAL_TIME_SET;
    private String KEY_ELAPSED_TIME = "elapsed_time";
    private ServiceManager mServiceManager;
    /**
     * Chronometer base restored from the saved state in onCreate; GetFrom hands it back to the
     * chronometer when a recording was still running.
     */
    private Long time_e;
    private Dialog lyricsDialog;
    /**
     * Recording length in milliseconds, measured when recording is stopped; under 2000 it is
     * reported as too short and no save dialog appears.
     */
    private long timeElapsed;
    private RefreshDataBroadCast refreshBroadCast;
    BufferingRadioReceiver bufferingRadioReceiver;
    ConnectingRadioReceiver connectingRadioReceiver;
    BufferingPodcastReceiver bufferingPodcastReceiver;
    ConnectingPodcastReceiver connectingPodcastReceiver;

    /**
     * Landscape toggle: true while frameCircle is drawn on top, false while linearUpPart is;
     * flipped by taps on the station image and by starting or stopping a recording.
     */
    boolean Click = false;
    /**
     * Category of the current station, set in SetMusicData and written into the genre tag and
     * comment of saved recordings.
     */
    String cat_Name = "";

    /**
     * Shows the buffering spinner only when the service's station is a different object from
     * Constant.LAST_PLAYING_STATION and the activity is not marked destroyed; when both refer to
     * the same object nothing is shown. setCancelable(false) keeps back presses and outside taps
     * from closing it, so it stays until code dismisses it, as SetMusicData, startMusicPlayer and
     * RefreshDataBroadCast do.
     */
    public void ShowProgress() {
        progress.setMessage("Buffering...");
        progress.setProgressStyle(ProgressDialog.STYLE_SPINNER);
        progress.setIndeterminate(true);
        progress.setCancelable(false);
        if (Constant.LAST_PLAYING_STATION != BassService.getInstance().getStation()) {
            if (!Constant.is_destroy) {
                progress.show();
            }

        }

    }

    /**
     * Watches the Home button so Constant.PLAYER_HOME_PRESSED becomes true on a short or long
     * press; onResume sets it back to false, so the flag only marks that the user left with Home
     * since the last resume. onDestroy stops the watcher.
     */
    public void Homewatcher() {

        mHomeWatcher = new HomeWatcher(this);
        mHomeWatcher.setOnHomePressedListener(new OnHomePressedListener() {

            @Override
            public void onHomePressed() {
                Constant.PLAYER_HOME_PRESSED = true;
            }

            @Override
            public void onHomeLongPressed() {
                Constant.PLAYER_HOME_PRESSED = true;

            }
        });
        mHomeWatcher.startWatch();


    }

    /**
     * Unregisters only the download receiver that onResume registers; every other receiver stays
     * until onDestroy, so service and notification events still reach a paused player.
     */
    @Override
    protected void onPause() {
        super.onPause();
        Log.e(TAG, "Pause called");
        unregisterReceiver(myReceiver);
    }

    /**
     * Handles the activity being brought back with a new intent whose "from" extra is "image" or
     * "player"; any exception is logged and the intent otherwise ignored.
     */
    @Override
    protected void onNewIntent(Intent intent) {
        try {
            super.onNewIntent(intent);
            Log.e("Playeractivity", "on New Intent");
            if (intent.hasExtra("from")) {
                Log.d("from", "image");
                // From "image" the play/pause receiver is registered again; when one already
                // exists it is unregistered first so that a single instance receives the
                // notification action.
                if (intent.getStringExtra("from").equalsIgnoreCase("image")) {
                    if (reciever_playpause == null) {
                        reciever_playpause = new PlayPause();
                        RegisterReciever();
                    } else {
                        unregisterReceiver(reciever_playpause);
                        Constant.player_registered = false;
                        RegisterReciever();
                    }
                } else if (intent.getStringExtra("from").equalsIgnoreCase("player")) {
                    // From "player" the station is read from whichever service matches the current
                    // mode, and FROM is then taken from the station's own type so later branches
                    // follow the item that is actually playing.
                    Log.e("Playeractivity", "on New Intent player");
                    if (Constant.FROM.equalsIgnoreCase("Podcast") || Constant.FROM.equalsIgnoreCase("recording") || Constant.FROM.equalsIgnoreCase("offline")) {
                        station = RadiophonyService.getInstance().getPlayingRadioStation();
                    } else {
                        station = BassService.getInstance().getStation();
                    }
                    Constant.FROM = station.getType();
                    // Views and listeners are refreshed for the resumed item; initControls also
                    // re-reads the current media volume.
                    initControls();
                    SetToolBar();
                    GetFrom();
                }
            }

        } catch (Exception e){
            Log.e(TAG,e.toString());
        }

    }

    /**
     * A one-button alert that only informs; dismissing it changes no playback state.
     */
    public void ShowError() {
        new AlertDialog.Builder(this)
                .setTitle("Error").setMessage("Error Playing Playback")

                .setPositiveButton(android.R.string.ok, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();
                    }
                })
                .show();


    }

    public void ShowErrorDown() {
        new AlertDialog.Builder(this)
                .setTitle("Error").setMessage("Error in Downloading!! or file already downloaded")

                .setPositiveButton(android.R.string.ok, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();
                    }
                })
                .show();


    }

    /**
     * Shown when a podcast's stored download status is 2, right after the button switches to the
     * downloaded icon.
     */
    public void ShowMessage() {
        new AlertDialog.Builder(this)
                .setMessage(getString(R.string.check_download))

                .setPositiveButton(android.R.string.ok, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();
                    }
                })
                .show();


    }

    /**
     * Initialises the ads SDK and loads a banner unless HistoryPref reports ads turned off; in
     * that case the ad view keeps whatever visibility the layout gives it and no request is made.
     */
    public void LoadAd() {
        MobileAds.initialize(getApplicationContext(), getResources().getString(R.string.banner_ad_unit_id));
        AdView mAdView = findViewById(R.id.adView);
        AdRequest adRequest = new AdRequest.Builder().build();
        if (HistoryPref.getInstance(this).GetNoAds() == false) {
            mAdView.setVisibility(View.VISIBLE);
            mAdView.loadAd(adRequest);
        }

    }

    /**
     * Setup order matters: window flags and theme come before setContentView, init binds views and
     * registers receivers before anything reads them, and SetMusicData runs after the progress
     * dialog and refresh receiver exist, since it dismisses the one and the other may call it
     * again.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // requestWindowFeature must run before setContentView, so the full-screen preference is
        // applied first.
        if (MyPreference.getInstance(this).isStatus()) {
            requestWindowFeature(Window.FEATURE_NO_TITLE);
            getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
        }

        // The theme is applied before the layout is inflated so the inflated views take its
        // colours.
        setTheme(new Common(this).getThemeStyle());
        setContentView(R.layout.music_player);

        common = new Common(this);
        sggsPref = SggsSettingPref.getInstance(this);

        init();

        intentForService = new Intent("send_to_service_data");
        intentForServiceR = new Intent("send_to_radio_service_data");
        if (!Constant.FROM.equalsIgnoreCase("Podcast") || !Constant.FROM.equalsIgnoreCase("recording") || !Constant.FROM.equalsIgnoreCase("offline")) {
            isAudioPlayService();
        }
        // init has already registered a RefreshDataBroadCast; it is unregistered here and a new
        // instance is registered further down, so exactly one listens for "senddata".
        LocalBroadcastManager.getInstance(getApplicationContext()).unregisterReceiver(refreshBroadCast);
        refreshBroadCast = new RefreshDataBroadCast();
        // Uses the dialog init created; SetMusicData below dismisses it again once the station is
        // resolved.
        ShowProgress();
        setVolumeControlStream(AudioManager.STREAM_MUSIC);
        SetToolBar();
        initControls();
        SetListeners();


        // Only present after a recreation; GetFrom reads time_e to resume the recording timer.
        if (savedInstanceState != null) {
            time_e = savedInstanceState.getLong(KEY_ELAPSED_TIME);
        }

        // Shapes the controls for the current mode before the ad, the station labels and the music
        // data load.
        GetFrom();
        LoadAd();
        // In landscape the station image toggles which of frameCircle and linearUpPart is drawn on
        // top; invalidate and requestLayout on the parent make the new order take effect. The
        // upper part cannot be brought back while a recording runs; a toast says so instead.
        iv_station.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (getResources().getConfiguration().orientation == ORIENTATION_LANDSCAPE) {
                    if (frameLand == null)
                        frameLand = findViewById(R.id.frameLand);

                    if (!Click) {
                        frameCircle.bringToFront();
                        ((View) frameCircle.getParent()).invalidate();
                        ((View) frameCircle.getParent()).requestLayout();
                        Click = true;
                    } else {
                        Log.e(TAG, "Recording is== " + Constant.IS_RECORDING_ALIVE);
                        if (Constant.IS_RECORDING_ALIVE == false) {
                            linearUpPart.bringToFront();
                            ((View) linearUpPart.getParent()).invalidate();
                            ((View) linearUpPart.getParent()).requestLayout();
                            Click = false;
                        } else {
                            Toast.makeText(PlayerBASSActivity.this, "Recording is in Progress", Toast.LENGTH_SHORT).show();
                        }
                    }
                }
            }
        });

        // Fills the station, artist and album labels from Constant before SetMusicData reads the
        // service.
        GetStationList();
        Log.e("111111", "Oncreate");

        Homewatcher();
        progressDialog = new ProgressDialog(PlayerBASSActivity.this);
        LocalBroadcastManager.getInstance(getApplicationContext()).registerReceiver(refreshBroadCast, new IntentFilter("senddata"));
        // Enables the record button, resolves the current station and starts the Timer that drives
        // the time and seek bar updates.
        SetMusicData();
        // Recordings and offline files get a tag-details dialog instead of lyrics; either dialog
        // is only built here and shown later from the lyrics menu item.
        if (Constant.FROM.equalsIgnoreCase("recording") || Constant.FROM.equalsIgnoreCase("offline")) {
            showMetadataDialog();
        } else {
            SetupLyrics(false);
        }

    }

    /**
     * A running recording blocks leaving; every other path lets the system handle back and sets
     * Constant.is_destroy, which ShowProgress checks. A visible buffering dialog is cancelled
     * first.
     */
    @Override
    public void onBackPressed() {

        if (Constant.IS_RECORDING_ALIVE) {
            Toast.makeText(PlayerBASSActivity.this, "Recording is in Progress", Toast.LENGTH_LONG).show();
        } else if (Constant.HOME_PRESSED) {
            super.onBackPressed();
            Constant.is_destroy = true;
            Constant.HOME_PRESSED = false;
        } else if (PlayerBASSActivity.progress != null && PlayerBASSActivity.progress.isShowing()) {
            PlayerBASSActivity.progress.cancel();
            super.onBackPressed();
            Constant.is_destroy = true;
        } else {
            super.onBackPressed();
            Constant.is_destroy = true;
        }
    }

    /**
     * Sets the download button icon from the stored status for Constant.STREAMING_URL: 1 shows the
     * pause icon, 0 and 3 the download icon, and 5 leaves the icon unchanged. For 2 the file is
     * looked up by the name RunningDao saved for the URL; if that file is gone the status is reset
     * to 0 so the next tap offers the download again.
     */
    void setBackground() {
        int value = dao.getStatusByUrl(Constant.STREAMING_URL);
        Log.e("taggg Status", "" + value);
        if (value == 5) {
            return;
        } else if (value == 2) {
            String old_name = rdao.getNameByUrl(Constant.STREAMING_URL);
            // Example: a saved name "Kirtan" resolves to StorageUtils.FILE_ROOT + "/Kirtan.mp3".
            File downloadedFile = new File(StorageUtils.FILE_ROOT + "/" + old_name + ".mp3");
            if (downloadedFile.exists()) {
                iv_rec.setImageResource(R.drawable.downloded);

            } else {
                iv_rec.setImageResource(R.drawable.download);
                dao.updateStatusByUrl(Constant.STREAMING_URL, 0);
            }
        } else if (value == 1) {
            iv_rec.setImageResource(R.drawable.pause);
        } else if (value == 3) {

            iv_rec.setImageResource(R.drawable.download);
        } else if (value == 0) {
            iv_rec.setImageResource(R.drawable.download);
        }
    }

    /**
     * Shows and hides controls for the mode in Constant.FROM: podcasts get the download button,
     * progress text and seek bar; recordings and offline files get the seek bar without record or
     * download; live modes get the record button and its timer. Podcast mode also creates the DAOs
     * and DownloadControl that setBackground, onClick and the skip methods use, so GetFrom must
     * run in podcast mode before those do. Modes not listed change nothing, and an exception is
     * logged with the layout partly set.
     */
    public void GetFrom() {
        try {

            String From = Constant.FROM;
            Log.e("frommm", "from in get from==" + From);

            if (From.equalsIgnoreCase("podcast")) {
                // For a podcast the stream URL comes from the launching intent's "StreamingUrl"
                // extra.
                StreamingUrl = getIntent().getStringExtra("StreamingUrl");
                iv_rec.setImageResource(R.drawable.download);
                relative_recording.setVisibility(View.VISIBLE);
                relative_seek.setVisibility(View.VISIBLE);
                relative.setVisibility(View.GONE);
                tv_Message_Podcast.setVisibility(View.VISIBLE);
                chronometer.setVisibility(View.GONE);
                tv_prgs.setVisibility(View.VISIBLE);
                tv_rec_title.setVisibility(View.GONE);
                dao = new DownloadDao(this);
                rdao = new RunningDao(this);
                control = new DownloadControl(this);
                setBackground();

            } else if (From.equalsIgnoreCase("recording") || From.equalsIgnoreCase("offline")) {
                // Setting IS_RECORDING makes SetMusicData use the bundled icon and skip the
                // stream-title listener.
                Constant.IS_RECORDING = true;
                Log.e("qqqqqq", "111111");
                iv_rec.setVisibility(View.GONE);
                relative_seek.setVisibility(View.VISIBLE);
                relative.setVisibility(View.GONE);
                chronometer.setVisibility(View.GONE);
                tv_rec_title.setVisibility(View.GONE);
            } else if (From.equalsIgnoreCase("recent") || From.equalsIgnoreCase("fav") || From.equalsIgnoreCase("cat") || From.equalsIgnoreCase("popular") || From.equalsIgnoreCase("fav") || From.equalsIgnoreCase("radio")) {
                // A recording that was running when the activity was recreated is picked up again:
                // the chronometer resumes from the saved base and the stop icon is shown.
                if (Constant.IS_RECORDING_ALIVE) {

                    chronometer.setBase(time_e);
                    chronometer.setVisibility(View.VISIBLE);
                    tv_rec_title.setVisibility(View.VISIBLE);
                    iv_rec.setImageResource(R.drawable.stop);
                    Constant.IS_RECORDING_ALIVE = true;
                    relative_recording.setVisibility(View.VISIBLE);
                    chronometer.start();
                } else {
                    iv_rec.setVisibility(View.VISIBLE);
                    iv_rec.setImageResource(R.drawable.rec_play);
                }
                relative.setVisibility(View.VISIBLE);
                relative_seek.setVisibility(View.GONE);

            }
        } catch (Exception e) {
            Log.e("PlayerActivity",e.toString());
        }

    }

    /**
     * Marks the player as gone in Constant, stops the update loop and Timer, and unregisters the
     * receivers that init and onResume registered, clearing the registration flags the Register
     * methods set.
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
        Log.d("destroyed Called", "destroyed called");
        Constant.is_destroy = true;
        Constant.IS_PLAYERACTIVITY = false;
        // myHandler is only non-null after SetMusicData created the Timer and task, so the same
        // check covers cancelling them.
        if (myHandler != null) {
            myHandler.removeCallbacks(UpdateSongTime);
            timer.cancel();
            myTimerTask.cancel();
        }
        if (mHomeWatcher != null)
            mHomeWatcher.stopWatch();
        unregisterReceiver(reciever_playpause);
        unregisterReceiver(reciever_next);
        unregisterReceiver(reciever_previous);
        Constant.is_nextRegisterd = false;
        Constant.is_previousRegisterd = false;
        Constant.player_registered = false;
        unregisterReceiver(receiverPlay);
        unregisterReceiver(receiverOffline);
        unregisterReceiver(bufferingRadioReceiver);
        unregisterReceiver(connectingRadioReceiver);
        unregisterReceiver(bufferingPodcastReceiver);
        unregisterReceiver(connectingPodcastReceiver);
        LocalBroadcastManager.getInstance(getApplicationContext()).unregisterReceiver(refreshBroadCast);
        if (mSTimeBroadcast != null)
            LocalBroadcastManager.getInstance(getApplicationContext()).unregisterReceiver(mSTimeBroadcast);
    }

    /**
     * Volume keys move the volume seek bar by one step instead of reaching the system; the seek
     * bar's listener from initControls then sets the media stream volume, and the seek bar clamps
     * the value to its range, so pressing up at maximum changes nothing. Returning true consumes
     * the key.
     */
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_VOLUME_UP) {
            int value = volumeSeekbar.getProgress();
            volumeSeekbar.setProgress(value + 1);
            return true;
        } else if (keyCode == KeyEvent.KEYCODE_VOLUME_DOWN) {
            int value = volumeSeekbar.getProgress();
            volumeSeekbar.setProgress(value - 1);
            return true;
        } else
            return super.onKeyDown(keyCode, event);
    }

    /**
     * Saves the recording chronometer's base so GetFrom can restore it after recreation.
     */
    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        outState.putLong(KEY_ELAPSED_TIME, chronometer.getBase());
    }


    /**
     * Runs on every return to the screen: re-registers the sleep-timer and download receivers,
     * refreshes the station labels and reapplies the theme colours.
     */
    @Override
    protected void onResume() {
        super.onResume();
        Log.e("", "calling on resume");
        // The old sleep receiver is unregistered before a new one replaces it, so repeated resumes
        // never leave several listening; the new one is registered only when MyPreference's count
        // is 1.
        if (mSTimeBroadcast != null)
            LocalBroadcastManager.getInstance(getApplicationContext()).unregisterReceiver(mSTimeBroadcast);
        mSTimeBroadcast = new SleeperTimeBroadcast();
        if (MyPreference.getInstance(this).getCount() == 1)
            LocalBroadcastManager.getInstance(getApplicationContext())
                    .registerReceiver(mSTimeBroadcast, new IntentFilter(HomeActivity.COPA_MESSAGE));
        // Paired with the unregister in onPause.
        myReceiver = new MyReceiver();
        IntentFilter filter = new IntentFilter();
        filter.addAction("com.example.downloader.receiver");
        registerLocalReceiver(myReceiver, filter);
        Constant.PLAYER_HOME_PRESSED = false;
        GetStationList();
        Top_color = common.toolBarColor();
        selected_color = common.toolBarSelectedColor();
        light_color = common.getFloatColor();
        land_color = common.getLandColor();
        toolbar.setBackgroundColor(Top_color);
        if (getResources().getConfiguration().orientation == ORIENTATION_LANDSCAPE) {
            iv_background.setBackgroundColor(land_color);
            linearUpPart.setBackgroundColor(land_color);

        } else
            iv_background.setBackgroundColor(light_color);

        linearTop.setBackgroundColor(selected_color);
        // The download service manager is fetched only while the app is in the foreground; onClick
        // and ShowDownloadDialog use mServiceManager to pause, resume and queue podcast downloads.
        if (HomeActivity.isAppOnForeground(this)) {
            mServiceManager = ServiceManager.getInstance(this);
        } else {
            Log.e(TAG, "APP is in Background");
        }


    }

    /**
     * Binds views and registers the receivers onDestroy unregisters; it sets
     * Constant.IS_PLAYERACTIVITY and clears Constant.is_destroy so other code sees the player as
     * open.
     */
    public void init() {
        toolbar = findViewById(R.id.toolbar);
        toolbar.setVisibility(View.VISIBLE);
        iv_station = findViewById(R.id.iv_station);
        iv_background = findViewById(R.id.iv_background);
        tv_station_name = findViewById(R.id.tv_station_name);
        tv_station_name.setSelected(true);
        tv_artist = findViewById(R.id.tv_artist);
        tv_artist.setSelected(true);

        myPreference = MyPreference.getInstance(this);
        txtBuffer = findViewById(R.id.txtBuffer);
        txtBuffer.setVisibility(View.GONE);
        fragment_container = findViewById(R.id.fragment_container1);
        iv_playpause = findViewById(R.id.iv_playupause);
        iv_forward = findViewById(R.id.iv_forward);
        iv_backward = findViewById(R.id.iv_backward);
        iv_rec = findViewById(R.id.iv_rec);
        // Record and download stay disabled until SetMusicData has resolved the station.
        iv_rec.setEnabled(false);
        tv_album = findViewById(R.id.tv_album);
        chronometer = findViewById(R.id.chronometer);
        tv_start_time = findViewById(R.id.tv_starttime_progress);

        seekBar = findViewById(R.id.seek_playback);
        tv_final_time = findViewById(R.id.tv_total_time);
        relative = findViewById(R.id.relative);
        relative_seek = findViewById(R.id.relative_seek);
        iv_alarm = findViewById(R.id.iv_alarm);
        tv_timer_value = findViewById(R.id.tv_timer);
        tv_rec_title = findViewById(R.id.tv_rec_title);
        txtTitle = findViewById(R.id.txtTitle);
        tv_prgs = findViewById(R.id.tv_prgs);
        relative_recording = findViewById(R.id.relative_recording);
        relative_timer = findViewById(R.id.relative_sleeper);
        linearTop = findViewById(R.id.linearTop);
        frameCircle = findViewById(R.id.frameCircle);
        linearUpPart = findViewById(R.id.linearUpPart);
        iv_progress = findViewById(R.id.iv_progress);
        tv_Message = findViewById(R.id.tv_Message);
        tv_Message_Podcast = findViewById(R.id.tv_Message_Podcast);
        // When something is already playing, the play/pause button replaces the loading indicator
        // at once instead of waiting for the PLAYING_NOW broadcast.
        if (Constant.IS_PLAYING) {
            iv_progress.setVisibility(View.GONE);
            iv_playpause.setVisibility(View.VISIBLE);
        }

        Constant.IS_PLAYERACTIVITY = true;
        Constant.is_destroy = false;
        progress = new ProgressDialog(this);
        relative_recording.setVisibility(View.GONE);
        count = HistoryPref.getInstance(this).getCount();
        RegisterReciever();
        RegisterNextReciever();
        RegisterPreviousReciever();


        // These receivers turn service broadcasts into screen states: playing, offline, and the
        // buffering and connecting messages for radio and podcasts.
        receiverPlay = new PLayLevelReceiver();
        registerLocalReceiver(receiverPlay, new IntentFilter("PLAYING_NOW"));
        receiverOffline = new OfflineRadioReceiver();
        registerLocalReceiver(receiverOffline, new IntentFilter("OFFLINE"));


        bufferingRadioReceiver = new BufferingRadioReceiver();
        registerLocalReceiver(bufferingRadioReceiver, new IntentFilter("BUFFERING_NOW"));

        connectingRadioReceiver = new ConnectingRadioReceiver();
        registerLocalReceiver(connectingRadioReceiver, new IntentFilter("CONNECTING_NOW"));

        bufferingPodcastReceiver = new BufferingPodcastReceiver();
        registerLocalReceiver(bufferingPodcastReceiver, new IntentFilter("BUFFERING_NOW_PODCAST"));

        connectingPodcastReceiver = new ConnectingPodcastReceiver();
        registerLocalReceiver(connectingPodcastReceiver, new IntentFilter("CONNECTING_NOW_PODCAST"));

        // First registration of the refresh receiver; onCreate swaps it for a new instance right
        // after init returns.
        refreshBroadCast = new RefreshDataBroadCast();
        LocalBroadcastManager.getInstance(getApplicationContext()).registerReceiver(refreshBroadCast, new IntentFilter("senddata"));


    }

    /**
     * Builds, but does not show, a dialog describing the local file at Constant.STREAMING_URL: ID3
     * artist, album and comment from MyID3, genre, duration and cover art from
     * MediaMetadataRetriever, and name, folder, size and modification time from the file. A row
     * whose value is missing is hidden. Its favourite, share and back buttons act on station and
     * on the dialog itself.
     */
    private void showMetadataDialog() {

        dialogmetadata = new Dialog(this, common.getThemeStyle());
        if (MyPreference.getInstance(this).isStatus()) {
            dialogmetadata.getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
        }
        dialogmetadata.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialogmetadata.setCanceledOnTouchOutside(false);
        dialogmetadata.setContentView(R.layout.metadata_info);
        TextView txtName = dialogmetadata.findViewById(R.id.txtName);
        TextView txtArtist = dialogmetadata.findViewById(R.id.txtArtist);
        TextView txtAlbum = dialogmetadata.findViewById(R.id.txtAlbum);
        TextView txtGenre = dialogmetadata.findViewById(R.id.txtGenre);
        TextView txtComment = dialogmetadata.findViewById(R.id.txtComment);
        TextView txtDuration = dialogmetadata.findViewById(R.id.txtDuration);
        TextView txtSize = dialogmetadata.findViewById(R.id.txtSize);
        TextView txtPath = dialogmetadata.findViewById(R.id.txtPath);
        TextView lastModified = dialogmetadata.findViewById(R.id.lastModified);

        LinearLayout linearModified = dialogmetadata.findViewById(R.id.linearModified);
        LinearLayout linearPath = dialogmetadata.findViewById(R.id.linearPath);
        LinearLayout linearSize = dialogmetadata.findViewById(R.id.linearSize);
        LinearLayout linearDuration = dialogmetadata.findViewById(R.id.linearDuration);
        LinearLayout linearComment = dialogmetadata.findViewById(R.id.linearComment);
        LinearLayout linearGenre = dialogmetadata.findViewById(R.id.linearGenre);
        LinearLayout linearAlbum = dialogmetadata.findViewById(R.id.linearAlbum);
        LinearLayout linearArtist = dialogmetadata.findViewById(R.id.linearArtist);
        LinearLayout linearName = dialogmetadata.findViewById(R.id.linearName);
        RelativeLayout relOption = dialogmetadata.findViewById(R.id.relOption);
        relOption.setBackgroundColor(common.toolBarColor());
        LinearLayout linearBig = dialogmetadata.findViewById(R.id.linearBig);
        linearBig.setBackgroundColor(common.statusBarColor());


        // A failed ID3 read leaves src_set null; the artist, album and comment rows then keep
        // their layout defaults.
        MusicMetadataSet src_set = null;
        File file = new File(Constant.STREAMING_URL);
        try {
            src_set = new MyID3().read(file);
        } catch (IOException e) {
            e.printStackTrace();
        }
        if (src_set != null) {
            IMusicMetadata metadata = src_set.getSimplified();

            String artist = metadata.getArtist();
            String album = metadata.getAlbum();
            String comment = metadata.getComment();
            Log.e(TAG, "Artist name== " + artist);
            Log.e(TAG, "album name== " + album);
            Log.e(TAG, "comment name== " + comment);

            if (artist != null) {
                txtArtist.setText(artist);
            } else {
                linearArtist.setVisibility(View.GONE);
            }
            if (album != null) {
                txtAlbum.setText(album);
            } else {
                linearAlbum.setVisibility(View.GONE);
            }

            if (comment != null) {
                txtComment.setText(comment);
            } else {
                linearComment.setVisibility(View.GONE);
            }
        }

        // The file is opened a second time through the platform retriever, which supplies genre,
        // duration and cover art.
        MediaMetadataRetriever retriever = new MediaMetadataRetriever();
        retriever.setDataSource(Constant.STREAMING_URL);
        String genre = retriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_GENRE);
        String durationStr = retriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_DURATION);
        int millSecond = durationStr != null ? Integer.parseInt(durationStr) : 0;
        long duration = millSecond;
        long minute = 0;
        // Duration is split into minutes and seconds without zero padding: "185000" ms gives 185
        // s, then 3 and 5, shown as "3:5"; under a minute, minute stays 0.
        long second = TimeUnit.MILLISECONDS.toSeconds(duration);
        if (second >= 60) {
            minute = second / 60;
            second = second % 60;
        }
        if (durationStr != null) {
            txtDuration.setText(minute + ":" + second);
        } else {
            linearDuration.setVisibility(View.GONE);
        }
        if (genre != null) {
            txtGenre.setText(genre);
        } else {
            linearGenre.setVisibility(View.GONE);
        }

        txtPath.setText(file.getParent());
        txtName.setText(file.getName());

        // Size in megabytes with two decimals: a 3,145,728-byte file gives 3072 KB, and 3072 /
        // 1024f is shown as "3.00". Integer division first drops any remainder under 1 KB.
        int file_size = Integer.parseInt(String.valueOf(file.length() / 1024));
        txtSize.setText(String.format("%.2f", file_size / 1024f));

        // Last-modified time as day, short month, year and 12-hour clock with AM/PM.
        Date lastModDate = new Date(file.lastModified());
        lastModified.setText(new SimpleDateFormat("dd MMM yyyy hh:mm aaa").format(lastModDate));


        final ImageView imgFAv = dialogmetadata.findViewById(R.id.imgFAv);
        ImageView imgPlaylist = dialogmetadata.findViewById(R.id.imgPlaylist);
        ImageView imgShare = dialogmetadata.findViewById(R.id.imgShare);
        ImageView imgBackMeta = dialogmetadata.findViewById(R.id.imgBack);
        ImageView imgMeta = dialogmetadata.findViewById(R.id.imgMeta);

        // The icon reflects station at build time; the click listener checks and updates the
        // stored favourites on each tap.
        if (myPreference.isFavorite(station))
            imgFAv.setImageResource(R.drawable.ic_fav_fill);
        else
            imgFAv.setImageResource(R.drawable.ic_fav);

        imgBackMeta.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialogmetadata.dismiss();
            }
        });

        imgFAv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (myPreference.isFavorite(station)) {
                    myPreference.removeFavorite(PlayerBASSActivity.this, station);
                    imgFAv.setImageResource(R.drawable.ic_fav);
                } else {
                    myPreference.addFavorite(PlayerBASSActivity.this, station);
                    imgFAv.setImageResource(R.drawable.ic_fav_fill);
                }
            }
        });

        imgShare.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Shares a Uri built from the plain file path, unlike the share menu item, which
                // goes through FileProvider.
                File file = new File(Constant.STREAMING_URL);
                Uri uri = Uri.parse(file.getAbsolutePath());
                common.shareAudio(uri);
            }
        });


        // Embedded cover art is decoded when present; otherwise the app icon is shown.
        byte[] art = retriever.getEmbeddedPicture();
        Bitmap songImage;
        if (art != null) {
            songImage = BitmapFactory
                    .decodeByteArray(art, 0, art.length);
            imgMeta.setImageBitmap(songImage);
            imgMeta.setAdjustViewBounds(true);
        } else {
            imgMeta.setImageResource(R.drawable.app_icon);
            imgMeta.setAdjustViewBounds(true);
        }
        // The retriever is released once every value is read; a failure there is only printed.
        try {
            retriever.release();
        } catch (Exception e) {
            e.printStackTrace();
        }

        dialogmetadata.getWindow().getAttributes().windowAnimations = R.style.DialogTheme;
    }

    /**
     * Builds the lyrics dialog once and reuses it, but recomputes its content on every call from
     * station's lyrics text: text containing "http" opens in the WebView, other non-empty text is
     * read as a shabad id whose lines are listed, and empty text shows the local no-info page.
     * Click listeners are set again on each call, replacing the previous ones. The dialog is only
     * shown from the lyrics menu item.
     */
    public void SetupLyrics(boolean set) {
        if (lyricsDialog == null) {
            lyricsDialog = new Dialog(this, common.getThemeStyle());
            if (MyPreference.getInstance(this).isStatus()) {
                lyricsDialog.getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
            }
            lyricsDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
            lyricsDialog.setCanceledOnTouchOutside(false);
            lyricsDialog.setContentView(R.layout.lyrics_dialog);

            linearLayout = lyricsDialog.findViewById(R.id.linearTtitle);
            linearAvi = lyricsDialog.findViewById(R.id.linearAvi);
            linears = lyricsDialog.findViewById(R.id.linears);
            txtInfo = lyricsDialog.findViewById(R.id.txtInfo);


            imgRefresh = lyricsDialog.findViewById(R.id.imgRefresh);
            imgBack = lyricsDialog.findViewById(R.id.imgBack);
            imgSetting = lyricsDialog.findViewById(R.id.imgSetting);
            imgwBack = lyricsDialog.findViewById(R.id.imgwBack);
            imgJump = lyricsDialog.findViewById(R.id.imgJump);

            lv_drawer_settings = lyricsDialog.findViewById(R.id.lv_drawer_settings);
            dpref = DialogSettingPref.getInstance(PlayerBASSActivity.this);

            webLyrics = lyricsDialog.findViewById(R.id.webLyrics);
        }
        // With a null station Lyrics keeps its previous value, so the content is built from the
        // last station's text.
        if (station != null) {
            Lyrics = station.getLyrics();
        }

        // Refresh reloads the current page and shows the loading view until onPageFinished swaps
        // them back.
        imgRefresh.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                webLyrics.loadUrl(webLyrics.getUrl());
                linearAvi.setVisibility(View.VISIBLE);
                webLyrics.setVisibility(View.GONE);

            }
        });
        imgBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                lyricsDialog.dismiss();
            }
        });
        imgSetting.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showTranslateDialog();
            }
        });
        imgwBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The in-dialog back button only navigates back when the WebView is not on the
                // original lyrics URL.
                if (!webLyrics.getUrl().equalsIgnoreCase(Lyrics)) {
                    webLyrics.goBack();
                }
            }
        });


        Log.e(TAG, "Value of top color is === " + Top_color);
        linearLayout.setBackgroundColor(common.toolBarColor());



        Log.e(TAG, "Lyrics of this station== " + Lyrics);
        webLyrics.setVisibility(View.GONE);
        lv_drawer_settings.setVisibility(View.GONE);
        linearAvi.setVisibility(View.VISIBLE);
        txtInfo.setVisibility(View.GONE);
        imgJump.setVisibility(View.GONE);
        imgSetting.setVisibility(View.VISIBLE);
        // Starting state for every call: loading view shown, list and info line hidden; the
        // branches below change it.
        if (Lyrics != null && Lyrics.length() > 0) {
            if (Lyrics.contains("http")) {
                imgwBack.setVisibility(View.VISIBLE);
                imgSetting.setVisibility(View.GONE);
                linears.setText("Information");
                lv_drawer_settings.setVisibility(View.GONE);
                // JavaScript, DOM storage and a wide viewport let ordinary web pages render in the
                // dialog; pinch zoom is allowed without on-screen zoom buttons.
                webLyrics.getSettings().setJavaScriptEnabled(true);
                webLyrics.getSettings().setBuiltInZoomControls(true);
                webLyrics.getSettings().setDisplayZoomControls(false);
                webLyrics.getSettings().setDomStorageEnabled(true);
                webLyrics.setBackgroundColor(Color.TRANSPARENT);
                webLyrics.getSettings().setLoadWithOverviewMode(true);
                webLyrics.getSettings().setUseWideViewPort(true);
                // Links open inside the WebView, since shouldOverrideUrlLoading loads them itself
                // and returns true; load errors appear as a toast.
                webLyrics.setWebViewClient(new WebViewClient() {
                    @Override
                    public boolean shouldOverrideUrlLoading(WebView view, String url) {
                        Log.e(TAG, "Processing webview url click...");
                        view.loadUrl(url);
                        return true;
                    }

                    @Override
                    public void onPageFinished(WebView view, String url) {
                        Log.e(TAG, "Finished loading URL: " + url);
                        keyDown = 1;
                        webLyrics.setVisibility(View.VISIBLE);
                        linearAvi.setVisibility(View.GONE);
                        lv_drawer_settings.setVisibility(View.GONE);
                    }


                    @Override
                    public void onReceivedError(WebView view, int errorCode, String description, String failingUrl) {
                        Log.e(TAG, "Error: " + description);
                        Toast.makeText(PlayerBASSActivity.this, "Oh no! " + description, Toast
                                .LENGTH_SHORT).show();
                    }
                });
                // A link containing "pdf" is wrapped in an online document viewer address because
                // the WebView does not render PDF files itself.
                if (Lyrics.contains("pdf"))
                    webLyrics.loadUrl("https://docs.google.com/viewer?url=" + Lyrics);
                else
                    webLyrics.loadUrl(Lyrics);
            } else {
                imgJump.setVisibility(View.VISIBLE);
                imgwBack.setVisibility(View.GONE);
                linears.setText("Lyrics");
                webLyrics.setVisibility(View.GONE);
                linearAvi.setVisibility(View.GONE);
                lv_drawer_settings.setVisibility(View.VISIBLE);
                webLyrics.setVisibility(View.GONE);


                // the shabad id range tells which granth the lyrics come from
                List<Ang_Details> list_Ang = new ArrayList<>();
                String granthKey = "", Writer = "";
                // In this branch the lyrics text must be a decimal number; Integer.parseInt throws
                // NumberFormatException for anything else.
                int Shabad_id = Integer.parseInt(station.getLyrics());
                // Worked example: id 6000 is above 5540 and at most 7164, so it reads
                // BhaiGurdaasDao and sets GranthId 3; id 7200 falls between ranges, list_Ang stays
                // empty, no adapter is set and txtInfo stays hidden.
                if (Shabad_id < 5541 && Shabad_id > 0) {
                    granthDao = new GranthDao(this);
                    list_Ang = granthDao.GetdataByShabad(Shabad_id + "");
                    GranthId = 1;
                    granthKey = "Sri Guru Granth Sahib Ji";
                } else if (Shabad_id <= 7164 && Shabad_id > 5540) {
                    gurdasDao = new BhaiGurdaasDao(this);
                    list_Ang = gurdasDao.GetdataByShabad(Shabad_id + "");
                    GranthId = 3;
                    granthKey = "Bhai Gurdas Ji Vaaran";

                } else if (Shabad_id <= 7402 && Shabad_id > 7320) {
                    nandDao = new BhaiNandDao(this);
                    list_Ang = nandDao.GetdataByShabad(Shabad_id + "");
                    GranthId = 4;
                    granthKey = "Bhai Nand Lal Ji Varran";

                } else if (Shabad_id <= 12809 && Shabad_id > 11615) {
                    GranthId = 2;
                    dasamDao = new DasamGranthDao(this);
                    list_Ang = dasamDao.GetdataByShabad(Shabad_id + "");
                    granthKey = "Sri Dasam Granth Sahib";
                } else if (Shabad_id <= 12812 && Shabad_id > 12809) {
                    GranthId = 5;
                    ugarDao = new UggardantiDao(this);
                    list_Ang = ugarDao.GetdataByShabad(Shabad_id + "");
                    granthKey = "Uggardanti";
                }

                // The info line, adapter and jump button are set up only when the lookup returned
                // rows; the null check also covers a DAO that returns null.
                if (list_Ang != null && list_Ang.size() > 0) {
                    txtInfo.setVisibility(View.VISIBLE);
                    txtInfo.setSelected(true);
                    // The first row's page is the one the jump button opens.
                    final int lPage = list_Ang.get(0).getPage_no();

                    String baaniPrefix;
                    // Worked example: pages 5 and 1400 get the "Baani- " prefix before the raag
                    // name; pages 1000 and 1429 do not.
                    if ((lPage >= 14 && lPage <= 1354) || (lPage >= 1429)) {
                        baaniPrefix = "";
                    } else {
                        baaniPrefix = "Baani- ";
                    }

                    // Writer comes from the first row whose writer text is longer than two
                    // characters; if no row qualifies it stays empty.
                    for (int i = 0; i < list_Ang.size(); i++) {
                        if (list_Ang.get(i).getWriter().length() > 2) {
                            Writer = list_Ang.get(i).getWriter();
                            break;
                        }
                    }
                    // Example: rows from page 1000 with writer W and raag R give granthKey + "
                    // (Ang-1000) W R".
                    String str = granthKey + " (Ang-" + list_Ang.get(0).getPage_no() + ") " + Writer + " " + baaniPrefix + list_Ang.get(0).getRaagEng();
                    txtInfo.setText(str);
                    lyricsAdapter = new LyricsAdapter(this, list_Ang);
                    lv_drawer_settings.setAdapter(lyricsAdapter);

                    // Asks for confirmation, then opens Activity_Guru_Granth with GranthId under
                    // "Granth" and the first row's page under "PageNo".
                    imgJump.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            new AlertDialog.Builder(PlayerBASSActivity.this)
                                    .setTitle("You want to go this Shabad Page")
                                    .setPositiveButton(android.R.string.yes, new DialogInterface.OnClickListener() {
                                        @Override
                                        public void onClick(DialogInterface dialog, int which) {
                                            dialog.dismiss();
                                            Bundle args = new Bundle();
                                            args.putInt("Granth", GranthId);
                                            args.putInt("PageNo", lPage);

                                            Intent myintent = new Intent(PlayerBASSActivity.this, Activity_Guru_Granth.class);
                                            myintent.putExtras(args);
                                            startActivity(myintent);

                                        }
                                    })
                                    .setNegativeButton(android.R.string.no, new DialogInterface.OnClickListener() {
                                        @Override
                                        public void onClick(DialogInterface dialog, int which) {
                                            dialog.dismiss();
                                        }
                                    })
                                    .show();


                        }
                    });
                }


            }
        } else {
            // With no lyrics text the refresh, settings and back buttons are hidden, so only the
            // local page is reachable.
            webLyrics.loadUrl(No_info);
            imgwBack.setVisibility(View.GONE);
            imgSetting.setVisibility(View.GONE);
            imgRefresh.setVisibility(View.GONE);
            lv_drawer_settings.setVisibility(View.GONE);
            webLyrics.setVisibility(View.VISIBLE);
        }


        // Enter and exit animations for the dialog window come from the DialogTheme style.
        lyricsDialog.getWindow().getAttributes().windowAnimations = R.style.DialogTheme;
    }

    /**
     * Installs the toolbar as the action bar with a back icon that refuses to leave while
     * recording. In landscape the title shows the station name, since GetStationList hides
     * tv_station_name there; otherwise it reads "Player".
     */
    public void SetToolBar() {
        setSupportActionBar(toolbar);
        toolbar.setNavigationIcon(R.drawable.ic_back);
        getSupportActionBar().setDisplayShowTitleEnabled(false);
        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (Constant.IS_RECORDING_ALIVE) {
                    Toast.makeText(PlayerBASSActivity.this, "Recording is in Progress", Toast.LENGTH_LONG).show();
                } else {
                    onBackPressed();
                }
            }
        });

        if (getResources().getConfiguration().orientation == ORIENTATION_LANDSCAPE)
            txtTitle.setText(Constant.RADIO_STATION_NAME);
        else
            txtTitle.setText("Player");


    }

    /**
     * Routes the player buttons to onClick and the playback seek bar to onProgressChanged, and
     * clears Constant.is_destroy.
     */
    public void SetListeners() {
        iv_playpause.setOnClickListener(this);
        iv_rec.setOnClickListener(this);
        iv_alarm.setOnClickListener(this);
        iv_backward.setOnClickListener(this);
        iv_forward.setOnClickListener(this);
        seekBar.setOnSeekBarChangeListener(this);
        Constant.is_destroy = false;
    }

    /**
     * Reloads the station list and refreshes the labels from Constant's cached artist, album and
     * station name; the station label is hidden in landscape, where the toolbar title shows it.
     */
    public void GetStationList() {
        list_stations = ListPreference.getInstance(this).getList(this);
        tv_artist.setText(Constant.ARTIST_NAME);
        tv_album.setText(Constant.ALBUM_NAME);
        tv_station_name.setText(Constant.RADIO_STATION_NAME);
        if (getResources().getConfiguration().orientation == ORIENTATION_LANDSCAPE)
            tv_station_name.setVisibility(View.GONE);
        else
            tv_station_name.setVisibility(View.VISIBLE);

    }

    /**
     * Resolves the current station from the service matching Constant.FROM and redraws the player
     * from Constant's state: play/pause icon, artwork, rotation and stream titles. It also
     * restarts the time updates: any previous loop and Timer are cancelled before a new Timer runs
     * MyTimerTask 2000 ms later, so repeated calls never leave two loops posting UpdateSongTime.
     * With no station it only logs.
     */
    public void SetMusicData() {
        iv_rec.setEnabled(true);
        // Closes any buffering dialog; this runs from onCreate, after a Radiophony skip and on
        // refresh messages 1 and 3.
        progress.dismiss();
        if (Constant.FROM.equalsIgnoreCase("Podcast") || Constant.FROM.equalsIgnoreCase("recording") || Constant.FROM.equalsIgnoreCase("offline")) {
            station = RadiophonyService.getInstance().getPlayingRadioStation();
        } else {
            station = BassService.getInstance().getStation();
        }

        if (station == null) {
            Log.e("Playeractivity", "station is null");
        } else {
            Log.e("Playeractivity", "station is not null");

            Log.e(TAG, "CAt NAme == " + station.getCat_name());
            cat_Name = station.getCat_name();

            tv_station_name.setText(Constant.RADIO_STATION_NAME);


            if (myHandler != null) {
                myHandler.removeCallbacks(UpdateSongTime);
                timer.cancel();
            }
            myHandler = new Handler();
            timer = new Timer();
            myTimerTask = new MyTimerTask();
            timer.schedule(myTimerTask, 2000);

            // Artwork while playing: recordings, items without an image and the placeholder path
            // use the bundled icon loaded with NO_CACHE; other items load Constant.IMAGE_URL
            // through Picasso.
            if (Constant.IS_PLAYING) {
                iv_playpause.setImageResource(R.drawable.pause_btn);
                if (Constant.IS_RECORDING) {
                    Picasso.with(this).load(R.drawable.app_icon_sahib).memoryPolicy(MemoryPolicy
                            .NO_CACHE).into(iv_station);
                } else if (Constant.IMAGE_URL.equals("") || Constant.IMAGE_URL.equals("image/app_icon_sahib.png")) {
                    Picasso.with(this).load(R.drawable.app_icon_sahib).memoryPolicy(MemoryPolicy
                            .NO_CACHE).into(iv_station);
                } else {
                    Picasso.with(this).load(Constant.IMAGE_URL).into(iv_station);
                }
                StartAnimation(iv_station);
                tv_artist.setSelected(true);
                // Stream titles are only fetched for non-recording items; a recording has no live
                // stream to read them from.
                if (!Constant.IS_RECORDING)
                    SetMetaData(Constant.STREAMING_URL);
            } else {
                // While paused the play icon is shown and the artwork stops rotating.
                iv_playpause.setImageResource(R.drawable.play_btn);
                if (Constant.IS_RECORDING) {
                    Picasso.with(this).load(R.drawable.app_icon_sahib).memoryPolicy(MemoryPolicy
                            .NO_CACHE).into(iv_station);
                } else {
                    Picasso.with(this).load(Constant.IMAGE_URL).into(iv_station);
                }
                StopAnimation(iv_station);
            }
        }

    }

    /**
     * Rotates the image once every 6000 ms, repeating without end, until StopAnimation clears it;
     * anim is kept so StopAnimation can tell whether a rotation was ever started.
     */
    public void StartAnimation(ImageView iv) {

        anim = AnimationUtils.loadAnimation(this, R.anim.rotate_arround_center_point);
        anim.setDuration(6000);
        anim.setRepeatCount(Animation.INFINITE);
        anim.setFillAfter(true);
        iv.startAnimation(anim);
    }

    /**
     * Does nothing until StartAnimation has run at least once.
     */
    public void StopAnimation(ImageView iv) {
        if (anim != null)
            iv.clearAnimation();
    }

    /**
     * Binds the volume seek bar to the media stream: its range comes from the stream's maximum,
     * its position from the current volume, and every change, from touch or from onKeyDown, is
     * written back. Errors are printed and leave the seek bar unbound.
     */
    private void initControls() {
        try {
            volumeSeekbar = findViewById(R.id.volume_seek_bar);
            audioManager = (AudioManager) getSystemService(Context.AUDIO_SERVICE);
            volumeSeekbar.setMax(audioManager.getStreamMaxVolume(AudioManager.STREAM_MUSIC));
            volumeSeekbar.setProgress(audioManager.getStreamVolume(AudioManager.STREAM_MUSIC));
            volumeSeekbar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
                @Override
                public void onProgressChanged(SeekBar arg0, int progress, boolean arg2) {
                    // Flag 0 sets the volume without showing the system volume panel.
                    audioManager.setStreamVolume(AudioManager.STREAM_MUSIC, progress, 0);
                    Log.d("volume value", progress + "");

                }

                @Override
                public void onStartTrackingTouch(SeekBar arg0) {
                }

                @Override
                public void onStopTrackingTouch(SeekBar seekBar) {
                }
            });
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Inflates the menu and labels the second dropdown item by mode: "Request" for an isMyStation
     * item, "Share" for recordings and offline files, otherwise its inflated title.
     * onOptionsItemSelected branches on that title, so the text set here decides what the item
     * does. The favourite icon follows the stored favourites.
     */
    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        MenuInflater inflater = getMenuInflater();
        inflater.inflate(R.menu.mymenu, menu);
        this.menu = menu;
        MenuItem requestitem = menu.findItem(R.id.action_dropdown2);
        int pos = Constant.CURRENT_POSITION;

        // CURRENT_POSITION must be a valid index into list_stations here.
        if (list_stations != null && list_stations.get(pos).isMyStation) {
            if (requestitem != null)
                requestitem.setTitle("Request");
        }
        // Checked after the "Request" rule, so an item matching both ends up as "Share".
        if (Constant.FROM.equalsIgnoreCase("recording") || Constant.FROM.equalsIgnoreCase("offline")) {
            if (requestitem != null)
                requestitem.setTitle("Share");
        }
        MenuItem item = menu.findItem(R.id.action_fav);
        SearchView searchView = new SearchView(getSupportActionBar().getThemedContext());
        searchView.setQueryHint("Search stations");
        changeSearchViewTextColor(searchView);
        searchView.setQueryHint(Html.fromHtml("<font color = #FFFFFF>" + getResources().getString(R.string.Search_Stations) + "</font>"));
        Model_Stations station;
        if (Constant.FROM.equalsIgnoreCase("Podcast") || Constant.FROM.equalsIgnoreCase("recording") || Constant.FROM.equalsIgnoreCase("offline")) {
            station = RadiophonyService.getInstance().getPlayingRadioStation();
        } else {
            station = BassService.getInstance().getStation();
        }

        if (station != null) {
            if (MyPreference.getInstance(this).isFavorite(station)) {
                if (item != null)
                    item.setIcon(R.drawable.ic_fav_fill);
            } else {
                if (item != null)
                    item.setIcon(R.drawable.ic_fav);
            }


        }

        return true;
    }

    /**
     * Refreshes the favourite icon after a skip changed the station; if the menu has not been
     * created yet, the resulting exception is caught and logged.
     */
    private void AlterMenu() {
        try {
            MenuItem item = menu.findItem(R.id.action_fav);
            Model_Stations station;
            if (Constant.FROM.equalsIgnoreCase("Podcast") || Constant.FROM.equalsIgnoreCase("recording") || Constant.FROM.equalsIgnoreCase("offline")) {
                station = RadiophonyService.getInstance().getPlayingRadioStation();
            } else {
                station = BassService.getInstance().getStation();
            }
            if (station != null) {
                if (MyPreference.getInstance(this).isFavorite(station)) {

                    item.setIcon(R.drawable.ic_fav_fill);
                } else {
                    item.setIcon(R.drawable.ic_fav);
                }


            }


        } catch (Exception e) {
            Log.e(TAG, e.toString());
        }
    }

    /**
     * Finds the search view's text field by id and gives it white hint and text at size 16.
     */
    private void changeSearchViewTextColor(ViewGroup viewGroup) {
        SearchView.SearchAutoComplete targetTextView = (SearchView.SearchAutoComplete) viewGroup.findViewById(R.id.search_src_text);
        targetTextView.setHintTextColor(getResources().getColor(android.R.color.white));
        targetTextView.setTextSize(16);
        targetTextView.setTextColor(Color.WHITE);
    }

    /**
     * While recording, an opened options menu is closed again with a toast.
     */
    @Override
    public boolean onMenuOpened(int featureId, Menu menu) {

        if (Constant.IS_RECORDING_ALIVE) {

            menu.close();
            Toast.makeText(this, "Recording is in Progress", Toast.LENGTH_LONG).show();

        }
        return super.onMenuOpened(featureId, menu);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        Log.e("Player Activity", "onOption");
        switch (item.getItemId()) {

            case R.id.action_fav:
                MarkFavourite(item);
                return true;
            case R.id.action_dropdown1:
                Intent mainIntent = new Intent(this, Settings.class);
                startActivity(mainIntent);
                return false;


            case R.id.action_dropdown2:

                // Request mode mails the station name and stream URL; report mode collects an
                // address and message first.
                if (item.getTitle().toString().equalsIgnoreCase("Request"))
                    ShowReortDialog(false);
                else if (item.getTitle().toString().equalsIgnoreCase("Share")) {
                    // Sends the file at CURRENT_POSITION through the FileProvider authority with
                    // read permission granted to the receiving app; a path still containing
                    // ".download" is refused as incomplete.
                    File file = new File(list_stations.get(Constant.CURRENT_POSITION).getRec_File_Path());
                    if (file.getAbsolutePath().contains(".download")) {
                        Toast.makeText(this, "Please complete download to share!", Toast.LENGTH_SHORT).show();
                    } else {
                        Uri uri = FileProvider.getUriForFile(this, "com.belvozo.igranthgurbanishare.provider", file);
                        Intent share = new Intent(Intent.ACTION_SEND);
                        share.putExtra(Intent.EXTRA_STREAM, uri);
                        share.setType("audio/*");
                        share.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
                        startActivity(Intent.createChooser(share, "Share audio File"));
                    }
                } else
                    ShowReortDialog(true);

                return true;
            case R.id.action_lyrics:
                keyDown = 1;
                // Recordings and offline files show the tag dialog, other items the lyrics dialog.
                if (Constant.FROM.equalsIgnoreCase("recording") || Constant.FROM.equalsIgnoreCase("offline")) {
                    dialogmetadata.show();
                } else
                    lyricsDialog.show();
                return true;
            case R.id.action_dropdown3:

                Fragment_About about = new Fragment_About();
                Bundle Args = new Bundle();
                Args.putBoolean("Player", true);
                about.setArguments(Args);
                FragmentManager manager = getSupportFragmentManager();
                FragmentTransaction trans = manager.beginTransaction();
                // SetFrameVisible hides the toolbar, shows the fragment container and pops the
                // back stack before this transaction replaces the container's content and is added
                // to the back stack.
                SetFrameVisible(true);
                trans.setCustomAnimations(R.anim.enter_transition, R.anim.enter_transition);
                trans.replace(R.id.fragment_container1, about).addToBackStack(null);
                trans.commit();

                return true;
            case R.id.action_dropdown4:
                ShowDisclaimer();
                return true;

            case R.id.action_share:
                Share();
                return true;
        }

        return super.onOptionsItemSelected(item);
    }

    @Override
    public void onCreateContextMenu(ContextMenu menu, View v, ContextMenu.ContextMenuInfo menuInfo) {
        super.onCreateContextMenu(menu, v, menuInfo);
        menu.setHeaderIcon(R.drawable.app_icon_sahib);
    }

    /**
     * Toggles the current station in the stored favourites and swaps the menu icon to match;
     * nothing happens without a station.
     */
    public void MarkFavourite(MenuItem item) {
        Model_Stations station;
        if (Constant.FROM.equalsIgnoreCase("Podcast") || Constant.FROM.equalsIgnoreCase("recording") || Constant.FROM.equalsIgnoreCase("offline")) {
            station = RadiophonyService.getInstance().getPlayingRadioStation();
        } else {
            station = BassService.getInstance().getStation();
        }
        if (station != null) {
            if (!MyPreference.getInstance(this).isFavorite(station)) {
                MyPreference.getInstance(this).addFavorite(this, station);

                item.setIcon(R.drawable.ic_fav_fill);
            } else {
                MyPreference.getInstance(this).removeFavorite(this, station);
                item.setIcon(R.drawable.ic_fav);
            }


        }
    }

    /**
     * Builds a "listening to" sentence from the artist label and the station name plus the store
     * link for this package, and offers it through the share chooser. Any exception, such as a
     * missing station, is swallowed and nothing is shared.
     */
    public void Share() {
        try {
            String message;
            String Station_Name = tv_station_name.getText().toString();
            String play_link;
            String app_id = this.getPackageName();
            String Category_Name;
            String share = " I am Listening to ";
            if (Constant.FROM.equalsIgnoreCase("Podcast") || Constant.FROM.equalsIgnoreCase("recording") || Constant.FROM.equalsIgnoreCase("offline")) {
                Category_Name = tv_artist.getText().toString().equalsIgnoreCase(RadiophonyService.getInstance().getPlayingRadioStation().getCat_name()) ? RadiophonyService.getInstance().getPlayingRadioStation().getCat_name() : tv_artist.getText().toString() + "-" + tv_artist.getText().toString();

            } else {
                Category_Name = tv_artist.getText().toString().equalsIgnoreCase(BassService.getInstance().getStation().getCat_name()) ? BassService.getInstance().getStation().getCat_name() : tv_artist.getText().toString() + "-" + tv_artist.getText().toString();

            }
            play_link = "https://play.google.com/store/apps/details?id=" + app_id;
            share = share + Category_Name + " on " + Station_Name;
            message = share + ".You too can listen by using this app: " + play_link;
            Intent sendIntent = new Intent();
            sendIntent.setAction(Intent.ACTION_SEND);
            sendIntent.setType("text/plain");
            sendIntent.putExtra(Intent.EXTRA_TEXT, message);
            startActivity(Intent.createChooser(sendIntent, "Share via"));

        } catch (Exception e) {
        }
    }


    /**
     * Receivers registered by the Register methods and in init, kept as fields so onDestroy can
     * unregister the same instances.
     */
    PlayPause reciever_playpause;
    NextPrevious reciever_next;
    Previous reciever_previous;
    PLayLevelReceiver receiverPlay;
    OfflineRadioReceiver receiverOffline;


    /**
     * Each Register method creates a fresh receiver, registers it and sets the Constant flag that
     * onDestroy clears.
     */
    public void RegisterReciever() {
        reciever_playpause = new PlayPause();
        registerLocalReceiver(reciever_playpause, new IntentFilter(RECIEVER_NOTI_PLAYPAUSE));
        Constant.player_registered = true;
    }

    public void RegisterNextReciever() {
        reciever_next = new NextPrevious();
        registerLocalReceiver(reciever_next, new IntentFilter(RECIEVER_NEXT_PREVIOUS));
        Constant.is_nextRegisterd = true;
    }

    public void RegisterPreviousReciever() {
        reciever_previous = new Previous();
        registerLocalReceiver(reciever_previous, new IntentFilter(RECIEVER_PREVIOUS));
        Constant.is_previousRegisterd = true;
    }

    /**
     * Registered as not exported, so other apps cannot send broadcasts to these receivers.
     */
    private void registerLocalReceiver(BroadcastReceiver receiver, IntentFilter filter) {
        registerReceiver(receiver, filter, Context.RECEIVER_NOT_EXPORTED);
    }

    /**
     * Both branches pop the back stack; showing also hides the toolbar, while hiding leaves the
     * toolbar as it is.
     */
    public void SetFrameVisible(boolean show) {
        if (show) {
            toolbar.setVisibility(View.GONE);
            fragment_container.setVisibility(View.VISIBLE);
            getSupportFragmentManager().popBackStack();

        } else {
            fragment_container.setVisibility(View.GONE);
            getSupportFragmentManager().popBackStack();
        }
    }


    /**
     * Clears the artist line and, on platforms newer than KitKat, fills it from live stream titles
     * through AudiostreamMetadataManager; older platforms show the list item's name and category
     * instead. In both cases an artist line still empty afterwards gets the category name, with
     * Constant's artist and album updated. The same text is copied to HomeActivity.tv_tilte.
     */
    public void SetMetaData(String path) {
        tv_artist.setText("");
        Log.e(TAG, "Set meta data in playerbass");
        if (currentapiVersion > Build.VERSION_CODES.KITKAT) {
            Uri uri = Uri.parse(path);
            OnNewMetadataListener metadataListener = new OnNewMetadataListener() {
                @Override
                public void onNewStreamTitle(String uri, String metadata) {
                    Log.e("title2", metadata);
                    // Each title first puts the category name in place, so a title that is then
                    // discarded still leaves a readable line.
                    if (Constant.FROM.equalsIgnoreCase("Podcast") || Constant.FROM.equalsIgnoreCase("recording") || Constant.FROM.equalsIgnoreCase("offline")) {
                        if (RadiophonyService.getInstance().getPlayingRadioStation() != null) {
                            tv_artist.setText(RadiophonyService.getInstance().getPlayingRadioStation().getCat_name());

                            HomeActivity.tv_tilte.setText(RadiophonyService.getInstance().getPlayingRadioStation().getCat_name());
                        }
                    } else {
                        if (BassService.getInstance().getStation() != null) {
                            tv_artist.setText(BassService.getInstance().getStation().getCat_name());

                            HomeActivity.tv_tilte.setText(BassService.getInstance().getStation().getCat_name());
                        }
                    }

                    // Web addresses and the "StreamUrl=" key are removed, so a title followed by
                    // an address keeps only the title text.
                    if (metadata.contains("http")) {
                        // The pattern removes each http or https address up to the next
                        // whitespace, together with one following space.
                        String replaceAll = metadata.replaceAll("https?://\\S+\\s?", "");
                        Log.e("title", replaceAll);
                        if (replaceAll.contains("StreamUrl=")) {
                            replaceAll = replaceAll.replace("StreamUrl=", "");
                            Log.e("title1", replaceAll);
                        }
                        metadata = replaceAll;
                    } else {
                        if (metadata.contains("StreamUrl=")) {
                            metadata = metadata.replace("StreamUrl=", "");

                        }
                    }
                    // Titles arriving while paused are dropped after the category reset above.
                    if (!Constant.IS_PLAYING) {
                        return;
                    } else {
                        tv_station_name.setText(Constant.RADIO_STATION_NAME);
                        // Worked example: "Singer, Group-Track&artist=X" splits at the first dash
                        // into artist "Singer Group" with commas removed and album "Track" with
                        // everything from "&artist" removed, shown as "Singer Group - Track".
                        // Spaces around the dash are kept, so "A - B" gives "A " and " B".
                        if (metadata.contains("-")) {
                            String Artist_name;
                            String album_name;
                            Artist_name = metadata.substring(0, metadata.indexOf('-'));

                            if (Artist_name.contains(",")) {
                                Artist_name = Artist_name.replace(",", "");
                            }
                            album_name = metadata.substring(metadata.indexOf('-') + 1, metadata.length());
                            if (album_name.contains("&artist")) {
                                album_name = album_name.replace(album_name.substring(album_name.indexOf("&artist"), album_name.length()), "");
                            }
                            Constant.ARTIST_NAME = Artist_name;
                            Constant.ALBUM_NAME = album_name;
                            // BassService is started only when RadiophonyService has no station.
                            if (RadiophonyService.getInstance().getPlayingRadioStation() == null)
                                startService(new Intent(PlayerBASSActivity.this, BassService.class));
                            Log.e(TAG, "Starting bass servive in Player activity");
                            tv_artist.setText(Artist_name + " - " + album_name);
                            HomeActivity.tv_tilte.setText(Artist_name + " - " + album_name);
                            tv_album.setVisibility(View.GONE);
                        } else if (metadata.equalsIgnoreCase("")) {
                            // An empty title falls back to the category name and clears
                            // Constant.ALBUM_NAME.
                            if (Constant.FROM.equalsIgnoreCase("Podcast") || Constant.FROM.equalsIgnoreCase("recording") || Constant.FROM.equalsIgnoreCase("offline")) {
                                if (RadiophonyService.getInstance().getPlayingRadioStation() != null) {
                                    tv_artist.setText(RadiophonyService.getInstance().getPlayingRadioStation().getCat_name());

                                    HomeActivity.tv_tilte.setText(RadiophonyService.getInstance().getPlayingRadioStation().getCat_name());
                                }
                            } else {
                                if (BassService.getInstance().getStation() != null) {
                                    tv_artist.setText(BassService.getInstance().getStation().getCat_name());

                                    HomeActivity.tv_tilte.setText(BassService.getInstance().getStation().getCat_name());
                                }
                            }
                            tv_album.setVisibility(View.GONE);
                            if (Constant.FROM.equalsIgnoreCase("Podcast") || Constant.FROM.equalsIgnoreCase("recording") || Constant.FROM.equalsIgnoreCase("offline")) {
                                if (RadiophonyService.getInstance().getPlayingRadioStation() != null)
                                    Constant.ARTIST_NAME = RadiophonyService.getInstance().getPlayingRadioStation().getCat_name();
                            } else {
                                if (BassService.getInstance().getStation() != null)
                                    Constant.ARTIST_NAME = BassService.getInstance().getStation().getCat_name();
                            }
                            Constant.ALBUM_NAME = "";
                        } else {
                            // A title without a dash is shown whole and stored as the artist.
                            tv_artist.setText(metadata);
                            HomeActivity.tv_tilte.setText(metadata);
                            tv_album.setVisibility(View.GONE);
                            Constant.ARTIST_NAME = metadata;
                            Constant.ALBUM_NAME = "";
                        }
                    }


                }

                @Override
                public void onNewHeaders(String uri, List<String> genre, List<String> name, List<String> url, List<String> br, List<String> description) {
                }
            };
            // The manager reads titles from the stream at uri using the chosen user agent and
            // reports each one to the listener.
            AudiostreamMetadataManager.getInstance()
                    .setUri(uri)
                    .setOnNewMetadataListener(metadataListener)
                    .setUserAgent(UserAgent.WINDOWS_MEDIA_PLAYER)
                    .start();
        } else {
            // Older platforms get no stream titles: the list item's name at CURRENT_POSITION and
            // the category are shown.
            tv_station_name.setText(list_stations.get(Constant.CURRENT_POSITION).getRadio_name());

            if (Constant.FROM.equalsIgnoreCase("Podcast") || Constant.FROM.equalsIgnoreCase("recording") || Constant.FROM.equalsIgnoreCase("offline")) {
                if (RadiophonyService.getInstance().getPlayingRadioStation() != null) {
                    tv_artist.setText(RadiophonyService.getInstance().getPlayingRadioStation().getCat_name());
                    HomeActivity.tv_tilte.setText(RadiophonyService.getInstance().getPlayingRadioStation().getCat_name());
                }
            } else {
                if (BassService.getInstance().getStation() != null) {
                    tv_artist.setText(BassService.getInstance().getStation().getCat_name());
                    HomeActivity.tv_tilte.setText(BassService.getInstance().getStation().getCat_name());
                }
            }
            tv_album.setVisibility(View.GONE);
        }
        // tv_artist was cleared at the start, so unless the listener has already set it this fills
        // in the category at once; a later title replaces it.
        if (tv_artist.getText().toString().equalsIgnoreCase("")) {
            if (Constant.FROM.equalsIgnoreCase("Podcast") || Constant.FROM.equalsIgnoreCase("recording") || Constant.FROM.equalsIgnoreCase("offline")) {
                if (RadiophonyService.getInstance().getPlayingRadioStation() != null) {
                    tv_artist.setText(RadiophonyService.getInstance().getPlayingRadioStation().getCat_name());
                    HomeActivity.tv_tilte.setText(RadiophonyService.getInstance().getPlayingRadioStation().getCat_name());
                }
            } else {
                if (BassService.getInstance().getStation() != null) {
                    tv_artist.setText(BassService.getInstance().getStation().getCat_name());
                    HomeActivity.tv_tilte.setText(BassService.getInstance().getStation().getCat_name());
                }
            }
            tv_album.setVisibility(View.GONE);
            if (Constant.FROM.equalsIgnoreCase("Podcast") || Constant.FROM.equalsIgnoreCase("recording") || Constant.FROM.equalsIgnoreCase("offline")) {
                if (RadiophonyService.getInstance().getPlayingRadioStation() != null)
                    Constant.ARTIST_NAME = RadiophonyService.getInstance().getPlayingRadioStation().getCat_name();
            } else {
                if (BassService.getInstance().getStation() != null)
                    Constant.ARTIST_NAME = BassService.getInstance().getStation().getCat_name();
            }
            Constant.ALBUM_NAME = "";
        }

    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.iv_rec:
                if ("podcast".equalsIgnoreCase(Constant.FROM)) {
                    if (station == null)
                        return;
                    if (station.getRadio_rec().equalsIgnoreCase("")) {
                        Toast.makeText(this, "Downloading feature is not available for this station due to Copyright", Toast.LENGTH_SHORT).show();
                    } else {
                        // The download status for the station's URL picks the action: 1 pauses the
                        // task and marks the station 3, 3 resumes it and marks 1, 0 opens the
                        // download dialog, 2 reports the file as downloaded and 5 only toasts.
                        int value = dao.getStatusByUrl(station.getStreaming_url());
                        Log.e("Status is", "" + value);
                        if (value == 5) {
                            Toast.makeText(this, "Complete", Toast.LENGTH_SHORT).show();
                        } else if (value == 2) {
                            iv_rec.setImageResource(R.drawable.downloded);
                            ShowMessage();
                        } else if (value == 1) {
                            Log.e("taggg", "list is not null");

                            iv_rec.setImageResource(R.drawable.download);
                            mServiceManager.pauseTask(station.getStreaming_url());
                            station.setStatus(3);
                            Toast.makeText(this, "Download Pause", Toast.LENGTH_SHORT).show();
                        } else if (value == 3) {
                            mServiceManager.continueTask(station.getStreaming_url());
                            iv_rec.setImageResource(R.drawable.pause);
                            station.setStatus(1);

                            Toast.makeText(this, "Download Resume", Toast.LENGTH_SHORT).show();
                            Log.e("taggg", "Paused");

                        } else if (value == 0) {
                            ShowDownloadDialog();
                        }
                    }
                } else {
                    if (station == null)
                        return;
                    if (station.getRadio_rec().equalsIgnoreCase("")) {
                        Toast.makeText(this, "Recording feature is not available for this station due to Copyright", Toast.LENGTH_SHORT).show();
                    } else {

                        // Stopping: the service gets message 22 with recStatus false, the elapsed
                        // time is read from the chronometer, and in landscape the upper part is
                        // brought back on top.
                        if (Constant.IS_RECORDING_ALIVE) {
                            if (getResources().getConfiguration().orientation == ORIENTATION_LANDSCAPE) {
                                linearUpPart.bringToFront();
                                ((View) linearUpPart.getParent()).invalidate();
                                ((View) linearUpPart.getParent()).requestLayout();
                                Click = false;
                            }
                            iv_rec.setImageResource(R.drawable.rec_play);
                            intentForService.putExtra("activityMessage", 22);
                            intentForService.putExtra("recStatus", false);
                            sendBroadcast(intentForService);
                            relative_recording.setVisibility(View.GONE);
                            try {
                                chronometer.getText().toString();
                                // Elapsed time in milliseconds: started at an elapsedRealtime of
                                // 100000 and stopped at 105500 gives 5500, long enough to offer
                                // saving.
                                timeElapsed = SystemClock.elapsedRealtime() - chronometer.getBase();
                                Log.e("taggggg", "timeElapsed is ====" + timeElapsed);
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                            Constant.IS_RECORDING_ALIVE = false;

                            // Under two seconds no save dialog appears; the message is a toast
                            // only.
                            if (timeElapsed < 2000) {
                                Toast.makeText(this, "Recording is too short", Toast.LENGTH_SHORT).show();
                            } else {
                                ShowDialog(timeElapsed);
                            }
                            iv_backward.setClickable(true);
                            iv_forward.setClickable(true);
                        } else {
                            // Starting: the chronometer base is reset and shown, but recording
                            // only begins while something is playing.
                            if (getResources().getConfiguration().orientation == ORIENTATION_LANDSCAPE) {
                                frameCircle.bringToFront();
                                ((View) frameCircle.getParent()).invalidate();
                                ((View) frameCircle.getParent()).requestLayout();
                                Click = true;
                            }
                            chronometer.setBase(SystemClock.elapsedRealtime());

                            chronometer.setVisibility(View.VISIBLE);
                            tv_rec_title.setVisibility(View.VISIBLE);
                            if (Constant.IS_PLAYING) {
                                Constant.IS_RECORDING_ALIVE = true;
                                relative_recording.setVisibility(View.VISIBLE);
                                iv_rec.setImageResource(R.drawable.stop);
                                // Recordings go under StorageUtils.getRoot plus
                                // Constant.RECORDING_PATH; the folder is created when missing, and
                                // nothing starts if that fails.
                                File mFolder = new File(StorageUtils.getRoot(PlayerBASSActivity.this) + "/" + Constant.RECORDING_PATH);
                                boolean success = true;
                                if (!mFolder.exists()) {
                                    success = mFolder.mkdirs();
                                }
                                if (success) {


                                    // FILE_PATH is the folder with a trailing slash; DOWNLOAD_PATH
                                    // is the stem "Recording_" plus the current time in ms,
                                    // without an extension. ShowDialog, RenameFile and the delete
                                    // on cancel all add ".mp3" to it.
                                    Constant.FILE_PATH = mFolder.getAbsolutePath() + "/";
                                    Constant.DOWNLOAD_PATH = mFolder.getAbsolutePath() + "/" + "Recording_" + System.currentTimeMillis();


                                    try {
                                        // Message 22 with recStatus true is the start counterpart
                                        // of the stop message above.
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
                break;
            // Play/pause and the skip buttons run the same methods that notification broadcasts
            // reach through the receivers.
            case R.id.iv_playupause:
                try {
                    HandlePlayPause();
                } catch (IOException e) {
                    e.printStackTrace();
                }
                break;
            case R.id.iv_fav:
                AddFavourite();
                break;
            case R.id.iv_forward:
                try {
                    SetNext();
                } catch (IOException e) {
                    e.printStackTrace();
                }
                break;
            case R.id.iv_backward:
                try {
                    SetPrevious();
                } catch (IOException e) {
                    e.printStackTrace();
                }
                break;
            case R.id.iv_alarm:
                SetAlarm();
                break;

        }
    }

    /**
     * Offers to keep a finished recording under a suggested name. Yes renames the DOWNLOAD_PATH +
     * ".mp3" file through RenameFile and tags it; No deletes that file and resets the chronometer.
     */
    public void ShowDialog(long time) {
        dialog = new Dialog(this);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setCanceledOnTouchOutside(false);
        dialog.setContentView(R.layout.recording_dialog);
        final EditText et_filename = dialog.findViewById(R.id.et_filename);
        TextView tv_yes = dialog.findViewById(R.id.tv_yes);
        TextView tv_no = dialog.findViewById(R.id.tv_no);

        final Calendar c = Calendar.getInstance();

        final SimpleDateFormat mdformat = new SimpleDateFormat("yyyy-MM-dd");

        // Hours, minutes and seconds are zero-padded to two digits: 9:05:07 becomes "09", "05" and
        // "07".
        Time t1 = new Time(System.currentTimeMillis());
        int h = t1.getHours();
        int m = t1.getMinutes();
        int s = t1.getSeconds();
        String h1 = String.valueOf(h);
        String m1 = String.valueOf(m);
        String s1 = String.valueOf(s);
        if (h < 10) {
            h1 = "0" + h;
        }
        if (m < 10) {
            m1 = "0" + m;
        }
        if (s < 10) {
            s1 = "0" + s;
        }
        // The suffix is a leading space, the date as year-month-day, a dash and the padded time
        // run together, e.g. "-090507" for 9:05:07.
        String Rec_DateTime = " " + mdformat.format(c.getTime()) + "-" + h1 + "" + m1 + "" + s1;


        // With MyPreference.getRecor() equal to 1 the name starts with station, artist and album
        // separated by dashes; otherwise it is only the date-time, "Recording_", count and ".mp3".
        if (MyPreference.getInstance(this).getRecor() == 1) {
            et_filename.setText(tv_station_name.getText().toString() + "-" + Constant.ARTIST_NAME + "-" +
                    Constant.ALBUM_NAME + Rec_DateTime + " " + "Recording_" + count + ".mp3");
        } else {
            et_filename.setText(Rec_DateTime + " " + "Recording_" + count + ".mp3");


        }

        dialog.show();

        final String finalH = h1;
        final String finalM = m1;
        final String finalS = s1;
        tv_yes.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
                // The station label becomes the Catname written into the album tag; the time is
                // passed with colons, e.g. "09:05:07".
                RenameFile(et_filename.getText().toString(), tv_station_name.getText().toString(), "" + mdformat.format(c.getTime())
                        , finalH + ":" + finalM + ":" + finalS);
            }
        });

        tv_no.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String fname = (Constant.DOWNLOAD_PATH) + ".mp3";
                File file = new File(fname);
                if (file.exists()) file.delete();
                chronometer.setBase(SystemClock.elapsedRealtime());
                chronometer.stop();
                Toast.makeText(PlayerBASSActivity.this, "File not Saved..", Toast.LENGTH_SHORT)
                        .show();

                dialog.dismiss();
            }
        });
    }

    /**
     * Confirms a podcast download. On yes the URL and station name are saved in RunningDao,
     * category and image are kept in Constant, and the station's URL is queued with the service
     * manager; the button shows the pause icon straight away.
     */
    public void ShowDownloadDialog() {

        final Dialog dialog = new Dialog(this);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setCanceledOnTouchOutside(false);
        dialog.setContentView(R.layout.download_dialog);
        TextView tv_msg = dialog.findViewById(R.id.et_filename);
        TextView tv_yes = dialog.findViewById(R.id.tv_yes);
        TextView tv_no = dialog.findViewById(R.id.tv_no);

        dialog.show();
        tv_no.setBackgroundColor(selected_color);
        tv_yes.setBackgroundColor(selected_color);
        tv_yes.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                iv_rec.setImageResource(R.drawable.pause);
                tv_prgs.setVisibility(View.VISIBLE);
                Toast.makeText(PlayerBASSActivity.this, "Downloading", Toast.LENGTH_LONG).show();
                Downloader downloader = new Downloader();
                downloader.setUrl(Constant.STREAMING_URL);
                downloader.setName(Constant.RADIO_STATION_NAME);
                // setBackground looks the file name up by URL through RunningDao, so the name must
                // be saved here.
                rdao.save(downloader);
                Constant.CAT_NAME = station.getCat_name();
                Constant.DOWN_IMAGE_NAME = Constant.IMAGE_URL;
                Log.e("playeractivity", "name is=== " + rdao.getNameByUrl(Constant.STREAMING_URL));
                mServiceManager.addTask(station.getStreaming_url());
                dialog.dismiss();
            }
        });
        tv_no.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });
    }

    /**
     * Static so other classes can close progress2 without an instance.
     */
    public static void Cancel() {
        if (progress2 != null)
            progress2.cancel();

    }

    /**
     * Configures, but does not start, a recorder that captures the microphone as AAC in an MPEG-4
     * container to Constant.DOWNLOAD_PATH; prepare and start are left to the caller.
     */
    public void MediaRecorderReady() {
        recorder = new MediaRecorder();
        recorder.setAudioSource(MediaRecorder.AudioSource.MIC);
        recorder.setOutputFormat(MediaRecorder.OutputFormat.MPEG_4);
        recorder.setAudioEncoder(MediaRecorder.AudioEncoder.AAC);
        recorder.setOutputFile(Constant.DOWNLOAD_PATH);
    }

    /**
     * Toggles playback for both players and keeps HomeActivity's mini player in step. Without a
     * network it returns with nothing changed, pausing included, except for recordings and
     * downloads.
     */
    public void HandlePlayPause() throws IOException {
        if (!common.isNetworkConnected() && !Constant.FROM.equalsIgnoreCase("recording") && !Constant.FROM.equalsIgnoreCase("offline")) {
            return;
        }
        if (Constant.IS_PLAYING) {
            Constant.IS_PLAYING = false;
            Log.e(TAG, "1");
            if (Constant.FROM.equalsIgnoreCase("Podcast") || Constant.FROM.equalsIgnoreCase("recording") || Constant.FROM.equalsIgnoreCase("offline")) {
                Log.e(TAG, "2");
                if (RadiophonyService.exoPlayer != null) {
                    RadiophonyService.getInstance().pause();
                    // The buffered position in ms is kept so the resume branch can restore the
                    // seek bar's secondary progress.
                    Constant.BUFFER_SIZE = (int) RadiophonyService.exoPlayer.getBufferedPosition();
                }
                // This mode sends radiomessage 0 on pause and on play alike.
                intentForServiceR.putExtra("radiomessage", 0);
                sendBroadcast(intentForServiceR);
            } else {
                Log.e(TAG, "3");
                intentForService.putExtra("activityMessage", 24);
                sendBroadcast(intentForService);
                Constant.IS_PLAYING = false;
            }
            iv_playpause.setImageResource(R.drawable.play_btn);
            if (HomeActivity.iv_playpause != null)
                HomeActivity.iv_playpause.setImageResource(R.drawable.play_btn);
            if (HomeActivity.player_relative != null)
                HomeActivity.player_relative.setVisibility(View.GONE);
            StopAnimation(iv_station);
        } else {
            if (Constant.FROM.equalsIgnoreCase("Podcast") || Constant.FROM.equalsIgnoreCase("recording") || Constant.FROM.equalsIgnoreCase("offline")) {

                // After a podcast or file has ended, the player is stopped and the service started
                // again rather than resumed.
                if (Constant.STATE_ENDED) {
                    if (RadiophonyService.exoPlayer != null) {
                        RadiophonyService.exoPlayer.stop();
                        startService(new Intent(this, RadiophonyService.class));
                        iv_playpause.setImageResource(R.drawable.pause_btn);
                        if (HomeActivity.iv_playpause != null)
                            HomeActivity.iv_playpause.setImageResource(R.drawable.pause_btn);
                        if (HomeActivity.player_relative != null)
                            HomeActivity.player_relative.setVisibility(View.VISIBLE);
                        StartAnimation(iv_station);
                        if (!Constant.IS_RECORDING)
                            SetMetaData(Constant.STREAMING_URL);
                        Constant.IS_PLAYING = true;
                        Constant.STATE_ENDED = false;
                        intentForServiceR.putExtra("radiomessage", 0);
                        sendBroadcast(intentForServiceR);
                    }
                } else {
                    // Normal resume: the buffered position saved at pause is shown again before
                    // PlayStation continues.
                    seekBar.setSecondaryProgress(Constant.BUFFER_SIZE);
                    RadiophonyService.getInstance().PlayStation();
                    iv_playpause.setImageResource(R.drawable.pause_btn);
                    if (HomeActivity.iv_playpause != null)
                        HomeActivity.iv_playpause.setImageResource(R.drawable.pause_btn);
                    if (HomeActivity.player_relative != null)
                        HomeActivity.player_relative.setVisibility(View.VISIBLE);
                    StartAnimation(iv_station);
                    if (!Constant.IS_RECORDING)
                        SetMetaData(Constant.STREAMING_URL);
                    Constant.IS_PLAYING = true;
                    intentForServiceR.putExtra("radiomessage", 0);
                    sendBroadcast(intentForServiceR);
                }
            } else {
                // A stopped BASS stream is started afresh with message 21 through
                // startMusicPlayer, and only with a network; a merely paused one is resumed with
                // message 25.
                if (isStoped) {
                    if (common.isNetworkConnected()) {
                        startMusicPlayer();

                        iv_playpause.setImageResource(R.drawable.pause_btn);
                        if (HomeActivity.iv_playpause != null)
                            HomeActivity.iv_playpause.setImageResource(R.drawable.pause_btn);
                        if (HomeActivity.player_relative != null)
                            HomeActivity.player_relative.setVisibility(View.VISIBLE);
                        Constant.IS_PLAYING = true;
                        StartAnimation(iv_station);
                        if (!Constant.IS_RECORDING)
                            SetMetaData(Constant.STREAMING_URL);
                        isStoped = false;
                        HomeActivity.isStoped = false;
                    } else {
                        ShownoInternetMsg();
                    }

                } else {
                    intentForService.putExtra("activityMessage", 25);
                    sendBroadcast(intentForService);
                    iv_playpause.setImageResource(R.drawable.pause_btn);
                    if (HomeActivity.iv_playpause != null)
                        HomeActivity.iv_playpause.setImageResource(R.drawable.pause_btn);
                    if (HomeActivity.player_relative != null)
                        HomeActivity.player_relative.setVisibility(View.VISIBLE);
                    Constant.IS_PLAYING = true;
                    StartAnimation(iv_station);
                    if (!Constant.IS_RECORDING)
                        SetMetaData(Constant.STREAMING_URL);
                }
            }
        }

    }


    public void SetAlarm() {
        startActivity(new Intent(this, SleeperActivity.class));
    }


    /**
     * Advances to the next item in list_stations, wrapping from the end to index 0. It stops the
     * current back end, sets Constant.FROM from the new item's type, updates Constant's URL, image
     * and name, redraws this screen and HomeActivity's mini player, then starts playback and
     * rebuilds the menu icon, the lyrics or tag dialog and the toolbar. A running recording blocks
     * the skip; any exception is logged and can leave the skip half done.
     */
    public void SetNext() throws IOException {
        try {
            Log.e("HomeActivity====", "in Bass Actvity");
            // The secondary progress is cleared and the listener reattached before the new item
            // loads.
            seekBar.setSecondaryProgress(0);
            seekBar.setOnSeekBarChangeListener(this);
            if (Constant.IS_RECORDING_ALIVE) {
                Toast.makeText(this, "Recording is in Progress", Toast.LENGTH_LONG).show();
            } else {


                int pos = Constant.CURRENT_POSITION;
                // Notification-triggered skips set IsNoti, which suppresses the buffering dialog.
                if (!Constant.IsNoti)
                    ShowProgress();
                // Example: with 4 items and CURRENT_POSITION 3, pos + 1 is 4, greater than 3, so
                // pos wraps to 0.
                if (pos + 1 > list_stations.size() - 1) {
                    pos = 0;
                    Constant.CURRENT_POSITION = 0;
                } else
                    pos = pos + 1;
                // The back end of the current mode is stopped before FROM switches to the new
                // item's mode.
                if (Constant.FROM.equalsIgnoreCase("Podcast") || Constant.FROM.equalsIgnoreCase("recording") || Constant.FROM.equalsIgnoreCase("offline")) {
                    if (RadiophonyService.exoPlayer != null) {
                        RadiophonyService.exoPlayer.stop();
                        stopService(new Intent(this, RadiophonyService.class));
                    }
                } else {
                    if (Constant.IS_PLAYING) {
                        intentForService.putExtra("activityMessage", 24);
                        sendBroadcast(intentForService);
                        Constant.IS_PLAYING = false;
                    }
                }

                Log.e("Frommm is", "Fromm is==" + list_stations.get(pos).getType());
                // The mode follows the item type, and each assignment calls GetFrom to reshape the
                // controls; an isMyStation item is forced to popular afterwards whatever its type.
                // Other types keep the previous FROM.
                if (list_stations.get(pos).getType().equalsIgnoreCase("podcast")) {
                    Constant.IS_RECORDING = false;
                    Constant.FROM = "podcast";
                    GetFrom();
                    Fragment_Popular fragmentPopular = new Fragment_Popular();
                    fragmentPopular.new addFavorite(list_stations.get(pos), this).execute();
                } else if (list_stations.get(pos).getType().equalsIgnoreCase("radio") || list_stations.get(pos).getType().equalsIgnoreCase("popular")) {
                    Constant.IS_RECORDING = false;
                    Constant.FROM = "popular";
                    GetFrom();
                    Fragment_Popular fragmentPopular = new Fragment_Popular();
                    fragmentPopular.new addFavorite(list_stations.get(pos), this).execute();
                }
                if (list_stations.get(pos).getType().equalsIgnoreCase("recording")) {
                    Constant.FROM = "recording";
                    Constant.IS_RECORDING = true;
                    GetFrom();
                }
                if (list_stations.get(pos).getType().equalsIgnoreCase("offline")) {
                    Constant.FROM = "offline";
                    Constant.IS_RECORDING = true;
                    GetFrom();
                }
                if (list_stations.get(pos).GetMyStation()) {
                    Constant.IS_RECORDING = false;
                    Constant.FROM = "popular";
                    GetFrom();
                }
                Constant.CURRENT_POSITION = pos;
                Constant.STREAMING_URL = list_stations.get(pos).getStreaming_url();
                Log.e(TAG, "Streaming Url  is=== " + Constant.STREAMING_URL);
                // The image URL is the API base plus the item's image path; the placeholder check
                // below switches to the bundled icon, and storing the placeholder path lets
                // SetMusicData pick the bundled icon too.
                Constant.IMAGE_URL = Constant.IMAGE_URL_API + list_stations.get(pos).getRadio_image();
                Constant.RADIO_STATION_NAME = list_stations.get(pos).getRadio_name();
                tv_station_name.setText(Constant.RADIO_STATION_NAME);

                HomeActivity.tv_station_name.setText(Constant.RADIO_STATION_NAME);
                if (HomeActivity.iv_playpause != null)
                    HomeActivity.iv_playpause.setImageResource(R.drawable.pause_btn);
                if (HomeActivity.player_relative != null)
                    HomeActivity.player_relative.setVisibility(View.VISIBLE);
                if (Constant.IMAGE_URL.equals("image/app_icon_sahib.png") || list_stations.get(pos).isMyStation) {
                    Constant.IMAGE_URL = "image/app_icon_sahib.png";
                    Picasso.with(this).load(R.drawable.app_icon_sahib).memoryPolicy(MemoryPolicy
                            .NO_CACHE).into(iv_station);
                    Picasso.with(this).load(R.drawable.app_icon_sahib).into(HomeActivity.iv_station);
                } else {
                    Picasso.with(this).load(Constant.IMAGE_URL).into(HomeActivity.iv_station);

                }

                // For streams the old title is cleared and the item stamped with the current time
                // in ms; recordings and downloads label the mini player "Recording" or "Download"
                // instead.
                if (!Constant.IS_RECORDING) {
                    tv_artist.setText("");
                    HomeActivity.tv_tilte.setText("");

                    Constant.ARTIST_NAME = "";
                    Constant.ALBUM_NAME = "";
                    long highestTime = System.currentTimeMillis();

                    list_stations.get(pos).setCurrent_time(highestTime);

                    if (!list_stations.get(pos).isMyStation) {
                        Fragment_Popular fragmentPopular = new Fragment_Popular();
                        fragmentPopular.new addFavorite(list_stations.get(pos), this).execute();
                    }
                } else {
                    HomeActivity.tv_station_name.setText(Constant.RADIO_STATION_NAME);
                    Picasso.with(this).load(R.drawable.app_icon_sahib).memoryPolicy(MemoryPolicy
                            .NO_CACHE).into(HomeActivity.iv_station);
                    tv_artist.setText("");
                    if (Constant.FROM.equalsIgnoreCase("recording")) {
                        HomeActivity.tv_tilte.setText("Recording");
                    } else if (Constant.FROM.equalsIgnoreCase("offline")) {
                        HomeActivity.tv_tilte.setText("Download");
                    }
                }


                if (Constant.IMAGE_URL.equals("image/app_icon_sahib.png") || list_stations.get(pos).isMyStation) {
                    Constant.IMAGE_URL = "image/app_icon_sahib.png";
                    Picasso.with(this).load(R.drawable.app_icon_sahib).memoryPolicy(MemoryPolicy
                            .NO_CACHE).into(iv_station);
                    Picasso.with(this).load(R.drawable.app_icon_sahib).into(HomeActivity.iv_station);

                }

                // Podcasts restore the download button and percentage from the stored status of
                // the new URL; this relies on the DAO GetFrom creates in podcast mode.
                if (Constant.FROM.equalsIgnoreCase("podcast")) {
                    if (dao.getStatusByUrl(Constant.STREAMING_URL) == 2) {
                        tv_prgs.setVisibility(View.INVISIBLE);
                        iv_rec.setImageResource(R.drawable.downloded);
                    }
                    if (dao.getStatusByUrl(Constant.STREAMING_URL) == 1) {
                        tv_prgs.setVisibility(View.VISIBLE);
                        iv_rec.setImageResource(R.drawable.pause);
                    }
                    if (dao.getStatusByUrl(Constant.STREAMING_URL) == 3) {
                        tv_prgs.setVisibility(View.INVISIBLE);
                        iv_rec.setImageResource(R.drawable.download);
                    }
                    if (dao.getStatusByUrl(Constant.STREAMING_URL) == 0) {
                        tv_prgs.setVisibility(View.INVISIBLE);
                        iv_rec.setImageResource(R.drawable.download);
                    }
                }
                // BassService.initialize runs for every item; Radiophony modes then also start and
                // initialize RadiophonyService and redraw at once, while BASS mode sends message
                // 21 and waits for RefreshDataBroadCast messages 1 or 3 to call SetMusicData.
                BassService.initialize(PlayerBASSActivity.this, list_stations.get(pos), 1);
                Constant.IS_PLAYING = true;
                if (Constant.FROM.equalsIgnoreCase("Podcast") || Constant.FROM.equalsIgnoreCase("recording") || Constant.FROM.equalsIgnoreCase("offline")) {
                    startService(new Intent(this, RadiophonyService.class));
                    RadiophonyService.initialize(PlayerBASSActivity.this, list_stations.get(pos), 1);
                    SetMusicData();
                } else {
                    startMusicPlayer();
                }

                AlterMenu();
                // station is re-read from the list so the dialogs and toolbar built next use the
                // new item.
                station = list_stations.get(Constant.CURRENT_POSITION);
                if (Constant.FROM.equalsIgnoreCase("recording") || Constant.FROM.equalsIgnoreCase("offline")) {
                    showMetadataDialog();
                } else {
                    SetupLyrics(false);
                }
                SetToolBar();

            }
        } catch (Exception e) {
            Log.e(TAG, e.toString());
        }
    }


    /**
     * Mirror of SetNext that steps back one item, wrapping from index 0 to the last; the rest of
     * the sequence is the same.
     */
    public void SetPrevious() throws IOException {
        try {
            Log.e("HomeActivity====", "in Bass Actvity");
            seekBar.setSecondaryProgress(0);
            seekBar.setOnSeekBarChangeListener(this);
            if (Constant.IS_RECORDING_ALIVE) {
                Toast.makeText(this, "Recording is in Progress", Toast.LENGTH_LONG).show();
            } else {

                int pos = Constant.CURRENT_POSITION;
                if (!Constant.IsNoti)
                    ShowProgress();
                // Example: with 4 items at index 0, pos - 1 is -1, so pos becomes 3.
                if (pos - 1 < 0) {
                    pos = list_stations.size() - 1;
                    Constant.CURRENT_POSITION = pos;
                } else
                    pos = pos - 1;

                if (Constant.FROM.equalsIgnoreCase("Podcast") || Constant.FROM.equalsIgnoreCase("recording") || Constant.FROM.equalsIgnoreCase("offline")) {
                    if (RadiophonyService.exoPlayer != null) {
                        RadiophonyService.exoPlayer.stop();
                        stopService(new Intent(this, RadiophonyService.class));
                    }
                } else {
                    if (Constant.IS_PLAYING) {

                        intentForService.putExtra("activityMessage", 24);
                        sendBroadcast(intentForService);
                        Constant.IS_PLAYING = false;
                    }
                }

                Log.e("Frommm is", "Fromm is==" + list_stations.get(pos).getType());
                if (list_stations.get(pos).getType().equalsIgnoreCase("podcast")) {
                    Constant.IS_RECORDING = false;
                    Constant.FROM = "podcast";
                    GetFrom();
                    Fragment_Popular fragmentPopular = new Fragment_Popular();
                    fragmentPopular.new addFavorite(list_stations.get(pos), this).execute();
                } else if (list_stations.get(pos).getType().equalsIgnoreCase("radio") || list_stations.get(pos).getType().equalsIgnoreCase("popular")) {
                    Constant.IS_RECORDING = false;
                    Constant.FROM = "popular";
                    GetFrom();
                    Fragment_Popular fragmentPopular = new Fragment_Popular();
                    fragmentPopular.new addFavorite(list_stations.get(pos), this).execute();
                }


                if (list_stations.get(pos).getType().equalsIgnoreCase("recording")) {
                    Constant.FROM = "recording";
                    Constant.IS_RECORDING = true;
                    GetFrom();
                }
                if (list_stations.get(pos).getType().equalsIgnoreCase("offline")) {
                    Constant.FROM = "offline";
                    Constant.IS_RECORDING = true;
                    GetFrom();
                }
                if (list_stations.get(pos).GetMyStation()) {
                    Constant.IS_RECORDING = false;
                    Constant.FROM = "popular";
                    GetFrom();
                }


                Constant.CURRENT_POSITION = pos;
                Constant.STREAMING_URL = list_stations.get(pos).getStreaming_url();
                Log.e(TAG, "Streaming Url  is=== " + Constant.STREAMING_URL);
                Constant.IMAGE_URL = Constant.IMAGE_URL_API + list_stations.get(pos).getRadio_image();
                Constant.RADIO_STATION_NAME = list_stations.get(pos).getRadio_name();
                tv_station_name.setText(Constant.RADIO_STATION_NAME);
                HomeActivity.tv_station_name.setText(Constant.RADIO_STATION_NAME);

                HomeActivity.iv_playpause.setImageResource(R.drawable.pause_btn);
                if (HomeActivity.player_relative != null)
                    HomeActivity.player_relative.setVisibility(View.VISIBLE);
                if (Constant.IMAGE_URL.equals("image/app_icon_sahib.png") || list_stations.get(pos).isMyStation) {
                    Constant.IMAGE_URL = "image/app_icon_sahib.png";
                    Picasso.with(this).load(R.drawable.app_icon_sahib).memoryPolicy(MemoryPolicy
                            .NO_CACHE).into(iv_station);
                    Picasso.with(this).load(R.drawable.app_icon_sahib).into(HomeActivity.iv_station);

                } else {
                    Picasso.with(this).load(Constant.IMAGE_URL).into(HomeActivity.iv_station);

                }

                if (!Constant.IS_RECORDING) {
                    tv_artist.setText("");
                    HomeActivity.tv_tilte.setText("");
                    Constant.ARTIST_NAME = "";
                    Constant.ALBUM_NAME = "";
                    long highestTime = System.currentTimeMillis();

                    list_stations.get(pos).setCurrent_time(highestTime);
                    if (!list_stations.get(pos).isMyStation) {

                        Fragment_Popular fragmentPopular = new Fragment_Popular();
                        fragmentPopular.new addFavorite(list_stations.get(pos), this).execute();
                    }
                } else {
                    HomeActivity.tv_station_name.setText(Constant.RADIO_STATION_NAME);
                    Picasso.with(this).load(R.drawable.app_icon_sahib).memoryPolicy(MemoryPolicy
                            .NO_CACHE).into(HomeActivity.iv_station);
                    tv_artist.setText("");
                    if (Constant.FROM.equalsIgnoreCase("recording")) {
                        HomeActivity.tv_tilte.setText("Recording");
                    } else if (Constant.FROM.equalsIgnoreCase("offline")) {
                        HomeActivity.tv_tilte.setText("Download");
                    }
                }

                if (Constant.IMAGE_URL.equals("image/app_icon_sahib.png") || list_stations.get(pos).isMyStation) {
                    Constant.IMAGE_URL = "image/app_icon_sahib.png";
                    Picasso.with(this).load(R.drawable.app_icon_sahib).memoryPolicy(MemoryPolicy
                            .NO_CACHE).into(iv_station);
                    Picasso.with(this).load(R.drawable.app_icon_sahib).into(HomeActivity.iv_station);

                }


                if (Constant.FROM.equalsIgnoreCase("podcast")) {
                    if (dao.getStatusByUrl(Constant.STREAMING_URL) == 2) {
                        tv_prgs.setVisibility(View.INVISIBLE);
                        iv_rec.setImageResource(R.drawable.downloded);
                    }
                    if (dao.getStatusByUrl(Constant.STREAMING_URL) == 1) {
                        tv_prgs.setVisibility(View.VISIBLE);
                        iv_rec.setImageResource(R.drawable.pause);
                    }
                    if (dao.getStatusByUrl(Constant.STREAMING_URL) == 3) {
                        tv_prgs.setVisibility(View.INVISIBLE);
                        iv_rec.setImageResource(R.drawable.download);
                    }
                    if (dao.getStatusByUrl(Constant.STREAMING_URL) == 0) {
                        tv_prgs.setVisibility(View.INVISIBLE);
                        iv_rec.setImageResource(R.drawable.download);
                    }
                }
                BassService.initialize(PlayerBASSActivity.this, list_stations.get(pos), 1);
                Constant.IS_PLAYING = true;
                if (Constant.FROM.equalsIgnoreCase("Podcast") || Constant.FROM.equalsIgnoreCase("recording") || Constant.FROM.equalsIgnoreCase("offline")) {
                    startService(new Intent(this, RadiophonyService.class));
                    RadiophonyService.initialize(PlayerBASSActivity.this, list_stations.get(pos), 1);
                    SetMusicData();
                } else {
                    startMusicPlayer();
                }

                AlterMenu();
                station = list_stations.get(Constant.CURRENT_POSITION);
                if (Constant.FROM.equalsIgnoreCase("Offline") || Constant.FROM.equalsIgnoreCase("recording")) {
                    showMetadataDialog();
                } else {
                    SetupLyrics(false);
                }
                SetToolBar();
            }
        } catch(Exception e){
            Log.e(TAG,e.toString());
        }
    }


    /**
     * Only user drags seek, and progress is a position in ms. Whenever RadiophonyService.exoPlayer
     * exists it receives the seek; otherwise BassService.SeekTo does.
     */
    @Override
    public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
        if (RadiophonyService.exoPlayer != null && fromUser) {
            Log.e(TAG, "in Podcast");
            RadiophonyService.exoPlayer.seekTo(progress);
        } else {
            if (fromUser) {
                BassService.SeekTo(progress);
            }
        }

    }

    @Override
    public void onStartTrackingTouch(SeekBar seekBar) {

    }

    @Override
    public void onStopTrackingTouch(SeekBar seekBar) {

    }


    /**
     * Renames the recording from DOWNLOAD_PATH + ".mp3" to FILE_PATH + "*" + the chosen name, then
     * increments and saves count, resets the chronometer and writes tags into the renamed file. A
     * missing source file leaves everything unchanged and errors are logged. The result is true on
     * every path, so success shows only through the "File Saved.." toast.
     */
    boolean RenameFile(String filename, String Catname, String Rec_Date, String Rec_Time) {
        Log.e("Player", "renaming fileee");
        File fpath = new File((Constant.DOWNLOAD_PATH) + ".mp3");
        File file = new File((Constant.FILE_PATH) + "*" + filename);
        Log.d("oldfile", fpath.getAbsolutePath());
        Log.d("newfile", file.getAbsolutePath());
        try {
            if (fpath.exists()) {
                if (fpath.renameTo(file)) {
                    Toast.makeText(PlayerBASSActivity.this, "File Saved..", Toast.LENGTH_SHORT).show();
                    count++;
                    HistoryPref.getInstance(PlayerBASSActivity.this).setCount(count);
                    chronometer.setBase(SystemClock.elapsedRealtime());
                    chronometer.stop();
                    WriteTags((Constant.FILE_PATH) + "*" + filename, filename, Catname, Rec_Date, Rec_Time);
                    return true;
                } else {
                    System.out.println("Sorry! the file can't be renamed");
                    chronometer.setBase(SystemClock.elapsedRealtime());
                    chronometer.stop();
                }
            }
        } catch (Exception e) {
            Log.e("", e.toString());
        }
        return true;
    }

    /**
     * Shared dialog for requesting a station and reporting a problem. Request mode hides the
     * address and message fields and mails the station name with its stream URL; report mode
     * requires an address matching Patterns.EMAIL_ADDRESS and a non-empty message before mailing
     * the message under the station name.
     */
    private void ShowReortDialog(final boolean report) {

        final EditText txtemail, txtmsg;
        TextView tv_title;
        dialog = new Dialog(this);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setCanceledOnTouchOutside(false);
        dialog.setContentView(R.layout.report_alert);
        txtemail = dialog.findViewById(R.id.txtEmail);
        tv_title = dialog.findViewById(R.id.tvTitle);
        txtmsg = dialog.findViewById(R.id.txtMsg);
        LinearLayout linear = dialog.findViewById(R.id.linearTop);
        linear.setBackgroundColor(light_color);
        txtemail.setBackgroundColor(selected_color);
        txtmsg.setBackgroundColor(selected_color);

        if (!report) {
            tv_title.setText("Request add this Radio in App?");
            txtemail.setVisibility(View.GONE);
            txtmsg.setVisibility(View.GONE);
        }
        Button send = dialog.findViewById(R.id.btnSend);
        Button cancel = dialog.findViewById(R.id.btnCancel);
        send.setBackgroundColor(selected_color);
        cancel.setBackgroundColor(selected_color);
        cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });
        send.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (report) {

                    if (Patterns.EMAIL_ADDRESS.matcher(txtemail.getText().toString()).matches()) {
                        if (!txtmsg.getText().toString().equals("")) {
                            Sendmail(Constant.RADIO_STATION_NAME, txtmsg.getText().toString());
                            dialog.dismiss();
                        } else {
                            Toast.makeText(PlayerBASSActivity.this, "Please enter valid message", Toast.LENGTH_SHORT).show();
                        }

                    } else {
                        Toast.makeText(PlayerBASSActivity.this, "Enter valid email address", Toast.LENGTH_SHORT).show();
                    }
                } else {
                    Sendmail(Constant.RADIO_STATION_NAME, Constant.STREAMING_URL);
                    dialog.dismiss();
                }
            }
        });
        dialog.show();
        // After show() the dialog is widened to full width with its height fitted to the content.
        WindowManager.LayoutParams lp = new WindowManager.LayoutParams();
        lp.copyFrom(dialog.getWindow().getAttributes());
        lp.width = WindowManager.LayoutParams.MATCH_PARENT;
        lp.height = WindowManager.LayoutParams.WRAP_CONTENT;
        dialog.getWindow().setAttributes(lp);

    }

    /**
     * Opens a chooser for apps handling a plain-text send intent, with a fixed recipient, subject
     * s and body message; without such an app a toast is shown.
     */
    private void Sendmail(String s, String message) {
        Intent emailIntent = new Intent(Intent.ACTION_SEND);
        emailIntent.setType("text/plain");
        String[] strTo = {"feedback@mail.example"};
        emailIntent.putExtra(Intent.EXTRA_EMAIL, strTo);
        emailIntent.putExtra(Intent.EXTRA_SUBJECT, s);
        emailIntent.putExtra(Intent.EXTRA_TEXT, message);
        try {
            startActivity(Intent.createChooser(emailIntent, "Send mail..."));
            Log.i("Finished", "");
        } catch (ActivityNotFoundException ex) {
            Toast.makeText(this,
                    "There is no email client installed.", Toast.LENGTH_SHORT).show();

        }
    }

    /**
     * One-button dialog coloured from the theme fields loaded in onResume; any failure is logged
     * and no dialog appears.
     */
    private void ShowDisclaimer() {
        try {
            TextView tv_disclaimer;
            final Dialog dialog = new Dialog(this);
            dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
            dialog.setCanceledOnTouchOutside(false);
            dialog.setContentView(R.layout.disclaimer);
            tv_disclaimer = dialog.findViewById(R.id.tvTitle);
            Button btnok = dialog.findViewById(R.id.btnSend);
            RelativeLayout rel_layout = dialog.findViewById(R.id.relative);
            rel_layout.setBackgroundColor(Top_color);
            tv_disclaimer.setBackgroundColor(selected_color);
            btnok.setBackgroundColor(light_color);

            btnok.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    dialog.dismiss();
                }
            });
            dialog.show();


            WindowManager.LayoutParams lp = new WindowManager.LayoutParams();
            lp.copyFrom(dialog.getWindow().getAttributes());
            lp.width = WindowManager.LayoutParams.MATCH_PARENT;
            lp.height = WindowManager.LayoutParams.WRAP_CONTENT;
            dialog.getWindow().setAttributes(lp);
        } catch (Exception e){
            Log.e("tagggg",e.toString());
        }
    }

    /**
     * Starts BassService when ActivityManager does not list it as running; from API 26 it is
     * started as a foreground service.
     */
    private void isAudioPlayService() {

        if (!isMyServiceRunning()) {
            Log.e("", "  MusicPlayer Service Start ...");
            if (Build.VERSION.SDK_INT >= 26) {
                startForegroundService(new Intent(this, BassService.class));
            } else {
                startService(new Intent(this, BassService.class));
            }
        }
    }

    /**
     * Matches each running service's class name against BassService.
     */
    private boolean isMyServiceRunning() {

        ActivityManager manager = (ActivityManager) getSystemService(Context.ACTIVITY_SERVICE);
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
     * Closes the buffering dialog and sends message 21 to BassService; errors are logged.
     */
    private void startMusicPlayer() {
        try {
            if(progress.isShowing()){
                progress.dismiss();
            }
            intentForService.putExtra("activityMessage", 21);
            sendBroadcast(intentForService);
            Log.e("PlayerActivity", "Play Stream");
        }catch (Exception e){
            Log.e(TAG, e.toString());
        }
    }

    public void AddFavourite() {

    }


    /**
     * Opens switches for the four translation lines under each lyric row. Each switch reads and
     * writes one DialogSettingPref flag and refreshes the lyrics list, whose getView applies the
     * same flags. The language, view, full-view and auto rows are hidden.
     */
    private void showTranslateDialog() {

        final Dialog dialog = new Dialog(this);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setCanceledOnTouchOutside(true);
        dialog.setContentView(R.layout.shabad_detail_settings);

        RelativeLayout relLang = dialog.findViewById(R.id.relLang);
        RelativeLayout relView = dialog.findViewById(R.id.relView);
        RelativeLayout relFullView = dialog.findViewById(R.id.relFullView);
        RelativeLayout relAuto = dialog.findViewById(R.id.relAuto);

        relLang.setVisibility(View.GONE);
        relView.setVisibility(View.GONE);
        relFullView.setVisibility(View.GONE);
        relAuto.setVisibility(View.GONE);

        TextView tvGurmukhi = dialog.findViewById(R.id.tv_Gurmukhi);
        Switch chBoxPun = dialog.findViewById(R.id.checkPunjabi);
        Switch chBoxHindi = dialog.findViewById(R.id.checkTransEng);
        Switch chBoxEnglish = dialog.findViewById(R.id.checkTransEng1);
        Switch chBoxTransl = dialog.findViewById(R.id.checkTransHindi);
        Switch chBoxAuto = dialog.findViewById(R.id.checkAuto);
        Switch chBoxfull = dialog.findViewById(R.id.checkFullView);

        Switch lineToggle = dialog.findViewById(R.id.SwitchLine);
        Switch txtBy = dialog.findViewById(R.id.txtBy);

        tvGurmukhi.setTextColor(common.getTextColor());
        tvGurmukhi.setText("Translate Settings");
        if (dpref.GetTransPunL())
            chBoxPun.setChecked(true);
        if (dpref.GetTransEngL())
            chBoxHindi.setChecked(true);
        if (dpref.GetTransEng1L())
            chBoxEnglish.setChecked(true);
        if (dpref.GetTransHindiL())
            chBoxTransl.setChecked(true);

        chBoxPun.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                dpref.SaveTransPunL(isChecked);
                lyricsAdapter.notifyDataSetChanged();
            }
        });
        chBoxHindi.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                dpref.SaveTransEngL(isChecked);
                lyricsAdapter.notifyDataSetChanged();
            }
        });
        chBoxEnglish.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                dpref.SaveTransEng1L(isChecked);
                lyricsAdapter.notifyDataSetChanged();
            }
        });
        chBoxTransl.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                dpref.SaveTransHindiL(isChecked);
                lyricsAdapter.notifyDataSetChanged();
            }
        });
        dialog.show();
    }


    /**
     * Lists a shabad's rows in the lyrics dialog: the main line plus up to four translation lines,
     * shown or hidden by DialogSettingPref flags on each getView.
     */
    public class LyricsAdapter extends BaseAdapter {


        LayoutInflater inflater;
        Context context;
        List<Ang_Details> list_Ang = new ArrayList<>();

        public LyricsAdapter(Context context, List<Ang_Details> list_Ang1) {
            inflater = (LayoutInflater) context
                    .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            this.context = context;
            list_Ang = list_Ang1;


        }

        @Override
        public int getCount() {
            return list_Ang.size();
        }

        @Override
        public Object getItem(int i) {
            return list_Ang.get(i);
        }

        /**
         * Each position is its own view type, so a recycled view is only reused for the same
         * position; SetupLyrics creates the adapter only with at least one row, so the count is
         * never zero here.
         */
        @Override
        public int getViewTypeCount() {
            return getCount();
        }

        @Override
        public int getItemViewType(int position) {
            return position;
        }

        public class ViewHolder {
            TextView tv_Ang, tv_pun, tv_eng, tv_Eng_main, tv_Hindi;
            LinearLayout relative_list;

        }

        @Override
        public long getItemId(int i) {
            return i;
        }

        @Override
        public View getView(int i, View view, ViewGroup viewGroup) {
            ViewHolder holder;
            if (view == null) {
                view = inflater.inflate(R.layout.ang_row, viewGroup, false);
                holder = new ViewHolder();
                holder.tv_Ang = view.findViewById(R.id.tv_Gurmukhi);
                holder.tv_eng = view.findViewById(R.id.tv_Eng);
                holder.tv_pun = view.findViewById(R.id.tv_Pun);
                holder.tv_Eng_main = view.findViewById(R.id.tv_English);
                holder.tv_Hindi = view.findViewById(R.id.tv_Hindi);
                holder.relative_list = view.findViewById(R.id.relative_list);


                // Fonts come from resources from API 26 and from assets before; they are stored in
                // the activity's fields and shared by all rows.
                if (Build.VERSION.SDK_INT >= 26)
                    custom_font = getResources().getFont(R.font.webakharthick);
                else
                    custom_font = Typeface.createFromAsset(PlayerBASSActivity.this.getAssets(), "fonts/WebAkharThick.ttf");

                if (Build.VERSION.SDK_INT >= 26)
                    hindi_font = getResources().getFont(R.font.gurbanihindi);
                else
                    hindi_font = Typeface.createFromAsset(PlayerBASSActivity.this.getAssets(), "fonts/GurbaniHindi.ttf");
                view.setTag(holder);

            } else {
                holder = (ViewHolder) view.getTag();
            }

            // SggsSettingPref's default-language setting picks custom_font for the main line;
            // otherwise it uses hindi_font.
            if (sggsPref.getShabadLangDefault())
                holder.tv_Ang.setTypeface(custom_font);
            else
                holder.tv_Ang.setTypeface(hindi_font);
            holder.tv_Hindi.setTypeface(hindi_font);
            holder.tv_pun.setTypeface(custom_font);
            // All optional lines are hidden first and then shown per flag, because a reused view
            // may carry the earlier state.
            holder.tv_Hindi.setVisibility(View.GONE);
            holder.tv_pun.setVisibility(View.GONE);
            holder.tv_eng.setVisibility(View.GONE);
            holder.tv_Eng_main.setVisibility(View.GONE);

            if (dpref.GetTransHindiL())
                holder.tv_Hindi.setVisibility(View.VISIBLE);
            if (dpref.GetTransEng1L())
                holder.tv_eng.setVisibility(View.VISIBLE);
            if (dpref.GetTransEngL())
                holder.tv_Eng_main.setVisibility(View.VISIBLE);
            if (dpref.GetTransPunL())
                holder.tv_pun.setVisibility(View.VISIBLE);


            holder.tv_eng.setTextColor(getResources().getColor(R.color.md_black_1000));
            holder.tv_pun.setTextColor(getResources().getColor(R.color.md_black_1000));
            holder.tv_Ang.setText(list_Ang.get(i).getGurmukhi());
            holder.tv_pun.setText(list_Ang.get(i).getPunTrans());
            holder.tv_eng.setText(list_Ang.get(i).getEngTran());
            holder.tv_Eng_main.setText(list_Ang.get(i).getEngTransliteration());
            holder.tv_Hindi.setText(list_Ang.get(i).getPunTrans());


            return view;

        }

    }

    /**
     * One-second network poll used after a BASS stream ends; restart removes the pending run
     * first, so at most one is queued.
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
     * No dialog while the activity is finishing, since its window is going away.
     */
    public void ShownoInternetMsg() {
        if (!this.isFinishing()) {
            new AlertDialog.Builder(this)
                    .setTitle("Error").setMessage("No internet Connection!!")
                    .setPositiveButton(android.R.string.ok, new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            dialog.dismiss();
                        }
                    })
                    .show();
        }
    }

    /**
     * Writes ID3 tags into a saved recording: album and genre carry the station and category with
     * the app name, artist the app name, year the current year, a long comment the recording
     * details, and the app icon as a JPEG picture at quality 100. Tags are written only when MyID3
     * could read the file; otherwise nothing changes. Write errors are printed.
     */
    public void WriteTags(String filename, String file, String catname, String Date, String rec_Time) {

        MusicMetadataSet src_set = null;
        File file1 = new File(filename);
        try {
            src_set = new MyID3().read(file1);
        } catch (IOException e) {
            e.printStackTrace();
        }
        if (src_set == null) {
            Log.i("NULL", "NULL");
            Log.e("Fragment_Recording", "No metadata");
        } else {
            // catname is the station label passed from ShowDialog; the comment adds the category,
            // the artist line, the date and the time.
            MusicMetadata meta = new MusicMetadata("igranth1");
            meta.setAlbum(catname + " (" + getResources().getString(R.string.app_name) + ")");
            meta.setArtist(getResources().getString(R.string.app_name));
            meta.setYear("" + Calendar.getInstance().get(Calendar.YEAR));
            meta.setGenre(cat_Name + " (" + getResources().getString(R.string.app_name) + ")");
            String Comments = getResources().getString(R.string.app_name) + "(Android App)," +
                    "\nRecording Detail:\n" + "Radio Name:" + catname + "," +
                    "\nCategory Name: " + cat_Name + "," + "\n" + tv_artist.getText().toString() +
                    "\nRecording Date: " + Date + ",\n" + "Recording Time: " + rec_Time + "\n" +
                    "Recording @iGranth Gurbani Share (Android App) \n" +
                    "(Read,  Listen and share) \n" +
                    "Listen Gurbani Radio and Recording ,\n" +
                    "Listen Shabad Kirtan and Download  ,\n" +
                    "Read Guru Granth Sahib Ji With Translation and much more .\n by using this " +
                    "app : iGranth Gurbani Share\n\nDownload Play Store Link : https://play" +
                            ".google.com/store/apps/details?id=com.example.radioplayer";
            Log.e(TAG, "Comment== " + Comments);
            meta.setComment(Comments);
            Bitmap icon = BitmapFactory.decodeResource(this.getResources(), R.drawable.app_icon);
            if (icon != null) {
                Log.e(TAG, "Icon is not null");
            }
            ByteArrayOutputStream stream = new ByteArrayOutputStream();
            icon.compress(Bitmap.CompressFormat.JPEG, 100, stream);
            byte[] byteArray = stream.toByteArray();

            if (byteArray != null) {
                Log.e(TAG, "byteArray is not null");
                try {

                    ImageData imageData = new ImageData(byteArray, "", "", 1);
                    Log.e(TAG, "ImageData is not null");
                    meta.addPicture(imageData);
                } catch (Exception e) {
                    e.printStackTrace();
                }

            } else {
                Log.e(TAG, "File is null");
            }

            try {
                new MyID3().update(file1, src_set, meta);
            } catch (UnsupportedEncodingException e) {
                e.printStackTrace();
            } catch (ID3WriteException e) {
                e.printStackTrace();
            } catch (IOException e) {
                e.printStackTrace();
            }

        }
    }

    /**
     * Reads a whole file into memory. The length must fit in an int: a file of 2^31 bytes casts to
     * a negative int, differs from the long, and the method throws instead of allocating.
     */
    public static byte[] readFile(File file) throws IOException {
        // Open file
        RandomAccessFile f = new RandomAccessFile(file, "r");
        try {
            // Get and check length
            long longlength = f.length();
            int length = (int) longlength;
            if (length != longlength)
                throw new IOException("File size >= 2 GB");
            // Read file and return data
            byte[] data = new byte[length];
            f.readFully(data);
            return data;
        } finally {
            f.close();
        }
    }


    /**
     * Notification play/pause runs the same toggle as the button, including its network check.
     */
    public class PlayPause extends BroadcastReceiver {
        @Override
        public void onReceive(Context context, Intent intent) {
            Log.e("Playeractivity", "onReceive on player");

            try {
                HandlePlayPause();
            } catch (IOException e) {
                e.printStackTrace();
            }

        }
    }

    public class NextPrevious extends BroadcastReceiver {
        @Override
        public void onReceive(Context context, Intent intent) {
            Log.e("Playeractivity", "onReceive on player");

            try {
                // IsNoti keeps SetNext from showing the buffering dialog for a skip not started on
                // this screen.
                Constant.IsNoti = true;
                SetNext();
            } catch (IOException e) {
                e.printStackTrace();
            }

        }
    }

    public class Previous extends BroadcastReceiver {
        @Override
        public void onReceive(Context context, Intent intent) {
            System.out.println("----playpause Event-----");
            System.out.println("----playpause value-----" + Constant.IS_PLAYING);

            try {
                Constant.IsNoti = true;
                SetPrevious();
            } catch (IOException e) {
                e.printStackTrace();
            }

        }
    }

    /**
     * PLAYING_NOW swaps the loading indicator for the play/pause button and hides both status
     * messages.
     */
    class PLayLevelReceiver extends BroadcastReceiver {
        @Override
        public void onReceive(Context context, Intent intent) {
            if (intent.getAction().equals("PLAYING_NOW")) {
                Log.e(TAG, "received playing receiver");
                iv_progress.setVisibility(View.GONE);
                iv_playpause.setVisibility(View.VISIBLE);
                tv_artist.setVisibility(View.VISIBLE);
                tv_Message.setVisibility(View.GONE);
                tv_Message_Podcast.setVisibility(View.GONE);
            }
        }
    }

    /**
     * OFFLINE marks playback stopped and sets isStoped, so the next play press restarts the stream
     * rather than resuming it.
     */
    class OfflineRadioReceiver extends BroadcastReceiver {
        @Override
        public void onReceive(Context context, Intent intent) {
            if (intent.getAction().equals("OFFLINE")) {
                iv_playpause.setVisibility(View.VISIBLE);
                iv_playpause.setImageResource(R.drawable.play_btn);
                tv_Message.setVisibility(View.VISIBLE);
                tv_Message.setText("This Radio is offline");
                tv_artist.setVisibility(View.GONE);
                Constant.IS_PLAYING = false;
                isStoped = true;
                tv_Message_Podcast.setVisibility(View.GONE);
                isStoped = true;
                if (!common.isNetworkConnected()) {
                    Toast.makeText(PlayerBASSActivity.this, "No internet available", Toast.LENGTH_SHORT).show();
                }
            }
        }

    }

    class BufferingRadioReceiver extends BroadcastReceiver {
        @Override
        public void onReceive(Context context, Intent intent) {
            if (intent.getAction().equals("BUFFERING_NOW")) {
                Log.e(TAG, "On receieve in full player");
                // "buffer" is a percentage, shown as e.g. "Buffering..45%".
                int buffer = intent.getExtras().getInt("buffer");
                tv_artist.setVisibility(View.GONE);
                tv_Message.setVisibility(View.VISIBLE);
                tv_Message.setText("Buffering.." + buffer + "%");
                iv_progress.setVisibility(View.VISIBLE);
                iv_playpause.setVisibility(View.INVISIBLE);
                Log.e(TAG, "Receiver in Podcast");
            }
        }
    }


    /**
     * Podcast buffering hides the artist line and shows the spinner with a fixed "Buffering..."
     * text.
     */
    class BufferingPodcastReceiver extends BroadcastReceiver {
        @Override
        public void onReceive(Context context, Intent intent) {
            if (intent.getAction().equals("BUFFERING_NOW_PODCAST")) {
                Log.e(TAG, "On receieve in full player");
                tv_artist.setVisibility(View.GONE);
                iv_progress.setVisibility(View.VISIBLE);
                iv_playpause.setVisibility(View.INVISIBLE);
                Log.e(TAG, "Receiver in Podcast");
                tv_Message_Podcast.setText("Buffering...");
                tv_Message_Podcast.setVisibility(View.VISIBLE);
            }
        }
    }

    /**
     * Podcast connecting shows the spinner and "Connecting..." in the podcast message line.
     */
    class ConnectingPodcastReceiver extends BroadcastReceiver {
        @Override
        public void onReceive(Context context, Intent intent) {
            if (intent.getAction().equals("CONNECTING_NOW_PODCAST")) {
                Log.e(TAG, "On receieve connect in full player");

                tv_artist.setVisibility(View.GONE);
                tv_Message.setVisibility(View.VISIBLE);
                iv_progress.setVisibility(View.VISIBLE);
                iv_playpause.setVisibility(View.INVISIBLE);
                Log.e(TAG, "Receiver in Podcast");
                tv_Message_Podcast.setText("Connecting...");
                tv_Message_Podcast.setVisibility(View.VISIBLE);
            }
        }
    }

    /**
     * Radio connecting hides the artist line and shows "Connecting...." with the spinner.
     */
    class ConnectingRadioReceiver extends BroadcastReceiver {
        @Override
        public void onReceive(Context context, Intent intent) {
            if (intent.getAction().equals("CONNECTING_NOW")) {
                Log.e(TAG, "On receieve connect in full player");

                tv_artist.setVisibility(View.GONE);
                tv_Message.setVisibility(View.VISIBLE);
                tv_Message.setText("Connecting....");
                iv_progress.setVisibility(View.VISIBLE);
                iv_playpause.setVisibility(View.INVISIBLE);
                Log.e(TAG, "Receiver in Podcast");
            }
        }
    }

    /**
     * Reacts to "senddata" local broadcasts by their serviceMessage: 1 and 3 mark playback as
     * running, show the message text and redraw through SetMusicData; 4 shows a numeric value; 0
     * and 2 do nothing. Cases 1, 3 and 4 close the buffering dialog.
     */
    private class RefreshDataBroadCast extends BroadcastReceiver {

        @Override
        public void onReceive(Context context, Intent intent) {

            int message = intent.getIntExtra("serviceMessage", 0);
            switch (message) {

                case 0:
                    break;
                case 1:

                    String DataFromService2 = intent.getExtras().getString("message");
                    txtBuffer.setText(DataFromService2);
                    Log.e("Playeractivity", "case is ====1");
                    if (progress != null && progress.isShowing())
                        progress.dismiss();
                    Constant.IS_PLAYING = true;
                    SetMusicData();
                    break;
                case 2:
                    break;
                case 3:

                    String DataFromService = intent.getExtras().getString("message");
                    txtBuffer.setText(DataFromService);
                    if (progress != null && progress.isShowing())
                        progress.dismiss();
                    Log.e("Playeractivity", "case is ====3");
                    Constant.IS_PLAYING = true;
                    SetMusicData();
                    break;
                case 4:

                    long DataFromService4 = intent.getExtras().getLong("message");
                    txtBuffer.setText(DataFromService4 + "");
                    Log.e("Playeractivity", "case is ====4=== Progress is " + DataFromService4);
                    if (progress != null && progress.isShowing()) {
                        progress.dismiss();
                    }
                    break;
            }
        }


    }

    /**
     * Background task that sets TOTAL_TIME_SET once finalTime is no longer -1 and returns "true"
     * unless an exception occurs.
     */
    private class UpdateSeekTime extends AsyncTask<String, String, String> {
        private String bool = "false";

        @Override
        protected String doInBackground(String... f_url) {
            try {
                if (!TOTAL_TIME_SET) {
                    if (finalTime == -1) {
                        TOTAL_TIME_SET = false;
                    } else {
                        Log.d("total_time", "" + finalTime);
                        TOTAL_TIME_SET = true;

                    }
                }
                bool = "true";
            } catch (Exception e) {
                e.printStackTrace();
            }
            return bool;
        }

        @Override
        protected void onPostExecute(String bool) {
            Log.e("bool", bool);


        }

        @Override
        protected void onProgressUpdate(String... text) {
        }
    }

    /**
     * The result is the second argument: "true" reports the file as saved and increments and
     * stores count, "false" reports it as not saved, and any other value skips the toasts. All
     * cases close progress2 and the dialog and reset the chronometer.
     */
    class copyd extends AsyncTask<String, Void, String> {

        @Override
        protected String doInBackground(String... params) {
            return params[1];
        }

        @Override
        protected void onPostExecute(String res) {
            if (res.equalsIgnoreCase("true")) {
                Toast.makeText(PlayerBASSActivity.this, "File saved..", Toast.LENGTH_LONG)
                        .show();
                count++;
                HistoryPref.getInstance(PlayerBASSActivity.this).setCount(count);
            } else if (res.equalsIgnoreCase("false")) {
                Toast.makeText(PlayerBASSActivity.this, "File not saved..", Toast.LENGTH_LONG)
                        .show();
            }
            if (progress2 != null && progress2.isShowing())
                progress2.cancel();
            if (dialog != null)
                dialog.dismiss();
            chronometer.setBase(SystemClock.elapsedRealtime());
            chronometer.stop();

            super.onPostExecute(res);
        }
    }

    // Updates sleep timer, elapsed/total time and seek bar every 100 ms and handles the end of playback
    private Runnable UpdateSongTime = new Runnable() {
        @Override
        public void run() {
            // The sleep countdown text comes from SleepCounter; the row is hidden while no sleep
            // timer runs.
            if (Constant.IS_SLEEP_ACTIVE) {
                tv_timer_value.setText(SleepCounter.timerValue);
                relative_timer.setVisibility(View.VISIBLE);
            } else {
                tv_timer_value.setText("00:00");
                relative_timer.setVisibility(View.GONE);
            }

            // The total time is retried on each tick until a length is known;
            // Constant.SET_TOTAL_TIME then stops the retries.
            if (!Constant.SET_TOTAL_TIME) {
                if (Constant.FROM.equalsIgnoreCase("Podcast") || Constant.FROM.equalsIgnoreCase("recording") || Constant.FROM.equalsIgnoreCase("offline")) {
                    if (RadiophonyService.exoPlayer != null) {
                        finalTime = RadiophonyService.exoPlayer.getDuration();
                        Log.e(TAG, "Start time and End time is=== " + startTime + "----" + finalTime);
                    }
                } else {
                    // BASS reports lengths in bytes; Bytes2Seconds converts them, the cast drops
                    // fractions, and the result is scaled to ms, so 185.7 s becomes 185000.
                    long duration = BASS.BASS_ChannelGetLength(BassService.chan, BASS.BASS_POS_BYTE);
                    finalTime = (long) BASS.BASS_ChannelBytes2Seconds(BassService.chan, duration);
                    // A byte length of -1 is carried through as finalTime -1.
                    finalTime = duration == -1 ? -1 : finalTime * 1000;
                }

                if (finalTime == -1) {
                    Constant.SET_TOTAL_TIME = false;
                } else {

                    // Example: 3,725,000 ms gives 1 hour, 62 - 60 = 2 minutes and 3725 - 3720 = 5
                    // seconds, shown as "01:02:05".
                    Long hours = TimeUnit.MILLISECONDS.toHours(finalTime);
                    Long minutes = TimeUnit.MILLISECONDS.toMinutes(finalTime) - TimeUnit.HOURS.toMinutes(TimeUnit.MILLISECONDS.toHours(finalTime));
                    Long seconds = TimeUnit.MILLISECONDS.toSeconds(finalTime) - TimeUnit.MINUTES.toSeconds(TimeUnit.MILLISECONDS.toMinutes(finalTime));

                    String hour_s = hours < 10 ? "0" + hours : "" + hours;
                    String minute_s = minutes < 10 ? "0" + minutes : "" + minutes;
                    String second_s = seconds < 10 ? "0" + seconds : "" + seconds;

                    tv_final_time.setText(hour_s + ":" + minute_s + ":" + second_s);
                    Constant.SET_TOTAL_TIME = true;
                }

            }
            if (Constant.FROM.equalsIgnoreCase("Podcast") || Constant.FROM.equalsIgnoreCase("recording") || Constant.FROM.equalsIgnoreCase("offline")) {
                if (RadiophonyService.exoPlayer != null) {
                    startTime = RadiophonyService.exoPlayer.getCurrentPosition();
                }
            } else {
                // The position is converted the same way as the length: bytes to whole seconds to
                // ms.
                long currentPos = BASS.BASS_ChannelGetPosition(BassService.chan, BASS.BASS_POS_BYTE);
                startTime = (long) BASS.BASS_ChannelBytes2Seconds(BassService.chan, currentPos);
                startTime = startTime * 1000;
            }


            Long hours = TimeUnit.MILLISECONDS.toHours(startTime);
            Long minutes = TimeUnit.MILLISECONDS.toMinutes(startTime) - TimeUnit.HOURS.toMinutes(TimeUnit.MILLISECONDS.toHours(startTime));
            Long seconds = TimeUnit.MILLISECONDS.toSeconds(startTime) - TimeUnit.MINUTES.toSeconds(TimeUnit.MILLISECONDS.toMinutes(startTime));

            String hour_s = hours < 10 ? "0" + hours : "" + hours;
            String minute_s = minutes < 10 ? "0" + minutes : "" + minutes;
            String second_s = seconds < 10 ? "0" + seconds : "" + seconds;


            tv_start_time.setText(hour_s + ":" + minute_s + ":" + second_s);
            // Progress is the position in ms, matching the max MyTimerTask set.
            seekBar.setProgress((int) (startTime));
            BassService.getBufferd();
            if (Constant.FROM.equalsIgnoreCase("Podcast") || Constant.FROM.equalsIgnoreCase("recording") || Constant.FROM.equalsIgnoreCase("offline")) {
                if (RadiophonyService.exoPlayer != null)
                    seekBar.setSecondaryProgress((int) (RadiophonyService.exoPlayer.getBufferedPosition()));
            }

            // End of playback is handled once per event; the flag is cleared first.
            if (Constant.STATE_ENDED) {
                Constant.STATE_ENDED = false;


                if (Constant.FROM.equalsIgnoreCase("Podcast") || Constant.FROM.equalsIgnoreCase("recording") || Constant.FROM.equalsIgnoreCase("offline")) {
                    iv_playpause.setImageResource(R.drawable.play_btn);
                    HomeActivity.iv_playpause.setImageResource(R.drawable.play_btn);
                    Constant.IS_PLAYING = false;
                    Constant.STATE_ENDED = false;
                    if (RadiophonyService.exoPlayer != null) {
                        RadiophonyService.exoPlayer.stop();
                    }
                    try {
                        // With MyPreference's replay set to 1 the list is reloaded and SetNext
                        // moves on; IsNoti keeps the buffering dialog away.
                        if (MyPreference.getInstance(PlayerBASSActivity.this).getReplay() == 1) {
                            Log.e(TAG, "get replay===1");
                            Constant.IsNoti = true;
                            GetStationList();
                            SetNext();
                        }

                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                } else {
                    // BASS end: playback is retried once a network is available, polling every
                    // second; if none comes within 120000 ms, two minutes, runnable stops polling,
                    // shows the play icons, sets isStoped and sends message 24.
                    ShowProgress();
                    myRunnable = new Runnable() {
                        @Override
                        public void run() {
                            // With a connection the give-up task is cancelled and the stream
                            // restarted with message 21 and fresh titles.
                            if (common.isNetworkConnected()) {
                                progress.dismiss();
                                stop();
                                handler_net.removeCallbacks(runnable);
                                Constant.IS_PLAYING = true;
                                startMusicPlayer();
                                SetMetaData(Constant.STREAMING_URL);
                            } else {
                                restart();
                            }
                        }
                    };

                    start();

                    runnable = new Runnable() {
                        @Override
                        public void run() {
                            stop();
                            progress.dismiss();
                            ShownoInternetMsg();
                            HomeActivity.iv_playpause.setImageResource(R.drawable.play_btn);
                            iv_playpause.setImageResource(R.drawable.play_btn);
                            isStoped = true;
                            HomeActivity.isStoped = true;

                            Constant.STATE_ENDED = false;
                            Constant.IS_PLAYING = false;
                            intentForService.putExtra("activityMessage", 24);
                            sendBroadcast(intentForService);
                        }
                    };
                    handler_net.postDelayed(runnable, 120000);
                }
            }

            // Reposts itself every 100 ms; SetMusicData and onDestroy end the loop with
            // removeCallbacks.
            myHandler.postDelayed(this, 100);

        }
    };

    /**
     * One-shot task scheduled by SetMusicData. On the UI thread it reads length and position from
     * the active back end, fills both labels, sets the seek bar's max to the length in ms and
     * starts the UpdateSongTime loop 100 ms later.
     */
    class MyTimerTask extends TimerTask {

        @Override
        public void run() {

            // Timer runs tasks on its own thread, so the view updates are moved to the UI thread.
            runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    Log.e("playeractivity", "Timertask");
                    if (Constant.FROM.equalsIgnoreCase("Podcast") || Constant.FROM.equalsIgnoreCase("recording") || Constant.FROM.equalsIgnoreCase("offline")) {
                        finalTime = RadiophonyService.exoPlayer.getDuration();
                        startTime = RadiophonyService.exoPlayer.getCurrentPosition();
                        Log.e(TAG, "Start time and End time is=== " + startTime + "----" + finalTime);
                    } else {
                        Long duration = BASS.BASS_ChannelGetLength(BassService.chan, BASS.BASS_POS_BYTE);
                        finalTime = (long) BASS.BASS_ChannelBytes2Seconds(BassService.chan, duration);
                        finalTime = duration == -1 ? -1 : finalTime * 1000;
                        Long currentPos = BASS.BASS_ChannelGetPosition(BassService.chan, BASS.BASS_POS_BYTE);
                        startTime = (long) BASS.BASS_ChannelBytes2Seconds(BassService.chan, currentPos);
                        startTime = startTime * 1000;
                    }

                    if (finalTime == -1) {
                        Constant.SET_TOTAL_TIME = false;
                    } else {

                        Long hours = TimeUnit.MILLISECONDS.toHours(finalTime);
                        Long minutes = TimeUnit.MILLISECONDS.toMinutes(finalTime) - TimeUnit.HOURS.toMinutes(TimeUnit.MILLISECONDS.toHours(finalTime));
                        Long seconds = TimeUnit.MILLISECONDS.toSeconds(finalTime) - TimeUnit.MINUTES.toSeconds(TimeUnit.MILLISECONDS.toMinutes(finalTime));

                        String hour_s = hours < 10 ? "0" + hours : "" + hours;
                        String minute_s = minutes < 10 ? "0" + minutes : "" + minutes;
                        String second_s = seconds < 10 ? "0" + seconds : "" + seconds;
                        Log.e("timemilli", hour_s + minute_s + second_s);
                        tv_final_time.setText(hour_s + ":" + minute_s + ":" + second_s);
                        Constant.SET_TOTAL_TIME = true;
                    }


                    Long hours = TimeUnit.MILLISECONDS.toHours(startTime);
                    Long minutes = TimeUnit.MILLISECONDS.toMinutes(startTime) - TimeUnit.HOURS.toMinutes(TimeUnit.MILLISECONDS.toHours(startTime));
                    Long seconds = TimeUnit.MILLISECONDS.toSeconds(startTime) - TimeUnit.MINUTES.toSeconds(TimeUnit.MILLISECONDS.toMinutes(startTime));

                    String hour_s = hours < 10 ? "0" + hours : "" + hours;
                    String minute_s = minutes < 10 ? "0" + minutes : "" + minutes;
                    String second_s = seconds < 10 ? "0" + seconds : "" + seconds;

                    tv_start_time.setText(hour_s + ":" + minute_s + ":" + second_s);
                    PlayerBASSActivity.seekBar.setProgress((int) (startTime));
                    // The max is set only here, from finalTime at this moment; UpdateSongTime
                    // later updates the total-time label but not the max.
                    seekBar.setMax((int) (finalTime));
                    myHandler.postDelayed(UpdateSongTime, 100);
                }
            });

        }

    }

    /**
     * When a sleep-timer broadcast arrives after SleepCounter has finished, every activity of the
     * task is closed and the process ends; otherwise it only logs.
     */
    private class SleeperTimeBroadcast extends BroadcastReceiver {

        @Override
        public void onReceive(Context context, Intent intent) {
            if (SleepCounter.timer_finished) {
                finishAffinity();
                android.os.Process.killProcess(android.os.Process.myPid());
                System.exit(0);
            } else {
                Log.d("finish!", "finish!");
            }

        }

    }

    /**
     * Updates the download button and percentage only for the URL shown now: progress, completion
     * and waiting for other URLs are ignored, while an error resets the button whatever the URL.
     */
    public class MyReceiver extends BroadcastReceiver {
        @Override
        public void onReceive(Context context, Intent data) {
            if (data != null && data.getAction().equals("com.example.downloader.receiver"))
            {
                    // type: 0 progress, 1 complete, 5 waiting, 6 error
                    int type = data.getIntExtra("type", -1);
                    switch (type) {
                        case 0:
                            String url = data.getStringExtra("url");
                            Log.e("Receiver for URL", url + "....Process");
                            if (Constant.STREAMING_URL.equals(url)) {
                                iv_rec.setImageResource(R.drawable.pause);
                                iv_rec.setClickable(true);
                                String progress = data.getStringExtra("process_progress");
                                tv_prgs.setVisibility(View.VISIBLE);
                                // Example: "42" from process_progress is shown as "42%".
                                tv_prgs.setText(progress + "%");
                            }
                            break;
                        case 1:
                            String url_success = data.getStringExtra("url");
                            Log.e("Receiver for URL", url_success + "....Complete");
                            if (Constant.STREAMING_URL.equals(url_success)) {
                                iv_rec.setClickable(true);
                                iv_rec.setImageResource(R.drawable.downloded);
                                data.getStringExtra("process_progress");
                                tv_prgs.setVisibility(View.VISIBLE);
                                tv_prgs.setText("100%");
                            }
                            break;
                        case 6:
                            iv_rec.setImageResource(R.drawable.download);
                            data.getStringExtra("url");
                            String error = data.getStringExtra("error_info");
                            ShowErrorDown();
                            if (!TextUtils.isEmpty(error)) {
                                System.out.println(error);
                                Toast.makeText(getApplicationContext(), error, Toast.LENGTH_SHORT).show();
                            }
                            break;
                        case 5:
                            String url_wait = data.getStringExtra("url");
                            Log.e("Receiver for URL", url_wait + "......Wait");
                            // Here the broadcast URL is compared ignoring case.
                            if (url_wait.equalsIgnoreCase(Constant.STREAMING_URL)) {
                                iv_rec.setClickable(true);
                                tv_prgs.setVisibility(View.VISIBLE);
                                tv_prgs.setText("Wait");
                            }
                            break;
                    }
            }else {
                Log.e("Reciver","Receiver is null");
            }

        }
    }

}
