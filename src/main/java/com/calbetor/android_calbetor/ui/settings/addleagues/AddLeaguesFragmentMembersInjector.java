/*
 * Dagger members injector that copies a presenter and an EmailStore from their providers into the
 * fragment's package-visible @Inject fields. Each injectMembers call asks both providers again, so
 * the fragment gets whatever instance each provider returns at that time.
 */
package com.calbetor.android_calbetor.ui.settings.addleagues;

import com.calbetor.android_calbetor.domain.interactor.EmailStore;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class AddLeaguesFragmentMembersInjector implements MembersInjector<AddLeaguesFragment> {
  private final Provider<AddLeaguesPresenter> presenterProvider;

  private final Provider<EmailStore> userSessionProvider;

  public AddLeaguesFragmentMembersInjector(
      Provider<AddLeaguesPresenter> presenterProvider, Provider<EmailStore> userSessionProvider) {
    // These null checks run only when Java assertions are enabled.
    assert presenterProvider != null;
    this.presenterProvider = presenterProvider;
    assert userSessionProvider != null;
    this.userSessionProvider = userSessionProvider;
  }

  public static MembersInjector<AddLeaguesFragment> create(
      Provider<AddLeaguesPresenter> presenterProvider, Provider<EmailStore> userSessionProvider) {
    return new AddLeaguesFragmentMembersInjector(presenterProvider, userSessionProvider);
  }

  @Override
  public void injectMembers(AddLeaguesFragment instance) {
    // A null fragment fails at once with a NullPointerException instead of at the first field
    // write.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.presenter = presenterProvider.get();
    instance.userSession = userSessionProvider.get();
  }
}
