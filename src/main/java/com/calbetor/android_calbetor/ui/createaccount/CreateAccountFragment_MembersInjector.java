/*
 * Supplies a CreateAccountFragment with its presenter. The static create method builds the
 * injector around a Provider. Each injectMembers call then asks that Provider for a
 * CreateAccountPresenter and writes it straight into the fragment's package-visible presenter
 * field. A null fragment is rejected with a NullPointerException.
 */
package com.calbetor.android_calbetor.ui.createaccount;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class CreateAccountFragment_MembersInjector implements MembersInjector<CreateAccountFragment> {
  private final Provider<CreateAccountPresenter> presenterProvider;

  public CreateAccountFragment_MembersInjector(Provider<CreateAccountPresenter> presenterProvider) {
    // This check only runs when assertions are enabled; otherwise a null provider is stored and
    // fails later at get().
    assert presenterProvider != null;
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<CreateAccountFragment> create(
      Provider<CreateAccountPresenter> presenterProvider) {
    return new CreateAccountFragment_MembersInjector(presenterProvider);
  }

  @Override
  public void injectMembers(CreateAccountFragment instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Direct field assignment, so the fragment's presenter field must stay non-private and in this
    // package.
    instance.presenter = presenterProvider.get();
  }
}
