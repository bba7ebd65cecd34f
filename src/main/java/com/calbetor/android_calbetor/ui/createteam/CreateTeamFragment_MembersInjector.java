/*
 * Dagger MembersInjector that sets CreateTeamFragment's presenter from the provider held since
 * construction. injectMembers asks the provider for a value on every call.
 */
package com.calbetor.android_calbetor.ui.createteam;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class CreateTeamFragment_MembersInjector implements MembersInjector<CreateTeamFragment> {
  private final Provider<CreateTeamInputPresenter> presenterProvider;

  public CreateTeamFragment_MembersInjector(
      Provider<CreateTeamInputPresenter> presenterProvider) {
    // Checked only when JVM assertions are on; otherwise a null provider fails at get.
    assert presenterProvider != null;
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<CreateTeamFragment> create(
      Provider<CreateTeamInputPresenter> presenterProvider) {
    return new CreateTeamFragment_MembersInjector(presenterProvider);
  }

  @Override
  public void injectMembers(CreateTeamFragment instance) {
    // Rejects a null target with a clear message.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Direct field write, so presenter must stay non-private on the fragment.
    instance.presenter = presenterProvider.get();
  }

}
