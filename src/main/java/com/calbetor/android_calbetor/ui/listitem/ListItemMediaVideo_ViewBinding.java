/*
 * Extends the parent binding: the parent constructor binds the image view and its click handler,
 * then this one binds the required video player view. unbind clears the player field first and
 * then lets the parent clear its own state.
 */
package com.calbetor.android_calbetor.ui.listitem;

import android.view.View;

import butterknife.internal.Utils;

import com.calbetor.android_calbetor.R;
import com.calbetor.android_calbetor.ui.widget.TextureVideoPlayer;

public class ListItemMediaVideo_ViewBinding extends ListItemMedia_ViewBinding {
  /**
   * Kept apart from the parent's target so each level checks and clears its own reference.
   */
  private ListItemMediaVideo target;

  public ListItemMediaVideo_ViewBinding(ListItemMediaVideo target, View source) {
    super(target, source);

    this.target = target;

    target.mVideoPlayer = Utils.findRequiredViewAsType(source, R.id.video_view, "field 'mVideoPlayer'", TextureVideoPlayer.class);
  }

  @Override
  public void unbind() {
    ListItemMediaVideo target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mVideoPlayer = null;

    // Called after the video field is cleared; the parent then runs its own double-unbind check
    // against its own target.
    super.unbind();
  }
}
