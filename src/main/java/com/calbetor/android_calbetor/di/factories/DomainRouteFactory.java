package com.calbetor.android_calbetor.di.factories;

import com.calbetor.android_calbetor.domain.interactor.LocationPermissionPreferences;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

/**
 * Supplies LocationPermissionPreferences from AppModule.provideLocationPermissionPreferences, which takes no dependencies.
 */
public final class DomainRouteFactory implements Factory<LocationPermissionPreferences> {
  private final AppModule module;

  public DomainRouteFactory(AppModule module) {
    assert module != null;
    this.module = module;
  }

  @Override
  public LocationPermissionPreferences get() {
    // Throws NullPointerException if provideLocationPermissionPreferences returns null. No instance is kept between calls.
    return Preconditions.checkNotNull(
        module.provideLocationPermissionPreferences(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<LocationPermissionPreferences> create(AppModule module) {
    return new DomainRouteFactory(module);
  }
}
