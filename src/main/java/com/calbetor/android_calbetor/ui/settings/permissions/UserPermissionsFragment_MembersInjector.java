/*
 * Sets the fragment's injected presenter field from a Provider, following Dagger's MembersInjector
 * contract. The static create method is the factory for it.
 */
package com.calbetor.android_calbetor.ui.settings.permissions;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class UserPermissionsFragment_MembersInjector implements MembersInjector<UserPermissionsFragment> {
  private final Provider<UserPermissionsPresenter> presenterProvider;

  public UserPermissionsFragment_MembersInjector(Provider<UserPermissionsPresenter> presenterProvider) {  
    // assert is checked only when the JVM has assertions enabled. Otherwise a null provider fails
    // later, inside injectMembers.
    assert presenterProvider != null;
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<UserPermissionsFragment> create(Provider<UserPermissionsPresenter> presenterProvider) {  
      return new UserPermissionsFragment_MembersInjector(presenterProvider);
  }

  @Override
  public void injectMembers(UserPermissionsFragment instance) {  
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Each injection asks the provider again. Whether that gives the same presenter each time
    // depends on how the provider is scoped.
    instance.presenter = presenterProvider.get();
  }

}
