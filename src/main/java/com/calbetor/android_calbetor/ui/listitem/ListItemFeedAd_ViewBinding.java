/*
 * Connects a ListItemFeedAd to its layout. The image is looked up optionally and may stay null,
 * while the content area and close button are required and get debounced click listeners that call
 * onItemSelected and onCloseSelected. unbind works once, nulling the image field and detaching
 * both listeners; a repeat call throws IllegalStateException.
 */
package com.calbetor.android_calbetor.ui.listitem;

import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.calbetor.android_calbetor.R;

public class ListItemFeedAd_ViewBinding implements Unbinder {
  private ListItemFeedAd target;

  private View viewContent;

  private View viewCloseButton;

  public ListItemFeedAd_ViewBinding(final ListItemFeedAd target, View source) {
    this.target = target;

    // An optional lookup leaves mImage null, without throwing, when the layout has no
    // ad_post_image. ListItemFeedAd.updateImage checks for that null.
    target.mImage = Utils.findOptionalViewAsType(source, R.id.ad_post_image, "field 'mImage'", ImageView.class);
    View view = Utils.findRequiredView(source, R.id.ad_post_content, "method 'onItemSelected'");
    viewContent = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onItemSelected();
      }
    });
    view = Utils.findRequiredView(source, R.id.ad_post_close_button, "method 'onCloseSelected'");
    viewCloseButton = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onCloseSelected();
      }
    });
  }

  @Override
  public void unbind() {
    ListItemFeedAd target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The target is cleared first, so a second unbind fails at the check above.
    this.target = null;

    target.mImage = null;

    viewContent.setOnClickListener(null);
    viewContent = null;
    viewCloseButton.setOnClickListener(null);
    viewCloseButton = null;
  }
}
