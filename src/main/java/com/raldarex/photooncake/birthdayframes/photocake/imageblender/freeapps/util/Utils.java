package com.raldarex.photooncake.birthdayframes.photocake.imageblender.freeapps.util;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;

/**
 * Store links of the exit screen. Like its sponsored buttons, each opens a store page with
 * ACTION_VIEW, which needs an app on the device that can handle the link.
 */
public class Utils {
    public static boolean is_back;

    public static void RateApp(Context context) {
        // This app's own page.
        Uri uri = Uri.parse("https://play.google.com/store/apps/details?id=" + context.getPackageName());
        // Throws ActivityNotFoundException when no app handles the link. An application context
        // would also need FLAG_ACTIVITY_NEW_TASK, which is not set here.
        Intent intent = new Intent(Intent.ACTION_VIEW, uri);
        context.startActivity(intent);
    }

    public static void MoreGames(Context context) {
        // A store search by publisher name, narrowed to games.
        Uri uri = Uri.parse("https://play.google.com/store/search?q=pub:Example+Developer+games");
        Intent intent = new Intent(Intent.ACTION_VIEW, uri);
        context.startActivity(intent);
    }

    public static void MoreApp(Context context) {
        // The same publisher search without the games filter.
        Uri uri = Uri.parse("https://play.google.com/store/search?q=pub:Example+Developer");
        Intent intent = new Intent(Intent.ACTION_VIEW, uri);
        context.startActivity(intent);
    }
}
