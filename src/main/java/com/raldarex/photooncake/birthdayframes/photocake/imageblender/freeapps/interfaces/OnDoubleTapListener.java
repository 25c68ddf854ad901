/*
 * Callback contract with one method that receives a View; implementers decide what it triggers.
 */
package com.raldarex.photooncake.birthdayframes.photocake.imageblender.freeapps.interfaces;

import android.view.View;

public interface OnDoubleTapListener {
    public void onDoubleTapListner(View v);
}
