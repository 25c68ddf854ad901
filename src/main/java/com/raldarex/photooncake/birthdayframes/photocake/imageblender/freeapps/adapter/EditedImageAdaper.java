/*
 * Shows a list of EditedImageItem thumbnails, one image per row, through ArrayAdapter. Each row is
 * inflated once and its ImageView is cached in a ViewHolder tag. Every getView call passes the
 * item's thumbnail to PhotoUtils.loadImageWithGlide.
 */
package com.raldarex.photooncake.birthdayframes.photocake.imageblender.freeapps.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ImageView;

import com.raldarex.photooncake.birthdayframes.photocake.imageblender.freeapps.R;
import com.raldarex.photooncake.birthdayframes.photocake.imageblender.freeapps.model.EditedImageItem;
import com.raldarex.photooncake.birthdayframes.photocake.imageblender.freeapps.util.PhotoUtils;

import java.util.List;

public class EditedImageAdaper extends ArrayAdapter<EditedImageItem> {

  private LayoutInflater mInflater;

  public EditedImageAdaper(Context context, List<EditedImageItem> items) {
    super(context, R.layout.photo_editor_edited_image_item, items);
    mInflater = LayoutInflater.from(context);
  }

  @Override
  public View getView(int position, View convertView, ViewGroup parent) {
    ViewHolder holder;

    // With no row to recycle, a new one is inflated and its ImageView lookup is stored as the tag;
    // recycled rows reuse that tag and skip findViewById.
    if (convertView == null) {
      holder = new ViewHolder();
      convertView = mInflater.inflate(R.layout.photo_editor_edited_image_item, null);

      holder.imageView = convertView.findViewById(R.id.imageView);

      convertView.setTag(holder);
    } else {
      holder = (ViewHolder) convertView.getTag();
    }

    // The item comes from the list given to the constructor; a null element would throw on
    // getThumbnail.
    EditedImageItem item = getItem(position);
    PhotoUtils.loadImageWithGlide(getContext(), holder.imageView, item.getThumbnail());

    return convertView;
  }

  private class ViewHolder {
    ImageView imageView;
  }
}
