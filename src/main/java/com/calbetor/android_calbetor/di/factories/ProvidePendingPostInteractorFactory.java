/*
 * Supplies a FeedInteractor built by providePendingPostInteractor, so anything injecting
 * FeedInteractor through this factory gets that module method's result. The constructor stores the
 * module and seven providers without resolving them. Each get() queries all seven, in parameter
 * order, and passes the values straight through. Because every provider is queried on every call,
 * the scoping of each dependency, not this factory, decides which caches and APIs are shared
 * between FeedInteractor instances.
 */
package com.calbetor.android_calbetor.di.factories;

import com.calbetor.android_calbetor.data.cache.FeedCache;
import com.calbetor.android_calbetor.data.cache.PendingPostCache;
import com.calbetor.android_calbetor.data.cache.composite.CompositeTeamCache;
import com.calbetor.android_calbetor.data.service2.FeedApi;
import com.calbetor.android_calbetor.data.service2.TeamApi;
import com.calbetor.android_calbetor.domain.interactor.CurrentUserProvider;
import com.calbetor.android_calbetor.domain.interactor.FeedInteractor;
import com.calbetor.android_calbetor.domain.interactor.SipIdStore;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

/**
 * Factory for FeedInteractor, built by AppModule.providePendingPostInteractor from
 * CurrentUserProvider, FeedApi, PendingPostCache, FeedCache, CompositeTeamCache, SipIdStore and
 * TeamApi. Each get() calls providePendingPostInteractor again.
 */
public final class ProvidePendingPostInteractorFactory implements Factory<FeedInteractor> {
  private final AppModule module;

  private final Provider<CurrentUserProvider> currentUserProviderProvider;

  private final Provider<FeedApi> feedApiProvider;

  private final Provider<PendingPostCache> pendingPostCacheProvider;

  private final Provider<FeedCache> feedCacheProvider;

  /**
   * Supplies the CompositeTeamCache passed fifth to the module method.
   */
  private final Provider<CompositeTeamCache> teamCacheProvider;

  private final Provider<SipIdStore> sipIdStoreProvider;

  private final Provider<TeamApi> teamApiProvider;

  public ProvidePendingPostInteractorFactory(
      AppModule module,
      Provider<CurrentUserProvider> currentUserProviderProvider,
      Provider<FeedApi> feedApiProvider,
      Provider<PendingPostCache> pendingPostCacheProvider,
      Provider<FeedCache> feedCacheProvider,
      Provider<CompositeTeamCache> teamCacheProvider,
      Provider<SipIdStore> sipIdStoreProvider,
      Provider<TeamApi> teamApiProvider) {
    // Each check runs only with assertions enabled. With them off, a null provider is stored and
    // fails with NullPointerException on the first get().
    assert module != null;
    this.module = module;
    assert currentUserProviderProvider != null;
    this.currentUserProviderProvider = currentUserProviderProvider;
    assert feedApiProvider != null;
    this.feedApiProvider = feedApiProvider;
    assert pendingPostCacheProvider != null;
    this.pendingPostCacheProvider = pendingPostCacheProvider;
    assert feedCacheProvider != null;
    this.feedCacheProvider = feedCacheProvider;
    assert teamCacheProvider != null;
    this.teamCacheProvider = teamCacheProvider;
    assert sipIdStoreProvider != null;
    this.sipIdStoreProvider = sipIdStoreProvider;
    assert teamApiProvider != null;
    this.teamApiProvider = teamApiProvider;
  }

  @Override
  public FeedInteractor get() {
    // Arguments are evaluated left to right, so CurrentUserProvider is resolved first and TeamApi
    // last. If any provider throws, the later ones are not queried and the module is not called. A
    // null FeedInteractor throws NullPointerException.
    return Preconditions.checkNotNull(
        module.providePendingPostInteractor(
            currentUserProviderProvider.get(),
            feedApiProvider.get(),
            pendingPostCacheProvider.get(),
            feedCacheProvider.get(),
            teamCacheProvider.get(),
            sipIdStoreProvider.get(),
            teamApiProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  /**
   * This static entry point is equivalent to the constructor. Each provider has a distinct type
   * argument, so the compiler rejects arguments given in the wrong order.
   */
  public static Factory<FeedInteractor> create(
      AppModule module,
      Provider<CurrentUserProvider> currentUserProviderProvider,
      Provider<FeedApi> feedApiProvider,
      Provider<PendingPostCache> pendingPostCacheProvider,
      Provider<FeedCache> feedCacheProvider,
      Provider<CompositeTeamCache> teamCacheProvider,
      Provider<SipIdStore> sipIdStoreProvider,
      Provider<TeamApi> teamApiProvider) {
    return new ProvidePendingPostInteractorFactory(
        module,
        currentUserProviderProvider,
        feedApiProvider,
        pendingPostCacheProvider,
        feedCacheProvider,
        teamCacheProvider,
        sipIdStoreProvider,
        teamApiProvider);
  }
}
