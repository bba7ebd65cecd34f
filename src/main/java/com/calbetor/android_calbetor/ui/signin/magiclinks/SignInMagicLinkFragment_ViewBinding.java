/*
 * Finds the magic-link screen's views in an inflated layout, stores them in the fragment's fields,
 * and wires the password button to onRatherTypePassword. unbind undoes all of this and may run
 * only once. A missing or wrongly typed view makes the constructor fail instead of leaving a field
 * null.
 */
package com.calbetor.android_calbetor.ui.signin.magiclinks;

import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.calbetor.android_calbetor.R;
import com.calbetor.common.ui.ProgressButton;

public class SignInMagicLinkFragment_ViewBinding implements Unbinder {
  private SignInMagicLinkFragment target;

  /**
   * Kept so unbind can remove the click listener from the same view.
   */
  private View ratherPasswordView;

  public SignInMagicLinkFragment_ViewBinding(final SignInMagicLinkFragment target, View source) {
    this.target = target;

    View view;
    target.mCoordinatorLayout = Utils.findRequiredView(source, R.id.sign_in_magic_coordinator, "field 'mCoordinatorLayout'");
    target.mHateTypingLayout = Utils.findRequiredViewAsType(source, R.id.sign_in_magic_hate_typing_layout, "field 'mHateTypingLayout'", LinearLayout.class);
    // One lookup serves both the field and the click handler, so the description names both.
    view = Utils.findRequiredView(source, R.id.sign_in_magic_rather_password_button, "field 'mRatherPasswordButton' and method 'onRatherTypePassword'");
    target.mRatherPasswordButton = Utils.castView(view, R.id.sign_in_magic_rather_password_button, "field 'mRatherPasswordButton'", Button.class);
    ratherPasswordView = view;
    // The debouncing listener ignores rapid repeated taps before it calls the fragment.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onRatherTypePassword();
      }
    });
    target.mProgressButton = Utils.findRequiredViewAsType(source, R.id.sign_in_magic_progress_btn, "field 'mProgressButton'", ProgressButton.class);
  }

  @Override
  public void unbind() {
    SignInMagicLinkFragment target = this.target;
    // A second unbind throws, because the first one set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mCoordinatorLayout = null;
    target.mHateTypingLayout = null;
    target.mRatherPasswordButton = null;
    target.mProgressButton = null;

    // Removing the listener drops its reference to the fragment; then the view itself is released.
    ratherPasswordView.setOnClickListener(null);
    ratherPasswordView = null;
  }
}
