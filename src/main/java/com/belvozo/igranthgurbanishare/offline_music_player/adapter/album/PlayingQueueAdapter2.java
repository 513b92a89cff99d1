/*
 * Shows Model_Stations entries in the same draggable form as PlayingQueueAdapter and reuses its
 * hitTest to decide when a drag may start. Each row binds the entry's name, its category and a
 * cover loaded by Glide from the entry's path. Moves go to HomeActivity.moveItem and removals to
 * removefromQueueREc, and the dimming index is reread from Constant.CURRENT_POSITION after each
 * move. The list is shared with the caller rather than copied, so changes made by HomeActivity
 * show up on the next rebind.
 */
package com.belvozo.igranthgurbanishare.offline_music_player.adapter.album;

import android.net.Uri;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.belvozo.igranthgurbanishare.Activities.HomeActivity;
import com.belvozo.igranthgurbanishare.Constants.Constant;
import com.belvozo.igranthgurbanishare.Model.Model_Stations;
import com.belvozo.igranthgurbanishare.R;
import com.belvozo.igranthgurbanishare.offline_music_player.base.MediaEntryViewHolder;
import com.belvozo.igranthgurbanishare.offline_music_player.glide.audiocover.AudioFileCover;
import com.belvozo.igranthgurbanishare.offline_music_player.helper.SongMenuHelper;
import com.belvozo.igranthgurbanishare.util.Common;
import com.bumptech.glide.Glide;
import com.h6ah4i.android.widget.advrecyclerview.draggable.DraggableItemAdapter;
import com.h6ah4i.android.widget.advrecyclerview.draggable.ItemDraggableRange;

import java.io.File;
import java.util.List;

/**
 * The queue of recordings and downloaded files in HomeActivity's player: dragged by the handle,
 * removed or shared from the row's menu. Entries before the current one are dimmed.
 */
public class PlayingQueueAdapter2 extends RecyclerView.Adapter<PlayingQueueAdapter2.ViewHolder> implements DraggableItemAdapter<PlayingQueueAdapter2.ViewHolder> {
    private final AppCompatActivity activity;
    private final List<Model_Stations> dataSet;
    /**
     * Index of the playing entry; rows before it are drawn at half alpha.
     */
    private int current;

    public PlayingQueueAdapter2(AppCompatActivity activity, List<Model_Stations> dataSet, int current) {
        this.activity = activity;
        this.dataSet = dataSet;
        this.current = current;
        // The drag library follows a moving row by its item id, so stable ids are required.
        setHasStableIds(true);
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new ViewHolder(LayoutInflater.from(activity).inflate(R.layout.item_list_player, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        Model_Stations station = dataSet.get(position);
        holder.title.setText(station.getRadio_name());
        holder.text.setText(station.getCat_name());
        // Loads a cover for the entry's path through AudioFileCover, and shows default_album_art
        // if the load fails.
        Glide.with(activity).load(new AudioFileCover(station.getStreaming_url())).error(R.drawable.default_album_art).into(holder.image);
        // Set on every bind, because recycled rows keep their previous alpha.
        holder.itemView.setAlpha(position < current ? 0.5f : 1f);
        holder.dragView.setVisibility(View.VISIBLE);
        // Only the last row hides its separator.
        holder.shortSeparator.setVisibility(position == getItemCount() - 1 ? View.GONE : View.VISIBLE);
    }

    @Override
    public int getItemCount() {
        return dataSet.size();
    }

    @Override
    public long getItemId(int position) {
        // The id comes from the entry object's identity, so two entries with equal fields still
        // move as separate rows.
        return System.identityHashCode(dataSet.get(position));
    }

    @Override
    public boolean onCheckCanStartDrag(@NonNull ViewHolder holder, int position, int x, int y) {
        // Uses the same test as PlayingQueueAdapter: a drag starts only on the visible handle.
        return PlayingQueueAdapter.hitTest(holder.dragView, holder.itemView, x, y);
    }

    @Override
    public ItemDraggableRange onGetItemDraggableRange(@NonNull ViewHolder holder, int position) {
        return null;
    }

    @Override
    public void onMoveItem(int fromPosition, int toPosition) {
        ((HomeActivity) activity).moveItem(fromPosition, toPosition);
        // Reread after the move, because reordering around the playing entry changes its index.
        current = Constant.CURRENT_POSITION;
    }

    @Override
    public boolean onCheckCanDrop(int draggingPosition, int dropPosition) {
        return true;
    }

    @Override
    public void onItemDragStarted(int position) {
        notifyDataSetChanged();
    }

    @Override
    public void onItemDragFinished(int fromPosition, int toPosition, boolean result) {
        // Rebinds every row so the alpha follows the current index after the drop.
        notifyDataSetChanged();
    }

    public class ViewHolder extends MediaEntryViewHolder {
        public ViewHolder(View view) {
            super(view);
            // Called without a null check, so item_list_player must supply the menu view.
            menu.setOnClickListener(new SongMenuHelper.OnClickMenu(activity) {
                @Override
                public int getMenuRes() {
                    return R.menu.menu_item_playing_queue_song;
                }

                @Override
                public Model_Stations getSong() {
                    // Looked up at click time from the holder's current position, so it follows
                    // moves made since the row was bound.
                    return dataSet.get(getAdapterPosition());
                }

                @Override
                public boolean onMenuItemClick(MenuItem item) {
                    // Removal is passed to HomeActivity by adapter position, since HomeActivity
                    // owns the queue.
                    if (item.getItemId() == R.id.action_remove_from_playing_queue) {
                        ((HomeActivity) activity).removefromQueueREc(getAdapterPosition());
                        return true;
                    } else if (item.getItemId() == R.id.action_share) {
                        // The streaming url is a local file path here, wrapped in a file Uri for
                        // sharing.
                        new Common(activity).shareAudio(Uri.fromFile(new File(getSong().getStreaming_url())));
                        return true;
                    }
                    // Any other menu item is left unhandled.
                    return false;
                }
            });
        }
    }
}
