/*
 * Shows one email's date, sender, subject, body and recipient names. The host activity passes in
 * the email and team guid through the setters, or they are restored from saved state. onCreateView
 * then attaches the presenter and asks it to load the team for that guid, and the team comes back
 * in showTeam. bindEmail fills the header once an email and views exist, and fills the recipient
 * line only once the team is known, because recipient ids are turned into names through the team.
 * More than three recipients are collapsed behind a toggle handled by onSeeMoreClicked.
 */
package com.calbetor.android_calbetor.ui.easyalerts.detail;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.calbetor.android_calbetor.R;
import com.calbetor.android_calbetor.SipApplication;
import com.calbetor.android_calbetor.di.DaggerAppComponent;
import com.calbetor.android_calbetor.domain.model.EmailMessage;
import com.calbetor.android_calbetor.domain.model.Team;
import com.calbetor.android_calbetor.ui.base.fragment.BaseFragment;

import java.util.List;

import javax.inject.Inject;

public class EmailDetailFragment extends BaseFragment implements EmailDetailView {

    @BindView(R.id.date) TextView mDateView;
    @BindView(R.id.from) TextView mFromView;
    @BindView(R.id.recipients) TextView mRecipientsView;
    @BindView(R.id.subject) TextView mSubjectView;
    @BindView(R.id.body) TextView mBodyView;

    @BindView(R.id.more_toggle) TextView mMoreToggle;

    @Inject EmailDetailPresenter presenter;

    private String teamGuid;
    private EmailMessage email;
    private Team team;
    /**
     * Whether the recipient line shows every name; only the toggle click changes it.
     */
    private boolean expanded = false;
    /**
     * The first three recipient names joined by commas, shown while the list is collapsed.
     */
    private String recipientNames;
    /**
     * Every recipient name joined by commas, shown while the list is expanded.
     */
    private String allRecipientNames;
    /**
     * Recipient count from the last bindEmail that had a recipient list; it decides whether the
     * toggle appears and works.
     */
    private int recipientCount;

    @Override
    public void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);
        setHasOptionsMenu(true);

        // Injection happens here, before onCreateView attaches and uses presenter.
        DaggerAppComponent.builder()
                .appComponent(SipApplication.getInstance().getAppComponent())
                .build()
                .injectEmailDetailFragment(this);
    }

    @Override
    public View onCreateView(
            final LayoutInflater inflater,
            final ViewGroup container,
            final Bundle savedInstanceState) {

        final ViewGroup result = (ViewGroup) inflater.inflate(R.layout.fragment_email_detail, container, false);
        ButterKnife.bind(this, result);

        // On recreation the saved guid, email and team are restored, replacing values set earlier.
        if (savedInstanceState != null) {
            this.teamGuid = savedInstanceState.getString("teamGuid");
            this.email = savedInstanceState.getParcelable("email");
            this.team = savedInstanceState.getParcelable("team");
        }

        presenter.attachView(this);
        // Starts loading the team; recipient names stay unresolved until showTeam arrives.
        presenter.loadEmail(this.teamGuid);

        // Binds what is known now. With no team yet, this fills only the header fields.
        bindEmail();

        return result;
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {

        super.onSaveInstanceState(outState);
        outState.putString("teamGuid", teamGuid);
        outState.putParcelable("email", email);
        outState.putParcelable("team", team);
    }

    private void bindEmail() {
        // Returns until an email exists and the views are bound, so a setEmail call made before
        // onCreateView leaves binding to onCreateView.
        if (email == null || mDateView == null) return;

        mDateView.setText(email.getFormattedTime());
        mSubjectView.setText(email.getSubject());
        mFromView.setText(email.getSenderFirstName() + " " + email.getSenderLastName());
        mBodyView.setText(email.getBody());

        // Without a team the ids cannot be turned into names, so the toggle is hidden and the
        // recipient line is left unchanged.
        if (team == null || mRecipientsView == null) {
            mMoreToggle.setVisibility(View.INVISIBLE);
            return;
        }

        // Both strings are rebuilt from empty on every call, so repeated binds do not append names
        // twice.
        allRecipientNames = "";
        recipientNames = "";
        List<String> idNames = email.getRecipients();
        if (idNames != null) {
            int i = 0;
            for (String idName : idNames) {
                // A comma separator goes before every name except the first.
                if (!allRecipientNames.equals("")) {
                    allRecipientNames += ", ";
                }
                // Each id is looked up in the team roster, and the value returned is appended as
                // it is.
                String recipientName = team.getRosterValue(idName);
                allRecipientNames += recipientName;

                // Only the first three recipients are shown collapsed
                if (i < 3) {
                    if (!recipientNames.equals("")) {
                        recipientNames += ", ";
                    }
                    recipientNames += recipientName;
                }
                i++;
            }
            recipientCount = i;
        }

        // Example with five recipients A to E: allRecipientNames is "A, B, C, D, E",
        // recipientNames is "A, B, C", recipientCount is 5, and the toggle shows 2 followed by the
        // "more" string.
        if (recipientCount > 3) {
            int rem = recipientCount - 3;
            mMoreToggle.setVisibility(View.VISIBLE);
            mMoreToggle.setText(String.valueOf(rem) + " " + getString(R.string.more));
        } else {
            mMoreToggle.setVisibility(View.INVISIBLE);
        }
        mRecipientsView.setText(recipientNames);
    }

    @Override
    public void showLoading() {

    }

    @Override
    public void showError(String error) {

    }

    @Override
    public void hideLoading() {

    }

    @Override
    public void showTeam(Team team) {
        // Stores the team and binds again so the recipient line and the toggle get filled.
        this.team = team;
        bindEmail();
    }

    public void setTeamGuid(String teamGuid) {
        this.teamGuid = teamGuid;
    }

    public void setEmail(EmailMessage email) {
        this.email = email;
        // Binds at once if the views already exist; otherwise onCreateView binds later.
        bindEmail();
    }


    @OnClick(R.id.more_toggle)
    void onSeeMoreClicked() {
        // With three or fewer recipients the toggle is hidden and clicks do nothing. Otherwise
        // each click switches between the first three names with the remaining count and the full
        // list with a "<" label.
        if (recipientCount > 3) {
            if (expanded) {
                expanded = false;
                int rem = recipientCount - 3;
                mMoreToggle.setText(String.valueOf(rem) + " " + getString(R.string.more));
                mRecipientsView.setText(recipientNames);
            } else {
                mRecipientsView.setText(allRecipientNames);
                mMoreToggle.setText("<");
                expanded = true;
            }
        }
    }
}
