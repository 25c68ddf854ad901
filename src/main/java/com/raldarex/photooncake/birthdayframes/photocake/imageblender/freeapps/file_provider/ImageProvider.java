/*
 * Subclasses the AndroidX FileProvider, adding no behavior of its own.
 */
package com.raldarex.photooncake.birthdayframes.photocake.imageblender.freeapps.file_provider;

import androidx.core.content.FileProvider;

public class ImageProvider extends FileProvider {
}
