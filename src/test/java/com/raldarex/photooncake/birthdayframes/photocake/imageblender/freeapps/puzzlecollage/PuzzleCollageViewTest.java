/*
 * Drives the collage editor PuzzleCollageView end to end in Robolectric. Tests click its buttons,
 * send touch events and hand it activity results directly, then read the PuzzleView's and sticker
 * view's private fields by reflection to see the pieces and stickers. settle lets background image
 * loads deliver between steps. choose drives the PuzzleTemplate list, and saving reuses
 * assertSaveFails from the frame editor's tests.
 */
package com.raldarex.photooncake.birthdayframes.photocake.imageblender.freeapps.puzzlecollage;

import static com.raldarex.photooncake.birthdayframes.photocake.imageblender.freeapps.ui.CakeFramesEditActivityTest.assertSaveFails;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.GridView;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.raldarex.photooncake.birthdayframes.photocake.imageblender.freeapps.BuildConfig;
import com.raldarex.photooncake.birthdayframes.photocake.imageblender.freeapps.R;
import com.raldarex.photooncake.birthdayframes.photocake.imageblender.freeapps.add_text.AddTextProperties;
import com.raldarex.photooncake.birthdayframes.photocake.imageblender.freeapps.ui.MainActivity;
import com.raldarex.photooncake.birthdayframes.photocake.imageblender.freeapps.ui.SavedImagesActivity;
import com.raldarex.photooncake.birthdayframes.photocake.imageblender.freeapps.util.ImageUtils;
import com.nguyenhoanglam.imagepicker.model.Image;
import com.nguyenhoanglam.imagepicker.ui.imagepicker.ImagePickerActivity;
import com.squareup.picasso.PicassoProvider;
import com.xiaopo.flying.puzzle.PuzzleView;
import com.xiaopo.flying.sticker.DrawableSticker;
import com.xiaopo.flying.sticker.TextSticker;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class PuzzleCollageViewTest {
    /**
     * Set by open before each test. A test that starts the editor another way reassigns both
     * fields.
     */
    private PuzzleCollageView activity;
    private PuzzleView puzzle;

    @Before
    public void open() throws Exception {
        // PicassoProvider is set up explicitly so Picasso has a context before the editor loads
        // images.
        Robolectric.setupContentProvider(PicassoProvider.class, BuildConfig.APPLICATION_ID + ".com.squareup.picasso");
        // The empty Intent names no template, so the editor opens its default layout, which has
        // four areas.
        activity = Robolectric.buildActivity(PuzzleCollageView.class, new Intent()).setup().get();
        puzzle = activity.findViewById(R.id.puzzle_view);
        settle();
    }

    @Test
    public void opensDefaultTemplateFilledWithPlaceholders() throws Exception {
        assertEquals(4, activity.puzzleLayout.getAreaCount());
        assertEquals(4, pieces().size());
    }

    /** Opens the template list and taps the first template of that many pieces. */
    private static Activity choose(Intent request, int pieces) {
        Activity template = Robolectric.buildActivity(PuzzleTemplate.class, request).setup().get();
        GridView grid = (GridView) ((ViewGroup) template.findViewById(android.R.id.content)).getChildAt(0);
        int p = 0;
        while (((int[]) grid.getItemAtPosition(p))[1] != pieces) p++;
        // A null view is enough here, because only the position reaches the list's click listener.
        grid.performItemClick(null, p, 0);
        return template;
    }

    @Test
    public void homeCollageTileOpensTheTemplateListThenTheChosenCollage() throws Exception {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        // Idling runs the work that the ad set-up posted before the tile is clicked.
        ShadowLooper.idleMainLooper(100, TimeUnit.MILLISECONDS); // the ad set-up
        main.findViewById(R.id.ln_collage).performClick();
        Activity template = choose(shadowOf(main).getNextStartedActivity(), 3);
        // Choosing a template finishes the list, and the Intent it started opens the collage with
        // three areas.
        assertTrue(template.isFinishing());
        activity = Robolectric.buildActivity(PuzzleCollageView.class, shadowOf(template).getNextStartedActivity()).setup().get();
        puzzle = activity.findViewById(R.id.puzzle_view);
        assertLoadedWith(3);
    }

    @Test
    public void chosenTemplateReplacesLayout() throws Exception {
        click(R.id.btn_back);
        assertEquals(PuzzleTemplate.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
        chooseTemplate(9);
    }

    /** The Template button, then the list's first template of that many pieces. */
    private void chooseTemplate(int pieces) throws Exception {
        click(R.id.templateL);
        Intent request = shadowOf(activity).getNextStartedActivity();
        Activity template = choose(request, pieces);
        // The list's result code and Intent are handed to the editor as if it had received the
        // list's result.
        shadowOf(activity).receiveResult(request, shadowOf(template).getResultCode(), shadowOf(template).getResultIntent());
        assertLoadedWith(pieces);
    }

    @Test
    public void replaceNeedsASelectedPieceThenPutsThePickedPhoto() throws Exception {
        click(R.id.replaceL);
        ShadowLooper.idleMainLooper();
        // With no piece selected, Replace only shows a snackbar and starts nothing.
        assertEquals("Select a piece first", ((TextView) activity.findViewById(R.id.snackbar_text)).getText().toString());
        assertNull(shadowOf(activity).getNextStartedActivity());
        // A touch at (20, 20) selects a piece, and the test treats pieces().get(0) as that piece.
        touch(puzzle, MotionEvent.ACTION_DOWN, 20);
        Object before = get(pieces().get(0), "drawable");
        click(R.id.replaceL);
        Intent picker = shadowOf(activity).getNextStartedActivity();
        assertEquals(ImagePickerActivity.class.getName(), picker.getComponent().getClassName());
        File photo = new File(activity.getCacheDir(), "photo.png");
        Bitmap.createBitmap(8, 8, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, new FileOutputStream(photo));
        ArrayList<Image> images = new ArrayList<>();
        images.add(new Image(photo.getPath()));
        // The picker's result is a list of Image under the "ImagePickerImages" extra.
        shadowOf(activity).receiveResult(picker, Activity.RESULT_OK, new Intent().putParcelableArrayListExtra("ImagePickerImages", images));
        settle();
        Object replaced = get(pieces().get(0), "drawable");
        assertNotSame(before, replaced);
        chooseTemplate(2);
        // A new 2-piece template keeps the same drawable object in the first piece, so the picked
        // photo carries over to the new layout.
        assertSame(replaced, get(pieces().get(0), "drawable"));
    }

    @Test
    public void spinPanelTurnsFlipsAndTheBarSetsBorderAndCorners() throws Exception {
        touch(puzzle, MotionEvent.ACTION_DOWN, 20);
        click(R.id.spinL);
        assertEquals(View.VISIBLE, activity.findViewById(R.id.popup_cardview).getVisibility());
        click(R.id.rotateL);
        click(R.id.flipHorizontalL);
        click(R.id.flipVerticalL);
        Object piece = pieces().get(0);
        // Rotate turns the piece by 90 degrees, and each flip button sets its own flag.
        assertEquals(90f, get(piece, "rotation"));
        assertEquals(true, get(piece, "flipHorizontally"));
        assertEquals(true, get(piece, "flipVertically"));
        View bar = activity.findViewById(R.id.degree_seek_bar);
        click(R.id.borderL);
        assertTrue(puzzle.isNeedDrawLine());
        assertEquals(View.VISIBLE, bar.getVisibility());
        drag(bar); // 5 values up from the line size 4
        assertEquals(9, puzzle.getLineSize());
        click(R.id.cornerL);
        drag(bar);
        // The same drag, with Corners chosen, sets the corner radius to 5 and leaves the line size
        // at 9, so the bar changes only the chosen setting.
        assertEquals(5f, puzzle.getPieceRadian(), 0);
        assertEquals(9, puzzle.getLineSize());
    }

    @Test
    public void stickerAndTextGoOnTheCollage() throws Exception {
        click(R.id.stickerL);
        settle();
        ViewPager pager = activity.findViewById(R.id.sticker_viewpaper);
        RecyclerView stickers = pager.getChildAt(0).findViewById(R.id.rv);
        // Tapping the first sticker in the first tab's grid adds a DrawableSticker.
        stickers.findViewHolderForAdapterPosition(0).itemView.performClick();
        click(R.id.textL);
        settle();
        AddTextProperties text = new AddTextProperties();
        text.setText("Happy birthday");
        text.setTextSize(30);
        text.setTextAlpha(255);
        // Calls onDone directly with the text properties, as the text editor's Done would.
        activity.textEditor.onDone(text);
        List<?> added = (List<?>) get(activity.stickerView, "stickers");
        // The stickers stay in the order they were added: the image first, then the text.
        assertEquals(2, added.size());
        assertTrue(added.get(0) instanceof DrawableSticker);
        assertTrue(added.get(1) instanceof TextSticker);
    }

    @Test
    public void saveWritesPngThenOpensSavedImages() throws Exception {
        // The failing save is checked first against the portrait folder, then a real save follows.
        assertSaveFails(activity, activity.findViewById(R.id.savingL), ImageUtils.OUTPUT_COLLAGE_FOLDER_port);
        click(R.id.savingL);
        settle();
        assertEquals(SavedImagesActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
        File[] saved = new File(ImageUtils.OUTPUT_COLLAGE_FOLDER_port).listFiles();
        // The PNG's width equals the sticker view's width, so the collage is saved at that view's
        // size. saved[0] assumes the folder holds that file.
        assertEquals(activity.stickerView.getWidth(), BitmapFactory.decodeStream(new FileInputStream(saved[0])).getWidth());
    }

    @Test
    public void backAsksAndNoLeaves() {
        activity.onBackPressed();
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(AlertDialog.BUTTON_NEUTRAL).performClick();
        // The dialog's neutral button is the "No" of the test's name. Once the looper is idled,
        // the editor is finishing.
        ShadowLooper.idleMainLooper();
        assertTrue(activity.isFinishing());
    }

    private void click(int id) {
        activity.findViewById(id).performClick();
    }

    /** Once loaded, the collage has that many areas, each with its piece. */
    private void assertLoadedWith(int areas) throws Exception {
        settle();
        // The layout's area count and the view's pieces list must both match.
        assertEquals(areas, activity.puzzleLayout.getAreaCount());
        assertEquals(areas, pieces().size());
    }

    private List<?> pieces() throws Exception {
        return (List<?>) get(puzzle, "pieces");
    }

    private static Object get(Object o, String name) throws Exception {
        // getDeclaredField searches only the object's runtime class, so the field must be declared
        // there and not in a superclass.
        Field field = o.getClass().getDeclaredField(name);
        field.setAccessible(true);
        return field.get(o);
    }

    private static void touch(View v, int action, float x) {
        // The y coordinate is fixed at 20, so touches vary only along x.
        v.dispatchTouchEvent(MotionEvent.obtain(0, 0, action, x, 20, 0));
    }

    private static void drag(View bar) { // 40 px, 5 steps of 8 dp at the test's mdpi
        touch(bar, MotionEvent.ACTION_DOWN, 100);
        touch(bar, MotionEvent.ACTION_MOVE, 60);
        touch(bar, MotionEvent.ACTION_UP, 60);
    }

    private static void settle() throws InterruptedException { // lets Picasso, Glide and AsyncTask deliver
        // Fifteen rounds of a 100 ms real sleep plus 100 ms of main-looper time give background
        // threads time to work and then run the callbacks they posted.
        for (int i = 0; i < 15; i++) {
            Thread.sleep(100);
            ShadowLooper.idleMainLooper(100, TimeUnit.MILLISECONDS);
        }
    }
}
