package com.belvozo.igranthgurbanishare.Activities;

import android.app.ActivityManager;
import android.app.NotificationManager;
import android.app.ProgressDialog;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Handler;
import android.util.Log;
import android.view.View;
import android.widget.AdapterView;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;
import androidx.appcompat.app.AlertDialog;
import androidx.mediarouter.media.MediaRouter;
import com.mikhaellopez.circularimageview.CircularImageView;
import com.belvozo.igranthgurbanishare.CastTestActivity;
import com.belvozo.igranthgurbanishare.Constants.Constant;
import com.belvozo.igranthgurbanishare.Fragments.Fragment_Popular;
import com.belvozo.igranthgurbanishare.Model.Model_Stations;
import com.belvozo.igranthgurbanishare.Model.MyInterface;
import com.belvozo.igranthgurbanishare.R;
import com.belvozo.igranthgurbanishare.Services.BassService;
import com.belvozo.igranthgurbanishare.Services.RadiophonyService;
import com.belvozo.igranthgurbanishare.Utility.QuotePreference;
import com.squareup.picasso.Picasso;
import com.un4seen.bass.BASS;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;
import java.util.Timer;

/**
 * Player screen with the shared mini-player controls. It steps through list_station for next and
 * previous, hands playback to BassService or RadiophonyService, and copies the station name, image
 * and title into the other reading screens while they are open.
 */
