/*
 * Adds the video player binding for the video variant of the generic feed item. The constructor
 * first runs the parent binding, then binds the player view and routes its debounced clicks to the
 * target's video click handler. unbind clears this level before handing off to the parent.
 */
package com.calbetor.android_calbetor.ui.listitem;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.calbetor.android_calbetor.R;
import com.calbetor.android_calbetor.ui.widget.TextureVideoPlayer;

public class ListItemFeedGenericVideo_ViewBinding extends ListItemFeedGeneric_ViewBinding {
  private ListItemFeedGenericVideo target;

  private View videoView;

  public ListItemFeedGenericVideo_ViewBinding(final ListItemFeedGenericVideo target, View source) {
    // Parent bindings run first, so every base field and listener is set before the video view is
    // added.
    super(target, source);

    this.target = target;

    View view;
    // findRequiredView throws when the id is missing from the layout, and the quoted text is used
    // in that error message.
    view = Utils.findRequiredView(source, R.id.video_view, "field 'mVideoPlayer' and method 'onVideClicked'");
    target.mVideoPlayer = Utils.castView(view, R.id.video_view, "field 'mVideoPlayer'", TextureVideoPlayer.class);
    videoView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onVideClicked();
      }
    });
  }

  @Override
  public void unbind() {
    ListItemFeedGenericVideo target = this.target;
    // A second unbind call throws here instead of dereferencing views that were already released.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mVideoPlayer = null;

    videoView.setOnClickListener(null);
    videoView = null;

    // The parent clears its own target reference and listeners last, so its own double-unbind
    // check also applies.
    super.unbind();
  }
}
