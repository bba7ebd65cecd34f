/*
 * Wires the finished fragment's start button. The constructor looks up the required view and
 * forwards debounced clicks to onStartClicked, and unbind drops both the listener and the fragment
 * reference.
 */
package com.calbetor.android_calbetor.ui.onboarding.intro.finished;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.calbetor.android_calbetor.R;

public class OnBoardingFinishedFragment_ViewBinding implements Unbinder {
  private OnBoardingFinishedFragment target;

  private View startButtonView;

  public OnBoardingFinishedFragment_ViewBinding(final OnBoardingFinishedFragment target,
      View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.start_button, "method 'onStartClicked'");
    startButtonView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onStartClicked();
      }
    });
  }

  @Override
  public void unbind() {
    // A second unbind throws, because the first one clears target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    target = null;

    startButtonView.setOnClickListener(null);
    startButtonView = null;
  }
}
