package com.raldarex.photooncake.birthdayframes.photocake.imageblender.freeapps.util;

import android.content.Context;
import android.media.MediaScannerConnection;
import android.widget.ImageView;

import com.bumptech.glide.Glide;

import java.io.File;

/**
 * Helpers for saved photos: registering a written file with the gallery and showing a file.
 */
public class PhotoUtils {

    /**
     * Asks the media scanner to add the file, so the gallery lists it. Safe to call off the main
     * thread.
     */
    public static void addImageToGallery(String path, Context context) {
        // The MIME type is fixed to PNG, so callers are expected to write PNG files. With no
        // callback, the caller is never told when the scan ends.
        MediaScannerConnection.scanFile(context, new String[]{path}, new String[]{"image/png"}, null);
    }

    public static void loadImageWithGlide(Context context, ImageView imageView, String path) {
        // Glide decodes off the main thread and ties the request to the context's lifecycle.
        Glide.with(context).load(new File(path)).into(imageView);
    }
}
