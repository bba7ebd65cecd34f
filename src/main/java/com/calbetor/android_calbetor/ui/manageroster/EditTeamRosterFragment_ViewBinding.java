/*
 * Looks up the fragment's recycler view and progress bar by id in the given root view and assigns
 * them to the fragment's fields. unbind clears both fields and may run only once; a second call
 * throws IllegalStateException.
 */
package com.calbetor.android_calbetor.ui.manageroster;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ProgressBar;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.calbetor.android_calbetor.R;

public class EditTeamRosterFragment_ViewBinding implements Unbinder {
  private EditTeamRosterFragment target;

  public EditTeamRosterFragment_ViewBinding(EditTeamRosterFragment target, View source) {
    this.target = target;

    // findRequiredViewAsType throws when the id is missing or the view has another type.
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.fragment_edit_team_roster_recyclerview, "field 'mRecyclerView'", RecyclerView.class);
    target.mProgressBar = Utils.findRequiredViewAsType(source, R.id.fragment_edit_team_roster_progressbar, "field 'mProgressBar'", ProgressBar.class);
  }

  @Override
  public void unbind() {
    EditTeamRosterFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRecyclerView = null;
    target.mProgressBar = null;
  }
}
