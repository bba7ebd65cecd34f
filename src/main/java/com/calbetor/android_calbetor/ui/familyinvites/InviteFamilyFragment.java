/*
 * Runs the screen where family accounts are listed and people are chosen and invited. The adapter
 * reports user actions through the listener callbacks, which become presenter calls; the presenter
 * replies through the view methods, which update the adapter, the send button and dialogs. Sending
 * goes from the button to a privacy dialog, then the presenter, then a follow-up dialog that
 * either reloads the list or finishes the activity with RESULT_OK. The presenter is attached from
 * onViewCreated to onDestroyView, and the event-bus registration lasts from onCreate to onDestroy.
 */
package com.calbetor.android_calbetor.ui.familyinvites;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.provider.ContactsContract;
import android.support.annotation.Nullable;
import android.support.design.widget.Snackbar;
import android.support.v4.app.ActivityCompat;
import android.support.v4.content.ContextCompat;
import android.support.v4.content.res.ResourcesCompat;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.afollestad.materialdialogs.MaterialDialog;
import com.calbetor.android_calbetor.R;
import com.calbetor.android_calbetor.SipApplication;
import com.calbetor.android_calbetor.domain.events.EventMessages;
import com.calbetor.android_calbetor.domain.model.FaAccount;
import com.calbetor.android_calbetor.domain.model.FaPerson;
import com.calbetor.android_calbetor.domain.model.FaRecipient;
import com.calbetor.android_calbetor.helper.ContactPicker;
import com.calbetor.android_calbetor.ui.adapter.FamilyAdapter;
import com.calbetor.android_calbetor.ui.base.fragment.BaseFragment;
import com.calbetor.android_calbetor.ui.dialogs.FamilyWarningDialog;
import com.calbetor.android_calbetor.ui.dialogs.InvitesSentDialog;
import com.calbetor.common.swrve.annotation.StringFlag;
import com.calbetor.common.ui.ProgressButton;

import de.greenrobot.event.EventBus;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

