/*
 * Finds the image view and the video marker for a ListItemPhoto inside source and assigns them to
 * its fields. unbind sets them back to null, and it may run only once.
 */
package com.calbetor.android_calbetor.ui.listitem;

import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.calbetor.android_calbetor.R;

public class ListItemPhoto_ViewBinding implements Unbinder {
  private ListItemPhoto target;

  public ListItemPhoto_ViewBinding(ListItemPhoto target, View source) {
    this.target = target;

    target.mPhoto = Utils.findRequiredViewAsType(source, R.id.photo, "field 'mPhoto'", ImageView.class);
    target.mVideoIndicator = Utils.findRequiredView(source, R.id.video_indicator, "field 'mVideoIndicator'");
  }

  @Override
  public void unbind() {
    ListItemPhoto target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target first means a second unbind call fails with the exception above.
    this.target = null;

    target.mPhoto = null;
    target.mVideoIndicator = null;
  }
}
