/*
 * Lists filter previews in a RecyclerView, pairing each drawable id in arr_images with the string
 * at the same index in the flitersnew array resource. selected_position marks one row, drawn at
 * half opacity. A tap reports the row to the onRecyclerViewItemClickListener, then moves the mark
 * and redraws the old and new rows so only one stays dimmed.
 */
package com.raldarex.photooncake.birthdayframes.photocake.imageblender.freeapps.adapter;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.raldarex.photooncake.birthdayframes.photocake.imageblender.freeapps.R;
import com.raldarex.photooncake.birthdayframes.photocake.imageblender.freeapps.interfaces.onRecyclerViewItemClickListener;

public class effects_adpt extends RecyclerView.Adapter<effects_adpt.ViewHolder> {

  /**
   * Starts at 0, so the first filter shows as selected before any tap.
   */
  int selected_position = 0;
  int[] arr_images;
  private LayoutInflater mInflater;
  private Context mContext;
  private String[] fliters;
  public onRecyclerViewItemClickListener mClickListener;

  public effects_adpt(Context context, int[] arr_images, onRecyclerViewItemClickListener clickListener) {
    this.mInflater = LayoutInflater.from(context);
    this.arr_images = arr_images;
    this.mContext = context;

    this.mClickListener = clickListener;
  }

  @Override
  public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
    View view = mInflater.inflate(R.layout.effects_card, parent, false);
    return new ViewHolder(view);
  }

  @Override
  public void onBindViewHolder(ViewHolder holder, final int position) {
    holder.mFilterGroup.setVisibility(View.VISIBLE);
    Resources res = mContext.getResources();

    // The array is read again on each bind. It needs at least as many entries as arr_images, since
    // both are indexed by the same position.
    fliters = res.getStringArray(R.array.flitersnew);

    holder.filterTxt.setText(fliters[position]);
    holder.filterImageview.setImageResource(arr_images[position]);

    holder.itemView.setBackgroundColor(Color.TRANSPARENT);

    // Alpha is set on every bind, so a recycled view never keeps the dimmed look of a row it
    // showed before.
    if (selected_position == position) {
      holder.filterImageview.setAlpha(0.5f);
    } else {
      holder.filterImageview.setAlpha(1f);
    }

  }

  // total number of cells
  @Override
  public int getItemCount() {
    // The row count comes from the image ids alone.
    return arr_images.length;
  }


  public class ViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
    LinearLayout mFilterGroup;
    TextView filterTxt;
    ImageView filterImageview;

    ViewHolder(View itemView) {
      super(itemView);

      mFilterGroup = itemView.findViewById(R.id.filter_group);
      filterTxt = itemView.findViewById(R.id.filterTxt);
      filterImageview = itemView.findViewById(R.id.filterImageview);

      itemView.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
      // The listener is told first, with the tapped row's adapter position. The selection still
      // moves when no listener is set.
      if (mClickListener != null) {
        mClickListener.onRecyclerItemClickListner(v, getAdapterPosition());
      }

      // The previous row is redrawn before selected_position changes, so it is rebound at full
      // opacity; the second call rebinds the tapped row dimmed. For example, tapping row 3 while
      // row 0 is selected rebinds rows 0 and 3.
      notifyItemChanged(selected_position);
      selected_position = getAdapterPosition();
      notifyItemChanged(selected_position);

    }
  }


}
