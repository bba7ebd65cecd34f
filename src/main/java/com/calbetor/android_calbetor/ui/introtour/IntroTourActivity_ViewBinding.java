/*
 * Binds the IntroTourActivity's pager, page indicator and two buttons by id under a root view, and
 * sends button clicks to onSkip and onNext. The button views are kept here so that unbind can
 * remove those listeners and then null every bound field. A second unbind throws.
 */
package com.calbetor.android_calbetor.ui.introtour;

import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.Button;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.calbetor.android_calbetor.R;
import com.calbetor.android_calbetor.ui.widget.InkPageIndicator;

public class IntroTourActivity_ViewBinding implements Unbinder {
  private IntroTourActivity target;

  private View skipView;

  private View nextView;

  public IntroTourActivity_ViewBinding(final IntroTourActivity target, View source) {
    this.target = target;

    View view;
    target.mIntroPager = Utils.findRequiredViewAsType(source, R.id.intro_tour_pager, "field 'mIntroPager'", ViewPager.class);
    target.mInkPageIndicator = Utils.findRequiredViewAsType(source, R.id.intro_tour_page_indicator, "field 'mInkPageIndicator'", InkPageIndicator.class);
    // The message names both the field and the click method, because this one view serves both.
    view = Utils.findRequiredView(source, R.id.btn_skip, "field 'skipButton' and method 'onSkip'");
    target.skipButton = Utils.castView(view, R.id.btn_skip, "field 'skipButton'", Button.class);
    skipView = view;
    // A debouncing listener is used so that rapid repeated taps are ignored rather than each
    // calling onSkip.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onSkip();
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_next, "field 'nextButton' and method 'onNext'");
    target.nextButton = Utils.castView(view, R.id.btn_next, "field 'nextButton'", Button.class);
    nextView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onNext();
      }
    });
  }

  @Override
  public void unbind() {
    IntroTourActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mIntroPager = null;
    target.mInkPageIndicator = null;
    target.skipButton = null;
    target.nextButton = null;

    // Listeners are removed before the references are dropped, so a later tap cannot call into the
    // old activity.
    skipView.setOnClickListener(null);
    skipView = null;
    nextView.setOnClickListener(null);
    nextView = null;
  }
}
