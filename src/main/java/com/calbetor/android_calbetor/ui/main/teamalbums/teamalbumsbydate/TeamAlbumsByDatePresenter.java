/*
 * Pages a team's assets from a PagedAssetLoader 50 at a time, gathers them into one list and
 * pushes each batch to the attached view. loadPage shows the loading indicator first and
 * reloadPage does not; both pass the page index times 50 as the offset and register this presenter
 * as the callback, so results come back through onAssets or onError. A page index of 0 clears the
 * gathered list before new assets are added. The list is saved to and read back from the instance
 * bundle under "images", and every view call is skipped while no view is attached.
 */
package com.calbetor.android_calbetor.ui.main.teamalbums.teamalbumsbydate;

import android.content.Context;
import android.os.Bundle;
import android.os.Parcelable;

import com.calbetor.android_calbetor.domain.interactor.AppEventSender;
import com.calbetor.android_calbetor.domain.assets.PagedAssetLoader;
import com.calbetor.android_calbetor.domain.team.TeamInteractor;
import com.calbetor.android_calbetor.domain.model.Asset;
import com.calbetor.android_calbetor.helper.UniqueArrayList;
import com.calbetor.android_calbetor.ui.main.teamalbums.BaseTeamAlbumPresenter;

import java.util.ArrayList;
import java.util.List;

public class TeamAlbumsByDatePresenter extends BaseTeamAlbumPresenter<TeamAlbumsByDateView> implements PagedAssetLoader.PagedAssetsCallback,DateAlbumPresenter<TeamAlbumsByDateView> {

    private final PagedAssetLoader repository;
    /**
     * Collects every asset received across pages. attachViewWithState may replace it with the list read
     * back from the bundle.
     */
    private List<Asset> assets = new UniqueArrayList<>();
    private TeamAlbumsByDateView view;


    public TeamAlbumsByDatePresenter(Context context, TeamInteractor teamInteractor, PagedAssetLoader repository, AppEventSender sender) {
        super(context, teamInteractor, sender);
        this.repository = repository;
    }

    @Override
    protected void onDataChanged() {
        // A data change refetches from the first page without the loading indicator, so the list
        // is replaced rather than extended.
        reloadPage(0);
    }


    @Override
    public void detachView() {
        super.detachView();
        view = null;
    }

    @Override
    public void attachView(TeamAlbumsByDateView view) {
        super.attachView(view);
        this.view = view;
    }

    @Override
    public void attachViewWithState(TeamAlbumsByDateView view, Bundle savedInstanceState) {
        super.attachViewWithState(view, savedInstanceState);
        // attachView is called so that this class's own view field is set, since every view call
        // here checks that field.
        attachView(view);

        // savedInstanceState must be non-null here; the list is replaced only when a saved copy
        // exists, otherwise the current list stays.
        if (savedInstanceState.containsKey("images"))
            assets = savedInstanceState.getParcelableArrayList("images");
    }

    @Override
    public void onSaveInstanceState(Bundle b) {
        super.onSaveInstanceState(b);

        if (b != null) {
            b.putParcelableArrayList("images", (ArrayList<? extends Parcelable>) assets);
        }
    }

    @Override
    public void onAssets(List<Asset> assets, boolean more, int pageToLoad) {
        // Page 0 starts a fresh list, so earlier pages are dropped; for example, reloadPage(0)
        // after a data change leaves only the new first 50.
        if (pageToLoad == 0)
            this.assets.clear();
        this.assets.addAll(assets);
        if (isViewAttached(view)) {
            view.hideLoading();
            // The empty check uses the gathered list, so an empty later page does not show the
            // empty view when earlier pages had assets.
            if (this.assets.isEmpty()) {
                view.showEmptyView();
            } else {
                // Only the new batch is passed. clear is true for page 0, so the view replaces its
                // content on the first page and appends on later ones.
                view.showAssets(assets, pageToLoad == 0);
            }
        }
    }

    @Override
    public void onError(String error) {
        if (isViewAttached(view)) {
            view.showError(error);
        }
    }

    @Override
    public void loadPage(int page)
    {
        if(isViewAttached(view)){
            view.showLoading();
        }

        // The offset is page times page size; for example, page 2 requests offset 100, count 50.
        repository.loadAssetsPage(getTeamGuid(),page* 50,50,this);
    }

    @Override
    public void reloadPage(int page)
    {
        //don't show loading for this one
        repository.loadAssets(getTeamGuid(),page*50,50,this);
    }
}
