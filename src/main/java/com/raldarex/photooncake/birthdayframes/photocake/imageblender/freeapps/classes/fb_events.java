/*
 * Both static methods have empty bodies, so calls to them take no action.
 */
package com.raldarex.photooncake.birthdayframes.photocake.imageblender.freeapps.classes;

import android.content.Context;

public class fb_events {

    public static void initializeFB(Context context) {
    }


    public static void firebase_events(String id) {
    }
}
