/*
 * Assigns the fragment's four form views from the inflated layout by id, and unbind sets them back
 * to null. Each lookup is required, so a missing id fails during binding. The name and details
 * fields must be EditText and the address field a SelectionTextView, or the typed lookup fails.
 */
package com.calbetor.android_calbetor.ui.eventcreation.createlocation;

import android.view.View;
import android.widget.EditText;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.calbetor.android_calbetor.R;
import com.calbetor.android_calbetor.ui.widget.SelectionTextView;

public class CustomLocationCreationFragment_ViewBinding implements Unbinder {
    private CustomLocationCreationFragment target;

    public CustomLocationCreationFragment_ViewBinding(CustomLocationCreationFragment target, View source) {
        this.target = target;

        target.mNameSelectionTextView = Utils.findRequiredViewAsType(source, R.id.fragment_custom_loc_creation_location, "field 'mNameSelectionTextView'", EditText.class);
        target.mAddressSelectionTextView = Utils.findRequiredViewAsType(source, R.id.fragment_custom_loc_creation_address, "field 'mAddressSelectionTextView'", SelectionTextView.class);
        target.mDetailsSelectionTextView = Utils.findRequiredViewAsType(source, R.id.fragment_custom_loc_creation_details, "field 'mDetailsSelectionTextView'", EditText.class);
        // The overlay is taken as a plain View, because the fragment only changes its visibility.
        target.mOverlayView = Utils.findRequiredView(source, R.id.fragment_custom_loc_creation_overlay, "field 'mOverlayView'");
    }

    @Override
    public void unbind() {
        CustomLocationCreationFragment target = this.target;
        // Unbinding twice throws, since target is cleared on the first call.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mNameSelectionTextView = null;
        target.mAddressSelectionTextView = null;
        target.mDetailsSelectionTextView = null;
        target.mOverlayView = null;
    }
}
