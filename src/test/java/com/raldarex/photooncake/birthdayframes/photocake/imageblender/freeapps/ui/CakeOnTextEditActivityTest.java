/*
 * Drives the text-on-cake flow. CakeOnTextSelectionActivity lists twelve frames with banner rows
 * mixed in, and CakeOnTextEditActivity shows the chosen frame over a left and a right photo slot.
 * The local helpers pick single-colour photos so each slot can be recognised by one pixel, and
 * identify frames by a pixel of their resource. They reuse await, field, touch, grant, back and
 * the save assertions from CakeFramesEditActivityTest. Layout checks read LinearLayout weights,
 * which depend on the frame.
 */
package com.raldarex.photooncake.birthdayframes.photocake.imageblender.freeapps.ui;

import static android.content.DialogInterface.*;
import static android.view.MotionEvent.*;
import static com.raldarex.photooncake.birthdayframes.photocake.imageblender.freeapps.ui.CakeFramesEditActivityTest.*;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.*;
import android.graphics.drawable.BitmapDrawable;
import android.net.ConnectivityManager;
import android.os.Environment;
import android.view.*;
import android.widget.*;

import androidx.recyclerview.widget.RecyclerView;

import com.raldarex.photooncake.birthdayframes.photocake.imageblender.freeapps.R;
import com.raldarex.photooncake.birthdayframes.photocake.imageblender.freeapps.classes.DrawableImages;
import com.raldarex.photooncake.birthdayframes.photocake.imageblender.freeapps.util.ImageUtils;
import com.nguyenhoanglam.imagepicker.ui.imagepicker.ImagePickerActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.*;

import java.io.File;
import java.io.FileOutputStream;
import java.util.List;

