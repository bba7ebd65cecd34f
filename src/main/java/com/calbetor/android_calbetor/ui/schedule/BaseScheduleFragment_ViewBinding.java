/*
 * Looks up the schedule list's five views in an inflated layout, stores them in the target
 * BaseScheduleFragment's fields, and clears those fields again on unbind. The constructor fails if
 * any id is missing. It also fails if one of the four typed fields finds a view of another type.
 * unbind may run only once.
 */
package com.calbetor.android_calbetor.ui.schedule;

import android.support.design.widget.CoordinatorLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.pnikosis.materialishprogress.ProgressWheel;
import com.calbetor.android_calbetor.R;

public class BaseScheduleFragment_ViewBinding implements Unbinder {
  private BaseScheduleFragment target;

  public BaseScheduleFragment_ViewBinding(BaseScheduleFragment target, View source) {
    this.target = target;

    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.list, "field 'mRecyclerView'", RecyclerView.class);
    target.mLoader = Utils.findRequiredViewAsType(source, R.id.loader, "field 'mLoader'", ProgressWheel.class);
    // mViewContainer is kept as a plain View, so any view type with that id is accepted.
    target.mViewContainer = Utils.findRequiredView(source, R.id.container, "field 'mViewContainer'");
    target.mEmptyStateView = Utils.findRequiredViewAsType(source, R.id.empty_view, "field 'mEmptyStateView'", TextView.class);
    target.mCoordinatorLayout = Utils.findRequiredViewAsType(source, R.id.schedule_coordinator_layout, "field 'mCoordinatorLayout'", CoordinatorLayout.class);
  }

  @Override
  public void unbind() {
    BaseScheduleFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRecyclerView = null;
    target.mLoader = null;
    target.mViewContainer = null;
    target.mEmptyStateView = null;
    target.mCoordinatorLayout = null;
  }
}
