/*
 * Creates a NotificationPreferencePresenter by passing a Context, a UserInteractor, an
 * EmailVerifyUseCase, a CurrentUserProvider and a NotificationsSoundPreferences to
 * PresenterFactory.createPreferences. Each dependency is pulled from its Provider when get() or
 * provide() runs, not when the factory is built, and a null presenter is turned into a
 * NullPointerException.
 */
package com.calbetor.android_calbetor.di.factories;

import android.content.Context;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import com.calbetor.android_calbetor.domain.interactor.CurrentUserProvider;
import com.calbetor.android_calbetor.domain.interactor.EmailVerifyUseCase;
import com.calbetor.android_calbetor.domain.interactor.NotificationsSoundPreferences;
import com.calbetor.android_calbetor.domain.interactor.UserInteractor;
import com.calbetor.android_calbetor.ui.settings.preferences.NotificationPreferencePresenter;

import javax.inject.Provider;

public final class PreferencesFactory implements Factory<NotificationPreferencePresenter> {
  /**
   * Module performing the construction; the factory keeps no other state besides the providers.
   */
  private final PresenterFactory module;

  private final Provider<Context> context;

  private final Provider<UserInteractor> userInteractor;

  private final Provider<EmailVerifyUseCase> emailVerifyUseCase;

  /**
   * The outer Provider is asked for a CurrentUserProvider on every provide(), so whether the
   * instance is new or shared depends on its binding.
   */
  private final Provider<CurrentUserProvider> currentUserProvider;

  private final Provider<NotificationsSoundPreferences> notificationsSoundPreferences;

  public PreferencesFactory(
      PresenterFactory module,
      Provider<Context> context,
      Provider<UserInteractor> userInteractor,
      Provider<EmailVerifyUseCase> emailVerifyUseCase,
      Provider<CurrentUserProvider> currentUserProvider,
      Provider<NotificationsSoundPreferences> notificationsSoundPreferences) {
    // Runtime checks only with assertions enabled; otherwise a null Provider fails later at
    // provide().
    assert module != null;
    this.module = module;
    assert context != null;
    this.context = context;
    assert userInteractor != null;
    this.userInteractor = userInteractor;
    assert emailVerifyUseCase != null;
    this.emailVerifyUseCase = emailVerifyUseCase;
    assert currentUserProvider != null;
    this.currentUserProvider = currentUserProvider;
    assert notificationsSoundPreferences != null;
    this.notificationsSoundPreferences = notificationsSoundPreferences;
  }

  @Override
  public NotificationPreferencePresenter get() {
    return provide();
  }

  public NotificationPreferencePresenter provide() {
    // Providers run left to right, context first and notificationsSoundPreferences last; an
    // exception in any of the five stops the module call.
    return Preconditions.checkNotNull(
        module.createPreferences(context.get(), userInteractor.get(), emailVerifyUseCase.get(), currentUserProvider.get(), notificationsSoundPreferences.get()), 
        "Cannot return null from a non-@Nullable @Provides method");
  }

  /**
   * Static creator matching the constructor's six parameters in order.
   */
  public static Factory<NotificationPreferencePresenter> create(
      PresenterFactory module,
      Provider<Context> context,
      Provider<UserInteractor> userInteractor,
      Provider<EmailVerifyUseCase> emailVerifyUseCase,
      Provider<CurrentUserProvider> currentUserProvider,
      Provider<NotificationsSoundPreferences> notificationsSoundPreferences) {
    return new PreferencesFactory(module, context, userInteractor, emailVerifyUseCase, currentUserProvider, notificationsSoundPreferences);
  }
}
