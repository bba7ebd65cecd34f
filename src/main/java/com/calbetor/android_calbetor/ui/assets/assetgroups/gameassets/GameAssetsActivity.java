/*
 * Hosts a GameAssetsFragment under a toolbar and passes it the game guid and team id. These arrive
 * as intent extras, or from saved state after recreation. The toolbar shows the album title and,
 * when the team has a primary color, takes a team color. The fragment is found by its tag or
 * created, and it is added only on a first launch.
 */
package com.calbetor.android_calbetor.ui.assets.assetgroups.gameassets;

import android.os.Bundle;
import android.support.v7.app.ActionBar;
import android.support.v7.widget.Toolbar;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.calbetor.android_calbetor.R;
import com.calbetor.android_calbetor.domain.model.Team;
import com.calbetor.android_calbetor.helper.TeamUtils;
import com.calbetor.android_calbetor.ui.base.activity.AuthenticatedActivity;

public class GameAssetsActivity extends AuthenticatedActivity  {

    public static final String TAG = "GameAssetsActivity";

    @BindView(R.id.toolbar)
    Toolbar mToolBar;
    private Team team;
    private String gameGuid;
    private String album;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_fragment);
        
        ButterKnife.bind(this);
        readIntentExtras();
        setupToolbar();
        // Saved values replace the intent extras only after setupToolbar has run, so the title and
        // color in this method come from the intent.
        if (savedInstanceState != null) {
            team = savedInstanceState.getParcelable("team");
            gameGuid = savedInstanceState.getString("game_guid");
            album = savedInstanceState.getString("album");
        }

        //Restore or new instance
        GameAssetsFragment fragment = (GameAssetsFragment) getSupportFragmentManager().findFragmentByTag("asset");
        if (fragment == null) {
            fragment = GameAssetsFragment.newInstance();
        }

        // The guids are pushed on every creation, including when the fragment manager kept the old
        // instance, so a restored fragment gets the same values. team must be non-null here.
        fragment.setGameGuid(gameGuid);
        fragment.setTeamGuid(team.getTeamId());
        // On recreation the fragment manager re-adds the tagged fragment itself, so adding it here
        // as well would make a second copy.
        if (savedInstanceState == null) {
            getSupportFragmentManager().beginTransaction().add(R.id.fragment_container, fragment, "asset").commit();
        }
    }

    private void setupToolbar() {
        setSupportActionBar(mToolBar);
        ActionBar ab = getSupportActionBar();
        ab.setHomeButtonEnabled(true);
        ab.setDisplayHomeAsUpEnabled(true);

        if(team != null && team.getPrimaryColor() != null) {
            mToolBar.setBackgroundColor(TeamUtils.getTeamColor(this, team.getTeamId(), team.getPrimaryColor()));
        }

        getSupportActionBar().setTitle(album);
    }

    private void readIntentExtras() {
        Bundle extras = getIntent().getExtras();
        if(extras != null) {
            team = extras.getParcelable("team");
            gameGuid = extras.getString("game_guid");
            album = extras.getString("album");
        }
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        outState.putParcelable("team", team);
        outState.putString("game_guid", gameGuid);
        outState.putString("album", album);
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        overridePendingTransition(android.R.anim.fade_in, R.anim.slide_out_horizontal);
    }
}
