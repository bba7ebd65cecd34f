/*
 * Binds PhoneCreationActivity's toolbar, title and save button by id into its fields, and clears
 * them on unbind. findRequiredViewAsType throws if a view is missing or has the wrong type, naming
 * the field in the message.
 */
package com.calbetor.android_calbetor.ui.editplayer.createphone;

import android.support.annotation.UiThread;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.calbetor.android_calbetor.R;
import com.calbetor.common.ui.ProgressButton;

public class PhoneCreationActivity_ViewBinding implements Unbinder {
  private PhoneCreationActivity target;

  @UiThread
  public PhoneCreationActivity_ViewBinding(PhoneCreationActivity target, View source) {
    this.target = target;

    target.mToolBar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'mToolBar'", Toolbar.class);
    target.mTitle = Utils.findRequiredViewAsType(source, R.id.title, "field 'mTitle'", TextView.class);
    target.mSaveBtn = Utils.findRequiredViewAsType(source, R.id.phone_creation_save_changes_btn, "field 'mSaveBtn'", ProgressButton.class);
  }

  @Override
  public void unbind() {
    PhoneCreationActivity target = this.target;
    // A second unbind throws, because target is nulled on the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mToolBar = null;
    target.mTitle = null;
    target.mSaveBtn = null;
  }
}
