package com.belvozo.igranthgurbanishare.Activities;
import android.app.ProgressDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Handler;
import android.os.SystemClock;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.Chronometer;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.Switch;
import android.widget.TextView;
import android.widget.Toast;
import androidx.appcompat.app.AlertDialog;
import com.belvozo.igranthgurbanishare.CastTestActivity;
import com.belvozo.igranthgurbanishare.Constants.Constant;
import com.belvozo.igranthgurbanishare.Fragments.Fragment_Poscast_Stations;
import com.belvozo.igranthgurbanishare.Model.Model_Stations;
import com.belvozo.igranthgurbanishare.Model.MyInterface;
import com.belvozo.igranthgurbanishare.R;
import com.belvozo.igranthgurbanishare.Services.BassService;
import com.belvozo.igranthgurbanishare.Services.RadiophonyService;
import com.belvozo.igranthgurbanishare.Utility.HistoryPref;
import com.belvozo.igranthgurbanishare.Utility.MyPreference;
import com.belvozo.igranthgurbanishare.downloader.db.DownloadDao;
import com.belvozo.igranthgurbanishare.downloader.db.RunningDao;
import com.belvozo.igranthgurbanishare.downloader.service.DownloadControl;
import com.belvozo.igranthgurbanishare.downloader.utils.StorageUtils;
import com.belvozo.igranthgurbanishare.offline_music_player.model.Song;
import com.belvozo.igranthgurbanishare.util.Common;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.IOException;
import java.io.UnsupportedEncodingException;
import java.sql.Time;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Timer;

import org.cmc.music.common.ID3WriteException;
import org.cmc.music.metadata.ImageData;
import org.cmc.music.metadata.MusicMetadata;
import org.cmc.music.metadata.MusicMetadataSet;
import org.cmc.music.myid3.MyID3;

