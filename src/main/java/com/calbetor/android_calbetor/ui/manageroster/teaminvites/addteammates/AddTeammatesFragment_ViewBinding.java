/*
 * Links each view field of AddTeammatesFragment to its view in the inflated layout, found by id,
 * and connects the four clickable views to their handler methods. The constructor needs the
 * layout's root view. Each clickable view is also kept in its own field, so that unbind can remove
 * its listener. unbind clears every field on the fragment and every listener, and a second call
 * throws. DebouncingOnClickListener drops clicks that follow one another too quickly, so a double
 * tap runs a handler only once.
 */
package com.calbetor.android_calbetor.ui.manageroster.teaminvites.addteammates;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.calbetor.android_calbetor.R;

public class AddTeammatesFragment_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind, which is how a repeated unbind is detected.
   */
  private AddTeammatesFragment target;

  /**
   * Kept only so that unbind can remove the listener from this view.
   */
  private View skipButtonView;

  private View inviteButtonView;

  private View addInviteButtonView;

  private View pendingInvitesView;

  public AddTeammatesFragment_ViewBinding(final AddTeammatesFragment target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws if the layout has no view with this id or the view has the
    // wrong type. The text passed in names the field for that error.
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.create_roster_recycler_view, "field 'mRecyclerView'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.create_roster_skip_button, "field 'mSkipButton' and method 'onSkipClicked'");
    target.mSkipButton = Utils.castView(view, R.id.create_roster_skip_button, "field 'mSkipButton'", Button.class);
    skipButtonView = view;
    // Skip taps go to onSkipClicked through the debouncing listener.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onSkipClicked();
      }
    });
    view = Utils.findRequiredView(source, R.id.create_roster_invite_button, "field 'mInviteButton' and method 'onSendInvitesClicked'");
    target.mInviteButton = Utils.castView(view, R.id.create_roster_invite_button, "field 'mInviteButton'", Button.class);
    inviteButtonView = view;
    // This is the normal path to onSendInvitesClicked, the same method that sendInvitesNow calls.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onSendInvitesClicked();
      }
    });
    view = Utils.findRequiredView(source, R.id.create_roster_add_invite_btn, "field 'mAddInviteButton' and method 'onAddPlayerInviteClicked'");
    target.mAddInviteButton = Utils.castView(view, R.id.create_roster_add_invite_btn, "field 'mAddInviteButton'", TextView.class);
    addInviteButtonView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onAddPlayerInviteClicked();
      }
    });
    target.mCreateRosterActionsView = Utils.findRequiredView(source, R.id.create_roster_actions_area, "field 'mCreateRosterActionsView'");
    target.mTeamCreatedContainer = Utils.findRequiredView(source, R.id.team_created_container, "field 'mTeamCreatedContainer'");
    target.mSendingInvitesLoadingView = Utils.findRequiredView(source, R.id.create_roster_loading_area, "field 'mSendingInvitesLoadingView'");
    // The banner view has no cast because its field is a plain View.
    view = Utils.findRequiredView(source, R.id.create_roster_resend_invites, "field 'mPendingInvitesViews' and method 'onPendingInvitesClicked'");
    target.mPendingInvitesViews = view;
    pendingInvitesView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onPendingInvitesClicked();
      }
    });
    target.mPendingInvitationsBadge = Utils.findRequiredViewAsType(source, R.id.create_team_roster_resend_invites_badge, "field 'mPendingInvitationsBadge'", TextView.class);
  }

  @Override
  public void unbind() {
    AddTeammatesFragment target = this.target;
    // A second unbind fails fast here instead of clearing fields a second time.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The target reference is dropped first, so this binding no longer holds the fragment.
    this.target = null;

    target.mRecyclerView = null;
    target.mSkipButton = null;
    target.mInviteButton = null;
    target.mAddInviteButton = null;
    target.mCreateRosterActionsView = null;
    target.mTeamCreatedContainer = null;
    target.mSendingInvitesLoadingView = null;
    target.mPendingInvitesViews = null;
    target.mPendingInvitationsBadge = null;

    // Listeners are removed from the kept views because the fragment's fields have already been
    // cleared.
    skipButtonView.setOnClickListener(null);
    skipButtonView = null;
    inviteButtonView.setOnClickListener(null);
    inviteButtonView = null;
    addInviteButtonView.setOnClickListener(null);
    addInviteButtonView = null;
    pendingInvitesView.setOnClickListener(null);
    pendingInvitesView = null;
  }
}
