package com.belvozo.igranthgurbanishare.Activities;

import android.annotation.SuppressLint;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.AsyncTask;
import android.util.Base64;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.CompoundButton;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.Switch;
import android.widget.TextView;
import android.widget.Toast;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;
import androidx.viewpager.widget.ViewPager;
import com.google.android.material.tabs.TabLayout;
import com.belvozo.igranthgurbanishare.Adapters.SectionsPagerAdapter;
import com.belvozo.igranthgurbanishare.CastTestActivity;
import com.belvozo.igranthgurbanishare.Constants.Constant;
import com.belvozo.igranthgurbanishare.Fragments.Fragment_About;
import com.belvozo.igranthgurbanishare.Fragments.Fragment_Hukamnaama_copy;
import com.belvozo.igranthgurbanishare.Fragments.Fragment_Sikhism;
import com.belvozo.igranthgurbanishare.Model.MyInterface;
import com.belvozo.igranthgurbanishare.Model.Notification_Model;
import com.belvozo.igranthgurbanishare.Model.Online_Api;
import com.belvozo.igranthgurbanishare.R;
import com.belvozo.igranthgurbanishare.Utility.MyPreference;
import com.belvozo.igranthgurbanishare.downloader.db.OnlineDao;
import com.belvozo.igranthgurbanishare.util.Common;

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

/**
 * The static view fields below are reachable from other classes and hold the views of whichever
 * instance assigned them last.
 */
@SuppressLint("CutPasteId")
public class HomeActivity_backup extends CastTestActivity implements AdapterView.OnItemClickListener, View.OnClickListener , MyInterface {

    @SuppressLint("StaticFieldLeak")
    public static ImageView iv_playpause;


    @SuppressLint("StaticFieldLeak")
    public static ImageView imgSearch, imgFav, imgMenu;
    @SuppressLint("StaticFieldLeak")
    public static TextView tv_tilte;
    @SuppressLint("StaticFieldLeak")
    public static TabLayout tabLayout;
    public static ViewPager viewPager;
    public static boolean isStoped;
    public static boolean onCreateCalled = false, onResumeCalled;
    private LinearLayout DialogOptions;
    private Animation bottomDown;
    private Animation bottomUp;
    SectionsPagerAdapter pagerAdapter;
    DrawerLayout drawerLayout;
    FrameLayout fragment_container;
    Common common;
    int stausColor;
    MyPreference myPreference;
    int i;
    private ImageView imgSetting;
    private LinearLayout linearSetting;
    private ListView listNoti;
    private OnlineDao onlineDao;
    private ProgressBar progressBar;
    private TextView tv_Message;
    public boolean HukamnaamaOpend = false;
    public boolean SikhismOpened = false;

