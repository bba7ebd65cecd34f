/*
 * Display contract for the grouped asset screen: loading, refreshing and load-more states, errors,
 * an empty state, and day-grouped sections.
 */
package com.calbetor.android_calbetor.ui.assets.assetgroups;

import com.calbetor.android_calbetor.ui.adapter.AssetSections;
import com.calbetor.android_calbetor.ui.base.view.BaseView;

public interface AssetGroupsView extends BaseView {

  void showLoading();

  void showError(String errorMessage);

  void hideLoading();

  void showRefreshing();

  void showAdapter(AssetSections assetSections);

  void showLoadingMore();

  void showEmpty();
}
