/*
 * Shows a mixed list in a RecyclerView. EditedImageItem entries become Glide-loaded thumbnails
 * whose tap reports the item's full image path. Any other entry is taken to be a View and is
 * hosted in a fresh FrameLayout. getItemViewType picks the type by the item's class,
 * onCreateViewHolder builds the matching holder, and onBindViewHolder fills it.
 */
package com.raldarex.photooncake.birthdayframes.photocake.imageblender.freeapps.ui;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.raldarex.photooncake.birthdayframes.photocake.imageblender.freeapps.R;
import com.raldarex.photooncake.birthdayframes.photocake.imageblender.freeapps.model.EditedImageItem;
import com.raldarex.photooncake.birthdayframes.photocake.imageblender.freeapps.util.PhotoUtils;

import java.util.List;

/**
 * Saved images (view type 0) mixed with banner containers (type 1), which are shown as they are.
 * Keeps the caller's list, so notifyDataSetChanged shows what was added to it later.
 */
public class SavedPhotoAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private final List<Object> items;
    private final Context context;
    private final OnClick onClick;

    public interface OnClick {
        void on_click(int position, String path);
    }

    public SavedPhotoAdapter(List<Object> items, Context context, OnClick onClick) {
        this.items = items;
        this.context = context;
        this.onClick = onClick;
    }

    @Override
    public int getItemViewType(int position) {
        // Every entry that is not an EditedImageItem gets type 1, and onBindViewHolder casts it to
        // View, so the list may hold only images and views.
        return items.get(position) instanceof EditedImageItem ? 0 : 1;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view;
        if (viewType == 0) {
            // The inflated layout's root must be an ImageView, since onBindViewHolder casts
            // itemView to one.
            view = LayoutInflater.from(context).inflate(R.layout.photo_editor_edited_image_item, parent, false);
        } else {
            view = new FrameLayout(context);
            view.setLayoutParams(new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        }
        return new RecyclerView.ViewHolder(view) {
        };
    }

    @Override
    public void onBindViewHolder(@NonNull final RecyclerView.ViewHolder holder, int position) {
        Object item = items.get(position);
        if (item instanceof EditedImageItem) {
            final EditedImageItem image = (EditedImageItem) item;
            PhotoUtils.loadImageWithGlide(context, (ImageView) holder.itemView, image.getThumbnail());
            // The position is read at tap time, not at bind time, so it stays right after items
            // move. It is -1 (NO_POSITION) if the holder has been removed.
            holder.itemView.setOnClickListener(v -> onClick.on_click(holder.getAdapterPosition(), image.getImage()));
        } else {
            View banner = (View) item;
            // A View can have only one parent. If a recycled holder or another layout still holds
            // the banner, it is detached first, or addView would throw IllegalStateException.
            if (banner.getParent() != null) {
                ((ViewGroup) banner.getParent()).removeView(banner);
            }
            ((FrameLayout) holder.itemView).removeAllViews();
            ((FrameLayout) holder.itemView).addView(banner);
        }
    }

    @Override
    public int getItemCount() {
        return items.size();
    }
}
