/*
 * ButterKnife binding for TeamMessageActivity. The constructor looks up each annotated view under
 * source and writes it into the matching activity field, and unbind sets those fields back to
 * null.
 */
package com.calbetor.android_calbetor.ui.easyalerts;

import android.support.design.widget.AppBarLayout;
import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.calbetor.android_calbetor.R;
import com.calbetor.android_calbetor.ui.widget.TeamLogoCircleView;

public class TeamMessageActivity_ViewBinding implements Unbinder {
  private TeamMessageActivity target;

  public TeamMessageActivity_ViewBinding(TeamMessageActivity target, View source) {
    this.target = target;

    // A required lookup throws an exception that names the field when the id is missing or the
    // view has the wrong type.
    target.mToolBar = Utils.findRequiredViewAsType(source, R.id.anim_toolbar, "field 'mToolBar'", Toolbar.class);
    target.mViewPager = Utils.findRequiredViewAsType(source, R.id.pager, "field 'mViewPager'", ViewPager.class);
    target.mTabLayout = Utils.findRequiredViewAsType(source, R.id.tabs, "field 'mTabLayout'", TabLayout.class);
    target.mAppBar = Utils.findRequiredViewAsType(source, R.id.appbar, "field 'mAppBar'", AppBarLayout.class);
    // The container and loading views are bound as plain View with no cast.
    target.mRootView = Utils.findRequiredView(source, R.id.container, "field 'mRootView'");
    target.mLoadingView = Utils.findRequiredView(source, R.id.loading, "field 'mLoadingView'");
    target.mTeamLogo = Utils.findRequiredViewAsType(source, R.id.message_detail_team_logo, "field 'mTeamLogo'", TeamLogoCircleView.class);
    target.mTeamName = Utils.findRequiredViewAsType(source, R.id.message_detail_team_name, "field 'mTeamName'", TextView.class);
  }

  @Override
  public void unbind() {
    TeamMessageActivity target = this.target;
    // A second call to unbind throws, so each binding can be cleared only once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mToolBar = null;
    target.mViewPager = null;
    target.mTabLayout = null;
    target.mAppBar = null;
    target.mRootView = null;
    target.mLoadingView = null;
    target.mTeamLogo = null;
    target.mTeamName = null;
  }
}
