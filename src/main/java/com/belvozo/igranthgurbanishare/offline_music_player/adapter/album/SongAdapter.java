/*
 * Binds a list of Song objects to rows whose views are all optional, since each one is
 * null-checked before use, so one class serves several item layouts. Selection is kept in the
 * checked list and shows as the row's activated state. A tap outside selection turns the song into
 * a one-entry Model_Stations list, stores it in ListPreference and fills the shared playback
 * fields in Constant. It then starts or restarts RadiophonyService and tells HomeActivity to show
 * the player and the song list.
 */
package com.belvozo.igranthgurbanishare.offline_music_player.adapter.album;

import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.belvozo.igranthgurbanishare.Activities.HomeActivity;
import com.belvozo.igranthgurbanishare.Constants.Constant;
import com.belvozo.igranthgurbanishare.Model.Model_Stations;
import com.belvozo.igranthgurbanishare.Services.RadiophonyService;
import com.belvozo.igranthgurbanishare.Utility.ListPreference;
import com.belvozo.igranthgurbanishare.offline_music_player.base.MediaEntryViewHolder;
import com.belvozo.igranthgurbanishare.offline_music_player.glide.SongGlideRequest;
import com.belvozo.igranthgurbanishare.offline_music_player.helper.SongMenuHelper;
import com.belvozo.igranthgurbanishare.offline_music_player.model.Song;
import com.belvozo.igranthgurbanishare.offline_music_player.provider.HistoryStore;
import com.belvozo.igranthgurbanishare.offline_music_player.util.CabHolder;
import com.bumptech.glide.Glide;
import com.sothree.slidinguppanel.SlidingUpPanelLayout;

import java.util.ArrayList;
import java.util.List;

/**
 * A list of songs. Tapping a song plays the list from it in the host HomeActivity; a long press
 * selects songs, and while any is selected a tap toggles the selection instead.
 */
public class SongAdapter extends RecyclerView.Adapter<SongAdapter.ViewHolder> {
    protected final AppCompatActivity activity;
    /**
     * Not copied; this same list is passed to HomeActivity as the song list on play.
     */
    protected ArrayList<Song> dataSet;
    protected final int itemLayoutRes;
    protected final boolean usePalette;
    protected final boolean showSectionName;
    protected final CabHolder cabHolder;
    /**
     * Rebuilt on every play tap and handed to both ListPreference and HomeActivity.
     */
    protected List<Model_Stations> list;
    /**
     * Holds each selected song at most once, since toggleChecked tries to remove before it adds;
     * contains and remove compare with Song.equals.
     */
    private final ArrayList<Song> checked = new ArrayList<>();

    public SongAdapter(AppCompatActivity activity, ArrayList<Song> dataSet, int itemLayoutRes, boolean usePalette, CabHolder cabHolder) {
        this(activity, dataSet, itemLayoutRes, usePalette, cabHolder, true);
    }

    public SongAdapter(AppCompatActivity activity, ArrayList<Song> dataSet, int itemLayoutRes, boolean usePalette, CabHolder cabHolder, boolean showSectionName) {
        this.activity = activity;
        this.dataSet = dataSet;
        this.itemLayoutRes = itemLayoutRes;
        this.usePalette = usePalette;
        this.cabHolder = cabHolder;
        this.showSectionName = showSectionName;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Goes through createViewHolder so a subclass can supply its own holder type.
        return createViewHolder(LayoutInflater.from(activity).inflate(itemLayoutRes, parent, false));
    }

    protected ViewHolder createViewHolder(View view) {
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        Song song = getIdentifier(position);
        // Set true or false on every bind, so a recycled row never keeps another song's selection.
        holder.itemView.setActivated(checked.contains(song));
        if (holder.title != null) holder.title.setText(song.title);
        if (holder.text != null) holder.text.setText(song.artistName);
        if (holder.image != null) {
            SongGlideRequest.Builder.from(Glide.with(activity), song).checkIgnoreMediaStore(activity).build().into(holder.image);
        }
        if (holder.shortSeparator != null) {
            holder.shortSeparator.setVisibility(position == getItemCount() - 1 ? View.GONE : View.VISIBLE);
        }
    }

    @Override
    public long getItemId(int position) {
        return dataSet.get(position).id;
    }

    /**
     * Binding, section names and selection all look songs up through this method.
     */
    protected Song getIdentifier(int position) {
        return dataSet.get(position);
    }

    @Override
    public int getItemCount() {
        return dataSet.size();
    }

