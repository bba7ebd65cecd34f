/*
 * Builds a SnacksPresenter by calling PresenterFactory.createEventInfoSummary with a Context and a
 * ReportInteractor, both taken from their providers on every get() call. checkNotNull makes a null
 * module result throw NullPointerException rather than return.
 */
package com.calbetor.android_calbetor.di.factories;

import android.content.Context;

import javax.inject.Provider;

import com.calbetor.android_calbetor.domain.geocoding.ReportInteractor;
import com.calbetor.android_calbetor.ui.eventdetail.info.SnacksPresenter;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class EventDetailInfoFactory implements Factory<SnacksPresenter> {
  private final PresenterFactory module;

  private final Provider<Context> contextProvider;

  private final Provider<ReportInteractor> reportInteractorProvider;

  public EventDetailInfoFactory(
      PresenterFactory module,
      Provider<Context> contextProvider,
      Provider<ReportInteractor> reportInteractorProvider) {
    // Null arguments are rejected only when assertions are on. If they are off, the failure
    // appears later when get() calls the stored provider.
    assert module != null;
    this.module = module;
    assert contextProvider != null;
    this.contextProvider = contextProvider;
    assert reportInteractorProvider != null;
    this.reportInteractorProvider = reportInteractorProvider;
  }

  @Override
  public SnacksPresenter get() {
    // The context is passed first and the interactor second, matching createEventInfoSummary. A
    // fresh read from each provider happens per call.
    return Preconditions.checkNotNull(
        module.createEventInfoSummary(contextProvider.get(), reportInteractorProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<SnacksPresenter> create(
      PresenterFactory module,
      Provider<Context> contextProvider,
      Provider<ReportInteractor> reportInteractorProvider) {
    return new EventDetailInfoFactory(module, contextProvider, reportInteractorProvider);
  }
}
