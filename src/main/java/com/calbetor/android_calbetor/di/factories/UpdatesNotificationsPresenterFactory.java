/*
 * Creates UpdatesSchedulePresenter instances for injection by passing a Context and a
 * ResendVerificationUseCase, both fetched from providers on each get(), to
 * PresenterFactory.createUpdatesNotifications. The factory keeps no instance between calls, and a
 * null result from the module becomes a NullPointerException.
 */
package com.calbetor.android_calbetor.di.factories;

import android.content.Context;

import javax.inject.Provider;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import com.calbetor.android_calbetor.domain.interactor.ResendVerificationUseCase;
import com.calbetor.android_calbetor.ui.schedule.familyschedule.updatesnotifications.UpdatesSchedulePresenter;

/**
 * The class name and the type it yields differ: the binding is to UpdatesSchedulePresenter from
 * ui.schedule.familyschedule.updatesnotifications.
 */
public final class UpdatesNotificationsPresenterFactory
    implements Factory<UpdatesSchedulePresenter> {
  private final PresenterFactory module;

  private final Provider<Context> contextProvider;

  private final Provider<ResendVerificationUseCase> resendVerificationUseCaseProvider;

  public UpdatesNotificationsPresenterFactory(
      PresenterFactory module,
      Provider<Context> contextProvider,
      Provider<ResendVerificationUseCase> resendVerificationUseCaseProvider) {
    assert module != null;
    this.module = module;
    assert contextProvider != null;
    this.contextProvider = contextProvider;
    assert resendVerificationUseCaseProvider != null;
    this.resendVerificationUseCaseProvider = resendVerificationUseCaseProvider;
  }

  @Override
  public UpdatesSchedulePresenter get() {
    // The Context provider is queried before the use-case provider, matching the parameter order
    // of createUpdatesNotifications.
    return Preconditions.checkNotNull(
        module.createUpdatesNotifications(
            contextProvider.get(), resendVerificationUseCaseProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<UpdatesSchedulePresenter> create(
      PresenterFactory module,
      Provider<Context> contextProvider,
      Provider<ResendVerificationUseCase> resendVerificationUseCaseProvider) {
    return new UpdatesNotificationsPresenterFactory(
        module, contextProvider, resendVerificationUseCaseProvider);
  }
}