/** The text-on-cake jobs, from the frame list on, as a user does them (helpers: CakeFramesEditActivityTest). */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class CakeOnTextEditActivityTest {
    static View item(RecyclerView rv, int p) throws Exception {
        // A RecyclerView binds only positions near the visible range, so it is scrolled before the
        // holder is awaited.
        rv.scrollToPosition(p);
        await(() -> rv.findViewHolderForAdapterPosition(p) != null);
        return rv.findViewHolderForAdapterPosition(p).itemView;
    }

    /** Taps list position p (banners sit at 2, 7 and 12). */
    static CakeOnTextSelectionActivity tap(int p) throws Exception {
        CakeOnTextSelectionActivity list = Robolectric.buildActivity(CakeOnTextSelectionActivity.class).setup().get();
        item(list.findViewById(R.id.recycler_vertical), p).findViewById(R.id.imageview_).performClick();
        return list;
    }

    static CakeOnTextEditActivity editor(int p) throws Exception {
        Intent i = shadowOf(tap(p)).getNextStartedActivity();
        return Robolectric.buildActivity(CakeOnTextEditActivity.class, i).setup().get();
    }

    /** Answers the picker the editor started with a one-colour PNG, the only file in Pictures. */
    static void pick(Activity editor, int colour) throws Exception {
        File dir = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES);
        dir.mkdirs();
        // Pictures is emptied first so the picker's row 0 is the new file. The file is named after
        // the colour's int value, so Color.RED gives -65536.png.
        for (File old : dir.listFiles()) old.delete();
        Bitmap b = Bitmap.createBitmap(40, 40, Bitmap.Config.ARGB_8888);
        b.eraseColor(colour);
        b.compress(Bitmap.CompressFormat.PNG, 100, new FileOutputStream(new File(dir, colour + ".png")));
        Intent request = shadowOf(editor).getNextStartedActivity();
        assertEquals(ImagePickerActivity.class.getName(), request.getComponent().getClassName());
        Activity picker = Robolectric.buildActivity(ImagePickerActivity.class, request).setup().get();
        shadowOf((ListView) ((ViewGroup) picker.findViewById(android.R.id.content)).getChildAt(0)).performItemClick(0);
        shadowOf(editor).receiveResult(request, Activity.RESULT_OK, shadowOf(picker).getResultIntent());
    }

    static int colour(ImageView v) {
        // Samples the centre of the 40 px picked bitmap. A missing drawable yields 0, which never
        // equals the opaque test colours, so awaits keep polling.
        return v.getDrawable() == null ? 0 : ((BitmapDrawable) v.getDrawable()).getBitmap().getPixel(20, 20);
    }

    static CakeOnTextEditActivity twoPhotos() throws Exception {
        CakeOnTextEditActivity a = editor(0);
        a.plus_imgLeft.performClick();
        pick(a, Color.RED);
        // Each pick waits until its slot shows the colour before the next plus tap, since pick
        // consumes the editor's latest started activity.
        await(() -> colour(a.gallery_image_left) == Color.RED);
        a.plus_imgRight.performClick();
        pick(a, Color.BLUE);
        await(() -> colour(a.gallery_image_right) == Color.BLUE);
        return a;
    }

    static void assertFrame(CakeOnTextEditActivity a, int frame) throws Exception {
        // A frame is recognised only by comparing pixel (0,0) of its resource with pixel (0,0) of
        // the shown background.
        int want = BitmapFactory.decodeResource(a.getResources(), DrawableImages.TextOnCakeFrame[frame]).getPixel(0, 0);
        await(() -> a.frame_imageView.getBackground() instanceof BitmapDrawable
                && ((BitmapDrawable) a.frame_imageView.getBackground()).getBitmap().getPixel(0, 0) == want);
    }

    static float weight(Activity a, int id) {
        return ((LinearLayout.LayoutParams) a.findViewById(id).getLayoutParams()).weight;
    }

    @Test
    public void listShowsTwelveFramesBetweenBannersAndEachOpensTheEditorWithItself() throws Exception {
        CakeOnTextSelectionActivity list = Robolectric.buildActivity(CakeOnTextSelectionActivity.class).setup().get();
        RecyclerView rv = list.findViewById(R.id.recycler_vertical);
        String kinds = "";
        for (int p = 0; p < rv.getAdapter().getItemCount(); p++) {
            View v = item(rv, p);
            if (v.findViewById(R.id.adView) != null) kinds += "A";
            else {
                v.findViewById(R.id.imageview_).performClick();
                Intent started = shadowOf(list).getNextStartedActivity();
                assertEquals(CakeOnTextEditActivity.class.getName(), started.getComponent().getClassName());
                kinds += started.getIntExtra("imagePath", -1) + ",";
            }
        }
        // A frame's number is its position minus the banners before it. For example, position 13
        // follows three banners and is frame 10.
        assertEquals("0,1,A2,3,4,5,A6,7,8,9,A10,11,", kinds);
    }

    @Test
    public void lastFramesOpenWithAnEvenSplitAndTheirOwnRows() throws Exception {
        for (int frame = 10; frame < 12; frame++) {
            // Frames 10 and 11 sit at positions 13 and 14, three past their index. Frame 10
            // expects a left_layout2 weight of 0.5, and frame 11 expects 0.65.
            CakeOnTextEditActivity a = editor(frame + 3);
            assertFrame(a, frame);
            assertEquals(1f, weight(a, R.id.left_parentLayout), 0);
            assertEquals(1f, weight(a, R.id.right_parentLayout), 0);
            assertEquals(a.findViewById(R.id.left_parentLayout).getWidth(), a.findViewById(R.id.right_parentLayout).getWidth());
            assertEquals(frame == 10 ? 0.5f : 0.65f, weight(a, R.id.left_layout2), 0);
        }
    }

    /** Each slot's centre in a picture of mainFrame is led by its own photo: red on the left, blue on the right. */
    static void assertSlotsShowThrough(CakeOnTextEditActivity a, Bitmap picture) {
        int[] frame = new int[2], slot = new int[2];
        // Window coordinates are turned into picture coordinates by subtracting mainFrame's window
        // location. For example, a 200×100 slot at (100,300) inside a frame at (0,200) has its
        // centre sampled at (200,150).
        a.findViewById(R.id.mainFrame).getLocationInWindow(frame);
        int[] centre = new int[2];
        for (int i = 0; i < 2; i++) {
            ImageView v = i == 0 ? a.gallery_image_left : a.gallery_image_right;
            v.getLocationInWindow(slot);
            centre[i] = picture.getPixel(slot[0] - frame[0] + v.getWidth() / 2, slot[1] - frame[1] + v.getHeight() / 2);
        }
        assertTrue(Color.red(centre[0]) > Color.blue(centre[0]));
        assertTrue(Color.blue(centre[1]) > Color.red(centre[1]));
    }

    @Test
    public void plusIconsFillTheirSlotsEachPickAddsAFadedStickerAndDoubleTapReplaces() throws Exception {
        grant();
        CakeOnTextEditActivity a = twoPhotos();
        assertNotEquals(View.VISIBLE, a.plus_imgLeft.getVisibility());
        assertNotEquals(View.VISIBLE, a.plus_imgRight.getVisibility());
        List<?> stickers = (List<?>) field(a.stickerView, "stickers");
        await(() -> stickers.size() == 2);
        // Each pick adds a sticker. The second one, from the blue photo, must fade to
        // near-transparent at the corner.
        Bitmap faded = ((BitmapDrawable) field(stickers.get(1), "drawable")).getBitmap();
        assertTrue(Color.alpha(faded.getPixel(0, 0)) < 8); // edges fade out
        // OR-ing in 0xFF000000 ignores the centre pixel's alpha, so only its RGB value must be
        // blue.
        assertEquals(Color.BLUE, faded.getPixel(faded.getWidth() / 2, faded.getHeight() / 2) | 0xFF000000);
        View main = a.findViewById(R.id.mainFrame);
        Bitmap shown = Bitmap.createBitmap(main.getWidth(), main.getHeight(), Bitmap.Config.ARGB_8888);
        main.draw(new Canvas(shown));
        assertSlotsShowThrough(a, shown);
        assertSaveFails(a, a.findViewById(R.id.saveLayout), ImageUtils.OUTPUT_COLLAGE_FOLDER_land);
        a.findViewById(R.id.saveLayout).performClick();
        assertSaved(a, ImageUtils.OUTPUT_COLLAGE_FOLDER_land);
        // The saved PNG must show both photos in their slots just as the on-screen drawing did.
        assertSlotsShowThrough(a, BitmapFactory.decodeFile(new File(ImageUtils.OUTPUT_COLLAGE_FOLDER_land).listFiles()[0].getPath()));
        // Saving adds no stickers.
        assertEquals(2, stickers.size());
        touch(a.gallery_image_right, 0, ACTION_DOWN, 5, 5);
        touch(a.gallery_image_right, 10, ACTION_UP, 5, 5);
        // A double tap on the right slot reopens the picker, and the green pick must replace only
        // the right photo.
        touch(a.gallery_image_right, 100, ACTION_DOWN, 5, 5);
        pick(a, Color.GREEN);
        await(() -> colour(a.gallery_image_right) == Color.GREEN);
        assertEquals(Color.RED, colour(a.gallery_image_left));
    }

    @Test
    public void flipSwapsTheTwoPhotos() throws Exception {
        CakeOnTextEditActivity a = twoPhotos();
        a.findViewById(R.id.flipLayout).performClick();
        // Flipping starts no activity; it only swaps the two slots.
        assertNull(shadowOf(a).getNextStartedActivity());
        assertEquals(Color.BLUE, colour(a.gallery_image_left));
        assertEquals(Color.RED, colour(a.gallery_image_right));
    }

    @Test
    public void stickerAndTextButtonsAddTheirStickers() throws Exception {
        CakeOnTextEditActivity a = editor(0);
        assertStickerAndTextAdded(a, a.stickerView, "Happy");
    }

    @Test
    public void frameButtonSwapsTheFrameAndItsWeights() throws Exception {
        CakeOnTextEditActivity a = editor(0);
        // Frame 0 opens with a left weight of 1.09. Choosing position 13, which is frame 10, must
        // change it to 1 and set the top rows to 0.3 and 0.35.
        assertEquals(1.09f, weight(a, R.id.left_parentLayout), 0);
        a.findViewById(R.id.frameLayout).performClick();
        ShadowActivity.IntentForResult request = shadowOf(a).getNextStartedActivityForResult();
        assertEquals(CakeOnTextSelectionActivity.class.getName(), request.intent.getComponent().getClassName());
        CakeOnTextSelectionActivity list = tap(13);
        shadowOf(a).receiveResult(request.intent, Activity.RESULT_OK, shadowOf(list).getResultIntent());
        assertFrame(a, 10);
        assertEquals(1f, weight(a, R.id.left_parentLayout), 0);
        assertEquals(0.3f, weight(a, R.id.top_layout1), 0);
        assertEquals(0.35f, weight(a, R.id.top_layout2), 0);
    }

    @Test
    public void backDialogEditStaysYesSavesNoLeaves() throws Exception {
        grant();
        CakeOnTextEditActivity a = editor(0);
        back(a, BUTTON_NEGATIVE);
        assertFalse(a.isFinishing());
        back(a, BUTTON_POSITIVE);
        assertSaved(a, ImageUtils.OUTPUT_COLLAGE_FOLDER_land);
        CakeOnTextEditActivity b = editor(0);
        back(b, BUTTON_NEUTRAL);
        assertTrue(b.isFinishing());
    }

    @Test
    public void backFromTheListChecksTheConnection() throws Exception {
        ConnectivityManager cm = (ConnectivityManager) RuntimeEnvironment.getApplication().getSystemService(Context.CONNECTIVITY_SERVICE);
        // With no active network, pressing back on the list must finish it and show the connection
        // toast.
        shadowOf(cm).setActiveNetworkInfo(null);
        CakeOnTextSelectionActivity list = Robolectric.buildActivity(CakeOnTextSelectionActivity.class).setup().get();
        list.onBackPressed();
        assertTrue(list.isFinishing());
        assertEquals("No internet connection", ShadowToast.getTextOfLatestToast());
    }
}
