/*
 * Drives the cake-frame flow under Robolectric with native graphics, from the selection list into
 * CakeFramesEditActivity. Each test acts as a user would, through clicks, synthetic touch events,
 * dialog buttons and activity results delivered by hand. The static helpers are also imported by
 * CakeOnTextEditActivityTest. They build the editor, answer the image picker, poll the main looper
 * until a condition holds, and read private fields by reflection. The save tests call grant()
 * first so the output folders start empty, because assertSaved inspects the first file listed.
 */
package com.raldarex.photooncake.birthdayframes.photocake.imageblender.freeapps.ui;

import static android.content.DialogInterface.*;
import static android.view.MotionEvent.*;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.graphics.*;
import android.graphics.drawable.BitmapDrawable;
import android.os.Environment;
import android.view.*;
import android.widget.*;

import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.raldarex.photooncake.birthdayframes.photocake.imageblender.freeapps.R;
import com.raldarex.photooncake.birthdayframes.photocake.imageblender.freeapps.add_text.TextEditorDialogFragment;
import com.raldarex.photooncake.birthdayframes.photocake.imageblender.freeapps.classes.DrawableImages;
import com.raldarex.photooncake.birthdayframes.photocake.imageblender.freeapps.util.ImageUtils;
import com.nguyenhoanglam.imagepicker.ui.imagepicker.ImagePickerActivity;
import com.xiaopo.flying.sticker.TextSticker;
import com.xw.repo.BubbleSeekBar;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.*;

import java.io.File;
import java.io.FileOutputStream;
import java.lang.reflect.Field;
import java.util.HashSet;
import java.util.List;
import java.util.concurrent.TimeUnit;
import java.util.function.BooleanSupplier;

