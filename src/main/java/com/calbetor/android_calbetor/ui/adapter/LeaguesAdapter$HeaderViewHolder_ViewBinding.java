/*
 * Binds the header holder's name field to the TextView with id name in the source view and clears
 * it on unbind. A second unbind throws because the target reference is already null.
 */
package com.calbetor.android_calbetor.ui.adapter;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.calbetor.android_calbetor.R;

public class LeaguesAdapter$HeaderViewHolder_ViewBinding implements Unbinder {
  private LeaguesAdapter.HeaderViewHolder target;

  public LeaguesAdapter$HeaderViewHolder_ViewBinding(LeaguesAdapter.HeaderViewHolder target,
      View source) {
    this.target = target;

    target.name = Utils.findRequiredViewAsType(source, R.id.name, "field 'name'", TextView.class);
  }

  @Override
  public void unbind() {
    LeaguesAdapter.HeaderViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.name = null;
  }
}
