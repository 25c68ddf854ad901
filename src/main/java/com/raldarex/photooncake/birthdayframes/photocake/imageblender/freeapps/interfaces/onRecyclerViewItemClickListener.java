/*
 * Callback contract with one method that receives a View and its int position in a list.
 */
package com.raldarex.photooncake.birthdayframes.photocake.imageblender.freeapps.interfaces;

import android.view.View;

public interface onRecyclerViewItemClickListener {
    public void onRecyclerItemClickListner(View v, int position);
}
