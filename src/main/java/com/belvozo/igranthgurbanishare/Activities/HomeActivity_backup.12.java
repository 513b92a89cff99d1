package com.belvozo.igranthgurbanishare.Activities;

import android.app.Dialog;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.AsyncTask;
import android.os.Build;
import android.os.Handler;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;
import com.belvozo.igranthgurbanishare.CastTestActivity;
import com.belvozo.igranthgurbanishare.Constants.Constant;
import com.belvozo.igranthgurbanishare.Model.MyInterface;
import com.belvozo.igranthgurbanishare.Model.Online_Api;
import com.belvozo.igranthgurbanishare.R;
import com.belvozo.igranthgurbanishare.Services.BassService;
import com.belvozo.igranthgurbanishare.Services.RadiophonyService;
import com.belvozo.igranthgurbanishare.Utility.MyPreference;
import com.belvozo.igranthgurbanishare.Utility.QuotePreference;
import com.belvozo.igranthgurbanishare.Utility.SleepCounter;
import com.un4seen.bass.BASS;
import java.util.ArrayList;
import java.util.List;
import java.util.TimerTask;

/**
 * Navigation drawer host that also runs playback receivers, a progress ticker and a chain of
 * background tasks that save links, categories and API data.
 */
public class HomeActivity_backup extends CastTestActivity implements AdapterView.OnItemClickListener, View.OnClickListener, MyInterface {


    Handler myHandler;

    TextView txtUpdate;

    closeMusic closeMusic;
    int i;
    private Intent intentForService;
    PlayPause reciever_playpause;
    int top_color;


    public static long startTime;
    public static long finalTime;

    public class DrawerAdapter extends BaseAdapter {

        List<String> list;
        Context context;
        /**
         * Icons are matched to labels by index, so this array must stay in the same order and
         * length as Populate_List, 11 entries each; an extra label without an icon throws
         * ArrayIndexOutOfBoundsException in getView.
         */
        int[] images = {R.drawable.home, R.drawable.book, R.drawable.table_radio, R.drawable.podcast, R.drawable.offline
                , R.drawable.khanda_white, R.drawable.calendar, R.drawable.khanda_white, R.drawable.settings, R.drawable.about
                , R.drawable.dnd};
        LayoutInflater inflater;

        public DrawerAdapter(Context context) {
            inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);

            this.context = context;
            Populate_List();
        }

