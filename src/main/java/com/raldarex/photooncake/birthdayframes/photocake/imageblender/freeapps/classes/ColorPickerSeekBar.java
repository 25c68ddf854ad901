package com.raldarex.photooncake.birthdayframes.photocake.imageblender.freeapps.classes;

import android.content.Context;
import android.graphics.Color;
import android.graphics.LinearGradient;
import android.graphics.Shader;
import android.graphics.drawable.ShapeDrawable;
import android.graphics.drawable.shapes.RectShape;
import android.util.AttributeSet;
import android.widget.SeekBar;

import androidx.appcompat.widget.AppCompatSeekBar;
import androidx.core.graphics.ColorUtils;

/**
 * A seek bar whose track is a horizontal gradient. It registers itself as its own change listener
 * and forwards the colour at the thumb, touch start and stop to an optional OnColorSeekBarChangeListener.
 */
public class ColorPickerSeekBar extends AppCompatSeekBar implements SeekBar.OnSeekBarChangeListener {
    private OnColorSeekBarChangeListener mOnColorSeekbarChangeListener;
    /** The seven gradient colours of init(), evenly spaced along the bar. */
    private static final int[] COLORS = {Color.BLACK, Color.BLUE, Color.GREEN, Color.CYAN, Color.RED, Color.MAGENTA, Color.YELLOW};

    public void setOnColorSeekbarChangeListener(OnColorSeekBarChangeListener onColorSeekBarChangeListener) {
        this.mOnColorSeekbarChangeListener = onColorSeekBarChangeListener;
    }

    public ColorPickerSeekBar(Context context) {
        super(context);
        setOnSeekBarChangeListener(this);
    }

    public ColorPickerSeekBar(Context context, AttributeSet attributeSet) {
        super(context, attributeSet);
        setOnSeekBarChangeListener(this);
    }

    public ColorPickerSeekBar(Context context, AttributeSet attributeSet, int defStyleAttr) {
        super(context, attributeSet, defStyleAttr);
        setOnSeekBarChangeListener(this);
    }

    @Override
    public void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        init();
    }

    public void init() {
        // The gradient ends one thumb width short of the measured width. Past that point, CLAMP
        // repeats the last color.
        Shader linearGradient = new LinearGradient(0.0f, 0.0f, getMeasuredWidth() - getThumb().getIntrinsicWidth(), 0.0f, COLORS, null, Shader.TileMode.CLAMP);
        ShapeDrawable shapeDrawable = new ShapeDrawable(new RectShape());
        shapeDrawable.getPaint().setShader(linearGradient);
        setProgressDrawable(shapeDrawable);
        // The maximum is reset each time the drawable is rebuilt. 1791 equals 7 × 256 − 1, with
        // seven gradient colors.
        setMax(1791);
    }

    @Override
    public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
        if (mOnColorSeekbarChangeListener != null) {
            // The colour at the thumb: progress 0..max spans the six steps between the seven colours.
            float f = 6f * progress / getMax();
            int k = Math.min((int) f, 5);
            mOnColorSeekbarChangeListener.onColorChanged(seekBar, ColorUtils.blendARGB(COLORS[k], COLORS[k + 1], f - k), fromUser);
        }
    }

    @Override
    public void onStartTrackingTouch(SeekBar seekBar) {

        // With no listener set, touch events are dropped silently.
        if (mOnColorSeekbarChangeListener != null) {
            mOnColorSeekbarChangeListener.onStartTrackingTouch(seekBar);
        }
    }

    @Override
    public void onStopTrackingTouch(SeekBar seekBar) {
        if (mOnColorSeekbarChangeListener != null) {
            mOnColorSeekbarChangeListener.onStopTrackingTouch(seekBar);
        }
    }

    /**
     * The callback set for users of this bar: the colour at the thumb on every progress change, and touch start and stop.
     */
    public interface OnColorSeekBarChangeListener {
        void onColorChanged(SeekBar seekBar, int color, boolean fromUser);

        void onStartTrackingTouch(SeekBar seekBar);

        void onStopTrackingTouch(SeekBar seekBar);
    }
}
