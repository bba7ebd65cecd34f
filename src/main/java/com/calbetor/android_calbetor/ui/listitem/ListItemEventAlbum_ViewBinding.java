/*
 * Binds a ListItemEventAlbum to its layout. It looks up the cover image, count, title and date
 * views as required typed views and wires a debounced click on the album container to
 * onWholeAlbumClicked. unbind nulls those four fields, removes the container listener and, through
 * the null target check, refuses to run twice.
 */
package com.calbetor.android_calbetor.ui.listitem;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.calbetor.android_calbetor.R;

public class ListItemEventAlbum_ViewBinding implements Unbinder {
  private ListItemEventAlbum target;

  private View containerView;

  public ListItemEventAlbum_ViewBinding(final ListItemEventAlbum target, View source) {
    this.target = target;

    View view;
    // Any missing id or wrong view type throws here, so once binding succeeds updateViews can use
    // the fields without null checks.
    target.mCoverImage = Utils.findRequiredViewAsType(source, R.id.item_event_album_cover, "field 'mCoverImage'", ImageView.class);
    target.mCountText = Utils.findRequiredViewAsType(source, R.id.item_event_album_count, "field 'mCountText'", TextView.class);
    target.mLineOneText = Utils.findRequiredViewAsType(source, R.id.item_event_album_line1, "field 'mLineOneText'", TextView.class);
    target.mDateText = Utils.findRequiredViewAsType(source, R.id.item_event_album_date, "field 'mDateText'", TextView.class);
    view = Utils.findRequiredView(source, R.id.item_event_album_container, "method 'onWholeAlbumClicked'");
    // Saved so unbind can remove the listener; the target keeps no reference to the container.
    containerView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onWholeAlbumClicked();
      }
    });
  }

  @Override
  public void unbind() {
    ListItemEventAlbum target = this.target;
    // A second unbind throws instead of doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mCoverImage = null;
    target.mCountText = null;
    target.mLineOneText = null;
    target.mDateText = null;

    containerView.setOnClickListener(null);
    containerView = null;
  }
}
