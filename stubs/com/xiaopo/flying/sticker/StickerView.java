// Stand-in for the StickerView library's StickerView (not the real library): a FrameLayout that
// draws its stickers over its children. Touching a sticker makes it current and drags it; the
// current sticker gets a border and the corner icons, whose events delete, zoom/turn or flip it.
// Locked: no editing and no border or icons. Constrained: a sticker's centre stays inside the view.
package com.xiaopo.flying.sticker;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.widget.FrameLayout;

import java.util.ArrayList;
import java.util.List;

public class StickerView extends FrameLayout {
    private final List<Sticker> stickers = new ArrayList<>();
    private List<BitmapStickerIcon> icons = new ArrayList<>();
    private final Paint borderPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint iconPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Matrix downMatrix = new Matrix();
    private final float iconRadius;
    private Sticker current;
    private BitmapStickerIcon activeIcon;
    private boolean locked;
    private boolean constrained;
    private float downX;
    private float downY;

    public StickerView(Context context, AttributeSet attrs) {
        super(context, attrs);
        iconRadius = 14 * getResources().getDisplayMetrics().density;
        borderPaint.setColor(Color.GRAY);
        borderPaint.setStrokeWidth(2);
        iconPaint.setColor(0x99000000);
    }

    public void addSticker(Sticker sticker) {
        addSticker(sticker, Sticker.Position.CENTER);
    }

    /** Every position is put at the centre, scaled down to fit the view if it is larger. */
    public void addSticker(Sticker sticker, @Sticker.Position int position) {
        // The position argument is ignored, unlike the library, which also places stickers at the
        // top, bottom, left or right.
        stickers.add(sticker);
        current = sticker;
        if (getWidth() > 0) place(sticker);
        invalidate();
    }

    public void setIcons(List<BitmapStickerIcon> icons) {
        this.icons = new ArrayList<>(icons);
        invalidate();
    }

    public void setLocked(boolean locked) {
        this.locked = locked;
        invalidate();
    }

    public void setConstrained(boolean constrained) {
        this.constrained = constrained;
    }

    private void place(Sticker sticker) {
        float scale = Math.min(1f, Math.min((float) getWidth() / sticker.getWidth(), (float) getHeight() / sticker.getHeight()));
        sticker.matrix.setScale(scale, scale);
        sticker.matrix.postTranslate((getWidth() - sticker.getWidth() * scale) / 2, (getHeight() - sticker.getHeight() * scale) / 2);
        sticker.placed = true;
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        for (Sticker sticker : stickers) if (!sticker.placed) place(sticker);
    }

    @Override
    protected void dispatchDraw(Canvas canvas) {
        super.dispatchDraw(canvas);
        for (Sticker sticker : stickers) {
            canvas.save();
            canvas.concat(sticker.matrix);
            sticker.draw(canvas);
            canvas.restore();
        }
        if (current == null || locked) return;
        float[] c = corners(current);
        canvas.drawLines(new float[]{c[0], c[1], c[2], c[3], c[2], c[3], c[6], c[7],
                c[6], c[7], c[4], c[5], c[4], c[5], c[0], c[1]}, borderPaint);
        int r = (int) iconRadius;
        for (BitmapStickerIcon icon : icons) {
            int x = (int) c[2 * icon.gravity], y = (int) c[2 * icon.gravity + 1];
            canvas.drawCircle(x, y, r, iconPaint);
            icon.drawable.setBounds(x - r, y - r, x + r, y + r);
            icon.drawable.draw(canvas);
        }
    }

    /** Left-top, right-top, left-bottom and right-bottom corners, in view coordinates (the icon gravities' order). */
    private float[] corners(Sticker sticker) {
        float[] c = {0, 0, sticker.getWidth(), 0, 0, sticker.getHeight(), sticker.getWidth(), sticker.getHeight()};
        sticker.matrix.mapPoints(c);
        return c;
    }

    private BitmapStickerIcon iconAt(float x, float y) {
        if (current == null) return null;
        float[] c = corners(current);
        for (BitmapStickerIcon icon : icons) {
            if (Math.hypot(x - c[2 * icon.gravity], y - c[2 * icon.gravity + 1]) <= iconRadius) return icon;
        }
        return null;
    }

    private Sticker stickerAt(float x, float y) {
        for (int i = stickers.size() - 1; i >= 0; i--) if (stickers.get(i).contains(x, y)) return stickers.get(i);
        return null;
    }

    /** Takes a touch that starts on a sticker or icon from the children; any other touch drops the current sticker. */
    @Override
    public boolean onInterceptTouchEvent(MotionEvent event) {
        if (locked || event.getActionMasked() != MotionEvent.ACTION_DOWN) return false;
        if (iconAt(event.getX(), event.getY()) != null || stickerAt(event.getX(), event.getY()) != null) return true;
        current = null;
        invalidate();
        return false;
    }

    /**
     * Handles one finger only, so a second pointer just ends an icon drag and there is no
     * two-finger zoom or rotate, which the library does.
     */
    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (locked) return false;
        float x = event.getX(), y = event.getY();
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                activeIcon = iconAt(x, y);
                if (activeIcon == null) current = stickerAt(x, y);
                invalidate();
                if (current == null) return false;
                downX = x;
                downY = y;
                downMatrix.set(current.matrix);
                return true;
            case MotionEvent.ACTION_MOVE:
                if (current == null) return false;
                if (activeIcon != null) {
                    if (activeIcon.event != null) activeIcon.event.onActionMove(this, event);
                } else {
                    current.matrix.set(downMatrix);
                    current.matrix.postTranslate(x - downX, y - downY);
                    if (constrained) {
                        float[] c = current.map(current.getWidth() / 2f, current.getHeight() / 2f);
                        current.matrix.postTranslate(Math.max(0, Math.min(getWidth(), c[0])) - c[0],
                                Math.max(0, Math.min(getHeight(), c[1])) - c[1]);
                    }
                }
                invalidate();
                return true;
            case MotionEvent.ACTION_UP:
                if (activeIcon != null && activeIcon.event != null && current != null) activeIcon.event.onActionUp(this, event);
                activeIcon = null;
                invalidate();
                return true;
            default:
                activeIcon = null;
                return true;
        }
    }

    void removeCurrentSticker() {
        stickers.remove(current);
        current = null;
    }

    void flipCurrentSticker() {
        current.matrix.preScale(-1, 1, current.getWidth() / 2f, current.getHeight() / 2f);
    }

    /** Scales and turns the current sticker about its centre as the touch moves away from or around it. */
    void zoomAndRotateCurrentSticker(MotionEvent event) {
        float[] c = current.map(current.getWidth() / 2f, current.getHeight() / 2f);
        double start = Math.hypot(downX - c[0], downY - c[1]);
        if (start == 0) return;
        float scale = (float) (Math.hypot(event.getX() - c[0], event.getY() - c[1]) / start);
        float degrees = (float) Math.toDegrees(Math.atan2(event.getY() - c[1], event.getX() - c[0])
                - Math.atan2(downY - c[1], downX - c[0]));
        current.matrix.set(downMatrix);
        current.matrix.postScale(scale, scale, c[0], c[1]);
        current.matrix.postRotate(degrees, c[0], c[1]);
    }
}
