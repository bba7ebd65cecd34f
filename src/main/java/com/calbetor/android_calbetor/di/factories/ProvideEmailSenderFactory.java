/*
 * Supplies EmailSender objects built from a TeamApi. It asks the provider for one at each get()
 * and rejects a null from AppModule with a NullPointerException. No instance is held between
 * calls.
 */
package com.calbetor.android_calbetor.di.factories;

import com.calbetor.android_calbetor.data.service2.TeamApi;
import com.calbetor.android_calbetor.domain.team.EmailSender;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

/**
 * Factory for EmailSender, built by AppModule.provideEmailSender from TeamApi. Each get() calls
 * provideEmailSender again.
 */
public final class ProvideEmailSenderFactory implements Factory<EmailSender> {
  private final AppModule module;

  private final Provider<TeamApi> teamApiProvider;

  public ProvideEmailSenderFactory(AppModule module, Provider<TeamApi> teamApiProvider) {
    assert module != null;
    this.module = module;
    assert teamApiProvider != null;
    this.teamApiProvider = teamApiProvider;
  }

  @Override
  public EmailSender get() {
    // checkNotNull returns its first argument unchanged when it is non-null, so the caller gets
    // exactly what provideEmailSender built.
    return Preconditions.checkNotNull(
        module.provideEmailSender(teamApiProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<EmailSender> create(AppModule module, Provider<TeamApi> teamApiProvider) {
    return new ProvideEmailSenderFactory(module, teamApiProvider);
  }
}
