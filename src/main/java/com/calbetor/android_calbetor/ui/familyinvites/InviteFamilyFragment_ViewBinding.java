/*
 * Binds the fragment's five view fields to required views under the given root, each looked up by
 * id and cast to the field's type, with the action area kept as a plain View. unbind nulls all
 * five fields and the target, so a second call throws IllegalStateException.
 */
package com.calbetor.android_calbetor.ui.familyinvites;

import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.calbetor.android_calbetor.R;
import com.calbetor.common.ui.ProgressButton;

public class InviteFamilyFragment_ViewBinding implements Unbinder {
  private InviteFamilyFragment target;

  public InviteFamilyFragment_ViewBinding(InviteFamilyFragment target, View source) {
    this.target = target;

    // A required lookup fails when the id is absent, so every id here must exist in the layout the
    // fragment inflates before binding in onViewCreated.
    target.mContainer = Utils.findRequiredViewAsType(source, R.id.container, "field 'mContainer'", RelativeLayout.class);
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.invite_family_recycler_view, "field 'mRecyclerView'", RecyclerView.class);
    target.mSwipeRefreshLayout = Utils.findRequiredViewAsType(source, R.id.invite_family_swipe_layout, "field 'mSwipeRefreshLayout'", SwipeRefreshLayout.class);
    target.mSendInvitesLayout = Utils.findRequiredView(source, R.id.action_area, "field 'mSendInvitesLayout'");
    target.mProgressBtn = Utils.findRequiredViewAsType(source, R.id.invite_familty_progress_btn, "field 'mProgressBtn'", ProgressButton.class);
  }

  @Override
  public void unbind() {
    InviteFamilyFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mContainer = null;
    target.mRecyclerView = null;
    target.mSwipeRefreshLayout = null;
    target.mSendInvitesLayout = null;
    target.mProgressBtn = null;
  }
}
