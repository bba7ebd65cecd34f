/*
 * Presenter contract for a player asset grid: a first load keyed either by event or by team guid,
 * then loadNextPage for further pages.
 */
package com.calbetor.android_calbetor.ui.assets.assetgroups.playerassets;

import com.calbetor.android_calbetor.domain.model.Event;
import com.calbetor.android_calbetor.ui.assets.assetgroups.AssetsView;
import com.calbetor.android_calbetor.ui.base.presenter.Presenter;

public interface PlayerAssetsView extends Presenter<AssetsView> {

    void loadNextPage();

    void loadAssetsForEvent(Event event);

    void loadAssetsForTeam(String teamGuid);
}
