package com.belvozo.igranthgurbanishare.Activities;

import android.content.Intent;
import android.os.AsyncTask;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;
import androidx.recyclerview.widget.RecyclerView;
import com.bumptech.glide.Glide;
import com.mikhaellopez.circularimageview.CircularImageView;
import com.belvozo.igranthgurbanishare.CastTestActivity;
import com.belvozo.igranthgurbanishare.Constants.Constant;
import com.belvozo.igranthgurbanishare.Fragments.Fragment_Poscast_Stations;
import com.belvozo.igranthgurbanishare.Model.Model_Stations;
import com.belvozo.igranthgurbanishare.Model.MyInterface;
import com.belvozo.igranthgurbanishare.R;
import com.belvozo.igranthgurbanishare.Services.BassService;
import com.belvozo.igranthgurbanishare.Services.RadiophonyService;
import com.belvozo.igranthgurbanishare.Utility.ListPreference;
import com.belvozo.igranthgurbanishare.offline_music_player.adapter.album.PlayingQueueAdapter;
import com.belvozo.igranthgurbanishare.offline_music_player.adapter.album.PlayingQueueAdapter2;
import com.belvozo.igranthgurbanishare.offline_music_player.glide.audiocover.AudioFileCover;
import com.belvozo.igranthgurbanishare.offline_music_player.helper.StopWatch;
import com.belvozo.igranthgurbanishare.offline_music_player.model.Lyrics;
import com.belvozo.igranthgurbanishare.offline_music_player.model.Song;
import com.belvozo.igranthgurbanishare.offline_music_player.util.MusicUtil;
import com.belvozo.igranthgurbanishare.util.Common;
import com.sothree.slidinguppanel.SlidingUpPanelLayout;
import com.squareup.picasso.Picasso;
import java.util.ArrayList;
import java.util.List;

// Members declared in other parts of this class:
//   public void SetPlayPause()
//   public void SetPlayerVisible(boolean z)
//   public long GetCurrentTime()
//   public void SetStationList(List<Model_Stations> list_station)
//   public void StartHandler()
//   public void isAudioPlayService()
//   public void startMusicPlayer()
//   public void start()
//   public void stop()
//   public void StartAnimation(ImageView view)
public class HomeActivity extends CastTestActivity implements AdapterView.OnItemClickListener, View.OnClickListener, MyInterface {

    public static CircularImageView iv_station;
    private AsyncTask updateLyricsAsyncTask;
    ImageView iv_station_img;
    private RelativeLayout relativeMyRadios;
    private RelativeLayout relative_list;
    private LinearLayout linearMyStationOptions;
    private LinearLayout linearRequestMyStation1;
    private LinearLayout linearAdd;
    private Animation bottomUp;
    private Animation slideClose;
    Common common;
    PlayingQueueAdapter playingQueueAdapter;
    PlayingQueueAdapter2 playingQueueAdapter2;
    private Intent intentForService;
    private TextView txtRadioName;
    private TextView txtUrl;

    int i;
    private Lyrics lyrics;
    ArrayList<Song> list_song;

    public static SlidingUpPanelLayout slidingPanel;

    List<Model_Stations> list_station = new ArrayList<>();

    private List<Model_Stations> my_stations;

    private int mystation_index = -1;

