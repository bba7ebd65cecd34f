/*
 * Binds ScheduleNavigationFragment's seven view fields from an inflated layout. It routes clicks
 * on the add-event button to onAddEventClicked and clicks on the calendar icon to
 * onCalendarIconClicked. The constructor fails if a required id is missing or a view has the wrong
 * type. unbind clears the fields and both click listeners and may run only once.
 */
package com.calbetor.android_calbetor.ui.schedule.familyschedule;

import android.support.design.widget.CoordinatorLayout;
import android.support.design.widget.FloatingActionButton;
import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.support.v4.widget.SwipeRefreshLayout;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.prolificinteractive.materialcalendarview.MaterialCalendarView;
import com.calbetor.android_calbetor.R;
import com.sothree.slidinguppanel.SlidingUpPanelLayout;

public class ScheduleNavigationFragment_ViewBinding implements Unbinder {
  private ScheduleNavigationFragment target;

  /**
   * Held only so unbind can remove the click listener set on it.
   */
  private View addEventView;

  /**
   * The calendar icon has no field on the fragment; this reference exists only for unbind.
   */
  private View calendarIconView;

  public ScheduleNavigationFragment_ViewBinding(final ScheduleNavigationFragment target, View source) {
    this.target = target;

    target.mSlidingLayout = Utils.findRequiredViewAsType(source, R.id.fragment_schedueles_sliding_layout, "field 'mSlidingLayout'", SlidingUpPanelLayout.class);
    target.mMaterialCalendarView = Utils.findRequiredViewAsType(source, R.id.fragment_schedules_calendar_view, "field 'mMaterialCalendarView'", MaterialCalendarView.class);
    target.mSwipeRefreshLayout = Utils.findRequiredViewAsType(source, R.id.fragment_schedule_navigation_swipelyt, "field 'mSwipeRefreshLayout'", SwipeRefreshLayout.class);
    target.mCoordinatorLayout = Utils.findRequiredViewAsType(source, R.id.fragment_schedule_navigation_container, "field 'mCoordinatorLayout'", CoordinatorLayout.class);
    // One lookup serves both the button field and its click handler, so castView checks the type
    // of the same view that receives the listener.
    View view = Utils.findRequiredView(source, R.id.fragment_schedule_navigation_add_event, "field 'mCreateEventButton' and method 'onAddEventClicked'");
    target.mCreateEventButton = Utils.castView(view, R.id.fragment_schedule_navigation_add_event, "field 'mCreateEventButton'", FloatingActionButton.class);
    addEventView = view;
    // DebouncingOnClickListener drops further clicks until the main thread has run its queued
    // re-enable, so a quick double tap calls onAddEventClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onAddEventClicked();
      }
    });
    target.mViewPager = Utils.findRequiredViewAsType(source, R.id.fragment_schedule_navigation_pagers, "field 'mViewPager'", ViewPager.class);
    target.mTabLayout = Utils.findRequiredViewAsType(source, R.id.fragment_schedule_navigation_tabs, "field 'mTabLayout'", TabLayout.class);
    view = Utils.findRequiredView(source, R.id.fragment_shcedule_navigation_calendar_icon, "method 'onCalendarIconClicked'");
    calendarIconView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onCalendarIconClicked();
      }
    });
  }

  @Override
  public void unbind() {
    ScheduleNavigationFragment target = this.target;
    // A second unbind throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mSlidingLayout = null;
    target.mMaterialCalendarView = null;
    target.mSwipeRefreshLayout = null;
    target.mCoordinatorLayout = null;
    target.mCreateEventButton = null;
    target.mViewPager = null;
    target.mTabLayout = null;

    // Removing the listeners keeps the views from calling into a fragment whose bindings are gone.
    addEventView.setOnClickListener(null);
    addEventView = null;
    calendarIconView.setOnClickListener(null);
    calendarIconView = null;
  }
}