        public void Populate_List() {
            list = new ArrayList<>();
            list.clear();
            list.add("Home");
            list.add("iGranth - Guru Granth Sahib");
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

        /**
         * Each row gets its own view type, so a recycled view is only reused for the same
         * position; getItemViewType must stay below this count.
         */
        @Override
        public int getViewTypeCount() {
            return getCount();
        }

        @Override
        public int getItemViewType(int position) {

            return position;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {

            ViewHolder viewHolder;
            if (convertView == null) {
                convertView = inflater.inflate(R.layout.drawer_list_item, parent, false);

                viewHolder = new ViewHolder();

                viewHolder.tv_item = (TextView) convertView.findViewById(R.id.tv_item);
                viewHolder.relative_list = (RelativeLayout) convertView.findViewById(R.id.relative_list);
                viewHolder.iv_item = (ImageView) convertView.findViewById(R.id.iv_item);

                convertView.setTag(viewHolder);
            } else {
                viewHolder = (ViewHolder) convertView.getTag();
            }


            // Set on every bind because a recycled row keeps whatever colour it had before.
            viewHolder.relative_list.setBackgroundColor(top_color);
            viewHolder.tv_item.setText(list.get(position));

            viewHolder.iv_item.setImageDrawable(getResources().getDrawable(images[position]));

            return convertView;
        }

        public class ViewHolder {

            TextView tv_item;
            ImageView iv_item;
            RelativeLayout relative_list;
        }
    }

    /**
     * While the player activity is in front, this receiver unregisters itself and clears the flag
     * instead of toggling playback here.
     */
    public class PlayPause extends BroadcastReceiver {
        @Override
        public void onReceive(Context context, Intent intent) {

            if (Constant.IS_PLAYERACTIVITY) {
                if (Constant.is_registered) {
                    unregisterReceiver(reciever_playpause);

                    Constant.is_registered = false;
                }

            } else {

                HandlePlayPause();
            }
        }
    }

    /**
     * Playback is stopped and the notification, receiver and quote list are cleared before the
     * service gets message 30 and the process is killed. Any exception is only printed, so a
     * failure before killProcess leaves the app running.
     */
    public class closeApp extends BroadcastReceiver {
        @Override
        public void onReceive(Context context, Intent intent) {

            Log.e("Playeractivity", "onReceive on player");

            try {
                BassService.isMusicPlaying = false;
                clearNotification();
                if (reciever_playpause != null) {

                    unregisterReceiver(reciever_playpause);

                    Constant.is_registered = false;


                }
                QuotePreference.getInstance(HomeActivity_backup.this).clearList();

                intentForService.putExtra("activityMessage", 30);
                HomeActivity_backup.this.sendBroadcast(intentForService);
                finish();
                finishAndRemoveTask();
                android.os.Process.killProcess(android.os.Process.myPid());
                System.exit(0);

            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Same teardown as closeApp, but the service gets no message and the activity is not finished
     * before the process is killed.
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

                    Constant.is_registered = false;


                }
                QuotePreference.getInstance(HomeActivity_backup.this).clearList();


                android.os.Process.killProcess(android.os.Process.myPid());
                System.exit(0);

            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    public class NextPrevious extends BroadcastReceiver {
        @Override
        public void onReceive(Context context, Intent intent) {

            Log.e("HomeActivity", "onReceive on homeactivity");

            try {
                // Set before SetNext so the step is treated as coming from the notification.
                Constant.IsNoti = true;
                SetNext();
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    public class Previous extends BroadcastReceiver {
        @Override
        public void onReceive(Context context, Intent intent) {

            Log.e("HomeActivity", "onReceive on homeactivity");

            try {
                Constant.IsNoti = true;
                SetPrevious();
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    class MyTimerTask extends TimerTask {

        @Override
        public void run() {

            // BASS and ExoPlayer state is read on the UI thread, and UpdateSongTime is posted from
            // there.
            runOnUiThread(new Runnable() {

                @Override
                public void run() {

                    // Podcast, recording and offline sources play through ExoPlayer; everything
                    // else plays through the BASS channel.
                    if (!(Constant.FROM.equalsIgnoreCase("Podcast")) && !(Constant.FROM.equalsIgnoreCase("recording")) && !(Constant.FROM.equalsIgnoreCase("offline"))) {

                        long final_time = BASS.BASS_ChannelGetLength(BassService.chan, BASS.BASS_POS_BYTE);

                        finalTime = (long) BASS.BASS_ChannelBytes2Seconds(BassService.chan, final_time);
                        // Whole seconds are kept before scaling, so a 125.7 s track gives 125000
                        // ms.
                        finalTime = finalTime * 1000;

                        long start_time = BASS.BASS_ChannelGetPosition(BassService.chan, BASS.BASS_POS_BYTE);

                        startTime = (long) BASS.BASS_ChannelBytes2Seconds(BassService.chan, start_time);
                        startTime = startTime * 1000;


                    } else {

                        finalTime = RadiophonyService.exoPlayer.getDuration();
                        startTime = RadiophonyService.exoPlayer.getCurrentPosition();

                    }

                    // A finalTime of -1 marks the total time as unknown.
                    if (finalTime == -1) {
                        Constant.SET_TOTAL_TIME = false;
                    } else
                        Constant.SET_TOTAL_TIME = true;

                    myHandler.postDelayed(UpdateSongTime, 100);
                }
            });
        }
    }

    private String new_app_ver;
    MyPreference myPreference;


    private Dialog detail_dialog;
    /**
     * First step of a chain. The links are written off the UI thread, then CallCatApi runs on the
     * UI thread once they are done.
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

            //APis call now
            CallCatApi();


            super.onPostExecute(aVoid);

        }
    }

    private class SaveCats extends AsyncTask<Void, Void, Void> {

        @Override
        protected void onPreExecute() {
            super.onPreExecute();
        }

        @Override
        protected Void doInBackground(Void... voids) {

            WriteCats();

            return null;
        }

        @Override
        protected void onPostExecute(Void aVoid) {


            Toast.makeText(HomeActivity_backup.this, "Links saved", Toast.LENGTH_SHORT).show();
            txtUpdate.setVisibility(View.GONE);
            // These flags are set only after both the link and category writes have finished.
            myPreference.setLink(1);
            myPreference.setSaved(1);//Links saved
            myPreference.setFirstRun(1);


            String version = "";
            try {
                version = getPackageManager().getPackageInfo(getApplicationContext().getPackageName(), 0).versionName;
            } catch (PackageManager.NameNotFoundException e) {
                Log.e("HomeActivity", e.toString());
            }


            // Versions are compared as decimal numbers, so "1.10" reads as 1.1. A string that does
            // not parse throws here, before SaveApis is started.
            Float latest_version = Float.parseFloat(new_app_ver);
            Float cur_version = Float.parseFloat(version);
            if (latest_version > cur_version) {

                Log.e("HomeActivity", "new app version available");

                // The update dialog is only shown when detail_dialog already exists and is
                // showing.
                if (detail_dialog != null && detail_dialog.isShowing()) {
                    showAppUpdateDialog();
                }


            } else {
                Log.e("HomeActivity", "app is updated");

            }


            // The thread pool keeps SaveApis from waiting behind other AsyncTasks on the serial
            // executor.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.HONEYCOMB)
                new SaveApis().executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR);
            else
                new SaveApis().execute();
            super.onPostExecute(aVoid);

        }
    }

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

            // Only the first Radio_Search row's update value is passed on; an empty or null result
            // skips the check.
            List<Online_Api> list = onlineDao.Getdata(Constant.Radio_Search);

            if (list != null && list.size() > 0) {
                getVrsionRadio(list.get(0).getUpdate());
            }

        }
    }

    private class SleeperTimeBroadcast extends BroadcastReceiver {

        @Override
        public void onReceive(Context context, Intent intent) {


            // Shutdown happens only after the sleep timer has finished; any other broadcast is
            // only logged.
            if (SleepCounter.timer_finished) {

                clearNotification();


                finishAffinity();
                android.os.Process.killProcess(android.os.Process.myPid());
                System.exit(0);
            } else {
                Log.d("finish!", "finish!");
            }
        }
    }

}
