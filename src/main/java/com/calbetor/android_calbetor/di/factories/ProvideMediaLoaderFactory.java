/*
 * Provides MediaLoader objects by pulling a FeedApi and a MediaCache from their providers at get()
 * time and passing them to provideMediaLoader. Construction only records references, so a
 * misconfigured provider shows up on the first get(), not when the factory is made.
 */
package com.calbetor.android_calbetor.di.factories;

import com.calbetor.android_calbetor.data.cache.MediaCache;
import com.calbetor.android_calbetor.data.service2.FeedApi;
import com.calbetor.android_calbetor.domain.assets.MediaLoader;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

/**
 * Factory for MediaLoader, built by AppModule.provideMediaLoader from FeedApi and MediaCache. Each
 * get() calls provideMediaLoader again.
 */
public final class ProvideMediaLoaderFactory implements Factory<MediaLoader> {
  private final AppModule module;

  private final Provider<FeedApi> feedApiProvider;

  private final Provider<MediaCache> mediaCacheProvider;

  public ProvideMediaLoaderFactory(
      AppModule module,
      Provider<FeedApi> feedApiProvider,
      Provider<MediaCache> mediaCacheProvider) {
    // These asserts guard against null only when assertions are enabled.
    assert module != null;
    this.module = module;
    assert feedApiProvider != null;
    this.feedApiProvider = feedApiProvider;
    assert mediaCacheProvider != null;
    this.mediaCacheProvider = mediaCacheProvider;
  }

  @Override
  public MediaLoader get() {
    // FeedApi is resolved first, then MediaCache. A null MediaLoader from the module throws
    // NullPointerException with the message below.
    return Preconditions.checkNotNull(
        module.provideMediaLoader(feedApiProvider.get(), mediaCacheProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<MediaLoader> create(
      AppModule module,
      Provider<FeedApi> feedApiProvider,
      Provider<MediaCache> mediaCacheProvider) {
    return new ProvideMediaLoaderFactory(module, feedApiProvider, mediaCacheProvider);
  }
}
