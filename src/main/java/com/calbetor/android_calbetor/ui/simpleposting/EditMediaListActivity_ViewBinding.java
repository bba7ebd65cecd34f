/*
 * Binds the activity's toolbar field from the inflated view when constructed and clears it on
 * unbind. A second unbind throws, because the activity reference is dropped first.
 */
package com.calbetor.android_calbetor.ui.simpleposting;

import android.support.v7.widget.Toolbar;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.calbetor.android_calbetor.R;

public class EditMediaListActivity_ViewBinding implements Unbinder
{
    private EditMediaListActivity activity;

    public EditMediaListActivity_ViewBinding(EditMediaListActivity activity, View source)
    {
        this.activity = activity;

        // Throws if the layout has no toolbar of this type; the quoted field name goes into that
        // error.
        activity.mToolBar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'mToolBar'", Toolbar.class);
    }

    @Override
    public void unbind()
    {
        EditMediaListActivity target = activity;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        activity = null;

        target.mToolBar = null;
    }
}
