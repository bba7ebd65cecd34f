/*
 * Binds the fragment's sliding panel, calendar, refresh layout and create button to their layout
 * ids after the base bindings, wires the button's click to onAddEventClicked, and clears all of
 * them in unbind.
 */
package com.calbetor.android_calbetor.ui.schedule.teamschedule;

import android.support.design.widget.FloatingActionButton;
import android.support.v4.widget.SwipeRefreshLayout;
import android.view.View;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.prolificinteractive.materialcalendarview.MaterialCalendarView;
import com.calbetor.android_calbetor.R;
import com.calbetor.android_calbetor.ui.schedule.BaseScheduleFragment_ViewBinding;
import com.sothree.slidinguppanel.SlidingUpPanelLayout;

public class TeamScheduleFragment_ViewBinding extends BaseScheduleFragment_ViewBinding {
  private TeamScheduleFragment target;

  private View createEventView;

  public TeamScheduleFragment_ViewBinding(final TeamScheduleFragment target, View source) {
    super(target, source);

    this.target = target;

    View view;
    target.mSlidingLayout = Utils.findRequiredViewAsType(source, R.id.fragment_schedueles_sliding_layout, "field 'mSlidingLayout'", SlidingUpPanelLayout.class);
    target.mMaterialCalendarView = Utils.findRequiredViewAsType(source, R.id.fragment_schedules_calendar_view, "field 'mMaterialCalendarView'", MaterialCalendarView.class);
    target.mSwipeRefreshLayout = Utils.findRequiredViewAsType(source, R.id.ptr_layout, "field 'mSwipeRefreshLayout'", SwipeRefreshLayout.class);
    // A single lookup feeds both the button field and the click listener, and the view is kept so
    // unbind can detach the listener.
    view = Utils.findRequiredView(source, R.id.add_event, "field 'mCreateEventButton' and method 'onAddEventClicked'");
    target.mCreateEventButton = Utils.castView(view, R.id.add_event, "field 'mCreateEventButton'", FloatingActionButton.class);
    createEventView = view;
    // The debouncing listener drops rapid repeat clicks, so a double tap does not open event
    // creation twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onAddEventClicked();
      }
    });
  }

  @Override
  public void unbind() {
    TeamScheduleFragment target = this.target;
    // A second unbind throws, because target is cleared on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mSlidingLayout = null;
    target.mMaterialCalendarView = null;
    target.mSwipeRefreshLayout = null;
    target.mCreateEventButton = null;

    // The listener is removed so the detached button no longer calls back into the fragment.
    createEventView.setOnClickListener(null);
    createEventView = null;

    super.unbind();
  }
}
