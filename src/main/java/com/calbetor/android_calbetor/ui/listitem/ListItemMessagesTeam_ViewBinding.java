/*
 * Binder for ListItemMessagesTeam. The constructor finds the logo, name, unread-count and
 * selection views in source and assigns them, and unbind sets them back to null. No click
 * listeners are set, so there is nothing else to detach.
 */
package com.calbetor.android_calbetor.ui.listitem;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.calbetor.android_calbetor.R;
import com.calbetor.android_calbetor.ui.widget.TeamLogoCircleView;

public class ListItemMessagesTeam_ViewBinding implements Unbinder {
  private ListItemMessagesTeam target;

  public ListItemMessagesTeam_ViewBinding(ListItemMessagesTeam target, View source) {
    this.target = target;

    // Each lookup throws if the id is absent or the view has another type; the logo view must be a
    // TeamLogoCircleView.
    target.mLogo = Utils.findRequiredViewAsType(source, R.id.messages_team_logo, "field 'mLogo'", TeamLogoCircleView.class);
    target.mName = Utils.findRequiredViewAsType(source, R.id.messages_team_name, "field 'mName'", TextView.class);
    target.mMessageCount = Utils.findRequiredViewAsType(source, R.id.messages_team_unread_count, "field 'mMessageCount'", TextView.class);
    // mTeamSelected is a plain View, so no type check is made for it.
    target.mTeamSelected = Utils.findRequiredView(source, R.id.messages_team_selected, "field 'mTeamSelected'");
  }

  @Override
  public void unbind() {
    ListItemMessagesTeam target = this.target;
    // A second unbind throws instead of clearing the fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mLogo = null;
    target.mName = null;
    target.mMessageCount = null;
    target.mTeamSelected = null;
  }
}