public class InviteFamilyFragment extends BaseFragment implements FamilyAdapter.FamilyListener,
        InviteFamilyView {

    private static final String TAG = "InviteFamilyFragment";
    /**
     * Fragment-manager tags for the privacy and follow-up dialogs.
     */
    private final String privacyTag = "Privacy";
    private final String invitationsSentTag = "Invitations_sent";

    @BindView(R.id.container)
    RelativeLayout mContainer;

    @BindView(R.id.invite_family_recycler_view)
    RecyclerView mRecyclerView;

    @BindView(R.id.invite_family_swipe_layout)
    SwipeRefreshLayout mSwipeRefreshLayout;

    @BindView(R.id.action_area)
    View mSendInvitesLayout;

    @BindView(R.id.invite_familty_progress_btn)
    ProgressButton mProgressBtn;

    @Inject
    InviteFamilyPresenter presenter;

    private FamilyAdapter adapter;

    /**
     * Help-dialog text; like inviteButtonText it is declared by feature-flag key and namespace
     * with a string resource as default, and the feature-flag binder in onViewCreated runs before
     * either is read.
     */
    @StringFlag(key = "Family_Main_Help.text", namespace = "family_accounts",
            defaultTextRes = R.string.family_help_popup)
    String helpText;

    @StringFlag(key = "Family_Main_Invite_Button.text", namespace = "family_accounts",
            defaultTextRes = R.string.send_invitations)
    String inviteButtonText;

    public InviteFamilyFragment(){

    }

    public static InviteFamilyFragment newInstance(){
        return new InviteFamilyFragment();
    }

    /**
     * Opens the system contact picker with request code 1 when READ_CONTACTS is already granted;
     * otherwise it requests the permission and onEventMainThread opens the picker if the grant
     * succeeds.
     */
    @Override
    public void onAddMemberCancelled() {
        int permissionCheck = ContextCompat.checkSelfPermission(getActivity(), Manifest.permission.READ_CONTACTS);
        if(permissionCheck != PackageManager.PERMISSION_GRANTED) {
            ActivityCompat.requestPermissions(getActivity(), new String[] {Manifest.permission.READ_CONTACTS },
                    permissionRequestCode(90));
        }
        else {
            startActivityForResult(new Intent(Intent.ACTION_PICK, ContactsContract.Contacts.CONTENT_URI), 1);
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        // Halts any scroll still running, such as one started by onMemberCountChanged, before the
        // fragment leaves the foreground.
        mRecyclerView.stopScroll();
    }

    /**
     * The presenter answers with updatePerson, showEmailInUse or showErrorForPerson.
     */
    @Override
    public void onEmailValidated(FaPerson person, String sipId) {
        presenter.sendInvite(person, sipId);
    }

    @Override
    public void onMemberCountChanged(int itemCount) {
        mRecyclerView.smoothScrollToPosition(itemCount);
    }

    @Override
    public void onEditModeChanged(boolean inEditMode) {
        mSendInvitesLayout.setVisibility(inEditMode? View.GONE : View.VISIBLE);
    }

    @Override
    public void onCheckedStateChanged(boolean hasSelectedItems) {
        // The send button is usable only while something is selected, and its colour follows:
        // accent when enabled, light grey when not.
        mProgressBtn.setEnabled(hasSelectedItems);
        mProgressBtn.setBackgroundColor(hasSelectedItems?
                ResourcesCompat.getColor(getResources(), R.color.accent, null)
                : ResourcesCompat.getColor(getResources(), R.color.grey_light_2, null));
    }

    @Override
    public void onMemberViewClicked(View v) {
        new MaterialDialog.Builder(getActivity())
                .content(helpText)
                .positiveText(R.string.ok)
                .show();
    }

    @Override
    public void onSelectionCleared() {
        mRecyclerView.smoothScrollToPosition(adapter.getItemCount());
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Injection must happen here, before onViewCreated uses the presenter.
        SipApplication.getInstance().createComponent().inject(this);
        // Registered for the whole fragment lifetime so onEventMainThread can receive permission
        // results; onDestroy unregisters to match.
        EventBus.getDefault().register(this);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_invite_family, container, false);
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        ButterKnife.bind(this, view);
        // Fills the flag-backed text fields before inviteButtonText is read below.
        SipApplication.getInstance().getFeatureFlags().bindViews(getContext(), this, view);
        presenter.attachView(this);
        // View types 1 and 2 are kept out of the recycled pool, so rows of those types are
        // inflated anew rather than reused.
        mRecyclerView.getRecycledViewPool().setMaxRecycledViews(1, 0);
        mRecyclerView.getRecycledViewPool().setMaxRecycledViews(2, 0);
        // Starts grey, the same colour onCheckedStateChanged uses when nothing is selected.
        mProgressBtn.setBackgroundColor(ResourcesCompat.getColor(getResources(), R.color.grey_light_2, null));
        mProgressBtn.setOnProgressButtonClicked(new ProgressButton.OnProgressButtonClickListener() {
            @Override
            public void onClicked(ProgressButton btn) {
                // Clicking send does not send directly; the privacy dialog must be accepted first.
                showPrivacyPolicy();
            }
        });
        mProgressBtn.setButtonText(inviteButtonText);
        LinearLayoutManager llm = new LinearLayoutManager(getActivity());
        mRecyclerView.setLayoutManager(llm);
        adapter = new FamilyAdapter(getActivity());
        mRecyclerView.setAdapter(adapter);
        adapter.setListener(this);
        // The swipe layout stays, but its pull-to-refresh gesture is turned off.
        mSwipeRefreshLayout.setEnabled(false);
        // Must come after the adapter is set, because showLoading and onAccounts both call into
        // the adapter.
        presenter.loadAccounts();

    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Clears the presenter's view reference so its guarded callbacks stop reaching this
        // fragment once the views are gone.
        presenter.detachView();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // Request code 1 is the contact pick; a cancelled pick leaves the add-member form
        // unchanged.
        if(requestCode == 1) {
            if(resultCode == Activity.RESULT_OK) {
                ContactPicker.readContact(getActivity(), data, new ContactPicker.ContactCallback() {
                    @Override
                    public void onContactResult(String name, String email, String phone) {
                        adapter.prefillAddMemberForm(name, email, phone);
                    }
                });
            }
        }
    }

    @Override
    public void updatePerson(FaPerson person, String sipId) {
        // The person is changed before the adapter calls so the refresh, check and update all see
        // the looked-up value.
        person.setEmail(sipId);
        adapter.refreshPersonView(person);
        adapter.checkPerson(person);
        adapter.updatePerson(person);
    }

    /**
     * Applies an edit the same way as updatePerson: change the fields first, then refresh, check
     * and update the adapter entry.
     */
    @Override
    public void onPersonEdited(FaPerson person, String email, String firstName, String lastName) {
        person.setEmail(email);
        person.setFirstName(firstName);
        person.setLastName(lastName);
        adapter.refreshPersonView(person);
        adapter.checkPerson(person);
        adapter.updatePerson(person);
    }

    @Override
    public void showEmailInUse(FaPerson person, String code) {
        new MaterialDialog.Builder(getActivity())
                .content(getString(R.string.fa_error_email_in_use))
                .positiveText(R.string.ok)
                .show();
        adapter.refreshPersonView(person);
    }

    @Override
    public void showErrorForPerson(String message, FaPerson person) {
        // Per-person errors use a long snackbar on the fragment root, while onError uses a short
        // one on the container.
        Snackbar.make(getView(), message, Snackbar.LENGTH_LONG).show();
        adapter.refreshPersonView(person);
    }

    void showPrivacyPolicy(){
        SipApplication.getInstance().getDomainManager().trackEvent("show", "PrivacyPolicy", null);
        FamilyWarningDialog dialog = FamilyWarningDialog.newInstance();
        dialog.setListener(new FamilyWarningDialog.FamilyWarningListener() {
            @Override
            public void onAccept() {
                onPrivacyAccepted();
            }
        });
        dialog.show(getFragmentManager(), privacyTag);
    }

    public void onPrivacyAccepted(){
        presenter.sendInvites(adapter.getRecipients());
    }

    private void showFollowUpDialog(List<FaRecipient> recipients){
        SipApplication.getInstance().getDomainManager().trackEvent("show", "FollowUp", null);
        InvitesSentDialog dialog = InvitesSentDialog.newInstance(recipients);
        dialog.setListener(new InvitesSentDialog.InvitesSentListener() {
            @Override
            public void onInviteMore() {
                SipApplication.getInstance().getDomainManager().trackEvent("InviteMore", "FollowUp", null);
                // Reloads the list and disables the send button until onCheckedStateChanged
                // reports a selection again.
                presenter.loadAccounts();
                mProgressBtn.setEnabled(false);
            }

            @Override
            public void onDone() {
                SipApplication.getInstance().getDomainManager().trackEvent("ok", "FollowUp", null);
                // Hands RESULT_OK to the caller of the activity before finishing it.
                getActivity().setResult(Activity.RESULT_OK);
                getActivity().finish();
            }
        });
        dialog.show(getFragmentManager(), invitationsSentTag);
    }

    @Override
    public void onAccounts(List<FaAccount> accounts) {
        adapter.setAccounts(accounts);
    }

    @Override
    public void onSent(List<FaRecipient> sentPersons) {
        // Splits recipients for tracking. Example: A with account id 7 and B with an empty or null
        // id give invite.existing with A's email and count 1, invite.new with B's email and count
        // 1, and success with count 2; emails are joined with commas.
        List<String> sentPersonsString = new ArrayList<>();
        List<String> unknownPersonsString = new ArrayList<>();
        for(FaRecipient recipient : sentPersons){
            // a recipient with an account is existing, otherwise it is new
            if(TextUtils.isEmpty(recipient.getAccountId())) {
                unknownPersonsString.add(recipient.getEmail());
            }
            else{
                sentPersonsString.add(recipient.getEmail());
            }
        }
        SipApplication.getInstance().getDomainManager().trackInviteFamily("invite.existing",
                TextUtils.join(",", sentPersonsString), String.valueOf(sentPersonsString.size()));
        SipApplication.getInstance().getDomainManager().trackInviteFamily("invite.new",
                TextUtils.join(",", unknownPersonsString), String.valueOf(unknownPersonsString.size()));
        SipApplication.getInstance().getDomainManager().trackInviteFamily("success", null, String.valueOf(sentPersons.size()));
        // The follow-up dialog gets the full list, not the split ones.
        showFollowUpDialog(sentPersons);
    }

    @Override
    public void onError(String error) {
        Snackbar.make(mContainer, error, Snackbar.LENGTH_SHORT).show();
    }

    @Override
    public void showLoading() {
        // Loading shows inside the list, while showProgress puts its indicator on the send button.
        adapter.showLoader();
    }

    @Override
    public void hideLoading() {
        adapter.hideLoader();
    }

    /**
     * Adds the class hash and keeps only the low 16 bits, since the support FragmentActivity
     * rejects permission request codes using higher bits. Example: with a hash of 0x12340000, 90
     * plus the hash masked gives 90; recomputing in the same process gives the same value, which
     * onEventMainThread relies on.
     */
    private int permissionRequestCode(int code){
        return (code + this.getClass().hashCode()) & 0xffff;
    }

    @Override
    public void showProgress() {
        mProgressBtn.showLoader();
    }

    @Override
    public void hideProgress() {
        mProgressBtn.hideLoader();
    }

    /**
     * Only a matching request code with a granted first result opens the contact picker; an empty
     * result array, as after an interrupted request, is ignored.
     */
    public void onEventMainThread(EventMessages.IndexedArrays arrays){
        if(arrays.requestCode == permissionRequestCode(90)){
            if(arrays.grantResults.length > 0 && arrays.grantResults[0] == PackageManager.PERMISSION_GRANTED){
                startActivityForResult(new Intent(Intent.ACTION_PICK, ContactsContract.Contacts.CONTENT_URI), 1);
            }
        }
    }
}
