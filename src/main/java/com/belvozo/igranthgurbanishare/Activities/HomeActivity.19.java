package com.belvozo.igranthgurbanishare.Activities;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.graphics.Typeface;
import android.os.AsyncTask;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;
import com.belvozo.igranthgurbanishare.CastTestActivity;
import com.belvozo.igranthgurbanishare.Constants.Constant;
import com.belvozo.igranthgurbanishare.Model.Ang_Details;
import com.belvozo.igranthgurbanishare.Model.MyInterface;
import com.belvozo.igranthgurbanishare.Model.Notification_Model;
import com.belvozo.igranthgurbanishare.Model.Online_Api;
import com.belvozo.igranthgurbanishare.R;
import com.belvozo.igranthgurbanishare.Utility.DialogSettingPref;
import com.belvozo.igranthgurbanishare.Utility.MyPreference;
import com.belvozo.igranthgurbanishare.Utility.SggsSettingPref;
import com.belvozo.igranthgurbanishare.downloader.db.OnlineDao;
import com.belvozo.igranthgurbanishare.util.Common;
import com.sothree.slidinguppanel.SlidingUpPanelLayout;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

/**
 * Screen that hosts the player status receivers, the lyrics and notification list adapters, and
 * the background tasks for notification images and cached APIs. The receivers share the static
 * play controls with other screens, so their visibility states must stay consistent.
 */
public class HomeActivity extends CastTestActivity implements AdapterView.OnItemClickListener, View.OnClickListener, MyInterface {
    public static TextView tv_tilte;
    public static ImageView iv_playpause;
    ImageView iv_playpauseplayer;
    private LinearLayout btnNext, btnPrevious;
    private TextView tv_Message;
    public static boolean isStoped = false;
    TextView tv_Message_player;

    private SlidingUpPanelLayout.PanelState panelState = null;

    Runnable nextprevRunnable;
    int i;
    MyPreference myPreference;
    private ProgressBar progressBar, progressplayer;

    private LinearLayout linearInfo;
    private TextView txtTitle;
    private RadioGroup rgrpLang;
    private ImageView iv_rec;
    private RelativeLayout relative_list, relative_lyrics_settings;
    private Animation slideClose;
    private DialogSettingPref dpref;
    TextView tv_prgs;
    private Typeface hindi_font, custom_font;

    private OnlineDao onlineDao;

    TextView txtInfo;
    Common common;
    SggsSettingPref sggsPref;

    /**
     * Handles download broadcasts. The "type" extra selects the state: 0 progress, 1 complete, 5
     * waiting, 6 error. Any other value, including the -1 default when the extra is absent, does
     * nothing.
     */
    public class MyReceiver extends BroadcastReceiver {
        @Override
        public void onReceive(Context context, Intent intent) {
            if (intent != null && (intent.getAction().equals("com.example.downloader.receiver"))) {
                int type = intent.getIntExtra("type", -1);
                switch (type) {
                    // download in progress
                    case 0:
                        String url_process = intent.getStringExtra("url");
                        Log.e("Receiver for URL", url_process + "....Process");
                        // The constant is on the left, so a null "url" extra simply fails to match
                        // and leaves the icon alone.
                        if (Constant.STREAMING_URL.equals(url_process)) {
                            iv_rec.setImageResource(R.drawable.pause);
                            iv_rec.setClickable(true);
                            String progress = intent.getStringExtra("process_progress");
                            tv_prgs.setVisibility(View.VISIBLE);
                            tv_prgs.setText(progress + "%");
                        }
                        break;
                    // download completed
                    case 1:
                        String url_complete = intent.getStringExtra("url");
                        Log.e("Receiver for URL", url_complete + "....Complete");
                        if (Constant.STREAMING_URL.equals(url_complete)) {
                            iv_rec.setClickable(true);
                            iv_rec.setImageResource(R.drawable.downloded);
                            intent.getStringExtra("process_progress");
                            tv_prgs.setVisibility(View.GONE);
                            // The counter is hidden but left reading 100%, so it does not show a
                            // stale percentage if it is made visible again.
                            tv_prgs.setText("100" + "%");
                        }
                        break;
                    // download waiting
                    case 5:
                        String url_wait = intent.getStringExtra("url");
                        Log.e("Receiver for URL", url_wait + "......Wait");
                        if (url_wait.equalsIgnoreCase(Constant.STREAMING_URL)) {
                            iv_rec.setClickable(true);
                            tv_prgs.setVisibility(View.VISIBLE);
                            tv_prgs.setText("Wait");
                        }
                        break;
                    // download error
                    case 6:
                        // This case does not compare the URL, so an error for any download resets
                        // the icon and calls ShowErrorDown.
                        iv_rec.setImageResource(R.drawable.download);
                        intent.getStringExtra("url");

                        String error = intent.getStringExtra("error_info");
                        ShowErrorDown();
                        // The toast is shown only when the error text is neither null nor empty.
                        // ShowErrorDown has already run either way.
                        if (!TextUtils.isEmpty(error)) {
                            System.out.println(error);
                            Toast.makeText(getApplicationContext(), error, Toast.LENGTH_SHORT)
                                    .show();
                        }
                        break;

                    default:
                        break;
                }
            } else {
                Log.e("Reciver", "Receiver is null");
            }
        }
    }

