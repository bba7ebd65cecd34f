/*
 * Loads album items for a team through ItemsLoader and pushes them to a TeamAlbumListView.
 * loadCachedAlbums and refreshAlbums both send results to onItems or onError, and only refresh
 * shows the loading indicator first. A FeedItemHolder event from the base class's EventBus
 * subscription calls onDataChanged, which reloads from the cache.
 */
package com.calbetor.android_calbetor.ui.main.teamalbums.albumlist;

import android.content.Context;
import android.os.Bundle;

import com.calbetor.android_calbetor.R;
import com.calbetor.android_calbetor.domain.assets.ItemsLoader;
import com.calbetor.android_calbetor.domain.interactor.AppEventSender;
import com.calbetor.android_calbetor.domain.team.TeamInteractor;
import com.calbetor.android_calbetor.domain.model.EventListItem;
import com.calbetor.android_calbetor.ui.main.teamalbums.BaseTeamAlbumPresenter;

import java.util.ArrayList;
import java.util.List;

public class TeamAlbumListPresenterImpl extends BaseTeamAlbumPresenter<TeamAlbumListView> implements ItemsLoader.ItemsCallback, TeamAlbumListPresenter<TeamAlbumListView> {

    private final ItemsLoader albumRepository;
    /**
     * Kept next to the base class's private view field so the list-only showAlbums can be called;
     * it is set and cleared with that field.
     */
    private TeamAlbumListView listView;
    private List<EventListItem> albums = new ArrayList<>();

    public TeamAlbumListPresenterImpl(Context context, ItemsLoader albumRepository, TeamInteractor interactor, AppEventSender permissionChecker) {
        super(context, interactor, permissionChecker);
        this.albumRepository = albumRepository;
    }

    @Override
    public void detachView() {
        super.detachView();
        listView = null;
    }

    @Override
    public void attachView(TeamAlbumListView view) {
        super.attachView(view);
        listView = view;
    }

    @Override
    public void attachViewWithState(TeamAlbumListView view, Bundle savedInstanceState) {
        super.attachViewWithState(view, savedInstanceState);
        // The base call already reaches attachView through this override, so listView is set
        // either way, and the isRegistered check skips a second register.
        attachView(view);
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
    }

    @Override
    public void onItems(List<EventListItem> items, boolean hasMore) {
        // albums keeps every batch received since construction; the empty check uses that total,
        // while the view is handed only this batch.
        albums.addAll(items);

        if (isViewAttached(listView)) {
            listView.hideLoading();

            if (albums.isEmpty()) {
                listView.showEmptyView();

            } else {
                listView.hideEmptyView();
                listView.showAlbums(items);
            }
        }
    }

    @Override
    public void onError(String error) {
        if (isViewAttached(listView)) {
            listView.showError(getString(R.string.default_error));
        }
    }

    @Override
    public void loadCachedAlbums() {
        albumRepository.loadItems(getTeamGuid(), this);
    }

    @Override
    public void refreshAlbums() {
        if (isViewAttached(listView)) {
            listView.showLoading();
        }

        // Runs even without a view, so results still land in albums while detached.
        albumRepository.refreshItems(getTeamGuid(), this);
    }

    @Override
    protected void onDataChanged() {
        loadCachedAlbums();
    }
}
