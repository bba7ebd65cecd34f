/*
 * Shows one open invite's fields and hands every action to the injected presenter, which answers
 * through the view methods below. onCreate injects the presenter. onViewCreated binds the views,
 * attaches the fragment, restores the team and invite from saved state or arguments, starts the
 * role fetch and fills the fields. onDestroyView detaches the fragment, so callbacks that arrive
 * late are dropped. The host activity starts a save through saveChanges and its progress shows on
 * the activity's button, while resend and delete show loaders on this fragment's own buttons.
 */
package com.calbetor.android_calbetor.ui.editopeninvite;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.design.widget.Snackbar;
import android.support.v4.content.ContextCompat;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.EditText;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;
import com.calbetor.android_calbetor.R;
import com.calbetor.android_calbetor.SipApplication;
import com.calbetor.android_calbetor.domain.model.OpenInvite;
import com.calbetor.android_calbetor.domain.model.Team;
import com.calbetor.android_calbetor.domain.model.TeamRole;
import com.calbetor.android_calbetor.ui.base.Refreshable;
import com.calbetor.android_calbetor.ui.base.fragment.BaseFragment;
import com.calbetor.android_calbetor.ui.widget.SelectionTextView;
import com.calbetor.common.ui.ProgressButton;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

/**
 * Fragment to edit an open invite: its name, contact e-mail, role and adult flag, to resend it or
 * to remove it from the team. Hosted by {@link EditOpenInviteActivity}.
 */
public class EditOpenInviteFragment extends BaseFragment implements EditOpenInviteView {

    /**
     * The simple class name is the key the activity uses both to add this fragment and to find it
     * again.
     */
    public static final String TAG = EditOpenInviteFragment.class.getSimpleName();

    /**
     * Set by injection in onCreate, so it must be in place before onViewCreated calls attachView.
     */
    @Inject EditOpenInvitePresenter presenter;

    EditText mFirstNameEditText;
    EditText mLastNameEditText;
    EditText mEmailEditText;
    SelectionTextView mRoleSelectionTextView;
    CheckBox mAdultCheckBox;
    ProgressButton mResendProgressButton;
    ProgressButton mDeleteProgressButton;

    /**
     * Filled once the presenter has fetched roles. While it is null or empty, the role picker shows
     * the fetching message.
     */
    private List<TeamRole> roles;

    /**
     * Set only when the host is EditOpenInviteActivity.
     */
    private Refreshable activityCallback;

