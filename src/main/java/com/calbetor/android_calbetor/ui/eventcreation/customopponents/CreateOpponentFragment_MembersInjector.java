/*
 * Fills the presenter field of a CreateOpponentFragment from a Provider of
 * CreateOpponentPresenter. The constructor and create only store the provider, and each
 * injectMembers call asks it for an instance.
 */
package com.calbetor.android_calbetor.ui.eventcreation.customopponents;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class CreateOpponentFragment_MembersInjector implements MembersInjector<CreateOpponentFragment> {
  private final Provider<CreateOpponentPresenter> presenterProvider;

  public CreateOpponentFragment_MembersInjector(
      Provider<CreateOpponentPresenter> presenterProvider) {
    assert presenterProvider != null;
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<CreateOpponentFragment> create(
      Provider<CreateOpponentPresenter> presenterProvider) {
    return new CreateOpponentFragment_MembersInjector(presenterProvider);
  }

  @Override
  public void injectMembers(CreateOpponentFragment instance) {
    // A null target fails at once with NullPointerException.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.presenter = presenterProvider.get();
  }
}
