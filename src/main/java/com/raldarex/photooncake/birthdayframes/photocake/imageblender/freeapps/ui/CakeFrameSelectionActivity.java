package com.raldarex.photooncake.birthdayframes.photocake.imageblender.freeapps.ui;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

// Shell: completed by issue 6
public class CakeFrameSelectionActivity extends AppCompatActivity {
    public static boolean startActivityForResult = false;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }
}
