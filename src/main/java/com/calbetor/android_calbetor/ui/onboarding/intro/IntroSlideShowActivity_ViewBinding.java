/*
 * ButterKnife binding that looks up the pager by id into the activity's field and clears that
 * field on unbind.
 */
package com.calbetor.android_calbetor.ui.onboarding.intro;

import android.support.v4.view.ViewPager;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.calbetor.android_calbetor.R;

public class IntroSlideShowActivity_ViewBinding implements Unbinder {
  private IntroSlideShowActivity target;

  public IntroSlideShowActivity_ViewBinding(IntroSlideShowActivity target, View source) {
    this.target = target;

    // Throws if the layout has no view with this id, or if the view found isn't a ViewPager.
    target.mViewPager = Utils.findRequiredViewAsType(source, R.id.pager, "field 'mViewPager'", ViewPager.class);
  }

  @Override
  public void unbind() {
    IntroSlideShowActivity target = this.target;
    // A second unbind throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mViewPager = null;
  }
}
