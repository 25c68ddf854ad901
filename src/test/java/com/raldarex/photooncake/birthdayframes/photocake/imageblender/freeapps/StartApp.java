package com.raldarex.photooncake.birthdayframes.photocake.imageblender.freeapps;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;

import com.squareup.picasso.PicassoProvider;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowLooper;

import java.io.FileOutputStream;
import java.io.OutputStream;
import java.util.concurrent.TimeUnit;

/**
 * The start command (see README.md): runs an activity of the app in Robolectric, the host here,
 * and writes a PNG of what it shows. -Dactivity names the activity (default ui.MainActivity),
 * -Dscreen the PNG file.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class StartApp {
    @Test
    public void start() throws Exception {
        // Robolectric does not start manifest content providers by itself, and Picasso gets its
        // context from this one; the authority must match the manifest.
        Robolectric.setupContentProvider(PicassoProvider.class, BuildConfig.APPLICATION_ID + ".com.squareup.picasso");
        String name = System.getProperty("activity", "ui.MainActivity");
        // The name is relative to the application id, e.g. "ui.MainActivity" becomes "<application
        // id>.ui.MainActivity". A class that is not an Activity fails in asSubclass.
        Class<? extends Activity> type = Class.forName(BuildConfig.APPLICATION_ID + "." + name).asSubclass(Activity.class);
        Activity activity = Robolectric.buildActivity(type).setup().get();
        // 20 × 100 ms, about 2 s of real time.
        for (int i = 0; i < 20; i++) { // lets background image loads deliver their results
            Thread.sleep(100);
            ShadowLooper.idleMainLooper(100, TimeUnit.MILLISECONDS);
        }
        View root = activity.getWindow().getDecorView();
        // Needs the decor view to be laid out; a width or height of 0 makes createBitmap throw.
        Bitmap screen = Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(screen));
        try (OutputStream out = new FileOutputStream(System.getProperty("screen", "screen.png"))) {
            screen.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("Showing " + activity.getClass().getName() + ", written to " + System.getProperty("screen"));
    }
}
