package com.belvozo.igranthgurbanishare.Activities;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.PackageManager;
import android.graphics.Color;
import android.os.AsyncTask;
import android.os.Build;
import android.os.Handler;
import android.os.Process;
import android.preference.PreferenceManager;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.SeekBar;
import android.widget.TextView;
import android.widget.Toast;
import androidx.appcompat.widget.SearchView;
import androidx.drawerlayout.widget.DrawerLayout;
import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.common.GoogleApiAvailability;
import com.loopj.android.http.AsyncHttpClient;
import com.loopj.android.http.JsonHttpResponseHandler;
import com.belvozo.igranthgurbanishare.CastTestActivity;
import com.belvozo.igranthgurbanishare.Constants.Constant;
import com.belvozo.igranthgurbanishare.Model.Model_Category;
import com.belvozo.igranthgurbanishare.Model.Model_Stations;
import com.belvozo.igranthgurbanishare.Model.MyInterface;
import com.belvozo.igranthgurbanishare.Model.Online_Api;
import com.belvozo.igranthgurbanishare.Notifications.RegistrationIntentService;
import com.belvozo.igranthgurbanishare.R;
import com.belvozo.igranthgurbanishare.Services.BassService;
import com.belvozo.igranthgurbanishare.Services.RadiophonyService;
import com.belvozo.igranthgurbanishare.Utility.HistoryPreference;
import com.belvozo.igranthgurbanishare.Utility.QuotePreference;
import com.belvozo.igranthgurbanishare.downloader.db.AddCatDao;
import com.belvozo.igranthgurbanishare.downloader.db.AddStationDao;
import com.belvozo.igranthgurbanishare.downloader.db.DownloadDao;
import com.belvozo.igranthgurbanishare.downloader.db.OnlineDao;
import com.belvozo.igranthgurbanishare.downloader.utils.StorageUtils;
import com.belvozo.igranthgurbanishare.util.Common;
import com.sothree.slidinguppanel.SlidingUpPanelLayout;

import cz.msebera.android.httpclient.Header;
import java.io.File;
import java.util.ArrayList;
import java.util.List;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Home screen that fetches the station and category lists, keeps the play/pause state of the mini
 * player and the expanded player in step, and listens for play/pause, skip and close broadcasts.
 * The view fields are static, so every instance writes to the same views.
 */
public class HomeActivity extends CastTestActivity implements View.OnClickListener, AdapterView.OnItemClickListener, MyInterface{


    Common common;
    List<Model_Stations> list_stations;
    private List<Model_Category> list_cat;
    DownloadDao dao ;
    public static TextView txtName,txtPodcastType,tv_station_name;
    public static TextView txtmetadata;
    public static TextView tv_tilte;
    SongPlayCountHelper songPlayCountHelper;
    private boolean permissionToRecordAccepted = false;
    private boolean permissionToWriteAccepted = false;
    public static ImageView  iv_playpause;
    boolean isDataReceived = false;
    private TextView txtOfflineFile;
    private OnlineDao onlineDao;
    private Intent intentForService;
    NextPrevious reciever_next;
    PlayPause reciever_playpause;
    Previous reciever_previous;
    AsyncHttpClient client;
    closeApp close_rece;
    closeMusic closeMusic;
    public static String RECIEVEY_CLOSE = "close_app";
    public static String RECIEVEY_MUSIC = "close_music";
    private AddCatDao catDao;
    SeekBar seek_playback;
    public static String RECIEVER_NOTI_PLAYPAUSE = "hello2";
    public static String RECIEVER_PREVIOUS = "previous";
    public static String RECIEVER_NEXT_PREVIOUS = "next";
    TextView txtmeta;
    int i;
    public static boolean isStoped ;
    TextView tv_station_name_player;
    TextView txtNameTop;
    private Intent intentForServiceR;
    ImageView iv_playpauseplayer,iv_station_img;
    TextView  tv_artist;
    DrawerLayout drawerLayout;
    AddStationDao stationDao;
    private SlidingUpPanelLayout.PanelState panelState = null;
    public static FrameLayout player_relative;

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
     * Handles RECIEVEY_CLOSE. It does the same cleanup as closeMusic, but also tells the service
     * to close and removes the task before killing the process.
     */
    public class closeApp extends BroadcastReceiver {

        @Override
        public void onReceive(Context context, Intent intent) {
            Log.e("Playeractivity","onReceive on player");
            try {
                BassService.isMusicPlaying = false;
                clearNotification();
                if(reciever_playpause !=null){
                    unregisterReceiver(reciever_playpause);
                    Constant.is_registered=false;
                }
                QuotePreference.getInstance(HomeActivity.this).clearList();
                // Message 30 goes to the service before the activity finishes and the process is
                // killed, because nothing sent afterwards would be delivered.
                intentForService.putExtra("activityMessage", 30);
                sendBroadcast(intentForService);
                finish();
                finishAndRemoveTask();
                Process.killProcess(Process.myPid());
                System.exit(0);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }
    public class PlayPause extends BroadcastReceiver {

        @Override
        public void onReceive(Context context, Intent intent) {
            Log.e("HomeActivity","Handling Play Pause in On Receive");
            try {
                HandlePlayPause();
            } catch (Exception e) {
                Log.e("HomeActivity",e.toString());
            }
        }
    }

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
                        // If the response has no "Sahib Radio App" array, the list stays empty.
                        // The code still goes on to save it.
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
        if(!Constant.is_closeRegisterd){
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
                // 9000 is the request code that the dialog's result comes back with.
                apiAvailability.getErrorDialog(this, resultCode, 9000).show();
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
}
