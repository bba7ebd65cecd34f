/*
 * Supplies a ReportInteractor on demand by passing the ReservationApi from its provider to the
 * module and rejecting a null result.
 */
package com.calbetor.android_calbetor.di.factories;

import com.calbetor.android_calbetor.data.service2.ReservationApi;
import com.calbetor.android_calbetor.domain.geocoding.ReportInteractor;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

/**
 * Factory for ReportInteractor, built by AppModule.provideReportInteractor from ReservationApi.
 * Each get() calls provideReportInteractor again.
 */
public final class ProvideReportInteractorFactory implements Factory<ReportInteractor> {
  private final AppModule module;

  /**
   * Queried on every get() and never stored, so each ReportInteractor gets whatever the provider
   * returns at that moment.
   */
  private final Provider<ReservationApi> reservationApiProvider;

  public ProvideReportInteractorFactory(
      AppModule module,
      Provider<ReservationApi> reservationApiProvider) {
    // Checked only when assertions are enabled.
    assert module != null;
    this.module = module;
    assert reservationApiProvider != null;
    this.reservationApiProvider = reservationApiProvider;
  }

  @Override
  public ReportInteractor get() {
    // If the module returns null, this throws a NullPointerException with the message below rather
    // than injecting null.
    return Preconditions.checkNotNull(
        module.provideReportInteractor(reservationApiProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<ReportInteractor> create(
      AppModule module,
      Provider<ReservationApi> reservationApiProvider) {
    return new ProvideReportInteractorFactory(module, reservationApiProvider);
  }
}
