/*
 * A plain holder that Done in the text dialog fills and its listener reads; it checks no ranges.
 */
package com.raldarex.photooncake.birthdayframes.photocake.imageblender.freeapps.add_text;

/**
 * What the text editor dialog hands back: the text and how to draw it. Alpha runs from 0 to 255.
 */
public class AddTextProperties {
    private String text;
    /**
     * Packed ARGB ints, as picked from the dialog's swatch rows.
     */
    private int textColor;
    /**
     * In sp, set by the dialog to 10 plus the size bar's progress, so 10 to 80.
     */
    private int textSize;
    private int textAlpha;
    /**
     * Color.TRANSPARENT here means the user picked None.
     */
    private int backgroundColor;

    public String getText() {
        return text;
    }

    public void setText(String text) {
        this.text = text;
    }

    public int getTextColor() {
        return textColor;
    }

    public void setTextColor(int textColor) {
        this.textColor = textColor;
    }

    public int getTextSize() {
        return textSize;
    }

    public void setTextSize(int textSize) {
        this.textSize = textSize;
    }

    public int getTextAlpha() {
        return textAlpha;
    }

    public void setTextAlpha(int textAlpha) {
        this.textAlpha = textAlpha;
    }

    public int getBackgroundColor() {
        return backgroundColor;
    }

    public void setBackgroundColor(int backgroundColor) {
        this.backgroundColor = backgroundColor;
    }
}
