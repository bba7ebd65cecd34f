/*
 * Opened from an invite/team/{teamGuid} deep link, this activity picks one of two flows from a
 * feature flag read in onCreate. In the new flow it behaves like the plain bulk-invite activity:
 * it hosts a BulkInvitesFragment and serves as its BulkInvitesListener. In the legacy flow it
 * injects a TeamInvitePresenter, acts as its TeamInviteView and loads the team named in the
 * intent. Once showTeam supplies the team's name, it sets up a team-coloured toolbar and a
 * TeamInvitesFragment tagged "team_invite". The legacy flow's id, name and on-boarding flag
 * survive recreation through the saved state.
 */
package com.calbetor.android_calbetor.ui.manageroster.bulkinvites;

import android.os.Bundle;
import android.support.design.widget.Snackbar;
import android.support.v7.app.ActionBar;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.calbetor.android_calbetor.AppDeepLink;
import com.calbetor.android_calbetor.R;
import com.calbetor.android_calbetor.SipApplication;
import com.calbetor.android_calbetor.domain.model.Rosterable;
import com.calbetor.android_calbetor.domain.model.Team;
import com.calbetor.android_calbetor.helper.TeamUtils;
import com.calbetor.android_calbetor.ui.base.activity.AuthenticatedActivity;
import com.calbetor.android_calbetor.ui.manageroster.teaminvites.TeamInvitePresenter;
import com.calbetor.android_calbetor.ui.manageroster.teaminvites.TeamInviteView;
import com.calbetor.android_calbetor.ui.manageroster.teaminvites.TeamInvitesFragment;
import com.calbetor.android_calbetor.ui.manageroster.teaminvites.addteammates.AddTeammatesActivity;
import com.calbetor.android_calbetor.ui.manageroster.teaminvites.invitessent.TeammatesInvitedActivity;
import com.calbetor.common.ui.ProgressButton;

import java.util.List;

import javax.inject.Inject;

/**
 * Activity to allow for selection of Teammates to bulk invite
 */
