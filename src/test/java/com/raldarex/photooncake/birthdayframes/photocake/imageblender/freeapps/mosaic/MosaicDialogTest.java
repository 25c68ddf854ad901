/*
 * Checks that MosaicDialog.mosaic fills each block of the given size with the block's average
 * colour, with a narrower block at the edge.
 */
package com.raldarex.photooncake.birthdayframes.photocake.imageblender.freeapps.mosaic;

import static org.junit.Assert.assertArrayEquals;

import android.graphics.Bitmap;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class MosaicDialogTest {
    /** 3 x 2 pixels, blocks of 2: a 2 x 2 block and a 1 x 2 rest. */
    @Test
    public void eachBlockTakesItsAverageColour() {
        int[] px = {0xFF000000, 0xFF0000C8, 0xFF640000, 0xFF000064, 0xFF00C800, 0xFF000000};
        int[] out = new int[6];
        MosaicDialog.mosaic(Bitmap.createBitmap(px, 3, 2, Bitmap.Config.ARGB_8888), 2).getPixels(out, 0, 3, 0, 0, 3, 2);
        // The left block averages 0, 0xC8, 0x64 and green 0xC8: green 0xC8 / 4 = 0x32 and blue
        // (0xC8 + 0x64) / 4 = 0x4B. The right column averages red 0x64 and 0 to 0x32.
        int block = 0xFF00324B, edge = 0xFF320000;
        assertArrayEquals(new int[]{block, block, edge, block, block, edge}, out);
    }
}
