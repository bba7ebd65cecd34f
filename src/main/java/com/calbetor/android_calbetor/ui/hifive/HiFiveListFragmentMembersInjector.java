/*
 * Fills the presenter field of a HiFiveListFragment with a value taken from a Provider, and
 * rejects a null fragment with a NullPointerException.
 */
package com.calbetor.android_calbetor.ui.hifive;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class HiFiveListFragmentMembersInjector implements MembersInjector<HiFiveListFragment> {
  private final Provider<HiFiveListPresenter> presenterProvider;

  public HiFiveListFragmentMembersInjector(
      Provider<HiFiveListPresenter> presenterProvider) {
    // This check runs only when Java assertions are enabled.
    assert presenterProvider != null;
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<HiFiveListFragment> create(
      Provider<HiFiveListPresenter> presenterProvider) {
    return new HiFiveListFragmentMembersInjector(presenterProvider);
  }

  @Override
  public void injectMembers(HiFiveListFragment instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // get() is called once for each fragment injected; whether each call returns the same
    // presenter depends on the provider.
    instance.presenter = presenterProvider.get();
  }
}
