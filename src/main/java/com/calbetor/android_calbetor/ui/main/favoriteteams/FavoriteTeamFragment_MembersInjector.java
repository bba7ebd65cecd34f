/*
 * Supplies a FavoriteTeamFragment with its presenter through Dagger's MembersInjector contract:
 * create wraps a provider, and each injectMembers call asks that provider for a presenter and
 * writes it into the fragment's presenter field.
 */
package com.calbetor.android_calbetor.ui.main.favoriteteams;

import javax.inject.Provider;

import dagger.MembersInjector;

public final class FavoriteTeamFragment_MembersInjector
    implements MembersInjector<FavoriteTeamFragment> {
  private final Provider<FavoriteTeamPresenter> presenterProvider;

  public FavoriteTeamFragment_MembersInjector(Provider<FavoriteTeamPresenter> presenterProvider) {
    assert presenterProvider != null;
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<FavoriteTeamFragment> create(
      Provider<FavoriteTeamPresenter> presenterProvider) {
    return new FavoriteTeamFragment_MembersInjector(presenterProvider);
  }

  @Override
  public void injectMembers(FavoriteTeamFragment instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // A fresh get runs on every injection; whether the same presenter comes back depends on how
    // the provider is scoped.
    instance.presenter = presenterProvider.get();
  }
}
