package com.raldarex.photooncake.birthdayframes.photocake.imageblender.freeapps.add_text;

import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.DialogFragment;

// Shell: completed by issue 6
public class TextEditorDialogFragment extends DialogFragment {
    public static TextView previewText;

    public interface TextEditor {
        void onDone(AddTextProperties addTextProperties);

        void onBackButton();
    }

    public static TextEditorDialogFragment show(AppCompatActivity activity) {
        return new TextEditorDialogFragment();
    }

    public void setOnTextEditorListener(TextEditor textEditor) {
    }
}
