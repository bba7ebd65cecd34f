/*
 * Fills the presenter field of a SelectOpponentFragment from the supplied Provider, taking a fresh
 * get() on every injectMembers call.
 */
package com.calbetor.android_calbetor.ui.eventcreation.customopponents;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class SelectOpponentFragment_MembersInjector
    implements MembersInjector<SelectOpponentFragment> {
  private final Provider<SelectOpponentPresenter> presenterProvider;

  public SelectOpponentFragment_MembersInjector(
      Provider<SelectOpponentPresenter> presenterProvider) {
    // Checked only when the JVM runs with assertions enabled.
    assert presenterProvider != null;
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<SelectOpponentFragment> newInstance(
      Provider<SelectOpponentPresenter> presenterProvider) {
    return new SelectOpponentFragment_MembersInjector(presenterProvider);
  }

  @Override
  public void injectMembers(SelectOpponentFragment instance) {
    // A null target is rejected with NullPointerException before the provider is consulted.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.presenter = presenterProvider.get();
  }
}
