package com.belvozo.igranthgurbanishare.Activities;

import android.app.ActivityManager;
import android.app.Dialog;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Build;
import android.os.Handler;
import android.text.Html;
import android.util.Log;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;
import androidx.appcompat.app.AlertDialog;
import androidx.viewpager.widget.ViewPager;
import com.google.android.material.tabs.TabLayout;
import com.loopj.android.http.AsyncHttpClient;
import com.loopj.android.http.JsonHttpResponseHandler;
import com.belvozo.igranthgurbanishare.CastTestActivity;
import com.belvozo.igranthgurbanishare.Constants.Constant;
import com.belvozo.igranthgurbanishare.Model.MyInterface;
import com.belvozo.igranthgurbanishare.Model.Notification_Model;
import com.belvozo.igranthgurbanishare.Model.Online_Api;
import com.belvozo.igranthgurbanishare.R;
import com.belvozo.igranthgurbanishare.Utility.MyPreference;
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

public class HomeActivity extends CastTestActivity implements AdapterView.OnItemClickListener,
        View.OnClickListener, MyInterface {

    public static ViewPager viewPager;
    public static TabLayout tabLayout;
    public static boolean onResumeCalled;
    Runnable myRunnable_vol, myRunnable, nextprevRunnable;
    Handler myHandler1 = new Handler();
    Handler myHandler2 = new Handler();
    static String a = "100";
    int i;

    TextView txtInfo;
    TextView txtUpdate;
    MyPreference myPreference;
    private Downloader downloader1;
    private ListView listNoti;
    private TextView txtTitle, txtOk;
    private Dialog list_dialog;
    private OnlineDao onlineDao;
    private RunningDao rdao;
    private Downloader downloader;
    DownloadDao dao;
    Common common;

    /**
     * Delays in milliseconds for postDelayed.
     */
    private int TIME_TO_WAIT = 1000;
    private int TIME_TO_WAIT_1 = 4000;
    private int TIME_TO_WAIT_NEXT_PREV = 4000;

    private String ver = "";
    private String next_up_title;
    private String next_up_info = "";
    private String new_app_ver;
    private String info;
    String r_version;
    List<Online_Api> list_Apis;
    int top_color;
    String cat_version = "";

    /**
     * Replaces the stored API list off the UI thread. onPostExecute runs on the UI thread after
     * the write, so the Radio_Search read sees the new rows. The chain continues only when such a
     * row exists.
     */
    private class SaveApis extends AsyncTask<Void, Void, Void> {
        @Override
        protected void onPreExecute() {
            super.onPreExecute();
        }

        @Override
        protected Void doInBackground(Void... voids) {
            WriteFiles();
            return null;
        }

        @Override
        protected void onPostExecute(Void aVoid) {
            super.onPostExecute(aVoid);
            List<Online_Api> list_radio = onlineDao.Getdata(Constant.Radio_Search);
            if (list_radio != null && list_radio.size() > 0) {
                getVrsionRadio(list_radio.get(0).getUpdate());
            }
        }
    }

    /**
     * One dialog serves both favorites (fav true) and search. The pager index depends on both:
     * radio uses 2 or 6, podcast uses 1 or 5.
     */
    private void showOptionDialog(final boolean fav) {
        final Dialog dialog = new Dialog(this);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setCanceledOnTouchOutside(true);
        dialog.setContentView(R.layout.home_dialog);

        TextView txtHeader = (TextView) dialog.findViewById(R.id.txtHeader);
        if (fav) {
            txtHeader.setText("Favorites");
        } else {
            txtHeader.setText("Search");
        }
        txtHeader.setBackgroundColor(top_color);
        TextView txtOp1, txtOp2, txtOp3;
        txtOp1 = (TextView) dialog.findViewById(R.id.txtOp1);
        txtOp2 = (TextView) dialog.findViewById(R.id.txtOp2);
        txtOp3 = (TextView) dialog.findViewById(R.id.txtOp3);
        txtOp1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dialog.dismiss();
                if (fav) {
                    // CURRENT_TYPE is set before the pager is built.
                    Constant.CURRENT_TYPE = "Radio";
                    tabLayout.setVisibility(View.VISIBLE);
                    viewPager.setVisibility(View.VISIBLE);
                    SetupPager(2);
                } else {
                    Constant.CURRENT_TYPE = "Radio";
                    tabLayout.setVisibility(View.VISIBLE);
                    viewPager.setVisibility(View.VISIBLE);
                    SetupPager(6);
                }
            }
        });
        txtOp2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dialog.dismiss();
                if (fav) {
                    tabLayout.setVisibility(View.VISIBLE);
                    Constant.CURRENT_TYPE = "Podcast";
                    viewPager.setVisibility(View.VISIBLE);
                    SetupPodacstPager(1);
                } else {
                    tabLayout.setVisibility(View.VISIBLE);
                    Constant.CURRENT_TYPE = "Podcast";
                    viewPager.setVisibility(View.VISIBLE);
                    SetupPodacstPager(5);
                }

            }
        });
        txtOp3.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dialog.dismiss();
                if (fav) {
                    startActivity(new Intent(HomeActivity.this, Activity_BaniFavorite.class)
                            .putExtra("isHome", true));
                    finish();
                } else {
                    // Cleared before leaving so the next resume sees a fresh state.
                    onResumeCalled = false;
                    startActivity(new Intent(HomeActivity.this, Activity_Search.class));
                    finish();
                }
            }
        });
        dialog.show();
    }

    private String Share() {
        String s = "";
        // Concatenating the Spanned from Html.fromHtml keeps only its text, so no bold styling
        // reaches the shared string.
        s = "This app includes \n" + " Live Radios,Gurbani Podcasts, Nitnem Banis,Shri Guru Granth Sahib ji with translation in Preffred language" +
                " and many more features.\n\nThis is Shared via:" + "\n" + Html.fromHtml("<b>" + getResources().getString(R.string.app_name) + "</b") + "\n" + "https://play.google.com/store/apps/details?id=" + getApplicationContext().getPackageName();
        return s;
    }

    /**
     * Registers a file already on disk as downloaded (status 2). A known URL only has its status
     * changed. A new one is saved to both dao and rdao. When FILE_ROOT/name.mp3 is missing,
     * nothing happens.
     */
    private void checkFile(String name, String url) {
        File f = new File(StorageUtils.FILE_ROOT + "/" + name + ".mp3");
        if (f.exists()) {
            if (dao.exist(url)) {
                dao.updateStatusByUrl(url, 2);
            } else {
                downloader = new Downloader();
                downloader.setName(name);
                downloader.setUrl(url);
                downloader.setSavedPath(f.getAbsolutePath());
                downloader.setStatus(2);
                dao.save(downloader);

                downloader1 = new Downloader();
                downloader1.setUrl(url);
                downloader1.setName(name);
                rdao.save(downloader1);
            }
        }
    }

    public static String bulidPremission() {
        return a + "@" + Constant.per;
    }

    /**
     * The update check runs only on first run or when the update-link preference equals 1.
     */
    private void updateOnline() {
        if (myPreference.firstRun() == 0 || myPreference.getUpdateLink() == 1) {
            List<Online_Api> list = onlineDao.Getdata(Constant.Radio_VERSION);
            if (list != null && list.size() > 0) {
                getVersion(list.get(0).getUrl(), list.get(0).getUpdate());

            }
        }
    }

    /**
     * First link of the update chain. It fetches the API list and compares the online UPDATE of
     * the Radio_VERSION entry with the stored s_ver. Then it continues to getVrsionRadio, either
     * directly or through SaveApis on first run.
     */
    private void getVersion(String url, final String s_ver) {
        AsyncHttpClient client = new AsyncHttpClient();
        // The list is rebuilt on each call, so SaveApis writes only entries parsed from this
        // response.
        list_Apis = new ArrayList<Online_Api>();

        Log.e("HomeActivity", url);
        client.get(url, new JsonHttpResponseHandler() {

            @Override
            public void onSuccess(int statusCode, Header[] headers, JSONObject response) {
                super.onSuccess(statusCode, headers, response);

                try {

                    Log.e("HomeActivity", "onSuccess called");
                    JSONArray jsonArray = response.getJSONArray("iGranth Gurbani Share");
                    for (int i = 0; i < jsonArray.length(); i++) {
                        JSONObject jobj = jsonArray.getJSONObject(i);
                        String name = jobj.getString("API NAME");
                        String url = jobj.getString("API LINK");
                        // The ver field is overwritten for every entry, so after the loop it holds
                        // the last entry's UPDATE.
                        ver = jobj.getString("UPDATE");
                        String next_info = jobj.getString("Name Text");
                        String next_title = jobj.getString("What's New Text");

                        Online_Api api = new Online_Api();
                        api.setUpdate(ver);
                        api.setUrl(url);
                        api.setName(name);
                        list_Apis.add(api);
                        // The dialog title comes from "Name Text" and the body from "What's New
                        // Text". new_app_ver keeps this entry's UPDATE for the app version check.
                        if (name.equalsIgnoreCase(Constant.NOTIFICATION_TEXT)) {
                            new_app_ver = ver;
                            next_up_title = next_info;
                            next_up_info = next_title;
                        }

                        if (name.equalsIgnoreCase(Constant.Radio_VERSION)) {
                            Float f_versionOnline, f_versionDatabse;
                            // A version string that won't parse counts as 0. So a bad online value
                            // never looks newer, and a bad stored value loses to any positive
                            // online one. For example, online "1.2" against stored "abc" gives 1.2
                            // > 0, which shows the indicator.
                            try {
                                // Versions are compared as decimal numbers, not as dotted parts.
                                // "1.10" parses to 1.1, which is lower than "1.9".
                                f_versionOnline = Float.parseFloat(ver);
                            } catch (NumberFormatException e) {
                                f_versionOnline = 0f;
                            }
                            try {
                                f_versionDatabse = Float.parseFloat(s_ver);
                            } catch (Exception e) {
                                f_versionDatabse = 0f;
                            }
                            Log.e("HomeActivity", "Api version online== " + Float.toString(f_versionOnline));
                            Log.e("HomeActivity", "Databse version online== " + Float.toString(f_versionDatabse));


                            // On first run, the indicator is always shown and the whole list is
                            // saved, whatever the versions say.
                            if (myPreference.firstRun() == 0) {
                                txtUpdate.setVisibility(View.VISIBLE);
                                if (list_Apis != null) {
                                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.HONEYCOMB) {
                                        // The thread pool executor lets this task run alongside
                                        // other AsyncTasks instead of waiting in the serial
                                        // default queue.
                                        new SaveApis().executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR);
                                    } else {
                                        new SaveApis().execute();
                                    }
                                }

                            } else {
                                // Both branches go on to the Radio_Search check with the stored
                                // Radio_Search version. They differ only in whether the update
                                // indicator is shown. The .get(0) call needs a stored Radio_Search
                                // row to exist.
                                if (f_versionOnline > f_versionDatabse) {
                                    txtUpdate.setVisibility(View.VISIBLE);
                                    if (list_Apis != null) {
                                        getVrsionRadio(onlineDao.Getdata(Constant.Radio_Search).get(0).getUpdate());
                                    }
                                }else{
                                    getVrsionRadio(onlineDao.Getdata(Constant.Radio_Search).get(0).getUpdate());
                                }
                            }

                        }

                    }

                } catch (JSONException e) {
                    Log.e("HomeActivityhomeee", e.toString());
                }


            }

            @Override
            public void onFailure(int statusCode, Header[] headers, String responseString, Throwable throwable) {
                super.onFailure(statusCode, headers, responseString, throwable);
                Log.e("HomeActivity", "On Failue1");

            }

            @Override
            public void onFailure(int statusCode, Header[] headers, Throwable throwable, JSONArray errorResponse) {

                super.onFailure(statusCode, headers, throwable, errorResponse);
                Log.e("HomeActivity", "On Failue2");

            }
        });
    }

    /**
     * Second link of the chain. It fetches the same Radio_VERSION URL and acts on the Radio_Search
     * entry only. On first run it always updates links. Otherwise it updates when the online
     * version is higher, and moves on to the category check when it is not.
     */
    private void getVrsionRadio(final String radio_version) {
        AsyncHttpClient client = new AsyncHttpClient();
        List<Online_Api> list = onlineDao.Getdata(Constant.Radio_VERSION);

        // Needs a stored Radio_VERSION row; list.get(0) is taken without a size check.
        client.get(list.get(0).getUrl(), new JsonHttpResponseHandler() {

            @Override
            public void onSuccess(int statusCode, Header[] headers, JSONObject response) {
                super.onSuccess(statusCode, headers, response);

                try {
                    JSONArray jsonArray = response.getJSONArray("iGranth Gurbani Share");
                    for (int i = 0; i < jsonArray.length(); i++) {
                        JSONObject jobj = jsonArray.getJSONObject(i);
                        String name = jobj.getString("API NAME");
                        String url = jobj.getString("API LINK");
                        r_version = jobj.getString("UPDATE");
                        String next_info = jobj.getString("Name Text");
                        String next_title = jobj.getString("What's New Text");

                        if (name.equalsIgnoreCase(Constant.Radio_Search)) {
                            Log.e("HomeActivity", "Database version is=== " + radio_version);
                            Log.e("HomeActivity", "Online version is=== " + r_version);

                            Float f_versionOnline, f_versionDatabse;
                            try {
                                f_versionOnline = Float.parseFloat(r_version);
                            } catch (NumberFormatException e) {
                                f_versionOnline = 0f;
                            }
                            try {
                                f_versionDatabse = Float.parseFloat(radio_version);
                            } catch (NumberFormatException e) {
                                f_versionDatabse = 0f;
                            }

                            // Exceptions from UpdateLinks or from the category row lookup are
                            // logged here, so they end the chain without reaching the outer JSON
                            // catch.
                            try {
                                if (myPreference.firstRun() == 0) {
                                    UpdateLinks();
                                } else {
                                    if (f_versionOnline > f_versionDatabse) {
                                        txtUpdate.setVisibility(View.VISIBLE);
                                        UpdateLinks();
                                    } else {
                                        getCatVersion(onlineDao.Getdata(Constant.Radio_AllCats).get(0).getUpdate());
                                    }
                                }
                            } catch (Exception e) {
                                Log.e("HomeActivity", e.toString());
                            }
                            // Only the first Radio_Search entry is used. r_version keeps that
                            // entry's value.
                            break;
                        }
                    }

                } catch (JSONException e) {
                    Log.e("HomeActivityhomeee", e.toString());
                }
            }

            @Override
            public void onFailure(int statusCode, Header[] headers, String responseString, Throwable throwable) {
                super.onFailure(statusCode, headers, responseString, throwable);
                Log.e("HomeActivity", "On Failue1");

            }

            @Override
            public void onFailure(int statusCode, Header[] headers, Throwable throwable, JSONArray errorResponse) {

                super.onFailure(statusCode, headers, throwable, errorResponse);
                Log.e("HomeActivity", "On Failue2");

            }
        });
    }

    /**
     * Last link of the chain. When the online category version is higher, it shows the indicator
     * and calls CallCatApi. Otherwise it hides the indicator.
     */
    private void getCatVersion(final String s_ver) {
        AsyncHttpClient client = new AsyncHttpClient();
        List<Online_Api> list = onlineDao.Getdata(Constant.Radio_VERSION);

        client.get(list.get(0).getUrl(), new JsonHttpResponseHandler() {
            @Override
            public void onSuccess(int statusCode, Header[] headers, JSONObject response) {
                super.onSuccess(statusCode, headers, response);

                try {
                    JSONArray jsonArray = response.getJSONArray("iGranth Gurbani Share");
                    for (int i = 0; i < jsonArray.length(); i++) {
                        JSONObject jobj = jsonArray.getJSONObject(i);
                        String name = jobj.getString("API NAME");
                        String url = jobj.getString("API LINK");
                        cat_version = jobj.getString("UPDATE");
                        String next_info = jobj.getString("Name Text");
                        String next_title = jobj.getString("What's New Text");

                        if (name.equalsIgnoreCase(Constant.Radio_AllCats)) {
                            Log.e("HomeActivity", "Database version is=== " + s_ver);
                            Log.e("HomeActivity", "Online version is=== " + cat_version);

                            Float f_versionOnline, f_versionDatabse;
                            f_versionOnline = Float.parseFloat(cat_version);
                            f_versionDatabse = Float.parseFloat(s_ver);
                            if (f_versionOnline > f_versionDatabse) {
                                txtUpdate.setVisibility(View.VISIBLE);
                                CallCatApi();
                            } else {
                                // The toast appears only when no earlier step made the indicator
                                // visible. After that the indicator is hidden in either case.
                                if (txtUpdate.getVisibility() == View.GONE) {
                                    Toast.makeText(HomeActivity.this, "All Api's are Updated", Toast.LENGTH_SHORT).show();
                                }
                                txtUpdate.setVisibility(View.GONE);
                            }
                            break;
                        }
                    }

                } catch (JSONException e) {
                    Log.e("HomeActivityhomeee", e.toString());
                }
            }

            @Override
            public void onFailure(int statusCode, Header[] headers, String responseString, Throwable throwable) {
                super.onFailure(statusCode, headers, responseString, throwable);
                Log.e("HomeActivity", "On Failue1");

            }

            @Override
            public void onFailure(int statusCode, Header[] headers, Throwable throwable, JSONArray errorResponse) {

                super.onFailure(statusCode, headers, throwable, errorResponse);
                Log.e("HomeActivity", "On Failue2");

            }
        });
    }

    private void WriteFiles() {
        if (list_Apis != null) {
            try {
                // Delete and add form one step. An exception after the delete leaves the table
                // empty until the next successful save.
                onlineDao.DeleteData();
                onlineDao.add_data(list_Apis);

            } catch (Exception e) {
                Log.e("Homee4444444", e.toString());
            }
        }
    }

    /**
     * requestWindowFeature must come before setContentView, or Android throws. The dim amount,
     * screen flags and size are applied after show().
     */
    private void showAppUpdateDialog() {

        final Dialog dialog = new Dialog(this, common.getThemeStyle());
        if (myPreference.isStatus()) {

            dialog.getWindow().
                    setFlags(WindowManager.LayoutParams.
                                    FLAG_FULLSCREEN
                            , WindowManager.LayoutParams.
                                    FLAG_FULLSCREEN);
        }
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setCanceledOnTouchOutside(false);
        dialog.setContentView(R.layout.update_ver);
        TextView txtTitleVer = (TextView) dialog.findViewById(R.id.txtTitle);
        TextView txtInfo = (TextView) dialog.findViewById(R.id.txtInfo);
        TextView txtVersion = (TextView) dialog.findViewById(R.id.txtTitleVer);
        TextView txtUpdate = (TextView) dialog.findViewById(R.id.txtUpdate);
        Button btnUpdate = (Button) dialog.findViewById(R.id.btnUpdate);
        txtTitleVer.setBackgroundColor(top_color);
        btnUpdate.setBackgroundColor(top_color);
        txtVersion.setTextColor(top_color);
        txtTitleVer.setText(next_up_title);
        txtInfo.setText(next_up_info);
        String app_ver = "";
        try {
            PackageInfo pInfo = getPackageManager().getPackageInfo(getApplicationContext().getPackageName(), 0);
            app_ver = pInfo.versionName;
        } catch (PackageManager.NameNotFoundException e) {
            Log.e("HomeActivity", e.toString());
        }
        // App versions are also compared as floats. A versionName of "2.10" counts as lower than
        // "2.9".
        final Float n_ver = Float.parseFloat(new_app_ver);
        final Float o_ver = Float.parseFloat(app_ver);
        txtVersion.setText("App Version: " + app_ver);
        if (n_ver > o_ver) {
            txtUpdate.setText("(Update Available Version: " + new_app_ver + ")");
            txtUpdate.setTextColor(getResources().getColor(R.color.md_red_300));
            btnUpdate.setVisibility(View.VISIBLE);
            btnUpdate.setBackgroundColor(top_color);
        } else {
            txtUpdate.setText("(Your App is Updated)");
            btnUpdate.setVisibility(View.GONE);
            btnUpdate.setBackgroundColor(getResources().getColor(R.color.md_grey_300));
        }
        btnUpdate.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The button acts only when the online version is higher. The store URL comes from
                // the stored NOTIFICATION_TEXT row.
                if (n_ver > o_ver) {
                    if (common.isNetworkConnected()) {
                        String url = onlineDao.Getdata(Constant.NOTIFICATION_TEXT).get(0).getUrl();
                        Uri uri = Uri.parse(url);

                        Intent goToMarket = new Intent(Intent.ACTION_VIEW, uri);
                        goToMarket.addFlags(Intent.FLAG_ACTIVITY_NO_HISTORY |
                                Intent.FLAG_ACTIVITY_MULTIPLE_TASK | Intent.FLAG_ACTIVITY_NEW_DOCUMENT);
                        try {
                            startActivity(goToMarket);
                        } catch (ActivityNotFoundException e) {
                            startActivity(new Intent(Intent.ACTION_VIEW,
                                    Uri.parse(url)));
                        }
                    } else {
                        Toast.makeText(HomeActivity.this, "No Internet Connection!", Toast.LENGTH_SHORT).show();
                    }
                }
            }
        });
        dialog.show();
        dialog.getWindow().
                setDimAmount(myPreference.getBlurRange());
        dialog.getWindow().addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
        dialog.getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        WindowManager.LayoutParams params = new WindowManager.LayoutParams();
        params.copyFrom(dialog.getWindow().getAttributes());
        params.width = WindowManager.LayoutParams.MATCH_PARENT;
        params.height = WindowManager.LayoutParams.WRAP_CONTENT;
        dialog.getWindow().setAttributes(params);
    }

    /**
     * Calling start twice without stop queues myRunnable twice. Use restart to reset the delay
     * instead.
     */
    public void start() {
        myHandler1.postDelayed(myRunnable, TIME_TO_WAIT);

    }

    public void stop() {
        myHandler1.removeCallbacks(myRunnable);

    }

    public void start1() {
        myHandler1.postDelayed(myRunnable_vol, TIME_TO_WAIT_1);

    }

    /**
     * Removing before posting makes repeated calls push the deadline back instead of queuing
     * several runs. removeCallbacks on the shared myHandler1 cancels only myRunnable_vol.
     */
    public void restart1() {
        myHandler1.removeCallbacks(myRunnable_vol);
        myHandler1.postDelayed(myRunnable_vol, TIME_TO_WAIT_1);

    }

    public void restart() {
        myHandler1.removeCallbacks(myRunnable);
        myHandler1.postDelayed(myRunnable, TIME_TO_WAIT);

    }

    public void start_button() {
        myHandler2.postDelayed(nextprevRunnable, TIME_TO_WAIT_NEXT_PREV);

    }
    public void stop_button() {
        myHandler2.removeCallbacks(nextprevRunnable);

    }
    public void restart_button(){
        myHandler2.removeCallbacks(nextprevRunnable);
        myHandler2.postDelayed(nextprevRunnable, TIME_TO_WAIT_NEXT_PREV);

    }

    public void ShownoInternetMsg() {
        new AlertDialog.Builder(this)
                .setTitle("Error")
                .setMessage("No internet Connection!!")
                .setPositiveButton(android.R.string.ok, new DialogInterface.OnClickListener() {
                    public void onClick(final DialogInterface dialog, final int which) {
                        dialog.dismiss();
                    }
                }).show();
    }

    /**
     * Resets the status of every stored URL to 0. Any exception is dropped, so a failure part way
     * leaves earlier URLs reset and later ones unchanged.
     */
    void SetUrl() {
        try {
            List<String> url = dao.getUrl();
            if (url != null && url.size() > 0) {
                for (int i = 0; i < url.size(); i++) {
                    dao.updateStatusByUrl(url.get(i), 0);

                }
            }
        } catch (Exception e) {

        }

    }

    /**
     * True only when a process whose name equals the package name exactly is at
     * IMPORTANCE_FOREGROUND. Processes with a ":suffix" name don't match, and a null process list
     * gives false.
     */
    public static boolean isAppOnForeground(Context context) {
        ActivityManager activityManager = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
        List<ActivityManager.RunningAppProcessInfo> appProcesses = activityManager.getRunningAppProcesses();
        if (appProcesses == null) {
            return false;
        }
        final String packageName = context.getPackageName();
        for (ActivityManager.RunningAppProcessInfo appProcess : appProcesses) {
            if (appProcess.importance == ActivityManager.RunningAppProcessInfo.IMPORTANCE_FOREGROUND && appProcess.processName.equals(packageName)) {
                return true;
            }
        }
        return false;
    }

    /**
     * The dialog is shown only for a non-empty list. The size attributes are still set when it is
     * not shown. The dialog is kept in list_dialog so the OK listener cancels this instance.
     */
    private void showNotificationListDialog(List<Notification_Model> notiList) {
        list_dialog = new Dialog(HomeActivity.this);
        list_dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        list_dialog.setCanceledOnTouchOutside(false);
        list_dialog.setContentView(R.layout.notifi_layout);
        ListView listNoti = (ListView) list_dialog.findViewById(R.id.listNoti);
        TextView txtOk = (TextView) list_dialog.findViewById(R.id.txtOk);
        if (notiList != null && notiList.size() > 0) {
            listNoti.setAdapter(new NotificationAdapter(HomeActivity.this, notiList));
            list_dialog.show();
        } else {
            Log.e("HomeActivity", "Cannot show list dialog.. Notification List is null");
        }

        txtOk.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                list_dialog.cancel();
            }
        });
        WindowManager.LayoutParams params = new WindowManager.LayoutParams();
        params.copyFrom(list_dialog.getWindow().getAttributes());
        params.width = WindowManager.LayoutParams.MATCH_PARENT;
        params.height = WindowManager.LayoutParams.MATCH_PARENT;
        list_dialog.getWindow().setAttributes(params);

    }
}
