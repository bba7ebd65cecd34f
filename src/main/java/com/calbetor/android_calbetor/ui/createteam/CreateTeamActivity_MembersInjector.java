/*
 * Dagger MembersInjector that fills CreateTeamActivity's presenter and dataRepository fields from
 * two providers held since construction. create is a static factory for it. Each injectMembers
 * call asks each provider for a value, so whether instances are shared depends on how those
 * providers are scoped.
 */
package com.calbetor.android_calbetor.ui.createteam;

import com.calbetor.android_calbetor.domain.interactor.OnBoardingPreferences;
import com.calbetor.android_calbetor.domain.interactor.SessionValidator;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class CreateTeamActivity_MembersInjector implements MembersInjector<CreateTeamActivity> {
  private final Provider<SessionValidator> presenterProvider;

  private final Provider<OnBoardingPreferences> dataRepositoryProvider;

  public CreateTeamActivity_MembersInjector(
      Provider<SessionValidator> presenterProvider,
      Provider<OnBoardingPreferences> dataRepositoryProvider) {
    // These asserts run only when JVM assertions are enabled; otherwise a null provider fails
    // later, at get.
    assert presenterProvider != null;
    this.presenterProvider = presenterProvider;
    assert dataRepositoryProvider != null;
    this.dataRepositoryProvider = dataRepositoryProvider;
  }

  public static MembersInjector<CreateTeamActivity> create(
      Provider<SessionValidator> presenterProvider,
      Provider<OnBoardingPreferences> dataRepositoryProvider) {
    return new CreateTeamActivity_MembersInjector(presenterProvider, dataRepositoryProvider);
  }

  @Override
  public void injectMembers(CreateTeamActivity instance) {
    // Gives a clear message instead of an exception at the first field assignment.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Fields are assigned directly, which is why they are package-private on the activity.
    instance.presenter = presenterProvider.get();
    instance.dataRepository = dataRepositoryProvider.get();
  }

}
