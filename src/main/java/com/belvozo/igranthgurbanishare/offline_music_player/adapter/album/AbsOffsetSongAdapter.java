/*
 * Adds a header row at adapter position 0 to the song list adapter. Each position-based lookup
 * subtracts one before delegating to the parent, and position 0 gets placeholder values. Tapping a
 * song row either toggles its selection in quick-select mode or starts offline playback. Playback
 * wraps the song in a one-entry station model, saves it as the station list, updates the shared
 * fields in Constant, and then starts or re-initializes the playback service. A long press toggles
 * selection on song rows only.
 */
package com.belvozo.igranthgurbanishare.offline_music_player.adapter.album;

import android.content.Intent;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import com.belvozo.igranthgurbanishare.Activities.HomeActivity;
import com.belvozo.igranthgurbanishare.Constants.Constant;
import com.belvozo.igranthgurbanishare.Model.Model_Stations;
import com.belvozo.igranthgurbanishare.R;
import com.belvozo.igranthgurbanishare.Services.RadiophonyService;
import com.belvozo.igranthgurbanishare.Utility.ListPreference;
import com.belvozo.igranthgurbanishare.offline_music_player.model.Song;
import com.belvozo.igranthgurbanishare.offline_music_player.provider.HistoryStore;
import com.belvozo.igranthgurbanishare.offline_music_player.util.CabHolder;
import com.sothree.slidinguppanel.SlidingUpPanelLayout;

import java.util.ArrayList;

// Song adapter whose position 0 is an extra offset row; song positions are shifted by one.
public abstract class AbsOffsetSongAdapter extends SongAdapter {
    /**
     * View type for song rows; every position except 0 reports it.
     */
    protected static final int SONG = 1;
    /**
     * View type reported only for position 0, the header row.
     */
    protected static final int OFFSET_ITEM = 0;
    /**
     * One intent instance is reused for both broadcasts in onClick.
     */
    private Intent intentForService;

    public AbsOffsetSongAdapter(AppCompatActivity activity, ArrayList<Song> dataSet, int itemLayoutRes, boolean usePalette, CabHolder cabHolder) {
        super(activity, dataSet, itemLayoutRes, usePalette, cabHolder);
    }

    public AbsOffsetSongAdapter(AppCompatActivity activity, ArrayList<Song> dataSet, int itemLayoutRes, boolean usePalette, CabHolder cabHolder, boolean showSectionName) {
        super(activity, dataSet, itemLayoutRes, usePalette, cabHolder, showSectionName);
    }

