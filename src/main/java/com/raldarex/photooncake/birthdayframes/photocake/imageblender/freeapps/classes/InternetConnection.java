/*
 * Returns whether the active network is connected. On no connection it also shows a short toast. A
 * missing connectivity service counts as no connection.
 */
package com.raldarex.photooncake.birthdayframes.photocake.imageblender.freeapps.classes;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.widget.Toast;

public class InternetConnection {

    /**
     * True when the active network is connected; otherwise shows a toast and returns false.
     */
    public static boolean checkConnection(Context context) {
        ConnectivityManager connectivityManager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo networkInfo = connectivityManager == null ? null : connectivityManager.getActiveNetworkInfo();
        // isConnected is false for a network that is still connecting, so that case also gets the
        // toast.
        if (networkInfo != null && networkInfo.isConnected()) {
            return true;
        }
        Toast.makeText(context, "No internet connection", Toast.LENGTH_SHORT).show();
        return false;
    }
}
