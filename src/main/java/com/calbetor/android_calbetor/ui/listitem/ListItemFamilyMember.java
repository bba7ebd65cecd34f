/*
 * Extends the generic family row with first- and last-name editors that are visible only while
 * expanded. The done button is enabled only when the email passes isValidEmail and both names hold
 * non-blank text. Each name watcher stores its own flag and re-checks the email, and the generic
 * email watcher calls the override of setDoneEnabled, so an edit in any of the three fields
 * recomputes the same rule. submit hands the typed email and names to MemberCallback, so the
 * callback that is set must be a MemberCallback.
 */
package com.calbetor.android_calbetor.ui.listitem;

import android.content.Context;
import android.support.annotation.AttrRes;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.text.Editable;
import android.util.AttributeSet;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnFocusChange;
import butterknife.OnTextChanged;

import com.calbetor.android_calbetor.R;
import com.calbetor.android_calbetor.domain.model.FaPerson;

public class ListItemFamilyMember extends ListItemFamilyGeneric {
    @BindView(R.id.family_child_enter_first_name)
    EditText mEnterFirstNameEdit;
    @BindView(R.id.family_child_enter_first_name_layout)
    LinearLayout mEnterFirstNameLayout;
    @BindView(R.id.family_child_enter_last_name)
    EditText mEnterLastNameEdit;
    @BindView(R.id.family_child_enter_last_name_layout)
    LinearLayout mEnterLastNameLayout;

    /**
     * Boolean for keeping state of fields
     */
    private boolean firstNameValid = false;
    /**
     * Only the name text watchers change these flags; the setText calls in bind and expand fire
     * those watchers, and the false start keeps done disabled until a name is seen.
     */
    private boolean lastNameValid = false;

    public ListItemFamilyMember(@NonNull Context context) {
        super(context);
    }

    public ListItemFamilyMember(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    public ListItemFamilyMember(@NonNull Context context, @Nullable AttributeSet attrs, @AttrRes int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    public void bind(int position, boolean markedAsChecked) {
        // super.bind runs first and already fills the email editor; the three setText calls here
        // fire the text watchers, so the name flags and the done state follow the bound person.
        super.bind(position, markedAsChecked);
        mEnterFirstNameEdit.setText(getPersonInvite().getFirstName());
        mEnterLastNameEdit.setText(getPersonInvite().getLastName());
        mEnterEmailEdit.setText(getPersonInvite().getEmail());
    }

    @Override
    public void collapse() {
        super.collapse();

        // Hides only the member-only parts; the shared views were already handled by
        // super.collapse.
        mEnterFirstNameLayout.setVisibility(GONE);
        mEnterLastNameLayout.setVisibility(GONE);
        mDoneButton.setVisibility(GONE);
        mEmailLoader.setVisibility(View.GONE);
    }

    @Override
    public void expand() {
        // super.expand sets the done state before the names are written, using flags left from
        // earlier text; the setText calls below fire the name watchers, which recompute it with
        // the current names.
        super.expand();

        mEnterFirstNameEdit.setText(getPersonInvite().getFirstName());
        mEnterLastNameEdit.setText(getPersonInvite().getLastName());
        mEnterFirstNameLayout.setVisibility(VISIBLE);
        mEnterLastNameLayout.setVisibility(VISIBLE);
        mDoneButton.setVisibility(VISIBLE);
    }

    /**
     * Overloads rather than overrides and accepts only MemberCallback, which keeps the cast in
     * getCallback valid.
     */
    public void setCallback(MemberCallback callback) {
        super.setCallback(callback);
    }

    @Override
    public MemberCallback getCallback() {
        // Throws ClassCastException if a plain GenericCallback was set through the superclass
        // method.
        return (MemberCallback) super.getCallback();
    }

    @Override
    protected void submit() {
        // Sends the editors' current text, not the stored person's fields; the person is passed
        // along for reference.
        getCallback().onMemberSubmitted(getPersonInvite(), getEmailEditText().getText().toString(),
                mEnterFirstNameEdit.getText().toString(), mEnterLastNameEdit.getText().toString());
    }

    @OnTextChanged(value = R.id.family_child_enter_first_name, callback = OnTextChanged.Callback.AFTER_TEXT_CHANGED)
    void onFirstNameTextChanged(Editable s) {
        // trim() makes a name of only spaces count as empty: "  " trims to length 0, so the flag
        // is false.
        firstNameValid = s.toString().trim().length() > 0;
        setDoneEnabled(isValidEmail(getEmailEditText().getText().toString()));
    }

    @OnTextChanged(value = R.id.family_child_enter_last_name, callback = OnTextChanged.Callback.AFTER_TEXT_CHANGED)
    void onLastNameTextChanged(Editable s) {
        lastNameValid = s.toString().trim().length() > 0;
        setDoneEnabled(isValidEmail(getEmailEditText().getText().toString()));
    }

    @OnFocusChange(R.id.family_child_enter_first_name)
    void onFirstNameFocusChanged(View view, boolean hasFocus) {
        // Name-field focus is reported through the email focus callback, so the owner sees focus
        // changes from all three editors alike.
        getCallback().onEmailFocusChanged(hasFocus);
    }

    @OnFocusChange(R.id.family_child_enter_last_name)
    void onLastNameFocusChanged(View view, boolean hasFocus) {
        getCallback().onEmailFocusChanged(hasFocus);
    }

    @Override
    public void setDoneEnabled(boolean enabled) {
        // Example: a valid email with an empty last name gives true && true && false, so the
        // button stays disabled.
        mDoneButton.setEnabled(enabled && firstNameValid && lastNameValid);
    }

    public TextView getNameTextView() {
        return mNameView;
    }

    public TextView getEmailPlaceholderTextView() {
        return mEmailTitleView;
    }

    public EditText getFirstNameEditText() {
        return mEnterFirstNameEdit;
    }

    public EditText getLastNameEditText() {
        return mEnterLastNameEdit;
    }

    public Button getDoneButton() {
        return mDoneButton;
    }

    public interface MemberCallback extends GenericCallback {
        void onMemberSubmitted(FaPerson invite, String email, String firstName, String lastName);
    }


}
