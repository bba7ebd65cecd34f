/*
 * Dagger members injector that fills AuthenticatedActivity's session field from a provider. create
 * wraps the provider, and injectMembers rejects a null target. injectSession does the same
 * assignment statically, without the null check.
 */
package com.calbetor.android_calbetor.ui.base.activity;

import com.calbetor.android_calbetor.domain.interactor.SessionValidator;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class AuthenticatedActivityInjector implements MembersInjector<AuthenticatedActivity> {
  private final Provider<SessionValidator> sessionProvider;

  public AuthenticatedActivityInjector(Provider<SessionValidator> sessionProvider) {
    assert sessionProvider != null;
    this.sessionProvider = sessionProvider;
  }

  public static MembersInjector<AuthenticatedActivity> create(Provider<SessionValidator> sessionProvider) {
    return new AuthenticatedActivityInjector(sessionProvider);
  }

  @Override
  public void injectMembers(AuthenticatedActivity instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Calls the provider on every injection; whether each activity gets the same validator depends
    // on the provider's scoping.
    instance.session = sessionProvider.get();
  }

  public static void injectSession(AuthenticatedActivity instance, Provider<SessionValidator> sessionProvider) {
    instance.session = sessionProvider.get();
  }
}
