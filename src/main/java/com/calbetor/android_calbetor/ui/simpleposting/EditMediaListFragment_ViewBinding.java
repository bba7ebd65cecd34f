/*
 * Binds the fragment's recycler view from its inflated view and clears it on unbind. Calling
 * unbind twice throws, because the fragment reference is cleared before the field.
 */
package com.calbetor.android_calbetor.ui.simpleposting;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.calbetor.android_calbetor.R;

public class EditMediaListFragment_ViewBinding implements Unbinder
{
    private EditMediaListFragment fragment;

    public EditMediaListFragment_ViewBinding(EditMediaListFragment fragment, View source)
    {
        this.fragment = fragment;

        // Throws if the view is missing or of another type; the quoted name is used in the error.
        fragment.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.fragment_edit_media_list_recycler_view, "field 'mRecyclerView'", RecyclerView.class);
    }

    @Override
    public void unbind()
    {
        EditMediaListFragment target = fragment;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        fragment = null;

        target.mRecyclerView = null;
    }
}
