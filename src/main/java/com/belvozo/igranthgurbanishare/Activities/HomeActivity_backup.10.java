package com.belvozo.igranthgurbanishare.Activities;

import android.app.ActivityManager;
import android.app.Dialog;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.res.Configuration;
import android.graphics.Color;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Build;
import android.os.Handler;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.view.animation.Animation;
import android.webkit.WebChromeClient;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.ScrollView;
import android.widget.TextView;
import android.widget.Toast;
import androidx.appcompat.app.AlertDialog;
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
import com.belvozo.igranthgurbanishare.util.Common;
import com.squareup.picasso.Picasso;

import cz.msebera.android.httpclient.Header;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.concurrent.TimeUnit;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Home screen logic for the app-update dialog, the notification feed, the home banner dialog and
 * the in-app WebView panel.
 */
public class HomeActivity_backup extends CastTestActivity implements AdapterView.OnItemClickListener, View.OnClickListener, MyInterface {


    /**
     * Delay in milliseconds before myRunnable runs.
     */
    private int TIME_TO_WAIT = 1000;
    /**
     * Set true on the first successful feed response and never reset here.
     */
    boolean isDataReceived = false;
    private boolean dataUpdated;

    private OnlineDao onlineDao;

    int top_color;

    private LinearLayout linearAllNotification, linearWebView;
    private ListView listNoti;
    private TextView txtOk;
    private Animation slideOpen;
    private Dialog list_dialog, detail_dialog;
    private WebView webView;

    private String new_app_ver;
    private String next_up_title;
    /**
     * Starts as "", so the update dialog's info text is empty until a value is set.
     */
    private String next_up_info = "";

    AsyncHttpClient client;


