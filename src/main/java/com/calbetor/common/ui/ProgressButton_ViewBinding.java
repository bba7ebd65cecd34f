/*
 * Points ProgressButton's button, progress wheel, text and loader fields at children of the
 * inflated layout, and sets them back to null on unbind.
 */
package com.calbetor.common.ui;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.pnikosis.materialishprogress.ProgressWheel;

public class ProgressButton_ViewBinding implements Unbinder {
  private ProgressButton target;

  public ProgressButton_ViewBinding(ProgressButton target, View source) {
    this.target = target;

    // Required lookups throw if the id is missing or the view is not of the stated type.
    target.mButton = Utils.findRequiredViewAsType(source, R.id.probutton_btn, "field 'mButton'", Button.class);
    target.mProgressWheel = Utils.findRequiredViewAsType(source, R.id.probutton_progresswheel, "field 'mProgressWheel'", ProgressWheel.class);
    // Optional lookup, so a layout without probutton_text leaves mText null instead of failing.
    target.mText = Utils.findOptionalViewAsType(source, R.id.probutton_text, "field 'mText'", TextView.class);
    // Bound as a plain View, so any view type with this id is accepted.
    target.mLoader = Utils.findRequiredView(source, R.id.probutton_loader_layout, "field 'mLoader'");
  }

  @Override
  public void unbind() {
    ProgressButton target = this.target;
    // target is cleared on the first unbind, so a second unbind throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mButton = null;
    target.mProgressWheel = null;
    target.mText = null;
    target.mLoader = null;
  }
}
