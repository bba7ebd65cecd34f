/*
 * Binds TeamAlbumFragment2's five view fields to a layout by id and forwards clicks on the add
 * button to onFabClicked; unbind undoes both.
 */
package com.calbetor.android_calbetor.ui.main.teamalbums;

import android.support.design.widget.FloatingActionButton;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ProgressBar;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.calbetor.android_calbetor.R;

public class TeamAlbumFragment2_ViewBinding implements Unbinder {
  private TeamAlbumFragment2 target;

  private View fabView;

  public TeamAlbumFragment2_ViewBinding(final TeamAlbumFragment2 target, View source) {
    this.target = target;

    // Each lookup requires the view to exist and, where a class is given, to be of that type.
    // Otherwise ButterKnife throws with the quoted field name in its message.
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.fragment_team_albums_recyclerview, "field 'mRecyclerView'", RecyclerView.class);
    target.mSwipeRefreshLayout = Utils.findRequiredViewAsType(source, R.id.fragment_team_albums_swiperefreshlayout, "field 'mSwipeRefreshLayout'", SwipeRefreshLayout.class);
    target.mEmptyView = Utils.findRequiredView(source, R.id.fragment_team_albums_empty, "field 'mEmptyView'");
    target.mProgressBar = Utils.findRequiredViewAsType(source, R.id.fragment_team_albums_progressbar, "field 'mProgressBar'", ProgressBar.class);
    View view;
    view = Utils.findRequiredView(source, R.id.fragment_team_albums_fab, "field 'mFab' and method 'onFabClicked'");
    target.mFab = Utils.castView(view, R.id.fragment_team_albums_fab, "field 'mFab'", FloatingActionButton.class);
    // The button is kept separately so unbind can remove its click listener after the target's
    // field is cleared.
    fabView = view;
    // The debouncing listener ignores rapid repeat clicks, so a quick double tap opens the picker
    // once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onFabClicked();
      }
    });
  }

  @Override
  public void unbind() {
    TeamAlbumFragment2 target = this.target;
    // The target is cleared right after this check, so a second unbind call throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRecyclerView = null;
    target.mSwipeRefreshLayout = null;
    target.mEmptyView = null;
    target.mProgressBar = null;
    target.mFab = null;

    fabView.setOnClickListener(null);
    fabView = null;
  }
}
