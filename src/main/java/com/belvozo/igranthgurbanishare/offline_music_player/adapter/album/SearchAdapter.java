/*
 * Backs a RecyclerView of mixed search results, where albums, artists, songs and plain header
 * entries share one untyped list. The runtime class of each entry picks its view type, which then
 * picks the layout, the holder's visible parts and the bind logic. Album and artist clicks open
 * their detail screens with a shared image transition. A song click loads that one song into the
 * radio playback service, updates the shared Constant fields and hands a one-entry list to
 * HomeActivity. Holders read dataSet live by adapter position, so swapDataSet changes what
 * existing rows resolve to.
 */
package com.belvozo.igranthgurbanishare.offline_music_player.adapter.album;

import android.content.Intent;
import android.os.Build;
import android.util.Log;
import android.util.Pair;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.kabouzeid.appthemehelper.util.ATHUtil;
import com.belvozo.igranthgurbanishare.Activities.HomeActivity;
import com.belvozo.igranthgurbanishare.Constants.Constant;
import com.belvozo.igranthgurbanishare.Model.Model_Stations;
import com.belvozo.igranthgurbanishare.R;
import com.belvozo.igranthgurbanishare.Services.RadiophonyService;
import com.belvozo.igranthgurbanishare.Utility.ListPreference;
import com.belvozo.igranthgurbanishare.offline_music_player.base.MediaEntryViewHolder;
import com.belvozo.igranthgurbanishare.offline_music_player.glide.ArtistGlideRequest;
import com.belvozo.igranthgurbanishare.offline_music_player.glide.SongGlideRequest;
import com.belvozo.igranthgurbanishare.offline_music_player.helper.SongMenuHelper;
import com.belvozo.igranthgurbanishare.offline_music_player.model.Album;
import com.belvozo.igranthgurbanishare.offline_music_player.model.Artist;
import com.belvozo.igranthgurbanishare.offline_music_player.model.Song;
import com.belvozo.igranthgurbanishare.offline_music_player.provider.HistoryStore;
import com.belvozo.igranthgurbanishare.offline_music_player.util.MusicUtil;
import com.belvozo.igranthgurbanishare.offline_music_player.util.NavigationUtil;
import com.sothree.slidinguppanel.SlidingUpPanelLayout;

import java.util.ArrayList;
import java.util.List;

public class SearchAdapter extends RecyclerView.Adapter<SearchAdapter.ViewHolder> {
    /**
     * View type codes returned by getItemViewType; HEADER (0) is the fallback for any unrecognised
     * entry.
     */
    private static final int ALBUM = 1;
    private static final int ARTIST = 2;
    private static final int HEADER = 0;
    private static final int SONG = 3;
    private final AppCompatActivity activity;
    /**
     * Stored by reference and replaced wholesale by swapDataSet; entries may be Album, Artist,
     * Song or any other object shown as a header.
     */
    private List<Object> dataSet;

    /**
     * Rebuilt on every song click before being broadcast.
     */
    private Intent intentForService;
    /**
     * Holds the single station built from the last clicked song, saved to ListPreference and
     * passed to HomeActivity.
     */
    List<Model_Stations> list;


    public SearchAdapter(AppCompatActivity activity, List<Object> dataSet) {
        this.activity = activity;
        this.dataSet = dataSet;
    }

    /**
     * No diffing is done, so every row is rebound after a swap.
     */
    public void swapDataSet(List<Object> dataSet) {
        this.dataSet = dataSet;
        notifyDataSetChanged();
    }

    @Override
    public int getItemViewType(int position) {
        if (this.dataSet.get(position) instanceof Album) {
            return ALBUM;
        }
        if (this.dataSet.get(position) instanceof Artist) {
            return ARTIST;
        }
        // Anything that is not an Album, Artist or Song, such as a section title, falls through to
        // HEADER.
        return this.dataSet.get(position) instanceof Song ? SONG : HEADER;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
        // Headers get the sub_header layout; every other type shares item_list_player.
        return viewType == HEADER ? new ViewHolder(LayoutInflater.from(this.activity).inflate(R.layout.sub_header, viewGroup, false), viewType) : new ViewHolder(LayoutInflater.from(this.activity).inflate(R.layout.item_list_player, viewGroup, false), viewType);
    }

