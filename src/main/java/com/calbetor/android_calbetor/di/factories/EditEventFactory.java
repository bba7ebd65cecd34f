/*
 * Builds an EditEventPostPresenter from five dependencies: a Context, a SmartTeamInteractor, an
 * EventsLoader, an AssetDataConverter and an AssetDataSaver. It calls
 * PresenterFactory.createEditEvent with a value taken from each stored provider. Construction,
 * directly or through the static create method, only records the module and providers; all the
 * work happens in provideEditEvent, which get() calls every time. The factory caches nothing, so
 * repeated get() calls run the module again with freshly requested dependencies.
 */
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

public final class EditEventFactory implements Factory<EditEventPostPresenter> {
  private final PresenterFactory module;

  private final Provider<Context> contextProvider;

  private final Provider<SmartTeamInteractor> smartTeamInteractorProvider;

  private final Provider<EventsLoader> eventsLoaderProvider;

  private final Provider<AssetDataConverter> assetDataConverterProvider;

  private final Provider<AssetDataSaver> assetDataSaverProvider;

  public EditEventFactory(
      PresenterFactory module,
      Provider<Context> contextProvider,
      Provider<SmartTeamInteractor> smartTeamInteractorProvider,
      Provider<EventsLoader> eventsLoaderProvider,
      Provider<AssetDataConverter> assetDataConverterProvider,
      Provider<AssetDataSaver> assetDataSaverProvider) {
    // Each assert only runs with assertions enabled, so these lines do not by themselves stop a
    // null from being stored.
    assert module != null;
    this.module = module;
    assert contextProvider != null;
    this.contextProvider = contextProvider;
    assert smartTeamInteractorProvider != null;
    this.smartTeamInteractorProvider = smartTeamInteractorProvider;
    assert eventsLoaderProvider != null;
    this.eventsLoaderProvider = eventsLoaderProvider;
    assert assetDataConverterProvider != null;
    this.assetDataConverterProvider = assetDataConverterProvider;
    assert assetDataSaverProvider != null;
    this.assetDataSaverProvider = assetDataSaverProvider;
  }

  @Override
  public EditEventPostPresenter get() {
    return provideEditEvent();
  }

  public EditEventPostPresenter provideEditEvent() {
    // The five providers are invoked left to right before createEditEvent; an exception from any
    // of them aborts the build, and a null presenter fails checkNotNull with a
    // NullPointerException.
    return Preconditions.checkNotNull(
        module.createEditEvent(
            contextProvider.get(),
            smartTeamInteractorProvider.get(),
            eventsLoaderProvider.get(),
            assetDataConverterProvider.get(),
            assetDataSaverProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<EditEventPostPresenter> create(
      PresenterFactory module,
      Provider<Context> contextProvider,
      Provider<SmartTeamInteractor> smartTeamInteractorProvider,
      Provider<EventsLoader> eventsLoaderProvider,
      Provider<AssetDataConverter> assetDataConverterProvider,
      Provider<AssetDataSaver> assetDataSaverProvider) {
    // Arguments are forwarded in the same order the constructor declares them.
    return new EditEventFactory(
        module,
        contextProvider,
        smartTeamInteractorProvider,
        eventsLoaderProvider,
        assetDataConverterProvider,
        assetDataSaverProvider);
  }
}
