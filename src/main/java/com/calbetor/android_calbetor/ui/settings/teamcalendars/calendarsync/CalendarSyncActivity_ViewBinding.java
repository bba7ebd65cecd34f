/*
 * ButterKnife binding that looks up the toolbar in the source view and assigns it to the activity.
 * unbind clears it again.
 */
package com.calbetor.android_calbetor.ui.settings.teamcalendars.calendarsync;

import android.support.v7.widget.Toolbar;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.calbetor.android_calbetor.R;

public class CalendarSyncActivity_ViewBinding implements Unbinder {
  private CalendarSyncActivity target;

  public CalendarSyncActivity_ViewBinding(CalendarSyncActivity target, View source) {
    this.target = target;

    // The lookup throws if the layout has no view with this id or if that view is not a Toolbar.
    target.mToolBar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'mToolBar'", Toolbar.class);
  }

  @Override
  public void unbind() {
    CalendarSyncActivity target = this.target;
    // Clearing target first makes a repeated unbind fail fast.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mToolBar = null;
  }
}
