/*
 * Dagger members injector that sets EventTracker's teamRepository field, calling the provider's
 * get on each injectMembers call.
 */
package com.calbetor.android_calbetor.domain.analytics;

import com.calbetor.android_calbetor.data.cache.composite.CompositeTeamCache;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class EventTrackerMembersInjector implements MembersInjector<EventTracker> {
  private final Provider<CompositeTeamCache> teamRepositoryProvider;

  public EventTrackerMembersInjector(Provider<CompositeTeamCache> teamRepositoryProvider) {
    // The assert runs only when assertions are enabled; otherwise a null provider is stored and
    // fails when injection is attempted.
    assert teamRepositoryProvider != null;
    this.teamRepositoryProvider = teamRepositoryProvider;
  }

  public static MembersInjector<EventTracker> create(
      Provider<CompositeTeamCache> teamRepositoryProvider) {
    return new EventTrackerMembersInjector(teamRepositoryProvider);
  }

  @Override
  public void injectMembers(EventTracker instance) {
    // A null instance is rejected with a NullPointerException before the provider is consulted.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.teamRepository = teamRepositoryProvider.get();
  }
}
