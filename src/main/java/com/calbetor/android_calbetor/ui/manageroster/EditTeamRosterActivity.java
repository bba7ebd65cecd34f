/*
 * Hosts the roster-editing fragment for one team and keeps a bulk-invites badge in step with it.
 * The team comes from the "team" extra set by createIntent and is saved across recreation. The
 * fragment is added only on first creation and reports later team changes through onTeamChanged,
 * which refreshes the badge. A feature flag decides whether the badge is shown; when shown it
 * displays the team's total member count and sends an analytics event if that count is positive.
 * Tapping the badge opens the add-teammates screen or shows a snackbar, and back presses are
 * tracked too.
 */
package com.calbetor.android_calbetor.ui.manageroster;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.design.widget.Snackbar;
import android.support.v7.app.ActionBar;
import android.support.v7.widget.Toolbar;
import android.view.View;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.calbetor.android_calbetor.R;
import com.calbetor.android_calbetor.SipApplication;
import com.calbetor.android_calbetor.domain.analytics.EventBuilder;
import com.calbetor.android_calbetor.domain.model.Team;
import com.calbetor.android_calbetor.ui.base.activity.BaseActivity;
import com.calbetor.android_calbetor.ui.manageroster.teaminvites.addteammates.AddTeammatesActivity;
import com.calbetor.common.ui.BadgeTextView;

public class EditTeamRosterActivity extends BaseActivity implements EditTeamRosterFragment.TeamChangeListener {

    @BindView(R.id.edit_team_roster_bulkinvites_btn)
    BadgeTextView mBulkInvitesBtn;
    @BindView(R.id.toolbar)
    Toolbar mToolBar;

    private Team team;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_edit_team_roster);
        // Binding must come before setupToolbar and onRefresh, because both use the bound views.
        ButterKnife.bind(this);

        setupToolbar();

        if (getIntent().getExtras() != null)
            if (getIntent().getExtras().containsKey("team"))
                team = getIntent().getExtras().getParcelable("team");

        // When the flag is on, onRefresh reads team, so the launch intent must carry a team.
        onRefresh();

        // On recreation the fragment manager restores the earlier fragment, so a new one is added
        // only on first creation.
        if (savedInstanceState == null) {
            EditTeamRosterFragment f = EditTeamRosterFragment.newInstance(team);
            getSupportFragmentManager().beginTransaction().replace(R.id.fragment_container, f, EditTeamRosterFragment.TAG).commit();
        }
    }

    private void onRefresh() {
        if (SipApplication.getInstance().getFeatureFlags().getBoolean("invites_v3.newFlowEnabled.bool")) {
            mBulkInvitesBtn.setVisibility(View.VISIBLE);
            // The badge count is the team's total member count, and the badge event fires only
            // when that count is above zero.
            int invites = team.getTotalMembers();
            mBulkInvitesBtn.setCount(invites);
            if (invites > 0) {
                SipApplication.getInstance().getDomainManager().trackEventData(
                        new EventBuilder()
                                .setEventName("NewInvites")
                                .setAction("ShowBadge")
                                .setLabel("RosterInvite")
                                .setTeam(team.getTeamId())
                                .build()
                );
            }
        } else {
            mBulkInvitesBtn.setVisibility(View.GONE);
        }
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // Saves the latest team, which after onTeamChanged can be newer than the intent extra.
        outState.putParcelable("team", team);
    }

    @Override
    protected void onRestoreInstanceState(Bundle savedInstanceState) {
        super.onRestoreInstanceState(savedInstanceState);
        if (savedInstanceState != null) {
            // This runs after onCreate, so the first onRefresh used the intent's team; the
            // restored team shows from the next refresh.
            team = savedInstanceState.getParcelable("team");
        }
    }

    private void setupToolbar() {
        setSupportActionBar(mToolBar);
        final ActionBar ab = getSupportActionBar();
        if (ab != null) {
            ab.setHomeButtonEnabled(true);
            ab.setDisplayHomeAsUpEnabled(true);
        }
    }

    @OnClick(R.id.edit_team_roster_bulkinvites_btn)
    void onEditTeamRosterButtonClicked() {
        // The team needs both an age group and flag 512; if either is missing, the snackbar is
        // shown instead of navigating.
        if (team.getAgeGroup() == null || !team.hasFlag(512)) {
            Snackbar.make(findViewById(R.id.fragment_container), getString(R.string.error_empty_team_type), Snackbar.LENGTH_LONG).show();
        } else {
            this.startActivity(AddTeammatesActivity.createRosterIntent(this, team.getTeamId()));
            overridePendingTransition(R.anim.slide_in_horizontal, android.R.anim.fade_out);
            SipApplication.getInstance().getDomainManager().trackEventData(
                    new EventBuilder()
                            .setEventName("NewInvites")
                            .setAction("TapInvite")
                            .setLabel("RosterInvite")
                            .setTeam(team.getTeamId())
                            .build()
            );
        }

    }

    public static Intent createIntent(Context context, Team team) {
        Intent i = new Intent(context, EditTeamRosterActivity.class);
        i.putExtra("team", team);
        return i;
    }

    @Override
    public void onTeamChanged(Team team) {
        // The fragment calls this each time it shows a team, so the badge follows the latest
        // roster.
        this.team = team;
        onRefresh();
    }

    @Override
    public void onBackPressed() {
        // The event is still sent after super handles the back press, using the team held in this
        // field.
        super.onBackPressed();
        SipApplication.getInstance().getDomainManager().trackEventData(
                new EventBuilder()
                        .setEventName("NewInvites")
                        .setAction("TapBack")
                        .setLabel("RosterManage")
                        .setTeam(team.getTeamId())
                        .build()
        );
    }
}
