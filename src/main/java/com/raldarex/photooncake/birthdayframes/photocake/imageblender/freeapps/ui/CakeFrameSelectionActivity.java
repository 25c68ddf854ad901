/*
 * Sets up the shared frame-list screen from an instance initializer, so the base class's fields
 * hold the cake frame set before onCreate reads them.
 */
package com.raldarex.photooncake.birthdayframes.photocake.imageblender.freeapps.ui;

import com.raldarex.photooncake.birthdayframes.photocake.imageblender.freeapps.classes.DrawableImages;

/** The cake frame list: CakeOnTextSelectionActivity's screen with the cake frames and editor. */
public class CakeFrameSelectionActivity extends CakeOnTextSelectionActivity {
    /**
     * Read through isForResult and reset through clearForResult. Being static, one value is shared
     * by every instance of this screen.
     */
    public static boolean startActivityForResult = false;

    {
        thumbnails = DrawableImages.thumbnail_cakeFrame;
        editorClass = CakeFramesEditActivity.class;
        title = "Cake Frames";
        frameType = "Portrait";
    }

    @Override
    protected boolean isForResult() {
        return startActivityForResult;
    }

    @Override
    protected void clearForResult() {
        startActivityForResult = false;
    }
}