    @Override
    public SongAdapter.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
        // The offset row has its own layout. Song rows use the parent's holder creation.
        if (viewType == OFFSET_ITEM) {
            // Inflated against the parent for layout params but not attached; RecyclerView
            // attaches it itself.
            return createViewHolder(LayoutInflater.from(activity).inflate(R.layout.item_list_single_row_player, viewGroup, false));
        } else return super.onCreateViewHolder(viewGroup, viewType);
    }

    @Override
    protected SongAdapter.ViewHolder createViewHolder(View view) {
        // Returns this subclass's holder so that song lookup and click handling apply the one-row
        // offset.
        return new ViewHolder(view);
    }

    @Override
    public long getItemId(int position) {
        // Adapter position 3 maps to song index 2; position 0 maps to -1, the header.
        int songPosition = position - 1;
        // The header gets a fixed id of -2 so it never collides with a song id.
        if (songPosition < 0) return -2;
        return super.getItemId(songPosition);
    }

    @Override
    protected Song getIdentifier(int position) {
        int songPosition = position - 1;
        if (songPosition < 0) {
            // The header row has no song, so the empty placeholder song is its identifier.
            return Song.EMPTY_SONG;
        }
        return super.getIdentifier(songPosition);
    }

    @Override
    public int getItemCount() {
        int itemCount = super.getItemCount();
        // With no songs the header is hidden too; otherwise 5 songs give 6 rows.
        if (itemCount == 0) {
            return 0;
        }
        return itemCount + 1;
    }

    @Override
    public String getSectionName(int position) {
        int songPosition = position - 1;
        // The header contributes no section name to the fast-scroll label.
        if (songPosition < 0) return "";
        return super.getSectionName(songPosition);
    }

    @Override
    public int getItemViewType(int position) {
        return position == 0 ? OFFSET_ITEM : SONG;
    }

    public class ViewHolder extends SongAdapter.ViewHolder {

        public ViewHolder(View view) {
            super(view);

        }

        @Override
        protected Song getSong() {
            if (getItemViewType() == OFFSET_ITEM) return Song.EMPTY_SONG;
            // Row 1 reads dataSet[0]. getAdapterPosition() must be the holder's current position
            // for this index to be right.
            return dataSet.get(getAdapterPosition() - 1);
        }

        @Override
        public void onClick(View view) {
            // The header never toggles. In quick-select mode a tap on a song selects it instead of
            // playing it.
            if (isInQuickSelectMode() && getItemViewType() != OFFSET_ITEM) {
                toggleChecked(getAdapterPosition());
            } else {
                if (getItemViewType() != OFFSET_ITEM) {
                    // While a recording is active, playback is refused: a toast is shown and the
                    // home screen's sliding panel is expanded.
                    if (Constant.IS_RECORDING_ALIVE) {
                        Toast.makeText(activity, "Recording in progress!!", Toast.LENGTH_SHORT).show();
                        HomeActivity.slidingPanel.setPanelState(SlidingUpPanelLayout.PanelState.EXPANDED);
                    } else {
                        intentForService = new Intent("send_to_service_data");
                        Song song = getSong();
                        // The song's file path fills the streaming URL, the recording path and the
                        // id. Type "offline" marks the source.
                        Model_Stations model_stations = new Model_Stations();
                        model_stations.setRadio_name(song.title);
                        model_stations.setStreaming_url(song.songPath);
                        model_stations.setRec_File_Path(song.songPath);
                        model_stations.setType("offline");
                        model_stations.setCat_name(song.artistName);
                        model_stations.setRadio_id(song.songPath);
                        // The saved station list is cleared before the new one-item list is
                        // written below.
                        ListPreference.getInstance(activity).clear();
                        // If something is already playing, the same intent is broadcast twice,
                        // first with activityMessage 24 and then with 40, before the new song is
                        // set up.
                        if (Constant.IS_PLAYING) {
                            intentForService.putExtra("activityMessage", 24);
                            activity.sendBroadcast(intentForService);
                            intentForService.putExtra("activityMessage", 40);
                            activity.sendBroadcast(intentForService);
                        }
                        // Replaces the inherited list with a list holding only this song's model,
                        // which is then persisted and later passed to the home activity.
                        list = new ArrayList<>();
                        list.add(model_stations);
                        ListPreference.getInstance(activity).SaveList(activity, list);

                        ArrayList<Song> arrayList = new ArrayList<>();
                        arrayList.add(song);

                        // These shared static fields describe the new track and are all set before
                        // the service is started or re-initialized.
                        Constant.IS_PLAYING = true;
                        Constant.STREAMING_URL = model_stations.getStreaming_url();
                        Constant.IMAGE_URL = song.data;
                        Log.e("Offline", "Radio Image is=== " + Constant.IMAGE_URL);

                        Constant.RADIO_STATION_NAME = model_stations.getRadio_name();
                        Constant.IS_RECORDING = false;


                        // Save the current position
                        Constant.CURRENT_POSITION = getAdapterPosition() - 1;
                        // Tags the playback source as the offline player.
                        Constant.FROM = "offline_player";
                        Constant.ARTIST_NAME = song.artistName;

                        // If a player already exists, it is stopped and the service is
                        // re-initialized and told to play directly. Otherwise the service is
                        // initialized and then started with an intent.
                        if (RadiophonyService.exoPlayer != null) {
                            RadiophonyService.exoPlayer.stop();

                            RadiophonyService.initialize(activity, model_stations, 1);
                            RadiophonyService.getInstance().playSOng();
                        } else {
                            RadiophonyService.initialize(activity, model_stations, 1);
                            activity.startService(new Intent(activity, RadiophonyService.class));
                        }
                        ((HomeActivity) activity).SetStationList(list);
                        ((HomeActivity) activity).SetSongList(dataSet);
                        ((HomeActivity) activity).SetPlayPause();
                        ((HomeActivity) activity).SetPlayerVisible(true);
                        ((HomeActivity) activity).StartHandler();
                        // Marks the progress handler started by StartHandler just above as
                        // running.
                        Constant.IS_HANDLER_ACTIVE = true;
                        // Adds the played song's id to the history store.
                        HistoryStore.getInstance(activity).addSongId(song.id);
                    }
                }
            }
        }

        @Override
        public boolean onLongClick(View view) {
            // Returning false on the header leaves the long press unconsumed.
            if (getItemViewType() == OFFSET_ITEM) return false;
            // A song row's long press toggles its checked state and consumes the event.
            toggleChecked(getAdapterPosition());
            return true;
        }

    }
}