    @Override
    public void onBindViewHolder(ViewHolder viewHolder, int position) {
        // The type is recomputed from the entry rather than taken from the holder, so a swapped
        // list binds by its own contents.
        int itemViewType = getItemViewType(position);
        if (itemViewType == ALBUM) {
            Album album = (Album) this.dataSet.get(position);
            viewHolder.title.setText(album.getTitle());
            viewHolder.text.setText(album.getArtistName());
            // Album art comes from the album's first song, not from the album itself.
            SongGlideRequest.Builder.from(Glide.with(this.activity), album.safeGetFirstSong()).checkIgnoreMediaStore(this.activity).build().into(viewHolder.image);
        } else if (itemViewType == ARTIST) {
            Artist artist = (Artist) this.dataSet.get(position);
            viewHolder.title.setText(artist.getName());
            viewHolder.text.setText(MusicUtil.getArtistInfoString(this.activity, artist));
            ArtistGlideRequest.Builder.from(Glide.with(this.activity), artist).build().into(viewHolder.image);
        } else if (itemViewType != SONG) {
            // Header rows show the entry's toString(), so a String entry appears exactly as
            // stored.
            viewHolder.title.setText(this.dataSet.get(position).toString());
        } else {
            Song song = (Song) this.dataSet.get(position);
            viewHolder.title.setText(song.title);
            // Song rows load no image because the holder hid the image container for this type.
            viewHolder.text.setText(song.albumName);
        }
    }

    @Override
    public int getItemCount() {
        return this.dataSet.size();
    }

    /**
     * Sets up each row once from its view type: card styling for non-headers, a song menu only for
     * songs, and either a transition name or a hidden image.
     */
    public class ViewHolder extends MediaEntryViewHolder {
        public ViewHolder(View view, int viewType) {
            super(view);
            // Long clicks are switched off for every row type.
            view.setOnLongClickListener(null);
            if (viewType != HEADER) {
                view.setBackgroundColor(ATHUtil.resolveColor(SearchAdapter.this.activity, R.attr.cardBackgroundColor));
                if (Build.VERSION.SDK_INT >= 21) {
                    view.setElevation(SearchAdapter.this.activity.getResources().getDimensionPixelSize(R.dimen.card_elevation));
                }
                // The separator is null-checked because the header layout may not include one.
                if (this.shortSeparator != null) {
                    this.shortSeparator.setVisibility(View.GONE);
                }
            }
            // The song menu looks up its song by current adapter position when clicked, so it
            // tracks the live dataSet rather than the item bound earlier.
            if (this.menu != null) {
                if (viewType == SONG) {
                    this.menu.setVisibility(View.VISIBLE);
                    this.menu.setOnClickListener(new SongMenuHelper.OnClickSongMenu(SearchAdapter.this.activity) {
                        @Override
                        public Song getSong() {
                            return (Song) SearchAdapter.this.dataSet.get(getAdapterPosition());
                        }
                    });
                } else {
                    this.menu.setVisibility(View.GONE);
                }
            }
            // Album and artist images get the same transition names that onClick passes to
            // NavigationUtil, which pairs the shared elements; all other types hide the image
            // container.
            if (viewType != ALBUM) {
                if (viewType != ARTIST) {
                    View imageContainer = view.findViewById(R.id.image_container);
                    if (imageContainer != null) {
                        imageContainer.setVisibility(View.GONE);
                    }
                } else {
                    setImageTransitionName(SearchAdapter.this.activity.getString(R.string.transition_artist_image));
                }
            } else {
                setImageTransitionName(SearchAdapter.this.activity.getString(R.string.transition_album_art));
            }
        }

