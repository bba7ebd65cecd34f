/*
 * Connects a ListItemActionCardTeamInvite to its layout. The constructor looks up three text
 * views, two buttons and the roster progress view by id and writes each into the target's fields.
 * It routes the two button taps to the target's click handlers. The binder keeps the two tapped
 * views so unbind can detach their listeners after nulling the target's fields. unbind may run
 * once; a second call throws because target is already null.
 */
package com.calbetor.android_calbetor.ui.listitem;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.calbetor.android_calbetor.R;
import com.calbetor.android_calbetor.ui.widget.InviteProgressView;

public class ListItemActionCardTeamInvite_ViewBinding implements Unbinder {
  private ListItemActionCardTeamInvite target;

  private View negativeButtonView;

  private View positiveButtonView;

  public ListItemActionCardTeamInvite_ViewBinding(final ListItemActionCardTeamInvite target, View source) {
    this.target = target;

    View view;
    // A required lookup throws when the id is missing, quoting the field text. The layout must
    // therefore provide every id bound here, including second_line_desc.
    target.mTeamName = Utils.findRequiredViewAsType(source, R.id.team_name, "field 'mTeamName'", TextView.class);
    target.mFirstLineDesc = Utils.findRequiredViewAsType(source, R.id.first_line_desc, "field 'mFirstLineDesc'", TextView.class);
    target.mSecondLineDesc = Utils.findRequiredViewAsType(source, R.id.second_line_desc, "field 'mSecondLineDesc'", TextView.class);
    // The view is fetched once, cast for the field, kept for unbind, and then given a debouncing
    // click listener so rapid repeat taps do not all reach the handler.
    view = Utils.findRequiredView(source, R.id.negative_button, "field 'mNegativeButton' and method 'onNegativeClicked'");
    target.mNegativeButton = Utils.castView(view, R.id.negative_button, "field 'mNegativeButton'", Button.class);
    negativeButtonView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onNegativeClicked();
      }
    });
    view = Utils.findRequiredView(source, R.id.positive_button, "field 'mPositiveButton' and method 'onPositiveClicked'");
    target.mPositiveButton = Utils.castView(view, R.id.positive_button, "field 'mPositiveButton'", Button.class);
    positiveButtonView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onPositiveClicked();
      }
    });
    // The progress view has no listener, so only its field is set. The target's refresh needs it
    // whenever the task is in the team_invites group.
    target.mRosterProgress = Utils.findRequiredViewAsType(source, R.id.roster_progress, "field 'mRosterProgress'", InviteProgressView.class);
  }

  @Override
  public void unbind() {
    // The target is copied to a local and then cleared before any other work. A repeated unbind
    // therefore hits the null check and throws instead of nulling fields twice.
    ListItemActionCardTeamInvite target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTeamName = null;
    target.mFirstLineDesc = null;
    target.mSecondLineDesc = null;
    target.mNegativeButton = null;
    target.mPositiveButton = null;
    target.mRosterProgress = null;

    // Listeners are detached through the binder's own references, since the target's button fields
    // were nulled above.
    negativeButtonView.setOnClickListener(null);
    negativeButtonView = null;
    positiveButtonView.setOnClickListener(null);
    positiveButtonView = null;
  }
}
