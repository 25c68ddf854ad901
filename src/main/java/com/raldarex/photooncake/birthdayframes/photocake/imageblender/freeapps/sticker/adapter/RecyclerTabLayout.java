package com.raldarex.photooncake.birthdayframes.photocake.imageblender.freeapps.sticker.adapter;

import android.content.Context;
import android.util.AttributeSet;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

/**
 * A horizontal strip of tabs over a ViewPager: the adapter draws one tab per page and marks
 * {@link Adapter#currentPosition}, which follows the pager.
 */
public class RecyclerTabLayout extends RecyclerView {
    /**
     * Starts at 0, so any swipe offset above 0 already marks the next tab.
     */
    private float positionThreshold;

    /**
     * A tab strip adapter bound to the pager whose pages the tabs stand for.
     */
    public abstract static class Adapter<VH extends RecyclerView.ViewHolder> extends RecyclerView.Adapter<VH> {
        protected final ViewPager viewPager;
        protected int currentPosition;

        public Adapter(ViewPager viewPager) {
            this.viewPager = viewPager;
        }
    }

    public RecyclerTabLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setUpWithAdapter(final Adapter<?> adapter) {
        // Tabs run in one horizontal row, left to right.
        setLayoutManager(new LinearLayoutManager(getContext(), LinearLayoutManager.HORIZONTAL, false));
        setAdapter(adapter);
        // Marks the pager's current page up front, so the right tab shows before any page event
        // arrives.
        adapter.currentPosition = adapter.viewPager.getCurrentItem();
        adapter.viewPager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float offset, int offsetPixels) {
                // While a swipe is under way, the next tab is marked once the swipe has passed the
                // threshold share of the page.
                mark(adapter, offset > positionThreshold ? position + 1 : position);
            }

            @Override
            public void onPageSelected(int position) {
                mark(adapter, position);
            }
        });
    }

    /**
     * Marks the tab for the given page and scrolls the strip to it. The same page is ignored, so
     * the many onPageScrolled calls of one swipe rebind the tabs only once.
     */
    private void mark(Adapter<?> adapter, int position) {
        // Positions at or past the item count are never marked.
        if (position != adapter.currentPosition && position < adapter.getItemCount()) {
            adapter.currentPosition = position;
            // Rebinds every tab, so the old tab loses its mark as the new one gains it.
            adapter.notifyDataSetChanged();
            scrollToPosition(position);
        }
    }

    /** The share of a page (0 to 1) a swipe must pass before the next tab is marked. */
    public void setPositionThreshold(float positionThreshold) {
        this.positionThreshold = positionThreshold;
    }
}
