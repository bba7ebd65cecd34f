/*
 * Shows a team picker for calendar sync and opens the sync screen for the team the user chooses.
 * onCreate sets the layout, injects dependencies, binds views and then sets up the toolbar.
 * Toolbar setup has to follow ButterKnife.bind because it reads the bound toolbar. The picker
 * fragment is committed under the tag "team_calendars", and onTeamSelected starts
 * CalendarSyncActivity with the chosen team packed into its Intent. onRefresh hands the injected
 * presenter to the parent screen.
 */
package com.calbetor.android_calbetor.ui.settings.teamcalendars;

import android.os.Bundle;
import android.support.v7.app.ActionBar;
import android.support.v7.widget.Toolbar;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.calbetor.android_calbetor.R;
import com.calbetor.android_calbetor.SipApplication;
import com.calbetor.android_calbetor.domain.model.Team;
import com.calbetor.android_calbetor.ui.adapter.SimpleTeamAdapter;
import com.calbetor.android_calbetor.ui.settings.teamcalendars.calendarsync.CalendarSyncActivity;
import com.calbetor.android_calbetor.ui.teamselection.TeamSelectionActivity2;
import com.calbetor.android_calbetor.ui.teamselection.TeamSelectionPresenter2;
import com.calbetor.android_calbetor.ui.teamselection.TeamSelectorFragment;

import javax.inject.Inject;

public class TeamCalendarsActivity extends TeamSelectionActivity2 implements SimpleTeamAdapter.TeamSelectionListener {

    @BindView(R.id.toolbar) Toolbar mToolBar;
    @Inject TeamCalendarsPresenter presenter;

    @Override protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_fragment);
        // Fills the presenter and session fields before any code below uses them.
        SipApplication.getInstance().createComponent().inject(this);
        ButterKnife.bind(this);
        setupToolbar();

        // After recreation the fragment manager has already restored the fragment under this tag,
        // so it is reused rather than built again.
        TeamSelectorFragment fragment = (TeamSelectorFragment) getSupportFragmentManager().findFragmentByTag("team_calendars");
        if (fragment == null){
            fragment = TeamSelectorFragment.newInstance(getString(R.string.sync_calendar_select_teams_header), "");
        }

        // The fragment is committed only on a fresh start; on recreation the restored instance is
        // already in the container.
        if (savedInstanceState == null) {
            getSupportFragmentManager().beginTransaction()
                    .replace(R.id.fragment_container, fragment, "team_calendars")
                    .commit();
        }

    }

    private void setupToolbar(){
        setSupportActionBar(mToolBar);
        final ActionBar ab = getSupportActionBar();
        ab.setHomeButtonEnabled(true);
        ab.setDisplayHomeAsUpEnabled(true);
        ab.setTitle(R.string.team_calendars);
    }

    @Override public void onBackPressed() {
        super.onBackPressed();
        // The exit animation mirrors the slide-in that onTeamSelected applies when it opens the
        // sync screen.
        overridePendingTransition(android.R.anim.fade_in, R.anim.slide_out_horizontal);
    }


    @Override public void onTeamSelected(Team team) {
        startActivity(CalendarSyncActivity.createIntent(this, team));
        overridePendingTransition(R.anim.slide_in_horizontal, android.R.anim.fade_out);
    }

    /**
     * The injected presenter is returned, so the list loads through TeamCalendarsPresenterImpl.
     */
    @Override public TeamSelectionPresenter2 onRefresh() {
        return presenter;
    }

}
