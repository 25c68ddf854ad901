// Stand-in for the StickerView library's Sticker (com.xiaopo.flying.sticker), not the real library:
// something drawn in its own box (0,0)-(getWidth(),getHeight()) and placed on the view by a Matrix.
package com.xiaopo.flying.sticker;

import android.graphics.Canvas;
import android.graphics.Matrix;

public abstract class Sticker {
    /** Where StickerView.addSticker puts a new sticker. */
    public @interface Position {
        int CENTER = 1;
    }

    final Matrix matrix = new Matrix();
    boolean placed;

    abstract int getWidth();

    abstract int getHeight();

    /** Draws in the sticker's own box; StickerView applies the matrix. */
    abstract void draw(Canvas canvas);

    /** The view coordinates of a point of the sticker's box. */
    float[] map(float x, float y) {
        float[] p = {x, y};
        matrix.mapPoints(p);
        return p;
    }

    boolean contains(float x, float y) {
        Matrix inverse = new Matrix();
        if (!matrix.invert(inverse)) return false;
        float[] p = {x, y};
        inverse.mapPoints(p);
        return p[0] >= 0 && p[1] >= 0 && p[0] <= getWidth() && p[1] <= getHeight();
    }
}
