/*
 * Supplies a CreatePasswordFragment with its presenter. The static create method builds the
 * injector around a Provider. Each injectMembers call asks that Provider for a
 * CreatePasswordPresenter and writes it into the fragment's package-visible presenter field. A
 * null fragment is rejected with a NullPointerException.
 */
package com.calbetor.android_calbetor.ui.createpassword;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class CreatePasswordFragment_MembersInjector implements MembersInjector<CreatePasswordFragment> {
  private final Provider<CreatePasswordPresenter> presenterProvider;

  public CreatePasswordFragment_MembersInjector(Provider<CreatePasswordPresenter> presenterProvider) {
    // This check only takes effect when assertions are enabled.
    assert presenterProvider != null;
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<CreatePasswordFragment> create(
      Provider<CreatePasswordPresenter> presenterProvider) {
    return new CreatePasswordFragment_MembersInjector(presenterProvider);
  }

  @Override
  public void injectMembers(CreatePasswordFragment instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Assigns the field directly, so the fragment's presenter field must stay visible within this
    // package.
    instance.presenter = presenterProvider.get();
  }
}
