/*
 * ButterKnife binding that sets the toolbar field of EmailDetailActivity from the view tree and
 * clears it again on unbind.
 */
package com.calbetor.android_calbetor.ui.easyalerts.detail;

import android.support.v7.widget.Toolbar;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.calbetor.android_calbetor.R;

public class EmailDetailActivity_ViewBinding implements Unbinder {
  private EmailDetailActivity target;

  public EmailDetailActivity_ViewBinding(EmailDetailActivity target, View source) {
    this.target = target;

    target.mToolBar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'mToolBar'", Toolbar.class);
  }

  @Override
  public void unbind() {
    EmailDetailActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mToolBar = null;
  }
}
