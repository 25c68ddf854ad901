package com.raldarex.photooncake.birthdayframes.photocake.imageblender.freeapps.ui;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

// Shell: completed by issue 7
public class WishesFrameSelectionActivity extends AppCompatActivity {
    public static boolean startActivityForResult = false;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }
}
