/*
 * Shows a player's or team's assets grouped into sections in a four-column grid, with
 * pull-to-refresh and paging, while AlbumFilterPresenter does the loading and holds the data.
 * newInstance puts the team and player into the arguments. onViewCreated passes them to the
 * presenter, restores saved presenter state, wires the grid and listeners, attaches itself as the
 * view and refreshes when the adapter is empty. The presenter calls back through AssetGroupsView
 * methods such as showAdapter, showEmpty and showError. Album and asset bus events are forwarded
 * to the presenter.
 */
package com.calbetor.android_calbetor.ui.assets.assetgroups;

import android.os.Bundle;
import android.os.Handler;
import android.support.annotation.Nullable;
import android.support.design.widget.Snackbar;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.calbetor.android_calbetor.R;
import com.calbetor.android_calbetor.SipApplication;
import com.calbetor.android_calbetor.domain.events.EventMessages;
import com.calbetor.android_calbetor.domain.model.Asset;
import com.calbetor.android_calbetor.domain.model.RosterPlayer;
import com.calbetor.android_calbetor.domain.model.Team;
import com.calbetor.android_calbetor.ui.adapter.AssetSections;
import com.calbetor.android_calbetor.ui.adapter.DateAlbumAdapter;
import com.calbetor.android_calbetor.ui.adapter.EndlessScrollListener;
import com.calbetor.android_calbetor.ui.assets.MediaQueryHelper;
import com.calbetor.android_calbetor.ui.base.fragment.BaseFragment;

import de.greenrobot.event.EventBus;

import java.util.List;

import javax.inject.Inject;

public class AlbumFilterDateFragment extends BaseFragment implements SwipeRefreshLayout.OnRefreshListener, AssetGroupsView {

    @Inject
    AlbumFilterPresenter presenter;

    @BindView(R.id.ptr_layout)
    SwipeRefreshLayout mSwipeRefreshLayout;

    @BindView(R.id.empty)
    View mEmptyAlbum;

    @BindView(R.id.loader)
    View mLoader;

    @BindView(R.id.list)
    RecyclerView mRecyclerView;

    DateAlbumAdapter adapter;
    EndlessScrollListener scrollListener;

    public static AlbumFilterDateFragment newInstance(Team team, RosterPlayer player) {
        Bundle args = new Bundle();
        // Stored under the keys team and player, which onViewCreated reads back.
        args.putParcelable("team", team);
        args.putParcelable("player", player);

        AlbumFilterDateFragment fragment = new AlbumFilterDateFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The presenter is injected here, so it exists before onViewCreated uses it.
        SipApplication.getInstance().createComponent().injectAlbumFilterDateFragment(this);
        adapter = new DateAlbumAdapter();
        adapter.setListener(new DateAlbumAdapter.OnPhotoClickListener() {
            @Override
            public void onPhotoClick(int section, int index, View view) {
                openAlbum(section, index, view);
            }
        });
    }

    @Override
    public void onPause() {
        super.onPause();
        mRecyclerView.stopScroll();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_album_filter_date, container, false);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        ButterKnife.bind(this, view);
        // newInstance always sets arguments; a fragment built any other way has none and skips the
        // player load.
        if (getArguments() != null) {
            presenter.loadPlayerAlbums((RosterPlayer) getArguments().get("player"), (Team) getArguments().get("team"));
        }

        if(savedInstanceState != null){
            presenter.restoreState(savedInstanceState);
        }

        final GridLayoutManager layoutManager = new GridLayoutManager(getContext(), 4);
        adapter.attachLayoutManager(layoutManager);

        mRecyclerView.setLayoutManager(layoutManager);
        mRecyclerView.setAdapter(adapter);
        mSwipeRefreshLayout.setOnRefreshListener(this);
        mSwipeRefreshLayout.setColorSchemeResources(R.color.accent);
        // Unlike AbsAssetsFragment there is no hasMore check: every load-more signal goes straight
        // to the presenter.
        scrollListener = new EndlessScrollListener(layoutManager) {
            @Override
            public void onLoadMore(int page, int totalItemsCount, RecyclerView view) {
                    presenter.loadMore();
            }
        };
        mRecyclerView.addOnScrollListener(scrollListener);

        // Attached only after every view and the scroll listener are wired, because the onRefresh
        // call below resets scrollListener and asks the presenter to load.
        presenter.attachView(this);

        // The adapter is created in onCreate and survives view recreation. A recreated view that
        // already has items is shown as is, and only an empty adapter triggers a full load.
        if (adapter.getItemCount() == 0) {
            onRefresh();
        }

        // subscribe to asset events
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Drops the view that attachView set in onViewCreated.
        presenter.detachView();
        // unsubscribe from asset events
        EventBus.getDefault().unregister(this);
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // Presenter state goes into the same bundle that restoreState reads in onViewCreated.
        presenter.saveState(outState);
    }

    public void openAlbum(int section, int index, View view) {
        // section picks one list from assetGroups, and index is a position inside that list. For
        // example, section 1 and index 2 open the third asset of the second group.
        List<Asset> assets = presenter.getAdapter().assetGroups.get(section);
        MediaQueryHelper.openMediaFromAssets(getActivity(), presenter.getTeam(), index, view, assets);
    }

    @Override
    public void showRefreshing() {
    }

    @Override
    public void showLoadingMore(){
        //Can be overriden by children
    }

    @Override
    public void showError(String error) {
        // Paging in the adapter is turned off, and the loader and refresh spinner are left as they
        // are.
        adapter.setCanLoadMore(false);
        if (getView() != null) {
            Snackbar.make(getView(), error, Snackbar.LENGTH_SHORT).show();
        }
    }

    @Override
    public void showLoading() {
        mEmptyAlbum.setVisibility(View.GONE);
        // The loader shows only while the first section is empty, which means nothing is on screen
        // yet.
        if (adapter.getItemCountInSection(0) == 0) {
            mLoader.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void hideLoading() {

        mLoader.setVisibility(View.GONE);
        mSwipeRefreshLayout.setRefreshing(false);
    }

    @Override
    public void showAdapter(AssetSections data) {
        // showAdapter and showEmpty set the list and the empty view to opposite visibilities.
        mEmptyAlbum.setVisibility(View.GONE);
        mRecyclerView.setVisibility(View.VISIBLE);
        adapter.setAlbumData(data);
    }

    @Override
    public void showEmpty() {
        mEmptyAlbum.setVisibility(View.VISIBLE);
        mRecyclerView.setVisibility(View.GONE);
    }

    @Override
    public void onRefresh() {
        // Resets the scroll listener's paging state and asks the presenter to reload from the
        // start.
        scrollListener.reset();
        presenter.loadAlbums();
    }

    public void onEventMainThread(EventMessages.AssetStringLists event) {
        // Album events go to the presenter, which owns the sectioned data.
        presenter.onAlbumAdded(event);
    }
    public void onEventMainThread(EventMessages.AssetLists event) {
        presenter.onAlbumChanged(event);
    }
    public void onEventMainThread(EventMessages.MutableText event) {
        // Same delayed refresh as in AbsAssetsFragment: it runs 2000 ms later, and only if the
        // fragment is still added.
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                if (isAdded()) {
                    onRefresh();
                }
            }
        }, 2000L);
    }
    public void onEventMainThread(EventMessages.AssetEventPost event) {
        presenter.removeAsset(event.asset);
    }
}
