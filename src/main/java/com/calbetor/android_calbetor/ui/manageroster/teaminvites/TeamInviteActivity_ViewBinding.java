/*
 * Binds the toolbar and its title text of a TeamInviteActivity from the layout, and clears both on
 * unbind, which may run only once.
 */
package com.calbetor.android_calbetor.ui.manageroster.teaminvites;

import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.calbetor.android_calbetor.R;

public class TeamInviteActivity_ViewBinding implements Unbinder {
    private TeamInviteActivity target;

    public TeamInviteActivity_ViewBinding(TeamInviteActivity target, View source) {
        this.target = target;

        // Both views are required; a missing id fails with the quoted field description.
        target.mToolBar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'mToolBar'", Toolbar.class);
        target.mToolBarTitle = Utils.findRequiredViewAsType(source, R.id.toolbar_title, "field 'mToolBarTitle'", TextView.class);
    }

    @Override
    public void unbind() {
        TeamInviteActivity target = this.target;
        // A second unbind finds target already null and throws.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mToolBar = null;
        target.mToolBarTitle = null;
    }
}
