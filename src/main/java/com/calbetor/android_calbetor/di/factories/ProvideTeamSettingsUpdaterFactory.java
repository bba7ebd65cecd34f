/*
 * Supplies a TeamSettingsUpdater by resolving a TeamApi, an EventCache, a FeedCache and a
 * CompositeTeamCache through their providers and passing them to the module in that order. Every
 * get() repeats the resolution and the module call, and the class caches nothing, so whether one
 * updater is shared depends on the module or on a wrapper around this factory.
 */
package com.calbetor.android_calbetor.di.factories;

import com.calbetor.android_calbetor.data.cache.EventCache;
import com.calbetor.android_calbetor.data.cache.FeedCache;
import com.calbetor.android_calbetor.data.cache.composite.CompositeTeamCache;
import com.calbetor.android_calbetor.data.service2.TeamApi;
import com.calbetor.android_calbetor.domain.team.TeamSettingsUpdater;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

/**
 * Factory for TeamSettingsUpdater, built by AppModule.provideTeamSettingsUpdater from TeamApi,
 * EventCache, FeedCache and CompositeTeamCache. Each get() calls provideTeamSettingsUpdater again.
 */
public final class ProvideTeamSettingsUpdaterFactory implements Factory<TeamSettingsUpdater> {
  private final AppModule module;

  private final Provider<TeamApi> teamApiProvider;

  private final Provider<EventCache> eventCacheProvider;

  private final Provider<FeedCache> feedCacheProvider;

  private final Provider<CompositeTeamCache> teamCacheProvider;

  /**
   * Only records the providers; none is asked for a value until get().
   */
  public ProvideTeamSettingsUpdaterFactory(
      AppModule module,
      Provider<TeamApi> teamApiProvider,
      Provider<EventCache> eventCacheProvider,
      Provider<FeedCache> feedCacheProvider,
      Provider<CompositeTeamCache> teamCacheProvider) {
    // These asserts run only with assertions enabled; when they are off, a null is stored and
    // fails with a NullPointerException at the first get().
    assert module != null;
    this.module = module;
    assert teamApiProvider != null;
    this.teamApiProvider = teamApiProvider;
    assert eventCacheProvider != null;
    this.eventCacheProvider = eventCacheProvider;
    assert feedCacheProvider != null;
    this.feedCacheProvider = feedCacheProvider;
    assert teamCacheProvider != null;
    this.teamCacheProvider = teamCacheProvider;
  }

  @Override
  public TeamSettingsUpdater get() {
    // The four providers are queried left to right, TeamApi first; if one throws, the later
    // providers and the module call are skipped, and a null result raises a NullPointerException.
    return Preconditions.checkNotNull(
        module.provideTeamSettingsUpdater(
            teamApiProvider.get(),
            eventCacheProvider.get(),
            feedCacheProvider.get(),
            teamCacheProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<TeamSettingsUpdater> create(
      AppModule module,
      Provider<TeamApi> teamApiProvider,
      Provider<EventCache> eventCacheProvider,
      Provider<FeedCache> feedCacheProvider,
      Provider<CompositeTeamCache> teamCacheProvider) {
    return new ProvideTeamSettingsUpdaterFactory(
        module,
        teamApiProvider,
        eventCacheProvider,
        feedCacheProvider,
        teamCacheProvider);
  }
}
