package com.belvozo.igranthgurbanishare.Activities;

import android.app.Dialog;
import android.content.Intent;
import android.content.res.Configuration;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Build;
import android.util.Base64;
import android.util.Log;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.view.animation.Animation;
import android.webkit.WebChromeClient;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.ScrollView;
import android.widget.Switch;
import android.widget.TextView;
import com.loopj.android.http.AsyncHttpClient;
import com.loopj.android.http.JsonHttpResponseHandler;
import com.belvozo.igranthgurbanishare.CastTestActivity;
import com.belvozo.igranthgurbanishare.Constants.Constant;
import com.belvozo.igranthgurbanishare.Model.MyInterface;
import com.belvozo.igranthgurbanishare.Model.Notification_Model;
import com.belvozo.igranthgurbanishare.Model.Online_Api;
import com.belvozo.igranthgurbanishare.R;
import com.belvozo.igranthgurbanishare.Utility.MyPreference;
import com.belvozo.igranthgurbanishare.downloader.db.OnlineDao;
import com.squareup.picasso.Picasso;

import cz.msebera.android.httpclient.Header;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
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
 * Home screen that fetches notifications from the home banner API, shows the current banner in a
 * dialog and lists all notifications in a slide-in panel with a settings panel.
 */
public class HomeActivity extends CastTestActivity implements AdapterView.OnItemClickListener, View.OnClickListener, MyInterface {


    //region // Variable Declaration

    private LinearLayout linearTop, linearAllNotification, linearWebView, linearSetting;
    private TextView txtTitle;
    private TextView txtOk;
    private WebView webView;

    private Animation slideOpen, bottomUp, bottomDown;

    private Dialog detail_dialog, list_dialog;
    int top_color;


    MyPreference myPreference;
    private OnlineDao onlineDao;

    int i;

    AsyncHttpClient client;

    boolean isDataReceived = false;
    private boolean dataUpdated;
    private ImageView imgSetting;
    private ListView listNoti;
    //endregion


