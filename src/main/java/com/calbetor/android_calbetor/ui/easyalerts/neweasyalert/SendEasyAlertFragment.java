/*
 * Collects a subject, a body, recipients and SMS/email choices for one team, and hands them to an
 * injected SendEasyAlertPresenter when the send action is chosen. The team travels in the fragment
 * arguments to presenter.saveState. The presenter then holds the team and the current recipients,
 * which the picker and caption code read back. Recipients come from EmailTagPlayersActivity
 * through onActivityResult. The presenter reports back through the EmailAlertView methods here: it
 * sets field errors, shows a snackbar, or closes the screen on success.
 */
package com.calbetor.android_calbetor.ui.easyalerts.neweasyalert;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.design.widget.Snackbar;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.EditText;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.calbetor.android_calbetor.R;
import com.calbetor.android_calbetor.SipApplication;
import com.calbetor.android_calbetor.domain.model.RosterPlayer;
import com.calbetor.android_calbetor.domain.model.Team;
import com.calbetor.android_calbetor.helper.KeyboardUtils;
import com.calbetor.android_calbetor.helper.TaggedPlayers;
import com.calbetor.android_calbetor.ui.base.fragment.BaseFragment;
import com.calbetor.android_calbetor.ui.tagging.EmailTagPlayersActivity;
import com.calbetor.android_calbetor.ui.widget.SelectionTextView;

import java.util.List;

import javax.inject.Inject;

