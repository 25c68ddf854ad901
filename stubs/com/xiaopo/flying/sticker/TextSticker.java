// Stand-in for the StickerView library's TextSticker (not the real library): text in a box with a
// background colour. resizeText() sizes the box to the text: the text is drawn at the max size
// unless its widest line would make the box wider than 80% of the screen, then it is made smaller.
package com.xiaopo.flying.sticker;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Typeface;
import android.text.TextPaint;
import android.util.DisplayMetrics;
import android.util.TypedValue;

public class TextSticker extends Sticker {
    private final DisplayMetrics metrics;
    private final TextPaint paint = new TextPaint(Paint.ANTI_ALIAS_FLAG);
    private final Paint backgroundPaint = new Paint();
    private final int pad;
    private String[] lines = {""};
    private int textColor = Color.BLACK;
    private int backgroundColor = Color.TRANSPARENT;
    private int alpha = 255;
    private float maxTextSize = 32;
    private int width;
    private int height;

    public TextSticker(Context context) {
        metrics = context.getResources().getDisplayMetrics();
        pad = (int) (8 * metrics.density);
        resizeText();
    }

    /**
     * Returns nothing, as the other setters here do, whereas the library's setters return the
     * sticker so calls can be chained.
     */
    public void setText(String text) {
        lines = String.valueOf(text).split("\n", -1);
    }

    public void setTextColor(int color) {
        textColor = color;
    }

    public void setTypeface(Typeface typeface) {
        paint.setTypeface(typeface);
    }

    /** The largest text size, in sp. */
    public void setMaxTextSize(float size) {
        maxTextSize = size;
    }

    /** 0 (clear) to 255 (opaque), for text and background. */
    public void setAlpha(int alpha) {
        this.alpha = alpha;
    }

    public void setShadowLayer(float radius, float dx, float dy, int color) {
        paint.setShadowLayer(radius, dx, dy, color);
    }

    public void setBackground(int color) {
        backgroundColor = color;
    }

    /**
     * The library fits the text into a fixed box and shrinks the text as needed, whereas here the
     * box is sized from the text.
     */
    public void resizeText() {
        float min = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, 6, metrics);
        float size = Math.max(min, TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, maxTextSize, metrics));
        paint.setTextSize(size);
        float room = metrics.widthPixels * 0.8f - 2 * pad;
        float widest = widestLine();
        if (widest > room) {
            paint.setTextSize(Math.max(min, size * room / widest));
            widest = widestLine();
        }
        Paint.FontMetrics fm = paint.getFontMetrics();
        width = (int) Math.ceil(widest) + 2 * pad;
        height = (int) Math.ceil(lines.length * (fm.descent - fm.ascent)) + 2 * pad;
    }

    private float widestLine() {
        float widest = 0;
        for (String line : lines) widest = Math.max(widest, paint.measureText(line));
        return widest;
    }

    @Override
    int getWidth() {
        return width;
    }

    @Override
    int getHeight() {
        return height;
    }

    @Override
    void draw(Canvas canvas) {
        backgroundPaint.setColor(backgroundColor);
        backgroundPaint.setAlpha(Color.alpha(backgroundColor) * alpha / 255);
        canvas.drawRect(0, 0, width, height, backgroundPaint);
        paint.setColor(textColor);
        paint.setAlpha(Color.alpha(textColor) * alpha / 255);
        Paint.FontMetrics fm = paint.getFontMetrics();
        float y = pad - fm.ascent;
        for (String line : lines) {
            canvas.drawText(line, (width - paint.measureText(line)) / 2, y, paint);
            y += fm.descent - fm.ascent;
        }
    }
}
