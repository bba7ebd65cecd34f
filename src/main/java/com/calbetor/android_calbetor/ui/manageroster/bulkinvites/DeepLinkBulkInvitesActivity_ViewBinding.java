/*
 * Fills the deep-link activity's view fields by id and clears them on unbind. The toolbar lookup
 * is required. The toolbar title, title and send button are optional and stay null when absent,
 * since the two flows inflate different layouts.
 */
package com.calbetor.android_calbetor.ui.manageroster.bulkinvites;

import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.calbetor.android_calbetor.R;
import com.calbetor.common.ui.ProgressButton;

/**
 * Binds the four fields of DeepLinkBulkInvitesActivity against one root view and nulls them all in
 * unbind.
 */
public class DeepLinkBulkInvitesActivity_ViewBinding implements Unbinder {
  private DeepLinkBulkInvitesActivity target;

  public DeepLinkBulkInvitesActivity_ViewBinding(DeepLinkBulkInvitesActivity target, View source) {
    this.target = target;

    target.mToolBar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'mToolBar'", Toolbar.class);
    // Optional lookups return null instead of failing, so code using these fields must match the
    // flow whose layout holds them.
    target.mToolBarTitle = Utils.findOptionalViewAsType(source, R.id.toolbar_title, "field 'mToolBarTitle'", TextView.class);
    target.mTitle = Utils.findOptionalViewAsType(source, R.id.title, "field 'mTitle'", TextView.class);
    target.mSendBtn = Utils.findOptionalViewAsType(source, R.id.bulk_invites_send_btn, "field 'mSendBtn'", ProgressButton.class);
  }

  @Override
  public void unbind() {
    DeepLinkBulkInvitesActivity target = this.target;
    // Only one unbind is allowed; target is nulled here, so a second call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mToolBar = null;
    target.mToolBarTitle = null;
    target.mTitle = null;
    target.mSendBtn = null;
  }
}
