/*
 * Renders one editable roster-invite row (email, first and last name, role, and a hidden adult
 * checkbox) and forwards every edit to a RosterInviteCallback together with the invite object held
 * in the field invite. The host must call setHints, setTeamType, setCallback and setInvite before
 * data is pushed into the views. This is because applyState and populateFields write through
 * setText and setChecked, which fire the bound text and checked handlers, and those handlers use
 * the callback, the invite and the hints. validate reads the current widget text rather than the
 * model, while showErrors copies error messages from the views of another row of the same class.
 */
package com.calbetor.android_calbetor.ui.listitem;

import android.content.Context;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.support.v4.content.ContextCompat;
import android.text.Editable;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.util.Patterns;
import android.view.MotionEvent;
import android.view.View;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.LinearLayout;

import butterknife.BindView;
import butterknife.OnCheckedChanged;
import butterknife.OnClick;
import butterknife.OnTextChanged;

import com.rengwuxian.materialedittext.MaterialEditText;
import com.calbetor.android_calbetor.R;
import com.calbetor.android_calbetor.SipApplication;
import com.calbetor.android_calbetor.domain.interactor.EmailStore;
import com.calbetor.android_calbetor.domain.model.RosterInvite;
import com.calbetor.android_calbetor.domain.model.Team;
import com.calbetor.android_calbetor.domain.model.TeamRole;
import com.calbetor.android_calbetor.helper.InviteHints;
import com.calbetor.android_calbetor.ui.adapter.ItemActionListener;
import com.calbetor.android_calbetor.ui.widget.SelectionTextView;

import java.util.List;

import javax.inject.Inject;

/**
 * Acts as both the row view and the ItemActionListener for it, so a host can drive it through the
 * four listener methods instead of calling applyState, populateFields, setInvite and showErrors
 * directly.
 */
public class ListItemCreateRosterInvite extends LinearLayout implements ItemActionListener<RosterInvite, ListItemCreateRosterInvite> {

    @BindView(R.id.create_roster_email)
    MaterialEditText mEmailEditText;
    @BindView(R.id.create_roster_first_name)
    MaterialEditText mFirstNameEditText;
    @BindView(R.id.create_roster_last_name)
    MaterialEditText mLastNameEditText;
    @BindView(R.id.create_roster_role)
    SelectionTextView mRoleSelectionTextView;
    @BindView(R.id.create_roster_is_adult_checkbox)
    CheckBox mIsAdultCheckBox;
    @BindView(R.id.create_roster_is_adult_section)
    View mIsAdultView;
    @BindView(R.id.create_roster_remove_btn)
    View mRemoveBtnImg;
    @BindView(R.id.create_roster_addressbook_btn)
    View mAddressAccentButton;

    /**
     * Injected in every constructor; only its email is read, and only by isDuplicateInvite, to
     * stop an adult invite from targeting that address.
     */
    @Inject
    EmailStore userSession;

    /**
     * Null until setCallback; every text, click and role handler dereferences it, including
     * handlers fired by programmatic setText.
     */
    private RosterInviteCallback callback;
    /**
     * The model that every handler writes to; it is set only by setInvite or onItemLongClicked,
     * never by populateFields or applyState, so it can differ from the invite last shown.
     */
    private RosterInvite invite;
    /**
     * getEmailHint accepts null here, but applyState and isDuplicateInvite dereference it, so
     * setTeamType must run before either.
     */
    private Team.AgeGroup teamType;
    /**
     * Read by getEmailHint, so setHints must precede applyState and any adult checkbox change.
     */
    private InviteHints hints;

    public ListItemCreateRosterInvite(Context context) {
        super(context);
        // Injecting in each constructor keeps userSession set whichever constructor the layout
        // inflater picks.
        SipApplication.getInstance().createComponent().inject(this);
    }

    public ListItemCreateRosterInvite(Context context, AttributeSet attrs) {
        super(context, attrs);
        SipApplication.getInstance().createComponent().inject(this);
    }

