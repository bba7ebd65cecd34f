package com.calbetor.android_calbetor.di.factories;

import com.calbetor.android_calbetor.data.service2.UserApi;
import com.calbetor.android_calbetor.domain.interactor.CreateTeamInteractor;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * Builds a CreateTeamInteractor through AppModule.provideCreateTeamInteractor from the UserApi provider. This
 * factory keeps no instance itself.
 */
public final class DomainFareFactory implements Factory<CreateTeamInteractor> {
  private final AppModule module;

  private final Provider<UserApi> userApiProvider;

  public DomainFareFactory(AppModule module, Provider<UserApi> userApiProvider) {
    assert module != null;
    this.module = module;
    assert userApiProvider != null;
    this.userApiProvider = userApiProvider;
  }

  @Override
  public CreateTeamInteractor get() {
    // A null from provideCreateTeamInteractor throws NullPointerException with this message.
    return Preconditions.checkNotNull(
        module.provideCreateTeamInteractor(userApiProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<CreateTeamInteractor> create(AppModule module, Provider<UserApi> userApiProvider) {
    return new DomainFareFactory(module, userApiProvider);
  }
}
