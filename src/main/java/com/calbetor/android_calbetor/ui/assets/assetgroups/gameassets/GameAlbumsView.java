/*
 * Presenter contract for a game's asset grid: a first load for a given guid, then further pages.
 */
package com.calbetor.android_calbetor.ui.assets.assetgroups.gameassets;

import com.calbetor.android_calbetor.ui.assets.assetgroups.AssetsView;
import com.calbetor.android_calbetor.ui.base.presenter.Presenter;

public interface GameAlbumsView extends Presenter<AssetsView> {

    void loadNextPage();

    void loadAssets(String name);
}