    /**
     * This does blocking network I/O on the calling thread, so it must run off the main thread;
     * Android rejects network calls made on the main thread. It returns null when the stream does
     * not decode as an image.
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


    public String encodeTobase64(String url) throws IOException {
        Bitmap image = getBitmapFromURL(url);
        if (image != null) {
            ByteArrayOutputStream baos = new ByteArrayOutputStream();
            // Re-encoded as JPEG at quality 100, so any transparency in the source is lost.
            // Base64.DEFAULT output contains line breaks.
            image.compress(Bitmap.CompressFormat.JPEG, 100, baos);
            byte[] imageBytes = baos.toByteArray();
            String encodedImage = Base64.encodeToString(imageBytes, Base64.DEFAULT);
            Log.d("Image Log:", encodedImage);
            return encodedImage;
        }
        // Null means the download produced no decodable image.
        return null;
    }

    public static Bitmap decodeBase64(String input) {
        // Flag 0 is Base64.DEFAULT. Input that is not valid Base64 throws
        // IllegalArgumentException. Bytes that are not an image make decodeByteArray return null.
        byte[] decodedBytes = Base64.decode(input, 0);
        return BitmapFactory.decodeByteArray(decodedBytes, 0, decodedBytes.length);
    }

    // Drops expired notifications and keeps only the latest ten
    private void sortNotificationList() {
        List<Notification_Model> notifications = myPreference.getNotifications();
        if (notifications != null && notifications.size() > 0) {
            for (int i = 0; i < notifications.size(); i++) {
                String end_Date = notifications.get(i).getEnd_Date();
                // Entries with a null or empty end date never expire here.
                if (end_Date != null && !end_Date.equalsIgnoreCase("")) {
                    SimpleDateFormat format = new SimpleDateFormat("dd-MM-yyyy");
                    try {
                        Date endDate = format.parse(end_Date);
                        Date now = Calendar.getInstance().getTime();
                        SimpleDateFormat todayFormat = new SimpleDateFormat("dd-MM-yyyy");
                        // Formatting and re-parsing "now" cuts it to midnight today, so an end
                        // date equal to today is not before it and the entry survives until the
                        // day is over; only dates from yesterday or earlier are removed.
                        if (endDate.before(todayFormat.parse(todayFormat.format(now)))) {
                            Log.e("HomeActivity", "Notiifcationn Date Expires");
                            myPreference.removeNotification(notifications.get(i));
                        }
                    } catch (ParseException e) {
                        e.printStackTrace();
                    }
                }
            }
            // The ten kept are the last ten positions of the list read at the start, so with 14
            // entries subList(4, 14) keeps indices 4 to 13 and drops the first four.
            if (notifications.size() > 10) {
                List<Notification_Model> latest = notifications.subList(Math.max(notifications.size() - 10, 0), notifications.size());
                myPreference.saveNotifications(latest);
            }
        }
    }

    private void initNotiSettings() {
        Switch showHomeSwitch = (Switch) findViewById(R.id.showHome);
        // The switch shows the stored value before its listener is attached below, so this initial
        // setChecked does not write the preference back.
        if (myPreference.getShowHome()) {
            showHomeSwitch.setChecked(true);
        } else {
            showHomeSwitch.setChecked(false);
        }

        // Any touch on the notification list closes the settings panel if it is open. Returning
        // false lets the list still scroll and handle clicks.
        listNoti.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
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

        showHomeSwitch.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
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

    public class HomeAdapter extends BaseAdapter {

        List<String> list, Desc_list;
        LayoutInflater inflater;
        /**
         * One icon per menu entry, indexed by position, so this array must stay as long as list
         * and Desc_list (nine each).
         */
        int[] images = {R.drawable.book, R.drawable.table_radio, R.drawable.podcast, R.drawable.offline, R.drawable.khanda_white,
                R.drawable.khanda_white, R.drawable.settings, R.drawable.about, R.drawable.dnd};
        Context context;


        public HomeAdapter(Context context) {
            this.inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            this.context = context;
            Populate_List();
        }


        /**
         * The order of this list fixes what each position does in the click listener below (0
         * search, 1 radio, 2 podcast, 3 offline, 4 Sikhism, 5 Hukamnama, 6 settings, 7 about, 8
         * ads). Reordering or adding an entry means changing Desc_list, images and those branches
         * together.
         */
        public void Populate_List() {
            list = new ArrayList<>();
            list.clear();

            list.add("iGranth - Guru Granth Sahib");
            list.add("Radio");
            list.add("Podcast");
            list.add("Offline");
            list.add("Sikhisim");
            list.add("Hukamnama");
            list.add("Settings");
            list.add("About");
            list.add("Ads Remove");


            Populate_Desc_List();
        }

        /**
         * Must hold the same number of entries as list, because getView reads both with the same
         * position.
         */
        public void Populate_Desc_List() {

            Desc_list = new ArrayList<>();
            Desc_list.clear();

            Desc_list.add("Complete Saroop Shri Guru Granth Sahib Ji and Some Other Bani's With Translate.");
            Desc_list.add("All Punjabi Radio." + System.getProperty("line.separator") + "Play and Record all your Favorite Station");
            Desc_list.add("Gurbani, Shabad, Nitnem, Gazal, Quwali, Song, Etc \nListen and Download");
            Desc_list.add("Recording and Download \nListen Radio Recording and Download without Internet");
            Desc_list.add("Basic Information about Sikhism");
            Desc_list.add("Hukamnama Darbar Sahib Amritsar");
            Desc_list.add("Settings");
            Desc_list.add("About");
            Desc_list.add("Ads Remove");


        }

        @Override
        public int getCount() {
            return list.size();
        }

        @Override
        public Object getItem(int position) {
            return list.get(position);
        }

        @Override
        public int getViewTypeCount() {
            // Returning the row count here, and the position from getItemViewType, gives every row
            // its own view type, so a recycled view only ever comes back to the same position.
            return getCount();
        }

