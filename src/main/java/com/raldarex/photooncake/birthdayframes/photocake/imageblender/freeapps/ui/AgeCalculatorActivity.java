package com.raldarex.photooncake.birthdayframes.photocake.imageblender.freeapps.ui;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;

import com.raldarex.photooncake.birthdayframes.photocake.imageblender.freeapps.fragments_age.Age;

import java.util.ArrayList;
import java.util.List;

// Shell: completed by issue 4
public class AgeCalculatorActivity extends AppCompatActivity {
    public static List<Age> ageArrayList = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    public void replaceContainer(Fragment fragment) {
    }
}
