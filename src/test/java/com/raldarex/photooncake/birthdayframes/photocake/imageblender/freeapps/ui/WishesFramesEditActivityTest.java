/*
 * Robolectric tests with native graphics for WishesFramesEditActivity, built on helpers statically
 * imported from CakeFramesEditActivityTest (tapFrame, pick, await, touch, grant, back and the
 * assert helpers). editor() opens the editor from the intent that a tap on wishes frame 1 starts;
 * editorWithPhoto() also adds a photo through the picker and waits until it is set; frame() reads
 * the resource id that the frame's background was built from. The tests cover moving the photo,
 * the brightness, effects, sticker and text tools, changing the frame, and saving from the save
 * button or the back dialog.
 */
package com.raldarex.photooncake.birthdayframes.photocake.imageblender.freeapps.ui;

import static android.content.DialogInterface.*;
import static android.view.MotionEvent.*;
import static com.raldarex.photooncake.birthdayframes.photocake.imageblender.freeapps.ui.CakeFramesEditActivityTest.*;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.*;
import android.graphics.drawable.BitmapDrawable;
import android.view.*;
import android.widget.*;

import androidx.appcompat.app.AlertDialog;

import com.raldarex.photooncake.birthdayframes.photocake.imageblender.freeapps.R;
import com.raldarex.photooncake.birthdayframes.photocake.imageblender.freeapps.classes.DrawableImages;
import com.raldarex.photooncake.birthdayframes.photocake.imageblender.freeapps.util.ImageUtils;
import com.nguyenhoanglam.imagepicker.ui.imagepicker.ImagePickerActivity;
import com.xw.repo.BubbleSeekBar;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.*;


