/*
 * Fills CreateTeamConfirmBFragment's injected fields. It is built with one provider per field, and
 * injectMembers calls each provider's get() and writes the result into the fragment, repository
 * first, then userSession. A null fragment is rejected with NullPointerException.
 */
package com.calbetor.android_calbetor.ui.onboarding.createnewteam;

import com.calbetor.android_calbetor.domain.cache.CacheManager;
import com.calbetor.android_calbetor.domain.interactor.CurrentUserProvider;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class CreateTeamConfirmBFragment_MembersInjector implements MembersInjector<CreateTeamConfirmBFragment> {
  private final Provider<CacheManager> repositoryProvider;

  private final Provider<CurrentUserProvider> userSessionProvider;

  public CreateTeamConfirmBFragment_MembersInjector(Provider<CacheManager> repositoryProvider, Provider<CurrentUserProvider> userSessionProvider) {
    // The asserts only check when Java assertions are enabled at run time; otherwise a null
    // provider surfaces only at injectMembers.
    assert repositoryProvider != null;
    this.repositoryProvider = repositoryProvider;
    assert userSessionProvider != null;
    this.userSessionProvider = userSessionProvider;
  }

  public static MembersInjector<CreateTeamConfirmBFragment> create(Provider<CacheManager> repositoryProvider, Provider<CurrentUserProvider> userSessionProvider) {
    return new CreateTeamConfirmBFragment_MembersInjector(repositoryProvider, userSessionProvider);
  }

  @Override
  public void injectMembers(CreateTeamConfirmBFragment instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Each injection calls get() anew, so the provider decides whether the instance is shared.
    instance.repository = repositoryProvider.get();
    instance.userSession = userSessionProvider.get();
  }
}
