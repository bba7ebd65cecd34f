/*
 * Connects OnBoardingFamilyAccountsFragment to its layout. The content view is assigned to
 * mViewContent, and the invite and no-invites views call the fragment's matching methods through
 * debouncing listeners. unbind clears the field and both listeners, and it can run only once.
 */
package com.calbetor.android_calbetor.ui.onboarding.intro.setfamilyaccounts;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.calbetor.android_calbetor.R;

public class OnBoardingFamilyAccountsFragment_ViewBinding implements Unbinder {
  private OnBoardingFamilyAccountsFragment target;

  private View inviteView;

  private View noInvitesView;

  public OnBoardingFamilyAccountsFragment_ViewBinding(final OnBoardingFamilyAccountsFragment target,
      View source) {
    this.target = target;

    View view;
    // Every lookup is required, so a missing id throws at bind time instead of leaving a null
    // field.
    target.mViewContent = Utils.findRequiredView(source, R.id.content, "field 'mViewContent'");
    view = Utils.findRequiredView(source, R.id.invite, "method 'onInviteClicked'");
    inviteView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onInviteClicked();
      }
    });
    view = Utils.findRequiredView(source, R.id.no_invites, "method 'onNoInvitesClicked'");
    noInvitesView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onNoInvitesClicked();
      }
    });
  }

  @Override
  public void unbind() {
    OnBoardingFamilyAccountsFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target first makes a repeated unbind throw instead of touching views that were
    // already released.
    this.target = null;

    target.mViewContent = null;

    inviteView.setOnClickListener(null);
    inviteView = null;
    noInvitesView.setOnClickListener(null);
    noInvitesView = null;
  }
}