    /**
     * Puts the controls back into a stopped state after playback fails. It shows the play button
     * and an offline message in both the mini bar and the full player.
     */
    class OfflineRadioReceiver extends BroadcastReceiver {
        @Override
        public void onReceive(Context context, Intent intent) {
            if (intent.getAction().equals("OFFLINE")) {
                iv_playpause.setVisibility(View.VISIBLE);
                iv_playpause.setImageResource(R.drawable.play_btn);
                iv_playpauseplayer.setImageResource(R.drawable.play_btn);

                iv_playpauseplayer.setVisibility(View.VISIBLE);
                progressplayer.setVisibility(View.INVISIBLE);
                tv_tilte.setVisibility(View.GONE);
                tv_Message.setVisibility(View.VISIBLE);
                tv_Message_player.setVisibility(View.VISIBLE);
                // The generic message is set first and then replaced when the source is the
                // offline player. Keep that order, or the wrong text wins.
                tv_Message.setText("This Radio is offline");
                tv_Message_player.setText("This Radio is offline");
                if (Constant.FROM.equalsIgnoreCase("offline_player")) {
                    tv_Message.setText("This file can not be played");
                    tv_Message_player.setText("This file can not be played");
                }
                Constant.IS_PLAYING = false;
                // Both this screen's flag and the player screen's flag are set, so both screens
                // treat playback as stopped.
                isStoped = true;
                PlayerBASSActivity.isStoped = true;
                // The network toast appears only when there is no connection. A radio that is
                // offline while connected gets just the on-screen message.
                if (!common.isNetworkConnected()) {
                    Toast.makeText(HomeActivity.this, "No internet available", Toast.LENGTH_SHORT).show();
                }
            }
        }
    }

    /**
     * Switches both the mini bar and the full player to a spinner with "Connecting....". GetFrom()
     * is called before any views change.
     */
    class ConnectingRadioReceiver extends BroadcastReceiver {
        @Override
        public void onReceive(Context context, Intent intent) {
            if (intent.getAction().equals(
                    "CONNECTING_NOW")) {
                GetFrom();

                tv_Message_player.setVisibility(View.VISIBLE);
                tv_Message_player.setText("Connecting....");
                iv_playpauseplayer.setVisibility(View.INVISIBLE);
                progressplayer.setVisibility(View.VISIBLE);
                progressBar.setVisibility(View.VISIBLE);
                tv_Message.setVisibility(View.VISIBLE);

                iv_playpause.setVisibility(View.GONE);
                tv_tilte.setVisibility(View.GONE);

                tv_Message.setText("Connecting....");
            }

        }
    }

    class BufferingRadioReceiver extends BroadcastReceiver {
        @Override
        public void onReceive(Context context, Intent intent) {
            if (intent.getAction().equals("BUFFERING_NOW")) {
                Bundle extras = intent.getExtras();
                // Bundle.getInt returns 0 for a missing key, so a broadcast without "buffer" shows
                // "Buffering..0%".
                int buffer = extras.getInt("buffer");

                tv_Message_player.setVisibility(View.VISIBLE);
                tv_Message_player.setText("Buffering.." + buffer + "%");

                iv_playpauseplayer.setVisibility(View.INVISIBLE);
                progressplayer.setVisibility(View.VISIBLE);
                progressBar.setVisibility(View.VISIBLE);
                tv_Message.setVisibility(View.VISIBLE);

                iv_playpause.setVisibility(View.GONE);
                tv_tilte.setVisibility(View.GONE);

                tv_Message.setText("Buffering.." + buffer + "%");


            }
        }
    }

