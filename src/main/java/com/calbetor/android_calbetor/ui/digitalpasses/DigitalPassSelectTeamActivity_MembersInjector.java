/*
 * Dagger members injector that fills a DigitalPassSelectTeamActivity from two providers: the
 * session dependency goes through AuthenticatedActivityInjector.injectSession, and the presenter
 * field is set from its own provider.
 */
package com.calbetor.android_calbetor.ui.digitalpasses;

import javax.inject.Provider;

import dagger.MembersInjector;

import com.calbetor.android_calbetor.domain.interactor.SessionValidator;
import com.calbetor.android_calbetor.ui.base.activity.AuthenticatedActivityInjector;

public final class DigitalPassSelectTeamActivity_MembersInjector implements MembersInjector<DigitalPassSelectTeamActivity> {
  private final Provider<SessionValidator> repositoryProvider;
  private final Provider<DigitalPassTeamSelectView> presenterProvider;

  /**
   * The asserts only run when JVM assertions are enabled. Otherwise a null presenterProvider
   * passes through here and fails as a NullPointerException inside injectMembers.
   */
  public DigitalPassSelectTeamActivity_MembersInjector(Provider<SessionValidator> repositoryProvider, Provider<DigitalPassTeamSelectView> presenterProvider) {
    assert repositoryProvider != null;
    this.repositoryProvider = repositoryProvider;
    assert presenterProvider != null;
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<DigitalPassSelectTeamActivity> create(Provider<SessionValidator> repositoryProvider, Provider<DigitalPassTeamSelectView> presenterProvider) {
    return new DigitalPassSelectTeamActivity_MembersInjector(repositoryProvider, presenterProvider);
  }

  @Override
  public void injectMembers(DigitalPassSelectTeamActivity instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Session injection runs before the presenter is assigned. The presenter comes from
    // presenterProvider.get() on every injection, so the provider decides whether instances are
    // shared.
    AuthenticatedActivityInjector.injectSession(instance, repositoryProvider);
    instance.presenter = presenterProvider.get();
  }
}
