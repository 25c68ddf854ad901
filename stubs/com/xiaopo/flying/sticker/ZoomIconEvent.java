// Stand-in for the StickerView library's ZoomIconEvent (not the real library): dragging the icon
// scales and turns the sticker about its centre.
package com.xiaopo.flying.sticker;

import android.view.MotionEvent;

public class ZoomIconEvent implements StickerIconEvent {
    @Override
    public void onActionMove(StickerView view, MotionEvent event) {
        view.zoomAndRotateCurrentSticker(event);
    }

    /**
     * The library reports zoom finished here.
     */
    @Override
    public void onActionUp(StickerView view, MotionEvent event) {
    }
}
