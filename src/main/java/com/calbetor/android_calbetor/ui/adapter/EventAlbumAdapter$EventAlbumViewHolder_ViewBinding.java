/*
 * Connects EventAlbumViewHolder's cover ImageView and its count, title-line and date TextViews to
 * the row's views by resource id. Each lookup raises an error naming the field if the view is
 * absent or has the wrong type. unbind() releases all four.
 */
package com.calbetor.android_calbetor.ui.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.calbetor.android_calbetor.R;

public class EventAlbumAdapter$EventAlbumViewHolder_ViewBinding implements Unbinder {
  private EventAlbumAdapter.EventAlbumViewHolder target;

  public EventAlbumAdapter$EventAlbumViewHolder_ViewBinding(
      EventAlbumAdapter.EventAlbumViewHolder target, View source) {
    this.target = target;

    target.mCoverImage = Utils.findRequiredViewAsType(source, R.id.item_event_album_cover, "field 'mCoverImage'", ImageView.class);
    target.mCountText = Utils.findRequiredViewAsType(source, R.id.item_event_album_count, "field 'mCountText'", TextView.class);
    target.mLineOneText = Utils.findRequiredViewAsType(source, R.id.item_event_album_line1, "field 'mLineOneText'", TextView.class);
    target.mDateText = Utils.findRequiredViewAsType(source, R.id.item_event_album_date, "field 'mDateText'", TextView.class);
  }

  @Override
  public void unbind() {
    EventAlbumAdapter.EventAlbumViewHolder target = this.target;
    // A second unbind throws, because the first call already cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // All four fields are nulled so the holder no longer refers to the row's views.
    target.mCoverImage = null;
    target.mCountText = null;
    target.mLineOneText = null;
    target.mDateText = null;
  }
}
