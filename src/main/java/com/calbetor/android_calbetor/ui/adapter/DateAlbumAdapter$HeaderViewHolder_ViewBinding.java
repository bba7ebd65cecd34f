/*
 * Connects the header TextView of DateAlbumAdapter's HeaderViewHolder to its view by resource id,
 * and unbind() clears that reference.
 */
package com.calbetor.android_calbetor.ui.adapter;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.calbetor.android_calbetor.R;

public class DateAlbumAdapter$HeaderViewHolder_ViewBinding implements Unbinder {
  private DateAlbumAdapter.HeaderViewHolder target;

  public DateAlbumAdapter$HeaderViewHolder_ViewBinding(DateAlbumAdapter.HeaderViewHolder target,
      View source) {
    this.target = target;

    target.mHeader = Utils.findRequiredViewAsType(source, R.id.list_item_photo_header, "field 'mHeader'", TextView.class);
  }

  @Override
  public void unbind() {
    DateAlbumAdapter.HeaderViewHolder target = this.target;
    // After the first call the target is null, so a repeated unbind throws instead of passing
    // silently.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mHeader = null;
  }
}
