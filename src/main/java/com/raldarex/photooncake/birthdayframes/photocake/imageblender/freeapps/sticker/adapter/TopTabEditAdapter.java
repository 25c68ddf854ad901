package com.raldarex.photooncake.birthdayframes.photocake.imageblender.freeapps.sticker.adapter;

import android.content.Context;
import android.graphics.Color;
import android.graphics.Typeface;
import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

/**
 * The sticker tabs: one numbered tab per pager page (the editors' pagers differ in count and
 * order); the current tab is bold on a light background, and a tap turns the pager to its page.
 */
public class TopTabEditAdapter extends RecyclerTabLayout.Adapter<RecyclerView.ViewHolder> {

    public TopTabEditAdapter(ViewPager viewPager, Context context) {
        super(viewPager);
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        TextView tab = new TextView(parent.getContext());
        // 56 dp wide, e.g. 112 px at density 2.0, and as tall as the strip.
        tab.setLayoutParams(new RecyclerView.LayoutParams((int) (56 * parent.getResources().getDisplayMetrics().density),
                ViewGroup.LayoutParams.MATCH_PARENT));
        tab.setGravity(Gravity.CENTER);
        return new RecyclerView.ViewHolder(tab) {
        };
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        TextView tab = (TextView) holder.itemView;
        boolean current = position == currentPosition;
        // Labels are 1-based: page 0 shows "1".
        tab.setText(String.valueOf(position + 1));
        tab.setTypeface(current ? Typeface.DEFAULT_BOLD : Typeface.DEFAULT);
        tab.setTextColor(current ? Color.BLACK : Color.WHITE);
        tab.setBackgroundColor(current ? Color.WHITE : Color.TRANSPARENT);
        // The captured position is kept current because marking a page rebinds every tab.
        tab.setOnClickListener(v -> viewPager.setCurrentItem(position));
    }

    @Override
    public int getItemCount() {
        // The pager needs its adapter set before the strip asks for a count.
        return viewPager.getAdapter().getCount();
    }
}
