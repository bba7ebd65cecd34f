/*
 * Presenter for a flat list of an id's game assets, fetched in pages of 50. loadTeam resets the
 * listing and requests offset 0, while reload requests the next page at the current offset. Each
 * accepted page is appended to the shared assets list, advances the offset and sets hasMore, and
 * then the whole list is pushed to the view. attachView shows that list again.
 */
package com.calbetor.android_calbetor.ui.assets.assetgroups.event;

import android.content.Context;
import android.text.TextUtils;

import com.calbetor.android_calbetor.domain.model.Asset;
import com.calbetor.android_calbetor.domain.assets.AssetFetcher;
import com.calbetor.android_calbetor.ui.assets.assetgroups.AssetsView;
import com.calbetor.android_calbetor.ui.base.presenter.BasePresenter;

import java.util.List;

public class EventAssetsPresenter extends BasePresenter implements EventAssetsContract {

  int offset;
  AssetsView view;
  String teamId;
  List<Asset> assets;
  boolean hasMore;
  AssetFetcher repository;

  public EventAssetsPresenter(Context context, AssetFetcher repository) {
    super(context);
    this.repository = repository;
  }

  /**
   * Requires an attached view, because showLoading is called without a check.
   */
  @Override public void loadTeam(String teamId) {
    this.offset = 0;
    this.assets = null;
    this.teamId = teamId;
    view.showLoading();
    loadPage(this.teamId, offset);
  }

  @Override public void reload() {
    loadPage(teamId, offset);
  }

  @Override public void detachView() {
    this.view = null;
  }

  @Override public void attachView(AssetsView view) {
    this.view = view;

    if (assets != null) {
      this.view.showAssets(assets, hasMore);
    }
  }

  private void loadPage(final String teamId, final int offset) {
    repository.fetchGameAssetsForId(teamId, offset, 50,
            new AssetFetcher.AssetListCallback() {
              @Override public void onAssets(List<Asset> page) {
                // Accepts a response only for the current id and offset. Example: loadTeam with id
                // a and then with id b both request offset 0, so a late answer for a matches the
                // offset but not the id, and is dropped.
                if (offset == EventAssetsPresenter.this.offset
                        && TextUtils.equals(teamId, EventAssetsPresenter.this.teamId)) {
                  EventAssetsPresenter.this.offset += page.size();
                  if (EventAssetsPresenter.this.assets != null) {
                    EventAssetsPresenter.this.assets.addAll(page);
                  } else {
                    // The first page's list itself becomes the store, and later pages are added to
                    // it.
                    EventAssetsPresenter.this.assets = page;
                  }
                  EventAssetsPresenter.this.hasMore = page.size() == 50;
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

              @Override public void onError(String msg) {
                if (isViewAttached(view)) {
                  view.showError(msg);
                }
              }
            });
  }
}
