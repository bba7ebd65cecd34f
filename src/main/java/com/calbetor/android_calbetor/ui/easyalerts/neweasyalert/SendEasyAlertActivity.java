/*
 * Hosts SendEasyAlertFragment for one team, taken from the "team" extra that createIntent puts on
 * the intent, and keeps that team across recreation through saved state. On first creation it adds
 * the fragment under the tag "email". After recreation the fragment manager restores the fragment
 * under that tag, so no second copy is added.
 */
package com.calbetor.android_calbetor.ui.easyalerts.neweasyalert;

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

public class SendEasyAlertActivity extends AuthenticatedActivity {
    public static final String TAG = "SendEasyAlertActivity";
    private Team team;
    private SendEasyAlertFragment fragment;
    @BindView(R.id.toolbar) Toolbar mToolBar;

    @Override protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_fragment);

        ButterKnife.bind(this);

        // Reading the intent first lets onRefresh title the toolbar with the team's name.
        readTeamFromIntent();

        onRefresh();

        // This runs after onRefresh, so the title always comes from the intent's team.
        if (savedInstanceState != null) {
            team = savedInstanceState.getParcelable("team");
        }

        fragment = (SendEasyAlertFragment) getSupportFragmentManager().findFragmentByTag("email");
        // The team is handed only to a fragment created here; a restored fragment keeps its own
        // arguments.
        if (fragment == null) {
            fragment = SendEasyAlertFragment.newInstance(team);
        }

        if (savedInstanceState == null) {
            getSupportFragmentManager().beginTransaction()
                    .add(R.id.fragment_container, fragment, "email")
                    .commit();
        }
    }

    private void onRefresh() {
        setSupportActionBar(mToolBar);
        ActionBar actionBar = getSupportActionBar();
        // The setSupportActionBar call above makes getSupportActionBar return the toolbar's action
        // bar.
        actionBar.setHomeButtonEnabled(true);
        actionBar.setDisplayHomeAsUpEnabled(true);
        if (team != null) {
            actionBar.setTitle(team.getName());
        }
    }

    private void readTeamFromIntent() {
        Bundle extras = getIntent().getExtras();
        if (extras != null) {
            team = extras.getParcelable("team");
        }
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        outState.putParcelable("team", team);
    }

    public static Intent createIntent(Context context, Team team) {
        Intent i = new Intent(context, SendEasyAlertActivity.class);
        i.putExtra("team", team);
        return i;
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        // Fades the screen underneath in and slides this one out horizontally.
        overridePendingTransition(android.R.anim.fade_in, R.anim.slide_out_horizontal);
    }
}
