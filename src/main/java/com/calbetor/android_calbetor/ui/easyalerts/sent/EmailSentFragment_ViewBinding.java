/*
 * Binds the fragment's annotated view fields to views found by id in the inflated layout, and
 * clears them again in unbind. The constructor fails if a required id is missing or has the wrong
 * type, and the field name goes into the message. unbind works only once: target is set to null
 * before the fields are cleared, so a second call throws IllegalStateException.
 */
package com.calbetor.android_calbetor.ui.easyalerts.sent;

import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.calbetor.android_calbetor.R;

public class EmailSentFragment_ViewBinding implements Unbinder {
  private EmailSentFragment target;

  public EmailSentFragment_ViewBinding(EmailSentFragment target, View source) {
    this.target = target;

    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.list, "field 'mRecyclerView'", RecyclerView.class);
    target.mSwipeRefreshLayout = Utils.findRequiredViewAsType(source, R.id.ptr_layout, "field 'mSwipeRefreshLayout'", SwipeRefreshLayout.class);
    target.mCoordinatorLayout = Utils.findRequiredView(source, R.id.container, "field 'mCoordinatorLayout'");
    target.mLoader = Utils.findRequiredView(source, R.id.loader, "field 'mLoader'");
    target.mEmptyState = Utils.findRequiredView(source, R.id.email_empty_state, "field 'mEmptyState'");
  }

  @Override
  public void unbind() {
    EmailSentFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRecyclerView = null;
    target.mSwipeRefreshLayout = null;
    target.mCoordinatorLayout = null;
    target.mLoader = null;
    target.mEmptyState = null;
  }
}
