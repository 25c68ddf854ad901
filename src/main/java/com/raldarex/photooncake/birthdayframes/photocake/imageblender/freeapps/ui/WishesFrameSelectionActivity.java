/*
 * Sets up the shared frame-list screen from an instance initializer, so the base class's fields
 * hold the wishes frame set before onCreate reads them.
 */
package com.raldarex.photooncake.birthdayframes.photocake.imageblender.freeapps.ui;

import com.raldarex.photooncake.birthdayframes.photocake.imageblender.freeapps.classes.DrawableImages;

/** The wishes frame list: CakeOnTextSelectionActivity's screen with the wishes frames and editor. */
public class WishesFrameSelectionActivity extends CakeOnTextSelectionActivity {
    /**
     * Read through isForResult and reset through clearForResult. Being static, one value is shared
     * by every instance of this screen.
     */
    public static boolean startActivityForResult = false;

    {
        thumbnails = DrawableImages.thumbnail_wishesFrame;
        editorClass = WishesFramesEditActivity.class;
        title = "Wishes Frames";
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
