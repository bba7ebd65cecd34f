/*
 * Finds the password screen's five views in an inflated layout and assigns them to the fragment's
 * fields. It also routes clicks on the send-link, forgot-password and help views to the matching
 * fragment methods. A lookup fails with an error quoting its description when the id is missing or
 * the view has another type, so a layout change shows up at binding time. The three clicked views
 * are kept here so unbind can remove their listeners; unbind clears every field and may run once.
 */
package com.calbetor.android_calbetor.ui.signin.password;

import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.calbetor.android_calbetor.R;
import com.calbetor.common.ui.ProgressButton;

public class SignInPasswordFragment_ViewBinding implements Unbinder {
  private SignInPasswordFragment target;

  /**
   * Held so unbind can remove this view's listener; click-only views get no field on the fragment.
   */
  private View sendMagicLinkView;

  private View forgotView;

  private View helpView;

  public SignInPasswordFragment_ViewBinding(final SignInPasswordFragment target, View source) {
    this.target = target;

    View view;
    target.mCoordinatorLayout = Utils.findRequiredViewAsType(source, R.id.sign_in_password_coordinator, "field 'mCoordinatorLayout'", RelativeLayout.class);
    target.mPasswordEditText = Utils.findRequiredViewAsType(source, R.id.sign_in_password_password, "field 'mPasswordEditText'", EditText.class);
    target.mSendMagicLinkLayout = Utils.findRequiredViewAsType(source, R.id.sign_in_password_buttons, "field 'mSendMagicLinkLayout'", LinearLayout.class);
    target.mLoginLayout = Utils.findRequiredViewAsType(source, R.id.sign_in_password_login_container, "field 'mLoginLayout'", LinearLayout.class);
    target.mProgressBtn = Utils.findRequiredViewAsType(source, R.id.sign_in_password_progress_btn, "field 'mProgressBtn'", ProgressButton.class);
    // The same local variable is reused for each clicked view, so each view is stored in its own
    // field before the next lookup.
    view = Utils.findRequiredView(source, R.id.sign_in_password_send_magic_link_button, "method 'onSendMagicLink'");
    sendMagicLinkView = view;
    // The debouncing listener ignores rapid repeated taps before it calls the fragment.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onSendMagicLink();
      }
    });
    view = Utils.findRequiredView(source, R.id.sign_in_password_forgot, "method 'onForgotPassword'");
    forgotView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onForgotPassword();
      }
    });
    view = Utils.findRequiredView(source, R.id.sign_in_password_help, "method 'onGetHelp'");
    helpView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onGetHelp();
      }
    });
  }

  @Override
  public void unbind() {
    SignInPasswordFragment target = this.target;
    // Throws on a second call, because the first one set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mCoordinatorLayout = null;
    target.mPasswordEditText = null;
    target.mSendMagicLinkLayout = null;
    target.mLoginLayout = null;
    target.mProgressBtn = null;

    // Removing the listeners drops their references to the fragment before the views are released.
    sendMagicLinkView.setOnClickListener(null);
    sendMagicLinkView = null;
    forgotView.setOnClickListener(null);
    forgotView = null;
    helpView.setOnClickListener(null);
    helpView = null;
  }
}
