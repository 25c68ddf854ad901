/*
 * Robolectric tests with native graphics for SavedImagesActivity, whose two tabs list the PNG
 * files in the portrait and landscape collage output folders. write() puts real PNGs on disk, each
 * identified by its width. start() builds the activity and blocks until both folder scans have
 * finished on AsyncTask's shared thread pool, and emptyFolders() deletes the files after every
 * test so that one test's images never show in the next. page() finds a view inside a given pager
 * page, and open() taps a list item and checks that the viewer was started.
 */
package com.raldarex.photooncake.birthdayframes.photocake.imageblender.freeapps.ui;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.os.AsyncTask;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.tabs.TabLayout;
import com.raldarex.photooncake.birthdayframes.photocake.imageblender.freeapps.R;
import com.raldarex.photooncake.birthdayframes.photocake.imageblender.freeapps.util.ImageUtils;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.util.concurrent.PausedExecutorService;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowPausedAsyncTask;

import java.io.File;
import java.io.FileOutputStream;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class SavedImagesActivityTest {
    private SavedImagesActivity activity;

    private void start() throws Exception {
        ThreadPoolExecutor pool = (ThreadPoolExecutor) AsyncTask.THREAD_POOL_EXECUTOR;
        // The pool is shared and its completed count only grows, so the target is counted from the
        // current value: if 5 tasks had finished before, the loop below waits for 7.
        long loaded = pool.getCompletedTaskCount() + 2; // each tab lists its folder in an AsyncTask
        activity = Robolectric.buildActivity(SavedImagesActivity.class).setup().get();
        // The scans run on real threads, so the test polls: sleep 10 ms, then idle the main looper
        // so posted results are delivered. If a scan never completes, this loop does not end.
        while (pool.getCompletedTaskCount() < loaded) {
            Thread.sleep(10);
            ShadowLooper.idleMainLooper();
        }
        ShadowLooper.idleMainLooper(100, TimeUnit.MILLISECONDS); // results, layout, the tabs' ad set-up
    }

    @After
    public void emptyFolders() {
        for (String folder : new String[]{ImageUtils.OUTPUT_COLLAGE_FOLDER_port, ImageUtils.OUTPUT_COLLAGE_FOLDER_land}) {
            File[] files = new File(folder).listFiles();
            // Only the files are deleted; a missing folder gives null and is skipped.
            for (int i = 0; files != null && i < files.length; i++) files[i].delete();
        }
    }

    private View page(int tab, int id) {
        // This assumes the pager's child index equals the tab index and that the page has been
        // created; otherwise getChildAt returns null and the lookup throws.
        return ((ViewGroup) activity.findViewById(R.id.view_pager)).getChildAt(tab).findViewById(id);
    }

    private static void write(String folder, String name, int width) throws Exception {
        new File(folder).mkdirs();
        try (FileOutputStream out = new FileOutputStream(new File(folder, name))) {
            // Each image is 20 px high with the given width, so a decoded width such as 50 tells
            // which file was opened.
            Bitmap.createBitmap(width, 20, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
        }
    }

    private Intent open(RecyclerView list, int position) {
        // The view holder exists only for an item that has been laid out; for any other position
        // this throws.
        list.findViewHolderForAdapterPosition(position).itemView.performClick();
        Intent intent = shadowOf(activity).getNextStartedActivity();
        assertEquals(ViewImageActivity.class.getName(), intent.getComponent().getClassName());
        return intent;
    }

    @Test
    public void leavingBeforeTheScanEndsDropsItsResult() throws Exception {
        // There are no assertions: the test passes if delivering a scan's result after the
        // activity is destroyed throws nothing.
        write(ImageUtils.OUTPUT_COLLAGE_FOLDER_port, "a.png", 30);
        PausedExecutorService scans = new PausedExecutorService();
        // The paused executor holds the scan tasks until runAll(), so the activity can be
        // destroyed while its scan is still pending.
        ShadowPausedAsyncTask.overrideExecutor(scans);
        Robolectric.buildActivity(SavedImagesActivity.class).setup().pause().stop().destroy();
        scans.runAll();
        ShadowLooper.idleMainLooper();
    }

    @Test
    public void tabsListSavedImagesAndOpenTheViewer() throws Exception {
        write(ImageUtils.OUTPUT_COLLAGE_FOLDER_port, "a.png", 30);
        write(ImageUtils.OUTPUT_COLLAGE_FOLDER_port, "b.png", 40);
        write(ImageUtils.OUTPUT_COLLAGE_FOLDER_land, "c.png", 50);
        // The listing is read before the activity scans the folder so the test can compare against
        // the same order; the grid shows it reversed, with listed[1] at position 0.
        File[] listed = new File(ImageUtils.OUTPUT_COLLAGE_FOLDER_port).listFiles();
        start();

        RecyclerView grid = (RecyclerView) page(0, R.id.recycler_view_land);
        GridLayoutManager manager = (GridLayoutManager) grid.getLayoutManager();
        assertEquals(View.VISIBLE, grid.getVisibility());
        assertEquals(2, manager.getSpanCount());
        // Positions 0 and 1 are images with span 1 each; position 2 is the banner with span 2, so
        // it fills both columns of the grid.
        assertEquals(3, grid.getAdapter().getItemCount()); // two images, then a banner over both columns
        assertEquals(1, manager.getSpanSizeLookup().getSpanSize(1));
        assertEquals(2, manager.getSpanSizeLookup().getSpanSize(2));
        assertEquals(listed[1].getPath(), open(grid, 0).getStringExtra("imageFile")); // last listed first
        assertEquals(listed[0].getPath(), open(grid, 1).getStringExtra("imageFile"));

        TabLayout tabs = activity.findViewById(R.id.tabs);
        assertEquals("Text Cakes", tabs.getTabAt(1).getText());
        tabs.getTabAt(1).select();
        // Tab 1 uses a plain vertical list rather than a grid and holds the landscape folder's
        // single file.
        RecyclerView list = (RecyclerView) page(1, R.id.recycler_view);
        assertEquals(LinearLayoutManager.class, list.getLayoutManager().getClass());
        assertEquals(1, list.getAdapter().getItemCount());
        Intent intent = open(list, 0);
        // The expected path joins the folder and the name with "/".
        assertEquals(ImageUtils.OUTPUT_COLLAGE_FOLDER_land + "/c.png", intent.getStringExtra("imageFile"));

        ViewImageActivity viewer = Robolectric.buildActivity(ViewImageActivity.class, intent).setup().get();
        // The viewer's content root has the ImageView as its first child; a width of 50 confirms
        // that c.png was the file decoded.
        ImageView shown = (ImageView) ((ViewGroup) viewer.findViewById(android.R.id.content)).getChildAt(0);
        assertEquals(50, ((BitmapDrawable) shown.getDrawable()).getBitmap().getWidth());
    }

    @Test
    public void emptyFoldersLeadToTheEditors() throws Exception {
        // Nothing is written first, so both folders are empty and each tab must show its
        // empty-state view.
        start();
        Class<?>[] editors = {CakeFrameSelectionActivity.class, CakeOnTextSelectionActivity.class};
        for (int tab = 0; tab < 2; tab++) {
            assertEquals(View.VISIBLE, page(tab, R.id.linear_empty_lt).getVisibility());
            // From an empty tab, "let's start" opens the editor for that kind of image: cake
            // frames from tab 0, text cakes from tab 1.
            page(tab, R.id.txt_lets_start).performClick();
            assertEquals(editors[tab].getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
        }
    }
}
