package com.belvozo.igranthgurbanishare.Activities;
import android.app.Dialog;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.AsyncTask;
import android.os.Build;
import android.os.Handler;
import android.os.Process;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;
import android.widget.Toast;
import androidx.drawerlayout.widget.DrawerLayout;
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
import com.belvozo.igranthgurbanishare.Model.Online_Api;
import com.belvozo.igranthgurbanishare.R;
import com.belvozo.igranthgurbanishare.Services.BassService;
import com.belvozo.igranthgurbanishare.Services.RadiophonyService;
import com.belvozo.igranthgurbanishare.Utility.MyPreference;
import com.belvozo.igranthgurbanishare.Utility.QuotePreference;
import com.belvozo.igranthgurbanishare.Utility.SleepCounter;
import com.belvozo.igranthgurbanishare.offline_music_player.fragments.LibraryFragment;
import com.belvozo.igranthgurbanishare.util.Common;
import com.un4seen.bass.BASS;
import java.util.ArrayList;
import java.util.List;
import java.util.TimerTask;
import java.util.concurrent.TimeUnit;

public class HomeActivity extends CastTestActivity implements AdapterView.OnItemClickListener, View.OnClickListener, MyInterface {

    public static ViewPager viewPager;
    public static ImageView imgSearch, imgMenu, imgFav;
    public static TabLayout tabLayout;
    public static long finalTime, startTime;
    SectionsPagerAdapter pagerAdapter;
    int i;
    private LinearLayout DialogOptions;

    int top_color, stausColor;
    /**
     * The constant reciever_playpause.
     */
    PlayPause reciever_playpause;
    closeMusic closeMusic;
    /**
     * The Drawer layout.
     */
    DrawerLayout drawerLayout;
    /**
     * The Relative list.
     */
    private RelativeLayout relative_list;
    /**
     * The String new app ver.
     */
    private String new_app_ver;
    /**
     * The Detail dialog.
     */
    private Dialog detail_dialog;
    private TextView tv_start_time, tv_total_time;
    /**
     * The constant onResumeCalled.
     */
    public static boolean onResumeCalled, onCreateCalled;
    /**
     * The Intent for service.
     */
    private Intent intentForService;
    /**
     * The Common.
     */
    Common common;
    /**
     * The Txt update.
     */
    TextView txtUpdate;
    /**
     * The Hukamnaama opend.
     */
    public boolean HukamnaamaOpend = false;
    /**
     * The Sikhism opened.
     */
    public boolean SikhismOpened = false;
    FrameLayout fragment_container;
    Handler myHandler;
    MyPreference myPreference;
    Animation anim;
    SeekBar seek_playback;


    /**
     * Runs WriteFiles off the main thread, then reads the saved Radio_Search rows and hands the
     * first row's update value to getVrsionRadio.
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
            // onPostExecute runs on the main thread, so this database read happens on the UI
            // thread after the background write has finished.
            List<Online_Api> list = onlineDao.Getdata(Constant.Radio_Search);
            if (list != null && list.size() > 0) {
                getVrsionRadio(list.get(0).getUpdate());
            }
        }

    }


    /**
     * The type Drawer adapter.
     */
    public class DrawerAdapter extends BaseAdapter {

        /**
         * Indexed by list position in getView, so this array must stay in the same order as
         * Populate_List and have at least as many entries (11 each), or getView throws
         * ArrayIndexOutOfBoundsException.
         */
        int[] images = {R.drawable.home, R.drawable.book, R.drawable.table_radio, R.drawable.podcast, R.drawable.offline, R.drawable.khanda_white, R.drawable.calendar, R.drawable.khanda_white, R.drawable.settings, R.drawable.about, R.drawable.dnd};
        LayoutInflater inflater;
        List<String> list;

        /**
         * The Context.
         */
        Context context;

        /**
         * Instantiates a new Drawer adapter.
         *
         * @param context the context
         */
        public DrawerAdapter(Context context) {
            this.inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            this.context = context;
            Populate_List();    /* Calling function for populate the list */

        }

