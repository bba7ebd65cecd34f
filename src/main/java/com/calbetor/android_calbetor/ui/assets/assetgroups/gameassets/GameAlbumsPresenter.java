/*
 * Pages through a game's assets fifty at a time for an attached AssetsView, adding each page to
 * one list and moving a running offset forward. loadAssets clears the list, resets the offset and
 * shows the loading state; loadNextPage fetches from the current offset. Results are kept while no
 * view is attached, and attachView replays them with the has-more flag.
 */
package com.calbetor.android_calbetor.ui.assets.assetgroups.gameassets;

import android.content.Context;

import com.calbetor.android_calbetor.domain.assets.AssetFetcher;
import com.calbetor.android_calbetor.domain.model.Asset;
import com.calbetor.android_calbetor.ui.assets.assetgroups.AssetsView;
import com.calbetor.android_calbetor.ui.base.presenter.BasePresenter;

import java.util.List;

public class GameAlbumsPresenter extends BasePresenter implements GameAlbumsView {

    AssetsView view;
    boolean hasMore;
    AssetFetcher repository;
    String gameGuid;
    int offset;
    List<Asset> assets;

    public GameAlbumsPresenter(Context context, AssetFetcher repository) {
        super(context);
        this.repository = repository;
    }

    @Override
    public void loadAssets(String gameGuid) {
        assets = null;
        offset = 0;
        this.gameGuid = gameGuid;
        view.showLoading();
        fetchPage(this.gameGuid, offset);
    }

    @Override
    public void loadNextPage() {
        fetchPage(gameGuid, offset);
    }

    @Override
    public void detachView() {
        view = null;
    }

    @Override
    public void attachView(AssetsView view) {
        this.view = view;
        if(assets != null) {
            view.showAssets(assets, hasMore);
        }
    }

    private void fetchPage(String id, int offset) {
        repository.fetchGameAssetsForId(id, offset, 50, new AssetFetcher.AssetListCallback() {
            @Override
            public void onAssets(List<Asset> newAssets) {
                // A response is applied only if its request offset still equals the current one.
                // So after loadAssets resets the offset to zero, a late page requested at offset
                // 50 is dropped.
                if (offset == GameAlbumsPresenter.this.offset) {
                    GameAlbumsPresenter.this.offset += newAssets.size();
                    if (assets != null) {
                        assets.addAll(newAssets);
                    } else {
                        assets = newAssets;
                    }
                    // A full page of 50 leaves paging open; a short page, for example 37 items,
                    // marks the end.
                    hasMore = newAssets.size() == 50;

                    if (isViewAttached(view)) {
                        if (offset == 0) {
                            view.hideLoading();
                        } else {
                            view.hideLoadingMore();
                        }
                        view.showAssets(assets, hasMore);
                    }
                }
            }

            @Override
            public void onError(String localizedMessage) {
                if (isViewAttached(view)) {
                    view.showError(localizedMessage);
                }
            }
        });
    }
}
