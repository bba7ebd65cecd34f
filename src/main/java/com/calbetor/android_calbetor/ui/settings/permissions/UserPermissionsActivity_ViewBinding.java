/*
 * ButterKnife binding for the activity: it looks up the toolbar in the inflated layout, assigns it
 * to mToolBar, and clears the field again on unbind.
 */
package com.calbetor.android_calbetor.ui.settings.permissions;

import android.support.v7.widget.Toolbar;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.calbetor.android_calbetor.R;

public class UserPermissionsActivity_ViewBinding implements Unbinder {
  private UserPermissionsActivity target;

  public UserPermissionsActivity_ViewBinding(UserPermissionsActivity target, View source) {
    this.target = target;

    // This throws if no view with this id exists or if the view is not a Toolbar. The quoted field
    // name appears in that error.
    target.mToolBar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'mToolBar'", Toolbar.class);
  }

  @Override
  public void unbind() {
    UserPermissionsActivity target = this.target;
    // A second unbind fails here, because the first call already set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mToolBar = null;
  }
}
