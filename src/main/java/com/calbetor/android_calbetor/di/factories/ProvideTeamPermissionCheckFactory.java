/*
 * Gives out a TeamPermissionCheck on each request, resolving an AppEventSender and passing it to
 * the module; the factory stores only the module and that provider.
 */
package com.calbetor.android_calbetor.di.factories;

import com.calbetor.android_calbetor.domain.interactor.AppEventSender;
import com.calbetor.android_calbetor.domain.team.TeamPermissionCheck;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

/**
 * Factory for TeamPermissionCheck, built by AppModule.provideTeamPermissionCheck from
 * AppEventSender. Each get() calls provideTeamPermissionCheck again.
 */
public final class ProvideTeamPermissionCheckFactory implements Factory<TeamPermissionCheck> {
  private final AppModule module;

  private final Provider<AppEventSender> appEventSenderProvider;

  /**
   * The provider is kept uncalled, so no AppEventSender is created until get() runs.
   */
  public ProvideTeamPermissionCheckFactory(
      AppModule module,
      Provider<AppEventSender> appEventSenderProvider) {
    // Checked only when assertions are enabled.
    assert module != null;
    this.module = module;
    assert appEventSenderProvider != null;
    this.appEventSenderProvider = appEventSenderProvider;
  }

  @Override
  public TeamPermissionCheck get() {
    // The AppEventSender is fetched anew on every call; a null from the module causes a
    // NullPointerException with the message below.
    return Preconditions.checkNotNull(
        module.provideTeamPermissionCheck(appEventSenderProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<TeamPermissionCheck> create(
      AppModule module,
      Provider<AppEventSender> appEventSenderProvider) {
    return new ProvideTeamPermissionCheckFactory(module, appEventSenderProvider);
  }
}
