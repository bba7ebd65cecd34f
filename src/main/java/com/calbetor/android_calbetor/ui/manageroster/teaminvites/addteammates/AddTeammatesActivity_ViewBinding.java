/*
 * Binds AddTeammatesActivity's send button and toolbar fields from a root view in the constructor,
 * and unbind sets them back to null.
 */
package com.calbetor.android_calbetor.ui.manageroster.teaminvites.addteammates;

import android.support.v7.widget.Toolbar;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.calbetor.android_calbetor.R;
import com.calbetor.common.ui.ProgressButton;

public class AddTeammatesActivity_ViewBinding implements Unbinder {
    private AddTeammatesActivity target;

    public AddTeammatesActivity_ViewBinding(AddTeammatesActivity target, View source) {
        this.target = target;

        // Optional lookups leave a field null instead of failing when the layout lacks that id, so
        // either layout can be bound.
        target.mSendProgressBtn = Utils.findOptionalViewAsType(source, R.id.addteammates_toolbar_send_btn, "field 'mSendProgressBtn'", ProgressButton.class);
        target.mToolBar = Utils.findOptionalViewAsType(source, R.id.toolbar, "field 'mToolBar'", Toolbar.class);
    }

    @Override
    public void unbind() {
        AddTeammatesActivity target = this.target;
        // A second unbind throws, because the first call nulls target before clearing the fields.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mSendProgressBtn = null;
        target.mToolBar = null;
    }
}
