/*
 * Builds EmailInboxPresenter instances for Dagger. provideEasyAlertsInboxScreen reads a Context
 * and an EmailInteractor from their providers, passes them to
 * PresenterFactory.createEasyAlertsInbox and rejects a null result. get() delegates to that
 * method, and create builds the factory from the same three arguments as the constructor.
 */
package com.calbetor.android_calbetor.di.factories;

import android.content.Context;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import com.calbetor.android_calbetor.domain.team.EmailInteractor;
import com.calbetor.android_calbetor.ui.easyalerts.inbox.EmailInboxPresenter;

import javax.inject.Provider;

public final class EasyAlertsInboxScreenFactory implements Factory<EmailInboxPresenter> {
  private final PresenterFactory module;

  private final Provider<Context> contextProvider;

  private final Provider<EmailInteractor> emailInteractorProvider;

  public EasyAlertsInboxScreenFactory(
      PresenterFactory module,
      Provider<Context> contextProvider,
      Provider<EmailInteractor> emailInteractorProvider) {
    assert module != null;
    this.module = module;
    assert contextProvider != null;
    this.contextProvider = contextProvider;
    assert emailInteractorProvider != null;
    this.emailInteractorProvider = emailInteractorProvider;
  }

  @Override
  public EmailInboxPresenter get() {
    return provideEasyAlertsInboxScreen();
  }

  public EmailInboxPresenter provideEasyAlertsInboxScreen() {
    // The Context is fetched before the EmailInteractor, following left-to-right argument order.
    // checkNotNull turns a null presenter into a NullPointerException carrying the given message.
    return Preconditions.checkNotNull(
        module.createEasyAlertsInbox(contextProvider.get(), emailInteractorProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<EmailInboxPresenter> create(
      PresenterFactory module,
      Provider<Context> contextProvider,
      Provider<EmailInteractor> emailInteractorProvider) {
    return new EasyAlertsInboxScreenFactory(module, contextProvider, emailInteractorProvider);
  }
}
