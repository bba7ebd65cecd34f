package com.calbetor.android_calbetor.ui.main.favoriteteams;

import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.calbetor.android_calbetor.R;
import com.calbetor.android_calbetor.ui.widget.TeamActionBar;

/**
 * Binds the three views by id. findRequiredViewAsType throws if a view is absent or has another
 * type.
 */
public class FavoriteTeamFragment_ViewBinding implements Unbinder {
  private FavoriteTeamFragment target;

  public FavoriteTeamFragment_ViewBinding(FavoriteTeamFragment target, View source) {
    this.target = target;

    target.mTeamActionBar = Utils.findRequiredViewAsType(source, R.id.fragment_favorite_teams_actionbar, "field 'mTeamActionBar'", TeamActionBar.class);
    target.mViewPager = Utils.findRequiredViewAsType(source, R.id.fragment_favorite_teams_viewpager, "field 'mViewPager'", ViewPager.class);
    target.mTabLayout = Utils.findRequiredViewAsType(source, R.id.fragment_favorite_teams_tablayout, "field 'mTabLayout'", TabLayout.class);
  }

  @Override
  public void unbind() {
    FavoriteTeamFragment target = this.target;
    // unbind may run once; a second call throws. Clearing the fields stops the fragment from
    // holding views afterwards.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTeamActionBar = null;
    target.mViewPager = null;
    target.mTabLayout = null;
  }
}
