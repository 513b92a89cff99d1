package com.belvozo.igranthgurbanishare.Activities;
import android.app.NotificationManager;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.util.Log;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;
import android.widget.Toast;
import androidx.mediarouter.media.MediaRouter;
import com.belvozo.igranthgurbanishare.CastTestActivity;
import com.belvozo.igranthgurbanishare.Constants.Constant;
import com.belvozo.igranthgurbanishare.Fragments.Fragment_Popular;
import com.belvozo.igranthgurbanishare.Fragments.Fragment_Poscast_Stations;
import com.belvozo.igranthgurbanishare.Model.Model_Stations;
import com.belvozo.igranthgurbanishare.Model.MyInterface;
import com.belvozo.igranthgurbanishare.R;
import com.belvozo.igranthgurbanishare.Services.BassService;
import com.belvozo.igranthgurbanishare.Services.RadiophonyService;
import com.belvozo.igranthgurbanishare.Utility.QuotePreference;
import com.belvozo.igranthgurbanishare.downloader.service.ServiceManager;
import com.belvozo.igranthgurbanishare.offline_music_player.loaders.SongLoader;
import com.belvozo.igranthgurbanishare.offline_music_player.model.Song;
import com.belvozo.igranthgurbanishare.util.Common;
import com.sothree.slidinguppanel.SlidingUpPanelLayout;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

public class HomeActivity extends CastTestActivity implements AdapterView.OnItemClickListener, View.OnClickListener, MyInterface {

    int i;
    private SeekBar.OnSeekBarChangeListener onSeekBarChangeListener;
    Model_Stations station;
    private ImageView btnTranslate;
    private MyReceiver myReceiver;
    public static MediaRouter mediaRouter;
    public static SlidingUpPanelLayout slidingPanel;
    public static TextView txtName;
    public static TextView tv_station_name;
    public static TextView tv_tilte;
    private ImageView btn_lyrics;
    private RelativeLayout relative_Playlist;
    public static ImageView iv_playpause;
    private ServiceManager mServiceManager;
    private ImageView iv_fav;
    private Intent intentForService;
    private LinearLayout linear2hide;
    NextPrevious reciever_next;
    Previous reciever_previous;
    closeMusic closeMusic;
    closeApp close_rece;
    ArrayList<Song> list_song;
    Common common;
    PlayPause reciever_playpause;
    PLayLevelReceiver receiverPlay;
    OfflineRadioReceiver receiverOffline;
    BufferingRadioReceiver bufferingRadioReceiver;
    ConnectingRadioReceiver connectingRadioReceiver;
    BufferingPodcastReceiver bufferingPodcastReceiver;

    /**
     * Errors from HandlePlayPause are logged and dropped so the broadcast never crashes the app.
     */
    public class PlayPause extends BroadcastReceiver {
        @Override // android.content.BroadcastReceiver
        public void onReceive(Context context, Intent intent) {
            Log.e("HomeActivity", "Handling Play Pause in On Receive");
            try {
                HomeActivity.this.HandlePlayPause();
            } catch (Exception e) {
                Log.e("HomeActivity", e.toString());
            }
        }
    }

    /**
     * On PLAYING_NOW the buffering views give way to the play controls; visibility 0 is VISIBLE, 4
     * INVISIBLE and 8 GONE.
     */
    class PLayLevelReceiver extends BroadcastReceiver {
        @Override // android.content.BroadcastReceiver
        public void onReceive(Context context, Intent intent) {
            if (intent.getAction().equals("PLAYING_NOW")) {
                Log.e("HomeActivity", "recieved playing receiver");
                HomeActivity.this.tv_Message_player.setVisibility(8);
                HomeActivity.this.iv_playpauseplayer.setVisibility(0);
                HomeActivity.this.progressplayer.setVisibility(4);
                HomeActivity.this.progressBar.setVisibility(8);
                HomeActivity.iv_playpause.setVisibility(0);
                HomeActivity.tv_tilte.setVisibility(0);
                HomeActivity.this.tv_Message.setVisibility(8);
                // The player bar is revealed only when the panel is collapsed or its state is
                // still unknown, so an expanded panel is left as it is.
                if (HomeActivity.this.panelState == null || HomeActivity.this.panelState == SlidingUpPanelLayout.PanelState.COLLAPSED) {
                    HomeActivity.this.SetPlayerVisible(true);
                }
                HomeActivity.this.SetMusicData();
            }
        }
    }