public class HomeActivity extends CastTestActivity implements
        AdapterView.OnItemClickListener, View.OnClickListener, MyInterface {


    ImageView iv_station_img;
    private RelativeLayout relSaveRec, relative_1,relative_seek, relative_recording, relative_list;
    Model_Stations station;
    private Button   btnReport, btnRightInfo;
    private ImageView  iv_rec;
    private Switch checkshow;
    private LinearLayout linearHideSettings, linearRec;
    /**
     * These views are static, so they belong to the class, not to a single activity instance.
     */
    public static Chronometer recChro, chronometer;
    public static TextView   txtName, txtDownlodedDate, tv_station_name;
    public static ImageView iv_playpause;
    public static TextView txtPodcastType;
    TextView txtNameTop;
     Common common;
    private ImageView iv_fav;
    Animation anim;
    private Animation bottomDown;
    private Long time_e;
    MyPreference myPreference;
    private LinearLayout linear2hide;
     TextView tv_rec_title, tv_artist;
    private ProgressBar progressBar;
    LinearLayout linearRequestLyrics;
    Timer timer;
    int count = 0;
    DownloadDao dao;
    private DownloadControl control;
     ProgressDialog progress;

    private String StreamingUrl;
    Handler myHandler;
    ArrayList<Song> list_song;
    private MyTimerTask myTimerTask;
    private RunningDao rdao;

    public void StartAnimation(ImageView imageView) {
        anim = AnimationUtils.loadAnimation(this,
                R.anim.rotate_arround_center_point);

        // One full turn takes 6 seconds and repeats until cleared. fillAfter keeps the last
        // rotation in place.
        anim.setDuration(6 * 1000);
        anim.setRepeatCount(Animation.INFINITE);
        anim.setFillAfter(true);

        imageView.startAnimation(anim);
    }

    public void StopAnimation(ImageView imageView) {
        try {
            // The animation is cleared only if StartAnimation has run at least once.
            if (anim != null)
                imageView.clearAnimation();

        } catch (Exception e) {
            Log.e("HomeActivity", e.toString());
        }
    }

    public int dpToPx(int dp) {
        DisplayMetrics displayMetrics = HomeActivity.this.getResources()
                .getDisplayMetrics();
        // Converts using horizontal physical dpi over the 160 baseline. With xdpi 320, 10 dp gives
        // 20 px.
        int px = Math.round(dp
                * (displayMetrics.xdpi / DisplayMetrics.DENSITY_DEFAULT));
        return px;
    }

    public void GetFrom() {
        try {

            // FROM is compared without regard to case. A value that matches no branch leaves the
            // layout as inflated, and a null FROM ends in the catch.
            String FROM = Constant.FROM;
            Log.e("frommm", "from in get from==" + FROM);
            if (FROM.equalsIgnoreCase("podcast")) {
                StreamingUrl = getIntent().getStringExtra("StreamingUrl");
                iv_rec.setImageResource(R.drawable.download);

                relative_recording.setVisibility(View.VISIBLE);
                relative_seek.setVisibility(View.VISIBLE);
                chronometer.setVisibility(View.GONE);
                tv_rec_title.setVisibility(View.GONE);

                dao = new DownloadDao(this);
                control = new DownloadControl(this);
            } else if (FROM.equalsIgnoreCase("recording") || FROM.equalsIgnoreCase("offline")) {
                Constant.IS_RECORDING = true;
                Log.e("qqqqqq", "111111");
                iv_rec.setVisibility(View.GONE);
                relative_seek.setVisibility(View.VISIBLE);
                chronometer.setVisibility(View.GONE);
                tv_rec_title.setVisibility(View.GONE);
            }else if(FROM.equalsIgnoreCase("offline_player")){
                relative_seek.setVisibility(View.VISIBLE);
                chronometer.setVisibility(View.GONE);
                tv_rec_title.setVisibility(View.GONE);
                iv_rec.setVisibility(View.VISIBLE);
                iv_rec.setImageResource(R.drawable.ic_playlist_add_white_24dp);
                relative_list.setVisibility(View.GONE);
            }
            else if (FROM.equalsIgnoreCase("recent") || FROM.equalsIgnoreCase("fav") ||
                    FROM.equalsIgnoreCase("cat") || FROM.equalsIgnoreCase("popular") || FROM.equalsIgnoreCase("fav") || FROM.equalsIgnoreCase("radio")) {
                txtPodcastType.setText("Radio-Online");

                // A user-added station shows its stream URL in place of the type label, and the
                // button offers "Request" rather than "Report".
                if (Constant.ARTIST_NAME.equalsIgnoreCase("My Station")) {

                    Log.e("HomeActivity", "Contsnat artist namee=== " + Constant.ARTIST_NAME);
                    txtPodcastType.setText(Constant.STREAMING_URL);
                    btnReport.setText("Request");
                } else {
                    btnReport.setText("Report");
                }
                btnRightInfo.setText("More Info");

                linear2hide.setVisibility(View.GONE);
                if (Constant.IS_RECORDING_ALIVE) {
                    // time_e is unboxed here. It has to hold a non-null elapsedRealtime base while
                    // a recording is alive; otherwise the catch below swallows the failure and the
                    // remaining views keep their old state.
                    chronometer.setBase(time_e);
                    chronometer.setVisibility(View.VISIBLE);
                    tv_rec_title.setVisibility(View.VISIBLE);
                    iv_rec.setImageResource(R.drawable.stop);
                    Constant.IS_RECORDING_ALIVE = true;
                    relative_recording.setVisibility(View.VISIBLE);
                } else {
                    iv_rec.setVisibility(View.VISIBLE);
                    iv_rec.setImageResource(R.drawable.rec_play);
                }
                relative_1.setVisibility(View.VISIBLE);
                // Live radio has no seek bar. Only podcast, recording and offline modes show it.
                relative_seek.setVisibility(View.GONE);

            }
        } catch (Exception e) {
            Log.e("PlayerActivity", e.toString());
        }
    }

    void setBackground(Model_Stations station) {
        // Needs dao and rdao already built. GetFrom creates dao only in the "podcast" branch, so
        // this is called only when FROM is "Podcast".
        int downloadStatus = dao.getStatusByUrl(station.getOnline_play_url());
        Log.e("taggg Status", "" + downloadStatus);

        // download status codes as stored by DownloadDao
        if (downloadStatus != 5) {
            if (downloadStatus == 2) {
                String name = rdao.getNameByUrl(station.getOnline_play_url());
                File file = new File(StorageUtils.FILE_ROOT + "/" + name + ".mp3");
                if (file.exists()) {
                    iv_rec.setImageResource(R.drawable.downloded);
                } else {
                    iv_rec.setImageResource(R.drawable.download);
                    // Status 2 means downloaded, but the file is gone. The stored status drops
                    // back to 0 so that later lookups agree with the download icon.
                    dao.updateStatusByUrl(station.getOnline_play_url(), 0);
                }
            } else if (downloadStatus == 1) {
                iv_rec.setImageResource(R.drawable.pause);
            } else if (downloadStatus == 3) {
                iv_rec.setImageResource(R.drawable.download);
            } else if (downloadStatus == 0) {
                iv_rec.setImageResource(R.drawable.download);
            }
        }

        if (station.getStatus() == 2) {
            // A missing date is filled from the file metadata through a throwaway fragment. The
            // result is written back into the shared station object.
            if (station.getDownloded_date().equals("") || station.getDownloded_date().length() <= 0) {
                Fragment_Poscast_Stations fragment_poscast_stations = new Fragment_Poscast_Stations();
                station.setDownloded_date(fragment_poscast_stations.getmetadata(station));
            }
            txtDownlodedDate.setText("Downloading " + station.getDownloded_date());
            linear2hide.setVisibility(View.VISIBLE);
        } else {
            linear2hide.setVisibility(View.GONE);
        }
        station.getLyrics();
        if (myPreference.getLyricsShow()) {
            checkshow.setChecked(true);
            linearHideSettings.setVisibility(View.VISIBLE);
        } else {
            checkshow.setChecked(false);
            linearHideSettings.setVisibility(View.GONE);
            linearRequestLyrics.setVisibility(View.GONE);
        }

    }

    public void ShowMessage() {
        new AlertDialog.Builder(this)
                .setMessage(getString(R.string.check_download))
                .setPositiveButton(android.R.string.ok,
                        new DialogInterface.OnClickListener() {
                            public void onClick(DialogInterface dialog, int id) {
                                dialog.dismiss();

                            }
                        }).show();
    }

    public void ShowDialog(long totalSize) {

        final EditText et_filename = (EditText) findViewById(R.id.et_filename);
        final TextView tv_yes = (TextView) findViewById(R.id.tv_yes);
        final TextView tv_no = (TextView) findViewById(R.id.tv_no);
        final TextView tv_title = (TextView) findViewById(R.id.tvTitleR);
        final TextView et_songname = (TextView) findViewById(R.id.et_songname);

        tv_yes.setBackgroundColor(common.toolBarSelectedColor());
        tv_no.setBackgroundColor(common.toolBarSelectedColor());
        tv_title.setBackgroundColor(common.toolBarSelectedColor());
        Calendar c = Calendar.getInstance();
        Time time = new Time(System.currentTimeMillis());
        SimpleDateFormat mdformat = new SimpleDateFormat("yyyy-MM-dd");
        int t = time.getHours();
        int mint = time.getMinutes();
        int st = time.getSeconds();

        // String versions of the time parts, padded below and then captured in the Yes handler.
        String h = String.valueOf(t);
        String m = String.valueOf(mint);
        String s = String.valueOf(st);
        // Hour, minute and second are zero-padded to two digits. For example, 9:05:03 becomes
        // "090503", giving a name such as " yyyy-MM-dd-090503 Recording_2.mp3".
        if (t < 10) {
            h = "0" + t;
        }
        if (mint < 10) {
            m = "0" + mint;
        }
        if (st < 10) {
            s = "0" + st;
        }

        String timee = " " + mdformat.format(c.getTime()) + "-" + h + m + s;
        // When getRecor() is 1, the station name is prefixed to the file name and the song field
        // is prefilled.
        if (MyPreference.getInstance(this).getRecor() == 1) {
            et_filename.setText(tv_station_name.getText().toString() + timee + " Recording_" + count + ".mp3");

            // When the artist text equals the category name, no track info is available, so the
            // song field is left empty.
            if (Constant.ARTIST_NAME.equalsIgnoreCase(BassService.getInstance().getStation().getCat_name())) {
                et_songname.setText("");
            } else {
                et_songname.setText(Constant.ARTIST_NAME + "-" + Constant.ALBUM_NAME);
            }
        } else {
            et_filename.setText(timee + " Recording_" + count + ".mp3");
        }


        final String finalH = h;
        final String finalM = m;
        final String finalS = s;
        tv_yes.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View arg0) {
                relSaveRec.setVisibility(View.GONE);
                relSaveRec.startAnimation(bottomDown);
                // The date and time passed on are the ones taken when the dialog opened, not when
                // Yes is tapped.
                RenameFile(et_filename.getText()
                                .toString(), tv_station_name.getText().toString(),
                        "" + mdformat.format(c.getTime()), finalH + ":" + finalM + ":" + finalS, et_songname.getText().toString());
            }
        });
        tv_no.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                // Declining deletes the temporary recording at DOWNLOAD_PATH + ".mp3" and resets
                // both chronometers to zero.
                String file_name = Constant.DOWNLOAD_PATH + ".mp3";
                File f = new File(file_name);
                if (f.exists()) {

                    f.delete();
                }
                chronometer.setBase(SystemClock.elapsedRealtime());
                chronometer.stop();
                recChro.setBase(SystemClock.elapsedRealtime());
                recChro.stop();

                Toast.makeText(HomeActivity.this, "File not Saved..", Toast.LENGTH_SHORT).show();

                relSaveRec.setVisibility(View.GONE);
                relSaveRec.startAnimation(bottomDown);
            }
        });

    }


    boolean RenameFile(String fname, String radioname, String date, String time, String artistName) {
        Log.e("Player", "renaming fileee");
        File oldfile = new File(Constant.DOWNLOAD_PATH + ".mp3");
        // The new name is FILE_PATH + "*" + fname. WriteTags gets exactly this path, so the tags
        // land on the renamed file, not the temporary one.
        File newfile = new File(Constant.FILE_PATH + "*" + fname);

        Log.d("oldfile", oldfile.getAbsolutePath());
        Log.d("newfile", newfile.getAbsolutePath());
        try {
            if (oldfile.exists()) {
                if (oldfile.renameTo(newfile)) {
                    Toast.makeText(HomeActivity.this,
                            "File Saved..", Toast.LENGTH_SHORT)
                            .show();
                    // The counter moves only after a successful rename. It is saved to
                    // HistoryPref, so the next default name gets a new "Recording_n" suffix.
                    count = count + 1;
                    HistoryPref.getInstance(this).setCount(count);
                    chronometer.setBase(SystemClock.elapsedRealtime());
                    chronometer.stop();
                    WriteTags(Constant.FILE_PATH + "*" + fname, fname, radioname, date, time, artistName);
                } else {
                    System.out
                            .println("Sorry! the file can't be renamed");
                    chronometer.setBase(SystemClock.elapsedRealtime());
                    chronometer.stop();
                }
                return true;
            }
        } catch (Exception e) {
            Log.e("", e.toString());
        }
        return true;

    }

    public void WriteTags(String path, String name, String Radioname, String date, String time, String artistName) {

        final MyID3 id3 = new MyID3();
        File oMp3 = new File(path);

        MusicMetadataSet src_set = null;
        try {
            // The existing tag set must be read first. update() below needs it as its source, so a
            // failed read means no tags are written.
            src_set = id3.read(oMp3);
        } catch (IOException e) {
            e.printStackTrace();
        }                                                 // read metadata
        if (src_set == null) {
            Log.i("NULL", "NULL");
            // no metadata could be read
            Log.e("Fragment_Recording", "No metadata");
        } else {

            // A new metadata object; fields below replace the title, album, artist, year, genre,
            // comment and picture.
            MusicMetadata meta = new MusicMetadata("igranth1");

            meta.setSongTitle(artistName);
            meta.setAlbum(Radioname + " (" + getResources().getString(R.string.app_name) + ")");
            meta.setArtist(getResources().getString(R.string.app_name));

            Calendar c = Calendar.getInstance();
            // The year is the current calendar year at tagging time, not the recording date.
            meta.setYear(c.get(Calendar.YEAR) + "");

            // cat_Name comes from the last SetMusicData call with a non-null station. Before that
            // it is the empty string.
            meta.setGenre(cat_Name + " (" + getResources().getString(R.string.app_name) + ")");

            String recordInfo = getResources().getString(R.string.app_name) + "(Android App),\n" +
                    "Recording Detail:\n" + "Radio " + "Name:" + Radioname + ",\n" + "Category Name: " + cat_Name + "," + "\n" + tv_artist.getText().toString() + "\n" +
                    "Recording Date: " + date + ",\n" + "Recording Time: " + time + "\n" +
                    "Recording @iGranth Gurbani Share (Android App) \n" +
                    "(Read,  Listen and share) \n" +
                    "Listen Gurbani Radio and Recording ,\n" +
                    "Listen Shabad Kirtan and Download  ,\n" +
                    "Read Guru Granth Sahib Ji With Translation and much more ." +
                    "\n by using this app : iGranth Gurbani Share" +
                    "\n\n" + "Download Play Store Link : https://play.google.com/store/apps/details?id=com.example.igranthgurbanishare";

            Log.e("HomeActivity", "Comment== " + recordInfo);
            meta.setComment(recordInfo);

            Resources resources = this.getResources();
            final int appIcon = R.drawable.app_icon;
            // The app icon is stored as an embedded JPEG picture at quality 100.
            Bitmap bm = BitmapFactory.decodeResource(resources, appIcon);
            if (bm != null) {
                Log.e("HomeActivity", "Icon is not null");
            }
            ByteArrayOutputStream stream = new ByteArrayOutputStream();
            bm.compress(Bitmap.CompressFormat.JPEG, 100, stream);
            byte[] byteArray = stream.toByteArray();

            if (byteArray != null) {
                Log.e("HomeActivity", "byteArray is not null");
                try {
                    ImageData id = new ImageData(byteArray, "", "", 1);
                    Log.e("HomeActivity", "ImageData is not null");
                    meta.addPicture(id);

                } catch (Exception e) {
                    e.printStackTrace();
                }

            } else {
                Log.e("HomeActivity", "File is null");
            }
            try {

                MyID3 myid3 = new MyID3();

                myid3.update(oMp3, src_set, meta);
            } catch (UnsupportedEncodingException e) {
                e.printStackTrace();
            } catch (ID3WriteException e) {
                e.printStackTrace();
            } catch (IOException e) {
                e.printStackTrace();
            }

        }
    }

    String cat_Name = "";

    public void SetMusicData() {

        Log.e("HomeActivity", "Setting Music data");
        iv_rec.setEnabled(true);

        // progress must already exist; it is dismissed before anything else, so iv_rec is usable
        // again right away.
        progress.dismiss();

        // Podcast, recording and offline sources take the station from RadiophonyService; every
        // other FROM uses BassService. setFav and MarkFavourite pick the station the same way.
        if (Constant.FROM.equalsIgnoreCase("Podcast")
                || Constant.FROM.equalsIgnoreCase("recording")
                || Constant.FROM.equalsIgnoreCase("offline")
                || Constant.FROM.equalsIgnoreCase("offline_player")) {
            station = RadiophonyService.getInstance()
                    .getPlayingRadioStation();
            if (Constant.FROM.equalsIgnoreCase("Podcast")) {
                setBackground(station);
            }
        } else {
            station = BassService.getInstance().getStation();
        }
        if (station == null) {
            Log.e("Playeractivity", "station is null");
        } else {

            Log.e("Playeractivity", "station is not null");

            Log.e("HomeActivity", "CAt NAme == " + station.getCat_name());

            cat_Name = station.getCat_name();

            // "My Station" entries are user-added streams and go through setupMyRadios instead of
            // lyrics. The offline player gets neither.
            if (cat_Name.equalsIgnoreCase("My Station")) {

                setupMyRadios();

            } else if (!Constant.FROM.equalsIgnoreCase("offline_player")) {
                SetupLyrics();
            }


            tv_station_name.setText(Constant.RADIO_STATION_NAME);
            txtName.setText(Constant.RADIO_STATION_NAME);
            txtNameTop.setText(Constant.RADIO_STATION_NAME);

            myHandler = new Handler();
            timer = new Timer();
            myTimerTask = new MyTimerTask();
            // The task runs once, 2000 ms after this call, not repeatedly.
            timer.schedule(myTimerTask, 2000);

            if (Constant.IS_PLAYING) {
                iv_playpause.setImageResource(R.drawable.pause_btn);
                setImage();
                StartAnimation(iv_station_img);
                tv_artist.setSelected(true);
                // Stream metadata is fetched only when not playing back a recording, because
                // Constant.IS_RECORDING is set for recordings.
                if (!Constant.IS_RECORDING) {

                    SetMetaData(Constant.STREAMING_URL);
                }
            } else {
                iv_playpause.setImageResource(R.drawable.play_btn);
                StopAnimation(iv_station_img);
            }
        }


        // For the offline player, CURRENT_POSITION has to be a valid index into list_song, or
        // get() throws outside any catch.
        if(Constant.FROM.equalsIgnoreCase("offline_player")) {
            updateIsFavorite(list_song.get(Constant.CURRENT_POSITION));
        }else {
            setFav();
        }
    }

    private void visibleRecTime(){
        linearRec.setVisibility(View.VISIBLE);
        progressBar.setVisibility(View.GONE);
        iv_playpause.setVisibility(View.GONE);
    }

    private void hideRecTime(){
        linearRec.setVisibility(View.GONE);
        progressBar.setVisibility(View.GONE);
        iv_playpause.setVisibility(View.VISIBLE);
    }

    private void setFav() {
        try {
            Model_Stations station;
            if (Constant.FROM.equalsIgnoreCase("Podcast") || Constant.FROM.equalsIgnoreCase("recording") || Constant.FROM.equalsIgnoreCase("offline") || Constant.FROM.equalsIgnoreCase("offline_player")) {
                station = RadiophonyService.getInstance().getPlayingRadioStation();
            } else {
                station = BassService.getInstance().getStation();
            }
            if (station != null) {
                // The heart icon only mirrors the stored favourite; nothing is changed here.
                if (MyPreference.getInstance(HomeActivity.this).isFavorite(station)) {
                    iv_fav.setImageResource(R.drawable.ic_fav_fill);
                } else {
                    iv_fav.setImageResource(R.drawable.ic_fav);

                }
            }
        } catch (Exception e) {
            Log.e("HomeActivity", e.toString());
        }
    }


    public void MarkFavourite() {

        try {
            Model_Stations station;
            if (Constant.FROM.equalsIgnoreCase("Podcast") || Constant.FROM.equalsIgnoreCase("recording") || Constant.FROM.equalsIgnoreCase("offline") || Constant.FROM.equalsIgnoreCase("offline_player")) {
                station = RadiophonyService.getInstance().getPlayingRadioStation();
            } else {
                station = BassService.getInstance().getStation();
            }
            if (station != null) {
                // Tapping toggles the stored favourite, and the icon and toast follow the new
                // state.
                if (!MyPreference.getInstance(HomeActivity.this).isFavorite(station)) {
                    MyPreference.getInstance(HomeActivity.this).addFavorite(HomeActivity.this, station);
                    iv_fav.setImageResource(R.drawable.ic_fav_fill);
                    Toast.makeText(HomeActivity.this, "Favorite added", Toast.LENGTH_SHORT).show();
                } else {
                    MyPreference.getInstance(HomeActivity.this).removeFavorite(HomeActivity.this, station);
                    iv_fav.setImageResource(R.drawable.ic_fav);
                    Toast.makeText(HomeActivity.this, "Favorite removed", Toast.LENGTH_SHORT).show();
                }
            }
        } catch (Exception e) {
            Log.e("HomeActivity", e.toString());
        }
    }


    public void SharefromPlayer() {
        try {
            String station_name = HomeActivity.tv_station_name.getText().toString();

            String pname = getPackageName();
            String category_name = "";
            // Unlike setFav, "offline_player" is not in this list, so that mode reads the
            // BassService station here.
            if (Constant.FROM.equalsIgnoreCase("Podcast") || Constant.FROM.equalsIgnoreCase("recording") || Constant.FROM.equalsIgnoreCase("offline")) {
                if ((tv_artist.getText().toString()).equalsIgnoreCase(RadiophonyService.getInstance().getPlayingRadioStation().getCat_name())) {
                    category_name = RadiophonyService.getInstance().getPlayingRadioStation().getCat_name();
                } else {
                    category_name = tv_artist.getText().toString() + "-" + tv_artist.getText().toString();
                }
            } else {
                if ((tv_artist.getText().toString()).equalsIgnoreCase(BassService.getInstance().getStation().getCat_name())) {
                    category_name = BassService.getInstance().getStation().getCat_name();
                } else {
                    category_name = tv_artist.getText().toString() + "-" + tv_artist.getText().toString();
                }
            }
            String sharecontent = "https://play.google.com/store/apps/details?id=" + pname;

            String ShortDesc = " I am Listening to " + category_name + " on " + station_name;
            String ShortDesc2 = ".You too can listen by using this app: " + sharecontent;

            Intent sendIntent = new Intent();
            sendIntent.setAction(Intent.ACTION_SEND);
            sendIntent.putExtra(Intent.EXTRA_TEXT, ShortDesc + ShortDesc2);
            sendIntent.setType("text/plain");
            // Any failure, such as a null station, is dropped silently and nothing is shared.
            startActivity(Intent.createChooser(sendIntent, "Share via"));
        } catch (Exception e) {
        }
    }

}
