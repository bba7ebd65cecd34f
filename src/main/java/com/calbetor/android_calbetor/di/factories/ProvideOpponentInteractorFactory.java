/*
 * Provides OpponentInteractor objects. get() obtains a TeamApi from its provider and passes it to
 * provideOpponentInteractor, returning whatever the module returns unless it is null. No result is
 * cached between calls.
 */
package com.calbetor.android_calbetor.di.factories;

import com.calbetor.android_calbetor.data.service2.TeamApi;
import com.calbetor.android_calbetor.domain.team.OpponentInteractor;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

/**
 * Factory for OpponentInteractor, built by AppModule.provideOpponentInteractor from TeamApi. Each
 * get() calls provideOpponentInteractor again.
 */
public final class ProvideOpponentInteractorFactory implements Factory<OpponentInteractor> {
  private final AppModule module;

  private final Provider<TeamApi> teamApiProvider;

  public ProvideOpponentInteractorFactory(AppModule module, Provider<TeamApi> teamApiProvider) {
    // These asserts are skipped when assertions are disabled.
    assert module != null;
    this.module = module;
    assert teamApiProvider != null;
    this.teamApiProvider = teamApiProvider;
  }

  @Override
  public OpponentInteractor get() {
    // The TeamApi lookup happens before the module call. A null interactor throws
    // NullPointerException.
    return Preconditions.checkNotNull(
        module.provideOpponentInteractor(teamApiProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<OpponentInteractor> create(
      AppModule module,
      Provider<TeamApi> teamApiProvider) {
    return new ProvideOpponentInteractorFactory(module, teamApiProvider);
  }
}
