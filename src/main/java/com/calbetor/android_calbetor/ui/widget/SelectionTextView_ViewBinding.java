/*
 * Copies three required text views out of an inflated view tree into a SelectionTextView and later
 * clears them; the constructor does all lookups at once, and unbind may be called only once per
 * instance.
 */
package com.calbetor.android_calbetor.ui.widget;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.calbetor.android_calbetor.R;

public class SelectionTextView_ViewBinding implements Unbinder {
  private SelectionTextView target;

  public SelectionTextView_ViewBinding(SelectionTextView target, View source) {
    this.target = target;

    // Each lookup fails at once if the layout lacks the id or the view is not a TextView, so the
    // target never keeps a missing field.
    target.mErrorTextView = Utils.findRequiredViewAsType(source, R.id.selection_error_text_view, "field 'mErrorTextView'", TextView.class);
    target.mLabelTextView = Utils.findRequiredViewAsType(source, R.id.selection_label_text_view, "field 'mLabelTextView'", TextView.class);
    target.mValueTextView = Utils.findRequiredViewAsType(source, R.id.selection_value_text_view, "field 'mValueTextView'", TextView.class);
  }

  @Override
  public void unbind() {
    SelectionTextView target = this.target;
    // Clearing target first makes a second unbind call fail here rather than null the fields
    // twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mErrorTextView = null;
    target.mLabelTextView = null;
    target.mValueTextView = null;
  }
}
