package com.raldarex.photooncake.birthdayframes.photocake.imageblender.freeapps.puzzlecollage;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

// Shell: completed by issue 9
public class PuzzleTemplate extends AppCompatActivity {
    public static boolean startActivityForResult1 = false;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }
}
