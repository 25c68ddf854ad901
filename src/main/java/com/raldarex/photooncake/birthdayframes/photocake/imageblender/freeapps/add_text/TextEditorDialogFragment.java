/*
 * Builds the whole dialog in code in onCreateDialog: an EditText, a preview TextView, two swatch
 * rows and two seek bars, wrapped in a ScrollView. Typing, moving a bar and tapping a swatch each
 * store the change, then call update(), which copies every current choice onto the preview. The
 * colours live in two fields and the size and opacity live in the bars. Done reads those same
 * sources into an AddTextProperties, so the preview and the result agree.
 */
package com.raldarex.photooncake.birthdayframes.photocake.imageblender.freeapps.add_text;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.Typeface;
import android.graphics.drawable.GradientDrawable;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.Gravity;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.DialogFragment;

/**
 * The add-text dialog: the text, its colour, size (10 to 80 sp), opacity and background colour,
 * with a styled preview (bold, with a soft shadow) that the editors read after Done. Done hands
 * the choices to the listener unless the text is empty.
 */
public class TextEditorDialogFragment extends DialogFragment {
    /**
     * Static, so it points at the preview of the most recently created dialog and is replaced each
     * time onCreateDialog runs.
     */
    public static TextView previewText;
    /**
     * Swatches appear left to right in this order. Black comes first and matches the default
     * textColor.
     */
    private static final int[] COLORS = {Color.BLACK, Color.WHITE, Color.RED, 0xFFFF9800, Color.YELLOW, 0xFF4CAF50, Color.BLUE, 0xFF9C27B0};
    /**
     * Color.TRANSPARENT comes first and is the one swatch labelled None.
     */
    private static final int[] BACKGROUNDS = {Color.TRANSPARENT, Color.WHITE, Color.BLACK, Color.YELLOW, 0xFFF8BBD0, 0xFFBBDEFB};
    private TextEditor textEditor;
    private EditText editText;
    private SeekBar size, opacity;
    /**
     * These defaults match the first swatch of each row, so an untouched dialog gives black text
     * with no background.
     */
    private int textColor = Color.BLACK, backgroundColor = Color.TRANSPARENT;

    public interface TextEditor {
        void onDone(AddTextProperties addTextProperties);

        void onBackButton();
    }

    public static TextEditorDialogFragment show(AppCompatActivity activity) {
        TextEditorDialogFragment fragment = new TextEditorDialogFragment();
        // show() commits a fragment transaction, and onCreateDialog runs later. A listener set
        // right after this call is therefore in place before Done can be tapped.
        fragment.show(activity.getSupportFragmentManager(), "TextEditorDialogFragment");
        return fragment;
    }

    /** Read when Done is tapped, so it may be set after show(). */
    public void setOnTextEditorListener(TextEditor textEditor) {
        this.textEditor = textEditor;
    }

