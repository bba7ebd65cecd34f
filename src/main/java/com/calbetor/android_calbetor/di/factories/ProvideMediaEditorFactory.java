/*
 * Dagger factory that assembles a MediaEditor from five collaborators: a FeedCache, an EventApi, a
 * TeamApi, an AssetApi and a MediaCache. get() takes one instance from each provider and passes
 * them to the module's provideMediaEditor, and the argument order there must match that method's
 * parameter order. The constructor only stores the module and the providers.
 */
package com.calbetor.android_calbetor.di.factories;

import com.calbetor.android_calbetor.data.service2.AssetApi;
import com.calbetor.android_calbetor.data.service2.EventApi;
import com.calbetor.android_calbetor.data.service2.TeamApi;
import com.calbetor.android_calbetor.data.cache.FeedCache;
import com.calbetor.android_calbetor.data.cache.MediaCache;
import com.calbetor.android_calbetor.domain.assets.MediaEditor;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class ProvideMediaEditorFactory implements Factory<MediaEditor> {
  private final AppModule module;

  private final Provider<FeedCache> feedCacheProvider;

  private final Provider<EventApi> eventApiProvider;

  private final Provider<TeamApi> teamApiProvider;

  private final Provider<AssetApi> assetApiProvider;

  private final Provider<MediaCache> mediaCacheProvider;

  public ProvideMediaEditorFactory(
      AppModule module,
      Provider<FeedCache> feedCacheProvider,
      Provider<EventApi> eventApiProvider,
      Provider<TeamApi> teamApiProvider,
      Provider<AssetApi> assetApiProvider,
      Provider<MediaCache> mediaCacheProvider) {
    // The assert statements take effect only when assertions are enabled; otherwise a null
    // provider is stored and the failure appears on the first get().
    assert module != null;
    this.module = module;
    assert feedCacheProvider != null;
    this.feedCacheProvider = feedCacheProvider;
    assert eventApiProvider != null;
    this.eventApiProvider = eventApiProvider;
    assert teamApiProvider != null;
    this.teamApiProvider = teamApiProvider;
    assert assetApiProvider != null;
    this.assetApiProvider = assetApiProvider;
    assert mediaCacheProvider != null;
    this.mediaCacheProvider = mediaCacheProvider;
  }

  @Override
  public MediaEditor get() {
    // Providers are resolved in the listed order, FeedCache first and MediaCache last. This
    // happens on every call because nothing is cached here, and a null from provideMediaEditor is
    // turned into a NullPointerException.
    return Preconditions.checkNotNull(
        module.provideMediaEditor(
            feedCacheProvider.get(),
            eventApiProvider.get(),
            teamApiProvider.get(),
            assetApiProvider.get(),
            mediaCacheProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  /**
   * Creation shortcut with the same parameter order as the constructor, returned as the Factory
   * interface.
   */
  public static Factory<MediaEditor> create(
      AppModule module,
      Provider<FeedCache> feedCacheProvider,
      Provider<EventApi> eventApiProvider,
      Provider<TeamApi> teamApiProvider,
      Provider<AssetApi> assetApiProvider,
      Provider<MediaCache> mediaCacheProvider) {
    return new ProvideMediaEditorFactory(
        module,
        feedCacheProvider,
        eventApiProvider,
        teamApiProvider,
        assetApiProvider,
        mediaCacheProvider);
  }
}
