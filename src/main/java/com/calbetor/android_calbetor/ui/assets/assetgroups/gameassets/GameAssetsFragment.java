/*
 * An album screen for one game. It inflates the team albums layout and adds to the base pager a
 * GameAlbumsFragment built with its game guid. The game and team guids come from the setters, or
 * from saved state restored in onViewCreated before setupPager reads them.
 */
package com.calbetor.android_calbetor.ui.assets.assetgroups.gameassets;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.calbetor.android_calbetor.R;
import com.calbetor.android_calbetor.domain.model.Album;
import com.calbetor.android_calbetor.ui.assets.assetgroups.AlbumFragment;

public class GameAssetsFragment extends AlbumFragment {

    String gameGuid, teamGuid;

    public static GameAssetsFragment newInstance() {
        return new GameAssetsFragment();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_team_albums, container, false);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        if (savedInstanceState != null) {
            gameGuid = savedInstanceState.getString("game_guid");
            teamGuid = savedInstanceState.getString("teamGuid");
        }

        setupPager();
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        outState.putString("game_guid", gameGuid);
        outState.putString("teamGuid", teamGuid);
    }

    @Override
    protected void setupPager() {
        super.setupPager();
        // Each setupPager call builds a new child, which gets whatever game guid is set at that
        // moment.
        GameAlbumsFragment albumsFragment = new GameAlbumsFragment();
        albumsFragment.setGameGuid(gameGuid);
        pagerAdapter.addFragment(albumsFragment);
    }

    public void setGameGuid(String gameGuid) {
        this.gameGuid = gameGuid;
    }

    public void setTeamGuid(String teamGuid) {
        this.teamGuid = teamGuid;
    }

    @Override
    protected String getUgcType() {
        return teamGuid;
    }

    /**
     * The album has the id "all", the game guid in its cover URL field and the team guid as its
     * name; getUgcType also returns the team guid.
     */
    @Override
    protected Album getAlbum() {
        Album album = new Album();
        album.setId("all");
        album.setCoverUrl(gameGuid);
        album.setName(teamGuid);
        return album;
    }
}
