package com.raldarex.photooncake.birthdayframes.photocake.imageblender.freeapps.util;

import android.content.Context;
import android.net.Uri;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

public class FileUtils_ {

    /**
     * Copies what the uri points to into the cache folder, under the uri's file name, and returns
     * the copy. Throws IOException when the uri cannot be read or the copy cannot be written.
     */
    public static File from(Context context, Uri uri) throws IOException {
        InputStream in = context.getContentResolver().openInputStream(uri);
        if (in == null) {
            throw new IOException("Cannot open " + uri);
        }
        // Named after the uri's last path segment, so two uris ending alike share one cache file
        // and the later copy overwrites the earlier.
        File file = new File(context.getCacheDir(), new File(uri.getPath()).getName());
        // in is taken into the try, so both streams are closed even when the copy fails.
        try (InputStream input = in; OutputStream out = new FileOutputStream(file)) {
            byte[] buffer = new byte[8192];
            int n;
            // n is how many bytes of the buffer are valid; the last read is usually short.
            while ((n = input.read(buffer)) != -1) {
                out.write(buffer, 0, n);
            }
        }
        return file;
    }
}