/** The cake-frame jobs, from the frame list on, as a user does them. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class CakeFramesEditActivityTest {
    /**
     * Polls up to 100 times. Each round sleeps 30 ms, then runs main-looper tasks while advancing
     * its clock by 100 ms, so work posted back to the main thread can complete. If the condition
     * is still false after the last round, the final assertion fails.
     */
    static void await(BooleanSupplier done) throws Exception {
        for (int i = 0; i < 100 && !done.getAsBoolean(); i++) {
            Thread.sleep(30);
            ShadowLooper.idleMainLooper(100, TimeUnit.MILLISECONDS);
        }
        assertTrue(done.getAsBoolean());
    }

    /**
     * getDeclaredField looks only at the runtime class itself, so a field declared in a superclass
     * throws NoSuchFieldException instead of being found.
     */
    static Object field(Object o, String name) throws Exception {
        Field f = o.getClass().getDeclaredField(name);
        f.setAccessible(true);
        return f.get(o);
    }

    /** Taps the frame in the list (ads sit at list positions 2, 7, ...). */
    static <T extends Activity> T tapFrame(Class<T> type, int frame) throws Exception {
        // setup() takes the list through create, start and resume. The view holder may still be
        // missing until layout binds it, hence the wait. The frame argument is an adapter
        // position, so callers must count the ad slots themselves.
        T list = Robolectric.buildActivity(type).setup().get();
        RecyclerView rv = list.findViewById(R.id.recycler_vertical);
        await(() -> rv.findViewHolderForAdapterPosition(frame) != null);
        rv.findViewHolderForAdapterPosition(frame).itemView.findViewById(R.id.imageview_).performClick();
        return list;
    }

    static CakeFramesEditActivity editor() throws Exception {
        // Adapter position 1 is the second frame, so the editor is expected to show
        // DrawableImages.cakeFrame[1].
        Intent i = shadowOf(tapFrame(CakeFrameSelectionActivity.class, 1)).getNextStartedActivity();
        return Robolectric.buildActivity(CakeFramesEditActivity.class, i).setup().get();
    }

    /** Answers the picker the editor started with a red/blue checkered PNG in Pictures. */
    static void pick(Activity editor) throws Exception {
        Bitmap b = Bitmap.createBitmap(40, 40, Bitmap.Config.ARGB_8888);
        // Pixel (x, y) is red when x + y is even and blue otherwise, so (0,0) is red and (1,0) is
        // blue. The equal mix is why the mosaic test expects rgb(127, 0, 127).
        for (int i = 0; i < 1600; i++) b.setPixel(i % 40, i / 40, (i % 40 + i / 40) % 2 == 0 ? Color.RED : Color.BLUE);
        File dir = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES);
        dir.mkdirs();
        b.compress(Bitmap.CompressFormat.PNG, 100, new FileOutputStream(new File(dir, "0.png")));
        // getNextStartedActivity consumes the intent, so the editor's most recent start must be
        // the picker request.
        Intent request = shadowOf(editor).getNextStartedActivity();
        Activity picker = Robolectric.buildActivity(ImagePickerActivity.class, request).setup().get();
        // The picker's first content child is taken as its ListView, and clicking row 0 is what
        // sets the picker's result intent. That result is then handed back to the editor together
        // with the request that started the picker.
        shadowOf((ListView) ((ViewGroup) picker.findViewById(android.R.id.content)).getChildAt(0)).performItemClick(0);
        shadowOf(editor).receiveResult(request, Activity.RESULT_OK, shadowOf(picker).getResultIntent());
    }

    static CakeFramesEditActivity editorWithPhoto() throws Exception {
        CakeFramesEditActivity a = editor();
        a.findViewById(R.id.add_colg1).performClick();
        pick(a);
        // The helper polls until original_bitmap is set rather than assuming the picker result is
        // applied at once.
        await(() -> a.original_bitmap != null);
        return a;
    }

    /**
     * Builds one pointer per (x, y) pair, with ids 0 to n-1, down time 0 and event time t, and
     * dispatches the event straight to the view. For example, touch(v, 20, ACTION_MOVE, 40, 30)
     * sends one pointer at (40,30). Passing explicit times lets tests space events to trigger
     * double-tap detection.
     */
    static void touch(View v, long t, int action, float... xy) {
        int n = xy.length / 2;
        PointerProperties[] pp = new PointerProperties[n];
        PointerCoords[] pc = new PointerCoords[n];
        for (int i = 0; i < n; i++) {
            (pp[i] = new PointerProperties()).id = i;
            (pc[i] = new PointerCoords()).x = xy[2 * i];
            pc[i].y = xy[2 * i + 1];
        }
        v.dispatchTouchEvent(obtain(0, t, action, n, pp, pc, 0, 0, 1, 1, 0, 0, 0, 0));
    }

    @Test
    public void choosingAFrameOpensTheEditorWithIt() throws Exception {
        CakeFramesEditActivity a = editor();
        assertEquals(DrawableImages.cakeFrame[1], shadowOf(a.frame_imageView.getBackground()).getCreatedFromResId());
    }

    @Test
    public void photoComesFromThePickerAndMovesZoomsAndReopensOnDoubleTap() throws Exception {
        CakeFramesEditActivity a = editorWithPhoto();
        ImageView photo = a.magazine_collageView;
        assertEquals(View.VISIBLE, photo.getVisibility());
        assertSame(a.original_bitmap, ((BitmapDrawable) photo.getDrawable()).getBitmap());
        touch(photo, 0, ACTION_DOWN, 10, 10);
        touch(photo, 20, ACTION_MOVE, 40, 30);
        touch(photo, 30, ACTION_UP, 40, 30);
        // The drag from (10,10) to (40,30) must translate the photo by (30, 20).
        assertEquals(30, photo.getTranslationX(), 0.1);
        assertEquals(20, photo.getTranslationY(), 0.1);
        touch(photo, 1000, ACTION_DOWN, 0, 100);
        // ACTION_POINTER_DOWN, with index 1 shifted into the pointer-index bits, reports the
        // second finger landing.
        touch(photo, 1010, ACTION_POINTER_DOWN | (1 << ACTION_POINTER_INDEX_SHIFT), 0, 100, 200, 100);
        touch(photo, 1030, ACTION_MOVE, -100, 100, 300, 100);
        touch(photo, 1050, ACTION_MOVE, -300, 100, 500, 100);
        // The finger spread grows from 200 px to 400 px and then to 800 px, and the photo's scale
        // is expected to be 2 afterwards.
        assertEquals(2, photo.getScaleX(), 0.01);
        touch(photo, 2000, ACTION_DOWN, 5, 5);
        touch(photo, 2010, ACTION_UP, 5, 5);
        touch(photo, 2100, ACTION_DOWN, 5, 5);
        // The second down arrives 90 ms after the first up, which counts as a double tap, and that
        // must restart the image picker.
        assertEquals(ImagePickerActivity.class.getName(), shadowOf(a).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void brightnessBarTintsThePhoto() throws Exception {
        CakeFramesEditActivity a = editor();
        a.findViewById(R.id.brightness).performClick();
        BubbleSeekBar bar = a.findViewById(R.id.seekbar_brightness);
        assertTrue(bar.isShown());
        bar.setProgress(750); // 150 of 0..200
        // The change listener is called directly, with fromUser true, so the activity's handler
        // actually runs for progress 750.
        shadowOf(bar).getOnSeekBarChangeListener().onProgressChanged(bar, 750, true);
        // A brightness of 150 is 50 above 100 and gives white at alpha 0x7F, drawn SRC_OVER.
        assertEquals(new PorterDuffColorFilter(0x7FFFFFFF, PorterDuff.Mode.SRC_OVER), a.magazine_collageView.getColorFilter());
    }

    @Test
    public void brightnessIsWhiteOverAbove100AndBlackAtopBelow() {
        // At 200 the white overlay is fully opaque. At 50, which is 50 below 100, the overlay is
        // black at alpha 0x7F, drawn SRC_ATOP instead.
        assertEquals(new PorterDuffColorFilter(Color.WHITE, PorterDuff.Mode.SRC_OVER), CakeFramesEditActivity.setBrightness(200));
        assertEquals(new PorterDuffColorFilter(0x7F000000, PorterDuff.Mode.SRC_ATOP), CakeFramesEditActivity.setBrightness(50));
    }

    @Test
    public void mosaicReplacesThePhotoAndNeedsOne() throws Exception {
        CakeFramesEditActivity a = editor();
        a.findViewById(R.id.effects).performClick();
        // Without a photo, the effects button must open no dialog.
        assertNull(ShadowDialog.getLatestDialog());
        a = editorWithPhoto();
        a.findViewById(R.id.effects).performClick();
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(BUTTON_POSITIVE).performClick();
        ShadowLooper.idleMainLooper();
        // After confirming, pixel (0,0) of the new bitmap is the average of the checkered red and
        // blue, and the view must show that same bitmap.
        assertEquals(Color.rgb(127, 0, 127), a.original_bitmap.getPixel(0, 0));
        assertSame(a.original_bitmap, ((BitmapDrawable) a.magazine_collageView.getDrawable()).getBitmap());
    }

    @Test
    public void eachTabsFirstStickerIsAdded() throws Exception {
        CakeFramesEditActivity a = editor();
        RecyclerView tabs = a.findViewById(R.id.recycler_tab_layout);
        ViewPager pager = a.findViewById(R.id.sticker_viewpaper);
        List<?> stickers = (List<?>) field(a.stickerView, "stickers");
        for (int tab = 0; tab < 10; tab++) {
            // The sticker panel is reopened on every pass, because adding a sticker hides it, as
            // assertStickerAndTextAdded checks.
            a.findViewById(R.id.stickerLayout).performClick();
            assertTrue(a.findViewById(R.id.wrapStickerList).isShown());
            // The loop index is copied to t so the await lambdas capture an effectively final
            // value. count records the sticker total before this tab's tap.
            int t = tab, count = stickers.size();
            tabs.scrollToPosition(tab);
            await(() -> tabs.findViewHolderForAdapterPosition(t) != null);
            tabs.findViewHolderForAdapterPosition(tab).itemView.performClick();
            await(() -> page(pager, t) != null && page(pager, t).findViewHolderForAdapterPosition(0) != null);
            List<?> paths = (List<?>) field(page(pager, tab).getAdapter(), "stickers");
            assertEquals(paths.size(), new HashSet<>(paths).size()); // each sticker once
            page(pager, tab).findViewHolderForAdapterPosition(0).itemView.performClick();
            await(() -> stickers.size() == count + 1);
        }
    }

    /**
     * ViewPager children are not kept in page order, so a page is found by its left offset,
     * position times pager width. For example, page 3 of a 1080 px pager sits at left 3240.
     * Returns null while that page is not yet created or laid out.
     */
    static RecyclerView page(ViewPager pager, int position) {
        for (int i = 0; i < pager.getChildCount(); i++)
            if (pager.getChildAt(i).getLeft() == position * pager.getWidth()) return (RecyclerView) pager.getChildAt(i);
        return null;
    }

    /** Another editor's own wiring: the first sticker of the first tab, then a typed text, land on its sticker layer. */
    static void assertStickerAndTextAdded(Activity a, View stickerView, String text) throws Exception {
        List<?> stickers = (List<?>) field(stickerView, "stickers");
        a.findViewById(R.id.stickerLayout).performClick();
        ViewPager pager = a.findViewById(R.id.sticker_viewpaper);
        await(() -> page(pager, 0) != null && page(pager, 0).findViewHolderForAdapterPosition(0) != null);
        page(pager, 0).findViewHolderForAdapterPosition(0).itemView.performClick();
        await(() -> stickers.size() == 1);
        // Adding a sticker must close the sticker panel.
        assertFalse(a.findViewById(R.id.wrapStickerList).isShown());
        AlertDialog d = textDialog(a);
        ((EditText) ((ViewGroup) TextEditorDialogFragment.previewText.getParent()).getChildAt(0)).setText(text);
        d.getButton(BUTTON_POSITIVE).performClick();
        ShadowLooper.idleMainLooper();
        // The text sticker is index 1, because the picture sticker added first is index 0.
        assertEquals(text, ((String[]) field(stickers.get(1), "lines"))[0]);
    }

    static AlertDialog textDialog(Activity a) {
        // Idling the main looper afterwards lets the dialog fragment's pending transaction run, so
        // the latest dialog is the text editor.
        a.findViewById(R.id.textLayout).performClick();
        ShadowLooper.idleMainLooper();
        return (AlertDialog) ShadowDialog.getLatestDialog();
    }

    @Test
    public void textBecomesAStyledTextStickerUnlessEmpty() throws Exception {
        CakeFramesEditActivity a = editor();
        List<?> stickers = (List<?>) field(a.stickerView, "stickers");
        // Confirming with no text must add no sticker.
        textDialog(a).getButton(BUTTON_POSITIVE).performClick();
        assertTrue(stickers.isEmpty());
        AlertDialog d = textDialog(a);
        // The form's children are reached by index: 0 is the text field, 3 the colour row, 5 the
        // size bar and 7 the opacity bar.
        ViewGroup form = (ViewGroup) TextEditorDialogFragment.previewText.getParent();
        ((EditText) form.getChildAt(0)).setText("Happy");
        ((ViewGroup) form.getChildAt(3)).getChildAt(2).performClick(); // red
        ((SeekBar) form.getChildAt(5)).setProgress(30);                  // 40 sp
        ((SeekBar) form.getChildAt(7)).setProgress(128);
        d.getButton(BUTTON_POSITIVE).performClick();
        ShadowLooper.idleMainLooper();
        TextSticker s = (TextSticker) stickers.get(0);
        assertEquals(Color.RED, field(s, "textColor"));
        assertEquals(40f, field(s, "maxTextSize"));
        assertEquals(128, field(s, "alpha"));
        Paint p = (Paint) field(s, "paint");
        // The sticker's paint must copy the preview's shadow colour and typeface, not just its
        // text.
        assertEquals(TextEditorDialogFragment.previewText.getShadowColor(), p.getShadowLayerColor());
        assertEquals(TextEditorDialogFragment.previewText.getTypeface(), p.getTypeface());
    }

    @Test
    public void frameButtonReplacesTheFrameWithTheChosenOne() throws Exception {
        CakeFramesEditActivity a = editor();
        a.findViewById(R.id.frameLayout).performClick();
        // The frame button starts the selection list for a result with request code 5. The editor
        // reads the chosen frame from the result intent.
        ShadowActivity.IntentForResult request = shadowOf(a).getNextStartedActivityForResult();
        assertEquals(5, request.requestCode);
        CakeFrameSelectionActivity list = tapFrame(CakeFrameSelectionActivity.class, 0);
        shadowOf(a).receiveResult(request.intent, Activity.RESULT_OK, shadowOf(list).getResultIntent());
        // Position 0 of the new list is the first frame, so the background becomes cakeFrame[0].
        assertEquals(DrawableImages.cakeFrame[0], shadowOf(a.frame_imageView.getBackground()).getCreatedFromResId());
    }

    /** The user grants storage; the folders start empty. */
    static void grant() {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        for (String folder : new String[]{ImageUtils.OUTPUT_COLLAGE_FOLDER_port, ImageUtils.OUTPUT_COLLAGE_FOLDER_land}) {
            // listFiles returns null when the folder does not exist yet, which the loop condition
            // covers. Only files directly inside each folder are removed.
            File[] old = new File(folder).listFiles();
            for (int i = 0; old != null && i < old.length; i++) old[i].delete();
        }
    }

    /** Any editor's save: a PNG of its mainFrame in the folder, then the saved images. */
    static void assertSaved(Activity a, String folder) throws Exception {
        // Saving may finish asynchronously, so this waits until some activity is started and only
        // then checks that it is SavedImagesActivity.
        await(() -> shadowOf(a).peekNextStartedActivity() != null);
        assertEquals(SavedImagesActivity.class.getName(), shadowOf(a).getNextStartedActivity().getComponent().getClassName());
        File[] saved = new File(folder).listFiles();
        // saved[0] is whichever file listFiles returns first, which relies on grant() having
        // emptied the folder.
        assertTrue(saved.length > 0 && saved[0].getName().endsWith(".png"));
        byte[] png = java.nio.file.Files.readAllBytes(saved[0].toPath());
        // The saved PNG must be exactly as wide as mainFrame.
        assertEquals(a.findViewById(R.id.mainFrame).getWidth(), BitmapFactory.decodeByteArray(png, 0, png.length).getWidth());
    }

    /** Any editor's save while its folder is a plain file: the error shows and the editor stays. */
    public static void assertSaveFails(Activity a, View save, String folder) throws Exception {
        grant();
        File plain = new File(folder);
        // createNewFile returns false when the path already exists, so any existing folder or file
        // is deleted first.
        plain.delete();
        plain.getParentFile().mkdirs();
        assertTrue(plain.createNewFile());
        save.performClick();
        await(() -> String.valueOf(ShadowToast.getTextOfLatestToast()).contains(folder));
        // On failure, the error toast must name the folder and no activity may start. The plain
        // file is removed at the end so a later save can create the real folder.
        assertNull(shadowOf(a).getNextStartedActivity());
        plain.delete();
    }

    @Test
    public void saveWritesThePngOrAsksForAPhoto() throws Exception {
        grant();
        CakeFramesEditActivity a = editor();
        a.findViewById(R.id.saveLayout).performClick();
        // Saving with no photo only shows a toast asking for one.
        assertEquals("Please Select Picture From Gallery", ShadowToast.getTextOfLatestToast());
        a = editorWithPhoto();
        assertSaveFails(a, a.findViewById(R.id.saveLayout), ImageUtils.OUTPUT_COLLAGE_FOLDER_port);
        a.findViewById(R.id.saveLayout).performClick();
        assertSaved(a, ImageUtils.OUTPUT_COLLAGE_FOLDER_port);
    }

    @Test
    public void backDialogEditStaysNoLeavesYesSaves() throws Exception {
        grant();
        CakeFramesEditActivity a = editorWithPhoto();
        // Negative keeps the editor open, positive saves and opens the saved images, and neutral
        // on a fresh editor finishes it.
        back(a, BUTTON_NEGATIVE);
        assertFalse(a.isFinishing());
        back(a, BUTTON_POSITIVE);
        assertSaved(a, ImageUtils.OUTPUT_COLLAGE_FOLDER_port);
        a = editor();
        back(a, BUTTON_NEUTRAL);
        assertTrue(a.isFinishing());
    }

    static void back(Activity a, int button) {
        a.onBackPressed();
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(button).performClick();
        ShadowLooper.idleMainLooper();
    }

    @Test
    public void selectionOpensTheEditorOrReturnsTheFrame() throws Exception {
        // Position 1 must start WishesFramesEditActivity with imagePath 1.
        Intent started = shadowOf(tapFrame(WishesFrameSelectionActivity.class, 1)).getNextStartedActivity();
        assertEquals(WishesFramesEditActivity.class.getName(), started.getComponent().getClassName());
        assertEquals(1, started.getIntExtra("imagePath", -1));
        // With the static flag set, a tap returns the frame instead of opening the editor. The tap
        // is also expected to reset the flag to false.
        WishesFrameSelectionActivity.startActivityForResult = true;
        WishesFrameSelectionActivity list = tapFrame(WishesFrameSelectionActivity.class, 0);
        assertEquals(Activity.RESULT_OK, shadowOf(list).getResultCode());
        assertEquals(0, shadowOf(list).getResultIntent().getIntExtra("position", -1));
        assertFalse(WishesFrameSelectionActivity.startActivityForResult);
        assertTrue(list.isFinishing());
    }
}
