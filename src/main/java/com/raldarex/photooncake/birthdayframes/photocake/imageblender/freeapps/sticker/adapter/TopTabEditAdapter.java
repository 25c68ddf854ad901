package com.raldarex.photooncake.birthdayframes.photocake.imageblender.freeapps.sticker.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

// Shell: completed by issue 6
public class TopTabEditAdapter extends RecyclerTabLayout.Adapter<RecyclerView.ViewHolder> {

    public TopTabEditAdapter(ViewPager viewPager, Context context) {
        super(viewPager);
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
