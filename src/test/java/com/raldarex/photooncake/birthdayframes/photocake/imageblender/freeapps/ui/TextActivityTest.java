/*
 * Robolectric tests for TextActivity, the text-styling screen: typing, the font list, the colour
 * bar and the shadow bars each update the static preview TextView TextActivity.preview_txt, and
 * the done button returns a result that CakeFramesEditActivity adds as a sticker. drag() sends a
 * down, move and up sequence across a bar, and fontFile() reads the font's family name through its
 * Robolectric shadow; for these fonts that name is their asset path. The last test starts
 * TextActivity from the editor with request code 3 and hands its result back to the editor.
 */
package com.raldarex.photooncake.birthdayframes.photocake.imageblender.freeapps.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Typeface;
import android.view.MotionEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.raldarex.photooncake.birthdayframes.photocake.imageblender.freeapps.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowCanvas;

@RunWith(RobolectricTestRunner.class)
public class TextActivityTest {
    private TextActivity open(Intent intent) {
        // A null intent opens the screen on its own, as if not started by an editor.
        return Robolectric.buildActivity(TextActivity.class, intent).setup().get();
    }

    /** A finger put down at the bar's left end and moved to the given fraction of its width. */
    private static void drag(View bar, float fraction) {
        // The finger goes down at x 0, mid-height, and moves to fraction × width: a fraction of 1
        // reaches the right end, and 0.5 the middle.
        float x = bar.getWidth() * fraction, y = bar.getHeight() / 2f;
        bar.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 0, y, 0));
        bar.dispatchTouchEvent(MotionEvent.obtain(0, 10, MotionEvent.ACTION_MOVE, x, y, 0));
        bar.dispatchTouchEvent(MotionEvent.obtain(0, 20, MotionEvent.ACTION_UP, x, y, 0));
    }

    private static void pickFont(Activity a, int position) {
        ((RecyclerView) a.findViewById(R.id.font_recycler)).findViewHolderForAdapterPosition(position).itemView.performClick();
    }

    private static String fontFile(Typeface typeface) {
        return shadowOf(typeface).getFontDescription().getFamilyName();
    }

    @Test
    public void typedTextShowsInThePreview() {
        TextActivity a = open(null);
        ((EditText) a.findViewById(R.id.text_input)).setText("Happy");
        assertEquals("Happy", TextActivity.preview_txt.getText().toString());
    }

    @Test
    public void pickingAFontSetsThePreviewTypeface() {
        TextActivity a = open(null);
        // The list has 10 fonts; the item at position 1 is expected to load fonts/font1.ttf.
        assertEquals(10, ((RecyclerView) a.findViewById(R.id.font_recycler)).getAdapter().getItemCount());
        pickFont(a, 1);
        assertEquals("fonts/font1.ttf", fontFile(TextActivity.preview_txt.getTypeface()));
    }

    @Test
    public void textColourBarColoursThePreview() {
        TextActivity a = open(null);
        drag(a.findViewById(R.id.colorpicker_txtbar), 1);
        // Dragging to the right end of the text colour bar picks yellow.
        assertEquals(Color.YELLOW, TextActivity.preview_txt.getCurrentTextColor());
    }

    @Test
    public void shadowBarsSetThePreviewShadow() {
        TextActivity a = open(null);
        drag(a.findViewById(R.id.colorpicker_shadowbar), 1);
        drag(a.findViewById(R.id.shadowX), 1);
        // X is dragged to its full length and Y to half of it, giving expected offsets of 100 and
        // about 50.
        drag(a.findViewById(R.id.shadowY), 0.5f);
        TextView preview = TextActivity.preview_txt;
        assertEquals(Color.YELLOW, preview.getShadowColor());
        assertEquals(100, preview.getShadowDx(), 0);
        // The Y offset may differ from 50 by up to 5, since the touch lands at half the bar's
        // width.
        assertEquals(50, preview.getShadowDy(), 5);
    }

    @Test
    public void doneAddsTheStyledTextAsAStickerInTheEditor() {
        Intent start = new Intent(RuntimeEnvironment.getApplication(), CakeFramesEditActivity.class)
                .putExtra("frameType", "Portrait").putExtra("imagePath", 0);
        CakeFramesEditActivity editor = Robolectric.buildActivity(CakeFramesEditActivity.class, start).setup().get();
        Intent request = new Intent(editor, TextActivity.class);
        // The same request intent is passed to receiveResult later so the editor matches the
        // result to request code 3.
        editor.startActivityForResult(request, 3);
        TextActivity a = open(shadowOf(editor).getNextStartedActivity());
        ((EditText) a.findViewById(R.id.text_input)).setText("Happy");
        pickFont(a, 1);
        drag(a.findViewById(R.id.colorpicker_txtbar), 1);
        a.findViewById(R.id.done_btn).performClick();
        assertTrue(a.isFinishing());
        assertEquals(Activity.RESULT_OK, shadowOf(a).getResultCode());
        shadowOf(editor).receiveResult(request, Activity.RESULT_OK, shadowOf(a).getResultIntent());
        // A 1×1 bitmap is enough here because ShadowCanvas records each drawText call whatever the
        // canvas size.
        Canvas canvas = new Canvas(Bitmap.createBitmap(1, 1, Bitmap.Config.ARGB_8888));
        editor.stickerView.draw(canvas);
        ShadowCanvas drawn = shadowOf(canvas); // stickers are drawn over the editor's views, so last
        ShadowCanvas.TextHistoryEvent text = drawn.getDrawnTextEvent(drawn.getTextHistoryCount() - 1);
        assertEquals("Happy", text.text);
        assertEquals(Color.YELLOW, text.paint.getColor());
        // The sticker must keep the typed text, the colour and the font chosen on the text screen.
        assertEquals("fonts/font1.ttf", fontFile(text.paint.getTypeface()));
    }
}
