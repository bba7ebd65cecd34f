/*
 * Builds a CreateAccountPresenter through PresenterFactory.createAccountForm, handing it a
 * Context, a RosterSubmitter and a SessionStore fetched from their providers on each get() call.
 * The result passes through checkNotNull, so a null from the module surfaces as a
 * NullPointerException with the fixed message. create is an alternative entry point that just
 * calls the constructor.
 */
package com.calbetor.android_calbetor.di.factories;

import android.content.Context;

import javax.inject.Provider;

import com.calbetor.android_calbetor.domain.interactor.RosterSubmitter;
import com.calbetor.android_calbetor.domain.interactor.SessionStore;
import com.calbetor.android_calbetor.ui.createaccount.CreateAccountPresenter;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class CreateAccountPresenterFactory implements Factory<CreateAccountPresenter> {
  private final PresenterFactory module;

  private final Provider<Context> contextProvider;

  private final Provider<RosterSubmitter> rosterSubmitterProvider;

  private final Provider<SessionStore> sessionStoreProvider;

  public CreateAccountPresenterFactory(
      PresenterFactory module,
      Provider<Context> contextProvider,
      Provider<RosterSubmitter> rosterSubmitterProvider,
      Provider<SessionStore> sessionStoreProvider) {
    // These checks only fire with assertions enabled. Otherwise a null provider is stored and
    // fails at the matching get() in the method below.
    assert module != null;
    this.module = module;
    assert contextProvider != null;
    this.contextProvider = contextProvider;
    assert rosterSubmitterProvider != null;
    this.rosterSubmitterProvider = rosterSubmitterProvider;
    assert sessionStoreProvider != null;
    this.sessionStoreProvider = sessionStoreProvider;
  }

  @Override
  public CreateAccountPresenter get() {
    // Arguments follow createAccountForm's parameter order: context, roster submitter, session
    // store. Each is resolved at this call rather than cached in a field.
    return Preconditions.checkNotNull(
        module.createAccountForm(
            contextProvider.get(), rosterSubmitterProvider.get(), sessionStoreProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<CreateAccountPresenter> create(
      PresenterFactory module,
      Provider<Context> contextProvider,
      Provider<RosterSubmitter> rosterSubmitterProvider,
      Provider<SessionStore> sessionStoreProvider) {
    return new CreateAccountPresenterFactory(module, contextProvider, rosterSubmitterProvider, sessionStoreProvider);
  }
}
