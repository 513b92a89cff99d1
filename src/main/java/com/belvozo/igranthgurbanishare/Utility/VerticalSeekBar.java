/*
 * Lays out and draws a horizontal SeekBar turned a quarter turn. Measure and size are passed to
 * the base with width and height swapped, the canvas is rotated before drawing, and touches are
 * mapped from their vertical position.
 */
package com.belvozo.igranthgurbanishare.Utility;

import android.content.Context;
import android.graphics.Canvas;
import android.util.AttributeSet;
import android.view.MotionEvent;

import androidx.appcompat.widget.AppCompatSeekBar;

/**
 * A SeekBar turned upright: the bottom is 0 and the top is the maximum.
 */
public class VerticalSeekBar extends AppCompatSeekBar {

    /**
     * Kept here because onTouchEvent calls the start and stop tracking callbacks itself.
     */
    private OnSeekBarChangeListener listener;

    public VerticalSeekBar(Context context) {
        super(context);
    }

    public VerticalSeekBar(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        // Swapped so that the base lays its track along the view's height.
        super.onSizeChanged(h, w, oldh, oldw);
    }

    @Override
    protected synchronized void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(heightMeasureSpec, widthMeasureSpec);
        setMeasuredDimension(getMeasuredHeight(), getMeasuredWidth());
    }

    @Override
    protected void onDraw(Canvas c) {
        c.rotate(-90);
        // After the canvas is turned by -90 degrees the drawing would fall above the view;
        // shifting it by the height brings it back inside.
        c.translate(-getHeight(), 0);
        super.onDraw(c);
    }

    @Override
    public void setOnSeekBarChangeListener(OnSeekBarChangeListener l) {
        listener = l;
        super.setOnSeekBarChangeListener(l);
    }

    /**
     * Moves the thumb to the current progress after setProgress from code.
     */
    public void updateThumb() {
        onSizeChanged(getWidth(), getHeight(), 0, 0);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (!isEnabled()) {
            return false;
        }
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                if (listener != null) listener.onStartTrackingTouch(this);
                break;
            case MotionEvent.ACTION_MOVE:
                // The top of the view is the maximum. With max 100 and height 400, a touch at y
                // 100 gives 100 - 25 = 75; touches beyond the ends give values that setProgress
                // clamps to 0 or max.
                setProgress(getMax() - (int) (getMax() * event.getY() / getHeight()));
                // The base does not place the thumb for this swapped layout, so the size pass is
                // run again.
                updateThumb();
                break;
            case MotionEvent.ACTION_UP:
                setProgress(getMax() - (int) (getMax() * event.getY() / getHeight()));
                updateThumb();
                if (listener != null) listener.onStopTrackingTouch(this);
                break;
            case MotionEvent.ACTION_CANCEL:
                if (listener != null) listener.onStopTrackingTouch(this);
                break;
        }
        return true;
    }
}
