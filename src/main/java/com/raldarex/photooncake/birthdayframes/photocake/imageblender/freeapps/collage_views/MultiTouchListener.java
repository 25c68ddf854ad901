package com.raldarex.photooncake.birthdayframes.photocake.imageblender.freeapps.collage_views;

import android.content.Context;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.ScaleGestureDetector;
import android.view.View;
import android.widget.ImageView;

import com.raldarex.photooncake.birthdayframes.photocake.imageblender.freeapps.interfaces.OnDoubleTapListener;

/**
 * Moves the photo view with one finger and zooms it with two (its translation and scale); a
 * double tap is passed to the listener with the view.
 */
public class MultiTouchListener implements View.OnTouchListener {
    private final GestureDetector gestureDetector;
    private final ScaleGestureDetector scaleGestureDetector;
    private boolean dragging;
    private float lastX, lastY;

    public MultiTouchListener(Context context, final OnDoubleTapListener onDoubleTapListener, final ImageView imageView) {
        gestureDetector = new GestureDetector(context, new GestureDetector.SimpleOnGestureListener() {
            @Override
            public boolean onDoubleTap(MotionEvent e) {
                onDoubleTapListener.onDoubleTapListner(imageView);
                return true;
            }
        });
        scaleGestureDetector = new ScaleGestureDetector(context, new ScaleGestureDetector.SimpleOnScaleGestureListener() {
            @Override
            public boolean onScale(ScaleGestureDetector detector) {
                // Scale is kept within 0.2 to 8. Both axes take the scaleX-based value, so they
                // stay equal.
                float scale = Math.max(0.2f, Math.min(8f, imageView.getScaleX() * detector.getScaleFactor()));
                imageView.setScaleX(scale);
                imageView.setScaleY(scale);
                return true;
            }
        });
    }

    @Override
    public boolean onTouch(View view, MotionEvent event) {
        // Both detectors see every event, so a double tap and a pinch can be recognised alongside
        // the drag.
        gestureDetector.onTouchEvent(event);
        scaleGestureDetector.onTouchEvent(event);
        // Screen coordinates, as the view itself moves under the finger. A second finger ends the
        // drag until the next first touch, so lifting one finger of a pinch does not make it jump.
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                dragging = true;
                break;
            case MotionEvent.ACTION_POINTER_DOWN:
                dragging = false;
                break;
            case MotionEvent.ACTION_MOVE:
                if (dragging) {
                    view.setTranslationX(view.getTranslationX() + event.getRawX() - lastX);
                    view.setTranslationY(view.getTranslationY() + event.getRawY() - lastY);
                }
                break;
        }
        // The last position is updated on every event, including the down, so the first move
        // measures from the touch point.
        lastX = event.getRawX();
        lastY = event.getRawY();
        // Consuming every event keeps the rest of the gesture coming to this view.
        return true;
    }
}
