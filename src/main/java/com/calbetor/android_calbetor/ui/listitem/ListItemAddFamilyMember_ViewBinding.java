/*
 * Connects a ListItemAddFamilyMember to its layout. The constructor looks up eleven views into the
 * target's fields. It sets click listeners on the address-book icon, the Done button and the
 * whole-row touch area. Each of the three text fields gets a focus listener plus a text watcher
 * that reports only after the text has changed. The binder keeps every listened-to view and every
 * watcher so unbind can remove exactly those listeners after nulling the target's fields. unbind
 * may run once; a second call throws.
 */
package com.calbetor.android_calbetor.ui.listitem;

import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.calbetor.android_calbetor.R;

import de.hdodenhof.circleimageview.CircleImageView;

public class ListItemAddFamilyMember_ViewBinding implements Unbinder {
  private ListItemAddFamilyMember target;

  /**
   * The views that get listeners are kept here because the target's fields are nulled before the
   * listeners are detached in unbind.
   */
  private View iconView;

  private View firstNameView;

  /**
   * Each watcher is kept because removeTextChangedListener must receive the same instance that was
   * added.
   */
  private TextWatcher firstNameTextWatcher;

  private View lastNameView;

  private TextWatcher lastNameTextWatcher;

  private View emailView;

  private TextWatcher emailTextWatcher;

  private View doneButtonView;

  /**
   * The row's touch area has no field in the target, so this is the only reference to it.
   */
  private View wholeItemView;

