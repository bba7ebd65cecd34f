package com.calbetor.android_calbetor.di.factories;

import android.content.Context;

import com.calbetor.android_calbetor.domain.assets.AssetDataConverter;
import com.calbetor.android_calbetor.domain.assets.AssetDataSaver;
import com.calbetor.android_calbetor.domain.event.EventsLoader;
import com.calbetor.android_calbetor.domain.team.SmartTeamInteractor;
import com.calbetor.android_calbetor.ui.editevent.EditEventPostPresenter;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * Provides an EditEventPostPresenter. Every get() calls the module with five newly fetched values.
 */
public final class EditEventFactory implements Factory<EditEventPostPresenter> {
  private final PresenterFactory module;

  private final Provider<Context> contextProvider;

  /**
   * eventProvider gives SmartTeamInteractor, priceProvider gives EventsLoader, venueProvider gives
   * AssetDataConverter and paymentProvider gives AssetDataSaver. The types, not the names, set the
   * slots.
   */
  private final Provider<SmartTeamInteractor> eventProvider;

  private final Provider<EventsLoader> priceProvider;

  private final Provider<AssetDataConverter> venueProvider;

  private final Provider<AssetDataSaver> paymentProvider;

  public EditEventFactory(
      PresenterFactory module,
      Provider<Context> contextProvider,
      Provider<SmartTeamInteractor> eventProvider,
      Provider<EventsLoader> priceProvider,
      Provider<AssetDataConverter> venueProvider,
      Provider<AssetDataSaver> paymentProvider) {
    // Checked only when assertions are enabled. Otherwise a null provider throws at get().
    assert module != null;
    this.module = module;
    assert contextProvider != null;
    this.contextProvider = contextProvider;
    assert eventProvider != null;
    this.eventProvider = eventProvider;
    assert priceProvider != null;
    this.priceProvider = priceProvider;
    assert venueProvider != null;
    this.venueProvider = venueProvider;
    assert paymentProvider != null;
    this.paymentProvider = paymentProvider;
  }

  @Override
  public EditEventPostPresenter get() {
    return provideEditEvent();
  }

  public EditEventPostPresenter provideEditEvent() {
    // The order is Context, SmartTeamInteractor, EventsLoader, AssetDataConverter, AssetDataSaver,
    // read left to right before the module runs. A null presenter throws NullPointerException.
    return Preconditions.checkNotNull(
        module.createEditEvent(
            contextProvider.get(),
            eventProvider.get(),
            priceProvider.get(),
            venueProvider.get(),
            paymentProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<EditEventPostPresenter> create(
      PresenterFactory module,
      Provider<Context> contextProvider,
      Provider<SmartTeamInteractor> eventProvider,
      Provider<EventsLoader> priceProvider,
      Provider<AssetDataConverter> venueProvider,
      Provider<AssetDataSaver> paymentProvider) {
    return new EditEventFactory(
        module,
        contextProvider,
        eventProvider,
        priceProvider,
        venueProvider,
        paymentProvider);
  }
}
