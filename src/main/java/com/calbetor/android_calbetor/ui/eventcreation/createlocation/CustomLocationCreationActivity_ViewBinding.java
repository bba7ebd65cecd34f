/*
 * Wires the activity's views and its save click. The constructor looks up each view by id in the
 * source view and assigns it to the activity's fields, and unbind clears them again. Every lookup
 * is required, so a layout lacking one of these ids fails at bind time rather than later with a
 * null.
 */
package com.calbetor.android_calbetor.ui.eventcreation.createlocation;

import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.pnikosis.materialishprogress.ProgressWheel;
import com.calbetor.android_calbetor.R;

public class CustomLocationCreationActivity_ViewBinding implements Unbinder {
    private CustomLocationCreationActivity target;
    private View saveChangesView;

    public CustomLocationCreationActivity_ViewBinding(CustomLocationCreationActivity target, View source) {
        this.target = target;

        target.mToolBar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'mToolBar'", Toolbar.class);
        target.mTitle = Utils.findRequiredViewAsType(source, R.id.title, "field 'mTitle'", TextView.class);
        View view;
        // The save button is looked up once and serves both as the mSaveBtn field and as the click
        // target; the reference is kept so unbind can remove its listener.
        view = Utils.findRequiredView(source, R.id.create_custom_location_save_changes_btn, "field 'mSaveBtn' and method 'onSaveChangesClicked'");
        target.mSaveBtn = Utils.castView(view, R.id.create_custom_location_save_changes_btn, "field 'mSaveBtn'", TextView.class);
        saveChangesView = view;
        // The debouncing listener ignores repeat taps that arrive in quick succession, so a double
        // tap does not call onSaveChangesClicked twice.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onSaveChangesClicked();
            }
        });
        target.mLoader = Utils.findRequiredViewAsType(source, R.id.save_loader, "field 'mLoader'", ProgressWheel.class);
    }

    @Override
    public void unbind() {
        CustomLocationCreationActivity target = this.target;
        // A second unbind throws, because target was already cleared by the first.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mToolBar = null;
        target.mTitle = null;
        target.mSaveBtn = null;
        target.mLoader = null;

        saveChangesView.setOnClickListener(null);
        saveChangesView = null;
    }
}
