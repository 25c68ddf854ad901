package com.raldarex.photooncake.birthdayframes.photocake.imageblender.freeapps.util;

import android.os.Environment;

/**
 * The folders the editors save into: frames, wishes and collages go to the portrait folder, text
 * cakes to the landscape one. Both sit under the device's public Pictures folder.
 */
public class ImageUtils {
    /**
     * Resolved once, when the class loads. The folders are not created here.
     */
    public static String OUTPUT_COLLAGE_FOLDER_port = Environment.getExternalStoragePublicDirectory(
            Environment.DIRECTORY_PICTURES).getAbsolutePath() + "/BirthdayCakeFrames/Frames";
    public static String OUTPUT_COLLAGE_FOLDER_land = Environment.getExternalStoragePublicDirectory(
            Environment.DIRECTORY_PICTURES).getAbsolutePath() + "/BirthdayCakeFrames/TextCakes";
}
