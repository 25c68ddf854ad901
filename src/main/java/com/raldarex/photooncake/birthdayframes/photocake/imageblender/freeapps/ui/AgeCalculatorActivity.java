/*
 * Shows the age calculator's fragments in the window's content area. onCreate adds the birth-date
 * form only on a fresh start, because on recreation the fragment manager restores whichever
 * fragment was showing.
 */
package com.raldarex.photooncake.birthdayframes.photocake.imageblender.freeapps.ui;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;

import com.raldarex.photooncake.birthdayframes.photocake.imageblender.freeapps.fragments_age.Age;
import com.raldarex.photooncake.birthdayframes.photocake.imageblender.freeapps.fragments_age.FragmentCalculateAge;

import java.util.ArrayList;
import java.util.List;

/**
 * Hosts the age calculator: the birth-date form (FragmentCalculateAge) first, then its result
 * (FragmentAgeResult), which shows ageArrayList.get(0).
 */
public class AgeCalculatorActivity extends AppCompatActivity {
    /**
     * Static, so it outlives this activity and one list is shared by every instance.
     */
    public static List<Age> ageArrayList = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (savedInstanceState == null)
            replaceContainer(new FragmentCalculateAge());
    }

    /**
     * Without addToBackStack, Back does not return to the previous fragment. commit() runs on a
     * later main-looper turn, so tests idle the looper before they look for the new views.
     */
    public void replaceContainer(Fragment fragment) {
        getSupportFragmentManager().beginTransaction().replace(android.R.id.content, fragment).commit();
    }
}
