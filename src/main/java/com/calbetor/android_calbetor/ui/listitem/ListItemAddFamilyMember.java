/*
 * An expandable list row for adding a family member. Collapsed, it shows an add prompt and an
 * address-book icon. Expanded, it shows first-name, last-name and email fields with a Done button.
 * Each text change updates one of three validity flags, and Done is enabled only while all three
 * hold. Done passes the field text to the callback and hides the keyboard. Tapping the row
 * notifies the callback and then toggles between the two states. setCallback must run before any
 * focus or click event, because those handlers call callback unchecked.
 */
package com.calbetor.android_calbetor.ui.listitem;

import android.content.Context;
import android.text.Editable;
import android.util.AttributeSet;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;
import butterknife.OnFocusChange;
import butterknife.OnTextChanged;

import com.calbetor.android_calbetor.R;
import com.calbetor.android_calbetor.helper.KeyboardUtils;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.regex.Pattern;

public class ListItemAddFamilyMember extends ExpandableListItem {

  @BindView(R.id.container) View mContainer;
  @BindView(R.id.family_member_add_icon) CircleImageView mAddIconImage;
  @BindView(R.id.family_member_profile_image) CircleImageView mProfileImage;
  @BindView(R.id.family_member_add) TextView mAddView;
  @BindView(R.id.family_member_icon) ImageView mIconImage;
  @BindView(R.id.family_member_edit_layout) LinearLayout mEditLayout;
  @BindView(R.id.family_member_first_name) EditText mFirstNameView;
  @BindView(R.id.family_member_last_name) EditText mLastNameView;
  @BindView(R.id.family_member_email) EditText mEmailView;
  @BindView(R.id.family_member_done_button) Button mDoneButton;
  @BindView(R.id.family_member_email_loader) View mEmailLoader;

  /**
   * The flags start false, so Done stays disabled until every field has been edited into a valid
   * state. They change only in the text handlers and reset.
   */
  private boolean firstNameValid = false;
  private boolean lastNameValid = false;
  private boolean emailValid = false;

  private Callback callback;

  public ListItemAddFamilyMember(Context context) {
    super(context);
    initState();
  }

  public ListItemAddFamilyMember(Context context, AttributeSet attrs) {
    super(context, attrs);
    initState();
  }

  public ListItemAddFamilyMember(Context context, AttributeSet attrs, int defStyleAttr) {
    super(context, attrs, defStyleAttr);
    initState();
  }

  /**
   * Every constructor marks the row collapsed. Only the state is set here; no visibility is
   * changed.
   */
  private void initState() {
    state = ExpandState.COLLAPSED;
  }

  @OnFocusChange(R.id.family_member_last_name)
  public void onEnterLastNameFocusChanged(View v, boolean hasFocus) {
    // All three field focus handlers forward only hasFocus, so the callback cannot tell which
    // field gained or lost focus.
    callback.onNameFocusChanged(hasFocus);
  }

  @OnFocusChange(R.id.family_member_first_name)
  public void onEnterFirstNameFocusChanged(View v, boolean hasFocus) {
    callback.onNameFocusChanged(hasFocus);
  }

  @OnFocusChange(R.id.family_member_email)
  public void onEnterEmailFocusChanged(View v, boolean hasFocus) {
    callback.onNameFocusChanged(hasFocus);
  }

  @OnTextChanged(value = R.id.family_member_first_name, callback = OnTextChanged.Callback.AFTER_TEXT_CHANGED)
  void onFirstNameChanged(Editable s) {
    // Text that is only spaces counts as empty: it trims to length 0 and leaves the flag false.
    // After each change, Done is recomputed from all three flags.
    firstNameValid = s.toString().trim().length() > 0;
    boolean enabled = firstNameValid && lastNameValid && emailValid;
    mDoneButton.setEnabled(enabled);
  }

  @OnTextChanged(value = R.id.family_member_last_name, callback = OnTextChanged.Callback.AFTER_TEXT_CHANGED)
  void onLastNameChanged(Editable s) {
    lastNameValid = s.toString().trim().length() > 0;
    boolean enabled = firstNameValid && lastNameValid && emailValid;
    mDoneButton.setEnabled(enabled);
  }

