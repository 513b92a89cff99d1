/*
 * Streams an internet radio station's audio through the ExoPlayer 1.x API as a started Android
 * service, and reports its progress to the rest of the app through broadcasts, a media session and
 * a notification. A caller first stores the station, an Activity context and a source code through
 * initialize. Each start then runs ProgressTask, which resolves the stream URL off the main
 * thread, prepares one audio renderer and turns playback on in onPostExecute. Player state changes
 * are turned into messages for handler: UPDATE_STARTED broadcasts CONNECTING_NOW, and
 * UPDATE_FINISHED broadcasts PLAYING_NOW and pushes metadata into the session. The player,
 * renderer, URL and station are static, so other classes and later instances of the service share
 * them. Audio focus loss pauses playback, and regaining focus resumes it unless the user paused.
 */
package com.belvozo.igranthgurbanishare.Services;

import android.app.Activity;
import android.app.PendingIntent;
import android.app.ProgressDialog;
import android.app.Service;
import android.content.BroadcastReceiver;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.Bitmap;
import android.media.AudioManager;
import android.net.Uri;
import android.net.wifi.WifiManager;
import android.os.AsyncTask;
import android.os.Build;
import android.os.Handler;
import android.os.IBinder;
import android.os.Looper;
import android.os.Message;
import android.support.v4.media.MediaMetadataCompat;
import android.support.v4.media.session.MediaSessionCompat;
import android.support.v4.media.session.PlaybackStateCompat;
import android.util.Log;

import com.google.android.exoplayer.ExoPlaybackException;
import com.google.android.exoplayer.ExoPlayer;
import com.google.android.exoplayer.MediaCodecAudioTrackRenderer;
import com.google.android.exoplayer.MediaCodecSelector;
import com.google.android.exoplayer.audio.AudioCapabilities;
import com.google.android.exoplayer.extractor.ExtractorSampleSource;
import com.google.android.exoplayer.upstream.Allocator;
import com.google.android.exoplayer.upstream.DefaultAllocator;
import com.google.android.exoplayer.upstream.DefaultUriDataSource;
import com.google.android.exoplayer.util.Util;
import com.belvozo.igranthgurbanishare.Constants.Constant;
import com.belvozo.igranthgurbanishare.Model.Model_Stations;
import com.belvozo.igranthgurbanishare.Notifications.PlayingNotification;
import com.belvozo.igranthgurbanishare.Notifications.PlayingNotificationImpl24;
import com.belvozo.igranthgurbanishare.R;
import com.belvozo.igranthgurbanishare.Utility.GetStreamingUrl;
import com.belvozo.igranthgurbanishare.Utility.OkHttpDataSource;
import com.belvozo.igranthgurbanishare.Utility.UrlParser;

import okhttp3.CacheControl;
import okhttp3.OkHttpClient;

public class RadiophonyService extends Service implements AudioManager.OnAudioFocusChangeListener   {
    String image="";
    Object lock = new Object();
    String TAG = "wifilock";
    private MediaSessionCompat mediaSession;
    /**
     * Bitmask sent in every playback state that updateMediaSessionPlaybackState builds. Of the
     * session callbacks, only onPause, onSeekTo and onMediaButtonEvent act; the play, stop and
     * skip callbacks have empty bodies.
     */
    private static final long MEDIA_SESSION_ACTIONS =
            PlaybackStateCompat.ACTION_PLAY
                    | PlaybackStateCompat.ACTION_PAUSE
                    | PlaybackStateCompat.ACTION_PLAY_PAUSE
                    | PlaybackStateCompat.ACTION_SKIP_TO_NEXT
                    | PlaybackStateCompat.ACTION_SKIP_TO_PREVIOUS
                    | PlaybackStateCompat.ACTION_STOP
                    | PlaybackStateCompat.ACTION_SEEK_TO;

    /**
     * Holds the most recently resolved stream URL. Both tasks write it, and playNext and
     * playprevious build their URIs from it instead of from the station they are given.
     */
    public static String url = "";

