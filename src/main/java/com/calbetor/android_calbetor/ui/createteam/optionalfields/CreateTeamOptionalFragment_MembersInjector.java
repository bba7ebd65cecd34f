/*
 * Fills the optional fragment's injected presenter field from a provider. Each injectMembers call
 * takes a fresh get() from the provider, and a null fragment raises NullPointerException. The
 * assert applies only when assertions are enabled.
 */
package com.calbetor.android_calbetor.ui.createteam.optionalfields;

import javax.inject.Provider;

import dagger.MembersInjector;

public final class CreateTeamOptionalFragment_MembersInjector implements MembersInjector<CreateTeamOptionalFragment> {
  private final Provider<CreateTeamOptionalPresenter> presenterProvider;

  public CreateTeamOptionalFragment_MembersInjector(
      Provider<CreateTeamOptionalPresenter> presenterProvider) {  
    assert presenterProvider != null;
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<CreateTeamOptionalFragment> create(
      Provider<CreateTeamOptionalPresenter> presenterProvider) {
    return new CreateTeamOptionalFragment_MembersInjector(presenterProvider);
  }

  @Override
  public void injectMembers(CreateTeamOptionalFragment instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }  
    instance.presenter = presenterProvider.get();
  }
}
