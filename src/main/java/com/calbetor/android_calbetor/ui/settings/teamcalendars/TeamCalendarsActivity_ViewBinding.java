/*
 * ButterKnife binding that finds the toolbar in the given view and assigns it to the activity.
 * unbind clears it again.
 */
package com.calbetor.android_calbetor.ui.settings.teamcalendars;

import android.support.v7.widget.Toolbar;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.calbetor.android_calbetor.R;

public class TeamCalendarsActivity_ViewBinding implements Unbinder {
  private TeamCalendarsActivity target;

  public TeamCalendarsActivity_ViewBinding(TeamCalendarsActivity target, View source) {
    this.target = target;

    // The lookup throws if the layout lacks this id or the view is not a Toolbar.
    target.mToolBar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'mToolBar'", Toolbar.class);
  }

  @Override
  public void unbind() {
    TeamCalendarsActivity target = this.target;
    // A second unbind call fails, because target was cleared by the first one.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mToolBar = null;
  }
}