    /**
     * Codes for the what field of messages sent to handler: STARTED leads to startConnecting and
     * FINISHED leads to startPlaying.
     */
    private static final int UPDATE_STARTED = 0;
    private static final int UPDATE_FINISHED = 1;
    private static final int NOTIFICATION_ID = 1;
    /**
     * Set to this in onCreate. Before that runs, getInstance returns an instance made with new,
     * and none of its lifecycle methods have run.
     */
    private static RadiophonyService service;
    private static int inwhich;
    static ProgressDialog dialog;
    /**
     * count is reset to 1 by every start, by playSOng, by pause and by focus loss, and GetCount
     * reads it.
     */
    public static int list, count;
    public static Handler myHandler;
    private AudioManager mAudioManager;
    private Handler uiThreadHandler;
    public static boolean SERVICE_CREATED;
    private WifiManager.WifiLock wifiLock;
    private Uri uri;
    Bitmap anImage = null;
    String NOTIFICATION_CHANNEL_ID = "one";
    static ProgressTask task;
    private String userAgent;
    private RequestDataBroadCast requestBroadCast;
    private static Context context;
    private static Model_Stations station;
    private PlayingNotification playingNotification;

    /**
     * onPlayerError and onDestroy cast the stored context to Activity, so it must be an Activity
     * or null. The station stored here is what ProgressTask resolves on the next start.
     */
    public static void initialize(Context context, Model_Stations station, int inwhich) {
        RadiophonyService.context = context;
        RadiophonyService.station = station;
        RadiophonyService.inwhich = inwhich;
        service = getInstance();
        Log.e("inwhich", "" + inwhich);
    }

    public void initNotification() {
            playingNotification = new PlayingNotificationImpl24();

        playingNotification.init(this);
    }

    /**
     * Lazily creates the static instance. onCreate replaces it with the system-created service.
     */
    public static RadiophonyService getInstance() {
        if (service == null) {
            service = new RadiophonyService();
            Log.e("radiophony", "Service is null");
        }
        return service;
    }

    /**
     * Runs when the app's task is removed from recents. It takes down the notification, stops the
     * service and gives up audio focus.
     */
    @Override
    public void onTaskRemoved(Intent rootIntent) {
        super.onTaskRemoved(rootIntent);
        playingNotification.stop();
        this.stopSelf();
        mAudioManager.abandonAudioFocus(this);
    }

    /**
     * service = this comes first so that getInstance returns the live instance. The notification
     * is built before any listener or task can call update on it.
     */
    @Override
    public void onCreate() {
        service = this;
        initNotification();
        Log.e("Radiophony service", "Oncreate");
        uiThreadHandler = new Handler();
        requestBroadCast = new RequestDataBroadCast();
        registerReceiver(requestBroadCast, new IntentFilter("send_to_radio_service_data"));
        mAudioManager = (AudioManager) getSystemService(Context.AUDIO_SERVICE);
        mAudioManager.requestAudioFocus(this, AudioManager.STREAM_MUSIC, AudioManager.AUDIOFOCUS_GAIN);

        // exoPlayer is static and can outlive an earlier service instance, and onDestroy only
        // stops it. The old player is released here before a new one replaces it.
        if (exoPlayer != null)
            exoPlayer.release();
        // One renderer slot, which matches the single audio renderer that every prepare call
        // passes.
        exoPlayer = ExoPlayer.Factory.newInstance(1);
        message = new Message();
        message.what = UPDATE_STARTED;
        handler.sendMessage(message);
        setupMediaSession();

        // This listener maps ExoPlayer states onto Constant flags and onto handler messages, so
        // the broadcasts and the media session work happen on the handler's thread.
        exoPlayer.addListener(new ExoPlayer.Listener() {
            @Override
            public void onPlayerStateChanged(boolean playWhenReady, int state) {

                // An ended stream sends the same UPDATE_FINISHED message as READY, so it also
                // triggers a PLAYING_NOW broadcast and a metadata refresh.
                if (state == ExoPlayer.STATE_ENDED) {
                    Log.e("Radiophony service", "state ended");
                    Constant.STATE_ENDED = true;
                    message = new Message();
                    message.what = UPDATE_FINISHED;
                    handler.sendMessage(message);
                }

                // Records which station actually reached READY, before metadata is pushed.
                if (state == ExoPlayer.STATE_READY) {
                    Constant.STATE_READY = true;
                    Constant.LAST_PLAYING_STATION = getPlayingRadioStation();
                    message = new Message();
                    message.what = UPDATE_FINISHED;
                    handler.sendMessage(message);
                    Log.e("Radiophony service", "state ready");
                }

                if (state == ExoPlayer.STATE_BUFFERING) {
                    Log.e("Radiophony service", "Data Buffering");
                    startBuffering();
                }
                if (state == ExoPlayer.STATE_PREPARING) {
                    Log.e("Radiophony service", "preparing Data ");
                    startConnecting();
                }


            }
            @Override
            public void onPlayerError(ExoPlaybackException error) {
                Constant.STATE_ERROR = true;
                Log.e("tagggggg","errrorrrr");
                message = new Message();
                message.what = UPDATE_FINISHED;
                handler.sendMessage(message);
                new Handler(Looper.getMainLooper()).post(new Runnable() {
                    @Override
                    public void run() {
                        if (!(context == null || ((Activity) context).isFinishing())) {
                            offlineRadio();
                            if (playingNotification != null) {
                                playingNotification.update();
                            }

                        }
                    }
                });
            }

            @Override
            public void onPlayWhenReadyCommitted() {
            }
        });
    }

