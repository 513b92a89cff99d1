// Stand-in for the InfiniteViewPager library's com.antonyt.infiniteviewpager.InfiniteViewPager. The app pages
// through calendar/InfinitePagerAdapter, which gives a fixed, large page count and maps each page position onto
// its wrapped adapter; the app's page positions are absolute (a month or day number). So the pager itself is a
// plain ViewPager.
package com.antonyt.infiniteviewpager;

import android.content.Context;
import android.util.AttributeSet;

import androidx.viewpager.widget.ViewPager;

public class InfiniteViewPager extends ViewPager {
    public InfiniteViewPager(Context context) {
        super(context);
    }

    public InfiniteViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
