/*
 * Fills the fragment's progress bar and list fields with views found by id in its inflated view,
 * and clears them on unbind. Both lookups are required, so a missing view or a view of the wrong
 * type fails at bind time.
 */
package com.calbetor.android_calbetor.ui.manageroster.bulkinvites;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ProgressBar;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.calbetor.android_calbetor.R;

public class BulkInvitesFragment_ViewBinding implements Unbinder {
  private BulkInvitesFragment target;

  public BulkInvitesFragment_ViewBinding(BulkInvitesFragment target, View source) {
    this.target = target;

    target.mProgressBar = Utils.findRequiredViewAsType(source, R.id.bulk_invites_progressbar, "field 'mProgressBar'", ProgressBar.class);
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.bulk_invites_recyclerview, "field 'mRecyclerView'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    BulkInvitesFragment target = this.target;
    // Only one unbind is allowed; target is nulled here, so a second call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mProgressBar = null;
    target.mRecyclerView = null;
  }
}
