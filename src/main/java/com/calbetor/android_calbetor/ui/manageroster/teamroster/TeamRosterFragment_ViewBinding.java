/*
 * ButterKnife binding for TeamRosterFragment. The constructor looks up each view by id in source
 * and assigns it to the fragment's fields, and unbind nulls them all.
 */
package com.calbetor.android_calbetor.ui.manageroster.teamroster;

import android.support.design.widget.FloatingActionButton;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.calbetor.android_calbetor.R;
import com.calbetor.android_calbetor.ui.widget.RosterInviteView;
import com.calbetor.android_calbetor.ui.widget.TeamActionBar;

public class TeamRosterFragment_ViewBinding implements Unbinder {
  private TeamRosterFragment target;

  public TeamRosterFragment_ViewBinding(TeamRosterFragment target, View source) {
    this.target = target;

    // findRequired* fails when the id is missing from the layout. The findOptional* lookups below
    // leave the field null instead, which matches the @Nullable fields.
    target.mContainer = Utils.findRequiredView(source, R.id.container, "field 'mContainer'");
    target.mSwitchViewModeFab = Utils.findRequiredViewAsType(source, R.id.fab_toogle_view, "field 'mSwitchViewModeFab'", FloatingActionButton.class);
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.list, "field 'mRecyclerView'", RecyclerView.class);
    target.mSwipeRefreshLayout = Utils.findRequiredViewAsType(source, R.id.ptr_layout, "field 'mSwipeRefreshLayout'", SwipeRefreshLayout.class);
    target.mLoader = Utils.findRequiredView(source, R.id.loader, "field 'mLoader'");
    target.mNotAvailableView = Utils.findRequiredViewAsType(source, R.id.not_available, "field 'mNotAvailableView'", TextView.class);
    target.mInviteView = Utils.findOptionalViewAsType(source, R.id.invite_roster_view, "field 'mInviteView'", RosterInviteView.class);
    target.mTeamActionBar = Utils.findOptionalViewAsType(source, R.id.team_action_bar, "field 'mTeamActionBar'", TeamActionBar.class);
  }

  @Override
  public void unbind() {
    TeamRosterFragment target = this.target;
    // A second unbind throws because target was cleared by the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mContainer = null;
    target.mSwitchViewModeFab = null;
    target.mRecyclerView = null;
    target.mSwipeRefreshLayout = null;
    target.mLoader = null;
    target.mNotAvailableView = null;
    target.mInviteView = null;
    target.mTeamActionBar = null;
  }
}
