package com.belvozo.igranthgurbanishare.calendar;

import android.os.Parcelable;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;

import androidx.viewpager.widget.PagerAdapter;

/**
 * A wrapper around an existing PagerAdapter. All data is delegated to the wrapped adapter; the only difference are methods which
 * map the virtual infinite position to the actual position.
 */
public class InfinitePagerAdapter extends PagerAdapter {

	private static final boolean DEBUG = true;
	private static final String TAG = "InfinitePagerAdapter";
	
	private PagerAdapter adapter;

	public InfinitePagerAdapter(PagerAdapter adapter) {
		this.adapter = adapter;
	}

	
	/**
	 * Returns the real count of your adapter.
	 */
	public int getRealCount() {
		return adapter.getCount();
	}
	
	@Override
	public Object instantiateItem(ViewGroup container, int position) {
		// Maps the incoming position onto the wrapped adapter. With a real count of 12, position
		// 25 becomes 1. A real count of 0 makes this modulo throw ArithmeticException.
		int virtualPosition = position % getRealCount();
		if (DEBUG) debug("instantiateItem: real position: " + position);
		if (DEBUG) debug("instantiateItem: virtual position: " + virtualPosition);
		return adapter.instantiateItem(container, virtualPosition);
	}
	
	@Override
	public void destroyItem(ViewGroup container, int position, Object object) {
		int virtualPosition = position % getRealCount();
		if (DEBUG) debug("destroyItem: real position: " + position);
		if (DEBUG) debug("destroyItem: virtual position: " + virtualPosition);
		adapter.destroyItem(container, virtualPosition, object);
	}
	
	@Override
	public void finishUpdate(ViewGroup container) {
		adapter.finishUpdate(container);
	}
	
	@Override
	public boolean isViewFromObject(View view, Object object) {
		return adapter.isViewFromObject(view, object);
	}
	
	@Override
	public void restoreState(Parcelable bundle, ClassLoader classLoader) {
		adapter.restoreState(bundle, classLoader);
	}
	
	@Override
	public Parcelable saveState() {
		return adapter.saveState();
	}

	@Override
	public void startUpdate(ViewGroup container) {
		adapter.startUpdate(container);
	}
	
	/**
	 * POSITION_NONE makes ViewPager destroy and recreate every page on notifyDataSetChanged.
	 */
	@Override
	public int getItemPosition(Object object) {
		//notify complete data set change
		return POSITION_NONE;
	}
	
	private void debug(String text) {
		Log.d(TAG, text);
	}


	/**
	 * A fixed page count, independent of the wrapped count. Positions past the real count wrap
	 * around through the modulo in instantiateItem and destroyItem.
	 */
	@Override
	public int getCount() {
		return 12100;
	}
}
