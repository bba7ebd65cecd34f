/*
 * Supplies a RosterSubmitter on demand by fetching a UserApi and an EmailStore from their
 * providers. It passes them to the module in that order and rejects a null result.
 */
package com.calbetor.android_calbetor.di.factories;

import com.calbetor.android_calbetor.data.service2.UserApi;
import com.calbetor.android_calbetor.domain.interactor.EmailStore;
import com.calbetor.android_calbetor.domain.interactor.RosterSubmitter;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

/**
 * Factory for RosterSubmitter, built by AppModule.provideRosterSubmitter from UserApi and
 * EmailStore. Each get() calls provideRosterSubmitter again.
 */
public final class ProvideRosterSubmitterFactory implements Factory<RosterSubmitter> {
  private final AppModule module;

  private final Provider<UserApi> userApiProvider;

  /**
   * Asked on every get(). Whether each RosterSubmitter sees the same EmailStore depends on this
   * provider's binding.
   */
  private final Provider<EmailStore> emailStoreProvider;

  public ProvideRosterSubmitterFactory(
      AppModule module,
      Provider<UserApi> userApiProvider,
      Provider<EmailStore> emailStoreProvider) {
    // Checked only when JVM assertions are enabled.
    assert module != null;
    this.module = module;
    assert userApiProvider != null;
    this.userApiProvider = userApiProvider;
    assert emailStoreProvider != null;
    this.emailStoreProvider = emailStoreProvider;
  }

  @Override
  public RosterSubmitter get() {
    // UserApi is requested before EmailStore. A null from the module throws NullPointerException.
    return Preconditions.checkNotNull(
        module.provideRosterSubmitter(userApiProvider.get(), emailStoreProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  /**
   * Static equivalent of the constructor, typed as the Factory interface.
   */
  public static Factory<RosterSubmitter> create(
      AppModule module,
      Provider<UserApi> userApiProvider,
      Provider<EmailStore> emailStoreProvider) {
    return new ProvideRosterSubmitterFactory(module, userApiProvider, emailStoreProvider);
  }
}
