package com.calbetor.android_calbetor.ui.editplayer;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.ActionBar;
import android.support.v7.widget.Toolbar;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.calbetor.android_calbetor.R;
import com.calbetor.android_calbetor.domain.model.RosterPlayer;
import com.calbetor.android_calbetor.domain.model.Team;
import com.calbetor.android_calbetor.ui.base.Refreshable;
import com.calbetor.android_calbetor.ui.base.activity.BaseActivity;
import com.calbetor.common.ui.ProgressButton;

/**
 * Activity hosting {@link PlayerSettingsFragment} to edit a player.
 */

public class PlayerSettingsActivity extends BaseActivity implements Refreshable {

    @BindView(R.id.toolbar)
    Toolbar mToolBar;
    @BindView(R.id.title)
    TextView mTitle;
    @BindView(R.id.player_settings_save_changes_btn)
    ProgressButton mSaveBtn;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_player_settings);
        ButterKnife.bind(this);
        setSupportActionBar(mToolBar);
        ActionBar actionBar = getSupportActionBar();
        actionBar.setDisplayShowTitleEnabled(true);
        actionBar.setDisplayHomeAsUpEnabled(true);
        RosterPlayer player = null;
        Team team = null;
        // The keys "player" and "team" must match the ones newIntent writes. If there are no
        // extras, both values reach the fragment as null.
        if (getIntent().getExtras() != null) {
            player = getIntent().getExtras().getParcelable("player");
            team = getIntent().getParcelableExtra("team");
        }
        mTitle.setText(getString(R.string.player_settings_title));


        mSaveBtn.setOnProgressButtonClicked(new ProgressButton.OnProgressButtonClickListener() {
            @Override
            public void onClicked(ProgressButton progressButton) {
                saveFragmentChanges();
            }
        });

        // After recreation the fragment manager restores the existing fragment under the same tag.
        // Replacing it again would discard the restored instance and its state.
        if (savedInstanceState == null) {
            getSupportFragmentManager().beginTransaction()
                    .replace(R.id.fragment_container,
                            PlayerSettingsFragment.newInstance(player, team),
                            PlayerSettingsFragment.TAG)
                    .commit();
        }
    }

    /**
     * Creates intent to {@link PlayerSettingsActivity} with team and player
     *
     * @param context package context to use for intent creation
     * @param player  player to put in nested {@link PlayerSettingsFragment}
     * @param team    team to put in nested {@link PlayerSettingsFragment}
     * @return intent to create {@link PlayerSettingsActivity}
     */
    public static Intent newIntent(Context context, RosterPlayer player, Team team) {
        Intent intent = new Intent(context, PlayerSettingsActivity.class);
        intent.putExtra("player", player);
        intent.putExtra("team", team);
        return intent;
    }

    /**
     * method to trigger {@link PlayerSettingsFragment#saveChanges()} method
     * to let it save its changes including loading texts from UI
     */
    void saveFragmentChanges() {
        // The lookup tag must match the one used in the replace transaction. Until that commit
        // runs the lookup returns null, and the click is ignored.
        PlayerSettingsFragment fragment = (PlayerSettingsFragment) getSupportFragmentManager()
                .findFragmentByTag(PlayerSettingsFragment.TAG);
        if (fragment != null) {
            fragment.saveChanges();
        }
    }

    /**
     * Called by the fragment through Refreshable when a save starts.
     */
    @Override
    public void onRefresh() {
        mSaveBtn.showLoader();
    }

    /**
     * Called by the fragment when a save finishes, fails or hits a field error, so the button
     * stops loading.
     */
    @Override
    public void onDismiss() {
        mSaveBtn.hideLoader();
    }
}
