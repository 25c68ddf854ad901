package com.raldarex.photooncake.birthdayframes.photocake.imageblender.freeapps.util;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

public class DateTimeUtils {

    /**
     * The current local time to the second, e.g. "2024-05-01 18:30:05". Locale.US keeps the digits
     * ASCII, so the text is safe in a file name once the colons are replaced.
     */
    public static String getCurrentDateTime() {
        // A new formatter on each call, since SimpleDateFormat is not thread-safe.
        return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.US).format(new Date());
    }
}
