/*
 * Lays out a ViewPager of SectionsPagerAdapter pages and ties the TabLayout to it, so the tabs
 * take their titles from the adapter and swipes and taps keep the two in step.
 */
package com.raldarex.photooncake.birthdayframes.photocake.imageblender.freeapps.ui;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;
import com.raldarex.photooncake.birthdayframes.photocake.imageblender.freeapps.R;
import com.raldarex.photooncake.birthdayframes.photocake.imageblender.freeapps.main.SectionsPagerAdapter;

/**
 * The saved images, one tab per output folder (see PlaceholderFragment).
 */
public class SavedImagesActivity extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout must be set before the findViewById calls, which would otherwise return null.
        setContentView(R.layout.activity_saved_images);
        ViewPager viewPager = findViewById(R.id.view_pager);
        // The adapter is set first because setupWithViewPager builds the tabs from it.
        viewPager.setAdapter(new SectionsPagerAdapter(this, getSupportFragmentManager()));
        ((TabLayout) findViewById(R.id.tabs)).setupWithViewPager(viewPager);
    }
}
