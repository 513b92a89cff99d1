/*
 * Settings screen that shows and stores the user's choices and can refresh the offline station and
 * category lists. Each switch writes 1 or 0 to MyPreference as soon as it changes, and the storage
 * radio group saves "sdcard" or "internal" and then resets StorageUtils' root. Tapping the link
 * row runs a fixed chain: CallApi fetches stations into list_stations, Savelinks replaces the
 * stored stations on a background thread, CallCatApi fetches categories, and SaveCats replaces the
 * stored categories and marks links as saved. Two progress dialogs are passed along that chain,
 * progressDialog1 during the station request and progressDialog from the station write until the
 * categories are stored. Theme colours are reapplied on every resume, and banner and interstitial
 * ads are loaded once in onCreate.
 */
package com.belvozo.igranthgurbanishare.Activities;

import android.app.ProgressDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.os.AsyncTask;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.util.Log;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.CompoundButton;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.Switch;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.InterstitialAd;
import com.google.android.gms.ads.MobileAds;
import com.loopj.android.http.AsyncHttpClient;
import com.loopj.android.http.JsonHttpResponseHandler;
import com.belvozo.igranthgurbanishare.Constants.Constant;
import com.belvozo.igranthgurbanishare.Model.Model_Category;
import com.belvozo.igranthgurbanishare.Model.Model_Stations;
import com.belvozo.igranthgurbanishare.Model.Online_Api;
import com.belvozo.igranthgurbanishare.R;
import com.belvozo.igranthgurbanishare.Utility.HistoryPref;
import com.belvozo.igranthgurbanishare.Utility.HistoryPreference;
import com.belvozo.igranthgurbanishare.Utility.MyPreference;
import com.belvozo.igranthgurbanishare.downloader.db.AddCatDao;
import com.belvozo.igranthgurbanishare.downloader.db.AddStationDao;
import com.belvozo.igranthgurbanishare.downloader.db.DownloadDao;
import com.belvozo.igranthgurbanishare.downloader.db.OnlineDao;
import com.belvozo.igranthgurbanishare.downloader.db.RunningDao;
import com.belvozo.igranthgurbanishare.downloader.model.Downloader;
import com.belvozo.igranthgurbanishare.downloader.utils.StorageUtils;
import com.belvozo.igranthgurbanishare.util.Common;

