/*
 * Plays internet radio streams and local audio files through the BASS native library as an Android
 * service, and reports each stage to the app through broadcasts. Requests arrive as broadcasts
 * carrying an "activityMessage" code. Code 21 calls playNextSong, which starts an OpenURL thread
 * to create the stream. When the open succeeds, OpenURL schedules the timer runnable, which polls
 * buffering every 50 ms until the buffer is over 70% full and then registers the sync callbacks
 * and starts playback. While recording is on, StatusProc appends each downloaded block to a file.
 * The static stream handle, the request counter and the shared Constant flags tie these paths
 * together. onCreate must run first, because it initialises BASS, the handlers and the receivers,
 * and onStartCommand must run before any play request, because it creates the status intent that
 * OpenURL, DoMeta and the timer broadcast.
 */
package com.belvozo.igranthgurbanishare.Services;

import android.app.Activity;
import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.app.ProgressDialog;
import android.app.Service;
import android.content.BroadcastReceiver;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.media.AudioManager;
import android.net.Uri;
import android.os.Binder;
import android.os.Build;
import android.os.Handler;
import android.os.IBinder;
import android.os.Looper;
import android.os.Message;
import android.os.SystemClock;
import android.support.v4.media.session.MediaSessionCompat;
import android.support.v4.media.session.PlaybackStateCompat;
import android.util.Log;
import android.widget.RemoteViews;

import androidx.core.app.NotificationCompat;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import com.belvozo.igranthgurbanishare.Activities.HomeActivity;
import com.belvozo.igranthgurbanishare.Constants.Constant;
import com.belvozo.igranthgurbanishare.Model.Model_Stations;
import com.belvozo.igranthgurbanishare.Notifications.PlayingNotificationImpl24Radio;
import com.belvozo.igranthgurbanishare.Notifications.PlayingNotification_Radio;
import com.belvozo.igranthgurbanishare.R;
import com.belvozo.igranthgurbanishare.Utility.MyPreference;
import com.belvozo.igranthgurbanishare.Utility.SleepCounter;
import com.squareup.picasso.MemoryPolicy;
import com.squareup.picasso.Picasso;
import com.squareup.picasso.Target;
import com.un4seen.bass.BASS;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.nio.ByteBuffer;
import java.nio.channels.FileChannel;
import java.nio.charset.Charset;
import java.nio.charset.CharsetDecoder;

/**
 * Implements the audio focus listener, so losing focus to another app or a call pauses all BASS
 * output and regaining it can resume playback.
 */
public class BassService extends Service implements AudioManager.OnAudioFocusChangeListener {
    String TAG = "BassService";
    /**
     * Set by initialize and getInstance; static, so it is shared by every caller in the process.
     */
    private static BassService service;
    /**
     * Stored by initialize; the failure path in OpenURL casts it to Activity, so callers must pass
     * an Activity.
     */
    private static Context context;
    private static Model_Stations station;
    private static int inwhich;
    private MyPreference myPreference;
    /**
     * A value of 0 means no open stream. Only OpenURL replaces it, inside the lock, and only for
     * the newest request.
     */
    public static int chan = 0;// stream handle
    /**
     * Guards the increment of req and the check-then-assign of chan in OpenURL, so concurrent
     * opens cannot interleave those steps.
     */
    Object lock = new Object();
    public static int list = 0;
    private String fileToPlay = "";
    private boolean isFileFromUrl = true;
    private final IBinder mBinder = new BassServiceBinder();
    /**
     * Each OpenURL run increments it and passes its own number to BASS as callback user data, so
     * StatusProc and OpenURL can recognise and ignore a stream that a newer request has replaced.
     */
    public static int req = 0; // request number/counter
    /**
     * Extension of the recording file. The timer switches it to ".aac" when the stream is AAC, and
     * onDestroy and message 26 reset it to ".mp3".
     */
    public static String fileformat = ".mp3";
    /**
     * Whole-number buffer fill percentage, written by the timer and by getBufferd.
     */
    public static long progress = 0;
    /**
     * Recording output, reopened in append mode for each downloaded block and closed once
     * recording is off.
     */
    private FileChannel Channel;
    private File file;
    /**
     * Read by StatusProc on every block, so a change made through download() or message 22 takes
     * effect on the next block that arrives.
     */
    private boolean isRec;
    int bigIconId;
    int bigIconId1 = 0;
    Bitmap bitmap;
    NotificationManager notificationmanager;
    NotificationCompat.Builder builder;
    RemoteViews remoteViews;
    RemoteViews expandedViews;
    /**
     * Length in seconds, computed by DoMeta on the OGG tag path only.
     */
    public double time;
    Runnable timer;
    public static boolean isMusicPlaying = false;
    private RequestDataBroadCast requestBroadCast;
    private PlayingNotification_Radio playingNotification;
    private MediaSessionCompat mediaSession;
    private static final int UPDATE_STARTED = 0;
    private static final int UPDATE_FINISHED = 1;
    /**
     * Bitmask of transport actions advertised to the media session by
     * updateMediaSessionPlaybackState.
     */
    private static final long MEDIA_SESSION_ACTIONS = (PlaybackStateCompat.ACTION_PLAY
            | PlaybackStateCompat.ACTION_PAUSE
            | PlaybackStateCompat.ACTION_PLAY_PAUSE
            | PlaybackStateCompat.ACTION_SKIP_TO_NEXT
            | PlaybackStateCompat.ACTION_SKIP_TO_PREVIOUS
            | PlaybackStateCompat.ACTION_STOP
    );


    /**
     * Runs when the app's task is swiped away: it removes notification 2, gives up audio focus and
     * stops the service, so playback does not outlive the task.
     */
    @Override
    public void onTaskRemoved(Intent rootIntent) {
        super.onTaskRemoved(rootIntent);
        if (notificationmanager != null)
            notificationmanager.cancel(2);
        mAudioManager.abandonAudioFocus(this);
        stopForeground(true);
        stopSelf();
    }

