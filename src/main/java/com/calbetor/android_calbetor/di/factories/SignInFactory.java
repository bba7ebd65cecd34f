/*
 * Supplies the graph's LoginResultListener by calling PresenterFactory.createSignIn with a
 * context, a SipIdLookupUseCase, IntroTourPreferences and an OpenInviteInteractor. The binding is
 * declared against the LoginResultListener type, so whatever object createSignIn returns is
 * exposed only through that type here. Providers are resolved at request time in get() or
 * provideSignIn(), each guarding against a null result.
 */
package com.calbetor.android_calbetor.di.factories;

import android.content.Context;

import com.calbetor.android_calbetor.domain.interactor.IntroTourPreferences;
import com.calbetor.android_calbetor.domain.interactor.OpenInviteInteractor;
import com.calbetor.android_calbetor.domain.interactor.SipIdLookupUseCase;
import com.calbetor.android_calbetor.ui.signin.LoginResultListener;

import javax.inject.Provider;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class SignInFactory implements Factory<LoginResultListener> {
  private final PresenterFactory module;

  private final Provider<Context> context;

  private final Provider<SipIdLookupUseCase> sipIdLookupProvider;

  private final Provider<IntroTourPreferences> introTourProvider;

  private final Provider<OpenInviteInteractor> openInviteProvider;

  /**
   * Each provider must be non-null; the asserts check that only with assertions enabled.
   */
  public SignInFactory(PresenterFactory module, Provider<Context> context,
      Provider<SipIdLookupUseCase> sipIdLookupProvider,
      Provider<IntroTourPreferences> introTourProvider,
      Provider<OpenInviteInteractor> openInviteProvider) {
    assert module != null;
    this.module = module;
    assert context != null;
    this.context = context;
    assert sipIdLookupProvider != null;
    this.sipIdLookupProvider = sipIdLookupProvider;
    assert introTourProvider != null;
    this.introTourProvider = introTourProvider;
    assert openInviteProvider != null;
    this.openInviteProvider = openInviteProvider;
  }

  @Override
  public LoginResultListener get() {
    // Resolution runs context, SipId lookup, intro tour, open invite; if the SipId lookup provider
    // throws, the intro tour and open invite providers are never asked.
    return Preconditions.checkNotNull(
        module.createSignIn(context.get(), sipIdLookupProvider.get(), introTourProvider.get(), openInviteProvider.get()
            ),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  /**
   * Parameter order matches the constructor; distinct type arguments make a swap a compile error.
   */
  public static Factory<LoginResultListener> create(PresenterFactory module,
      Provider<Context> context, Provider<SipIdLookupUseCase> sipIdLookupProvider,
      Provider<IntroTourPreferences> introTourProvider,
      Provider<OpenInviteInteractor> openInviteProvider) {
    return new SignInFactory(module, context, sipIdLookupProvider, introTourProvider, openInviteProvider);
  }

  /**
   * Repeats get(), returning the same LoginResultListener type and consulting all four providers
   * again.
   */
  public LoginResultListener provideSignIn() {
    return Preconditions.checkNotNull(
        module.createSignIn(context.get(), sipIdLookupProvider.get(), introTourProvider.get(), openInviteProvider.get()
            ),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
