/*
 * Callback asking for dragging to start on the given RecyclerView item.
 */
package com.belvozo.igranthgurbanishare.Utility;

import androidx.recyclerview.widget.RecyclerView;

public interface OnStartDragListener {
    void onStartDrag(RecyclerView.ViewHolder viewHolder);
}