  @OnTextChanged(value = R.id.family_member_email, callback = OnTextChanged.Callback.AFTER_TEXT_CHANGED)
  void onTextChanged(Editable s) {
    // The email flag is set from the pattern check alone, without trimming. A trailing space
    // therefore makes the address invalid because the pattern is anchored at the end.
    emailValid = isValidEmail(s);
    boolean enabled = firstNameValid && lastNameValid && emailValid;
    mDoneButton.setEnabled(enabled);
  }

  private boolean isValidEmail(CharSequence email) {
    // The pattern needs letters, digits or ._%+- before a single @. After the @ come letters,
    // digits, dots or hyphens, then a final dot and 2 to 6 letters. The ^ and $ anchors make find
    // match the whole text, and CASE_INSENSITIVE lets the A-Z ranges accept lowercase. A final
    // part of 1 letter or 7 letters fails.
    Pattern patt = Pattern.compile("^[A-Z0-9._%+-]+@[A-Z0-9.-]+\\.[A-Z]{2,6}$", Pattern.CASE_INSENSITIVE);
    return patt.matcher(email).find();
  }

  @OnClick(R.id.family_member_icon)
  public void onAddressBookClicked(){
    callback.onAddressBookRequested();
  }

  @OnClick(R.id.family_generic_touchable)
  void onWholeItemClicked(){
    // The callback is told before toggle, so it sees the row in its state before the change.
    callback.onAddMemberItemClicked(this);
    toggle();
  }

  @Override
  public void expand() {
    super.expand();
    mAddView.setVisibility(GONE);
    mIconImage.setVisibility(GONE);
    mEditLayout.setVisibility(VISIBLE);
    // The add icon becomes INVISIBLE rather than GONE, so it keeps its space in the layout while
    // the profile image is shown.
    mAddIconImage.setVisibility(INVISIBLE);
    mProfileImage.setVisibility(VISIBLE);
    // Focus moves to the first-name field. Done is then re-synced from flags that may be left over
    // from earlier typing.
    mFirstNameView.requestFocus();
    updateDoneButton();
  }

  @Override
  public void collapse() {
    super.collapse();
    mAddView.setVisibility(VISIBLE);
    mIconImage.setVisibility(VISIBLE);
    mEditLayout.setVisibility(GONE);
    mAddIconImage.setVisibility(VISIBLE);
    mProfileImage.setVisibility(INVISIBLE);
  }

  public void updateDoneButton(){
    mDoneButton.setEnabled(emailValid && firstNameValid && lastNameValid);
  }

  @OnClick(R.id.family_member_done_button)
  void onDone() {
    // Sends the raw, untrimmed field text. Validation trimmed only for its length check.
    callback.onMemberSubmitted(this, mFirstNameView.getText().toString(),
        mLastNameView.getText().toString(), mEmailView.getText().toString());
    KeyboardUtils.hideKeyboard(this.getContext(), mEmailView);
  }

  /**
   * Clearing the fields also fires their text watchers, which recompute the flags and disable
   * Done. The row is not collapsed here.
   */
  public void reset() {
    firstNameValid = false;
    lastNameValid = false;
    emailValid = false;
    mFirstNameView.setText("");
    mLastNameView.setText("");
    mEmailView.setText("");
  }

  public void setCallback(Callback callback) {
    this.callback = callback;
  }

  public LinearLayout getEditLayoutView() {
    return mEditLayout;
  }

  public ImageView getIconImage() {
    return mIconImage;
  }

  public TextView getAddView() {
    return mAddView;
  }

  public EditText getFirstNameEditText() {
    return mFirstNameView;
  }

  public EditText getLastNameEditText() {
    return mLastNameView;
  }

  public EditText getEmailEditText() {
    return mEmailView;
  }

  public Button getDoneButton() {
    return mDoneButton;
  }

  /**
   * onAddMemberItemClicked is called before the row toggles, and onNameFocusChanged is called for
   * focus changes on all three fields, email included.
   */
  public interface Callback {
    void onMemberSubmitted(ListItemAddFamilyMember item, String firstName, String lastName, String email);
    void onAddressBookRequested();
    void onAddMemberItemClicked(ListItemAddFamilyMember item);
    void onNameFocusChanged(boolean hasFocus);
  }
}
