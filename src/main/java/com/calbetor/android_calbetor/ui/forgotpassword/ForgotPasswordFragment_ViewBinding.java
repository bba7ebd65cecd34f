/*
 * Looks up the coordinator, email field and progress button in the given root and stores them in
 * the fragment, failing if any is missing or has the wrong type. unbind clears all three.
 */
package com.calbetor.android_calbetor.ui.forgotpassword;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.calbetor.android_calbetor.R;
import com.calbetor.common.ui.ProgressButton;

public class ForgotPasswordFragment_ViewBinding implements Unbinder {
  private ForgotPasswordFragment target;

  public ForgotPasswordFragment_ViewBinding(ForgotPasswordFragment target, View source) {
    this.target = target;

    target.mCoordinatorLayout = Utils.findRequiredView(source, R.id.coordinator, "field 'mCoordinatorLayout'");
    target.mEmailView = Utils.findRequiredViewAsType(source, R.id.email, "field 'mEmailView'", TextView.class);
    target.mProgressBtn = Utils.findRequiredViewAsType(source, R.id.forgot_password_progress_btn, "field 'mProgressBtn'", ProgressButton.class);
  }

  @Override
  public void unbind() {
    ForgotPasswordFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target first makes any later unbind call hit the exception above.
    this.target = null;

    target.mCoordinatorLayout = null;
    target.mEmailView = null;
    target.mProgressBtn = null;
  }
}
