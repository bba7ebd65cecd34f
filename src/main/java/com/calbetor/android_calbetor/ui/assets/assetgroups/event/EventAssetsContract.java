/*
 * Presenter contract for the flat asset list: loadTeam starts a listing for an id, and reload
 * continues it.
 */
package com.calbetor.android_calbetor.ui.assets.assetgroups.event;

import com.calbetor.android_calbetor.ui.assets.assetgroups.AssetsView;
import com.calbetor.android_calbetor.ui.base.presenter.Presenter;

public interface EventAssetsContract extends Presenter<AssetsView> {
  void loadTeam(String teamId);

  void reload();
}