    /**
     * Podcast buffering has no percentage. Unlike the radio case, this leaves tv_Message's
     * visibility unchanged and only sets its text.
     */
    class BufferingPodcastReceiver extends BroadcastReceiver {
        @Override
        public void onReceive(Context context, Intent intent) {
            if (intent.getAction().equals("BUFFERING_NOW_PODCAST")) {

                tv_tilte.setVisibility(View.GONE);
                tv_Message_player.setVisibility(View.VISIBLE);
                tv_Message_player.setText("Buffering...");

                progressBar.setVisibility(View.VISIBLE);
                iv_playpause.setVisibility(View.GONE);
                iv_playpauseplayer.setVisibility(View.INVISIBLE);
                progressplayer.setVisibility(View.VISIBLE);

                tv_Message.setText("Buffering..");
            }

        }

    }

    /**
     * Playback started. This hides every spinner and message and shows the play/pause buttons and
     * the title.
     */
    class PLayLevelReceiver extends BroadcastReceiver {
        @Override
        public void onReceive(Context context, Intent intent) {
            if (intent.getAction().equals("PLAYING_NOW")) {
                Log.e("HomeActivity", "recieved playing receiver");
                tv_Message_player.setVisibility(View.GONE);
                iv_playpauseplayer.setVisibility(View.VISIBLE);
                progressplayer.setVisibility(View.INVISIBLE);
                progressBar.setVisibility(View.GONE);
                iv_playpause.setVisibility(View.VISIBLE);
                tv_tilte.setVisibility(View.VISIBLE);

                tv_Message.setVisibility(View.GONE);

                // The player is forced visible only when the panel state is unknown (null) or
                // collapsed. Any other panel state the user has reached is kept.
                if (panelState == null || panelState == SlidingUpPanelLayout.PanelState.COLLAPSED) {
                    SetPlayerVisible(true);
                }
                // Runs after the views are switched, so the track data fills views that are
                // already visible.
                SetMusicData();
            }
        }
    }

    /**
     * List of saved notifications. Tapping a row opens its detail dialog.
     */
    public class NotificationAdapter extends BaseAdapter {
        List<Notification_Model> list;
        LayoutInflater inflater;

        public NotificationAdapter(Context context,
                                   List<Notification_Model> list) {
            this.list = list;
            inflater = (LayoutInflater) getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        }

        @Override
        public int getCount() {
            return this.list.size();
        }

        @Override
        public Object getItem(int arg0) {
            return this.list.get(arg0);
        }

        @Override
        public long getItemId(int arg0) {
            return arg0;
        }

        @Override
        public View getView(final int position, View view, ViewGroup arg2) {
            ViewHolder holder = null;
            // Standard holder pattern. Child views are looked up once per inflated row and reused
            // through the tag afterwards.
            if (view == null) {
                view = inflater.inflate(R.layout.noti_row, arg2, false);
                holder = new ViewHolder();
                holder.tv_item = (TextView) view.findViewById(R.id.txtTitle);
                holder.txtDate = (TextView) view.findViewById(R.id.txtDate);
                holder.iv_img = (ImageView) view.findViewById(R.id.imgNot);
                holder.rel = (RelativeLayout) view.findViewById(R.id.rel);
                view.setTag(holder);
            } else {
                holder = (ViewHolder) view.getTag();
            }
            holder.tv_item.setText(list.get(position).getTitle());
            holder.txtDate.setText("Date: " + list.get(position).getStart_Date());

            // The listener is rebound on every bind, so a recycled row opens the notification at
            // its current position, not the one it was built for.
            holder.rel.setOnClickListener(new View.OnClickListener() {

                @Override
                public void onClick(View arg0) {
                    showNotificationDetailDialog(true, list.get(position), null);
                }
            });

            return view;
        }

        public class ViewHolder {
            TextView tv_item, txtDate;
            ImageView iv_img;
            RelativeLayout rel;
        }
    }

    /**
     * Shows the lines of an ang. Each row holds the Gurmukhi text plus optional transliteration
     * and translation lines, controlled by the display preferences.
     */
    public class LyricsAdapter extends BaseAdapter {
        List<Ang_Details> list_Ang = new ArrayList<Ang_Details>();
        LayoutInflater inflater;
        Context context;

        public LyricsAdapter(Context context, List<Ang_Details> list) {
            this.inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            this.context = context;
            this.list_Ang = list;
        }

        @Override
        public int getCount() {
            return this.list_Ang.size();
        }

        @Override
        public Object getItem(int arg0) {
            return this.list_Ang.get(arg0);
        }

        @Override
        public long getItemId(int arg0) {
            return arg0;
        }

