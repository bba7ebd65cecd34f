/*
 * Display contract for a flat asset list, with loading and load-more indicators, errors, and a
 * flag for whether more pages exist.
 */
package com.calbetor.android_calbetor.ui.assets.assetgroups;

import com.calbetor.android_calbetor.domain.model.Asset;
import com.calbetor.android_calbetor.ui.base.view.BaseView;

import java.util.List;

public interface AssetsView extends BaseView {
  void showLoading();

  void showError(String message);

  void showAssets(List<Asset> assets, boolean hasMore);

  void hideLoading();

  void hideLoadingMore();
}
