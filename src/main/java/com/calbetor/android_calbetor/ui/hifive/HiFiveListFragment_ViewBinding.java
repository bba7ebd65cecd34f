/*
 * Finds the five views a HiFiveListFragment needs by id under a root view and stores them in the
 * fragment's fields; unbind clears them again. Each lookup is required, so a missing id or a wrong
 * view type fails at bind time with a message naming the field.
 */
package com.calbetor.android_calbetor.ui.hifive;

import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.calbetor.android_calbetor.R;

public class HiFiveListFragment_ViewBinding implements Unbinder {
  private HiFiveListFragment target;

  public HiFiveListFragment_ViewBinding(HiFiveListFragment target, View source) {
    this.target = target;

    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.list, "field 'mRecyclerView'", RecyclerView.class);
    target.mContainerView = Utils.findRequiredView(source, R.id.container, "field 'mContainerView'");
    target.mLoader = Utils.findRequiredView(source, R.id.loader, "field 'mLoader'");
    target.mRefreshLayout = Utils.findRequiredViewAsType(source, R.id.ptr_layout, "field 'mRefreshLayout'", SwipeRefreshLayout.class);
    target.mToolBar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'mToolBar'", Toolbar.class);
  }

  @Override
  public void unbind() {
    HiFiveListFragment target = this.target;
    // A second unbind throws, because the first call sets target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields drops the fragment's references to the old view tree.
    target.mRecyclerView = null;
    target.mContainerView = null;
    target.mLoader = null;
    target.mRefreshLayout = null;
    target.mToolBar = null;
  }
}