public class SendEasyAlertFragment extends BaseFragment
        implements EmailAlertView {
    private static final String TAG = "SendEasyAlertFragment";
    @BindView(R.id.fragment_send_email_message) EditText mMessageEditText;
    @BindView(R.id.fragment_send_email_subject) EditText mSubjectEditText;
    @BindView(R.id.fragment_send_email_sms_checkbox) CheckBox mSmsCheckbox;
    @BindView(R.id.fragment_send_email_email_checkbox) CheckBox mEmailCheckbox;
    @BindView(R.id.fragment_send_email_recipients) SelectionTextView mRecipientsSelectionTextView;
    @Inject SendEasyAlertPresenter presenter;

    /**
     * Use this factory method to create a new instance of
     * this fragment using the provided parameters.
     *
     * @return A new instance of fragment SendEasyAlertFragment.
     */
    public static SendEasyAlertFragment newInstance(Team team) {
        // The team is stored under "team" so onViewCreated can pass the arguments to the
        // presenter; a Bundle survives recreation.
        SendEasyAlertFragment fragment = new SendEasyAlertFragment();
        Bundle bundle = new Bundle();
        bundle.putParcelable("team", team);
        fragment.setArguments(bundle);
        return fragment;
    }

    public SendEasyAlertFragment() {
        // Required empty public constructor
    }

    @Override public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setHasOptionsMenu(true);
        // Injecting in onCreate makes presenter available before onViewCreated uses it.
        SipApplication.getInstance().createComponent().inject(this);
    }

    @Override public View onCreateView(LayoutInflater inflater, ViewGroup container,
            Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        return inflater.inflate(R.layout.fragment_send_email, container, false);
    }

    @Override public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        ButterKnife.bind(this, view);
        // The view is attached before arguments and saved state are handed over, and the arguments
        // go first, so restored state is applied after them.
        presenter.attachView(this);

        if (getArguments() != null) {
            presenter.saveState(getArguments());
        }

        if (savedInstanceState != null) {
            presenter.onCreate(savedInstanceState);
        }

        mRecipientsSelectionTextView.setCallback(new SelectionTextView.SelectionCallback() {
            @Override
            public void onSelectionClicked(SelectionTextView view) {
                openRecipientPicker();
            }
        });
    }

    @Override public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // Lets the presenter write its own state into the bundle that onViewCreated later passes
        // to presenter.onCreate.
        presenter.onSaveInstanceState(outState);
    }

    @Override public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
        inflater.inflate(R.menu.send_email, menu);
        super.onCreateOptionsMenu(menu, inflater);
    }

    /**
     * Every item, not only the send action, is reported as handled, because both paths return
     * true.
     */
    @Override public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()) {
            case R.id.action_send:
                sendAlert();
                return true;
        }

        return true;
    }

    //region Actions
    public void sendAlert() {
        // The SMS checkbox feeds the presenter's sendSms parameter.
        presenter.sendAlert(mSubjectEditText.getText().toString(),
                mMessageEditText.getText().toString(),
                mSmsCheckbox.isChecked(),
                mEmailCheckbox.isChecked());
    }
    //endregion Actions

    //region Lifecycle
    @Override public void onDestroyView() {
        super.onDestroyView();
        presenter.detachView();
    }
    //endregion Lifecycle

    //region View
    @Override
    public void showError(String message) {
        // Needs the fragment's view, which exists only between onCreateView and onDestroyView.
        Snackbar.make(getView(), message, Snackbar.LENGTH_LONG).show();
    }

    @Override public void showSubjectError(String message) {
        mSubjectEditText.setError(message);
    }

    @Override public void showBodyError(String message) {
        mMessageEditText.setError(message);
    }

    @Override public void showRecipientError(String message) {
        mRecipientsSelectionTextView.setError(message);
    }

    @Override public void clearErrors() {
    }

    @Override public void showSuccess() {
        // Closes the screen through the activity's back handling; under SendEasyAlertActivity this
        // also runs its fade and slide exit animation.
        this.getActivity().onBackPressed();
    }

    @Override public void hideProgress() {
    }

    @Override public void hideSmsCheckbox() {
        // Removes the checkbox from the layout; sendAlert still reads its checked state.
        mSmsCheckbox.setVisibility(View.GONE);
    }
    //endregion View

    //region Interferers
    void openRecipientPicker() {
        // Hides the soft keyboard before the picker opens.
        KeyboardUtils.hideKeyboard(getActivity(), getView());
        // Request code 102 must match the check in onActivityResult; the picker receives the team,
        // its id and the current recipients.
        startActivityForResult(EmailTagPlayersActivity.newIntent(getActivity(),
                presenter.getTeam().getTeamId(),
                presenter.getTeam(),
                presenter.getRecipients()),
                102);
    }

    @Override public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A cancelled result or one for another request leaves the recipients unchanged.
        if (requestCode == 102 && resultCode == Activity.RESULT_OK) {
            TaggedPlayers taggedPlayers = data.getParcelableExtra("taggedPlayers");
            if (taggedPlayers != null) {
                // Recipients are looked up in the picker's map by this team's id, and
                // formatRecipients calls size() on the list, so the map needs an entry for the
                // team.
                List<RosterPlayer> recipients = taggedPlayers.players.get(presenter.getTeam()
                        .getTeamId());
                presenter.setRecipients(recipients);
                mRecipientsSelectionTextView.setValue(formatRecipients(recipients));
            }
        }
    }

    /**
     * Returns the "everyone" string when the list size equals the team's roster size; otherwise it
     * joins the display names with ", ". For a 10-player roster, players A, B and C give "A, B,
     * C". On a 3-player roster the same three give the "everyone" string. An empty list on a
     * non-empty roster gives an empty caption.
     */
    public String formatRecipients(List<RosterPlayer> recipients) {
        if (recipients.size() == presenter.getTeam().getRosterSize()) {
            return getString(R.string.send_email_message_everyone);
        }
        String caption = "";
        for (int i = 0; i < recipients.size(); i++) {
            RosterPlayer player = recipients.get(i);
            // The last name gets no trailing separator.
            if (i == recipients.size() - 1) {
                caption += player.getDisplayName();
            } else {
                caption += player.getDisplayName() + ", ";
            }
        }

        return caption;
    }
    //endregion Interferers
}
