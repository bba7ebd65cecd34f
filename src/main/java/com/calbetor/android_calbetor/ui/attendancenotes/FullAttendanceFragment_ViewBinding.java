/*
 * Looks up the attendance fragment's views in a layout and assigns them to its fields, then clears
 * them again on unbind. Ten views are bound: six text views for the player and other attendance
 * groups, the toolbar, the list, a loader and a container.
 */
package com.calbetor.android_calbetor.ui.attendancenotes;

import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.calbetor.android_calbetor.R;

public class FullAttendanceFragment_ViewBinding implements Unbinder {
  private FullAttendanceFragment target;

  public FullAttendanceFragment_ViewBinding(FullAttendanceFragment target, View source) {
    this.target = target;

    // Each lookup throws if the id is missing from source or the view has the wrong type. The
    // quoted string names the field in that error message.
    target.mPlayersNotAttending = Utils.findRequiredViewAsType(source, R.id.players_not_attending, "field 'mPlayersNotAttending'", TextView.class);
    target.mPlayersAttending = Utils.findRequiredViewAsType(source, R.id.players_attending, "field 'mPlayersAttending'", TextView.class);
    target.mPlayersUndecided = Utils.findRequiredViewAsType(source, R.id.players_undecided, "field 'mPlayersUndecided'", TextView.class);
    target.mOthersNotAttending = Utils.findRequiredViewAsType(source, R.id.others_not_attending, "field 'mOthersNotAttending'", TextView.class);
    target.mOthersAttending = Utils.findRequiredViewAsType(source, R.id.others_attending, "field 'mOthersAttending'", TextView.class);
    target.mOthersUndecided = Utils.findRequiredViewAsType(source, R.id.others_undecided, "field 'mOthersUndecided'", TextView.class);
    target.mToolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'mToolbar'", Toolbar.class);
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.list, "field 'mRecyclerView'", RecyclerView.class);
    target.mLoader = Utils.findRequiredView(source, R.id.loader, "field 'mLoader'");
    target.mContainer = Utils.findRequiredView(source, R.id.container, "field 'mContainer'");
  }

  @Override
  public void unbind() {
    FullAttendanceFragment target = this.target;
    // unbind may run only once: a second call throws. target is cleared first, so this binding no
    // longer holds the fragment.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields drops the fragment's references to the views it was bound to.
    target.mPlayersNotAttending = null;
    target.mPlayersAttending = null;
    target.mPlayersUndecided = null;
    target.mOthersNotAttending = null;
    target.mOthersAttending = null;
    target.mOthersUndecided = null;
    target.mToolbar = null;
    target.mRecyclerView = null;
    target.mLoader = null;
    target.mContainer = null;
  }
}
