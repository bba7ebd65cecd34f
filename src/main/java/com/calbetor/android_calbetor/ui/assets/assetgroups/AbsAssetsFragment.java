/*
 * Shows a flat grid of assets with pull-to-refresh and paging on scroll, and leaves the real
 * loading to subclasses through loadAssets and loadMore. onCreate builds the adapter and
 * subscribes to the event bus. onViewCreated binds the views and wires up the grid, the scroll
 * listener and the refresh listener. The AssetsView callbacks (showLoading, showAssets,
 * hideLoading, showError) then decide which of the loader, the empty view and the list is visible.
 * onRefresh clears the paging state before it reloads, and bus events either schedule a delayed
 * refresh or remove a single asset.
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
import com.calbetor.android_calbetor.domain.events.EventMessages;
import com.calbetor.android_calbetor.domain.model.Asset;
import com.calbetor.android_calbetor.ui.adapter.EndlessScrollListener;
import com.calbetor.android_calbetor.ui.adapter.LoadingAssetAdapter;
import com.calbetor.android_calbetor.ui.assets.MediaQueryHelper;
import com.calbetor.android_calbetor.ui.base.fragment.BaseFragment;
import com.calbetor.android_calbetor.ui.listitem.ListItemPhoto;

import de.greenrobot.event.EventBus;

import java.util.ArrayList;
import java.util.List;

public abstract class AbsAssetsFragment extends BaseFragment implements SwipeRefreshLayout.OnRefreshListener, AssetsView {

    @BindView(R.id.list)
    RecyclerView mRecyclerView;

    @BindView(R.id.loader)
    View mLoader;

    @BindView(R.id.ptr_layout)
    SwipeRefreshLayout mSwipeRefreshLayout;

    @BindView(R.id.empty)
    protected View mEmptyAlbum;

    protected LoadingAssetAdapter adapter;
    /**
     * Current asset list. showAssets replaces it as a whole, and a photo click passes it to the
     * media viewer, so the click index is a position in this list.
     */
    protected List<Asset> assets = new ArrayList<>();

    /**
     * Whether the last result reported more pages. onLoadMore calls loadMore only while this is
     * true, and onRefresh clears it so no page request runs before the first page comes back.
     */
    boolean hasMore = false;
    EndlessScrollListener scrollListener;

    /**
     * Number of grid columns. It is also the span of the adapter's loading row, so that row fills
     * a whole line.
     */
    protected abstract int getSpanCount();


    @Override
    public void onPause() {
        super.onPause();
        // Halts any running fling when the fragment leaves the foreground.
        mRecyclerView.stopScroll();
    }


    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        adapter = new LoadingAssetAdapter();
        adapter.setListener(new ListItemPhoto.PhotoClickListener() {
            @Override
            public void onPhotoClick(int index, View view) {
                // The null goes into the team parameter of openMediaFromAssets;
                // AlbumFilterDateFragment passes presenter.getTeam() in that position.
                MediaQueryHelper.openMediaFromAssets(getActivity(), null, index, view, assets);
            }
        });

        // subscribe to asset events
        EventBus.getDefault().register(this);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_assets_list, container, false);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        ButterKnife.bind(this, view);

        final GridLayoutManager gridLayoutManager = new GridLayoutManager(getContext(), getSpanCount());
        gridLayoutManager.setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {
            @Override
            public int getSpanSize(int position) {
                // Photos take one column and the loading row takes all of them. For example, with
                // a span count of 3 a photo spans 1 and the loader spans 3.
                return adapter.isLoadingItem(position) ? getSpanCount() : 1;
            }
        });
        mRecyclerView.setLayoutManager(gridLayoutManager);
        mRecyclerView.setAdapter(adapter);
        // Each time the listener signals that more should load, the next page is requested, but
        // only if the last result said more exist.
        scrollListener = new EndlessScrollListener(gridLayoutManager) {
            @Override
            public void onLoadMore(int page, int totalItemsCount, RecyclerView view) {
                if (hasMore) {
                    AbsAssetsFragment.this.loadMore();
                }
            }
        };
        mRecyclerView.addOnScrollListener(scrollListener);
        mSwipeRefreshLayout.setOnRefreshListener(this);
        mSwipeRefreshLayout.setColorSchemeResources(R.color.accent);
    }


    @Override
    public void showError(String error) {
        mLoader.setVisibility(View.GONE);
        mSwipeRefreshLayout.setRefreshing(false);
        adapter.setLoading(false);
        // The empty view appears only when nothing is on screen yet; with items already shown, the
        // error is just a snackbar.
        if (adapter.getItemCount() == 0) {
            mEmptyAlbum.setVisibility(View.VISIBLE);
        }
        // getView() is null once the view has been destroyed, and the snackbar is skipped then.
        if (getView() != null) {
            Snackbar.make(getView(), error, Snackbar.LENGTH_SHORT).show();
        }
    }

    @Override
    public void showLoading() {
        mEmptyAlbum.setVisibility(View.GONE);
        // The full-screen loader is shown only for a first load; later loads keep the current
        // items visible.
        if (adapter.getItemCount() == 0) {
            mLoader.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void hideLoading() {
        mEmptyAlbum.setVisibility(View.GONE);
        mLoader.setVisibility(View.GONE);
        mSwipeRefreshLayout.setRefreshing(false);
    }


    @Override
    public void hideLoadingMore() {
        //Can be overriden by children
    }

    @Override
    public void showAssets(List<Asset> assets, boolean more) {
        // Null is turned into an empty list, so isEmpty and the click handler never see null.
        this.assets = assets != null ? assets : new ArrayList<Asset>();
        hasMore = more;
        // A null or empty result shows the empty view and clears the adapter.
        if (this.assets.isEmpty()) {
            mEmptyAlbum.setVisibility(View.VISIBLE);
        }
        // The empty view is not hidden here when assets exist; showLoading and hideLoading do
        // that.
        adapter.setAssets(this.assets, more);
    }


    @Override
    public void onRefresh() {
        // Paging is switched off and the scroll listener's state is reset before the first page is
        // loaded again.
        hasMore = false;
        scrollListener.reset();
        loadAssets();
    }


    protected abstract void loadAssets();

    protected abstract void loadMore();

    @Override
    public void onDestroy() {
        super.onDestroy();
        // unsubscribe from asset events
        EventBus.getDefault().unregister(this);
    }

    /**
     * A MutableText event refreshes the whole list 2000 ms later. isAdded skips the refresh if the
     * fragment has been detached in the meantime.
     */
    public void onEventMainThread(EventMessages.MutableText event) {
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
        // The asset is removed from both the local list and the adapter, and the adapter is told
        // to redraw 1000 ms later.
        assets.remove(event.asset);
        adapter.removeAsset(event.asset);
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                adapter.notifyDataSetChanged();
            }

        }, 1000);
    }
}
