package com.belvozo.igranthgurbanishare.Activities;
import android.Manifest;
import android.content.ActivityNotFoundException;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.net.Uri;
import android.os.AsyncTask;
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
import android.widget.Toast;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.mediarouter.media.MediaRouteSelector;
import androidx.mediarouter.media.MediaRouter;
import com.google.android.gms.cast.CastDevice;
import com.google.android.gms.cast.CastMediaControlIntent;
import com.google.android.material.tabs.TabLayout;
import com.loopj.android.http.AsyncHttpClient;
import com.loopj.android.http.JsonHttpResponseHandler;
import com.belvozo.igranthgurbanishare.Adapters.SectionsPagerAdapter;
import com.belvozo.igranthgurbanishare.CastTestActivity;
import com.belvozo.igranthgurbanishare.Constants.Constant;
import com.belvozo.igranthgurbanishare.Fragments.Fragment_About;
import com.belvozo.igranthgurbanishare.Model.Model_Category;
import com.belvozo.igranthgurbanishare.Model.Model_Stations;
import com.belvozo.igranthgurbanishare.Model.MyInterface;
import com.belvozo.igranthgurbanishare.Model.Online_Api;
import com.belvozo.igranthgurbanishare.R;
import com.belvozo.igranthgurbanishare.Utility.MyPreference;
import com.belvozo.igranthgurbanishare.Utility.QuotePreference;
import com.belvozo.igranthgurbanishare.downloader.db.AddCatDao;
import com.belvozo.igranthgurbanishare.downloader.db.AddStationDao;
import com.belvozo.igranthgurbanishare.downloader.db.DownloadDao;
import com.belvozo.igranthgurbanishare.downloader.db.OnlineDao;
import com.belvozo.igranthgurbanishare.downloader.utils.StorageUtils;
import com.belvozo.igranthgurbanishare.util.Common;

import cz.msebera.android.httpclient.Header;
import java.io.File;
import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Home screen. Sets up the pager and tabs, the drawer, the header buttons and cast route
 * discovery. Its receivers mirror player state (connecting, buffering, playing, offline) in the
 * player bar.
 */
