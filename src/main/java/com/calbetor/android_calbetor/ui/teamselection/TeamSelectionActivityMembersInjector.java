/*
 * Injects a TeamSelectionActivity in two steps. First the session validator needed by its
 * authenticated base class is set through AuthenticatedActivityInjector, then the activity's own
 * presenter field. A null activity is rejected with NullPointerException before anything is set.
 * Each provider is asked for a value on every call, and create only wraps the constructor.
 */
package com.calbetor.android_calbetor.ui.teamselection;

import dagger.MembersInjector;

import javax.inject.Provider;

import com.calbetor.android_calbetor.domain.interactor.SessionValidator;
import com.calbetor.android_calbetor.ui.base.activity.AuthenticatedActivityInjector;

public final class TeamSelectionActivityMembersInjector implements MembersInjector<TeamSelectionActivity> {
  private final Provider<SessionValidator> baseInjector;
  private final Provider<TeamSelectionPresenter> presenterProvider;

  public TeamSelectionActivityMembersInjector(
      Provider<SessionValidator> baseInjector, Provider<TeamSelectionPresenter> presenterProvider) {
    assert baseInjector != null;
    this.baseInjector = baseInjector;
    assert presenterProvider != null;
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<TeamSelectionActivity> create(
      Provider<SessionValidator> baseInjector, Provider<TeamSelectionPresenter> presenterProvider) {
    return new TeamSelectionActivityMembersInjector(baseInjector, presenterProvider);
  }

  @Override
  public void injectMembers(TeamSelectionActivity instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Base-class members are injected before this class's own field.
    AuthenticatedActivityInjector.injectSession(instance, baseInjector);
    instance.presenter = presenterProvider.get();
  }
}
