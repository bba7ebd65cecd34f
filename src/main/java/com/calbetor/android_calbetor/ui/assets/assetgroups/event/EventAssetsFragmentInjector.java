/*
 * Sets the presenter field of EventAssetsFragment from a Provider. create wraps the provider in an
 * injector. Each injectMembers call assigns presenterProvider.get() to the fragment and throws
 * NullPointerException for a null fragment.
 */
package com.calbetor.android_calbetor.ui.assets.assetgroups.event;

import dagger.MembersInjector;

import javax.inject.Provider;

/**
 * Implementation of {@link dagger.MembersInjector} to inject
 * {@link com.calbetor.android_calbetor.ui.assets.assetgroups.event.EventAssetsFragment#presenter}.
 *
 * @see dagger.MembersInjector
 * @see com.calbetor.android_calbetor.ui.assets.assetgroups.event.EventAssetsFragment
 */
public final class EventAssetsFragmentInjector implements MembersInjector<EventAssetsFragment> {
  private final Provider<EventAssetsContract> presenterProvider;

  public EventAssetsFragmentInjector(Provider<EventAssetsContract> presenterProvider) {
    // The assert runs only when assertions are enabled; otherwise a null provider is accepted here
    // and fails later in injectMembers.
    assert presenterProvider != null;
    this.presenterProvider = presenterProvider;
  }

  /**
   * Creates a MembersInjector for {@link EventAssetsFragment}.
   */
  public static MembersInjector<EventAssetsFragment> create(
      Provider<EventAssetsContract> presenterProvider) {
    return new EventAssetsFragmentInjector(presenterProvider);
  }

  @Override
  public void injectMembers(EventAssetsFragment instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.presenter = presenterProvider.get();
  }
}
