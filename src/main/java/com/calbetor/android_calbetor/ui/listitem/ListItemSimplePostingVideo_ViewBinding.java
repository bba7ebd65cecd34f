/*
 * Adds the required video player view on top of the image binding. The superclass constructor runs
 * first and wires the delete button. unbind clears the player field before handing off to the
 * superclass. It keeps its own target reference, so a second call fails here before reaching the
 * parent.
 */
package com.calbetor.android_calbetor.ui.listitem;

import android.view.View;

import butterknife.internal.Utils;

import com.calbetor.android_calbetor.R;
import com.calbetor.android_calbetor.ui.widget.TextureVideoPlayer;

public class ListItemSimplePostingVideo_ViewBinding extends ListItemSimplePostingImage_ViewBinding {
  private ListItemSimplePostingVideo target;

  public ListItemSimplePostingVideo_ViewBinding(ListItemSimplePostingVideo target, View source) {
    super(target, source);

    this.target = target;

    target.mVideoPlayer = Utils.findRequiredViewAsType(source, R.id.video_view, "field 'mVideoPlayer'", TextureVideoPlayer.class);
  }

  @Override
  public void unbind() {
    ListItemSimplePostingVideo target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mVideoPlayer = null;

    super.unbind();
  }
}