public class HomeActivity_backup extends CastTestActivity
        implements AdapterView.OnItemClickListener,  View.OnClickListener , MyInterface {

    /**
     * These player views are static, so every instance shares one set and other classes can reach
     * them. Any code that touches them assumes they were assigned before use.
     */
    public static CircularImageView iv_station ;
    public static TextView tv_station_name;
    public static ImageView iv_playpause;
    ProgressDialog progress;
    Timer timer;
    public static TextView tv_tilte;
    public static FrameLayout player_relative;
    List<Model_Stations> list_station = new ArrayList<>();
    int i;
    PlayPause reciever_playpause;
    closeApp close_rece;
    NextPrevious reciever_next;
    Previous reciever_previous;
    closeMusic closeMusic;
    private Intent intentForService;
    public static MediaRouter mediaRouter;
   ConnectingRadioReceiver connectingRadioReceiver;
    OfflineRadioReceiver receiverOffline;
    BufferingRadioReceiver bufferingRadioReceiver;

    BufferingPodcastReceiver bufferingPodcastReceiver;

    Handler myHandler;
    MyTimerTask myTimerTask;
    Model_Stations station;

    PLayLevelReceiver receiverPlay;


    /**
     * Ends the whole app when received. The playback flag, the notification and the play/pause
     * receiver are cleared first, then the quote list, and only then the process is killed.
     * Nothing placed after killProcess can be relied on to run.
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
                    // Reset so that onDestroy does not try to unregister the same receiver a
                    // second time.
                    Constant.is_registered = false;
                }
                QuotePreference.getInstance(HomeActivity_backup.this).clearList();
                android.os.Process.killProcess(android.os.Process.myPid());
                System.exit(0);
            }  catch (Exception e) {
                e.printStackTrace();
            }
        }

    }

    @Override
    protected void onDestroy() {
        // Each optional receiver is unregistered only while its Constant flag says it is
        // registered. unregisterReceiver throws IllegalArgumentException for an unknown receiver;
        // catching it means one stale flag does not stop the rest of the cleanup.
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
                Constant.is_closeRegisterd = false;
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
        // Id 2 is the same notification that clearNotification cancels.
        notificationManager.cancel(2);

    // Reads the static router. The callback is removed only if a router was ever set.
    MediaRouter mediaRouter = HomeActivity_backup.mediaRouter;
        if (mediaRouter != null) {
            mediaRouter.removeCallback(mMediaRouterCallback);
        }
        // These five receivers are unregistered with no flag and no catch, so they must all have
        // been registered. If one was not, unregisterReceiver throws IllegalArgumentException and
        // the ones after it stay registered.
        unregisterReceiver(receiverPlay);
        unregisterReceiver(receiverOffline);
        unregisterReceiver(bufferingRadioReceiver);
        unregisterReceiver(connectingRadioReceiver);
        unregisterReceiver(bufferingPodcastReceiver);
    }
    public void clearNotification()
    {
        NotificationManager notificationManager = (NotificationManager) getSystemService(NOTIFICATION_SERVICE);
        notificationManager.cancel(2);
    }

    public long GetCurrentTime()
    {
        return System.currentTimeMillis();
    }


    //for Next
    public void SetNext() throws IOException {
        // Advances to the next station and restarts playback. It does nothing unless
        // Constant.is_destroy is true. An empty list is skipped so that list_station.get cannot go
        // out of range, and nothing changes while a recording is in progress.
        if (Constant.is_destroy) {

            if (!list_station.isEmpty()) {
                if (Constant.IS_RECORDING_ALIVE == true) {
                    Toast.makeText(HomeActivity_backup.this, "Recording is in Progress", Toast.LENGTH_LONG).show();
                } else {
                    Log.e("Homeactivity", "1");
                    int pos = Constant.CURRENT_POSITION;
                    ShowProgress();
                    // Example with three stations: CURRENT_POSITION 2 becomes 3, which is past
                    // index 2, so it wraps to 0.
                    pos++;

                    // wrap around to the first station
                    if (pos > list_station.size() - 1) {
                        pos = 0;
                        Constant.CURRENT_POSITION = pos;
                    }
                    Log.e("Homeactivity", "2");
                    // Constant.FROM, not the next station's type, picks the player. Podcast,
                    // recording and offline sources use RadiophonyService; everything else uses
                    // the BASS stream service. The old player is stopped here before the new one
                    // is started below.
                    if ((Constant.FROM.equalsIgnoreCase("Podcast") || Constant.FROM.equalsIgnoreCase("recording") || Constant.FROM.equalsIgnoreCase("offline"))) {
                        if (RadiophonyService.exoPlayer != null) {
                            RadiophonyService.exoPlayer.stop();
                            stopService(new Intent(HomeActivity_backup.this, RadiophonyService.class));
                        }
                    } else {
                        if (Constant.IS_PLAYING) {
                            // Message 24 goes to the BASS service only while something is playing.
                            // IS_PLAYING is cleared so the message is not sent twice.
                            this.intentForService.putExtra("activityMessage", 24);
                            sendBroadcast(this.intentForService);
                            Constant.IS_PLAYING = false;
                        }
                    }
                    Log.e("Homeactivity", "Type is=== " + list_station.get(pos).getType());
                    Log.e("Homeactivity", "2");
                    // STREAMING_URL must be set before the service is initialised. It is also the
                    // value SetMetaData receives at the end.
                    Constant.STREAMING_URL = list_station.get(pos).getStreaming_url();
                    if ((Constant.FROM.equalsIgnoreCase("Podcast") || Constant.FROM.equalsIgnoreCase("recording") || Constant.FROM.equalsIgnoreCase("offline"))) {
                        startService(new Intent(HomeActivity_backup.this, RadiophonyService.class));
                        RadiophonyService.initialize(HomeActivity_backup.this, list_station.get(pos), 1);
                    } else {
                        BassService.initialize(HomeActivity_backup.this, list_station.get(pos), 1);
                        startMusicPlayer();
                    }
                    Log.e("Homeactivity", "3");
                    Constant.CURRENT_POSITION = pos;
                    Constant.IMAGE_URL = Constant.IMAGE_URL_API + list_station.get(pos).getRadio_image();
                    Constant.RADIO_STATION_NAME = list_station.get(pos).getRadio_name();
                    tv_station_name.setText(Constant.RADIO_STATION_NAME);
                    iv_playpause.setImageResource(R.drawable.pause_btn);
                    iv_playpause.setImageResource(R.drawable.pause_btn);
                    Picasso.with(HomeActivity_backup.this).load(Constant.IMAGE_URL).into(iv_station);

                    // IS_RECORDING still holds the previous station's value here. It is recomputed
                    // for the new station further down.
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
                        // Each flag marks a screen whose static player views are in use. Only
                        // those screens get the new image and name.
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
                    // Records the time this station was switched to, stored on its list entry.
                    long time_millis = System.currentTimeMillis();
                    list_station.get(pos).setCurrent_time(time_millis);
                    Constant.IS_PLAYING = true;
                    // Order matters here. The type checks set IS_RECORDING, and the GetMyStation
                    // check afterwards overrides it to false.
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
                    SetPlayPause();
                }
                // This check sits outside the recording-in-progress branch. Metadata is requested
                // whenever IS_RECORDING is false, even when no station change happened.
                if (Constant.IS_RECORDING == false) {
                    SetMetaData(Constant.STREAMING_URL);
                }
            }
        }
    }

    /**
     * Moves to the previous station, behind the same gates as SetNext: is_destroy, a non-empty
     * list, and no recording in progress. It never changes IS_RECORDING and does not refresh the
     * other screens' player views.
     */
    public void SetPrevious() throws IOException {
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
                    // Example with three stations: CURRENT_POSITION 0 becomes -1, so it wraps to
                    // the last index, 2.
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
                    // Shows the mini-player container. SetNext leaves its visibility as it is.
                    player_relative.setVisibility(View.VISIBLE);
                    Picasso.with(HomeActivity_backup.this).load(Constant.IMAGE_URL).into(iv_station);

                    if (!Constant.IS_RECORDING) {
                        tv_tilte.setText("");
                        Constant.ARTIST_NAME = "";
                        Constant.ALBUM_NAME = "";
                        Fragment_Popular fragment_popular = new Fragment_Popular();
                        fragment_popular.new addFavorite(station, HomeActivity_backup.this).execute();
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
        // A null list is ignored and the previous list is kept. The list is stored by reference,
        // so later changes by the caller show up in navigation.
        if(list!=null)
        this.list_station=list;
    }

    public void ShowProgress()
    {
        // The dialog is set up on every call, so progress must already be created.
        progress.setMessage("Buffering...");
        progress.setProgressStyle(ProgressDialog.STYLE_SPINNER);
        progress.setIndeterminate(true);
        progress.setCancelable(false);
        // The spinner appears only while the player is not ready and the last playing station is a
        // different object from the one BassService holds (a reference comparison).
        // startMusicPlayer dismisses it.
        if(Constant.STATE_READY==false) {
            if (Constant.LAST_PLAYING_STATION != BassService.getInstance().getStation())
                progress.show();
        }
    }

    public void ShowError()
    {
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
    public void StartHandler ()
    {
        // Starts only when no handler is marked active. The timer task runs once, 1000 ms from
        // now. IS_HANDLER_ACTIVE is not set here.
        if(Constant.IS_HANDLER_ACTIVE == false)
        {
            Log.d("HomeActivity", "Handler Started");
            myHandler = new Handler();
            timer = new Timer();
            myTimerTask = new MyTimerTask();
            timer.schedule(myTimerTask, 1000);
        }
    }

    public void StopHandler()
    {
        // Nothing happens unless the handler and UpdateSongTime both exist and the active flag is
        // set. Clearing the flag lets StartHandler run again.
        if(myHandler!=null && UpdateSongTime!=null) {
            if (Constant.IS_HANDLER_ACTIVE) {
                myHandler.removeCallbacks(UpdateSongTime);
                Constant.IS_HANDLER_ACTIVE = false;
                Log.d("HomeActivity", "Handler Stopped");
            }
        }
    }

    /**
     * Starts BassService only when isMyServiceRunning finds none, so repeated calls do not start
     * it again.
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
        // Integer.MAX_VALUE puts no limit on how many running services are returned. The match is
        // on this exact class name string.
        for (ActivityManager.RunningServiceInfo service : manager.getRunningServices(Integer.MAX_VALUE)) {
            if ("app.radioservice.BassService".equals(service.service.getClassName())) {
                Log.e("PlayerActivity", "  MusicPlayer Service Is running...");
                return true;
            }
        }
        Log.e("PlayerActivity", "  MusicPlayer Service Is not running...");
        return false;

    }

    public void onBassServiceConnected() {
        Log.e("PlayerActivity", "Enter in the first condition");

        // 1 is BASS_ACTIVE_PLAYING. When the channel is already playing, message 23 is sent
        // instead of starting the stream again.
        if (1 == BASS.BASS_ChannelIsActive(BassService.chan)) {
            Log.e("PlayerActivity", "Enter in the first condition  MusicService.isMediaPlayerRunning()==1");

            this.intentForService.putExtra("activityMessage", 23);
            sendBroadcast(this.intentForService);
        } else {
            Log.e("PlayerActivity", "Enter in the first condition  MusicService.isMediaPlayerRunning()!=1");
            startMusicPlayer();
        }
    }

    public void startMusicPlayer() {

        Log.e("Homeactivity", "4");
        // The buffering dialog is closed before message 21 asks the service to play.
        this.progress.dismiss();
        this.intentForService.putExtra("activityMessage", 21);
        sendBroadcast(this.intentForService);
        Log.e("PlayerActivity", "Play Stream");
    }

}
