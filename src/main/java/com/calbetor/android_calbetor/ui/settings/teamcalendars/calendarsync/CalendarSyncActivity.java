/*
 * Hosts the calendar-sync fragment for one team, which is passed in as a Parcelable under the key
 * "team". onCreate binds the toolbar and reads the team from the Intent extras. A copy saved in
 * the instance state replaces that value. If no fragment is found under the tag "calendar_sync", a
 * new one is built for the team, and it is committed only on a fresh start. createIntent writes
 * the key that onRefresh and the saved state both read.
 */
package com.calbetor.android_calbetor.ui.settings.teamcalendars.calendarsync;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.ActionBar;
import android.support.v7.widget.Toolbar;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.calbetor.android_calbetor.R;
import com.calbetor.android_calbetor.domain.model.Team;
import com.calbetor.android_calbetor.ui.base.activity.AuthenticatedActivity;

public class CalendarSyncActivity extends AuthenticatedActivity {

    @BindView(R.id.toolbar) Toolbar mToolBar;

    private Team team;
    private CalendarSyncFragment fragment;

    @Override protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_fragment);
        ButterKnife.bind(this);
        setupToolbar();
        // This must run before the fragment is built below, since newInstance takes the team value
        // read here.
        onRefresh();

        // On recreation the saved team replaces the value read from the Intent.
        if (savedInstanceState != null){
            team = savedInstanceState.getParcelable("team");
        }

        // A restored fragment keeps its own arguments, so the team read above only reaches a newly
        // created one.
        fragment = (CalendarSyncFragment) getSupportFragmentManager().findFragmentByTag("calendar_sync");
        if (fragment == null){
            fragment = CalendarSyncFragment.newInstance(team);
        }

        if (savedInstanceState == null) {
            getSupportFragmentManager().beginTransaction()
                    .replace(R.id.fragment_container, fragment, "calendar_sync")
                    .commit();
        }
    }

    private void onRefresh() {
        Bundle bundle = getIntent().getExtras();
        if (bundle != null) {
            team = bundle.getParcelable("team");
        }
    }

    private void setupToolbar(){
        setSupportActionBar(mToolBar);
        final ActionBar ab = getSupportActionBar();
        ab.setHomeButtonEnabled(true);
        ab.setDisplayHomeAsUpEnabled(true);
        ab.setTitle(R.string.sync_calendar_title);
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // Saved under the same key that onCreate reads back, so the team survives recreation even
        // if the Intent lacks it.
        outState.putParcelable("team", team);
    }

    @Override public void onBackPressed() {
        super.onBackPressed();
        overridePendingTransition(android.R.anim.fade_in, R.anim.slide_out_horizontal);
    }

    /**
     * Callers should build the launch Intent here so that the extra key matches what onRefresh
     * reads.
     */
    public static Intent createIntent(Context context, Team team) {
        Intent intent = new Intent(context, CalendarSyncActivity.class);
        intent.putExtra("team", team);
        return intent;
    }

}
