/*
 * Fills DigitalPassSelectTeamActivity's mToolBar from the R.id.toolbar view found in the given
 * source view, and sets it back to null on unbind.
 */
package com.calbetor.android_calbetor.ui.digitalpasses;

import android.support.v7.widget.Toolbar;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.calbetor.android_calbetor.R;

public class DigitalPassSelectTeamActivity_ViewBinding implements Unbinder {
  private DigitalPassSelectTeamActivity target;

  public DigitalPassSelectTeamActivity_ViewBinding(DigitalPassSelectTeamActivity target,
      View source) {
    this.target = target;

    target.mToolBar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'mToolBar'", Toolbar.class);
  }

  @Override
  public void unbind() {
    DigitalPassSelectTeamActivity target = this.target;
    // A second unbind throws, because the first call sets target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mToolBar = null;
  }
}
