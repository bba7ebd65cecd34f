/*
 * Hosts the by-date album tab. It builds a four-column grid, attaches the sectioned adapter to it,
 * and forwards lifecycle, refresh and load-more events to the injected DateAlbumPresenter. The
 * presenter delivers assets through showAssets, whose reset flag chooses between replacing every
 * group and adding groups for only the new assets. Photo clicks arrive with their group, and the
 * viewer is opened over that group's assets only, at the asset's index within the group. The
 * presenter is injected in onCreate, before any presenter call.
 */
package com.calbetor.android_calbetor.ui.main.teamalbums.teamalbumsbydate;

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

import java.util.List;

import javax.inject.Inject;

public class DateAlbumFragment extends TeamAlbumFragment2 implements TabWrapperCallbacks, DateAlbumAdapter2.DateGroupPhotoClickListener, TeamAlbumsByDateView {

    @Inject
    DateAlbumPresenter presenter;
    private DateAlbumAdapter2 adapter;
    private GridLayoutManager layoutManager;

    @Override
    public void onPhotoClick(DateAlbumAdapter2.DateGroup group, Asset asset, ListItemPhoto2 view, int index) {
        // The index is relative to group.getAssets(), which is exactly the list handed to the
        // viewer.
        MediaQueryHelper.openMediaFromAssets(getActivity(), presenter.getTeam(), index, view, group.getAssets());
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Injection has to come first, because the attach calls below use the injected presenter.
        SipApplication.getInstance().createComponent().inject(this);
        if (getArguments() != null) {
            // Arguments attach first and saved state second, so the saved bundle's values are
            // applied last.
            presenter.attachViewWithState(this, getArguments());
        }
        if(savedInstanceState != null) {
            presenter.attachViewWithState(this, savedInstanceState);
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Ties the presenter's view reference to this fragment's view hierarchy, not to the
        // fragment's whole life.
        presenter.detachView();
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        presenter.onSaveInstanceState(outState);
    }

    @Override
    protected void setupRecyclerView(RecyclerView recyclerView) {
        adapter = new DateAlbumAdapter2(getContext(), this);
        layoutManager = new GridLayoutManager(getContext(), 4);
        // The sectioned adapter is given the same grid manager that the RecyclerView uses, before
        // the adapter is set.
        adapter.attachLayoutManager(layoutManager);
        recyclerView.setLayoutManager(layoutManager);
        recyclerView.setAdapter(adapter);
    }

    @Override
    protected void onRefreshRequested() {
        // A refresh goes through loadPage(0), while showContent uses reloadPage(0).
        presenter.loadPage(0);
    }

    @Override
    protected Album createRootAlbum() {
        Album album = new Album();
        album.setId("all");
        album.setName(presenter.getTeamGuid());
        return album;
    }

    @Override
    protected String getGuid() {
        return presenter.getTeamGuid();
    }

    @Override
    protected LinearLayoutManager createLayoutManager() {
        // Returns the grid created in setupRecyclerView; it is still null if this is called before
        // that method runs.
        return layoutManager;
    }

    @Override
    protected boolean isAdapterEmpty() {
        return adapter.isEmpty();
    }

    @Override
    protected void onLoadMore(int page) {
        presenter.loadPage(page);
    }

    @Override
    protected boolean isFabVisible() {
        return presenter.hasAddPermission();
    }

    @Override
    protected TeamAlbumPresenter getPresenter() {
        return presenter;
    }

    @Override
    public void showAssets(List<Asset> assets, boolean reset) {
        if(reset) {
            // With reset, every group is replaced; without it, groups for these assets are added
            // to the existing ones and all groups are sorted again.
            adapter.setAssets(assets);
        } else {
            adapter.groupByDate(assets);
        }
    }

    @Override
    public void showContent() {
        // showContent and hideContent both restart from page 0, through reloadPage and loadPage
        // respectively.
        presenter.reloadPage(0);
    }

    @Override
    public void hideContent() {
        presenter.loadPage(0);
    }

    @Override
    protected boolean isPaginationEnabled() {
        return true;
    }

}
