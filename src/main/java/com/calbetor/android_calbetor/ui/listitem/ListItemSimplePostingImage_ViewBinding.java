/*
 * Connects a ListItemSimplePostingImage to its views. The image view is looked up as optional, so
 * a layout without one leaves mImage null and refreshImage skips drawing. The delete view is
 * required and gets a debounced click listener that calls onDeletePhotoClicked. unbind clears the
 * field and detaches that listener, and the video binding subclass calls it last.
 */
package com.calbetor.android_calbetor.ui.listitem;

import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.calbetor.android_calbetor.R;

public class ListItemSimplePostingImage_ViewBinding implements Unbinder {
  private ListItemSimplePostingImage target;

  private View deletePhotoView;

  public ListItemSimplePostingImage_ViewBinding(final ListItemSimplePostingImage target,
      View source) {
    this.target = target;

    View view;
    // Returns null instead of throwing when the layout has no image id, as with a video tile
    // layout.
    target.mImage = Utils.findOptionalViewAsType(source, R.id.image, "field 'mImage'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.delete_photo, "method 'onDeletePhotoClicked'");
    deletePhotoView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onDeletePhotoClicked();
      }
    });
  }

  @Override
  public void unbind() {
    ListItemSimplePostingImage target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mImage = null;

    deletePhotoView.setOnClickListener(null);
    deletePhotoView = null;
  }
}