    class BufferingRadioReceiver extends BroadcastReceiver {
        @Override // android.content.BroadcastReceiver
        public void onReceive(Context context, Intent intent) {
            if (intent.getAction().equals("BUFFERING_NOW")) {
                // The percent arrives as the "buffer" int extra, so 42 shows as "Buffering..42%".
                int bufferPercent = intent.getExtras().getInt("buffer");
                HomeActivity.this.tv_Message_player.setVisibility(0);
                HomeActivity.this.tv_Message_player.setText("Buffering.." + bufferPercent + "%");
                HomeActivity.this.iv_playpauseplayer.setVisibility(4);
                HomeActivity.this.progressplayer.setVisibility(0);
                HomeActivity.this.progressBar.setVisibility(0);
                HomeActivity.this.tv_Message.setVisibility(0);
                HomeActivity.iv_playpause.setVisibility(8);
                HomeActivity.tv_tilte.setVisibility(8);
                HomeActivity.this.tv_Message.setText("Buffering.." + bufferPercent + "%");
            }
        }
    }

    class ConnectingRadioReceiver extends BroadcastReceiver {
        @Override // android.content.BroadcastReceiver
        public void onReceive(Context context, Intent intent) {
            // GetFrom runs before the views change to the connecting state.
            if (intent.getAction().equals("CONNECTING_NOW")) {
                HomeActivity.this.GetFrom();
                HomeActivity.this.tv_Message_player.setVisibility(0);
                HomeActivity.this.tv_Message_player.setText("Connecting....");
                HomeActivity.this.iv_playpauseplayer.setVisibility(4);
                HomeActivity.this.progressplayer.setVisibility(0);
                HomeActivity.this.progressBar.setVisibility(0);
                HomeActivity.this.tv_Message.setVisibility(0);
                HomeActivity.iv_playpause.setVisibility(8);
                HomeActivity.tv_tilte.setVisibility(8);
                HomeActivity.this.tv_Message.setText("Connecting....");
            }
        }
    }

    class BufferingPodcastReceiver extends BroadcastReceiver {
        @Override // android.content.BroadcastReceiver
        public void onReceive(Context context, Intent intent) {
            // Unlike radio buffering, this sets tv_Message's text without changing its visibility.
            if (intent.getAction().equals("BUFFERING_NOW_PODCAST")) {
                HomeActivity.tv_tilte.setVisibility(8);
                HomeActivity.this.tv_Message_player.setVisibility(0);
                HomeActivity.this.tv_Message_player.setText("Buffering...");
                HomeActivity.this.progressBar.setVisibility(0);
                HomeActivity.iv_playpause.setVisibility(8);
                HomeActivity.this.iv_playpauseplayer.setVisibility(4);
                HomeActivity.this.progressplayer.setVisibility(0);
                HomeActivity.this.tv_Message.setText("Buffering..");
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
                        if (!Constant.FROM.equalsIgnoreCase("Podcast") && !Constant.FROM.equalsIgnoreCase("recording") && !Constant.FROM.equalsIgnoreCase("offline")) {
                            BassService.initialize(this, this.list_station.get(nextPosition), 1);
                            startMusicPlayer();
                        } else {
                            // Status 2 stations get their streaming URL resolved by name before
                            // initialize, and STREAMING_URL is read further down so it picks up
                            // that rewritten value.
                            if (this.list_station.get(nextPosition).getStatus() == 2) {
                                this.list_station.get(nextPosition).setStreaming_url(new Fragment_Poscast_Stations().loadStation(this.list_station.get(nextPosition).getRadio_name()));
                            } else {
                                linear2hide.setVisibility(View.GONE);
                            }
                            RadiophonyService.initialize(this, this.list_station.get(nextPosition), 1);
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
                        Constant.STREAMING_URL = this.list_station.get(nextPosition).getStreaming_url();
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
    }
}
