/*
 * Presenter for the flat album. It asks AssetLoader2 for pages of 50 assets and receives them
 * through onAssets and onError. Every received asset is kept in its own list, which is written to
 * the saved-state Bundle under "images" and restored from it. Results reach the view only while
 * one is attached; otherwise they are only added to the list. Page index p becomes offset p*50, so
 * page 2 requests 50 items starting at offset 100.
 */
package com.calbetor.android_calbetor.ui.main.teamalbums.flat;

import android.content.Context;
import android.os.Bundle;

import com.calbetor.android_calbetor.R;
import com.calbetor.android_calbetor.domain.assets.AssetLoader2;
import com.calbetor.android_calbetor.domain.interactor.AppEventSender;
import com.calbetor.android_calbetor.domain.team.TeamInteractor;
import com.calbetor.android_calbetor.domain.model.Asset;
import com.calbetor.android_calbetor.helper.UniqueArrayList;
import com.calbetor.android_calbetor.ui.main.teamalbums.BaseTeamAlbumPresenter;

import java.util.ArrayList;
import java.util.List;

public class FlatAlbumPresenterImpl extends BaseTeamAlbumPresenter<FlatAlbumView> implements AssetLoader2.AssetsCallback, FlatAlbumPresenter<FlatAlbumView> {

    private final AssetLoader2 assetFetcher;

    /**
     * Accumulates every received page; this list is what gets saved, and its emptiness decides
     * whether the empty view is shown.
     */
    private List<Asset> assets = new UniqueArrayList<>();
    private FlatAlbumView view;

    public FlatAlbumPresenterImpl(Context context, TeamInteractor teamInteractor, AssetLoader2 assetLoader, AppEventSender appEventSender) {
        super(context, teamInteractor, appEventSender);
        this.assetFetcher = assetLoader;
    }

    @Override
    public void detachView() {
        super.detachView();
        this.view = null;
    }

    @Override
    public void attachView(final FlatAlbumView view) {
        super.attachView(view);
        this.view = view;
    }

    @Override
    public void attachViewWithState(final FlatAlbumView view, Bundle savedInstanceState) {
        super.attachViewWithState(view, savedInstanceState);
        // Calls attachView so that this class's own view field, which the callbacks read, is set
        // too.
        attachView(view);
        if(savedInstanceState.containsKey("images")) {
            // The restored list replaces the current one instead of being merged with it; if the
            // key is absent, the current list is kept.
            this.assets = savedInstanceState.getParcelableArrayList("images");
        }
    }

    @Override
    public void onSaveInstanceState(Bundle savedInstanceState) {
        super.onSaveInstanceState(savedInstanceState);
        // A null bundle is skipped instead of being written to.
        if(savedInstanceState != null) {
            savedInstanceState.putParcelableArrayList("images", (ArrayList)assets);
        }
    }

    @Override
    public void onAssets(List<Asset> assets, boolean pagination) {
        // Assets are added before the view check, so pages that arrive while no view is attached
        // are still kept and saved.
        this.assets.addAll(assets);
        if(isViewAttached(view)) {
            view.hideLoading();
            // Emptiness is judged on everything loaded so far, so an empty later page does not
            // show the empty view once earlier pages have loaded.
            if(this.assets.isEmpty()) {
                view.showEmptyView();
            } else {
                // Here assets is the parameter, just the new page; the view appends it to what it
                // already shows.
                view.onAssets(assets, pagination);
            }
        }
    }

    @Override
    public void onError(String error) {
        if(isViewAttached(view)) {
            // The loader's message is dropped, and the view always gets the default error string.
            view.showError(getString(R.string.default_error));
        }
    }

    @Override
    public void loadPage(int page) {
        assetFetcher.loadAssets(getTeamGuid(), page * 50, 50, this);
    }

    @Override
    public void reloadPage(int page) {
        assetFetcher.loadAssetsPage(getTeamGuid(), page * 50, 50, this);
    }

    @Override
    protected void onDataChanged() {
        // A data change requests page 0 again; assets already held are not cleared first.
        loadPage(0);
    }
}
