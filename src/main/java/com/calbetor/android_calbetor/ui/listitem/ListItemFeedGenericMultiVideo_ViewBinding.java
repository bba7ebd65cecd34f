/*
 * Binds ListItemFeedGenericMultiVideo's own view fields after the parent binding has filled the
 * multi-image ones, and clears them again on unbind.
 */
package com.calbetor.android_calbetor.ui.listitem;

import android.view.View;
import android.widget.TextView;

import butterknife.internal.Utils;

import com.google.android.youtube.player.YouTubeThumbnailView;
import com.calbetor.android_calbetor.R;

public class ListItemFeedGenericMultiVideo_ViewBinding extends ListItemFeedGenericMultiImage_ViewBinding {
  private ListItemFeedGenericMultiVideo target;

  public ListItemFeedGenericMultiVideo_ViewBinding(ListItemFeedGenericMultiVideo target,
      View source) {
    // The parent constructor runs first. It sets the parent's fields, including the parent's
    // copies of the overlay, its count text, the shared area and the tag buttons.
    super(target, source);

    this.target = target;

    target.mVideo1Container = Utils.findRequiredView(source, R.id.feed_video_1, "field 'mVideo1Container'");
    target.mVideo2Container = Utils.findRequiredView(source, R.id.feed_video_2, "field 'mVideo2Container'");
    target.mVideo3Container = Utils.findRequiredView(source, R.id.feed_video_3, "field 'mVideo3Container'");
    target.mThumb1 = Utils.findRequiredViewAsType(source, R.id.feed_thumbnail_1, "field 'mThumb1'", YouTubeThumbnailView.class);
    target.mThumb2 = Utils.findRequiredViewAsType(source, R.id.feed_thumbnail_2, "field 'mThumb2'", YouTubeThumbnailView.class);
    target.mThumb3 = Utils.findRequiredViewAsType(source, R.id.feed_thumbnail_3, "field 'mThumb3'", YouTubeThumbnailView.class);
    // Because target has the subclass type, these assignments reach the subclass's same-named
    // fields, which hide the parent's. Without them the subclass copies would stay null even
    // though the parent copies are set.
    target.mMoreContainer = Utils.findRequiredView(source, R.id.feed_more_container, "field 'mMoreContainer'");
    target.mMoreNumber = Utils.findRequiredViewAsType(source, R.id.feed_more_number, "field 'mMoreNumber'", TextView.class);
    target.mImageVideo2Container = Utils.findRequiredView(source, R.id.feed_image_video_2_area, "field 'mImageVideo2Container'");
    target.mTagPhotosLeftButton = Utils.findRequiredView(source, R.id.feed_tag_photo_left, "field 'mTagPhotosLeftButton'");
    target.mTagPhotosRightButton = Utils.findRequiredView(source, R.id.feed_tag_photo_right, "field 'mTagPhotosRightButton'");
  }

  @Override
  public void unbind() {
    ListItemFeedGenericMultiVideo target = this.target;
    // A second unbind finds target null and throws. The subclass's fields are cleared first, then
    // super.unbind clears the parent's, including mImage1 to mImage3 and the parent's same-named
    // copies.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mVideo1Container = null;
    target.mVideo2Container = null;
    target.mVideo3Container = null;
    target.mThumb1 = null;
    target.mThumb2 = null;
    target.mThumb3 = null;
    target.mMoreContainer = null;
    target.mMoreNumber = null;
    target.mImageVideo2Container = null;
    target.mTagPhotosLeftButton = null;
    target.mTagPhotosRightButton = null;

    super.unbind();
  }
}
