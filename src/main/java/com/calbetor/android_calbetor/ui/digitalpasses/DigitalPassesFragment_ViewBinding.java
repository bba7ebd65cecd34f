/*
 * Butterknife binding for DigitalPassesFragment. The constructor assigns the recycler view and
 * empty-message text view by id with a type check, and unbind nulls both fields, throwing
 * IllegalStateException if called a second time.
 */
package com.calbetor.android_calbetor.ui.digitalpasses;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.calbetor.android_calbetor.R;

public class DigitalPassesFragment_ViewBinding implements Unbinder {
  private DigitalPassesFragment target;

  public DigitalPassesFragment_ViewBinding(DigitalPassesFragment target, View source) {
    this.target = target;

    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.fragment_dp_recycler_view, "field 'mRecyclerView'", RecyclerView.class);
    target.mEmptyTextView = Utils.findRequiredViewAsType(source, R.id.fragment_dp_empty_message, "field 'mEmptyTextView'", TextView.class);
  }

  @Override
  public void unbind() {
    DigitalPassesFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target first is what makes a repeated unbind fail the check above.
    this.target = null;

    target.mRecyclerView = null;
    target.mEmptyTextView = null;
  }
}
