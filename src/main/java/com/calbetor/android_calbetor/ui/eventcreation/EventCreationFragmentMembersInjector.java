/*
 * Fills the presenter field of an EventCreationFragment from a Provider. create builds the
 * injector, and injectMembers sets the field on one given instance.
 */
package com.calbetor.android_calbetor.ui.eventcreation;

import javax.inject.Provider;

import dagger.MembersInjector;

public final class EventCreationFragmentMembersInjector implements MembersInjector<EventCreationFragment> {
  private final Provider<EventCreationPresenter> presenterProvider;

  public EventCreationFragmentMembersInjector(Provider<EventCreationPresenter> presenterProvider) {
    assert presenterProvider != null;
    this.presenterProvider = presenterProvider;
  }

  @Override
  public void injectMembers(EventCreationFragment instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Each injection asks the Provider again, so the fragment gets whatever presenter the Provider
    // hands out at that moment.
    instance.presenter = presenterProvider.get();
  }

  public static MembersInjector<EventCreationFragment> create(Provider<EventCreationPresenter> presenterProvider) {
    return new EventCreationFragmentMembersInjector(presenterProvider);
  }
}
