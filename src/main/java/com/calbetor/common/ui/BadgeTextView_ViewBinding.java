/*
 * Points BadgeTextView's label and badge fields at children of a source view, and sets them back
 * to null on unbind.
 */
package com.calbetor.common.ui;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

public class BadgeTextView_ViewBinding implements Unbinder {
  private BadgeTextView target;

  public BadgeTextView_ViewBinding(BadgeTextView target, View source) {
    this.target = target;

    // Required lookups throw if either id is missing or is not a TextView.
    target.mTextView = Utils.findRequiredViewAsType(source, R.id.text, "field 'mTextView'", TextView.class);
    target.mBadge = Utils.findRequiredViewAsType(source, R.id.badge, "field 'mBadge'", TextView.class);
  }

  @Override
  public void unbind() {
    BadgeTextView target = this.target;
    // target is cleared on the first unbind, so a second unbind throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTextView = null;
    target.mBadge = null;
  }
}
