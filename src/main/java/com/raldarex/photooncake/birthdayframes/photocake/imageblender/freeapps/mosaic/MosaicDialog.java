package com.raldarex.photooncake.birthdayframes.photocake.imageblender.freeapps.mosaic;

import android.graphics.Bitmap;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.DialogFragment;

// Shell: completed by issue 6
public class MosaicDialog extends DialogFragment {

    public interface MosaicDialogListener {
        void onSaveMosaic(Bitmap bitmap);
    }

    public static MosaicDialog show(AppCompatActivity activity, Bitmap bitmap, Bitmap mosaicBitmap, MosaicDialogListener listener) {
        return new MosaicDialog();
    }
}
