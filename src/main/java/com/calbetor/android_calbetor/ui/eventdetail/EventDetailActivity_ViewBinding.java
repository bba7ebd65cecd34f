/*
 * Looks up each required view in source by id and assigns it to the matching activity field,
 * throwing if one is missing or of the wrong type. It also wires overflow icon clicks to
 * onOverflowMenuClicked. unbind reverses this: it clears every field and the click listener, and
 * it may be called only once.
 */
package com.calbetor.android_calbetor.ui.eventdetail;

import android.support.design.widget.AppBarLayout;
import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.calbetor.android_calbetor.R;

public class EventDetailActivity_ViewBinding implements Unbinder {
  private EventDetailActivity target;

  private View overflowIconView;

  public EventDetailActivity_ViewBinding(final EventDetailActivity target, View source) {
    this.target = target;

    View view;
    // The description string names the field, and appears in the exception raised when the view is
    // missing or of the wrong type.
    target.mToolBar = Utils.findRequiredViewAsType(source, R.id.anim_toolbar, "field 'mToolBar'", Toolbar.class);
    target.mAppBarLayout = Utils.findRequiredViewAsType(source, R.id.appbar, "field 'mAppBarLayout'", AppBarLayout.class);
    target.mViewPager = Utils.findRequiredViewAsType(source, R.id.pager, "field 'mViewPager'", ViewPager.class);
    target.mTabLayout = Utils.findRequiredViewAsType(source, R.id.tabs, "field 'mTabLayout'", TabLayout.class);
    target.mToolbarTitle = Utils.findRequiredViewAsType(source, R.id.toolbar_title, "field 'mToolbarTitle'", TextView.class);
    target.mRootView = Utils.findRequiredView(source, R.id.container, "field 'mRootView'");
    view = Utils.findRequiredView(source, R.id.event_detail_overflow_icon, "field 'mOverflowIcon' and method 'onOverflowMenuClicked'");
    target.mOverflowIcon = view;
    overflowIconView = view;
    // ButterKnife's debouncing listener ignores further clicks until the main thread has run once
    // more, so a double tap calls onOverflowMenuClicked only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onOverflowMenuClicked(clickedView);
      }
    });
    target.mLoadingView = Utils.findRequiredView(source, R.id.loading, "field 'mLoadingView'");
  }

  @Override
  public void unbind() {
    EventDetailActivity target = this.target;
    // A second unbind throws, because target was already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mToolBar = null;
    target.mAppBarLayout = null;
    target.mViewPager = null;
    target.mTabLayout = null;
    target.mToolbarTitle = null;
    target.mRootView = null;
    target.mOverflowIcon = null;
    target.mLoadingView = null;

    // Removes the listener so the view no longer holds the activity through it.
    overflowIconView.setOnClickListener(null);
    overflowIconView = null;
  }
}
