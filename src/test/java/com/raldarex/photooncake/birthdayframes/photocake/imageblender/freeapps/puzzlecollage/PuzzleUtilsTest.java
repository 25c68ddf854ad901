/*
 * Checks the puzzle layout templates from PuzzleUtils under Robolectric. For every piece count
 * from 1 to 9, both types and each theme index up to and including THEMES, the layout must have
 * exactly that many areas. Each area must be non-empty and lie inside the unit square, no two may
 * overlap, and their areas must add up to 1, so together they tile the view. A second test checks
 * that sizes 0 and 12 fall back to four pieces.
 */
package com.raldarex.photooncake.birthdayframes.photocake.imageblender.freeapps.puzzlecollage;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.graphics.RectF;

import com.raldarex.photooncake.birthdayframes.photocake.imageblender.freeapps.puzzlecollage.layout.PuzzleUtils;
import com.xiaopo.flying.puzzle.PuzzleLayout;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class PuzzleUtilsTest {
    @Test
    public void everyTemplateTilesTheViewWithItsPieceCount() {
        for (int n = 1; n <= 9; n++) {
            for (int type = 0; type < 2; type++) {
                // The bound is inclusive, so THEMES itself is tested as a valid theme index.
                for (int theme = 0; theme <= PuzzleUtils.THEMES; theme++) {
                    PuzzleLayout layout = PuzzleUtils.getPuzzleLayout(type, n, theme);
                    assertEquals(n, layout.getAreaCount());
                    float sum = 0;
                    for (int i = 0; i < n; i++) {
                        RectF a = layout.getArea(i);
                        assertTrue(a + "", a.left >= 0 && a.top >= 0 && a.right <= 1 && a.bottom <= 1 && !a.isEmpty());
                        // RectF.intersects uses strict comparisons, so neighbours that only share
                        // an edge do not count as overlapping.
                        for (int j = 0; j < i; j++) assertFalse(a + "", RectF.intersects(a, layout.getArea(j)));
                        sum += a.width() * a.height();
                    }
                    // With no overlaps and every area inside the unit square, a total of 1 means
                    // the whole view is covered. The tolerance absorbs float rounding in the
                    // summed widths and heights.
                    assertEquals(1, sum, 1e-4);
                }
            }
        }
    }

    @Test
    public void launchDefaultAndOutOfRangeSizesGiveFourPieces() {
        assertEquals(4, PuzzleUtils.getPuzzleLayout(0, 0, 0).getAreaCount());
        assertEquals(4, PuzzleUtils.getPuzzleLayout(0, 12, 0).getAreaCount());
    }
}
