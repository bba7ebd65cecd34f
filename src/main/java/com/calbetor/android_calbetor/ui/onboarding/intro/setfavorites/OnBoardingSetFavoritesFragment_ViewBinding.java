/*
 * Binds the nine view fields of OnBoardingSetFavoritesFragment from the inflated layout and wires
 * the add-leagues view to onAddLeaguesClicked. unbind nulls every field and clears that one
 * listener, and it throws if called twice.
 */
package com.calbetor.android_calbetor.ui.onboarding.intro.setfavorites;

import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.calbetor.android_calbetor.R;
import com.calbetor.common.ui.ProgressButton;

public class OnBoardingSetFavoritesFragment_ViewBinding implements Unbinder {
  private OnBoardingSetFavoritesFragment target;

  private View addLeaguesView;

  public OnBoardingSetFavoritesFragment_ViewBinding(final OnBoardingSetFavoritesFragment target,
      View source) {
    this.target = target;

    View view;
    // Typed lookups check the view's class as well as its presence. A layout whose list id is not
    // a RecyclerView fails here, with the field name in the message.
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.list, "field 'mRecyclerView'", RecyclerView.class);
    target.mSwipeRefreshLayout = Utils.findRequiredViewAsType(source, R.id.ptr_layout, "field 'mSwipeRefreshLayout'", SwipeRefreshLayout.class);
    target.mLoader = Utils.findRequiredView(source, R.id.loader, "field 'mLoader'");
    target.mTitle = Utils.findRequiredViewAsType(source, R.id.title, "field 'mTitle'", TextView.class);
    target.mSubTitle = Utils.findRequiredViewAsType(source, R.id.subtitle, "field 'mSubTitle'", TextView.class);
    target.mTopButtonsArea = Utils.findRequiredView(source, R.id.top_buttons, "field 'mTopButtonsArea'");
    target.mActionsArea = Utils.findRequiredView(source, R.id.actions, "field 'mActionsArea'");
    target.mProgressBtn = Utils.findRequiredViewAsType(source, R.id.favorite_onboarding_progress_btn, "field 'mProgressBtn'", ProgressButton.class);
    // One view serves both as the mAddLeaguesView field and as the click source, so it is stored
    // twice: on the fragment for visibility changes, and here so unbind can remove its listener.
    view = Utils.findRequiredView(source, R.id.add_leagues, "field 'mAddLeaguesView' and method 'onAddLeaguesClicked'");
    target.mAddLeaguesView = view;
    addLeaguesView = view;
    // ButterKnife's debouncing listener drops a repeat tap that arrives while the previous one is
    // still pending.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onAddLeaguesClicked();
      }
    });
  }

  @Override
  public void unbind() {
    OnBoardingSetFavoritesFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Fields are nulled so the fragment holds no views after its view is destroyed.
    target.mRecyclerView = null;
    target.mSwipeRefreshLayout = null;
    target.mLoader = null;
    target.mTitle = null;
    target.mSubTitle = null;
    target.mTopButtonsArea = null;
    target.mActionsArea = null;
    target.mProgressBtn = null;
    target.mAddLeaguesView = null;

    addLeaguesView.setOnClickListener(null);
    addLeaguesView = null;
  }
}
