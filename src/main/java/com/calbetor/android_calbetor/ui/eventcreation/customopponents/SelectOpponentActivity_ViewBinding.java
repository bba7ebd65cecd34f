/*
 * Binds the activity's toolbar field to the view with id toolbar, failing if that view is missing
 * or is not a Toolbar. unbind clears the field and works once; a second call throws
 * IllegalStateException.
 */
package com.calbetor.android_calbetor.ui.eventcreation.customopponents;

import android.support.v7.widget.Toolbar;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.calbetor.android_calbetor.R;

public class SelectOpponentActivity_ViewBinding implements Unbinder {
  private SelectOpponentActivity target;

  public SelectOpponentActivity_ViewBinding(SelectOpponentActivity target, View source) {
    this.target = target;

    target.mToolBar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'mToolBar'", Toolbar.class);
  }

  @Override
  public void unbind() {
    SelectOpponentActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mToolBar = null;
  }
}
