/*
 * Holds the adapter, the current index and whether indexes wrap, and any change to these rebuilds
 * the children through buildItems. buildItems asks the adapter for the three views around the
 * current index and dims the outer two. onTouchEvent turns vertical drag distance into steps that
 * go through setCurrentItem, and tells the scrolling listeners when a drag begins and ends.
 */
package com.belvozo.igranthgurbanishare.Wheel;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.widget.LinearLayout;

import java.util.ArrayList;
import java.util.List;

/**
 * Wheel picker: shows the item before, the current item and the item after it, one above the
 * other. Dragging up or down moves the current item by one for each item height dragged; the
 * scrolling listeners hear when a drag starts and when it ends.
 */
public class WheelView extends LinearLayout {
    /**
     * Must stay odd so that the current item sits in the middle; with 3, the loop covers
     * currentItem - 1 to currentItem + 1.
     */
    private static final int VISIBLE_ITEMS = 3;

    private WheelViewAdapter viewAdapter;
    private int currentItem = 0;
    private boolean cyclic = false;
    private float lastY;
    private final List<OnWheelScrollListener> scrollingListeners = new ArrayList<>();

    public WheelView(Context context) {
        this(context, null);
    }

    public WheelView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        setGravity(Gravity.CENTER_HORIZONTAL);
    }

    public void setViewAdapter(WheelViewAdapter viewAdapter) {
        this.viewAdapter = viewAdapter;
        // A new adapter starts at its first item, since the old index may not exist in it.
        currentItem = 0;
        buildItems();
    }

    public void setCyclic(boolean cyclic) {
        this.cyclic = cyclic;
        // Rebuilt because wrapping changes which neighbours show at the ends.
        buildItems();
    }

    public void addScrollingListener(OnWheelScrollListener listener) {
        scrollingListeners.add(listener);
    }

    public int getCurrentItem() {
        return currentItem;
    }

    /**
     * Selects the item at index. Out of range, a cyclic wheel wraps around and any other wheel
     * keeps its current item.
     */
    public void setCurrentItem(int index) {
        int count = viewAdapter == null ? 0 : viewAdapter.getItemsCount();
        if (count == 0) {
            return;
        }
        if (cyclic) {
            // Wraps both ways: with 5 items, -1 becomes 4 and 7 becomes 2. The extra + count turns
            // Java's negative remainder positive.
            index = ((index % count) + count) % count;
        } else if (index < 0 || index >= count) {
            return;
        }
        if (index != currentItem) {
            currentItem = index;
            buildItems();
        }
    }

    private void buildItems() {
        removeAllViews();
        if (viewAdapter == null) {
            return;
        }
        int count = viewAdapter.getItemsCount();
        for (int i = currentItem - VISIBLE_ITEMS / 2; i <= currentItem + VISIBLE_ITEMS / 2; i++) {
            int index = cyclic && count > 0 ? ((i % count) + count) % count : i;
            // Positions past the ends of a non-cyclic wheel get a blank view, so item 0 stays in
            // the middle slot with a blank above it.
            View item = index >= 0 && index < count ? viewAdapter.getItem(index, null, this)
                    : viewAdapter.getEmptyItem(null, this);
            if (item != null) {
                item.setAlpha(i == currentItem ? 1f : 0.4f);
                addView(item);
            }
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (viewAdapter == null || !isEnabled()) {
            return false;
        }
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                // Stops a scrolling parent from taking over the vertical drag.
                getParent().requestDisallowInterceptTouchEvent(true);
                lastY = event.getY();
                for (OnWheelScrollListener listener : scrollingListeners) {
                    listener.onScrollingStarted(this);
                }
                return true;
            case MotionEvent.ACTION_MOVE:
                // At least 1, so a zero height before layout cannot divide by zero.
                int itemHeight = Math.max(1, getHeight() / VISIBLE_ITEMS);
                // Dragging up moves forward. With item height 100, a finger moving from y 250 to
                // 120 gives (250 - 120) / 100 = 1 step, and lastY becomes 150 so the 30 left over
                // counts toward the next step; the cast truncates toward zero, so -130 is -1 step.
                int steps = (int) ((lastY - event.getY()) / itemHeight);
                if (steps != 0) {
                    lastY -= steps * itemHeight;
                    setCurrentItem(currentItem + steps);
                }
                return true;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                for (OnWheelScrollListener listener : scrollingListeners) {
                    listener.onScrollingFinished(this);
                }
                return true;
        }
        return super.onTouchEvent(event);
    }
}
