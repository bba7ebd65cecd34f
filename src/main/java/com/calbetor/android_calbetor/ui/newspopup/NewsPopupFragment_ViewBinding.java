/*
 * Wires NewsPopupFragment to its inflated layout. The constructor looks up each required view by
 * id, assigns it to the fragment's fields and attaches debounced click listeners that call
 * onCteButtonClicked and onDismissCrossClicked; unbind reverses this. A missing view or one of the
 * wrong type makes the lookup throw, with the quoted field description in the message.
 */
package com.calbetor.android_calbetor.ui.newspopup;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.calbetor.android_calbetor.R;

public class NewsPopupFragment_ViewBinding implements Unbinder {
  private NewsPopupFragment target;

  /**
   * Held so unbind can detach the listener from the same view it was set on.
   */
  private View actionButtonView;

  /**
   * The dismiss cross has no field in the fragment, so this is unbind's only handle on it.
   */
  private View dismissCrossView;

  @UiThread
  public NewsPopupFragment_ViewBinding(final NewsPopupFragment target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.news_popup_button, "field 'mActionButton' and method 'onCteButtonClicked'");
    target.mActionButton = Utils.castView(view, R.id.news_popup_button, "field 'mActionButton'", Button.class);
    actionButtonView = view;
    // The debouncing listener lets a rapid double tap trigger the handler only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onCteButtonClicked();
      }
    });
    target.mDescriptionTextView = Utils.findRequiredViewAsType(source, R.id.news_popup_description, "field 'mDescriptionTextView'", TextView.class);
    target.mImageView = Utils.findRequiredViewAsType(source, R.id.news_popup_image, "field 'mImageView'", ImageView.class);
    target.mSubtitleTextView = Utils.findRequiredViewAsType(source, R.id.news_popup_subtitle, "field 'mSubtitleTextView'", TextView.class);
    target.mTitleTextView = Utils.findRequiredViewAsType(source, R.id.news_popup_title, "field 'mTitleTextView'", TextView.class);
    target.mBackgroundView = Utils.findRequiredView(source, R.id.news_popup_background, "field 'mBackgroundView'");
    target.mContentView = Utils.findRequiredView(source, R.id.news_popup_content, "field 'mContentView'");
    target.mViewContainer = Utils.findRequiredView(source, R.id.container, "field 'mViewContainer'");
    view = Utils.findRequiredView(source, R.id.news_popup_dismiss_cross, "method 'onDismissCrossClicked'");
    dismissCrossView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onDismissCrossClicked();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    NewsPopupFragment target = this.target;
    // Clearing target first marks the binding as used, so a second unbind throws instead of
    // silently passing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mActionButton = null;
    target.mDescriptionTextView = null;
    target.mImageView = null;
    target.mSubtitleTextView = null;
    target.mTitleTextView = null;
    target.mBackgroundView = null;
    target.mContentView = null;
    target.mViewContainer = null;

    // Removing the listeners stops the views from holding the fragment through the anonymous
    // listeners.
    actionButtonView.setOnClickListener(null);
    actionButtonView = null;
    dismissCrossView.setOnClickListener(null);
    dismissCrossView = null;
  }
}