    /**
     * Switches playback to a single local file. Whatever is already playing is stopped first: a
     * playing stream gets message 24 through the service broadcast, and any RadiophonyService
     * player is stopped along with its service before the new one is initialised.
     */
    private void PlayAnotherRecord(Model_Stations model_stations) {
        try {
            if (Constant.IS_PLAYING) {
                intentForService.putExtra("activityMessage", 24);
                sendBroadcast(intentForService);
            }
            if (RadiophonyService.exoPlayer != null) {
                RadiophonyService.exoPlayer.stop();
                stopService(new Intent(HomeActivity.this, RadiophonyService.class));
            }

            Model_Stations station = new Model_Stations();
            station.setRadio_name(model_stations.getRadio_name());
            station.setStreaming_url(model_stations.getStreaming_url());
            // The category field carries the artist read from the file's own tags, and later
            // becomes ARTIST_NAME.
            station.setCat_name(common.getTags(model_stations.getStreaming_url()).getArtist());
            if (Constant.FROM.equalsIgnoreCase("offline")) {
                station.setType("offline");
            } else {
                station.setType("recording");
            }

            Constant.IS_PLAYING = true;
            Constant.STREAMING_URL = station.getStreaming_url();
            // For local playback the image URL is the file path itself. setImage reads the cover
            // from the file for "offline" and "recording" sources rather than fetching this as a
            // web URL.
            Constant.IMAGE_URL = model_stations.getStreaming_url();
            Log.e("Offline", "Radio Image is=== " + Constant.IMAGE_URL);
            Constant.RADIO_STATION_NAME = station.getRadio_name();
            Constant.IS_RECORDING = false;
            // FROM stays "offline" when it already was; any other source is relabelled
            // "recording".
            if (Constant.FROM.equalsIgnoreCase("offline")) {
                Constant.FROM = "offline";
            } else {
                Constant.FROM = "recording";
            }
            Constant.ARTIST_NAME = station.getCat_name();

            // The queue is replaced by this one record, so next and previous have nothing else to
            // move to.
            List<Model_Stations> list = new ArrayList<>();
            list.add(station);
            SetStationList(list);
            RadiophonyService.initialize(HomeActivity.this, station, 1);
            startService(new Intent(HomeActivity.this, RadiophonyService.class));
            SetPlayPause();
            StartHandler();
            // Set only after StartHandler returns, so the flag is never true before the handler is
            // running.
            Constant.IS_HANDLER_ACTIVE = true;
        } catch (Exception e) {

        }
    }


    /**
     * Moves a queue entry and keeps CURRENT_POSITION on the same song. Example with current = 3:
     * moving 5 to 1 shifts the current song to 4, and moving 1 to 5 shifts it to 2. Moving the
     * current song itself makes its new index current. Returns false for an out-of-range index,
     * for from == to, or on an exception.
     */
    public boolean moveSong(int from, int to) {
        try {
            if ((from >= 0) && (to >= 0) && (from < list_song.size()) && (to < list_song.size())) {
                if (from == to) {
                    return false;
                }
                int current = Constant.CURRENT_POSITION;
                // Removal happens before insertion, so "to" is an index in the list after removal;
                // the position arithmetic below relies on that.
                Song item = list_song.remove(from);

                list_song.add(to, item);

                if (from > current && to <= current) {
                    Constant.CURRENT_POSITION = current + 1;
                } else if (from < current && to >= current) {
                    Constant.CURRENT_POSITION = current - 1;
                } else if (from == current) {
                    Constant.CURRENT_POSITION = to;
                }
                playingQueueAdapter.notifyDataSetChanged();
                return true;
            }
        } catch (Exception e) {
            Log.e("HomeActivity", e.toString());
            return false;
        }
        return false;
    }

    /**
     * Same reordering rule as moveSong, applied to the station list and its adapter. Both methods
     * adjust the same shared CURRENT_POSITION.
     */
    public boolean moveItem(int from, int to) {
        try {
            if ((from >= 0) && (to >= 0) && (from < list_station.size()) && (to < list_station.size())) {
                if (from == to) {
                    return false;
                }
                int current = Constant.CURRENT_POSITION;
                Model_Stations item = list_station.remove(from);

                list_station.add(to, item);

                if (from > current && to <= current) {
                    Constant.CURRENT_POSITION = current + 1;
                } else if (from < current && to >= current) {
                    Constant.CURRENT_POSITION = current - 1;
                } else if (from == current) {
                    Constant.CURRENT_POSITION = to;
                }
                playingQueueAdapter2.notifyDataSetChanged();
                return true;
            }
        } catch (Exception e) {
            Log.e("HomeActivity", e.toString());
            return false;
        }
        return false;
    }


    // Music Player Functions
    @Override
    public void onMediaStoreChanged() {
        super.onMediaStoreChanged();
        Log.e("HomeActivity", "Media Store changed in Home");
    }

