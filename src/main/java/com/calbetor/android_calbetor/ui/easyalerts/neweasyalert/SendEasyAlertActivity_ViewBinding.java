/*
 * Finds the toolbar by id in the given root view and assigns it to SendEasyAlertActivity's
 * mToolBar, failing if the id is missing or the view is not a Toolbar. unbind clears the field and
 * throws if it is called a second time.
 */
package com.calbetor.android_calbetor.ui.easyalerts.neweasyalert;

import android.support.v7.widget.Toolbar;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.calbetor.android_calbetor.R;

public class SendEasyAlertActivity_ViewBinding implements Unbinder {
    private SendEasyAlertActivity target;

    public SendEasyAlertActivity_ViewBinding(SendEasyAlertActivity target, View source) {
        this.target = target;

        target.mToolBar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'mToolBar'", Toolbar.class);
    }

    @Override
    public void unbind() {
        SendEasyAlertActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mToolBar = null;
    }
}