@AppDeepLink({"invite/team/{teamGuid}"})
public class DeepLinkBulkInvitesActivity extends AuthenticatedActivity
    implements BulkInvitesFragment.BulkInvitesListener, TeamInviteView {

    @BindView(R.id.toolbar)
    Toolbar mToolBar;

    @BindView(R.id.toolbar_title)
    TextView mToolBarTitle;

    @BindView(R.id.title)
    TextView mTitle;

    @BindView(R.id.bulk_invites_send_btn)
    ProgressButton mSendBtn;

    // Injected only in the legacy flow; in the new flow it stays null.
    @Inject TeamInvitePresenter presenter;

    // Legacy-flow state, saved in onSaveInstanceState in both flows. The new flow leaves these at
    // their defaults, because it reads teamGuid into a local variable.
    private boolean onBoarding = false;
    private String teamGuid;
    private String teamName;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // The flag is read on every creation, so a recreated instance follows whichever flow the
        // flag selects at that time.
        if (SipApplication.getInstance().getFeatureFlags()
            .getBoolean("invites_v3.newFlowEnabled.bool")) {
            setUpNewFlow(savedInstanceState);
        } else {
            setUpLegacyFlow(savedInstanceState);
        }
    }

    private void setUpLegacyFlow(Bundle savedInstanceState) {
        // Injection must come before the presenter is used below.
        SipApplication.getInstance().createComponent().inject(this);
        setContentView(R.layout.activity_invite_fragment);
        ButterKnife.bind(this);

        // On restore, the toolbar and fragment are rebuilt from saved values. The intent persists
        // across recreation, however, so a deep-link launch still reloads the team below.
        if (savedInstanceState != null) {
            teamGuid = savedInstanceState.getString("teamGuid");
            teamName = savedInstanceState.getString("teamName");
            onBoarding = savedInstanceState.getBoolean("on_boarding");
            setUpInviteFragment(savedInstanceState);
        }

        /**
         * Check if this activity has been created from a deep link; the presenter then calls
         * showTeam() when the team is loaded or showError() if an error occurs.
         */
        if (getIntent() != null
            && getIntent().getBooleanExtra("is_deep_link_flag", false)) {

            // getExtras is non-null here, because the flag extra just read as true lives in those
            // extras.
            teamGuid = getIntent().getExtras().getString("teamGuid");
            // Deep-link launches never run as on-boarding.
            onBoarding = false;
            presenter.attachView(this);
            presenter.loadTeam(teamGuid);
        }
    }

    // The action bar's own title is cleared so that only mToolBarTitle shows the team name; the
    // colour is the one saved for teamGuid.
    private void setUpToolbar() {
        setSupportActionBar(mToolBar);
        ActionBar actionBar = getSupportActionBar();
        actionBar.setHomeButtonEnabled(true);
        actionBar.setDisplayHomeAsUpEnabled(true);

        getSupportActionBar().setTitle("");
        mToolBarTitle.setText(teamName);
        mToolBar.setBackgroundColor(TeamUtils.getSavedTeamColor(this, teamGuid));
    }

    @Override
    public void showTeam(Team team) {
        // Presenter callback after the team loads. Passing null forces the fragment transaction to
        // be committed.
        this.teamName = team.getName();
        setUpInviteFragment(null);
    }

    private void setUpInviteFragment(Bundle savedInstanceState) {
        setUpToolbar();

        // A restored fragment found under "team_invite" is reused; otherwise a new one is made,
        // and its properties are set either way.
        TeamInvitesFragment teamInvitesFragment = (TeamInvitesFragment) getSupportFragmentManager()
            .findFragmentByTag("team_invite");

        if (teamInvitesFragment == null) {
            teamInvitesFragment = new TeamInvitesFragment();
        }

        teamInvitesFragment.setOnBoarding(onBoarding);
        teamInvitesFragment.updateActionBar(true);
        teamInvitesFragment.setTeamGuid(teamGuid);
        teamInvitesFragment.setTeamName(teamName);

        // On restore the fragment manager already holds the fragment, so the transaction runs only
        // for a fresh setup.
        if (savedInstanceState == null) {
            getSupportFragmentManager().beginTransaction()
                .replace(R.id.fragment_container, teamInvitesFragment,
                    "team_invite")
                .commit();
        }
    }

    @Override
    public void showError(String error) {
        // The error text passed in is not shown; a fixed string resource is. The activity finishes
        // once the Snackbar is dismissed.
        View view = ButterKnife.findById(this, R.id.fragment_container);
        Snackbar snackbar = Snackbar
            .make(view, R.string.error_empty_team_id, Snackbar.LENGTH_LONG);

        snackbar.setCallback(new Snackbar.Callback(){
            @Override
            public void onDismissed(Snackbar snackbar, int event) {
                finish();
            }
        });

        snackbar.show();
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // Written in both flows, though only the legacy flow reads these values back.
        outState.putString("teamGuid", teamGuid);
        outState.putString("teamName", teamName);
        outState.putBoolean("on_boarding", onBoarding);
    }

    private void setUpNewFlow(Bundle savedInstanceState) {
        setContentView(R.layout.activity_bulk_invites);
        ButterKnife.bind(this);

        // disable send button when activity starts
        mSendBtn.setEnabled(false);

        mSendBtn.setOnProgressButtonClicked(new ProgressButton.OnProgressButtonClickListener() {
            @Override
            public void onClicked(ProgressButton btn) {
                onRefresh();
            }
        });

        setSupportActionBar(mToolBar);
        ActionBar actionBar = getSupportActionBar();
        actionBar.setDisplayShowTitleEnabled(true);
        actionBar.setDisplayHomeAsUpEnabled(true);

        // This local shadows the field, so the teamGuid field stays null in the new flow.
        String teamGuid = null;
        if (getIntent().getExtras() != null) {
            teamGuid = getIntent().getExtras().getString("teamGuid");
        }

        // rotations
        if (savedInstanceState == null) {
            // Created only on first creation; after rotation the fragment manager restores the
            // tagged fragment.
            BulkInvitesFragment bulkInvitesFragment = BulkInvitesFragment.newInstance(teamGuid);

            // show fragment
            getSupportFragmentManager().beginTransaction()
                .replace(R.id.fragment_container, bulkInvitesFragment, BulkInvitesFragment.TAG)
                .commit();
        }
    }

    // Same lookup as in BulkInvitesActivity; a click is ignored when no fragment is registered
    // under TAG.
    void onRefresh() {
        BulkInvitesFragment bulkInvitesFragment = (BulkInvitesFragment)getSupportFragmentManager()
            .findFragmentByTag(BulkInvitesFragment.TAG);
        if (bulkInvitesFragment != null) {
            bulkInvitesFragment.sendInvites();
        }
    }

    @Override
    public void setSendEnabled(boolean enabled) {
        mSendBtn.setEnabled(enabled);
    }

    @Override
    public void showSendProgress() {
        mSendBtn.showLoader();
    }

    @Override
    public void openInvitesSent(List<Rosterable> pendingInvites,
        List<Rosterable> sentInvites, Team team) {
        // Unlike BulkInvitesActivity, no result code is set before finishing.
        startActivity(TeammatesInvitedActivity
            .createIntent(this, pendingInvites, sentInvites, team,
                AddTeammatesActivity.AddTeammatesFlow.BULK_INVITES));
        overridePendingTransition(R.anim.slide_in_horizontal, android.R.anim.fade_out);
        finish();
    }

    @Override
    public void hideSendProgress() {
        mSendBtn.hideLoader();
    }

}