/** The wishes-frame jobs, from the wishes frame list on; the shared editor parts are tried in CakeFramesEditActivityTest. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class WishesFramesEditActivityTest {
    static WishesFramesEditActivity editor() throws Exception {
        Intent i = shadowOf(tapFrame(WishesFrameSelectionActivity.class, 1)).getNextStartedActivity();
        return Robolectric.buildActivity(WishesFramesEditActivity.class, i).setup().get();
    }

    static WishesFramesEditActivity editorWithPhoto() throws Exception {
        WishesFramesEditActivity a = editor();
        a.findViewById(R.id.add_colg1).performClick();
        pick(a);
        // The photo is set only after the picker returns and the image loads, so the test waits
        // until original_bitmap is no longer null.
        await(() -> a.original_bitmap != null);
        return a;
    }

    static int frame(WishesFramesEditActivity a) {
        // getCreatedFromResId gives the drawable's resource id, which is compared with entries of
        // DrawableImages.wishesFrame.
        return shadowOf(a.frame_imageView.getBackground()).getCreatedFromResId();
    }

    @Test
    public void theChosenFrameTakesAPhotoThatMovesAndReopensThePickerOnDoubleTap() throws Exception {
        WishesFramesEditActivity a = editorWithPhoto();
        assertEquals(DrawableImages.wishesFrame[1], frame(a));
        ImageView photo = a.magazine_collageView;
        assertSame(a.original_bitmap, ((BitmapDrawable) photo.getDrawable()).getBitmap());
        // Down at (10, 10) and a move to (40, 30) should shift the photo by 40 − 10 = 30 on the x
        // axis.
        touch(photo, 0, ACTION_DOWN, 10, 10);
        touch(photo, 20, ACTION_MOVE, 40, 30);
        touch(photo, 30, ACTION_UP, 40, 30);
        assertEquals(30, photo.getTranslationX(), 0.1); // zooming is the same MultiTouchListener
        // The down at 2100 comes 90 ms after the up at 2010, so the pair counts as a double tap;
        // the earlier drag is too long ago to join it.
        touch(photo, 2000, ACTION_DOWN, 5, 5);
        touch(photo, 2010, ACTION_UP, 5, 5);
        touch(photo, 2100, ACTION_DOWN, 5, 5);
        assertEquals(ImagePickerActivity.class.getName(), shadowOf(a).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void toolbarReachesBrightnessMosaicStickersAndText() throws Exception {
        WishesFramesEditActivity a = editorWithPhoto();
        a.findViewById(R.id.brightness).performClick();
        BubbleSeekBar bar = a.findViewById(R.id.seekbar_brightness);
        bar.setProgress(750);
        // The listener is invoked directly with fromUser true so that the activity's brightness
        // handler runs for the new progress.
        shadowOf(bar).getOnSeekBarChangeListener().onProgressChanged(bar, 750, true); // 150 of 0..200
        // At this level the expected filter is a translucent white overlay drawn SRC_OVER.
        assertEquals(new PorterDuffColorFilter(0x7FFFFFFF, PorterDuff.Mode.SRC_OVER), a.magazine_collageView.getColorFilter());

        Bitmap photo = a.original_bitmap;
        a.findViewById(R.id.effects).performClick();
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(BUTTON_POSITIVE).performClick();
        ShadowLooper.idleMainLooper();
        assertNotSame(photo, a.original_bitmap);
        assertSame(a.original_bitmap, ((BitmapDrawable) a.magazine_collageView.getDrawable()).getBitmap());

        assertStickerAndTextAdded(a, a.stickerView, "Wishes");
    }

    @Test
    public void frameButtonReplacesTheFrameWithTheOneChosenInTheWishesList() throws Exception {
        WishesFramesEditActivity a = editor();
        a.findViewById(R.id.frameLayout).performClick();
        // The frame button opens the wishes list for a result with request code 5.
        ShadowActivity.IntentForResult request = shadowOf(a).getNextStartedActivityForResult();
        assertEquals(WishesFrameSelectionActivity.class.getName(), request.intent.getComponent().getClassName());
        assertEquals(5, request.requestCode);
        // Tapping frame 0 in a new list produces the result intent, and feeding it back must
        // switch the background to wishesFrame[0].
        WishesFrameSelectionActivity list = tapFrame(WishesFrameSelectionActivity.class, 0);
        shadowOf(a).receiveResult(request.intent, Activity.RESULT_OK, shadowOf(list).getResultIntent());
        assertEquals(DrawableImages.wishesFrame[0], frame(a));
    }

    @Test
    public void saveAsksForAPhotoThenWritesThePng() throws Exception {
        grant();
        WishesFramesEditActivity a = editor();
        a.findViewById(R.id.frameLayout).performClick();
        shadowOf(a).getNextStartedActivity(); // the user leaves the list with Back
        // With no photo chosen, save only shows a toast asking for one.
        a.findViewById(R.id.saveLayout).performClick();
        assertEquals("Please Select Picture From Gallery", ShadowToast.getTextOfLatestToast());
        a = editorWithPhoto(); // the list opens the editor again, not a result
        // The first save on this editor is expected to fail; a second press then writes the PNG to
        // the portrait collage folder.
        assertSaveFails(a, a.findViewById(R.id.saveLayout), ImageUtils.OUTPUT_COLLAGE_FOLDER_port);
        a.findViewById(R.id.saveLayout).performClick();
        assertSaved(a, ImageUtils.OUTPUT_COLLAGE_FOLDER_port);
    }

    @Test
    public void backDialogEditStaysNoLeavesYesSaves() throws Exception {
        grant();
        WishesFramesEditActivity a = editor();
        // In the back dialog, the negative button keeps the editor open, the neutral button closes
        // it, and the positive button, once a photo is set, saves to the portrait folder.
        back(a, BUTTON_NEGATIVE);
        assertFalse(a.isFinishing());
        back(a, BUTTON_NEUTRAL);
        assertTrue(a.isFinishing());
        a = editorWithPhoto();
        back(a, BUTTON_POSITIVE);
        assertSaved(a, ImageUtils.OUTPUT_COLLAGE_FOLDER_port);
    }
}
