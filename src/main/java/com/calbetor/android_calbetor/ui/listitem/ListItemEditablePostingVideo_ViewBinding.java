/*
 * Binds the video row. It first runs the photo row binding on the same target and source, then
 * looks up the required video player view, stores it in mVideoPlayer and routes its clicks to
 * onVideoClicked. unbind clears the video binding first and then calls the parent's unbind, so the
 * parent's single-use guard still applies.
 */
package com.calbetor.android_calbetor.ui.listitem;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.calbetor.android_calbetor.R;
import com.calbetor.android_calbetor.ui.widget.TextureVideoPlayer;

public class ListItemEditablePostingVideo_ViewBinding extends ListItemEditablePostingImage_ViewBinding {
  /**
   * Held separately from the parent's target because it has the subclass type needed for
   * mVideoPlayer and onVideoClicked.
   */
  private ListItemEditablePostingVideo target;

  private View videoView;

  public ListItemEditablePostingVideo_ViewBinding(final ListItemEditablePostingVideo target,
      View source) {
    super(target, source);

    this.target = target;

    View view;
    // One lookup serves both the field and the click handler, so a missing video_view throws with
    // both named in the message.
    view = Utils.findRequiredView(source, R.id.video_view, "field 'mVideoPlayer' and method 'onVideoClicked'");
    target.mVideoPlayer = Utils.castView(view, R.id.video_view, "field 'mVideoPlayer'", TextureVideoPlayer.class);
    videoView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onVideoClicked();
      }
    });
  }

  @Override
  public void unbind() {
    ListItemEditablePostingVideo target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mVideoPlayer = null;

    videoView.setOnClickListener(null);
    videoView = null;

    super.unbind();
  }
}
