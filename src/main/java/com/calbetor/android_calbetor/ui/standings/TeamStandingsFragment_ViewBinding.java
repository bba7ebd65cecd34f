/*
 * Binds the fragment's three view fields from the inflated layout and clears them again on unbind.
 * The required-view lookups fail fast if an id is missing or has the wrong type.
 */
package com.calbetor.android_calbetor.ui.standings;

import android.support.v4.widget.SwipeRefreshLayout;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.calbetor.android_calbetor.R;
import com.calbetor.common.ui.tableFixedHeaders.TableFixHeaders;

public class TeamStandingsFragment_ViewBinding implements Unbinder {
  private TeamStandingsFragment target;

  public TeamStandingsFragment_ViewBinding(TeamStandingsFragment target, View source) {
    this.target = target;

    target.mSwipeRefreshLayout = Utils.findRequiredViewAsType(source, R.id.ptr_layout, "field 'mSwipeRefreshLayout'", SwipeRefreshLayout.class);
    target.mTable = Utils.findRequiredViewAsType(source, R.id.table, "field 'mTable'", TableFixHeaders.class);
    target.mLoader = Utils.findRequiredView(source, R.id.loader, "field 'mLoader'");
  }

  @Override
  public void unbind() {
    TeamStandingsFragment target = this.target;
    // A second unbind throws, because target is cleared after the first one.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mSwipeRefreshLayout = null;
    target.mTable = null;
    target.mLoader = null;
  }
}
