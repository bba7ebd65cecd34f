/*
 * Binds CreateTeamConfirmBFragment's progress button to the inflated layout, and connects the
 * logout and help views to onLogoutClicked and onHelpButtonClicked through debounced listeners.
 * unbind nulls the button field, detaches both listeners and throws if the binding was already
 * cleared.
 */
package com.calbetor.android_calbetor.ui.onboarding.createnewteam;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.calbetor.android_calbetor.R;
import com.calbetor.common.ui.ProgressButton;

public class CreateTeamConfirmBFragment_ViewBinding implements Unbinder {
  private CreateTeamConfirmBFragment target;

  private View logoutView;

  private View helpView;

  @UiThread
  public CreateTeamConfirmBFragment_ViewBinding(final CreateTeamConfirmBFragment target, View source) {
    this.target = target;

    View view;
    target.mCreateTeamButton = Utils.findRequiredViewAsType(source, R.id.create_team_confirm_button_b, "field 'mCreateTeamButton'", ProgressButton.class);
    // The local view is reused for each clickable view, so each reference is copied into a field
    // before the next lookup overwrites it.
    view = Utils.findRequiredView(source, R.id.create_team_confirm_logout, "method 'onLogoutClicked'");
    logoutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onLogoutClicked();
      }
    });
    view = Utils.findRequiredView(source, R.id.create_team_confirm_help, "method 'onHelpButtonClicked'");
    helpView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onHelpButtonClicked();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    CreateTeamConfirmBFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Only the progress button is a fragment field; the two clickable views are held here alone.
    target.mCreateTeamButton = null;

    logoutView.setOnClickListener(null);
    logoutView = null;
    helpView.setOnClickListener(null);
    helpView = null;
  }
}
