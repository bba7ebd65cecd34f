/*
 * Fills the activity's toolbar, title and send-button fields with views found by id in the given
 * root, then clears them again on unbind. Each lookup is required, so a missing view or a view of
 * the wrong type fails at bind time.
 */
package com.calbetor.android_calbetor.ui.manageroster.bulkinvites;

import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.calbetor.android_calbetor.R;
import com.calbetor.common.ui.ProgressButton;

public class BulkInvitesActivity_ViewBinding implements Unbinder {
  private BulkInvitesActivity target;

  public BulkInvitesActivity_ViewBinding(BulkInvitesActivity target, View source) {
    this.target = target;

    target.mToolBar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'mToolBar'", Toolbar.class);
    target.mTitle = Utils.findRequiredViewAsType(source, R.id.title, "field 'mTitle'", TextView.class);
    target.mSendBtn = Utils.findRequiredViewAsType(source, R.id.bulk_invites_send_btn, "field 'mSendBtn'", ProgressButton.class);
  }

  @Override
  public void unbind() {
    BulkInvitesActivity target = this.target;
    // unbind may run only once; target is nulled here, so a second call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mToolBar = null;
    target.mTitle = null;
    target.mSendBtn = null;
  }
}
