/*
 * Wires EventPickerFragment's three view fields to the views with ids list, loader and ptr_layout
 * under the given root, and clears them again in unbind. The required lookups fail with an
 * exception when a view is absent. unbind works once; a second call throws IllegalStateException
 * because target has already been cleared.
 */
package com.calbetor.android_calbetor.ui.tagging.eventpicker;

import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.calbetor.android_calbetor.R;

public class EventPickerFragment_ViewBinding implements Unbinder {
  private EventPickerFragment target;

  public EventPickerFragment_ViewBinding(EventPickerFragment target, View source) {
    this.target = target;

    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.list, "field 'mRecyclerView'", RecyclerView.class);
    target.mLoader = Utils.findRequiredView(source, R.id.loader, "field 'mLoader'");
    target.mSwipeRefresh = Utils.findRequiredViewAsType(source, R.id.ptr_layout, "field 'mSwipeRefresh'", SwipeRefreshLayout.class);
  }

  @Override
  public void unbind() {
    EventPickerFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRecyclerView = null;
    target.mLoader = null;
    target.mSwipeRefresh = null;
  }
}
