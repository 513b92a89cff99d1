/*
 * A ListView that, when its height is not fixed, measures itself tall enough to show its items, so
 * it can sit inside another scrolling view. It registers itself as its own scroll and touch
 * listener. Both callbacks shift the list by one pixel, but only when the adapter holds more than
 * 99 items and listViewTouchAction equals 2.
 */
package com.belvozo.igranthgurbanishare.Utility;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.ListAdapter;
import android.widget.ListView;

public class NestedListView extends ListView implements
        View.OnTouchListener, AbsListView.OnScrollListener {
    private static final int MAXIMUM_LIST_ITEMS_VIEWABLE = 99;
    private int listViewTouchAction;

    public NestedListView(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.listViewTouchAction = -1;
        this.setOnScrollListener(this);
        this.setOnTouchListener(this);
    }

    public void onScrollStateChanged(AbsListView view, int scrollState) {
    }

    public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
        if(this.getAdapter() != null && this.getAdapter().getCount() > 99 && this.listViewTouchAction == 2) {
            this.scrollBy(0, -1);
        }

    }

    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        int heightMode = MeasureSpec.getMode(heightMeasureSpec);
        int heightSize = MeasureSpec.getSize(heightMeasureSpec);
        int height;
        int desiredHeight;
        if (heightMode == MeasureSpec.EXACTLY) {
            height = this.getMeasuredHeight();
        } else {
            // Sum the heights of up to MAXIMUM_LIST_ITEMS_VIEWABLE items so the list can sit inside a scrolling parent
            ListAdapter listAdapter = this.getAdapter();
            if (listAdapter != null && !listAdapter.isEmpty()) {
                height = 0;
                desiredHeight = 0;
                for (int i = 0; i < listAdapter.getCount(); ++i) {
                    if (desiredHeight >= MAXIMUM_LIST_ITEMS_VIEWABLE) {
                        break;
                    }

                    // Each item is created anew with a null convertView just for measuring;
                    // desiredHeight counts items here, not pixels.
                    View listItem = listAdapter.getView(i, null, this);
                    desiredHeight++;
                    if (listItem instanceof ViewGroup) {
                        listItem.setLayoutParams(new AbsListView.LayoutParams(
                                ViewGroup.LayoutParams.WRAP_CONTENT,
                                ViewGroup.LayoutParams.WRAP_CONTENT));
                    }
                    // Items are measured with the specs passed to this list.
                    listItem.measure(widthMeasureSpec, heightMeasureSpec);
                    height += listItem.getMeasuredHeight();
                }
                // One divider is added per measured item; for example, three 40px items with a 2px
                // divider give 120 + 6 = 126.
                height += this.getDividerHeight() * desiredHeight;

            } else {
                height = 0;
            }
            // Only AT_MOST is capped to the offered size; under UNSPECIFIED the full summed height
            // is used.
            if (heightMode == MeasureSpec.AT_MOST && height > heightSize) {
                if (height > heightSize) {
                    height = heightSize;
                }
            }
        }

        // The width is kept from the ListView's own measurement; only the height is replaced.
        this.setMeasuredDimension(this.getMeasuredWidth(), height);
    }

    public boolean onTouch(View v, MotionEvent event) {
        if(this.getAdapter() != null && this.getAdapter().getCount() > 99 && this.listViewTouchAction == 2) {
            this.scrollBy(0, 1);
        }

        // Returning false leaves the event to the ListView's normal touch handling.
        return false;
    }
}
