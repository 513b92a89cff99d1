/*
 * Reuses SongAdapter's rows for the play queue and adds dragging through the recyclerview
 * library's DraggableItemAdapter. The current index held here decides which rows are dimmed. Moves
 * and removals go to HomeActivity, which owns the queue, and after a move the index is reread from
 * Constant.CURRENT_POSITION. Drag start and drag end rebind every row so the dimming follows the
 * new order.
 */
package com.belvozo.igranthgurbanishare.offline_music_player.adapter.album;

import android.view.MenuItem;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;

import com.belvozo.igranthgurbanishare.Activities.HomeActivity;
import com.belvozo.igranthgurbanishare.Constants.Constant;
import com.belvozo.igranthgurbanishare.R;
import com.belvozo.igranthgurbanishare.offline_music_player.helper.SongMenuHelper;
import com.belvozo.igranthgurbanishare.offline_music_player.model.Song;
import com.belvozo.igranthgurbanishare.offline_music_player.util.CabHolder;
import com.h6ah4i.android.widget.advrecyclerview.draggable.DraggableItemAdapter;
import com.h6ah4i.android.widget.advrecyclerview.draggable.ItemDraggableRange;

import java.util.ArrayList;

/**
 * The queue of the player in HomeActivity. Songs before the current one are dimmed; a song is
 * dragged by its handle to another place, tapped to play next, or removed from its menu.
 */
public class PlayingQueueAdapter extends SongAdapter implements DraggableItemAdapter<PlayingQueueAdapter.ViewHolder> {
    private static final float PLAYED_ALPHA = 0.5f;
    /**
     * Index of the playing song; rows above it get PLAYED_ALPHA.
     */
    private int current;

    public PlayingQueueAdapter(AppCompatActivity activity, ArrayList<Song> dataSet, int current, int itemLayoutRes, boolean usePalette, CabHolder cabHolder) {
        super(activity, dataSet, itemLayoutRes, usePalette, cabHolder);
        this.current = current;
        // The drag library follows a moving row by its item id, so stable ids are turned on.
        setHasStableIds(true);
    }

    @Override
    protected SongAdapter.ViewHolder createViewHolder(View view) {
        // Overrides the base factory so every row gets this class's holder, with its queue menu
        // and tap action.
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(SongAdapter.ViewHolder holder, int position) {
        super.onBindViewHolder(holder, position);
        // Alpha is set on every bind, not only on dimmed rows, because recycled views keep their
        // last value.
        holder.itemView.setAlpha(position < current ? PLAYED_ALPHA : 1f);
        if (holder.dragView != null) holder.dragView.setVisibility(View.VISIBLE);
    }

    /**
     * Each queue entry is its own Song object, so its identity is its id.
     */
    @Override
    public long getItemId(int position) {
        return System.identityHashCode(dataSet.get(position));
    }

    @Override
    public boolean onCheckCanStartDrag(ViewHolder holder, int position, int x, int y) {
        // A drag begins only when the touch point falls on the visible handle; a touch elsewhere
        // stays a tap or a scroll.
        return hitTest(holder.dragView, holder.itemView, x, y);
    }

    @Override
    public ItemDraggableRange onGetItemDraggableRange(ViewHolder holder, int position) {
        // No range limits the drag, so a row can be dropped anywhere in the list.
        return null;
    }

    @Override
    public void onMoveItem(int fromPosition, int toPosition) {
        ((HomeActivity) activity).moveSong(fromPosition, toPosition);
        // Reread after the move, since moving rows past the playing song shifts its index.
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
        notifyDataSetChanged();
    }

    /**
     * Whether the point (x, y) of the row lies on the view, a descendant of the row.
     */
    static boolean hitTest(View view, View row, int x, int y) {
        // A missing or hidden handle never starts a drag.
        if (view == null || view.getVisibility() != View.VISIBLE) return false;
        int left = 0;
        int top = 0;
        // Walks up from the view to the row, adding each level's offset and translation, so (left,
        // top) ends up in row coordinates. For example, a handle at left 10 inside a container at
        // left 200 gives left 210, and x 215 hits when the handle is at least 6 wide.
        for (View v = view; v != row && v != null; v = (View) v.getParent()) {
            left += v.getLeft() + (int) v.getTranslationX();
            top += v.getTop() + (int) v.getTranslationY();
        }
        // The left and top edges are inclusive; the right and bottom edges are exclusive.
        return x >= left && x < left + view.getWidth() && y >= top && y < top + view.getHeight();
    }

    public class ViewHolder extends SongAdapter.ViewHolder {
        public ViewHolder(View view) {
            super(view);
            if (menu != null) {
                // Replaces the base holder's menu listener with one that shows the queue menu.
                menu.setOnClickListener(new SongMenuHelper.OnClickSongMenu(activity) {
                    @Override
                    public Song getSong() {
                        return ViewHolder.this.getSong();
                    }

                    @Override
                    public int getMenuRes() {
                        return R.menu.menu_item_playing_queue_song;
                    }

                    @Override
                    public boolean onMenuItemClick(MenuItem item) {
                        // Removal is passed to HomeActivity by adapter position; any other item
                        // falls back to the shared song menu.
                        if (item.getItemId() == R.id.action_remove_from_playing_queue) {
                            ((HomeActivity) activity).removefromQueue(getAdapterPosition());
                            return true;
                        }
                        return super.onMenuItemClick(item);
                    }
                });
            }
        }

        /**
         * Instead of replacing the list the way SongAdapter does, a tap hands the song and its
         * place to HomeActivity.playNext.
         */
        @Override
        public void onClick(View view) {
            ((HomeActivity) activity).playNext(getSong(), getAdapterPosition());
        }

        @Override
        public boolean onLongClick(View view) {
            // Overrides the base long press, so queue rows never enter selection; returning false
            // leaves the event unconsumed.
            return false;
        }
    }
}