    private void showAppUpdateDialog() {
        final Dialog dialog = new Dialog(HomeActivity_backup.this, common.getThemeStyle());

        // The status bar is hidden over the dialog only when myPreference.isStatus() is true.
        if (myPreference.isStatus()) {
            dialog.getWindow().setFlags(
                    WindowManager.LayoutParams.FLAG_FULLSCREEN,
                    WindowManager.LayoutParams.FLAG_FULLSCREEN);
        }
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        // The dialog is closed only through its own controls, not by touching outside it.
        dialog.setCanceledOnTouchOutside(false);

        dialog.setContentView(R.layout.update_ver);

        TextView txtTitle = (TextView) dialog.findViewById(R.id.txtTitle);
        TextView txtInfo = (TextView) dialog.findViewById(R.id.txtInfo);
        TextView txtTitleVer = (TextView) dialog.findViewById(R.id.txtTitleVer);
        TextView txtUpdate = (TextView) dialog.findViewById(R.id.txtUpdate);
        Button btnUpdate = (Button) dialog.findViewById(R.id.btnUpdate);

        txtTitle.setBackgroundColor(top_color);
        btnUpdate.setBackgroundColor(top_color);
        txtTitleVer.setTextColor(top_color);
        txtTitle.setText(next_up_title);
        txtInfo.setText(next_up_info);
        String o_vrr = "";
        try {
            PackageInfo packageInfo = getPackageManager().getPackageInfo(getApplicationContext().getPackageName(), 0);
            o_vrr = packageInfo.versionName;
        } catch (PackageManager.NameNotFoundException e) {
            Log.e("HomeActivity", e.toString());
        }
        // Both version names must parse as floats. For example, "2.5" against an installed "2.4"
        // shows the update button.
        final Float n_ver = Float.parseFloat(new_app_ver);
        final Float o_ver = Float.parseFloat(o_vrr);
        txtTitleVer.setText("App Version: " + o_vrr);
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
            public void onClick(View arg0) {

                String url;
                // The button is GONE unless a newer version exists, and the same comparison is
                // checked again here.
                if (n_ver > o_ver) {
                    if (common.isNetworkConnected()) {
                        // The update link is the URL of the first row stored under
                        // Constant.NOTIFICATION_TEXT.
                        List<Online_Api> list = onlineDao.Getdata(Constant.NOTIFICATION_TEXT);
                        url = list.get(0).getUrl();
                        Uri uri = Uri.parse(url);
                        Intent intent = new Intent(Intent.ACTION_VIEW, uri);
                        // Opens the link as a new document task with no history entry, so leaving
                        // it does not return to it.
                        intent.addFlags(Intent.FLAG_ACTIVITY_NO_HISTORY | Intent.FLAG_ACTIVITY_NEW_DOCUMENT
                                | Intent.FLAG_ACTIVITY_MULTIPLE_TASK);
                        try {
                            startActivity(intent);
                        } catch (ActivityNotFoundException e) {
                            // Retries with a plain VIEW intent without the extra flags.
                            startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(url)));
                        }
                    } else {
                        Toast.makeText(HomeActivity_backup.this, "No Internet Connection!", Toast.LENGTH_SHORT).show();
                    }
                }
            }
        });

        dialog.show();
        // Dim, keep-screen-on and full width are applied to the window after show().
        dialog.getWindow().setDimAmount(myPreference.getBlurRange());
        dialog.getWindow().addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
        dialog.getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        WindowManager.LayoutParams lp = new WindowManager.LayoutParams();
        lp.copyFrom(dialog.getWindow().getAttributes());
        lp.width = WindowManager.LayoutParams.MATCH_PARENT;
        lp.height = WindowManager.LayoutParams.WRAP_CONTENT;
        dialog.getWindow().setAttributes(lp);

    }

    /**
     * Runs myRunnable once after TIME_TO_WAIT ms. Calling start twice queues two runs.
     */
    public void start() {
        myHandler1.postDelayed(myRunnable, TIME_TO_WAIT);
    }

    public void stop() {
        myHandler1.removeCallbacks(myRunnable);
    }

    /**
     * Removing before posting leaves exactly one pending run, delayed a full TIME_TO_WAIT from
     * now.
     */
    public void restart() {
        myHandler1.removeCallbacks(myRunnable);
        myHandler1.postDelayed(myRunnable, TIME_TO_WAIT);
    }

    Handler myHandler1 = new Handler();
    Runnable myRunnable;


    public void ShownoInternetMsg() {
        new AlertDialog.Builder(this)
                .setTitle("Error")
                .setMessage("No internet Connection!!")
                .setPositiveButton(android.R.string.ok, new DialogInterface.OnClickListener() {

                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();
                    }

                }).show();


    }

    DownloadDao dao;

    /**
     * Resets the status of every stored download URL to 0. A null or empty list does nothing.
     */
    void SetUrl() {
        List<String> list = dao.getUrl();
        if (list != null && list.size() > 0) {
            for (int i = 0; i < list.size(); i++) {
                String g_url = list.get(i);

                dao.updateStatusByUrl(g_url, 0);

            }

        }

    }

    /**
     * True only when a running process named exactly like the package has IMPORTANCE_FOREGROUND. A
     * null process list gives false.
     */
    public static boolean isAppOnForeground(Context context) {
        ActivityManager activityManager = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
        List<ActivityManager.RunningAppProcessInfo> appProcesses =
                activityManager.getRunningAppProcesses();
        if (appProcesses == null) {
            return false;
        }
        final String packageName = context.getPackageName();
        for (ActivityManager.RunningAppProcessInfo appProcess : appProcesses) {
            if (appProcess.importance ==
                    ActivityManager.RunningAppProcessInfo.IMPORTANCE_FOREGROUND &&
                    appProcess.processName.equals(packageName)) {
                return true;
            }
        }
        return false;
    }

    MyPreference myPreference;
    Common common;

    TextView txtUpdate;


    /**
     * Shows the dialog only for a non-empty list. The OK listener and full-screen size are still
     * set on an unshown dialog.
     */
    private void showNotificationListDialog(List<Notification_Model> model_list) {
        list_dialog = new Dialog(HomeActivity_backup.this);
        list_dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);

        list_dialog.setCanceledOnTouchOutside(false);
        list_dialog.setContentView(R.layout.notifi_layout);

        ListView listNotification = (ListView) list_dialog.findViewById(R.id.listNoti);
        TextView txtOk = (TextView) list_dialog.findViewById(R.id.txtOk);


        if (model_list != null && model_list.size() > 0) {
            NotificationAdapter adapter = new NotificationAdapter(HomeActivity_backup.this, model_list);
            listNotification.setAdapter(adapter);

            list_dialog.show();
        } else {
            Log.e("HomeActivity", "Cannot show list dialog.. Notification List is null");
        }

        txtOk.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                list_dialog.cancel();
            }
        });

        WindowManager.LayoutParams lp = new WindowManager.LayoutParams();
        lp.copyFrom(list_dialog.getWindow().getAttributes());
        lp.width = WindowManager.LayoutParams.MATCH_PARENT;
        lp.height = WindowManager.LayoutParams.MATCH_PARENT;
        list_dialog.getWindow().setAttributes(lp);

    }

    int i;

    /**
     * Fetches the notification feed and either fills the list panel (isListClciked) or runs the
     * home-banner and detail-dialog path. isClicked suppresses the automatic detail dialog.
     */
    private void callNotification(final List<Notification_Model> modelList, final boolean isClicked, final boolean isListClciked) {

        // Reset before each request so only ids from this response can set it.
        dataUpdated = false;
        client = new AsyncHttpClient();
        // A new client is made on every call, with a 15000 ms timeout.
        client.setTimeout(15000);
        List<Online_Api> api_list = new ArrayList<>();
        api_list = onlineDao.Getdata(Constant.HOME_BANNER);
        String url = "";
        // The feed URL comes from the first stored HOME_BANNER row. A blank stored URL returns
        // without sending a request.
        if (api_list != null && api_list.size() > 0) {
            url = api_list.get(0).getUrl();
            if (url.equalsIgnoreCase("") || url.length() <= 0) {
                return;
            }
        }
        Log.e("HomeActivity", "Notiifcation Url== " + url);
        client.get(HomeActivity_backup.this, url, new JsonHttpResponseHandler() {
            @Override
            public void onSuccess(int statusCode, Header[] headers, JSONObject jsonObject) {
                super.onSuccess(statusCode, headers, jsonObject);
                isDataReceived = true;
                Notification_Model noti_model = new Notification_Model();
                // The caller's list is cleared and refilled in place, and only on success. After a
                // failure it keeps its old contents.
                modelList.clear();
                JSONArray array = null;
                try {
                    // Every listed key is required. A missing one throws JSONException and stops
                    // the loop, and the items parsed before it stay in modelList.
                    array = jsonObject.getJSONArray("API HOME BANNER");
                    for (int i = 0; i < array.length(); i++) {
                        JSONObject object = array.getJSONObject(i);
                        String title = object.getString("title");
                        String showHome = object.getString("show_home");
                        String text = object.getString("text");
                        String image = object.getString("image");
                        String start_date = object.getString("start_date");
                        String expire_date = object.getString("expire_date");
                        int show_times = object.getInt("how_many_time");
                        String url = object.getString("url");
                        String urlTItle = object.getString("url_title");
                        int id = object.getInt("id");
                        String share = object.getString("share");
                        String linkType = object.getString("link_type");
                        String type = object.getString("type");
                        String notificationType = object.getString("more_detail");

                        Notification_Model model = new Notification_Model();
                        model.setTitle(title);
                        model.setDesc(text);
                        model.setImage(image);
                        model.setStart_Date(start_date);
                        model.setEndDate(expire_date);
                        model.setShow_Times(show_times);
                        model.setId(id);
                        model.setUrl(url);
                        model.setUrlTitle(urlTItle);
                        model.setShare(share);
                        model.setLinkType(linkType);
                        model.setNotiType(type);
                        model.setMoreDetail(notificationType);
                        modelList.add(model);

                        Log.e("HomeActivity", "ID value online is== " + id + " Databse Id value is===" + myPreference.getNotificationID());

        //for notification only
                        if (!isListClciked) {
                            // noti_model ends as the last item whose show_home is "yes". If no
                            // item has it, noti_model stays the empty model made above.
                            if (showHome.equalsIgnoreCase("yes")) {
                                // The home image is fetched only when nothing is saved yet or this
                                // id is newer than the saved home notification.
                                if (myPreference.getHomeNotification() == null) {
                                    new downloadImageHome(model).execute();
                                } else if (myPreference.getHomeNotification().getId() < id) {
                                    new downloadImageHome(model).execute();
                                }
                                noti_model = model;
                            }
                            // The saved notification id only grows, and dataUpdated becomes true
                            // if any item beats it. With a saved 5 and ids 7 then 6, the saved id
                            // becomes 7, and 6 is then not greater.
                            if (id > myPreference.getNotificationID()) {
                                myPreference.saveNotificationID(id);

                                dataUpdated = true;

                                Log.e("HomeActivity", "notification Api data is  updated");
                            } else {
                                Log.e("HomeActivity", "notification Api data is not updated");
                            }
                        }

                    }

                } catch (JSONException e) {
                    Log.e("Home 111111111", e.toString());
                }
                if (isListClciked) {
                    linearAllNotification.setVisibility(View.VISIBLE);
                    linearAllNotification.startAnimation(slideOpen);
                    listNoti.setAdapter(new NotificationAdapter(HomeActivity_backup.this, modelList));
                } else {
                    if (!isClicked && myPreference.getShowHome()) {
                        showNotificationDetailDialog(false, noti_model, modelList);
                    }
                    // When any new id arrived, images are fetched for every item, not only the new
                    // ones.
                    if (dataUpdated) {
                        for (int i = 0; i < modelList.size(); i++) {
                            // executeOnExecutor with THREAD_POOL_EXECUTOR lets the downloads run
                            // in parallel instead of one after another. The method exists only
                            // from API 11.
                            if (Build.VERSION.SDK_INT >= 11) {
                                new downloadImage(modelList.get(i)).executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR);
                            } else {
                                new downloadImage(modelList.get(i)).execute();
                            }
                        }
                    }

                }

            }

            @Override
            public void onFailure(int statusCode, Header[] headers, Throwable throwable, JSONObject errorResponse) {
                super.onFailure(statusCode, headers, throwable, errorResponse);
            }
        });
    }


    /**
     * show notification detail dialog. show notoification description and title. 2 buttons ok and more.
     * if ok click dismiss dialog. if more click show all notification list.
     */
    private void showNotificationDetailDialog(boolean isList, final Notification_Model noti_model, List<Notification_Model> modelList) {
        detail_dialog = new Dialog(HomeActivity_backup.this);
        detail_dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);

        detail_dialog.setCanceledOnTouchOutside(false);
        detail_dialog.setContentView(R.layout.noti_dialog);

        TextView txtTitle = (TextView) detail_dialog.findViewById(R.id.txtTitle);
        TextView txtDesc = (TextView) detail_dialog.findViewById(R.id.txtDesc);
        TextView txtOk = (TextView) detail_dialog.findViewById(R.id.txtOk);
        TextView txtMore = (TextView) detail_dialog.findViewById(R.id.txtMore);
        ImageView imgNoti = (ImageView) detail_dialog.findViewById(R.id.imgNoti);
        ImageView imgShare = (ImageView) detail_dialog.findViewById(R.id.imgShare);
        LinearLayout linearTop = (LinearLayout) detail_dialog.findViewById(R.id.linearTop);
        Button btnUrl = (Button) detail_dialog.findViewById(R.id.btnUrl);
        ScrollView scroll = (ScrollView) detail_dialog.findViewById(R.id.scroll);

        linearTop.setBackgroundColor(top_color);

        // Share button setting
        imgShare.setVisibility(View.GONE);


        try {

            if (isList) {
                if (noti_model != null) {
                    txtTitle.setText(noti_model.getTitle());
                    txtDesc.setText(noti_model.getDesc() + "\n" + noti_model.getMoreDetail());
                    if (noti_model.getBitmap() == null) {
                        Picasso.with(HomeActivity_backup.this).load(noti_model.getImage()).into(imgNoti);
                    } else {
                        imgNoti.setImageBitmap(decodeBase64(noti_model.getBitmap()));
                    }
                }
                if (noti_model.getUrlTitle() != null && noti_model.getUrlTitle().length() > 0 && !noti_model.getUrlTitle().equalsIgnoreCase("")) {
                    btnUrl.setText(noti_model.getUrlTitle());
                } else {
                    btnUrl.setVisibility(View.GONE);
                }

                detail_dialog.show();

            } else {
                if (noti_model != null) {
                    try {
                        // Both dates must be non-empty. Otherwise the method returns without
                        // showing the dialog or wiring any button.
                        if (noti_model.getEnd_Date() != null && noti_model.getEnd_Date().length() > 0 && noti_model.getStart_Date() != null && noti_model.getStart_Date().length() > 0) {
                            String dt = noti_model.getEnd_Date();  // End date
                            SimpleDateFormat sdf = new SimpleDateFormat("dd-MM-yyyy");
                            Date afterDate = sdf.parse(dt);
                            // Dates are "dd-MM-yyyy". Today is formatted and parsed back so it
                            // carries no time of day and compares at midnight like the parsed
                            // start and end dates.
                            Date dates = sdf.parse(noti_model.getStart_Date());

                            Date date = Calendar.getInstance().getTime();

                            SimpleDateFormat df = new SimpleDateFormat("dd-MM-yyyy");
                            String formattedDate = df.format(date);
                            Date befor = sdf.parse(formattedDate);

                            if (noti_model.getUrlTitle() != null && noti_model.getUrlTitle().length() > 0 && !noti_model.getUrlTitle().equalsIgnoreCase("")) {
                                btnUrl.setText(noti_model.getUrlTitle());
                            } else {
                                btnUrl.setVisibility(View.GONE);
                            }
                            txtTitle.setText(noti_model.getTitle());
                            txtDesc.setText(noti_model.getDesc());
                            if (noti_model.getBitmap() == null) {
                                Picasso.with(HomeActivity_backup.this).load(noti_model.getImage()).into(imgNoti);
                            } else {
                                imgNoti.setImageBitmap(decodeBase64(noti_model.getBitmap()));
                            }


                            // A show_times of 0 means no limit. The dialog shows on every call
                            // while today is inside the date window.
                            if (noti_model.getShow_TIme() == 0) {
                                // after() and before() are strict. The dialog never shows on the
                                // start day or the end day itself, only on the days strictly
                                // between them.
                                if (befor.after(dates) && befor.before(afterDate)) {
                                    detail_dialog.show();
                                }
                            } else {

                                // For a limited notification, the dialog shows only while the
                                // shown-times counter is below the limit. The counter and the
                                // last-shown time are read and saved without the notification id,
                                // so every notification shares them.
                                if (befor.after(dates) && befor.before(afterDate) && myPreference.getShownTimes() < noti_model.getShow_TIme()) {

                                    long savedTime = myPreference.getTodayShowTime();
                                    if (savedTime != 0) {
                                        Log.e("HomeActivity", "Saved Time is== " + savedTime);
                                        Date saved_date = new Date(savedTime);
                                        Date nowDate = new Date();
                                        long diffrence = nowDate.getTime() - saved_date.getTime();
                                        // 23 hours, not 24, is the minimum gap between showings.
                                        // Shown at 20:00, the dialog can show again from 19:00 the
                                        // next day.
                                        if (TimeUnit.MILLISECONDS.toHours(diffrence) >= 23) {//show NotificationDialog if time was saved and Diffrence of saved and current is geator than or equal to 23 hours.
                                            Log.e("HomeActivity", "Valid Date.. Showing Dialog.. Time DIffrence is greator than 23 hours");
                                            detail_dialog.show();
                                            myPreference.saveShownTime(myPreference.getShownTimes() + 1);
                                            myPreference.setTodayShowTime(nowDate.getTime());
                                        }
                                    } else {    //Dialog is showed first time ever then save Current time.Shown times count incremented.
                                        try {
                                            detail_dialog.show();
                                            myPreference.saveShownTime(myPreference.getShownTimes() + 1);
                                            Date savedDate = new Date();
                                            myPreference.setTodayShowTime(savedDate.getTime());
                                        } catch (Exception e) {
                                            Log.e("HomeActivity", e.toString());
                                        }
                                    }
                                } else {
                                    Log.e("HomeActivity", "Invalid Date");
                                }
                            }
                        } else {
                            return;
                        }
                    } catch (ParseException e) {
                        Log.e("HomeActivity", e.toString());
                    }
                }
            }
            btnUrl.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {

                    // "internal" links open in the app's WebView panel with JavaScript and DOM
                    // storage on. "external" links go to another app through ACTION_VIEW. Any
                    // other link type makes the button do nothing.
                    if (noti_model.getLinkType().equalsIgnoreCase("internal")) {
                        linearAllNotification.setVisibility(View.GONE);
                        linearWebView.setVisibility(View.VISIBLE);
                        webView.getSettings().setJavaScriptEnabled(true);
                        webView.getSettings().setBuiltInZoomControls(true);
                        webView.getSettings().setDisplayZoomControls(false);
                        webView.getSettings().setDomStorageEnabled(true);

                        webView.setBackgroundColor(Color.TRANSPARENT);
                        webView.getSettings().setLoadWithOverviewMode(true);              //set mobile mode view
                        webView.getSettings().setUseWideViewPort(true);                   //set mobile mode view
                        webView.setWebChromeClient(new WebChromeClient() {
                            public void onProgressChanged(WebView view, int progress) {
                                super.onProgressChanged(view, progress);
                                // The WebView is made visible only once the page reports 100
                                // percent progress.
                                if (progress == 100) {
                                    webView.setVisibility(View.VISIBLE);
                                }

                            }
                        });
                        webView.setWebViewClient(new WebViewClient());
                        webView.loadUrl(noti_model.getUrl());

                        detail_dialog.cancel();
                    } else if (noti_model.getLinkType().equalsIgnoreCase("external")) {
                        Intent mIntent = new Intent(Intent.ACTION_VIEW);
                        mIntent.setData(Uri.parse(noti_model.getUrl()));
                        startActivity(mIntent);
                        detail_dialog.cancel();
                    }

                }
            });
            txtOk.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    detail_dialog.cancel();
                }
            });
            txtMore.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // The sorted saved notifications are preferred. The list fetched this time is
                    // used only when the saved list is null or empty.
                    sortNotificationList();
                    List<Notification_Model> list = myPreference.getNotifications();
                    if (list != null && list.size() > 0) {
                        listNoti.setAdapter(new NotificationAdapter(HomeActivity_backup.this, list));
                        linearAllNotification.setVisibility(View.VISIBLE);
                        linearAllNotification.startAnimation(slideOpen);
                    } else {
                        if (modelList != null && modelList.size() > 0) {
                            listNoti.setAdapter(new NotificationAdapter(HomeActivity_backup.this, modelList));
                            linearAllNotification.setVisibility(View.VISIBLE);
                            linearAllNotification.startAnimation(slideOpen);
                        }
                    }
                    detail_dialog.cancel();
                }
            });

            // Closes the list dialog so the detail dialog does not stack over it.
            if (list_dialog != null) {
                list_dialog.cancel();
            }
            // A "banner" notification fills the whole screen. Other types get a fixed-height image
            // and a full-width, content-high window.
            if (noti_model.getNotiType() != null && noti_model.getNotiType().equalsIgnoreCase("banner")) {
                WindowManager.LayoutParams lp = new WindowManager.LayoutParams();
                lp.copyFrom(detail_dialog.getWindow().getAttributes());
                lp.width = WindowManager.LayoutParams.MATCH_PARENT;
                lp.height = WindowManager.LayoutParams.MATCH_PARENT;
                detail_dialog.getWindow().setAttributes(lp);

            } else {
                final float scale = getResources().getDisplayMetrics().density;
                // Converts 180 dp to pixels, with +0.5 rounding to the nearest pixel. At density
                // 2.0 this is 360 pixels, at 1.5 it is 270.
                int pixels200 = (int) (180 * scale + 0.5f);
                LinearLayout.LayoutParams imgParams = new LinearLayout.LayoutParams(
                        LinearLayout.LayoutParams.WRAP_CONTENT, pixels200);//height is pixel of 180 dpi
                imgParams.gravity = Gravity.CENTER_HORIZONTAL | Gravity.CENTER_VERTICAL;
                imgNoti.setLayoutParams(imgParams);

                int screenSize = getResources().getConfiguration().screenLayout & Configuration.SCREENLAYOUT_SIZE_MASK;
                // On large screens the button gets a raw 30-pixel height. The scroll area gets
                // height 0 and weight 0.7, so the weight decides its height.
                if (screenSize == Configuration.SCREENLAYOUT_SIZE_LARGE) {
                    LinearLayout.LayoutParams imgLinearParams = new LinearLayout.LayoutParams(
                            LinearLayout.LayoutParams.WRAP_CONTENT, 30);//height in pixel
                    imgLinearParams.gravity = Gravity.CENTER_HORIZONTAL | Gravity.CENTER_VERTICAL;
                    btnUrl.setLayoutParams(imgLinearParams);

                    LinearLayout.LayoutParams scrollParam = new LinearLayout.LayoutParams(
                            LinearLayout.LayoutParams.MATCH_PARENT, 0);

                    scrollParam.weight = (float) 0.7;
                    scroll.setLayoutParams(scrollParam);
                }

                WindowManager.LayoutParams lp = new WindowManager.LayoutParams();
                lp.copyFrom(detail_dialog.getWindow().getAttributes());
                lp.width = WindowManager.LayoutParams.MATCH_PARENT;
                lp.height = WindowManager.LayoutParams.WRAP_CONTENT;
                detail_dialog.getWindow().setAttributes(lp);
            }
        } catch (Exception e) {
            Log.e("HomeActivity", e.toString());
        }
    }

}
