// Stand-in for the PuzzleView library's PuzzleView (not the real library). The layout's areas fill
// the view inside its padding; pieces fill the areas in the order added (extra pieces are dropped),
// with piecePadding between them and pieceRadian rounded corners. Touching a piece selects it
// (View.setSelected(true)); touching elsewhere drops the selection. replace, rotate and the flips
// act on the selected piece. Lines: the inner area edges (needDrawLine) and the outer edge
// (needDrawOuterLine), lineSize px wide. Lines cannot be dragged here, so handle bars and
// animations are not drawn.
package com.xiaopo.flying.puzzle;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.RectF;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import java.util.ArrayList;
import java.util.List;

public class PuzzleView extends View {
    public interface OnPieceSelectedListener {
        void onPieceSelected(PuzzlePiece piece, int position);
    }

    private final List<PuzzlePiece> pieces = new ArrayList<>();
    private final Paint linePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint selectedPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Path clip = new Path();
    private PuzzleLayout layout;
    private OnPieceSelectedListener listener;
    private int selected = -1;
    private int lineSize = 4;
    private boolean touchEnable = true;
    private boolean needDrawLine;
    private boolean needDrawOuterLine;
    private float piecePadding;
    private float pieceRadian;

    public PuzzleView(Context context, AttributeSet attrs) {
        super(context, attrs);
        linePaint.setColor(Color.WHITE);
        selectedPaint.setColor(Color.BLUE);
        selectedPaint.setStyle(Paint.Style.STROKE);
    }

    /** Sets the areas and drops every piece and the selection. */
    public void setPuzzleLayout(PuzzleLayout layout) {
        this.layout = layout;
        pieces.clear();
        selected = -1;
        setSelected(false);
        invalidate();
    }

    /** The pieces in area order. */
    public List<PuzzlePiece> getPuzzlePieces() {
        return new ArrayList<>(pieces);
    }

    public void addPiece(Drawable drawable) {
        if (layout == null || pieces.size() >= layout.getAreaCount()) return;
        pieces.add(new PuzzlePiece(drawable));
        invalidate();
    }

    public void addPiece(Bitmap bitmap) {
        addPiece(new BitmapDrawable(getResources(), bitmap));
    }

    public void addPieces(List<Bitmap> bitmaps) {
        for (Bitmap bitmap : bitmaps) addPiece(bitmap);
    }

    public void replace(Bitmap bitmap) {
        if (selected < 0) return;
        pieces.get(selected).drawable = new BitmapDrawable(getResources(), bitmap);
        invalidate();
    }

    public void rotate(float degrees) {
        if (selected < 0) return;
        pieces.get(selected).rotation += degrees;
        invalidate();
    }

    public void flipHorizontally() {
        if (selected < 0) return;
        pieces.get(selected).flipHorizontally ^= true;
        invalidate();
    }

    public void flipVertically() {
        if (selected < 0) return;
        pieces.get(selected).flipVertically ^= true;
        invalidate();
    }

    public void setOnPieceSelectedListener(OnPieceSelectedListener listener) {
        this.listener = listener;
    }

    public void setTouchEnable(boolean touchEnable) {
        this.touchEnable = touchEnable;
    }

    public void setNeedDrawLine(boolean needDrawLine) {
        this.needDrawLine = needDrawLine;
        invalidate();
    }

    public boolean isNeedDrawLine() {
        return needDrawLine;
    }

    public void setNeedDrawOuterLine(boolean needDrawOuterLine) {
        this.needDrawOuterLine = needDrawOuterLine;
        invalidate();
    }

    public void setLineSize(int lineSize) {
        this.lineSize = lineSize;
        invalidate();
    }

    public int getLineSize() {
        return lineSize;
    }

    public void setLineColor(int color) {
        linePaint.setColor(color);
        invalidate();
    }

    public void setSelectedLineColor(int color) {
        selectedPaint.setColor(color);
        invalidate();
    }

    /**
     * Ignored here, since no handle bars are drawn, whereas the library colours its line handle
     * bars with it.
     */
    public void setHandleBarColor(int color) {
    }

    /**
     * Ignored here, whereas the library uses this as the length of its animations.
     */
    public void setAnimateDuration(int duration) {
    }

    public void setPiecePadding(float padding) {
        piecePadding = padding;
        invalidate();
    }

    public void setPieceRadian(float radian) {
        pieceRadian = radian;
        invalidate();
    }

    public float getPieceRadian() {
        return pieceRadian;
    }

    /** Area {@code index} in view coordinates, each side moved in by {@code inset}. */
    private RectF area(int index, float inset) {
        float half = piecePadding / 2;
        float left = getPaddingLeft() + half, top = getPaddingTop() + half;
        float w = getWidth() - getPaddingRight() - half - left, h = getHeight() - getPaddingBottom() - half - top;
        RectF r = layout.getArea(index);
        RectF area = new RectF(left + r.left * w, top + r.top * h, left + r.right * w, top + r.bottom * h);
        area.inset(inset, inset);
        return area;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        if (layout == null) return;
        for (int i = 0; i < pieces.size(); i++) {
            RectF r = area(i, piecePadding / 2);
            clip.reset();
            clip.addRoundRect(r, pieceRadian, pieceRadian, Path.Direction.CW);
            canvas.save();
            canvas.clipPath(clip);
            pieces.get(i).draw(canvas, r);
            canvas.restore();
        }
        linePaint.setStrokeWidth(lineSize);
        for (int i = 0; i < layout.getAreaCount(); i++) {
            RectF rel = layout.getArea(i), r = area(i, 0);
            line(canvas, rel.top < .001f, r.left, r.top, r.right, r.top);
            line(canvas, rel.bottom > .999f, r.left, r.bottom, r.right, r.bottom);
            line(canvas, rel.left < .001f, r.left, r.top, r.left, r.bottom);
            line(canvas, rel.right > .999f, r.right, r.top, r.right, r.bottom);
        }
        if (selected >= 0) {
            selectedPaint.setStrokeWidth(Math.max(lineSize, 4));
            canvas.drawRoundRect(area(selected, piecePadding / 2), pieceRadian, pieceRadian, selectedPaint);
        }
    }

    private void line(Canvas canvas, boolean outer, float x1, float y1, float x2, float y2) {
        if (outer ? needDrawOuterLine : needDrawLine) canvas.drawLine(x1, y1, x2, y2, linePaint);
    }

    /**
     * Only a press does anything here: it picks the piece under it or clears the selection,
     * whereas the library also lets the selected piece be dragged and zoomed and lets lines be
     * dragged.
     */
    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (!touchEnable || layout == null) return false;
        if (event.getActionMasked() == MotionEvent.ACTION_DOWN) {
            selected = -1;
            for (int i = 0; i < pieces.size(); i++) if (area(i, 0).contains(event.getX(), event.getY())) selected = i;
            setSelected(selected >= 0);
            if (selected >= 0 && listener != null) listener.onPieceSelected(pieces.get(selected), selected);
            invalidate();
        }
        return true;
    }
}