        /**
         * Function to populate the list view
         */
        public void Populate_List() {
            list = new ArrayList<String>();

            list.clear();
            list.add("Home");
            list.add("iGranth - Search");
            list.add("Radio");
            list.add("Podcast");
            list.add("Offline");
            list.add("Sikhisim");
            list.add("Mool Nanakshahi Calender");
            list.add("Hukamnama");
            list.add("Settings");
            list.add("About");
            list.add("Ads Remove");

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
        public long getItemId(int position) {
            return position;
        }

        @Override
        public int getItemViewType(int position) {
            // Each row gets its own view type, so a recycled convertView only ever comes from the
            // same position. This stays valid because position is always below getViewTypeCount().
            return position;
        }


        @Override
        public int getViewTypeCount() {
            return getCount();
        }


        /**
         * The type View holder.
         */
        public class ViewHolder {
            /**
             * The Iv item.
             */
            ImageView iv_item;
            /**
             * The Tv item.
             */
            TextView tv_item;

            /**
             * The Relative list.
             */
            RelativeLayout relative_list;
        }

        @Override
        public View getView(final int position, View convertView, ViewGroup parent) {
            ViewHolder holder;
            if (convertView == null) {
                convertView = inflater.inflate(R.layout.drawer_list_item, parent, false);
                holder = new ViewHolder();
                holder.tv_item = (TextView) convertView.findViewById(R.id.tv_item);
                holder.relative_list = (RelativeLayout) convertView.findViewById(R.id.relative_list);
                holder.iv_item = (ImageView) convertView.findViewById(R.id.iv_item);
                convertView.setTag(holder);
            } else {
                holder = (ViewHolder) convertView.getTag();
            }
            holder.relative_list.setBackgroundColor(top_color);
            holder.tv_item.setText(list.get(position));
            holder.iv_item.setImageDrawable(getResources().getDrawable(images[position]));

            return convertView;
        }
    }

    /**
     * The type Home adapter.
     */
    public class HomeAdapter extends BaseAdapter {

        /**
         * Indexed by position in getView and must match the order of list and Desc_list (9 entries
         * each). The click handler below also dispatches on these same positions, so all three
         * must be reordered together.
         */
        int[] images = {R.drawable.book, R.drawable.table_radio, R.drawable.podcast, R.drawable.offline, R.drawable.khanda_white, R.drawable.khanda_white, R.drawable.settings, R.drawable.about, R.drawable.dnd};
        LayoutInflater inflater;
        List<String> list, Desc_list;

        /**
         * The Context.
         */
        Context context;

        /**
         * Instantiates a new Home adapter.
         *
         * @param context the context
         */
        public HomeAdapter(Context context) {
            this.inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            this.context = context;
            Populate_List();    /* Calling function for populate the list */

        }

        /**
         * Function to populate the list view
         */
        public void Populate_List() {
            list = new ArrayList<String>();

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
            // Desc_list is rebuilt whenever list is, which keeps the two the same length for
            // getView.
            Populate_Desc_List();

        }