    private void callNotification(final List<Notification_Model> modelList, final boolean show_dialog, final boolean show_more) {

        // This is reset on each call. It becomes true only when some item's id exceeds the stored
        // notification id.
        dataUpdated = false;
        client = new AsyncHttpClient();
        // The timeout is in milliseconds, so 15000 is 15 seconds.
        client.setTimeout(15000);

        List<Online_Api> homeAPiUrl = new ArrayList<>();
        String home_banner_Url = "";

        homeAPiUrl = onlineDao.Getdata(Constant.HOME_BANNER);

        // A stored entry with an empty URL stops here before any request is made.
        if (homeAPiUrl != null && homeAPiUrl.size() > 0) {

            home_banner_Url = homeAPiUrl.get(0).getUrl();
            if (home_banner_Url.equalsIgnoreCase("") || home_banner_Url.length() <= 0) {
                return;
            }
        }

        Log.e("HomeActivity", "Notiifcation Url== " + home_banner_Url);
        client.get(HomeActivity.this, home_banner_Url, new JsonHttpResponseHandler() {
            @Override
            public void onSuccess(int statusCode, Header[] headers, JSONObject response) {
                super.onSuccess(statusCode, headers, response);

                isDataReceived = true;

                Notification_Model homeBanner = new Notification_Model();
                // The caller's list is emptied and refilled in place, so it holds only this
                // response's items.
                modelList.clear();

                try {
                    // Any missing key throws and ends the loop. Items parsed before that stay in
                    // the list and the display steps below still run.
                    final JSONArray homeArray = response.getJSONArray("API HOME BANNER");
                    for (int i = 0; i < homeArray.length(); i++) {

                        JSONObject jsonObject = homeArray.getJSONObject(i);
                        String title = jsonObject.getString("title");

                        String showhome = jsonObject.getString("show_home");

                        String illahi_jyot = jsonObject.getString("text");
                        String image_url = jsonObject.getString("image");

                        String start_date = jsonObject.getString("start_date");
                        String endDate = jsonObject.getString("expire_date");
                        int counter = jsonObject.getInt("how_many_time");
                        String url = jsonObject.getString("url");
                        String url_title = jsonObject.getString("url_title");
                        final int id = jsonObject.getInt("id");
                        String share_status = jsonObject.getString("share");
                        String link_type = jsonObject.getString("link_type");
                        String noti_type = jsonObject.getString("type");
                        String more_Detail = jsonObject.getString("more_detail");

                        Notification_Model homeNoti = new Notification_Model();
                        homeNoti.setTitle(title);
                        homeNoti.setDesc(illahi_jyot);
                        homeNoti.setImage(image_url);
                        homeNoti.setStart_Date(start_date);
                        homeNoti.setEndDate(endDate);
                        homeNoti.setShow_Times(counter);
                        homeNoti.setId(id);
                        homeNoti.setUrl(url);
                        homeNoti.setUrlTitle(url_title);
                        homeNoti.setShare(share_status);
                        homeNoti.setLinkType(link_type);
                        homeNoti.setNotiType(noti_type);
                        homeNoti.setMoreDetail(more_Detail);

                        modelList.add(homeNoti);

                        Log.e("HomeActivity", "ID value online is== " + id + " Databse Id value is===" + myPreference.getNotificationID());

                        // In show_more mode the list is only filled. No images are downloaded and
                        // the stored id is not changed.
                        if (!show_more) {
                            if (showhome.equalsIgnoreCase("yes")) {
                                // The home image is downloaded only when nothing is saved yet or
                                // the incoming id is higher than the saved one.
                                if (myPreference.getHomeNotification() == null) {
                                    new downloadImageHome(homeNoti).execute();
                                } else if (myPreference.getHomeNotification().getId() < id) {
                                    new downloadImageHome(homeNoti).execute();
                                }
                                // homeBanner ends up as the last item marked show_home "yes". If
                                // there is none, it stays an empty model.
                                homeBanner = homeNoti;
                            }


                            // The stored id rises to the largest id seen so far in response order,
                            // so a later, smaller id cannot lower it. With stored 5 and ids 7 then
                            // 6, 7 is saved and dataUpdated stays true.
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

                if (show_more) {
                    linearAllNotification.setVisibility(View.VISIBLE);
                    linearAllNotification.startAnimation(slideOpen);
                    listNoti.setAdapter(new NotificationAdapter(HomeActivity.this, modelList));
                } else {

                    // The automatic dialog appears only when the caller did not ask for one and
                    // the user's show-home setting is on.
                    if (!show_dialog) {
                        if (myPreference.getShowHome()) {
                            // false selects the dated, counted display path of the dialog.
                            showNotificationDetailDialog(false, homeBanner, modelList);
                        }
                    }


                    // Once any id is new, images are downloaded for every item in the list, not
                    // only for the new ones.
                    if (dataUpdated) {
                        for (int k = 0; k < modelList.size(); k++) {

                            // On SDK 11 and later the downloads run in parallel on the pool. Plain
                            // execute() there runs tasks one after another.
                            if (Build.VERSION.SDK_INT >= 11) {
                                new downloadImage(modelList.get(k)).executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR);
                            } else {
                                new downloadImage(modelList.get(k)).execute();
                            }


                        }
                    }
                }


            }

            // Failures are ignored. isDataReceived keeps its previous value and nothing is shown.
            @Override
            public void onFailure(int statusCode, Header[] headers, Throwable throwable, JSONObject errorResponse) {
                super.onFailure(statusCode, headers, throwable, errorResponse);


            }
        });
    }

    /**
     * With show_dialog false, the dialog is gated by start and end dates and by the show count.
     * With true, it is shown at once with the more detail text appended.
     */
    private void showNotificationDetailDialog(boolean show_dialog, final Notification_Model noti_model, final List<Notification_Model> modelList) {

        detail_dialog = new Dialog(HomeActivity.this);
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
        final ScrollView scrollView = (ScrollView) detail_dialog.findViewById(R.id.scroll);


        linearTop.setBackgroundColor(top_color);

        imgShare.setVisibility(View.GONE);

        try {

            if (!show_dialog) {
                if (noti_model != null) {
                    try {

                        // Without both dates the method returns before any button listener is
                        // attached, so the dialog is neither shown nor wired.
                        if (noti_model.getEnd_Date() == null || noti_model.getEnd_Date().length() <= 0
                                || noti_model.getStart_Date() == null || noti_model.getStart_Date().length() <= 0) {
                            return;
                        }

                        String date_string = noti_model.getEnd_Date();
                        //Instantiating the SimpleDateFormat class
                        SimpleDateFormat formatter = new SimpleDateFormat("dd-MM-yyyy");
                        //Parsing the given String to Date object
                        Date date = formatter.parse(date_string);
                        Date dateStart = formatter.parse(noti_model.getStart_Date());

                        Date d1 = Calendar.getInstance().getTime();


                        SimpleDateFormat currentFormat = new SimpleDateFormat("dd-MM-yyyy");

                        String current_date = currentFormat.format(d1);

                        // Formatting today and parsing it back drops the time of day, so
                        // currentDate is today's midnight and the checks below compare whole days
                        // only.
                        Date currentDate = currentFormat.parse(current_date);


                        if (noti_model.getUrlTitle() != null && noti_model.getUrlTitle().length() > 0 && !noti_model.getUrlTitle().equalsIgnoreCase("")) {
                            btnUrl.setText(noti_model.getUrlTitle());
                        } else {
                            btnUrl.setVisibility(View.GONE);
                        }

                        txtTitle.setText(noti_model.getTitle());
                        txtDesc.setText(noti_model.getDesc());

                        if (noti_model.getBitmap() == null) {
                            Picasso.with(HomeActivity.this).load(noti_model.getImage()).into(imgNoti);
                        } else {
                            imgNoti.setImageBitmap(decodeBase64(noti_model.getBitmap()));
                        }


                        // A show count of 0 means no limit: the dialog shows on every call within
                        // the date range and the shown counter is left unchanged.
                        if (noti_model.getShow_TIme() == 0) {
                            // after() and before() are strict, so the dialog never shows on the
                            // start or the end day itself. A banner running from day 1 to day 3
                            // shows only on day 2.
                            if (currentDate.after(dateStart) && currentDate.before(date)) {
                                detail_dialog.show();
                            }
                        } else if (currentDate.after(dateStart) && currentDate.before(date)
                                && myPreference.getShownTimes() < noti_model.getShow_TIme()) {

                            long timeValue = myPreference.getTodayShowTime();

                            // A stored time of 0 means the dialog has never been shown. It is
                            // shown at once and the counter and time are saved.
                            if (timeValue != 0) {
                                Log.e("HomeActivity", "Saved Time is== " + timeValue);
                                Date saved_Cuurent_date = new Date(timeValue);
                                Date current_time_date = new Date();

                                long diff = current_time_date.getTime() - saved_Cuurent_date.getTime();

                                long hours = TimeUnit.MILLISECONDS.toHours(diff);
                                // Show at most once per day
                                if (hours >= 23) {
                                    Log.e("HomeActivity", "Valid Date.. Showing Dialog.. Time DIffrence is greator than 23 hours");
                                    detail_dialog.show();
                                    myPreference.saveShownTime(myPreference.getShownTimes() + 1);
                                    myPreference.setTodayShowTime(current_time_date.getTime());
                                }

                            } else {
                                try {
                                    detail_dialog.show();
                                    myPreference.saveShownTime(myPreference.getShownTimes() + 1);
                                    Date current_Date = new Date();
                                    myPreference.setTodayShowTime(current_Date.getTime());
                                } catch (Exception e) {
                                    Log.e("HomeActivity", e.toString());
                                }
                            }
                        } else {
                            Log.e("HomeActivity", "Invalid Date");
                        }
                    } catch (ParseException e) {
                        Log.e("HomeActivity", e.toString());
                    }
                }

            } else {
                if (noti_model != null) {
                    txtTitle.setText(noti_model.getTitle());

                    // The short description and the more detail text are joined by a newline.
                    txtDesc.setText(noti_model.getDesc() + "\n" + noti_model.getMoreDetail());

                    if (noti_model.getBitmap() == null) {
                        Picasso.with(HomeActivity.this).load(noti_model.getImage()).into(imgNoti);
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
            }

            btnUrl.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // "internal" links open in the in-app WebView and hide the list, and
                    // "external" links open the browser. Any other type does nothing and leaves
                    // the dialog open.
                    if (noti_model.getLinkType().equalsIgnoreCase("internal")) {

                        linearAllNotification.setVisibility(View.GONE);
                        linearWebView.setVisibility(View.VISIBLE);

                        webView.getSettings().setJavaScriptEnabled(true);

                        webView.getSettings().setBuiltInZoomControls(true);
                        webView.getSettings().setDisplayZoomControls(false);
                        webView.getSettings().setDomStorageEnabled(true);

                        webView.setBackgroundColor(Color.TRANSPARENT);
                        webView.getSettings().setLoadWithOverviewMode(true);
                        webView.getSettings().setUseWideViewPort(true);


                        webView.setWebChromeClient(new WebChromeClient() {
                            @Override
                            public void onProgressChanged(WebView view, int progress) {
                                super.onProgressChanged(view, progress);

                                // The WebView is made visible only when loading reaches 100
                                // percent.
                                if (progress == 100) {
                                    webView.setVisibility(View.VISIBLE);
                                }
                            }
                        });

                        // A plain WebViewClient keeps followed links inside the WebView instead of
                        // handing them to the browser.
                        webView.setWebViewClient(new WebViewClient());
                        webView.loadUrl(noti_model.getUrl());
                        detail_dialog.cancel();

                    } else if (noti_model.getLinkType().equalsIgnoreCase("external")) {

                        Intent browserIntent = new Intent(Intent.ACTION_VIEW, Uri.parse(noti_model.getUrl()));
                        startActivity(browserIntent);
                        detail_dialog.cancel();
                    }
                }
            });

            txtOk.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    detail_dialog.cancel();
                }
            });


