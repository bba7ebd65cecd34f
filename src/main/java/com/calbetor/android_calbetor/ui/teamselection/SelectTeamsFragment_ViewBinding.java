/*
 * Binds the five views that SelectTeamsFragment uses and clears them again in unbind. Each view is
 * looked up by id in the given root view and cast when its field has a specific view type. The
 * fragment calls ButterKnife.bind in onViewCreated, so the fields are set before the list, title
 * section and progress bar are touched there.
 */
package com.calbetor.android_calbetor.ui.teamselection;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.calbetor.android_calbetor.R;

import me.zhanghai.android.materialprogressbar.MaterialProgressBar;

public class SelectTeamsFragment_ViewBinding implements Unbinder {
  private SelectTeamsFragment target;

  public SelectTeamsFragment_ViewBinding(SelectTeamsFragment target, View source) {
    this.target = target;

    // Every lookup is required: a missing id or a view of the wrong type throws. The fragment
    // layout must therefore contain all five.
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.list, "field 'mRecyclerView'", RecyclerView.class);
    target.mContainer = Utils.findRequiredView(source, R.id.container, "field 'mContainer'");
    target.mTitle = Utils.findRequiredViewAsType(source, R.id.title, "field 'mTitle'", TextView.class);
    target.mTitleSection = Utils.findRequiredView(source, R.id.header, "field 'mTitleSection'");
    target.mProgressBar = Utils.findRequiredViewAsType(source, R.id.fragment_select_teams_progressbar, "field 'mProgressBar'", MaterialProgressBar.class);
  }

  @Override
  public void unbind() {
    SelectTeamsFragment target = this.target;
    // unbind can run only once. The cleared target makes a second call throw
    // IllegalStateException.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields drops the fragment's references to views from a destroyed layout while
    // the fragment object itself can live on.
    target.mRecyclerView = null;
    target.mContainer = null;
    target.mTitle = null;
    target.mTitleSection = null;
    target.mProgressBar = null;
  }
}
