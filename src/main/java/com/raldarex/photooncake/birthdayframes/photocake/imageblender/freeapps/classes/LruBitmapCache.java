/*
 * Caches bitmaps by string key in an LRU cache whose size is counted in kilobytes, evicting the
 * least recently used entries once the total passes the limit.
 */
package com.raldarex.photooncake.birthdayframes.photocake.imageblender.freeapps.classes;

import android.graphics.Bitmap;

import androidx.collection.LruCache;

public class LruBitmapCache extends LruCache<String, Bitmap> {
    public LruBitmapCache() {
        this(getDefaultLruCacheSize());
    }

    public LruBitmapCache(int maxSize) {
        super(maxSize);
    }


    // Size in kilobytes, matching the units of sizeOf.
    public static int getDefaultLruCacheSize() {
        // One eighth of the heap limit: a 256 MB limit gives 262144 KB / 8 = 32768 KB.
        return ((int) (Runtime.getRuntime().maxMemory() / 1024)) / 8;
    }

    @Override
    public int sizeOf(String key, Bitmap value) {
        // A bitmap with 4000 bytes per row and 1000 rows counts as 3906 KB; a bitmap under 1 KB
        // counts as 0.
        return (value.getRowBytes() * value.getHeight()) / 1024;
    }

    public Bitmap getBitmap(String url) {
        return get(url);
    }

    public void putBitmap(String url, Bitmap bitmap) {
        put(url, bitmap);
    }
}