        // one view type per row, so rows are never recycled into each other
        @Override
        public int getViewTypeCount() {
            return getCount();
        }

        @Override
        public int getItemViewType(int position) {
            return position;
        }

        @Override
        public View getView(final int position, View view, ViewGroup arg2) {
            ViewHolder holder = null;
            if (view == null) {

                view = inflater.inflate(R.layout.ang_row, arg2, false);
                holder = new ViewHolder();
                holder.tv_Ang = (TextView) view.findViewById(R.id.tv_Gurmukhi);
                holder.tv_eng = (TextView) view.findViewById(R.id.tv_Eng);
                holder.tv_pun = (TextView) view.findViewById(R.id.tv_Pun);
                holder.tv_Eng_main = (TextView) view.findViewById(R.id.tv_English);
                holder.tv_Hindi = (TextView) view.findViewById(R.id.tv_Hindi);


                holder.relative_list = (LinearLayout) view.findViewById(R.id.relative_list);
                // Fonts load only when a row is inflated and go into activity fields that all rows
                // share. API 26+ reads them from font resources; older versions read them from
                // assets.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                    custom_font = getResources().getFont(R.font.webakharthick);
                    custom_font = getResources().getFont(R.font.webakharthick);
                } else {

                    custom_font = Typeface.createFromAsset(getAssets(), "fonts/WebAkharThick.ttf");
                }
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                    hindi_font = getResources().getFont(R.font.gurbanihindi);
                } else {
                    hindi_font = Typeface.createFromAsset(getAssets(), "fonts/GurbaniHindi.ttf");
                }
                view.setTag(holder);

            } else {
                holder = (ViewHolder) view.getTag();
            }
            // Colours are reapplied on every bind. Each bind also restyles the activity's info bar
            // (linearInfo, txtInfo), not just the row.
            if (dpref.isNight()) {
                Log.e("HomeActivity", "Night is Enable");

                // In night mode with app colours, the row takes the status bar colour and every
                // line except the Gurmukhi one is white.
                if (dpref.isAppColorMode()) {
                    holder.relative_list.setBackgroundColor(common.statusBarColor());
                    holder.tv_Ang.setTextColor(common.getNightTextLyricsColor());
                    holder.tv_pun.setTextColor(getResources().getColor(R.color.md_white_1000));
                    holder.tv_Eng_main.setTextColor(getResources().getColor(R.color.md_white_1000));
                    holder.tv_Hindi.setTextColor(getResources().getColor(R.color.md_white_1000));
                    holder.tv_eng.setTextColor(getResources().getColor(R.color.md_white_1000));

                    linearInfo.setBackgroundColor(common.toolBarSelectedColor());
                    txtInfo.setTextColor(getResources().getColor(R.color.md_white_1000));
                } else {
                    Log.e("HomeActivity", "App color not  Enable");
                    holder.relative_list.setBackgroundColor(getResources().getColor(R.color.md_black_1000));
                    holder.tv_Ang.setTextColor(common.getNightTextLyricsColor());
                    holder.tv_pun.setTextColor(common.getNightTextLyricsColor());
                    holder.tv_Eng_main.setTextColor(common.getNightTextLyricsColor());
                    holder.tv_Hindi.setTextColor(common.getNightTextLyricsColor());
                    holder.tv_eng.setTextColor(common.getNightTextLyricsColor());

                    linearInfo.setBackgroundColor(getResources().getColor(R.color.md_black_1000));
                    txtInfo.setTextColor(getResources().getColor(R.color.md_white_1000));
                }
            } else {
                holder.tv_Ang.setTextColor(common.getTextColor());

                holder.tv_pun.setTextColor(getResources().getColor(R.color.md_black_1000));
                holder.tv_Eng_main.setTextColor(getResources().getColor(R.color.md_black_1000));
                holder.tv_Hindi.setTextColor(getResources().getColor(R.color.md_black_1000));
                holder.tv_eng.setTextColor(getResources().getColor(R.color.md_black_1000));
                linearInfo.setBackgroundColor(getResources().getColor(R.color.md_grey_400));
                txtInfo.setTextColor(getResources().getColor(R.color.md_black_1000));
            }
            // The Gurmukhi line uses the Gurmukhi font when the default shabad language is set,
            // and the Hindi font otherwise.
            if (sggsPref.getShabadLangDefault()) {
                holder.tv_Ang.setTypeface(custom_font);
            } else {
                holder.tv_Ang.setTypeface(hindi_font);
            }
            holder.tv_Hindi.setTypeface(hindi_font);
            holder.tv_pun.setTypeface(custom_font);
            // All optional lines are hidden first and then shown one by one from the preferences.
            // A line whose preference is off therefore never keeps an earlier visibility.
            holder.tv_Hindi.setVisibility(View.GONE);
            holder.tv_pun.setVisibility(View.GONE);
            holder.tv_eng.setVisibility(View.GONE);
            holder.tv_Eng_main.setVisibility(View.GONE);

