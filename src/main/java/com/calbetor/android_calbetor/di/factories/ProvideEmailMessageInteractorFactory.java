/*
 * Assembles EmailMessageInteractor objects from a TeamApi and a CompositeTeamCache. get() resolves
 * TeamApi before the cache, hands both to AppModule.provideEmailMessageInteractor and turns a null
 * result into a NullPointerException. The three final fields are set once and read on every call,
 * and the lifetime of the TeamApi and the cache comes from their own bindings.
 */
package com.calbetor.android_calbetor.di.factories;

import com.calbetor.android_calbetor.data.cache.composite.CompositeTeamCache;
import com.calbetor.android_calbetor.data.service2.TeamApi;
import com.calbetor.android_calbetor.domain.team.EmailMessageInteractor;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

/**
 * Factory for EmailMessageInteractor, built by AppModule.provideEmailMessageInteractor from TeamApi
 * and CompositeTeamCache. Each get() calls provideEmailMessageInteractor again.
 */
public final class ProvideEmailMessageInteractorFactory implements Factory<EmailMessageInteractor> {
  private final AppModule module;

  private final Provider<TeamApi> teamApiProvider;

  private final Provider<CompositeTeamCache> teamCacheProvider;

  public ProvideEmailMessageInteractorFactory(
      AppModule module,
      Provider<TeamApi> teamApiProvider,
      Provider<CompositeTeamCache> teamCacheProvider) {
    // These argument checks depend on assertions being enabled; when they are off, a null is
    // stored and the failure moves to get().
    assert module != null;
    this.module = module;
    assert teamApiProvider != null;
    this.teamApiProvider = teamApiProvider;
    assert teamCacheProvider != null;
    this.teamCacheProvider = teamCacheProvider;
  }

  @Override
  public EmailMessageInteractor get() {
    return Preconditions.checkNotNull(
        module.provideEmailMessageInteractor(teamApiProvider.get(), teamCacheProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<EmailMessageInteractor> create(
      AppModule module,
      Provider<TeamApi> teamApiProvider,
      Provider<CompositeTeamCache> teamCacheProvider) {
    // Static route to the constructor that returns the Factory type, hiding the concrete class.
    return new ProvideEmailMessageInteractorFactory(module, teamApiProvider, teamCacheProvider);
  }
}