        @Override
        public View getView(final int position, View view, ViewGroup parent) {

            ViewHolder viewHolder;

            if (view == null) {
                view = inflater.inflate(R.layout.home_row, parent, false);
                viewHolder = new ViewHolder();
                viewHolder.tv_item = (TextView) view.findViewById(R.id.tv_radio_name);
                viewHolder.tv_Desc = (TextView) view.findViewById(R.id.tv_category_name);
                viewHolder.iv_item = (ImageView) view.findViewById(R.id.iv_radio);
                viewHolder.relativeList = (RelativeLayout) view.findViewById(R.id.relative_list);
                view.setTag(viewHolder);
            } else {
                viewHolder = (ViewHolder) view.getTag();
            }

            // The background colour is set again on every bind, so recycled rows pick up the
            // current stausColor.
            viewHolder.relativeList.setBackgroundColor(stausColor);

            viewHolder.tv_item.setText(list.get(position));
            viewHolder.tv_Desc.setText(Desc_list.get(position));

            viewHolder.iv_item.setImageDrawable(getResources().getDrawable(images[position]));

            // A new listener is attached on every bind, and the final position it captures picks
            // the action.
            viewHolder.relativeList.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (position == 1) {
                        if (common.isNetworkConnected()) {

                            Constant.CURRENT_TYPE = "Radio";
                            tabLayout.setVisibility(View.VISIBLE);
                            viewPager.setVisibility(View.VISIBLE);
                            tabLayout.setVisibility(View.VISIBLE);
                            SetupPager(0);
                        } else {
                            Toast.makeText(HomeActivity_backup.this, "No internet connection", Toast.LENGTH_SHORT).show();
                        }
                    } else if (position == 2) {
                        if (common.isNetworkConnected()) {
                            tabLayout.setVisibility(View.VISIBLE);
                            Constant.CURRENT_TYPE = "Podcast";
                            viewPager.setVisibility(View.VISIBLE);
                            tabLayout.setVisibility(View.VISIBLE);
                            SetupPodacstPager(0);
                        } else {
                            Toast.makeText(HomeActivity_backup.this, "No internet connection", Toast.LENGTH_SHORT).show();
                        }
                    } else if (position == 3) {
                        tabLayout.setVisibility(View.VISIBLE);
                        Constant.CURRENT_TYPE = "Offline";
                        viewPager.setVisibility(View.VISIBLE);
                        tabLayout.setVisibility(View.VISIBLE);
                        SetupOfflinePager(0);
                    } else if (position == 6) {
                        // The static flags are set before startActivity, so they already hold
                        // these values when this activity is paused and later resumed.
                        onCreateCalled = true;
                        onResumeCalled = false;
                        Intent intet = new Intent(HomeActivity_backup.this, BaniSettings.class);

                        // The value of isHome depends on whether the pager currently holds exactly
                        // seven pages.
                        if (pagerAdapter.getCount() == 7) {
                            intet.putExtra("isHome", true);
                        } else {
                            intet.putExtra("isHome", false);
                        }
                        startActivity(intet);

                    } else if (position == 7) {
                        CreateFragment(new Fragment_About());
                    } else if (position == 8) {
                        // The main activity replaces this one; finish removes this one from the
                        // back stack.
                        startActivity(new Intent(HomeActivity_backup.this, MainActivity.class));
                        finish();
                    } else if (position == 0) {
                        onResumeCalled = false;
                        onCreateCalled = true;
                        startActivity(new Intent(HomeActivity_backup.this, Activity_Search.class));

                    } else if (position == 4) {
                        drawerLayout.closeDrawer(Gravity.LEFT);
                        // The flag stops repeated taps from stacking more than one Sikhism
                        // fragment. While it is open, the search, favourite and menu buttons are
                        // disabled.
                        if (!SikhismOpened) {
                            imgFav.setEnabled(false);
                            imgSearch.setEnabled(false);
                            imgMenu.setEnabled(false);
                            SikhismOpened = true;
                            FragmentManager fragmentManager = getSupportFragmentManager();
                            FragmentTransaction ft = fragmentManager.beginTransaction();
                            SetFrameVisible(true);
                            lockDrawer();
                            ft.setCustomAnimations(R.anim.enter_transition, R.anim.enter_transition);
                            ft.add(R.id.fragment_container, new Fragment_Sikhism()).addToBackStack("fragment");

                            ft.commit();
                        }
                    } else if (position == 5) {

                        drawerLayout.closeDrawer(Gravity.LEFT);
                        // The flag is set only once the network check passes, so a tap made while
                        // offline can be retried later.
                        if (!HukamnaamaOpend) {
                            if (new Common(HomeActivity_backup.this).isNetworkConnected()) {
                                HukamnaamaOpend = true;
                                FragmentManager fragmentManager = getSupportFragmentManager();
                                FragmentTransaction ft = fragmentManager.beginTransaction();
                                lockDrawer();
                                SetFrameVisible(true);
                                ft.setCustomAnimations(R.anim.enter_transition, R.anim.enter_transition);
                                ft.add(R.id.fragment_container, new Fragment_Hukamnaama_copy()).addToBackStack("fragment");
                                ft.commit();
                            } else {
                                Toast.makeText(HomeActivity_backup.this, "No Internet Connection Available", Toast.LENGTH_SHORT).show();

                            }
                        }
                    }
                }
            });

            viewHolder.relativeList.setOnTouchListener(new View.OnTouchListener() {
                @Override
                public boolean onTouch(View v, MotionEvent event) {
                    switch (event.getAction()) {
                        // A finger going down on any menu row hides DialogOptions. Returning false
                        // passes the touch on, so the row's click listener still fires.
                        case MotionEvent.ACTION_DOWN:
                            DialogOptions.setVisibility(View.GONE);
                            return false;
                    }
                    return false;
                }
            });


            return view;
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        public class ViewHolder {
            TextView tv_item, tv_Desc;
            ImageView iv_item;
            RelativeLayout relativeList;

        }

        @Override
        public int getItemViewType(int position) {
            return position;
        }
    }

    class OfflineRadioReceiver extends BroadcastReceiver {

        @Override
        public void onReceive(Context arg0, Intent intent) {
            // Each receiver acts only on its own action string and ignores any other intent it is
            // given.
            if (intent.getAction().equals("OFFLINE")) {

                iv_playpause.setVisibility(View.VISIBLE);
                iv_playpause.setImageResource(R.drawable.play_btn);
                tv_tilte.setVisibility(View.GONE);
                tv_Message.setVisibility(View.VISIBLE);
                tv_Message.setText("This Radio is offline");
                // Going offline marks playback as stopped in three places: Constant.IS_PLAYING,
                // this class's isStoped and PlayerBASSActivity.isStoped.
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
        public void onReceive(Context arg0, Intent intent) {
            if (intent.getAction().equals("CONNECTING_NOW")) {
                tv_tilte.setVisibility(View.GONE);
                tv_Message.setVisibility(View.VISIBLE);
                tv_Message.setText("Connecting....");
                progressBar.setVisibility(View.VISIBLE);
                iv_playpause.setVisibility(View.GONE);
            }
        }
    }

    class BufferingPodcastReceiver extends BroadcastReceiver {

        @Override
        public void onReceive(Context arg0, Intent intent) {
            if (intent.getAction().equals("BUFFERING_NOW_PODCAST")) {
                tv_tilte.setVisibility(View.GONE);
                tv_Message.setVisibility(View.VISIBLE);
                tv_Message.setText("Buffering...");
                progressBar.setVisibility(View.VISIBLE);
                iv_playpause.setVisibility(View.GONE);
            }
        }
    }

    class BufferingRadioReceiver extends BroadcastReceiver {

        @Override
        public void onReceive(Context arg0, Intent intent) {
            if (intent.getAction().equals("BUFFERING_NOW")) {
                // The percentage comes from the integer extra "buffer", so the broadcast must
                // carry extras.
                int i = intent.getExtras().getInt("buffer");
                tv_tilte.setVisibility(View.GONE);
                tv_Message.setVisibility(View.VISIBLE);
                tv_Message.setText("Buffering.." + i + "%");
                progressBar.setVisibility(View.VISIBLE);
                iv_playpause.setVisibility(View.GONE);
            }
        }
    }

    class PLayLevelReceiver extends BroadcastReceiver {
        @Override
        public void onReceive(Context arg0, Intent intent) {
            if (intent.getAction().equals("PLAYING_NOW")) {
                Log.e("HomeActivity", "recieved playing receiver");
                progressBar.setVisibility(View.GONE);
                iv_playpause.setVisibility(View.VISIBLE);
                tv_tilte.setVisibility(View.VISIBLE);
                tv_Message.setVisibility(View.GONE);

            }
        }
    }

    // Downloads the notification image and stores it as the home notification
    private class downloadImageHome extends AsyncTask<Void, Void, Void> {

        /**
         * This keeps its starting value if the download throws, and becomes null if the image
         * could not be decoded. Either way the notification is still saved, only without a bitmap.
         */
        String image_value = "";
        Notification_Model noti_model;

        downloadImageHome(Notification_Model noti_model) {
            this.noti_model = noti_model;
        }

        @Override
        protected Void doInBackground(Void... voids) {
            try {
                image_value = encodeTobase64(noti_model.getImage());
            } catch (IOException e) {
                Log.e("Homeee3333333333333", e.toString());
            }
            return null;
        }

        @Override
        protected void onPostExecute(Void aVoid) {
            super.onPostExecute(aVoid);
            try {
                if (image_value != "" && image_value != null && image_value.length() > 0) {
                    noti_model.setBitmap(image_value);
                    myPreference.saveHomeNotification(noti_model);
                    // The show time is reset to 0 whenever a home notification is saved, with or
                    // without an image.
                    myPreference.setTodayShowTime(0L);
                } else {
                    noti_model.setBitmap(null);
                    myPreference.saveHomeNotification(noti_model);
                    myPreference.setTodayShowTime(0L);
                }
            } catch (Exception e) {
            }
        }
    }

    // Downloads the notification image only for notifications not stored yet
    private class downloadImage extends AsyncTask<Void, Void, Void> {

        String image_value = "";
        Notification_Model noti_model;

        downloadImage(Notification_Model noti_model) {
            this.noti_model = noti_model;
        }

        @Override
        protected Void doInBackground(Void... voids) {
            // This check runs on the background thread. For a notification that is already stored,
            // nothing is downloaded, and onPostExecute still calls addNotification with a null
            // bitmap.
            if (myPreference.containNotification(noti_model)) {
                Log.e("HomeActivity", "Contains Notifications.. Therefore doesnot saving Image");
            } else {
                Log.e("HomeActivity", "Does not Contains Notifications.. Therefore saving Image");
                try {
                    image_value = encodeTobase64(noti_model.getImage());
                } catch (IOException e) {
                    Log.e("Home2222222222", e.toString());
                }
            }
            return null;
        }

        @Override
        protected void onPostExecute(Void aVoid) {
            super.onPostExecute(aVoid);
            try {
                if (image_value != "" && image_value != null && image_value.length() > 0) {
                    noti_model.setBitmap(image_value);
                    myPreference.addNotification(noti_model);
                } else {
                    noti_model.setBitmap(null);
                    myPreference.addNotification(noti_model);
                }
            } catch (Exception e) {
            }
        }
    }

    /**
     * Shows the list reference it was given, not a copy, so changes to that list appear after the
     * adapter is refreshed.
     */
    public class NotificationAdapter extends BaseAdapter {

        LayoutInflater inflater = (LayoutInflater) getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        List<Notification_Model> list;

        public NotificationAdapter(Context context, List<Notification_Model> list) {
            this.list = list;
        }

        @Override
        public int getCount() {
            return list.size();
        }

        @Override
        public Object getItem(int position) {
            return list.get(position);
        }

        @Override
        public View getView(final int position, View view, ViewGroup parent) {

            ViewHolder viewHolder;

            if (view == null) {
                view = inflater.inflate(R.layout.noti_row, parent, false);
                viewHolder = new ViewHolder();
                viewHolder.tv_item = (TextView) view.findViewById(R.id.txtTitle);
                viewHolder.txtDate = (TextView) view.findViewById(R.id.txtDate);
                viewHolder.iv_img = (ImageView) view.findViewById(R.id.imgNot);
                viewHolder.rel = (RelativeLayout) view.findViewById(R.id.rel);
                view.setTag(viewHolder);
            } else {
                viewHolder = (ViewHolder) view.getTag();
            }

            viewHolder.tv_item.setText(list.get(position).getTitle());
            viewHolder.txtDate.setText("Date: " + list.get(position).getStart_Date());

            viewHolder.rel.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Opens the detail dialog with true and no third argument for the tapped
                    // notification.
                    showNotificationDetailDialog(true, list.get(position), null);
                }
            });

            return view;
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        public class ViewHolder {
            ImageView iv_img;
            RelativeLayout rel;
            TextView tv_item;
            TextView txtDate;
        }
    }

    /**
     * WriteFiles runs off the main thread. The onlineDao read and the version check then run on
     * the main thread, after it finishes.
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

            List<Online_Api> online_apiList = onlineDao.Getdata(Constant.Radio_Search);
            // The version check uses the first stored Radio_Search row and is skipped when there
            // are no rows.
            if (online_apiList != null && online_apiList.size() > 0) {
                getVrsionRadio(online_apiList.get(0).getUpdate());
            }
        }
    }

}
