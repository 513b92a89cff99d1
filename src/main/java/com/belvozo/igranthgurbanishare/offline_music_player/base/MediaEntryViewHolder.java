/*
 * Looks up each optional view of a list row once and routes taps and long presses on the whole row
 * to overridable handlers. A subclass overrides onClick and onLongClick, and callers read the
 * public fields directly.
 */
package com.belvozo.igranthgurbanishare.offline_music_player.base;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.belvozo.igranthgurbanishare.R;
import com.h6ah4i.android.widget.advrecyclerview.utils.AbstractDraggableItemViewHolder;

/**
 * A row of item_list_player: cover image, title, text, menu button, drag handle and separators.
 * Views the layout lacks stay null. Taps and long presses go to onClick and onLongClick.
 */
public class MediaEntryViewHolder extends AbstractDraggableItemViewHolder implements View.OnClickListener, View.OnLongClickListener {
    public ImageView image;
    public TextView title;
    public TextView text;
    public View menu;
    public View dragView;
    public View separator;
    public View shortSeparator;

    public MediaEntryViewHolder(View itemView) {
        super(itemView);
        image = itemView.findViewById(R.id.image);
        title = itemView.findViewById(R.id.title);
        text = itemView.findViewById(R.id.text);
        menu = itemView.findViewById(R.id.menu);
        dragView = itemView.findViewById(R.id.drag_view);
        separator = itemView.findViewById(R.id.separator);
        shortSeparator = itemView.findViewById(R.id.short_separator);
        // The whole row, not one child view, receives taps and long presses.
        itemView.setOnClickListener(this);
        itemView.setOnLongClickListener(this);
    }

    /**
     * Does nothing for rows without an image view, so a transition name is set only where a
     * picture exists.
     */
    protected void setImageTransitionName(String transitionName) {
        if (image != null) {
            image.setTransitionName(transitionName);
        }
    }

    @Override
    public void onClick(View v) {
    }

    @Override
    public boolean onLongClick(View v) {
        // Returning false leaves the long press unconsumed, so the system carries on with any
        // other handling of it.
        return false;
    }
}
