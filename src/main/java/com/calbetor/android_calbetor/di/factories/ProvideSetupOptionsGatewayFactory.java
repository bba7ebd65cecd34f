/*
 * Dagger factory that builds a SetupOptionsGateway by passing the TeamApi from its provider to the
 * module's provideSetupOptionsGateway each time get() is called.
 */
package com.calbetor.android_calbetor.di.factories;

import com.calbetor.android_calbetor.data.service2.TeamApi;
import com.calbetor.android_calbetor.domain.team.SetupOptionsGateway;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class ProvideSetupOptionsGatewayFactory implements Factory<SetupOptionsGateway> {
  private final AppModule module;

  private final Provider<TeamApi> teamApiProvider;

  /**
   * The null checks here are asserts, so they run only when assertions are enabled.
   */
  public ProvideSetupOptionsGatewayFactory(AppModule module, Provider<TeamApi> teamApiProvider) {
    assert module != null;
    this.module = module;
    assert teamApiProvider != null;
    this.teamApiProvider = teamApiProvider;
  }

  @Override
  public SetupOptionsGateway get() {
    // Rejects a null gateway from the module with a NullPointerException instead of handing null
    // to the injection site.
    return Preconditions.checkNotNull(
        module.provideSetupOptionsGateway(teamApiProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<SetupOptionsGateway> create(AppModule module, Provider<TeamApi> teamApiProvider) {
    return new ProvideSetupOptionsGatewayFactory(module, teamApiProvider);
  }
}
