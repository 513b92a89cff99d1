package com.belvozo.igranthgurbanishare.Activities;

import android.app.ActivityManager;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Color;
import android.os.Handler;
import android.util.Log;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;
import android.widget.Toast;
import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;
import androidx.viewpager.widget.ViewPager;
import com.bumptech.glide.Glide;
import com.google.android.material.tabs.TabLayout;
import com.mikhaellopez.circularimageview.CircularImageView;
import com.belvozo.igranthgurbanishare.Adapters.SectionsPagerAdapter;
import com.belvozo.igranthgurbanishare.CastTestActivity;
import com.belvozo.igranthgurbanishare.Constants.Constant;
import com.belvozo.igranthgurbanishare.Fragments.Fragment_Favourites;
import com.belvozo.igranthgurbanishare.Fragments.Fragment_History;
import com.belvozo.igranthgurbanishare.Fragments.Fragment_Offline;
import com.belvozo.igranthgurbanishare.Fragments.Fragment_Offline_List;
import com.belvozo.igranthgurbanishare.Fragments.Fragment_Podcast;
import com.belvozo.igranthgurbanishare.Fragments.Fragment_Popular;
import com.belvozo.igranthgurbanishare.Fragments.Fragment_Poscast_Stations;
import com.belvozo.igranthgurbanishare.Fragments.Fragment_Recent;
import com.belvozo.igranthgurbanishare.Fragments.Fragment_Recording;
import com.belvozo.igranthgurbanishare.Fragments.Search_Fragment;
import com.belvozo.igranthgurbanishare.Model.Model_Stations;
import com.belvozo.igranthgurbanishare.Model.MyInterface;
import com.belvozo.igranthgurbanishare.R;
import com.belvozo.igranthgurbanishare.Services.BassService;
import com.belvozo.igranthgurbanishare.Services.RadiophonyService;
import com.belvozo.igranthgurbanishare.offline_music_player.glide.audiocover.AudioFileCover;
import com.belvozo.igranthgurbanishare.offline_music_player.loaders.SongLoader;
import com.belvozo.igranthgurbanishare.offline_music_player.model.Song;
import com.belvozo.igranthgurbanishare.offline_music_player.provider.SongPlayCountStore;
import com.belvozo.igranthgurbanishare.util.Common;
import com.un4seen.bass.BASS;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;
import java.util.Timer;

/**
 * Home screen that owns the player controls and the tabbed pager. Previous-track handling,
 * playlist updates, the progress dialog and the BASS service messages are kept here. Most playback
 * state is read from and written to the static fields of Constant.
 */
public class HomeActivity extends CastTestActivity implements AdapterView.OnItemClickListener, View.OnClickListener,MyInterface {
    /**
     * These views are static, so other classes reach them directly. They always refer to the views
     * of the most recently created instance.
     */
    public static ViewPager viewPager;
    public static TextView txtName;
    ImageView iv_station_img;
    public static TabLayout tabLayout;
    SectionsPagerAdapter pagerAdapter;
    public static CircularImageView iv_station;
    public static boolean homeVisible=false;
    ProgressDialog progress;
    ArrayList<Song> list_song;

    List<Model_Stations> list_station=new ArrayList<>();
    public static ImageView iv_playpause;
    public static TextView tv_station_name;
    TextView tv_station_name_player;
    TextView txtmeta,txtNameTop,tv_artist;
    public static TextView tv_tilte;
    private TextView titleMyRadios;
    SeekBar seek_playback;
    private SeekBar.OnSeekBarChangeListener onSeekBarChangeListener;
    private LinearLayout linear2hide;
    private RelativeLayout relative_Playlist;
    private Intent intentForService;


    private String info;
    FragmentManager fragmentManager;
    TabLayout.OnTabSelectedListener tabSelectedListener,tabSelectedListener1;

    Handler myHandler;
    Timer timer;
    private MyTimerTask myTimerTask;

    String radio = "";
    Common common;
    int i;
    SongPlayCountHelper songPlayCountHelper;


