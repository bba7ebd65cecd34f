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
 * Dagger factory for FullScreenAssetPresenter, built by PresenterFactory.createAssetDetail from a
 * Context and five domain objects.
 */
public final class AssetDetailFactory implements Factory<FullScreenAssetPresenter> {
  private final PresenterFactory module;

  private final Provider<Context> contextProvider;

  private final Provider<SmartTeamInteractor> assetRepositoryProvider;

  private final Provider<AssetTagger> assetDetailInteractorProvider;

  private final Provider<AssetUpdater> assetDetailLoaderProvider;

  private final Provider<AssetLoader> assetDetailRepositoryProvider;

  /**
   * This field holds an EventsLoader provider. When editing, go by the declared type and keep
   * positions matching createAssetDetail's parameters.
   */
  private final Provider<EventsLoader> userSessionProvider;

  public AssetDetailFactory(
      PresenterFactory module,
      Provider<Context> contextProvider,
      Provider<SmartTeamInteractor> assetRepositoryProvider,
      Provider<AssetTagger> assetDetailInteractorProvider,
      Provider<AssetUpdater> assetDetailLoaderProvider,
      Provider<AssetLoader> assetDetailRepositoryProvider,
      Provider<EventsLoader> userSessionProvider) {
    // Asserts take effect only with assertions enabled, so a null provider may pass construction
    // unchecked.
    assert module != null;
    this.module = module;
    assert contextProvider != null;
    this.contextProvider = contextProvider;
    assert assetRepositoryProvider != null;
    this.assetRepositoryProvider = assetRepositoryProvider;
    assert assetDetailInteractorProvider != null;
    this.assetDetailInteractorProvider = assetDetailInteractorProvider;
    assert assetDetailLoaderProvider != null;
    this.assetDetailLoaderProvider = assetDetailLoaderProvider;
    assert assetDetailRepositoryProvider != null;
    this.assetDetailRepositoryProvider = assetDetailRepositoryProvider;
    assert userSessionProvider != null;
    this.userSessionProvider = userSessionProvider;
  }

  @Override
  public FullScreenAssetPresenter get() {
    // All six providers are asked again on every call, in argument order, and the module method
    // runs each time. A throwing provider stops the rest from being asked. A null presenter throws
    // NullPointerException with the message below.
    return Preconditions.checkNotNull(
        module.createAssetDetail(
            contextProvider.get(),
            assetRepositoryProvider.get(),
            assetDetailInteractorProvider.get(),
            assetDetailLoaderProvider.get(),
            assetDetailRepositoryProvider.get(),
            userSessionProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  /**
   * Same as the constructor. Callers depend only on Factory<FullScreenAssetPresenter>.
   */
  public static Factory<FullScreenAssetPresenter> create(
      PresenterFactory module,
      Provider<Context> contextProvider,
      Provider<SmartTeamInteractor> assetRepositoryProvider,
      Provider<AssetTagger> assetDetailInteractorProvider,
      Provider<AssetUpdater> assetDetailLoaderProvider,
      Provider<AssetLoader> assetDetailRepositoryProvider,
      Provider<EventsLoader> userSessionProvider) {
    return new AssetDetailFactory(
        module,
        contextProvider,
        assetRepositoryProvider,
        assetDetailInteractorProvider,
        assetDetailLoaderProvider,
        assetDetailRepositoryProvider,
        userSessionProvider);
  }
}
