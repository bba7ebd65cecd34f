/*
 * Creates a DigitalPassesPresenter by passing a Context, a DigitalPassesInteractor and a
 * SortPreferenceGateway to PresenterFactory.createDigitalPasses. The stored providers are queried
 * on every get() through provideDigitalPassesDetail, and no result is kept in the factory between
 * requests.
 */
package com.calbetor.android_calbetor.di.factories;

import android.content.Context;

import com.calbetor.android_calbetor.domain.team.DigitalPassesInteractor;
import com.calbetor.android_calbetor.domain.team.SortPreferenceGateway;
import com.calbetor.android_calbetor.ui.digitalpasses.DigitalPassesPresenter;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class DigitalPassesDetailFactory implements Factory<DigitalPassesPresenter> {
  private final PresenterFactory module;

  private final Provider<Context> contextProvider;

  /**
   * Yields the DigitalPassesInteractor handed to the module as its second argument.
   */
  private final Provider<DigitalPassesInteractor> passProvider;

  /**
   * Supplies the SortPreferenceGateway passed to createDigitalPasses as its third argument.
   */
  private final Provider<SortPreferenceGateway> ticketProvider;

  public DigitalPassesDetailFactory(
      PresenterFactory module,
      Provider<Context> contextProvider,
      Provider<DigitalPassesInteractor> passProvider,
      Provider<SortPreferenceGateway> ticketProvider) {
    assert module != null;
    this.module = module;
    assert contextProvider != null;
    this.contextProvider = contextProvider;
    assert passProvider != null;
    this.passProvider = passProvider;
    assert ticketProvider != null;
    this.ticketProvider = ticketProvider;
  }

  @Override
  public DigitalPassesPresenter get() {
    return provideDigitalPassesDetail();
  }

  public DigitalPassesPresenter provideDigitalPassesDetail() {
    // Providers are called context, pass, ticket in that order; a null presenter from the module
    // triggers a NullPointerException with the message shown.
    return Preconditions.checkNotNull(
        module.createDigitalPasses(
            contextProvider.get(), passProvider.get(), ticketProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<DigitalPassesPresenter> create(
      PresenterFactory module,
      Provider<Context> contextProvider,
      Provider<DigitalPassesInteractor> passProvider,
      Provider<SortPreferenceGateway> ticketProvider) {
    return new DigitalPassesDetailFactory(module, contextProvider, passProvider, ticketProvider);
  }
}
