/*
 * Binds CreateTeamConfirmAFragment's greeting text and progress button to the inflated layout, and
 * sends clicks on the help view to onHelpButtonClicked. unbind clears those fields and the
 * listener and throws if called twice. The progress button's own taps are wired by the fragment,
 * not here.
 */
package com.calbetor.android_calbetor.ui.onboarding.createnewteam;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.calbetor.android_calbetor.R;
import com.calbetor.common.ui.ProgressButton;

public class CreateTeamConfirmAFragment_ViewBinding implements Unbinder {
  private CreateTeamConfirmAFragment target;

  private View helpView;

  @UiThread
  public CreateTeamConfirmAFragment_ViewBinding(final CreateTeamConfirmAFragment target, View source) {
    this.target = target;

    View view;
    target.mWelcomeText = Utils.findRequiredViewAsType(source, R.id.create_team_confirm_label_1, "field 'mWelcomeText'", TextView.class);
    target.mCreateTeamButton = Utils.findRequiredViewAsType(source, R.id.create_team_confirm_button_a, "field 'mCreateTeamButton'", ProgressButton.class);
    view = Utils.findRequiredView(source, R.id.create_team_confirm_help, "method 'onHelpButtonClicked'");
    // The help view has no field in the fragment, so it is kept here only for unbind to detach its
    // listener.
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
    CreateTeamConfirmAFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mWelcomeText = null;
    target.mCreateTeamButton = null;

    helpView.setOnClickListener(null);
    helpView = null;
  }
}
