/*
 * Looks up the two checkboxes, the two text fields and the recipient SelectionTextView of a
 * SendEasyAlertFragment by id and assigns them to its fields. The layout must contain all five
 * with matching types, or construction throws. unbind clears the same five fields, so the fragment
 * holds no views after its layout is gone.
 */
package com.calbetor.android_calbetor.ui.easyalerts.neweasyalert;

import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.calbetor.android_calbetor.R;
import com.calbetor.android_calbetor.ui.widget.SelectionTextView;

public class SendEasyAlertFragment_ViewBinding implements Unbinder {
    private SendEasyAlertFragment target;

    public SendEasyAlertFragment_ViewBinding(SendEasyAlertFragment target, View source) {
        this.target = target;

        target.mSmsCheckbox = Utils.findRequiredViewAsType(source, R.id.fragment_send_email_sms_checkbox, "field 'mSmsCheckbox'", CheckBox.class);
        target.mEmailCheckbox = Utils.findRequiredViewAsType(source, R.id.fragment_send_email_email_checkbox, "field 'mEmailCheckbox'", CheckBox.class);
        target.mMessageEditText = Utils.findRequiredViewAsType(source, R.id.fragment_send_email_message, "field 'mMessageEditText'", EditText.class);
        target.mSubjectEditText = Utils.findRequiredViewAsType(source, R.id.fragment_send_email_subject, "field 'mSubjectEditText'", EditText.class);
        target.mRecipientsSelectionTextView = Utils.findRequiredViewAsType(source, R.id.fragment_send_email_recipients, "field 'mRecipientsSelectionTextView'", SelectionTextView.class);
    }

    @Override
    public void unbind() {
        SendEasyAlertFragment target = this.target;
        // Clearing target below makes a second unbind fail here instead of running again.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // From here on the fragment's view fields are null, so fragment code that touches them
        // must run only while the views are bound.
        target.mSmsCheckbox = null;
        target.mEmailCheckbox = null;
        target.mMessageEditText = null;
        target.mSubjectEditText = null;
        target.mRecipientsSelectionTextView = null;
    }
}
