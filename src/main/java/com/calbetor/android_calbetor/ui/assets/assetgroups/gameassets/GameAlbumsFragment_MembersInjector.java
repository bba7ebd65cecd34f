/*
 * Injects a GameAlbumsFragment's presenter field, calling the provider's get once for each
 * injectMembers call.
 */
package com.calbetor.android_calbetor.ui.assets.assetgroups.gameassets;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class GameAlbumsFragment_MembersInjector
    implements MembersInjector<GameAlbumsFragment> {
  private final Provider<GameAlbumsView> presenterProvider;

  public GameAlbumsFragment_MembersInjector(Provider<GameAlbumsView> presenterProvider) {
    assert presenterProvider != null;
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<GameAlbumsFragment> create(
      Provider<GameAlbumsView> presenterProvider) {
    return new GameAlbumsFragment_MembersInjector(presenterProvider);
  }

  @Override
  public void injectMembers(GameAlbumsFragment instance) {
    // A null fragment fails at once with a NullPointerException and is not skipped quietly.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.presenter = presenterProvider.get();
  }
}
