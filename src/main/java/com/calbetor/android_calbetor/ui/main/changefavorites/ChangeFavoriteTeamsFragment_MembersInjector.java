/*
 * Fills a ChangeFavoriteTeamsFragment's presenter field from a Provider; create builds one
 * injector per provider.
 */
package com.calbetor.android_calbetor.ui.main.changefavorites;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ChangeFavoriteTeamsFragment_MembersInjector
    implements MembersInjector<ChangeFavoriteTeamsFragment> {
  private final Provider<ChangeFavoriteTeamsPresenter> presenterProvider;

  public ChangeFavoriteTeamsFragment_MembersInjector(
      Provider<ChangeFavoriteTeamsPresenter> presenterProvider) {
    // This check runs only with assertions enabled; otherwise a null provider fails later, inside
    // injectMembers.
    assert presenterProvider != null;
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<ChangeFavoriteTeamsFragment> create(
      Provider<ChangeFavoriteTeamsPresenter> presenterProvider) {
    return new ChangeFavoriteTeamsFragment_MembersInjector(presenterProvider);
  }

  @Override
  public void injectMembers(ChangeFavoriteTeamsFragment instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // The provider is asked again on each call, so whether instances are shared depends on how it
    // is scoped.
    instance.presenter = presenterProvider.get();
  }
}
