/*
 * Connects the two header TextViews of CreateRosterHeaderViewHolder to the views in the inflated
 * row, looking each one up by resource id; unbind() releases them.
 */
package com.calbetor.android_calbetor.ui.adapter;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.calbetor.android_calbetor.R;

public class AddTeammatesAdapter$CreateRosterHeaderViewHolder_ViewBinding implements Unbinder {
  private AddTeammatesAdapter.CreateRosterHeaderViewHolder target;

  public AddTeammatesAdapter$CreateRosterHeaderViewHolder_ViewBinding(
      AddTeammatesAdapter.CreateRosterHeaderViewHolder target, View source) {
    this.target = target;

    target.mTitleTextView = Utils.findRequiredViewAsType(source, R.id.create_roster_title_text, "field 'mTitleTextView'", TextView.class);
    target.mDescTextView = Utils.findRequiredViewAsType(source, R.id.create_roster_desc_text, "field 'mDescTextView'", TextView.class);
  }

  @Override
  public void unbind() {
    AddTeammatesAdapter.CreateRosterHeaderViewHolder target = this.target;
    // Calling unbind a second time fails because the first call set target to null. The local copy
    // still lets the fields be cleared after that.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTitleTextView = null;
    target.mDescTextView = null;
  }
}
