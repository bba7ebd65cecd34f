/*
 * Connects ListItemMediaPicker's photo, selection indicator and video indicator to views found by
 * id under a source view, and clears them on unbind. No click handlers are attached, and every
 * lookup is required, so a missing id fails binding with the quoted field name.
 */
package com.calbetor.android_calbetor.ui.listitem;

import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.calbetor.android_calbetor.R;

public class ListItemMediaPicker_ViewBinding implements Unbinder {
  private ListItemMediaPicker target;

  public ListItemMediaPicker_ViewBinding(ListItemMediaPicker target, View source) {
    this.target = target;

    target.mPhoto = Utils.findRequiredViewAsType(source, R.id.photo, "field 'mPhoto'", ImageView.class);
    target.mSelectedIndicator = Utils.findRequiredView(source, R.id.selected_indicator, "field 'mSelectedIndicator'");
    target.mVideoIndicator = Utils.findRequiredView(source, R.id.video_indicator, "field 'mVideoIndicator'");
  }

  @Override
  public void unbind() {
    ListItemMediaPicker target = this.target;
    // A second unbind call throws here because the first one nulled the target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mPhoto = null;
    target.mSelectedIndicator = null;
    target.mVideoIndicator = null;
  }
}
