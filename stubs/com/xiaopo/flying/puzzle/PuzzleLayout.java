// Stand-in for the PuzzleView library's PuzzleLayout (com.xiaopo.flying.puzzle), not the real
// library: the areas a PuzzleView is divided into. Build one with
// new SimplePuzzleLayout(new RectF(0, 0, .5f, 1), new RectF(.5f, 0, 1, 1)) (two halves side by side).
package com.xiaopo.flying.puzzle;

import android.graphics.RectF;

public interface PuzzleLayout {
    int getAreaCount();

    /** Area {@code index} in fractions of the view's inner size: 0..1 across, 0..1 down. */
    RectF getArea(int index);
}
