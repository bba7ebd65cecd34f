/*
 * Dagger factory that builds a Link by handing a PlayerApi and a CompositeTeamCache, each fetched
 * from its provider, to the module's provideLink. The factory stores only its module and providers
 * and does all its work inside get().
 */
package com.calbetor.android_calbetor.di.factories;

import com.calbetor.android_calbetor.data.service2.PlayerApi;
import com.calbetor.android_calbetor.data.cache.composite.CompositeTeamCache;
import com.calbetor.android_calbetor.domain.interactor.player.Link;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class ProvideLinkFactory implements Factory<Link> {
  private final AppModule module;

  private final Provider<PlayerApi> playerApiProvider;

  private final Provider<CompositeTeamCache> compositeTeamCacheProvider;

  public ProvideLinkFactory(
      AppModule module,
      Provider<PlayerApi> playerApiProvider,
      Provider<CompositeTeamCache> compositeTeamCacheProvider) {
    // These null checks are asserts, so they take effect only when assertions are enabled;
    // otherwise a null surfaces later in get().
    assert module != null;
    this.module = module;
    assert playerApiProvider != null;
    this.playerApiProvider = playerApiProvider;
    assert compositeTeamCacheProvider != null;
    this.compositeTeamCacheProvider = compositeTeamCacheProvider;
  }

  @Override
  public Link get() {
    // Arguments are evaluated left to right, so the PlayerApi provider is asked before the cache
    // provider; a null from provideLink becomes a NullPointerException.
    return Preconditions.checkNotNull(
        module.provideLink(playerApiProvider.get(), compositeTeamCacheProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<Link> create(
      AppModule module,
      Provider<PlayerApi> playerApiProvider,
      Provider<CompositeTeamCache> compositeTeamCacheProvider) {
    return new ProvideLinkFactory(module, playerApiProvider, compositeTeamCacheProvider);
  }
}
