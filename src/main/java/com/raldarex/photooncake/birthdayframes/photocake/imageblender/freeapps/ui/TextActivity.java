package com.raldarex.photooncake.birthdayframes.photocake.imageblender.freeapps.ui;

import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.widget.EditText;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.raldarex.photooncake.birthdayframes.photocake.imageblender.freeapps.R;
import com.raldarex.photooncake.birthdayframes.photocake.imageblender.freeapps.fragment.ColorFragment;
import com.raldarex.photooncake.birthdayframes.photocake.imageblender.freeapps.fragment.FontFragment;

/**
 * Text styling screen, started for a result (request code 3) by an editor: the user types a text,
 * FontFragment and ColorFragment style the preview, and Done returns RESULT_OK. The editor then
 * copies text, colour and typeface from the static preview_txt, which stays set after finish.
 */
public class TextActivity extends AppCompatActivity {
    /**
     * Static and kept after finish, because the editor reads the styled text from it once this
     * activity has returned.
     */
    public static TextView preview_txt;
    /** The last shadow colour picked in ColorFragment. */
    public static int shadowColor_last;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_text);
        // Assigned before the fragments are added, since they style this view.
        preview_txt = findViewById(R.id.preview_txt);
        ((EditText) findViewById(R.id.text_input)).addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Every edit is mirrored; an empty input leaves an empty preview.
                preview_txt.setText(s);
            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        });
        // Only on first creation; after recreation the fragment manager restores both fragments,
        // and adding them again would stack a second copy in each container.
        if (savedInstanceState == null) {
            getSupportFragmentManager().beginTransaction().add(R.id.font_container, new FontFragment())
                    .add(R.id.color_container, new ColorFragment()).commit();
        }
        findViewById(R.id.done_btn).setOnClickListener(v -> {
            // Only Done returns RESULT_OK; leaving with Back gives the default RESULT_CANCELED.
            setResult(RESULT_OK);
            finish();
        });
    }
}
