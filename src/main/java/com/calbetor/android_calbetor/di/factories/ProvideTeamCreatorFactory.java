/*
 * Dagger factory that produces a TeamCreator by giving a TeamApi and a CompositeTeamCache, each
 * fetched from its provider, to the module's provideTeamCreator. All resolution happens inside
 * get(), and construction only records the collaborators.
 */
package com.calbetor.android_calbetor.di.factories;

import com.calbetor.android_calbetor.data.service2.TeamApi;
import com.calbetor.android_calbetor.data.cache.composite.CompositeTeamCache;
import com.calbetor.android_calbetor.domain.team.TeamCreator;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class ProvideTeamCreatorFactory implements Factory<TeamCreator> {
  private final AppModule module;

  private final Provider<TeamApi> teamApiProvider;

  private final Provider<CompositeTeamCache> compositeTeamCacheProvider;

  public ProvideTeamCreatorFactory(
      AppModule module,
      Provider<TeamApi> teamApiProvider,
      Provider<CompositeTeamCache> compositeTeamCacheProvider) {
    // The asserts are active only when assertions are enabled; otherwise nulls are stored and fail
    // on first use.
    assert module != null;
    this.module = module;
    assert teamApiProvider != null;
    this.teamApiProvider = teamApiProvider;
    assert compositeTeamCacheProvider != null;
    this.compositeTeamCacheProvider = compositeTeamCacheProvider;
  }

  @Override
  public TeamCreator get() {
    // The API provider is called before the cache provider, and a null TeamCreator triggers a
    // NullPointerException with the message below.
    return Preconditions.checkNotNull(
        module.provideTeamCreator(teamApiProvider.get(), compositeTeamCacheProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<TeamCreator> create(
      AppModule module,
      Provider<TeamApi> teamApiProvider,
      Provider<CompositeTeamCache> compositeTeamCacheProvider) {
    return new ProvideTeamCreatorFactory(module, teamApiProvider, compositeTeamCacheProvider);
  }
}