    public ListItemCreateRosterInvite(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        SipApplication.getInstance().createComponent().inject(this);
    }

    public ListItemCreateRosterInvite(Context context, AttributeSet attrs, int defStyleAttr,
                                      int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        SipApplication.getInstance().createComponent().inject(this);
    }

    public void setTeamType(Team.AgeGroup teamType) {
        this.teamType = teamType;
    }

    @OnTextChanged(value = R.id.create_roster_first_name, callback =
        OnTextChanged.Callback.AFTER_TEXT_CHANGED)
    void onFirstNameEdited(Editable editable) {
        // Also runs when applyState or populateFields calls setText, so loading a row pushes its
        // text back through the callback for the field invite.
        callback.setFirstName(invite, editable.toString());
    }

    @OnTextChanged(value = R.id.create_roster_last_name, callback =
        OnTextChanged.Callback.AFTER_TEXT_CHANGED)
    void onLastNameEdited(Editable editable) {
        callback.setLastName(invite, editable.toString());
    }

    @OnTextChanged(value = R.id.create_roster_email, callback =
        OnTextChanged.Callback.AFTER_TEXT_CHANGED)
    void onEmailEdited(Editable editable) {
        callback.setEmail(invite, editable.toString());
    }

    @OnCheckedChanged(R.id.create_roster_is_adult_checkbox)
    void onIsAdultChanged(CompoundButton compoundButton, boolean isChecked) {
        // Writes to the field invite, not to whatever invite was just displayed, and re-picks the
        // email hint from teamType and that invite's role.
        invite.setAdult(isChecked);
        mEmailEditText.setHint(getEmailHint(teamType, invite.getRole()));
    }

    @OnClick(R.id.create_roster_remove_btn)
    void onRemovedClicked() {
        callback.removeInvite(invite);
    }

    @OnClick(R.id.create_roster_addressbook_btn)
    void onAddressAccentButtonClicked() {
        openAddressBook();
    }

    private void openAddressBook() {
        callback.openAddressBook(invite);
    }

    /**
     * Fills the views only. The field invite used by the handlers is set through
     * onItemLongClicked or setInvite.
     */
    @Override
    public void onItemClicked(RosterInvite viewModel) {
        populateFields(viewModel);
    }

    @Override
    public void onItemLongClicked(RosterInvite viewModel) {
        // Only binds the model for later handler writes; no view is touched.
        setInvite(viewModel);
    }

    @Override
    public void onItemClicked(RosterInvite viewModel, ListItemCreateRosterInvite actionState) {
        // actionState is another row of this same class.
        applyState(viewModel, actionState);
    }

    @Override
    public void onItemLongClicked(RosterInvite viewModel, ListItemCreateRosterInvite actionState) {
        // The viewModel argument is not read by showErrors; only actionState's views supply the
        // errors.
        showErrors(viewModel, actionState);
    }

