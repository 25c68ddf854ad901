/*
 * Shows a mixed RecyclerView list in which String items are image URLs drawn as cards and AdView
 * items are banner ads placed into a container layout. getItemViewType picks the layout from the
 * item's class, onCreateViewHolder inflates it, and onBindViewHolder casts the holder and item
 * back to match. Card images load through Glide as view backgrounds. A tap on a card passes its
 * position and URL to the new_ItemClickListener, which setClickListener can replace. The
 * constructor keeps the caller's list itself rather than a copy.
 */
package com.raldarex.photooncake.birthdayframes.photocake.imageblender.freeapps.adapter;

import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.drawable.Drawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;

import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.bumptech.glide.request.target.ViewTarget;
import com.bumptech.glide.request.transition.Transition;
import com.raldarex.photooncake.birthdayframes.photocake.imageblender.freeapps.R;
import com.google.android.gms.ads.AdView;

import java.util.List;

public class new_adapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
  public static final int MENU_ITEM_VIEW_TYPE = 0;
  public static final int BANNER_AD_VIEW_TYPE = 1;
  private final Context context;
  /**
   * Each element is expected to be a String URL or an AdView, because binding casts on that basis.
   */
  private final List<Object> recyclerViewItems;
  public new_ItemClickListener mClickListener;

  public new_adapter(final new_ItemClickListener mClickListener, Context context,
                     List<Object> recyclerViewItems) {
    this.context = context;
    this.recyclerViewItems = recyclerViewItems;
    this.mClickListener = mClickListener;
  }

  // Determines the number of items in the data set
  @Override
  public int getItemCount() {
    return recyclerViewItems.size();
  }

  @Override
  public int getItemViewType(int position) {
    // AdView items map to BANNER_AD_VIEW_TYPE and String items map to MENU_ITEM_VIEW_TYPE.
    Object recyclerViewItem = recyclerViewItems.get(position);

    if (recyclerViewItem instanceof AdView) {
      return BANNER_AD_VIEW_TYPE;
    }

    if (recyclerViewItem instanceof String) {
      return MENU_ITEM_VIEW_TYPE;
    }
    return position;
  }

  @Override
  public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
    switch (viewType) {
      case BANNER_AD_VIEW_TYPE:
      // The default label shares the banner branch, so every view type other than
      // MENU_ITEM_VIEW_TYPE gets the banner container.
      default:
        View bannerLayoutView = LayoutInflater.from(parent.getContext()).inflate(
            R.layout.banner_ad_container, parent,
            false);
        return new AdViewHolder(bannerLayoutView);

      case MENU_ITEM_VIEW_TYPE:
        View menuItemLayoutView = LayoutInflater.from(parent.getContext()).inflate(
            R.layout.card_layout_v,
            parent, false);
        return new MenuItemViewHolder(menuItemLayoutView);
    }
  }
  @Override
  public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {
    // The type is recomputed from the item at this position rather than read from the holder.
    int viewType = getItemViewType(position);

    switch (viewType) {
      case BANNER_AD_VIEW_TYPE:
      default:
        AdViewHolder bannerHolder = (AdViewHolder) holder;
        // Any exception thrown in this block is caught and ignored, and the row keeps whatever the
        // container already holds.
        try {
          View view = (View) recyclerViewItems.get(position);
          ViewGroup adCardView = (ViewGroup) bannerHolder.itemView;
          adCardView.setVisibility(View.VISIBLE);
          // The container is emptied first so a recycled holder drops the ad it showed before. The
          // item's AdView is then added as its only child.
          if (adCardView.getChildCount() > 0) {
            adCardView.removeAllViews();
          }
          // A View can have only one parent, so the layout's own adView is detached if it still
          // has one.
          if (bannerHolder.adView.getParent() != null) {
            ((ViewGroup) bannerHolder.adView.getParent()).removeView(bannerHolder.adView);
          }

          adCardView.addView(view);
        } catch (Exception e) {
        }
        break;

      case MENU_ITEM_VIEW_TYPE:
        MenuItemViewHolder menuItemHolder = (MenuItemViewHolder) holder;
        String url = (String) recyclerViewItems.get(position);

        // The image is set as the background, not the source. The target is tied to the view, so
        // binding a recycled holder cancels its older load; it can show the older image until the
        // new load finishes.
        Glide.with(context).load(url).apply(new RequestOptions().override(240, 370)).into(new ViewTarget<ImageView, Drawable>(menuItemHolder._imageview) {
          @Override
          public void onResourceReady(Drawable resource, Transition<? super Drawable> transition) {
            menuItemHolder._imageview.setBackground(resource);
          }
        });
        // A new listener replaces the old one on each bind. position and url are captured here, so
        // a click reports the values from this bind.
        menuItemHolder._imageview.setOnClickListener(new View.OnClickListener() {
          @Override
          public void onClick(View view) {
            if (mClickListener != null) {
              mClickListener.onItemClick(position, url);

            }
          }
        });

    }
  }

  public void setClickListener(new_ItemClickListener itemClickListener) {
    this.mClickListener = itemClickListener;
  }


  private boolean getPrefForInAPPPurchase(String key) {
    SharedPreferences sharedPref = context.getSharedPreferences("inAppPurchase", Context.MODE_PRIVATE);
    return sharedPref.getBoolean(key, false);
  }

  // Callback for clicks on menu items
  public interface new_ItemClickListener {
    /**
     * Receives the adapter position and URL of the tapped card.
     */
    void onItemClick(int position, String url);
  }


  public class MenuItemViewHolder extends RecyclerView.ViewHolder {
    /**
     * Shadows RecyclerView.ViewHolder's itemView but holds the same view passed to super.
     */
    public View itemView;
    public ImageView _imageview;

    MenuItemViewHolder(View itemView) {
      super(itemView);
      this.itemView = itemView;
      _imageview = itemView.findViewById(R.id.imageview_);

    }
  }

  public class AdViewHolder extends RecyclerView.ViewHolder {
    public View itemView;
    AdView adView;
    ProgressBar progress_bar_banner;


    AdViewHolder(View itemView) {
      super(itemView);
      this.itemView = itemView;
      // Both views are looked up in banner_ad_container; binding uses only adView.
      adView = itemView.findViewById(R.id.adView);
      progress_bar_banner = itemView.findViewById(R.id.progress_bar_banner);


    }
  }

}
