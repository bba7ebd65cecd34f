/*
 * Screen that lists a user's pending team invites and lets them ask for the invites to be sent
 * again to an email address. createIntent packs the email and invite list as extras. onCreate
 * reads them back, picks the plural texts by invite count, fills up to two team rows plus a "more"
 * line, and attaches the presenter. A button click shows the loader and calls
 * presenter.resendInvite. The presenter answers with showInviteSent, whose dialog finishes the
 * activity on OK, or with showError, which hides the loader and shows a snackbar.
 */
package com.calbetor.android_calbetor.ui.manageroster.resendinvites;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Parcelable;
import android.support.design.widget.Snackbar;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;
import com.calbetor.android_calbetor.R;
import com.calbetor.android_calbetor.SipApplication;
import com.calbetor.android_calbetor.domain.model.UserOpenInvite;
import com.calbetor.android_calbetor.helper.DateUtils;
import com.calbetor.android_calbetor.ui.signin.help.LoginHelpActivity;
import com.calbetor.common.swrve.SwrveActivity;
import com.calbetor.common.ui.ProgressButton;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

public class ReSendSTInviteActivity extends SwrveActivity implements ReSendSTInviteView, ProgressButton.OnProgressButtonClickListener {

    @Inject
    ReSendSTInvitePresenter presenter;

    @BindView(R.id.resend_st_invite_main)
    View mMainView;

    @BindView(R.id.resend_st_invite_team_subtitle)
    TextView mSubtitleText;

    @BindView(R.id.resend_st_invite_team_1)
    TextView mTeam1Text;

    @BindView(R.id.resend_st_invite_team_date_1)
    TextView mTeam1DateText;

    @BindView(R.id.resend_st_invite_team_2)
    TextView mTeam2Text;

    @BindView(R.id.resend_st_invite_team_date_2)
    TextView mTeam2DateText;

    @BindView(R.id.resend_st_invite_team_more)
    TextView mMoreTeamsText;

    @BindView(R.id.resend_st_invite_button)
    ProgressButton mReSendInviteButton;


    /**
     * Read from the "openInvite" extra; its size picks the plural forms for the subtitle, both
     * button texts and the success dialog.
     */
    List<UserOpenInvite> openInvites;
    /**
     * Recipient address from the "email" extra, passed to resendInvite and inserted into the
     * success message.
     */
    String email;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_resend_st_invite);
        ButterKnife.bind(this);

        // Fills the presenter field, so it must run before presenter.attachView at the end of
        // onCreate.
        SipApplication.getInstance().createComponent().inject(this);

        mReSendInviteButton.setOnProgressButtonClicked(this);

        email = getIntent().getStringExtra("email");

        // The key "openInvite" must match the one written by createIntent.
        openInvites = getIntent().getParcelableArrayListExtra("openInvite");

        // getQuantityString picks the plural form by count, so one invite selects the singular
        // wording and two or more the plural.
        mSubtitleText.setText(getResources().getQuantityString(R.plurals.resend_invite_st_teams, openInvites.size()));

        mReSendInviteButton.setButtonText(
                getResources().getQuantityString(R.plurals.resend_invite_st_button, openInvites.size()));

        mReSendInviteButton.setProgressText(
                getResources().getQuantityString(R.plurals.resending_invite_st_button, openInvites.size()));

        showInvites(openInvites);

        presenter.attachView(this);
    }

    @Override
    public void onClicked(ProgressButton progressButton) {
        // The loader stays on until showError hides it; on success the dialog ends the activity
        // instead.
        mReSendInviteButton.showLoader();
        presenter.resendInvite(email);
    }

    @OnClick(R.id.resend_st_invite_help)
    protected void onHelpButtonClicked() {
        // Records a "HelpTapped" event before opening the help screen.
        SipApplication.getInstance().getDomainManager()
                .trackTutorial("HelpTapped");
        startActivity(new Intent(this, LoginHelpActivity.class));
        overridePendingTransition(R.anim.slide_in_horizontal, android.R.anim.fade_out);
    }

    /**
     * Shows at most two invites one by one and sums up the rest; the rows keep the visibility the
     * layout gives them unless made visible here. With five invites, rows 1 and 2 show the first
     * two teams and their dates, and the more line gets 5 - 2 = 3. With one invite only row 1 is
     * filled.
     */
    private void showInvites(List<UserOpenInvite> userOpenInvites) {

        if (userOpenInvites != null) {

            if (userOpenInvites.size() > 0) {
                mTeam1Text.setText(userOpenInvites.get(0).getTeamName());
                mTeam1Text.setVisibility(View.VISIBLE);

                mTeam1DateText.setVisibility(View.VISIBLE);
                // The creation date is formatted numerically by DateUtils and placed into the
                // pending-format string.
                mTeam1DateText.setText(String.format(getString(R.string.resent_invites_pending_format), DateUtils.formatNumericDate(userOpenInvites.get(0).getCreatedAt())));
            }

            if (userOpenInvites.size() > 1) {
                mTeam2Text.setText(userOpenInvites.get(1).getTeamName());
                mTeam2Text.setVisibility(View.VISIBLE);

                mTeam2DateText.setVisibility(View.VISIBLE);
                mTeam2DateText.setText(String.format(getString(R.string.resent_invites_pending_format), DateUtils.formatNumericDate(userOpenInvites.get(1).getCreatedAt())));
            }

            if (userOpenInvites.size() > 2) {
                int moreSize = userOpenInvites.size() - 2;
                mMoreTeamsText.setText(getString(R.string.resend_invite_st_more_invites, moreSize));
                mMoreTeamsText.setVisibility(View.VISIBLE);
            }
        }
    }

    @Override
    public void showInviteSent() {
        new MaterialDialog.Builder(this)
                .content(getResources().getQuantityString(R.plurals.resend_invite_st_get_invitation_sent, openInvites.size(), email))
                .onPositive(new MaterialDialog.SingleButtonCallback() {
                    @Override
                    public void onClick(MaterialDialog materialDialog, DialogAction dialogAction) {
                        finish();
                    }
                })
                .positiveText(R.string.ok)
                .show();
    }

    @Override
    public void showError(String message) {
        // Hiding the loader lets the user tap the button again to retry.
        mReSendInviteButton.hideLoader();
        Snackbar.make(mMainView, message, Snackbar.LENGTH_LONG).show();
    }

    public static Intent createIntent(Context context, String email, List<UserOpenInvite> openInvites) {
        Intent intent = new Intent(context, ReSendSTInviteActivity.class);
        intent.putExtra("email", email);
        // The cast requires the caller's list to be an ArrayList; any other List implementation
        // throws ClassCastException here.
        intent.putParcelableArrayListExtra("openInvite", (ArrayList<? extends Parcelable>) openInvites);
        return intent;
    }
}