    /**
     * Hands bound clients a BassServiceBinder, whose getService returns this running instance.
     */
    public IBinder onBind(Intent intent) {
        return mBinder;
    }

    public static BassService getInstance() {
        if (service == null) {
            service = new BassService();
        }
        return service;
    }

    /**
     * Stores the caller's context, station and index in static fields before playback starts, so
     * they stay visible to the instance through the static members.
     */
    public static void initialize(Context cxt, Model_Stations model_stations, int wch) {
        context = cxt;
        station = model_stations;
        inwhich = wch;
        service = BassService.getInstance();
        Log.e("inwhich", wch + "");
    }

    public Model_Stations getStation() {
        return station;
    }

    /* sync callback to get meta data */
    BASS.SYNCPROC MetaSync = new BASS.SYNCPROC() {
        // BASS calls this after the timer registers it for Shoutcast metadata and OGG tag-change
        // syncs. It rereads the tags so the title broadcast follows the stream.
        public void SYNCPROC(int handle, int channel, int data, Object user) {
            DoMeta(); // get and display meta data
        }
    };

    /* sync callback for stream end */
    BASS.SYNCPROC EndSync = new BASS.SYNCPROC() {
        // Only raises Constant.STATE_ENDED for other code to poll. The stream is not freed or
        // stopped here; for URL streams the AUTOFREE flag set in OpenURL handles freeing.
        public void SYNCPROC(int handle, int channel, int data, Object user) {

            Log.e(TAG, "End Data");
            Constant.STATE_ENDED = true;
        }
    };

