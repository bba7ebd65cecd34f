/*
 * Dagger members injector for MainActivity: it injects the session validator through
 * AuthenticatedActivityInjector, then sets the presenter field from its provider. The constructor
 * and create only store the two providers; each injectMembers call asks the presenter provider for
 * an instance.
 */
package com.calbetor.android_calbetor.ui.main;

import com.calbetor.android_calbetor.domain.interactor.SessionValidator;
import com.calbetor.android_calbetor.ui.base.activity.AuthenticatedActivityInjector;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class MainActivityMembersInjector implements MembersInjector<MainActivity> {
  private final Provider<SessionValidator> sessionValidatorProvider;

  private final Provider<MainPresenter> presenterProvider;

  public MainActivityMembersInjector(
      Provider<SessionValidator> sessionValidatorProvider,
      Provider<MainPresenter> presenterProvider) {
    // These checks run only when assertions are enabled.
    assert sessionValidatorProvider != null;
    this.sessionValidatorProvider = sessionValidatorProvider;
    assert presenterProvider != null;
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<MainActivity> create(
      Provider<SessionValidator> sessionValidatorProvider,
      Provider<MainPresenter> presenterProvider) {
    return new MainActivityMembersInjector(sessionValidatorProvider, presenterProvider);
  }

  @Override
  public void injectMembers(MainActivity instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    AuthenticatedActivityInjector.injectSession(instance, sessionValidatorProvider);
    // Assigns the field directly, so presenter must stay non-private and in this package.
    instance.presenter = presenterProvider.get();
  }
}
