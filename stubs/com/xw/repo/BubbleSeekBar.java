// Stand-in for the BubbleSeekBar library (com.xw.repo), not the real library: a plain SeekBar with
// a float range (0 to 100 until getConfigBuilder()...build() sets it). A user drag reports
// onProgressChanged; letting go reports getProgressOnActionUp and then getProgressOnFinally.
package com.xw.repo;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.SeekBar;

/**
 * Stores the float range as a platform SeekBar of 1000 integer steps, so a range of 0 to 100 moves
 * in steps of 0.1. getProgressFloat maps the current step back into that range. build() works the
 * other way and turns a float progress into the nearest step, for example 25 becomes step 250.
 */
public class BubbleSeekBar extends SeekBar {
    public interface OnProgressChangedListener {
        void onProgressChanged(int progress, float progressFloat);

        void getProgressOnActionUp(int progress, float progressFloat);

        void getProgressOnFinally(int progress, float progressFloat);
    }

    public class ConfigBuilder {
        private float min = BubbleSeekBar.this.min;
        private float max = BubbleSeekBar.this.max;
        private float progress = getProgressFloat();

        public ConfigBuilder min(float min) {
            this.min = min;
            return this;
        }

        public ConfigBuilder max(float max) {
            this.max = max;
            return this;
        }

        public ConfigBuilder progress(float progress) {
            this.progress = progress;
            return this;
        }

        public void build() {
            BubbleSeekBar.this.min = min;
            BubbleSeekBar.this.max = max;
            setProgress(max > min ? Math.round((progress - min) / (max - min) * STEPS) : 0);
        }
    }

    private static final int STEPS = 1000;
    private float min = 0;
    private float max = 100;
    private OnProgressChangedListener listener;

    public BubbleSeekBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        setMax(STEPS);
        setOnSeekBarChangeListener(new OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int steps, boolean fromUser) {
                if (fromUser && listener != null) listener.onProgressChanged(Math.round(getProgressFloat()), getProgressFloat());
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {
            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {
                if (listener == null) return;
                listener.getProgressOnActionUp(Math.round(getProgressFloat()), getProgressFloat());
                listener.getProgressOnFinally(Math.round(getProgressFloat()), getProgressFloat());
            }
        });
    }

    public ConfigBuilder getConfigBuilder() {
        return new ConfigBuilder();
    }

    public void setOnProgressChangedListener(OnProgressChangedListener listener) {
        this.listener = listener;
    }

    public float getProgressFloat() {
        return min + (max - min) * getProgress() / STEPS;
    }
}
