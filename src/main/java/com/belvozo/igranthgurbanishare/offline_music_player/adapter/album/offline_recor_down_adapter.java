/*
 * Lists recorded stations in a RecyclerView and starts playing one through the shared radio
 * service when its row is tapped. Binding fills in the title and category text and hides the
 * separator under the last row. A tap has two outcomes. If a recording is running, it only expands
 * the home sliding panel. Otherwise it sets the tapped model's category to its artist tag, saves
 * the whole list, fills the static fields in Constant, starts or restarts RadiophonyService, and
 * asks HomeActivity to refresh its player, so the context must be a HomeActivity or the cast
 * throws.
 */
package com.belvozo.igranthgurbanishare.offline_music_player.adapter.album;

import android.content.Context;
import android.content.Intent;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.belvozo.igranthgurbanishare.Activities.HomeActivity;
import com.belvozo.igranthgurbanishare.Constants.Constant;
import com.belvozo.igranthgurbanishare.Model.Model_Stations;
import com.belvozo.igranthgurbanishare.R;
import com.belvozo.igranthgurbanishare.Services.RadiophonyService;
import com.belvozo.igranthgurbanishare.Utility.ListPreference;
import com.belvozo.igranthgurbanishare.offline_music_player.base.MediaEntryViewHolder;
import com.belvozo.igranthgurbanishare.offline_music_player.helper.SongMenuHelper;
import com.belvozo.igranthgurbanishare.util.Common;
import com.sothree.slidinguppanel.SlidingUpPanelLayout;

import java.util.List;

public class offline_recor_down_adapter extends RecyclerView.Adapter<offline_recor_down_adapter.StationViewHolder>{
    List<Model_Stations> list;
    Context mactivity;
    private Intent intentForService;

    int current_pos;

    /**
     * Stable ids are turned on, and getItemId returns the row position, so ids are positions.
     */
    offline_recor_down_adapter(Context mactivity, List<Model_Stations> list, int position) {
        this.list = list;
        this.mactivity = mactivity;
        current_pos = position;
        setHasStableIds(true);
    }