    /* download callback: reads the HTTP/ICY tags and appends stream data to the recording file */
    BASS.DOWNLOADPROC StatusProc = new BASS.DOWNLOADPROC() {
        // BASS calls this with each downloaded block. The user value is the request number r given
        // at creation, so blocks from a stream that a newer request replaced fail the req
        // comparison and are ignored. A non-null buffer with length 0 carries the HTTP/ICY header
        // block instead of audio.
        public void DOWNLOADPROC(ByteBuffer buffer, int length, Object user) {
            if (buffer != null && length == 0 && (Integer) user == req) { // got HTTP/ICY tags, and this is still the current request
                try {
                    CharsetDecoder c1 = Charset.forName("ISO-8859-1").newDecoder();
                    ByteBuffer in = ByteBuffer.allocate(65536);
                    in.put(buffer);
                    in.position(0);
                    c1.decode(in).toString().split("\0");
                } catch (Exception e) {
                    // A header block larger than the 65536-byte buffer overflows on put, and any
                    // decoding error lands here, returning before the data branch below runs for
                    // this call.
                    return;
                }
                long pos = BASS.BASS_StreamGetFilePosition(chan, BASS.BASS_FILEPOS_BUFFERING) * 100 / BASS.BASS_StreamGetFilePosition(chan, BASS.BASS_FILEPOS_END); // percentage of buffer filled
            }
            if (buffer != null && (Integer) user == req) { // received some data: append it to the recording file while recording
                if (isRec) {
                    // The path is built from the current fileformat on every block, so a switch to
                    // ".aac" sends later blocks to a different file.
                    file = new File(Constant.DOWNLOAD_PATH + fileformat);
                    try {
                        // Closing the previous channel and reopening in append mode for every
                        // block puts each block after the last one written, and leaves the channel
                        // open until the next block or until recording stops.
                        if (Channel != null) Channel.close();
                        Channel = new FileOutputStream(file, true).getChannel();
                        Channel.write(buffer);

                    } catch (FileNotFoundException e) {
                        e.printStackTrace();
                    } catch (Exception e) {
                        e.printStackTrace();

                    }
                } else {
                    // Once recording is off, the next block closes the channel left from the last
                    // write so the file handle is released.
                    try {
                        if (Channel != null) {
                            Channel.close();

                        }

                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }

            }
        }
    };

    /**
     * Must run before any playingNotification.update call; every such call checks for null and
     * silently does nothing if this has not run.
     */
    public void initNotification() {
        playingNotification = new PlayingNotificationImpl24Radio();
        playingNotification.init(this);
    }

    @Override
    public void onCreate() {
        super.onCreate();
        Log.e("BassService", "Service Created.....");
        initNotification();
        Log.e("Radiophony service", "Oncreate");
        // Created here in onCreate, which runs on the main thread, so runOnUiThread posts to the
        // main looper.
        uiThreadHandler = new Handler();
        // Device -1 selects the default output device, at a 44100 Hz output rate with no flags.
        if (!BASS.BASS_Init(-1, 44100, 0)) {
            return;
        }
        setupMediaSession();
        mAudioManager = (AudioManager) getSystemService(AUDIO_SERVICE);
        mAudioManager.requestAudioFocus(this, AudioManager.STREAM_MUSIC, AudioManager.AUDIOFOCUS_GAIN);

        myPreference = MyPreference.getInstance(getApplicationContext());
        IntentFilter filter = null;
        IntentFilter filter1 = null;
        // One receiver serves two app-wide actions and one local sleep-timer action; onDestroy
        // unregisters it from both managers.
        requestBroadCast = new RequestDataBroadCast();
        filter = new IntentFilter("send_to_service_data");
        filter1 = new IntentFilter("send_to_service_data1");
        registerAppReceiver(requestBroadCast, filter);
        registerAppReceiver(requestBroadCast, filter1);
        IntentFilter sleepFilter = new IntentFilter("sleeper_time_broadcast");
        LocalBroadcastManager.getInstance(getApplicationContext()).registerReceiver(requestBroadCast, sleepFilter);
        // Loads the AAC plugin so AAC streams can be opened. The returned plugin handle, 0 on
        // failure, is only logged.
        int wm = BASS.BASS_PluginLoad("libbass_aac.so", 0);
        Log.e(TAG, "Logger Value  l;;l;l;  " + wm);
        // Playlist processing set to 1 lets BASS_StreamCreateURL follow playlist URLs.
        // Prebuffering set to 0 makes the open return without waiting for data, which is why the
        // timer polls the buffer level itself.
        BASS.BASS_SetConfig(BASS.BASS_CONFIG_NET_PLAYLIST, 1);
        BASS.BASS_SetConfig(BASS.BASS_CONFIG_NET_PREBUF, 0);

        // Runs on the service's field handler 50 ms after a successful open, then reposts itself
        // every 50 ms until the buffer is full enough to play.
        timer = new Runnable() {
            public void run() {
                // The network or file branch is chosen by whether the shared
                // Constant.STREAMING_URL contains "http", not by the URL that OpenURL opened.
                if (Constant.STREAMING_URL.contains("http")) {
                    Log.e(TAG, "Calling Runnable:---");
                    // Integer arithmetic truncates: 35000 of 50000 bytes buffered gives 70, which
                    // does not pass the over-70 test below, while 36000 gives 72 and starts
                    // playback.
                    progress = BASS.BASS_StreamGetFilePosition(chan, BASS.BASS_FILEPOS_BUFFERING) * 100 / BASS.BASS_StreamGetFilePosition(chan, BASS.BASS_FILEPOS_END); // percentage of buffer filled
                    BASS.BASS_CHANNELINFO info = new BASS.BASS_CHANNELINFO();
                    BASS.BASS_ChannelGetInfo(chan, info);
                    // Detecting AAC here sets the recording extension before StatusProc writes
                    // further blocks.
                    if (info.ctype == BASS.BASS_CTYPE_STREAM_AAC) {
                        fileformat = ".aac";
                    } else {
                        Log.e(TAG, "  Type" + info.ctype);
                    }

                    // A connected position of 0 means the download has finished, so a short file
                    // that ends before passing 70% still gets played.
                    if (progress > 70 || BASS.BASS_StreamGetFilePosition(chan, BASS.BASS_FILEPOS_CONNECTED) == 0) { // over 70% full (or download finished)

                        String meta[] = (String[]) BASS.BASS_ChannelGetTags(chan, BASS.BASS_TAG_ICY);
                        if (meta == null)  // no ICY tags
                            meta = (String[]) BASS.BASS_ChannelGetTags(chan, BASS.BASS_TAG_HTTP);
                        if (meta != null)
                            // got ICY/HTTP headers
                            for (String s : meta)
                                if (s.regionMatches(true, 0, "icy-name:", 0, 9)) {
                                    statusIntent.putExtra("serviceMessage", 4).putExtra("message", s.substring(9));
                                    LocalBroadcastManager.getInstance(getApplicationContext()).sendBroadcast(statusIntent);
                                }

                        // Reads the current title once, then registers syncs so that later title
                        // changes and the stream end are pushed through MetaSync and EndSync.
                        DoMeta();
                        BASS.BASS_ChannelSetSync(chan, BASS.BASS_SYNC_META, 0, MetaSync, 0); // Shoutcast metadata
                        BASS.BASS_ChannelSetSync(chan, BASS.BASS_SYNC_OGG_CHANGE, 0, MetaSync, 0); // Icecast/OGG tag changes
                        BASS.BASS_ChannelSetSync(chan, BASS.BASS_SYNC_END, 0, EndSync, 0); // stream end
                        // Passing false continues from the current position instead of restarting
                        // the channel.
                        BASS.BASS_ChannelPlay(chan, false);
                        // UPDATE_FINISHED makes messageHandler broadcast PLAYING_NOW, this time
                        // after playback has actually started.
                        m = new Message();
                        m.what = UPDATE_FINISHED;
                        messageHandler.sendMessage(m);
                    } else {
                        // Produces status text such as "buffering... 42%" on every 50 ms poll
                        // while the buffer is below the threshold.
                        statusIntent.putExtra("serviceMessage", 4).putExtra("message", String.format("buffering... %d%%", progress));
                        LocalBroadcastManager.getInstance(getApplicationContext()).sendBroadcast(statusIntent);
                        startBuffering(progress);
                        // Inside the anonymous Runnable, this is the timer itself, so the poll
                        // repeats until the threshold branch runs.
                        handler.postDelayed(this, 50);
                    }
                } else {
                    // Local files need no buffering, so the end sync is set and playback starts at
                    // once.
                    BASS.BASS_ChannelSetSync(chan, BASS.BASS_SYNC_END, 0, EndSync, 0); // play from file
                    BASS.BASS_ChannelPlay(chan, false);
                }
            }
        };
    }

    /**
     * On Android 13 and later, the receiver is registered with RECEIVER_NOT_EXPORTED, so only
     * broadcasts from this app reach it. Earlier versions use the overload without flags.
     */
    private void registerAppReceiver(BroadcastReceiver receiver, IntentFilter filter) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            registerReceiver(receiver, filter, Context.RECEIVER_NOT_EXPORTED);
        } else {
            registerReceiver(receiver, filter);
        }
    }

    /**
     * Built when the service object is constructed, which Android does on the main thread, so the
     * timer runs there.
     */
    Handler handler = new Handler();

    /**
     * Every focus-loss constant is negative, so focusChange <= 0 pauses all output, for example -2
     * when a call arrives. A positive gain resumes only when the pause came from a focus loss
     * (IsCAllReceived) and the user had not paused (isPaused).
     */
    public void onAudioFocusChange(int focusChange) {
        Log.e("Bass service", "Audio focus changed");
        if (focusChange <= 0) {
            //LOSS -> PAUSE
            Log.e("BASS SERVICE", "call received" + "== Pause Radio");
            // BASS_Pause stops output for every channel on the device, not only chan.
            BASS.BASS_Pause();
            Constant.IsCAllReceived = true;
            Constant.IS_PLAYING = false;
            if (playingNotification != null) {
                playingNotification.update();
            }

        } else {
            Log.e("BASS SERVICE", "call not connected" + "== Resume Radio");
            if (Constant.IsCAllReceived) {
                if (!Constant.isPaused) {
                    BASS.BASS_Start();
                    Constant.IS_PLAYING = true;
                    Constant.IsCAllReceived = false;
                    if (playingNotification != null) {
                        playingNotification.update();
                    }
                }
            }
        }
    }

    /**
     * Uses the same integer formula as the timer, but on the current chan at the moment of the
     * call. startBuffering uses it for the "buffer" extra.
     */
    public static int getBufferd() {
        progress = BASS.BASS_StreamGetFilePosition(chan, BASS.BASS_FILEPOS_BUFFERING) * 100 / BASS.BASS_StreamGetFilePosition(chan, BASS.BASS_FILEPOS_END); // percentage of buffer filled
        return (int) progress;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        Log.e(TAG, "Service Destory.....");
        isMusicPlaying = false;
        fileformat = ".mp3";
        BASS.BASS_Free();
        if (mediaSession != null)
            mediaSession.release();
        if (mAudioManager != null)
            mAudioManager.abandonAudioFocus(this);
        try {
            LocalBroadcastManager.getInstance(getApplicationContext()).unregisterReceiver(requestBroadCast);
            unregisterReceiver(requestBroadCast);
        } catch (Exception ex) {

        }
        if (notificationmanager != null)
            notificationmanager.cancel(2);
        stopForeground(true);
        stopSelf();


    }

    /**
     * Created in onStartCommand and reused for every local "senddata" broadcast. serviceMessage 1
     * is connecting, 3 is a title and 4 is status text, and both extras are overwritten on each
     * send.
     */
    private Intent statusIntent;

    /* update stream meta data */
    void DoMeta() {
        String meta = (String) BASS.BASS_ChannelGetTags(chan, BASS.BASS_TAG_META);
        if (meta != null) {
            int a = meta.indexOf("StreamTitle='");
            if (a >= 0) {
                statusIntent.putExtra("serviceMessage", 3).putExtra("message", "");
                LocalBroadcastManager.getInstance(getApplicationContext()).sendBroadcast(statusIntent);
            }
        } else {
            String[] c = (String[]) BASS.BASS_ChannelGetTags(chan, BASS.BASS_TAG_OGG);
            String artist = null, title = null;

            // The length is in bytes and is converted to seconds for the time field.
            long len = BASS.BASS_ChannelGetLength(chan, 0); // length in bytes
            time = BASS.BASS_ChannelBytes2Seconds(chan, len);

            if (c != null) {
                for (String atags : c) {
                    if (atags.regionMatches(true, 0, "artist=", 0, 7))
                        artist = atags.substring(7);
                    else if (atags.regionMatches(true, 0, "title=", 0, 6))
                        title = atags.substring(6);
                }
                if (title != null) {
                    if (artist != null) {
                        statusIntent.putExtra("serviceMessage", 3).putExtra("message", title + " - " + artist);
                        LocalBroadcastManager.getInstance(getApplicationContext()).sendBroadcast(statusIntent);
                    } else {
                        statusIntent.putExtra("serviceMessage", 3).putExtra("message", title);
                        LocalBroadcastManager.getInstance(getApplicationContext()).sendBroadcast(statusIntent);
                    }
                }
            }
        }
    }


    /**
     * Each start replaces statusIntent with a fresh "senddata" intent and refreshes the
     * notification when playback is already on for the popular or radio sources. START_NOT_STICKY
     * tells the system not to recreate the service after it is killed.
     */
    public int onStartCommand(Intent intent, int flags, int startId) {
        Log.e(TAG, "On STart Command== " + Constant.FROM);
        statusIntent = new Intent("senddata");
        if (Constant.IS_PLAYING) {
            if (Constant.FROM.equalsIgnoreCase("popular") || Constant.FROM.equalsIgnoreCase("radio")) {
                if (playingNotification != null) {
                    playingNotification.update();
                }
            }
        }
        return START_NOT_STICKY;
    }

    /* open the given URL or file on a new stream and start playback */
    public void playNextSong(String url) {
        BASS.BASS_StreamFree(chan);
        Thread thread = new Thread(new OpenURL(url));
        thread.start();
        BASS.BASS_Start();
        Constant.IS_PLAYING = true;
    }

    /**
     * Turns recording on or off for StatusProc, starting with the next downloaded block.
     */
    public void download(boolean isAlreadySet) {
        isRec = isAlreadySet;
    }

    /**
     * get the present channel
     */
    public int getChannel() {
        return chan;
    }

    /**
     * pos is in milliseconds and integer division truncates, so 12500 becomes 12 seconds before
     * conversion to bytes. Every branch inside the loop returns, so the first failure returns the
     * BASS error code and success returns 0.
     */
    public static int SeekTo(int pos) {
        Log.e("BassSefvice", pos + "");
        long buff = BASS.BASS_ChannelSeconds2Bytes(chan, pos / 1000);
        Log.e("BassService", "Buffer is=== " + buff);
        int wm = 0;
        // Mode 0 sets the position in bytes. The method returns 0 once the position is set, and
        // otherwise returns the BASS error code.
        while (!BASS.BASS_ChannelSetPosition(chan, buff, wm)) {
            int erode = BASS.BASS_ErrorGetCode();
            if (erode == 5) {
                Log.e("BASSservice", "" + erode);
                return erode;
            } else if (erode == 5) {
                Log.e("BASSservice", "Handle problem");
                return erode;
            } else if (erode == 27) {
                Log.e("BASSservice", "notfile problem");
                return erode;
            } else if (erode == 7) {
                Log.e("BASSservice", "Position is invalild");
                return erode;
            } else if (erode == 37) {
                Log.e("BASSservice", "notvail problem");
                return erode;
            } else {
                return erode;
            }
        }
        return 0;

    }

    /**
     * The argument is not used; the broadcast carries a fresh getBufferd reading under the
     * app-wide "BUFFERING_NOW" action.
     */
    private void startBuffering(long buffer) {
        Intent local = new Intent();
        local.setAction("BUFFERING_NOW");
        local.putExtra("buffer", getBufferd());
        this.sendBroadcast(local);
    }

    /**
     * Clears the media session metadata and schedules a notification refresh before announcing
     * "PLAYING_NOW".
     */
    private void startPlaying() {
        Intent local = new Intent();
        local.setAction("PLAYING_NOW");
        setMetaDAta();
        this.sendBroadcast(local);
    }

    /**
     * Clears IS_PLAYING before broadcasting "OFFLINE", so the notification update that follows
     * shows the stopped state.
     */
    private void offlineRadio() {
        Constant.IS_PLAYING = false;
        Intent local = new Intent();
        local.setAction("OFFLINE");
        this.sendBroadcast(local);
    }

    private void startConnecting() {
        Intent local = new Intent();
        local.setAction("CONNECTING_NOW");
        this.sendBroadcast(local);
    }

    /**
     * Builds the compact and expanded player views and a media-style notification whose buttons
     * send broadcasts to HomeActivity actions. All the broadcast PendingIntents use request code 0
     * but differ by action, so the system keeps them as separate intents.
     */
    public void CustomNotification1() {
        Log.e("BASS service", "in custom notification");
        remoteViews = new RemoteViews(getPackageName(), R.layout.player_noti_layout);
        expandedViews = new RemoteViews(getPackageName(), R.layout.player_noti_layout_ex);
        /*==================== Notification Player Navigation Click===================== */
        Intent playIntent = new Intent(HomeActivity.RECIEVER_NOTI_PLAYPAUSE);
        playIntent.setFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        PendingIntent pendingplayintent = PendingIntent.getBroadcast(this, 0, playIntent, PendingIntent.FLAG_IMMUTABLE);
        Intent nviIntent = new Intent(HomeActivity.RECIEVER_NEXT_PREVIOUS);
        nviIntent.setFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        PendingIntent pendingNVIintent = PendingIntent.getBroadcast(this, 0, nviIntent, PendingIntent.FLAG_IMMUTABLE);
        Intent pviIntent = new Intent(HomeActivity.RECIEVER_PREVIOUS);
        pviIntent.setFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        PendingIntent pendingPVIintent = PendingIntent.getBroadcast(this, 0, pviIntent, PendingIntent.FLAG_IMMUTABLE);
        Intent intentMain = new Intent(this, HomeActivity.class);
        intentMain.putExtra("from", "player");
        PendingIntent clickpendingIntent = PendingIntent.getActivity(this, 0, intentMain, PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE);
        Intent intentClose = new Intent(HomeActivity.RECIEVEY_CLOSE);
        PendingIntent pendingCloseintent = PendingIntent.getBroadcast(this, 0, intentClose, PendingIntent.FLAG_IMMUTABLE);

        // The play/pause icon reflects IS_PLAYING at build time only; a state change needs another
        // build.
        if (Constant.IS_PLAYING) {
            Log.e("Notification Service", "Value of IsPlaying====" + " " + Constant.IS_PLAYING);
            remoteViews.setImageViewResource(R.id.iv_playpause, R.drawable.pause_btn);
            expandedViews.setImageViewResource(R.id.iv_playpause, R.drawable.pause_btn);
        } else {
            remoteViews.setImageViewResource(R.id.iv_playpause, R.drawable.play_btn);
            expandedViews.setImageViewResource(R.id.iv_playpause, R.drawable.play_btn);
        }
        Constant.NOTIFICATION_CREATED = true;
        remoteViews.setTextViewText(R.id.tv_title, Constant.RADIO_STATION_NAME);
        expandedViews.setTextViewText(R.id.tv_title, Constant.RADIO_STATION_NAME);
        remoteViews.setTextViewText(R.id.tv_radiostationname, Constant.ARTIST_NAME);
        expandedViews.setTextViewText(R.id.tv_radiostationname, Constant.ARTIST_NAME);
        remoteViews.setInt(R.id.linearBg, "setBackgroundColor", Constant.Notify_Color);
        expandedViews.setInt(R.id.linearBg, "setBackgroundColor", Constant.Notify_Color);

        notificationmanager = (NotificationManager) getSystemService(NOTIFICATION_SERVICE);

        // Creating a channel with an existing id is harmless, so this runs on every build.
        // IMPORTANCE_LOW keeps it silent.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            // Configure the notification channel.
            NotificationChannel mChannel = new NotificationChannel("one", getString(R.string.player_channel), NotificationManager.IMPORTANCE_LOW);
            mChannel.setDescription("Notification, Play/pause & Next/Prev");
            mChannel.setLockscreenVisibility(Notification.VISIBILITY_PUBLIC);
            notificationmanager.createNotificationChannel(mChannel);
        }
        builder = new NotificationCompat.Builder(this, "one");
        builder
                .setSmallIcon(R.drawable.ic_radio)
                .setTicker(getResources().getString(R.string.app_name))
                .setAutoCancel(false)
                .setOngoing(true)
                .setContentTitle(Constant.RADIO_STATION_NAME)
                .setContentText(Constant.ARTIST_NAME)
                .setWhen(0)
                .setPriority(NotificationCompat.PRIORITY_MAX)
                .setVisibility(NotificationCompat.VISIBILITY_PUBLIC)
                .setStyle(new androidx.media.app.NotificationCompat.MediaStyle().setShowActionsInCompactView(0, 1, 2))
                .addAction(R.drawable.backward, "Previous", pendingPVIintent);
        if (!Constant.IS_PLAYING) {
            Log.e("Notification Service", "Value of IsPlaying====" + " " + Constant.IS_PLAYING);
            builder.addAction(R.drawable.ic_play_arrow_black_36dp, "Play", pendingplayintent);
        } else {
            builder.addAction(R.drawable.ic_pause_black_36dp, "Pause", pendingplayintent);
        }

        builder.addAction(R.drawable.forward, "Next", pendingNVIintent)
                .addAction(R.drawable.close_e, "Close", pendingCloseintent);

        if (Constant.IS_RECORDING) {
            bitmap = ((BitmapDrawable) getResources().getDrawable(R.drawable.app_icon)).getBitmap();
        } else {
            // An empty image URL or the bundled image path means the app icon is used.
            if (!Constant.IMAGE_URL.equals("") && !Constant.IMAGE_URL.equals("image/app_icon_sahib.png")) {
                Uri uri = Uri.parse(Constant.IMAGE_URL);
                Target target = new Target() {
                    @Override
                    public void onBitmapLoaded(Bitmap bitmap1, Picasso.LoadedFrom from) {
                        bitmap = bitmap1;
                    }

                    @Override
                    public void onBitmapFailed(Drawable errorDrawable) {
                    }

                    @Override
                    public void onPrepareLoad(Drawable placeHolderDrawable) {
                    }
                };
                // The loaded bitmap reaches the field only when the callback runs. Until then, the
                // field keeps its previous value, and a null falls back to app_icon.
                Picasso.with(this).load(uri).into(target);
                if (bitmap == null) {
                    Log.e("Bass service", "Bitmap is null");
                    bitmap = ((BitmapDrawable) getResources().getDrawable(R.drawable.app_icon)).getBitmap();
                }
            } else {
                bitmap = ((BitmapDrawable) getResources().getDrawable(R.drawable.app_icon)).getBitmap();
            }
        }
        builder.setLargeIcon(bitmap);
        builder.setColor(Constant.Notify_Color);
        builder.setOnlyAlertOnce(true);
        builder.setContentIntent(clickpendingIntent);

        remoteViews.setOnClickPendingIntent(R.id.iv_station_img, clickpendingIntent);
        remoteViews.setOnClickPendingIntent(R.id.iv_playpause, pendingplayintent);
        remoteViews.setOnClickPendingIntent(R.id.iv_next, pendingNVIintent);
        remoteViews.setOnClickPendingIntent(R.id.iv_previous, pendingPVIintent);
        remoteViews.setOnClickPendingIntent(R.id.imgClose, pendingCloseintent);

        expandedViews.setOnClickPendingIntent(R.id.iv_station_img, clickpendingIntent);
        expandedViews.setOnClickPendingIntent(R.id.iv_playpause, pendingplayintent);
        expandedViews.setOnClickPendingIntent(R.id.iv_next, pendingNVIintent);
        expandedViews.setOnClickPendingIntent(R.id.iv_previous, pendingPVIintent);
        expandedViews.setOnClickPendingIntent(R.id.imgClose, pendingCloseintent);
        expandedViews.setOnClickPendingIntent(R.id.btnClose, pendingCloseintent);

        Notification notification = builder.build();

        // From Android O on, the notification promotes the service to the foreground under id 2.
        // Earlier versions only post it.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            startForeground(2, notification);
        } else {
            notificationmanager.notify(2, notification);
        }
        bigIconId = R.id.iv_station_img;
        bigIconId1 = R.id.iv_station_img;


        // Loading into RemoteViews with notification id 2 makes Picasso repost the notification
        // once the image arrives. NO_CACHE skips the memory cache lookup, so the image is loaded
        // again each time.
        if (Constant.IS_RECORDING) {
            Picasso.with(this)
                    .load(R.drawable.app_icon_sahib)
                    .memoryPolicy(MemoryPolicy.NO_CACHE)
                    .into(remoteViews, bigIconId, 2, notification);
            Picasso.with(this)
                    .load(R.drawable.app_icon_sahib)
                    .memoryPolicy(MemoryPolicy.NO_CACHE)
                    .into(expandedViews, bigIconId1, 2, notification);
        } else {
            if (Constant.IMAGE_URL.equals("") || Constant.IMAGE_URL.equals("image/app_icon_sahib.png")) {
                Picasso.with(this)
                        .load(R.drawable.app_icon_sahib)
                        .memoryPolicy(MemoryPolicy.NO_CACHE)
                        .into(remoteViews, bigIconId, 2, notification);
                Picasso.with(this)
                        .load(R.drawable.app_icon_sahib)
                        .memoryPolicy(MemoryPolicy.NO_CACHE)
                        .into(expandedViews, bigIconId1, 2, notification);
            } else {
                Picasso.with(this)
                        .load(Constant.IMAGE_URL)
                        .memoryPolicy(MemoryPolicy.NO_CACHE)
                        .into(remoteViews, bigIconId, 2, notification);
                Picasso.with(this)
                        .load(Constant.IMAGE_URL)
                        .memoryPolicy(MemoryPolicy.NO_CACHE)
                        .into(expandedViews, bigIconId1, 2, notification);
            }
        }
    }

    ProgressDialog progressDialog;

    /**
     * Executed on the thread that playNextSong starts. It opens one URL or file and installs it as
     * chan only if no newer request has started in the meantime.
     */
    public class OpenURL implements Runnable {
        String url;

        public OpenURL(String url) {
            this.url = url;
        }

        public void run() {
            int r;
            // Taking the number under the lock gives each request a unique, increasing value, so
            // the newest request wins.
            synchronized (lock) {
                r = ++req;
            }
            BASS.BASS_StreamFree(chan); // close old stream before opening new

            statusIntent.putExtra("serviceMessage", 1).putExtra("message", "Connecting...");
            startConnecting();
            LocalBroadcastManager.getInstance(getApplicationContext()).sendBroadcast(statusIntent);
            int c = 0; // create the stream
            // Only the "http:" and "https:" prefixes take the network path; any other string is
            // opened as a local file.
            if (url.startsWith("http:") || url.startsWith("https:")) {
                Log.e("Bass service", "Channel starts with http");
                isFileFromUrl = true;
                // STREAM_STATUS passes the HTTP/ICY header block to StatusProc, AUTOFREE frees the
                // stream when it ends, and r is the user data that StatusProc compares with req.
                c = BASS.BASS_StreamCreateURL(url, 0, BASS.BASS_STREAM_STATUS | BASS.BASS_STREAM_AUTOFREE, StatusProc, r); // open URL
            } else {
                Log.e("Bass service", "Channel not starts with http");
                isFileFromUrl = false;
                // Offset 0 and length 0 open the whole file, with no flags.
                c = BASS.BASS_StreamCreateFile(url, 0, 0, 0);
            }

            synchronized (lock) { // make sure only 1 thread at a time can do the following
                // For example, if request 3 is still connecting when request 4 starts, req is 4
                // when 3's open returns, so 3's handle is freed and chan is left untouched.
                if (r != req) { // there is a newer request, discard this stream
                    if (c != 0) BASS.BASS_StreamFree(c);
                    return;
                }
                chan = c; // this is now the current stream
                Message m = new Message();
                m.what = UPDATE_FINISHED;
                messageHandler.sendMessage(m);
            }

            Log.e("BassService", "channel value is== " + chan);
            // A chan of 0 means the stream could not be created. The report is posted to the main
            // looper, and nothing is reported when context is null or its Activity is finishing.
            if (chan == 0) {
                Log.e("BassService", "Failed to open");
                final Handler handler = new Handler(Looper.getMainLooper());
                handler.post(new Runnable() {
                    @Override
                    public void run() {
                        if (context == null || ((Activity) context).isFinishing()) {

                        } else {
                            offlineRadio();
                            if (playingNotification != null) {
                                playingNotification.update();
                            }
                        }
                    }
                });

            } else {
                Log.e("OpenURL:>", "OpenURL:->Play Song");
                // This handler is the service field on the main looper, not the local one declared
                // in the failure branch, so the timer polls on the main thread.
                handler.postDelayed(timer, 50);
            }
        }
    }

    /**
     * Bound clients in the same process get the live service object directly.
     */
    public class BassServiceBinder extends Binder {
        public BassService getService() {
            return BassService.this;
        }
    }

    /**
     * Created with the constructing thread's looper, which is main for a service. UPDATE_STARTED
     * broadcasts CONNECTING_NOW, and UPDATE_FINISHED broadcasts PLAYING_NOW and clears IsNoti.
     */
    private Handler messageHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case UPDATE_STARTED:
                    startConnecting();
                    break;
                case UPDATE_FINISHED:
                    try {
                        startPlaying();
                        Constant.IsNoti = false;
                    } catch (IllegalArgumentException e) {
                        Log.e(TAG, "Exception was thrown");
                    }
                    break;
            }
        }
    };
    /**
     * Shared by the timer and message 21; each sender assigns a new Message before sending.
     */
    private Message m;
    private AudioManager mAudioManager;


    /**
     * One receiver for three actions. Any action other than the two checked falls through to the
     * activityMessage switch, where the default of 0 matches no case and does nothing.
     */
    public class RequestDataBroadCast extends BroadcastReceiver {
        @Override
        public void onReceive(Context context, Intent intent) {
            if (intent.getAction().equalsIgnoreCase("sleeper_time_broadcast")) {
                // Sleep-timer broadcasts stop playback only once SleepCounter.timer_finished is
                // set; earlier ticks are ignored.
                if (SleepCounter.timer_finished) {
                    BASS.BASS_StreamFree(chan);
                    stopForeground(true);
                    stopSelf();
                }
            } else if (intent.getAction().equalsIgnoreCase("send_to_service_data1")) {
                BASS.BASS_StreamFree(chan);
                stopForeground(true);
                stopSelf();
            } else {
                int position = intent.getIntExtra("activityMessage", 0);
                Log.e("Bass service", "Position === " + position);
                switch (position) {
                    case 29: // play / pause toggle
                        // Resuming requests audio focus again, because focus may have been given
                        // up while paused.
                        if (Constant.IS_PLAYING) {
                            Constant.IS_PLAYING = false;
                            BASS.BASS_Pause();
                            if (playingNotification != null) {
                                playingNotification.update();
                            }
                        } else {
                            Constant.IS_PLAYING = true;
                            BASS.BASS_Start();
                            mAudioManager = (AudioManager) getSystemService(AUDIO_SERVICE);
                            mAudioManager.requestAudioFocus(BassService.this,
                                    // Use the music stream.
                                    AudioManager.STREAM_MUSIC,
                                    // Request permanent focus.
                                    AudioManager.AUDIOFOCUS_GAIN);
                            if (playingNotification != null) {
                                playingNotification.update();
                            }
                        }
                        break;
                    case 22: // start recording
                        // Requires HomeActivity's static chronometers to be set. Setting the base
                        // to the current elapsed time restarts both displays from zero.
                        HomeActivity.chronometer.start();
                        HomeActivity.chronometer.setBase(SystemClock.elapsedRealtime());
                        HomeActivity.recChro.start();
                        HomeActivity.recChro.setBase(SystemClock.elapsedRealtime());
                        boolean isRecord = intent.getExtras().getBoolean("recStatus");
                        isRec = isRecord;
                        break;
                    case 30: // close
                        BASS.BASS_StreamFree(chan);
                        stopForeground(true);
                        stopSelf();
                        break;
                    case 21: // start streaming Constant.STREAMING_URL
                        // While IsNoti is true, the CONNECTING_NOW broadcast is skipped; it is
                        // cleared after the request below.
                        if (!Constant.IsNoti) {

                            m = new Message();
                            m.what = UPDATE_STARTED;
                            messageHandler.sendMessage(m);
                        }
                        // Spaces are encoded as %20 only for http and https URLs; local file paths
                        // are used as given.
                        if (Constant.STREAMING_URL.startsWith("http:") || Constant.STREAMING_URL.startsWith("https:")) {
                            if (Constant.STREAMING_URL.contains(" ")) {
                                Constant.STREAMING_URL = Constant.STREAMING_URL.replace(" ", "%20");
                            }
                        }
                        fileToPlay = Constant.STREAMING_URL;
                        playNextSong(fileToPlay);
                        Constant.IS_PLAYING = true;
                        Constant.IsNoti = false;
                        if (playingNotification != null) {
                            playingNotification.update();
                        }
                        mAudioManager = (AudioManager) getSystemService(AUDIO_SERVICE);
                        mAudioManager.requestAudioFocus(BassService.this,
                                // Use the music stream.
                                AudioManager.STREAM_MUSIC,
                                // Request permanent focus.
                                AudioManager.AUDIOFOCUS_GAIN);
                        break;
                    // Setting isPaused keeps onAudioFocusChange from resuming after a later focus
                    // gain.
                    case 24: // pause
                        BASS.BASS_Pause();
                        Constant.isPaused = true;
                        if (playingNotification != null) {
                            playingNotification.update();
                        }
                        break;
                    case 25: // resume
                        BASS.BASS_Start();
                        isMusicPlaying = true;
                        mAudioManager = (AudioManager) getSystemService(AUDIO_SERVICE);
                        mAudioManager.requestAudioFocus(BassService.this,
                                // Use the music stream.
                                AudioManager.STREAM_MUSIC,
                                // Request permanent focus.
                                AudioManager.AUDIOFOCUS_GAIN);
                        if (playingNotification != null) {
                            playingNotification.update();
                        }
                        break;
                    case 23: // new metadata
                        DoMeta();
                        break;
                    // Resets the same statics as onDestroy, without stopping playback or the
                    // service.
                    case 26: // service stopped
                        isMusicPlaying = false;
                        fileformat = ".mp3";
                        break;
                    case 40: // cancel notification
                        cancelNoti();
                        break;
                }
            }
        }
    }

    class RunnableParam implements Runnable {
        Object param;

        RunnableParam(Object o) {
            param = o;
        }

        public void run() {

        }
    }

    public void Pause() {
    }


    /**
     * Delegates to the notification object; when initNotification never ran, it only logs.
     */
    public void cancelNoti() {
        if (playingNotification != null) {
            Log.e("checking", "Playing Notification is not null");
            playingNotification.cancelNotification();
        } else {
            Log.e("checking", "Playing Notification is null");
        }
    }

    /**
     * Returns null when BASS_Init failed, because setupMediaSession runs only after a successful
     * init.
     */
    public MediaSessionCompat getMediaSession() {
        return mediaSession;
    }

    /**
     * Routes hardware media buttons to MediaButtonIntentReceiver through a component
     * PendingIntent. Only onMediaButtonEvent does work, passing the event to
     * MediaButtonIntentReceiver.handleIntent; the other callbacks do nothing. The flags declare
     * that the session handles media buttons and transport controls.
     */
    private void setupMediaSession() {
        ComponentName mediaButtonReceiverComponentName = new ComponentName(getApplicationContext(), MediaButtonIntentReceiver.class);
        Intent mediaButtonIntent = new Intent(Intent.ACTION_MEDIA_BUTTON);
        mediaButtonIntent.setComponent(mediaButtonReceiverComponentName);
        PendingIntent mediaButtonReceiverPendingIntent = PendingIntent.getBroadcast(getApplicationContext(), 0, mediaButtonIntent, PendingIntent.FLAG_MUTABLE);
        mediaSession = new MediaSessionCompat(this, getResources().getString(R.string.app_name), mediaButtonReceiverComponentName, mediaButtonReceiverPendingIntent);
        mediaSession.setCallback(new MediaSessionCompat.Callback() {

            @Override
            public void onPlay() {
            }

            @Override
            public void onPause() {
                Log.e(TAG, "Pause Called");
            }

            @Override
            public void onSkipToNext() {
            }

            @Override
            public void onSkipToPrevious() {
            }

            @Override
            public void onStop() {
            }

            @Override
            public void onSeekTo(long pos) {
            }

            @Override
            public boolean onMediaButtonEvent(final Intent mediaButtonEvent) {
                return MediaButtonIntentReceiver.handleIntent(BassService.this, mediaButtonEvent);
            }
        });
        mediaSession.setFlags(MediaSessionCompat.FLAG_HANDLES_MEDIA_BUTTONS | MediaSessionCompat.FLAG_HANDLES_TRANSPORT_CONTROLS);
        mediaSession.setMediaButtonReceiver(mediaButtonReceiverPendingIntent);
    }

    /**
     * Clears the session metadata, then refreshes the notification 100 ms later on the calling
     * thread's looper, which is main when reached through messageHandler.
     */
    public void setMetaDAta() {
        if (mediaSession == null) {
            return;
        }
        mediaSession.setMetadata(null);
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                if (playingNotification != null) {
                    playingNotification.update();
                }
            }
        }, 100);
    }

    /**
     * Reports playing or paused from IS_PLAYING at the given position, at normal speed 1.
     */
    private void updateMediaSessionPlaybackState(long position) {
        mediaSession.setPlaybackState(
                new PlaybackStateCompat.Builder()
                        .setActions(MEDIA_SESSION_ACTIONS)
                        .setState(isPlaying() ? PlaybackStateCompat.STATE_PLAYING : PlaybackStateCompat.STATE_PAUSED, position, 1)
                        .build());
    }

    /**
     * Reflects the shared Constant flag rather than querying the BASS channel.
     */
    public boolean isPlaying() {
        return Constant.IS_PLAYING;
    }

    private Handler uiThreadHandler;

    /**
     * Depends on uiThreadHandler, which is created in onCreate, so it must not be called before
     * onCreate has run.
     */
    public void runOnUiThread(Runnable runnable) {
        uiThreadHandler.post(runnable);
    }


}
