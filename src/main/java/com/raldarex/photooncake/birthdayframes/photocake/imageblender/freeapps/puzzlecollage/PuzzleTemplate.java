/*
 * onCreate asks PuzzleUtils for every piece count, type and theme, drops layouts whose areas
 * repeat an earlier one, and keeps the rest as {type, pieces, theme} triples in that order. The
 * grid adapter builds a fresh preview PuzzleView for each cell from its triple, filled with grey
 * placeholder pieces. On a tap, the static flag decides whether this screen returns a result or
 * opens PuzzleCollageView. The flag is cleared when used, so a later plain launch opens a new
 * collage.
 */
package com.raldarex.photooncake.birthdayframes.photocake.imageblender.freeapps.puzzlecollage;

import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.ArrayAdapter;
import android.widget.GridView;

import androidx.appcompat.app.AppCompatActivity;

import com.raldarex.photooncake.birthdayframes.photocake.imageblender.freeapps.puzzlecollage.layout.PuzzleUtils;
import com.xiaopo.flying.puzzle.PuzzleLayout;
import com.xiaopo.flying.puzzle.PuzzleView;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

/**
 * Lists every template PuzzleUtils builds (1-9 pieces, each type and theme, each look once) as a
 * small preview; tapping one passes on its "type", "piece_size" and "theme_id": as the result
 * when the collage asked for it (startActivityForResult1), else to a new collage.
 */
public class PuzzleTemplate extends AppCompatActivity {
    /**
     * A caller sets this before launching the screen for a result.
     */
    public static boolean startActivityForResult1 = false;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setTitle("Choose a template");
        final List<int[]> templates = new ArrayList<>();
        Set<String> seen = new HashSet<>();
        for (int n = 1; n <= 9; n++) {
            for (int type = 0; type < 2; type++) {
                // THEMES bounds the loop, so a theme added to PuzzleUtils appears here once THEMES
                // counts it.
                for (int theme = 0; theme < PuzzleUtils.THEMES; theme++) {
                    PuzzleLayout layout = PuzzleUtils.getPuzzleLayout(type, n, theme);
                    String key = "";
                    // The key joins the string form of each area in order. Two layouts count as
                    // the same only when those strings match piece by piece.
                    for (int i = 0; i < n; i++) key += layout.getArea(i);
                    if (seen.add(key)) templates.add(new int[]{type, n, theme});
                }
            }
        }
        // 96 dp per cell; at density 2 that is 192 px.
        final int size = (int) (96 * getResources().getDisplayMetrics().density);
        GridView grid = new GridView(this);
        grid.setNumColumns(GridView.AUTO_FIT);
        grid.setColumnWidth(size);
        grid.setBackgroundColor(Color.parseColor("#212121"));
        grid.setAdapter(new ArrayAdapter<int[]>(this, 0, templates) {
            @Override
            public View getView(int position, View convertView, ViewGroup parent) {
                int[] t = templates.get(position);
                PuzzleView preview = new PuzzleView(getContext(), null);
                preview.setLayoutParams(new AbsListView.LayoutParams(size, size));
                preview.setTouchEnable(false);
                // Padding is one sixteenth of the cell, e.g. 12 px for a 192 px cell.
                preview.setPiecePadding(size / 16);
                preview.setPuzzleLayout(PuzzleUtils.getPuzzleLayout(t[0], t[1], t[2]));
                // t[1] is the piece count, so each piece gets one placeholder.
                for (int i = 0; i < t[1]; i++) preview.addPiece(new ColorDrawable(Color.parseColor("#90A4AE")));
                return preview;
            }
        });
        grid.setOnItemClickListener((parent, view, position, id) -> {
            int[] t = templates.get(position);
            // Every triple packs its three values under these keys, in the order built above.
            Intent template = new Intent().putExtra("type", t[0]).putExtra("piece_size", t[1]).putExtra("theme_id", t[2]);
            if (startActivityForResult1) {
                startActivityForResult1 = false;
                // Sets the result first; finish below then hands it back to the caller.
                setResult(RESULT_OK, template);
            } else {
                // setClass turns the same extras into an explicit launch of the collage screen.
                startActivity(template.setClass(this, PuzzleCollageView.class));
            }
            // Both branches close the picker, so it never stays on the back stack.
            finish();
        });
        setContentView(grid);
    }
}