            if (dpref.GetTransHindiL()) {
                holder.tv_Hindi.setVisibility(View.VISIBLE);

            }

            if (dpref.GetTransEng1L()) {
                holder.tv_eng.setVisibility(View.VISIBLE);

            }
            if (dpref.GetTransEngL()) {
                holder.tv_Eng_main.setVisibility(View.VISIBLE);
            }
            if (dpref.GetTransPunL()) {
                holder.tv_pun.setVisibility(View.VISIBLE);

            }
            holder.tv_Ang.setText(list_Ang.get(position).getGurmukhi());

            holder.tv_pun.setText(list_Ang.get(position).getPunTrans());
            holder.tv_eng.setText(list_Ang.get(position).getEngTran());
            holder.tv_Eng_main.setText(list_Ang.get(position).getEngTransliteration());
            holder.tv_Hindi.setText(list_Ang.get(position).getPunTrans());

            // Tapping a row does two things: it shows the next/previous buttons and closes the
            // lyrics settings panel if it is open.
            holder.relative_list.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (btnNext.getVisibility() == View.GONE) {
                        btnNext.setVisibility(View.VISIBLE);
                        btnPrevious.setVisibility(View.VISIBLE);
                        // nextprevRunnable is replaced before start_button() is called, so it
                        // always holds the action that hides both buttons again.
                        nextprevRunnable = new Runnable() {
                            @Override
                            public void run() {
                                btnNext.setVisibility(View.GONE);
                                btnPrevious.setVisibility(View.GONE);
                            }
                        };
                        start_button();
                    }
                    if (relative_lyrics_settings.getVisibility() == View.VISIBLE) {
                        relative_lyrics_settings.setVisibility(View.GONE);
                        // The old animation is cleared before slideClose is attached and started,
                        // so the panel does not keep playing an earlier one.
                        relative_lyrics_settings.clearAnimation();
                        relative_lyrics_settings.setAnimation(slideClose);
                        relative_lyrics_settings.getAnimation().start();
                        rgrpLang.setVisibility(View.GONE);

                    }

                }
            });

            return view;
        }

        public class ViewHolder {

            TextView tv_Ang, tv_pun, tv_Eng_main, tv_eng, tv_Hindi;
            LinearLayout relative_list;

        }
    }

    /**
     * Stores a notification with its image encoded as a string.
     */
    private class downloadImage extends AsyncTask<Void, Void, Void> {
        String image_value = "";
        Notification_Model noti_model;

        downloadImage(Notification_Model noti_model) {
            this.noti_model = noti_model;
        }

        @Override
        protected Void doInBackground(Void... params) {
            // The image is encoded only when the notification is not stored yet. Otherwise
            // image_value stays empty.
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
     * Like downloadImage, but it always encodes the image and saves the result as the home
     * notification.
     */
    private class downloadImageHome extends AsyncTask<Void, Void, Void> {
        String image_value = "";
        Notification_Model noti_model;

        downloadImageHome(Notification_Model noti_model) {
            this.noti_model = noti_model;
        }

        @Override
        protected Void doInBackground(Void... params) {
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
                    // The stored show time is reset to 0 in both branches, whether or not the
                    // image was encoded.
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

    /**
     * Writes files off the UI thread, then checks the radio version from the cached search API.
     */
    private class SaveApis extends AsyncTask<Void, Void, Void> {
        @Override
        protected void onPreExecute() {
            super.onPreExecute();
        }

        @Override
        protected Void doInBackground(Void... params) {
            WriteFiles();
            return null;
        }

        @Override
        protected void onPostExecute(Void aVoid) {
            super.onPostExecute(aVoid);
            // Runs on the UI thread after WriteFiles has finished, so the cache is read only once
            // the write is complete.
            List<Online_Api> list = onlineDao.Getdata(Constant.Radio_Search);
            // A null or empty result skips the version check. Otherwise only the first entry's
            // update value is used.
            if (list != null && list.size() > 0) {
                getVrsionRadio(list.get(0).getUpdate());
            }
        }
    }

}
