/*
 * Binds the activity's toolbar field to the required toolbar view under the given root and clears
 * it on unbind; because the first unbind nulls the target, a second call throws
 * IllegalStateException.
 */
package com.calbetor.android_calbetor.ui.familyinvites;

import android.support.v7.widget.Toolbar;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.calbetor.android_calbetor.R;

public class InviteFamilyActivity_ViewBinding implements Unbinder {
  private InviteFamilyActivity target;

  public InviteFamilyActivity_ViewBinding(InviteFamilyActivity target, View source) {
    this.target = target;

    target.mToolBar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'mToolBar'", Toolbar.class);
  }

  @Override
  public void unbind() {
    InviteFamilyActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mToolBar = null;
  }
}
