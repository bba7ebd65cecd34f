/*
 * Binds RosterInviteView's fields and its four click handlers to views under a source view;
 * ButterKnife.bind in RosterInviteView locates this class and runs the constructor. Each lookup is
 * required: a missing id makes Utils fail with an exception whose message includes the description
 * string. Because of that, every listener view is known to be set, and unbind removes the
 * listeners without null checks. unbind may run once per binding.
 */
package com.calbetor.android_calbetor.ui.widget;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.calbetor.android_calbetor.R;

public class RosterInviteView_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind, and that null marks the binding as already cleared.
   */
  private RosterInviteView target;

  /**
   * The button views are held here so their listeners can still be removed after the target's
   * fields are nulled.
   */
  private View inviteButtonView;

  private View cancelInviteButtonView;

  private View sendInviteButtonView;

  private View continueButtonView;

  public RosterInviteView_ViewBinding(final RosterInviteView target, View source) {
    this.target = target;

    View view;
    // The description names both the field and the method, so a failed lookup identifies both.
    view = Utils.findRequiredView(source, R.id.invite_button, "field 'mInviteButton' and method 'onInviteClicked'");
    target.mInviteButton = view;
    inviteButtonView = view;
    // The debouncing listener ignores further clicks until the current one has been dispatched.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onInviteClicked();
      }
    });
    target.mInvitesButtonArea = Utils.findRequiredView(source, R.id.invite_buttons_area, "field 'mInvitesButtonArea'");
    // This lookup also casts the view to InviteProgressView, so a view of another type fails here
    // instead of at first use.
    target.mRosterProgressView = Utils.findRequiredViewAsType(source, R.id.roster_progress, "field 'mRosterProgressView'", InviteProgressView.class);
    view = Utils.findRequiredView(source, R.id.cancel_invite_button, "field 'mCancelInviteButton' and method 'onCancelInviteClicked'");
    target.mCancelInviteButton = view;
    cancelInviteButtonView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onCancelInviteClicked();
      }
    });
    view = Utils.findRequiredView(source, R.id.send_invite_button, "field 'mSendInviteButton' and method 'onSendInviteClicked'");
    target.mSendInviteButton = view;
    sendInviteButtonView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onSendInviteClicked();
      }
    });
    target.mInviteViewContent = Utils.findRequiredView(source, R.id.invite_view_content, "field 'mInviteViewContent'");
    target.mSendingInvitesLoader = Utils.findRequiredViewAsType(source, R.id.sending_invites_loader, "field 'mSendingInvitesLoader'", SendingInvitesLoaderView.class);
    target.mInvitesSentIndicator = Utils.findRequiredView(source, R.id.invites_sent, "field 'mInvitesSentIndicator'");
    view = Utils.findRequiredView(source, R.id.continue_button, "field 'mContinueButton' and method 'onContinueButtonClicked'");
    target.mContinueButton = view;
    continueButtonView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onContinueButtonClicked();
      }
    });
  }

  @Override
  public void unbind() {
    RosterInviteView target = this.target;
    // A second unbind throws here instead of failing on the null listener views below.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mInviteButton = null;
    target.mInvitesButtonArea = null;
    target.mRosterProgressView = null;
    target.mCancelInviteButton = null;
    target.mSendInviteButton = null;
    target.mInviteViewContent = null;
    target.mSendingInvitesLoader = null;
    target.mInvitesSentIndicator = null;
    target.mContinueButton = null;

    // No null checks are needed because the constructor would have failed had any of these views
    // been missing.
    inviteButtonView.setOnClickListener(null);
    inviteButtonView = null;
    cancelInviteButtonView.setOnClickListener(null);
    cancelInviteButtonView = null;
    sendInviteButtonView.setOnClickListener(null);
    sendInviteButtonView = null;
    continueButtonView.setOnClickListener(null);
    continueButtonView = null;
  }
}