    public void applyState(final RosterInvite invite, ListItemCreateRosterInvite actionState) {
        // The remove button appears only when this flag is true.
        if (SipApplication.getInstance().getFeatureFlags().getBoolean
                ("invites_v3.newDesignEnabled.bool")) {
            mRemoveBtnImg.setVisibility(View.VISIBLE);
        } else {
            mRemoveBtnImg.setVisibility(View.GONE);
        }

        // Two address-book entry points exist: with the flag on, a separate accent button; with it
        // off, an icon drawn inside the first-name field plus a touch listener that detects taps
        // on that icon.
        if (SipApplication.getInstance().getFeatureFlags().getBoolean
                ("invites_v3.addFromContactsNewDesignEnabled.bool")) {
            clearAddressIcon();
            mAddressAccentButton.setVisibility(View.VISIBLE);
        } else {
            setupAddressIcon();
            mAddressAccentButton.setVisibility(View.GONE);

            // The listener stays on the field once set; if a later applyState clears the icon, the
            // null check below makes it return false, so the field behaves normally.
            mFirstNameEditText.setOnTouchListener(new OnTouchListener() {
                @Override
                public boolean onTouch(View view, MotionEvent motionEvent) {
                    if (motionEvent.getAction() == MotionEvent.ACTION_UP) {
                        // getCompoundDrawables returns left, top, right, bottom, so index 2 is the
                        // icon set by setupAddressIcon.
                        Drawable rightDrawable = mFirstNameEditText.getCompoundDrawables()[2];

                        if (rightDrawable == null) {
                            return false;
                        }

                        // Touch released over the address book icon at the right edge
                        if (motionEvent.getX() > mFirstNameEditText.getMeasuredWidth() -
                                mFirstNameEditText.getPaddingRight() -
                                rightDrawable.getIntrinsicWidth()) {

                            // With measured width 600, right padding 16 and icon width 48, a
                            // release at x 540 exceeds 600-16-48=536 and opens the book; returning
                            // true consumes the touch so the field does not also handle it.
                            openAddressBook();
                            return true;
                        }
                    }

                    return false;
                }
            });
        }

        // This callback reads the field this.invite rather than the parameter, so role picks go to
        // the invite bound through setInvite.
        mRoleSelectionTextView.setCallback(new SelectionTextView.Callback() {
            @Override
            public void onSelectionClicked(SelectionTextView selectionTextView) {
                callback.openRolePicker(ListItemCreateRosterInvite.this.invite);
            }

            @Override
            public void onInputValueChanged(SelectionTextView selectionTextView, String
                    value) {
                callback.setRole(ListItemCreateRosterInvite.this.invite, value);
            }
        });

        // setText fires onEmailEdited, which forwards the text through the callback for the field
        // invite.
        mEmailEditText.setText(invite.getEmail());
        if (invite.getRole() != null) {
            mRoleSelectionTextView.setValue(invite.getRole().getRoleCode());
        }

        // Youth teams hide both address-book entry points whichever flag branch ran; teamType must
        // be non-null here.
        if (teamType.equals(Team.AgeGroup.YOUTH)) {
            clearAddressIcon();
            mAddressAccentButton.setVisibility(View.GONE);
        }

        mIsAdultCheckBox.setChecked(invite.isAdult());
        mFirstNameEditText.setText(invite.getFirstName());
        mLastNameEditText.setText(invite.getLastName());
        // Replaces the email hint that setHints wrote with one chosen from team type and role.
        mEmailEditText.setHint(getEmailHint(teamType, invite.getRole()));
        mIsAdultCheckBox.setChecked(invite.isAdult());

        // The adult section is hidden and its checkbox disabled, so isAdult can change only
        // through setChecked from the model.
        mIsAdultView.setVisibility(View.GONE);
        mIsAdultCheckBox.setEnabled(false);
    }

    private void setupAddressIcon() {
        Drawable drawable = ContextCompat.getDrawable(getContext(), R.drawable.ic_addressbook);
        // setCompoundDrawables draws a drawable with its current bounds, so without setting them
        // the icon would not show at its intrinsic size.
        drawable.setBounds(new Rect(0, 0, drawable.getIntrinsicWidth(), drawable
                .getIntrinsicHeight()));

        mFirstNameEditText.setCompoundDrawables(null, null, drawable, null);
    }

    private void clearAddressIcon() {
        mFirstNameEditText.setCompoundDrawables(null, null, null, null);
    }

    public void setInvite(RosterInvite invite) {
        // Stores the reference itself; later handler edits and validate's duplicate check use this
        // object.
        this.invite = invite;
    }

