/*
 * Shows a team picker for digital passes and opens the passes screen for the team the user taps.
 * onCreate sets the layout, injects the presenter, binds and sets up the toolbar, then mounts a
 * TeamSelectorFragment. onRefresh hands the base class the injected presenter.
 */
package com.calbetor.android_calbetor.ui.digitalpasses;

import android.os.Bundle;
import android.support.v7.app.ActionBar;
import android.support.v7.widget.Toolbar;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.calbetor.android_calbetor.R;
import com.calbetor.android_calbetor.SipApplication;
import com.calbetor.android_calbetor.domain.model.Team;
import com.calbetor.android_calbetor.ui.adapter.SimpleTeamAdapter;
import com.calbetor.android_calbetor.ui.teamselection.TeamSelectionActivity2;
import com.calbetor.android_calbetor.ui.teamselection.TeamSelectionPresenter2;
import com.calbetor.android_calbetor.ui.teamselection.TeamSelectorFragment;

import javax.inject.Inject;

public class DigitalPassSelectTeamActivity extends TeamSelectionActivity2 implements SimpleTeamAdapter.TeamSelectionListener {

    @Inject DigitalPassTeamSelectView presenter;
    @BindView(R.id.toolbar) Toolbar mToolBar;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_fragment);
        // Injection comes after setContentView. ButterKnife.bind then fills mToolBar, which
        // setupToolbar needs, so these three steps have to stay in this order.
        SipApplication.getInstance().createComponent().inject(this);
        ButterKnife.bind(this);
        setupToolbar();

        // Reuses a fragment the FragmentManager already holds under this tag. A new one is created
        // from the view and empty-state strings only when none exists.
        TeamSelectorFragment teamSelectorFragment = (TeamSelectorFragment) getSupportFragmentManager().findFragmentByTag("digitalPassSelectTeam");

        if (teamSelectorFragment == null) {
            teamSelectorFragment = TeamSelectorFragment.newInstance(getString(R.string.player_passes_team_view), getString(R.string.player_passes_team_empty));
        }

        // After a recreation the FragmentManager restores the fragment itself, so the replace runs
        // only on first creation.
        if (savedInstanceState == null) {
            getSupportFragmentManager()
                    .beginTransaction()
                    .replace(R.id.fragment_container, teamSelectorFragment, "digitalPassSelectTeam")
                    .commit();
        }
    }

    private void setupToolbar() {
        setSupportActionBar(mToolBar);
        ActionBar ab = getSupportActionBar();
        ab.setHomeButtonEnabled(true);
        ab.setDisplayHomeAsUpEnabled(true);
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        overridePendingTransition(android.R.anim.fade_in, R.anim.slide_out_horizontal);
    }

    @Override
    public void onTeamSelected(Team team) {
        // Records the selection with the team id, then opens the passes screen through
        // createTeamIntent. That intent carries no player id, so the passes screen keeps its
        // header visible.
        SipApplication.getInstance().getDomainManager().trackTeamEvent("DigitalPass", "Select", "Team", team.getTeamId());
        startActivity(DigitalPassesActivity.createTeamIntent(this, team.getTeamId()));
        overridePendingTransition(R.anim.slide_in_horizontal, android.R.anim.fade_out);
    }

    @Override
    public TeamSelectionPresenter2 onRefresh() {
        return presenter;
    }
}
