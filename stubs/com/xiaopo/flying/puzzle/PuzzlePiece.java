// Stand-in for the PuzzleView library's PuzzlePiece (not the real library): a picture that fills its
// area centre-cropped, turned and mirrored as set.
package com.xiaopo.flying.puzzle;

import android.graphics.Canvas;
import android.graphics.RectF;
import android.graphics.drawable.Drawable;

public class PuzzlePiece {
    Drawable drawable;
    float rotation;
    boolean flipHorizontally;
    boolean flipVertically;

    PuzzlePiece(Drawable drawable) {
        this.drawable = drawable;
    }

    public Drawable getDrawable() {
        return drawable;
    }

    /**
     * Always centre-crops the picture into its area, whereas the library's pieces can also be
     * dragged and zoomed within their area.
     */
    void draw(Canvas canvas, RectF area) {
        int w = drawable.getIntrinsicWidth() > 0 ? drawable.getIntrinsicWidth() : (int) area.width();
        int h = drawable.getIntrinsicHeight() > 0 ? drawable.getIntrinsicHeight() : (int) area.height();
        double angle = Math.toRadians(rotation);
        float cos = (float) Math.abs(Math.cos(angle)), sin = (float) Math.abs(Math.sin(angle));
        float scale = Math.max(area.width() / (w * cos + h * sin), area.height() / (w * sin + h * cos));
        canvas.save();
        canvas.translate(area.centerX(), area.centerY());
        canvas.scale(flipHorizontally ? -1 : 1, flipVertically ? -1 : 1);
        canvas.rotate(rotation);
        canvas.scale(scale, scale);
        drawable.setBounds(-w / 2, -h / 2, w - w / 2, h - h / 2);
        drawable.draw(canvas);
        canvas.restore();
    }
}
