/*
 * Builds TeamMessagePresenter instances for Dagger under EasyAlerts names. provideEasyAlertsScreen
 * passes a Context and a TeamInteractor, each read from its Provider, to
 * PresenterFactory.createEasyAlerts and rejects a null result. get() delegates there, so each
 * request runs the module method again.
 */
package com.calbetor.android_calbetor.di.factories;

import android.content.Context;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import com.calbetor.android_calbetor.domain.team.TeamInteractor;
import com.calbetor.android_calbetor.ui.easyalerts.TeamMessagePresenter;

import javax.inject.Provider;

public final class EasyAlertsScreenFactory implements Factory<TeamMessagePresenter> {
  private final PresenterFactory module;

  private final Provider<Context> contextProvider;

  private final Provider<TeamInteractor> teamInteractorProvider;

  public EasyAlertsScreenFactory(
      PresenterFactory module,
      Provider<Context> contextProvider,
      Provider<TeamInteractor> teamInteractorProvider) {
    // These checks run only with assertions enabled. Otherwise a null surfaces as a
    // NullPointerException on the first get().
    assert module != null;
    this.module = module;
    assert contextProvider != null;
    this.contextProvider = contextProvider;
    assert teamInteractorProvider != null;
    this.teamInteractorProvider = teamInteractorProvider;
  }

  @Override
  public TeamMessagePresenter get() {
    return provideEasyAlertsScreen();
  }

  public TeamMessagePresenter provideEasyAlertsScreen() {
    return Preconditions.checkNotNull(
        module.createEasyAlerts(
            contextProvider.get(),
            teamInteractorProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<TeamMessagePresenter> create(
      PresenterFactory module,
      Provider<Context> contextProvider,
      Provider<TeamInteractor> teamInteractorProvider) {
    return new EasyAlertsScreenFactory(module, contextProvider, teamInteractorProvider);
  }
}