        /**
         * Populate desc list.
         */
        public void Populate_Desc_List() {
            Desc_list = new ArrayList<String>();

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
        public long getItemId(int position) {
            return position;
        }

        @Override
        public int getItemViewType(int position) {
            return position;
        }


        @Override
        public int getViewTypeCount() {
            return getCount();
        }


        /**
         * The type View holder.
         */
        public class ViewHolder {
            /**
             * The Iv item.
             */
            ImageView iv_item;
            /**
             * The Tv item.
             */
            TextView tv_item, tv_Desc;

            /**
             * The Relative list.
             */
            RelativeLayout relativeList;
        }

        @Override
        public View getView(final int position, View convertView, ViewGroup parent) {
            ViewHolder holder;
            if (convertView == null) {
                convertView = inflater.inflate(R.layout.home_row, parent, false);
                holder = new ViewHolder();
                holder.tv_item = (TextView) convertView.findViewById(R.id.tv_radio_name);
                holder.tv_Desc = (TextView) convertView.findViewById(R.id.tv_category_name);
                holder.iv_item = (ImageView) convertView.findViewById(R.id.iv_radio);
                holder.relativeList = (RelativeLayout) convertView.findViewById(R.id.relative_list);
                convertView.setTag(holder);
            } else {
                holder = (ViewHolder) convertView.getTag();
            }
            holder.relativeList.setBackgroundColor(stausColor);
            holder.tv_item.setText(list.get(position));
            holder.tv_Desc.setText(Desc_list.get(position));
            holder.iv_item.setImageDrawable(getResources().getDrawable(images[position]));


            // The positions map to the entries of Populate_List: 0 search, 1 radio, 2 podcast, 3
            // offline, 4 Sikhism, 5 Hukamnama, 6 settings, 7 about, 8 ads remove. Inserting an
            // entry shifts every branch below.
            holder.relativeList.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {

                    if (position == 1) {
                        if (common.isNetworkConnected()) {
                            // CURRENT_TYPE is set before SetupPager so the pager is built for the
                            // radio type.
                            Constant.CURRENT_TYPE = "Radio";
                            tabLayout.setVisibility(View.VISIBLE);
                            viewPager.setVisibility(View.VISIBLE);
                            tabLayout.setVisibility(View.VISIBLE);
                            SetupPager(0);



                        } else {
                            Toast.makeText(HomeActivity.this, "No internet connection", Toast.LENGTH_SHORT).show();

                        }
                    } else if (position == 2) {
                        if (common.isNetworkConnected()) {
                            tabLayout.setVisibility(View.VISIBLE);
                            Constant.CURRENT_TYPE = "Podcast";
                            viewPager.setVisibility(View.VISIBLE);
                            tabLayout.setVisibility(View.VISIBLE);
                            SetupPodacstPager(0);
                        } else {
                            Toast.makeText(HomeActivity.this, "No internet connection", Toast.LENGTH_SHORT).show();

                        }

                    } else if (position == 3) {
                        // Offline needs no network check, unlike radio and podcast.
                        Constant.CURRENT_TYPE = "offline";
                        DialogOptions.setVisibility(View.GONE);
                        drawerLayout.closeDrawer(Gravity.LEFT);
                        tabLayout.setVisibility(View.GONE);
                        CreateOfflineFragment(new LibraryFragment());
                    } else if (position == 6) {
                        // These flags are static, so the values set here are shared by every
                        // HomeActivity instance.
                        onCreateCalled = true;
                        onResumeCalled = false;
                        Intent intent = new Intent(HomeActivity.this, BaniSettings.class);
                        // isHome is true only when the current pager holds exactly 7 pages.
                        if (pagerAdapter.getCount() == 7) {
                            intent.putExtra("isHome", true);
                        } else {
                            intent.putExtra("isHome", false);
                        }
                        startActivity(intent);


                    } else if (position == 7) {
                        CreateFragment(new Fragment_About());
                    } else if (position == 8) {
                        // This branch finishes HomeActivity after starting MainActivity, so this
                        // screen does not stay on the back stack.
                        startActivity(new Intent(HomeActivity.this, MainActivity.class));
                        finish();
                    } else if (position == 0) {
                            onResumeCalled = false;
                            onCreateCalled = true;
                            Intent intent = new Intent(HomeActivity.this, Activity_Search.class);
                            startActivity(intent);
                    } else if (position == 4) {
                        drawerLayout.closeDrawer(Gravity.LEFT);//collapsing drawer menu
                        // The flag stops repeated taps from stacking a second Fragment_Sikhism
                        // while it is true.
                        if (!SikhismOpened) {
                            //This will set not clickable to bottom icons
                            imgFav.setEnabled(false);
                            imgSearch.setEnabled(false);
                            imgMenu.setEnabled(false);
                            SikhismOpened = true;
                            // Bottom icons are disabled, the drawer is locked and the frame is
                            // shown before the fragment is added. The back-stack entry lets Back
                            // pop it.
                            FragmentTransaction trans = getSupportFragmentManager().beginTransaction();
                            SetFrameVisible(true);
                            lockDrawer();
                            trans.setCustomAnimations(R.anim.enter_transition, R.anim.enter_transition);
                            trans.add(R.id.fragment_container, new Fragment_Sikhism()).addToBackStack("fragment");
                            trans.commit();
                        }
                    } else if (position == 5) {
                        drawerLayout.closeDrawer(Gravity.LEFT);//collapsing drawer menu
                        // HukamnaamaOpend is set only after the network check passes, so a tap
                        // while offline can be retried.
                        if (!HukamnaamaOpend) {
                            // This local Common shadows the activity's common field.
                            Common common = new Common(HomeActivity.this);
                            if (common.isNetworkConnected()) {
                                HukamnaamaOpend = true;
                                FragmentTransaction trans = getSupportFragmentManager().beginTransaction();
                                lockDrawer();
                                SetFrameVisible(true);

                                trans.setCustomAnimations(R.anim.enter_transition, R.anim.enter_transition);
                                trans.add(R.id.fragment_container, new Fragment_Hukamnaama_copy()).addToBackStack("fragment");
                                trans.commit();
                            } else {
                                Toast.makeText(HomeActivity.this, "No Internet Connection Available", Toast.LENGTH_SHORT).show();
                            }
                        }
                    }
                }
            });

