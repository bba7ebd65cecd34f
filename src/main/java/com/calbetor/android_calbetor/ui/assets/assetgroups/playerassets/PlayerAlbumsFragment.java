/*
 * An album screen for one player within a team. It inflates the team albums layout and adds to the
 * base pager an AlbumFilterDateFragment for the player. Player and team come from the setters, or
 * from saved state restored in onViewCreated before setupPager runs. The team id serves both as
 * the ugc type and as the album name.
 */
package com.calbetor.android_calbetor.ui.assets.assetgroups.playerassets;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.calbetor.android_calbetor.R;
import com.calbetor.android_calbetor.domain.model.Album;
import com.calbetor.android_calbetor.domain.model.RosterPlayer;
import com.calbetor.android_calbetor.domain.model.Team;
import com.calbetor.android_calbetor.ui.assets.assetgroups.AlbumFilterDateFragment;
import com.calbetor.android_calbetor.ui.assets.assetgroups.AlbumFragment;

public class PlayerAlbumsFragment extends AlbumFragment {

    private static final String TAG = "a";
    private RosterPlayer player;
    private Team team;

    public static PlayerAlbumsFragment newInstance() {
        return new PlayerAlbumsFragment();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_team_albums, container, false);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        if (savedInstanceState != null) {
            player = savedInstanceState.getParcelable("player");
            team = savedInstanceState.getParcelable("team");
        }

        setupPager();
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        outState.putParcelable("player", player);
        outState.putParcelable("team", team);
    }

    @Override
    protected void setupPager() {
        super.setupPager();
        // The filter child is built with null as its first argument and the current player, so the
        // player must already be set.
        AlbumFilterDateFragment fragment = AlbumFilterDateFragment.newInstance(null, player);
        pagerAdapter.addFragment(fragment);
    }

    @Override
    protected String getUgcType() {
        // Returns null when no team is set, where getAlbum would need a team.
        return team != null ? team.getTeamId() : null;
    }

    @Override
    protected Album getAlbum() {
        // The summary album has the id "all", the team id as its name and the player guid as its
        // type, so both player and team must be set.
        Album album = new Album();
        album.setId("all");
        album.setName(team.getTeamId());
        album.setType(player.getPlayerGuid());
        return album;
    }

    public void setPlayer(RosterPlayer player) {
        this.player = player;
    }

    public void setTeam(Team team) {
        this.team = team;
    }
}