import cz.msebera.android.httpclient.Header;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class Settings extends AppCompatActivity {
    ImageView iv_back, imgView;
    Switch switch_push, switch_rec, switch_auto;
    RadioButton rd_sdcard, rd_internal;
    TextView tv_equalizer, tv_sleep_timer;
    FrameLayout frame_equalizer, frame_link;
    ImageView imgPush, imgLink, imgequalizer, imgReco, imgSleeper, imgStorage, imgAuto;
    RadioGroup rd_group;
    Common common;
    RelativeLayout relToolbar;
    private List<Model_Category> list_cat;
    AsyncHttpClient client;
    DownloadDao dao;
    AddStationDao stationDao;
    private AddCatDao catDao;
    /**
     * Set by checkFile for each station whose mp3 already exists but has no download record; only
     * the last pair built stays in these fields.
     */
    private Downloader downloader, downloader1;
    /**
     * progressDialog1 is created by the link click and shown during the station request;
     * progressDialog is created in Savelinks.onPreExecute and closed by SaveCats or by a category
     * failure.
     */
    private ProgressDialog progressDialog, progressDialog1;
    /**
     * Rebuilt from scratch on each successful station response and read by Writedata on the
     * background thread.
     */
    List<Model_Stations> list_stations;
    /**
     * Read by the 10-second timeout posted from the confirmation dialog; a true value means a
     * station response has arrived.
     */
    boolean isDataReceived = false;
    private RunningDao rdao;
    InterstitialAd interstitialAd;
    /**
     * Shared between the equalizer and sleep timer clicks, which assign it, and the interstitial's
     * onAdClosed, which starts it.
     */
    Intent intent;
    AdRequest adRequest1;
    int status_color, top_color, b_color;

    @Override
    protected void onResume() {
        super.onResume();
        // Colours are read again from Common on every resume, so values changed while this screen
        // was in the background are applied when it returns.
        b_color = common.getFloatColor();
        top_color = common.toolBarColor();
        status_color = common.statusBarColor();

        relToolbar.setBackgroundColor(top_color);
        imgView.setBackgroundColor(status_color);
        imgPush.setBackgroundColor(top_color);
        imgLink.setBackgroundColor(top_color);
        imgequalizer.setBackgroundColor(top_color);

        imgLink.setBackgroundColor(top_color);
        imgReco.setBackgroundColor(top_color);
        imgAuto.setBackgroundColor(top_color);
        imgSleeper.setBackgroundColor(top_color);
        imgStorage.setBackgroundColor(top_color);

    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Title removal must be requested before setContentView adds content to the window, which
        // is why this check comes first.
        if (MyPreference.getInstance(this).isStatus()) {
            requestWindowFeature(Window.FEATURE_NO_TITLE);
            getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                    WindowManager.LayoutParams.FLAG_FULLSCREEN);
        }
        // The theme has to be set before the layout is inflated, or the views would not pick it
        // up.
        setTheme(new Common(this).getThemeStyle());
        setContentView(R.layout.fragment_settings);
        // These DAOs are created once here and used later from click handlers, HTTP callbacks and
        // AsyncTask threads.
        common = new Common(this);
        dao = new DownloadDao(this);
        rdao = new RunningDao(this);
        stationDao = new AddStationDao(this);
        catDao = new AddCatDao(this);


        // Initialize views
        iv_back = (ImageView) findViewById(R.id.iv_back);
        imgView = (ImageView) findViewById(R.id.imgView);
        relToolbar = (RelativeLayout) findViewById(R.id.relToolbar);

        iv_back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });
        switch_push = (Switch) findViewById(R.id.switch_push);
        switch_rec = (Switch) findViewById(R.id.switch_recor);
        switch_auto = (Switch) findViewById(R.id.switch_auto);

        rd_group = (RadioGroup) findViewById(R.id.rd_group);
        rd_sdcard = (RadioButton) findViewById(R.id.rd_sdcard);
        rd_internal = (RadioButton) findViewById(R.id.rd_internal);
        // The saved place is checked before the listener is set, so showing it saves nothing.
        if (HistoryPreference.getInstance(this).GetSavedStoragePref().equals("sdcard")) {
            rd_sdcard.setChecked(true);
        } else {
            rd_internal.setChecked(true);
        }

        frame_equalizer = (FrameLayout) findViewById(R.id.frame_equalizer);
        frame_link = (FrameLayout) findViewById(R.id.frame_link);

        imgPush = (ImageView) findViewById(R.id.imgPush);
        imgSleeper = (ImageView) findViewById(R.id.imgSleeper);
        imgStorage = (ImageView) findViewById(R.id.imgStorage);
        imgReco = (ImageView) findViewById(R.id.imgReco);
        imgAuto = (ImageView) findViewById(R.id.imgAuto);
        imgLink = (ImageView) findViewById(R.id.imgLink);
        imgequalizer = (ImageView) findViewById(R.id.imgequalizer);

        // Choosing the button whose text is "Sd Card" (case ignored) saves "sdcard" only when
        // external storage is mounted and removable. Otherwise the choice is moved back to
        // internal and the alert is shown. Any other button saves "internal".
        rd_group.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                RadioButton rbtn = (RadioButton) group.findViewById(group.getCheckedRadioButtonId());

                if (rbtn.getText().toString().equalsIgnoreCase("Sd Card")) {
                    // On a device whose primary external storage is built in and emulated,
                    // isExternalStorageRemovable is false, so this counts as no card even when the
                    // storage is mounted.
                    Boolean isSDPresent = android.os.Environment.getExternalStorageState().equals(android.os.Environment.MEDIA_MOUNTED) && android.os.Environment.isExternalStorageRemovable();
                    Log.d("sdcard", "" + android.os.Environment.isExternalStorageRemovable());
                    Log.d("emulated", "" + android.os.Environment.isExternalStorageEmulated());
                    if (isSDPresent) {
                        HistoryPreference.getInstance(Settings.this).SaveStoragePref("sdcard");
                    } else {
                        // Checking the internal button fires this same listener again before Alert
                        // runs, so "internal" is saved and the root is reset inside that nested
                        // call.
                        rd_internal.setChecked(true);
                        Alert();
                    }

                } else {
                    HistoryPreference.getInstance(Settings.this).SaveStoragePref("internal");
                }
                // Runs after every change, including after the nested call, so the download root
                // always follows the preference that was just saved.
                StorageUtils.setRoot(Settings.this);
            }
        });
        // The switches are given their stored values before SetListners attaches the change
        // listeners, so setting them here writes nothing back.
        if (MyPreference.getInstance(this).getCount() == 1) {
            switch_push.setChecked(true);
        } else {
            switch_push.setChecked(false);
        }

        if (MyPreference.getInstance(this).getRecor() == 1) {
            switch_rec.setChecked(true);
            Log.e("tagggg", "Switch is checked");
        } else {
            switch_rec.setChecked(false);
            Log.e("tagggg", "Switch is not checked");
        }

        if (MyPreference.getInstance(this).getReplay() == 1) {
            switch_auto.setChecked(true);
            Log.e("tagggg", "Switch auto is checked");
        } else {
            switch_auto.setChecked(false);
            Log.e("tagggg", "Switch auto is not checked");
        }
        tv_equalizer = (TextView) findViewById(R.id.tv_equalizer);
        tv_sleep_timer = (TextView) findViewById(R.id.tv_sleep_timer);
        SetListners();
        LoadAd();
        LoadInterstitial();
    }

    /**
     * The OK button saves "internal" and resets the root again. The nested listener call has
     * usually stored this already, so pressing OK changes nothing new.
     */
    public void Alert() {
        AlertDialog.Builder alert = new AlertDialog.Builder(this);

        alert.setTitle("Message");
        alert.setMessage("SD Card Not Available");

        alert.setPositiveButton("OK", new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int whichButton) {
                HistoryPreference.getInstance(Settings.this).SaveStoragePref("internal");
                StorageUtils.setRoot(Settings.this);
            }
        });

        alert.show();
    }
    /**
     * Builds the single InterstitialAd for this screen. After an ad is closed, it requests the
     * next ad and then opens whatever screen is held in the intent field.
     */
    public void LoadInterstitial() {
        /**
         * For initializing or loading the ad
         */

        interstitialAd = new InterstitialAd(this);

        // set the ad unit ID
        interstitialAd.setAdUnitId(getResources().getString(R.string.interstetial_ads_id));

        interstitialAd.setAdListener(new AdListener() {
            @Override
            public void onAdClosed() {
                super.onAdClosed();
                // An interstitial is shown only once per load, so a new load is started as soon as
                // the current ad is closed.
                requestNewInterstitial();
                startActivity(intent);
            }

            @Override
            public void onAdFailedToLoad(int errorCode) {
                super.onAdFailedToLoad(errorCode);
            }

            @Override
            public void onAdOpened() {
                super.onAdOpened();
            }

            @Override
            public void onAdLoaded() {
                super.onAdLoaded();
            }
        });
        //Ad loading
        requestNewInterstitial();
    }

    /**
     * Each call builds a new AdRequest and loads it into the same InterstitialAd instance,
     * replacing the ad it held before.
     */
    public void requestNewInterstitial() {
        adRequest1 = new AdRequest.Builder()
                .build();


        interstitialAd.loadAd(adRequest1);
    }

    /**
     * Attaches the screen's listeners. Each switch stores 1 when checked and 0 when unchecked in
     * its own MyPreference field. The equalizer and sleep timer rows open their screens and finish
     * this one. The link row runs the station and category refresh.
     */
    public void SetListners() {
        switch_push.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if (isChecked) {
                    MyPreference.getInstance(Settings.this).setCount(1);
                } else {
                    MyPreference.getInstance(Settings.this).setCount(0);
                }
            }
        });
        switch_rec.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if (isChecked) {
                    MyPreference.getInstance(Settings.this).setRecor(1);
                } else {
                    MyPreference.getInstance(Settings.this).setRecor(0);
                }
            }
        });
        switch_auto.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if (isChecked) {
                    MyPreference.getInstance(Settings.this).setReplay(1);
                } else {
                    MyPreference.getInstance(Settings.this).setReplay(0);
                }
            }
        });
        frame_equalizer.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Kept in the field so the interstitial's close handler can start the same screen.
                // finish() removes Settings from the back stack.
                intent = new Intent(Settings.this, EqualizerActivity.class);
                startActivity(intent);
                finish();
            }
        });
        tv_sleep_timer.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                intent = new Intent(Settings.this, SleeperActivity.class);
                startActivity(intent);
                finish();
            }
        });

        frame_link.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // With no active network, nothing is fetched and the link flag is stored as 0.
                if (isNetworkConnected()) {
                    progressDialog1 = new ProgressDialog(Settings.this);
                    progressDialog1.setMessage("Please Wait");
                    progressDialog1.show();
                    progressDialog1.setCancelable(false);
                    stationDao.Getdata();
                    // isSaved is 0 until SaveCats has stored a full refresh once. Until then the
                    // fetch starts without asking. Afterwards the user must confirm before the
                    // stored lists are replaced, and only that confirmed path sets the 10-second
                    // timeout.
                    if (MyPreference.getInstance(Settings.this).isSaved() == 0) {
                        Handler handler = new Handler();
                        // Posting with a 10 ms delay runs CallApi on the main looper after this
                        // click handler has returned and the progress dialog has been shown.
                        handler.postDelayed(new Runnable() {
                            @Override
                            public void run() {
                                CallApi();
                            }
                        }, 10);
                    } else {


                        new AlertDialog.Builder(Settings.this)
                                .setMessage("You want to download and refresh offline station list")
                                .setPositiveButton(android.R.string.ok, new DialogInterface.OnClickListener() {
                                    public void onClick(DialogInterface dialog, int which) {
                                        Handler handler = new Handler();
                                        Handler handlerr = new Handler();
                                        // Cleared before each confirmed fetch so that a true value
                                        // left from an earlier run cannot stop this run's timeout.
                                        isDataReceived = false;
                                        // Give up on the request if no data arrived within the timeout
                                        handlerr.postDelayed(new Runnable() {
                                            @Override
                                            public void run() {
                                                // isDataReceived is reset before each confirmed
                                                // fetch and set to true when data arrives.
                                                if (!isDataReceived) {
                                                    // Example: if no station response has arrived 10,000
                                                    // ms after OK, the dialog is cancelled and every
                                                    // request tied to this activity on client is
                                                    // cancelled. client was assigned by CallApi, which
                                                    // ran at 10 ms.
                                                    progressDialog1.cancel();
                                                    client.cancelRequests(Settings.this, true);
                                                    Toast.makeText(Settings.this, "Sorry!!Couldnot get the data.Please try again later!!", Toast.LENGTH_SHORT).show();
                                                }
                                            }
                                        }, 10000);
                                        handler.postDelayed(new Runnable() {
                                            @Override
                                            public void run() {
                                                CallApi();
                                            }
                                        }, 10);
                                        // Set to 1 as soon as the user confirms, before the
                                        // outcome is known; SaveCats sets it to 1 again after both
                                        // lists are stored.
                                        MyPreference.getInstance(Settings.this).setLink(1);

                                        dialog.dismiss();
                                    }
                                })
                                .setNegativeButton(android.R.string.no, new DialogInterface.OnClickListener() {
                                    public void onClick(DialogInterface dialog, int which) {
                                        dialog.dismiss();
                                        // Closes the progress dialog that was shown before this
                                        // question appeared.
                                        if (progressDialog1 != null && progressDialog1.isShowing()) {
                                            progressDialog1.dismiss();
                                        }
                                        MyPreference.getInstance(Settings.this).setLink(0);
                                    }
                                })
                                .show();
                    }


                } else {
                    Toast.makeText(Settings.this, "No internet connection", Toast.LENGTH_SHORT).show();
                    MyPreference.getInstance(Settings.this).setLink(0);
                }
            }
        });
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
    }

    /**
     * MobileAds is initialised with the banner unit id every time. The banner is only made visible
     * and loaded when GetNoAds returns false; otherwise it keeps its layout visibility.
     */
    public void LoadAd() {

        MobileAds.initialize(getApplicationContext(), getResources().getString(R.string.banner_ad_unit_id));
        AdView mAdView = (AdView) findViewById(R.id.adView);
        AdRequest adRequest = new AdRequest.Builder().build();

        if (!HistoryPref.getInstance(Settings.this).GetNoAds()) {
            mAdView.setVisibility(View.VISIBLE);
            mAdView.loadAd(adRequest);
        }


    }

    /**
     * The request URL is the first Online_Api row stored for Constant.Radio_Search; if OnlineDao
     * returns an empty list, get(0) throws before any request is made.
     */
    public void CallApi() {
        client = new AsyncHttpClient();
        List<Online_Api> list = new OnlineDao(Settings.this).Getdata(Constant.Radio_Search);
        client = new AsyncHttpClient();
        // Passing Settings.this as the request context is what lets cancelRequests(Settings.this,
        // true) in the timeout cancel this request.
        client.get(Settings.this, list.get(0).getUrl(), new JsonHttpResponseHandler() {
            @Override
            public void onSuccess(int statusCode, Header[] headers, JSONObject response) {
                super.onSuccess(statusCode, headers, response);
                // Set before parsing, so the timeout stays quiet even if the body later turns out
                // to lack the expected array.
                isDataReceived = true;
                list_stations = new ArrayList<>();
                list_stations.clear();
                try {
                    // Stations are read from the array under "Sahib Radio App". If that key is
                    // missing, the stored stations are kept.
                    JSONArray ar = response.getJSONArray("Sahib Radio App");
                    // Each element needs all ten keys as strings; if one is missing, getString
                    // throws and only that station is skipped.
                    for (int i = 0; i < ar.length(); i++) {
                        try {
                            JSONObject ob = ar.getJSONObject(i);
                            String id = ob.getString("id");
                            String name = ob.getString("radio_name");
                            String cat_id = ob.getString("category_id");
                            String image = ob.getString("radio_image");
                            String url = ob.getString("radio_url");
                            String radio_rec = ob.getString("radio_rec");
                            String cat_name = ob.getString("category_name");
                            String type = ob.getString("category_type");
                            String Radio_fav = ob.getString("radio_fav");
                            String lyrics = ob.getString("lyrics_url");

                            Model_Stations Model = new Model_Stations();
                            Model.setRadio_id(id);
                            Model.setCat_id(cat_id);
                            Model.setRadio_name(name);
                            Model.setStreaming_url(url);
                            Model.setRadio_image(image);
                            Model.setRadio_rec(radio_rec);
                            Model.setCat_name(cat_name);
                            Model.setRadio_Fav(Radio_fav);
                            Model.setType(type);
                            Model.setLyrics(lyrics);
                            // Runs before the status lookup so that a file already on disk is
                            // recorded with status 2 and that value is read back for this station.
                            checkFile(name, url);
                            Model.setStatus(dao.getStatusByUrl(url));

                            list_stations.add(Model);
                        } catch (
                                JSONException e) {
                            e.printStackTrace();
                        }
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                    if (progressDialog1 != null && progressDialog1.isShowing()) {
                        progressDialog1.dismiss();
                    }
                    Toast.makeText(Settings.this, "Sorry!!Couldnot get the data.Please try again later!!", Toast.LENGTH_SHORT).show();
                    return;
                }
                if (list_stations != null) {
                    // From API 11 the write runs on the thread pool, so it does not wait behind
                    // other AsyncTasks; older versions use the default execute.
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.HONEYCOMB) {
                        new Savelinks().executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR);
                    } else {
                        new Savelinks().execute();
                    }
                }
            }

            @Override
            public void onFailure(int statusCode, Header[] headers, Throwable throwable, JSONObject response) {
                super.onFailure(statusCode, headers, throwable, response);
                if (progressDialog1 != null && progressDialog1.isShowing()) {
                    progressDialog1.dismiss();
                }
                Toast.makeText(Settings.this, "Sorry!!Couldnot get the data.Please try again later!!", Toast.LENGTH_SHORT).show();
            }

            @Override
            public void onFailure(int statusCode, Header[] headers, String responseString, Throwable throwable) {
                // A failure whose body is not JSON is routed to the JSON overload with a null
                // body, so both kinds share one dismiss-and-toast path.
                onFailure(statusCode, headers, throwable, (JSONObject) null);
            }
        });
    }

    /**
     * Looks for FILE_ROOT/<name>.mp3. Example: a station named "Morning" maps to
     * StorageUtils.FILE_ROOT + "/Morning.mp3". If the file exists and the URL is known, its status
     * is set to 2. If the file exists and the URL is unknown, records with status 2 are added to
     * DownloadDao and RunningDao. If the file is missing, nothing is changed.
     */
    private void checkFile(String random, String url) {
        File file = new File(StorageUtils.FILE_ROOT + "/" + random + ".mp3");
        if (file.exists()) {
            if (dao.exist(url)) {
                dao.updateStatusByUrl(url, 2);
            } else {
                downloader = new Downloader();
                downloader.setName(random);
                downloader.setUrl(url);
                downloader.setSavedPath(file.getAbsolutePath());
                downloader.setStatus(2);
                dao.save(downloader);

                downloader1 = new Downloader();
                downloader1.setUrl(url);
                downloader1.setName(random);

                rdao.save(downloader1);
            }
        }
    }

    /**
     * The three steps run in order. onPreExecute swaps progressDialog1 for progressDialog on the
     * main thread, doInBackground writes the stations off the main thread, and onPostExecute
     * starts the category request back on the main thread once the write has finished.
     */
    private class Savelinks extends AsyncTask<Void, Void, Void> {
        @Override
        protected void onPreExecute() {
            // progressDialog1 is non-null here because only the link click, which creates it,
            // leads to this task.
            progressDialog1.dismiss();

            progressDialog = new ProgressDialog(Settings.this);
            progressDialog.setMessage("Please Wait");
            progressDialog.show();
            progressDialog.setCancelable(false);
            super.onPreExecute();
        }

        @Override
        protected Void doInBackground(Void... params) {

            Writedata();
            return null;
        }

        @Override
        protected void onPostExecute(Void aVoid) {
            CallCatApi();
            super.onPostExecute(aVoid);
        }
    }

    /**
     * Replaces the stored stations by deleting all rows and then adding the new list. Any
     * exception is only logged, and Savelinks still goes on to the category fetch.
     */
    private void Writedata() {

        if (list_stations != null) {

            try {
                stationDao.DeleteData();
                stationDao.add_data(list_stations);
            } catch (Exception E) {
                Log.e("error", E.toString());
            }
        }
    }

    /**
     * Returns true whenever the system reports an active network; it does not check whether that
     * network can actually reach the server.
     */
    private boolean isNetworkConnected() {
        ConnectivityManager cm = (ConnectivityManager) getSystemService(Context.CONNECTIVITY_SERVICE);

        return cm.getActiveNetworkInfo() != null;
    }

    /**
     * The URL is the first Online_Api row for Constant.Radio_AllCats, and an empty list throws at
     * get(0). This request uses a local client with no context, so the timeout's cancelRequests
     * does not reach it.
     */
    public void CallCatApi() {
        AsyncHttpClient client = new AsyncHttpClient();
        List<Online_Api> list = new OnlineDao(Settings.this).Getdata(Constant.Radio_AllCats);
        client.get(list.get(0).getUrl(), new JsonHttpResponseHandler() {
            @Override
            public void onSuccess(int statusCode, Header[] headers, JSONObject response) {
                super.onSuccess(statusCode, headers, response);
                list_cat = new ArrayList<>();
                list_cat.clear();
                try {
                    // Same array key as the station response. A bad element is skipped; a missing
                    // key keeps the stored categories.
                    JSONArray ar = response.getJSONArray("Sahib Radio App");
                    for (int i = 0; i < ar.length(); i++) {
                        try {
                            JSONObject ob = ar.getJSONObject(i);
                            String category_name = ob.getString("category_name");
                            String category_id = ob.getString("cid");
                            String category_image = ob.getString("category_image");
                            String category_type = ob.getString("category_type");

                            Model_Category model = new Model_Category();
                            model.setCat_name(category_name);
                            model.setCat_id(category_id);
                            model.setCat_image_url(category_image);
                            model.setCat_type(category_type);
                            list_cat.add(model);
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                    if (progressDialog != null && progressDialog.isShowing()) {
                        progressDialog.dismiss();
                    }
                    Toast.makeText(Settings.this, "Sorry!!Couldnot get the data.Please try again later!!", Toast.LENGTH_SHORT).show();
                    return;
                }
                if (list_cat != null) {
                    // Uses the default serial executor, unlike Savelinks, so it can queue behind
                    // other AsyncTasks.
                    new SaveCats().execute();
                }
            }

            @Override
            public void onFailure(int statusCode, Header[] headers, Throwable throwable, JSONObject response) {
                super.onFailure(statusCode, headers, throwable, response);
                // After a category failure the stations have already been replaced but the
                // categories have not, and the saved flag is not set.
                if (progressDialog != null && progressDialog.isShowing()) {
                    progressDialog.dismiss();
                }
                Toast.makeText(Settings.this, "Sorry!!Couldnot get the data.Please try again later!!", Toast.LENGTH_SHORT).show();
            }

            @Override
            public void onFailure(int statusCode, Header[] headers, String responseString, Throwable throwable) {
                onFailure(statusCode, headers, throwable, (JSONObject) null);
            }
        });


    }

    /**
     * Replaces the stored categories by deleting all rows and then adding the new list; any
     * exception is only logged and SaveCats still reports success.
     */
    private void WriteCats() {

        if (list_cat != null) {

            try {
                catDao.DeleteData();
                catDao.add_data(list_cat);
            } catch (Exception E) {
                Log.e("error", E.toString());
            }
        }
    }

    /**
     * Writes the categories in the background, then on the main thread closes progressDialog and
     * sets both the link and saved flags to 1.
     */
    private class SaveCats extends AsyncTask<Void, Void, Void> {
        @Override
        protected void onPreExecute() {
            super.onPreExecute();
        }

        @Override
        protected Void doInBackground(Void... params) {

            WriteCats();
            return null;
        }

        @Override
        protected void onPostExecute(Void aVoid) {

            progressDialog.dismiss();
            Toast.makeText(Settings.this, "Links saved", Toast.LENGTH_SHORT).show();
            MyPreference.getInstance(Settings.this).setLink(1);
            // With saved set to 1, the next tap on the link row goes through the confirmation
            // dialog instead of fetching at once.
            MyPreference.getInstance(Settings.this).setSaved(1);
            super.onPostExecute(aVoid);
        }
    }
}
