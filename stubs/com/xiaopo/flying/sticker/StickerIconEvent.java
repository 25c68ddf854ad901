// Stand-in for the StickerView library's StickerIconEvent (not the real library): what a corner
// icon does while it is dragged and when it is let go.
package com.xiaopo.flying.sticker;

import android.view.MotionEvent;

/**
 * No onActionDown here, unlike the real interface, so nothing runs when an icon is first touched.
 */
public interface StickerIconEvent {
    void onActionMove(StickerView view, MotionEvent event);

    void onActionUp(StickerView view, MotionEvent event);
}
