/*
 * Connects ListItemFeedGenericMultiImage's view fields to the views of an inflated layout and
 * clears them again. The constructor first lets the parent binding run, then looks up each id in
 * source. A missing id makes the lookup fail, naming the quoted field, and findRequiredViewAsType
 * also casts the view to the given class. unbind works once: a second call finds target already
 * null and throws. It clears this class's fields before handing off to the parent binding.
 */
package com.calbetor.android_calbetor.ui.listitem;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.internal.Utils;

import com.calbetor.android_calbetor.R;

public class ListItemFeedGenericMultiImage_ViewBinding extends ListItemFeedGeneric_ViewBinding {
  private ListItemFeedGenericMultiImage target;

  public ListItemFeedGenericMultiImage_ViewBinding(ListItemFeedGenericMultiImage target,
      View source) {
    super(target, source);

    this.target = target;

    target.mImage1 = Utils.findRequiredViewAsType(source, R.id.feed_image_1, "field 'mImage1'", ImageView.class);
    target.mImage2 = Utils.findRequiredViewAsType(source, R.id.feed_image_2, "field 'mImage2'", ImageView.class);
    target.mImage3 = Utils.findRequiredViewAsType(source, R.id.feed_image_3, "field 'mImage3'", ImageView.class);
    target.mMoreContainer = Utils.findRequiredView(source, R.id.feed_more_container, "field 'mMoreContainer'");
    target.mMoreNumber = Utils.findRequiredViewAsType(source, R.id.feed_more_number, "field 'mMoreNumber'", TextView.class);
    target.mImageVideo2Container = Utils.findRequiredView(source, R.id.feed_image_video_2_area, "field 'mImageVideo2Container'");
    target.mTagPhotosLeftButton = Utils.findRequiredView(source, R.id.feed_tag_photo_left, "field 'mTagPhotosLeftButton'");
    target.mTagPhotosRightButton = Utils.findRequiredView(source, R.id.feed_tag_photo_right, "field 'mTagPhotosRightButton'");
  }

  @Override
  public void unbind() {
    ListItemFeedGenericMultiImage target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mImage1 = null;
    target.mImage2 = null;
    target.mImage3 = null;
    target.mMoreContainer = null;
    target.mMoreNumber = null;
    target.mImageVideo2Container = null;
    target.mTagPhotosLeftButton = null;
    target.mTagPhotosRightButton = null;

    super.unbind();
  }
}