    /**
     * onSaveInstanceState writes the same "openInvite" and "team" keys, so onViewCreated reads
     * either bundle the same way.
     */
    public static EditOpenInviteFragment newInstance(OpenInvite invite, Team team) {
        EditOpenInviteFragment fragment = new EditOpenInviteFragment();
        Bundle bundle = new Bundle();
        bundle.putParcelable("openInvite", invite);
        bundle.putParcelable("team", team);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // When the host does not implement Refreshable, activityCallback stays null and
        // showProgress and hideProgress skip it.
        if (context instanceof Refreshable) {
            this.activityCallback = (Refreshable) context;
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Injection runs here, before any view exists, so the presenter is ready when
        // onViewCreated uses it.
        SipApplication.getInstance().createComponent().inject(this);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // attachToRoot is false because the fragment manager adds the returned view to the
        // container itself.
        return inflater.inflate(R.layout.fragment_edit_open_invite, container, false);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        mFirstNameEditText = (EditText) view.findViewById(R.id.edit_open_invite_first_name);
        mLastNameEditText = (EditText) view.findViewById(R.id.edit_open_invite_last_name);
        mEmailEditText = (EditText) view.findViewById(R.id.edit_open_invite_email);
        mRoleSelectionTextView = (SelectionTextView) view.findViewById(R.id.edit_open_invite_role);
        mAdultCheckBox = (CheckBox) view.findViewById(R.id.edit_open_invite_adult);
        mResendProgressButton = (ProgressButton) view.findViewById(R.id.edit_open_invite_resend);
        mDeleteProgressButton = (ProgressButton) view.findViewById(R.id.edit_open_invite_delete);
        // The fragment is attached before the fetch starts, because the presenter's callbacks
        // return early while no view is attached.
        presenter.attachView(this);

        // The saved copy wins over the arguments, so edits already accepted survive recreation.
        Bundle source = savedInstanceState != null && savedInstanceState.containsKey("openInvite")
                ? savedInstanceState : getArguments();
        // The team must be set before fetchRoles, which reads its id. setInvite also clears any
        // picked role name, so a role picked but not yet saved is not carried across recreation.
        presenter.setTeam((Team) source.getParcelable("team"));
        presenter.setInvite((OpenInvite) source.getParcelable("openInvite"));

        mRoleSelectionTextView.setCallback(new SelectionTextView.SelectionCallback() {
            @Override
            public void onSelectionClicked(SelectionTextView selectionTextView) {
                showRolePicker();
            }
        });
        mResendProgressButton.setOnProgressButtonClicked(new ProgressButton.OnProgressButtonClickListener() {
            @Override
            public void onClicked(ProgressButton progressButton) {
                presenter.resendInvite();
            }
        });
        mDeleteProgressButton.setOnProgressButtonClicked(new ProgressButton.OnProgressButtonClickListener() {
            @Override
            public void onClicked(ProgressButton progressButton) {
                showDeleteConfirmation();
            }
        });

        // Roles load asynchronously. populateFields does not wait for them, because until a role
        // is picked getRoleName falls back to the invite's own value.
        presenter.fetchRoles();
        populateFields();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // After this, presenter callbacks that arrive late return early instead of touching
        // destroyed views.
        presenter.detachView();
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // Stores the presenter's current invite under the key onViewCreated checks first. After a
        // successful update this is the copy the server returned.
        outState.putParcelable("openInvite", presenter.getInvite());
        outState.putParcelable("team", presenter.getTeam());
    }

    /**
     * The role label comes from presenter.getRoleName rather than from the invite directly, so a
     * picked role shows in place of the stored one.
     */
    private void populateFields() {
        OpenInvite invite = presenter.getInvite();
        mFirstNameEditText.setText(invite.getFirstName());
        mLastNameEditText.setText(invite.getLastName());
        mEmailEditText.setText(invite.getContactEmail());
        mRoleSelectionTextView.setValue(presenter.getRoleName());
        mAdultCheckBox.setChecked(invite.isAdult());
    }

    /**
     * Reads the text fields and the adult flag; the role reaches the presenter when it is picked.
     */
    public void saveChanges() {
        // The text goes out untrimmed. The presenter trims and validates it, and it can flag
        // several fields in one call.
        presenter.saveInvite(mFirstNameEditText.getText().toString(),
                mLastNameEditText.getText().toString(),
                mEmailEditText.getText().toString(),
                mAdultCheckBox.isChecked());
    }

    private void showDeleteConfirmation() {
        // Only the positive button starts a delete. Cancelling leaves the invite untouched and
        // starts no loader.
        new MaterialDialog.Builder(getContext())
                .title(getString(R.string.edit_open_invite_delete))
                .positiveColor(ContextCompat.getColor(getContext(), R.color.accent))
                .negativeColor(ContextCompat.getColor(getContext(), R.color.text_middle))
                .content(getString(R.string.edit_open_invite_delete_body))
                .onPositive(new MaterialDialog.SingleButtonCallback() {
                    @Override
                    public void onClick(MaterialDialog dialog, DialogAction action) {
                        presenter.deleteInvite();
                    }
                })
                .positiveText(getString(R.string.ok))
                .negativeText(getString(R.string.cancel))
                .show();
    }

    private void showRolePicker() {
        // Until showRoles has delivered a non-empty list, the picker is not opened and a snackbar
        // asks the user to wait instead.
        if (roles == null || roles.isEmpty()) {
            Snackbar.make(getView(), getString(R.string.player_settings_fetching_roles),
                    Snackbar.LENGTH_LONG).show();
            return;
        }
        List<String> roleNames = new ArrayList<>();
        // Stays -1, meaning nothing is preselected, when no name matches. Example: roles A, B, C
        // with current role name B give selected 1. A later match overwrites an earlier one, so
        // with duplicate names the last one is preselected.
        int selected = -1;
        for (int i = 0; i < roles.size(); i++) {
            roleNames.add(roles.get(i).getName());
            if (roles.get(i).getName() != null && roles.get(i).getName().equals(presenter.getRoleName())) {
                selected = i;
            }
        }
        new MaterialDialog.Builder(getContext())
                .title(getString(R.string.player_settings_popup_role))
                .positiveColor(ContextCompat.getColor(getContext(), R.color.accent))
                .negativeColor(ContextCompat.getColor(getContext(), R.color.text_middle))
                .items(roleNames)
                .itemsCallbackSingleChoice(selected, new MaterialDialog.ListCallbackSingleChoice() {
                    @Override
                    public boolean onSelection(MaterialDialog dialog, View itemView, int position,
                                               CharSequence text) {
                        // The label and the presenter get the same text. The presenter later maps
                        // that text back to a role by name. Returning true allows the selection.
                        if (text != null) {
                            mRoleSelectionTextView.setValue(text.toString());
                            presenter.setRole(text.toString());
                        }
                        return true;
                    }
                })
                .positiveText(getString(R.string.ok))
                .negativeText(getString(R.string.cancel))
                .show();
    }

    @Override
    public void showProgress() {
        // Among the presenter's calls, only saveInvite triggers this, and it shows the loader on
        // the activity's save button.
        if (activityCallback != null) {
            activityCallback.onRefresh();
        }
    }

    @Override
    public void hideProgress() {
        if (activityCallback != null) {
            activityCallback.onDismiss();
        }
        // All three loaders are cleared together, because the error paths below go through here
        // without knowing which action failed.
        mResendProgressButton.hideLoader();
        mDeleteProgressButton.hideLoader();
    }

    @Override
    public void showDeleteProgress() {
        mDeleteProgressButton.showLoader();
    }

    @Override
    public void showResendProgress() {
        mResendProgressButton.showLoader();
    }

    @Override
    public void showRoles(List<TeamRole> roles) {
        // The list is only stored, nothing is redrawn. It is read the next time the role picker
        // opens.
        this.roles = roles;
    }

    @Override
    public void showError(String error) {
        // Loaders are stopped before the message appears, so the buttons are usable again after a
        // failure.
        hideProgress();
        Snackbar.make(getView(), error, Snackbar.LENGTH_LONG).show();
    }

    /**
     * The message is set on the field itself. One save attempt may call several of these methods,
     * and each call clears the loaders again.
     */
    @Override
    public void showFirstNameError(String error) {
        hideProgress();
        mFirstNameEditText.setError(error);
    }

    @Override
    public void showLastNameError(String error) {
        hideProgress();
        mLastNameEditText.setError(error);
    }

    @Override
    public void showEmailError(String error) {
        hideProgress();
        mEmailEditText.setError(error);
    }

    /**
     * Returns the accepted invite under "openInvite" with RESULT_OK to the screen that started
     * this activity.
     */
    @Override
    public void onInviteUpdated(OpenInvite invite) {
        hideProgress();
        Intent intent = new Intent();
        intent.putExtra("openInvite", invite);
        // The result must be set before finish so that it reaches the calling screen.
        getActivity().setResult(Activity.RESULT_OK, intent);
        getActivity().finish();
    }

    @Override
    public void onInviteDeleted() {
        hideProgress();
        // No result is set here, so the caller gets the default RESULT_CANCELED with no data. The
        // presenter has already posted a roster event for the removed invite before calling this.
        getActivity().finish();
    }

    @Override
    public void onInviteResent() {
        // The screen stays open after a resend and shows only a confirmation.
        hideProgress();
        Snackbar.make(getView(), getString(R.string.edit_open_invite_resent), Snackbar.LENGTH_LONG).show();
    }
}
