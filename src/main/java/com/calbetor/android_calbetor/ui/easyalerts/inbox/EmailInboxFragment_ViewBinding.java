/*
 * Looks up the five views of an EmailInboxFragment by id in the given root view and stores them in
 * the fragment's fields, then clears those fields on unbind. Each lookup throws an exception
 * naming the field when its id is missing or the view has the wrong type, so the layout must
 * contain all five.
 */
package com.calbetor.android_calbetor.ui.easyalerts.inbox;

import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.calbetor.android_calbetor.R;

public class EmailInboxFragment_ViewBinding implements Unbinder {
    private EmailInboxFragment target;

    public EmailInboxFragment_ViewBinding(EmailInboxFragment target, View source) {
        this.target = target;

        target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.list, "field 'mRecyclerView'", RecyclerView.class);
        target.mSwipeRefreshLayout = Utils.findRequiredViewAsType(source, R.id.ptr_layout, "field 'mSwipeRefreshLayout'", SwipeRefreshLayout.class);
        target.mCoordinatorLayout = Utils.findRequiredView(source, R.id.container, "field 'mCoordinatorLayout'");
        target.mLoader = Utils.findRequiredView(source, R.id.loader, "field 'mLoader'");
        target.mEmptyState = Utils.findRequiredView(source, R.id.email_empty_state, "field 'mEmptyState'");
    }

    @Override
    public void unbind() {
        EmailInboxFragment target = this.target;
        // unbind may run only once; a second call throws because target is nulled just below.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mRecyclerView = null;
        target.mSwipeRefreshLayout = null;
        target.mCoordinatorLayout = null;
        target.mLoader = null;
        target.mEmptyState = null;
    }
}
