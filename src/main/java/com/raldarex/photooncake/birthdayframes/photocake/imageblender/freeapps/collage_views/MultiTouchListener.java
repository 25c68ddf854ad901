package com.raldarex.photooncake.birthdayframes.photocake.imageblender.freeapps.collage_views;

import android.content.Context;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageView;

import com.raldarex.photooncake.birthdayframes.photocake.imageblender.freeapps.interfaces.OnDoubleTapListener;

// Shell: completed by issue 6
public class MultiTouchListener implements View.OnTouchListener {

    public MultiTouchListener(Context context, OnDoubleTapListener onDoubleTapListener, ImageView imageView) {
    }

    @Override
    public boolean onTouch(View view, MotionEvent event) {
        return false;
    }
}
