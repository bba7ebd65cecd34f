/*
 * Creates a SendEasyAlertPresenter by giving PresenterFactory.createNewEasyAlert a context, an
 * EmailSender, a CurrentUserProvider and a TeamInteractor. All four arrive as providers in the
 * constructor and are resolved only inside get() or provideNewEasyAlert(), which run the same call
 * and reject a null result.
 */
package com.calbetor.android_calbetor.di.factories;

import android.content.Context;

import com.calbetor.android_calbetor.domain.interactor.CurrentUserProvider;
import com.calbetor.android_calbetor.domain.team.EmailSender;
import com.calbetor.android_calbetor.domain.team.TeamInteractor;
import com.calbetor.android_calbetor.ui.easyalerts.neweasyalert.SendEasyAlertPresenter;

import javax.inject.Provider;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class NewEasyAlertFactory implements Factory<SendEasyAlertPresenter> {
  private final PresenterFactory module;

  private final Provider<Context> context;

  private final Provider<EmailSender> emailSenderProvider;

  /**
   * A Provider whose value is itself a CurrentUserProvider object; calling get() on it yields that
   * object, not a user.
   */
  private final Provider<CurrentUserProvider> currentUserProvider;

  private final Provider<TeamInteractor> teamProvider;

  /**
   * Every provider must be non-null; the asserts check that only with assertions enabled.
   */
  public NewEasyAlertFactory(PresenterFactory module, Provider<Context> context,
      Provider<EmailSender> emailSenderProvider, Provider<CurrentUserProvider> currentUserProvider,
      Provider<TeamInteractor> teamProvider) {
    assert module != null;
    this.module = module;
    assert context != null;
    this.context = context;
    assert emailSenderProvider != null;
    this.emailSenderProvider = emailSenderProvider;
    assert currentUserProvider != null;
    this.currentUserProvider = currentUserProvider;
    assert teamProvider != null;
    this.teamProvider = teamProvider;
  }

  @Override
  public SendEasyAlertPresenter get() {
    // Arguments are resolved in order: context, email sender, current-user provider, team; if the
    // email sender provider throws, the last two are never asked and no presenter is built.
    return Preconditions.checkNotNull(
        module.createNewEasyAlert(context.get(), emailSenderProvider.get(), currentUserProvider.get(), teamProvider.get()
            ),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  /**
   * Parameter order matches the constructor; the type arguments all differ, so swapping two
   * providers would not compile.
   */
  public static Factory<SendEasyAlertPresenter> create(PresenterFactory module,
      Provider<Context> context, Provider<EmailSender> emailSenderProvider,
      Provider<CurrentUserProvider> currentUserProvider, Provider<TeamInteractor> teamProvider) {
    return new NewEasyAlertFactory(module, context, emailSenderProvider, currentUserProvider, teamProvider);
  }

  /**
   * Repeats get(), resolving all four providers again on every call.
   */
  public SendEasyAlertPresenter provideNewEasyAlert() {
    return Preconditions.checkNotNull(
        module.createNewEasyAlert(context.get(), emailSenderProvider.get(), currentUserProvider.get(), teamProvider.get()
            ),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
