/*
 * Injects a PlayerAssetsFragment's presenter field from a PlayerAssetsView provider, calling get
 * once for each injectMembers call.
 */
package com.calbetor.android_calbetor.ui.assets.assetgroups.playerassets;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class PlayerAssetsFragment_MembersInjector
    implements MembersInjector<PlayerAssetsFragment> {
  private final Provider<PlayerAssetsView> presenterProvider;

  public PlayerAssetsFragment_MembersInjector(Provider<PlayerAssetsView> presenterProvider) {
    assert presenterProvider != null;
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<PlayerAssetsFragment> create(
      Provider<PlayerAssetsView> presenterProvider) {
    return new PlayerAssetsFragment_MembersInjector(presenterProvider);
  }

  @Override
  public void injectMembers(PlayerAssetsFragment instance) {
    // A null fragment is rejected with a NullPointerException before the provider is touched.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.presenter = presenterProvider.get();
  }
}