    /**
     * Steps back one item, wrapping from the first entry to the last. It only acts when
     * Constant.is_destroy is set. Any exception inside is caught and ignored, so a failure leaves
     * the UI partly updated.
     */
    public void SetPrevious() throws IOException {
        try{
            // Clears the secondary progress left by the previous item and re-attaches the seek
            // listener before switching.
            seek_playback.setSecondaryProgress(0);
            seek_playback.setOnSeekBarChangeListener(onSeekBarChangeListener);
            if(Constant.is_destroy){
                if(Constant.IS_RECORDING_ALIVE){
                    Toast.makeText(HomeActivity.this, "Recording is in Progress", Toast.LENGTH_LONG).show();

                }else{
                    Model_Stations mm;
                    ShowProgress();


                    // Wraps around at the start. With CURRENT_POSITION 0 and 5 items, fromPos
                    // becomes -1 and is then set to 4.
                    int fromPos = Constant.CURRENT_POSITION - 1;


                    Log.e("HomeActivity", "Position is== " + fromPos);
                    if (Constant.FROM.equalsIgnoreCase("offline_player")) {

                        if (fromPos < 0) {
                            fromPos = list_song.size() - 1;
                        }
                        Constant.CURRENT_POSITION = fromPos;
                        Log.e("HomeActivity", "OFfline player");
                        // If an ExoPlayer already exists, it is stopped and playSOng is called on
                        // the existing instance. Otherwise the service is started instead.
                        if (RadiophonyService.exoPlayer != null) {
                            RadiophonyService.exoPlayer.stop();

                            mm = getModelFromSong(list_song.get(fromPos));
                            Constant.ARTIST_NAME = mm.getCat_name();
                            Constant.STREAMING_URL = mm.getStreaming_url();
                            Constant.RADIO_STATION_NAME = mm.getRadio_name();
                            Log.e("HomeActivity", "Station Cat name== " + mm.getCat_name());

                            tv_tilte.setText(mm.getCat_name());
                            tv_artist.setText(mm.getCat_name());
                            txtmeta.setText(mm.getCat_name());
                            Constant.IS_RECORDING = false;


                            Glide.with(HomeActivity.this).load(new AudioFileCover(Constant.STREAMING_URL))
                                    .error(R.drawable.default_album_art).into(iv_station);
                            Glide.with(HomeActivity.this).load(new AudioFileCover(Constant.STREAMING_URL))
                                    .error(R.drawable.default_album_art).into(iv_station_img);
                            linear2hide.setVisibility(View.GONE);

                            RadiophonyService.initialize(this, mm, 1);
                            RadiophonyService.getInstance().playSOng();

                            Constant.IS_PLAYING = true;

                            // Reopens the playlist only when it is showing, so it reflects the new
                            // position.
                            if (relative_Playlist.getVisibility() == View.VISIBLE) {
                                openSongsPlaylist();
                            }


                        } else {
                            mm = getModelFromSong(list_song.get(fromPos));
                            Constant.ARTIST_NAME = mm.getCat_name();
                            Constant.STREAMING_URL = mm.getStreaming_url();
                            Constant.RADIO_STATION_NAME = mm.getRadio_name();
                            Log.e("HomeActivity", "Station Cat name== " + mm.getCat_name());

                            tv_tilte.setText(mm.getCat_name());
                            tv_artist.setText(mm.getCat_name());
                            txtmeta.setText(mm.getCat_name());
                            Constant.IS_RECORDING = false;


                            Glide.with(HomeActivity.this).load(new AudioFileCover(Constant.STREAMING_URL))
                                    .error(R.drawable.default_album_art).into(iv_station);
                            Glide.with(HomeActivity.this).load(new AudioFileCover(Constant.STREAMING_URL))
                                    .error(R.drawable.default_album_art).into(iv_station_img);
                            linear2hide.setVisibility(View.GONE);

                            RadiophonyService.initialize(this, mm, 1);
                            startService(new Intent(HomeActivity.this, RadiophonyService.class));

                            Constant.IS_PLAYING = true;

                            if (relative_Playlist.getVisibility() == View.VISIBLE) {
                                openSongsPlaylist();
                            }

                        }
                        updateLyrics(list_song.get(fromPos));
                        setImage();

                    } else {


                        // The same wrap as the offline branch, but against list_station.
                        if (fromPos < 0) {
                            fromPos = list_station.size() - 1;
                        }
                        Constant.CURRENT_POSITION = fromPos;
                        // Podcast, recording and offline items play through RadiophonyService.
                        // Every other source plays through BassService.
                        if (Constant.FROM.equalsIgnoreCase("Podcast") || Constant.FROM.equalsIgnoreCase("recording") || Constant.FROM.equalsIgnoreCase("offline")) {
                            if (RadiophonyService.exoPlayer != null) {
                                RadiophonyService.exoPlayer.stop();
                            }

                        } else {
                            // Sends code 24 to the BASS service receiver before switching.
                            // IS_PLAYING is cleared so the state matches until the new item
                            // starts.
                            if (Constant.IS_PLAYING) {
                                intentForService.putExtra("activityMessage", 24);
                                sendBroadcast(intentForService);
                                Constant.IS_PLAYING = false;
                            }
                        }


                        Log.e("Homeactivity", "Type is=== " + list_station.get(fromPos).getType());

                        Log.e("Homeactivity", "2");
                        if (Constant.FROM.equalsIgnoreCase("Podcast") || Constant.FROM.equalsIgnoreCase("recording") || Constant.FROM.equalsIgnoreCase("offline")) {
                            // For status 2, the streaming URL is resolved through loadStation
                            // before initializing. The fragment instance is used only for this
                            // call and is never attached.
                            if (list_station.get(fromPos).getStatus() == 2) {
                                Fragment_Poscast_Stations fps = new Fragment_Poscast_Stations();
                                list_station.get(fromPos).setStreaming_url(fps.loadStation(list_station.get(fromPos).getRadio_name()));
                            } else {
                                linear2hide.setVisibility(View.GONE);
                            }
                            RadiophonyService.initialize(this, list_station.get(fromPos), 1);
                            if (RadiophonyService.exoPlayer != null) {
                                RadiophonyService.getInstance().playSOng();
                            } else {
                                startService(new Intent(HomeActivity.this, RadiophonyService.class));
                            }
                            Log.e("HomeActivity", "Download Status=== " + list_station.get(fromPos).getStatus());
                            setBackground(list_station.get(fromPos));
                        } else {
                            // The BASS path initializes the service and then broadcasts the play
                            // message through startMusicPlayer.
                            BassService.initialize(this, list_station.get(fromPos), 1);

                            startMusicPlayer();
                        }


                        Constant.STREAMING_URL = list_station.get(fromPos).getStreaming_url();

                        Log.e("Homeactivity", "3");


                        Constant.RADIO_STATION_NAME = list_station.get(fromPos).getRadio_name();

                        // When not recording, the title, artist and album fields are cleared
                        // before the new item's metadata arrives.
                        if (!Constant.IS_RECORDING) {
                            tv_tilte.setText("");
                            txtmeta.setText("");
                            tv_artist.setText("");

                            Constant.ARTIST_NAME = "";
                            Constant.ALBUM_NAME = "";
                            Fragment_Popular fp = new Fragment_Popular();
                            fp.new addFavorite(list_station.get(fromPos),this).execute();
                        } else {
                            tv_station_name.setText(Constant.RADIO_STATION_NAME);
                            tv_station_name_player.setText(Constant.RADIO_STATION_NAME);
                            tv_tilte.setText("");
                            txtmeta.setText("");
                        }

                        // Stamps the station with the time it was selected.
                        long t2 = System.currentTimeMillis();
                        list_station.get(fromPos).setCurrent_time(t2);

                        Constant.IS_PLAYING = true;
                        // Remote types build IMAGE_URL by prefixing IMAGE_URL_API to the station
                        // image name.
                        if (list_station.get(fromPos).getType().equalsIgnoreCase("podcast")) {
                            Model_Stations model_stations = list_station.get(fromPos);
                            Fragment_Popular fragment_popular = new Fragment_Popular();
                            fragment_popular.new addFavorite(model_stations,this).execute();
                            Constant.IS_RECORDING = false;
                            Constant.IMAGE_URL = Constant.IMAGE_URL_API + list_station.get(fromPos).getRadio_image();

                        } else if (list_station.get(fromPos).getType().equalsIgnoreCase("radio") || list_station.get(fromPos).getType().equalsIgnoreCase("popular")) {
                            Model_Stations model_stations = list_station.get(fromPos);
                            Fragment_Popular fragment_popular = new Fragment_Popular();
                            fragment_popular.new addFavorite(model_stations,this).execute();

                            Constant.IS_RECORDING = false;
                            Constant.IMAGE_URL = Constant.IMAGE_URL_API + list_station.get(fromPos).getRadio_image();


                        }
                        // Local files use the file path itself as IMAGE_URL. The artist falls back
                        // to "<unknown>" when the file has no tags or no artist tag.
                        if (list_station.get(fromPos).getType().equalsIgnoreCase("offline") || list_station.get(fromPos).getType().equalsIgnoreCase("recording")) {

                            Constant.STREAMING_URL = list_station.get(fromPos).getStreaming_url();
                            Constant.RADIO_STATION_NAME = list_station.get(fromPos).getRadio_name();
                            Constant.IMAGE_URL = Constant.STREAMING_URL;


                            if (common.getTags(Constant.STREAMING_URL) != null) {
                                String artistName = common.getTags(Constant.STREAMING_URL).getArtist();
                                if (artistName == null) {
                                    Constant.ARTIST_NAME = "<unknown>";
                                }else{
                                    Constant.ARTIST_NAME = artistName;
                                }
                            }else{
                                Constant.ARTIST_NAME = "<unknown>";
                            }
                            // Looks up the Song by its MediaStore id to refresh the lyrics. A null
                            // result leaves the lyrics unchanged.
                            Song song =  SongLoader.getSong(HomeActivity.this, (int)  common.getSongIdFromMediaStore (Constant.STREAMING_URL,HomeActivity.this)) ;
                            if (song != null){
                                updateLyrics(song);
                            }
                        }

                        setImage();
                    }



                    tv_station_name.setText(Constant.RADIO_STATION_NAME);
                    tv_station_name_player.setText(Constant.RADIO_STATION_NAME);
                    txtName.setText(Constant.RADIO_STATION_NAME);
                    txtNameTop.setText(Constant.RADIO_STATION_NAME);

                    iv_playpause.setImageResource(R.drawable.pause_btn);
                    SetPlayPause();
                }
                // Runs after both branches, including the recording-in-progress one. It is skipped
                // while IS_RECORDING is set.
                if (!Constant.IS_RECORDING) {
                    SetMetaData(Constant.STREAMING_URL);
                }


            }



        }catch (Exception e){

        }
    }

