package com.raldarex.photooncake.birthdayframes.photocake.imageblender.freeapps.ui;

import android.os.Bundle;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

// Shell: completed by issue 8
public class TextActivity extends AppCompatActivity {
    public static TextView preview_txt;
    public static int shadowColor_last;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }
}
