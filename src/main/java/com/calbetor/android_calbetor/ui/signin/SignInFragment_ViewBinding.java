/*
 * Binds the sign-in fragment's views and click handlers when ButterKnife.bind(this, view) runs in
 * onCreateView, and undoes both in unbind. Each lookup is required, so a layout missing any of
 * these ids fails at bind time. The environment and help views are kept in fields so their
 * listeners can be removed later.
 */
package com.calbetor.android_calbetor.ui.signin;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.calbetor.android_calbetor.R;
import com.calbetor.common.ui.ProgressButton;

public class SignInFragment_ViewBinding implements Unbinder {
  private SignInFragment target;

  private View changeEnvironmentView;
  private View helpView;

  @UiThread
  public SignInFragment_ViewBinding(final SignInFragment target, View source) {
    this.target = target;

    target.mCoordinatorLayout = Utils.findRequiredView(source, R.id.sign_in_coordinator, "field 'mCoordinatorLayout'");
    target.mEmailEditText = Utils.findRequiredViewAsType(source, R.id.sign_in_email, "field 'mEmailEditText'", EditText.class);
    target.mSubmitButton = Utils.findRequiredViewAsType(source, R.id.sign_in_check_email, "field 'mSubmitButton'", ProgressButton.class);
    target.mNewUsersTextView = Utils.findRequiredViewAsType(source, R.id.sign_in_new_users_textview, "field 'mNewUsersTextView'", TextView.class);
    View view;
    // The environment button is found once, cast to Button for the field, and given the click
    // handler.
    view = Utils.findRequiredView(source, R.id.change_environment_btn, "field 'mChangeEnvBtn' and method 'onChangeEnvironmentBtnClicked'");
    target.mChangeEnvBtn = Utils.castView(view, R.id.change_environment_btn, "field 'mChangeEnvBtn'", Button.class);
    changeEnvironmentView = view;
    // DebouncingOnClickListener drops clicks arriving in quick succession, so a double tap does
    // not open two dialogs.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onChangeEnvironmentBtnClicked();
      }
    });
    // Help has no field; the view is kept only so its listener can be cleared in unbind.
    view = Utils.findRequiredView(source, R.id.sign_in_help, "method 'onGetHelp'");
    helpView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onGetHelp();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    SignInFragment target = this.target;
    // target is nulled first, so a second unbind throws instead of clearing twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mCoordinatorLayout = null;
    target.mEmailEditText = null;
    target.mSubmitButton = null;
    target.mNewUsersTextView = null;
    target.mChangeEnvBtn = null;

    // Removing the listeners means the views no longer hold the anonymous handlers that reference
    // the fragment.
    changeEnvironmentView.setOnClickListener(null);
    changeEnvironmentView = null;
    helpView.setOnClickListener(null);
    helpView = null;
  }
}
