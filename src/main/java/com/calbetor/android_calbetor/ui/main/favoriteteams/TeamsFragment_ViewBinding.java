/*
 * Wires a TeamsFragment to its layout with Butterknife. The constructor finds each required view
 * in source, assigns it to a fragment field, and sends toolbar clicks to onToolbarclicked. unbind
 * reverses this by clearing those fields and the click listener, and it may run only once per
 * binding.
 */
package com.calbetor.android_calbetor.ui.main.favoriteteams;

import android.support.design.widget.AppBarLayout;
import android.view.View;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.Spinner;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.calbetor.android_calbetor.R;
import com.calbetor.android_calbetor.ui.widget.TeamLogoCircleView;
import com.calbetor.common.ui.switcher.SwitcherView;

public class TeamsFragment_ViewBinding implements Unbinder {
  private TeamsFragment target;

  private View toolbarView;

  public TeamsFragment_ViewBinding(final TeamsFragment target, View source) {
    this.target = target;

    // Butterknife's required lookups throw when an id is missing from source, so the layout must
    // contain every view bound here.
    target.mToolBarRightButtonContainer = Utils.findRequiredViewAsType(source, R.id.fragment_team_switcher_icons_container, "field 'mToolBarRightButtonContainer'", RelativeLayout.class);
    target.mAppBarLayout = Utils.findRequiredViewAsType(source, R.id.fragment_team_switcher_appbarlayout, "field 'mAppBarLayout'", AppBarLayout.class);
    target.mProgressBar = Utils.findRequiredViewAsType(source, R.id.fragment_team_switcher_progressbar, "field 'mProgressBar'", ProgressBar.class);
    target.mSwitcherView = Utils.findRequiredViewAsType(source, R.id.fragment_team_switcher_switcher, "field 'mSwitcherView'", SwitcherView.class);
    target.mSwitcherLoadingText = Utils.findRequiredView(source, R.id.fragment_team_switcher_loading_text, "field 'mSwitcherLoadingText'");
    target.mTeamLogoOverlay = Utils.findRequiredViewAsType(source, R.id.fragment_team_swicther_team_logo_overlay, "field 'mTeamLogoOverlay'", TeamLogoCircleView.class);
    target.mToolbarTeamTitle = Utils.findRequiredViewAsType(source, R.id.fragment_team_swicther_toolbar_team_title, "field 'mToolbarTeamTitle'", Spinner.class);
    View view = Utils.findRequiredView(source, R.id.toolbar, "method 'onToolbarclicked'");
    toolbarView = view;
    // DebouncingOnClickListener drops clicks that arrive close together, so rapid taps reach
    // onToolbarclicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onToolbarclicked();
      }
    });
  }

  @Override
  public void unbind() {
    TeamsFragment target = this.target;
    // A second unbind throws, because the first one set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mToolBarRightButtonContainer = null;
    target.mAppBarLayout = null;
    target.mProgressBar = null;
    target.mSwitcherView = null;
    target.mSwitcherLoadingText = null;
    target.mTeamLogoOverlay = null;
    target.mToolbarTeamTitle = null;

    // The toolbar reference is kept so its listener can be removed here, which lets go of the
    // fragment.
    toolbarView.setOnClickListener(null);
    toolbarView = null;
  }
}
