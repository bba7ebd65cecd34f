/*
 * Produces an EmailDetailPresenter by passing a Context and a SmartTeamInteractor to
 * PresenterFactory.createEasyAlertDetail, both fetched again from their providers on each get();
 * no presenter is stored between requests.
 */
package com.calbetor.android_calbetor.di.factories;

import android.content.Context;

import com.calbetor.android_calbetor.domain.team.SmartTeamInteractor;
import com.calbetor.android_calbetor.ui.easyalerts.detail.EmailDetailPresenter;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class EasyAlertsDetailFactory implements Factory<EmailDetailPresenter> {
  private final PresenterFactory module;

  private final Provider<Context> contextProvider;

  private final Provider<SmartTeamInteractor> smartTeamInteractorProvider;

  public EasyAlertsDetailFactory(
      PresenterFactory module,
      Provider<Context> contextProvider,
      Provider<SmartTeamInteractor> smartTeamInteractorProvider) {
    // Assertions guard the arguments only when enabled at runtime; with them disabled, a null
    // module or provider is caught only when provideEasyAlertsDetail dereferences it.
    assert module != null;
    this.module = module;
    assert contextProvider != null;
    this.contextProvider = contextProvider;
    assert smartTeamInteractorProvider != null;
    this.smartTeamInteractorProvider = smartTeamInteractorProvider;
  }

  @Override
  public EmailDetailPresenter get() {
    return provideEasyAlertsDetail();
  }

  public EmailDetailPresenter provideEasyAlertsDetail() {
    // A null return from the module makes this throw NullPointerException instead of passing null
    // to the injection site.
    return Preconditions.checkNotNull(
        module.createEasyAlertDetail(contextProvider.get(), smartTeamInteractorProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<EmailDetailPresenter> create(
      PresenterFactory module,
      Provider<Context> contextProvider,
      Provider<SmartTeamInteractor> smartTeamInteractorProvider) {
    return new EasyAlertsDetailFactory(module, contextProvider, smartTeamInteractorProvider);
  }
}