            holder.relativeList.setOnTouchListener(new View.OnTouchListener() {
                @Override
                public boolean onTouch(View v, MotionEvent event) {

                    // Every case returns false, so the touch is not consumed and the click
                    // listener above still fires. ACTION_DOWN only hides DialogOptions first.
                    switch (event.getAction()) {
                        case MotionEvent.ACTION_DOWN:
                            DialogOptions.setVisibility(View.GONE);
                            return false;
                        case MotionEvent.ACTION_UP:
                            return false;
                        default:
                            return false;
                    }
                }
            });

            return convertView;
        }
    }

    /**
     * The type Next previous.
     */
    public class NextPrevious extends BroadcastReceiver {
        @Override
        public void onReceive(Context context, Intent intent) {
            Log.e("HomeActivity", "onReceive on homeactivity");
            try {
                // IsNoti is set before SetNext runs, so SetNext sees it already true.
                Constant.IsNoti = true;
                SetNext();
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * The type Previous.
     */
    public class Previous extends BroadcastReceiver {
        @Override
        public void onReceive(Context context, Intent intent) {
            Log.e("HomeActivity", "onReceive on homeactivity");
            try {
                // IsNoti is set before SetPrevious runs, so SetPrevious sees it already true.
                Constant.IsNoti = true;
                SetPrevious();
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * The type Play pause.
     */
    public class PlayPause extends BroadcastReceiver {
        @Override
        public void onReceive(Context context, Intent intent) {
            Log.e("HomeActivity", "Handling Play Pause in On Receive");
            try {
                // Any exception is logged and swallowed, so a failed toggle never reaches the
                // broadcast dispatcher.
                HandlePlayPause();
            } catch (Exception e) {
                Log.e("HomeActivity", e.toString());
            }
        }
    }

    /**
     * The type Close.
     */
    public class closeApp extends BroadcastReceiver {
        @Override
        public void onReceive(Context context, Intent intent) {
            Log.e("Playeractivity", "onReceive on player");
            try {
                BassService.isMusicPlaying = false;
                clearNotification();
                // The play/pause receiver is unregistered before the process is killed, and
                // is_registered is cleared to match.
                if (reciever_playpause != null) {
                    unregisterReceiver(reciever_playpause);
                    Constant.is_registered = false;
                }
                QuotePreference.getInstance(HomeActivity.this).clearList();
                // The service is messaged with activityMessage 30 before this activity finishes
                // and the process is killed.
                intentForService.putExtra("activityMessage", 30);
                sendBroadcast(intentForService);
                finish();
                finishAndRemoveTask();
                // killProcess ends the process, so nothing after it in this block can be relied on
                // to run.
                Process.killProcess(Process.myPid());
                System.exit(0);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    public class closeMusic extends BroadcastReceiver {
        @Override
        public void onReceive(Context context, Intent intent) {
            Log.e("Playeractivity", "onReceive on player");
            try {
                // Same teardown as closeApp but without messaging the service or finishing the
                // activity first.
                BassService.isMusicPlaying = false;
                clearNotification();
                if (reciever_playpause != null) {
                    unregisterReceiver(reciever_playpause);
                    Constant.is_registered = false;
                }
                QuotePreference.getInstance(HomeActivity.this).clearList();
                Process.killProcess(Process.myPid());
                System.exit(0);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * The type Sleeper time broadcast.
     */
    private class SleeperTimeBroadcast extends BroadcastReceiver {

        @Override
        public void onReceive(Context context, Intent intent) {
            // Acts only once SleepCounter reports the timer finished. Any other broadcast is just
            // logged.
            if (SleepCounter.timer_finished) {
                clearNotification();
                finishAffinity();
                Process.killProcess(Process.myPid());
                System.exit(0);
            } else {
                Log.d("finish!", "finish!");
            }

        }
    }


    /**
     * The type Save cats.
     */
    private class SaveCats extends AsyncTask<Void, Void, Void> {
        @Override
        protected void onPreExecute() {
            super.onPreExecute();

        }

        @Override
        protected Void doInBackground(Void... voids) {
            WriteCats();      //saves the data
            return null;
        }

        @Override
        protected void onPostExecute(Void aVoid) {
            Toast.makeText(HomeActivity.this, "Links saved", Toast.LENGTH_SHORT).show();
            txtUpdate.setVisibility(View.GONE);
            // The link, saved and first-run preferences are written only after WriteCats has
            // completed.
            myPreference.setLink(1);
            myPreference.setSaved(1);
            myPreference.setFirstRun(1);
            String app_ver = "";
            try {
                app_ver = HomeActivity.this.getPackageManager().getPackageInfo(getApplicationContext().getPackageName(), 0).versionName;
                /* Getting app version from manifest */
            } catch (PackageManager.NameNotFoundException e) {
                Log.e("HomeActivity", e.toString());
            }
            // Versions are compared as decimal numbers, so "1.10" parses to 1.1 and counts as
            // lower than "1.9". new_app_ver must be set by this point, or parseFloat throws.
            if (Float.parseFloat(new_app_ver) > Float.parseFloat(app_ver)) {
                Log.e("HomeActivity", "new app version available");
                // The update dialog is shown only when detail_dialog already exists and is
                // showing.
                if (detail_dialog != null && detail_dialog.isShowing()) {
                    showAppUpdateDialog();

                }

            } else {
                Log.e("HomeActivity", "app is updated");
            }
            // From Honeycomb on, executeOnExecutor with THREAD_POOL_EXECUTOR lets SaveApis run in
            // parallel with other AsyncTasks instead of queuing behind them on the serial default
            // executor.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.HONEYCOMB)
                new SaveApis().executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR);
            else
                new SaveApis().execute();

            super.onPostExecute(aVoid);
        }
    }

    /**
     * The type Savelinks.
     */
    private class Savelinks extends AsyncTask<Void, Void, Void> {
        @Override
        protected void onPreExecute() {
            super.onPreExecute();

        }

        @Override
        protected Void doInBackground(Void... voids) {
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
     * The type My timer task.
     */
    class MyTimerTask extends TimerTask {

        @Override
        public void run() {
            // TimerTask.run executes on the timer thread. The view updates are posted to the UI
            // thread.
            runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    // Podcasts, recordings and offline files play through ExoPlayer, everything else through BASS
                    if (Constant.FROM.equalsIgnoreCase("Podcast") || Constant.FROM.equalsIgnoreCase("recording") || Constant.FROM.equalsIgnoreCase("offline") || Constant.FROM.equalsIgnoreCase("offline_player")) {
                        finalTime = RadiophonyService.exoPlayer.getDuration();
                        startTime = RadiophonyService.exoPlayer.getCurrentPosition();
                    } else {
                        // BASS reports length and position in bytes, and Bytes2Seconds converts
                        // them. The cast to long drops the fraction before scaling, so 125.7 s
                        // becomes 125000 ms and the values move in whole seconds.
                        long downloadDuration = BASS.BASS_ChannelGetLength(BassService.chan, 0);
                        finalTime = (long) BASS.BASS_ChannelBytes2Seconds(BassService.chan, downloadDuration);
                        finalTime *= 1000;
                        long timePlayed = BASS.BASS_ChannelGetPosition(BassService.chan, 0);
                        startTime = (long) BASS.BASS_ChannelBytes2Seconds(BassService.chan, timePlayed);
                        startTime *= 1000;
                    }
                    // -1 marks an unknown length. The total-time label is then left unchanged and
                    // SET_TOTAL_TIME is false.
                    if (finalTime == -1) {
                        Constant.SET_TOTAL_TIME = false;
                    } else {
                        Constant.SET_TOTAL_TIME = true;
                        // Minutes and seconds are remainders after the larger unit. For example,
                        // 3,725,000 ms gives 1 h, 2 min and 5 s, shown as "01:02:05". Hours are
                        // not capped and can exceed two digits.
                        Long hours = TimeUnit.MILLISECONDS.toHours(finalTime);
                        Long minutes = TimeUnit.MILLISECONDS.toMinutes(finalTime) - TimeUnit.HOURS.toMinutes(TimeUnit.MILLISECONDS.toHours(finalTime));
                        Long seconds = TimeUnit.MILLISECONDS.toSeconds(finalTime) - TimeUnit.MINUTES.toSeconds(TimeUnit.MILLISECONDS.toMinutes(finalTime));
                        String final_hrs, final_min, final_sec;
                        if (hours < 10)
                            final_hrs = "0" + hours;
                        else
                            final_hrs = "" + hours;

                        if (minutes < 10)
                            final_min = "0" + minutes;
                        else
                            final_min = "" + minutes;

                        if (seconds < 10)
                            final_sec = "0" + seconds;
                        else
                            final_sec = "" + seconds;
                        Log.e("timemilli", final_hrs + final_min + final_sec);
                        tv_total_time.setText(final_hrs + ":" + final_min + ":" + final_sec);
                        Constant.SET_TOTAL_TIME = true;
                    }
                    // Same HH:MM:SS formatting, applied to the current position.
                    Long hours = TimeUnit.MILLISECONDS.toHours(startTime);
                    Long minutes = TimeUnit.MILLISECONDS.toMinutes(startTime) - TimeUnit.HOURS.toMinutes(TimeUnit.MILLISECONDS.toHours(startTime));
                    Long seconds = TimeUnit.MILLISECONDS.toSeconds(startTime) - TimeUnit.MINUTES.toSeconds(TimeUnit.MILLISECONDS.toMinutes(startTime));
                    String final_hrs, final_min, final_sec;
                    if (hours < 10)
                        final_hrs = "0" + hours;
                    else
                        final_hrs = "" + hours;

                    if (minutes < 10)
                        final_min = "0" + minutes;
                    else
                        final_min = "" + minutes;

                    if (seconds < 10)
                        final_sec = "0" + seconds;
                    else
                        final_sec = "" + seconds;
                    tv_start_time.setText(final_hrs + ":" + final_min + ":" + final_sec);
                    // The int casts hold for values up to Integer.MAX_VALUE ms, about 24.8 days.
                    seek_playback.setProgress((int) startTime);
                    seek_playback.setMax((int) finalTime);

                    // Each tick also queues UpdateSongTime on myHandler 100 ms later.
                    myHandler.postDelayed(UpdateSongTime, 100);
                }
            });

        }
    }

}
