/*
 * Dagger members injector for TeamMessageActivity. It holds providers for the session validator
 * and the presenter. On injectMembers it sets the session through AuthenticatedActivityInjector
 * and then assigns presenter.
 */
package com.calbetor.android_calbetor.ui.easyalerts;

import dagger.MembersInjector;

import com.calbetor.android_calbetor.domain.interactor.SessionValidator;
import com.calbetor.android_calbetor.ui.base.activity.AuthenticatedActivityInjector;

import javax.inject.Provider;

public final class TeamMessageActivity_MembersInjector implements MembersInjector<TeamMessageActivity> {
  private final Provider<SessionValidator> dependencyProvider;

  private final Provider<TeamMessagePresenter> presenterProvider;

  public TeamMessageActivity_MembersInjector(
      Provider<SessionValidator> dependencyProvider,
      Provider<TeamMessagePresenter> presenterProvider) {
    // These asserts run only when the JVM has assertions enabled; otherwise a null provider is
    // stored without a check.
    assert dependencyProvider != null;
    this.dependencyProvider = dependencyProvider;
    assert presenterProvider != null;
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<TeamMessageActivity> create(
      Provider<SessionValidator> dependencyProvider,
      Provider<TeamMessagePresenter> presenterProvider) {
    return new TeamMessageActivity_MembersInjector(dependencyProvider, presenterProvider);
  }

  @Override
  public void injectMembers(TeamMessageActivity instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    AuthenticatedActivityInjector.injectSession(instance, dependencyProvider);
    // Calls get once per injection, so whether the presenter is shared depends on how its provider
    // is bound.
    instance.presenter = presenterProvider.get();
  }
}
