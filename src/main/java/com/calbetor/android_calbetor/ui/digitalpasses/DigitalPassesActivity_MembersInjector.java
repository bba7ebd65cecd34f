/*
 * Dagger members injector for DigitalPassesActivity that assigns the presenter field from the
 * DigitalPassesPresenter provider on each injectMembers call. A null target is rejected with a
 * NullPointerException.
 */
package com.calbetor.android_calbetor.ui.digitalpasses;

import javax.inject.Provider;

import dagger.MembersInjector;

public final class DigitalPassesActivity_MembersInjector implements MembersInjector<DigitalPassesActivity> {
  private final Provider<DigitalPassesPresenter> presenterProvider;

  public DigitalPassesActivity_MembersInjector(Provider<DigitalPassesPresenter> presenterProvider) {
    // The assert only checks when JVM assertions are enabled; otherwise a null provider surfaces
    // at presenterProvider.get().
    assert presenterProvider != null;
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<DigitalPassesActivity> create(Provider<DigitalPassesPresenter> presenterProvider) {
    return new DigitalPassesActivity_MembersInjector(presenterProvider);
  }

  @Override
  public void injectMembers(DigitalPassesActivity instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.presenter = presenterProvider.get();
  }
}
