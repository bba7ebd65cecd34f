/*
 * Dagger members injector that fills a TeamCalendarsActivity's injected fields from providers. It
 * sets the session dependency through AuthenticatedActivityInjector first, then the presenter
 * field.
 */
package com.calbetor.android_calbetor.ui.settings.teamcalendars;

import com.calbetor.android_calbetor.domain.interactor.SessionValidator;
import com.calbetor.android_calbetor.ui.base.activity.AuthenticatedActivityInjector;

import javax.inject.Provider;

import dagger.MembersInjector;

public final class TeamCalendarsActivity_MembersInjector
    implements MembersInjector<TeamCalendarsActivity> {
  private final Provider<SessionValidator> baseInjectorProvider;

  private final Provider<TeamCalendarsPresenter> presenterProvider;

  public TeamCalendarsActivity_MembersInjector(
      Provider<SessionValidator> baseInjectorProvider,
      Provider<TeamCalendarsPresenter> presenterProvider) {
    // These asserts run only when the JVM has assertions enabled; otherwise a null provider is
    // stored as is.
    assert baseInjectorProvider != null;
    this.baseInjectorProvider = baseInjectorProvider;
    assert presenterProvider != null;
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<TeamCalendarsActivity> create(
      Provider<SessionValidator> baseInjectorProvider,
      Provider<TeamCalendarsPresenter> presenterProvider) {
    return new TeamCalendarsActivity_MembersInjector(baseInjectorProvider, presenterProvider);
  }

  @Override
  public void injectMembers(TeamCalendarsActivity instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // The base activity's session dependency is injected before the subclass's own field.
    AuthenticatedActivityInjector.injectSession(instance, baseInjectorProvider);
    // get() is called on every injection, so whether the activity receives a shared or a new
    // presenter depends on how the binding is scoped.
    instance.presenter = presenterProvider.get();
  }
}
