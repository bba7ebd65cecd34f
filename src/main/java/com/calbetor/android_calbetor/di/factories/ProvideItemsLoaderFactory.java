/*
 * Supplies ItemsLoader objects from the module and four providers stored at construction. Each
 * get() resolves them in argument order (current user provider, team API, asset API, composite
 * event cache) and passes them to the module, which must not return null. No result is cached, so
 * every request calls the module again. The composite event cache provider has the same type as
 * the one given to the EventsLoader factory.
 */
package com.calbetor.android_calbetor.di.factories;

import com.calbetor.android_calbetor.data.cache.composite.CompositeEventCache;
import com.calbetor.android_calbetor.data.service2.AssetApi;
import com.calbetor.android_calbetor.data.service2.TeamApi;
import com.calbetor.android_calbetor.domain.assets.ItemsLoader;
import com.calbetor.android_calbetor.domain.interactor.CurrentUserProvider;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

/**
 * Factory for ItemsLoader, built by AppModule.provideItemsLoader from CurrentUserProvider, TeamApi,
 * AssetApi and CompositeEventCache. Each get() calls provideItemsLoader again.
 */
public final class ProvideItemsLoaderFactory implements Factory<ItemsLoader> {
  private final AppModule module;

  /**
   * The doubled suffix is literal: this is a javax.inject.Provider whose get() yields a
   * CurrentUserProvider object, and that object, not the Provider, is what the module receives.
   */
  private final Provider<CurrentUserProvider> currentUserProviderProvider;

  private final Provider<TeamApi> teamApiProvider;

  private final Provider<AssetApi> assetApiProvider;

  /**
   * Resolved last, after the two API providers, on every get().
   */
  private final Provider<CompositeEventCache> eventCacheProvider;

  public ProvideItemsLoaderFactory(
      AppModule module,
      Provider<CurrentUserProvider> currentUserProviderProvider,
      Provider<TeamApi> teamApiProvider,
      Provider<AssetApi> assetApiProvider,
      Provider<CompositeEventCache> eventCacheProvider) {
    // Checked only when assertions are enabled; otherwise a null provider surfaces as a
    // NullPointerException in get().
    assert module != null;
    this.module = module;
    assert currentUserProviderProvider != null;
    this.currentUserProviderProvider = currentUserProviderProvider;
    assert teamApiProvider != null;
    this.teamApiProvider = teamApiProvider;
    assert assetApiProvider != null;
    this.assetApiProvider = assetApiProvider;
    assert eventCacheProvider != null;
    this.eventCacheProvider = eventCacheProvider;
  }

  @Override
  public ItemsLoader get() {
    // All four values are resolved before the module runs, so a failure in a later provider comes
    // after the earlier ones were already obtained; a null ItemsLoader triggers a
    // NullPointerException with the message below.
    return Preconditions.checkNotNull(
        module.provideItemsLoader(
            currentUserProviderProvider.get(),
            teamApiProvider.get(),
            assetApiProvider.get(),
            eventCacheProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  /**
   * Static route to the constructor, returned as Factory.
   */
  public static Factory<ItemsLoader> create(
      AppModule module,
      Provider<CurrentUserProvider> currentUserProviderProvider,
      Provider<TeamApi> teamApiProvider,
      Provider<AssetApi> assetApiProvider,
      Provider<CompositeEventCache> eventCacheProvider) {
    return new ProvideItemsLoaderFactory(
        module,
        currentUserProviderProvider,
        teamApiProvider,
        assetApiProvider,
        eventCacheProvider);
  }
}