    /**
     * Null or empty strings are written as "", and a null role clears the selection. The checkbox
     * is set from isAdult.
     */
    public void populateFields(RosterInvite invite) {

        if (TextUtils.isEmpty(invite.getEmail())) {
            mEmailEditText.setText("");
        } else {
            mEmailEditText.setText(invite.getEmail());
        }

        if (invite.getRole() == null) {
            mRoleSelectionTextView.setValue("");
        } else {
            mRoleSelectionTextView.setValue(invite.getRole().getRoleCode());
        }

        if (TextUtils.isEmpty(invite.getFirstName())) {
            mFirstNameEditText.setText("");
        } else {
            mFirstNameEditText.setText(invite.getFirstName());
        }

        if (TextUtils.isEmpty(invite.getLastName())) {
            mLastNameEditText.setText("");
        } else {
            mLastNameEditText.setText(invite.getLastName());
        }

        // setChecked fires onIsAdultChanged only when the state actually changes, and that handler
        // writes to the field invite, not to this parameter.
        mIsAdultCheckBox.setChecked(invite.isAdult());
        mIsAdultView.setVisibility(View.GONE);
        mIsAdultCheckBox.setEnabled(false);

    }

    public void setHints(InviteHints hints) {
        this.hints = hints;
        // applyState later overwrites this email hint with the role-based one from getEmailHint.
        mEmailEditText.setHint(hints.getEmailHint());
        mFirstNameEditText.setHint(hints.getFirstNameHint());
        mLastNameEditText.setHint(hints.getLastNameHint());
        mRoleSelectionTextView.setLabel(hints.getRoleLabel());
    }

    public void showErrors(RosterInvite invite, ListItemCreateRosterInvite actionState) {
        // A null error on the other row is copied too, which clears this row's error.
        mEmailEditText.setError(actionState.getEmailEditText().getError());
        mFirstNameEditText.setError(actionState.getNameEditText().getError());
        mLastNameEditText.setError(actionState.getLastNameEditText().getError());
        mRoleSelectionTextView.setError(actionState.getRoleSelectionText().getError());
    }

    /**
     * A null or YOUTH team type gives the role-based hint; ADULT and any other age group give the
     * general email hint.
     */
    private String getEmailHint(Team.AgeGroup teamType, TeamRole role) {
        if (teamType == null) {
            return getEmailHintForRole(role);
        }
        switch (teamType) {
            case YOUTH:
                return getEmailHintForRole(role);
            case ADULT:
                return hints.getEmailHint();
            default:
                return hints.getEmailHint();
        }
    }

    private String getEmailHintForRole(TeamRole role) {
        if (role != null) {
            // The role code is lower-cased and compared with the sa_role_player string resource; a
            // match, or a null role below, yields the player email hint.
            if (role.getRoleCode().toLowerCase().equals(getContext().getString(R.string
                    .sa_role_player))) {
                return hints.getPlayerEmailHint();
            } else {
                return hints.getEmailHint();
            }
        } else {
            return hints.getPlayerEmailHint();
        }
    }

    public void setCallback(RosterInviteCallback callback) {
        this.callback = callback;
    }

    // On youth teams only adult invites must have distinct emails; an adult invite
    // must also not use the current user's own email.
    private boolean isDuplicateInvite(RosterInvite invite, List<RosterInvite> invites) {
        boolean hasDuplicates = false;

        switch (teamType) {
            case YOUTH:
                for (RosterInvite i : invites) {
                    // The equals check skips the invite itself. On a youth team, two non-adult
                    // invites sharing an email pass, while two adult ones are flagged.
                    if (i.isAdult() && invite.isAdult() && i.getEmail().equals(invite.getEmail())
                            && !i.equals(invite)) {
                        hasDuplicates = true;
                        break;
                    }
                }

                if (!hasDuplicates && invite.isAdult()) {
                    hasDuplicates = invite.getEmail().equals(userSession.getEmail());
                }

                break;
            // On adult teams any other invite with the same email counts, whether or not either is
            // marked adult.
            case ADULT:
                for (RosterInvite i : invites) {
                    if (i.getEmail().equals(invite.getEmail()) && !i.equals(invite)) {
                        hasDuplicates = true;
                        break;
                    }
                }

                if (!hasDuplicates && invite.isAdult()) {
                    hasDuplicates = invite.getEmail().equals(userSession.getEmail());
                }
                break;
            // Other age groups skip the list and compare only an adult invite's email with the
            // user's own.
            default:
                if (!hasDuplicates && invite.isAdult()) {
                    hasDuplicates = invite.getEmail().equals(userSession.getEmail());
                }
                break;
        }

        return hasDuplicates;
    }

