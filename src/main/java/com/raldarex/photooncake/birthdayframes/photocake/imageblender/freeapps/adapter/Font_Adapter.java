package com.raldarex.photooncake.birthdayframes.photocake.imageblender.freeapps.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.raldarex.photooncake.birthdayframes.photocake.imageblender.freeapps.interfaces.FontClickListner;

// Shell: completed by issue 8
public class Font_Adapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    public Font_Adapter(int fontId, Context context, FontClickListner listener) {
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new RecyclerView.ViewHolder(new View(parent.getContext())) {
        };
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
    }

    @Override
    public int getItemCount() {
        return 0;
    }
}
