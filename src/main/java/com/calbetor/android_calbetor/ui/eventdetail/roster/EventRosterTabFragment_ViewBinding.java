/*
 * Binds the tabs view of the inflated layout into EventRosterTabFragment.mTabs and nulls it again
 * on unbind; the lookup fails if the id is missing or not a TabLayout, and a second unbind throws
 * IllegalStateException.
 */
package com.calbetor.android_calbetor.ui.eventdetail.roster;

import android.support.design.widget.TabLayout;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.calbetor.android_calbetor.R;

public class EventRosterTabFragment_ViewBinding implements Unbinder {
  private EventRosterTabFragment target;

  public EventRosterTabFragment_ViewBinding(EventRosterTabFragment target, View source) {
    this.target = target;

    target.mTabs = Utils.findRequiredViewAsType(source, R.id.tabs, "field 'mTabs'", TabLayout.class);
  }

  @Override
  public void unbind() {
    EventRosterTabFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTabs = null;
  }
}
