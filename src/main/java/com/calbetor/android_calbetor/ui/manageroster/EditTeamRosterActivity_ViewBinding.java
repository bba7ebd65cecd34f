/*
 * Binds the activity's toolbar and badge button from the given root view and routes debounced
 * badge taps to onEditTeamRosterButtonClicked. unbind undoes this once: it clears the fields and
 * the listener, and a second call throws IllegalStateException.
 */
package com.calbetor.android_calbetor.ui.manageroster;

import android.support.v7.widget.Toolbar;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.calbetor.android_calbetor.R;
import com.calbetor.common.ui.BadgeTextView;

public class EditTeamRosterActivity_ViewBinding implements Unbinder {
  private EditTeamRosterActivity target;

  /**
   * Kept so unbind can remove the click listener after the target's field is cleared.
   */
  private View viewBulkInvitesBtn;

  public EditTeamRosterActivity_ViewBinding(final EditTeamRosterActivity target, View source) {
    this.target = target;

    View view;
    target.mToolBar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'mToolBar'", Toolbar.class);
    // findRequiredView throws when the id is missing from the layout. The message names both the
    // field and the method that depend on it.
    view = Utils.findRequiredView(source, R.id.edit_team_roster_bulkinvites_btn, "field 'mBulkInvitesBtn' and method 'onEditTeamRosterButtonClicked'");
    target.mBulkInvitesBtn = Utils.castView(view, R.id.edit_team_roster_bulkinvites_btn, "field 'mBulkInvitesBtn'", BadgeTextView.class);
    viewBulkInvitesBtn = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onEditTeamRosterButtonClicked();
      }
    });
  }

  @Override
  public void unbind() {
    EditTeamRosterActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mToolBar = null;
    target.mBulkInvitesBtn = null;

    viewBulkInvitesBtn.setOnClickListener(null);
    viewBulkInvitesBtn = null;
  }
}
