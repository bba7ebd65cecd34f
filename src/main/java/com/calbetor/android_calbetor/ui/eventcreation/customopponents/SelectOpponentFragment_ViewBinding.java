/*
 * Connects SelectOpponentFragment's list, container, refresh layout and loader fields to views
 * under the given root. A missing view, or one of the wrong type, fails with an error naming the
 * field.
 */
package com.calbetor.android_calbetor.ui.eventcreation.customopponents;

import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.calbetor.android_calbetor.R;

public class SelectOpponentFragment_ViewBinding implements Unbinder {
  private SelectOpponentFragment target;

  public SelectOpponentFragment_ViewBinding(SelectOpponentFragment target, View source) {
    this.target = target;

    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.list, "field 'mRecyclerView'", RecyclerView.class);
    target.mContainer = Utils.findRequiredView(source, R.id.container, "field 'mContainer'");
    target.mRefreshLayout = Utils.findRequiredViewAsType(source, R.id.ptr_layout, "field 'mRefreshLayout'", SwipeRefreshLayout.class);
    target.mLoader = Utils.findRequiredView(source, R.id.loader, "field 'mLoader'");
  }

  @Override
  public void unbind() {
    SelectOpponentFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target first makes a second unbind throw instead of repeating.
    this.target = null;

    target.mRecyclerView = null;
    target.mContainer = null;
    target.mRefreshLayout = null;
    target.mLoader = null;
  }
}
