/*
 * Connects the loading fragment to its inflated layout. The constructor fills the four view fields
 * and routes debounced taps on try_again and cancel to the fragment's handlers, and unbind
 * reverses all of it. Every lookup is required, so a layout missing any of these ids fails at bind
 * time with a message naming the field or method.
 */
package com.calbetor.android_calbetor.ui.onboarding.intro.loading;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.calbetor.android_calbetor.R;

public class OnBoardingLoadingFragment_ViewBinding implements Unbinder {
  private OnBoardingLoadingFragment target;

  private View tryAgainView;

  private View cancelView;

  public OnBoardingLoadingFragment_ViewBinding(final OnBoardingLoadingFragment target,
      View source) {
    this.target = target;

    View view;
    target.mLoaderContainer = Utils.findRequiredView(source, R.id.loader_container, "field 'mLoaderContainer'");
    target.mInfoTextView = Utils.findRequiredViewAsType(source, R.id.info_text, "field 'mInfoTextView'", TextView.class);
    target.mInfoContainer = Utils.findRequiredView(source, R.id.info_container, "field 'mInfoContainer'");
    target.mLoader = Utils.findRequiredView(source, R.id.loader, "field 'mLoader'");
    view = Utils.findRequiredView(source, R.id.try_again, "method 'onTryAgainClicked'");
    tryAgainView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onTryAgainClicked();
      }
    });
    view = Utils.findRequiredView(source, R.id.cancel, "method 'onCancelClicked'");
    cancelView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onCancelClicked();
      }
    });
  }

  @Override
  public void unbind() {
    // The target is copied to a local before the field is cleared, so its view fields can still be
    // nulled; a second unbind throws.
    OnBoardingLoadingFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mLoaderContainer = null;
    target.mInfoTextView = null;
    target.mInfoContainer = null;
    target.mLoader = null;

    // Clearing the listeners removes the last references from these views back to the fragment.
    tryAgainView.setOnClickListener(null);
    tryAgainView = null;
    cancelView.setOnClickListener(null);
    cancelView = null;
  }
}
