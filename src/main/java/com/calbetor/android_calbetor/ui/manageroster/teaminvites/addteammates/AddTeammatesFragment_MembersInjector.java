/*
 * Injects a presenter into an AddTeammatesFragment. Each injection asks the provider for a value
 * and writes it straight into the fragment's package-visible presenter field.
 */
package com.calbetor.android_calbetor.ui.manageroster.teaminvites.addteammates;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class AddTeammatesFragment_MembersInjector implements MembersInjector<AddTeammatesFragment> {
  private final Provider<AddTeammatesPresenter> presenterProvider;

  public AddTeammatesFragment_MembersInjector(Provider<AddTeammatesPresenter> presenterProvider) {
    assert presenterProvider != null;
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<AddTeammatesFragment> create(
      Provider<AddTeammatesPresenter> presenterProvider) {
    return new AddTeammatesFragment_MembersInjector(presenterProvider);
  }

  @Override
  public void injectMembers(AddTeammatesFragment instance) {
    // A null target fails at once with a clear message, before the provider is asked for anything.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.presenter = presenterProvider.get();
  }
}
