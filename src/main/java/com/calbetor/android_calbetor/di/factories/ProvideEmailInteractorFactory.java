/*
 * Provides EmailInteractor objects from a TeamApi. get() fetches the TeamApi from its provider at
 * call time, not at construction, passes it to AppModule and throws if the module returns null.
 * The module and provider are final and shared by every call.
 */
package com.calbetor.android_calbetor.di.factories;

import com.calbetor.android_calbetor.data.service2.TeamApi;
import com.calbetor.android_calbetor.domain.team.EmailInteractor;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

/**
 * Factory for EmailInteractor, built by AppModule.provideEmailInteractor from TeamApi. Each get()
 * calls provideEmailInteractor again.
 */
public final class ProvideEmailInteractorFactory implements Factory<EmailInteractor> {
  private final AppModule module;

  private final Provider<TeamApi> teamApiProvider;

  public ProvideEmailInteractorFactory(AppModule module, Provider<TeamApi> teamApiProvider) {
    assert module != null;
    this.module = module;
    assert teamApiProvider != null;
    this.teamApiProvider = teamApiProvider;
  }

  @Override
  public EmailInteractor get() {
    // The message names the rule that was broken: provideEmailInteractor is not marked @Nullable,
    // so its result must not be null.
    return Preconditions.checkNotNull(
        module.provideEmailInteractor(teamApiProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<EmailInteractor> create(
      AppModule module,
      Provider<TeamApi> teamApiProvider) {
    return new ProvideEmailInteractorFactory(module, teamApiProvider);
  }
}
