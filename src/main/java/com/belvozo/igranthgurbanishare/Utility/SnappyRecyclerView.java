/*
 * A RecyclerView that snaps an item into place after a fling or once scrolling stops. Both fling
 * and onScrollStateChanged compare the first and last visible children with the screen's width and
 * call smoothScrollBy to center one of them. Both cast the layout manager to LinearLayoutManager
 * and read the visible children, so the view needs that manager and at least one laid-out child.
 * Widths come from the whole display, not from this view, so the centering is only right when the
 * view spans the screen.
 */
package com.belvozo.igranthgurbanishare.Utility;

import android.content.Context;
import android.content.res.Resources;
import android.util.AttributeSet;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

public class SnappyRecyclerView extends RecyclerView {


    public SnappyRecyclerView(Context context) {
        super(context);
    }

    public SnappyRecyclerView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public SnappyRecyclerView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    public int getFirstVisibleItemPosition() {
        LinearLayoutManager linearLayoutManager = (LinearLayoutManager) getLayoutManager();
        // Returns RecyclerView.NO_POSITION when no item is fully on screen.
        return linearLayoutManager.findFirstCompletelyVisibleItemPosition();
    }

    @Override
    public boolean fling(int velocityX, int velocityY)
    {
        LinearLayoutManager llm = (LinearLayoutManager) getLayoutManager();

        // Get screen width
        int screenWidth = Resources.getSystem().getDisplayMetrics().widthPixels;

        // Get first and last visible RV items
        View v = llm.findViewByPosition(llm.findLastVisibleItemPosition());
        View v2 = llm.findViewByPosition(llm.findFirstVisibleItemPosition());

        // Positions at which the last item's left edge and the first item's right edge would be centered
        int xMiddle1 = ((screenWidth - v.getWidth())/2);
        int xMiddle2 = ((screenWidth - v2.getWidth())/2 + v2.getWidth());
        int x1       =  v.getLeft();
        int x2       =  v2.getRight();
        // Set distance
        int xDistance1 = x1 - xMiddle1;
        // Example: on a 1080 px screen with an 800 px first item whose right edge is at 300,
        // xMiddle2 = 140 + 800 = 940 and xDistance2 = 640. Scrolling by -640 moves that item to
        // 140..940, which centers it. With the last item's left edge at 700, xDistance1 = 560, and
        // scrolling by +560 moves that edge to 140.
        int xDistance2 = xMiddle2 - x2;

        // For a slow fling, the item covering the screen's middle wins. If the last item starts
        // past the middle, the first item is centered. If the first item ends before the middle,
        // the last item is centered. Only when both cross the middle does the fling direction
        // decide.
        if(Math.abs(velocityX) < 1000) { // Slow scroll
            if(x1 > screenWidth/2) {
                smoothScrollBy(-xDistance2, 0);
            } else if(x2 < screenWidth/2) {
                smoothScrollBy(xDistance1, 0);
            } else {

                if (velocityX > 0)
                    smoothScrollBy(-xDistance2, 0);
                else
                    smoothScrollBy(xDistance1, 0 );
            }
        } else {

            // For a fast fling, a positive velocity centers the last visible item and a negative
            // one centers the first.
            if (velocityX > 0)
                smoothScrollBy(xDistance1, 0);
            else
                smoothScrollBy(-xDistance2, 0 );
        }

        // Returning true without calling super.fling means the default momentum scroll never runs,
        // and the smoothScrollBy above replaces it.
        return true;

    }

    @Override
    public void onScrollStateChanged(int state)
    {
        super.onScrollStateChanged(state);
        // This runs again when the snap scroll itself ends. Once an item is centered the distance
        // works out to zero, as in the 1080 px example where 940 - 940 = 0, so the snapping
        // settles. When neither edge test holds, no scroll is made.
        if (state == SCROLL_STATE_IDLE)
        {

            LinearLayoutManager llm = (LinearLayoutManager) getLayoutManager();

            // Get screen width
            int screenWidth = Resources.getSystem().getDisplayMetrics().widthPixels;

            // Get first and last visible RV items
            View v = llm.findViewByPosition(llm.findLastVisibleItemPosition());
            View v2 = llm.findViewByPosition(llm.findFirstVisibleItemPosition());

            // Positions at which the last item's left edge and the first item's right edge would be centered
            int xMiddle1 = ((screenWidth - v.getWidth())/2);
            int xMiddle2 = ((screenWidth - v2.getWidth())/2 + v2.getWidth());
            int x1       =  v.getLeft();
            int x2       =  v2.getRight();
            // Set distance
            int xDistance1 = x1 - xMiddle1;
            int xDistance2 = xMiddle2 - x2;

            if (x1 > screenWidth/2)
                smoothScrollBy(-xDistance2, 0 );
            else if (x2 < screenWidth/2)
                smoothScrollBy(xDistance1, 0 );
        }
    }
}
