package com.belvozo.igranthgurbanishare.Activities;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.Color;
import android.os.Handler;
import android.preference.PreferenceManager;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.Toast;
import androidx.appcompat.widget.SearchView;
import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.common.GoogleApiAvailability;
import com.belvozo.igranthgurbanishare.CastTestActivity;
import com.belvozo.igranthgurbanishare.Constants.Constant;
import com.belvozo.igranthgurbanishare.Model.Model_Stations;
import com.belvozo.igranthgurbanishare.Model.MyInterface;
import com.belvozo.igranthgurbanishare.Notifications.RegistrationIntentService;
import com.belvozo.igranthgurbanishare.R;
import com.belvozo.igranthgurbanishare.Services.BassService;
import com.belvozo.igranthgurbanishare.Services.RadiophonyService;
import com.belvozo.igranthgurbanishare.Utility.HistoryPreference;
import com.belvozo.igranthgurbanishare.Utility.MyPreference;
import com.belvozo.igranthgurbanishare.Utility.QuotePreference;
import com.belvozo.igranthgurbanishare.util.Common;
import java.io.IOException;

/**
 * Home screen that routes play/pause to the radio or BASS player services and registers the app's
 * close, close-music and previous broadcast receivers once per process.
 */
public class HomeActivity_backup extends CastTestActivity implements
        AdapterView.OnItemClickListener,
        View.OnClickListener,
        MyInterface {

    public static String RECIEVEY_CLOSE = "close_app";
    public static String RECIEVEY_MUSIC = "close_music";
    public static String RECIEVER_PREVIOUS = "previous";
    public static ImageView iv_playpause;
    public static FrameLayout player_relative;
    public static boolean isStoped;
    Common common;
    private boolean permissionToRecordAccepted = false;
    private boolean permissionToWriteAccepted = false;
    Previous reciever_previous;
    MyPreference myPreference;
    closeApp close_rece;
    closeMusic closeMusic;

    private Intent intentForService;
    private Intent intentForServiceR;

    public class Previous extends BroadcastReceiver {
        @Override
        public void onReceive(Context context, Intent intent) {
            Log.e("HomeActivity", "onReceive on homeactivity");
            try {
                // The flag is set before SetPrevious runs, so SetPrevious sees it while handling
                // this broadcast.
                Constant.IsNoti = true;
                SetPrevious();
            } catch (Exception ex) {
                ex.printStackTrace();
            }
        }
    }

    public void RegisterPreviousReciever() {
        // The registered flags live in Constant, not in this activity, so a new instance skips
        // registering again. Nothing here clears is_previousRegisterd or is_closeRegisterd.
        if (!Constant.is_previousRegisterd) {
            reciever_previous = new Previous();
            registerReceiver(
                    reciever_previous,
                    new IntentFilter(RECIEVER_PREVIOUS));
            Constant.is_previousRegisterd = true;
        }
    }

    public class closeMusic extends BroadcastReceiver {
        @Override
        public void onReceive(Context context, Intent intent) {
            Log.e("Playeractivity", "onReceive on player");
            try {
                // State is cleared before the process is killed, because nothing after killProcess
                // runs.
                BassService.isMusicPlaying = false;

                clearNotification();

                if (reciever_playpause != null) {
                    // Clearing is_registered lets the play/pause receiver be registered again if
                    // the process survives.
                    unregisterReceiver(reciever_playpause);
                    Constant.is_registered = false;
                }

                QuotePreference.getInstance(HomeActivity_backup.this).clearList();

                // Ends the whole process, including anything running in it, not just this
                // activity.
                android.os.Process.killProcess(android.os.Process.myPid());
                System.exit(0);
            } catch (Exception ex) {
                ex.printStackTrace();
            }
        }
    }

    public void RegisterCloseReciever() {
        if (!Constant.is_closeRegisterd) {
            close_rece = new closeApp();
            registerReceiver(
                    close_rece,
                    new IntentFilter(RECIEVEY_CLOSE));
            Constant.is_closeRegisterd = true;
        }
    }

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
        // Starts registration only when Play services are present and the "sentTokenToServer"
        // preference is still false, which is its default.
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
        // request code 9000, and an unsupported device closes this activity.
        if (resultCode != ConnectionResult.SUCCESS) {
            if (googleApiAvailability.isUserResolvableError(resultCode)) {
                googleApiAvailability.getErrorDialog(this, resultCode,
                        9000).show();
            } else {
                Log.i("HomeActivity", "This device is not supported.");
                finish();
            }
            return false;
        }
        return true;
    }

    private void changeSearchViewTextColor(ViewGroup viewGroup) {
        // Requires viewGroup to be an appcompat SearchView or to contain its search_src_text view.
        // Otherwise the lookup gives null and the next line throws.
        SearchView.SearchAutoComplete autoComplete =
                (SearchView.SearchAutoComplete) viewGroup.findViewById(R.id.search_src_text);
        autoComplete.setHintTextColor(getResources().getColor(android.R.color.white));
        autoComplete.setTextSize(16f);
        autoComplete.setTextColor(Color.WHITE);
    }

    public void AddtoHistory(Model_Stations station) {
        HistoryPreference.getInstance(HomeActivity_backup.this).addToHistory(HomeActivity_backup.this, station);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode,
                                           String[] permissions,
                                           int[] grantResults) {
        super.onRequestPermissionsResult(requestCode,
                permissions,
                grantResults);
        switch (requestCode) {
            // Request 200 expects record at index 0 and write at index 1, where 0 means granted.
            // The results are read 500 ms later.
            case 200:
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
                // Request code 0 counts both permissions as denied, so the check below closes the
                // activity.
                permissionToRecordAccepted = false;
                permissionToWriteAccepted = false;
                break;
        }
        // Runs at 700 ms, after the 500 ms read above, and closes the activity if either
        // permission is denied. Other request codes keep the previous values of both flags.
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                if (!permissionToRecordAccepted)
                    HomeActivity_backup.super.finish();
                if (!permissionToWriteAccepted)
                    HomeActivity_backup.super.finish();
            }
        }, 700);
    }

    public void HandlePlayPause() {
        // With no network nothing changes, including the icon and IS_PLAYING.
        if (!common.isNetworkConnected()) {
            Toast.makeText(HomeActivity_backup.this,
                    "Internet not available",
                    Toast.LENGTH_SHORT).show();
            return;
        }
        // While any reading or bani screen flag is set, the button does nothing.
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
        // Podcast, recording and offline go through RadiophonyService. Every other source is
        // driven by broadcasts to the BASS service.
        if (Constant.FROM.equalsIgnoreCase("Podcast") ||
                Constant.FROM.equalsIgnoreCase("recording") ||
                Constant.FROM.equalsIgnoreCase("offline")) {
            if (Constant.IS_PLAYING) {
                iv_playpause.setImageResource(R.drawable.play_btn);
                Constant.IS_PLAYING = false;
                RadiophonyService.getInstance().pause();
                intentForServiceR.putExtra("radiomessage", 0);
                HomeActivity_backup.this.sendBroadcast(intentForServiceR);
            } else {
                iv_playpause.setImageResource(R.drawable.pause_btn);
                // Metadata is refreshed from the stream URL only when not recording.
                if (!Constant.IS_RECORDING)
                    SetMetaData(Constant.STREAMING_URL);
                Constant.IS_PLAYING = true;
                SetPlayerVisible(true);

                // The service is started before its instance is used to play.
                startService(
                        new Intent(
                                HomeActivity_backup.this,
                                RadiophonyService.class));
                RadiophonyService.getInstance().PlayStation();
                intentForServiceR.putExtra("radiomessage", 0);
                HomeActivity_backup.this.sendBroadcast(intentForServiceR);
            }
        } else {
            if (Constant.IS_PLAYING) {
                // When playback has already ended, both flags are reset and no pause broadcast is
                // sent.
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
                    // 24 is the message sent on the pause path.
                    intentForService.putExtra("activityMessage", 24);
                    HomeActivity_backup.this.sendBroadcast(intentForService);
                }
                iv_playpause.setImageResource(R.drawable.play_btn);
                Constant.IS_PLAYING = false;
            } else {
                // A stopped player cannot resume, so it is started fresh. The network is checked
                // again and both static stop flags are cleared.
                if (isStoped) {
                    if (common.isNetworkConnected()) {
                        startMusicPlayer();
                        iv_playpause.setImageResource(R.drawable.pause_btn);
                        player_relative.setVisibility(View.VISIBLE);
                        Constant.IS_PLAYING = true;
                        if (!Constant.IS_RECORDING)
                            SetMetaData(Constant.STREAMING_URL);
                        isStoped = false;
                        PlayerBASSActivity.isStoped = false;
                    } else {
                        ShownoInternetMsg();
                    }
                } else {
                    // 25 is the message sent on the resume path when the player was not stopped.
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

}
