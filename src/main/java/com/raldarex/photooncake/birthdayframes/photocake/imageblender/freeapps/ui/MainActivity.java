package com.raldarex.photooncake.birthdayframes.photocake.imageblender.freeapps.ui;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

import com.raldarex.photooncake.birthdayframes.photocake.imageblender.freeapps.classes.DialogForInApp;
import com.raldarex.photooncake.birthdayframes.photocake.imageblender.freeapps.fragment.MainPhotoFragment;

/**
 * The launcher: shows the home screen (MainPhotoFragment), connects the billing library for the
 * remove-ads purchase, and on Back opens the exit screen, whose Exit button finishes this activity.
 */
public class MainActivity extends AppCompatActivity {
    public static Activity activity;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Set on every create, so it refers to the latest instance.
        activity = this;
        // Runs on every create, recreation included.
        new DialogForInApp(this).setBilling();
        // Only on first creation; after recreation the restored fragment is kept.
        if (savedInstanceState == null)
            getSupportFragmentManager().beginTransaction().replace(android.R.id.content, new MainPhotoFragment()).commit();
    }

    @Override
    public void onBackPressed() {
        // Back never finishes this activity itself; that is left to the exit screen.
        startActivity(new Intent(this, ExitActivity.class));
    }
}
