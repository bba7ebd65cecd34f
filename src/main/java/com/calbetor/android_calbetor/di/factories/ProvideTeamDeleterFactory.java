/*
 * Dagger factory that builds a TeamDeleter from a TeamApi and a FeedCache supplied by their
 * providers, calling the module's provideTeamDeleter afresh on each get().
 */
package com.calbetor.android_calbetor.di.factories;

import com.calbetor.android_calbetor.data.service2.TeamApi;
import com.calbetor.android_calbetor.data.cache.FeedCache;
import com.calbetor.android_calbetor.domain.team.TeamDeleter;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class ProvideTeamDeleterFactory implements Factory<TeamDeleter> {
  private final AppModule module;

  private final Provider<TeamApi> teamApiProvider;

  private final Provider<FeedCache> feedCacheProvider;

  public ProvideTeamDeleterFactory(
      AppModule module, Provider<TeamApi> teamApiProvider, Provider<FeedCache> feedCacheProvider) {
    // These null checks depend on assertions being enabled; with them off, a null reaches get()
    // and fails there.
    assert module != null;
    this.module = module;
    assert teamApiProvider != null;
    this.teamApiProvider = teamApiProvider;
    assert feedCacheProvider != null;
    this.feedCacheProvider = feedCacheProvider;
  }

  @Override
  public TeamDeleter get() {
    // Arguments resolve left to right, TeamApi then FeedCache. The module must not return null, or
    // a NullPointerException is thrown.
    return Preconditions.checkNotNull(
        module.provideTeamDeleter(teamApiProvider.get(), feedCacheProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<TeamDeleter> create(
      AppModule module, Provider<TeamApi> teamApiProvider, Provider<FeedCache> feedCacheProvider) {
    return new ProvideTeamDeleterFactory(module, teamApiProvider, feedCacheProvider);
  }
}
