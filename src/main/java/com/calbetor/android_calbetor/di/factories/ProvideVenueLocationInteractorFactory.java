/*
 * Hands out a VenueLocationInteractor on demand from a stored AppModule and a ReservationApi
 * provider. The constructor only stores both references, and each get() resolves the provider
 * before calling the module. The static create() builds the same object as the constructor.
 */
package com.calbetor.android_calbetor.di.factories;

import com.calbetor.android_calbetor.data.service2.ReservationApi;
import com.calbetor.android_calbetor.domain.geocoding.VenueLocationInteractor;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

/**
 * Factory for VenueLocationInteractor, built by AppModule.provideVenueLocationInteractor from
 * ReservationApi. Each get() calls provideVenueLocationInteractor again.
 */
public final class ProvideVenueLocationInteractorFactory implements Factory<VenueLocationInteractor> {
  private final AppModule module;

  private final Provider<ReservationApi> reservationApiProvider;

  public ProvideVenueLocationInteractorFactory(
      AppModule module,
      Provider<ReservationApi> reservationApiProvider) {
    // These asserts run only when assertions are enabled; otherwise a null module or provider is
    // accepted here and fails on the first get().
    assert module != null;
    this.module = module;
    assert reservationApiProvider != null;
    this.reservationApiProvider = reservationApiProvider;
  }

  @Override
  public VenueLocationInteractor get() {
    // The provider is resolved before the module method runs, and a null result turns into a
    // NullPointerException with the message below.
    return Preconditions.checkNotNull(
        module.provideVenueLocationInteractor(reservationApiProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<VenueLocationInteractor> create(
      AppModule module,
      Provider<ReservationApi> reservationApiProvider) {
    return new ProvideVenueLocationInteractorFactory(module, reservationApiProvider);
  }
}
