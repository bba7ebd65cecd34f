/*
 * ButterKnife binding for the fragment. It assigns the list, the loader, the team name and the
 * switch button to their fields, and routes clicks on the switch button to onSwitchTeamsClicked
 * through a debouncing listener. unbind clears the fields, detaches the listener, and refuses to
 * run twice. The switch view is kept in its own field so the listener can still be removed after
 * the target's fields are cleared.
 */
package com.calbetor.android_calbetor.ui.settings.permissions;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.calbetor.android_calbetor.R;

public class UserPermissionsFragment_ViewBinding implements Unbinder {
  private UserPermissionsFragment target;

  /**
   * Kept separately because unbind nulls target.mSwitchTeamButton before it removes the listener.
   */
  private View switchTeamView;

  public UserPermissionsFragment_ViewBinding(final UserPermissionsFragment target, View source) {
    this.target = target;

    View view;
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.list, "field 'mRecyclerView'", RecyclerView.class);
    target.mLoader = Utils.findRequiredView(source, R.id.loader, "field 'mLoader'");
    target.mSelectedTeamName = Utils.findRequiredViewAsType(source, R.id.team_name, "field 'mSelectedTeamName'", TextView.class);
    // The description names both the field and the method, so the error for a missing view
    // explains what needed it.
    view = Utils.findRequiredView(source, R.id.switch_team, "field 'mSwitchTeamButton' and method 'onSwitchTeamsClicked'");
    target.mSwitchTeamButton = view;
    switchTeamView = view;
    // DebouncingOnClickListener drops a rapid second click, which keeps a double tap from
    // launching the team picker twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onSwitchTeamsClicked();
      }
    });
  }

  @Override
  public void unbind() {
    UserPermissionsFragment target = this.target;
    // A second unbind throws, because the target was already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRecyclerView = null;
    target.mLoader = null;
    target.mSelectedTeamName = null;
    target.mSwitchTeamButton = null;

    // Removing the listener means the view no longer holds the fragment through the anonymous
    // class after unbinding.
    switchTeamView.setOnClickListener(null);
    switchTeamView = null;
  }
}
