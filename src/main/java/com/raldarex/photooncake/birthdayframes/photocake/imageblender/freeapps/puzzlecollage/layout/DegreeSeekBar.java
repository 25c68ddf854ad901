package com.raldarex.photooncake.birthdayframes.photocake.imageblender.freeapps.puzzlecollage.layout;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

// Shell: completed by issue 9
public class DegreeSeekBar extends View {

    public interface ScrollingListener {
        void onScrollStart();

        void onScroll(int degrees);

        void onScrollEnd();
    }

    public DegreeSeekBar(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setCurrentDegrees(int degrees) {
    }

    public void setDegreeRange(int min, int max) {
    }

    public void setScrollingListener(ScrollingListener scrollingListener) {
    }
}
