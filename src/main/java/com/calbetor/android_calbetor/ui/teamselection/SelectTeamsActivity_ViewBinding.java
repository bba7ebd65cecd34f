/*
 * Binds the toolbar of SelectTeamsActivity for ButterKnife and releases it again. The constructor
 * looks up the required toolbar in the given view and stores it in mToolBar; unbind clears it.
 */
package com.calbetor.android_calbetor.ui.teamselection;

import android.support.v7.widget.Toolbar;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.calbetor.android_calbetor.R;

public class SelectTeamsActivity_ViewBinding implements Unbinder {
  private SelectTeamsActivity target;

  public SelectTeamsActivity_ViewBinding(SelectTeamsActivity target, View source) {
    this.target = target;

    target.mToolBar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'mToolBar'", Toolbar.class);
  }

  @Override
  public void unbind() {
    SelectTeamsActivity target = this.target;
    // Unbinding works once. After that the target reference is null and a second call throws
    // IllegalStateException.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mToolBar = null;
  }
}
