/*
 * Supplies a ShareArticle on demand. Each get() fetches a TeamApi, a FeedCache, a SipIdStore and a
 * CurrentUserProvider from their providers and passes them to the module in that order. It throws
 * if the module returns null.
 */
package com.calbetor.android_calbetor.di.factories;

import com.calbetor.android_calbetor.data.cache.FeedCache;
import com.calbetor.android_calbetor.data.service2.TeamApi;
import com.calbetor.android_calbetor.domain.interactor.CurrentUserProvider;
import com.calbetor.android_calbetor.domain.interactor.SipIdStore;
import com.calbetor.android_calbetor.domain.team.ShareArticle;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

/**
 * Factory for ShareArticle, built by AppModule.provideShareArticle from TeamApi, FeedCache,
 * SipIdStore and CurrentUserProvider. Each get() calls provideShareArticle again.
 */
public final class ProvideShareArticleFactory implements Factory<ShareArticle> {
  private final AppModule module;

  private final Provider<TeamApi> teamApiProvider;

  private final Provider<FeedCache> feedCacheProvider;

  /**
   * Consulted on every get(). Whether ShareArticle instances share one SipIdStore depends on this
   * provider's binding.
   */
  private final Provider<SipIdStore> sipIdStoreProvider;

  /**
   * Yields a CurrentUserProvider object, not a user, each time get() is called on it.
   */
  private final Provider<CurrentUserProvider> currentUserProviderProvider;

  /**
   * Parameter order here, in create and in the module call is TeamApi, FeedCache, SipIdStore,
   * CurrentUserProvider. All four types differ, so a mismatched order would not compile.
   */
  public ProvideShareArticleFactory(
      AppModule module,
      Provider<TeamApi> teamApiProvider,
      Provider<FeedCache> feedCacheProvider,
      Provider<SipIdStore> sipIdStoreProvider,
      Provider<CurrentUserProvider> currentUserProviderProvider) {
    // Assertions take effect only when enabled. In a normal run nulls are stored and fail with
    // NullPointerException inside get().
    assert module != null;
    this.module = module;
    assert teamApiProvider != null;
    this.teamApiProvider = teamApiProvider;
    assert feedCacheProvider != null;
    this.feedCacheProvider = feedCacheProvider;
    assert sipIdStoreProvider != null;
    this.sipIdStoreProvider = sipIdStoreProvider;
    assert currentUserProviderProvider != null;
    this.currentUserProviderProvider = currentUserProviderProvider;
  }

  @Override
  public ShareArticle get() {
    // The four provider lookups run left to right before the module call.
    return Preconditions.checkNotNull(
        module.provideShareArticle(
            teamApiProvider.get(),
            feedCacheProvider.get(),
            sipIdStoreProvider.get(),
            currentUserProviderProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<ShareArticle> create(
      AppModule module,
      Provider<TeamApi> teamApiProvider,
      Provider<FeedCache> feedCacheProvider,
      Provider<SipIdStore> sipIdStoreProvider,
      Provider<CurrentUserProvider> currentUserProviderProvider) {
    return new ProvideShareArticleFactory(
        module,
        teamApiProvider,
        feedCacheProvider,
        sipIdStoreProvider,
        currentUserProviderProvider);
  }
}