    /**
     * The first letter of the song's title, for a fast scroller.
     */
    public String getSectionName(int position) {
        if (!showSectionName) return "";
        String title = getIdentifier(position).title;
        // For example, a title of "amazing grace" gives "A"; a null or empty title, or
        // showSectionName off, gives an empty string.
        return title == null || title.isEmpty() ? "" : title.substring(0, 1).toUpperCase();
    }

    public boolean isInQuickSelectMode() {
        return !checked.isEmpty();
    }

    public void toggleChecked(int position) {
        Song song = getIdentifier(position);
        // remove returns false when the song was not selected, so one call both selects and
        // deselects.
        if (!checked.remove(song)) checked.add(song);
        // Rebinding only this row is enough to update its activated state.
        notifyItemChanged(position);
    }

    public class ViewHolder extends MediaEntryViewHolder {
        public ViewHolder(View view) {
            super(view);
            if (menu != null) {
                menu.setOnClickListener(new SongMenuHelper.OnClickSongMenu(activity) {
                    @Override
                    public Song getSong() {
                        // Delegates to the holder's method, so a subclass holder that overrides
                        // getSong feeds the menu too.
                        return ViewHolder.this.getSong();
                    }
                });
            }
        }

        protected Song getSong() {
            // Resolved from the position at click time, not from the bind.
            return dataSet.get(getAdapterPosition());
        }

        @Override
        public void onClick(View view) {
            if (isInQuickSelectMode()) {
                toggleChecked(getAdapterPosition());
                return;
            }
            if (Constant.IS_RECORDING_ALIVE) {
                Toast.makeText(activity, "Recording in progress!!", Toast.LENGTH_SHORT).show();
                // Opens the player panel so the ongoing recording is in view.
                HomeActivity.slidingPanel.setPanelState(SlidingUpPanelLayout.PanelState.EXPANDED);
                return;
            }
            Song song = getSong();
            // The offline song is recast as a station, with its path serving as url, file path and
            // id, so the radio player can play it.
            Model_Stations station = new Model_Stations();
            station.setRadio_name(song.title);
            station.setStreaming_url(song.songPath);
            station.setRec_File_Path(song.songPath);
            station.setType("offline_player");
            station.setCat_name(song.artistName);
            station.setRadio_id(song.songPath);
            // The saved list is cleared before the new one is saved.
            ListPreference.getInstance(activity).clear();
            // When something is already playing, the same intent is broadcast twice, first with
            // message 24 and then with 40, before the new song is set up.
            if (Constant.IS_PLAYING) {
                Intent intentForService = new Intent("send_to_service_data");
                intentForService.putExtra("activityMessage", 24);
                activity.sendBroadcast(intentForService);
                intentForService.putExtra("activityMessage", 40);
                activity.sendBroadcast(intentForService);
            }
            list = new ArrayList<>();
            list.add(station);
            ListPreference.getInstance(activity).SaveList(activity, list);
            // These globals are read elsewhere in the player; CURRENT_POSITION records where the
            // tapped row sits in dataSet.
            Constant.IS_PLAYING = true;
            Constant.STREAMING_URL = station.getStreaming_url();
            Constant.IMAGE_URL = song.data;
            Constant.RADIO_STATION_NAME = station.getRadio_name();
            Constant.IS_RECORDING = false;
            Constant.CURRENT_POSITION = getAdapterPosition();
            Constant.FROM = "offline_player";
            Constant.ARTIST_NAME = song.artistName;
            // A live player is stopped, set up with the new station and told to play; otherwise
            // initialize sets the station and the service is started.
            if (RadiophonyService.exoPlayer != null) {
                RadiophonyService.exoPlayer.stop();
                RadiophonyService.initialize(activity, station, 1);
                RadiophonyService.getInstance().playSOng();
            } else {
                RadiophonyService.initialize(activity, station, 1);
                activity.startService(new Intent(activity, RadiophonyService.class));
            }
            // The host is cast to HomeActivity, so this tap only works inside that activity.
            HomeActivity home = (HomeActivity) activity;
            home.SetStationList(list);
            home.SetSongList(dataSet);
            home.SetPlayPause();
            home.SetPlayerVisible(true);
            home.StartHandler();
            Constant.IS_HANDLER_ACTIVE = true;
            // The song id is added to the play history last, after playback has been started.
            HistoryStore.getInstance(activity).addSongId(song.id);
        }

        @Override
        public boolean onLongClick(View view) {
            // Returning true consumes the press, so no click follows it.
            toggleChecked(getAdapterPosition());
            return true;
        }
    }
}
