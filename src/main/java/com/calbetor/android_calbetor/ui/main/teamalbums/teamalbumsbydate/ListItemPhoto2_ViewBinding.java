/*
 * Connects a ListItemPhoto2 to its child views. The constructor looks up the photo, the video
 * indicator and the container by id in source, throwing if any is missing, and sends container
 * clicks to onPhotoClicked. unbind reverses this exactly once, clearing the fields and the click
 * listener.
 */
package com.calbetor.android_calbetor.ui.main.teamalbums.teamalbumsbydate;

import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.calbetor.android_calbetor.R;

public class ListItemPhoto2_ViewBinding implements Unbinder {
  private ListItemPhoto2 target;

  private View containerView;

  public ListItemPhoto2_ViewBinding(ListItemPhoto2 target, View source) {
    this.target = target;

    target.mPhoto = Utils.findRequiredViewAsType(source, R.id.list_item_photo_photo, "field 'mPhoto'", ImageView.class);
    target.mVideoIndicator = Utils.findRequiredView(source, R.id.list_item_photo_video_indicator, "field 'mVideoIndicator'");
    containerView = Utils.findRequiredView(source, R.id.list_item_photo_container, "method 'onPhotoClicked'");
    // ButterKnife's debouncing listener filters rapid repeated clicks before calling
    // onPhotoClicked.
    containerView.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onPhotoClicked();
      }
    });
  }

  @Override
  public void unbind() {
    ListItemPhoto2 target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target first means a second unbind fails fast with the exception above.
    this.target = null;

    target.mPhoto = null;
    target.mVideoIndicator = null;

    // Removing the listener drops its reference to the target view, and the container reference is
    // then released too.
    containerView.setOnClickListener(null);
    containerView = null;
  }
}