    /**
     * Local sources ("offline_player", "recording", "offline") take the embedded cover of the file
     * at STREAMING_URL and fall back to the default art. Other sources load IMAGE_URL remotely,
     * and a null or empty URL shows the default art.
     */
    private void setImage() {
        Log.e("HomeActivity", "Setting Image Method");
        if (Constant.FROM.equalsIgnoreCase("offline_player") || Constant.FROM.equalsIgnoreCase("recording") || Constant.FROM.equalsIgnoreCase("offline")) {
            Log.e("HomeActivity", "Setting Image " + Constant.IMAGE_URL);
            Glide.with(HomeActivity.this).load(new AudioFileCover(Constant.STREAMING_URL)).error(R.drawable.default_album_art).into(iv_station);
            Glide.with(HomeActivity.this).load(new AudioFileCover(Constant.STREAMING_URL)).error(R.drawable.default_album_art).into(iv_station_img);
        } else {
            if (Constant.IMAGE_URL == null || Constant.IMAGE_URL.equalsIgnoreCase("") || Constant.IMAGE_URL.length() <= 0) {
                iv_station.setImageResource(R.drawable.default_album_art);
                iv_station_img.setImageResource(R.drawable.default_album_art);
            } else {
                Log.e("HomeActivity", "Setting Image in Picasso" + Constant.IMAGE_URL);
                Picasso.with(HomeActivity.this).load(Constant.IMAGE_URL).into(iv_station);
                Picasso.with(HomeActivity.this).load(Constant.IMAGE_URL).into(iv_station_img);
            }
        }
        // Animations
        if (Constant.IS_PLAYING) {
            StartAnimation(iv_station_img);
        }
    }

    /**
     * Only one lyrics load is kept at a time. cancel(false) does not interrupt a running
     * background read, but it stops that task's result from being delivered, so an older song's
     * lyrics cannot overwrite a newer one's.
     */
    private void updateLyrics(final Song song) {
        if (updateLyricsAsyncTask != null) updateLyricsAsyncTask.cancel(false);
        updateLyricsAsyncTask = new AsyncTask<Void, Void, Lyrics>() {
            @Override
            protected void onPreExecute() {
                super.onPreExecute();
                // Cleared up front so the previous song's lyrics are not shown while the new ones
                // load.
                lyrics = null;
            }

            @Override
            protected Lyrics doInBackground(Void... params) {
                String data = MusicUtil.getLyrics(song);
                // No lyrics text, whether null or empty, gives null lyrics and skips parsing.
                if (TextUtils.isEmpty(data)) {
                    return null;
                }
                return Lyrics.parse(song, data);
            }

            @Override
            protected void onPostExecute(Lyrics l) {
                lyrics = l;
            }

            @Override
            protected void onCancelled(Lyrics s) {
                // A cancelled load also ends with lyrics set to null.
                onPostExecute(null);
            }
        }.execute();
    }

    public interface MainActivityFragmentCallbacks {
        boolean handleBackPress();
    }

    /**
     * Counts a play only after more than half the song has actually been heard. Paused time is not
     * counted. Example: duration 200000 needs elapsed time above 100000 in the same unit.
     */
    private static class SongPlayCountHelper {
        public static final String TAG = SongPlayCountHelper.class.getSimpleName();
        private StopWatch stopWatch = new StopWatch();
        /**
         * Starts as the empty song rather than null, so shouldBumpPlayCount can always read a
         * duration.
         */
        private Song song = Song.EMPTY_SONG;

        public Song getSong() {
            return song;
        }

        boolean shouldBumpPlayCount() {
            return song.duration * 0.5 < stopWatch.getElapsedTime();
        }

        void notifySongChanged(Song song) {
            synchronized (this) {
                // The reset and the song swap happen under one lock, so time played on the
                // previous song is never credited to the new one.
                stopWatch.reset();
                this.song = song;
            }
        }

        void notifyPlayStateChanged(boolean isPlaying) {
            synchronized (this) {
                if (isPlaying) {
                    stopWatch.start();
                } else {
                    stopWatch.pause();
                }
            }
        }
    }


    // Station List Adapter
    public class StationsListAdapter extends RecyclerView.Adapter<StationsListAdapter.StationViewHolder> {

