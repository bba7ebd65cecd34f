/*
 * Binds the list, container, refresh layout and loader views by id from the fragment's layout, and
 * unbind sets them back to null. Lookups are required, so a missing id fails during binding. The
 * list and the refresh layout must be a RecyclerView and a SwipeRefreshLayout.
 */
package com.calbetor.android_calbetor.ui.eventcreation.createlocation;

import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.calbetor.android_calbetor.R;

public class SelectLocationFragment_ViewBinding implements Unbinder {
    private SelectLocationFragment target;

    public SelectLocationFragment_ViewBinding(SelectLocationFragment target, View source) {
        this.target = target;

        target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.list, "field 'mRecyclerView'", RecyclerView.class);
        // The container and loader are taken as plain Views: the fragment only anchors snackbars
        // to one and toggles the visibility of the other.
        target.mContainer = Utils.findRequiredView(source, R.id.container, "field 'mContainer'");
        target.mRefreshLayout = Utils.findRequiredViewAsType(source, R.id.ptr_layout, "field 'mRefreshLayout'", SwipeRefreshLayout.class);
        target.mLoader = Utils.findRequiredView(source, R.id.loader, "field 'mLoader'");
    }

    @Override
    public void unbind() {
        SelectLocationFragment target = this.target;
        // A second unbind throws, because target is already null.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mRecyclerView = null;
        target.mContainer = null;
        target.mRefreshLayout = null;
        target.mLoader = null;
    }
}
