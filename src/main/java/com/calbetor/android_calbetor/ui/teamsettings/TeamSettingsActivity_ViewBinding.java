/*
 * Binds the activity's toolbar, title and save button fields to views found by id, and clears them
 * again on unbind.
 */
package com.calbetor.android_calbetor.ui.teamsettings;

import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.calbetor.android_calbetor.R;
import com.calbetor.common.ui.ProgressButton;

public class TeamSettingsActivity_ViewBinding implements Unbinder {
  private TeamSettingsActivity target;

  public TeamSettingsActivity_ViewBinding(TeamSettingsActivity target, View source) {
    this.target = target;

    // Each lookup throws if the view is missing or has another type, and the quoted text names the
    // field in that error.
    target.mToolBar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'mToolBar'", Toolbar.class);
    target.mTitle = Utils.findRequiredViewAsType(source, R.id.title, "field 'mTitle'", TextView.class);
    target.mSaveBtn = Utils.findRequiredViewAsType(source, R.id.team_settings_save_changes_btn, "field 'mSaveBtn'", ProgressButton.class);
  }

  @Override
  public void unbind() {
    TeamSettingsActivity target = this.target;
    // A second unbind call throws rather than silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mToolBar = null;
    target.mTitle = null;
    target.mSaveBtn = null;
  }
}