        /**
         * In my-stations mode, the option button is shown and rows use the default art instead of
         * a remote image.
         */
        List<Model_Stations> list;
        List<Model_Stations> temp;
        boolean _mystation;

        StationsListAdapter(List<Model_Stations> list, boolean mystation) {
            this.list = list;
            temp = new ArrayList<>();
            // temp is a separate list holding the same entries as they were at construction; later
            // changes to list do not alter it.
            this.temp.addAll(this.list);
            _mystation = mystation;
        }

        @Override
        public StationViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.my_station_riw, parent, false);
            return new StationViewHolder(view);
        }

        @Override
        public void onBindViewHolder(StationViewHolder holder, int position) {
            holder.name = list.get(position).getRadio_name();
            holder.tv_radio_name.setText(holder.name);
            if (_mystation) {
                holder.iv_radio.setImageResource(R.drawable.default_album_art);
            } else {
                // The remote image address is IMAGE_URL_API followed by the station's image name.
                Picasso.with(HomeActivity.this).load(Constant.IMAGE_URL_API + list.get(position).getRadio_image()).into(holder.iv_radio);
            }

        }

        @Override
        public int getItemCount() {
            return list.size();
        }

        @Override
        public void onAttachedToRecyclerView(RecyclerView recyclerView) {
            super.onAttachedToRecyclerView(recyclerView);
        }

        public class StationViewHolder extends RecyclerView.ViewHolder {

            TextView tv_radio_name;
            RelativeLayout relativelist;
            String name;
            ImageView iv_radio, imgOpt;

            public StationViewHolder(View itemView) {
                super(itemView);

                tv_radio_name = (TextView) itemView.findViewById(R.id.tv_radio_name);
                imgOpt = (ImageView) itemView.findViewById(R.id.imgOpt);
                relativelist = (RelativeLayout) itemView.findViewById(R.id.relative_list);
                iv_radio = (ImageView) itemView.findViewById(R.id.iv_radio);

                if (_mystation) {
                    imgOpt.setVisibility(View.VISIBLE);
                } else {
                    imgOpt.setVisibility(View.GONE);
                }

                imgOpt.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // The adapter position indexes my_stations, so in my-stations mode this
                        // adapter's list must be in the same order as my_stations.
                        mystation_index = getAdapterPosition();

                        linearMyStationOptions.setVisibility(View.VISIBLE);
                        linearMyStationOptions.clearAnimation();
                        linearMyStationOptions.setAnimation(bottomUp);
                        linearMyStationOptions.getAnimation().start();
                        linearRequestMyStation1.setVisibility(View.GONE);
                        linearAdd.setVisibility(View.GONE);

                        txtRadioName.setText(my_stations.get(mystation_index).getRadio_name());
                        txtUrl.setText(my_stations.get(mystation_index).getStreaming_url());
                    }
                });

                itemView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        relativeMyRadios.setVisibility(View.GONE);
                        relativeMyRadios.clearAnimation();
                        relativeMyRadios.setAnimation(slideClose);
                        relativeMyRadios.getAnimation().start();

                        Log.e("HomeActivity", "Radio Type is== " + list.get(getAdapterPosition()).getType());
                        // While a recording is running, tapping a station does not switch
                        // playback; it only expands the player panel.
                        if (Constant.IS_RECORDING_ALIVE) {
                            Toast.makeText(HomeActivity.this, "Recording in progress!!", Toast.LENGTH_SHORT).show();
                            slidingPanel.setPanelState(SlidingUpPanelLayout.PanelState.EXPANDED);
                        } else {
                            // The saved queue is cleared and then replaced with this adapter's
                            // whole list, so next and previous move within the list that was
                            // tapped.
                            ListPreference.getInstance(HomeActivity.this).clear();
                            int pos = getAdapterPosition();
                            if (Constant.IS_PLAYING) {
                                intentForService.putExtra("activityMessage", 24);
                                sendBroadcast(intentForService);
                            }
                            if (RadiophonyService.exoPlayer != null) {
                                RadiophonyService.exoPlayer.stop();
                                stopService(new Intent(HomeActivity.this, RadiophonyService.class));
                            }
                            ListPreference.getInstance(HomeActivity.this).SaveList(HomeActivity.this, list);
                            Model_Stations station = list.get(pos);

                            // Playback route depends on type. "radio" and unknown types go through
                            // BassService, while "podcast" goes through RadiophonyService.
                            if (list.get(getAdapterPosition()).getType().equalsIgnoreCase("radio")) {
                                Constant.IS_RECORDING = false;
                                Constant.IS_PLAYING = true;
                                Constant.STREAMING_URL = list.get(pos).getStreaming_url();
                                Constant.CURRENT_POSITION = pos;
                                Constant.IMAGE_URL = Constant.IMAGE_URL_API + list.get(pos).getRadio_image();
                                Constant.RADIO_STATION_NAME = list.get(pos).getRadio_name();

                                isAudioPlayService();

                                BassService.initialize(HomeActivity.this, list.get(pos), 1);

                                Constant.FROM = "popular";
                                SetStationList(list);
                                SetPlayPause();
                                startMusicPlayer();

                            } else if (list.get(getAdapterPosition()).getType().equalsIgnoreCase("podcast")) {

                                // Status 2 plays the downloaded copy: the path comes from the
                                // podcast fragment's loadStation by station name and replaces the
                                // entry's streaming URL.
                                if (list.get(getAdapterPosition()).getStatus() == 2) {
                                    String path = new Fragment_Poscast_Stations().loadStation(station.getRadio_name());
                                    Constant.STREAMING_URL = path;
                                    Log.e("HomeActivity", "Streaming url for offline play== " + Constant.STREAMING_URL);
                                    station.setStreaming_url(path);
                                } else {
                                    Constant.STREAMING_URL = list.get(pos).getStreaming_url();
                                }

                                ListPreference.getInstance(HomeActivity.this).SaveList(HomeActivity.this, list);
                                Constant.FROM = "podcast";
                                Constant.IS_PLAYING = true;
                                Constant.IS_RECORDING = false;
                                Constant.CURRENT_POSITION = pos;

                                // An existing player is reinitialised and restarted in place;
                                // otherwise the service is started fresh.
                                if (RadiophonyService.exoPlayer != null) {
                                    RadiophonyService.exoPlayer.stop();
                                    RadiophonyService.initialize(HomeActivity.this, list.get(pos), 1);
                                    RadiophonyService.getInstance().playSOng();
                                } else {
                                    RadiophonyService.initialize(HomeActivity.this, list.get(pos), 1);
                                    startService(new Intent(HomeActivity.this, RadiophonyService.class));
                                }

                                Constant.IMAGE_URL = Constant.IMAGE_URL_API + list.get(pos).getRadio_image();
                                Constant.RADIO_STATION_NAME = list.get(pos).getRadio_name();
                                SetStationList(list);
                                SetPlayPause();
                                SetPlayerVisible(true);
                                StartHandler();
                                Constant.IS_HANDLER_ACTIVE = true;

                            } else {
                                // Any other type is treated as a user-added station: it has no
                                // image, "My Station" is its artist, and it is labelled "popular"
                                // like radio.
                                Constant.IS_RECORDING = false;
                                Constant.IS_PLAYING = true;
                                Constant.STREAMING_URL = list.get(pos).getStreaming_url();
                                Constant.IMAGE_URL = "";
                                Constant.RADIO_STATION_NAME = list.get(pos).getRadio_name();
                                Constant.CURRENT_POSITION = pos;
                                Constant.FROM = "popular";
                                Constant.ARTIST_NAME = "My Station";
                                isAudioPlayService();
                                BassService.initialize(HomeActivity.this, list.get(pos), 1);

                                SetStationList(list);
                                SetPlayPause();
                                SetPlayerVisible(true);
                                StartHandler();
                                Constant.IS_HANDLER_ACTIVE = true;

                                // Stores the player's current time on the tapped entry after
                                // playback has been started.
                                station.setCurrent_time(GetCurrentTime());
                                Constant.IS_HANDLER_ACTIVE = true;
                                startMusicPlayer();
                            }
                        }
                    }
                });
            }
        }
    }
}
