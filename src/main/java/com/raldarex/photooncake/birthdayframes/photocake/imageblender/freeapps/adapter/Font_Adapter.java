/*
 * Loads the numbered font assets into Typefaces once, in the constructor, then binds one to each
 * TextView row. The selected position is kept in the adapter. A click updates it, asks for every
 * row to be redrawn, then passes the position and the view to the listener.
 */
package com.raldarex.photooncake.birthdayframes.photocake.imageblender.freeapps.adapter;

import android.content.Context;
import android.graphics.Color;
import android.graphics.Typeface;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.raldarex.photooncake.birthdayframes.photocake.imageblender.freeapps.R;
import com.raldarex.photooncake.birthdayframes.photocake.imageblender.freeapps.interfaces.FontClickListner;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * Lists the fonts shipped as assets fonts/font0.ttf, font1.ttf, ..., each row drawn in its own
 * typeface. fontId is the selected position, marked if it is in range; a tap selects a row and
 * reports its position, which is N of fonts/fontN.ttf.
 */
public class Font_Adapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private final List<Typeface> fonts = new ArrayList<>();
    private final FontClickListner listener;
    private int selected;

    public Font_Adapter(int fontId, Context context, FontClickListner listener) {
        this.selected = fontId;
        this.listener = listener;
        try {
            List<String> names = Arrays.asList(context.getAssets().list("fonts"));
            // The loop stops at the first missing index, so font0, font1 and font3 give two rows.
            // Asset names outside this pattern are ignored.
            for (int i = 0; names.contains("font" + i + ".ttf"); i++) {
                fonts.add(Typeface.createFromAsset(context.getAssets(), "fonts/font" + i + ".ttf"));
            }
        } catch (IOException e) {
        }
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // ViewHolder is abstract, hence the empty subclass. The root of font_item must be a
        // TextView, because onBindViewHolder casts itemView to one.
        return new RecyclerView.ViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.font_item, parent, false)) {
        };
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        TextView row = (TextView) holder.itemView;
        row.setText("Happy Birthday " + (position + 1));
        row.setTypeface(fonts.get(position));
        // A fontId outside 0 to size-1 never equals a position, so no row is marked until the
        // first tap.
        row.setBackgroundColor(position == selected ? 0xFFFFE082 : Color.TRANSPARENT);
        row.setOnClickListener(v -> {
            // The position captured at bind time becomes the selection. notifyDataSetChanged
            // rebinds every row, which clears the old highlight. The listener must be non-null,
            // since it is called without a check.
            selected = position;
            notifyDataSetChanged();
            listener.onItemClickListener(position, v);
        });
    }

    @Override
    public int getItemCount() {
        return fonts.size();
    }
}
