/*
 * Lets the user pick one team and then moves on to event creation for it. The activity hosts a
 * TeamSelectorFragment. Because it extends TeamSelectionActivity2, the fragment obtains the
 * injected presenter through onRefresh, attaches itself and starts the load. A tap on a team
 * reaches onTeamSelected through the adapter listener that this activity implements.
 */
package com.calbetor.android_calbetor.ui.teamselection;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.ActionBar;
import android.support.v7.widget.Toolbar;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.calbetor.android_calbetor.R;
import com.calbetor.android_calbetor.SipApplication;
import com.calbetor.android_calbetor.domain.model.Team;
import com.calbetor.android_calbetor.ui.adapter.SimpleTeamAdapter;
import com.calbetor.android_calbetor.ui.eventcreation.EventCreationActivity;

import javax.inject.Inject;

public class TeamSelectionActivity extends TeamSelectionActivity2 implements SimpleTeamAdapter.TeamSelectionListener {

    @BindView(R.id.toolbar)     Toolbar mToolBar;

    @Inject
    TeamSelectionPresenter presenter;

    @Override
    protected void onCreate(final Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_fragment);

        // Injection must happen before the fragment reaches onCreateView, which reads the
        // presenter through onRefresh.
        SipApplication.getInstance().createComponent().inject(this);

        ButterKnife.bind(this);
        setupToolbar();
        TeamSelectorFragment fragment = (TeamSelectorFragment) getSupportFragmentManager()
                .findFragmentByTag("teamSelection");
        if (fragment == null) {
            // The empty second argument leaves the fragment's empty-list text blank.
            fragment = TeamSelectorFragment.newInstance(getString(R.string.team_selection_title), "");
        }

        // The fragment is added only on a fresh launch; after recreation the restored fragment is
        // already under the tag.
        if(savedInstanceState == null){
            getSupportFragmentManager()
                    .beginTransaction()
                    .replace(R.id.fragment_container, fragment, "teamSelection")
                    .commit();
        }
    }

    private void setupToolbar() {
        setSupportActionBar(mToolBar);
        ActionBar actionBar = getSupportActionBar();
        actionBar.setHomeButtonEnabled(true);
        actionBar.setDisplayHomeAsUpEnabled(true);
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        overridePendingTransition(android.R.anim.fade_in, R.anim.slide_out_horizontal);
    }

    @Override
    public void onTeamSelected(Team team) {
        // Opens event creation for the chosen team with request code 101, then closes this screen
        // so that Back from event creation skips it.
        startActivityForResult(EventCreationActivity.createIntent(this, team), 101);
        overridePendingTransition(R.anim.slide_in_horizontal, android.R.anim.fade_out);
        finish();
    }

    /**
     * The fragment reaches the injected presenter through this method.
     */
    @Override
    public TeamSelectionPresenter2 onRefresh() {
        return presenter;
    }

    /**
     * A plain intent with no extras; the team list comes from the presenter.
     */
    public static Intent createIntent(Context context) {
        return new Intent(context, TeamSelectionActivity.class);
    }
}
