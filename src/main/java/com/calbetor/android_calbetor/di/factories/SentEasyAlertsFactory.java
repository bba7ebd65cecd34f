/*
 * Supplies an EmailSentPresenter from PresenterFactory.createEasyAlertsSent, given a context and
 * an EmailMessageInteractor. Both providers are captured in the constructor and resolved per
 * request by get() or provideSentEasyAlerts(), which share the null check on the result.
 */
package com.calbetor.android_calbetor.di.factories;

import android.content.Context;

import com.calbetor.android_calbetor.domain.team.EmailMessageInteractor;
import com.calbetor.android_calbetor.ui.easyalerts.sent.EmailSentPresenter;

import javax.inject.Provider;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class SentEasyAlertsFactory implements Factory<EmailSentPresenter> {
  private final PresenterFactory module;

  private final Provider<Context> context;

  private final Provider<EmailMessageInteractor> emailMessageProvider;

  /**
   * Expects non-null arguments; asserts verify that only when assertions are on.
   */
  public SentEasyAlertsFactory(PresenterFactory module, Provider<Context> context,
      Provider<EmailMessageInteractor> emailMessageProvider) {
    assert module != null;
    this.module = module;
    assert context != null;
    this.context = context;
    assert emailMessageProvider != null;
    this.emailMessageProvider = emailMessageProvider;
  }

  @Override
  public EmailSentPresenter get() {
    // The context is resolved before the message interactor; a null return from the module raises
    // NullPointerException with the text below.
    return Preconditions.checkNotNull(
        module.createEasyAlertsSent(context.get(), emailMessageProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<EmailSentPresenter> create(PresenterFactory module,
      Provider<Context> context, Provider<EmailMessageInteractor> emailMessageProvider) {
    return new SentEasyAlertsFactory(module, context, emailMessageProvider);
  }

  /**
   * Runs the same call as get(), re-querying both providers.
   */
  public EmailSentPresenter provideSentEasyAlerts() {
    return Preconditions.checkNotNull(
        module.createEasyAlertsSent(context.get(), emailMessageProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
