/*
 * Supplies WheelView with one centred, black, size-18 TextView per array element. getEmptyItem
 * builds the bare view that getItem fills, and WheelView also shows that bare view on its own for
 * positions outside the array.
 */
package com.belvozo.igranthgurbanishare.Wheel;

import android.content.Context;
import android.database.DataSetObservable;
import android.database.DataSetObserver;
import android.graphics.Color;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

/**
 * Wheel adapter over an array: each item is shown as the text of its toString().
 */
public class ArrayWheelAdapter<T> implements WheelViewAdapter {
    private final Context context;
    private final T[] items;
    private final DataSetObservable observable = new DataSetObservable();

    public ArrayWheelAdapter(Context context, T[] items) {
        this.context = context;
        this.items = items;
    }

    @Override
    public int getItemsCount() {
        // The array is used as given, so its length at each call is the count.
        return items.length;
    }

    @Override
    public View getItem(int index, View convertView, ViewGroup parent) {
        TextView textView = getEmptyItem(convertView, parent);
        // The index must lie in 0 to getItemsCount() - 1; WheelView checks this before calling.
        textView.setText(items[index].toString());
        return textView;
    }

    @Override
    public TextView getEmptyItem(View convertView, ViewGroup parent) {
        // A TextView passed back for reuse is returned as is, keeping its text and style;
        // WheelView always passes null, so it gets a new view.
        if (convertView instanceof TextView) {
            return (TextView) convertView;
        }
        TextView textView = new TextView(context);
        textView.setGravity(Gravity.CENTER);
        textView.setTextColor(Color.BLACK);
        textView.setTextSize(18);
        textView.setPadding(8, 8, 8, 8);
        return textView;
    }

    @Override
    public void registerDataSetObserver(DataSetObserver observer) {
        observable.registerObserver(observer);
    }

    @Override
    public void unregisterDataSetObserver(DataSetObserver observer) {
        observable.unregisterObserver(observer);
    }
}
