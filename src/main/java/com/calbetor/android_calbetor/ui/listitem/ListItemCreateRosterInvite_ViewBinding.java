/*
 * Connects a ListItemCreateRosterInvite to its inflated layout: the constructor finds each
 * required child by id, assigns it to the target's package-private fields and attaches listeners
 * that call the target's handlers. unbind reverses all of this. Text edits reach the handlers only
 * after each change, the checkbox reports every checked-state change, and the remove and
 * address-book clicks are debounced. Each listened-to view is also kept in a field of its own, so
 * unbind can still remove its listener after the target's fields are nulled.
 */
package com.calbetor.android_calbetor.ui.listitem;

import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.rengwuxian.materialedittext.MaterialEditText;
import com.calbetor.android_calbetor.R;
import com.calbetor.android_calbetor.ui.widget.SelectionTextView;

public class ListItemCreateRosterInvite_ViewBinding implements Unbinder {
  /**
   * Null once unbind has run; unbind uses this to refuse a second call.
   */
  private ListItemCreateRosterInvite target;

  /**
   * Kept with its watcher so that exactly this watcher instance can be removed later.
   */
  private View firstNameView;
  private TextWatcher firstNameTextWatcher;
  private View lastNameView;
  private TextWatcher lastNameTextWatcher;
  private View emailView;
  private TextWatcher emailTextWatcher;
  private View isAdultCheckBoxView;
  private View removeButtonView;
  private View addressBookButtonView;

  public ListItemCreateRosterInvite_ViewBinding(final ListItemCreateRosterInvite target, View source) {
    this.target = target;

    View view;
    // ButterKnife's findRequiredView throws an IllegalStateException naming the description string
    // when the id is missing from source, and castView throws if the view is not a
    // MaterialEditText.
    target.mFirstNameEditText = Utils.castView(view = Utils.findRequiredView(source,
        R.id.create_roster_first_name, "field 'mFirstNameEditText' and method 'onFirstNameEdited'"), R.id.create_roster_first_name, "field 'mFirstNameEditText'", MaterialEditText.class);
    firstNameView = view;
    // Only afterTextChanged forwards, with the full Editable; it runs for typing and for
    // programmatic setText alike.
    firstNameTextWatcher = new TextWatcher() {
      @Override
      public void beforeTextChanged(CharSequence s, int start, int count, int after) {
      }

      @Override
      public void onTextChanged(CharSequence s, int start, int before, int count) {
      }

      @Override
      public void afterTextChanged(Editable editable) {
        target.onFirstNameEdited(editable);
      }
    };
    ((TextView) view).addTextChangedListener(firstNameTextWatcher);
    target.mLastNameEditText = Utils.castView(view = Utils.findRequiredView(source,
        R.id.create_roster_last_name, "field 'mLastNameEditText' and method 'onLastNameEdited'"), R.id.create_roster_last_name, "field 'mLastNameEditText'", MaterialEditText.class);
    lastNameView = view;
    lastNameTextWatcher = new TextWatcher() {
      @Override
      public void beforeTextChanged(CharSequence s, int start, int count, int after) {
      }

      @Override
      public void onTextChanged(CharSequence s, int start, int before, int count) {
      }

      @Override
      public void afterTextChanged(Editable editable) {
        target.onLastNameEdited(editable);
      }
    };
    ((TextView) view).addTextChangedListener(lastNameTextWatcher);
    target.mEmailEditText = Utils.castView(view = Utils.findRequiredView(source,
        R.id.create_roster_email, "field 'mEmailEditText' and method 'onEmailEdited'"), R.id.create_roster_email, "field 'mEmailEditText'", MaterialEditText.class);
    emailView = view;
    emailTextWatcher = new TextWatcher() {
      @Override
      public void beforeTextChanged(CharSequence s, int start, int count, int after) {
      }

      @Override
      public void onTextChanged(CharSequence s, int start, int before, int count) {
      }

      @Override
      public void afterTextChanged(Editable editable) {
        target.onEmailEdited(editable);
      }
    };
    ((TextView) view).addTextChangedListener(emailTextWatcher);
    // No listener is attached to the role view here; its callback is installed by applyState.
    target.mRoleSelectionTextView = Utils.findRequiredViewAsType(source, R.id.create_roster_role, "field 'mRoleSelectionTextView'", SelectionTextView.class);
    target.mIsAdultCheckBox = Utils.castView(view = Utils.findRequiredView(source,
        R.id.create_roster_is_adult_checkbox, "field 'mIsAdultCheckBox' and method 'onIsAdultChanged'"), R.id.create_roster_is_adult_checkbox, "field 'mIsAdultCheckBox'", CheckBox.class);
    isAdultCheckBoxView = view;
    ((CompoundButton) view).setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
      @Override
      public void onCheckedChanged(CompoundButton button, boolean isChecked) {
        // Also fires when code calls setChecked and the state changes.
        target.onIsAdultChanged(button, isChecked);
      }
    });
    target.mIsAdultView = Utils.findRequiredView(source, R.id.create_roster_is_adult_section, "field 'mIsAdultView'");
    target.mRemoveBtnImg = view = Utils.findRequiredView(source, R.id.create_roster_remove_btn, "field 'mRemoveBtnImg' and method 'onRemovedClicked'");
    removeButtonView = view;
    // ButterKnife's debouncing listener ignores a further click until it re-enables itself on a
    // later main-thread pass, so a quick double tap reaches onRemovedClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onRemovedClicked();
      }
    });
    target.mAddressAccentButton = view = Utils.findRequiredView(source, R.id.create_roster_addressbook_btn, "field 'mAddressAccentButton' and method 'onAddressAccentButtonClicked'");
    addressBookButtonView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onAddressAccentButtonClicked();
      }
    });
  }

  @Override
  public void unbind() {
    ListItemCreateRosterInvite target = this.target;
    // A second unbind throws instead of clearing listeners twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // After this, the target's view fields read as null.
    target.mFirstNameEditText = null;
    target.mLastNameEditText = null;
    target.mEmailEditText = null;
    target.mRoleSelectionTextView = null;
    target.mIsAdultCheckBox = null;
    target.mIsAdultView = null;
    target.mRemoveBtnImg = null;
    target.mAddressAccentButton = null;

    ((TextView) firstNameView).removeTextChangedListener(firstNameTextWatcher);
    // Removal uses the stored view, since the target's field for it was already nulled above.
    firstNameTextWatcher = null;
    firstNameView = null;
    ((TextView) lastNameView).removeTextChangedListener(lastNameTextWatcher);
    lastNameTextWatcher = null;
    lastNameView = null;
    ((TextView) emailView).removeTextChangedListener(emailTextWatcher);
    emailTextWatcher = null;
    emailView = null;
    ((CompoundButton) isAdultCheckBoxView).setOnCheckedChangeListener(null);
    isAdultCheckBoxView = null;
    // Clearing the click listeners drops the debouncing listeners' references to the target.
    removeButtonView.setOnClickListener(null);
    removeButtonView = null;
    addressBookButtonView.setOnClickListener(null);
    addressBookButtonView = null;
  }
}
