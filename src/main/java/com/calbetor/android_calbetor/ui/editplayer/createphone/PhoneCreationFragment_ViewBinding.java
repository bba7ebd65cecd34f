/*
 * Connects PhoneCreationFragment to its layout. It looks up the checkbox, phone field and type
 * picker by id and throws if one is missing or has the wrong type. One TextWatcher on the phone
 * field forwards the before-change and after-change events to the fragment's two handlers, and the
 * share row calls onShareRowClicked through a debouncing click listener. unbind reverses each
 * step: it clears the fields, removes the watcher and click listener, and throws if called twice.
 */
package com.calbetor.android_calbetor.ui.editplayer.createphone;

import android.support.annotation.UiThread;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.calbetor.android_calbetor.R;
import com.calbetor.android_calbetor.ui.widget.SelectionTextView;

public class PhoneCreationFragment_ViewBinding implements Unbinder {
  private PhoneCreationFragment target;

  private View shareContainerView;

  private View phoneView;

  private TextWatcher phoneTextWatcher;

  @UiThread
  public PhoneCreationFragment_ViewBinding(final PhoneCreationFragment target, View source) {
    this.target = target;

    View view;
    target.mIsPrimaryCheckBox = Utils.findRequiredViewAsType(source, R.id.fragment_phone_creation_share_checkbox, "field 'mIsPrimaryCheckBox'", CheckBox.class);
    // The raw view is kept in phoneView so unbind can remove this exact watcher instance later.
    view = Utils.findRequiredView(source, R.id.fragment_phone_creation_phone, "field 'mPhoneEditText', method 'onBeforePhoneTextChanged', and method 'onPhoneTextChanged'");
    target.mPhoneEditText = Utils.castView(view, R.id.fragment_phone_creation_phone, "field 'mPhoneEditText'", EditText.class);
    phoneView = view;
    phoneTextWatcher = new TextWatcher() {
      @Override
      public void beforeTextChanged(CharSequence s, int start, int count, int after) {
        // Argument names differ from the handler's, but they are passed in the same order, and the
        // handler only uses the text's length.
        target.onBeforePhoneTextChanged(s, start, count, after);
      }

      // The in-progress change event is not forwarded; formatting happens only after the change.
      @Override
      public void onTextChanged(CharSequence s, int start, int before, int count) {
      }

      @Override
      public void afterTextChanged(Editable s) {
        target.onPhoneTextChanged(s);
      }
    };
    ((TextView) view).addTextChangedListener(phoneTextWatcher);
    target.mPhoneTypeSelectionTextView = Utils.findRequiredViewAsType(source, R.id.fragment_phone_creation_phone_picker, "field 'mPhoneTypeSelectionTextView'", SelectionTextView.class);
    view = Utils.findRequiredView(source, R.id.fragment_phone_creation_share_container, "method 'onShareRowClicked'");
    shareContainerView = view;
    // The debouncing listener drops a repeat click that arrives within the same frame, so a double
    // tap cannot flip the checkbox twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onShareRowClicked();
      }
    });
  }

  @Override
  public void unbind() {
    PhoneCreationFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mIsPrimaryCheckBox = null;
    target.mPhoneEditText = null;
    target.mPhoneTypeSelectionTextView = null;

    ((TextView) phoneView).removeTextChangedListener(phoneTextWatcher);
    phoneTextWatcher = null;
    phoneView = null;

    shareContainerView.setOnClickListener(null);
    shareContainerView = null;
  }
}
