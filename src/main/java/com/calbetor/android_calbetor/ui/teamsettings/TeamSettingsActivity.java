/*
 * Host screen for editing one team's settings. It sets the toolbar as the action bar with an up
 * arrow and reads the team from the "team" intent extra. It adds a TeamSettingsFragment under a
 * fixed tag and routes the toolbar save button to that fragment's saveTeam. The fragment calls
 * back into showSaveProgress and hideSaveProgress to drive the button's loader while a save is
 * running.
 */
package com.calbetor.android_calbetor.ui.teamsettings;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.ActionBar;
import android.support.v7.widget.Toolbar;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.calbetor.android_calbetor.R;
import com.calbetor.android_calbetor.domain.model.Team;
import com.calbetor.android_calbetor.ui.base.activity.BaseActivity;
import com.calbetor.common.ui.ProgressButton;

public class TeamSettingsActivity extends BaseActivity {

    @BindView(R.id.toolbar)
    Toolbar mToolBar;
    @BindView(R.id.title)
    TextView mTitle;
    @BindView(R.id.team_settings_save_changes_btn)
    ProgressButton mSaveBtn;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_team_settings);
        ButterKnife.bind(this);
        setSupportActionBar(mToolBar);

        final ActionBar actionBar = getSupportActionBar();
        actionBar.setDisplayShowTitleEnabled(true);
        actionBar.setDisplayHomeAsUpEnabled(true);

        Team team = null;
        if (getIntent().getExtras() != null) {
            team = getIntent().getExtras().getParcelable("team");
        }
        mTitle.setText(getString(R.string.team_settings_title));

        mSaveBtn.setOnProgressButtonClicked(new ProgressButton.OnProgressButtonClickListener() {
            @Override
            public void onClicked(ProgressButton progressButton) {
                onRefresh();
            }
        });

        // The fragment is added only on first creation; after recreation the fragment manager
        // restores it, so adding it again would stack a second copy.
        if (savedInstanceState == null) {
            TeamSettingsFragment fragment = TeamSettingsFragment.newInstance(team);

            getSupportFragmentManager().beginTransaction()
                    .replace(R.id.fragment_container, fragment, TeamSettingsFragment.TAG)
                    .commit();
        }

    }

    /**
     * The extra key must stay "team", because onCreate reads the team back under that key.
     */
    public static Intent createIntent(Context context, Team team) {
        Intent intent = new Intent(context, TeamSettingsActivity.class);
        intent.putExtra("team", team);
        return intent;
    }

    /**
     * Looks up the fragment by its tag rather than holding a reference, so it also finds the
     * instance restored after recreation; it does nothing if no fragment is attached.
     */
    void onRefresh() {
        TeamSettingsFragment fragment = (TeamSettingsFragment) getSupportFragmentManager()
                .findFragmentByTag(TeamSettingsFragment.TAG);
        if (fragment != null) {
            fragment.saveTeam();
        }
    }


    public void showSaveProgress(){
        mSaveBtn.showLoader();
    }

    public void hideSaveProgress(){
        mSaveBtn.hideLoader();
    }
}
