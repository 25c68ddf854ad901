package com.raldarex.photooncake.birthdayframes.photocake.imageblender.freeapps.sticker.adapter;

import android.content.Context;
import android.graphics.Bitmap;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.raldarex.photooncake.birthdayframes.photocake.imageblender.freeapps.util.AssetUtils;

import java.util.List;

/**
 * The grid of one sticker tab: each asset path of the list is shown as a square; a tap hands its
 * bitmap to the listener.
 */
public class StickerAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private final Context context;
    private final List<String> stickers;
    private final OnClickStickerListener listener;

    public interface OnClickStickerListener {
        void addSticker(Bitmap bitmap);
    }

    public StickerAdapter(Context context, List<String> stickers, int tabPosition, OnClickStickerListener listener) {
        this.context = context;
        this.stickers = stickers;
        this.listener = listener;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        ImageView imageView = new ImageView(parent.getContext());
        // 72 dp tall, e.g. 144 px at density 2.0, with an eighth of that (18 px) as padding on
        // each side.
        int size = (int) (72 * parent.getResources().getDisplayMetrics().density);
        imageView.setLayoutParams(new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, size));
        imageView.setPadding(size / 8, size / 8, size / 8, size / 8);
        return new RecyclerView.ViewHolder(imageView) {
        };
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        // Null when the asset is missing or cannot be decoded: the square stays empty and a tap
        // adds nothing.
        final Bitmap bitmap = AssetUtils.loadBitmapFromAssets(context, stickers.get(position));
        ((ImageView) holder.itemView).setImageBitmap(bitmap);
        // Set on every bind, so a recycled view adds the bitmap of the position it now shows.
        holder.itemView.setOnClickListener(v -> {
            // Lambdas capture only effectively final values, hence the final bitmap above.
            if (bitmap != null) listener.addSticker(bitmap);
        });
    }

    @Override
    public int getItemCount() {
        return stickers.size();
    }
}
