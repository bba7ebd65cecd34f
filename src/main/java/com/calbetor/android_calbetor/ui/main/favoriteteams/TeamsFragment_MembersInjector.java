/*
 * Gives a TeamsFragment its presenter through Dagger's MembersInjector contract: create wraps a
 * provider, and injectMembers rejects a null fragment with NullPointerException before writing the
 * provider's presenter into the fragment's presenter field.
 */
package com.calbetor.android_calbetor.ui.main.favoriteteams;

import javax.inject.Provider;

import dagger.MembersInjector;

public final class TeamsFragment_MembersInjector implements MembersInjector<TeamsFragment> {
  private final Provider<TeamsPresenter> presenterProvider;

  public TeamsFragment_MembersInjector(Provider<TeamsPresenter> presenterProvider) {
    // The provider is checked only by a Java assert, which runs only when assertions are enabled.
    assert presenterProvider != null;
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<TeamsFragment> create(
      Provider<TeamsPresenter> presenterProvider) {
    return new TeamsFragment_MembersInjector(presenterProvider);
  }

  @Override
  public void injectMembers(TeamsFragment instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.presenter = presenterProvider.get();
  }
}
