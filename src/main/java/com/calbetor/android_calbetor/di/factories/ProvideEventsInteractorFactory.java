/*
 * Assembles EventsInteractor objects from a TeamApi, a CompositeEventCache and a
 * CurrentUserProvider. get() queries these providers in that order, passes the three values to
 * AppModule.provideEventsInteractor and throws a NullPointerException if the result is null. The
 * third input is itself a CurrentUserProvider, so its field is a Provider of that type, which
 * gives it the doubled name.
 */
package com.calbetor.android_calbetor.di.factories;

import com.calbetor.android_calbetor.data.cache.composite.CompositeEventCache;
import com.calbetor.android_calbetor.data.service2.TeamApi;
import com.calbetor.android_calbetor.domain.interactor.CurrentUserProvider;
import com.calbetor.android_calbetor.domain.team.EventsInteractor;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

/**
 * Factory for EventsInteractor, built by AppModule.provideEventsInteractor from TeamApi,
 * CompositeEventCache and CurrentUserProvider. Each get() calls provideEventsInteractor again.
 */
public final class ProvideEventsInteractorFactory implements Factory<EventsInteractor> {
  private final AppModule module;

  private final Provider<TeamApi> teamApiProvider;

  private final Provider<CompositeEventCache> eventCacheProvider;

  /**
   * Calling get() on this field yields a CurrentUserProvider instance, which is passed to the
   * module as is; this factory calls nothing else on it.
   */
  private final Provider<CurrentUserProvider> currentUserProviderProvider;

  public ProvideEventsInteractorFactory(
      AppModule module,
      Provider<TeamApi> teamApiProvider,
      Provider<CompositeEventCache> eventCacheProvider,
      Provider<CurrentUserProvider> currentUserProviderProvider) {
    // These null checks run only with assertions enabled; without them, a null provider fails on
    // the first get().
    assert module != null;
    this.module = module;
    assert teamApiProvider != null;
    this.teamApiProvider = teamApiProvider;
    assert eventCacheProvider != null;
    this.eventCacheProvider = eventCacheProvider;
    assert currentUserProviderProvider != null;
    this.currentUserProviderProvider = currentUserProviderProvider;
  }

  @Override
  public EventsInteractor get() {
    // Providers run left to right before the module method, so an exception from the TeamApi
    // provider means the cache and user providers are never called.
    return Preconditions.checkNotNull(
        module.provideEventsInteractor(
            teamApiProvider.get(),
            eventCacheProvider.get(),
            currentUserProviderProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<EventsInteractor> create(
      AppModule module,
      Provider<TeamApi> teamApiProvider,
      Provider<CompositeEventCache> eventCacheProvider,
      Provider<CurrentUserProvider> currentUserProviderProvider) {
    return new ProvideEventsInteractorFactory(
        module,
        teamApiProvider,
        eventCacheProvider,
        currentUserProviderProvider);
  }
}