    @NonNull
    public StationViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.item_list_player, parent, false);
        return createViewHolder(itemView);
    }

    protected StationViewHolder createViewHolder(View itemView) {
        return new StationViewHolder(itemView);
    }

    @Override
    public void onBindViewHolder(@NonNull StationViewHolder holder, int position) {


        // The separator is hidden only when the holder is the final row, for example row 4 of a
        // 5-item list, and shown again otherwise because holders are recycled.
        if (holder.getAdapterPosition() == getItemCount() - 1) {
            if (holder.shortSeparator != null) {
                holder.shortSeparator.setVisibility(View.GONE);
            }
        } else {
            if (holder.shortSeparator != null) {
                holder.shortSeparator.setVisibility(View.VISIBLE);
            }
        }
        if (holder.title != null) {
            holder.title.setText(list.get(position).getRadio_name());
        }
        if (holder.text != null) {
            holder.text.setText(list.get(position).getCat_name());
        }

        if (list == null) {
            Log.e("Adapter", "List is null");
        }
        if (list.get(position).getStreaming_url() == null) {
            Log.e("Adapter", "Streaming URL is null");
        }
        if (holder.image == null) {
            Log.e("Adapter", "IMage is null");
        }
    }

    @Override
    public int getItemCount() {
        return list.size();
    }

    @Override
    public void onAttachedToRecyclerView(@NonNull RecyclerView recyclerView) {
        super.onAttachedToRecyclerView(recyclerView);
    }

    /**
     * The id equals the position, so row 3 reports id 3 and an id moves with its slot rather than
     * with its station.
     */
    public long getItemId(int position) {
        return position;
    }

    public class StationViewHolder extends MediaEntryViewHolder {
        public StationViewHolder(@NonNull View itemView) {
            super(itemView);

            // getSong looks up the list at the holder's adapter position when the menu is clicked,
            // not when the holder is built, so a recycled holder still returns its current row.
            menu.setOnClickListener(new SongMenuHelper.OnClickMenu(mactivity) {

                public Model_Stations getSong() {
                    return list.get(getAdapterPosition());
                }

                public int getMenuRes() {
                    return getMenu();
                }

                public boolean onMenuItemClick(MenuItem menuItem) {
                    return onSongMenuItemClick(menuItem);
                }
            });
        }

        /**
         * Returning true marks the menu item as handled; apart from logging, no action is taken
         * here.
         */
        protected boolean onSongMenuItemClick(MenuItem item) {
            Log.e("Adapter", "on Menu ckick");

            return true;
        }

        @Override
        public void onClick(View v) {
            super.onClick(v);

            // While a recording is running, playback is refused and the player panel is expanded
            // so the running recording is visible.
            if (Constant.IS_RECORDING_ALIVE) {
                Toast.makeText(mactivity, "Recording in progress!!", Toast.LENGTH_SHORT).show();
                HomeActivity.slidingPanel.setPanelState(SlidingUpPanelLayout.PanelState.EXPANDED);
            } else {

                intentForService = new Intent("send_to_service_data");

                Model_Stations model_stations = list.get(getAdapterPosition());

                try {
                    // The artist is read from the recording's tags. A null artist or any exception
                    // falls back to "<unknown>". The change is written into the list element
                    // itself, so the list saved below carries the updated category.
                    String artist = new Common(mactivity).getTags(list.get(getAdapterPosition()).getStreaming_url()).getArtist();
                    if (artist == null) {
                        artist = "<unknown>";
                    }

                    model_stations.setCat_name(artist);
                } catch (Exception e) {
                    model_stations.setCat_name("<unknown>");
                }

                model_stations.setType("recording");
                // The stored list is cleared before the current list is saved in its place.
                ListPreference.getInstance(mactivity).clear();

                int position1 = getAdapterPosition();


                // When something is already playing, the same intent is broadcast twice, with
                // activityMessage 24 and then 40. Each broadcast is sent before the extra is
                // overwritten, so each carries its own value.
                if (Constant.IS_PLAYING) {
                    intentForService.putExtra("activityMessage", 24);
                    mactivity.sendBroadcast(intentForService);
                    intentForService.putExtra("activityMessage", 40);
                    mactivity.sendBroadcast(intentForService);
                }

                ListPreference.getInstance(mactivity).SaveList(mactivity, list);
                Constant.IS_PLAYING = true;
                Constant.STREAMING_URL = model_stations.getStreaming_url();
                // For recordings the image URL is set to the stream URL.
                Constant.IMAGE_URL = Constant.STREAMING_URL;
                Log.e("Offline", "Radio Image is=== " + Constant.IMAGE_URL);
                Constant.RADIO_STATION_NAME = model_stations.getRadio_name();
                Constant.IS_RECORDING = false;
                Constant.CURRENT_POSITION = position1;
                Constant.FROM = "recording";
                Constant.ARTIST_NAME = model_stations.getCat_name();


                // With an existing player, the current stream is stopped, the service is
                // re-initialised with this recording, and playback is started directly. Without
                // one, the service is initialised and then started.
                if (RadiophonyService.exoPlayer != null) {
                    RadiophonyService.exoPlayer.stop();
                    RadiophonyService.initialize(mactivity, model_stations, 1);
                    RadiophonyService.getInstance().playSOng();
                } else {
                    RadiophonyService.initialize(mactivity, model_stations, 1);
                    mactivity.startService(new Intent(mactivity, RadiophonyService.class));
                }

                ((HomeActivity) mactivity).SetStationList(list);

                ((HomeActivity) mactivity).SetPlayPause();
                ((HomeActivity) mactivity).SetPlayerVisible(true);
                ((HomeActivity) mactivity).StartHandler();
                // The handler flag is set only after HomeActivity has started its handler.
                Constant.IS_HANDLER_ACTIVE = true;
            }
        }


        /**
         * This resource is what getMenuRes hands to the row's popup menu.
         */
        protected int getMenu() {
            return R.menu.menu_item_rec;
        }
    }
}
