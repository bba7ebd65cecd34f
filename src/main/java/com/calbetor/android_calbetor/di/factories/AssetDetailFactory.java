/*
 * Builds a FullScreenAssetPresenter on demand for Dagger by fetching six dependencies from their
 * providers and passing them to PresenterFactory.createAssetDetail. The constructor or the static
 * create method stores the module and providers once. After that, get() can be called any number
 * of times, and each call repeats the lookups and the module call with no caching here. A null
 * result from the module is turned into a NullPointerException rather than being handed back.
 */
package com.calbetor.android_calbetor.di.factories;

import android.content.Context;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import com.calbetor.android_calbetor.domain.assets.AssetLoader;
import com.calbetor.android_calbetor.domain.assets.AssetTagger;
import com.calbetor.android_calbetor.domain.assets.AssetUpdater;
import com.calbetor.android_calbetor.domain.event.EventsLoader;
import com.calbetor.android_calbetor.domain.team.SmartTeamInteractor;
import com.calbetor.android_calbetor.ui.assets.assetdetail.FullScreenAssetPresenter;

import javax.inject.Provider;

/**
 * Implements Dagger's Factory so the graph can request the presenter through get(). The class and
 * all its fields are final, so the wiring cannot change after construction.
 */
public final class AssetDetailFactory implements Factory<FullScreenAssetPresenter> {
  private final PresenterFactory module;

  private final Provider<Context> contextProvider;

  private final Provider<SmartTeamInteractor> smartTeamInteractorProvider;

  private final Provider<AssetTagger> assetTaggerProvider;

  private final Provider<AssetUpdater> assetUpdaterProvider;

  private final Provider<AssetLoader> assetLoaderProvider;

  /**
   * When editing, keep positions matching createAssetDetail's parameters.
   */
  private final Provider<EventsLoader> eventsLoaderProvider;

  public AssetDetailFactory(
      PresenterFactory module,
      Provider<Context> contextProvider,
      Provider<SmartTeamInteractor> smartTeamInteractorProvider,
      Provider<AssetTagger> assetTaggerProvider,
      Provider<AssetUpdater> assetUpdaterProvider,
      Provider<AssetLoader> assetLoaderProvider,
      Provider<EventsLoader> eventsLoaderProvider) {
    // These asserts run only when Java assertions are enabled; otherwise a null argument is stored
    // as is and surfaces later as a NullPointerException inside get().
    assert module != null;
    this.module = module;
    assert contextProvider != null;
    this.contextProvider = contextProvider;
    assert smartTeamInteractorProvider != null;
    this.smartTeamInteractorProvider = smartTeamInteractorProvider;
    assert assetTaggerProvider != null;
    this.assetTaggerProvider = assetTaggerProvider;
    assert assetUpdaterProvider != null;
    this.assetUpdaterProvider = assetUpdaterProvider;
    assert assetLoaderProvider != null;
    this.assetLoaderProvider = assetLoaderProvider;
    assert eventsLoaderProvider != null;
    this.eventsLoaderProvider = eventsLoaderProvider;
  }

  @Override
  public FullScreenAssetPresenter get() {
    // Provider arguments are evaluated left to right, so the context is fetched first and the
    // events loader last. checkNotNull throws NullPointerException with the message below if
    // createAssetDetail returns null.
    return Preconditions.checkNotNull(
        module.createAssetDetail(
            contextProvider.get(),
            smartTeamInteractorProvider.get(),
            assetTaggerProvider.get(),
            assetUpdaterProvider.get(),
            assetLoaderProvider.get(),
            eventsLoaderProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<FullScreenAssetPresenter> create(
      PresenterFactory module,
      Provider<Context> contextProvider,
      Provider<SmartTeamInteractor> smartTeamInteractorProvider,
      Provider<AssetTagger> assetTaggerProvider,
      Provider<AssetUpdater> assetUpdaterProvider,
      Provider<AssetLoader> assetLoaderProvider,
      Provider<EventsLoader> eventsLoaderProvider) {
    return new AssetDetailFactory(
        module,
        contextProvider,
        smartTeamInteractorProvider,
        assetTaggerProvider,
        assetUpdaterProvider,
        assetLoaderProvider,
        eventsLoaderProvider);
  }
}
