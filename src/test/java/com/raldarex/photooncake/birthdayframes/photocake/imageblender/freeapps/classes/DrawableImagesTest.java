/*
 * Verifies that DrawableImages' hard-coded id arrays line up with the resource names and that
 * every id loads.
 */
package com.raldarex.photooncake.birthdayframes.photocake.imageblender.freeapps.classes;

import static org.junit.Assert.assertEquals;

import android.content.res.Resources;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class DrawableImagesTest {
    /** The hard-coded ids must name the frames in order: entry i is frame i + 1 of its set. */
    @Test
    public void everyFrameIdResolvesToItsFrame() {
        Resources res = RuntimeEnvironment.getApplication().getResources();
        int[][] sets = {DrawableImages.cakeFrame, DrawableImages.wishesFrame, DrawableImages.TextOnCakeFrame};
        String[] names = {"cake_frame", "wishes_frame", "text_cake_frame"};
        for (int s = 0; s < sets.length; s++) {
            for (int i = 0; i < sets[s].length; i++) {
                // For example, sets[1][0] must be named wishes_frame1. getResourceEntryName throws
                // Resources.NotFoundException for an id that no longer exists.
                assertEquals(names[s] + (i + 1), res.getResourceEntryName(sets[s][i]));
                // Loading each drawable also makes a broken resource fail the test.
                res.getDrawable(sets[s][i], null);
            }
        }
    }
}
