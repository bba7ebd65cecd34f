/*
 * Screen that hosts a TeamInvitesFragment for one team, identified by guid and name. onCreate
 * takes these from saved state, from a deep link, or from ordinary intent extras. On the deep-link
 * path, showTeam supplies the name before the fragment is set up. setupFragment styles the
 * toolbar, reuses or creates the fragment under the "team_invite" tag and passes it the team and
 * onboarding flag. onSaveInstanceState writes the same three values that restoration reads.
 */
package com.calbetor.android_calbetor.ui.manageroster.teaminvites;

import android.os.Bundle;
import android.support.design.widget.Snackbar;
import android.support.v7.app.ActionBar;
import android.support.v7.widget.Toolbar;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.calbetor.android_calbetor.R;
import com.calbetor.android_calbetor.SipApplication;
import com.calbetor.android_calbetor.domain.model.Team;
import com.calbetor.android_calbetor.helper.TeamUtils;
import com.calbetor.android_calbetor.ui.base.activity.AuthenticatedActivity;

import javax.inject.Inject;

public class TeamInviteActivity extends AuthenticatedActivity implements TeamInviteView {

    @Inject
    TeamInvitePresenter presenter;

    @BindView(R.id.toolbar)
    Toolbar mToolBar;

    @BindView(R.id.toolbar_title)
    TextView mToolBarTitle;

    private static final String TAG = "TeamInviteActivity";

    private String teamGuid;

    private String teamName;

    /**
     * Passed to the fragment; forced off for deep links, and otherwise read from the "on_boarding"
     * extra or saved state.
     */
    private boolean onBoarding = false;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Injection runs first, so presenter is ready for the deep-link branch below.
        SipApplication.getInstance().createComponent().inject(this);

        setContentView(R.layout.activity_invite_fragment);

        ButterKnife.bind(this);

        if (savedInstanceState != null) {
            teamGuid = savedInstanceState.getString("teamGuid");
            teamName = savedInstanceState.getString("teamName");
            onBoarding = savedInstanceState.getBoolean("on_boarding");
            // Passing the saved bundle stops setupFragment from adding a second fragment; the one
            // restored under the tag is reused.
            setupFragment(savedInstanceState);
        } else if (getIntent() != null && getIntent().getBooleanExtra("is_deep_link_flag", false)) {
            // Deep links carry only the team guid; the team name is loaded before the fragment is shown.
            teamGuid = getIntent().getExtras().getString("teamguid");
            onBoarding = false;
            // The view is attached only on this path, until onDestroy. showTeam or showError
            // follows once the fetch finishes.
            presenter.attachView(this);
            presenter.loadTeam(teamGuid);
        } else {
            teamGuid = getIntent().getExtras().getString("teamGuid");
            teamName = getIntent().getExtras().getString("teamName");
            onBoarding = getIntent().getExtras().getBoolean("on_boarding", false);
            setupFragment(null);
        }
    }

    private void setupFragment(Bundle savedInstanceState) {
        // The toolbar is refreshed first so the title shows the current teamName, which on the
        // deep-link path was just set by showTeam.
        onRefresh();

        TeamInvitesFragment teamInvitesFragment = (TeamInvitesFragment)
                getSupportFragmentManager().findFragmentByTag("team_invite");

        // On a fresh start no fragment exists under the tag; after a restore the fragment manager
        // has put the old one back.
        if (teamInvitesFragment == null) {
            teamInvitesFragment = new TeamInvitesFragment();
        }

        // The setters run on both new and reused fragments, so each holds the current values.
        teamInvitesFragment.setOnBoarding(onBoarding);

        teamInvitesFragment.updateActionBar(true);

        teamInvitesFragment.setTeamGuid(teamGuid);
        teamInvitesFragment.setTeamName(teamName);

        // Only a fresh start adds the fragment; a restored one is already in the container.
        if (savedInstanceState == null) {
            getSupportFragmentManager().beginTransaction()
                    .replace(R.id.fragment_container, teamInvitesFragment, "team_invite")
                    .commit();
        }
    }

    private void onRefresh() {
        setSupportActionBar(mToolBar);
        ActionBar actionBar = getSupportActionBar();
        actionBar.setHomeButtonEnabled(true);
        actionBar.setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setTitle("");
        mToolBarTitle.setText(teamName);
        // The toolbar colour is the one saved for this team guid.
        mToolBar.setBackgroundColor(TeamUtils.getSavedTeamColor(this, teamGuid));
    }

    @Override
    public void showTeam(Team team) {
        // Supplies the name the deep link lacked, then builds the screen as on a normal start.
        teamName = team.getName();
        setupFragment(null);
    }

    @Override
    public void showError(String message) {
        Snackbar snackbar = Snackbar.make(ButterKnife.findById(this, R.id.fragment_container), R.string.error_empty_team_id, Snackbar.LENGTH_LONG);
        snackbar.addCallback(new Snackbar.Callback() {
            @Override
            public void onDismissed(Snackbar snackbar, int event) {
                // The activity closes once the snackbar is dismissed, as there is no team to show.
                finish();
            }
        });
        snackbar.show();
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        outState.putString("teamGuid", teamGuid);
        outState.putString("teamName", teamName);
        outState.putBoolean("on_boarding", onBoarding);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Pairs with the attach in the deep-link branch, so a later fetch result meets a null view
        // in the presenter.
        presenter.detachView();
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        overridePendingTransition(android.R.anim.fade_in, R.anim.slide_out_horizontal);
    }
}
