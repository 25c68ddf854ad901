package com.raldarex.photooncake.birthdayframes.photocake.imageblender.freeapps.sticker.adapter;

import android.content.Context;
import android.util.AttributeSet;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

// Shell: completed by issue 6
public class RecyclerTabLayout extends RecyclerView {

    /**
     * A tab strip adapter bound to the pager whose pages the tabs stand for.
     */
    public abstract static class Adapter<VH extends RecyclerView.ViewHolder> extends RecyclerView.Adapter<VH> {
        protected final ViewPager viewPager;

        public Adapter(ViewPager viewPager) {
            this.viewPager = viewPager;
        }
    }

    public RecyclerTabLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setUpWithAdapter(Adapter<?> adapter) {
    }

    public void setPositionThreshold(float positionThreshold) {
    }
}
