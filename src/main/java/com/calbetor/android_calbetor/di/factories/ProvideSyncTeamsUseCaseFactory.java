/*
 * Hands out a SyncTeamsUseCase on request by fetching a ConfirmApi and a MembershipApi from their
 * providers and passing them to the module; no instance is kept between calls.
 */
package com.calbetor.android_calbetor.di.factories;

import com.calbetor.android_calbetor.data.service2.ConfirmApi;
import com.calbetor.android_calbetor.data.service2.MembershipApi;
import com.calbetor.android_calbetor.domain.interactor.SyncTeamsUseCase;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

/**
 * Factory for SyncTeamsUseCase, built by AppModule.provideSyncTeamsUseCase from ConfirmApi and
 * MembershipApi. Each get() calls provideSyncTeamsUseCase again.
 */
public final class ProvideSyncTeamsUseCaseFactory implements Factory<SyncTeamsUseCase> {
  private final AppModule module;

  private final Provider<ConfirmApi> confirmApiProvider;

  private final Provider<MembershipApi> membershipApiProvider;

  public ProvideSyncTeamsUseCaseFactory(
      AppModule module,
      Provider<ConfirmApi> confirmApiProvider,
      Provider<MembershipApi> membershipApiProvider) {
    // The assert checks run only when Java assertions are enabled; otherwise a null is stored and
    // fails later as a NullPointerException in get().
    assert module != null;
    this.module = module;
    assert confirmApiProvider != null;
    this.confirmApiProvider = confirmApiProvider;
    assert membershipApiProvider != null;
    this.membershipApiProvider = membershipApiProvider;
  }

  @Override
  public SyncTeamsUseCase get() {
    // ConfirmApi is fetched before MembershipApi, as Java evaluates arguments left to right; a
    // null from the module becomes a NullPointerException with the message below.
    return Preconditions.checkNotNull(
        module.provideSyncTeamsUseCase(confirmApiProvider.get(), membershipApiProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<SyncTeamsUseCase> create(
      AppModule module,
      Provider<ConfirmApi> confirmApiProvider,
      Provider<MembershipApi> membershipApiProvider) {
    return new ProvideSyncTeamsUseCaseFactory(module, confirmApiProvider, membershipApiProvider);
  }
}
