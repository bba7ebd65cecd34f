/*
 * Connects AbsAssetsFragment's four view fields to the views with matching ids under the given
 * root view, and unbind sets those fields back to null.
 */
package com.calbetor.android_calbetor.ui.assets.assetgroups;

import android.support.annotation.UiThread;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.calbetor.android_calbetor.R;

public class AbsAssetsFragment_ViewBinding implements Unbinder {
  private AbsAssetsFragment target;

  @UiThread
  public AbsAssetsFragment_ViewBinding(AbsAssetsFragment target, View source) {
    this.target = target;

    // Each lookup requires the id to be present. The text names the field in the error that is
    // raised when a view is missing or has the wrong type.
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.list, "field 'mRecyclerView'", RecyclerView.class);
    target.mLoader = Utils.findRequiredView(source, R.id.loader, "field 'mLoader'");
    target.mSwipeRefreshLayout = Utils.findRequiredViewAsType(source, R.id.ptr_layout, "field 'mSwipeRefreshLayout'", SwipeRefreshLayout.class);
    target.mEmptyAlbum = Utils.findRequiredView(source, R.id.empty, "field 'mEmptyAlbum'");
  }

  @Override
  public void unbind() {
    AbsAssetsFragment target = this.target;
    // unbind may run once only: the first call sets target to null, so a second call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRecyclerView = null;
    target.mLoader = null;
    target.mSwipeRefreshLayout = null;
    target.mEmptyAlbum = null;
  }
}
