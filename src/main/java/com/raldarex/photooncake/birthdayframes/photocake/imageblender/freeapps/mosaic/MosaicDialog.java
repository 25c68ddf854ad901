/*
 * show builds the preview and a seek bar in code. On every bar move it recomputes the mosaic from
 * the untouched source bitmap. Save runs mosaic once more on the bar's final value rather than
 * reusing the preview. mosaic copies all pixels into one array, averages and overwrites each block
 * in that array, and wraps the array in a new bitmap, so the source bitmap is never written.
 */
package com.raldarex.photooncake.birthdayframes.photocake.imageblender.freeapps.mosaic;

import android.graphics.Bitmap;
import android.graphics.Color;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.SeekBar;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;

/**
 * The mosaic effect: a dialog with a preview of the photo cut into square blocks, each filled with
 * its average colour, and a bar for the block size (2 to 50 px, 10 at first). Save hands the mosaic
 * to the listener; Cancel leaves the photo as it was.
 */
public class MosaicDialog {

    public interface MosaicDialogListener {
        void onSaveMosaic(Bitmap bitmap);
    }

    public static AlertDialog show(AppCompatActivity activity, final Bitmap bitmap, Bitmap mosaicBitmap, final MosaicDialogListener listener) {
        final ImageView preview = new ImageView(activity);
        preview.setAdjustViewBounds(true);
        // Caps the preview at half the screen height; adjustViewBounds keeps the photo's aspect
        // ratio within that cap.
        preview.setMaxHeight(activity.getResources().getDisplayMetrics().heightPixels / 2);
        final SeekBar blockSize = new SeekBar(activity);
        // The bar runs 0 to 50, and mosaic raises anything below 2 to 2, so 0, 1 and 2 look the
        // same.
        blockSize.setMax(50);
        blockSize.setProgress(10);
        preview.setImageBitmap(mosaic(bitmap, 10));
        blockSize.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                // Each move repeats a full pass over every pixel on the UI thread, whatever the
                // block size.
                preview.setImageBitmap(mosaic(bitmap, progress));
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {
            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {
            }
        });
        LinearLayout layout = new LinearLayout(activity);
        layout.setOrientation(LinearLayout.VERTICAL);
        layout.addView(preview);
        layout.addView(blockSize);
        return new AlertDialog.Builder(activity)
                .setTitle("Mosaic")
                .setView(layout)
                .setPositiveButton("Save", (dialog, which) -> listener.onSaveMosaic(mosaic(bitmap, blockSize.getProgress())))
                .setNegativeButton("Cancel", null)
                .show();
    }

    /** Each block x block square (smaller at the right and bottom edges) takes its average colour. */
    static Bitmap mosaic(Bitmap bitmap, int block) {
        block = Math.max(2, block);
        int w = bitmap.getWidth(), h = bitmap.getHeight();
        int[] px = new int[w * h];
        bitmap.getPixels(px, 0, w, 0, 0, w, h);
        for (int top = 0; top < h; top += block) {
            for (int left = 0; left < w; left += block) {
                // Edge blocks are clipped. With a width of 105 and a block of 10, the last column
                // spans 100 to 105, five pixels wide.
                int right = Math.min(left + block, w), bottom = Math.min(top + block, h);
                long[] sum = new long[4];
                for (int y = top; y < bottom; y++) {
                    for (int x = left; x < right; x++) {
                        int c = px[y * w + x];
                        // The sum slots run alpha, red, green, blue, the same order Color.argb
                        // takes below.
                        sum[0] += Color.alpha(c);
                        sum[1] += Color.red(c);
                        sum[2] += Color.green(c);
                        sum[3] += Color.blue(c);
                    }
                }
                // n is never zero, since each block starts inside the image. Division truncates,
                // so red values 10 and 11 average to 10.
                int n = (right - left) * (bottom - top);
                int average = Color.argb((int) (sum[0] / n), (int) (sum[1] / n), (int) (sum[2] / n), (int) (sum[3] / n));
                for (int y = top; y < bottom; y++) {
                    for (int x = left; x < right; x++) {
                        // Writing back in place is sound, because each block reads and writes only
                        // its own pixels and no later block reads them.
                        px[y * w + x] = average;
                    }
                }
            }
        }
        // The result is always ARGB_8888, whatever the source bitmap's config.
        return Bitmap.createBitmap(px, w, h, Bitmap.Config.ARGB_8888);
    }
}
