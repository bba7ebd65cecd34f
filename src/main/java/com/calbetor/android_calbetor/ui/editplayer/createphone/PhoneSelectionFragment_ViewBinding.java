/*
 * Butter Knife binding that sets PhoneSelectionFragment's mRecyclerView from the given view and
 * sets it back to null on unbind.
 */
package com.calbetor.android_calbetor.ui.editplayer.createphone;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.calbetor.android_calbetor.R;

public class PhoneSelectionFragment_ViewBinding implements Unbinder {
  private PhoneSelectionFragment target;

  public PhoneSelectionFragment_ViewBinding(PhoneSelectionFragment target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is absent or the view is not a RecyclerView, so a
    // layout without it fails at bind time.
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.fragment_phone_selection_recyclerview, "field 'mRecyclerView'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    PhoneSelectionFragment target = this.target;
    // Because target is cleared first, a second unbind throws instead of running again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRecyclerView = null;
  }
}
