package com.raldarex.photooncake.birthdayframes.photocake.imageblender.freeapps.puzzlecollage.layout;

import android.graphics.RectF;

import com.xiaopo.flying.puzzle.PuzzleLayout;
import com.xiaopo.flying.puzzle.SimplePuzzleLayout;

/**
 * The collage templates. The pieces lie in bands, each band split evenly: type 0 stacks the bands
 * top to bottom, type 1 sets them side by side as columns. themeId picks how the pieces fill the
 * bands: 0 a grid (about sqrt(n) bands whose counts differ by one at most), 1 one band per piece,
 * 2 one big piece over half the view and the rest as a grid in the other half.
 */
public class PuzzleUtils {
    public static final int THEMES = 3;

    /** pieceSize is 1-9; any other, such as the launch default 0, gives 4. Unknown themes give the grid. */
    public static PuzzleLayout getPuzzleLayout(int type, int pieceSize, int themeId) {
        int n = pieceSize >= 1 && pieceSize <= 9 ? pieceSize : 4;
        // With a single piece, there is no rest to grid, so n = 1 takes the plain path.
        boolean big = themeId == 2 && n > 1;
        // For example, n = 5 with theme 0 gives round(sqrt 5) = 2 bands of 3 and 2 pieces. With
        // theme 2, n = 5 gives one big piece over two bands of 2.
        int m = big ? n - 1 : n, rows = themeId == 1 ? m : Math.round((float) Math.sqrt(m));
        int top = big ? rows : 0, total = top + rows, k = 0;
        RectF[] areas = new RectF[n];
        if (big) areas[k++] = area(type, 0, 1, 0, .5f);
        for (int i = 0; i < rows; i++) {
            // The first m % rows bands take one extra piece.
            int count = m / rows + (i < m % rows ? 1 : 0);
            for (int j = 0; j < count; j++) {
                areas[k++] = area(type, (float) j / count, (float) (j + 1) / count,
                        (float) (top + i) / total, (float) (top + i + 1) / total);
            }
        }
        return new SimplePuzzleLayout(areas);
    }

    private static RectF area(int type, float left, float right, float top, float bottom) {
        // Swapping the axes turns bands into columns, and the big piece into the left half.
        return type == 1 ? new RectF(top, left, bottom, right) : new RectF(left, top, right, bottom);
    }
}
