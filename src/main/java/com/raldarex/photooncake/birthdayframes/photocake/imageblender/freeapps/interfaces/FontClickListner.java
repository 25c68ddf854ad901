/*
 * Callback contract with one method that receives an int position and the View involved.
 */
package com.raldarex.photooncake.birthdayframes.photocake.imageblender.freeapps.interfaces;

import android.view.View;

public interface FontClickListner {
    public void onItemClickListener(int position, View view);
}
