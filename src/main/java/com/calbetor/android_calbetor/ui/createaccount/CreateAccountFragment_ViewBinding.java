/*
 * Assigns each of CreateAccountFragment's annotated view fields from a source view and clears them
 * in unbind. It installs no click listeners, because the fragment sets its own handlers in
 * onViewCreated.
 */
package com.calbetor.android_calbetor.ui.createaccount;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.rengwuxian.materialedittext.MaterialEditText;
import com.calbetor.android_calbetor.R;
import com.calbetor.android_calbetor.ui.widget.SelectionTextView;
import com.calbetor.common.ui.ProgressButton;

public class CreateAccountFragment_ViewBinding implements Unbinder {
  /**
   * Non-null exactly while bindings are active; unbind uses it to reject a second call.
   */
  private CreateAccountFragment target;

  public CreateAccountFragment_ViewBinding(CreateAccountFragment target, View source) {
    this.target = target;

    // Each lookup throws if the id is missing from the inflated layout or names a view of another
    // type, such as a plain TextView where a MaterialEditText is expected.
    target.mEmailEditText = Utils.findRequiredViewAsType(source, R.id.create_account_email, "field 'mEmailEditText'", MaterialEditText.class);
    target.mCreateAccountProgressBtn = Utils.findRequiredViewAsType(source, R.id.create_account_progress_btn, "field 'mCreateAccountProgressBtn'", ProgressButton.class);
    target.mFirstNameEditText = Utils.findRequiredViewAsType(source, R.id.create_account_first_name, "field 'mFirstNameEditText'", MaterialEditText.class);
    target.mLastNameEditText = Utils.findRequiredViewAsType(source, R.id.create_account_last_name, "field 'mLastNameEditText'", MaterialEditText.class);
    target.mDescriptionTextView = Utils.findRequiredViewAsType(source, R.id.create_account_desc_text, "field 'mDescriptionTextView'", TextView.class);
    target.mTermsAndConditionsTextView = Utils.findRequiredViewAsType(source, R.id.create_account_terms_text, "field 'mTermsAndConditionsTextView'", TextView.class);
    target.mDateOfBirthSelectionTextView = Utils.findRequiredViewAsType(source, R.id.create_account_date_of_birth, "field 'mDateOfBirthSelectionTextView'", SelectionTextView.class);
    target.mDateOfBirthPlaceholderTextView = Utils.findRequiredViewAsType(source, R.id.create_account_date_of_birth_placeholder, "field 'mDateOfBirthPlaceholderTextView'", TextView.class);
  }

  @Override
  public void unbind() {
    CreateAccountFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Set to null before the fields are cleared, so any later unbind throws.
    this.target = null;

    // Clearing the fields lets the destroyed views be garbage-collected while the fragment
    // instance lives on.
    target.mEmailEditText = null;
    target.mCreateAccountProgressBtn = null;
    target.mFirstNameEditText = null;
    target.mLastNameEditText = null;
    target.mDescriptionTextView = null;
    target.mTermsAndConditionsTextView = null;
    target.mDateOfBirthSelectionTextView = null;
    target.mDateOfBirthPlaceholderTextView = null;
  }
}
