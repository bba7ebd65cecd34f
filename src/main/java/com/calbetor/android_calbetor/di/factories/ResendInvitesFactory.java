/*
 * Provides a ReSendSTInvitePresenter by calling PresenterFactory.createResendInvites with a
 * context and a ChangePasswordUseCase. Both providers are stored at construction and resolved each
 * time get() or provideResendInvites() runs, and a null result is rejected.
 */
package com.calbetor.android_calbetor.di.factories;

import android.content.Context;

import com.calbetor.android_calbetor.domain.interactor.ChangePasswordUseCase;
import com.calbetor.android_calbetor.ui.manageroster.resendinvites.ReSendSTInvitePresenter;

import javax.inject.Provider;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ResendInvitesFactory implements Factory<ReSendSTInvitePresenter> {
  private final PresenterFactory module;

  private final Provider<Context> context;

  private final Provider<ChangePasswordUseCase> changePasswordProvider;

  /**
   * Arguments must be non-null; the asserts check this only under enabled assertions.
   */
  public ResendInvitesFactory(PresenterFactory module, Provider<Context> context,
      Provider<ChangePasswordUseCase> changePasswordProvider) {
    assert module != null;
    this.module = module;
    assert context != null;
    this.context = context;
    assert changePasswordProvider != null;
    this.changePasswordProvider = changePasswordProvider;
  }

  @Override
  public ReSendSTInvitePresenter get() {
    // Context is fetched before the ChangePasswordUseCase; a null presenter from the module leads
    // to NullPointerException with the message below.
    return Preconditions.checkNotNull(
        module.createResendInvites(context.get(), changePasswordProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<ReSendSTInvitePresenter> create(PresenterFactory module,
      Provider<Context> context, Provider<ChangePasswordUseCase> changePasswordProvider) {
    return new ResendInvitesFactory(module, context, changePasswordProvider);
  }

  /**
   * Same logic as get(), with both providers queried again per call.
   */
  public ReSendSTInvitePresenter provideResendInvites() {
    return Preconditions.checkNotNull(
        module.createResendInvites(context.get(), changePasswordProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
