/*
 * Contract for the presenter behind AlbumFilterDateFragment. It loads and pages album data for a
 * player and team, saves and restores its state through a Bundle, and reacts to album and asset
 * events. It also exposes the current sections and the team, so the fragment can open a clicked
 * photo.
 */
package com.calbetor.android_calbetor.ui.assets.assetgroups;

import android.os.Bundle;

import com.calbetor.android_calbetor.domain.events.EventMessages;
import com.calbetor.android_calbetor.domain.model.Asset;
import com.calbetor.android_calbetor.domain.model.RosterPlayer;
import com.calbetor.android_calbetor.domain.model.Team;
import com.calbetor.android_calbetor.ui.adapter.AssetSections;
import com.calbetor.android_calbetor.ui.base.presenter.Presenter;

public interface AlbumFilterPresenter extends Presenter<AssetGroupsView> {

    void loadAlbums();

    void onAlbumAdded(EventMessages.AssetStringLists albumsUpdatedEvent);

    void onAlbumChanged(EventMessages.AssetLists albumsUpdatedEventAll);

    void loadPlayerAlbums(RosterPlayer player, Team team);

    /**
     * Returns the AssetSections data; AlbumFilterDateFragment reads its assetGroups to find the
     * list a clicked photo belongs to.
     */
    AssetSections getAdapter();

    void saveState(Bundle bundle);

    Team getTeam();

    void loadMore();

    void removeAsset(Asset asset);

    /**
     * Called with the saved bundle after loadPlayerAlbums during onViewCreated.
     */
    void restoreState(Bundle savedInstanceState);
}