            txtMore.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Expired entries are pruned first. The stored list is shown if it has items,
                    // otherwise the list from the last fetch.
                    sortNotificationList();
                    List<Notification_Model> notificationList = myPreference.getNotifications();
                    if (notificationList != null && notificationList.size() > 0) {
                        listNoti.setAdapter(new NotificationAdapter(HomeActivity.this, notificationList));
                        linearAllNotification.setVisibility(View.VISIBLE);
                        linearAllNotification.startAnimation(slideOpen);
                    } else {
                        if (modelList != null && modelList.size() > 0) {
                            listNoti.setAdapter(new NotificationAdapter(HomeActivity.this, modelList));
                            linearAllNotification.setVisibility(View.VISIBLE);
                            linearAllNotification.startAnimation(slideOpen);
                        }
                    }
                    detail_dialog.cancel();
                }
            });


            // Any open list dialog is closed so the detail dialog stands alone.
            if (list_dialog != null) {
                list_dialog.cancel();
            }


            // "banner" notifications fill the whole window. Other types get a fixed image height
            // and a full-width, content-high window.
            if (noti_model.getNotiType() != null && noti_model.getNotiType().equalsIgnoreCase("banner")) {
                WindowManager.LayoutParams layoutParams = new WindowManager.LayoutParams();
                layoutParams.copyFrom(detail_dialog.getWindow().getAttributes());

                layoutParams.width = WindowManager.LayoutParams.FILL_PARENT;
                layoutParams.height = WindowManager.LayoutParams.FILL_PARENT;
                detail_dialog.getWindow().setAttributes(layoutParams);
            } else {
                // This converts 180 dp to pixels, rounded to nearest. At density 2.0: 180 * 2 +
                // 0.5 = 360.5, which becomes 360 px.
                int height = (int) (180 * getResources().getDisplayMetrics().density + 0.5f);
                LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, height);
                layoutParams.gravity = Gravity.CENTER;
                imgNoti.setLayoutParams(layoutParams);

                //FOr Tablets
                if ((getResources().getConfiguration().screenLayout & Configuration.SCREENLAYOUT_SIZE_MASK) == Configuration.SCREENLAYOUT_SIZE_LARGE) {

                    LinearLayout.LayoutParams layoutParams_smll = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, 30);
                    layoutParams_smll.gravity = Gravity.CENTER;
                    btnUrl.setLayoutParams(layoutParams_smll);

                    LinearLayout.LayoutParams layoutParamsScroll = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.FILL_PARENT, 0);
                    layoutParamsScroll.weight = (float) 0.7;
                    scrollView.setLayoutParams(layoutParamsScroll);
                }


                WindowManager.LayoutParams layoutParams_small = new WindowManager.LayoutParams();

                layoutParams_small.copyFrom(detail_dialog.getWindow().getAttributes());

                layoutParams_small.width = WindowManager.LayoutParams.FILL_PARENT;
                layoutParams_small.height = WindowManager.LayoutParams.WRAP_CONTENT;
                detail_dialog.getWindow().setAttributes(layoutParams_small);
            }
        } catch (Exception e) {
            Log.e("HomeActivity", e.toString());
        }

    }


    /**
     * This is a blocking network read and must run off the main thread. It returns null when the
     * stream is not a decodable image.
     */
    public Bitmap getBitmapFromURL(String src) throws IOException {

        URL url = new URL(src);
        HttpURLConnection connection = (HttpURLConnection) url.openConnection();
        connection.setDoInput(true);
        connection.connect();
        InputStream input = connection.getInputStream();
        Bitmap myBitmap = BitmapFactory.decodeStream(input);
        return myBitmap;

    }

    /**
     * Downloads the image and re-encodes it as JPEG at quality 100. Base64.DEFAULT inserts line
     * breaks, and the result is null when the image cannot be decoded.
     */
    public String encodeTobase64(String image) throws IOException {
        Bitmap immagex = getBitmapFromURL(image);
        if (immagex != null) {
            ByteArrayOutputStream baos = new ByteArrayOutputStream();
            immagex.compress(Bitmap.CompressFormat.JPEG, 100, baos);
            byte[] b = baos.toByteArray();
            String imageEncoded = Base64.encodeToString(b, Base64.DEFAULT);

            Log.d("Image Log:", imageEncoded);
            return imageEncoded;
        } else {
            return null;
        }
    }

    /**
     * Flag 0 is Base64.DEFAULT. Returns null when the bytes are not an image, and throws
     * IllegalArgumentException on malformed Base64.
     */
    public static Bitmap decodeBase64(String input) {
        byte[] decodedByte = Base64.decode(input, 0);
        return BitmapFactory
                .decodeByteArray(decodedByte, 0, decodedByte.length);
    }

    /**
     * Removes stored notifications whose end date is before today and then keeps at most the last
     * 10 stored entries.
     */
    private void sortNotificationList() {

        List<Notification_Model> notificationModelList = myPreference.getNotifications();

        if (notificationModelList != null && notificationModelList.size() > 0) {

            for (int i = 0; i < notificationModelList.size(); i++) {

                String date_string = notificationModelList.get(i).getEnd_Date();

                // Entries without an end date never expire here.
                if (date_string != null && !date_string.equalsIgnoreCase("")) {

                    //Instantiating the SimpleDateFormat class
                    SimpleDateFormat formatter = new SimpleDateFormat("dd-MM-yyyy");
                    //Parsing the given String to Date object
                    Date date = null;
                    try {
                        date = formatter.parse(date_string);


                        Date d1 = Calendar.getInstance().getTime();


                        SimpleDateFormat currentFormat = new SimpleDateFormat("dd-MM-yyyy");

                        String current_date = currentFormat.format(d1);

                        Date currentDate = currentFormat.parse(current_date);

                        //Comparing Date,If Already expired the delete this Noitifcation
                        if (date.before(currentDate)) {
                            Log.e("HomeActivity", "Notiifcationn Date Expires");
                            // The removal goes to the preference store, while the loop keeps
                            // walking the list read at the start.
                            myPreference.removeNotification(notificationModelList.get(i));

                        }
                    } catch (ParseException e) {
                        e.printStackTrace();
                    }

                }
            }
            // Keep only the last 10 notifications
            if (notificationModelList.size() > 10) {

                // Keeps the tail of the list in its stored order. With 14 entries, subList(4, 14)
                // keeps the last 10.
                List<Notification_Model> trimedList = notificationModelList.subList(Math.max(notificationModelList.size() - 10, 0), notificationModelList.size());
                myPreference.saveNotifications(trimedList);
            }

        }
    }

    /**
     * Binds the show-home switch to the stored setting and saves each change at once. Also wires
     * the settings panel toggle.
     */
    private void initNotiSettings() {
        final Switch aSwitch = (Switch) findViewById(R.id.showHome);

        if (myPreference.getShowHome()) {
            aSwitch.setChecked(true);
        } else {
            aSwitch.setChecked(false);
        }

        // Touching the list hides an open settings panel. Returning false lets the list still
        // scroll and take clicks.
        listNoti.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View view, MotionEvent motionEvent) {
                if (linearSetting.getVisibility() == View.VISIBLE) {
                    linearSetting.setVisibility(View.GONE);
                    linearSetting.startAnimation(bottomDown);
                }
                return false;
            }
        });

        imgSetting.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (linearSetting.getVisibility() == View.VISIBLE) {
                    linearSetting.setVisibility(View.GONE);
                    linearSetting.startAnimation(bottomDown);
                } else {
                    linearSetting.setVisibility(View.VISIBLE);
                    linearSetting.startAnimation(bottomUp);
                }
            }
        });

        aSwitch.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if (isChecked) {

                    myPreference.saveShowHome(true);
                } else {
                    myPreference.saveShowHome(false);
                }
            }
        });

    }

}
