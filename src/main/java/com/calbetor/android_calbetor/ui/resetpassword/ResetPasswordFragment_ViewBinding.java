/*
 * Connects a ResetPasswordFragment to the views of an inflated layout and later disconnects it.
 * The constructor looks up each of the seven views by id under the given root, casts it to the
 * field's type and stores it in the fragment. unbind sets the same fields back to null, so the
 * fragment no longer holds the destroyed views.
 */
package com.calbetor.android_calbetor.ui.resetpassword;

import android.support.design.widget.TextInputLayout;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.calbetor.android_calbetor.R;
import com.calbetor.common.ui.ProgressButton;

public class ResetPasswordFragment_ViewBinding implements Unbinder {
    private ResetPasswordFragment target;

    public ResetPasswordFragment_ViewBinding(ResetPasswordFragment target, View source) {
        this.target = target;

        // Each lookup fails when the id is missing from the layout or the view has another type;
        // the quoted field name labels that failure.
        target.mPasswordText = Utils.findRequiredViewAsType(source, R.id.reset_password_new, "field 'mPasswordText'", TextView.class);
        target.mPasswordPlaceholder = Utils.findRequiredViewAsType(source, R.id.reset_password_new_placeholder, "field 'mPasswordPlaceholder'", TextInputLayout.class);
        target.mPasswordHintText = Utils.findRequiredViewAsType(source, R.id.reset_password_new_hint, "field 'mPasswordHintText'", TextView.class);
        target.mReTypePasswordText = Utils.findRequiredViewAsType(source, R.id.reset_password_retype, "field 'mReTypePasswordText'", TextView.class);
        target.mRetypePlaceholder = Utils.findRequiredViewAsType(source, R.id.reset_password_retype_placeholder, "field 'mRetypePlaceholder'", TextInputLayout.class);
        target.mReTypeHintText = Utils.findRequiredViewAsType(source, R.id.reset_password_retype_hint, "field 'mReTypeHintText'", TextView.class);
        target.mResetButton = Utils.findRequiredViewAsType(source, R.id.reset_password_button, "field 'mResetButton'", ProgressButton.class);
    }

    @Override
    public void unbind() {
        ResetPasswordFragment target = this.target;
        // A null target means unbind already ran.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // The reference is dropped before the fields are cleared, so a second unbind throws
        // instead of running twice.
        this.target = null;

        target.mPasswordText = null;
        target.mPasswordPlaceholder = null;
        target.mPasswordHintText = null;
        target.mReTypePasswordText = null;
        target.mRetypePlaceholder = null;
        target.mReTypeHintText = null;
        target.mResetButton = null;
    }
}
