/*
 * Connects MediaListFragment's list, container and progress bar fields to views under the given
 * source and clears them on unbind; unbind works once, and a second call throws
 * IllegalStateException.
 */
package com.calbetor.android_calbetor.ui.assets.assetlist;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.calbetor.android_calbetor.R;

public class MediaListFragment_ViewBinding implements Unbinder {
  private MediaListFragment target;

  @UiThread
  public MediaListFragment_ViewBinding(MediaListFragment target, View source) {
    this.target = target;

    // Must be a RecyclerView; the other two are looked up as plain views.
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.fragment_media_list_recyclerview, "field 'mRecyclerView'", RecyclerView.class);
    target.mCoordinatorLayout = Utils.findRequiredView(source, R.id.fragment_media_list_container, "field 'mCoordinatorLayout'");
    target.mProgressBar = Utils.findRequiredView(source, R.id.fragment_media_list_progressbar, "field 'mProgressBar'");
  }

  @Override
  @CallSuper
  public void unbind() {
    MediaListFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared first, so a repeated unbind hits the check above.
    this.target = null;

    target.mRecyclerView = null;
    target.mCoordinatorLayout = null;
    target.mProgressBar = null;
  }
}