    /**
     * A null list is ignored. Otherwise the caller's list object itself becomes list_station, so
     * later changes by the caller show up here.
     */
    public void SetStationList(List<Model_Stations> stationList) {

        if (stationList != null) {
            try {
                list_station = stationList;

                relative_Playlist.setVisibility(View.GONE);

                // For offline and recording sources, the lyrics are refreshed from the song at the
                // current STREAMING_URL.
                if (Constant.FROM.equalsIgnoreCase("offline") || Constant.FROM.equalsIgnoreCase("recording")) {

                    Song song =  SongLoader.getSong(HomeActivity.this, (int)  common.getSongIdFromMediaStore (Constant.STREAMING_URL,HomeActivity.this)) ;
                    if (song != null) {
                        updateLyrics(song);
                    }
                }

                SetupList();

                // Only "popular" gets the radio title. Every other source is labelled as a podcast
                // list.
                if (Constant.FROM.equalsIgnoreCase("popular")) {
                    titleMyRadios.setText("Radio List");
                } else {
                    titleMyRadios.setText("Podcast List");

                }

            } catch (Exception e) {

            }
        }
    }


    /**
     * CURRENT_POSITION must be a valid index into songList. If it is not, the exception is
     * swallowed and neither the play count nor the lyrics are updated.
     */
    public void SetSongList(ArrayList<Song> songList) {
        try {
            relative_Playlist.setVisibility(View.GONE);
            if (songList != null) {
                if (list_song == null) {
                    list_song = new ArrayList<>();
                }

                list_song = songList;


                Log.e("HomeActivity","Song List size is== "+list_song.size());
                songPlayCountHelper.notifySongChanged(list_song.get(Constant.CURRENT_POSITION));
                // The play count is bumped only when the helper reports that the changed song
                // qualifies.
                if (songPlayCountHelper.shouldBumpPlayCount()) {
                    SongPlayCountStore.getInstance(HomeActivity.this).bumpPlayCount(songPlayCountHelper.getSong().id);
                }

                updateLyrics(list_song.get(Constant.CURRENT_POSITION));


            }
        } catch (Exception ee) {

        }
    }