    /**
     * Every start command launches a fresh ProgressTask on the thread pool executor, so it does
     * not queue behind other AsyncTasks on the serial executor. START_NOT_STICKY means the system
     * does not recreate the service after killing it.
     */
    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        Log.e(TAG, "On start Command");
        count = 1;
        task = new ProgressTask();
        if (Build.VERSION.SDK_INT >= 11)
            task.executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR);
        else
            task.execute();
        return START_NOT_STICKY;
    }


    /**
     * Rewinds the player, then repeats URL resolution and prepare exactly as a new start command
     * would.
     */
    public void playSOng() {
        exoPlayer.seekTo(0);
        count = 1;
        task = new ProgressTask();
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.HONEYCOMB)
            task.executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR);
        else
            task.execute();
    }

    /**
     * Builds a broadcast PendingIntent for the given intent with request code 0 and no
     * PendingIntent flags.
     */
    private PendingIntent retreiveAction(final Intent intent) {
        intent.setFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        return PendingIntent.getBroadcast(this, 0, intent, 0);

    }

    /**
     * The player is stopped but not released here; the next onCreate releases it.
     */
    @Override
    public void onDestroy() {
        if (exoPlayer != null) {
            exoPlayer.stop();
        }
        releaseWifiLock();
        mAudioManager.abandonAudioFocus(this);
        playingNotification.stop();
        Log.e("Destroyed", "Called");
        stopSelf();
        // unregisterReceiver throws IllegalArgumentException when the receiver is not registered,
        // so that call is wrapped and any exception is dropped.
        try {
            unregisterReceiver(requestBroadCast);
        } catch (Exception e) {

        }

        mediaSession.setActive(false);
        mediaSession.release();
        // The progress dialog is dismissed only while the stored Activity is still alive.
        if (!(context == null ||((Activity) context).isFinishing()))
            if (progressDialog != null &&progressDialog.isShowing()) {
                progressDialog.dismiss();
            }
    }

    /**
     * Cancels the most recent ProgressTask and allows its thread to be interrupted.
     */
    public void onStop() {
        task.cancel(true);
    }

    /**
     * Acts only while the player is set to play. It saves the buffered position (milliseconds,
     * cast to int) and sets isPaused, so a later audio focus gain will not resume on its own.
     */
    public void pause() {
        if (exoPlayer != null &&exoPlayer.getPlayWhenReady()) {
            Log.e("Radiophony", "on Pause");
            Constant.BUFFER_SIZE = (int) exoPlayer.getBufferedPosition();
            exoPlayer.setPlayWhenReady(false);
            count = 1;
            releaseWifiLock();
            Constant.isPaused = true;
            Constant.IS_PLAYING = false;
            updateMediaSessionPlaybackState(exoPlayer.getCurrentPosition());
            if (playingNotification != null) {
                playingNotification.update();
            }
        }

    }

    /**
     * Resumes the player that is already prepared; it does not resolve the URL or prepare again.
     * The STARTED message first broadcasts CONNECTING_NOW.
     */
    public void PlayStation() {
        Log.e("radiophony service", "playing station");
        message = new Message();
        message.what = UPDATE_STARTED;
        handler.sendMessage(message);
        exoPlayer.setPlayWhenReady(true);

    }

    private Uri GetUri() {
        return uri;
    }

    public static void Mute() {
        // Message type 1 on the audio renderer sets its volume; 0.0f silences output while the
        // stream keeps loading. audioRenderer is assigned by the progress task, playNext and
        // playprevious.
        exoPlayer.sendMessage(audioRenderer, 1, 0.0f);

    }

    /**
     * Sends message type 1 with 1.0f, which restores full volume after Mute on the current
     * audioRenderer.
     */
    public static void Play() {
        exoPlayer.sendMessage(audioRenderer, 1, 1.0f);
    }

    /**
     * Reports the shared Constant flag, not the player's own state.
     */
    public boolean isPlaying() {

        return Constant.IS_PLAYING;
    }


    Message message;
    /**
     * A no-argument Handler binds to the looper of the thread that constructs the service, which
     * is the main thread for a system-created service. Exceptions raised while handling a message
     * are dropped.
     */
    private Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            try {
                switch (msg.what) {
                    case UPDATE_STARTED:
                        startConnecting();
                        break;
                    case UPDATE_FINISHED:
                        startPlaying();
                        break;

                }
            } catch (Exception e) {

            }

        }
    };

    /**
     * Values of zero or below are the loss codes (LOSS -1, LOSS_TRANSIENT -2, CAN_DUCK -3). For
     * example, a phone call delivers -2: playback stops and IsCAllReceived is set. When GAIN (1)
     * arrives later, PlayStation resumes only if the user had not paused.
     */
    @Override
    public void onAudioFocusChange(int focusChange) {
        if (focusChange <= 0) {
            if (exoPlayer != null) {
                Constant.BUFFER_SIZE = (int) exoPlayer.getBufferedPosition();
                exoPlayer.setPlayWhenReady(false);
                count = 1;
                releaseWifiLock();
                Constant.IsCAllReceived = true;
                Constant.IS_PLAYING=false;
                if (playingNotification !=null){
                    playingNotification.update();
                }
            }
        } else {
            if (Constant.IsCAllReceived) {
                if (exoPlayer != null) {
                    if (!Constant.isPaused) {
                        PlayStation();
                        Constant.IS_PLAYING=true;
                    }
                }
            }
            // Cleared on any gain, so only the first gain after a loss can trigger a resume.
            Constant.IsCAllReceived = false;
            if (playingNotification !=null){
                playingNotification.update();
            }
        }
    }

    public static int GetCount() {
        return count;
    }

    public Model_Stations getPlayingRadioStation() {
        return station;
    }

    /**
     * Builds a new source chain from the static url passed through UrlParser, not from the model's
     * URL. It assigns audioRenderer so that Mute and Play reach the renderer just prepared, then
     * prepares and starts playback.
     */
    public void playprevious(Model_Stations model) {
        this.station = model;
        uri = Uri.parse(UrlParser.getUrl(RadiophonyService.url));
        Allocator allocator = new DefaultAllocator(BUFFER_SEGMENT_SIZE);
        allocator.getTotalBytesAllocated();
        userAgent = Util.getUserAgent(this.context, "ExoPlayerDemo");

        OkHttpClient client = new OkHttpClient();
        DefaultUriDataSource dataSource = new DefaultUriDataSource(this.context, null, new OkHttpDataSource(client, userAgent, null, null, CacheControl.FORCE_NETWORK));

        ExtractorSampleSource sampleSource = new ExtractorSampleSource(uri, dataSource, allocator, BUFFER_SEGMENT_COUNT * BUFFER_SEGMENT_SIZE);
        audioRenderer =
                new MediaCodecAudioTrackRenderer(sampleSource, MediaCodecSelector.DEFAULT, null, true,
                        null, null, AudioCapabilities.getCapabilities(this.context), AudioManager.STREAM_MUSIC);
        exoPlayer.prepare(audioRenderer);
        exoPlayer.setPlayWhenReady(true);
    }

    /**
     * Takes the URI from the static url whether or not the new station's URL ends in .m3u. It then
     * builds the same allocator, OkHttp data source and renderer chain as playprevious.
     */
    public void playNext(Model_Stations model) {
        this.station = model;
        if (station.getStreaming_url().endsWith(".m3u")) {
            uri = Uri.parse(this.url);
        } else {
            uri = Uri.parse(this.url);
        }
        Allocator allocator = new DefaultAllocator(BUFFER_SEGMENT_SIZE);
        userAgent = Util.getUserAgent(this.context, "ExoPlayerDemo");
        OkHttpClient client = new OkHttpClient();
        DefaultUriDataSource dataSource = new DefaultUriDataSource(this.context, null, new OkHttpDataSource(client, userAgent, null, null, CacheControl.FORCE_NETWORK));
        ExtractorSampleSource sampleSource = new ExtractorSampleSource(uri, dataSource, allocator, BUFFER_SEGMENT_COUNT * BUFFER_SEGMENT_SIZE);
        audioRenderer =
                new MediaCodecAudioTrackRenderer(sampleSource, MediaCodecSelector.DEFAULT, null, true,
                        null, null, AudioCapabilities.getCapabilities(this.context), AudioManager.STREAM_MUSIC);
        exoPlayer.prepare(audioRenderer);
        exoPlayer.setPlayWhenReady(true);
    }

    /**
     * Each allocator segment is 64 KiB. With 256 segments, ExtractorSampleSource gets a buffer
     * target of 256 × 65,536 = 16,777,216 bytes.
     */
    private static final int BUFFER_SEGMENT_SIZE = 64 * 1024;
    private static final int BUFFER_SEGMENT_COUNT = 256;

    /**
     * Takes milliseconds. The seconds field is the leftover whole seconds, padded to two digits;
     * a zero minute becomes "00", other minutes are not padded; the hour
     * appears only when above zero. 83,000 ms gives mi = 1, si = 23 and "1:23". Returns null
     * if formatting throws.
     */
    public String GetDuration(long duration) {
        String time = null;

        try {
            // Example with an hour part: 3,723,000 ms gives hr = 1, mi = 2 and si = 3, which
            // produces "1:2:03" because minutes are only padded when zero.
            long hr = duration / 3600000;
            long hrTos = hr * 3600000;

            // Integer division truncates toward zero, so any input from -999 to 999 ms gives 0 in
            // every field and returns "00:00".
            long mi = (duration - hrTos) / 60000;

            long miTos = mi * 60000;

            long si = (duration - (miTos + hrTos)) / 1000;

            String minute = String.valueOf(mi);
            if (minute.equals("0"))
                minute = "00";
            String second = String.valueOf(si);
            String toshow = "0" + second;
            // si is always below 60, so second is one or two digits. The substring keeps a
            // two-digit value as it is, and a single digit keeps the "0" prefix set just above.
            if (second.length() >= 2) {
                toshow = second.substring(0, 2);

            }
            if (hr > 0) {
                time = hr + ":" + minute + ":" + toshow;
            } else {
                time = minute + ":" + toshow;
            }


        } catch (Exception e) {
            e.printStackTrace();
        }
        return time;
    }

    public MediaSessionCompat getMediaSession() {
        return mediaSession;
    }

    /**
     * Routes hardware media buttons to MediaButtonIntentReceiver through a broadcast
     * PendingIntent. Recent Android versions require an explicit mutability flag, and FLAG_MUTABLE
     * is the one given here.
     */
    private void setupMediaSession() {
        Log.e(TAG, "Creating Media Session");
        ComponentName mediaButtonReceiverComponentName = new ComponentName(getApplicationContext(), MediaButtonIntentReceiver.class);
        Intent mediaButtonIntentReceiver = new Intent(Intent.ACTION_MEDIA_BUTTON);
        mediaButtonIntentReceiver.setComponent(mediaButtonReceiverComponentName);

        PendingIntent mediaButtonPendingIntent = PendingIntent.getBroadcast(getApplicationContext(), 0, mediaButtonIntentReceiver, PendingIntent.FLAG_MUTABLE);
        mediaSession = new MediaSessionCompat(this, getResources().getString(R.string.app_name), mediaButtonReceiverComponentName, mediaButtonPendingIntent);
        mediaSession.setCallback(new MediaSessionCompat.Callback() {


            @Override
            public boolean onMediaButtonEvent(final Intent mediaButtonEvent) {
                // The receiver's return value tells the session whether the button event was
                // consumed.
                return MediaButtonIntentReceiver.handleIntent(RadiophonyService.this, mediaButtonEvent);
            }

            @Override
            public void onPause() {
                pause();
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
            public void onSeekTo(long position) {
                Log.e(TAG, "seek bar calling position== " + position);
                exoPlayer.seekTo(position);
                updateMediaSessionPlaybackState(position);
            }

            @Override
            public void onPlay() {
            }

        });
        // Asks the session to receive both media button and transport control events, which the
        // callback above then handles.
        mediaSession.setFlags(MediaSessionCompat.FLAG_HANDLES_MEDIA_BUTTONS
                | MediaSessionCompat.FLAG_HANDLES_TRANSPORT_CONTROLS);

        mediaSession.setMediaButtonReceiver(mediaButtonPendingIntent);
    }

    public void cancelNoti() {
        if (playingNotification !=null)
        playingNotification.CancelNoti();
    }

    /**
     * startPlaying calls this on the handler thread. It fills the session's metadata from Constant
     * names and the player's duration, activates the session, and republishes state. The
     * notification refresh is posted 100 ms later on the current thread's looper.
     */
    public void setMetaDAta() {

        if (mediaSession != null) {
            long duration = exoPlayer.getDuration();
            Log.e(TAG, "Setting MetaData in medisession length is=== " + duration);

            MediaMetadataCompat.Builder metaDataBuilder = new MediaMetadataCompat.Builder()
                    .putString(MediaMetadataCompat.METADATA_KEY_ARTIST, Constant.ARTIST_NAME)
                    .putString(MediaMetadataCompat.METADATA_KEY_ALBUM, Constant.ALBUM_NAME)
                    .putString(MediaMetadataCompat.METADATA_KEY_TITLE, Constant.RADIO_STATION_NAME)
                    .putLong(MediaMetadataCompat.METADATA_KEY_DURATION, duration);


            mediaSession.setMetadata(metaDataBuilder.build());
            mediaSession.setActive(true);
            updateMediaSessionPlaybackState(exoPlayer.getCurrentPosition());

            new Handler().postDelayed(new Runnable() {
                @Override
                public void run() {

                    if (playingNotification !=null) {
                        playingNotification.update();
                    }
                }
            }, 100);

        }

    }

    /**
     * The reported state is PLAYING or PAUSED according to Constant.IS_PLAYING, at normal speed
     * (1).
     */
    private void updateMediaSessionPlaybackState(long currentPosition) {

        mediaSession.setPlaybackState(
                new PlaybackStateCompat.Builder()
                        .setActions(MEDIA_SESSION_ACTIONS)
                        .setState(isPlaying() ? PlaybackStateCompat.STATE_PLAYING : PlaybackStateCompat.STATE_PAUSED,
                                currentPosition, 1)
                        .build());
    }

    /**
     * Resolves the URL and prepares the player the same way ProgressTask does. Unlike
     * ProgressTask, it does not store the renderer in audioRenderer, does not check exoPlayer for
     * null, and does not touch IS_PLAYING or the notification.
     */
    private class PlayCurrentTask extends AsyncTask<String, Void, Boolean> {
        public PlayCurrentTask() {
        }

        @Override
        protected void onPreExecute() {
            Log.e("radiophony", "on pre");

        }

        @Override
        protected Boolean doInBackground(String... params) {
            Log.e("Radiophony service", "in background");
            // A null station falls through to the final return false, so onPostExecute does
            // nothing.
            if (station == null) {
                Log.e("Radiophony service", "station is null");
            }

            else {
                try {
                    Log.e("Radiophony service", "station is not null");
                    // The check uses contains, not endsWith, so a URL such as "list.m3u8" also
                    // goes through GetStreamingUrl.
                    if (station.getStreaming_url().contains(".m3u")) {
                        url = new GetStreamingUrl(context).getStreamingUrl(RadiophonyService.station.getStreaming_url());
                    } else {
                        if (Constant.IS_RECORDING) {
                            url = UrlParser.getUrl(RadiophonyService.station.getStreaming_url());
                        } else {
                            url = station.getStreaming_url();
                        }
                    }

                    // A null resolution result aborts the task with false before
                    // Constant.STREAMING_URL is overwritten.
                    if (url == null) {
                        return false;
                    } else {
                        Log.d("url", url);
                        Constant.STREAMING_URL = url;
                        // Preparing errors are ignored; the task still reports success
                        try {
                            Uri uri = Uri.parse(url);
                            Allocator allocator = new DefaultAllocator(BUFFER_SEGMENT_SIZE);
                            String userAgent = Util.getUserAgent(context, "ExoPlayerDemo");

                            OkHttpClient client = new OkHttpClient();
                            DefaultUriDataSource dataSource = new DefaultUriDataSource(context, null, new OkHttpDataSource(client, userAgent, null, null, CacheControl.FORCE_NETWORK));

                            ExtractorSampleSource sampleSource = new ExtractorSampleSource(uri, dataSource, allocator,
                                    BUFFER_SEGMENT_COUNT * BUFFER_SEGMENT_SIZE);

                            MediaCodecAudioTrackRenderer renderer =
                                    new MediaCodecAudioTrackRenderer(sampleSource, MediaCodecSelector.DEFAULT, null, true,
                                            null, null, AudioCapabilities.getCapabilities(context), AudioManager.STREAM_MUSIC);

                            exoPlayer.prepare(renderer);
                        } catch (IllegalArgumentException e) {
                        } catch (IllegalStateException e) {
                        } catch (SecurityException e) {
                        }
                        return true;
                    }

                } catch (IllegalArgumentException e) {

                    return false;
                } catch (IllegalStateException e) {

                    return false;
                } catch (SecurityException e) {
                    return false;
                }
            }
            return false;
        }


        @Override
        protected void onPostExecute(Boolean result) {

            // On success, the Wi-Fi lock is taken before playback is turned on.
            if (result) {
                holdWifiLock();
                exoPlayer.setPlayWhenReady(true);
                switch (inwhich) {
                    case Constant.FROM_FAVOURITE:
                        break;
                    case Constant.FROM_EXPLORE:
                        break;
                    case Constant.FROM_THREED_PARTY:
                        break;

                }

            }
        }
    }

    /**
     * Runs the start sequence. onPreExecute runs on the main thread and broadcasts CONNECTING_NOW.
     * doInBackground resolves the URL and prepares the player. onPostExecute starts playback and
     * refreshes the notification.
     */
    private class ProgressTask extends AsyncTask<String, Void, Boolean> {


        public ProgressTask() {
        }

        protected void onPreExecute() {
            message = new Message();
            message.what = UPDATE_STARTED;
            handler.sendMessage(message);
        }


        protected Boolean doInBackground(final String... params) {

            // Each step needs the static station set through initialize. Without it, the task
            // returns false and nothing plays.
            if (station != null) {
                try {
                    // Playlist URLs (any containing ".m3u") are resolved through GetStreamingUrl.
                    // While recording, other URLs pass through UrlParser; otherwise they are used
                    // as given.
                    if (station.getStreaming_url().contains(".m3u")) {
                        url = new GetStreamingUrl(context).getStreamingUrl(station.getStreaming_url());
                    } else {
                        if (Constant.IS_RECORDING) {
                            url = UrlParser.getUrl(station.getStreaming_url());
                        } else {
                            url = station.getStreaming_url();
                        }
                    }
                    if (url == null) {
                        return false;
                    } else {
                        Log.d("url", url);
                        Constant.STREAMING_URL = url;
                        // Preparing errors are ignored; the task still reports success
                        try {
                            Uri uri = Uri.parse(url);
                            Allocator allocator = new DefaultAllocator(BUFFER_SEGMENT_SIZE);
                            String userAgent = Util.getUserAgent(context, "ExoPlayerDemo");
                            OkHttpClient client = new OkHttpClient();
                            DefaultUriDataSource dataSource = new DefaultUriDataSource(context, null, new OkHttpDataSource(client, userAgent, null, null, CacheControl.FORCE_NETWORK));
                            ExtractorSampleSource sampleSource = new ExtractorSampleSource(uri, dataSource, allocator, BUFFER_SEGMENT_COUNT * BUFFER_SEGMENT_SIZE);

                            MediaCodecAudioTrackRenderer renderer =
                                    new MediaCodecAudioTrackRenderer(sampleSource, MediaCodecSelector.DEFAULT, null, true,
                                            null, null, AudioCapabilities.getCapabilities(context), AudioManager.STREAM_MUSIC);

                            // audioRenderer is updated only after a successful prepare, so Mute
                            // and Play always target the renderer the player is using.
                            if (RadiophonyService.exoPlayer != null) {
                                RadiophonyService.exoPlayer.prepare(renderer);
                                audioRenderer = renderer;
                            }
                        } catch (IllegalArgumentException e) {
                        } catch (IllegalStateException e) {
                        } catch (SecurityException e) {
                        }
                        // Reaching this line yields true even when building or preparing the
                        // source threw one of the three caught exceptions.
                        return true;
                    }

                } catch (IllegalArgumentException e) {

                    return false;
                } catch (IllegalStateException e) {
                    return false;
                } catch (SecurityException e) {
                    return false;
                }
            }
            return false;
        }


        /**
         * Runs on the main thread. It sets IS_PLAYING before the player reports READY, so the flag
         * and the notification show playing while the stream is still buffering.
         */
        protected void onPostExecute(final Boolean result) {
            Log.e("Radiophony", "on post");

            if (result) {
                holdWifiLock();
                if (RadiophonyService.exoPlayer != null) {
                    RadiophonyService.exoPlayer.setPlayWhenReady(true);
                }
                Constant.IS_PLAYING = true;
                switch (inwhich) {
                    case Constant.FROM_FAVOURITE:
                        break;
                    case Constant.FROM_EXPLORE:
                        break;
                    case Constant.FROM_THREED_PARTY:
                        break;

                }
                if (playingNotification != null) {
                    playingNotification.update();
                }

            }
        }
    }


    ProgressDialog progressDialog;
    /**
     * Static so that the static Mute and Play can send volume messages to it.
     */
    private static MediaCodecAudioTrackRenderer audioRenderer;
    /**
     * Public and static so other classes can control the one shared player. onCreate creates it.
     */
    public static ExoPlayer exoPlayer;
    /**
     * A high-performance Wi-Fi lock keeps the radio at full speed while streaming with the screen
     * off. It is created once, and it is not reference-counted, so one release drops it however
     * many times it was acquired. It is acquired only when not already held.
     */
    private void holdWifiLock() {
        WifiManager wm = (WifiManager) context.getSystemService(Context.WIFI_SERVICE);
        if (wifiLock == null) {
            wifiLock = wm.createWifiLock(WifiManager.WIFI_MODE_FULL_HIGH_PERF, TAG);
            Log.e(TAG, "wifi lick is null");
        }
        wifiLock.setReferenceCounted(false);
        if (!wifiLock.isHeld()) {
            wifiLock.acquire();
        }
    }

    /**
     * When the lock was never created, this only logs. Otherwise it releases the lock if it is
     * held.
     */
    private void releaseWifiLock() {
        if (wifiLock == null) {
            Log.e(TAG, "#releaseWifiLock mWifiLock was not created previously");

        }
        //Release it if it is held
        if (wifiLock != null && wifiLock.isHeld()) {
            wifiLock.release();
            Log.e(TAG, "Reasing Wifi lock");
        }
    }

    /**
     * The service is only started, never bound, so binding returns null.
     */
    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }

    /**
     * The action strings in these broadcasts are what UI receivers elsewhere listen for.
     */
    private void startBuffering() {
        Log.e(TAG, "Buffering");
        Intent intent = new Intent();
        intent.setAction("BUFFERING_NOW_PODCAST");
        sendBroadcast(intent);
    }

    private void startPlaying() {
        Log.e(TAG, "Playing");
        Intent intent = new Intent();
        intent.setAction("PLAYING_NOW");
        sendBroadcast(intent);
        setMetaDAta();
    }

    private void startConnecting() {
        Intent intent = new Intent();
        intent.setAction("CONNECTING_NOW");
        sendBroadcast(intent);
    }
    private void offlineRadio(){
        Constant.IS_PLAYING=false;
        Intent intent = new Intent();
        intent.setAction("OFFLINE");
        sendBroadcast(intent);
    }


    /**
     * uiThreadHandler is created in onCreate, so this can only be called after the service has
     * been created.
     */
    public void runOnUiThread(Runnable r) {
        uiThreadHandler.post(r);
    }


    public  class RequestDataBroadCast extends BroadcastReceiver {
        @Override
        public void onReceive(Context context, Intent intent) {
            // A missing extra defaults to 0, so an intent without "radiomessage" refreshes the
            // notification. Values other than 0 and 1 are ignored.
            int msg = intent.getIntExtra("radiomessage", 0);
            Log.e("RadioPhony service", "on receive in Radiophony");

            // 1 stops the service, 0 refreshes the notification
            switch (msg) {
                case 1:
                    // Removes the foreground notification first; stopSelf then leads to onDestroy,
                    // which releases the session and receiver.
                    stopForeground(true);
                    stopSelf();
                    break;
                case 0:
                    if (playingNotification != null) {
                        playingNotification.update();
                    }
                    break;
            }
        }
    }
}
