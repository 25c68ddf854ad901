// Part of the stand-in for the PuzzleView library (not the real library): a PuzzleLayout made of
// the areas given, each a RectF in fractions of the view (0..1 on each axis), in piece order.
package com.xiaopo.flying.puzzle;

import android.graphics.RectF;

public class SimplePuzzleLayout implements PuzzleLayout {
    private final RectF[] areas;

    public SimplePuzzleLayout(RectF... areas) {
        this.areas = areas;
    }

    @Override
    public int getAreaCount() {
        return areas.length;
    }

    @Override
    public RectF getArea(int index) {
        return areas[index];
    }
}