public class HomeActivity_backup extends CastTestActivity
        implements View.OnClickListener, AdapterView.OnItemClickListener , MyInterface{

    MyPreference myPreference;
    ConnectingRadioReceiver connectingRadioReceiver;
    BufferingRadioReceiver bufferingRadioReceiver;
    BufferingPodcastReceiver bufferingPodcastReceiver;
    OfflineRadioReceiver receiverOffline;
    PLayLevelReceiver receiverPlay;
    Common common;
    int i;
    List<Model_Stations> list_stations;
    PlayPause reciever_playpause;
    AsyncHttpClient client;
    boolean isDataReceived = false;
    public static CastDevice castDevice;
    public static MediaRouter mediaRouter;
    public static boolean onCreateCalled;
    public static boolean homeVisible;
    private List<Model_Category> list_cat;
    SectionsPagerAdapter pagerAdapter;
    private AddCatDao catDao;
    AddStationDao stationDao;
    DownloadDao dao;
    private OnlineDao onlineDao;


    private LinearLayout DialogOptions,linearAllNotification
            ,linearMsg;
    private ListView listNoti;

    private Animation slideOpen, bottomUp, bottomDown;
    DrawerLayout drawerLayout;

    private MediaRouteSelector mediaRouteSelector;

    /**
     * These views and tabLayout are static, so all instances share them, and they hold whatever
     * was assigned last.
     */
    public static ImageView btnPlayer, btnShare, btnRate, btnAbout, btnNotification;

    public static TabLayout tabLayout;
    TabLayout.OnTabSelectedListener tabSelectedListener;
    TabLayout.OnTabSelectedListener tabSelectedListener1;

    private Intent intentForService, intentForServiceR;


    private String[] permissions = new String[]{Manifest.permission.RECORD_AUDIO, Manifest.permission.WRITE_EXTERNAL_STORAGE};

    @Override
    public void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);
        // All steps below share this one try block. An exception in any of them is only logged,
        // and every later step, including the click listeners and receiver registration, is
        // skipped.
        try {
            homeVisible = true;
            Log.e("HomeActivity", "calling On Create Mehtod");
            // Window features must be requested before setContentView adds content, so the
            // full-screen check has to run first. Moved below the setContentView call,
            // requestWindowFeature throws.
            if (MyPreference.getInstance(this).isStatus()) {
                requestWindowFeature(Window.FEATURE_NO_TITLE);
                getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
            }
            // The theme is set before the layout is inflated so the new views pick up its
            // attributes. Set after setContentView, the current views keep the old theme.
            setTheme(new Common(this).getThemeStyle());
            setContentView(R.layout.activity_home);
            intentForService = new Intent("send_to_service_data");
            intentForServiceR = new Intent("send_to_radio_service_data");
            common = new Common(this);
            QuotePreference.getInstance(this).clearList();
            Constant.ThemeChanged = false;
            init();
            initializeToolbar();
            SetupDrawer();
            onCreateCalled = true;
            Homewatcher();
            LoadAd();
            SetPlayerVisible(true);
            Constant.is_destroy = true;
            GetMYRadio();
            if (common.isNetworkConnected()) {
                // When online, notifications are fetched fresh. When offline, the cached home
                // notification is shown only if the cached list is non-empty.
                callNotification(new ArrayList<>(), false, false);
            } else {
                List model_list = myPreference.getNotifications();
                if (model_list != null && model_list.size() > 0) {
                    showNotificationDetailDialog(false, myPreference.getHomeNotification(), null);
                }
            }

            //Saving Urls locally
            try {
                // If no Constant.Radio_Image row exists, get(0) throws and IMAGE_URL_API keeps its
                // previous value.
                Constant.IMAGE_URL_API = onlineDao.Getdata(Constant.Radio_Image).get(0).getUrl();
            } catch (Exception e) {
            }
            // The saved tab is reset to the first page on every creation, before the pager is set
            // up.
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

            tabSelectedListener = new TabLayout.OnTabSelectedListener() {
                @Override
                public void onTabSelected(TabLayout.Tab tab) {
                    Log.e("HomeActivity", "On tab selected");
                    if (myPreference.showTabs()) {
                        // The tab index is saved only when the adapter has the page count for the
                        // current mode: 7 with tabs shown, 1 without. A selection at any other
                        // count leaves the saved index unchanged.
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
                Log.e("HomeActivity","Setting Home Pager");
                tabLayout.setVisibility(View.VISIBLE);
                SetupHomePager(true);
            } else {
                tabLayout.setVisibility(View.GONE);
                SetupHomePager(false);
            }

            if (common.isNetworkConnected()) {
                updateOnline();
            }

            // DeleteFiles runs only while the stored flag is set, and the flag is then cleared.
            // The cleanup therefore happens once per setting of the flag.
            if (MyPreference.getInstance(this).getBoolean()) {
                DeleteFiles();
                MyPreference.getInstance(this).setBoolean(false);
            }
            // Request audio recording and storage permissions
            i = 0;
            if (Build.VERSION.SDK_INT >= 23) {
                // Runtime permission requests exist only from API 23. Below that, the manifest
                // grants the permissions at install. 200 is the request code returned with the
                // result.
                requestPermissions(permissions, 200);
            }
            RegisterFCM();

            btnPlayer.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    DialogOptions.setVisibility(View.GONE);
                    // The player screen opens only while something is playing. Otherwise a message
                    // slides up and is hidden after 5000 ms, unless it is already hidden by then.
                    if (Constant.IS_PLAYING) {
                        startActivity(new Intent(HomeActivity_backup.this, PlayerBASSActivity.class));
                    } else {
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
                    String shareBody = Share();
                    Intent sendIntent = new Intent(Intent.ACTION_SEND);
                    sendIntent.setType("text/plain");
                    sendIntent.putExtra(Intent.EXTRA_TEXT, shareBody);
                    try {
                        // With no app to share to, ActivityNotFoundException is swallowed and the
                        // tap does nothing.
                        startActivity(sendIntent);
                    } catch (android.content.ActivityNotFoundException ex) {
                    }
                }
            });
            btnRate.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    final String appPackageName = getPackageName(); // getPackageName() from Context or Activity object
                    Uri uri = Uri.parse("https://play.google.com/store/apps/details?id=" + appPackageName);
                    Intent goToMarket = new Intent(Intent.ACTION_VIEW, uri);
                    // NO_HISTORY keeps the store page off the back stack once the user leaves it.
                    // If no app accepts this intent, the same URL is opened again without the
                    // flags.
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
                    DialogOptions.setVisibility(View.GONE);
                    Fragment_About fragobj = new Fragment_About();
                    CreateFragment(fragobj);

                }
            });

            btnNotification.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    DialogOptions.setVisibility(View.GONE);
                    sortNotificationList();
                    linearAllNotification.setVisibility(View.VISIBLE);
                    linearAllNotification.startAnimation(slideOpen);
                    // The cached list is shown if it has items. Otherwise it is fetched, but only
                    // when online, so with no network and an empty cache the panel opens without a
                    // list.
                    List notification_models = myPreference.getNotifications();
                    if (notification_models != null && notification_models.size() > 0) {
                        listNoti.setAdapter(new NotificationAdapter(HomeActivity_backup.this, notification_models));
                    } else {
                        if (common.isNetworkConnected()) {
                            callNotification(new ArrayList<>(), false, true);
                        }
                    }
                }
            });
            setupMediaRouter();
            receiverPlay = new PLayLevelReceiver();
            // Each receiver listens for one app-defined action. With no handler given, onReceive
            // runs on the main thread, so it can update views directly.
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
    private void setupMediaRouter() {
        try {
            mediaRouter = MediaRouter.getInstance(getApplicationContext());
            // Only cast routes for the receiver app id in R.string.cast_id are matched.
            mediaRouteSelector = new MediaRouteSelector.Builder()
                    .addControlCategory(
                            CastMediaControlIntent.categoryForCast(getString(R.string.cast_id)))
                    .build();

            // An already selected route supplies the device. Otherwise it comes from the
            // "CastDevice" extra of the launching intent. With neither, the static castDevice
            // keeps its previous value.
            if (isRemoteDisplaying()) {
                castDevice = CastDevice.getFromBundle(mediaRouter.getSelectedRoute().getExtras());
            }else {

                Bundle extras = getIntent().getExtras();
                if (extras != null) {
                    castDevice = extras.getParcelable("CastDevice");
                }
            }
            // CALLBACK_FLAG_REQUEST_DISCOVERY makes the router actively scan for matching routes
            // while this callback is registered.
            mediaRouter.addCallback(mediaRouteSelector, mMediaRouterCallback,
                    MediaRouter.CALLBACK_FLAG_REQUEST_DISCOVERY);
        } catch (Exception e) {
            // Any setup failure is shown to the user as a toast with the exception text.
            Toast.makeText(this, e.toString(), Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * The 10000 ms timer starts before the request. If onSuccess has not set isDataReceived by
     * then, requests started with this activity as context are cancelled and the user is asked to
     * retry. A failed response does nothing by itself, so the user learns of it only through this
     * timer.
     */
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
        CallApi();
    }
    /**
     * Needs at least one Online_Api row for Constant.Radio_Search; with none, get(0) throws
     * IndexOutOfBoundsException. Each call replaces client, so cancelRequests reaches only
     * requests made through the newest client.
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
                    // the list stays empty.
                    JSONArray arr_radios = response.getJSONArray("Sahib Radio App");
                    for (int i = 0; i < arr_radios.length(); i++) {
                        // Each item must carry all ten keys. getString throws on a missing one,
                        // and only that item is dropped; the rest are kept.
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
                            checkFile(radio_namee, radio_urll);
                            // Download status is looked up by stream URL, after checkFile has run
                            // for the same name and URL.
                            obj.setStatus(dao.getStatusByUrl(radio_urll));

                            list_stations.add(obj);
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
                // list_stations is always assigned above, so this check passes and Savelinks runs
                // even when nothing was parsed.
                if (list_stations != null) {
                    // From Honeycomb on, execute() runs AsyncTasks one at a time on a serial
                    // queue. The thread pool lets this save run alongside other tasks. SaveCats
                    // still uses the serial queue.
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.HONEYCOMB) {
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
        // LOCK_MODE_LOCKED_CLOSED keeps the drawer shut and ignores swipe gestures until
        // unlockDrawer is called.
        drawerLayout.setDrawerLockMode(DrawerLayout.LOCK_MODE_LOCKED_CLOSED);
    }

    @Override
    public void unlockDrawer() {
        drawerLayout.setDrawerLockMode(DrawerLayout.LOCK_MODE_UNLOCKED);
    }

    /**
     * Same flow as CallApi, but for categories. It needs an Online_Api row for
     * Constant.Radio_AllCats, or get(0) throws before the log line. There is no timeout here, and
     * a failure is silent.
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
                    JSONArray arr_radios = response.getJSONArray("Sahib Radio App");
                    for (int i = 0; i < arr_radios.length(); i++) {
                        try {
                            JSONObject obj_radios = arr_radios.getJSONObject(i);
                            // Category items use "cid" for the id, where station items use "id".
                            // An item missing any of the four keys is skipped.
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
     * Replaces the whole category table by deleting old rows first. An empty list_cat therefore
     * empties it, and an exception in add_data after the delete also leaves it empty. Errors are
     * only logged.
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
     * The station table follows the same replace-all rule as categories.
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
        File[] list = dir.listFiles();
        if (list != null) {
            for (File file : list) {
                if (file.isFile()) {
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
     * Guarded by the static Constant.is_registered, which all activity instances share. While it
     * is true, no instance registers another PlayPause receiver, so the flag has to be cleared
     * wherever that receiver is unregistered.
     */
    public void RegisterReciever() {
        if (!Constant.is_registered) {
            reciever_playpause = new PlayPause();
            registerReceiver(reciever_playpause, new IntentFilter(PlayerBASSActivity.RECIEVER_NOTI_PLAYPAUSE));
            Constant.is_registered = true;
        }
    }

    /**
     * Same once-only rule, using Constant.is_nextRegisterd.
     */
    public void RegisterNextReciever() {
        if (!Constant.is_nextRegisterd) {
            reciever_next = new NextPrevious();
            registerReceiver(reciever_next, new IntentFilter(RECIEVER_NEXT_PREVIOUS));
            Constant.is_nextRegisterd = true;
        }
    }

    class PLayLevelReceiver extends BroadcastReceiver {

        @Override
        public void onReceive(Context arg0, Intent intent) {
            String actionName = intent.getAction();
            // The filter passes only this action, so the check always holds for broadcasts
            // delivered through this registration.
            if (actionName.equals("PLAYING_NOW")) {
                Log.e("HomeActivity", "recieved playing receiver");
                progressBar.setVisibility(View.GONE);
                iv_playpause.setVisibility(View.VISIBLE);
                tv_tilte.setVisibility(View.VISIBLE);
                tv_Message.setVisibility(View.GONE);
            }

        }

    }

    class OfflineRadioReceiver extends BroadcastReceiver {

        @Override
        public void onReceive(Context context, Intent intent) {
            String actionName = intent.getAction();
            // Resets the play state both here and on PlayerBASSActivity. The no-internet toast
            // appears only when the network is down; otherwise the offline message is shown alone.
            if (actionName.equals("OFFLINE")) {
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

    class ConnectingRadioReceiver extends BroadcastReceiver {

        @Override
        public void onReceive(Context context, Intent intent) {
            String actionName = intent.getAction();
            if (actionName.equals("CONNECTING_NOW")) {
                tv_tilte.setVisibility(View.GONE);
                tv_Message.setVisibility(View.VISIBLE);
                tv_Message.setText("Connecting....");
                progressBar.setVisibility(View.VISIBLE);
                iv_playpause.setVisibility(View.GONE);
            }
        }
    }

    class BufferingRadioReceiver extends BroadcastReceiver {


        @Override
        public void onReceive(Context context, Intent intent) {
            String actionName = intent.getAction();
            if (actionName.equals("BUFFERING_NOW")) {
                Bundle bundle = intent.getExtras();
                // getInt returns 0 when "buffer" is missing, so the text reads "Buffering..0%". A
                // value of 45 shows "Buffering..45%". With no extras at all, bundle is null and
                // this line throws.
                int percentage = bundle.getInt("buffer");
                tv_tilte.setVisibility(View.GONE);
                tv_Message.setVisibility(View.VISIBLE);
                tv_Message.setText("Buffering.." + percentage + "%");
                progressBar.setVisibility(View.VISIBLE);
                iv_playpause.setVisibility(View.GONE);
            }
        }
    }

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
}
