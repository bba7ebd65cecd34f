/*
 * Shows a player's assets in a three-column grid, loading them by event or by team guid through
 * the injected PlayerAssetsView presenter. onViewCreated restores the event and team guid from
 * saved state, then attaches the presenter. When the adapter is empty it also starts the first
 * load. Add and remove messages update the list, the adapter and the empty-album view.
 */
package com.calbetor.android_calbetor.ui.assets.assetgroups.playerassets;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import com.calbetor.android_calbetor.SipApplication;
import com.calbetor.android_calbetor.di.DaggerAppComponent;
import com.calbetor.android_calbetor.domain.events.EventMessages;
import com.calbetor.android_calbetor.domain.model.Event;
import com.calbetor.android_calbetor.ui.assets.assetgroups.AbsAssetsFragment;

import javax.inject.Inject;

public class PlayerAssetsFragment extends AbsAssetsFragment {

    @Inject
    PlayerAssetsView presenter;
    String teamGuid;
    Event event;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        DaggerAppComponent.builder()
                .appComponent(SipApplication.getInstance().getAppComponent())
                .build()
                .inject(this);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        if (savedInstanceState != null) {
            teamGuid = savedInstanceState.getString("team");
            event = savedInstanceState.getParcelable("event");
        }
        presenter.attachView(this);
        if(adapter.getItemCount() == 0) {
            loadAssets();
        }
    }

    @Override
    protected int getSpanCount() {
        return 3;
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        outState.putString("team", teamGuid);
        outState.putParcelable("event", event);
    }

    @Override
    protected void loadAssets() {
        // A set event takes priority; the team guid is used only when no event is set, and it may
        // be null then.
        if (event != null) {
            presenter.loadAssetsForEvent(event);
        } else {
            presenter.loadAssetsForTeam(teamGuid);
        }
    }

    public void setEvent(Event event) {
        this.event = event;
    }

    @Override
    protected void loadMore() {
        presenter.loadNextPage();
    }

    public void onEventMainThread(EventMessages.AssetStringLists event) {
        // An add is accepted when it names this event, when it lists the team guid that is set, or
        // when an event is set and the message lists any team.
        boolean foundIt = (this.event != null && event.eventGuids.contains(this.event.getGuid()));
        foundIt = foundIt || (!TextUtils.isEmpty(teamGuid) && event.playerIds.contains(teamGuid));
        foundIt = foundIt || (this.event != null && event.playerIds.size() > 0);
        if(foundIt) {
            assets.add(event.asset);
            adapter.setItems(assets);
            // Going from empty to one item hides the empty-album view; later adds leave it as it
            // is.
            if(assets.size() == 1) {
                mEmptyAlbum.setVisibility(View.GONE);
            }
        }
    }

    /**
     * Removal is accepted when the message names this event. It is also accepted when the asset is
     * already in the list and either a team guid is set, or an event is set and the message's
     * playerIds list is non-empty. The parameter shadows the event field, which is read as
     * this.event.
     */
    public void onEventMainThread(EventMessages.AssetLists event) {
        boolean foundIt = (this.event != null && event.eventGuids.contains(this.event.getGuid()));
        foundIt = foundIt || (!TextUtils.isEmpty(teamGuid) && assets.contains(event.asset));
        foundIt = foundIt || (this.event != null && event.playerIds.size() > 0 && assets.contains(event.asset));
        if(foundIt) {
            assets.remove(event.asset);
            adapter.removeAsset(event.asset);
            // Removing the last item shows the empty-album view again.
            if(assets.size() == 0) {
                mEmptyAlbum.setVisibility(View.VISIBLE);
            }
        }
    }
}
