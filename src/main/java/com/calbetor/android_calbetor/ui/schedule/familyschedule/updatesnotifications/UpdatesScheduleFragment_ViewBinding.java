/*
 * Butter Knife binding for UpdatesScheduleFragment. The constructor looks up the list, container,
 * empty view and loader in the inflated view and stores them in the fragment's fields, failing for
 * any view that is missing or of the wrong type. unbind clears those fields and the target, so
 * each binding can be unbound once.
 */
package com.calbetor.android_calbetor.ui.schedule.familyschedule.updatesnotifications;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.pnikosis.materialishprogress.ProgressWheel;
import com.calbetor.android_calbetor.R;

public class UpdatesScheduleFragment_ViewBinding implements Unbinder {
  private UpdatesScheduleFragment target;

  public UpdatesScheduleFragment_ViewBinding(UpdatesScheduleFragment target, View source) {
    this.target = target;

    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.schedule_updates_list, "field 'mRecyclerView'", RecyclerView.class);
    target.mContainer = Utils.findRequiredViewAsType(source, R.id.container, "field 'mContainer'", RelativeLayout.class);
    target.mEmptyView = Utils.findRequiredViewAsType(source, R.id.schedule_updates_empty_view, "field 'mEmptyView'", TextView.class);
    target.mLoader = Utils.findRequiredViewAsType(source, R.id.schedule_updates_loader, "field 'mLoader'", ProgressWheel.class);
  }

  @Override
  public void unbind() {
    UpdatesScheduleFragment target = this.target;
    // A second unbind finds no target and throws instead of clearing again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRecyclerView = null;
    target.mContainer = null;
    target.mEmptyView = null;
    target.mLoader = null;
  }
}