    public void ShowProgress(){
        progress.setMessage("Buffering...");
        progress.setProgressStyle(ProgressDialog.STYLE_SPINNER);
        progress.setIndeterminate(true);
        progress.setCancelable(false);
        // The spinner appears only while the player is not ready and the BASS service holds a
        // station other than the last one played. The stations are compared by reference, not by
        // content.
        if(!Constant.STATE_READY){
            if(Constant.LAST_PLAYING_STATION!= BassService.getInstance().getStation()) {
                progress.show();
            }
        }
    }
    public void ShowError(){
        new AlertDialog.Builder(HomeActivity.this)
                .setTitle("Error")
                .setMessage("Error Playing Playback")
                .setPositiveButton(android.R.string.ok, new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();
                    }
                })
                .show();
    }

    /**
     * Schedules a single run of MyTimerTask after 1000 ms. It does nothing while IS_HANDLER_ACTIVE
     * is set.
     */
    public void StartHandler() {

        if(!Constant.IS_HANDLER_ACTIVE) {
            Log.d("HomeActivity","Handler Started");

            myHandler = new Handler();
            timer = new Timer();
            myTimerTask = new MyTimerTask();
            timer.schedule(myTimerTask, 1000);
        }

    }

    /**
     * Removes the callbacks only when the flag says the handler is active, then clears the flag.
     */
    public void StopHandler() {
        if(myHandler!=null && UpdateSongTime!=null) {
            if(Constant.IS_HANDLER_ACTIVE) {
                myHandler.removeCallbacks(UpdateSongTime);
                Constant.IS_HANDLER_ACTIVE=false;
                Log.d("HomeActivity","Handler Stopped");

            }
        }

    }

    public void isAudioPlayService(){
        if (!isMyServiceRunning()) {
            Log.e("", "  MusicPlayer Service Start ...");

            startService(new Intent(HomeActivity.this, BassService.class));

        }
    }

    /**
     * Matches a running service by its full class name string.
     */
    private boolean isMyServiceRunning() {
        ActivityManager manager = (ActivityManager) getSystemService(Context.ACTIVITY_SERVICE);
        for (ActivityManager.RunningServiceInfo service : manager.getRunningServices(Integer.MAX_VALUE)) {
            if ("app.radioservice.BassService".equals(service.service.getClassName())) {
                Log.e("PlayerActivity","  MusicPlayer Service Is running...");
                return true;
            }
        }

        Log.e("PlayerActivity","  MusicPlayer Service Is not running...");
        return false;
    }

    public void onBassServiceConnected() {
        Log.e("PlayerActivity", "Enter in the first condition");

        // BASS_ChannelIsActive returns 1 (BASS_ACTIVE_PLAYING) while the channel plays. In that
        // case only code 23 is broadcast; otherwise playback is started.
        if((1==BASS.BASS_ChannelIsActive(BassService.chan))){


            Log.e("PlayerActivity", "Enter in the first condition  MusicService.isMediaPlayerRunning()==1");

            intentForService.putExtra("activityMessage", 23);
            sendBroadcast(intentForService);


        } else {
            Log.e("PlayerActivity", "Enter in the first condition  MusicService.isMediaPlayerRunning()!=1");

            startMusicPlayer();
        }



    }

    /**
     * Cancels the RadiophonyService notification, dismisses the buffering dialog, then broadcasts
     * code 21 to the BASS service receiver.
     */
    public void startMusicPlayer(){
        Log.e("Homeactivity", "4");

        if (RadiophonyService.getInstance() != null) {
            RadiophonyService.getInstance().cancelNoti();
        }
        progress.dismiss();

        intentForService.putExtra("activityMessage", 21);
        sendBroadcast(intentForService);

        Log.e("PlayerActivity", "Play Stream");

    }

    /**
     * Rebuilds the podcast tabs. Code 0 gives all six tabs, 1 to 5 give a single tab, -1 gives
     * only Podcast, and any other value gives no tabs. Exceptions are swallowed.
     */
    public void SetupPodacstPager(int current) {
        try {
            // All existing fragments are removed first, so the new adapter does not pick up
            // fragments from the old layout.
            List<Fragment> fragmentList = fragmentManager.getFragments();
            if (fragmentList != null) {
                FragmentTransaction transaction = fragmentManager.beginTransaction();
                for (Fragment f : fragmentList) {
                    if (f != null) {
                        transaction.remove(f);
                    }
                }
                transaction.commit();
            }
            HomeActivity.homeVisible = false;
            pagerAdapter = new SectionsPagerAdapter(getApplicationContext(), fragmentManager);
            if (current == 0) {

                pagerAdapter.AddFragment(new Fragment_Podcast(), "Podcast");
                pagerAdapter.AddFragment(new Fragment_Favourites(), "Favourites");
                pagerAdapter.AddFragment(new Fragment_History(), "History");
                pagerAdapter.AddFragment(new Fragment_Recent(), "Recent Added");
                pagerAdapter.AddFragment(new Fragment_Offline(), "Download");
                pagerAdapter.AddFragment(new Search_Fragment(), "All Podcast");




            } else if (current == 1) {
                pagerAdapter.AddFragment(new Fragment_Favourites(), "Favourites");

            } else if (current == 2) {

                pagerAdapter.AddFragment(new Fragment_History(), "History");
            } else if (current == 3) {

                pagerAdapter.AddFragment(new Fragment_Recent(), "Recent Added");
            } else if (current == 4) {
                pagerAdapter.AddFragment(new Fragment_Offline(), "Download");
            } else if (current == 5) {
                pagerAdapter.AddFragment(new Search_Fragment(), "All Podcast");
            } else if (current == -1) {
                pagerAdapter.AddFragment(new Fragment_Podcast(), "Podcast");
            }

            // Swaps the tab listener: the first listener is removed and the second is added.
            if(tabSelectedListener!=null){
                tabLayout.removeOnTabSelectedListener(tabSelectedListener);
            }
            if(tabSelectedListener1!=null) {
                tabLayout.addOnTabSelectedListener(tabSelectedListener1);
            }

            viewPager.setAdapter(pagerAdapter);
            tabLayout.setSelectedTabIndicatorColor(getResources().getColor(R.color.md_white_1000));
            tabLayout.setTabTextColors(Color.parseColor("#b0b5ba"), Color.parseColor("#FFFFFF"));
            // Must follow setAdapter, because the tabs are built from the adapter's page titles.
            tabLayout.setupWithViewPager(viewPager);
            // ViewPager clamps an out-of-range index to the last page, so the single-tab layouts
            // end on page 0.
            if (current < 0) {
                viewPager.setCurrentItem(0);
            } else {
                viewPager.setCurrentItem(current);
            }


        }catch(Exception ee){}

    }

    /**
     * Offline variant of the tab rebuild, without a try block. Code 0 gives Lists, Recording,
     * Download and Favourites. Codes 1, 2 and -1 give the single tabs Download, Favourites and
     * Recording.
     */
    public void SetupOfflinePager(int current) {
        List<Fragment> fragmentList = fragmentManager.getFragments();
        if (fragmentList != null) {
            FragmentTransaction transaction = fragmentManager.beginTransaction();
            for (Fragment f : fragmentList) {
                if (f != null) {
                    transaction.remove(f);
                }
            }
            transaction.commit();
        }
        HomeActivity.homeVisible = false;
        pagerAdapter = new SectionsPagerAdapter(getApplicationContext(), fragmentManager);
        if (current == 0) {

            pagerAdapter.AddFragment(new Fragment_Offline_List(), "Lists");
            pagerAdapter.AddFragment(new Fragment_Recording(), "Recording");
            pagerAdapter.AddFragment(new Fragment_Offline(), "Download");
            pagerAdapter.AddFragment(new Fragment_Favourites(), "Favourites");




        } else if (current == 1) {

            pagerAdapter.AddFragment(new Fragment_Offline(), "Download");
        } else if (current == 2) {

            pagerAdapter.AddFragment(new Fragment_Favourites(), "Favourites");
        } else if (current == -1) {
            pagerAdapter.AddFragment(new Fragment_Recording(), "Recording");
        }

        viewPager.setAdapter(pagerAdapter);
        tabLayout.setSelectedTabIndicatorColor(getResources().getColor(R.color.md_white_1000));
        tabLayout.setTabTextColors(Color.parseColor("#b0b5ba"), Color.parseColor("#FFFFFF"));
        if(tabSelectedListener!=null){
            tabLayout.removeOnTabSelectedListener(tabSelectedListener);
        }
        if(tabSelectedListener1!=null) {
            tabLayout.addOnTabSelectedListener(tabSelectedListener1);
        }

        tabLayout.setupWithViewPager(viewPager);

        if (current < 0) {
            viewPager.setCurrentItem(0);
        } else {
            viewPager.setCurrentItem(current);
        }

    }

    private void GetMYRadio() {

        // This must run before MyRadio is replaced, because it reads the old value. With MyRadio
        // "a" and MyFavRadio "b", MyFavRadio becomes "ab.mp3" and MyRadio then becomes radio.
        Constant.MyFavRadio = Constant.MyRadio + Constant.MyFavRadio + ".mp3";
        Constant.MyRadio = radio;

    }

}
