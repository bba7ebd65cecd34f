/*
 * Binds FullScreenAssetFragment's view fields to children of a root view, looked up by resource
 * id, and wires a debounced click on the image to the fragment's onImageClicked. The constructor
 * does every lookup at once and fails on any required id that is missing or has the wrong type.
 * unbind undoes this by clearing every field and the click listener, and it can succeed only once
 * per binding.
 */
package com.calbetor.android_calbetor.ui.assets.assetdetail;

import android.view.View;
import android.widget.TextView;
import android.widget.VideoView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.github.chrisbanes.photoview.PhotoView;
import com.calbetor.android_calbetor.R;

public class FullScreenAssetFragment_ViewBinding implements Unbinder {
  private FullScreenAssetFragment target;

  /**
   * Kept so that unbind can remove the click listener from the image view after the fragment's own
   * field has been nulled.
   */
  private View viewImage;

  public FullScreenAssetFragment_ViewBinding(final FullScreenAssetFragment target, View source) {
    this.target = target;

    View view;
    target.mLoader = Utils.findRequiredView(source, R.id.loader, "field 'mLoader'");
    // One view instance is both the PhotoView field and the click source, so it is found once and
    // then cast separately.
    view = Utils.findRequiredView(source, R.id.image, "field 'mImageView' and method 'onImageClicked'");
    target.mImageView = Utils.castView(view, R.id.image, "field 'mImageView'", PhotoView.class);
    viewImage = view;
    // DebouncingOnClickListener ignores clicks that follow too closely, so a burst of taps does
    // not call onImageClicked again and again.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onImageClicked();
      }
    });
    target.mDescriptionView = Utils.findRequiredViewAsType(source, R.id.description, "field 'mDescriptionView'", TextView.class);
    target.mDateView = Utils.findRequiredViewAsType(source, R.id.date, "field 'mDateView'", TextView.class);
    target.mTagsView = Utils.findRequiredViewAsType(source, R.id.tags, "field 'mTagsView'", TextView.class);
    target.mInfoOverlay = Utils.findRequiredView(source, R.id.info_overlay, "field 'mInfoOverlay'");
    target.mTagsSection = Utils.findRequiredView(source, R.id.tags_section, "field 'mTagsSection'");
    target.mContainer = Utils.findRequiredView(source, R.id.container, "field 'mContainer'");
    target.mVideoView = Utils.findRequiredViewAsType(source, R.id.video_view, "field 'mVideoView'", VideoView.class);
    target.mVideoLoader = Utils.findRequiredView(source, R.id.video_loader, "field 'mVideoLoader'");
  }

  @Override
  public void unbind() {
    FullScreenAssetFragment target = this.target;
    // A second unbind throws IllegalStateException because the first one nulled target; that null
    // also serves as the already-unbound flag.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mLoader = null;
    target.mImageView = null;
    target.mDescriptionView = null;
    target.mDateView = null;
    target.mTagsView = null;
    target.mInfoOverlay = null;
    target.mTagsSection = null;
    target.mContainer = null;
    target.mVideoView = null;
    target.mVideoLoader = null;

    // Removing the listener drops the anonymous class's reference to the fragment, which it
    // captured as the final target parameter.
    viewImage.setOnClickListener(null);
    viewImage = null;
  }
}