    @NonNull
    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        Context context = requireContext();
        LinearLayout layout = new LinearLayout(context);
        layout.setOrientation(LinearLayout.VERTICAL);
        // 16 dp in pixels. At density 2 that is 32 px, and the top padding is half of it, 16 px.
        int pad = (int) (16 * getResources().getDisplayMetrics().density);
        layout.setPadding(pad, pad / 2, pad, 0);
        editText = new EditText(context);
        editText.setHint("Type your text");
        editText.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                // Runs on every edit. update reads size and opacity, so the text must not change
                // before both bars exist.
                update();
            }
        });
        layout.addView(editText);
        previewText = new TextView(context);
        previewText.setGravity(Gravity.CENTER);
        previewText.setTypeface(Typeface.DEFAULT_BOLD);
        previewText.setShadowLayer(4, 2, 2, Color.GRAY);
        previewText.setPadding(0, pad / 2, 0, pad / 2);
        layout.addView(previewText);
        add(layout, "Colour", swatches(context, COLORS, false));
        // Size is 10 plus progress: max 70 gives 10 to 80 sp, and progress 20 starts the preview
        // at 30 sp.
        add(layout, "Size", size = seekBar(context, 70, 20));
        // Progress is the alpha itself, 0 to 255, starting fully opaque.
        add(layout, "Opacity", opacity = seekBar(context, 255, 255));
        add(layout, "Background", swatches(context, BACKGROUNDS, true));
        ScrollView scrollView = new ScrollView(context);
        scrollView.addView(layout);
        // This first update must come after both bars are assigned. It shows the defaults: black,
        // 30 sp, opaque, no background.
        update();
        return new AlertDialog.Builder(context)
                .setTitle("Add text")
                .setView(scrollView)
                .setPositiveButton("Done", (dialog, which) -> {
                    String text = editText.getText().toString();
                    // Text made only of spaces counts as empty. The dialog still closes, and
                    // nothing is reported.
                    if (text.trim().isEmpty() || textEditor == null) {
                        return;
                    }
                    AddTextProperties properties = new AddTextProperties();
                    // The text is passed untrimmed, with any spaces the user left.
                    properties.setText(text);
                    properties.setTextColor(textColor);
                    // The same 10 + progress as in update, so the size handed on matches the
                    // preview.
                    properties.setTextSize(10 + size.getProgress());
                    properties.setTextAlpha(opacity.getProgress());
                    properties.setBackgroundColor(backgroundColor);
                    textEditor.onDone(properties);
                })
                .setNegativeButton("Cancel", (dialog, which) -> {
                    // Only the Cancel button reaches onBackButton; the shown code calls neither
                    // listener method on any other way of closing.
                    if (textEditor != null) textEditor.onBackButton();
                })
                .create();
    }

    private void update() {
        previewText.setText(editText.getText());
        previewText.setTextColor(textColor);
        previewText.setTextSize(10 + size.getProgress());
        // Scales 0-255 to 0-1, e.g. progress 128 gives about 0.50. View alpha fades the background
        // colour together with the text.
        previewText.setAlpha(opacity.getProgress() / 255f);
        previewText.setBackgroundColor(backgroundColor);
    }

    private void add(LinearLayout layout, String label, View view) {
        TextView textView = new TextView(layout.getContext());
        textView.setText(label);
        layout.addView(textView);
        layout.addView(view);
    }

    private SeekBar seekBar(Context context, int max, int progress) {
        SeekBar seekBar = new SeekBar(context);
        seekBar.setMax(max);
        // The progress is set before the listener is attached, so building a bar does not call
        // update while size or opacity is still null.
        seekBar.setProgress(progress);
        seekBar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                update();
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {
            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {
            }
        });
        return seekBar;
    }

    /**
     * Makes one row of equal-width swatches, each with width 0 and weight 1 and 32 dp tall. The
     * background flag decides whether a tap writes backgroundColor or textColor.
     */
    private LinearLayout swatches(Context context, int[] colors, boolean background) {
        LinearLayout row = new LinearLayout(context);
        for (int color : colors) {
            TextView swatch = new TextView(context);
            GradientDrawable drawable = new GradientDrawable();
            drawable.setColor(color);
            drawable.setStroke(2, Color.GRAY);
            swatch.setBackground(drawable);
            // Color.TRANSPARENT gets a None label, because its fill would otherwise show as an
            // empty box.
            swatch.setText(color == Color.TRANSPARENT ? "None" : "");
            swatch.setTextSize(10);
            swatch.setGravity(Gravity.CENTER);
            swatch.setOnClickListener(v -> {
                if (background) backgroundColor = color;
                else textColor = color;
                update();
            });
            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(0, (int) (32 * getResources().getDisplayMetrics().density), 1);
            // These margins are raw pixels, not dp.
            params.setMargins(4, 4, 4, 4);
            row.addView(swatch, params);
        }
        return row;
    }
}
