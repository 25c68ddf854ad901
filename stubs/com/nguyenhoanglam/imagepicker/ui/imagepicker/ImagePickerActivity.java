// Part of the stand-in for the ImagePicker library (not the real library): lists the image files
// (jpg, jpeg, png, webp) under the shared Pictures and DCIM folders; tapping one returns it.
package com.nguyenhoanglam.imagepicker.ui.imagepicker;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Environment;
import android.widget.ArrayAdapter;
import android.widget.ListView;
import android.widget.TextView;

import com.nguyenhoanglam.imagepicker.model.Image;

import java.io.File;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * Lists files found by walking the shared Pictures and DCIM folders as plain path text and returns
 * the one tapped, whereas the library's own picker shows image thumbnails.
 */
public class ImagePickerActivity extends Activity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        final List<String> paths = new ArrayList<>();
        collect(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES), paths);
        collect(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DCIM), paths);
        Collections.sort(paths);
        if (paths.isEmpty()) {
            TextView empty = new TextView(this);
            empty.setText("No images in Pictures or DCIM");
            setContentView(empty);
            return;
        }
        ListView list = new ListView(this);
        list.setAdapter(new ArrayAdapter<>(this, android.R.layout.simple_list_item_1, paths));
        list.setOnItemClickListener((parent, view, position, id) -> {
            ArrayList<Image> images = new ArrayList<>();
            images.add(new Image(paths.get(position)));
            setResult(RESULT_OK, new Intent().putParcelableArrayListExtra(ImagePicker.EXTRA_IMAGES, images));
            finish();
        });
        setContentView(list);
    }

    private static void collect(File dir, List<String> paths) {
        File[] files = dir == null ? null : dir.listFiles();
        if (files == null) return;
        for (File file : files) {
            if (file.isDirectory()) collect(file, paths);
            else if (file.getName().toLowerCase().matches(".*\\.(jpe?g|png|webp)")) paths.add(file.getAbsolutePath());
        }
    }
}
