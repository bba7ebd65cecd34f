/*
 * Hosts a PlayerAlbumsFragment for one roster player and team, under a toolbar titled with the
 * player's full name. createIntent packs the player and team as extras, and onCreate reads them.
 * After recreation onCreate replaces them with the saved values, then hands both to the fragment.
 * The fragment is reused by tag or created, and it is added only on a first launch.
 */
package com.calbetor.android_calbetor.ui.assets.assetgroups.playerassets;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.ActionBar;
import android.support.v7.widget.Toolbar;
import android.view.ViewGroup;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.calbetor.android_calbetor.R;
import com.calbetor.android_calbetor.domain.model.RosterPlayer;
import com.calbetor.android_calbetor.domain.model.Team;
import com.calbetor.android_calbetor.ui.base.activity.AuthenticatedActivity;

public class PlayerAlbumsActivity extends AuthenticatedActivity {

    private static final String TAG = "PlayerAlbumsActivity";
    @BindView(R.id.fragment_container)
    ViewGroup mFragmentContainer;

    @BindView(R.id.toolbar)
    Toolbar mToolBar;
    private RosterPlayer player;
    private Team team;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_fragment);
        
        ButterKnife.bind(this);
        readIntentExtras();
        // Runs before saved state is read, so the title comes from the player in the intent
        // extras.
        setupToolbar();
        if (savedInstanceState != null) {
            player = savedInstanceState.getParcelable("player");
            team = savedInstanceState.getParcelable("team");
        }

        PlayerAlbumsFragment fragment = (PlayerAlbumsFragment) getSupportFragmentManager().findFragmentByTag("albums");
        if (fragment == null) {
            fragment = PlayerAlbumsFragment.newInstance();
        }

        // Values are set on every creation, so a fragment the fragment manager kept also receives
        // the restored player and team.
        fragment.setPlayer(player);
        fragment.setTeam(team);
        if (savedInstanceState == null) {
            getSupportFragmentManager().beginTransaction().add(R.id.fragment_container, fragment, "albums").commit();
        }
    }

    private void readIntentExtras() {
        Bundle extras = getIntent().getExtras();
        if(extras != null) {
            player = extras.getParcelable("player");
            team = extras.getParcelable("team");
        }
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        outState.putParcelable("player", player);
        outState.putParcelable("team", team);
    }

    private void setupToolbar() {
        setSupportActionBar(mToolBar);
        ActionBar ab = getSupportActionBar();
        ab.setDisplayShowTitleEnabled(true);
        ab.setTitle(player.getFullName());
        ab.setDisplayHomeAsUpEnabled(true);
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        overridePendingTransition(android.R.anim.fade_in, R.anim.slide_out_horizontal);
    }

    /**
     * Both objects go in as parcelables under the keys "player" and "team", the same keys
     * readIntentExtras reads back.
     */
    public static Intent createIntent(Context context, RosterPlayer player, Team team) {
        Intent intent = new Intent(context, PlayerAlbumsActivity.class);
        intent.putExtra("player", player);
        intent.putExtra("team", team);
        return intent;
    }
}
