/*
 * Builds a ResetPasswordPresenter by passing a context and a CreateTeamInteractor to
 * PresenterFactory.createResetPassword. The providers are kept from construction and resolved per
 * request in get() or provideResetPassword(), each of which rejects a null result.
 */
package com.calbetor.android_calbetor.di.factories;

import android.content.Context;

import com.calbetor.android_calbetor.domain.interactor.CreateTeamInteractor;
import com.calbetor.android_calbetor.ui.resetpassword.ResetPasswordPresenter;

import javax.inject.Provider;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ResetPasswordFactory implements Factory<ResetPasswordPresenter> {
  private final PresenterFactory module;

  private final Provider<Context> context;

  private final Provider<CreateTeamInteractor> createTeamProvider;

  /**
   * Non-null providers are required; the asserts fire only with assertions enabled.
   */
  public ResetPasswordFactory(PresenterFactory module, Provider<Context> context,
      Provider<CreateTeamInteractor> createTeamProvider) {
    assert module != null;
    this.module = module;
    assert context != null;
    this.context = context;
    assert createTeamProvider != null;
    this.createTeamProvider = createTeamProvider;
  }

  @Override
  public ResetPasswordPresenter get() {
    // Resolves context, then the CreateTeamInteractor, and passes the module's return value
    // through checkNotNull, which throws on null.
    return Preconditions.checkNotNull(
        module.createResetPassword(context.get(), createTeamProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<ResetPasswordPresenter> create(PresenterFactory module,
      Provider<Context> context, Provider<CreateTeamInteractor> createTeamProvider) {
    return new ResetPasswordFactory(module, context, createTeamProvider);
  }

  /**
   * Identical to get(), resolving both providers anew each time.
   */
  public ResetPasswordPresenter provideResetPassword() {
    return Preconditions.checkNotNull(
        module.createResetPassword(context.get(), createTeamProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
