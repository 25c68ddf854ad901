package com.raldarex.photooncake.birthdayframes.photocake.imageblender.freeapps.puzzlecollage.layout;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

/**
 * A scroll wheel: a ruler of one tick per value, the current value under the centre mark and
 * written above it. Dragging left turns it up and right turns it down, one value per STEP dp,
 * within the range; the listener hears each value passed.
 */
public class DegreeSeekBar extends View {
    private static final int STEP = 8;

    public interface ScrollingListener {
        void onScrollStart();

        void onScroll(int degrees);

        void onScrollEnd();
    }

    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final float density;
    private ScrollingListener scrollingListener;
    private int min = 0, max = 100, current;
    private float lastX;

    public DegreeSeekBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        density = getResources().getDisplayMetrics().density;
        paint.setStrokeWidth(density);
        paint.setTextSize(14 * density);
        paint.setTextAlign(Paint.Align.CENTER);
    }

    /** Kept as given until the next range is set, so it may be set before its range. */
    public void setCurrentDegrees(int degrees) {
        current = degrees;
        invalidate();
    }

    public void setDegreeRange(int min, int max) {
        this.min = min;
        this.max = max;
        // The current value is clamped into the new range; for example, 120 with range 0 to 90
        // becomes 90.
        setCurrentDegrees(Math.max(min, Math.min(max, current)));
    }

    public void setScrollingListener(ScrollingListener scrollingListener) {
        this.scrollingListener = scrollingListener;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float cx = getWidth() / 2f, h = getHeight();
        paint.setColor(Color.WHITE);
        for (int d = min; d <= max; d++) {
            // Each value is STEP dp from its neighbour; with density 2, a value 3 above current
            // lies 48 px right of centre.
            float x = cx + (d - current) * STEP * density;
            // Every fifth value gets a longer tick.
            canvas.drawLine(x, d % 5 == 0 ? h * .6f : h * .8f, x, h, paint);
        }
        canvas.drawText(String.valueOf(current), cx, h * .4f, paint);
        paint.setColor(Color.parseColor("#FFB300"));
        canvas.drawRect(cx - density, h * .5f, cx + density, h, paint);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // Without a listener, touches are not consumed.
        if (scrollingListener == null) return false;
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                lastX = event.getX();
                scrollingListener.onScrollStart();
                break;
            case MotionEvent.ACTION_MOVE:
                // The cast truncates toward zero, so a partial step waits. With density 2 (16 px a
                // step), a 40 px drag left gives 2 steps and carries 8 px.
                int steps = (int) ((lastX - event.getX()) / (STEP * density));
                lastX -= steps * STEP * density;
                // The loop steps one value at a time toward the signed count, so each value passed
                // is reported.
                for (int i = 0; i != steps; i += Integer.signum(steps)) {
                    int next = current + Integer.signum(steps);
                    if (next < min || next > max) break;
                    setCurrentDegrees(next);
                    scrollingListener.onScroll(next);
                }
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                scrollingListener.onScrollEnd();
                break;
        }
        return true;
    }
}
