/*
 * Adapts AppModule.provideInvitationSender to Dagger's Factory. create binds the module to an
 * FaAccountApi provider, and each get() fetches the API, passes it to the module and fails on null
 * instead of returning it.
 */
package com.calbetor.android_calbetor.di.factories;

import com.calbetor.android_calbetor.data.service2.FaAccountApi;
import com.calbetor.android_calbetor.domain.family.InvitationSender;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * Builds an InvitationSender through AppModule.provideInvitationSender from the FaAccountApi provider.
 * Each get() calls the module again.
 */
public final class DomainLocationFactory implements Factory<InvitationSender> {
  private final AppModule module;

  /**
   * Resolved at every get(), not when the factory is built.
   */
  private final Provider<FaAccountApi> faAccountApiProvider;

  public DomainLocationFactory(AppModule module, Provider<FaAccountApi> faAccountApiProvider) {
    // Asserts run only when enabled; with them off, a null argument shows up as
    // NullPointerException in get().
    assert module != null;
    this.module = module;
    assert faAccountApiProvider != null;
    this.faAccountApiProvider = faAccountApiProvider;
  }

  @Override
  public InvitationSender get() {
    // A null from provideInvitationSender throws NullPointerException with this message.
    return Preconditions.checkNotNull(
        module.provideInvitationSender(faAccountApiProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<InvitationSender> create(
      AppModule module, Provider<FaAccountApi> faAccountApiProvider) {
    return new DomainLocationFactory(module, faAccountApiProvider);
  }
}
