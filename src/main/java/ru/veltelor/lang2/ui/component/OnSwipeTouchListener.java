package ru.veltelor.lang2.ui.component;

import android.content.Context;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;

/**
 * Reports horizontal flings on the views it is set on to onSwipeLeft / onSwipeRight. Other touches
 * still reach the view itself, so a scroll view keeps scrolling and a clickable view keeps
 * clicking.
 */
public class OnSwipeTouchListener implements View.OnTouchListener {

    /**
     * A fling shorter than this (in px) or slower than SWIPE_VELOCITY_THRESHOLD (px/s) is not a
     * swipe.
     */
    private static final int SWIPE_DISTANCE_THRESHOLD = 100;
    private static final int SWIPE_VELOCITY_THRESHOLD = 100;

    private final GestureDetector gestureDetector;

    public OnSwipeTouchListener(Context context) {
        gestureDetector = new GestureDetector(context, new GestureListener());
    }

    /**
     * The finger moved from right to left.
     */
    public void onSwipeLeft() {
    }

    /**
     * The finger moved from left to right.
     */
    public void onSwipeRight() {
    }

    /**
     * Always consumes the event so that the rest of the gesture comes here too, and passes it on to
     * the view's own handling unless it ended a swipe; then the view gets a cancel instead.
     */
    @Override
    public boolean onTouch(View v, MotionEvent event) {
        if (gestureDetector.onTouchEvent(event)) {
            MotionEvent cancel = MotionEvent.obtain(event);
            cancel.setAction(MotionEvent.ACTION_CANCEL);
            v.onTouchEvent(cancel);
            cancel.recycle();
            return true;
        }
        v.onTouchEvent(event);
        return true;
    }

    private final class GestureListener extends GestureDetector.SimpleOnGestureListener {
        @Override
        public boolean onFling(MotionEvent e1, MotionEvent e2, float velocityX, float velocityY) {
            // The down event can be missing when the gesture started on another view.
            float distanceX = e1 != null ? e2.getX() - e1.getX() : velocityX;
            float distanceY = e1 != null ? e2.getY() - e1.getY() : velocityY;
            if (Math.abs(distanceX) <= Math.abs(distanceY)
                    || Math.abs(distanceX) < SWIPE_DISTANCE_THRESHOLD
                    || Math.abs(velocityX) < SWIPE_VELOCITY_THRESHOLD) {
                return false;
            }
            if (distanceX > 0) {
                onSwipeRight();
            } else {
                onSwipeLeft();
            }
            return true;
        }
    }
}