    /**
     * Every check runs without an early return, so each failing field shows its own error; the
     * result is false if any check failed.
     */
    public boolean validate(List<RosterInvite> currentInvites) {

        boolean isValid = true;

        if (isDuplicateInvite(invite, currentInvites)) {

            // If the format check below also fails, its message replaces this one on the same
            // field.
            mEmailEditText.setError(getContext().getString(R.string.sa_duplicated_email_invite));
            isValid = false;

        }

        // The first name is trimmed before the empty test, but the last name below is not, so a
        // whitespace-only last name passes while a whitespace-only first name fails.
        if (TextUtils.isEmpty(mFirstNameEditText.getText().toString().trim())) {
            mFirstNameEditText.setError(getContext()
                    .getString(R.string.error_empty_first_name_invite_roster));
            isValid = false;
        }

        if (TextUtils.isEmpty(mLastNameEditText.getText().toString())) {
            mLastNameEditText.setError(getContext()
                    .getString(R.string.error_empty_last_name_invite_roster));
            isValid = false;
        }

        String email = mEmailEditText.getText().toString();
        // Blankness is judged on trimmed text but the pattern runs on the untrimmed text, so an
        // address with a leading space gets the invalid-format error.
        if (TextUtils.isEmpty(email.trim())) {
            mEmailEditText.setError(getContext()
                    .getString(R.string.error_email_invite_roster));
            isValid = false;
        } else if (!Patterns.EMAIL_ADDRESS.matcher(email).matches()) {
            mEmailEditText.setError(getContext()
                    .getString(R.string.error_invalid_email_invite_roster));
            isValid = false;
        }

        // Checks the value shown in the role view, not the invite's role.
        if (TextUtils.isEmpty(mRoleSelectionTextView.getValue())) {
            mRoleSelectionTextView.setError(getContext()
                    .getString(R.string.error_role_invite_roster));
            isValid = false;
        }

        return isValid;
    }

    public MaterialEditText getNameEditText() {
        return mFirstNameEditText;
    }

    public MaterialEditText getLastNameEditText() {
        return mLastNameEditText;
    }

    public MaterialEditText getEmailEditText() {
        return mEmailEditText;
    }

    public SelectionTextView getRoleSelectionText() {
        return mRoleSelectionTextView;
    }

    @Override
    public String toString() {
        // Field values are joined with no separator between one value and the next field name.
        return "ListItemCreateRosterInvite{" +
                "mLastNameEditText=" + mLastNameEditText.getText().toString() +
                "mFirstNameEditText=" + mFirstNameEditText.getText().toString() +
                "mEmailEditText=" + mEmailEditText.getText().toString() +
                "mRoleSelectionTextView=" + (mRoleSelectionTextView.getValue() != null ? mRoleSelectionTextView.getValue()
                .toString() : "") +
                '}';
    }

    /**
     * The host implements this; every method receives the invite this row is bound to through the
     * invite field.
     */
    public interface RosterInviteCallback {
        void openRolePicker(RosterInvite forModel);
        void setRole(RosterInvite forModel, String role);
        void removeInvite(RosterInvite invite);
        void setEmail(RosterInvite forModel, String email);
        void setFirstName(RosterInvite forModel, String name);
        void setLastName(RosterInvite forModel, String name);
        void openAddressBook(RosterInvite rosterInvite);
    }


}
