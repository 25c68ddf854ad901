/*
 * Callback contract with one method that takes no arguments; implementers decide what it triggers.
 */
package com.raldarex.photooncake.birthdayframes.photocake.imageblender.freeapps.interfaces;

public interface onDoubleTapListener2 {
    public void onDoubleTapListner2();
}
