/*
 * Checks that ColorPickerSeekBar reports, through its listener, the colour that matches a given
 * progress.
 */
package com.raldarex.photooncake.birthdayframes.photocake.imageblender.freeapps.classes;

import static org.junit.Assert.assertEquals;

import android.graphics.Color;
import android.view.ContextThemeWrapper;
import android.widget.SeekBar;

import com.raldarex.photooncake.birthdayframes.photocake.imageblender.freeapps.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class ColorPickerSeekBarTest {
    /**
     * Holds the last colour the listener received. Each assertion reads it right after
     * setProgress, so the listener must fire at once, and also for changes not made by the user.
     */
    private int color;

    @Test
    public void progressMapsToTheGradientColourAtTheThumb() {
        ColorPickerSeekBar bar = new ColorPickerSeekBar(new ContextThemeWrapper(RuntimeEnvironment.getApplication(), R.style.AppTheme));
        bar.init();
        bar.setOnColorSeekbarChangeListener(new ColorPickerSeekBar.OnColorSeekBarChangeListener() {
            @Override
            public void onColorChanged(SeekBar seekBar, int c, boolean fromUser) {
                color = c;
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {
            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {
            }
        });
        bar.setProgress(1791);
        assertEquals(Color.YELLOW, color);
        // 597 × 3 = 1791, so this is a third of the range used above, and 0 is its start.
        bar.setProgress(597); // a third of the way: the third colour
        assertEquals(Color.GREEN, color);
        bar.setProgress(0);
        assertEquals(Color.BLACK, color);
    }
}
