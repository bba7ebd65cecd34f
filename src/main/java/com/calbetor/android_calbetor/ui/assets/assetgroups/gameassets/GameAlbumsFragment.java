/*
 * Shows one game's assets in a three-column grid and loads their pages through the injected
 * GameAlbumsView presenter. The game guid must be in place before onViewCreated starts the first
 * load: it comes from setGameGuid, or from saved state restored in onCreate. Add and remove
 * messages change the grid only when they list that guid.
 */
package com.calbetor.android_calbetor.ui.assets.assetgroups.gameassets;

import android.os.Bundle;
import android.view.View;

import com.calbetor.android_calbetor.SipApplication;
import com.calbetor.android_calbetor.di.DaggerAppComponent;
import com.calbetor.android_calbetor.domain.events.EventMessages;
import com.calbetor.android_calbetor.ui.assets.assetgroups.AbsAssetsFragment;

import javax.inject.Inject;

public class GameAlbumsFragment extends AbsAssetsFragment {

    @Inject
    GameAlbumsView presenter;
    String gameGuid;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        DaggerAppComponent.builder()
                .appComponent(SipApplication.getInstance().getAppComponent())
                .build()
                .inject(this);

        if(savedInstanceState != null) {
            gameGuid = savedInstanceState.getString("game_guid");
        }
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        presenter.attachView(this);
        // An empty adapter means nothing has loaded yet, so a full load from the first page
        // starts; a non-empty adapter keeps the items it already shows.
        if(adapter.getItemCount() == 0) {
            loadAssets();
        }
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        outState.putString("game_guid", gameGuid);
    }

    @Override
    protected int getSpanCount() {
        return 3;
    }

    @Override
    protected void loadAssets() {
        presenter.loadAssets(gameGuid);
    }

    @Override
    protected void loadMore() {
        presenter.loadNextPage();
    }

    public void setGameGuid(String gameGuid) {
        this.gameGuid = gameGuid;
    }

    /**
     * Appends the message's asset and hands the whole list back to the adapter, so the new item
     * shows at the end.
     */
    public void onEventMainThread(EventMessages.AssetStringLists event) {
        if(event.eventGuids.contains(gameGuid)) {
            assets.add(event.asset);
            adapter.setItems(assets);
        }
    }

    public void onEventMainThread(EventMessages.AssetLists event) {
        if(event.eventGuids.contains(gameGuid)) {
            assets.remove(event.asset);
            adapter.removeAsset(event.asset);
        }
    }
}
