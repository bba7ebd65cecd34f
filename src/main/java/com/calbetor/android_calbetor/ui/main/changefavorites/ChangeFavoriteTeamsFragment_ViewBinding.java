/*
 * Looks up the fragment's four bound views by id in the inflated layout, stores them into its
 * fields, and clears them again on unbind.
 */
package com.calbetor.android_calbetor.ui.main.changefavorites;

import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ProgressBar;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.calbetor.android_calbetor.R;

public class ChangeFavoriteTeamsFragment_ViewBinding implements Unbinder {
  private ChangeFavoriteTeamsFragment target;

  public ChangeFavoriteTeamsFragment_ViewBinding(ChangeFavoriteTeamsFragment target,
      View source) {
    this.target = target;

    // Each lookup throws if the id is missing, and the typed ones also throw if the view has
    // another class, so the layout must contain all four.
    target.mRootView = Utils.findRequiredView(source, R.id.fragment_change_favorite_teams_container, "field 'mRootView'");
    target.mSwipeRefreshLayout = Utils.findRequiredViewAsType(source, R.id.fragment_change_favorite_teams_swipelayout, "field 'mSwipeRefreshLayout'", SwipeRefreshLayout.class);
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.fragment_change_favorite_teams_recyclerview, "field 'mRecyclerView'", RecyclerView.class);
    target.mProgressButton = Utils.findRequiredViewAsType(source, R.id.fragment_change_favorite_teams_progressbar, "field 'mProgressButton'", ProgressBar.class);
  }

  @Override
  public void unbind() {
    ChangeFavoriteTeamsFragment target = this.target;
    // A second unbind throws, because the first one sets target to null before clearing the
    // fields.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRootView = null;
    target.mSwipeRefreshLayout = null;
    target.mRecyclerView = null;
    target.mProgressButton = null;
  }
}
