/*
 * Binds OnBoardingNoTeamsFragment to its views. The constructor looks up the CTA button and wires
 * the logout and help views to the fragment's click methods, and unbind reverses that exactly
 * once. The two clicked views are kept so their listeners can be cleared later.
 */
package com.calbetor.android_calbetor.ui.onboarding.intro.noteams;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.calbetor.android_calbetor.R;
import com.calbetor.common.ui.ProgressButton;

public class OnBoardingNoTeamsFragment_ViewBinding implements Unbinder {
  private OnBoardingNoTeamsFragment target;

  private View backToLoginView;

  private View helpView;

  public OnBoardingNoTeamsFragment_ViewBinding(final OnBoardingNoTeamsFragment target, View source) {
    this.target = target;

    View view;
    // A required lookup throws an exception naming the field or method if the id is missing from
    // source, so a layout lacking any of these ids cannot bind.
    target.mCtaButton = Utils.findRequiredViewAsType(source, R.id.on_boarding_no_teams_cta, "field 'mCtaButton'", ProgressButton.class);
    view = Utils.findRequiredView(source, R.id.on_boarding_no_teams_logout, "method 'onBackToLoginClicked'");
    backToLoginView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onBackToLoginClicked();
      }
    });
    view = Utils.findRequiredView(source, R.id.create_team_confirm_help, "method 'onHelpButtonClicked'");
    helpView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onHelpButtonClicked();
      }
    });
  }

  @Override
  public void unbind() {
    OnBoardingNoTeamsFragment target = this.target;
    // A second unbind call throws, because the first one already set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mCtaButton = null;

    backToLoginView.setOnClickListener(null);
    backToLoginView = null;
    helpView.setOnClickListener(null);
    helpView = null;
  }
}