        @Override
        public void onClick(View view) {
            Object obj = SearchAdapter.this.dataSet.get(getAdapterPosition());
            // This is the type the holder was created with, matching the inflated layout.
            int itemViewType = getItemViewType();
            if (itemViewType == ALBUM) {
                NavigationUtil.goToAlbum(SearchAdapter.this.activity, ((Album) obj).getId(), Pair.create(this.image, SearchAdapter.this.activity.getResources().getString(R.string.transition_album_art)));
            } else if (itemViewType != ARTIST) {
                if (itemViewType == SONG){
                    ArrayList<Song> songs=  new ArrayList<>();
                    Song song =  (Song) obj;
                    songs.add(song);
                    // While a recording is active no playback starts; the user is told and the
                    // player panel is expanded instead.
                    if(Constant.IS_RECORDING_ALIVE) {
                        Toast.makeText(activity,"Recording in progress!!",Toast.LENGTH_SHORT).show();
                        HomeActivity.slidingPanel.setPanelState(SlidingUpPanelLayout.PanelState.EXPANDED);
                    }else {
                        intentForService = new Intent("send_to_service_data");
                        Model_Stations station = new Model_Stations();
                        // The song's file path serves as streaming URL, recording path and station
                        // id, and the type "offline_player" marks the station as a local file.
                        station.setRadio_name(song.title);
                        station.setStreaming_url(song.songPath);
                        station.setRec_File_Path(song.songPath);

                        station.setCat_name(song.artistName);
                        station.setRadio_id(song.songPath);
                        station.setType("offline_player");
                        Log.e("Song Adapter", "Artist anme is==" + song.artistName);
                        // The saved station list is cleared so that it ends up holding only this
                        // song after SaveList below.
                        ListPreference.getInstance(activity).clear();
                        getAdapterPosition();

                        // When something is already playing, the same intent is broadcast twice,
                        // first with message 24 and then, after the extra is overwritten, with 40.
                        if (Constant.IS_PLAYING) {
                            intentForService.putExtra("activityMessage", 24);
                            activity.sendBroadcast(intentForService);
                            intentForService.putExtra("activityMessage", 40);
                            activity.sendBroadcast(intentForService);
                        }
                        list = new ArrayList<Model_Stations>();
                        list.add(station);
                        ListPreference.getInstance(activity).SaveList(activity, list);

                        ArrayList<Song> songList =new ArrayList<>();
                        songList.add(song);
                        // These static fields describe the current track to the rest of the app;
                        // CURRENT_POSITION is 0 because the list holds one entry.
                        Constant.IS_PLAYING = true;
                        Constant.STREAMING_URL = station.getStreaming_url();
                        Constant.IMAGE_URL = song.data;
                        Log.e("Offline","Radio Image is=== " + Constant.IMAGE_URL);
                        Constant.RADIO_STATION_NAME = station.getRadio_name();
                        Constant.IS_RECORDING = false;
                        Constant.CURRENT_POSITION = 0;
                        Constant.FROM = "offline_player";
                        Constant.ARTIST_NAME = song.artistName;
                        // An existing player is stopped and the service re-initialised and told to
                        // play directly; otherwise the service is initialised and started. The
                        // calls that follow cast activity to HomeActivity, so song clicks need
                        // that host.
                        if (RadiophonyService.exoPlayer != null)
                        {
                            RadiophonyService.exoPlayer.stop();
                            RadiophonyService.initialize(activity, station, 1);
                            RadiophonyService.getInstance().playSOng();
                        }else{
                            RadiophonyService.initialize(activity, station,1);
                            Intent playerIntent = new Intent(activity, RadiophonyService.class);
                            activity.startService(playerIntent);
                        }

                        ((HomeActivity)activity).SetStationList(list);
                        ((HomeActivity)activity).SetSongList(songList);
                        ((HomeActivity)activity).SetPlayPause();
                        ((HomeActivity)activity).SetPlayerVisible(true);
                        ((HomeActivity)activity).StartHandler();
                        Constant.IS_HANDLER_ACTIVE = true;
                        // The song id is recorded in play history only when playback was started,
                        // not when a recording blocked it.
                        HistoryStore instance = HistoryStore.getInstance(SearchAdapter.this.activity);
                        instance.addSongId(song.id);
                    }

                }
            } else {
                // Artist rows open the artist screen, sharing the row image under the artist
                // transition name.
                NavigationUtil.goToArtist(SearchAdapter.this.activity, ((Artist) obj).getId(), Pair.create(this.image, SearchAdapter.this.activity.getResources().getString(R.string.transition_artist_image)));
            }
        }
    }
}