  public ListItemAddFamilyMember_ViewBinding(final ListItemAddFamilyMember target, View source) {
    this.target = target;

    View view;
    // mContainer is looked up as a plain View with no type check and gets no listener.
    target.mContainer = Utils.findRequiredView(source, R.id.container, "field 'mContainer'");
    target.mAddIconImage = Utils.findRequiredViewAsType(source, R.id.family_member_add_icon, "field 'mAddIconImage'", CircleImageView.class);
    target.mProfileImage = Utils.findRequiredViewAsType(source, R.id.family_member_profile_image, "field 'mProfileImage'", CircleImageView.class);
    target.mAddView = Utils.findRequiredViewAsType(source, R.id.family_member_add, "field 'mAddView'", TextView.class);
    // Each required lookup throws if the id is missing. Its text names the field and any method,
    // so the error shows everything that depends on that id.
    view = Utils.findRequiredView(source, R.id.family_member_icon, "field 'mIconImage' and method 'onAddressBookClicked'");
    target.mIconImage = Utils.castView(view, R.id.family_member_icon, "field 'mIconImage'", ImageView.class);
    iconView = view;
    // The debouncing listener lets rapid repeat taps on the icon collapse into one address-book
    // request.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onAddressBookClicked();
      }
    });
    target.mEditLayout = Utils.findRequiredViewAsType(source, R.id.family_member_edit_layout, "field 'mEditLayout'", LinearLayout.class);
    // One view serves three bindings: the field, the focus handler and the text handler.
    view = Utils.findRequiredView(source, R.id.family_member_first_name, "field 'mFirstNameView', method 'onEnterFirstNameFocusChanged', and method 'onFirstNameChanged'");
    target.mFirstNameView = Utils.castView(view, R.id.family_member_first_name, "field 'mFirstNameView'", EditText.class);
    firstNameView = view;
    // Focus changes are passed on without debouncing, so every gain and loss reaches the target.
    view.setOnFocusChangeListener(new View.OnFocusChangeListener() {
      @Override
      public void onFocusChange(View v, boolean hasFocus) {
        target.onEnterFirstNameFocusChanged(v, hasFocus);
      }
    });
    // Only afterTextChanged forwards, matching the target's AFTER_TEXT_CHANGED handlers. It passes
    // the field's live Editable, and the other two callbacks stay empty.
    firstNameTextWatcher = new TextWatcher() {
      @Override
      public void onTextChanged(CharSequence s, int start, int before, int count) {
      }

      @Override
      public void beforeTextChanged(CharSequence s, int start, int count, int after) {
      }

      @Override
      public void afterTextChanged(Editable s) {
        target.onFirstNameChanged(s);
      }
    };
    ((TextView) view).addTextChangedListener(firstNameTextWatcher);
    view = Utils.findRequiredView(source, R.id.family_member_last_name, "field 'mLastNameView', method 'onEnterLastNameFocusChanged', and method 'onLastNameChanged'");
    target.mLastNameView = Utils.castView(view, R.id.family_member_last_name, "field 'mLastNameView'", EditText.class);
    lastNameView = view;
    view.setOnFocusChangeListener(new View.OnFocusChangeListener() {
      @Override
      public void onFocusChange(View v, boolean hasFocus) {
        target.onEnterLastNameFocusChanged(v, hasFocus);
      }
    });
    // Same shape as the first-name watcher, routed to onLastNameChanged.
    lastNameTextWatcher = new TextWatcher() {
      @Override
      public void onTextChanged(CharSequence s, int start, int before, int count) {
      }

      @Override
      public void beforeTextChanged(CharSequence s, int start, int count, int after) {
      }

      @Override
      public void afterTextChanged(Editable s) {
        target.onLastNameChanged(s);
      }
    };
    ((TextView) view).addTextChangedListener(lastNameTextWatcher);
    view = Utils.findRequiredView(source, R.id.family_member_email, "field 'mEmailView', method 'onEnterEmailFocusChanged', and method 'onTextChanged'");
    target.mEmailView = Utils.castView(view, R.id.family_member_email, "field 'mEmailView'", EditText.class);
    emailView = view;
    view.setOnFocusChangeListener(new View.OnFocusChangeListener() {
      @Override
      public void onFocusChange(View v, boolean hasFocus) {
        target.onEnterEmailFocusChanged(v, hasFocus);
      }
    });
    // The email watcher calls the target's onTextChanged, which recomputes the email flag from the
    // pattern.
    emailTextWatcher = new TextWatcher() {
      @Override
      public void onTextChanged(CharSequence s, int start, int before, int count) {
      }

      @Override
      public void beforeTextChanged(CharSequence s, int start, int count, int after) {
      }

      @Override
      public void afterTextChanged(Editable s) {
        target.onTextChanged(s);
      }
    };
    ((TextView) view).addTextChangedListener(emailTextWatcher);
    // The Done button is both a field and a click target. Its debounced click calls onDone, which
    // submits and hides the keyboard.
    view = Utils.findRequiredView(source, R.id.family_member_done_button, "field 'mDoneButton' and method 'onDone'");
    target.mDoneButton = Utils.castView(view, R.id.family_member_done_button, "field 'mDoneButton'", Button.class);
    doneButtonView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onDone();
      }
    });
    // The email loader is bound as a field only; nothing here listens to it.
    target.mEmailLoader = Utils.findRequiredView(source, R.id.family_member_email_loader, "field 'mEmailLoader'");
    // This id is bound only for its click, which tells the callback and toggles the row.
    view = Utils.findRequiredView(source, R.id.family_generic_touchable, "method 'onWholeItemClicked'");
    wholeItemView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onWholeItemClicked();
      }
    });
  }

  @Override
  public void unbind() {
    // The target is read into a local and cleared first, so a second unbind throws at the null
    // check.
    ListItemAddFamilyMember target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mContainer = null;
    target.mAddIconImage = null;
    target.mProfileImage = null;
    target.mAddView = null;
    target.mIconImage = null;
    target.mEditLayout = null;
    target.mFirstNameView = null;
    target.mLastNameView = null;
    target.mEmailView = null;
    target.mDoneButton = null;
    target.mEmailLoader = null;

    iconView.setOnClickListener(null);
    iconView = null;
    // Each text field loses its focus listener and the exact watcher added in the constructor. The
    // TextView cast matches the one used when adding.
    firstNameView.setOnFocusChangeListener(null);
    ((TextView) firstNameView).removeTextChangedListener(firstNameTextWatcher);
    firstNameTextWatcher = null;
    firstNameView = null;
    lastNameView.setOnFocusChangeListener(null);
    ((TextView) lastNameView).removeTextChangedListener(lastNameTextWatcher);
    lastNameTextWatcher = null;
    lastNameView = null;
    emailView.setOnFocusChangeListener(null);
    ((TextView) emailView).removeTextChangedListener(emailTextWatcher);
    emailTextWatcher = null;
    emailView = null;
    doneButtonView.setOnClickListener(null);
    doneButtonView = null;
    // The touch area, having no target field, is detached only through the binder's reference.
    wholeItemView.setOnClickListener(null);
    wholeItemView = null;
  }
}
