/*
 * Fills the back card fragment's geocoder field with a VenueLocationInteractor taken from a
 * provider, calling get once per injectMembers call. create and the constructor build the same
 * injector. The null check on the provider is an assert, so it takes effect only when assertions
 * are enabled. A null fragment throws NullPointerException.
 */
package com.calbetor.android_calbetor.ui.flipplayercards;

import javax.inject.Provider;

import dagger.MembersInjector;

import com.calbetor.android_calbetor.domain.geocoding.VenueLocationInteractor;

public final class PlayerCardBackFragmentMembersInjector implements MembersInjector<FlippeablePlayerCardBackFragment> {
  private final Provider<VenueLocationInteractor> repositoryProvider;

  public PlayerCardBackFragmentMembersInjector(Provider<VenueLocationInteractor> repositoryProvider) {  
    assert repositoryProvider != null;
    this.repositoryProvider = repositoryProvider;
  }

  public static MembersInjector<FlippeablePlayerCardBackFragment> create(Provider<VenueLocationInteractor> repositoryProvider) {
      return new PlayerCardBackFragmentMembersInjector(repositoryProvider);
  }

  @Override
  public void injectMembers(FlippeablePlayerCardBackFragment instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.geocoder = repositoryProvider.get();
  }
}
