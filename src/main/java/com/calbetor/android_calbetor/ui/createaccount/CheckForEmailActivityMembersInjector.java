/*
 * A Dagger member injector that fills the presenter field of a CheckForEmailActivity from the
 * given provider.
 */
package com.calbetor.android_calbetor.ui.createaccount;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class CheckForEmailActivityMembersInjector implements MembersInjector<CheckForEmailActivity> {
  private final Provider<CheckForEmailPresenter> presenterProvider;

  public CheckForEmailActivityMembersInjector(Provider<CheckForEmailPresenter> presenterProvider) {  
    // This assert runs only when JVM assertions are enabled.
    assert presenterProvider != null;
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<CheckForEmailActivity> create(Provider<CheckForEmailPresenter> presenterProvider) {  
      return new CheckForEmailActivityMembersInjector(presenterProvider);
  }

  @Override
  public void injectMembers(CheckForEmailActivity instance) {  
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Asks the provider again on every injection; the provider decides whether the instance is
    // shared.
    instance.presenter = presenterProvider.get();
  }

  
}
