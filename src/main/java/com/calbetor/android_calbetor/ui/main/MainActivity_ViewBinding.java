/*
 * Binds MainActivity's three view fields from the inflated layout and clears them on unbind. Each
 * lookup is required, so a layout lacking one of these ids fails at bind time, and a second unbind
 * throws IllegalStateException.
 */
package com.calbetor.android_calbetor.ui.main;

import android.support.v4.view.ViewPager;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.aurelhubert.ahbottomnavigation.AHBottomNavigation;
import com.calbetor.android_calbetor.R;

public class MainActivity_ViewBinding implements Unbinder {
  private MainActivity target;

  public MainActivity_ViewBinding(MainActivity target, View source) {
    this.target = target;

    target.mBottomNavigation = Utils.findRequiredViewAsType(source, R.id.bottom_navigation, "field 'mBottomNavigation'", AHBottomNavigation.class);
    target.mRootView = Utils.findRequiredView(source, R.id.coordinatorLayout, "field 'mRootView'");
    target.mViewPager = Utils.findRequiredViewAsType(source, R.id.main_fragment_view_pager, "field 'mViewPager'", ViewPager.class);
  }

  @Override
  public void unbind() {
    MainActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target first makes any later unbind fail the check above.
    this.target = null;

    target.mBottomNavigation = null;
    target.mRootView = null;
    target.mViewPager = null;
  }
}
