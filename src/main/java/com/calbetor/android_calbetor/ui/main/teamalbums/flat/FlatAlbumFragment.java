/*
 * Hosts the flat, paginated album tab. setupRecyclerView builds a three-column grid backed by
 * FlatAlbumAdapter, and lifecycle, refresh and load-more events are forwarded to the injected
 * FlatAlbumPresenter, which passes each loaded page back through onAssets to be appended to the
 * adapter. Page numbers go to the presenter unchanged, and page 0 is used for refresh, show and
 * hide. Clicks return through openAsset, which opens the media viewer over the whole loaded list.
 * The presenter is injected in onCreate, before any attach or load call.
 */
package com.calbetor.android_calbetor.ui.main.teamalbums.flat;

import android.os.Bundle;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;

import com.calbetor.android_calbetor.SipApplication;
import com.calbetor.android_calbetor.domain.model.Album;
import com.calbetor.android_calbetor.domain.model.Asset;
import com.calbetor.android_calbetor.ui.assets.MediaQueryHelper;
import com.calbetor.android_calbetor.ui.main.tabWrappers.TabWrapperCallbacks;
import com.calbetor.android_calbetor.ui.main.teamalbums.TeamAlbumFragment2;
import com.calbetor.android_calbetor.ui.main.teamalbums.TeamAlbumPresenter;
import com.calbetor.android_calbetor.ui.main.teamalbums.teamalbumsbydate.ListItemPhoto2;

import java.util.List;

import javax.inject.Inject;

/**
 * A version of album that can support pagination.
 */
public class FlatAlbumFragment extends TeamAlbumFragment2 implements TabWrapperCallbacks, FlatAlbumAdapter.AssetOpener, FlatAlbumView  {

    @Inject
    FlatAlbumPresenter presenter;
    private FlatAlbumAdapter adapter;
    private GridLayoutManager layoutManager;

    @Override
    public void openAsset(Asset asset, ListItemPhoto2 view, List<Asset> assets, int index) {
        // index is the asset's position in the adapter's sorted list, and that same list is what
        // the viewer pages through.
        MediaQueryHelper.openMediaFromAssets(getActivity(), presenter.getTeam(), index, view, assets);
    }

    @Override
    public void onAssets(List<Asset> assets, boolean isPaginationEnabled) {
        // Appends to what is already shown; the adapter sorts again, so the new page's items can
        // land anywhere in the grid.
        adapter.addAssets(assets);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Injection must come before the attach calls below, which use the injected presenter.
        SipApplication.getInstance().createComponent().inject(this);
        if (getArguments() != null) {
            // Arguments are applied first and saved state second, so anything in the saved bundle,
            // such as restored assets, is applied last.
            presenter.attachViewWithState(this, getArguments());
        }
        if(savedInstanceState != null) {
            presenter.attachViewWithState(this, savedInstanceState);
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Clears the presenter's reference to this view once the view hierarchy is gone.
        presenter.detachView();
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        presenter.onSaveInstanceState(outState);
    }

    @Override
    protected void onRefreshRequested() {
        // A pull to refresh goes through reloadPage(0), the loader's page path; showContent uses
        // loadPage(0) instead.
        presenter.reloadPage(0);
    }

    @Override
    protected TeamAlbumPresenter getPresenter() {
        return presenter;
    }

    @Override
    protected void onLoadMore(int page) {
        presenter.reloadPage(page);
    }

    @Override
    protected Album createRootAlbum() {
        Album album = new Album();
        album.setId("all");
        album.setName(presenter.getTeamGuid());
        return album;
    }

    @Override
    protected boolean isFabVisible() {
        return presenter.hasAddPermission();
    }

    @Override
    protected String getGuid() {
        return presenter.getTeamGuid();
    }

    @Override
    protected LinearLayoutManager createLayoutManager() {
        // Returns the grid built in setupRecyclerView; before that method runs, this field is
        // still null.
        return layoutManager;
    }

    @Override
    protected boolean isAdapterEmpty() {
        return adapter.isEmpty();
    }

    @Override
    protected void setupRecyclerView(RecyclerView recyclerView) {
        adapter = new FlatAlbumAdapter(getContext(), this);
        // Three columns per row.
        layoutManager = new GridLayoutManager(getContext(), 3);
        recyclerView.setLayoutManager(layoutManager);
        recyclerView.setAdapter(adapter);
    }

    @Override
    public void showContent() {
        presenter.loadPage(0);
    }

    @Override
    public void hideContent() {
        // hideContent also restarts from the first page, here through reloadPage.
        presenter.reloadPage(0);
    }

    @Override
    protected boolean isPaginationEnabled() {
        return true;
    }
}
