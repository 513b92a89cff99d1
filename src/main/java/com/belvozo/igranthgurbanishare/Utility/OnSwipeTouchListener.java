/*
 * Turns the raw touch events of a view into swipe, tap and long-press callbacks. onTouch hands
 * every event to a GestureDetector. Its inner listener sorts each gesture and calls the matching
 * overridable hook method on the outer object. The hooks do nothing unless a subclass overrides
 * them.
 */
package com.belvozo.igranthgurbanishare.Utility;

import android.content.Context;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;

public class OnSwipeTouchListener implements View.OnTouchListener {

    /**
     * Tracks state across the events of one gesture, so this instance must see the whole sequence
     * from down to up.
     */
    private final GestureDetector gestureDetector;

    public OnSwipeTouchListener(Context ctx){
        gestureDetector = new GestureDetector(ctx, new GestureListener());
    }

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        // The detector's result becomes the view's consumed flag. Because onDown returns true, the
        // view keeps receiving the later events of the gesture.
        return gestureDetector.onTouchEvent(event);
    }


    /**
     * Called only from onFling for a fast, long fling that moves mostly to the right.
     */
    public void onSwipeRight() {
    }

    public void onSwipeLeft() {
    }

    public void onSwipeTop() {
    }

    public void onSwipeBottom() {
    }

    public void onItemTouch() {
    }

    public void onItemTouch(float x, float y) {
    }

    public void onItemLongTouch() {
    }

    public void onItemLongTouch(float x, float y) {
    }

    private final class GestureListener extends GestureDetector.SimpleOnGestureListener {

        /**
         * Distances are in pixels and velocities in pixels per second, as GestureDetector reports
         * them.
         */
        private static final int SWIPE_THRESHOLD = 200;
        private static final int SWIPE_VELOCITY_THRESHOLD = 200;


        @Override
        public boolean onDown(MotionEvent e) {
            return true;
        }

        @Override
        public boolean onSingleTapUp(MotionEvent e) {
            // The coordinates come from getX/getY, so they are relative to the view that received
            // the touch.
            onItemTouch(e.getX(),e.getY());
            return true;
        }

        @Override
        public void onLongPress(MotionEvent e) {
            onItemLongTouch(e.getX(), e.getY());
        }

        @Override
        public boolean onFling(MotionEvent e1, MotionEvent e2, float velocityX, float velocityY) {
            boolean result = false;
            try {
                float diffY = e2.getY() - e1.getY();
                float diffX = e2.getX() - e1.getX();
                // Only horizontal flings are handled; a short or slow one counts as a tap
                if (Math.abs(diffX) > Math.abs(diffY)) {
                    // A move from (100,300) to (400,320) gives diffX 300 and diffY 20. With
                    // velocityX 900 it calls onSwipeRight. With velocityX 150 it calls onItemTouch
                    // instead.
                    if (Math.abs(diffX) > SWIPE_THRESHOLD && Math.abs(velocityX) > SWIPE_VELOCITY_THRESHOLD) {
                        if ((diffX > 0))
                            onSwipeRight();
                        else
                            onSwipeLeft();
                        result = true;
                    }else{
                        onItemTouch(e2.getX(),e2.getY());
                        result=true;
                    }
                }
            } catch (Exception exception) {
                // Any exception leaves result false, so the fling is reported as unhandled.
                exception.printStackTrace();
            }
            // A fling that moves mostly vertically returns false and calls no hook.
            return result;
        }


    }
}
