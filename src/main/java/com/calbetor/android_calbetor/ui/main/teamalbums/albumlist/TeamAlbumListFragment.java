/*
 * Team album list screen that shows a two-column grid of albums fed by TeamAlbumListPresenter.
 * onCreate injects the presenter and hands it the team guid and Team, first from the arguments and
 * then from any saved state. The presenter then drives the view through showAlbums and the loading
 * and empty callbacks. Tab callbacks choose the data source: showing the tab loads cached albums
 * and hiding it refreshes them. Tapping an album opens GameAssetsActivity, and media added through
 * the base class goes to an "all" album named after the team guid.
 */
package com.calbetor.android_calbetor.ui.main.teamalbums.albumlist;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;

import com.calbetor.android_calbetor.R;
import com.calbetor.android_calbetor.SipApplication;
import com.calbetor.android_calbetor.domain.model.Album;
import com.calbetor.android_calbetor.domain.model.EventListItem;
import com.calbetor.android_calbetor.ui.assets.assetgroups.gameassets.GameAssetsActivity;
import com.calbetor.android_calbetor.ui.listitem.ListItemEventAlbum;
import com.calbetor.android_calbetor.ui.main.tabWrappers.TabWrapperCallbacks;
import com.calbetor.android_calbetor.ui.main.teamalbums.TeamAlbumFragment2;
import com.calbetor.android_calbetor.ui.main.teamalbums.TeamAlbumPresenter;

import java.util.List;

import javax.inject.Inject;

public class TeamAlbumListFragment extends TeamAlbumFragment2 implements TabWrapperCallbacks, TeamAlbumAdapter.OnAlbumClickListener, TeamAlbumListView {

    @Inject
    TeamAlbumListPresenter presenter;

    private TeamAlbumAdapter adapter;

    @Override
    public void onAlbumClick(ListItemEventAlbum listItem, EventListItem album) {
        // The extras carry the presenter's current Team, which is null until loaded or restored,
        // along with the album title under "game_guid" and its display title under "album".
        Intent intent = new Intent(getActivity(), GameAssetsActivity.class);
        intent.putExtra("team", presenter.getTeam());
        intent.putExtra("game_guid", album.getTitle());
        intent.putExtra("album", album.getDisplayTitle(getActivity()));
        startActivity(intent);
        getActivity().overridePendingTransition(
                R.anim.slide_in_horizontal,
                android.R.anim.fade_out);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Injection must come before the presenter is used below, and before the base class's
        // onViewCreated calls isFabVisible and loadAlbums.
        SipApplication.getInstance().createComponent().inject(this);

        if (getArguments() != null) {
            presenter.attachViewWithState(this, getArguments());
        }

        // Saved state is applied after the arguments, so its values win where both have a key.
        if (savedInstanceState != null) {
            presenter.attachViewWithState(this, savedInstanceState);
        }
    }

    @Override
    protected void setupRecyclerView(RecyclerView recyclerView) {
        adapter = new TeamAlbumAdapter(getContext(), this);
        GridLayoutManager layoutManager = new GridLayoutManager(getActivity(), 2);
        recyclerView.setLayoutManager(layoutManager);
        recyclerView.setAdapter(adapter);
    }

    @Override
    protected void onRefreshRequested() {
        presenter.refreshAlbums();
    }

    @Override
    protected Album createRootAlbum() {
        Album allAlbum = new Album();
        allAlbum.setId("all");
        allAlbum.setName(presenter.getTeamGuid());
        return allAlbum;
    }

    @Override
    protected boolean isFabVisible() {
        return presenter.hasAddPermission();
    }

    @Override
    protected boolean isPaginationEnabled() {
        return false;
    }

    /**
     * Used by showLoading. The adapter is created in setupRecyclerView, so this only works after
     * onViewCreated.
     */
    @Override
    protected boolean isAdapterEmpty() {
        return adapter.isEmpty();
    }

    @Override
    protected String getGuid() {
        return presenter.getTeamGuid();
    }

    @Override
    protected TeamAlbumPresenter getPresenter() {
        return presenter;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // detachView also unregisters the presenter from EventBus, so no more feed events reach
        // this fragment.
        presenter.detachView();
    }


    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        presenter.onSaveInstanceState(outState);
    }

    @Override
    public void showAlbums(List<EventListItem> albumList) {
        adapter.setAlbums(albumList);
    }

    /**
     * The tab wrapper calls showContent and hideContent: showing reads the cached items and hiding
     * refreshes from the repository.
     */
    @Override
    public void showContent() {
        presenter.loadCachedAlbums();
    }

    @Override
    public void hideContent() {
        presenter.refreshAlbums();
    }
}
