/*
 * show_IAP has an empty body, so calling it does nothing with either argument.
 */
package com.raldarex.photooncake.birthdayframes.photocake.imageblender.freeapps.classes;

import android.content.Context;
import android.content.Intent;

public class IAP_Dialogue_Show {
    public static void show_IAP(Context context, Intent intent) {
    }
}
