/*
 * Binds CreatePasswordFragment's fields to views in a given root view and wires two listeners.
 * Text changes in the password field go to onPasswordChanged, and clicks on the create button go
 * to onCreateAccountClicked. The constructor does all the lookups and throws if a required view id
 * is missing. unbind reverses the work once, clearing the fields and removing both listeners. The
 * password view, the text watcher and the button are kept in fields so that unbind can detach the
 * listeners later.
 */
package com.calbetor.android_calbetor.ui.createpassword;

import android.support.design.widget.TextInputLayout;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.calbetor.android_calbetor.R;

public class CreatePasswordFragment_ViewBinding implements Unbinder {
  private CreatePasswordFragment target;

  private View passwordView;
  private TextWatcher textWatcher;

  private View buttonView;

  public CreatePasswordFragment_ViewBinding(final CreatePasswordFragment target, View source) {
    this.target = target;

    View view;
    // The description string is only used in the error message if the id is missing from the
    // layout.
    view = Utils.findRequiredView(source, R.id.create_password_password, "field 'mPasswordEditText' and method 'onPasswordChanged'");
    target.mPasswordEditText = Utils.castView(view, R.id.create_password_password, "field 'mPasswordEditText'", EditText.class);
    passwordView = view;
    // Only onTextChanged forwards to the fragment; the other two callbacks are empty.
    textWatcher = new TextWatcher() {
      @Override
      public void onTextChanged(CharSequence p0, int p1, int p2, int p3) {
        target.onPasswordChanged();
      }

      @Override
      public void beforeTextChanged(CharSequence s, int start, int count, int after) {
      }

      @Override
      public void afterTextChanged(Editable s) {
      }
    };
    ((TextView) view).addTextChangedListener(textWatcher);
    target.mPasswordEditTextLayout = Utils.findRequiredViewAsType(source, R.id.create_password_password_layout, "field 'mPasswordEditTextLayout'", TextInputLayout.class);
    target.mPasswordPlaceHolder = Utils.findRequiredViewAsType(source, R.id.create_password_password_placeholder, "field 'mPasswordPlaceHolder'", TextView.class);
    view = Utils.findRequiredView(source, R.id.create_password_create_btn, "field 'mCreatePasswordBtn' and method 'onCreateAccountClicked'");
    target.mCreatePasswordBtn = Utils.castView(view, R.id.create_password_create_btn, "field 'mCreatePasswordBtn'", Button.class);
    buttonView = view;
    // ButterKnife's DebouncingOnClickListener filters out rapid repeat clicks, so one tap leads to
    // a single submit.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onCreateAccountClicked();
      }
    });
    target.mLoaderLayout = Utils.findRequiredView(source, R.id.create_password_loader, "field 'mLoaderLayout'");
  }

  @Override
  public void unbind() {
    CreatePasswordFragment target = this.target;
    // A second unbind call fails here, because target was cleared on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mPasswordEditText = null;
    target.mPasswordEditTextLayout = null;
    target.mPasswordPlaceHolder = null;
    target.mCreatePasswordBtn = null;
    target.mLoaderLayout = null;

    ((TextView) passwordView).removeTextChangedListener(textWatcher);
    textWatcher = null;
    passwordView = null;

    buttonView.setOnClickListener(null);
    buttonView = null;
  }
}
