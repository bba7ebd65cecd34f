/*
 * Creates a CreateTeamInputPresenter by collecting a Context, location permission preferences, a
 * setup options gateway and a time zone resolver from four providers and handing them to
 * PresenterFactory.createTeam. The module and providers are fixed when the factory is built. get()
 * delegates to provideCreateTeam, so each request produces whatever the module returns for freshly
 * fetched dependencies. No result is kept here.
 */
package com.calbetor.android_calbetor.di.factories;

import android.content.Context;

import com.calbetor.android_calbetor.domain.team.SetupOptionsGateway;
import com.calbetor.android_calbetor.domain.interactor.LocationPermissionPreferences;
import com.calbetor.android_calbetor.domain.interactor.TimeZoneResolver;
import com.calbetor.android_calbetor.ui.createteam.CreateTeamInputPresenter;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class CreateTeamFactory implements Factory<CreateTeamInputPresenter> {
  private final PresenterFactory module;

  private final Provider<Context> contextProvider;

  private final Provider<LocationPermissionPreferences> locationPermissionPreferencesProvider;

  private final Provider<SetupOptionsGateway> setupOptionsGatewayProvider;

  private final Provider<TimeZoneResolver> timeZoneResolverProvider;

  public CreateTeamFactory(
      PresenterFactory module,
      Provider<Context> contextProvider,
      Provider<LocationPermissionPreferences> locationPermissionPreferencesProvider,
      Provider<SetupOptionsGateway> setupOptionsGatewayProvider,
      Provider<TimeZoneResolver> timeZoneResolverProvider) {
    // The module and every provider must be non-null, but the assert statements only enforce this
    // when assertions are on; a null that slips through shows up as a NullPointerException on the
    // first get() instead.
    assert module != null;
    this.module = module;
    assert contextProvider != null;
    this.contextProvider = contextProvider;
    assert locationPermissionPreferencesProvider != null;
    this.locationPermissionPreferencesProvider = locationPermissionPreferencesProvider;
    assert setupOptionsGatewayProvider != null;
    this.setupOptionsGatewayProvider = setupOptionsGatewayProvider;
    assert timeZoneResolverProvider != null;
    this.timeZoneResolverProvider = timeZoneResolverProvider;
  }

  @Override
  public CreateTeamInputPresenter get() {
    return provideCreateTeam();
  }

  public CreateTeamInputPresenter provideCreateTeam() {
    // Every provider's get() runs before the module method, left to right; checkNotNull then
    // guarantees a non-null presenter or throws NullPointerException.
    return Preconditions.checkNotNull(
        module.createTeam(
            contextProvider.get(), locationPermissionPreferencesProvider.get(), setupOptionsGatewayProvider.get(), timeZoneResolverProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<CreateTeamInputPresenter> create(
      PresenterFactory module,
      Provider<Context> contextProvider,
      Provider<LocationPermissionPreferences> locationPermissionPreferencesProvider,
      Provider<SetupOptionsGateway> setupOptionsGatewayProvider,
      Provider<TimeZoneResolver> timeZoneResolverProvider) {
    return new CreateTeamFactory(
        module, contextProvider, locationPermissionPreferencesProvider, setupOptionsGatewayProvider, timeZoneResolverProvider);
  }
}
