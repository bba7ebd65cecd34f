/*
 * Fills the presenter field of a SelectLocationFragment from a Provider of
 * CreateLocationPresenter. The constructor and create only store the provider, and each
 * injectMembers call asks it for an instance.
 */
package com.calbetor.android_calbetor.ui.eventcreation.createlocation;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class SelectLocationFragment_MembersInjector implements MembersInjector<SelectLocationFragment> {
  private final Provider<CreateLocationPresenter> presenterProvider;

  public SelectLocationFragment_MembersInjector(
      Provider<CreateLocationPresenter> presenterProvider) {
    assert presenterProvider != null;
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<SelectLocationFragment> create(
      Provider<CreateLocationPresenter> presenterProvider) {
    return new SelectLocationFragment_MembersInjector(presenterProvider);
  }

  @Override
  public void injectMembers(SelectLocationFragment instance) {
    // A null target fails at once with NullPointerException.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.presenter = presenterProvider.get();
  }
}
